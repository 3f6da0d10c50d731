package com.zennelio.samajkalyanup.QuestionBank.addSubject.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields, including the question count, are held as Strings.
 */
public class AddedSubject implements Serializable {

    /**
     * Static, so one list is shared by every caller in the process and lives as long as the class
     * stays loaded.
     */
    public static List<AddedSubject> globalclassAnswerlist= new ArrayList<>();

    private String ClassId;
    private String SubjectId;
    private String LessonId;
    private String No_OfQuestions;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    public String getNo_OfQuestions() {
        return No_OfQuestions;
    }

    public void setNo_OfQuestions(String no_OfQuestions) {
        No_OfQuestions = no_OfQuestions;
    }
}

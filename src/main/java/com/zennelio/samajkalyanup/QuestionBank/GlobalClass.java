/*
 * Static lists and a counter shared by the whole process. Each list starts empty and the counter
 * starts at zero, and any class can replace or change them.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import com.zennelio.samajkalyanup.QuestionBank.addSubject.model.GenarateClassForPDF;

import java.util.ArrayList;
import java.util.List;

public class GlobalClass {
    public static List<GetQuestionAccToLesson> globalQuestionAccToLessonList  = new ArrayList<>();
    public static List<GetQuestionAccToLesson> globalMainQuestionAccToLessonList  = new ArrayList<>();

    public static List<GenarateClassForPDF> addedSubjects = new ArrayList<>();

    public static int notificationCount = 0;
}

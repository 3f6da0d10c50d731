/*
 * One question with its ids, number, text and type, a list of its answer options, a list of
 * further questions of the same type, and a selection flag. Because lstQuestion holds
 * GetQuestionAccToLesson objects, questions can nest to any depth, and each nested question can
 * carry its own options and sub-questions. The accessors hand out and store the list references as
 * they are, so changes made through a returned list are seen by every holder of this object.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import java.io.Serializable;
import java.util.List;

public class GetQuestionAccToLesson implements Serializable {
    private String Question_Id;
    private String Question_No;
    private String Question_Text;
    private String QuestionType_Id;
    private String  Course_Id;
    private String Subject_Id;
    private String Book_Id;
    private String Unit_Id;
    /**
     * Both lists have package-private access, so code in this package can reach them without the
     * getters. Either list may be null until it is set.
     */
    List<GetOptionAccToQuestion> lstOption;
    List<GetQuestionAccToLesson> lstQuestion;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<GetOptionAccToQuestion> getLstOption() {
        return lstOption;
    }

    public void setLstOption(List<GetOptionAccToQuestion> lstOption) {
        this.lstOption = lstOption;
    }

    public List<GetQuestionAccToLesson> getLstQuestion() {
        return lstQuestion;
    }

    public void setLstQuestion(List<GetQuestionAccToLesson> lstQuestion) {
        this.lstQuestion = lstQuestion;
    }

    public String getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(String question_Id) {
        Question_Id = question_Id;
    }

    public String getQuestion_No() {
        return Question_No;
    }

    public void setQuestion_No(String question_No) {
        Question_No = question_No;
    }

    public String getQuestion_Text() {
        return Question_Text;
    }

    public void setQuestion_Text(String question_Text) {
        Question_Text = question_Text;
    }

    public String getQuestionType_Id() {
        return QuestionType_Id;
    }

    public void setQuestionType_Id(String questionType_Id) {
        QuestionType_Id = questionType_Id;
    }

    public String getCourse_Id() {
        return Course_Id;
    }

    public void setCourse_Id(String course_Id) {
        Course_Id = course_Id;
    }

    public String getSubject_Id() {
        return Subject_Id;
    }

    public void setSubject_Id(String subject_Id) {
        Subject_Id = subject_Id;
    }

    public String getBook_Id() {
        return Book_Id;
    }

    public void setBook_Id(String book_Id) {
        Book_Id = book_Id;
    }

    public String getUnit_Id() {
        return Unit_Id;
    }

    public void setUnit_Id(String unit_Id) {
        Unit_Id = unit_Id;
    }
}

/*
 * Holds one answer option of a question as plain text values, with a getter and setter for each
 * field and no other logic. Every value, including the flag-like ones, is a String, so nothing
 * here checks, parses or converts it. The class is Serializable, so its instances can pass through
 * Java serialization as they are.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class QF_QuestionAnswerOptions implements Serializable {

    /**
     * The option points at its question only through the Question_Id string; no object reference
     * is held, so grouping options under a question means comparing these ids.
     */
    private String QuestionAnswerOption_Id, Question_Id, QuestionAnswerOption_No, QuestionAnswerOption_Text, QuestionAnswerOption_IsPositive, QuestionAnswerOption_IsActive;
    /**
     * IsTrue is text like every other value here; only its setter changes it, and it stays null
     * until called.
     */
    private String IsTrue;

    public String getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(String isTrue) {
        IsTrue = isTrue;
    }

    public String getQuestionAnswerOption_Id() {
        return QuestionAnswerOption_Id;
    }

    public void setQuestionAnswerOption_Id(String questionAnswerOption_Id) {
        QuestionAnswerOption_Id = questionAnswerOption_Id;
    }

    public String getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(String question_Id) {
        Question_Id = question_Id;
    }

    public String getQuestionAnswerOption_No() {
        return QuestionAnswerOption_No;
    }

    public void setQuestionAnswerOption_No(String questionAnswerOption_No) {
        QuestionAnswerOption_No = questionAnswerOption_No;
    }

    public String getQuestionAnswerOption_Text() {
        return QuestionAnswerOption_Text;
    }

    public void setQuestionAnswerOption_Text(String questionAnswerOption_Text) {
        QuestionAnswerOption_Text = questionAnswerOption_Text;
    }

    public String getQuestionAnswerOption_IsPositive() {
        return QuestionAnswerOption_IsPositive;
    }

    public void setQuestionAnswerOption_IsPositive(String questionAnswerOption_IsPositive) {
        QuestionAnswerOption_IsPositive = questionAnswerOption_IsPositive;
    }

    public String getQuestionAnswerOption_IsActive() {
        return QuestionAnswerOption_IsActive;
    }

    public void setQuestionAnswerOption_IsActive(String questionAnswerOption_IsActive) {
        QuestionAnswerOption_IsActive = questionAnswerOption_IsActive;
    }
}

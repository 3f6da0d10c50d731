/*
 * One answer option of a question: its own id, a question id, its number and its text, all strings
 * with plain accessors.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import java.io.Serializable;

public class GetOptionAccToQuestion implements Serializable {

    private String QuestionAnswerOption_Id;
    /**
     * Nothing here checks that this id matches a loaded question, or that option numbers are
     * unique within a question.
     */
    private String Question_Id;
    /**
     * The option number is text, so in a string sort "10" comes before "2"; parse it before
     * ordering options numerically.
     */
    private String QuestionAnswerOption_No;
    private String QuestionAnswerOption_Text;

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
}

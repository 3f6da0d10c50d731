/*
 * Models a feedback question with its type, its choices and the user's answer. It also serves as
 * the wrapper returned by getQuestionaierData, whose Questions list nests further Questionaier
 * objects. Filled-in responses travel back inside Feedback's QuestionResponse list.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity;

import java.io.Serializable;
import java.util.List;

public class Questionaier implements Serializable {

    private String Question_Id;
    private String QuestionText;
    private String QuestionType;
    private String Response;
    private String ResponseOptionId;

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * Its JSON key is lowercase options, unlike the capitalized keys around it, because Gson uses
     * the field name as it stands.
     */
    private List<Option> options;

    public List<Questionaier> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<Questionaier> questions) {
        Questions = questions;
    }

    /**
     * This list refers back to the same type, and Gson builds one level for each nested Questions
     * array. A null value means the key was absent.
     */
    private List<Questionaier> Questions;


    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String questionText) {
        QuestionText = questionText;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getResponseOptionId() {
        return ResponseOptionId;
    }

    public void setResponseOptionId(String responseOptionId) {
        ResponseOptionId = responseOptionId;
    }

    public String getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(String question_Id) {
        Question_Id = question_Id;
    }
}

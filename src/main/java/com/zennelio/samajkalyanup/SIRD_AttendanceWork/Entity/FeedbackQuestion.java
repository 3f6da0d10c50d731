/*
 * Describes one feedback question with its identifying strings, a chosen response held both as
 * text and as an option id, and a list of Option choices. Nothing here ties ResponseOptionId to an
 * entry in options, so that link holds only if callers keep it consistent.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Option;

import java.util.List;

public class FeedbackQuestion {
    private String QNo, QuestionText, QuestionType, Topic_Id, Question_Id;
    private String Response,ResponseOptionId;
    private List<Option> options;

    public String getQNo() {
        return QNo;
    }

    public void setQNo(String QNo) {
        this.QNo = QNo;
    }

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

    public String getTopic_Id() {
        return Topic_Id;
    }

    public void setTopic_Id(String topic_Id) {
        Topic_Id = topic_Id;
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

    public List<Option> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through getOptions, and the getter hands back that same object for callers to change.
     */
    public void setOptions(List<Option> options) {
        this.options = options;
    }
}

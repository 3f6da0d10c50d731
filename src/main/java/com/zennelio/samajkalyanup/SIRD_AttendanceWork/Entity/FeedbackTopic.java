/*
 * Groups feedback questions under a topic and, through TopicQuestions, can also hold further
 * FeedbackTopic objects, so instances can form a tree. Both lists are stored and returned as the
 * very objects passed in and are null until set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class FeedbackTopic {
    private String QuestionTopicText, Topic_Id ,Topic_FQNo;
    private List<FeedbackQuestion> question;
    /**
     * Nothing stops a topic from appearing in its own list, so code that walks this field
     * recursively cannot assume the nesting ends.
     */
    private List<FeedbackTopic> TopicQuestions;

    public String getTopic_FQNo() {
        return Topic_FQNo;
    }

    public void setTopic_FQNo(String topic_FQNo) {
        Topic_FQNo = topic_FQNo;
    }

    public String getQuestionTopicText() {
        return QuestionTopicText;
    }

    public void setQuestionTopicText(String questionTopicText) {
        QuestionTopicText = questionTopicText;
    }

    public String getTopic_Id() {
        return Topic_Id;
    }

    public void setTopic_Id(String topic_Id) {
        Topic_Id = topic_Id;
    }

    public List<FeedbackQuestion> getQuestion() {
        return question;
    }

    public void setQuestion(List<FeedbackQuestion> question) {
        this.question = question;
    }

    public List<FeedbackTopic> getTopicQuestions() {
        return TopicQuestions;
    }

    public void setTopicQuestions(List<FeedbackTopic> topicQuestions) {
        TopicQuestions = topicQuestions;
    }
}

/*
 * Pairs one question text with its answer text; both are plain strings stored and returned
 * unchanged, null until set, and the class is Serializable so the pair can go through Java
 * serialization.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class FeedBack implements Serializable {
    private String FeedBack_Question ;
    private String FeedBack_Answer ;

    public String getFeedBack_Question() {
        return FeedBack_Question;
    }

    public void setFeedBack_Question(String feedBack_Question) {
        FeedBack_Question = feedBack_Question;
    }

    public String getFeedBack_Answer() {
        return FeedBack_Answer;
    }

    public void setFeedBack_Answer(String feedBack_Answer) {
        FeedBack_Answer = feedBack_Answer;
    }
}

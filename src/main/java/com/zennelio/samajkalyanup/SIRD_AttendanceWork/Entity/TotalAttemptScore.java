/*
 * Holds four String values for an attempt count and score figures, each with a getter and setter,
 * and is Serializable so it can pass through Java serialization.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class TotalAttemptScore implements Serializable {

    /**
     * Percentages are kept as text and nothing here computes them, so ScorePercent and
     * AtteptScorePercentage are independent values, never derived from each other or from
     * Attempt_Count.
     */
    private String AtteptScorePercentage;
    private String Attempt_Count;
    private String ScoreMessage;
    private String ScorePercent;

    public String getScoreMessage() {
        return ScoreMessage;
    }

    public void setScoreMessage(String scoreMessage) {
        ScoreMessage = scoreMessage;
    }

    public String getScorePercent() {
        return ScorePercent;
    }

    public void setScorePercent(String scorePercent) {
        ScorePercent = scorePercent;
    }

    public String getAttempt_Count() {
        return Attempt_Count;
    }

    public void setAttempt_Count(String attempt_Count) {
        Attempt_Count = attempt_Count;
    }

    public String getAtteptScorePercentage() {
        return AtteptScorePercentage;
    }

    public void setAtteptScorePercentage(String atteptScorePercentage) {
        AtteptScorePercentage = atteptScorePercentage;
    }
}

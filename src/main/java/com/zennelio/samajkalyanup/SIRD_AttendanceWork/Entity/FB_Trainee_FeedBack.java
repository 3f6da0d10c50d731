/*
 * Carries one trainee feedback record as plain strings: each field is read and written only
 * through its getter and setter, with no checks or conversion, so ratings and the date-time stay
 * raw text and every field is null until set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class FB_Trainee_FeedBack implements Serializable {
    private String Batch_Id,Feedback_FBID, Feedback_PersonID, Feedback_DateTime, Feedback_Rating, Feedback_ID;

    public String getBatch_Id() {
        return Batch_Id;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare name on the left binds
     * to the field; naming the parameter Batch_Id would turn this into a self-assignment.
     */
    public void setBatch_Id(String batch_ID) {
        Batch_Id = batch_ID;
    }

    public String getFeedback_ID() {
        return Feedback_ID;
    }

    public void setFeedback_ID(String feedback_ID) {
        Feedback_ID = feedback_ID;
    }

    public String getFeedback_FBID() {
        return Feedback_FBID;
    }

    public void setFeedback_FBID(String feedback_FBID) {
        Feedback_FBID = feedback_FBID;
    }

    public String getFeedback_PersonID() {
        return Feedback_PersonID;
    }

    public void setFeedback_PersonID(String feedback_PersonID) {
        Feedback_PersonID = feedback_PersonID;
    }

    public String getFeedback_Rating() {
        return Feedback_Rating;
    }

    public void setFeedback_Rating(String feedback_Rating) {
        Feedback_Rating = feedback_Rating;
    }

    public String getFeedback_DateTime() {
        return Feedback_DateTime;
    }

    public void setFeedback_DateTime(String feedback_DateTime) {
        Feedback_DateTime = feedback_DateTime;
    }
}

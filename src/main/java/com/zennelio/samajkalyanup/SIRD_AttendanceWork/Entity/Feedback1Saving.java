/*
 * Holds a feedback entry as six independent strings; no method here computes one field from
 * another, checks a value or converts the rating or date-time, so each field is exactly what its
 * last setter stored, or null.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

public class Feedback1Saving {
    /**
     * Unlike FB_Trainee_FeedBack this type does not implement Serializable, so Java object
     * serialization rejects it with NotSerializableException.
     */
    private String Feedback_ID ,Feedback_FBID ,Feedback_PersonID ,Feedback_Rating ,Feedback_DateTime ,ResultString ;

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

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}

/*
 * Serializable data holder for one attendance issue: identifying strings, a mobile number, a photo
 * list, a distance, a result string and two embedding collections. Fields are reached through
 * plain getters and setters, except embeedings_Scaled, which is also public.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

public class AI_AttendanceIssue implements Serializable {
    private String AttIssue_ID;
    private String AttIssue_PersonID;
    private String AttIssue_PanchayatID;

    private String AttIssue_DateTime;
    private String AttIssue_MobileNo;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so changes
     * made through either reference show up in this object.
     */
    private List<AI_AttenIssuePhoto> AttIssue_lstPhoto;

    public String getAttIssue_Distance() {
        return AttIssue_Distance;
    }

    public void setAttIssue_Distance(String attIssue_Distance) {
        AttIssue_Distance = attIssue_Distance;
    }

    /**
     * Distance is held as a String, and nothing here parses or checks it.
     */
    private String AttIssue_Distance;

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    private String ResultString;
    /**
     * Embeddings are kept in two shapes: a List of strings here and a String array in
     * embeedings_Scaled, and nothing converts one into the other.
     */
    private List<String > embeedings_Source;

    public List<String> getEmbeedings_Source() {
        return embeedings_Source;
    }

    public void setEmbeedings_Source(List<String> embeedings_Source) {
        this.embeedings_Source = embeedings_Source;
    }

    public String[] getEmbeedings_Scaled() {
        return embeedings_Scaled;
    }

    public void setEmbeedings_Scaled(String[] embeedings_Scaled) {
        this.embeedings_Scaled = embeedings_Scaled;
    }

    /**
     * Because this array is public, it can be replaced or edited directly without the setter, and
     * the getter hands out the same array, not a copy.
     */
    public String[] embeedings_Scaled;






    public String getAttIssue_ID() {
        return AttIssue_ID;
    }
    public void setAttIssue_ID(String attIssue_ID) {
        this.AttIssue_ID = attIssue_ID;
    }
    public String getAttIssue_PersonID() {
        return AttIssue_PersonID;
    }
    public void setAttIssue_PersonID(String attIssue_PersonID) {
        this.AttIssue_PersonID = attIssue_PersonID;
    }
    public String getAttIssue_PanchayatID() {
        return AttIssue_PanchayatID;
    }
    public void setAttIssue_PanchayatID(String attIssue_PanchayatID) {
        this.AttIssue_PanchayatID = attIssue_PanchayatID;
    }
    public String getAttIssue_DateTime() {
        return AttIssue_DateTime;
    }
    public void setAttIssue_DateTime(String attIssue_DateTime) {
        this.AttIssue_DateTime = attIssue_DateTime;
    }
    public String getAttIssue_MobileNo() {
        return AttIssue_MobileNo;
    }
    public void setAttIssue_MobileNo(String attIssue_MobileNo) {
        this.AttIssue_MobileNo = attIssue_MobileNo;
    }


    public List<AI_AttenIssuePhoto> getAttIssue_lstPhoto() {
        return AttIssue_lstPhoto;
    }
    public void setAttIssue_lstPhoto(List<AI_AttenIssuePhoto> attIssue_lstPhoto) {
        this.AttIssue_lstPhoto = attIssue_lstPhoto;
    }


}

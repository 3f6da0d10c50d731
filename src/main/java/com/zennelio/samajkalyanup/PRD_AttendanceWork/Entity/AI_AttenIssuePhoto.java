/*
 * Serializable data holder for one photo entry; AI_AttendanceIssue keeps a list of these. Each of
 * its seven String fields has a plain getter and setter, and nothing validates or converts values
 * on the way in or out.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing members makes older serialized instances fail to load.
 */
public class AI_AttenIssuePhoto  implements Serializable
{
    /**
     * Fields start as null and stay null until their setters run, so callers must handle null from
     * any getter.
     */
    private String AttenIssuePhoto_ID;
    private String AttenIssuePhoto_AttenIssueID;

    private String AttenIssuePhoto_PhotoType;
    private String AttenIssuePhoto_FileName;
    private String AttenIssuePhoto_FileURL;
    /**
     * File size and resolution are kept as text, so any numeric use needs parsing by the caller.
     */
    private String AttenIssuePhoto_FileSize;
    private String AttenIssuePhoto_PhotoResolution;


    public String getAttenIssuePhoto_ID() {
        return AttenIssuePhoto_ID;
    }
    public void setAttenIssuePhoto_ID(String attenIssuePhoto_ID) {
        this.AttenIssuePhoto_ID = attenIssuePhoto_ID;
    }
    public String getAttenIssuePhoto_AttenIssueID() {
        return AttenIssuePhoto_AttenIssueID;
    }
    public void setAttenIssuePhoto_AttenIssueID(String attenIssuePhoto_AttenIssueID) {
        this.AttenIssuePhoto_AttenIssueID = attenIssuePhoto_AttenIssueID;
    }

    public String getAttenIssuePhoto_PhotoType() {
        return AttenIssuePhoto_PhotoType;
    }
    public void setAttenIssuePhoto_PhotoType(String attenIssuePhoto_PhotoType) {
        this.AttenIssuePhoto_PhotoType = attenIssuePhoto_PhotoType;
    }
    public String getAttenIssuePhoto_FileName() {
        return AttenIssuePhoto_FileName;
    }
    public void setAttenIssuePhoto_FileName(String attenIssuePhoto_FileName) {
        this.AttenIssuePhoto_FileName = attenIssuePhoto_FileName;
    }
    public String getAttenIssuePhoto_FileURL() {
        return AttenIssuePhoto_FileURL;
    }
    public void setAttenIssuePhoto_FileURL(String attenIssuePhoto_FileURL) {
        this.AttenIssuePhoto_FileURL = attenIssuePhoto_FileURL;
    }
    public String getAttenIssuePhoto_FileSize() {
        return AttenIssuePhoto_FileSize;
    }
    public void setAttenIssuePhoto_FileSize(String attenIssuePhoto_FileSize) {
        this.AttenIssuePhoto_FileSize = attenIssuePhoto_FileSize;
    }
    public String getAttenIssuePhoto_PhotoResolution() {
        return AttenIssuePhoto_PhotoResolution;
    }
    public void setAttenIssuePhoto_PhotoResolution(String attenIssuePhoto_PhotoResolution) {
        this.AttenIssuePhoto_PhotoResolution = attenIssuePhoto_PhotoResolution;
    }

}

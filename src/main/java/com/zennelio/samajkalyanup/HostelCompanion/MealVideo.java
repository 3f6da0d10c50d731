/*
 * Holds one video record as ten plain String fields, each read and written through a getter and
 * setter pair with no validation, conversion or defaults, so every field stays null until its
 * setter is called.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole record be written and restored with Java serialization,
 * and every field is a String.
 */
public class MealVideo implements Serializable {
    private String Video_ID;
    private String Video_OfficeID;
    private String Video_VideoTypeID;
    private String Video_VideoDate;
    private String Video_UploadedBy;
    private String Video_UploadedOn;
    /**
     * Path and file name are separate fields that are set independently, and nothing here keeps
     * them consistent with each other.
     */
    private String Video_VideoPath;
    private String Video_FileName;
    /**
     * The active flag is kept as text rather than a boolean, so its meaning depends entirely on
     * what callers store in it.
     */
    private String Video_IsActive;
    /**
     * Video_TotalStudent is also kept as text. No check ensures it holds digits, so a caller that
     * needs a number must parse it and handle a failed parse.
     */
    private String Video_TotalStudent;

    public String getVideo_TotalStudent() {
        return Video_TotalStudent;
    }

    public void setVideo_TotalStudent(String video_TotalStudent) {
        Video_TotalStudent = video_TotalStudent;
    }

    public String getVideo_ID() {
        return Video_ID;
    }

    public void setVideo_ID(String video_ID) {
        Video_ID = video_ID;
    }

    public String getVideo_OfficeID() {
        return Video_OfficeID;
    }

    public void setVideo_OfficeID(String video_OfficeID) {
        Video_OfficeID = video_OfficeID;
    }

    public String getVideo_VideoTypeID() {
        return Video_VideoTypeID;
    }

    public void setVideo_VideoTypeID(String video_VideoTypeID) {
        Video_VideoTypeID = video_VideoTypeID;
    }

    public String getVideo_VideoDate() {
        return Video_VideoDate;
    }

    public void setVideo_VideoDate(String video_VideoDate) {
        Video_VideoDate = video_VideoDate;
    }

    public String getVideo_UploadedBy() {
        return Video_UploadedBy;
    }

    public void setVideo_UploadedBy(String video_UploadedBy) {
        Video_UploadedBy = video_UploadedBy;
    }

    public String getVideo_UploadedOn() {
        return Video_UploadedOn;
    }

    public void setVideo_UploadedOn(String video_UploadedOn) {
        Video_UploadedOn = video_UploadedOn;
    }

    public String getVideo_VideoPath() {
        return Video_VideoPath;
    }

    public void setVideo_VideoPath(String video_VideoPath) {
        Video_VideoPath = video_VideoPath;
    }

    public String getVideo_FileName() {
        return Video_FileName;
    }

    public void setVideo_FileName(String video_FileName) {
        Video_FileName = video_FileName;
    }

    public String getVideo_IsActive() {
        return Video_IsActive;
    }

    public void setVideo_IsActive(String video_IsActive) {
        Video_IsActive = video_IsActive;
    }
}

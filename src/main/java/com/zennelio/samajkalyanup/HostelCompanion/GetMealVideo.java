/*
 * Holds one meal video record as plain strings: ids, video date, uploader and upload time, storage
 * path and file name, an active flag, a student count and a result string. Each getter returns its
 * field as stored, and each setter replaces it with no checks, trimming or conversion, so null or
 * any text passes through as given. The class implements Serializable, so an instance can be
 * written by Java serialization, for example as an Intent extra.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

import java.io.Serializable;

public class GetMealVideo implements Serializable {
    private String Video_ID;
    private String Video_OfficeID;
    private String Video_VideoTypeID;
    /**
     * The date is kept as raw text and is never parsed here, so any format or an empty value is
     * accepted.
     */
    private String Video_VideoDate;
    private String Video_UploadedBy;
    private String Video_UploadedOn;
    private String Video_VideoPath;
    private String Video_FileName;
    /**
     * The active flag is a String rather than a boolean, so callers must compare its text
     * themselves.
     */
    private String Video_IsActive;
    /**
     * The count is also text; a caller needing a number must parse it and handle a null or
     * non-numeric value.
     */
    private String Video_TotalStudent;
    private String Result_String;

    public String getVideo_ID() {
        return Video_ID;
    }

    public void setVideo_ID(String value) {
        this.Video_ID = value;
    }

    public String getVideo_OfficeID() {
        return Video_OfficeID;
    }

    public void setVideo_OfficeID(String value) {
        this.Video_OfficeID = value;
    }

    public String getVideo_VideoTypeID() {
        return Video_VideoTypeID;
    }

    public void setVideo_VideoTypeID(String value) {
        this.Video_VideoTypeID = value;
    }

    public String getVideo_VideoDate() {
        return Video_VideoDate;
    }

    public void setVideo_VideoDate(String value) {
        this.Video_VideoDate = value;
    }

    public String getVideo_UploadedBy() {
        return Video_UploadedBy;
    }

    public void setVideo_UploadedBy(String value) {
        this.Video_UploadedBy = value;
    }

    public String getVideo_UploadedOn() {
        return Video_UploadedOn;
    }

    public void setVideo_UploadedOn(String value) {
        this.Video_UploadedOn = value;
    }

    public String getVideo_VideoPath() {
        return Video_VideoPath;
    }
    public void setVideo_VideoPath(String value) {
        this.Video_VideoPath = value;
    }

    public String getVideo_FileName() {
        return Video_FileName;
    }

    public void setVideo_FileName(String value) {
        this.Video_FileName = value;
    }

    public String getVideo_IsActive() {
        return Video_IsActive;
    }

    public void setVideo_IsActive(String value) {
        this.Video_IsActive = value;
    }

    public String getVideo_TotalStudent() {
        return Video_TotalStudent;
    }

    public void setVideo_TotalStudent(String value) {
        this.Video_TotalStudent = value;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String value) {
        this.Result_String = value;
    }
}

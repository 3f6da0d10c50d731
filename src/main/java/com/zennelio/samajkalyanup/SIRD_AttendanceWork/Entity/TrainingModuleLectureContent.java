/*
 * Holds one content-file record for a lecture module as plain strings, with a no-arg constructor
 * and a getter and setter for each field.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole through Java serialization; every field is a
 * String, which serializes without further requirements.
 */
public class TrainingModuleLectureContent implements Serializable {

    private String TMLC_ID;
    private String LectureModule_Id;
    private String ContentFor;
    /**
     * Extension, name and path are stored independently, and nothing here keeps them consistent
     * with one another.
     */
    private String File_Extension;
    private String FileName;
    private String FilePath;
    /**
     * Activity flag kept as text, so callers must compare string values rather than booleans.
     */
    private String Content_IsActive;
    private String FileType;

    /**
     * No-arg constructor lets reflective mappers create an empty instance and then fill its
     * fields.
     */
    public TrainingModuleLectureContent() {

    }

    public String getTMLC_ID() {
        return TMLC_ID;
    }

    public void setTMLC_ID(String TMLC_ID) {
        this.TMLC_ID = TMLC_ID;
    }

    public String getLectureModule_Id() {
        return LectureModule_Id;
    }

    public void setLectureModule_Id(String LectureModule_Id) {
        this.LectureModule_Id = LectureModule_Id;
    }

    public String getContentFor() {
        return ContentFor;
    }

    public void setContentFor(String ContentFor) {
        this.ContentFor = ContentFor;
    }

    public String getFile_Extension() {
        return File_Extension;
    }

    public void setFile_Extension(String File_Extension) {
        this.File_Extension = File_Extension;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getContent_IsActive() {
        return Content_IsActive;
    }

    public void setContent_IsActive(String Content_IsActive) {
        this.Content_IsActive = Content_IsActive;
    }

    public String getFileType() {
        return FileType;
    }
    public void setFileType(String FileType) {
        this.FileType= FileType;
    }


}

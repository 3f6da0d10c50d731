/*
 * Describes one uploaded file and its context as strings: identifiers, name, path, caption, size,
 * content type, flags and audit values. No method derives or checks anything, so FileSize stays
 * text that must be parsed before arithmetic, and flags such as IsGroupPhoto or SaveReels hold
 * whatever strings the caller stored.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

public class File_Upload {
    /**
     * TSUP_ID and TS_ID are separate fields; their setters need this. because each parameter has
     * exactly the field's name.
     */
    private String TSUP_ID;
    private String TS_ID;
    private String  FileType ;
    private String   FileName ;
    private String  FilePath;
    private String  Caption ;
    private String FileSize;
    private String SaveReels;
    private String File_Content_Type;
    private String IsGroupPhoto,Batch_Id;

    /**
     * The field is spelled IsAtive and its accessors getIsAtive and setIsAtive follow that
     * spelling, so callers must use that exact name.
     */
    private String IsAtive ,AddedOn,AddedBy ;

    public String getBatch_Id() {
        return Batch_Id;
    }

    /**
     * Assignment without this. works because the parameter starts lower case while the field
     * starts upper case; the names differ, so the bare name on the left resolves to the field.
     */
    public void setBatch_Id(String batch_Id) {
        Batch_Id = batch_Id;
    }

    public String getIsGroupPhoto() {
        return IsGroupPhoto;
    }

    public void setIsGroupPhoto(String isGroupPhoto) {
        IsGroupPhoto = isGroupPhoto;
    }

    public String getFile_Content_Type() {
        return File_Content_Type;
    }

    public void setFile_Content_Type(String file_Content_Type) {
        File_Content_Type = file_Content_Type;
    }

    public String getSaveReels() {
        return SaveReels;
    }

    public void setSaveReels(String saveReels) {
        SaveReels = saveReels;
    }

    public String getTSUP_ID() {
        return TSUP_ID;
    }

    public void setTSUP_ID(String TSUP_ID) {
        this.TSUP_ID = TSUP_ID;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getIsAtive() {
        return IsAtive;
    }

    public void setIsAtive(String isAtive) {
        IsAtive = isAtive;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }
}

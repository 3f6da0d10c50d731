/*
 * Holds the fields of one uploaded file as Strings, each behind a getter and setter that store and
 * return the value unchanged. No member reads another, so the setters can be called in any order.
 * Nothing is validated or converted: every field starts null, and a size, date or flag stays text
 * here.
 */
package com.zennelio.samajkalyanup.Entity;

public class File_Upload {
    private String FileType ;
    private String FileName ;
    private String FilePath ;
    private String Caption ;
    private String FileSize ;
    private String IsAtive ;
    private String AddedOn ;
    private String AddedBy ;
    private String TSUP_ID ;
    private String TS_ID ;

    /**
     * SaveReels is declared apart from the other fields but behaves the same way: null until set,
     * with no default.
     */
    private String SaveReels ;

    public String getSaveReels() {
        return SaveReels;
    }

    public void setSaveReels(String saveReels) {
        SaveReels = saveReels;
    }

    /**
     * Because the name starts with two capitals, JavaBeans introspection keeps this property name
     * as TSUP_ID rather than lowering its first letter.
     */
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

    /**
     * Under JavaBeans naming this pair exposes a property named isAtive, with the same spelling as
     * the field.
     */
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

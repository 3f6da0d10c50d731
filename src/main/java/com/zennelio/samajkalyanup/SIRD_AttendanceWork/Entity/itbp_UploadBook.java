/*
 * Holds one book's details as strings: an id, title, name, author, description, a file path and
 * cover path, an upload date, local paths for both files, and a published flag. It also has a List
 * of its own type, so an instance can carry nested book records beside its own fields. Nothing
 * here fills that list or keeps the two uses apart. The accessors are plain, and there are no JSON
 * helpers or Serializable support.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class itbp_UploadBook {

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made to the list outside are seen here. Nested entries can hold lists of their own
     * with no depth limit.
     */
    private List<itbp_UploadBook> LstBookUpload;

    private String UploadedBook_Id;
    private String BookTitle;
    private String BookName;
    private String AuthorName;

    private String BookDescription;
    /**
     * filepath and coverbookpath sit beside localFilePath and localCoverFilePath, so each file has
     * two path fields. The class does not derive one from the other or keep them in step.
     */
    private String filepath;
    private String coverbookpath;
    private String UploadedDate;
    private String localFilePath;
    private String localCoverFilePath;
    /**
     * IsPublished is a String rather than a boolean, so any text may be stored, and callers must
     * agree on its values.
     */
    private String IsPublished;

    public String getUploadedBook_Id() {
        return UploadedBook_Id;
    }

    public void setUploadedBook_Id(String uploadedBook_Id) {
        UploadedBook_Id = uploadedBook_Id;
    }

    public String getBookTitle() {
        return BookTitle;
    }

    public void setBookTitle(String bookTitle) {
        BookTitle = bookTitle;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getBookDescription() {
        return BookDescription;
    }

    public void setBookDescription(String bookDescription) {
        BookDescription = bookDescription;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getCoverbookpath() {
        return coverbookpath;
    }

    public void setCoverbookpath(String coverbookpath) {
        this.coverbookpath = coverbookpath;
    }

    public String getUploadedDate() {
        return UploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        UploadedDate = uploadedDate;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getLocalCoverFilePath() {
        return localCoverFilePath;
    }

    public void setLocalCoverFilePath(String localCoverFilePath) {
        this.localCoverFilePath = localCoverFilePath;
    }

    public String getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(String isPublished) {
        IsPublished = isPublished;
    }

    public List<itbp_UploadBook> getLstBookUpload() {
        return LstBookUpload;
    }

    public void setLstBookUpload(List<itbp_UploadBook> lstBookUpload) {
        LstBookUpload = lstBookUpload;
    }

}

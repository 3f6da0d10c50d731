/*
 * Holds one feedback record as strings. It has five rating fields, comments, a type id, a book or
 * video id, and display fields for the rated item: book name and title, video cover path and URL,
 * and a local file path. It also has two added-by codes, a mode, a person name and a comment date.
 * Getters and setters store values unchanged. Two static helpers convert a single record, not a
 * list as in itbp_ContentFiledurationForPDF_Save, to JSON and back with Gson. Gson keys come from
 * field names, so this class writes P02_AddedBy with a capital B, while the upload and save
 * classes write P02_Addedby.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class itbp_FeedBack {

    private String Type_Id;
    private String BookVideo_Id;
    /**
     * The five rating fields are strings, so no numeric range is enforced here; whatever text a
     * caller or JSON supplies is kept as is.
     */
    private String ContentRating;
    private String QualityRating;
    private String PresentationRating;
    private String RelevanceRating;
    private String DurationRating;
    private String P02_AddedBy;
    private String resultString;
    /**
     * Comments and SocailType become JSON keys spelled exactly as declared, including SocailType,
     * so any JSON read by createObjectFromJson must use that spelling to fill the field.
     */
    private String Comments;
    private String SocailType;
    private String O12_Addedby;
    private String BookName;
    private String BookTitle;
    private String VideoCoverPath;
    private String VideoURL;
    /**
     * localFilePath is a normal field, so Gson includes it in the JSON that
     * createJsonFromOTPobject produces whenever it is non-null.
     */
    private String localFilePath;
    private String Mode;
    private String PersonName;
    private String Comment_Date;

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }

    public String getVideoCoverPath() {
        return VideoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        VideoCoverPath = videoCoverPath;
    }

    public String getComment_Date() {
        return Comment_Date;
    }

    public void setComment_Date(String comment_Date) {
        Comment_Date = comment_Date;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getBookTitle() {
        return BookTitle;
    }

    public void setBookTitle(String bookTitle) {
        BookTitle = bookTitle;
    }

    public String getType_Id() {
        return Type_Id;
    }

    public void setType_Id(String type_Id) {
        Type_Id = type_Id;
    }

    public String getBookVideo_Id() {
        return BookVideo_Id;
    }

    public void setBookVideo_Id(String bookVideo_Id) {
        BookVideo_Id = bookVideo_Id;
    }

    public String getContentRating() {
        return ContentRating;
    }

    public void setContentRating(String contentRating) {
        ContentRating = contentRating;
    }

    public String getQualityRating() {
        return QualityRating;
    }

    public void setQualityRating(String qualityRating) {
        QualityRating = qualityRating;
    }

    public String getPresentationRating() {
        return PresentationRating;
    }

    public void setPresentationRating(String presentationRating) {
        PresentationRating = presentationRating;
    }

    public String getRelevanceRating() {
        return RelevanceRating;
    }

    public void setRelevanceRating(String relevanceRating) {
        RelevanceRating = relevanceRating;
    }

    public String getDurationRating() {
        return DurationRating;
    }

    public void setDurationRating(String durationRating) {
        DurationRating = durationRating;
    }

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        this.P02_AddedBy = p02_AddedBy;
    }

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }
    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
    public String getSocailType() {
        return SocailType;
    }

    public void setSocailType(String socailType) {
        SocailType = socailType;
    }
    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
    public String getO12_Addedby() {
        return O12_Addedby;
    }

    public void setO12_Addedby(String o12_Addedby) {
        O12_Addedby = o12_Addedby;
    }
    /**
     * Writes one record as a JSON object using a new Gson instance. Null fields are left out, so a
     * record with only ContentRating set to "4" becomes {"ContentRating":"4"}. A null record
     * yields the text null.
     */
    public static String createJsonFromOTPobject(itbp_FeedBack itbp_auth_users) {
        return new Gson().toJson(itbp_auth_users, new TypeToken<itbp_FeedBack>() {
        }.getType());
    }

    /**
     * Parses one JSON object into a record, so {"ContentRating":"4"} gives a record with only
     * ContentRating set. A JSON array throws JsonSyntaxException here instead of returning a list.
     * Null input returns null.
     */
    public static itbp_FeedBack createObjectFromJson(String jsonString) {
        return new Gson().fromJson(jsonString, new TypeToken<itbp_FeedBack>() {
        }.getType());
    }


}

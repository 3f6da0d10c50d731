/*
 * Holds one video record as strings: type, two added-by codes, name, title, description, a video
 * path, a cover path, YoutubeUrlPath, an upload date, a status, a publish flag, a total duration
 * and ContentFor, plus SaveReels and Realsfavourite markers. LstVideo is a List of the same type,
 * so an instance can carry nested video records. Every field except LstVideo is private. LstVideo
 * is public and also has a getter and setter, so it can be read or replaced either directly or
 * through them. No accessor checks or converts a value, and there are no JSON helpers or
 * Serializable support.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class itbp_UploadVideo {
    private String VideoType;
    private String P02_Addedby;
    private String O12_Addedby;
    private String VideoName;
    private String VideoDescription;
    /**
     * VideoPath and YoutubeUrlPath are separate fields, and nothing here chooses between them;
     * both, one or neither may be set.
     */
    private String VideoPath;
    private String UploadedDate;
    private String YoutubeUrlPath;
    private String StatusType;
    /**
     * IsPublish and StatusType are free text, so any set of allowed values is kept only by the
     * code that assigns them.
     */
    private String IsPublish;
    private String VideoTitle;
    private String VideoUpload_Id;
    private String VideoCoverPath;
    /**
     * SaveReels and Realsfavourite are strings rather than booleans, so the meaning of their
     * values depends on the code that sets them.
     */
    private String SaveReels;
    private String Realsfavourite;
    /**
     * TotalDuration is text; callers must parse it before adding or comparing durations.
     */
    private String TotalDuration;
    private String ContentFor;
    /**
     * The setter assigns the caller's list reference directly, so the caller's list and this field
     * are the same object. Because the field is public, it can also be replaced without going
     * through setLstVideo.
     */
    public List<itbp_UploadVideo> LstVideo;

    public String getContentFor() {
        return ContentFor;
    }

    public void setContentFor(String contentFor) {
        ContentFor = contentFor;
    }

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        TotalDuration = totalDuration;
    }

    public String getRealsfavourite() {
        return Realsfavourite;
    }

    public void setRealsfavourite(String realsfavourite) {
        Realsfavourite = realsfavourite;
    }

    public String getSaveReels() {
        return SaveReels;
    }

    public void setSaveReels(String saveReels) {
        SaveReels = saveReels;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until a list is assigned.
     */
    public List<itbp_UploadVideo> getLstVideo() {
        return LstVideo;
    }

    public void setLstVideo(List<itbp_UploadVideo> lstVideo) {
        LstVideo = lstVideo;
    }

    public String getVideoCoverPath() {
        return VideoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        VideoCoverPath = videoCoverPath;
    }


    public String getVideoUpload_Id() {
        return VideoUpload_Id;
    }

    public void setVideoUpload_Id(String videoUpload_Id) {
        VideoUpload_Id = videoUpload_Id;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getP02_Addedby() {
        return P02_Addedby;
    }

    public void setP02_Addedby(String p02_Addedby) {
        this.P02_Addedby = p02_Addedby;
    }

    public String getO12_Addedby() {
        return O12_Addedby;
    }

    public void setO12_Addedby(String o12_Addedby) {
        O12_Addedby = o12_Addedby;
    }

    public String getVideoType() {
        return VideoType;
    }

    public void setVideoType(String videoType) {
        VideoType = videoType;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getVideoDescription() {
        return VideoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        VideoDescription = videoDescription;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getUploadedDate() {
        return UploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        UploadedDate = uploadedDate;
    }

    public String getYoutubeUrlPath() {
        return YoutubeUrlPath;
    }

    public void setYoutubeUrlPath(String youtubeUrlPath) {
        YoutubeUrlPath = youtubeUrlPath;
    }

    public String getStatusType() {
        return StatusType;
    }

    public void setStatusType(String statusType) {
        StatusType = statusType;
    }

    public String getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(String isPublish) {
        IsPublish = isPublish;
    }
}

/*
 * Holds one locally stored video's id, description, cover, URL, file path and file name as
 * strings, set and read only through its accessors with no checks or conversion.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

/**
 * This class does not implement Serializable and has no JSON helpers, so it cannot go through Java
 * serialization as User does.
 */
public class Video_Model_for_Local
{
    private String LocalVideoId;
    private String LocalVideoDescription;
    private String LocalFileVideoCover;


    public String getLocalVideoURL() {
        return LocalVideoURL;
    }

    public void setLocalVideoURL(String localVideoURL) {
        LocalVideoURL = localVideoURL;
    }

    private String LocalVideoURL;

    public String getLocalFilePath() {
        return LocalFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        LocalFilePath = localFilePath;
    }

    /**
     * LocalFilePath and LocalFileName are stored separately; nothing here joins them into one full
     * path.
     */
    private String LocalFilePath;
    public String getLocalFileName() {
        return LocalFileName;
    }

    public void setLocalFileName(String localFileName) {
        LocalFileName = localFileName;
    }

    public String getLocalFileVideoCover() {
        return LocalFileVideoCover;
    }

    public void setLocalFileVideoCover(String localFileVideoCover) {
        LocalFileVideoCover = localFileVideoCover;
    }

    public String getLocalVideoDescription() {
        return LocalVideoDescription;
    }

    public void setLocalVideoDescription(String localVideoDescription) {
        LocalVideoDescription = localVideoDescription;
    }

    public String getLocalVideoId() {
        return LocalVideoId;
    }

    public void setLocalVideoId(String localVideoId) {
        LocalVideoId = localVideoId;
    }

    private String LocalFileName;


}

/*
 * Holds profile photo data as plain mutable state: a local id, a common id, the file name and
 * path, capture time and coordinates, active and sync flags, the app version, a data common id,
 * and strings named Local, NTPServer, GPS and NITZ. Each field has a same-named, same-typed
 * counterpart in tbl_ProfilePhoto, but no code here copies between the two classes. All values are
 * Strings with no checking.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the id is computed from the class's members and any
 * member change breaks reading older serialized copies.
 */
public class tbl_ProfilePhotoData implements Serializable {
    /**
     * Local, NTPServer, GPS, NITZ and LocalApp_Id are private and reachable only through
     * accessors, while the fields from CommonId on are public and can also be assigned directly.
     */
    private String Local;

    public String getLocal() {
        return Local;
    }

    public void setLocal(String local) {
        this.Local = local;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    private String NTPServer;
    private String GPS;

    public String getGPS() {
        return GPS;
    }

    public void setGPS(String GPS) {
        this.GPS = GPS;
    }

    public String getNITZ() {
        return NITZ;
    }

    public void setNITZ(String NITZ) {
        this.NITZ = NITZ;
    }

    private String NITZ;
    private String LocalApp_Id;

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        this.LocalApp_Id = localApp_Id;
    }

    public String CommonId;

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        this.CommonId = commonId;
    }

    public String Profile_FileName;
    public String Profile_FilePath;
    public String Profile_ClickedOn;
    public String Profile_Lattitude;
    public String Profile_Longitude;
    public String Profile_IsActive;
    /**
     * Profile_IsSync and Profile_IsActive are Strings, so they start null and accept any text;
     * code testing them must handle null.
     */
    public String Profile_IsSync;
    public String AppVersion;
    public String Profile_DataCommonId;

    /**
     * Leaves every field null; declaring it explicitly keeps parameterless construction available
     * if other constructors are added later.
     */
    public tbl_ProfilePhotoData(){}

    public String getProfile_FileName() {
        return Profile_FileName;
    }

    public void setProfile_FileName(String profile_FileName) {
        this.Profile_FileName = profile_FileName;
    }

    public String getProfile_FilePath() {
        return Profile_FilePath;
    }

    public void setProfile_FilePath(String profile_FilePath) {
        this.Profile_FilePath = profile_FilePath;
    }

    public String getProfile_ClickedOn() {
        return Profile_ClickedOn;
    }

    public void setProfile_ClickedOn(String profile_ClickedOn) {
        this.Profile_ClickedOn = profile_ClickedOn;
    }

    public String getProfile_Lattitude() {
        return Profile_Lattitude;
    }

    public void setProfile_Lattitude(String profile_Lattitude) {
        this.Profile_Lattitude = profile_Lattitude;
    }

    public String getProfile_Longitude() {
        return Profile_Longitude;
    }

    public void setProfile_Longitude(String profile_Longitude) {
        this.Profile_Longitude = profile_Longitude;
    }

    public String getProfile_IsActive() {
        return Profile_IsActive;
    }

    public void setProfile_IsActive(String profile_IsActive) {
        this.Profile_IsActive = profile_IsActive;
    }

    public String getProfile_IsSync() {
        return Profile_IsSync;
    }

    public void setProfile_IsSync(String profile_IsSync) {
        this.Profile_IsSync = profile_IsSync;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getProfile_DataCommonId() {
        return Profile_DataCommonId;
    }

    public void setProfile_DataCommonId(String profile_DataCommonId) {
        Profile_DataCommonId = profile_DataCommonId;
    }
}

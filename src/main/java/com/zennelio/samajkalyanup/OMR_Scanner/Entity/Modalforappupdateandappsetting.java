/*
 * Carries app version and update details plus camera and drawing settings, all as strings with
 * get/set pairs. It is Serializable, and every field is a String, so an instance can be written
 * whole through Java serialization. Three version-related fields exist side by side, App_version,
 * Version and Latestappversion, and the class never compares them, so deciding whether an update
 * applies is left to callers. Flag-like fields such as Update_Available and Flashlight are text
 * rather than booleans.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import java.io.Serializable;

public class Modalforappupdateandappsetting implements Serializable {
    private String App_version ;
    private String Date_app_update ;
    private String Update_Available ;
    private String Flashlight ;
    private String OmrFilledcovered ;
    private String Drawcircleonsheet ;
    /**
     * Fps and FrameRate are separate string fields with no link between them here; a numeric value
     * such as 30 is held as "30" and needs parsing before use.
     */
    private String Fps ;

    public String getLatestappversion() {
        return Latestappversion;
    }

    public void setLatestappversion(String latestappversion) {
        Latestappversion = latestappversion;
    }

    private String FrameRate ;
    private String Version ;
    private String Latestappversion ;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getApp_version() {
        return App_version;
    }

    public void setApp_version(String app_version) {
        App_version = app_version;
    }

    public String getDate_app_update() {
        return Date_app_update;
    }

    public void setDate_app_update(String date_app_update) {
        Date_app_update = date_app_update;
    }

    public String getUpdate_Available() {
        return Update_Available;
    }

    public void setUpdate_Available(String update_Available) {
        Update_Available = update_Available;
    }

    public String getFlashlight() {
        return Flashlight;
    }

    public void setFlashlight(String flashlight) {
        Flashlight = flashlight;
    }

    public String getOmrFilledcovered() {
        return OmrFilledcovered;
    }

    public void setOmrFilledcovered(String omrFilledcovered) {
        OmrFilledcovered = omrFilledcovered;
    }

    public String getDrawcircleonsheet() {
        return Drawcircleonsheet;
    }

    public void setDrawcircleonsheet(String drawcircleonsheet) {
        Drawcircleonsheet = drawcircleonsheet;
    }

    public String getFps() {
        return Fps;
    }

    public void setFps(String fps) {
        Fps = fps;
    }

    public String getFrameRate() {
        return FrameRate;
    }

    public void setFrameRate(String frameRate) {
        FrameRate = frameRate;
    }
}

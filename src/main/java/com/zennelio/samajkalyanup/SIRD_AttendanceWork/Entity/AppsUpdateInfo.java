/*
 * Maps app-update records to and from JSON with Gson. The sixteen fields are all Strings with no
 * Gson annotations, so each JSON key is the exact field name. Three static helpers parse a JSON
 * array into a list, parse a single JSON object, and serialize a list back to an array. Each
 * helper makes a new Gson instance per call and keeps no state between calls.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class AppsUpdateInfo implements Serializable {
    /**
     * The anonymous TypeToken keeps the element type, so Gson builds AppsUpdateInfo objects rather
     * than maps. Null or empty input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<AppsUpdateInfo> getAppsUpdateInfoListFromJson(String jsonString) {
        List<AppsUpdateInfo> appsUpdateInfoList;
        Gson gson = new Gson();
        appsUpdateInfoList = gson.fromJson(jsonString, new TypeToken<List<AppsUpdateInfo>>() {
        }.getType());
        return appsUpdateInfoList;
    }

    /**
     * Expects one JSON object; passing a JSON array makes Gson throw JsonSyntaxException instead
     * of returning a list.
     */
    public static AppsUpdateInfo getAppsObjectUpdateInfoListFromJson(String jsonString) {
        AppsUpdateInfo appsUpdateInfoList;
        Gson gson = new Gson();
        appsUpdateInfoList = gson.fromJson(jsonString, new TypeToken<AppsUpdateInfo>() {
        }.getType());
        return appsUpdateInfoList;
    }

    /**
     * Does the reverse of getAppsUpdateInfoListFromJson. With Gson's defaults, unset fields are
     * left out of the output, and a null list gives the text null.
     */
    public static String getJsonFromAppInformationList(List<AppsUpdateInfo> appsUpdateInfoList){
        String result;
        Gson gson = new Gson();
        result = gson.toJson(appsUpdateInfoList, new TypeToken<List<AppsUpdateInfo>>() {
        }.getType());
        return result;
    }

    /**
     * Gson reads and writes this field by the exact name AppID, so renaming it, even only its
     * case, changes the JSON key it matches.
     */
    private String AppID ;
    private String SA05_UserID ;
    private String deviceUpdateRequestID;
    private String apkFileName;
    private String apkUrl ;
    private String appDescription;
    private String appName;
    /**
     * autoUpdate, forceUpdate and isUpdateAvailable are kept as text; nothing in this class turns
     * them into booleans.
     */
    private String autoUpdate;
    private String forceUpdate ;
    private String isUpdateAvailable ;
    private String packageName ;
    private String updateMessage ;
    /**
     * versionCode is a String, so comparing versions needs a numeric parse; plain string ordering
     * puts "10" before "9".
     */
    private String versionCode;
    private String versionName;
    private String appDeviceID;
    private String appUserID ;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) { this.AppID = AppID;}

    public String getSA05_UserID() {
        return SA05_UserID;
    }

    public void setSA05_UserID(String SA05_UserID) { this.SA05_UserID = SA05_UserID;}

    public String getDeviceUpdateRequestID() {
        return deviceUpdateRequestID;
    }

    public void setDeviceUpdateRequestID(String deviceUpdateRequestID) {
        this.deviceUpdateRequestID = deviceUpdateRequestID;
    }

    public String getApkFileName() {
        return apkFileName;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(String autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    public void setIsUpdateAvailable(String isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


    public String getAppDeviceID() {
        return appDeviceID;
    }

    public void setAppDeviceID(String appDeviceID) {
        this.appDeviceID = appDeviceID;
    }

    public String getAppUserID() {
        return appUserID;
    }

    public void setAppUserID(String appUserID) {
        this.appUserID = appUserID;
    }
}

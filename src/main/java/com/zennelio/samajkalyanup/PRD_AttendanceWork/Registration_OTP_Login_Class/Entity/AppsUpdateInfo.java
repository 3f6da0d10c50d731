/*
 * Holds one app's update details as plain strings and uses Gson to convert them to and from JSON.
 * A JSON array parses into a list, a single JSON object parses into one instance, and a list
 * serializes back into a JSON array. Gson matches JSON keys to field names exactly, so keys such
 * as "SA05_UserID", "AppID" and "isUpdateAvailable" must keep the same spelling and case.
 * Serializable lets an instance be passed whole, for example as an Intent extra.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class AppsUpdateInfo implements Serializable {
    /**
     * Gson reads JSON numbers and booleans into these String fields as text, e.g. a versionCode of
     * 12 becomes "12" and a forceUpdate of true becomes "true".
     */
    private String SA05_UserID;
    private String AppID;
    private String appDeviceID;
    private String appUserID;
    private String apkFileName;
    private String apkUrl;
    private String appDescription;
    private String appName;
    private String autoUpdate;
    private String deviceUpdateRequestID;
    private String forceUpdate;
    private String isUpdateAvailable;
    private String packageName;
    private String updateMessage;
    private String versionCode;
    private String versionName;
    public static List<AppsUpdateInfo> getAppsUpdateInfoListFromJson(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AppsUpdateInfo objects rather than maps. A null json returns null, and malformed JSON
        // throws JsonSyntaxException.
        Type type = new TypeToken<List<AppsUpdateInfo>>(){}.getType();
        List<AppsUpdateInfo> appsUpdateInfoList = gson.fromJson(json, type);
        return appsUpdateInfoList;
    }

    public static AppsUpdateInfo getAppsObjectUpdateInfoListFromJson(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<AppsUpdateInfo>(){}.getType();
        // Expects a JSON object: passing an array throws JsonSyntaxException, and a null input
        // returns null.
        AppsUpdateInfo appsObjectUpdateInfo = gson.fromJson(json, type);
        return appsObjectUpdateInfo;
    }
    public static String getJsonFromAppInformationList(List<AppsUpdateInfo> appsUpdateInfoList) {
        Gson gson=new Gson();
        Type type=new TypeToken<List<AppsUpdateInfo>>(){}.getType();
        // By default Gson leaves out null fields, so unset fields are absent from the output. A
        // null list yields the text "null".
        String appsUpdateInfoListJson=gson.toJson(appsUpdateInfoList,type);
        return appsUpdateInfoListJson;
    }

    public String getSA05_UserID() {
        return SA05_UserID;
    }

    /**
     * Gson fills fields directly through reflection, so values parsed from JSON never pass through
     * these setters.
     */
    public void setSA05_UserID(String SA05_UserID) {
        this.SA05_UserID = SA05_UserID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        // Assigns the capitalised field AppID, whose name is also its JSON key.
        AppID = appID;
    }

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

    /**
     * Gson works from the field name, so the JSON key is isUpdateAvailable whatever this getter is
     * called.
     */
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

    /**
     * appDeviceID and appUserID are separate keys from SA05_UserID, and each maps only to its own
     * field.
     */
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

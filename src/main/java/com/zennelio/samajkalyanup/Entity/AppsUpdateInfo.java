/*
 * Carries one app update record as plain strings and converts single records or lists to and from
 * JSON with Gson. Gson maps each field by its exact name, so renaming a field such as AppID
 * changes the JSON key it reads and writes. Flags and version values such as forceUpdate and
 * versionCode stay text, so callers must compare or parse them as strings. The class is
 * Serializable without a serialVersionUID, so adding or removing a field changes the computed id,
 * and copies serialized earlier then fail to load.
 */
package com.zennelio.samajkalyanup.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class AppsUpdateInfo implements Serializable {
    /**
     * Upper-case field names produce upper-case JSON keys, so the key read here is "AppID" and not
     * "appID".
     */
    private String AppID;
    private String SA05_UserID;
    private String deviceUpdateRequestID;
    private String apkFileName;
    private String apkUrl;
    private String appDescription;
    private String appName;
    /**
     * autoUpdate, forceUpdate and isUpdateAvailable keep whatever text the JSON supplied; nothing
     * here turns them into booleans.
     */
    private String autoUpdate;
    private String forceUpdate;
    private String isUpdateAvailable;
    private String packageName;
    private String updateMessage;
    /**
     * versionCode is text, so comparing two codes as strings orders "10" before "9"; parse it
     * before comparing numerically.
     */
    private String versionCode;
    private String versionName;
    private String appDeviceID;

    private String appUserID;

    /**
     * Parses a JSON array into a new list; malformed JSON makes Gson throw JsonSyntaxException,
     * and a null or empty string gives null instead of an empty list.
     */
    public static List<AppsUpdateInfo> getAppsUpdateInfoListFromJson(String json) {
        Gson gson = new Gson();
        List<AppsUpdateInfo> list = gson.fromJson(json, new TypeToken<List<AppsUpdateInfo>>() {}.getType());
        return list;
    }

    /**
     * Parses a single JSON object; the TypeToken resolves to the plain class, so this matches
     * gson.fromJson(json, AppsUpdateInfo.class).
     */
    public static AppsUpdateInfo getAppsObjectUpdateInfoListFromJson(String json) {
        Gson gson = new Gson();
        AppsUpdateInfo appsUpdateInfo = gson.fromJson(json, new TypeToken<AppsUpdateInfo>() {}.getType());
        return appsUpdateInfo;
    }

    /**
     * Writes the list as a JSON array; by default Gson leaves out fields that are null.
     */
    public static String getJsonFromAppInformationList(List<AppsUpdateInfo> list) {
        Gson gson = new Gson();
        String jsonList = gson.toJson(list, new TypeToken<List<AppsUpdateInfo>>() {}.getType());
        return jsonList;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getSA05_UserID() {
        return SA05_UserID;
    }

    public void setSA05_UserID(String SA05_UserID) {
        this.SA05_UserID = SA05_UserID;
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

/*
 * Holds one sub-category row with its id, text, parent category id, active flag, sync flag and app
 * version, and converts single objects or lists to and from JSON with Gson. Each static method
 * builds its own Gson and TypeToken, and the JSON keys are the field names exactly as declared, so
 * renaming a field changes the JSON format.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class tbl_SubCategory implements Serializable {

    /**
     * A null argument gives the text "null", and fields left null are omitted from the output
     * under Gson's defaults.
     */
    public static String createJsonFromObject(tbl_SubCategory tblSubCategory) {

        Type listType = new TypeToken<tbl_SubCategory>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(tblSubCategory, listType);
    }
    /**
     * Blank or null input returns null, malformed JSON throws JsonSyntaxException, and keys with
     * no matching field are ignored.
     */
    public static tbl_SubCategory getobjFromServerJson(String SubCategoryFromServer) {
        Type listType = new TypeToken<tbl_SubCategory>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(SubCategoryFromServer, listType);
    }

    /**
     * The List type token makes Gson write each element as a tbl_SubCategory; a null list yields
     * "null" and an empty one "[]".
     */
    public static String createJsonFromlistObject(List<tbl_SubCategory> lstSubCategory) {
        Type listType = new TypeToken<List<tbl_SubCategory>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(lstSubCategory, listType);
    }

    /**
     * The JSON must be a top-level array, or Gson throws JsonSyntaxException; Gson builds an
     * ArrayList and keeps a JSON null element as a null entry.
     */
    public static List<tbl_SubCategory> getlistobjFromServerJson(String strSubCategories) {
        Type listType = new TypeToken<List<tbl_SubCategory>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(strSubCategories, listType);
    }

    public String AppVersion;
    public String IsSync;
    public String SubCategory_ID;
    public String SubCategory_Text;
    public String SubCategory_CategoryID;
    public String SubCategory_IsActive;


    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        this.IsSync = isSync;
    }

    public String getSubCategory_ID() {
        return SubCategory_ID;
    }

    public void setSubCategory_ID(String subCategory_ID) {
        this.SubCategory_ID = subCategory_ID;
    }

    public String getSubCategory_Text() {
        return SubCategory_Text;
    }

    public void setSubCategory_Text(String subCategory_Text) {
        this.SubCategory_Text = subCategory_Text;
    }

    public String getSubCategory_CategoryID() {
        return SubCategory_CategoryID;
    }

    public void setSubCategory_CategoryID(String subCategory_CategoryID) {
        this.SubCategory_CategoryID = subCategory_CategoryID;
    }

    public String getSubCategory_IsActive() {
        return SubCategory_IsActive;
    }

    public void setSubCategory_IsActive(String subCategory_IsActive) {
        this.SubCategory_IsActive = subCategory_IsActive;
    }

}

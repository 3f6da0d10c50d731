/*
 * Holds one category row as five public String fields and converts single rows or lists to and
 * from JSON with Gson. Each call builds a new Gson, so nothing is shared between calls.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class tbl_Category implements Serializable {

    public String AppVersion;
    public String IsSync;
    public String Category_ID;
    public String Category_Text;
    public String Category_IsAtive;

    /**
     * Writes the object's non-null fields under their exact field names; a null argument yields
     * the text null.
     */
    public static String createJsonFromObject(tbl_Category obj) {
        Gson gson = new Gson();
        return gson.toJson(obj, new TypeToken<tbl_Category>() {
        }.getType());
    }

    /**
     * Reads one JSON object; a null input returns null, and malformed text throws
     * JsonSyntaxException.
     */
    public static tbl_Category getobjFromServerJson(String serverJson) {
        Gson gson = new Gson();
        return gson.fromJson(serverJson, new TypeToken<tbl_Category>() {
        }.getType());
    }

    /**
     * Writes a JSON array that getlistobjFromServerJson reads back into equal field values.
     */
    public static String createJsonFromlistObject(List<tbl_Category> obj) {
        Gson gson = new Gson();
        return gson.toJson(obj, new TypeToken<List<tbl_Category>>() {
        }.getType());
    }

    /**
     * The TypeToken keeps List<tbl_Category> at runtime, so elements come back as tbl_Category
     * objects, not maps.
     */
    public static List<tbl_Category> getlistobjFromServerJson(String serverJson) {
        Gson gson = new Gson();
        return gson.fromJson(serverJson, new TypeToken<List<tbl_Category>>() {
        }.getType());
    }


    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
    }

    public String getCategory_ID() {
        return Category_ID;
    }

    public void setCategory_ID(String category_ID) {
        Category_ID = category_ID;
    }

    public String getCategory_Text() {
        return Category_Text;
    }

    public void setCategory_Text(String category_Text) {
        Category_Text = category_Text;
    }

    public String getCategory_IsAtive() {
        return Category_IsAtive;
    }

    public void setCategory_IsAtive(String category_IsAtive) {
        Category_IsAtive = category_IsAtive;
    }
}

/*
 * Carries one grievance entry: location and person IDs, category and subcategory, description,
 * status, sync and app-version strings, and a list of photo records. Three static helpers move it
 * to and from JSON, each with a new Gson, and map every field, public or private, to a key spelled
 * like the field. JSON text enters through getObjectFromServerJson or createListFromJson, is
 * changed through the accessors or public fields, and leaves through
 * convert_tbl_GrievanceDataToJson. No value is checked or converted.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no custom hooks, so default Java serialization also tries to write lstPhoto
 * and its elements.
 */
public class tbl_Grievance implements Serializable {

    public String CommonId;
    /**
     * Grievance_ID and CommonId are separate String fields; nothing here assigns either one or
     * ties them together.
     */
    public String Grievance_ID;
    public String Grievance_DistrictID;
    public String Grievance_BlockID;
    public String Grievance_PanchayatID;
    public String Grievance_PersonID;

    /**
     * Unlike its neighbours this field is private, so code outside the class reaches it only
     * through getLocalApp_Id and setLocalApp_Id. Gson still reads and writes it by reflection.
     */
    private String LocalApp_Id;

    public String Grievance_Category;
    public String Grievance_SubCategoryID;
    public String Grievance_Description;
    public String Grievance_AddedOn;
    public String Grievance_Status;
    /**
     * IsSync is a String, so a JSON boolean true arrives as the text "true" and must be compared
     * with equals.
     */
    public String IsSync;
    public String AppVersion;
    public String ResultString;

    /**
     * Has no initializer, so it is null until set or supplied by JSON; callers must null-check it
     * before iterating.
     */
    public List<tbl_GrievancePhoto> lstPhoto;

    /**
     * Parses one JSON object. Unknown keys are ignored, missing keys leave their fields null, a
     * null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static tbl_Grievance getObjectFromServerJson(String Json) {
        Gson gson = new Gson();
        return gson.fromJson(Json, new TypeToken<tbl_Grievance>() {
        }.getType());
    }

    /**
     * The TypeToken keeps the List element type, so each array element becomes a tbl_Grievance;
     * for example, "[]" gives an empty list.
     */
    public static List<tbl_Grievance> createListFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<tbl_Grievance>>() {
        }.getType());
    }

    /**
     * Under default Gson settings, writes only non-null fields, including the nested lstPhoto
     * array; a null argument gives the text null.
     */
    public static String convert_tbl_GrievanceDataToJson(tbl_Grievance Data) {
        Gson gson = new Gson();
        return gson.toJson(Data, new TypeToken<tbl_Grievance>() {
        }.getType());
    }

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        LocalApp_Id = localApp_Id;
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

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public String getGrievance_ID() {
        return Grievance_ID;
    }

    public void setGrievance_ID(String grievance_ID) {
        Grievance_ID = grievance_ID;
    }

    public String getGrievance_DistrictID() {
        return Grievance_DistrictID;
    }

    public void setGrievance_DistrictID(String grievance_DistrictID) {
        Grievance_DistrictID = grievance_DistrictID;
    }

    public String getGrievance_BlockID() {
        return Grievance_BlockID;
    }

    public void setGrievance_BlockID(String grievance_BlockID) {
        Grievance_BlockID = grievance_BlockID;
    }

    public String getGrievance_PanchayatID() {
        return Grievance_PanchayatID;
    }

    public void setGrievance_PanchayatID(String grievance_PanchayatID) {
        Grievance_PanchayatID = grievance_PanchayatID;
    }

    public String getGrievance_PersonID() {
        return Grievance_PersonID;
    }

    public void setGrievance_PersonID(String grievance_PersonID) {
        Grievance_PersonID = grievance_PersonID;
    }

    public String getGrievance_Category() {
        return Grievance_Category;
    }

    public void setGrievance_Category(String grievance_Category) {
        Grievance_Category = grievance_Category;
    }

    public String getGrievance_SubCategoryID() {
        return Grievance_SubCategoryID;
    }

    public void setGrievance_SubCategoryID(String grievance_SubCategoryID) {
        Grievance_SubCategoryID = grievance_SubCategoryID;
    }

    public String getGrievance_Description() {
        return Grievance_Description;
    }

    public void setGrievance_Description(String grievance_Description) {
        Grievance_Description = grievance_Description;
    }

    public String getGrievance_AddedOn() {
        return Grievance_AddedOn;
    }

    public void setGrievance_AddedOn(String grievance_AddedOn) {
        Grievance_AddedOn = grievance_AddedOn;
    }

    public String getGrievance_Status() {
        return Grievance_Status;
    }

    public void setGrievance_Status(String grievance_Status) {
        Grievance_Status = grievance_Status;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this grievance.
     */
    public List<tbl_GrievancePhoto> getLstPhoto() {
        return lstPhoto;
    }

    public void setLstPhoto(List<tbl_GrievancePhoto> lstPhoto) {
        this.lstPhoto = lstPhoto;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}

/*
 * Holds one reason record and converts it to and from JSON with Gson. Two static parsers turn a
 * server string into one object or a list, and converttbl_AttendanceDatatoJson turns one object
 * back into a string. All three use Gson's default field-name mapping, so each Java field name is
 * also the JSON key it reads and writes. Most fields are public and also have getters and setters,
 * so direct writes and setter calls change the same state.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Serializable covers the String and int fields directly; the List field is declared as an
 * interface, so the list placed in it must itself be serializable.
 */
public class DeskTopApplicationReason implements Serializable {


    private String DeskTopApplication_IsActive;
    private String DeskTopApplication_Text;
    /**
     * Typed int, so a JSON object without this key leaves it 0, and toJson always writes it, even
     * as 0.
     */
    public int DeskTopApplicationReason_Id;
    private String ResultString;
    private String IsSync;
    public String AppVersion;
    /**
     * Read from a JSON array of whole numbers. A value such as 2.5 makes Gson throw while reading
     * into Integer, and a missing key leaves the list null rather than empty.
     */
    public List<Integer> lstoption;


    public String getDeskTopApplication_IsActive() {
        return DeskTopApplication_IsActive;
    }

    public void setDeskTopApplication_IsActive(String DeskTopApplication_IsActive) {
        this.DeskTopApplication_IsActive = DeskTopApplication_IsActive;
    }

    public String getDeskTopApplication_Text() {
        return DeskTopApplication_Text;
    }

    public void setDeskTopApplication_Text(String DeskTopApplication_Text) {
        this.DeskTopApplication_Text = DeskTopApplication_Text;
    }

    //For Getting ONE Object From JSON string
    public static DeskTopApplicationReason getObjectFromServerJson(String Result) {

        // A fresh default Gson per call, with no naming policy, so keys must match the field names
        // exactly, case included.
        Gson gson = new Gson();
        Type listType = new TypeToken<DeskTopApplicationReason>() {
        }.getType();
        // Gson returns null when Result is null or empty, throws JsonSyntaxException on malformed
        // text, and skips keys that match no field.
        DeskTopApplicationReason obj = gson.fromJson(Result, listType);
        return obj;
    }

    //For Getting List From JSON string
    public static List<DeskTopApplicationReason> createListFromJson(String Result) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type past erasure; with plain
        // List.class Gson would fill the list with maps instead of DeskTopApplicationReason
        // objects.
        Type listType = new TypeToken<List<DeskTopApplicationReason>>() {
        }.getType();
        // For example, [{"DeskTopApplicationReason_Id":3}] gives a one-item list whose id is 3,
        // whose String fields are null and whose other ints are 0; [] gives an empty list.
        List<DeskTopApplicationReason> obj = gson.fromJson(Result, listType);
        return obj;
    }

    //For Saving object to jsonstring
    public static String converttbl_AttendanceDatatoJson(DeskTopApplicationReason obj) {
        // Default Gson leaves null fields out, so only Strings and the list that were set appear,
        // while the four int fields are always written.
        String json = new Gson().toJson(obj, new TypeToken<DeskTopApplicationReason>() {
        }.getType());
        return json;
    }

    /**
     * A String key held apart from the int DeskTopApplicationReason_Id; nothing here keeps the two
     * in step.
     */
    public String DesktopApplicationId;




    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }


    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String ResultString) {
        this.ResultString = ResultString;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String IsSync) {
        this.IsSync = IsSync;
    }


    public int getDeskTopApplicationReason_Id() {
        return DeskTopApplicationReason_Id;
    }


    public void setDeskTopApplicationReason_Id(int DeskTopApplicationReason_Id) {
        this.DeskTopApplicationReason_Id = DeskTopApplicationReason_Id;
    }

    public List<Integer> getLstoption() {
        return lstoption;
    }

    public void setLstoption(List<Integer> lstoption) {
        this.lstoption = lstoption;
    }

    public String DeskTopApplicationReason_DistrictId;
    public String DeskTopApplicationReason_BlockId;
    public String DeskTopApplicationReason_PanchayatId;
    public String DeskTopApplicationReason_PerosnId;
    /**
     * These three are ints, so an absent key parses as 0 and cannot be told apart from a real 0.
     */
    public int DeskTopApplicationReason_P02AddedOn;
    public int DeskTopApplicationReason_P02AddedBy;
    public int DeskTopApplicationReason_O12AddedBy;


    public String getDeskTopApplicationReason_DistrictId() {
        return DeskTopApplicationReason_DistrictId;
    }

    public void setDeskTopApplicationReason_DistrictId(String deskTopApplicationReason_DistrictId) {
        DeskTopApplicationReason_DistrictId = deskTopApplicationReason_DistrictId;
    }

    public String getDeskTopApplicationReason_BlockId() {
        return DeskTopApplicationReason_BlockId;
    }

    public void setDeskTopApplicationReason_BlockId(String deskTopApplicationReason_BlockId) {
        DeskTopApplicationReason_BlockId = deskTopApplicationReason_BlockId;
    }

    public String getDeskTopApplicationReason_PanchayatId() {
        return DeskTopApplicationReason_PanchayatId;
    }

    public void setDeskTopApplicationReason_PanchayatId(String deskTopApplicationReason_PanchayatId) {
        DeskTopApplicationReason_PanchayatId = deskTopApplicationReason_PanchayatId;
    }

    public String getDeskTopApplicationReason_PerosnId() {
        return DeskTopApplicationReason_PerosnId;
    }

    public void setDeskTopApplicationReason_PerosnId(String deskTopApplicationReason_PerosnId) {
        DeskTopApplicationReason_PerosnId = deskTopApplicationReason_PerosnId;
    }

    public String getDesktopApplicationId() {
        return DesktopApplicationId;
    }

    public void setDesktopApplicationId(String desktopApplicationId) {
        DesktopApplicationId = desktopApplicationId;
    }

    public int getDeskTopApplicationReason_P02AddedOn() {
        return DeskTopApplicationReason_P02AddedOn;
    }

    public void setDeskTopApplicationReason_P02AddedOn(int deskTopApplicationReason_P02AddedOn) {
        DeskTopApplicationReason_P02AddedOn = deskTopApplicationReason_P02AddedOn;
    }

    public int getDeskTopApplicationReason_P02AddedBy() {
        return DeskTopApplicationReason_P02AddedBy;
    }

    public void setDeskTopApplicationReason_P02AddedBy(int deskTopApplicationReason_P02AddedBy) {
        DeskTopApplicationReason_P02AddedBy = deskTopApplicationReason_P02AddedBy;
    }

    public int getDeskTopApplicationReason_O12AddedBy() {
        return DeskTopApplicationReason_O12AddedBy;
    }

    public void setDeskTopApplicationReason_O12AddedBy(int deskTopApplicationReason_O12AddedBy) {
        DeskTopApplicationReason_O12AddedBy = deskTopApplicationReason_O12AddedBy;
    }
}

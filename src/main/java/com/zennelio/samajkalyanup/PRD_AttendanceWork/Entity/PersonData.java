/*
 * Gson builds one bundle or a list of bundles from a server JSON string, filling the nested tbl_
 * types field by field, so the JSON keys ProfilePhoto, PanchayatLocation and Attendance must match
 * these public fields exactly. The fields also have accessors, which reach the same state as
 * direct access.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

//combined data of profile photo, location and attendance

public class PersonData implements Serializable {


    /**
     * A JSON key that is absent leaves the list null rather than empty, so callers check for null
     * before looping.
     */
    public List<tbl_ProfilePhoto> ProfilePhoto;
    public tbl_PanchayatLocation PanchayatLocation;
    public List<tbl_Attendance> Attendance;


    public static PersonData getobjFromServerJson(String Result) {

        Gson gson = new Gson();
        Type listType = new TypeToken<PersonData>() {
        }.getType();
        // A null or empty Result yields null; malformed text throws JsonSyntaxException.
        PersonData obj = gson.fromJson(Result, listType);
        return obj;
    }

    public static List<PersonData> getListobjFromServerJson(String Result) {

        Gson gson = new Gson();
        Type listType = new TypeToken<List<PersonData>>() {
        }.getType();
        List<PersonData> obj = gson.fromJson(Result, listType);
        return obj;
    }

    public List<tbl_ProfilePhoto> getProfilePhoto() {
        return ProfilePhoto;
    }

    public void setProfilePhoto(List<tbl_ProfilePhoto> profilePhoto) {
        this.ProfilePhoto = profilePhoto;
    }

    public tbl_PanchayatLocation getPanchayatLocation() {
        return PanchayatLocation;
    }

    public void setPanchayatLocation(tbl_PanchayatLocation panchayatLocation) {
        this.PanchayatLocation = panchayatLocation;
    }

    public List<tbl_Attendance> getAttendance() {
        return Attendance;
    }

    public void setAttendance(List<tbl_Attendance> attendance) {
        this.Attendance = attendance;
    }
}

/*
 * Groups a list of tbl_ProfilePhoto records and a list of tbl_Attendance records read from one
 * JSON payload with Gson. The ProfilePhoto and Attendance keys fill the two lists, and each
 * element is populated using that element class's own field names as keys.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PersonData implements Serializable {

    public static PersonData getobjFromServerJson(String jSon) {
        Gson gson = new Gson();
        Type type = new TypeToken<PersonData>() {}.getType();
        PersonData objT = gson.fromJson(jSon, type);
        return objT;
    }

    /**
     * Expects a top-level JSON array; each element is parsed as a full PersonData, including both
     * nested lists.
     */
    public static List<PersonData> getListobjFromServerJson(String jSon) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PersonData>>() {}.getType();
        List<PersonData> obj = gson.fromJson(jSon, type);
        return obj;
    }


    public List<tbl_ProfilePhoto> getProfilePhoto() {
        return ProfilePhoto;
    }

    public void setProfilePhoto(List<tbl_ProfilePhoto> profilePhoto) {
        ProfilePhoto = profilePhoto;
    }

    public List<tbl_Attendance> getAttendance() {
        return Attendance;
    }

    public void setAttendance(List<tbl_Attendance> attendance) {
        Attendance = attendance;
    }

    public List<tbl_ProfilePhoto> ProfilePhoto;
    public List<tbl_Attendance> Attendance;


}

/*
 * Groups a list of profile photo records and a list of attendance records. Gson fills them from
 * the keys ProfilePhoto and Attendance through static parsers that work like the other entity
 * parsers.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PersonData implements Serializable {
    public List<tbl_ProfilePhoto> getProfilePhoto() {
        return ProfilePhoto;
    }

    public void setProfilePhoto(List<tbl_ProfilePhoto> profilePhoto) {
        ProfilePhoto = profilePhoto;
    }

    /**
     * The field is public and also has accessors, so a direct write and setProfilePhoto change the
     * same list. It stays null when the JSON has no ProfilePhoto key.
     */
    public List<tbl_ProfilePhoto> ProfilePhoto;

    public List<tbl_Attendance> getAttendance() {
        return Attendance;
    }

    public void setAttendance(List<tbl_Attendance> attendance) {
        Attendance = attendance;
    }

    public List<tbl_Attendance> Attendance;
    public  static PersonData getobjFromServerJson(String jsontext) {
        Gson gson = new Gson();
        Type type = new TypeToken<PersonData>(){}.getType();

        return gson.fromJson(jsontext, type);
    }
    public  static List<PersonData> getListobjFromServerJson(String jsontext) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PersonData>>(){}.getType();

        return gson.fromJson(jsontext, type);
    }
}

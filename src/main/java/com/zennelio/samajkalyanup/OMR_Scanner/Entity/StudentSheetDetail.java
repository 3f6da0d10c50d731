/*
 * Links a student to an OMR sheet through four String identifiers, and converts single records or
 * lists to and from JSON with Gson. Gson reads and writes the private fields by name, so the JSON
 * keys are exactly Student_ID, SheetNo, Sheet_ID and commonID, and renaming a field changes the
 * format.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StudentSheetDetail {
    private String Student_ID;
    private String SheetNo;
    private String Sheet_ID;
    private String commonID;

    public String getCommonID() {
        return commonID;
    }

    public void setCommonID(String commonID) {
        this.commonID = commonID;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public String getSheet_ID() {
        return Sheet_ID;
    }

    public void setSheet_ID(String sheet_ID) {
        Sheet_ID = sheet_ID;
    }

    /*For single Object*/
    public static String createJsonFromUserobject(StudentSheetDetail p) {
        // Default Gson settings leave null fields out of the output, so a record with only
        // Student_ID set produces an object with that one key.
        Type type = new TypeToken<StudentSheetDetail>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(p, type);
    }
    /**
     * Returns null for null input and throws JsonSyntaxException on malformed text; keys that
     * match no field name are ignored.
     */
    public static StudentSheetDetail createUserObjectFromJson(String jsonData) {
        Gson gson = new Gson();
        Type type = new TypeToken<StudentSheetDetail>() {
        }.getType();
        StudentSheetDetail lst = gson.fromJson(jsonData, type);
        return lst;
    }

   /*--------------For List item------------------*/
    public static String createJsonFromUserListobject(List<StudentSheetDetail> p) {
        Type type = new TypeToken<List<StudentSheetDetail>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(p, type);
    }
    /**
     * The TypeToken keeps the element type, so the array's items come back as StudentSheetDetail
     * objects rather than generic maps.
     */
    public static List<StudentSheetDetail> createListUserObjectFromJson(String jsonData) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentSheetDetail>>() {
        }.getType();
        List<StudentSheetDetail> lst = gson.fromJson(jsonData, type);
        return lst;
    }
}

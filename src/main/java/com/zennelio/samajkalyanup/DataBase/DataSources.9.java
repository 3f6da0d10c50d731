/*
 * Moves school-location, student-attendance, class and section records between model objects and
 * the tables of one local SQLite database, all through the single sqLiteDatabase handle the
 * methods share. Writers copy model getters into ContentValues and call insert, update or delete;
 * readers run a select, walk the cursor from the first row until past the last, copy each column
 * by name into a fresh model, close the cursor and return the result. Student rows are loaded with
 * insert_tbl_principal_students, read back by class and section, and then marked present or absent
 * per TraineeID by the Update methods. No method opens or closes the database or starts a
 * transaction, so the caller owns the handle's lifetime and any batching.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Every method uses this handle, and none checks or opens it. It must point to an open,
     * writable database that holds the named tables before any method is called.
     */
    SQLiteDatabase sqLiteDatabase;

    //region ************** M05_SchoolLocation  **************//

    public long updatetbl_M05_SchoolLocationLatLongVerified(String Location_SchoolID, M05_SchoolLocation model) {
        // Only the location ID, school ID, coordinates, active flag and verification fields are
        // put in the values. The commonID, added-on, added-by and sync columns are left out, so
        // update keeps their current values on the matched rows.
        ContentValues values = new ContentValues();
        values.put("Location_ID", model.getLocation_ID());
        values.put("Location_SchoolID", model.getLocation_SchoolID());
        values.put("Location_Lattitude", model.getLocation_Lattitude());
        values.put("Location_Longitude", model.getLocation_Longitude());
        values.put("Location_IsActive", model.getLocation_IsActive());
        values.put("Location_IsVerified", model.getLocation_IsVerified());
        values.put("Location_IsVerifiedOn", model.getLocation_IsVerifiedOn());
        values.put("Location_VerifiedBy", model.getLocation_VerifiedBy());
        // Rows are matched on the Location_SchoolID parameter, not on
        // model.getLocation_SchoolID(). A call with a different ID here rewrites that school's
        // rows with the model's school ID. Every matching row gets the same values, and the
        // returned count is the number of rows changed, 0 when none match.
        String whereClause = "Location_SchoolID=?";
        // String.valueOf turns a null argument into the text "null", so a null school ID matches
        // only a row that holds that literal text.
        return sqLiteDatabase.update("tbl_M05_SchoolLocation", values, whereClause, new String[]{String.valueOf(Location_SchoolID)});
    }

    /**
     * Reads the whole table into one model. Each row's columns overwrite the same object, so with
     * rows A then B the result holds B's values. On an empty table the loop body never runs, and a
     * model with no setters called comes back rather than null.
     */
    public M05_SchoolLocation getObj_tbl_M05_SchoolLocationIsVerified() {
        M05_SchoolLocation model = new M05_SchoolLocation();
        String selectTrainee = "select  *  from  tbl_M05_SchoolLocation";
        // No where clause or order is given, so the row that ends up in the model depends on the
        // order SQLite returns rows in.
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);
        // moveToFirst positions the cursor at the first row. On an empty cursor isAfterLast is
        // already true, so the loop exits at once.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            // getColumnIndex gives -1 for a column the table lacks, and getString(-1) throws. Each
            // named column, commonID included, must therefore exist in tbl_M05_SchoolLocation.
            model.setCommon_Id(cursor.getString(cursor.getColumnIndex("commonID")));
            model.setLocation_ID(cursor.getString(cursor.getColumnIndex("Location_ID")));
            model.setLocation_SchoolID(cursor.getString(cursor.getColumnIndex("Location_SchoolID")));
            model.setLocation_Lattitude(cursor.getString(cursor.getColumnIndex("Location_Lattitude")));
            model.setLocation_Longitude(cursor.getString(cursor.getColumnIndex("Location_Longitude")));
            model.setLocation_IsActive(cursor.getString(cursor.getColumnIndex("Location_IsActive")));
            model.setLocation_AddedOn(cursor.getString(cursor.getColumnIndex("Location_AddedOn")));
            model.setLocation_AddedBy(cursor.getString(cursor.getColumnIndex("Location_AddedBy")));
            model.setLocation_IsVerified(cursor.getString(cursor.getColumnIndex("Location_IsVerified")));
            model.setLocation_IsVerifiedOn(cursor.getString(cursor.getColumnIndex("Location_IsVerifiedOn")));
            model.setLocation_VerifiedBy(cursor.getString(cursor.getColumnIndex("Location_VerifiedBy")));
            model.setLocation_IsSync(cursor.getString(cursor.getColumnIndex("Location_IsSync")));

        }

        // close the cursor
        cursor.close();
        return model;

    }

    //endregion

    //region ************** tbl_principal_students  **************//

    public long insert_tbl_principal_students(TraineeDetails objTBLTraineeDetails) {
        // Copies each TraineeDetails field into the column of the matching name. The model's
        // Section_Id goes to the Section_ID column, separate from the Section text column further
        // down.
        ContentValues values = new ContentValues();
        values.put("PNO", objTBLTraineeDetails.getPNO());
        values.put("Course", objTBLTraineeDetails.getCourse());
        values.put("Course_ID", objTBLTraineeDetails.getCourse_ID());
        values.put("AcademicSession", objTBLTraineeDetails.getAcademicSession());
        // The name is stored upper-cased, so "abc" is saved as "ABC" and every reader gets the
        // upper-case form back. getTaineeName must not return null, or toUpperCase throws before
        // anything is written.
        values.put("TaineeName", objTBLTraineeDetails.getTaineeName().toUpperCase());
        values.put("TraineeDesignation", objTBLTraineeDetails.getTraineeDesignation());
        values.put("TraineeID", objTBLTraineeDetails.getTraineeID());
        values.put("MobileNo", objTBLTraineeDetails.getMobileNo());
        values.put("UserID", objTBLTraineeDetails.getUserID());
        values.put("Designation_ID", objTBLTraineeDetails.getDesignation_ID());
        values.put("User_Pin", objTBLTraineeDetails.getUser_Pin());
        values.put("Section_ID", objTBLTraineeDetails.getSection_Id());
        values.put("Company", objTBLTraineeDetails.getCompany());
        values.put("Unit", objTBLTraineeDetails.getUnit());
        values.put("Rank", objTBLTraineeDetails.getRank());
        values.put("Adoc_Battalion", objTBLTraineeDetails.getAdoc_Battalion());
        values.put("Lattitude", objTBLTraineeDetails.getLattitude());
        values.put("Longitude", objTBLTraineeDetails.getLongitude());
        values.put("User_IsAdmin", objTBLTraineeDetails.getUser_IsAdmin());
        values.put("IsTrainer", objTBLTraineeDetails.getIsTrainer());
        values.put("IsProfileCreated", objTBLTraineeDetails.getIsProfileCreated());
        values.put("MorningAttendance", objTBLTraineeDetails.getMorningAttendance());
        values.put("EveningAttendance", objTBLTraineeDetails.getEveningAttendance());
        values.put("DistrictID", objTBLTraineeDetails.getDistrictID());
        values.put("Profile_FilePath", objTBLTraineeDetails.getProfile_FilePath());
        values.put("MorningPresnce", objTBLTraineeDetails.getMorningPresnce());
        values.put("EveningPresence", objTBLTraineeDetails.getEveningPresence());
        values.put("LunchPresnce", objTBLTraineeDetails.getLunchPresnce());
        values.put("DinnerPresence", objTBLTraineeDetails.getDinnerPresence());
        // ClassID and Section are trimmed because the readers below match them with exact
        // equality. " 5 " is stored as "5", so a later query for "5" finds the row. Both getters
        // must return non-null values for trim to work.
        values.put("ClassID", objTBLTraineeDetails.getClassID().trim());
        values.put("Section", objTBLTraineeDetails.getSection().trim());
        values.put("Local", objTBLTraineeDetails.getLocal());
        values.put("ServerDate", objTBLTraineeDetails.getServerDate());
        values.put("UniqueID", objTBLTraineeDetails.getUniqueID());
        // Person_FatherName is written here, but only getAllStudentsForOMR copies it back into a
        // model.
        values.put("Person_FatherName", objTBLTraineeDetails.getPerson_FatherName());
        // Returns the new row ID, or -1 if SQLite rejects the row. Nothing here checks for an
        // existing TraineeID, so inserting the same student twice leaves two rows unless the
        // table's schema prevents it.
        return sqLiteDatabase.insert("tbl_principal_students", null, values);

    }

    /**
     * Both the where clause and its arguments are null, so every row of tbl_principal_students is
     * removed. The return value is the number of rows deleted, 0 on an already empty table.
     */
    public long delete_tbl_principal_students() {
        return sqLiteDatabase.delete("tbl_principal_students", null, null);

    }

    /**
     * Returns the students of one class and section whose MorningAttendance equals the given text
     * and whose IsProfileCreated is '1'. Passing "1" lists students whose morning attendance was
     * set by UpdateTBLStudentMorningAttendanceDataPrincipal or by the absent update;
     * MorningPresnce then tells "P" from "A".
     */
    public List<TraineeDetails> gettbl_principal_studentsPresent(String MorningAttendance, String ClassID, String Section) {
        List<TraineeDetails> categories = new ArrayList<TraineeDetails>();
        // The three parameters bind as text and compare by exact equality. The profile test is a
        // literal in the SQL, so a row whose IsProfileCreated is anything other than '1' never
        // appears, whatever arguments are passed.
        String selectTrainee = "select  *  from  tbl_principal_students where MorningAttendance = ? and ClassID=? and Section=? and IsProfileCreated='1'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, new String[]{String.valueOf(MorningAttendance), String.valueOf(ClassID), String.valueOf(Section)});

        // Builds one new TraineeDetails per row, so a query with no matches returns an empty list,
        // not null. Person_FatherName is not read here and stays at the model's default.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            TraineeDetails model = new TraineeDetails();
            model.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            model.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            model.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            model.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            model.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            model.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            model.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            model.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            model.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            model.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            model.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            model.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            model.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            model.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            model.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            model.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            model.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            model.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            model.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            model.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            model.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            model.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            model.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            model.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            model.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            model.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            model.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            model.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            model.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            model.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            model.setSection(cursor.getString(cursor.getColumnIndex("Section")));
            model.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            model.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            model.setUniqueID(cursor.getString(cursor.getColumnIndex("UniqueID")));
            categories.add(model);

        }

        // close the cursor
        cursor.close();
        return categories;

    }

    /**
     * Lists every student row of the given class and section, with no attendance or profile
     * filter, in the order SQLite returns them. Unlike the other student readers, it also copies
     * Person_FatherName.
     */
    public List<TraineeDetails> getAllStudentsForOMR(String ClassID, String Section) {
        List<TraineeDetails> trainingDobs = new ArrayList<TraineeDetails>();
        String selectTrainingDays = "select  *  from  tbl_principal_students where ClassID=? and Section=?";
        // ClassID and Section must match the stored, trimmed text exactly. A caller passing " 5"
        // finds nothing for a row stored as "5".
        Cursor cursorTrainingDays = sqLiteDatabase.rawQuery(selectTrainingDays, new String[]{String.valueOf(ClassID), String.valueOf(Section)});
        // looping through all rows and adding to list
        for (cursorTrainingDays.moveToFirst(); !cursorTrainingDays.isAfterLast(); cursorTrainingDays.moveToNext()) {
            TraineeDetails objTBLTraineeDetails = new TraineeDetails();
            objTBLTraineeDetails.setPNO(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("PNO")));
            objTBLTraineeDetails.setPerson_FatherName(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Person_FatherName")));
            objTBLTraineeDetails.setCourse(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Course")));
            objTBLTraineeDetails.setCourse_ID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Course_ID")));
            objTBLTraineeDetails.setAcademicSession(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("AcademicSession")));
            objTBLTraineeDetails.setTaineeName(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("TaineeName")));
            objTBLTraineeDetails.setTraineeDesignation(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("TraineeDesignation")));
            objTBLTraineeDetails.setTraineeID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("TraineeID")));
            objTBLTraineeDetails.setMobileNo(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("MobileNo")));
            objTBLTraineeDetails.setUserID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("UserID")));
            objTBLTraineeDetails.setDesignation_ID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Designation_ID")));
            objTBLTraineeDetails.setUser_Pin(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("User_Pin")));
            objTBLTraineeDetails.setSection_Id(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Section_ID")));
            objTBLTraineeDetails.setCompany(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Company")));
            objTBLTraineeDetails.setUnit(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Unit")));
            objTBLTraineeDetails.setRank(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Rank")));
            objTBLTraineeDetails.setAdoc_Battalion(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Adoc_Battalion")));
            objTBLTraineeDetails.setLattitude(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Lattitude")));
            objTBLTraineeDetails.setLongitude(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Longitude")));
            objTBLTraineeDetails.setUser_IsAdmin(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("User_IsAdmin")));
            objTBLTraineeDetails.setIsTrainer(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("IsTrainer")));
            objTBLTraineeDetails.setIsProfileCreated(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("IsProfileCreated")));
            objTBLTraineeDetails.setMorningAttendance(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("MorningAttendance")));
            objTBLTraineeDetails.setEveningAttendance(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("EveningAttendance")));
            objTBLTraineeDetails.setDistrictID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("DistrictID")));
            objTBLTraineeDetails.setProfile_FilePath(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Profile_FilePath")));
            objTBLTraineeDetails.setMorningPresnce(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("MorningPresnce")));
            objTBLTraineeDetails.setEveningPresence(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("EveningPresence")));
            objTBLTraineeDetails.setLunchPresnce(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("LunchPresnce")));
            objTBLTraineeDetails.setDinnerPresence(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("DinnerPresence")));
            objTBLTraineeDetails.setClassID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("ClassID")));
            objTBLTraineeDetails.setSection(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Section")));
            objTBLTraineeDetails.setLocal(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("Local")));
            objTBLTraineeDetails.setServerDate(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("ServerDate")));
            objTBLTraineeDetails.setUniqueID(cursorTrainingDays.getString(cursorTrainingDays.getColumnIndex("UniqueID")));
            trainingDobs.add(objTBLTraineeDetails);
        }

        // close the cursor
        cursorTrainingDays.close();
        return trainingDobs;
    }

    /**
     * Returns every student row sorted by TaineeName ascending. Insert upper-cases all names, so
     * letter case does not split the order. Person_FatherName is not copied.
     */
    public List<TraineeDetails> getList_PrincipalStudentDetails() {
        List<TraineeDetails> categories = new ArrayList<TraineeDetails>();
        // The query takes no parameters, so rawQuery gets null selection arguments. Only
        // whitespace follows the semicolon.
        String selectTrainee = "select  *  from  tbl_principal_students order by TaineeName asc;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            TraineeDetails objTBLTraineeDetails = new TraineeDetails();
            objTBLTraineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            objTBLTraineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            objTBLTraineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            objTBLTraineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            objTBLTraineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            objTBLTraineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            objTBLTraineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            objTBLTraineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objTBLTraineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            objTBLTraineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            objTBLTraineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            objTBLTraineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objTBLTraineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            objTBLTraineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            objTBLTraineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            objTBLTraineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            objTBLTraineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            objTBLTraineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            objTBLTraineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            objTBLTraineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            objTBLTraineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            objTBLTraineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            objTBLTraineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            objTBLTraineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            objTBLTraineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            objTBLTraineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            objTBLTraineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            objTBLTraineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            objTBLTraineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            objTBLTraineeDetails.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            objTBLTraineeDetails.setSection(cursor.getString(cursor.getColumnIndex("Section")));
            objTBLTraineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objTBLTraineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            objTBLTraineeDetails.setUniqueID(cursor.getString(cursor.getColumnIndex("UniqueID")));
            categories.add(objTBLTraineeDetails);
        }

        // close the cursor
        cursor.close();
        return categories;

    }

    /**
     * Marks a student present for the morning: MorningPresnce gets "P" and MorningAttendance gets
     * "1", the value gettbl_principal_studentsPresent filters on. Local is stored exactly as
     * passed. The return value counts the rows with that TraineeID: 0 when none match, and more
     * than 1 when the ID appears on several rows.
     */
    public int UpdateTBLStudentMorningAttendanceDataPrincipal(String TraineeID, String Local) {
        //Values to update
        ContentValues values = new ContentValues();
        // The presence column holds the letter, "P" here and "A" in the absent updates. The
        // attendance column is a separate "1" flag showing that the session was recorded.
        values.put("MorningPresnce", "P"); //present
        values.put("MorningAttendance", "1");
        values.put("Local", Local);

        //Updating row
        return sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Evening counterpart of the morning update. It sets EveningPresence to "P" and
     * EveningAttendance to "1", stores Local, and leaves the morning columns unchanged. The return
     * value counts the matched rows.
     */
    public int UpdateTBLStudentEveningAttendanceDataPrincipal(String TraineeID, String Local) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("EveningPresence", "P"); //present
        values.put("EveningAttendance", "1");
        values.put("Local", Local);

        //Updating row
        return sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Updates tbl_hostel_students, not the principal table, and sets only DinnerPresence to the
     * text "1". Every other column on the matched rows keeps its value. The return value counts
     * the matched rows, 0 for an unknown TraineeID.
     */
    public int UpdateTBLStudentEveningAttendanceDataPrincipalHostel(String TraineeID) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("DinnerPresence", "1"); //present

        //Updating row
        return sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Marks both sessions absent in one update: each presence column gets "A" and both attendance
     * flags get "1". The student then appears in gettbl_principal_studentsPresent when "1" is
     * passed, and any earlier "P" in those columns is overwritten.
     */
    public int UpdateTBLTeacherStaffAbsentAttendanceDataPrincipal(String TraineeID) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A"); //Absent
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A"); //Absent
        values.put("EveningAttendance", "1");

        //Updating row
        return sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Writes the same four column values as the principal absent update, but to
     * tbl_hostel_students. The two tables are marked independently, so a call to one method never
     * changes the other table.
     */
    public int UpdateTBLTeacherStaffAbsentAttendanceDataHostel(String TraineeID) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A"); //Absent
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A"); //Absent
        values.put("EveningAttendance", "1");

        //Updating row
        return sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    //endregion

    //region ************** tbl_lstClass  **************//

    public long insert_tbl_lstClass(lstClass objTBLLstClass) {
        // Stores one class row and returns the new row ID, or -1 on failure. Nothing checks for
        // duplicates, so inserting the same Class_ID twice gives two rows unless the schema
        // forbids it.
        ContentValues values = new ContentValues();
        values.put("Class_ID", objTBLLstClass.getClass_ID());
        values.put("Class_Name", objTBLLstClass.getClass_Name());
        return sqLiteDatabase.insert("tbl_lstClass", null, values);
    }

    /**
     * Writes the same two columns as insert_tbl_lstClass, but into a separate table. Filling one
     * table does not fill the other, and getList_lstClass reads only tbl_lstClass.
     */
    public long insert_tbClassStudentRegistration(lstClass objTBLLstClass) {
        ContentValues values = new ContentValues();
        values.put("Class_ID", objTBLLstClass.getClass_ID());
        values.put("Class_Name", objTBLLstClass.getClass_Name());

        return sqLiteDatabase.insert("tbClassStudentRegistration", null, values);
    }

    /**
     * Rows in tbl_lstSection hold only an ID and a name, and getList_lstSection reads them back.
     * The return value is the row ID, or -1 on failure.
     */
    public long insert_tbl_lstSection(lstSection objTBListSection) {
        ContentValues values = new ContentValues();
        values.put("Section_ID", objTBListSection.getSection_ID());
        values.put("Section_Name", objTBListSection.getSection_Name());

        return sqLiteDatabase.insert("tbl_lstSection", null, values);
    }

    /**
     * The extra master_Section_Id column is what sets this table's rows apart from tbl_lstSection.
     * getList_tbSectionStudentRegistration is the reader that returns it.
     */
    public long insert_tbl_tbSectionStudentRegistration(lstSection objTBListSection) {
        ContentValues values = new ContentValues();
        values.put("Section_ID", objTBListSection.getSection_ID());
        values.put("Section_Name", objTBListSection.getSection_Name());
        values.put("master_Section_Id", objTBListSection.getMaster_Section_Id());

        return sqLiteDatabase.insert("tbSectionStudentRegistration", null, values);
    }

    /**
     * Reads every row of tbl_lstSection into lstSection objects, in the order SQLite returns them;
     * an empty table gives an empty list. master_Section_Id is never set on these objects.
     */
    public List<lstSection> getList_lstSection() {
        List<lstSection> categories = new ArrayList<lstSection>();
        String selectTrainee = "select  *  from  tbl_lstSection";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);

        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lstSection objlstSection = new lstSection();
            objlstSection.setSection_ID(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objlstSection.setSection_Name(cursor.getString(cursor.getColumnIndex("Section_Name")));
            categories.add(objlstSection);
        }

        // close the cursor
        cursor.close();
        return categories;
    }

    /**
     * Works like getList_lstSection, but reads tbSectionStudentRegistration and also fills
     * master_Section_Id. An empty table gives an empty list.
     */
    public List<lstSection> getList_tbSectionStudentRegistration() {
        List<lstSection> categories = new ArrayList<lstSection>();
        String selectTrainee = "select  *  from  tbSectionStudentRegistration";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);

        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lstSection objlstSection = new lstSection();
            objlstSection.setSection_ID(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objlstSection.setSection_Name(cursor.getString(cursor.getColumnIndex("Section_Name")));
            objlstSection.setMaster_Section_Id(cursor.getString(cursor.getColumnIndex("master_Section_Id")));
            categories.add(objlstSection);
        }

        // close the cursor
        cursor.close();
        return categories;
    }

    /**
     * Returns every tbl_lstClass row as a lstClass in stored order, or an empty list when the
     * table has none. Rows inserted through insert_tbClassStudentRegistration are not included.
     */
    public List<lstClass> getList_lstClass() {
        List<lstClass> categories = new ArrayList<lstClass>();
        String selectTrainee = "select  *  from  tbl_lstClass";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);

        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lstClass objTBLlstClass = new lstClass();
            objTBLlstClass.setClass_ID(cursor.getString(cursor.getColumnIndex("Class_ID")));
            objTBLlstClass.setClass_Name(cursor.getString(cursor.getColumnIndex("Class_Name")));
            categories.add(objTBLlstClass);
        }

        // close the cursor
        cursor.close();
        return categories;

    }

    //endregion

}

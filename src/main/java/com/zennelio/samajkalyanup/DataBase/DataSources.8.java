/*
 * Reads and writes the app's local SQLite tables for attendance, face-profile capture and
 * school-location verification, all through one shared SQLiteDatabase handle. Each read method
 * runs a raw query and walks the cursor from the first row until isAfterLast. It copies each named
 * column into a TraineeDetails, M05_SchoolLocation or M05_SchoolLocationPhoto object, then closes
 * the cursor. Write methods build ContentValues and call update, insert or delete, returning what
 * SQLite reports for that call. Sync state is kept as the text 'true' or 'false': unsynced rows
 * are read back by matching 'false' and flipped to 'true' by the update_ methods, and every call
 * needs sqLiteDatabase set and open first.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocationPhoto;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method is a single statement or query against one table. None wraps its work in a
 * transaction, so a sequence such as clearing a table and then inserting fresh rows is not atomic
 * across calls.
 */
public class DataSources {

    /**
     * Package-private handle used by every method. Nothing in this class opens, checks or closes
     * it, so it must refer to an open database before any method runs.
     */
    SQLiteDatabase sqLiteDatabase;

    // Delete old hostel student list

    public long delete_tbl_hostel_students() {
        // A null where clause removes every row in tbl_hostel_students, not just older ones, so
        // the table is empty until it is filled again.
        return sqLiteDatabase.delete("tbl_hostel_students", null, null);
    }


    //HOSTEL Start

    public List<TraineeDetails> gettbl_hostel_students() {

        List<TraineeDetails> classtimetable_report = new ArrayList<TraineeDetails>();

        // Adding 1 forces SQLite to compare ClassID as a number even when it is stored as text.
        // For example '10' becomes 11 and sorts after '9', which becomes 10, whereas a plain text
        // sort would put '10' first. Section then orders rows within the same class.
        String sql = "select  *  from  tbl_hostel_students order by (ClassID+1), Section asc";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
            // A fresh object per row, so each list entry keeps its own values after the cursor
            // moves on.
            TraineeDetails obj_PendingData = new TraineeDetails();

            // getColumnIndex returns -1 for a name the result set lacks, so every column named in
            // this block has to exist in tbl_hostel_students for the reads to work.
            obj_PendingData.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            obj_PendingData.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            obj_PendingData.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            obj_PendingData.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            obj_PendingData.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            obj_PendingData.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            obj_PendingData.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            obj_PendingData.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            obj_PendingData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            obj_PendingData.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            obj_PendingData.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            // Section_ID feeds setSection_Id while Section feeds setSection; they are two separate
            // columns and the sort above uses Section.
            obj_PendingData.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            obj_PendingData.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            obj_PendingData.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            obj_PendingData.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            obj_PendingData.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            obj_PendingData.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            obj_PendingData.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            obj_PendingData.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            obj_PendingData.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            obj_PendingData.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            obj_PendingData.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            obj_PendingData.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            obj_PendingData.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            obj_PendingData.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj_PendingData.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            obj_PendingData.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            // LunchPresnce is the column UpdateTBLHostelMorningAttendanceData sets to 'P', and it
            // is the one the present and absent queries below filter on.
            obj_PendingData.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            obj_PendingData.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            obj_PendingData.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            obj_PendingData.setSection(cursor.getString(cursor.getColumnIndex("Section")));


            classtimetable_report.add(obj_PendingData);
            cursor.moveToNext();
        }
        // Closing only after the loop is safe because every value has already been copied into
        // plain objects.
        cursor.close();
        return classtimetable_report;
    }

    /**
     * Returns hostel students whose LunchPresnce equals the given text exactly, in whatever order
     * SQLite yields since there is no ORDER BY. Passing 'P', for example, returns the rows marked
     * by UpdateTBLHostelMorningAttendanceData.
     */
    public List<TraineeDetails> gettbl_hostel_students_presnt(String LunchPresnce) {

        List<TraineeDetails> tbl_hostel_students = new ArrayList<TraineeDetails>();

        String sql = "select  *  from  tbl_hostel_students where LunchPresnce=?";

        // String.valueOf turns a null argument into the four-letter text "null", so a null filter
        // matches only rows holding that literal text, not SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(LunchPresnce)});
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
            TraineeDetails obj_PendingData = new TraineeDetails();

            obj_PendingData.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            obj_PendingData.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            obj_PendingData.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            obj_PendingData.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            obj_PendingData.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            obj_PendingData.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            obj_PendingData.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            obj_PendingData.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            obj_PendingData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            obj_PendingData.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            obj_PendingData.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            obj_PendingData.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            obj_PendingData.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            obj_PendingData.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            obj_PendingData.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            obj_PendingData.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            obj_PendingData.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            obj_PendingData.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            obj_PendingData.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            obj_PendingData.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            obj_PendingData.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            obj_PendingData.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            obj_PendingData.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            obj_PendingData.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            obj_PendingData.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj_PendingData.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            obj_PendingData.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            obj_PendingData.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            obj_PendingData.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            obj_PendingData.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            obj_PendingData.setSection(cursor.getString(cursor.getColumnIndex("Section")));


            tbl_hostel_students.add(obj_PendingData);
            cursor.moveToNext();
        }
        cursor.close();
        return tbl_hostel_students;
    }

    /**
     * Complement of gettbl_hostel_students_presnt for the same argument, built with the same
     * column mapping, so both lists can feed the same display code.
     */
    public List<TraineeDetails> gettbl_hostel_students_absent(String LunchPresnce) {

        List<TraineeDetails> tbl_hostel_students = new ArrayList<TraineeDetails>();

        // In SQL a != comparison with NULL is unknown, not true. A row whose LunchPresnce is NULL
        // therefore appears in neither this list nor the present list. With 'P', rows holding 'A'
        // or an empty string land here.
        String sql = "select  *  from  tbl_hostel_students where LunchPresnce!=?";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(LunchPresnce)});
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
            TraineeDetails obj_PendingData = new TraineeDetails();

            obj_PendingData.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            obj_PendingData.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            obj_PendingData.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            obj_PendingData.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            obj_PendingData.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            obj_PendingData.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            obj_PendingData.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            obj_PendingData.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            obj_PendingData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            obj_PendingData.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            obj_PendingData.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            obj_PendingData.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            obj_PendingData.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            obj_PendingData.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            obj_PendingData.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            obj_PendingData.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            obj_PendingData.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            obj_PendingData.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            obj_PendingData.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            obj_PendingData.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            obj_PendingData.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            obj_PendingData.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            obj_PendingData.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            obj_PendingData.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            obj_PendingData.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj_PendingData.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            obj_PendingData.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            obj_PendingData.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            obj_PendingData.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            obj_PendingData.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            obj_PendingData.setSection(cursor.getString(cursor.getColumnIndex("Section")));


            tbl_hostel_students.add(obj_PendingData);
            cursor.moveToNext();
        }
        cursor.close();
        return tbl_hostel_students;
    }


    // Update Face Data Students
    public int UpdateTBLStudentFaceData(String TraineeID, String Profile_FilePath) {
        // Writes the face-profile path and sets IsProfileCreated to '1' in the same update, so the
        // row never has one without the other. Returns how many tbl_StudentDetails rows matched
        // TraineeID, which is 0 when the ID is unknown.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Face Data Principal Students
    public int UpdateTBLPrincipalStudentFaceData(String TraineeID, String Profile_FilePath) {
        // Same two-column write as the student version, but against tbl_principal_students. A
        // caller has to pick the method that matches the table the person was loaded from, or the
        // update matches nothing and returns 0.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", args);
        return i;
    }

    // Update Face Data Teachers
    public int UpdateTBLTeacherFaceData(String TraineeID, String Profile_FilePath) {
        // Teacher counterpart of the face-profile write. IsProfileCreated is stored as the text
        // '1', not an integer.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Face Data Hostel Students
    public int UpdateHostelStudentFaceData(String TraineeID, String Profile_FilePath) {
        // Hostel counterpart. Profile_FilePath and IsProfileCreated written here are the same
        // columns gettbl_hostel_students and its filtered variants read back into TraineeDetails.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", args);
        return i;
    }

    // Mark Student absent for morning and evening
    public int UpdateTBLStudentAbsentAttendanceData(String TraineeID) {
        // Marks both sessions 'A' and sets both attendance flags to '1' in one update. The flag
        // therefore records that a mark was taken for the session, whatever its value, and a later
        // morning or evening call overwrites that session with 'P'. Local is left as it was.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A");
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A");
        values.put("EveningAttendance", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Student Morning Attendance
    public int UpdateTBLStudentMorningAttendanceData(String TraineeID, String Local) {
        // Only the morning columns and Local change. The evening columns keep their previous
        // values, so morning and evening marks accumulate on the same row across separate calls.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "P");
        values.put("MorningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Student Evening Attendance
    public int UpdateTBLStudentEveningAttendanceData(String TraineeID, String Local) {
        // Mirror of the morning update for the evening session. Local is overwritten with the
        // latest value passed, so after both calls it holds the evening one.
        ContentValues values = new ContentValues();
        values.put("EveningPresence", "P");
        values.put("EveningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Mark Teacher/Staff absent for morning and evening
    public int UpdateTBLTeacherStaffAbsentAttendanceData(String TraineeID) {
        // Teacher and staff version of the full-day absent mark, with the same column values as
        // the student method but against tbl_teacherDetails.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A");
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A");
        values.put("EveningAttendance", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Teacher/Staff Morning Attendance
    public int UpdateTBLTeacherStaffMorningAttendanceData(String TraineeID, String Local) {
        // Morning present mark for tbl_teacherDetails. As with students, evening columns are
        // untouched and Local takes the value passed.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "P");
        values.put("MorningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }


    //UPdate    HOSTEL Student Morning Attendance   tbl_hostel_students
    public int UpdateTBLHostelMorningAttendanceData(String TraineeID) {
        // Writes 'P' into LunchPresnce, which is the column gettbl_hostel_students_presnt and
        // gettbl_hostel_students_absent compare against. MorningAttendance is set to '1' alongside
        // it. No Local value is stored for hostel rows.
        ContentValues values = new ContentValues();
        values.put("LunchPresnce", "P");
        values.put("MorningAttendance", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", args);
        return i;
    }

    // Update Teacher/Staff Evening Attendance
    public int UpdateTBLTeacherStaffEveningAttendanceData(String TraineeID, String Local) {
        // Evening present mark for tbl_teacherDetails. Returns the count of matching rows, so 0
        // tells the caller the TraineeID was not in that table.
        ContentValues values = new ContentValues();
        values.put("EveningPresence", "P");
        values.put("EveningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }



    //  Update Attendance Leave Document
    public long update_tbl_L07_LeaveDocument(String common_Id) {
        // Only rows for this commonID that still read 'false' are changed. A second call for the
        // same ID therefore returns 0, and rows holding any other text are left alone.
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsSync", "true");
        String whereClause = "commonID=? and IsSync=? ";
        String whereArgs[] = {common_Id, "false"};
        return sqLiteDatabase.update("tbl_L07_LeaveDocument", contentValues, whereClause, whereArgs);
    }

    //   SchoolLocation Insert
    public long insert_tbl_M05_SchoolLocation(M05_SchoolLocation obj) {
        // Copies the eleven location fields exactly as given, including Location_IsSync, so the
        // caller decides the starting sync state. commonID, which the read method returns, is not
        // among the values written here. insert returns the new row ID, or -1 if SQLite rejects
        // the row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("Location_ID", obj.getLocation_ID());
        contentValues.put("Location_SchoolID", obj.getLocation_SchoolID());
        contentValues.put("Location_Lattitude", obj.getLocation_Lattitude());
        contentValues.put("Location_Longitude", obj.getLocation_Longitude());
        contentValues.put("Location_IsActive", obj.getLocation_IsActive());
        contentValues.put("Location_AddedOn", obj.getLocation_AddedOn());
        contentValues.put("Location_AddedBy", obj.getLocation_AddedBy());
        contentValues.put("Location_IsVerified", obj.getLocation_IsVerified());
        contentValues.put("Location_IsVerifiedOn", obj.getLocation_IsVerifiedOn());
        contentValues.put("Location_VerifiedBy", obj.getLocation_VerifiedBy());
        contentValues.put("Location_IsSync", obj.getLocation_IsSync());
        return sqLiteDatabase.insert("tbl_M05_SchoolLocation", null, contentValues);
    }

    /**
     * Returns one object, not a list: every unsynced row overwrites the same fields in turn. With
     * two pending rows the result carries the values of the row the cursor visits last. With none
     * it is a fresh object with no fields set.
     */
    public M05_SchoolLocation getObj_tbl_M05_SchoolLocationDetails() {
        M05_SchoolLocation objPendingList = new M05_SchoolLocation();
        // Matches the literal text 'false', so rows stored with any other value, including NULL,
        // are never returned as pending.
        String sql = "select  *  from  tbl_M05_SchoolLocation where Location_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objPendingList.setCommon_Id(cursor.getString(cursor.getColumnIndex("commonID")));
            objPendingList.setLocation_ID(cursor.getString(cursor.getColumnIndex("Location_ID")));
            objPendingList.setLocation_SchoolID(cursor.getString(cursor.getColumnIndex("Location_SchoolID")));
            objPendingList.setLocation_Lattitude(cursor.getString(cursor.getColumnIndex("Location_Lattitude")));
            objPendingList.setLocation_Longitude(cursor.getString(cursor.getColumnIndex("Location_Longitude")));
            objPendingList.setLocation_IsActive(cursor.getString(cursor.getColumnIndex("Location_IsActive")));
            objPendingList.setLocation_AddedOn(cursor.getString(cursor.getColumnIndex("Location_AddedOn")));
            objPendingList.setLocation_AddedBy(cursor.getString(cursor.getColumnIndex("Location_AddedBy")));
            objPendingList.setLocation_IsVerified(cursor.getString(cursor.getColumnIndex("Location_IsVerified")));
            objPendingList.setLocation_IsVerifiedOn(cursor.getString(cursor.getColumnIndex("Location_IsVerifiedOn")));
            objPendingList.setLocation_VerifiedBy(cursor.getString(cursor.getColumnIndex("Location_VerifiedBy")));
            objPendingList.setLocation_IsSync(cursor.getString(cursor.getColumnIndex("Location_IsSync")));

            cursor.moveToNext();
        }
        cursor.close();
        return objPendingList;
    }

    //School Location Clear
    public long delete_tbl_M05_SchoolLocation() {
        // Removes every saved location row regardless of sync state.
        return sqLiteDatabase.delete("tbl_M05_SchoolLocation", null, null);
    }

    //School Location Photo Insert
    public long insert_tbl_M05_SchoolLocationPhoto(M05_SchoolLocationPhoto obj, String Common_Id) {
        // Common_Id is passed separately from the photo object and stored with it. That value is
        // what get_tbl_M05_SchoolLocationPhoto later filters on to collect the photos of one
        // record.
        ContentValues contentValues = new ContentValues();
        contentValues.put("Common_Id", Common_Id);
        contentValues.put("LocationPhoto_ID", obj.getLocationPhoto_ID());
        contentValues.put("LocationPhoto_LocationID", obj.getLocationPhoto_LocationID());
        contentValues.put("LocationPhoto_FileName", obj.getLocationPhoto_FileName());
        contentValues.put("LocationPhoto_FileURL", obj.getLocationPhoto_FileURL());
        contentValues.put("LocationPhoto_PhysicalPath", obj.getLocationPhoto_PhysicalPath());
        contentValues.put("LocationPhoto_Lattitude", obj.getLocationPhoto_Lattitude());
        contentValues.put("LocationPhoto_Longitude", obj.getLocationPhoto_Longitude());
        contentValues.put("LocationPhoto_IsActive", obj.getLocationPhoto_IsActive());
        contentValues.put("LocationPhoto_ClickedAt", obj.getLocationPhoto_ClickedAt());
        contentValues.put("LocationPhoto_IsSync", obj.getLocationPhoto_IsSync());
        return sqLiteDatabase.insert("tbl_M05_SchoolLocationPhoto", null, contentValues);
    }


    //   SchoolLocation  tbl_M05_SchoolLocationPhoto Registered
    public List<M05_SchoolLocationPhoto> get_tbl_M05_SchoolLocationPhoto(String Common_Id) {
        // Any exception while querying or reading is logged, and the list built up to that point
        // is returned. Callers therefore get a partial or empty list instead of an exception and
        // cannot tell the two apart from the result alone.
        List<M05_SchoolLocationPhoto> pList_Obj = new ArrayList<M05_SchoolLocationPhoto>();
        try {
            String sql = "select * from tbl_M05_SchoolLocationPhoto where Common_Id=?";

            // As with the hostel filters, a null Common_Id becomes the text "null" here and
            // matches only rows holding that text.
            Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(Common_Id)});

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                M05_SchoolLocationPhoto objPpr = new M05_SchoolLocationPhoto();
                objPpr.setCommon_Id(cursor.getString(cursor.getColumnIndex("Common_Id")));
                objPpr.setLocationPhoto_ID(cursor.getString(cursor.getColumnIndex("LocationPhoto_ID")));
                objPpr.setLocationPhoto_LocationID(cursor.getString(cursor.getColumnIndex("LocationPhoto_LocationID")));
                objPpr.setLocationPhoto_FileName(cursor.getString(cursor.getColumnIndex("LocationPhoto_FileName")));
                objPpr.setLocationPhoto_FileURL(cursor.getString(cursor.getColumnIndex("LocationPhoto_FileURL")));
                objPpr.setLocationPhoto_PhysicalPath(cursor.getString(cursor.getColumnIndex("LocationPhoto_PhysicalPath")));
                objPpr.setLocationPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Lattitude")));
                objPpr.setLocationPhoto_Longitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Longitude")));
                objPpr.setLocationPhoto_IsActive(cursor.getString(cursor.getColumnIndex("LocationPhoto_IsActive")));
                objPpr.setLocationPhoto_ClickedAt(cursor.getString(cursor.getColumnIndex("LocationPhoto_ClickedAt")));
                objPpr.setLocationPhoto_IsSync(cursor.getString(cursor.getColumnIndex("LocationPhoto_IsSync")));
                pList_Obj.add(objPpr);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return pList_Obj;
    }

    // Delete Registered   tbl_M05_SchoolLocationPhoto
    public long delete_tbl_M05_SchoolLocationPhoto() {
        // Clears every stored photo row, synced or not.
        return sqLiteDatabase.delete("tbl_M05_SchoolLocationPhoto", null, null);
    }

// update_tbl_M05_SchoolLocationPhoto sync

    public long update_tbl_M05_SchoolLocationPhoto(String Common_Id) {


        // Marks the photos for the given id as synced by storing the text 'true'. Unlike
        // update_tbl_L07_LeaveDocument there is no filter on the current sync value, so rows
        // already 'true' are counted again in the returned number.
        ContentValues contentValues = new ContentValues();
        contentValues.put("LocationPhoto_IsSync", "true");


        String whereClause = "commonID=? ";
        String whereArgs[] = {Common_Id};
        return sqLiteDatabase.update("tbl_M05_SchoolLocationPhoto", contentValues, whereClause, whereArgs);
    }

    public long update_tbl_M05_SchoolLocation(String Common_Id) {


        // Flipping Location_IsSync to 'true' takes the row out of what
        // getObj_tbl_M05_SchoolLocationDetails reads back, since that query selects only rows
        // still reading 'false'.
        ContentValues contentValues = new ContentValues();
        contentValues.put("Location_IsSync", "true");


        String whereClause = "commonID=? ";
        String whereArgs[] = {Common_Id};
        return sqLiteDatabase.update("tbl_M05_SchoolLocation", contentValues, whereClause, whereArgs);
    }
}

/*
 * Copies leave records and trainee records between model objects and rows of three local SQLite
 * tables, all through the one shared SQLiteDatabase handle held in a field. Each table has an
 * insert method that moves getter values into ContentValues, a delete method that empties the
 * whole table, and one or more readers. Each reader runs a select, walks the cursor from the first
 * row to past the last, fills a fresh object per row by column name, and closes the cursor. The
 * four readers over tbl_PreviousLeaves share one row mapping and differ only in the set of
 * LeaveStatus_ID values in their where clause, which splits that table into rejected, approved and
 * pending views. No method opens or closes the database, and nothing here removes rows except the
 * delete methods, so reloading a table means calling its delete before its inserts.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no cached data: every reader builds a new list from the table's current contents, so rows
 * added or deleted earlier show up on the very next read.
 */
public class DataSources {
    /**
     * Package-private and never assigned in this class, so code in the same package must set it to
     * an open database before any method runs; otherwise every call throws NullPointerException at
     * its first database access.
     */
    SQLiteDatabase sqLiteDatabase;







    ///region Previous Leaves
    public long insert_tbl_PreviousLeaves(PreviousLeaves user) {
        // The keys must match the column names of tbl_PreviousLeaves exactly, because the readers
        // below look the same names up again; a getter that returns null is stored as SQL NULL.
        ContentValues contentValues = new ContentValues();
        contentValues.put("LeaveRef_No",user.getLeaveRef_No());
        contentValues.put("EmployeeName",user.getEmployeeName());
        contentValues.put("LeaveFrom",user.getLeaveFrom());
        contentValues.put("LeaveTo",user.getLeaveTo());
        contentValues.put("LeaveType",user.getLeaveType());
        contentValues.put("LeaveStatus",user.getLeaveStatus());
        contentValues.put("LeaveAppliedOn",user.getLeaveAppliedOn());
        contentValues.put("Leave_ID",user.getLeave_ID());
        contentValues.put("AppVersion",user.getAppVersion());
        contentValues.put("LeaveStatus_ID",user.getLeaveStatus_ID());
        // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails (for example
        // on a constraint violation or an unknown column), instead of throwing, so callers must
        // check for -1 to detect a lost row.
        return sqLiteDatabase.insert("tbl_PreviousLeaves", null, contentValues);
    }
    public long delete_tbl_PreviousLeaves() {
        // A null where clause deletes every row; the int count of deleted rows is widened to long,
        // and it is 0 when the table is already empty.
        return sqLiteDatabase.delete("tbl_PreviousLeaves",null, null);
    }
    public List<PreviousLeaves> getList_PreviousLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select All Query
        String selectQuery = "select  *  from  tbl_PreviousLeaves";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        // On an empty result moveToFirst returns false and the cursor is already after the last
        // row, so the loop body never runs and an empty list, not null, is returned. Each pass
        // must end with moveToNext, or the loop would read the same row forever.
        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            // Columns are found by name, so the column order of select * does not matter; a name
            // missing from the table gives index -1 and getString then throws. getString also
            // returns numeric values as their text form, which is why every field is read as a
            // String.
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));

            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        // Reached only when the loop completes normally; it frees the cursor's window before the
        // list is handed back.
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }

    /**
     * Uses the same ten-column mapping as the full report, keeping only rows whose LeaveStatus_ID
     * is 3.
     */
    public List<PreviousLeaves> getList_RejectedLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select rejected leaves
        String selectQuery = "select  *  from  tbl_PreviousLeaves where LeaveStatus_ID in('3')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));

            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }

    /**
     * The three filtered reports use disjoint value sets, {3}, {2,5,7,9} and {1,4,6,8}, so a row
     * lands in at most one of them; a row with LeaveStatus_ID 5 appears here and in the full
     * report, while a value outside all three sets, or NULL, appears only in
     * getList_PreviousLeavesReport.
     */
    public List<PreviousLeaves> getList_ApproveLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select approved leaves
        String selectQuery = "select  *  from  tbl_PreviousLeaves where LeaveStatus_ID in('2','5','7','9')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            // Reads the same ten columns as the full report, only with the last two setters in the
            // other order.
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }

    /**
     * Matches the four pending values, so adding a new status value means adding it to exactly one
     * of the three IN lists to keep the reports disjoint.
     */
    public List<PreviousLeaves> getList_PendingLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select pending leaves
        String selectQuery = "select  *  from  tbl_PreviousLeaves where LeaveStatus_ID in ('1','4','6','8')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }



    ///region Leaves Details

    public long insert_tbl_PreviousLeavesStatus(PreviousLeaves user) {
        // Writes nine of the ten PreviousLeaves fields: LeaveStatus_ID is never put, so that value
        // from the object is not stored in this table.
        ContentValues contentValues = new ContentValues();
        contentValues.put("LeaveRef_No",user.getLeaveRef_No());
        contentValues.put("EmployeeName",user.getEmployeeName());
        contentValues.put("LeaveFrom",user.getLeaveFrom());
        contentValues.put("LeaveTo",user.getLeaveTo());
        contentValues.put("LeaveType",user.getLeaveType());
        contentValues.put("LeaveStatus",user.getLeaveStatus());
        contentValues.put("LeaveAppliedOn",user.getLeaveAppliedOn());
        contentValues.put("Leave_ID",user.getLeave_ID());
        contentValues.put("AppVersion",user.getAppVersion());

        // Rows go to tbl_PreviousLeavesStatus, a separate table, so they never appear in the four
        // tbl_PreviousLeaves reports and are not cleared by delete_tbl_PreviousLeaves.
        return sqLiteDatabase.insert("tbl_PreviousLeavesStatus", null, contentValues);
    }
    public long delete_tbl_PreviousLeavesStatus() {
        // Empties only tbl_PreviousLeavesStatus and returns the number of rows removed, 0 if it
        // was empty.
        return sqLiteDatabase.delete("tbl_PreviousLeavesStatus",null, null);
    }

    /**
     * Mirrors the insert above: LeaveStatus_ID is never read, so each returned object keeps
     * whatever LeaveStatus_ID value a new PreviousLeaves starts with.
     */
    public List<PreviousLeaves> getList_PreviousLeavesStatusReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select All Query
        String selectQuery = "select  *  from  tbl_PreviousLeavesStatus;";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }


    ///region  StudentDetails

    public long insert_tbl_StudentDetails(TraineeDetails user) {
        // The key Section_ID is filled from getSection_Id, and the readers store it back through
        // setSection_Id, so these two spellings must stay paired.
        ContentValues contentValues = new ContentValues();
        contentValues.put("PNO", user.getPNO());
        contentValues.put("Course",user.getCourse());
        contentValues.put("Course_ID", user.getCourse_ID());
        contentValues.put("AcademicSession", user.getAcademicSession());

        // getTaineeName must not return null, or trim throws NullPointerException before anything
        // is inserted. The name is trimmed and then upper-cased in the default locale, so "  ram
        // kumar " is stored as "RAM KUMAR"; every other field is stored exactly as given.
        String TraineeName = user.getTaineeName().trim();
        TraineeName=TraineeName.toUpperCase();
        contentValues.put("TaineeName", TraineeName);
        contentValues.put("TraineeDesignation", user.getTraineeDesignation());
        contentValues.put("TraineeID", user.getTraineeID());
        contentValues.put("MobileNo", user.getMobileNo());
        contentValues.put("UserID", user.getUserID());

        contentValues.put("Designation_ID", user.getDesignation_ID());
        contentValues.put("User_Pin", user.getUser_Pin());
        contentValues.put("Section_ID", user.getSection_Id());
        contentValues.put("Company", user.getCompany());

        contentValues.put("Unit", user.getUnit());
        contentValues.put("Rank", user.getRank());
        contentValues.put("Adoc_Battalion", user.getAdoc_Battalion());
        contentValues.put("Lattitude", user.getLattitude());
        contentValues.put("Longitude",user.getLongitude());
        contentValues.put("User_IsAdmin",user.getUser_IsAdmin());
        contentValues.put("IsTrainer",user.getIsTrainer());
        contentValues.put("IsProfileCreated", user.getIsProfileCreated());

        // Both readers filter on MorningAttendance, so the exact text stored here decides which
        // attendance lists a trainee appears in.
        contentValues.put("MorningAttendance", user.getMorningAttendance());
        contentValues.put("EveningAttendance", user.getEveningAttendance());
        contentValues.put("DistrictID", user.getDistrictID());
        contentValues.put("Profile_FilePath", user.getProfile_FilePath());
        contentValues.put("MorningPresnce",user.getMorningPresnce());
        contentValues.put("EveningPresence",user.getEveningPresence());
        contentValues.put("LunchPresnce",user.getLunchPresnce());
        contentValues.put("DinnerPresence", user.getDinnerPresence());
        contentValues.put("Local",user.getLocal());
        contentValues.put("ServerDate",user.getServerDate());
        // IsActive is written, but neither reader copies it back, so trainees returned by this
        // class never have IsActive set from the table.
        contentValues.put("IsActive",user.getIsActive());
        contentValues.put("Person_FatherName",user.getPerson_FatherName());
        // As with the leave inserts, a failed insert returns -1 rather than throwing.
        return sqLiteDatabase.insert("tbl_StudentDetails", null,contentValues);
    }
    public long delete_tbl_StudentDetailsALong() {
        // Deletes every trainee row regardless of attendance, returning the count removed.
        return sqLiteDatabase.delete("tbl_StudentDetails",null, null);
    }

    /**
     * Plain equality on the bound argument, with no LIKE or trimming, so a stored value that
     * differs in case or spacing from the argument is not matched. The query is the same as in
     * gettbl_StudentDetailsPresent; only the argument the caller passes decides whether absent or
     * present trainees come back.
     */
    public List<TraineeDetails> gettbl_StudentDetailsAbsent(String MorningAttendance) {
        List<TraineeDetails> tbl_previousLeaves = new ArrayList<TraineeDetails>();
        // Select students by morning attendance
        String selectQuery = "select  *  from  tbl_StudentDetails where MorningAttendance = ?;";

        // String.valueOf keeps a null argument bindable as the text "null"
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(MorningAttendance)});

        // looping through all rows and adding to list
        cursor.moveToFirst();

        // An empty match yields an empty list by the same moveToFirst and isAfterLast logic used
        // in the leave readers.
        while (!cursor.isAfterLast()) {
            TraineeDetails tbl = new TraineeDetails();
            tbl.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            tbl.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            tbl.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            tbl.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            // Returns the trimmed, upper-case name stored by insert_tbl_StudentDetails, not the
            // name as it was first entered.
            tbl.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            tbl.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            tbl.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            tbl.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            tbl.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));

            tbl.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            tbl.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            tbl.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            tbl.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            tbl.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            tbl.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            tbl.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            tbl.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            tbl.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            tbl.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            tbl.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            tbl.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));

            tbl.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            tbl.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            tbl.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            tbl.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            tbl.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            tbl.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            tbl.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            tbl.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            tbl.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));

            // The list is named tbl_previousLeaves but holds TraineeDetails; it starts empty for
            // every call.
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        return tbl_previousLeaves;
    }
    /**
     * Has the same body as gettbl_StudentDetailsAbsent, so passing the same argument to either
     * method returns the same rows.
     */
    public List<TraineeDetails> gettbl_StudentDetailsPresent(String MorningAttendance) {
        List<TraineeDetails> tbl_previousLeaves = new ArrayList<TraineeDetails>();
        // Select students by morning attendance
        String selectQuery = "select  *  from  tbl_StudentDetails where MorningAttendance = ?;";

        // String.valueOf keeps a null argument bindable as the text "null"
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(MorningAttendance)});

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            TraineeDetails tbl = new TraineeDetails();
            tbl.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            tbl.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            tbl.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            tbl.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            tbl.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            tbl.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            tbl.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            tbl.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            tbl.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));

            tbl.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            tbl.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            tbl.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            tbl.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            tbl.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            tbl.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            tbl.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            tbl.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            tbl.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            tbl.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            tbl.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            tbl.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));

            // Read back alongside the other columns, so each returned trainee carries the
            // MorningAttendance value that matched the argument.
            tbl.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            tbl.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            tbl.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            tbl.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            tbl.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            tbl.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            tbl.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            tbl.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            tbl.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));

            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        // Closed after the last row has been copied; the objects already in the list do not depend
        // on the cursor afterwards.
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }






}

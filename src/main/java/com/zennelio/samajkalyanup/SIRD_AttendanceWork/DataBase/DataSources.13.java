/*
 * Reads and writes the app's local SQLite tables for training attendance: trainee details,
 * attendance records, profile photos, batches and running trainings. Every method goes through the
 * shared sqLiteDatabase handle, so it must point at an open database before any call. Read methods
 * run a parameterized raw query, step through the cursor row by row and copy named columns into
 * entity objects or plain strings. Write methods build ContentValues and a where clause, then
 * return the row count SQLite reports. gettbl_Batch nests data by calling gettbl_Trainee for each
 * batch, and that method attaches getTrainerforAttendance results for each trainee, so one batch
 * read fans out into many further queries.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import java.util.ArrayList;
import java.util.List;

public class DataSources {
    /**
     * Shared handle for every query, update and delete in this class; it is package-private, so it
     * can be set from the same package, and it must refer to an open database first or every
     * method fails.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Overwrites the profile photo rows whose Profile_PersonID matches the entity's person id,
     * writing every listed column, including Profile_PersonID itself with the same value; it never
     * inserts, so a person with no row gives 0 and nothing is stored.
     */
    public long update_tbl_ProfilePhotoDetails(tbl_ProfilePhoto objtbl_ProfilePhoto) {
        long rowCount = -1;
        ContentValues values = new ContentValues();
        String where = " Profile_PersonID=? ";
        String[] whereArgs = {objtbl_ProfilePhoto.getProfile_PersonID()};
        values.put("Profile_ID", objtbl_ProfilePhoto.getProfile_ID());
        values.put("Profile_DistrictID", objtbl_ProfilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID", objtbl_ProfilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID", objtbl_ProfilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID", objtbl_ProfilePhoto.getProfile_PersonID());
        values.put("Profile_ClickedOn", objtbl_ProfilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude", objtbl_ProfilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude", objtbl_ProfilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive", objtbl_ProfilePhoto.getProfile_IsActive());
        values.put("AppVersion", objtbl_ProfilePhoto.getAppVersion());
        values.put("Profile_IsSync", objtbl_ProfilePhoto.getProfile_IsSync());
        values.put("Local", objtbl_ProfilePhoto.getLocal());
        values.put("NTPServer", objtbl_ProfilePhoto.getNTPServer());
        values.put("GPS", objtbl_ProfilePhoto.getGPS());
        values.put("NITZ", objtbl_ProfilePhoto.getNITZ());
        // The table column is Trainee_Name, but its value comes from the entity's person-name
        // getter, not from a trainee field.
        values.put("Trainee_Name", objtbl_ProfilePhoto.getProfile_PersonName());
        values.put("AddedBy", objtbl_ProfilePhoto.getAddedBy());
        values.put("LocalApp_Id", objtbl_ProfilePhoto.getLocalApp_Id());

        // update returns how many rows the where clause matched and changed, so the caller can
        // tell 0 (no such person) from 1 or more.
        rowCount = sqLiteDatabase.update("tbl_ProfilePhoto", values, where, whereArgs);
        return rowCount;
    }

    /**
     * Counts attendance rows matching person, Local, attendance type and training schedule
     * together, so a result above 0 means this exact record already exists; any exception is
     * logged and 0 returned, which makes a failed query look the same as no record.
     */
    public int TraineeStudentAlreadypresent(String studentCode, String Local, String Attendance_AttendanceType, String TS_Id) {
        int count = 0;
        try {
            String query = "select  *  from  tbl_Attendance where Attendance_PersonID =?  and  Local=? and  Attendance_AttendanceType=? and  TrainingSchedule_ID=?";
            // String.valueOf on a null String gives the four-letter text "null", so a null
            // argument is bound as that text and matches no normal row rather than matching a SQL
            // NULL.
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(studentCode), String.valueOf(Local), String.valueOf(Attendance_AttendanceType), String.valueOf(TS_Id)});
            // getCount forces the whole result to be read, so the cost grows with the number of
            // matching rows rather than stopping at the first.
            count = cursor.getCount();

        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return count;
    }

    /**
     * Looks up the UniqueNo of the trainee row with this TraineeID and TSID; it returns an empty
     * string when nothing matches, and when several rows match the loop overwrites uniqueNo each
     * time, so the last row returned wins.
     */
    public String getSweeperAttendanceUniqueNo(String attendance_PersonID, String TSID) {
        String uniqueNo = "";
        String query = "select  *  from  tbl_TraineeDetails where " +
                "TraineeID=? and TSID=?;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(attendance_PersonID), String.valueOf(TSID)});
        // On an empty result moveToFirst fails and isAfterLast reports true, so the loop below is
        // skipped and the initial empty string is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // getColumnIndex gives -1 when the named column is absent from the result, and
            // getString then throws, so the column name must match the table exactly.
            uniqueNo = cursor.getString(cursor.getColumnIndex("UniqueNo"));
            cursor.moveToNext();
        }

        return uniqueNo;
    }

    /**
     * Same lookup as getSweeperAttendanceUniqueNo, but returns the name from the column spelled
     * TaineeName; empty string when nothing matches, last row wins when several do.
     */
    public String getTraineeName(String attendance_PersonID, String TSID) {
        String name = "";

        String query = "select  *  from  tbl_TraineeDetails where " +
                "TraineeID=? and TSID=?;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(attendance_PersonID), String.valueOf(TSID)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            name = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }

        return name;
    }

    /**
     * Marks morning attendance for rows whose TraineeID equals the first argument:
     * MorningAttendance is always written as the text "1", and both AddedOn and Attendance_AddedOn
     * take CurrentDate. gettbl_TraineePresentInMorning later matches on exactly these values, so
     * the date text written here must be in the same form the caller checks with.
     */
    public long updateSweeperAttendanceDetails(String UniqueNo, String CurrentDate, String MorningAttendance) {
        long rowCount = -1;

        ContentValues values = new ContentValues();
        values.put("MorningAttendance", "1");
        values.put("AddedOn", CurrentDate);
        values.put("Attendance_AddedOn", CurrentDate);


        String where = " TraineeID=? ";
        String[] whereArgs = {UniqueNo};
        // Returns the number of trainee rows changed; a TraineeID present under several TSIDs has
        // every one of those rows marked, since the where clause has no TSID condition.
        rowCount = sqLiteDatabase.update("tbl_TraineeDetails", values, where, whereArgs);

        return rowCount;
    }

    /**
     * Sets IsVerified to the text "0" on every run-training row with this TC_Id and returns how
     * many rows changed, 0 when the id is unknown.
     */
    public long update_tbl_RunTraining(String TC_Id) {
        long rowCount = -1;

        ContentValues values = new ContentValues();
        values.put("IsVerified", "0");

        String where = " TC_Id=? ";
        String[] whereArgs = {TC_Id};
        rowCount = sqLiteDatabase.update("tbl_RunTraining", values, where, whereArgs);

        return rowCount;
    }

    /**
     * Evening counterpart of updateSweeperAttendanceDetails: writes EveningAttendance as "1" and
     * stamps both date columns with CurrentDate for every row with this TraineeID, across all
     * TSIDs.
     */
    public long updateSweeperAttendanceDetailsEvening(String TraineeID, String CurrentDate, String EveningAttendance) {
        long rowCount = -1;

        ContentValues values = new ContentValues();
        values.put("EveningAttendance", "1");
        values.put("AddedOn", CurrentDate);
        values.put("Attendance_AddedOn", CurrentDate);


        String where = " TraineeID=? ";
        String[] whereArgs = {TraineeID};
        rowCount = sqLiteDatabase.update("tbl_TraineeDetails", values, where, whereArgs);

        return rowCount;
    }

    /**
     * Counts attendance rows still waiting to sync, picked out by Profile_IsSync holding the exact
     * text 'false'; SQLite's default text comparison is case-sensitive, so a stored 'False', 0 or
     * NULL is not counted.
     */
    public long get_AttendanceUnsync_count() {
        String query = "select  *  from  tbl_Attendance where  Profile_IsSync='false';                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        return cursor.getCount();
    }

    /**
     * Copies person id, added-on time and attendance type from attendance rows matching all three
     * arguments into one tbl_Attendance. The result is never null: with no match the caller gets a
     * new object whose setters were never called, and with several matches the last row's values
     * are kept.
     */
    public tbl_Attendance get_tbl_TraineeDetailsCondition_MorningAttendaneWithTime(String Attendance_PersonID, String AttendanceDateTime, String attendanceType) {


        tbl_Attendance objtbl_TraineeDetails = new tbl_Attendance();
        String query = "select  *  from  tbl_Attendance where " +
                "Attendance_PersonID" + "=?  and  Attendance_AttendanceType" + "=? and  Attendance_AddedOn" + "=?";
        // The placeholders bind in query order, person then type then date-time, which differs
        // from the method's parameter order, so swapping these two arguments would silently match
        // nothing.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Attendance_PersonID), String.valueOf(attendanceType), String.valueOf(AttendanceDateTime)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            objtbl_TraineeDetails.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objtbl_TraineeDetails.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objtbl_TraineeDetails.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            cursor.moveToNext();
        }

        return objtbl_TraineeDetails;
    }

    /**
     * Removes every trainee row for this TSID and returns how many were deleted, 0 when none
     * matched.
     */
    public long delete_tbl_TraineeDetails_TSID(String TSID) {

        String whereClause = "TSID=?";
        String[] whereArgs = {TSID};
        return sqLiteDatabase.delete("tbl_TraineeDetails", whereClause, whereArgs);

    }

    /**
     * Removes the profile photo rows in tbl_ProfilePhotoData whose TSID equals the given value and
     * returns the deleted count.
     */
    public long delete_tbl_ProfilePhotoData_TSID(String AttendanceTS_Id) {

        String whereClause = "TSID=?";
        String[] whereArgs = {AttendanceTS_Id};

        return sqLiteDatabase.delete("tbl_ProfilePhotoData", whereClause, whereArgs);

    }

    /**
     * Removes batch rows by TS_ID; note the batch table's column is TS_ID while the trainee table
     * uses TSID.
     */
    public long delete_tbl_Batch(String TS_ID) {

        String whereClause = "TS_ID=?";
        String[] whereArgs = {TS_ID};
        return sqLiteDatabase.delete("tbl_Batch", whereClause, whereArgs);

    }

    /**
     * A null where clause and null arguments delete every row of tbl_Batch, whatever training or
     * schedule it belongs to.
     */
    public long delete_tbl_BatchWithoutCondition() {

        return sqLiteDatabase.delete("tbl_Batch", null, null);

    }

    /**
     * Counts batches for one Training_ID; gettbl_Batch uses the same filter, so this equals the
     * size of the list it would build.
     */
    public int getCount_tbl_Batch(String Training_ID) {
        String query = "Select * from tbl_Batch where Training_ID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Training_ID)});

        return cursor.getCount();

    }

    /**
     * Builds a Batch for each row with this Training_ID and fills each one's trainee list; an
     * unknown id gives an empty list, never null.
     */
    public List<Batch> gettbl_Batch(String TrainingId) {


        List<Batch> lstBatch = new ArrayList<Batch>();
        String query = "select  *  from tbl_Batch where Training_ID" + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TrainingId)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Batch objBatch = new Batch();
            objBatch.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            objBatch.setBatch_Code(cursor.getString(cursor.getColumnIndex("Batch_Code")));
            objBatch.setCourse_Id(cursor.getString(cursor.getColumnIndex("Course_Id")));
            objBatch.setSession_Id(cursor.getString(cursor.getColumnIndex("Session_Id")));
            objBatch.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            objBatch.setBatch_StartDate(cursor.getString(cursor.getColumnIndex("Batch_StartDate")));
            objBatch.setBatch_EndDate(cursor.getString(cursor.getColumnIndex("Batch_EndDate")));
            objBatch.setBatch_Size(cursor.getString(cursor.getColumnIndex("Batch_Size")));
            objBatch.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            objBatch.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            objBatch.setTraining_ID(cursor.getString(cursor.getColumnIndex("Training_ID")));
            objBatch.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            objBatch.setTC_Name(cursor.getString(cursor.getColumnIndex("TC_Name")));
            objBatch.setBatch_MorningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime")));
            objBatch.setBatch_EveningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime")));
            objBatch.setBatch_MorningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_Relaxation")));
            objBatch.setBatch_EveningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime_Relaxation")));
            // The column is spelled with a lower-case m (maxLengthForAttendance), unlike the other
            // Batch_ columns, and getColumnIndex must match that spelling.
            objBatch.setMaxLengthForAttendance(cursor.getString(cursor.getColumnIndex("maxLengthForAttendance")));
            objBatch.setBatch_MorningAttendanceTime_RelaxationFirstDay(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_RelaxationFirstDay")));
            // gettbl_Trainee filters on the trainee table's TSID column, and it is passed this
            // batch's Batch_Id, so trainees only show up here when their TSID holds the batch id.
            // Each batch costs one more query, plus one per trainee inside it: 3 batches of 10
            // trainees means 1 + 3 + 30 queries.
            objBatch.setLstTrainee(gettbl_Trainee(objBatch.getBatch_Id()));
            lstBatch.add(objBatch);

            cursor.moveToNext();
        }
        // The cursor is closed only after the loop, so it stays open while the nested trainee
        // queries run on the same handle.
        cursor.close();
        return lstBatch;

    }

    /**
     * Fills one Batch with the same column mapping as gettbl_Batch but without loading trainees;
     * no match returns an empty new Batch, and several matches keep the last row.
     */
    public Batch getBatchObject(String Batch_Id) {
        Batch objBatch = new Batch();
        String query = "select  *  from tbl_Batch where Batch_Id" + " =?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Batch_Id)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {
            objBatch.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            objBatch.setBatch_Code(cursor.getString(cursor.getColumnIndex("Batch_Code")));
            objBatch.setCourse_Id(cursor.getString(cursor.getColumnIndex("Course_Id")));
            objBatch.setSession_Id(cursor.getString(cursor.getColumnIndex("Session_Id")));
            objBatch.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            objBatch.setBatch_StartDate(cursor.getString(cursor.getColumnIndex("Batch_StartDate")));
            objBatch.setBatch_EndDate(cursor.getString(cursor.getColumnIndex("Batch_EndDate")));
            objBatch.setBatch_Size(cursor.getString(cursor.getColumnIndex("Batch_Size")));
            objBatch.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            objBatch.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            objBatch.setTraining_ID(cursor.getString(cursor.getColumnIndex("Training_ID")));
            objBatch.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            objBatch.setTC_Name(cursor.getString(cursor.getColumnIndex("TC_Name")));
            objBatch.setBatch_MorningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime")));
            objBatch.setBatch_EveningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime")));
            objBatch.setBatch_MorningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_Relaxation")));
            objBatch.setBatch_EveningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime_Relaxation")));
            objBatch.setMaxLengthForAttendance(cursor.getString(cursor.getColumnIndex("maxLengthForAttendance")));
            objBatch.setBatch_MorningAttendanceTime_RelaxationFirstDay(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_RelaxationFirstDay")));
            cursor.moveToNext();
        }
        cursor.close();
        return objBatch;
    }

    /**
     * Unlike getTraineeName, this filters on TraineeID alone, so a trainee listed under several
     * TSIDs returns the name from whichever matching row comes last.
     */
    public String getName_tbl_TraineeDetails(String TraineeID) {

        String Name = "";
        String query = "select  *  from tbl_TraineeDetails where TraineeID" + " =?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TraineeID)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Name = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();
        return Name;
    }

    /**
     * Maps every trainee row with the given TSID into a TraineeDetails, attaching a nested list
     * for each; an unknown TSID gives an empty list.
     */
    public List<TraineeDetails> gettbl_Trainee(String TSId) {

        List<TraineeDetails> lstTrainee = new ArrayList<TraineeDetails>();
        String query = "select  *  from tbl_TraineeDetails where TSID" + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TSId)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            TraineeDetails objtbl_TraineeDetails = new TraineeDetails();
            objtbl_TraineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            objtbl_TraineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            objtbl_TraineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            objtbl_TraineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            objtbl_TraineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            objtbl_TraineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            objtbl_TraineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));

            objtbl_TraineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objtbl_TraineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            objtbl_TraineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            objtbl_TraineeDetails.setDesignation_MobileNo(cursor.getString(cursor.getColumnIndex("Designation_MobileNo")));
            objtbl_TraineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            objtbl_TraineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            // The Father_Name column name comes from the SqliteHelper constant, while the other
            // columns here are string literals, so renaming that column means changing the
            // constant, not this line.
            objtbl_TraineeDetails.setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));
            objtbl_TraineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            objtbl_TraineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            objtbl_TraineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            objtbl_TraineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));

            objtbl_TraineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            objtbl_TraineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            objtbl_TraineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            objtbl_TraineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            objtbl_TraineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            objtbl_TraineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            objtbl_TraineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            objtbl_TraineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            objtbl_TraineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            objtbl_TraineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            objtbl_TraineeDetails.setEveningPresnce(cursor.getString(cursor.getColumnIndex("EveningPresnce")));
            objtbl_TraineeDetails.setTSID(cursor.getString(cursor.getColumnIndex("TSID")));
            objtbl_TraineeDetails.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));
            objtbl_TraineeDetails.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            objtbl_TraineeDetails.setProfile_Lng(cursor.getString(cursor.getColumnIndex("Profile_Lng")));
            objtbl_TraineeDetails.setProfile_Lat(cursor.getString(cursor.getColumnIndex("Profile_Lat")));
            objtbl_TraineeDetails.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            objtbl_TraineeDetails.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            objtbl_TraineeDetails.setPerson_Mobile(cursor.getString(cursor.getColumnIndex("Person_Mobile")));
            objtbl_TraineeDetails.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
            objtbl_TraineeDetails.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            objtbl_TraineeDetails.setTc_Lat(cursor.getString(cursor.getColumnIndex("Tc_Lat")));
            objtbl_TraineeDetails.setTc_Lng(cursor.getString(cursor.getColumnIndex("Tc_Lng")));
            objtbl_TraineeDetails.setVOName(cursor.getString(cursor.getColumnIndex("VOName")));
            objtbl_TraineeDetails.setSSGGroupId(cursor.getString(cursor.getColumnIndex("SSGGroupId")));
            objtbl_TraineeDetails.setCLFName(cursor.getString(cursor.getColumnIndex("CLFName")));
            objtbl_TraineeDetails.setBlockID(cursor.getString(cursor.getColumnIndex("BlockID")));
            objtbl_TraineeDetails.setPanchayatID(cursor.getString(cursor.getColumnIndex("PanchayatID")));
            objtbl_TraineeDetails.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            objtbl_TraineeDetails.setPost_Name(cursor.getString(cursor.getColumnIndex("Post_Name")));
            objtbl_TraineeDetails.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            // Attaches the list from getTrainerforAttendance for this trainee's TraineeID; it runs
            // while this cursor is still open, one extra query per trainee.
            objtbl_TraineeDetails.setLstProfilePhoto(getTrainerforAttendance(objtbl_TraineeDetails.getTraineeID()));
            lstTrainee.add(objtbl_TraineeDetails);

            cursor.moveToNext();
        }
        cursor.close();
        return lstTrainee;
    }

    /**
     * Counts trainee rows where TraineeID, MorningAttendance and AddedOn all equal the arguments,
     * as text. After updateSweeperAttendanceDetails("T1", "D", …) has set MorningAttendance to "1"
     * and AddedOn to "D" on one row, a call with ("T1", "1", "D") returns 1, while ("T1", "1",
     * "E") returns 0.
     */
    public int gettbl_TraineePresentInMorning(String TraineeID, String MorningAttendance, String AddedOn) {

        int count = 0;
        String query = "SELECT * FROM tbl_TraineeDetails WHERE TraineeID = ? AND MorningAttendance = ? AND AddedOn = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TraineeID), String.valueOf(MorningAttendance), String.valueOf(AddedOn)});
        count = cursor.getCount();
        // This cursor is closed straight after counting, unlike the count methods above that
        // return getCount directly.
        cursor.close();
        return count;
    }


}

/*
 * Stores and reads local SQLite records for attendance marking: attendance rows, the photos linked
 * to them, the eye-blink and hand-detection settings table, and absence reasons. Every method goes
 * through the shared sqLiteDatabase handle. Writes build ContentValues from an entity's getters,
 * and reads copy cursor columns by name into an entity's setters. Attendance and photo rows carry
 * a text sync flag. Pending photos are chosen while that flag is 'false', and the two update
 * methods change it to 'true'. The delete methods empty whole tables, and the eye-blink table is
 * updated and read as if it held a single row.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendancePhoto;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Shared database handle used by every method below, none of which checks it for null. It must
     * refer to an open database before any call, or the first rawQuery, insert, update or delete
     * throws.
     */
    SQLiteDatabase sqLiteDatabase;


    //--------------------------------- tbl_Attendance -------------------------------------------------------//

    public List<tbl_Attendance> getTeacherStudentAttendanceDetailList(String stuId, String attendanceDate)  {
        // Select All Query
        List<tbl_Attendance> studentList = new ArrayList<tbl_Attendance>();
        // GROUP BY returns one row per distinct Attendance_AttendanceType. For example, two rows
        // of type A and one of type B for the same person and Local value give a list of two
        // entries. For columns outside the grouping, SQLite takes the values from one row of each
        // group without saying which.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Local=? group by Attendance_AttendanceType";

        // The attendanceDate argument is matched against the Local column, not
        // Attendance_Datetime, so callers must pass it in the same text form that Local was stored
        // with. String.valueOf on a null id yields the text "null", which then matches nothing
        // unless stored that way.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(stuId), String.valueOf(attendanceDate)});

        // On an empty result moveToFirst leaves the cursor past the end, so the while loop below
        // never runs and an empty list is returned rather than null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance stu = new tbl_Attendance();
            // getColumnIndex looks each column up by name on every row, so the mapping survives a
            // change in the table's column order. Every column is read with getString, whatever
            // type SQLite stored it as. The trailing numbers only count the 29 mapped columns.
            stu.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));//1
            stu.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));//2
            stu.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));//3
            stu.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));//4
            stu.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));//5
            stu.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));//6
            stu.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));//7
            stu.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));//8
            stu.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));//9
            stu.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));//10
            stu.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));//11
            stu.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));//12
            stu.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));//13
            stu.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));//14
            stu.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));//15
            stu.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));//16
            stu.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));//17
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));//18
            stu.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));//19
            stu.setLocal(cursor.getString(cursor.getColumnIndex("Local")));//20
            stu.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));//21
            stu.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));//22
            stu.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));//23
            stu.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));//24
            stu.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));//25
            stu.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));//26
            stu.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));//27
            stu.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));//28
            stu.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));//29
            // Each row becomes a new tbl_Attendance object, so the list holds one entry per
            // grouped row, in cursor order.
            studentList.add(stu);
            cursor.moveToNext();
        }
        // The cursor is closed only on the normal path; an exception while mapping would leave it
        // open.
        cursor.close();
        return studentList;

    }

    // latest attendance of the person on the given date, or null
    public tbl_Attendance getTeacherStudentAttendanceDetail(String selectedStuId, String date) {
        // Unlike the list query above there is no grouping here. All rows for the person and Local
        // value are sorted by Attendance_Datetime as stored, highest first, and LIMIT 1 keeps only
        // that row, so the entry type does not matter.
        String selectQuery= "SELECT * FROM tbl_Attendance WHERE Attendance_PersonID=? AND Local=? ORDER BY Attendance_Datetime DESC LIMIT 1";

        // The ids are bound as given, without String.valueOf. A null selectedStuId or date is
        // therefore passed straight to rawQuery's selection arguments.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{selectedStuId, date});

        // Stays null when no row matches, so callers must null-check the result before reading
        // fields from it.
        tbl_Attendance stu = null;
        // moveToFirst returns false on an empty cursor, which skips the mapping and leaves stu as
        // null.
        if (cursor != null && cursor.moveToFirst()) {
            stu = new tbl_Attendance();
            stu.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));//1
            stu.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));//2
            stu.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));//3
            stu.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));//4
            stu.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));//5
            stu.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));//6
            stu.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));//7
            stu.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));//8
            stu.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));//9
            stu.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));//10
            stu.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));//11
            stu.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));//12
            stu.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));//13
            stu.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));//14
            stu.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));//15
            stu.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));//16
            stu.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));//17
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));//18
            stu.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));//19
            stu.setLocal(cursor.getString(cursor.getColumnIndex("Local")));//20
            stu.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));//21
            stu.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));//22
            stu.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));//23
            stu.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));//24
            stu.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));//25
            stu.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));//26
            stu.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));//27
            stu.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));//28
            stu.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));//29
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }

        return stu;

    }

    /**
     * Counts the rows for one person, Local value and attendance type. For example, two saved rows
     * of type X for person P1 on that Local value return 2, and no rows return 0, so a caller can
     * test for a value above zero to see whether that type was already marked.
     */
    public long checkStudentPresentPresentToday(String selectedStuId, String date, String type) {
        String selectQuery= "select  *  from  tbl_Attendance where Attendance_PersonID=? and Local=? and Attendance_AttendanceType=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(selectedStuId), String.valueOf(date), String.valueOf(type)});
        // getCount makes the cursor run the whole query; the rows themselves are never read. The
        // count comes back as a long, though Cursor.getCount is an int.
        long count = cursor.getCount();
        cursor.close();
        return count;
    }

    // get Trainer Attendance Detail
    public List<tbl_Attendance> getTrainerAttendanceDetailAttendanceTypeList(String trainerId, String attendanceDate, String attendanceType) {
        // Select All Query
        List<tbl_Attendance> studentList = new ArrayList<tbl_Attendance>();
        // Same filter as the count query above, but here every matching row is mapped and
        // returned, with no grouping. For example, two rows of one type give two list entries.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Local=? and Attendance_AttendanceType=?";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(trainerId), String.valueOf(attendanceDate), String.valueOf(attendanceType)});

        // An empty result skips the loop and returns an empty list, in the same way as the grouped
        // list method.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance stu = new tbl_Attendance();
            stu.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));//1
            stu.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));//2
            stu.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));//3
            stu.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));//4
            stu.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));//5
            stu.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));//6
            stu.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));//7
            stu.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));//8
            stu.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));//9
            stu.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));//10
            stu.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));//11
            stu.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));//12
            stu.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));//13
            stu.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));//14
            stu.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));//15
            stu.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));//16
            stu.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));//17
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));//18
            stu.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));//19
            stu.setLocal(cursor.getString(cursor.getColumnIndex("Local")));//20
            stu.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));//21
            stu.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));//22
            stu.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));//23
            stu.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));//24
            stu.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));//25
            stu.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));//26
            stu.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));//27
            stu.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));//28
            stu.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));//29
            studentList.add(stu);
            cursor.moveToNext();
        }
        cursor.close();
        return studentList;

    }

    //------------------------------------------ Attendance Photo ---------------------------------------------------//

    public long insertSweeperPhotoAttendanceDetails(tbl_AttendancePhoto photodet,String commonId) {
        // The photo row is built field by field from the entity; commonID is not put, so whatever
        // the table does for that column applies on insert.
        ContentValues contentValues = new ContentValues();
        // The separate commonId argument, not a value from photodet, is stored as DataCommonId.
        // This is the key getListOf_tbl_AttendancePhoto later filters on to find the photos of one
        // parent record.
        contentValues.put("DataCommonId", commonId);
        contentValues.put("AttPhoto_AttendanceID",photodet.getAttPhoto_AttendanceID());
        contentValues.put("AttPhoto_Path",photodet.getAttPhoto_Path());
        contentValues.put("AttPhoto_Filenmae",photodet.getAttPhoto_Filenmae());
        contentValues.put("AttPhoto_AddedON",photodet.getAttPhoto_AddedON());
        contentValues.put("AttPhoto_ClickedOn",photodet.getAttPhoto_ClickedOn());
        contentValues.put("AttPhoto_Lattitude",photodet.getAttPhoto_Lattitude());
        contentValues.put("AttPhoto_Longitude",photodet.getAttPhoto_Longitude());
        contentValues.put("AttPhoto_IsAddedBy",photodet.getAttPhoto_IsAddedBy());
        contentValues.put("AppVersion",photodet.getAppVersion());
        // The sync flag is stored as given by the entity. The pending-photo query below only picks
        // rows whose flag is exactly the text 'false'.
        contentValues.put("AttPhoto_IsSync",photodet.getAttPhoto_IsSync());
        // SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails; that value is
        // passed back unchanged.
        long inte = sqLiteDatabase.insert("tbl_AttendancePhoto", null, contentValues);
        return inte;
    }

    // get List of unsynced tbl_AttendancePhoto
    public List<tbl_AttendancePhoto> getListOf_tbl_AttendancePhoto(String dataCommonId) {
        List<tbl_AttendancePhoto> studentList = new ArrayList<tbl_AttendancePhoto>();
        // The literal 'false' is compared as text, so a flag stored as 0, 'False' or null is not
        // treated as pending. DataCommonId limits the result to photos inserted under one parent
        // commonId.
        String selectQuery = "select  *  from  tbl_AttendancePhoto where AttPhoto_IsSync='false' and DataCommonId=?";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(dataCommonId)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendancePhoto stu = new tbl_AttendancePhoto();
            // The commonID column is copied into setCommomnId, which is the setter name the entity
            // provides. This value is what update_tbl_AttendancePhoto matches on.
            stu.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            stu.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            stu.setAttPhoto_AttendanceID(cursor.getString(cursor.getColumnIndex("AttPhoto_AttendanceID")));
            stu.setAttPhoto_Path(cursor.getString(cursor.getColumnIndex("AttPhoto_Path")));
            stu.setAttPhoto_Filenmae(cursor.getString(cursor.getColumnIndex("AttPhoto_Filenmae")));
            stu.setAttPhoto_AddedON(cursor.getString(cursor.getColumnIndex("AttPhoto_AddedON")));
            stu.setAttPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("AttPhoto_ClickedOn")));
            stu.setAttPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Lattitude")));
            stu.setAttPhoto_Longitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Longitude")));
            stu.setAttPhoto_IsAddedBy(cursor.getString(cursor.getColumnIndex("AttPhoto_IsAddedBy")));
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // Every returned row has the flag 'false' because of the WHERE clause. The value is
            // still copied so the entity matches the stored row.
            stu.setAttPhoto_IsSync(cursor.getString(cursor.getColumnIndex("AttPhoto_IsSync")));
            studentList.add(stu);
            cursor.moveToNext();
        }
        cursor.close();
        return studentList;
    }

    //update tbl_Attendance on sync
    public long update_tbl_AttendanceDetails( String commonId) {
        // Only the IsSync column is written; every other attendance field is left as stored.
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsSync", "true");
        // Matches on commonID and on IsSync still being 'false', so only pending rows change.
        // Calling it twice for the same id returns 1 then 0, assuming commonID is unique; the
        // count can be used to tell whether anything was still pending.
        long iTouched = sqLiteDatabase.update("tbl_Attendance", contentValues, "commonID=? and IsSync=? ", new String[]{commonId, "false"});

        return iTouched;

    }

    //update tbl_AttendancePhoto on sync
    public long update_tbl_AttendancePhoto(String commonId) {
        // Same pattern as the attendance update, applied to the photo table's AttPhoto_IsSync
        // column.
        ContentValues contentValues = new ContentValues();
        contentValues.put("AttPhoto_IsSync", "true");
        // The commonID matched here is the photo row's own id, as read by
        // getListOf_tbl_AttendancePhoto, not its DataCommonId. Each photo is therefore flagged one
        // at a time.
        long iTouched = sqLiteDatabase.update("tbl_AttendancePhoto", contentValues, "commonID=? and AttPhoto_IsSync=? ", new String[]{commonId, "false"});
        return iTouched;
    }


    //delete tbl_AttendancePhoto data
    public long deletetbl_AttendancePhoto() {
        // A null where clause removes every photo row, synced or not, and the delete call's return
        // value is passed through.
        long icount = sqLiteDatabase.delete("tbl_AttendancePhoto", null, null);
        return icount;
    }

    //delete tbl_Attendance data
    public long deletetbl_Attendance() {
        // Removes every attendance row regardless of its IsSync value. Unsent rows are lost too,
        // so callers must sync first if those rows are needed.
        long icount = sqLiteDatabase.delete("tbl_Attendance", null, null);
        return icount;
    }


    //------------------------------------------ EyeBlinkAndandDetection-------------------------------------------//

    // insert EyeBlinkAndandDetection data
    public long insert_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyblink) {
        // All twelve settings fields are written as one new row. Nothing here stops a second
        // insert, so the table can end up with more than one row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("EyeBlinkerId", eyblink.getEyeBlinkerId());
        contentValues.put("EyeBlinkerCount", eyblink.getEyeBlinkerCount());
        contentValues.put("MapDistance", eyblink.getMapDistance());
        contentValues.put("FaceDistance", eyblink.getFaceDistance());
        contentValues.put("Accuracy", eyblink.getAccuracy());
        contentValues.put("EyeBlinkerDistance", eyblink.getEyeBlinkerDistance());
        contentValues.put("MorningTime", eyblink.getMorningTime());
        contentValues.put("EveningTime", eyblink.getEveningTime());
        contentValues.put("BackCameraValue", eyblink.getBackCameraValue());
        contentValues.put("FrontCameraValue", eyblink.getFrontCameraValue());
        contentValues.put("BackCameraValueStudent", eyblink.getBackCameraValueStudent());
        contentValues.put("FrontCameraValueStudent", eyblink.getFrontCameraValueStudent());

        // Returns the new row ID, or -1 if SQLiteDatabase.insert fails.
        long insert = sqLiteDatabase.insert("tbl_EyeBlinkerHandDetection", null, contentValues);

        return insert;
    }


    // update update_tbl_EyeBlinkAndandDetection
    public long update_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyblink) {
        // Writes the same twelve columns as the insert, so the stored row ends up fully replaced
        // by the entity's values.
        ContentValues contentValues = new ContentValues();
        contentValues.put("EyeBlinkerId", eyblink.getEyeBlinkerId());
        contentValues.put("EyeBlinkerCount", eyblink.getEyeBlinkerCount());
        contentValues.put("FaceDistance", eyblink.getFaceDistance());
        contentValues.put("MapDistance", eyblink.getMapDistance());
        contentValues.put("Accuracy", eyblink.getAccuracy());
        contentValues.put("EyeBlinkerDistance", eyblink.getEyeBlinkerDistance());
        contentValues.put("BackCameraValue", eyblink.getBackCameraValue());
        contentValues.put("FrontCameraValue", eyblink.getFrontCameraValue());
        contentValues.put("MorningTime", eyblink.getMorningTime());
        contentValues.put("EveningTime", eyblink.getEveningTime());
        contentValues.put("BackCameraValueStudent", eyblink.getBackCameraValueStudent());
        contentValues.put("FrontCameraValueStudent", eyblink.getFrontCameraValueStudent());

        // With a null where clause every row in the table is overwritten with the same values. On
        // an empty table nothing changes and 0 is returned, so a row must already exist, for
        // example after insert_tbl_EyeBlinkAndandDetection, before this has any effect.
        long iTouched = sqLiteDatabase.update("tbl_EyeBlinkerHandDetection", contentValues,null,null);

        return iTouched;
    }

    // get EyeBlinkAndandDetection
    public EyeBlinkHandDetection get_tbl_EyeBlinkAndandDetection() {
        // A single object is created before the query and returned even when the table is empty.
        // In that case it comes back with none of the setters below applied, not as null.
        EyeBlinkHandDetection stu=new EyeBlinkHandDetection();
        String selectQuery = "select  *  from  tbl_EyeBlinkerHandDetection;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";


        // No selection arguments are needed because the query reads the whole table; the trailing
        // spaces and semicolon end the statement without adding a clause.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        // Each pass writes into the same stu object, so with several rows the values from the last
        // row the cursor visits are the ones returned.
        while (!cursor.isAfterLast()) {
            stu.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            stu.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            stu.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            stu.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
            stu.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
            stu.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
            stu.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
            stu.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
            stu.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            stu.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            stu.setBackCameraValueStudent(cursor.getString(cursor.getColumnIndex("BackCameraValueStudent")));
            stu.setFrontCameraValueStudent(cursor.getString(cursor.getColumnIndex("FrontCameraValueStudent")));
            cursor.moveToNext();
        }
        cursor.close();
        // The cursor is closed before returning, and the result reflects at most one row's values
        // however many rows exist.
        return stu;
    }

    // get EyeBlinkAndandDetection row count
    public long get_tbl_EyeBlinkAndandDetection_count() {

        // Uses the same whole-table query as the getter, so the count covers every row in the
        // table.
        String selectQuery = "select  *  from  tbl_EyeBlinkerHandDetection;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";


        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // Counts rows without reading them. A result of 0 shows the update above would change
        // nothing, and a result above 1 shows the getter would return only the last row's values.
        long count = cursor.getCount();
        cursor.close();
        return count;
    }


    //delete EyeBlinkerHandDetection
    public long  delete_tbl_EyeBlinkerHandDetection() {
        // Clears every settings row; afterwards the getter returns an object with no fields set
        // and the update changes nothing until a new insert.
        long icount = sqLiteDatabase.delete("tbl_EyeBlinkerHandDetection", null, null);
        return icount;

    }

    //----------------------------------------------- tbl_AttendanceAbscentReason ------------------------//

    //insert tbl_AttendanceAbscentReason
    public long insert_tbl_AttendanceAbscentReason(tbl_AttendanceAbscentReason ab_reason) {
        // Copies the four absence-reason fields into a new row; no existing-row check is made, so
        // repeating the call with the same AbscentReason_ID inserts again unless the table itself
        // rejects it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("AbscentReason_ID", ab_reason.getAbscentReason_ID());
        contentValues.put("AbscentReason_AbscentText", ab_reason.getAbscentReason_AbscentText());
        contentValues.put("AbscentReason_IsActive", ab_reason.getAbscentReason_IsActive());
        contentValues.put("AppVersion", ab_reason.getAppVersion());
        // Returns the new row ID, or -1 if SQLiteDatabase.insert fails, for example on a
        // constraint violation.
        long inte = sqLiteDatabase.insert("tbl_AttendanceAbscentReason", null, contentValues);
        return inte;
    }

}

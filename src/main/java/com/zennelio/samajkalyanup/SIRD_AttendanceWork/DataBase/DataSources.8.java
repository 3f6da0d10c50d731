/*
 * Reads attendance records from the SQLite table tbl_Attendance into tbl_Attendance objects, and
 * writes one photo record into tbl_AttendancePhoto. Every reader runs a raw SELECT, steps a cursor
 * from the first row, and copies each column by name into a matching setter. The readers differ
 * only in their WHERE and GROUP BY clauses and in which columns they copy. All methods share the
 * single sqLiteDatabase field, so it must hold an open database containing both tables before any
 * call; the methods need no particular order among themselves. When nothing matches, the readers
 * return an empty object or an empty list, never null.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendancePhoto;
import java.util.ArrayList;
import java.util.List;

public class DataSources {
    /**
     * The one database handle used by every method; each method dereferences it directly, so a
     * call made while it is null throws before any query runs.
     */
    SQLiteDatabase sqLiteDatabase;

    // Returns the first unsynced attendance row, or an empty object when there is none.
    public tbl_Attendance getObjOfSweeperAttendanceDetails() {

        // Created before the query so that the no-match case returns this object with every field
        // still at its default instead of returning null; callers must check a field such as the
        // person ID to tell "no unsynced row" apart from a real record.
        tbl_Attendance objSwyTbl_Att = new tbl_Attendance();
        // IsSync is compared as the text 'false', so the flag must be stored as that exact string;
        // a row stored with a boolean 0, 'False' or NULL is never picked. The postfix "not null"
        // test also skips rows that have no Attendance_PersonID. With no ORDER BY, which row
        // counts as "first" is whatever order SQLite yields.
        String str_query = "select  *  from  tbl_Attendance where IsSync='false' and Attendance_PersonID not null";

        Cursor cursor = sqLiteDatabase.rawQuery(str_query, null);
        cursor.moveToFirst();
        // isAfterLast is true right after moveToFirst only when the result is empty, so this if
        // copies at most one row and ignores any further unsynced rows.
        if (cursor.isAfterLast() == false) {
            // getColumnIndex returns -1 when a column is absent from the result, and reading index
            // -1 fails, so every name used here must exist in tbl_Attendance with this exact
            // spelling, including the lowercase commonID.
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            // Unlike the two later readers, this single-row reader copies UniqueNo but not
            // MobileNo or Attendance, so the trainer mobile number and Attendance_Type stay unset
            // on the returned object.
            objSwyTbl_Att.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // The cursor is advanced here but is not read again before the method returns, so this
            // step has no effect on the result.
            cursor.moveToNext();
        }

        return objSwyTbl_Att;
    }

    /**
     * Uses the same unsynced filter as the single-row reader but returns every matching row, one
     * new object per row, in the order SQLite yields them. Example: three rows with IsSync
     * 'false', one with 'true' and one 'false' row whose Attendance_PersonID is NULL produce a
     * list of three. It returns an empty list, not null, when nothing matches.
     */
    public List<tbl_Attendance> getAllObjOfSweeperAttendanceDetails() {
        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        String str_query = "select  *  from  tbl_Attendance where IsSync='false' and Attendance_PersonID not null";

        Cursor cursor = sqLiteDatabase.rawQuery(str_query, null);
        cursor.moveToFirst();
        // The loop ends when moveToNext steps past the last row. An empty result is after-last
        // straight away, so the loop never runs.
        while (cursor.isAfterLast() == false) {
            // A fresh object is made on each pass, so every list entry is a separate instance and
            // no row's values leak into another.
            tbl_Attendance objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            objSwyTbl_Att.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));

            // Besides the columns the single-row reader copies, this reads the MobileNo and
            // Attendance columns into the trainer mobile number and Attendance_Type. Both columns
            // must exist in tbl_Attendance, or getColumnIndex gives -1 and the read fails.
            objSwyTbl_Att.setTrainerMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objSwyTbl_Att.setAttendance_Type(cursor.getString(cursor.getColumnIndex("Attendance")));
            // Moving the cursor before adding the object is harmless, because the object has
            // already been filled from the current row.
            cursor.moveToNext();
            list.add(objSwyTbl_Att);
        }

        return list;
    }

    /**
     * Reads the whole table with no filter, so synced and unsynced rows and rows without a person
     * ID all come back. It copies the same columns as the unsynced list reader, including MobileNo
     * and Attendance.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailList() {

        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        // Declared outside the loop but reassigned to a new instance on every pass, so list
        // entries never share one object.
        tbl_Attendance objSwyTbl_Att = null;
        String str_query = "select  *  from  tbl_Attendance";

        Cursor cursor = sqLiteDatabase.rawQuery(str_query, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            objSwyTbl_Att.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));

            objSwyTbl_Att.setTrainerMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objSwyTbl_Att.setAttendance_Type(cursor.getString(cursor.getColumnIndex("Attendance")));

            // Unlike the unsynced list reader, this adds the object first and then advances;
            // either order gives the same list.
            list.add(objSwyTbl_Att);
            cursor.moveToNext();
        }

        return list;
    }

    /**
     * Returns at most one row per distinct Attendance_AttendanceType for the given person, because
     * of the GROUP BY. SQLite fills the non-grouped columns of each group from one of that group's
     * rows without a stated choice, so Attendance_Datetime and similar fields come from some row
     * of that type, not a chosen one. Example: rows of types A, A and B for a person give a list
     * of two objects.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailListDayWise(String personID) {

        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        tbl_Attendance objSwyTbl_Att = null;
        // The person ID is bound through a ? placeholder instead of being joined into the SQL
        // text, so quotes in the value cannot change the query.
        String str_query = "select  *  from  tbl_Attendance where Attendance_PersonID=?" + " group by Attendance_AttendanceType ";

        // String.valueOf on a null personID yields the four-character text "null", which is then
        // bound and matches only rows that store that literal text, so a null argument normally
        // gives an empty list rather than an exception.
        Cursor cursor = sqLiteDatabase.rawQuery(str_query, new String[]{String.valueOf(personID)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            // Only the shared columns are copied here; UniqueNo, MobileNo and Attendance are not
            // read, so those fields stay unset on objects from this reader.
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            list.add(objSwyTbl_Att);
            cursor.moveToNext();
        }

        return list;
    }

    /**
     * Narrows the per-type grouping of the person reader with an extra equality test on the Local
     * column, so only rows whose Local text equals the argument count, and each
     * Attendance_AttendanceType still yields at most one object. Example: for personId P and local
     * "1", rows (P, "1", A), (P, "1", A), (P, "0", B) give one object of type A.
     */
    public List<tbl_Attendance> getTrainerAttendanceDetailList(String personId, String local) {

        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        tbl_Attendance objSwyTbl_Att = null;
        String str_query = "select  *  from  tbl_Attendance where Attendance_PersonID=?" + " and " + "Local=?" + " group by Attendance_AttendanceType";

        // Placeholders are bound in order, first personId for Attendance_PersonID and then local
        // for Local. As with the person reader, a null argument becomes the text "null" and
        // normally matches nothing.
        Cursor cursor = sqLiteDatabase.rawQuery(str_query, new String[]{String.valueOf(personId), String.valueOf(local)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            // As in the person reader, UniqueNo, MobileNo and Attendance are not copied here.
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            list.add(objSwyTbl_Att);
            cursor.moveToNext();
        }

        return list;
    }

    /**
     * Copies the photo object's fields plus the given dataCommonId into one new
     * tbl_AttendancePhoto row and returns the row ID from SQLiteDatabase.insert, which is -1 when
     * the insert fails, for example on a constraint violation. It does not check for an existing
     * row, so calling it twice with the same data adds two rows unless a table constraint rejects
     * the second.
     */
    public long insertSweeperPhotoAttendanceDetails(tbl_AttendancePhoto tbl_attendancePhoto, String dataCommonId) {
        long row;
        ContentValues cv = new ContentValues();
        // dataCommonId comes from the caller instead of the photo object, so the caller decides
        // what this photo row is stored against; it is written to DataCommonId unchanged and may
        // be null.
        cv.put("DataCommonId", dataCommonId);
        // Getter values are put as they are; a null getter result stores SQL NULL in that column,
        // and the key names must match the table's column names or the insert fails and returns
        // -1.
        cv.put("AttPhoto_AttendanceID", tbl_attendancePhoto.getAttPhoto_AttendanceID());
        cv.put("AttPhoto_Path", tbl_attendancePhoto.getAttPhoto_Path());
        cv.put("AttPhoto_Filenmae", tbl_attendancePhoto.getAttPhoto_Filenmae());
        cv.put("AttPhoto_AddedON", tbl_attendancePhoto.getAttPhoto_AddedON());
        cv.put("AttPhoto_ClickedOn", tbl_attendancePhoto.getAttPhoto_ClickedOn());
        cv.put("AttPhoto_Lattitude", tbl_attendancePhoto.getAttPhoto_Lattitude());
        cv.put("AttPhoto_Longitude", tbl_attendancePhoto.getAttPhoto_Longitude());
        cv.put("AttPhoto_IsAddedBy", tbl_attendancePhoto.getAttPhoto_IsAddedBy());
        cv.put("AppVersion", tbl_attendancePhoto.getAppVersion());
        // The sync flag is taken from the photo object as it is, so whatever value the caller set
        // decides how any reader of AttPhoto_IsSync sees this row.
        cv.put("AttPhoto_IsSync", tbl_attendancePhoto.getAttPhoto_IsSync());


        // A null nullColumnHack is allowed here because cv always holds eleven keys and is never
        // empty.
        row = this.sqLiteDatabase.insert("tbl_AttendancePhoto", null, cv);
        return row;
    }

}

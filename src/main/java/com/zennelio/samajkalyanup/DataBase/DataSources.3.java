/*
 * Loads rows of the SQLite table tbl_Attendance into tbl_Attendance objects, one setter call per
 * column. Four variants exist: the first unsynced row, the first unsynced row matching a person,
 * type and local time, every unsynced row, and every row. Each one queries the shared
 * sqLiteDatabase field, walks a Cursor, copies each column by name as a String and closes the
 * cursor before returning. That field must hold an open database before any method is called. Rows
 * count as unsynced only when IsSync holds the exact text 'false'.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Package-private and never assigned or closed in this class, so whoever creates a DataSources
     * must set it first. Otherwise every method fails with a NullPointerException at rawQuery.
     */
    SQLiteDatabase sqLiteDatabase;

    /*------------------------------------------------------------------------------------------------*/
    //Sweeper Attendance Details Sync

    // Reads only the first unsynced row; an empty result gives an empty object.
    public tbl_Attendance getObjOfSweeperAttendanceDetails() {
        // Created before the query so that an empty result still returns a non-null object. A
        // caller cannot tell "no unsynced row" from a real row except by checking fields, which
        // then keep whatever the tbl_Attendance constructor gave them.
        tbl_Attendance o = new tbl_Attendance();
        // IsSync is compared as text. A row whose IsSync holds 0, a boolean or 'False' does not
        // match, because SQLite's default BINARY comparison is case-sensitive and type-aware.
        // There is no ORDER BY, so which unsynced row counts as "first" is up to SQLite.
        String query = "select  *  from  tbl_Attendance where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty result moveToFirst returns false and leaves the cursor past the end, so the
        // isAfterLast check below skips the copying entirely.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            // getColumnIndex returns -1 for a name the query did not produce, and getString(-1)
            // then throws. Every name here must therefore match a real column of tbl_Attendance.
            // The setter name differs from the column in case here: commonID feeds setCommonId.
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));

            // TrainingSchedule_ID is copied in all four methods, so the column must exist even for
            // rows that have no training link.
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            // The CID_ group of face-check values is copied as plain strings with no parsing. A
            // numeric value such as 0.85 arrives as the text SQLite returns for that cell.
            o.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            o.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            o.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            o.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            o.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            o.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            o.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            o.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            o.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            o.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            o.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            o.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            // RemarkForEarlyOut and Attendance_Distance close the column list. A new column added
            // to the table is not picked up unless a matching setter call is added here and in the
            // other three methods.
            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));
            cursor.moveToNext();
        }
        // Closing releases the cursor window. The returned object holds only the strings already
        // read, so it stays usable afterwards.
        cursor.close();
        return o;
    }


    // Reads only the first unsynced row for the given person, attendance type and local time.
    public tbl_Attendance getObjOfSweeperAttendanceDetailsforsync(String personid, String type, String Local) {
        // As in the method above, a non-null object is returned even when nothing matches all four
        // conditions.
        tbl_Attendance o = new tbl_Attendance();


        // The three filters are bound through ? placeholders, so quotes or other SQL characters in
        // the arguments are passed as data. Local must equal the stored text exactly; a different
        // time format matches nothing.
        String query = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_AttendanceType=? and Local=? and IsSync='false'";
        // The String arguments resolve to String.valueOf(Object), so a null personid, type or
        // Local becomes the four-letter text "null". The query then only matches rows storing that
        // text, instead of rawQuery rejecting a null bind argument.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personid), String.valueOf(type), String.valueOf(Local)});
        cursor.moveToFirst();
        // If several unsynced rows share the same person, type and Local, only the first one
        // SQLite returns is copied and the rest are ignored.
        if (!cursor.isAfterLast()) {
            // The same column-to-setter mapping as the single-row reader above. Any column added
            // or renamed must be changed in both places, or the two methods will fill different
            // fields.
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            // In this method TrainingSchedule_ID sits directly after Attendance_DesignationId, but
            // the set of columns read is the same as in the unfiltered single-row reader.
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            o.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            o.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            o.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            o.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            o.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            o.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            o.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            o.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            o.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            o.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            o.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            o.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            // After this the object is complete for every column this method knows about. Fields
            // for any other column stay at their constructor values.
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));
            cursor.moveToNext();
        }
        // The cursor is closed on the normal path only. An exception from a missing column above
        // leaves it open until it is garbage-collected.
        cursor.close();
        return o;
    }


    /**
     * Collects every row whose IsSync is the text 'false', in SQLite's unspecified order. An empty
     * table or fully synced data gives an empty list, never null.
     */
    public List<tbl_Attendance> getAllObjOfSweeperAttendanceDetails() {
        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        String query = "select  *  from  tbl_Attendance where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        // moveToFirst starts the walk, and isAfterLast stops it after the last row. With three
        // unsynced rows the body runs three times, and the list has size 3.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // A fresh object per row is required. Reusing one instance would leave the list
            // holding the same object several times, all showing the last row's values.
            tbl_Attendance o = new tbl_Attendance();
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            // AppVersion and IsSync are read in the opposite order to the single-row readers.
            // Order does not matter because each column is looked up by name.
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));

            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            // The CID_ columns are read here as in the single-row readers, so objects from this
            // list carry the same face-check fields.
            o.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            o.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            o.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            o.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            o.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            o.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            o.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            o.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            o.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            o.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            o.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            o.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));

            // Only fully populated objects are added. If a getColumnIndex lookup throws partway
            // through a row, no list is returned at all.
            list.add(o);
        }
        // The cursor is closed only after the loop, because every row's data must be copied out
        // while the cursor is still open.
        cursor.close();
        return list;
    }

    /**
     * Returns every row of tbl_Attendance regardless of IsSync, so synced and unsynced records
     * appear together in SQLite's default order.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailList() {
        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        // There is no WHERE clause, so the list grows with the whole table. With 500 stored
        // attendance rows this builds 500 objects in memory.
        String query = "select  *  from  tbl_Attendance";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            tbl_Attendance o = new tbl_Attendance();
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            // Local, NTPServer, GPS and NITZ are read by name like every other column, so their
            // position in this list has no effect.
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // This method never reads the CID_ columns. Objects it returns keep the constructor
            // values for those fields even when the table holds face-check data, so they differ
            // from objects built by the unsynced-row methods.
            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));

            // Each row's object is appended in cursor order. The returned list is a new ArrayList
            // that the caller may change freely.
            list.add(o);
        }
        // The cursor is closed before returning. The objects already hold their own copies of
        // every string read from it.
        cursor.close();
        return list;
    }


}

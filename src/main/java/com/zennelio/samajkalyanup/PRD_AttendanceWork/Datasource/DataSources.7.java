package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import java.util.ArrayList;
import java.util.List;

// Database access methods that insert, read and update attendance records and attendance photo records through the SQLite handle.
public class DataSources {

    /**
     * Every method dereferences this handle, so it has to be set to an open database before any
     * call. This class never assigns it itself.
     */
    SQLiteDatabase sqLiteDatabase;

    ///////////////////////////////////////////////////////////// tbl_Attendance //////////////////////////////////////////////

    public long insertSachivAttendanceData(tbl_Attendance tbl_attendance) {

        // insert returns the new row id, or -1 when the row is rejected. Callers should test for
        // -1, not 0.
        long aLong = 0;
        // commonID is not put here, so the table has to supply it. All the read methods below
        // expect it back under the column name commonID.
        ContentValues values = new ContentValues();

        // Each key must match a column of tbl_Attendance. A key with no such column makes SQLite
        // reject the whole row, and insert then returns -1.
        values.put("PersonCommonId", tbl_attendance.getPersonCommonId());
        values.put("Attendance_PersonID", tbl_attendance.getAttendance_PersonID());
        values.put("Attendance_AbscentReason", tbl_attendance.getAttendance_AbscentReason());
        values.put("Attendance_AbscentReasonID", tbl_attendance.getAttendance_AbscentReasonID());
        values.put("Attendance_ConfirmationRemarkID", tbl_attendance.getAttendance_ConfirmationRemarkID());
        values.put("Attendance_MarkedBy", tbl_attendance.getAttendance_MarkedBy());
        values.put("Attendance_DistrictID", tbl_attendance.getAttendance_DistrictID());
        values.put("Attendance_BlockID", tbl_attendance.getAttendance_BlockID());
        values.put("Attendance_PanchayatID", tbl_attendance.getAttendance_PanchayatID());
        values.put("Attendance_Datetime", tbl_attendance.getAttendance_Datetime());
        values.put("Attendance_AttendanceType", tbl_attendance.getAttendance_AttendanceType());
        values.put("Attendance_Status", tbl_attendance.getAttendance_Status());
        values.put("Attendance_AddedOn", tbl_attendance.getAttendance_AddedOn());
        values.put("Attendance_PresentAbscent", tbl_attendance.getAttendance_PresentAbscent());
        values.put("Attendance_Lattitude", tbl_attendance.getAttendance_Lattitude());
        values.put("Attendance_Longitude", tbl_attendance.getAttendance_Longitude());
        values.put("AppVersion", tbl_attendance.getAppVersion());
        // IsSync is stored exactly as given. Only a row whose value is the text 'false' is later
        // picked up by the unsynced queries and by update_tbl_AttendanceDetails. A null value is
        // never selected by either.
        values.put("IsSync", tbl_attendance.getIsSync());
        values.put("LocalApp_Id", tbl_attendance.getLocalApp_Id());
        values.put("Local", tbl_attendance.getLocal());
        values.put("NTPServer", tbl_attendance.getNTPServer());
        values.put("GPS", tbl_attendance.getGPS());
        values.put("NITZ", tbl_attendance.getNITZ());
        values.put("LocationVerified", tbl_attendance.getLocationVerified());
        values.put("Attendance_DesignationId", tbl_attendance.getAttendance_DesignationId());
        values.put("Attendance_MatchDistance", tbl_attendance.getAttendance_MatchDistance());
        values.put("CID_PersonId", tbl_attendance.getCID_PersonId());
        values.put("CID_FaceLiveness", tbl_attendance.getCID_FaceLiveness());
        values.put("CID_FaceLuminance", tbl_attendance.getCID_FaceLuminance());
        values.put("CID_PredictedAge", tbl_attendance.getCID_PredictedAge());
        values.put("CID_PredictedGender", tbl_attendance.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", tbl_attendance.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", tbl_attendance.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", tbl_attendance.getCID_YawThreshold());
        values.put("CID_PitchThreshold", tbl_attendance.getCID_PitchThreshold());
        values.put("CID_RollThreshold", tbl_attendance.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", tbl_attendance.getCID_OcculsionThreshold());
        values.put("CID_FaceQuality", tbl_attendance.getCID_FaceQuality());
        values.put("IsMarker", tbl_attendance.getIsMarker());
        values.put("PLocation_Distance", tbl_attendance.getPLocation_Distance());
        values.put("AttendanceReceivedFrom", tbl_attendance.getAttendanceReceivedFrom());

        aLong = sqLiteDatabase.insert("tbl_Attendance", null, values);
        return aLong;

    }

    /**
     * Returns every attendance row, whether synced or not, in whatever order SQLite yields them.
     * An empty table gives an empty list, never null.
     */
    public List<tbl_Attendance> getListOf_tbl_Attendance() {

        List<tbl_Attendance> arrayList = new ArrayList<>();

        String selectQuery = "select  *  from  tbl_Attendance";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance tbl_attendance = new tbl_Attendance();


            // getColumnIndex gives -1 for a name missing from the result, and getString cannot
            // read that index. Every name read here therefore has to exist in the table under
            // exactly this spelling.
            tbl_attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            tbl_attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            tbl_attendance.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_attendance.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_attendance.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_attendance.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_attendance.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_attendance.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_attendance.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_attendance.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            tbl_attendance.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_attendance.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_attendance.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_attendance.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));
            tbl_attendance.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            tbl_attendance.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));
            arrayList.add(tbl_attendance);

            cursor.moveToNext();
        }
        return arrayList;
    }

    /**
     * Uses the same mapping as getListOf_tbl_Attendance but keeps only rows whose IsSync equals
     * 'false'. Rows with a null IsSync are left out, because a comparison with null is never true.
     */
    public List<tbl_Attendance> getListOf_tbl_AttendanceIsSyncFalse() {

        List<tbl_Attendance> arrayList = new ArrayList<>();

        // The filter is a literal in the SQL, so it has to stay in step with the "false" and
        // "true" strings written by insert callers and by update_tbl_AttendanceDetails.
        String selectQuery = "select  *  from  tbl_Attendance where IsSync='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance tbl_attendance = new tbl_Attendance();


            tbl_attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            tbl_attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            tbl_attendance.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_attendance.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_attendance.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_attendance.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_attendance.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_attendance.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_attendance.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_attendance.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            tbl_attendance.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_attendance.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_attendance.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_attendance.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));
            tbl_attendance.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            tbl_attendance.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));
            arrayList.add(tbl_attendance);

            cursor.moveToNext();
        }
        return arrayList;
    }

    // Reads only the first unsynced attendance row; an empty object is returned when none exists.
    public tbl_Attendance getObjOfSweeperAttendanceDetails() {
        tbl_Attendance tbl_attendance = new tbl_Attendance();

        // Without ORDER BY, SQLite decides which unsynced row comes first, so callers should not
        // count on getting the oldest one.
        String selectQuery = "select  *  from  tbl_Attendance where IsSync='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        // When no unsynced row exists, the freshly constructed object is returned with its fields
        // as the constructor left them. Callers have to tell that case apart by checking its
        // fields, since no null is returned.
        if (!cursor.isAfterLast()) {


            tbl_attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            tbl_attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            tbl_attendance.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_attendance.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_attendance.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_attendance.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_attendance.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_attendance.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_attendance.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_attendance.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            tbl_attendance.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_attendance.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_attendance.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_attendance.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));
            tbl_attendance.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            tbl_attendance.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));
            // Only one row is read, so moving the cursor here has no effect on the returned
            // object.
            cursor.moveToNext();
        }
        return tbl_attendance;
    }

    ///////////////////////////////////////////////////////////// tbl_AttendancePhoto //////////////////////////////////////////////

    public long insertSweeperPhotoAttendanceDetails(tbl_AttendancePhoto tbl_attendancePhoto, String dataCommonId) {

        // Same return rule as the attendance insert: the new row id, or -1 when the row is
        // rejected.
        long aLong = 0;
        ContentValues values = new ContentValues();
        // The link to the parent attendance row comes from the dataCommonId argument, not from the
        // photo object. getListOf_tbl_AttendancePhoto looks photos up by this same value, so both
        // have to use the same id.
        values.put("DataCommonId", dataCommonId);
        values.put("AttPhoto_AttendanceID", tbl_attendancePhoto.getAttPhoto_AttendanceID());
        values.put("AttPhoto_Path", tbl_attendancePhoto.getAttPhoto_Path());
        values.put("AttPhoto_Filenmae", tbl_attendancePhoto.getAttPhoto_Filenmae());
        values.put("AttPhoto_AddedON", tbl_attendancePhoto.getAttPhoto_AddedON());
        values.put("AttPhoto_ClickedOn", tbl_attendancePhoto.getAttPhoto_ClickedOn());
        values.put("AttPhoto_Lattitude", tbl_attendancePhoto.getAttPhoto_Lattitude());
        values.put("AttPhoto_Longitude", tbl_attendancePhoto.getAttPhoto_Longitude());
        values.put("AttPhoto_IsAddedBy", tbl_attendancePhoto.getAttPhoto_IsAddedBy());
        values.put("AppVersion", tbl_attendancePhoto.getAppVersion());
        // As with IsSync on attendance rows, only the exact text 'false' makes this photo show up
        // in getListOf_tbl_AttendancePhoto.
        values.put("AttPhoto_IsSync", tbl_attendancePhoto.getAttPhoto_IsSync());
        aLong = sqLiteDatabase.insert("tbl_AttendancePhoto", null, values);
        return aLong;
    }

    
    /**
     * Returns only the unsynced photos of one attendance record. An unknown id, or a record whose
     * photos are all synced, gives an empty list.
     */
    public List<tbl_AttendancePhoto> getListOf_tbl_AttendancePhoto(String dataCommonaId) {

        List<tbl_AttendancePhoto> arrayList = new ArrayList<>();

        String selectQuery = "select  *  from  tbl_AttendancePhoto where AttPhoto_IsSync='false' and DataCommonId=?";

        // The id is bound as an argument, so quotes inside it cannot change the query. A null id
        // still becomes the four-letter text "null" through String.valueOf, which matches only
        // rows whose DataCommonId is literally that text.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(dataCommonaId)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendancePhoto tbl_attendancePhoto = new tbl_AttendancePhoto();


            tbl_attendancePhoto.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendancePhoto.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            tbl_attendancePhoto.setAttPhoto_AttendanceID(cursor.getString(cursor.getColumnIndex("AttPhoto_AttendanceID")));
            tbl_attendancePhoto.setAttPhoto_Path(cursor.getString(cursor.getColumnIndex("AttPhoto_Path")));
            tbl_attendancePhoto.setAttPhoto_Filenmae(cursor.getString(cursor.getColumnIndex("AttPhoto_Filenmae")));
            tbl_attendancePhoto.setAttPhoto_AddedON(cursor.getString(cursor.getColumnIndex("AttPhoto_AddedON")));
            tbl_attendancePhoto.setAttPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("AttPhoto_ClickedOn")));
            tbl_attendancePhoto.setAttPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Lattitude")));
            tbl_attendancePhoto.setAttPhoto_Longitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Longitude")));
            tbl_attendancePhoto.setAttPhoto_IsAddedBy(cursor.getString(cursor.getColumnIndex("AttPhoto_IsAddedBy")));
            tbl_attendancePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendancePhoto.setAttPhoto_IsSync(cursor.getString(cursor.getColumnIndex("AttPhoto_IsSync")));
            arrayList.add(tbl_attendancePhoto);

            cursor.moveToNext();
        }
        return arrayList;
    }

    ////////////////////////////// UpDaTE //////////////////////////

    public long update_tbl_AttendanceDetails(String commonId) {
        // Marks one attendance row as synced and returns the number of rows changed. That is 1
        // when commonId names an unsynced row, and 0 when the id is unknown or the row already
        // holds "true". A second call for the same id therefore returns 0 and changes nothing.
        long aLong = 0;
        ContentValues values = new ContentValues();

        values.put("IsSync", "true");

        // Binding "false" along with the id keeps the update away from rows that are already
        // synced or that hold any other IsSync value, including null.
        String[] argus = {commonId, "false"};

        aLong = sqLiteDatabase.update("tbl_Attendance", values, "commonID=? and IsSync=? ", argus);

        return aLong;
    }
}

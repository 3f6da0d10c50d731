package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method here runs directly on sqLiteDatabase, which is never assigned in this class. It
 * must be set before any call, or the first query throws a NullPointerException. Rows are mapped
 * column by column with getColumnIndex, so a renamed or dropped column makes that lookup return -1
 * and the read fails.
 */
public class DataSources {

    SQLiteDatabase sqLiteDatabase;

    // Reads only the first matching unsynced row
    public tbl_Attendance getPSAttendanceDetailOnlyAdminObjAbsent(String Attendance_PersonID, String Attendance_PresentAbscent) {
        tbl_Attendance booking = new tbl_Attendance();
        // IsSync is stored as text, so the filter compares against the literal string 'false'. A
        // row holding a boolean or 0/1 would not match.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_PresentAbscent=? and IsSync='false'";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Attendance_PersonID), String.valueOf(Attendance_PresentAbscent)});
        // On an empty result, moveToFirst returns false and isAfterLast reports true, so the
        // mapping block below is skipped and the blank object is returned.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            booking.setCommonId(c.getString(c.getColumnIndex("commonID")));
            booking.setPersonCommonId(c.getString(c.getColumnIndex("PersonCommonId")));
            booking.setAttendance_AbscentReasonID(c.getString(c.getColumnIndex("Attendance_AbscentReasonID")));
            booking.setAttendance_ConfirmationRemarkID(c.getString(c.getColumnIndex("Attendance_ConfirmationRemarkID")));
            booking.setAttendance_MarkedBy(c.getString(c.getColumnIndex("Attendance_MarkedBy")));
            booking.setAttendance_AbscentReason(c.getString(c.getColumnIndex("Attendance_AbscentReason")));
            booking.setAttendance_PersonID(c.getString(c.getColumnIndex("Attendance_PersonID")));
            booking.setAttendance_DistrictID(c.getString(c.getColumnIndex("Attendance_DistrictID")));
            booking.setAttendance_BlockID(c.getString(c.getColumnIndex("Attendance_BlockID")));
            booking.setAttendance_PanchayatID(c.getString(c.getColumnIndex("Attendance_PanchayatID")));
            booking.setAttendance_Datetime(c.getString(c.getColumnIndex("Attendance_Datetime")));
            booking.setAttendance_AttendanceType(c.getString(c.getColumnIndex("Attendance_AttendanceType")));
            booking.setAttendance_Status(c.getString(c.getColumnIndex("Attendance_Status")));
            booking.setAttendance_AddedOn(c.getString(c.getColumnIndex("Attendance_AddedOn")));
            booking.setAttendance_PresentAbscent(c.getString(c.getColumnIndex("Attendance_PresentAbscent")));
            booking.setAttendance_Lattitude(c.getString(c.getColumnIndex("Attendance_Lattitude")));
            booking.setAttendance_Longitude(c.getString(c.getColumnIndex("Attendance_Longitude")));
            booking.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            booking.setIsSync(c.getString(c.getColumnIndex("IsSync")));
            booking.setLocal(c.getString(c.getColumnIndex("Local")));
            booking.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            booking.setGPS(c.getString(c.getColumnIndex("GPS")));
            booking.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            booking.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            booking.setLocationVerified(c.getString(c.getColumnIndex("LocationVerified")));
            booking.setAttendance_DesignationId(c.getString(c.getColumnIndex("Attendance_DesignationId")));
            booking.setAttendance_MatchDistance(c.getString(c.getColumnIndex("Attendance_MatchDistance")));
            booking.setAttendanceReceivedFrom(c.getString(c.getColumnIndex("AttendanceReceivedFrom")));

            booking.setCID_PersonId(c.getString(c.getColumnIndex("CID_PersonId")));
            booking.setCID_FaceLiveness(c.getString(c.getColumnIndex("CID_FaceLiveness")));
            booking.setCID_FaceQuality(c.getString(c.getColumnIndex("CID_FaceQuality")));
            booking.setCID_FaceLuminance(c.getString(c.getColumnIndex("CID_FaceLuminance")));
            booking.setCID_PredictedAge(c.getString(c.getColumnIndex("CID_PredictedAge")));
            booking.setCID_PredictedGender(c.getString(c.getColumnIndex("CID_PredictedGender")));
            booking.setCID_EyeOpenClose(c.getString(c.getColumnIndex("CID_EyeOpenClose")));
            booking.setCID_MouthOpenClose(c.getString(c.getColumnIndex("CID_MouthOpenClose")));
            booking.setCID_YawThreshold(c.getString(c.getColumnIndex("CID_YawThreshold")));
            booking.setCID_PitchThreshold(c.getString(c.getColumnIndex("CID_PitchThreshold")));
            booking.setCID_RollThreshold(c.getString(c.getColumnIndex("CID_RollThreshold")));
            booking.setCID_OcculsionThreshold(c.getString(c.getColumnIndex("CID_OcculsionThreshold")));
            booking.setIsMarker(c.getString(c.getColumnIndex("IsMarker")));
            booking.setPLocation_Distance(c.getString(c.getColumnIndex("PLocation_Distance")));


            c.moveToNext();
        }
        return booking;
    }

    //get Obj Of ProfilePhoto Details Local
    public tbl_ProfilePhoto getObjOfProfilePhotoDetailsLocal(String Profile_PersonID) {
        tbl_ProfilePhoto booking = new tbl_ProfilePhoto();
        String selectQuery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Profile_PersonID)});
        c.moveToFirst();
        if (!c.isAfterLast()) {
            booking.setCommonId(c.getString(c.getColumnIndex("commonID")));
            booking.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            booking.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            booking.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            booking.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            booking.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            booking.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            booking.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            booking.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            booking.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            booking.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            booking.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            booking.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            booking.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            booking.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            booking.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            booking.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));
            // The embedding column holds a JSON number array. For example "[12,-3,7]" becomes
            // byte[]{12, -3, 7}. Gson returns null for a null column and throws
            // JsonSyntaxException for text that is not valid JSON, which aborts the whole lookup.
            Gson gson = new Gson();
            booking.setTPP_EmbeedingBytesForAtten(gson.fromJson(booking.getTPP_EmbeedingBytes(), byte[].class));

            booking.setLocal(c.getString(c.getColumnIndex("Local")));
            booking.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            booking.setGPS(c.getString(c.getColumnIndex("GPS")));
            booking.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            booking.setPostId(c.getString(c.getColumnIndex("PostId")));


            c.moveToNext();
        }
        return booking;
    }

    /**
     * Only IsSync is compared; no date is part of this condition. Every row whose IsSync equals
     * the argument is removed, whatever its age. Returns the number of rows deleted, 0 when none
     * match.
     */
    public long delete30DayaOldAttendanceDataLong(String locationVerifiedDelete) {
        return sqLiteDatabase.delete("tbl_Attendance", "IsSync =?", new String[]{locationVerifiedDelete});
    }


    /**
     * Clears tbl_ProfilePhotoData, the table that holds the embeddings read by the lookups below.
     * tbl_ProfilePhoto is handled by the next method, so removing a person from both needs both
     * calls.
     */
    public long deleteProfilePhotoDataForPersonId(String personId) {
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID =?", new String[]{personId});
    }

    public long deleteProfilePhotoForPersonId(String personId) {
        return sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID =?", new String[]{personId});
    }

    /**
     * Attendance_AddedOn is matched as an exact string, so addedOn must use the same format the
     * row was saved with, or nothing matches. Returns an empty list, never null, when no rows
     * match.
     */
    public List<tbl_Attendance> getTodayListofAttendenceForAdminPerson(String addedOn, String attendance_PersonID, String attendance_AttendanceType) {
        List<tbl_Attendance> booking = new ArrayList<tbl_Attendance>();
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? and Attendance_AttendanceType=? ";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(addedOn), String.valueOf(attendance_PersonID), String.valueOf(attendance_AttendanceType)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_Attendance b = new tbl_Attendance();
            b.setCommonId(c.getString(c.getColumnIndex("commonID")));
            b.setPersonCommonId(c.getString(c.getColumnIndex("PersonCommonId")));
            b.setAttendance_AbscentReasonID(c.getString(c.getColumnIndex("Attendance_AbscentReasonID")));
            b.setAttendance_ConfirmationRemarkID(c.getString(c.getColumnIndex("Attendance_ConfirmationRemarkID")));
            b.setAttendance_MarkedBy(c.getString(c.getColumnIndex("Attendance_MarkedBy")));
            b.setAttendance_AbscentReason(c.getString(c.getColumnIndex("Attendance_AbscentReason")));
            b.setAttendance_PersonID(c.getString(c.getColumnIndex("Attendance_PersonID")));
            b.setAttendance_DistrictID(c.getString(c.getColumnIndex("Attendance_DistrictID")));
            b.setAttendance_BlockID(c.getString(c.getColumnIndex("Attendance_BlockID")));
            b.setAttendance_PanchayatID(c.getString(c.getColumnIndex("Attendance_PanchayatID")));
            b.setAttendance_Datetime(c.getString(c.getColumnIndex("Attendance_Datetime")));
            b.setAttendance_AttendanceType(c.getString(c.getColumnIndex("Attendance_AttendanceType")));
            b.setAttendance_Status(c.getString(c.getColumnIndex("Attendance_Status")));
            b.setAttendance_AddedOn(c.getString(c.getColumnIndex("Attendance_AddedOn")));
            b.setAttendance_PresentAbscent(c.getString(c.getColumnIndex("Attendance_PresentAbscent")));
            b.setAttendance_Lattitude(c.getString(c.getColumnIndex("Attendance_Lattitude")));
            b.setAttendance_Longitude(c.getString(c.getColumnIndex("Attendance_Longitude")));
            b.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            b.setIsSync(c.getString(c.getColumnIndex("IsSync")));
            b.setLocal(c.getString(c.getColumnIndex("Local")));
            b.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            b.setGPS(c.getString(c.getColumnIndex("GPS")));
            b.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            b.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            b.setLocationVerified(c.getString(c.getColumnIndex("LocationVerified")));
            b.setAttendance_DesignationId(c.getString(c.getColumnIndex("Attendance_DesignationId")));
            b.setAttendanceReceivedFrom(c.getString(c.getColumnIndex("AttendanceReceivedFrom")));
            b.setAttendance_MatchDistance(c.getString(c.getColumnIndex("Attendance_MatchDistance")));

            b.setCID_PersonId(c.getString(c.getColumnIndex("CID_PersonId")));
            b.setCID_FaceLiveness(c.getString(c.getColumnIndex("CID_FaceLiveness")));
            b.setCID_FaceQuality(c.getString(c.getColumnIndex("CID_FaceQuality")));
            b.setCID_FaceLuminance(c.getString(c.getColumnIndex("CID_FaceLuminance")));
            b.setCID_PredictedAge(c.getString(c.getColumnIndex("CID_PredictedAge")));
            b.setCID_PredictedGender(c.getString(c.getColumnIndex("CID_PredictedGender")));
            b.setCID_EyeOpenClose(c.getString(c.getColumnIndex("CID_EyeOpenClose")));
            b.setCID_MouthOpenClose(c.getString(c.getColumnIndex("CID_MouthOpenClose")));
            b.setCID_YawThreshold(c.getString(c.getColumnIndex("CID_YawThreshold")));
            b.setCID_PitchThreshold(c.getString(c.getColumnIndex("CID_PitchThreshold")));
            b.setCID_RollThreshold(c.getString(c.getColumnIndex("CID_RollThreshold")));
            b.setCID_OcculsionThreshold(c.getString(c.getColumnIndex("CID_OcculsionThreshold")));
            b.setIsMarker(c.getString(c.getColumnIndex("IsMarker")));
            b.setPLocation_Distance(c.getString(c.getColumnIndex("PLocation_Distance")));

            booking.add(b);
            c.moveToNext();
        }
        return booking;
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. The update methods
     * below change every row of tbl_For_Error, so a row must exist before they can store anything.
     */
    public long insert_tbl_FaceDetectionActivity_Error(String Active, String Is_Active) {
        ContentValues values = new ContentValues();
        values.put("Error_Active", Active);
        values.put("Error_IS_Active", Is_Active);
        return sqLiteDatabase.insert("tbl_For_Error", null, values);
    }

    /**
     * Counts every row in tbl_For_Error. 0 means the insert above has not run yet and the update
     * methods would change nothing.
     */
    public long get_FaceDetectionActivity_Error() {
        long InstructionList = 0;
        String selectQuery = "select  *  from  tbl_For_Error";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        InstructionList = c.getCount();

        return InstructionList;
    }

    /**
     * Reads Error_Active from the first row only. Returns "" when the table is empty and null when
     * the column itself is NULL.
     */
    public String get_FaceDetectionActivity_Error_Data() {
        String Error_Active = "";
        String selectQuery = "select  *  from  tbl_For_Error";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            Error_Active = c.getString(c.getColumnIndex("Error_Active"));
            c.moveToNext();
        }


        return Error_Active;
    }

    /**
     * Same first-row rule as above, for Error_IS_Active: "" on an empty table, null for a NULL
     * column.
     */
    public String get_FaceDetectionActivity_Error_Data_Is_Active() {
        String Error_IS_Active = "";
        String selectQuery = "select  *  from  tbl_For_Error";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            Error_IS_Active = c.getString(c.getColumnIndex("Error_IS_Active"));
            c.moveToNext();
        }


        return Error_IS_Active;
    }

    /**
     * The null where clause updates every row in tbl_For_Error, not one. The return is the number
     * of rows changed, so 0 means the table is empty and the value was not saved.
     */
    public long update_FaceDetectionActivity_Error(String Active) {

        ContentValues values = new ContentValues();
        values.put("Error_Active", Active);

        // updating row
        return this.sqLiteDatabase.update("tbl_For_Error", values, null, null);
    }

    /**
     * Same rule as above: all rows change, and 0 means there was no row to update.
     */
    public long update_FaceDetectionActivity_Error_Is_Active(String Is_Active) {

        ContentValues values = new ContentValues();
        values.put("Error_IS_Active", Is_Active);

        return this.sqLiteDatabase.update("tbl_For_Error", values, null, null);
    }


    //CounttblAttendance for single person
    public int getCountTbl_Attendance(String attendence_PersonId, String attendance_AttendanceType, String attendance_AddedOn) {
        int countAttendance = 0;

        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_AttendanceType=? and Attendance_AddedOn=?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(attendence_PersonId), String.valueOf(attendance_AttendanceType), String.valueOf(attendance_AddedOn)});

        countAttendance = c.getCount();

        return countAttendance;
    }


    /**
     * The loop overwrites Name on each row, so when several rows share the server id the last one
     * returned wins. Returns "" when there is no match.
     */
    public String getSA05DetailsName(String serverId) {
        String Name = "";

        String selectQuery = "select  *  from tbl_P02_Person where P02_Person__ServerId =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(serverId)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Name = c.getString(c.getColumnIndex("Person_FirstName"));
            c.moveToNext();
        }
        c.close();
        return Name;
    }

    /**
     * Last matching row wins if Person_Id is repeated. Returns "" for no match and null if
     * Person_Name is NULL.
     */
    public String getName_tbl_PanchayatEmployee(String personID) {
        String Name = "";

        String selectQuery = "select  *  from tbl_PanchayatEmployee where Person_Id =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personID)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Name = c.getString(c.getColumnIndex("Person_Name"));
            c.moveToNext();
        }
        c.close();
        return Name;
    }


    /**
     * Keeps only rows with a usable embedding. NULL, the empty string and the literal empty JSON
     * array '[]' are all excluded, so this list can be shorter than getCountTbl_ProfilePhotoData
     * reports.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingDataForAll() {
        List<tbl_ProfilePhoto> booking = new ArrayList<tbl_ProfilePhoto>();
        String selectQuery = "select  *  from  tbl_ProfilePhotoData where embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_ProfilePhoto b = new tbl_ProfilePhoto();
            b.setCommonId(c.getString(c.getColumnIndex("commonID")));
            b.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            b.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            b.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            b.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            b.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            b.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            b.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            b.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            b.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            b.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            b.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            b.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            b.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            b.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            b.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            b.setLocal(c.getString(c.getColumnIndex("Local")));
            b.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            b.setGPS(c.getString(c.getColumnIndex("GPS")));
            b.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            b.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));
            // Parsed for every row. One malformed TPP_EmbeedingBytes value throws and loses the
            // whole list, not just that row.
            Gson gson = new Gson();
            b.setTPP_EmbeedingBytesForAtten(gson.fromJson(b.getTPP_EmbeedingBytes(), byte[].class));
            b.setPostId(c.getString(c.getColumnIndex("PostId")));
            booking.add(b);
            c.moveToNext();
        }
        c.close();
        return booking;
    }

    /**
     * Counts all rows, including those without embeddings. For example, 5 stored rows of which 2
     * have '[]' embeddings give 5 here, but 3 from the list above.
     */
    public int getCountTbl_ProfilePhotoData() {

        int countAttendance = 0;

        String selectQuery = "select  *  from  tbl_ProfilePhotoData ";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);

        countAttendance = c.getCount();


        return countAttendance;
    }

    /**
     * Last matching row wins if Person_Id repeats. Returns "" when the person is not in
     * tbl_PanchayatEmployee.
     */
    public String getCommonIdForPerson(String personId) {
        String CommonId = "";

        String selectQuery = "select  *  from tbl_PanchayatEmployee where Person_Id =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personId)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            CommonId = c.getString(c.getColumnIndex("commonID"));
            c.moveToNext();
        }
        c.close();
        return CommonId;
    }

    /**
     * Same last-match rule. Returns "" for an unknown person and null if Designation_Id is NULL.
     */
    public String getDesignationIdForPerson(String personId) {
        String Designation_Id = "";

        String selectQuery = "select  *  from tbl_PanchayatEmployee where Person_Id =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personId)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Designation_Id = c.getString(c.getColumnIndex("Designation_Id"));
            c.moveToNext();
        }
        c.close();
        return Designation_Id;
    }
}

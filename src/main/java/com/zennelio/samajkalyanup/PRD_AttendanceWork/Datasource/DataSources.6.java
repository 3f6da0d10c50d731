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
 * Reads and writes the profile-photo and attendance tables through one shared database handle. The
 * readers select every column and copy each one by name, so every column name used below must
 * exist in the table. getColumnIndex returns -1 for an unknown name, and getString then throws.
 */
public class DataSources {

    /**
     * Every method dereferences this handle, so it must hold an open database before the first
     * call.
     */
    SQLiteDatabase sqLiteDatabase;



    // ---------------------- get tbl_ProfilePhotoData DATA ------------------

    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster(String personID) {
        // Returns every stored photo row for one person, with or without embeddings. An empty
        // result gives an empty list, never null.
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList();
        // There is no ORDER BY, so the list order is whatever SQLite returns and callers cannot
        // rely on it.
        String selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";

        // String.valueOf on a null String yields the text "null". A null id therefore binds as
        // that literal and normally matches no row rather than throwing.
        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, new String[]{String.valueOf(personID)});

        // On an empty cursor, moveToFirst leaves it past the last row, so the loop body never
        // runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();
            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));

            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));

            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));


            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // The column holds the embedding as a JSON array of numbers; for example "[12,-3,7]"
            // decodes to the three-byte array {12, -3, 7}. A null or empty column gives a null
            // array. Malformed text throws JsonSyntaxException and ends the read.
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

           profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));


            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return ProfilePhotoList;
    }


    /**
     * Returns only those of the person's rows that carry the kind of embedding chosen for this
     * device. Rows holding only the other kind are left out, so the same person can yield
     * different lists on different Android versions.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingData(String PersonID) {
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList<>();
        // Both filters reject NULL and the empty string, and the older branch also rejects '[]',
        // the JSON text of an empty array. In SQLite "TPP_EmbeedingBytes not null" is the postfix
        // NOTNULL operator, the same test as IS NOT NULL.
        String selectAllTbl_ProfilePhotoSql;

        // Oreo and higher match on the byte embeddings column, older versions on the JSON embeddings
        if(isAndroidOreoOrHigher())
             selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>''";
         else
        selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and embeedings is not null and embeedings<>'' and embeedings not in('[]')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, new String[]{String.valueOf(PersonID)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();

            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));

            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));

            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // On the older-version branch TPP_EmbeedingBytes is not filtered by the query, so this
            // decode can yield null even for a returned row.
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));


            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }

        cursor.close();
        return ProfilePhotoList;
    }

    //----------------------------------------tbl_ProfilePhotoData---not yet synced------------------------------

    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoData() {
        // Rows still waiting for upload. The flag is compared as exact lowercase text, so a row
        // storing 'False', 0 or NULL is not returned here. A NULL flag keeps a row out of both
        // this list and the synced one.
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList<>();
        String selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_IsSync='false'";

        // The query has no placeholders, so no selection arguments are passed.
        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();

            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return ProfilePhotoList;
    }

    /**
     * Counterpart of the unsynced reader, for Profile_IsSync='true'. Unlike the other readers it
     * never reads the embeedings column, so JsonEmbeedings is not set on any row returned here.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataTrue() {
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList<>();
        String selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_IsSync='true'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();

            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return ProfilePhotoList;
    }

    //-------------------------------------Update ---Profile Photo----------------------------------------------
    public long update_ProfilePhotoDetails(String Profile_PersonID) {
        // Marks every row of the person as synced, not a single photo. It writes the same
        // lowercase 'true' text that the synced reader compares against. Returns the number of
        // rows changed; 0 means no row matched.
        ContentValues values = new ContentValues();

        values.put("Profile_IsSync", "true");

        String where = "Profile_PersonID=? ";
        // SQLiteDatabase rejects a null bind value, so a null Profile_PersonID throws
        // IllegalArgumentException instead of matching nothing.
        String whereArgs[] = {Profile_PersonID};

        return sqLiteDatabase.update("tbl_ProfilePhoto", values, where, whereArgs);
    }

    // -----------------------------delete tbl_ProfilePhoto---------------------------------

    public long delete_tbl_ProfilePhoto() {
        // A null where clause removes every row in the table. The return value is the number of
        // rows removed.
        return sqLiteDatabase.delete("tbl_ProfilePhoto", null, null);
    }

    // ------------------------Sweeper Insert Attendance------------------------------

    public long insertSweeperAttendanceDetails(tbl_Attendance attendance) {
        // Stores one attendance record exactly as given. Every value, including IsSync, comes from
        // the caller and is neither filled in nor checked here.
        ContentValues values = new ContentValues();

        // A null getter result is stored as SQL NULL. ContentValues keeps the key, so the column
        // is written explicitly as NULL rather than left to its column default.
        values.put("PersonCommonId", attendance.getPersonCommonId());
        values.put("Attendance_PersonID", attendance.getAttendance_PersonID());
        values.put("Attendance_AbscentReason", attendance.getAttendance_AbscentReason());

        values.put("Attendance_AbscentReasonID", attendance.getAttendance_AbscentReasonID());
        values.put("Attendance_ConfirmationRemarkID", attendance.getAttendance_ConfirmationRemarkID());
        values.put("Attendance_MarkedBy", attendance.getAttendance_MarkedBy());

        values.put("Attendance_DistrictID", attendance.getAttendance_DistrictID());
        values.put("Attendance_BlockID", attendance.getAttendance_BlockID());
        values.put("Attendance_PanchayatID", attendance.getAttendance_PanchayatID());
        values.put("Attendance_Datetime", attendance.getAttendance_Datetime());
        values.put("Attendance_AttendanceType", attendance.getAttendance_AttendanceType());
        values.put("Attendance_Status", attendance.getAttendance_Status());

        values.put("Attendance_AddedOn", attendance.getAttendance_AddedOn());
        values.put("Attendance_PresentAbscent", attendance.getAttendance_PresentAbscent());
        values.put("Attendance_Lattitude", attendance.getAttendance_Lattitude());
        values.put("Attendance_Longitude", attendance.getAttendance_Longitude());
        values.put("AppVersion", attendance.getAppVersion());
        values.put("IsSync", attendance.getIsSync());

        values.put("LocalApp_Id", attendance.getLocalApp_Id());


        values.put("Local", attendance.getLocal());
        values.put("NTPServer", attendance.getNTPServer());
        values.put("GPS", attendance.getGPS());
        values.put("NITZ", attendance.getNITZ());


        values.put("LocationVerified", attendance.getLocationVerified());
        values.put("Attendance_DesignationId", attendance.getAttendance_DesignationId());
        values.put("Attendance_MatchDistance", attendance.getAttendance_MatchDistance());
        values.put("CID_PersonId", attendance.getCID_PersonId());
        values.put("CID_FaceLiveness", attendance.getCID_FaceLiveness());
        values.put("CID_FaceQuality", attendance.getCID_FaceQuality());
        values.put("CID_FaceLuminance", attendance.getCID_FaceLuminance());
        values.put("CID_PredictedAge", attendance.getCID_PredictedAge());
        values.put("CID_PredictedGender", attendance.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", attendance.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", attendance.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", attendance.getCID_YawThreshold());
        values.put("CID_PitchThreshold", attendance.getCID_PitchThreshold());
        values.put("CID_RollThreshold", attendance.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", attendance.getCID_OcculsionThreshold());


        values.put("IsMarker", attendance.getIsMarker());

        values.put("PLocation_Distance", attendance.getPLocation_Distance());
        values.put("AttendanceReceivedFrom", attendance.getAttendanceReceivedFrom());


        // insert catches the SQLite error itself and returns -1 instead of throwing, for instance
        // when a column named above does not exist. Otherwise it returns the new row id, so
        // callers must test for -1.
        return sqLiteDatabase.insert("tbl_Attendance", null, values);

    }

}

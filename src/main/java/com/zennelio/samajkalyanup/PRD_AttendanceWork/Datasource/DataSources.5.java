package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Never assigned in this class, so it must be set to an open database before any method here
     * is called, or every call fails with a NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;


    //################################################################################################################
    //-------Attendance work ---> tbl_ProfilePhotoData Table (INSERT)---
    //################################################################################################################
    public long insert_tbl_ProfilePhotoTakingData(tbl_ProfilePhoto objDto) {
        // A missing sync flag is stored as "true". A row counts as unsynced only if the caller
        // sets "false" explicitly before inserting.
        if (objDto.getProfile_IsSync() == null) {
            objDto.setProfile_IsSync("true");
        }

        // The column holds whatever text String.valueOf gives for this value, not a structured
        // encoding. The readers below hand it back only as a raw string through setJsonEmbeedings
        // and never parse it.
        String embeeding = String.valueOf(objDto.getEmbeedings());

        ContentValues values = new ContentValues();
        values.put("Profile_DataCommonId", objDto.getCommonId());
        values.put("Profile_DistrictID", objDto.getProfile_DistrictID());
        values.put("Profile_BlockID", objDto.getProfile_BlockID());
        values.put("Profile_PanchayatID", objDto.getProfile_PanchayatID());
        values.put("Profile_PersonID", objDto.getProfile_PersonID());
        values.put("Profile_FilePath", objDto.getProfile_FilePath());
        values.put("Profile_FileName", objDto.getProfile_FileName());
        values.put("Profile_ClickedOn", objDto.getProfile_ClickedOn());
        values.put("Profile_Lattitude", objDto.getProfile_Lattitude());
        values.put("Profile_Longitude", objDto.getProfile_Longitude());
        values.put("Profile_IsActive", objDto.getProfile_IsActive());
        values.put("AppVersion", objDto.getAppVersion());
        values.put("embeedings", embeeding);
        values.put("Profile_IsSync", objDto.getProfile_IsSync());
        values.put("LocalApp_Id", objDto.getLocalApp_Id());
        // Stored as text. Every reader parses it back with Gson as a JSON array of bytes, so it
        // must look like "[12,-3,7]", with each value between -128 and 127.
        values.put("TPP_EmbeedingBytes", objDto.getTPP_EmbeedingBytes());

        values.put("Local", objDto.getLocal());
        values.put("NTPServer", objDto.getNTPServer());
        values.put("GPS", objDto.getGPS());
        values.put("NITZ", objDto.getNITZ());


        values.put("CID_PersonId", objDto.getCID_PersonId());
        values.put("CID_FaceLiveness", objDto.getCID_FaceLiveness());
        values.put("CID_FaceQuality", objDto.getCID_FaceQuality());
        values.put("CID_FaceLuminance", objDto.getCID_FaceLuminance());
        values.put("CID_PredictedAge", objDto.getCID_PredictedAge());
        values.put("CID_PredictedGender", objDto.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", objDto.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", objDto.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", objDto.getCID_YawThreshold());
        values.put("CID_PitchThreshold", objDto.getCID_PitchThreshold());
        values.put("CID_RollThreshold", objDto.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", objDto.getCID_OcculsionThreshold());
        values.put("PostId", objDto.getPostId());
        values.put("IsMarker", objDto.getIsMarker());
        values.put("Profile_VerificationStatus", objDto.getProfile_VerificationStatus());

        // Returns the new row id, or -1 if SQLite rejects the insert. Callers must check for -1
        // because no exception is thrown.
        return sqLiteDatabase.insert("tbl_ProfilePhotoData", null, values);
    }

    /**
     * Returns every stored photo row for one person. When nothing matches, the list is empty,
     * never null.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhoto(String PersonId) {
        List<tbl_ProfilePhoto> dataList = new ArrayList<>();

        String qry = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";

        // String.valueOf turns a null PersonId into the text "null" rather than passing null,
        // which rawQuery does not accept as a bind argument. A null id therefore matches only rows
        // whose id is that literal text.
        Cursor cursor = sqLiteDatabase.rawQuery(qry, new String[]{String.valueOf(PersonId)});
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
        // does not run.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto dp = new tbl_ProfilePhoto();

            // This reader leaves file name, file path, the embeddings text and verification status
            // unset on each object. Only the two verification readers fill them.
            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));

            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Gson returns null for a null column, so rows without stored bytes get a null array,
            // not an empty one. For "[12,-3,7]" the result is byte[]{12, -3, 7}.
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            dataList.add(dp);
            cursor.moveToNext();
        }

        return dataList;
    }

    // Reads only the first unsynced row, if any.
    public tbl_ProfilePhoto getObjOfProfilePhotoDetails() {
        // A fresh object is returned even when no row matches. Callers cannot test for null and
        // must inspect the fields, for example an unset person id, to tell that nothing was found.
        tbl_ProfilePhoto dp = new tbl_ProfilePhoto();

        String qry = "select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(qry, null);
        cursor.moveToFirst();

        // With "if" rather than "while", rows after the first are ignored. The moveToNext at the
        // end of this block has no effect on the result.
        if (!cursor.isAfterLast()) {

            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            cursor.moveToNext();
        }

        return dp;
    }

    /**
     * Returns the person's rows whose verification status is 0 or 1, with file, embeddings and
     * status fields filled as well.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String PersonId) {
        List<tbl_ProfilePhoto> dataList = new ArrayList<>();

        // Statuses 0 and 1 are read here, and status 2 is read by the rejected reader below. A row
        // with any other status, or with no status, is returned by neither method.
        String QryStr = "SELECT * FROM tbl_ProfilePhotoData WHERE Profile_PersonID=? AND Profile_VerificationStatus IN (0, 1)";

        // A null PersonId is bound as the text "null", the same as in getListOf_tbl_ProfilePhoto.
        Cursor cursor = sqLiteDatabase.rawQuery(QryStr, new String[]{String.valueOf(PersonId)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto dp = new tbl_ProfilePhoto();
            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            dp.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            dp.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));

            // The embeddings column is passed on unparsed. It holds whatever text the insert
            // stored for getEmbeedings.
            String fEmbed = cursor.getString(cursor.getColumnIndex("embeedings"));

            dp.setJsonEmbeedings(fEmbed);

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Same JSON-array parse as in getListOf_tbl_ProfilePhoto. A null column gives a null
            // array.
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            // Only the two verification readers copy the status onto the object, so objects from
            // the other readers carry no status.
            dp.setProfile_VerificationStatus(cursor.getString(cursor.getColumnIndex("Profile_VerificationStatus")));

            dataList.add(dp);
            cursor.moveToNext();
        }
        return dataList;
    }

    /**
     * Returns the person's rows whose verification status is 2. Otherwise it is field-for-field
     * the same as the 0/1 reader above, so a column added to one should be added to the other.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterForVerficationRejected(String PersonId) {
        List<tbl_ProfilePhoto> dataList = new ArrayList<>();

        // The status is compared with the text '2' here, while the reader above compares numbers 0
        // and 1. SQLite applies the column's affinity to the literal, so both forms match when the
        // column has a single declared type.
        String QryStr = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_VerificationStatus='2'";

        Cursor cursor = sqLiteDatabase.rawQuery(QryStr, new String[]{String.valueOf(PersonId)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto dp = new tbl_ProfilePhoto();
            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            dp.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            dp.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));

            String fEmbed = cursor.getString(cursor.getColumnIndex("embeedings"));

            dp.setJsonEmbeedings(fEmbed);

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // A null TPP_EmbeedingBytes column gives a null byte array here as well.
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            dp.setProfile_VerificationStatus(cursor.getString(cursor.getColumnIndex("Profile_VerificationStatus")));

            dataList.add(dp);
            cursor.moveToNext();
        }
        return dataList;
    }

}

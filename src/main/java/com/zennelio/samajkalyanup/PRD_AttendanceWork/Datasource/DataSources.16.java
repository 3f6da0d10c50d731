package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import java.util.ArrayList;
import java.util.List;

/*
 * Database query methods that read profile photo records and panchayat records
 * and clear the polygon tables.
 */
public class DataSources {
    /**
     * Must hold an open database before any method here runs, since every method calls it
     * directly.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Returns every qualifying photo row in the table; the query is not narrowed by any argument.
     * An empty table gives an empty list.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingDataForStaff(String Panchayat_Id) {
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        // The platform check picks the embedding column the row must carry. On Oreo or higher it
        // needs non-empty TPP_EmbeedingBytes; otherwise it needs an embeedings value that is
        // neither empty nor the empty array '[]'.
        if (isAndroidOreoOrHigher()) {
            // SQLite reads "x not null" as "x IS NOT NULL".
            cnt = "select  *  from  tbl_ProfilePhotoData where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>''";
        } else {
            cnt = "select  *  from  tbl_ProfilePhotoData where embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        }
        Cursor cursor = sqLiteDatabase.rawQuery(cnt, null);
        // On an empty result isAfterLast is true at once, so the loop is skipped and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            // Each named column must exist in the result; getColumnIndex gives -1 for a missing
            // one and the read fails.
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Must run after the TPP_EmbeedingBytes setter because it parses the string that
            // setter just stored. The column holds a JSON array of numbers, so "[12,-3,7]" becomes
            // a three-byte array.
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        // Closed only after the loop has copied every row into the list.
        cursor.close();
        return data;
    }

    /**
     * Returns photo rows joined to verified employees that have non-empty embedding bytes. Each
     * row is mapped the same way as in the other photo queries.
     */
    public List<tbl_ProfilePhoto> getProfilePhotoEmbeedings(String person_Id){
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        String[] args = null;
        // An empty person_Id means all verified employees. Any other value, including null, takes
        // the filtered branch.
        if("".equalsIgnoreCase(person_Id)){
            // The WHERE test on TPP_EmbeedingBytes drops employees with no matching photo row,
            // because the left join leaves that column NULL for them. The result therefore holds
            // only verified employees who have stored embedding bytes.
            cnt = "select  *  from tbl_panchayatemployee as pe left join tbl_ProfilePhotoData as pp on pe.Person_Id=pp.Profile_PersonID"+
                    " where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>'' and pe.ProfileVerificationStatus='Verified'";
        }else{
            cnt = "select  *  from tbl_panchayatemployee as pe left join tbl_ProfilePhotoData as pp on pe.Person_Id=pp.Profile_PersonID"+
                    " where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>'' and pe.ProfileVerificationStatus='Verified' and Profile_PersonID=?";
            // A null person_Id binds the text "null" here, so the query matches only a row whose
            // Profile_PersonID is that text.
            args = new String[]{String.valueOf(person_Id)};
        }

        Cursor cursor = sqLiteDatabase.rawQuery(cnt, args);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * Sets Profile_Complete on every tbl_PanchayatLocation row with the given panchayat id.
     * Returns the number of rows changed, which is 0 when no row has that id.
     */
    public long updatePanchayatProfileCompleteStatus(String PLocation_PanchayatID, String PLocation_Profile_Complete){
        long status = 0;
        ContentValues cv = new ContentValues();
        cv.put("Profile_Complete", PLocation_Profile_Complete);
        // The panchayat id is bound through cols, not concatenated into the selection.
        String selection = "PLocation_PanchayatID=? ";
        String[] cols = new String[1];
        cols[0] = PLocation_PanchayatID;
        status = sqLiteDatabase.update("tbl_PanchayatLocation", cv, selection, cols);
        return status;
    }


    /**
     * Lists verified photo rows for one post whose embedding data is present in the column chosen
     * by platform.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster_PostID(String postId) {
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        // Applies the same platform-dependent embedding test as the staff query, and also requires
        // Profile_VerificationStatus to be the text '1'.
        if(isAndroidOreoOrHigher()){
            cnt = "select  *  from  tbl_ProfilePhotoData where PostId=? and Profile_VerificationStatus='1' and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>''";
        }else{
            cnt = "select  *  from  tbl_ProfilePhotoData where PostId=? and Profile_VerificationStatus='1' and embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        }
        // The post id is bound as an argument rather than spliced into the SQL. A null postId
        // binds the text "null".
        Cursor cursor = sqLiteDatabase.rawQuery(cnt,new String[]{String.valueOf(postId)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Runs after the TPP_EmbeedingBytes setter because it parses the value stored there.
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            // Only this PostID query copies Profile_VerificationStatus onto the result.
            tbl_profile_photo.setProfile_VerificationStatus(cursor.getString(cursor.getColumnIndex("Profile_VerificationStatus")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * Always returns an object and never null. If no row matches, every field stays as a freshly
     * built G06_GramPanchayat leaves it.
     */
    public G06_GramPanchayat getPanchayatData_AccToPersonid(String Person_Id){
        G06_GramPanchayat person = new G06_GramPanchayat();
        // The argument is matched against Panchayat_Id, and IsGPChecked is compared with the text
        // 'true' rather than a number.
        String qr = "select  *  from  tbl_G06_GramPanchayat where IsGPChecked='true' and Panchayat_Id= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(qr,new String[]{String.valueOf(Person_Id)});
        cursor.moveToFirst();
        // If several rows match, each pass overwrites the same object, so the last row's values
        // are the ones returned.
        while(!cursor.isAfterLast()){
            person.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            person.setPanchayat_Id(cursor.getString(cursor.getColumnIndex("Panchayat_Id")));
            person.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("Panchayat_Name")));
            person.setG04_District_Id(cursor.getString(cursor.getColumnIndex("G04_District_Id")));
            person.setBlock_Id(cursor.getString(cursor.getColumnIndex("Block_Id")));
            person.setIsGPChecked(cursor.getString(cursor.getColumnIndex("IsGPChecked")));

            person.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
            person.setIsMarkedForAttendance(cursor.getString(cursor.getColumnIndex("IsMarkedForAttendance")));
            person.setInTime_Sachiv(cursor.getString(cursor.getColumnIndex("inTime_Sachiv")));
            person.setOutTime_Sachiv(cursor.getString(cursor.getColumnIndex("outTime_Sachiv")));
            person.setGetPanchayatDate(cursor.getString(cursor.getColumnIndex("getPanchayatDate")));
            person.setDay_Name(cursor.getString(cursor.getColumnIndex("Day_Name")));
            cursor.moveToNext();
        }
        cursor.close();
        return person;
    }

    /**
     * Unlike the other PostID query, this one has no platform check and no verification filter. It
     * always selects on the embeedings JSON column, yet still parses TPP_EmbeedingBytes for each
     * row.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String postId){
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        // Rows whose embeedings value is the literal '[]' are excluded along with NULL and empty
        // ones.
        cnt = "select  *  from  tbl_ProfilePhotoData where PostId=? and embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        Cursor cursor = sqLiteDatabase.rawQuery(cnt,new String[]{String.valueOf(postId)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Placed after the TPP_EmbeedingBytes setter because it reads that stored string.
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * With no where clause, every row of the table is removed.
     */
    public long delete_tbl_PolygonLatLogAndOrderIdDetails() {

        return sqLiteDatabase.delete("Tbl_PolygonLatLogAndOrderIdDetails", null, null);
    }

    /**
     * Clears every row of the block-level polygon table.
     */
    public long delete_tbl_PolygonLatLogAndOrderIdDetailsBlock() {

        return sqLiteDatabase.delete("Tbl_PolygonLatLogAndOrderIdDetailsBlock", null, null);
    }

    /**
     * Clears every row of the district-level polygon table.
     */
    public long delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict() {
        return sqLiteDatabase.delete("Tbl_PolygonLatLogAndOrderIdDetailsDistrict", null, null);
    }

}

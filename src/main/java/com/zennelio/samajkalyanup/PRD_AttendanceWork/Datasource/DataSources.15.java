package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.tbl_SachivPanchayatLink;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite reads, writes and deletes for panchayat links, employee lists,
 * profile photos and attendance records.
 */
public class DataSources {

    /**
     * Every method dereferences this handle, so it must be set to an open database before any
     * call. Nothing in this class opens or closes it.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Copies the link fields as they are. SPLink_IsSync must hold the text 'false' for the row to
     * appear in the pending list below.
     */
    public long insertPanchayatList_tbl_SachivPanchayatLink(tbl_SachivPanchayatLink entity) {
        ContentValues cv = new ContentValues();
        cv.put("SPLink_PersonID", entity.getSPLink_PersonID());
        cv.put("SPLink_PanchayatID", entity.getSPLink_PanchayatID());
        cv.put("SPLink_BlockID", entity.getSPLink_BlockID());
        cv.put("SPLink_AddedOn", entity.getSPLink_AddedOn());
        cv.put("SPLink_IsActive", entity.getSPLink_IsActive());
        cv.put("ResultString", entity.getResultString());
        cv.put("SPLink_IsSync", entity.getSPLink_IsSync());
        // Returns the new row ID, or -1 when the insert fails, for example on a constraint
        // conflict. No conflict policy is given, so a repeated link is stored as another row
        // unless the table forbids it. commonID is not supplied here, so its value comes from the
        // table definition.
        return sqLiteDatabase.insert("tbl_SachivPanchayatLink", null, cv);
    }

    /**
     * Lists the panchayat links still waiting to be synced.
     */
    public List<tbl_SachivPanchayatLink> getList_tbl_SachivPanchayatLink() {
        List<tbl_SachivPanchayatLink> entities = new ArrayList<>();
        // Sync state is stored as the text 'true' or 'false', so only rows holding exactly 'false'
        // come back. A row inserted with a null, 'FALSE' or 0 flag is never listed as pending.
        String query = "select  *  from  tbl_SachivPanchayatLink where SPLink_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty result moveToFirst leaves the cursor past the end, so the loop is skipped
        // and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_SachivPanchayatLink entity = new tbl_SachivPanchayatLink();
            // getColumnIndex gives -1 for a name the table lacks, and getString(-1) then throws.
            // Each name here must therefore match the schema exactly. A NULL column simply yields
            // a null field.
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setSPLink_PersonID(cursor.getString(cursor.getColumnIndex("SPLink_PersonID")));
            entity.setSPLink_PanchayatID(cursor.getString(cursor.getColumnIndex("SPLink_PanchayatID")));
            entity.setSPLink_BlockID(cursor.getString(cursor.getColumnIndex("SPLink_BlockID")));
            entity.setSPLink_AddedOn(cursor.getString(cursor.getColumnIndex("SPLink_AddedOn")));
            entity.setSPLink_IsActive(cursor.getString(cursor.getColumnIndex("SPLink_IsActive")));
            entity.setResultString(cursor.getString(cursor.getColumnIndex("ResultString")));
            entity.setSPLink_IsSync(cursor.getString(cursor.getColumnIndex("SPLink_IsSync")));
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    public long update_tbl_SachivPanchayatLinkGP_Id(String gp_Id) {
        ContentValues cv = new ContentValues();
        cv.put("SPLink_IsSync", "true");

        // Marks every link row with this panchayat ID as synced, whatever its person or block, and
        // returns the number of rows changed (0 when none match). The ID is bound as a parameter,
        // so a null gp_Id throws instead of matching nothing.
        return sqLiteDatabase.update("tbl_SachivPanchayatLink", cv, "SPLink_PanchayatID=? ", new String[]{gp_Id});
    }

    public List<PanchayatEmployee> getListOf_tbl_PanchayatEmployeeForSachiv() {
        List<PanchayatEmployee> entities = new ArrayList<>();
        // There is no filter: every employee row is returned, whatever its panchayat or sync
        // state.
        String query = "select  *  from  tbl_PanchayatEmployee";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            PanchayatEmployee entity = new PanchayatEmployee();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setPerson_Id(cursor.getString(cursor.getColumnIndex("Person_Id")));
            entity.setPerson_Name(cursor.getString(cursor.getColumnIndex("Person_Name")));
            entity.setDesignation_MobNo(cursor.getString(cursor.getColumnIndex("Designation_MobNo")));
            entity.setPerson_Mobile1(cursor.getString(cursor.getColumnIndex("Person_Mobile1")));
            entity.setDesignation_Id(cursor.getString(cursor.getColumnIndex("Designation_Id")));
            entity.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            entity.setDesignation_HName(cursor.getString(cursor.getColumnIndex("Designation_HName")));
            entity.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            entity.setBlock_Id(cursor.getString(cursor.getColumnIndex("Block_Id")));
            entity.setPanchayat_Id(cursor.getString(cursor.getColumnIndex("Panchayat_Id")));
            entity.setTehsil_Id(cursor.getString(cursor.getColumnIndex("Tehsil_Id")));
            entity.setVillage_Id(cursor.getString(cursor.getColumnIndex("Village_Id")));
            entity.setTown_Id(cursor.getString(cursor.getColumnIndex("Town_Id")));
            entity.setWard_Id(cursor.getString(cursor.getColumnIndex("Ward_Id")));
            entity.setOffice_Name(cursor.getString(cursor.getColumnIndex("Office_Name")));
            entity.setPost_Name(cursor.getString(cursor.getColumnIndex("Post_Name")));
            entity.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            entity.setP01_Gender(cursor.getString(cursor.getColumnIndex("P01_Gender")));
            entity.setGeoRegionTypeName(cursor.getString(cursor.getColumnIndex("GeoRegionTypeName")));
            entity.setGeoRegionName(cursor.getString(cursor.getColumnIndex("GeoRegionName")));
            entity.setPersonDesig_Id(cursor.getString(cursor.getColumnIndex("PersonDesig_Id")));
            entity.setBlock_Name(cursor.getString(cursor.getColumnIndex("Block_Name")));
            entity.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("Panchayat_Name")));
            entity.setDesignation_IsHead(cursor.getString(cursor.getColumnIndex("Designation_IsHead")));
            entity.setUser_Id(cursor.getString(cursor.getColumnIndex("User_Id")));
            entity.setUserType_Id(cursor.getString(cursor.getColumnIndex("UserType_Id")));
            entity.setIs_ProfileCreated(cursor.getString(cursor.getColumnIndex("Is_ProfileCreated")));
            // The column names and setter names differ here: IsTakeMorningAttendance and
            // IsTakeEveningAttendance fill the morning and evening attendance fields.
            entity.setMorningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeMorningAttendance")));
            entity.setEveningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeEveningAttendance")));
            entity.setManualAttendance(cursor.getString(cursor.getColumnIndex("ManualAttendance")));


            entity.setPost_Id(cursor.getString(cursor.getColumnIndex("Post_Id")));

            entity.setEmployeePhotoPath(cursor.getString(cursor.getColumnIndex("EmployeePhotoPath")));
            entity.setMorningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("MorningAttendance_Datetime")));
            entity.setEveningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("EveningAttendance_Datetime")));
            entity.setProfileVerificationStatus(cursor.getString(cursor.getColumnIndex("ProfileVerificationStatus")));


            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    /**
     * Reads the profile photo rows for one person whose Profile_IsSync is exactly 'true'. The
     * pending read below uses the same mapping with 'false'.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingDataIsSyncTrue(String personId) {
        List<tbl_ProfilePhoto> entities = new ArrayList<>();
        String squery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_IsSync='true'";
        // A null personId becomes the text "null" through String.valueOf. It then matches no
        // ordinary row instead of throwing.
        Cursor cursor = sqLiteDatabase.rawQuery(squery, new String[]{String.valueOf(personId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            tbl_ProfilePhoto entity = new tbl_ProfilePhoto();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            entity.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            entity.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            entity.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            entity.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            entity.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            entity.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            entity.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            entity.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            entity.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            entity.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            entity.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            entity.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            // The column is named "embeedings", spelled as in the table, and fills the JSON
            // embeddings field.
            entity.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            entity.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            entity.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            entity.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            entity.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            entity.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            entity.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));

            // The stored embedding is a JSON array of bytes
            Gson gson = new Gson();
            // A null column gives a null array here, because Gson returns null for null input.
            // Text that is not a JSON array of numbers throws and abandons the whole read. For
            // example, "[12,-7,0]" becomes the three-byte array {12, -7, 0}.
            entity.setTPP_EmbeedingBytesForAtten(gson.fromJson(entity.getTPP_EmbeedingBytes(), byte[].class));
            entity.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            entity.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            entity.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            entity.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            entity.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            entity.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            entity.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            entity.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            entity.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            entity.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            entity.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            entity.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));
            entity.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            entity.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }


    /**
     * Uses the same mapping as the synced read, for rows whose Profile_IsSync is exactly 'false'.
     * PostId is not read here, so that field is left unset on every returned entity.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataFalse(String personId) {
        List<tbl_ProfilePhoto> entities = new ArrayList<>();
        String squery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_IsSync='false'";
        // As in the synced read, a null personId is bound as the text "null" and returns an empty
        // list.
        Cursor cursor = sqLiteDatabase.rawQuery(squery, new String[]{String.valueOf(personId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            tbl_ProfilePhoto entity = new tbl_ProfilePhoto();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            entity.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            entity.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            entity.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            entity.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            entity.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            entity.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            entity.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            entity.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            entity.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            entity.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            entity.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            entity.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            entity.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            entity.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            entity.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));

            // The stored embedding is a JSON array of bytes
            Gson gson = new Gson();
            // This is the same conversion as in the synced read: null stays null, malformed text
            // throws, and "[12,-7,0]" becomes {12, -7, 0}.
            entity.setTPP_EmbeedingBytesForAtten(gson.fromJson(entity.getTPP_EmbeedingBytes(), byte[].class));

            entity.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            entity.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            entity.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            entity.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            entity.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            entity.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            entity.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            entity.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            entity.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            entity.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            entity.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            entity.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            entity.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            entity.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            entity.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            entity.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            entity.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    public long deleteDataFor_tbl_AttendancePersonId(String personCommonID) {
        // Removes every attendance row for the person, synced or not and on any date, and returns
        // how many were removed. A null personCommonID throws at binding rather than deleting
        // nothing.
        return sqLiteDatabase.delete("tbl_Attendance",
                "Attendance_PersonID =?",
                new String[]{personCommonID});
    }

    /**
     * Returns the not-yet-synced attendance rows for one person, one Attendance_AddedOn value and
     * one Attendance_AttendanceType. ADMIN_PERSON is the value matched against the type column.
     * The list is empty when nothing matches.
     */
    public List<tbl_Attendance> getTodayListofAttendenceForAdminPerson_False(String date, String personCommomID, String ADMIN_PERSON) {
        List<tbl_Attendance> entities = new ArrayList<>();
        String query = "select  *  from  tbl_Attendance" +
                " where Attendance_AddedOn=? " +
                "and Attendance_PersonID=? " +
                "and Attendance_AttendanceType=? " +
                "and IsSync='false' ";
        // String.valueOf turns a null argument into the text "null". This keeps the bind from
        // throwing, but it matches no ordinary row. The date must be in exactly the stored
        // Attendance_AddedOn format, since the comparison is plain string equality.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{
                String.valueOf(date), String.valueOf(personCommomID), String.valueOf(ADMIN_PERSON)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            tbl_Attendance entity = new tbl_Attendance();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            entity.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            entity.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            entity.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));

            entity.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            entity.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            entity.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            entity.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            entity.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            entity.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            entity.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            entity.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            entity.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            entity.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            entity.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            entity.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            entity.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            entity.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));

            entity.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            entity.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            entity.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            entity.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            entity.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            entity.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            entity.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            entity.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            entity.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));

            entity.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            entity.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            entity.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            entity.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            entity.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            entity.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            entity.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            entity.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            entity.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            entity.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            entity.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            entity.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            entity.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            entity.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

}

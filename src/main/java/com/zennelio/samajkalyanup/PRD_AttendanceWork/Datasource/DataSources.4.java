package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Category;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_GrievancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_GrievanceProgress;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_SubCategory;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the local SQLite tables for grievances, their photos and progress, categories,
 * subcategories, profile photos and panchayat location. Sync flags are stored as the text "true"
 * or "false". Update and delete methods return row counts, while insert methods return the new row
 * id.
 */
public class DataSources {

    /**
     * Every method uses this handle without a check, so it must be set to an open database before
     * any call.
     */
    SQLiteDatabase sqLiteDatabase;

    //Update Verified tag and lat long
    public long updatePanchayatLatLongVerified(String Panchayat_Id, tbl_PanchayatLocation panchayatObj) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("PLocation_Lattitude", panchayatObj.getPLocation_Lattitude());
        contentValues.put("PLocation_Longitude", panchayatObj.getPLocation_Longitude());
        contentValues.put("PLocation_Accuracy", panchayatObj.getPLocation_Accuracy());
        contentValues.put("IsVerified", panchayatObj.getIsVerified());
        contentValues.put("PLocation_NetworkLattitude", panchayatObj.getPLocation_NetworkLattitude());
        contentValues.put("PLocation_NetworkLongitude", panchayatObj.getPLocation_NetworkLongitude());
        contentValues.put("PLocation_NetworkAccuracy", panchayatObj.getPLocation_NetworkAccuracy());
        contentValues.put("PLocation_AddedBy", panchayatObj.getPLocation_AddedBy());
        contentValues.put("PLocation_Address", panchayatObj.getPLocation_Address());
        contentValues.put("Location_Complete", panchayatObj.getLocation_Complete());
        contentValues.put("Profile_Complete", panchayatObj.getProfile_Complete());
        contentValues.put("PG_Lattitude_InSide", panchayatObj.getPG_Lattitude_InSide());
        contentValues.put("PG_Longitude_InSide", panchayatObj.getPG_Longitude_InSide());
        contentValues.put("PG_Accuracy_InSide", panchayatObj.getPG_Accuracy_InSide());
        contentValues.put("PG_Lattitude_OutSide", panchayatObj.getPG_Lattitude_OutSide());
        contentValues.put("PG_Longitude_OutSide", panchayatObj.getPG_Longitude_OutSide());
        contentValues.put("PG_Accuracy_OutSide", panchayatObj.getPG_Accuracy_OutSide());

        // The where clause is null, so these values overwrite every row of tbl_PanchayatLocation,
        // whichever Panchayat_Id is passed. The returned long is the number of rows changed, not a
        // row id.
        long id = sqLiteDatabase.update("tbl_PanchayatLocation", contentValues, null, null);
        return id;
    }

    public long update_tbl_Grievance(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Only rows still marked "false" are flipped, so a second call for the same commonID, or
        // an unknown commonID, returns 0. The flag is stored as the text "true" or "false", not as
        // a number. commonID must be non-null, since Android rejects null bind arguments.
        long id = sqLiteDatabase.update("tbl_Grievance", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return id;

    }

    public long insert_tbl_GrievanceData(tbl_Grievance grievanceObj) {
        ContentValues values = new ContentValues();
        values.put("Grievance_ID", grievanceObj.getGrievance_ID());
        values.put("Grievance_DistrictID", grievanceObj.getGrievance_DistrictID());
        values.put("Grievance_BlockID", grievanceObj.getGrievance_BlockID());
        values.put("Grievance_PanchayatID", grievanceObj.getGrievance_PanchayatID());
        values.put("Grievance_PersonID", grievanceObj.getGrievance_PersonID());
        values.put("Grievance_Category", grievanceObj.getGrievance_Category());
        values.put("Grievance_SubCategoryID", grievanceObj.getGrievance_SubCategoryID());
        values.put("Grievance_Description", grievanceObj.getGrievance_Description());
        values.put("Grievance_AddedOn", grievanceObj.getGrievance_AddedOn());
        values.put("Grievance_Status", grievanceObj.getGrievance_Status());
        values.put("AppVersion", grievanceObj.getAppVersion());
        values.put("IsSync", grievanceObj.getIsSync());
        values.put("LocalApp_Id", grievanceObj.getLocalApp_Id());

        // commonID is not supplied here, though the readers and the sync update key on it. insert
        // returns the new row id, or -1 if SQLite rejects the row.
        long id = sqLiteDatabase.insert("tbl_Grievance", null, values);
        return id;
    }

    public List<tbl_Grievance> getList_ofGrievanceDetails() {
        List<tbl_Grievance> grievanceObjList = new ArrayList<>();
        String select = "select  *  from  tbl_Grievance";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Grievance grievanceObj = new tbl_Grievance();
            // Each column is looked up by name, so renaming or dropping a column in tbl_Grievance
            // breaks this read.
            grievanceObj.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            grievanceObj.setGrievance_ID(cursor.getString(cursor.getColumnIndex("Grievance_ID")));
            grievanceObj.setGrievance_DistrictID(cursor.getString(cursor.getColumnIndex("Grievance_DistrictID")));
            grievanceObj.setGrievance_BlockID(cursor.getString(cursor.getColumnIndex("Grievance_BlockID")));
            grievanceObj.setGrievance_PanchayatID(cursor.getString(cursor.getColumnIndex("Grievance_PanchayatID")));
            grievanceObj.setGrievance_PersonID(cursor.getString(cursor.getColumnIndex("Grievance_PersonID")));
            grievanceObj.setGrievance_Category(cursor.getString(cursor.getColumnIndex("Grievance_Category")));
            grievanceObj.setGrievance_SubCategoryID(cursor.getString(cursor.getColumnIndex("Grievance_SubCategoryID")));
            grievanceObj.setGrievance_Description(cursor.getString(cursor.getColumnIndex("Grievance_Description")));
            grievanceObj.setGrievance_AddedOn(cursor.getString(cursor.getColumnIndex("Grievance_AddedOn")));
            grievanceObj.setGrievance_Status(cursor.getString(cursor.getColumnIndex("Grievance_Status")));
            grievanceObj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            grievanceObj.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            grievanceObj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            grievanceObjList.add(grievanceObj);
            cursor.moveToNext();
        }
        return grievanceObjList;
    }

    // Returns the first unsynced grievance, or an empty object if there is none
    public tbl_Grievance getObjOfGrievanceDetails() {
        tbl_Grievance grievanceObj = new tbl_Grievance();
        // There is no ORDER BY, so which unsynced row comes back first is left to SQLite.
        String select = "select  *  from  tbl_Grievance where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        cursor.moveToFirst();
        // On an empty result the fresh object comes back with every field unset. Callers must test
        // a field such as commonID, not the returned reference, to tell there was no row.
        if (!cursor.isAfterLast()) {

            grievanceObj.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            grievanceObj.setGrievance_ID(cursor.getString(cursor.getColumnIndex("Grievance_ID")));
            grievanceObj.setGrievance_DistrictID(cursor.getString(cursor.getColumnIndex("Grievance_DistrictID")));
            grievanceObj.setGrievance_BlockID(cursor.getString(cursor.getColumnIndex("Grievance_BlockID")));
            grievanceObj.setGrievance_PanchayatID(cursor.getString(cursor.getColumnIndex("Grievance_PanchayatID")));
            grievanceObj.setGrievance_PersonID(cursor.getString(cursor.getColumnIndex("Grievance_PersonID")));
            grievanceObj.setGrievance_Category(cursor.getString(cursor.getColumnIndex("Grievance_Category")));
            grievanceObj.setGrievance_SubCategoryID(cursor.getString(cursor.getColumnIndex("Grievance_SubCategoryID")));
            grievanceObj.setGrievance_Description(cursor.getString(cursor.getColumnIndex("Grievance_Description")));
            grievanceObj.setGrievance_AddedOn(cursor.getString(cursor.getColumnIndex("Grievance_AddedOn")));
            grievanceObj.setGrievance_Status(cursor.getString(cursor.getColumnIndex("Grievance_Status")));
            grievanceObj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            grievanceObj.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            grievanceObj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            cursor.moveToNext();
        }
        return grievanceObj;
    }

    public long delete_tbl_GrievancePhoto() {
        // A null where clause removes every row of the table. The return value is the count
        // deleted, and the other delete_ methods without arguments behave the same way.
        long id = sqLiteDatabase.delete("tbl_GrievancePhoto", null, null);
        return id;
    }

    public long update_tbl_GrievancePhoto(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("GPhoto_IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Same rule as the grievance sync update: only rows whose GPhoto_IsSync is still "false"
        // change, so repeat calls return 0.
        long id = sqLiteDatabase.update("tbl_GrievancePhoto", editInfo, "commonID=? and GPhoto_IsSync=? ", selectionarg);
        return id;
    }

    public long insert_tbl_GrievancePhotoData(tbl_GrievancePhoto photoObj, String grievanceID) {

        ContentValues values = new ContentValues();
        // DataCommonId comes from the grievanceID argument and is kept apart from
        // GPhoto_GrievanceID, which is read from photoObj.
        values.put("DataCommonId", grievanceID);
        values.put("GPhoto_ID", photoObj.getGPhoto_ID());
        values.put("GPhoto_GrievanceID", photoObj.getGPhoto_GrievanceID());
        values.put("GPhoto_FileName", photoObj.getGPhoto_FileName());
        values.put("GPhoto_FilePath", photoObj.getGPhoto_FilePath());
        values.put("GPhoto_FileSize", photoObj.getGPhoto_FileSize());
        values.put("GPhoto_IsActive", photoObj.getGPhoto_IsActive());
        values.put("GPhoto_ClickedOn", photoObj.getGPhoto_ClickedOn());
        values.put("GPhoto_ClickedBy", photoObj.getGPhoto_ClickedBy());
        values.put("GPhoto_Lattitude", photoObj.getGPhoto_Lattitude());
        values.put("GPhoto_Longitude", photoObj.getGPhoto_Longitude());
        values.put("AppVersion", photoObj.getAppVersion());
        values.put("GPhoto_IsSync", photoObj.getGPhoto_IsSync());


        long id = sqLiteDatabase.insert("tbl_GrievancePhoto", null, values);

        return id;

    }

    public List<tbl_GrievancePhoto> getListOf_tbl_GrievancePhotoData() {
        List<tbl_GrievancePhoto> grievanceObjList = new ArrayList<tbl_GrievancePhoto>();
        // Only photos not yet synced are returned, unlike getList_ofGrievanceDetails, which
        // returns every grievance whatever its sync state.
        String select = "select  *  from  tbl_GrievancePhoto where GPhoto_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_GrievancePhoto grievanceObj = new tbl_GrievancePhoto();
            grievanceObj.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            grievanceObj.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            grievanceObj.setGPhoto_ID(cursor.getString(cursor.getColumnIndex("GPhoto_ID")));
            grievanceObj.setGPhoto_GrievanceID(cursor.getString(cursor.getColumnIndex("GPhoto_GrievanceID")));
            grievanceObj.setGPhoto_FileName(cursor.getString(cursor.getColumnIndex("GPhoto_FileName")));
            grievanceObj.setGPhoto_FilePath(cursor.getString(cursor.getColumnIndex("GPhoto_FilePath")));
            grievanceObj.setGPhoto_FileSize(cursor.getString(cursor.getColumnIndex("GPhoto_FileSize")));
            grievanceObj.setGPhoto_IsActive(cursor.getString(cursor.getColumnIndex("GPhoto_IsActive")));
            grievanceObj.setGPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("GPhoto_ClickedOn")));
            grievanceObj.setGPhoto_ClickedBy(cursor.getString(cursor.getColumnIndex("GPhoto_ClickedBy")));
            grievanceObj.setGPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("GPhoto_Lattitude")));
            grievanceObj.setGPhoto_Longitude(cursor.getString(cursor.getColumnIndex("GPhoto_Longitude")));
            grievanceObj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            grievanceObj.setGPhoto_IsSync(cursor.getString(cursor.getColumnIndex("GPhoto_IsSync")));
            grievanceObjList.add(grievanceObj);
            cursor.moveToNext();
        }
        return grievanceObjList;
    }

    public long delete_tbl_GrievanceProgress() {
        long id = sqLiteDatabase.delete("tbl_GrievanceProgress", null, null);

        return id;
    }

    public long update_tbl_GrievanceProgress(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Returns the count of rows flipped, which is 0 if the row is already synced or commonID
        // is absent.
        long id = sqLiteDatabase.update("tbl_GrievanceProgress", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return id;
    }

    public long insert_tbl_GrievanceProgressData(tbl_GrievanceProgress grievanceProgressObj) {
        ContentValues values = new ContentValues();
        values.put("GP_ID", grievanceProgressObj.getGP_ID());
        values.put("GP_GrievanceID", grievanceProgressObj.getGP_GrievanceID());
        values.put("GP_ActionID", grievanceProgressObj.getGP_ActionID());
        values.put("GP_ActionDate", grievanceProgressObj.getGP_ActionDate());
        values.put("GP_ActionRemark", grievanceProgressObj.getGP_ActionRemark());
        values.put("GP_IsLastAction", grievanceProgressObj.getGP_IsLastAction());
        values.put("GP_IsActive", grievanceProgressObj.getGP_IsActive());
        values.put("GP_ActionTakenBy", grievanceProgressObj.getGP_ActionTakenBy());
        values.put("AppVersion", grievanceProgressObj.getAppVersion());
        values.put("IsSync", grievanceProgressObj.getIsSync());
        long id = sqLiteDatabase.insert("tbl_GrievanceProgress", null, values);
        return id;
    }

    public long delete_tbl_Category() {
        long id = sqLiteDatabase.delete("tbl_Category", null, null);
        return id;
    }

    public long update_tbl_Category(String commonID) {
        long id = 0;
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Same guard on "false" as the other sync updates, so the result is 0 when nothing was
        // pending.
        id = sqLiteDatabase.update("tbl_Category", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return id;
    }

    public long insert_tbl_CategoryData(tbl_Category categoryObj) {
        ContentValues values = new ContentValues();
        values.put("Category_ID", categoryObj.getCategory_ID());
        values.put("Category_Text", categoryObj.getCategory_Text());
        values.put("Category_IsAtive", categoryObj.getCategory_IsAtive());
        values.put("AppVersion", categoryObj.getAppVersion());
        values.put("IsSync", categoryObj.getIsSync());
        long id = sqLiteDatabase.insert("tbl_Category", null, values);
        return id;
    }

    public List<tbl_Category> getList_ofCategoryData() {
        List<tbl_Category> categoryObjlist = new ArrayList<tbl_Category>();
        String select = "select  *  from  tbl_Category";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Category categoryObj = new tbl_Category();
            // Only the ID, text and active flag are copied. AppVersion and IsSync stay unset on
            // the returned objects even though the insert writes them.
            categoryObj.setCategory_ID(cursor.getString(cursor.getColumnIndex("Category_ID")));
            categoryObj.setCategory_Text(cursor.getString(cursor.getColumnIndex("Category_Text")));
            categoryObj.setCategory_IsAtive(cursor.getString(cursor.getColumnIndex("Category_IsAtive")));

            categoryObjlist.add(categoryObj);
            cursor.moveToNext();
        }
        return categoryObjlist;
    }

    public long delete_tbl_SubCategory() {
        long id = sqLiteDatabase.delete("tbl_SubCategory", null, null);
        return id;
    }

    public long update_tbl_SubCategory(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Same guard on "false" as the other sync updates, so the result is 0 when nothing was
        // pending.
        long id = sqLiteDatabase.update("tbl_SubCategory", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return id;
    }

    public long insert_tbl_SubCategoryData(tbl_SubCategory categoryObj) {
        ContentValues values = new ContentValues();
        values.put("SubCategory_ID", categoryObj.getSubCategory_ID());
        values.put("SubCategory_Text", categoryObj.getSubCategory_Text());
        values.put("SubCategory_CategoryID", categoryObj.getSubCategory_CategoryID());
        values.put("SubCategory_IsActive", categoryObj.getSubCategory_IsActive());
        values.put("AppVersion", categoryObj.getAppVersion());
        values.put("IsSync", categoryObj.getIsSync());
        long id = sqLiteDatabase.insert("tbl_SubCategory", null, values);

        return id;
    }

    public List<tbl_SubCategory> getList_ofSubCategoryData() {
        List<tbl_SubCategory> categoryObjlist = new ArrayList<tbl_SubCategory>();
        String select = "select  *  from  tbl_SubCategory";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_SubCategory categoryObj = new tbl_SubCategory();
            // As with categories, AppVersion and IsSync are written on insert but not read back
            // here.
            categoryObj.setSubCategory_ID(cursor.getString(cursor.getColumnIndex("SubCategory_ID")));
            categoryObj.setSubCategory_Text(cursor.getString(cursor.getColumnIndex("SubCategory_Text")));
            categoryObj.setSubCategory_CategoryID(cursor.getString(cursor.getColumnIndex("SubCategory_CategoryID")));
            categoryObj.setSubCategory_IsActive(cursor.getString(cursor.getColumnIndex("SubCategory_IsActive")));
            categoryObjlist.add(categoryObj);
            cursor.moveToNext();
        }
        return categoryObjlist;
    }

    public long delete_tbl_ProfilePhoto_id(String person_id) {
        String[] selectionarg = {person_id};
        // Removes every profile photo row for this person, not just the latest, and returns the
        // count removed. person_id must be non-null.
        long id = sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID=? ", selectionarg);
        return id;
    }

    public long insert_tbl_ProfilePhotoDetails(tbl_ProfilePhoto objPhoto) {
        // A null sync flag defaults to "true" before the insert. The change is made on the passed
        // object, so the caller sees it afterwards too. The other insert methods store whatever
        // flag they are given, including null.
        if (objPhoto.getProfile_IsSync() == null)
            objPhoto.setProfile_IsSync("true");
        ContentValues values = new ContentValues();
        values.put("Profile_ID", objPhoto.getProfile_ID());
        values.put("Profile_DistrictID", objPhoto.getProfile_DistrictID());
        values.put("Profile_BlockID", objPhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID", objPhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID", objPhoto.getProfile_PersonID());
        values.put("Profile_ClickedOn", objPhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude", objPhoto.getProfile_Lattitude());
        values.put("Profile_Longitude", objPhoto.getProfile_Longitude());
        values.put("Profile_IsActive", objPhoto.getProfile_IsActive());
        values.put("AppVersion", objPhoto.getAppVersion());
        values.put("Profile_IsSync", objPhoto.getProfile_IsSync());
        values.put("TPP_EmbeedingBytes", objPhoto.getTPP_EmbeedingBytes());
        values.put("Local", objPhoto.getLocal());
        values.put("NTPServer", objPhoto.getNTPServer());
        values.put("GPS", objPhoto.getGPS());
        values.put("NITZ", objPhoto.getNITZ());
        values.put("LocalApp_Id", objPhoto.getLocalApp_Id());

        values.put("CID_PersonId", objPhoto.getCID_PersonId());
        values.put("CID_FaceLiveness", objPhoto.getCID_FaceLiveness());
        values.put("CID_FaceQuality", objPhoto.getCID_FaceQuality());
        values.put("CID_FaceLuminance", objPhoto.getCID_FaceLuminance());
        values.put("CID_PredictedAge", objPhoto.getCID_PredictedAge());
        values.put("CID_PredictedGender", objPhoto.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", objPhoto.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", objPhoto.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", objPhoto.getCID_YawThreshold());
        values.put("CID_PitchThreshold", objPhoto.getCID_PitchThreshold());
        values.put("CID_RollThreshold", objPhoto.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", objPhoto.getCID_OcculsionThreshold());
        values.put("PostId", objPhoto.getPostId());
        values.put("IsMarker", objPhoto.getIsMarker());

        long id = sqLiteDatabase.insert("tbl_ProfilePhoto", null, values);
        return id;
    }

    // Delete existing data on the basis of person id
    public long delete_tbl_ProfilePhotoData_id(String person_id) {
        String[] selectionarg = {person_id};
        // Returns the count removed; 0 means the person had no stored rows.
        long id = sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID=? ", selectionarg);
        return id;
    }


    public long insert_tbl_ProfilePhotoData(tbl_ProfilePhoto objPhoto, String personId) {
        // String.valueOf turns the embeddings into their text form before storage, so the
        // embeedings column holds a string, not the original value.
        String Embeeding = String.valueOf(objPhoto.getEmbeedings());
        ContentValues values = new ContentValues();
        // The personId argument, not a field of objPhoto, becomes Profile_DataCommonId. Unlike
        // tbl_ProfilePhoto, this row also gets the file path and name but no Profile_ID, and a
        // null sync flag is stored as given.
        values.put("Profile_DataCommonId", personId);
        values.put("Profile_DistrictID", objPhoto.getProfile_DistrictID());
        values.put("Profile_BlockID", objPhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID", objPhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID", objPhoto.getProfile_PersonID());
        values.put("Profile_FilePath", objPhoto.getProfile_FilePath());
        values.put("Profile_FileName", objPhoto.getProfile_FileName());
        values.put("Profile_ClickedOn", objPhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude", objPhoto.getProfile_Lattitude());
        values.put("Profile_Longitude", objPhoto.getProfile_Longitude());
        values.put("Profile_IsActive", objPhoto.getProfile_IsActive());
        values.put("AppVersion", objPhoto.getAppVersion());
        values.put("embeedings", Embeeding);
        values.put("Profile_IsSync", objPhoto.getProfile_IsSync());
        values.put("LocalApp_Id", objPhoto.getLocalApp_Id());
        values.put("TPP_EmbeedingBytes", objPhoto.getTPP_EmbeedingBytes());
        values.put("Local", objPhoto.getLocal());
        values.put("NTPServer", objPhoto.getNTPServer());
        values.put("GPS", objPhoto.getGPS());
        values.put("NITZ", objPhoto.getNITZ());

        values.put("CID_PersonId", objPhoto.getCID_PersonId());
        values.put("CID_FaceLiveness", objPhoto.getCID_FaceLiveness());
        values.put("CID_FaceQuality", objPhoto.getCID_FaceQuality());
        values.put("CID_FaceLuminance", objPhoto.getCID_FaceLuminance());
        values.put("CID_PredictedAge", objPhoto.getCID_PredictedAge());
        values.put("CID_PredictedGender", objPhoto.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", objPhoto.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", objPhoto.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", objPhoto.getCID_YawThreshold());
        values.put("CID_PitchThreshold", objPhoto.getCID_PitchThreshold());
        values.put("CID_RollThreshold", objPhoto.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", objPhoto.getCID_OcculsionThreshold());
        values.put("PostId", objPhoto.getPostId());
        values.put("IsMarker", objPhoto.getIsMarker());

        long id = sqLiteDatabase.insert("tbl_ProfilePhotoData", null, values);

        return id;
    }


}

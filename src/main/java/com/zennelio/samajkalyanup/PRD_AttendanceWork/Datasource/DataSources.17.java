package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method uses sqLiteDatabase directly, so it must hold an open database before any call.
 */
public class DataSources {

    SQLiteDatabase sqLiteDatabase;

    /**
     * insert returns the new row id, or -1 if the row could not be written.
     */
    public long insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(tbl_PolygonLatLogAndOrderIdDetails entity) {
        ContentValues values = new ContentValues();
        values.put("OrderId", entity.getOrderId());
        values.put("Photo_Lattitude", entity.getPhoto_Lattitude());
        values.put("Photo_Longitude", entity.getPhoto_Longitude());
        values.put("Title", entity.getTitle());
        return sqLiteDatabase.insert("Tbl_PolygonLatLogAndOrderIdDetails", null, values);
    }

    /**
     * Same as the panchayat insert, but VerificationStatus is stored too.
     */
    public long insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(tbl_PolygonLatLogAndOrderIdDetails entity) {
        ContentValues values = new ContentValues();
        values.put("OrderId", entity.getOrderId());
        values.put("Photo_Lattitude", entity.getPhoto_Lattitude());
        values.put("Photo_Longitude", entity.getPhoto_Longitude());
        values.put("Title", entity.getTitle());
        values.put("VerificationStatus", entity.getVerificationStatus());
        return sqLiteDatabase.insert("Tbl_PolygonLatLogAndOrderIdDetailsBlock", null, values);
    }

    public long insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(tbl_PolygonLatLogAndOrderIdDetails entity) {
        ContentValues values = new ContentValues();
        values.put("OrderId", entity.getOrderId());
        values.put("Photo_Lattitude", entity.getPhoto_Lattitude());
        values.put("Photo_Longitude", entity.getPhoto_Longitude());
        values.put("Title", entity.getTitle());
        values.put("VerificationStatus", entity.getVerificationStatus());
        return sqLiteDatabase.insert("Tbl_PolygonLatLogAndOrderIdDetailsDistrict", null, values);
    }

    public List<tbl_PolygonLatLogAndOrderIdDetails> getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails() {
        List<tbl_PolygonLatLogAndOrderIdDetails> list = new ArrayList<>();
        String query = "SELECT * FROM Tbl_PolygonLatLogAndOrderIdDetails";
        Cursor cur = sqLiteDatabase.rawQuery(query, null);
        // An empty table gives an empty list.
        if (cur != null && cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                String orderId = cur.getString(cur.getColumnIndex("OrderId"));
                String photoLattitude = cur.getString(cur.getColumnIndex("Photo_Lattitude"));
                String photoLongitude = cur.getString(cur.getColumnIndex("Photo_Longitude"));
                String title = cur.getString(cur.getColumnIndex("Title"));

                // ✅ NULL SAFETY - defaults for missing columns
                if (orderId == null) orderId = "";
                // Missing coordinates become "0.0" so they still parse as numbers, and a missing
                // title is shown as "Untitled".
                if (photoLattitude == null) photoLattitude = "0.0";
                if (photoLongitude == null) photoLongitude = "0.0";
                if (title == null) title = "Untitled";

                // VerificationStatus is not read from this table, so every entity here gets "" for
                // it.
                tbl_PolygonLatLogAndOrderIdDetails entity = new tbl_PolygonLatLogAndOrderIdDetails(orderId, photoLattitude, photoLongitude, title, "");
                list.add(entity);
                cur.moveToNext();
            }
            cur.close();
        }
        return list;
    }

    public List<tbl_PolygonLatLogAndOrderIdDetails> getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock() {
        List<tbl_PolygonLatLogAndOrderIdDetails> list = new ArrayList<>();
        String query = "SELECT * FROM Tbl_PolygonLatLogAndOrderIdDetailsBlock";
        Cursor cur = sqLiteDatabase.rawQuery(query, null);
        if (cur != null && cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                String orderId = cur.getString(cur.getColumnIndex("OrderId"));
                String photoLattitude = cur.getString(cur.getColumnIndex("Photo_Lattitude"));
                String photoLongitude = cur.getString(cur.getColumnIndex("Photo_Longitude"));
                String title = cur.getString(cur.getColumnIndex("Title"));
                String verificationStatus = cur.getString(cur.getColumnIndex("VerificationStatus"));

                // ✅ NULL SAFETY
                if (orderId == null) orderId = "";
                if (photoLattitude == null) photoLattitude = "0.0";
                if (photoLongitude == null) photoLongitude = "0.0";
                if (title == null) title = "Untitled";
                if (verificationStatus == null) verificationStatus = "";

                // Same defaults as the panchayat list, with a missing VerificationStatus becoming
                // "".
                tbl_PolygonLatLogAndOrderIdDetails entity = new tbl_PolygonLatLogAndOrderIdDetails(orderId, photoLattitude, photoLongitude, title, verificationStatus);
                list.add(entity);
                cur.moveToNext();
            }
            cur.close();
        }
        return list;
    }

    public List<tbl_PolygonLatLogAndOrderIdDetails> getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict() {
        List<tbl_PolygonLatLogAndOrderIdDetails> list = new ArrayList<>();
        String query = "SELECT * FROM Tbl_PolygonLatLogAndOrderIdDetailsDistrict";
        Cursor cur = sqLiteDatabase.rawQuery(query, null);
        if (cur != null && cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                String orderId = cur.getString(cur.getColumnIndex("OrderId"));
                String photoLattitude = cur.getString(cur.getColumnIndex("Photo_Lattitude"));
                String photoLongitude = cur.getString(cur.getColumnIndex("Photo_Longitude"));
                String title = cur.getString(cur.getColumnIndex("Title"));
                String verificationStatus = cur.getString(cur.getColumnIndex("VerificationStatus"));

                // ✅ NULL SAFETY
                if (orderId == null) orderId = "";
                if (photoLattitude == null) photoLattitude = "0.0";
                if (photoLongitude == null) photoLongitude = "0.0";
                if (title == null) title = "Untitled";
                if (verificationStatus == null) verificationStatus = "";

                tbl_PolygonLatLogAndOrderIdDetails entity = new tbl_PolygonLatLogAndOrderIdDetails(orderId, photoLattitude, photoLongitude, title, verificationStatus);
                list.add(entity);
                cur.moveToNext();
            }
            cur.close();
        }
        return list;
    }

    /**
     * Adds a row even if one already exists. Later reads through getTbl_AppUpdateMaster keep only
     * the last row's values.
     */
    public long insertUserIsAppUpdateMaster(tbl_AppUpdateMaster appUpdateMaster) {
        ContentValues values = new ContentValues();
        values.put("IsAppUpdate", appUpdateMaster.getIsAppUpdate());
        values.put("IsPersonId", appUpdateMaster.getIsPersonId());
        return sqLiteDatabase.insert("Tbl_AppUpdateMaster", null, values);
    }

    public long userIsAppUpdateMaster(String isAppUpdate, String isPersonId) {
        long value = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("IsAppUpdate", isAppUpdate);
            values.put("IsPersonId", isPersonId);
            // With no where clause every row of Tbl_AppUpdateMaster is rewritten. On an empty
            // table nothing is inserted and 0 is returned, so the row must already exist from
            // insertUserIsAppUpdateMaster.
            value = sqLiteDatabase.update("Tbl_AppUpdateMaster", values, null, null);
        } catch (Exception e) {
            // A failure also returns 0, the same as an update that changed no rows.
            SendEmail.main(e.getMessage());
        }
        return value;
    }

    /**
     * Deletes every row and returns how many were removed.
     */
    public long delete_Tbl_AppUpdateMaster() {
        return sqLiteDatabase.delete("Tbl_AppUpdateMaster", null, null);
    }


    public int getCount_Tbl_AppUpdateMaster() {
        return sqLiteDatabase.rawQuery("select  *  from  Tbl_AppUpdateMaster", null).getCount();
    }

    /**
     * Each row overwrites the fields set by the one before, so the last row read wins. An empty
     * table returns a new tbl_AppUpdateMaster with nothing set.
     */
    public tbl_AppUpdateMaster getTbl_AppUpdateMaster() {
        tbl_AppUpdateMaster appUpdateMaster = new tbl_AppUpdateMaster();
        String query = "select  *  from Tbl_AppUpdateMaster";
        Cursor cur = sqLiteDatabase.rawQuery(query, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            appUpdateMaster.setIsAppUpdate(cur.getString(cur.getColumnIndex("IsAppUpdate")));
            appUpdateMaster.setIsPersonId(cur.getString(cur.getColumnIndex("IsPersonId")));
            cur.moveToNext();
        }
        cur.close();
        return appUpdateMaster;
    }

    public String getPostIdByPersonId(String personId) {
        String result = "";
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT user_O10_Post_Id FROM tbl_SA05_UserDetails WHERE user_P02_Person_Id=?",
                    new String[]{personId});
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching user row is used. The result stays "" when no row
                // matches or the query fails, so callers must treat "" as not found.
                result = String.valueOf(cursor.getInt(cursor.getColumnIndex("user_O10_Post_Id")));
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getProfileFilePath(String personId) {
        String query = "SELECT Profile_FilePath FROM tbl_ProfilePhotoData WHERE Profile_PersonID=?";

        // Returns null when personId has no profile row. With several rows, the first one's path
        // is used.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personId)});
        String filePath = null;
        if (cursor != null && cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndex("Profile_FilePath"));
        }
        cursor.close();
        return filePath;
    }

    public long updateProfileStatus(String commonID, String status) {
        ContentValues values = new ContentValues();
        values.put("ProfileVerificationStatus", status);
        String table = "tbl_PanchayatEmployee";
        String whereClause = "Person_Id=? ";
        String[] whereArgs = {commonID};
        // Returns the number of employee rows changed, which is 0 when no Person_Id matches.
        return sqLiteDatabase.update(table, values, whereClause, whereArgs);
    }

    public long insertExceptionDetails(String exceptionId, String pageName, String className, String methodName, String exceptionMessage, String exceptionType, String addedByUserId) {
        long value = 0;
        // Exception details are not stored; always returns 0.
        return value;
    }

    public List<tbl_Attendance> getDailyAttendanceReport(String Current_Date) {
        List<tbl_Attendance> list = new ArrayList<>();
        // Attendance_AddedOn must equal the given text exactly, so Current_Date has to be in the
        // same format as the stored value. Because of the inner join, employees with no attendance
        // that day are left out, and one with two rows that day appears twice.
        String query = "select  *  from  tbl_panchayatemployee as pe inner join  tbl_Attendance as te on te.Attendance_PersonID=pe.Person_Id where Attendance_AddedOn=?";
        Cursor cur = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Current_Date)});

        // On an empty result isAfterLast is already true, so the loop is skipped and an empty list
        // is returned.
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            tbl_Attendance attendance = new tbl_Attendance();
            attendance.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            attendance.setPersonName(cur.getString(cur.getColumnIndex("Person_Name")));
            attendance.setPersonCommonId(cur.getString(cur.getColumnIndex("PersonCommonId")));
            attendance.setAttendance_AbscentReasonID(cur.getString(cur.getColumnIndex("Attendance_AbscentReasonID")));
            attendance.setAttendance_ConfirmationRemarkID(cur.getString(cur.getColumnIndex("Attendance_ConfirmationRemarkID")));
            attendance.setAttendance_MarkedBy(cur.getString(cur.getColumnIndex("Attendance_MarkedBy")));
            attendance.setAttendance_AbscentReason(cur.getString(cur.getColumnIndex("Attendance_AbscentReason")));
            attendance.setAttendance_PersonID(cur.getString(cur.getColumnIndex("Attendance_PersonID")));
            attendance.setAttendance_DistrictID(cur.getString(cur.getColumnIndex("Attendance_DistrictID")));
            attendance.setAttendance_BlockID(cur.getString(cur.getColumnIndex("Attendance_BlockID")));
            attendance.setAttendance_PanchayatID(cur.getString(cur.getColumnIndex("Attendance_PanchayatID")));
            attendance.setAttendance_Datetime(cur.getString(cur.getColumnIndex("Attendance_Datetime")));
            attendance.setAttendance_AttendanceType(cur.getString(cur.getColumnIndex("Attendance_AttendanceType")));
            attendance.setAttendance_Status(cur.getString(cur.getColumnIndex("Attendance_Status")));
            attendance.setAttendance_AddedOn(cur.getString(cur.getColumnIndex("Attendance_AddedOn")));
            attendance.setAttendance_PresentAbscent(cur.getString(cur.getColumnIndex("Attendance_PresentAbscent")));
            attendance.setAttendance_Lattitude(cur.getString(cur.getColumnIndex("Attendance_Lattitude")));
            attendance.setAttendance_Longitude(cur.getString(cur.getColumnIndex("Attendance_Longitude")));
            attendance.setAppVersion(cur.getString(cur.getColumnIndex("AppVersion")));
            attendance.setIsSync(cur.getString(cur.getColumnIndex("IsSync")));
            attendance.setLocal(cur.getString(cur.getColumnIndex("Local")));
            attendance.setNTPServer(cur.getString(cur.getColumnIndex("NTPServer")));
            attendance.setGPS(cur.getString(cur.getColumnIndex("GPS")));
            attendance.setNITZ(cur.getString(cur.getColumnIndex("NITZ")));
            attendance.setLocalApp_Id(cur.getString(cur.getColumnIndex("LocalApp_Id")));
            attendance.setLocationVerified(cur.getString(cur.getColumnIndex("LocationVerified")));
            attendance.setAttendance_DesignationId(cur.getString(cur.getColumnIndex("Attendance_DesignationId")));
            attendance.setAttendance_MatchDistance(cur.getString(cur.getColumnIndex("Attendance_MatchDistance")));
            attendance.setAttendanceReceivedFrom(cur.getString(cur.getColumnIndex("AttendanceReceivedFrom")));
            attendance.setCID_PersonId(cur.getString(cur.getColumnIndex("CID_PersonId")));
            attendance.setCID_FaceLiveness(cur.getString(cur.getColumnIndex("CID_FaceLiveness")));
            attendance.setCID_FaceQuality(cur.getString(cur.getColumnIndex("CID_FaceQuality")));
            attendance.setCID_FaceLuminance(cur.getString(cur.getColumnIndex("CID_FaceLuminance")));
            attendance.setCID_PredictedAge(cur.getString(cur.getColumnIndex("CID_PredictedAge")));
            attendance.setCID_PredictedGender(cur.getString(cur.getColumnIndex("CID_PredictedGender")));
            attendance.setCID_EyeOpenClose(cur.getString(cur.getColumnIndex("CID_EyeOpenClose")));
            attendance.setCID_MouthOpenClose(cur.getString(cur.getColumnIndex("CID_MouthOpenClose")));
            attendance.setCID_YawThreshold(cur.getString(cur.getColumnIndex("CID_YawThreshold")));
            attendance.setCID_PitchThreshold(cur.getString(cur.getColumnIndex("CID_PitchThreshold")));
            attendance.setCID_RollThreshold(cur.getString(cur.getColumnIndex("CID_RollThreshold")));
            attendance.setCID_OcculsionThreshold(cur.getString(cur.getColumnIndex("CID_OcculsionThreshold")));
            attendance.setIsMarker(cur.getString(cur.getColumnIndex("IsMarker")));
            attendance.setPLocation_Distance(cur.getString(cur.getColumnIndex("PLocation_Distance")));
            list.add(attendance);
            cur.moveToNext();
        }
        cur.close();
        return list;
    }

    public List<String> getWorkingProfileList() {
        List<String> profiles = new ArrayList<>();
        // ✅ DISTINCT query - duplicates khud hi khatam
        String query = "SELECT DISTINCT WorkingProfile FROM tbl_PanchayatEmployee";

        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String profileName = cursor.getString(cursor.getColumnIndex("WorkingProfile"));

                    // ✅ Sirf non-blank names add karein
                    if (profileName != null && !profileName.trim().isEmpty()) {
                        profiles.add(profileName);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On a query error, whatever profiles were read before it are returned.
            e.printStackTrace();
        } finally {
            // ✅ Cursor leak na ho isliye close karein
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return profiles;
    }

    public long saveConsolidatedPanchayatDraft(ContentValues values) {
        // With CONFLICT_REPLACE, a row that clashes on a unique key is deleted and this one
        // inserted, so a saved draft replaces the earlier one as a whole. Columns missing from
        // values get their defaults, not the old values. Returns the new row id, or -1 on failure.
        return sqLiteDatabase.insertWithOnConflict("tbl_ConsolidatedPanchayatDraft", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Only the first matching row is read. Every column comes back as text, and NULL columns are
     * left out of the map, so callers see a missing key rather than a null. With no match or an
     * error, an empty ContentValues is returned, never null.
     */
    public ContentValues loadConsolidatedPanchayatDraft(String panchayatId) {
        ContentValues draft = new ContentValues();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query("tbl_ConsolidatedPanchayatDraft", null,
                    "Draft_PanchayatId=?", new String[]{panchayatId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (String column : cursor.getColumnNames()) {
                    String value = cursor.getString(cursor.getColumnIndex(column));
                    if (value != null) {
                        draft.put(column, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // ✅ HAMESHA cursor close karein
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return draft;
    }

    public long deleteConsolidatedPanchayat() {
        // Removes the drafts of every panchayat, not just one, and returns how many rows went.
        return sqLiteDatabase.delete("tbl_ConsolidatedPanchayatDraft", null, null);
    }

}

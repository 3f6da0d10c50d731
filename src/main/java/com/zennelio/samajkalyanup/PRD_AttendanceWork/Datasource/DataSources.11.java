package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Action;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_NotificationDocument;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the app's local SQLite tables. Each table has its own insert, select and delete
 * methods. Values are written from entity getters under fixed column names and read back with
 * getString. The names used to insert and to read a table must stay identical.
 */
public class DataSources {

    /**
     * Every method uses this handle directly, so it must be set to an open database before any
     * method here is called.
     */
    SQLiteDatabase sqLiteDatabase;

    /*Previous Leaves INSERT*/
    public long insert_tbl_PreviousLeaves(PreviousLeaves previousLeaves) {
        long returnId = -1;
        ContentValues testValues = new ContentValues();
        testValues.put("LeaveRef_No", previousLeaves.getLeaveRef_No());
        testValues.put("EmployeeName", previousLeaves.getEmployeeName());
        testValues.put("LeaveFrom", previousLeaves.getLeaveFrom());
        testValues.put("LeaveTo", previousLeaves.getLeaveTo());
        testValues.put("LeaveType", previousLeaves.getLeaveType());
        testValues.put("LeaveStatus", previousLeaves.getLeaveStatus());
        testValues.put("LeaveAppliedOn", previousLeaves.getLeaveAppliedOn());
        testValues.put("Leave_ID", previousLeaves.getLeave_ID());
        testValues.put("AppVersion", previousLeaves.getAppVersion());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, so -1 is the
        // failure signal for callers.
        returnId = sqLiteDatabase.insert("tbl_PreviousLeaves", null, testValues);
        return returnId;
    }

    /*Previous Leaves DELETE*/
    public long delete_tbl_PreviousLeaves() {
        // With no where clause every row is removed. The return value is the number of rows
        // deleted, 0 for an empty table.
        return sqLiteDatabase.delete("tbl_PreviousLeaves", null, null);
    }

    //get tbl_PreviousLeaves Details
    public List<PreviousLeaves> getList_PreviousLeavesReport() {
        List<PreviousLeaves> lstPreviousLeavesReport = new ArrayList<PreviousLeaves>();
        PreviousLeaves previousLeaves;

        String query = "select  *  from  tbl_PreviousLeaves";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            previousLeaves = new PreviousLeaves();
            // getColumnIndex looks up columns by name, so these names must match the
            // tbl_PreviousLeaves schema and the keys used in insert_tbl_PreviousLeaves.
            previousLeaves.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            previousLeaves.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            previousLeaves.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            previousLeaves.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            previousLeaves.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            previousLeaves.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            previousLeaves.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            previousLeaves.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            previousLeaves.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            lstPreviousLeavesReport.add(previousLeaves);

            cursor.moveToNext();
        }
        return lstPreviousLeavesReport;
    }

    /*get REJECTED LEAVES list */
    public List<PreviousLeaves> getList_RejectedLeavesReport() {
        List<PreviousLeaves> lstRejectedLeavesReport = new ArrayList<PreviousLeaves>();
        PreviousLeaves previousLeaves;

        // Status is matched as the literal text 'Rejected'. Under SQLite's default binary
        // collation, a row saved as "rejected" or "REJECTED" is left out.
        String query = "select  *  from  tbl_PreviousLeaves where LeaveStatus='Rejected'";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            previousLeaves = new PreviousLeaves();
            previousLeaves.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            previousLeaves.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            previousLeaves.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            previousLeaves.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            previousLeaves.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            previousLeaves.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            previousLeaves.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            previousLeaves.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            previousLeaves.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            lstRejectedLeavesReport.add(previousLeaves);

            cursor.moveToNext();
        }
        return lstRejectedLeavesReport;
    }

    /*get PENDING LEAVES list */
    public List<PreviousLeaves> getList_PendingLeavesReport() {
        List<PreviousLeaves> lstPendingLeavesReport = new ArrayList<PreviousLeaves>();
        PreviousLeaves previousLeaves;

        // Same exact-text rule as the rejected list. Only rows whose LeaveStatus is 'Pending' are
        // returned.
        String query = "select  *  from  tbl_PreviousLeaves where LeaveStatus='Pending'";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            previousLeaves = new PreviousLeaves();
            previousLeaves.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            previousLeaves.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            previousLeaves.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            previousLeaves.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            previousLeaves.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            previousLeaves.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            previousLeaves.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            previousLeaves.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            previousLeaves.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            lstPendingLeavesReport.add(previousLeaves);

            cursor.moveToNext();
        }
        return lstPendingLeavesReport;
    }

    /*Previous Leaves tbl_PreviousLeavesStatus INSERT*/
    public long insert_tbl_PreviousLeavesStatus(PreviousLeaves previousLeaves) {
        long returnId = -1;
        ContentValues testValues = new ContentValues();

        testValues.put("LeaveRef_No", previousLeaves.getLeaveRef_No());
        testValues.put("EmployeeName", previousLeaves.getEmployeeName());
        testValues.put("LeaveFrom", previousLeaves.getLeaveFrom());
        testValues.put("LeaveTo", previousLeaves.getLeaveTo());
        testValues.put("LeaveType", previousLeaves.getLeaveType());
        testValues.put("LeaveStatus", previousLeaves.getLeaveStatus());
        testValues.put("LeaveAppliedOn", previousLeaves.getLeaveAppliedOn());
        testValues.put("Leave_ID", previousLeaves.getLeave_ID());
        testValues.put("AppVersion", previousLeaves.getAppVersion());
        returnId = sqLiteDatabase.insert("tbl_PreviousLeavesStatus", null, testValues);
        return returnId;
    }

    /*Previous Leaves tbl_PreviousLeavesStatus DELETE*/
    public long delete_tbl_PreviousLeavesStatus() {
        // Clears only tbl_PreviousLeavesStatus. tbl_PreviousLeaves keeps its rows.
        return sqLiteDatabase.delete("tbl_PreviousLeavesStatus", null, null);
    }

    //get tbl_PreviousLeavesStatus Report
    public List<PreviousLeaves> getList_PreviousLeavesStatusReport() {
        List<PreviousLeaves> lstPreviousLeavesStatusReport = new ArrayList<PreviousLeaves>();
        PreviousLeaves previousLeaves;

        String query = "select  *  from  tbl_PreviousLeavesStatus;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            previousLeaves = new PreviousLeaves();

            previousLeaves.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            previousLeaves.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            previousLeaves.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            previousLeaves.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            previousLeaves.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            previousLeaves.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            previousLeaves.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            previousLeaves.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            previousLeaves.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            lstPreviousLeavesStatusReport.add(previousLeaves);

            cursor.moveToNext();
        }
        return lstPreviousLeavesStatusReport;
    }

    /*Leave Account DELETE*/
    public long delete_tbl_LeaveAccount() {
        return sqLiteDatabase.delete("tbl_LeaveAccount", null, null);
    }


    /*Notification INSERT*/
    public long insert_tbl_Notification(tbl_Notification notification) {
        long returnId = -1;
        ContentValues testValues = new ContentValues();

        // The column key is spelled Notofcation_ID. Reads in getList_tbl_NotificationDetails and
        // getObjOftbl_NotificationDetails use the same spelling, so renaming it in one place alone
        // breaks the round trip.
        testValues.put("Notofcation_ID", notification.getNotofcation_ID());
        testValues.put("Notification_Text", notification.getNotification_Text());
        testValues.put("Notification_ForDesignation", notification.getNotification_ForDesignation());
        testValues.put("Notification_IsActive", notification.getNotification_IsActive());
        testValues.put("Notification_EffectiveFrom", notification.getNotification_EffectiveFrom());
        testValues.put("Notification_EffectiveTill", notification.getNotification_EffectiveTill());
        testValues.put("AppVersion", notification.getAppVersion());

        returnId = sqLiteDatabase.insert("tbl_Notification", null, testValues);

        return returnId;
    }

    /*Notification SELECT*/
    public List<tbl_Notification> getList_tbl_NotificationDetails() {
        List<tbl_Notification> lstTbl_NotificationDetails = new ArrayList<tbl_Notification>();
        tbl_Notification objTbl_NotificationData;

        String query = "select  *  from  tbl_Notification;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            objTbl_NotificationData = new tbl_Notification();

            // Every notification row becomes one list entry in table order. An empty table yields
            // an empty list.
            objTbl_NotificationData.setNotofcation_ID(cursor.getString(cursor.getColumnIndex("Notofcation_ID")));
            objTbl_NotificationData.setNotification_Text(cursor.getString(cursor.getColumnIndex("Notification_Text")));
            objTbl_NotificationData.setNotification_ForDesignation(cursor.getString(cursor.getColumnIndex("Notification_ForDesignation")));
            objTbl_NotificationData.setNotification_IsActive(cursor.getString(cursor.getColumnIndex("Notification_IsActive")));
            objTbl_NotificationData.setNotification_EffectiveFrom(cursor.getString(cursor.getColumnIndex("Notification_EffectiveFrom")));
            objTbl_NotificationData.setNotification_EffectiveTill(cursor.getString(cursor.getColumnIndex("Notification_EffectiveTill")));
            objTbl_NotificationData.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            lstTbl_NotificationDetails.add(objTbl_NotificationData);
            cursor.moveToNext();
        }
        return lstTbl_NotificationDetails;
    }

    /*Notification SELECT*/
    public tbl_Notification getObjOftbl_NotificationDetails() {
        tbl_Notification objTbl_NotificationData = new tbl_Notification();
        String query = "select  *  from  tbl_Notification";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        // Only the first row is read. On an empty table the method still returns a new
        // tbl_Notification, never null, with none of its setters called. Callers cannot tell "no
        // notification" from the returned object alone.
        if (!cursor.isAfterLast()) {
            objTbl_NotificationData.setNotofcation_ID(cursor.getString(cursor.getColumnIndex("Notofcation_ID")));
            objTbl_NotificationData.setNotification_Text(cursor.getString(cursor.getColumnIndex("Notification_Text")));
            objTbl_NotificationData.setNotification_ForDesignation(cursor.getString(cursor.getColumnIndex("Notification_ForDesignation")));
            objTbl_NotificationData.setNotification_IsActive(cursor.getString(cursor.getColumnIndex("Notification_IsActive")));
            objTbl_NotificationData.setNotification_EffectiveFrom(cursor.getString(cursor.getColumnIndex("Notification_EffectiveFrom")));
            objTbl_NotificationData.setNotification_EffectiveTill(cursor.getString(cursor.getColumnIndex("Notification_EffectiveTill")));
            objTbl_NotificationData.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            // Moving on after the single read does not change the result. The cursor is not read
            // again.
            cursor.moveToNext();
        }
        return objTbl_NotificationData;
    }

    /*Notification DELETE*/
    public long delete_tbl_Notification() {
        // Removes every notification. tbl_NotificationDocument rows are kept and must be cleared
        // with delete_tbl_NotificationDocument.
        return sqLiteDatabase.delete("tbl_Notification", null, null);
    }

    /*NotificationDocument INSERT*/
    public long insert_tbl_NotificationDocument(tbl_NotificationDocument notificationDocument) {
        long returnId = -1;
        ContentValues testValues = new ContentValues();

        testValues.put("NotiDocument_ID", notificationDocument.getNotiDocument_ID());
        // Links the document to a notification by id. Nothing here checks that the notification
        // row exists.
        testValues.put("NotiDocument_NotificationID", notificationDocument.getNotiDocument_NotificationID());
        testValues.put("NotiDocument_DocumentDes", notificationDocument.getNotiDocument_DocumentDes());
        testValues.put("NotiDocument_DocumentType", notificationDocument.getNotiDocument_DocumentType());
        testValues.put("NotiDocument_DocumentPath", notificationDocument.getNotiDocument_DocumentPath());
        testValues.put("NotiDocument_DocumentName", notificationDocument.getNotiDocument_DocumentName());
        testValues.put("NotiDocument_UploadedOn", notificationDocument.getNotiDocument_UploadedOn());
        testValues.put("NotiDocument_IsActive", notificationDocument.getNotiDocument_IsActive());
        testValues.put("AppVersion", notificationDocument.getAppVersion());

        returnId = sqLiteDatabase.insert("tbl_NotificationDocument", null, testValues);

        return returnId;
    }

    /*NotificationDocument SELECT*/
    public List<tbl_NotificationDocument> getList_tbl_NotificationDocument() {
        List<tbl_NotificationDocument> lstTbl_NotificationDetails = new ArrayList<tbl_NotificationDocument>();
        tbl_NotificationDocument objTbl_NotificationDocument;

        String query = "select  *  from  tbl_NotificationDocument";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            objTbl_NotificationDocument = new tbl_NotificationDocument();

            objTbl_NotificationDocument.setNotiDocument_ID(cursor.getString(cursor.getColumnIndex("NotiDocument_ID")));
            objTbl_NotificationDocument.setNotiDocument_NotificationID(cursor.getString(cursor.getColumnIndex("NotiDocument_NotificationID")));
            objTbl_NotificationDocument.setNotiDocument_DocumentDes(cursor.getString(cursor.getColumnIndex("NotiDocument_DocumentDes")));
            objTbl_NotificationDocument.setNotiDocument_DocumentType(cursor.getString(cursor.getColumnIndex("NotiDocument_DocumentType")));
            objTbl_NotificationDocument.setNotiDocument_DocumentPath(cursor.getString(cursor.getColumnIndex("NotiDocument_DocumentPath")));
            objTbl_NotificationDocument.setNotiDocument_DocumentName(cursor.getString(cursor.getColumnIndex("NotiDocument_DocumentName")));
            objTbl_NotificationDocument.setNotiDocument_UploadedOn(cursor.getString(cursor.getColumnIndex("NotiDocument_UploadedOn")));
            objTbl_NotificationDocument.setNotiDocument_IsActive(cursor.getString(cursor.getColumnIndex("NotiDocument_IsActive")));
            objTbl_NotificationDocument.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            lstTbl_NotificationDetails.add(objTbl_NotificationDocument);
            cursor.moveToNext();
        }
        return lstTbl_NotificationDetails;
    }

    /*NotificationDocument DELETE*/
    public long delete_tbl_NotificationDocument() {
        return sqLiteDatabase.delete("tbl_NotificationDocument", null, null);
    }

    /**
     * Flips PanchayatPhoto_IsSync from the text "false" to "true" for one commonID. Rows already
     * "true", or holding any other text, are left alone. The return value is the count of rows
     * changed, so 0 means nothing matched or it was already synced.
     */
    public long update_tbl_PanchayatPhoto(String commanId) {
        ContentValues values = new ContentValues();
        values.put("PanchayatPhoto_IsSync", "true");
        String where = "commonID=? and PanchayatPhoto_IsSync=? ";
        // Sync flags are stored as the strings "true"/"false", so the match is a text comparison.
        // A row holding "False" or 0 is not matched by this filter.
        String[] whereArgs = new String[]{commanId, "false"};
        return sqLiteDatabase.update("tbl_PanchayatPhoto", values, where, whereArgs);
    }

    /**
     * Same rule as update_tbl_PanchayatPhoto, applied to Profile_IsSync in tbl_ProfilePhotoData.
     * Only rows still "false" are changed.
     */
    public long update_tbl_ProfilePhotoData(String commanId) {
        ContentValues values = new ContentValues();
        values.put("Profile_IsSync", "true");
        String where = "commonID=? and Profile_IsSync=? ";
        String[] whereArgs = new String[]{commanId, "false"};
        return sqLiteDatabase.update("tbl_ProfilePhotoData", values, where, whereArgs);
    }

    /**
     * Removes every row, including photos whose Profile_IsSync is still "false".
     */
    public long delete_tbl_ProfilePhotoData() {
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", null, null);
    }

    public long delete_tbl_PanchayatLocation() {
        return sqLiteDatabase.delete("tbl_PanchayatLocation", null, null);
    }

    /**
     * Removes every row regardless of PanchayatPhoto_IsSync.
     */
    public long delete_tbl_PanchayatPhoto() {
        return sqLiteDatabase.delete("tbl_PanchayatPhoto", null, null);
    }

    /**
     * Removes all actions, synced or not.
     */
    public long delete_tbl_Action() {
        return sqLiteDatabase.delete("tbl_Action", null, null);
    }

    /**
     * Marks tbl_Action rows for one commonID as synced. Only rows whose IsSync is exactly "false"
     * change. A second call for the same id returns 0.
     */
    public long update_tbl_Action(String commanId) {
        ContentValues values = new ContentValues();
        values.put("IsSync", "true");
        String where = "commonID=? and IsSync=? ";
        String[] whereArgs = new String[]{commanId, "false"};
        return sqLiteDatabase.update("tbl_Action", values, where, whereArgs);
    }

    public long insert_tbl_ActionData(tbl_Action tblAction) {
        long returnId = -1;
        ContentValues testValues = new ContentValues();

        testValues.put("Action_ID", tblAction.getAction_ID());
        testValues.put("Action_Text", tblAction.getAction_Text());
        testValues.put("Action_IsActive", tblAction.getAction_IsActive());
        testValues.put("AppVersion", tblAction.getAppVersion());
        // IsSync is stored as the entity gives it. For update_tbl_Action to find this row later,
        // the value must be the text "false".
        testValues.put("IsSync", tblAction.getIsSync());
        returnId = sqLiteDatabase.insert("tbl_Action", null, testValues);
        return returnId;
    }

    public long delete_tbl_Grievance() {
        return sqLiteDatabase.delete("tbl_Grievance", null, null);
    }

    /*EyeBlinkHandDetection INSERT*/
    public long insert_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyeBlinkHandDetection) {
        long returnId = -1;
        ContentValues testValues = new ContentValues();

        testValues.put("EyeBlinkerId", eyeBlinkHandDetection.getEyeBlinkerId());
        testValues.put("EyeBlinkerCount", eyeBlinkHandDetection.getEyeBlinkerCount());
        testValues.put("MapDistance", eyeBlinkHandDetection.getMapDistance());
        testValues.put("FaceDistance", eyeBlinkHandDetection.getFaceDistance());
        testValues.put("Accuracy", eyeBlinkHandDetection.getAccuracy());
        testValues.put("EyeBlinkerDistance", eyeBlinkHandDetection.getEyeBlinkerDistance());
        testValues.put("BackCameraValue", eyeBlinkHandDetection.getBackCameraValue());
        testValues.put("FrontCameraValue", eyeBlinkHandDetection.getFrontCameraValue());
        testValues.put("PolygonDistance", eyeBlinkHandDetection.getPolygonDistance());
        testValues.put("IsSurvey", eyeBlinkHandDetection.getIsSurvey());

        // The table is tbl_EyeBlinkerHandDetection, not the spelling in the method name. All
        // methods for this entity use that table name.
        returnId = sqLiteDatabase.insert("tbl_EyeBlinkerHandDetection", null, testValues);

        return returnId;
    }

    /*EyeBlinkHandDetection UPDATE*/
    public long update_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyeBlinkAndandDetection) {
        ContentValues values = new ContentValues();

        // Writes the same ten columns as the insert, so an update replaces every stored field,
        // including EyeBlinkerId.
        values.put("EyeBlinkerId", eyeBlinkAndandDetection.getEyeBlinkerId());
        values.put("EyeBlinkerCount", eyeBlinkAndandDetection.getEyeBlinkerCount());
        values.put("FaceDistance", eyeBlinkAndandDetection.getFaceDistance());
        values.put("MapDistance", eyeBlinkAndandDetection.getMapDistance());
        values.put("Accuracy", eyeBlinkAndandDetection.getAccuracy());
        values.put("EyeBlinkerDistance", eyeBlinkAndandDetection.getEyeBlinkerDistance());
        values.put("PolygonDistance", eyeBlinkAndandDetection.getPolygonDistance());
        values.put("BackCameraValue", eyeBlinkAndandDetection.getBackCameraValue());
        values.put("FrontCameraValue", eyeBlinkAndandDetection.getFrontCameraValue());
        values.put("IsSurvey", eyeBlinkAndandDetection.getIsSurvey());

        // A null where clause makes this overwrite every row of tbl_EyeBlinkerHandDetection with
        // the same values. It keeps no key per record. On an empty table nothing is written and 0
        // is returned, so a row must exist before this has any effect.
        // get_tbl_EyeBlinkAndandDetection_count tells the two cases apart.
        return sqLiteDatabase.update("tbl_EyeBlinkerHandDetection", values, null, null);
    }

    /*EyeBlinkHandDetection SELECT*/
    public EyeBlinkHandDetection get_tbl_EyeBlinkAndandDetection() {
        // If the table is empty, the loop never runs and this object comes back with none of its
        // setters called, never null.
        EyeBlinkHandDetection eyeBlinkAndandDetection = new EyeBlinkHandDetection ();

        String query = "select  *  from  tbl_EyeBlinkerHandDetection;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();

        // the last row wins when the table holds more than one
        while (!cursor.isAfterLast()) {
            eyeBlinkAndandDetection.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            eyeBlinkAndandDetection.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            eyeBlinkAndandDetection.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            eyeBlinkAndandDetection.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
            eyeBlinkAndandDetection.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
            eyeBlinkAndandDetection.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
            eyeBlinkAndandDetection.setPolygonDistance(cursor.getString(cursor.getColumnIndex("PolygonDistance")));
            eyeBlinkAndandDetection.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            eyeBlinkAndandDetection.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            eyeBlinkAndandDetection.setIsSurvey(cursor.getString(cursor.getColumnIndex("IsSurvey")));
            cursor.moveToNext();
        }
        return eyeBlinkAndandDetection;
    }

    public long get_tbl_EyeBlinkAndandDetection_count() {
        String query = "select  *  from  tbl_EyeBlinkerHandDetection;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // The row count of the unfiltered select, so it counts every row in the table. 0 means
        // update_tbl_EyeBlinkAndandDetection would change nothing.
        return cursor.getCount();
    }

    /*tbl_EyeBlinkerHandDetection DELETE*/
    public long delete_tbl_EyeBlinkerHandDetection() {
        // Empties the table, after which get_tbl_EyeBlinkAndandDetection_count returns 0 and an
        // update writes nothing.
        return sqLiteDatabase.delete("tbl_EyeBlinkerHandDetection", null, null);
    }

    public String getPersonName(String personId) {

        // The LEFT JOIN keeps employees without a profile photo row. Distinct collapses the
        // repeated names that several photo rows for one person would produce.
        String query = "select Distinct Person_Name   from  tbl_PanchayatEmployee LEFT JOIN  tbl_ProfilePhotoData ON tbl_PanchayatEmployee.Person_Id = tbl_ProfilePhotoData.Profile_PersonID where Person_Id =? ";

        // String.valueOf on a null personId gives the text "null", so the query then looks for
        // Person_Id = 'null' and normally finds nothing.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personId)});
        cursor.moveToFirst();
        // An empty string, not null, is returned when no employee matches.
        String EmployeeName = "";
        // the last matching name wins
        while (!cursor.isAfterLast()) {
            // Column 0 is Person_Name, the only column selected.
            EmployeeName = cursor.getString(0);
            cursor.moveToNext();
        }
        return EmployeeName;
    }


    /**
     * Updates every tbl_PanchayatLocation row whose PLocation_AddedBy equals personId, not just
     * one. The return value is the number of rows changed, not a row id, and is 0 when the person
     * has no location rows.
     */
    public long updateLocationAndProfileData(String personId, String locationStatus, String profileStatus, String profileRejectedReason) {


        ContentValues values = new ContentValues();

        values.put("Location_Complete", locationStatus);
        values.put("Profile_Complete", profileStatus);

        // the placeholder date 01/01/1900 is stored as "NA"
        if (profileRejectedReason != null && !profileRejectedReason.equalsIgnoreCase("")) {

            // The comparison ignores case, but the value must be exactly 01/01/1900. A date
            // written with other separators or without leading zeros is stored unchanged.
            if (profileRejectedReason.equalsIgnoreCase("01/01/1900")) {
                profileRejectedReason = "NA";
            }

        }
        // Profile_RejectedOn is always written, even when the reason is null or empty, so a null
        // here overwrites whatever was stored before.
        values.put("Profile_RejectedOn", profileRejectedReason);


        String where = "PLocation_AddedBy=?";

        long id = sqLiteDatabase.update("tbl_PanchayatLocation", values, where, new String[]{String.valueOf(personId)});
        return id;
    }

}

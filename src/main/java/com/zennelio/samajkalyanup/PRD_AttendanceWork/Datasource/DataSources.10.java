package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.L07_LeaveDocument;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the attendance, absent reason, confirmation type and leave tables. Every method
 * goes through sqLiteDatabase, so that field must hold an open database before any call. All
 * values are read back as strings, whatever the column type.
 */
public class DataSources {

    SQLiteDatabase sqLiteDatabase;

    /**
     * Returns every attendance row marked by PersonCommonId in panchayatId with attendance type
     * "M", in the order SQLite yields them, and never returns null.
     */
    public List<tbl_Attendance> getSweeperAttendanceListIndivisulPanchayatSachiv(String PersonCommonId,String panchayatId) {

        List<tbl_Attendance> objOfLAtt = new ArrayList<tbl_Attendance>();
        // Arguments bind to the placeholders in order: marker, panchayat, then the fixed
        // attendance type "M". Reordering this array silently changes which columns are compared.
        String args[] = {PersonCommonId,panchayatId,"M"};
        String sql_JoinClause = "select * from tbl_Attendance where Attendance_MarkedBy = ? and Attendance_PanchayatID = ? and Attendance_AttendanceType = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, args);
        // moveToFirst returns false on an empty result, so the loop is skipped and an empty list
        // is returned. The do-while form is needed because moveToFirst has already placed the
        // cursor on the first row.
        if (cursor.moveToFirst()) {
            do {
                tbl_Attendance objOfAtt = new tbl_Attendance();

                // Each getColumnIndex name must match a column of tbl_Attendance. Renaming a
                // column in the table without renaming it here breaks the read.
                objOfAtt.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
                objOfAtt.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
                objOfAtt.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
                objOfAtt.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
                objOfAtt.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
                objOfAtt.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
                objOfAtt.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
                objOfAtt.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
                objOfAtt.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
                objOfAtt.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
                objOfAtt.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
                objOfAtt.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
                objOfAtt.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
                objOfAtt.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
                objOfAtt.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
                objOfAtt.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
                objOfAtt.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
                objOfAtt.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
                objOfAtt.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
                objOfAtt.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
                objOfAtt.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
                objOfAtt.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
                objOfAtt.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
                objOfAtt.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
                objOfAtt.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
                objOfAtt.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
                objOfAtt.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));

                objOfAtt.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
                objOfAtt.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
                objOfAtt.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
                objOfAtt.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
                objOfAtt.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
                objOfAtt.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
                objOfAtt.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));

                objOfAtt.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
                objOfAtt.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
                objOfAtt.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
                objOfAtt.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
                objOfAtt.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
                objOfAtt.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));



                objOfAtt.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

                objOfAtt.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

                objOfLAtt.add(objOfAtt);
            } while (cursor.moveToNext());
        }
        // The cursor is closed only after the loop, once every row has been copied into the list.
        cursor.close();

        return objOfLAtt;
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert failed. The initial 0 is
     * always overwritten.
     */
    public long insert_tbl_AttendanceAbscentReason(tbl_AttendanceAbscentReason obj) {
        long reasonID = 0;

        ContentValues values = new ContentValues();

        // Column names here must match those read back in getList_ofAbsentReason, or the stored
        // value will not be found.
        values.put("AbscentReason_ID", obj.getAbscentReason_ID());
        values.put("AbscentReason_AbscentText", obj.getAbscentReason_AbscentText());
        values.put("AbscentReason_IsActive", obj.getAbscentReason_IsActive());
        values.put("AppVersion", obj.getAppVersion());

        reasonID = sqLiteDatabase.insert("tbl_AttendanceAbscentReason", null, values);
        return reasonID;
    }

    /**
     * Returns all absent reasons, including inactive ones, since IsActive is not filtered. An
     * empty table gives an empty list.
     */
    public List<tbl_AttendanceAbscentReason> getList_ofAbsentReason() {
        List<tbl_AttendanceAbscentReason> list_attRea = new ArrayList<tbl_AttendanceAbscentReason>();
        tbl_AttendanceAbscentReason objOfAC1 = null;

        String sql_JoinClause = "select  *  from  tbl_AttendanceAbscentReason";

        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop does
        // not run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objOfAC1 = new tbl_AttendanceAbscentReason();
            objOfAC1.setAbscentReason_ID(cursor.getString(cursor.getColumnIndex("AbscentReason_ID")));
            objOfAC1.setAbscentReason_AbscentText(cursor.getString(cursor.getColumnIndex("AbscentReason_AbscentText")));
            objOfAC1.setAbscentReason_IsActive(cursor.getString(cursor.getColumnIndex("AbscentReason_IsActive")));
            objOfAC1.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            list_attRea.add(objOfAC1);
            cursor.moveToNext();
        }
        return list_attRea;
    }

    /**
     * A null where clause deletes every row. The result is the number of rows removed, 0 for an
     * empty table.
     */
    public long delete_tbl_AttendanceAbscentReason() {
        return sqLiteDatabase.delete("tbl_AttendanceAbscentReason", null, null);
    }

    //tbl_ConfirmationType

    public long insert_tbl_ConfirmationType(tbl_ConfirmationType obj) {
        long typeID = 0;

        ContentValues values = new ContentValues();

        values.put("ConfirmationType_ID", obj.getConfirmationType_ID());
        values.put("ConfirmationType_Text", obj.getConfirmationType_Text());
        values.put("ConfirmationType_IsActive", obj.getConfirmationType_IsActive());
        values.put("AppVersion", obj.getAppVersion());

        // Returns the new row id, or -1 on failure.
        typeID = sqLiteDatabase.insert("tbl_ConfirmationType", null, values);
        return typeID;
    }

    /**
     * Returns every confirmation type, active or not, with no fixed order.
     */
    public List<tbl_ConfirmationType> getList_PresentConfirmationType() {
        List<tbl_ConfirmationType> list_attRea = new ArrayList<tbl_ConfirmationType>();
        tbl_ConfirmationType objOfAC1 = null;

        String sql_JoinClause = "select  *  from  tbl_ConfirmationType";

        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objOfAC1 = new tbl_ConfirmationType();
            objOfAC1.setConfirmationType_ID(cursor.getString(cursor.getColumnIndex("ConfirmationType_ID")));
            objOfAC1.setConfirmationType_Text(cursor.getString(cursor.getColumnIndex("ConfirmationType_Text")));
            objOfAC1.setConfirmationType_IsActive(cursor.getString(cursor.getColumnIndex("ConfirmationType_IsActive")));
            objOfAC1.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            list_attRea.add(objOfAC1);
            cursor.moveToNext();
        }
        return list_attRea;
    }

    public long delete_tbl_ConfirmationType() {
        return sqLiteDatabase.delete("tbl_ConfirmationType", null, null);
    }

    /**
     * Returns the new row id, or -1 if SQLite rejected the row.
     */
    public long insert_tbl_L01_LeaveType(L01_LeaveType obj) {
        long lTyp = 0;
        ContentValues values = new ContentValues();


        values.put("LeaveType_ID", obj.getLeaveType_ID());
        values.put("LeaveType_Name", obj.getLeaveType_Name());
        values.put("LeaveType_IsActive", obj.getLeaveType_IsActive());
        values.put("AppVersion", obj.getAppVersion());
        lTyp = sqLiteDatabase.insert("tbl_L01_LeaveType", null, values);
        return lTyp;
    }

    /**
     * Returns all leave types with no IsActive filter. Callers that only want active ones must
     * check LeaveType_IsActive themselves.
     */
    public List<L01_LeaveType> getList_LeaveType() {
        List<L01_LeaveType> list_obj = new ArrayList<L01_LeaveType>();
        L01_LeaveType objOfLL = null;

        String sql_JoinClause = "select  *  from  tbl_L01_LeaveType";

        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objOfLL = new L01_LeaveType();

            objOfLL.setLeaveType_ID(cursor.getString(cursor.getColumnIndex("LeaveType_ID")));
            objOfLL.setLeaveType_Name(cursor.getString(cursor.getColumnIndex("LeaveType_Name")));
            objOfLL.setLeaveType_IsActive(cursor.getString(cursor.getColumnIndex("LeaveType_IsActive")));
            objOfLL.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            list_obj.add(objOfLL);
            cursor.moveToNext();
        }
        return list_obj;
    }

    public long delete_tbl_L01_LeaveType() {
        return sqLiteDatabase.delete("tbl_L01_LeaveType", null, null);
    }

    /**
     * Removes all rows from tbl_L02_LeaveReason and returns how many were deleted.
     */
    public long delete_tbl_L02_LeaveReason() {
        return sqLiteDatabase.delete("tbl_L02_LeaveReason", null, null);
    }

    /**
     * Removes all rows from tbl_L05_LeaveStatus and returns the count deleted.
     */
    public long delete_tbl_L05_LeaveStatus() {
        return sqLiteDatabase.delete("tbl_L05_LeaveStatus", null, null);
    }

    /**
     * Removes all rows from tbl_L03_LeaveCount and returns the count deleted.
     */
    public long delete_tbl_L03_LeaveCount() {
        return sqLiteDatabase.delete("tbl_L03_LeaveCount", null, null);
    }

    /**
     * commonID is not set here. IsSync is stored exactly as the object holds it, and only the text
     * "false" makes the row visible to getObjOfL04_LeaveApplication.
     */
    public long insert_tbl_L04_LeaveApplication(L04_LeaveApplication obj) {
        long lTyp = 0;
        ContentValues values = new ContentValues();


        values.put("LeaveApplication_ID", obj.getLeaveApplication_ID());
        values.put("LeaveApplication_PersonID", obj.getLeaveApplication_PersonID());
        values.put("LeaveApplication_LeaveTypeID", obj.getLeaveApplication_LeaveTypeID());
        values.put("LeaveApplication_LeaveReasonID", obj.getLeaveApplication_LeaveReasonID());
        values.put("LeaveApplication_Datefrom", obj.getLeaveApplication_Datefrom());
        values.put("LeaveApplication_Dateto", obj.getLeaveApplication_Dateto());
        values.put("LeaveApplication_NoOfDays", obj.getLeaveApplication_NoOfDays());
        values.put("LeaveApplication_StatusID", obj.getLeaveApplication_StatusID());
        values.put("LeaveApplication_ActionBy", obj.getLeaveApplication_ActionBy());
        values.put("LeaveApplication_RejectionReason", obj.getLeaveApplication_RejectionReason());
        values.put("LeaveApplication_ApproveDays", obj.getLeaveApplication_ApproveDays());
        values.put("LeaveApplication_ActionDate", obj.getLeaveApplication_ActionDate());
        values.put("LeaveApplication_IsActive", obj.getLeaveApplication_IsActive());
        values.put("LeaveApplication_UniqueID", obj.getLeaveApplication_UniqueID());
        values.put("LeaveApplication_SessionID", obj.getLeaveApplication_SessionID());
        values.put("LeaveApplication_Date", obj.getLeaveApplication_Date());
        values.put("IsSync", obj.getIsSync());
        values.put("AppVersion", obj.getAppVersion());
        values.put("LocalApp_Id", obj.getLocalApp_Id());

        // Returns the new row id, or -1 if the insert failed.
        lTyp = sqLiteDatabase.insert("tbl_L04_LeaveApplication", null, values);
        return lTyp;
    }

    // Returns the first unsynced leave application, or an empty object if none exists
    public L04_LeaveApplication getObjOfL04_LeaveApplication() {

        L04_LeaveApplication objOfLA = new L04_LeaveApplication();
        // IsSync is matched against the exact text 'false'. A row is picked up here only if its
        // IsSync holds that string, so callers inserting through insert_tbl_L04_LeaveApplication
        // must store "false" in that spelling, and the update methods below write "true" to take
        // it out.
        String sql_JoinClause = "select  *  from  tbl_L04_LeaveApplication where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        cursor.moveToFirst();
        // Only the first matching row is read. With no ORDER BY, which unsynced row comes first is
        // left to SQLite, so a caller that needs all of them must call again after marking each
        // one synced. When nothing matches, the object keeps whatever defaults
        // L04_LeaveApplication gives it.
        if (!cursor.isAfterLast()) {
            objOfLA.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objOfLA.setLeaveApplication_ID(cursor.getString(cursor.getColumnIndex("LeaveApplication_ID")));
            objOfLA.setLeaveApplication_PersonID(cursor.getString(cursor.getColumnIndex("LeaveApplication_PersonID")));
            objOfLA.setLeaveApplication_LeaveTypeID(cursor.getString(cursor.getColumnIndex("LeaveApplication_LeaveTypeID")));
            objOfLA.setLeaveApplication_LeaveReasonID(cursor.getString(cursor.getColumnIndex("LeaveApplication_LeaveReasonID")));
            objOfLA.setLeaveApplication_Datefrom(cursor.getString(cursor.getColumnIndex("LeaveApplication_Datefrom")));
            objOfLA.setLeaveApplication_Dateto(cursor.getString(cursor.getColumnIndex("LeaveApplication_Dateto")));
            objOfLA.setLeaveApplication_NoOfDays(cursor.getString(cursor.getColumnIndex("LeaveApplication_NoOfDays")));
            objOfLA.setLeaveApplication_StatusID(cursor.getString(cursor.getColumnIndex("LeaveApplication_StatusID")));
            objOfLA.setLeaveApplication_ActionBy(cursor.getString(cursor.getColumnIndex("LeaveApplication_ActionBy")));
            objOfLA.setLeaveApplication_RejectionReason(cursor.getString(cursor.getColumnIndex("LeaveApplication_RejectionReason")));
            objOfLA.setLeaveApplication_ApproveDays(cursor.getString(cursor.getColumnIndex("LeaveApplication_ApproveDays")));
            objOfLA.setLeaveApplication_ActionDate(cursor.getString(cursor.getColumnIndex("LeaveApplication_ActionDate")));
            objOfLA.setLeaveApplication_IsActive(cursor.getString(cursor.getColumnIndex("LeaveApplication_IsActive")));
            objOfLA.setLeaveApplication_UniqueID(cursor.getString(cursor.getColumnIndex("LeaveApplication_UniqueID")));
            objOfLA.setLeaveApplication_SessionID(cursor.getString(cursor.getColumnIndex("LeaveApplication_SessionID")));
            objOfLA.setLeaveApplication_Date(cursor.getString(cursor.getColumnIndex("LeaveApplication_Date")));
            objOfLA.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objOfLA.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objOfLA.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            cursor.moveToNext();
        }
        return objOfLA;
    }

    public List<L04_LeaveApplication> getList_L04_LeaveApplication() {
        List<L04_LeaveApplication> list_obj = new ArrayList<L04_LeaveApplication>();
        L04_LeaveApplication objOfLA = null;
        // No where clause, so synced and unsynced applications are both returned, unlike
        // getObjOfL04_LeaveApplication.
        String sql_JoinClause = "select  *  from  tbl_L04_LeaveApplication";
        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objOfLA = new L04_LeaveApplication();
            objOfLA.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objOfLA.setLeaveApplication_ID(cursor.getString(cursor.getColumnIndex("LeaveApplication_ID")));
            objOfLA.setLeaveApplication_PersonID(cursor.getString(cursor.getColumnIndex("LeaveApplication_PersonID")));
            objOfLA.setLeaveApplication_LeaveTypeID(cursor.getString(cursor.getColumnIndex("LeaveApplication_LeaveTypeID")));
            objOfLA.setLeaveApplication_LeaveReasonID(cursor.getString(cursor.getColumnIndex("LeaveApplication_LeaveReasonID")));
            objOfLA.setLeaveApplication_Datefrom(cursor.getString(cursor.getColumnIndex("LeaveApplication_Datefrom")));
            objOfLA.setLeaveApplication_Dateto(cursor.getString(cursor.getColumnIndex("LeaveApplication_Dateto")));
            objOfLA.setLeaveApplication_NoOfDays(cursor.getString(cursor.getColumnIndex("LeaveApplication_NoOfDays")));
            objOfLA.setLeaveApplication_StatusID(cursor.getString(cursor.getColumnIndex("LeaveApplication_StatusID")));
            objOfLA.setLeaveApplication_ActionBy(cursor.getString(cursor.getColumnIndex("LeaveApplication_ActionBy")));
            objOfLA.setLeaveApplication_RejectionReason(cursor.getString(cursor.getColumnIndex("LeaveApplication_RejectionReason")));
            objOfLA.setLeaveApplication_ApproveDays(cursor.getString(cursor.getColumnIndex("LeaveApplication_ApproveDays")));
            objOfLA.setLeaveApplication_ActionDate(cursor.getString(cursor.getColumnIndex("LeaveApplication_ActionDate")));
            objOfLA.setLeaveApplication_IsActive(cursor.getString(cursor.getColumnIndex("LeaveApplication_IsActive")));
            objOfLA.setLeaveApplication_UniqueID(cursor.getString(cursor.getColumnIndex("LeaveApplication_UniqueID")));
            objOfLA.setLeaveApplication_SessionID(cursor.getString(cursor.getColumnIndex("LeaveApplication_SessionID")));
            objOfLA.setLeaveApplication_Date(cursor.getString(cursor.getColumnIndex("LeaveApplication_Date")));
            objOfLA.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objOfLA.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objOfLA.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            list_obj.add(objOfLA);
            cursor.moveToNext();
        }
        return list_obj;
    }

    //update_tbl_L04_LeaveApplication
    public long update_tbl_L04_LeaveApplication(String commonID) {
        ContentValues values = new ContentValues();
        values.put("IsSync", "true");
        String where = "commonID=? and IsSync=? ";
        // Values bind to the placeholders in order: commonID first, then the "false" matched
        // against IsSync.
        String[] args = {commonID,"false"};
        return sqLiteDatabase.update("tbl_L04_LeaveApplication", values, where, args);
    }

    /**
     * Deletes every leave application, synced or not, and returns the count removed.
     */
    public long delete_tbl_L04_LeaveApplication() {
        return sqLiteDatabase.delete("tbl_L04_LeaveApplication", null, null);
    }

    /**
     * The Id argument, not a field of obj, fills DataCommonId. commonID is not put here, so its
     * value comes from the table definition.
     */
    public long insert_tbl_L07_LeaveDocument(L07_LeaveDocument obj, String Id) {
        long lTyp;
        ContentValues values = new ContentValues();

        // DataCommonId is written from the separate Id parameter, so callers must pass it even
        // when obj is fully populated.
        values.put("DataCommonId", Id);
        values.put("LeaveDocument_ID", obj.getLeaveDocument_ID());
        values.put("LeaveDocument_ApplicationID", obj.getLeaveDocument_ApplicationID());
        values.put("LeaveDocument_Filename", obj.getLeaveDocument_Filename());
        values.put("LeaveDocument_FilePath", obj.getLeaveDocument_FilePath());
        values.put("LeaveDocument_FileSize", obj.getLeaveDocument_FileSize());
        values.put("LeaveDocument_AddedON", obj.getLeaveDocument_AddedON());
        values.put("LeaveDocument_AddedBy", obj.getLeaveDocument_AddedBy());
        values.put("LeaveDocument_DocumentType", obj.getLeaveDocument_DocumentType());
        values.put("AppVersion", obj.getAppVersion());
        values.put("IsSync", obj.getIsSync());

        lTyp = sqLiteDatabase.insert("tbl_L07_LeaveDocument", null, values);
        return lTyp;
    }

    //tbl_L07_LeaveDocument
    public List<L07_LeaveDocument> getList_L07_LeaveDocument() {
        List<L07_LeaveDocument> list_obj = new ArrayList<L07_LeaveDocument>();
        L07_LeaveDocument objOfLL = null;
        String sql_JoinClause = "select  *  from  tbl_L07_LeaveDocument";
        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objOfLL = new L07_LeaveDocument();
            objOfLL.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objOfLL.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            objOfLL.setLeaveDocument_ID(cursor.getString(cursor.getColumnIndex("LeaveDocument_ID")));
            objOfLL.setLeaveDocument_ApplicationID(cursor.getString(cursor.getColumnIndex("LeaveDocument_ApplicationID")));
            objOfLL.setLeaveDocument_Filename(cursor.getString(cursor.getColumnIndex("LeaveDocument_Filename")));
            objOfLL.setLeaveDocument_FilePath(cursor.getString(cursor.getColumnIndex("LeaveDocument_FilePath")));
            objOfLL.setLeaveDocument_FileSize(cursor.getString(cursor.getColumnIndex("LeaveDocument_FileSize")));
            objOfLL.setLeaveDocument_AddedON(cursor.getString(cursor.getColumnIndex("LeaveDocument_AddedON")));
            objOfLL.setLeaveDocument_AddedBy(cursor.getString(cursor.getColumnIndex("LeaveDocument_AddedBy")));
            objOfLL.setLeaveDocument_DocumentType(cursor.getString(cursor.getColumnIndex("LeaveDocument_DocumentType")));
            objOfLL.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objOfLL.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            list_obj.add(objOfLL);
            cursor.moveToNext();
        }
        return list_obj;
    }

    //update_tbl_L07_LeaveDocument
    public long update_tbl_L07_LeaveDocument(String commonID) {
        ContentValues values = new ContentValues();
        values.put("IsSync", "true");
        String where = "commonID=? and IsSync=? ";
        String[] args = {commonID,"false"};
        return sqLiteDatabase.update("tbl_L07_LeaveDocument", values, where, args);
    }

    /**
     * Deletes every leave document regardless of IsSync and returns how many rows went.
     */
    public long delete_tbl_L07_LeaveDocument() {
        return sqLiteDatabase.delete("tbl_L07_LeaveDocument", null, null);
    }
}

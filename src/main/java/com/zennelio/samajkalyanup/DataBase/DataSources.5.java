/*
 * Local SQLite access layer for attendance settings, face-match profile photos and leave records,
 * built on one shared SQLiteDatabase handle. Each table gets a small set of insert, read and
 * delete-all methods that copy Cursor columns into entity setters by column name, so column names
 * here must stay in step with the table definitions. Reads walk a raw query cursor from
 * moveToFirst until isAfterLast and close it before returning. Leave applications and leave
 * documents carry a text IsSync flag: rows start as 'false', are picked up while still 'false',
 * and update_tbl_L04_LeaveApplication flips an application to 'true' by its commonID.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.L07_LeaveDocument;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import java.util.ArrayList;
import java.util.List;

public class DataSources {
    /**
     * Every method reads this handle directly and nothing in this class assigns it, so it must
     * already hold an open database before any method is called.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * On an empty table moveToFirst leaves the cursor after the last row, so the loop never runs
     * and an empty list is returned rather than null; every list reader below behaves the same
     * way.
     */
    public List<tbl_AttendanceAbscentReason> getList_ofAbsentReason() {
        List<tbl_AttendanceAbscentReason> attendanceAbscentReasonList = new ArrayList<tbl_AttendanceAbscentReason>();
        String selectQuery = "select  *  from  tbl_AttendanceAbscentReason;";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_AttendanceAbscentReason tblAttendanceAbscentReason = new tbl_AttendanceAbscentReason();
            tblAttendanceAbscentReason.setAbscentReason_ID(cursor.getString(cursor.getColumnIndex("AbscentReason_ID")));
            tblAttendanceAbscentReason.setAbscentReason_AbscentText(cursor.getString(cursor.getColumnIndex("AbscentReason_AbscentText")));
            tblAttendanceAbscentReason.setAbscentReason_IsActive(cursor.getString(cursor.getColumnIndex("AbscentReason_IsActive")));
            tblAttendanceAbscentReason.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            attendanceAbscentReasonList.add(tblAttendanceAbscentReason);
            cursor.moveToNext();
        }
        cursor.close();

        return attendanceAbscentReasonList;
    }

    /**
     * Passing null as the where clause removes every row, and the return value is the number of
     * rows deleted (0 for an already empty table).
     */
    public long delete_tbl_AttendanceAbscentReason() {
        return sqLiteDatabase.delete("tbl_AttendanceAbscentReason", null, null);
    }

    /**
     * Always returns a new object, never null; if the table is empty the AttendanceMatchandNot
     * value is simply never set.
     */
    public AttendanceMatchOrNot get_tbl_AttendanceMatchOrNot() {
        AttendanceMatchOrNot attendanceMatchOrNot = new AttendanceMatchOrNot();
        String selectQuery = "select  *  from  tbl_AttendanceMatchOrNot;";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {


            // Each row overwrites the same field, so with several rows the value from the last row
            // the cursor yields is the one returned, for example rows 'A' then 'B' give 'B'.
            attendanceMatchOrNot.setAttendanceMatchandNot(cursor.getString(cursor.getColumnIndex("AttendanceMatchandNot")));

            cursor.moveToNext();
        }
        cursor.close();

        return attendanceMatchOrNot;
    }

    public long delete_tbl_AttendanceMatchOrNot() {
        return sqLiteDatabase.delete("tbl_AttendanceMatchOrNot", null, null);
    }


    /**
     * Clears all face settings rows; with insertfacemaster this lets the table be reset before
     * storing a new single settings row.
     */
    public long deletetblfaceMaster() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_faceMaster, null, null);
    }

    /**
     * Counts by running a full select and reading Cursor.getCount, so the result equals the number
     * of rows, for example 0 after deletetblfaceMaster.
     */
    public int getCountfacemaster() {
        String countQuery = "select  *  from  tbl_faceMaster";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        return cursor.getCount();
    }

    /**
     * Some columns are written by literal name and some through SqliteHelper constants;
     * getfacemaster reads back through the same names, so renaming a column means changing both
     * methods. Returns the new row ID, or -1 if the insert fails.
     */
    public long insertfacemaster(FaceMaster faceMaster) {
        ContentValues values = new ContentValues();
        values.put("Accuracy", faceMaster.getAccuracy());
        values.put("FaceDistance", faceMaster.getFaceDistance());
        values.put("EveningTime", faceMaster.getEveningTime());
        values.put("MapDistance", faceMaster.getMapDistance());
        values.put("MorningTime", faceMaster.getMorningTime());
        values.put("MorningAttendanceTime", faceMaster.getMorningAttendanceTime());
        values.put("EveningAttendanceTime", faceMaster.getEveningAttendanceTime());
        values.put(SqliteHelper.HoursThreshold, faceMaster.getHoursThreshold());
        values.put(SqliteHelper.PrincipleAttendanceTime, faceMaster.getPrincipleAttendanceTime());
        values.put(SqliteHelper.TeacherAttendanceTime, faceMaster.getTeacherAttendanceTime());
        return sqLiteDatabase.insert(SqliteHelper.tbl_faceMaster, null, values);
    }

    /**
     * Reads only the first row of tbl_faceMaster. If the table is empty, the first getString call
     * on the unpositioned cursor throws, the exception is logged, and the FaceMaster created just
     * before is returned with no fields set.
     */
    public FaceMaster getfacemaster() {
        FaceMaster faceMaster = null;

        try {
            String selectQuery = "select  *  from  tbl_faceMaster ";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (cursor != null) {


                // Any rows after the first are ignored, so repeated inserts without a delete leave
                // the oldest-returned row in effect.
                faceMaster = new FaceMaster();
                faceMaster.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
                faceMaster.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
                faceMaster.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
                faceMaster.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
                faceMaster.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
                faceMaster.setMorningAttendanceTime(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime")));
                faceMaster.setEveningAttendanceTime(cursor.getString(cursor.getColumnIndex("EveningAttendanceTime")));
                faceMaster.setHoursThreshold(cursor.getString(cursor.getColumnIndex(SqliteHelper.HoursThreshold)));
                faceMaster.setPrincipleAttendanceTime(cursor.getString(cursor.getColumnIndex(SqliteHelper.PrincipleAttendanceTime)));

                faceMaster.setTeacherAttendanceTime(cursor.getString(cursor.getColumnIndex(SqliteHelper.TeacherAttendanceTime)));

            }
            cursor.close();
        } catch (Exception e) {
            // Any exception during the query or column reads is swallowed here and logged under
            // the tag "error", so callers only see the returned value.
            Log.e("error", e.getMessage());
        }
        return faceMaster;
    }

    /**
     * Returns one tbl_ProfilePhoto per joined row; photos whose TPP_EmbeedingBytes is null or an
     * empty string are excluded by the query, so every returned entry has some stored embedding
     * text.
     */
    public List<tbl_ProfilePhoto> getTrainerforAttendance() {
        List<tbl_ProfilePhoto> profilephotolist = new ArrayList<tbl_ProfilePhoto>();

        // Profile photos with stored embeddings, limited to persons listed in the teacher details
        String selectQuery = "select TBL_PPD.commonID, TBL_PPD.Profile_DataCommonId, TBL_PPD.Profile_DistrictID, TBL_PPD.Profile_BlockID, TBL_PPD.Profile_PanchayatID, TBL_PPD.Profile_PersonID, TBL_PPD.Profile_FileName, TBL_PPD.Profile_FilePath, TBL_PPD.Profile_ClickedOn, TBL_PPD.Profile_Lattitude, TBL_PPD.Profile_Longitude, TBL_PPD.Profile_IsActive, TBL_PPD.AppVersion, TBL_PPD.Profile_IsSync, TBL_PPD.embeedings, TBL_PPD.LocalApp_Id, TBL_PPD.Local, TBL_PPD.NTPServer, TBL_PPD.GPS, TBL_PPD.NITZ, TBL_PPD.AddedBy,TBL_PPD.TPP_EmbeedingBytes from tbl_ProfilePhotoData as TBL_PPD  inner join tbl_teacherDetails as TBL_PS on TBL_PPD.Profile_PersonID = TBL_PS.TraineeID where TBL_PPD.TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        // Because this is an inner join, a photo whose Profile_PersonID matches no TraineeID is
        // dropped, and one matching two teacher rows is returned twice.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto tblProfilePhoto = cursorToTrainer(cursor);
            profilephotolist.add(tblProfilePhoto);
            cursor.moveToNext();


        }

        cursor.close();

        return profilephotolist;

    }


    /**
     * Maps the cursor's current row without moving it, so the caller must position the cursor
     * first. The column names read here must match the selected columns in
     * getTrainerforAttendance; a column dropped from that select would fail here.
     */
    tbl_ProfilePhoto cursorToTrainer(Cursor cursor) {
        tbl_ProfilePhoto tblProfilePhoto = new tbl_ProfilePhoto();
        tblProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
        tblProfilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
        tblProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
        tblProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
        tblProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
        tblProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
        tblProfilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
        tblProfilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
        tblProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
        tblProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
        tblProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
        tblProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
        tblProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
        tblProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
        // The text column embeedings is stored through setJsonEmbeedings, separately from the
        // TPP_EmbeedingBytes value decoded below.
        tblProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
        tblProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
        tblProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
        tblProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
        tblProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
        tblProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
        tblProfilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));

        // The raw string is kept on the entity as TPP_EmbeedingBytes whether or not it decodes, so
        // both forms are available to callers.
        String JsonemncodeEmb = tblProfilePhoto.getTPP_EmbeedingBytes();

        // Embedding bytes stored as a JSON array are decoded for attendance matching
        if (JsonemncodeEmb != null) {
            // Only text that looks like a JSON array is parsed; for example "[12,-3,7]" becomes a
            // three-byte array {12, -3, 7}. Any other non-null text leaves the byte array for
            // attendance unset. The null check matters because this method can be called with
            // other cursors than the filtered query above.
            if (JsonemncodeEmb.startsWith("[")) {
                Gson gson = new Gson();
                byte[] encodeEmb = gson.fromJson(JsonemncodeEmb, byte[].class);
                tblProfilePhoto.setTPP_EmbeedingBytesForAtten(encodeEmb);
            }
        }
        return tblProfilePhoto;
    }




    /*  (Leave)    * */

    public long insert_tbl_L01_LeaveType(L01_LeaveType l01LeaveType) {
        // Copies the four leave type fields into the row; the return is the new row ID, or -1 when
        // SQLiteDatabase.insert fails.
        ContentValues values = new ContentValues();
        values.put("LeaveType_ID", l01LeaveType.getLeaveType_ID());
        values.put("LeaveType_Name", l01LeaveType.getLeaveType_Name());
        values.put("LeaveType_IsActive", l01LeaveType.getLeaveType_IsActive());
        values.put("AppVersion", l01LeaveType.getAppVersion());

        return sqLiteDatabase.insert("tbl_L01_LeaveType", null, values);
    }

    /**
     * Reads every leave type row in the order SQLite returns them, with no filtering on
     * LeaveType_IsActive, so inactive types are included too.
     */
    public List<L01_LeaveType> getList_LeaveType() {
        List<L01_LeaveType> L01_leaveTypes = new ArrayList<L01_LeaveType>();
        String selectQuery = "select  *  from  tbl_L01_LeaveType";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            L01_LeaveType l01LeaveType = new L01_LeaveType();
            l01LeaveType.setLeaveType_ID(cursor.getString(cursor.getColumnIndex("LeaveType_ID")));
            l01LeaveType.setLeaveType_Name(cursor.getString(cursor.getColumnIndex("LeaveType_Name")));
            l01LeaveType.setLeaveType_IsActive(cursor.getString(cursor.getColumnIndex("LeaveType_IsActive")));
            l01LeaveType.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            L01_leaveTypes.add(l01LeaveType);
            cursor.moveToNext();
        }
        cursor.close();

        return L01_leaveTypes;
    }

    /**
     * Deletes every leave type row and returns how many were removed.
     */
    public long delete_tbl_L01_LeaveType() {
        return sqLiteDatabase.delete("tbl_L01_LeaveType", null, null);
    }


    /**
     * Stores one leave reason row; the return is the new row ID, or -1 on failure.
     */
    public long insert_tbl_L02_LeaveReason(L02_LeaveReason l02LeaveReason) {
        ContentValues values = new ContentValues();
        values.put("SLReason_ID", l02LeaveReason.getSLReason_ID());
        values.put("SLReason_Text", l02LeaveReason.getSLReason_Text());
        values.put("SLReason_IsActive", l02LeaveReason.getSLReason_IsActive());
        values.put("AppVersion", l02LeaveReason.getAppVersion());

        return sqLiteDatabase.insert("tbl_L02_LeaveReason", null, values);
    }

    /**
     * Returns all leave reasons regardless of SLReason_IsActive, one entity per row.
     */
    public List<L02_LeaveReason> getList_L02_LeaveReason() {
        List<L02_LeaveReason> l02_leaveReasonsList = new ArrayList<L02_LeaveReason>();
        String selectQuery = "select  *  from  tbl_L02_LeaveReason";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            L02_LeaveReason l02LeaveReason = new L02_LeaveReason();
            l02LeaveReason.setSLReason_ID(cursor.getString(cursor.getColumnIndex("SLReason_ID")));
            l02LeaveReason.setSLReason_Text(cursor.getString(cursor.getColumnIndex("SLReason_Text")));
            l02LeaveReason.setSLReason_IsActive(cursor.getString(cursor.getColumnIndex("SLReason_IsActive")));
            l02LeaveReason.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            l02_leaveReasonsList.add(l02LeaveReason);
            cursor.moveToNext();
        }
        cursor.close();

        return l02_leaveReasonsList;
    }

    /**
     * Removes all leave reason rows, returning the count deleted.
     */
    public long delete_tbl_L02_LeaveReason() {
        return sqLiteDatabase.delete("tbl_L02_LeaveReason", null, null);
    }

    /**
     * IsSync is written exactly as the entity holds it; only rows whose text is 'false' are later
     * found by getObjOfL04_LeaveApplication, so a value like "False" or null would never be picked
     * up.
     */
    public long insert_tbl_L04_LeaveApplication(L04_LeaveApplication l04LeaveApplication) {
        ContentValues values = new ContentValues();

        values.put("LeaveApplication_ID", l04LeaveApplication.getLeaveApplication_ID());
        values.put("LeaveApplication_PersonID", l04LeaveApplication.getLeaveApplication_PersonID());
        values.put("LeaveApplication_LeaveTypeID", l04LeaveApplication.getLeaveApplication_LeaveTypeID());
        values.put("LeaveApplication_LeaveReasonID", l04LeaveApplication.getLeaveApplication_LeaveReasonID());
        values.put("LeaveApplication_Datefrom", l04LeaveApplication.getLeaveApplication_Datefrom());
        values.put("LeaveApplication_Dateto", l04LeaveApplication.getLeaveApplication_Dateto());
        values.put("LeaveApplication_NoOfDays", l04LeaveApplication.getLeaveApplication_NoOfDays());
        values.put("LeaveApplication_StatusID", l04LeaveApplication.getLeaveApplication_StatusID());
        values.put("LeaveApplication_ActionBy", l04LeaveApplication.getLeaveApplication_ActionBy());
        values.put("LeaveApplication_RejectionReason", l04LeaveApplication.getLeaveApplication_RejectionReason());
        values.put("LeaveApplication_ApproveDays", l04LeaveApplication.getLeaveApplication_ApproveDays());
        values.put("LeaveApplication_ActionDate", l04LeaveApplication.getLeaveApplication_ActionDate());
        values.put("LeaveApplication_IsActive", l04LeaveApplication.getLeaveApplication_IsActive());
        values.put("LeaveApplication_UniqueID", l04LeaveApplication.getLeaveApplication_UniqueID());
        values.put("LeaveApplication_SessionID", l04LeaveApplication.getLeaveApplication_SessionID());
        values.put("LeaveApplication_Date", l04LeaveApplication.getLeaveApplication_Date());
        values.put("IsSync", l04LeaveApplication.getIsSync());
        values.put("AppVersion", l04LeaveApplication.getAppVersion());
        values.put("LocalApp_Id", l04LeaveApplication.getLocalApp_Id());
        values.put("LeaveApplication_PersonLocation", l04LeaveApplication.getLeaveApplication_PersonLocation());
        return sqLiteDatabase.insert("tbl_L04_LeaveApplication", null, values);
    }

    /**
     * Returns at most one pending application. When none has IsSync='false' the returned object is
     * new and empty rather than null, so callers must check a field such as commonId to tell the
     * cases apart.
     */
    public L04_LeaveApplication getObjOfL04_LeaveApplication() {

        L04_LeaveApplication l04LeaveApplication = new L04_LeaveApplication();

        // The comparison is against the text 'false', and with no ORDER BY, which pending row
        // comes first is left to SQLite.
        String selectQuery = "select  *  from  tbl_L04_LeaveApplication where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // Only the first unsynced application is read
        if (!cursor.isAfterLast()) {
            l04LeaveApplication.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            l04LeaveApplication.setLeaveApplication_ID(cursor.getString(cursor.getColumnIndex("LeaveApplication_ID")));
            l04LeaveApplication.setLeaveApplication_PersonID(cursor.getString(cursor.getColumnIndex("LeaveApplication_PersonID")));
            l04LeaveApplication.setLeaveApplication_LeaveTypeID(cursor.getString(cursor.getColumnIndex("LeaveApplication_LeaveTypeID")));
            l04LeaveApplication.setLeaveApplication_LeaveReasonID(cursor.getString(cursor.getColumnIndex("LeaveApplication_LeaveReasonID")));
            l04LeaveApplication.setLeaveApplication_Datefrom(cursor.getString(cursor.getColumnIndex("LeaveApplication_Datefrom")));
            l04LeaveApplication.setLeaveApplication_Dateto(cursor.getString(cursor.getColumnIndex("LeaveApplication_Dateto")));
            l04LeaveApplication.setLeaveApplication_NoOfDays(cursor.getString(cursor.getColumnIndex("LeaveApplication_NoOfDays")));
            l04LeaveApplication.setLeaveApplication_StatusID(cursor.getString(cursor.getColumnIndex("LeaveApplication_StatusID")));
            l04LeaveApplication.setLeaveApplication_ActionBy(cursor.getString(cursor.getColumnIndex("LeaveApplication_ActionBy")));
            l04LeaveApplication.setLeaveApplication_RejectionReason(cursor.getString(cursor.getColumnIndex("LeaveApplication_RejectionReason")));
            l04LeaveApplication.setLeaveApplication_ApproveDays(cursor.getString(cursor.getColumnIndex("LeaveApplication_ApproveDays")));
            l04LeaveApplication.setLeaveApplication_ActionDate(cursor.getString(cursor.getColumnIndex("LeaveApplication_ActionDate")));
            l04LeaveApplication.setLeaveApplication_IsActive(cursor.getString(cursor.getColumnIndex("LeaveApplication_IsActive")));
            l04LeaveApplication.setLeaveApplication_UniqueID(cursor.getString(cursor.getColumnIndex("LeaveApplication_UniqueID")));
            l04LeaveApplication.setLeaveApplication_SessionID(cursor.getString(cursor.getColumnIndex("LeaveApplication_SessionID")));
            l04LeaveApplication.setLeaveApplication_Date(cursor.getString(cursor.getColumnIndex("LeaveApplication_Date")));
            l04LeaveApplication.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            l04LeaveApplication.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            l04LeaveApplication.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            l04LeaveApplication.setLeaveApplication_PersonLocation(cursor.getString(cursor.getColumnIndex("LeaveApplication_PersonLocation")));
            cursor.moveToNext();
        }
        cursor.close();

        // Returns the filled object when a row matched, otherwise the empty one created at the
        // start.
        return l04LeaveApplication;


    }

    /**
     * Marks one application as synced. Passing the commonId read by getObjOfL04_LeaveApplication
     * flips that row, so the next read moves on to another pending row. The extra IsSync='false'
     * condition makes a repeat call match nothing and return 0; the return counts rows updated.
     */
    public long update_tbl_L04_LeaveApplication(String appcommonID) {
        ContentValues values = new ContentValues();

        values.put("IsSync", "true");

        String Query = "commonID=? and IsSync=? ";
        String[] args = new String[]{appcommonID, "false"};
        return sqLiteDatabase.update("tbl_L04_LeaveApplication", values, Query, args);
    }

    /**
     * Deletes every leave application, synced or not, and returns the number removed.
     */
    public long delete_tbl_L04_LeaveApplication() {
        return sqLiteDatabase.delete("tbl_L04_LeaveApplication", null, null);
    }

    /**
     * dataCommonID is stored separately from the document entity and is the key
     * getList_L07_LeaveDocument filters on, so documents must be inserted with the same value
     * later used to list them.
     */
    public long insert_tbl_L07_LeaveDocument(L07_LeaveDocument l07LeaveDoc, String dataCommonID) {
        ContentValues values = new ContentValues();
        values.put("DataCommonId", dataCommonID);
        values.put("LeaveDocument_ID", l07LeaveDoc.getLeaveDocument_ID());
        values.put("LeaveDocument_ApplicationID", l07LeaveDoc.getLeaveDocument_ApplicationID());
        values.put("LeaveDocument_Filename", l07LeaveDoc.getLeaveDocument_Filename());
        values.put("LeaveDocument_FilePath", l07LeaveDoc.getLeaveDocument_FilePath());
        values.put("LeaveDocument_FileSize", l07LeaveDoc.getLeaveDocument_FileSize());
        values.put("LeaveDocument_AddedON", l07LeaveDoc.getLeaveDocument_AddedON());
        values.put("LeaveDocument_AddedBy", l07LeaveDoc.getLeaveDocument_AddedBy());
        values.put("LeaveDocument_DocumentType", l07LeaveDoc.getLeaveDocument_DocumentType());
        values.put("AppVersion", l07LeaveDoc.getAppVersion());
        // As with applications, only the text 'false' here makes the document visible to
        // getList_L07_LeaveDocument.
        values.put("IsSync", l07LeaveDoc.getIsSync());

        return sqLiteDatabase.insert("tbl_L07_LeaveDocument", null, values);
    }

    /**
     * Returns the documents for one DataCommonId that are still unsynced; an id with no matching
     * rows gives an empty list.
     */
    public List<L07_LeaveDocument> getList_L07_LeaveDocument(String appDataCommonID) {
        List<L07_LeaveDocument> l07_documentList = new ArrayList<L07_LeaveDocument>();
        String selectQuery = "select  *  from  tbl_L07_LeaveDocument where DataCommonId=? and IsSync='false'";
        // The id is bound as a query argument rather than concatenated. String.valueOf turns a
        // null id into the text "null", so a null argument searches for that literal value.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(appDataCommonID)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            L07_LeaveDocument l07LeaveDoc = new L07_LeaveDocument();
            l07LeaveDoc.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            l07LeaveDoc.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            l07LeaveDoc.setLeaveDocument_ID(cursor.getString(cursor.getColumnIndex("LeaveDocument_ID")));
            l07LeaveDoc.setLeaveDocument_ApplicationID(cursor.getString(cursor.getColumnIndex("LeaveDocument_ApplicationID")));
            l07LeaveDoc.setLeaveDocument_Filename(cursor.getString(cursor.getColumnIndex("LeaveDocument_Filename")));
            l07LeaveDoc.setLeaveDocument_FilePath(cursor.getString(cursor.getColumnIndex("LeaveDocument_FilePath")));
            l07LeaveDoc.setLeaveDocument_FileSize(cursor.getString(cursor.getColumnIndex("LeaveDocument_FileSize")));
            l07LeaveDoc.setLeaveDocument_AddedON(cursor.getString(cursor.getColumnIndex("LeaveDocument_AddedON")));
            l07LeaveDoc.setLeaveDocument_AddedBy(cursor.getString(cursor.getColumnIndex("LeaveDocument_AddedBy")));
            l07LeaveDoc.setLeaveDocument_DocumentType(cursor.getString(cursor.getColumnIndex("LeaveDocument_DocumentType")));
            l07LeaveDoc.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            l07LeaveDoc.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            l07_documentList.add(l07LeaveDoc);
            cursor.moveToNext();
        }
        cursor.close();

        return l07_documentList;
    }

    /**
     * Deletes every leave document row and returns how many were removed.
     */
    public long delete_tbl_L07_LeaveDocument() {
        return sqLiteDatabase.delete("tbl_L07_LeaveDocument", null, null);
    }

}

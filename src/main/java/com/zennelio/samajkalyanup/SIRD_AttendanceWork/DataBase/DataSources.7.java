/*
 * Wraps one SQLiteDatabase handle with hand-written queries over profile photo rows and attendance
 * rows. Every read works the same way: a rawQuery with positional ? arguments, a cursor walk from
 * the first row to past the last, and a column-by-column copy into a fresh tbl_ProfilePhoto or
 * tbl_Attendance that is added to a list. Writes go through ContentValues. Attendance rows are
 * inserted one at a time, profile rows are marked synced by changing Profile_IsSync from "false"
 * to "true", and both profile tables can be emptied. The two count methods let a caller check for
 * an existing attendance row before inserting another.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * The database handle that every method here uses. It must point at an open database before
     * any method is called, because each method dereferences it directly.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Returns every tbl_ProfilePhotoData row whose Profile_PersonID equals the argument, in cursor
     * order. If no row matches, the loop body never runs and an empty list is returned, never
     * null.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingData(String Profile_PersonID)
    {
        List<tbl_ProfilePhoto>tbl_profilePhotosList = new ArrayList<tbl_ProfilePhoto>();

        // Reads from tbl_ProfilePhotoData. The update and delete methods below touch both this
        // table and tbl_ProfilePhoto, so this read only sees the first of the two.
        String query = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";

        // String.valueOf turns a null ID into the text "null", so a null argument matches rows
        // holding that literal text rather than SQL NULL rows.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Profile_PersonID)});

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so this pattern is
        // how every reader here handles "no rows".
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
           tbl_ProfilePhoto tbl_profilePhoto  = new tbl_ProfilePhoto();
            // Each column named from here on must exist in the result set. getColumnIndex gives -1
            // for an unknown name, and getString(-1) then fails for the whole call.
            tbl_profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            // Some column names differ from the setter they feed. For example, "embeedings" goes
            // into JsonEmbeedings and, below, "Trainee_Name" goes into Profile_PersonName, so
            // renaming a column means changing the string here, not the setter.
            tbl_profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_profilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Trainee_Name")));
            tbl_profilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            tbl_profilePhoto.setTSID(cursor.getString(cursor.getColumnIndex("TSID")));


            // The raw text is kept on the entity as well as decoded below, so callers can use
            // either the stored string or the byte array.
            tbl_profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // The embedding bytes are stored as a JSON array
            Gson gson = new Gson();
            // Gson maps a JSON number array to a byte array element by element, so the text
            // "[1,-2,3]" gives the three bytes 1, -2 and 3. A null column value parses to null,
            // leaving TPP_EmbeedingBytesForAtten null for that row.
            byte[]bytes = gson.fromJson(tbl_profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            tbl_profilePhoto.setTPP_EmbeedingBytesForAtten(bytes);


            // The cursor advances only after the entity is added. Moving it earlier would skip the
            // first row and read past the last one.
            tbl_profilePhotosList.add(tbl_profilePhoto);
            cursor.moveToNext();
        }
        return  tbl_profilePhotosList;
    }

    /**
     * Marks one tbl_ProfilePhoto row as synced. It returns the number of rows changed, widened to
     * long.
     */
    public long update_ProfilePhotoDetails(String commonID) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Profile_IsSync", "true");
        // The where clause also requires Profile_IsSync to be "false". A second call with the same
        // commonID returns 0, and a row whose flag holds anything other than the exact text
        // "false" (including NULL) is never changed.
        String where[] = {commonID,"false"};
        return sqLiteDatabase.update("tbl_ProfilePhoto", contentValues, "commonID=? and Profile_IsSync=? ", where);

    }


    /**
     * Same flag change as above, applied to tbl_ProfilePhotoData, the table that
     * getListOf_tblProfilePhotoTakingData reads. Because the match is on commonID, at most the
     * rows sharing that commonID move from "false" to "true".
     */
    public long update_tbl_ProfilePhotoData(String commonID) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Profile_IsSync", "true");
        String where[] = {commonID,"false"};
        return sqLiteDatabase.update("tbl_ProfilePhotoData", contentValues, "commonID=? and Profile_IsSync=? ", where);

    }

    /**
     * Passing a null where clause removes every row of tbl_ProfilePhotoData, whatever its sync
     * flag, so unsynced rows are lost too.
     */
    public long delete_tbl_ProfilePhotoData() {
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", null, null);
    }

    /**
     * Removes every row of tbl_ProfilePhoto in the same unconditional way.
     */
    public long delete_tbl_ProfilePhoto() {
        return sqLiteDatabase.delete("tbl_ProfilePhoto", null, null);
    }

    /**
     * Counts tbl_Attendance rows matching all three arguments exactly. The result is 0 both when
     * nothing matches and when the query throws, because the exception is only logged, so a caller
     * cannot tell the two apart.
     */
    public int TraineeStudentAlreadypresent(String ID,String Local,String attendanceType) {

        String query = "";
        int count = 0;
        try {
            // All three conditions are joined by "and". A person with two rows of the same
            // attendance type but different Local values gives 1 for each Local value, not 2.
            query = "select  *  from  tbl_Attendance where Attendance_PersonID =?  and  Local=? and  Attendance_AttendanceType=? ";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ID), String.valueOf(Local), String.valueOf(attendanceType)});
            // getCount walks the result to count it. The rows themselves are never read, so only
            // the number of matches leaves this method.
            count = cursor.getCount();
        }
        catch (Exception e)
        {
            Log.e("error",e.getMessage());
        }
        return count;
    }

    /**
     * Runs the same three-column query against the same table as TraineeStudentAlreadypresent, so
     * both give the same count for the same arguments. Trainer and trainee rows are told apart
     * only through the values the caller passes.
     */
    public int TrainerAlreadypresent(String ID,String Local,String attendanceType)
    {
        String query = "";
        int count = 0;
        try {
            query = "select  *  from  tbl_Attendance where Attendance_PersonID =?  and  Local=?  and  Attendance_AttendanceType=? ";

            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ID), String.valueOf(Local), String.valueOf(attendanceType)});
            count = cursor.getCount();
        }
        catch (Exception e)
        {
            Log.e("error",e.getMessage());
        }
        return count;
    }

    /**
     * Returns one person's attendance rows whose Attendance_AddedOn equals the given date.
     */
    public List<tbl_Attendance> getTodayListofAttendence(String date, String person_ID) {
        List<tbl_Attendance> tbl_attendancesList  =new ArrayList<tbl_Attendance>();
        // The date is compared as text, so the caller must pass it in exactly the format stored at
        // insert. A different format or a time part in either value gives an empty list.
        String query = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? ";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(date), String.valueOf(person_ID)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            tbl_Attendance tbl_attendance  = new tbl_Attendance();
            // The columns read here match those in getSweeperAttendanceListForMaster and
            // getListOf_tbl_Attendance, though in a slightly different order. A new column must be
            // added to all three readers to show up everywhere.
            tbl_attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));

            tbl_attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // One entity per cursor row, so two rows for the same person and date both appear in
            // the list.
            tbl_attendancesList.add(tbl_attendance);
            cursor.moveToNext();
        }
        return tbl_attendancesList;
    }


    /**
     * Inserts one attendance row built from the entity's getters. It returns the new row ID, or -1
     * when SQLiteDatabase.insert fails, for example on a constraint violation.
     */
    public long insertSweeperAttendanceDetails(tbl_Attendance tbl_attendance) {

        ContentValues sweeperAttendanceDetails = new ContentValues();
        // commonID is not put here, so the caller's CommonId on the entity is ignored and the
        // value read back later comes from the table itself.
        sweeperAttendanceDetails.put("PersonCommonId", tbl_attendance.getPersonCommonId());
        sweeperAttendanceDetails.put("Attendance_PersonID", tbl_attendance.getAttendance_PersonID());
        sweeperAttendanceDetails.put("Attendance_AbscentReason",tbl_attendance.getAttendance_AbscentReason());
        sweeperAttendanceDetails.put("Attendance_AbscentReasonID", tbl_attendance.getAttendance_AbscentReasonID());
        sweeperAttendanceDetails.put("Attendance_ConfirmationRemarkID", tbl_attendance.getAttendance_ConfirmationRemarkID());
        sweeperAttendanceDetails.put("Attendance_MarkedBy", tbl_attendance.getAttendance_MarkedBy());
        sweeperAttendanceDetails.put("Attendance_DistrictID", tbl_attendance.getAttendance_DistrictID());
        sweeperAttendanceDetails.put("Attendance_BlockID", tbl_attendance.getAttendance_BlockID());
        sweeperAttendanceDetails.put("Attendance_PanchayatID", tbl_attendance.getAttendance_PanchayatID());
        sweeperAttendanceDetails.put("Attendance_Datetime", tbl_attendance.getAttendance_Datetime());
        sweeperAttendanceDetails.put("Attendance_AttendanceType", tbl_attendance.getAttendance_AttendanceType());
        sweeperAttendanceDetails.put("Attendance_Status", tbl_attendance.getAttendance_Status());
        sweeperAttendanceDetails.put("Attendance_AddedOn", tbl_attendance.getAttendance_AddedOn());
        sweeperAttendanceDetails.put("Attendance_PresentAbscent", tbl_attendance.getAttendance_PresentAbscent());
        sweeperAttendanceDetails.put("Attendance_Lattitude", tbl_attendance.getAttendance_Lattitude());
        sweeperAttendanceDetails.put("Attendance_Longitude", tbl_attendance.getAttendance_Longitude());
        sweeperAttendanceDetails.put("AppVersion", tbl_attendance.getAppVersion());
        sweeperAttendanceDetails.put("IsSync", tbl_attendance.getIsSync());
        sweeperAttendanceDetails.put("LocalApp_Id",tbl_attendance.getLocalApp_Id());
        sweeperAttendanceDetails.put("Local",tbl_attendance.getLocal());
        sweeperAttendanceDetails.put("NTPServer",tbl_attendance.getNTPServer());
        sweeperAttendanceDetails.put("GPS",tbl_attendance.getGPS());
        sweeperAttendanceDetails.put("NITZ",tbl_attendance.getNITZ());
        sweeperAttendanceDetails.put("LocationVerified",tbl_attendance.getLocationVerified());
        sweeperAttendanceDetails.put("Attendance_DesignationId",tbl_attendance.getAttendance_DesignationId());
        // MobileNo, Attendance and UniqueNo are written but none of the readers here copy them
        // back, so they survive only in the table. Note that "Attendance" takes
        // getAttendance_Type, which is separate from Attendance_AttendanceType written above.
        sweeperAttendanceDetails.put("MobileNo",tbl_attendance.getTrainerMobileNo());
        sweeperAttendanceDetails.put("Attendance",tbl_attendance.getAttendance_Type());
        sweeperAttendanceDetails.put("UniqueNo",tbl_attendance.getUniqueNo());
        sweeperAttendanceDetails.put("TrainingSchedule_ID",tbl_attendance.getTrainingSchedule_ID());

        // A null ContentValues entry stores SQL NULL for that column. Any column with a NOT NULL
        // constraint would then make insert return -1.
        return sqLiteDatabase.insert("tbl_Attendance", null, sweeperAttendanceDetails);
    }

    /**
     * Returns every attendance row for one Attendance_PersonID, with no date or type filter, in
     * cursor order.
     */
    public List<tbl_Attendance> getSweeperAttendanceListForMaster(String ID) {

        List<tbl_Attendance> tbl_attendancesList  =new ArrayList<tbl_Attendance>();
        // The SQL text is the single select on Attendance_PersonID. Only blank space follows the
        // semicolon, so there is still one statement and one bound argument.
        String query = "select  *  from  tbl_Attendance where Attendance_PersonID=?;" +
                "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       ";

        // Exactly one ? appears in the statement, so the argument array must keep exactly one
        // element.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(ID)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            tbl_Attendance tbl_attendance  = new tbl_Attendance();
            tbl_attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));

            tbl_attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            // LocationVerified is read earlier in the sequence here than in the other readers.
            // Column order doesn't matter because each value is looked up by name.
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // The same person can appear in several rows, one per attendance record, and each is
            // kept.
            tbl_attendancesList.add(tbl_attendance);
            cursor.moveToNext();
        }
        return tbl_attendancesList;
    }

    /**
     * Returns every row of tbl_Attendance regardless of person, date or sync flag. A caller
     * wanting only unsynced rows must filter on IsSync itself.
     */
    public List<tbl_Attendance> getListOf_tbl_Attendance() {

        List<tbl_Attendance> tbl_attendancesList  =new ArrayList<tbl_Attendance>();
        // As with the per-person query, only blank space follows the semicolon, so the statement
        // is a plain select of all rows.
        String query = "select  *  from  tbl_Attendance;" +
                "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       ";

        // A null selection-argument array is allowed because the statement has no ? placeholders.
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            tbl_Attendance tbl_attendance  = new tbl_Attendance();
            tbl_attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            tbl_attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // Rows are appended in cursor order with no sorting, so list order follows whatever
            // order SQLite returns for an unordered select.
            tbl_attendancesList.add(tbl_attendance);
            cursor.moveToNext();
        }
        return tbl_attendancesList;
    }
}

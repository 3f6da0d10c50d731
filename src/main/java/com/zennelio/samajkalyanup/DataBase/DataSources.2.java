/*
 * Reads and writes the app's local SQLite tables for face-profile photos and attendance through
 * one shared SQLiteDatabase handle kept in a field. Query methods walk a Cursor row by row, copy
 * named columns into tbl_ProfilePhoto or tbl_Attendance objects and return them as a list. The two
 * photo queries that filter on stored embeddings also turn a JSON array of numbers, stored as
 * text, into a byte array on each object. Write methods build ContentValues and return a new row
 * id or a count of changed or removed rows. The attendance checks count matching rows so a caller
 * can tell whether a mark already exists.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import java.util.ArrayList;
import java.util.List;

public class DataSources {
   /**
    * Every method dereferences this handle without checking it, so it must already point at an
    * open database before any call. It is package-visible and no method here opens or closes it.
    */
   SQLiteDatabase sqLiteDatabase;

   /**
    * Returns every profile photo that has a non-empty embedding string, with the embedding also
    * decoded into bytes when it is stored as a JSON array.
    */
   public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMain() {
       List<tbl_ProfilePhoto> tbl_ProfilePhotoList = new ArrayList<tbl_ProfilePhoto>();
       // The filter drops rows whose TPP_EmbeedingBytes is NULL as well as rows holding an empty
       // string, so both kinds of missing embedding are left out.
       String selectQuery = "select  *  from  tbl_ProfilePhotoData where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
       // The query has no placeholders, so the argument array is null.
       Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
       // On an empty result moveToFirst leaves the cursor past the end, so the loop body never
       // runs and an empty list is returned rather than null.
       cursor.moveToFirst();
       while (!cursor.isAfterLast()) {
           tbl_ProfilePhoto tbl_ProfilePhoto = new tbl_ProfilePhoto();

           // Each column is found by its exact name in the table. A renamed or missing column
           // makes getColumnIndex return -1, and reading index -1 fails for the whole call.
           tbl_ProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
           tbl_ProfilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
           tbl_ProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
           tbl_ProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
           tbl_ProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
           tbl_ProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
           tbl_ProfilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
           tbl_ProfilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
           tbl_ProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
           tbl_ProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
           tbl_ProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
           tbl_ProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
           tbl_ProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
           tbl_ProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
           // The "embeedings" column is copied as text into JsonEmbeedings. It is a separate field
           // from TPP_EmbeedingBytes, which is read and decoded below.
           tbl_ProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
           tbl_ProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
           tbl_ProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
           tbl_ProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
           tbl_ProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
           tbl_ProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
           tbl_ProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
           tbl_ProfilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
               // The raw text is read back from the object just filled, so the decode below works
               // on exactly what was stored on it.
               String json =(tbl_ProfilePhoto.getTPP_EmbeedingBytes() );
               // The two if statements are nested without braces, so startsWith is only reached
               // when the text is not null. Text that does not begin with "[" is kept as a string
               // and the byte field is never set.
               if(json!=null)
               if(json.startsWith("["))
               {
                   Gson gsonbyArrayForAtten = new Gson();
                   // Gson reads the JSON array as one byte per number. For example, the text
                   // "[12,-3,7]" gives a byte array of length 3 holding 12, -3 and 7. A malformed
                   // array makes fromJson throw, which ends the whole method.
                   tbl_ProfilePhoto.setTPP_EmbeedingBytesForAtten(gsonbyArrayForAtten.fromJson(json, byte[].class));
               }

           tbl_ProfilePhotoList.add(tbl_ProfilePhoto);
           cursor.moveToNext();
       }
       // The cursor is closed only after every row has been copied into an object, so the returned
       // list does not depend on it.
       cursor.close();
       return tbl_ProfilePhotoList;
   }

   /**
    * Like the unfiltered list, but limited to photos of people enrolled under the given ClassID
    * and Section in tbl_principal_students, matched by Profile_PersonID equal to TraineeID.
    */
   public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhoto_Class_Section(String classId,String section) {
       List<tbl_ProfilePhoto> tbl_ProfilePhotoList = new ArrayList<tbl_ProfilePhoto>();
       // The columns are listed explicitly because the join would otherwise bring in student-table
       // columns as well. As an inner join, it returns one row for each matching student row, so a
       // TraineeID listed twice for the same class and section gives the photo twice.
       String selectQuery="select TBL_PPD.commonID, TBL_PPD.Profile_DataCommonId, TBL_PPD.Profile_DistrictID, TBL_PPD.Profile_BlockID, TBL_PPD.Profile_PanchayatID, TBL_PPD.Profile_PersonID, TBL_PPD.Profile_FileName, TBL_PPD.Profile_FilePath, TBL_PPD.Profile_ClickedOn, TBL_PPD.Profile_Lattitude, TBL_PPD.Profile_Longitude, TBL_PPD.Profile_IsActive, TBL_PPD.AppVersion, TBL_PPD.Profile_IsSync, TBL_PPD.embeedings, TBL_PPD.LocalApp_Id, TBL_PPD.Local, TBL_PPD.NTPServer, TBL_PPD.GPS, TBL_PPD.NITZ, TBL_PPD.AddedBy,TBL_PPD.TPP_EmbeedingBytes from tbl_ProfilePhotoData as TBL_PPD  inner join tbl_principal_students as TBL_PS on TBL_PPD.Profile_PersonID = TBL_PS.TraineeID where TBL_PS.ClassID=? and TBL_PS.Section=? and TBL_PPD.TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
       // String.valueOf on a null String yields the text "null". A null classId or section is
       // therefore bound as that word and matches only rows that literally store it.
       Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(classId), String.valueOf(section)});
       cursor.moveToFirst();
       while (!cursor.isAfterLast()) {
           tbl_ProfilePhoto tbl_ProfilePhoto = new tbl_ProfilePhoto();

           tbl_ProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
           tbl_ProfilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
           tbl_ProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
           tbl_ProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
           tbl_ProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
           tbl_ProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
           tbl_ProfilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
           tbl_ProfilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
           tbl_ProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
           tbl_ProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
           tbl_ProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
           tbl_ProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
           tbl_ProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
           tbl_ProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
           tbl_ProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
           tbl_ProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
           tbl_ProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
           tbl_ProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
           tbl_ProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
           tbl_ProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
           tbl_ProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
           tbl_ProfilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
               // The same decode as in the unfiltered list: JSON-array text becomes a byte array,
               // and any other non-null text is left only as a string.
               String json =(tbl_ProfilePhoto.getTPP_EmbeedingBytes() );
               if(json!=null)
               if(json.startsWith("["))
               {
                   Gson gsonbyArrayForAtten = new Gson();
                   tbl_ProfilePhoto.setTPP_EmbeedingBytesForAtten(gsonbyArrayForAtten.fromJson(json, byte[].class));
               }

           tbl_ProfilePhotoList.add(tbl_ProfilePhoto);
           cursor.moveToNext();
       }
       cursor.close();
       return tbl_ProfilePhotoList;
   }

   /**
    * Returns all photo rows for one person, with no filter on embeddings. Rows with a missing or
    * empty embedding are therefore included here.
    */
   public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingData(String Profile_PersonID) {
       List<tbl_ProfilePhoto> tbl_ProfilePhotoList = new ArrayList<tbl_ProfilePhoto>();
       // The person id is passed as a bound argument, so quotes in the id cannot change the
       // statement.
       String selectQuery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";
       Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Profile_PersonID)});
       cursor.moveToFirst();
       while (!cursor.isAfterLast()) {
           tbl_ProfilePhoto tbl_ProfilePhoto = new tbl_ProfilePhoto();

           tbl_ProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
           tbl_ProfilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
           tbl_ProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
           tbl_ProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
           tbl_ProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
           tbl_ProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
           tbl_ProfilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
           tbl_ProfilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
           tbl_ProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
           tbl_ProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
           tbl_ProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
           tbl_ProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
           tbl_ProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
           tbl_ProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
           tbl_ProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
           tbl_ProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
           tbl_ProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
           tbl_ProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
           tbl_ProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
           tbl_ProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
           // TPP_EmbeedingBytes is not copied in this method, so the objects returned carry
           // neither the embedding text nor its decoded bytes.
           tbl_ProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

           tbl_ProfilePhotoList.add(tbl_ProfilePhoto);
           cursor.moveToNext();
       }
       cursor.close();
       return tbl_ProfilePhotoList;
   }

   /**
    * Sets Profile_IsSync to the text "true" on every row for the person in tbl_ProfilePhoto, a
    * different table from tbl_ProfilePhotoData used elsewhere. It returns how many rows were
    * changed, which is 0 when the person has none.
    */
   public int update_ProfilePhotoDetails(String Profile_PersonID){
       ContentValues values = new ContentValues();
       values.put("Profile_IsSync", "true");
       String[] whereClaues = new String[]{Profile_PersonID};
       int affectedRows = sqLiteDatabase.update("tbl_ProfilePhoto", values, "Profile_PersonID=? ", whereClaues);
       return affectedRows;
   }

   /**
    * Marks a single photo-data row as synced, but only while its flag is still the text "false".
    */
   public long update_tbl_ProfilePhotoData(String commonID){
       ContentValues values = new ContentValues();
       values.put("Profile_IsSync", "true");
       // Because of the Profile_IsSync=false condition, a second call for the same commonID finds
       // nothing and returns 0. For example, the first call returns 1 and the next returns 0. A
       // row whose flag holds any other text, or NULL, is never changed.
       long affectedRows = sqLiteDatabase.update("tbl_ProfilePhotoData", values, "commonID=? and Profile_IsSync=? ", new String[]{commonID,"false"});
       return affectedRows;
   }

    /**
     * Removes every photo-data row for one person. The variable named _id holds the count of rows
     * deleted, not a row id.
     */
    public long delete_tbl_ProfilePhotoDataForPersonId(String Profile_PersonID) {
        long _id = sqLiteDatabase.delete("tbl_ProfilePhotoData",
                "Profile_PersonID =?" , new String[]{Profile_PersonID});
        return _id;
    }

    /**
     * Passing null as the where clause deletes every row in tbl_ProfilePhotoData.
     */
    public long delete_tbl_ProfilePhotoData() {
        long _id = sqLiteDatabase.delete("tbl_ProfilePhotoData",
                null , null);
        return _id;
    }

    /**
     * Passing null as the where clause deletes every row in tbl_ProfilePhoto.
     */
    public long delete_tbl_ProfilePhoto() {
        long _id = sqLiteDatabase.delete("tbl_ProfilePhoto",
                null , null);
        return _id;
    }


    // --------------------------tbl_Attendance------------------------------------------------------
    public int TraineeStudentAlreadypresent(String personCommonId,String localId,String confirmType) {
        // Counts attendance rows for a person at a given Local value and attendance type, so a
        // caller can treat any count above 0 as already marked. It stays 0 if the query throws.
        int cnt = 0;
        try {
            String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID" +
                    " =?  and  Local=? and  Attendance_AttendanceType=? ";
            Cursor mCursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personCommonId), String.valueOf(localId), String.valueOf(confirmType)});
            // getCount gives the number of result rows. For example, if one row matches the
            // person, Local and type, the result is 1, and two earlier marks give 2.
            cnt = mCursor.getCount();
        } catch (Exception e) {
            // Any query failure is only logged, and the method still returns the initial count of
            // 0.
            Log.e("error", e.getMessage());
        }
        return cnt;

    }

    /**
     * Runs the same query with the same three bound arguments as TraineeStudentAlreadypresent, so
     * both return the same count for the same inputs.
     */
    public int TrainerAlreadypresent(String personCommonId, String localId,String confirmType) {
        int cnt = 0;
        try {
            String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID" +
                    " =?  and  Local=?  and  Attendance_AttendanceType=? ";
            Cursor mCursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personCommonId), String.valueOf(localId), String.valueOf(confirmType)});
            cnt = mCursor.getCount();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return cnt;
    }

    /**
     * Copies every field of the given attendance object into a new tbl_Attendance row, including
     * the CID_ face-check values, and returns the row id from insert.
     */
    public long insertSweeperAttendanceDetails(tbl_Attendance _tbl_Attendance) {

        ContentValues values = new ContentValues();
        // Keys must match tbl_Attendance column names exactly. A null value from a getter is
        // stored as SQL NULL in that column.
        values.put("PersonCommonId", _tbl_Attendance.getPersonCommonId());
        values.put("Attendance_PersonID", _tbl_Attendance.getAttendance_PersonID());
        values.put("Attendance_AbscentReason", _tbl_Attendance.getAttendance_AbscentReason());
        values.put("Attendance_AbscentReasonID", _tbl_Attendance.getAttendance_AbscentReasonID());
        values.put("Attendance_ConfirmationRemarkID", _tbl_Attendance.getAttendance_ConfirmationRemarkID());
        values.put("Attendance_MarkedBy", _tbl_Attendance.getAttendance_MarkedBy());
        values.put("Attendance_DistrictID", _tbl_Attendance.getAttendance_DistrictID());
        values.put("Attendance_BlockID", _tbl_Attendance.getAttendance_BlockID());
        values.put("Attendance_PanchayatID", _tbl_Attendance.getAttendance_PanchayatID());
        values.put("Attendance_Datetime", _tbl_Attendance.getAttendance_Datetime());
        values.put("Attendance_AttendanceType", _tbl_Attendance.getAttendance_AttendanceType());
        values.put("Attendance_Status", _tbl_Attendance.getAttendance_Status());
        values.put("Attendance_AddedOn", _tbl_Attendance.getAttendance_AddedOn());
        values.put("Attendance_PresentAbscent", _tbl_Attendance.getAttendance_PresentAbscent());
        values.put("Attendance_Lattitude", _tbl_Attendance.getAttendance_Lattitude());
        values.put("Attendance_Longitude", _tbl_Attendance.getAttendance_Longitude());
        values.put("AppVersion", _tbl_Attendance.getAppVersion());
        values.put("IsSync", _tbl_Attendance.getIsSync());
        values.put("LocalApp_Id", _tbl_Attendance.getLocalApp_Id());
        values.put("Local", _tbl_Attendance.getLocal());
        values.put("NTPServer", _tbl_Attendance.getNTPServer());
        values.put("GPS", _tbl_Attendance.getGPS());
        values.put("NITZ", _tbl_Attendance.getNITZ());
        values.put("LocationVerified", _tbl_Attendance.getLocationVerified());
        values.put("Attendance_DesignationId", _tbl_Attendance.getAttendance_DesignationId());
        values.put("TrainingSchedule_ID", _tbl_Attendance.getTrainingSchedule_ID());

        // The CID_ group stores the face-capture checks that go with the mark, such as liveness,
        // quality and the head-pose thresholds.
        values.put("CID_PersonId", _tbl_Attendance.getCID_PersonId());
        values.put("CID_FaceLiveness", _tbl_Attendance.getCID_FaceLiveness());
        values.put("CID_FaceQuality", _tbl_Attendance.getCID_FaceQuality());
        values.put("CID_FaceLuminance", _tbl_Attendance.getCID_FaceLuminance());
        values.put("CID_PredictedAge", _tbl_Attendance.getCID_PredictedAge());
        values.put("CID_PredictedGender", _tbl_Attendance.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", _tbl_Attendance.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", _tbl_Attendance.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", _tbl_Attendance.getCID_YawThreshold());
        values.put("CID_PitchThreshold", _tbl_Attendance.getCID_PitchThreshold());
        values.put("CID_RollThreshold", _tbl_Attendance.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", _tbl_Attendance.getCID_OcculsionThreshold());
        values.put("RemarkForEarlyOut", _tbl_Attendance.getRemarkForEarlyOut());
        values.put("Attendance_Distance", _tbl_Attendance.getAttendance_Distance());

        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be written, so
        // callers must check for -1.
        return sqLiteDatabase.insert("tbl_Attendance", null, values);
    }

    /**
     * Loads every attendance row, whatever its sync state, into a list of entity objects.
     */
    public List<tbl_Attendance> getListOf_tbl_Attendance() {
        List<tbl_Attendance> tbl_AttendanceList = new ArrayList<tbl_Attendance>();
        // The statement ends at the semicolon, and the spaces after it hold nothing for SQLite to
        // run.
        String selectQuery = "select  *  from  tbl_Attendance;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance tbl_Attendance = new tbl_Attendance();

            // Columns are found by name, so a renamed column makes getColumnIndex return -1 and
            // the read at that index fails.
            tbl_Attendance.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_Attendance.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            tbl_Attendance.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            tbl_Attendance.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            tbl_Attendance.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            tbl_Attendance.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            tbl_Attendance.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            tbl_Attendance.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            tbl_Attendance.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            tbl_Attendance.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            tbl_Attendance.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            tbl_Attendance.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            tbl_Attendance.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            tbl_Attendance.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            tbl_Attendance.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            tbl_Attendance.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            tbl_Attendance.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            tbl_Attendance.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_Attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_Attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_Attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_Attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_Attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_Attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_Attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_Attendance.setAttendance_DesignationId( cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_Attendance.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            tbl_Attendance.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            // The CID_ columns written by insertSweeperAttendanceDetails are not read here, so
            // objects from this list do not carry the face-check values.
            tbl_Attendance.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));

            tbl_AttendanceList.add(tbl_Attendance);
            cursor.moveToNext();
        }
        // The cursor is closed only after all rows have been copied, so the list stays usable
        // afterwards.
        cursor.close();
        return tbl_AttendanceList;
    }

}

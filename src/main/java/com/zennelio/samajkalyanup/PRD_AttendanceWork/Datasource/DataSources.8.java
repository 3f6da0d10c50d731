package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import java.util.ArrayList;
import java.util.List;

// Updates the photo sync flag, deletes rows from several local tables, and reads today's
// attendance records from the local database into entity objects.
public class DataSources
{
    /**
     * Every method uses this handle as is and never opens, closes or assigns it. The caller must
     * set it to an open database before the first call, or that call throws a
     * NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;
  /**
   * Marks the photo rows for one commonID as synced. Only rows whose flag is still the text
   * "false" change, so rows already "true" or with a NULL flag are left alone.
   */
  public long update_tbl_AttendancePhoto(String commonid)
  {
      ContentValues values = new ContentValues();
      // The flag is stored as the text "true" or "false", not as 1/0. Readers compare against
      // these exact strings, so the spelling and case must stay the same.
      values.put("AttPhoto_IsSync","true");
      // The order must match the placeholders: commonID first, then the current flag value.
      String[] arrWhere = new String[] {commonid, "false"};
      // Returns the number of rows changed. 0 means no row for this commonID was still "false",
      // for example because it was already synced or the id is unknown.
      return sqLiteDatabase.update("tbl_AttendancePhoto", values, "commonID=? and AttPhoto_IsSync=? ", arrWhere);
  }


    /**
     * A null where clause removes every row of the table; the table and its columns remain.
     */
    public long deletetbl_SA05_UserDetails()
    {
        return sqLiteDatabase.delete("tbl_SA05_UserDetails", null, null);
    }


    /**
     * Clears all rows of tbl_P02_Person, with no filter.
     */
    public long deletetbl_P02_Person()
    {
        return sqLiteDatabase.delete("tbl_P02_Person", null, null);
    }

    /**
     * Clears all rows of tbl_AttendancePhoto, including rows whose AttPhoto_IsSync is still
     * "false".
     */
    public long deletetbl_AttendancePhoto()
    {
        return sqLiteDatabase.delete("tbl_AttendancePhoto", null, null);
    }

    /**
     * Clears all rows of tbl_Attendance, including rows not yet synced.
     */
    public long deletetbl_Attendance()
    {
        return sqLiteDatabase.delete("tbl_Attendance", null, null);
    }

    /**
     * Returns every tbl_Attendance row added on the given day for one person, whoever marked it.
     * Unlike the other readers, it does not fill Attendance_MatchDistance, so that field keeps the
     * entity's default.
     */
    public List<tbl_Attendance> getTodayListofAttendence(String todaysDate, String PersonID)
    {
        List<tbl_Attendance> attendanceList = new ArrayList<tbl_Attendance>();
        // Both filters are exact text comparisons. todaysDate must be in the same format as the
        // stored Attendance_AddedOn, or nothing matches.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? ";
        // Values are bound as text; a null value is bound as the text "null"
        String[] selectionArgs = {String.valueOf(todaysDate), String.valueOf(PersonID)};

        // No row limit, so every matching row for the day is loaded into memory.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, selectionArgs);
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned, never null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance attendanceobj = new tbl_Attendance();
            // getColumnIndex gives -1 for a column absent from the result, and getString(-1)
            // throws. Every name read below must exist in tbl_Attendance. A SQL NULL value comes
            // back as a Java null.
            attendanceobj.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            attendanceobj.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));


            // All columns are read as text, whatever type they hold. Numeric IDs reach the entity
            // as strings.
            attendanceobj.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            attendanceobj.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            attendanceobj.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            attendanceobj.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            attendanceobj.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            attendanceobj.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            attendanceobj.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            attendanceobj.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            attendanceobj.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            attendanceobj.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            attendanceobj.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            attendanceobj.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            attendanceobj.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            // Latitude and longitude are copied as text without parsing or range checks.
            attendanceobj.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            attendanceobj.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            attendanceobj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // IsSync is passed through as stored, so its text form matches whatever wrote the row.
            attendanceobj.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            attendanceobj.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            attendanceobj.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            attendanceobj.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            attendanceobj.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            attendanceobj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            attendanceobj.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            attendanceobj.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            attendanceobj.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));


            // The CID_ columns are copied one to one as text. Their values are not checked or
            // converted here.
            attendanceobj.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            attendanceobj.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            attendanceobj.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            attendanceobj.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            attendanceobj.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            attendanceobj.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            attendanceobj.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            attendanceobj.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            attendanceobj.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            attendanceobj.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            attendanceobj.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            attendanceobj.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            attendanceobj.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            // PLocation_Distance is kept as text; any numeric use has to parse it.
            attendanceobj.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

            // One new entity per row, so changing one list entry does not affect another.
            attendanceList.add(attendanceobj);
            cursor.moveToNext();
        }

        // The query has no ORDER BY, so the list order is not defined.
        return  attendanceList;
    }




    /**
     * Same day and person filter as above, plus Attendance_MarkedBy must equal the same PersonID.
     * Only rows the person marked for themselves are returned.
     */
    public List<tbl_Attendance> getTodayListofAttendenceIndivisualLoginPerson(String todaysDate, String PersonID)
    {
        List<tbl_Attendance> attendanceList = new ArrayList<tbl_Attendance>();
        // PersonID fills two placeholders, so the argument array must have three entries in this
        // order.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? and Attendance_MarkedBy=? ";
        // Values are bound as text; a null value is bound as the text "null"
        String[] selectionArgs = {String.valueOf(todaysDate), String.valueOf(PersonID), String.valueOf(PersonID)};

        // An empty result yields an empty list, as in the method above.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, selectionArgs);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance attendanceobj = new tbl_Attendance();
            attendanceobj.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            attendanceobj.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));


            attendanceobj.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            attendanceobj.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            attendanceobj.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            attendanceobj.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            attendanceobj.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            attendanceobj.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            attendanceobj.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            attendanceobj.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            attendanceobj.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            attendanceobj.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            attendanceobj.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            attendanceobj.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            attendanceobj.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            attendanceobj.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            attendanceobj.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            attendanceobj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            attendanceobj.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            attendanceobj.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            attendanceobj.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            attendanceobj.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            attendanceobj.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            attendanceobj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            attendanceobj.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            attendanceobj.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            attendanceobj.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            // This reader also fills Attendance_MatchDistance, which getTodayListofAttendence does
            // not. Results from the two are not interchangeable for that field.
            attendanceobj.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));


            attendanceobj.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            attendanceobj.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            attendanceobj.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            attendanceobj.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            attendanceobj.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            attendanceobj.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            attendanceobj.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            attendanceobj.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            attendanceobj.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            attendanceobj.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            attendanceobj.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            attendanceobj.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            attendanceobj.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            attendanceobj.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

            attendanceList.add(attendanceobj);
            cursor.moveToNext();
        }

        return  attendanceList;
    }


    /**
     * Like the self-marked reader, with an extra exact match on Attendance_PanchayatID. A row
     * stored under another panchayat is left out even if the person marked it.
     */
    public List<tbl_Attendance> getTodayListofAttendenceIndivisualLoginPersonSachiv(String todaysDate, String PersonID,String PanchayatID)
    {
        List<tbl_Attendance> attendanceList = new ArrayList<tbl_Attendance>();
        // Four placeholders: date, PersonID for the person, PersonID again for the marker, then
        // PanchayatID.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? and Attendance_MarkedBy=? and Attendance_PanchayatID=?";
        // Values are bound as text; a null value is bound as the text "null"
        String[] selectionArgs = {String.valueOf(todaysDate), String.valueOf(PersonID), String.valueOf(PersonID), String.valueOf(PanchayatID)};

        // A null PanchayatID is bound as the text "null", so it matches only rows storing that
        // literal text.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, selectionArgs);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance attendanceobj = new tbl_Attendance();
            // The column list below matches the self-marked reader, including
            // Attendance_MatchDistance.
            attendanceobj.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            attendanceobj.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));


            attendanceobj.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            attendanceobj.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            attendanceobj.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            attendanceobj.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            attendanceobj.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            attendanceobj.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            attendanceobj.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            attendanceobj.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            attendanceobj.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            attendanceobj.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            attendanceobj.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            attendanceobj.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            attendanceobj.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            attendanceobj.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            attendanceobj.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            attendanceobj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            attendanceobj.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            attendanceobj.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            attendanceobj.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            attendanceobj.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            attendanceobj.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            attendanceobj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            attendanceobj.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            attendanceobj.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            attendanceobj.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            // A missing Attendance_MatchDistance column makes this read throw, as for any other
            // column.
            attendanceobj.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));


            attendanceobj.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            attendanceobj.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            attendanceobj.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            attendanceobj.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            attendanceobj.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            attendanceobj.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            attendanceobj.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            attendanceobj.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            attendanceobj.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            attendanceobj.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            attendanceobj.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            attendanceobj.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            attendanceobj.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            attendanceobj.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

            attendanceList.add(attendanceobj);
            cursor.moveToNext();
        }

        return  attendanceList;
    }




    /**
     * Same filter as getTodayListofAttendence: day and person, whoever marked the row. It differs
     * only in also filling Attendance_MatchDistance.
     */
    public List<tbl_Attendance> getTodayListofAttendenceIndivisualPersonSWCT(String todaysDate, String PersonID)
    {
        List<tbl_Attendance> attendanceList = new ArrayList<tbl_Attendance>();
        // No Attendance_MarkedBy condition, so rows marked by others for this person are included.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? ";
        // Values are bound as text; a null value is bound as the text "null"
        String[] selectionArgs = {String.valueOf(todaysDate), String.valueOf(PersonID)};

        // An empty result yields an empty list.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, selectionArgs);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance attendanceobj = new tbl_Attendance();
            attendanceobj.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            attendanceobj.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));


            attendanceobj.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            attendanceobj.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            attendanceobj.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            attendanceobj.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            attendanceobj.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            attendanceobj.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            attendanceobj.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            attendanceobj.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            attendanceobj.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            attendanceobj.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            attendanceobj.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            attendanceobj.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            attendanceobj.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            attendanceobj.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            attendanceobj.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            attendanceobj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            attendanceobj.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            attendanceobj.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            attendanceobj.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            attendanceobj.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            attendanceobj.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            attendanceobj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            attendanceobj.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            attendanceobj.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            attendanceobj.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            // Reading this column is the only difference from getTodayListofAttendence. Keep the
            // two in step if the column list changes.
            attendanceobj.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));


            attendanceobj.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            attendanceobj.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            attendanceobj.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            attendanceobj.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            attendanceobj.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            attendanceobj.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            attendanceobj.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            attendanceobj.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            attendanceobj.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            attendanceobj.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            attendanceobj.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            attendanceobj.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            attendanceobj.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            attendanceobj.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

            attendanceList.add(attendanceobj);
            cursor.moveToNext();
        }

        // Order is whatever SQLite returns, as in the other readers.
        return  attendanceList;
    }


}

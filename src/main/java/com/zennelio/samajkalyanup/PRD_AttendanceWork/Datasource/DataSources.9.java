package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import java.util.ArrayList;
import java.util.List;

// Queries that read attendance rows from tbl_Attendance and map each row onto a tbl_Attendance entity.
public class DataSources {

    /**
     * Never assigned in this class. Whoever creates a DataSources must set it to an open database
     * before calling any query method, or each method fails with a NullPointerException at its
     * first rawQuery call.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Returns every row of tbl_Attendance, one entity per row, with no filter. The result is never
     * null; an empty table gives an empty list.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailList() {

        List<tbl_Attendance> tbl_attendances = new ArrayList<>();

        // There is no ORDER BY, so SQLite may return rows in any order. Callers that need the list
        // sorted by Attendance_Datetime or any other column must sort it themselves.
        Cursor dt = sqLiteDatabase.rawQuery("select  *  from  tbl_Attendance", null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the while test
        // below is false at once and the loop body never runs.
        dt.moveToFirst();


        // The loop ends only when moveToNext at the bottom steps past the last row; without that
        // call it would read the first row forever.
        while (!dt.isAfterLast()) {
            // A new entity for each row, so entries in the returned list never share state.
            tbl_Attendance tblAttendance = new tbl_Attendance();
            // Columns are looked up by name, so their order in the table does not matter, but
            // every name used here must exist in tbl_Attendance. getColumnIndex gives -1 for a
            // missing column, and reading index -1 throws, which aborts the whole query. Renaming
            // a column means updating the name in all four methods.
            tblAttendance.setCommonId(dt.getString(dt.getColumnIndex("commonID")));
            // getString returns null for an SQL NULL and the text form of a stored integer, so a
            // stored 7 arrives as "7". Every field set here is therefore a String that may be
            // null.
            tblAttendance.setPersonCommonId(dt.getString(dt
                    .getColumnIndex("PersonCommonId")));
            tblAttendance.setAttendance_AbscentReasonID(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReasonID")));
            tblAttendance.setAttendance_ConfirmationRemarkID(dt.getString(dt
                    .getColumnIndex("Attendance_ConfirmationRemarkID")));
            tblAttendance.setAttendance_MarkedBy(dt.getString(dt
                    .getColumnIndex("Attendance_MarkedBy")));
            tblAttendance.setAttendance_AbscentReason(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReason")));
            tblAttendance.setAttendance_PersonID(dt.getString(dt
                    .getColumnIndex("Attendance_PersonID")));
            tblAttendance.setAttendance_DistrictID(dt.getString(dt
                    .getColumnIndex("Attendance_DistrictID")));
            tblAttendance.setAttendance_BlockID(dt.getString(dt
                    .getColumnIndex("Attendance_BlockID")));
            tblAttendance.setAttendance_PanchayatID(dt.getString(dt
                    .getColumnIndex("Attendance_PanchayatID")));
            // Attendance_Datetime and Attendance_AddedOn are copied as stored text, with no
            // parsing or time-zone conversion.
            tblAttendance.setAttendance_Datetime(dt.getString(dt
                    .getColumnIndex("Attendance_Datetime")));
            tblAttendance.setAttendance_AttendanceType(dt.getString(dt
                    .getColumnIndex("Attendance_AttendanceType")));
            tblAttendance.setAttendance_Status(dt.getString(dt
                    .getColumnIndex("Attendance_Status")));
            tblAttendance.setAttendance_AddedOn(dt.getString(dt
                    .getColumnIndex("Attendance_AddedOn")));
            tblAttendance.setAttendance_PresentAbscent(dt.getString(dt
                    .getColumnIndex("Attendance_PresentAbscent")));
            // Column names keep their stored spelling, such as Attendance_Lattitude and
            // Attendance_AbscentReason. Correcting the spelling in this class alone would break
            // the lookup. Coordinates come back as strings, so any numeric use must parse them
            // first.
            tblAttendance.setAttendance_Lattitude(dt.getString(dt
                    .getColumnIndex("Attendance_Lattitude")));
            tblAttendance.setAttendance_Longitude(dt.getString(dt
                    .getColumnIndex("Attendance_Longitude")));
            tblAttendance.setAppVersion(dt.getString(dt
                    .getColumnIndex("AppVersion")));
            tblAttendance.setIsSync(dt.getString(dt
                    .getColumnIndex("IsSync")));
            // Local, NTPServer, GPS and NITZ are each copied as stored; nothing here chooses
            // between them.
            tblAttendance.setLocal(dt.getString(dt
                    .getColumnIndex("Local")));
            tblAttendance.setNTPServer(dt.getString(dt
                    .getColumnIndex("NTPServer")));
            tblAttendance.setGPS(dt.getString(dt
                    .getColumnIndex("GPS")));
            tblAttendance.setNITZ(dt.getString(dt
                    .getColumnIndex("NITZ")));
            tblAttendance.setLocalApp_Id(dt.getString(dt
                    .getColumnIndex("LocalApp_Id")));

            // The order of setter calls does not matter. The other three methods set
            // LocationVerified earlier and still build the same entity.
            tblAttendance.setLocationVerified(dt.getString(dt
                    .getColumnIndex("LocationVerified")));

            tblAttendance.setAttendance_DesignationId(dt.getString(dt
                    .getColumnIndex("Attendance_DesignationId")));

            tblAttendance.setAttendanceReceivedFrom(dt.getString(dt
                    .getColumnIndex("AttendanceReceivedFrom")));


            tblAttendance.setAttendance_MatchDistance(dt.getString(dt
                    .getColumnIndex("Attendance_MatchDistance")));

            tblAttendance.setCID_PersonId(dt.getString(dt
                    .getColumnIndex("CID_PersonId")));

            tblAttendance.setCID_FaceLiveness(dt.getString(dt
                    .getColumnIndex("CID_FaceLiveness")));

            tblAttendance.setCID_FaceQuality(dt.getString(dt
                    .getColumnIndex("CID_FaceQuality")));

            tblAttendance.setCID_FaceLuminance(dt.getString(dt
                    .getColumnIndex("CID_FaceLuminance")));

            tblAttendance.setCID_PredictedAge(dt.getString(dt
                    .getColumnIndex("CID_PredictedAge")));

            tblAttendance.setCID_PredictedGender(dt.getString(dt
                    .getColumnIndex("CID_PredictedGender")));

            tblAttendance.setCID_EyeOpenClose(dt.getString(dt
                    .getColumnIndex("CID_EyeOpenClose")));

            tblAttendance.setCID_MouthOpenClose(dt.getString(dt
                    .getColumnIndex("CID_MouthOpenClose")));

            tblAttendance.setCID_YawThreshold(dt.getString(dt
                    .getColumnIndex("CID_YawThreshold")));

            tblAttendance.setCID_PitchThreshold(dt.getString(dt
                    .getColumnIndex("CID_PitchThreshold")));

            tblAttendance.setCID_RollThreshold(dt.getString(dt
                    .getColumnIndex("CID_RollThreshold")));

            // CID_OcculsionThreshold must match the column name exactly as spelled.
            tblAttendance.setCID_OcculsionThreshold(dt.getString(dt
                    .getColumnIndex("CID_OcculsionThreshold")));

            tblAttendance.setIsMarker(dt.getString(dt
                    .getColumnIndex("IsMarker")));

            tblAttendance.setPLocation_Distance(dt.getString(dt
                    .getColumnIndex("PLocation_Distance")));

            // Rows are appended in cursor order, so the list keeps whatever order SQLite returned.
            tbl_attendances.add(tblAttendance);
            dt.moveToNext();
        }


        // All values have been copied out of the cursor, so the list stays usable after later
        // queries on the same database.
        return tbl_attendances;
    }

    /**
     * Returns the rows whose Attendance_PersonID equals the given id, or an empty list when none
     * match.
     */
    public List<tbl_Attendance> getSweeperAttendanceListForMaster(String attendance_personID) {
        List<tbl_Attendance> tbl_attendances = new ArrayList<>();

        // The ? placeholder keeps the id out of the SQL text, so quotes or other characters in it
        // are compared as data rather than parsed as SQL.
        String sql = "select  *  from  tbl_Attendance where Attendance_PersonID=?";
        // String.valueOf turns a null id into the four-letter text "null" instead of passing null
        // to rawQuery. Such a call matches only rows whose Attendance_PersonID holds that text,
        // never rows where it is NULL.
        Cursor dt = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(attendance_personID)});
        dt.moveToFirst();


        // Builds the same entity mapping as getSweeperAttendanceDetailList. A column added to one
        // method must be added to all four, or entities from the other methods leave that field
        // unset.
        while (!dt.isAfterLast()) {
            tbl_Attendance tblAttendance = new tbl_Attendance();
            tblAttendance.setCommonId(dt.getString(dt.getColumnIndex("commonID")));
            tblAttendance.setPersonCommonId(dt.getString(dt
                    .getColumnIndex("PersonCommonId")));
            tblAttendance.setAttendance_AbscentReasonID(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReasonID")));
            tblAttendance.setAttendance_ConfirmationRemarkID(dt.getString(dt
                    .getColumnIndex("Attendance_ConfirmationRemarkID")));
            tblAttendance.setAttendance_MarkedBy(dt.getString(dt
                    .getColumnIndex("Attendance_MarkedBy")));
            tblAttendance.setAttendance_AbscentReason(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReason")));
            tblAttendance.setAttendance_PersonID(dt.getString(dt
                    .getColumnIndex("Attendance_PersonID")));
            tblAttendance.setAttendance_DistrictID(dt.getString(dt
                    .getColumnIndex("Attendance_DistrictID")));
            tblAttendance.setAttendance_BlockID(dt.getString(dt
                    .getColumnIndex("Attendance_BlockID")));
            tblAttendance.setAttendance_PanchayatID(dt.getString(dt
                    .getColumnIndex("Attendance_PanchayatID")));
            tblAttendance.setAttendance_Datetime(dt.getString(dt
                    .getColumnIndex("Attendance_Datetime")));
            tblAttendance.setAttendance_AttendanceType(dt.getString(dt
                    .getColumnIndex("Attendance_AttendanceType")));
            tblAttendance.setAttendance_Status(dt.getString(dt
                    .getColumnIndex("Attendance_Status")));
            tblAttendance.setAttendance_AddedOn(dt.getString(dt
                    .getColumnIndex("Attendance_AddedOn")));
            tblAttendance.setAttendance_PresentAbscent(dt.getString(dt
                    .getColumnIndex("Attendance_PresentAbscent")));
            tblAttendance.setAttendance_Lattitude(dt.getString(dt
                    .getColumnIndex("Attendance_Lattitude")));
            tblAttendance.setAttendance_Longitude(dt.getString(dt
                    .getColumnIndex("Attendance_Longitude")));
            tblAttendance.setAppVersion(dt.getString(dt
                    .getColumnIndex("AppVersion")));
            tblAttendance.setIsSync(dt.getString(dt
                    .getColumnIndex("IsSync")));

            tblAttendance.setLocationVerified(dt.getString(dt
                    .getColumnIndex("LocationVerified")));

            tblAttendance.setLocal(dt.getString(dt
                    .getColumnIndex("Local")));
            tblAttendance.setNTPServer(dt.getString(dt
                    .getColumnIndex("NTPServer")));
            tblAttendance.setGPS(dt.getString(dt
                    .getColumnIndex("GPS")));
            tblAttendance.setNITZ(dt.getString(dt
                    .getColumnIndex("NITZ")));
            tblAttendance.setLocalApp_Id(dt.getString(dt
                    .getColumnIndex("LocalApp_Id")));

            tblAttendance.setAttendance_DesignationId(dt.getString(dt
                    .getColumnIndex("Attendance_DesignationId")));

            tblAttendance.setAttendanceReceivedFrom(dt.getString(dt
                    .getColumnIndex("AttendanceReceivedFrom")));

            tblAttendance.setAttendance_MatchDistance(dt.getString(dt
                    .getColumnIndex("Attendance_MatchDistance")));

            tblAttendance.setCID_PersonId(dt.getString(dt
                    .getColumnIndex("CID_PersonId")));

            tblAttendance.setCID_FaceLiveness(dt.getString(dt
                    .getColumnIndex("CID_FaceLiveness")));

            tblAttendance.setCID_FaceQuality(dt.getString(dt
                    .getColumnIndex("CID_FaceQuality")));

            tblAttendance.setCID_FaceLuminance(dt.getString(dt
                    .getColumnIndex("CID_FaceLuminance")));

            tblAttendance.setCID_PredictedAge(dt.getString(dt
                    .getColumnIndex("CID_PredictedAge")));

            tblAttendance.setCID_PredictedGender(dt.getString(dt
                    .getColumnIndex("CID_PredictedGender")));

            tblAttendance.setCID_EyeOpenClose(dt.getString(dt
                    .getColumnIndex("CID_EyeOpenClose")));

            tblAttendance.setCID_MouthOpenClose(dt.getString(dt
                    .getColumnIndex("CID_MouthOpenClose")));

            tblAttendance.setCID_YawThreshold(dt.getString(dt
                    .getColumnIndex("CID_YawThreshold")));

            tblAttendance.setCID_PitchThreshold(dt.getString(dt
                    .getColumnIndex("CID_PitchThreshold")));

            tblAttendance.setCID_RollThreshold(dt.getString(dt
                    .getColumnIndex("CID_RollThreshold")));

            tblAttendance.setCID_OcculsionThreshold(dt.getString(dt
                    .getColumnIndex("CID_OcculsionThreshold")));

            tblAttendance.setIsMarker(dt.getString(dt
                    .getColumnIndex("IsMarker")));

            tblAttendance.setPLocation_Distance(dt.getString(dt
                    .getColumnIndex("PLocation_Distance")));


            tbl_attendances.add(tblAttendance);
            dt.moveToNext();
        }


        return tbl_attendances;
    }

    /**
     * Runs the same query and mapping as getSweeperAttendanceListForMaster and returns equal
     * results for the same id. A change to either method needs mirroring in the other.
     */
    public List<tbl_Attendance> getAttendanceListForMasterIndivisulPersonCTSW(String attendance_personID) {
        List<tbl_Attendance> tbl_attendances = new ArrayList<>();

        String sql = "select  *  from  tbl_Attendance where Attendance_PersonID=?";
        // As above, a null id is bound as the text "null" and does not match NULL values.
        Cursor dt = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(attendance_personID)});
        dt.moveToFirst();


        while (!dt.isAfterLast()) {
            tbl_Attendance tblAttendance = new tbl_Attendance();
            tblAttendance.setCommonId(dt.getString(dt.getColumnIndex("commonID")));
            tblAttendance.setPersonCommonId(dt.getString(dt
                    .getColumnIndex("PersonCommonId")));
            tblAttendance.setAttendance_AbscentReasonID(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReasonID")));
            tblAttendance.setAttendance_ConfirmationRemarkID(dt.getString(dt
                    .getColumnIndex("Attendance_ConfirmationRemarkID")));
            tblAttendance.setAttendance_MarkedBy(dt.getString(dt
                    .getColumnIndex("Attendance_MarkedBy")));
            tblAttendance.setAttendance_AbscentReason(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReason")));
            tblAttendance.setAttendance_PersonID(dt.getString(dt
                    .getColumnIndex("Attendance_PersonID")));
            tblAttendance.setAttendance_DistrictID(dt.getString(dt
                    .getColumnIndex("Attendance_DistrictID")));
            tblAttendance.setAttendance_BlockID(dt.getString(dt
                    .getColumnIndex("Attendance_BlockID")));
            tblAttendance.setAttendance_PanchayatID(dt.getString(dt
                    .getColumnIndex("Attendance_PanchayatID")));
            tblAttendance.setAttendance_Datetime(dt.getString(dt
                    .getColumnIndex("Attendance_Datetime")));
            tblAttendance.setAttendance_AttendanceType(dt.getString(dt
                    .getColumnIndex("Attendance_AttendanceType")));
            tblAttendance.setAttendance_Status(dt.getString(dt
                    .getColumnIndex("Attendance_Status")));
            tblAttendance.setAttendance_AddedOn(dt.getString(dt
                    .getColumnIndex("Attendance_AddedOn")));
            tblAttendance.setAttendance_PresentAbscent(dt.getString(dt
                    .getColumnIndex("Attendance_PresentAbscent")));
            tblAttendance.setAttendance_Lattitude(dt.getString(dt
                    .getColumnIndex("Attendance_Lattitude")));
            tblAttendance.setAttendance_Longitude(dt.getString(dt
                    .getColumnIndex("Attendance_Longitude")));
            tblAttendance.setAppVersion(dt.getString(dt
                    .getColumnIndex("AppVersion")));
            tblAttendance.setIsSync(dt.getString(dt
                    .getColumnIndex("IsSync")));

            tblAttendance.setLocationVerified(dt.getString(dt
                    .getColumnIndex("LocationVerified")));

            tblAttendance.setLocal(dt.getString(dt
                    .getColumnIndex("Local")));
            tblAttendance.setNTPServer(dt.getString(dt
                    .getColumnIndex("NTPServer")));
            tblAttendance.setGPS(dt.getString(dt
                    .getColumnIndex("GPS")));
            tblAttendance.setNITZ(dt.getString(dt
                    .getColumnIndex("NITZ")));
            tblAttendance.setLocalApp_Id(dt.getString(dt
                    .getColumnIndex("LocalApp_Id")));

            tblAttendance.setAttendance_DesignationId(dt.getString(dt
                    .getColumnIndex("Attendance_DesignationId")));

            tblAttendance.setAttendanceReceivedFrom(dt.getString(dt
                    .getColumnIndex("AttendanceReceivedFrom")));

            tblAttendance.setAttendance_MatchDistance(dt.getString(dt
                    .getColumnIndex("Attendance_MatchDistance")));

            tblAttendance.setCID_PersonId(dt.getString(dt
                    .getColumnIndex("CID_PersonId")));

            tblAttendance.setCID_FaceLiveness(dt.getString(dt
                    .getColumnIndex("CID_FaceLiveness")));

            tblAttendance.setCID_FaceQuality(dt.getString(dt
                    .getColumnIndex("CID_FaceQuality")));

            tblAttendance.setCID_FaceLuminance(dt.getString(dt
                    .getColumnIndex("CID_FaceLuminance")));

            tblAttendance.setCID_PredictedAge(dt.getString(dt
                    .getColumnIndex("CID_PredictedAge")));

            tblAttendance.setCID_PredictedGender(dt.getString(dt
                    .getColumnIndex("CID_PredictedGender")));

            tblAttendance.setCID_EyeOpenClose(dt.getString(dt
                    .getColumnIndex("CID_EyeOpenClose")));

            tblAttendance.setCID_MouthOpenClose(dt.getString(dt
                    .getColumnIndex("CID_MouthOpenClose")));

            tblAttendance.setCID_YawThreshold(dt.getString(dt
                    .getColumnIndex("CID_YawThreshold")));

            tblAttendance.setCID_PitchThreshold(dt.getString(dt
                    .getColumnIndex("CID_PitchThreshold")));

            tblAttendance.setCID_RollThreshold(dt.getString(dt
                    .getColumnIndex("CID_RollThreshold")));

            tblAttendance.setCID_OcculsionThreshold(dt.getString(dt
                    .getColumnIndex("CID_OcculsionThreshold")));

            tblAttendance.setIsMarker(dt.getString(dt
                    .getColumnIndex("IsMarker")));

            tblAttendance.setPLocation_Distance(dt.getString(dt
                    .getColumnIndex("PLocation_Distance")));

            tbl_attendances.add(tblAttendance);
            dt.moveToNext();
        }


        return tbl_attendances;
    }

    /**
     * Filters on Attendance_MarkedBy, not Attendance_PersonID, so the rows returned are those
     * whose marker column equals the argument. Apart from that, the mapping matches the other
     * methods.
     */
    public List<tbl_Attendance> getSweeperAttendanceListForMasterIndivisulLoginPerson(String attendance_markedBy) {

        List<tbl_Attendance> tbl_attendances = new ArrayList<>();

        String sql = "select  *  from  tbl_Attendance where Attendance_MarkedBy=?";
        // A null argument becomes the text "null" through String.valueOf, so rows with a NULL
        // Attendance_MarkedBy are never returned.
        Cursor dt = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(attendance_markedBy)});
        dt.moveToFirst();


        while (!dt.isAfterLast()) {
            tbl_Attendance tblAttendance = new tbl_Attendance();
            tblAttendance.setCommonId(dt.getString(dt.getColumnIndex("commonID")));
            tblAttendance.setPersonCommonId(dt.getString(dt
                    .getColumnIndex("PersonCommonId")));
            tblAttendance.setAttendance_AbscentReasonID(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReasonID")));
            tblAttendance.setAttendance_ConfirmationRemarkID(dt.getString(dt
                    .getColumnIndex("Attendance_ConfirmationRemarkID")));
            tblAttendance.setAttendance_MarkedBy(dt.getString(dt
                    .getColumnIndex("Attendance_MarkedBy")));
            tblAttendance.setAttendance_AbscentReason(dt.getString(dt
                    .getColumnIndex("Attendance_AbscentReason")));
            tblAttendance.setAttendance_PersonID(dt.getString(dt
                    .getColumnIndex("Attendance_PersonID")));
            tblAttendance.setAttendance_DistrictID(dt.getString(dt
                    .getColumnIndex("Attendance_DistrictID")));
            tblAttendance.setAttendance_BlockID(dt.getString(dt
                    .getColumnIndex("Attendance_BlockID")));
            tblAttendance.setAttendance_PanchayatID(dt.getString(dt
                    .getColumnIndex("Attendance_PanchayatID")));
            tblAttendance.setAttendance_Datetime(dt.getString(dt
                    .getColumnIndex("Attendance_Datetime")));
            tblAttendance.setAttendance_AttendanceType(dt.getString(dt
                    .getColumnIndex("Attendance_AttendanceType")));
            tblAttendance.setAttendance_Status(dt.getString(dt
                    .getColumnIndex("Attendance_Status")));
            tblAttendance.setAttendance_AddedOn(dt.getString(dt
                    .getColumnIndex("Attendance_AddedOn")));
            tblAttendance.setAttendance_PresentAbscent(dt.getString(dt
                    .getColumnIndex("Attendance_PresentAbscent")));
            tblAttendance.setAttendance_Lattitude(dt.getString(dt
                    .getColumnIndex("Attendance_Lattitude")));
            tblAttendance.setAttendance_Longitude(dt.getString(dt
                    .getColumnIndex("Attendance_Longitude")));
            tblAttendance.setAppVersion(dt.getString(dt
                    .getColumnIndex("AppVersion")));
            tblAttendance.setIsSync(dt.getString(dt
                    .getColumnIndex("IsSync")));

            tblAttendance.setLocationVerified(dt.getString(dt
                    .getColumnIndex("LocationVerified")));

            tblAttendance.setLocal(dt.getString(dt
                    .getColumnIndex("Local")));
            tblAttendance.setNTPServer(dt.getString(dt
                    .getColumnIndex("NTPServer")));
            tblAttendance.setGPS(dt.getString(dt
                    .getColumnIndex("GPS")));
            tblAttendance.setNITZ(dt.getString(dt
                    .getColumnIndex("NITZ")));
            tblAttendance.setLocalApp_Id(dt.getString(dt
                    .getColumnIndex("LocalApp_Id")));

            tblAttendance.setAttendance_DesignationId(dt.getString(dt
                    .getColumnIndex("Attendance_DesignationId")));

            tblAttendance.setAttendanceReceivedFrom(dt.getString(dt
                    .getColumnIndex("AttendanceReceivedFrom")));
            tblAttendance.setAttendance_MatchDistance(dt.getString(dt
                    .getColumnIndex("Attendance_MatchDistance")));

            tblAttendance.setCID_PersonId(dt.getString(dt
                    .getColumnIndex("CID_PersonId")));

            tblAttendance.setCID_FaceLiveness(dt.getString(dt
                    .getColumnIndex("CID_FaceLiveness")));

            tblAttendance.setCID_FaceQuality(dt.getString(dt
                    .getColumnIndex("CID_FaceQuality")));

            tblAttendance.setCID_FaceLuminance(dt.getString(dt
                    .getColumnIndex("CID_FaceLuminance")));

            tblAttendance.setCID_PredictedAge(dt.getString(dt
                    .getColumnIndex("CID_PredictedAge")));

            tblAttendance.setCID_PredictedGender(dt.getString(dt
                    .getColumnIndex("CID_PredictedGender")));

            tblAttendance.setCID_EyeOpenClose(dt.getString(dt
                    .getColumnIndex("CID_EyeOpenClose")));

            tblAttendance.setCID_MouthOpenClose(dt.getString(dt
                    .getColumnIndex("CID_MouthOpenClose")));

            tblAttendance.setCID_YawThreshold(dt.getString(dt
                    .getColumnIndex("CID_YawThreshold")));

            tblAttendance.setCID_PitchThreshold(dt.getString(dt
                    .getColumnIndex("CID_PitchThreshold")));

            tblAttendance.setCID_RollThreshold(dt.getString(dt
                    .getColumnIndex("CID_RollThreshold")));

            tblAttendance.setCID_OcculsionThreshold(dt.getString(dt
                    .getColumnIndex("CID_OcculsionThreshold")));

            tblAttendance.setIsMarker(dt.getString(dt
                    .getColumnIndex("IsMarker")));

            tblAttendance.setPLocation_Distance(dt.getString(dt
                    .getColumnIndex("PLocation_Distance")));


            tbl_attendances.add(tblAttendance);
            dt.moveToNext();
        }


        return tbl_attendances;
    }

}

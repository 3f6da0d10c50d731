package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.Forecast;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Every method dereferences this field, so it must hold an open database before any call;
     * nothing in this class assigns it.
     */
    SQLiteDatabase sqLiteDatabase;

    public long updateLocationAndProfileDataSachiv(String addedBy, String locationCom, String profileCom,String profileRejectedOn) {
        String query = "";
        ContentValues contentValues = new ContentValues();
        contentValues.put("Location_Complete", locationCom);
        contentValues.put("Profile_Complete", profileCom);
        // Only the exact sentinel string (case-insensitive) is rewritten to NA. Any other value,
        // including null or empty, is written as given, and a null put stores SQL NULL.
        if (profileRejectedOn != null && !profileRejectedOn.equalsIgnoreCase("")
                    && profileRejectedOn.equalsIgnoreCase("01/01/1900")) {
            contentValues.put("Profile_RejectedOn", "NA");
        } else {
            contentValues.put("Profile_RejectedOn", profileRejectedOn);
        }
        query = "PLocation_AddedBy=?";
        // This updates every row whose PLocation_AddedBy equals addedBy and returns how many
        // changed, so zero means no matching row. String.valueOf turns a null addedBy into the
        // text "null", which only matches rows holding that literal.
        return sqLiteDatabase.update("tbl_PanchayatLocation", contentValues, query, new String[]{String.valueOf(addedBy)});
    }

    /**
     * getCount walks the whole result set to count it. The trailing spaces in the query do not
     * change the result.
     */
    public long get_tbl_AttendanceMatchOrNotCount() {
        String query = "select  *  from  tbl_AttendanceMatchOrNot;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        return cursor.getCount();
    }

    /**
     * This inserts a new row on every call with no check for existing ones. Repeated calls add
     * duplicates, and get_tbl_AttendanceMatchOrNot then reports only the last one.
     */
    public long insert_tbl_AttendanceMatchOrNot(AttendanceMatchOrNot attendanceMatchOrNot) {
        String table = "tbl_AttendanceMatchOrNot";
        ContentValues contentValues = new ContentValues();
        contentValues.put("AttendanceMatchandNot", attendanceMatchOrNot.getAttendanceMatchandNot());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. The same
        // applies to the other insert methods.
        return sqLiteDatabase.insert(table, null, contentValues);
    }

    public long update_tbl_AttendanceMatchOrNot(String AttendanceMatchandNot) {
        String table = "tbl_AttendanceMatchOrNot";
        ContentValues contentValues = new ContentValues();
        contentValues.put("AttendanceMatchandNot", AttendanceMatchandNot);
        // A null where clause rewrites this column in every row. On an empty table it changes
        // nothing and returns 0, because update never inserts. A row has to exist first via
        // insert_tbl_AttendanceMatchOrNot.
        return sqLiteDatabase.update(table, contentValues, null, null);
    }

    /**
     * This reads every row and keeps overwriting the same field, so the last row the cursor
     * returns wins. On an empty table the object comes back with its field never set, not null.
     */
    public AttendanceMatchOrNot get_tbl_AttendanceMatchOrNot() {
        AttendanceMatchOrNot attendanceMatchOrNot = new AttendanceMatchOrNot();
        String query = "select  *  from  tbl_AttendanceMatchOrNot";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
        // runs. The same holds for the other read loops.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            attendanceMatchOrNot.setAttendanceMatchandNot(cursor.getString(cursor.getColumnIndex("AttendanceMatchandNot")));
            cursor.moveToNext();
        }
        return attendanceMatchOrNot;
    }

    /**
     * No uniqueness check is made here. Inserting the same reason twice gives two rows unless the
     * table itself has a constraint.
     */
    public long insert_tbl_DesktopApplicationReason(DeskTopApplicationReason deskTopApplicationReason) {
        String table = "tbl_DesktopApplicationReason";
        ContentValues contentValues = new ContentValues();
        contentValues.put("DeskTopApplication_Id", deskTopApplicationReason.getDesktopApplicationId());
        contentValues.put("DeskTopApplication_Text", deskTopApplicationReason.getDeskTopApplication_Text());
        contentValues.put("DeskTopApplication_IsActive", deskTopApplicationReason.getDeskTopApplication_IsActive());
        return sqLiteDatabase.insert(table, null, contentValues);
    }

    /**
     * Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
     */
    public List<DeskTopApplicationReason> getList_tbl_DesktopApplicationReason() {
        List<DeskTopApplicationReason> list = new ArrayList<>();
        String query = "select  *  from  tbl_DesktopApplicationReason ";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DeskTopApplicationReason deskTopApplicationReason = new DeskTopApplicationReason();
            deskTopApplicationReason.setDesktopApplicationId(cursor.getString(cursor.getColumnIndex("DeskTopApplication_Id")));
            deskTopApplicationReason.setDeskTopApplication_Text(cursor.getString(cursor.getColumnIndex("DeskTopApplication_Text")));
            deskTopApplicationReason.setDeskTopApplication_IsActive(cursor.getString(cursor.getColumnIndex("DeskTopApplication_IsActive")));
            list.add(deskTopApplicationReason);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * A null where clause removes every row and returns the count deleted, which is 0 for an empty
     * table.
     */
    public long delete_tbl_DesktopApplicationReason() {
        String table = "tbl_DesktopApplicationReason";
        return sqLiteDatabase.delete(table, null, null);
    }

    /**
     * There is no duplicate check. Several rows for the same forecast_date are folded into one by
     * getList_tbl_Forecast.
     */
    public long insert_tbl_Forecast(Forecast forecast) {
        String table = "tbl_Forecast";
        ContentValues contentValues = new ContentValues();
        contentValues.put("forecast_date", forecast.getForecast_date());
        contentValues.put("state_lg_code", forecast.getState_lg_code());
        contentValues.put("state_name", forecast.getState_name());
        contentValues.put("district_lg_code", forecast.getDistrict_lg_code());
        contentValues.put("district_reg_name", forecast.getDistrict_reg_name());
        contentValues.put("block_lg_code", forecast.getBlock_lg_code());
        contentValues.put("block_lg_name", forecast.getBlock_lg_name());
        contentValues.put("block_reg_name", forecast.getBlock_reg_name());
        contentValues.put("lat", forecast.getLat());
        contentValues.put("log", forecast.getLog());
        contentValues.put("rainfall", forecast.getRainfall());
        contentValues.put("humidity", forecast.getHumidity());
        contentValues.put("humidity2", forecast.getHumidity2());
        contentValues.put("temperature_max", forecast.getTemperature_max());
        contentValues.put("temperature_min", forecast.getTemperature_min());
        contentValues.put("wind_speed", forecast.getWind_speed());
        contentValues.put("wind_direction", forecast.getWind_direction());
        contentValues.put("cloud_cover", forecast.getCloud_cover());
        return sqLiteDatabase.insert(table, null, contentValues);
    }

    public List<Forecast> getList_tbl_Forecast() {
        List<Forecast> list = new ArrayList<>();
        // GROUP BY yields one row per forecast_date. The other columns carry no aggregate, so
        // SQLite takes them from one row of each group without saying which. Duplicate inserts for
        // a date therefore collapse to a single entry, and the order of dates is not fixed without
        // ORDER BY.
        String query = "select * from  tbl_Forecast group by forecast_date";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Forecast forecast = new Forecast();
            forecast.setForecast_date(cursor.getString(cursor.getColumnIndex("forecast_date")));
            forecast.setState_lg_code(cursor.getString(cursor.getColumnIndex("state_lg_code")));
            forecast.setState_name(cursor.getString(cursor.getColumnIndex("state_name")));
            forecast.setDistrict_lg_code(cursor.getString(cursor.getColumnIndex("district_lg_code")));
            forecast.setDistrict_reg_name(cursor.getString(cursor.getColumnIndex("district_reg_name")));
            forecast.setBlock_lg_code(cursor.getString(cursor.getColumnIndex("block_lg_code")));
            forecast.setBlock_lg_name(cursor.getString(cursor.getColumnIndex("block_lg_name")));
            forecast.setBlock_reg_name(cursor.getString(cursor.getColumnIndex("block_reg_name")));
            forecast.setLat(cursor.getString(cursor.getColumnIndex("lat")));
            forecast.setLog(cursor.getString(cursor.getColumnIndex("log")));
            forecast.setRainfall(cursor.getString(cursor.getColumnIndex("rainfall")));
            forecast.setHumidity(cursor.getString(cursor.getColumnIndex("humidity")));
            forecast.setHumidity2(cursor.getString(cursor.getColumnIndex("humidity2")));
            forecast.setTemperature_max(cursor.getString(cursor.getColumnIndex("temperature_max")));
            forecast.setTemperature_min(cursor.getString(cursor.getColumnIndex("temperature_min")));
            forecast.setWind_speed(cursor.getString(cursor.getColumnIndex("wind_speed")));
            forecast.setWind_direction(cursor.getString(cursor.getColumnIndex("wind_direction")));
            forecast.setCloud_cover(cursor.getString(cursor.getColumnIndex("cloud_cover")));
            list.add(forecast);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * This empties tbl_Forecast entirely and returns how many rows were removed.
     */
    public long delete_tbl_Forecast() {
        String table = "tbl_Forecast";
        return sqLiteDatabase.delete(table, null, null);
    }

    /**
     * The count covers every row in tbl_PanchayatLocation, regardless of who added it.
     */
    public long get_tbl_PanchayatLocation_count() {
        String query = "select  *  from  tbl_PanchayatLocation";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        return cursor.getCount();
    }

    /**
     * This returns every row matching both the person and the panchayat ID, with no date range
     * applied in the query. An empty list means no match.
     */
    public List<tbl_Attendance> getPSAttendanceDetailOnlyMonthList(String personId, String profilePhotoPath, String panchayatId) {
        List<tbl_Attendance> attendance_list = new ArrayList<>();
        String query = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_PanchayatID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personId), String.valueOf(panchayatId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance tbl_attendance = new tbl_Attendance();
            // The photo path comes from the argument, not from the table, so every returned row
            // carries the same value.
            tbl_attendance.setEmpProfilePhotoPath(profilePhotoPath);
            // getColumnIndex returns -1 for an unknown column name, and getString(-1) then throws.
            // Each name read below must exist in tbl_Attendance exactly as spelled, including
            // Abscent, Lattitude and Occulsion.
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
            // IsSync is read as a string, so callers compare text values rather than booleans.
            tbl_attendance.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));

            // The CID_ columns are read as strings like every other column here, so no numeric
            // conversion happens in this method.
            tbl_attendance.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_attendance.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_attendance.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_attendance.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_attendance.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_attendance.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_attendance.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_attendance.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            tbl_attendance.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_attendance.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_attendance.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_attendance.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_attendance.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            // PLocation_Distance is copied as stored, and a NULL column gives a null string.
            tbl_attendance.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));
            attendance_list.add(tbl_attendance);
            cursor.moveToNext();
        }
        return attendance_list;
    }


    /**
     * When no row matches both the person ID and the attendance type, this returns a fresh
     * tbl_Attendance with no fields set, never null. Callers cannot tell "not found" from the
     * object alone.
     */
    public tbl_Attendance getPSAttendanceDetailOnlyAdminObj(String personId, String attendanceType) {
        tbl_Attendance tbl_attendance = new tbl_Attendance();
        String query = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_AttendanceType=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personId), String.valueOf(attendanceType)});
        cursor.moveToFirst();
        // Only the first matching row is read
        if (!cursor.isAfterLast()) {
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
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));

            tbl_attendance.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_attendance.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_attendance.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_attendance.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_attendance.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_attendance.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_attendance.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_attendance.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            tbl_attendance.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_attendance.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_attendance.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_attendance.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_attendance.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            tbl_attendance.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));
            // Nothing reads the cursor after this step, so the advance has no effect on the
            // returned object.
            cursor.moveToNext();
        }
        return tbl_attendance;
    }

}

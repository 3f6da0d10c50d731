package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhotoForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Category;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_GrievancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_GrievanceProgress;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_SubCategory;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.L07_LeaveDocument;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Action;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_NotificationDocument;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.Forecast;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.tbl_SachivPanchayatLink;
import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;

/**
 * Access to the local SQLite tables behind login and panchayat employee attendance. open() must be
 * called before any insert, update or query, because sqLiteDatabase stays null until then.
 */
public class DataSources {
    SqliteHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabase;
    Context context;

    /**
     * Builds the helper only. No database is opened here.
     */
    public DataSources(Context context) {
        this.context = context;
        sqLiteHelper = new SqliteHelper(context);
    }

    public static String base64Encode(String text) {
        // Base64.DEFAULT inserts line breaks into long output and ends with a newline. Callers
        // comparing or sending the result must allow for them. getBytes() uses the platform
        // default charset, while the result is read back as UTF-8.
        byte[] encoded = Base64.encode(text.getBytes(), Base64.DEFAULT);
        return new String(encoded, Charset.forName("UTF-8"));
    }

    public static String base64Decode(String text) {
        // Throws IllegalArgumentException on input that is not valid Base64 and
        // NullPointerException on null. The decoded bytes are read as UTF-8.
        byte[] decoded = Base64.decode(text.getBytes(), Base64.DEFAULT);
        return new String(decoded, Charset.forName("UTF-8"));
    }

    // True on API level 29 (Android 10) and above
    public static boolean isAndroidOreoOrHigher()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    //OPEN CONNECTION WITH DATABASE
    public void open() {
        // Assigns the field that every query and update in this class uses.
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
    }

    //CLOSE CONNECTION WITH DATABASE
    public void close() {
        // Closes the database held by the helper. Further calls need open() again.
        sqLiteHelper.close();
    }

    //LOGIN RELATED CODE
    //============================================================================================
    //INSERT USER DETAIL
    public long insertUserDetailsIntbl_SA05_UserDetails(User user) {
        // One formatter serves both timestamps, so the order matters. Each format call uses the
        // time zone set just before it. If the zone change were skipped, both columns would get
        // India time.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        String current_date = dateFormatter.format(date);
        // Switching the zone turns the same instant into UTC. For example, 15:30:00 in
        // Asia/Kolkata (UTC+5:30) becomes 10:00:00. The two Date objects are taken separately, so
        // they can differ by a few milliseconds.
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date1 = new Date();
        String current_UTCdate = dateFormatter.format(date1);


        ContentValues values = new ContentValues();
        values.put("OfficeName", user.getOffice_Name());
        values.put("user_LoginName", user.getUser_LoginName());
        values.put("user_Password", user.getUser_Password());
        values.put("user_O03_Org_Id", user.getOrg_Id());
        values.put("user_O05_Office_Id", user.getOffice_Id());
        values.put("user_O08_Department_Id", user.getDepartment_Id());
        values.put("user_O10_Post_Id", user.getPost_Id());
        values.put("user_O12_Designation_Id", user.getDesignation_Id());
        values.put("Designation_Name", user.getDesignation_Name());
        values.put("user_P02_Person_Id", user.getPerson_Id());
        values.put("user_IsActive", user.getUser_IsActive());
        values.put("user_SA08_Application_Id", user.getApplicationId());
        values.put("user_AddedOn", current_date);

        values.put("G04_DistrictId", user.getDistrict_Id());
        values.put("G05_BlockId", user.getBlock_Id());
        values.put("G02_CountryID", user.getCountry_Id());
        values.put("G06_GramPanchayatID", user.getPanchayat_Id());
        values.put("G07_VillageId", user.getVillage_Id());
        values.put("G08_TehsilId", user.getTehsil_Id());
        values.put("G09_TownId", user.getTown_Id());
        values.put("G10_WardId", user.getWard_Id());
        values.put("G29_DivisionId", user.getDivision_Id());
        values.put("SA05_Person_Mobile1", user.getPerson_Mobile1());
        values.put("SA05_District_Name", user.getDistrict_Name());
        values.put("user_SA10_UserType_Id", user.getUserType_Id());
        values.put("SA05_Block_Name", user.getBlock_Name());
        values.put("SA05_Panchayat_Name", user.getPanchayat_Name());

        values.put("SA05_SessionId", user.getSessionID());
        values.put("UserUTC_Time", current_UTCdate);

        values.put("user_ServerId", user.getUser_Id());
        values.put("OfficeName", user.getOffice_Name());
        values.put("Designation_IsHead", user.getDesignation_IsHead());
        values.put("ManualAttendance", user.getManualAttendance());
        values.put("Block_lg_Code", user.getBlock_lg_Code());

        values.put("Block_lg_Code", user.getBlock_lg_Code());
        values.put("ISVBDO", user.getISVBDO());
        values.put("ISUpdesco", user.getISUpdesco());
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return sqLiteDatabase.insert("tbl_SA05_UserDetails", null, values);

    }


    //INSERT PERSON DETAIL
    public long insertPersonDetailsIntbl_P02_Person(User user) {
        ContentValues values = new ContentValues();
        values.put("Person_FirstName", user.getPerson_Name());
        values.put("P02_Person__ServerId", user.getPerson_Id());
        values.put("Person_Mobile1", user.getPerson_Mobile1());
        values.put("Person_Email_Personal", user.getPerson_Email_Personal());
        values.put("Person_District_Id", user.getDistrict_Id());
        values.put("Person_DesignationName", user.getDesignation_Name());
        values.put("Person_District_Id", user.getDistrict_Id());

        // Returns the new row id, or -1 if the insert fails.
        return sqLiteDatabase.insert("tbl_P02_Person", null, values);

    }
    //END LOGINRELATED CODE
    //============================================================================================

    //ATTENDANCE PANCHAYAT EMPLOYEE RELATED CODE
    //============================================================================================
    //INSERT PANCHAYAT EMPLOYEE
    public long insertPanchaytEmployee_tbl_PanchayatEmployee(PanchayatEmployee panchayatEmployee) {
        // The date is day/month/year in India time, with no time part. The same value goes into
        // both local attendance date columns.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        String current_date = dateFormatter.format(date);

        // This sets the profile flag on the caller's object, not only on the stored row. A
        // non-empty photo path makes it "true", and a null or empty path makes it "false".
        if (panchayatEmployee.getEmployeePhotoPath() != null && !panchayatEmployee.getEmployeePhotoPath().equalsIgnoreCase(""))
            panchayatEmployee.setIs_ProfileCreated("true");
        else
            panchayatEmployee.setIs_ProfileCreated("false");

        // Null or empty is stored as "false" because the attendance updates match only rows whose
        // flag equals "false". A NULL column would never match, so attendance could never be
        // marked for that row.
        if (panchayatEmployee.getMorningAttendance() == null || panchayatEmployee.getMorningAttendance().equalsIgnoreCase(""))
            panchayatEmployee.setMorningAttendance("false");

        // Defaults to "false" for the same reason as the morning flag, so the evening attendance
        // update can find this row.
        if (panchayatEmployee.getEveningAttendance() == null || panchayatEmployee.getEveningAttendance().equalsIgnoreCase(""))
            panchayatEmployee.setEveningAttendance("false");

        ContentValues values = new ContentValues();
        values.put("Person_Id", panchayatEmployee.getPerson_Id());
        values.put("Person_Name", panchayatEmployee.getPerson_Name());
        values.put("Designation_MobNo", panchayatEmployee.getDesignation_MobNo());
        values.put("Person_Mobile1", panchayatEmployee.getPerson_Mobile1());
        values.put("Designation_Id", panchayatEmployee.getDesignation_Id());
        values.put("Designation_Name", panchayatEmployee.getDesignation_Name());
        values.put("Designation_HName", panchayatEmployee.getDesignation_HName());
        values.put("District_Id", panchayatEmployee.getDistrict_Id());
        values.put("Block_Id", panchayatEmployee.getBlock_Id());
        values.put("Panchayat_Id", panchayatEmployee.getPanchayat_Id());
        values.put("Tehsil_Id", panchayatEmployee.getTehsil_Id());
        values.put("Village_Id", panchayatEmployee.getVillage_Id());
        values.put("Town_Id", panchayatEmployee.getTown_Id());
        values.put("Ward_Id", panchayatEmployee.getWard_Id());
        values.put("Office_Name", panchayatEmployee.getOffice_Name());
        values.put("Post_Name", panchayatEmployee.getPost_Name());
        values.put("District_Name", panchayatEmployee.getDistrict_Name());
        values.put("P01_Gender", panchayatEmployee.getP01_Gender());
        values.put("GeoRegionTypeName", panchayatEmployee.getGeoRegionTypeName());
        values.put("GeoRegionName", panchayatEmployee.getGeoRegionName());

        values.put("PersonDesig_Id", panchayatEmployee.getPersonDesig_Id());
        values.put("Block_Name", panchayatEmployee.getBlock_Name());
        values.put("Panchayat_Name", panchayatEmployee.getPanchayat_Name());
        values.put("Designation_IsHead", panchayatEmployee.getDesignation_IsHead());
        values.put("User_Id", panchayatEmployee.getUser_Id());
        values.put("UserType_Id", panchayatEmployee.getUserType_Id());

        values.put("Is_ProfileCreated", panchayatEmployee.getIs_ProfileCreated());
        values.put("IsTakeMorningAttendance", panchayatEmployee.getMorningAttendance());
        values.put("IsTakeEveningAttendance", panchayatEmployee.getEveningAttendance());
        values.put("ManualAttendance", panchayatEmployee.getManualAttendance());
        values.put("Post_Id", panchayatEmployee.getPost_Id());
        values.put("EmployeePhotoPath", panchayatEmployee.getEmployeePhotoPath());
        values.put("ProfileVerificationStatus", panchayatEmployee.getProfileVerificationStatus());
        values.put("MorningAttendance_Datetime", panchayatEmployee.getMorningAttendance_Datetime());
        values.put("EveningAttendance_Datetime", panchayatEmployee.getEveningAttendance_Datetime());

        //IMPORTANT Attribute
        values.put("LocalEveningAttendance_Date", current_date);
        values.put("LocalMorningAttendance_Date", current_date);
        values.put("WorkingProfile", panchayatEmployee.getWorkingProfile());
        // Returns the new row id, or -1 if the insert fails. The local date columns always hold
        // the insert day, whatever the caller set.
        return sqLiteDatabase.insert("tbl_PanchayatEmployee", null, values);
    }

    //UPDATE DESIGNATION IS HEAD
    public long updateDesignationIsHead(String Designation_IsHead) {
        ContentValues values = new ContentValues();
        values.put("Designation_IsHead", Designation_IsHead);
        // With no WHERE clause, every row of tbl_SA05_UserDetails gets the new value. The result
        // is the number of rows changed.
        return sqLiteDatabase.update("tbl_SA05_UserDetails", values, null, null);
    }

    //GET LIST
    public List<PanchayatEmployee> getListOf_tbl_PanchayatEmployee() {
        List<PanchayatEmployee> panchayatEmployeeList = new ArrayList<>();
        String SELECT_QUERY = "select  *  from  tbl_PanchayatEmployee";
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop does not
        // run and an empty list is returned.
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PanchayatEmployee panchayatEmployee = new PanchayatEmployee();
            // getColumnIndex returns -1 for a column the table lacks, and getString then throws.
            // Every name read here must exist in tbl_PanchayatEmployee.
            panchayatEmployee.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            panchayatEmployee.setPerson_Id(cursor.getString(cursor.getColumnIndex("Person_Id")));
            panchayatEmployee.setWorkingProfile(cursor.getString(cursor.getColumnIndex("WorkingProfile")));

            panchayatEmployee.setPerson_Name(cursor.getString(cursor.getColumnIndex("Person_Name")));
            panchayatEmployee.setDesignation_MobNo(cursor.getString(cursor.getColumnIndex("Designation_MobNo")));
            panchayatEmployee.setPerson_Mobile1(cursor.getString(cursor.getColumnIndex("Person_Mobile1")));
            panchayatEmployee.setDesignation_Id(cursor.getString(cursor.getColumnIndex("Designation_Id")));
            panchayatEmployee.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            panchayatEmployee.setDesignation_HName(cursor.getString(cursor.getColumnIndex("Designation_HName")));
            panchayatEmployee.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            panchayatEmployee.setBlock_Id(cursor.getString(cursor.getColumnIndex("Block_Id")));
            panchayatEmployee.setPanchayat_Id(cursor.getString(cursor.getColumnIndex("Panchayat_Id")));
            panchayatEmployee.setTehsil_Id(cursor.getString(cursor.getColumnIndex("Tehsil_Id")));
            panchayatEmployee.setVillage_Id(cursor.getString(cursor.getColumnIndex("Village_Id")));
            panchayatEmployee.setTown_Id(cursor.getString(cursor.getColumnIndex("Town_Id")));
            panchayatEmployee.setWard_Id(cursor.getString(cursor.getColumnIndex("Ward_Id")));
            panchayatEmployee.setOffice_Name(cursor.getString(cursor.getColumnIndex("Office_Name")));
            panchayatEmployee.setPost_Name(cursor.getString(cursor.getColumnIndex("Post_Name")));
            panchayatEmployee.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            panchayatEmployee.setP01_Gender(cursor.getString(cursor.getColumnIndex("P01_Gender")));
            panchayatEmployee.setGeoRegionTypeName(cursor.getString(cursor.getColumnIndex("GeoRegionTypeName")));
            panchayatEmployee.setGeoRegionName(cursor.getString(cursor.getColumnIndex("GeoRegionName")));

            panchayatEmployee.setPersonDesig_Id(cursor.getString(cursor.getColumnIndex("PersonDesig_Id")));
            panchayatEmployee.setBlock_Name(cursor.getString(cursor.getColumnIndex("Block_Name")));
            panchayatEmployee.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("Panchayat_Name")));
            panchayatEmployee.setDesignation_IsHead(cursor.getString(cursor.getColumnIndex("Designation_IsHead")));
            panchayatEmployee.setUser_Id(cursor.getString(cursor.getColumnIndex("User_Id")));
            panchayatEmployee.setUserType_Id(cursor.getString(cursor.getColumnIndex("UserType_Id")));

            panchayatEmployee.setIs_ProfileCreated(cursor.getString(cursor.getColumnIndex("Is_ProfileCreated")));
            panchayatEmployee.setMorningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeMorningAttendance")));
            panchayatEmployee.setEveningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeEveningAttendance")));
            panchayatEmployee.setManualAttendance(cursor.getString(cursor.getColumnIndex("ManualAttendance")));
            panchayatEmployee.setPost_Id(cursor.getString(cursor.getColumnIndex("Post_Id")));
            panchayatEmployee.setEmployeePhotoPath(cursor.getString(cursor.getColumnIndex("EmployeePhotoPath")));
            panchayatEmployee.setMorningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("MorningAttendance_Datetime")));
            panchayatEmployee.setEveningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("EveningAttendance_Datetime")));

            panchayatEmployee.setLocalEveningAttendance_Date(cursor.getString(cursor.getColumnIndex("LocalEveningAttendance_Date")));
            panchayatEmployee.setLocalMorningAttendance_Date(cursor.getString(cursor.getColumnIndex("LocalMorningAttendance_Date")));

            panchayatEmployee.setProfileVerificationStatus(cursor.getString(cursor.getColumnIndex("ProfileVerificationStatus")));

            panchayatEmployeeList.add(panchayatEmployee);

            cursor.moveToNext();
        }
        return panchayatEmployeeList;
    }

    public List<PanchayatEmployee> getListOf_tbl_PanchayatEmployeeTakenAttendanceForSachiv(String id1, String id2) {
        List<PanchayatEmployee> panchayatEmployeeListTakenAttendance = new ArrayList<>();

        // Parameters are bound, not joined into the SQL, so the ids cannot change the query text.
        String SELECT_QUERY = "SELECT * FROM tbl_PanchayatEmployee WHERE Post_Id IN (?, ?) ";
        // String.valueOf on a null String gives the text "null", so a null id matches only a
        // Post_Id stored as that text. Passing the same id twice filters on a single post.
        String[] selectionArgs = {String.valueOf(id1), String.valueOf(id2)};
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, selectionArgs);
        // An empty result skips the loop and returns an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PanchayatEmployee panchayatEmployee = new PanchayatEmployee();
            panchayatEmployee.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            panchayatEmployee.setPerson_Id(cursor.getString(cursor.getColumnIndex("Person_Id")));
            panchayatEmployee.setPerson_Name(cursor.getString(cursor.getColumnIndex("Person_Name")));
            panchayatEmployee.setDesignation_MobNo(cursor.getString(cursor.getColumnIndex("Designation_MobNo")));
            panchayatEmployee.setPerson_Mobile1(cursor.getString(cursor.getColumnIndex("Person_Mobile1")));
            panchayatEmployee.setDesignation_Id(cursor.getString(cursor.getColumnIndex("Designation_Id")));
            panchayatEmployee.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            panchayatEmployee.setDesignation_HName(cursor.getString(cursor.getColumnIndex("Designation_HName")));
            panchayatEmployee.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            panchayatEmployee.setBlock_Id(cursor.getString(cursor.getColumnIndex("Block_Id")));
            panchayatEmployee.setPanchayat_Id(cursor.getString(cursor.getColumnIndex("Panchayat_Id")));
            panchayatEmployee.setTehsil_Id(cursor.getString(cursor.getColumnIndex("Tehsil_Id")));
            panchayatEmployee.setVillage_Id(cursor.getString(cursor.getColumnIndex("Village_Id")));
            panchayatEmployee.setTown_Id(cursor.getString(cursor.getColumnIndex("Town_Id")));
            panchayatEmployee.setWard_Id(cursor.getString(cursor.getColumnIndex("Ward_Id")));
            panchayatEmployee.setOffice_Name(cursor.getString(cursor.getColumnIndex("Office_Name")));
            panchayatEmployee.setPost_Name(cursor.getString(cursor.getColumnIndex("Post_Name")));
            panchayatEmployee.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            panchayatEmployee.setP01_Gender(cursor.getString(cursor.getColumnIndex("P01_Gender")));
            panchayatEmployee.setGeoRegionTypeName(cursor.getString(cursor.getColumnIndex("GeoRegionTypeName")));
            panchayatEmployee.setGeoRegionName(cursor.getString(cursor.getColumnIndex("GeoRegionName")));
            panchayatEmployee.setPersonDesig_Id(cursor.getString(cursor.getColumnIndex("PersonDesig_Id")));
            panchayatEmployee.setBlock_Name(cursor.getString(cursor.getColumnIndex("Block_Name")));
            panchayatEmployee.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("Panchayat_Name")));
            panchayatEmployee.setDesignation_IsHead(cursor.getString(cursor.getColumnIndex("Designation_IsHead")));
            panchayatEmployee.setUser_Id(cursor.getString(cursor.getColumnIndex("User_Id")));
            panchayatEmployee.setUserType_Id(cursor.getString(cursor.getColumnIndex("UserType_Id")));
            panchayatEmployee.setIs_ProfileCreated(cursor.getString(cursor.getColumnIndex("Is_ProfileCreated")));
            panchayatEmployee.setMorningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeMorningAttendance")));
            panchayatEmployee.setEveningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeEveningAttendance")));
            panchayatEmployee.setManualAttendance(cursor.getString(cursor.getColumnIndex("ManualAttendance")));
            panchayatEmployee.setPost_Id(cursor.getString(cursor.getColumnIndex("Post_Id")));
            panchayatEmployee.setEmployeePhotoPath(cursor.getString(cursor.getColumnIndex("EmployeePhotoPath")));
            panchayatEmployee.setMorningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("MorningAttendance_Datetime")));
            panchayatEmployee.setEveningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("EveningAttendance_Datetime")));
            panchayatEmployee.setLocalEveningAttendance_Date(cursor.getString(cursor.getColumnIndex("LocalEveningAttendance_Date")));
            panchayatEmployee.setLocalMorningAttendance_Date(cursor.getString(cursor.getColumnIndex("LocalMorningAttendance_Date")));
            panchayatEmployee.setProfileVerificationStatus(cursor.getString(cursor.getColumnIndex("ProfileVerificationStatus")));
            panchayatEmployeeListTakenAttendance.add(panchayatEmployee);
            cursor.moveToNext();
        }
        return panchayatEmployeeListTakenAttendance;
    }

    //UPDATE PANCHAYAT EMPLOYEE DETAILS
    public long update_tbl_PanchayatEmployeeDetails_Is_ProfileCreated(String commonId) {
        ContentValues values = new ContentValues();
        values.put("Is_ProfileCreated", "true");
        // Changes the flag only from "false" to "true" and returns the number of rows changed. The
        // result is 0 if the commonId is unknown or the profile is already marked.
        String whereClause = "commonID=? and Is_ProfileCreated=? ";
        String whereArgs[] = {commonId, "false"};
        return sqLiteDatabase.update("tbl_PanchayatEmployee", values, whereClause, whereArgs);
    }

    //UPDATE PANCHAYAT MORNING DETAILS
    public long update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(String commonId) {
        // The time is India time in day/month/year hour:minute:second form, with a 24-hour clock.
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        curFormater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        String current_date_time = curFormater.format(date);

        ContentValues values = new ContentValues();
        values.put("IsTakeMorningAttendance", "true");
        values.put("MorningAttendance_Datetime", current_date_time);
        // Matches only rows still at "false", so the flag and time are set once. A second call for
        // the same commonId changes nothing and returns 0, which keeps the first recorded time.
        // Any other stored value, such as NULL, also returns 0.
        String whereClause = "commonID=? and IsTakeMorningAttendance=? ";
        String whereArgs[] = {commonId, "false"};
        return sqLiteDatabase.update("tbl_PanchayatEmployee", values, whereClause, whereArgs);
    }

    //UPDATE PANCHAYAT EVENING DETAILS
    public long update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(String commonId) {
        // Same India-time format as the morning update, so both attendance times compare alike.
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        curFormater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        String current_date_time = curFormater.format(date);
        ContentValues values = new ContentValues();
        values.put("IsTakeEveningAttendance", "true");
        values.put("EveningAttendance_Datetime", current_date_time);
        // Like the morning update, this changes only rows still at "false", so the first evening
        // time is kept and repeated calls return 0.
        String whereClause = "commonID=? and IsTakeEveningAttendance=? ";
        String whereArgs[] = {commonId, "false"};
        return sqLiteDatabase.update("tbl_PanchayatEmployee", values, whereClause, whereArgs);
    }

    //DELETE ALL PANCHAYAT EMPLOYEES
    public long delete_tbl_PanchayatEmployee() {
        // With no WHERE clause, every row is removed. The result is the number of rows deleted,
        // and 0 on an empty table.
        return sqLiteDatabase.delete("tbl_PanchayatEmployee", null, null);
    }
    //END ATTENDANCE PANCHAYAT EMPLOYEE RELATED CODE
    //============================================================================================


    //GET SA05/PERSON/Designation RELATED DETAILS
    public User getSA05Details() {
        // Every row writes into the same User object, so the last row's values are the ones
        // returned. An empty table returns a User with nothing set. Integer.parseInt throws
        // NumberFormatException if a block, panchayat or designation column holds null or a
        // non-numeric string.
        User user = new User();
        String SELECT_QUERY = "select  *  from tbl_SA05_UserDetails";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            user.setDistrict_Id(cursor.getString(cursor.getColumnIndex("G04_DistrictId")));
            // These ids are read as ints straight from the cursor. The block, panchayat and
            // designation ids below are read as strings and parsed instead.
            user.setPerson_Id(cursor.getInt(cursor.getColumnIndex("user_P02_Person_Id")));
            user.setUserType_Id(cursor.getInt(cursor.getColumnIndex("user_SA10_UserType_Id")));
            user.setUser_Password(cursor.getString(cursor.getColumnIndex("user_Password")));
            user.setBlock_Id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("G05_BlockId"))));
            user.setPanchayat_Id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("G06_GramPanchayatID"))));
            user.setUser_Id(cursor.getString(cursor.getColumnIndex("user_ServerId")));
            user.setDesignation_Id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_O12_Designation_Id"))));
            user.setUser_LoginName(cursor.getString(cursor.getColumnIndex("user_LoginName")));
            user.setUser_P02_AddedBy(cursor.getString(cursor.getColumnIndex("user_P02_AddedBy")));
            user.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            user.setDistrict_Name(cursor.getString(cursor.getColumnIndex("SA05_District_Name")));
            user.setOffice_Name(cursor.getString(cursor.getColumnIndex("OfficeName")));
            user.setBlock_Name(cursor.getString(cursor.getColumnIndex("SA05_Block_Name")));
            user.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("SA05_Panchayat_Name")));
            user.setDesignation_IsHead(cursor.getString(cursor.getColumnIndex("Designation_IsHead")));
            user.setManualAttendance(cursor.getString(cursor.getColumnIndex("ManualAttendance")));
            user.setSessionID(cursor.getString(cursor.getColumnIndex("SA05_SessionId")));
            user.setPost_Id(cursor.getInt(cursor.getColumnIndex("user_O10_Post_Id")));
            user.setBlock_lg_Code(cursor.getString(cursor.getColumnIndex("Block_lg_Code")));

            user.setPerson_EmailId(cursor.getString(cursor.getColumnIndex("SA05_PersonEmail_EmailID")));
            //ISVBDO values
            user.setISVBDO(cursor.getString(cursor.getColumnIndex("ISVBDO")));
            // ISUpdesco values
            user.setISUpdesco(cursor.getString(cursor.getColumnIndex("ISUpdesco")));

            cursor.moveToNext();
        }
        // The cursor is closed only after every row has been read.
        cursor.close();

        return user;
    }

    public String UserPersonName()
    {

        // There is no filter on this query, so every person row is visited.
        Cursor cursor = sqLiteDatabase.rawQuery("select Person_FirstName from tbl_P02_Person", null);
        String Person_FirstName="";
        // The loop keeps overwriting the value, so the first name of the last row is returned. An
        // empty table gives an empty string, never null. A NULL column value comes back as null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Person_FirstName=cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return Person_FirstName;
    }
    public String UserPersonDesigName()
    {

        // As with the first name, the last row wins and an empty table gives an empty string.
        Cursor cursor = sqLiteDatabase.rawQuery("select Person_DesignationName from tbl_P02_Person", null);
        String Person_DesignationName="";
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Person_DesignationName=cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return Person_DesignationName;
    }

    public long updateSa05User(String password) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        sdf.format(new Date());
        ContentValues initialValues = new ContentValues();
        initialValues.put("user_Password", password);
        // A null where clause applies the update to every row in tbl_SA05_UserDetails, not just
        // one user. The return value is the number of rows changed, so 0 means the table was
        // empty.
        return sqLiteDatabase.update("tbl_SA05_UserDetails", initialValues, null, null);
    }

    public long insertPanchayatLocationDetails(tbl_PanchayatLocation tblPanchayatLocation) {

        // Only the exact text 01/01/1900, in any letter case, is replaced by NA before saving. A
        // null, an empty value or any other date is stored as given. The change is made on the
        // caller's object, so it still holds NA after the insert.
        if (tblPanchayatLocation.getProfile_RejectedOn() != null && !tblPanchayatLocation.getProfile_RejectedOn().equalsIgnoreCase("") && tblPanchayatLocation.getProfile_RejectedOn().equalsIgnoreCase("01/01/1900")) {
            tblPanchayatLocation.setProfile_RejectedOn("NA");
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("PLocation_ID", tblPanchayatLocation.getPLocation_ID());
        contentValues.put("PLocation_DistrictID", tblPanchayatLocation.getPLocation_DistrictID());
        contentValues.put("PLocation_BlockID", tblPanchayatLocation.getPLocation_BlockID());
        contentValues.put("PLocation_PanchayatID", tblPanchayatLocation.getPLocation_PanchayatID());
        contentValues.put("PLocation_Lattitude", tblPanchayatLocation.getPLocation_Lattitude());
        contentValues.put("PLocation_Longitude", tblPanchayatLocation.getPLocation_Longitude());
        contentValues.put("PLocation_AddedON", tblPanchayatLocation.getPLocation_AddedON());
        contentValues.put("PLocation_AddedBy", tblPanchayatLocation.getPLocation_AddedBy());
        contentValues.put("PLocation_Address", tblPanchayatLocation.getPLocation_Address());
        contentValues.put("PLocation_Accuracy", tblPanchayatLocation.getPLocation_Accuracy());
        contentValues.put("AppVersion", tblPanchayatLocation.getAppVersion());
        contentValues.put("PLocation_IsSync", tblPanchayatLocation.getPLocation_IsSync());
        contentValues.put("IsVerified", tblPanchayatLocation.getIsVerified());
        contentValues.put("PLocation_NetworkLattitude", tblPanchayatLocation.getPLocation_NetworkLattitude());
        contentValues.put("PLocation_NetworkLongitude", tblPanchayatLocation.getPLocation_NetworkLongitude());
        contentValues.put("PLocation_NetworkAccuracy", tblPanchayatLocation.getPLocation_NetworkAccuracy());
        contentValues.put("LocalApp_Id", tblPanchayatLocation.getLocalApp_Id());
        contentValues.put("Mode", tblPanchayatLocation.getMode());
        contentValues.put("Local", tblPanchayatLocation.getLocal());
        contentValues.put("NTPServer", tblPanchayatLocation.getNTPServer());
        contentValues.put("GPS", tblPanchayatLocation.getGPS());
        contentValues.put("NITZ", tblPanchayatLocation.getNITZ());
        contentValues.put("Location_Complete", tblPanchayatLocation.getLocation_Complete());
        contentValues.put("Profile_Complete", tblPanchayatLocation.getProfile_Complete());
        contentValues.put("Profile_RejectedOn", tblPanchayatLocation.getProfile_RejectedOn());


        //New Field For Payment Gateway
        contentValues.put("PG_Lattitude_InSide", tblPanchayatLocation.getPG_Lattitude_InSide());
        contentValues.put("PG_Longitude_InSide", tblPanchayatLocation.getPG_Longitude_InSide());
        contentValues.put("PG_Accuracy_InSide", tblPanchayatLocation.getPG_Accuracy_InSide());

        contentValues.put("PG_Lattitude_OutSide", tblPanchayatLocation.getPG_Lattitude_OutSide());
        contentValues.put("PG_Longitude_OutSide", tblPanchayatLocation.getPG_Longitude_OutSide());
        contentValues.put("PG_Accuracy_OutSide", tblPanchayatLocation.getPG_Accuracy_OutSide());

        // Returns the new row id, or -1 if SQLite rejects the insert. The caller has to check for
        // -1, since no exception is thrown here.
        return sqLiteDatabase.insert("tbl_PanchayatLocation", null, contentValues);
    }

    /**
     * Writes a reduced row into the same tbl_PanchayatLocation table. PLocation_ID, the GPS and
     * network coordinates, the clock sources and Profile_RejectedOn are never put. Those columns
     * take whatever the table defines for missing values, and the readers below then get null for
     * them.
     */
    public long insertPanchayatLocationDetailsNew(tbl_PanchayatLocationForPaymentGateway tblPanchayatLocation) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("PLocation_DistrictID", tblPanchayatLocation.getPLocation_DistrictID());
        contentValues.put("PLocation_BlockID", tblPanchayatLocation.getPLocation_BlockID());
        contentValues.put("IsVerified", tblPanchayatLocation.getIsVerified());
        contentValues.put("Mode", tblPanchayatLocation.getMode());
        contentValues.put("Location_Complete", tblPanchayatLocation.getLocation_Complete());
        contentValues.put("Profile_Complete", tblPanchayatLocation.getProfile_Complete());
        contentValues.put("PLocation_IsSync", tblPanchayatLocation.getPLocation_IsSync());
        // The panchayat id and the added-by user come from the PG_ getters of this entity. They
        // are stored in the ordinary PLocation_ columns, so the readers cannot tell these rows
        // apart from full ones by those fields.
        contentValues.put("PLocation_PanchayatID", tblPanchayatLocation.getPG_PanchayatId());
        contentValues.put("PLocation_AddedBy", tblPanchayatLocation.getPG_AddedBy());
        // Unlike the insert above, there is no 01/01/1900 rewrite here.
        contentValues.put("PLocation_AddedON", tblPanchayatLocation.getPLocation_AddedON());
        contentValues.put("PLocation_Address", tblPanchayatLocation.getPLocation_Address());
        contentValues.put("AppVersion", tblPanchayatLocation.getAppVersion());

        //New Field For Payment Gateway
        contentValues.put("PG_Lattitude_InSide", tblPanchayatLocation.getPG_Lattitude_InSide());
        contentValues.put("PG_Longitude_InSide", tblPanchayatLocation.getPG_Longitude_InSide());
        contentValues.put("PG_Accuracy_InSide", tblPanchayatLocation.getPG_Accuracy_InSide());

        contentValues.put("PG_Lattitude_OutSide", tblPanchayatLocation.getPG_Lattitude_OutSide());
        contentValues.put("PG_Longitude_OutSide", tblPanchayatLocation.getPG_Longitude_OutSide());
        contentValues.put("PG_Accuracy_OutSide", tblPanchayatLocation.getPG_Accuracy_OutSide());

        return sqLiteDatabase.insert("tbl_PanchayatLocation", null, contentValues);
    }

    /**
     * Returns every location row added by the given user, in the order SQLite yields them, or an
     * empty list when none match.
     */
    public List<tbl_PanchayatLocation> getListOf_tbl_PanchayatLocation(String userId) {
        List<tbl_PanchayatLocation> list = new ArrayList<>();
        // This selects full rows, not a count.
        String countQuery = "select  *  from  tbl_PanchayatLocation where PLocation_AddedBy=?";
        // The id is bound as a parameter rather than joined into the SQL text, so quotes in it
        // cannot change the query. A null id is turned into the text "null" by String.valueOf, so
        // it matches only rows holding that literal text.
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(userId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
            // getColumnIndex gives -1 for a column the table lacks, and reading index -1 throws.
            // Each name read here, commonID included, must exist in the table schema. The same
            // holds in the three readers below.
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            list.add(gg);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Same mapping as above, but for every row in the table regardless of who added it.
     */
    public List<tbl_PanchayatLocation> getListOf_tbl_PanchayatLocation() {
        List<tbl_PanchayatLocation> list = new ArrayList<tbl_PanchayatLocation>();
        String countQuery = "select  *  from  tbl_PanchayatLocation";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            list.add(gg);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Same mapping as above, limited to verified rows.
     */
    public List<tbl_PanchayatLocation> getListOf_tbl_PanchayatLocationIsVerified() {
        List<tbl_PanchayatLocation> list = new ArrayList<tbl_PanchayatLocation>();
        // The value is compared to the text '1', so only rows whose IsVerified equals 1 are
        // returned.
        String countQuery = "select  *  from  tbl_PanchayatLocation where IsVerified='1' ";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            list.add(gg);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Reads one location row that is still waiting to be synced.
     */
    public tbl_PanchayatLocation getObjOfPanchayatLocationDetails() {
        // When no unsynced row exists, this empty object is returned with all fields unset, never
        // null. Callers have to test a field to tell that case from a real row.
        tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
        // The match is on the exact lower-case text false. Rows holding False, 0 or NULL in
        // PLocation_IsSync are not picked up.
        String countQuery = "select  *  from  tbl_PanchayatLocation where PLocation_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        // Only the first unsynced row is read.
        if (!cursor.isAfterLast()) {
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            // Moving on here has no effect on what is returned, since the object is filled only
            // once.
            cursor.moveToNext();
        }
        return gg;
    }


    // Reads only the first panchayat location row, if any.
    public tbl_PanchayatLocation getObjOfPanchayatLocationMasterDeta() {
        // Never returns null. With no rows, callers get a blank object whose fields are left at
        // their defaults, so they must check a field rather than test for null.
        tbl_PanchayatLocation modelObj = new tbl_PanchayatLocation();
        String selectQuery = "select  *  from  tbl_PanchayatLocation";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // On an empty result moveToFirst returns false and leaves the cursor after the last row,
        // so the isAfterLast check below is what skips the reads.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
            // throws. Every name read here must exist in tbl_PanchayatLocation.
            modelObj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPLocation_ID(c.getString(c.getColumnIndex("PLocation_ID")));
            modelObj.setPLocation_DistrictID(c.getString(c.getColumnIndex("PLocation_DistrictID")));
            modelObj.setPLocation_BlockID(c.getString(c.getColumnIndex("PLocation_BlockID")));
            modelObj.setPLocation_PanchayatID(c.getString(c.getColumnIndex("PLocation_PanchayatID")));
            modelObj.setPLocation_Lattitude(c.getString(c.getColumnIndex("PLocation_Lattitude")));
            modelObj.setPLocation_Longitude(c.getString(c.getColumnIndex("PLocation_Longitude")));
            modelObj.setPLocation_AddedON(c.getString(c.getColumnIndex("PLocation_AddedON")));
            modelObj.setPLocation_AddedBy(c.getString(c.getColumnIndex("PLocation_AddedBy")));
            modelObj.setPLocation_Address(c.getString(c.getColumnIndex("PLocation_Address")));
            modelObj.setPLocation_Accuracy(c.getString(c.getColumnIndex("PLocation_Accuracy")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPLocation_IsSync(c.getString(c.getColumnIndex("PLocation_IsSync")));
            modelObj.setIsVerified(c.getString(c.getColumnIndex("IsVerified")));
            modelObj.setPLocation_NetworkLattitude(c.getString(c.getColumnIndex("PLocation_NetworkLattitude")));
            modelObj.setPLocation_NetworkLongitude(c.getString(c.getColumnIndex("PLocation_NetworkLongitude")));
            modelObj.setPLocation_NetworkAccuracy(c.getString(c.getColumnIndex("PLocation_NetworkAccuracy")));

            modelObj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            modelObj.setLocal(c.getString(c.getColumnIndex("Local")));
            modelObj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            modelObj.setGPS(c.getString(c.getColumnIndex("GPS")));
            modelObj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            modelObj.setLocation_Complete(c.getString(c.getColumnIndex("Location_Complete")));
            modelObj.setProfile_Complete(c.getString(c.getColumnIndex("Profile_Complete")));
            modelObj.setProfile_RejectedOn(c.getString(c.getColumnIndex("Profile_RejectedOn")));
            modelObj.setPG_Lattitude_InSide(c.getString(c.getColumnIndex("PG_Lattitude_InSide")));
            modelObj.setPG_Longitude_InSide(c.getString(c.getColumnIndex("PG_Longitude_InSide")));
            modelObj.setPG_Accuracy_InSide(c.getString(c.getColumnIndex("PG_Accuracy_InSide")));

            modelObj.setPG_Lattitude_OutSide(c.getString(c.getColumnIndex("PG_Lattitude_OutSide")));
            modelObj.setPG_Longitude_OutSide(c.getString(c.getColumnIndex("PG_Longitude_OutSide")));
            modelObj.setPG_Accuracy_OutSide(c.getString(c.getColumnIndex("PG_Accuracy_OutSide")));


            c.moveToNext();
        }

        return modelObj;
    }

    /**
     * Same mapping as the unfiltered read, limited to rows whose IsVerified is the string '1'.
     * There is no ORDER BY, so SQLite does not guarantee which row comes first when several are
     * verified.
     */
    public tbl_PanchayatLocation getObjOfPanchayatLocationMasterDetaIsVerified() {
        tbl_PanchayatLocation modelObj = new tbl_PanchayatLocation();
        String selectQuery = "select  *  from  tbl_PanchayatLocation where IsVerified='1'";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            modelObj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPLocation_ID(c.getString(c.getColumnIndex("PLocation_ID")));
            modelObj.setPLocation_DistrictID(c.getString(c.getColumnIndex("PLocation_DistrictID")));
            modelObj.setPLocation_BlockID(c.getString(c.getColumnIndex("PLocation_BlockID")));
            modelObj.setPLocation_PanchayatID(c.getString(c.getColumnIndex("PLocation_PanchayatID")));
            modelObj.setPLocation_Lattitude(c.getString(c.getColumnIndex("PLocation_Lattitude")));
            modelObj.setPLocation_Longitude(c.getString(c.getColumnIndex("PLocation_Longitude")));
            modelObj.setPLocation_AddedON(c.getString(c.getColumnIndex("PLocation_AddedON")));
            modelObj.setPLocation_AddedBy(c.getString(c.getColumnIndex("PLocation_AddedBy")));
            modelObj.setPLocation_Address(c.getString(c.getColumnIndex("PLocation_Address")));
            modelObj.setPLocation_Accuracy(c.getString(c.getColumnIndex("PLocation_Accuracy")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPLocation_IsSync(c.getString(c.getColumnIndex("PLocation_IsSync")));
            modelObj.setIsVerified(c.getString(c.getColumnIndex("IsVerified")));
            modelObj.setPLocation_NetworkLattitude(c.getString(c.getColumnIndex("PLocation_NetworkLattitude")));
            modelObj.setPLocation_NetworkLongitude(c.getString(c.getColumnIndex("PLocation_NetworkLongitude")));
            modelObj.setPLocation_NetworkAccuracy(c.getString(c.getColumnIndex("PLocation_NetworkAccuracy")));

            modelObj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            modelObj.setLocal(c.getString(c.getColumnIndex("Local")));
            modelObj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            modelObj.setGPS(c.getString(c.getColumnIndex("GPS")));
            modelObj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            modelObj.setLocation_Complete(c.getString(c.getColumnIndex("Location_Complete")));
            modelObj.setProfile_Complete(c.getString(c.getColumnIndex("Profile_Complete")));
            modelObj.setProfile_RejectedOn(c.getString(c.getColumnIndex("Profile_RejectedOn")));

            modelObj.setPG_Lattitude_InSide(c.getString(c.getColumnIndex("PG_Lattitude_InSide")));
            modelObj.setPG_Longitude_InSide(c.getString(c.getColumnIndex("PG_Longitude_InSide")));
            modelObj.setPG_Accuracy_InSide(c.getString(c.getColumnIndex("PG_Accuracy_InSide")));

            modelObj.setPG_Lattitude_OutSide(c.getString(c.getColumnIndex("PG_Lattitude_OutSide")));
            modelObj.setPG_Longitude_OutSide(c.getString(c.getColumnIndex("PG_Longitude_OutSide")));
            modelObj.setPG_Accuracy_OutSide(c.getString(c.getColumnIndex("PG_Accuracy_OutSide")));


            c.moveToNext();
        }

        return modelObj;
    }


    /**
     * Runs the same query and builds the same object as
     * getObjOfPanchayatLocationMasterDetaIsVerified, so both return the same row for the same
     * data.
     */
    public tbl_PanchayatLocation getObjOfPanchayatLocationDetailIsVerifiedTrue() {
        tbl_PanchayatLocation modelObj = new tbl_PanchayatLocation();
        String selectQuery = "select  *  from  tbl_PanchayatLocation where IsVerified='1'";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            modelObj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPLocation_ID(c.getString(c.getColumnIndex("PLocation_ID")));
            modelObj.setPLocation_DistrictID(c.getString(c.getColumnIndex("PLocation_DistrictID")));
            modelObj.setPLocation_BlockID(c.getString(c.getColumnIndex("PLocation_BlockID")));
            modelObj.setPLocation_PanchayatID(c.getString(c.getColumnIndex("PLocation_PanchayatID")));
            modelObj.setPLocation_Lattitude(c.getString(c.getColumnIndex("PLocation_Lattitude")));
            modelObj.setPLocation_Longitude(c.getString(c.getColumnIndex("PLocation_Longitude")));
            modelObj.setPLocation_AddedON(c.getString(c.getColumnIndex("PLocation_AddedON")));
            modelObj.setPLocation_AddedBy(c.getString(c.getColumnIndex("PLocation_AddedBy")));
            modelObj.setPLocation_Address(c.getString(c.getColumnIndex("PLocation_Address")));
            modelObj.setPLocation_Accuracy(c.getString(c.getColumnIndex("PLocation_Accuracy")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPLocation_IsSync(c.getString(c.getColumnIndex("PLocation_IsSync")));
            modelObj.setIsVerified(c.getString(c.getColumnIndex("IsVerified")));
            modelObj.setPLocation_NetworkLattitude(c.getString(c.getColumnIndex("PLocation_NetworkLattitude")));
            modelObj.setPLocation_NetworkLongitude(c.getString(c.getColumnIndex("PLocation_NetworkLongitude")));
            modelObj.setPLocation_NetworkAccuracy(c.getString(c.getColumnIndex("PLocation_NetworkAccuracy")));

            modelObj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            modelObj.setLocal(c.getString(c.getColumnIndex("Local")));
            modelObj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            modelObj.setGPS(c.getString(c.getColumnIndex("GPS")));
            modelObj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            modelObj.setLocation_Complete(c.getString(c.getColumnIndex("Location_Complete")));
            modelObj.setProfile_Complete(c.getString(c.getColumnIndex("Profile_Complete")));
            modelObj.setProfile_RejectedOn(c.getString(c.getColumnIndex("Profile_RejectedOn")));
            modelObj.setPG_Lattitude_InSide(c.getString(c.getColumnIndex("PG_Lattitude_InSide")));
            modelObj.setPG_Longitude_InSide(c.getString(c.getColumnIndex("PG_Longitude_InSide")));
            modelObj.setPG_Accuracy_InSide(c.getString(c.getColumnIndex("PG_Accuracy_InSide")));

            modelObj.setPG_Lattitude_OutSide(c.getString(c.getColumnIndex("PG_Lattitude_OutSide")));
            modelObj.setPG_Longitude_OutSide(c.getString(c.getColumnIndex("PG_Longitude_OutSide")));
            modelObj.setPG_Accuracy_OutSide(c.getString(c.getColumnIndex("PG_Accuracy_OutSide")));


            c.moveToNext();
        }

        return modelObj;
    }

    /**
     * commonID is stored as PanchayatLocation_DataCommonId, which links the photo to its location
     * row. The result is the new row id, or -1 if the insert fails.
     */
    public long insertPanchayatPhotoDetails(tbl_PanchayatPhoto panchayatPhotoObj, String commonID) {
        ContentValues values = new ContentValues();
        values.put("PanchayatLocation_DataCommonId", commonID);
        values.put("PanchayatPhoto_PLocationID", panchayatPhotoObj.getPanchayatPhoto_PLocationID());
        values.put("PanchayatPhoto_Path", panchayatPhotoObj.getPanchayatPhoto_Path());
        values.put("PanchayatPhoto_Filename", panchayatPhotoObj.getPanchayatPhoto_Filename());
        values.put("PanchayatPhoto_ClickedOn", panchayatPhotoObj.getPanchayatPhoto_ClickedOn());
        values.put("PanchayatPhoto_ClickedBy", panchayatPhotoObj.getPanchayatPhoto_ClickedBy());
        values.put("PanchayatPhoto_Lattitude", panchayatPhotoObj.getPanchayatPhoto_Lattitude());
        values.put("PanchayatPhoto_Longitude", panchayatPhotoObj.getPanchayatPhoto_Longitude());
        values.put("AppVersion", panchayatPhotoObj.getAppVersion());
        values.put("Mode", panchayatPhotoObj.getMode());
        // The pending-photo query only matches the exact text 'false', so a photo is picked up for
        // sync only if the entity carries that value here.
        values.put("PanchayatPhoto_IsSync", panchayatPhotoObj.getPanchayatPhoto_IsSync());

        return sqLiteDatabase.insert("tbl_PanchayatPhoto", null, values);

    }

    /**
     * Writes into the same tbl_PanchayatPhoto table as insertPanchayatPhotoDetails. The inside
     * coordinates become the photo's latitude and longitude.
     */
    public long insertPanchayatPhotoDetailsNew(tbl_PanchayatPhotoForPaymentGateway panchayatPhotoObj, String commonID) {

        ContentValues values = new ContentValues();
        // PanchayatPhoto_PLocationID and PanchayatPhoto_IsSync are not put. Those columns take the
        // table default or NULL. A NULL sync flag does not equal 'false', so such a row is left
        // out of getListOf_tbl_PanchayatPhoto.
        values.put("Mode", panchayatPhotoObj.getMode());
        values.put("PanchayatLocation_DataCommonId", commonID);
        values.put("PanchayatPhoto_Path", panchayatPhotoObj.getPG_FilePath());
        values.put("PanchayatPhoto_Filename", panchayatPhotoObj.getPG_FileName());
        values.put("PanchayatPhoto_ClickedOn", panchayatPhotoObj.getPG_PhotoClickedOn());
        values.put("PanchayatPhoto_ClickedBy", panchayatPhotoObj.getPG_PhotoClickedBy());

        values.put("PanchayatPhoto_Lattitude", panchayatPhotoObj.getPG_Lattitude_InSide());
        values.put("PanchayatPhoto_Longitude", panchayatPhotoObj.getPG_Longitude_InSide());
        values.put("AppVersion", panchayatPhotoObj.getAppVersion());

        return sqLiteDatabase.insert("tbl_PanchayatPhoto", null, values);

    }

    public List<tbl_PanchayatPhoto> getListOf_tbl_PanchayatPhoto() {
        List<tbl_PanchayatPhoto> lstObjReport = new ArrayList<tbl_PanchayatPhoto>();
        // Returns only photos still waiting for sync. An empty list means nothing is pending, not
        // that the table is empty.
        String selectQuery = "select  *  from  tbl_PanchayatPhoto where PanchayatPhoto_IsSync='false'";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_PanchayatPhoto modelObj = new tbl_PanchayatPhoto();
            // The setter name is spelled setCommomnId on the entity; the column it reads is
            // commonID.
            modelObj.setCommomnId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPanchayatLocation_DataCommonId(c.getString(c.getColumnIndex("PanchayatLocation_DataCommonId")));
            modelObj.setPanchayatPhoto_PLocationID(c.getString(c.getColumnIndex("PanchayatPhoto_PLocationID")));
            modelObj.setPanchayatPhoto_Path(c.getString(c.getColumnIndex("PanchayatPhoto_Path")));
            modelObj.setPanchayatPhoto_Filename(c.getString(c.getColumnIndex("PanchayatPhoto_Filename")));
            modelObj.setPanchayatPhoto_ClickedOn(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedOn")));
            modelObj.setPanchayatPhoto_ClickedBy(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedBy")));
            modelObj.setPanchayatPhoto_Lattitude(c.getString(c.getColumnIndex("PanchayatPhoto_Lattitude")));
            modelObj.setPanchayatPhoto_Longitude(c.getString(c.getColumnIndex("PanchayatPhoto_Longitude")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPanchayatPhoto_IsSync(c.getString(c.getColumnIndex("PanchayatPhoto_IsSync")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));


            lstObjReport.add(modelObj);
            c.moveToNext();
        }

        return lstObjReport;

    }

     /**
      * Returns every photo by this user whatever its sync state. Use
      * getListOf_tbl_PanchayatPhotoTrue for synced photos only.
      */
     public List<tbl_PanchayatPhoto> getListOf_tbl_PanchayatPhotoMasterData(String clickedBy) {
        List<tbl_PanchayatPhoto> lstObjReport = new ArrayList<tbl_PanchayatPhoto>();
        String selectQuery = "select  *  from  tbl_PanchayatPhoto where PanchayatPhoto_ClickedBy=?";
        // clickedBy is a bound argument, so quotes in it cannot change the query. A null clickedBy
        // becomes the text "null" through String.valueOf. It then matches rows holding that
        // literal text, not rows whose ClickedBy is NULL.
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(clickedBy)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_PanchayatPhoto modelObj = new tbl_PanchayatPhoto();
            modelObj.setCommomnId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPanchayatLocation_DataCommonId(c.getString(c.getColumnIndex("PanchayatLocation_DataCommonId")));
            modelObj.setPanchayatPhoto_PLocationID(c.getString(c.getColumnIndex("PanchayatPhoto_PLocationID")));
            modelObj.setPanchayatPhoto_Path(c.getString(c.getColumnIndex("PanchayatPhoto_Path")));
            modelObj.setPanchayatPhoto_Filename(c.getString(c.getColumnIndex("PanchayatPhoto_Filename")));
            modelObj.setPanchayatPhoto_ClickedOn(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedOn")));
            modelObj.setPanchayatPhoto_ClickedBy(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedBy")));
            modelObj.setPanchayatPhoto_Lattitude(c.getString(c.getColumnIndex("PanchayatPhoto_Lattitude")));
            modelObj.setPanchayatPhoto_Longitude(c.getString(c.getColumnIndex("PanchayatPhoto_Longitude")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPanchayatPhoto_IsSync(c.getString(c.getColumnIndex("PanchayatPhoto_IsSync")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            lstObjReport.add(modelObj);
            c.moveToNext();
        }
        return lstObjReport;
    }

    /**
     * Like getListOf_tbl_PanchayatPhotoMasterData, but limited to photos already flagged 'true'.
     */
    public List<tbl_PanchayatPhoto> getListOf_tbl_PanchayatPhotoTrue(String clickedBy) {
        List<tbl_PanchayatPhoto> lstObjReport = new ArrayList<tbl_PanchayatPhoto>();
        String selectQuery = "select  *  from  tbl_PanchayatPhoto where PanchayatPhoto_ClickedBy=? and PanchayatPhoto_IsSync='true'";
        // The user is bound; the sync state is fixed in the SQL text.
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(clickedBy)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_PanchayatPhoto modelObj = new tbl_PanchayatPhoto();
            modelObj.setCommomnId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPanchayatLocation_DataCommonId(c.getString(c.getColumnIndex("PanchayatLocation_DataCommonId")));
            modelObj.setPanchayatPhoto_PLocationID(c.getString(c.getColumnIndex("PanchayatPhoto_PLocationID")));
            modelObj.setPanchayatPhoto_Path(c.getString(c.getColumnIndex("PanchayatPhoto_Path")));
            modelObj.setPanchayatPhoto_Filename(c.getString(c.getColumnIndex("PanchayatPhoto_Filename")));
            modelObj.setPanchayatPhoto_ClickedOn(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedOn")));
            modelObj.setPanchayatPhoto_ClickedBy(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedBy")));
            modelObj.setPanchayatPhoto_Lattitude(c.getString(c.getColumnIndex("PanchayatPhoto_Lattitude")));
            modelObj.setPanchayatPhoto_Longitude(c.getString(c.getColumnIndex("PanchayatPhoto_Longitude")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPanchayatPhoto_IsSync(c.getString(c.getColumnIndex("PanchayatPhoto_IsSync")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            lstObjReport.add(modelObj);
            c.moveToNext();
        }
        return lstObjReport;
    }

    /**
     * Flips one location row from 'false' to 'true'. The sync filter makes a repeat call a no-op.
     * Example: the first call returns 1 and a second call for the same commonID returns 0. Rows
     * with any other flag value are never touched.
     */
    public long update_PanchayatDetails(String commonID) {
        ContentValues values = new ContentValues();
        values.put("PLocation_IsSync", "true");
        String where = "commonID=? and PLocation_IsSync=? ";
        String[] whereArgs = {commonID, "false"};
        // update returns the number of rows changed as an int, widened to long here.
        return sqLiteDatabase.update("tbl_PanchayatLocation", values, where, whereArgs);
    }

    /**
     * Marks every location row of the panchayat as synced, whatever its current flag or commonID.
     * Example: with three rows for one panchayat, all three become 'true' and the method returns
     * 3.
     */
    public long update_PanchayatNewDetails(String panchayatID) {
        ContentValues values = new ContentValues();
        values.put("PLocation_IsSync", "true");
        String where = "PLocation_PanchayatID=? ";
        String[] whereArgs = {panchayatID};
        return sqLiteDatabase.update("tbl_PanchayatLocation", values, where, whereArgs);
    }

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
        long count = sqLiteDatabase.update("tbl_PanchayatLocation", contentValues, null, null);
        return count;
    }

    public long update_tbl_Grievance(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Only rows still marked "false" are flipped, so a second call for the same commonID, or
        // an unknown commonID, returns 0. The flag is stored as the text "true" or "false", not as
        // a number. commonID must be non-null, since Android rejects null bind arguments.
        long count = sqLiteDatabase.update("tbl_Grievance", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return count;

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
        long count = sqLiteDatabase.delete("tbl_GrievancePhoto", null, null);
        return count;
    }

    public long update_tbl_GrievancePhoto(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("GPhoto_IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Same rule as the grievance sync update: only rows whose GPhoto_IsSync is still "false"
        // change, so repeat calls return 0.
        long count = sqLiteDatabase.update("tbl_GrievancePhoto", editInfo, "commonID=? and GPhoto_IsSync=? ", selectionarg);
        return count;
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
        List<tbl_GrievancePhoto> grievancePhotoObjList = new ArrayList<tbl_GrievancePhoto>();
        // Only photos not yet synced are returned, unlike getList_ofGrievanceDetails, which
        // returns every grievance whatever its sync state.
        String select = "select  *  from  tbl_GrievancePhoto where GPhoto_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_GrievancePhoto grievancePhotoObj = new tbl_GrievancePhoto();
            grievancePhotoObj.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            grievancePhotoObj.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            grievancePhotoObj.setGPhoto_ID(cursor.getString(cursor.getColumnIndex("GPhoto_ID")));
            grievancePhotoObj.setGPhoto_GrievanceID(cursor.getString(cursor.getColumnIndex("GPhoto_GrievanceID")));
            grievancePhotoObj.setGPhoto_FileName(cursor.getString(cursor.getColumnIndex("GPhoto_FileName")));
            grievancePhotoObj.setGPhoto_FilePath(cursor.getString(cursor.getColumnIndex("GPhoto_FilePath")));
            grievancePhotoObj.setGPhoto_FileSize(cursor.getString(cursor.getColumnIndex("GPhoto_FileSize")));
            grievancePhotoObj.setGPhoto_IsActive(cursor.getString(cursor.getColumnIndex("GPhoto_IsActive")));
            grievancePhotoObj.setGPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("GPhoto_ClickedOn")));
            grievancePhotoObj.setGPhoto_ClickedBy(cursor.getString(cursor.getColumnIndex("GPhoto_ClickedBy")));
            grievancePhotoObj.setGPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("GPhoto_Lattitude")));
            grievancePhotoObj.setGPhoto_Longitude(cursor.getString(cursor.getColumnIndex("GPhoto_Longitude")));
            grievancePhotoObj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            grievancePhotoObj.setGPhoto_IsSync(cursor.getString(cursor.getColumnIndex("GPhoto_IsSync")));
            grievancePhotoObjList.add(grievancePhotoObj);
            cursor.moveToNext();
        }
        return grievancePhotoObjList;
    }

    public long delete_tbl_GrievanceProgress() {
        long count = sqLiteDatabase.delete("tbl_GrievanceProgress", null, null);

        return count;
    }

    public long update_tbl_GrievanceProgress(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Returns the count of rows flipped, which is 0 if the row is already synced or commonID
        // is absent.
        long count = sqLiteDatabase.update("tbl_GrievanceProgress", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return count;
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
        long count = sqLiteDatabase.delete("tbl_Category", null, null);
        return count;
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
        long count = sqLiteDatabase.delete("tbl_SubCategory", null, null);
        return count;
    }

    public long update_tbl_SubCategory(String commonID) {
        ContentValues editInfo = new ContentValues();
        editInfo.put("IsSync", "true");
        String[] selectionarg = {commonID, "false"};

        // Same guard on "false" as the other sync updates, so the result is 0 when nothing was
        // pending.
        long count = sqLiteDatabase.update("tbl_SubCategory", editInfo, "commonID=? and IsSync=? ", selectionarg);
        return count;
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
        List<tbl_SubCategory> subCategoryObjList = new ArrayList<tbl_SubCategory>();
        String select = "select  *  from  tbl_SubCategory";
        Cursor cursor = sqLiteDatabase.rawQuery(select, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_SubCategory subCategoryObj = new tbl_SubCategory();
            // As with categories, AppVersion and IsSync are written on insert but not read back
            // here.
            subCategoryObj.setSubCategory_ID(cursor.getString(cursor.getColumnIndex("SubCategory_ID")));
            subCategoryObj.setSubCategory_Text(cursor.getString(cursor.getColumnIndex("SubCategory_Text")));
            subCategoryObj.setSubCategory_CategoryID(cursor.getString(cursor.getColumnIndex("SubCategory_CategoryID")));
            subCategoryObj.setSubCategory_IsActive(cursor.getString(cursor.getColumnIndex("SubCategory_IsActive")));
            subCategoryObjList.add(subCategoryObj);
            cursor.moveToNext();
        }
        return subCategoryObjList;
    }

    public long delete_tbl_ProfilePhoto_id(String person_id) {
        String[] selectionarg = {person_id};
        // Removes every profile photo row for this person, not just the latest, and returns the
        // count removed. person_id must be non-null.
        long count = sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID=? ", selectionarg);
        return count;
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
        long count = sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID=? ", selectionarg);
        return count;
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


    //################################################################################################################
    //-------Attendance work ---> tbl_ProfilePhotoData Table (INSERT)---
    //################################################################################################################
    public long insert_tbl_ProfilePhotoTakingData(tbl_ProfilePhoto objDto) {
        // A missing sync flag is stored as "true". A row counts as unsynced only if the caller
        // sets "false" explicitly before inserting.
        if (objDto.getProfile_IsSync() == null) {
            objDto.setProfile_IsSync("true");
        }

        // The column holds whatever text String.valueOf gives for this value, not a structured
        // encoding. The readers below hand it back only as a raw string through setJsonEmbeedings
        // and never parse it.
        String embeeding = String.valueOf(objDto.getEmbeedings());

        ContentValues values = new ContentValues();
        values.put("Profile_DataCommonId", objDto.getCommonId());
        values.put("Profile_DistrictID", objDto.getProfile_DistrictID());
        values.put("Profile_BlockID", objDto.getProfile_BlockID());
        values.put("Profile_PanchayatID", objDto.getProfile_PanchayatID());
        values.put("Profile_PersonID", objDto.getProfile_PersonID());
        values.put("Profile_FilePath", objDto.getProfile_FilePath());
        values.put("Profile_FileName", objDto.getProfile_FileName());
        values.put("Profile_ClickedOn", objDto.getProfile_ClickedOn());
        values.put("Profile_Lattitude", objDto.getProfile_Lattitude());
        values.put("Profile_Longitude", objDto.getProfile_Longitude());
        values.put("Profile_IsActive", objDto.getProfile_IsActive());
        values.put("AppVersion", objDto.getAppVersion());
        values.put("embeedings", embeeding);
        values.put("Profile_IsSync", objDto.getProfile_IsSync());
        values.put("LocalApp_Id", objDto.getLocalApp_Id());
        // Stored as text. Every reader parses it back with Gson as a JSON array of bytes, so it
        // must look like "[12,-3,7]", with each value between -128 and 127.
        values.put("TPP_EmbeedingBytes", objDto.getTPP_EmbeedingBytes());

        values.put("Local", objDto.getLocal());
        values.put("NTPServer", objDto.getNTPServer());
        values.put("GPS", objDto.getGPS());
        values.put("NITZ", objDto.getNITZ());


        values.put("CID_PersonId", objDto.getCID_PersonId());
        values.put("CID_FaceLiveness", objDto.getCID_FaceLiveness());
        values.put("CID_FaceQuality", objDto.getCID_FaceQuality());
        values.put("CID_FaceLuminance", objDto.getCID_FaceLuminance());
        values.put("CID_PredictedAge", objDto.getCID_PredictedAge());
        values.put("CID_PredictedGender", objDto.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", objDto.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", objDto.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", objDto.getCID_YawThreshold());
        values.put("CID_PitchThreshold", objDto.getCID_PitchThreshold());
        values.put("CID_RollThreshold", objDto.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", objDto.getCID_OcculsionThreshold());
        values.put("PostId", objDto.getPostId());
        values.put("IsMarker", objDto.getIsMarker());
        values.put("Profile_VerificationStatus", objDto.getProfile_VerificationStatus());

        // Returns the new row id, or -1 if SQLite rejects the insert. Callers must check for -1
        // because no exception is thrown.
        return sqLiteDatabase.insert("tbl_ProfilePhotoData", null, values);
    }

    /**
     * Returns every stored photo row for one person. When nothing matches, the list is empty,
     * never null.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhoto(String PersonId) {
        List<tbl_ProfilePhoto> dataList = new ArrayList<>();

        String qry = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";

        // String.valueOf turns a null PersonId into the text "null" rather than passing null,
        // which rawQuery does not accept as a bind argument. A null id therefore matches only rows
        // whose id is that literal text.
        Cursor cursor = sqLiteDatabase.rawQuery(qry, new String[]{String.valueOf(PersonId)});
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
        // does not run.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto dp = new tbl_ProfilePhoto();

            // This reader leaves file name, file path, the embeddings text and verification status
            // unset on each object. Only the two verification readers fill them.
            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));

            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Gson returns null for a null column, so rows without stored bytes get a null array,
            // not an empty one. For "[12,-3,7]" the result is byte[]{12, -3, 7}.
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            dataList.add(dp);
            cursor.moveToNext();
        }

        return dataList;
    }

    // Reads only the first unsynced row, if any.
    public tbl_ProfilePhoto getObjOfProfilePhotoDetails() {
        // A fresh object is returned even when no row matches. Callers cannot test for null and
        // must inspect the fields, for example an unset person id, to tell that nothing was found.
        tbl_ProfilePhoto dp = new tbl_ProfilePhoto();

        String qry = "select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(qry, null);
        cursor.moveToFirst();

        // With "if" rather than "while", rows after the first are ignored. The moveToNext at the
        // end of this block has no effect on the result.
        if (!cursor.isAfterLast()) {

            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            cursor.moveToNext();
        }

        return dp;
    }

    /**
     * Returns the person's rows whose verification status is 0 or 1, with file, embeddings and
     * status fields filled as well.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String PersonId) {
        List<tbl_ProfilePhoto> dataList = new ArrayList<>();

        // Statuses 0 and 1 are read here, and status 2 is read by the rejected reader below. A row
        // with any other status, or with no status, is returned by neither method.
        String QryStr = "SELECT * FROM tbl_ProfilePhotoData WHERE Profile_PersonID=? AND Profile_VerificationStatus IN (0, 1)";

        // A null PersonId is bound as the text "null", the same as in getListOf_tbl_ProfilePhoto.
        Cursor cursor = sqLiteDatabase.rawQuery(QryStr, new String[]{String.valueOf(PersonId)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto dp = new tbl_ProfilePhoto();
            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            dp.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            dp.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));

            // The embeddings column is passed on unparsed. It holds whatever text the insert
            // stored for getEmbeedings.
            String fEmbed = cursor.getString(cursor.getColumnIndex("embeedings"));

            dp.setJsonEmbeedings(fEmbed);

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Same JSON-array parse as in getListOf_tbl_ProfilePhoto. A null column gives a null
            // array.
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            // Only the two verification readers copy the status onto the object, so objects from
            // the other readers carry no status.
            dp.setProfile_VerificationStatus(cursor.getString(cursor.getColumnIndex("Profile_VerificationStatus")));

            dataList.add(dp);
            cursor.moveToNext();
        }
        return dataList;
    }

    /**
     * Returns the person's rows whose verification status is 2. Otherwise it is field-for-field
     * the same as the 0/1 reader above, so a column added to one should be added to the other.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterForVerficationRejected(String PersonId) {
        List<tbl_ProfilePhoto> dataList = new ArrayList<>();

        // The status is compared with the text '2' here, while the reader above compares numbers 0
        // and 1. SQLite applies the column's affinity to the literal, so both forms match when the
        // column has a single declared type.
        String QryStr = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_VerificationStatus='2'";

        Cursor cursor = sqLiteDatabase.rawQuery(QryStr, new String[]{String.valueOf(PersonId)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            tbl_ProfilePhoto dp = new tbl_ProfilePhoto();
            dp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            dp.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            dp.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            dp.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            dp.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            dp.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            dp.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            dp.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            dp.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            dp.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            dp.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            dp.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            dp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            dp.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));

            String fEmbed = cursor.getString(cursor.getColumnIndex("embeedings"));

            dp.setJsonEmbeedings(fEmbed);

            dp.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            dp.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // A null TPP_EmbeedingBytes column gives a null byte array here as well.
            dp.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(dp.getTPP_EmbeedingBytes(), byte[].class));
            dp.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            dp.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            dp.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            dp.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            dp.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            dp.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            dp.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            dp.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            dp.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            dp.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            dp.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            dp.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            dp.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            dp.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            dp.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            dp.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dp.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            dp.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            dp.setProfile_VerificationStatus(cursor.getString(cursor.getColumnIndex("Profile_VerificationStatus")));

            dataList.add(dp);
            cursor.moveToNext();
        }
        return dataList;
    }



    // ---------------------- get tbl_ProfilePhotoData DATA ------------------

    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster(String personID) {
        // Returns every stored photo row for one person, with or without embeddings. An empty
        // result gives an empty list, never null.
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList();
        // There is no ORDER BY, so the list order is whatever SQLite returns and callers cannot
        // rely on it.
        String selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";

        // String.valueOf on a null String yields the text "null". A null id therefore binds as
        // that literal and normally matches no row rather than throwing.
        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, new String[]{String.valueOf(personID)});

        // On an empty cursor, moveToFirst leaves it past the last row, so the loop body never
        // runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();
            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));

            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));

            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));


            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // The column holds the embedding as a JSON array of numbers; for example "[12,-3,7]"
            // decodes to the three-byte array {12, -3, 7}. A null or empty column gives a null
            // array. Malformed text throws JsonSyntaxException and ends the read.
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

           profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));


            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return ProfilePhotoList;
    }


    /**
     * Returns only those of the person's rows that carry the kind of embedding chosen for this
     * device. Rows holding only the other kind are left out, so the same person can yield
     * different lists on different Android versions.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingData(String PersonID) {
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList<>();
        // Both filters reject NULL and the empty string, and the older branch also rejects '[]',
        // the JSON text of an empty array. In SQLite "TPP_EmbeedingBytes not null" is the postfix
        // NOTNULL operator, the same test as IS NOT NULL.
        String selectAllTbl_ProfilePhotoSql;

        // Oreo and higher match on the byte embeddings column, older versions on the JSON embeddings
        if(isAndroidOreoOrHigher())
             selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>''";
         else
        selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and embeedings is not null and embeedings<>'' and embeedings not in('[]')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, new String[]{String.valueOf(PersonID)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();

            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));

            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));

            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // On the older-version branch TPP_EmbeedingBytes is not filtered by the query, so this
            // decode can yield null even for a returned row.
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));


            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }

        cursor.close();
        return ProfilePhotoList;
    }

    //----------------------------------------tbl_ProfilePhotoData---not yet synced------------------------------

    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoData() {
        // Rows still waiting for upload. The flag is compared as exact lowercase text, so a row
        // storing 'False', 0 or NULL is not returned here. A NULL flag keeps a row out of both
        // this list and the synced one.
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList<>();
        String selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_IsSync='false'";

        // The query has no placeholders, so no selection arguments are passed.
        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();

            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return ProfilePhotoList;
    }

    /**
     * Counterpart of the unsynced reader, for Profile_IsSync='true'. Unlike the other readers it
     * never reads the embeedings column, so JsonEmbeedings is not set on any row returned here.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataTrue() {
        List<tbl_ProfilePhoto> ProfilePhotoList = new ArrayList<>();
        String selectAllTbl_ProfilePhotoSql = "select  *  from  tbl_ProfilePhotoData where Profile_IsSync='true'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectAllTbl_ProfilePhotoSql, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();

            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));

            profilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));

            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            profilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            byte[] byteArrayembeedings =new Gson().fromJson(profilePhoto.getTPP_EmbeedingBytes(),byte[].class);
            profilePhoto.setTPP_EmbeedingBytesForAtten(byteArrayembeedings);

            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            profilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            profilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            profilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            profilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            profilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));

            profilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            profilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            profilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            profilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            profilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            profilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            profilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            profilePhoto.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            profilePhoto.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            ProfilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return ProfilePhotoList;
    }

    //-------------------------------------Update ---Profile Photo----------------------------------------------
    public long update_ProfilePhotoDetails(String Profile_PersonID) {
        // Marks every row of the person as synced, not a single photo. It writes the same
        // lowercase 'true' text that the synced reader compares against. Returns the number of
        // rows changed; 0 means no row matched.
        ContentValues values = new ContentValues();

        values.put("Profile_IsSync", "true");

        String where = "Profile_PersonID=? ";
        // SQLiteDatabase rejects a null bind value, so a null Profile_PersonID throws
        // IllegalArgumentException instead of matching nothing.
        String whereArgs[] = {Profile_PersonID};

        return sqLiteDatabase.update("tbl_ProfilePhoto", values, where, whereArgs);
    }

    // -----------------------------delete tbl_ProfilePhoto---------------------------------

    public long delete_tbl_ProfilePhoto() {
        // A null where clause removes every row in the table. The return value is the number of
        // rows removed.
        return sqLiteDatabase.delete("tbl_ProfilePhoto", null, null);
    }

    // ------------------------Sweeper Insert Attendance------------------------------

    public long insertSweeperAttendanceDetails(tbl_Attendance attendance) {
        // Stores one attendance record exactly as given. Every value, including IsSync, comes from
        // the caller and is neither filled in nor checked here.
        ContentValues values = new ContentValues();

        // A null getter result is stored as SQL NULL. ContentValues keeps the key, so the column
        // is written explicitly as NULL rather than left to its column default.
        values.put("PersonCommonId", attendance.getPersonCommonId());
        values.put("Attendance_PersonID", attendance.getAttendance_PersonID());
        values.put("Attendance_AbscentReason", attendance.getAttendance_AbscentReason());

        values.put("Attendance_AbscentReasonID", attendance.getAttendance_AbscentReasonID());
        values.put("Attendance_ConfirmationRemarkID", attendance.getAttendance_ConfirmationRemarkID());
        values.put("Attendance_MarkedBy", attendance.getAttendance_MarkedBy());

        values.put("Attendance_DistrictID", attendance.getAttendance_DistrictID());
        values.put("Attendance_BlockID", attendance.getAttendance_BlockID());
        values.put("Attendance_PanchayatID", attendance.getAttendance_PanchayatID());
        values.put("Attendance_Datetime", attendance.getAttendance_Datetime());
        values.put("Attendance_AttendanceType", attendance.getAttendance_AttendanceType());
        values.put("Attendance_Status", attendance.getAttendance_Status());

        values.put("Attendance_AddedOn", attendance.getAttendance_AddedOn());
        values.put("Attendance_PresentAbscent", attendance.getAttendance_PresentAbscent());
        values.put("Attendance_Lattitude", attendance.getAttendance_Lattitude());
        values.put("Attendance_Longitude", attendance.getAttendance_Longitude());
        values.put("AppVersion", attendance.getAppVersion());
        values.put("IsSync", attendance.getIsSync());

        values.put("LocalApp_Id", attendance.getLocalApp_Id());


        values.put("Local", attendance.getLocal());
        values.put("NTPServer", attendance.getNTPServer());
        values.put("GPS", attendance.getGPS());
        values.put("NITZ", attendance.getNITZ());


        values.put("LocationVerified", attendance.getLocationVerified());
        values.put("Attendance_DesignationId", attendance.getAttendance_DesignationId());
        values.put("Attendance_MatchDistance", attendance.getAttendance_MatchDistance());
        values.put("CID_PersonId", attendance.getCID_PersonId());
        values.put("CID_FaceLiveness", attendance.getCID_FaceLiveness());
        values.put("CID_FaceQuality", attendance.getCID_FaceQuality());
        values.put("CID_FaceLuminance", attendance.getCID_FaceLuminance());
        values.put("CID_PredictedAge", attendance.getCID_PredictedAge());
        values.put("CID_PredictedGender", attendance.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", attendance.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", attendance.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", attendance.getCID_YawThreshold());
        values.put("CID_PitchThreshold", attendance.getCID_PitchThreshold());
        values.put("CID_RollThreshold", attendance.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", attendance.getCID_OcculsionThreshold());


        values.put("IsMarker", attendance.getIsMarker());

        values.put("PLocation_Distance", attendance.getPLocation_Distance());
        values.put("AttendanceReceivedFrom", attendance.getAttendanceReceivedFrom());


        // insert catches the SQLite error itself and returns -1 instead of throwing, for instance
        // when a column named above does not exist. Otherwise it returns the new row id, so
        // callers must test for -1.
        return sqLiteDatabase.insert("tbl_Attendance", null, values);

    }

    ///////////////////////////////////////////////////////////// tbl_Attendance //////////////////////////////////////////////

    public long insertSachivAttendanceData(tbl_Attendance tbl_attendance) {

        // insert returns the new row id, or -1 when the row is rejected. Callers should test for
        // -1, not 0.
        long aLong = 0;
        // commonID is not put here, so the table has to supply it. All the read methods below
        // expect it back under the column name commonID.
        ContentValues values = new ContentValues();

        // Each key must match a column of tbl_Attendance. A key with no such column makes SQLite
        // reject the whole row, and insert then returns -1.
        values.put("PersonCommonId", tbl_attendance.getPersonCommonId());
        values.put("Attendance_PersonID", tbl_attendance.getAttendance_PersonID());
        values.put("Attendance_AbscentReason", tbl_attendance.getAttendance_AbscentReason());
        values.put("Attendance_AbscentReasonID", tbl_attendance.getAttendance_AbscentReasonID());
        values.put("Attendance_ConfirmationRemarkID", tbl_attendance.getAttendance_ConfirmationRemarkID());
        values.put("Attendance_MarkedBy", tbl_attendance.getAttendance_MarkedBy());
        values.put("Attendance_DistrictID", tbl_attendance.getAttendance_DistrictID());
        values.put("Attendance_BlockID", tbl_attendance.getAttendance_BlockID());
        values.put("Attendance_PanchayatID", tbl_attendance.getAttendance_PanchayatID());
        values.put("Attendance_Datetime", tbl_attendance.getAttendance_Datetime());
        values.put("Attendance_AttendanceType", tbl_attendance.getAttendance_AttendanceType());
        values.put("Attendance_Status", tbl_attendance.getAttendance_Status());
        values.put("Attendance_AddedOn", tbl_attendance.getAttendance_AddedOn());
        values.put("Attendance_PresentAbscent", tbl_attendance.getAttendance_PresentAbscent());
        values.put("Attendance_Lattitude", tbl_attendance.getAttendance_Lattitude());
        values.put("Attendance_Longitude", tbl_attendance.getAttendance_Longitude());
        values.put("AppVersion", tbl_attendance.getAppVersion());
        // IsSync is stored exactly as given. Only a row whose value is the text 'false' is later
        // picked up by the unsynced queries and by update_tbl_AttendanceDetails. A null value is
        // never selected by either.
        values.put("IsSync", tbl_attendance.getIsSync());
        values.put("LocalApp_Id", tbl_attendance.getLocalApp_Id());
        values.put("Local", tbl_attendance.getLocal());
        values.put("NTPServer", tbl_attendance.getNTPServer());
        values.put("GPS", tbl_attendance.getGPS());
        values.put("NITZ", tbl_attendance.getNITZ());
        values.put("LocationVerified", tbl_attendance.getLocationVerified());
        values.put("Attendance_DesignationId", tbl_attendance.getAttendance_DesignationId());
        values.put("Attendance_MatchDistance", tbl_attendance.getAttendance_MatchDistance());
        values.put("CID_PersonId", tbl_attendance.getCID_PersonId());
        values.put("CID_FaceLiveness", tbl_attendance.getCID_FaceLiveness());
        values.put("CID_FaceLuminance", tbl_attendance.getCID_FaceLuminance());
        values.put("CID_PredictedAge", tbl_attendance.getCID_PredictedAge());
        values.put("CID_PredictedGender", tbl_attendance.getCID_PredictedGender());
        values.put("CID_EyeOpenClose", tbl_attendance.getCID_EyeOpenClose());
        values.put("CID_MouthOpenClose", tbl_attendance.getCID_MouthOpenClose());
        values.put("CID_YawThreshold", tbl_attendance.getCID_YawThreshold());
        values.put("CID_PitchThreshold", tbl_attendance.getCID_PitchThreshold());
        values.put("CID_RollThreshold", tbl_attendance.getCID_RollThreshold());
        values.put("CID_OcculsionThreshold", tbl_attendance.getCID_OcculsionThreshold());
        values.put("CID_FaceQuality", tbl_attendance.getCID_FaceQuality());
        values.put("IsMarker", tbl_attendance.getIsMarker());
        values.put("PLocation_Distance", tbl_attendance.getPLocation_Distance());
        values.put("AttendanceReceivedFrom", tbl_attendance.getAttendanceReceivedFrom());

        aLong = sqLiteDatabase.insert("tbl_Attendance", null, values);
        return aLong;

    }

    /**
     * Returns every attendance row, whether synced or not, in whatever order SQLite yields them.
     * An empty table gives an empty list, never null.
     */
    public List<tbl_Attendance> getListOf_tbl_Attendance() {

        List<tbl_Attendance> arrayList = new ArrayList<>();

        String selectQuery = "select  *  from  tbl_Attendance";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance tbl_attendance = new tbl_Attendance();


            // getColumnIndex gives -1 for a name missing from the result, and getString cannot
            // read that index. Every name read here therefore has to exist in the table under
            // exactly this spelling.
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
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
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
            arrayList.add(tbl_attendance);

            cursor.moveToNext();
        }
        return arrayList;
    }

    /**
     * Uses the same mapping as getListOf_tbl_Attendance but keeps only rows whose IsSync equals
     * 'false'. Rows with a null IsSync are left out, because a comparison with null is never true.
     */
    public List<tbl_Attendance> getListOf_tbl_AttendanceIsSyncFalse() {

        List<tbl_Attendance> arrayList = new ArrayList<>();

        // The filter is a literal in the SQL, so it has to stay in step with the "false" and
        // "true" strings written by insert callers and by update_tbl_AttendanceDetails.
        String selectQuery = "select  *  from  tbl_Attendance where IsSync='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance tbl_attendance = new tbl_Attendance();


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
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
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
            arrayList.add(tbl_attendance);

            cursor.moveToNext();
        }
        return arrayList;
    }

    // Reads only the first unsynced attendance row; an empty object is returned when none exists.
    public tbl_Attendance getObjOfSweeperAttendanceDetails() {
        tbl_Attendance tbl_attendance = new tbl_Attendance();

        // Without ORDER BY, SQLite decides which unsynced row comes first, so callers should not
        // count on getting the oldest one.
        String selectQuery = "select  *  from  tbl_Attendance where IsSync='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        // When no unsynced row exists, the freshly constructed object is returned with its fields
        // as the constructor left them. Callers have to tell that case apart by checking its
        // fields, since no null is returned.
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
            tbl_attendance.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_attendance.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_attendance.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_attendance.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_attendance.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tbl_attendance.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            tbl_attendance.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            tbl_attendance.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));
            tbl_attendance.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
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
            // Only one row is read, so moving the cursor here has no effect on the returned
            // object.
            cursor.moveToNext();
        }
        return tbl_attendance;
    }

    ///////////////////////////////////////////////////////////// tbl_AttendancePhoto //////////////////////////////////////////////

    public long insertSweeperPhotoAttendanceDetails(tbl_AttendancePhoto tbl_attendancePhoto, String dataCommonId) {

        // Same return rule as the attendance insert: the new row id, or -1 when the row is
        // rejected.
        long aLong = 0;
        ContentValues values = new ContentValues();
        // The link to the parent attendance row comes from the dataCommonId argument, not from the
        // photo object. getListOf_tbl_AttendancePhoto looks photos up by this same value, so both
        // have to use the same id.
        values.put("DataCommonId", dataCommonId);
        values.put("AttPhoto_AttendanceID", tbl_attendancePhoto.getAttPhoto_AttendanceID());
        values.put("AttPhoto_Path", tbl_attendancePhoto.getAttPhoto_Path());
        values.put("AttPhoto_Filenmae", tbl_attendancePhoto.getAttPhoto_Filenmae());
        values.put("AttPhoto_AddedON", tbl_attendancePhoto.getAttPhoto_AddedON());
        values.put("AttPhoto_ClickedOn", tbl_attendancePhoto.getAttPhoto_ClickedOn());
        values.put("AttPhoto_Lattitude", tbl_attendancePhoto.getAttPhoto_Lattitude());
        values.put("AttPhoto_Longitude", tbl_attendancePhoto.getAttPhoto_Longitude());
        values.put("AttPhoto_IsAddedBy", tbl_attendancePhoto.getAttPhoto_IsAddedBy());
        values.put("AppVersion", tbl_attendancePhoto.getAppVersion());
        // As with IsSync on attendance rows, only the exact text 'false' makes this photo show up
        // in getListOf_tbl_AttendancePhoto.
        values.put("AttPhoto_IsSync", tbl_attendancePhoto.getAttPhoto_IsSync());
        aLong = sqLiteDatabase.insert("tbl_AttendancePhoto", null, values);
        return aLong;
    }

    
    /**
     * Returns only the unsynced photos of one attendance record. An unknown id, or a record whose
     * photos are all synced, gives an empty list.
     */
    public List<tbl_AttendancePhoto> getListOf_tbl_AttendancePhoto(String dataCommonaId) {

        List<tbl_AttendancePhoto> arrayList = new ArrayList<>();

        String selectQuery = "select  *  from  tbl_AttendancePhoto where AttPhoto_IsSync='false' and DataCommonId=?";

        // The id is bound as an argument, so quotes inside it cannot change the query. A null id
        // still becomes the four-letter text "null" through String.valueOf, which matches only
        // rows whose DataCommonId is literally that text.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(dataCommonaId)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendancePhoto tbl_attendancePhoto = new tbl_AttendancePhoto();


            tbl_attendancePhoto.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_attendancePhoto.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            tbl_attendancePhoto.setAttPhoto_AttendanceID(cursor.getString(cursor.getColumnIndex("AttPhoto_AttendanceID")));
            tbl_attendancePhoto.setAttPhoto_Path(cursor.getString(cursor.getColumnIndex("AttPhoto_Path")));
            tbl_attendancePhoto.setAttPhoto_Filenmae(cursor.getString(cursor.getColumnIndex("AttPhoto_Filenmae")));
            tbl_attendancePhoto.setAttPhoto_AddedON(cursor.getString(cursor.getColumnIndex("AttPhoto_AddedON")));
            tbl_attendancePhoto.setAttPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("AttPhoto_ClickedOn")));
            tbl_attendancePhoto.setAttPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Lattitude")));
            tbl_attendancePhoto.setAttPhoto_Longitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Longitude")));
            tbl_attendancePhoto.setAttPhoto_IsAddedBy(cursor.getString(cursor.getColumnIndex("AttPhoto_IsAddedBy")));
            tbl_attendancePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_attendancePhoto.setAttPhoto_IsSync(cursor.getString(cursor.getColumnIndex("AttPhoto_IsSync")));
            arrayList.add(tbl_attendancePhoto);

            cursor.moveToNext();
        }
        return arrayList;
    }

    ////////////////////////////// UpDaTE //////////////////////////

    public long update_tbl_AttendanceDetails(String commonId) {
        // Marks one attendance row as synced and returns the number of rows changed. That is 1
        // when commonId names an unsynced row, and 0 when the id is unknown or the row already
        // holds "true". A second call for the same id therefore returns 0 and changes nothing.
        long aLong = 0;
        ContentValues values = new ContentValues();

        values.put("IsSync", "true");

        // Binding "false" along with the id keeps the update away from rows that are already
        // synced or that hold any other IsSync value, including null.
        String[] argus = {commonId, "false"};

        aLong = sqLiteDatabase.update("tbl_Attendance", values, "commonID=? and IsSync=? ", argus);

        return aLong;
    }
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

    /**
     * Returns every attendance row marked by PersonCommonId in panchayatId with attendance type
     * "M", in the order SQLite yields them, and never returns null.
     */
    public List<tbl_Attendance> getSweeperAttendanceListIndivisulPanchayatSachiv(String PersonCommonId,String panchayatId) {

        List<tbl_Attendance> attendanceList = new ArrayList<tbl_Attendance>();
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

                attendanceList.add(objOfAtt);
            } while (cursor.moveToNext());
        }
        // The cursor is closed only after the loop, once every row has been copied into the list.
        cursor.close();

        return attendanceList;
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
        tbl_AttendanceAbscentReason absentReason = null;

        String sql_JoinClause = "select  *  from  tbl_AttendanceAbscentReason";

        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop does
        // not run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            absentReason = new tbl_AttendanceAbscentReason();
            absentReason.setAbscentReason_ID(cursor.getString(cursor.getColumnIndex("AbscentReason_ID")));
            absentReason.setAbscentReason_AbscentText(cursor.getString(cursor.getColumnIndex("AbscentReason_AbscentText")));
            absentReason.setAbscentReason_IsActive(cursor.getString(cursor.getColumnIndex("AbscentReason_IsActive")));
            absentReason.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            list_attRea.add(absentReason);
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
        List<tbl_ConfirmationType> confirmationTypeList = new ArrayList<tbl_ConfirmationType>();
        tbl_ConfirmationType confirmationType = null;

        String sql_JoinClause = "select  *  from  tbl_ConfirmationType";

        Cursor cursor = sqLiteDatabase.rawQuery(sql_JoinClause, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            confirmationType = new tbl_ConfirmationType();
            confirmationType.setConfirmationType_ID(cursor.getString(cursor.getColumnIndex("ConfirmationType_ID")));
            confirmationType.setConfirmationType_Text(cursor.getString(cursor.getColumnIndex("ConfirmationType_Text")));
            confirmationType.setConfirmationType_IsActive(cursor.getString(cursor.getColumnIndex("ConfirmationType_IsActive")));
            confirmationType.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            confirmationTypeList.add(confirmationType);
            cursor.moveToNext();
        }
        return confirmationTypeList;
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
        List<tbl_NotificationDocument> lstTbl_NotificationDocument = new ArrayList<tbl_NotificationDocument>();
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

            lstTbl_NotificationDocument.add(objTbl_NotificationDocument);
            cursor.moveToNext();
        }
        return lstTbl_NotificationDocument;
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

        long count = sqLiteDatabase.update("tbl_PanchayatLocation", values, where, new String[]{String.valueOf(personId)});
        return count;
    }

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

    // Reads only the first matching unsynced row
    public tbl_Attendance getPSAttendanceDetailOnlyAdminObjAbsent(String Attendance_PersonID, String Attendance_PresentAbscent) {
        tbl_Attendance attendance = new tbl_Attendance();
        // IsSync is stored as text, so the filter compares against the literal string 'false'. A
        // row holding a boolean or 0/1 would not match.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_PresentAbscent=? and IsSync='false'";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Attendance_PersonID), String.valueOf(Attendance_PresentAbscent)});
        // On an empty result, moveToFirst returns false and isAfterLast reports true, so the
        // mapping block below is skipped and the blank object is returned.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            attendance.setCommonId(c.getString(c.getColumnIndex("commonID")));
            attendance.setPersonCommonId(c.getString(c.getColumnIndex("PersonCommonId")));
            attendance.setAttendance_AbscentReasonID(c.getString(c.getColumnIndex("Attendance_AbscentReasonID")));
            attendance.setAttendance_ConfirmationRemarkID(c.getString(c.getColumnIndex("Attendance_ConfirmationRemarkID")));
            attendance.setAttendance_MarkedBy(c.getString(c.getColumnIndex("Attendance_MarkedBy")));
            attendance.setAttendance_AbscentReason(c.getString(c.getColumnIndex("Attendance_AbscentReason")));
            attendance.setAttendance_PersonID(c.getString(c.getColumnIndex("Attendance_PersonID")));
            attendance.setAttendance_DistrictID(c.getString(c.getColumnIndex("Attendance_DistrictID")));
            attendance.setAttendance_BlockID(c.getString(c.getColumnIndex("Attendance_BlockID")));
            attendance.setAttendance_PanchayatID(c.getString(c.getColumnIndex("Attendance_PanchayatID")));
            attendance.setAttendance_Datetime(c.getString(c.getColumnIndex("Attendance_Datetime")));
            attendance.setAttendance_AttendanceType(c.getString(c.getColumnIndex("Attendance_AttendanceType")));
            attendance.setAttendance_Status(c.getString(c.getColumnIndex("Attendance_Status")));
            attendance.setAttendance_AddedOn(c.getString(c.getColumnIndex("Attendance_AddedOn")));
            attendance.setAttendance_PresentAbscent(c.getString(c.getColumnIndex("Attendance_PresentAbscent")));
            attendance.setAttendance_Lattitude(c.getString(c.getColumnIndex("Attendance_Lattitude")));
            attendance.setAttendance_Longitude(c.getString(c.getColumnIndex("Attendance_Longitude")));
            attendance.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            attendance.setIsSync(c.getString(c.getColumnIndex("IsSync")));
            attendance.setLocal(c.getString(c.getColumnIndex("Local")));
            attendance.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            attendance.setGPS(c.getString(c.getColumnIndex("GPS")));
            attendance.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            attendance.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            attendance.setLocationVerified(c.getString(c.getColumnIndex("LocationVerified")));
            attendance.setAttendance_DesignationId(c.getString(c.getColumnIndex("Attendance_DesignationId")));
            attendance.setAttendance_MatchDistance(c.getString(c.getColumnIndex("Attendance_MatchDistance")));
            attendance.setAttendanceReceivedFrom(c.getString(c.getColumnIndex("AttendanceReceivedFrom")));

            attendance.setCID_PersonId(c.getString(c.getColumnIndex("CID_PersonId")));
            attendance.setCID_FaceLiveness(c.getString(c.getColumnIndex("CID_FaceLiveness")));
            attendance.setCID_FaceQuality(c.getString(c.getColumnIndex("CID_FaceQuality")));
            attendance.setCID_FaceLuminance(c.getString(c.getColumnIndex("CID_FaceLuminance")));
            attendance.setCID_PredictedAge(c.getString(c.getColumnIndex("CID_PredictedAge")));
            attendance.setCID_PredictedGender(c.getString(c.getColumnIndex("CID_PredictedGender")));
            attendance.setCID_EyeOpenClose(c.getString(c.getColumnIndex("CID_EyeOpenClose")));
            attendance.setCID_MouthOpenClose(c.getString(c.getColumnIndex("CID_MouthOpenClose")));
            attendance.setCID_YawThreshold(c.getString(c.getColumnIndex("CID_YawThreshold")));
            attendance.setCID_PitchThreshold(c.getString(c.getColumnIndex("CID_PitchThreshold")));
            attendance.setCID_RollThreshold(c.getString(c.getColumnIndex("CID_RollThreshold")));
            attendance.setCID_OcculsionThreshold(c.getString(c.getColumnIndex("CID_OcculsionThreshold")));
            attendance.setIsMarker(c.getString(c.getColumnIndex("IsMarker")));
            attendance.setPLocation_Distance(c.getString(c.getColumnIndex("PLocation_Distance")));


            c.moveToNext();
        }
        return attendance;
    }

    //get Obj Of ProfilePhoto Details Local
    public tbl_ProfilePhoto getObjOfProfilePhotoDetailsLocal(String Profile_PersonID) {
        tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();
        String selectQuery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Profile_PersonID)});
        c.moveToFirst();
        if (!c.isAfterLast()) {
            profilePhoto.setCommonId(c.getString(c.getColumnIndex("commonID")));
            profilePhoto.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            profilePhoto.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            profilePhoto.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            profilePhoto.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            profilePhoto.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            profilePhoto.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            profilePhoto.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            profilePhoto.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));
            // The embedding column holds a JSON number array. For example "[12,-3,7]" becomes
            // byte[]{12, -3, 7}. Gson returns null for a null column and throws
            // JsonSyntaxException for text that is not valid JSON, which aborts the whole lookup.
            Gson gson = new Gson();
            profilePhoto.setTPP_EmbeedingBytesForAtten(gson.fromJson(profilePhoto.getTPP_EmbeedingBytes(), byte[].class));

            profilePhoto.setLocal(c.getString(c.getColumnIndex("Local")));
            profilePhoto.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(c.getString(c.getColumnIndex("GPS")));
            profilePhoto.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            profilePhoto.setPostId(c.getString(c.getColumnIndex("PostId")));


            c.moveToNext();
        }
        return profilePhoto;
    }

    /**
     * Only IsSync is compared; no date is part of this condition. Every row whose IsSync equals
     * the argument is removed, whatever its age. Returns the number of rows deleted, 0 when none
     * match.
     */
    public long delete30DayaOldAttendanceDataLong(String locationVerifiedDelete) {
        return sqLiteDatabase.delete("tbl_Attendance", "IsSync =?", new String[]{locationVerifiedDelete});
    }


    /**
     * Clears tbl_ProfilePhotoData, the table that holds the embeddings read by the lookups below.
     * tbl_ProfilePhoto is handled by the next method, so removing a person from both needs both
     * calls.
     */
    public long deleteProfilePhotoDataForPersonId(String personId) {
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID =?", new String[]{personId});
    }

    public long deleteProfilePhotoForPersonId(String personId) {
        return sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID =?", new String[]{personId});
    }

    /**
     * Attendance_AddedOn is matched as an exact string, so addedOn must use the same format the
     * row was saved with, or nothing matches. Returns an empty list, never null, when no rows
     * match.
     */
    public List<tbl_Attendance> getTodayListofAttendenceForAdminPerson(String addedOn, String attendance_PersonID, String attendance_AttendanceType) {
        List<tbl_Attendance> attendanceList = new ArrayList<tbl_Attendance>();
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_AddedOn=? and Attendance_PersonID=? and Attendance_AttendanceType=? ";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(addedOn), String.valueOf(attendance_PersonID), String.valueOf(attendance_AttendanceType)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_Attendance b = new tbl_Attendance();
            b.setCommonId(c.getString(c.getColumnIndex("commonID")));
            b.setPersonCommonId(c.getString(c.getColumnIndex("PersonCommonId")));
            b.setAttendance_AbscentReasonID(c.getString(c.getColumnIndex("Attendance_AbscentReasonID")));
            b.setAttendance_ConfirmationRemarkID(c.getString(c.getColumnIndex("Attendance_ConfirmationRemarkID")));
            b.setAttendance_MarkedBy(c.getString(c.getColumnIndex("Attendance_MarkedBy")));
            b.setAttendance_AbscentReason(c.getString(c.getColumnIndex("Attendance_AbscentReason")));
            b.setAttendance_PersonID(c.getString(c.getColumnIndex("Attendance_PersonID")));
            b.setAttendance_DistrictID(c.getString(c.getColumnIndex("Attendance_DistrictID")));
            b.setAttendance_BlockID(c.getString(c.getColumnIndex("Attendance_BlockID")));
            b.setAttendance_PanchayatID(c.getString(c.getColumnIndex("Attendance_PanchayatID")));
            b.setAttendance_Datetime(c.getString(c.getColumnIndex("Attendance_Datetime")));
            b.setAttendance_AttendanceType(c.getString(c.getColumnIndex("Attendance_AttendanceType")));
            b.setAttendance_Status(c.getString(c.getColumnIndex("Attendance_Status")));
            b.setAttendance_AddedOn(c.getString(c.getColumnIndex("Attendance_AddedOn")));
            b.setAttendance_PresentAbscent(c.getString(c.getColumnIndex("Attendance_PresentAbscent")));
            b.setAttendance_Lattitude(c.getString(c.getColumnIndex("Attendance_Lattitude")));
            b.setAttendance_Longitude(c.getString(c.getColumnIndex("Attendance_Longitude")));
            b.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            b.setIsSync(c.getString(c.getColumnIndex("IsSync")));
            b.setLocal(c.getString(c.getColumnIndex("Local")));
            b.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            b.setGPS(c.getString(c.getColumnIndex("GPS")));
            b.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            b.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            b.setLocationVerified(c.getString(c.getColumnIndex("LocationVerified")));
            b.setAttendance_DesignationId(c.getString(c.getColumnIndex("Attendance_DesignationId")));
            b.setAttendanceReceivedFrom(c.getString(c.getColumnIndex("AttendanceReceivedFrom")));
            b.setAttendance_MatchDistance(c.getString(c.getColumnIndex("Attendance_MatchDistance")));

            b.setCID_PersonId(c.getString(c.getColumnIndex("CID_PersonId")));
            b.setCID_FaceLiveness(c.getString(c.getColumnIndex("CID_FaceLiveness")));
            b.setCID_FaceQuality(c.getString(c.getColumnIndex("CID_FaceQuality")));
            b.setCID_FaceLuminance(c.getString(c.getColumnIndex("CID_FaceLuminance")));
            b.setCID_PredictedAge(c.getString(c.getColumnIndex("CID_PredictedAge")));
            b.setCID_PredictedGender(c.getString(c.getColumnIndex("CID_PredictedGender")));
            b.setCID_EyeOpenClose(c.getString(c.getColumnIndex("CID_EyeOpenClose")));
            b.setCID_MouthOpenClose(c.getString(c.getColumnIndex("CID_MouthOpenClose")));
            b.setCID_YawThreshold(c.getString(c.getColumnIndex("CID_YawThreshold")));
            b.setCID_PitchThreshold(c.getString(c.getColumnIndex("CID_PitchThreshold")));
            b.setCID_RollThreshold(c.getString(c.getColumnIndex("CID_RollThreshold")));
            b.setCID_OcculsionThreshold(c.getString(c.getColumnIndex("CID_OcculsionThreshold")));
            b.setIsMarker(c.getString(c.getColumnIndex("IsMarker")));
            b.setPLocation_Distance(c.getString(c.getColumnIndex("PLocation_Distance")));

            attendanceList.add(b);
            c.moveToNext();
        }
        return attendanceList;
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. The update methods
     * below change every row of tbl_For_Error, so a row must exist before they can store anything.
     */
    public long insert_tbl_FaceDetectionActivity_Error(String Active, String Is_Active) {
        ContentValues values = new ContentValues();
        values.put("Error_Active", Active);
        values.put("Error_IS_Active", Is_Active);
        return sqLiteDatabase.insert("tbl_For_Error", null, values);
    }

    /**
     * Counts every row in tbl_For_Error. 0 means the insert above has not run yet and the update
     * methods would change nothing.
     */
    public long get_FaceDetectionActivity_Error() {
        long InstructionList = 0;
        String selectQuery = "select  *  from  tbl_For_Error";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        InstructionList = c.getCount();

        return InstructionList;
    }

    /**
     * Reads Error_Active from the first row only. Returns "" when the table is empty and null when
     * the column itself is NULL.
     */
    public String get_FaceDetectionActivity_Error_Data() {
        String Error_Active = "";
        String selectQuery = "select  *  from  tbl_For_Error";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            Error_Active = c.getString(c.getColumnIndex("Error_Active"));
            c.moveToNext();
        }


        return Error_Active;
    }

    /**
     * Same first-row rule as above, for Error_IS_Active: "" on an empty table, null for a NULL
     * column.
     */
    public String get_FaceDetectionActivity_Error_Data_Is_Active() {
        String Error_IS_Active = "";
        String selectQuery = "select  *  from  tbl_For_Error";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            Error_IS_Active = c.getString(c.getColumnIndex("Error_IS_Active"));
            c.moveToNext();
        }


        return Error_IS_Active;
    }

    /**
     * The null where clause updates every row in tbl_For_Error, not one. The return is the number
     * of rows changed, so 0 means the table is empty and the value was not saved.
     */
    public long update_FaceDetectionActivity_Error(String Active) {

        ContentValues values = new ContentValues();
        values.put("Error_Active", Active);

        // updating row
        return this.sqLiteDatabase.update("tbl_For_Error", values, null, null);
    }

    /**
     * Same rule as above: all rows change, and 0 means there was no row to update.
     */
    public long update_FaceDetectionActivity_Error_Is_Active(String Is_Active) {

        ContentValues values = new ContentValues();
        values.put("Error_IS_Active", Is_Active);

        return this.sqLiteDatabase.update("tbl_For_Error", values, null, null);
    }


    //CounttblAttendance for single person
    public int getCountTbl_Attendance(String attendence_PersonId, String attendance_AttendanceType, String attendance_AddedOn) {
        int countAttendance = 0;

        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_AttendanceType=? and Attendance_AddedOn=?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(attendence_PersonId), String.valueOf(attendance_AttendanceType), String.valueOf(attendance_AddedOn)});

        countAttendance = c.getCount();

        return countAttendance;
    }


    /**
     * The loop overwrites Name on each row, so when several rows share the server id the last one
     * returned wins. Returns "" when there is no match.
     */
    public String getSA05DetailsName(String serverId) {
        String Name = "";

        String selectQuery = "select  *  from tbl_P02_Person where P02_Person__ServerId =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(serverId)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Name = c.getString(c.getColumnIndex("Person_FirstName"));
            c.moveToNext();
        }
        c.close();
        return Name;
    }

    /**
     * Last matching row wins if Person_Id is repeated. Returns "" for no match and null if
     * Person_Name is NULL.
     */
    public String getName_tbl_PanchayatEmployee(String personID) {
        String Name = "";

        String selectQuery = "select  *  from tbl_PanchayatEmployee where Person_Id =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personID)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Name = c.getString(c.getColumnIndex("Person_Name"));
            c.moveToNext();
        }
        c.close();
        return Name;
    }


    /**
     * Keeps only rows with a usable embedding. NULL, the empty string and the literal empty JSON
     * array '[]' are all excluded, so this list can be shorter than getCountTbl_ProfilePhotoData
     * reports.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingDataForAll() {
        List<tbl_ProfilePhoto> profilePhotoList = new ArrayList<tbl_ProfilePhoto>();
        String selectQuery = "select  *  from  tbl_ProfilePhotoData where embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_ProfilePhoto b = new tbl_ProfilePhoto();
            b.setCommonId(c.getString(c.getColumnIndex("commonID")));
            b.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            b.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            b.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            b.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            b.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            b.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            b.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            b.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            b.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            b.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            b.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            b.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            b.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            b.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            b.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            b.setLocal(c.getString(c.getColumnIndex("Local")));
            b.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            b.setGPS(c.getString(c.getColumnIndex("GPS")));
            b.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            b.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));
            // Parsed for every row. One malformed TPP_EmbeedingBytes value throws and loses the
            // whole list, not just that row.
            Gson gson = new Gson();
            b.setTPP_EmbeedingBytesForAtten(gson.fromJson(b.getTPP_EmbeedingBytes(), byte[].class));
            b.setPostId(c.getString(c.getColumnIndex("PostId")));
            profilePhotoList.add(b);
            c.moveToNext();
        }
        c.close();
        return profilePhotoList;
    }

    /**
     * Counts all rows, including those without embeddings. For example, 5 stored rows of which 2
     * have '[]' embeddings give 5 here, but 3 from the list above.
     */
    public int getCountTbl_ProfilePhotoData() {

        int countAttendance = 0;

        String selectQuery = "select  *  from  tbl_ProfilePhotoData ";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);

        countAttendance = c.getCount();


        return countAttendance;
    }

    /**
     * Last matching row wins if Person_Id repeats. Returns "" when the person is not in
     * tbl_PanchayatEmployee.
     */
    public String getCommonIdForPerson(String personId) {
        String CommonId = "";

        String selectQuery = "select  *  from tbl_PanchayatEmployee where Person_Id =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personId)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            CommonId = c.getString(c.getColumnIndex("commonID"));
            c.moveToNext();
        }
        c.close();
        return CommonId;
    }

    /**
     * Same last-match rule. Returns "" for an unknown person and null if Designation_Id is NULL.
     */
    public String getDesignationIdForPerson(String personId) {
        String Designation_Id = "";

        String selectQuery = "select  *  from tbl_PanchayatEmployee where Person_Id =?";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(personId)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Designation_Id = c.getString(c.getColumnIndex("Designation_Id"));
            c.moveToNext();
        }
        c.close();
        return Designation_Id;
    }


    /**
     * Returns the number of rows changed, which is 0 when no row has this Person_Id. All rows for
     * the id are marked, not just one.
     */
    public long update_tbl_PEmployeeDetailsIsProfileCreatedPersonId(String Person_Id) {
        ContentValues values = new ContentValues();
        // Stored as text so that readers comparing against 'true' see it.
        values.put("Is_ProfileCreated", "true");

        return sqLiteDatabase.update("tbl_PanchayatEmployee", values, "Person_Id=? ",
                new String[]{Person_Id});
    }

    //------------------------------------------------------------------------------------------------------
    // tbl_PanchayatEmployee
    //-----------------------------------------------------------------------------------------------------
    public List<PanchayatEmployee> getListOf_tbl_PanchayatEmployeeByPostId(String Post_Id) {
        List<PanchayatEmployee> mArray = new ArrayList<PanchayatEmployee>();
        String selectQuery = "select  *  from  tbl_PanchayatEmployee where Post_Id=?";
        // Post_Id is already a String, so String.valueOf maps null to the text "null". That
        // matches no row unless one holds that text.
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Post_Id)});
        // On an empty result the cursor is left after the last row, so the loop is skipped and an
        // empty list is returned.
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            PanchayatEmployee pemployee = new PanchayatEmployee();
            // getString returns every column as text. SQLite converts numeric values to their text
            // form, and NULL columns come back as null.
            pemployee.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            pemployee.setPerson_Id(cur.getString(cur.getColumnIndex("Person_Id")));
            pemployee.setPerson_Name(cur.getString(cur.getColumnIndex("Person_Name")));
            pemployee.setDesignation_MobNo(cur.getString(cur.getColumnIndex("Designation_MobNo")));
            pemployee.setPerson_Mobile1(cur.getString(cur.getColumnIndex("Person_Mobile1")));
            pemployee.setDesignation_Id(cur.getString(cur.getColumnIndex("Designation_Id")));
            pemployee.setDesignation_Name(cur.getString(cur.getColumnIndex("Designation_Name")));
            pemployee.setDesignation_HName(cur.getString(cur.getColumnIndex("Designation_HName")));
            pemployee.setDistrict_Id(cur.getString(cur.getColumnIndex("District_Id")));
            pemployee.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            pemployee.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            pemployee.setTehsil_Id(cur.getString(cur.getColumnIndex("Tehsil_Id")));
            pemployee.setVillage_Id(cur.getString(cur.getColumnIndex("Village_Id")));
            pemployee.setTown_Id(cur.getString(cur.getColumnIndex("Town_Id")));
            pemployee.setWard_Id(cur.getString(cur.getColumnIndex("Ward_Id")));
            pemployee.setOffice_Name(cur.getString(cur.getColumnIndex("Office_Name")));
            pemployee.setPost_Name(cur.getString(cur.getColumnIndex("Post_Name")));
            pemployee.setDistrict_Name(cur.getString(cur.getColumnIndex("District_Name")));
            pemployee.setP01_Gender(cur.getString(cur.getColumnIndex("P01_Gender")));
            pemployee.setGeoRegionTypeName(cur.getString(cur.getColumnIndex("GeoRegionTypeName")));
            pemployee.setGeoRegionName(cur.getString(cur.getColumnIndex("GeoRegionName")));
            pemployee.setPersonDesig_Id(cur.getString(cur.getColumnIndex("PersonDesig_Id")));
            pemployee.setBlock_Name(cur.getString(cur.getColumnIndex("Block_Name")));
            pemployee.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            pemployee.setDesignation_IsHead(cur.getString(cur.getColumnIndex("Designation_IsHead")));
            pemployee.setUser_Id(cur.getString(cur.getColumnIndex("User_Id")));
            pemployee.setUserType_Id(cur.getString(cur.getColumnIndex("UserType_Id")));
            pemployee.setIs_ProfileCreated(cur.getString(cur.getColumnIndex("Is_ProfileCreated")));
            // The column names differ from the setter names: IsTakeMorningAttendance and
            // IsTakeEveningAttendance feed the morning and evening attendance fields.
            pemployee.setMorningAttendance(cur.getString(cur.getColumnIndex("IsTakeMorningAttendance")));
            pemployee.setEveningAttendance(cur.getString(cur.getColumnIndex("IsTakeEveningAttendance")));
            pemployee.setManualAttendance(cur.getString(cur.getColumnIndex("ManualAttendance")));
            pemployee.setPost_Id(cur.getString(cur.getColumnIndex("Post_Id")));
            pemployee.setEmployeePhotoPath(cur.getString(cur.getColumnIndex("EmployeePhotoPath")));
            pemployee.setMorningAttendance_Datetime(cur.getString(cur.getColumnIndex("MorningAttendance_Datetime")));
            pemployee.setEveningAttendance_Datetime(cur.getString(cur.getColumnIndex("EveningAttendance_Datetime")));
            pemployee.setProfileVerificationStatus(cur.getString(cur.getColumnIndex("ProfileVerificationStatus")));

            mArray.add(pemployee);
            cur.moveToNext();
        }
        // The cursor is closed before returning, so the list holds copied values and does not
        // depend on the cursor.
        cur.close();
        return mArray;
    }

    //------------------------------------------------------------------------------------------------------
    // tbl_G06_GramPanchayat
    //-----------------------------------------------------------------------------------------------------
    public long update_tbl_G06_GramPanchayatGP_Id(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("IsGPChecked", "true");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }

    /**
     * A null where clause removes every row. The return value is the number of rows removed.
     */
    public long delete_tbl_G06_GramPanchayat() {
        return sqLiteDatabase.delete("tbl_G06_GramPanchayat", null, null);
    }


    /**
     * Returns the new row id, or -1 if SQLite rejects the row. No existing row for the same
     * Panchayat_Id is replaced; the readers below are written to cope with several rows per id.
     */
    public long insertPanchayatList_tbl_G06_GramPanchayat(G06_GramPanchayat g06_GramPanchayat) {
        ContentValues values = new ContentValues();
        values.put("Panchayat_Id", g06_GramPanchayat.getPanchayat_Id());
        values.put("Panchayat_Name", g06_GramPanchayat.getPanchayat_Name());
        values.put("G04_District_Id", g06_GramPanchayat.getG04_District_Id());
        values.put("Block_Id", g06_GramPanchayat.getBlock_Id());
        // IsSelectedGP is not part of the insert. The IsSelected update methods set it later.
        values.put("IsGPChecked", g06_GramPanchayat.getIsGPChecked());
        values.put("Status", g06_GramPanchayat.getStatus());
        values.put("IsMarkedForAttendance", g06_GramPanchayat.getIsMarkedForAttendance());
        values.put("inTime_Sachiv", g06_GramPanchayat.getInTime_Sachiv());
        values.put("outTime_Sachiv", g06_GramPanchayat.getOutTime_Sachiv());
        // The column is literally named getPanchayatDate, matching the getter rather than a plain
        // field name.
        values.put("getPanchayatDate", g06_GramPanchayat.getGetPanchayatDate());
        values.put("Day_Name", g06_GramPanchayat.getDay_Name());
        values.put("StaffMeeting", g06_GramPanchayat.getStaffMeeting());
        values.put("Polygon_VerificationStatus", g06_GramPanchayat.getPolygon_VerificationStatus());

        return sqLiteDatabase.insert("tbl_G06_GramPanchayat", null, values);
    }

    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayat() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            // commonID is read back here but never written by the insert above.
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));

            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }
        cur.close();
        return mArray;
    }

    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayatIsCheckedTrue() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        // GROUP BY keeps one row per Panchayat_Id when duplicates exist. Since no aggregate is
        // used, SQLite takes the other columns from an arbitrary row of each group.
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat where IsGPChecked='true' group by Panchayat_Id";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));
            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }

        cur.close();
        return mArray;
    }

    /**
     * No WHERE clause, so this returns the same rows as getList_tbl_G06_GramPanchayat, and
     * IsMarkedForAttendance is not used as a filter.
     */
    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayatIsForAttendance() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));


            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }
        cur.close();
        return mArray;
    }

    /**
     * No WHERE clause either, so every stored Panchayat row is returned.
     */
    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayatForVDO() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));
            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }
        cur.close();
        return mArray;
    }

    /**
     * Marks every row with this Panchayat_Id. Returns 0 when none match.
     */
    public long update_tbl_G06_GramPanchayatIsStatusTrue(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("Status", "true");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }

    /**
     * Nothing here clears IsSelectedGP on other rows, so several Panchayats can be selected at
     * once. Callers wanting a single selection must clear the others with the false variant.
     */
    public long update_tbl_G06_GramPanchayatIsSelectedTrue(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("IsSelectedGP", "true");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }

    /**
     * Writes the text "false" rather than NULL, so the row stays out of IsSelectedGP='true'
     * queries either way.
     */
    public long update_tbl_G06_GramPanchayatIsSelectedFalse(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("IsSelectedGP", "false");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }


    // Fields of the last matching row win.
    public G06_GramPanchayat getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId() {
        G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();

        // Both conditions compare text literally, so a flag stored as 'True' or '1' is not
        // matched.
        String selectQuery = "select  *  from tbl_G06_GramPanchayat where IsSelectedGP='true' and IsGPChecked='true'";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {

            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setIsSelected(cur.getString(cur.getColumnIndex("IsSelectedGP")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));

            cur.moveToNext();
        }
        cur.close();
        return g06_gramPanchayat;
    }

    /**
     * Same last-row-wins rule as above, but IsSelectedGP is not part of the filter, so any checked
     * Panchayat can be returned whether or not it is selected.
     */
    public G06_GramPanchayat getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance() {
        G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();

        // Filters on IsGPChecked only. IsSelectedGP is still copied into the result below.
        String selectQuery = "select  *  from tbl_G06_GramPanchayat where IsGPChecked='true'";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {

            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setIsSelected(cur.getString(cur.getColumnIndex("IsSelectedGP")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));

            cur.moveToNext();
        }
        cur.close();
        return g06_gramPanchayat;
    }

    /**
     * Never returns null. An unknown Panchayat_Id gives a blank object, and several rows with the
     * same id leave the last row's values.
     */
    public G06_GramPanchayat get_tbl_G06_GramPanchayatIsSelectedPanchayatName(String Panchayat_Id) {
        G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
        String selectQuery = "SELECT * FROM tbl_G06_GramPanchayat WHERE Panchayat_Id = ?";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, new String[]{Panchayat_Id});
        // moveToFirst returns false on an empty result, so the do-while body never runs against an
        // unpositioned cursor.
        if (cur != null && cur.moveToFirst()) {

            do {
                g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
                g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
                g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
                g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
                g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
                g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
                g06_gramPanchayat.setIsSelected(cur.getString(cur.getColumnIndex("IsSelectedGP")));
                g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
                g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
                g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
                g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
                g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
                g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
                g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
                g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return g06_gramPanchayat;
    }

    //------------------------------------------------------------------------------------------------------
    // tbl_SachivPanchayatLink
    //-----------------------------------------------------------------------------------------------------

    public long delete_tbl_SachivPanchayatink() {
        return sqLiteDatabase.delete("tbl_SachivPanchayatLink", null, null);
    }

    /**
     * Copies the link fields as they are. SPLink_IsSync must hold the text 'false' for the row to
     * appear in the pending list below.
     */
    public long insertPanchayatList_tbl_SachivPanchayatLink(tbl_SachivPanchayatLink entity) {
        ContentValues cv = new ContentValues();
        cv.put("SPLink_PersonID", entity.getSPLink_PersonID());
        cv.put("SPLink_PanchayatID", entity.getSPLink_PanchayatID());
        cv.put("SPLink_BlockID", entity.getSPLink_BlockID());
        cv.put("SPLink_AddedOn", entity.getSPLink_AddedOn());
        cv.put("SPLink_IsActive", entity.getSPLink_IsActive());
        cv.put("ResultString", entity.getResultString());
        cv.put("SPLink_IsSync", entity.getSPLink_IsSync());
        // Returns the new row ID, or -1 when the insert fails, for example on a constraint
        // conflict. No conflict policy is given, so a repeated link is stored as another row
        // unless the table forbids it. commonID is not supplied here, so its value comes from the
        // table definition.
        return sqLiteDatabase.insert("tbl_SachivPanchayatLink", null, cv);
    }

    /**
     * Lists the panchayat links still waiting to be synced.
     */
    public List<tbl_SachivPanchayatLink> getList_tbl_SachivPanchayatLink() {
        List<tbl_SachivPanchayatLink> entities = new ArrayList<>();
        // Sync state is stored as the text 'true' or 'false', so only rows holding exactly 'false'
        // come back. A row inserted with a null, 'FALSE' or 0 flag is never listed as pending.
        String query = "select  *  from  tbl_SachivPanchayatLink where SPLink_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty result moveToFirst leaves the cursor past the end, so the loop is skipped
        // and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_SachivPanchayatLink entity = new tbl_SachivPanchayatLink();
            // getColumnIndex gives -1 for a name the table lacks, and getString(-1) then throws.
            // Each name here must therefore match the schema exactly. A NULL column simply yields
            // a null field.
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setSPLink_PersonID(cursor.getString(cursor.getColumnIndex("SPLink_PersonID")));
            entity.setSPLink_PanchayatID(cursor.getString(cursor.getColumnIndex("SPLink_PanchayatID")));
            entity.setSPLink_BlockID(cursor.getString(cursor.getColumnIndex("SPLink_BlockID")));
            entity.setSPLink_AddedOn(cursor.getString(cursor.getColumnIndex("SPLink_AddedOn")));
            entity.setSPLink_IsActive(cursor.getString(cursor.getColumnIndex("SPLink_IsActive")));
            entity.setResultString(cursor.getString(cursor.getColumnIndex("ResultString")));
            entity.setSPLink_IsSync(cursor.getString(cursor.getColumnIndex("SPLink_IsSync")));
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    public long update_tbl_SachivPanchayatLinkGP_Id(String gp_Id) {
        ContentValues cv = new ContentValues();
        cv.put("SPLink_IsSync", "true");

        // Marks every link row with this panchayat ID as synced, whatever its person or block, and
        // returns the number of rows changed (0 when none match). The ID is bound as a parameter,
        // so a null gp_Id throws instead of matching nothing.
        return sqLiteDatabase.update("tbl_SachivPanchayatLink", cv, "SPLink_PanchayatID=? ", new String[]{gp_Id});
    }

    public List<PanchayatEmployee> getListOf_tbl_PanchayatEmployeeForSachiv() {
        List<PanchayatEmployee> entities = new ArrayList<>();
        // There is no filter: every employee row is returned, whatever its panchayat or sync
        // state.
        String query = "select  *  from  tbl_PanchayatEmployee";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            PanchayatEmployee entity = new PanchayatEmployee();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setPerson_Id(cursor.getString(cursor.getColumnIndex("Person_Id")));
            entity.setPerson_Name(cursor.getString(cursor.getColumnIndex("Person_Name")));
            entity.setDesignation_MobNo(cursor.getString(cursor.getColumnIndex("Designation_MobNo")));
            entity.setPerson_Mobile1(cursor.getString(cursor.getColumnIndex("Person_Mobile1")));
            entity.setDesignation_Id(cursor.getString(cursor.getColumnIndex("Designation_Id")));
            entity.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            entity.setDesignation_HName(cursor.getString(cursor.getColumnIndex("Designation_HName")));
            entity.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            entity.setBlock_Id(cursor.getString(cursor.getColumnIndex("Block_Id")));
            entity.setPanchayat_Id(cursor.getString(cursor.getColumnIndex("Panchayat_Id")));
            entity.setTehsil_Id(cursor.getString(cursor.getColumnIndex("Tehsil_Id")));
            entity.setVillage_Id(cursor.getString(cursor.getColumnIndex("Village_Id")));
            entity.setTown_Id(cursor.getString(cursor.getColumnIndex("Town_Id")));
            entity.setWard_Id(cursor.getString(cursor.getColumnIndex("Ward_Id")));
            entity.setOffice_Name(cursor.getString(cursor.getColumnIndex("Office_Name")));
            entity.setPost_Name(cursor.getString(cursor.getColumnIndex("Post_Name")));
            entity.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            entity.setP01_Gender(cursor.getString(cursor.getColumnIndex("P01_Gender")));
            entity.setGeoRegionTypeName(cursor.getString(cursor.getColumnIndex("GeoRegionTypeName")));
            entity.setGeoRegionName(cursor.getString(cursor.getColumnIndex("GeoRegionName")));
            entity.setPersonDesig_Id(cursor.getString(cursor.getColumnIndex("PersonDesig_Id")));
            entity.setBlock_Name(cursor.getString(cursor.getColumnIndex("Block_Name")));
            entity.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("Panchayat_Name")));
            entity.setDesignation_IsHead(cursor.getString(cursor.getColumnIndex("Designation_IsHead")));
            entity.setUser_Id(cursor.getString(cursor.getColumnIndex("User_Id")));
            entity.setUserType_Id(cursor.getString(cursor.getColumnIndex("UserType_Id")));
            entity.setIs_ProfileCreated(cursor.getString(cursor.getColumnIndex("Is_ProfileCreated")));
            // The column names and setter names differ here: IsTakeMorningAttendance and
            // IsTakeEveningAttendance fill the morning and evening attendance fields.
            entity.setMorningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeMorningAttendance")));
            entity.setEveningAttendance(cursor.getString(cursor.getColumnIndex("IsTakeEveningAttendance")));
            entity.setManualAttendance(cursor.getString(cursor.getColumnIndex("ManualAttendance")));


            entity.setPost_Id(cursor.getString(cursor.getColumnIndex("Post_Id")));

            entity.setEmployeePhotoPath(cursor.getString(cursor.getColumnIndex("EmployeePhotoPath")));
            entity.setMorningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("MorningAttendance_Datetime")));
            entity.setEveningAttendance_Datetime(cursor.getString(cursor.getColumnIndex("EveningAttendance_Datetime")));
            entity.setProfileVerificationStatus(cursor.getString(cursor.getColumnIndex("ProfileVerificationStatus")));


            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    /**
     * Reads the profile photo rows for one person whose Profile_IsSync is exactly 'true'. The
     * pending read below uses the same mapping with 'false'.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingDataIsSyncTrue(String personId) {
        List<tbl_ProfilePhoto> entities = new ArrayList<>();
        String squery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_IsSync='true'";
        // A null personId becomes the text "null" through String.valueOf. It then matches no
        // ordinary row instead of throwing.
        Cursor cursor = sqLiteDatabase.rawQuery(squery, new String[]{String.valueOf(personId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            tbl_ProfilePhoto entity = new tbl_ProfilePhoto();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            entity.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            entity.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            entity.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            entity.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            entity.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            entity.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            entity.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            entity.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            entity.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            entity.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            entity.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            entity.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            // The column is named "embeedings", spelled as in the table, and fills the JSON
            // embeddings field.
            entity.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            entity.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            entity.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            entity.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            entity.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            entity.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            entity.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));

            // The stored embedding is a JSON array of bytes
            Gson gson = new Gson();
            // A null column gives a null array here, because Gson returns null for null input.
            // Text that is not a JSON array of numbers throws and abandons the whole read. For
            // example, "[12,-7,0]" becomes the three-byte array {12, -7, 0}.
            entity.setTPP_EmbeedingBytesForAtten(gson.fromJson(entity.getTPP_EmbeedingBytes(), byte[].class));
            entity.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            entity.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            entity.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            entity.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            entity.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            entity.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            entity.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            entity.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            entity.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            entity.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            entity.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            entity.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));
            entity.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            entity.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }


    /**
     * Uses the same mapping as the synced read, for rows whose Profile_IsSync is exactly 'false'.
     * PostId is not read here, so that field is left unset on every returned entity.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataFalse(String personId) {
        List<tbl_ProfilePhoto> entities = new ArrayList<>();
        String squery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_IsSync='false'";
        // As in the synced read, a null personId is bound as the text "null" and returns an empty
        // list.
        Cursor cursor = sqLiteDatabase.rawQuery(squery, new String[]{String.valueOf(personId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            tbl_ProfilePhoto entity = new tbl_ProfilePhoto();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            entity.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            entity.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            entity.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            entity.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            entity.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            entity.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            entity.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            entity.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            entity.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            entity.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            entity.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            entity.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            entity.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));

            entity.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            entity.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));

            // The stored embedding is a JSON array of bytes
            Gson gson = new Gson();
            // This is the same conversion as in the synced read: null stays null, malformed text
            // throws, and "[12,-7,0]" becomes {12, -7, 0}.
            entity.setTPP_EmbeedingBytesForAtten(gson.fromJson(entity.getTPP_EmbeedingBytes(), byte[].class));

            entity.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            entity.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            entity.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            entity.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            entity.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            entity.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            entity.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            entity.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            entity.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            entity.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            entity.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            entity.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            entity.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            entity.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            entity.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            entity.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            entity.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    public long deleteDataFor_tbl_AttendancePersonId(String personCommonID) {
        // Removes every attendance row for the person, synced or not and on any date, and returns
        // how many were removed. A null personCommonID throws at binding rather than deleting
        // nothing.
        return sqLiteDatabase.delete("tbl_Attendance",
                "Attendance_PersonID =?",
                new String[]{personCommonID});
    }

    /**
     * Returns the not-yet-synced attendance rows for one person, one Attendance_AddedOn value and
     * one Attendance_AttendanceType. ADMIN_PERSON is the value matched against the type column.
     * The list is empty when nothing matches.
     */
    public List<tbl_Attendance> getTodayListofAttendenceForAdminPerson_False(String date, String personCommomID, String ADMIN_PERSON) {
        List<tbl_Attendance> entities = new ArrayList<>();
        String query = "select  *  from  tbl_Attendance" +
                " where Attendance_AddedOn=? " +
                "and Attendance_PersonID=? " +
                "and Attendance_AttendanceType=? " +
                "and IsSync='false' ";
        // String.valueOf turns a null argument into the text "null". This keeps the bind from
        // throwing, but it matches no ordinary row. The date must be in exactly the stored
        // Attendance_AddedOn format, since the comparison is plain string equality.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{
                String.valueOf(date), String.valueOf(personCommomID), String.valueOf(ADMIN_PERSON)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            tbl_Attendance entity = new tbl_Attendance();
            entity.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            entity.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            entity.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            entity.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            entity.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));

            entity.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            entity.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            entity.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            entity.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            entity.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            entity.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            entity.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            entity.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            entity.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            entity.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            entity.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            entity.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            entity.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            entity.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));

            entity.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            entity.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            entity.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            entity.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            entity.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            entity.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            entity.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            entity.setAttendanceReceivedFrom(cursor.getString(cursor.getColumnIndex("AttendanceReceivedFrom")));
            entity.setAttendance_MatchDistance(cursor.getString(cursor.getColumnIndex("Attendance_MatchDistance")));

            entity.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            entity.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            entity.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            entity.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            entity.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            entity.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            entity.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            entity.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            entity.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            entity.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            entity.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            entity.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            entity.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            entity.setPLocation_Distance(cursor.getString(cursor.getColumnIndex("PLocation_Distance")));

            entities.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return entities;
    }

    /**
     * Returns every qualifying photo row in the table; the query is not narrowed by any argument.
     * An empty table gives an empty list.
     */
    public List<tbl_ProfilePhoto> getListOf_tblProfilePhotoTakingDataForStaff(String Panchayat_Id) {
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        // The platform check picks the embedding column the row must carry. On Oreo or higher it
        // needs non-empty TPP_EmbeedingBytes; otherwise it needs an embeedings value that is
        // neither empty nor the empty array '[]'.
        if (isAndroidOreoOrHigher()) {
            // SQLite reads "x not null" as "x IS NOT NULL".
            cnt = "select  *  from  tbl_ProfilePhotoData where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>''";
        } else {
            cnt = "select  *  from  tbl_ProfilePhotoData where embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        }
        Cursor cursor = sqLiteDatabase.rawQuery(cnt, null);
        // On an empty result isAfterLast is true at once, so the loop is skipped and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            // Each named column must exist in the result; getColumnIndex gives -1 for a missing
            // one and the read fails.
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Must run after the TPP_EmbeedingBytes setter because it parses the string that
            // setter just stored. The column holds a JSON array of numbers, so "[12,-3,7]" becomes
            // a three-byte array.
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        // Closed only after the loop has copied every row into the list.
        cursor.close();
        return data;
    }

    /**
     * Returns photo rows joined to verified employees that have non-empty embedding bytes. Each
     * row is mapped the same way as in the other photo queries.
     */
    public List<tbl_ProfilePhoto> getProfilePhotoEmbeedings(String person_Id){
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        String[] args = null;
        // An empty person_Id means all verified employees. Any other value, including null, takes
        // the filtered branch.
        if("".equalsIgnoreCase(person_Id)){
            // The WHERE test on TPP_EmbeedingBytes drops employees with no matching photo row,
            // because the left join leaves that column NULL for them. The result therefore holds
            // only verified employees who have stored embedding bytes.
            cnt = "select  *  from tbl_panchayatemployee as pe left join tbl_ProfilePhotoData as pp on pe.Person_Id=pp.Profile_PersonID"+
                    " where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>'' and pe.ProfileVerificationStatus='Verified'";
        }else{
            cnt = "select  *  from tbl_panchayatemployee as pe left join tbl_ProfilePhotoData as pp on pe.Person_Id=pp.Profile_PersonID"+
                    " where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>'' and pe.ProfileVerificationStatus='Verified' and Profile_PersonID=?";
            // A null person_Id binds the text "null" here, so the query matches only a row whose
            // Profile_PersonID is that text.
            args = new String[]{String.valueOf(person_Id)};
        }

        Cursor cursor = sqLiteDatabase.rawQuery(cnt, args);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * Sets Profile_Complete on every tbl_PanchayatLocation row with the given panchayat id.
     * Returns the number of rows changed, which is 0 when no row has that id.
     */
    public long updatePanchayatProfileCompleteStatus(String PLocation_PanchayatID, String PLocation_Profile_Complete){
        long status = 0;
        ContentValues cv = new ContentValues();
        cv.put("Profile_Complete", PLocation_Profile_Complete);
        // The panchayat id is bound through cols, not concatenated into the selection.
        String selection = "PLocation_PanchayatID=? ";
        String[] cols = new String[1];
        cols[0] = PLocation_PanchayatID;
        status = sqLiteDatabase.update("tbl_PanchayatLocation", cv, selection, cols);
        return status;
    }


    /**
     * Lists verified photo rows for one post whose embedding data is present in the column chosen
     * by platform.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster_PostID(String postId) {
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        // Applies the same platform-dependent embedding test as the staff query, and also requires
        // Profile_VerificationStatus to be the text '1'.
        if(isAndroidOreoOrHigher()){
            cnt = "select  *  from  tbl_ProfilePhotoData where PostId=? and Profile_VerificationStatus='1' and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes<>''";
        }else{
            cnt = "select  *  from  tbl_ProfilePhotoData where PostId=? and Profile_VerificationStatus='1' and embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        }
        // The post id is bound as an argument rather than spliced into the SQL. A null postId
        // binds the text "null".
        Cursor cursor = sqLiteDatabase.rawQuery(cnt,new String[]{String.valueOf(postId)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Runs after the TPP_EmbeedingBytes setter because it parses the value stored there.
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            // Only this PostID query copies Profile_VerificationStatus onto the result.
            tbl_profile_photo.setProfile_VerificationStatus(cursor.getString(cursor.getColumnIndex("Profile_VerificationStatus")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * Always returns an object and never null. If no row matches, every field stays as a freshly
     * built G06_GramPanchayat leaves it.
     */
    public G06_GramPanchayat getPanchayatData_AccToPersonid(String Person_Id){
        G06_GramPanchayat person = new G06_GramPanchayat();
        // The argument is matched against Panchayat_Id, and IsGPChecked is compared with the text
        // 'true' rather than a number.
        String qr = "select  *  from  tbl_G06_GramPanchayat where IsGPChecked='true' and Panchayat_Id= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(qr,new String[]{String.valueOf(Person_Id)});
        cursor.moveToFirst();
        // If several rows match, each pass overwrites the same object, so the last row's values
        // are the ones returned.
        while(!cursor.isAfterLast()){
            person.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            person.setPanchayat_Id(cursor.getString(cursor.getColumnIndex("Panchayat_Id")));
            person.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("Panchayat_Name")));
            person.setG04_District_Id(cursor.getString(cursor.getColumnIndex("G04_District_Id")));
            person.setBlock_Id(cursor.getString(cursor.getColumnIndex("Block_Id")));
            person.setIsGPChecked(cursor.getString(cursor.getColumnIndex("IsGPChecked")));

            person.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
            person.setIsMarkedForAttendance(cursor.getString(cursor.getColumnIndex("IsMarkedForAttendance")));
            person.setInTime_Sachiv(cursor.getString(cursor.getColumnIndex("inTime_Sachiv")));
            person.setOutTime_Sachiv(cursor.getString(cursor.getColumnIndex("outTime_Sachiv")));
            person.setGetPanchayatDate(cursor.getString(cursor.getColumnIndex("getPanchayatDate")));
            person.setDay_Name(cursor.getString(cursor.getColumnIndex("Day_Name")));
            cursor.moveToNext();
        }
        cursor.close();
        return person;
    }

    /**
     * Unlike the other PostID query, this one has no platform check and no verification filter. It
     * always selects on the embeedings JSON column, yet still parses TPP_EmbeedingBytes for each
     * row.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String postId){
        List<tbl_ProfilePhoto> data = new ArrayList<>();
        String cnt = "";
        // Rows whose embeedings value is the literal '[]' are excluded along with NULL and empty
        // ones.
        cnt = "select  *  from  tbl_ProfilePhotoData where PostId=? and embeedings is not null and embeedings<>'' and embeedings not in('[]')";
        Cursor cursor = sqLiteDatabase.rawQuery(cnt,new String[]{String.valueOf(postId)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            tbl_ProfilePhoto tbl_profile_photo = new tbl_ProfilePhoto();
            tbl_profile_photo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profile_photo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            tbl_profile_photo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profile_photo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profile_photo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profile_photo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profile_photo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            tbl_profile_photo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl_profile_photo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profile_photo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profile_photo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profile_photo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profile_photo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profile_photo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profile_photo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tbl_profile_photo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profile_photo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            // Placed after the TPP_EmbeedingBytes setter because it reads that stored string.
            tbl_profile_photo.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(tbl_profile_photo.getTPP_EmbeedingBytes(),byte[].class));
            tbl_profile_photo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));

            tbl_profile_photo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profile_photo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profile_photo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

            tbl_profile_photo.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            tbl_profile_photo.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            tbl_profile_photo.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            tbl_profile_photo.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            tbl_profile_photo.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            tbl_profile_photo.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            tbl_profile_photo.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            tbl_profile_photo.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));

            tbl_profile_photo.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            tbl_profile_photo.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            tbl_profile_photo.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            tbl_profile_photo.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            tbl_profile_photo.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            tbl_profile_photo.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));

            data.add(tbl_profile_photo);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * With no where clause, every row of the table is removed.
     */
    public long delete_tbl_PolygonLatLogAndOrderIdDetails() {

        return sqLiteDatabase.delete("Tbl_PolygonLatLogAndOrderIdDetails", null, null);
    }

    /**
     * Clears every row of the block-level polygon table.
     */
    public long delete_tbl_PolygonLatLogAndOrderIdDetailsBlock() {

        return sqLiteDatabase.delete("Tbl_PolygonLatLogAndOrderIdDetailsBlock", null, null);
    }

    /**
     * Clears every row of the district-level polygon table.
     */
    public long delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict() {
        return sqLiteDatabase.delete("Tbl_PolygonLatLogAndOrderIdDetailsDistrict", null, null);
    }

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
    //END SA05/PERSON/DESIGNATION RELATED DETAILS


}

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
    //END SA05/PERSON/DESIGNATION RELATED DETAILS


}

/*
 * Stores and reads the app's local records in an SQLite database. Each insert method copies the
 * getters of a User, Batch, Trainee or TraineeDetails object into a ContentValues map, one column
 * per getter, and writes it as one row. Two read methods run a query and fill a single entity from
 * the result. Every method uses the one sqLiteDatabase field, so open() must be called before any
 * of them, and close() ends that use. Two static helpers convert strings to and from Base64 text.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.EL03_ErrorLog;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.User;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One instance holds one helper and, once opened, one database handle. Every read and write method
 * depends on that handle.
 */
public class DataSources  {

    /**
     * Column names in tbl_Trainee, shared by getTraineeDetails for cursor lookups. The spelling
     * "TaineeName" must match the column exactly, or getColumnIndex returns -1 and the read fails.
     */
    public static final String AcademicSession = "AcademicSession";
    public static final String TaineeName = "TaineeName";
    public static final String TraineeID = "TraineeID";
    public static final String MobileNo = "MobileNo";
    public static final String TraineeDesignation = "TraineeDesignation";
    public static final String Course = "Course";
    public static final String Designation_ID = "Designation_ID";
    public static final String Course_ID = "Course_ID";
    public static final String UserID = "UserID";
    public static final String PNO = "PNO";
    /**
     * Table name used by insertTraineePersonDetails, delete_tbl_Trainee and getTraineeDetails, so
     * all three work on the same table.
     */
    public static final String tbl_Trainee = "tbl_Trainee";

    Context context;

    // Database fields
    SQLiteDatabase sqLiteDatabase;
    /**
     * Built in the constructor. The database itself is not opened until open() asks this helper
     * for it.
     */
    SqliteHelper sqLiteHelper;

    /**
     * Only creates the helper and does not touch the database, so constructing this object is
     * cheap. sqLiteDatabase stays null until open() is called.
     */
    public DataSources(Context context) {
        this.context = context;
        sqLiteHelper = new SqliteHelper(context);
    }

    /**
     * Takes the string's bytes in the platform default charset, Base64-encodes them with Android's
     * DEFAULT flag, and returns the result as UTF-8 text. DEFAULT adds a line terminator to the
     * output, so the result ends with a newline. For example, "abc" becomes "YWJj" followed by a
     * newline.
     */
    public static String base64Encode(String password) {
        byte[] encData_byte = password.getBytes();
        byte[] encodedBytes = Base64.encode(encData_byte, Base64.DEFAULT);
        return new String(encodedBytes, Charset.forName("UTF-8"));
    }

    /**
     * Reverses base64Encode. Base64.decode with DEFAULT skips the trailing line break that the
     * encoder added. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static String base64Decode(String encodedString) {
        byte[] decData_byte = encodedString.getBytes();
        byte[] decrytedBytes = Base64.decode(decData_byte, Base64.DEFAULT);
        return new String(decrytedBytes, Charset.forName("UTF-8"));
    }

    /**
     * Must run before any insert, delete or query, because those call methods on sqLiteDatabase.
     * The helper may create or upgrade the schema on this first call.
     */
    public void open() {
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
    }

    /**
     * Closes the database through the helper. After this, the stored sqLiteDatabase reference can
     * no longer be used until open() is called again.
     */
    public void close() {
        sqLiteHelper.close();
    }

    public List<EL03_ErrorLog> getAllNotTransferredException() {
        List<EL03_ErrorLog> errorLogs = new ArrayList<>();
        return errorLogs;
    }

    /**
     * Writes one row to tbl_SA05_UserDetails. It returns the new row ID, or -1 if SQLite rejects
     * the insert. Most columns come straight from the User getters. The two timestamps are
     * computed here.
     */
    public long insertUserDetailsIntbl_SA05_UserDetails(User user) {
        // A fixed "en" locale keeps the digits and format stable no matter what the device
        // language is. Formatting first in Asia/Kolkata gives local time (UTC+5:30), stored in
        // user_AddedOn.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String currentDateTime = sdf.format(new Date()); // Find todays date

        // The same formatter is switched to UTC only after the local string has been made, because
        // setTimeZone changes the formatter for all later calls. At one instant, 06:00:00 UTC here
        // matches 11:30:00 in the line above. Each line creates its own Date, so the two values
        // can differ by a few milliseconds.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date_utc = sdf.format(new Date());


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
        values.put("user_AddedOn", currentDateTime);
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
        values.put("SA05_SessionId", user.getSessionId());
        values.put("UserUTC_Time", date_utc);
        // The server-side user ID is kept in its own column, separate from the local row ID that
        // insert returns.
        values.put("user_ServerId", user.getUser_Id());
        values.put("OfficeName", user.getOffice_Name());
        return sqLiteDatabase.insert("tbl_SA05_UserDetails", null, values);
    }

    /**
     * Copies every Batch field into one tbl_Batch row, including the morning and evening
     * attendance times and their relaxation values. It returns the row ID, or -1 on failure.
     */
    public long insert_tbl_Batch(Batch batch) {
        ContentValues values = new ContentValues();
        values.put("Batch_Id", batch.getBatch_Id());
        values.put("Batch_Code", batch.getBatch_Code());
        values.put("Course_Id", batch.getCourse_Id());
        values.put("Session_Id", batch.getSession_Id());
        values.put("District_Id", batch.getDistrict_Id());
        values.put("Batch_StartDate", batch.getBatch_StartDate());
        values.put("Batch_EndDate", batch.getBatch_EndDate());
        values.put("Batch_Size", batch.getBatch_Size());
        values.put("AddedBy", batch.getAddedBy());
        values.put("AddedOn", batch.getAddedOn());
        values.put("Training_ID", batch.getTraining_ID());
        values.put("TS_ID", batch.getTS_ID());
        values.put("TC_Name", batch.getTC_Name());
        values.put("Batch_MorningAttendanceTime", batch.getBatch_MorningAttendanceTime());
        values.put("Batch_EveningAttendanceTime", batch.getBatch_EveningAttendanceTime());
        values.put("Batch_MorningAttendanceTime_Relaxation", batch.getBatch_MorningAttendanceTime_Relaxation());
        values.put("Batch_EveningAttendanceTime_Relaxation", batch.getBatch_EveningAttendanceTime_Relaxation());
        values.put("maxLengthForAttendance", batch.getMaxLengthForAttendance());
        values.put("Batch_MorningAttendanceTime_RelaxationFirstDay", batch.getBatch_MorningAttendanceTime_RelaxationFirstDay());

        return sqLiteDatabase.insert("tbl_Batch", null, values);
    }

    /**
     * Finds the profile-photo row for one person that has a stored embedding, and maps its columns
     * onto a tbl_ProfilePhoto. If nothing matches, it returns a new object whose setters were
     * never called.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDataMaster(String personId) {
        tbl_ProfilePhoto obj = new tbl_ProfilePhoto();
        // The person ID is passed as a bound argument, not joined into the SQL text. The filter
        // keeps only rows whose TPP_EmbeedingBytes is neither NULL nor empty, so the Gson parse
        // below always gets text.
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''", new String[]{String.valueOf(personId)});
        cursor.moveToFirst();
        // Uses if, not while, so only the first matching row is read, even if the person has
        // several rows with embeddings.
        if (!cursor.isAfterLast()) {
            obj.setCommonId(cursor.getString(cursor
                    .getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(cursor.getString(cursor
                    .getColumnIndex("Profile_DataCommonId")));

            obj.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            obj.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            obj.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            obj.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            obj.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            obj.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            obj.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            obj.setTSID(cursor.getString(cursor.getColumnIndex("TSID")));
            obj.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            obj.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            Gson gson=new Gson();
            // The stored embedding text is parsed as a JSON number array into a byte[]. For
            // example, "[1,-2,3]" gives three bytes. Values outside -128..127, or text that is not
            // JSON, make Gson throw, and that ends this call.
            obj.setTPP_EmbeedingBytesForAtten(gson.fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            cursor.moveToNext();
        }
        return obj;
    }

    /**
     * Inserts one trainee into tbl_TraineeDetails and returns its row ID, or -1. The TSID column
     * takes the tsId argument rather than a value from the object, so the caller decides which
     * schedule the row belongs to.
     */
    public long insert_tbl_TraineeDetails(TraineeDetails traineeDetails, String tsId) {
        ContentValues values = new ContentValues();
        values.put("PNO", traineeDetails.getPNO());
        values.put("Course", traineeDetails.getCourse());
        values.put("Course_ID", traineeDetails.getCourse_ID());
        values.put("AcademicSession", traineeDetails.getAcademicSession());
        values.put("TaineeName", traineeDetails.getTaineeName());
        values.put("TraineeDesignation", traineeDetails.getTraineeDesignation());
        values.put("TraineeID", traineeDetails.getTraineeID());
        values.put("MobileNo", traineeDetails.getMobileNo());
        values.put("UserID", traineeDetails.getUserID());
        values.put("Designation_ID", traineeDetails.getDesignation_ID());
        values.put("Designation_MobileNo", traineeDetails.getDesignation_MobileNo());
        values.put("User_Pin", traineeDetails.getUser_Pin());
        values.put("Section_ID", traineeDetails.getSection_Id());
        // This column name comes from SqliteHelper's Father_Name constant. The other column names
        // here are literals, and all of them must match the table's schema.
        values.put(SqliteHelper.Father_Name, traineeDetails.getFather_Name());
        values.put("Company", traineeDetails.getCompany());
        values.put("Unit", traineeDetails.getUnit());
        values.put("Rank", traineeDetails.getRank());
        values.put("Adoc_Battalion", traineeDetails.getAdoc_Battalion());
        values.put("Lattitude", traineeDetails.getLattitude());
        values.put("Longitude", traineeDetails.getLongitude());
        values.put("User_IsAdmin", traineeDetails.getUser_IsAdmin());
        values.put("IsTrainer", traineeDetails.getIsTrainer());
        values.put("IsProfileCreated", traineeDetails.getIsProfileCreated());
        values.put("MorningAttendance", traineeDetails.getMorningAttendance());
        values.put("EveningAttendance", traineeDetails.getEveningAttendance());
        values.put("DistrictID", traineeDetails.getDistrictID());
        values.put("Profile_FilePath", traineeDetails.getProfile_FilePath());
        values.put("MorningPresnce", traineeDetails.getMorningPresnce());
        values.put("EveningPresnce", traineeDetails.getEveningPresnce());
        values.put("TSID", tsId);
        values.put("UniqueNo", traineeDetails.getUniqueNo());
        values.put("AddedOn", traineeDetails.getAddedOn());
        values.put("Profile_Lng", traineeDetails.getProfile_Lng());
        values.put("Profile_Lat", traineeDetails.getProfile_Lat());
        values.put("Batch_Id", traineeDetails.getBatch_Id());
        values.put("Person_FatherName", traineeDetails.getPerson_FatherName());
        values.put("Person_Mobile", traineeDetails.getPerson_Mobile());
        values.put("Gender", traineeDetails.getGender());
        values.put("AddedBy", traineeDetails.getAddedBy());
        values.put("Tc_Lat", traineeDetails.getTc_Lat());
        values.put("Tc_Lng", traineeDetails.getTc_Lng());
        values.put("VOName", traineeDetails.getVOName());
        values.put("SSGGroupId", traineeDetails.getSSGGroupId());
        values.put("CLFName", traineeDetails.getCLFName());
        values.put("BlockID", traineeDetails.getBlockID());
        values.put("PanchayatID", traineeDetails.getPanchayatID());
        values.put("PostId", traineeDetails.getPostId());
        values.put("Post_Name", traineeDetails.getPost_Name());
        values.put("Attendance_AddedOn", traineeDetails.getAttendance_AddedOn());
        return sqLiteDatabase.insert("tbl_TraineeDetails", null, values);
    }

    /**
     * Writes the person part of a User into tbl_P02_Person, keeping the server person ID in
     * P02_Person__ServerId. It returns the row ID, or -1.
     */
    public long insertPersonDetailsIntbl_P02_Person(User user) {
        ContentValues values = new ContentValues();
        values.put("Person_FirstName", user.getPerson_Name());
        values.put("P02_Person__ServerId", user.getPerson_Id());
        values.put("Person_Mobile1", user.getPerson_Mobile1());
        values.put("Person_Email_Personal", user.getPerson_Email_Personal());
        values.put("Person_District_Id", user.getDistrict_Id());
        values.put("Person_DesignationName", user.getDesignation_Name());
        values.put("Person_District_Id", user.getDistrict_Id());
        return sqLiteDatabase.insert("tbl_P02_Person", null, values);
    }

    /**
     * Adds one row to tbl_Trainee with the trainee's identity, location, schedule and
     * attendance-time settings. getTraineeDetails reads these same columns back, so any column
     * added here must also be read there.
     */
    public long insertTraineePersonDetails(Trainee trainee) {
        ContentValues values = new ContentValues();
        values.put("PNO", trainee.getPNO());
        values.put("Course", trainee.getCourse());
        values.put("Course_ID", trainee.getCourse_ID());
        values.put("AcademicSession", trainee.getAcademicSession());
        values.put("TaineeName", trainee.getTaineeName());
        values.put("TraineeDesignation", trainee.getTraineeDesignation());
        values.put("TraineeID", trainee.getTraineeID());
        values.put("MobileNo", trainee.getMobileNo());
        values.put("UserID", trainee.getUserID());
        values.put("Designation_ID", trainee.getDesignation_ID());
        values.put("Section_ID", trainee.getSection_Id());
        values.put("Company", trainee.getCompany());
        values.put("Unit", trainee.getUnit());
        values.put("Rank", trainee.getRank());
        values.put("Adoc_Battalion", trainee.getAdoc_Battalion());
        values.put("User_Pin", trainee.getUser_Pin());
        values.put("Lattitude", trainee.getLattitude());
        values.put("Longitude", trainee.getLongitude());
        values.put("User_IsAdmin", trainee.getUser_IsAdmin());
        values.put("IsTrainer", trainee.getIsTrainer());
        values.put("DistrictID", trainee.getDistrictID());
        values.put("Post_Id", trainee.getPost_Id());
        values.put("TrainingSchedule_ID", trainee.getTrainingSchedule_ID());
        values.put("IsVerified", trainee.getIsVerified());
        values.put("tc_geolocation_Lng", trainee.getTc_geolocation_Lng());
        values.put("tc_geolocation_Lat", trainee.getTc_geolocation_Lat());
        values.put("Training_StartedFrom", trainee.getTraining_StartedFrom());
        values.put("Training_EndDate", trainee.getTraining_EndDate());
        values.put("TC_Id", trainee.getTC_Id());
        values.put("TS_ID", trainee.getTS_ID());
        values.put("MaxDistance", trainee.getMaxDistance());
        values.put("MorningAttendanceTime", trainee.getMorningAttendanceTime());
        values.put("EveningAttendanceTime", trainee.getEveningAttendanceTime());
        values.put("MorningAttendanceTime_Relaxation", trainee.getMorningAttendanceTime_Relaxation());
        values.put("MorningAttendanceTime_RelaxationFirstDay", trainee.getMorningAttendanceTime_RelaxationFirstDay());
        values.put("EveningAttendanceTime_Relaxation", trainee.getEveningAttendanceTime_Relaxation());
        return sqLiteDatabase.insert(tbl_Trainee, null, values);
    }

    /**
     * Removes every row, because the where clause is null. It returns how many rows were deleted,
     * and 0 if the table was already empty. Calling this before insertTraineePersonDetails leaves
     * a single trainee row.
     */
    public long delete_tbl_Trainee() {
        return sqLiteDatabase.delete(tbl_Trainee, null, null);
    }

    /**
     * Builds one Trainee from tbl_Trainee. If the table is empty, the loop never runs and an
     * unfilled Trainee is returned.
     */
    public Trainee getTraineeDetails() {
        Trainee trainee = new Trainee();
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from " + tbl_Trainee, null);
        cursor.moveToFirst();
        // Each pass overwrites the same object, so with several rows the result holds only the
        // last row's values. With exactly one row, as after delete_tbl_Trainee plus one insert, it
        // holds that trainee.
        while (!cursor.isAfterLast()) {
            trainee.setPNO(cursor.getString(cursor.getColumnIndex(PNO)));
            trainee.setCourse((cursor.getString(cursor.getColumnIndex(Course))));
            trainee.setCourse_ID(cursor.getString(cursor.getColumnIndex(Course_ID)));
            trainee.setAcademicSession(cursor.getString(cursor.getColumnIndex(AcademicSession)));
            trainee.setTaineeName(cursor.getString(cursor.getColumnIndex(TaineeName)));
            trainee.setTraineeDesignation(cursor.getString(cursor.getColumnIndex(TraineeDesignation)));
            trainee.setTraineeID(cursor.getString(cursor.getColumnIndex(TraineeID)));
            trainee.setMobileNo(cursor.getString(cursor.getColumnIndex(MobileNo)));
            trainee.setUserID(cursor.getString(cursor.getColumnIndex(UserID)));
            trainee.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            trainee.setDesignation_ID(cursor.getString(cursor.getColumnIndex(Designation_ID)));
            trainee.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            trainee.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            trainee.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            trainee.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            trainee.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            trainee.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            trainee.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            trainee.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            trainee.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            trainee.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            trainee.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            trainee.setPost_Id(cursor.getString(cursor.getColumnIndex("Post_Id")));
            trainee.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            trainee.setTc_geolocation_Lng(cursor.getString(cursor.getColumnIndex("tc_geolocation_Lng")));
            trainee.setTc_geolocation_Lat(cursor.getString(cursor.getColumnIndex("tc_geolocation_Lat")));
            trainee.setTraining_StartedFrom(cursor.getString(cursor.getColumnIndex("Training_StartedFrom")));
            trainee.setTraining_EndDate(cursor.getString(cursor.getColumnIndex("Training_EndDate")));
            trainee.setTC_Id(cursor.getString(cursor.getColumnIndex("TC_Id")));
            trainee.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            trainee.setMaxDistance(cursor.getString(cursor.getColumnIndex("MaxDistance")));
            trainee.setMorningAttendanceTime(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime")));
            trainee.setEveningAttendanceTime(cursor.getString(cursor.getColumnIndex("EveningAttendanceTime")));
            trainee.setMorningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime_Relaxation")));
            trainee.setMorningAttendanceTime_RelaxationFirstDay(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime_RelaxationFirstDay")));
            trainee.setEveningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("EveningAttendanceTime_Relaxation")));
            cursor.moveToNext();
        }
        // The cursor is released here, after the loop has finished reading all rows.
        cursor.close();
        return trainee;
    }



}

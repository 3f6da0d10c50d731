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
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.LectureContent;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_AnswerSheet;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_Answers;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_Question;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_QuestionAnswerOptions;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Questionaire;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Video_Model_for_Local;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_ContentFileduration;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadBook;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadVideo;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Exam;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.TotalAttemptScore;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_ContentFiledurationForPDF_Save;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Exam.Instruction;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.ReportCard_Model;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_FeedBack;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.ClassWiseAttendence;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.Profile;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.Teacher;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.tbl_SchoolLatLongByAttendanceApp;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.tbl_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Module;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.ModuleLecture;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.Teacher_ws;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Option;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Questionaier;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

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

    //---------------------------Get SA05_User Details---------------------------------------
    public User getSA05Details() {
        // With no rows the loop body never runs, so a freshly constructed User comes back with
        // none of its setters called.
        User user = new User();
        String selectQuery = "select  *  from tbl_SA05_UserDetails";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        // Each row overwrites every field of the same User, so when the table holds several rows
        // the last row read is the one returned.
        while (!cursor.isAfterLast()) {
            // getColumnIndex returns -1 when the result has no column of that name, and reading
            // index -1 throws. Each of these column names must therefore exist in
            // tbl_SA05_UserDetails.
            user.setDistrict_Id(cursor.getString(cursor.getColumnIndex("G04_DistrictId")));
            user.setPerson_Id(String.valueOf(cursor.getInt(cursor.getColumnIndex("user_P02_Person_Id"))));
            user.setUserType_Id(String.valueOf(cursor.getInt(cursor.getColumnIndex("user_SA10_UserType_Id"))));
            user.setUser_Password(cursor.getString(cursor.getColumnIndex("user_Password")));
            // The parse-and-format round trip normalises the text, so "007" is stored as "7". A
            // null, empty or non-numeric value throws NumberFormatException here, and the two
            // similar lines below behave the same way.
            user.setBlock_Id(String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("G05_BlockId")))));
            user.setPanchayat_Id(String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("G06_GramPanchayatID")))));
            user.setUser_Id(cursor.getString(cursor.getColumnIndex("user_ServerId")));
            user.setDesignation_Id(String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_O12_Designation_Id")))));
            user.setUser_LoginName(cursor.getString(cursor.getColumnIndex("user_LoginName")));
            user.setUser_P02_AddedBy(cursor.getString(cursor.getColumnIndex("user_P02_AddedBy")));
            user.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            user.setDistrict_Name(cursor.getString(cursor.getColumnIndex("SA05_District_Name")));
            user.setOffice_Name(cursor.getString(cursor.getColumnIndex("OfficeName")));
            user.setBlock_Name(cursor.getString(cursor.getColumnIndex("SA05_Block_Name")));
            user.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("SA05_Panchayat_Name")));

            cursor.moveToNext();
        }
        cursor.close();
        return user;
    }

    /**
     * Returns the first column of the last row the cursor visits. If tbl_P02_Person is empty, the
     * starting value "" is returned.
     */
    public String UserPersonName() {
        String name_ = "";
        String selectQuery = "select Person_FirstName from tbl_P02_Person";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            name_ = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return name_;
    }

    /**
     * Same pattern as UserPersonName, reading the designation column. An empty table gives "".
     */
    public String UserPersonDesigName() {
        String name_ = "";
        String selectQuery = "select Person_DesignationName from tbl_P02_Person";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            name_ = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return name_;
    }

    //---------------------------Update SA05_User password---------------------------------------
    public long updateSa05User(String newPassword) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date today = new Date();
        String date = formatter.format(today);

        ContentValues cv = new ContentValues();
        cv.put("user_Password", newPassword);

        // A null where clause makes the update apply to every row in tbl_SA05_UserDetails. Each
        // stored user row gets the new password, and the number of changed rows is returned as a
        // long.
        return sqLiteDatabase.update("tbl_SA05_UserDetails",cv,null,null);

    }
    //--------------------------------------------------DELETE tbl_SA05_UserDetails-----------
    public long deletetbl_SA05_UserDetails() {
        long sucess = 0;
        // No where clause is passed, so every row of the table is removed.
        sucess = sqLiteDatabase.delete("tbl_SA05_UserDetails", null, null);
        return sucess;
    }
    //--------------------------------------------------DELETE tbl_TraineeDetails-----------
    public long delete_tbl_TraineeDetails() {
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_TraineeDetails", null, null);
        return sucess;
    }

    //--------------------------------------------------DELETE tbl_P02_Person-----------
    public long deletetbl_P02_Person() {
        // Empties tbl_P02_Person. After this, UserPersonName and UserPersonDesigName both return
        // "" until rows are inserted again.
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_P02_Person", null, null);
        return sucess;
    }
    //-------------------------empty string becomes "0"---------------------------------
    public String validateString(String value) {
        // Only the exact empty string is replaced, so "" becomes "0". A null stays null, and a
        // blank such as " " is returned unchanged.
        if (value != null && value.equalsIgnoreCase("")) {
            value = "0";
        }
        return value;
    }
    //---------------------------SAVING_DURATION---------------------------------------

    public long insert_tbl_itbp_ContentFileduration(itbp_ContentFileduration itbp_ContentFileduration) {
        // Copies the fourteen duration fields one to one into columns of the same names. Insert
        // returns the new row id, or -1 when SQLite rejects the row.
        long insert = 0;
        ContentValues cv = new ContentValues();
        cv.put("P02_Addedby", itbp_ContentFileduration.getP02_Addedby());
        cv.put("File_Filetype", itbp_ContentFileduration.getFile_Filetype());
        cv.put("File_FromDate", itbp_ContentFileduration.getFile_FromDate());
        cv.put("File_Todate", itbp_ContentFileduration.getFile_Todate());
        cv.put("File_StartTime", itbp_ContentFileduration.getFile_StartTime());
        cv.put("File_EndTime", itbp_ContentFileduration.getFile_EndTime());
        cv.put("File_Addedon", itbp_ContentFileduration.getFile_Addedon());
        cv.put("File_FilePath", itbp_ContentFileduration.getFile_FilePath());
        cv.put("Is_Sync", itbp_ContentFileduration.getIs_Sync());
        cv.put("TotalDuration", itbp_ContentFileduration.getTotalDuration());
        cv.put("VideoId", itbp_ContentFileduration.getVideoId());
        cv.put("O12_Addedby", itbp_ContentFileduration.getO12_Addedby());
        cv.put("TotalVideoDuration", itbp_ContentFileduration.getTotalVideoDuration());
        cv.put("UniqueVideoID", itbp_ContentFileduration.getUniqueVideoID());
        insert = sqLiteDatabase.insert("tbl_itbp_ContentFileduration", null, cv);
        return insert;
    }

    //---------------------------SAVING_VIDEO_DETAILS---------------------------------------

    public long insert_into_itbp_UploadVideo(itbp_UploadVideo itbp_UploadVideo) {
        // Maps each itbp_UploadVideo getter to the column of the same name, including ContentFor.
        // That column is what getListOf_itbp_UploadVideoAccToVideoId filters on later.
        long insert_id = 0;
        ContentValues cv = new ContentValues();
        cv.put("VideoUpload_Id", itbp_UploadVideo.getVideoUpload_Id());
        cv.put("VideoTitle", itbp_UploadVideo.getVideoTitle());
        cv.put("P02_Addedby", itbp_UploadVideo.getP02_Addedby());
        cv.put("O12_Addedby", itbp_UploadVideo.getO12_Addedby());
        cv.put("VideoType", itbp_UploadVideo.getVideoType());
        cv.put("VideoName", itbp_UploadVideo.getVideoName());
        cv.put("VideoDescription", itbp_UploadVideo.getVideoDescription());
        cv.put("VideoPath", itbp_UploadVideo.getVideoPath());
        cv.put("UploadedDate", itbp_UploadVideo.getUploadedDate());
        cv.put("YoutubeUrlPath", itbp_UploadVideo.getYoutubeUrlPath());
        cv.put("StatusType", itbp_UploadVideo.getStatusType());
        cv.put("IsPublish", itbp_UploadVideo.getIsPublish());
        cv.put("VideoCoverPath", itbp_UploadVideo.getVideoCoverPath());
        cv.put("ContentFor", itbp_UploadVideo.getContentFor());
        insert_id = sqLiteDatabase.insert("tbl_itbp_UploadVideo", null, cv);
        return insert_id;
    }

    //----------------UploadedVideo--------------------------
    public List<itbp_UploadVideo> getListOf_itbp_UploadVideo() {

        // Reads back every stored video, but it does not copy the ContentFor column into the
        // returned objects.
        List<itbp_UploadVideo> itemlist = new ArrayList<itbp_UploadVideo>();
        Cursor cursor = null;
        String selectQuery = "Select * from tbl_itbp_UploadVideo";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // If the table is empty, moveToFirst leaves the cursor past the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo itemDetails = new itbp_UploadVideo();
            itemDetails.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            itemDetails.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            itemDetails.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            itemDetails.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            itemDetails.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            itemDetails.setVideoName(cursor.getString(cursor.getColumnIndex("VideoName")));
            itemDetails.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            itemDetails.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            itemDetails.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            itemDetails.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            itemDetails.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            itemDetails.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            itemDetails.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //----------------VideoDownloaded (Local)--------------------------
    public List<Video_Model_for_Local> getListOf_tbl_Video_download_Local() {

        // Reads the same table and the same six columns as getListOf_tbl_Video_Model_for_Local, so
        // both methods return equal lists for the same data.
        List<Video_Model_for_Local> itemlist = new ArrayList<Video_Model_for_Local>();
        Cursor cursor = null;
        String selectQuery = "Select * from tbl_Video_Model_for_Local";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Video_Model_for_Local itemDetails = new Video_Model_for_Local();
            itemDetails.setLocalVideoURL(cursor.getString(cursor.getColumnIndex("LocalVideoURL")));
            itemDetails.setLocalFilePath(cursor.getString(cursor.getColumnIndex("LocalFilePath")));
            itemDetails.setLocalFileName(cursor.getString(cursor.getColumnIndex("LocalFileName")));
            itemDetails.setLocalFileVideoCover(cursor.getString(cursor.getColumnIndex("LocalFileVideoCover")));
            itemDetails.setLocalVideoDescription(cursor.getString(cursor.getColumnIndex("LocalVideoDescription")));
            itemDetails.setLocalVideoId(cursor.getString(cursor.getColumnIndex("LocalVideoId")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //---------------------------SAVING_BOOKS_DETAILS---------------------------------------

    public long insert_into_tbl_itbp_UploadBook(itbp_UploadBook itbp_UploadBook) {
        // Stores both the server paths (filepath, coverbookpath) and the device paths
        // (localFilePath, localCoverFilePath) of a book in one row. The book list reader below
        // reads all of these columns back.
        long insert_id = 0;
        ContentValues cv = new ContentValues();
        cv.put("UploadedBook_Id", itbp_UploadBook.getUploadedBook_Id());
        cv.put("BookTitle", itbp_UploadBook.getBookTitle());
        cv.put("BookName", itbp_UploadBook.getBookName());
        cv.put("AuthorName", itbp_UploadBook.getAuthorName());
        cv.put("BookDescription", itbp_UploadBook.getBookDescription());
        cv.put("filepath", itbp_UploadBook.getFilepath());
        cv.put("coverbookpath", itbp_UploadBook.getCoverbookpath());
        cv.put("UploadedDate", itbp_UploadBook.getUploadedDate());
        cv.put("localFilePath", itbp_UploadBook.getLocalFilePath());
        cv.put("localCoverFilePath", itbp_UploadBook.getLocalCoverFilePath());
        cv.put("IsPublished", itbp_UploadBook.getIsPublished());
        insert_id = sqLiteDatabase.insert("tbl_itbp_UploadBook", null, cv);
        return insert_id;
    }

    //-----------------------------LOAD_BOOKS_DETAILS---------------------------------------

    public List<itbp_UploadBook> getListOf_tbl_itbp_UploadBook() {
        // Every column written by insert_into_tbl_itbp_UploadBook is read back here. Rows come
        // back in whatever order SQLite returns them, because the query has no ORDER BY.
        List<itbp_UploadBook> itemlist = new ArrayList<itbp_UploadBook>();
        Cursor cursor = null;
        String selectQuery = "select  *  from  tbl_itbp_UploadBook";

        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadBook itemDetails = new itbp_UploadBook();
            itemDetails.setUploadedBook_Id(cursor.getString(cursor.getColumnIndex("UploadedBook_Id")));
            itemDetails.setBookTitle(cursor.getString(cursor.getColumnIndex("BookTitle")));
            itemDetails.setBookName(cursor.getString(cursor.getColumnIndex("BookName")));
            itemDetails.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
            itemDetails.setBookDescription(cursor.getString(cursor.getColumnIndex("BookDescription")));
            itemDetails.setFilepath(cursor.getString(cursor.getColumnIndex("filepath")));
            itemDetails.setCoverbookpath(cursor.getString(cursor.getColumnIndex("coverbookpath")));
            itemDetails.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            itemDetails.setLocalFilePath(cursor.getString(cursor.getColumnIndex("localFilePath")));
            itemDetails.setLocalCoverFilePath(cursor.getString(cursor.getColumnIndex("localCoverFilePath")));
            itemDetails.setIsPublished(cursor.getString(cursor.getColumnIndex("IsPublished")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }
    //--------------------------------------------------DELETE table FOR SYNCING-----------
    public long delete_tbl_itbp_UploadVideo() {
        // Empties the video catalog. Afterwards getListOf_itbp_UploadVideo returns an empty list
        // and the id lookup finds nothing until videos are inserted again.
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_itbp_UploadVideo", null, null);
        return sucess;
    }
    //--------------------------------------------------DELETE table FOR SYNCING-----------
    public long delete_tbl_itbp_UploadBook() {
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_itbp_UploadBook", null, null);
        return sucess;
    }

    //---------------------------SAVING_LOCAL_VIDEO---------------------------------------

    public long insert_into_tbl_Video_Model_for_Local(Video_Model_for_Local videoUpload) {
        // Saves one downloaded-video record. Nothing here checks for an existing LocalVideoId, so
        // saving the same video twice leaves two rows, and both are listed by the readers.
        long insert_id = 0;
        ContentValues cv = new ContentValues();
        cv.put("LocalVideoURL", videoUpload.getLocalVideoURL());
        cv.put("LocalFilePath", videoUpload.getLocalFilePath());
        cv.put("LocalFileName", videoUpload.getLocalFileName());
        cv.put("LocalFileVideoCover", videoUpload.getLocalFileVideoCover());
        cv.put("LocalVideoDescription", videoUpload.getLocalVideoDescription());
        cv.put("LocalVideoId", videoUpload.getLocalVideoId());
        insert_id = sqLiteDatabase.insert("tbl_Video_Model_for_Local", null, cv);
        return insert_id;
    }

    public List<Video_Model_for_Local> getListOf_tbl_Video_Model_for_Local() {
        List<Video_Model_for_Local> itemlist = new ArrayList<Video_Model_for_Local>();
        Cursor cursor = null;
        String selectQuery = "Select * from tbl_Video_Model_for_Local";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Video_Model_for_Local itemDetails = new Video_Model_for_Local();
            itemDetails.setLocalVideoURL(cursor.getString(cursor.getColumnIndex("LocalVideoURL")));
            itemDetails.setLocalFilePath(cursor.getString(cursor.getColumnIndex("LocalFilePath")));
            itemDetails.setLocalFileName(cursor.getString(cursor.getColumnIndex("LocalFileName")));
            itemDetails.setLocalFileVideoCover(cursor.getString(cursor.getColumnIndex("LocalFileVideoCover")));
            itemDetails.setLocalVideoDescription(cursor.getString(cursor.getColumnIndex("LocalVideoDescription")));
            itemDetails.setLocalVideoId(cursor.getString(cursor.getColumnIndex("LocalVideoId")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    /**
     * Records one feedback entry for a lecture. The entity's Lecture_Id goes into BookVideo_Id,
     * Lecture_Title into BookTitle, Lecture_Name into BookName, the thumbnail path into
     * VideoCoverPath and the video path into VideoURL.
     */
    public long insert_into_tbl_itbp_FeedBack(LectureContent courseContent) {
        long insert = 0;
        ContentValues cv = new ContentValues();
        cv.put("Type_Id", courseContent.getType_Id());
        cv.put("BookVideo_Id", courseContent.getLecture_Id());
        // All five rating columns start as empty strings; no method shown here ever fills them.
        cv.put("ContentRating", "");
        cv.put("QualityRating", "");
        cv.put("PresentationRating", "");
        cv.put("RelevanceRating", "");
        cv.put("DurationRating", "");
        cv.put("P02_AddedBy", courseContent.getAddedBy());
        cv.put("Mode", courseContent.getMode());
        cv.put("SocialType", courseContent.getSocailType());
        cv.put("VideoCoverPath", courseContent.getLecture_thumbnailPath());
        cv.put("VideoURL", courseContent.getLecture_VideoPath());
        cv.put("BookTitle", courseContent.getLecture_Title());
        cv.put("BookName", courseContent.getLecture_Name());
        cv.put("ContentFor", courseContent.getContentFor());


        insert = sqLiteDatabase.insert("tbl_itbp_FeedBack", null, cv);
        return insert;
    }


    //check for liked video
    public List<LectureContent> getListOf_itbp_likedVideo() {

        List<LectureContent> itemlist = new ArrayList<LectureContent>();
        Cursor cursor = null;
        // The filter compares Type_Id and SocialType against the text values '2' and '1'. A row is
        // returned only when the values stored by insert_into_tbl_itbp_FeedBack match these.
        String selectQuery = "Select * from tbl_itbp_FeedBack where Type_Id='2' and  SocialType='1'";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Only identity, title, path, mode and social-type fields are copied back. The
            // ratings, P02_AddedBy and ContentFor columns stay out of the returned objects.
            LectureContent itemDetails = new LectureContent();
            itemDetails.setType_Id(cursor.getString(cursor.getColumnIndex("Type_Id")));
            itemDetails.setLecture_Id(cursor.getString(cursor.getColumnIndex("BookVideo_Id")));
            itemDetails.setLecture_Title(cursor.getString(cursor.getColumnIndex("BookTitle")));
            itemDetails.setLecture_Name(cursor.getString(cursor.getColumnIndex("BookName")));
            itemDetails.setLecture_VideoPath(cursor.getString(cursor.getColumnIndex("VideoURL")));
            itemDetails.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            itemDetails.setSocailType(cursor.getString(cursor.getColumnIndex("SocialType")));
            itemDetails.setLecture_thumbnailPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //check for video
    public List<LectureContent> getListOf_itbp_UploadVideoAccToVideoId(String VideoUpload_Id, String contentFor) {
        List<LectureContent> itemlist = new ArrayList<LectureContent>();
        Cursor cursor = null;
        // The two placeholders are bound from the arguments in order, so values are matched as
        // data rather than spliced into the SQL text.
        String selectQuery = "Select * from tbl_itbp_UploadVideo where VideoUpload_Id=? and ContentFor=?";
        // String.valueOf on a null argument yields the text "null". A null id therefore searches
        // for that literal text instead of throwing.
        cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoUpload_Id), String.valueOf(contentFor)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Maps each matching video row into a LectureContent, VideoUpload_Id to Lecture_Id and
            // VideoTitle to Lecture_Title. The result usually has zero or one entry, unless the
            // same id and ContentFor pair was inserted more than once.
            LectureContent itemDetails = new LectureContent();
            itemDetails.setLecture_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            itemDetails.setLecture_Title(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            itemDetails.setLecture_Name(cursor.getString(cursor.getColumnIndex("VideoName")));
            itemDetails.setLecture_Description(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            itemDetails.setLecture_VideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            itemDetails.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            itemDetails.setContentFor(cursor.getString(cursor.getColumnIndex("ContentFor")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //marks the given questionnaire as synced
    public long updateinto_tbl_QuestionairIsSync(Questionaire documentMaster) {
        long update = 0;
        try {
            // A null questionnaire skips the update and returns 0.
            if (documentMaster != null) {
                ContentValues cv = new ContentValues();
                // IsSync is stored as the text "true", not as a number. Any reader comparing this
                // column must use the same text.
                cv.put("IsSync", "true");
                // Only rows whose Question_Id equals the given questionnaire's id are changed. The
                // return value is the number of rows updated, so 0 means no match.
                update = sqLiteDatabase.update("tbl_Questionair", cv, "Question_Id=?", new String[]{String.valueOf(documentMaster.getQuestion_Id())});
            }
        } catch (Exception ex) {
            // Any exception during the update is printed and swallowed, and the method then
            // returns 0 as though no row matched.
            ex.printStackTrace();
        }
        return update;
    }

    public List<QF_AnswerSheet> getAllQuestionsFrom_Questionaire() {
        List<QF_AnswerSheet> questionaire_Lists = new ArrayList<QF_AnswerSheet>();
        Cursor cursor = null;
        // With no open handle the method returns an empty list instead of failing.
        if (sqLiteDatabase != null) {
            String query = "select * from tbl_Questionair";
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    QF_AnswerSheet questionaire = new QF_AnswerSheet();
                    questionaire.setQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
                    // For each question row, this runs a second query on tbl_options while the
                    // outer cursor is still open. The question's stored AnswerOptionId is passed
                    // in as the selected option, so each answer sheet carries that question's full
                    // option list with the chosen one flagged.
                    questionaire.setLstAnswer(getOptionsFromtbl_optionsForSaving(cursor.getString(cursor.getColumnIndex("Question_Id")), cursor.getString(cursor.getColumnIndex("AnswerOptionId"))));
                    questionaire_Lists.add(questionaire);
                    cursor.moveToNext();
                }
                // The outer cursor is closed only after the loop finishes.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return questionaire_Lists;
    }

    public List<QF_Answers> getOptionsFromtbl_optionsForSaving(String questionId, String options_Id) {
        List<QF_Answers> List_answers = new ArrayList<QF_Answers>();
        QF_Answers option = null;
        Cursor cursor = null;
        String query = "";

        // All options of one question are read back. Both the question id and the selected option
        // id travel as strings.
        query = "select * from tbl_options where Question_Id=?";
        if (sqLiteDatabase != null) {
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(questionId)});
            // When the question has no options, the loop is skipped and an empty list is returned.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    option = new QF_Answers();
                    option.setQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
                    // The answer id comes from the AnswerOptionId column of tbl_options, while the
                    // selection test just below uses the Option_Id column.
                    option.setAnswer_Id(cursor.getString(cursor.getColumnIndex("AnswerOptionId")));
                    // The comparison ignores case. For example, with options_Id "12" and rows
                    // whose Option_Id values are "11", "12" and "13", only the second option gets
                    // IsTrue "1". A null options_Id marks none.
                    if (options_Id != null && options_Id.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("Option_Id")))) {
                        option.setIsTrue("1");
                    }
                    List_answers.add(option);
                    cursor.moveToNext();
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        }
        return List_answers;
    }

    public void deleteQuestion() {
        // Empties both questionnaire tables, options first and then questions. The counts returned
        // by delete are discarded.
        sqLiteDatabase.delete("tbl_options", null, null);
        sqLiteDatabase.delete("tbl_Questionair", null, null);
    }

//***------------------------------insert into tbl_Questionair--------------------------------------------
    public long insertinto_tbl_Questionair(QF_Question questionaire) {
        long insertinto_tbl_Questionair = 0;

        try {
            if (questionaire != null) {
                ContentValues cv = new ContentValues();
                // The QuestionnaireId column is filled from getQuestionType_Id. Readers of this
                // column get the question type id as stored here.
                cv.put("QuestionnaireId", questionaire.getQuestionType_Id());
                cv.put("QuestionText", questionaire.getQuestion_Text());
                cv.put("Course_ID", questionaire.getCourse_Id());
                cv.put("Lecture_ID", questionaire.getLecture_Id());
                // Returns the new row id, or -1 when SQLite rejects the row. A null argument skips
                // the insert and returns 0.
                insertinto_tbl_Questionair = sqLiteDatabase.insert("tbl_Questionair", null, cv);
            }
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, so the caller sees 0 in that case.
            ex.printStackTrace();
        }
        return insertinto_tbl_Questionair;
    }

//***------------------------------insert into tbl_options--------------------------------------------
    public long insert_tbl_options(QF_QuestionAnswerOptions option) {

        long insertinto_tbl_Questionair = 0;

        ContentValues cv = new ContentValues();
        // Each value goes through validateString, so an empty id or text is stored as "0" while a
        // null is stored as NULL. A null argument object is not guarded and throws before any
        // insert.
        cv.put("Question_Id", validateString(option.getQuestion_Id()));
        cv.put("Option_Id", validateString(option.getQuestionAnswerOption_Id()));
        cv.put("OptionTitle", validateString(option.getQuestionAnswerOption_Text()));
        cv.put("IsCorrectAns", validateString(option.getQuestionAnswerOption_IsPositive()));


        // Returns the new option row id, or -1 if SQLite rejects the row.
        insertinto_tbl_Questionair = sqLiteDatabase.insert("tbl_options", null, cv);
        return insertinto_tbl_Questionair;
    }


	/**
	 * Builds one Questionaire per tbl_Questionair row and attaches its options with a second query
	 * per row through getOptionsFromtbl_options. For n questions that is n+1 queries, and the
	 * outer cursor stays open while each inner one runs.
	 */
	public List<Questionaire> getAllQuestionFrom_Questionaire() {

		List<Questionaire> lst = new ArrayList<Questionaire>();
		Questionaire obj;
		Cursor resultset;
		if (sqLiteDatabase == null) {
			return lst;
		}

		String sql = "select * from tbl_Questionair";
		resultset = sqLiteDatabase.rawQuery(sql, null);
		// On an empty result moveToFirst returns false and the loop is skipped. Otherwise
		// isAfterLast ends the loop once moveToNext passes the final row.
		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {
				obj = new Questionaire();
				obj.setQuestion_Id(resultset.getString(resultset.getColumnIndex("Question_Id")));
				obj.setQuestionHtml(resultset.getString(resultset.getColumnIndex("QuestionHtml")));
				obj.setIsCompulsary(resultset.getString(resultset.getColumnIndex("IsCompulsary")));
				obj.setAnswerOptionId(resultset.getString(resultset.getColumnIndex("AnswerOptionId")));
				obj.setQuestionnaireId(resultset.getString(resultset.getColumnIndex("QuestionnaireId")));
				obj.setSubjects_Id(resultset.getString(resultset.getColumnIndex("Subjects_Id")));
				obj.setSubjects_Name(resultset.getString(resultset.getColumnIndex("Subjects_Name")));

				// Options reuse the Questionaire type, so each element of this nested list carries
				// option fields rather than question text.
				obj.setLstOptions(getOptionsFromtbl_options(resultset.getString(resultset.getColumnIndex("Question_Id"))));

				lst.add(obj);
				resultset.moveToNext();
			}

		}
		if (resultset != null) {
			resultset.close();
		}

		return lst;
	}

	/**
	 * Returns every tbl_options row whose Question_Id matches, as Questionaire objects holding
	 * Option_Id, OptionTitle, marks and IsCorrectAns. String.valueOf turns a null id into the text
	 * "null", so a null argument matches only rows that store that literal.
	 */
	public List<Questionaire> getOptionsFromtbl_options(String strQuestion_Id) {

		List<Questionaire> lst = new ArrayList<Questionaire>();
		Questionaire obj;


		String sql = "select * from tbl_options where " + "Question_Id=?";


		Cursor resultset;
		if (sqLiteDatabase == null) {
			return lst;
		}
		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strQuestion_Id)});
		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {
				obj = new Questionaire();

				obj.setQuestion_Id(resultset.getString(resultset.getColumnIndex("Question_Id")));
				obj.setAnswerOptionId(resultset.getString(resultset.getColumnIndex("AnswerOptionId")));
				obj.setOption_Id(resultset.getString(resultset.getColumnIndex("Option_Id")));
				obj.setOptionTitle(resultset.getString(resultset.getColumnIndex("OptionTitle")));
				obj.setAnswer_SingleChoice_MarksObtained(resultset.getString(resultset.getColumnIndex("Answer_SingleChoice_MarksObtained")));
				obj.setIsCorrectAns(resultset.getString(resultset.getColumnIndex("IsCorrectAns")));


				lst.add(obj);
				resultset.moveToNext();

			}

		}
		if (resultset != null) {
			resultset.close();
		}
		return lst;
	}

	// Get Answer Sheet Data from tbl_questionnaire
	public List<QF_AnswerSheet> getAllQuestionsFrom_QuestionaireByQuestion_Id(String strQuestion_Id) {

		// Returns one QF_AnswerSheet per matching question row and stores the row's Question_Id in
		// the questionnaire-id field. updateinto_tbl_Questionair reads that same field back as its
		// Question_Id key, so the two methods stay paired.
		List<QF_AnswerSheet> lst = new ArrayList<QF_AnswerSheet>();
		QF_AnswerSheet obj;
		Cursor resultset;

		String sql = "select * from tbl_Questionair where " + "Question_Id=?";


		if (sqLiteDatabase == null) {
			return lst;
		}

		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strQuestion_Id)});

		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {

				obj = new QF_AnswerSheet();


				obj.setQuestionnaire_Id(resultset.getString(resultset.getColumnIndex("Question_Id")));

				// The answer list comes from getOptionsFromtbl_optionsForSaving, which is given
				// the question id and the AnswerOptionId currently stored on the row.
				obj.setLstAnswer(getOptionsFromtbl_optionsForSaving(resultset.getString(resultset.getColumnIndex("Question_Id")), resultset.getString(resultset.getColumnIndex("AnswerOptionId"))));
				lst.add(obj);
				resultset.moveToNext();

			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}

	/**
	 * Looks up the marks of one option by Option_Id. If several rows share the id, only the first
	 * row's value is used. It returns "" when nothing matches or when the handle is null.
	 */
	public String getAnswer_SingleChoice_MarksObtainedByOptionId(String strOption_Id) {
		String strAnswer_SingleChoice_MarksObtained = "";
		Cursor resultset;

		String sql = "select * from tbl_options where " + "Option_Id=?";

		if (sqLiteDatabase == null) {
			return strAnswer_SingleChoice_MarksObtained;
		}

		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strOption_Id)});

		if (resultset.moveToFirst()) {

			strAnswer_SingleChoice_MarksObtained = resultset.getString(resultset.getColumnIndex("Answer_SingleChoice_MarksObtained"));
		}
		return strAnswer_SingleChoice_MarksObtained;

	}

	/**
	 * Counts tbl_Questionair rows whose IsSync column holds the text 'false', using the cursor's
	 * getCount without reading any column. The flag is compared as a string, so a row storing 0 or
	 * NULL is not counted.
	 */
	public int getIsSyncCount() {
		String sql = "select * from tbl_Questionair where " + "IsSync=" + "'false'";

		Cursor resultset;
		resultset = sqLiteDatabase.rawQuery(sql, null);
		int count = resultset.getCount();
		return count;
	}

	/**
	 * Writes the answer sheet back onto the question row whose Question_Id equals
	 * getQuestionnaire_Id. AnswerOptionId receives getAnswerSheet_Id, and both Question_Id and
	 * QuestionnaireId receive the questionnaire id. It returns the number of rows updated, or 0
	 * when objAnswerSheet is null or the update throws; the exception is printed, not rethrown.
	 */
	public long updateinto_tbl_Questionair(QF_AnswerSheet objAnswerSheet) {
		long inserteUpdate = 0;

		try {
			ContentValues cv = new ContentValues();

			if (objAnswerSheet != null) {
				cv.put("Question_Id", objAnswerSheet.getQuestionnaire_Id());
				cv.put("AnswerOptionId", objAnswerSheet.getAnswerSheet_Id());
				cv.put("QuestionnaireId", objAnswerSheet.getQuestionnaire_Id());

				String whereClause = "Question_Id=?";
				String[] whereArgs = {String.valueOf(objAnswerSheet.getQuestionnaire_Id())};
				inserteUpdate = sqLiteDatabase.update("tbl_Questionair", cv, whereClause, whereArgs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inserteUpdate;
	}


	/**
	 * Inserts one exam row with every field passed through validateString. It returns the new row
	 * id, or -1 when SQLiteDatabase.insert fails. No check for an existing Exam_ID is made first.
	 */
	public long insert_tbl_Exam(Exam objExam) {

		ContentValues cv = new ContentValues();

		cv.put("Exam_ID", validateString(objExam.getExam_ID()));
		cv.put("Exam_Name", validateString(objExam.getExam_Name()));
		cv.put("StartDate", validateString(objExam.getStartDate()));
		cv.put("EndDate", validateString(objExam.getEndDate()));
		cv.put("ExamDuration", validateString(objExam.getExamDuration()));
		cv.put("ExamStatus", validateString(objExam.getExamStatus()));
		cv.put("PaperStartTime", validateString(objExam.getPaperStartTime()));
		cv.put("PaperEndTime", validateString(objExam.getPaperEndTime()));
		cv.put("Person_ExamStatus", validateString(objExam.getPerson_ExamStatus()));

		long inserteId = sqLiteDatabase.insert("tbl_Exam", null, cv);


		return inserteId;
	}

	/**
	 * Reads every exam with all nine fields. An unset handle yields an empty list.
	 */
	public List<Exam> get_tbl_Exam() {

		List<Exam> lst = new ArrayList<Exam>();
		Exam objExam;
		String sql = "select * from tbl_Exam";

		if (sqLiteDatabase != null) {

			Cursor resultset = sqLiteDatabase.rawQuery(sql, null);

			if (resultset.moveToFirst()) {
				while (!resultset.isAfterLast()) {
					objExam = new Exam();
					objExam.setExam_ID(resultset.getString(resultset.getColumnIndex("Exam_ID")));
					objExam.setExam_Name(resultset.getString(resultset.getColumnIndex("Exam_Name")));
					objExam.setStartDate(resultset.getString(resultset.getColumnIndex("StartDate")));
					objExam.setEndDate(resultset.getString(resultset.getColumnIndex("EndDate")));
					objExam.setExamDuration(resultset.getString(resultset.getColumnIndex("ExamDuration")));
					objExam.setExamStatus(resultset.getString(resultset.getColumnIndex("ExamStatus")));
					objExam.setPaperStartTime(resultset.getString(resultset.getColumnIndex("PaperStartTime")));
					objExam.setPaperEndTime(resultset.getString(resultset.getColumnIndex("PaperEndTime")));
					objExam.setPerson_ExamStatus(resultset.getString(resultset.getColumnIndex("Person_ExamStatus")));

					lst.add(objExam);

					resultset.moveToNext();

				}
			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}

	/**
	 * A null where clause removes every row of tbl_Exam. The other delete_ methods below use the
	 * same pattern on their own tables, and each widens the int result to long.
	 */
	public long delete_tbl_Exam() {
		long dElete = sqLiteDatabase.delete("tbl_Exam", null, null);
		return dElete;
	}

	// Returns the last row of tbl_TotalAttemptScore, or null when the table is empty
	public TotalAttemptScore getObjOfTotalAttempt() {
		// The loop fills lst, but only the last object built is returned. With several rows, that
		// is whichever row the cursor yields last, and without an ORDER BY that follows SQLite's
		// scan order. The handle is not checked for null.
		List<TotalAttemptScore> lst = new ArrayList<TotalAttemptScore>();
		TotalAttemptScore objTotalAttemptScore = null;
		Cursor resultset;

		String sql = "select  *  from tbl_TotalAttemptScore";

		resultset = sqLiteDatabase.rawQuery(sql, null);

		if (resultset.moveToFirst()) {

			while (!resultset.isAfterLast()) {

				objTotalAttemptScore = new TotalAttemptScore();
				objTotalAttemptScore.setAttempt_Count(resultset.getString(resultset.getColumnIndex("Attempt_Count")));
				objTotalAttemptScore.setAtteptScorePercentage(resultset.getString(resultset.getColumnIndex("AtteptScorePercentage")));
				lst.add(objTotalAttemptScore);
				resultset.moveToNext();
			}

		}
		resultset.close();
		return objTotalAttemptScore;
	}

	/**
	 * Only Attempt_Count is selected, hence getString(0). The loop keeps overwriting the value, so
	 * rows "1", "2", "3" give "3", and an empty table gives "".
	 */
	public String getCount_OfTotalAttempt() {

		String strCountOfAttempt = "";

		String sql = "select Attempt_Count from tbl_TotalAttemptScore;";
		Cursor resultset;

		resultset = sqLiteDatabase.rawQuery(sql, null);

		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {
				strCountOfAttempt = resultset.getString(0);
				resultset.moveToNext();
			}
		}

		if (resultset != null) {
			resultset.close();
		}

		return strCountOfAttempt;
	}

	/**
	 * Always appends a new score row and never replaces one. getObjOfTotalAttempt and
	 * getCount_OfTotalAttempt therefore see whichever row comes last in the cursor.
	 */
	public long insert_tbl_TotalAttemptScore(TotalAttemptScore objTotalAttemptScore) {

		ContentValues cv = new ContentValues();


		cv.put("Attempt_Count", validateString(objTotalAttemptScore.getAttempt_Count()));
		cv.put("AtteptScorePercentage", validateString(objTotalAttemptScore.getAtteptScorePercentage()));


		long inserteId = sqLiteDatabase.insert("tbl_TotalAttemptScore", null, cv);


		return inserteId;
	}

	public long delete_tbl_Questionair() {
		long dElete = sqLiteDatabase.delete("tbl_Questionair", null, null);
		return dElete;
	}

	public long delete_tbl_options() {
		long dElete = sqLiteDatabase.delete("tbl_options", null, null);
		return dElete;
	}

	/**
	 * Inserts one instruction with both fields passed through validateString. It returns the row
	 * id, or -1 on failure.
	 */
	public long insert_tbl_Instruction(Instruction objInstruction) {

		ContentValues cv = new ContentValues();

		cv.put("Instruction_Id", validateString(objInstruction.getInstruction_Id()));
		cv.put("Instruction_Text", validateString(objInstruction.getInstruction_Text()));


		long inserteId = sqLiteDatabase.insert("tbl_Instruction", null, cv);


		return inserteId;
	}

	public long delete_tbl_Instruction() {
		long dElete = sqLiteDatabase.delete("tbl_Instruction", null, null);
		return dElete;
	}

	/**
	 * Returns every instruction whose Instruction_Id matches, so several rows with the same id all
	 * come back. An unset handle gives an empty list.
	 */
	public List<Instruction> get_tbl_Instruction(String strInstruction_id) {

		List<Instruction> lst = new ArrayList<Instruction>();
		Instruction objInstruction;
		String sql = "select * from tbl_Instruction" + " " + "where Instruction_Id=?";

		if (sqLiteDatabase != null) {

			Cursor resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strInstruction_id)});

			if (resultset.moveToFirst()) {
				while (!resultset.isAfterLast()) {
					objInstruction = new Instruction();


					objInstruction.setInstruction_Id(resultset.getString(resultset.getColumnIndex("Instruction_Id")));
					objInstruction.setInstruction_Text(resultset.getString(resultset.getColumnIndex("Instruction_Text")));


					lst.add(objInstruction);

					resultset.moveToNext();

				}
			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}


	/**
	 * Returns only rows still marked Is_Sync='false'. It reads UniqueVideoID but not Is_Sync.
	 * UniqueVideoID is the key update_tbl_itbp_ContentFileduration matches when it sets Is_Sync to
	 * 'true', after which the row no longer appears here.
	 */
	public List<itbp_ContentFileduration> Get_tbl_itbp_ContentFiledurationData() {
		List<itbp_ContentFileduration> lst = new ArrayList<itbp_ContentFileduration>();
		itbp_ContentFileduration objitbp_ContentFileduration = null;
		Cursor resultset;

		String sql = "select  *  from tbl_itbp_ContentFileduration where Is_Sync='false'";

		resultset = sqLiteDatabase.rawQuery(sql, null);

		if (resultset.moveToFirst()) {

			while (!resultset.isAfterLast()) {

				objitbp_ContentFileduration = new itbp_ContentFileduration();
				objitbp_ContentFileduration.setP02_Addedby(resultset.getString(resultset.getColumnIndex("P02_Addedby")));
				objitbp_ContentFileduration.setFile_Filetype(resultset.getString(resultset.getColumnIndex("File_Filetype")));
				objitbp_ContentFileduration.setFile_FromDate(resultset.getString(resultset.getColumnIndex("File_FromDate")));
				objitbp_ContentFileduration.setFile_Todate(resultset.getString(resultset.getColumnIndex("File_Todate")));
				objitbp_ContentFileduration.setFile_StartTime(resultset.getString(resultset.getColumnIndex("File_StartTime")));
				objitbp_ContentFileduration.setFile_EndTime(resultset.getString(resultset.getColumnIndex("File_EndTime")));
				objitbp_ContentFileduration.setFile_Addedon(resultset.getString(resultset.getColumnIndex("File_Addedon")));
				objitbp_ContentFileduration.setFile_FilePath(resultset.getString(resultset.getColumnIndex("File_FilePath")));
				objitbp_ContentFileduration.setTotalDuration(resultset.getString(resultset.getColumnIndex("TotalDuration")));
				objitbp_ContentFileduration.setVideoId(resultset.getString(resultset.getColumnIndex("VideoId")));
				objitbp_ContentFileduration.setO12_Addedby(resultset.getString(resultset.getColumnIndex("O12_Addedby")));
				objitbp_ContentFileduration.setTotalVideoDuration(resultset.getString(resultset.getColumnIndex("TotalVideoDuration")));
				objitbp_ContentFileduration.setUniqueVideoID(resultset.getString(resultset.getColumnIndex("UniqueVideoID")));
				lst.add(objitbp_ContentFileduration);
				resultset.moveToNext();
			}

		}
		resultset.close();
		return lst;
	}

	/**
	 * Filters on Exam_ID and fills only the id, name, start and end dates and duration.
	 * ExamStatus, the paper times and Person_ExamStatus keep the values a new Exam starts with.
	 */
	public List<Exam> get_tbl_ExamAccToExam_ID(String strExam_ID) {

		List<Exam> lst = new ArrayList<Exam>();
		Exam objExam;
		String sql = "select * from tbl_Exam" + " " + "where Exam_ID=?";

		if (sqLiteDatabase != null) {

			Cursor resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strExam_ID)});

			if (resultset.moveToFirst()) {
				while (!resultset.isAfterLast()) {
					objExam = new Exam();
					objExam.setExam_ID(resultset.getString(resultset.getColumnIndex("Exam_ID")));
					objExam.setExam_Name(resultset.getString(resultset.getColumnIndex("Exam_Name")));
					objExam.setStartDate(resultset.getString(resultset.getColumnIndex("StartDate")));
					objExam.setEndDate(resultset.getString(resultset.getColumnIndex("EndDate")));
					objExam.setExamDuration(resultset.getString(resultset.getColumnIndex("ExamDuration")));

					lst.add(objExam);

					resultset.moveToNext();

				}
			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}

	public long delete_tbl_itbp_ContentFileduration() {
		long dElete = sqLiteDatabase.delete("tbl_itbp_ContentFileduration", null, null);
		return dElete;
	}

	public long delete_tbl_Video_Model_for_Local() {
		long dElete = sqLiteDatabase.delete("tbl_Video_Model_for_Local", null, null);
		return dElete;
	}

	public long delete_tbl_itbp_FeedBack() {
		long dElete = sqLiteDatabase.delete("tbl_itbp_FeedBack", null, null);
		return dElete;
	}

	public long delete_tbl_TotalAttemptScore() {
		long dElete = sqLiteDatabase.delete("tbl_TotalAttemptScore", null, null);
		return dElete;
	}

	/**
	 * Returns the rows for one video whatever their sync state. The filter names VideoID while the
	 * getter reads VideoId; SQLite column names ignore case, so both address the same column.
	 * Unlike the unsynced read, it fills Is_Sync and leaves UniqueVideoID and O12_Addedby unset.
	 */
	public List<itbp_ContentFileduration> Get_tbl_itbp_ContentFiledurationData_Accto_VideoID(String strVideoID) {
		List<itbp_ContentFileduration> lst = new ArrayList<itbp_ContentFileduration>();
		itbp_ContentFileduration objitbp_ContentFileduration = null;
		Cursor resultset;

		String sql = "select  *  from tbl_itbp_ContentFileduration" + " " + "where VideoID=?";

		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strVideoID)});

		if (resultset.moveToFirst()) {

			while (!resultset.isAfterLast()) {

				objitbp_ContentFileduration = new itbp_ContentFileduration();
				objitbp_ContentFileduration.setP02_Addedby(resultset.getString(resultset.getColumnIndex("P02_Addedby")));
				objitbp_ContentFileduration.setFile_Filetype(resultset.getString(resultset.getColumnIndex("File_Filetype")));
				objitbp_ContentFileduration.setFile_FromDate(resultset.getString(resultset.getColumnIndex("File_FromDate")));
				objitbp_ContentFileduration.setFile_Todate(resultset.getString(resultset.getColumnIndex("File_Todate")));
				objitbp_ContentFileduration.setFile_StartTime(resultset.getString(resultset.getColumnIndex("File_StartTime")));
				objitbp_ContentFileduration.setFile_EndTime(resultset.getString(resultset.getColumnIndex("File_EndTime")));
				objitbp_ContentFileduration.setFile_Addedon(resultset.getString(resultset.getColumnIndex("File_Addedon")));
				objitbp_ContentFileduration.setFile_FilePath(resultset.getString(resultset.getColumnIndex("File_FilePath")));
				objitbp_ContentFileduration.setTotalDuration(resultset.getString(resultset.getColumnIndex("TotalDuration")));
				objitbp_ContentFileduration.setVideoId(resultset.getString(resultset.getColumnIndex("VideoId")));
				objitbp_ContentFileduration.setTotalVideoDuration(resultset.getString(resultset.getColumnIndex("TotalVideoDuration")));
				objitbp_ContentFileduration.setIs_Sync(resultset.getString(resultset.getColumnIndex("Is_Sync")));

				lst.add(objitbp_ContentFileduration);
				resultset.moveToNext();
			}

		}
		resultset.close();
		return lst;
	}

	/**
	 * Stores one PDF reading record and always writes Pdf_IsSync as 'false', whatever the object
	 * holds. Every new row is therefore returned by Get_tbl_itbp_ContentFiledurationForPDF_Save
	 * until update_tbl_itbp_ContentFiledurationForPDF_Save_IsSync marks it. Values go in as given,
	 * without validateString, and Unique_ID is not among them.
	 */
	public long insert_into_tbl_itbp_ContentFiledurationForPDF_Save(itbp_ContentFiledurationForPDF_Save objitbp_ContentFiledurationForPDF_Save_save){

		ContentValues cv = new ContentValues();

		cv.put("PDF_Filetype",objitbp_ContentFiledurationForPDF_Save_save.getPDF_Filetype());
		cv.put("P02_Addedby", objitbp_ContentFiledurationForPDF_Save_save.getP02_Addedby());
		cv.put("PDF_FromDate", objitbp_ContentFiledurationForPDF_Save_save.getPDF_FromDate());
		cv.put("PDF_Todate", objitbp_ContentFiledurationForPDF_Save_save.getPDF_Todate());
		cv.put("PDF_StartTime", objitbp_ContentFiledurationForPDF_Save_save.getPDF_StartTime());
		cv.put("PDF_EndTime", objitbp_ContentFiledurationForPDF_Save_save.getPDF_EndTime());
		cv.put("PDF_Addedon", objitbp_ContentFiledurationForPDF_Save_save.getPDF_Addedon());
		cv.put("PDF_FilePath", objitbp_ContentFiledurationForPDF_Save_save.getPDF_FilePath());
		cv.put("PDF_PageNO", objitbp_ContentFiledurationForPDF_Save_save.getPDF_PageNO());
		cv.put("PDF_BookId", objitbp_ContentFiledurationForPDF_Save_save.getPDF_BookId());
		cv.put("TotalDuration", objitbp_ContentFiledurationForPDF_Save_save.getTotalDuration());
		cv.put("O12_Addedby", objitbp_ContentFiledurationForPDF_Save_save.getO12_Addedby());
		cv.put("TotalPage", objitbp_ContentFiledurationForPDF_Save_save.getTotalPage());
		cv.put("Pdf_IsSync","false");


		long inserteId = sqLiteDatabase.insert("tbl_itbp_ContentFiledurationForPDF_Save",null,cv);


		return inserteId;
	}

	/**
	 * Lists the PDF rows still marked Pdf_IsSync='false'. Each object carries Unique_ID, the key
	 * the IsSync update below needs.
	 */
	public List<itbp_ContentFiledurationForPDF_Save> Get_tbl_itbp_ContentFiledurationForPDF_Save()
	{
		List<itbp_ContentFiledurationForPDF_Save> lst = new ArrayList<itbp_ContentFiledurationForPDF_Save>();
		itbp_ContentFiledurationForPDF_Save objitbp_ContentFiledurationForPDF_Save_save = null ;
		Cursor resultset ;

		String sql = "select  *  from tbl_itbp_ContentFiledurationForPDF_Save where Pdf_IsSync='false'";
		resultset = sqLiteDatabase.rawQuery(sql, null);

		if(resultset.moveToFirst())
		{
			while (!resultset.isAfterLast())
			{

				objitbp_ContentFiledurationForPDF_Save_save = new itbp_ContentFiledurationForPDF_Save();
				objitbp_ContentFiledurationForPDF_Save_save.setUnique_ID(resultset.getString(resultset.getColumnIndex("Unique_ID")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_Filetype(resultset.getString(resultset.getColumnIndex("PDF_Filetype")));
				objitbp_ContentFiledurationForPDF_Save_save.setP02_Addedby(resultset.getString(resultset.getColumnIndex("P02_Addedby")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_FromDate(resultset.getString(resultset.getColumnIndex("PDF_FromDate")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_Todate(resultset.getString(resultset.getColumnIndex("PDF_Todate")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_StartTime(resultset.getString(resultset.getColumnIndex("PDF_StartTime")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_EndTime(resultset.getString(resultset.getColumnIndex("PDF_EndTime")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_Addedon(resultset.getString(resultset.getColumnIndex("PDF_Addedon")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_FilePath(resultset.getString(resultset.getColumnIndex("PDF_FilePath")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_PageNO(resultset.getString(resultset.getColumnIndex("PDF_PageNO")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_BookId(resultset.getString(resultset.getColumnIndex("PDF_BookId")));
				objitbp_ContentFiledurationForPDF_Save_save.setTotalDuration(resultset.getString(resultset.getColumnIndex("TotalDuration")));
				objitbp_ContentFiledurationForPDF_Save_save.setO12_Addedby(resultset.getString(resultset.getColumnIndex("O12_Addedby")));
				objitbp_ContentFiledurationForPDF_Save_save.setTotalPage(resultset.getString(resultset.getColumnIndex("TotalPage")));
				lst.add(objitbp_ContentFiledurationForPDF_Save_save);
				resultset.moveToNext();
			}
		}
		resultset.close();
		return lst;
	}

	/**
	 * Sets Unique_ID to the given string on every row whose commonID equals that same string. It
	 * returns the number of rows changed.
	 */
	public long update_tbl_itbp_ContentFiledurationForPDF_Save(String strUnique_ID)
	{
		ContentValues cv = new ContentValues();

		cv.put("Unique_ID", strUnique_ID);

		String[] id = {strUnique_ID};

		long update = sqLiteDatabase.update("tbl_itbp_ContentFiledurationForPDF_Save", cv, "commonID=? ", id);

		return update ;
	}

	public long delete_tbl_itbp_ContentFiledurationForPDF_Save() {
		long dElete = sqLiteDatabase.delete("tbl_itbp_ContentFiledurationForPDF_Save", null, null);
		return dElete;
	}

	/**
	 * Marks the PDF row with this Unique_ID as synced, which removes it from the unsynced list. It
	 * returns the rows changed, 0 when no row matches.
	 */
	public long update_tbl_itbp_ContentFiledurationForPDF_Save_IsSync(String strUnique_ID)
	{
		ContentValues cv = new ContentValues();

		cv.put("Pdf_IsSync", "true");

		String[] id = {strUnique_ID};


		long update = sqLiteDatabase.update("tbl_itbp_ContentFiledurationForPDF_Save", cv, "Unique_ID=? ", id);

		return update ;
	}

	/**
	 * Sets Is_Sync to 'true' on the video-duration rows whose UniqueVideoID matches, so
	 * Get_tbl_itbp_ContentFiledurationData stops returning them. It returns the count of rows
	 * changed.
	 */
	public long update_tbl_itbp_ContentFileduration(String strUniqueID)
	{
		ContentValues cv = new ContentValues();

		cv.put("Is_Sync", "true");

		String[] id = {strUniqueID};


		long update = sqLiteDatabase.update("tbl_itbp_ContentFileduration", cv, "UniqueVideoID=? ", id);

		return update ;
	}

    /**
     * tbl ReportCard Model its use in save data for report card model
     */

    public long insert_into_tbl_ReportCard(ReportCard_Model reportCard_modelClass) {
        // Builds one tbl_ReportCard row from the model's getters; a getter that returns null
        // stores SQL NULL in that column rather than leaving it out.
        ContentValues contentValues = new ContentValues();

        contentValues.put("Person_Id",reportCard_modelClass.getPerson_Id());
        contentValues.put("Person_Name",reportCard_modelClass.getPerson_Name());
        contentValues.put("Score",reportCard_modelClass.getScore());
        // Comapany and Company, like ExamName and ExmaName below, are separate columns filled from
        // separate getters, and Get_tbl_ReportCard reads each back into its own setter, so both
        // spellings must exist in the table.
        contentValues.put("Comapany",reportCard_modelClass.getComapany());
        contentValues.put("ExamName",reportCard_modelClass.getExamName());
        contentValues.put("TotalMarks",reportCard_modelClass.getTotalMarks());
        contentValues.put("TotalScore",reportCard_modelClass.getTotalScore());
        contentValues.put("Exam_id",reportCard_modelClass.getExam_id());
        contentValues.put("ExmaName",reportCard_modelClass.getExmaName());
        contentValues.put("Company",reportCard_modelClass.getCompany());
        contentValues.put("RegmentName",reportCard_modelClass.getRegmentName());
        contentValues.put("Mobile",reportCard_modelClass.getMobile());
        contentValues.put("Designation",reportCard_modelClass.getDesignation());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // when a column named above is absent; it does not throw, so callers must check the value.
        return sqLiteDatabase.insert("tbl_ReportCard", null, contentValues);
    }

    /**
     * Reads every tbl_ReportCard row into a new ReportCard_Model, copying all columns as strings,
     * in whatever order SQLite returns them since there is no ORDER BY.
     */
    public List<ReportCard_Model> Get_tbl_ReportCard() {
        List<ReportCard_Model> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from tbl_ReportCard", null);

        // On an empty table moveToFirst fails and leaves the cursor after the last row, so
        // isAfterLast is true at once and the method returns an empty list, not null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReportCard_Model reportCard_modelClass = new ReportCard_Model();
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
            // throws, so each name here must match the one written by insert_into_tbl_ReportCard.
            reportCard_modelClass.setPerson_Id(cursor.getString(cursor.getColumnIndex("Person_Id")));
            reportCard_modelClass.setPerson_Name(cursor.getString(cursor.getColumnIndex("Person_Name")));
            reportCard_modelClass.setScore(cursor.getString(cursor.getColumnIndex("Score")));
            reportCard_modelClass.setComapany(cursor.getString(cursor.getColumnIndex("Comapany")));
            reportCard_modelClass.setExamName(cursor.getString(cursor.getColumnIndex("ExamName")));
            reportCard_modelClass.setTotalMarks(cursor.getString(cursor.getColumnIndex("TotalMarks")));
            reportCard_modelClass.setTotalScore(cursor.getString(cursor.getColumnIndex("TotalScore")));
            reportCard_modelClass.setExam_id(cursor.getString(cursor.getColumnIndex("Exam_id")));
            reportCard_modelClass.setExmaName(cursor.getString(cursor.getColumnIndex("ExmaName")));
            reportCard_modelClass.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            reportCard_modelClass.setRegmentName(cursor.getString(cursor.getColumnIndex("RegmentName")));
            reportCard_modelClass.setMobile(cursor.getString(cursor.getColumnIndex("Mobile")));
            reportCard_modelClass.setDesignation(cursor.getString(cursor.getColumnIndex("Designation")));

            list.add(reportCard_modelClass);
            cursor.moveToNext();
        }
        // The cursor is closed only after the list is filled, because the models take their
        // strings from the current row.
        cursor.close();
        return list;
    }

    /**
     * A null where clause deletes every row; the result is the count removed, for example 5 when
     * five report cards were stored and 0 on an empty table.
     */
    public long delete_tbl_ReportCard() {
        return sqLiteDatabase.delete("tbl_ReportCard", null, null);
    }


    // updates the Mode of a feedback row
    public long update_tbl_itbp_for_video_history(String itbp_uploadBook_id, String mode, String contentFor) {
        // Only the Mode column is written, so every other column of the matched rows keeps its
        // value.
        ContentValues cv = new ContentValues();
        cv.put("Mode", mode);

        // A row changes only when both BookVideo_Id and ContentFor match; update returns the
        // number of changed rows, so 0 means no row existed for that pair, and none is created.
        String where = "BookVideo_Id=? " + "and " +
                "ContentFor=? ";
        // String.valueOf on a null String yields the text null, so a null id binds as that literal
        // word and matches nothing instead of throwing.
        String[] whereArgs = {String.valueOf(itbp_uploadBook_id), String.valueOf(contentFor)};
        long success = sqLiteDatabase.update("tbl_itbp_FeedBack", cv, where, whereArgs);
        return success;
    }



    /**
     * Removes every favourite row with the given video id, so duplicate favourite rows for one
     * video all go in one call.
     */
    public boolean deleteListOf_tbl_itbp_Video_Favourite_Acc_toVideoId(String itbp_uploadVideo_id) {
        String[] where_Clause = {itbp_uploadVideo_id};
        sqLiteDatabase.delete("tbl_itbp_Video_Favourite", "VideoUpload_Id=?", where_Clause);
        // The deleted row count is discarded, so the result is true even when no row matched.
        return true;
    }
    /**
     * Copies one feedback object, with its five ratings and comment text, into
     * tbl_itbp_VideoBook_Comments and returns the new row id, or -1 on failure.
     */
    public long insert_tbl_itbp_VideoBook_Comments(itbp_FeedBack itbpFeedBack) {

        ContentValues cv = new ContentValues();
        cv.put("P02_AddedBy", itbpFeedBack.getP02_AddedBy());
        // getType_Id is written to both Type_Id and TypeId; the reader below filters on and
        // restores only Type_Id.
        cv.put("Type_Id", itbpFeedBack.getType_Id());
        cv.put("BookVideo_Id", itbpFeedBack.getBookVideo_Id());
        cv.put("ContentRating", itbpFeedBack.getContentRating());
        cv.put("QualityRating", itbpFeedBack.getQualityRating());
        cv.put("PresentationRating", itbpFeedBack.getPresentationRating());
        cv.put("RelevanceRating", itbpFeedBack.getRelevanceRating());
        cv.put("DurationRating", itbpFeedBack.getDurationRating());
        cv.put("Mode", itbpFeedBack.getMode());
        cv.put("SocialType", itbpFeedBack.getSocailType());
        cv.put("TypeId", itbpFeedBack.getType_Id());
        cv.put("PersonName", itbpFeedBack.getPersonName());
        // The comment text goes into VideoBookComment and getComment_Date into Comment_Data, the
        // same column names the reader maps back.
        cv.put("VideoBookComment", itbpFeedBack.getComments());
        cv.put("O12_Addedby", itbpFeedBack.getO12_Addedby());
        cv.put("Comment_Data", itbpFeedBack.getComment_Date());

        long success = sqLiteDatabase.insert("tbl_itbp_VideoBook_Comments", null, cv);
        return success;


    }

    /**
     * Returns the comments whose Type_Id and SocialType both equal the arguments, one
     * itbp_FeedBack per row.
     */
    public List<itbp_FeedBack> getListOf_tbl_itbp_VideoBook_Comment(String typeId, String socialType) {
        String query = "Select * from tbl_itbp_VideoBook_Comments" + " where Type_Id = ? " +
                "and SocialType = ?";
        // Both values are bound as parameters, so quotes inside typeId or socialType are matched
        // literally and cannot change the query.
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(typeId), String.valueOf(socialType)});
        List<itbp_FeedBack> itbpFeedBacks = new ArrayList<>();
        // The loop starts at the first row and stops once past the last; when no rows match the
        // body never runs and an empty list is returned.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_FeedBack itbpFeedBack = new itbp_FeedBack();

            // Mode and TypeId are stored by the insert but are not copied back here, so the
            // returned objects do not get those fields from the row.
            itbpFeedBack.setType_Id(c.getString(c.getColumnIndex("Type_Id")));
            itbpFeedBack.setBookVideo_Id(c.getString(c.getColumnIndex("BookVideo_Id")));
            itbpFeedBack.setContentRating(c.getString(c.getColumnIndex("ContentRating")));
            itbpFeedBack.setQualityRating(c.getString(c.getColumnIndex("QualityRating")));
            itbpFeedBack.setPresentationRating(c.getString(c.getColumnIndex("PresentationRating")));
            itbpFeedBack.setRelevanceRating(c.getString(c.getColumnIndex("RelevanceRating")));
            itbpFeedBack.setDurationRating(c.getString(c.getColumnIndex("DurationRating")));
            itbpFeedBack.setP02_AddedBy(c.getString(c.getColumnIndex("P02_AddedBy")));
            itbpFeedBack.setComments(c.getString(c.getColumnIndex("VideoBookComment")));
            itbpFeedBack.setSocailType(c.getString(c.getColumnIndex("SocialType")));
            itbpFeedBack.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbpFeedBack.setComment_Date(c.getString(c.getColumnIndex("Comment_Data")));
            itbpFeedBack.setPersonName(c.getString(c.getColumnIndex("PersonName")));
            itbpFeedBacks.add(itbpFeedBack);

        }
        return itbpFeedBacks;
    }


    /**
     * Maps each tbl_itbp_FeedBack row whose BookVideo_Id equals videoId into a LectureContent,
     * with BookVideo_Id becoming the lecture id and VideoCoverPath the thumbnail path.
     */
    public List<LectureContent> getListOf_itbp_FeedBack(String videoId, String contentFor) {
        List<LectureContent> itbpFeedBacks = new ArrayList<>();
        String query = "Select * from tbl_itbp_FeedBack where BookVideo_Id=?";
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(videoId)});
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            LectureContent lectureContent = new LectureContent();
            lectureContent.setType_Id(c.getString(c.getColumnIndex("Type_Id")));
            lectureContent.setLecture_Id(c.getString(c.getColumnIndex("BookVideo_Id")));
            lectureContent.setContentFor(c.getString(c.getColumnIndex("ContentFor")));
            lectureContent.setMode(c.getString(c.getColumnIndex("Mode")));
            lectureContent.setSocailType(c.getString(c.getColumnIndex("SocialType")));
            // VideoCoverPath is read from tbl_itbp_FeedBack here, so that table needs the column
            // as well as the history and favourite tables.
            lectureContent.setLecture_thumbnailPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbpFeedBacks.add(lectureContent);


        }

        return itbpFeedBacks;
    }



    /**
     * Records one lecture in tbl_itbp_for_video_history; the lecture id is stored as
     * VideoUpload_Id, which the existence check below searches together with ContentFor.
     */
    public long insert_tbl_itbp_for_video_history(LectureContent lectureContent) {
        ContentValues cv = new ContentValues();
        cv.put("VideoPath", lectureContent.getLecture_VideoPath());
        cv.put("VideoUpload_Id", lectureContent.getLecture_Id());
        cv.put("VideoTitle", lectureContent.getLecture_Title());
        cv.put("VideoDescription", lectureContent.getLecture_Description());
        cv.put("VideoName", lectureContent.getLecture_Name());
        cv.put("P02_Addedby", lectureContent.getAddedBy());
        // O12_Addedby is always stored as an empty string, whatever the lecture holds.
        cv.put("O12_Addedby", "");
        cv.put("VideoCoverPath",lectureContent.getLecture_thumbnailPath());
        // ContentFor decides which list returns the row: '2' rows come from
        // getListOf_tbl_itbp_for_video_All_history, '1' rows from
        // getListOf_tbl_for_Module_video_All_history, and rows with any other value from neither.
        cv.put("ContentFor", lectureContent.getContentFor());


        // No duplicate check happens here; calling getListOf_tbl_itbp_for_video_history first
        // tells whether the same video and ContentFor pair is already stored.
        long success = sqLiteDatabase.insert("tbl_itbp_for_video_history", null, cv);

        return success;
    }

    /**
     * Clears the whole history table regardless of ContentFor and returns how many rows were
     * removed.
     */
    public long delete_tbl_itbp_for_video_history() {
        long success = sqLiteDatabase.delete("tbl_itbp_for_video_history", null, null);
        return success;

    }

    public List<LectureContent> getListOf_tbl_itbp_for_video_All_history() {
        ArrayList<LectureContent> itbp_uploadVideoArrayList = new ArrayList<>();
        // Only rows whose ContentFor equals the literal '2' are returned, in table order since
        // there is no ORDER BY.
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_for_video_history where ContentFor = '2'", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            LectureContent lectureContent = new LectureContent();
            // Each column goes back into the LectureContent setter that matches the getter used by
            // insert_tbl_itbp_for_video_history, so a round trip keeps path, id, title,
            // description, name, adder, ContentFor and thumbnail.
            lectureContent.setLecture_VideoPath(c.getString(c.getColumnIndex("VideoPath")));
            lectureContent.setLecture_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            lectureContent.setLecture_Title(c.getString(c.getColumnIndex("VideoTitle")));
            lectureContent.setLecture_Description(c.getString(c.getColumnIndex("VideoDescription")));
            lectureContent.setLecture_Name(c.getString(c.getColumnIndex("VideoName")));
            lectureContent.setAddedBy(c.getString(c.getColumnIndex("P02_Addedby")));
            lectureContent.setContentFor(c.getString(c.getColumnIndex("ContentFor")));
            lectureContent.setLecture_thumbnailPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbp_uploadVideoArrayList.add(lectureContent);
        }

        return itbp_uploadVideoArrayList;
    }
    /**
     * Uses the same column mapping as the method above but selects rows whose ContentFor is '1'.
     */
    public List<LectureContent> getListOf_tbl_for_Module_video_All_history() {
        ArrayList<LectureContent> itbp_uploadVideoArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_for_video_history where ContentFor = '1'", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            LectureContent lectureContent = new LectureContent();
            lectureContent.setLecture_VideoPath(c.getString(c.getColumnIndex("VideoPath")));
            lectureContent.setLecture_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            lectureContent.setLecture_Title(c.getString(c.getColumnIndex("VideoTitle")));
            lectureContent.setLecture_Description(c.getString(c.getColumnIndex("VideoDescription")));
            lectureContent.setLecture_Name(c.getString(c.getColumnIndex("VideoName")));
            lectureContent.setAddedBy(c.getString(c.getColumnIndex("P02_Addedby")));
            lectureContent.setContentFor(c.getString(c.getColumnIndex("ContentFor")));
            lectureContent.setLecture_thumbnailPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbp_uploadVideoArrayList.add(lectureContent);
        }

        return itbp_uploadVideoArrayList;
    }

    // true when the video is already in the history for this content type
    public boolean getListOf_tbl_itbp_for_video_history(String video_id, String contenFor) {
        // Both VideoUpload_Id and ContentFor must match, so the same video stored under '1' and
        // under '2' is checked separately.
        String query = "Select * from tbl_itbp_for_video_history where VideoUpload_Id = ? " +
                "and ContentFor = ?";
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(video_id), String.valueOf(contenFor)});
        itbp_UploadVideo itbp_uploadVideo = null;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_uploadVideo = new itbp_UploadVideo();
            itbp_uploadVideo.setVideoPath(c.getString(c.getColumnIndex("VideoPath")));
            itbp_uploadVideo.setVideoUpload_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            itbp_uploadVideo.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
            itbp_uploadVideo.setVideoDescription(c.getString(c.getColumnIndex("VideoDescription")));
            itbp_uploadVideo.setVideoName(c.getString(c.getColumnIndex("VideoName")));
            itbp_uploadVideo.setP02_Addedby(c.getString(c.getColumnIndex("P02_Addedby")));
            itbp_uploadVideo.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbp_uploadVideo.setContentFor(c.getString(c.getColumnIndex("ContentFor")));


        }

        // The answer depends only on the row count: two duplicate rows give a count of 2 and still
        // true, no rows give false, and the objects built in the loop do not change it.
        if (c.getCount() > 0) {
            return true;
        } else {
            return false;
        }


    }

    // true when the video is marked as favourite
    public boolean getListOf_tbl_itbp_Video_Favourite_Acc_toVideoId(String itbp_uploadVideo_id){
        // Looks up favourites by VideoUpload_Id alone; any number of matching rows, duplicates
        // included, gives true.
        String query = "Select * from tbl_itbp_Video_Favourite" + " where VideoUpload_Id = ?";
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(itbp_uploadVideo_id)});
        itbp_UploadVideo itbp_uploadVideo = null;
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            itbp_uploadVideo = new itbp_UploadVideo();
            itbp_uploadVideo.setVideoPath(c.getString(c.getColumnIndex("VideoPath")));
            itbp_uploadVideo.setVideoUpload_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            itbp_uploadVideo.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
            itbp_uploadVideo.setVideoDescription(c.getString(c.getColumnIndex("VideoDescription")));
            itbp_uploadVideo.setVideoName(c.getString(c.getColumnIndex("VideoName")));
            itbp_uploadVideo.setP02_Addedby(c.getString(c.getColumnIndex("P02_Addedby")));
            itbp_uploadVideo.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbp_uploadVideo.setVideoCoverPath(c.getString(c.getColumnIndex("VideoCoverPath")));

        }

        // As in the history check, the result is simply whether getCount is above zero.
        if (c.getCount() > 0){
            return true;
        }
        else{
            return false;
        }

    }

    /**
     * Adds a favourite video row; the same VideoUpload_Id can be inserted twice, which the lookup
     * and the delete by id both allow for by handling several rows.
     */
    public long insert_tbl_itbp_Video_Favourite(itbp_UploadVideo itbpUploadVideo) {
        ContentValues cv = new ContentValues();
        cv.put("VideoPath", itbpUploadVideo.getVideoPath());
        cv.put("VideoUpload_Id", itbpUploadVideo.getVideoUpload_Id());
        cv.put("VideoTitle", itbpUploadVideo.getVideoTitle());
        cv.put("VideoDescription", itbpUploadVideo.getVideoDescription());
        cv.put("VideoName", itbpUploadVideo.getVideoName());
        cv.put("P02_Addedby", itbpUploadVideo.getP02_Addedby());
        cv.put("O12_Addedby", itbpUploadVideo.getO12_Addedby());
        cv.put("VideoType", itbpUploadVideo.getVideoType());
        cv.put("VideoCoverPath", itbpUploadVideo.getVideoCoverPath());

        long success = sqLiteDatabase.insert("tbl_itbp_Video_Favourite",null,cv);
        return success;
    }
    /**
     * Returns every favourite video with all nine stored columns, including VideoType, which the
     * lookup by id does not read.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_Video_Favourite() {
        ArrayList<itbp_UploadVideo> itbp_uploadVideoArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_Video_Favourite", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_UploadVideo itbp_uploadVideo = new itbp_UploadVideo();
            itbp_uploadVideo.setVideoPath(c.getString(c.getColumnIndex("VideoPath")));
            itbp_uploadVideo.setVideoUpload_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            itbp_uploadVideo.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
            itbp_uploadVideo.setVideoDescription(c.getString(c.getColumnIndex("VideoDescription")));
            itbp_uploadVideo.setVideoName(c.getString(c.getColumnIndex("VideoName")));
            itbp_uploadVideo.setP02_Addedby(c.getString(c.getColumnIndex("P02_Addedby")));
            itbp_uploadVideo.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbp_uploadVideo.setVideoType(c.getString(c.getColumnIndex("VideoType")));
            itbp_uploadVideo.setVideoCoverPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbp_uploadVideoArrayList.add(itbp_uploadVideo);
        }

        return itbp_uploadVideoArrayList;
    }

    /**
     * Removes all favourite videos at once, unlike
     * deleteListOf_tbl_itbp_Video_Favourite_Acc_toVideoId, which removes one id; returns the
     * number deleted.
     */
    public long delete_tbl_itbp_Video_Favourite() {
        long success = sqLiteDatabase.delete("tbl_itbp_Video_Favourite", null, null);
        return success;

    }

    /**
     * Clears every comment row, whatever its Type_Id or SocialType, and returns how many were
     * deleted.
     */
    public long delete_tbl_itbp_VideoBook_Comments() {
        long success = sqLiteDatabase.delete("tbl_itbp_VideoBook_Comments", null, null);
        return success;

    }


    /**
     * Stores a favourite book keyed by UploadedBook_Id, keeping the filepath and coverbookpath
     * values alongside localFilePath and localCoverFilePath.
     */
    public  long insert_tbl_itbp_Book_Favourite(itbp_UploadBook itbp_uploadBook){
        ContentValues cv = new ContentValues();
        cv.put("UploadedBook_Id",itbp_uploadBook.getUploadedBook_Id());
        cv.put("BookTitle",itbp_uploadBook.getBookTitle());
        cv.put("BookName",itbp_uploadBook.getBookName());
        cv.put("AuthorName",itbp_uploadBook.getAuthorName());
        cv.put("BookDescription",itbp_uploadBook.getBookDescription());
        cv.put("filepath",itbp_uploadBook.getFilepath());
        cv.put("coverbookpath",itbp_uploadBook.getCoverbookpath());
        cv.put("UploadedDate",itbp_uploadBook.getUploadedDate());
        cv.put("localFilePath",itbp_uploadBook.getLocalFilePath());
        cv.put("localCoverFilePath",itbp_uploadBook.getLocalCoverFilePath());
        cv.put("IsPublished",itbp_uploadBook.getIsPublished());
        long success = sqLiteDatabase.insert("tbl_itbp_Book_Favourite",null,cv);
        return success;
    }

    /**
     * Returns every favourite book; the names must match the insert exactly, including the
     * lower-case filepath and coverbookpath columns.
     */
    public List<itbp_UploadBook> getListOf_tbl_itbp_Book_Favourite() {
        ArrayList<itbp_UploadBook> itbp_uploadBookArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_Book_Favourite", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_UploadBook itbp_uploadBook = new itbp_UploadBook();
            itbp_uploadBook.setUploadedBook_Id(c.getString(c.getColumnIndex("UploadedBook_Id")));
            itbp_uploadBook.setBookTitle(c.getString(c.getColumnIndex("BookTitle")));
            itbp_uploadBook.setBookName(c.getString(c.getColumnIndex("BookName")));
            itbp_uploadBook.setAuthorName(c.getString(c.getColumnIndex("AuthorName")));
            itbp_uploadBook.setBookDescription(c.getString(c.getColumnIndex("BookDescription")));
            itbp_uploadBook.setFilepath(c.getString(c.getColumnIndex("filepath")));
            itbp_uploadBook.setCoverbookpath(c.getString(c.getColumnIndex("coverbookpath")));
            itbp_uploadBook.setUploadedDate(c.getString(c.getColumnIndex("UploadedDate")));
            itbp_uploadBook.setLocalFilePath(c.getString(c.getColumnIndex("localFilePath")));
            itbp_uploadBook.setLocalCoverFilePath(c.getString(c.getColumnIndex("localCoverFilePath")));
            itbp_uploadBook.setIsPublished(c.getString(c.getColumnIndex("IsPublished")));


            itbp_uploadBookArrayList.add(itbp_uploadBook);
        }

        return itbp_uploadBookArrayList;

    }

    /**
     * Removes all favourite rows for that book id and always returns true, since the delete count
     * is ignored.
     */
    public boolean delete_tbl_itbp_Book_Favourite(String bookUpload_Id) {
        String[] whereclause = {bookUpload_Id};
        sqLiteDatabase.delete("tbl_itbp_Book_Favourite","UploadedBook_Id=?",whereclause);
        return true;
    }


    // true when the book is marked as favourite
    public  boolean getListOf_tbl_itbp_Book_Favourite_Acc_toBookId(String bookId){
        List<itbp_UploadBook> itbp_uploadBooks = new ArrayList<>();
        String query = "Select * from tbl_itbp_Book_Favourite" + " where UploadedBook_Id=?";
        // A null bookId becomes the text null through String.valueOf, finds no row and so gives
        // false.
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(bookId)});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_UploadBook itbp_uploadBook = new itbp_UploadBook();

            itbp_uploadBook.setUploadedBook_Id(c.getString(c.getColumnIndex("UploadedBook_Id")));
            itbp_uploadBook.setBookTitle(c.getString(c.getColumnIndex("BookTitle")));
            itbp_uploadBook.setBookName(c.getString(c.getColumnIndex("BookName")));
            itbp_uploadBook.setAuthorName(c.getString(c.getColumnIndex("AuthorName")));
            itbp_uploadBook.setBookDescription(c.getString(c.getColumnIndex("BookDescription")));
            itbp_uploadBook.setFilepath(c.getString(c.getColumnIndex("filepath")));
            itbp_uploadBook.setCoverbookpath(c.getString(c.getColumnIndex("coverbookpath")));
            itbp_uploadBook.setUploadedDate(c.getString(c.getColumnIndex("UploadedDate")));
            itbp_uploadBook.setLocalFilePath(c.getString(c.getColumnIndex("localFilePath")));
            itbp_uploadBook.setLocalCoverFilePath(c.getString(c.getColumnIndex("localCoverFilePath")));
            itbp_uploadBook.setIsPublished(c.getString(c.getColumnIndex("IsPublished")));


            itbp_uploadBooks.add(itbp_uploadBook);
        }


        // One or more matching rows gives true, so a book favourited twice still reads as a single
        // yes.
        if (c.getCount() > 0){
            return true;
        }
        else{
            return false;
        }

    }


    /**
     * Inserts a reels favourite row holding the full video record plus its Realsfavourite value;
     * the update method below changes only that value, selected by VideoUpload_Id.
     */
    public long insert_tbl_itbp_itbp_UploadVideo_ForReels_Favourite(itbp_UploadVideo itbpUploadVideo) {
        ContentValues cv = new ContentValues();
        cv.put("VideoUpload_Id", itbpUploadVideo.getVideoUpload_Id());
        cv.put("VideoTitle", itbpUploadVideo.getVideoTitle());
        cv.put("P02_Addedby", itbpUploadVideo.getP02_Addedby());
        cv.put("O12_Addedby", itbpUploadVideo.getO12_Addedby());
        cv.put("VideoType", itbpUploadVideo.getVideoType());
        cv.put("VideoName", itbpUploadVideo.getVideoName());
        cv.put("VideoDescription", itbpUploadVideo.getVideoDescription());
        cv.put("VideoPath", itbpUploadVideo.getVideoPath());
        cv.put("UploadedDate", itbpUploadVideo.getUploadedDate());
        cv.put("YoutubeUrlPath",itbpUploadVideo.getYoutubeUrlPath());
        cv.put("StatusType", itbpUploadVideo.getStatusType());
        cv.put("IsPublish", itbpUploadVideo.getIsPublish());
        cv.put("VideoCoverPath", itbpUploadVideo.getVideoCoverPath());
        cv.put("Realsfavourite",itbpUploadVideo.getRealsfavourite());
        long success = sqLiteDatabase.insert("tbl_itbp_itbp_UploadVideo_ForReels_Favourite", null, cv);
        return success;
    }

    //for update Reels video favourite


    public long update_tbl_itbp_itbp_UploadVideo_ForReels_Favourite(String id,String reals_favourite){
        // Only Realsfavourite is written; every other reels column keeps its stored value.
        ContentValues cv = new ContentValues();
        cv.put("Realsfavourite", reals_favourite);


        String where = "VideoUpload_Id=?";
        // Every row with that VideoUpload_Id is updated, and the result is how many changed, so 0
        // means no row was inserted for that id and none is created.
        long success = sqLiteDatabase.update("tbl_itbp_itbp_UploadVideo_ForReels_Favourite", cv, where, new String[]{String.valueOf(id)});
        return success;


    }


    /**
     * Looks up favourite rows by exact VideoUpload_Id and, unlike the save-table readers, copies
     * the Realsfavourite column instead of SaveReels.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_itbp_UploadVideo_ForReels_Favourite(String VideoUpload_Id) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_itbp_UploadVideo_ForReels_Favourite where VideoUpload_Id=?";
        // String.valueOf on a null id yields the text "null", so a null argument binds that text
        // and matches only a row whose id is literally that string.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoUpload_Id)});
        // On an empty result moveToFirst leaves the cursor past the last row, so the loop body
        // never runs and an empty list, never null, is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            // Column positions are looked up by name on every row; a name absent from the table
            // gives -1 and getString then throws, so these names must match the table's columns
            // exactly.
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setRealsfavourite(cursor.getString(cursor.getColumnIndex("Realsfavourite")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    // Like feedback for reels
    public long insert_into_tbl_itbp_FeedBack_Like_Reels(itbp_FeedBack obj) {
        // Records one feedback row. The reader below returns it only when the stored Type_Id is
        // '2' and SocialType is '1', and it does not copy VideoURL back, so other codes and that
        // column are kept but never surface through that reader.
        ContentValues values = new ContentValues();
        values.put("Type_Id", obj.getType_Id());
        values.put("BookVideo_Id", obj.getBookVideo_Id());
        values.put("ContentRating", obj.getContentRating());
        values.put("QualityRating", obj.getQualityRating());
        values.put("PresentationRating", obj.getPresentationRating());
        values.put("RelevanceRating", obj.getRelevanceRating());
        values.put("DurationRating", obj.getDurationRating());
        values.put("P02_AddedBy", obj.getP02_AddedBy());
        values.put("Mode", obj.getMode());
        values.put("SocialType", obj.getSocailType());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        values.put("VideoURL", obj.getVideoURL());
        values.put("BookTitle", obj.getBookTitle());

        // insert returns the new row id, or -1 when the row could not be written; that failure
        // raises no exception, so callers must check the value.
        return sqLiteDatabase.insert("tbl_itbp_FeedBack_Like_Reels", null, values);
    }

    /**
     * The argument is matched against BookVideo_Id despite its name, and every matching row is
     * returned, so repeated inserts for the same id appear as separate list entries.
     */
    public List<itbp_FeedBack> getListOf_tbl_itbp_FeedBack_Like_Reels(String VoucherId) {
        List<itbp_FeedBack> listData = new ArrayList<>();
        // Both fixed filters compare against quoted text, so a row passes only when its stored
        // values equal '2' and '1' under SQLite's comparison rules.
        String selectQuery = "Select * from tbl_itbp_FeedBack_Like_Reels where Type_Id='2' and  SocialType='1' and BookVideo_Id=?";
        // Only BookVideo_Id is bound as a parameter; the two type filters are literal in the SQL
        // and cannot be changed by the caller.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VoucherId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_FeedBack obj = new itbp_FeedBack();
            obj.setType_Id(cursor.getString(cursor.getColumnIndex("Type_Id")));
            obj.setBookVideo_Id(cursor.getString(cursor.getColumnIndex("BookVideo_Id")));
            obj.setContentRating(cursor.getString(cursor.getColumnIndex("ContentRating")));
            obj.setQualityRating(cursor.getString(cursor.getColumnIndex("QualityRating")));
            obj.setPresentationRating(cursor.getString(cursor.getColumnIndex("PresentationRating")));
            obj.setRelevanceRating(cursor.getString(cursor.getColumnIndex("RelevanceRating")));
            obj.setDurationRating(cursor.getString(cursor.getColumnIndex("DurationRating")));
            obj.setP02_AddedBy(cursor.getString(cursor.getColumnIndex("P02_AddedBy")));
            obj.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            obj.setSocailType(cursor.getString(cursor.getColumnIndex("SocialType")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            obj.setBookTitle(cursor.getString(cursor.getColumnIndex("BookTitle")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    /**
     * Sets Mode on every row with the given BookVideo_Id, whatever its Type_Id or SocialType, and
     * returns how many rows changed. For example, calling it with "42" before any row for "42" was
     * inserted returns 0 and writes nothing.
     */
    public long update_tbl_itbp_FeedBack_Like_Reels(String BookVideo_Id, String Mode) {
        ContentValues values = new ContentValues();
        values.put("Mode", Mode);
        String WhereClause = "BookVideo_Id" + "=?";
        return sqLiteDatabase.update("tbl_itbp_FeedBack_Like_Reels", values,
                WhereClause, new String[]{String.valueOf(BookVideo_Id)});
    }


    //region  (Insert table)  tbl_itbp_UploadVideo_ForReels_Save
    public long insert_tbl_itbp_UploadVideo_ForReels_Save(itbp_UploadVideo obj) {
        // Writes the full video record plus its SaveReels flag. VideoName is stored here, but none
        // of the readers in this class copy it back into the entity.
        ContentValues values = new ContentValues();
        values.put("VideoUpload_Id", obj.getVideoUpload_Id());
        values.put("VideoTitle", obj.getVideoTitle());
        values.put("P02_Addedby", obj.getP02_Addedby());
        values.put("O12_Addedby", obj.getO12_Addedby());
        values.put("VideoType", obj.getVideoType());
        values.put("VideoName", obj.getVideoName());
        values.put("VideoDescription", obj.getVideoDescription());
        values.put("VideoPath", obj.getVideoPath());
        values.put("UploadedDate", obj.getUploadedDate());
        values.put("YoutubeUrlPath", obj.getYoutubeUrlPath());
        values.put("StatusType", obj.getStatusType());
        values.put("IsPublish", obj.getIsPublish());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        // SaveReels is the column the history reader filters on, so the value passed in here
        // decides whether the row is listed as saved.
        values.put("SaveReels", obj.getSaveReels());

        // No conflict handling is requested, so a second insert for the same VideoUpload_Id either
        // adds another row or returns -1, depending on the table's own constraints.
        return sqLiteDatabase.insert("tbl_itbp_UploadVideo_ForReels_Save", null, values);
    }

    /**
     * Despite the parameter name, the id is matched against VideoUpload_Id. The result is the
     * number of rows whose SaveReels was replaced, so 0 means the record must first be added with
     * insert_tbl_itbp_UploadVideo_ForReels_Save.
     */
    public long update_tbl_itbp_UploadVideo_ForReels_Save(String BookVideo_Id, String saveReels) {
        ContentValues values = new ContentValues();
        values.put("SaveReels", saveReels);
        String WhereClause = "VideoUpload_Id"+"=?";
        return sqLiteDatabase.update("tbl_itbp_UploadVideo_ForReels_Save", values,
            WhereClause, new String[]{String.valueOf(BookVideo_Id)});
    }

    /**
     * The argument is bound to VideoUpload_Id, not VideoPath, so callers must pass the upload id;
     * a non-empty result means a save row exists for it.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_Save(String VideoPath) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_Save where VideoUpload_Id=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoPath)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setSaveReels(cursor.getString(cursor.getColumnIndex("SaveReels")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Lists saved items by the SaveReels flag rather than by row presence. Setting a row's flag to
     * anything other than 'Save' through update_tbl_itbp_UploadVideo_ForReels_Save hides it here
     * while the row stays in the table.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_SaveForHistory() {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        // The match is exact and, under SQLite's default collation, case-sensitive, so a flag
        // stored as 'save' or 'Save ' is not listed.
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_Save where SaveReels='Save'";
        // Null selection args are correct here because the query has no ? placeholders.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            obj.setSaveReels(cursor.getString(cursor.getColumnIndex("SaveReels")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    //endregion


//region  (Insert table)  tbl_itbp_UploadVideo_ForReels_AllDataReelsPost

    public long insert_tbl_itbp_UploadVideo_ForReels_AllDataReelsPost(itbp_UploadVideo obj) {
        // Adds one post to the shared AllDataReelsPost table. Rows accumulate until one of the
        // delete methods clears the table, so reloading the same posts without clearing first
        // repeats them in every reader.
        ContentValues values = new ContentValues();
        values.put("VideoUpload_Id", obj.getVideoUpload_Id());
        values.put("VideoTitle", obj.getVideoTitle());
        values.put("P02_Addedby", obj.getP02_Addedby());
        values.put("O12_Addedby", obj.getO12_Addedby());
        values.put("VideoType", obj.getVideoType());
        values.put("VideoName", obj.getVideoName());
        values.put("VideoDescription", obj.getVideoDescription());
        values.put("VideoPath", obj.getVideoPath());
        values.put("UploadedDate", obj.getUploadedDate());
        values.put("YoutubeUrlPath", obj.getYoutubeUrlPath());
        values.put("StatusType", obj.getStatusType());
        values.put("IsPublish", obj.getIsPublish());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        return sqLiteDatabase.insert("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, values);
    }

    //delete
    public long deletetbl_itbp_UploadVideo_ForReels_AllDataReelsPost() {
        // With a null where clause, delete removes every row and returns how many were removed.
        // This also wipes rows written by insert_tbl_itbp_UploadVideo_ForPostVideoHistory, because
        // that method targets the same table.
        return sqLiteDatabase.delete("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, null);
    }

    //select tbl_itbp_UploadVideo_ForReels_AllDataReelsPost rows with video type 2
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoType() {
        // Gives the same rows as getListOf_tbl_itbp_UploadVideo_ForPostVideoHistory("2"), only
        // with the type fixed in the SQL text.
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_AllDataReelsPost where VideoType='2'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    //select tbl_itbp_UploadVideo_ForReels_AllDataReelsPost rows with video type 1 or 3

    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoBookAndImageType() {
        // Complements the type-2 reader above, so the two lists together cover every row whose
        // type is 1, 2 or 3.
        List<itbp_UploadVideo> listData = new ArrayList<>();
        // The OR takes both type codes in one pass. A table holding types 1, 2 and 3 returns every
        // row here except the type-2 ones, in whatever order SQLite scans them, because no ORDER
        // BY is given.
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_AllDataReelsPost where VideoType='1' or VideoType='3'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Runs the same full-table delete as deletetbl_itbp_UploadVideo_ForReels_AllDataReelsPost, so
     * either method clears both reel posts and post history.
     */
    public long delete_tbl_itbpForReels_AllDataReelsPost() {
        return sqLiteDatabase.delete("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, null);
    }

//endregion


    //region  Post video history (stored in tbl_itbp_UploadVideo_ForReels_AllDataReelsPost)

    public long insert_tbl_itbp_UploadVideo_ForPostVideoHistory(itbp_UploadVideo obj) {
        // Writes exactly the same columns to the same table as
        // insert_tbl_itbp_UploadVideo_ForReels_AllDataReelsPost, so rows from the two inserters
        // cannot be told apart when read back.
        ContentValues values = new ContentValues();
        values.put("VideoUpload_Id", obj.getVideoUpload_Id());
        values.put("VideoTitle", obj.getVideoTitle());
        values.put("P02_Addedby", obj.getP02_Addedby());
        values.put("O12_Addedby", obj.getO12_Addedby());
        values.put("VideoType", obj.getVideoType());
        values.put("VideoName", obj.getVideoName());
        values.put("VideoDescription", obj.getVideoDescription());
        values.put("VideoPath", obj.getVideoPath());
        values.put("UploadedDate", obj.getUploadedDate());
        values.put("YoutubeUrlPath", obj.getYoutubeUrlPath());
        values.put("StatusType", obj.getStatusType());
        values.put("IsPublish", obj.getIsPublish());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        return sqLiteDatabase.insert("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, values);
    }

    /**
     * Generalises the fixed-type readers. Passing "2" returns the same rows as
     * getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoType, and the type is bound as
     * a parameter rather than written into the SQL.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForPostVideoHistory(String VideoType) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_AllDataReelsPost where VideoType=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoType)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            // TotalDuration is read here, but neither inserter in this class writes it, so its
            // value depends on whatever else fills that column.
            obj.setTotalDuration(cursor.getString(cursor.getColumnIndex("TotalDuration")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Runs the same query on the save table as getListOf_tbl_itbp_UploadVideo_ForReels_Save and
     * maps the same columns, so an empty list means no save row exists for that upload id.
     */
    public List<itbp_UploadVideo> check_ListOf_tbl_itbp_UploadVideo_ForPostVideo(String VideoPath) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_Save where VideoUpload_Id=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoPath)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setSaveReels(cursor.getString(cursor.getColumnIndex("SaveReels")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Removes every tbl_ProfilePhoto row for the person id and returns the number removed, which
     * is 0 when there was none.
     */
    public long delete_tbl_ProfilePhoto_id(String ProfilePersonID) {
        String[] whereArgs = {ProfilePersonID};
        return sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID=? ", whereArgs);
    }

    /**
     * Runs the same per-person delete on tbl_ProfilePhotoData. The two photo tables are cleared by
     * separate calls, so removing a person's data from both requires calling both methods.
     */
    public long delete_tbl_ProfilePhotoData_id(String ProfilePersonID) {
        String[] whereArgs = {ProfilePersonID};
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID=? ", whereArgs);
    }

    /**
     * Writes one details row to tbl_ProfilePhoto and returns what SQLiteDatabase.insert returns:
     * the new row id, or -1 if the insert fails. Unlike the photo-data inserts, this one writes
     * Profile_ID and leaves out file path, file name and all embedding columns.
     */
    public long insert_tbl_ProfilePhotoDetails(tbl_ProfilePhoto tbl_profilePhoto){

        ContentValues values = new ContentValues();

        values.put("Profile_ID",tbl_profilePhoto.getProfile_ID());
        values.put("Profile_DistrictID",tbl_profilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID",tbl_profilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID",tbl_profilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID",tbl_profilePhoto.getProfile_PersonID());
        values.put("Profile_ClickedOn",tbl_profilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude",tbl_profilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude",tbl_profilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive",tbl_profilePhoto.getProfile_IsActive());
        values.put("AppVersion",tbl_profilePhoto.getAppVersion());
        values.put("Profile_IsSync",tbl_profilePhoto.getProfile_IsSync());
        values.put("Local",tbl_profilePhoto.getLocal());
        values.put("NTPServer",tbl_profilePhoto.getNTPServer());
        values.put("GPS",tbl_profilePhoto.getGPS());
        values.put("NITZ",tbl_profilePhoto.getNITZ());
        // The entity's person name is stored under the column Trainee_Name. Every reader maps that
        // column back through setProfile_PersonName.
        values.put("Trainee_Name",tbl_profilePhoto.getProfile_PersonName());
        values.put("AddedBy",tbl_profilePhoto.getAddedBy());
        values.put("LocalApp_Id",tbl_profilePhoto.getLocalApp_Id());

        return  sqLiteDatabase.insert("tbl_ProfilePhoto",null,values);
    }

    /**
     * Inserts a tbl_ProfilePhotoData row whose Profile_DataCommonId comes from the commonId
     * argument, not from the entity. insert_tbl_ProfilePhotoTakingData is the same except that it
     * takes that value from the entity's own getCommonId. Both return the new row id, or -1 on
     * failure.
     */
    public long insert_tbl_ProfilePhotoData(tbl_ProfilePhoto tbl_profilePhoto,String commonId,String tsId){

        // String.valueOf stores the embeddings in their text form.
        // getListOf_tbl_ProfilePhotoDataMasterSync parses this column back with Gson as a
        // List<Float>, so the text must read as a JSON array, for example [0.5, 1.25].
        String embeedings = String.valueOf(tbl_profilePhoto.getEmbeedings());

        ContentValues values = new ContentValues();

        values.put("Profile_DataCommonId",commonId);
        values.put("Profile_DistrictID",tbl_profilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID",tbl_profilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID",tbl_profilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID",tbl_profilePhoto.getProfile_PersonID());
        values.put("Profile_FilePath",tbl_profilePhoto.getProfile_FilePath());
        values.put("Profile_FileName",tbl_profilePhoto.getProfile_FileName());
        values.put("Profile_ClickedOn",tbl_profilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude",tbl_profilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude",tbl_profilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive",tbl_profilePhoto.getProfile_IsActive());
        values.put("AppVersion",tbl_profilePhoto.getAppVersion());
        values.put("embeedings",embeedings);
        values.put("Profile_IsSync",tbl_profilePhoto.getProfile_IsSync());
        values.put("LocalApp_Id",tbl_profilePhoto.getLocalApp_Id());
        values.put("Local",tbl_profilePhoto.getLocal());
        values.put("NTPServer",tbl_profilePhoto.getNTPServer());
        values.put("GPS",tbl_profilePhoto.getGPS());
        values.put("NITZ",tbl_profilePhoto.getNITZ());
        values.put("Trainee_Name",tbl_profilePhoto.getProfile_PersonName());
        values.put("AddedBy",tbl_profilePhoto.getAddedBy());
        // TSID comes from the tsId argument rather than the entity. The readers copy it back with
        // setTSID, but getListOf_tbl_ProfilePhotoDataMasterSync is the only one that also filters
        // by person and sync state.
        values.put("TSID",tsId);
        // This text column is later parsed by Gson into a byte[], so it has to hold a JSON number
        // array. For example, [1,-2,3] comes back as the three bytes 1, -2 and 3.
        values.put("TPP_EmbeedingBytes",tbl_profilePhoto.getTPP_EmbeedingBytes());

        return  sqLiteDatabase.insert("tbl_ProfilePhotoData",null,values);
    }

    /**
     * Writes to the same tbl_ProfilePhotoData table as insert_tbl_ProfilePhotoData, using the same
     * column set. The only difference is that Profile_DataCommonId is taken from the entity's
     * getCommonId.
     */
    public long insert_tbl_ProfilePhotoTakingData(tbl_ProfilePhoto tbl_profilePhoto,String tsId){

        // Stored the same way as in insert_tbl_ProfilePhotoData. The stored text must stay
        // readable as a JSON float array for the Sync reader.
        String embeedings = String.valueOf(tbl_profilePhoto.getEmbeedings());

        ContentValues values = new ContentValues();

        values.put("Profile_DataCommonId",tbl_profilePhoto.getCommonId());
        values.put("Profile_DistrictID",tbl_profilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID",tbl_profilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID",tbl_profilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID",tbl_profilePhoto.getProfile_PersonID());
        values.put("Profile_FilePath",tbl_profilePhoto.getProfile_FilePath());
        values.put("Profile_FileName",tbl_profilePhoto.getProfile_FileName());
        values.put("Profile_ClickedOn",tbl_profilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude",tbl_profilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude",tbl_profilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive",tbl_profilePhoto.getProfile_IsActive());
        values.put("AppVersion",tbl_profilePhoto.getAppVersion());
        values.put("embeedings",embeedings);
        values.put("Profile_IsSync",tbl_profilePhoto.getProfile_IsSync());
        values.put("LocalApp_Id",tbl_profilePhoto.getLocalApp_Id());
        values.put("Local",tbl_profilePhoto.getLocal());
        values.put("NTPServer",tbl_profilePhoto.getNTPServer());
        values.put("GPS",tbl_profilePhoto.getGPS());
        values.put("NITZ",tbl_profilePhoto.getNITZ());
        values.put("AddedBy",tbl_profilePhoto.getAddedBy());
        values.put("Trainee_Name",tbl_profilePhoto.getProfile_PersonName());
        values.put("TSID",tsId);
        values.put("TPP_EmbeedingBytes",tbl_profilePhoto.getTPP_EmbeedingBytes());

        return  sqLiteDatabase.insert("tbl_ProfilePhotoData",null,values);
    }

    /**
     * Returns a new entity even when no row matches, so callers get an object whose fields are all
     * unset rather than null. The comparison Profile_IsSync='false' is a text match, so the flag
     * must be stored as exactly that string.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDetails(){

        tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

        // The cursor from this query is left open when the method returns.
        Cursor c = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'",null);
        c.moveToFirst();
        // Only the first unsynced row is read
        if(!c.isAfterLast()){

            // getColumnIndex returns -1 for a column name the table lacks, and getString(-1) then
            // throws. Every name read here must therefore exist in tbl_ProfilePhoto, including
            // commonID, which the insert above never writes. Profile_ID is written by the insert
            // but never read back.
            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));

            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));

            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));

            c.moveToNext();
        }
        return obj;
    }

    /**
     * Collects every unsynced tbl_ProfilePhotoData row for one person and turns the embeddings
     * text back into a float list. The result is empty when nothing matches. personId is bound as
     * a ? argument. A null personId becomes the text null through String.valueOf and then matches
     * only rows storing that text.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterSync(String personId){
        List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();

        String query = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_IsSync='false'";
        Cursor c = sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(personId)});
        c.moveToFirst();
        while(!c.isAfterLast()){
            tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            obj.setTSID(c.getString(c.getColumnIndex("TSID")));


            // This reader parses the embeddings text into floats. The other photo-data readers
            // instead keep the raw string through setJsonEmbeedings.
            String json = c.getString(c.getColumnIndex("embeedings"));

            List<Float> list1 = new ArrayList<Float>();
            Gson gson = new Gson();
            // Gson builds an ArrayList for a List target type, which the cast below depends on. If
            // the column is SQL NULL, fromJson returns null and the entity's embeddings are set to
            // null. Text that is not a JSON float array makes fromJson throw, and nothing here
            // catches it.
            list1 = gson.fromJson(json, new TypeToken<List<Float>>(){}.getType());

            obj.setEmbeedings((ArrayList<Float>) list1);

            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
            obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

            // Turns the stored JSON number array into a byte[] for the entity. A NULL column gives
            // a null array, because this query does not filter out missing TPP_EmbeedingBytes.
            obj.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            list.add(obj);

            c.moveToNext();
        }
        return list;
    }

    /**
     * Returns every tbl_ProfilePhotoData row for one person that has embedding bytes, whatever its
     * sync flag. Unlike the other readers, it catches errors. A failure partway through is logged,
     * and the method returns the rows already added instead of throwing.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster(String personId) {
        List<tbl_ProfilePhoto> list = new ArrayList<>();

        // Query with condition to filter non-null and non-empty embeddings
        String query = "select * from tbl_ProfilePhotoData " +
                "where TPP_EmbeedingBytes not null " +
                "and TPP_EmbeedingBytes <>'' " +
                "and Profile_PersonID=?";

        // The cursor is declared outside the try so the finally block can close it, even when the
        // query or a row's parsing throws.
        Cursor c = null;
        try {
            // In SQLite, NOT NULL used after an expression means the same as IS NOT NULL. Together
            // with <>'' it keeps out rows with no embedding text, so the Gson call below never
            // sees a NULL value.
            c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personId)});

            // Check if cursor has data
            if (c != null && c.moveToFirst()) {
                // moveToFirst returns false for an empty result, which skips the loop and returns
                // an empty list. The do-while then handles the first row before moving on.
                do {
                    // Create a new object for each row
                    tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

                    // Populate fields based on cursor column indices
                    obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
                    // Each field is read by column name, so the order of these setters does not
                    // matter. A misspelt name would throw and be caught by the generic handler
                    // below, which ends the read early.
                    obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
                    obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
                    obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
                    obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
                    obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
                    obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
                    obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
                    obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
                    obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
                    obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
                    obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
                    obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
                    obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
                    obj.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
                    obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
                    obj.setLocal(c.getString(c.getColumnIndex("Local")));
                    obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
                    obj.setGPS(c.getString(c.getColumnIndex("GPS")));
                    obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
                    obj.setTSID(c.getString(c.getColumnIndex("TSID")));
                    obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
                    obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
                    obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

                    // Deserialize the embedding bytes into a byte array
                    byte[] embBytes = new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class);
                    // Parsed once here so that callers get the bytes directly and need not decode
                    // the stored JSON string themselves.
                    obj.setTPP_EmbeedingBytesForAtten(embBytes);

                    // Add the object to the list
                    list.add(obj);
                } while (c.moveToNext()); // Continue to next row
            }
        } catch (SQLiteException e) {
            // Handle database-related exceptions
            Log.e("SQLiteError", "Database error during fetch", e);
        } catch (Exception e) {
            // Handle other general exceptions
            Log.e("SQLiteError", "General error during data fetch", e);
        } finally {
            // Close the cursor to free up resources
            if (c != null && !c.isClosed()) {
                // Runs on success and on every caught error, so no path leaves this cursor open.
                c.close();
            }
        }

        // On error this may be a partial list. An empty list can mean either no matching rows or a
        // failure on the first row.
        return list;
    }

    /**
     * Returns every unsynced tbl_ProfilePhotoData row across all persons, with embeddings kept as
     * raw JSON text and the embedding bytes parsed. An empty result gives an empty list. Errors
     * from the query or from Gson are not caught.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoData(){
        List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();

        // Only blank space follows the semicolon, so the string still makes one SELECT. The match
        // on 'false' is text, as in the other sync readers.
        Cursor c = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhotoData where Profile_IsSync='false';" +
                                "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ",null);
        c.moveToFirst();
        while(!c.isAfterLast()){
            tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            // The embeddings are kept as the stored JSON string rather than parsed. Callers that
            // need floats must decode getJsonEmbeedings themselves.
            obj.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
            obj.setTSID(c.getString(c.getColumnIndex("TSID")));
            obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

            // Rows in this result are not filtered on TPP_EmbeedingBytes, so a NULL column leaves
            // the parsed array null rather than failing.
            obj.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            list.add(obj);

            c.moveToNext();
        }
        return list;
    }

    /**
     * Loads every tbl_ProfilePhotoData row that has embedding bytes, across all persons and all
     * sync states. It is the unfiltered counterpart of getListOf_tbl_ProfilePhotoDataMaster, but
     * has no try/catch and never closes its cursor.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMain(){
        List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();


        // The NOT NULL and <>'' conditions mean every row reaching the Gson call below has
        // non-empty embedding text.
        Cursor c = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhotoData where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''", null);
        c.moveToFirst();
        while(!c.isAfterLast()){
            tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            obj.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
            obj.setTSID(c.getString(c.getColumnIndex("TSID")));
            obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

            // Invalid JSON in this column makes fromJson throw here, and the exception reaches the
            // caller with the rows read so far thrown away.
            obj.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            list.add(obj);

            c.moveToNext();
        }
        return list;
    }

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
            cursor.close();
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
            cursor.close();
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

    // Returns the first unsynced attendance row, or an empty object when there is none.
    public tbl_Attendance getObjOfSweeperAttendanceDetails() {

        // Created before the query so that the no-match case returns this object with every field
        // still at its default instead of returning null; callers must check a field such as the
        // person ID to tell "no unsynced row" apart from a real record.
        tbl_Attendance objSwyTbl_Att = new tbl_Attendance();
        // IsSync is compared as the text 'false', so the flag must be stored as that exact string;
        // a row stored with a boolean 0, 'False' or NULL is never picked. The postfix "not null"
        // test also skips rows that have no Attendance_PersonID. With no ORDER BY, which row
        // counts as "first" is whatever order SQLite yields.
        String str_query = "select  *  from  tbl_Attendance where IsSync='false' and Attendance_PersonID not null";

        Cursor cursor = sqLiteDatabase.rawQuery(str_query, null);
        cursor.moveToFirst();
        // isAfterLast is true right after moveToFirst only when the result is empty, so this if
        // copies at most one row and ignores any further unsynced rows.
        if (cursor.isAfterLast() == false) {
            // getColumnIndex returns -1 when a column is absent from the result, and reading index
            // -1 fails, so every name used here must exist in tbl_Attendance with this exact
            // spelling, including the lowercase commonID.
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            // Unlike the two later readers, this single-row reader copies UniqueNo but not
            // MobileNo or Attendance, so the trainer mobile number and Attendance_Type stay unset
            // on the returned object.
            objSwyTbl_Att.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // The cursor is advanced here but is not read again before the method returns, so this
            // step has no effect on the result.
            cursor.moveToNext();
        }

        return objSwyTbl_Att;
    }

    /**
     * Uses the same unsynced filter as the single-row reader but returns every matching row, one
     * new object per row, in the order SQLite yields them. Example: three rows with IsSync
     * 'false', one with 'true' and one 'false' row whose Attendance_PersonID is NULL produce a
     * list of three. It returns an empty list, not null, when nothing matches.
     */
    public List<tbl_Attendance> getAllObjOfSweeperAttendanceDetails() {
        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        String str_query = "select  *  from  tbl_Attendance where IsSync='false' and Attendance_PersonID not null";

        Cursor cursor = sqLiteDatabase.rawQuery(str_query, null);
        cursor.moveToFirst();
        // The loop ends when moveToNext steps past the last row. An empty result is after-last
        // straight away, so the loop never runs.
        while (cursor.isAfterLast() == false) {
            // A fresh object is made on each pass, so every list entry is a separate instance and
            // no row's values leak into another.
            tbl_Attendance objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            objSwyTbl_Att.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));

            // Besides the columns the single-row reader copies, this reads the MobileNo and
            // Attendance columns into the trainer mobile number and Attendance_Type. Both columns
            // must exist in tbl_Attendance, or getColumnIndex gives -1 and the read fails.
            objSwyTbl_Att.setTrainerMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objSwyTbl_Att.setAttendance_Type(cursor.getString(cursor.getColumnIndex("Attendance")));
            // Moving the cursor before adding the object is harmless, because the object has
            // already been filled from the current row.
            cursor.moveToNext();
            list.add(objSwyTbl_Att);
        }

        return list;
    }

    /**
     * Reads the whole table with no filter, so synced and unsynced rows and rows without a person
     * ID all come back. It copies the same columns as the unsynced list reader, including MobileNo
     * and Attendance.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailList() {

        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        // Declared outside the loop but reassigned to a new instance on every pass, so list
        // entries never share one object.
        tbl_Attendance objSwyTbl_Att = null;
        String str_query = "select  *  from  tbl_Attendance";

        Cursor cursor = sqLiteDatabase.rawQuery(str_query, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            objSwyTbl_Att.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));

            objSwyTbl_Att.setTrainerMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objSwyTbl_Att.setAttendance_Type(cursor.getString(cursor.getColumnIndex("Attendance")));

            // Unlike the unsynced list reader, this adds the object first and then advances;
            // either order gives the same list.
            list.add(objSwyTbl_Att);
            cursor.moveToNext();
        }

        return list;
    }

    /**
     * Returns at most one row per distinct Attendance_AttendanceType for the given person, because
     * of the GROUP BY. SQLite fills the non-grouped columns of each group from one of that group's
     * rows without a stated choice, so Attendance_Datetime and similar fields come from some row
     * of that type, not a chosen one. Example: rows of types A, A and B for a person give a list
     * of two objects.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailListDayWise(String personID) {

        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        tbl_Attendance objSwyTbl_Att = null;
        // The person ID is bound through a ? placeholder instead of being joined into the SQL
        // text, so quotes in the value cannot change the query.
        String str_query = "select  *  from  tbl_Attendance where Attendance_PersonID=?" + " group by Attendance_AttendanceType ";

        // String.valueOf on a null personID yields the four-character text "null", which is then
        // bound and matches only rows that store that literal text, so a null argument normally
        // gives an empty list rather than an exception.
        Cursor cursor = sqLiteDatabase.rawQuery(str_query, new String[]{String.valueOf(personID)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            // Only the shared columns are copied here; UniqueNo, MobileNo and Attendance are not
            // read, so those fields stay unset on objects from this reader.
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            list.add(objSwyTbl_Att);
            cursor.moveToNext();
        }

        return list;
    }

    /**
     * Narrows the per-type grouping of the person reader with an extra equality test on the Local
     * column, so only rows whose Local text equals the argument count, and each
     * Attendance_AttendanceType still yields at most one object. Example: for personId P and local
     * "1", rows (P, "1", A), (P, "1", A), (P, "0", B) give one object of type A.
     */
    public List<tbl_Attendance> getTrainerAttendanceDetailList(String personId, String local) {

        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        tbl_Attendance objSwyTbl_Att = null;
        String str_query = "select  *  from  tbl_Attendance where Attendance_PersonID=?" + " and " + "Local=?" + " group by Attendance_AttendanceType";

        // Placeholders are bound in order, first personId for Attendance_PersonID and then local
        // for Local. As with the person reader, a null argument becomes the text "null" and
        // normally matches nothing.
        Cursor cursor = sqLiteDatabase.rawQuery(str_query, new String[]{String.valueOf(personId), String.valueOf(local)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objSwyTbl_Att = new tbl_Attendance();
            objSwyTbl_Att.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objSwyTbl_Att.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            objSwyTbl_Att.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            objSwyTbl_Att.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            objSwyTbl_Att.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            objSwyTbl_Att.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            objSwyTbl_Att.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objSwyTbl_Att.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            objSwyTbl_Att.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            objSwyTbl_Att.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            objSwyTbl_Att.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            objSwyTbl_Att.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            objSwyTbl_Att.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            objSwyTbl_Att.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objSwyTbl_Att.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            objSwyTbl_Att.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            objSwyTbl_Att.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            objSwyTbl_Att.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objSwyTbl_Att.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            objSwyTbl_Att.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objSwyTbl_Att.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objSwyTbl_Att.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objSwyTbl_Att.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objSwyTbl_Att.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objSwyTbl_Att.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            objSwyTbl_Att.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            // As in the person reader, UniqueNo, MobileNo and Attendance are not copied here.
            objSwyTbl_Att.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            list.add(objSwyTbl_Att);
            cursor.moveToNext();
        }

        return list;
    }

    /**
     * Copies the photo object's fields plus the given dataCommonId into one new
     * tbl_AttendancePhoto row and returns the row ID from SQLiteDatabase.insert, which is -1 when
     * the insert fails, for example on a constraint violation. It does not check for an existing
     * row, so calling it twice with the same data adds two rows unless a table constraint rejects
     * the second.
     */
    public long insertSweeperPhotoAttendanceDetails(tbl_AttendancePhoto tbl_attendancePhoto, String dataCommonId) {
        long row;
        ContentValues cv = new ContentValues();
        // dataCommonId comes from the caller instead of the photo object, so the caller decides
        // what this photo row is stored against; it is written to DataCommonId unchanged and may
        // be null.
        cv.put("DataCommonId", dataCommonId);
        // Getter values are put as they are; a null getter result stores SQL NULL in that column,
        // and the key names must match the table's column names or the insert fails and returns
        // -1.
        cv.put("AttPhoto_AttendanceID", tbl_attendancePhoto.getAttPhoto_AttendanceID());
        cv.put("AttPhoto_Path", tbl_attendancePhoto.getAttPhoto_Path());
        cv.put("AttPhoto_Filenmae", tbl_attendancePhoto.getAttPhoto_Filenmae());
        cv.put("AttPhoto_AddedON", tbl_attendancePhoto.getAttPhoto_AddedON());
        cv.put("AttPhoto_ClickedOn", tbl_attendancePhoto.getAttPhoto_ClickedOn());
        cv.put("AttPhoto_Lattitude", tbl_attendancePhoto.getAttPhoto_Lattitude());
        cv.put("AttPhoto_Longitude", tbl_attendancePhoto.getAttPhoto_Longitude());
        cv.put("AttPhoto_IsAddedBy", tbl_attendancePhoto.getAttPhoto_IsAddedBy());
        cv.put("AppVersion", tbl_attendancePhoto.getAppVersion());
        // The sync flag is taken from the photo object as it is, so whatever value the caller set
        // decides how any reader of AttPhoto_IsSync sees this row.
        cv.put("AttPhoto_IsSync", tbl_attendancePhoto.getAttPhoto_IsSync());


        // A null nullColumnHack is allowed here because cv always holds eleven keys and is never
        // empty.
        row = this.sqLiteDatabase.insert("tbl_AttendancePhoto", null, cv);
        return row;
    }
    
    /**
     * Returns only the photos not yet marked synced for one DataCommonId, in whatever order SQLite
     * yields them. String.valueOf on a null id gives the text "null", so a null argument matches
     * only rows whose DataCommonId is literally that text. An empty result gives an empty list,
     * because isAfterLast is already true after moveToFirst and the loop body never runs.
     */
    public List<tbl_AttendancePhoto> getListOf_tbl_AttendancePhoto(String DataCommonId)
    {
        List<tbl_AttendancePhoto> list = new ArrayList<tbl_AttendancePhoto>();
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendancePhoto where AttPhoto_IsSync='false' and DataCommonId=?";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(DataCommonId) });
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendancePhoto c = new tbl_AttendancePhoto();
            // setCommomnId stores the commonID column, which is the key update_tbl_AttendancePhoto
            // matches on to mark this photo synced.
            c.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            c.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            c.setAttPhoto_AttendanceID(cursor.getString(cursor.getColumnIndex("AttPhoto_AttendanceID")));
            c.setAttPhoto_Path(cursor.getString(cursor.getColumnIndex("AttPhoto_Path")));
            c.setAttPhoto_Filenmae(cursor.getString(cursor.getColumnIndex("AttPhoto_Filenmae")));
            c.setAttPhoto_AddedON(cursor.getString(cursor.getColumnIndex("AttPhoto_AddedON")));
            c.setAttPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("AttPhoto_ClickedOn")));
            c.setAttPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Lattitude")));
            c.setAttPhoto_Longitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Longitude")));
            c.setAttPhoto_IsAddedBy(cursor.getString(cursor.getColumnIndex("AttPhoto_IsAddedBy")));
            c.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // The flag is kept as text, and the where clause means it is always "false" for rows
            // returned here.
            c.setAttPhoto_IsSync(cursor.getString(cursor.getColumnIndex("AttPhoto_IsSync")));
            list.add(c);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Flips IsSync from the text 'false' to 'true' for tbl_Attendance rows with this commonID and
     * returns how many rows changed. The where clause also requires IsSync='false', so repeating
     * the call for the same id returns 0: for example, the first call returns 1 and the repeat
     * returns 0. An unknown id also returns 0.
     */
    public long update_tbl_AttendanceDetails(String comId)
    {
        ContentValues cv = new ContentValues();
        cv.put("IsSync","true");
        String whereClause = "commonID=? and IsSync=? ";
        String[] whereArgs = new String[] { comId,"false" };
        long result = sqLiteDatabase.update("tbl_Attendance",cv,whereClause,whereArgs);
        return result;
    }

    /**
     * Photo counterpart of update_tbl_AttendanceDetails, acting on AttPhoto_IsSync. Once a photo
     * is flipped, getListOf_tbl_AttendancePhoto no longer returns it, and a repeat call returns 0.
     */
    public long update_tbl_AttendancePhoto(String comId)
    {
        ContentValues cv = new ContentValues();
        cv.put("AttPhoto_IsSync","true");
        String whereClause = "commonID=? and AttPhoto_IsSync=? ";
        String[] whereArgs = new String[] { comId,"false" };
        long result = sqLiteDatabase.update("tbl_AttendancePhoto",cv,whereClause,whereArgs);
        return result;
    }
    
   
    /**
     * A null where clause deletes every row, synced or not, and returns the number removed, which
     * is 0 on an empty table.
     */
    public long deletetbl_AttendancePhoto()
    {
        long result = sqLiteDatabase.delete("tbl_AttendancePhoto",null,null);
        return result;
    }
    
    /**
     * Same whole-table delete for tbl_Attendance, returning the count of rows removed regardless
     * of their IsSync value.
     */
    public long deletetbl_Attendance()
    {
        long result = sqLiteDatabase.delete("tbl_Attendance",null,null);
        return result;
    }
    
    
    /**
     * Returns the new row ID, or -1 if SQLite rejects the row. update_tbl_EyeBlinkAndandDetection
     * writes the same ten columns, so a new column has to be added there, here, and in both
     * readers.
     */
    public long insert_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyeBlinkHandDetection) {
        ContentValues cv = new ContentValues();
        cv.put("EyeBlinkerId", eyeBlinkHandDetection.getEyeBlinkerId());
        cv.put("EyeBlinkerCount", eyeBlinkHandDetection.getEyeBlinkerCount());
        cv.put("MapDistance", eyeBlinkHandDetection.getMapDistance());
        cv.put("FaceDistance", eyeBlinkHandDetection.getFaceDistance());
        cv.put("Accuracy", eyeBlinkHandDetection.getAccuracy());
        
        cv.put("EyeBlinkerDistance", eyeBlinkHandDetection.getEyeBlinkerDistance());
        
        cv.put("MorningTime", eyeBlinkHandDetection.getMorningTime());
        cv.put("EveningTime", eyeBlinkHandDetection.getEveningTime());
        
        cv.put("FrontCameraValue", eyeBlinkHandDetection.getFrontCameraValue());
        cv.put("BackCameraValue", eyeBlinkHandDetection.getBackCameraValue());
        
        
        
        long result = sqLiteDatabase.insert("tbl_EyeBlinkerHandDetection", null, cv);
        return result;
    }
    
    /**
     * Loops over all rows but writes into one object, so with several rows each overwrites the
     * previous one and the final row's values are returned. An empty table returns a fresh
     * EyeBlinkHandDetection with no field set by this code.
     */
    public EyeBlinkHandDetection gettbl_EyeBlinkerHandDetection()
    {
        EyeBlinkHandDetection eyeBlinkHandDetection = new EyeBlinkHandDetection();
        String SELECT_QUERY = " select  *  from tbl_EyeBlinkerHandDetection";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            eyeBlinkHandDetection.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            eyeBlinkHandDetection.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
            eyeBlinkHandDetection.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            eyeBlinkHandDetection.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            eyeBlinkHandDetection.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
            eyeBlinkHandDetection.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
    
            eyeBlinkHandDetection.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
            eyeBlinkHandDetection.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
            eyeBlinkHandDetection.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            eyeBlinkHandDetection.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            
            cursor.moveToNext();
        }
        cursor.close();
    
        return eyeBlinkHandDetection;
    }

    /**
     * With no where clause every row receives these values, and the return is the number of rows
     * changed. On an empty table it returns 0 and nothing is stored, so a row has to exist first;
     * get_tbl_EyeBlinkAndandDetection_count can check that.
     */
    public long update_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyeBlinkHandDetection)
    {
        ContentValues cv = new ContentValues();
        cv.put("EyeBlinkerId",eyeBlinkHandDetection.getEyeBlinkerId());
        cv.put("EyeBlinkerCount",eyeBlinkHandDetection.getEyeBlinkerCount());
        cv.put("FaceDistance",eyeBlinkHandDetection.getFaceDistance());
        cv.put("MapDistance",eyeBlinkHandDetection.getMapDistance());
        cv.put("Accuracy",eyeBlinkHandDetection.getAccuracy());
        cv.put("EyeBlinkerDistance",eyeBlinkHandDetection.getEyeBlinkerDistance());
        cv.put("MorningTime",eyeBlinkHandDetection.getMorningTime());
        cv.put("EveningTime",eyeBlinkHandDetection.getEveningTime());
        cv.put("FrontCameraValue",eyeBlinkHandDetection.getFrontCameraValue());
        cv.put("BackCameraValue",eyeBlinkHandDetection.getBackCameraValue());
        long result = sqLiteDatabase.update("tbl_EyeBlinkerHandDetection",cv,null,null);
        return  result;
    }
    
    
    /**
     * Reads the same ten columns as gettbl_EyeBlinkerHandDetection with the same last-row-wins
     * rule; only the order of the setter calls differs.
     */
    public EyeBlinkHandDetection get_tbl_EyeBlinkAndandDetection()
    {
        EyeBlinkHandDetection eyeBlinkHandDetection  = new EyeBlinkHandDetection();
        String SELECT_QUERY = " select  *  from  tbl_EyeBlinkerHandDetection;" +
                                        "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            eyeBlinkHandDetection.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            eyeBlinkHandDetection.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            eyeBlinkHandDetection.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            eyeBlinkHandDetection.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
    
            eyeBlinkHandDetection.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
            eyeBlinkHandDetection.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
    
            eyeBlinkHandDetection.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
            eyeBlinkHandDetection.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
            eyeBlinkHandDetection.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            eyeBlinkHandDetection.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            
            cursor.moveToNext();
        }
        return eyeBlinkHandDetection;
    }
    
    /**
     * Row count taken from getCount on a select * cursor. A result of 0 means
     * update_tbl_EyeBlinkAndandDetection would change nothing, so the values would need
     * insert_tbl_EyeBlinkAndandDetection instead.
     */
    public long get_tbl_EyeBlinkAndandDetection_count()
    {
        EyeBlinkHandDetection eyeBlinkHandDetection  = new EyeBlinkHandDetection();
        String SELECT_QUERY = " select  *  from  tbl_EyeBlinkerHandDetection;" +
                                      "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        return cursor.getCount();
    }
    
    /**
     * Removes every detection-settings row and returns how many were deleted. Afterwards the count
     * method returns 0 and the readers return empty objects.
     */
    public long delete_tbl_EyeBlinkerHandDetection()
    {
        long result = sqLiteDatabase.delete("tbl_EyeBlinkerHandDetection",null,null);
        return result;
    }

    
    /**
     * Stores one absent reason with its active flag and app version, returning the new row ID or
     * -1 on failure.
     */
    public long insert_tbl_AttendanceAbscentReason(tbl_AttendanceAbscentReason a) {
        ContentValues cv = new ContentValues();
        cv.put("AbscentReason_ID", a.getAbscentReason_ID());
        cv.put("AbscentReason_AbscentText", a.getAbscentReason_AbscentText());
        cv.put("AbscentReason_IsActive", a.getAbscentReason_IsActive());
        cv.put("AppVersion", a.getAppVersion());
        long result = sqLiteDatabase.insert("tbl_AttendanceAbscentReason", null, cv);
        return result;
    }

    /**
     * Returns every reason row, active or not, because no condition on AbscentReason_IsActive is
     * applied. An empty table yields an empty list.
     */
    public List<tbl_AttendanceAbscentReason> getList_ofAbsentReason()
    {
        List<tbl_AttendanceAbscentReason> list = new ArrayList<tbl_AttendanceAbscentReason>();
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendanceAbscentReason;" +
                        "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendanceAbscentReason c = new tbl_AttendanceAbscentReason();
            c.setAbscentReason_ID(cursor.getString(cursor.getColumnIndex("AbscentReason_ID")));
            c.setAbscentReason_AbscentText(cursor.getString(cursor.getColumnIndex("AbscentReason_AbscentText")));
            c.setAbscentReason_IsActive(cursor.getString(cursor.getColumnIndex("AbscentReason_IsActive")));
            c.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            list.add(c);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Deletes every absent-reason row and returns how many were removed.
     */
    public long delete_tbl_AttendanceAbscentReason()
    {
        long result = sqLiteDatabase.delete("tbl_AttendanceAbscentReason",null,null);
        return result;
    }


    /**
     * Counts tbl_AttendanceMatchOrNot rows. update_tbl_AttendanceMatchOrNot has no where clause
     * and changes nothing on an empty table, so 0 here means a row must be inserted before an
     * update has any effect.
     */
    public long get_tbl_AttendanceMatchOrNotCount()
    {
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendanceMatchOrNot;" +
                "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        return cursor.getCount();
    }

    /**
     * Inserts a row holding only the AttendanceMatchandNot value and returns its row ID or -1.
     */
    public long insert_tbl_AttendanceMatchOrNot(AttendanceMatchOrNot AttendanceMatchOrNotS) {
        ContentValues cv = new ContentValues();
        cv.put("AttendanceMatchandNot", AttendanceMatchOrNotS.getAttendanceMatchandNot());
        long result = sqLiteDatabase.insert("tbl_AttendanceMatchOrNot", null, cv);
        return result;
    }

    /**
     * Sets AttendanceMatchandNot on every row at once and returns the number changed, which is 0
     * when the table is empty.
     */
    public long update_tbl_AttendanceMatchOrNot(String  value)
    {
        ContentValues cv = new ContentValues();
        cv.put("AttendanceMatchandNot",value);
        long result = sqLiteDatabase.update("tbl_AttendanceMatchOrNot",cv,null,null);
        return  result;
    }

    /**
     * Last-row-wins like the detection reader. An empty table yields an AttendanceMatchOrNot whose
     * value this code never set.
     */
    public AttendanceMatchOrNot get_tbl_AttendanceMatchOrNot()
    {
        AttendanceMatchOrNot AttendanceMatchOrNots = new AttendanceMatchOrNot();
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendanceMatchOrNot;" +
                "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AttendanceMatchOrNots.setAttendanceMatchandNot(cursor.getString(cursor.getColumnIndex("AttendanceMatchandNot")));
            cursor.moveToNext();
        }
        return AttendanceMatchOrNots;
    }

    public long delete_tbl_AttendanceMatchOrNot()
    {
        long result = sqLiteDatabase.delete("tbl_AttendanceMatchOrNot",null,null);
        return result;
    }
    /**
     * Deletes every face-settings row through the SqliteHelper.tbl_faceMaster constant and returns
     * the count removed.
     */
    public long deletetblfaceMaster() {
        long result = sqLiteDatabase.delete(SqliteHelper.tbl_faceMaster,null,null);
        return result;
    }

    /**
     * Uses the literal table name, while insertfacemaster, updatefacemaster and
     * deletetblfaceMaster use SqliteHelper.tbl_faceMaster. Both must name the same table for this
     * count to reflect what those methods write.
     */
    public int getCountfacemaster()
    {
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_faceMaster";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Writes the five face settings and returns the new row ID or -1. getfacemaster reads only the
     * first row, so values from a second inserted row would not be seen through it.
     */
    public long insertfacemaster(FaceMaster faceMaster) {
        ContentValues cv = new ContentValues();
        cv.put("Accuracy", faceMaster.getAccuracy());
        cv.put("FaceDistance", faceMaster.getFaceDistance());
        cv.put("EveningTime", faceMaster.getEveningTime());
        cv.put("MapDistance", faceMaster.getMapDistance());
        cv.put("MorningTime", faceMaster.getMorningTime());

        long result = sqLiteDatabase.insert(SqliteHelper.tbl_faceMaster, null, cv);
        return result;
    }

    /**
     * No where clause, so all face-settings rows get these values. It returns 0 when no row exists
     * yet, in which case insertfacemaster is needed.
     */
    public long updatefacemaster(FaceMaster faceMaster) {
        ContentValues cv = new ContentValues();
        cv.put("Accuracy", faceMaster.getAccuracy());
        cv.put("FaceDistance", faceMaster.getFaceDistance());
        cv.put("EveningTime", faceMaster.getEveningTime());
        cv.put("MapDistance", faceMaster.getMapDistance());
        cv.put("MorningTime", faceMaster.getMorningTime());

        long result = sqLiteDatabase.update(SqliteHelper.tbl_faceMaster, cv, null, null);
        return result;
    }

    /**
     * Reads only the first row. On an empty table moveToFirst returns false and the first
     * getString throws; the catch logs it and the method returns the FaceMaster already created,
     * with no columns copied. null is returned only if rawQuery itself throws.
     */
    public FaceMaster getfacemaster()
    {
        FaceMaster faceMaster = null;
        Cursor cursor = null;
        try {
            String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_faceMaster ";
            cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
            cursor.moveToFirst();
            if(cursor!=null) {
                faceMaster = new FaceMaster();
                faceMaster.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
                faceMaster.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
                faceMaster.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
                faceMaster.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
                faceMaster.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));

            }
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            Log.e("error", e.getMessage());
        }
        return faceMaster;
    }

    /**
     * Returns the ClassId column of the student with this StudentID, or "" when no row matches. If
     * several rows match, the last one's value wins.
     */
    public String  getClassIdofStudent(String studentId)
    {
        String studentClassid="";
        String SELECT_QUERY_RecursiveEmployee = "select * from tbl_Student where StudentID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(studentId) });
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
                studentClassid = cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId));
            cursor.moveToNext();
        }
        cursor.close();
        return studentClassid;

    }

    /**
     * Returns the students of one class that have embeddings stored, since rows whose embeedings
     * column is NULL are excluded by the SQL. If reading any row throws, the catch logs the error
     * and returns the students already added, so the list can be partial.
     */
    public List<ClassWiseAttendence> getStudentClassWiseEmbeedings(String classId)
    {
        List<ClassWiseAttendence> classWiseAttendences = new ArrayList<>();
        try {
            String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_Student where embeedings not null and ClassId =? ";
            Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(classId) });

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ClassWiseAttendence classWiseAttendence = new ClassWiseAttendence();
                classWiseAttendence.setId(cursor.getString(cursor.getColumnIndex("id")));
                classWiseAttendence.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                // The distance and the four box edges (locationl, locationr, locationt, locationb)
                // are read as floats and passed to setDistance, setLeft, setRight, setTop and
                // setBottom.
                classWiseAttendence.setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
                classWiseAttendence.setLeft(cursor.getFloat(cursor.getColumnIndex("locationl")));
                classWiseAttendence.setRight(cursor.getFloat(cursor.getColumnIndex("locationr")));
                classWiseAttendence.setTop(cursor.getFloat(cursor.getColumnIndex("locationt")));
                classWiseAttendence.setBottom(cursor.getFloat(cursor.getColumnIndex("locationb")));
                classWiseAttendence.setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                classWiseAttendence.setAttendance_P02Person_ID(cursor.getColumnIndex("id") + "");
                classWiseAttendence.setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                classWiseAttendence.setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                classWiseAttendence.setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                classWiseAttendence.setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                classWiseAttendences.add(classWiseAttendence);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return classWiseAttendences;
    }


    /**
     * Same row mapping as getStudentClassWiseEmbeedings but filtered by one StudentID. It returns
     * every matching row that has embeddings, or an empty list when that student has none stored.
     */
    public List<ClassWiseAttendence> getStudentClassWiseEmbeedingsself(String studIDD)
    {
        List<ClassWiseAttendence> classWiseAttendences = new ArrayList<>();
        try {
            String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_Student where embeedings not null and StudentID =? ";
            Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(studIDD) });

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ClassWiseAttendence classWiseAttendence = new ClassWiseAttendence();
                classWiseAttendence.setId(cursor.getString(cursor.getColumnIndex("id")));
                classWiseAttendence.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                classWiseAttendence.setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
                classWiseAttendence.setLeft(cursor.getFloat(cursor.getColumnIndex("locationl")));
                classWiseAttendence.setRight(cursor.getFloat(cursor.getColumnIndex("locationr")));
                classWiseAttendence.setTop(cursor.getFloat(cursor.getColumnIndex("locationt")));
                classWiseAttendence.setBottom(cursor.getFloat(cursor.getColumnIndex("locationb")));
                classWiseAttendence.setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                classWiseAttendence.setAttendance_P02Person_ID(cursor.getColumnIndex("id") + "");
                classWiseAttendence.setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                classWiseAttendence.setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                classWiseAttendence.setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                classWiseAttendence.setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                classWiseAttendences.add(classWiseAttendence);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return classWiseAttendences;
    }


    /**
     * Sets filePath on every tbl_Student row whose StudentID equals userId and returns the number
     * changed. A result of 0 means no such student exists, so the path was not stored anywhere.
     */
    public int UpdatStudentFacepath(String userId,String Path)
    {
        ContentValues cv = new ContentValues();
        cv.put(SqliteHelper.filePath,Path);
        String whereClause = SqliteHelper.StudentID+"=? ";
        String[] whereArgs = new String[] { userId };
        int result = sqLiteDatabase.update(SqliteHelper.tbl_Student,cv,whereClause,whereArgs);
        return result;
    }

    /**
     * Looks up the tbl_Profile row with the given KGBVProfile_ID and copies seven columns into a
     * new Profile. When nothing matches, the loop never runs and an empty Profile comes back
     * rather than null, so callers cannot test for null to detect "not found". If several rows
     * matched, each pass overwrites the same object and the last row wins.
     */
    public Profile getProfiledata(String KGBVProfile_ID) {
        Profile data=new Profile();
        try
        {
            String selectQuery = "select  *  from  tbl_Profile where  KGBVProfile_ID = ?";
            // The ID is bound as a ? argument, so quotes inside it cannot change the SQL. A null
            // ID becomes the text "null" through String.valueOf and only matches a row whose ID is
            // literally "null".
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(KGBVProfile_ID)});
            // On an empty cursor isAfterLast is immediately true, so the loop body is skipped and
            // the fields stay unset.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // getColumnIndex gives -1 for an absent column, and getString(-1) then throws,
                // which lands in the catch with the Profile only partly filled.
                data. setKGBVProfile_ID(cursor.getString(cursor.getColumnIndex("KGBVProfile_ID")));
                data. setKGBVProfile_PersonID(cursor.getString(cursor.getColumnIndex("KGBVProfile_PersonID")));
                data. setKGBVProfile_DessignationID(cursor.getString(cursor.getColumnIndex("KGBVProfile_DessignationID")));
                data. setKGBVProfile_SchoolCode(cursor.getString(cursor.getColumnIndex("KGBVProfile_SchoolCode")));
                data. setKGBVProfile_name(cursor.getString(cursor.getColumnIndex("KGBVProfile_name")));
                data. setKGBVProfile_Date(cursor.getString(cursor.getColumnIndex("KGBVProfile_Date")));
                data. setKGBVProfile_AddedBy(cursor.getString(cursor.getColumnIndex("KGBVProfile_AddedBy")));

                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            // Errors are logged under the tag "error" and swallowed, so the method still returns
            // the object it was filling.
            Log.e("error", e.getMessage());
        }
        return data;
    }

    /**
     * Counts tbl_Profile rows with the given ID using the same query as getProfiledata. It also
     * returns 0 when the query throws, so a database failure reads the same as "not found". For
     * example, two rows with ID "P7" give 2.
     */
    public int Profilecount(String KGBVProfile_ID) {

        int count=0;
        try
        {
            String selectQuery = "select  *  from  tbl_Profile where  KGBVProfile_ID = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(KGBVProfile_ID)});
            cursor.moveToFirst();
            count=cursor.getCount();
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return count;
    }

    /**
     * Writes a Profile as a new row and returns the row ID from SQLiteDatabase.insert, which is -1
     * when the insert fails, for example on a constraint conflict. Nothing is caught here.
     */
    public long insertProfileData(Profile data) {
        ContentValues values = new ContentValues();
        values.put("KGBVProfile_ID", data.getKGBVProfile_ID());
        values.put("KGBVProfile_PersonID", data.getKGBVProfile_PersonID());
        values.put("KGBVProfile_DessignationID", data.getKGBVProfile_DessignationID());
        values.put("KGBVProfile_SchoolCode", data.getKGBVProfile_SchoolCode());
        values.put("KGBVProfile_name", data.getKGBVProfile_name());
        values.put("KGBVProfile_AddedBy", data.getKGBVProfile_AddedBy());
        values.put("IsSynced", data.getIsSynced());
        values.put("KGBVProfile_IsActive", data.getKGBVProfile_IsActive());
        return sqLiteDatabase.insert(" tbl_Profile", null, values);
    }

    /**
     * Stores one captured photo for a profile: file name and path, coordinates, capture time, the
     * embeedings text, KGBVRandomId and IsSynced. It returns the new row ID or -1. Several photos
     * may share one KGBVPhoto_ProfileID; getProfilePhotodata returns them together and
     * deleteprofilephoto removes them together.
     */
    public long insertProfilePhotoData(ProfilePhoto data) {
        ContentValues values = new ContentValues();
        values.put("KGBVPhoto_ID", data.getKGBVPhoto_ID());
        values.put("KGBVPhoto_ProfileID", data.getKGBVPhoto_ProfileID());
        values.put("KGBVPhoto_PhotoName", data.getKGBVPhoto_PhotoName());
        values.put("KGBVPhoto_FilePath", data.getKGBVPhoto_FilePath());
        values.put("KGBVPhoto_Lattitude", data.getKGBVPhoto_Lattitude());
        values.put("KGBVPhoto_Longitude", data.getKGBVPhoto_Longitude());
        values.put("KGBVPhoto_ClickedAT", data.getKGBVPhoto_ClickedAT());
        values.put("KGBVPhoto_Embeedings", data.getKGBVPhoto_Embeedings());
        values.put("KGBVRandomId", data.getKGBVRandomId());
        values.put("IsSynced", data.getIsSynced());
       return sqLiteDatabase.insert(" tbl_ProfilePhotoKGBV", null, values);
    }

    /**
     * Sets embeedings and IsSynced on every tbl_Student row whose StudentID matches and returns
     * how many rows changed, 0 when no student has that ID. Once embeedings is non-null, the
     * student shows up in getAllStudentfaceData; for example, one matching row for "S12" returns
     * 1.
     */
    public int UpdatStudentFaceREcord(String embeedings,String studentid,String IsSynced) {
        ContentValues values = new ContentValues();
        values.put("IsSynced", IsSynced);
        values.put("embeedings", embeedings);
        String where = SqliteHelper.StudentID + "=? ";
        String[] whereArgs = {studentid};
        return sqLiteDatabase.update(SqliteHelper.tbl_Student, values, where, whereArgs);
    }

    /**
     * Reads one student by StudentID into a ClassWiseAttendence and returns an empty object when
     * none matches. It mixes SqliteHelper constants with literal column names, so renaming a
     * column means changing both kinds of reference.
     */
    public ClassWiseAttendence getStudentName(String StudentID) {
        ClassWiseAttendence   data=new ClassWiseAttendence();
        try
        {
            String selectQuery = "select  *  from  tbl_Student where  StudentID = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(StudentID)});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                data. setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                data. setPSandUPSId(cursor.getString(cursor.getColumnIndex(SqliteHelper.PSandUPSId)));
                data. setCategoryId(cursor.getString(cursor.getColumnIndex(SqliteHelper.CategoryId)));
                data. setSchool_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.School_Code)));
                data. setStudentRegistrationNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentRegistrationNumber)));
                data. setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));
                data. setMother_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Mother_Name)));
                data. setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                data. setArea(cursor.getString(cursor.getColumnIndex(SqliteHelper.Area)));
                data. setStatusAction(cursor.getString(cursor.getColumnIndex(SqliteHelper.StatusAction)));
                data. setSRNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.SRNumber)));
                data. setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
                data. setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                data. setIsSyncDate(cursor.getString(cursor.getColumnIndex("IsSyncDate")));
                data. setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));

                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return data;
    }

    /**
     * A null where clause and null args match every row, so this empties the whole photo table for
     * all profiles.
     */
    public long delete_tbl_ProfilePhotoKGBV() {
        return sqLiteDatabase.delete(" tbl_ProfilePhotoKGBV", null, null);
    }

    /**
     * Removes only the photos tied to one profile ID and returns how many rows went.
     */
    public long deleteprofilephoto(String KGBVPhoto_ProfileID) {
        String where = "KGBVPhoto_ProfileID=? ";
        String[] whereArgs = {KGBVPhoto_ProfileID};
        return  sqLiteDatabase.delete( " tbl_ProfilePhotoKGBV", where, whereArgs);
    }

    /**
     * Deletes the tbl_Profile rows with this ID. Rows in tbl_ProfilePhotoKGBV are left in place,
     * so clearing a person fully also needs deleteprofilephoto.
     */
    public long deleteprofilestudentteacher(String KGBVProfile_ID) {
        String where = "KGBVProfile_ID=? ";
        String[] whereArgs = {KGBVProfile_ID};
        return  sqLiteDatabase.delete( " tbl_Profile", where, whereArgs);
    }

    /**
     * Returns one ProfilePhoto per matching row, or an empty list when none match. There is no
     * ORDER BY, so the order is whatever SQLite yields. IsSynced is written by
     * insertProfilePhotoData but is not copied back here.
     */
    public List<ProfilePhoto> getProfilePhotodata(String KGBVPhoto_ProfileID) {
        List<ProfilePhoto> dataList=new ArrayList<>();
        try
        {
            String selectQuery = "select  *  from  tbl_ProfilePhotoKGBV where  KGBVPhoto_ProfileID = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(KGBVPhoto_ProfileID)});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // A new object for each row keeps the list entries separate; reusing one object
                // would make every entry hold the last row.
                ProfilePhoto   data=new ProfilePhoto();
                data. setKGBVPhoto_ID(cursor.getString(cursor.getColumnIndex("KGBVPhoto_ID")));
                data. setKGBVPhoto_ProfileID(cursor.getString(cursor.getColumnIndex("KGBVPhoto_ProfileID")));
                data. setKGBVPhoto_PhotoName(cursor.getString(cursor.getColumnIndex("KGBVPhoto_PhotoName")));
                data. setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                data. setKGBVPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("KGBVPhoto_Lattitude")));
                data. setKGBVPhoto_Longitude(cursor.getString(cursor.getColumnIndex("KGBVPhoto_Longitude")));
                data. setKGBVPhoto_ClickedAT(cursor.getString(cursor.getColumnIndex("KGBVPhoto_ClickedAT")));
                data. setKGBVPhoto_Embeedings(cursor.getString(cursor.getColumnIndex("KGBVPhoto_Embeedings")));
                data. setKGBVRandomId(cursor.getString(cursor.getColumnIndex("KGBVRandomId")));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;
    }

    /**
     * Loads every student with face data, together with the face fields, name, ID, class and file
     * path. If an exception happens partway through, the rows read up to that point are still
     * returned.
     */
    public List<ClassWiseAttendence> getAllStudentfaceData() {
        List<ClassWiseAttendence> dataList=new ArrayList<>();
        try
        {
            // "not null" is SQLite's postfix NULL test, so an empty-string embedding still
            // qualifies; only SQL NULL is left out.
            String selectQuery = "select  *  from  tbl_Student where embeedings not null";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ClassWiseAttendence data= new ClassWiseAttendence();
                data. setId(cursor.getString(cursor.getColumnIndex("id")));
                data. setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data. setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
                data. setLeft(cursor.getFloat(cursor.getColumnIndex("locationl")));
                data. setRight(cursor.getFloat(cursor.getColumnIndex("locationr")));
                data. setTop(cursor.getFloat(cursor.getColumnIndex("locationt")));
                data. setBottom(cursor.getFloat(cursor.getColumnIndex("locationb")));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setAttendance_P02Person_ID(String.valueOf(cursor.getColumnIndex("id")));
                data. setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                data. setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                data. setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                data. setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;

}

    /**
     * Loads every student, with or without face data, copying the same fields as getStudentName
     * but reading the sync flag from the IsSynced column.
     */
    public List<ClassWiseAttendence> getAllStudentData() {
        List<ClassWiseAttendence> dataList=new ArrayList<>();
        try
        {
            // With no WHERE or ORDER BY, all rows come back in no guaranteed order.
            String selectQuery = "select  *  from  tbl_Student";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ClassWiseAttendence data= new ClassWiseAttendence();
                data. setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                data. setPSandUPSId(cursor.getString(cursor.getColumnIndex(SqliteHelper.PSandUPSId)));
                data. setCategoryId(cursor.getString(cursor.getColumnIndex(SqliteHelper.CategoryId)));
                data. setSchool_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.School_Code)));
                data. setStudentRegistrationNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentRegistrationNumber)));
                data. setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));
                data. setMother_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Mother_Name)));
                data. setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                data. setArea(cursor.getString(cursor.getColumnIndex(SqliteHelper.Area)));
                data. setStatusAction(cursor.getString(cursor.getColumnIndex(SqliteHelper.StatusAction)));
                data. setSRNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.SRNumber)));
                data. setIsSync(cursor.getString(cursor.getColumnIndex("IsSynced")));
                data. setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                data. setIsSyncDate(cursor.getString(cursor.getColumnIndex("IsSyncDate")));
                data. setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;

    }

    /**
     * Loads all teachers, each with 21 fields including the verification flag, face photo path,
     * assignment and its start and end dates. It returns an empty list when the table is empty or
     * the read fails.
     */
    public List<Teacher> getTeacherdata() {
        List<Teacher> dataList=new ArrayList<>();
        try
        {
            String selectQuery = "select  *  from  tbl_Teacher_Info ";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Teacher data= new Teacher();
                data. setTeacherID(cursor.getString(cursor.getColumnIndex("teacherID")));
                data. setTeacherName_E(cursor.getString(cursor.getColumnIndex("teacherName_E")));
                data. setDesignationID(cursor.getString(cursor.getColumnIndex("DesignationID")));
                data. setTeacherName_H(cursor.getString(cursor.getColumnIndex("teacherName_H")));
                data. setSchoolCode(cursor.getString(cursor.getColumnIndex("schoolCode")));
                data. setSchoolId(cursor.getString(cursor.getColumnIndex("schoolId")));
                data. setTeacherMobile(cursor.getString(cursor.getColumnIndex("teacherMobile")));
                data. setTeacherDesignation(cursor.getString(cursor.getColumnIndex("teacherDesignation")));
                data. setSubjectID(cursor.getString(cursor.getColumnIndex("subjectID")));
                data. setClassID(cursor.getString(cursor.getColumnIndex("classID")));
                data. setIsSankulAdhikari(cursor.getString(cursor.getColumnIndex("IsSankulAdhikari")));
                data. setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                data. setClassName(cursor.getString(cursor.getColumnIndex("ClassName")));
                data. setId(cursor.getString(cursor.getColumnIndex("id")));
                data. setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setKGBVProfile_IsVerfied(cursor.getString(cursor.getColumnIndex("KGBVProfile_IsVerified")));
                data. setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                data. setAssign(cursor.getString(cursor.getColumnIndex("Assign")));
                data. setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
                data. setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;

    }
    /**
     * Uses the same mapping as getTeacherdata, but only for teachers who have embeedings and whose
     * IsSynced is still the text 'false'.
     */
    public List<Teacher> getTeacherfacedata() {
        List<Teacher> dataList=new ArrayList<>();
        try
        {
            // The test compares text, so a stored 0 or 'False' does not match. Writers such as
            // UpdatTeacherFaceData must store exactly "false" for a row to be picked up.
            String selectQuery = "select  *  from  tbl_Teacher_Info where embeedings not null and  IsSynced = 'false'";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Teacher data= new Teacher();
                data. setTeacherID(cursor.getString(cursor.getColumnIndex("teacherID")));
                data. setTeacherName_E(cursor.getString(cursor.getColumnIndex("teacherName_E")));
                data. setDesignationID(cursor.getString(cursor.getColumnIndex("DesignationID")));
                data. setTeacherName_H(cursor.getString(cursor.getColumnIndex("teacherName_H")));
                data. setSchoolCode(cursor.getString(cursor.getColumnIndex("schoolCode")));
                data. setSchoolId(cursor.getString(cursor.getColumnIndex("schoolId")));
                data. setTeacherMobile(cursor.getString(cursor.getColumnIndex("teacherMobile")));
                data. setTeacherDesignation(cursor.getString(cursor.getColumnIndex("teacherDesignation")));
                data. setSubjectID(cursor.getString(cursor.getColumnIndex("subjectID")));
                data. setClassID(cursor.getString(cursor.getColumnIndex("classID")));
                data. setIsSankulAdhikari(cursor.getString(cursor.getColumnIndex("IsSankulAdhikari")));
                data. setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                data. setClassName(cursor.getString(cursor.getColumnIndex("ClassName")));
                data. setId(cursor.getString(cursor.getColumnIndex("id")));
                data. setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setKGBVProfile_IsVerfied(cursor.getString(cursor.getColumnIndex("KGBVProfile_IsVerified")));
                data. setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                data. setAssign(cursor.getString(cursor.getColumnIndex("Assign")));
                data. setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
                data. setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
return dataList;

    }
    /**
     * Counts the face rows for one teacherID that have embeedings and an IsSynced of 'false',
     * giving 0 or more. The cursor is declared outside the try so its count can be read after it.
     */
    public int getTeacherfacefalse(String teacherid) {
        List<Teacher> dataList=new ArrayList<>();
        Cursor cursor = null;
        try
        {
            String selectQuery = "select  *  from  tbl_Teacher_Info where embeedings not null and  IsSynced = 'false' and teacherID = ?";
            cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(teacherid)});
            cursor.moveToFirst();

        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
return cursor.getCount();
    }

    /**
     * Counts teachers whose face data is present and whose IsSynced is the text 'true'. There is
     * no try here, so database errors reach the caller.
     */
    public int getTeacherfacetrue() {
        String selectQuery = "select  *  from  tbl_Teacher_Info where embeedings not null and  IsSynced = 'true'";
        return sqLiteDatabase.rawQuery(selectQuery, null).getCount();
    }

    /**
     * Sets the IsSynced text for one teacher and returns the number of rows changed. For a teacher
     * with embeddings, passing "true" drops them from getTeacherfacedata and adds one to
     * getTeacherfacetrue; passing "false" reverses that.
     */
    public int UpdatTeacherFaceData(String issync,String teacherID) {
        ContentValues values = new ContentValues();
        values.put("IsSynced", issync);
        String where = "teacherID=? ";
        String[] whereArgs = {teacherID};
        return sqLiteDatabase.update("tbl_Teacher_Info", values, where, whereArgs);
    }

    /**
     * Stores the teacher's face photo path in KGBVPhoto_FilePath, which getTeacherdata reads back.
     * It returns the rows changed, 0 for an unknown teacherID.
     */
    public int UpdatTeacherFacepath(String teacherID,String path) {
        ContentValues values = new ContentValues();
        values.put("KGBVPhoto_FilePath", path);
        String where = "teacherID=? ";
        String[] whereArgs = {teacherID};
        return sqLiteDatabase.update("tbl_Teacher_Info", values, where, whereArgs);
    }

    /**
     * Fills one Teacher from the rows whose teacherID matches. Every matching row writes over the
     * same object, so with several matches the last row wins. With no match, the caller gets a
     * fresh Teacher with nothing set. Any exception is logged and swallowed, and the object is
     * returned as filled so far.
     */
    public Teacher getTeacherName(String teacherID) {
        Teacher teacher = new Teacher();

        try {
            String teacherData = "select  *  from  tbl_Teacher_Info where  teacherID =?";

            // The ID is bound through the ? placeholder rather than joined into the SQL.
            // String.valueOf on a null String yields the text "null", so a null ID searches for
            // that literal value.
            Cursor cursor = sqLiteDatabase.rawQuery(teacherData, new String[]{String.valueOf(teacherID)});
            // The cursor starts before the first row. moveToFirst on an empty result leaves
            // isAfterLast true, so the body never runs and the empty Teacher is returned.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // getColumnIndex looks each column up by name, so the copies do not depend on the
                // order of columns in the table.
                teacher.setTeacherID(cursor.getString(cursor.getColumnIndex("teacherID")));
                teacher.setTeacherName_E(cursor.getString(cursor.getColumnIndex("teacherName_E")));
                teacher.setDesignationID(cursor.getString(cursor.getColumnIndex("DesignationID")));
                teacher.setTeacherName_H(cursor.getString(cursor.getColumnIndex("teacherName_H")));
                teacher.setSchoolCode(cursor.getString(cursor.getColumnIndex("schoolCode")));
                teacher.setSchoolId(cursor.getString(cursor.getColumnIndex("schoolId")));
                teacher.setTeacherMobile(cursor.getString(cursor.getColumnIndex("teacherMobile")));
                teacher.setTeacherDesignation(cursor.getString(cursor.getColumnIndex("teacherDesignation")));

                teacher.setSubjectID(cursor.getString(cursor.getColumnIndex("subjectID")));
                teacher.setClassID(cursor.getString(cursor.getColumnIndex("classID")));
                teacher.setIsSankulAdhikari(cursor.getString(cursor.getColumnIndex("IsSankulAdhikari")));
                teacher.setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                teacher.setClassName(cursor.getString(cursor.getColumnIndex("ClassName")));

                teacher.setId(cursor.getString(cursor.getColumnIndex("id")));
                teacher.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                teacher.setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                // The column name read here is KGBVProfile_IsVerified, spelled as it stands in the
                // table, and it feeds the differently spelled setter.
                teacher.setKGBVProfile_IsVerfied(cursor.getString(cursor.getColumnIndex("KGBVProfile_IsVerified")));

                teacher.setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                // Assign, StartDate and EndDate are read only in this method; cursorToTeacher does
                // not copy them.
                teacher.setAssign(cursor.getString(cursor.getColumnIndex("Assign")));
                teacher.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
                teacher.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }

        return teacher;
    }

    /**
     * Maps the row at the cursor's current position to a new Teacher. The caller must position the
     * cursor first, and this method neither moves nor closes it. It copies the same columns as
     * getTeacherName except Assign, StartDate and EndDate.
     */
    Teacher cursorToTeacher(Cursor cur) {

        Teacher teacher = new Teacher();
        teacher.setTeacherID(cur.getString(cur.getColumnIndex("teacherID")));
        teacher.setTeacherName_E(cur.getString(cur.getColumnIndex("teacherName_E")));
        teacher.setDesignationID(cur.getString(cur.getColumnIndex("DesignationID")));
        teacher.setTeacherName_H(cur.getString(cur.getColumnIndex("teacherName_H")));
        teacher.setSchoolCode(cur.getString(cur.getColumnIndex("schoolCode")));
        teacher.setSchoolId(cur.getString(cur.getColumnIndex("schoolId")));
        teacher.setTeacherMobile(cur.getString(cur.getColumnIndex("teacherMobile")));
        teacher.setTeacherDesignation(cur.getString(cur.getColumnIndex("teacherDesignation")));

        teacher.setSubjectID(cur.getString(cur.getColumnIndex("subjectID")));
        teacher.setClassID(cur.getString(cur.getColumnIndex("classID")));
        teacher.setIsSankulAdhikari(cur.getString(cur.getColumnIndex("IsSankulAdhikari")));
        teacher.setSubjectName(cur.getString(cur.getColumnIndex("SubjectName")));
        teacher.setClassName(cur.getString(cur.getColumnIndex("ClassName")));

        teacher.setId(cur.getString(cur.getColumnIndex("id")));
        teacher.setTitle(cur.getString(cur.getColumnIndex("title")));
        teacher.setEmbeedings(cur.getString(cur.getColumnIndex("embeedings")));
        teacher.setKGBVProfile_IsVerfied(cur.getString(cur.getColumnIndex("KGBVProfile_IsVerified")));

        teacher.setKGBVPhoto_FilePath(cur.getString(cur.getColumnIndex("KGBVPhoto_FilePath")));

        return teacher;
    }


    //region SchoolLocation
    public tbl_SchoolLatLongByAttendanceApp getMasterObjOftbl_SchoolLatLongByAttendanceAppDetails() {
        // A fresh object is returned unchanged when the table has no rows, so callers get an
        // object whose fields are unset rather than null.
        tbl_SchoolLatLongByAttendanceApp tbl_schoolLatLongByAttendanceApp = new tbl_SchoolLatLongByAttendanceApp();
        String selectQuery = "select  *  from  tbl_SchoolLocation";
        // There is no WHERE and no ORDER BY, so which row comes first is whatever order SQLite
        // returns.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // only the first row is read
        cursor.moveToFirst();
        // After moveToFirst on an empty cursor, isAfterLast is true, so this guard keeps the
        // getters from reading a row that does not exist.
        if (!cursor.isAfterLast()) {
            // commonID is read back here even though the insert below never supplies it, so its
            // value comes from the table itself.
            tbl_schoolLatLongByAttendanceApp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            tbl_schoolLatLongByAttendanceApp.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            tbl_schoolLatLongByAttendanceApp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));
        }
        return tbl_schoolLatLongByAttendanceApp;

    }

    /**
     * Overwrites every listed column of each row whose SchoolLatLong_SchoolCode equals schoolCode,
     * and returns how many rows changed, which is 0 when none match. commonID is not in the
     * values, so it stays as it is. The new school code comes from the object, so a row can be
     * moved to a different code.
     */
    public long updateSchoolLatLongVerified(String schoolCode, tbl_SchoolLatLongByAttendanceApp schoolLatLong) {
        ContentValues cv = new ContentValues();
        cv.put("SchoolLatLong_Id", schoolLatLong.getSchoolLatLong_Id());
        cv.put("SchoolLatLong_SchoolCode", schoolLatLong.getSchoolLatLong_SchoolCode());
        cv.put("SchoolLatLong_SchoolName", schoolLatLong.getSchoolLatLong_SchoolName());
        cv.put("SchoolLatLong_SchoolType", schoolLatLong.getSchoolLatLong_SchoolType());
        cv.put("SchoolLatLong_Lat", schoolLatLong.getSchoolLatLong_Lat());
        cv.put("SchoolLatLong_Long", schoolLatLong.getSchoolLatLong_Long());
        cv.put("SchoolLatLong_Accuracy", schoolLatLong.getSchoolLatLong_Accuracy());
        cv.put("SchoolLatLong_AddedBy", schoolLatLong.getSchoolLatLong_AddedBy());
        cv.put("SchoolLatLong_AddedOn", schoolLatLong.getSchoolLatLong_AddedOn());
        cv.put("IsSynced", schoolLatLong.getIsSynced());
        cv.put("AppVersion", schoolLatLong.getAppVersion());
        cv.put("SchoolLatLong_ApprovalStatus", schoolLatLong.getSchoolLatLong_ApprovalStatus());
        cv.put("SchoolLatLong_IsLast", schoolLatLong.getSchoolLatLong_IsLast());
        String where = "SchoolLatLong_SchoolCode=?";
        // The match uses the schoolCode argument, not the code inside schoolLatLong. If both hold
        // "A1", that row is rewritten in place.
        long recordUpdateCount = sqLiteDatabase.update("tbl_SchoolLocation", cv, where, new String[]{String.valueOf(schoolCode)});
        return recordUpdateCount;
    }

    /**
     * Walks every row still marked IsSynced='false' into one object, so the result holds the last
     * such row. If there are none, the object comes back with nothing set.
     */
    public tbl_SchoolLatLongByAttendanceApp getObjOftbl_SchoolLatLongByAttendanceAppDetails() {
        tbl_SchoolLatLongByAttendanceApp tbl_schoolLatLongByAttendanceApp = new tbl_SchoolLatLongByAttendanceApp();
        // IsSynced is compared as text. Rows match only when their stored value is the string
        // 'false', the same string that update_tbl_SchoolLatLongByAttendanceApp uses in its WHERE.
        String selectQuery = "select  *  from  tbl_SchoolLocation where IsSynced='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            tbl_schoolLatLongByAttendanceApp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            tbl_schoolLatLongByAttendanceApp.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            tbl_schoolLatLongByAttendanceApp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));
        }
        return tbl_schoolLatLongByAttendanceApp;

    }

    /**
     * A null WHERE clause removes every photo row. The return value is the number of rows deleted.
     */
    public long delete_tbl_SchoolLocationPhoto() {
        return sqLiteDatabase.delete("tbl_SchoolLocationPhoto", null, null);
    }


    /**
     * Clears every location row the same way. Photos tied to those rows by Common_Id stay in place
     * unless delete_tbl_SchoolLocationPhoto is also called.
     */
    public long delete_tbl_SchoolLatLongByAttendanceApp() {
        return sqLiteDatabase.delete("tbl_SchoolLocation", null, null);
    }


    /**
     * Adds one location row and returns its new row ID, or -1 if SQLite rejects the insert.
     * commonID is not in the values, so the table assigns it. Read the row back to learn the
     * commonID needed to link photos.
     */
    public long insert_tbl_SchoolLatLongByAttendanceApp(tbl_SchoolLatLongByAttendanceApp sc_lat_long_school) {
        ContentValues cv = new ContentValues();
        cv.put("SchoolLatLong_Id", sc_lat_long_school.getSchoolLatLong_Id());
        cv.put("SchoolLatLong_SchoolCode", sc_lat_long_school.getSchoolLatLong_SchoolCode());
        cv.put("SchoolLatLong_SchoolName", sc_lat_long_school.getSchoolLatLong_SchoolName());
        cv.put("SchoolLatLong_SchoolType", sc_lat_long_school.getSchoolLatLong_SchoolType());
        cv.put("SchoolLatLong_Lat", sc_lat_long_school.getSchoolLatLong_Lat());
        cv.put("SchoolLatLong_Long", sc_lat_long_school.getSchoolLatLong_Long());
        cv.put("SchoolLatLong_Accuracy", sc_lat_long_school.getSchoolLatLong_Accuracy());
        cv.put("SchoolLatLong_AddedBy", sc_lat_long_school.getSchoolLatLong_AddedBy());

        cv.put("SchoolLatLong_AddedOn", sc_lat_long_school.getSchoolLatLong_AddedOn());
        // Whatever IsSynced string the caller sets is stored as it is. Only the exact text "false"
        // is later picked up as unsynced.
        cv.put("IsSynced", sc_lat_long_school.getIsSynced());
        cv.put("AppVersion", sc_lat_long_school.getAppVersion());
        cv.put("SchoolLatLong_ApprovalStatus", sc_lat_long_school.getSchoolLatLong_ApprovalStatus());
        cv.put("SchoolLatLong_IsLast", sc_lat_long_school.getSchoolLatLong_IsLast());

        long id = sqLiteDatabase.insert("tbl_SchoolLocation", null, cv);
        return id;
    }


    /**
     * Adds one photo row and returns its row ID, or -1 on failure. The link to the location comes
     * from the common_id argument, not from the photo object, so the same photo object can be
     * stored against any location.
     */
    public long insert_tbl_SchoolLocationPhoto(tbl_SchoolLocationPhoto sc_lat_long_school_photo, String common_id) {
        ContentValues cv = new ContentValues();
        cv.put("Common_Id", common_id);
        cv.put("LocationPhoto_ID", sc_lat_long_school_photo.getLocationPhoto_ID());
        cv.put("LocationPhoto_PhotoType", sc_lat_long_school_photo.getLocationPhoto_PhotoType());
        cv.put("LocationPhoto_Path", sc_lat_long_school_photo.getLocationPhoto_Path());
        cv.put("LocationPhoto_FileNAme", sc_lat_long_school_photo.getLocationPhoto_FileNAme());
        cv.put("LocationPhoto_ClickedAt", sc_lat_long_school_photo.getLocationPhoto_ClickedAt());
        cv.put("LocationPhoto_Lattitude", sc_lat_long_school_photo.getLocationPhoto_Lattitude());
        cv.put("LocationPhoto_Longitude", sc_lat_long_school_photo.getLocationPhoto_Longitude());
        cv.put("LocationPhoto_Description", sc_lat_long_school_photo.getLocationPhoto_Description());
        cv.put("LocationPhoto_Caption", sc_lat_long_school_photo.getLocationPhoto_Caption());
        cv.put("LocationPhoto_AddedBy", sc_lat_long_school_photo.getLocationPhoto_AddedBy());
        cv.put("LocationPhoto_Accuracy", sc_lat_long_school_photo.getLocationPhoto_Accuracy());
        cv.put("IsSynced", sc_lat_long_school_photo.getIsSynced());
        cv.put("AppVersion", sc_lat_long_school_photo.getAppVersion());

        long id = sqLiteDatabase.insert("tbl_SchoolLocationPhoto", null, cv);
        return id;
    }

    /**
     * Returns a new list with one new object per photo row whose Common_Id equals common_id. The
     * list is empty when nothing matches. If an exception is thrown, the exception is logged and
     * the rows gathered so far are returned.
     */
    public List<tbl_SchoolLocationPhoto> gettbl_SchoolLocationPhoto(String common_id) {
        List<tbl_SchoolLocationPhoto> lst_tbl_SchoolLocationPhoto = new ArrayList<>();

        try {
            String tbl_SchoolLocationPhotoData = "select  *  from tbl_SchoolLocationPhoto where  Common_Id = ?";

            // The ID is bound through the ? placeholder; a null common_id is turned into the text
            // "null" by String.valueOf.
            Cursor cursor = sqLiteDatabase.rawQuery(tbl_SchoolLocationPhotoData, new String[]{String.valueOf(common_id)});
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Each row gets its own object before it is added to the list, so the entries do
                // not share state.
                tbl_SchoolLocationPhoto tbl_schoolLocationPhoto = new tbl_SchoolLocationPhoto();
                tbl_schoolLocationPhoto.setCommon_Id(cursor.getString(cursor.getColumnIndex("Common_Id")));
                tbl_schoolLocationPhoto.setLocationPhoto_ID(cursor.getString(cursor.getColumnIndex("LocationPhoto_ID")));
                tbl_schoolLocationPhoto.setLocationPhoto_PhotoType(cursor.getString(cursor.getColumnIndex("LocationPhoto_PhotoType")));
                tbl_schoolLocationPhoto.setLocationPhoto_Path(cursor.getString(cursor.getColumnIndex("LocationPhoto_Path")));
                tbl_schoolLocationPhoto.setLocationPhoto_FileNAme(cursor.getString(cursor.getColumnIndex("LocationPhoto_FileNAme")));
                tbl_schoolLocationPhoto.setLocationPhoto_ClickedAt(cursor.getString(cursor.getColumnIndex("LocationPhoto_ClickedAt")));
                tbl_schoolLocationPhoto.setLocationPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Lattitude")));
                tbl_schoolLocationPhoto.setLocationPhoto_Longitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Longitude")));
                tbl_schoolLocationPhoto.setLocationPhoto_Description(cursor.getString(cursor.getColumnIndex("LocationPhoto_Description")));


                tbl_schoolLocationPhoto.setLocationPhoto_Caption(cursor.getString(cursor.getColumnIndex("LocationPhoto_Caption")));
                tbl_schoolLocationPhoto.setLocationPhoto_AddedBy(cursor.getString(cursor.getColumnIndex("LocationPhoto_AddedBy")));
                tbl_schoolLocationPhoto.setLocationPhoto_Accuracy(cursor.getString(cursor.getColumnIndex("LocationPhoto_Accuracy")));
                tbl_schoolLocationPhoto.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
                tbl_schoolLocationPhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

                lst_tbl_SchoolLocationPhoto.add(tbl_schoolLocationPhoto);

            }
            cursor.close();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }

        return lst_tbl_SchoolLocationPhoto;

    }

    /**
     * Writes the given latitude and longitude strings into the Lattitude and Longitude columns of
     * tbl_Trainee. It returns the number of rows changed, which is 0 when the table is empty.
     */
    public long updateSA05table(String latitude, String longitude) {

        // The starting 0 is always replaced by the update's own count.
        long recUpdateCount = 0;
        ContentValues cv = new ContentValues();
        cv.put("Lattitude", latitude);
        cv.put("Longitude", longitude);

        // updates every row of the trainee table
        recUpdateCount = sqLiteDatabase.update("tbl_Trainee", cv, null, null);

        return recUpdateCount;

    }

    /**
     * Marks one location row as synced by setting IsSynced to the text "true". The WHERE also
     * requires IsSynced='false', so a row that is already synced is not counted. For example, two
     * calls with the same commonId return 1 and then 0, and an unknown commonId returns 0.
     */
    public long update_tbl_SchoolLatLongByAttendanceApp(String commonId) {
        long recUpdateCount = 0;
        ContentValues cv = new ContentValues();

        cv.put("IsSynced", "true");

        String where = "commonID=? and IsSynced=? ";
        // The argument order must match the placeholders: commonId fills commonID=? and "false"
        // fills IsSynced=?.
        String[] whereArgs = {commonId, "false"};

        recUpdateCount = sqLiteDatabase.update("tbl_SchoolLocation", cv, where, whereArgs);


        return recUpdateCount;

    }

    /**
     * Returns the number of rows in tbl_SchoolLocation. Callers can use it to check whether any
     * location has been stored at all.
     */
    public int getMasterDataForSchoolLocation() {
        Cursor cursor = null;
        try {
            String selectQuery = "select  *  from  tbl_SchoolLocation ";
            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            // Moving to the first row does not change the count; getCount reports the size of the
            // whole result regardless of position.
            cursor.moveToFirst();

        } catch (Exception e) {

        }

        // getCount covers every row of the unfiltered query; for example, three stored locations
        // give 3.
        return cursor.getCount();
    }

    /**
     * Same column mapping as getObjOftbl_SchoolLatLongByAttendanceAppDetails but with no filter.
     * Each row overwrites the same object, so the last row returned wins, and an empty table gives
     * an object with nothing set.
     */
    public tbl_SchoolLatLongByAttendanceApp getObjOfSchoolLocationDetailIsVerified() {
        tbl_SchoolLatLongByAttendanceApp schoolLocatonDetails = new tbl_SchoolLatLongByAttendanceApp();
        String selectQuery = "select  *  from  tbl_SchoolLocation";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            schoolLocatonDetails.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            schoolLocatonDetails.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            schoolLocatonDetails.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            schoolLocatonDetails.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            schoolLocatonDetails.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            schoolLocatonDetails.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            schoolLocatonDetails.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            schoolLocatonDetails.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            schoolLocatonDetails.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            schoolLocatonDetails.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            schoolLocatonDetails.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            schoolLocatonDetails.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            schoolLocatonDetails.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            schoolLocatonDetails.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));
        }
        return schoolLocatonDetails;

    }

    /**
     * Returns the first location row whose approval status is the text '1'. When no row matches,
     * it returns an object with nothing set.
     */
    public tbl_SchoolLatLongByAttendanceApp getObjOfSchoolLocationDetailIsVerifiedTrue() {
        tbl_SchoolLatLongByAttendanceApp schoolLocatonDetails = new tbl_SchoolLatLongByAttendanceApp();

        // SchoolLatLong_ApprovalStatus is compared as the text '1'. Only rows holding exactly that
        // string count as approved here.
        String selectQuery = "select  *  from  tbl_SchoolLocation where SchoolLatLong_ApprovalStatus='1'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // only the first approved row is read
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            schoolLocatonDetails.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));

            schoolLocatonDetails.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            schoolLocatonDetails.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            schoolLocatonDetails.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            schoolLocatonDetails.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            schoolLocatonDetails.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            schoolLocatonDetails.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            schoolLocatonDetails.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            schoolLocatonDetails.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            schoolLocatonDetails.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            schoolLocatonDetails.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            schoolLocatonDetails.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            schoolLocatonDetails.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            schoolLocatonDetails.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));

        }
        return schoolLocatonDetails;

    }

    /**
     * Counts rows by opening a cursor over the whole table and taking its size, so an empty table
     * gives 0.
     */
    public int getTeacherCount() {
        String query = "select  *  from  tbl_Teacher_Info";
        return sqLiteDatabase.rawQuery(query, null).getCount();
    }

    /**
     * Returns the number of tbl_Teacher_Info rows whose teacherID matches. It returns 0 without
     * touching the database when the verification value is null.
     */
    public int updateTeacherVerification(Teacher_ws t) {
        int row_id = 0;
        ContentValues values = new ContentValues();
        if (t.getKGBVProfile_IsVerfied() != null) {
            // The comparison ignores case, but "2" has no case, so only the exact string "2" takes
            // this branch. Any other non-null value, such as "1", only overwrites
            // KGBVProfile_IsVerified and leaves the embeddings as they were.
            if (t.getKGBVProfile_IsVerfied().equalsIgnoreCase("2")) {
                // Verification status "2" also clears the stored face embeddings
                values.put("embeedings", (String) null);
                values.put("KGBVProfile_IsVerified", t.getKGBVProfile_IsVerfied());
                String[] whereArgs = {t.getTeacherId()};
                row_id = sqLiteDatabase.update("tbl_Teacher_Info", values, "teacherID=? ", whereArgs);
            } else {
                values.put("KGBVProfile_IsVerified", t.getKGBVProfile_IsVerfied());
                String[] whereArgs = {t.getTeacherId()};
                row_id = sqLiteDatabase.update("tbl_Teacher_Info", values, "teacherID=? ", whereArgs);
            }
        }
        return row_id;
    }

    // Updates the sync flag of a student's face data.
    public int UpdatStudentFaceData(String IsSynced, String StudentID) {
        // The -1 is always overwritten by update's affected-row count, so a StudentID with no
        // match returns 0, not -1.
        int updateId = -1;
        ContentValues values = new ContentValues();
        values.put("IsSynced", IsSynced);
        // The table and column names come from SqliteHelper constants, so renaming them there
        // changes this statement too.
        String whereClause = SqliteHelper.StudentID + "=? ";
        String[] whereArgs = new String[]{StudentID};
        updateId = sqLiteDatabase.update(SqliteHelper.tbl_Student, values, whereClause, whereArgs);
        return updateId;
    }


    /**
     * Returns only profile rows that have a non-empty TPP_EmbeedingBytes value. TrainneeID must
     * not be null, because equalsIgnoreCase is called on it. An empty string selects every such
     * row, and any other value restricts the result to that Profile_PersonID.
     */
    public List<tbl_ProfilePhoto> getTrainerforAttendance(String TrainneeID) {
        List<tbl_ProfilePhoto> tbl_profilePhoto = new ArrayList<tbl_ProfilePhoto>();
        String selectQuery;
        String[] selectionArgs = null;

        if (TrainneeID.equalsIgnoreCase(""))
            selectQuery = "select * from tbl_ProfilePhotoData where  TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>'' ";
        else {
            selectQuery = "select * from tbl_ProfilePhotoData where  TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>'' and Profile_PersonID=?";
            selectionArgs = new String[]{TrainneeID};
        }

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, selectionArgs);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto comment = cursorToTrainer(cursor);

            tbl_profilePhoto.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return tbl_profilePhoto;
    }

    /**
     * Copies the row at the cursor's current position and never moves the cursor. The caller does
     * the stepping. The query must return every column named here, and the JSON embeddings are
     * read from the "embeedings" column, not from the TPP_EmbeedingBytes column that the caller
     * filters on.
     */
    tbl_ProfilePhoto cursorToTrainer(Cursor cursor) {
        tbl_ProfilePhoto tbl_profilePhoto = new tbl_ProfilePhoto();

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
        tbl_profilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
        tbl_profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
        tbl_profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
        tbl_profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
        tbl_profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
        tbl_profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));

        return tbl_profilePhoto;
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that value is
     * passed straight back.
     */
    public long insert_into_module(Module Ob) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("TM_ID", Ob.getTM_ID());
        values.put("TM_TrainingID", Ob.getTM_TrainingID());
        values.put("TM_ModuleName", Ob.getTM_ModuleName());
        newRowId = sqLiteDatabase.insert("tbl_for_module", null, values);
        return newRowId;
    }

    /**
     * A null where clause deletes every row in tbl_for_module, and the returned value is the
     * number of rows removed, not a row id.
     */
    public long delete_tbl_module() {
        long newRowId = -1;
        newRowId = sqLiteDatabase.delete("tbl_for_module", null, null);
        return newRowId;
    }

    /**
     * Returns every module in the order SQLite yields them. An empty table gives an empty list.
     */
    public List<Module> get_tbl_module() {
        List<Module> tbl_MasterList = new ArrayList<Module>();
        String selectQuery;
        selectQuery = "select  *  from  tbl_for_module ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Module master = new Module();
            master.setTM_ID(cursor.getString(cursor.getColumnIndex("TM_ID")));
            master.setTM_TrainingID(cursor.getString(cursor.getColumnIndex("TM_TrainingID")));
            master.setTM_ModuleName(cursor.getString(cursor.getColumnIndex("TM_ModuleName")));

            tbl_MasterList.add(master);
            cursor.moveToNext();
        }

        return tbl_MasterList;
    }

    /**
     * Returns the new row id, or -1 on failure. Lectures are linked to modules only through the
     * Module_Id value stored here.
     */
    public long insert_into_modulelecture(ModuleLecture Ob) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("Lecture_Id", Ob.getLecture_Id());
        values.put("Module_Id", Ob.getModule_Id());
        values.put("Lecture_Name", Ob.getLecture_Name());
        newRowId = sqLiteDatabase.insert("tbl_for_lecture", null, values);
        return newRowId;
    }

    /**
     * Deletes all lectures regardless of module and returns how many were removed.
     */
    public long delete_tbl_modulelecture() {
        long newRowId = -1;
        newRowId = sqLiteDatabase.delete("tbl_for_lecture", null, null);
        return newRowId;
    }

    /**
     * String.valueOf turns a null module_Id into the text "null", so a null argument matches only
     * rows whose Module_Id is literally "null".
     */
    public List<ModuleLecture> get_tbl_module_lecture(String module_Id) {
        List<ModuleLecture> tbl_MasterList = new ArrayList<ModuleLecture>();
        String selectQuery;
        selectQuery = "select * from tbl_for_lecture where Module_Id =?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(module_Id)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModuleLecture master = new ModuleLecture();
            master.setLecture_Id(cursor.getString(cursor.getColumnIndex("Lecture_Id")));
            master.setModule_Id(cursor.getString(cursor.getColumnIndex("Module_Id")));
            master.setLecture_Name(cursor.getString(cursor.getColumnIndex("Lecture_Name")));

            tbl_MasterList.add(master);
            cursor.moveToNext();
        }

        return tbl_MasterList;
    }

    /**
     * Parameters arrive as person then type, but the bound arguments are passed as type then
     * person to match the order of the ? marks in the query. Swapping them would silently return
     * no rows.
     */
    public List<tbl_Attendance> getAttendanceDetailListForAttendaneType(String TrainneeID, String Attendane_Type) {
        List<tbl_Attendance> tbl_attendance = new ArrayList<tbl_Attendance>();
        String selectQuery;
        selectQuery = "select  *  from  tbl_Attendance where Attendance_AttendanceType=? and Attendance_PersonID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Attendane_Type), String.valueOf(TrainneeID)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance comment = new tbl_Attendance();
            comment.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            comment.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            comment.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            comment.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            comment.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            comment.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            comment.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            comment.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            comment.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            comment.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            comment.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            comment.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            comment.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            comment.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            comment.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            comment.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            comment.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            comment.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            comment.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            comment.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            comment.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            comment.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            comment.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            comment.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            comment.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            comment.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            comment.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            tbl_attendance.add(comment);
            cursor.moveToNext();
        }
        return tbl_attendance;
    }

    //******for Exam******
    public long insert_Exam_Complete_Data(QF_AnswerSheet Ob) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("Exam_ID", Ob.getExam_Id());
        values.put("AnswerSheet_Id", Ob.getAnswerSheet_Id());
        values.put("ExamDuration", Ob.getExamDuration());
        values.put("Answer_Text", Ob.getAnswer_Text());
        values.put("AddedOn", Ob.getAddedOn());
        values.put("IsCorrectAnswer", Ob.getIsCorrectAnswer());
        values.put("Marks_Obtained", Ob.getMarks_Obtained());
        values.put("NewQuestionnaire_Id", Ob.getNewQuestionnaire_Id());
        values.put("Questionnaire_Id", Ob.getQuestionnaire_Id());
        // Written as O12_Addedby but read back as O12_AddedBy. SQLite column names ignore case, so
        // both refer to the same column.
        values.put("O12_Addedby", Ob.getO12_AddedBy());
        values.put("O12_UpdatedBy", Ob.getO12_UpdatedBy());
        values.put("Option_Index", Ob.getOption_Index());
        values.put("TotalAttemptedQuestion", Ob.getTotalAttemptedQuestion());
        values.put("TotalCorrectAnswer", Ob.getTotalCorrectAnswer());
        values.put("Is_Sync", "False");
        values.put("UpdatedOn", Ob.getUpdatedOn());

        newRowId = sqLiteDatabase.insert("tbl_for_Exam", null, values);
        return newRowId;
    }

    /**
     * Stores one answer row that is tied to its answer sheet through Exam_ID. Like the sheet
     * insert, it starts with Is_Sync "False" so that getExam_Answer_Not_Sync_Data returns it.
     */
    public long insert_Exam_Answer(QF_Answers Ob) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("Exam_ID", Ob.getExam_Id());
        values.put("AnswerSheet_Id", Ob.getAnswerSheet_Id());
        values.put("Answer_Id", Ob.getAnswer_Id());
        values.put("Answer_Text", Ob.getAnswer_Text());
        values.put("AddedOn", Ob.getAddedOn());
        values.put("Answer_IsActive", Ob.getAnswer_IsActive());
        values.put("IsTrue", Ob.getIsTrue());
        values.put("O12_Addedby", Ob.getO12_AddedBy());
        values.put("P02_Addedby", Ob.getP02_AddedBy());
        values.put("O12_UpdatedBy", Ob.getO12_UpdatedBy());
        values.put("Question_Id", Ob.getQuestion_Id());
        values.put("QuestionAnswerOption_Id", Ob.getQuestionAnswerOption_Id());
        values.put("Questionnaire_Id", Ob.getQuestionnaire_Id());
        values.put("UpdatedOn", Ob.getUpdatedOn());
        values.put("TaskType_Id", Ob.getTaskType_Id());
        values.put("Is_Sync", "False");

        newRowId = sqLiteDatabase.insert("tbl_for_ExamAnswer", null, values);
        return newRowId;
    }

    /**
     * Sets the flag on every tbl_for_Exam row with this Exam_ID and returns how many rows changed.
     * Any value other than "False" removes those sheets from getExam_Not_Sync_Data.
     */
    public int Update_Exam_Sync(String Exam_ID, String Is_Sync) {
        int updateId = -1;
        ContentValues values = new ContentValues();
        values.put("Is_Sync", Is_Sync);
        String whereClause = "Exam_ID" + "=? ";
        String[] whereArgs = new String[]{Exam_ID};
        updateId = sqLiteDatabase.update("tbl_for_Exam", values, whereClause, whereArgs);
        return updateId;
    }

    /**
     * Flags the answers separately from their sheet. If only Update_Exam_Sync runs, the answers
     * stay "False" but are no longer reached, because getExam_Not_Sync_Data loads answers only for
     * unsynced sheets.
     */
    public int Update_Exam_Answer_Sync(String Exam_ID, String Is_Sync) {
        int updateId = -1;
        ContentValues values = new ContentValues();
        values.put("Is_Sync", Is_Sync);
        String whereClause = "Exam_ID" + "=? ";
        String[] whereArgs = new String[]{Exam_ID};
        updateId = sqLiteDatabase.update("tbl_for_ExamAnswer", values, whereClause, whereArgs);
        return updateId;
    }

    /**
     * Builds the upload set: each unsynced sheet row is copied, then a second query attaches that
     * sheet's unsynced answers. For 3 pending sheets this runs 1 + 3 queries, and two sheets that
     * share an Exam_ID get the same answer list.
     */
    public List<QF_AnswerSheet> getExam_Not_Sync_Data() {
        List<QF_AnswerSheet> tbl_Exam = new ArrayList<QF_AnswerSheet>();
        String selectQuery;
        selectQuery = "select  *  from  tbl_for_Exam where Is_Sync='False'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QF_AnswerSheet comment = new QF_AnswerSheet();
            comment.setExam_Id(cursor.getString(cursor.getColumnIndex("Exam_ID")));
            comment.setAnswerSheet_Id(cursor.getString(cursor.getColumnIndex("AnswerSheet_Id")));
            comment.setExamDuration(cursor.getString(cursor.getColumnIndex("ExamDuration")));
            comment.setAnswer_Text(cursor.getString(cursor.getColumnIndex("Answer_Text")));
            comment.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            comment.setIsCorrectAnswer(cursor.getString(cursor.getColumnIndex("IsCorrectAnswer")));
            comment.setMarks_Obtained(cursor.getString(cursor.getColumnIndex("Marks_Obtained")));
            comment.setNewQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("NewQuestionnaire_Id")));
            comment.setQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("Questionnaire_Id")));
            comment.setO12_AddedBy(cursor.getString(cursor.getColumnIndex("O12_AddedBy")));
            comment.setOption_Index(cursor.getString(cursor.getColumnIndex("Option_Index")));
            comment.setTotalAttemptedQuestion(cursor.getString(cursor.getColumnIndex("TotalAttemptedQuestion")));
            comment.setTotalCorrectAnswer(cursor.getString(cursor.getColumnIndex("TotalCorrectAnswer")));
            comment.setUpdatedOn(cursor.getString(cursor.getColumnIndex("UpdatedOn")));

            // Runs while the outer cursor is still open, so the nested query sees the answer table
            // as it is during the loop.
            comment.setLstAnswer(getExam_Answer_Not_Sync_Data(comment.getExam_Id()));
            tbl_Exam.add(comment);
            cursor.moveToNext();
        }
        return tbl_Exam;
    }

    /**
     * Both conditions must hold: an answer already flagged as synced is left out even when its
     * Exam_ID matches a pending sheet.
     */
    public List<QF_Answers> getExam_Answer_Not_Sync_Data(String Exam_ID) {
        List<QF_Answers> tbl_Exam = new ArrayList<QF_Answers>();
        String selectQuery;
        selectQuery = "select  *  from  tbl_for_ExamAnswer where Is_Sync='False' and Exam_ID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Exam_ID)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QF_Answers comment = new QF_Answers();
            comment.setExam_Id(cursor.getString(cursor.getColumnIndex("Exam_ID")));
            comment.setAnswerSheet_Id(cursor.getString(cursor.getColumnIndex("AnswerSheet_Id")));
            comment.setAnswer_Id(cursor.getString(cursor.getColumnIndex("Answer_Id")));
            comment.setAnswer_Text(cursor.getString(cursor.getColumnIndex("Answer_Text")));
            comment.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            comment.setAnswer_IsActive(cursor.getString(cursor.getColumnIndex("Answer_IsActive")));
            comment.setIsTrue(cursor.getString(cursor.getColumnIndex("IsTrue")));
            comment.setO12_UpdatedBy(cursor.getString(cursor.getColumnIndex("O12_UpdatedBy")));
            comment.setQuestion_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
            comment.setQuestionAnswerOption_Id(cursor.getString(cursor.getColumnIndex("QuestionAnswerOption_Id")));
            comment.setQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("Questionnaire_Id")));
            comment.setUpdatedOn(cursor.getString(cursor.getColumnIndex("UpdatedOn")));
            comment.setTaskType_Id(cursor.getString(cursor.getColumnIndex("TaskType_Id")));
            tbl_Exam.add(comment);
            cursor.moveToNext();
        }
        return tbl_Exam;
    }

    /**
     * Removes every answer row, synced or not, and returns the count of deleted rows.
     */
    public long deletetbl_for_ExamAnswer() {
        long newRowId = -1;
        newRowId = sqLiteDatabase.delete("tbl_for_ExamAnswer", null, null);
        return newRowId;
    }

    /**
     * Removes every answer-sheet row. Calling it without deletetbl_for_ExamAnswer leaves answer
     * rows that no unsynced sheet can reach.
     */
    public long deletetbl_for_Exam() {
        long newRowId = -1;
        newRowId = sqLiteDatabase.delete("tbl_for_Exam", null, null);
        return newRowId;
    }

    /**
     * Adds a new row on every call. The getters below read only the first row, so values inserted
     * after the first are not returned by them.
     */
    public long insert_tbl_FaceDetectionActivity_Error(String ErrorMsg, String is_active) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("Error_Active", ErrorMsg);
        values.put("Error_IS_Active", is_active);
        newRowId = sqLiteDatabase.insert("tbl_For_Error", null, values);
        return newRowId;
    }

    /**
     * Returns the row count of tbl_For_Error. 0 means the update methods below have nothing to
     * change.
     */
    public long get_FaceDetectionActivity_Error() {
        String selectQuery = "select  *  from  tbl_For_Error";
        return sqLiteDatabase.rawQuery(selectQuery, null).getCount();
    }

    // Returns the value from the first row only, or "" when the table is empty
    public String get_FaceDetectionActivity_Error_Data() {
        String selectQuery = "select  *  from  tbl_For_Error";
        String ErrorMsg = "";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            // If the stored column is NULL, getString yields null, so "" is returned only when the
            // table has no rows.
            ErrorMsg = cursor.getString(cursor.getColumnIndex("Error_Active"));
            cursor.moveToNext();
        }
        return ErrorMsg;
    }

    // Returns the value from the first row only, or "" when the table is empty
    public String get_FaceDetectionActivity_Error_Data_Is_Active() {
        String selectQuery = "select  *  from  tbl_For_Error";
        String Error_IS_Active = "";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            // As with the message getter, a NULL stored value comes back as null, not "".
            Error_IS_Active = cursor.getString(cursor.getColumnIndex("Error_IS_Active"));
            cursor.moveToNext();
        }
        return Error_IS_Active;
    }

    /**
     * With no where clause, this overwrites the message in every row and returns the number of
     * rows changed. On an empty table it changes nothing and returns 0, so a row must be inserted
     * first.
     */
    public long update_FaceDetectionActivity_Error(String ErrorMsg) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("Error_Active", ErrorMsg);
        newRowId = sqLiteDatabase.update("tbl_For_Error", values, null, null);
        return newRowId;
    }

    /**
     * Updates every row's Error_IS_Active and returns the number of rows changed. It returns 0 and
     * has no effect when the table is empty.
     */
    public long update_FaceDetectionActivity_Error_Is_Active(String is_active) {
        long newRowId = -1;
        ContentValues values = new ContentValues();
        values.put("Error_IS_Active", is_active);
        newRowId = sqLiteDatabase.update("tbl_For_Error", values, null, null);
        return newRowId;
    }

    /**
     * Clears the whole table, message and flag together. After this, both getters return "" until
     * insert_tbl_FaceDetectionActivity_Error runs again.
     */
    public long deleteFaceDetectionActivity_Error_Is_Active() {
        long newRowId = -1;
        newRowId = sqLiteDatabase.delete("tbl_For_Error", null, null);
        return newRowId;
    }

    /**
     * Counts rows in tbl_ProfilePhoto, a different table from the tbl_ProfilePhotoData that
     * getTrainerforAttendance reads.
     */
    public int count_tbl_ProfilePhotoDetails(String TrainneeID) {
        String selectQuery = "select  *  from  tbl_ProfilePhoto where Profile_PersonID=?";
        return sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(TrainneeID)}).getCount();
    }

    /**
     * Deletes only rows that match both TSID and Profile_PersonID, and returns how many were
     * removed. A person's rows under another TSID are kept.
     */
    public long delete_tbl_ProfilePhotoData_TSID_and_TrainneID(String TSID, String TrainneeID) {
        long newRowId = -1;
        String[] whereArgs = new String[]{TSID, TrainneeID};
        newRowId = sqLiteDatabase.delete("tbl_ProfilePhotoData", "TSID=? and Profile_PersonID=?", whereArgs);
        return newRowId;
    }

    /**
     * Overwrites the profile photo rows whose Profile_PersonID matches the entity's person id,
     * writing every listed column, including Profile_PersonID itself with the same value; it never
     * inserts, so a person with no row gives 0 and nothing is stored.
     */
    public long update_tbl_ProfilePhotoDetails(tbl_ProfilePhoto objtbl_ProfilePhoto) {
        long rowCount = -1;
        ContentValues values = new ContentValues();
        String where = " Profile_PersonID=? ";
        String[] whereArgs = {objtbl_ProfilePhoto.getProfile_PersonID()};
        values.put("Profile_ID", objtbl_ProfilePhoto.getProfile_ID());
        values.put("Profile_DistrictID", objtbl_ProfilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID", objtbl_ProfilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID", objtbl_ProfilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID", objtbl_ProfilePhoto.getProfile_PersonID());
        values.put("Profile_ClickedOn", objtbl_ProfilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude", objtbl_ProfilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude", objtbl_ProfilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive", objtbl_ProfilePhoto.getProfile_IsActive());
        values.put("AppVersion", objtbl_ProfilePhoto.getAppVersion());
        values.put("Profile_IsSync", objtbl_ProfilePhoto.getProfile_IsSync());
        values.put("Local", objtbl_ProfilePhoto.getLocal());
        values.put("NTPServer", objtbl_ProfilePhoto.getNTPServer());
        values.put("GPS", objtbl_ProfilePhoto.getGPS());
        values.put("NITZ", objtbl_ProfilePhoto.getNITZ());
        // The table column is Trainee_Name, but its value comes from the entity's person-name
        // getter, not from a trainee field.
        values.put("Trainee_Name", objtbl_ProfilePhoto.getProfile_PersonName());
        values.put("AddedBy", objtbl_ProfilePhoto.getAddedBy());
        values.put("LocalApp_Id", objtbl_ProfilePhoto.getLocalApp_Id());

        // update returns how many rows the where clause matched and changed, so the caller can
        // tell 0 (no such person) from 1 or more.
        rowCount = sqLiteDatabase.update("tbl_ProfilePhoto", values, where, whereArgs);
        return rowCount;
    }

    /**
     * Counts attendance rows matching person, Local, attendance type and training schedule
     * together, so a result above 0 means this exact record already exists; any exception is
     * logged and 0 returned, which makes a failed query look the same as no record.
     */
    public int TraineeStudentAlreadypresent(String studentCode, String Local, String Attendance_AttendanceType, String TS_Id) {
        int count = 0;
        try {
            String query = "select  *  from  tbl_Attendance where Attendance_PersonID =?  and  Local=? and  Attendance_AttendanceType=? and  TrainingSchedule_ID=?";
            // String.valueOf on a null String gives the four-letter text "null", so a null
            // argument is bound as that text and matches no normal row rather than matching a SQL
            // NULL.
            Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(studentCode), String.valueOf(Local), String.valueOf(Attendance_AttendanceType), String.valueOf(TS_Id)});
            // getCount forces the whole result to be read, so the cost grows with the number of
            // matching rows rather than stopping at the first.
            count = cursor.getCount();
            cursor.close();

        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return count;
    }

    /**
     * Looks up the UniqueNo of the trainee row with this TraineeID and TSID; it returns an empty
     * string when nothing matches, and when several rows match the loop overwrites uniqueNo each
     * time, so the last row returned wins.
     */
    public String getSweeperAttendanceUniqueNo(String attendance_PersonID, String TSID) {
        String uniqueNo = "";
        String query = "select  *  from  tbl_TraineeDetails where " +
                "TraineeID=? and TSID=?;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(attendance_PersonID), String.valueOf(TSID)});
        // On an empty result moveToFirst fails and isAfterLast reports true, so the loop below is
        // skipped and the initial empty string is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // getColumnIndex gives -1 when the named column is absent from the result, and
            // getString then throws, so the column name must match the table exactly.
            uniqueNo = cursor.getString(cursor.getColumnIndex("UniqueNo"));
            cursor.moveToNext();
        }

        return uniqueNo;
    }

    /**
     * Same lookup as getSweeperAttendanceUniqueNo, but returns the name from the column spelled
     * TaineeName; empty string when nothing matches, last row wins when several do.
     */
    public String getTraineeName(String attendance_PersonID, String TSID) {
        String name = "";

        String query = "select  *  from  tbl_TraineeDetails where " +
                "TraineeID=? and TSID=?;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(attendance_PersonID), String.valueOf(TSID)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            name = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }

        return name;
    }

    /**
     * Marks morning attendance for rows whose TraineeID equals the first argument:
     * MorningAttendance is always written as the text "1", and both AddedOn and Attendance_AddedOn
     * take CurrentDate. gettbl_TraineePresentInMorning later matches on exactly these values, so
     * the date text written here must be in the same form the caller checks with.
     */
    public long updateSweeperAttendanceDetails(String UniqueNo, String CurrentDate, String MorningAttendance) {
        long rowCount = -1;

        ContentValues values = new ContentValues();
        values.put("MorningAttendance", "1");
        values.put("AddedOn", CurrentDate);
        values.put("Attendance_AddedOn", CurrentDate);


        String where = " TraineeID=? ";
        String[] whereArgs = {UniqueNo};
        // Returns the number of trainee rows changed; a TraineeID present under several TSIDs has
        // every one of those rows marked, since the where clause has no TSID condition.
        rowCount = sqLiteDatabase.update("tbl_TraineeDetails", values, where, whereArgs);

        return rowCount;
    }

    /**
     * Sets IsVerified to the text "0" on every run-training row with this TC_Id and returns how
     * many rows changed, 0 when the id is unknown.
     */
    public long update_tbl_RunTraining(String TC_Id) {
        long rowCount = -1;

        ContentValues values = new ContentValues();
        values.put("IsVerified", "0");

        String where = " TC_Id=? ";
        String[] whereArgs = {TC_Id};
        rowCount = sqLiteDatabase.update("tbl_RunTraining", values, where, whereArgs);

        return rowCount;
    }

    /**
     * Evening counterpart of updateSweeperAttendanceDetails: writes EveningAttendance as "1" and
     * stamps both date columns with CurrentDate for every row with this TraineeID, across all
     * TSIDs.
     */
    public long updateSweeperAttendanceDetailsEvening(String TraineeID, String CurrentDate, String EveningAttendance) {
        long rowCount = -1;

        ContentValues values = new ContentValues();
        values.put("EveningAttendance", "1");
        values.put("AddedOn", CurrentDate);
        values.put("Attendance_AddedOn", CurrentDate);


        String where = " TraineeID=? ";
        String[] whereArgs = {TraineeID};
        rowCount = sqLiteDatabase.update("tbl_TraineeDetails", values, where, whereArgs);

        return rowCount;
    }

    /**
     * Counts attendance rows still waiting to sync, picked out by Profile_IsSync holding the exact
     * text 'false'; SQLite's default text comparison is case-sensitive, so a stored 'False', 0 or
     * NULL is not counted.
     */
    public long get_AttendanceUnsync_count() {
        String query = "select  *  from  tbl_Attendance where  Profile_IsSync='false';                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        return cursor.getCount();
    }

    /**
     * Copies person id, added-on time and attendance type from attendance rows matching all three
     * arguments into one tbl_Attendance. The result is never null: with no match the caller gets a
     * new object whose setters were never called, and with several matches the last row's values
     * are kept.
     */
    public tbl_Attendance get_tbl_TraineeDetailsCondition_MorningAttendaneWithTime(String Attendance_PersonID, String AttendanceDateTime, String attendanceType) {


        tbl_Attendance objtbl_TraineeDetails = new tbl_Attendance();
        String query = "select  *  from  tbl_Attendance where " +
                "Attendance_PersonID" + "=?  and  Attendance_AttendanceType" + "=? and  Attendance_AddedOn" + "=?";
        // The placeholders bind in query order, person then type then date-time, which differs
        // from the method's parameter order, so swapping these two arguments would silently match
        // nothing.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Attendance_PersonID), String.valueOf(attendanceType), String.valueOf(AttendanceDateTime)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            objtbl_TraineeDetails.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            objtbl_TraineeDetails.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            objtbl_TraineeDetails.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            cursor.moveToNext();
        }

        return objtbl_TraineeDetails;
    }

    /**
     * Removes every trainee row for this TSID and returns how many were deleted, 0 when none
     * matched.
     */
    public long delete_tbl_TraineeDetails_TSID(String TSID) {

        String whereClause = "TSID=?";
        String[] whereArgs = {TSID};
        return sqLiteDatabase.delete("tbl_TraineeDetails", whereClause, whereArgs);

    }

    /**
     * Removes the profile photo rows in tbl_ProfilePhotoData whose TSID equals the given value and
     * returns the deleted count.
     */
    public long delete_tbl_ProfilePhotoData_TSID(String AttendanceTS_Id) {

        String whereClause = "TSID=?";
        String[] whereArgs = {AttendanceTS_Id};

        return sqLiteDatabase.delete("tbl_ProfilePhotoData", whereClause, whereArgs);

    }

    /**
     * Removes batch rows by TS_ID; note the batch table's column is TS_ID while the trainee table
     * uses TSID.
     */
    public long delete_tbl_Batch(String TS_ID) {

        String whereClause = "TS_ID=?";
        String[] whereArgs = {TS_ID};
        return sqLiteDatabase.delete("tbl_Batch", whereClause, whereArgs);

    }

    /**
     * A null where clause and null arguments delete every row of tbl_Batch, whatever training or
     * schedule it belongs to.
     */
    public long delete_tbl_BatchWithoutCondition() {

        return sqLiteDatabase.delete("tbl_Batch", null, null);

    }

    /**
     * Counts batches for one Training_ID; gettbl_Batch uses the same filter, so this equals the
     * size of the list it would build.
     */
    public int getCount_tbl_Batch(String Training_ID) {
        String query = "Select * from tbl_Batch where Training_ID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Training_ID)});

        return cursor.getCount();

    }

    /**
     * Builds a Batch for each row with this Training_ID and fills each one's trainee list; an
     * unknown id gives an empty list, never null.
     */
    public List<Batch> gettbl_Batch(String TrainingId) {


        List<Batch> lstBatch = new ArrayList<Batch>();
        String query = "select  *  from tbl_Batch where Training_ID" + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TrainingId)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Batch objBatch = new Batch();
            objBatch.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            objBatch.setBatch_Code(cursor.getString(cursor.getColumnIndex("Batch_Code")));
            objBatch.setCourse_Id(cursor.getString(cursor.getColumnIndex("Course_Id")));
            objBatch.setSession_Id(cursor.getString(cursor.getColumnIndex("Session_Id")));
            objBatch.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            objBatch.setBatch_StartDate(cursor.getString(cursor.getColumnIndex("Batch_StartDate")));
            objBatch.setBatch_EndDate(cursor.getString(cursor.getColumnIndex("Batch_EndDate")));
            objBatch.setBatch_Size(cursor.getString(cursor.getColumnIndex("Batch_Size")));
            objBatch.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            objBatch.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            objBatch.setTraining_ID(cursor.getString(cursor.getColumnIndex("Training_ID")));
            objBatch.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            objBatch.setTC_Name(cursor.getString(cursor.getColumnIndex("TC_Name")));
            objBatch.setBatch_MorningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime")));
            objBatch.setBatch_EveningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime")));
            objBatch.setBatch_MorningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_Relaxation")));
            objBatch.setBatch_EveningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime_Relaxation")));
            // The column is spelled with a lower-case m (maxLengthForAttendance), unlike the other
            // Batch_ columns, and getColumnIndex must match that spelling.
            objBatch.setMaxLengthForAttendance(cursor.getString(cursor.getColumnIndex("maxLengthForAttendance")));
            objBatch.setBatch_MorningAttendanceTime_RelaxationFirstDay(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_RelaxationFirstDay")));
            // gettbl_Trainee filters on the trainee table's TSID column, and it is passed this
            // batch's Batch_Id, so trainees only show up here when their TSID holds the batch id.
            // Each batch costs one more query, plus one per trainee inside it: 3 batches of 10
            // trainees means 1 + 3 + 30 queries.
            objBatch.setLstTrainee(gettbl_Trainee(objBatch.getBatch_Id()));
            lstBatch.add(objBatch);

            cursor.moveToNext();
        }
        // The cursor is closed only after the loop, so it stays open while the nested trainee
        // queries run on the same handle.
        cursor.close();
        return lstBatch;

    }

    /**
     * Fills one Batch with the same column mapping as gettbl_Batch but without loading trainees;
     * no match returns an empty new Batch, and several matches keep the last row.
     */
    public Batch getBatchObject(String Batch_Id) {
        Batch objBatch = new Batch();
        String query = "select  *  from tbl_Batch where Batch_Id" + " =?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(Batch_Id)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {
            objBatch.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            objBatch.setBatch_Code(cursor.getString(cursor.getColumnIndex("Batch_Code")));
            objBatch.setCourse_Id(cursor.getString(cursor.getColumnIndex("Course_Id")));
            objBatch.setSession_Id(cursor.getString(cursor.getColumnIndex("Session_Id")));
            objBatch.setDistrict_Id(cursor.getString(cursor.getColumnIndex("District_Id")));
            objBatch.setBatch_StartDate(cursor.getString(cursor.getColumnIndex("Batch_StartDate")));
            objBatch.setBatch_EndDate(cursor.getString(cursor.getColumnIndex("Batch_EndDate")));
            objBatch.setBatch_Size(cursor.getString(cursor.getColumnIndex("Batch_Size")));
            objBatch.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            objBatch.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            objBatch.setTraining_ID(cursor.getString(cursor.getColumnIndex("Training_ID")));
            objBatch.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            objBatch.setTC_Name(cursor.getString(cursor.getColumnIndex("TC_Name")));
            objBatch.setBatch_MorningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime")));
            objBatch.setBatch_EveningAttendanceTime(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime")));
            objBatch.setBatch_MorningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_Relaxation")));
            objBatch.setBatch_EveningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("Batch_EveningAttendanceTime_Relaxation")));
            objBatch.setMaxLengthForAttendance(cursor.getString(cursor.getColumnIndex("maxLengthForAttendance")));
            objBatch.setBatch_MorningAttendanceTime_RelaxationFirstDay(cursor.getString(cursor.getColumnIndex("Batch_MorningAttendanceTime_RelaxationFirstDay")));
            cursor.moveToNext();
        }
        cursor.close();
        return objBatch;
    }

    /**
     * Unlike getTraineeName, this filters on TraineeID alone, so a trainee listed under several
     * TSIDs returns the name from whichever matching row comes last.
     */
    public String getName_tbl_TraineeDetails(String TraineeID) {

        String Name = "";
        String query = "select  *  from tbl_TraineeDetails where TraineeID" + " =?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TraineeID)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Name = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();
        return Name;
    }

    /**
     * Maps every trainee row with the given TSID into a TraineeDetails, attaching a nested list
     * for each; an unknown TSID gives an empty list.
     */
    public List<TraineeDetails> gettbl_Trainee(String TSId) {

        List<TraineeDetails> lstTrainee = new ArrayList<TraineeDetails>();
        String query = "select  *  from tbl_TraineeDetails where TSID" + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TSId)});
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            TraineeDetails objtbl_TraineeDetails = new TraineeDetails();
            objtbl_TraineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            objtbl_TraineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            objtbl_TraineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            objtbl_TraineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            objtbl_TraineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            objtbl_TraineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            objtbl_TraineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));

            objtbl_TraineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objtbl_TraineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            objtbl_TraineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            objtbl_TraineeDetails.setDesignation_MobileNo(cursor.getString(cursor.getColumnIndex("Designation_MobileNo")));
            objtbl_TraineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            objtbl_TraineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            // The Father_Name column name comes from the SqliteHelper constant, while the other
            // columns here are string literals, so renaming that column means changing the
            // constant, not this line.
            objtbl_TraineeDetails.setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));
            objtbl_TraineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            objtbl_TraineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            objtbl_TraineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            objtbl_TraineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));

            objtbl_TraineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            objtbl_TraineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            objtbl_TraineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            objtbl_TraineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            objtbl_TraineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            objtbl_TraineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            objtbl_TraineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            objtbl_TraineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            objtbl_TraineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            objtbl_TraineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            objtbl_TraineeDetails.setEveningPresnce(cursor.getString(cursor.getColumnIndex("EveningPresnce")));
            objtbl_TraineeDetails.setTSID(cursor.getString(cursor.getColumnIndex("TSID")));
            objtbl_TraineeDetails.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));
            objtbl_TraineeDetails.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            objtbl_TraineeDetails.setProfile_Lng(cursor.getString(cursor.getColumnIndex("Profile_Lng")));
            objtbl_TraineeDetails.setProfile_Lat(cursor.getString(cursor.getColumnIndex("Profile_Lat")));
            objtbl_TraineeDetails.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            objtbl_TraineeDetails.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            objtbl_TraineeDetails.setPerson_Mobile(cursor.getString(cursor.getColumnIndex("Person_Mobile")));
            objtbl_TraineeDetails.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
            objtbl_TraineeDetails.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            objtbl_TraineeDetails.setTc_Lat(cursor.getString(cursor.getColumnIndex("Tc_Lat")));
            objtbl_TraineeDetails.setTc_Lng(cursor.getString(cursor.getColumnIndex("Tc_Lng")));
            objtbl_TraineeDetails.setVOName(cursor.getString(cursor.getColumnIndex("VOName")));
            objtbl_TraineeDetails.setSSGGroupId(cursor.getString(cursor.getColumnIndex("SSGGroupId")));
            objtbl_TraineeDetails.setCLFName(cursor.getString(cursor.getColumnIndex("CLFName")));
            objtbl_TraineeDetails.setBlockID(cursor.getString(cursor.getColumnIndex("BlockID")));
            objtbl_TraineeDetails.setPanchayatID(cursor.getString(cursor.getColumnIndex("PanchayatID")));
            objtbl_TraineeDetails.setPostId(cursor.getString(cursor.getColumnIndex("PostId")));
            objtbl_TraineeDetails.setPost_Name(cursor.getString(cursor.getColumnIndex("Post_Name")));
            objtbl_TraineeDetails.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            // Attaches the list from getTrainerforAttendance for this trainee's TraineeID; it runs
            // while this cursor is still open, one extra query per trainee.
            objtbl_TraineeDetails.setLstProfilePhoto(getTrainerforAttendance(objtbl_TraineeDetails.getTraineeID()));
            lstTrainee.add(objtbl_TraineeDetails);

            cursor.moveToNext();
        }
        cursor.close();
        return lstTrainee;
    }

    /**
     * Counts trainee rows where TraineeID, MorningAttendance and AddedOn all equal the arguments,
     * as text. After updateSweeperAttendanceDetails("T1", "D", …) has set MorningAttendance to "1"
     * and AddedOn to "D" on one row, a call with ("T1", "1", "D") returns 1, while ("T1", "1",
     * "E") returns 0.
     */
    public int gettbl_TraineePresentInMorning(String TraineeID, String MorningAttendance, String AddedOn) {

        int count = 0;
        String query = "SELECT * FROM tbl_TraineeDetails WHERE TraineeID = ? AND MorningAttendance = ? AND AddedOn = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(TraineeID), String.valueOf(MorningAttendance), String.valueOf(AddedOn)});
        count = cursor.getCount();
        // This cursor is closed straight after counting, unlike the count methods above that
        // return getCount directly.
        cursor.close();
        return count;
    }

    /*tbl_TraineeDetails*/


    public List<TraineeDetails> gettbl_TraineeTaineeNameWise(String AdminId, String name) {
        // Builds one TraineeDetails per row of tbl_TraineeDetails whose Batch_Id equals AdminId
        // and whose TaineeName contains name; an empty list comes back when nothing matches.
        List<TraineeDetails> lstTraineeDetails = new ArrayList<>();
        String strQuery = "select  *  from tbl_TraineeDetails ";
        // The pattern is built in SQL, so name "ram" becomes '%ram%' and matches "Ramesh", since
        // SQLite LIKE ignores ASCII case by default; any % or _ typed in name acts as a wildcard.
        strQuery += "where Batch_Id=? and TaineeName like ('%' || ? || '%')";
        // AdminId is bound to Batch_Id, not to an admin column. String.valueOf on a null String
        // gives the text "null", so a null name searches for '%null%' instead of failing.
        Cursor cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{String.valueOf(AdminId), String.valueOf(name)});
        cursor.moveToFirst();
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        while (!cursor.isAfterLast()) {
            TraineeDetails traineeDetails = new TraineeDetails();
            // getColumnIndex returns -1 for a column the table lacks, and reading index -1 throws,
            // so every literal name here must match the table's column names exactly.
            traineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            traineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            traineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            traineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            traineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            traineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            traineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            traineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            traineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));

            traineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            traineeDetails.setDesignation_MobileNo(cursor.getString(cursor.getColumnIndex("Designation_MobileNo")));
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            // Unlike its neighbours this column name comes from the SqliteHelper constant, so
            // renaming that constant changes which column is read.
            traineeDetails.setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));

            traineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            traineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            traineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            traineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            traineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            traineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            traineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));

            traineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            traineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            traineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            traineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            traineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            traineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            traineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            traineeDetails.setEveningPresnce(cursor.getString(cursor.getColumnIndex("EveningPresnce")));
            traineeDetails.setTSID(cursor.getString(cursor.getColumnIndex("TSID")));
            traineeDetails.setUniqueNo(cursor.getString(cursor.getColumnIndex("UniqueNo")));
            traineeDetails.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            traineeDetails.setProfile_Lng(cursor.getString(cursor.getColumnIndex("Profile_Lng")));
            traineeDetails.setProfile_Lat(cursor.getString(cursor.getColumnIndex("Profile_Lat")));
            traineeDetails.setBatch_Id(cursor.getString(cursor.getColumnIndex("Batch_Id")));
            traineeDetails.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            traineeDetails.setPerson_Mobile(cursor.getString(cursor.getColumnIndex("Person_Mobile")));
            traineeDetails.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
            traineeDetails.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            traineeDetails.setTc_Lat(cursor.getString(cursor.getColumnIndex("Tc_Lat")));
            traineeDetails.setTc_Lng(cursor.getString(cursor.getColumnIndex("Tc_Lng")));
            traineeDetails.setVOName(cursor.getString(cursor.getColumnIndex("VOName")));
            traineeDetails.setSSGGroupId(cursor.getString(cursor.getColumnIndex("SSGGroupId")));
            traineeDetails.setCLFName(cursor.getString(cursor.getColumnIndex("CLFName")));
            traineeDetails.setBlockID(cursor.getString(cursor.getColumnIndex("BlockID")));
            traineeDetails.setPanchayatID(cursor.getString(cursor.getColumnIndex("PanchayatID")));
            traineeDetails.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            // Each trainee gets a further lookup keyed on its TraineeID, so one search runs one
            // extra call per row returned.
            traineeDetails.setLstProfilePhoto(getTrainerforAttendance(traineeDetails.getTraineeID()));
            lstTraineeDetails.add(traineeDetails);
            cursor.moveToNext();
        }
        // Closing after the loop releases the cursor; the list already holds copies of every
        // value.
        cursor.close();
        return lstTraineeDetails;
    }

    public tbl_ProfilePhoto getObjOfProfilePhotoDetailsUnsync()
    {
        // Created before the query so the caller always gets an object; when no unsynced row
        // exists its fields are left as the constructor sets them.
        tbl_ProfilePhoto tbl_profilePhoto = new tbl_ProfilePhoto();
        // Sync state is stored as the text 'false' or 'true', so the comparison must use those
        // exact strings.
        String query="select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'";
        Cursor cursor=sqLiteDatabase.rawQuery(query,null);
        cursor.moveToFirst();
        // only the first unsynced row is read
        if (!cursor.isAfterLast())
        {
            tbl_profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tbl_profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tbl_profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tbl_profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tbl_profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tbl_profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tbl_profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tbl_profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tbl_profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tbl_profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            tbl_profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl_profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tbl_profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tbl_profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            // The person name is filled from the Trainee_Name column, not from a Profile_ prefixed
            // one.
            tbl_profilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Trainee_Name")));
            tbl_profilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

            cursor.moveToNext();
        }
        // Returns the one row that was read; without an ORDER BY, which unsynced row comes first
        // is up to SQLite.
        return tbl_profilePhoto;
    }
    public long update_ProfilePhotoDetailswithProfileID(String profileidcommon)
    {

        // Marks a person's unsynced profile photo rows as synced. The method returns the number of
        // rows changed. Example: two 'false' rows for person 42 give 2, and a second call for 42
        // gives 0 because no row is 'false' any more.
        ContentValues contentValues=new ContentValues();
        contentValues.put("Profile_IsSync","true");
          // The first argument fills Profile_PersonID=? and "false" fills Profile_IsSync=?,
          // matching the order of the placeholders in the where clause.
          String[] whereArgs={profileidcommon,"false"};
        return sqLiteDatabase.update("tbl_ProfilePhoto",contentValues,"Profile_PersonID=? and Profile_IsSync=? ",whereArgs);
    }

    public long update_tbl_ProfilePhotoDataProfileID(String profileidcommon)
    {

        // Same sync step as the method above, but applied to tbl_ProfilePhotoData. A caller that
        // syncs both tables must call both methods, because neither calls the other.
        ContentValues contentValues=new ContentValues();
        contentValues.put("Profile_IsSync","true");
        String[] whereArgs={profileidcommon,"false"};
        return sqLiteDatabase.update("tbl_ProfilePhotoData",contentValues,"Profile_PersonID=? and Profile_IsSync=? ",whereArgs);
    }

    public long get_ProfilePhotoDetailsUnsync_count()
    {
        // Selects every unsynced row only to count it; the trailing semicolon and spaces end the
        // statement text and do not change the result.
        String query="select  *  from  tbl_ProfilePhoto where  Profile_IsSync='false';                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor=sqLiteDatabase.rawQuery(query,null);
        // getCount returns the number of matching rows, so 0 means every profile photo row is
        // already marked 'true'.
        return  cursor.getCount();

    }

    public long deletetblBatch()
    {
        // Passing null as the where clause deletes every row of tbl_Batch; the return value is the
        // number of rows removed.
        return sqLiteDatabase.delete("tbl_Batch",null,null);
    }

    public long deletetblProfilePhotoData()
    {
        // Empties tbl_ProfilePhotoData entirely and returns how many rows were deleted.
        return sqLiteDatabase.delete("tbl_ProfilePhotoData",null,null);
    }

    /*tbl_RunTraining*/

    public long insert_tbl_RunTraining(RunTraining objRunTraining)
    {
        // Copies every RunTraining field into one new tbl_RunTraining row. SQLiteDatabase.insert
        // returns the new row id, or -1 if the insert fails, for example on a constraint.
        ContentValues contentValues=new ContentValues();
        contentValues.put("TrainingID",objRunTraining.getTrainingID());
        contentValues.put("Training_Name",objRunTraining.getTraining_Name());
        contentValues.put("Training_StartedFrom",objRunTraining.getTraining_StartedFrom());
        contentValues.put("Training_EndDate",objRunTraining.getTraining_EndDate());
        contentValues.put("Training_DurationInDays",objRunTraining.getTraining_DurationInDays());
        contentValues.put("Training_TrainerPostID",objRunTraining.getTraining_TrainerPostID());
        contentValues.put("TC_Id",objRunTraining.getTC_Id());
        contentValues.put("Training_SubtypeId",objRunTraining.getTraining_SubtypeId());
        contentValues.put("TraningTypeId",objRunTraining.getTraningTypeId());
        contentValues.put("Training_TraineePostID",objRunTraining.getTraining_TraineePostID());
        contentValues.put("AddedOn",objRunTraining.getAddedOn());
        contentValues.put("TS_ID",objRunTraining.getTS_ID());
        // The Ts_id field goes to its own ts_idnew column, kept apart from TS_ID; the readers
        // below map it back the same way.
        contentValues.put("ts_idnew",objRunTraining.getTs_id());
        contentValues.put("MaxDistance",objRunTraining.getMaxDistance());
        contentValues.put("IsVerified",objRunTraining.getIsVerified());
        contentValues.put("tc_geolocation_Lng",objRunTraining.getTc_geolocation_Lng());
        contentValues.put("tc_geolocation_Lat",objRunTraining.getTc_geolocation_Lat());
        contentValues.put("MorningAttendanceTime",objRunTraining.getMorningAttendanceTime());
        contentValues.put("EveningAttendanceTime",objRunTraining.getEveningAttendanceTime());
        contentValues.put("MorningAttendanceTime_Relaxation",objRunTraining.getMorningAttendanceTime_Relaxation());
        contentValues.put("MorningAttendanceTime_RelaxationFirstDay",objRunTraining.getMorningAttendanceTime_RelaxationFirstDay());
        contentValues.put("EveningAttendanceTime_Relaxation",objRunTraining.getEveningAttendanceTime_Relaxation());
        contentValues.put("maxLengthForAttendance",objRunTraining.getMaxLengthForAttendance());
        // No duplicate check is made, so inserting the same training twice stores two rows;
        // delete_tbl_RunTraining clears the table before a fresh load.
        return sqLiteDatabase.insert("tbl_RunTraining",null,contentValues);
    }

    public List<RunTraining> get_tbl_RunTraining()
    {
        // Reads every stored training with all its fields, including the attendance times and
        // relaxation values.
        List<RunTraining> lst=new ArrayList<>();
        String query="select  *  from tbl_RunTraining";
        Cursor cursor=sqLiteDatabase.rawQuery(query,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            RunTraining runTraining=new RunTraining();
            runTraining.setTrainingID(cursor.getString(cursor.getColumnIndex("TrainingID")));
            runTraining.setTraining_Name(cursor.getString(cursor.getColumnIndex("Training_Name")));
            runTraining.setTraining_StartedFrom(cursor.getString(cursor.getColumnIndex("Training_StartedFrom")));
            runTraining.setTraining_EndDate(cursor.getString(cursor.getColumnIndex("Training_EndDate")));
            runTraining.setTraining_DurationInDays(cursor.getString(cursor.getColumnIndex("Training_DurationInDays")));
            runTraining.setTraining_TrainerPostID(cursor.getString(cursor.getColumnIndex("Training_TrainerPostID")));
            runTraining.setTC_Id(cursor.getString(cursor.getColumnIndex("TC_Id")));
            runTraining.setTraining_SubtypeId(cursor.getString(cursor.getColumnIndex("Training_SubtypeId")));
            runTraining.setTraningTypeId(cursor.getString(cursor.getColumnIndex("TraningTypeId")));
            runTraining.setTraining_TraineePostID(cursor.getString(cursor.getColumnIndex("Training_TraineePostID")));
            runTraining.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            runTraining.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            // Reads ts_idnew back into Ts_id, the pair written by insert_tbl_RunTraining; swapping
            // it with TS_ID would mix up the two ids.
            runTraining.setTs_id(cursor.getString(cursor.getColumnIndex("ts_idnew")));
            runTraining.setMaxDistance(cursor.getString(cursor.getColumnIndex("MaxDistance")));
            runTraining.setTc_geolocation_Lat(cursor.getString(cursor.getColumnIndex("tc_geolocation_Lat")));
            runTraining.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            runTraining.setTc_geolocation_Lng(cursor.getString(cursor.getColumnIndex("tc_geolocation_Lng")));
            runTraining.setMorningAttendanceTime(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime")));
            runTraining.setEveningAttendanceTime(cursor.getString(cursor.getColumnIndex("EveningAttendanceTime")));
            runTraining.setMorningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime_Relaxation")));
            runTraining.setMorningAttendanceTime_RelaxationFirstDay(cursor.getString(cursor.getColumnIndex("MorningAttendanceTime_RelaxationFirstDay")));
            runTraining.setEveningAttendanceTime_Relaxation(cursor.getString(cursor.getColumnIndex("EveningAttendanceTime_Relaxation")));
            runTraining.setMaxLengthForAttendance(cursor.getString(cursor.getColumnIndex("maxLengthForAttendance")));

            lst.add(runTraining);
            cursor.moveToNext();
        }

        cursor.close();
        return  lst;
    }


    public List<RunTraining> get_tbl_RunTrainingSpecificTcId(String tcId)
    {
        List<RunTraining> lst=new ArrayList<>();
        // Only rows whose TC_Id equals tcId are returned; the value is bound as a string, so a
        // TC_Id stored as an integer still matches through SQLite's type affinity.
        String query="select  *  from tbl_RunTraining WHERE TC_Id = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(tcId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            RunTraining runTraining=new RunTraining();
            runTraining.setTrainingID(cursor.getString(cursor.getColumnIndex("TrainingID")));
            runTraining.setTraining_Name(cursor.getString(cursor.getColumnIndex("Training_Name")));
            runTraining.setTraining_StartedFrom(cursor.getString(cursor.getColumnIndex("Training_StartedFrom")));
            runTraining.setTraining_EndDate(cursor.getString(cursor.getColumnIndex("Training_EndDate")));
            runTraining.setTraining_DurationInDays(cursor.getString(cursor.getColumnIndex("Training_DurationInDays")));
            runTraining.setTraining_TrainerPostID(cursor.getString(cursor.getColumnIndex("Training_TrainerPostID")));
            runTraining.setTC_Id(cursor.getString(cursor.getColumnIndex("TC_Id")));
            runTraining.setTraining_SubtypeId(cursor.getString(cursor.getColumnIndex("Training_SubtypeId")));
            runTraining.setTraningTypeId(cursor.getString(cursor.getColumnIndex("TraningTypeId")));
            runTraining.setTraining_TraineePostID(cursor.getString(cursor.getColumnIndex("Training_TraineePostID")));
            runTraining.setAddedOn(cursor.getString(cursor.getColumnIndex("AddedOn")));
            // This reader stops at the geolocation fields. The attendance times, relaxation
            // values, maxLengthForAttendance and maximum length fields stay unset in the objects
            // it returns, unlike those from get_tbl_RunTraining.
            runTraining.setTs_id(cursor.getString(cursor.getColumnIndex("ts_idnew")));
            runTraining.setTS_ID(cursor.getString(cursor.getColumnIndex("TS_ID")));
            runTraining.setMaxDistance(cursor.getString(cursor.getColumnIndex("MaxDistance")));
            runTraining.setTc_geolocation_Lat(cursor.getString(cursor.getColumnIndex("tc_geolocation_Lat")));
            runTraining.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            runTraining.setTc_geolocation_Lng(cursor.getString(cursor.getColumnIndex("tc_geolocation_Lng")));
            lst.add(runTraining);
            cursor.moveToNext();
        }

        cursor.close();
        return  lst;
    }

    public String gettbl_RunTraining_VerifiedValue(String tcId)
    {
        // Starts as an empty string, so a tcId with no training rows returns "" rather than null.
        String value="";
        String query="select  *  from tbl_RunTraining where TC_Id= ?";
        Cursor cursor=sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(tcId)});
        cursor.moveToFirst();
        // the last matching row wins
        while (!cursor.isAfterLast())
        {
            // Each pass overwrites value. With three matching rows the IsVerified of the third row
            // returned by SQLite is the one kept. A null column yields null.
            value=cursor.getString(cursor.getColumnIndex("IsVerified"));
            cursor.moveToNext();

        }

        return value;

    }

    public long delete_tbl_RunTraining()
    {
        // Removes every training row and returns how many were deleted.
        return sqLiteDatabase.delete("tbl_RunTraining",null,null);
    }

    /*tbl_Questionaier*/
    public long insert_into_tbl_Questionaier(Questionaier objQuestionaier)
    {
        // Stores one question row, then one row per attached option. The returned id is the
        // question's row id, or -1 if that insert fails.
        ContentValues contentValues=new ContentValues();
        contentValues.put("QuestionText",objQuestionaier.getQuestionText());
        contentValues.put("QuestionType",objQuestionaier.getQuestionType());
        contentValues.put("Response",objQuestionaier.getResponse());
        contentValues.put("ResponseOptionId",objQuestionaier.getResponseOptionId());
        contentValues.put("Question_Id",objQuestionaier.getQuestion_Id());
        long rowId= sqLiteDatabase.insert("tbl_Questionaier",null,contentValues);
        // The null check comes first, so a question without an options list stores only its own
        // row.
        if(objQuestionaier.getOptions()!=null&&objQuestionaier.getOptions().size()>0)
        {
            for (Option op:objQuestionaier.getOptions())
            {
                // Each option is written in its own insert. Their row ids are not collected, and a
                // failed option insert does not undo the question row already written.
                insert_into_tbl_QuestionaierOptions(op);
            }

        }
        return rowId;
    }

    public long insert_into_tbl_QuestionaierOptions(Option objOption)
    {
        // Option fields are stored in columns whose names match the question table's. OptionText
        // goes in the tbl_Questionaier column, OptionId goes in QuestionType and OptionNo goes in
        // Response. getListOf_tbl_Questionaier_options reads them back with the same mapping, so
        // any change must be made in both methods at once.
        ContentValues contentValues=new ContentValues();
        contentValues.put("tbl_Questionaier",objOption.getOptionText());
        contentValues.put("QuestionType",objOption.getOptionId());
        contentValues.put("Response",objOption.getOptionNo());
        // Question_Id is the only link between an option and its question; an option saved with a
        // different id will not be loaded under that question.
        contentValues.put("Question_Id",objOption.getQuestion_Id());
        return sqLiteDatabase.insert("tbl_Questionaier_Option",null,contentValues);
    }

    public List<Questionaier> getListOf_tbl_Questionaier()
    {
        // Loads every question and attaches its options, so N questions cost N + 1 queries.
        List<Questionaier> lst=new ArrayList<>();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from tbl_Questionaier",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            Questionaier question =new Questionaier();
            question.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")));
            question.setQuestionType(cursor.getString(cursor.getColumnIndex("QuestionType")));
            question.setResponse(cursor.getString(cursor.getColumnIndex("Response")));
            question.setResponseOptionId(cursor.getString(cursor.getColumnIndex("ResponseOptionId")));
            question.setQuestion_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
            // Options are looked up by the Question_Id just read from this row, not by row id. Two
            // questions sharing a Question_Id would each receive the other's options as well.
            question.setOptions(getListOf_tbl_Questionaier_options(question.getQuestion_Id()));
            lst.add(question);

            cursor.moveToNext();
        }
        return lst;

    }

    /**
     * Rebuilds the options of one question from tbl_Questionaier_Option by reversing the column
     * mapping used in insert_into_tbl_QuestionaierOptions, and returns an empty list when none
     * match.
     */
    private List<Option> getListOf_tbl_Questionaier_options(String questionId)
    {
        List<Option> lst=new ArrayList<>();
        String query = "Select * from tbl_Questionaier_Option where Question_Id = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(questionId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
           Option option = new Option();
            // The column named tbl_Questionaier holds the option text, matching the write side.
            option.setOptionText(cursor.getString(cursor.getColumnIndex("tbl_Questionaier")));
            option.setOptionId(cursor.getString(cursor.getColumnIndex("QuestionType")));
            option.setOptionNo(cursor.getString(cursor.getColumnIndex("Response")));
            option.setQuestion_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
            lst.add(option);

            cursor.moveToNext();
        }
        return lst;

    }

    /**
     * Deletes all rows of whichever table is named; the name is placed into the statement as an
     * identifier, so an unknown table makes SQLite raise an error.
     */
    public long deleteTableName(String tblname)
    {
        return sqLiteDatabase.delete(tblname,null,null);
    }

    public long insertExceptionDetails(String exceptionType, String exceptionMessage,String stackTrace,String className,String methodName,String appVersion,String addedBy)
    {
        return 0;
    }



}

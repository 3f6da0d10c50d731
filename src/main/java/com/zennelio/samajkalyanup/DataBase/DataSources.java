/*
 * Keeps the app's local SQLite records of the signed-in trainee and of profile photos with their
 * face-embedding data, moving values between entity objects and table columns. Callers build a
 * DataSources with a Context, call open() to get a writable database, run inserts, queries and
 * deletes, then call close(). Every read builds its entity field by field from a Cursor row by
 * looking up columns by name. Writes go through ContentValues and return the SQLite row ID. Stored
 * embedding bytes held as JSON array text are turned back into byte arrays when read. Base64 and
 * date-format helpers sit beside the table code.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.Entity.Trainee;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import android.util.Log;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.L07_LeaveDocument;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.Entity.ForStudentWork;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.QuestionBank.BookData;
import com.zennelio.samajkalyanup.QuestionBank.SubjectLession;

public class DataSources{

    /**
     * Used only to build the helper; the helper opens and creates the database file from it.
     */
    Context context;
    SqliteHelper sqLiteHelper;
    /**
     * Stays null until open() runs, so every insert, query and delete needs open() to have been
     * called first or it throws a NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;
    /**
     * Taken once, when the object is built, so currentDate reflects construction time, not the
     * moment a later method runs.
     */
    Date date = new Date();
    /**
     * Depends on date being declared above it, because field initializers run in source order. The
     * value holds the day, month and four-digit year joined by hyphens, always in Indian time.
     */
    String currentDate = this._formatDate(date,"dd-MM-yyyy",TimeZone.getTimeZone("Asia/Kolkata"));

    /**
     * Builds only the helper; no database connection exists until open() is called.
     */
    public DataSources(Context cont) {
        context = cont;
        sqLiteHelper = new SqliteHelper(context);
    }

    //------------------------------------Start tbl_Trainee-----------------------------------------

    public long insertTraineePersonDetails(Trainee trainee) {

        // Copies every trainee field into a column of the same name in tbl_Trainee, one row per
        // call, with no check for an existing row. Callers that keep a single trainee clear the
        // table first with delete_tbl_TraineeDetails.
        ContentValues contentValues = new ContentValues();

        contentValues.put("PNO", trainee.getPNO());
        contentValues.put("Course", trainee.getCourse());
        contentValues.put("Course_ID", trainee.getCourse_ID());
        contentValues.put("AcademicSession", trainee.getAcademicSession());
        // The trainee name must not be null, because toString() is called on it before the insert.
        // It is stored in upper case, so reads return the upper-case form.
        contentValues.put("TaineeName", trainee.getTaineeName().toString().toUpperCase());
        contentValues.put("TraineeDesignation", trainee.getTraineeDesignation());
        contentValues.put("TraineeID", trainee.getTraineeID());
        contentValues.put("MobileNo", trainee.getMobileNo());
        contentValues.put("UserID", trainee.getUserID());
        contentValues.put("Designation_ID", trainee.getDesignation_ID());
        contentValues.put("Section_ID", trainee.getSection_Id());
        contentValues.put("Company", trainee.getCompany());
        contentValues.put("Unit", trainee.getUnit());
        contentValues.put("Rank", trainee.getRank());
        contentValues.put("Adoc_Battalion", trainee.getAdoc_Battalion());
        contentValues.put("User_Pin", trainee.getUser_Pin());
        contentValues.put("Lattitude", trainee.getLattitude());
        contentValues.put("Longitude", trainee.getLongitude());
        contentValues.put("User_IsAdmin", trainee.getUser_IsAdmin());
        contentValues.put("IsTrainer", trainee.getIsTrainer());
        contentValues.put("DistrictID", trainee.getDistrictID());
        contentValues.put("Post_Id", trainee.getPost_Id());
        contentValues.put("TrainingSchedule_ID", trainee.getTrainingSchedule_ID());
        contentValues.put("IsHead", trainee.getIsHead());
        contentValues.put("District_Name", trainee.getDistrict_Name());
        contentValues.put("SchoolName", trainee.getSchoolName());
        contentValues.put("Office_ID", trainee.getOffice_ID());
        contentValues.put("Class_Name", trainee.getClass_Name());
        contentValues.put("IsMarker", trainee.getIsMarker());
        contentValues.put("IsATSSchool", trainee.getIsATSSchool());
        contentValues.put("IsNagarNigam", trainee.getIsNagarNigam());
        contentValues.put("Abhuday", trainee.getAbhuday());

        // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails, for example
        // when a constraint rejects the row.
        return sqLiteDatabase.insert("tbl_Trainee", null, contentValues);
    }

    /**
     * Reads one stored value without loading the whole trainee, and returns null when the table
     * has no rows.
     */
    public String getIsATSSchool() {

        String isATS = null;
        // With LIMIT 1 and no ORDER BY, the row that SQLite returns first is used; that only
        // matters if more than one trainee row exists.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT IsATSSchool FROM tbl_Trainee LIMIT 1", null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getString also gives null when the column holds SQL NULL, so null can mean
                    // either an empty table or an unset value.
                    isATS = cursor.getString(cursor.getColumnIndex("IsATSSchool"));
                }
            } finally {
                // Sits in finally so the cursor is released even if reading the column throws.
                cursor.close();
            }
        }
        return isATS;
    }

    /**
     * Fills one Trainee from tbl_Trainee. If there are several rows, each pass overwrites the same
     * object, so the last row read wins. With no rows the loop body never runs and a new Trainee
     * with no setter called is returned.
     */
    public Trainee getTraineeDetails() {

        Trainee trainee = new Trainee();
        // No WHERE clause: every stored trainee row is visited.
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from tbl_Trainee", null);
        cursor.moveToFirst();
        // moveToFirst on an empty cursor leaves it after the last row, so this check alone ends
        // the loop when there are no rows.
        while (!cursor.isAfterLast()) {
            trainee.setIsNagarNigam(cursor.getString(cursor.getColumnIndex("IsNagarNigam")));
            trainee.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            trainee.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            trainee.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            trainee.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            trainee.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            trainee.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            trainee.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            trainee.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            trainee.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            trainee.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            trainee.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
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
            trainee.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            trainee.setSchoolName(cursor.getString(cursor.getColumnIndex("SchoolName")));
            trainee.setIsHead(cursor.getString(cursor.getColumnIndex("IsHead")));
            trainee.setOffice_ID(cursor.getString(cursor.getColumnIndex("Office_ID")));
            trainee.setClass_Name(cursor.getString(cursor.getColumnIndex("Class_Name")));
            trainee.setIsMarker(cursor.getString(cursor.getColumnIndex("IsMarker")));
            trainee.setIsATSSchool(cursor.getString(cursor.getColumnIndex("IsATSSchool")));
            trainee.setIsNagarNigam(cursor.getString(cursor.getColumnIndex("IsNagarNigam")));
            trainee.setAbhuday(cursor.getString(cursor.getColumnIndex("Abhuday")));
            cursor.moveToNext();
        }
        // Closed only after the loop; an exception inside the loop leaves the cursor open.
        cursor.close();
        return trainee;
    }

    /**
     * A null where clause removes every row, and the return value is the number of rows deleted,
     * zero for an empty table.
     */
    public long delete_tbl_TraineeDetails() {
        return sqLiteDatabase.delete("tbl_Trainee", null, null);
    }

    //-------------------------------------End tbl_Trainee------------------------------------------

    //-------------------------------------Start tbl_ProfilePhoto-----------------------------------


    public long insert_tbl_ProfilePhotoDetails(tbl_ProfilePhoto tblProfilePhoto) {
        // Writes the summary row for a profile in tbl_ProfilePhoto. It has no file path and no
        // embedding, and its sync state is whatever the entity holds.
        ContentValues contentValues = new ContentValues();

        contentValues.put("Profile_ID", tblProfilePhoto.getProfile_ID());
        contentValues.put("Profile_DistrictID", tblProfilePhoto.getProfile_DistrictID());
        contentValues.put("Profile_BlockID", tblProfilePhoto.getProfile_BlockID());
        contentValues.put("Profile_PanchayatID", tblProfilePhoto.getProfile_PanchayatID());
        contentValues.put("Profile_PersonID", tblProfilePhoto.getProfile_PersonID());

        // Local, NTPServer, GPS and NITZ are stored side by side so each time source read for the
        // capture is kept with the row.
        contentValues.put("Profile_ClickedOn", tblProfilePhoto.getProfile_ClickedOn());
        contentValues.put("Profile_Lattitude", tblProfilePhoto.getProfile_Lattitude());
        contentValues.put("Profile_Longitude", tblProfilePhoto.getProfile_Longitude());
        contentValues.put("Profile_IsActive", tblProfilePhoto.getProfile_IsActive());
        contentValues.put("AppVersion", tblProfilePhoto.getAppVersion());
        contentValues.put("Profile_IsSync", tblProfilePhoto.getProfile_IsSync());

        contentValues.put("Local", tblProfilePhoto.getLocal());
        contentValues.put("NTPServer", tblProfilePhoto.getNTPServer());
        contentValues.put("GPS", tblProfilePhoto.getGPS());
        contentValues.put("NITZ", tblProfilePhoto.getNITZ());
        contentValues.put("Profile_PersonName", tblProfilePhoto.getProfile_PersonName());
        contentValues.put("AddedBy", tblProfilePhoto.getAddedBy());
        contentValues.put("LocalApp_Id", tblProfilePhoto.getLocalApp_Id());

        // Returns the new row ID, or -1 on failure.
        return sqLiteDatabase.insert("tbl_ProfilePhoto", null, contentValues);
    }

    /**
     * Inserts a photo-data row into tbl_ProfilePhotoData using the commonId held on the entity as
     * the link value. It stores no CID_ face-analysis columns; insert_tbl_ProfilePhotoData is the
     * variant that writes those.
     */
    public long insert_tbl_ProfilePhotoTakingData(tbl_ProfilePhoto tblProfilePhoto) {
        // The embedding is stored as the text that String.valueOf gives for it, so reads return it
        // as a string through setJsonEmbeedings.
        String Dataembeedings = String.valueOf(tblProfilePhoto.getEmbeedings());
        ContentValues contentValues = new ContentValues();

        // The link to the parent profile comes from the entity itself here, whereas
        // insert_tbl_ProfilePhotoData takes it as an argument.
        contentValues.put("Profile_DataCommonId", tblProfilePhoto.getCommonId());
        contentValues.put("Profile_DistrictID", tblProfilePhoto.getProfile_DistrictID());
        contentValues.put("Profile_BlockID", tblProfilePhoto.getProfile_BlockID());
        contentValues.put("Profile_PersonName", tblProfilePhoto.getProfile_PersonName());
        contentValues.put("AddedBy", tblProfilePhoto.getAddedBy());
        contentValues.put("Profile_PanchayatID", tblProfilePhoto.getProfile_PanchayatID());
        contentValues.put("Profile_PersonID", tblProfilePhoto.getProfile_PersonID());

        contentValues.put("Profile_FilePath", tblProfilePhoto.getProfile_FilePath());
        contentValues.put("Profile_FileName", tblProfilePhoto.getProfile_FileName());
        contentValues.put("Profile_ClickedOn", tblProfilePhoto.getProfile_ClickedOn());
        contentValues.put("Profile_Lattitude", tblProfilePhoto.getProfile_Lattitude());
        contentValues.put("Profile_Longitude", tblProfilePhoto.getProfile_Longitude());
        contentValues.put("Profile_IsActive", tblProfilePhoto.getProfile_IsActive());
        contentValues.put("LocalApp_Id", tblProfilePhoto.getLocalApp_Id());

        contentValues.put("Local", tblProfilePhoto.getLocal());
        contentValues.put("NTPServer", tblProfilePhoto.getNTPServer());
        contentValues.put("GPS", tblProfilePhoto.getGPS());
        contentValues.put("NITZ", tblProfilePhoto.getNITZ());
        contentValues.put("AppVersion", tblProfilePhoto.getAppVersion());

        contentValues.put("embeedings", Dataembeedings);
        contentValues.put("Profile_IsSync", tblProfilePhoto.getProfile_IsSync());
        // This column must be non-null and non-empty for the row to be found later by the
        // embedding queries.
        contentValues.put("TPP_EmbeedingBytes", tblProfilePhoto.getTPP_EmbeedingBytes());

        return sqLiteDatabase.insert("tbl_ProfilePhotoData", null, contentValues);
    }

    /**
     * Inserts a photo-data row linked to the given commonId, together with the full set of CID_
     * face-analysis values. Both this and insert_tbl_ProfilePhotoTakingData write to the same
     * table, so rows from either are read by the same queries.
     */
    public long insert_tbl_ProfilePhotoData(tbl_ProfilePhoto tblProfilePhoto, String commonId) {
        String embeedings = String.valueOf(tblProfilePhoto.getEmbeedings());
        ContentValues contentValues = new ContentValues();

        // The argument overrides any commonId on the entity, so one parent ID can be given to
        // several data rows.
        contentValues.put("Profile_DataCommonId", commonId);
        contentValues.put("Profile_DistrictID", tblProfilePhoto.getProfile_DistrictID());
        contentValues.put("Profile_BlockID", tblProfilePhoto.getProfile_BlockID());
        contentValues.put("Profile_PanchayatID", tblProfilePhoto.getProfile_PanchayatID());
        contentValues.put("Profile_PersonID", tblProfilePhoto.getProfile_PersonID());
        contentValues.put("Profile_FilePath", tblProfilePhoto.getProfile_FilePath());
        contentValues.put("Profile_FileName", tblProfilePhoto.getProfile_FileName());
        contentValues.put("Profile_ClickedOn", tblProfilePhoto.getProfile_ClickedOn());
        contentValues.put("Profile_Lattitude", tblProfilePhoto.getProfile_Lattitude());
        contentValues.put("Profile_Longitude", tblProfilePhoto.getProfile_Longitude());
        contentValues.put("Profile_IsActive", tblProfilePhoto.getProfile_IsActive());
        contentValues.put("AppVersion", tblProfilePhoto.getAppVersion());
        contentValues.put("embeedings", embeedings);
        contentValues.put("Profile_IsSync", tblProfilePhoto.getProfile_IsSync());
        contentValues.put("LocalApp_Id", tblProfilePhoto.getLocalApp_Id());

        contentValues.put("Local", tblProfilePhoto.getLocal());
        contentValues.put("NTPServer", tblProfilePhoto.getNTPServer());
        contentValues.put("GPS", tblProfilePhoto.getGPS());
        contentValues.put("NITZ", tblProfilePhoto.getNITZ());
        contentValues.put("Profile_PersonName", tblProfilePhoto.getProfile_PersonName());
        contentValues.put("AddedBy", tblProfilePhoto.getAddedBy());
        contentValues.put("TPP_EmbeedingBytes", tblProfilePhoto.getTPP_EmbeedingBytes());

        // Face-analysis readings are stored as given; no range or type check happens here.
        contentValues.put("CID_PersonId", tblProfilePhoto.getCID_PersonId());
        contentValues.put("CID_FaceLiveness", tblProfilePhoto.getCID_FaceLiveness());
        contentValues.put("CID_FaceQuality", tblProfilePhoto.getCID_FaceQuality());
        contentValues.put("CID_FaceLuminance", tblProfilePhoto.getCID_FaceLuminance());
        contentValues.put("CID_PredictedAge", tblProfilePhoto.getCID_PredictedAge());
        contentValues.put("CID_PredictedGender", tblProfilePhoto.getCID_PredictedGender());
        contentValues.put("CID_EyeOpenClose", tblProfilePhoto.getCID_EyeOpenClose());
        contentValues.put("CID_MouthOpenClose", tblProfilePhoto.getCID_MouthOpenClose());
        contentValues.put("CID_YawThreshold", tblProfilePhoto.getCID_YawThreshold());
        contentValues.put("CID_PitchThreshold", tblProfilePhoto.getCID_PitchThreshold());
        contentValues.put("CID_RollThreshold", tblProfilePhoto.getCID_RollThreshold());
        contentValues.put("CID_OcculsionThreshold", tblProfilePhoto.getCID_OcculsionThreshold());

        // Returns the new row ID, or -1 on failure.
        return sqLiteDatabase.insert("tbl_ProfilePhotoData", null, contentValues);
    }

    /**
     * Returns the first profile row not yet synced, or a blank tbl_ProfilePhoto when none is
     * found, so callers must tell "nothing pending" apart by the fields being unset.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDetails() {
        tbl_ProfilePhoto tblProfilePhoto = new tbl_ProfilePhoto();
        // Matches only the literal text 'false'; rows whose sync column holds any other value,
        // including NULL, are skipped.
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'", null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            // The column is read by name, so it must exist in tbl_ProfilePhoto or getColumnIndex
            // gives -1 and getString throws.
            tblProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tblProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            tblProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            tblProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            tblProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            tblProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            tblProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            tblProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            tblProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tblProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            tblProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            tblProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            tblProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tblProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tblProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tblProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tblProfilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Profile_PersonName")));
            tblProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

            // Only one row is ever read, because this is an if and not a loop.
            cursor.moveToNext();
        }
        cursor.close();
        return tblProfilePhoto;
    }


    /**
     * Collects every photo-data row for one person that has embedding bytes, one new entity per
     * row, for comparing faces against that person.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster(String PP_ID) {
        List<tbl_ProfilePhoto> tblProfilePhotoList = new ArrayList<tbl_ProfilePhoto>();
        // Rows whose TPP_EmbeedingBytes is NULL or empty text are filtered out, so every returned
        // entity has a value in that field.
        String query = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        // The ID is bound as a parameter rather than concatenated. String.valueOf turns a null ID
        // into the text "null", which then matches only rows with that literal text.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(PP_ID)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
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
            tblProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tblProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            tblProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tblProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tblProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tblProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tblProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            tblProfilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));

            // The stored text stays available as is, and the parsed byte array is filled in below
            // only when the text is a JSON array.
            String embBytes = tblProfilePhoto.getTPP_EmbeedingBytes();

            // JSON byte arrays are parsed back into raw embedding bytes
            if (embBytes != null && embBytes.startsWith("["))
                tblProfilePhoto.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(embBytes, byte[].class));

            // A new entity is made on each pass, so list items do not share state. An empty result
            // gives an empty list, never null.
            tblProfilePhotoList.add(tblProfilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return tblProfilePhotoList;
    }


    /**
     * Same filter as getListOf_tbl_ProfilePhotoDataMaster but keeps only the first matching row.
     * With no match it returns a blank entity instead of null.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDataMaster(String PP_ID) {
        tbl_ProfilePhoto tblProfilePhoto = new tbl_ProfilePhoto();
        String query = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(PP_ID)});
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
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
            tblProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            tblProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));

            tblProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tblProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            tblProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            tblProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            tblProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            tblProfilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            String embBytes = tblProfilePhoto.getTPP_EmbeedingBytes();
            // For example the stored text "[12,-3,7]" begins with "[" and becomes the byte array
            // 12, -3, 7. Text in any other form leaves the attendance byte field unset.
            if (embBytes != null && embBytes.startsWith("["))
                tblProfilePhoto.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(embBytes, byte[].class));
            cursor.moveToNext();
        }
        cursor.close();
        return tblProfilePhoto;
    }




    //--------------------------------------End tbl_ProfilePhoto-----------------------------------

    public static String base64Encode(String s) {
        // Encodes with Base64.DEFAULT, which wraps lines at 76 characters and ends with a newline,
        // so "abc" becomes "YWJj" plus a trailing newline. Input bytes come from the platform
        // default charset.
        byte[] bData = Base64.encode(s.getBytes(), Base64.DEFAULT);
        String string = new String(bData, Charset.forName("UTF-8"));
        return string;
    }

    /**
     * Reverses base64Encode and reads the decoded bytes as UTF-8. Input that is not valid Base64
     * makes Base64.decode throw IllegalArgumentException, and a null argument throws a
     * NullPointerException.
     */
    public static String base64Decode(String s) {
        byte[] bData = Base64.decode(s.getBytes(), Base64.DEFAULT);
        String string = new String(bData, Charset.forName("UTF-8"));
        return string;
    }

    /**
     * A new formatter is built on every call, so no formatter object is shared between calls.
     */
    @SuppressLint("SimpleDateFormat")
    private String _formatDate(Date d, String strFormat, TimeZone tz) {
        // Locale.ENGLISH fixes the digits and month text, so the result does not change with the
        // device language.
        DateFormat formatter = new SimpleDateFormat(strFormat, Locale.ENGLISH);
        formatter.setTimeZone(tz);
        return formatter.format(d);
    }

    /**
     * Must be called before any other database method. The first call may make the helper create
     * or upgrade the schema, which can take time.
     */
    public void open() {
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
    }

    /**
     * Closes the helper's database. The field still points at the closed connection, so open()
     * must be called again before more queries.
     */
    public void close() {
        sqLiteHelper.close();
    }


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
            mCursor.close();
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
            mCursor.close();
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

    /*------------------------------------------------------------------------------------------------*/
    //Sweeper Attendance Details Sync

    // Reads only the first unsynced row; an empty result gives an empty object.
    public tbl_Attendance getObjOfSweeperAttendanceDetails() {
        // Created before the query so that an empty result still returns a non-null object. A
        // caller cannot tell "no unsynced row" from a real row except by checking fields, which
        // then keep whatever the tbl_Attendance constructor gave them.
        tbl_Attendance o = new tbl_Attendance();
        // IsSync is compared as text. A row whose IsSync holds 0, a boolean or 'False' does not
        // match, because SQLite's default BINARY comparison is case-sensitive and type-aware.
        // There is no ORDER BY, so which unsynced row counts as "first" is up to SQLite.
        String query = "select  *  from  tbl_Attendance where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // On an empty result moveToFirst returns false and leaves the cursor past the end, so the
        // isAfterLast check below skips the copying entirely.
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            // getColumnIndex returns -1 for a name the query did not produce, and getString(-1)
            // then throws. Every name here must therefore match a real column of tbl_Attendance.
            // The setter name differs from the column in case here: commonID feeds setCommonId.
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));

            // TrainingSchedule_ID is copied in all four methods, so the column must exist even for
            // rows that have no training link.
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            // The CID_ group of face-check values is copied as plain strings with no parsing. A
            // numeric value such as 0.85 arrives as the text SQLite returns for that cell.
            o.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            o.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            o.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            o.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            o.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            o.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            o.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            o.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            o.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            o.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            o.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            o.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            // RemarkForEarlyOut and Attendance_Distance close the column list. A new column added
            // to the table is not picked up unless a matching setter call is added here and in the
            // other three methods.
            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));
            cursor.moveToNext();
        }
        // Closing releases the cursor window. The returned object holds only the strings already
        // read, so it stays usable afterwards.
        cursor.close();
        return o;
    }


    // Reads only the first unsynced row for the given person, attendance type and local time.
    public tbl_Attendance getObjOfSweeperAttendanceDetailsforsync(String personid, String type, String Local) {
        // As in the method above, a non-null object is returned even when nothing matches all four
        // conditions.
        tbl_Attendance o = new tbl_Attendance();


        // The three filters are bound through ? placeholders, so quotes or other SQL characters in
        // the arguments are passed as data. Local must equal the stored text exactly; a different
        // time format matches nothing.
        String query = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Attendance_AttendanceType=? and Local=? and IsSync='false'";
        // The String arguments resolve to String.valueOf(Object), so a null personid, type or
        // Local becomes the four-letter text "null". The query then only matches rows storing that
        // text, instead of rawQuery rejecting a null bind argument.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personid), String.valueOf(type), String.valueOf(Local)});
        cursor.moveToFirst();
        // If several unsynced rows share the same person, type and Local, only the first one
        // SQLite returns is copied and the rest are ignored.
        if (!cursor.isAfterLast()) {
            // The same column-to-setter mapping as the single-row reader above. Any column added
            // or renamed must be changed in both places, or the two methods will fill different
            // fields.
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            // In this method TrainingSchedule_ID sits directly after Attendance_DesignationId, but
            // the set of columns read is the same as in the unfiltered single-row reader.
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            o.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            o.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            o.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            o.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            o.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            o.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            o.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            o.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            o.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            o.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            o.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            o.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            // After this the object is complete for every column this method knows about. Fields
            // for any other column stay at their constructor values.
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));
            cursor.moveToNext();
        }
        // The cursor is closed on the normal path only. An exception from a missing column above
        // leaves it open until it is garbage-collected.
        cursor.close();
        return o;
    }


    /**
     * Collects every row whose IsSync is the text 'false', in SQLite's unspecified order. An empty
     * table or fully synced data gives an empty list, never null.
     */
    public List<tbl_Attendance> getAllObjOfSweeperAttendanceDetails() {
        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        String query = "select  *  from  tbl_Attendance where IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        // moveToFirst starts the walk, and isAfterLast stops it after the last row. With three
        // unsynced rows the body runs three times, and the list has size 3.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // A fresh object per row is required. Reusing one instance would leave the list
            // holding the same object several times, all showing the last row's values.
            tbl_Attendance o = new tbl_Attendance();
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            // AppVersion and IsSync are read in the opposite order to the single-row readers.
            // Order does not matter because each column is looked up by name.
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));

            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));

            // The CID_ columns are read here as in the single-row readers, so objects from this
            // list carry the same face-check fields.
            o.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            o.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            o.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            o.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            o.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            o.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            o.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            o.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            o.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            o.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            o.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            o.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));

            // Only fully populated objects are added. If a getColumnIndex lookup throws partway
            // through a row, no list is returned at all.
            list.add(o);
        }
        // The cursor is closed only after the loop, because every row's data must be copied out
        // while the cursor is still open.
        cursor.close();
        return list;
    }

    /**
     * Returns every row of tbl_Attendance regardless of IsSync, so synced and unsynced records
     * appear together in SQLite's default order.
     */
    public List<tbl_Attendance> getSweeperAttendanceDetailList() {
        List<tbl_Attendance> list = new ArrayList<tbl_Attendance>();
        // There is no WHERE clause, so the list grows with the whole table. With 500 stored
        // attendance rows this builds 500 objects in memory.
        String query = "select  *  from  tbl_Attendance";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            tbl_Attendance o = new tbl_Attendance();
            o.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            o.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));
            o.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));
            o.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));
            o.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));
            o.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));
            o.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));
            o.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));
            o.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));
            o.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));
            o.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));
            o.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));
            o.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));
            o.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));
            o.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));
            o.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));
            o.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));
            o.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            o.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
            // Local, NTPServer, GPS and NITZ are read by name like every other column, so their
            // position in this list has no effect.
            o.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            o.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            o.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            o.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            o.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            o.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));
            o.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));
            o.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));
            // This method never reads the CID_ columns. Objects it returns keep the constructor
            // values for those fields even when the table holds face-check data, so they differ
            // from objects built by the unsynced-row methods.
            o.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));
            o.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));

            // Each row's object is appended in cursor order. The returned list is a new ArrayList
            // that the caller may change freely.
            list.add(o);
        }
        // The cursor is closed before returning. The objects already hold their own copies of
        // every string read from it.
        cursor.close();
        return list;
    }


    //--------------------------------- tbl_Attendance -------------------------------------------------------//

    public List<tbl_Attendance> getTeacherStudentAttendanceDetailList(String stuId, String attendanceDate)  {
        // Select All Query
        List<tbl_Attendance> studentList = new ArrayList<tbl_Attendance>();
        // GROUP BY returns one row per distinct Attendance_AttendanceType. For example, two rows
        // of type A and one of type B for the same person and Local value give a list of two
        // entries. For columns outside the grouping, SQLite takes the values from one row of each
        // group without saying which.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Local=? group by Attendance_AttendanceType";

        // The attendanceDate argument is matched against the Local column, not
        // Attendance_Datetime, so callers must pass it in the same text form that Local was stored
        // with. String.valueOf on a null id yields the text "null", which then matches nothing
        // unless stored that way.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(stuId), String.valueOf(attendanceDate)});

        // On an empty result moveToFirst leaves the cursor past the end, so the while loop below
        // never runs and an empty list is returned rather than null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance stu = new tbl_Attendance();
            // getColumnIndex looks each column up by name on every row, so the mapping survives a
            // change in the table's column order. Every column is read with getString, whatever
            // type SQLite stored it as. The trailing numbers only count the 29 mapped columns.
            stu.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));//1
            stu.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));//2
            stu.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));//3
            stu.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));//4
            stu.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));//5
            stu.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));//6
            stu.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));//7
            stu.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));//8
            stu.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));//9
            stu.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));//10
            stu.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));//11
            stu.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));//12
            stu.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));//13
            stu.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));//14
            stu.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));//15
            stu.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));//16
            stu.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));//17
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));//18
            stu.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));//19
            stu.setLocal(cursor.getString(cursor.getColumnIndex("Local")));//20
            stu.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));//21
            stu.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));//22
            stu.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));//23
            stu.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));//24
            stu.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));//25
            stu.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));//26
            stu.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));//27
            stu.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));//28
            stu.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));//29
            // Each row becomes a new tbl_Attendance object, so the list holds one entry per
            // grouped row, in cursor order.
            studentList.add(stu);
            cursor.moveToNext();
        }
        // The cursor is closed only on the normal path; an exception while mapping would leave it
        // open.
        cursor.close();
        return studentList;

    }

    // latest attendance of the person on the given date, or null
    public tbl_Attendance getTeacherStudentAttendanceDetail(String selectedStuId, String date) {
        // Unlike the list query above there is no grouping here. All rows for the person and Local
        // value are sorted by Attendance_Datetime as stored, highest first, and LIMIT 1 keeps only
        // that row, so the entry type does not matter.
        String selectQuery= "SELECT * FROM tbl_Attendance WHERE Attendance_PersonID=? AND Local=? ORDER BY Attendance_Datetime DESC LIMIT 1";

        // The ids are bound as given, without String.valueOf. A null selectedStuId or date is
        // therefore passed straight to rawQuery's selection arguments.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{selectedStuId, date});

        // Stays null when no row matches, so callers must null-check the result before reading
        // fields from it.
        tbl_Attendance stu = null;
        // moveToFirst returns false on an empty cursor, which skips the mapping and leaves stu as
        // null.
        if (cursor != null && cursor.moveToFirst()) {
            stu = new tbl_Attendance();
            stu.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));//1
            stu.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));//2
            stu.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));//3
            stu.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));//4
            stu.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));//5
            stu.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));//6
            stu.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));//7
            stu.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));//8
            stu.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));//9
            stu.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));//10
            stu.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));//11
            stu.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));//12
            stu.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));//13
            stu.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));//14
            stu.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));//15
            stu.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));//16
            stu.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));//17
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));//18
            stu.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));//19
            stu.setLocal(cursor.getString(cursor.getColumnIndex("Local")));//20
            stu.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));//21
            stu.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));//22
            stu.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));//23
            stu.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));//24
            stu.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));//25
            stu.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));//26
            stu.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));//27
            stu.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));//28
            stu.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));//29
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }

        return stu;

    }

    /**
     * Counts the rows for one person, Local value and attendance type. For example, two saved rows
     * of type X for person P1 on that Local value return 2, and no rows return 0, so a caller can
     * test for a value above zero to see whether that type was already marked.
     */
    public long checkStudentPresentPresentToday(String selectedStuId, String date, String type) {
        String selectQuery= "select  *  from  tbl_Attendance where Attendance_PersonID=? and Local=? and Attendance_AttendanceType=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(selectedStuId), String.valueOf(date), String.valueOf(type)});
        // getCount makes the cursor run the whole query; the rows themselves are never read. The
        // count comes back as a long, though Cursor.getCount is an int.
        long count = cursor.getCount();
        cursor.close();
        return count;
    }

    // get Trainer Attendance Detail
    public List<tbl_Attendance> getTrainerAttendanceDetailAttendanceTypeList(String trainerId, String attendanceDate, String attendanceType) {
        // Select All Query
        List<tbl_Attendance> studentList = new ArrayList<tbl_Attendance>();
        // Same filter as the count query above, but here every matching row is mapped and
        // returned, with no grouping. For example, two rows of one type give two list entries.
        String selectQuery = "select  *  from  tbl_Attendance where Attendance_PersonID=? and Local=? and Attendance_AttendanceType=?";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(trainerId), String.valueOf(attendanceDate), String.valueOf(attendanceType)});

        // An empty result skips the loop and returns an empty list, in the same way as the grouped
        // list method.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_Attendance stu = new tbl_Attendance();
            stu.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));//1
            stu.setPersonCommonId(cursor.getString(cursor.getColumnIndex("PersonCommonId")));//2
            stu.setAttendance_AbscentReasonID(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReasonID")));//3
            stu.setAttendance_ConfirmationRemarkID(cursor.getString(cursor.getColumnIndex("Attendance_ConfirmationRemarkID")));//4
            stu.setAttendance_MarkedBy(cursor.getString(cursor.getColumnIndex("Attendance_MarkedBy")));//5
            stu.setAttendance_AbscentReason(cursor.getString(cursor.getColumnIndex("Attendance_AbscentReason")));//6
            stu.setAttendance_PersonID(cursor.getString(cursor.getColumnIndex("Attendance_PersonID")));//7
            stu.setAttendance_DistrictID(cursor.getString(cursor.getColumnIndex("Attendance_DistrictID")));//8
            stu.setAttendance_BlockID(cursor.getString(cursor.getColumnIndex("Attendance_BlockID")));//9
            stu.setAttendance_PanchayatID(cursor.getString(cursor.getColumnIndex("Attendance_PanchayatID")));//10
            stu.setAttendance_Datetime(cursor.getString(cursor.getColumnIndex("Attendance_Datetime")));//11
            stu.setAttendance_AttendanceType(cursor.getString(cursor.getColumnIndex("Attendance_AttendanceType")));//12
            stu.setAttendance_Status(cursor.getString(cursor.getColumnIndex("Attendance_Status")));//13
            stu.setAttendance_AddedOn(cursor.getString(cursor.getColumnIndex("Attendance_AddedOn")));//14
            stu.setAttendance_PresentAbscent(cursor.getString(cursor.getColumnIndex("Attendance_PresentAbscent")));//15
            stu.setAttendance_Lattitude(cursor.getString(cursor.getColumnIndex("Attendance_Lattitude")));//16
            stu.setAttendance_Longitude(cursor.getString(cursor.getColumnIndex("Attendance_Longitude")));//17
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));//18
            stu.setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));//19
            stu.setLocal(cursor.getString(cursor.getColumnIndex("Local")));//20
            stu.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));//21
            stu.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));//22
            stu.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));//23
            stu.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));//24
            stu.setLocationVerified(cursor.getString(cursor.getColumnIndex("LocationVerified")));//25
            stu.setAttendance_DesignationId(cursor.getString(cursor.getColumnIndex("Attendance_DesignationId")));//26
            stu.setTrainingSchedule_ID(cursor.getString(cursor.getColumnIndex("TrainingSchedule_ID")));//27
            stu.setRemarkForEarlyOut(cursor.getString(cursor.getColumnIndex("RemarkForEarlyOut")));//28
            stu.setAttendance_Distance(cursor.getString(cursor.getColumnIndex("Attendance_Distance")));//29
            studentList.add(stu);
            cursor.moveToNext();
        }
        cursor.close();
        return studentList;

    }

    //------------------------------------------ Attendance Photo ---------------------------------------------------//

    public long insertSweeperPhotoAttendanceDetails(tbl_AttendancePhoto photodet,String commonId) {
        // The photo row is built field by field from the entity; commonID is not put, so whatever
        // the table does for that column applies on insert.
        ContentValues contentValues = new ContentValues();
        // The separate commonId argument, not a value from photodet, is stored as DataCommonId.
        // This is the key getListOf_tbl_AttendancePhoto later filters on to find the photos of one
        // parent record.
        contentValues.put("DataCommonId", commonId);
        contentValues.put("AttPhoto_AttendanceID",photodet.getAttPhoto_AttendanceID());
        contentValues.put("AttPhoto_Path",photodet.getAttPhoto_Path());
        contentValues.put("AttPhoto_Filenmae",photodet.getAttPhoto_Filenmae());
        contentValues.put("AttPhoto_AddedON",photodet.getAttPhoto_AddedON());
        contentValues.put("AttPhoto_ClickedOn",photodet.getAttPhoto_ClickedOn());
        contentValues.put("AttPhoto_Lattitude",photodet.getAttPhoto_Lattitude());
        contentValues.put("AttPhoto_Longitude",photodet.getAttPhoto_Longitude());
        contentValues.put("AttPhoto_IsAddedBy",photodet.getAttPhoto_IsAddedBy());
        contentValues.put("AppVersion",photodet.getAppVersion());
        // The sync flag is stored as given by the entity. The pending-photo query below only picks
        // rows whose flag is exactly the text 'false'.
        contentValues.put("AttPhoto_IsSync",photodet.getAttPhoto_IsSync());
        // SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails; that value is
        // passed back unchanged.
        long rowId = sqLiteDatabase.insert("tbl_AttendancePhoto", null, contentValues);
        return rowId;
    }

    // get List of unsynced tbl_AttendancePhoto
    public List<tbl_AttendancePhoto> getListOf_tbl_AttendancePhoto(String dataCommonId) {
        List<tbl_AttendancePhoto> studentList = new ArrayList<tbl_AttendancePhoto>();
        // The literal 'false' is compared as text, so a flag stored as 0, 'False' or null is not
        // treated as pending. DataCommonId limits the result to photos inserted under one parent
        // commonId.
        String selectQuery = "select  *  from  tbl_AttendancePhoto where AttPhoto_IsSync='false' and DataCommonId=?";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(dataCommonId)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendancePhoto stu = new tbl_AttendancePhoto();
            // The commonID column is copied into setCommomnId, which is the setter name the entity
            // provides. This value is what update_tbl_AttendancePhoto matches on.
            stu.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            stu.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            stu.setAttPhoto_AttendanceID(cursor.getString(cursor.getColumnIndex("AttPhoto_AttendanceID")));
            stu.setAttPhoto_Path(cursor.getString(cursor.getColumnIndex("AttPhoto_Path")));
            stu.setAttPhoto_Filenmae(cursor.getString(cursor.getColumnIndex("AttPhoto_Filenmae")));
            stu.setAttPhoto_AddedON(cursor.getString(cursor.getColumnIndex("AttPhoto_AddedON")));
            stu.setAttPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("AttPhoto_ClickedOn")));
            stu.setAttPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Lattitude")));
            stu.setAttPhoto_Longitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Longitude")));
            stu.setAttPhoto_IsAddedBy(cursor.getString(cursor.getColumnIndex("AttPhoto_IsAddedBy")));
            stu.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // Every returned row has the flag 'false' because of the WHERE clause. The value is
            // still copied so the entity matches the stored row.
            stu.setAttPhoto_IsSync(cursor.getString(cursor.getColumnIndex("AttPhoto_IsSync")));
            studentList.add(stu);
            cursor.moveToNext();
        }
        cursor.close();
        return studentList;
    }

    //update tbl_Attendance on sync
    public long update_tbl_AttendanceDetails( String commonId) {
        // Only the IsSync column is written; every other attendance field is left as stored.
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsSync", "true");
        // Matches on commonID and on IsSync still being 'false', so only pending rows change.
        // Calling it twice for the same id returns 1 then 0, assuming commonID is unique; the
        // count can be used to tell whether anything was still pending.
        long iTouched = sqLiteDatabase.update("tbl_Attendance", contentValues, "commonID=? and IsSync=? ", new String[]{commonId, "false"});

        return iTouched;

    }

    //update tbl_AttendancePhoto on sync
    public long update_tbl_AttendancePhoto(String commonId) {
        // Same pattern as the attendance update, applied to the photo table's AttPhoto_IsSync
        // column.
        ContentValues contentValues = new ContentValues();
        contentValues.put("AttPhoto_IsSync", "true");
        // The commonID matched here is the photo row's own id, as read by
        // getListOf_tbl_AttendancePhoto, not its DataCommonId. Each photo is therefore flagged one
        // at a time.
        long iTouched = sqLiteDatabase.update("tbl_AttendancePhoto", contentValues, "commonID=? and AttPhoto_IsSync=? ", new String[]{commonId, "false"});
        return iTouched;
    }


    //delete tbl_AttendancePhoto data
    public long deletetbl_AttendancePhoto() {
        // A null where clause removes every photo row, synced or not, and the delete call's return
        // value is passed through.
        long icount = sqLiteDatabase.delete("tbl_AttendancePhoto", null, null);
        return icount;
    }

    //delete tbl_Attendance data
    public long deletetbl_Attendance() {
        // Removes every attendance row regardless of its IsSync value. Unsent rows are lost too,
        // so callers must sync first if those rows are needed.
        long icount = sqLiteDatabase.delete("tbl_Attendance", null, null);
        return icount;
    }


    //------------------------------------------ EyeBlinkAndandDetection-------------------------------------------//

    // insert EyeBlinkAndandDetection data
    public long insert_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyblink) {
        // All twelve settings fields are written as one new row. Nothing here stops a second
        // insert, so the table can end up with more than one row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("EyeBlinkerId", eyblink.getEyeBlinkerId());
        contentValues.put("EyeBlinkerCount", eyblink.getEyeBlinkerCount());
        contentValues.put("MapDistance", eyblink.getMapDistance());
        contentValues.put("FaceDistance", eyblink.getFaceDistance());
        contentValues.put("Accuracy", eyblink.getAccuracy());
        contentValues.put("EyeBlinkerDistance", eyblink.getEyeBlinkerDistance());
        contentValues.put("MorningTime", eyblink.getMorningTime());
        contentValues.put("EveningTime", eyblink.getEveningTime());
        contentValues.put("BackCameraValue", eyblink.getBackCameraValue());
        contentValues.put("FrontCameraValue", eyblink.getFrontCameraValue());
        contentValues.put("BackCameraValueStudent", eyblink.getBackCameraValueStudent());
        contentValues.put("FrontCameraValueStudent", eyblink.getFrontCameraValueStudent());

        // Returns the new row ID, or -1 if SQLiteDatabase.insert fails.
        long insert = sqLiteDatabase.insert("tbl_EyeBlinkerHandDetection", null, contentValues);

        return insert;
    }


    // update update_tbl_EyeBlinkAndandDetection
    public long update_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyblink) {
        // Writes the same twelve columns as the insert, so the stored row ends up fully replaced
        // by the entity's values.
        ContentValues contentValues = new ContentValues();
        contentValues.put("EyeBlinkerId", eyblink.getEyeBlinkerId());
        contentValues.put("EyeBlinkerCount", eyblink.getEyeBlinkerCount());
        contentValues.put("FaceDistance", eyblink.getFaceDistance());
        contentValues.put("MapDistance", eyblink.getMapDistance());
        contentValues.put("Accuracy", eyblink.getAccuracy());
        contentValues.put("EyeBlinkerDistance", eyblink.getEyeBlinkerDistance());
        contentValues.put("BackCameraValue", eyblink.getBackCameraValue());
        contentValues.put("FrontCameraValue", eyblink.getFrontCameraValue());
        contentValues.put("MorningTime", eyblink.getMorningTime());
        contentValues.put("EveningTime", eyblink.getEveningTime());
        contentValues.put("BackCameraValueStudent", eyblink.getBackCameraValueStudent());
        contentValues.put("FrontCameraValueStudent", eyblink.getFrontCameraValueStudent());

        // With a null where clause every row in the table is overwritten with the same values. On
        // an empty table nothing changes and 0 is returned, so a row must already exist, for
        // example after insert_tbl_EyeBlinkAndandDetection, before this has any effect.
        long iTouched = sqLiteDatabase.update("tbl_EyeBlinkerHandDetection", contentValues,null,null);

        return iTouched;
    }

    // get EyeBlinkAndandDetection
    public EyeBlinkHandDetection get_tbl_EyeBlinkAndandDetection() {
        // A single object is created before the query and returned even when the table is empty.
        // In that case it comes back with none of the setters below applied, not as null.
        EyeBlinkHandDetection stu=new EyeBlinkHandDetection();
        String selectQuery = "select  *  from  tbl_EyeBlinkerHandDetection;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";


        // No selection arguments are needed because the query reads the whole table; the trailing
        // spaces and semicolon end the statement without adding a clause.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        // Each pass writes into the same stu object, so with several rows the values from the last
        // row the cursor visits are the ones returned.
        while (!cursor.isAfterLast()) {
            stu.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            stu.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            stu.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            stu.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
            stu.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
            stu.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
            stu.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
            stu.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
            stu.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            stu.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            stu.setBackCameraValueStudent(cursor.getString(cursor.getColumnIndex("BackCameraValueStudent")));
            stu.setFrontCameraValueStudent(cursor.getString(cursor.getColumnIndex("FrontCameraValueStudent")));
            cursor.moveToNext();
        }
        cursor.close();
        // The cursor is closed before returning, and the result reflects at most one row's values
        // however many rows exist.
        return stu;
    }

    // get EyeBlinkAndandDetection row count
    public long get_tbl_EyeBlinkAndandDetection_count() {

        // Uses the same whole-table query as the getter, so the count covers every row in the
        // table.
        String selectQuery = "select  *  from  tbl_EyeBlinkerHandDetection;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";


        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // Counts rows without reading them. A result of 0 shows the update above would change
        // nothing, and a result above 1 shows the getter would return only the last row's values.
        long count = cursor.getCount();
        cursor.close();
        return count;
    }


    //delete EyeBlinkerHandDetection
    public long  delete_tbl_EyeBlinkerHandDetection() {
        // Clears every settings row; afterwards the getter returns an object with no fields set
        // and the update changes nothing until a new insert.
        long icount = sqLiteDatabase.delete("tbl_EyeBlinkerHandDetection", null, null);
        return icount;

    }

    //----------------------------------------------- tbl_AttendanceAbscentReason ------------------------//

    //insert tbl_AttendanceAbscentReason
    public long insert_tbl_AttendanceAbscentReason(tbl_AttendanceAbscentReason ab_reason) {
        // Copies the four absence-reason fields into a new row; no existing-row check is made, so
        // repeating the call with the same AbscentReason_ID inserts again unless the table itself
        // rejects it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("AbscentReason_ID", ab_reason.getAbscentReason_ID());
        contentValues.put("AbscentReason_AbscentText", ab_reason.getAbscentReason_AbscentText());
        contentValues.put("AbscentReason_IsActive", ab_reason.getAbscentReason_IsActive());
        contentValues.put("AppVersion", ab_reason.getAppVersion());
        // Returns the new row ID, or -1 if SQLiteDatabase.insert fails, for example on a
        // constraint violation.
        long rowId = sqLiteDatabase.insert("tbl_AttendanceAbscentReason", null, contentValues);
        return rowId;
    }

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
        int count = cursor.getCount();
        cursor.close();
        return count;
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
        Cursor cursor = null;

        try {
            String selectQuery = "select  *  from  tbl_faceMaster ";
            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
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
            if (cursor != null) {
                cursor.close();
            }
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







    ///region Previous Leaves
    public long insert_tbl_PreviousLeaves(PreviousLeaves user) {
        // The keys must match the column names of tbl_PreviousLeaves exactly, because the readers
        // below look the same names up again; a getter that returns null is stored as SQL NULL.
        ContentValues contentValues = new ContentValues();
        contentValues.put("LeaveRef_No",user.getLeaveRef_No());
        contentValues.put("EmployeeName",user.getEmployeeName());
        contentValues.put("LeaveFrom",user.getLeaveFrom());
        contentValues.put("LeaveTo",user.getLeaveTo());
        contentValues.put("LeaveType",user.getLeaveType());
        contentValues.put("LeaveStatus",user.getLeaveStatus());
        contentValues.put("LeaveAppliedOn",user.getLeaveAppliedOn());
        contentValues.put("Leave_ID",user.getLeave_ID());
        contentValues.put("AppVersion",user.getAppVersion());
        contentValues.put("LeaveStatus_ID",user.getLeaveStatus_ID());
        // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails (for example
        // on a constraint violation or an unknown column), instead of throwing, so callers must
        // check for -1 to detect a lost row.
        return sqLiteDatabase.insert("tbl_PreviousLeaves", null, contentValues);
    }
    public long delete_tbl_PreviousLeaves() {
        // A null where clause deletes every row; the int count of deleted rows is widened to long,
        // and it is 0 when the table is already empty.
        return sqLiteDatabase.delete("tbl_PreviousLeaves",null, null);
    }
    public List<PreviousLeaves> getList_PreviousLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select All Query
        String selectQuery = "select  *  from  tbl_PreviousLeaves";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        // On an empty result moveToFirst returns false and the cursor is already after the last
        // row, so the loop body never runs and an empty list, not null, is returned. Each pass
        // must end with moveToNext, or the loop would read the same row forever.
        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            // Columns are found by name, so the column order of select * does not matter; a name
            // missing from the table gives index -1 and getString then throws. getString also
            // returns numeric values as their text form, which is why every field is read as a
            // String.
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));

            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        // Reached only when the loop completes normally; it frees the cursor's window before the
        // list is handed back.
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }

    /**
     * Uses the same ten-column mapping as the full report, keeping only rows whose LeaveStatus_ID
     * is 3.
     */
    public List<PreviousLeaves> getList_RejectedLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select rejected leaves
        String selectQuery = "select  *  from  tbl_PreviousLeaves where LeaveStatus_ID in('3')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));

            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }

    /**
     * The three filtered reports use disjoint value sets, {3}, {2,5,7,9} and {1,4,6,8}, so a row
     * lands in at most one of them; a row with LeaveStatus_ID 5 appears here and in the full
     * report, while a value outside all three sets, or NULL, appears only in
     * getList_PreviousLeavesReport.
     */
    public List<PreviousLeaves> getList_ApproveLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select approved leaves
        String selectQuery = "select  *  from  tbl_PreviousLeaves where LeaveStatus_ID in('2','5','7','9')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            // Reads the same ten columns as the full report, only with the last two setters in the
            // other order.
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }

    /**
     * Matches the four pending values, so adding a new status value means adding it to exactly one
     * of the three IN lists to keep the reports disjoint.
     */
    public List<PreviousLeaves> getList_PendingLeavesReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select pending leaves
        String selectQuery = "select  *  from  tbl_PreviousLeaves where LeaveStatus_ID in ('1','4','6','8')";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setLeaveStatus_ID(cursor.getString(cursor.getColumnIndex("LeaveStatus_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }



    ///region Leaves Details

    public long insert_tbl_PreviousLeavesStatus(PreviousLeaves user) {
        // Writes nine of the ten PreviousLeaves fields: LeaveStatus_ID is never put, so that value
        // from the object is not stored in this table.
        ContentValues contentValues = new ContentValues();
        contentValues.put("LeaveRef_No",user.getLeaveRef_No());
        contentValues.put("EmployeeName",user.getEmployeeName());
        contentValues.put("LeaveFrom",user.getLeaveFrom());
        contentValues.put("LeaveTo",user.getLeaveTo());
        contentValues.put("LeaveType",user.getLeaveType());
        contentValues.put("LeaveStatus",user.getLeaveStatus());
        contentValues.put("LeaveAppliedOn",user.getLeaveAppliedOn());
        contentValues.put("Leave_ID",user.getLeave_ID());
        contentValues.put("AppVersion",user.getAppVersion());

        // Rows go to tbl_PreviousLeavesStatus, a separate table, so they never appear in the four
        // tbl_PreviousLeaves reports and are not cleared by delete_tbl_PreviousLeaves.
        return sqLiteDatabase.insert("tbl_PreviousLeavesStatus", null, contentValues);
    }
    public long delete_tbl_PreviousLeavesStatus() {
        // Empties only tbl_PreviousLeavesStatus and returns the number of rows removed, 0 if it
        // was empty.
        return sqLiteDatabase.delete("tbl_PreviousLeavesStatus",null, null);
    }

    /**
     * Mirrors the insert above: LeaveStatus_ID is never read, so each returned object keeps
     * whatever LeaveStatus_ID value a new PreviousLeaves starts with.
     */
    public List<PreviousLeaves> getList_PreviousLeavesStatusReport() {
        List<PreviousLeaves> tbl_previousLeaves = new ArrayList<PreviousLeaves>();
        // Select All Query
        String selectQuery = "select  *  from  tbl_PreviousLeavesStatus;";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PreviousLeaves tbl = new PreviousLeaves();
            tbl.setLeaveRef_No(cursor.getString(cursor.getColumnIndex("LeaveRef_No")));
            tbl.setEmployeeName(cursor.getString(cursor.getColumnIndex("EmployeeName")));
            tbl.setLeaveFrom(cursor.getString(cursor.getColumnIndex("LeaveFrom")));
            tbl.setLeaveTo(cursor.getString(cursor.getColumnIndex("LeaveTo")));
            tbl.setLeaveType(cursor.getString(cursor.getColumnIndex("LeaveType")));
            tbl.setLeaveStatus(cursor.getString(cursor.getColumnIndex("LeaveStatus")));
            tbl.setLeaveAppliedOn(cursor.getString(cursor.getColumnIndex("LeaveAppliedOn")));
            tbl.setLeave_ID(cursor.getString(cursor.getColumnIndex("Leave_ID")));
            tbl.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

            // Adding leave to list
            tbl_previousLeaves.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        // returning list
        return tbl_previousLeaves;
    }


    ///region  StudentDetails

    public long insert_tbl_StudentDetails(TraineeDetails user) {
        // The key Section_ID is filled from getSection_Id, and the readers store it back through
        // setSection_Id, so these two spellings must stay paired.
        ContentValues contentValues = new ContentValues();
        contentValues.put("PNO", user.getPNO());
        contentValues.put("Course",user.getCourse());
        contentValues.put("Course_ID", user.getCourse_ID());
        contentValues.put("AcademicSession", user.getAcademicSession());

        // getTaineeName must not return null, or trim throws NullPointerException before anything
        // is inserted. The name is trimmed and then upper-cased in the default locale, so "  ram
        // kumar " is stored as "RAM KUMAR"; every other field is stored exactly as given.
        String TraineeName = user.getTaineeName().trim();
        TraineeName=TraineeName.toUpperCase();
        contentValues.put("TaineeName", TraineeName);
        contentValues.put("TraineeDesignation", user.getTraineeDesignation());
        contentValues.put("TraineeID", user.getTraineeID());
        contentValues.put("MobileNo", user.getMobileNo());
        contentValues.put("UserID", user.getUserID());

        contentValues.put("Designation_ID", user.getDesignation_ID());
        contentValues.put("User_Pin", user.getUser_Pin());
        contentValues.put("Section_ID", user.getSection_Id());
        contentValues.put("Company", user.getCompany());

        contentValues.put("Unit", user.getUnit());
        contentValues.put("Rank", user.getRank());
        contentValues.put("Adoc_Battalion", user.getAdoc_Battalion());
        contentValues.put("Lattitude", user.getLattitude());
        contentValues.put("Longitude",user.getLongitude());
        contentValues.put("User_IsAdmin",user.getUser_IsAdmin());
        contentValues.put("IsTrainer",user.getIsTrainer());
        contentValues.put("IsProfileCreated", user.getIsProfileCreated());

        // Both readers filter on MorningAttendance, so the exact text stored here decides which
        // attendance lists a trainee appears in.
        contentValues.put("MorningAttendance", user.getMorningAttendance());
        contentValues.put("EveningAttendance", user.getEveningAttendance());
        contentValues.put("DistrictID", user.getDistrictID());
        contentValues.put("Profile_FilePath", user.getProfile_FilePath());
        contentValues.put("MorningPresnce",user.getMorningPresnce());
        contentValues.put("EveningPresence",user.getEveningPresence());
        contentValues.put("LunchPresnce",user.getLunchPresnce());
        contentValues.put("DinnerPresence", user.getDinnerPresence());
        contentValues.put("Local",user.getLocal());
        contentValues.put("ServerDate",user.getServerDate());
        // IsActive is written, but neither reader copies it back, so trainees returned by this
        // class never have IsActive set from the table.
        contentValues.put("IsActive",user.getIsActive());
        contentValues.put("Person_FatherName",user.getPerson_FatherName());
        // As with the leave inserts, a failed insert returns -1 rather than throwing.
        return sqLiteDatabase.insert("tbl_StudentDetails", null,contentValues);
    }
    public long delete_tbl_StudentDetailsALong() {
        // Deletes every trainee row regardless of attendance, returning the count removed.
        return sqLiteDatabase.delete("tbl_StudentDetails",null, null);
    }

    /**
     * Plain equality on the bound argument, with no LIKE or trimming, so a stored value that
     * differs in case or spacing from the argument is not matched. The query is the same as in
     * gettbl_StudentDetailsPresent; only the argument the caller passes decides whether absent or
     * present trainees come back.
     */
    public List<TraineeDetails> gettbl_StudentDetailsAbsent(String MorningAttendance) {
        List<TraineeDetails> studentList = new ArrayList<TraineeDetails>();
        // Select students by morning attendance
        String selectQuery = "select  *  from  tbl_StudentDetails where MorningAttendance = ?;";

        // String.valueOf keeps a null argument bindable as the text "null"
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(MorningAttendance)});

        // looping through all rows and adding to list
        cursor.moveToFirst();

        // An empty match yields an empty list by the same moveToFirst and isAfterLast logic used
        // in the leave readers.
        while (!cursor.isAfterLast()) {
            TraineeDetails tbl = new TraineeDetails();
            tbl.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            tbl.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            tbl.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            tbl.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            // Returns the trimmed, upper-case name stored by insert_tbl_StudentDetails, not the
            // name as it was first entered.
            tbl.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            tbl.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            tbl.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            tbl.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            tbl.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));

            tbl.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            tbl.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            tbl.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            tbl.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            tbl.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            tbl.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            tbl.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            tbl.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            tbl.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            tbl.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            tbl.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            tbl.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));

            tbl.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            tbl.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            tbl.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            tbl.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            tbl.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            tbl.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            tbl.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            tbl.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            tbl.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));

            // The list starts empty for every call.
            studentList.add(tbl);
            cursor.moveToNext();
        }
        cursor.close();
        return studentList;
    }
    /**
     * Has the same body as gettbl_StudentDetailsAbsent, so passing the same argument to either
     * method returns the same rows.
     */
    public List<TraineeDetails> gettbl_StudentDetailsPresent(String MorningAttendance) {
        List<TraineeDetails> studentList = new ArrayList<TraineeDetails>();
        // Select students by morning attendance
        String selectQuery = "select  *  from  tbl_StudentDetails where MorningAttendance = ?;";

        // String.valueOf keeps a null argument bindable as the text "null"
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(MorningAttendance)});

        // looping through all rows and adding to list
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            TraineeDetails tbl = new TraineeDetails();
            tbl.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            tbl.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            tbl.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            tbl.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            tbl.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            tbl.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            tbl.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            tbl.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            tbl.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));

            tbl.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            tbl.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            tbl.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            tbl.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            tbl.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            tbl.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            tbl.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            tbl.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            tbl.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            tbl.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            tbl.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            tbl.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));

            // Read back alongside the other columns, so each returned trainee carries the
            // MorningAttendance value that matched the argument.
            tbl.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            tbl.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            tbl.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            tbl.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            tbl.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            tbl.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            tbl.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            tbl.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            tbl.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            tbl.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            tbl.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));

            studentList.add(tbl);
            cursor.moveToNext();
        }
        // Closed after the last row has been copied; the objects already in the list do not depend
        // on the cursor afterwards.
        cursor.close();
        // returning list
        return studentList;
    }

    /**
     * Looks up tbl_StudentDetails rows whose TraineeID equals the argument and maps each one into
     * a fresh TraineeDetails. The query has no LIMIT and no ORDER BY, so if several rows share the
     * ID, all of them come back in no guaranteed order.
     */
    public List<TraineeDetails> getList_StudentDetailsPic(String TraineeID) {
        // The list is created before the query runs, so a lookup that matches nothing returns an
        // empty list rather than null, and callers can check size() before calling get(0).
        List<TraineeDetails> traineeList = new ArrayList<>();
        // The statement ends at its semicolon, and the literals concatenated after it add only
        // spaces, which SQLite treats as trailing whitespace. The ? placeholder is filled from the
        // selection-args array, so the ID is bound as a value and never pasted into the SQL text.
        String selectQuery = "select  *  from  tbl_StudentDetails where TraineeID=?;                                                   " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 ";
        // Because the argument is typed String, String.valueOf resolves to valueOf(Object). That
        // call returns the same text for a non-null ID and the four-letter text "null" for a null
        // one. So a null TraineeID matches only rows whose column holds that literal text, never
        // rows where the column is SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(TraineeID)});
        // On an empty result, moveToFirst returns false and isAfterLast reports true, so the loop
        // never runs and the empty list is returned. With three matching rows, the body runs three
        // times and stops once moveToNext steps past the third row.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            // A new object is needed for every row because the list stores references. Reusing a
            // single instance would leave every list entry showing the last row's values.
            TraineeDetails trainee = new TraineeDetails();
            // Each column is found by name when the row is read, so reordering table columns does
            // not break the mapping. A name absent from the result makes getColumnIndex return -1,
            // and the getString call for that column then fails. A column holding SQL NULL comes
            // back from getString as null, not as an empty string.
            trainee.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            trainee.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            trainee.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            trainee.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            trainee.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            trainee.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            trainee.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            trainee.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            trainee.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            trainee.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            trainee.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            // The column literal is Section_ID while the setter is spelled setSection_Id; only the
            // string literal has to match the schema.
            trainee.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            trainee.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            trainee.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            trainee.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            trainee.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            trainee.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            trainee.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            trainee.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            trainee.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            trainee.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            trainee.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            trainee.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            trainee.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            trainee.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            trainee.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            trainee.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            trainee.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            trainee.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            // This lookup copies Local, ServerDate and Person_FatherName but not IsActive. Objects
            // returned here therefore carry no IsActive value from the row, unlike those from
            // getList_StudentDetails.
            trainee.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            trainee.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            trainee.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            traineeList.add(trainee);
            // This call is what ends the loop: on the last row, moveToNext moves past the end,
            // isAfterLast becomes true and the while test fails. Dropping it would repeat the
            // first row forever.
            cursor.moveToNext();
        }
        // Closing frees the cursor's window memory once every row has been copied into plain
        // objects. The returned list does not depend on the cursor after this point.
        cursor.close();
        // The caller gets a mutable ArrayList that this class keeps no reference to, so sorting or
        // editing it never touches the database or other callers' lists.
        return traineeList;
    }


    /**
     * Returns every tbl_StudentDetails row whose IsActive equals '1', sorted by TaineeName
     * ascending. Rows with any other IsActive value, including NULL, are left out.
     */
    public List<TraineeDetails> getList_StudentDetails() {
        List<TraineeDetails> traineeList = new ArrayList<>();
        // IsActive is compared with the quoted text '1'. TaineeName is sorted with the column's
        // collation, which is SQLite's BINARY unless the schema declares another; under BINARY
        // every uppercase letter sorts before every lowercase one, so "Bx" comes before "ax".
        String selectQuery = "select  *  from  tbl_StudentDetails where IsActive='1' order by TaineeName asc;                                                   " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 ";
        // The selection args are null because this query has no ? placeholders; passing arguments
        // with nothing to bind them to would make SQLite reject the statement.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // This loop has the same edge behaviour as the ID lookup: with no active rows, moveToFirst
        // leaves the cursor after the end and an empty list is returned.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            TraineeDetails trainee = new TraineeDetails();
            trainee.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            trainee.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            trainee.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            trainee.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            trainee.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            trainee.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            trainee.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            trainee.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            trainee.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            trainee.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            trainee.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            trainee.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            trainee.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            trainee.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            trainee.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            trainee.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            trainee.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            trainee.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            trainee.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            trainee.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            trainee.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            trainee.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            trainee.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            trainee.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            trainee.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            trainee.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            trainee.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            trainee.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            trainee.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            trainee.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            trainee.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            // Only this read copies IsActive. Because of the WHERE filter, every object it returns
            // carries the string "1" in that field.
            trainee.setIsActive(cursor.getString(cursor.getColumnIndex("IsActive")));
            trainee.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            traineeList.add(trainee);
            cursor.moveToNext();
        }
        cursor.close();
        return traineeList;
    }


    /**
     * Copies one TraineeDetails into a new tbl_teacherDetails row and returns what
     * SQLiteDatabase.insert gives back. That is the new row ID on success, or -1 when SQLite
     * reports an error such as a constraint violation, because this insert variant reports errors
     * through its return value instead of throwing. Nothing here checks for an existing row with
     * the same TraineeID, so any duplicate handling comes from the table's own constraints.
     */
    public long insert_tbl_teacherDetails(TraineeDetails traineeDetails) {


        // Every key must equal a column name in tbl_teacherDetails exactly. A key naming a column
        // that does not exist makes the insert fail, and -1 is returned.
        ContentValues values = new ContentValues();
        values.put("PNO", traineeDetails.getPNO());
        values.put("Course", traineeDetails.getCourse());
        values.put("Course_ID", traineeDetails.getCourse_ID());
        values.put("AcademicSession", traineeDetails.getAcademicSession());
        // The name is stored in upper case, so "abc" is saved as "ABC", which keeps the name sort
        // in gettbl_teacherDetails from splitting by letter case. toUpperCase uses the device's
        // default locale, so a Turkish default turns "i" into a dotted capital I. A null name
        // makes this line throw a NullPointerException before anything is inserted, so callers
        // must set the name first.
        values.put("TaineeName", traineeDetails.getTaineeName().toString().toUpperCase());
        values.put("TraineeDesignation", traineeDetails.getTraineeDesignation());
        values.put("TraineeID", traineeDetails.getTraineeID());
        values.put("MobileNo", traineeDetails.getMobileNo());
        values.put("UserID", traineeDetails.getUserID());
        values.put("Designation_ID", traineeDetails.getDesignation_ID());
        values.put("User_Pin", traineeDetails.getUser_Pin());
        values.put("Section_ID", traineeDetails.getSection_Id());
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
        values.put("EveningPresence", traineeDetails.getEveningPresence());
        values.put("LunchPresnce", traineeDetails.getLunchPresnce());
        // Local is put here and again two lines below from the same getter. ContentValues keeps
        // one value per key, so the later put simply replaces this one and the row gets a single
        // Local value.
        values.put("Local", traineeDetails.getLocal());
        values.put("DinnerPresence", traineeDetails.getDinnerPresence());
        values.put("Local", traineeDetails.getLocal());
        // IsActive and Person_FatherName are not written, so those columns take the table's
        // defaults, or NULL without one. The read methods for this table do not read those columns
        // back either.
        values.put("ServerDate", traineeDetails.getServerDate());




        // Passing null for the null-column hack works here because values always holds keys, so
        // SQLite never sees an insert with no columns.
        return sqLiteDatabase.insert("tbl_teacherDetails", null, values);
    }


    /**
     * Removes every row of tbl_teacherDetails because no where clause is given, leaving the table
     * empty for the next inserts. No other table is touched.
     */
    public long delete_tbl_teacherDetails(){
        return sqLiteDatabase.delete("tbl_teacherDetails", null, null);
    }

    /**
     * Returns tbl_teacherDetails rows whose MorningAttendance equals status and whose
     * IsProfileCreated is '1'. Rows without a created profile are left out whatever their
     * attendance. The SQL is identical to gettbl_teacherDetailsPresent, so the status string alone
     * decides which rows come back, and both methods return the same list for the same argument.
     */
    public List<TraineeDetails> gettbl_teacherDetailsAbsent(String status){
        List<TraineeDetails> teacher = new ArrayList<>();
        // There is no ORDER BY, so rows come in whatever order SQLite scans the table, not the
        // name order used by gettbl_teacherDetails. EveningAttendance plays no part in the filter.
        String sql = "select  *  from  tbl_teacherDetails where MorningAttendance =? and IsProfileCreated='1'";
        // The status is bound as text. A null status becomes the text "null" through
        // String.valueOf(Object), so it never matches rows whose MorningAttendance is SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(status)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {


            // The mapping matches gettbl_teacherDetails column for column. IsActive and
            // Person_FatherName are not copied, so they stay unset on these objects.
            TraineeDetails traineeDetails = new TraineeDetails();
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
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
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
            traineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            traineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            traineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            traineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            traineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));


            teacher.add(traineeDetails);
            cursor.moveToNext();
        }

        cursor.close();
        return teacher;
    }

    /**
     * Runs exactly the same SQL and column mapping as gettbl_teacherDetailsAbsent. The only thing
     * separating present from absent results is the status value the caller passes.
     */
    public List<TraineeDetails> gettbl_teacherDetailsPresent(String status){
        List<TraineeDetails> teacher = new ArrayList<>();
        // Only the morning column is filtered on. A teacher whose EveningAttendance equals status
        // but whose MorningAttendance does not is excluded.
        String sql = "select  *  from  tbl_teacherDetails where MorningAttendance =? and IsProfileCreated='1'";
        // With no matching rows, the loop below is skipped and the caller receives an empty list,
        // never null.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(status)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {


            TraineeDetails traineeDetails = new TraineeDetails();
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
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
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
            traineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            traineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            traineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            traineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            traineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));


            teacher.add(traineeDetails);
            cursor.moveToNext();
        }

        cursor.close();
        return teacher;
    }


    /**
     * Returns every tbl_teacherDetails row, with no attendance or profile filter, sorted by
     * TaineeName ascending. Names written by insert_tbl_teacherDetails are all upper case, so
     * input "abc", stored as "ABC", sorts next to "ABD" rather than after every uppercase name.
     */
    public List<TraineeDetails> gettbl_teacherDetails(){
        List<TraineeDetails> teacher = new ArrayList<>();
        String sql = "select  *  from  tbl_teacherDetails order by TaineeName asc";
        // No placeholders appear in this query, so the selection args are null.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {


            TraineeDetails traineeDetails = new TraineeDetails();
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
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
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
            traineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            traineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            traineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            traineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            traineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));


            teacher.add(traineeDetails);
            cursor.moveToNext();
        }

        cursor.close();
        return teacher;
    }


    /**
     * Copies one TraineeDetails into a new tbl_hostel_students row and returns the new row ID, or
     * -1 if SQLite reports an error. Unlike the teacher insert, the name is stored exactly as
     * given, ClassID and Section are written, and Local and ServerDate are not.
     */
    public long insert_tbl_hostel_students(TraineeDetails traineeDetails) {


        // A null from any getter is put as a null value, which stores SQL NULL in that column
        // rather than skipping it.
        ContentValues values = new ContentValues();
        values.put("PNO", traineeDetails.getPNO());
        values.put("Course", traineeDetails.getCourse());
        values.put("Course_ID", traineeDetails.getCourse_ID());
        values.put("AcademicSession", traineeDetails.getAcademicSession());
        // No upper-casing and no toString call here, so a null name is stored as NULL instead of
        // throwing, and the letter case is kept as typed.
        values.put("TaineeName", traineeDetails.getTaineeName());
        values.put("TraineeDesignation", traineeDetails.getTraineeDesignation());
        values.put("TraineeID", traineeDetails.getTraineeID());
        values.put("MobileNo", traineeDetails.getMobileNo());
        values.put("UserID", traineeDetails.getUserID());
        values.put("Designation_ID", traineeDetails.getDesignation_ID());
        values.put("User_Pin", traineeDetails.getUser_Pin());
        values.put("Section_ID", traineeDetails.getSection_Id());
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
        values.put("EveningPresence", traineeDetails.getEveningPresence());
        values.put("LunchPresnce", traineeDetails.getLunchPresnce());
        values.put("DinnerPresence", traineeDetails.getDinnerPresence());
        // ClassID and Section appear only in this insert. Section is a separate key from
        // Section_ID above, so both columns get a value, each from its own getter.
        values.put("ClassID", traineeDetails.getClassID());
        values.put("Section", traineeDetails.getSection());



        // No method in this class reads tbl_hostel_students back. The null-column hack is unused
        // because values always carries keys.
        return sqLiteDatabase.insert("tbl_hostel_students", null, values);
    }

    // Delete old hostel student list

    public long delete_tbl_hostel_students() {
        // A null where clause removes every row in tbl_hostel_students, not just older ones, so
        // the table is empty until it is filled again.
        return sqLiteDatabase.delete("tbl_hostel_students", null, null);
    }


    //HOSTEL Start

    public List<TraineeDetails> gettbl_hostel_students() {

        List<TraineeDetails> studentList = new ArrayList<TraineeDetails>();

        // Adding 1 forces SQLite to compare ClassID as a number even when it is stored as text.
        // For example '10' becomes 11 and sorts after '9', which becomes 10, whereas a plain text
        // sort would put '10' first. Section then orders rows within the same class.
        String sql = "select  *  from  tbl_hostel_students order by (ClassID+1), Section asc";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
            // A fresh object per row, so each list entry keeps its own values after the cursor
            // moves on.
            TraineeDetails obj_PendingData = new TraineeDetails();

            // getColumnIndex returns -1 for a name the result set lacks, so every column named in
            // this block has to exist in tbl_hostel_students for the reads to work.
            obj_PendingData.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            obj_PendingData.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            obj_PendingData.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            obj_PendingData.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            obj_PendingData.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            obj_PendingData.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            obj_PendingData.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            obj_PendingData.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            obj_PendingData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            obj_PendingData.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            obj_PendingData.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            // Section_ID feeds setSection_Id while Section feeds setSection; they are two separate
            // columns and the sort above uses Section.
            obj_PendingData.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            obj_PendingData.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            obj_PendingData.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            obj_PendingData.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            obj_PendingData.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            obj_PendingData.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            obj_PendingData.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            obj_PendingData.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            obj_PendingData.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            obj_PendingData.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            obj_PendingData.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            obj_PendingData.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            obj_PendingData.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            obj_PendingData.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj_PendingData.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            obj_PendingData.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            // LunchPresnce is the column UpdateTBLHostelMorningAttendanceData sets to 'P', and it
            // is the one the present and absent queries below filter on.
            obj_PendingData.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            obj_PendingData.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            obj_PendingData.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            obj_PendingData.setSection(cursor.getString(cursor.getColumnIndex("Section")));


            studentList.add(obj_PendingData);
            cursor.moveToNext();
        }
        // Closing only after the loop is safe because every value has already been copied into
        // plain objects.
        cursor.close();
        return studentList;
    }

    /**
     * Returns hostel students whose LunchPresnce equals the given text exactly, in whatever order
     * SQLite yields since there is no ORDER BY. Passing 'P', for example, returns the rows marked
     * by UpdateTBLHostelMorningAttendanceData.
     */
    public List<TraineeDetails> gettbl_hostel_students_presnt(String LunchPresnce) {

        List<TraineeDetails> tbl_hostel_students = new ArrayList<TraineeDetails>();

        String sql = "select  *  from  tbl_hostel_students where LunchPresnce=?";

        // String.valueOf turns a null argument into the four-letter text "null", so a null filter
        // matches only rows holding that literal text, not SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(LunchPresnce)});
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
            TraineeDetails obj_PendingData = new TraineeDetails();

            obj_PendingData.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            obj_PendingData.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            obj_PendingData.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            obj_PendingData.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            obj_PendingData.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            obj_PendingData.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            obj_PendingData.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            obj_PendingData.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            obj_PendingData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            obj_PendingData.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            obj_PendingData.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            obj_PendingData.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            obj_PendingData.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            obj_PendingData.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            obj_PendingData.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            obj_PendingData.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            obj_PendingData.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            obj_PendingData.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            obj_PendingData.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            obj_PendingData.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            obj_PendingData.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            obj_PendingData.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            obj_PendingData.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            obj_PendingData.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            obj_PendingData.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj_PendingData.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            obj_PendingData.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            obj_PendingData.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            obj_PendingData.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            obj_PendingData.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            obj_PendingData.setSection(cursor.getString(cursor.getColumnIndex("Section")));


            tbl_hostel_students.add(obj_PendingData);
            cursor.moveToNext();
        }
        cursor.close();
        return tbl_hostel_students;
    }

    /**
     * Complement of gettbl_hostel_students_presnt for the same argument, built with the same
     * column mapping, so both lists can feed the same display code.
     */
    public List<TraineeDetails> gettbl_hostel_students_absent(String LunchPresnce) {

        List<TraineeDetails> tbl_hostel_students = new ArrayList<TraineeDetails>();

        // In SQL a != comparison with NULL is unknown, not true. A row whose LunchPresnce is NULL
        // therefore appears in neither this list nor the present list. With 'P', rows holding 'A'
        // or an empty string land here.
        String sql = "select  *  from  tbl_hostel_students where LunchPresnce!=?";

        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(LunchPresnce)});
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {
            TraineeDetails obj_PendingData = new TraineeDetails();

            obj_PendingData.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            obj_PendingData.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            obj_PendingData.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            obj_PendingData.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            obj_PendingData.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            obj_PendingData.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            obj_PendingData.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            obj_PendingData.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            obj_PendingData.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            obj_PendingData.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            obj_PendingData.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            obj_PendingData.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            obj_PendingData.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            obj_PendingData.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            obj_PendingData.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            obj_PendingData.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            obj_PendingData.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            obj_PendingData.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            obj_PendingData.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            obj_PendingData.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            obj_PendingData.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            obj_PendingData.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            obj_PendingData.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            obj_PendingData.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            obj_PendingData.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            obj_PendingData.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            obj_PendingData.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            obj_PendingData.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            obj_PendingData.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            obj_PendingData.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            obj_PendingData.setSection(cursor.getString(cursor.getColumnIndex("Section")));


            tbl_hostel_students.add(obj_PendingData);
            cursor.moveToNext();
        }
        cursor.close();
        return tbl_hostel_students;
    }


    // Update Face Data Students
    public int UpdateTBLStudentFaceData(String TraineeID, String Profile_FilePath) {
        // Writes the face-profile path and sets IsProfileCreated to '1' in the same update, so the
        // row never has one without the other. Returns how many tbl_StudentDetails rows matched
        // TraineeID, which is 0 when the ID is unknown.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Face Data Principal Students
    public int UpdateTBLPrincipalStudentFaceData(String TraineeID, String Profile_FilePath) {
        // Same two-column write as the student version, but against tbl_principal_students. A
        // caller has to pick the method that matches the table the person was loaded from, or the
        // update matches nothing and returns 0.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", args);
        return i;
    }

    // Update Face Data Teachers
    public int UpdateTBLTeacherFaceData(String TraineeID, String Profile_FilePath) {
        // Teacher counterpart of the face-profile write. IsProfileCreated is stored as the text
        // '1', not an integer.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Face Data Hostel Students
    public int UpdateHostelStudentFaceData(String TraineeID, String Profile_FilePath) {
        // Hostel counterpart. Profile_FilePath and IsProfileCreated written here are the same
        // columns gettbl_hostel_students and its filtered variants read back into TraineeDetails.
        ContentValues values = new ContentValues();
        values.put("Profile_FilePath", Profile_FilePath);
        values.put("IsProfileCreated", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", args);
        return i;
    }

    // Mark Student absent for morning and evening
    public int UpdateTBLStudentAbsentAttendanceData(String TraineeID) {
        // Marks both sessions 'A' and sets both attendance flags to '1' in one update. The flag
        // therefore records that a mark was taken for the session, whatever its value, and a later
        // morning or evening call overwrites that session with 'P'. Local is left as it was.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A");
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A");
        values.put("EveningAttendance", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Student Morning Attendance
    public int UpdateTBLStudentMorningAttendanceData(String TraineeID, String Local) {
        // Only the morning columns and Local change. The evening columns keep their previous
        // values, so morning and evening marks accumulate on the same row across separate calls.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "P");
        values.put("MorningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Student Evening Attendance
    public int UpdateTBLStudentEveningAttendanceData(String TraineeID, String Local) {
        // Mirror of the morning update for the evening session. Local is overwritten with the
        // latest value passed, so after both calls it holds the evening one.
        ContentValues values = new ContentValues();
        values.put("EveningPresence", "P");
        values.put("EveningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_StudentDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Mark Teacher/Staff absent for morning and evening
    public int UpdateTBLTeacherStaffAbsentAttendanceData(String TraineeID) {
        // Teacher and staff version of the full-day absent mark, with the same column values as
        // the student method but against tbl_teacherDetails.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A");
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A");
        values.put("EveningAttendance", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }

    // Update Teacher/Staff Morning Attendance
    public int UpdateTBLTeacherStaffMorningAttendanceData(String TraineeID, String Local) {
        // Morning present mark for tbl_teacherDetails. As with students, evening columns are
        // untouched and Local takes the value passed.
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "P");
        values.put("MorningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }


    //UPdate    HOSTEL Student Morning Attendance   tbl_hostel_students
    public int UpdateTBLHostelMorningAttendanceData(String TraineeID) {
        // Writes 'P' into LunchPresnce, which is the column gettbl_hostel_students_presnt and
        // gettbl_hostel_students_absent compare against. MorningAttendance is set to '1' alongside
        // it. No Local value is stored for hostel rows.
        ContentValues values = new ContentValues();
        values.put("LunchPresnce", "P");
        values.put("MorningAttendance", "1");
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", args);
        return i;
    }

    // Update Teacher/Staff Evening Attendance
    public int UpdateTBLTeacherStaffEveningAttendanceData(String TraineeID, String Local) {
        // Evening present mark for tbl_teacherDetails. Returns the count of matching rows, so 0
        // tells the caller the TraineeID was not in that table.
        ContentValues values = new ContentValues();
        values.put("EveningPresence", "P");
        values.put("EveningAttendance", "1");
        values.put("Local", Local);
        String[] args = {TraineeID};
        int i = sqLiteDatabase.update("tbl_teacherDetails", values, "TraineeID=? ", args);
        return i;
    }



    //  Update Attendance Leave Document
    public long update_tbl_L07_LeaveDocument(String common_Id) {
        // Only rows for this commonID that still read 'false' are changed. A second call for the
        // same ID therefore returns 0, and rows holding any other text are left alone.
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsSync", "true");
        String whereClause = "commonID=? and IsSync=? ";
        String whereArgs[] = {common_Id, "false"};
        return sqLiteDatabase.update("tbl_L07_LeaveDocument", contentValues, whereClause, whereArgs);
    }

    //   SchoolLocation Insert
    public long insert_tbl_M05_SchoolLocation(M05_SchoolLocation obj) {
        // Copies the eleven location fields exactly as given, including Location_IsSync, so the
        // caller decides the starting sync state. commonID, which the read method returns, is not
        // among the values written here. insert returns the new row ID, or -1 if SQLite rejects
        // the row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("Location_ID", obj.getLocation_ID());
        contentValues.put("Location_SchoolID", obj.getLocation_SchoolID());
        contentValues.put("Location_Lattitude", obj.getLocation_Lattitude());
        contentValues.put("Location_Longitude", obj.getLocation_Longitude());
        contentValues.put("Location_IsActive", obj.getLocation_IsActive());
        contentValues.put("Location_AddedOn", obj.getLocation_AddedOn());
        contentValues.put("Location_AddedBy", obj.getLocation_AddedBy());
        contentValues.put("Location_IsVerified", obj.getLocation_IsVerified());
        contentValues.put("Location_IsVerifiedOn", obj.getLocation_IsVerifiedOn());
        contentValues.put("Location_VerifiedBy", obj.getLocation_VerifiedBy());
        contentValues.put("Location_IsSync", obj.getLocation_IsSync());
        return sqLiteDatabase.insert("tbl_M05_SchoolLocation", null, contentValues);
    }

    /**
     * Returns one object, not a list: every unsynced row overwrites the same fields in turn. With
     * two pending rows the result carries the values of the row the cursor visits last. With none
     * it is a fresh object with no fields set.
     */
    public M05_SchoolLocation getObj_tbl_M05_SchoolLocationDetails() {
        M05_SchoolLocation pendingLocation = new M05_SchoolLocation();
        // Matches the literal text 'false', so rows stored with any other value, including NULL,
        // are never returned as pending.
        String sql = "select  *  from  tbl_M05_SchoolLocation where Location_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            pendingLocation.setCommon_Id(cursor.getString(cursor.getColumnIndex("commonID")));
            pendingLocation.setLocation_ID(cursor.getString(cursor.getColumnIndex("Location_ID")));
            pendingLocation.setLocation_SchoolID(cursor.getString(cursor.getColumnIndex("Location_SchoolID")));
            pendingLocation.setLocation_Lattitude(cursor.getString(cursor.getColumnIndex("Location_Lattitude")));
            pendingLocation.setLocation_Longitude(cursor.getString(cursor.getColumnIndex("Location_Longitude")));
            pendingLocation.setLocation_IsActive(cursor.getString(cursor.getColumnIndex("Location_IsActive")));
            pendingLocation.setLocation_AddedOn(cursor.getString(cursor.getColumnIndex("Location_AddedOn")));
            pendingLocation.setLocation_AddedBy(cursor.getString(cursor.getColumnIndex("Location_AddedBy")));
            pendingLocation.setLocation_IsVerified(cursor.getString(cursor.getColumnIndex("Location_IsVerified")));
            pendingLocation.setLocation_IsVerifiedOn(cursor.getString(cursor.getColumnIndex("Location_IsVerifiedOn")));
            pendingLocation.setLocation_VerifiedBy(cursor.getString(cursor.getColumnIndex("Location_VerifiedBy")));
            pendingLocation.setLocation_IsSync(cursor.getString(cursor.getColumnIndex("Location_IsSync")));

            cursor.moveToNext();
        }
        cursor.close();
        return pendingLocation;
    }

    //School Location Clear
    public long delete_tbl_M05_SchoolLocation() {
        // Removes every saved location row regardless of sync state.
        return sqLiteDatabase.delete("tbl_M05_SchoolLocation", null, null);
    }

    //School Location Photo Insert
    public long insert_tbl_M05_SchoolLocationPhoto(M05_SchoolLocationPhoto obj, String Common_Id) {
        // Common_Id is passed separately from the photo object and stored with it. That value is
        // what get_tbl_M05_SchoolLocationPhoto later filters on to collect the photos of one
        // record.
        ContentValues contentValues = new ContentValues();
        contentValues.put("Common_Id", Common_Id);
        contentValues.put("LocationPhoto_ID", obj.getLocationPhoto_ID());
        contentValues.put("LocationPhoto_LocationID", obj.getLocationPhoto_LocationID());
        contentValues.put("LocationPhoto_FileName", obj.getLocationPhoto_FileName());
        contentValues.put("LocationPhoto_FileURL", obj.getLocationPhoto_FileURL());
        contentValues.put("LocationPhoto_PhysicalPath", obj.getLocationPhoto_PhysicalPath());
        contentValues.put("LocationPhoto_Lattitude", obj.getLocationPhoto_Lattitude());
        contentValues.put("LocationPhoto_Longitude", obj.getLocationPhoto_Longitude());
        contentValues.put("LocationPhoto_IsActive", obj.getLocationPhoto_IsActive());
        contentValues.put("LocationPhoto_ClickedAt", obj.getLocationPhoto_ClickedAt());
        contentValues.put("LocationPhoto_IsSync", obj.getLocationPhoto_IsSync());
        return sqLiteDatabase.insert("tbl_M05_SchoolLocationPhoto", null, contentValues);
    }


    //   SchoolLocation  tbl_M05_SchoolLocationPhoto Registered
    public List<M05_SchoolLocationPhoto> get_tbl_M05_SchoolLocationPhoto(String Common_Id) {
        // Any exception while querying or reading is logged, and the list built up to that point
        // is returned. Callers therefore get a partial or empty list instead of an exception and
        // cannot tell the two apart from the result alone.
        List<M05_SchoolLocationPhoto> pList_Obj = new ArrayList<M05_SchoolLocationPhoto>();
        try {
            String sql = "select * from tbl_M05_SchoolLocationPhoto where Common_Id=?";

            // As with the hostel filters, a null Common_Id becomes the text "null" here and
            // matches only rows holding that text.
            Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(Common_Id)});

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                M05_SchoolLocationPhoto objPpr = new M05_SchoolLocationPhoto();
                objPpr.setCommon_Id(cursor.getString(cursor.getColumnIndex("Common_Id")));
                objPpr.setLocationPhoto_ID(cursor.getString(cursor.getColumnIndex("LocationPhoto_ID")));
                objPpr.setLocationPhoto_LocationID(cursor.getString(cursor.getColumnIndex("LocationPhoto_LocationID")));
                objPpr.setLocationPhoto_FileName(cursor.getString(cursor.getColumnIndex("LocationPhoto_FileName")));
                objPpr.setLocationPhoto_FileURL(cursor.getString(cursor.getColumnIndex("LocationPhoto_FileURL")));
                objPpr.setLocationPhoto_PhysicalPath(cursor.getString(cursor.getColumnIndex("LocationPhoto_PhysicalPath")));
                objPpr.setLocationPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Lattitude")));
                objPpr.setLocationPhoto_Longitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Longitude")));
                objPpr.setLocationPhoto_IsActive(cursor.getString(cursor.getColumnIndex("LocationPhoto_IsActive")));
                objPpr.setLocationPhoto_ClickedAt(cursor.getString(cursor.getColumnIndex("LocationPhoto_ClickedAt")));
                objPpr.setLocationPhoto_IsSync(cursor.getString(cursor.getColumnIndex("LocationPhoto_IsSync")));
                pList_Obj.add(objPpr);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return pList_Obj;
    }

    // Delete Registered   tbl_M05_SchoolLocationPhoto
    public long delete_tbl_M05_SchoolLocationPhoto() {
        // Clears every stored photo row, synced or not.
        return sqLiteDatabase.delete("tbl_M05_SchoolLocationPhoto", null, null);
    }

// update_tbl_M05_SchoolLocationPhoto sync

    public long update_tbl_M05_SchoolLocationPhoto(String Common_Id) {


        // Marks the photos for the given id as synced by storing the text 'true'. Unlike
        // update_tbl_L07_LeaveDocument there is no filter on the current sync value, so rows
        // already 'true' are counted again in the returned number.
        ContentValues contentValues = new ContentValues();
        contentValues.put("LocationPhoto_IsSync", "true");


        String whereClause = "Common_Id=? ";
        String whereArgs[] = {Common_Id};
        return sqLiteDatabase.update("tbl_M05_SchoolLocationPhoto", contentValues, whereClause, whereArgs);
    }

    public long update_tbl_M05_SchoolLocation(String Common_Id) {


        // Flipping Location_IsSync to 'true' takes the row out of what
        // getObj_tbl_M05_SchoolLocationDetails reads back, since that query selects only rows
        // still reading 'false'.
        ContentValues contentValues = new ContentValues();
        contentValues.put("Location_IsSync", "true");


        String whereClause = "commonID=? ";
        String whereArgs[] = {Common_Id};
        return sqLiteDatabase.update("tbl_M05_SchoolLocation", contentValues, whereClause, whereArgs);
    }

    //region ************** M05_SchoolLocation  **************//

    public long updatetbl_M05_SchoolLocationLatLongVerified(String Location_SchoolID, M05_SchoolLocation model) {
        // Only the location ID, school ID, coordinates, active flag and verification fields are
        // put in the values. The commonID, added-on, added-by and sync columns are left out, so
        // update keeps their current values on the matched rows.
        ContentValues values = new ContentValues();
        values.put("Location_ID", model.getLocation_ID());
        values.put("Location_SchoolID", model.getLocation_SchoolID());
        values.put("Location_Lattitude", model.getLocation_Lattitude());
        values.put("Location_Longitude", model.getLocation_Longitude());
        values.put("Location_IsActive", model.getLocation_IsActive());
        values.put("Location_IsVerified", model.getLocation_IsVerified());
        values.put("Location_IsVerifiedOn", model.getLocation_IsVerifiedOn());
        values.put("Location_VerifiedBy", model.getLocation_VerifiedBy());
        // Rows are matched on the Location_SchoolID parameter, not on
        // model.getLocation_SchoolID(). A call with a different ID here rewrites that school's
        // rows with the model's school ID. Every matching row gets the same values, and the
        // returned count is the number of rows changed, 0 when none match.
        String whereClause = "Location_SchoolID=?";
        // String.valueOf turns a null argument into the text "null", so a null school ID matches
        // only a row that holds that literal text.
        return sqLiteDatabase.update("tbl_M05_SchoolLocation", values, whereClause, new String[]{String.valueOf(Location_SchoolID)});
    }

    /**
     * Reads the whole table into one model. Each row's columns overwrite the same object, so with
     * rows A then B the result holds B's values. On an empty table the loop body never runs, and a
     * model with no setters called comes back rather than null.
     */
    public M05_SchoolLocation getObj_tbl_M05_SchoolLocationIsVerified() {
        M05_SchoolLocation model = new M05_SchoolLocation();
        String selectTrainee = "select  *  from  tbl_M05_SchoolLocation";
        // No where clause or order is given, so the row that ends up in the model depends on the
        // order SQLite returns rows in.
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);
        // moveToFirst positions the cursor at the first row. On an empty cursor isAfterLast is
        // already true, so the loop exits at once.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            // getColumnIndex gives -1 for a column the table lacks, and getString(-1) throws. Each
            // named column, commonID included, must therefore exist in tbl_M05_SchoolLocation.
            model.setCommon_Id(cursor.getString(cursor.getColumnIndex("commonID")));
            model.setLocation_ID(cursor.getString(cursor.getColumnIndex("Location_ID")));
            model.setLocation_SchoolID(cursor.getString(cursor.getColumnIndex("Location_SchoolID")));
            model.setLocation_Lattitude(cursor.getString(cursor.getColumnIndex("Location_Lattitude")));
            model.setLocation_Longitude(cursor.getString(cursor.getColumnIndex("Location_Longitude")));
            model.setLocation_IsActive(cursor.getString(cursor.getColumnIndex("Location_IsActive")));
            model.setLocation_AddedOn(cursor.getString(cursor.getColumnIndex("Location_AddedOn")));
            model.setLocation_AddedBy(cursor.getString(cursor.getColumnIndex("Location_AddedBy")));
            model.setLocation_IsVerified(cursor.getString(cursor.getColumnIndex("Location_IsVerified")));
            model.setLocation_IsVerifiedOn(cursor.getString(cursor.getColumnIndex("Location_IsVerifiedOn")));
            model.setLocation_VerifiedBy(cursor.getString(cursor.getColumnIndex("Location_VerifiedBy")));
            model.setLocation_IsSync(cursor.getString(cursor.getColumnIndex("Location_IsSync")));

        }

        // close the cursor
        cursor.close();
        return model;

    }

    //endregion

    //region ************** tbl_principal_students  **************//

    public long insert_tbl_principal_students(TraineeDetails objTBLTraineeDetails) {
        // Copies each TraineeDetails field into the column of the matching name. The model's
        // Section_Id goes to the Section_ID column, separate from the Section text column further
        // down.
        ContentValues values = new ContentValues();
        values.put("PNO", objTBLTraineeDetails.getPNO());
        values.put("Course", objTBLTraineeDetails.getCourse());
        values.put("Course_ID", objTBLTraineeDetails.getCourse_ID());
        values.put("AcademicSession", objTBLTraineeDetails.getAcademicSession());
        // The name is stored upper-cased, so "abc" is saved as "ABC" and every reader gets the
        // upper-case form back. getTaineeName must not return null, or toUpperCase throws before
        // anything is written.
        values.put("TaineeName", objTBLTraineeDetails.getTaineeName().toUpperCase());
        values.put("TraineeDesignation", objTBLTraineeDetails.getTraineeDesignation());
        values.put("TraineeID", objTBLTraineeDetails.getTraineeID());
        values.put("MobileNo", objTBLTraineeDetails.getMobileNo());
        values.put("UserID", objTBLTraineeDetails.getUserID());
        values.put("Designation_ID", objTBLTraineeDetails.getDesignation_ID());
        values.put("User_Pin", objTBLTraineeDetails.getUser_Pin());
        values.put("Section_ID", objTBLTraineeDetails.getSection_Id());
        values.put("Company", objTBLTraineeDetails.getCompany());
        values.put("Unit", objTBLTraineeDetails.getUnit());
        values.put("Rank", objTBLTraineeDetails.getRank());
        values.put("Adoc_Battalion", objTBLTraineeDetails.getAdoc_Battalion());
        values.put("Lattitude", objTBLTraineeDetails.getLattitude());
        values.put("Longitude", objTBLTraineeDetails.getLongitude());
        values.put("User_IsAdmin", objTBLTraineeDetails.getUser_IsAdmin());
        values.put("IsTrainer", objTBLTraineeDetails.getIsTrainer());
        values.put("IsProfileCreated", objTBLTraineeDetails.getIsProfileCreated());
        values.put("MorningAttendance", objTBLTraineeDetails.getMorningAttendance());
        values.put("EveningAttendance", objTBLTraineeDetails.getEveningAttendance());
        values.put("DistrictID", objTBLTraineeDetails.getDistrictID());
        values.put("Profile_FilePath", objTBLTraineeDetails.getProfile_FilePath());
        values.put("MorningPresnce", objTBLTraineeDetails.getMorningPresnce());
        values.put("EveningPresence", objTBLTraineeDetails.getEveningPresence());
        values.put("LunchPresnce", objTBLTraineeDetails.getLunchPresnce());
        values.put("DinnerPresence", objTBLTraineeDetails.getDinnerPresence());
        // ClassID and Section are trimmed because the readers below match them with exact
        // equality. " 5 " is stored as "5", so a later query for "5" finds the row. Both getters
        // must return non-null values for trim to work.
        values.put("ClassID", objTBLTraineeDetails.getClassID().trim());
        values.put("Section", objTBLTraineeDetails.getSection().trim());
        values.put("Local", objTBLTraineeDetails.getLocal());
        values.put("ServerDate", objTBLTraineeDetails.getServerDate());
        values.put("UniqueID", objTBLTraineeDetails.getUniqueID());
        // Person_FatherName is written here, but only getAllStudentsForOMR copies it back into a
        // model.
        values.put("Person_FatherName", objTBLTraineeDetails.getPerson_FatherName());
        // Returns the new row ID, or -1 if SQLite rejects the row. Nothing here checks for an
        // existing TraineeID, so inserting the same student twice leaves two rows unless the
        // table's schema prevents it.
        return sqLiteDatabase.insert("tbl_principal_students", null, values);

    }

    /**
     * Both the where clause and its arguments are null, so every row of tbl_principal_students is
     * removed. The return value is the number of rows deleted, 0 on an already empty table.
     */
    public long delete_tbl_principal_students() {
        return sqLiteDatabase.delete("tbl_principal_students", null, null);

    }

    /**
     * Returns the students of one class and section whose MorningAttendance equals the given text
     * and whose IsProfileCreated is '1'. Passing "1" lists students whose morning attendance was
     * set by UpdateTBLStudentMorningAttendanceDataPrincipal or by the absent update;
     * MorningPresnce then tells "P" from "A".
     */
    public List<TraineeDetails> gettbl_principal_studentsPresent(String MorningAttendance, String ClassID, String Section) {
        List<TraineeDetails> studentList = new ArrayList<TraineeDetails>();
        // The three parameters bind as text and compare by exact equality. The profile test is a
        // literal in the SQL, so a row whose IsProfileCreated is anything other than '1' never
        // appears, whatever arguments are passed.
        String selectTrainee = "select  *  from  tbl_principal_students where MorningAttendance = ? and ClassID=? and Section=? and IsProfileCreated='1'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, new String[]{String.valueOf(MorningAttendance), String.valueOf(ClassID), String.valueOf(Section)});

        // Builds one new TraineeDetails per row, so a query with no matches returns an empty list,
        // not null. Person_FatherName is not read here and stays at the model's default.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            TraineeDetails model = new TraineeDetails();
            model.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            model.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            model.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            model.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            model.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            model.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            model.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            model.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            model.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            model.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            model.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            model.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            model.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            model.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            model.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            model.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            model.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            model.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            model.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            model.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            model.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            model.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            model.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            model.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            model.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            model.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            model.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            model.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            model.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            model.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            model.setSection(cursor.getString(cursor.getColumnIndex("Section")));
            model.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            model.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            model.setUniqueID(cursor.getString(cursor.getColumnIndex("UniqueID")));
            studentList.add(model);

        }

        // close the cursor
        cursor.close();
        return studentList;

    }

    /**
     * Lists every student row of the given class and section, with no attendance or profile
     * filter, in the order SQLite returns them. Unlike the other student readers, it also copies
     * Person_FatherName.
     */
    public List<TraineeDetails> getAllStudentsForOMR(String ClassID, String Section) {
        List<TraineeDetails> studentList = new ArrayList<TraineeDetails>();
        String selectQuery = "select  *  from  tbl_principal_students where ClassID=? and Section=?";
        // ClassID and Section must match the stored, trimmed text exactly. A caller passing " 5"
        // finds nothing for a row stored as "5".
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(ClassID), String.valueOf(Section)});
        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            TraineeDetails objTBLTraineeDetails = new TraineeDetails();
            objTBLTraineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            objTBLTraineeDetails.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            objTBLTraineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            objTBLTraineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            objTBLTraineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            objTBLTraineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            objTBLTraineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            objTBLTraineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            objTBLTraineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objTBLTraineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            objTBLTraineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            objTBLTraineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            objTBLTraineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objTBLTraineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            objTBLTraineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            objTBLTraineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            objTBLTraineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            objTBLTraineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            objTBLTraineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            objTBLTraineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            objTBLTraineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            objTBLTraineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            objTBLTraineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            objTBLTraineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            objTBLTraineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            objTBLTraineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            objTBLTraineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            objTBLTraineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            objTBLTraineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            objTBLTraineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            objTBLTraineeDetails.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            objTBLTraineeDetails.setSection(cursor.getString(cursor.getColumnIndex("Section")));
            objTBLTraineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objTBLTraineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            objTBLTraineeDetails.setUniqueID(cursor.getString(cursor.getColumnIndex("UniqueID")));
            studentList.add(objTBLTraineeDetails);
        }

        // close the cursor
        cursor.close();
        return studentList;
    }

    /**
     * Returns every student row sorted by TaineeName ascending. Insert upper-cases all names, so
     * letter case does not split the order. Person_FatherName is not copied.
     */
    public List<TraineeDetails> getList_PrincipalStudentDetails() {
        List<TraineeDetails> studentList = new ArrayList<TraineeDetails>();
        // The query takes no parameters, so rawQuery gets null selection arguments. Only
        // whitespace follows the semicolon.
        String selectTrainee = "select  *  from  tbl_principal_students order by TaineeName asc;                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            TraineeDetails objTBLTraineeDetails = new TraineeDetails();
            objTBLTraineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            objTBLTraineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            objTBLTraineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            objTBLTraineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            objTBLTraineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            objTBLTraineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            objTBLTraineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            objTBLTraineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            objTBLTraineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            objTBLTraineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            objTBLTraineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            objTBLTraineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objTBLTraineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            objTBLTraineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            objTBLTraineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            objTBLTraineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            objTBLTraineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            objTBLTraineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            objTBLTraineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            objTBLTraineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            objTBLTraineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            objTBLTraineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            objTBLTraineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            objTBLTraineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            objTBLTraineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            objTBLTraineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            objTBLTraineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            objTBLTraineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            objTBLTraineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            objTBLTraineeDetails.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            objTBLTraineeDetails.setSection(cursor.getString(cursor.getColumnIndex("Section")));
            objTBLTraineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objTBLTraineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            objTBLTraineeDetails.setUniqueID(cursor.getString(cursor.getColumnIndex("UniqueID")));
            studentList.add(objTBLTraineeDetails);
        }

        // close the cursor
        cursor.close();
        return studentList;

    }

    /**
     * Marks a student present for the morning: MorningPresnce gets "P" and MorningAttendance gets
     * "1", the value gettbl_principal_studentsPresent filters on. Local is stored exactly as
     * passed. The return value counts the rows with that TraineeID: 0 when none match, and more
     * than 1 when the ID appears on several rows.
     */
    public int UpdateTBLStudentMorningAttendanceDataPrincipal(String TraineeID, String Local) {
        //Values to update
        ContentValues values = new ContentValues();
        // The presence column holds the letter, "P" here and "A" in the absent updates. The
        // attendance column is a separate "1" flag showing that the session was recorded.
        values.put("MorningPresnce", "P"); //present
        values.put("MorningAttendance", "1");
        values.put("Local", Local);

        //Updating row
        return sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Evening counterpart of the morning update. It sets EveningPresence to "P" and
     * EveningAttendance to "1", stores Local, and leaves the morning columns unchanged. The return
     * value counts the matched rows.
     */
    public int UpdateTBLStudentEveningAttendanceDataPrincipal(String TraineeID, String Local) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("EveningPresence", "P"); //present
        values.put("EveningAttendance", "1");
        values.put("Local", Local);

        //Updating row
        return sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Updates tbl_hostel_students, not the principal table, and sets only DinnerPresence to the
     * text "1". Every other column on the matched rows keeps its value. The return value counts
     * the matched rows, 0 for an unknown TraineeID.
     */
    public int UpdateTBLStudentEveningAttendanceDataPrincipalHostel(String TraineeID) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("DinnerPresence", "1"); //present

        //Updating row
        return sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Marks both sessions absent in one update: each presence column gets "A" and both attendance
     * flags get "1". The student then appears in gettbl_principal_studentsPresent when "1" is
     * passed, and any earlier "P" in those columns is overwritten.
     */
    public int UpdateTBLTeacherStaffAbsentAttendanceDataPrincipal(String TraineeID) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A"); //Absent
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A"); //Absent
        values.put("EveningAttendance", "1");

        //Updating row
        return sqLiteDatabase.update("tbl_principal_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    /**
     * Writes the same four column values as the principal absent update, but to
     * tbl_hostel_students. The two tables are marked independently, so a call to one method never
     * changes the other table.
     */
    public int UpdateTBLTeacherStaffAbsentAttendanceDataHostel(String TraineeID) {
        //Values to update
        ContentValues values = new ContentValues();
        values.put("MorningPresnce", "A"); //Absent
        values.put("MorningAttendance", "1");
        values.put("EveningPresence", "A"); //Absent
        values.put("EveningAttendance", "1");

        //Updating row
        return sqLiteDatabase.update("tbl_hostel_students", values, "TraineeID=? ", new String[]{TraineeID});
    }

    //endregion

    //region ************** tbl_lstClass  **************//

    public long insert_tbl_lstClass(lstClass objTBLLstClass) {
        // Stores one class row and returns the new row ID, or -1 on failure. Nothing checks for
        // duplicates, so inserting the same Class_ID twice gives two rows unless the schema
        // forbids it.
        ContentValues values = new ContentValues();
        values.put("Class_ID", objTBLLstClass.getClass_ID());
        values.put("Class_Name", objTBLLstClass.getClass_Name());
        return sqLiteDatabase.insert("tbl_lstClass", null, values);
    }

    /**
     * Writes the same two columns as insert_tbl_lstClass, but into a separate table. Filling one
     * table does not fill the other, and getList_lstClass reads only tbl_lstClass.
     */
    public long insert_tbClassStudentRegistration(lstClass objTBLLstClass) {
        ContentValues values = new ContentValues();
        values.put("Class_ID", objTBLLstClass.getClass_ID());
        values.put("Class_Name", objTBLLstClass.getClass_Name());

        return sqLiteDatabase.insert("tbClassStudentRegistration", null, values);
    }

    /**
     * Rows in tbl_lstSection hold only an ID and a name, and getList_lstSection reads them back.
     * The return value is the row ID, or -1 on failure.
     */
    public long insert_tbl_lstSection(lstSection objTBListSection) {
        ContentValues values = new ContentValues();
        values.put("Section_ID", objTBListSection.getSection_ID());
        values.put("Section_Name", objTBListSection.getSection_Name());

        return sqLiteDatabase.insert("tbl_lstSection", null, values);
    }

    /**
     * The extra master_Section_Id column is what sets this table's rows apart from tbl_lstSection.
     * getList_tbSectionStudentRegistration is the reader that returns it.
     */
    public long insert_tbl_tbSectionStudentRegistration(lstSection objTBListSection) {
        ContentValues values = new ContentValues();
        values.put("Section_ID", objTBListSection.getSection_ID());
        values.put("Section_Name", objTBListSection.getSection_Name());
        values.put("master_Section_Id", objTBListSection.getMaster_Section_Id());

        return sqLiteDatabase.insert("tbSectionStudentRegistration", null, values);
    }

    /**
     * Reads every row of tbl_lstSection into lstSection objects, in the order SQLite returns them;
     * an empty table gives an empty list. master_Section_Id is never set on these objects.
     */
    public List<lstSection> getList_lstSection() {
        List<lstSection> sectionList = new ArrayList<lstSection>();
        String selectTrainee = "select  *  from  tbl_lstSection";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);

        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lstSection objlstSection = new lstSection();
            objlstSection.setSection_ID(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objlstSection.setSection_Name(cursor.getString(cursor.getColumnIndex("Section_Name")));
            sectionList.add(objlstSection);
        }

        // close the cursor
        cursor.close();
        return sectionList;
    }

    /**
     * Works like getList_lstSection, but reads tbSectionStudentRegistration and also fills
     * master_Section_Id. An empty table gives an empty list.
     */
    public List<lstSection> getList_tbSectionStudentRegistration() {
        List<lstSection> sectionList = new ArrayList<lstSection>();
        String selectTrainee = "select  *  from  tbSectionStudentRegistration";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);

        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lstSection objlstSection = new lstSection();
            objlstSection.setSection_ID(cursor.getString(cursor.getColumnIndex("Section_ID")));
            objlstSection.setSection_Name(cursor.getString(cursor.getColumnIndex("Section_Name")));
            objlstSection.setMaster_Section_Id(cursor.getString(cursor.getColumnIndex("master_Section_Id")));
            sectionList.add(objlstSection);
        }

        // close the cursor
        cursor.close();
        return sectionList;
    }

    /**
     * Returns every tbl_lstClass row as a lstClass in stored order, or an empty list when the
     * table has none. Rows inserted through insert_tbClassStudentRegistration are not included.
     */
    public List<lstClass> getList_lstClass() {
        List<lstClass> classList = new ArrayList<lstClass>();
        String selectTrainee = "select  *  from  tbl_lstClass";
        Cursor cursor = sqLiteDatabase.rawQuery(selectTrainee, null);

        // looping through all rows and adding to list
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lstClass objTBLlstClass = new lstClass();
            objTBLlstClass.setClass_ID(cursor.getString(cursor.getColumnIndex("Class_ID")));
            objTBLlstClass.setClass_Name(cursor.getString(cursor.getColumnIndex("Class_Name")));
            classList.add(objTBLlstClass);
        }

        // close the cursor
        cursor.close();
        return classList;

    }

    //endregion

    /**
     * Copies only Class_ID and Class_Name from each row of tbClassStudentRegistration, one
     * lstClass per row. The query has no ORDER BY, so the list follows SQLite's row order. An
     * empty table gives an empty list, not null.
     */
    public List<lstClass> getList_tbClassStudentRegistration() {
        List<lstClass> data = new ArrayList<>();
        String countQuery = "select  *  from  tbClassStudentRegistration ";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        // The result of moveToFirst is ignored. On an empty cursor, isAfterLast is already true,
        // so the loop body never runs.
        cursor.moveToFirst();
        while ((cursor.isAfterLast() == false)) {
            lstClass objOfLstClass = new lstClass();
            objOfLstClass.setClass_ID(cursor.getString(cursor.getColumnIndex("Class_ID")));
            objOfLstClass.setClass_Name(cursor.getString(cursor.getColumnIndex("Class_Name")));
            data.add(objOfLstClass);
            cursor.moveToNext();
        }
        cursor.close();
        return data;
    }

    /**
     * A null where clause makes SQLite remove every row, and the return value is how many were
     * removed. For example, a table of 12 classes returns 12 and leaves the table empty, with its
     * schema kept.
     */
    public long delete_tbl_lstClass() {

        return sqLiteDatabase.delete("tbl_lstClass", null, null);
    }

    /**
     * Clears all of tbClassStudentRegistration. getList_tbClassStudentRegistration returns an
     * empty list after this until new rows are inserted.
     */
    public long delete_tbClassStudentRegistration() {

        return sqLiteDatabase.delete("tbClassStudentRegistration", null, null);
    }

    /**
     * Removes every row of tbl_lstSection and returns the count.
     */
    public long delete_tbl_lstSection() {

        return sqLiteDatabase.delete("tbl_lstSection", null, null);
    }

    /**
     * Removes every row of tbSectionStudentRegistration and returns the count.
     */
    public long delete_tbSectionStudentRegistration() {

        return sqLiteDatabase.delete("tbSectionStudentRegistration", null, null);
    }

    /**
     * Always returns a non-null TraineeDetails, filled with only ClassID, TaineeName, UniqueID and
     * Person_FatherName. If several rows share the UniqueID, each pass overwrites the fields, so
     * the last row wins. If nothing matches, no setter runs and UniqueID is then forced to "", so
     * callers can test for an empty id instead of null.
     */
    public TraineeDetails getstudentnameacctostudentidobj(String studeid) {
        new AllClasses();

        String countQuery = "select  *  from  tbl_principal_students where UniqueID=?";
        // String.valueOf turns a null id into the four-character text "null". That text is what
        // gets bound, not SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(studeid)});
        // hasRows records whether the lookup found anything. When it is false, the loop is skipped
        // entirely and the object keeps its defaults.
        boolean hasRows = cursor.moveToFirst();
        TraineeDetails empDeatils = new TraineeDetails();
        if (hasRows != false) {
            while ((cursor.isAfterLast() == false)) {
                empDeatils.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
                empDeatils.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
                empDeatils.setUniqueID(cursor.getString(cursor.getColumnIndex("UniqueID")));
                empDeatils.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
                cursor.moveToNext();
            }
        }

        cursor.close();
        // A null UniqueID here means either no row matched or the matching row stored NULL in that
        // column. Both cases end with "".
        if (empDeatils.getUniqueID() == null) {
            empDeatils.setUniqueID("");
        }
        return empDeatils;
    }

    /**
     * Returns every principal-school student whose ClassID and Section both equal the arguments,
     * sorted by TaineeName. SQLite's default BINARY collation orders by character codes, so "Zoya"
     * sorts before "amit". No match gives an empty list.
     */
    public List<TraineeDetails> getList_PrincipalStudentDetailsCondition(String classid, String Sectionid) {
        List<TraineeDetails> empDeatilslist = new ArrayList<>();
        String countQuery = "select  *  from  tbl_principal_students where ClassID=? and Section=? order by TaineeName asc";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(classid), String.valueOf(Sectionid)});
        cursor.moveToFirst();
        while ((cursor.isAfterLast() == false)) {
            TraineeDetails empDeatils = new TraineeDetails();
            empDeatils.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            empDeatils.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            empDeatils.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            empDeatils.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            empDeatils.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            empDeatils.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            empDeatils.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            empDeatils.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            empDeatils.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            empDeatils.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            empDeatils.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            // The Section_ID column feeds setSection_Id, while the separate Section column is read
            // later into setSection. Both are kept on the object.
            empDeatils.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            empDeatils.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            empDeatils.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            empDeatils.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            empDeatils.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            empDeatils.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            empDeatils.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            empDeatils.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            empDeatils.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            empDeatils.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            empDeatils.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            empDeatils.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            empDeatils.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            empDeatils.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            empDeatils.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            empDeatils.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            empDeatils.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            empDeatils.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            // ClassID and Section are read here but not in gettbl_teacherDetails_traineeID. That
            // is the only difference between the two mappings.
            empDeatils.setClassID(cursor.getString(cursor.getColumnIndex("ClassID")));
            empDeatils.setSection(cursor.getString(cursor.getColumnIndex("Section")));
            empDeatils.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            empDeatils.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            empDeatilslist.add(empDeatils);
            cursor.moveToNext();
        }
        cursor.close();
        return empDeatilslist;
    }

    /**
     * Returns the TaineeName of the tbl_teacherDetails row for this TraineeID. If there is no
     * match, the result is "". If several rows match, the last one read wins. A matching row whose
     * name is NULL returns null rather than "".
     */
    public String getTeacherNameNew(String traniid) {
        String countQuery = "select  *  from  tbl_teacherDetails where TraineeID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(traniid)});
        cursor.moveToFirst();
        String taineeName = "";
        while ((cursor.isAfterLast() == false)) {
            taineeName = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();

        return taineeName;
    }

    /**
     * Same lookup as getTeacherNameNew, but against tbl_Trainee. It gives "" when no row matches
     * and the last row's name when several do.
     */
    public String getUserName(String traniid) {
        String countQuery = "select  *  from  tbl_Trainee where TraineeID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(traniid)});
        cursor.moveToFirst();
        String taineeName = "";
        while ((cursor.isAfterLast() == false)) {
            taineeName = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();

        return taineeName;
    }

    /**
     * Looks up by TraineeID in tbl_principal_students. getstudentnameacctostudentidobj searches
     * the same table by UniqueID instead, so the two can disagree for the same student.
     */
    public String getStudentNamePrincipal(String traniid) {
        String countQuery = "select  *  from  tbl_principal_students where TraineeID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(traniid)});
        cursor.moveToFirst();
        String taineeName = "";
        while ((cursor.isAfterLast() == false)) {
            taineeName = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();

        return taineeName;
    }

    /**
     * Name lookup in tbl_hostel_students. It follows the same empty-string and last-row-wins rules
     * as the other name getters.
     */
    public String getStudentNameHostel(String traniid) {
        String countQuery = "select  *  from  tbl_hostel_students where TraineeID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(traniid)});
        cursor.moveToFirst();
        String taineeName = "";
        while ((cursor.isAfterLast() == false)) {
            taineeName = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();

        return taineeName;
    }

    /**
     * Name lookup in tbl_StudentDetails, with the same rules as the other name getters.
     */
    public String getStudentNameClass(String traniid) {
        String countQuery = "select  *  from  tbl_StudentDetails where TraineeID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(traniid)});
        cursor.moveToFirst();
        String taineeName = "";
        while ((cursor.isAfterLast() == false)) {
            taineeName = cursor.getString(cursor.getColumnIndex("TaineeName"));
            cursor.moveToNext();
        }
        cursor.close();

        return taineeName;
    }

    /**
     * Counts photo-data rows across all persons whose TPP_EmbeedingBytes is neither NULL nor
     * empty. SQLite reads "not null" here as a postfix IS NOT NULL test. getCount forces the full
     * select to run. The filter matches getListOf_tbl_ProfilePhotoDataMasterForSyncing, so this
     * total equals the sum of that method's list sizes over every person.
     */
    public int getListOf_tbl_ProfilePhotoDataMainCount() {
        String countQuery = "select  *  from  tbl_ProfilePhotoData where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns all tbl_teacherDetails rows for one TraineeID, usually zero or one, each mapped with
     * the full set of teacher fields. An empty list means the trainee has no teacher row.
     */
    public List<TraineeDetails> gettbl_teacherDetails_traineeID(String in_trainid) {
        List<TraineeDetails> empDeatilslist = new ArrayList<>();
        String countQuery = "select  *  from  tbl_teacherDetails where TraineeID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(in_trainid)});
        cursor.moveToFirst();
        while ((cursor.isAfterLast() == false)) {
            TraineeDetails empDeatils = new TraineeDetails();
            empDeatils.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            empDeatils.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            empDeatils.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            empDeatils.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            empDeatils.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            empDeatils.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            empDeatils.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            empDeatils.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            empDeatils.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            empDeatils.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            empDeatils.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            empDeatils.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            empDeatils.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            empDeatils.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            empDeatils.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            empDeatils.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            empDeatils.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            empDeatils.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            empDeatils.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            empDeatils.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            empDeatils.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            empDeatils.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            empDeatils.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            empDeatils.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            empDeatils.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            empDeatils.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            empDeatils.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            empDeatils.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            empDeatils.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            empDeatils.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            empDeatils.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            empDeatilslist.add(empDeatils);
            cursor.moveToNext();
        }
        cursor.close();
        return empDeatilslist;
    }

    /**
     * Removes only the tbl_ProfilePhoto header rows of one person. That person's
     * tbl_ProfilePhotoData rows stay until delete_tbl_ProfilePhotoData_id is also called. A
     * PersonID with no rows returns 0.
     */
    public long delete_tbl_ProfilePhoto_id(String PersonID) {
        String[] where = {PersonID};
        return sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID=? ", where);
    }

    /**
     * Removes the per-photo rows, including embeddings, for one person. Afterwards
     * getListOf_tbl_ProfilePhotoDataMasterForSyncing returns an empty list for that person.
     */
    public long delete_tbl_ProfilePhotoData_id(String PersonID) {
        String[] where = {PersonID};
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID=? ", where);
    }

    /**
     * Picks the first header whose Profile_IsSync holds exactly the text 'false'. Rows storing 0,
     * 'False' or NULL are not picked. With no such row, no setter runs and setLstPhoto is never
     * called, so the returned object is in its freshly constructed state.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDetailsForSyncing() {
        tbl_ProfilePhoto objOfProfilePhoto = new tbl_ProfilePhoto();
        String countQuery = "select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        // Only the first unsynced profile is read
        if ((cursor.isAfterLast() == false)) {

            objOfProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objOfProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            objOfProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            objOfProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            objOfProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            objOfProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            objOfProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            objOfProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            objOfProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objOfProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            objOfProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            objOfProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objOfProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objOfProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objOfProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objOfProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objOfProfilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Profile_PersonName")));
            objOfProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            // The person id is read from the still-open outer cursor. It is then used to run a
            // second query on the same handle before this cursor is closed.
            String personid = cursor.getString(cursor.getColumnIndex("Profile_PersonID"));
            // Photo rows without embedding bytes are filtered out by the nested query. A header
            // can therefore carry an empty list even when its person has photo rows.
            List<tbl_ProfilePhoto> listProfileMaster = getListOf_tbl_ProfilePhotoDataMasterForSyncing(personid);
            objOfProfilePhoto.setLstPhoto(listProfileMaster);
            cursor.moveToNext();
        }
        cursor.close();
        return objOfProfilePhoto;
    }

    /**
     * Builds one tbl_ProfilePhoto per photo-data row of this person that has non-empty
     * TPP_EmbeedingBytes. For example, three photos where one has an empty embedding give a list
     * of two. Unlike the header readers, this reads Profile_DataCommonId, the file name and path,
     * and the CID_ face-check columns.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterForSyncing(String personid) {
        List<tbl_ProfilePhoto> dataAll = new ArrayList<>();

        String countQuery = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(personid)});
        cursor.moveToFirst();
        while ((cursor.isAfterLast() == false)) {

            tbl_ProfilePhoto objOfProfilePhoto = new tbl_ProfilePhoto();
            objOfProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objOfProfilePhoto.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            objOfProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            objOfProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            objOfProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            objOfProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            objOfProfilePhoto.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            objOfProfilePhoto.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            objOfProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            objOfProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            objOfProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            objOfProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            objOfProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objOfProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            // The column is named embeedings but is stored on the object as JsonEmbeedings. It is
            // kept separate from the TPP_EmbeedingBytes text read further down.
            objOfProfilePhoto.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            objOfProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objOfProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objOfProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objOfProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objOfProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objOfProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

            // The embedding is read with getString, so whatever the column holds reaches the
            // object as text. The WHERE clause guarantees it is not NULL and not empty.
            objOfProfilePhoto.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            objOfProfilePhoto.setCID_PersonId(cursor.getString(cursor.getColumnIndex("CID_PersonId")));
            objOfProfilePhoto.setCID_FaceLiveness(cursor.getString(cursor.getColumnIndex("CID_FaceLiveness")));
            objOfProfilePhoto.setCID_FaceQuality(cursor.getString(cursor.getColumnIndex("CID_FaceQuality")));
            objOfProfilePhoto.setCID_FaceLuminance(cursor.getString(cursor.getColumnIndex("CID_FaceLuminance")));
            objOfProfilePhoto.setCID_PredictedAge(cursor.getString(cursor.getColumnIndex("CID_PredictedAge")));
            objOfProfilePhoto.setCID_PredictedGender(cursor.getString(cursor.getColumnIndex("CID_PredictedGender")));
            objOfProfilePhoto.setCID_EyeOpenClose(cursor.getString(cursor.getColumnIndex("CID_EyeOpenClose")));
            objOfProfilePhoto.setCID_MouthOpenClose(cursor.getString(cursor.getColumnIndex("CID_MouthOpenClose")));
            objOfProfilePhoto.setCID_YawThreshold(cursor.getString(cursor.getColumnIndex("CID_YawThreshold")));
            objOfProfilePhoto.setCID_PitchThreshold(cursor.getString(cursor.getColumnIndex("CID_PitchThreshold")));
            objOfProfilePhoto.setCID_RollThreshold(cursor.getString(cursor.getColumnIndex("CID_RollThreshold")));
            objOfProfilePhoto.setCID_OcculsionThreshold(cursor.getString(cursor.getColumnIndex("CID_OcculsionThreshold")));

            dataAll.add(objOfProfilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return dataAll;
    }

    /**
     * Same as getObjOfProfilePhotoDetailsForSyncing, but limited to one person. If that person has
     * two unsynced headers, only the first in SQLite's row order is returned, because there is no
     * ORDER BY. A person with none gets the untouched default object.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDetailsForSyncingID(String in_personId) {
        tbl_ProfilePhoto objOfProfilePhoto = new tbl_ProfilePhoto();
        String countQuery = "select  *  from  tbl_ProfilePhoto where Profile_PersonID=? and Profile_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(in_personId)});
        cursor.moveToFirst();
        // Only the first unsynced profile of this person is read
        if ((cursor.isAfterLast() == false)) {

            objOfProfilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            objOfProfilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            objOfProfilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            objOfProfilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            objOfProfilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            objOfProfilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            objOfProfilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            objOfProfilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            objOfProfilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            objOfProfilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            objOfProfilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            objOfProfilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            objOfProfilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            objOfProfilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            objOfProfilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            objOfProfilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            objOfProfilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Profile_PersonName")));
            objOfProfilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

            String personid = cursor.getString(cursor.getColumnIndex("Profile_PersonID"));
            // personid comes from the row itself rather than in_personId. The two are equal here
            // because the WHERE clause matched on Profile_PersonID.
            List<tbl_ProfilePhoto> listProfileMaster = getListOf_tbl_ProfilePhotoDataMasterForSyncing(personid);
            objOfProfilePhoto.setLstPhoto(listProfileMaster);
            cursor.moveToNext();
        }
        cursor.close();
        return objOfProfilePhoto;
    }

    /**
     * Writes isProfileCreated exactly as given into every tbl_teacherDetails row with this
     * TraineeID. The result is the number of rows changed, 0 when no teacher matches. Other
     * columns are left as they were.
     */
    public int updateProfile(String isProfileCreated, String traineeID) {
        ContentValues cv = new ContentValues();
        cv.put("IsProfileCreated", isProfileCreated);
        String where[] = {traineeID};
        int update = sqLiteDatabase.update("tbl_teacherDetails", cv, "TraineeID=? ", where);
        return update;
    }


    /**
     * Writes the flag as text into every tbl_principal_students row whose TraineeID equals the
     * bound argument, and returns how many rows changed. It returns 0 when no row matches. The ID
     * is passed as a bind argument, so quotes inside it cannot alter the SQL.
     */
    public int updatePrincipleProfile(String isprofilecreated, String traineeID) {

        ContentValues values = new ContentValues();
        values.put("IsProfileCreated", isprofilecreated);
        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int affectedRows = sqLiteDatabase.update(
                "tbl_principal_students", values, whereClause, whereArgs);
        return affectedRows;
    }

    /**
     * Same flag update as for principal students, aimed at tbl_hostel_students. The return value
     * is the number of changed rows, so 0 means no hostel student had that TraineeID.
     */
    public int updateHostelProfile(String isprofilecreated, String traineeID) {

        ContentValues values = new ContentValues();
        values.put("IsProfileCreated", isprofilecreated);
        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int affectedRows = sqLiteDatabase.update(
                "tbl_hostel_students", values, whereClause, whereArgs);
        return affectedRows;
    }

    /**
     * Same flag update for tbl_StudentDetails. getCountStudentNewProfile counts rows whose flag is
     * the text '1', so callers must pass exactly "1" for a row to be counted.
     */
    public int updateTraineeProfile(String isprofilecreated, String traineeID) {

        ContentValues values = new ContentValues();
        values.put("IsProfileCreated", isprofilecreated);
        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int affectedRows = sqLiteDatabase.update(
                "tbl_StudentDetails", values, whereClause, whereArgs);
        return affectedRows;
    }


    /**
     * Soft delete: the row stays in tbl_StudentDetails and only its IsActive text becomes "0". The
     * return value is the number of rows changed.
     */
    public int RemoveStudentDetails(String traineeID) {

        ContentValues values = new ContentValues();
        // Stored as text "0" because getCountStudentNewProfile compares IsActive with the text
        // '1'. After this call the student drops out of that count even if IsProfileCreated is
        // still '1'.
        values.put("IsActive", "0");

        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int affectedRows = sqLiteDatabase.update(
                "tbl_StudentDetails", values, whereClause, whereArgs);
        return affectedRows;
    }

    /**
     * Builds one tbl_ProfilePhoto per header row not yet synced, and attaches to each the photo
     * list that getListOf_tbl_ProfilePhotoDataMasterForSyncing returns for the same
     * Profile_PersonID. An empty table gives an empty list.
     */
    public List<tbl_ProfilePhoto> gettbl_ProfilePhotoFalse() {
        List<tbl_ProfilePhoto> profilePhotoList = new ArrayList<>();
        // The match is a text comparison with 'false', so a row holding 'False', '0' or NULL in
        // Profile_IsSync is not returned.
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'", null);
        cursor.moveToFirst();
        // On an empty result, moveToFirst leaves the cursor past the end, so the loop body never
        // runs. Every column named below must exist, because getColumnIndex gives -1 for an
        // unknown name and reading index -1 fails.
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();
            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            profilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Profile_PersonName")));
            profilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            // A second query runs for each header row while this cursor is still open, so N
            // unsynced headers cost N+1 queries.
            List<tbl_ProfilePhoto> lstPhoto=getListOf_tbl_ProfilePhotoDataMasterForSyncing(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            profilePhoto.setLstPhoto(lstPhoto);
            profilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return profilePhotoList;
    }

    /**
     * Returns every photo-data row that has a non-empty embedding, except rows for the given
     * person. Where the stored embedding is a JSON array, it also decodes it into bytes for
     * attendance matching.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMainNotTeacher(String excludedPersonId) {
        List<tbl_ProfilePhoto> FList = new ArrayList<>();
        // NOT IN with a single placeholder acts like "<>" on one value. A comma-separated argument
        // such as "12,15" excludes only a person whose ID is literally "12,15", not persons 12 and
        // 15. A row whose Profile_PersonID is NULL is also left out, because NULL NOT IN (...) is
        // not true in SQL.
        String sql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID not in (?) and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        // String.valueOf on a null String gives the text "null", so a null excludedPersonId excludes
        // only an ID spelled "null", and all other rows with embeddings are returned.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(excludedPersonId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto vo = new tbl_ProfilePhoto();
            vo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            vo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            vo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            vo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            vo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            vo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            vo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            vo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            vo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            vo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            vo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            vo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            vo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            vo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            vo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            vo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            vo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            vo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            vo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            vo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            vo.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));


            // The SQL filter already drops NULL and empty embeddings, so json is normally non-null
            // here. The check still guards the decode below.
            vo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            String json = vo.getTPP_EmbeedingBytes();
            if (json != null ) {

                // embeddings stored as a JSON byte array are decoded for attendance matching
                if (json.startsWith("[")) {
                    Gson gson = new Gson();
                    // For example, the stored text "[1,-2,3]" becomes byte[]{1, -2, 3}. Text that
                    // does not start with '[' is skipped and leaves the attendance byte field
                    // unset. Malformed JSON makes Gson throw, and the method then returns no list.
                    byte[] bytes = gson.fromJson(json, byte[].class);
                    vo.setTPP_EmbeedingBytesForAtten(bytes);
                }
            }




            FList.add(vo);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    /**
     * Counts students whose profile is created and who are still active; both flags are compared
     * as text '1'. The count comes from fetching every matching row and reading the cursor's row
     * count.
     */
    public int getCountStudentNewProfile() {
        String sql = "select  *  from  tbl_StudentDetails where IsProfileCreated='1'and IsActive='1'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        int recCount = cursor.getCount();
        cursor.close();
        return recCount;
    }

    /**
     * Unlike the tbl_StudentDetails count, this one does not check IsActive, so every
     * principal-student row flagged '1' counts.
     */
    public int getCountPrincipalStudentNewProfile() {
        String sql = "select  *  from  tbl_principal_students where IsProfileCreated='1'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        int recCount = cursor.getCount();
        cursor.close();
        return recCount;
    }

    public int getCountHostelStudentNewProfile() {
        String sql = "select  *  from  tbl_hostel_students where IsProfileCreated='1'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        int recCount = cursor.getCount();
        cursor.close();
        return recCount;
    }

    /**
     * Reads every photo-data row whose Profile_IsSync is the text 'false', with the same columns
     * as the embedding reader. It applies no embedding filter, no person exclusion and no byte
     * decoding.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoData() {
        List<tbl_ProfilePhoto> FList = new ArrayList<>();
        String sql = "select  *  from  tbl_ProfilePhotoData where Profile_IsSync='false';" +
                "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto vo = new tbl_ProfilePhoto();
            vo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            vo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            vo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            vo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            vo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            vo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            vo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            vo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            vo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            vo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            vo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            vo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            vo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            vo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            vo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            vo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            vo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            vo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            vo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            vo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            vo.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

            FList.add(vo);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    /**
     * Returns Profile_FilePath for the given Profile_PersonID, or "" when no row matches. It may
     * return null when the matching row's path column is NULL.
     */
    public String getProfileImage(String PersonName) {
        String sql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(PersonName)});
        cursor.moveToFirst();
        String image = "";
        // Every match overwrites image, so the last row wins. With two rows holding a.jpg and then
        // b.jpg, the result is b.jpg. There is no ORDER BY, so which row comes last is whatever
        // order SQLite returns.
        while (!cursor.isAfterLast()) {
            image = cursor.getString(cursor.getColumnIndex("Profile_FilePath"));
            cursor.moveToNext();
        }
        cursor.close();
        return image;
    }


    /**
     * Adds one academic-year row and returns its new row ID, or -1 if SQLiteDatabase.insert fails.
     * The other insert_* methods share this return rule.
     */
    public long insert_tbl_AcademicYear(lstAcademicYear FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.AcademicYear_ID, FT.getAcademicYear_ID());
        values.put(SqliteHelper.AcademicYear_Text, FT.getAcademicYear_Text());
        values.put(SqliteHelper.AcademicYear_IsCurrent, FT.getAcademicYear_IsCurrent());
        return sqLiteDatabase.insert(SqliteHelper.tbl_AcademicYear, null, values);
    }

    public long insert_tbl_Occupation(lstOccupation FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Occupation_In_Hindi, FT.getOccupation_In_Hindi());
        values.put(SqliteHelper.Occupation_Name, FT.getOccupation_Name());
        values.put(SqliteHelper.Occupation_IsActive, FT.getOccupation_IsActive());
        values.put(SqliteHelper.Id, FT.getId());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Occupation, null, values);
    }

    public long insert_tbl_Qualification(lstQualification FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Qualification_Id, FT.getQualification_Id());
        values.put(SqliteHelper.Qualification_Title, FT.getQualification_Title());
        values.put(SqliteHelper.Qualification_HTitle, FT.getQualification_HTitle());
        values.put(SqliteHelper.Qualification_IsActive, FT.getQualification_IsActive());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Qualification, null, values);
    }

    public long insert_tbl_Religion(lstReligion FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Religion_Id, FT.getReligion_Id());
        values.put(SqliteHelper.Religion_Name, FT.getReligion_Name());
        values.put(SqliteHelper.Religion_Description, FT.getReligion_Description());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Religion, null, values);
    }

    /**
     * Copies one district, including its division ID, into tbl_District. Column names come from
     * SqliteHelper constants except District_Name.
     */
    public long insert_tbl_District(lstDistrict FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.District_Id, FT.getDistrict_Id());
        // District_Name is written as a literal name. It must stay the same as the literal read
        // back in getList_tbl_District and the ORDER BY there, or names are stored under one
        // column and read from another.
        values.put("District_Name", FT.getDistrict_Name());
        values.put(SqliteHelper.District_Code, FT.getDistrict_Code());
        values.put(SqliteHelper.District_HName, FT.getDistrict_HName());
        values.put(SqliteHelper.DivisionID, FT.getDivisionID());
        return sqLiteDatabase.insert(SqliteHelper.tbl_District, null, values);
    }


    /**
     * Stores both Block_Id and Block_ServerId, plus the owning district in the G04_District_Id
     * column. That column is the one getList_tbl_Block filters on.
     */
    public long insert_tbl_Block(lstBlocks FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Block_Id, FT.getBlock_Id());
        values.put(SqliteHelper.Block_ServerId, FT.getBlock_ServerId());
        values.put(SqliteHelper.Block_Code, FT.getBlock_Code());
        values.put(SqliteHelper.Block_Name, FT.getBlock_Name());
        // getList_tbl_Block names this column literally in its WHERE clause, so the constant and
        // that literal must keep referring to the same column.
        values.put(SqliteHelper.G04_District_Id, FT.getG04_District_Id());
        values.put(SqliteHelper.Block_HName, FT.getBlock_HName());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Block, null, values);
    }

    public long insert_tbl_Town(lstTown FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Town_Id, FT.getTown_Id());
        values.put(SqliteHelper.Town_Code, FT.getTown_Code());
        values.put(SqliteHelper.Town_Name, FT.getTown_Name());
        values.put(SqliteHelper.Town_HName, FT.getTown_HName());
        values.put(SqliteHelper.G04_District_Id, FT.getG04_District_Id());
        values.put(SqliteHelper.Town_CurrentStatus, FT.getTown_CurrentStatus());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Town, null, values);
    }


    /**
     * Passing null as the WHERE clause removes every row of the table. Each delete_* method does
     * the same for its own table, and the int row count is widened to long.
     */
    public long delete_tbl_AcademicYear() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_AcademicYear, null, null);
    }

    public long delete_tbl_Occupation() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Occupation, null, null);
    }

    public long delete_tbl_Qualification() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Qualification, null, null);
    }

    public long delete_tbl_Religion() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Religion, null, null);
    }

    public long delete_tbl_District() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_District, null, null);
    }

    public long delete_tbl_Block() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Block, null, null);
    }

    public long delete_tbl_Town() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Town, null, null);
    }

    /**
     * Counts all districts by fetching the whole table and reading the cursor's row count. An
     * empty table gives 0.
     */
    public int getCountDistricts() {
        String sql = "select  *  from  tbl_District ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        int recCount = cursor.getCount();
        cursor.close();
        return recCount;
    }


    /**
     * Returns every occupation in the order the table yields. All fields, including Id and
     * IsActive, are read as strings, and inactive rows are not filtered out.
     */
    public List<lstOccupation> getList_tbl_Occupation() {
        List<lstOccupation> FList = new ArrayList<lstOccupation>();
        String sql = "select  *  from  tbl_Occupation ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstOccupation FT = new lstOccupation();
            FT.setId(cursor.getString(cursor.getColumnIndex(SqliteHelper.Id)));
            FT.setOccupation_In_Hindi(cursor.getString(cursor.getColumnIndex(SqliteHelper.Occupation_In_Hindi)));
            FT.setOccupation_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Occupation_Name)));
            FT.setOccupation_IsActive(cursor.getString(cursor.getColumnIndex(SqliteHelper.Occupation_IsActive)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }

    public List<lstQualification> getList_tbl_Qualification() {
        List<lstQualification> FList = new ArrayList<lstQualification>();
        String sql = "select  *  from  tbl_Qualification ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstQualification FT = new lstQualification();
            FT.setQualification_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_Id)));
            FT.setQualification_Title(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_Title)));
            FT.setQualification_HTitle(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_HTitle)));
            FT.setQualification_IsActive(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_IsActive)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    public List<lstReligion> getList_ttbl_Religion() {
        List<lstReligion> FList = new ArrayList<lstReligion>();
        String sql = "select  *  from  tbl_Religion";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstReligion FT = new lstReligion();
            FT.setReligion_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.Religion_Id)));
            FT.setReligion_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Religion_Name)));
            FT.setReligion_Description(cursor.getString(cursor.getColumnIndex(SqliteHelper.Religion_Description)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    /**
     * Reads every district into lstDistrict objects. It is the only lookup reader here that sorts
     * its result.
     */
    public List<lstDistrict> getList_tbl_District() {
        List<lstDistrict> FList = new ArrayList<lstDistrict>();
        // The sort is a text sort. Under SQLite's default binary collation, unless the column
        // declares another, uppercase letters sort before lowercase, so "Zeta" comes before
        // "agra".
        String sql = "select  *  from  tbl_District order by District_Name asc";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstDistrict FT = new lstDistrict();
            FT.setDistrict_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.District_Id)));
            FT.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            FT.setDistrict_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.District_Code)));
            FT.setDistrict_HName(cursor.getString(cursor.getColumnIndex(SqliteHelper.District_HName)));
            FT.setDivisionID(cursor.getString(cursor.getColumnIndex(SqliteHelper.DivisionID)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }

    /**
     * Returns the blocks whose G04_District_Id equals dist_id as text. A district with no blocks
     * gives an empty list.
     */
    public List<lstBlocks> getList_tbl_Block(String dist_id) {
        List<lstBlocks> FList = new ArrayList<lstBlocks>();
        String sql = "select  *  from  tbl_Block where G04_District_Id=?";
        // A null dist_id becomes the text "null" through String.valueOf. It matches only a block
        // stored with that literal district value, so it usually returns an empty list rather than
        // every block.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(dist_id)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstBlocks FT = new lstBlocks();
            FT.setBlock_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_Id)));
            FT.setBlock_ServerId(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_ServerId)));
            FT.setBlock_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_Code)));
            FT.setBlock_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_Name)));
            FT.setG04_District_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.G04_District_Id)));
            FT.setBlock_HName(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_HName)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }

    /**
     * Returns every town whose G04_District_Id equals fid, in cursor order. The id is passed as a
     * bound argument rather than concatenated into the SQL. No match gives an empty list, because
     * on a zero-row cursor isAfterLast is already true and the loop never runs.
     */
    public List<lstTown> getList_tbl_Town(String fid) {
        List<lstTown> lstTowns = new ArrayList<lstTown>();

        String selectQuery = "select  *  from  tbl_Town where G04_District_Id=?";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(fid)});
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            lstTown mb = new lstTown();
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) throws, so
            // every SqliteHelper column constant must exist in tbl_Town.
            mb.setTown_Id(c.getString(c.getColumnIndex(SqliteHelper.Town_Id)));
            mb.setTown_Code(c.getString(c.getColumnIndex(SqliteHelper.Town_Code)));
            mb.setTown_Name(c.getString(c.getColumnIndex(SqliteHelper.Town_Name)));
            mb.setTown_HName(c.getString(c.getColumnIndex(SqliteHelper.Town_HName)));
            mb.setG04_District_Id(c.getString(c.getColumnIndex(SqliteHelper.G04_District_Id)));
            mb.setTown_CurrentStatus(c.getString(c.getColumnIndex(SqliteHelper.Town_CurrentStatus)));

            lstTowns.add(mb);
            c.moveToNext();
        }

        c.close();

        return lstTowns;
    }

    /**
     * Returns only rows whose AcademicYear_IsCurrent text is exactly 'True'. SQLite's default text
     * comparison is case-sensitive, so a row stored as 'true' or '1' is left out.
     */
    public List<lstAcademicYear> get_tbl_AcademicYear() {
        List<lstAcademicYear> lstAcademicYears = new ArrayList<lstAcademicYear>();

        String selectQuery = "select  *  from  tbl_AcademicYear where AcademicYear_IsCurrent='True'";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            lstAcademicYear mb = new lstAcademicYear();
            mb.setAcademicYear_ID(c.getString(c.getColumnIndex(SqliteHelper.AcademicYear_ID)));
            mb.setAcademicYear_Text(c.getString(c.getColumnIndex(SqliteHelper.AcademicYear_Text)));
            mb.setAcademicYear_IsCurrent(c.getString(c.getColumnIndex(SqliteHelper.AcademicYear_IsCurrent)));

            lstAcademicYears.add(mb);
            c.moveToNext();
        }

        c.close();

        return lstAcademicYears;
    }

    /**
     * Marks a student inactive rather than removing the row, by setting IsActive to "0" where
     * TraineeID equals the argument. The result is the number of rows changed, and 0 means no
     * TraineeID matched.
     */
    public int deleteStudent(String TraineeID) {

        ContentValues cv = new ContentValues();
        cv.put("IsActive", "0");

        String where = "TraineeID=? ";

        String[] whereArgs = {TraineeID};
        int count = sqLiteDatabase.update(
                "tbl_StudentDetails", cv, where, whereArgs);
        return count;
    }

    /**
     * Reactivates a student by setting IsActive to "1" and overwriting TaineeName with the
     * upper-cased base64Decode result of the first name. The row is chosen by the trimmed
     * Person_Id.
     */
    public int updateStudentdata(ForStudentWork studentDetails) {

        ContentValues cv = new ContentValues();
        cv.put("IsActive", "1");
        cv.put("TaineeName", base64Decode(studentDetails.getStudent_First_Name()).toUpperCase());
        String where = "TraineeID=? ";

        // A null Person_Id is replaced by "0", so the update then targets rows whose TraineeID is
        // "0" instead of failing. Trimming means " 42 " matches TraineeID "42".
        String TraineeID = (studentDetails.getPerson_Id() != null ? studentDetails.getPerson_Id().trim() : "0");
        String[] whereArgs = {TraineeID};
        int count = sqLiteDatabase.update(
                "tbl_StudentDetails", cv, where, whereArgs);
        return count;
    }

    /**
     * Looks up a section id by its display name. It returns "" when no row matches. When names
     * repeat, the last row read wins: rows ("A",3) then ("A",7) give "7".
     */
    public String getSectionId(String section_name) {

        String selectQuery = "select  *  from  tbl_lstSection where Section_Name=?";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(section_name)});
        // looping through all rows; the last match wins
        c.moveToFirst();
        String section_id = "";

        while (!c.isAfterLast()) {

            section_id = c.getString(c.getColumnIndex("Section_ID"));
            c.moveToNext();
        }

        c.close();
        return section_id;
    }

    /**
     * Same lookup as getSectionId, but against tbl_lstClass. It returns "" when no class has that
     * name and the last duplicate's Class_ID otherwise.
     */
    public String getClassId(String class_name) {

        String selectQuery = "select  *  from  tbl_lstClass where Class_Name=?";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(class_name)});
        // looping through all rows; the last match wins
        c.moveToFirst();
        String class_id = "";

        while (!c.isAfterLast()) {

            class_id = c.getString(c.getColumnIndex("Class_ID"));
            c.moveToNext();
        }

        c.close();
        return class_id;
    }

    /**
     * Reads all rows of tblSpecialCategory with no filter or ORDER BY, so the list follows
     * whatever order SQLite returns.
     */
    public List<ListOfSpecialCategory> get_tblSpecialCategory() {
        List<ListOfSpecialCategory> lstSpecialCategories = new ArrayList<ListOfSpecialCategory>();

        String selectQuery = "select  *  from  tblSpecialCategory ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfSpecialCategory mb = new ListOfSpecialCategory();
            mb.setCategory_Id(c.getString(c.getColumnIndex("Category_Id")));
            mb.setCategory_Name(c.getString(c.getColumnIndex("Category_Name")));

            lstSpecialCategories.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstSpecialCategories;
    }

    /**
     * Reads all rows of tblCategory. Category_Id and Category_Name are read by literal column
     * name, so those names must match the table's schema.
     */
    public List<ListOfCategory> get_tblCategory() {
        List<ListOfCategory> lstCategories = new ArrayList<ListOfCategory>();

        String selectQuery = "select  *  from  tblCategory ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfCategory mb = new ListOfCategory();
            mb.setCategory_Id(c.getString(c.getColumnIndex("Category_Id")));
            mb.setCategory_Name(c.getString(c.getColumnIndex("Category_Name")));

            lstCategories.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstCategories;
    }

    /**
     * Reads every relation row into ListOfRelation objects, and gives an empty list when the table
     * is empty.
     */
    public List<ListOfRelation> get_tblRelation() {
        List<ListOfRelation> lstRelations = new ArrayList<ListOfRelation>();

        String selectQuery = "select  *  from  tblRelation ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfRelation mb = new ListOfRelation();
            mb.setRelation_Id(c.getString(c.getColumnIndex("Relation_Id")));
            mb.setRelation_Name(c.getString(c.getColumnIndex("Relation_Name")));

            lstRelations.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstRelations;
    }

    /**
     * Adds one special-category row. SQLiteDatabase.insert returns the new row id, or -1 when the
     * insert fails, for example on a constraint violation; it does not throw.
     */
    public long insert_tblSpecialCategory(ListOfSpecialCategory tbls) {
        ContentValues values = new ContentValues();
        values.put("Category_Id", tbls.getCategory_Id());
        values.put("Category_Name", tbls.getCategory_Name());

        long row = sqLiteDatabase.insert(SqliteHelper.tblSpecialCategory, null, values);


        return row;
    }

    /**
     * Adds one house row and returns its row id, or -1 on failure. Existing rows are kept, so
     * inserting the same House_Id twice leaves two rows unless the schema forbids it.
     */
    public long insert_tblHouse(ListOfHouse tbls) {
        ContentValues values = new ContentValues();
        values.put("House_Id", tbls.getHouse_Id());
        values.put("House_Name", tbls.getHouse_Name());

        long row = sqLiteDatabase.insert("tblHouse", null, values);


        return row;
    }

    /**
     * Inserts into the table named by SqliteHelper.tblCategory, the same constant used by
     * delete_tblCategory, while get_tblCategory queries the literal name tblCategory.
     */
    public long insert_tblCategory(ListOfCategory tbls) {
        ContentValues values = new ContentValues();
        values.put("Category_Id", tbls.getCategory_Id());
        values.put("Category_Name", tbls.getCategory_Name());

        long row = sqLiteDatabase.insert(SqliteHelper.tblCategory, null, values);


        return row;
    }

    /**
     * Adds one relation row and returns its row id, or -1 when SQLite rejects it.
     */
    public long insert_tblRelation(ListOfRelation tbls) {
        ContentValues values = new ContentValues();
        values.put("Relation_Id", tbls.getRelation_Id());
        values.put("Relation_Name", tbls.getRelation_Name());

        long row = sqLiteDatabase.insert("tblRelation", null, values);


        return row;
    }

    /**
     * Reads every house row. Combined with delete_tblHouse and insert_tblHouse, this gives the
     * full house lookup list.
     */
    public List<ListOfHouse> get_tblHouse() {
        List<ListOfHouse> lstHouses = new ArrayList<ListOfHouse>();

        String selectQuery = "select  *  from  tblHouse ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfHouse mb = new ListOfHouse();
            mb.setHouse_Id(c.getString(c.getColumnIndex("House_Id")));
            mb.setHouse_Name(c.getString(c.getColumnIndex("House_Name")));

            lstHouses.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstHouses;
    }

    /**
     * Adds one stream row and returns its row id, or -1 on failure.
     */
    public long insert_tblStream(lstStream tbls) {
        ContentValues values = new ContentValues();
        values.put("Stream_Id", tbls.getStream_Id());
        values.put("Stream_Name", tbls.getStream_Name());

        long row = sqLiteDatabase.insert("tblStream", null, values);


        return row;
    }

    /**
     * Reads every stream row into lstStream objects, with no filter.
     */
    public List<lstStream> getList_tblStream() {
        List<lstStream> lstStreams = new ArrayList<lstStream>();

        String selectQuery = "select  *  from  tblStream";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            lstStream mb = new lstStream();
            mb.setStream_Id(c.getString(c.getColumnIndex("Stream_Id")));
            mb.setStream_Name(c.getString(c.getColumnIndex("Stream_Name")));

            lstStreams.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstStreams;
    }

    /**
     * Stores a section together with its Master_OrgUnitSection_Id, which links the row to another
     * section id.
     */
    public long insert_tblOrgUnitSections(ListOfOrgUnitSections tbls) {
        ContentValues values = new ContentValues();
        values.put("OrgUnitSection_Id", tbls.getOrgUnitSection_Id());
        values.put("OrgUnitSection_Name", tbls.getOrgUnitSection_Name());
        values.put("Master_OrgUnitSection_Id", tbls.getMaster_OrgUnitSection_Id());

        long row = sqLiteDatabase.insert("tblOrgUnitSections", null, values);


        return row;
    }

    /**
     * Reads every org-unit section with its master id, leaving callers to rebuild any parent-child
     * grouping from the flat list.
     */
    public List<ListOfOrgUnitSections> getList_tblOrgUnitSections() {
        List<ListOfOrgUnitSections> lstOrgUnitSectionss = new ArrayList<ListOfOrgUnitSections>();

        String selectQuery = "select  *  from  tblOrgUnitSections ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfOrgUnitSections mb = new ListOfOrgUnitSections();
            mb.setOrgUnitSection_Id(c.getString(c.getColumnIndex("OrgUnitSection_Id")));
            mb.setOrgUnitSection_Name(c.getString(c.getColumnIndex("OrgUnitSection_Name")));
            mb.setMaster_OrgUnitSection_Id(c.getString(c.getColumnIndex("Master_OrgUnitSection_Id")));

            lstOrgUnitSectionss.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstOrgUnitSectionss;
    }

    /**
     * Empties tblOrgUnitSections. A null where clause makes delete remove every row.
     */
    public long delete_tblOrgUnitSections() {
        return sqLiteDatabase.delete("tblOrgUnitSections", null, null);
    }

    public long delete_tblSpecialCategory() {
        return sqLiteDatabase.delete(SqliteHelper.tblSpecialCategory, null, null);
    }

    public long delete_tblCategory() {
        return sqLiteDatabase.delete(SqliteHelper.tblCategory, null, null);
    }

    public long delete_tblRelation() {
        return sqLiteDatabase.delete("tblRelation", null, null);
    }

    public long delete_tblHouse() {
        return sqLiteDatabase.delete("tblHouse", null, null);
    }

    public long delete_tblStream() {
        return sqLiteDatabase.delete("tblStream", null, null);
    }

    /**
     * Clears the app's tables one after another in the listed order. No transaction is opened
     * here, so tables already cleared stay cleared if a later call throws.
     */
    public void deleteAllTables() {
        delete_tbl_TraineeDetails();
        delete_tbl_AttendanceAbscentReason();
        deletetbl_Attendance();
        deletetbl_AttendancePhoto();
        delete_tbl_ProfilePhoto();
        delete_tbl_ProfilePhotoData();
        delete_tbl_EyeBlinkerHandDetection();
        delete_tbl_AttendanceMatchOrNot();
        delete_tbl_hostel_students();
        delete_tbl_StudentDetailsALong();
        delete_tbl_teacherDetails();
        delete_tbl_PreviousLeavesStatus();
        delete_tbl_PreviousLeaves();
        delete_tbl_L04_LeaveApplication();
        delete_tbl_L01_LeaveType();
        delete_tbl_L02_LeaveReason();
        delete_tbl_M05_SchoolLocationPhoto();
        delete_tbl_M05_SchoolLocation();
        delete_tbl_principal_students();
        delete_tblSpecialCategory();
        delete_tblCategory();
        delete_tblRelation();
        delete_tblHouse();
        delete_tblStream();
        delete_tbl_lstClass();
        delete_tbl_lstSection();
        delete_tblOrgUnitSections();
        delete_tbClassStudentRegistration();
        delete_tbSectionStudentRegistration();
    }

    /**
     * Adds one selected subject with its question count. NoOfQuestions is stored as given and not
     * validated.
     */
    public long insert_tbl_selected_subjects(SubjectLession lession) {
        ContentValues values = new ContentValues();
        values.put("Subjects_Id", lession.getSubjects_Id());
        values.put("Subjects_Name", lession.getSubjects_Name());
        values.put("Subjects_HName", lession.getSubjects_HName());
        values.put("ClassId", lession.getClassId());
        values.put("NoOfQuestions", lession.getNoOfQuestions());

        long row = sqLiteDatabase.insert("tbl_selected_subjects ", null, values);


        return row;
    }

    /**
     * Sets NoOfQuestions on every selected-subject row whose Subjects_Id matches. The count
     * returned is 0 when none match, and greater than 1 if the same subject was inserted more than
     * once.
     */
    public long updatetbl_selected_subjects(String Subjects_Id, String NoOfQuestions) {

        ContentValues cv = new ContentValues();
        cv.put("NoOfQuestions", NoOfQuestions);

        String where = "Subjects_Id=? ";

        String[] whereArgs = {Subjects_Id};
        long count = sqLiteDatabase.update(
                "tbl_selected_subjects ", cv, where, whereArgs);
        return count;

    }

    /**
     * Returns the number of rows in the selected-subjects table, not a sum of NoOfQuestions. For
     * example, three subjects holding 10, 5 and 5 questions give 3.
     */
    public int getTotalNumberOfQuestions() {
        int totalNumber = 0;
        String SQLQuery = "select  *  from  tbl_selected_subjects ";

        Cursor c = sqLiteDatabase.rawQuery(SQLQuery, null);
        totalNumber = c.getCount();
        c.close();
        return totalNumber;
    }

    /**
     * Builds SubjectLession objects from tbl_selected_subjects. Any exception is logged and
     * swallowed, so a failing query yields whatever rows were collected so far, possibly an empty
     * list.
     */
    public List<SubjectLession> gettbl_selected_subjects() {
        List<SubjectLession> lstSubjectLessions = new ArrayList<SubjectLession>();
        try {
            String selectQuery = "select  *  from tbl_selected_subjects";

            Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            c.moveToFirst();

            while (!c.isAfterLast()) {
                SubjectLession des = new SubjectLession();
                des.setSubjects_Id(c.getString(c.getColumnIndex("Subjects_Id")));
                des.setSubjects_Name(c.getString(c.getColumnIndex("Subjects_Name")));
                des.setSubjects_HName(c.getString(c.getColumnIndex("Subjects_HName")));
                des.setClassId(c.getString(c.getColumnIndex("ClassId")));
                des.setNoOfQuestions(c.getString(c.getColumnIndex("NoOfQuestions")));

                lstSubjectLessions.add(des);
                c.moveToNext();
            }

            c.close();
        } catch (Exception ex) {
            Log.e("error", ex.getMessage());
        }

        return lstSubjectLessions;
    }

    /**
     * Deletes every row of whichever table is named by the caller. The name is used as given, so
     * it must be an exact table name.
     */
    public long deletetblAccName(String tableName) {

        return sqLiteDatabase.delete(tableName, null, null);
    }

    /**
     * Adds one selected book tied to a class and subject and returns its row id, or -1 on failure.
     */
    public long insert_tbl_selected_Books(BookData lession) {
        ContentValues values = new ContentValues();
        values.put("Class_Id", lession.getClass_Id());
        values.put("Subject_Id", lession.getSubject_Id());
        values.put("Book_Id", lession.getBook_Id());
        values.put("BookName", lession.getBookName());

        long row = sqLiteDatabase.insert("tbl_selected_Books", null, values);


        return row;
    }

    /**
     * Reads all selected books. As in gettbl_selected_subjects, errors are logged and a partial or
     * empty list is returned instead of throwing.
     */
    public List<BookData> gettbl_selected_Books() {
        List<BookData> bookList = new ArrayList<BookData>();
        try {
            String selectQuery = "select  *  from tbl_selected_Books";

            Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            c.moveToFirst();

            while (!c.isAfterLast()) {
                BookData des = new BookData();
                des.setClass_Id(c.getString(c.getColumnIndex("Class_Id")));
                des.setSubject_Id(c.getString(c.getColumnIndex("Subject_Id")));
                des.setBook_Id(c.getString(c.getColumnIndex("Book_Id")));
                des.setBookName(c.getString(c.getColumnIndex("BookName")));

                bookList.add(des);
                c.moveToNext();
            }

            c.close();
        } catch (Exception ex) {
            Log.e("error", ex.getMessage());
        }

        return bookList;
    }

    /**
     * Removes every selected-book row, so a new set of selections can be inserted afterwards.
     */
    public long deletetblAccBooks() {

        return sqLiteDatabase.delete("tbl_selected_Books", null, null);
    }

    /**
     * Writes the given IsATSSchool value into the tbl_Trainee rows, which hold the signed-in
     * trainee, and returns the number of rows changed. A missing (null) value changes nothing.
     */
    public long updateIsATSSchool(String IsATSSchool) {
        if (IsATSSchool == null) return 0;

        ContentValues cv = new ContentValues();
        cv.put("IsATSSchool", IsATSSchool);
        String where = "commonID=? ";
        String[] whereArgs = {IsATSSchool};
        long count = sqLiteDatabase.update(
                "tbl_Trainee", cv, null, null);
        return count;
    }

    /**
     * Sets IsSync to "false" on attendance rows matching all three values at once: person id,
     * Local, and attendance type. A row differing in any one of them is untouched, and the
     * changed-row count is returned.
     */
    public int updateAttendanceSyncStatus(String PersonID, String Local, String ATT) {

        ContentValues cv = new ContentValues();
        cv.put("IsSync", "false");
        String where = "Attendance_PersonID=? AND Local=? AND Attendance_AttendanceType=?";
        String[] whereArgs = {PersonID, Local, ATT};
        int count = sqLiteDatabase.update(
                "tbl_Attendance", cv, where, whereArgs);
        return count;


    }
}

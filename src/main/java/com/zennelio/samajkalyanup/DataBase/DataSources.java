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
}

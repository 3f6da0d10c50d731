/*
 * Reads and clears tables of a local SQLite database holding classes, sections, students, teachers
 * and face-profile photos, and turns each cursor row into an lstClass, TraineeDetails or
 * tbl_ProfilePhoto object. Every method goes through the one sqLiteDatabase handle and runs
 * synchronously on the calling thread. Reads bind caller values as ? arguments, walk the cursor
 * from moveToFirst until isAfterLast, and close it before returning. Profile syncing is a two-step
 * read: an unsynced tbl_ProfilePhoto header row is loaded, then
 * getListOf_tbl_ProfilePhotoDataMasterForSyncing attaches that person's photo rows that carry
 * embedding bytes. Deletes and the single update return the number of rows they touched.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the database handle, so any number of calls can be made in any order once
 * the handle is set up; nothing is cached between calls.
 */
public class DataSources {

    /**
     * Every query, delete and update uses this handle, so it must refer to an open, writable
     * database before any method here is called. No method opens or closes it.
     */
    SQLiteDatabase sqLiteDatabase;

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

}

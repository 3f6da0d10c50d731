/*
 * Reads and writes the app's local SQLite tables for trainees, profile photos, running trainings
 * and questionnaires, turning cursor rows into entity objects and entity objects into
 * ContentValues. Every method goes through the shared sqLiteDatabase handle, so that handle must
 * point at an open database before any call. Read methods follow one pattern: move to the first
 * row, copy each column by name into a setter, then advance until past the last row. Profile photo
 * rows move from Profile_IsSync 'false' to 'true' through the update methods, which match only
 * rows still marked 'false'. Questionnaire options are written and read through Question_Id, which
 * links them to their parent question.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Option;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Questionaier;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Shared handle used by every query, insert, update and delete here; it is never assigned in
     * this class, so it must be set before any method runs or each call throws a
     * NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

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

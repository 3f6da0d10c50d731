/*
 * Reads and writes the app's local SQLite tables: teacher verification, student face-data sync
 * flags, profile-photo embeddings, training modules and lectures, attendance records, exam answer
 * sheets and answers, and a single error-status record. Writes build ContentValues and return
 * SQLite's new row id or affected-row count. Reads run SQL with bound ? arguments and copy each
 * cursor row, column by column, into entity objects. Exam data is written with Is_Sync "False",
 * collected by getExam_Not_Sync_Data together with each sheet's unsynced answers, then flagged
 * through the two Update_Exam sync methods. Every method shares the one sqLiteDatabase handle.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Module;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.ModuleLecture;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_AnswerSheet;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_Answers;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.Teacher_ws;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Package-private and never assigned in this class, yet every method dereferences it, so it
     * must hold an open database before any method is called.
     */
    SQLiteDatabase sqLiteDatabase;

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

}

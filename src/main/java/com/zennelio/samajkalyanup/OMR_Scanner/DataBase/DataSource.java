/*
 * Wraps one writable SQLite connection for the OMR scanning app, storing error logs, scanned sheet
 * headers with their per-question answers, school, class and student rosters, class-wise
 * attendance, login details, and app update and camera settings. Every method goes through the
 * sqLiteDatabase field that open() fills, so open() must run before any other call, and close()
 * ends the session. Scan data is split by the OMRSheetType strings 'For_class_1_3',
 * 'For_class_4_5' and 'For_class_6to8', and sync state is kept as the text 'true' or 'false'.
 * Readers walk a cursor into entity objects and often nest child lists by calling sibling queries
 * for each row.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ForSheet;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Modalforappupdateandappsetting;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Predicatedans;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.StudentMarkInfo;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Student_Marks;
import com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling.EL03_ErrorLog;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.AppsUpdateInfo;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses.classes;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses.marksInfo;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses.school;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses.students;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses.studentsMarkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Most lookups bind their arguments through String.valueOf, so a null id binds the four-letter
 * text null rather than SQL NULL, and it matches only rows that hold that text.
 */
public class DataSource {

    /**
     * Helper created once per DataSource in the constructor; open() asks it for the connection and
     * close() goes through it.
     */
    DataBaseCreator dataBaseCreater;
    Context context;
    /**
     * Connection shared by every method in this class; it stays null until open() runs, so a call
     * made earlier throws a NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

    public DataSource(Context context) {

        this.context = context;
        dataBaseCreater = new DataBaseCreator(context);

    }

    /**
     * Must come before every query, insert, update and delete here, because they all use the field
     * set on this line.
     */
    public void open() {
        sqLiteDatabase = dataBaseCreater.getWritableDatabase();
    }

    /**
     * Closes through the helper rather than the field, so sqLiteDatabase keeps its reference after
     * this call; call open() again before reusing the object.
     */
    public void close() {
        dataBaseCreater.close();
    }

    /**
     * Collects every error log whose ErrorLog_IsSyncked text is exactly 'false'.
     * insert_tbl_ErrorLog writes that value, and update_tbl_ErrorLogSynced changes a row to
     * 'true', which drops it from later results. The list is empty when nothing is pending.
     */
    public List<EL03_ErrorLog> getAllNotTransferredException() {
        List<EL03_ErrorLog> al = new ArrayList<EL03_ErrorLog>();
        Cursor cur = sqLiteDatabase.rawQuery("select * from tbl_ErrorLog where ErrorLog_IsSyncked=?", new String[]{"false"});
        // moveToFirst returns false on an empty result, so the loop is skipped while the cursor is
        // still closed below; the same pattern is used by the readers throughout this class.
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                EL03_ErrorLog log = new EL03_ErrorLog();
                log.ErrorLogID = cur.getString(cur.getColumnIndex("ErrorLogID"));
                log.ErrorOccursDateTime = cur.getString(cur.getColumnIndex("ErrorOccursDateTime"));
                log.ControllerName = cur.getString(cur.getColumnIndex("ControllerName"));
                log.MethodName = cur.getString(cur.getColumnIndex("MethodName"));
                log.ErrorDescription = cur.getString(cur.getColumnIndex("ErrorDescription"));
                log.StackTraceDesc = cur.getString(cur.getColumnIndex("StackTraceDesc"));
                log.Host_IP = cur.getString(cur.getColumnIndex("Host_IP"));
                log.ErrorLog_IsSyncked = cur.getString(cur.getColumnIndex("ErrorLog_IsSyncked"));
                al.add(log);
                cur.moveToNext();
            }
        }
        cur.close();
        return al;
    }

    /**
     * Inserts one log with its sync flag forced to 'false', whatever the passed object holds, and
     * returns the new row id, or -1 if SQLite rejects the row. The log's own ErrorLogID and
     * ErrorLog_IsSyncked fields are not written.
     */
    public long insert_tbl_ErrorLog(EL03_ErrorLog log) {
        ContentValues values = new ContentValues();
        values.put("ErrorOccursDateTime", log.ErrorOccursDateTime);
        values.put("ControllerName", log.ControllerName);
        values.put("MethodName", log.MethodName);
        values.put("ErrorDescription", log.ErrorDescription);
        values.put("StackTraceDesc", log.StackTraceDesc);
        values.put("Host_IP", log.Host_IP);
        values.put("ErrorLog_IsSyncked", "false");
        return sqLiteDatabase.insert("tbl_ErrorLog", null, values);
    }

    /**
     * Marks one log as sent by matching ErrorLogID and returns the number of rows changed, which
     * is 0 for an unknown id.
     */
    public long update_tbl_ErrorLogSynced(String errorLogId) {
        ContentValues value = new ContentValues();
        value.put("ErrorLog_IsSyncked", "true");
        return sqLiteDatabase.update("tbl_ErrorLog", value, "ErrorLogID=?", new String[]{String.valueOf(errorLogId)});
    }

    /**
     * Writes the header row of one scanned sheet for one student and returns the row id, or -1 on
     * failure. The sync flag comes from the caller here, while the upload readers below select
     * only rows whose IsSynced equals 'false', so any other stored value keeps the row out of
     * their batches.
     */
    public long insert_tbl_StudentsMarkInfo(studentsMarkInfo info) {
        ContentValues values = new ContentValues();
        values.put("studentId", info.getStudentId());
        values.put("OMRSheetType", info.getOMRSheetType());
        values.put("IsSynced", info.getIsSynced());
        values.put("Student_UniqueId", info.getStudent_UniqueId());
        values.put("Student_Name", info.getStudent_Name());
        values.put("studentAvailability", info.getStudentAvailability());
        values.put("examDate", info.getExamDate());
        values.put("classId", info.getClassId());
        values.put("SheetUniqueid", info.getSheetUniqueid());
        values.put("Set_Name", info.getSet_Name());
        return sqLiteDatabase.insert("tbl_StudentsMarkInfo", null, values);
    }

    /**
     * Stores the signed-in user's details in tbl_login. getlogindetail reads back only the first
     * row the query returns, so clearing the table with deletetLoginDetail first keeps a single
     * row to read.
     */
    public long insertLoginDetail(ScanedBy studentsMarkInfo) {
        ContentValues values = new ContentValues();
        values.put("Login_ID", studentsMarkInfo.getLogin_ID());
        values.put("Login_Name", studentsMarkInfo.getLogin_Name());
        values.put("Login_Password", studentsMarkInfo.getLogin_Password());
        values.put("Login_IsActive", studentsMarkInfo.getLogin_IsActive());
        values.put("Login_District", studentsMarkInfo.getLogin_District());
        values.put("Login_Mobile", studentsMarkInfo.getLogin_Mobile());
        return sqLiteDatabase.insert("tbl_login", null, values);
    }

    /**
     * Copies every school field, _id included, into tbl_school_details; getschoolinformation reads
     * back only five of these columns.
     */
    public long insert_tbl_School_details(school info) {
        ContentValues values = new ContentValues();
        values.put("_id", info.get_id());
        values.put("name", info.getName());
        values.put("schoolId", info.getSchoolId());
        values.put("state", info.getState());
        values.put("district", info.getDistrict());
        values.put("block", info.getBlock());
        values.put("hmName", info.getHmName());
        values.put("hmMobileNo", info.getHmMobileNo());
        values.put("noOfStudents", info.getNoOfStudents());
        values.put("udiseCode", info.getUdiseCode());
        values.put("storeTrainingData", info.getStoreTrainingData());
        values.put("createdAt", info.getCreatedAt());
        values.put("updatedAt", info.getUpdatedAt());
        values.put("SchoolName", info.getSchoolName());
        values.put("SchoolType", info.getSchoolType());
        return sqLiteDatabase.insert("tbl_school_details", null, values);
    }

    /**
     * Adds one roster entry for a class. The studentId column is filled from getUniqueID, the same
     * value that goes into UniqueID, so in tbl_studentdetail a lookup by either column matches on
     * the unique ID.
     */
    public long insertstudentdetailacctoclass(students info) {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("studentId", info.getUniqueID());
        values.put("schoolId", info.getSchoolId());
        values.put("studentAvailability", info.getStudentAvailability());
        values.put("studentclass", info.getStudentclass());
        values.put("ST01_ID", info.getST01_ID());
        values.put("Class_Id", info.getClass_Id());
        values.put("Class_Name", info.getClass_Name());
        values.put("UniqueID", info.getUniqueID());
        values.put("Gender", info.getGender());
        values.put("MotherName", info.getMotherName());
        values.put("section", info.getSection());
        values.put("FatherName", info.getFatherName());
        values.put("SRN", info.getSRN());
        return sqLiteDatabase.insert("tbl_studentdetail", null, values);
    }

    /**
     * Adds one class id and name pair, which getClassName and gettbl_Classes_details read back.
     */
    public long insert_tbl_ClassNew(classes info) {

        ContentValues values = new ContentValues();
        values.put("classId", info.getClassId());
        values.put("className", info.getClassName());
        return sqLiteDatabase.insert("tbl_Class", null, values);
    }

    /**
     * Records one class 1-3 sheet. Its SheetUniqueid ties this row to
     * tbl_StudentsMarkInfo.SheetUniqueid and to tbl_MarksInfo.primaryKey in the reads and deletes
     * below, so all three tables must get the same value.
     */
    public long insertsheettable(ForSheet info) {

        ContentValues values = new ContentValues();
        values.put("SheetUniqueid", info.getSheetUniqueid());
        values.put("studentId", info.getStudentId());
        values.put("isSync", info.getIsSync());
        values.put("studentcount", info.getStudentcount());
        values.put("classId", info.getClassid());
        values.put("Addedon", info.getAddedon());
        return sqLiteDatabase.insert("tblsheet_for1_3", null, values);
    }

    /**
     * Adds one attendance row for a student. Unlike the roster insert, studentId here comes from
     * getStudentId. Addedon is the day value that CheckStudentAvaliability, Ccountpresentstudent
     * and checkpresentabsent filter on.
     */
    public long insertclasswiseattendance(students info) {

        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("studentId", info.getStudentId());
        values.put("schoolId", info.getSchoolId());
        values.put("studentAvailability", info.getStudentAvailability());
        values.put("studentclass", info.getStudentclass());
        values.put("ST01_ID", info.getST01_ID());
        values.put("Class_Id", info.getClass_Id());
        values.put("Class_Name", info.getClass_Name());
        values.put("UniqueID", info.getUniqueID());
        values.put("Gender", info.getGender());
        values.put("Addedon", info.getAddedon());
        values.put("FatherName", info.getFatherName());
        values.put("SRN", info.getSRN());
        return sqLiteDatabase.insert("tbl_classwise_attendance", null, values);
    }

    /**
     * Adds one question's mark for a class 4-5 sheet with isActive set to '1', which
     * getAllUnSyncExamMarksInfo requires. value goes into Student_ID, the key that
     * getclass_4_5marks and deletettbl_MarksInfo4_5 match on.
     */
    public long insert_tbl_AllClasses_MarksInfoNewforclass4_5(marksInfo info, String value, String OMRSheetType) {
        ContentValues values = new ContentValues();
        values.put("questionId", info.getQuestionId());
        values.put("obtainedMarks", info.getObtainedMarks());
        values.put("Student_ID", value);
        values.put("OMRSheetType", OMRSheetType);
        values.put("isActive", "1");
        return sqLiteDatabase.insert("tbl_MarksInfo", null, values);
    }

    /**
     * Does the same write as the class 4-5 variant, so the two differ only by the OMRSheetType
     * argument. getclass_6_8marks finds these rows only when that argument is 'For_class_6to8'.
     */
    public long insert_tbl_AllClasses_MarksInfoNewforclass6_8(marksInfo info, String value, String OMRSheetType) {
        ContentValues values = new ContentValues();
        values.put("questionId", info.getQuestionId());
        values.put("obtainedMarks", info.getObtainedMarks());
        values.put("Student_ID", value);
        values.put("OMRSheetType", OMRSheetType);
        values.put("isActive", "1");
        return sqLiteDatabase.insert("tbl_MarksInfo", null, values);
    }

    /**
     * Stores one predicted answer for a class 1-3 sheet, with the question number in questionId
     * and the answer in obtainedMarks; the class 1-3 readers map those columns back the other way.
     * primarykey must equal the sheet's SheetUniqueid for
     * get_tbl_MarksInfo_accto_uniqueidFORCLASS_1_3 and deletettbl_MarksInfo1_3 to reach the row.
     */
    public long insert_tbl_AllClasses_MarksInfoNewforclass1_3(Predicatedans info, String value, String OMRSheetType, String primarykey) {
        ContentValues values = new ContentValues();
        values.put("questionId", info.getQuestionNoAcctoRollno());
        values.put("obtainedMarks", info.getAnswerAcctoRollNo());
        values.put("Student_ID", value);
        values.put("OMRSheetType", OMRSheetType);
        values.put("isActive", "1");
        values.put("primaryKey", primarykey);
        return sqLiteDatabase.insert("tbl_MarksInfo", null, values);
    }

    /**
     * Lists every header row of the given sheet type and resolves each row's className through
     * getClassName, which costs one extra query per row. A classId missing from tbl_Class yields
     * '-'. Marks are not loaded here.
     */
    public List<studentsMarkInfo> getsheetdetail4_5(String OMRSHEETTYPE) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(OMRSHEETTYPE)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                tempstudentsMarkInfo.setOMRSheetType(c.getString(c.getColumnIndex("OMRSheetType")));
                tempstudentsMarkInfo.setClassId(c.getString(c.getColumnIndex("classId")));
                tempstudentsMarkInfo.setExamDate(c.getString(c.getColumnIndex("examDate")));
                tempstudentsMarkInfo.setStudent_Name(c.getString(c.getColumnIndex("Student_Name")));
                tempstudentsMarkInfo.setIsSynced(c.getString(c.getColumnIndex("IsSynced")));
                tempstudentsMarkInfo.setSet_Name(c.getString(c.getColumnIndex("Set_Name")));
                tempstudentsMarkInfo.setClassName(getClassName(tempstudentsMarkInfo.getClassId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);

                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Keeps the className of the last matching row, so duplicate class ids give whichever row
     * SQLite returns last; with no match the default '-' comes back.
     */
    public String getClassName(String ClassId) {
        String ClassName = "-";
        String select_query = "select * from tbl_Class where classId=?";


        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(ClassId)});

        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                ClassName = cur.getString(cur.getColumnIndex("className"));
                cur.moveToNext();
            }
        }
        cur.close();
        return ClassName;
    }

    /**
     * Loads the students of one class 1-3 sheet and nests each student's predicted answers. The
     * answer lookup always passes 'For_class_1_3' as sheet type, whatever omrsheettype holds, and
     * keys on sheetUniqueid plus the row's studentId.
     */
    public List<studentsMarkInfo> getsheetdetailfor1_3forview(String sheetUniqueid, String omrsheettype) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and SheetUniqueid =?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(omrsheettype), String.valueOf(sheetUniqueid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                tempstudentsMarkInfo.setStudent_Name(c.getString(c.getColumnIndex("Student_Name")));
                // An empty prediction list here means no tbl_MarksInfo rows carry this sheet id
                // and student.
                tempstudentsMarkInfo.setPredictionList(get_tbl_MarksInfo_accto_uniqueidFORCLASS_1_3(sheetUniqueid, "For_class_1_3", tempstudentsMarkInfo.getStudentId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Returns only the IsSynced and Serverscan flags of each matching header row; an empty list
     * means the student has no sheet of this type for this class.
     */
    public List<studentsMarkInfo> getstudentdetailpersheet(String classId, String omrsheettype, String studentid) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and classId =? and studentId =?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(omrsheettype), String.valueOf(classId), String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setIsSynced(c.getString(c.getColumnIndex("IsSynced")));
                tempstudentsMarkInfo.setServerscan(c.getString(c.getColumnIndex("Serverscan")));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Runs the same query and mapping as getstudentdetailpersheet; the class 1-3 name changes
     * nothing in the SQL.
     */
    public List<studentsMarkInfo> getstudentdetailpersheetfor1_3(String classId, String omrsheettype, String studentid) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and classId =?  and studentId =?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(omrsheettype), String.valueOf(classId), String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setIsSynced(c.getString(c.getColumnIndex("IsSynced")));
                tempstudentsMarkInfo.setServerscan(c.getString(c.getColumnIndex("Serverscan")));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * The OR clause keeps only rows whose IsSynced is exactly 'true' or 'false' and leaves out
     * NULL or other text, so the list size is the local scan count. For example, three rows
     * flagged true, false and NULL give a list of two.
     */
    public List<studentsMarkInfo> countforscannedsheetlocal(String classId, String omrsheettype, String studentid) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and classId =?  and studentId =? and (IsSynced='true' OR IsSynced='false') ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(omrsheettype), String.valueOf(classId), String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setIsSynced(c.getString(c.getColumnIndex("IsSynced")));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    // Returns the IsSynced value of the last matching row, or "" if none
    public String getStatus(String classId, String omrsheettype, String studentid) {
        // The SQL sets no order, so when several rows match, which one ends up last is not fixed
        // by the query.
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        String ISsyn = "";
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and classId =?  and studentId =?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(omrsheettype), String.valueOf(classId), String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                ISsyn = c.getString(c.getColumnIndex("IsSynced"));
                c.moveToNext();
            }
        }
        c.close();
        return ISsyn;
    }

    /**
     * Returns, as list entries, header rows whose Serverscan is 'true'. updatestudentmarkinfo sets
     * that flag together with IsSynced.
     */
    public List<studentsMarkInfo> countforscannedsheetserver(String classId, String omrsheettype, String studentid) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and classId =?  and studentId =? and Serverscan ='true' ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(omrsheettype), String.valueOf(classId), String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setServerscan(c.getString(c.getColumnIndex("Serverscan")));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Returns one student's class 4-5 sheets with their marks. studentAvailability becomes text:
     * NULL or '0' (any case) gives 'false', and any other value gives 'true', so '1' and '2' both
     * read as present.
     */
    public List<studentsMarkInfo> getsheetdetailfor4_5forview(String studentid) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_4_5' and  studentId=?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                String studentavailability = c.getString(c.getColumnIndex("studentAvailability"));
                if (studentavailability != null) {
                    if (studentavailability.equalsIgnoreCase("0")) {
                        tempstudentsMarkInfo.setStudentAvailability("false");
                    } else {
                        tempstudentsMarkInfo.setStudentAvailability("true");
                    }
                } else {
                    tempstudentsMarkInfo.setStudentAvailability("false");
                }

                tempstudentsMarkInfo.setExamDate(c.getString(c.getColumnIndex("examDate")));
                tempstudentsMarkInfo.setClassId(c.getString(c.getColumnIndex("classId")));
                // Marks are fetched by studentId alone, so if a student has several class 4-5
                // header rows, each entry gets the same full set of marks.
                tempstudentsMarkInfo.setMarksInfo(getclass_4_5marks(tempstudentsMarkInfo.getStudentId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Counts all unsent class 4-5 headers. With the 10-row limit of getsheetdetailfor4_5forview,
     * 23 pending rows take three batches of 10, 10 and 3, provided each batch is marked synced
     * before the next read.
     */
    public int Countfor4_5forview() {
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_4_5' and  IsSynced='false'";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Counts class 1-3 header rows in tbl_StudentsMarkInfo, which hold one row per student;
     * getsheetforsaving_1_3count counts sheets in tblsheet_for1_3 instead.
     */
    public int Countfor1_3forview() {
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_1_3' and  IsSynced='false'";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * The type string here is 'For_class_6to8', not the underscore form used for the other two
     * sheet types; every class 6-8 query and delete in this class uses it.
     */
    public int Countfor6_8forview() {
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_6to8' and  IsSynced='false'";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        int count = c.getCount();
        c.close();

        return count;
    }

    /**
     * Fetches at most 10 unsent class 4-5 sheets with their marks. Only rows with IsSynced='false'
     * qualify, so after updatestudentmarkinfo marks a sent student, the next call returns the
     * following rows.
     */
    public List<studentsMarkInfo> getsheetdetailfor4_5forview() {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_4_5' and  IsSynced='false' LIMIT 10";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                String studentavailability = c.getString(c.getColumnIndex("studentAvailability"));
                if (studentavailability != null) {
                    if (studentavailability.equalsIgnoreCase("0")) {
                        tempstudentsMarkInfo.setStudentAvailability("false");
                    } else {
                        tempstudentsMarkInfo.setStudentAvailability("true");
                    }
                } else {
                    tempstudentsMarkInfo.setStudentAvailability("false");
                }

                tempstudentsMarkInfo.setExamDate(c.getString(c.getColumnIndex("examDate")));
                tempstudentsMarkInfo.setClassId(c.getString(c.getColumnIndex("classId")));
                tempstudentsMarkInfo.setMarksInfo(getclass_4_5marks(tempstudentsMarkInfo.getStudentId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();

        return tempstudentsMarkInfoList;
    }

    /**
     * Class 6-8 counterpart of the per-student class 4-5 view, which also carries Set_Name. It
     * uses the same availability mapping, so NULL or '0' gives 'false'.
     */
    public List<studentsMarkInfo> getsheetdetailfor6_8forview(String studentid) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_6to8' and  studentId=?";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                String studentavailability = c.getString(c.getColumnIndex("studentAvailability"));
                if (studentavailability != null) {
                    if (studentavailability.equalsIgnoreCase("0")) {
                        tempstudentsMarkInfo.setStudentAvailability("false");
                    } else {
                        tempstudentsMarkInfo.setStudentAvailability("true");
                    }
                } else {
                    tempstudentsMarkInfo.setStudentAvailability("false");
                }

                tempstudentsMarkInfo.setExamDate(c.getString(c.getColumnIndex("examDate")));
                tempstudentsMarkInfo.setClassId(c.getString(c.getColumnIndex("classId")));
                tempstudentsMarkInfo.setSet_Name(c.getString(c.getColumnIndex("Set_Name")));
                tempstudentsMarkInfo.setMarksInfo(getclass_6_8marks(tempstudentsMarkInfo.getStudentId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Returns the number of unsent class 6-8 headers, the same figure as Countfor6_8forview.
     */
    public int getsheetdetailfor6_8forviewtotalcount() {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_6to8' and  IsSynced='false' ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Batch of at most 10 unsent class 6-8 sheets with Set_Name and marks;
     * getsheetdetailfor6_8forviewtotalcount gives the total still pending.
     */
    public List<studentsMarkInfo> getsheetdetailfor6_8forview() {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType='For_class_6to8' and  IsSynced='false' limit 10";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                String studentavailability = c.getString(c.getColumnIndex("studentAvailability"));

                if (studentavailability != null) {
                    if (studentavailability.equalsIgnoreCase("0")) {
                        tempstudentsMarkInfo.setStudentAvailability("false");
                    } else {
                        tempstudentsMarkInfo.setStudentAvailability("true");
                    }
                } else {
                    tempstudentsMarkInfo.setStudentAvailability("false");
                }

                tempstudentsMarkInfo.setExamDate(c.getString(c.getColumnIndex("examDate")));
                tempstudentsMarkInfo.setClassId(c.getString(c.getColumnIndex("classId")));
                tempstudentsMarkInfo.setSet_Name(c.getString(c.getColumnIndex("Set_Name")));
                tempstudentsMarkInfo.setMarksInfo(getclass_6_8marks(tempstudentsMarkInfo.getStudentId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();

        return tempstudentsMarkInfoList;
    }

    /**
     * Reads every class 4-5 mark row for the student id whatever its isActive value. A new
     * AllClasses is made for each row only to construct the inner marksInfo.
     */
    public List<marksInfo> getclass_4_5marks(String studentid) {
        List<marksInfo> tempstudentsMarkInfoList = new ArrayList<>();

        String select_query = "select * from tbl_MarksInfo where Student_ID=? and  OMRSheetType='For_class_4_5' ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentid)});
        if (c.moveToFirst()) {

            while (!c.isAfterLast()) {
                AllClasses obj = new AllClasses();
                marksInfo tempstudentsMarkInfo = obj.new marksInfo();
                tempstudentsMarkInfo.setQuestionId(c.getString(c.getColumnIndex("questionId")));
                tempstudentsMarkInfo.setObtainedMarks(c.getString(c.getColumnIndex("obtainedMarks")));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Class 6-8 version of getclass_4_5marks, filtered on the 'For_class_6to8' type string.
     */
    public List<marksInfo> getclass_6_8marks(String studentid) {
        List<marksInfo> tempstudentsMarkInfoList = new ArrayList<>();
        String select_query = "select * from tbl_MarksInfo where Student_ID=? and  OMRSheetType='For_class_6to8' ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentid)});
        if (c.moveToFirst()) {

            while (!c.isAfterLast()) {
                AllClasses obj = new AllClasses();
                marksInfo tempstudentsMarkInfo = obj.new marksInfo();
                tempstudentsMarkInfo.setQuestionId(c.getString(c.getColumnIndex("questionId")));
                tempstudentsMarkInfo.setObtainedMarks(c.getString(c.getColumnIndex("obtainedMarks")));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Returns all stored schools with only name, block, district, schoolId and type filled; fields
     * such as hmName stay unset on the returned objects.
     */
    public List<school> getschoolinformation() {
        AllClasses obj = new AllClasses();
        List<school> schoolList = new ArrayList<>();
        String select_query = "select * from tbl_school_details ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                school schoolInfo = obj.new school();
                schoolInfo.setSchoolName(c.getString(c.getColumnIndex("SchoolName")));
                schoolInfo.setBlock(c.getString(c.getColumnIndex("block")));
                schoolInfo.setDistrict(c.getString(c.getColumnIndex("district")));
                schoolInfo.setSchoolId(c.getString(c.getColumnIndex("schoolId")));
                schoolInfo.setSchoolType(c.getString(c.getColumnIndex("SchoolType")));
                schoolList.add(schoolInfo);
                c.moveToNext();
            }
        }
        c.close();
        return schoolList;
    }

    /**
     * Counts header rows for the student and sheet type; a result above 0 means this student
     * already has a sheet of that type stored.
     */
    public int getduplicatecountforsheetforclass4_6_8(String studentID, String classname) {
        String select_query = "select * from tbl_StudentsMarkInfo where studentId=? and OMRSheetType=? ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentID), String.valueOf(classname)});
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Counts class 1-3 sheet rows whose studentId column equals the argument, as written by
     * insertsheettable.
     */
    public int getduplicatecountsheet1_3(String studentID) {
        String select_query = "select * from tblsheet_for1_3 where studentId=? ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentID)});
        int count = c.getCount();
        return count;
    }

    /**
     * Collects the unsent students of one sheet and attaches their class 1-3 answers keyed by
     * shetuniqueid; classname is used as the OMRSheetType filter. A student with no answer rows
     * gets an empty prediction list.
     */
    public List<studentsMarkInfo> getsheetforsaving(String shetuniqueid, String classname) {
        List<studentsMarkInfo> tempstudentsMarkInfoList = new ArrayList<>();
        AllClasses obj = new AllClasses();
        String select_query = "select * from tbl_StudentsMarkInfo where OMRSheetType=? and SheetUniqueid=? and  IsSynced='false'";
        Cursor c = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(classname), String.valueOf(shetuniqueid)});
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                studentsMarkInfo tempstudentsMarkInfo = obj.new studentsMarkInfo();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                String studentavailability = c.getString(c.getColumnIndex("studentAvailability"));
                if (studentavailability != null) {
                    if (studentavailability.equalsIgnoreCase("0")) {
                        tempstudentsMarkInfo.setStudentAvailability("false");
                    } else {
                        tempstudentsMarkInfo.setStudentAvailability("true");
                    }
                } else {
                    tempstudentsMarkInfo.setStudentAvailability("false");
                }

                tempstudentsMarkInfo.setExamDate(c.getString(c.getColumnIndex("examDate")));
                tempstudentsMarkInfo.setClassId(c.getString(c.getColumnIndex("classId")));
                tempstudentsMarkInfo.setSet_Name(c.getString(c.getColumnIndex("Set_Name")));
                tempstudentsMarkInfo.setPredictionList(get_tbl_MarksInfo_accto_uniqueidFORCLASS_1_3(shetuniqueid, "For_class_1_3", tempstudentsMarkInfo.getStudentId()));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Builds the class 1-3 upload batch: up to 10 unsent sheets, each carrying its unsent students
     * and their answers through getsheetforsaving. The chain runs three queries deep, through
     * tblsheet_for1_3, then tbl_StudentsMarkInfo, then tbl_MarksInfo, all joined on the sheet id.
     * updatetblsheet_for1_3 flips isSync so that the next call reaches the following sheets.
     */
    public List<ForSheet> getsheetforsaving_1_3() {
        List<ForSheet> tempstudentsMarkInfoList = new ArrayList<>();
        String select_query = "select * from tblsheet_for1_3 where isSync='false' limit 10";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                ForSheet tempstudentsMarkInfo = new ForSheet();
                tempstudentsMarkInfo.setStudentId(c.getString(c.getColumnIndex("studentId")));
                tempstudentsMarkInfo.setSheetUniqueid(c.getString(c.getColumnIndex("SheetUniqueid")));
                tempstudentsMarkInfo.setClassid(c.getString(c.getColumnIndex("classId")));
                tempstudentsMarkInfo.setAddedon(c.getString(c.getColumnIndex("Addedon")));
                tempstudentsMarkInfo.setStudentsMarkInfoList(getsheetforsaving(tempstudentsMarkInfo.getSheetUniqueid(), "For_class_1_3"));
                tempstudentsMarkInfoList.add(tempstudentsMarkInfo);
                c.moveToNext();
            }
        }
        c.close();
        return tempstudentsMarkInfoList;
    }

    /**
     * Counts unsent class 1-3 sheets, not students. For example, 12 pending sheets need two
     * getsheetforsaving_1_3 calls returning 10 and then 2, if each batch is marked synced in
     * between.
     */
    public int getsheetforsaving_1_3count() {
        String select_query = "select * from tblsheet_for1_3 where isSync='false' ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    // Returns the class id and date of the last attendance row
    public students getclassid() {
        // One students object is overwritten for each row, so with an empty table its Class_Id and
        // Addedon stay as the new object left them.
        AllClasses obj = new AllClasses();
        students sheet = obj.new students();
        String select_query = "select * from tbl_classwise_attendance ";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                sheet.setClass_Id(c.getString(c.getColumnIndex("Class_Id")));
                sheet.setAddedon(c.getString(c.getColumnIndex("Addedon")));
                c.moveToNext();
            }
        }
        c.close();
        return sheet;
    }

    /**
     * Lists all classes. deleteclasstable and deletetbl_Class both remove these same rows.
     */
    public List<AllClasses.classes> gettbl_Classes_details() {

        AllClasses obj = new AllClasses();
        List<AllClasses.classes> tempclassesList = new ArrayList<AllClasses.classes>();
        String timeList_Query = "select * from tbl_Class";
        Cursor cur = sqLiteDatabase.rawQuery(timeList_Query, null);
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                AllClasses.classes classobj = obj.new classes();
                classobj.setClassId(cur.getString(cur.getColumnIndex("classId")));
                classobj.setClassName(cur.getString(cur.getColumnIndex("className")));
                tempclassesList.add(classobj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempclassesList;
    }

    /**
     * Lists every class 1-3 sheet, sent or not, resolving className per row through getClassName,
     * so a sheet whose classId is absent from tbl_Class shows '-'.
     */
    public List<ForSheet> getsheettable() {
        List<ForSheet> sheet = new ArrayList<>();
        String select_query = "select * from tblsheet_for1_3";
        Cursor c = sqLiteDatabase.rawQuery(select_query, null);
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                ForSheet sheetobj = new ForSheet();
                sheetobj.setStudentcount(c.getString(c.getColumnIndex("studentcount")));
                sheetobj.setStudentId(c.getString(c.getColumnIndex("studentId")));
                sheetobj.setIsSync(c.getString(c.getColumnIndex("isSync")));
                sheetobj.setSheetUniqueid(c.getString(c.getColumnIndex("SheetUniqueid")));
                sheetobj.setClassid(c.getString(c.getColumnIndex("classId")));
                sheetobj.setAddedon(c.getString(c.getColumnIndex("Addedon")));
                sheetobj.setClassName(getClassName(sheetobj.getClassid()));
                sheet.add(sheetobj);
                c.moveToNext();
            }
        }
        c.close();

        return sheet;
    }

    /**
     * Returns the roster of one class by Class_Id, with class name, name, UniqueID, availability
     * and father's name filled.
     */
    public List<students> getstudentlistacctoclass(String classs) {
        AllClasses obj = new AllClasses();
        List<students> tempstudentsList = new ArrayList<>();
        String timeList_Query = "select * from tbl_studentdetail where Class_Id=?";
        Cursor cur = sqLiteDatabase.rawQuery(timeList_Query, new String[]{String.valueOf(classs)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                students studentobj = obj.new students();
                studentobj.setClass_Name(cur.getString(cur.getColumnIndex("Class_Name")));
                studentobj.setName(cur.getString(cur.getColumnIndex("name")));
                studentobj.setUniqueID(cur.getString(cur.getColumnIndex("UniqueID")));
                studentobj.setStudentAvailability(cur.getString(cur.getColumnIndex("studentAvailability")));
                studentobj.setFatherName(cur.getString(cur.getColumnIndex("FatherName")));
                tempstudentsList.add(studentobj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempstudentsList;
    }

    /**
     * Row count of the same roster query; an unknown class gives 0.
     */
    public int getcounttotalstudentacctoclass(String classs) {
        String timeList_Query = "select * from tbl_studentdetail where Class_Id=? ";
        Cursor cur = sqLiteDatabase.rawQuery(timeList_Query, new String[]{String.valueOf(classs)});
        int count = cur.getCount();
        cur.close();
        return count;
    }

    /**
     * Matches on the studentId column, which insertstudentdetailacctoclass fills with the unique
     * ID, so passing a UniqueID finds the student.
     */
    public List<students> getstudentnameacctostudentid(String studentid) {
        AllClasses obj = new AllClasses();
        List<students> tempstudentsList = new ArrayList<>();
        String timeList_Query = "select * from tbl_studentdetail where studentId=?";
        Cursor cur = sqLiteDatabase.rawQuery(timeList_Query, new String[]{String.valueOf(studentid)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                students studentobj = obj.new students();
                studentobj.setClass_Name(cur.getString(cur.getColumnIndex("Class_Name")));
                studentobj.setName(cur.getString(cur.getColumnIndex("name")));
                studentobj.setUniqueID(cur.getString(cur.getColumnIndex("UniqueID")));
                studentobj.setFatherName(cur.getString(cur.getColumnIndex("FatherName")));
                tempstudentsList.add(studentobj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempstudentsList;
    }

    /**
     * Fills one object from the last row matching UniqueID. With no match, every field stays unset
     * except UniqueID, which is replaced by an empty string so callers receive a non-null id.
     */
    public students getstudentnameacctostudentidobj(String studentid) {
        AllClasses obj = new AllClasses();
        students obj2 = obj.new students();
        String timeList_Query = "select * from tbl_studentdetail where UniqueID=?";
        Cursor cur = sqLiteDatabase.rawQuery(timeList_Query, new String[]{String.valueOf(studentid)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {

                obj2.setClass_Name(cur.getString(cur.getColumnIndex("Class_Name")));
                obj2.setName(cur.getString(cur.getColumnIndex("name")));
                obj2.setUniqueID(cur.getString(cur.getColumnIndex("UniqueID")));
                obj2.setFatherName(cur.getString(cur.getColumnIndex("FatherName")));
                cur.moveToNext();
            }
        }
        cur.close();
        if (obj2.getUniqueID() == null) {
            obj2.setUniqueID("");
        }
        return obj2;
    }

    /**
     * Runs the same query and produces the same result as getstudentnameacctostudentidobj.
     */
    public students getstudentnameacctostudentinameforadapter(String studentid) {
        AllClasses obj = new AllClasses();
        students obj2 = obj.new students();
        String timeList_Query = "select * from tbl_studentdetail where UniqueID=?";
        Cursor cur = sqLiteDatabase.rawQuery(timeList_Query, new String[]{String.valueOf(studentid)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {

                obj2.setClass_Name(cur.getString(cur.getColumnIndex("Class_Name")));
                obj2.setName(cur.getString(cur.getColumnIndex("name")));
                obj2.setUniqueID(cur.getString(cur.getColumnIndex("UniqueID")));
                obj2.setFatherName(cur.getString(cur.getColumnIndex("FatherName")));
                cur.moveToNext();
            }
        }
        cur.close();
        if (obj2.getUniqueID() == null) {
            obj2.setUniqueID("");
        }
        return obj2;
    }

    /**
     * Looks up the name by studentId and Class_Id and keeps the last match; '-' comes back when
     * the student is not on that class roster.
     */
    public String getStudentName(String studentid, String classId) {
        String studentName = "-";
        String select_query = "select * from tbl_studentdetail"
                + " where studentId=?"
                + " and Class_Id=?";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(studentid), String.valueOf(classId)});

        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                studentName = cur.getString(cur.getColumnIndex("name"));
                cur.moveToNext();
            }
        }
        cur.close();
        return studentName;
    }

    /**
     * Loads one student's class 1-3 answers on a sheet by matching primaryKey to the sheet id.
     * questionId and obtainedMarks are read back as question number and answer, the reverse of
     * insert_tbl_AllClasses_MarksInfoNewforclass1_3. isActive is not checked here.
     */
    public List<Predicatedans> get_tbl_MarksInfo_accto_uniqueidFORCLASS_1_3(String uniqueid, String classname, String studentinfo) {
        List<Predicatedans> tempmarksInfoList = new ArrayList<>();
        String select_query = "select * from tbl_MarksInfo"
                + " where primaryKey=? and OMRSheetType=? and Student_ID=?";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(uniqueid), String.valueOf(classname), String.valueOf(studentinfo)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                Predicatedans obj = new Predicatedans();
                obj.setQuestionNoAcctoRollno(cur.getString(cur.getColumnIndex("questionId")));
                obj.setAnswerAcctoRollNo(cur.getString(cur.getColumnIndex("obtainedMarks")));
                obj.setRoll_No(cur.getString(cur.getColumnIndex("Student_ID")));
                tempmarksInfoList.add(obj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempmarksInfoList;
    }


    /**
     * Same as the lookup above plus isActive '1'. SQLite column names are case-insensitive, so
     * isactive matches the isActive column written by the inserts.
     */
    public List<Predicatedans> get_tbl_MarksInfo_accto_uniqueidFORCLASS_1_3together(String uniqueid, String classname, String studentinfo) {
        List<Predicatedans> tempmarksInfoList = new ArrayList<>();
        String select_query = "select * from tbl_MarksInfo"
                + " where primaryKey=? and OMRSheetType=? and Student_ID=? and isactive='1' ";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(uniqueid), String.valueOf(classname), String.valueOf(studentinfo)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                Predicatedans obj = new Predicatedans();
                obj.setQuestionNoAcctoRollno(cur.getString(cur.getColumnIndex("questionId")));
                obj.setAnswerAcctoRollNo(cur.getString(cur.getColumnIndex("obtainedMarks")));
                obj.setRoll_No(cur.getString(cur.getColumnIndex("Student_ID")));
                tempmarksInfoList.add(obj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempmarksInfoList;
    }

    /**
     * Matches Student_ID, section and classId, bound in that order from studentid, sectionid and
     * classid. The binding order differs from the parameter order, so a change to either must keep
     * the two aligned.
     */
    public List<marksInfo> get_tbl_MarksInfo_atal(String studentid, String classid, String sectionid) {

        List<marksInfo> markinfoList = new ArrayList<marksInfo>();
        String marksQuery = "select * from tbl_MarksInfo" +
                " where  Student_ID=? and section=? and classId=?";
        Cursor QuestionbyquestionCursor = sqLiteDatabase.rawQuery(marksQuery, new String[]{String.valueOf(studentid), String.valueOf(sectionid), String.valueOf(classid)});
        if (QuestionbyquestionCursor.moveToFirst()) {
            while (!QuestionbyquestionCursor.isAfterLast()) {
                AllClasses obj = new AllClasses();
                marksInfo markinfo = obj.new marksInfo();
                markinfo.setQuestionId(QuestionbyquestionCursor.getString(QuestionbyquestionCursor.getColumnIndex("questionId")));
                markinfo.setStudent_ID(QuestionbyquestionCursor.getString(QuestionbyquestionCursor.getColumnIndex("Student_ID")));
                markinfo.setIsActive(QuestionbyquestionCursor.getString(QuestionbyquestionCursor.getColumnIndex("isActive")));

                markinfo.setObtainedMarks(QuestionbyquestionCursor.getString(QuestionbyquestionCursor.getColumnIndex("obtainedMarks")));
                markinfoList.add(markinfo);
                QuestionbyquestionCursor.moveToNext();
            }
        }

        QuestionbyquestionCursor.close();
        return markinfoList;
    }

    /**
     * Gathers every unsent header row across all sheet types with its wider set of columns and
     * nests each student's active marks. The studentId column fills both the StudentId and
     * StudentID fields.
     */
    public List<StudentMarkInfo> getAllUnSyncExamData() {
        List<StudentMarkInfo> tempstudentsInfoList = new ArrayList<>();
        String select_sql = "select * from tbl_StudentsMarkInfo where IsSynced='false'";

        Cursor cur = sqLiteDatabase.rawQuery(select_sql, null);
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                StudentMarkInfo obj = new StudentMarkInfo();
                obj.setCommonid(cur.getString(cur.getColumnIndex("commonID")));
                obj.setSection(cur.getString(cur.getColumnIndex("section")));
                obj.setStudentId(cur.getString(cur.getColumnIndex("studentId")));
                obj.setTotalMarks(cur.getString(cur.getColumnIndex("totalMarks")));
                obj.setStudentAvailability(cur.getString(cur.getColumnIndex("studentAvailability")));
                obj.setSchoolId(cur.getString(cur.getColumnIndex("schoolId")));
                obj.setExamDate(cur.getString(cur.getColumnIndex("examDate")));
                obj.setSubject(cur.getString(cur.getColumnIndex("subject")));
                obj.setClassId(cur.getString(cur.getColumnIndex("classId")));
                obj.setIsSync(cur.getString(cur.getColumnIndex("IsSynced")));
                obj.setSecuredMarks(cur.getString(cur.getColumnIndex("securedMarks")));
                obj.setStudentID(cur.getString(cur.getColumnIndex("studentId")));
                obj.setSheet_No(cur.getString(cur.getColumnIndex("Sheet_No")));
                obj.setOMRSheetType(cur.getString(cur.getColumnIndex("OMRSheetType")));
                obj.setSchoolCategory(cur.getString(cur.getColumnIndex("SchoolCategory")));
                obj.setAreaCode(cur.getString(cur.getColumnIndex("AreaCode")));
                obj.setSchoolShift(cur.getString(cur.getColumnIndex("SchoolShift")));
                obj.setGender(cur.getString(cur.getColumnIndex("Gender")));
                obj.setIsAganbadi(cur.getString(cur.getColumnIndex("IsAganbadi")));
                obj.setSocialGroup(cur.getString(cur.getColumnIndex("SocialGroup")));
                obj.setCWSN(cur.getString(cur.getColumnIndex("CWSN")));
                obj.setMediumOfInstruction(cur.getString(cur.getColumnIndex("MediumOfInstruction")));
                obj.setBookletSet(cur.getString(cur.getColumnIndex("BookletSet")));
                obj.setTypeOfSchool(cur.getString(cur.getColumnIndex("TypeOfSchool")));
                obj.setTypeOfSchool(cur.getString(cur.getColumnIndex("TypeOfSchool")));

                // Marks are looked up by student id alone, so a student with rows of several sheet
                // types gets all of them under each header.
                obj.setMarksInfo(getAllUnSyncExamMarksInfo(obj.getStudentId()));
                tempstudentsInfoList.add(obj);
                cur.moveToNext();

            }
        }
        cur.close();
        return tempstudentsInfoList;
    }

    /**
     * Returns the student's active marks across all sheet types and copies obtainedMarks into
     * predictedMarks, so both fields start equal.
     */
    public List<Student_Marks> getAllUnSyncExamMarksInfo(String StudentID) {

        List<Student_Marks> tempmarksInfoList = new ArrayList<>();
        String select_query = "select * from tbl_MarksInfo"
                + " where Student_ID=? and isActive='1' ";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(StudentID)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                Student_Marks obj = new Student_Marks();
                obj.setQuestionId(cur.getString(cur.getColumnIndex("questionId")));
                obj.setStudentId(cur.getString(cur.getColumnIndex("Student_ID")));
                obj.setObtainedMarks(cur.getString(cur.getColumnIndex("obtainedMarks")));
                obj.setPredictedMarks(obj.getObtainedMarks());
                obj.setSheet_No(cur.getString(cur.getColumnIndex("Sheet_No")));
                tempmarksInfoList.add(obj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempmarksInfoList;
    }

    /**
     * Reads only the first row of tbl_login, with no loop; an empty table returns a ScanedBy with
     * nothing set. Login_IsActive is stored by insertLoginDetail but not read back here.
     */
    public ScanedBy getlogindetail() {
        ScanedBy obj = new ScanedBy();

        String select_query = "select * from tbl_login";
        Cursor cur = sqLiteDatabase.rawQuery(select_query, null);
        if (cur.moveToFirst()) {
            obj.setLogin_ID(cur.getString(cur.getColumnIndex("Login_ID")));
            obj.setLogin_Name(cur.getString(cur.getColumnIndex("Login_Name")));
            obj.setLogin_Password(cur.getString(cur.getColumnIndex("Login_Password")));
            obj.setLogin_District(cur.getString(cur.getColumnIndex("Login_District")));
            obj.setLogin_Mobile(cur.getString(cur.getColumnIndex("Login_Mobile")));

            cur.moveToNext();
        }
        cur.close();
        return obj;
    }


    /**
     * Counts attendance rows that mark the student present (studentAvailability 1) for the given
     * Addedon value; 0 means absent or not recorded that day.
     */
    public int CheckStudentAvaliability(String UniqueID, String addedon) {

        String select_query = "select  *  from 'tbl_classwise_attendance'  where UniqueID=?"
                + " and Addedon=? and studentAvailability=1";
        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(UniqueID), String.valueOf(addedon)});
        int count = cur.getCount();
        cur.close();
        return count;
    }

    /**
     * Counts the present students of a class for one Addedon value. For example, 30 rows for the
     * class that day with 27 flagged 1 gives 27.
     */
    public int Ccountpresentstudent(String classidforcal, String addedon) {

        String select_query = "select  *  from 'tbl_classwise_attendance'  where Class_Id=?"
                + " and Addedon=? and studentAvailability=1";
        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(classidforcal), String.valueOf(addedon)});
        int count = cur.getCount();
        cur.close();
        return count;
    }

    /**
     * Counts every header row of the given sheet type, sent or not.
     */
    public int countforscannedsheet45_68(String s) {
        String select_query = "select  *  from 'tbl_StudentsMarkInfo'  where OMRSheetType=? ";
        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(s)});
        int count = cur.getCount();
        cur.close();
        return count;
    }


    /**
     * Counts header rows of a sheet type with the given Serverscan text, for example 'true' to
     * count the rows that updatestudentmarkinfo has marked.
     */
    public int countforscannedsheet45_68serversync(String serverscan, String omrsheet) {
        String select_query = "select  *  from 'tbl_StudentsMarkInfo'  where Serverscan=?"
                + "  and OMRSheetType=?";
        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(serverscan), String.valueOf(omrsheet)});
        int count = cur.getCount();
        cur.close();
        return count;
    }

    /**
     * LIMIT 1 caps the result at one row, so the list is either empty, meaning no attendance for
     * that student and day, or holds a single availability value. Addedon is already fixed by the
     * filter, so the ORDER BY does not change which date comes back.
     */
    public List<students> checkpresentabsent(String classid, String addedonforcal, String studentid) {
        AllClasses obj = new AllClasses();
        List<students> tempstudentsList = new ArrayList<>();
        String select_query = "select  *  from 'tbl_classwise_attendance'  where Class_Id=?"
                + " and Addedon=? and UniqueID =? ORDER BY Addedon DESC \n" +
                "LIMIT 1 ";
        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(classid), String.valueOf(addedonforcal), String.valueOf(studentid)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                students studentobj = obj.new students();
                studentobj.setStudentAvailability(cur.getString(cur.getColumnIndex("studentAvailability")));
                tempstudentsList.add(studentobj);
                cur.moveToNext();
            }
        }
        cur.close();
        return tempstudentsList;
    }


    //Update
    public long updatestudentmarkinfo(String Studentid) {
        // Sets IsSynced and Serverscan to 'true' on every header row with this studentId, across
        // all sheet types, and returns how many rows changed; this removes them from every unsent
        // batch and count above.
        ContentValues value = new ContentValues();
        String replace = "studentId=?";
        value.put("IsSynced", "true");
        value.put("Serverscan", "true");
        long result = sqLiteDatabase.update("tbl_StudentsMarkInfo", value, replace, new String[]{String.valueOf(Studentid)});
        return result;
    }

    /**
     * Marks a class 1-3 sheet as sent by SheetUniqueid, which moves getsheetforsaving_1_3 on to
     * the next batch. The students' rows in tbl_StudentsMarkInfo are not touched.
     */
    public long updatetblsheet_for1_3(String shetuniqueid) {
        ContentValues value = new ContentValues();
        String replace = "SheetUniqueid=?";
        value.put("isSync", "true");
        value.put("Serverscan", "true");
        long result = sqLiteDatabase.update("tblsheet_for1_3", value, replace, new String[]{String.valueOf(shetuniqueid)});
        return result;
    }

    /**
     * Updates tbl_SaralStudentList rows by Student_UniqueId, storing the examdate argument in
     * ExamId and both flags as 'true'; the result is 0 when no row matches.
     */
    public long update_tbl_SaralStudentListIsScanned_true(String studentUniqueId, String examdate) {
        ContentValues value = new ContentValues();
        String replace = "Student_UniqueId=?";
        value.put("IsScaned", "true");
        value.put("IsSync", "true");

        value.put("ExamId", examdate);

        long result = sqLiteDatabase.update("tbl_SaralStudentList", value, replace, new String[]{String.valueOf(studentUniqueId)});

        return result;
    }

    /**
     * Writes isSync 'true' into tbl_StudentMarkInfo, a table distinct by name from the
     * tbl_StudentsMarkInfo used elsewhere here, matching on its Studentid column.
     */
    public long update_tbl_StudentMarkInfoIsSynced(String studentUniqueId) {
        ContentValues value = new ContentValues();
        String replace = "Studentid=?";
        value.put("isSync", "true");
        long result = sqLiteDatabase.update("tbl_StudentMarkInfo", value, replace, new String[]{String.valueOf(studentUniqueId)});

        return result;
    }

    /**
     * Sets availability on every attendance row with the student's UniqueID, across all Addedon
     * dates at once.
     */
    public long update_studentdetailacctoclass(students students) {
        ContentValues value = new ContentValues();
        String replace = "UniqueID=?";
        value.put("studentAvailability", students.getStudentAvailability());
        long result = sqLiteDatabase.update("tbl_classwise_attendance", value, replace, new String[]{String.valueOf(students.getUniqueID())});

        return result;
    }

    //Delete
    public long deletestudentmarkfor1_3(String uniqueid) {
        // Removes the header rows of one class 1-3 sheet. Fully deleting a sheet also needs
        // deletettbl_MarksInfo1_3 for its answers and deletesheettable for its sheet row, all
        // keyed on the same id.
        String whereClause = "SheetUniqueid=?  and OMRSheetType=? ";
        String[] whereArgs = new String[]{uniqueid, "For_class_1_3"};
        long result = sqLiteDatabase.delete("tbl_StudentsMarkInfo", whereClause, whereArgs);
        return result;
    }

    /**
     * Deletes a student's class 4-5 header rows; their marks stay until deletettbl_MarksInfo4_5 is
     * called with the same id.
     */
    public long deletestudentmarkfor4_5(String uniqueid) {
        String whereClause = "studentId=?  and OMRSheetType=? ";
        String[] whereArgs = new String[]{uniqueid, "For_class_4_5"};
        long result = sqLiteDatabase.delete("tbl_StudentsMarkInfo", whereClause, whereArgs);
        return result;
    }

    /**
     * Class 6-8 counterpart of the header delete, paired with deletettbl_MarksInfo6_8 for the
     * marks.
     */
    public long deletestudentmarkfor6_8(String uniqueid) {
        String whereClause = "studentId=?  and OMRSheetType=? ";
        String[] whereArgs = new String[]{uniqueid, "For_class_6to8"};
        long result = sqLiteDatabase.delete("tbl_StudentsMarkInfo", whereClause, whereArgs);
        return result;
    }


    /**
     * Deletes only the sheet row and returns the number of rows removed, which is 0 for an unknown
     * id.
     */
    public long deletesheettable(String id) {
        String whereClause = "SheetUniqueid=? ";
        String[] whereArgs = new String[]{id};
        long result = sqLiteDatabase.delete("tblsheet_for1_3", whereClause, whereArgs);
        return result;
    }

    /**
     * Deletes class 1-3 answers by primaryKey, which holds the sheet id passed at insert.
     */
    public long deletettbl_MarksInfo1_3(String id) {
        String whereClause = "primaryKey=?  and OMRSheetType=? ";
        String[] whereArgs = new String[]{id, "For_class_1_3"};
        long result = sqLiteDatabase.delete("tbl_MarksInfo", whereClause, whereArgs);
        return result;
    }

    public long deletettbl_MarksInfo4_5(String id) {
        String whereClause = "Student_ID=?  and OMRSheetType=? ";
        String[] whereArgs = new String[]{id, "For_class_4_5"};
        long result = sqLiteDatabase.delete("tbl_MarksInfo", whereClause, whereArgs);
        return result;
    }

    public long deletettbl_MarksInfo6_8(String id) {
        String whereClause = "Student_ID=? and OMRSheetType=? ";
        String[] whereArgs = new String[]{id, "For_class_6to8"};
        long result = sqLiteDatabase.delete("tbl_MarksInfo", whereClause, whereArgs);
        return result;
    }

    /**
     * Clears a class's attendance for every Addedon date.
     */
    public long deleteforclasswiseattendance(String classid) {
        String whereClause = "Class_Id=? ";
        String[] whereArgs = new String[]{classid};
        long result = sqLiteDatabase.delete("tbl_classwise_attendance", whereClause, whereArgs);
        return result;
    }

    /**
     * A null where clause makes delete remove every row of the table and return the number
     * removed; the bulk deletes that follow work the same way on their own tables.
     */
    public long deletetbl_StudentsMarkInfo() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_StudentsMarkInfo", whereClause, whereArgs);
        return result;
    }

    /**
     * Has the same effect as deletetbl_Class below, since both empty tbl_Class.
     */
    public long deleteclasstable() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_Class", whereClause, whereArgs);
        return result;
    }

    public long deleteschooltable() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_school_details", whereClause, whereArgs);
        return result;
    }

    public long deletestudenttable() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_studentdetail", whereClause, whereArgs);
        return result;
    }

    public long deletetbl_setting() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_app_setting", whereClause, whereArgs);
        return result;
    }

    public long deletettbl_MarksInfo() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_MarksInfo", whereClause, whereArgs);
        return result;
    }

    public long deletetbl_appupdate() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_app_update", whereClause, whereArgs);
        return result;
    }

    public long deletetbl_Class() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_Class", whereClause, whereArgs);
        return result;
    }

    /**
     * Empties tbl_login, so getlogindetail then returns an object with nothing set.
     */
    public long deletetLoginDetail() {
        String whereClause = null;
        String[] whereArgs = null;
        long result = sqLiteDatabase.delete("tbl_login", whereClause, whereArgs);
        return result;
    }


    /**
     * Adds an app update row. The update setters below change their column on every row of
     * tbl_app_update, so the table acts as a single record while it holds one row.
     */
    public long insertappupdate(Modalforappupdateandappsetting data) {

        ContentValues value = new ContentValues();


        value.put("Version", data.getVersion());
        value.put("App_version", data.getApp_version());
        value.put("Date_app_update", data.getDate_app_update());
        value.put("Update_Available", data.getUpdate_Available());
        value.put("Latest_App_version", data.getLatestappversion());

        long result = sqLiteDatabase.insert("tbl_app_update", null, value);

        return result;
    }

    /**
     * Adds the settings row that tbl_app_setting() reads and that updatefps and the other setting
     * writers overwrite.
     */
    public long insertsettingdetail(Modalforappupdateandappsetting data) {

        ContentValues value = new ContentValues();


        value.put("Flashlight", data.getFlashlight());
        value.put("OmrFilledcovered", data.getOmrFilledcovered());
        value.put("Drawcircleonsheet", data.getDrawcircleonsheet());
        value.put("Fps", data.getFps());
        value.put("FrameRate", data.getFrameRate());


        long result = sqLiteDatabase.insert("tbl_app_setting", null, value);

        return result;
    }

    /**
     * Reads the update row whose Date_app_update equals olddate and keeps the last match; when no
     * row has that date, the returned object has no fields set.
     */
    public AppsUpdateInfo getappupdateavailabilty(String olddate) {
        AppsUpdateInfo objgettbl_appsettinfo = new AppsUpdateInfo();
        String select_query = "select  *  from 'tbl_app_update'  where Date_app_update=? ";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, new String[]{String.valueOf(olddate)});
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                objgettbl_appsettinfo.setVersionName(cur.getString(cur.getColumnIndex("App_version")));
                objgettbl_appsettinfo.setVersionCode(cur.getString(cur.getColumnIndex("Version")));
                objgettbl_appsettinfo.setIsUpdateAvailable(cur.getString(cur.getColumnIndex("Update_Available")));
                objgettbl_appsettinfo.setLatestappversion(cur.getString(cur.getColumnIndex("Latest_App_version")));

                cur.moveToNext();
            }
        }
        cur.close();
        return objgettbl_appsettinfo;
    }

    /**
     * Returns the row count of tbl_app_update, which is 0 until insertappupdate has run.
     */
    public int getappupdateavailabiltyrecord() {
        AppsUpdateInfo objgettbl_appsettinfo = new AppsUpdateInfo();
        String select_query = "select  *  from tbl_app_update ";
        Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns the row count of tbl_app_setting, which is 0 until insertsettingdetail has run.
     */
    public int getappsettingrecord() {
        AppsUpdateInfo objgettbl_appsettinfo = new AppsUpdateInfo();
        String select_query = "select  *  from tbl_app_setting ";
        Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * A null where clause updates every row and returns how many changed; on an empty table this
     * returns 0 and stores nothing, so insertappupdate must have run first.
     */
    public long updateAppdate(String date) {
        ContentValues value = new ContentValues();
        value.put("Date_app_update", date);
        long result = sqLiteDatabase.update("tbl_app_update", value, null, null);
        return result;
    }

    public long updateappversion(String app_version) {
        ContentValues value = new ContentValues();
        value.put("App_version", app_version);
        long result = sqLiteDatabase.update("tbl_app_update", value, null, null);
        return result;
    }

    public long updateappversionlatest(String latestappversion) {
        ContentValues value = new ContentValues();
        value.put("Latest_App_version", latestappversion);
        long result = sqLiteDatabase.update("tbl_app_update", value, null, null);
        return result;
    }

    public long updateavailibilty(String status) {
        ContentValues value = new ContentValues();
        value.put("Update_Available", status);
        long result = sqLiteDatabase.update("tbl_app_update", value, null, null);
        return result;
    }

    /**
     * Unfiltered form of the date lookup: the fields come from the last row of tbl_app_update, or
     * stay unset when the table is empty.
     */
    public AppsUpdateInfo getappupdateavailabilty() {
        AppsUpdateInfo objgettbl_appsettinfo = new AppsUpdateInfo();
        String select_query = "select  *  from 'tbl_app_update'   ";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, null);
        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                objgettbl_appsettinfo.setVersionName(cur.getString(cur.getColumnIndex("App_version")));
                objgettbl_appsettinfo.setVersionCode(cur.getString(cur.getColumnIndex("Version")));
                objgettbl_appsettinfo.setIsUpdateAvailable(cur.getString(cur.getColumnIndex("Update_Available")));
                objgettbl_appsettinfo.setLatestappversion(cur.getString(cur.getColumnIndex("Latest_App_version")));
                cur.moveToNext();
            }
        }
        cur.close();
        return objgettbl_appsettinfo;
    }

    /**
     * Like the other setting writers, this updates every row and changes nothing until
     * insertsettingdetail has added one.
     */
    public long updatefps(String Fps) {
        ContentValues value = new ContentValues();
        value.put("Fps", Fps);
        long result = sqLiteDatabase.update("tbl_app_setting", value, null, null);
        return result;
    }

    public long updateflashligh(String flash) {
        ContentValues value = new ContentValues();
        value.put("Flashlight", flash);
        long result = sqLiteDatabase.update("tbl_app_setting", value, null, null);
        return result;
    }

    public long updateOmrFilledcovered(String flash) {
        ContentValues value = new ContentValues();
        value.put("OmrFilledcovered", flash);
        long result = sqLiteDatabase.update("tbl_app_setting", value, null, null);
        return result;
    }

    public long updateDrawcircleonsheet(String flash) {
        ContentValues value = new ContentValues();
        value.put("Drawcircleonsheet", flash);
        long result = sqLiteDatabase.update("tbl_app_setting", value, null, null);
        return result;
    }

    public long updateframeRate(String Fps) {
        ContentValues value = new ContentValues();
        value.put("FrameRate", Fps);
        long result = sqLiteDatabase.update("tbl_app_setting", value, null, null);
        return result;
    }

    /**
     * Returns the five settings from the last row of tbl_app_setting, or an object with all five
     * unset when the table is empty.
     */
    public Modalforappupdateandappsetting tbl_app_setting() {
        Modalforappupdateandappsetting obj = new Modalforappupdateandappsetting();
        String select_query = "select  *  from 'tbl_app_setting'   ";

        Cursor cur = sqLiteDatabase.rawQuery(select_query, null);

        if (cur.moveToFirst()) {
            while (!cur.isAfterLast()) {
                obj.setFrameRate(cur.getString(cur.getColumnIndex("FrameRate")));
                obj.setFps(cur.getString(cur.getColumnIndex("Fps")));
                obj.setFlashlight(cur.getString(cur.getColumnIndex("Flashlight")));
                obj.setDrawcircleonsheet(cur.getString(cur.getColumnIndex("Drawcircleonsheet")));
                obj.setOmrFilledcovered(cur.getString(cur.getColumnIndex("OmrFilledcovered")));
                cur.moveToNext();
            }
        }
        cur.close();
        return obj;
    }

}

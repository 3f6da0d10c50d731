/*
 * Defines the SQLite database for the app: its file name, its schema version, the table and column
 * names, and a CREATE TABLE string for each table that gets one. Android's SQLiteOpenHelper runs
 * onCreate when the database file does not exist yet, and runs onUpgrade when the stored version
 * is lower than VERSION. The column constants are shared across the create strings, so one value
 * can become a column in many tables. Each statement runs in its own try block, so one failed
 * statement does not stop the ones after it.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.DataBase;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * This class used here to create the database and create the tables and add query related to table.
 *
 */

public class DataBaseCreator extends SQLiteOpenHelper {


    //DataBase_Name
    private static final String DATABASE = "TCPLOMRDetection.db";
    // If you change the database schema, you must increment the database version.
    private static final int VERSION = 6;

    //tables of databases
    public static final String tblsheet_for1_3 = "tblsheet_for1_3";


    /**
     * Each table-name constant's value is the same as its identifier, and the SQL built below uses
     * these values as the table names. Other code that queries a table should use the constant
     * rather than retyping the name.
     */
    public static final String tbl_login = "tbl_login";
    public static final String tbl__for_bitmap = "tbl__for_bitmap";
    public static final String tbl_classwise_attendance = "tbl_classwise_attendance";
    public static final String tbl_Student_Marks = "tbl_Student_Marks";
    public static final String tbl_MarksInfo = "tbl_MarksInfo";
    public static final String tbl_StudentsMarkInfo = "tbl_StudentsMarkInfo";
    public static final String tbl_Marks_Data = "tbl_Marks_Data";
    public static final String tbl_Exams_details = "tbl_Exams_details";
    public static final String tbl_Student_Data = "tbl_Student_Data";
    //temporary tables
    public static final String tbl_FetchStudentsByQueryAndExamResponse = "tbl_FetchStudentsByQueryAndExamResponse";
    public static final String tbl_SaralStudentList = "tbl_SaralStudentList";
    public static final String tbl_app_update = "tbl_app_update";
    public static final String tbl_app_setting = "tbl_app_setting";
    public static final String tbl_ErrorLog = "tbl_ErrorLog";
    ///new table
    public static final String tbl_studentclassdetailnew = "tbl_studentclassdetailnew";
    public static final String tbl_studentdetail = "tbl_studentdetail";
    public static final String tbl_studentdetailnew = "tbl_studentdetailnew";
    public static final String tbl_StudentsMarkInfoPreviousData = "tbl_StudentsMarkInfoPreviousData";
    public static final String tbl_StudentMarkInfo = "tbl_StudentMarkInfo";
    public static final String tbl_Class = "tbl_Class";
    public static final String tbl_school_details = "tbl_school_details";

    //Common TableFiled
    public static final String primaryKey = "primaryKey";
    /**
     * These common fields are used in several create strings. Changing a value here renames that
     * column in every table that uses it, but only in databases created afresh. onUpgrade does not
     * rename columns in existing tables.
     */
    public static final String type = "type";
    public static final String commonID = "commonID";
    public static final String isSync = "isSync";
    /**
     * SQLite matches column names without regard to case. isSync, IsSync and IsSynced are
     * therefore only distinct because their spellings differ beyond case; isSync and IsSync would
     * clash if both were put in one table.
     */
    public static final String IsSync = "IsSync";
    public static final String IsSynced = "IsSynced";
    public static final String isActive = "isActive";
    public static final String subject = "subject";
    public static final String schoolId = "schoolId";
    public static final String section = "section";
    public static final String sections = "sections";
    public static final String studentId = "studentId";
    /**
     * Studentid differs from studentId only in case, so SQLite would treat the two as the same
     * column if both were used on one table.
     */
    public static final String Studentid = "Studentid";
    public static final String name = "name";
    public static final String ST01_ID = "ST01_ID";
    public static final String CWSN = "CWSN";
    public static final String Student_UniqueId = "Student_UniqueId";
    public static final String StudentCategory = "StudentCategory";


    //UserLoginSchool details
    public static final String Login_ID = "Login_ID";
    public static final String Login_Name = "Login_Name";
    public static final String Login_Password = "Login_Password";
    public static final String Login_Mobile = "Login_Mobile";
    public static final String Login_IsActive = "Login_IsActive";
    public static final String Login_District = "Login_District";

    //School Detail
    public static final String _id = "_id";
    public static final String state = "state";
    public static final String district = "district";
    public static final String block = "block";
    public static final String hmName = "hmName";
    public static final String hmMobileNo = "hmMobileNo";
    public static final String noOfStudents = "noOfStudents";
    public static final String SchoolName = "SchoolName";
    public static final String udiseCode = "udiseCode";
    public static final String storeTrainingData = "storeTrainingData";
    public static final String createdAt = "createdAt";
    public static final String updatedAt = "updatedAt";
    public static final String SchoolType = "SchoolType";


    ////////////////////////////////////tbl_studentdetail////////////////////////////////////
    public static final String studentclass = "studentclass";
    /**
     * These columns appear in both tbl_studentdetail and tbl_classwise_attendance, and every one
     * of them is declared as text.
     */
    public static final String UniqueID = "UniqueID";
    public static final String Gender = "Gender";
    public static final String MotherName = "MotherName";
    public static final String FatherName = "FatherName";
    public static final String SRN = "SRN";
    public static final String Status = "Status";
    public static final String studentAvailability = "studentAvailability";
    ////////////////////////////////////tbl_Class////////////////////////////////////
    public static final String classId = "classId";
    public static final String className = "className";

    ///////////////////////////////tbl_studentdetail / tbl_classwise_attendance////////////////////////////////////
    public static final String Class_Id = "Class_Id";
    public static final String Class_Name = "Class_Name";
    /////////////////////////////////////////tbl_MarksInfo//////////////////////////////////////////////////////////////
    public static final String UdiseId = "UdiseId";
    /**
     * Sheet_No, OMRSheetType and UdiseId are also reused by tbl__for_bitmap and
     * tbl_StudentsMarkInfo, so the same names tie a scanned sheet's rows together across those
     * tables.
     */
    public static final String Sheet_No = "Sheet_No";
    public static final String OMRSheetType = "OMRSheetType";
    public static final String questionId = "questionId";
    public static final String obtainedMarks = "obtainedMarks";
    /////////////////////////////////////////tbl_StudentsMarkInfo//////////////////////////////////////////////////////////////
    public static final String studentcount = "studentcount";
    /**
     * All mark counts and times, such as totalMarks, securedMarks and examDate, are stored as
     * text. Sorting or comparing them in SQL is textual unless a query casts them. For example,
     * "9" sorts after "10".
     */
    public static final String examDate = "examDate";
    public static final String IsScaned = "IsScaned";
    public static final String NetworkTime = "NetworkTime";
    public static final String LocalTime = "LocalTime";
    public static final String totalMarks = "totalMarks";
    public static final String securedMarks = "securedMarks";
    //Added new Field
    public static final String AreaCode = "AreaCode";
    public static final String TypeOfSchool = "TypeOfSchool";
    public static final String SchoolShift = "SchoolShift";
    public static final String IsAganbadi = "IsAganbadi";
    public static final String SocialGroup = "SocialGroup";
    public static final String MediumOfInstruction = "MediumOfInstruction";
    public static final String SchoolCategory = "SchoolCategory";
    public static final String BookletSet = "BookletSet";
    public static final String Mgt_of_School = "Mgt_of_School";
    /**
     * Each value is the exact column name in tbl_StudentsMarkInfo, so queries must use the
     * constant as spelled here to find the column.
     */
    public static final String Latitute = "Latitute";
    public static final String Longitute = "Longitute";
    public static final String Student_Name = "Student_Name";
    public static final String Sheet_Type_B = "Sheet_Type_B";
    public static final String Location = "Location";
    public static final String ExamId = "ExamId";
    /**
     * SheetUniqueid is in the create strings for tblsheet_for1_3 and tbl_StudentsMarkInfo.
     * Serverscan is also added to older copies of those tables by the ALTER statements in
     * onUpgrade.
     */
    public static final String SheetUniqueid = "SheetUniqueid";
    public static final String Serverscan = "Serverscan";

    /////////////////////////////////////////Master Sync//////////////////////////////////////////////////////////
    public static final String Student_ID = "Student_ID";
    public static final String Set_Name = "Set_Name";

    //////////////////////////////////////Update_Available////////////////////////////////////////////
    public static final String Version = "Version";
    public static final String App_version = "App_version";
    public static final String Date_app_update = "Date_app_update";
    public static final String Latest_App_version = "Latest_App_version";
    public static final String Update_Available = "Update_Available";

    ///////////////////////////////////////////Setting//////////////////////////////////////////////////
    public static final String Fps = "Fps";
    /**
     * Columns of tbl_app_setting. Like every other column in this schema they are text, so numeric
     * settings such as Fps and FrameRate are read back as strings.
     */
    public static final String Flashlight = "Flashlight";
    public static final String FrameRate = "FrameRate";
    public static final String Drawcircleonsheet = "Drawcircleonsheet";
    public static final String OmrFilledcovered = "OmrFilledcovered";

    /////////////////////////////////////tbl__for_bitmap/////////////////////////////////
    public static final String ImageBitmapSting = "ImageBitmapSting";
    public static final String Addedon = "Addedon";


    ////table sql quries
    public static final String create_tbl_login = "create table " + tbl_login + "(" + Login_ID + " text," + Login_Name + " text, " + Login_Password + " text," + Login_Mobile + " text, " + Login_IsActive + " text, " + Login_District + " text " + ")";
    /**
     * commonID is the only integer column; SQLite assigns it on insert when it is left out. Every
     * other field, including noOfStudents, is text.
     */
    public static final String create_tbl_school_details = "create table " + tbl_school_details + "(" + commonID + " integer primary key autoincrement," + _id + " text, " + name + " text, " + schoolId + " text, " + state + " text, " + district + " text, " + block + " text, " + hmName + " text, " + hmMobileNo + " text, " + noOfStudents + " text, " + SchoolName + " text, " + udiseCode + " text, " + storeTrainingData + " text, " + createdAt + " text, " + SchoolType + " text, " + updatedAt + " text" + ")";
    public static final String create_tbl_Class = "create table " + tbl_Class + "(" + commonID + " integer primary key autoincrement," + classId + " text, " + className + " text, " + sections + " text)";
    /**
     * This has the same columns as tbl_studentdetail except that Addedon replaces MotherName. Code
     * that copies rows between the two tables has to handle that one column.
     */
    public static final String create_tbl_classwise_attendance = "create table " + tbl_classwise_attendance + "(" + commonID + " integer primary key autoincrement," + name + " text," + studentId + " text, " + schoolId + " text, " + studentAvailability + " text, " + studentclass + " text, " + ST01_ID + " text, " + Class_Id + " text, " + Class_Name + " text, " + UniqueID + " text, " + Gender + " text, " + SRN + " text, " + Addedon + " text, " + section + " text, " + FatherName + " text)";
    public static final String create_tbl_studentdetail = "create table " + tbl_studentdetail + "(" + commonID + " integer primary key autoincrement," + name + " text," + studentId + " text, " + schoolId + " text, " + studentAvailability + " text, " + studentclass + " text, " + ST01_ID + " text, " + Class_Id + " text, " + Class_Name + " text, " + UniqueID + " text, " + Gender + " text, " + SRN + " text, " + MotherName + " text, " + section + " text, " + FatherName + " text)";
    /**
     * tbl_MarksInfo keeps a primaryKey text column alongside the autoincrement commonID. Only
     * commonID is the SQL primary key, so primaryKey values are not checked for uniqueness.
     */
    public static final String create_tbl_MarksInfo = "create table " + tbl_MarksInfo + "(" + commonID + " integer primary key autoincrement," + primaryKey + " text," + questionId + " text, " + Student_ID + " text, " + UdiseId + " text, " + classId + " text, " + Sheet_No + " text, " + section + " text, " + OMRSheetType + " text, " + Status + " text, " + isActive + " text, " + obtainedMarks + " text)";
    /**
     * studentcount and isSync are text like the rest. Serverscan is part of the create string, so
     * new databases get it without the ALTER in onUpgrade.
     */
    public static final String create_tblsheet_for1_3 = "create table " + tblsheet_for1_3 + "(" + commonID + " integer primary key autoincrement," + SheetUniqueid + " text," + studentId + " text, " + Addedon + " text, " + classId + " text, " + isSync + " text, " + Serverscan + " text, " + studentcount + " text)";
    /**
     * Serverscan and subject are the last two columns. onUpgrade adds them to older tables in the
     * same order with ALTER TABLE, which appends columns at the end.
     */
    public static final String create_tbl_StudentsMarkInfo = "create table " + tbl_StudentsMarkInfo + "(" + commonID + " integer primary key autoincrement," + studentAvailability + " text, " + section + " text, " + Set_Name + " text, " + studentId + " text, " + classId + " text, " + totalMarks + " text," + securedMarks + " text," + schoolId + " text, " + examDate + " text, " + IsSynced + " text, " + NetworkTime + " text, " + LocalTime + " text, " + AreaCode + " text, " + TypeOfSchool + " text, " + SchoolShift + " text, " + Gender + " text, " + IsAganbadi + " text, " + SocialGroup + " text, " + CWSN + " text, " + MediumOfInstruction + " text, " + SchoolCategory + " text, " + BookletSet + " text, " + Mgt_of_School + " text, " + Latitute + " text, " + Longitute + " text, " + isActive + " text, " + Student_Name + " text, " + Sheet_No + " text, " + Sheet_Type_B + " text, " + OMRSheetType + " text, " + StudentCategory + " text, " + Location + " text, " + Student_UniqueId + " text, " + SheetUniqueid + " text, " + Serverscan + " text, " + subject + " text)";
    /**
     * One row per stored sheet image. Rows are keyed by the autoincrement commonID, and isSync is
     * a text flag.
     */
    public static final String create_tbl__for_bitmap = "create table " + tbl__for_bitmap + "(" + commonID + " integer primary key autoincrement," + studentId + " text, " + Sheet_No + " text, " + classId + " text, " + UdiseId + " text, " + section + " text, " + isSync + " text, " + OMRSheetType + " text, " + ImageBitmapSting + " text)";
    /**
     * Update details are kept as text columns. Version and App_version are separate columns, each
     * filled by whatever code writes this table.
     */
    public static final String create_tbl_app_update = "create table " + tbl_app_update + "(" + commonID + " integer primary key autoincrement," + Version + " text, " + App_version + " text, " + Date_app_update + " text, " + Latest_App_version + " text, " + Update_Available + " text)";
    /** Uncaught errors kept until ExceptionSync has sent them (ErrorLog_IsSyncked "false", then "true"). */
    public static final String create_tbl_ErrorLog = "create table " + tbl_ErrorLog + "(ErrorLogID integer primary key autoincrement, ErrorOccursDateTime text, ControllerName text, MethodName text, ErrorDescription text, StackTraceDesc text, Host_IP text, ErrorLog_IsSyncked text)";
    /**
     * The settings table has no uniqueness rule, so keeping a single row is up to the code that
     * writes it.
     */
    public static final String create_tbl_app_setting = "create table " + tbl_app_setting + "(" + commonID + " integer primary key autoincrement," + Flashlight + " text, " + OmrFilledcovered + " text, " + Drawcircleonsheet + " text, " + FrameRate + " text, " + Fps + " text)";

    /**
     * SQLiteOpenHelper opens the file named by DATABASE on the first getReadableDatabase or
     * getWritableDatabase call. At that point it compares the stored version with VERSION (6) and
     * calls onCreate or onUpgrade as needed.
     */
    public DataBaseCreator(Context context) {
        super(context, DATABASE, null, VERSION);

    }


    /**
     * This runs only when the database file does not exist. A CREATE that fails is printed and
     * skipped, and the database is still stamped with VERSION, so that table is not created again
     * until a later version bump makes onUpgrade run.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Method is called during creation of the database


        try {
            // The statements use plain create table with no IF NOT EXISTS. This works here because
            // a new database has no tables yet. None of the tables reference each other, so the
            // order of these calls does not matter.
            sqLiteDatabase.execSQL(create_tbl_login);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {

            sqLiteDatabase.execSQL(create_tbl_school_details);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {

            sqLiteDatabase.execSQL(create_tbl_Class);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {

            sqLiteDatabase.execSQL(create_tbl_studentdetail);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {

            sqLiteDatabase.execSQL(create_tbl_classwise_attendance);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {

            sqLiteDatabase.execSQL(create_tbl_MarksInfo);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {

            sqLiteDatabase.execSQL(create_tblsheet_for1_3);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {

            sqLiteDatabase.execSQL(create_tbl_StudentsMarkInfo);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {

            sqLiteDatabase.execSQL(create_tbl__for_bitmap);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {

            sqLiteDatabase.execSQL(create_tbl_app_update);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {

            sqLiteDatabase.execSQL(create_tbl_app_setting);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // tbl_ErrorLog uses its own ErrorLogID key instead of commonID, and its column names are
        // written inline rather than taken from the constants.
        try {
            sqLiteDatabase.execSQL(create_tbl_ErrorLog);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * SQLiteOpenHelper calls this when the stored version is below VERSION. It re-runs every
     * CREATE: a table that already exists makes its statement fail, and that failure is caught, so
     * only missing tables are created. Columns added to a create string are not added to tables
     * that already exist. The three ALTER statements at the end are the only such additions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // SQLiteOpenHelper only calls onUpgrade when the stored version is lower, and it sends a
        // higher stored version to onDowngrade instead. So this check holds on every call that
        // comes from the helper.
        if (oldVersion < newVersion) {
            try {
                // For tables that already exist, the expected "already exists" error is swallowed
                // without printing. This holds down to create_tbl__for_bitmap; from tbl_app_update
                // on, only SQLException is caught, and it is printed.
                sqLiteDatabase.execSQL(create_tbl_login);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_school_details);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_Class);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_studentdetail);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_classwise_attendance);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_MarksInfo);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tblsheet_for1_3);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_StudentsMarkInfo);
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.execSQL(create_tbl__for_bitmap);
            } catch (Exception ex) {
            }
            // These last three creates catch only SQLException and print it. Any other runtime
            // exception here would leave onUpgrade.
            try {
                sqLiteDatabase.execSQL(create_tbl_app_update);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_app_setting);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                sqLiteDatabase.execSQL(create_tbl_ErrorLog);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // Adds Serverscan and subject to databases made before those columns existed. If the table was
            // created a few lines above, it already has the column from its create string. The
            // same holds if an earlier upgrade added it. In those cases the ALTER fails with a
            // duplicate-column error and is only printed.
            try {
                // For a database already at a version that had Serverscan in tblsheet_for1_3, this
                // ALTER fails with a duplicate-column error, which is printed and then ignored.
                sqLiteDatabase.execSQL("ALTER TABLE " + tblsheet_for1_3 + " ADD " + Serverscan + " text");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The ALTERs run in this order, Serverscan before subject, which matches the order
                // of these two columns in create_tbl_StudentsMarkInfo.
                sqLiteDatabase.execSQL("ALTER TABLE " + tbl_StudentsMarkInfo + " ADD " + Serverscan + " text");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Each ALTER has its own try, so if Serverscan already exists the subject column
                // is still added to a table that lacks it.
                sqLiteDatabase.execSQL("ALTER TABLE " + tbl_StudentsMarkInfo + " ADD " + subject + " text");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}

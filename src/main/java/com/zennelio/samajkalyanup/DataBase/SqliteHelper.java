/*
 * Defines the app's local SQLite schema as string constants: table names, column names and one
 * CREATE TABLE statement per table, all built by concatenation when the class is initialised.
 * Android's SQLiteOpenHelper calls onCreate for a database file with no schema and onUpgrade when
 * the stored version is below VERSION. onUpgrade runs in two phases. First it creates any table
 * that isTableExists does not find, then it appends listed columns through addColumnIfNotExists,
 * which checks isColumnExists first. Many column constants are shared by several tables, so one
 * constant names the same column everywhere it appears. Every data column is declared text, and
 * most tables carry an integer autoincrement commonID key.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper opens DATABASE lazily on the first getReadableDatabase or getWritableDatabase
 * call. It compares the file's stored user_version with VERSION to decide whether onCreate or
 * onUpgrade runs, so this class holds no open connection of its own.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    /**
     * This is the file name under the app's databases directory. Changing it makes the helper open
     * a different, empty file, so onCreate would run again and rows in the old file would no
     * longer be reached.
     */
    public static final String DATABASE = "SamajKalyan.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and new
     * installs get onCreate with the file stamped at this version. Lowering it triggers
     * onDowngrade, which by default throws, because this class does not override it.
     */
    public static final int VERSION = 54;
    /**
     * Most create statements declare this column as "integer primary key autoincrement", so SQLite
     * assigns increasing row ids and never reuses a deleted one. tbl_AttendanceMatchOrNot declares
     * it as plain text, and tbl_EyeBlinkerHandDetection has no such column.
     */
    public static final String commonID = "commonID";
    public static final String tbl_selected_Books = "tbl_selected_Books";
    /**
     * Class_Id and Class_ID differ only in letter case. SQLite matches column names
     * case-insensitively, so in SQL they would name one column, while Java string comparisons such
     * as isColumnExists treat them as different.
     */
    public static final String Class_Id = "Class_Id";
    public static final String Subject_Id = "Subject_Id";
    public static final String Book_Id = "Book_Id";
    public static final String BookName = "BookName";
    /**
     * With the constants substituted, this reads "create table tbl_selected_Books(commonID integer
     * primary key autoincrement,Class_Id text,Subject_Id text,Book_Id text,BookName text)". The
     * key column name is written literally here, but it is the same text as the commonID constant.
     */
    public static final String create_tbl_selected_book = "create table " + tbl_selected_Books + "(commonID integer primary key autoincrement," + Class_Id + " text," + Subject_Id + " text," + Book_Id + " text," + BookName + " text)";

    public static final String tbl_selected_subjects = "tbl_selected_subjects ";
    public static final String Subjects_Id = "Subjects_Id";
    public static final String Subjects_Name = "Subjects_Name";
    public static final String Subjects_HName = "Subjects_HName";
    /**
     * ClassId here and ClassID, used by the hostel and principal tables, differ only in case.
     * SQLite resolves either spelling to the same column within one table, but Java lookups by
     * exact string do not.
     */
    public static final String ClassId = "ClassId";
    public static final String NoOfQuestions = "NoOfQuestions";
    /**
     * Six columns are declared: the autoincrement key plus five text columns for subject id,
     * English and second-language names, class id and question count. The count is stored as text,
     * so numeric comparisons on it need a cast in SQL.
     */
    public static final String create_tbl_selected_subjects = "create table " + tbl_selected_subjects + "(commonID integer primary key autoincrement," + Subjects_Id + " text," + Subjects_Name + " text," + Subjects_HName + " text," + ClassId + " text," + NoOfQuestions + " text)";

    public static final String tbSectionStudentRegistration = "tbSectionStudentRegistration";
    public static final String Section_ID = "Section_ID";
    /**
     * Section_Id holds exactly the same text as Section_ID, so either constant refers to the same
     * column in any table that uses it.
     */
    public static final String Section_Id = "Section_ID";
    public static final String master_Section_Id = "master_Section_Id";
    public static final String Section_Name = "Section_Name";
    /**
     * The layout is commonID, Section_ID, master_Section_Id, Section_Name, which matches
     * tbl_lstSection column for column. Rows shaped for one table can therefore be inserted into
     * the other with the same ContentValues keys.
     */
    public static final String create_tbSectionStudentRegistration = "create table " + tbSectionStudentRegistration + "(commonID integer primary key autoincrement," + Section_ID + " text," + master_Section_Id + " text," + Section_Name + " text )";

    public static final String tbClassStudentRegistration = "tbClassStudentRegistration";
    public static final String Class_ID = "Class_ID";
    public static final String Class_Name = "Class_Name";
    /**
     * The layout is commonID, Class_ID, Class_Name, which is the same layout as tbl_lstClass and
     * tbl_lstClass1.
     */
    public static final String create_tbClassStudentRegistration = "create table " + tbClassStudentRegistration + "(commonID integer primary key autoincrement," + Class_ID + " text," + Class_Name + " text )";

    public static final String tblStream = "tblStream";
    public static final String Stream_Id = "Stream_Id";
    public static final String Stream_Name = "Stream_Name";
    /**
     * This expands to "create table tblStream(commonID integer primary key autoincrement,Stream_Id
     * text,Stream_Name text )". The trailing space before the closing parenthesis is plain
     * whitespace to SQLite.
     */
    public static final String create_tblStream = "create table " + tblStream + "(commonID integer primary key autoincrement," + Stream_Id + " text," + Stream_Name + " text )";

    public static final String tblOrgUnitSections = "tblOrgUnitSections";
    public static final String OrgUnitSection_Id = "OrgUnitSection_Id";
    public static final String OrgUnitSection_Name = "OrgUnitSection_Name";
    public static final String Master_OrgUnitSection_Id = "Master_OrgUnitSection_Id";
    /**
     * Each row pairs a section id and name with Master_OrgUnitSection_Id. All three are text, so
     * ids read back through Cursor.getString keep any leading zeros exactly as inserted.
     */
    public static final String create_tblOrgUnitSections = "create table " + tblOrgUnitSections + "(commonID integer primary key autoincrement," + OrgUnitSection_Id + " text," + OrgUnitSection_Name + " text," + Master_OrgUnitSection_Id + " text )";

    public static final String tblHouse = "tblHouse";
    public static final String House_Id = "House_Id";
    public static final String House_Name = "House_Name";
    /**
     * This is an id and name pair table with the same shape as tblStream and tblRelation.
     */
    public static final String create_tblHouse = "create table " + tblHouse + "(commonID integer primary key autoincrement," + House_Id + " text," + House_Name + " text)";

    public static final String tblRelation = "tblRelation";
    public static final String Relation_Id = "Relation_Id";
    public static final String Relation_Name = "Relation_Name";
    /**
     * This is another id and name pair, created both in onCreate and, when absent, in onUpgrade.
     */
    public static final String create_tblRelation = "create table " + tblRelation + "(commonID integer primary key autoincrement," + Relation_Id + " text," + Relation_Name + " text)";

    /**
     * The field is not final, but create_tblSpecialCategory is computed once during class
     * initialisation from its value at that moment. Reassigning this field later would change the
     * name other code uses without changing the DDL. The same holds for the other non-final table
     * and column names below.
     */
    public static String tblSpecialCategory = "tblSpecialCategory";
    public static final String Category_Id = "Category_Id";
    public static final String Category_Name = "Category_Name";
    /**
     * tblSpecialCategory and tblCategory use the same Category_Id and Category_Name constants, so
     * both tables have identical column names and one set of ContentValues keys fits either.
     */
    public static final String create_tblSpecialCategory = "create table " + tblSpecialCategory + "(commonID integer primary key autoincrement," + Category_Id + " text," + Category_Name + " text)";

    public static String tblCategory = "tblCategory";
    /**
     * This has the same column layout as tblSpecialCategory, differing only in table name.
     */
    public static final String create_tblCategory = "create table " + tblCategory + "(commonID integer primary key autoincrement," + Category_Id + " text," + Category_Name + " text)";

    //            tblTrainee
    public static final String tbl_Trainee = "tbl_Trainee";
    /**
     * These column constants are shared by the person tables: tbl_Trainee, tbl_StudentDetails,
     * tbl_teacherDetails, tbl_hostel_students and tbl_principal_students. Changing one value
     * renames that column in every create statement that uses it, but not in databases that
     * already exist.
     */
    public static final String PNO = "PNO";
    public static final String Course = "Course";
    public static final String Course_ID = "Course_ID";
    public static final String AcademicSession = "AcademicSession";
    public static final String TaineeName = "TaineeName";
    public static final String TraineeDesignation = "TraineeDesignation";
    public static final String TraineeID = "TraineeID";
    public static final String MobileNo = "MobileNo";
    public static final String UserID = "UserID";
    public static final String Designation_ID = "Designation_ID";
    public static final String User_Pin = "User_Pin";
    public static final String Company = "Company";
    public static final String Unit = "Unit";
    public static final String Rank = "Rank";
    public static final String Adoc_Battalion = "Adoc_Battalion";
    /**
     * The string is the stored column name in several tables. Editing its spelling would point
     * every query at a column that existing databases do not have, and no upgrade step renames
     * columns.
     */
    public static final String Lattitude = "Lattitude";
    public static final String Longitude = "Longitude";
    public static final String User_IsAdmin = "User_IsAdmin";
    public static final String IsTrainer = "IsTrainer";
    public static final String IsProfileCreated = "IsProfileCreated";
    public static final String MorningAttendance = "MorningAttendance";
    public static final String EveningAttendance = "EveningAttendance";
    public static final String DistrictID = "DistrictID";
    public static final String Person_FatherName = "Person_FatherName";
    /**
     * Local appears in tbl_Trainee's neighbours, the attendance and photo tables, and three person
     * tables. onUpgrade adds it to tbl_teacherDetails, tbl_StudentDetails and
     * tbl_principal_students when missing.
     */
    public static final String Local = "Local";
    /**
     * ServerDate is a column of the student, teacher and principal tables. onUpgrade appends it to
     * each of those when missing, so on upgraded databases it sits at the end of the column list.
     */
    public static final String ServerDate = "ServerDate";
    public static final String IsATSSchool = "IsATSSchool";
    public static final String IsHead = "IsHead";
    public static final String Abhuday = "Abhuday";
    public static final String IsMarker = "IsMarker";
    public static final String MorningPresnce = "MorningPresnce";
    public static final String LunchPresnce = "LunchPresnce";
    public static final String EveningPresence = "EveningPresence";
    public static final String DinnerPresence = "DinnerPresence";


    /**
     * tbl_District's create statement writes "District_Name" as a literal instead of using this
     * constant. The text is identical, so both refer to the same column name.
     */
    public static final String District_Name = "District_Name";
    public static final String SchoolName = "SchoolName";
    /**
     * Office_ID and Designation_ID are columns of tbl_Trainee only among the tables here, except
     * that Designation_ID also appears in the other person tables.
     */
    public static final String Office_ID = "Office_ID";
    public static final String IsNagarNigam = "IsNagarNigam";

    public static final String Post_Id = "Post_Id";
    /**
     * TrainingSchedule_ID is a column of both tbl_Trainee and tbl_Attendance, so the same constant
     * can join or filter the two by that value.
     */
    public static final String TrainingSchedule_ID = "TrainingSchedule_ID";


    /**
     * The result is a single table of text columns after the autoincrement key, including
     * Class_Name and Section_ID taken from the class and section constants. onUpgrade adds only
     * IsMarker, IsATSSchool, IsNagarNigam and Abhuday to an existing tbl_Trainee, so other columns
     * appear only when this statement itself creates the table.
     */
    public static final String create_tbl_Trainee = "create table " + tbl_Trainee +
            "(" + commonID + " integer primary key autoincrement,"
            + PNO + " text,"
            + Course + " text,"
            + Course_ID + " text,"
            + IsATSSchool + " text,"
            + TrainingSchedule_ID + " text,"

            + IsMarker + " text,"
            + IsNagarNigam + " text,"
            + Abhuday + " text,"
            + AcademicSession + " text,"
            + TaineeName + " text,"
            + TraineeDesignation + " text,"
            + TraineeID + " text,"
            + MobileNo + " text,"
            + UserID + " text,"
            + Company + " text,"
            + Unit + " text,"
            + Lattitude + " text,"
            + Longitude + " text,"
            + User_IsAdmin + " text,"
            + IsTrainer + " text,"
            + DistrictID + " text,"
            + Rank + " text,"
            + Adoc_Battalion + " text,"
            + User_Pin + " text,"
            + IsHead + " text,"
            + District_Name + " text,"

            + SchoolName + " text,"
            + Designation_ID + " text,"
            + Office_ID + " text,"
            + Class_Name + " text,"
            + Section_ID + " text,"
            + Post_Id + " text" + " )";


    /**
     * The Attendance_* constants are used only by tbl_Attendance. The shared constants that follow
     * (LocalApp_Id, NTPServer, GPS, NITZ, AppVersion, IsSync and the CID_* group) also appear in
     * other tables.
     */
    public static final String tbl_Attendance = "tbl_Attendance";
    public static final String Attendance_PersonID = "Attendance_PersonID";
    public static final String Attendance_DistrictID = "Attendance_DistrictID";
    public static final String Attendance_BlockID = "Attendance_BlockID";
    public static final String Attendance_PanchayatID = "Attendance_PanchayatID";
    public static final String Attendance_Datetime = "Attendance_Datetime";
    public static final String Attendance_AbscentReason = "Attendance_AbscentReason";
    public static final String Attendance_AbscentReasonID = "Attendance_AbscentReasonID";
    public static final String Attendance_ConfirmationRemarkID = "Attendance_ConfirmationRemarkID";
    public static final String Attendance_MarkedBy = "Attendance_MarkedBy";
    public static final String Attendance_AttendanceType = "Attendance_AttendanceType";
    public static final String Attendance_Status = "Attendance_Status";
    public static final String Attendance_AddedOn = "Attendance_AddedOn";
    public static final String Attendance_PresentAbscent = "Attendance_PresentAbscent";
    public static final String Attendance_Lattitude = "Attendance_Lattitude";
    public static final String Attendance_Longitude = "Attendance_Longitude";
    /**
     * LocalApp_Id is a column of tbl_Attendance, tbl_ProfilePhoto, tbl_ProfilePhotoData and
     * tbl_L04_LeaveApplication.
     */
    public static final String LocalApp_Id = "LocalApp_Id";
    /**
     * NTPServer, GPS and NITZ are columns of tbl_Attendance, tbl_ProfilePhoto and
     * tbl_ProfilePhotoData, always stored as text.
     */
    public static final String NTPServer = "NTPServer";
    public static final String GPS = "GPS";
    public static final String NITZ = "NITZ";
    public static final String LocationVerified = "LocationVerified";
    public static final String Attendance_DesignationId = "Attendance_DesignationId";
    /**
     * AppVersion is a column of eleven tables: the attendance, both profile photo, attendance
     * photo and absent-reason tables, and all six leave tables. It is text in each.
     */
    public static final String AppVersion = "AppVersion";

    public static final String RemarkForEarlyOut = "RemarkForEarlyOut";
    public static final String Attendance_Distance = "Attendance_Distance";
    /**
     * IsSync is used by tbl_Attendance, tbl_L04_LeaveApplication and tbl_L07_LeaveDocument. The
     * photo and location tables carry their own prefixed flags, such as Profile_IsSync,
     * AttPhoto_IsSync, Location_IsSync and LocationPhoto_IsSync.
     */
    public static final String IsSync = "IsSync";
    /**
     * The twelve CID_* constants, from CID_PersonId to CID_OcculsionThreshold, form a group that
     * appears in both tbl_Attendance and tbl_ProfilePhotoData. onUpgrade appends all twelve to
     * each table when missing.
     */
    public static final String CID_PersonId = "CID_PersonId";
    public static final String CID_FaceLiveness = "CID_FaceLiveness";
    public static final String CID_FaceQuality = "CID_FaceQuality";
    public static final String CID_FaceLuminance = "CID_FaceLuminance";
    public static final String CID_PredictedAge = "CID_PredictedAge";
    public static final String CID_PredictedGender = "CID_PredictedGender";
    public static final String CID_EyeOpenClose = "CID_EyeOpenClose";
    public static final String CID_MouthOpenClose = "CID_MouthOpenClose";
    public static final String CID_YawThreshold = "CID_YawThreshold";
    public static final String CID_PitchThreshold = "CID_PitchThreshold";
    public static final String CID_RollThreshold = "CID_RollThreshold";
    public static final String CID_OcculsionThreshold = "CID_OcculsionThreshold";
    /**
     * PersonCommonId is declared only in tbl_Attendance, as the first column after the key.
     */
    public static final String PersonCommonId = "PersonCommonId";

    /**
     * The statement lists the key, PersonCommonId, the person, district and schedule ids, the
     * twelve CID_* columns, then the block, panchayat, time, reason, status and location fields.
     * The device-time and sync columns close the list. A fresh table has columns in this order,
     * while on an upgraded one, columns added by ALTER TABLE come last instead.
     */
    public static final String create_tbl_Attendance = "create table " + tbl_Attendance +
            "(" +
            commonID + " integer primary key autoincrement," +
            PersonCommonId + " text," +
            Attendance_PersonID + " text,"
            + Attendance_DistrictID + " text,"
            + TrainingSchedule_ID + " text,"
            + CID_PersonId + " text,"
            + CID_FaceLiveness + " text,"
            + CID_FaceQuality + " text,"
            + CID_FaceLuminance + " text,"
            + CID_PredictedAge + " text,"
            + CID_PredictedGender + " text,"
            + CID_EyeOpenClose + " text,"
            + CID_MouthOpenClose + " text,"
            + CID_YawThreshold + " text,"
            + CID_PitchThreshold + " text,"
            + CID_RollThreshold + " text,"
            + CID_OcculsionThreshold + " text,"
            + Attendance_BlockID + " text,"
            + Attendance_PanchayatID + " text,"
            + Attendance_Datetime + " text,"
            + Attendance_AbscentReason + " text,"
            + Attendance_AbscentReasonID + " text,"
            + Attendance_ConfirmationRemarkID + " text,"
            + Attendance_MarkedBy + " text,"
            + Attendance_AttendanceType + " text,"
            + Attendance_Status + " text,"
            + Attendance_AddedOn + " text,"
            + Attendance_PresentAbscent + " text,"
            + Attendance_Lattitude + " text,"
            + Attendance_Longitude + " text,"
            + LocalApp_Id + " text,"
            + Local + " text,"
            + NTPServer + " text," + GPS + " text," + NITZ + " text," + LocationVerified + " text," + Attendance_DesignationId + " text,"
            + AppVersion + " text,"
            + RemarkForEarlyOut + " text,"
            + Attendance_Distance + " text,"
            + IsSync + " text" + " )";

    /**
     * The Profile_* constants from here are shared between tbl_ProfilePhoto and
     * tbl_ProfilePhotoData, apart from Profile_ID, which only the first table uses.
     */
    public static final String tbl_ProfilePhoto = "tbl_ProfilePhoto";
    public static final String Profile_ID = "Profile_ID";
    public static final String Profile_DistrictID = "Profile_DistrictID";
    public static final String Profile_BlockID = "Profile_BlockID";
    public static final String Profile_PersonName = "Profile_PersonName";
    public static final String AddedBy = "AddedBy";
    public static final String Profile_PanchayatID = "Profile_PanchayatID";
    public static final String Profile_PersonID = "Profile_PersonID";
    public static final String Profile_ClickedOn = "Profile_ClickedOn";
    public static final String Profile_Lattitude = "Profile_Lattitude";
    public static final String Profile_Longitude = "Profile_Longitude";
    public static final String Profile_IsActive = "Profile_IsActive";
    public static final String Profile_IsSync = "Profile_IsSync";
    /**
     * The table has the autoincrement key plus text columns for the profile, person, place and
     * time fields, the device time sources, AppVersion and Profile_IsSync, in that order.
     */
    public static final String create_tbl_ProfilePhoto = "create table " + tbl_ProfilePhoto + "(" + commonID + " integer primary key autoincrement,"
            + Profile_ID + " text,"
            + Profile_DistrictID + " text,"
            + Profile_BlockID + " text,"
            + Profile_PersonName + " text,"
            + AddedBy + " text,"
            + Profile_PanchayatID + " text,"
            + Profile_PersonID + " text,"
            + Profile_ClickedOn + " text,"
            + Profile_Lattitude + " text,"
            + Profile_Longitude + " text,"
            + Profile_IsActive + " text,"
            + LocalApp_Id + " text,"
            + AppVersion + " text,"
            + Local + " text,"
            + NTPServer + " text,"
            + GPS + " text,"
            + NITZ + " text,"
            + Profile_IsSync + " text" + " )";

    /**
     * tbl_ProfilePhotoData reuses most Profile_* columns and adds Profile_DataCommonId, file path
     * and name, TPP_EmbeedingBytes, embeedings and the twelve CID_* columns.
     */
    public static final String tbl_ProfilePhotoData = "tbl_ProfilePhotoData";
    public static final String Profile_DataCommonId = "Profile_DataCommonId";
    /**
     * TPP_EmbeedingBytes is declared text, so whatever is stored in it is kept and read back as a
     * string. onUpgrade adds it to existing tbl_ProfilePhotoData tables.
     */
    public static final String TPP_EmbeedingBytes = "TPP_EmbeedingBytes";
    public static final String Profile_FilePath = "Profile_FilePath";
    public static final String Profile_FileName = "Profile_FileName";
    /**
     * The column name is the exact string "embeedings". It appears only in tbl_ProfilePhotoData's
     * create statement and has no upgrade step.
     */
    public static final String embeedings = "embeedings";
    /**
     * There are 34 text columns after the key. Profile_FilePath here is the same constant used by
     * the student, teacher, hostel and principal tables.
     */
    public static final String create_tbl_ProfilePhotoData = "create table " + tbl_ProfilePhotoData + "(" + commonID + " integer primary key autoincrement,"
            + Profile_DataCommonId + " text,"
            + Profile_DistrictID + " text,"
            + Profile_BlockID + " text,"
            + Profile_PersonName + " text,"
            + TPP_EmbeedingBytes + " text,"
            + AddedBy + " text,"
            + Profile_PanchayatID + " text,"
            + Profile_PersonID + " text,"
            + Profile_FilePath + " text,"
            + Profile_FileName + " text,"
            + Profile_ClickedOn + " text,"
            + Profile_Lattitude + " text,"
            + Profile_Longitude + " text,"
            + Profile_IsActive + " text,"
            + LocalApp_Id + " text,"
            + CID_PersonId + " text,"
            + CID_FaceLiveness + " text,"
            + CID_FaceQuality + " text,"
            + CID_FaceLuminance + " text,"
            + CID_PredictedAge + " text,"
            + CID_PredictedGender + " text,"
            + CID_EyeOpenClose + " text,"
            + CID_MouthOpenClose + " text,"
            + CID_YawThreshold + " text,"
            + CID_PitchThreshold + " text,"
            + CID_RollThreshold + " text,"
            + CID_OcculsionThreshold + " text,"
            + Local + " text,"
            + NTPServer + " text,"
            + GPS + " text,"
            + NITZ + " text,"
            + AppVersion + " text,"
            + embeedings + " text,"
            + Profile_IsSync + " text" + " )";

    public static final String tbl_AttendancePhoto = "tbl_AttendancePhoto";
    /**
     * DataCommonId is a column of both tbl_AttendancePhoto and tbl_L07_LeaveDocument.
     */
    public static final String DataCommonId = "DataCommonId";
    public static final String AttPhoto_AttendanceID = "AttPhoto_AttendanceID";
    public static final String AttPhoto_Path = "AttPhoto_Path";
    public static final String AttPhoto_Filenmae = "AttPhoto_Filenmae";
    public static final String AttPhoto_AddedON = "AttPhoto_AddedON";
    public static final String AttPhoto_ClickedOn = "AttPhoto_ClickedOn";
    public static final String AttPhoto_Lattitude = "AttPhoto_Lattitude";
    public static final String AttPhoto_Longitude = "AttPhoto_Longitude";
    public static final String AttPhoto_IsAddedBy = "AttPhoto_IsAddedBy";
    public static final String AttPhoto_IsSync = "AttPhoto_IsSync";
    /**
     * After substitution the list runs: commonID key, DataCommonId, the AttPhoto_* fields,
     * AppVersion, AttPhoto_IsSync. The statement spans two source lines joined by "+".
     */
    public static final String create_tbl_AttendancePhoto = "create table " + tbl_AttendancePhoto + "(" + commonID + " integer primary key autoincrement," + DataCommonId + " text," + AttPhoto_AttendanceID + " text," + AttPhoto_Path + " text," + AttPhoto_Filenmae + " text," + AttPhoto_AddedON + " text," + AttPhoto_ClickedOn + " text," + AttPhoto_Lattitude + " text," + AttPhoto_Longitude + " text," + AttPhoto_IsAddedBy + " text,"
            + AppVersion + " text," + AttPhoto_IsSync + " text" + " )";

    /**
     * tbl_EyeBlinkerHandDetection and tbl_faceMaster share MapDistance, FaceDistance, Accuracy,
     * MorningTime and EveningTime, so the same constants read either table.
     */
    public static final String tbl_EyeBlinkerHandDetection = "tbl_EyeBlinkerHandDetection";
    public static final String EyeBlinkerId = "EyeBlinkerId";
    public static final String EyeBlinkerCount = "EyeBlinkerCount";
    public static final String MapDistance = "MapDistance";
    public static final String FaceDistance = "FaceDistance";
    public static final String BackCameraValue = "BackCameraValue";
    public static final String FrontCameraValue = "FrontCameraValue";
    public static final String MorningTime = "MorningTime";
    public static final String EveningTime = "EveningTime";
    public static final String Accuracy = "Accuracy";
    public static final String EyeBlinkerDistance = "EyeBlinkerDistance";
    public static final String BackCameraValueStudent = "BackCameraValueStudent";
    public static final String FrontCameraValueStudent = "FrontCameraValueStudent";
    /**
     * Unlike most tables, there is no commonID autoincrement key. EyeBlinkerId is an ordinary text
     * column without a uniqueness constraint, so inserting the same id twice stores two rows.
     * onUpgrade adds the four camera-value columns when missing.
     */
    public static final String create_tbl_EyeBlinkerHandDetection = "create table " + tbl_EyeBlinkerHandDetection + "(" + EyeBlinkerId + " text, " + EyeBlinkerCount + " text," + MapDistance + " text," + FaceDistance + " text," + BackCameraValue + " text," + FrontCameraValue + " text,"
            + BackCameraValueStudent + " text,"
            + FrontCameraValueStudent + " text,"
            + MorningTime + " text," + EveningTime + " text," + Accuracy + " text," + EyeBlinkerDistance + " text" + " )";


    public static final String tbl_AttendanceMatchOrNot = "tbl_AttendanceMatchOrNot";
    public static final String AttendanceMatchandNot = "AttendanceMatchandNot";
    public static final String create_tbl_AttendanceMatchOrNot = "create table " + tbl_AttendanceMatchOrNot + "(" + commonID + " text, " + AttendanceMatchandNot + " text" + " )";

    public static final String tbl_AttendanceAbscentReason = "tbl_AttendanceAbscentReason";
    public static final String AbscentReason_ID = "AbscentReason_ID";
    public static final String AbscentReason_AbscentText = "AbscentReason_AbscentText";
    public static final String AbscentReason_IsActive = "AbscentReason_IsActive";
    /**
     * The key, AbscentReason_ID, the text, the active flag and AppVersion are all stored as text
     * except the key.
     */
    public static final String create_tbl_AttendanceAbscentReason = "create table " + tbl_AttendanceAbscentReason + "(" + commonID + " integer primary key autoincrement,"
            + AbscentReason_ID + " text,"
            + AbscentReason_AbscentText + " text,"
            + AbscentReason_IsActive + " text,"
            + AppVersion + " text" + " )";

    /**
     * The table name and three of its column names (HoursThreshold, PrincipleAttendanceTime,
     * TeacherAttendanceTime) are non-final statics. They are read once into create_tbl_faceMaster
     * at class initialisation.
     */
    public static String tbl_faceMaster = "tbl_faceMaster";
    public static String HoursThreshold = "HoursThreshold";
    public static final String MorningAttendanceTime = "MorningAttendanceTime";
    public static final String EveningAttendanceTime = "EveningAttendanceTime";
    public static String PrincipleAttendanceTime = "PrincipleAttendanceTime";
    public static String TeacherAttendanceTime = "TeacherAttendanceTime";
    /**
     * This expands to the commonID key plus ten text columns, ending with MorningTime and
     * EveningTime. onUpgrade appends five of these columns to an existing tbl_faceMaster when
     * absent: MorningAttendanceTime, EveningAttendanceTime, HoursThreshold,
     * PrincipleAttendanceTime and TeacherAttendanceTime.
     */
    public static final String create_tbl_faceMaster = "create table " + tbl_faceMaster + "(" + commonID + " integer primary key autoincrement," + MapDistance + " text," + Accuracy + " text," + FaceDistance + " text," + HoursThreshold + " text," + MorningAttendanceTime + " text," + EveningAttendanceTime + " text," + PrincipleAttendanceTime + " text," + TeacherAttendanceTime + " text," + MorningTime + " text," + EveningTime + " text" + ")";

    public static final String tbl_For_Error = "tbl_For_Error";
    public static final String Error_IS_Active = "Error_IS_Active";
    public static final String Error_Active = "Error_Active";
    /**
     * The table has two text columns after the key, Error_IS_Active and Error_Active, which are
     * distinct names.
     */
    public static final String create_tbl_For_Error = "create table " + tbl_For_Error + "(" + commonID + " integer primary key autoincrement," + Error_IS_Active + " text," + Error_Active + " text" + " )";


    public static final String tbl_PreviousLeaves = "tbl_PreviousLeaves";
    public static final String LeaveRef_No = "LeaveRef_No";
    public static final String EmployeeName = "EmployeeName";
    public static final String LeaveFrom = "LeaveFrom";
    public static final String LeaveTo = "LeaveTo";
    public static final String LeaveType = "LeaveType";
    public static final String LeaveStatus = "LeaveStatus";
    public static final String LeaveAppliedOn = "LeaveAppliedOn";
    public static final String Leave_ID = "Leave_ID";
    public static final String LeaveStatus_ID = "LeaveStatus_ID";
    /**
     * This has the same columns as tbl_PreviousLeavesStatus plus LeaveStatus_ID before AppVersion.
     * onUpgrade appends LeaveStatus_ID to existing tables, where it then follows AppVersion.
     */
    public static final String create_tbl_PreviousLeaves = "create table " + tbl_PreviousLeaves +
            "(" + commonID + " integer primary key autoincrement,"
            + LeaveRef_No + " text,"
            + EmployeeName + " text,"
            + LeaveFrom + " text,"
            + LeaveTo + " text,"
            + LeaveType + " text,"
            + LeaveStatus + " text,"
            + LeaveAppliedOn + " text,"
            + Leave_ID + " text,"
            + LeaveStatus_ID + " text,"
            + AppVersion + " text" + " )";

    public static final String tbl_PreviousLeavesStatus = "tbl_PreviousLeavesStatus";
    /**
     * This repeats the tbl_PreviousLeaves layout without LeaveStatus_ID, so a ContentValues
     * holding that key would fail to insert here.
     */
    public static final String create_tbl_PreviousLeavesStatus = "create table " + tbl_PreviousLeavesStatus +
            "(" +
            commonID + " integer primary key autoincrement,"
            + LeaveRef_No + " text,"
            + EmployeeName + " text,"
            + LeaveFrom + " text,"
            + LeaveTo + " text,"
            + LeaveType + " text,"
            + LeaveStatus + " text,"
            + LeaveAppliedOn + " text,"
            + Leave_ID + " text,"
            + AppVersion + " text" + " )";

    public static final String tbl_L01_LeaveType = "tbl_L01_LeaveType";
    public static final String LeaveType_ID = "LeaveType_ID";
    public static final String LeaveType_Name = "LeaveType_Name";
    public static final String LeaveType_IsActive = "LeaveType_IsActive";
    /**
     * The key is followed by LeaveType_ID, LeaveType_Name, LeaveType_IsActive and AppVersion.
     * tbl_L02_LeaveReason mirrors this shape with SLReason_* columns.
     */
    public static final String create_tbl_L01_LeaveType = "create table " + tbl_L01_LeaveType + "(" + commonID + " integer primary key autoincrement," + LeaveType_ID + " text," + LeaveType_Name + " text," + LeaveType_IsActive + " text," + AppVersion + " text" + " )";

    public static final String tbl_L02_LeaveReason = "tbl_L02_LeaveReason";
    public static final String SLReason_ID = "SLReason_ID";
    public static final String SLReason_Text = "SLReason_Text";
    public static final String SLReason_IsActive = "SLReason_IsActive";
    /**
     * The shape is the same as tbl_L01_LeaveType: an id, text, active flag and AppVersion after
     * the key.
     */
    public static final String create_tbl_L02_LeaveReason = "create table " + tbl_L02_LeaveReason + "(" + commonID + " integer primary key autoincrement," + SLReason_ID + " text," + SLReason_Text + " text," + SLReason_IsActive + " text," + AppVersion + " text" + " )";

    //    Table Name : tbl_L04_LeaveApplication
    public static final String tbl_L04_LeaveApplication = "tbl_L04_LeaveApplication";
    public static final String LeaveApplication_ID = "LeaveApplication_ID";
    public static final String LeaveApplication_PersonID = "LeaveApplication_PersonID";
    public static final String LeaveApplication_LeaveTypeID = "LeaveApplication_LeaveTypeID";
    public static final String LeaveApplication_LeaveReasonID = "LeaveApplication_LeaveReasonID";
    public static final String LeaveApplication_Datefrom = "LeaveApplication_Datefrom";
    public static final String LeaveApplication_Dateto = "LeaveApplication_Dateto";
    public static final String LeaveApplication_NoOfDays = "LeaveApplication_NoOfDays";
    public static final String LeaveApplication_StatusID = "LeaveApplication_StatusID";
    public static final String LeaveApplication_ActionBy = "LeaveApplication_ActionBy";
    public static final String LeaveApplication_RejectionReason = "LeaveApplication_RejectionReason";
    public static final String LeaveApplication_ApproveDays = "LeaveApplication_ApproveDays";
    public static final String LeaveApplication_ActionDate = "LeaveApplication_ActionDate";
    public static final String LeaveApplication_IsActive = "LeaveApplication_IsActive";
    public static final String LeaveApplication_UniqueID = "LeaveApplication_UniqueID";
    public static final String LeaveApplication_SessionID = "LeaveApplication_SessionID";
    public static final String LeaveApplication_Date = "LeaveApplication_Date";
    public static final String LeaveApplication_PersonLocation = "LeaveApplication_PersonLocation";
    /**
     * The key is followed by seventeen LeaveApplication_* fields, then LocalApp_Id, IsSync and
     * AppVersion. onUpgrade appends LeaveApplication_PersonLocation to tables that lack it.
     */
    public static final String create_tbl_L04_LeaveApplication = "create table " + tbl_L04_LeaveApplication + "(" + commonID + " integer primary key autoincrement,"
            + LeaveApplication_ID + " text,"
            + LeaveApplication_PersonID + " text,"
            + LeaveApplication_LeaveTypeID + " text,"
            + LeaveApplication_LeaveReasonID + " text,"
            + LeaveApplication_Datefrom + " text,"
            + LeaveApplication_Dateto + " text,"
            + LeaveApplication_NoOfDays + " text,"
            + LeaveApplication_StatusID + " text,"
            + LeaveApplication_ActionBy + " text,"
            + LeaveApplication_RejectionReason + " text,"
            + LeaveApplication_ApproveDays + " text,"
            + LeaveApplication_ActionDate + " text,"
            + LeaveApplication_IsActive + " text,"
            + LeaveApplication_UniqueID + " text,"
            + LeaveApplication_SessionID + " text,"
            + LeaveApplication_Date + " text,"
            + LeaveApplication_PersonLocation + " text,"
            + LocalApp_Id + " text,"
            + IsSync + " text,"
            + AppVersion + " text" + " )";

    //    Table Name : tbl_L07_LeaveDocument
    public static final String tbl_L07_LeaveDocument = "tbl_L07_LeaveDocument";
    public static final String LeaveDocument_ID = "LeaveDocument_ID";
    public static final String LeaveDocument_ApplicationID = "LeaveDocument_ApplicationID";
    public static final String LeaveDocument_Filename = "LeaveDocument_Filename";
    public static final String LeaveDocument_FilePath = "LeaveDocument_FilePath";
    public static final String LeaveDocument_FileSize = "LeaveDocument_FileSize";
    public static final String LeaveDocument_AddedON = "LeaveDocument_AddedON";
    public static final String LeaveDocument_AddedBy = "LeaveDocument_AddedBy";
    public static final String LeaveDocument_DocumentType = "LeaveDocument_DocumentType";
    /**
     * DataCommonId comes before the LeaveDocument_* fields, and IsSync and AppVersion close the
     * list. LeaveDocument_FileSize is text, so sizes sort as strings unless cast in SQL.
     */
    public static final String create_tbl_L07_LeaveDocument = "create table " + tbl_L07_LeaveDocument + "(" + commonID + " integer primary key autoincrement,"
            + DataCommonId + " text,"
            + LeaveDocument_ID + " text,"
            + LeaveDocument_ApplicationID + " text,"
            + LeaveDocument_Filename + " text,"
            + LeaveDocument_FilePath + " text,"
            + LeaveDocument_FileSize + " text,"
            + LeaveDocument_AddedON + " text,"
            + LeaveDocument_AddedBy + " text,"
            + LeaveDocument_DocumentType + " text,"
            + IsSync + " text,"
            + AppVersion + " text" + " )";


    //tbl_StudentDetails

    public static final String tbl_StudentDetails = "tbl_StudentDetails";
    /**
     * IsActive is used only by tbl_StudentDetails, and onUpgrade appends it there when missing.
     */
    public static final String IsActive = "IsActive";
    /**
     * This is the teacher layout plus Person_FatherName and IsActive, with Local placed after
     * User_IsAdmin. Column positions differ between the person tables, and between fresh and
     * upgraded databases. Reading by getColumnIndex with these constants is therefore independent
     * of position, while fixed indexes are not.
     */
    public static final String create_tbl_StudentDetails = "create table " + tbl_StudentDetails + "(" + commonID + " integer primary key autoincrement,"
            + PNO + " text,"
            + Course + " text,"
            + Person_FatherName + " text,"
            + Course_ID + " text,"
            + IsActive + " text,"
            + AcademicSession + " text,"
            + TaineeName + " text,"
            + TraineeDesignation + " text,"
            + TraineeID + " text,"
            + MobileNo + " text,"
            + UserID + " text,"
            + Designation_ID + " text,"
            + User_Pin + " text,"
            + Section_ID + " text,"
            + Company + " text,"
            + Unit + " text,"
            + Rank + " text,"
            + Adoc_Battalion + " text,"
            + Lattitude + " text,"
            + Longitude + " text,"
            + User_IsAdmin + " text,"
            + Local + " text,"
            + IsTrainer + " text,"
            + IsProfileCreated + " text,"
            + MorningAttendance + " text,"
            + EveningAttendance + " text,"
            + DistrictID + " text,"
            + Profile_FilePath + " text,"
            + MorningPresnce + " text,"
            + EveningPresence + " text,"
            + ServerDate + " text,"
            + LunchPresnce + " text,"
            + DinnerPresence + " text" + " )";


    //tbl_teacherDetails
    public static final String tbl_teacherDetails = "tbl_teacherDetails";

    /**
     * This holds the same person columns as tbl_StudentDetails except Person_FatherName and
     * IsActive, with Local placed between Lattitude and Longitude.
     */
    public static final String create_tbl_teacherDetails = "create table " + tbl_teacherDetails + "("
            + commonID + " integer primary key autoincrement,"
            + PNO + " text,"
            + Course + " text,"
            + Course_ID + " text,"
            + AcademicSession + " text,"
            + TaineeName + " text,"
            + TraineeDesignation + " text,"
            + TraineeID + " text,"
            + MobileNo + " text,"
            + UserID + " text,"
            + Designation_ID + " text,"
            + User_Pin + " text,"
            + Section_ID + " text,"
            + Company + " text,"
            + Unit + " text,"
            + Rank + " text,"
            + Adoc_Battalion + " text,"
            + Lattitude + " text,"
            + Local + " text,"
            + Longitude + " text,"
            + User_IsAdmin + " text,"
            + IsTrainer + " text,"
            + IsProfileCreated + " text,"
            + MorningAttendance + " text,"
            + EveningAttendance + " text,"
            + DistrictID + " text,"
            + Profile_FilePath + " text,"
            + MorningPresnce + " text,"
            + EveningPresence + " text,"
            + ServerDate + " text,"
            + LunchPresnce + " text,"
            + DinnerPresence + " text"

            + " )";


    public static final String tbl_hostel_students = "tbl_hostel_students";
    /**
     * ClassID and Section are columns of tbl_hostel_students and tbl_principal_students. onUpgrade
     * appends both to the hostel table when missing.
     */
    public static final String ClassID = "ClassID";
    public static final String Section = "Section";

    /**
     * Compared with tbl_teacherDetails, this has ClassID and Section and lacks Local and
     * ServerDate. No upgrade step adds those two columns to this table.
     */
    public static final String create_tbl_hostel_students = "create table " + tbl_hostel_students + "(" + commonID + " integer primary key autoincrement,"
            + PNO + " text,"
            + Course + " text,"
            + Course_ID + " text,"
            + AcademicSession + " text,"
            + TaineeName + " text,"
            + TraineeDesignation + " text,"
            + TraineeID + " text,"
            + MobileNo + " text,"
            + UserID + " text,"
            + Designation_ID + " text,"
            + User_Pin + " text,"
            + Section_ID + " text,"
            + Company + " text,"
            + Unit + " text,"
            + Rank + " text,"
            + Adoc_Battalion + " text,"
            + Lattitude + " text,"
            + Longitude + " text,"
            + User_IsAdmin + " text,"
            + IsTrainer + " text,"
            + IsProfileCreated + " text,"
            + MorningAttendance + " text,"
            + EveningAttendance + " text,"
            + DistrictID + " text,"
            + Profile_FilePath + " text,"
            + MorningPresnce + " text,"
            + EveningPresence + " text,"
            + ClassID + " text,"
            + Section + " text,"
            + LunchPresnce + " text,"
            + DinnerPresence + " text" + " )";


    public static final String tbl_M05_SchoolLocation = "tbl_M05_SchoolLocation";

    /**
     * The Location_* constants belong only to tbl_M05_SchoolLocation. Location_Lattitude and
     * Location_Longitude are text, so any distance arithmetic needs parsing after reading.
     */
    public static final String Location_ID = "Location_ID";
    public static final String Location_SchoolID = "Location_SchoolID";
    public static final String Location_Lattitude = "Location_Lattitude";
    public static final String Location_Longitude = "Location_Longitude";
    public static final String Location_IsActive = "Location_IsActive";
    public static final String Location_AddedOn = "Location_AddedOn";
    public static final String Location_AddedBy = "Location_AddedBy";
    public static final String Location_IsVerified = "Location_IsVerified";
    public static final String Location_IsVerifiedOn = "Location_IsVerifiedOn";
    public static final String Location_VerifiedBy = "Location_VerifiedBy";
    public static final String Location_IsSync = "Location_IsSync";

    /**
     * The statement has the key plus eleven Location_* text columns, ending with Location_IsSync.
     */
    public static final String create_tbl_M05_SchoolLocation = "create table " + tbl_M05_SchoolLocation + "(" + commonID + " integer primary key autoincrement,"
            + Location_ID + " text,"
            + Location_SchoolID + " text,"
            + Location_Lattitude + " text,"
            + Location_Longitude + " text,"
            + Location_IsActive + " text,"
            + Location_AddedOn + " text,"
            + Location_AddedBy + " text,"
            + Location_IsVerified + " text,"
            + Location_IsVerifiedOn + " text,"
            + Location_VerifiedBy + " text,"
            + Location_IsSync + " text" + " )";


    public static final String tbl_M05_SchoolLocationPhoto = "tbl_M05_SchoolLocationPhoto";
    /**
     * Common_Id differs from commonID by an underscore as well as by case, so it is a separate
     * column. tbl_M05_SchoolLocationPhoto therefore has both the autoincrement commonID and a text
     * Common_Id.
     */
    public static final String Common_Id = "Common_Id";
    public static final String LocationPhoto_ID = "LocationPhoto_ID";
    public static final String LocationPhoto_LocationID = "LocationPhoto_LocationID";
    public static final String LocationPhoto_FileName = "LocationPhoto_FileName";
    public static final String LocationPhoto_FileURL = "LocationPhoto_FileURL";
    public static final String LocationPhoto_PhysicalPath = "LocationPhoto_PhysicalPath";
    public static final String LocationPhoto_Lattitude = "LocationPhoto_Lattitude";
    public static final String LocationPhoto_Longitude = "LocationPhoto_Longitude";
    public static final String LocationPhoto_IsActive = "LocationPhoto_IsActive";
    public static final String LocationPhoto_ClickedAt = "LocationPhoto_ClickedAt";
    public static final String LocationPhoto_IsSync = "LocationPhoto_IsSync";

    /**
     * The key is followed by Common_Id, then eleven LocationPhoto_* text columns.
     */
    public static final String create_tbl_M05_SchoolLocationPhoto = "create table " + tbl_M05_SchoolLocationPhoto + "(" + commonID + " integer primary key autoincrement,"
            + Common_Id + " text,"
            + LocationPhoto_ID + " text,"
            + LocationPhoto_LocationID + " text,"
            + LocationPhoto_FileName + " text,"
            + LocationPhoto_FileURL + " text,"
            + LocationPhoto_PhysicalPath + " text,"
            + LocationPhoto_Lattitude + " text,"
            + LocationPhoto_Longitude + " text,"
            + LocationPhoto_IsActive + " text,"
            + LocationPhoto_ClickedAt + " text,"
            + LocationPhoto_IsSync + " text" + " )";


    public static final String tbl_principal_students = "tbl_principal_students";
    public static final String UniqueID = "UniqueID";

    /**
     * This is the widest person table: the student columns plus UniqueID, ClassID and Section, but
     * without IsActive. onUpgrade appends Local, UniqueID, Person_FatherName and ServerDate when
     * missing.
     */
    public static final String create_tbl_principal_students = "create table " + tbl_principal_students + "(" + commonID + " integer primary key autoincrement,"
            + PNO + " text,"
            + Course + " text,"
            + UniqueID + " text,"
            + Person_FatherName + " text,"
            + Course_ID + " text,"
            + AcademicSession + " text,"
            + TaineeName + " text,"
            + TraineeDesignation + " text,"
            + TraineeID + " text,"
            + MobileNo + " text,"
            + UserID + " text,"
            + Designation_ID + " text,"
            + User_Pin + " text,"
            + Section_ID + " text,"
            + Company + " text,"
            + Unit + " text,"
            + Rank + " text,"
            + Adoc_Battalion + " text,"
            + Lattitude + " text,"
            + Longitude + " text,"
            + User_IsAdmin + " text,"
            + IsTrainer + " text,"
            + IsProfileCreated + " text,"
            + MorningAttendance + " text,"
            + Local + " text,"
            + EveningAttendance + " text,"
            + DistrictID + " text,"
            + ClassID + " text,"
            + Section + " text,"
            + Profile_FilePath + " text,"
            + MorningPresnce + " text,"
            + ServerDate + " text,"
            + EveningPresence + " text,"
            + LunchPresnce + " text,"
            + DinnerPresence + " text" + " )";


    public static final String tbl_lstSection = "tbl_lstSection";

    /**
     * The column set matches tbSectionStudentRegistration. onUpgrade appends master_Section_Id to
     * an existing tbl_lstSection that lacks it.
     */
    public static final String create_tbl_lstSection = "create table " + tbl_lstSection + "(" + commonID + " integer primary key autoincrement,"
            + Section_ID + " text,"
            + master_Section_Id + " text,"
            + Section_Name + " text" + " )";
    public static final String tbl_lstClass = "tbl_lstClass";
    public static final String tbl_lstClass1 = "tbl_lstClass1";
    /**
     * tbl_lstClass and tbl_lstClass1 share one layout: the key, Class_ID and Class_Name.
     */
    public static final String create_lstClass = "create table " + tbl_lstClass + "(" + commonID + " integer primary key autoincrement,"
            + Class_ID + " text,"
            + Class_Name + " text" + " )";
    public static final String create_lstClass1 = "create table " + tbl_lstClass1 + "(" + commonID + " integer primary key autoincrement,"
            + Class_ID + " text,"
            + Class_Name + " text" + " )";

    public static String tbl_AcademicYear = "tbl_AcademicYear";
    public static String AcademicYear_ID = "AcademicYear_ID";
    public static String AcademicYear_Text = "AcademicYear_Text";
    public static String AcademicYear_IsCurrent = "AcademicYear_IsCurrent";
    /**
     * All three column names are non-final statics read into this string at class initialisation.
     * AcademicYear_IsCurrent is stored as text, so comparisons must match whatever string was
     * inserted.
     */
    public static final String create_tbl_AcademicYear = "create table " + tbl_AcademicYear + "(" + commonID + " integer primary key autoincrement," + AcademicYear_ID + " text," + AcademicYear_Text + " text," + AcademicYear_IsCurrent + " text" + ")";

    public static String tbl_Occupation = "tbl_Occupation";
    public static String Occupation_In_Hindi = "Occupation_In_Hindi";
    public static String Occupation_Name = "Occupation_Name";
    public static String Occupation_IsActive = "Occupation_IsActive";
    /**
     * Id is a plain text column named "Id", separate from the commonID key. Because SQLite ignores
     * case in column names, a column named "id" would clash with it in this table.
     */
    public static String Id = "Id";

    /**
     * The key is followed by Occupation_In_Hindi, Occupation_Name, Id and Occupation_IsActive, all
     * text.
     */
    public static final String create_tbl_Occupation = "create table " + tbl_Occupation + "(" + commonID + " integer primary key autoincrement,"
            + Occupation_In_Hindi + " text,"
            + Occupation_Name + " text,"
            + Id + " text,"
            + Occupation_IsActive + " text" + ")";

    public static String tbl_Qualification = "tbl_Qualification";
    public static String Qualification_Id = "Qualification_Id";
    public static String Qualification_Title = "Qualification_Title";
    public static String Qualification_HTitle = "Qualification_HTitle";
    public static String Qualification_IsActive = "Qualification_IsActive";
    /**
     * The key is followed by the qualification id, English and second-language titles, and the
     * active flag.
     */
    public static final String create_tbl_Qualification = "create table " + tbl_Qualification + "(" + commonID + " integer primary key autoincrement,"
            + Qualification_Id + " text,"
            + Qualification_Title + " text,"
            + Qualification_HTitle + " text,"
            + Qualification_IsActive + " text" + ")";


    public static String tbl_Religion = "tbl_Religion";
    public static String Religion_Id = "Religion_Id";
    public static String Religion_Name = "Religion_Name";
    public static String Religion_Description = "Religion_Description";
    /**
     * The key is followed by Religion_Id, Religion_Name and Religion_Description.
     */
    public static final String create_tbl_Religion = "create table " + tbl_Religion + "(" + commonID + " integer primary key autoincrement,"
            + Religion_Id + " text,"
            + Religion_Name + " text,"
            + Religion_Description + " text" + ")";

    public static String tbl_District = "tbl_District";
    public static String District_Id = "District_Id";
    public static String District_Code = "District_Code";
    public static String District_HName = "District_HName";
    public static String DivisionID = "DivisionID";
    /**
     * The literal "District_Name" matches the District_Name constant's text, so queries built with
     * that constant find this column. DivisionID closes the list.
     */
    public static final String create_tbl_District = "create table " + tbl_District + "(" + commonID + " integer primary key autoincrement,"
            + District_Id + " text,"
            + "District_Name" + " text,"
            + District_Code + " text,"
            + District_HName + " text,"
            + DivisionID + " text" + ")";


    public static String tbl_Block = "tbl_Block";
    public static String Block_Id = "Block_Id";
    public static String Block_ServerId = "Block_ServerId";
    public static String Block_Code = "Block_Code";
    public static String Block_Name = "Block_Name";
    /**
     * G04_District_Id is a column of both tbl_Block and tbl_Town, so the same constant filters
     * either table by district.
     */
    public static String G04_District_Id = "G04_District_Id";
    public static String Block_HName = "Block_HName";
    /**
     * Block_Id and Block_ServerId are separate text columns, followed by code, two names and
     * G04_District_Id.
     */
    public static final String create_tbl_Block = "create table " + tbl_Block + "(" + commonID + " integer primary key autoincrement,"
            + Block_Id + " text,"
            + Block_ServerId + " text,"
            + Block_Code + " text,"
            + Block_Name + " text,"
            + Block_HName + " text,"
            + G04_District_Id + " text" + ")";


    public static String tbl_Town = "tbl_Town";
    public static String Town_Id = "Town_Id";
    public static String Town_Code = "Town_Code";
    public static String Town_Name = "Town_Name";
    public static String Town_HName = "Town_HName";
    public static String Town_CurrentStatus = "Town_CurrentStatus";
    /**
     * The key is followed by Town_Id, Town_Code, the two town names, G04_District_Id and
     * Town_CurrentStatus.
     */
    public static final String create_tbl_Town = "create table " + tbl_Town + "(" + commonID + " integer primary key autoincrement,"
            + Town_Id + " text,"
            + Town_Code + " text,"
            + Town_Name + " text,"
            + Town_HName + " text,"
            + G04_District_Id + " text,"
            + Town_CurrentStatus + " text" + ")";

    public SqliteHelper(Context context) {
        // A null CursorFactory makes SQLite use its default cursors. Nothing is opened or created
        // until the first database access.
        super(context, DATABASE, null, VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only for a database whose stored version is zero, inside a
     * transaction it manages, and then stamps the file with VERSION. None of the statements
     * declares a foreign key, so the tables could be created in any order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Each CREATE sits in its own try so that one failing statement skips only that table and
        // the rest are still built. The empty catch leaves no log. A table skipped here is still
        // absent on the next upgrade, where onUpgrade's existence checks create it.
        try {
            db.execSQL(create_tbl_selected_book);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_selected_subjects);
        } catch (Exception e) {
        }

        try {
            db.execSQL(create_tbSectionStudentRegistration);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbClassStudentRegistration);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tblStream);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tblOrgUnitSections);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tblHouse);
        } catch (Exception e) {
        }


        try {
            db.execSQL(create_tblSpecialCategory);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tblCategory);
        } catch (Exception e) {
        }

        try {
            db.execSQL(create_tblRelation);
        } catch (Exception e) {
        }
        try {
            // tbl_Trainee is created here with its full current column list, so none of the
            // addColumnIfNotExists steps in onUpgrade apply to it until VERSION is raised again.
            db.execSQL(create_tbl_Trainee);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_ProfilePhoto);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_ProfilePhotoData);
        } catch (Exception e) {
        }
        try {
            // The attendance table is created with the CID_* columns, Attendance_Distance and
            // RemarkForEarlyOut already present, the same columns onUpgrade appends to older
            // copies.
            db.execSQL(create_tbl_Attendance);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_AttendancePhoto);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_EyeBlinkerHandDetection);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_AttendanceMatchOrNot);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_AttendanceAbscentReason);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_faceMaster);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_For_Error);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_L01_LeaveType);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_L02_LeaveReason);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_L04_LeaveApplication);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_L07_LeaveDocument);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_PreviousLeaves);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_PreviousLeavesStatus);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_StudentDetails);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_teacherDetails);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_hostel_students);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_M05_SchoolLocation);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_M05_SchoolLocationPhoto);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_principal_students);
        } catch (Exception e) {
        }

        // tbl_lstSection and tbl_lstClass close the lookup set. The geography and reference tables
        // follow.
        try {
            db.execSQL(create_tbl_lstSection);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_lstClass);
        } catch (Exception e) {
        }

        try {
            db.execSQL(create_tbl_AcademicYear);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_Occupation);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_Qualification);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_Religion);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_District);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_Block);
        } catch (Exception e) {
        }
        try {
            db.execSQL(create_tbl_Town);
        } catch (Exception e) {
        }


    }

    /**
     * Android calls this when the file's stored version is below VERSION. There is no per-version
     * branching: every step runs on every upgrade, and each is written to be harmless when its
     * table or column is already there. A new column added to a create string needs a matching
     * addColumnIfNotExists step here, or upgraded installs will not have it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper only calls onUpgrade with newVersion greater than oldVersion, so this
        // condition holds whenever the method runs.
        if (oldVersion < newVersion) {

            // The create statements have no "if not exists" clause. If these two tables already
            // exist, execSQL throws a "table already exists" error, which the empty catch absorbs
            // before moving on.
            try {
                db.execSQL(create_tbl_selected_book);
            } catch (Exception e) {
            }
            try {
                db.execSQL(create_tbl_selected_subjects);
            } catch (Exception e) {
            }


            // From here each table is created only when isTableExists reports it absent. A newly
            // created table already has its full column list, so the column phase below finds
            // those columns present and adds nothing.
            try {
                if (!isTableExists(db, tblStream)) {
                    db.execSQL(create_tblStream);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tblOrgUnitSections)) {
                    db.execSQL(create_tblOrgUnitSections);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tblHouse)) {
                    db.execSQL(create_tblHouse);
                }
            } catch (Exception e) {
            }

            try {
                if (!isTableExists(db, tblRelation)) {
                    db.execSQL(create_tblRelation);
                }
            } catch (Exception e) {
            }


            // tblCategory is checked before tblSpecialCategory, the reverse of onCreate's order.
            // With no foreign keys involved, the order has no effect.
            try {
                if (!isTableExists(db, tblCategory)) {
                    db.execSQL(create_tblCategory);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tblSpecialCategory)) {
                    db.execSQL(create_tblSpecialCategory);
                }
            } catch (Exception e) {
            }


            try {
                if (!isTableExists(db, tbSectionStudentRegistration)) {
                    db.execSQL(create_tbSectionStudentRegistration);
                }
            } catch (Exception e) {
            }

            try {
                if (!isTableExists(db, tbClassStudentRegistration)) {
                    db.execSQL(create_tbClassStudentRegistration);
                }
            } catch (Exception e) {
            }


            // An existing tbl_Trainee is left as it is, and missing columns are handled later by
            // the addColumnIfNotExists calls for IsMarker, IsATSSchool, IsNagarNigam and Abhuday.
            try {
                if (!isTableExists(db, tbl_Trainee)) {
                    db.execSQL(create_tbl_Trainee);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_ProfilePhoto)) {
                    db.execSQL(create_tbl_ProfilePhoto);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_ProfilePhotoData)) {
                    db.execSQL(create_tbl_ProfilePhotoData);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_Attendance)) {
                    db.execSQL(create_tbl_Attendance);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_AttendancePhoto)) {
                    db.execSQL(create_tbl_AttendancePhoto);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_EyeBlinkerHandDetection)) {
                    db.execSQL(create_tbl_EyeBlinkerHandDetection);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_AttendanceMatchOrNot)) {
                    db.execSQL(create_tbl_AttendanceMatchOrNot);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_AttendanceAbscentReason)) {
                    db.execSQL(create_tbl_AttendanceAbscentReason);
                }
            } catch (Exception e) {
            }
            // tbl_faceMaster must exist before its columns are checked. For a missing table,
            // isColumnExists returns false and the ALTER TABLE would fail on the absent table.
            try {
                if (!isTableExists(db, tbl_faceMaster)) {
                    db.execSQL(create_tbl_faceMaster);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_For_Error)) {
                    db.execSQL(create_tbl_For_Error);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_L01_LeaveType)) {
                    db.execSQL(create_tbl_L01_LeaveType);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_L02_LeaveReason)) {
                    db.execSQL(create_tbl_L02_LeaveReason);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_L04_LeaveApplication)) {
                    db.execSQL(create_tbl_L04_LeaveApplication);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_L07_LeaveDocument)) {
                    db.execSQL(create_tbl_L07_LeaveDocument);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_PreviousLeaves)) {
                    db.execSQL(create_tbl_PreviousLeaves);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_PreviousLeavesStatus)) {
                    db.execSQL(create_tbl_PreviousLeavesStatus);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_StudentDetails)) {
                    db.execSQL(create_tbl_StudentDetails);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_teacherDetails)) {
                    db.execSQL(create_tbl_teacherDetails);
                }
            } catch (Exception e) {
            }

            try {
                if (!isTableExists(db, tbl_hostel_students)) {
                    db.execSQL(create_tbl_hostel_students);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_M05_SchoolLocation)) {
                    db.execSQL(create_tbl_M05_SchoolLocation);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_M05_SchoolLocationPhoto)) {
                    db.execSQL(create_tbl_M05_SchoolLocationPhoto);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_principal_students)) {
                    db.execSQL(create_tbl_principal_students);
                }
            } catch (Exception e) {
            }

            try {
                if (!isTableExists(db, tbl_lstSection)) {
                    db.execSQL(create_tbl_lstSection);
                }
            } catch (Exception e) {
            }
            // Only tbl_lstClass is ensured, not tbl_lstClass1, matching the set of tables onCreate
            // builds.
            try {
                if (!isTableExists(db, tbl_lstClass)) {
                    db.execSQL(create_lstClass);
                }
            } catch (Exception e) {
            }

            try {
                if (!isTableExists(db, tbl_AcademicYear)) {
                    db.execSQL(create_tbl_AcademicYear);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_Occupation)) {
                    db.execSQL(create_tbl_Occupation);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_Qualification)) {
                    db.execSQL(create_tbl_Qualification);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_Religion)) {
                    db.execSQL(create_tbl_Religion);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_District)) {
                    db.execSQL(create_tbl_District);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_Block)) {
                    db.execSQL(create_tbl_Block);
                }
            } catch (Exception e) {
            }
            try {
                if (!isTableExists(db, tbl_Town)) {
                    db.execSQL(create_tbl_Town);
                }
            } catch (Exception e) {
            }



            // The column phase starts here and depends on the table phase above having run first.
            // Each call sits in its own try because ALTER TABLE errors propagate out of
            // addColumnIfNotExists. For example, when tbl_hostel_students lacks ClassID, this runs
            // "ALTER TABLE tbl_hostel_students ADD COLUMN ClassID TEXT", and existing rows read
            // ClassID as NULL.
            try {
                addColumnIfNotExists(db, tbl_hostel_students, ClassID, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_hostel_students, Section, "TEXT");
            } catch (Exception e) {
            }
            // This adds LeaveApplication_PersonLocation to an existing tbl_L04_LeaveApplication.
            // The new column sits after AppVersion rather than in its create-statement position.
            try {
                addColumnIfNotExists(db, tbl_L04_LeaveApplication, LeaveApplication_PersonLocation, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_PreviousLeaves, LeaveStatus_ID, "TEXT");
            } catch (Exception e) {
            }

            // Local is appended to tbl_teacherDetails, tbl_StudentDetails and
            // tbl_principal_students in turn. Each check is per table, so a table that already has
            // the column skips its ALTER without affecting the others.
            try {
                addColumnIfNotExists(db, tbl_teacherDetails, Local, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_StudentDetails, Local, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_principal_students, Local, "TEXT");
            } catch (Exception e) {
            }
            // UniqueID and Person_FatherName are appended to tbl_principal_students in that order,
            // so on an upgraded database they follow Local rather than sitting near PNO.
            try {
                addColumnIfNotExists(db, tbl_principal_students, UniqueID, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_principal_students, Person_FatherName, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_teacherDetails, ServerDate, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_StudentDetails, ServerDate, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_StudentDetails, Person_FatherName, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_principal_students, ServerDate, "TEXT");
            } catch (Exception e) {
            }
            // These two calls cover the base camera columns. The student variants are appended
            // further down, so on an upgraded tbl_EyeBlinkerHandDetection all four follow
            // EyeBlinkerDistance.
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, BackCameraValue, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, FrontCameraValue, "TEXT");
            } catch (Exception e) {
            }
            // TPP_EmbeedingBytes is declared TEXT here, matching the create statement, so the
            // column type is the same on fresh and upgraded databases.
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, TPP_EmbeedingBytes, "TEXT");
            } catch (Exception e) {
            }


            // The twelve CID_* columns are appended to tbl_ProfilePhotoData one at a time. If the
            // ALTER for one fails, the empty catch moves on, so the others can still be added.
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_PersonId, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_FaceLiveness, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_FaceQuality, "TEXT");
            } catch (Exception e) {
            }


            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_FaceLuminance, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_PredictedAge, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_PredictedGender, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_EyeOpenClose, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_MouthOpenClose, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_YawThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_PitchThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_RollThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, CID_OcculsionThreshold, "TEXT");
            } catch (Exception e) {
            }

            // The same twelve CID_* columns are appended to tbl_Attendance, followed by
            // Attendance_Distance.
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_PersonId, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_FaceLiveness, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_FaceQuality, "TEXT");
            } catch (Exception e) {
            }


            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_FaceLuminance, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_PredictedAge, "TEXT");
            } catch (Exception e) {
            }

            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_PredictedGender, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_EyeOpenClose, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_MouthOpenClose, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_YawThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_PitchThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_RollThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, CID_OcculsionThreshold, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, Attendance_Distance, "TEXT");
            } catch (Exception e) {
            }
            // This adds IsActive to an existing tbl_StudentDetails. Rows that existed before the
            // ALTER hold NULL in it, not any default string.
            try {
                addColumnIfNotExists(db, tbl_StudentDetails, IsActive, "TEXT");
            } catch (Exception e) {
            }
            try {
                // tbl_faceMaster is ensured above, so these steps add any of its missing columns.
                addColumnIfNotExists(db, tbl_faceMaster, MorningAttendanceTime, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_faceMaster, EveningAttendanceTime, "TEXT");
            } catch (Exception e) {
            }
            // RemarkForEarlyOut is appended to tbl_Attendance between two tbl_faceMaster steps.
            // Each step is independent, so this interleaving has no effect on the result.
            try {
                addColumnIfNotExists(db, tbl_Attendance, RemarkForEarlyOut, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_faceMaster, HoursThreshold, "TEXT");
            } catch (Exception e) {
            }
            // This appends master_Section_Id to tbl_lstSection. tbSectionStudentRegistration,
            // which has the same layout, gets no such step.
            try {
                addColumnIfNotExists(db, tbl_lstSection, master_Section_Id, "TEXT");
            } catch (Exception e) {
            }
            // The four tbl_Trainee steps (IsMarker, IsATSSchool, IsNagarNigam, Abhuday) append
            // columns in this order. On an upgraded table they come after Post_Id instead of near
            // Course_ID.
            try {
                addColumnIfNotExists(db, tbl_Trainee, IsMarker, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_faceMaster, PrincipleAttendanceTime, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_faceMaster, TeacherAttendanceTime, "TEXT");
            } catch (Exception e) {
            }
            // The student camera-value columns are appended after the base ones, so the upgraded
            // column order is BackCameraValue, FrontCameraValue, BackCameraValueStudent,
            // FrontCameraValueStudent.
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, BackCameraValueStudent, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, FrontCameraValueStudent, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Trainee, IsATSSchool, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Trainee, IsNagarNigam, "TEXT");
            } catch (Exception e) {
            }
            try {
                addColumnIfNotExists(db, tbl_Trainee, Abhuday, "TEXT");
            } catch (Exception e) {
            }



        }
    }


    /**
     * Looks for a column by exact name in the table's schema. It returns false when the column is
     * absent, when the table does not exist, and when the query fails.
     */
    public boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (cursor != null) {
                int nameColumnIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    String currentColumnName = cursor.getString(nameColumnIndex);
                    // String.equals is exact and case-sensitive. For example, a lookup for
                    // "IsMarker" against a table whose rows list commonID, PNO, Course and so on
                    // matches none of them and reaches the final return false.
                    if (columnName.equals(currentColumnName)) {
                        // Returning from inside try still runs the finally block, so the cursor is
                        // closed before the caller gets true.
                        return true; // Column already exists
                    }
                }
            }
        } catch (Exception e) {
            // On an exception the method prints the stack trace and falls through to false. A
            // caller such as addColumnIfNotExists will then attempt the ALTER, and onUpgrade's
            // catch absorbs any resulting error.
            e.printStackTrace();
        } finally {
            // This closes the cursor on every path: found, not found, or failed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false; // Column does not exist
    }

    // Method to add a column if it doesn't exist
    public void addColumnIfNotExists(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        // The check makes repeated upgrades harmless, since a column already present is skipped.
        // Errors from the ALTER are not caught here; they reach the caller, which in onUpgrade is
        // wrapped in its own try.
        if (!isColumnExists(db, tableName, columnName)) {
            // With ("tbl_Trainee", "Abhuday", "TEXT") this runs "ALTER TABLE tbl_Trainee ADD
            // COLUMN Abhuday TEXT". SQLite appends the column at the end and existing rows read
            // NULL, since no default is given.
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType);
        }
    }

    /**
     * Checks sqlite_master for a table entry with exactly this name. It returns true on the first
     * matching row and false when there is none or the query throws.
     */
    public boolean isTableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = null;
        try {
            // The name is passed as a bound argument, not concatenated. type='table' excludes
            // views, indexes and triggers that might share the name.
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
            // moveToFirst returns true only when the query produced at least one row, which here
            // means the table exists.
            if (cursor != null && cursor.moveToFirst()) {
                return true; // Table already exists
            }
        } catch (Exception e) {
            // A failed query is logged and reported as absent. onUpgrade then runs the CREATE,
            // which throws if the table is actually there, and its catch absorbs that error.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // No matching row means onUpgrade creates the table with its current full create
        // statement.
        return false; // Table does not exist
    }
}

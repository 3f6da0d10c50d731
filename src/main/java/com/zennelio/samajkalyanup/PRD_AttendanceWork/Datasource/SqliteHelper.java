/*
 * Defines the app's local SQLite schema as column-name constants and CREATE TABLE strings, and
 * opens that database through Android's SQLiteOpenHelper. On a fresh install onCreate runs every
 * create string. On an install whose stored version is lower, onUpgrade brings the schema forward
 * by creating each missing table and appending each missing column, checking first through
 * isTableExists and isColumnExists so every step can be repeated harmlessly. Each upgrade step
 * sits in its own try block, so one failing statement does not stop the steps after it. Many
 * constants are shared column names that appear in several tables at once.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework chooses the callback on first open by comparing the version stored in the database
 * file with VERSION: no file or version zero calls onCreate, and a lower stored version calls
 * onUpgrade. A new column therefore needs three changes to reach every device: it goes into its
 * create string for fresh installs, it gets an addColumnIfNotExists step in onUpgrade for existing
 * ones, and VERSION must be raised so onUpgrade runs at all.
 */
public class SqliteHelper extends SQLiteOpenHelper {


    /**
     * File name handed to SQLiteOpenHelper. Changing it makes the helper open a different file, so
     * an installed device would start again from onCreate with none of the rows already stored
     * under the old name.
     */
    public static final String DATABASE = "PRD_Attendance.db";
    /**
     * Compared with the version stored in the file when the database is first opened. A stored
     * value below 31 triggers onUpgrade with oldVersion set to that value and newVersion set to
     * 31; an equal value triggers neither callback, so schema edits made without raising this
     * number never reach existing installs.
     */
    public static final int VERSION = 31;

    /**
     * Matches the autoincrement key that the create strings spell out literally as commonID.
     * Queries that use this constant rely on that literal spelling staying the same in every
     * create string.
     */
    public static final String commonID = "commonID";
    public static final String CaseProgressCommonId = "CaseProgressCommonId";

    //tbl_SA05_UserDetails Details
    public static final String tbl_SA05_UserDetails = "tbl_SA05_UserDetails";

    public static final String user_ServerId = "user_ServerId";
    public static final String UserIsSynced = "UserIsSynced";
    public static final String UserSyncedDate = "UserSyncedDate";
    /**
     * Also appended by onUpgrade through addColumnIfNotExists. On an upgraded database it becomes
     * the last column of tbl_SA05_UserDetails, and rows that already existed hold NULL in it.
     */
    public static final String ISVBDO = "ISVBDO";
    /**
     * Declared integer in the table below, so values written here take integer affinity; a numeric
     * string such as "1700000000" is stored as the number.
     */
    public static final String UserUTC_Time = "UserUTC_Time";
    public static final String user_DeviceId = "user_DeviceId";
    public static final String user_LoginName = "user_LoginName";
    public static final String user_Password = "user_Password";
    public static final String user_Theme = "user_Theme";
    public static final String user_Bio = "user_Bio";
    public static final String user_SA10_UserType_Id = "user_SA10_UserType_Id";
    public static final String user_O03_Org_Id = "user_O03_Org_Id";
    public static final String user_O05_Office_Id = "user_O05_Office_Id";
    public static final String user_O08_Department_Id = "user_O08_Department_Id";
    public static final String user_O09_Section_Id = "user_O09_Section_Id";
    public static final String user_O10_Post_Id = "user_O10_Post_Id";
    public static final String user_O12_Designation_Id = "user_O12_Designation_Id";
    public static final String Designation_Name = "Designation_Name";
    public static final String user_O13_Role_Id = "user_O13_Role_Id";
    public static final String user_P02_Person_Id = "user_P02_Person_Id";
    public static final String user_IsSpecificTo = "user_IsSpecificTo";
    public static final String user_IsActive = "user_IsActive";
    public static final String user_SA01_System_Id = "user_SA01_System_Id";
    public static final String user_SA02_Screen_Id = "user_SA02_Screen_Id";
    public static final String user_InitialCharacter = "user_InitialCharacter";
    public static final String user_SA08_Application_Id = "user_SA08_Application_Id";
    public static final String user_AddedBy = "user_AddedBy";
    public static final String user_AddedOn = "user_AddedOn";
    public static final String user_AccessibilityMode = "user_AccessibilityMode";
    public static final String user_NotificationStatus_Id = "user_NotificationStatus_Id";
    public static final String user_Notification_Frequency = "user_Notification_Frequency";
    public static final String user_P02_AddedBy = "user_P02_AddedBy";
    public static final String SA05_SessionId = "SA05_SessionId";
    public static final String SA05_Block_Name = "SA05_Block_Name";
    public static final String SA05_Panchayat_Name = "SA05_Panchayat_Name";
    public static final String user_UpdatedOn = "user_UpdatedOn";
    public static final String user_Login_ECMFUserId = "user_Login_ECMFUserId";
    public static final String user_P02_UpdatedBy = "user_P02_UpdatedBy";

    public static final String user_O12_UpdatedBy = "user_O12_UpdatedBy";
    public static final String user_O12_AddedBy = "user_O12_AddedBy";
    public static final String G01_GeoRegion_TypeID = "G01_GeoRegion_TypeID";
    public static final String user_GeoRegionID = "user_GeoRegionID";
    public static final String user_GeoRegionLevel = "user_GeoRegionLevel";
    public static final String G04_DistrictId = "G04_DistrictId";
    public static final String G02_CountryID = "G02_CountryID";
    public static final String G03_StateId = "G03_StateId";
    public static final String G05_BlockId = "G05_BlockId";
    public static final String G06_GramPanchayatID = "G06_GramPanchayatID";
    public static final String G07_VillageId = "G07_VillageId";
    public static final String G08_TehsilId = "G08_TehsilId";
    public static final String G09_TownId = "G09_TownId";
    public static final String G10_WardId = "G10_WardId";
    public static final String SA05_District_Name = "SA05_District_Name";
    public static final String SA05_Person_Mobile1 = "SA05_Person_Mobile1";
    /**
     * Appended to tbl_SA05_UserDetails by onUpgrade when missing, with NULL for rows already
     * stored.
     */
    public static final String ISUpdesco = "ISUpdesco";
    public static final String PersonDocument_Path = "PersonDocument_Path";
    public static final String PersonDocument_Name = "PersonDocument_Name";
    public static final String SA05_PersonEmail_EmailID = "SA05_PersonEmail_EmailID";
    public static final String OfficeName = "OfficeName";
    public static final String Designation_IsHead = "Designation_IsHead";
    /**
     * Shared column name that also appears in tbl_PanchayatEmployee; the constant's value is the
     * column name in both tables.
     */
    public static final String ManualAttendance = "ManualAttendance";
    /**
     * Appended to tbl_SA05_UserDetails by onUpgrade when missing. On a fresh install it sits just
     * before G29_DivisionId; on an upgraded install it lands after the last existing column.
     */
    public static final String Block_lg_Code = "Block_lg_Code";
    public static final String G29_DivisionId = "G29_DivisionId";



    /**
     * Every fragment ends with a comma except the last one before the closing parenthesis, so
     * adding a column means adding a comma to what was the final fragment. Unlike most other
     * tables here, many id columns are declared integer, so ids read back with getString come from
     * integer-affinity storage and equality against numbers needs no cast.
     */
    public static final String create_tbl_SA05_UserDetails = "create table " + tbl_SA05_UserDetails + "(commonID integer primary key autoincrement,"
            + user_ServerId + " integer,"
            + UserIsSynced + " text,"
            + UserSyncedDate + " text,"
            + ISVBDO + " text,"
            + UserUTC_Time + " integer,"
            + user_DeviceId + " text,"
            + user_LoginName + " text,"
            + user_Password + " text,"
            + user_Theme + " text,"
            + user_Bio + " text,"
            + user_SA10_UserType_Id + " integer,"
            + user_O03_Org_Id + " integer,"
            + user_O05_Office_Id + " integer,"
            + user_O08_Department_Id + " integer,"
            + user_O09_Section_Id + " integer,"
            + user_O10_Post_Id + " integer,"
            + user_O12_Designation_Id + " integer,"
            + Designation_Name + " text,"
            + user_O13_Role_Id + " integer,"
            + user_P02_Person_Id + " integer,"
            + user_IsSpecificTo + " integer,"
            + user_IsActive + " integer,"
            + user_SA01_System_Id + " integer,"
            + user_SA02_Screen_Id + " integer,"
            + user_InitialCharacter + " text,"
            + user_SA08_Application_Id + " integer,"
            + user_AddedBy + " integer,"
            + user_AddedOn + " text,"
            + user_AccessibilityMode + " integer,"
            + user_NotificationStatus_Id + " integer,"
            + user_Notification_Frequency + " text,"
            + user_P02_AddedBy + " integer,"
            + SA05_SessionId + " text," +
            SA05_Block_Name + " text," +
            SA05_Panchayat_Name + " text," +
            user_UpdatedOn + " text," +
            user_Login_ECMFUserId + " integer," +
            user_P02_UpdatedBy + " integer," +
            user_O12_UpdatedBy + " integer," +
            user_O12_AddedBy + " integer," +
            G01_GeoRegion_TypeID + " integer," +
            user_GeoRegionID + " integer," +
            user_GeoRegionLevel + " integer," +
            G04_DistrictId + " integer," +
            G02_CountryID + " integer," +
            G03_StateId + " integer," +
            G05_BlockId + " integer," +
            G06_GramPanchayatID + " integer," +
            G07_VillageId + " integer," +
            G08_TehsilId + " integer," +
            G09_TownId + " integer," +
            G10_WardId + " integer," +
            SA05_District_Name+" integer,"+
            SA05_Person_Mobile1+" text," +
            ISUpdesco+" text," +
            PersonDocument_Path+" text," +
            PersonDocument_Name+" text," +
            SA05_PersonEmail_EmailID+" text," +
            OfficeName+" text," +
            Designation_IsHead+" text," +
            ManualAttendance+" text," +
            Block_lg_Code+" text," +
            G29_DivisionId+" integer" +
            ")";


    // P02_Person
    public static final String tbl_P02_Person = "tbl_P02_Person";
    /**
     * Declared text in tbl_P02_Person, while the id columns of tbl_SA05_UserDetails are integer.
     * The same numeric id can therefore be stored with a different type in the two tables.
     */
    public static final String P02_Person__ServerId = "P02_Person__ServerId";
    public static final String P02__Person_Name = "P02__Person_Name";
    public static final String Person_FirstName = "Person_FirstName";
    public static final String Person_MiddleName = "Person_MiddleName";
    public static final String Person_LastName = "Person_LastName";
    public static final String Person_Code = "Person_Code";
    public static final String Person_DesignationName = "Person_DesignationName";
    public static final String Person_region = "Person_region";
    public static final String Person_District_Id = "Person_District_Id";
    public static final String Person_IsActive = "Person_IsActive";
    public static final String Person_DesignationId = "Person_DesignationId";
    public static final String Person_Mobile1_CountryCode = "Person_Mobile1_CountryCode";
    public static final String Person_Mobile1 = "Person_Mobile1";
    public static final String Person_Email_Personal = "Person_Email_Personal";
    public static final String Person_Email_Work = "Person_Email_Work";
    public static final String P01_Gender = "P01_Gender";
    public static final String Person_AADHAARNo = "Person_AADHAARNo";

    /**
     * Every column after the key is text, so ordering by an id column orders by string: values 9
     * and 10 sort as "10" before "9". onUpgrade has no step for this table, so it exists only
     * where onCreate built it.
     */
    public static final String create_tbl_P02_Person = "create table " + tbl_P02_Person + "(commonID integer primary key autoincrement,"
            + P02_Person__ServerId + " text,"
            + P02__Person_Name + " text,"
            + Person_FirstName + " text,"
            + Person_MiddleName + " text,"
            + Person_LastName + " text,"
            + Person_Code + " text,"
            + Person_DesignationName + " text,"
            + Person_region + " text,"
            + Person_District_Id + " text,"
            + Person_IsActive + " text,"
            + Person_DesignationId + " text,"
            + Person_Mobile1_CountryCode + " text,"
            + Person_Mobile1 + " text,"
            + Person_Email_Personal + " text,"
            + Person_Email_Work + " text,"
            + P01_Gender + " text,"
            + Person_AADHAARNo + " text"
            + " )";


    // Attendance
    public static final String tbl_Attendance = "tbl_Attendance";
    /**
     * Declared text although the commonID keys it sits beside are integer primary keys, so values
     * read back from it are strings.
     */
    public static final String PersonCommonId = "PersonCommonId";
    public static final String Attendance_PersonID = "Attendance_PersonID";
    public static final String AttendanceReceivedFrom = "AttendanceReceivedFrom";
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
    /**
     * Stored as text like every other column of tbl_Attendance; the schema places no constraint on
     * which values it may hold.
     */
    public static final String Attendance_PresentAbscent = "Attendance_PresentAbscent";
    public static final String Attendance_Lattitude = "Attendance_Lattitude";
    public static final String Attendance_Longitude = "Attendance_Longitude";
    /**
     * Shared by tbl_Attendance, tbl_PanchayatLocation, tbl_ProfilePhoto, tbl_ProfilePhotoData,
     * tbl_Grievance and tbl_L04_LeaveApplication, and onUpgrade appends it to each of those six.
     * Renaming the constant would make upgrades add a second column under the new name and leave
     * the old one in place.
     */
    public static final String LocalApp_Id = "LocalApp_Id";
    /**
     * Local, NTPServer, GPS and NITZ always travel as a group: they appear together in
     * tbl_Attendance, tbl_PanchayatLocation, tbl_ProfilePhoto and tbl_ProfilePhotoData, and
     * onUpgrade appends all four to each of those tables.
     */
    public static final String Local = "Local";
    public static final String NTPServer = "NTPServer";
    public static final String GPS = "GPS";
    public static final String NITZ = "NITZ";
    public static final String LocationVerified = "LocationVerified";
    public static final String Attendance_DesignationId = "Attendance_DesignationId";
    public static final String Attendance_MatchDistance = "Attendance_MatchDistance";
    /**
     * Column in many of the record and lookup tables. onUpgrade never appends it, so it exists in
     * a table only where that table was built from one of these create strings.
     */
    public static final String AppVersion = "AppVersion";
    /**
     * Appended by onUpgrade to tbl_ProfilePhoto, tbl_ProfilePhotoData and tbl_Attendance; only the
     * first two of those steps report a failure.
     */
    public static final String IsMarker = "IsMarker";
    /**
     * Despite the PLocation prefix this is a column of tbl_Attendance. On a fresh install it sits
     * between IsMarker and CID_PersonId; on an upgraded install ALTER TABLE appends it after the
     * last existing column, so positional cursor indexes differ between installs and reads must
     * look the column up by name.
     */
    public static final String PLocation_Distance = "PLocation_Distance";
    /**
     * First of twelve CID_ columns that appear together in tbl_Attendance, tbl_ProfilePhoto and
     * tbl_ProfilePhotoData. onUpgrade appends all twelve to each of those three tables, one try
     * block per column.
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
     * Shared sync flag used by tbl_Attendance, tbl_Action, tbl_Grievance, tbl_GrievanceProgress,
     * tbl_Category, tbl_SubCategory, tbl_L04_LeaveApplication and tbl_L07_LeaveDocument; the other
     * tables carry their own prefixed flags such as AttPhoto_IsSync.
     */
    public static final String IsSync = "IsSync";


    /**
     * All columns after commonID are text, so coordinates and distances compare as strings in SQL
     * unless cast: Attendance_Lattitude > 26.5 compares '9.5' with '26.5' as text and returns
     * true. onUpgrade recreates this table only if missing and appends its newer columns one by
     * one.
     */
    public static final String create_tbl_Attendance = "create table " + tbl_Attendance + "(commonID integer primary key autoincrement,"
            + PersonCommonId + " text,"
            + Attendance_PersonID + " text,"
            + AttendanceReceivedFrom + " text,"
            + Attendance_DistrictID + " text,"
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
            + NTPServer + " text,"
            + GPS + " text,"
            + NITZ + " text,"
            + LocationVerified + " text,"
            + Attendance_DesignationId + " text,"
            + Attendance_MatchDistance + " text,"
            + AppVersion + " text,"
            + IsMarker + " text,"
            + PLocation_Distance + " text,"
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
            + IsSync + " text"
            + " )";


    // tbl_AttendancePhoto
    public static final String tbl_AttendancePhoto = "tbl_AttendancePhoto";
    /**
     * Text column shared by tbl_AttendancePhoto, tbl_GrievancePhoto and tbl_L07_LeaveDocument; in
     * each it is the first column after commonID.
     */
    public static final String DataCommonId = "DataCommonId";
    public static final String AttPhoto_AttendanceID = "AttPhoto_AttendanceID";
    public static final String AttPhoto_Path = "AttPhoto_Path";
    /**
     * The stored column name is exactly this spelling, so raw SQL and cursor lookups must use the
     * same letters or go through this constant.
     */
    public static final String AttPhoto_Filenmae = "AttPhoto_Filenmae";
    public static final String AttPhoto_AddedON = "AttPhoto_AddedON";
    public static final String AttPhoto_ClickedOn = "AttPhoto_ClickedOn";
    public static final String AttPhoto_Lattitude = "AttPhoto_Lattitude";
    public static final String AttPhoto_Longitude = "AttPhoto_Longitude";
    public static final String AttPhoto_IsAddedBy = "AttPhoto_IsAddedBy";
    public static final String AttPhoto_IsSync = "AttPhoto_IsSync";

    /**
     * onUpgrade has no step for this table, so it exists only where onCreate built it; any new
     * column added here would reach fresh installs alone unless an upgrade step is added too.
     */
    public static final String create_tbl_AttendancePhoto = "create table " + tbl_AttendancePhoto + "(commonID integer primary key autoincrement,"
            + DataCommonId + " text,"
            + AttPhoto_AttendanceID + " text,"
            + AttPhoto_Path + " text,"
            + AttPhoto_Filenmae + " text,"
            + AttPhoto_AddedON + " text,"
            + AttPhoto_ClickedOn + " text,"
            + AttPhoto_Lattitude + " text,"
            + AttPhoto_Longitude + " text,"
            + AttPhoto_IsAddedBy + " text,"
            + AppVersion + " text,"
            + AttPhoto_IsSync + " text"
            + " )";


    // tbl_PanchayatLocation
    public static final String tbl_PanchayatLocation = "tbl_PanchayatLocation";
    /**
     * Text id column of tbl_PanchayatLocation, held apart from the local commonID key, so the two
     * need not agree.
     */
    public static final String PLocation_ID = "PLocation_ID";
    public static final String PLocation_DistrictID = "PLocation_DistrictID";
    public static final String PLocation_BlockID = "PLocation_BlockID";
    public static final String PLocation_PanchayatID = "PLocation_PanchayatID";
    public static final String PLocation_Lattitude = "PLocation_Lattitude";
    public static final String PLocation_Longitude = "PLocation_Longitude";
    public static final String PLocation_AddedON = "PLocation_AddedON";
    public static final String PLocation_AddedBy = "PLocation_AddedBy";
    public static final String PLocation_Address = "PLocation_Address";
    /**
     * Accuracy values are stored as text like the coordinates beside them, so numeric thresholds
     * need a cast when compared in SQL.
     */
    public static final String PLocation_Accuracy = "PLocation_Accuracy";
    public static final String IsVerified = "IsVerified";
    public static final String PLocation_NetworkLattitude = "PLocation_NetworkLattitude";
    public static final String PLocation_NetworkLongitude = "PLocation_NetworkLongitude";
    public static final String PLocation_NetworkAccuracy = "PLocation_NetworkAccuracy";
    /**
     * Used in tbl_PanchayatLocation and tbl_PanchayatPhoto; onUpgrade appends it to both.
     */
    public static final String Mode = "Mode";
    /**
     * Location_Complete and Profile_Complete are appended to tbl_PanchayatLocation by onUpgrade,
     * each in its own try block.
     */
    public static final String Location_Complete = "Location_Complete";
    public static final String Profile_Complete = "Profile_Complete";
    /**
     * Six PG_ columns form an inside and an outside triple of latitude, longitude and accuracy.
     * onUpgrade appends each of the six to tbl_PanchayatLocation separately, so a failure in one
     * leaves the others added.
     */
    public static final String PG_Lattitude_InSide = "PG_Lattitude_InSide";
    public static final String PG_Longitude_InSide = "PG_Longitude_InSide";
    public static final String PG_Accuracy_InSide = "PG_Accuracy_InSide";
    public static final String PG_Lattitude_OutSide = "PG_Lattitude_OutSide";
    public static final String PG_Longitude_OutSide = "PG_Longitude_OutSide";
    public static final String PG_Accuracy_OutSide = "PG_Accuracy_OutSide";
    /**
     * Column of tbl_PanchayatLocation despite the Profile prefix. A fresh install places it
     * between GPS and NITZ, while onUpgrade appends it last.
     */
    public static final String Profile_RejectedOn = "Profile_RejectedOn";

    /**
     * Last column of tbl_PanchayatLocation on a fresh install; columns appended by upgrades come
     * after it on older installs.
     */
    public static final String PLocation_IsSync = "PLocation_IsSync";

    /**
     * Reuses shared constants AppVersion, LocalApp_Id, Mode, Local, NTPServer, GPS and NITZ. Every
     * column is text, and the appended columns in onUpgrade cover LocalApp_Id, Mode, the
     * time-source group, the PG_ group, Location_Complete, Profile_Complete and
     * Profile_RejectedOn.
     */
    public static final String create_tbl_PanchayatLocation = "create table " + tbl_PanchayatLocation + "(commonID integer primary key autoincrement,"
            + PLocation_ID + " text,"
            + PLocation_DistrictID + " text,"
            + PLocation_BlockID + " text,"
            + PLocation_PanchayatID + " text,"
            + PLocation_Lattitude + " text,"
            + PLocation_Longitude + " text,"
            + PLocation_AddedON + " text,"
            + PLocation_AddedBy + " text,"
            + PLocation_Address + " text,"
            + PLocation_Accuracy + " text,"
            + IsVerified + " text,"
            + PLocation_NetworkLattitude + " text,"
            + PLocation_NetworkLongitude + " text,"
            + PLocation_NetworkAccuracy + " text,"
            + AppVersion + " text,"
            +LocalApp_Id + " text,"
            +Mode + " text,"
            +Local + " text,"
            +NTPServer + " text,"
            +GPS + " text,"
            +Profile_RejectedOn + " text,"
            +NITZ + " text,"
            +Location_Complete + " text,"
            +Profile_Complete + " text,"
            +PG_Lattitude_InSide + " text,"
            +PG_Longitude_InSide + " text,"
            +PG_Accuracy_InSide + " text,"
            +PG_Lattitude_OutSide + " text,"
            +PG_Longitude_OutSide + " text,"
            +PG_Accuracy_OutSide + " text,"
            + PLocation_IsSync + " text"
            + " )";



    // tbl_PanchayatPhoto
    public static final String tbl_PanchayatPhoto = "tbl_PanchayatPhoto";
    /**
     * Text column; the schema declares no foreign key, so nothing ties its values to rows in
     * tbl_PanchayatLocation.
     */
    public static final String PanchayatLocation_DataCommonId = "PanchayatLocation_DataCommonId";
    public static final String PanchayatPhoto_PLocationID = "PanchayatPhoto_PLocationID";
    public static final String PanchayatPhoto_Path = "PanchayatPhoto_Path";
    public static final String PanchayatPhoto_Filename = "PanchayatPhoto_Filename";
    public static final String PanchayatPhoto_ClickedOn = "PanchayatPhoto_ClickedOn";
    public static final String PanchayatPhoto_ClickedBy = "PanchayatPhoto_ClickedBy";
    public static final String PanchayatPhoto_Lattitude = "PanchayatPhoto_Lattitude";
    public static final String PanchayatPhoto_Longitude = "PanchayatPhoto_Longitude";
    public static final String PanchayatPhoto_IsSync = "PanchayatPhoto_IsSync";


    /**
     * Built with Mode just before the sync flag; onUpgrade creates the table when missing and
     * appends Mode to older copies.
     */
    public static final String create_tbl_PanchayatPhoto = "create table " + tbl_PanchayatPhoto + "(commonID integer primary key autoincrement,"
            + PanchayatLocation_DataCommonId + " text,"
            + PanchayatPhoto_PLocationID + " text,"
            + PanchayatPhoto_Path + " text,"
            + PanchayatPhoto_Filename + " text,"
            + PanchayatPhoto_ClickedOn + " text,"
            + PanchayatPhoto_ClickedBy + " text,"
            + PanchayatPhoto_Lattitude + " text,"
            + PanchayatPhoto_Longitude + " text,"
            + AppVersion + " text,"
            + Mode + " text,"
            + PanchayatPhoto_IsSync + " text"
            + " )";



    // tbl_ProfilePhoto
    public static final String tbl_ProfilePhoto = "tbl_ProfilePhoto";
    /**
     * Text id of tbl_ProfilePhoto, held apart from the local commonID key.
     */
    public static final String Profile_ID = "Profile_ID";
    public static final String Profile_DistrictID = "Profile_DistrictID";
    public static final String Profile_BlockID = "Profile_BlockID";
    public static final String Profile_PanchayatID = "Profile_PanchayatID";
    public static final String Profile_PersonID = "Profile_PersonID";
    public static final String Profile_ClickedOn = "Profile_ClickedOn";
    public static final String Profile_Lattitude = "Profile_Lattitude";
    public static final String Profile_Longitude = "Profile_Longitude";
    public static final String Profile_IsActive = "Profile_IsActive";
    /**
     * Declared text in both profile tables, so any bytes written here must already be encoded as a
     * string. onUpgrade appends it to tbl_ProfilePhoto and tbl_ProfilePhotoData.
     */
    public static final String TPP_EmbeedingBytes = "TPP_EmbeedingBytes";
    /**
     * A different column from Post_Id in tbl_PanchayatEmployee; the two names differ only by the
     * underscore, and queries must use the one that belongs to the table they read.
     */
    public static final String PostId = "PostId";
    /**
     * Sync flag shared by tbl_ProfilePhoto and tbl_ProfilePhotoData and the last column of both on
     * a fresh install.
     */
    public static final String Profile_IsSync = "Profile_IsSync";



    /**
     * Carries the full CID_ group, PostId and IsMarker alongside the time-source columns. On
     * upgraded installs those columns are appended in onUpgrade's order, which differs from the
     * order written here.
     */
    public static final String create_tbl_ProfilePhoto = "create table " + tbl_ProfilePhoto + "(commonID integer primary key autoincrement,"
            + Profile_ID + " text,"
            + Profile_DistrictID + " text,"
            + Profile_BlockID + " text,"
            + Profile_PanchayatID + " text,"
            + Profile_PersonID + " text,"
            + Profile_ClickedOn + " text,"
            + Profile_Lattitude + " text,"
            + Profile_Longitude + " text,"
            + Profile_IsActive + " text,"
            + LocalApp_Id + " text,"
            + TPP_EmbeedingBytes + " text,"
            + AppVersion + " text,"
            + Local + " text,"
            + NTPServer + " text,"
            + GPS + " text,"
            + NITZ + " text,"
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
            + PostId + " text,"
            + IsMarker + " text,"
            + Profile_IsSync + " text"
            + " )";


    // tbl_ProfilePhotoData
    public static final String tbl_ProfilePhotoData = "tbl_ProfilePhotoData";
    public static final String Profile_DataCommonId = "Profile_DataCommonId";
    public static final String Profile_FilePath = "Profile_FilePath";
    public static final String Profile_FileName = "Profile_FileName";
    /**
     * Exists only in tbl_ProfilePhotoData and is not appended by onUpgrade, so it is present only
     * where that table was built from this string.
     */
    public static final String embeedings = "embeedings";
    /**
     * Appended to tbl_ProfilePhotoData by onUpgrade. Not the same column as
     * ProfileVerificationStatus in tbl_PanchayatEmployee, which has no underscore.
     */
    public static final String Profile_VerificationStatus = "Profile_VerificationStatus";



    /**
     * Reuses the Profile_ district, block, panchayat, person, clicked-on and coordinate constants
     * of tbl_ProfilePhoto, so the same names appear in both tables, and it adds file path, file
     * name, embeedings and a verification status.
     */
    public static final String create_tbl_ProfilePhotoData = "create table " + tbl_ProfilePhotoData + "(commonID integer primary key autoincrement,"
            + Profile_DataCommonId + " text,"
            + Profile_DistrictID + " text,"
            + Profile_BlockID + " text,"
            + Profile_PanchayatID + " text,"
            + Profile_PersonID + " text,"
            + Profile_FilePath + " text,"
            + Profile_FileName + " text,"
            + Profile_ClickedOn + " text,"
            + Profile_Lattitude + " text,"
            + Profile_Longitude + " text,"
            + TPP_EmbeedingBytes + " text,"
            + Profile_IsActive + " text,"
            + LocalApp_Id + " text,"
            + Local + " text,"
            + NTPServer + " text,"
            + GPS + " text,"
            + NITZ + " text,"
            + AppVersion + " text,"
            + embeedings + " text,"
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
            + PostId + " text,"
            + IsMarker + " text,"
            + Profile_VerificationStatus + " text,"
            + Profile_IsSync + " text"
            + " )";


    // tbl_Action
    public static final String tbl_Action = "tbl_Action";
    /**
     * Action_ID, Action_Text and Action_IsActive make up a lookup list held apart from the local
     * commonID key.
     */
    public static final String Action_ID = "Action_ID";
    public static final String Action_Text = "Action_Text";
    public static final String Action_IsActive = "Action_IsActive";

    /**
     * onUpgrade has no step for tbl_Action, so older files that lack it are not given it on
     * upgrade.
     */
    public static final String create_tbl_Action = "create table " + tbl_Action + "(commonID integer primary key autoincrement,"
            + Action_ID + " text,"
            + Action_Text + " text,"
            + Action_IsActive + " text,"
            + AppVersion + " text,"
            + IsSync + " text"
            + " )";


    //Grievance
    public static final String tbl_Grievance = "tbl_Grievance";
    /**
     * Text id held apart from the commonID key; the two need not match.
     */
    public static final String Grievance_ID = "Grievance_ID";
    public static final String Grievance_DistrictID = "Grievance_DistrictID";
    public static final String Grievance_BlockID = "Grievance_BlockID";
    public static final String Grievance_PanchayatID = "Grievance_PanchayatID";
    public static final String Grievance_PersonID = "Grievance_PersonID";
    public static final String Grievance_Category = "Grievance_Category";
    public static final String Grievance_SubCategoryID = "Grievance_SubCategoryID";
    public static final String Grievance_Description = "Grievance_Description";
    public static final String Grievance_AddedOn = "Grievance_AddedOn";
    public static final String Grievance_Status = "Grievance_Status";


    /**
     * onUpgrade creates this table when missing and appends LocalApp_Id to older copies; the other
     * columns rely on the create string alone.
     */
    public static final String create_tbl_Grievance = "create table " + tbl_Grievance + "(commonID integer primary key autoincrement,"
            + Grievance_ID + " text,"
            + Grievance_DistrictID + " text,"
            + Grievance_BlockID + " text,"
            + Grievance_PanchayatID + " text,"
            + Grievance_PersonID + " text,"
            + Grievance_Category + " text,"
            + Grievance_SubCategoryID + " text,"
            + Grievance_Description + " text,"
            + Grievance_AddedOn + " text,"
            + Grievance_Status + " text,"
            + LocalApp_Id + " text,"
            + AppVersion + " text,"
            + IsSync + " text"
            + " )";


    //tbl_GrievancePhoto
    public static final String tbl_GrievancePhoto = "tbl_GrievancePhoto";
    /**
     * GPhoto_ columns describe one photo row; GPhoto_FileSize is stored as text like the rest.
     */
    public static final String GPhoto_ID = "GPhoto_ID";
    public static final String GPhoto_GrievanceID = "GPhoto_GrievanceID";
    public static final String GPhoto_FileName = "GPhoto_FileName";
    public static final String GPhoto_FilePath = "GPhoto_FilePath";
    public static final String GPhoto_FileSize = "GPhoto_FileSize";
    public static final String GPhoto_IsActive = "GPhoto_IsActive";
    public static final String GPhoto_ClickedOn = "GPhoto_ClickedOn";
    public static final String GPhoto_ClickedBy = "GPhoto_ClickedBy";
    public static final String GPhoto_Lattitude = "GPhoto_Lattitude";
    public static final String GPhoto_Longitude = "GPhoto_Longitude";
    public static final String GPhoto_IsSync = "GPhoto_IsSync";

    /**
     * Starts with the shared DataCommonId column; onUpgrade has no step for this table.
     */
    public static final String create_tbl_GrievancePhoto = "create table " + tbl_GrievancePhoto + "(commonID integer primary key autoincrement,"
            + DataCommonId + " text,"
            + GPhoto_ID + " text,"
            + GPhoto_GrievanceID + " text,"
            + GPhoto_FileName + " text,"
            + GPhoto_FilePath + " text,"
            + GPhoto_FileSize + " text,"
            + GPhoto_IsActive + " text,"
            + GPhoto_ClickedOn + " text,"
            + GPhoto_ClickedBy + " text,"
            + GPhoto_Lattitude + " text,"
            + GPhoto_Longitude + " text,"
            + AppVersion + " text,"
            + GPhoto_IsSync + " text"
            + " )";


    //tbl_GrievanceProgress
    public static final String tbl_GrievanceProgress = "tbl_GrievanceProgress";
    /**
     * GP_ columns record one progress row; GP_IsLastAction is a text column with no uniqueness
     * rule in the schema.
     */
    public static final String GP_ID = "GP_ID";
    public static final String GP_GrievanceID = "GP_GrievanceID";
    public static final String GP_ActionID = "GP_ActionID";
    public static final String GP_ActionDate = "GP_ActionDate";
    public static final String GP_ActionRemark = "GP_ActionRemark";
    public static final String GP_IsLastAction = "GP_IsLastAction";
    public static final String GP_IsActive = "GP_IsActive";
    public static final String GP_ActionTakenBy = "GP_ActionTakenBy";

    /**
     * onUpgrade has no step for this table, so it exists only where onCreate built it.
     */
    public static final String create_tbl_GrievanceProgress = "create table " + tbl_GrievanceProgress + "(commonID integer primary key autoincrement,"
            + GP_ID + " text,"
            + GP_GrievanceID + " text,"
            + GP_ActionID + " text,"
            + GP_ActionDate + " text,"
            + GP_ActionRemark + " text,"
            + GP_IsLastAction + " text,"
            + GP_IsActive + " text,"
            + GP_ActionTakenBy + " text,"
            + AppVersion + " text,"
            + IsSync + " text"
            + " )";


    //tbl_Category
    public static final String tbl_Category = "tbl_Category";
    public static final String Category_ID = "Category_ID";
    public static final String Category_Text = "Category_Text";
    /**
     * The stored column name keeps this exact spelling, so SQL written by hand must match it.
     */
    public static final String Category_IsAtive = "Category_IsAtive";

    /**
     * Lookup table with text id, text label and activity flag, plus AppVersion and IsSync;
     * onUpgrade has no step for it.
     */
    public static final String create_tbl_Category = "create table " + tbl_Category + "(commonID integer primary key autoincrement,"
            + Category_ID + " text,"
            + Category_Text + " text,"
            + Category_IsAtive + " text,"
            + AppVersion + " text,"
            + IsSync + " text"
            + " )";


    //tbl_SubCategory
    public static final String tbl_SubCategory = "tbl_SubCategory";
    public static final String SubCategory_ID = "SubCategory_ID";
    public static final String SubCategory_Text = "SubCategory_Text";
    /**
     * Text column holding a category id; the schema declares no foreign key to tbl_Category.
     */
    public static final String SubCategory_CategoryID = "SubCategory_CategoryID";
    public static final String SubCategory_IsActive = "SubCategory_IsActive";

    /**
     * onUpgrade has no step for this table.
     */
    public static final String create_tbl_SubCategory = "create table " + tbl_SubCategory + "(commonID integer primary key autoincrement,"
            + SubCategory_ID + " text,"
            + SubCategory_Text + " text,"
            + SubCategory_CategoryID + " text,"
            + SubCategory_IsActive + " text,"
            + AppVersion + " text,"
            + IsSync + " text"
            + " )";


    //tbl_PanchayatEmployee
    public static final String tbl_PanchayatEmployee = "tbl_PanchayatEmployee";
    /**
     * Column of tbl_PanchayatEmployee, separate from the person id columns of tbl_SA05_UserDetails
     * and tbl_P02_Person.
     */
    public static final String Person_Id = "Person_Id";
    public static final String Person_Name = "Person_Name";
    public static final String Designation_MobNo = "Designation_MobNo";
    /**
     * Appended to tbl_PanchayatEmployee by onUpgrade; that step's catch ignores the exception.
     */
    public static final String ProfileVerificationStatus = "ProfileVerificationStatus";
    /**
     * Appended to tbl_PanchayatEmployee by onUpgrade when missing.
     */
    public static final String WorkingProfile = "WorkingProfile";
    public static final String Designation_Id = "Designation_Id";
    public static final String Designation_HName = "Designation_HName";
    public static final String District_Id = "District_Id";
    public static final String Block_Id = "Block_Id";
    public static final String Panchayat_Id = "Panchayat_Id";
    public static final String Tehsil_Id = "Tehsil_Id";
    public static final String Village_Id = "Village_Id";
    public static final String Town_Id = "Town_Id";
    public static final String Ward_Id = "Ward_Id";
    public static final String Office_Name = "Office_Name";
    public static final String Post_Name = "Post_Name";
    public static final String District_Name = "District_Name";
    public static final String GeoRegionTypeName = "GeoRegionTypeName";
    public static final String GeoRegionName = "GeoRegionName";
    public static final String PersonDesig_Id = "PersonDesig_Id";
    public static final String Block_Name = "Block_Name";
    public static final String User_Id = "User_Id";
    public static final String UserType_Id = "UserType_Id";
    public static final String Is_ProfileCreated = "Is_ProfileCreated";
    public static final String IsTakeMorningAttendance = "IsTakeMorningAttendance";
    public static final String IsTakeEveningAttendance = "IsTakeEveningAttendance";
    /**
     * onUpgrade appends Post_Id, EmployeePhotoPath and the four morning and evening date columns
     * to tbl_PanchayatEmployee, each in its own try block.
     */
    public static final String Post_Id = "Post_Id";
    public static final String EmployeePhotoPath = "EmployeePhotoPath";
    public static final String MorningAttendance_Datetime = "MorningAttendance_Datetime";
    public static final String EveningAttendance_Datetime = "EveningAttendance_Datetime";
    public static final String LocalMorningAttendance_Date = "LocalMorningAttendance_Date";
    public static final String LocalEveningAttendance_Date = "LocalEveningAttendance_Date";
    public static final String Panchayat_Name = "Panchayat_Name";





    /**
     * Reuses constants declared for other tables, including Person_Mobile1, Designation_Name,
     * P01_Gender, Designation_IsHead and ManualAttendance, so those names are columns here too.
     * Every column is text, including the ids that tbl_SA05_UserDetails stores as integer.
     */
    public static final String create_tbl_PanchayatEmployee = "create table " + tbl_PanchayatEmployee + "(commonID integer primary key autoincrement,"
            + Person_Id + " text,"
            + Person_Name + " text,"
            + Designation_MobNo + " text,"
            + Person_Mobile1 + " text,"
            + ProfileVerificationStatus + " text,"
            + WorkingProfile + " text,"
            + Designation_Id + " text,"
            + Designation_Name + " text,"
            + Designation_HName + " text,"
            + District_Id + " text,"
            + Block_Id + " text,"
            + Panchayat_Id + " text,"
            + Tehsil_Id + " text,"
            + Village_Id + " text,"
            + Town_Id + " text,"
            + Ward_Id + " text,"
            + Office_Name + " text,"
            + Post_Name + " text,"
            + District_Name + " text,"
            + P01_Gender + " text,"
            + GeoRegionTypeName + " text,"
            + GeoRegionName + " text,"
            + PersonDesig_Id + " text,"
            + Block_Name + " text,"
            + Designation_IsHead + " text,"
            + User_Id + " text,"
            + UserType_Id + " text,"
            + Is_ProfileCreated + " text,"
            + IsTakeMorningAttendance + " text,"
            + IsTakeEveningAttendance + " text,"
            + ManualAttendance + " text,"
            + Post_Id + " text,"
            + EmployeePhotoPath + " text,"
            + MorningAttendance_Datetime + " text,"
            + EveningAttendance_Datetime + " text,"
            + LocalMorningAttendance_Date + " text,"
            + LocalEveningAttendance_Date + " text,"
            + Panchayat_Name + " text"
            + " )";


    //tbl_AttendanceAbscentReason
    public static final String tbl_AttendanceAbscentReason = "tbl_AttendanceAbscentReason";
    /**
     * Lookup columns for tbl_AttendanceAbscentReason; the stored names keep this spelling.
     */
    public static final String AbscentReason_ID = "AbscentReason_ID";
    public static final String AbscentReason_AbscentText = "AbscentReason_AbscentText";
    public static final String AbscentReason_IsActive = "AbscentReason_IsActive";


    /**
     * Has AppVersion but no sync flag; onUpgrade has no step for it.
     */
    public static final String create_tbl_AttendanceAbscentReason = "create table " + tbl_AttendanceAbscentReason + "(commonID integer primary key autoincrement,"
            + AbscentReason_ID + " text,"
            + AbscentReason_AbscentText + " text,"
            + AbscentReason_IsActive + " text,"
            + AppVersion + " text"
            + " )";


    //tbl_ConfirmationType
    public static final String tbl_ConfirmationType = "tbl_ConfirmationType";
    /**
     * Lookup columns for tbl_ConfirmationType.
     */
    public static final String ConfirmationType_ID = "ConfirmationType_ID";
    public static final String ConfirmationType_Text = "ConfirmationType_Text";
    public static final String ConfirmationType_IsActive = "ConfirmationType_IsActive";


    /**
     * Same shape as tbl_AttendanceAbscentReason: text id, text label, active flag and AppVersion;
     * onUpgrade has no step for it.
     */
    public static final String create_tbl_ConfirmationType = "create table " + tbl_ConfirmationType + "(commonID integer primary key autoincrement,"
            + ConfirmationType_ID + " text,"
            + ConfirmationType_Text + " text,"
            + ConfirmationType_IsActive + " text,"
            + AppVersion + " text"
            + " )";


    //tbl_EyeBlinkerHandDetection
    public static final String tbl_EyeBlinkerHandDetection = "tbl_EyeBlinkerHandDetection";
    /**
     * Plain text column: this table declares no commonID and no primary key, so rows are keyed
     * only by SQLite's hidden rowid and duplicate EyeBlinkerId values are accepted.
     */
    public static final String EyeBlinkerId = "EyeBlinkerId";
    public static final String EyeBlinkerCount = "EyeBlinkerCount";
    public static final String MapDistance = "MapDistance";
    /**
     * onUpgrade appends IsSurvey, Accuracy, PolygonDistance, BackCameraValue and FrontCameraValue
     * to this table when missing; MapDistance, FaceDistance and EyeBlinkerDistance rely on the
     * create string alone.
     */
    public static final String IsSurvey = "IsSurvey";
    public static final String FaceDistance = "FaceDistance";
    public static final String Accuracy = "Accuracy";
    public static final String PolygonDistance = "PolygonDistance";
    public static final String BackCameraValue = "BackCameraValue";
    public static final String FrontCameraValue = "FrontCameraValue";
    public static final String EyeBlinkerDistance = "EyeBlinkerDistance";


    /**
     * The only create string here that starts without commonID, so code that reads or deletes by
     * commonID cannot be used on this table.
     */
    public static final String create_tbl_EyeBlinkerHandDetection = "create table " + tbl_EyeBlinkerHandDetection + "("
            + EyeBlinkerId + " text, "
            + EyeBlinkerCount + " text,"
            + MapDistance + " text,"
            + IsSurvey + " text,"
            + FaceDistance + " text,"
            + Accuracy + " text,"
            + PolygonDistance + " text,"
            + BackCameraValue + " text,"
            + FrontCameraValue + " text,"
            + EyeBlinkerDistance + " text"
            + " )";


    /**
     * Leave lookup tables L01, L02, L05 and L03 share one shape of text id, text value, active
     * flag and AppVersion; onUpgrade has no step for any of them.
     */
    public static final String tbl_L01_LeaveType = "tbl_L01_LeaveType";
    public static final String LeaveType_ID = "LeaveType_ID";
    public static final String LeaveType_Name = "LeaveType_Name";
    public static final String LeaveType_IsActive = "LeaveType_IsActive";

    public static final String create_tbl_L01_LeaveType = "create table " + tbl_L01_LeaveType + "(commonID integer primary key autoincrement,"
            + LeaveType_ID + " text,"
            + LeaveType_Name + " text,"
            + LeaveType_IsActive + " text,"
            + AppVersion + " text"
            + " )";


    public static final String tbl_L02_LeaveReason = "tbl_L02_LeaveReason";
    public static final String LeaveReason_ID = "LeaveReason_ID";
    public static final String LeaveReason_Reason = "LeaveReason_Reason";
    public static final String LeaveReason_IsActive = "LeaveReason_IsActive";

    public static final String create_tbl_L02_LeaveReason = "create table " + tbl_L02_LeaveReason + "(commonID integer primary key autoincrement,"
            + LeaveReason_ID + " text,"
            + LeaveReason_Reason + " text,"
            + LeaveReason_IsActive + " text,"
            + AppVersion + " text"
            + " )";



    public static final String tbl_L05_LeaveStatus = "tbl_L05_LeaveStatus";
    public static final String LeaveStatus_ID = "LeaveStatus_ID";
    public static final String LeaveStatus_Status = "LeaveStatus_Status";
    public static final String LeaveStatus_IsActive = "LeaveStatus_IsActive";

    public static final String create_tbl_L05_LeaveStatus = "create table " + tbl_L05_LeaveStatus + "(commonID integer primary key autoincrement,"
            + LeaveStatus_ID + " text,"
            + LeaveStatus_Status + " text,"
            + LeaveStatus_IsActive + " text,"
            + AppVersion + " text"
            + " )";


    /**
     * onUpgrade creates this table when missing and appends LocalApp_Id to older copies.
     */
    public static final String tbl_L04_LeaveApplication = "tbl_L04_LeaveApplication";
    public static final String LeaveApplication_ID = "LeaveApplication_ID";
    public static final String LeaveApplication_PersonID = "LeaveApplication_PersonID";
    public static final String LeaveApplication_LeaveTypeID = "LeaveApplication_LeaveTypeID";
    public static final String LeaveApplication_LeaveReasonID = "LeaveApplication_LeaveReasonID";
    public static final String LeaveApplication_Datefrom = "LeaveApplication_Datefrom";
    public static final String LeaveApplication_Dateto = "LeaveApplication_Dateto";
    /**
     * Stored as text, so day counts sort as strings unless cast.
     */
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

    /**
     * Places IsSync before AppVersion, the reverse of the order used in several other tables; only
     * positional reads care about this.
     */
    public static final String create_tbl_L04_LeaveApplication = "create table " + tbl_L04_LeaveApplication + "(commonID integer primary key autoincrement,"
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
            + LocalApp_Id + " text,"
            + IsSync + " text,"
            + AppVersion + " text"
            + " )";


    public static final String tbl_L03_LeaveCount = "tbl_L03_LeaveCount";
    public static final String LeaveCount_ID = "LeaveCount_ID";
    public static final String LeaveCount_LeaveID = "LeaveCount_LeaveID";
    public static final String LeaveCount_Count = "LeaveCount_Count";
    public static final String LeaveCount_IsActive = "LeaveCount_IsActive";

    /**
     * Text columns throughout; the schema places no rule tying LeaveCount_LeaveID to
     * tbl_L01_LeaveType.
     */
    public static final String create_tbl_L03_LeaveCount = "create table " + tbl_L03_LeaveCount + "(commonID integer primary key autoincrement,"
            + LeaveCount_ID + " text,"
            + LeaveCount_LeaveID + " text,"
            + LeaveCount_Count + " text,"
            + LeaveCount_IsActive + " text,"
            + AppVersion + " text"
            + " )";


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
     * Starts with the shared DataCommonId column; onUpgrade has no step for this table.
     */
    public static final String create_tbl_L07_LeaveDocument = "create table " + tbl_L07_LeaveDocument + "(commonID integer primary key autoincrement,"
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
            + AppVersion + " text"
            + " )";


    /**
     * LeaveRef_No through Leave_ID form the column list shared by tbl_PreviousLeaves and
     * tbl_PreviousLeavesStatus.
     */
    public static final String tbl_PreviousLeaves = "tbl_PreviousLeaves";
    public static final String LeaveRef_No = "LeaveRef_No";
    public static final String EmployeeName = "EmployeeName";
    public static final String LeaveFrom = "LeaveFrom";
    public static final String LeaveTo = "LeaveTo";
    public static final String LeaveType = "LeaveType";
    public static final String LeaveStatus = "LeaveStatus";
    public static final String LeaveAppliedOn = "LeaveAppliedOn";
    public static final String Leave_ID = "Leave_ID";

    public static final String create_tbl_PreviousLeaves = "create table " + tbl_PreviousLeaves + "(commonID integer primary key autoincrement,"
            + LeaveRef_No + " text,"
            + EmployeeName + " text,"
            + LeaveFrom + " text,"
            + LeaveTo + " text,"
            + LeaveType + " text,"
            + LeaveStatus + " text,"
            + LeaveAppliedOn + " text,"
            + Leave_ID + " text,"
            + AppVersion + " text"
            + " )";


    /**
     * Built from the same constants in the same order as tbl_PreviousLeaves, so both tables have
     * identical columns and INSERT INTO one SELECT * FROM the other lines up column for column.
     */
    public static final String tbl_PreviousLeavesStatus = "tbl_PreviousLeavesStatus";

    public static final String create_tbl_PreviousLeavesStatus = "create table " + tbl_PreviousLeavesStatus + "(commonID integer primary key autoincrement,"
            + LeaveRef_No + " text,"
            + EmployeeName + " text,"
            + LeaveFrom + " text,"
            + LeaveTo + " text,"
            + LeaveType + " text,"
            + LeaveStatus + " text,"
            + LeaveAppliedOn + " text,"
            + Leave_ID + " text,"
            + AppVersion + " text"
            + " )";


    public static final String tbl_LeaveAccount = "tbl_LeaveAccount";
    /**
     * Only new column of tbl_LeaveAccount; the rest reuse LeaveType_ID, LeaveType_Name and
     * LeaveCount_Count from the leave lookup tables.
     */
    public static final String PersonLeaveCount = "PersonLeaveCount";


    public static final String create_tbl_LeaveAccount = "create table " + tbl_LeaveAccount + "(commonID integer primary key autoincrement,"
            + LeaveType_ID + " text,"
            + LeaveType_Name + " text,"
            + LeaveCount_Count + " text,"
            + PersonLeaveCount + " text,"
            + AppVersion + " text"
            + " )";


    public static final String tbl_Notification = "tbl_Notification";
    /**
     * The stored column name keeps this exact spelling, so SQL written by hand must match it.
     */
    public static final String Notofcation_ID = "Notofcation_ID";
    public static final String Notification_Text = "Notification_Text";
    public static final String Notification_ForDesignation = "Notification_ForDesignation";
    public static final String Notification_IsActive = "Notification_IsActive";
    public static final String Notification_EffectiveFrom = "Notification_EffectiveFrom";
    public static final String Notification_EffectiveTill = "Notification_EffectiveTill";

    /**
     * Effective-from and effective-till values are text, so range checks in SQL compare strings
     * and give correct order only when every value uses the same sortable layout.
     */
    public static final String create_tbl_Notification = "create table " + tbl_Notification + "(commonID integer primary key autoincrement,"
            + Notofcation_ID + " text,"
            + Notification_Text + " text,"
            + Notification_ForDesignation + " text,"
            + Notification_IsActive + " text,"
            + Notification_EffectiveFrom + " text,"
            + Notification_EffectiveTill + " text,"
            + AppVersion + " text"
            + " )";



    public static final String tbl_NotificationDocument = "tbl_NotificationDocument";
    public static final String NotiDocument_ID = "NotiDocument_ID";
    public static final String NotiDocument_NotificationID = "NotiDocument_NotificationID";
    public static final String NotiDocument_DocumentDes = "NotiDocument_DocumentDes";
    public static final String NotiDocument_DocumentType = "NotiDocument_DocumentType";
    public static final String NotiDocument_DocumentPath = "NotiDocument_DocumentPath";
    public static final String NotiDocument_DocumentName = "NotiDocument_DocumentName";
    public static final String NotiDocument_UploadedOn = "NotiDocument_UploadedOn";
    public static final String NotiDocument_IsActive = "NotiDocument_IsActive";



 /**
  * Text columns throughout with AppVersion last; onUpgrade has no step for this table.
  */
 public static final String create_tbl_NotificationDocument = "create table " + tbl_NotificationDocument + "(commonID integer primary key autoincrement,"
         + NotiDocument_ID + " text,"
         + NotiDocument_NotificationID + " text,"
         + NotiDocument_DocumentDes + " text,"
         + NotiDocument_DocumentType + " text,"
         + NotiDocument_DocumentPath + " text,"
         + NotiDocument_DocumentName + " text,"
         + NotiDocument_UploadedOn + " text,"
         + NotiDocument_IsActive + " text,"
         + AppVersion + " text"
         + " )";


    public static final String tbl_AttendanceMatchOrNot = "tbl_AttendanceMatchOrNot";
    public static final String AttendanceMatchandNot = "AttendanceMatchandNot";


    /**
     * Here commonID is declared text and is not a primary key, so unlike the other tables it is
     * not an alias for rowid, does not autoincrement, and accepts duplicates and NULL.
     */
    public static final String create_tbl_AttendanceMatchOrNot = "create table " + tbl_AttendanceMatchOrNot
            + "(commonID text, "
            + AttendanceMatchandNot + " text"
            + " )";



    public static final String tbl_DesktopApplicationReason = "tbl_DesktopApplicationReason";
    public static final String DeskTopApplication_Id = "DeskTopApplication_Id";
    public static final String DeskTopApplication_Text = "DeskTopApplication_Text";
    public static final String DeskTopApplication_IsActive = "DeskTopApplication_IsActive";



    /**
     * No AppVersion or sync column; onUpgrade creates the table when missing.
     */
    public static final String create_tbl_DesktopApplicationReason = "create table " + tbl_DesktopApplicationReason + "(commonID integer primary key autoincrement,"
            + DeskTopApplication_Id + " text,"
            + DeskTopApplication_Text + " text,"
            + DeskTopApplication_IsActive + " text"
            + " )";

// for Forecast


    public static final String tbl_Forecast = "tbl_Forecast";

    /**
     * Forecast columns mirror a set of region codes, names and weather values, all stored as text.
     */
    public static final String forecast_date ="forecast_date";
    public static final String state_lg_code ="state_lg_code";
    public static final String state_name ="state_name";
    public static final String district_lg_code ="district_lg_code";
    public static final String district_reg_name ="district_reg_name";
    public static final String block_lg_code ="block_lg_code";
    public static final String block_lg_name ="block_lg_name";
    public static final String block_reg_name ="block_reg_name";
    public static final String lat ="lat";
    public static final String log ="log";
    public static final String rainfall ="rainfall";
    public static final String humidity ="humidity";
    public static final String humidity2 ="humidity2";
    public static final String temperature_max ="temperature_max";
    public static final String temperature_min ="temperature_min";
    public static final String wind_speed ="wind_speed";
    public static final String wind_direction ="wind_direction";
    public static final String cloud_cover ="cloud_cover";


    /**
     * Blank lines inside the concatenation do not change the SQL. onUpgrade creates the table when
     * missing but appends none of its columns, so a column added here reaches only fresh installs
     * or files without the table.
     */
    public static final String create_tbl_Forecast = "create table " + tbl_Forecast + "(commonID integer primary key autoincrement,"
            + forecast_date + " text,"
            + state_lg_code + " text,"
            + state_name + " text,"
            + district_lg_code + " text,"

            + district_reg_name + " text,"

            + block_lg_code + " text,"
            + block_lg_name + " text,"
            + block_reg_name + " text,"

            + lat + " text,"
            + log + " text,"

            + rainfall + " text,"
            + humidity + " text,"
            + humidity2 + " text,"

            + temperature_max + " text,"
            + temperature_min + " text,"

            + wind_speed + " text,"
            + wind_direction + " text,"
            + cloud_cover + " text,"
            + AppVersion + " text"
            + " )";


    public static final String tbl_For_Error = "tbl_For_Error";
    public static final String Error_IS_Active = "Error_IS_Active";
    public static final String Error_Active = "Error_Active";



    /**
     * Two text columns beside commonID; onUpgrade creates the table when missing.
     */
    public static final String create_tbl_For_Error = "create table " + tbl_For_Error + "(commonID integer primary key autoincrement,"
            + Error_IS_Active + " text,"
            + Error_Active + " text"
            + " )";

    //Grampanchayat
    public static final String tbl_G06_GramPanchayat = "tbl_G06_GramPanchayat";

    public static final String Polygon_VerificationStatus = "Polygon_VerificationStatus";
    /**
     * A separate name from G04_DistrictId in tbl_SA05_UserDetails; the two differ only by the
     * underscore before Id.
     */
    public static final String G04_District_Id = "G04_District_Id";
    /**
     * onUpgrade appends IsSelectedGP, StaffMeeting, Polygon_VerificationStatus and the Sachiv
     * time, day, status, attendance-mark and date columns to tbl_G06_GramPanchayat when missing.
     */
    public static final String IsSelectedGP = "IsSelectedGP";
    public static final String StaffMeeting = "StaffMeeting";

    public static final String inTime_Sachiv ="inTime_Sachiv";
    public static final String Day_Name="Day_Name";
    public static final String outTime_Sachiv ="outTime_Sachiv";
    public static final String Status ="Status";
    public static final String IsMarkedForAttendance ="IsMarkedForAttendance";
    public static final String getPanchayatDate ="getPanchayatDate";
    /**
     * onUpgrade has no addColumnIfNotExists step for this column, so it is present only when the
     * table is built from create_tbl_G06_GramPanchayat.
     */
    public static final String IsGPChecked = "IsGPChecked";


    /**
     * Reuses Panchayat_Id, Panchayat_Name and Block_Id from tbl_PanchayatEmployee, so those names
     * are columns in both tables.
     */
    public static final String create_tbl_G06_GramPanchayat = "create table " + tbl_G06_GramPanchayat + "(commonID integer primary key autoincrement,"
            + Panchayat_Id + " text,"
            + Polygon_VerificationStatus + " text,"
            + Panchayat_Name + " text,"
            + G04_District_Id + " text,"
            + Block_Id + " text,"
            + IsSelectedGP + " text,"
            + StaffMeeting + " text,"
            + inTime_Sachiv + " text,"
            + Day_Name + " text,"
            + outTime_Sachiv + " text,"
            + Status + " text,"
            + IsMarkedForAttendance + " text,"
            + getPanchayatDate + " text,"
            + IsGPChecked + " text"
            + " )";

    // SachivPanchayatLink

    public static final String tbl_SachivPanchayatLink = "tbl_SachivPanchayatLink";


    public static final String SPLink_PersonID = "SPLink_PersonID";
    public static final String SPLink_PanchayatID = "SPLink_PanchayatID";
    public static final String SPLink_BlockID = "SPLink_BlockID";
    public static final String SPLink_AddedOn = "SPLink_AddedOn";
    public static final String SPLink_IsActive = "SPLink_IsActive";
    /**
     * Text column of tbl_SachivPanchayatLink with no constraint on its content.
     */
    public static final String ResultString = "ResultString";
    public static final String SPLink_IsSync = "SPLink_IsSync";

    /**
     * onUpgrade creates this table when missing and never alters it.
     */
    public static final String create_tbl_SachivPanchayatLink = "create table " + tbl_SachivPanchayatLink + "(commonID integer primary key autoincrement,"
            + SPLink_PersonID + " text,"
            + SPLink_PanchayatID + " text,"
            + SPLink_BlockID + " text,"
            + SPLink_AddedOn + " text,"
            + SPLink_IsActive + " text,"
            + ResultString + " text,"
            + SPLink_IsSync + " text"
            + " )";

    //for polygon

    public static final String Tbl_PolygonLatLogAndOrderIdDetails = "Tbl_PolygonLatLogAndOrderIdDetails";

    /**
     * OrderId, Photo_Lattitude, Photo_Longitude and Title are shared by all three polygon tables;
     * the values are text, so ordering by OrderId puts "10" before "2" unless cast.
     */
    public static final String OrderId = "OrderId";
    public static final String Photo_Lattitude = "Photo_Lattitude";
    public static final String Photo_Longitude = "Photo_Longitude";
    public static final String Title = "Title";
    /**
     * Present in the block and district polygon tables but not in
     * Tbl_PolygonLatLogAndOrderIdDetails.
     */
    public static final String VerificationStatus = "VerificationStatus";

    /**
     * onUpgrade creates this table when missing and adds no columns to it.
     */
    public static final String create_Tbl_PolygonLatLogAndOrderIdDetails = "create table " + Tbl_PolygonLatLogAndOrderIdDetails + "(commonID integer primary key autoincrement,"
            + OrderId + " text,"
            + Photo_Lattitude + " text,"
            + Photo_Longitude + " text,"
            + Title + " text"
            + " )";

    public static final String Tbl_AppUpdateMaster = "Tbl_AppUpdateMaster";

    public static final String IsAppUpdate = "IsAppUpdate";
    /**
     * IsAppUpdate and IsPersonId are the two text columns of Tbl_AppUpdateMaster.
     */
    public static final String IsPersonId = "IsPersonId";




    /**
     * The first table onUpgrade checks for, and it creates it when missing.
     */
    public static final String create_Tbl_AppUpdateMaster = "create table " + Tbl_AppUpdateMaster + "(commonID integer primary key autoincrement,"
            + IsAppUpdate + " text,"
            + IsPersonId + " text"
            + " )";

    public static final String Tbl_PolygonLatLogAndOrderIdDetailsBlock = "Tbl_PolygonLatLogAndOrderIdDetailsBlock";


    /**
     * Places VerificationStatus between the two coordinates, unlike the plain polygon table, so
     * positional reads differ between the polygon tables.
     */
    public static final String createTbl_PolygonLatLogAndOrderIdDetailsBlock = "create table " + Tbl_PolygonLatLogAndOrderIdDetailsBlock + "(commonID integer primary key autoincrement,"
            + OrderId + " text,"
            + Photo_Lattitude + " text,"
            + VerificationStatus + " text,"
            + Photo_Longitude + " text,"
            + Title + " text"
            + " )";

    public static final String Tbl_PolygonLatLogAndOrderIdDetailsDistrict = "Tbl_PolygonLatLogAndOrderIdDetailsDistrict";


    /**
     * Same columns and order as the block polygon table. onUpgrade creates this table and
     * tbl_ConsolidatedPanchayatDraft together when this one is missing.
     */
    public static final String createTbl_PolygonLatLogAndOrderIdDetailsDistrict = "create table " + Tbl_PolygonLatLogAndOrderIdDetailsDistrict + "(commonID integer primary key autoincrement,"
            + OrderId + " text,"
            + Photo_Lattitude + " text,"
            + VerificationStatus + " text,"
            + Photo_Longitude + " text,"
            + Title + " text"
            + " )";

    /**
     * Table for ConsolidatedPanchayatDraft
     */
    public static final String tbl_ConsolidatedPanchayatDraft = "tbl_ConsolidatedPanchayatDraft";
    /**
     * Text primary key, so the table holds at most one row per value; a plain insert with an
     * existing value fails with a constraint error instead of adding a second row.
     */
    public static final String Draft_PanchayatId = "Draft_PanchayatId";
    /**
     * The only create string using IF NOT EXISTS, so running it again leaves an existing table
     * alone. Its other columns are string literals rather than constants, and onUpgrade names five
     * of them as literals too, so a spelling change must be made in both places. DraftTimestamp
     * defaults to SQLite's CURRENT_TIMESTAMP, a UTC text value, when an insert omits it.
     */
    public static final String create_tbl_ConsolidatedPanchayatDraft =
            "CREATE TABLE IF NOT EXISTS " + tbl_ConsolidatedPanchayatDraft + " (" +
                    Draft_PanchayatId + " TEXT PRIMARY KEY," +
                    "Email TEXT," +
                    "RegistrationOnLMSDone_YesNo TEXT," +
                    "CertificateOnCompletionOfLMSPortal_YesNo TEXT," +
                    "LMSCertificateNumber8 TEXT," +
                    "SlotOfOnlineExamTaken_YesNo TEXT," +
                    "NESITCertificateNumber TEXT," +
                    "OperatorIdActivationStatus_YesNo TEXT," +
                    "StationId_YesNo TEXT," +
                    "L1Process_CompletedNotCompleted TEXT," +
                    "L2Process_CompletedNotCompleted TEXT," +
                    "AdhaarDeviceGiven_YesNo TEXT," +
                    "FinalOnboardingCompleted_YesNo TEXT," +
                    "AdhaarKendraOperational_YesNo TEXT," +
                    "OperationalSince_Date TEXT," +
                    "NesitPdfCachePath TEXT," +
                    "NesitPdfUri TEXT," +
                    "AadhaarFrontPhotoPath TEXT," +
                    "AadhaarFrontPhotoUri TEXT," +
                    "AadhaarBackPhotoPath TEXT," +
                    "AadhaarBackPhotoUri TEXT," +
                    "ConsentFormPdfCachePath TEXT," +
                    "ConsentFormPdfUri TEXT," +
                    "OperationIdExists_YesNo TEXT," +
                    "OperationID TEXT," +
                    "StationID TEXT," +
                    "DraftTimestamp TEXT DEFAULT CURRENT_TIMESTAMP" +
                    ")";



    /**
     * Only records the name, VERSION and a null cursor factory, which selects the default cursors;
     * the file is opened and onCreate or onUpgrade runs on the first getWritableDatabase or
     * getReadableDatabase call, not here.
     */
    public SqliteHelper(Context context) {
        super(context, DATABASE, null, VERSION);

    }

    /**
     * Runs once for a database file with no stored version and builds every table from its create
     * string. No statement here is wrapped in a try, so any failure propagates out of the call
     * that opened the database. The schema declares no foreign keys, so the order of these
     * statements matters only for readability.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(create_tbl_SA05_UserDetails);

        db.execSQL(create_tbl_P02_Person);

        db.execSQL(create_tbl_Attendance);

        db.execSQL(create_tbl_AttendancePhoto);

        db.execSQL(create_tbl_PanchayatLocation);

        db.execSQL(create_tbl_PanchayatPhoto);

        db.execSQL(create_tbl_ProfilePhoto);

        db.execSQL(create_tbl_ProfilePhotoData);

        db.execSQL(create_tbl_Action);

        db.execSQL(create_tbl_Grievance);

        db.execSQL(create_tbl_GrievancePhoto);

        db.execSQL(create_tbl_GrievanceProgress);

        db.execSQL(create_tbl_Category);

        db.execSQL(create_tbl_SubCategory);

        db.execSQL(create_tbl_PanchayatEmployee);

        db.execSQL(create_tbl_AttendanceAbscentReason);

        db.execSQL(create_tbl_ConfirmationType);

        db.execSQL(create_tbl_EyeBlinkerHandDetection);

        db.execSQL(create_tbl_L01_LeaveType);

        db.execSQL(create_tbl_L02_LeaveReason);

        db.execSQL(create_tbl_L05_LeaveStatus);

        db.execSQL(create_tbl_L04_LeaveApplication);

        db.execSQL(create_tbl_L03_LeaveCount);

        db.execSQL(create_tbl_L07_LeaveDocument);

        db.execSQL(create_tbl_PreviousLeaves);

        db.execSQL(create_tbl_PreviousLeavesStatus);

        db.execSQL(create_tbl_LeaveAccount);

        db.execSQL(create_tbl_Notification);

        db.execSQL(create_tbl_NotificationDocument);

        // Builds the table whose commonID is plain text rather than an autoincrement key.
        db.execSQL(create_tbl_AttendanceMatchOrNot);

        db.execSQL(create_tbl_DesktopApplicationReason);

        db.execSQL(create_tbl_Forecast);

        db.execSQL(create_tbl_For_Error);



        db.execSQL(create_tbl_G06_GramPanchayat);

        db.execSQL(create_tbl_SachivPanchayatLink);

        db.execSQL(create_Tbl_PolygonLatLogAndOrderIdDetails);

        db.execSQL(create_Tbl_AppUpdateMaster);

        db.execSQL(createTbl_PolygonLatLogAndOrderIdDetailsBlock);

        db.execSQL(createTbl_PolygonLatLogAndOrderIdDetailsDistrict);

        // Runs the IF NOT EXISTS form, which is the same string onUpgrade may run twice on one
        // device without error.
        db.execSQL(create_tbl_ConsolidatedPanchayatDraft);



    }

    /**
     * Brings an older file up to the current schema without per-version branches: every step
     * checks existence first, so the same sequence works from any older version and leaves a
     * current table untouched. Tables are created before columns are appended, so a table created
     * here already has its full column list and the later append steps find those columns and skip
     * them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Holds whenever the framework calls onUpgrade, since a lower new version goes to
        // onDowngrade instead.
        if (oldVersion < newVersion) {
            try {
                // Each block passes the exception message to SendEmail.main and continues, so a
                // failed step leaves its table or column missing while later steps still run.
                if (!isTableExists(db, Tbl_AppUpdateMaster)) {
                    db.execSQL(create_Tbl_AppUpdateMaster);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, Tbl_PolygonLatLogAndOrderIdDetails)) {
                    db.execSQL(create_Tbl_PolygonLatLogAndOrderIdDetails);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_For_Error)) {
                    db.execSQL(create_tbl_For_Error);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_Forecast)) {
                    db.execSQL(create_tbl_Forecast);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            // If tbl_Attendance is created here, it already has every column in
            // create_tbl_Attendance, so the appends for PLocation_Distance, LocalApp_Id, the
            // time-source group and the CID_ group all find their columns and do nothing.
            try {
                if (!isTableExists(db, tbl_Attendance)) {
                    db.execSQL(create_tbl_Attendance);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_PanchayatLocation)) {
                    db.execSQL(create_tbl_PanchayatLocation);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_ProfilePhoto)) {
                    db.execSQL(create_tbl_ProfilePhoto);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_ProfilePhotoData)) {
                    db.execSQL(create_tbl_ProfilePhotoData);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_Grievance)) {
                    db.execSQL(create_tbl_Grievance);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_L04_LeaveApplication)) {
                    db.execSQL(create_tbl_L04_LeaveApplication);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_PanchayatPhoto)) {
                    db.execSQL(create_tbl_PanchayatPhoto);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // Creates the table whose commonID is text and not a key.
            try {
                if (!isTableExists(db, tbl_AttendanceMatchOrNot)) {
                    db.execSQL(create_tbl_AttendanceMatchOrNot);

                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            try {
                if (!isTableExists(db, tbl_DesktopApplicationReason)) {
                    db.execSQL(create_tbl_DesktopApplicationReason);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            // Creating tbl_G06_GramPanchayat here comes before its column appends further down,
            // which keeps those ALTER statements from running on a missing table.
            try {
                    if (!isTableExists(db, tbl_G06_GramPanchayat)) {
                    db.execSQL(create_tbl_G06_GramPanchayat);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            try {
                if (!isTableExists(db, tbl_SachivPanchayatLink)) {
                    db.execSQL(create_tbl_SachivPanchayatLink);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                if (!isTableExists(db, tbl_SA05_UserDetails)) {
                    db.execSQL(create_tbl_SA05_UserDetails);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                if (!isTableExists(db, tbl_PanchayatEmployee)) {
                    db.execSQL(create_tbl_PanchayatEmployee);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, tbl_EyeBlinkerHandDetection)) {
                    db.execSQL(create_tbl_EyeBlinkerHandDetection);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                if (!isTableExists(db, Tbl_PolygonLatLogAndOrderIdDetailsBlock)) {
                    db.execSQL(createTbl_PolygonLatLogAndOrderIdDetailsBlock);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                // The draft table is created here only when the district polygon table is also
                // missing; the separate check near the end covers files that already had the
                // district table.
                if (!isTableExists(db, Tbl_PolygonLatLogAndOrderIdDetailsDistrict)) {
                    db.execSQL(createTbl_PolygonLatLogAndOrderIdDetailsDistrict);
                    // Uses IF NOT EXISTS, so this statement succeeds even if the draft table is
                    // already present.
                    db.execSQL(create_tbl_ConsolidatedPanchayatDraft);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                // From here on each step calls addColumnIfNotExists with type TEXT. SQLite appends
                // the column after the current last column and fills it with NULL for existing
                // rows. If the table itself is missing, isColumnExists returns false and the ALTER
                // throws, which this block catches.
                addColumnIfNotExists(db, tbl_PanchayatLocation, PG_Lattitude_InSide, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, PG_Longitude_InSide, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, PG_Accuracy_InSide, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, PG_Lattitude_OutSide, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, PG_Longitude_OutSide, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, PG_Accuracy_OutSide, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                // Appends PLocation_Distance to tbl_Attendance, where it lands after the last
                // existing column rather than beside IsMarker as on a fresh install.
                addColumnIfNotExists(db, tbl_Attendance, PLocation_Distance, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // BackCameraValue and FrontCameraValue are appended to the table that has no commonID
            // key.
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, BackCameraValue, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, FrontCameraValue, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // LocalApp_Id is appended to each of the six tables that declare it in their create
            // strings.
            try {
                addColumnIfNotExists(db, tbl_L04_LeaveApplication, LocalApp_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_Grievance, LocalApp_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, LocalApp_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, LocalApp_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, LocalApp_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, LocalApp_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // TPP_EmbeedingBytes is appended as TEXT to both profile tables, matching the type in
            // their create strings.
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, TPP_EmbeedingBytes, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, TPP_EmbeedingBytes, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // Mode is appended to tbl_PanchayatLocation and tbl_PanchayatPhoto, the two tables
            // whose create strings include it.
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, Mode, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatPhoto, Mode, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }



            // The four time-source columns are appended table by table, in the order Local,
            // NTPServer, GPS, NITZ, to tbl_Attendance, tbl_PanchayatLocation, tbl_ProfilePhoto and
            // tbl_ProfilePhotoData.
            try {
                addColumnIfNotExists(db, tbl_Attendance, Local, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, NTPServer, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, GPS, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_Attendance, NITZ, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, Local, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, NTPServer, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, GPS, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, NITZ, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, Local, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, NTPServer, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, GPS, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, NITZ, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, Local, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, NTPServer, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, GPS, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, NITZ, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // Attendance_DesignationId is appended on its own because it sits between time-source
            // and match columns in the create string.
            try {
                addColumnIfNotExists(db, tbl_Attendance, Attendance_DesignationId, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // Location_Complete and Profile_Complete are appended to tbl_PanchayatLocation,
            // followed by Accuracy for tbl_EyeBlinkerHandDetection.
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, Location_Complete, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, Profile_Complete, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, Accuracy, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            // LocationVerified is appended to tbl_Attendance, then Block_lg_Code to
            // tbl_SA05_UserDetails.
            try {
                addColumnIfNotExists(db, tbl_Attendance, LocationVerified, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_SA05_UserDetails, Block_lg_Code, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }



            // Attendance_MatchDistance is appended to tbl_Attendance.
            try {
                addColumnIfNotExists(db, tbl_Attendance, Attendance_MatchDistance, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            // The next six steps append tbl_PanchayatEmployee columns one at a time, so a failure
            // on one leaves the rest still added.
            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, Post_Id, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, EmployeePhotoPath, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, MorningAttendance_Datetime, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, EveningAttendance_Datetime, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, LocalMorningAttendance_Date, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, LocalEveningAttendance_Date, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // IsSelectedGP is appended to tbl_G06_GramPanchayat, then Profile_RejectedOn to
            // tbl_PanchayatLocation.
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, IsSelectedGP, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_PanchayatLocation, Profile_RejectedOn, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // Start of the twelve CID_ appends for tbl_ProfilePhoto. These catch blocks do nothing
            // with the exception, so the sequence simply moves on to the next column.
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_PersonId, "TEXT");
            } catch (Exception e) {

            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_FaceLiveness, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_FaceQuality, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_FaceLuminance, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_PredictedAge, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_PredictedGender, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_EyeOpenClose, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_MouthOpenClose, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_YawThreshold, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_PitchThreshold, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_RollThreshold, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, CID_OcculsionThreshold, "TEXT");
            } catch (Exception e) {

            }

            // The same twelve CID_ appends repeated for tbl_ProfilePhotoData, in the same order as
            // for tbl_ProfilePhoto.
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

            // The same twelve CID_ appends repeated for tbl_Attendance.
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





            // ProfileVerificationStatus goes to tbl_PanchayatEmployee; Profile_VerificationStatus
            // further down goes to tbl_ProfilePhotoData, a separate column name.
            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, ProfileVerificationStatus, "TEXT");
            } catch (Exception e) {

            }
            // IsMarker is appended to the two profile tables here, whose catches report through
            // SendEmail.main, and to tbl_Attendance just below, whose catch does not.
            try {
                addColumnIfNotExists(db, tbl_ProfilePhoto, IsMarker, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());

            }
            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, IsMarker, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());

            }

            try {
                addColumnIfNotExists(db, tbl_Attendance, IsMarker, "TEXT");
            } catch (Exception e) {

            }


            // Sachiv in and out times, date, day name, status and attendance-mark flag are
            // appended to tbl_G06_GramPanchayat, each in its own try block.
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, inTime_Sachiv, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, outTime_Sachiv, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, getPanchayatDate, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, Day_Name, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, Status, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, IsMarkedForAttendance, "TEXT");
            } catch (Exception e) {

            }

            try {
                addColumnIfNotExists(db, tbl_ProfilePhotoData, Profile_VerificationStatus, "TEXT");
            } catch (Exception e) {

            }


            // AttendanceReceivedFrom is appended to tbl_Attendance, followed by StaffMeeting and
            // Polygon_VerificationStatus for tbl_G06_GramPanchayat and ISVBDO for
            // tbl_SA05_UserDetails.
            try {
                addColumnIfNotExists(db, tbl_Attendance, AttendanceReceivedFrom, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, StaffMeeting, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_G06_GramPanchayat, Polygon_VerificationStatus, "TEXT");
            } catch (Exception e) {

            }
            try {
                addColumnIfNotExists(db, tbl_SA05_UserDetails, ISVBDO, "TEXT");
            } catch (Exception e) {

            }

            // PolygonDistance and later IsSurvey are appended to tbl_EyeBlinkerHandDetection, with
            // ISUpdesco and WorkingProfile in between.
            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, PolygonDistance, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_SA05_UserDetails, ISUpdesco, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            try {
                addColumnIfNotExists(db, tbl_PanchayatEmployee, WorkingProfile, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db, tbl_EyeBlinkerHandDetection, IsSurvey, "TEXT");
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }


            // Creates the draft table when the earlier district branch did not, because the
            // district polygon table already existed.
            try {
                if (!isTableExists(db, tbl_ConsolidatedPanchayatDraft)) {
                    db.execSQL(create_tbl_ConsolidatedPanchayatDraft);
                }
            } catch (Exception e) {
                SendEmail.main(e.getMessage());
            }

            // Column names here are literals that must match the spellings inside
            // create_tbl_ConsolidatedPanchayatDraft; for a table just created from that string all
            // five already exist and each step does nothing.
            try {
                addColumnIfNotExists(db,tbl_ConsolidatedPanchayatDraft,"ConsentFormPdfCachePath","TEXT");
            }catch (Exception e){
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db,tbl_ConsolidatedPanchayatDraft,"ConsentFormPdfUri","TEXT");
            }catch (Exception e){
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db,tbl_ConsolidatedPanchayatDraft,"OperationID","TEXT");
            }catch (Exception e){
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db,tbl_ConsolidatedPanchayatDraft,"StationID","TEXT");
            }catch (Exception e)
            {
                SendEmail.main(e.getMessage());
            }

            try {
                addColumnIfNotExists(db,tbl_ConsolidatedPanchayatDraft,"OperationIdExists_YesNo","TEXT");
            }catch (Exception e){
                SendEmail.main(e.getMessage());
            }



        }

    }

    public boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean columnExists = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (cursor != null) {
                int nameColumnIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameColumnIndex);
                    // The comparison is case-sensitive, while SQLite treats column names without
                    // regard to case; a lookup for "mode" against a column declared Mode returns
                    // false, and the ALTER that follows then fails on a duplicate name.
                    if (columnName.equals(name)) {
                        columnExists = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return columnExists;
    }
    /**
     * Returns true when sqlite_master lists a table with exactly this name. Errors are printed and
     * reported as false, which makes the caller try CREATE TABLE; for every table except the draft
     * table that statement would then throw if the table does exist.
     */
    public boolean isTableExists(SQLiteDatabase db, String tableName) {
        boolean tableExists = false;
        Cursor cursor = null;
        try {
            // Binds the name as a parameter and filters on type='table', so an index or view with
            // the same name does not count. The default comparison is case-sensitive, so the mixed
            // Tbl_ and tbl_ prefixes of the constants must be passed exactly.
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
            // moveToFirst returns false on an empty result, so one matching row is enough to
            // report the table as present.
            if (cursor != null && cursor.moveToFirst()) {
                tableExists = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tableExists;
    }
    /**
     * Appends a column only when isColumnExists reports it absent, which lets every onUpgrade step
     * run again on an already upgraded file without error. Exceptions from the ALTER are not
     * caught here; they go to the try block in onUpgrade.
     */
    public void addColumnIfNotExists(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        if (!isColumnExists(db, tableName, columnName)) {
            // SQLite's ADD COLUMN always appends after the last column, and existing rows read
            // NULL for it. Table, column and type are concatenated into the SQL text, so they must
            // be plain identifiers and a valid type word such as TEXT.
            String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType;
            db.execSQL(sql);
        }
    }

}

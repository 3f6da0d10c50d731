/*
 * Holds the schema of the SIRD.db SQLite database as column-name and CREATE TABLE string constants
 * and applies it through SQLiteOpenHelper. For a new file the framework calls onCreate, which runs
 * the create strings in turn. When the stored version is below VERSION it calls onUpgrade, which
 * creates only the tables isTableExists cannot find, then appends missing tbl_Trainee columns
 * through addColumnIfNotExists and isColumnExists. Both checks compare names as exact strings, so
 * each table or column constant must match the identifier in its create string, letter case
 * included. No rows are cached here; each helper works on the SQLiteDatabase passed in.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.SendEmail;

/**
 * SQLiteOpenHelper does not open the file in the constructor. The first getReadableDatabase or
 * getWritableDatabase call opens SIRD.db and, inside one transaction, runs onCreate or onUpgrade
 * according to the version stored in the file. Every schema string is a public static field, so
 * code elsewhere can read it. Changing a value here affects only statements built afterwards,
 * never the tables already on a device.
 */
public class	SqliteHelper extends SQLiteOpenHelper {


 /**
  * Column-name constants begin here and run through most of the class, mixed with table names and
  * create strings. What reaches SQL is the string value, not the field name, so a field whose
  * value differs from its name (several below do) addresses the column its value names. SQLite
  * matches identifiers without regard to case, so pairs that differ only in letter case, such as
  * O12_Addedby and O12_AddedBy, name one column in SQL. To Java they are still different strings.
  */
 public static final String AbscentReason_ID="AbscentReason_ID";
 public static final String Name="Name";
 public static final String UniqueNo="UniqueNo";
 public static final String tc_geolocation_Lat="tc_geolocation_Lat";
 public static final String tc_geolocation_Lng="tc_geolocation_Lng";
 public static final String AbscentReason_AbscentText="AbscentReason_AbscentText";
 public static final String AbscentReason_IsActive="AbscentReason_IsActive";

 public static final String MobileNo="MobileNo";
 public static final String Training_ID="Training_ID";
 public static final String TC_Name="TC_Name";
 public static final String Training_StartedFrom="Training_StartedFrom";
 public static final String Training_EndDate="Training_EndDate";
 public static final String Training_DurationInDays="Training_DurationInDays";
 public static final String Training_TrainerPostID="Training_TrainerPostID";
 public static final String Training_SubtypeId="Training_SubtypeId";
 public static final String TraningTypeId="TraningTypeId";
 public static final String Training_TraineePostID="Training_TraineePostID";
 public static final String AddedBy="AddedBy";
 public static final String AddedOn="AddedOn";
 public static final String AppVersion="AppVersion";

 /**
  * Error_IS_Active and Error_Active are the two data columns of tbl_For_Error, next to its
  * commonID key, exactly as create_tbl_For_Error declares them.
  */
 public static final String Error_IS_Active="Error_IS_Active";
 public static final String Error_Active="Error_Active";

  public static final String PostId="PostId";
  public static final String Post_Name="Post_Name";
  public static final String Gender="Gender";

  public static final String AcademicSession="AcademicSession";

  public static final String PersonName="PersonName";


 /**
  * TSID, TS_ID and TSD_TSID are three distinct column names. TSID is declared in
  * tbl_ProfilePhotoData and tbl_TraineeDetails, TS_ID in tbl_Trainee, tbl_RunTraining and
  * tbl_Batch, and TSD_TSID in tbl_TrainingScheduleDetails.
  */
 public static final String TSID="TSID";


 public static final String Person_Id="Person_Id";


  public static final String Post_Id="Post_Id";
  public static final String TrainingSchedule_ID="TrainingSchedule_ID";
  public static final String	Imagepath="Imagepath";
	/**
	 * The TSD_ columns from here down are declared only in create_tbl_TrainingScheduleDetails, all
	 * as text.
	 */
	public static final String TSD_TSID="TSD_TSID";
	public static final String TSD_ID="TSD_ID";
	public static final String TSD_ModuleID="TSD_ModuleID";

	public static final String TSD_From="TSD_From";
	public static final String TSD_To="TSD_To";
	public static final String TSD_Location="TSD_Location";
	public static final String TSD_Date="TSD_Date";
	public static final String TSD_IsActive="TSD_IsActive";
	public static final String TSD_Status="TSD_Status";
	public static final String TSD_Lecture_Id="TSD_Lecture_Id";
	public static final String TSD_Topic_Id="TSD_Topic_Id";
	public static final String TSD_TrainerPersonID="TSD_TrainerPersonID";
	/**
	 * TM_ID, TM_TrainingID and TM_ModuleName are the columns of tbl_for_module. TM_ID is that
	 * table's autoincrement key in place of the commonID key most other tables use.
	 */
	public static final String	TM_ID="TM_ID";
	public static final String TM_TrainingID="TM_TrainingID";
	public static final String	TM_ModuleName="TM_ModuleName";
	/**
	 * Lecture_ID here and Lecture_Id below differ only in case. tbl_for_lecture declares
	 * Lecture_Id as its autoincrement key, and SQLite accepts either spelling in a statement on
	 * that table, but a Java equals comparison would not treat them as equal.
	 */
	public static final String	Lecture_ID="Lecture_ID";
	public static final String Module_Id="Module_Id";

	public static final String Lecture_Id="Lecture_Id";
  public static final String Lecture_Name="Lecture_Name";

	public static final String Question_Id="Question_Id";


	/**
	 * The value is QuestionType, identical to the QuestionType constant below. A statement built
	 * from this field therefore reads or writes the QuestionType column of tbl_Questionaier or
	 * tbl_Questionaier_Option. No create string here declares a column named OptionId.
	 */
	public static final String OptionId="QuestionType";
  public static final String ResponseOptionId="ResponseOptionId";
 /**
  * QuestionType is declared in both tbl_Questionaier and tbl_Questionaier_Option, as a text column
  * in each.
  */
 public static final String QuestionType="QuestionType";
	public static final String Response="Response";
  public static final String Question_No="Question_No";
  public static final String Question_NoHindi="Question_NoHindi";

  public static final String SubQuestion_NoHindi="SubQuestion_NoHindi";
  public static final String QuestionText="QuestionText";
	/**
	 * The value is tbl_Questionaier, which create_tbl_Questionaier_Option declares as a column
	 * inside tbl_Questionaier_Option. It is the same text as the table-name constant
	 * tbl_Questionaier. Which one it means depends only on whether a statement uses it as a column
	 * or as a table.
	 */
	public static final String OptionText="tbl_Questionaier";

  public static final String Questionnaire_DurationHrs="Questionnaire_DurationHrs";
  public static final String Questionnaire_StartDatetime="Questionnaire_StartDatetime";
  public static final String Questionnaire_EndDatetime="Questionnaire_EndDatetime";
  public static final String MaximumMarks="MaximumMarks";
  public static final String Score="Score";
	public static final String Mobile="Mobile";
 public static final String Address="Address";
  public static final String Email="Email";
	public static final String SubjectName="SubjectName";

 public static final String PaperName="PaperName";
 public static final String ExamName="ExamName";


  public static final String IsCorrectRightIndex="IsCorrectRightIndex";
	public static final String PaperId="PaperId";
	public static final String QuestionHtml="QuestionHtml";
	public static final String Age="Age";
  public static final String Unique_ID="Unique_ID";
  public static final String PDF_Filetype="PDF_Filetype";
  public static final String PDF_FromDate="PDF_FromDate";
  public static final String PDF_Todate="PDF_Todate";
  public static final String PDF_StartTime="PDF_StartTime";
  public static final String PDF_EndTime="PDF_EndTime";
	public static final String QuestionnaireId="QuestionnaireId";
  public static final String Answer_SingleChoice_MarksObtained="Answer_SingleChoice_MarksObtained";

  public static final String Questionnaire_MaxMarks="Questionnaire_MaxMarks";
  /**
   * The value is spelled Section_ID with a capital ID, the spelling declared in tbl_Questionair,
   * tbl_Trainee and tbl_TraineeDetails.
   */
  public static final String Section_Id="Section_ID";

  public static final String IsCorrectAns="IsCorrectAns";
  public static final String IsCompulsary="IsCompulsary";
  public static final String EX01_ExamCategory_Id="EX01_ExamCategory_Id";
  public static final String QF02_QuestionType_Id="QF02_QuestionType_Id";

  public static final String PDF_PageNO="PDF_PageNO";
  public static final String PDF_BookId="PDF_BookId";
 public static final String TotalDuration="TotalDuration";
 public static final String TotalPage="TotalPage";
 public static final String Pdf_IsSync="Pdf_IsSync";
 public static final String O12_Addedby="O12_Addedby";



  /**
   * IsSynced is the spelling declared in tbl_SchoolLocation, tbl_SchoolLocationPhoto, tbl_Profile,
   * tbl_ProfilePhotoKGBV, tbl_Teacher_Info and tbl_Student. IsSync, Is_Sync, Pdf_IsSync,
   * AttPhoto_IsSync and Profile_IsSync are separate column names used by other tables, so a
   * statement must use the name its own table declares.
   */
  public static final String IsSynced="IsSynced";
  public static final String QuestionAnswerOption_Id="QuestionAnswerOption_Id";

  public static final String QuestionTitle="QuestionTitle";
  public static final String QuestionTitleHindi="QuestionTitleHindi";
  public static final String OptionTitle="OptionTitle";
  public static final String OptionTitleHindi="OptionTitleHindi";

  public static final String IsFinalized="IsFinalized";
  public static final String IsTrue="IsTrue";
  public static final String Questionnaire_ObtainedMarks="Questionnaire_ObtainedMarks";
  /**
   * This field shares its name with the imported android.content.Context class. Java keeps type
   * names and variable names apart, so the constructor parameter typed Context still refers to the
   * Android class. A bare Context in an expression means this string.
   */
  public static final String Context="Context";



  public static final String StatusType="StatusType";
	public static final String TotalMarks="TotalMarks";
	public static final String Adoc_Battalion="Adoc_Battalion";
    public static final String OfficeName="OfficeName";
	public static final String TotalScore="TotalScore";
  public static final String SubQuestion_Id="SubQuestion_Id";
  public static final String StartDate="StartDate";
	public static final String District_Id="District_Id";
	public static final String EndDate="EndDate";
	public static final String ExamDuration="ExamDuration";
	public static final String ExamStatus="ExamStatus";
	public static final String PaperStartTime="PaperStartTime";
	public static final String PaperEndTime="PaperEndTime";
	public static final String Exam_ID="Exam_ID";
  /**
   * Unlike most constants here, Student_Name is not final. create_tbl_Student copies its value
   * when the class is initialized. Assigning it later changes the name used by any statement built
   * afterwards, but not the column the create string declares.
   */
  public static String Student_Name="Student_Name";
  public static final String Instruction_Id="Instruction_Id";
  public static final String Instruction_Text="Instruction_Text";

  public static final String AnswerOptionId="AnswerOptionId";
  public static final String Attempt_Count="Attempt_Count";
  public static final String Attendance_Lattitude="Attendance_Lattitude";
  public static final String Attendance_Longitude="Attendance_Longitude";
  public static final String Attendance_PersonID="Attendance_PersonID";
  public static final String Attendance_PresentAbscent="Attendance_PresentAbscent";
  public static final String BlockID="BlockID";
  public static final String Block_Name="Block_Name";
  public static final String CaseProgressCommonId="CaseProgressCommonId";
  public static final String Comment_Data="Comment_Data";
  public static final String ContentFor="ContentFor";
  public static final String Course="Course";
  public static final String Course_Id="Course_Id";
  public static final String Designation_ID="Designation_ID";
  public static final String Designation_MobileNo="Designation_MobileNo";
  public static final String Designation_Name="Designation_Name";
  public static final String EveningAttendance="EveningAttendance";
  public static final String EveningAttendanceTime="EveningAttendanceTime";
  public static final String EveningAttendanceTime_Relaxation="EveningAttendanceTime_Relaxation";
  public static final String EveningPresnce="EveningPresnce";
  public static final String Exam_Name="Exam_Name";
  public static final String G01_GeoRegion_TypeID="G01_GeoRegion_TypeID";
  public static final String G29_DivisionId="G29_DivisionId";
  public static final String IsProfileCreated="IsProfileCreated";
  public static final String IsPublished="IsPublished";
  public static final String IsSync="IsSync";
  public static final String IsTakeEveningAttendance="IsTakeEveningAttendance";
  public static final String IsTakeMorningAttendance="IsTakeMorningAttendance";
  public static final String KGBVProfile_IsVerified="KGBVProfile_IsVerified";
  public static final String MaxDistance="MaxDistance";
  public static final String MorningAttendance="MorningAttendance";
  public static final String MorningAttendanceTime="MorningAttendanceTime";
  public static final String MorningAttendanceTime_Relaxation="MorningAttendanceTime_Relaxation";
  public static final String MorningAttendanceTime_RelaxationFirstDay="MorningAttendanceTime_RelaxationFirstDay";
  public static final String MorningPresnce="MorningPresnce";
  /**
   * Differs from O12_Addedby only in letter case. tbl_for_Exam declares this spelling, while
   * tbl_for_ExamAnswer and the content tables declare O12_Addedby. In SQL text either spelling
   * reaches the same column, but the string comparison in isColumnExists would tell them apart.
   */
  public static final String O12_AddedBy="O12_AddedBy";
  /**
   * The value is Response, the same as the Response constant, so this field names the Response
   * column of tbl_Questionaier and tbl_Questionaier_Option.
   */
  public static final String OptionNo="Response";
  public static final String PDF_FilePath="PDF_FilePath";
  public static final String PNO="PNO";
  public static final String PersonDocument_Name="PersonDocument_Name";
  public static final String PersonDocument_Path="PersonDocument_Path";
  public static final String Person_ExamStatus="Person_ExamStatus";
  public static final String Person_FatherName="Person_FatherName";
  public static final String Person_Mobile="Person_Mobile";
  public static final String SSGGroupId="SSGGroupId";
  public static final String Subjects_Id="Subjects_Id";
  public static final String Subjects_Name="Subjects_Name";
  public static final String TaskType_Id="TaskType_Id";
  public static final String Tc_Lat="Tc_Lat";
  public static final String Tc_Lng="Tc_Lng";
  public static final String TrainingID="TrainingID";
  public static final String TypeId="TypeId";
  public static final String Type_Id="Type_Id";
  public static final String UserIsSynced="UserIsSynced";
  public static final String UserSyncedDate="UserSyncedDate";
  public static final String UserType_Id="UserType_Id";
  public static final String UserUTC_Time="UserUTC_Time";
  public static final String VideoBookComment="VideoBookComment";
  public static final String VideoURL="VideoURL";
  public static final String commonID="commonID";
  public static final String localCoverFilePath="localCoverFilePath";
  public static final String localFilePath="localFilePath";
  /**
   * tbl_AttendanceMatchOrNot, tbl_EyeBlinkerHandDetection, tbl_ProfilePhotoData and
   * tbl_TraineeDetails are table names placed among the column constants. onUpgrade passes each of
   * them to isTableExists, so each must match the name in its create string exactly.
   */
  public static final String tbl_AttendanceMatchOrNot="tbl_AttendanceMatchOrNot";
  public static final String tbl_EyeBlinkerHandDetection="tbl_EyeBlinkerHandDetection";
  public static final String tbl_ProfilePhotoData="tbl_ProfilePhotoData";
  public static final String tbl_TraineeDetails="tbl_TraineeDetails";
  public static final String user_O09_Section_Id="user_O09_Section_Id";
  public static final String user_O12_UpdatedBy="user_O12_UpdatedBy";
  public static final String user_P02_AddedBy="user_P02_AddedBy";
  public static final String user_P02_UpdatedBy="user_P02_UpdatedBy";

  /**
   * tbl_Questionaier is a different table from tbl_Questionair declared further down, even though
   * the names differ by one letter. onCreate and onUpgrade create both.
   */
  public static final String tbl_Questionaier = "tbl_Questionaier";
  public static final String tbl_Questionaier_Option = "tbl_Questionaier_Option";


  public static final String QF02_QuestionType_Name="QF02_QuestionType_Name";
  public static final String Option_Id="Option_Id";
  public static final String PDF_Addedon="PDF_Addedon";
	public static final String CourseType="CourseType";
  public static final String District_Name="District_Name";
  public static final String User_IsAdmin="User_IsAdmin";
  public static final String IsCorrectAnswer="IsCorrectAnswer";
  public static final String Marks_Obtained="Marks_Obtained";

  public static final String tbl_RunTraining="tbl_RunTraining";
  public static final String tbl_P02_Person="tbl_P02_Person";
  public static final String tbl_Profile="tbl_Profile";
  public static final String tbl_ProfilePhoto="tbl_ProfilePhoto";
  public static final String P02_AddedBy="P02_AddedBy";
  /**
   * P02_Addedby and P02_AddedBy differ only in case. tbl_itbp_FeedBack,
   * tbl_itbp_FeedBack_Like_Reels and tbl_itbp_VideoBook_Comments declare P02_AddedBy. The
   * upload-video, video favourite, video history, content-duration and PDF tables and
   * tbl_for_ExamAnswer declare P02_Addedby. SQLite resolves both spellings to the same column.
   */
  public static final String P02_Addedby="P02_Addedby";
  public static final String Is_Sync="Is_Sync";
  public static final String User_Pin="User_Pin";

  public static final String P02_UpdatedBy="P02_UpdatedBy";
  public static final String O12_UpdatedBy="O12_UpdatedBy";

  public static final String Profile_ID="Profile_ID";
  public static final String Answer_Id="Answer_Id";
  public static final String Answer_Text="Answer_Text";
  public static final String Answer_IsActive="Answer_IsActive";

  public static final String Questionnaire_Id="Questionnaire_Id";
  public static final String NewQuestionnaire_Id="NewQuestionnaire_Id";
  public static final String AnswerSheet_Id="AnswerSheet_Id";
  public static final String Option_Index="Option_Index";
  public static final String Exam_id="Exam_id";
  public static final String ExmaName="ExmaName";
 public static final String RegmentName="RegmentName";
 public static final String Company="Company";
  public static final String Designation="Designation";
  public static final String Person_Name="Person_Name";
  public static final String Comapany="Comapany";

  public static final String Is_ProfileCreated="Is_ProfileCreated";
  public static final String Profile_DistrictID="Profile_DistrictID";
  public static final String Profile_BlockID="Profile_BlockID";
  public static final String Profile_PanchayatID="Profile_PanchayatID";
  public static final String Profile_PersonID="Profile_PersonID";
  public static final String Profile_ClickedOn="Profile_ClickedOn";
  public static final String	Profile_Lat="Profile_Lat";
  public static final String	Profile_Lng="Profile_Lng";

  public static final String Profile_IsActive="Profile_IsActive";
  public static final String LocalApp_Id="LocalApp_Id";
  public static final String Local="Local";
  public static final String NTPServer="NTPServer";
  public static final String GPS="GPS";
  public static final String NITZ="NITZ";
  public static final String Profile_IsSync="Profile_IsSync";
  public static final String Profile_Longitude="Profile_Longitude";
  public static final String Profile_Lattitude="Profile_Lattitude";
  /**
   * The field name differs from its value. Trainee_Name is the column declared in tbl_ProfilePhoto
   * and tbl_ProfilePhotoData, and no create string here declares a column called
   * Profile_PersonName.
   */
  public static final String Profile_PersonName="Trainee_Name";
  public static final String DistrictID="DistrictID";
 public static final String AttendanceMatchandNot="AttendanceMatchandNot";
   public static final String Common_Id="Common_Id";

  public static final String FrontCameraValue="FrontCameraValue";
  public static final String BackCameraValue="BackCameraValue";
  public static final String EyeBlinkerDistance="EyeBlinkerDistance";
  public static final String EyeBlinkerId="EyeBlinkerId";
  public static final String EyeBlinkerCount="EyeBlinkerCount";
  public static final String MapDistance="MapDistance";

  public static final String FaceDistance="FaceDistance";
  public static final String MorningTime="MorningTime";
  public static final String EveningTime="EveningTime";
  public static final String Accuracy="Accuracy";

  public static final String LocationVerified="LocationVerified";
  public static final String PanchayatID="PanchayatID";
  public static final String CLFName="CLFName";
  public static final String DesignationID="DesignationID";
  public static final String UserID="UserID";

  public static final String TaineeName="TaineeName";
  public static final String TraineeDesignation="TraineeDesignation";
  public static final String TraineeID="TraineeID";
  public static final String Longitude="Longitude";
  public static final String Lattitude="Lattitude";
  public static final String IsVerified="IsVerified";
  public static final String tbl_Trainee="tbl_Trainee";
  public static final String TS_ID="TS_ID";
  public static final String IsTrainer="IsTrainer";
  public static final String tbl_SA05_UserDetails="tbl_SA05_UserDetails";
  public static final String VOName="VOName";
  /**
   * maxLengthForAttendance is declared in both tbl_RunTraining and tbl_Batch, as text like every
   * other column of those two tables.
   */
  public static final String maxLengthForAttendance="maxLengthForAttendance";

  public static final String Batch_MorningAttendanceTime="Batch_MorningAttendanceTime";
  public static final String Batch_EveningAttendanceTime="Batch_EveningAttendanceTime";
  public static final String Batch_MorningAttendanceTime_Relaxation="Batch_MorningAttendanceTime_Relaxation";
  public static final String Batch_MorningAttendanceTime_RelaxationFirstDay="Batch_MorningAttendanceTime_RelaxationFirstDay";
  public static final String Batch_EveningAttendanceTime_Relaxation="Batch_EveningAttendanceTime_Relaxation";
  /**
   * ts_idnew is declared only in tbl_RunTraining, alongside that table's own TS_ID column, so the
   * two hold separate values.
   */
  public static final String ts_idnew="ts_idnew";



  public static final String TC_Id="TC_Id";
  public static final String user_O03_Org_Id="user_O03_Org_Id";
  public static final String user_O05_Office_Id="user_O05_Office_Id";
  public static final String user_O08_Department_Id="user_O08_Department_Id";
  public static final String user_P02_Person_Id="user_P02_Person_Id";
  public static final String user_ServerId="user_ServerId";
  public static final String user_IsActive="user_IsActive";
  public static final String user_Bio="user_Bio";
  public static final String user_O10_Post_Id="user_O10_Post_Id";
  public static final String user_O12_Designation_Id="user_O12_Designation_Id";
  public static final String user_SA10_UserType_Id="user_SA10_UserType_Id";
  public static final String user_O13_Role_Id="user_O13_Role_Id";
  public static final String SA05_SessionId="SA05_SessionId";
  public static final String SA05_Person_Mobile1="SA05_Person_Mobile1";
  public static final String SA05_PersonEmail_EmailID="SA05_PersonEmail_EmailID";
  public static final String SA05_Block_Name="SA05_Block_Name";
  public static final String SA05_Panchayat_Name="SA05_Panchayat_Name";
  public static final String user_UpdatedOn="user_UpdatedOn";
  public static final String user_Login_ECMFUserId="user_Login_ECMFUserId";
  public static final String G04_DistrictId="G04_DistrictId";
  public static final String G02_CountryID="G02_CountryID";
  public static final String G03_StateId="G03_StateId";
  public static final String G05_BlockId="G05_BlockId";
  public static final String G06_GramPanchayatID="G06_GramPanchayatID";
  public static final String G07_VillageId="G07_VillageId";
  public static final String G08_TehsilId="G08_TehsilId";
  public static final String G09_TownId="G09_TownId";
  public static final String G10_WardId="G10_WardId";
  public static final String SA05_District_Name="SA05_District_Name";
  public static final String user_DeviceId="user_DeviceId";
  public static final String user_LoginName="user_LoginName";
  public static final String user_Password="user_Password";
  public static final String user_IsSpecificTo="user_IsSpecificTo";
  public static final String user_SA01_System_Id="user_SA01_System_Id";
  public static final String user_SA02_Screen_Id="user_SA02_Screen_Id";
  public static final String user_InitialCharacter="user_InitialCharacter";
  public static final String user_SA08_Application_Id="user_SA08_Application_Id";
  public static final String user_AddedBy="user_AddedBy";
  public static final String user_AddedOn="user_AddedOn";
  public static final String user_Theme="user_Theme";
  public static final String user_AccessibilityMode="user_AccessibilityMode";
  public static final String user_NotificationStatus_Id="user_NotificationStatus_Id";
  public static final String user_Notification_Frequency="user_Notification_Frequency";

  public static final String Profile_FilePath="Profile_FilePath";
	public static final String Profile_FileName="Profile_FileName";


	public static final String TPP_EmbeedingBytes="TPP_EmbeedingBytes";



  public static final String VideoId="VideoId";
  public static final String File_Filetype="File_Filetype";
  public static final String File_FromDate="File_FromDate";
  public static final String File_Todate="File_Todate";
  public static final String File_StartTime="File_StartTime";
  public static final String File_EndTime="File_EndTime";
  public static final String File_Addedon="File_Addedon";
  public static final String File_FilePath="File_FilePath";

  public static final String TotalAttemptedQuestion="TotalAttemptedQuestion";
  public static final String TotalCorrectAnswer="TotalCorrectAnswer";
  public static final String AtteptScorePercentage="AtteptScorePercentage";


  public static final String VideoUpload_Id="VideoUpload_Id";
  public static final String VideoTitle="VideoTitle";
  public static final String VideoName="VideoName";
  public static final String VideoType="VideoType";
  public static final String VideoDescription="VideoDescription";
  public static final String VideoPath="VideoPath";
  public static final String YoutubeUrlPath="YoutubeUrlPath";
  public static final String VideoCoverPath="VideoCoverPath";
  public static final String SocialType="SocialType";
  public static final String IsPublish="IsPublish";



  public static final String UploadedDate="UploadedDate";
  public static final String tbl_itbp_Book_Favourite="tbl_itbp_Book_Favourite";

  public static final String SaveReels="SaveReels";
  public static final String tbl_itbp_UploadVideo_ForReels_Save="tbl_itbp_UploadVideo_ForReels_Save";

  public static final String UploadedBook_Id="UploadedBook_Id";
  public static final String BookTitle="BookTitle";
  public static final String BookName="BookName";
  public static final String AuthorName="AuthorName";
  public static final String BookDescription="BookDescription";
  public static final String filepath="filepath";
  public static final String coverbookpath="coverbookpath";

  public static final String BookVideo_Id="BookVideo_Id";
  public static final String ContentRating="ContentRating";
  public static final String QualityRating="QualityRating";
  public static final String PresentationRating="PresentationRating";
  public static final String RelevanceRating="RelevanceRating";

  public static final String DurationRating="DurationRating";
  public static final String Mode="Mode";
  public static final String tbl_itbp_FeedBack="tbl_itbp_FeedBack";
  public static final String tbl_itbp_FeedBack_Like_Reels="tbl_itbp_FeedBack_Like_Reels";


  public static final String TotalVideoDuration="TotalVideoDuration";
  public static final String UniqueVideoID="UniqueVideoID";


  public static final String tbl_Video_Model_for_Local="tbl_Video_Model_for_Local";
  public static final String LocalVideoURL="LocalVideoURL";
  public static final String LocalFilePath="LocalFilePath";
  public static final String LocalFileName="LocalFileName";
  public static final String LocalFileVideoCover="LocalFileVideoCover";
  public static final String LocalVideoDescription="LocalVideoDescription";
  public static final String LocalVideoId="LocalVideoId";


  /**
   * Most create strings follow this shape: commonID integer primary key autoincrement, then text
   * columns. SQLite fills commonID on insert when no value is given, and AUTOINCREMENT stops it
   * reusing an id, even after the row holding the highest one is deleted. A text column keeps
   * numbers as text, so writing 5 to AbscentReason_ID stores '5'. Ordering by such a column
   * compares strings, so '10' sorts before '9'.
   */
  public static final  String create_tbl_AttendanceAbscentReason="create table tbl_AttendanceAbscentReason(commonID integer primary key autoincrement,AbscentReason_ID text,AbscentReason_AbscentText text,AbscentReason_IsActive text,AppVersion text )";
  public static final  String create_tbl_For_Error="create table tbl_For_Error(commonID integer primary key autoincrement,Error_IS_Active text,Error_Active text )";
  public static final  String tbl_AttendanceAbscentReason="tbl_AttendanceAbscentReason";

  public static final  String tbl_For_Error="tbl_For_Error";

  public static final  String tbl_AttendancePhoto="tbl_AttendancePhoto";
  /**
   * tbl_AttendancePhoto keeps path, file name, time and position values as text.
   * AttPhoto_AttendanceID and DataCommonId are plain text columns with no REFERENCES clause, so
   * SQLite ties them to no row of tbl_Attendance.
   */
  public static final  String create_tbl_AttendancePhoto="create table tbl_AttendancePhoto(commonID integer primary key autoincrement,DataCommonId text,AttPhoto_AttendanceID text,AttPhoto_Path text,AttPhoto_Filenmae text,AttPhoto_AddedON text,AttPhoto_ClickedOn text,AttPhoto_Lattitude text,AttPhoto_Longitude text,AttPhoto_IsAddedBy text,AppVersion text,AttPhoto_IsSync text )";
  public static final String tbl_Attendance = "tbl_Attendance";
  public static final String tbl_itbp_ContentFileduration="tbl_itbp_ContentFileduration";
  public static final String tbl_itbp_UploadBook="tbl_itbp_UploadBook";
  public static final String tbl_itbp_ContentFiledurationForPDF_Save="tbl_itbp_ContentFiledurationForPDF_Save";

  public static final String tbl_itbp_UploadVideo="tbl_itbp_UploadVideo";
  public static final String P02_Person__ServerId="P02_Person__ServerId";
  public static final String P02__Person_Name="P02__Person_Name";

  public static final String Person_FirstName="Person_FirstName";
  public static final String Person_MiddleName="Person_MiddleName";
  public static final String Person_LastName="Person_LastName";

  public static final String P01_Gender="P01_Gender";
  public static final String Person_Email_Personal="Person_Email_Personal";
  public static final String Person_region="Person_region";
  public static final String Person_Code="Person_Code";
  public static final String Person_DesignationId="Person_DesignationId";
  public static final String Person_DesignationName="Person_DesignationName";
  public static final String Person_Mobile1_CountryCode="Person_Mobile1_CountryCode";
  public static final String Person_Mobile1="Person_Mobile1";
  public static final String Person_Email_Work="Person_Email_Work";
  public static final String Person_District_Id="Person_District_Id";
  public static final String Person_IsActive="Person_IsActive";
  public static final String Person_AADHAARNo="Person_AADHAARNo";

  public static final String  user_GeoRegionID="user_GeoRegionID";
  public static final String  user_GeoRegionLevel="user_GeoRegionLevel";
  /**
   * Declares the same columns as tbl_itbp_FeedBack_Like_Reels plus BookName and ContentFor; those
   * two columns are the only difference between the two create strings.
   */
  public static final String  Create_tbl_itbp_FeedBack="create table tbl_itbp_FeedBack(commonID integer primary key autoincrement,Type_Id text,BookVideo_Id text,ContentRating text,QualityRating text,PresentationRating text,RelevanceRating text,DurationRating text,Mode text,SocialType text,VideoCoverPath text,BookTitle text,BookName text,VideoURL text,P02_AddedBy text,ContentFor text)";
  /**
   * tbl_Questionair (not tbl_Questionaier) is one wide table that keeps question, option, marking,
   * section, paper, subject and person columns together in each row. Its Person_ID column differs
   * from Person_Id in tbl_ReportCard only by case, which SQLite ignores in names.
   */
  public static final  String create_tbl_Questionair="create table tbl_Questionair(commonID integer primary key autoincrement,Question_Id text,SubQuestion_Id text,Option_Id text,District_Id text,QuestionTitle text,Question_No text,QuestionTitleHindi text,Question_NoHindi text,SubQuestion_NoHindi text,OptionTitle text,OptionTitleHindi text,AnswerOptionId text,IsFinalized text,IsTrue text,Questionnaire_ObtainedMarks text,Context text,MaximumMarks text,Score text,Questionnaire_MaxMarks text,Questionnaire_DurationHrs text,Questionnaire_StartDatetime text,Questionnaire_EndDatetime text,QuestionnaireId text,Answer_SingleChoice_MarksObtained text,Section_ID text,IsCorrectAns text,IsCompulsary text,EX01_ExamCategory_Id text,QF02_QuestionType_Id text,Address text,Email text,Mobile text,Age text,Name text,Person_ID text,CourseType text,SubjectName text,PaperId text,QuestionText text,Imagepath text,QuestionHtml text,IsCorrectRightIndex text,PaperName text,IsSync text,Subjects_Id text,Subjects_Name text,QF02_QuestionType_Name text)";
  public static final String create_tbl_Exam="create table tbl_Exam(commonID integer primary key autoincrement,Exam_ID text,StartDate text,EndDate text,ExamDuration text,ExamStatus text,PaperStartTime text,PaperEndTime text,Person_ExamStatus text,Exam_Name text)";
  public static final String create_tbl_Instruction="create table tbl_Instruction(commonID integer primary key autoincrement,Instruction_Id text,Instruction_Text text)";
  public static final String create_tbl_ReportCard="create table tbl_ReportCard(commonID integer primary key autoincrement,Person_Id text,Person_Name text,Score text,Comapany text,ExamName text,TotalMarks text,TotalScore text,Exam_id text,ExmaName text,Company text,RegmentName text,Mobile text,Designation text)";
  /**
   * The create constants are spelled For, but the tables they create are tbl_for_Exam and
   * tbl_for_ExamAnswer with a lower-case for. Those lower-case names are the ones the tbl_for_Exam
   * and tbl_for_ExamAnswer constants give to isTableExists, and only the string values matter to
   * SQLite.
   */
  public static final String create_tbl_For_Exam="create table tbl_for_Exam(commonID integer primary key autoincrement,Exam_ID text,AnswerSheet_Id text,ExamDuration text,Answer_Text text,AddedOn text,IsCorrectAnswer text,Marks_Obtained text,NewQuestionnaire_Id text,O12_AddedBy text,Questionnaire_Id text,O12_UpdatedBy text,Option_Index text,TotalAttemptedQuestion text,TotalCorrectAnswer text,Is_Sync text,UpdatedOn text )";
  public static final String create_tbl_For_ExamAnswer="create table tbl_for_ExamAnswer(commonID integer primary key autoincrement,Exam_ID text,AnswerSheet_Id text,Answer_Id text,Answer_Text text,AddedOn text,Answer_IsActive text,IsTrue text,O12_Addedby text,P02_Addedby text,O12_UpdatedBy text,Question_Id text,QuestionAnswerOption_Id text,Questionnaire_Id text,UpdatedOn text,TaskType_Id text,Is_Sync text )";
  public static final String create_tbl_TotalAttemptScore="create table tbl_TotalAttemptScore(commonID integer primary key autoincrement,Attempt_Count text,AtteptScorePercentage text)";

  /**
   * Adoc_Battalion, Designation_ID and Post_Id are spliced in by value. All three are compile-time
   * constants, so the whole expression is still folded into one constant string ending in those
   * three columns. The columns that onUpgrade later adds to tbl_Trainee are all already listed
   * here.
   */
  public static final String create_tbl_Trainee="create table tbl_Trainee(commonID integer primary key autoincrement,PNO text,Course text,Course_ID text,TrainingSchedule_ID text,AcademicSession text,TaineeName text,TraineeDesignation text,TraineeID text,MobileNo text,UserID text,Section_ID text,Company text,Unit text,Lattitude text,IsVerified text,tc_geolocation_Lng text,tc_geolocation_Lat text,Training_StartedFrom text,Training_EndDate text,TC_Id text,TS_ID text,MaxDistance text,MorningAttendanceTime text,EveningAttendanceTime text,MorningAttendanceTime_Relaxation text,MorningAttendanceTime_RelaxationFirstDay text,EveningAttendanceTime_Relaxation text,Longitude text,User_IsAdmin text,IsTrainer text,DistrictID text,Rank text,"+ Adoc_Battalion+" text,User_Pin text,"+Designation_ID+" text,"+Post_Id+" text )";
  /**
   * Apart from commonID, every column here is text, including the time and duration columns.
   * Sorting on TotalDuration in SQL compares strings, so '100' comes before '99' unless a query
   * casts the value.
   */
  public static final String Create_tbl_itbp_ContentFileduration="create table tbl_itbp_ContentFileduration(commonID integer primary key autoincrement,P02_Addedby text,File_Filetype text,File_FromDate text,File_Todate text,File_StartTime text,File_EndTime text,File_Addedon text,File_FilePath text,TotalDuration text,VideoId text,O12_Addedby text,TotalVideoDuration text,UniqueVideoID text,Is_Sync text)";
  public static final String Create_tbl_itbp_UploadVideo="create table tbl_itbp_UploadVideo(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,StatusType text,VideoCoverPath text,Type_Id text,SocialType text,IsPublish text,ContentFor text)";
  /**
   * tbl_itbp_UploadBook keeps server-side paths in filepath and coverbookpath and separate local
   * copies in localFilePath and localCoverFilePath, all as text.
   */
  public static final String Create_tbl_itbp_UploadBook="create table tbl_itbp_UploadBook(commonID integer primary key autoincrement,UploadedBook_Id text,BookTitle text,BookName text,AuthorName text,BookDescription text,filepath text,coverbookpath text,UploadedDate text,localFilePath text,localCoverFilePath text,IsPublished text)";
  public static final String Create_tbl_itbp_ContentFiledurationForPDF_Save="create table tbl_itbp_ContentFiledurationForPDF_Save(commonID integer primary key autoincrement,Unique_ID text,PDF_Filetype text,P02_Addedby text,PDF_FromDate text,PDF_Todate text,PDF_StartTime text,PDF_EndTime text,PDF_Addedon text,PDF_FilePath text,PDF_PageNO text,PDF_BookId text,TotalDuration text,TotalPage text,Pdf_IsSync text,O12_Addedby text)";
  /**
   * tbl_Video_Model_for_Local names every data column with a Local prefix, and none of them is
   * shared with tbl_itbp_UploadVideo.
   */
  public static final String Create_tbl_Video_Model_for_Local="create table tbl_Video_Model_for_Local(commonID integer primary key autoincrement,LocalVideoURL text,LocalFilePath text,LocalFileName text,LocalFileVideoCover text,LocalVideoDescription text,LocalVideoId text)";
  /**
   * Unlike the other tables, many columns here are declared integer, which gives them integer
   * affinity. Writing the text "42" to user_ServerId stores the integer 42. Text that does not
   * read as a number, such as "ab", stays text.
   */
  public static final String create_tbl_SA05_UserDetails="create table tbl_SA05_UserDetails(commonID integer primary key autoincrement,user_ServerId integer,UserIsSynced text,UserSyncedDate text,UserUTC_Time integer,user_DeviceId text,user_LoginName text,user_Password text,user_Theme text,user_Bio text,user_SA10_UserType_Id integer,user_O03_Org_Id integer,user_O05_Office_Id integer,user_O08_Department_Id integer,user_O09_Section_Id integer,user_O10_Post_Id integer,user_O12_Designation_Id integer,Designation_Name text,user_O13_Role_Id integer,user_P02_Person_Id integer,user_IsSpecificTo integer,user_IsActive integer,user_SA01_System_Id integer,user_SA02_Screen_Id integer,user_InitialCharacter text,user_SA08_Application_Id integer,user_AddedBy integer,user_AddedOn text,user_AccessibilityMode integer,user_NotificationStatus_Id integer,user_Notification_Frequency text,user_P02_AddedBy integer,SA05_SessionId text,SA05_Block_Name text,SA05_Panchayat_Name text,user_UpdatedOn text,user_Login_ECMFUserId integer,user_P02_UpdatedBy integer,user_O12_UpdatedBy integer,user_O12_AddedBy integer,G01_GeoRegion_TypeID integer,user_GeoRegionID integer,user_GeoRegionLevel integer,G04_DistrictId integer,G02_CountryID integer,G03_StateId integer,G05_BlockId integer,G06_GramPanchayatID integer,G07_VillageId integer,G08_TehsilId integer,G09_TownId integer,G10_WardId integer,SA05_District_Name integer,SA05_Person_Mobile1 text,PersonDocument_Path text,PersonDocument_Name text,SA05_PersonEmail_EmailID text,OfficeName text,G29_DivisionId integer)";
  /**
   * tbl_for_module and tbl_for_lecture use TM_ID and Lecture_Id as their autoincrement keys
   * instead of commonID. Statements that target commonID will not work on these two tables.
   */
  public static final String create_table_for_module = "create table tbl_for_module (TM_ID integer primary key autoincrement,TM_TrainingID text,TM_ModuleName text)";
  public static final String create_tbl_for_lecture = "create table tbl_for_lecture (Lecture_Id integer primary key autoincrement,Module_Id text,Lecture_Name text)";
  /**
   * tbl_RunTraining repeats the attendance-window columns of tbl_Trainee (MorningAttendanceTime,
   * EveningAttendanceTime and the three relaxation columns) and adds ts_idnew and
   * maxLengthForAttendance.
   */
  public static final String create_tbl_RunTraining="create table tbl_RunTraining(commonID integer primary key autoincrement,TrainingID text,Training_Name text,Training_StartedFrom text,Training_EndDate text,Training_DurationInDays text,Training_TrainerPostID text,TC_Id text,Training_SubtypeId text,TraningTypeId text,Training_TraineePostID text,AddedOn text,tc_geolocation_Lng text,tc_geolocation_Lat text,TS_ID text,IsVerified text,MorningAttendanceTime text,EveningAttendanceTime text,MorningAttendanceTime_Relaxation text,MorningAttendanceTime_RelaxationFirstDay text,EveningAttendanceTime_Relaxation text,ts_idnew text,maxLengthForAttendance text,MaxDistance text )";
  public static final String create_tbl_P02_Person="create table tbl_P02_Person(commonID integer primary key autoincrement,P02_Person__ServerId text,P02__Person_Name text,Person_FirstName text,Person_MiddleName text,Person_LastName text,Person_Code text,Person_DesignationName text,Person_region text,Person_District_Id text,Person_IsActive text,Person_DesignationId text,Person_Mobile1_CountryCode text,Person_Mobile1 text,Person_Email_Personal text,Person_Email_Work text,P01_Gender text,Person_AADHAARNo text )";
  public static final String create_tbl_ProfilePhoto="create table tbl_ProfilePhoto(commonID integer primary key autoincrement,Profile_ID text,Profile_DistrictID text,Profile_BlockID text,Trainee_Name text,AddedBy text,Profile_PanchayatID text,Profile_PersonID text,Profile_ClickedOn text,Profile_Lattitude text,Profile_Longitude text,Profile_IsActive text,LocalApp_Id text,AppVersion text,Local text,NTPServer text,GPS text,NITZ text,Profile_IsSync text )";
  /**
   * tbl_ProfilePhotoData has the location, time and clock-source columns of tbl_ProfilePhoto plus
   * file path, file name, TPP_EmbeedingBytes, embeedings and TSID. It has no Profile_ID column.
   * Profile_DataCommonId is a plain text column with no REFERENCES clause.
   */
  public static final String create_tbl_ProfilePhotoData="create table tbl_ProfilePhotoData(commonID integer primary key autoincrement,Profile_DataCommonId text,Profile_DistrictID text,Profile_BlockID text,TPP_EmbeedingBytes text,Trainee_Name text,AddedBy text,Profile_PanchayatID text,Profile_PersonID text,Profile_FilePath text,Profile_FileName text,Profile_ClickedOn text,Profile_Lattitude text,Profile_Longitude text,Profile_IsActive text,LocalApp_Id text,Local text,NTPServer text,GPS text,NITZ text,AppVersion text,embeedings text,TSID text,Profile_IsSync text )";
  /**
   * Local, NTPServer, GPS and NITZ appear here as separate text columns, as they do in the profile
   * photo tables. UniqueNo has no UNIQUE constraint, so SQLite accepts the same value in many
   * rows.
   */
  public static final String create_tbl_Attendance="create table tbl_Attendance(commonID integer primary key autoincrement,PersonCommonId text,Attendance_PersonID text,Attendance_DistrictID text,TrainingSchedule_ID text,Attendance_BlockID text,Attendance_PanchayatID text,Attendance_Datetime text,Attendance_AbscentReason text,Attendance_AbscentReasonID text,Attendance_ConfirmationRemarkID text,Attendance_MarkedBy text,Attendance_AttendanceType text,Attendance_Status text,Attendance_AddedOn text,Attendance_PresentAbscent text,Attendance_Lattitude text,Attendance_Longitude text,LocalApp_Id text,Local text,NTPServer text,MobileNo text,Attendance text,UniqueNo text,GPS text,NITZ text,LocationVerified text,Attendance_DesignationId text,AppVersion text,IsSync text )";
  /**
   * No primary key is declared, so rows are told apart only by SQLite's hidden rowid. Inserting
   * the same values twice adds two rows.
   */
  public static final String create_tbl_EyeBlinkerHandDetection="create table tbl_EyeBlinkerHandDetection(EyeBlinkerId text, EyeBlinkerCount text,MapDistance text,FaceDistance text,MorningTime text,EveningTime text,Accuracy text,FrontCameraValue text,BackCameraValue text,EyeBlinkerDistance text )";
  /**
   * Here commonID is an ordinary text column rather than the autoincrement key it is in other
   * tables. SQLite neither fills it nor keeps it unique, so a lookup by commonID may return
   * several rows.
   */
  public static final String create_tbl_AttendanceMatchOrNot="create table tbl_AttendanceMatchOrNot(commonID text, AttendanceMatchandNot text )";
  /**
   * tbl_Questionaier stores QuestionText, QuestionType, Response and ResponseOptionId per
   * Question_Id. tbl_Questionaier_Option repeats Question_Id, QuestionType and Response and adds a
   * column named tbl_Questionaier.
   */
  public static final String create_tbl_Questionaier="create table tbl_Questionaier(commonID integer primary key autoincrement,QuestionText text,QuestionType text,Response text,ResponseOptionId text,Question_Id text )";
  public static final String create_tbl_Questionaier_Option="create table tbl_Questionaier_Option(commonID integer primary key autoincrement,tbl_Questionaier text,QuestionType text,Question_Id text,Response text )";


  public static final String tbl_Questionair="tbl_Questionair";
  public static final String tbl_options="tbl_options";
  /**
   * This is a private instance field rather than a static constant. Java assigns it before the
   * constructor body runs, so it already holds its text whenever the framework calls onCreate or
   * onUpgrade on this object.
   */
  private String createtbl_options = "CREATE TABLE tbl_options( commonID integer primary key autoincrement, Question_Id text,Option_Id text,OptionTitle text,OptionTitleHindi text,Answer_SingleChoice_MarksObtained text,IsCorrectAns text,AnswerOptionId text );";

  public static final String tbl_TotalAttemptScore="tbl_TotalAttemptScore";
  public static final String tbl_Exam="tbl_Exam";
  public static final String tbl_Instruction="tbl_Instruction";
  public static final String tbl_ReportCard="tbl_ReportCard";
  public static final String tbl_for_Exam="tbl_for_Exam";
  public static final String tbl_for_ExamAnswer="tbl_for_ExamAnswer";




  public static final String tbl_ProfilePhotoKGBV="tbl_ProfilePhotoKGBV";
  public static final String tbl_itbp_Video_Favourite="tbl_itbp_Video_Favourite";
  public static final String tbl_itbp_VideoBook_Comments="tbl_itbp_VideoBook_Comments";
  public static final String tbl_itbp_for_video_history="tbl_itbp_for_video_history";
  public static final String tbl_SchoolLocation="tbl_SchoolLocation";
  public static final String tbl_SchoolLocationPhoto="tbl_SchoolLocationPhoto";

  /**
   * The doubled itbp prefix is part of the real table name, matching
   * Create_tbl_itbp_itbp_UploadVideo_ForReels_Favourite, so the constant and the create string
   * must be changed together.
   */
  public static final  String tbl_itbp_itbp_UploadVideo_ForReels_Favourite="tbl_itbp_itbp_UploadVideo_ForReels_Favourite";
  public static final  String tbl_itbp_UploadVideo_ForPostVideoHistory="tbl_itbp_UploadVideo_ForPostVideoHistory";
  public static final  String tbl_itbp_UploadVideo_ForReels_AllDataReelsPost="tbl_itbp_UploadVideo_ForReels_AllDataReelsPost";
  /**
   * The three reels tables share the upload-video columns and differ by one extra column. The
   * favourite table has Realsfavourite, the save table has SaveReels, and the all-posts table has
   * neither.
   */
  public static final String Create_tbl_itbp_itbp_UploadVideo_ForReels_Favourite="create table tbl_itbp_itbp_UploadVideo_ForReels_Favourite(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,Realsfavourite text,StatusType text)";
  public static final String Create_tbl_itbp_FeedBack_Like_Reels="create table tbl_itbp_FeedBack_Like_Reels(commonID integer primary key autoincrement,Type_Id text,BookVideo_Id text,ContentRating text,QualityRating text,PresentationRating text,RelevanceRating text,DurationRating text,Mode text,SocialType text,VideoCoverPath text,BookTitle text,VideoURL text,P02_AddedBy text)";
  public static final String Create_tbl_itbp_UploadVideo_ForReels_Save="create table tbl_itbp_UploadVideo_ForReels_Save(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,SaveReels text,StatusType text)";
  public static final String Create_tbl_itbp_UploadVideo_ForReels_AllDataReelsPost="create table tbl_itbp_UploadVideo_ForReels_AllDataReelsPost(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,StatusType text)";
  public static final String Create_tbl_itbp_UploadVideo_ForPostVideoHistory="create table tbl_itbp_UploadVideo_ForReels_AllDataReelsPost(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,TotalDuration text,StatusType text)";

  public static final String tbl_for_module="tbl_for_module";
  public static final String tbl_for_lecture="tbl_for_lecture";


  public static final String create_tbl_SchoolLocation="create table tbl_SchoolLocation (commonID integer primary key autoincrement,SchoolLatLong_Id text,SchoolLatLong_SchoolCode text,SchoolLatLong_SchoolName text,SchoolLatLong_SchoolType text,SchoolLatLong_Lat text,SchoolLatLong_Long text,SchoolLatLong_Accuracy text,SchoolLatLong_AddedBy text,SchoolLatLong_AddedOn text,SchoolLatLong_ApprovalStatus text,SchoolLatLong_IsLast text,SchoolLatLong_LocationType text,IsSynced text,AppVersion text)";
  /**
   * Common_Id in tbl_SchoolLocationPhoto is a text column separate from the table's own commonID
   * key. Since SQLite ignores case in names, the underscore alone keeps the two names apart.
   */
  public static final String create_tbl_SchoolLocationPhoto="create table tbl_SchoolLocationPhoto (commonID integer primary key autoincrement,Common_Id text,LocationPhoto_ID text,LocationPhoto_PhotoType text,LocationPhoto_Path text,LocationPhoto_FileNAme text,LocationPhoto_ClickedAt text,LocationPhoto_Lattitude text,LocationPhoto_Longitude text,LocationPhoto_Description text,LocationPhoto_Caption text,LocationPhoto_AddedBy text,LocationPhoto_Accuracy text,IsSynced text,AppVersion text)";
  public static final  String Create_tbl_itbp_Book_Favourite="create table tbl_itbp_Book_Favourite(commonID integer primary key autoincrement,UploadedBook_Id text,BookTitle text,BookName text,AuthorName text,BookDescription text,filepath text,coverbookpath text,UploadedDate text,localCoverFilePath text,IsPublished text,localFilePath text)";
  public static final String Create_tbl_itbp_Video_Comments="create table tbl_itbp_VideoBook_Comments(commonID integer primary key autoincrement,Type_Id text,BookVideo_Id text,ContentRating text,QualityRating text,PresentationRating text,RelevanceRating text,DurationRating text,Mode text,SocialType text,TypeId text,PersonName text,VideoBookComment text,O12_Addedby O12_Addedby,P02_AddedBy text,Comment_Data text)";
  /**
   * The video favourite and video history tables share the path, id, title, description, name and
   * cover columns. Only the favourite table has VideoType, and only the history table has
   * ContentFor.
   */
  public static final   String Create_tbl_itbp_Video_Favourite="create table tbl_itbp_Video_Favourite(commonID integer primary key autoincrement,VideoPath text,VideoUpload_Id text,VideoTitle text,VideoDescription text,VideoName text,P02_Addedby text,O12_Addedby text,VideoCoverPath text,VideoType text)";
  public static final   String Create_tbl_itbp_for_video_history="create table tbl_itbp_for_video_history(commonID integer primary key autoincrement,VideoPath text,VideoUpload_Id text,VideoTitle text,VideoDescription text,VideoName text,P02_Addedby text,VideoCoverPath text,O12_Addedby text,ContentFor text)";





  //***************************KGBV PMU **************************************************************************************

    public static final String create_tbl_Profile="create table  tbl_Profile(commonID integer primary key autoincrement,KGBVProfile_ID text,KGBVProfile_PersonID text,KGBVProfile_DessignationID text,KGBVProfile_SchoolCode text,KGBVProfile_name text,KGBVProfile_IsActive text,KGBVProfile_Date text,KGBVProfile_AddedBy text,IsSynced text,KGBVProfile_IsLast text)";
  /**
   * These are the column names of tbl_Profile, whose create string sits just above. Each value is
   * copied letter for letter from that string, so changes must be made in both places.
   */
  public static final String KGBVProfile_ID="KGBVProfile_ID";
  public static final String KGBVProfile_PersonID="KGBVProfile_PersonID";
  public static final String KGBVProfile_DessignationID="KGBVProfile_DessignationID";
  public static final String KGBVProfile_SchoolCode="KGBVProfile_SchoolCode";
  public static final String KGBVProfile_name="KGBVProfile_name";
  public static final String KGBVProfile_IsActive="KGBVProfile_IsActive";
  public static final String KGBVProfile_Date="KGBVProfile_Date";
  public static final String KGBVProfile_AddedBy="KGBVProfile_AddedBy";
  public static final String KGBVProfile_IsLast="KGBVProfile_IsLast";




  /**
   * Private, so only onCreate and onUpgrade in this class use this string. It declares id, title,
   * distance, color, locationl, locationr, locationt, locationb and embeedings columns, which
   * tbl_Student declares as well.
   */
  private static final String create_tbl_Teacher_Info="create table tbl_Teacher_Info( commonID integer primary key autoincrement, teacherID text ,teacherName_E text ,DesignationID text,teacherName_H text ,schoolCode text ,schoolId text ,teacherMobile text ,teacherDesignation text ,subjectID text,classID text,IsSankulAdhikari text,SubjectName text,id text,title text,distance text,color text,locationl text,locationr text,locationt text,KGBVPhoto_FilePath text,locationb text,embeedings text,IsSynced text,Assign text,StartDate text,EndDate text,KGBVProfile_IsVerified text,ClassName text );";
  public static final String tbl_Teacher_Info="tbl_Teacher_Info";
  public static final String teacherID="teacherID";
  public static final String teacherName_E="teacherName_E";
  public static final String teacherName_H="teacherName_H";
  public static final String schoolCode="schoolCode";
  public static final String schoolId="schoolId";
  public static final String teacherMobile="teacherMobile";
  public static final String teacherDesignation="teacherDesignation";
  public static final String subjectID="subjectID";
  public static final String classID="classID";
  public static final String Assign="Assign";
  public static final String IsSankulAdhikari="IsSankulAdhikari";
  public static final String embeedings="embeedings";
  public static final String title="title";
  public static final String id="id";
  public static final String distance="distance";
  public static final String color="color";
  public static final String locationl="locationl";
  public static final String locationr="locationr";
  public static final String locationt="locationt";
  public static final String locationb="locationb";

  public static final String create_tbl_ProfilePhotoKGBV="create table  tbl_ProfilePhotoKGBV(commonID integer primary key autoincrement,KGBVPhoto_ID text,KGBVPhoto_ProfileID text,KGBVPhoto_PhotoName text,KGBVPhoto_FilePath text,KGBVPhoto_Lattitude text,KGBVPhoto_Longitude text,KGBVPhoto_ClickedAT text,KGBVProfilePhoto_PersonID text,KGBVRandomId text,IsSynced text,KGBVPhoto_Embeedings text)";
  public static final String KGBVPhoto_ID="KGBVPhoto_ID";
  public static final String KGBVPhoto_ProfileID="KGBVPhoto_ProfileID";
  public static final String KGBVPhoto_PhotoName="KGBVPhoto_PhotoName";
  public static final String KGBVPhoto_FilePath="KGBVPhoto_FilePath";
  public static final String KGBVPhoto_Longitude="KGBVPhoto_Longitude";
  public static final String KGBVPhoto_Lattitude="KGBVPhoto_Lattitude";
  public static final String KGBVPhoto_ClickedAT="KGBVPhoto_ClickedAT";
  public static final String KGBVProfilePhoto_PersonID="KGBVProfilePhoto_PersonID";
  public static final String KGBVRandomId="KGBVRandomId";
  public static final String KGBVPhoto_Embeedings="KGBVPhoto_Embeedings";
  /**
   * ClassName is declared only in tbl_Teacher_Info.
   */
  public static final String ClassName="ClassName";


  public static final String DISE_SchoolCode="DISE_SchoolCode";
  public static final String School_Name="School_Name";
  public static final String create_tbl_TrainingScheduleDetails="create table tbl_TrainingScheduleDetails(commonID integer primary key autoincrement,TSD_ID text,Max_Distance text,TSD_TSID text,TSD_TrainerPersonID text,TSD_ModuleID text,TSD_From text,TSD_To text,TSD_Location text,TSD_Date text,TSD_IsActive text,TSD_Status text,TSD_Lecture_Id text,TSD_Topic_Id text,TrainingID text,DistrictID text,School_Name text,District_Name text,Block_Name text,DISE_SchoolCode text )";
  public static final String tbl_TrainingScheduleDetails="tbl_TrainingScheduleDetails";
  /**
   * Max_Distance is the spelling in tbl_TrainingScheduleDetails. tbl_Trainee and tbl_RunTraining
   * declare MaxDistance, and the underscore makes these two different column names to SQLite.
   */
  public static final String Max_Distance="Max_Distance";

  public static final String LocationPhoto_ID="LocationPhoto_ID";

  public static final String LocationPhoto_PhotoType="LocationPhoto_PhotoType";

  public static final String LocationPhoto_Path="LocationPhoto_Path";

  public static final String LocationPhoto_FileNAme="LocationPhoto_FileNAme";

  public static final String LocationPhoto_ClickedAt="LocationPhoto_ClickedAt";

  public static final String LocationPhoto_Lattitude="LocationPhoto_Lattitude";

  public static final String LocationPhoto_Longitude="LocationPhoto_Longitude";

  public static final String LocationPhoto_Description="LocationPhoto_Description";

  public static final String LocationPhoto_Caption="LocationPhoto_Caption";

  public static final String LocationPhoto_AddedBy="LocationPhoto_AddedBy";

  public static final String LocationPhoto_Accuracy="LocationPhoto_Accuracy";

  public static final String SchoolLatLong_Id="SchoolLatLong_Id";

  public static final String SchoolLatLong_SchoolCode="SchoolLatLong_SchoolCode";

  public static final String SchoolLatLong_SchoolName="SchoolLatLong_SchoolName";

  public static final String SchoolLatLong_SchoolType="SchoolLatLong_SchoolType";

  public static final String SchoolLatLong_Lat="SchoolLatLong_Lat";

  public static final String SchoolLatLong_Long="SchoolLatLong_Long";

  public static final String SchoolLatLong_Accuracy="SchoolLatLong_Accuracy";

  public static final String SchoolLatLong_AddedBy="SchoolLatLong_AddedBy";

  public static final  String SchoolLatLong_AddedOn="SchoolLatLong_AddedOn";

  public static final String SchoolLatLong_ApprovalStatus="SchoolLatLong_ApprovalStatus";

  public static final String SchoolLatLong_IsLast="SchoolLatLong_IsLast";

  public static final String SchoolLatLong_LocationType="SchoolLatLong_LocationType";

  public static final String Realsfavourite="Realsfavourite";
  /**
   * PersonCommonId is a text column of tbl_Attendance, separate from that table's own commonID
   * key.
   */
  public static final String PersonCommonId="PersonCommonId";
  public static final String Attendance="Attendance";

  public static final String AttPhoto_AddedON="AttPhoto_AddedON";
  public static final String AttPhoto_ClickedOn="AttPhoto_ClickedOn";

  public static final String AttPhoto_IsAddedBy="AttPhoto_IsAddedBy";

  public static final String AttPhoto_IsSync="AttPhoto_IsSync";

  public static final String AttPhoto_Filenmae="AttPhoto_Filenmae";
  public static final String AttPhoto_Longitude="AttPhoto_Longitude";

  public static final String AttPhoto_Lattitude="AttPhoto_Lattitude";

  public static final String AttPhoto_AttendanceID="AttPhoto_AttendanceID";

  public static final String AttPhoto_Path="AttPhoto_Path";
  public static final String UpdatedOn="UpdatedOn";
  public static final String Unit="Unit";
  public static final String Rank="Rank";
  public static final String Attendance_DistrictID="Attendance_DistrictID";
  public static final String Attendance_BlockID="Attendance_BlockID";
  public static final String Attendance_PanchayatID="Attendance_PanchayatID";
  public static final String Attendance_Datetime="Attendance_Datetime";
  public static final String Attendance_AbscentReason="Attendance_AbscentReason";
  public static final String Attendance_AbscentReasonID="Attendance_AbscentReasonID";
  public static final String Attendance_ConfirmationRemarkID="Attendance_ConfirmationRemarkID";
  public static final String Attendance_MarkedBy="Attendance_MarkedBy";
  public static final String Attendance_AttendanceType="Attendance_AttendanceType";
  public static final String Attendance_Status="Attendance_Status";
  public static final String Attendance_AddedOn="Attendance_AddedOn";
  public static final String	Attendance_DesignationId="Attendance_DesignationId";

  public static final String	Batch_Id="Batch_Id";
  public static final String	Batch_Code="Batch_Code";
  public static final String	Course_ID="Course_ID";
  public static final String	Session_Id="Session_Id";
  public static final String	Batch_StartDate="Batch_StartDate";
  public static final String	Batch_EndDate="Batch_EndDate";
  public static final String	Batch_Size="Batch_Size";
  public static final String Training_Name="Training_Name";

  /**
   * Profile_DataCommonId is declared only in tbl_ProfilePhotoData, as text.
   */
  public static final String Profile_DataCommonId="Profile_DataCommonId";
  public static final String Person_ID="Person_ID";
 public static final String IsSyncDate="IsSyncDate";
  /**
   * DataCommonId is declared only in tbl_AttendancePhoto, as text.
   */
  public static final String DataCommonId="DataCommonId";

  public static final String user_O12_AddedBy="user_O12_AddedBy";

 /**
  * Father_Name through StatusAction, like the tbl_Student names that follow, are not final. They
  * are read once, while create_tbl_Student and create_tbl_TraineeDetails are built during class
  * initialization. Reassigning one later would change statements built from the field afterwards,
  * but not the schema.
  */
 public static  String Father_Name="Father_Name";
 public static  String Mother_Name="Mother_Name";
 public static  String Student_First_Name="Student_First_Name";
 public static  String Student_Midile_Name="Student_Midile_Name";
 public static String Student_Last_Name="Student_Last_Name";
 public static String DateOfBirth="DateOfBirth";
 public static String StudentAdhar="StudentAdhar";
 public static String Language_Code="Language_Code";
 public static String ReligionCode_Code="ReligionCode_Code";
 public static String Area="Area";
 public static String StatusAction="StatusAction";
 /**
  * Not final. onUpgrade reads this field when it calls isTableExists, but create_tbl_faceMaster
  * copied its value at class initialization. The check and the create name the same table only as
  * long as the field keeps its initial value.
  */
 public static  String tbl_faceMaster = "tbl_faceMaster";
 /**
  * Because tbl_faceMaster is not final, this concatenation is computed at class initialization
  * rather than folded at compile time. Java rejects reading a static field by simple name above
  * its declaration, so the table name must stay declared before this string.
  */
 public static final String create_tbl_faceMaster="create table "+tbl_faceMaster+"(commonID integer primary key autoincrement,MapDistance text,Accuracy text,FaceDistance text,MorningTime text,EveningTime text)";
  public static String tbl_Student="tbl_Student"	;
 /**
  * The field is SessionID, but its value SessionId is the column name that create_tbl_Student
  * declares.
  */
 public static String SessionID="SessionId";
 public static String StudentID="StudentID";
 public static String CurSession="CurSession";
 public static String StateId = "StateId";
 public static String AreaTypeId="AreaTypeId";
 public static String ClassId = "ClassId";
 public static String PSandUPSId="PSandUPSId";
 public static String CategoryId="CategoryId";
 public static String incomeType="incomeType";
 public static String District_Code="District_Code";
 public static String Block_Code="Block_Code";
 public static String town_Code="town_Code";
 public static String GramPanchayat_Code="GramPanchayat_Code";
 public static String School_Code="School_Code";
 public static String StudentRegistrationNumber="StudentRegistrationNumber";
 public static String SRNumber="SRNumber";

 public static String MobileNumber="MobileNumber";

  public static String filePath="filePath";

  /**
   * Columns are spliced from the non-final fields declared above, while Gender, id, title,
   * distance, color, the location columns, embeedings, IsSynced and IsSyncDate are written as
   * literals. Tracing the start: tbl_Student holds tbl_Student and SessionID holds SessionId, so
   * the text begins create table tbl_Student (commonID integer primary key autoincrement,SessionId
   * text,StudentID text,...
   */
  public static final String create_tbl_Student="create table "+tbl_Student+" (commonID integer primary key autoincrement,"+SessionID+" text,"+StudentID+" text,"+CurSession+" text,"+StateId+" text,"+AreaTypeId+" text,"+ClassId+" text,Gender text,"+PSandUPSId+" text,"+CategoryId+" text,"+incomeType+" text,"+District_Code+" text,"+Block_Code+" text,"+town_Code+" text,"+GramPanchayat_Code+" text,"+School_Code+" text,"+StudentRegistrationNumber+" text,"+SRNumber+" text,"+Father_Name+" text,"+Mother_Name+" text,"+Student_Name+" text,"+Student_First_Name+" text,"+Student_Midile_Name+" text,"+Student_Last_Name+" text,"+DateOfBirth+" text,"+StudentAdhar+" text,"+Language_Code+" text,"+ReligionCode_Code+" text,"+Area+" text,"+StatusAction+" text,id text,title text,distance text,color text,locationl text,locationr text,locationt text,locationb text,embeedings text,IsSynced text,"+filePath+" text,IsSyncDate text,"+MobileNumber+" text)";

  /**
   * Mixes literals with the final constants Person_FatherName, Person_Mobile, Designation_ID,
   * Designation_MobileNo, User_Pin, Adoc_Battalion and User_IsAdmin, and with Father_Name, which
   * is not final. Father_Name makes the whole string a value computed at initialization. The table
   * thus has both a Person_FatherName and a Father_Name column.
   */
  public static final String create_tbl_TraineeDetails="create table tbl_TraineeDetails(commonID integer primary key autoincrement,PNO text,Course text,Course_ID text,AcademicSession text,Batch_Id text,Profile_Lng text,Profile_Lat text,"+Person_FatherName+" text,"+Person_Mobile+" text,PostId text,Post_Name text,Gender text,AddedBy text,Tc_Lat text,Tc_Lng text,VOName text,SSGGroupId text,CLFName text,BlockID text,PanchayatID text,Attendance_AddedOn text,TaineeName text,TraineeDesignation text,TraineeID text,MobileNo text,UserID text,"+Designation_ID+" text,"+Designation_MobileNo+" text,"+User_Pin+" text,Section_ID text,"+Father_Name+" text,Company text,Unit text,Rank text,"+Adoc_Battalion+" text,Lattitude text,Longitude text,"+User_IsAdmin+" text,IsTrainer text,IsProfileCreated text,MorningAttendance text,EveningAttendance text,DistrictID text,Profile_FilePath text,TSID text,UniqueNo text,AddedOn text,MorningPresnce text,EveningPresnce text  )";

  public static final String tbl_Batch="tbl_Batch";
  /**
   * tbl_Batch declares Course_Id, while tbl_Trainee and tbl_TraineeDetails declare Course_ID.
   * SQLite treats these as the same name, but the Java constants Course_Id and Course_ID are
   * different strings.
   */
  public static final String create_tbl_Batch="create table tbl_Batch(commonID integer primary key autoincrement,Batch_Id text,Batch_Code text,Course_Id text,Session_Id text,District_Id text,Batch_StartDate text,Batch_EndDate text,Batch_Size text,AddedBy text,AddedOn text,Training_ID text,TC_Name text,Batch_MorningAttendanceTime text,Batch_EveningAttendanceTime text,Batch_MorningAttendanceTime_Relaxation text,Batch_EveningAttendanceTime_Relaxation text,maxLengthForAttendance text,Batch_MorningAttendanceTime_RelaxationFirstDay text,TS_ID text  )";



  /**
   * SQLiteOpenHelper resolves this name inside the app's private database directory. Changing it
   * opens a new, empty database rather than upgrading the existing file.
   */
  public static final String DATABASE = "SIRD.db";
  /**
   * Raising VERSION makes the framework call onUpgrade on devices whose file holds a lower number.
   * Setting it below a device's stored value calls onDowngrade instead, which this class does not
   * override, and the base class implementation throws, so opening fails.
   */
  public static final int VERSION = 3;

  /**
   * Passes a null CursorFactory, so queries return the framework's default cursor. No database
   * work happens until the first getReadableDatabase or getWritableDatabase call.
   */
  public SqliteHelper(Context context) {
    super(context, DATABASE, null, VERSION);
  }



  /**
   * Runs only when SIRD.db has no schema version yet, inside the helper's transaction. No
   * statement here is wrapped in try. A failing CREATE throws out of onCreate, the transaction
   * rolls back with no table kept, and the next open runs onCreate again from the start. No create
   * string has a REFERENCES clause, so the order of these calls does not change the result.
   */
  @Override
  public void onCreate(SQLiteDatabase sd) {
    sd.execSQL(create_tbl_SA05_UserDetails);
    sd.execSQL(create_tbl_P02_Person);
    sd.execSQL(create_tbl_Trainee);
    sd.execSQL(create_tbl_ProfilePhoto);
    sd.execSQL(create_tbl_ProfilePhotoData);
    sd.execSQL(create_tbl_Attendance);
    sd.execSQL(create_tbl_AttendancePhoto);
    sd.execSQL(create_tbl_EyeBlinkerHandDetection);
    sd.execSQL(create_tbl_AttendanceMatchOrNot);
    sd.execSQL(create_tbl_AttendanceAbscentReason);
    sd.execSQL(Create_tbl_itbp_ContentFileduration);
    sd.execSQL(Create_tbl_itbp_UploadVideo);
    sd.execSQL(Create_tbl_itbp_UploadBook);
    sd.execSQL(Create_tbl_itbp_ContentFiledurationForPDF_Save);
    sd.execSQL(Create_tbl_Video_Model_for_Local);
    sd.execSQL(Create_tbl_itbp_FeedBack);
    sd.execSQL(create_tbl_Questionair);
    // createtbl_options is the instance field, not a static constant. It is already assigned by
    // the time the framework calls this method.
    sd.execSQL(createtbl_options);
    sd.execSQL(create_tbl_TotalAttemptScore);
    sd.execSQL(create_tbl_Exam);
    sd.execSQL(create_tbl_Instruction);
    sd.execSQL(create_tbl_ReportCard);
    sd.execSQL(Create_tbl_itbp_Video_Favourite);
    sd.execSQL(Create_tbl_itbp_Video_Comments);
    sd.execSQL(Create_tbl_itbp_for_video_history);
    sd.execSQL(Create_tbl_itbp_Book_Favourite);
    sd.execSQL(Create_tbl_itbp_itbp_UploadVideo_ForReels_Favourite);
    sd.execSQL(Create_tbl_itbp_FeedBack_Like_Reels);
    sd.execSQL(Create_tbl_itbp_UploadVideo_ForReels_Save);
    sd.execSQL(Create_tbl_itbp_UploadVideo_ForReels_AllDataReelsPost);

    // tbl_faceMaster and tbl_Student come from strings built at class initialization out of
    // non-final fields, unlike the plain literals above.
    sd.execSQL(create_tbl_faceMaster);
    sd.execSQL(create_tbl_Student);

    sd.execSQL(create_tbl_Profile);
    sd.execSQL(create_tbl_ProfilePhotoKGBV);
    sd.execSQL(create_tbl_Teacher_Info);





    sd.execSQL(create_tbl_SchoolLocation);
    sd.execSQL(create_tbl_SchoolLocationPhoto);
    sd.execSQL(create_table_for_module);
    sd.execSQL(create_tbl_for_lecture);
    sd.execSQL(create_tbl_For_Exam);
    sd.execSQL(create_tbl_For_ExamAnswer);
    sd.execSQL(create_tbl_For_Error);
    sd.execSQL(create_tbl_TraineeDetails);
    sd.execSQL(create_tbl_Batch);
    sd.execSQL(create_tbl_RunTraining);
    sd.execSQL(create_tbl_Questionaier);
    // Any table added later needs a statement here for new installs and a matching isTableExists
    // block in onUpgrade for installs that already exist, or the two paths end up with different
    // schemas.
    sd.execSQL(create_tbl_Questionaier_Option);


  }

  // Method is called during an upgrade of the database,
// e.g. if you increase the database version
  @Override
  public void onUpgrade(SQLiteDatabase sd, int oldVs, int nv) {
    // The framework calls onUpgrade only when the stored version is lower than VERSION, so this
    // test passes on every framework call. There is no branch per old version. Going from 1 to 3
    // and from 2 to 3 run the same steps.
    if (oldVs < nv) {
      // A failure while reporting an error stops the remaining table creation
      try {
      // Each table gets its own try. A failing CREATE is passed to SendEmail.main, and the method
      // carries on with the next table instead of abandoning the rest.
      try
      {
        // Checking by name first makes each step repeatable. A table already on the device is left
        // untouched, data and columns included, even if its columns differ from the current create
        // string. Only tbl_Trainee gets missing columns added later in this method.
        if (!isTableExists(sd, tbl_SA05_UserDetails)) {
          sd.execSQL(create_tbl_SA05_UserDetails);
        }
      }
      catch (Exception e)
      {
        // e.getMessage() can be null for exceptions built without a message, and that value is
        // passed on as it is. Since the exception is swallowed here, onUpgrade still returns
        // normally and the helper records the new version, so this table is not retried until
        // VERSION rises again.
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_P02_Person)) {
          // Inline copy of the tbl_P02_Person schema instead of create_tbl_P02_Person. A column
          // change must be made in both places, or fresh installs and upgraded ones end up with
          // different columns.
          sd.execSQL("create table tbl_P02_Person(commonID integer primary key autoincrement,P02_Person__ServerId text,P02__Person_Name text,Person_FirstName text,Person_MiddleName text,Person_LastName text,Person_Code text,Person_DesignationName text,Person_region text,Person_District_Id text,Person_IsActive text,Person_DesignationId text,Person_Mobile1_CountryCode text,Person_Mobile1 text,Person_Email_Personal text,Person_Email_Work text,P01_Gender text,Person_AADHAARNo text )");
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Trainee)) {
          // If tbl_Trainee is created here, it already has every column that the
          // addColumnIfNotExists calls at the end of this method would add, so those calls change
          // nothing.
          sd.execSQL(create_tbl_Trainee);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_ProfilePhoto))
        {
          sd.execSQL(create_tbl_ProfilePhoto);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_ProfilePhotoData))
        {
          sd.execSQL(create_tbl_ProfilePhotoData);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Attendance)) {
          sd.execSQL(create_tbl_Attendance);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_AttendancePhoto)) {
          sd.execSQL(create_tbl_AttendancePhoto);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_EyeBlinkerHandDetection)) {
          sd.execSQL(create_tbl_EyeBlinkerHandDetection);

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_AttendanceMatchOrNot))
        {
          sd.execSQL(create_tbl_AttendanceMatchOrNot);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_AttendanceAbscentReason)) {
          // Inline copy of the tbl_AttendanceAbscentReason schema rather than
          // create_tbl_AttendanceAbscentReason. It has to be kept in step with that constant by
          // hand.
          sd.execSQL("create table tbl_AttendanceAbscentReason(commonID integer primary key autoincrement,AbscentReason_ID text,AbscentReason_AbscentText text,AbscentReason_IsActive text,AppVersion text )");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_ContentFileduration)) {
          // This block and the content tables after it are created from inline SQL rather than
          // their Create_ constants. Each schema therefore lives in two strings that must be
          // changed together.
          sd.execSQL("create table tbl_itbp_ContentFileduration(commonID integer primary key autoincrement,P02_Addedby text,File_Filetype text,File_FromDate text,File_Todate text,File_StartTime text,File_EndTime text,File_Addedon text,File_FilePath text,TotalDuration text,VideoId text,O12_Addedby text,TotalVideoDuration text,UniqueVideoID text,Is_Sync text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_UploadVideo)) {

          sd.execSQL("create table tbl_itbp_UploadVideo(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,StatusType text,VideoCoverPath text,Type_Id text,SocialType text,IsPublish text,ContentFor text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_UploadBook)) {
          sd.execSQL("create table tbl_itbp_UploadBook(commonID integer primary key autoincrement,UploadedBook_Id text,BookTitle text,BookName text,AuthorName text,BookDescription text,filepath text,coverbookpath text,UploadedDate text,localFilePath text,localCoverFilePath text,IsPublished text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_ContentFiledurationForPDF_Save)) {
          sd.execSQL("create table tbl_itbp_ContentFiledurationForPDF_Save(commonID integer primary key autoincrement,Unique_ID text,PDF_Filetype text,P02_Addedby text,PDF_FromDate text,PDF_Todate text,PDF_StartTime text,PDF_EndTime text,PDF_Addedon text,PDF_FilePath text,PDF_PageNO text,PDF_BookId text,TotalDuration text,TotalPage text,Pdf_IsSync text,O12_Addedby text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Video_Model_for_Local)) {
          sd.execSQL("create table tbl_Video_Model_for_Local(commonID integer primary key autoincrement,LocalVideoURL text,LocalFilePath text,LocalFileName text,LocalFileVideoCover text,LocalVideoDescription text,LocalVideoId text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_FeedBack)) {
          sd.execSQL("create table tbl_itbp_FeedBack(commonID integer primary key autoincrement,Type_Id text,BookVideo_Id text,ContentRating text,QualityRating text,PresentationRating text,RelevanceRating text,DurationRating text,Mode text,SocialType text,VideoCoverPath text,BookTitle text,BookName text,VideoURL text,P02_AddedBy text,ContentFor text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Questionair)) {
          // Inline copy of the wide tbl_Questionair schema. The existence check uses
          // tbl_Questionair, not the one-letter-longer tbl_Questionaier handled near the end of
          // this method.
          sd.execSQL("create table tbl_Questionair(commonID integer primary key autoincrement,Question_Id text,SubQuestion_Id text,Option_Id text,District_Id text,QuestionTitle text,Question_No text,QuestionTitleHindi text,Question_NoHindi text,SubQuestion_NoHindi text,OptionTitle text,OptionTitleHindi text,AnswerOptionId text,IsFinalized text,IsTrue text,Questionnaire_ObtainedMarks text,Context text,MaximumMarks text,Score text,Questionnaire_MaxMarks text,Questionnaire_DurationHrs text,Questionnaire_StartDatetime text,Questionnaire_EndDatetime text,QuestionnaireId text,Answer_SingleChoice_MarksObtained text,Section_ID text,IsCorrectAns text,IsCompulsary text,EX01_ExamCategory_Id text,QF02_QuestionType_Id text,Address text,Email text,Mobile text,Age text,Name text,Person_ID text,CourseType text,SubjectName text,PaperId text,QuestionText text,Imagepath text,QuestionHtml text,IsCorrectRightIndex text,PaperName text,IsSync text,Subjects_Id text,Subjects_Name text,QF02_QuestionType_Name text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_options)) {
          // Uses the instance field createtbl_options, and its check uses tbl_options, the name
          // that string creates.
          sd.execSQL(createtbl_options);

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_TotalAttemptScore)) {
          sd.execSQL("create table tbl_TotalAttemptScore(commonID integer primary key autoincrement,Attempt_Count text,AtteptScorePercentage text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Exam)) {
          sd.execSQL("create table tbl_Exam(commonID integer primary key autoincrement,Exam_ID text,StartDate text,EndDate text,ExamDuration text,ExamStatus text,PaperStartTime text,PaperEndTime text,Person_ExamStatus text,Exam_Name text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Instruction)) {
          sd.execSQL("create table tbl_Instruction(commonID integer primary key autoincrement,Instruction_Id text,Instruction_Text text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_ReportCard)) {
          sd.execSQL("create table tbl_ReportCard(commonID integer primary key autoincrement,Person_Id text,Person_Name text,Score text,Comapany text,ExamName text,TotalMarks text,TotalScore text,Exam_id text,ExmaName text,Company text,RegmentName text,Mobile text,Designation text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_Video_Favourite)) {
          sd.execSQL("create table tbl_itbp_Video_Favourite(commonID integer primary key autoincrement,VideoPath text,VideoUpload_Id text,VideoTitle text,VideoDescription text,VideoName text,P02_Addedby text,O12_Addedby text,VideoCoverPath text,VideoType text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_VideoBook_Comments)) {
          // Inline copy of the schema in Create_tbl_itbp_Video_Comments. That constant's name says
          // Video_Comments, but the table it creates, and the one checked here, is
          // tbl_itbp_VideoBook_Comments.
          sd.execSQL("create table tbl_itbp_VideoBook_Comments(commonID integer primary key autoincrement,Type_Id text,BookVideo_Id text,ContentRating text,QualityRating text,PresentationRating text,RelevanceRating text,DurationRating text,Mode text,SocialType text,TypeId text,PersonName text,VideoBookComment text,O12_Addedby O12_Addedby,P02_AddedBy text,Comment_Data text)");
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_for_video_history)) {
          sd.execSQL("create table tbl_itbp_for_video_history(commonID integer primary key autoincrement,VideoPath text,VideoUpload_Id text,VideoTitle text,VideoDescription text,VideoName text,P02_Addedby text,VideoCoverPath text,O12_Addedby text,ContentFor text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_Book_Favourite)) {
          sd.execSQL("create table tbl_itbp_Book_Favourite(commonID integer primary key autoincrement,UploadedBook_Id text,BookTitle text,BookName text,AuthorName text,BookDescription text,filepath text,coverbookpath text,UploadedDate text,localCoverFilePath text,IsPublished text,localFilePath text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_itbp_UploadVideo_ForReels_Favourite)) {
          sd.execSQL("create table tbl_itbp_itbp_UploadVideo_ForReels_Favourite(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,Realsfavourite text,StatusType text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_FeedBack_Like_Reels)) {
          sd.execSQL("create table tbl_itbp_FeedBack_Like_Reels(commonID integer primary key autoincrement,Type_Id text,BookVideo_Id text,ContentRating text,QualityRating text,PresentationRating text,RelevanceRating text,DurationRating text,Mode text,SocialType text,VideoCoverPath text,BookTitle text,VideoURL text,P02_AddedBy text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_UploadVideo_ForReels_Save)) {
          sd.execSQL("create table tbl_itbp_UploadVideo_ForReels_Save(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,SaveReels text,StatusType text)");

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_itbp_UploadVideo_ForReels_AllDataReelsPost)) {
          sd.execSQL("create table tbl_itbp_UploadVideo_ForReels_AllDataReelsPost(commonID integer primary key autoincrement,VideoUpload_Id text,VideoTitle text,P02_Addedby text,O12_Addedby text,VideoType text,VideoName text,VideoDescription text,VideoPath text,UploadedDate text,YoutubeUrlPath text,IsPublish text,VideoCoverPath text,StatusType text)");
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        // tbl_faceMaster is read at this call, while create_tbl_faceMaster captured its value at
        // class initialization. The check and the create agree as long as the field is never
        // reassigned.
        if (!isTableExists(sd, tbl_faceMaster)) {
          sd.execSQL(create_tbl_faceMaster);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Student)) {
          // create_tbl_Student was built from non-final fields at class initialization. The table
          // it creates carries the column names those fields held at that time.
          sd.execSQL(create_tbl_Student);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Profile)) {
          // Only tbl_Profile is created here. Its column constants, such as KGBVProfile_ID, play
          // no part in this check.
          sd.execSQL(create_tbl_Profile);
        }
      } catch (Exception e) {
        SendEmail.main(e.getMessage());
      }





      try {
        if (!isTableExists(sd, tbl_ProfilePhotoKGBV)) {
          sd.execSQL(create_tbl_ProfilePhotoKGBV);

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_Teacher_Info)) {
          sd.execSQL(create_tbl_Teacher_Info);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_SchoolLocation)) {
          sd.execSQL(create_tbl_SchoolLocation);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_SchoolLocationPhoto)) {
          sd.execSQL(create_tbl_SchoolLocationPhoto);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_for_module)) {
          sd.execSQL(create_table_for_module);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_for_lecture)) {
          sd.execSQL(create_tbl_for_lecture);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_for_Exam)) {
          sd.execSQL(create_tbl_For_Exam);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_for_ExamAnswer)) {
          sd.execSQL(create_tbl_For_ExamAnswer);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_For_Error)) {
          // tbl_For_Error keeps a capital For in both its constant and its create string, unlike
          // tbl_for_Exam and tbl_for_ExamAnswer just above.
          sd.execSQL(create_tbl_For_Error);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }


      try {
        if (!isTableExists(sd, tbl_Questionaier)) {
          // Handles tbl_Questionaier, the table with the extra e. tbl_Questionair was handled
          // earlier in this method.
          sd.execSQL(create_tbl_Questionaier);

        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }

      try {
        if (!isTableExists(sd, tbl_Questionaier_Option)) {
          sd.execSQL(create_tbl_Questionaier_Option);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_TraineeDetails)) {
          // tbl_TraineeDetails is checked by the constant declared among the column names. Its
          // create string was built at class initialization because it includes the non-final
          // Father_Name field.
          sd.execSQL(create_tbl_TraineeDetails);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_Batch)) {
          // An existing tbl_Batch from an earlier version keeps whatever columns it had. No
          // addColumnIfNotExists call in this method covers this table.
          sd.execSQL(create_tbl_Batch);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      try {
        if (!isTableExists(sd, tbl_RunTraining)) {
          sd.execSQL(create_tbl_RunTraining);
        }
      }
      catch (Exception e)
      {
        SendEmail.main(e.getMessage());
      }
      } catch (Exception e) {
        // Anything that escapes the inner blocks lands here and is only printed. Execution then
        // continues with the column additions below, still inside the version test.
        e.printStackTrace();
      }

    // These column additions must stay after the table creation, because ALTER TABLE needs
    // tbl_Trainee to exist. If it does not, isColumnExists finds no rows and returns false, the
    // ALTER runs anyway, SQLite throws, and the empty catch drops the error.
    try {
      // Each column gets its own try, so one failed ALTER does not block the rest. SQLite appends
      // an added column after the existing ones and leaves it NULL in rows already in the table.
      addColumnIfNotExists(sd, tbl_Trainee, tc_geolocation_Lng, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, tc_geolocation_Lat, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, Training_StartedFrom, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, Training_EndDate, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, TC_Id, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, TS_ID, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      // This is tbl_Trainee's MaxDistance column. tbl_TrainingScheduleDetails uses Max_Distance,
      // which is a different name.
      addColumnIfNotExists(sd, tbl_Trainee, MaxDistance, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, MorningAttendanceTime, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, EveningAttendanceTime, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, MorningAttendanceTime_Relaxation, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      addColumnIfNotExists(sd, tbl_Trainee, MorningAttendanceTime_RelaxationFirstDay, "TEXT");
    }
    catch (Exception e)
    {

    }
    try {
      // Last of twelve additions, all to tbl_Trainee and all TEXT. A column added to
      // create_tbl_Trainee later also needs a call like these, or devices upgrading from an older
      // version will not get it.
      addColumnIfNotExists(sd, tbl_Trainee, EveningAttendanceTime_Relaxation, "TEXT");
    }
    catch (Exception e)
    {

    }
    }

  }
  /**
   * Adds one column only when isColumnExists reports it absent, so calling it again for the same
   * column does nothing. The SQL is built by plain concatenation, so tableName, columnName and
   * columnType must be bare identifiers and a type name. Any SQLException from the ALTER goes to
   * the caller.
   */
  public void addColumnIfNotExists(SQLiteDatabase sd, String tableName, String columnName, String columnType) {
    if (!isColumnExists(sd, tableName, columnName)) {
      // With tbl_Trainee, MaxDistance and TEXT the statement is ALTER TABLE tbl_Trainee ADD COLUMN
      // MaxDistance TEXT. If isColumnExists wrongly returns false for a column that exists, SQLite
      // rejects the statement as a duplicate column.
      String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType;
      sd.execSQL(alterTableQuery);
    }
  }
  /**
   * Reports whether tableName currently has a column called columnName by reading SQLite's table
   * description row by row. It returns false both when the column is absent and when the table
   * does not exist or the query fails, so callers cannot tell those cases apart.
   */
  public  boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
    Cursor cursor = null;
    try {
      cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
      if (cursor != null) {
        // The column index is looked up once before the loop, and each row's column name is then
        // read through it.
        int nameIndex = cursor.getColumnIndex("name");
        while (cursor.moveToNext()) {
          // String.equals is case-sensitive while SQLite names are not. Asking for maxdistance
          // when the table has MaxDistance returns false, and the caller's ALTER then fails on a
          // duplicate name. Callers must spell the column exactly as it was declared.
          if (columnName.equals(cursor.getString(nameIndex))) {
            return true;
          }
        }
      }
    } catch (Exception e) {
      // Any error, including a null columnName reaching equals, is printed here, and the method
      // falls through to return false.
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // Reached when the loop finds no match, when the table has no rows in its description, or
    // after an error.
    return false;
  }

  /**
   * Tells whether a table of exactly this name exists by looking it up in sqlite_master. Any query
   * failure is printed and reported as false. onUpgrade then tries the CREATE, which throws if the
   * table is in fact present, and that throw is caught there.
   */
  public boolean isTableExists(SQLiteDatabase db, String tableName) {
    boolean isExists = false;
    Cursor cursor = null;
    try {
      // The name is bound as a parameter, so it needs no quoting. type='table' leaves out indexes,
      // views and triggers with the same name. The = comparison on name is case-sensitive, so
      // tbl_trainee would not find tbl_Trainee.
      cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});

      // One row is enough to prove existence, so only moveToFirst is checked and the row itself is
      // never read.
      if ((cursor != null) && (cursor.moveToFirst())) {
        isExists = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // Stays false unless the query ran and returned at least one row.
    return isExists;
  }

}

/*
 * Declares the backend HTTP operations the app calls, one Retrofit method per server operation,
 * across login, attendance, training, stock, library, infrastructure, hostel, leave, meal video
 * and question-paper work. Retrofit builds the implementation at runtime from the annotations.
 * Each method returns an unexecuted Call that the caller runs with execute() or enqueue(). Most
 * paths fix a mode query value inside the path string, and each @Query argument is appended after
 * it, so one server resource serves many operations. Request bodies and responses go through the
 * converter set on the Retrofit instance, and nothing here holds state.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.Entity.ClassSection;
import com.zennelio.samajkalyanup.Entity.EditStudent;
import com.zennelio.samajkalyanup.Entity.ForATSAttendance;
import com.zennelio.samajkalyanup.Entity.ForStudentWork;
import com.zennelio.samajkalyanup.Entity.GetSubject;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.Message;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.StudentRegistration;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.HostelCompanion.GetMealVideo;
import com.zennelio.samajkalyanup.HostelCompanion.MealVideo;
import com.zennelio.samajkalyanup.HostelManagement.Entity.Floor;
import com.zennelio.samajkalyanup.HostelManagement.Entity.GetBuilding;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelAllocatedStudents;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelAssociateFacilitiesToRoom;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelRoomFacilites;
import com.zennelio.samajkalyanup.HostelManagement.Entity.MasterDataHostel;
import com.zennelio.samajkalyanup.HostelManagement.Entity.Room;
import com.zennelio.samajkalyanup.HostelManagement.Entity.RoomFacility;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Building;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;
import com.zennelio.samajkalyanup.InfraStructure.Entity.FloorData;
import com.zennelio.samajkalyanup.InfraStructure.Entity.ManageCampus;
import com.zennelio.samajkalyanup.InfraStructure.Entity.MasterDataInfrastructure;
import com.zennelio.samajkalyanup.InfraStructure.Entity.UsageType;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.LeaveApprove;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.Library.Entity.AddBook;
import com.zennelio.samajkalyanup.Library.Entity.LibraryMember;
import com.zennelio.samajkalyanup.Library.Entity.MasterData_Library;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.QuestionBank.BookData;
import com.zennelio.samajkalyanup.QuestionBank.ClassMasterData;
import com.zennelio.samajkalyanup.QuestionBank.GetLessonAccToSubject;
import com.zennelio.samajkalyanup.QuestionBank.GetQuestionAccToLesson;
import com.zennelio.samajkalyanup.QuestionBank.SubjectLession;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.model.GenarateClassForPDF;
import com.zennelio.samajkalyanup.Stock.GetStockFaciltiesSchoolAndDistributeionData;
import com.zennelio.samajkalyanup.Stock.GetStockPurchaseType;
import com.zennelio.samajkalyanup.Stock.ReceiveStock;
import com.zennelio.samajkalyanup.Stock.SaveStockPurchaseDetails;
import com.zennelio.samajkalyanup.Stock.StockAddFacilitiesSaveing;
import com.zennelio.samajkalyanup.Stock.StockGetAddFacilitiesReport;
import com.zennelio.samajkalyanup.Stock.StockGetDistributionTypeReportReport;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetOutStudentDetails;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetReasonLeave;
import com.zennelio.samajkalyanup.StudentRegister.Entity.KGBV_InOutRegister;
import com.zennelio.samajkalyanup.StudentRegister.Entity.RelationWithStudent;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.utility.ResultInfo;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitInterface {

    /**
     * The Authorization value is sent exactly as passed, so the caller must add any scheme prefix.
     * The response is typed Object, so its shape is whatever untyped form the converter produces,
     * and callers must inspect it themselves.
     */
    @POST("Authenticate/")
    Call<Object> gettingGetAccessTokenValue(@Header("Authorization")String auth);

    /**
     * The request becomes Login?mode=LogIn followed by un, pwd, dvcId and SA10_UserType, each
     * URL-encoded. With un "u1" and pwd "p1", the query carries un=u1&pwd=p1. The credentials
     * travel in the query string, not a body.
     */
    @GET("Login?mode=LogIn")
    Call<Trainee> GettingLoginDataFromServer(@Header("Token") String token, @Query("un") String UN, @Query("pwd") String pwd,
                                             @Query("dvcId") String dvcId, @Query("SA10_UserType") String SA10_UserType);

    /**
     * The same OTP type is both the posted body and the parsed reply, so callers read the server's
     * answer from a fresh OTP instance.
     */
    @POST("SendOTP/")
    Call<OTP> gettingDataGetSendOTPObject(@Body OTP object);

    /**
     * Registration reuses the OTP type for request and response, like SendOTP, so each field set
     * on the object is serialized into the body.
     */
    @POST("Register/")
    Call<OTP> gettingDataSendRegisterServer(@Body OTP registerObj);

    /**
     * The map is serialized as flat string key/value pairs, and its keys are whatever the caller
     * put in. Nothing here checks them.
     */
    @POST("Device/")
    Call<ResultInfo> gettingDeviceAndSimInfoRegistration(@Body HashMap<String, String> deviceInfo);

    /**
     * A list goes up and a list comes back. An empty list is still posted as an empty collection
     * body.
     */
    @POST("CheckRequestForAppsUpdate")
    Call<List<AppsUpdateInfo>> doGetAppUpdateInfo(@Body List<AppsUpdateInfo> appsUpdateInfoList);

    @GET("Attendance?mode=EyeBlinker")
    Call<EyeBlinkHandDetection> doGetObjForEyeBlinkHandDetectionData(@Header("Token") String token);

    /**
     * No header or query argument is sent, and the Object reply is left to the converter's untyped
     * form.
     */
    @GET("Attendance?mode=FileUploadPath")
    Call<Object> doGetImagePathFromServer();

    /**
     * Retrofit fixes its base URL when an instance is built. A URL returned here can only take
     * effect through a newly built instance.
     */
    @GET("APIURL/GetAPIURL/")
    Call<Object> doGetBaseURLServer();

    @GET("Training?mode=GetStudentUpdateDetails")
    Call<EditStudent> GetStudentDataForEdit(@Query("Person_ID") String Person_ID);

    /**
     * This parses into the same TraineeDetails list as doGetListFor_HostelMDM, but it is keyed by
     * Person_ID on the Training resource rather than by Office_ID on MDM.
     */
    @GET("Training?mode=GetTrainee")
    Call<List<TraineeDetails>> doGetListFor_GetTraineeDetails(@Header("Token") String token, @Query("Person_ID")String Person_ID);

    @GET("MDM?mode=GetAllStudent")
    Call<List<TraineeDetails>> doGetListFor_HostelMDM(@Header("Token") String token, @Query("Office_ID")String Office_ID);

    @GET("Stock?mode=GetStockPurchaseType")
    Call<List<GetStockPurchaseType>> getStockPurchaseType();

    /**
     * This has the same query names and response type as getStockAnliticsReceivedReport. Only the
     * mode value differs, so the two are easy to swap by mistake.
     */
    @GET("Stock?mode=GetStockFaciltiesSchoolAndDistributionData")
    Call<List<GetStockFaciltiesSchoolAndDistributeionData>> getStockFaciltiesSchoolAndDistributionData(@Query("Office_ID")String Office_ID, @Query("DistributionDurationTypeId")String DistributionDurationTypeId);

    @GET("Stock?mode=StockGetAddFacilitiesReport")
    Call<List<StockGetAddFacilitiesReport>> getFaciltiesReport(@Query("Office_ID")String Office_ID);

    @GET("Stock?mode=StockGetDistributionTypeReport")
    Call<List<StockGetDistributionTypeReportReport>> getDistributionType();

    @GET("Stock?mode=GetStockAnliticsReceivedReport")
    Call<List<GetStockFaciltiesSchoolAndDistributeionData>> getStockAnliticsReceivedReport(@Query("Office_ID")String Office_ID, @Query("DistributionDurationTypeId")String DistributionDurationTypeId);


    /**
     * The reply type matches the body posted by gettingToSaveSchoolLocation, so one object can
     * round-trip between reading and saving.
     */
    @GET("Attendance?mode=GetLocationInfo")
    Call<M05_SchoolLocation> GetSchoolLocationInfo(@Query("SchoolID") String schoolId);

    /**
     * This returns the same MasterDataStudent type as getClassandSection, but from MasterData
     * rather than Attendance. Fields filled may differ per mode.
     */
    @GET("MasterData?mode=GetMasterData")
    Call<MasterDataStudent> getMasterData(@Query("Person_ID") String Person_ID);

    @GET("InOutRegister?mode=GetLeaveReason")
    Call<List<GetReasonLeave>> GetReasonLeave();

    @GET("InOutRegister?mode=GetRelation")
    Call<List<RelationWithStudent>> GetRelationWithStudent(@Query("Person_ID") String Person_ID);

    @GET("Attendance?mode=GetClassandSection")
    Call<MasterDataStudent> getClassandSection(@Query("Person_ID") String Person_ID);

    /**
     * The first query name is Office_Id, not Office_ID as used elsewhere. Query names are sent
     * verbatim, so the server sees exactly this case.
     */
    @GET("MasterData?mode=GetSubject")
    Call<GetSubject> GetSubject(@Query("Office_Id") String Office_Id,
                                     @Query("OrgUnitSection_Id") String OrgUnitSection_Id,
                                     @Query("Section_Id") String Section_Id,
                                     @Query("LinkOrgUnitClass_Id") String LinkOrgUnitClass_Id,
                                     @Query("Stream_Id") String Stream_Id);
    /**
     * SaveBookDetails and SaveBookStock share the AddBook type and Token header. Which server
     * operation runs depends only on the mode value.
     */
    @POST("Library?mode=SaveBookDetails")
    Call<AddBook> addNewBook(@Header("Token") String token, @Body AddBook addBook);

    @GET("Library?mode=GetMasterData_Library")
    Call<MasterData_Library> getMasterData_Library();

    @GET("Library?mode=GetSchoolSection")
    Call<List<ListOfOrgUnitSections>> getSchoolSection(@Query("Office_ID") String Office_ID);

    @GET("Library?mode=GetMasterClassAcctoSchoolSection")
    Call<List<lstClass>> getSchoolClass(@Query("OrgUnitSection_Id") String OrgUnitSection_Id, @Query("Office_ID") String Office_ID);

    @POST("Library?mode=SaveBookStock")
    Call<AddBook> bookSaving(@Header("Token") String token, @Body AddBook addBook);

    /**
     * QR codes are requested by POST with an AddBook body and no Token header.
     */
    @POST("Library?mode=GetQRCodes")
    Call<AddBook> getBarCodeData(@Body AddBook addBook);

    /**
     * getMasterDataInfrastructureNewBuilding has an identical path, query and return type. Both
     * methods issue the same request.
     */
    @GET("InfraStructure?mode=GetMasterData_Infrastructure")
    Call<MasterDataInfrastructure> getMasterDataInfrastructure(@Query("Office_ID") String Office_ID);

    @GET("InfraStructure?mode=GetMasterData_Infrastructure")
    Call<MasterDataInfrastructure> getMasterDataInfrastructureNewBuilding(@Query("Office_ID") String Office_ID);

    @POST("InfraStructure?mode=SaveCampus")
    Call<ManageCampus> saveCampusDetails(@Header("Token") String token, @Body ManageCampus manageCampus);

    @POST("InfraStructure?mode=SaveBuilding")
    Call<Building> saveBuildingDetails(@Header("Token") String token, @Body Building building);

    @POST("InfraStructure?mode=SaveBuildingComponent")
    Call<Building> saveBuildingComponent(@Header("Token") String token, @Body Building building);

    /**
     * This has the same URL as gettingToSaveAttendanceDetails, but sends no Token header. The two
     * differ only by that header.
     */
    @POST("Attendance?mode=SaveAttendance")
    Call<List<tbl_Attendance>> doSaveAbsentReasonData(@Body tbl_Attendance objTblAttendance);

    @GET("InfraStructure?mode=GetBuildingUsageType")
    Call<List<UsageType>> getUsageType(@Query("Campus_Id") String Campus_Id, @Query("Office_ID") String Office_ID);

    @GET("InfraStructure?mode=GetFloorAccBuilding")
    Call<List<FloorData>> getFloorAccBuilding(@Query("Building_Id")String Building_Id, @Query("Office_ID")String Office_ID);

    @GET("InfraStructure?mode=GetBuildingComponentandUsageType")
    Call<MasterDataInfrastructure> getBuildingComponentandUsageType(@Query("Campus_Id")String Campus_Id, @Query("Office_ID")String Office_ID);

    /**
     * Unlike the other floor lookups, this one takes no Office_ID. Floors are derived from
     * Floor_No and the HasBasement flag, both passed as strings.
     */
    @GET("InfraStructure?mode=GetFloorAccToFloorNumber")
    Call<List<FloorData>> getFloorData(@Query("Floor_No")String Floor_No, @Query("HasBasement")String HasBasement);

    /**
     * All four filters are optional at the HTTP level. A null argument drops that parameter rather
     * than sending an empty one.
     */
    @GET("InfraStructure?mode=ReportBuildingComponent")
    Call<List<Building>> reportBuildingComponent(@Query("Office_ID") String Office_ID,
                                                 @Query("Campus_Id") String Campus_Id,
                                                 @Query("Building_Id") String Building_Id,
                                                 @Query("Floor_Id") String Floor_Id);

    @GET("InOutRegister?mode=GetOutStudentDetails")
    Call<List<GetOutStudentDetails>> getStudentListIn(@Query("SchoolID") String SchoolID, @Query("Class_ID") String Class_ID);

    /**
     * The Token header goes first and the register object is the body, so the reply is parsed into
     * a new KGBV_InOutRegister.
     */
    @POST("InOutRegister?mode=SaveInOutDetails")
    Call<KGBV_InOutRegister> saveInOutRegister(@Header("Token") String token, @Body KGBV_InOutRegister kgbv_inOutRegister);

    @GET("Training?mode=GetClassSection")
    Call<ClassSection> GetClassSection();

    @POST("Training?mode=StudentRegistration")
    Call<ForStudentWork> studentRegistration(@Body ForStudentWork objFun);

    /**
     * RemoveStudent and UpdateStudent post the same ForStudentWork body as studentRegistration.
     * Their replies are untyped Object.
     */
    @POST("Training?mode=RemoveStudent")
    Call<Object> RemoveStudent(@Body ForStudentWork objFun);

    @POST("Training?mode=UpdateStudent")
    Call<Object> updateStudent(@Body ForStudentWork objFun);

    @POST("Training?mode=SMS_StudentRegistration")
    Call<StudentRegistration> sms_StudentRegistration(@Body StudentRegistration objFun);

    /**
     * Mobile is sent as a plain query value, and the reply arrives as a Message object.
     */
    @GET("Training?mode=CheckMobileinDB")
    Call<Message> checkMobileinDB(@Query("Mobile") String Mobile);

    @GET("Training?mode=SMS_GetGuardianDetailsAccMobile")
    Call<GuardianData> getGuardianDetailsAccMobile(@Query("Mobile") String Mobile);

    /**
     * ForType is passed through as a string alongside Person_ID. Its accepted values are not
     * defined here.
     */
    @GET("Training?mode=SMS_GetGuardianDetailsAccPerson_Id")
    Call<GuardianData> getGuardianDetailsAccPerson_Id(@Query("Person_ID") String Person_ID, @Query("ForType") String ForType);

    @GET("Hostel?mode=GetCampusRoomFacilityReport")
    Call<List<Campus>> getCampus(@Query("Office_ID") String Office_ID);

    @GET("Hostel?mode=GetBuildingRoomFacilityReport")
    Call<List<GetBuilding>> getBuildingRoomFacilityReport(@Query("Campus_Id") String Campus_Id, @Query("Office_ID") String Office_ID);

    @GET("Hostel?mode=GetFloor")
    Call<List<Floor>> getGetFloorData(@Query("Building_Id") String Building_Id,
                                      @Query("Office_ID") String Office_ID);

    /**
     * All six filters are separate query parameters. Any passed as null are omitted from the URL.
     */
    @GET("Hostel?mode=GetRoom")
    Call<List<Room>> getRoomsData(@Query("Office_ID") String Office_ID,
                                  @Query("Campus_Id") String Campus_Id,
                                  @Query("Building_Id") String Building_Id,
                                  @Query("Floor_Id") String Floor_Id,
                                  @Query("Master_BuildingCompType_Id") String Master_BuildingCompType_Id,
                                  @Query("Master_BuildingUsageTypeId") String Master_BuildingUsageTypeId);

    @GET("Hostel?mode=GetMasterData_Hostel")
    Call<MasterDataHostel> getMasterData_Hostel(@Query("Office_ID") String Office_ID);

    @GET("Hostel?mode=GetHostelRoomFacilites")
    Call<List<HostelRoomFacilites>> getHostelRoomFacilites(@Query("Office_ID") String Office_ID);

    /**
     * Campus_Id comes before Office_ID in both the signature and the query. Callers must keep that
     * argument order.
     */
    @GET("Hostel?mode=GetMasterData_HostelBuildingAndUseseType")
    Call<MasterDataHostel> getMasterData_HostelBuildingAndUseseType(@Query("Campus_Id") String Campus_Id,
                                                                    @Query("Office_ID") String Office_ID);

    @GET("Hostel?mode=RoomFacilityDetailsReport")
    Call<List<RoomFacility>> getRoomFacilityData(@Query("Office_ID") String Office_ID, @Query("Campus_Id") String Campus_Id,
                                                 @Query("Building_Id") String Building_Id, @Query("Floor_Id") String Floor_Id);

    /**
     * The save, update and remove calls share one body type and the Token header. The mode value
     * alone selects the server operation, and each reply parses as HostelRoomFacilites.
     */
    @POST("Hostel?mode=SaveHostelRoomFacilites")
    Call<HostelRoomFacilites> saveHostelRoomFacilites(@Header("Token") String token,@Body HostelRoomFacilites hostelRoomFacilites);

    @POST("Hostel?mode=UpdateHostelRoomFacilites")
    Call<HostelRoomFacilites> updateHostelRoomFacilites(@Header("Token") String token,@Body HostelRoomFacilites hostelRoomFacilites);

    @POST("Hostel?mode=RemoveHostelRoomFacilites")
    Call<HostelRoomFacilites> removeHostelRoomFacilites(@Header("Token") String token,@Body HostelRoomFacilites hostelRoomFacilites);

    @POST("Hostel?mode=SaveHostelAssociateFacilitiesToRoom")
    Call<HostelAssociateFacilitiesToRoom> saveHostelAssociateFacilitiesToRoomData(@Header("Token") String token,@Body HostelAssociateFacilitiesToRoom hostelAssociateFacilitiesToRoom);

    @POST("Hostel?mode=RemoveRoomFacilitesDetails")
    Call<RoomFacility> removeRoomFacilitesDetails(@Header("Token") String token,@Body RoomFacility roomFacility);

    /**
     * The argument order is Campus_Id, Office_ID, Building_Id, which differs from
     * getRoomFacilityData where Office_ID comes first.
     */
    @GET("Hostel?mode=AllocatedStudentsDetailsReport")
    Call<List<HostelAllocatedStudents>> getAllocatedStudentsDetailsReport(@Query("Campus_Id") String Campus_Id, @Query("Office_ID") String Office_ID, @Query("Building_Id") String Building_Id);

    @GET("Leave?mode=GetLeave_Principal")
    Call<List<LeaveApprove>> GetLeavePrincipal(@Query("Office_ID") String Office_ID);

    /**
     * The whole list is posted as one body, so several applications are approved or updated in a
     * single request. The reply is parsed as a list of the same type.
     */
    @POST("Leave?mode=UpdateLeaveApplication")
    Call<List<L04_LeaveApplication>> saveApproveLeave(@Header("Token") String Token, @Body List<L04_LeaveApplication> leaveApplications);

    @GET("Leave?mode=GetAllLeaves")
    Call<List<PreviousLeaves>> GetListForLeaveReport(@Header("Token") String Token, @Query("Person_ID") String Person_ID);

    @GET("Leave?mode=LeaveType")
    Call<List<L01_LeaveType>> doGetListForLeaveType(@Header("Token") String Token);

    @GET("Leave?mode=LeaveReason")
    Call<List<L02_LeaveReason>> doGetListForLeaveReason(@Header("Token") String Token);

    /**
     * The Token header parameter is named Token here, but Retrofit uses only the annotation's
     * "Token" string, so the Java name has no effect.
     */
    @POST("Leave?mode=SaveLeaveApplication")
    Call<L04_LeaveApplication> saveL04_LeaveApplicationData(@Header("Token") String Token , @Body L04_LeaveApplication objForL04_LeaveApplication);

    @GET("Attendance?mode=GetAbscentReason")
    Call<List<tbl_AttendanceAbscentReason>> doGetListForAbsentReason(@Header("Token") String Token);

    @POST("Attendance?mode=SaveProfile")
    Call<tbl_ProfilePhoto> gettingToSaveProfilePhotoDetails(@Header("Token") String Token , @Body tbl_ProfilePhoto objForDetails);

    @POST("Attendance?mode=SaveAttendance")
    Call<List<tbl_Attendance>> gettingToSaveAttendanceDetails(@Header("Token") String Token , @Body tbl_Attendance objAttendaceDetails);

    /**
     * MDMDate is passed as a raw string. Any date format must be produced by the caller.
     */
    @GET("MDM?mode=GetMDMVideo")
    Call<List<GetMealVideo>> GetMealReport(@Query("Office_ID") String Office_ID, @Query("MDMDate")String MDMDate);

    /**
     * The full list of MealVideo entries goes in one POST, and the reply is untyped Object.
     */
    @POST("MDM?mode=UploadMDMVideo")
    Call<Object> getvideo(@Body List<MealVideo> objFun) ;

    @POST("Attendance?mode=SaveSchoolLocation")
    Call<M05_SchoolLocation> gettingToSaveSchoolLocation(@Body M05_SchoolLocation m05_schoolLocation);

    @GET("Attendance?mode=GetSectionAccPerson")
    Call<MasterDataStudent> getGetSectionAccPerson(@Query("Person_ID") String Person_ID,
                                                   @Query("Class_ID") String Class_ID);

    /**
     * The query name is PersonId, with no underscore, unlike Person_ID elsewhere. It is sent
     * exactly as written.
     */
    @GET("Attendance?mode=GetPersonWiseTiming")
    Call<ForATSAttendance> getForATSAttendance(@Query("PersonId") String PersonId);

    /**
     * The ISBN, app version and office are all passed as query strings, with no Token header.
     */
    @GET("Library?mode=GetBookAccToISBN")
    Call<AddBook> getBookInfo(@Query("BookISBNNumber") String BookISBNNumber,
                                    @Query("App_Version") String App_Version,
                                    @Query("Office_ID") String Office_ID);

    /**
     * App_Version is sent with every library lookup. Each such method passes it as a separate
     * query argument.
     */
    @GET("Library?mode=GetLibraryMember")
    Call<List<LibraryMember>> getLibraryMemberData(@Query("App_Version") String App_Version,
                                                 @Query("OrgUnitSection_Id") String OrgUnitSection_Id,
                                                 @Query("Class_ID") String Class_ID,
                                                 @Query("Office_ID") String Office_ID);

    @GET("Library?mode=GetLibraryMemberAccCardNumber")
    Call<LibraryMember> getLibraryData(@Query("LibraryCardNumber") String LibraryCardNumber,
                                       @Query("App_Version") String App_Version,
                                       @Query("Office_ID") String Office_ID);

    @POST("Library?mode=IssueBook")
    Call<AddBook> IssueBook(@Header("Token") String token, @Body AddBook objFun);



    /**
     * The _Issue variant below has identical arguments and return type. Only the mode value tells
     * the server which lookup to run.
     */
    @GET("Library?mode=GetBookAccToSerialNumber")
    Call<AddBook> getBookAccToSerialNumber(@Query("BookSerial_No") String BookSerial_No,
                                           @Query("App_Version") String App_Version,
                                           @Query("Office_ID") String Office_ID);

    @GET("Library?mode=GetBookAccToSerialNumber_Issue")
    Call<AddBook> getIssueBookData(@Query("BookSerial_No") String BookSerial_No,
                                           @Query("App_Version") String App_Version,
                                           @Query("Office_ID") String Office_ID);

    /**
     * A book serial is used here but the reply parses as LibraryMember. This lets one response
     * carry member details for a book being returned.
     */
    @GET("Library?mode=GetBookDetailsForReturns")
    Call<LibraryMember> getBookDetailsForReturns(@Query("BookSerial_No") String BookSerial_No,
                                                 @Query("App_Version") String App_Version,
                                                 @Query("Office_ID") String Office_ID);

    @POST("Library?mode=UpdateBookDetails")
    Call<AddBook> updateBookDetails(@Header("Token") String token, @Body AddBook objFun);

    @POST("Library?mode=ReturnBook")
    Call<AddBook> returnBook(@Header("Token") String token, @Body AddBook objFun);



    /**
     * Grades three to five are served by the SubjectLession resource and six to eight by Exam.
     * Each call sends the Authorization header instead of Token.
     */
    @GET("SubjectLession?mode=GetClassMasterDataThreeToFive")
    Call<List<ClassMasterData>> GetClassMasterDataThreeToFive(@Header("Authorization")String auth);

    @GET("SubjectLession?mode=GetClassMasterDataSixToEight")
    Call<List<ClassMasterData>> GetClassMasterDataSixToEight(@Header("Authorization")String auth);

    @GET("SubjectLession?mode=GetSubjectsAccToClassId")
    Call<List<SubjectLession>> GetListSubjectForThreeToFive(@Header("Authorization")String auth, @Query("Class_ID") String Class_ID);

    @GET("Exam?mode=GetSubject6to8")
    Call<List<SubjectLession>> GetListSubjectForSixToEight(@Header("Authorization")String auth, @Query("Class_ID") String Class_ID);

    /**
     * The argument order is SubjectID, ClassID, auth. The six-to-eight variant below takes ClassID
     * first, then SubjectID and Book_Id, with query names Class_ID and Subject_ID.
     */
    @GET("SubjectLession?mode=GetLessonAccToSubject")
    Call<List<GetLessonAccToSubject>> GetLessonAccToSubjectListSubjectForThreeToFive(@Query("SubjectID") String SubjectID,@Query("ClassID") String ClassID,  @Header("Authorization")String auth);

    @GET("Exam?mode=GetLessionData")
    Call<List<GetLessonAccToSubject>> GetLessonAccToSubjectListSubjectForSixToEight(@Query("Class_ID") String ClassID,@Query("Subject_ID") String SubjectID,@Query("Book_Id") String Book_Id, @Header("Authorization")String auth);

    @GET("Exam?mode=GetBookData")
    Call<List<BookData>> GetListGetBookData(@Header("Authorization")String auth, @Query("Class_ID") String ClassId,@Query("Subject_ID") String SubjectId);


    /**
     * Both PDF calls post a GenarateClassForPDF body without any auth header. Each reply is parsed
     * into the same type.
     */
    @POST("Exam?mode=GetRequestDataForPdfAndSaveProcess")
    Call<GenarateClassForPDF> GetRequestDataForPdfAndSaveProcess(@Body GenarateClassForPDF genarateClassForPDF);

    @POST("Exam?mode=GeneratePDFAccToLessionAndCount")
    Call<GenarateClassForPDF> GeneratePDFAndOMR(@Body GenarateClassForPDF genarateClassForPDF);


    /**
     * This and the six-to-eight method build identical requests to the same path and parameters.
     * Only the method name differs.
     */
    @GET("SubjectLession?mode=GetQuestionAccToLession")
    Call<GetQuestionAccToLesson> GetGetQuestionAccToLessionForThreeToFive(@Query("SubjectID") String SubjectID,@Query("LessionId") String LessionId, @Query("QuestCount") String QuestCount, @Header("Authorization")String auth);

    @GET("SubjectLession?mode=GetQuestionAccToLession")
    Call<GetQuestionAccToLesson> GetGetQuestionAccToLessionForSixToEight(@Query("SubjectID") String SubjectID,@Query("LessionId") String LessionId, @Query("QuestCount") String QuestCount, @Header("Authorization")String auth);


    /**
     * Month and Year are passed as strings, and the principal variant filters by Class_ID. The
     * staff variant below uses Post_ID instead.
     */
    @GET("Attendance?mode=MonthlyAttendance_Principal")
    Call<List<MonthlyAttendance>> GetMonthly_AttendanceReportPrincipal(@Header("Token") String Token , @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("Class_ID") String Class_ID);

    @GET("Attendance?mode=MonthlyAttendance")
    Call<List<MonthlyAttendance>> GetMonthly_AttendanceReport(@Header("Token") String Token , @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("Post_ID") String Post_ID);

    /**
     * This variant takes no class or post filter, only Month, Year and Person_ID.
     */
    @GET("Attendance?mode=MonthlyAttendanceWorkingWithAnotherPlace")
    Call<List<MonthlyAttendance>> monthlyAttendanceWorkingWithAnotherPlace(@Header("Token") String Token , @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID);


    /**
     * This takes a Section_Id beyond the principal variant, so a null section drops that filter
     * from the URL.
     */
    @GET("Attendance?mode=StudentMonthlyAttendance")
    Call<List<MonthlyAttendance>> getStudentMonthlyAttendance(@Header("Token") String Token , @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("Class_ID") String Class_ID, @Query("Section_Id") String Section_Id);

    /**
     * The name differs from getMasterData only by its capital G. This one hits the Attendance
     * resource and parses FaceMaster.
     */
    @GET("Attendance?mode=GetMasterData")
    Call<FaceMaster> GetMasterData(@Query("MapDistance") String MapDistance , @Query("Office_ID") String Office_ID);

    /**
     * The three stock saves post their bodies with no Token header. Each reply parses into the
     * same type that was posted.
     */
    @POST("Stock?mode=SaveStockAddFacilities")
    Call<StockAddFacilitiesSaveing> saveStockAddFacilities(@Body StockAddFacilitiesSaveing StockAddFacilitiesSaveing);

    @POST("Stock?mode=SaveStockPurchaseDetails")
    Call<SaveStockPurchaseDetails> saveStockPurchaseDetails(@Body SaveStockPurchaseDetails saveStockPurchaseDetails);

    @POST("Stock?mode=ReceiveStock")
    Call<ReceiveStock> receiveStock(@Body ReceiveStock receiveStock);

}

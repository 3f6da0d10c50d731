/*
 * Declares the HTTP endpoints of the attendance server as Retrofit calls; a Retrofit instance such
 * as those from ApiClass turns this interface into a working client, resolving each relative path
 * against its base URL and converting bodies and replies with Gson. Many paths fix a controller
 * and a mode query, and Retrofit appends each @Query value after it, URL-encoded, skipping any
 * whose value is null. Several calls carry a Token header, Authenticate carries an Authorization
 * header, and others carry neither. Each method returns an unstarted Call that the caller runs
 * with execute or enqueue.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AI_AttendanceIssue;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ConsolidatedPanchayatModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.LeaveModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ProfileStatus;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity.GISPolygon;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.tbl_SachivPanchayatLink;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.Forecast;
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
     * The reply type is Object, so Gson yields its generic forms (maps, lists, strings or doubles
     * for numbers) and the caller must cast or inspect them.
     */
    @POST("SendOTP/")
    Call<Object> gettingDataGetSendOTPObject(@Body OTP otp);

    /**
     * The reply is parsed into a new OTP object, separate from the one that was posted.
     */
    @POST("Register/")
    Call<OTP> gettingDataSendRegisterServer(@Body OTP otp);

    /**
     * Gson writes the map as one flat JSON object of string keys to string values.
     */
    @POST("Device/")
    Call<ResultInfo> gettingDeviceAndSimInfoRegistration(@Body HashMap<String, String> hashMap);



    /**
     * The path already holds mode=LogIn, so a call with un=a and pwd=b requests
     * Login?mode=LogIn&un=a&pwd=b&dvcId=...&SA10_UserType=...&LoginType=..., with the token in a
     * Token header; the credentials travel in the query string, not in a body.
     */
    @GET("Login?mode=LogIn")
    Call<User> GettingLoginDataFromServer(@Header("Token") String authString, @Query("un") String un, @Query("pwd") String pwd, @Query("dvcId") String dvcId, @Query("SA10_UserType") String SA10_UserType, @Query("LoginType") String type);

    /**
     * The only call here that sends its value in an Authorization header rather than Token; the
     * reply is untyped Gson data.
     */
    @POST("Authenticate/")
    Call<Object> gettingGetAccessTokenValue(@Header("Authorization") String authString);

    /**
     * Same Person_ID key as doGetObjForPersonActiveStatus but a different mode; both return a
     * String reply.
     */
    @GET("Attendance?mode=GetPersonStatus")
    Call<String> doGetObjForAdminPriviledge(@Header("Token") String authString, @Query("Person_ID") String ID);

    /**
     * This call, doGetObjForUnstablePanchayatLocation and GetPanchayatandProfile take the same
     * arguments and response type and differ only in mode.
     */
    @GET("Attendance?mode=GetVerifiedPanchayat")
    Call<tbl_PanchayatLocation> doGetObjForPanchayatIsVerified(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String Panchayat_ID);

    @GET("Attendance?mode=GetUnstablePanchayatData")
    Call<tbl_PanchayatLocation> doGetObjForUnstablePanchayatLocation(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String Panchayat_ID);

    /**
     * Sends no Token header; LocationReceivedFrom goes as a query value alongside the block and
     * district IDs.
     */
    @GET("GIS?mode=GetAllPointsOfPolygon")
    Call<List<tbl_PolygonLatLogAndOrderIdDetails>> getAllPointsOfPolygon(@Query("Block_ID") String Block_ID, @Query("District_ID") String District_ID, @Query("LocationReceivedFrom") String LocationReceivedFrom);

    @POST("GIS?mode=GISPolygonSaving")
    Call<GISPolygon> savingToGPLocationDetails(@Header("Token") String authString, @Body GISPolygon gISPolygon);

    /**
     * The path has no mode query, so the parameter starts the query string, giving
     * Weather/GetBlockForecast?Block_lg_Code=... relative to the base URL.
     */
    @GET("Weather/GetBlockForecast")
    Call<List<Forecast>> doGetListDataForGetBlockForecastMaster(@Query("Block_lg_Code") String Block_lg_Code);

    @GET("InfraStructure?mode=GetPanchayat")
    Call<List<G06_GramPanchayat>> doGetListDataForGetPanchayat(@Query("Block_ID") String Block_ID);

    /**
     * Sends one tbl_Attendance as the body but expects a JSON array back, parsed into a list.
     */
    @POST("Attendance?mode=SaveAttendance")
    Call<List<tbl_Attendance>> gettingToSaveAttendanceDetails(@Header("Token") String authString, @Body tbl_Attendance tbl_attendanceList);

    @GET("Attendance?mode=GetProfileStatus")
    Call<tbl_PanchayatLocation> GetPanchayatandProfile(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String Panchayat_ID);

    /**
     * Same mode and query keys as GetPersonMasterData and GetPersonMasterDataList, so the three
     * send identical requests for the same arguments.
     */
    @GET("Attendance?mode=GetPersonData")
    Call<List<PersonData>> getPersonData(@Header("Token") String authString, @Query("Person_ID")  String person_ID, @Query("Panchayat_ID")  String panchayat_ID, @Query("IsHead")  String isHead);

    @GET("Attendance?mode=GetAbscentReason")
    Call<List<tbl_AttendanceAbscentReason>> doGetListForAbsentReason(@Header("Token") String authString);

    @GET("Attendance?mode=GetConfirmationType")
    Call<List<tbl_ConfirmationType>> doGetListForPresentType(@Header("Token") String authString);

    @GET("Attendance?mode=GetPersonActiveStatus")
    Call<String> doGetObjForPersonActiveStatus(@Header("Token") String authString, @Query("Person_ID") String ID);

    /**
     * Neither consolidated-panchayat call sends a Token header.
     */
    @POST("ConsolidatedPanchayat?mode=SaveConsolidatedPanchayat")
    Call<ConsolidatedPanchayatModel> saveConsolidatedPanchayat(@Body ConsolidatedPanchayatModel consolidatedPanchayatModel);

    @GET("ConsolidatedPanchayat?mode=GetConsolidatedPanchayat")
    Call<ConsolidatedPanchayatModel> getConsolidatedPanchayat(@Query("Panchayat_ID") String panchayat_ID);

    /**
     * The location status here is keyed by Post_Id rather than Person_ID.
     */
    @GET("Attendance?mode=GetStatusofLoacationforPaymentGateway")
    Call<tbl_PanchayatLocationForPaymentGateway> doGetObjForGetStatusofLoacationforPaymentGateway(@Header("Token") String authString, @Query("Post_Id") String ID, @Query("Panchayat_ID") String Panchayat_ID);

    @POST("Attendance?mode=SaveLocationForPaymentGateWay")
    Call<tbl_PanchayatLocationForPaymentGateway> gettingToSaveLocationForPaymentGateWay(@Header("Token") String authString, @Body tbl_PanchayatLocationForPaymentGateway tbl_panchayatLocation);

    @GET("InfraStructure?mode=GetAllEmployeeofPanchayat")
    Call<List<PanchayatEmployee>> doGetListDataForPanchayatEmployee(@Query("Panchayat_ID") String Panchayat_ID);

    /**
     * A list body is written as a JSON array, one object per link; an empty list sends [].
     */
    @POST("InfraStructure?mode=SaveSachivPanchayatLink")
    Call<List<tbl_SachivPanchayatLink>> gettingToSaveSachivPanchayatLink(@Header("Token") String authString, @Body List<tbl_SachivPanchayatLink> tbl_panchayatLocationForPaymentGateways);

    /**
     * Leave data is posted through two endpoints: this one with a Token header, and
     * saveLeaveDetails, which uses another mode and no header.
     */
    @POST("Leave?mode=SaveLeaveApplication")
    Call<L04_LeaveApplication> gettingToSaveLeaveAppDetails(@Header("Token") String authString, @Body L04_LeaveApplication lLeaveApplicationList);

    @GET("Attendance?mode=GetPersonData")
    Call<List<PersonData>> GetPersonMasterData(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String Panchayat_ID, @Query("IsHead") String IsHead);

    /**
     * No parameters or header; the request is exactly Leave?mode=GetLeaveType relative to the base
     * URL.
     */
    @GET("Leave?mode=GetLeaveType")
    Call<List<LeaveModel>> getLeaveType();

    /**
     * Roster is passed as a string query value beside the person and block IDs.
     */
    @GET("Attendance?mode=GetRoasterDataForSachiveAgra")
    Call<List<G06_GramPanchayat>> getDailyGrampanchayt(@Query("Person_ID") String Person_ID, @Query("Roster") String Roster, @Query("Block_ID") String Block_ID);

    /**
     * getPolyGonCordinatesDataKotlin shares this mode, arguments and reply type, so either method
     * sends the same request.
     */
    @GET("GIS?mode=GetAllPointsOfPolygonAccToPanchayat")
    Call<List<tbl_PolygonLatLogAndOrderIdDetails>> getPolyGonCordinatesData(@Query("Panchayat_ID") String Panchayat_ID, @Query("Person_ID") String Person_ID);

    @GET("GIS?mode=GetAllPointsOfPolygonAccToPanchayat")
    Call<List<tbl_PolygonLatLogAndOrderIdDetails>> getPolyGonCordinatesDataKotlin(@Query("Panchayat_ID") String Panchayat_ID, @Query("Person_ID") String Person_ID);

    /**
     * Same keys as getPersonData but with mode GetPersonProfileData.
     */
    @GET("Attendance?mode=GetPersonProfileData")
    Call<List<PersonData>> GetPersonProfileData(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String Panchayat_ID, @Query("IsHead") String isHead);

    @GET("Attendance?mode=ProfileVerificationStatus")
    Call<ProfileStatus> doGetProfileVerificationStatus(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String panchayat_ID);

    /**
     * Returns point records of the same type as the GIS polygon calls, but from the Attendance
     * controller and with no arguments.
     */
    @GET("Attendance?mode=GetLocation")
    Call<List<tbl_PolygonLatLogAndOrderIdDetails>> getLocation();


    @POST("Attendance?mode=SaveProfile")
    Call<tbl_ProfilePhoto> gettingToSaveProfilePhotoDetails(@Header("Token") String authString, @Body tbl_ProfilePhoto tbl_profilephoto);

    @POST("Attendance?mode=AttendanceIssue")
    Call<AI_AttendanceIssue> gettingToSaveAttendanceIssueDetails(@Header("Token") String authString, @Body AI_AttendanceIssue attendanceIssue);

    /**
     * Only IsHead filters the list, and no header is sent.
     */
    @GET("Attendance?mode=GetEmployeeList")
    Call<List<PanchayatEmployee>> getEmployeeList(@Query("IsHead") String IsHead);

    /**
     * GetMonthly_AttendanceReportSachiv reuses this mode and adds Panchayat_ID; passing null for
     * that value there drops the key and yields the same request as this method.
     */
    @GET("Attendance?mode=MonthlyAttendance")
    Call<List<MonthlyAttendance>> GetMonthly_AttendanceReport(@Header("Token") String authString, @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("IsHead") String IsHead);

    @GET("Grievance?mode=GetPreviousGrievances")
    Call<List<tbl_Grievance>> GetListForComplain(@Header("Token") String authString, @Query("Person_ID") String Person_ID);

    /**
     * A different mode from the other monthly reports, with no IsHead value.
     */
    @GET("Attendance?mode=MonthlyAttendanceForSachiv")
    Call<List<MonthlyAttendance>> getMonthlyAttendanceForSachiv(@Header("Token") String authString, @Query("Month") String month, @Query("Year") String year,@Query("Person_ID") String personID);

    /**
     * Posts without a Token header and parses the reply into a new LeaveDetails.
     */
    @POST("Leave?mode=SaveLeaveDetails")
    Call<LeaveDetails> saveLeaveDetails(@Body LeaveDetails leaveDetails);

    /**
     * The reply is untyped Gson data, and the request carries no header or parameters.
     */
    @GET("APIURL/GetAPIURL/")
    Call<Object> doGetBaseURLServer();

    @GET("GIS?mode=GetSelectedPanchayatForRefresh")
    Call<List<G06_GramPanchayat>> getPanchayatListForBlock(@Query("Block_ID") String block_ID, @Query("Person_ID") String person_ID);

    /**
     * Posts a list of AppsUpdateInfo as a JSON array and reads a list back; the path has no mode
     * query.
     */
    @POST("CheckRequestForAppsUpdate")
    Call<List<AppsUpdateInfo>> doGetAppUpdateInfo(@Body List<AppsUpdateInfo> appsUpdateInfoList);


    /**
     * With UserName=u, FileName=f.jpg and FileFor=p, the request is
     * Attendance?mode=FileUploadPath&UserName=u&FileName=f.jpg&FileFor=p with the token in a Token
     * header.
     */
    @GET("Attendance?mode=FileUploadPath")
    Call<String> doGetFileUploadURL(@Header("Token") String authString, @Query("UserName") String userName, @Query("FileName") String fileName, @Query("FileFor") String fileFor);

    /**
     * Same path as doGetFileUploadURL but with no header or parameters and an untyped reply.
     */
    @GET("Attendance?mode=FileUploadPath")
    Call<Object> doGetImagePathFromServer();

    @GET("Attendance?mode=GetDesktopApplicationReason")
    Call<List<DeskTopApplicationReason>> doGetListForDesktopApplicationReason(@Header("Token") String authString);

    /**
     * Posts one reason object but reads back a list.
     */
    @POST("Attendance?mode=SaveDeskTopApplicationReason")
    Call<List<DeskTopApplicationReason>> gettingToSaveDesktopResonDetails(@Header("Token") String authString, @Body DeskTopApplicationReason deskTopApplicationReason);

    @GET("Attendance?mode=EyeBlinker")
    Call<EyeBlinkHandDetection> doGetDataEyeBlinkHandDetectionMaster(@Header("Token") String authString, @Query("Panchayat_ID") String Panchayat_ID);

    /**
     * Takes only Person_ID besides the token and returns a single status object.
     */
    @GET("Attendance?mode=AttendanceMatchOrNot")
    Call<AttendanceMatchOrNot> doGetAttendanceMatchStatus(@Header("Token") String authString, @Query("Person_ID") String PersonID);



    /**
     * A third method for mode GetPersonData with the same four arguments as getPersonData.
     */
    @GET("Attendance?mode=GetPersonData")
    Call<List<PersonData>> GetPersonMasterDataList(@Header("Token") String authString, @Query("Person_ID") String Person_ID, @Query("Panchayat_ID") String Panchayat_ID, @Query("IsHead") String IsHead);


    @GET("Notification?mode=GetNotifications")
    Call<List<tbl_Notification>> doGetObjGetNotifications(@Header("Token") String authString, @Query("Person_ID") String Person_ID);

    /**
     * No Token header; the reply is read as a String.
     */
    @GET("Attendance?mode=GetUserInstruction")
    Call<String> GetUserInstructionContent(@Query("Person_ID") String Person_ID);

    /**
     * Sends a single location object and expects a list back.
     */
    @POST("Attendance?mode=SaveLocation")
    Call<List<tbl_PanchayatLocation>> gettingToSaveLocationDetails(@Header("Token") String authString, @Body tbl_PanchayatLocation tbl_panchayatLocationList);


    /**
     * Same mode name as getPanchayatListForBlock but under the Attendance controller instead of
     * GIS, so the two reach different server paths.
     */
    @GET("Attendance?mode=GetSelectedPanchayatForRefresh")
    Call<List<G06_GramPanchayat>> getPanchayatListForSachiv(@Query("Block_ID") String block_ID, @Query("Person_ID") String person_ID);


    /**
     * No Token header; returns one attendance record for the given person and panchayat.
     */
    @GET("Attendance?mode=CheckEveningAttendance")
    Call<tbl_Attendance> getCheckEvneningAttendanceForSachiv(@Query("Person_ID") String personID, @Query("Panchayat_ID") String panchayat_ID);

    /**
     * Adds Panchayat_ID to the MonthlyAttendance request that GetMonthly_AttendanceReport sends.
     */
    @GET("Attendance?mode=MonthlyAttendance")
    Call<List<MonthlyAttendance>> GetMonthly_AttendanceReportSachiv(@Header("Token") String authString, @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("IsHead") String IsHead, @Query("Panchayat_ID") String panchayatID);

}

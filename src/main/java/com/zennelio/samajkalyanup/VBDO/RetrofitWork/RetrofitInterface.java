/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Each method returns an
 * unexecuted Call that runs only when execute or enqueue is invoked on it. Every path is relative
 * and is resolved against the base URL of whichever Retrofit instance creates the implementation.
 * For example, the login GET requests Login?mode=LogIn with the un, pwd, dvcId, SA10_UserType and
 * LoginType query values added. Requests that send a Token header pass the caller's JWT string
 * unchanged, and bodies and responses are converted to and from JSON by the converter configured
 * on that Retrofit.
 */
package com.zennelio.samajkalyanup.VBDO.RetrofitWork;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.LeaveModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitInterface {

/*........................get method........................*/

    @GET("Login?mode=LogIn")
    Call<User> GettingLoginDataFromServer(@Header("Token") String JWT_Token,
                                          @Query(value = "un") String userName,
                                          @Query(value = "pwd") String password,
                                          @Query(value = "dvcId") String deviceId,
                                          @Query(value = "SA10_UserType") String Usertype,
                                          @Query(value = "LoginType") String loginType);

    /**
     * Query values are appended after mode, so person P1 and panchayat 7 give
     * Attendance?mode=GetProfileStatus&Person_ID=P1&Panchayat_ID=7; the argument named blockList
     * is the one sent as Panchayat_ID.
     */
    @GET("Attendance?mode=GetProfileStatus")
    Call<tbl_PanchayatLocation> GetPanchayatandProfile(@Header("Token") String JWT_Token,
                                                              @Query(value = "Person_ID") String userName,
                                                              @Query(value = "Panchayat_ID") String blockList);

    /**
     * Sends no Token header, unlike the neighbouring Attendance calls that take one.
     */
    @GET("Attendance?mode=GetPanchayatListForVDO")
    Call<List<G06_GramPanchayat>> getPanchayatListForVDO(@Query(value = "Person_ID") String Person_ID,
                                                       @Query(value = "Post_Id") String Post_Id);


    /**
     * Same query shape as GetProfileStatus, and again the userName argument becomes Person_ID
     * while blockList becomes Panchayat_ID.
     */
    @GET("Attendance?mode=GetVerifiedPanchayat")
    Call<tbl_PanchayatLocation> doGetObjForPanchayatIsVerified(@Header("Token") String JWT_Token,
                                                          @Query(value = "Person_ID") String userName,
                                                          @Query(value = "Panchayat_ID") String blockList);


    /**
     * Also sent without a token; the three arguments become the Block_ID, Panchayat_ID and
     * LocationReceivedFrom query values, in that order.
     */
    @GET("GIS?mode=GetAllPointsOfPolygon")
    Call<List<tbl_PolygonLatLogAndOrderIdDetails>> getAllPointsOfPolygon(@Query("Block_ID") String blockId,@Query("Panchayat_ID") String panchayatId, @Query("LocationReceivedFrom") String locationReceivedFrom);


    @GET("Attendance?mode=GetPersonwiseProfileOrAttendance")
    Call<PersonData> getPersonwiseProfileOrAttendance(@Query(value = "Person_ID") String userName);



    /**
     * Month and Year go out as text exactly as passed, so the caller decides their format.
     */
    @GET("Attendance?mode=MonthlyAttendanceForSachiv")
    Call<List<MonthlyAttendance>> getMonthlyAttendanceForSachiv(@Header("Token") String JWT_Token,
                                                                @Query(value = "Month") String Month,
                                                                @Query(value = "Year") String Year,
                                                                @Query(value = "Person_ID") String Person_ID);


    /**
     * With a response type of Object, Gson yields generic maps, lists, strings, numbers or
     * booleans rather than a model class, and the caller must pick the value out itself.
     */
    @GET("Attendance?mode=FileUploadPath")
    Call<Object> doGetImagePathFromServer();

/*........................Post method........................*/

    @POST("Authenticate/")
    Call<Object> gettingGetAccessTokenValue(@Header("Authorization") String Authorization);

    @POST("Register/")
    Call<OTP> gettingDataSendRegisterServer(@Body OTP ObjOTP);


    /**
     * The profile photo object is serialized to JSON as the request body, and the reply is parsed
     * back into the same type.
     */
    @POST("Attendance?mode=SaveProfile")
    Call<tbl_ProfilePhoto> gettingToSaveProfilePhotoDetails(@Header("Token") String JWT_Token, @Body tbl_ProfilePhoto ObjtblProfilePhoto);


    /**
     * Posts a single attendance record but expects a JSON array in reply.
     */
    @POST("Attendance?mode=SaveAttendance")
    Call<List<tbl_Attendance>> gettingToSaveAttendanceDetails(@Header("Token") String JWT_Token, @Body tbl_Attendance ObjtblAttandence);


    //version checking
    @POST("CheckRequestForAppsUpdate")
    Call<List<AppsUpdateInfo>> doGetAppUpdateInfo(@Body List<AppsUpdateInfo> objListAppUpdateInfo);

    @POST("Leave?mode=SaveLeaveDetails")
    Call<LeaveDetails> saveLeaveDetails(@Body LeaveDetails callPram);

    @GET("Leave?mode=GetLeaveType")
    Call<List<LeaveModel>> getLeaveType();

}

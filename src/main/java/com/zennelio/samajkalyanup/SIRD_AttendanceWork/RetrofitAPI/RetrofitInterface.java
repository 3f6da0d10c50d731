/*
 * Declares the Retrofit endpoints for login, the update check, OTP and device registration,
 * attendance, training batches, feedback and file upload, and Retrofit generates the
 * implementation from an ApiClass instance. Each method returns an unstarted Call that the caller
 * runs with execute or enqueue, and Gson converts bodies to and from the entity classes. Paths are
 * relative, so the same method reaches a different host depending on which ApiClass instance built
 * the proxy. Most attendance and training calls carry a per-call Token header, while the update
 * check, OTP, device, feedback and upload calls send none.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI;

import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.FeedbackTopic;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.File_Upload;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.TC_Location;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.tbl_TrainingScheduleDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Feedback;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Questionaier;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility.ResultInfo;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitInterface {

    @GET("Login?mode=LogIn")
    Call<Trainee> GettingLoginDataFromServer(@Header("Token") String Token, @Query("un") String un, @Query("pwd") String pwd, @Query("dvcId") String dvcId, @Query("SA10_UserType") String UserType);

    @POST("CheckRequestForAppsUpdate")
    Call<List<AppsUpdateInfo>> doGetAppUpdateInfo(@Body List<AppsUpdateInfo> list);

    /**
     * Call<Object> leaves the response untyped, so Gson yields a map, list, string, number or
     * boolean depending on the JSON, and the caller must cast.
     */
    @GET("APIURL/GetAPIURL/")
    Call<Object> doGetBaseURLServer();
    @GET("Attendance?mode=FileUploadPath")
    Call<Object> doGetImagePathFromServer();
    /**
     * Takes no body, so the Authorization header value is the only input sent.
     */
    @POST("Authenticate/")
    Call<Object> gettingGetAccessTokenValue(@Header("Authorization") String Authorization);
    @POST("Register/")
    Call<OTP> gettingDataSendRegisterServer(@Body OTP obj);
    @POST("SendOTP/")
    Call<OTP> gettingDataGetSendOTPObject(@Body OTP obj);
    /**
     * Gson writes the map as a flat JSON object of its string keys and values.
     */
    @POST("Device/")
    Call<ResultInfo> gettingDeviceAndSimInfoRegistration(@Body HashMap<String, String> map);
    /**
     * The whole list goes in one request body, and the reply is read back as a list of the same
     * type.
     */
    @POST("Attendance?mode=SaveAttendance")
    Call<List<tbl_Attendance>> gettingToSaveAttendanceListData(@Header("Token") String Token, @Body List<tbl_Attendance> list);
    @POST("Attendance?mode=SaveProfile")
    Call<tbl_ProfilePhoto> gettingToSaveProfilePhotoDetails(@Header("Token") String Token, @Body tbl_ProfilePhoto obj);
    @POST("Attendance?mode=SaveTrainingLocation")
    Call<List<TC_Location>> gettingToSaveTrainingCenterLocation(@Body List<TC_Location> list);
    @GET("Attendance?mode=EyeBlinker")
    Call<EyeBlinkHandDetection> doGetObjForEyeBlinkHandDetectionData(@Header("Token") String Token);
    @GET("Training?mode=GetBatchForRunningTraining")
    Call<List<Batch>> doGetListFor_RunningTrainingBatch(@Header("Token") String Token, @Query("District_ID") String District_ID, @Query("TS_ID") String TS_ID, @Query("TC_ID") String TC_ID);

    @GET("Training?mode=GetBatchForTrainee")
    Call<List<Batch>> doGetListFor_RunningTrainingBatchForTrainee(@Header("Token") String Token, @Query("District_ID") String District_ID, @Query("TS_ID") String TS_ID, @Query("TC_ID") String TC_ID, @Query("Person_ID") String Person_ID);
    @GET("Training?mode=GetRunningTraining")
    Call<List<RunTraining>> doGetListFor_RunningTraining(@Header("Token") String Token, @Query("Person_ID") String Person_ID, @Query("Post_ID") String Post_ID);

    @GET("Training?mode=GetRunningTrainingForTrainee")
    Call<List<RunTraining>> doGetListFor_RunningTrainingForTrainee(@Header("Token") String Token, @Query("Person_ID") String Person_ID, @Query("Post_ID") String Post_ID);
    @GET("Training?mode=GetTraineeForBatch")
    Call<List<tbl_TrainingScheduleDetails>> getRunningTraining_Trainee(@Header("Token") String Token, @Query("Batch_ID") String Batch_ID, @Query("Training_ID") String Training_ID);
    @GET("Training?mode=GetRunningTrainingForTrainer")
    Call<List<RunTraining>> getlistTrainingForTrainer(@Header("Token") String Token, @Query("Person_ID") String Person_ID, @Query("Post_ID") String Post_ID);
    /**
     * Takes the same parameters as GetMonthly_AttendanceReport below, and the two differ only in
     * the mode value sent, MonthlyAttendance versus MonthlyAttendance1.
     */
    @GET("Attendance?mode=MonthlyAttendance")
    Call<List<MonthlyAttendance>> GetMonthly_AttendanceReportForTrainee(@Header("Token") String Token, @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("IsHead") String IsHead, @Query("TS_ID") String TS_ID);

    @GET("Attendance?mode=MonthlyAttendance1")
    Call<List<MonthlyAttendance>> GetMonthly_AttendanceReport(@Header("Token") String Token, @Query("Month") String Month, @Query("Year") String Year, @Query("Person_ID") String Person_ID, @Query("IsHead") String IsHead, @Query("TS_ID") String TS_ID);

    @GET("Training?mode=GetBatchForTrainer")
    Call<List<Batch>> getBatchForTrainer(@Header("Token") String Token, @Query("District_ID") String District_ID, @Query("TS_ID") String TS_ID, @Query("TC_ID") String TC_ID, @Query("Person_ID") String Person_ID);

    @GET("feedback?mode=GetFeedbackQuestion")
    Call<FeedbackTopic> getQuestionFeedbackTopic();
    @GET("feedback?mode=GetQuestions")
    Call<Questionaier> getQuestionaierData();
    @POST("feedback?mode=SaveFeedbackNew")
    Call<Feedback> SaveFeedbackNew(@Body Feedback feedback);

    @POST("Training?mode=UploadTrainingData")
    Call<List<File_Upload>> saveFileUpload(@Body List<File_Upload> list);

    @Multipart
    @POST("Fileupload/savefileSIRD/")
    Call<ResponseBody> uploadVideo(@Part MultipartBody.Part filetoUpload, @Header("FileName")
            String create1, @Header("UserName") String create2, @Header("FileFor") String create3);


}

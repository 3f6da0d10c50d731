/*
 * Declares the marks server's HTTP calls as a Retrofit interface. Callers such as
 * LoginSaralActivity create it from a ClassApi Retrofit instance and enqueue the returned Call.
 * Relative paths resolve against whichever base URL that instance was built with. Every saveMarks
 * method and the student fetch take the Authorization header value from the caller. The remaining
 * calls send no such header.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.RESTApi;

import com.zennelio.samajkalyanup.OMR_Scanner.Entity.SaveMarksBodyfor_class6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.StudentMarkInfo;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.Districts;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface RetrofitServices {
    @GET("fetchStudentsandExamsByQuery/")
    Call<AllClasses.students> refreshStudentData1(@Query("classid") String classid, @Header("Authorization") String authHeader);
    /**
     * Several methods share saveMarks/ and differ in body type and HTTP method. The PUT variants
     * send a list that Gson serialises per class range. The POST encode variants pass a
     * caller-built String through the Gson converter, so it is sent as a JSON string value.
     */
    @PUT("saveMarks/")
    Call<String[]> saveAllUnSyncedDataForServer(@Body AllClasses.SaveMarksBody addTokenRequestBodyes, @Header("Authorization") String authHeader);
    @PUT("saveMarks/")
    Call<AllClasses.SaveMarksBodyNew> saveAllUnSyncedDataForServerNew(@Body AllClasses.SaveMarksBodyNew addTokenRequestBodyes, @Header("Authorization") String authHeader);
    @PUT("saveMarks/")
    Call<List<AllClasses.SaveMarksBodyfor_class1_3>> saveAllUnSyncedDataForServerfor1_3(@Body List<AllClasses.SaveMarksBodyfor_class1_3> addTokenRequestBodyes, @Header("Authorization") String authHeader);

    @POST("saveMarks/")
    Call<List<AllClasses.SaveMarksBodyfor_class1_3>> saveAllUnSyncedDataForServerfor1_3encode(@Body String addTokenRequestBodyes, @Header("Authorization") String authHeader);
    @PUT("saveMarks/")
    Call<List<AllClasses.SaveMarksBodyfor_class4_5>> saveAllUnSyncedDataForServerfor4_5(@Body List<AllClasses.SaveMarksBodyfor_class4_5> addTokenRequestBodyes, @Header("Authorization") String authHeader);

    @POST("saveMarks/")
    Call<List<AllClasses.SaveMarksBodyfor_class4_5>> saveAllUnSyncedDataForServerfor4_5encode(@Body String addTokenRequestBodyes, @Header("Authorization") String authHeader);
    @PUT("saveMarks/")
    Call<List<SaveMarksBodyfor_class6_8>> saveAllUnSyncedDataForServerfor6_8(@Body List<SaveMarksBodyfor_class6_8> addTokenRequestBodyes, @Header("Authorization") String authHeader);

    @POST("saveMarks/")
    Call<List<SaveMarksBodyfor_class6_8>> saveAllUnSyncedDataForServerfor6_8encode(@Body String addTokenRequestBodyes, @Header("Authorization") String authHeader);

    /**
     * LoginID and Password are sent as query parameters of a GET. The ScanedBy answer carries the
     * token that LoginSaralActivity stores.
     */
    @GET("test?")
    Call<ScanedBy> login(@Query("LoginID") String LoginID, @Query("Password") String Password);

    /**
     * The mode is fixed inside the path string, so these calls need no Query parameter to choose
     * the server operation. gettingUrlAccordingToDistricts adds disCode to that fixed query.
     */
    @POST("Saral?mode=SaveStudentsMarksInfo")
    Call<StudentMarkInfo> saveAllUnsyncData(@Body StudentMarkInfo info);
    @POST("schools/login")
    Call<AllClasses.CreateSchoolResponsenew> syncedLoginData(@Body AllClasses.LoginSchoolBody singleStudentProfilesyncdata);


    @GET("saral?mode=GetAllDistricts")
    Call<List<Districts>> getAllDistrictData();

    @GET("saral?mode=GetMainURL")
    Call<Object> gettingUrlAccordingToDistricts(@Query("disCode") String disCode);

    /**
     * A leading slash makes the path absolute, so this call goes to the root of the base URL's
     * host rather than under its api/ path.
     */
    @GET("/")
    Call<Object> gettingUrl();

}

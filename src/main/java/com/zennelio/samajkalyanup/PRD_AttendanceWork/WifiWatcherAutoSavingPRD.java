/*
 * Runs a background sync of the device's stored attendance record when the broadcast arrives and a
 * mobile data connection is present. The work is a chain of asynchronous Retrofit callbacks. An
 * app-update query runs first, and the attendance upload is reached only when no update is
 * reported, either directly or, for posts 7, 8 and 9, after the panchayat location comes back
 * verified. Sending an attendance also refreshes the local eye-blink/hand-detection record and the
 * attendance match status, and each server reply is written to local tables through a DataSources
 * that is opened and closed around each use. Every helper and callback reads the static context
 * set in onReceive, and a nested background task uses a chunked HTTP uploader to send attendance
 * photos in pieces of 1 MiB.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Receiver whose public entry point is onReceive; the nested photo task is the only other public
 * member.
 */
public class WifiWatcherAutoSavingPRD extends BroadcastReceiver {
    /**
     * Static, so one context is shared by all instances and by callbacks that run after onReceive
     * has returned; each onReceive overwrites it with the newest context.
     */
    private static Context context;
    /**
     * Set by the save callbacks: true only after a 200 reply whose first element has ResultString
     * Success, false on every other outcome.
     */
    boolean isDataSync=false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // this.context resolves to the static field, so the asynchronous callbacks started below
        // use this context.
        this.context=context;
        // No sync is attempted unless AndroidUtils reports a mobile data connection;
        // IsAppUpdateAvailable repeats the same check before its request.
        if(AndroidUtils.checkYourMobileDataConnection(context)) {
            try {
                syncAlldata(this.context);
            } catch (Exception e) {
                // Only exceptions thrown synchronously by syncAlldata land here; the enqueued
                // callbacks run later, outside this try.
                Log.e("Error in watchersyncing", Objects.requireNonNull(e.getMessage()));
            }
        }
    }

    /**
     * Synchronous part of the sync: reads the one stored attendance record and hands it to
     * IsAppUpdateAvailable, after which everything happens in network callbacks.
     */
    private void syncAlldata(Context context){
        // Restores the saved API address only when the static one is empty; a missing preference
        // leaves it null, and the network helpers overwrite it before each request anyway.
        if(CallWebApi.url==null || CallWebApi.url.equalsIgnoreCase("")){
            String objString = (context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null));
            CallWebApi.url= objString;
        }
        try {
            DataSources objDS = new DataSources(context);
            objDS.open();
            // The stored attendance goes further only when its status is P or A, compared ignoring
            // case; any other value, including null, ends the sync here.
            tbl_Attendance objGetAttendance = objDS.getObjOfSweeperAttendanceDetails();
            if (objGetAttendance.getAttendance_PresentAbscent() != null
                    && (objGetAttendance.getAttendance_PresentAbscent()
                    .equalsIgnoreCase("P") || objGetAttendance
                    .getAttendance_PresentAbscent().equalsIgnoreCase("A"))) {

                // Starts the asynchronous chain; the attendance object is carried through the
                // callbacks until it reaches ForSyncDataAttendance.
                IsAppUpdateAvailable(objGetAttendance);

            }
            // Closed as soon as the request is enqueued; each callback opens its own DataSources.
            objDS.close();
        } catch (Exception e){
            // Any exception, including one from reading the local attendance, is only printed, so
            // nothing is sent on this broadcast.
            e.printStackTrace();
        }
    }

    /**
     * Decides what to send from the presence status, and only when IsSync is the string false; a
     * null or other IsSync sends nothing. For A the attendance is saved at once; for P it goes
     * through SavingFileUploadingDataForAttendance, and only if both coordinates pass the check
     * below. In both cases the eye data and the match status are then refreshed.
     */
    private void ForSyncDataAttendance(tbl_Attendance objGetAttendance) {
        if (objGetAttendance.getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
            // sending absent attendance which is not yet synced to the server
            if (objGetAttendance.getIsSync() != null
                    && objGetAttendance.getIsSync().equalsIgnoreCase("false")) {
                {
                    SavingForAttendanceData(objGetAttendance);
                    ThreadForUpdateEyeData("EyeBlinker");
                    GetAttendanceMatchedOrNotThroughServer();
                }
            }
        } else if (objGetAttendance.getIsSync() != null
                && objGetAttendance.getIsSync().equalsIgnoreCase("false")) {
            // A coordinate is rejected if it is null, contains a minus sign anywhere or equals 0.0
            // exactly; for example 26.8 and 80.9 pass, while -26.8 or 0.0 skip the upload but
            // still let the two refreshes below run.
            if (objGetAttendance.getAttendance_Lattitude() != null
                    && objGetAttendance.getAttendance_Longitude() != null
                    && !objGetAttendance
                    .getAttendance_Lattitude()
                    .contains("-")
                    && !objGetAttendance
                    .getAttendance_Longitude()
                    .contains("-")
                    && !objGetAttendance
                    .getAttendance_Lattitude()
                    .equalsIgnoreCase("0.0")
                    && !objGetAttendance
                    .getAttendance_Longitude()
                    .equalsIgnoreCase("0.0")) {
                // send latest data of location to the server here
                SavingFileUploadingDataForAttendance(objGetAttendance);
            }
            // These requests are enqueued without waiting for the attendance upload, so their
            // replies can arrive in any order relative to it.
            ThreadForUpdateEyeData("EyeBlinker");
            GetAttendanceMatchedOrNotThroughServer();
        }
    }

    /**
     * Posts the attendance with the stored access token, which is empty if none is saved, and
     * marks local rows from the server's echo on a Success reply.
     */
    private boolean SavingForAttendanceData(tbl_Attendance objAttendanceForSaving)
    {
        SharedPreferences objDeviceDetailsSharedPreference = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        //Getting from shared Preference
        String DeviceId = (objDeviceDetailsSharedPreference.getString("DeviceID", "0"));
        String objTokenCode = (objDeviceDetailsSharedPreference.getString("AccessToken", ""));

        // Both static CallWebApi addresses are overwritten on every call, replacing whatever
        // syncAlldata loaded from preferences.
        CallWebApi.urlForFile = CallWebApi.server("https://portal.example/");
        CallWebApi.url = CallWebApi.server("https://portal.example/api/");
        RetrofitInterface ObjRetro = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = ObjRetro.gettingToSaveAttendanceDetails(objTokenCode, objAttendanceForSaving);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // A non-200 code, a null body or an empty list all count as not synced and leave
                // the local rows untouched.
                if (response.code() != 200 || response.body() == null || response.body().size() <= 0) {
                    isDataSync=false;
                } else {
                    List<tbl_Attendance> tblAttendanceIfo = response.body();
                    // Only the first list element is inspected, and the comparison ignores case,
                    // so SUCCESS also counts.
                    if (tblAttendanceIfo.get(0)
                            .getResultString() != null
                            && tblAttendanceIfo.get(0)
                            .getResultString()
                            .equalsIgnoreCase(
                                    "Success")) {
                        isDataSync=true;
                        DataSources objDS = new DataSources(context);
                        objDS.open();
                        if (tblAttendanceIfo.get(0).getCommonId() != null) {
                            // The local update is keyed by the CommonId the server echoed and is
                            // skipped when that id is null.
                            objDS.update_tbl_AttendanceDetails(tblAttendanceIfo.get(0).getCommonId());
                        }
                        if (tblAttendanceIfo.get(0).getPersonCommonId() != null) {
                            // Type M sets the morning flag and type E the evening flag for the
                            // echoed person; any other or null type updates neither.
                            if (tblAttendanceIfo.get(0).getAttendance_AttendanceType() != null && tblAttendanceIfo.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                                objDS.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(tblAttendanceIfo.get(0).getPersonCommonId());
                            } else if (tblAttendanceIfo.get(0).getAttendance_AttendanceType() != null && tblAttendanceIfo.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                                objDS.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(tblAttendanceIfo.get(0).getPersonCommonId());
                            }
                        }
                        objDS.close();
                    } else {
                        isDataSync=false;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // The failure message is read and discarded; only the flag records the failure.
                t.getMessage();

                isDataSync=false;

            }
        });
        // enqueue returns before the reply arrives, so this returns isDataSync as it stood before
        // this request's callback ran; the callers here ignore the result.
        return isDataSync;
    }

    /**
     * Fetches the eye-blink and hand-detection record, passing 0 as the second argument, and keeps
     * it as a single local row: updated if any row exists, inserted otherwise.
     */
    private void ThreadForUpdateEyeData(String flag) {
        SharedPreferences objDeviceDetailsSharedPreference = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        //Getting from shared Preference
        String DeviceId = (objDeviceDetailsSharedPreference.getString("DeviceID", "-1"));
        // The token default here is 0, unlike the empty-string default in SavingForAttendanceData.
        String objTokenCode = (objDeviceDetailsSharedPreference.getString("AccessToken", "0"));

        CallWebApi.urlForFile=CallWebApi.server("https://portal.example/");
        CallWebApi.url = CallWebApi.server("https://portal.example/api/");
        // Built with ApiClass.getClient(60) rather than the no-argument client used by the save
        // request.
        Retrofit retrofite = ApiClass.getClient(60);
        RetrofitInterface ObjRetro = retrofite.create(RetrofitInterface.class);

        Call<EyeBlinkHandDetection> call = ObjRetro.doGetDataEyeBlinkHandDetectionMaster(objTokenCode, "0");
        call.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(Call<EyeBlinkHandDetection> call, Response<EyeBlinkHandDetection> response) {
                // Only a 200 with a body changes local data; a failure keeps the previous row.
                if (response.code() == 200 && response.body() != null) {
                    EyeBlinkHandDetection objEyeAndHand = response.body();

                    DataSources objDS = new DataSources(context);
                    objDS.open();
                    long countEyeBlinkdata = objDS.get_tbl_EyeBlinkAndandDetection_count();
                    if (countEyeBlinkdata > 0) {
                        objDS.update_tbl_EyeBlinkAndandDetection(objEyeAndHand);
                    } else {
                        objDS.insert_tbl_EyeBlinkAndandDetection(objEyeAndHand);
                    }
                    objDS.close();
                }
            }

            @Override
            public void onFailure(Call<EyeBlinkHandDetection> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * Asks the server for this person's attendance match status and stores a non-empty answer as a
     * single local row.
     */
    private void GetAttendanceMatchedOrNotThroughServer() {
        SharedPreferences objDeviceDetailsSharedPreference = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        //Getting from shared Preference
        String DeviceId = (objDeviceDetailsSharedPreference.getString("DeviceID", "-1"));
        String objTokenCode = (objDeviceDetailsSharedPreference.getString("AccessToken", "0"));

        CallWebApi.urlForFile=CallWebApi.server("https://portal.example/");
        CallWebApi.url = CallWebApi.server("https://portal.example/api/");
        String personId=null;
        String panchayatId=null;
        DataSources objDS=new DataSources(context);
        objDS.open();
        User info=objDS.getSA05Details();
        // Both ids are filled only when a local user exists and neither id is 0; otherwise
        // personId stays null and null is what the request sends.
        if(info!=null && info.getPerson_Id()!=0 && info.getPanchayat_Id()!=0){
            personId=String.valueOf(info.getPerson_Id());
            panchayatId=String.valueOf(info.getPanchayat_Id());
        }
        // The database is closed before the request, and the callback reopens it.
        objDS.close();
        Retrofit retrofite = ApiClass.getClient(60);
        RetrofitInterface ObjRetro = retrofite.create(RetrofitInterface.class);

        Call<AttendanceMatchOrNot> call = ObjRetro.doGetAttendanceMatchStatus(objTokenCode, personId);
        call.enqueue(new Callback<AttendanceMatchOrNot>() {
            @Override
            public void onResponse(Call<AttendanceMatchOrNot> call, Response<AttendanceMatchOrNot> response) {
                if (response.code() == 200 && response.body() != null) {
                    AttendanceMatchOrNot attendanceMatchOrNot = response.body();
                    // A null or empty status is ignored, so the stored value is kept.
                    if (attendanceMatchOrNot.getAttendanceMatchandNot() != null && !attendanceMatchOrNot.getAttendanceMatchandNot().equalsIgnoreCase("")) {
                        DataSources objDS = new DataSources(context);
                        objDS.open();
                        long countAttendanceMatch = objDS.get_tbl_AttendanceMatchOrNotCount();
                        if (countAttendanceMatch > 0) {
                            // With a row present only the status string is updated; with no row,
                            // the whole response object is inserted.
                            objDS.update_tbl_AttendanceMatchOrNot(attendanceMatchOrNot.getAttendanceMatchandNot());
                        } else {
                            objDS.insert_tbl_AttendanceMatchOrNot(attendanceMatchOrNot);
                        }
                        objDS.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceMatchOrNot> call, Throwable t) {
                Log.i("info", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * First network step after syncAlldata: sends this app's package details to the update service
     * and records an update flag for the current person. A case-insensitive yes stores 1 and ends
     * the chain, so no attendance is sent while an update is pending. Any other 200 reply with a
     * body stores 0 and continues toward the attendance upload. A non-200 code, a null body or a
     * network failure also store 0 but go no further.
     */
    private void IsAppUpdateAvailable(final tbl_Attendance objGetAttendance){
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            CallWebApi.urlForFile=CallWebApi.server("https://portal.example/");
            CallWebApi.url = CallWebApi.server("https://portal.example/api/");
            RetrofitInterface objRetro = ApiClass.getClient().create(RetrofitInterface.class);
            // Null when package info could not be read; it is passed to the request as it is.
            List<AppsUpdateInfo> appsUpdateInfoList = getApplicationInformation();

            Call<List<AppsUpdateInfo>> call = objRetro.doGetAppUpdateInfo(appsUpdateInfoList);
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    // A failed reply records 0 for the current person and sends no attendance.
                    if (response.code() != 200 || response.body() == null) {
                        DataSources objDS = new DataSources(context);
                        objDS.open();
                        User objUser = objDS.getSA05Details();
                        objDS.userIsAppUpdateMaster("0", "" + objUser.getPerson_Id()); //0 mean false
                        objDS.close();
                    } else {

                        List<AppsUpdateInfo> objInfo = response.body();
                        // Only the first element decides; an empty list falls through to the else
                        // branch.
                        if (!objInfo.isEmpty() && objInfo.get(0).getIsUpdateAvailable() != null && objInfo.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                            // new App update available
                            // flag is true

                            DataSources objDS = new DataSources(context);
                            objDS.open();
                            User objUser = objDS.getSA05Details();

                            int count = objDS.getCount_Tbl_AppUpdateMaster();
                            // With an empty table the table is cleared and one row holding 1 and
                            // the person id is inserted; with rows present the stored flag is
                            // updated to 1 instead.
                            if (count == 0) {
                                objDS.delete_Tbl_AppUpdateMaster();
                                tbl_AppUpdateMaster IsAppUpdateMaster = new tbl_AppUpdateMaster();
                                IsAppUpdateMaster.setIsAppUpdate("1");
                                IsAppUpdateMaster.setIsPersonId("" + objUser.getPerson_Id());
                                objDS.insertUserIsAppUpdateMaster(IsAppUpdateMaster);
                            } else {
                                objDS.userIsAppUpdateMaster("1", "" + objUser.getPerson_Id());
                            }

                            objDS.close();

                        } else {
                            // Now check Panchayat coordinate Verified or not
                            // flag is false

                            DataSources objDS = new DataSources(context);
                            objDS.open();
                            User objUser = objDS.getSA05Details();
                            // The flag is reset to 0 before continuing, so an earlier 1 is cleared
                            // once the server stops reporting an update.
                            objDS.userIsAppUpdateMaster("0", "" + objUser.getPerson_Id()); //0 mean false
                            objDS.close();

                            // Posts 7, 8 and 9 must first have a verified panchayat location;
                            // every other post goes straight to the attendance sync.
                            if (objUser.getPost_Id() == 7 || objUser.getPost_Id() == 8 || objUser.getPost_Id() == 9) {
                                GetIsPanchayatVerifiedDataThroughServer("" + objUser.getPerson_Id(), "" + objUser.getPanchayat_Id(), objGetAttendance);
                            } else {
                                ForSyncDataAttendance(objGetAttendance);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                    DataSources objDS = new DataSources(context);
                    objDS.open();
                    User objUser = objDS.getSA05Details();
                    objDS.userIsAppUpdateMaster("0", "" + objUser.getPerson_Id()); //0 mean false
                    objDS.close();

                    t.printStackTrace();

                }
            });
        }

    }

    /**
     * Fetches the panchayat location record for the person and panchayat and stores it locally.
     * Attendance is synced only when IsVerified is 1 and both coordinates are present. The values
     * 0 and 2 are stored without a sync, and any other reply is only logged.
     */
    private void GetIsPanchayatVerifiedDataThroughServer(String personId, String panchayatId, tbl_Attendance objGetAttendance) {
        SharedPreferences objDeviceDetailsSharedPreference = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        //Getting from shared Preference
        String DeviceId = (objDeviceDetailsSharedPreference.getString("DeviceID", "-1"));
        String objTokenCode = (objDeviceDetailsSharedPreference.getString("AccessToken", "0"));

        CallWebApi.urlForFile=CallWebApi.server("https://portal.example/");
        CallWebApi.url = CallWebApi.server("https://portal.example/api/");
        Retrofit retrofite = ApiClass.getClient();
        RetrofitInterface ObjRetro = retrofite.create(RetrofitInterface.class);

        Call<tbl_PanchayatLocation> call = ObjRetro.doGetObjForPanchayatIsVerified(objTokenCode, personId, panchayatId);
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                if (response.code() != 200 || response.body() == null) {
                    Log.d("Error", "" + response.code());

                } else {
                    tbl_PanchayatLocation objPanchayatLocation = response.body();
                    //3 state is present 1 for true, 0 for false, 2 is for not verified yet

                    if (objPanchayatLocation.getPLocation_Lattitude() != null && objPanchayatLocation.getPLocation_Longitude() != null && objPanchayatLocation.getIsVerified() != null && !objPanchayatLocation.getIsVerified().equalsIgnoreCase("") && objPanchayatLocation.getIsVerified().equalsIgnoreCase("1")) {
                        // Upsert: when any location row exists it is updated using the panchayat
                        // id from the reply; otherwise the reply is inserted.
                        DataSources objDS = new DataSources(context);
                        objDS.open();
                        long countPanchayatLocationdata = objDS.get_tbl_PanchayatLocation_count();
                        if (countPanchayatLocationdata > 0) {
                            objDS.updatePanchayatLatLongVerified(objPanchayatLocation.getPLocation_PanchayatID(), objPanchayatLocation);
                        } else {
                            objDS.insertPanchayatLocationDetails(objPanchayatLocation);
                        }
                        objDS.close();
                        
                        // Called only after the location has been written and the database closed.
                        ForSyncDataAttendance(objGetAttendance);

                    } else if (objPanchayatLocation.getPLocation_Lattitude() != null && objPanchayatLocation.getPLocation_Longitude() != null && objPanchayatLocation.getIsVerified() != null && !objPanchayatLocation.getIsVerified().equalsIgnoreCase("") && (objPanchayatLocation.getIsVerified().equalsIgnoreCase("0") || objPanchayatLocation.getIsVerified().equalsIgnoreCase("2"))) {
                        DataSources objDS = new DataSources(context);
                        objDS.open();
                        long countPanchayatLocationdata = objDS.get_tbl_PanchayatLocation_count();
                        if (countPanchayatLocationdata > 0) {
                            objDS.updatePanchayatLatLongVerified(objPanchayatLocation.getPLocation_PanchayatID(), objPanchayatLocation);
                        } else {
                            objDS.insertPanchayatLocationDetails(objPanchayatLocation);
                        }
                        objDS.close();
                    } else {
                        // Reached when a coordinate is null, or IsVerified is null, empty or a
                        // value other than 0, 1 and 2.
                        Log.d("Retrieve Respose Error", "" + String.valueOf(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * Builds the one-element list sent to the update service. The app name fills both name and
     * description, versionCode is the integer code as a string, AppID is fixed at 6 and DeviceID
     * falls back to -1. Returns null if package info or resources cannot be read.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> lstAppsInfo = new ArrayList<>();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appName = context.getResources().getString(R.string.app_name);
            String appDescription = context.getResources().getString(R.string.app_name);
            String packagename = pInfo.packageName;
            String versionCode = "" + pInfo.versionCode;
            String versionName = pInfo.versionName;
            SharedPreferences objDeviceDetailsSharedPreference = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            //Getting from shared Preference
            String DeviceId = (objDeviceDetailsSharedPreference.getString("DeviceID", "-1"));
            AppsUpdateInfo objinfo = new AppsUpdateInfo();
            objinfo.setAppName(appName);
            objinfo.setAppDescription(appDescription);
            objinfo.setPackageName(packagename);
            objinfo.setVersionCode(versionCode);
            objinfo.setVersionName(versionName);
            objinfo.setApkFileName("");
            objinfo.setDeviceUpdateRequestID(DeviceId);
            objinfo.setAppID("6");
            objinfo.setAppUserID("");
            objinfo.setSA05_UserID("");

            lstAppsInfo.add(objinfo);

            return lstAppsInfo;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
        }
        return null;
    }

    /**
     * Requests an image path from the server and then saves the attendance. A non-200 code or a
     * null body still leads to the save. A body equal to the empty string, or a network failure,
     * saves nothing.
     */
    private void SavingFileUploadingDataForAttendance(tbl_Attendance objAttendanceForSaving){
        CallWebApi.urlForFile=CallWebApi.server("https://portal.example/");
        CallWebApi.url = CallWebApi.server("https://portal.example/api/");
        RetrofitInterface ObjRetro = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> call = ObjRetro.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() != 200 || response.body() == null) {
                    SavingForAttendanceData(objAttendanceForSaving);
                }
                else {
                    Object info = response.body();
                    if (info != null && !info.equals("")) {
                        String path = (String) info;

                        SavingForAttendanceData(objAttendanceForSaving);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();

            }
        });
    }

    /**
     * Uploads each attendance photo through sendFileResumable to the URL given as pathInString,
     * then saves the attendance record whatever the upload result. Its own context field is used
     * inside doInBackground, while sendFileResumable and SavingForAttendanceData read the
     * receiver's static context.
     */
    public class threadPhotoUploadingAttendance extends AsyncTask<Void, Long, Boolean> {
        /**
         * After the loop it holds the result for the last photo handled, which is what
         * doInBackground returns.
         */
        boolean isFileTransFerred = false;
        Context context;
        tbl_Attendance objAttendanceForSaving;
        String pathInString;

        public threadPhotoUploadingAttendance(Context context, tbl_Attendance objAttendanceForSaving, String pathInString) {
            this.context = context;
            this.objAttendanceForSaving = objAttendanceForSaving;
            this.pathInString = pathInString;
        }

        /**
         * Runs off the main thread; photos are uploaded in list order, and a failed upload just
         * moves on to the next photo.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {

            // With no photos the loop is skipped and false is returned.
            if (objAttendanceForSaving.getObjPhoto() != null && objAttendanceForSaving.getObjPhoto().size() > 0) {
                for (int cnt = 0; cnt < objAttendanceForSaving.getObjPhoto().size(); cnt++) {
                    String attachmentName = objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_Filenmae().trim();

                    String userName = objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_IsAddedBy();
                    // The folder is Attendance/ followed by the adder's name, which is also sent
                    // as the user name; each upload starts at offset 0.
                    String FileFor = "Attendance/" + objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_IsAddedBy();
                    String filePath = objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_Path().trim();
                    isFileTransFerred = sendFileResumable(pathInString, attachmentName, 0, userName, FileFor, filePath);
                    if(isFileTransFerred)
                    {
                        //Updating file Path and isSync
                        String path="Upload/Attendance/"+objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_IsAddedBy()+"/"+objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_IsAddedBy()+"/"+objAttendanceForSaving.getObjPhoto().get(cnt).getAttPhoto_Filenmae();
                        DataSources objDSForAttendanceExistOrNot = new DataSources(context);
                        objDSForAttendanceExistOrNot.open();
                        objDSForAttendanceExistOrNot.update_tbl_AttendancePhoto(objAttendanceForSaving.getCommonId());
                        objDSForAttendanceExistOrNot.close();
                        objAttendanceForSaving.getObjPhoto().get(cnt).setAttPhoto_Path(path);
                        Log.i("Debug", "File Transferred Succesfully");
                    }
                }
            }
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread after all uploads and saves the attendance even when an
            // upload failed.
            SavingForAttendanceData(objAttendanceForSaving);
        }
    }

    /**
     * Sends the file from Offset onward as POST requests of 1 MiB each, then one request for the
     * remaining tail, with name, folder, size and a Resume flag in request headers. Returns true
     * when the tail request gets 200, or, when there is no tail, when the final position equals
     * the size measured before skipping. Any open, read, write or non-200 failure returns false,
     * and the finally block closes the stream on every exit.
     */
    private boolean sendFileResumable(String urlPath, String attachmentName, long Offset, String userName, String folderName, String filePath) {
        boolean transferred = false;
        BufferedOutputStream outputStream;
        int bytesAvailable;
        int available;
        byte[] buffer;
        FileInputStream fileInputStream=null;
        try {
        try{
            //this is for PDF File because I m saving in two different way for pdf and Image via uri and full path
            if(attachmentName!=null && attachmentName.contains(".pdf")){
                // The .pdf test is case-sensitive and matches anywhere in the name, so a.PDF takes
                // the plain file-path branch.
                Uri objUri = Uri.parse(filePath);
                ContentResolver cr = context.getContentResolver();
                fileInputStream = (FileInputStream) cr.openInputStream(objUri);
            }
            else {
                fileInputStream = new FileInputStream(filePath);
            }

        } catch (IOException e) {
            // A file that cannot be opened returns false; the finally block still runs.
            return transferred;
        }

        // available is measured before skipping and is the target the final position is compared
        // with.
        available = 0;
        try {
            if(fileInputStream!=null)
                available = fileInputStream.available();
        } catch (IOException e) {
            return transferred;
        }

        bytesAvailable = 0;
        try {
            if(fileInputStream!=null) {
                // Skip to the offset point,and read the rest of the file
                fileInputStream.skip(Offset);
                // bytesAvailable is what remains after skipping Offset; only this part is split
                // into chunks.
                bytesAvailable = fileInputStream.available();
            }
        } catch (IOException ex) {
            return transferred;
        }

        int MAX_BUFFER_SIZE = 1 * 1024 * 1024;

        buffer = new byte[MAX_BUFFER_SIZE];
        long actualLength = 0;

        // the rest of the file is sent in chunks of MAX_BUFFER_SIZE, then the remaining bytes
        int len = bytesAvailable;
        // Example: 2,621,440 remaining bytes give 2 chunks of 1,048,576 and 524,288 tail bytes;
        // exactly 2 MiB gives 2 chunks and no tail; a 0-byte file gives neither, so no request is
        // sent.
        int noOfChunks = (len / MAX_BUFFER_SIZE);
        int remainingBytes = (len - noOfChunks
                * MAX_BUFFER_SIZE);
        // Offsets tracks the absolute position in the file, starting at the skip point.
        long Offsets = Offset;
        try {
            int count = 0;
            while (count < noOfChunks) {
                int bytesRead1 = 0;
                // Each chunk gets a fresh connection, and its Available header always states a
                // full chunk.
                URL url = new URL(urlPath);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Content-Type",
                        "multipart/form-data");
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", attachmentName);
                conn.setRequestProperty("FileFor", folderName);
                conn.setRequestProperty("Available", String.valueOf(MAX_BUFFER_SIZE));

                // Resume is false only for the first chunk of an upload that starts at offset 0.
                if (count > 0 || Offset > 0 )
                    conn.setRequestProperty("Resume", String.valueOf(true));
                else
                    conn.setRequestProperty("Resume", String.valueOf(false));

                conn.setDoOutput(true);
                conn.connect();
                outputStream = new BufferedOutputStream(conn.getOutputStream());

                // Reads at most what is still missing from the current 1 MiB chunk, so short reads
                // are topped up until exactly one chunk has been written; end of file also ends
                // the loop.
                while ((bytesRead1 = fileInputStream.read(buffer, 0, (int) (1 * 1024 * 1024 - actualLength))) != -1) {
                    actualLength = actualLength + bytesRead1;
                    Offsets = Offsets + bytesRead1;
                    try {
                        outputStream.write(buffer, 0, bytesRead1);

                    } catch (MalformedURLException ex) {
                        return transferred;
                    } catch (IOException ioe) {
                        conn.disconnect();
                        return transferred;
                    }

                    // A full chunk ends this request, and actualLength is reset so the next chunk
                    // reads a full 1 MiB again.
                    if (actualLength == (1 * 1024 * 1024))
                    {
                        outputStream.flush();

                        actualLength = 0;
                        break;
                    }
                }

                outputStream.close();
                // Reading the response code completes the request; any code other than 200
                // abandons the whole upload with false.
                int responseCode2 = conn.getResponseCode();
                if (responseCode2 == 200)
                {
                    conn.disconnect();
                }
                else {
                    conn.disconnect();
                    return transferred;
                }
                count++;
            }
            // The tail is sent once, only after every full chunk got 200.
            if (remainingBytes > 0) {
                URL url = new URL(urlPath);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Content-Type",
                        "multipart/form-data");
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", attachmentName);
                conn.setRequestProperty("FileFor", folderName);
                conn.setRequestProperty("Available", String.valueOf(remainingBytes));

                // Here Resume depends only on count, so a tail-only upload from a non-zero Offset
                // sends false.
                if (count > 0)
                    conn.setRequestProperty("Resume", String.valueOf(true));
                else
                    conn.setRequestProperty("Resume", String.valueOf(false));
                // The body length is fixed to the tail size, so exactly remainingBytes must be
                // written.
                conn.setFixedLengthStreamingMode(remainingBytes);
                conn.setDoOutput(true);
                conn.connect();
                outputStream = new BufferedOutputStream(conn.getOutputStream());

                long totalWritten = 0;
                // Buffer sized to the tail, for example 524,288 bytes in the 2.5 MiB case.
                byte[] buffer2 = new byte[remainingBytes];
                int bytesRead2 = 0;

                while ((bytesRead2 = fileInputStream.read(buffer2)) != -1) {
                    totalWritten = totalWritten + bytesRead2;

                    try {
                        outputStream.write(buffer2, 0, bytesRead2);
                    } catch (MalformedURLException ex) {
                        return transferred;
                    } catch (IOException ioe) {
                        conn.disconnect();
                        return transferred;
                    }
                    // Stops once the whole tail is written, even if the stream has more.
                    if (totalWritten == remainingBytes) {
                        outputStream.flush();
                        break;
                    }
                }

                outputStream.close();
                int serverResponseCode2 = conn.getResponseCode();
                // A 200 for the tail is the success path for any file whose remaining size is not
                // a multiple of 1 MiB.
                if (serverResponseCode2 == 200) {
                    conn.disconnect();
                    return true;
                }
                else {
                    // The server's Exception header, if present, is logged for diagnosis.
                    String strReq = conn.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + strReq);
                    conn.disconnect();
                    return transferred;
                }

            }
            // Reached only when there was no tail: with Offset 0 and an exact 2 MiB file, Offsets
            // ends at 2,097,152, equal to available, so the result is true; a 0-byte file also
            // gives true.
            if (Offsets == (available)) {
                transferred = true;
            }
        } catch (MalformedURLException ex) {
            // Errors while opening connections or reading between chunks end the upload with
            // false.
            return false;
        } catch (IOException ioe) {
            return false;
        }

        return transferred;
        } finally {
            // Close errors are ignored so that they cannot change the returned result.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}

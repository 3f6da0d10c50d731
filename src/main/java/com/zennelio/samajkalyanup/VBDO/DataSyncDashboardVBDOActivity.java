/*
 * Lets a field user push locally stored face profile photos and unsynced attendance records to the
 * server, showing pending counts for each. Profile sync runs in three steps: it asks the server
 * for an upload endpoint, uploads every photo file in chunks on a background task, and then posts
 * the profile record. Only after that post succeeds are the local rows marked as synced.
 * Attendance sync posts one request per stored unsynced row. On success it clears that row's sync
 * flag and the employee's morning or evening attendance flag.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.kbyai.facesdk.FaceDetectionParam;
import com.zennelio.samajkalyanup.LivnessWork.SettingsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataSyncDashboardVBDOActivity extends AppCompatActivity {

    /**
     * The two tappable sync panels; onCreate shows or hides each one by the logged-in user's post
     * id.
     */
    LinearLayout ll_ProfileSyncData, ll_AttendanceDataSync;

    /**
     * Pending-count labels, filled from the database in onCreate and reset to "0" after a
     * successful sync.
     */
    TextView tv_profile_count, tv_attendance_count;

    /**
     * Written by the attendance request callbacks: true after a "Success" reply, false on any
     * other outcome.
     */
    boolean isDataSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_sync_dashboard_vbdo);

        // Takes the major part of the Android release string, so "15" or "15.1" gives 15, which
        // passes the check. The root layout is then padded down by the theme's action bar height
        // and up by the bottom system inset.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                TypedArray a = obtainStyledAttributes(tv.resourceId, textSizeAttr);

                // Falls back to -1 when the attribute has no dimension. The TypedArray is recycled
                // right after the read.
                int actionBarHeight = a.getDimensionPixelSize(0, -1);
                a.recycle();
                LinearLayoutCompat mainPageView = findViewById(R.id.rootLayout);
                mainPageView.setPadding(0, actionBarHeight, 0, 0);
            }

            // Reapplies the bottom system-window inset as bottom padding each time insets change.
            // Left, top and right padding are kept, so the action bar padding set above survives.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                int bottomInset = insets.getSystemWindowInsetBottom();
                // setPadding(a,b,c,d) => a=left, b=top, c=right, d=bottom.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                // Consumes the insets so child views do not apply them a second time.
                return insets.consumeSystemWindowInsets();
            });
        }

        // Enables the up arrow. Its android.R.id.home click is routed to the back handling in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        getSupportActionBar().setTitle(getResources().getString(R.string.sync_data));

        ll_ProfileSyncData = findViewById(R.id.ll_ProfileSyncData);
        ll_AttendanceDataSync = findViewById(R.id.ll_AttendanceDataSync);

        tv_profile_count = findViewById(R.id.tv_profile_count);
        tv_attendance_count = findViewById(R.id.tv_attendance_count);

        // Every back press goes through onBackPressedNew, so Back always opens the VBDO dashboard
        // instead of popping the task stack.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Opens the local database once to read the user and both pending lists for the labels and
        // panel visibility. It is closed again before any click listener runs.
        DataSources ds = new DataSources(this);
        ds.open();

        User obj = ds.getSA05Details();

        List<tbl_ProfilePhoto> profilePhotoLst = ds.getListOf_tbl_ProfilePhotoData();
        List<tbl_Attendance> AttendanceLst = ds.getListOf_tbl_AttendanceIsSyncFalse();

        // A label is updated only when its list is non-empty, so an empty or null list leaves the
        // layout's default text.
        if(profilePhotoLst!=null && !profilePhotoLst.isEmpty()) {
            tv_profile_count.setText(""+profilePhotoLst.size());
        }

        if(AttendanceLst!=null && !AttendanceLst.isEmpty()) {
            tv_attendance_count.setText(""+AttendanceLst.size());
        }
        // Post id 6 hides both panels. Post id 10 shows only profile sync, and 8 or 9 show only
        // attendance sync. A null user or any other post id shows both.
        if (obj != null && obj.getPost_Id() == 6) {
            ll_AttendanceDataSync.setVisibility(View.GONE);
            ll_ProfileSyncData.setVisibility(View.GONE);
        }else if (obj != null && obj.getPost_Id() == 10) {
            ll_AttendanceDataSync.setVisibility(View.GONE);
            ll_ProfileSyncData.setVisibility(View.VISIBLE);
        }
        else if (obj != null && (obj.getPost_Id() == 8 || obj.getPost_Id() == 9)) {
            ll_AttendanceDataSync.setVisibility(View.VISIBLE);
            ll_ProfileSyncData.setVisibility(View.GONE);
        } else {
            ll_AttendanceDataSync.setVisibility(View.VISIBLE);
            ll_ProfileSyncData.setVisibility(View.VISIBLE);
        }
        ds.close();

        // Profile sync flow: the record built here goes to SavingDataForProfilePhoto, which
        // fetches the upload endpoint and starts threadPhotoUploading. That task then hands the
        // record to SavingAllDataOfProfilePhoto.
        ll_ProfileSyncData.setOnClickListener(view -> {

            // Without a mobile data connection, only the custom no-internet toast is shown and
            // nothing is queued.
            if (AndroidUtils.checkYourMobileDataConnection(DataSyncDashboardVBDOActivity.this)) {
                // The last known location is read from the "AppLocation" preferences as strings,
                // with "0.0" as the default for each.
                SharedPreferences preferences = getSharedPreferences("AppLocation", MODE_PRIVATE);
                String latitude = preferences.getString("latitude", "0.0");
                String longitude = preferences.getString("longitude", "0.0");

                // Click date as two-digit day/month/four-digit year, always computed in the
                // Asia/Kolkata zone whatever the device zone is.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                String currentDate = sdf.format(new Date());

                PackageInfo pinfo = null;
                try {
                    pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String versionName = pinfo.versionName;


                tbl_ProfilePhoto obj3 = new tbl_ProfilePhoto();
                obj3.setProfile_ID("");
                // District, block, panchayat and person ids come from the user row read in
                // onCreate, which this listener captures.
                obj3.setProfile_DistrictID(obj.getDistrict_Id());
                obj3.setProfile_BlockID(String.valueOf(obj.getBlock_Id()));
                obj3.setProfile_PanchayatID(String.valueOf(obj.getPanchayat_Id()));
                obj3.setProfile_PersonID(String.valueOf(obj.getPerson_Id()));
                obj3.setProfile_ClickedOn(currentDate);
                // The local app id is the person id followed by the epoch milliseconds, joined as
                // text. Person 42 at millisecond 1234 gives "421234".
                String utime = String.valueOf(Clock.systemDefaultZone().millis());
                obj3.setLocalApp_Id(String.valueOf(obj.getPerson_Id()) + utime);

                // Coordinates are attached only when both differ from the "0.0" default. If either
                // is missing, both are left unset.
                if (!latitude.equalsIgnoreCase("0.0") && !longitude.equalsIgnoreCase("0.0")) {
                    obj3.setProfile_Lattitude(latitude);
                    obj3.setProfile_Longitude(longitude);
                }

                obj3.setProfile_IsActive("");
                obj3.setAppVersion(versionName);
                obj3.setProfile_IsSync("false");
                obj3.setIsMarker("1");

                FaceDetectionParam faceDetectionParam = new FaceDetectionParam();
                faceDetectionParam.check_liveness = true;
                faceDetectionParam.check_mouth_opened = true;
                faceDetectionParam.check_face_occlusion = true;
                faceDetectionParam.check_eye_closeness = true;
                faceDetectionParam.estimate_age_gender = true;
                int livenessLevelSetting = SettingsActivity.getLivenessLevel(this);
                faceDetectionParam.check_liveness_level = livenessLevelSetting;


                // Pending photos are read again at click time, so rows added after onCreate are
                // still included in the upload.
                DataSources ds1 = new DataSources(DataSyncDashboardVBDOActivity.this);
                ds1.open();
                List<tbl_ProfilePhoto> pendingPhotoLst = ds1.getListOf_tbl_ProfilePhotoData();
                ds1.close();

                // The pending rows become the record's photo list; each one is an upload job for
                // threadPhotoUploading.
                if (pendingPhotoLst != null && pendingPhotoLst.size() > 0) {
                    obj3.setLstPhoto(pendingPhotoLst);
                    SavingDataForProfilePhoto(obj3);
                } else {
                    Toast.makeText(this, "Face Profile Data not Available For Sync!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                CustomToastUtils.customToastWithImageView(DataSyncDashboardVBDOActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }
        });

        // Attendance sync flow: loads every unsynced row, attaches its photos, then posts each row
        // as its own request.
        ll_AttendanceDataSync.setOnClickListener(view -> {
            // The stored unsynced rows, each with its photos, as the camera's own sync sends them.
            DataSources dsAttendance = new DataSources(this);
            dsAttendance.open();
            List<tbl_Attendance> unsynced = dsAttendance.getListOf_tbl_AttendanceIsSyncFalse();
            // Photos are looked up by the row's CommonId. A row with no photos keeps whatever
            // photo list it already had.
            for (tbl_Attendance row : unsynced) {
                List<tbl_AttendancePhoto> photos = dsAttendance.getListOf_tbl_AttendancePhoto(row.getCommonId());
                if (photos != null && photos.size() > 0) {
                    row.setObjPhoto(photos);
                }
            }
            dsAttendance.close();
            // An empty list only shows the no-data toast; the loop below then has nothing to send.
            if (unsynced.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.no_data_found_for_sync), Toast.LENGTH_SHORT).show();
            }
            // Each row is enqueued independently, so several requests and progress dialogs can be
            // in flight together. Each callback updates its own row.
            for (tbl_Attendance row : unsynced) {
                SavingDataForDailyAttendance(row);
            }
        });
    }

    /**
     * Opens the VBDO dashboard and finishes this screen, so it leaves the back stack. Used by both
     * the back callback and the up arrow.
     */
    private void onBackPressedNew() {
        Intent intent = new Intent(DataSyncDashboardVBDOActivity.this, VBDODashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Final profile step, run after the photo files are uploaded. It posts the whole record, with
     * server file paths already filled in, and on "Success" marks each returned person's photo and
     * employee-profile rows as done.
     */
    private void SavingAllDataOfProfilePhoto(tbl_ProfilePhoto tblProfilePhoto_lst) {

        // A non-cancellable progress dialog; every response and failure branch dismisses it.
        SweetAlertDialog progressDialog = new SweetAlertDialog(DataSyncDashboardVBDOActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences settings = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = settings.getString("DeviceID", "0");
        // The access token is passed to the Retrofit call. An empty string is sent when none is
        // stored.
        String accessToken = settings.getString("AccessToken", "");

        // The shared static base addresses on CallWebApi are reassigned before every request in
        // this class.
        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");

        Gson gson = new Gson();
        String json = gson.toJson(tblProfilePhoto_lst);


        // The request is asynchronous, so its callbacks run later on the main thread and this
        // method returns at once.
        Call<tbl_ProfilePhoto> metalNoDetailsCall = ApiClass.getClient().create(RetrofitInterface.class).gettingToSaveProfilePhotoDetails(accessToken, tblProfilePhoto_lst);
        metalNoDetailsCall.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                // Only an HTTP 200 with a parsed body counts as a reply. Any other code shows the
                // raw Response in a toast.
                if (response.code() == 200 && response.body() != null) {

                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }

                    tbl_ProfilePhoto tblProfilePhoto1 = response.body();

                    // The server's result string is compared to "Success" ignoring case. A null
                    // result takes the failure branch below.
                    if (tblProfilePhoto1.getResultString() != null && tblProfilePhoto1.getResultString().equalsIgnoreCase("Success")) {

                        // Local rows are updated only for the person ids the server echoes back in
                        // its photo list, not for the list that was sent.
                        if (tblProfilePhoto1.getLstPhoto() != null && !tblProfilePhoto1.getLstPhoto().isEmpty()) {
                            DataSources ds = new DataSources(DataSyncDashboardVBDOActivity.this);
                            ds.open();

                            User user = ds.getSA05Details();

                            for (int i = 0; i < tblProfilePhoto1.getLstPhoto().size(); i++) {
                                // For each returned person id, the profile photo row and the
                                // employee's profile-created flag are both updated.
                                long count = ds.update_ProfilePhotoDetails(tblProfilePhoto1.getLstPhoto().get(i).getProfile_PersonID());
                                long count2 = ds.update_tbl_PEmployeeDetailsIsProfileCreatedPersonId(tblProfilePhoto1.getLstPhoto().get(i).getProfile_PersonID());
                            }
                            Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                            ds.close();
                            // The label is cleared to "0" only after the local updates succeed.
                            tv_profile_count.setText("0");

                        } else {
                            // A "Success" reply with no photo list shows two toasts: the generic
                            // not-saved text, then the server's result string.
                            Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                            Toast.makeText(DataSyncDashboardVBDOActivity.this, "" + tblProfilePhoto1.getResultString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        Toast.makeText(DataSyncDashboardVBDOActivity.this, "" + getResources().getString(R.string.not_save_data) + " " + tblProfilePhoto1.getResultString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }

                    Toast.makeText(DataSyncDashboardVBDOActivity.this, "" + getResources().getString(R.string.data_not_sync_please_sync) + " : " + response, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // A failed request closes the dialog and tells the user the data was not synced.
                String message = t.getMessage();
                // Retrofit's throwable message is appended after the "not synced" text.
                Toast.makeText(DataSyncDashboardVBDOActivity.this, "" + getResources().getString(R.string.data_not_sync_please_sync) + " : " + message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * First profile step: asks the server for the file upload endpoint. If it gets a non-empty
     * endpoint and the record has photos, it starts threadPhotoUploading with that endpoint.
     */
    private void SavingDataForProfilePhoto(tbl_ProfilePhoto tblProfilePhoto_lst) {
        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");

        Call<Object> call = ApiClass.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {

                    Object result = response.body();
                    // The body is compared with an empty string and then cast to String. The
                    // endpoint therefore has to arrive as a plain text value.
                    if (result != null && !result.equals("")) {

                        String URL = (String) result;

                        // With no photos attached, nothing is uploaded and no message is shown.
                        if (tblProfilePhoto_lst != null && tblProfilePhoto_lst.getLstPhoto() != null && !tblProfilePhoto_lst.getLstPhoto().isEmpty()) {

                            threadPhotoUploading render = new threadPhotoUploading(DataSyncDashboardVBDOActivity.this, tblProfilePhoto_lst, URL);
                            render.execute();
                        }
                    }

                } else {
                    // Any non-200 reply or empty body is reported as a missing upload URL.
                    Toast.makeText(DataSyncDashboardVBDOActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String message = t.getMessage();
                Toast.makeText(DataSyncDashboardVBDOActivity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts one attendance row to the server. A "Success" reply marks the row synced by CommonId
     * and sets the employee's morning or evening flag. The return value is the field read when the
     * request is queued, before this request's callback has run.
     */
    private boolean SavingDataForDailyAttendance(tbl_Attendance tblAttendance_lst) {

        // Each call opens its own progress dialog, which its own callback dismisses.
        SweetAlertDialog pd = new SweetAlertDialog(DataSyncDashboardVBDOActivity.this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        SharedPreferences settings = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = settings.getString("DeviceID", "0");
        String accessToken = settings.getString("AccessToken", "");


        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");

        // The whole row is sent with the token as one Retrofit request, and the reply is a list of
        // rows.
        Call<List<tbl_Attendance>> ListCall = ApiClass.getClient().create(RetrofitInterface.class).gettingToSaveAttendanceDetails(accessToken, tblAttendance_lst);
        ListCall.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response.code() == 200 && response.body() != null) {

                    List<tbl_Attendance> list = response.body();

                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }

                    // Only the first element of the reply list is checked for the result string
                    // and ids.
                    if (list.get(0).getResultString() != null && list.get(0).getResultString().equalsIgnoreCase("Success")) {
                        isDataSync = true;
                        DataSources ds = new DataSources(DataSyncDashboardVBDOActivity.this);
                        ds.open();

                        if (list.get(0).getCommonId() != null) {
                            // Marks the local row whose CommonId the server echoed back. Both
                            // toasts appear only when at least one row changed.
                            long count = ds.update_tbl_AttendanceDetails(list.get(0).getCommonId());

                            if (count > 0) {
                                Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                                Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }


                        // Type "M" updates the morning flag and "E" the evening flag, both
                        // ignoring case. Any other or null type leaves count1 at 0, so no toast is
                        // shown.
                        if (list.get(0).getPersonCommonId() != null) {
                            long count1 = 0;
                            if (list.get(0).getAttendance_AttendanceType() != null && list.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                                count1 = ds.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(list.get(0).getPersonCommonId());

                            } else if (list.get(0).getAttendance_AttendanceType() != null && list.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                                count1 = ds.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(list.get(0).getPersonCommonId());
                            }
                            if (count1 > 0) {
                                Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }

                        ds.close();
                        // The label is reset to "0" after each successful row, even while other
                        // rows are still in flight.
                        tv_attendance_count.setText("0");

                    }
                    else {
                        isDataSync = false;
                        Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }

                    isDataSync = false;
                    Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                // On a network failure the row stays unsynced locally; the failure toast uses the
                // same text as a rejected reply.
                isDataSync = false;
                String message = t.getMessage();
                Toast.makeText(DataSyncDashboardVBDOActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
            }
        });

        // Returns isDataSync as it stands when the request is queued; this request's callbacks set
        // it later.
        return isDataSync;
    }

    /**
     * Fetches the upload endpoint first. Only if the server returns a non-empty value does it post
     * the attendance row through SavingDataForDailyAttendance.
     */
    private void SavingImageFileUploadingData(tbl_Attendance tblAttendance_lst) {

        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");

        Call<Object> call = ApiClass.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object result = response.body();
                    if (result != null && !result.equals("")) {
                        String URL = (String) result;

                        SavingDataForDailyAttendance(tblAttendance_lst);
                    }
                } else {
                    // Same handling as the profile path: a non-200 reply or empty body shows the
                    // missing-URL toast.
                    Toast.makeText(DataSyncDashboardVBDOActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String message = t.getMessage();
                Toast.makeText(DataSyncDashboardVBDOActivity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();

            }
        });

    }

    // Uploads the file from the given offset in 1 MB chunks, then sends the remaining bytes as a last chunk.
    private boolean sendFileResumable(String UpUrl, String FileName, long offSet, String uName, String filefor, String filePath) {
        // The chunk size is 1 MB (1048576 bytes). dataRead counts bytes from the start of the
        // file, and availablegbl counts bytes already read into the current full chunk.
        Long chunkSize = 1048576L, dataRead = offSet, availablegbl = 0L;
        byte[] bytes;
        int bytesRead;
        boolean bResume;
        FileInputStream fis = null;
        try {
        long filesize = 0;
        try {
            // File names containing ".pdf" are opened through the content resolver with filePath
            // parsed as a Uri. Any other name is treated as a plain filesystem path.
            if (FileName != null && FileName.contains(".pdf")) {
                fis = (FileInputStream) getContentResolver().openInputStream(Uri.parse(filePath));
            } else {
                fis = new FileInputStream(filePath);
            }

            // The size is taken from available() before the skip, so it counts the whole file from
            // byte 0.
            filesize = fis != null ? fis.available() : 0;

        } catch (IOException e) {
            // A failure to open the file returns false before any connection is made.
            return false;
        }

        try {

            long skippedBytes;
            if (fis != null) {
                // After skipping to the offset, available() gives the bytes still to send. That
                // count drives the chunk split below.
                fis.skip(offSet);
                skippedBytes = fis.available();
            } else {
                skippedBytes = 0;
            }

            Long len = skippedBytes;
            // Remaining bytes are split into whole chunks and a remainder. With 2,500,000 bytes
            // and offset 0, this gives 2 full chunks and a last chunk of 402,848 bytes. With
            // offset 1,000,000, the remaining 1,500,000 bytes give 1 chunk and 451,424 bytes.
            long numChunks = (len / chunkSize);
            long lastChunkSize = len - (numChunks * chunkSize);
            int Chunk = 0;
            long TotalBlocks = Chunk;

            // Each full chunk is sent as its own POST on a new connection, with the user, file
            // name and purpose passed as request headers.
            while (TotalBlocks < numChunks) {
                ++Chunk;
                HttpURLConnection connection = (HttpURLConnection) new URL(UpUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", uName);
                connection.setRequestProperty("FileName", FileName);
                connection.setRequestProperty("FileFor", filefor);
                connection.setRequestProperty("Available", String.valueOf(chunkSize));
                // Resume is false only for the very first chunk of an upload starting at offset 0.
                // Every later chunk, and any chunk sent after a nonzero offset, says true.
                if (TotalBlocks > 0 || offSet > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));
                connection.setDoOutput(true);
                connection.connect();
                int dataCh;
                BufferedOutputStream output = new BufferedOutputStream(connection.getOutputStream());
                bytes = new byte[chunkSize.intValue()];
                // Each read asks only for what is left of the current chunk, so several short
                // reads add up to exactly one chunk before the break.
                while ((dataCh = fis.read(bytes, 0, (int) (chunkSize - availablegbl))) != -1) {
                    availablegbl += dataCh;
                    dataRead += dataCh;
                    try {
                        output.write(bytes, 0, dataCh);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    // When a full chunk has been written, the counter is reset for the next
                    // connection and the read loop stops.
                    if (availablegbl.longValue() == chunkSize.longValue()) {
                        output.flush();
                        availablegbl = 0L;
                        break;
                    }
                }
                output.close();
                // Any non-200 response aborts the whole upload with false. The next call has to be
                // given an offset to resume.
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                    ++TotalBlocks;
                } else {
                    connection.disconnect();
                    return false;
                }
            }

            // The remainder goes in one more POST whose Available header holds its exact size.
            if (lastChunkSize > 0L) {
                // bResume is true when full chunks were sent in this call, or when more bytes
                // remained than the remainder alone.
                bResume = ((TotalBlocks > 0) || (skippedBytes > lastChunkSize));
                HttpURLConnection connection = (HttpURLConnection) new URL(UpUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", uName);
                connection.setRequestProperty("FileName", FileName);
                connection.setRequestProperty("FileFor", filefor);
                connection.setRequestProperty("Available", String.valueOf(lastChunkSize));
                // If no full chunk was sent in this call, the last chunk always says Resume false,
                // even when the offset is nonzero.
                if (Chunk == 0)
                    connection.setRequestProperty("Resume", String.valueOf(false));
                else
                    connection.setRequestProperty("Resume", String.valueOf(bResume));
                // Fixed-length streaming declares exactly lastChunkSize bytes, so the loop below
                // has to write exactly that many.
                connection.setFixedLengthStreamingMode((int) lastChunkSize);
                connection.setDoOutput(true);
                connection.connect();
                // dataRead is reset here to count only the bytes of the last chunk.
                dataRead = 0L;
                BufferedOutputStream output = new BufferedOutputStream(connection.getOutputStream());
                bytes = new byte[(int) lastChunkSize];
                while ((bytesRead = fis.read(bytes)) != -1) {
                    dataRead += bytesRead;
                    try {
                        output.write(bytes, 0, bytesRead);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    if (dataRead.longValue() == lastChunkSize) {
                        output.flush();
                        break;
                    }
                }
                output.close();
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                } else {
                    // A rejected last chunk logs the server's "Exception" response header before
                    // returning false.
                    Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                    connection.disconnect();
                    return false;
                }

            } else {
                // With no remainder (the remaining bytes are an exact multiple of 1 MB), success
                // means dataRead reached the full file size. For a 2,097,152-byte file at offset
                // 0, two chunks bring dataRead to 2,097,152, which matches filesize.
                return ((dataRead - offSet) == filesize - offSet);
            }

        } catch (MalformedURLException e) {
            String mssg = e.getMessage();
            return false;
        } catch (IOException e) {
            String mssg = e.getMessage();
            return false;
        }
        // Reached only after the last chunk got a 200 response.
        return true;
        } finally {
            // The finally block closes the stream on every return path, including the early false
            // returns.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }


    //Note: AsyncTask Classes


    public class threadPhotoUploading extends AsyncTask<Void, Long, Boolean> {

        Context context;

        tbl_ProfilePhoto profilePhoto;

        /**
         * The upload endpoint returned by the server in SavingDataForProfilePhoto.
         */
        String pathInString;

        SweetAlertDialog progressDialog;

        /**
         * Overwritten after every photo, so the task's result reflects the last photo's upload.
         */
        boolean isFileTransFerred = false;

        public threadPhotoUploading(Context context, tbl_ProfilePhoto tblProfilePhoto, String URL) {
            this.context = context;
            this.profilePhoto = tblProfilePhoto;
            this.pathInString = URL;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground. The dialog cannot be cancelled and is
            // dismissed in onPostExecute either way.
            progressDialog = new SweetAlertDialog(DataSyncDashboardVBDOActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // The database is opened on the background thread and closed once every photo has been
            // tried.
            DataSources ds = new DataSources(context);
            ds.open();
            User u = ds.getSA05Details();


            // The logged-in user's person id is the default. The record's own person id replaces
            // it when set, and is sent as the UserName header and used in the server path.
            String personId = String.valueOf(u.getPerson_Id());
            if (profilePhoto.getProfile_PersonID() != null) {
                personId = profilePhoto.getProfile_PersonID();
            }

            String FileFor = "Profile";
            String FileName = "";
            String FileSavePath = "";

            tbl_ProfilePhoto tblProfilePhoto = ds.getObjOfProfilePhotoDetails();
            List<tbl_ProfilePhoto> profilePhotoList = ds.getListOf_tbl_ProfilePhotoData();

            for (int i = 0; i < profilePhoto.getLstPhoto().size(); i++)

            {
                // The CommonId of the stored profile-photo details, when present, is copied onto
                // every photo before upload.
                if (tblProfilePhoto.getCommonId() != null) {
                    profilePhoto.getLstPhoto().get(i).setCommonId(tblProfilePhoto.getCommonId());
                }

                //File Transfer By using Resumable Method
                boolean Uploaded = sendFileResumable(pathInString, profilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0,
                        personId, FileFor,
                        profilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());

                isFileTransFerred = Uploaded;
                if (Uploaded) {
                    if (profilePhotoList != null && !profilePhotoList.isEmpty()) {
                        // The local row at the same list index is marked as uploaded, so this
                        // relies on both lists having the same order.
                        long c = ds.update_tbl_ProfilePhotoData(profilePhotoList.get(i).getCommonId());
                    }
                    FileName = profilePhoto.getLstPhoto().get(i).getProfile_FileName();
                    // On success, the photo's path is rewritten to the server location: the
                    // profile upload folder, then the person id, then the file name. For person
                    // "42" and file "a.jpg", the path ends in "/42/a.jpg".
                    FileSavePath = CallWebApi.server("https://files.upload-host.example/Upload/Profile/") + personId + "/" + FileName;
                    profilePhoto.getLstPhoto().get(i).setProfile_FilePath(FileSavePath);

                    Log.i("Debug", "File Transferred Succesfully");
                }
            }

            ds.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean isUploaded) {
            super.onPostExecute(isUploaded);

            // Only a true result moves on to posting the profile record. A false result shows the
            // failure toast and leaves the pending rows as they are.
            if (isUploaded) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                SavingAllDataOfProfilePhoto(profilePhoto);
                Toast.makeText(context, "File Uploading Successfully", Toast.LENGTH_SHORT).show();
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(context, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up-arrow taps go through onBackPressed, which reaches the registered callback and so
            // opens the dashboard through onBackPressedNew.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}

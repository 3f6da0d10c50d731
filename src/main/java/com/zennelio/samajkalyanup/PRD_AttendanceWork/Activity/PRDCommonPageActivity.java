/*
 * Runs the dashboard that decides where a logged-in user goes next. onCreate reads the stored
 * user, gram panchayat list and survey flag from DataSources to set tile visibility. The
 * attendance tile calls ForCommonWorkForEachLogin, which routes post ids 6 and 10 from local
 * tables and sends everyone else through GetDataForPersonActiveStatus when online or
 * GoToOfflineWork when not. The online path starts background syncs, routes on local location and
 * photo tables, and falls back to GetIsPanchayatVerifiedDataThroughServer, then
 * GetDataPanchatandProfileVerify. Requests read the access token from the DeviceID preferences,
 * and onResume checks location providers and app updates.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.ConsolidatedPanchayat.ConsolidatedPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.ViewProfilePersonListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly every exit from this screen starts the next activity with CLEAR_TOP and NEW_TASK and then
 * calls finish(), so the dashboard does not stay on the back stack behind the screen it opened.
 * Routing methods share the user and list fields below. They reassign those fields before reading
 * them, so the field values are only as fresh as the last query.
 */
public class PRDCommonPageActivity extends AppCompatActivity {
    /**
     * Layout tiles bound in onCreate. Visibility of the update-location and consolidated-panchayat
     * tiles changes at runtime, both from local data in onCreate and from server replies in later
     * callbacks.
     */
    LinearLayout ll_ForGoToAttendance;
    LinearLayout ll_ForUpdateLocation;
    LinearLayout ll_ForGoToPersonalDetail;
    LinearLayout ll_ForConsolidatedPanchayat;
    /**
     * User row read from DataSources once in onCreate. GoToOfflineWork reads it without a fresh
     * query, while ForCommonWorkForEachLogin loads its own copy, so it can differ from a later
     * database state.
     */
    User users;
    /**
     * Only the first entry matters here: its status decides in onCreate whether the
     * update-location tile is shown.
     */
    List<G06_GramPanchayat> gramPanchayatList;
    /**
     * Set to the user type id as a string, built with "" + id, just before each logout-status
     * check in the routing methods.
     */
    String User_typeId;
    /**
     * The three lists start empty and are replaced by DataSources query results in the routing
     * methods. A query may return null, which is why every use checks for null as well as empty.
     */
    List<tbl_PanchayatLocation> panchayatLocationList = new ArrayList<>();
    List<tbl_ProfilePhoto> tbl_profilePhotoList = new ArrayList<>();
    List<tbl_PanchayatPhoto> panchayatPhotoList = new ArrayList<>();

    /**
     * Returns true when the device runs API level 29 (Q) or higher. Routing uses it to choose
     * CapturePRDActivity on newer devices and ProfileCreationActivity on older ones. For example,
     * SDK_INT 28 gives false, so the older profile screen opens.
     */
    public static boolean isAndroidOreoOrHigher() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    }

    /**
     * Builds the dashboard. It fixes layout padding on new API levels, loads local user and
     * panchayat data, sets the initial tile visibility, registers tile click handlers, and
     * replaces default back handling with a confirmation dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prdcommon_page);

        // Only Resources.NotFoundException is caught, so a missing theme resource skips the
        // padding fix without stopping the screen from opening.
        try {
            // Applies only on API 34 and above. The top padding is set to the theme's action bar
            // height so the content starts below the bar instead of underneath it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue tv = new TypedValue();
                if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(tv.resourceId, actionBarSizeAttr);
                    // getDimensionPixelSize returns the -1 fallback when the resolved attribute
                    // holds no dimension, and that value is then used as the top padding.
                    int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    // A TypedArray from obtainStyledAttributes must be recycled once its value has
                    // been read, so the framework can reuse it.
                    a.recycle();
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }
                // Handle edge-to-edge for content area
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    // Only the bottom system inset is applied, as bottom padding. Left, top and
                    // right padding are kept, so the action-bar top padding set just above
                    // survives. Consuming the insets stops them reaching child views.
                    int bottom = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if the theme supplies no action bar, so the layout needs a theme
        // that has one. The Up arrow shown here is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        ll_ForGoToAttendance = (LinearLayout) findViewById(R.id.ll_ForGoToAttendance);
        ll_ForUpdateLocation = (LinearLayout) findViewById(R.id.ll_ForUpdateLocation);
        ll_ForGoToPersonalDetail = (LinearLayout) findViewById(R.id.ll_ForGoToPersonalDetail);
        ll_ForConsolidatedPanchayat = (LinearLayout) findViewById(R.id.ll_ForConsolidatedPanchayat);

        // One DataSources connection serves all three startup reads and is closed before any
        // network work starts. Every query in this class follows the same open, read, close
        // pattern.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // May be null when no user row is stored. ThreadForUpdateEyeData below dereferences it
        // without a check.
        users = dataSources.getSA05Details();

        this.gramPanchayatList = dataSources.getList_tbl_G06_GramPanchayat();
        EyeBlinkHandDetection eyeBlinkHandDetectionData = dataSources.get_tbl_EyeBlinkAndandDetection();
        dataSources.close();

        // The consolidated tile starts visible only when a cached row exists and its isSurvey
        // value equals "1", ignoring case. A missing row, a null value or any other string hides
        // it. ThreadForUpdateEyeData may flip this later from the server copy.
        if (eyeBlinkHandDetectionData != null && eyeBlinkHandDetectionData.getIsSurvey() != null && "1".equalsIgnoreCase(eyeBlinkHandDetectionData.getIsSurvey())) {
            ll_ForConsolidatedPanchayat.setVisibility(View.VISIBLE);
        } else {
            ll_ForConsolidatedPanchayat.setVisibility(View.GONE);
        }

        // The survey flag is refreshed only when there is a connection. Offline, the tile keeps
        // the cached state set just above.
        if (AndroidUtils.checkYourMobileDataConnection(PRDCommonPageActivity.this)) {
            ThreadForUpdateEyeData(users);
        }

        // When the gram panchayat list is null or empty, no click listener is attached, and the
        // update-location tile keeps whatever visibility the layout file gives it.
        if (gramPanchayatList != null && !gramPanchayatList.isEmpty()) {
            // The tile appears only for a first entry whose status is "Pending" or "Rejected", in
            // any case. For example, "Verified", an empty string or a null status hides it.
            if (gramPanchayatList.get(0) != null && gramPanchayatList.get(0).getStatus() != null && !gramPanchayatList.get(0).getStatus().equalsIgnoreCase("") && (gramPanchayatList.get(0).getStatus().equalsIgnoreCase("Pending") || gramPanchayatList.get(0).getStatus().equalsIgnoreCase("Rejected"))) {
                ll_ForUpdateLocation.setVisibility(View.VISIBLE);
            } else {
                ll_ForUpdateLocation.setVisibility(View.GONE);
            }

            ll_ForUpdateLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status lookup needs the network. Without it only a toast with an image
                    // is shown and the screen stays as it is.
                    if (AndroidUtils.checkYourMobileDataConnection(PRDCommonPageActivity.this)) {
                        GetStatusDataUpdateLocationForPAOrSachiv();
                    } else {
                        CustomToastUtils.customToastWithImageView(PRDCommonPageActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                }
            });
        }

        // Main entry into attendance. The routing itself lives in ForCommonWorkForEachLogin.
        ll_ForGoToAttendance.setOnClickListener(view -> ForCommonWorkForEachLogin());

        ll_ForGoToPersonalDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "CommanDashboardPA" extra marks the call as coming from this dashboard, and
                // finish() removes the dashboard from the stack.
                Intent intent = new Intent(PRDCommonPageActivity.this, ProfileActivity.class);
                intent.putExtra("CommanDashboardPA", "CommanDashboardPA");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        ll_ForConsolidatedPanchayat.setOnClickListener(view -> {
            // Opens the consolidated panchayat screen. The tile is only reachable while it is
            // visible, that is, while the survey flag is "1".
            Intent intent = new Intent(PRDCommonPageActivity.this, ConsolidatedPanchayat.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });


        // Create and add the callback
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };

        // Registering with this activity as the lifecycle owner ties the callback to the
        // activity's lifecycle. Because the callback is enabled, the system back gesture always
        // goes to onBackPressedNew instead of closing the screen.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Fetches the survey flag record for the stored panchayat id and caches it locally. The
     * panchayat id is sent in the PersonID argument. The call is asynchronous: onCreate carries on
     * and this callback later updates both the cached row and the consolidated tile.
     */
    private void ThreadForUpdateEyeData(User users) {

        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // The access token defaults to "0" when none has been saved. The same default is used by
        // every request in this class.
        String AccessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");
        RetrofitInterface RetrofitInterface = ApiClass.getClient(60).create(RetrofitInterface.class);
        String PersonID = String.valueOf(users.getPanchayat_Id());

        Call<EyeBlinkHandDetection> call = RetrofitInterface.doGetDataEyeBlinkHandDetectionMaster(AccessToken, PersonID);
        call.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(Call<EyeBlinkHandDetection> call, Response<EyeBlinkHandDetection> response) {
                // Only an HTTP 200 with a parsed body is stored. Any other code is logged and the
                // tile keeps its current state.
                if (response != null && response.code() == 200 && response.body() != null) {
                    EyeBlinkHandDetection body = response.body();
                    DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                    dataSources.open();
                    // When a row already exists it is updated in place. Otherwise the table is
                    // cleared and the new record inserted, so after either branch the table holds
                    // this server record.
                    if (dataSources.get_tbl_EyeBlinkAndandDetection_count() > 0) {
                        dataSources.update_tbl_EyeBlinkAndandDetection(body);
                    } else {
                        dataSources.delete_tbl_EyeBlinkerHandDetection();
                        dataSources.insert_tbl_EyeBlinkAndandDetection(body);
                    }
                    dataSources.close();
                    // Same visibility rule as onCreate, applied to the fresh server value so the
                    // tile reflects the server without a restart.
                    if (body.getIsSurvey() != null && "1".equalsIgnoreCase(body.getIsSurvey())) {
                        ll_ForConsolidatedPanchayat.setVisibility(View.VISIBLE);
                    } else {
                        ll_ForConsolidatedPanchayat.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("API Failure", "Request failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<EyeBlinkHandDetection> call, Throwable t) {
                t.getMessage();
                Log.e("API Failure", "Request failed: " + t.getMessage());
            }
        });
    }

    /**
     * Back presses always go through the exit confirmation in AlertForFinish.
     */
    private void onBackPressedNew() {
        AlertForFinish();

    }

    /**
     * Decides the next screen when the attendance tile is tapped. Users with post id 6 or 10 are
     * routed from local data and the logout flag only. Everyone else is checked against the server
     * when connected, or handled by GoToOfflineWork when not. The user is read fresh from the
     * database rather than taken from the field.
     */
    private void ForCommonWorkForEachLogin() {

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        User user = dataSources.getSA05Details();
        dataSources.close();


        // Only post ids 10 and 6 take this local branch. A null user, a zero post id or any other
        // post falls to the online/offline branch at the end of the method.
        if (user != null && user.getPost_Id() != 0 && (user.getPost_Id() == 10 || user.getPost_Id() == 6)) {
            SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            // The logout flag defaults to "NA", so only a stored "true" (any case) sends the user
            // back to LoginActivity. The stored login name, password and user type go along as
            // extras to prefill it.
            String Logoutstatus = sharedPreferencesLogoutstatus.getString("Logout", "NA");
            User_typeId = "" + user.getUserType_Id();
            if (Logoutstatus != null && Logoutstatus.equalsIgnoreCase("true")) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("PersonMobileNo", user.getUser_LoginName());
                intent.putExtra("pin", user.getUser_Password());
                intent.putExtra("User_typeId", user.getUserType_Id());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                dataSources.open();
                // The same DataSources object is reopened for each later query and closed again
                // straight after, so no connection stays open while another activity starts.
                tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(user.getPerson_Id()));
                dataSources.close();

                // For post 6, any stored profile photo row for this person opens the person list.
                // With none, the user lands on the PRD dashboard.
                if (user.getPost_Id() == 6) {
                    if (tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) {
                        Intent intent = new Intent(this, ViewProfilePersonListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, DashBoardPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else if (user.getPost_Id() == 10) {
                    // For post 10, routing depends on gram panchayat selection. If the gram
                    // panchayat table is empty, nothing is started and the user stays on this
                    // screen. Otherwise any checked panchayat opens the selected-panchayat screen
                    // with the "ForBackGP" extra, and none opens the panchayat list for picking.
                    dataSources.open();
                    List<G06_GramPanchayat> GP_List = dataSources.getList_tbl_G06_GramPanchayat();
                    dataSources.close();
                    if (GP_List != null && !GP_List.isEmpty()) {
                        dataSources.open();
                        List<G06_GramPanchayat> GP_List_Selected = dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                        dataSources.close();

                        if (GP_List_Selected != null && !GP_List_Selected.isEmpty()) {
                            Intent intent = new Intent(this, GPSelectedBySachivActivity.class);
                            intent.putExtra("ForBackGP", "ForBackGP");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(this, SachivPanchayatListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Intent intent = new Intent(this, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

        } else {
            // Every other post goes through the server's active-status check when a connection
            // exists, and through the locally stored tables otherwise.
            if (AndroidUtils.checkYourMobileDataConnection(PRDCommonPageActivity.this)) {
                GetDataForPersonActiveStatus(user);
            } else {
                GoToOfflineWork();
            }
        }
    }

    /**
     * Offline routing. It uses the users field loaded in onCreate and the three locally stored
     * lists for that person. The logout flag is checked first, then post ids 6 and 10, then
     * location verification and photo data for all other posts. One DataSources connection stays
     * open for the whole method; the post-10 branch opens and closes it again.
     */
    private void GoToOfflineWork() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
        tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(users.getPerson_Id()));
        panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(users.getPerson_Id()));
        SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
        String Logoutstatus = sharedPreferencesLogoutstatus.getString("Logout", "NA");
        User_typeId = "" + users.getUserType_Id();
        // A fixed Hindi toast about the missing connection is shown on every offline routing,
        // before any screen change.
        Toast.makeText(this, "आपके मोबाइल में नेटवर्क या इंटरनेट कनेक्शन उपलब्ध नहीं है ?", Toast.LENGTH_SHORT).show();
        // Unlike ForCommonWorkForEachLogin, the logout flag is checked here before the post id, so
        // a logged-out user with post 6 or 10 also goes to LoginActivity.
        if (Logoutstatus != null && Logoutstatus.equalsIgnoreCase("true")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("PersonMobileNo", users.getUser_LoginName());
            intent.putExtra("pin", users.getUser_Password());
            intent.putExtra("User_typeId", users.getUserType_Id());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (users != null && users.getPost_Id() != 0 && (users.getPost_Id() == 10 || users.getPost_Id() == 6)) {
            // Post 6 and 10 routing repeats the online rules in ForCommonWorkForEachLogin exactly,
            // so changes there should be mirrored here.
            if (users.getPost_Id() == 6) {
                if (tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) {
                    Intent intent = new Intent(this, ViewProfilePersonListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else if (users.getPost_Id() == 10) {
                // The connection was left open at the top, and this open call reuses the same
                // object. The close that follows happens before the final close at the end of the
                // method.
                dataSources.open();
                List<G06_GramPanchayat> GP_List = dataSources.getList_tbl_G06_GramPanchayat();
                dataSources.close();
                if (GP_List != null && !GP_List.isEmpty()) {
                    dataSources.open();
                    List<G06_GramPanchayat> GP_List_Selected = dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                    dataSources.close();

                    if (GP_List_Selected != null && !GP_List_Selected.isEmpty()) {
                        Intent intent = new Intent(this, GPSelectedBySachivActivity.class);
                        intent.putExtra("ForBackGP", "ForBackGP");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, SachivPanchayatListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                Intent intent = new Intent(this, DashBoardPRDActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            // Location, panchayat photo and profile photo lists must all be non-empty for this
            // branch. Only the first location row is inspected. For example, one location row, one
            // panchayat photo and no profile photo fall to the else branch further down.
            if (panchayatLocationList != null && !panchayatLocationList.isEmpty() && panchayatPhotoList != null && !panchayatPhotoList.isEmpty() && tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) { //Location Details
                // IsVerified "0" means verification is still pending. The map screen opens with
                // the "ForVerificationIsPending" extra rather than letting the user reach
                // attendance.
                if (panchayatLocationList.get(0).getIsVerified() != null && panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("0")) {
                    Intent intent = new Intent(this, UpdateMapLocationPRDActivity.class);
                    intent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {

                    // The dashboard opens only when the first location row has IsVerified "1",
                    // Location_Complete "1" and Profile_Complete "1". For example, IsVerified "1"
                    // with Profile_Complete "0" shows the old-location alert instead.
                    if (panchayatLocationList.get(0).getIsVerified() != null && panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") && panchayatLocationList.get(0).getLocation_Complete() != null && !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") && panchayatLocationList.get(0).getProfile_Complete() != null && !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1") && tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) {
                        Intent intent = new Intent(this, DashBoardPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        // The alert cannot be cancelled, so OK is the only way out. Connectivity
                        // is checked again when OK is tapped: online opens the map update screen,
                        // still offline falls back to the dashboard.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getResources().getString(R.string.your_pv_location_old)).setCancelable(false).setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                            dialog.dismiss();
                            if (AndroidUtils.checkYourMobileDataConnection(PRDCommonPageActivity.this)) {
                                Intent intent = new Intent(this, UpdateMapLocationPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(this, DashBoardPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });
                        builder.show();
                    }
                }
            } else {
                // Panchayat photo present but no profile photo yet: profile has to be created first
                if (panchayatPhotoList == null || panchayatPhotoList.isEmpty() || (tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty())) {
                    if (AndroidUtils.checkYourMobileDataConnection(PRDCommonPageActivity.this)) {
                        Intent intent = new Intent(this, UpdateMapLocationPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, DashBoardPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Only post 7 with Designation_IsHead "1" is sent to create a profile. The
                    // screen depends on the API level check. Any other post, or a non-head, goes
                    // to the dashboard.
                    if (users.getPost_Id() == 7 && users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                        if (isAndroidOreoOrHigher()) {
                            // Code specific to Android 10 (Q) and above
                            Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(PRDCommonPageActivity.this, ProfileCreationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(this, DashBoardPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }

        // Closes the connection opened at the top of the method. startActivity and finish above do
        // not end this method, so this line always runs after the routing decision.
        dataSources.close();
    }

    /**
     * Online routing for posts other than 6 and 10. It shows a blocking progress dialog and asks
     * the server whether the person is active. A "DeActive" reply wipes local data and returns to
     * mobile-number login. Any other reply, a non-200 code or a network failure starts two
     * background syncs, then routes from the local location and photo tables, falling back to the
     * server verification check.
     */
    private void GetDataForPersonActiveStatus(User users) {

        SweetAlertDialog pDialog = new SweetAlertDialog(PRDCommonPageActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceId = sharedPreferencesDeviceID.getString("DeviceID", "-1");
        String accessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");

        // The static CallWebApi URLs are reset before the request. Other code that reads them
        // shares this value.
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");

        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
        dataSources.open();

        String PersonObjectID = null;
        User sa05Details = dataSources.getSA05Details();
        // The person id is sent only when both the person id and the panchayat id are nonzero.
        // Otherwise null goes to the server. For example, person 120 with panchayat 0 sends null.
        if (sa05Details != null && sa05Details.getPerson_Id() != 0 && sa05Details.getPanchayat_Id() != 0) {
            PersonObjectID = String.valueOf(sa05Details.getPerson_Id());
        }
        dataSources.close();

        RetrofitInterface RetrofitInterface = ApiClass.getClient(60).create(RetrofitInterface.class);
        Call<String> call = RetrofitInterface.doGetObjForPersonActiveStatus(accessToken, PersonObjectID);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The progress dialog is dismissed on each of the three outcomes (success, other
                // codes and failure), so the blocking dialog never outlives the request.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    String IsActiveORDeActive = response.body();

                    // Only the exact word "DeActive", ignoring case, counts as deactivated. Any
                    // other body, including an empty one, takes the normal routing path.
                    if (IsActiveORDeActive.equalsIgnoreCase("DeActive")) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PRDCommonPageActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle("आपकी लॉगिन प्रोफ़ाइल की स्थिति डी-एक्टिव है, कृपया अपने एडीओ/डीपीआरओ अधिकारी से संपर्क करें");
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        // The warning shows a fixed Hindi title and can only be closed through OK.
                        // OK clears the stored preference files and local tables before opening
                        // mobile-number login, and any exception in that work is swallowed.
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog1) {
                                sweetAlertDialog1.dismissWithAnimation();
                                sweetAlertDialog.dismissWithAnimation();
                                try {
                                    // Clears each preference file in full, including DeviceID
                                    // (which holds the access token) and the logout flag. The next
                                    // launch therefore starts as a fresh install without a token.
                                    SharedPreferences sharedPreferencesApiURl = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesApiURl.edit();
                                    editor.clear();
                                    editor.apply();
                                    SharedPreferences sharedPreferencesUserObject = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorUserObj = sharedPreferencesUserObject.edit();
                                    editorUserObj.clear();
                                    editorUserObj.apply();
                                    SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorDeviceID = sharedPreferencesDeviceID.edit();
                                    editorDeviceID.clear();
                                    editorDeviceID.apply();
                                    SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorLogoutstatus = sharedPreferencesLogoutstatus.edit();
                                    editorLogoutstatus.clear();
                                    editorLogoutstatus.apply();
                                    SharedPreferences sharedPreferencesClearProfileStatus = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorClearProfileStatus = sharedPreferencesClearProfileStatus.edit();
                                    editorClearProfileStatus.clear();
                                    editorClearProfileStatus.apply();
                                    SharedPreferences sharedPreferencesPersonMobileNo = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorPersonMobileNo = sharedPreferencesPersonMobileNo.edit();
                                    editorPersonMobileNo.clear();
                                    editorPersonMobileNo.apply();
                                    SharedPreferences sharedPreferencesAppLocation = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorAppLocation = sharedPreferencesAppLocation.edit();
                                    editorAppLocation.clear();
                                    editorAppLocation.apply();
                                    SharedPreferences sharedPreferencesPanchayatLocation = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorPanchayatLocation = sharedPreferencesPanchayatLocation.edit();
                                    editorPanchayatLocation.clear();
                                    editorPanchayatLocation.apply();
                                    SharedPreferences sharedCurrentLocationMain = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorCurrentLocationMain = sharedCurrentLocationMain.edit();
                                    editorCurrentLocationMain.clear();
                                    editorCurrentLocationMain.apply();
                                    SharedPreferences sharedNetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorNetworkLocationPanchayat = sharedNetworkLocationPanchayat.edit();
                                    editorNetworkLocationPanchayat.clear();
                                    editorNetworkLocationPanchayat.apply();

                                    // This wipe also clears the consolidated panchayat table.
                                    // Compared with OpenAlertDilogForclearProfile, it leaves the
                                    // gram panchayat, sachiv panchayat link and polygon tables in
                                    // place.
                                    DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                                    dataSources.open();
                                    dataSources.deletetbl_SA05_UserDetails();
                                    dataSources.deleteConsolidatedPanchayat();
                                    dataSources.deletetbl_P02_Person();
                                    dataSources.deletetbl_Attendance();
                                    dataSources.deletetbl_AttendancePhoto();
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.delete_tbl_PanchayatPhoto();
                                    dataSources.delete_tbl_ProfilePhoto();
                                    dataSources.delete_tbl_ProfilePhotoData();
                                    dataSources.delete_tbl_Action();
                                    dataSources.delete_tbl_Grievance();
                                    dataSources.delete_tbl_GrievancePhoto();
                                    dataSources.delete_tbl_GrievanceProgress();
                                    dataSources.delete_tbl_Category();
                                    dataSources.delete_tbl_SubCategory();
                                    dataSources.delete_tbl_PanchayatEmployee();
                                    dataSources.delete_tbl_AttendanceAbscentReason();
                                    dataSources.delete_tbl_ConfirmationType();
                                    dataSources.delete_tbl_L01_LeaveType();
                                    dataSources.delete_tbl_L02_LeaveReason();
                                    dataSources.delete_tbl_L05_LeaveStatus();
                                    dataSources.delete_tbl_L03_LeaveCount();
                                    dataSources.delete_tbl_L04_LeaveApplication();
                                    dataSources.delete_tbl_L07_LeaveDocument();
                                    dataSources.delete_tbl_PreviousLeaves();
                                    dataSources.delete_tbl_PreviousLeavesStatus();
                                    dataSources.delete_tbl_LeaveAccount();
                                    dataSources.delete_tbl_Notification();
                                    dataSources.delete_tbl_NotificationDocument();
                                    dataSources.delete_tbl_EyeBlinkerHandDetection();
                                    dataSources.delete_tbl_DesktopApplicationReason();
                                    dataSources.delete_tbl_Forecast();
                                    dataSources.close();

                                    // The URLs are reset only when null or empty. The switch-user
                                    // wipe in OpenAlertDilogForclearProfile checks for null only.
                                    if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
                                        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
                                        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
                                    }

                                    // The login screen opens with no extras, unlike the
                                    // switch-user flow, which passes "ForClearProfilePRD".
                                    Intent intent = new Intent(PRDCommonPageActivity.this, UserLoginMobileNoActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception ed) {
                                    ed.getMessage();
                                }
                            }
                        });
                        sweetAlertDialog.show();
                    } else {
                        // Both syncs are asynchronous and only write to local tables. The routing
                        // below reads the tables straight away, so it does not wait for their
                        // results. The head flag that routing uses comes from the users parameter
                        // loaded before this call.
                        GetAttendanceMatchedOrNotThroughServer();

                        GetAdminPriviledgeStatusDataThroughServer();

                        SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
                        // Here the logout default is "False" and the match is "True" in any case,
                        // so a missing preference never forces the login screen.
                        String Logoutstatus = sharedPreferencesLogoutstatus.getString("Logout", "False");
                        // users here is the method parameter, which hides the field of the same
                        // name.
                        User_typeId = "" + users.getUserType_Id();
                        if (Logoutstatus != null && Logoutstatus.equalsIgnoreCase("True")) {
                            Intent intent = new Intent(PRDCommonPageActivity.this, LoginActivity.class);
                            intent.putExtra("PersonMobileNo", users.getUser_LoginName());
                            intent.putExtra("pin", users.getUser_Password());
                            intent.putExtra("User_typeId", users.getUserType_Id());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                            dataSources.open();
                            // The lists are reloaded from the database into the shared fields,
                            // since the values loaded in onCreate may be stale by now.
                            panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                            tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(users.getPerson_Id()));
                            panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(users.getPerson_Id()));

                            // When no location row is stored, the decision goes to the server
                            // verification check instead of local data.
                            if (panchayatLocationList != null && !panchayatLocationList.isEmpty()) { //Location Details
                                // A first row not verified as "1" (for example "0", "2" or empty)
                                // also defers to the server check.
                                if (panchayatLocationList.get(0).getIsVerified() != null && !panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("") && panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1")) {

                                    // Both Location_Complete and Profile_Complete must be "1" to
                                    // route locally. Otherwise the server check decides.
                                    if (panchayatLocationList.get(0).getLocation_Complete() != null && !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") && panchayatLocationList.get(0).getProfile_Complete() != null && !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) { //Profile Details
                                        // Four more queries feed the rest of the tree. The "True"
                                        // lists are used to decide whether photos were accepted,
                                        // and the master list to decide whether a profile photo
                                        // exists at all.
                                        List<tbl_PanchayatPhoto> tbl_panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(users.getPerson_Id()));
                                        List<tbl_ProfilePhoto> tbl_profilePhotoList_True = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                                        List<tbl_PanchayatLocation> tbl_panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                                        List<tbl_ProfilePhoto> tbl_profilePhotoListMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(users.getPerson_Id()));

                                        // Coordinates count only when latitude and longitude are
                                        // both non-null, non-empty and not the literal "0.0". For
                                        // example, latitude "26.85" with longitude "0.0" fails,
                                        // and the user is sent to update the map location.
                                        if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_panchayatLocationList.get(0).getPLocation_Lattitude() != null && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") && tbl_panchayatLocationList.get(0).getPLocation_Longitude() != null && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) { // Lat Long Details

                                            // With a stored panchayat photo, profile photo data
                                            // decides the route. Without one, the else-if chain
                                            // below decides, based on the master profile photo
                                            // list.
                                            if (tbl_panchayatPhotoList != null && !tbl_panchayatPhotoList.isEmpty()) { //Panchayat Photo Details

                                                // An empty "True" profile photo list routes by head
                                                // status and the master list. A non-empty one goes
                                                // straight to the dashboard.
                                                if (tbl_profilePhotoList_True == null || tbl_profilePhotoList_True.isEmpty()) {
                                                    // Heads (Designation_IsHead "1") with a master
                                                    // profile photo go to the dashboard. Heads without
                                                    // one also go there when their post is 10, 6, 8 or
                                                    // 9; any other post is sent to create a profile,
                                                    // with the screen picked by API level.
                                                    if (users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                                        if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                            Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            if (users != null && (users.getPost_Id() == 10 || users.getPost_Id() == 6 || users.getPost_Id() == 8 || users.getPost_Id() == 9)) {
                                                                Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                finish();
                                                            } else if (isAndroidOreoOrHigher()) {
                                                                // Code specific to Android 10 (Q) and above
                                                                Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                finish();
                                                            } else {
                                                                Intent intent = new Intent(PRDCommonPageActivity.this, ProfileCreationActivity.class);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }
                                                    } else {
                                                        // Non-heads reach the dashboard in both cases.
                                                        // Without a master profile photo, a rejection toast
                                                        // is shown first.
                                                        if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                            Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            Toast.makeText(PRDCommonPageActivity.this, "" + getResources().getString(R.string.rejected_by_gramsachiv), Toast.LENGTH_SHORT).show();
                                                            Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                } else {
                                                    Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                // Reached when no panchayat photo is stored. The
                                                // location list is already known to be non-empty
                                                // from the coordinate check, so this branch depends
                                                // only on whether master profile photos exist.
                                                Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                finish();
                                            } else if (!tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoListMaster.isEmpty()) {
                                                // With location data but no master profile photo, a
                                                // rejection toast is shown and the dashboard still
                                                // opens.
                                                Toast.makeText(PRDCommonPageActivity.this, "" + getResources().getString(R.string.rejected_by_gramsachiv), Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                finish();
                                            } else if (users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                                // Heads reaching this branch are sent to update the
                                                // map location.
                                                Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else if (users != null && users.getPost_Id() == 10 || users.getPost_Id() == 6) {
                                                // The condition is evaluated as (users non-null and
                                                // post 10) or post 6, because && binds tighter than
                                                // ||.
                                                Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else {
                                            // Failed coordinate check: missing, empty or "0.0"
                                            // latitude or longitude opens the map update screen.
                                            Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        // Incomplete location or profile flags defer to the
                                        // server, which can give a newer verification state than
                                        // the local row.
                                        GetIsPanchayatVerifiedDataThroughServer();
                                    }
                                } else {
                                    GetIsPanchayatVerifiedDataThroughServer();
                                }
                            } else {
                                GetIsPanchayatVerifiedDataThroughServer();
                            }

                            // Closes the connection opened for this routing. Every branch above,
                            // including the calls to GetIsPanchayatVerifiedDataThroughServer, ends
                            // before this line runs.
                            dataSources.close();
                        }
                    }
                } else {
                    // A non-200 code or an empty body is treated like an active user. This routing
                    // differs from the success branch: the verified and complete flags are checked
                    // in one condition. Heads without a master photo go to the map screen.
                    // Non-heads without one get a verification-rejected toast and are sent to
                    // create a profile. Missing panchayat photos with no master photo send heads
                    // to AdminPersonsActivity.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                    // The two background syncs start here too, with the same behaviour: they write
                    // local tables later and do not hold up the routing below.
                    GetAttendanceMatchedOrNotThroughServer();

                    GetAdminPriviledgeStatusDataThroughServer();

                    SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
                    String Logoutstatus = sharedPreferencesLogoutstatus.getString("Logout", "False");
                    User_typeId = "" + users.getUserType_Id();
                    if (Logoutstatus != null && Logoutstatus.equalsIgnoreCase("True")) {
                        Intent intent = new Intent(PRDCommonPageActivity.this, LoginActivity.class);
                        intent.putExtra("PersonMobileNo", users.getUser_LoginName());
                        intent.putExtra("pin", users.getUser_Password());
                        intent.putExtra("User_typeId", users.getUserType_Id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                        dataSources.open();
                        // Fresh local lists again, reloaded for the same reason as in the success
                        // branch.
                        panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                        tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(users.getPerson_Id()));
                        panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(users.getPerson_Id()));

                        if (panchayatLocationList != null && !panchayatLocationList.isEmpty()) { //Location Details
                            // A single combined check: IsVerified, Location_Complete and
                            // Profile_Complete must all be "1". Any mismatch sends the decision to
                            // the server check at the end.
                            if (panchayatLocationList.get(0).getIsVerified() != null && !panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("") && panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") && panchayatLocationList.get(0).getLocation_Complete() != null && !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") && panchayatLocationList.get(0).getProfile_Complete() != null && !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) { //Profile Details
                                List<tbl_PanchayatPhoto> tbl_panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(users.getPerson_Id()));
                                List<tbl_ProfilePhoto> tbl_profilePhotoList_True = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                                List<tbl_PanchayatLocation> tbl_panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                                List<tbl_ProfilePhoto> tbl_profilePhotoListMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(users.getPerson_Id()));

                                // Same coordinate rule as the success branch: non-null, non-empty
                                // and not "0.0".
                                if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_panchayatLocationList.get(0).getPLocation_Lattitude() != null && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") && tbl_panchayatLocationList.get(0).getPLocation_Longitude() != null && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) { // Lat Long Details
                                    if (tbl_panchayatPhotoList != null && !tbl_panchayatPhotoList.isEmpty()) { //Panchayat Photo Details

                                        if (tbl_profilePhotoList_True == null || tbl_profilePhotoList_True.isEmpty()) {
                                            // Heads without a master profile photo go to the map
                                            // update screen here, whereas the success branch sends
                                            // them to the dashboard or to profile creation by post
                                            // id.
                                            if (users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                                if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                    Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else {
                                                // Non-heads without a master profile photo see a
                                                // verification-rejected toast and then create a
                                                // profile, with the screen chosen by API level.
                                                if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                    Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Toast.makeText(PRDCommonPageActivity.this, "" + getResources().getString(R.string.profile_verification_rejected), Toast.LENGTH_SHORT).show();
                                                    if (isAndroidOreoOrHigher()) {
                                                        // Code specific to Android 10 (Q) and above
                                                        Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(PRDCommonPageActivity.this, ProfileCreationActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            }
                                        } else {
                                            Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                        // No panchayat photo but a master profile photo still lets
                                        // the user reach the dashboard.
                                        Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else if (!tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoListMaster.isEmpty()) {
                                        // No panchayat photo and no master profile photo: heads
                                        // open AdminPersonsActivity, while others are sent to
                                        // create their own profile by API level.
                                        if (users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                            Intent intent = new Intent(PRDCommonPageActivity.this, AdminPersonsActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        } else if (isAndroidOreoOrHigher()) {
                                            Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(PRDCommonPageActivity.this, ProfileCreationActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        // Remaining cases open the map update screen.
                                        Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // Failed coordinate check opens the map update screen, as in
                                    // the success branch.
                                    Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // Any state other than fully verified and complete is decided by
                                // the server check.
                                GetIsPanchayatVerifiedDataThroughServer();
                            }
                        } else {
                            GetIsPanchayatVerifiedDataThroughServer();
                        }

                        dataSources.close();
                    }
                }
            }

            // A network failure routes exactly like the non-200 branch above: it dismisses the
            // dialog, starts both syncs, checks the logout flag and walks the same local decision
            // tree. A change to one should be mirrored in the other.
            @Override
            public void onFailure(Call<String> call, Throwable error) {
                error.getMessage();
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

                GetAttendanceMatchedOrNotThroughServer();

                GetAdminPriviledgeStatusDataThroughServer();

                SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
                String Logoutstatus = sharedPreferencesLogoutstatus.getString("Logout", "False");
                User_typeId = "" + users.getUserType_Id();
                if (Logoutstatus != null && Logoutstatus.equalsIgnoreCase("True")) {
                    Intent intent = new Intent(PRDCommonPageActivity.this, LoginActivity.class);
                    intent.putExtra("PersonMobileNo", users.getUser_LoginName());
                    intent.putExtra("pin", users.getUser_Password());
                    intent.putExtra("User_typeId", users.getUserType_Id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // The same reload and decision tree as the non-200 branch, kept line for line.
                    DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                    dataSources.open();
                    panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                    tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(users.getPerson_Id()));
                    panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(users.getPerson_Id()));

                    if (panchayatLocationList != null && !panchayatLocationList.isEmpty()) { //Location Details
                        if (panchayatLocationList.get(0).getIsVerified() != null && !panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("") && panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") && panchayatLocationList.get(0).getLocation_Complete() != null && !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") && panchayatLocationList.get(0).getProfile_Complete() != null && !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") && panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) { //Profile Details
                            List<tbl_PanchayatPhoto> tbl_panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(users.getPerson_Id()));
                            List<tbl_ProfilePhoto> tbl_profilePhotoList_True = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                            List<tbl_PanchayatLocation> tbl_panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                            List<tbl_ProfilePhoto> tbl_profilePhotoListMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(users.getPerson_Id()));

                            if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_panchayatLocationList.get(0).getPLocation_Lattitude() != null && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") && tbl_panchayatLocationList.get(0).getPLocation_Longitude() != null && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !tbl_panchayatLocationList.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) { // Lat Long Details
                                if (tbl_panchayatPhotoList != null && !tbl_panchayatPhotoList.isEmpty()) { //Panchayat Photo Details

                                    if (tbl_profilePhotoList_True == null || tbl_profilePhotoList_True.isEmpty()) {
                                        if (users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                            if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else {
                                            if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                                Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Toast.makeText(PRDCommonPageActivity.this, "" + getResources().getString(R.string.profile_verification_rejected), Toast.LENGTH_SHORT).show();
                                                if (isAndroidOreoOrHigher()) {
                                                    // Code specific to Android 10 (Q) and above
                                                    Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(PRDCommonPageActivity.this, ProfileCreationActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                    Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else if (!tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoListMaster.isEmpty()) {
                                    if (users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                        Intent intent = new Intent(PRDCommonPageActivity.this, AdminPersonsActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(PRDCommonPageActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            GetIsPanchayatVerifiedDataThroughServer();
                        }
                    } else {
                        GetIsPanchayatVerifiedDataThroughServer();
                    }
                    // Closes the connection opened for this routing, after any branch above has
                    // started its screen or server check.
                    dataSources.close();
                }
            }
        });
    }

    /**
     * Asks the server for the panchayat location verification state and acts on IsVerified. "1"
     * stores the location locally and continues to GetDataPanchatandProfileVerify. "2" shows a
     * rejection dialog, "0" a pending dialog; both then open the map screen. Any other value, or
     * missing coordinates, routes by post id.
     */
    private void GetIsPanchayatVerifiedDataThroughServer() {
        SweetAlertDialog pDialog = new SweetAlertDialog(PRDCommonPageActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        // The progress dialog is shown only while the activity is alive, since this method can run
        // from callbacks arriving after finish() was called.
        if (!this.isFinishing() && !this.isDestroyed()) {
            pDialog.show();
        }
        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = sharedPreferencesDeviceID.getString("DeviceID", "-1");
        String accessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");

        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        // Uses the client without a timeout argument, unlike the other requests in this class.
        RetrofitInterface RetrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);

        String PersonID = null;
        String PanchayatID = null;
        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
        dataSources.open();
        // Unlike the other lookups, the ids are sent whenever a user row exists, even when they
        // are zero. With no row, both are sent as null.
        User sa05Details = dataSources.getSA05Details();
        if (sa05Details != null) {
            PersonID = String.valueOf(sa05Details.getPerson_Id());
            PanchayatID = String.valueOf(sa05Details.getPanchayat_Id());
        }
        dataSources.close();

        Call<tbl_PanchayatLocation> call = RetrofitInterface.doGetObjForPanchayatIsVerified(accessToken, PersonID, PanchayatID);
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                // If the activity is finishing or already destroyed, the response is ignored
                // completely and nothing is stored or started.
                if (!isFinishing() && !isDestroyed()) {
                    if (response.code() == 200 && response.body() != null) {
                        // The dialog is dismissed once at the start of the 200 branch. The later
                        // branches dismiss it again under the same guards.
                        if (pDialog != null && !isFinishing() && !isDestroyed()) {
                            pDialog.dismissWithAnimation();
                        }
                        tbl_PanchayatLocation tbl_panchayatLocation = response.body();
                        // Verified ("1") requires non-null latitude and longitude. A verified
                        // reply without coordinates falls through to the last else branch.
                        if (tbl_panchayatLocation.getPLocation_Lattitude() != null && tbl_panchayatLocation.getPLocation_Longitude() != null && tbl_panchayatLocation.getIsVerified() != null && !tbl_panchayatLocation.getIsVerified().equalsIgnoreCase("") && tbl_panchayatLocation.getIsVerified().equalsIgnoreCase("1")) {
                            DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                            dataSources.open();
                            // If location rows exist, the row for the returned panchayat id is
                            // updated; otherwise the server record is inserted. The profile check
                            // runs only after the local row is written.
                            if (dataSources.get_tbl_PanchayatLocation_count() > 0) {
                                dataSources.updatePanchayatLatLongVerified(tbl_panchayatLocation.getPLocation_PanchayatID(), tbl_panchayatLocation);
                            } else {
                                dataSources.insertPanchayatLocationDetails(tbl_panchayatLocation);
                            }
                            dataSources.close();
                            // Chains the second request, which decides between the dashboard and a
                            // rejection flow.
                            GetDataPanchatandProfileVerify();
                        } else if (tbl_panchayatLocation.getPLocation_Lattitude() != null && tbl_panchayatLocation.getPLocation_Longitude() != null && tbl_panchayatLocation.getIsVerified() != null && !tbl_panchayatLocation.getIsVerified().equalsIgnoreCase("") && tbl_panchayatLocation.getIsVerified().equalsIgnoreCase("2")) {
                            // IsVerified "2" is a rejection: the update-location tile is shown,
                            // and the non-cancelable dialog's OK opens the map update screen.
                            if (pDialog != null && !isFinishing() && !isDestroyed()) {
                                pDialog.dismissWithAnimation();
                            }
                            ll_ForUpdateLocation.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PRDCommonPageActivity.this);
                            builder1.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder1.show();

                        } else if (tbl_panchayatLocation != null && tbl_panchayatLocation.getPLocation_Lattitude() != null && tbl_panchayatLocation.getPLocation_Longitude() != null && tbl_panchayatLocation.getIsVerified() != null && !tbl_panchayatLocation.getIsVerified().equalsIgnoreCase("") && tbl_panchayatLocation.getIsVerified().equalsIgnoreCase("0")) {

                            // IsVerified "0" is pending: the tile is hidden and the local row
                            // updated, without first checking whether a row exists. OK then opens
                            // the map screen with the pending extra.
                            if (pDialog != null && !isFinishing() && !isDestroyed()) {
                                pDialog.dismissWithAnimation();
                            }
                            ll_ForUpdateLocation.setVisibility(View.GONE);
                            DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                            dataSources.open();
                            dataSources.updatePanchayatLatLongVerified(tbl_panchayatLocation.getPLocation_PanchayatID(), tbl_panchayatLocation);
                            dataSources.close();
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PRDCommonPageActivity.this);
                            builder1.setMessage("" + getResources().getString(R.string.You_are_not_verified_1));
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                            intent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder1.show();

                        } else {
                            // Fallback for other IsVerified values or missing coordinates. It
                            // reads the user and master profile photos from local data.
                            DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                            dataSources.open();
                            User sa05Details = dataSources.getSA05Details();
                            List<tbl_ProfilePhoto> tbl_profilePhotoListMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(sa05Details.getPerson_Id()));
                            dataSources.close();

                            // For posts 9 and 8 both inner branches open the dashboard, so the
                            // master photo list does not change the destination. Every other post
                            // goes to the map update screen.
                            if (sa05Details.getPost_Id() == 9 || sa05Details.getPost_Id() == 8) {
                                if (tbl_profilePhotoListMaster != null && !tbl_profilePhotoListMaster.isEmpty()) {
                                    Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }


                        }


                    } else {
                        // A non-200 code or an empty body leaves the user on the dashboard with a
                        // toast showing the status code.
                        if (pDialog != null && !isFinishing() && !isDestroyed()) {
                            pDialog.dismissWithAnimation();
                        }
                        Toast.makeText(PRDCommonPageActivity.this, response.code() + " : Something went Wrong ?", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable error) {
                // On network failure only the progress dialog is removed and the user stays on
                // this screen. No message is shown.
                if (pDialog != null && !isFinishing() && !isDestroyed()) {
                    pDialog.dismissWithAnimation();
                }
                error.getMessage();
            }
        });
    }

    /**
     * Second stage of the verification chain, reached after a verified panchayat location is
     * stored. It asks the server for the location and profile completion flags and routes on them,
     * without a progress dialog. Person and panchayat ids are taken from the stored user, or sent
     * as null when no row exists.
     */
    private void GetDataPanchatandProfileVerify() {
        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DevicId = sharedPreferencesDeviceID.getString("DeviceID", "-1");
        String accessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
        dataSources.open();
        User sa05Details = dataSources.getSA05Details();
        String PersonID = null;
        String PanchayatID = null;

        if (sa05Details != null) {
            PersonID = String.valueOf(sa05Details.getPerson_Id());
            PanchayatID = String.valueOf(sa05Details.getPanchayat_Id());
        }
        dataSources.close();

        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");

        RetrofitInterface RetrofitInterface = ApiClass.getClient(60).create(RetrofitInterface.class);
        Call<tbl_PanchayatLocation> call = RetrofitInterface.GetPanchayatandProfile(accessToken, PersonID, PanchayatID);
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                // Only a 200 with a body is handled. Any other reply shows its toString as a toast
                // and changes nothing.
                if (response.code() == 200 && response.body() != null) {
                    tbl_PanchayatLocation tbl_panchayatLocation = response.body();
                    DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                    dataSources.open();
                    User user = dataSources.getSA05Details();
                    // Both flags must be non-null and non-empty. Otherwise no branch runs and the
                    // user stays on this screen.
                    if (tbl_panchayatLocation.getLocation_Complete() != null && !tbl_panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")) {
                        // Branch order matters. Both "1" opens the dashboard. Otherwise location
                        // "0" is checked, then location "1" with profile "2", then profile "0".
                        // For example, location "1" with profile "0" fails the first three checks
                        // and still opens the dashboard. Combinations such as location "2" with
                        // profile "1" match nothing.
                        if (tbl_panchayatLocation.getLocation_Complete().equalsIgnoreCase("1") && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                            // Completion flags are written only when location rows exist;
                            // otherwise the dashboard opens without a local update.
                            if (dataSources.get_tbl_PanchayatLocation_count() > 0) {
                                dataSources.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), tbl_panchayatLocation.getLocation_Complete(), tbl_panchayatLocation.getProfile_Complete(), tbl_panchayatLocation.getProfile_RejectedOn());
                            }
                            Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                        } else if (tbl_panchayatLocation.getLocation_Complete() != null && tbl_panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                            // Location rejected: after OK, the profile photo tables are also
                            // cleared when profile is "0", and the map update screen opens.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PRDCommonPageActivity.this);
                            builder1.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                                            dataSources.open();
                                            if (tbl_panchayatLocation.getProfile_Complete() != null && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                                dataSources.delete_tbl_ProfilePhoto();
                                                dataSources.delete_tbl_ProfilePhotoData();
                                            }
                                            dataSources.close();

                                            Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder1.show();

                        } else if (tbl_panchayatLocation.getLocation_Complete() != null && tbl_panchayatLocation.getLocation_Complete().equalsIgnoreCase("1") && tbl_panchayatLocation.getProfile_Complete() != null && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                            // Profile rejected ("2") with the location accepted: after OK, only
                            // this person's profile photo rows are deleted, and CapturePRDActivity
                            // opens on every API level.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PRDCommonPageActivity.this);
                            builder1.setMessage("" + getResources().getString(R.string.rejected_by_gramsachiv));
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                                            dataSources.open();
                                            User sa05Details = dataSources.getSA05Details();
                                            dataSources.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            dataSources.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            dataSources.close();

                                            Intent intent = new Intent(PRDCommonPageActivity.this, CapturePRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder1.show();

                        } else if (tbl_panchayatLocation.getProfile_Complete() != null && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                            // Profile "0" reaches this branch only after the earlier checks fail,
                            // and it opens the dashboard.
                            Intent intent = new Intent(PRDCommonPageActivity.this, DashBoardPRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }

                    // Closes the connection opened for this response. The dialogs' OK handlers
                    // open their own connections when tapped.
                    dataSources.close();
                } else {
                    Toast.makeText(PRDCommonPageActivity.this, "" + response.toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable error) {
                // Failure is ignored: there is no dialog to dismiss and the user stays on this
                // screen.
                error.getMessage();
            }
        });
    }

    /**
     * Fetches the head status for the stored person and saves a non-empty reply with
     * updateDesignationIsHead. Because it runs in parallel with routing, the new value only
     * affects later reads of the user row, not the routing started in the same callback.
     */
    private void GetAdminPriviledgeStatusDataThroughServer() {
        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceId = sharedPreferencesDeviceID.getString("DeviceID", "-1");
        String accessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");

        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
        dataSources.open();
        User sa05Details = dataSources.getSA05Details();
        String PersonID = null;
        String PanchayatID = null;

        // The person id is sent only when both person and panchayat ids are nonzero; otherwise
        // null goes to the server.
        if (sa05Details != null && sa05Details.getPerson_Id() != 0 && sa05Details.getPanchayat_Id() != 0) {
            PersonID = String.valueOf(sa05Details.getPerson_Id());
            PanchayatID = String.valueOf(sa05Details.getPanchayat_Id());
        }
        dataSources.close();

        RetrofitInterface RetrofitInterface = ApiClass.getClient(60).create(RetrofitInterface.class);
        Call<String> call = RetrofitInterface.doGetObjForAdminPriviledge(accessToken, PersonID);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only the body is checked, not the status code. Retrofit gives a null body for
                // non-2xx replies, which leads to the toast below.
                if (response != null && response.body() != null) {
                    String status = response.body();

                    // An empty or null body leaves the stored head flag unchanged.
                    if (status != null && !status.equalsIgnoreCase("")) {
                        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                        dataSources.open();
                        dataSources.updateDesignationIsHead(status);
                        dataSources.close();
                    }
                } else {
                    Toast.makeText(PRDCommonPageActivity.this, "" + getResources().getString(R.string.server_connection_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                Log.i("info", error.getMessage());

            }
        });
    }

    /**
     * Syncs the attendance match status for the stored person into a local table. It runs without
     * a dialog, alongside the admin-privilege sync.
     */
    private void GetAttendanceMatchedOrNotThroughServer() {
        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String PersonMobileNo = sharedPreferencesDeviceID.getString("DeviceID", "-1");
        String accessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
        dataSources.open();
        User users_1 = dataSources.getSA05Details();
        String PersonObjectID = null;

        // Same id rule as the other syncs: person id only when person and panchayat ids are
        // nonzero.
        if (users_1 != null && users_1.getPerson_Id() != 0 && users_1.getPanchayat_Id() != 0) {
            PersonObjectID = String.valueOf(users_1.getPerson_Id());
        }
        dataSources.close();

        RetrofitInterface RetrofitInterface = ApiClass.getClient(60).create(RetrofitInterface.class);
        Call<AttendanceMatchOrNot> call = RetrofitInterface.doGetAttendanceMatchStatus(accessToken, PersonObjectID);
        call.enqueue(new Callback<AttendanceMatchOrNot>() {
            @Override
            public void onResponse(Call<AttendanceMatchOrNot> call, Response<AttendanceMatchOrNot> response) {
                if (response.code() == 200 && response.body() != null) {
                    AttendanceMatchOrNot attendanceMatchOrNot = response.body();

                    // An empty or null match value is not stored, so the previous local value
                    // stays.
                    if (attendanceMatchOrNot.getAttendanceMatchandNot() != null && !attendanceMatchOrNot.getAttendanceMatchandNot().equalsIgnoreCase("")) {
                        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                        dataSources.open();
                        // Upsert: an existing row gets only the new match string, while an empty
                        // table gets the whole server object.
                        if (dataSources.get_tbl_AttendanceMatchOrNotCount() > 0) {
                            dataSources.update_tbl_AttendanceMatchOrNot(attendanceMatchOrNot.getAttendanceMatchandNot());
                        } else {
                            dataSources.insert_tbl_AttendanceMatchOrNot(attendanceMatchOrNot);
                        }
                        dataSources.close();
                    }
                } else {
                    Toast.makeText(PRDCommonPageActivity.this, "" + getResources().getString(R.string.server_connection_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AttendanceMatchOrNot> call, Throwable error) {
                Log.i("info", error.getMessage());
            }
        });
    }

    /**
     * Runs when the update-location tile is tapped. It shows a blocking dialog and asks the server
     * for the panchayat location status. "Pending" and "Rejected" open the map update screen.
     * "Verified" shows an informational dialog, and any other value shows a fixed Hindi pending
     * message; both keep the user here.
     */
    private void GetStatusDataUpdateLocationForPAOrSachiv() {
        SweetAlertDialog pDialog = new SweetAlertDialog(PRDCommonPageActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceId = sharedPreferencesDeviceID.getString("DeviceID", "-1");

        String accessToken = sharedPreferencesDeviceID.getString("AccessToken", "0");
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");

        DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
        dataSources.open();
        User users_1 = dataSources.getSA05Details();
        String PersonObjectID = null;
        String PanchayatId = null;

        // Both values stay null unless the person and panchayat ids are nonzero.
        if (users_1 != null && users_1.getPerson_Id() != 0 && users_1.getPanchayat_Id() != 0) {
            // The second argument is built from the user's post id, and the third from the
            // panchayat id.
            PersonObjectID = String.valueOf(users_1.getPost_Id());
            PanchayatId = String.valueOf(users_1.getPanchayat_Id());
        }
        dataSources.close();

        RetrofitInterface RetrofitInterface = ApiClass.getClient(60).create(RetrofitInterface.class);
        Call<tbl_PanchayatLocationForPaymentGateway> call = RetrofitInterface.doGetObjForGetStatusofLoacationforPaymentGateway(accessToken, PersonObjectID, PanchayatId);
        call.enqueue(new Callback<tbl_PanchayatLocationForPaymentGateway>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocationForPaymentGateway> call, Response<tbl_PanchayatLocationForPaymentGateway> response) {
                // The dialog is dismissed in every outcome, including a non-200 reply and a
                // network failure.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    tbl_PanchayatLocationForPaymentGateway tbl_G06_GramPanchayat = response.body();

                    // Status matching ignores case, and empty or null statuses fall to the last
                    // else branch.
                    if (tbl_G06_GramPanchayat.getStatus() != null && !tbl_G06_GramPanchayat.getStatus().equalsIgnoreCase("") && tbl_G06_GramPanchayat.getStatus().equalsIgnoreCase("Pending")) {
                        Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (tbl_G06_GramPanchayat.getStatus() != null && !tbl_G06_GramPanchayat.getStatus().equalsIgnoreCase("") && tbl_G06_GramPanchayat.getStatus().equalsIgnoreCase("Rejected")) {
                        Intent intent = new Intent(PRDCommonPageActivity.this, UpdateMapLocationPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (tbl_G06_GramPanchayat.getStatus() != null && !tbl_G06_GramPanchayat.getStatus().equalsIgnoreCase("") && tbl_G06_GramPanchayat.getStatus().equalsIgnoreCase("Verified")) {
                        // The verified dialog has only an OK button that closes it, so the user
                        // stays on the dashboard.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(PRDCommonPageActivity.this);
                        builder1.setMessage("" + getResources().getString(R.string.panchayat_verfied));
                        builder1.setCancelable(false);
                        builder1.setPositiveButton(
                                getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        builder1.show();
                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(PRDCommonPageActivity.this);
                        builder1.setMessage("पंचायत भवन की लोकेशन का सत्यापन लंबित है..");
                        builder1.setCancelable(false);
                        builder1.setPositiveButton(
                                getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        builder1.show();
                    }
                } else {
                    // A non-200 code or an empty body shows the code in a toast and leaves the
                    // screen as it is.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(PRDCommonPageActivity.this, "Error Update Location : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocationForPaymentGateway> call, Throwable error) {
                // Network failure only removes the dialog, with no message.
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                error.getMessage();
            }
        });
    }


    /**
     * Formats a date with English month and day names in the given time zone, independent of the
     * device locale. For example, new Date(0) with "HH:mm" and UTC gives "00:00".
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    /**
     * Inflates the dashboard menu and turns the switch-user item into a custom view. A custom
     * action view does not deliver clicks to onOptionsItemSelected, so the click listener is set
     * on the view itself.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);
        // Get the menu item.
        MenuItem myMenuItem = menu.findItem(R.id.action_switchUser);
        // If the menu resource has no switch-user item, the menu shows as inflated with no custom
        // view.
        if (myMenuItem != null) {
            View actionView = LayoutInflater.from(this).inflate(R.layout.custom_menu_item, null, false);
            TextView cartBadgeTextView = actionView.findViewById(R.id.customMenuItem);
            cartBadgeTextView.setText(R.string.nav_switch_user);
            // Tapping the custom view asks for confirmation before any data is cleared.
            actionView.setOnClickListener((View view) -> {
                OpenAlertDilogForclearProfile();
            });
            myMenuItem.setActionView(actionView);
            myMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled. It goes through onBackPressed, which the registered
        // callback turns into the exit confirmation dialog rather than closing the screen.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switch-user flow. After the user confirms, it clears the stored preference files and local
     * tables and opens mobile-number login with the "ForClearProfilePRD" extra. Declining only
     * closes the dialog.
     */
    private void OpenAlertDilogForclearProfile() {
        SweetAlertDialog dialog = new SweetAlertDialog(PRDCommonPageActivity.this);
        dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        dialog.setTitle(getResources().getString(R.string.clear_profile));
        dialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        dialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // Clears each preference file in full, including DeviceID with the access token
                // and the logout flag.
                SharedPreferences sharedPreferencesUserObject = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorUserObj = sharedPreferencesUserObject.edit();
                editorUserObj.clear();
                editorUserObj.apply();
                SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorDeviceID = sharedPreferencesDeviceID.edit();
                editorDeviceID.clear();
                editorDeviceID.apply();
                SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLogoutstatus = sharedPreferencesLogoutstatus.edit();
                editorLogoutstatus.clear();
                editorLogoutstatus.apply();
                SharedPreferences sharedPreferencesClearProfileStatus = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorClearProfileStatus = sharedPreferencesClearProfileStatus.edit();
                editorClearProfileStatus.clear();
                editorClearProfileStatus.apply();
                SharedPreferences sharedPreferencesPersonMobileNo = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorPersonMobileNo = sharedPreferencesPersonMobileNo.edit();
                editorPersonMobileNo.clear();
                editorPersonMobileNo.apply();

                SharedPreferences sharedPreferencesAppLocation = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorAppLocation = sharedPreferencesAppLocation.edit();
                editorAppLocation.clear();
                editorAppLocation.apply();

                SharedPreferences sharedPreferencesPanchayatLocation = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorPanchayatLocation = sharedPreferencesPanchayatLocation.edit();
                editorPanchayatLocation.clear();
                editorPanchayatLocation.apply();

                SharedPreferences sharedCurrentLocationMain = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorCurrentLocationMain = sharedCurrentLocationMain.edit();
                editorCurrentLocationMain.clear();
                editorCurrentLocationMain.apply();

                SharedPreferences sharedNetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorNetworkLocationPanchayat = sharedNetworkLocationPanchayat.edit();
                editorNetworkLocationPanchayat.clear();
                editorNetworkLocationPanchayat.apply();

                SharedPreferences sharedPreferencesApiURl = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesApiURl.edit();
                editor.clear();
                editor.apply();

                // This wipe also clears the gram panchayat, sachiv panchayat link and polygon
                // tables, so a new user starts without the previous panchayat selection. It leaves
                // the consolidated panchayat table in place.
                DataSources dataSources = new DataSources(PRDCommonPageActivity.this);
                dataSources.open();
                dataSources.deletetbl_SA05_UserDetails();
                dataSources.deletetbl_P02_Person();
                dataSources.deletetbl_Attendance();
                dataSources.deletetbl_AttendancePhoto();
                dataSources.delete_tbl_PanchayatLocation();
                dataSources.delete_tbl_PanchayatPhoto();
                dataSources.delete_tbl_ProfilePhoto();
                dataSources.delete_tbl_ProfilePhotoData();
                dataSources.delete_tbl_Action();
                dataSources.delete_tbl_Grievance();
                dataSources.delete_tbl_GrievancePhoto();
                dataSources.delete_tbl_GrievanceProgress();
                dataSources.delete_tbl_Category();
                dataSources.delete_tbl_SubCategory();
                dataSources.delete_tbl_PanchayatEmployee();
                dataSources.delete_tbl_AttendanceAbscentReason();
                dataSources.delete_tbl_ConfirmationType();
                dataSources.delete_tbl_L01_LeaveType();
                dataSources.delete_tbl_L02_LeaveReason();
                dataSources.delete_tbl_L05_LeaveStatus();
                dataSources.delete_tbl_L03_LeaveCount();
                dataSources.delete_tbl_L04_LeaveApplication();
                dataSources.delete_tbl_L07_LeaveDocument();
                dataSources.delete_tbl_PreviousLeaves();
                dataSources.delete_tbl_PreviousLeavesStatus();
                dataSources.delete_tbl_LeaveAccount();
                dataSources.delete_tbl_Notification();
                dataSources.delete_tbl_NotificationDocument();
                dataSources.delete_tbl_EyeBlinkerHandDetection();
                dataSources.delete_tbl_DesktopApplicationReason();
                dataSources.delete_tbl_Forecast();
                dataSources.delete_tbl_G06_GramPanchayat();
                dataSources.delete_tbl_SachivPanchayatink();
                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                dataSources.close();

                // The URLs are reset only when url is null; an empty string is kept.
                if (CallWebApi.url == null) {
                    CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
                    CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
                }

                Intent intent = new Intent(PRDCommonPageActivity.this, UserLoginMobileNoActivity.class);
                intent.putExtra("ForClearProfilePRD", "ForClearProfilePRD");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        // "No" only dismisses the dialog; no data is touched.
        dialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }

    /**
     * Exit confirmation used for back presses and the Up button. The dialog cannot be dismissed by
     * touch or back, so one of its two buttons must be used.
     */
    private void AlertForFinish() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PRDCommonPageActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        // The buttons are attached after show(), and the dialog still updates them while visible.
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        // "Yes" restarts from SplashActivity and finishes this screen, instead of simply closing
        // the app.
        sweetAlertDialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(PRDCommonPageActivity.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Runs on every return to the screen, including coming back from the location settings page.
     * The settings alert therefore keeps reappearing while both providers stay off, and the update
     * check repeats each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!canGetLocation()) {
            showSettingsAlert();
        }

        // Connectivity here is checked with the AndroidUtils class from the facework package, not
        // the utility one used in onCreate.
        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(this)) {
            IsAppUpdateAvailable();
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false only when both the GPS and network providers are off. An exception while
     * asking a provider counts that provider as disabled. For example, GPS off with network on
     * returns true.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            network_enabled = lm
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            return false;
        }
        return result;
    }

    /**
     * Non-cancelable prompt whose only button opens the system location settings. The button
     * dismisses the dialog, and onResume shows it again on return if location is still off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(
                this);
        alert.setTitle(getResources().getString(R.string.please_open_location));
        alert.setCancelable(false);
        // Setting Dialog Message
        alert.setMessage("Location ");

        // On pressing the button open the location settings
        alert.setPositiveButton(getResources().getString(R.string.ok_new),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);

                    }
                });

        // Showing Alert Message
        alert.show();
    }

    /**
     * Sends this app's package and version details to the server. If the first returned entry has
     * IsUpdateAvailable "yes" in any case, a blocking update dialog is shown. Failures and every
     * other reply are ignored silently.
     */
    private void IsAppUpdateAvailable() {
        // Connectivity is checked a second time here, so the method can also be called outside
        // onResume.
        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(this)) {
            CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
            CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
            RetrofitInterface RetrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
            // The request body is the one-element list from getApplicationInformation.
            Call<List<AppsUpdateInfo>> call = RetrofitInterface.doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> appsUpdateInfoList = response.body();
                        if (!appsUpdateInfoList.isEmpty() && appsUpdateInfoList.get(0).getIsUpdateAvailable() != null && appsUpdateInfoList.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PRDCommonPageActivity.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.setConfirmText("UPDATE").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();

                                    // The store app is tried first, through the market scheme. If
                                    // no activity can handle it, the same package page opens in a
                                    // browser instead.
                                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            });
                            // The callback can arrive after the activity has finished, so the
                            // dialog is only shown while the activity is still alive.
                            if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable error) {
                }
            });
        }
    }

    /**
     * Builds the single update-request record sent to the server: app name as both name and
     * description, package name, version code as a string, version name, stored device id and a
     * fixed AppID of "6", with the remaining fields empty. Returns null if the package info cannot
     * be read.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> appsUpdateInfoList = new ArrayList<>();
        try {
            PackageInfo pkginfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            String appDescription = getResources().getString(R.string.app_name);
            String packageName = pkginfo.packageName;
            String versionCode = "" + pkginfo.versionCode;
            String versionName = pkginfo.versionName;
            SharedPreferences sharedPreferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // The device id defaults to "-1" when none has been stored.
            String DeviceId = sharedPreferencesDeviceID.getString("DeviceID", "-1");
            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(appName);
            appsUpdateInfo.setAppDescription(appDescription);
            appsUpdateInfo.setPackageName(packageName);
            appsUpdateInfo.setVersionCode(versionCode);
            appsUpdateInfo.setVersionName(versionName);
            appsUpdateInfo.setApkFileName("");
            appsUpdateInfo.setDeviceUpdateRequestID(DeviceId);
            appsUpdateInfo.setAppID("6");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");
            appsUpdateInfoList.add(appsUpdateInfo);
            return appsUpdateInfoList;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
        }
        // Reached only when an exception was caught above; the caller then passes null as the
        // request body.
        return null;
    }
}

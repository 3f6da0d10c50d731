/*
 * Dashboard activity of the attendance module. It loads the signed-in user row from the local
 * DataSources database and shows or hides the dashboard cards by the user's post id. When a
 * connection exists, it starts Retrofit requests that refresh polygon points, eye-blink settings,
 * lookup lists and the panchayat and profile verification state. A tap on the attendance card runs
 * a chain of gates before a map attendance screen opens: automatic time, then profile and location
 * verification from the server or from local tables, then developer options, then a per-panchayat
 * time window. The menu and drawer add master-data download, manual sync of a stored attendance
 * record, complaint download, language change, logout and a switch-user wipe; the methods share
 * Sa05details and SelectedPanchayatID, reassign the static base URLs on CallWebApi before their
 * requests, and open and close their own DataSources instance for each local read or write.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveApplicationPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.ViewProfilePersonListActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WifiWatcherAutoSavingPRD;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.AnimationUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ProfileStatus;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.AboutUsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForDesktopReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.Global;
import android.content.IntentFilter;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.LanguageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import android.os.AsyncTask;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import org.apache.http.client.ClientProtocolException;

/**
 * Dashboard screen of the PRD attendance module.
 */
public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The signed-in user row, loaded by getLocalDataWork and read again by
     * ForCommonWorkForEachLogin, GetProfileVerifictionStatus, ForUpdateMasterData and
     * ForManualSyncWork before they use it. Its post id picks the role branch across the class.
     * Posts 10, 7, 6, 8 and 9 take panchayat paths, while posts 5 and 3 fetch block and district
     * polygons in onCreate.
     */
    User Sa05details;
    /**
     * Loaded from the local eye-blink table in getLocalDataWork; ThreadForUpdateEyeData writes the
     * refreshed row to that table, not to this field.
     */
    EyeBlinkHandDetection eyeBlinkHandDetection;
    /**
     * Network receiver that onResume registers only while a connection exists; onResume
     * unregisters the old one first and onDestroy unregisters the last one, so at most one
     * instance is registered at a time.
     */
    WifiWatcherAutoSavingPRD wifiWatcher;
    /**
     * Extras of the launching intent; null when the dashboard was started without extras, as the
     * language restart in ForLanguageWork does.
     */
    Bundle bundle;
    /**
     * Panchayat chosen on an earlier screen. When null, post 10 takes the local row flagged as
     * selected and other code uses the user's own panchayat id. ForUpdateMasterData overwrites it
     * with the selected row's id after a successful login reply.
     */
    String SelectedPanchayatID;
    /**
     * Name that goes with SelectedPanchayatID; it is forwarded as an extra, and some callers fall
     * back to the selected row's name when it is null.
     */
    String SelectedGPName;
    /**
     * One animation instance shared by every row and card, so they all slide in together.
     */
    Animation animation;
    /**
     * A single panchayat row, loaded only for post 10 in onCreate. GoOnNextPageForTakenAttendance
     * reads its InTime_Sachiv as the daily attendance window and shows "Time Data not Found" while
     * this is null or the window is empty.
     */
    G06_GramPanchayat gramPanchayatList;
    /**
     * Set in getLocalDataWork; used for the welcome text, the drawer header and the extras of the
     * manual attendance screen.
     */
    String UserLoginPersonName, UserDesigName, disName;
    /**
     * Toggle for the home button: 0 means the next press opens the drawer, 1 means it closes all
     * drawers. It changes only on home presses, never from the drawer's own state.
     */
    int count = 0;
    /**
     * The six lists below start empty and are replaced by the DataSources results in
     * getLocalDataWork. onCreate checks only the absent-reason, confirmation-type and
     * desktop-reason lists to decide whether to fetch them from the server.
     */
    List<tbl_AttendanceAbscentReason> abscentReasonList = new ArrayList<>();
    List<tbl_ConfirmationType> confirmationTypeList = new ArrayList<>();
    List<tbl_Grievance> complaintList = new ArrayList<>();
    List<PreviousLeaves> previousLeavesList = new ArrayList<>();
    List<DeskTopApplicationReason> desktopApplicationReasonList = new ArrayList<>();
    List<tbl_Notification> notificationList = new ArrayList<>();

    DrawerLayout drawer_layout;
    NavigationView navigation;
    ActionBarDrawerToggle toggle;
    LocationManager locationManager;
    /**
     * isDataSync is written by the callbacks in SavingDataForDailyAttendance: true after a
     * "Success" result, false on any other result or a failure.
     */
    boolean isGPSEnabled, isNetworkEnabled, isDataSync = false;
    /**
     * The views below are bound in FindViewByIds, which onCreate calls before getAnimationWork and
     * getLocalDataWork because both touch these views.
     */
    TextView Tv_forUsername, Tv_forDistrict, tv_AppVersion;
    AppCompatButton btn_LocationCapture, btn_FaceProfileCreation;
    CardView cv_takeAttendance, cv_AttendanceReport, cv_EnterComplain, cv_Leave, cv_Notification, cv_ViewProfile, cv_Weather, cv_ForNoticeBoard, cv_DataSync;
    LinearLayout ll_mainForFaceLocationView, ll_takeAttendance, ll_AttendanceReport, ll_Leave, ll_Notification, ll_ViewProfile, ll_cv_Weather, ll_ForNoticeBoard, ll_DataSync, ll_first_row, ll_SecondRow, ll_ThirdRow, ll_FourthRow, ll_welcomeHeader, ll_EnterComplain;

    /**
     * True from API level 29 (Build.VERSION_CODES.Q) upward. The profile flows use it to pick
     * CapturePRDActivity; below that level they open ProfileCreationActivity or show a blocking
     * message, depending on the post.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Order matters here. The layout and views must exist before getAnimationWork and
     * getLocalDataWork touch them, and getLocalDataWork must fill Sa05details before the role
     * checks, the network block and the welcome text read it. The network block runs only on a
     * connection; the drawer, labels, logout flag, row visibility and click listeners are set
     * either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain rootLayout, the drawer, the navigation view and every id bound
        // in FindViewByIds.
        setContentView(R.layout.activity_dash_board);
        try {
            // Only from API 34: the root layout gets a top padding of the action bar height and a
            // bottom padding taken from the window insets. Older versions keep the layout's own
            // padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                // Resolves the theme's actionBarSize attribute; when the theme lacks it, no top
                // padding is set. The TypedArray is recycled right after reading, as the platform
                // requires for obtained arrays.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(typedValue.resourceId, attribute);
                    int actionBarSize = array.getDimensionPixelSize(0, -1);
                    array.recycle();

                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarSize, 0, 0);
                }
                // Every inset change replaces only the bottom padding with the system bottom inset
                // and keeps the top padding set above. The insets are consumed so child views do
                // not apply them again.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        }catch (Resources.NotFoundException e){
            // Only a missing resource is caught here; the rest of onCreate then runs without the
            // padding.
            e.printStackTrace();
        }


        // Enabled from the start, so every back press opens the AlertForFinish confirmation
        // instead of closing the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                AlertForFinish();
            }
        };
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        FindViewByIds();
        // requireNonNull throws if the theme gives no support action bar, so the theme must supply
        // one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        // Both extras are optional; without them the two fields stay null and later code uses
        // local fallbacks.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
            SelectedGPName = bundle.getString("SelectedGPName");
        }

        // getAnimationWork also sets the version label; getLocalDataWork loads Sa05details, the
        // names and the cached lists that the rest of onCreate reads.
        getAnimationWork();
        getLocalDataWork();

        // Post 10 without a panchayat extra takes the id from the local row flagged as selected,
        // then loads that panchayat's row into gramPanchayatList for the attendance time window.
        if (Sa05details != null && Sa05details.getPost_Id() == 10) {
            DataSources dataSources = new DataSources(this);
            dataSources.open();

            // Returns the locally selected panchayat row. The same lookup is repeated by the face
            // profile button, the profile drawer item, master-data download and the background
            // task.
            G06_GramPanchayat selectedGramPanchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            if (SelectedPanchayatID == null && selectedGramPanchayat.getPanchayat_Id() != null) {
                SelectedPanchayatID = selectedGramPanchayat.getPanchayat_Id();
            }
            // The row loaded here supplies InTime_Sachiv for the post 10 time check in
            // GoOnNextPageForTakenAttendance.
            gramPanchayatList = dataSources.getPanchayatData_AccToPersonid(SelectedPanchayatID);
            dataSources.close();
        }

        // Everything in this block needs a connection. Offline, the dashboard shows only a toast
        // and skips the polygon, eye-blink, verification and lookup requests until it is created
        // again.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            // The polygon source depends on the post. Example: post 7 with no extra and
            // Panchayat_Id 123 calls getPolyGonCordinatesData("123", person id); post 5 fetches
            // its block's points and post 3 its district's; any other post fetches none here.
            if (Sa05details.getPost_Id() == 10 || Sa05details.getPost_Id() == 7) {
                String lat;
                if (SelectedPanchayatID == null)
                    lat = String.valueOf(Sa05details.getPanchayat_Id());
                else
                    lat = SelectedPanchayatID;
                // The connectivity check is repeated just before each request; it only differs
                // from the outer check if the connection drops between the two calls.
                if (AndroidUtils.checkYourMobileDataConnection(this))
                    getPolyGonCordinatesData(lat, String.valueOf(Sa05details.getPerson_Id()));
                else
                    CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            } else if (Sa05details.getPost_Id() == 5) {
                // The block id goes in the first argument and "0" in the second; "Block" tells
                // getPolyGonCordinatesDataDisOrBlock which local table receives the points.
                String lat = String.valueOf(Sa05details.getBlock_Id());
                if (AndroidUtils.checkYourMobileDataConnection(this))
                    getPolyGonCordinatesDataDisOrBlock(lat, "0", "Block");
                else
                    CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

            } else if (Sa05details.getPost_Id() == 3) {
                // For districts the positions swap: "0" first and the district id second, with
                // "District" as the table selector.
                String lat = String.valueOf(Sa05details.getDistrict_Id());
                if (AndroidUtils.checkYourMobileDataConnection(this))
                    getPolyGonCordinatesDataDisOrBlock("0", lat, "District");
                else
                    CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }

            // Refreshes the eye-blink settings for the user's own panchayat id. Only the second
            // argument reaches the request; the first is not read.
            ThreadForUpdateEyeData("EyeBlinker", String.valueOf(Sa05details.getPanchayat_Id()));
            try {
                // Verification dispatch by post: 10 verifies the chosen panchayat, and 6, 8 and 9
                // verify their own. Post 7 and every other post go through
                // GetUnStablePanchayatLocation. Example: a post 7 user who is not head is neither
                // 10 nor 6, so the last test sends them down that path as well.
                if (Sa05details != null && Sa05details.getPost_Id() != 0) {
                    if (Sa05details.getPost_Id() == 10) {//Sachiv LoginWork
                        // With neither an extra nor a local row whose IsSelected is "true", no
                        // verification request is sent for post 10.
                        if (SelectedPanchayatID == null) {
                            DataSources dataSources = new DataSources(getApplicationContext());
                            dataSources.open();
                            G06_GramPanchayat selectedGramPanchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                            if (selectedGramPanchayat != null && selectedGramPanchayat.getIsSelected() != null && selectedGramPanchayat.getIsSelected().equalsIgnoreCase("true")) {
                                GetDataPanchatandProfileVerify(selectedGramPanchayat.getPanchayat_Id());
                            }
                            dataSources.close();
                        } else
                            GetDataPanchatandProfileVerify(SelectedPanchayatID);
                    } else if (
                            Sa05details.getPost_Id() == 6 ||
                                    Sa05details.getPost_Id() == 9 ||
                                    Sa05details.getPost_Id() == 8
                    ) {
                        // An empty id makes GetDataPanchatandProfileVerify use the user's own
                        // panchayat.
                        GetDataPanchatandProfileVerify("");
                    } else if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 7 && Sa05details.getDesignation_IsHead() != null && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1") && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("")) {
                        // A post 7 head first checks for an unstable location.
                        // GetUnStablePanchayatLocation then chains to the verified-location check,
                        // which goes on to GetDataPanchatandProfileVerify.
                        GetUnStablePanchayatLocation();
                    } else if (Sa05details == null || Sa05details.getPost_Id() == 0 ||
                            (Sa05details.getPost_Id() != 10 && Sa05details.getPost_Id() != 6)) {
                        GetUnStablePanchayatLocation();
                    }
                }

                // Each lookup list is fetched only while its local copy is empty, so lists already
                // stored are not refreshed from here.
                if (abscentReasonList == null || abscentReasonList.size() <= 0) {
                    GetAbsentReasonDataThroughServer();
                }
                if (confirmationTypeList == null || confirmationTypeList.size() <= 0) {
                    GetPresentTypeDataThroughServer();
                }
                if (desktopApplicationReasonList == null || desktopApplicationReasonList.size() <= 0) {
                    GetDesktopApplicationReasonDataThroughServer();
                }
            } catch (Exception e) {
                // Any exception from the dispatch or the lookup requests is swallowed, and the
                // rest of onCreate continues.
                e.getMessage();
            }
        } else
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();


        // A null tint list keeps each drawer icon's own colours.
        navigation.setItemIconTintList(null);

        // TextUtils.isEmpty is true for null too, so a missing district name shows "N/A".
        if (!TextUtils.isEmpty(disName)) {
            Tv_forDistrict.setText(getString(R.string.district) + " : " + disName);
        } else
            Tv_forDistrict.setText("N/A");

        // Example: name N, designation D and Designation_IsHead "1" give a welcome line with N, a
        // line "(D)" and a line "[You are Admin]". The login name then follows on a line of its
        // own.
        StringBuilder strMsg = new StringBuilder();
        strMsg.append(getString(R.string.welcome)).append(" : ").append(UserLoginPersonName).append(" \n(").append(UserDesigName).append(")");
        if (Sa05details != null) {
            if ("1".equalsIgnoreCase(Sa05details.getDesignation_IsHead())) {
                strMsg.append("\n[You are Admin]");
            }
        }

        // The login name is appended on its own line after the welcome block built above.
        Tv_forUsername.setText(strMsg + " \n " + Sa05details.getUser_LoginName());
        // This sets the item text colour only; the icons keep their own colours from the null tint
        // list.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);
        // The toggle is built without a toolbar, and onOptionsItemSelected opens and closes the
        // drawer itself through the count field.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        // syncState aligns the toggle's indicator with the drawer's current state once the toggle
        // is registered as a listener.
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        // Opening the dashboard records Logout as "False"; the logout dialog writes "true" and
        // switch user clears this file.
        SharedPreferences sharedPreferences = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
        sharedPreferences.edit().putString("Logout", "False").apply();

        // The navigation layout must declare a header at index 0 holding tv_Name.
        View headerView = navigation.getHeaderView(0);
        TextView tv_NamePanchayat = headerView.findViewById(R.id.tv_Name);
        tv_NamePanchayat.setText(UserLoginPersonName);

        if (locationManager != null) {
            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);// getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // Card visibility by role: post 10 shows the face and location panel, and shows the first
        // row only when the AgraSachiv preference mSachivAction is "1". Post 6 hides the first
        // row. Every other post sees the first row and the attendance report card.
        if (Sa05details != null && Sa05details.getPost_Id() != 0
                && (Sa05details.getPost_Id() == 10 || Sa05details.getPost_Id() == 6)) {
            if (Sa05details.getPost_Id() == 10) {
                ll_mainForFaceLocationView.setVisibility(View.VISIBLE);
            }
            if (Sa05details.getPost_Id() == 10) {//== SACHIV LOGIN ===//
                // The preference defaults to "0", so the first row stays hidden for post 10 until
                // mSachivAction "1" has been stored.
                SharedPreferences preferences = getSharedPreferences("AgraSachiv", MODE_PRIVATE);
                String mSachivAction = preferences.getString("mSachivAction", "0");
                if (mSachivAction.equalsIgnoreCase("1"))
                    ll_first_row.setVisibility(View.VISIBLE);
                else
                    ll_first_row.setVisibility(View.GONE);
            } else {
                ll_first_row.setVisibility(View.GONE);
            }
        } else {
            ll_first_row.setVisibility(View.VISIBLE);
            ll_AttendanceReport.setVisibility(View.VISIBLE);
        }
        // Listeners are attached after all visibility changes; a hidden card still has its
        // listener but cannot be tapped.
        AllClickListnerMethod();
    }

    /**
     * Most cards open another screen with CLEAR_TOP and NEW_TASK and finish the dashboard. The
     * attendance card instead runs the gate chain in ForCommonWorkForEachLogin.
     */
    private void AllClickListnerMethod() {
        btn_FaceProfileCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only for post 10 with a local panchayat row whose IsSelected is "true"; the
                // extras fall back to that row's id and name. Other posts get no response, and
                // post 10 without a selected row sees the no-internet message.
                if (Sa05details != null) {
                    if (Sa05details.getPost_Id() == 10) {
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        G06_GramPanchayat selectedGramPanchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                        dataSources.close();
                        if (selectedGramPanchayat != null && selectedGramPanchayat.getIsSelected() != null && selectedGramPanchayat.getIsSelected().equalsIgnoreCase("true")) {
                            startActivity(new Intent(DashBoardPRDActivity.this, AdminPersonsActivity.class)
                                    .putExtra("SelectedPanchayatID", SelectedPanchayatID == null ? selectedGramPanchayat.getPanchayat_Id() : SelectedPanchayatID)
                                    .putExtra("SelectedGPName", SelectedGPName == null ? selectedGramPanchayat.getPanchayat_Name() : SelectedGPName)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            finish();
                        } else
                            Toast.makeText(DashBoardPRDActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        cv_takeAttendance.setOnClickListener(view -> {
            // Example: at 9:29 the first half of the inner test is true, so the warning dialog
            // opens. At exactly 9:30 or 18:30 both halves are false, so the chain starts at once.
            // At 18:31 the warning opens again.
            Calendar cal = Calendar.getInstance();
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            // Attendance is allowed from 9:30 to 18:30; outside that the user is warned first
            if (!(hours <= 9 && (hours != 9 || minutes < 30) || hours >= 18 && (hours != 18 || minutes > 30))) {
                ForCommonWorkForEachLogin();
            } else {
                // The warning does not block; its only button also calls
                // ForCommonWorkForEachLogin.
                customAlertTimeForAttendanceValidation();
            }
        });
        // SelectedPanchayatID may be null here; the report screen receives the extra either way.
        cv_AttendanceReport.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, AttendanceReportActivity.class).putExtra("SelectedPanchayatID", SelectedPanchayatID).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the notification card checks for a connection before opening its screen.
                if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                    startActivity(new Intent(DashBoardPRDActivity.this, GovernmentOrdersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else
                    Toast.makeText(DashBoardPRDActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

            }
        });
        cv_Weather.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, WeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_EnterComplain.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, ComplainAndFeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_Leave.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, LeaveApplicationPRDActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_ViewProfile.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, ViewProfilePersonListActivity.class).putExtra("SelectedPanchayatID", SelectedPanchayatID).putExtra("SelectedGPName", SelectedGPName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_DataSync.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, DataSyncDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
    }
    /**
     * Non-cancelable, so the user must press the single button, which closes the dialog and
     * continues with ForCommonWorkForEachLogin.
     */
    private void customAlertTimeForAttendanceValidation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जरुरी सूचना");
        builder.setMessage("कार्यालय की कार्य अवधि प्रातः 9:00 बजे से सायं 6:30 बजे की है. अतः मोबाइल ऐप पर इसी अवधि में ही उपस्थिति दर्ज करें..!");

        builder.setCancelable(false);
        builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                ForCommonWorkForEachLogin();
            }
        });

        builder.create().show();
    }


    /**
     * Gate chain before attendance. It first requires automatic network time, then decides from
     * fresh local data and, when online, from the server whether the profile and panchayat
     * location allow attendance. IsDeveloperModeIsOn is the last gate before
     * GoOnNextPageForTakenAttendance.
     */
    private void ForCommonWorkForEachLogin()
    {

        int autoTime = 0;
        // getInt without a default throws when the setting is absent; autoTime then stays 0 and is
        // treated as automatic time switched off.
        try {
            autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }


        {
            // With automatic time off, the chain stops here. The warning's OK opens the date
            // settings screen, and the user must tap the attendance card again afterwards.
            if (autoTime == 0) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                // Touches outside the warning do not close it.
                sweetAlertDialog.setCanceledOnTouchOutside(false);

                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog
                        .OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        try {
                            sDialog.dismissWithAnimation();
                            startActivityForResult(
                                    new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
                sweetAlertDialog.show();

            }
            else
            {
                // All five reads happen before the database is closed, so the branches below work
                // from one snapshot and no dialog opens while the database is open.
                DataSources datasource = new DataSources(DashBoardPRDActivity.this);
                datasource.open();

                // Sa05details is refreshed here so the branches below and the later gates see the
                // current user row.
                Sa05details = datasource.getSA05Details();
                tbl_PanchayatLocation objOfPanchayatLocationMasterDeta = datasource.getObjOfPanchayatLocationMasterDeta();
                // Three profile photo lists for the user: rows counted as verified, rows counted
                // as rejected, and all rows. The offline branch checks them in that order.
                List<tbl_ProfilePhoto> verficationStatusList = datasource.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(Sa05details.getPerson_Id()));
                List<tbl_ProfilePhoto> verficationRejectedList = datasource.getListOf_tbl_ProfilePhotoDataMasterForVerficationRejected(String.valueOf(Sa05details.getPerson_Id()));
                List<tbl_ProfilePhoto> tblProfilePhotoDataMasterList = datasource.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(Sa05details.getPerson_Id()));

                datasource.close();

                /// *** MAKE CHECK FOR PANCHAYAT UP/LOCATION VERIFICATION CHECK
                if (Sa05details != null && Sa05details.getPost_Id() == 10 && Sa05details.getDistrict_Id() != null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                        GetProfileVerifictionStatus();
                    } else {
                        IsDeveloperModeIsOn();
                    }

                } else if (objOfPanchayatLocationMasterDeta != null && objOfPanchayatLocationMasterDeta.getIsVerified() != null && !objOfPanchayatLocationMasterDeta.getIsVerified().equalsIgnoreCase("")
                        && objOfPanchayatLocationMasterDeta.getIsVerified().equalsIgnoreCase("2"))

                {
                    // For any user not caught by the post 10 branch above, a stored panchayat
                    // location with IsVerified "2" blocks attendance, online or not. The only
                    // button leads to the map location update screen.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle(getResources().getString(R.string.panchayat_verification_rejected));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("OK", sDialog -> {

                        sDialog.dismissWithAnimation();

                        Intent ii = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(ii);
                        finish();
                    });
                }
                else if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                    // Any other user with a connection gets the decision from the server in
                    // GetProfileVerifictionStatus.
                    GetProfileVerifictionStatus();
                }
                else {
                    // Offline order: a verified photo row lets the user through; otherwise a
                    // rejected row shows a blocking notice; otherwise post 7 passes; otherwise a
                    // first photo row with status "0" shows the pending notice; any other case
                    // opens the capture screen. Example: an offline post 8 user with no photo rows
                    // reaches CapturePRDActivity.
                    if (verficationStatusList != null && !verficationStatusList.isEmpty()) {
                        IsDeveloperModeIsOn();
                    } else if (verficationRejectedList != null && !verficationRejectedList.isEmpty()) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.rejected_by_gramsachiv));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("OK", sDialog -> {
                            sDialog.dismissWithAnimation();
                        });

                    } else {
                        // Offline, post 7 skips the pending check and goes on to the
                        // developer-mode gate.
                        if (Sa05details != null && Sa05details.getPost_Id() == 7) {
                            IsDeveloperModeIsOn();
                        }
                        else  if (tblProfilePhotoDataMasterList != null && !tblProfilePhotoDataMasterList.isEmpty() && tblProfilePhotoDataMasterList.get(0).getProfile_VerificationStatus() != null && tblProfilePhotoDataMasterList.get(0).getProfile_VerificationStatus().equalsIgnoreCase("0")) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitle(getResources().getString(R.string.pending_by_ado));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.show();
                            sweetAlertDialog.setConfirmButton("OK", sDialog -> {
                                sDialog.dismissWithAnimation();
                            });

                        } else {
                            // No verified, rejected or pending row applies, so the capture screen
                            // opens and the dashboard finishes.
                            Intent i = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the location status of the user's post and panchayat behind a progress
     * dialog. "Pending" and "Rejected" show the same choice: update opens the map location screen,
     * and no continues with ForCommonWorkForEachLogin. Any other status continues directly. A
     * non-200 reply shows its code, and a failure only closes the progress dialog.
     */
    private void GetStatusDataUpdateLocationForPAOrSachiv() {
        SweetAlertDialog sweetAlertDialog = null;

        sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        final SweetAlertDialog finalSweetAlertDialog = sweetAlertDialog;

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = preferences.getString("DeviceID", "-1");
        String validateToken = preferences.getString("AccessToken", "0");

        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");

        DataSources datasource = new DataSources(DashBoardPRDActivity.this);
        String PostId = null, PanchayatId = null;
        datasource.open();
        User sa05Details = datasource.getSA05Details();

        // Both ids stay null unless the user row has non-zero person and panchayat ids; in that
        // case they are sent as null.
        if (sa05Details != null && sa05Details.getPerson_Id() != 0 && sa05Details.getPanchayat_Id() != 0) {
            PostId = String.valueOf(sa05Details.getPost_Id());
            PanchayatId = String.valueOf(sa05Details.getPanchayat_Id());
        }
        datasource.close();
        Retrofit retrofit = ApiClass.getClient(60);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<tbl_PanchayatLocationForPaymentGateway> call = retrofitInterface.doGetObjForGetStatusofLoacationforPaymentGateway(validateToken, PostId, PanchayatId);

        call.enqueue(new Callback<tbl_PanchayatLocationForPaymentGateway>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocationForPaymentGateway> call, Response<tbl_PanchayatLocationForPaymentGateway> response) {
                // The progress dialog is closed on every path of both callbacks before anything
                // else is shown.
                if (response.code() == 200 && response.body() != null) {
                    if (finalSweetAlertDialog != null)
                        finalSweetAlertDialog.dismissWithAnimation();

                    tbl_PanchayatLocationForPaymentGateway getData = response.body();
                    if (getData != null && getData.getStatus() != null && !getData.getStatus().equalsIgnoreCase("") && getData.getStatus().equalsIgnoreCase("Pending")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                        builder.setMessage("" + getResources().getString(R.string.your_pv_location_old));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent ii = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(ii);
                                finish();
                            }
                        });

                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Choosing no continues with the normal gate chain, so the old
                                // location is kept for now.
                                ForCommonWorkForEachLogin();
                            }
                        });
                        AlertDialog alertDialog = builder.show();
                    } else if (getData != null && getData.getStatus() != null && !getData.getStatus().equalsIgnoreCase("") && getData.getStatus().equalsIgnoreCase("Rejected")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                        builder.setMessage("" + getResources().getString(R.string.your_pv_location_old));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent ii = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(ii);
                                finish();
                            }
                        });

                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ForCommonWorkForEachLogin();
                            }
                        });
                        AlertDialog alertDialog = builder.show();
                    } else {
                        // An empty, null or other status does not stop the user; the gate chain
                        // runs at once.
                        ForCommonWorkForEachLogin();
                    }
                } else {
                    if (finalSweetAlertDialog != null)
                        finalSweetAlertDialog.dismissWithAnimation();
                    Toast.makeText(DashBoardPRDActivity.this, "" + "Error Update Location : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocationForPaymentGateway> call, Throwable t) {
                if (finalSweetAlertDialog != null)
                    finalSweetAlertDialog.dismissWithAnimation();
                t.getMessage();
            }
        });

    }

    /**
     * Checks whether the server flags the user's panchayat location as unstable. A flagged
     * location sends the user to the map screen, and anything else continues with
     * GetIsPanchayatVerifiedDataThroughServer. Offline, or with the "0" token default, it returns
     * before any request.
     */
    private void GetUnStablePanchayatLocation() {
        if (!isValidConnection()) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            return;
        }

        String validateToken = getToken();
        if (isInvalid(validateToken)) {
            Log.e("Unstable Panchayat", "Invalid Token or DeviceID");
            return;
        }

        DataSources datasource = new DataSources(this);
        String personId = null, panchayatId = null;

        // The finally block closes the database even if reading the user row throws; without a
        // user row both ids are sent as null.
        try {
            datasource.open();
            User sa05Details = datasource.getSA05Details();
            if (sa05Details != null) {
                personId = String.valueOf(sa05Details.getPerson_Id());
                panchayatId = String.valueOf(sa05Details.getPanchayat_Id());
            }
        } finally {
            datasource.close();  // Ensuring datasource is closed
        }

        Retrofit retrofit = ApiClass.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // The stored access token goes first, then the person and panchayat ids read above.
        Call<tbl_PanchayatLocation> call = retrofitInterface.doGetObjForUnstablePanchayatLocation(validateToken, personId, panchayatId);

        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                handleApiResponse(response);
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                // A network failure still continues with the panchayat verification request, the
                // same step as an unflagged location.
                Log.e("API Failure", "Error fetching Panchayat Location", t);
                GetIsPanchayatVerifiedDataThroughServer();
            }
        });
    }

    // Helper Methods
    private boolean isValidConnection() {
        return AndroidUtils.checkYourMobileDataConnection(this);
    }

    /**
     * Returns "0" when no token is stored, the value that isInvalid rejects.
     */
    private String getToken() {
        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        return preferences.getString("AccessToken", "0");
    }

    /**
     * Only the "0" default counts as invalid; an empty or stale token is sent as is.
     */
    private boolean isInvalid(String token) {
        return "0".equals(token);
    }

    /**
     * Only a "True" flag, in any letter case, opens the unstable dialog; a null or other flag
     * continues to the verification step. An HTTP error shows a toast and stops there.
     */
    private void handleApiResponse(Response<tbl_PanchayatLocation> response) {
        if (response.isSuccessful() && response.body() != null) {
            // equalsIgnoreCase is called on the literal, so a null flag gives false rather than an
            // exception.
            if ("True".equalsIgnoreCase(response.body().getUnstablePanchayat())) {
                showUnstablePanchayatDialog();
            } else {
                GetIsPanchayatVerifiedDataThroughServer();
            }
        } else {
            Log.e("API Error", "Response code: " + response.code());
            Toast.makeText(this, "Error: " + response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the framework AlertDialog, made non-cancelable on both the builder and the dialog. Back
     * and outside taps therefore do nothing, and the OK button is the only way out, leading to the
     * map screen.
     */
    private void showUnstablePanchayatDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.custom_view_for_unstable_panchayat, null);
        builder.setView(view);
        builder.setCancelable(false);

        AppCompatButton btnOK = view.findViewById(R.id.btn_OK);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        btnOK.setOnClickListener(v -> {
            alertDialog.dismiss();
            navigateToMaps();
        });

        alertDialog.show();
    }

    /**
     * Same flags as elsewhere, combined with a bitwise OR; the dashboard finishes so the map
     * screen replaces it.
     */
    private void navigateToMaps() {
        Intent intent = new Intent(this, UpdateMapLocationPRDActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the user row, the user's name and designation, the cached lookup lists and the
     * eye-blink row, then sets the profile and data-sync cards by post. Post 6 sees view profile
     * without data sync, post 10 sees both, and every other post sees data sync without view
     * profile. The third row is visible in all cases.
     */
    private void getLocalDataWork()
    {


        DataSources datasource = new DataSources(DashBoardPRDActivity.this);
        datasource.open();
        Sa05details = datasource.getSA05Details();
        UserLoginPersonName = datasource.UserPersonName();
        UserDesigName = datasource.UserPersonDesigName();
        // The district name feeds the district label that onCreate sets later.
        disName = Sa05details.getDistrict_Name();
        if (Sa05details != null && Sa05details.getPost_Id() != 0 && (Sa05details.getPost_Id() == 10 || Sa05details.getPost_Id() == 6)) {

            if (Sa05details.getPost_Id() == 6) {

                ll_ThirdRow.setVisibility(View.VISIBLE);
                ll_ViewProfile.setVisibility(View.VISIBLE);
                ll_DataSync.setVisibility(View.GONE);

            } else {
                ll_ThirdRow.setVisibility(View.VISIBLE);
                ll_ViewProfile.setVisibility(View.VISIBLE);
                ll_DataSync.setVisibility(View.VISIBLE);
            }
        } else
        {
            ll_ThirdRow.setVisibility(View.VISIBLE);
            ll_DataSync.setVisibility(View.VISIBLE);
            ll_ViewProfile.setVisibility(View.GONE);
        }

        // These replace the empty lists created at the field declarations; onCreate tests three of
        // them to decide on server fetches.
        abscentReasonList=datasource.getList_ofAbsentReason();
        confirmationTypeList=datasource.getList_PresentConfirmationType();
        complaintList=datasource.getList_ofGrievanceDetails();
        previousLeavesList = datasource.getList_PreviousLeavesReport();
        desktopApplicationReasonList=datasource.getList_tbl_DesktopApplicationReason();
        notificationList=datasource.getList_tbl_NotificationDetails();
        // Only the stored row is read here; a refresh started later by ThreadForUpdateEyeData does
        // not update this field.
        eyeBlinkHandDetection = datasource.get_tbl_EyeBlinkAndandDetection();
        datasource.close();


    }

    /**
     * Sets the version label and attaches the slide-in animation to each row and card.
     */
    private void getAnimationWork() {


        PackageInfo pInfo = null;
        try {
            // Reads this app's own package info for the version name.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        // The label reads the appVersionName string, a space, then the version name.
        tv_AppVersion.setText(getResources().getString(R.string.appVersionName).concat(" ") + version);

        // Slide-in animation for the dashboard rows and cards
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        // setAnimation attaches the shared animation, which runs when each view is next drawn.
        ll_welcomeHeader.setAnimation(animation);
        ll_EnterComplain.setAnimation(animation);
        ll_Notification.setAnimation(animation);
        ll_takeAttendance.setAnimation(animation);
        ll_AttendanceReport.setAnimation(animation);
        ll_Leave.setAnimation(animation);
        ll_cv_Weather.setAnimation(animation);
        ll_ViewProfile.setAnimation(animation);
        ll_DataSync.setAnimation(animation);


        cv_takeAttendance.setAnimation(animation);
        cv_AttendanceReport.setAnimation(animation);
        cv_Notification.setAnimation(animation);
        cv_EnterComplain.setAnimation(animation);
        cv_Weather.setAnimation(animation);
        cv_Leave.setAnimation(animation);
        cv_ViewProfile.setAnimation(animation);
        cv_DataSync.setAnimation(animation);
    }


    /**
     * Fetches the eye-blink settings for the given panchayat id and stores them in the local
     * eye-blink table. When a row exists it is updated; otherwise the table is cleared and the
     * reply inserted. The request runs through Retrofit's enqueue, whose callbacks arrive on the
     * main thread; onCreate and a successful attendance sync both call it.
     */
    private void ThreadForUpdateEyeData(String sA05PublicUrl, String sA05ApiPassword) {

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = preferences.getString("DeviceID", "-1");
        String validateToken = preferences.getString("AccessToken", "0");

        // Reassigns the shared static base URLs before building the client; the change is global
        // and stays for every later caller.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        Retrofit retrofit = ApiClass.getClient(60);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // The stored token and the panchayat id are the only values sent.
        Call<EyeBlinkHandDetection> call = retrofitInterface.doGetDataEyeBlinkHandDetectionMaster(validateToken, sA05ApiPassword);
        call.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(retrofit2.Call<EyeBlinkHandDetection> call, retrofit2.Response<EyeBlinkHandDetection> response) {
                // Only a 200 with a body is stored; other codes are logged and the stored row
                // stays as it was.
                if (response != null && response.code() == 200 && response.body() != null) {

                    EyeBlinkHandDetection getData = response.body();

                    DataSources datasource = new DataSources(DashBoardPRDActivity.this);
                    datasource.open();
                    long tbl_EyeBlinkAndandDetection_count = datasource.get_tbl_EyeBlinkAndandDetection_count();
                    // With a stored row it is updated; with none, the delete clears any leftover
                    // before the single insert.
                    if (tbl_EyeBlinkAndandDetection_count > 0) {
                        datasource.update_tbl_EyeBlinkAndandDetection(getData);
                    } else {
                        datasource.delete_tbl_EyeBlinkerHandDetection();
                        datasource.insert_tbl_EyeBlinkAndandDetection(getData);
                    }
                    datasource.close();

                } else {
                    // The code is logged so a failed refresh leaves a trace without interrupting
                    // the user.
                    Log.e("API Failure", "Request failed: " + response.code());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<EyeBlinkHandDetection> call, Throwable t) {
                t.getMessage();
                Log.e("API Failure", "Request failed: " + t.getMessage());
            }
        });

    }

    /**
     * Asks the server for the user's face profile state behind a progress dialog and decides the
     * next step. Example: creation "true" with status "1" passes to the developer-mode gate, and
     * creation "true" with "0" shows the pending notice. Status "2" with any creation flag shows
     * the rejection notice; anything else, such as creation "false" with "1", shows the
     * profile-not-found notice.
     */
    private void GetProfileVerifictionStatus(){

        // Non-cancelable progress dialog; every path of both callbacks closes it while it is
        // showing.
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(""+getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();

        SharedPreferences sp = getSharedPreferences("DeviceID", MODE_PRIVATE);
        sp.getString("DeviceID", "-1");
        String accessToken = sp.getString("AccessToken", "0");

        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
        dataSources.open();

        // Sa05details is reloaded here, and the callbacks below read this field when choosing
        // titles and screens.
        Sa05details =dataSources.getSA05Details();

        String PersonID=null,PanchatId=null;
        if (Sa05details!=null) {
            PersonID= String.valueOf(Sa05details.getPerson_Id());
            PanchatId= String.valueOf(Sa05details.getPanchayat_Id());
        }

        dataSources.close();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");

        RetrofitInterface retrofitInterface = ApiClass.getClient(90).create(RetrofitInterface.class);
        Call<ProfileStatus> call = retrofitInterface.doGetProfileVerificationStatus(accessToken, PersonID,PanchatId);

        // PanchatId is assigned twice, so it is not effectively final; this copy lets the
        // anonymous callback read it.
        String finalPanchaytId = PanchatId;
        call.enqueue(new Callback<ProfileStatus>() {
            @Override
            public void onResponse(Call<ProfileStatus> call, Response<ProfileStatus> response) {

                // Only a 200 with a body reaches the decision logic; anything else shows the code.
                if (response.code() == 200 && response.body() != null) {

                    if (pd != null && pd.isShowing())
                        pd.dismissWithAnimation();

                    ProfileStatus ProfileStatus_Obj = response.body();

                    // A non-empty status is written into the stored panchayat location only when a
                    // location row already exists; no row is inserted here.
                    if (ProfileStatus_Obj.getProfileVerificationStatus() != null && !ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase(""))
                    {

                        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();

                        // The count decides between updating and doing nothing.
                        if (dataSources.get_tbl_PanchayatLocation_count() > 0)
                            dataSources.updatePanchayatProfileCompleteStatus(finalPanchaytId,ProfileStatus_Obj.getProfileVerificationStatus());

                        dataSources.close();
                    }

                    // "1": profile verified, "0": pending, "2": rejected
                    if (ProfileStatus_Obj.getIsProfileCreation() != null && ProfileStatus_Obj.getIsProfileCreation().equalsIgnoreCase("true") && ProfileStatus_Obj.getProfileVerificationStatus() != null && ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase("1"))
                      {
                             // A created and verified profile still has to pass the developer-mode
                             // gate before attendance.
                             IsDeveloperModeIsOn();

                      }
                    else if (ProfileStatus_Obj.getIsProfileCreation() != null && ProfileStatus_Obj.getIsProfileCreation().equalsIgnoreCase("true") && ProfileStatus_Obj.getProfileVerificationStatus() != null && ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase("0")) {

                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.pending_by_ado));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("" + "OK" + "", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    }
                    else if (ProfileStatus_Obj.getProfileVerificationStatus() != null && ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase("2")) {

                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        // Posts 10 and 7 see a message built from a fixed text and the
                        // profile_creation string; other posts see the gram-sachiv rejection text.
                        if (Sa05details!=null && Sa05details.getPost_Id()==10)
                            sweetAlertDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+getResources().getString(R.string.profile_creation));
                        else if (Sa05details!=null && Sa05details.getPost_Id()==7)
                            sweetAlertDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+getResources().getString(R.string.profile_creation));
                            else
                            sweetAlertDialog.setTitle(getResources().getString(R.string.rejected_by_gramsachiv));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("" + "OK" + "", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                sweetAlertDialog.dismissWithAnimation();

                                // After the rejection notice, post 10 opens the capture screen
                                // from API 29 and below it sees a message that capture is not
                                // possible. Posts 7 and 8 open the capture screen from API 29 and
                                // ProfileCreationActivity below it. Other posts only close the
                                // notice.
                                if (Sa05details!=null && Sa05details.getPost_Id()==10) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                               else if (Sa05details!=null && Sa05details.getPost_Id()==7) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent  intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                                else if (Sa05details!=null && Sa05details.getPost_Id()==8) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent  intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });

                    }
                    else {

                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        // Same title choice by post as the rejection branch: a profile-not-found
                        // text for posts 10 and 7, and a create-by-sachiv text for the others.
                        if (Sa05details!=null && Sa05details.getPost_Id()==10)
                            sweetAlertDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+getResources().getString(R.string.profile_creation));
                        else if (Sa05details!=null && Sa05details.getPost_Id()==7)
                            sweetAlertDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+getResources().getString(R.string.profile_creation));
                        else
                            sweetAlertDialog.setTitle(getResources().getString(R.string.profile_create_by_sachiv));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("" + "OK" + "", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();

                                // In this branch only posts 10 and 7 move on; post 8 and the rest
                                // only close the notice.
                                if (Sa05details!=null && Sa05details.getPost_Id()==10) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                              else if (Sa05details!=null && Sa05details.getPost_Id()==7) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent  intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });

                    }

                }
                else {
                    // A non-200 reply shows its code; a failure only closes the progress dialog
                    // and leaves the user on the dashboard.
                    if (pd != null && pd.isShowing())
                        pd.dismissWithAnimation();
                    Toast.makeText(DashBoardPRDActivity.this, "Response Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileStatus> call, Throwable t) {

                if (pd != null && pd.isShowing())
                    pd.dismissWithAnimation();

                t.getMessage();

            }
        });
    }

    /**
     * Sends the user's ids with the given value. For every returned person that carries profile
     * photos, it deletes the local profile photo rows of each photo whose person id matches a
     * local panchayat employee. GetIsPanchayatVerifiedDataThroughServer calls it with the user's
     * Designation_IsHead as the value. An empty body, an error or a failure changes nothing.
     */
    private void Get_SWandCTProfileRejectionThroughServer(String ProfileVerificationStatus){
        SharedPreferences sp = getSharedPreferences("DeviceID", MODE_PRIVATE);
        sp.getString("DeviceID", "-1");
        String accessToken = sp.getString("AccessToken", "0");

        SharedPreferences ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // ApiClass.URL keeps the stored URL preference, while CallWebApi.url holds it only until
        // the fixed server assignment just below replaces it.
        CallWebApi.url= ApiURL.getString("URL", null);
        ApiClass.URL= ApiURL.getString("URL", null);

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");

        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
        dataSources.open();

        User Sa05 =dataSources.getSA05Details();

        String PersonID=null,PanchatId=null;
        if (Sa05!=null) {

            PersonID= String.valueOf(Sa05.getPerson_Id());
            PanchatId= String.valueOf(Sa05.getPanchayat_Id());

        }

        dataSources.close();

        // The client is built after the database is closed; the ids travel as text, or as null
        // without a user row.
        RetrofitInterface retrofitInterfaces = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<PersonData>> call = retrofitInterfaces.GetPersonProfileData(accessToken, PersonID,PanchatId,ProfileVerificationStatus);

        call.enqueue(new Callback<List<PersonData>>() {

            @Override
            public void onResponse(Call<List<PersonData>> call, Response<List<PersonData>> response) {
                if (response.body() != null && !response.body().isEmpty()) {

                    List<PersonData> personData = response.body();

                    // Delete the locally stored profile photos of every employee returned by the server
                    for (int i = 0; i < personData.size(); i++) {

                        // Persons without photos are skipped. For each other person, the employee
                        // list is read again and the database is opened and closed once.
                        if (personData.get(i).getProfilePhoto() != null && !personData.get(i).getProfilePhoto().isEmpty()) {

                            DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                            dataSources.open();

                            // The employee list is the set of persons whose photos may be deleted;
                            // an empty list deletes nothing.
                            List<PanchayatEmployee> tbl_panchayatEmployee = dataSources.getListOf_tbl_PanchayatEmployee();

                            if (tbl_panchayatEmployee != null && !tbl_panchayatEmployee.isEmpty()) {
                                for (int j = 0; j < tbl_panchayatEmployee.size(); j++) {

                                    if (tbl_panchayatEmployee.get(j).getPerson_Id() != null && !tbl_panchayatEmployee.get(j).getPerson_Id().equalsIgnoreCase("")) {
                                        // Each matching photo triggers both deletes, so two photos
                                        // of the same person run the pair twice for that id.
                                        // Example: one person with photos for ids 4 and 9, where
                                        // only 9 is a local employee, deletes the rows of id 9
                                        // only.
                                        for (int k = 0; k < personData.get(i).getProfilePhoto().size(); k++) {
                                            if (personData.get(i) != null) {
                                                if (personData.get(i).getProfilePhoto() != null) {
                                                    if (personData.get(i).getProfilePhoto().get(k) != null) {
                                                        if (personData.get(i).getProfilePhoto().get(k).getProfile_PersonID() != null && personData.get(i).getProfilePhoto().get(k).getProfile_PersonID().equalsIgnoreCase(tbl_panchayatEmployee.get(j).getPerson_Id())) {
                                                            dataSources.deleteProfilePhotoForPersonId(personData.get(i).getProfilePhoto().get(k).getProfile_PersonID());
                                                            dataSources.deleteProfilePhotoDataForPersonId(personData.get(i).getProfilePhoto().get(k).getProfile_PersonID());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            dataSources.close();
                         }
                    }

                }
            }
            @Override
            public void onFailure(Call<List<PersonData>> call, Throwable t) {

                t.getMessage();

            }
        });
    }

    /* =========================================================
       ================= APP UPDATE =================
       ========================================================= */

    private void IsAppUpdateAvailable() {

        // Sends this app's package details. When the first returned entry says "yes" in any case,
        // it stores update flag "1" for the user and shows the update dialog. A "no" answer, an
        // empty list, an HTTP error or a failure stores "0" instead, which onResume reads when
        // offline to decide whether to show the dialog.
        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetAppUpdateInfo(getApplicationInformation())
                .enqueue(new Callback<List<AppsUpdateInfo>>() {

                    @Override
                    public void onResponse(@NonNull Call<List<AppsUpdateInfo>> call,
                                           @NonNull Response<List<AppsUpdateInfo>> response) {

                        if (response.isSuccessful() && response.body() != null) {

                            List<AppsUpdateInfo> updateList = response.body();

                            // An empty list counts as no update, the same as any answer other than
                            // "yes".
                            if (!updateList.isEmpty() &&
                                    "yes".equalsIgnoreCase(
                                            updateList.get(0).getIsUpdateAvailable())) {

                                DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                                dsdb.open();
                                User loginDetails = dsdb.getSA05Details();

                                // With no stored row the table is cleared and one row inserted;
                                // otherwise the existing row is updated, so the table keeps a
                                // single flag.
                                if (dsdb.getCount_Tbl_AppUpdateMaster() == 0) {
                                    dsdb.delete_Tbl_AppUpdateMaster();
                                    tbl_AppUpdateMaster updateMaster =
                                            new tbl_AppUpdateMaster();
                                    updateMaster.setIsAppUpdate("1");
                                    updateMaster.setIsPersonId(
                                            loginDetails.getPerson_Id() + "");
                                    dsdb.insertUserIsAppUpdateMaster(updateMaster);
                                } else {
                                    dsdb.userIsAppUpdateMaster(
                                            "1",
                                            loginDetails.getPerson_Id() + "");
                                }

                                dsdb.close();

                                // The dialog opens after the database is closed.
                                showUpdateDialog();

                            } else {
                                // The flag is reset to "0" for the user, so an offline resume no
                                // longer shows the update dialog.
                                DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                                dsdb.open();
                                dsdb.userIsAppUpdateMaster(
                                        "0",
                                        dsdb.getSA05Details().getPerson_Id() + "");
                                dsdb.close();

                                Toast.makeText(DashBoardPRDActivity.this,
                                        "You are using the latest version of the app.",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                            dsdb.open();
                            dsdb.userIsAppUpdateMaster(
                                    "0",
                                    dsdb.getSA05Details().getPerson_Id() + "");
                            dsdb.close();

                            handleErrorResponseAppUpdate(response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<AppsUpdateInfo>> call,
                                          @NonNull Throwable t) {

                        DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                        dsdb.open();
                        dsdb.userIsAppUpdateMaster(
                                "0",
                                dsdb.getSA05Details().getPerson_Id() + "");
                        dsdb.close();

                        Toast.makeText(DashBoardPRDActivity.this,
                                "Failed to check for updates. Please try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, and UPDATE, its only action, leaves the app for the store.
     * It comes back through onResume while the server still says "yes", or while the stored flag
     * stays "1" when offline.
     */
    private void showUpdateDialog() {
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pd.setTitleText(getResources().getString(R.string.title_updateapp));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);

        // The confirm handler closes the dialog before leaving for the store.
        pd.setConfirmText("UPDATE").setConfirmClickListener(sw -> {
            sw.dismissWithAnimation();
            openPlayStore();
        });

        // Showing a dialog on a finishing or destroyed activity would fail because its window is
        // gone, so the callback skips it then.
        if (!isFinishing() && !isDestroyed()) pd.show();
    }

    /**
     * Tries the store's market: scheme first. If no app handles it, startActivity throws
     * ActivityNotFoundException and the store's web page opens instead.
     */
    private void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    /**
     * 401 and 500 get their own log lines, and every error code also gets a toast with the code
     * and message.
     */
    private void handleErrorResponseAppUpdate(Response<List<AppsUpdateInfo>> response) {
        String errorMessage = "Error: " + response.message();
        int errorCode = response.code();

        if (errorCode == 401) {
            Log.e("App Update", "Unauthorized: Token issue");
        } else if (errorCode == 500) {
            Log.e("App Update", "Server error: Please try again later");
        }

        Toast.makeText(
                this,
                "Failed to check for updates. " + errorCode + " : " + errorMessage,
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Builds the one-entry list the update check sends: app name (also used as description),
     * package name, version code and name, the stored device id and the fixed app id "6", with
     * empty APK and user fields. Any exception makes it return null, which is passed to the
     * request as is.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {

        List<AppsUpdateInfo> lstInfo = new ArrayList<>();

        try {

            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager
                    .getPackageInfo(getPackageName(), 0);

            String appName = getResources().getString(R.string.app_name);
            String appDescription = getResources().getString(R.string.app_name);

            String packageName = packageInfo.packageName;
            // versionCode is the int field; string concatenation turns it into text.
            String versionCode = packageInfo.versionCode + "";
            String currentVersionName = packageInfo.versionName;

            SharedPreferences prefsDeviceKey =
                    getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // Without a stored device id the default "-1" is sent.
            String deviceKey = prefsDeviceKey.getString("DeviceID", "-1");

            AppsUpdateInfo obj = new AppsUpdateInfo();

            obj.setAppName(appName);
            obj.setAppDescription(appDescription);
            obj.setPackageName(packageName);
            obj.setVersionCode(versionCode);
            obj.setVersionName(currentVersionName);
            obj.setApkFileName("");
            obj.setDeviceUpdateRequestID(deviceKey);
            // The app id is a fixed constant, not read from the package.
            obj.setAppID("6");
            obj.setAppUserID("");
            obj.setSA05_UserID("");

            lstInfo.add(obj);

            return lstInfo;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }

    /* =========================================================
       ================= LOOKUP DATA =================
       ========================================================= */

    private void GetDesktopApplicationReasonDataThroughServer() {

        // Fetches the desktop-application reasons behind a progress dialog and stores them.
        // Example: a 200 reply with an empty list goes to handleErrorResponse and shows the
        // failure text with 200 appended, while a 401 shows the invalid-token message.
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();

        SharedPreferences prefs =
                getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken =
                prefs.getString("AccessToken", "0");

        // With no stored token no request is sent; handleInvalidToken shows the login message and
        // closes the dialog.
        if (accessToken.equals("0")) {
            handleInvalidToken(pd);
            return;
        }

        // Here the client is built without reassigning the CallWebApi base URLs, so those fields
        // keep whatever an earlier method set.
        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetListForDesktopApplicationReason(accessToken)
                .enqueue(new Callback<List<DeskTopApplicationReason>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<List<DeskTopApplicationReason>> call,
                            @NonNull Response<List<DeskTopApplicationReason>> response) {

                        // The dialog is closed first on every response, successful or not.
                        if (pd != null && pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }

                        if (response.isSuccessful() &&
                                response.body() != null &&
                                !response.body().isEmpty()) {

                            List<DeskTopApplicationReason> list =
                                    response.body();
                            // Only a non-empty successful list reaches the save step, so a failed
                            // fetch never clears the stored reasons.
                            saveDesktopApplicationReasonData(list);

                        } else {
                            handleErrorResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<List<DeskTopApplicationReason>> call,
                            @NonNull Throwable t) {

                        Log.e("API Error", t.getMessage(), t);

                        if (pd != null && pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }

                        Toast.makeText(DashBoardPRDActivity.this,
                                "Request failed. Please try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Accepts null for callers without a progress dialog, as handleErrorResponse passes.
     */
    private void handleInvalidToken(SweetAlertDialog pd) {
        Toast.makeText(this,
                "Invalid token. Please login again.",
                Toast.LENGTH_SHORT).show();

        if (pd != null) {
            pd.dismissWithAnimation();
        }
    }

    /**
     * Clears the reason table, then inserts each received item in list order, so the local list
     * follows the latest reply.
     */
    private void saveDesktopApplicationReasonData(
            List<DeskTopApplicationReason> list) {

        DataSources ds = new DataSources(this);
        ds.open();
        // The delete runs before the loop; duplicates in the reply are inserted as they come.
        ds.delete_tbl_DesktopApplicationReason();

        for (DeskTopApplicationReason item : list) {
            ds.insert_tbl_DesktopApplicationReason(item);
        }

        ds.close();
    }

    /**
     * A 401 reuses the invalid-token message; other codes show a failure text with the code
     * appended without a space.
     */
    private void handleErrorResponse(
            Response<List<DeskTopApplicationReason>> response) {

        if (response != null && response.code() == 401) {
            handleInvalidToken(null);
        } else {
            Toast.makeText(this,
                    "Failed to load data. Please try again." +
                            response.code(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the present-confirmation types with no progress dialog and no token check. A
     * non-empty reply replaces the local table, an empty or error reply leaves it untouched, and a
     * failure is only logged.
     */
    private void GetPresentTypeDataThroughServer() {

        SharedPreferences prefs =
                getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken =
                prefs.getString("AccessToken", "0");

        CallWebApi.urlForFile =
                CallWebApi.server("https://attendance.example/");
        CallWebApi.url =
                CallWebApi.server("https://attendance.example/api/");

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetListForPresentType(accessToken)
                .enqueue(new Callback<List<tbl_ConfirmationType>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<List<tbl_ConfirmationType>> call,
                            @NonNull Response<List<tbl_ConfirmationType>> response) {

                        // The body is read without checking the HTTP code; a body that is null or
                        // empty on an error reply changes nothing.
                        if (response.body() != null &&
                                response.body().size() > 0) {

                            List<tbl_ConfirmationType> list =
                                    response.body();

                            if (!list.isEmpty()) {

                                DataSources dsadmin =
                                        new DataSources(DashBoardPRDActivity.this);
                                dsadmin.open();
                                // The table is cleared only once a non-empty list is in hand, so
                                // the stored types are never left empty by this call.
                                dsadmin.delete_tbl_ConfirmationType();

                                for (int i = 0; i < list.size(); i++) {
                                    dsadmin.insert_tbl_ConfirmationType(
                                            list.get(i));
                                }

                                dsadmin.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<List<tbl_ConfirmationType>> call,
                            @NonNull Throwable t) {

                        Log.i("info", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Same flow as GetPresentTypeDataThroughServer for the absent reasons: a non-empty reply
     * replaces the local table, and anything else leaves it as it is.
     */
    private void GetAbsentReasonDataThroughServer() {

        SharedPreferences prefs =
                getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken =
                prefs.getString("AccessToken", "0");

        CallWebApi.urlForFile =
                CallWebApi.server("https://attendance.example/");
        CallWebApi.url =
                CallWebApi.server("https://attendance.example/api/");

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetListForAbsentReason(accessToken)
                .enqueue(new Callback<List<tbl_AttendanceAbscentReason>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<List<tbl_AttendanceAbscentReason>> call,
                            @NonNull Response<List<tbl_AttendanceAbscentReason>> response) {

                        // A missing or empty list keeps the stored reasons.
                        if (response.body() != null &&
                                !response.body().isEmpty()) {

                            List<tbl_AttendanceAbscentReason> list =
                                    response.body();

                            if (!list.isEmpty()) {

                                DataSources dsadmin =
                                        new DataSources(DashBoardPRDActivity.this);
                                dsadmin.open();
                                dsadmin.delete_tbl_AttendanceAbscentReason();

                                for (int i = 0; i < list.size(); i++) {
                                    dsadmin.insert_tbl_AttendanceAbscentReason(
                                            list.get(i));
                                }

                                dsadmin.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<List<tbl_AttendanceAbscentReason>> call,
                            @NonNull Throwable t) {

                        Log.i("info", String.valueOf(t.getMessage()));
                    }
                });
    }

    /* =========================================================
       ================= MENU ITEMS =================
       ========================================================= */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the dashboard menu and keeps the manual sync item always in the action bar
        // rather than the overflow.
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.dashboard_menu, menu);
        // The menu resource must contain action_manual_syncing, or findItem returns null here.
        menu.findItem(R.id.action_manual_syncing)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (toggle == item) {
            toggle.syncState();
        }

        // The home button flips the drawer through the count field: the first press opens it, the
        // next closes all drawers, and so on.
        if (item.getItemId() == android.R.id.home) {
            if (count == 0) {
                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }

        // Each menu action runs its own method, and the call to super at the end still receives
        // every item.
        if (item.getItemId() == R.id.action_masterDataUpdate) {
            ForUpdateMasterData();
        } else if (item.getItemId() == R.id.action_manual_syncing) {
            ForManualSyncWork();
        } else if (item.getItemId() == R.id.action_complainReport) {
            if (AndroidUtils
                    .checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                // The complaint download needs a connection; offline, a toast with an image is
                // shown instead.
                GettingComplainListData();
            } else {
                CustomToastUtils.customToastWithImageView(
                        DashBoardPRDActivity.this,
                        R.drawable.ic_internet_connection_not_found,
                        getResources().getString(
                                R.string.no_internet_connectivity));
            }
        } else if (item.getItemId() == R.id.action_switchUser) {
            // The menu's switch user runs the same wipe as the drawer item.
            OpenAlertDilogForclearProfile();
        }

        return super.onOptionsItemSelected(item);
    }

    /* =========================================================
       ================= MASTER DATA UPDATE =================
       ========================================================= */

    private void ForUpdateMasterData() {

        // Downloads master data. It reads the stored login name and password, refreshes the
        // panchayat polygon, then repeats the login call with the device id, "0" and "Attendance".
        // A successful reply replaces the local employee list and stores the panchayat list for
        // post 7. For posts 10, 6, 7, 8 and 9 it then starts ThreadForGettingMasterData to load
        // locations, profile photos and attendance.
        DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
        dsdb.open();
        Sa05details = dsdb.getSA05Details();

        String userName = Sa05details.getUser_LoginName();
        String password = Sa05details.getUser_Password();
        dsdb.close();

        // The selected panchayat wins over the user's own: with SelectedPanchayatID null and
        // Panchayat_Id 45, the polygon is requested for "45".
        String paycode = SelectedPanchayatID != null
                ? SelectedPanchayatID
                : String.valueOf(Sa05details.getPanchayat_Id());

        if (AndroidUtils.checkYourMobileDataConnection(
                DashBoardPRDActivity.this)) {
            getPolyGonCordinatesData(
                    paycode,
                    String.valueOf(Sa05details.getPerson_Id()));
        }

        // Connectivity is checked again; the polygon request above and this login request then run
        // at the same time, each with its own progress dialog.
        if (AndroidUtils.checkYourMobileDataConnection(
                DashBoardPRDActivity.this)) {

            SweetAlertDialog pd =
                    new SweetAlertDialog(DashBoardPRDActivity.this);
            pd.setTitleText(getResources().getString(R.string.please_wait));
            pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            SharedPreferences prefs =
                    getSharedPreferences("DeviceID", MODE_PRIVATE);
            String deviceId =
                    prefs.getString("DeviceID", "-1");
            String accessToken =
                    prefs.getString("AccessToken", "0");

            CallWebApi.urlForFile =
                    CallWebApi.server("https://attendance.example/");
            CallWebApi.url =
                    CallWebApi.server("https://attendance.example/api/");

            // Null credentials are sent as empty strings rather than the text "null".
            ApiClass.getClient()
                    .create(RetrofitInterface.class)
                    .GettingLoginDataFromServer(
                            accessToken,
                            userName != null ? userName : "",
                            password != null ? password : "",
                            deviceId,
                            "0",
                            "Attendance")
                    .enqueue(new Callback<User>() {

                        @Override
                        public void onResponse(
                                @NonNull Call<User> call,
                                @NonNull Response<User> response) {

                            if (response.code() == 200 &&
                                    response.body() != null) {

                                // The progress dialog closes on every path: here on a 200 reply,
                                // below on other codes and on failure.
                                if (pd != null) {
                                    pd.dismissWithAnimation();
                                }

                                User mUser = response.body();

                                // A reply without a login name is treated as no staff data and
                                // only shows the not-found toast.
                                if (mUser != null &&
                                        mUser.getUser_LoginName() != null) {

                                    DataSources dsAdmin =
                                            new DataSources(
                                                    DashBoardPRDActivity.this);
                                    dsAdmin.open();
                                    // The employee table is cleared before the returned staff are
                                    // inserted, so an empty staff list leaves it empty.
                                    dsAdmin.delete_tbl_PanchayatEmployee();

                                    G06_GramPanchayat SelectedPanchayat =
                                            dsAdmin
                                                    .getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                                    // SelectedPanchayatID is overwritten with the locally selected
                                    // row's id, which the background task below then receives.
                                    SelectedPanchayatID =
                                            SelectedPanchayat.getPanchayat_Id();

                                    // A reply without a password gets the stored one on this
                                    // object; mUser itself is not written to the user table in
                                    // this method.
                                    if (mUser.getUser_Password() == null) {
                                        mUser.setUser_Password(password);
                                    }

                                    if (mUser.getLstEmployee() != null &&
                                            mUser.getLstEmployee().size() > 0) {
                                        for (int i = 0;
                                             i < mUser.getLstEmployee().size();
                                             i++) {
                                            dsAdmin
                                                    .insertPanchaytEmployee_tbl_PanchayatEmployee(
                                                            mUser.getLstEmployee().get(i));
                                        }
                                    }

                                    dsAdmin.close();

                                    // Only post 7 replaces its panchayat list here. Rows whose
                                    // IsSelected is set also get IsGPChecked "true" and the user's
                                    // district and block ids, and every row is inserted.
                                    if (mUser.getPost_Id() == 7 &&
                                            mUser.getLstPanchayat() != null &&
                                            !mUser.getLstPanchayat().isEmpty()) {

                                        DataSources dspanchayat =
                                                new DataSources(
                                                        DashBoardPRDActivity.this);
                                        dspanchayat.open();
                                        // The whole panchayat table is cleared first, so the
                                        // reply's list replaces the earlier one.
                                        dspanchayat.delete_tbl_G06_GramPanchayat();

                                        for (int i = 0;
                                             i < mUser.getLstPanchayat().size();
                                             i++) {

                                            if (mUser.getLstPanchayat().get(i)
                                                    .getIsSelected() != null) {

                                                mUser.getLstPanchayat()
                                                        .get(i)
                                                        .setIsGPChecked("true");

                                                mUser.getLstPanchayat()
                                                        .get(i)
                                                        .setG04_District_Id(
                                                                mUser.getDistrict_Id());

                                                mUser.getLstPanchayat()
                                                        .get(i)
                                                        .setBlock_Id(
                                                                mUser.getBlock_Id() + "");
                                            }

                                            dspanchayat
                                                    .insertPanchayatList_tbl_G06_GramPanchayat(
                                                            mUser.getLstPanchayat()
                                                                    .get(i));
                                        }

                                        dspanchayat.close();
                                    }

                                    // Posts outside 10, 6, 7, 8 and 9 stop after the employee
                                    // list.
                                    if (mUser.getPost_Id() == 10 ||
                                            mUser.getPost_Id() == 6 ||
                                            mUser.getPost_Id() == 7 ||
                                            mUser.getPost_Id() == 8 ||
                                            mUser.getPost_Id() == 9) {

                                        // Falls back to the user's own panchayat only when the
                                        // selected row had no id.
                                        String panchayatIDs =
                                                SelectedPanchayatID != null
                                                        ? SelectedPanchayatID
                                                        : mUser.getPanchayat_Id() + "";

                                        // The task works on a background thread; its result
                                        // handling reads the user row again rather than using
                                        // mUser.
                                        new ThreadForGettingMasterData(
                                                DashBoardPRDActivity.this,
                                                "GetPersonData",
                                                panchayatIDs)
                                                .execute();
                                    }

                                } else {
                                    Toast.makeText(
                                            DashBoardPRDActivity.this,
                                            "स्टाफ की लिस्ट : " +
                                                    getResources().getString(
                                                            R.string.data_not_found),
                                            Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (pd != null) {
                                    pd.dismissWithAnimation();
                                }
                            }
                        }

                        @Override
                        public void onFailure(
                                @NonNull Call<User> call,
                                @NonNull Throwable t) {

                            if (pd != null) {
                                pd.dismissWithAnimation();
                            }
                            t.getMessage();
                        }
                    });

        } else {
            CustomToastUtils.customToastWithImageView(
                    DashBoardPRDActivity.this,
                    R.drawable.ic_internet_connection_not_found,
                    getResources().getString(
                            R.string.no_internet_connectivity));
        }
    }

    /* =========================================================
       ================= MANUAL SYNC =================
       ========================================================= */

    private void ForManualSyncWork() {

        // Re-sends the one stored attendance record when it is not yet synced. An absent mark
        // ("A") is saved directly; any other mark is sent only with usable coordinates, through
        // SavingFileUploadingDataForAttendance. Example: latitude "26.8" with longitude "0.0"
        // fails the coordinate test, so nothing is sent and no message is shown. A record whose
        // IsSync is not "false" shows the no-data message.
        DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
        dsdb.open();
        Sa05details = dsdb.getSA05Details();

        tbl_Attendance tblAttend =
                dsdb.getObjOfSweeperAttendanceDetails();

        // Photos are looked up by the record's CommonId and attached only when some exist.
        List<tbl_AttendancePhoto> lstAttendancePhoto =
                dsdb.getListOf_tbl_AttendancePhoto(
                        tblAttend.getCommonId());

        if (lstAttendancePhoto != null &&
                lstAttendancePhoto.size() > 0) {
            // Attaching the photo list sends the photos with the record in the same request.
            tblAttend.setObjPhoto(lstAttendancePhoto);
        }

        dsdb.close();

        String paycode = SelectedPanchayatID != null
                ? SelectedPanchayatID
                : String.valueOf(Sa05details.getPanchayat_Id());

        // The polygon refresh runs before the sync check, whatever the record's state.
        if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
            getPolyGonCordinatesData(
                    paycode,
                    String.valueOf(Sa05details.getPerson_Id()));
        } else {
            CustomToastUtils.customToastWithImageView(
                    DashBoardPRDActivity.this,
                    R.drawable.ic_internet_connection_not_found,
                    getResources().getString(
                            R.string.no_internet_connectivity));
        }

        // Only the exact text "false", in any case, counts as unsynced; a null flag takes the
        // no-data branch.
        if (tblAttend.getIsSync() != null &&
                tblAttend.getIsSync().equalsIgnoreCase("false")) {

            if (AndroidUtils.checkYourMobileDataConnection(
                    DashBoardPRDActivity.this)) {

                // Absent marks skip the coordinate test and the image path request.
                if (tblAttend.getAttendance_PresentAbscent() != null &&
                        tblAttend.getAttendance_PresentAbscent()
                                .equalsIgnoreCase("A")) {
                    SavingDataForDailyAttendance(tblAttend);
                } else {
                    // Coordinates must be present, contain no minus sign and differ from "0.0".
                    // The server then receives the record only after
                    // SavingFileUploadingDataForAttendance gets an image path.
                    if (tblAttend != null &&
                            tblAttend.getAttendance_Lattitude() != null &&
                            tblAttend.getAttendance_Longitude() != null &&
                            !tblAttend.getAttendance_Lattitude().contains("-") &&
                            !tblAttend.getAttendance_Longitude().contains("-") &&
                            !tblAttend.getAttendance_Lattitude().equalsIgnoreCase("0.0") &&
                            !tblAttend.getAttendance_Longitude().equalsIgnoreCase("0.0")) {
                        SavingFileUploadingDataForAttendance(tblAttend);
                    }
                }

            } else {
                CustomToastUtils.customToastWithImageView(
                        DashBoardPRDActivity.this,
                        R.drawable.ic_internet_connection_not_found,
                        getResources().getString(
                                R.string.no_internet_connectivity));
            }

        } else {
            // Shown for already synced records as well as for records without a sync flag.
            Toast.makeText(DashBoardPRDActivity.this,
                    "" + getResources().getString(
                            R.string.no_data_found_for_sync),
                    Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Binds every view field the class uses; it must run before any other method touches them.
     */
    private void FindViewByIds() {
        ll_ForNoticeBoard=findViewById(R.id.ll_ForNoticeBoard);
        cv_ForNoticeBoard=findViewById(R.id.cv_ForNoticeBoard);
        btn_LocationCapture=findViewById(R.id.btn_LocationCapture);
        ll_mainForFaceLocationView=findViewById(R.id.ll_mainForFaceLocationView);
        cv_DataSync=findViewById(R.id.cv_DataSync);
        ll_DataSync=findViewById(R.id.ll_DataSync);
        tv_AppVersion=findViewById(R.id.tv_AppVersion);


        navigation = findViewById(R.id.nav_view);
        drawer_layout = findViewById(R.id.drawer_layout);
        Tv_forUsername = findViewById(R.id.Tv_forUsername);
        Tv_forDistrict = findViewById(R.id.Tv_forDistrict);
        cv_takeAttendance = findViewById(R.id.cv_takeAttendance);
        cv_AttendanceReport = findViewById(R.id.cv_AttendanceReport);
        cv_Notification = findViewById(R.id.cv_Notification);
        cv_EnterComplain = findViewById(R.id.cv_EnterComplain);


        ll_first_row=findViewById(R.id.ll_first_row);
        ll_SecondRow=findViewById(R.id.ll_SecondRow);
        ll_welcomeHeader=findViewById(R.id.ll_welcomeHeader);
        ll_EnterComplain=findViewById(R.id.ll_EnterComplain);
        ll_Notification=findViewById(R.id.ll_Notification);
        ll_takeAttendance=findViewById(R.id.ll_takeAttendance);
        ll_AttendanceReport=findViewById(R.id.ll_AttendanceReport);
        ll_ThirdRow=findViewById(R.id.ll_ThirdRow);
        ll_Leave=findViewById(R.id.ll_Leave);
        cv_Leave=findViewById(R.id.cv_Leave);
        cv_Weather=findViewById(R.id.cv_Weather);
        ll_cv_Weather=findViewById(R.id.ll_cv_Weather);
        ll_FourthRow=findViewById(R.id.ll_FourthRow);
        ll_ViewProfile=findViewById(R.id.ll_ViewProfile);
        cv_ViewProfile=findViewById(R.id.cv_ViewProfile);
        btn_FaceProfileCreation=findViewById(R.id.btn_FaceProfileCreation);
    }


    /**
     * Downloads the polygon points for a panchayat behind a progress dialog; callers pass the
     * user's person id as the second argument. A non-empty list replaces the stored panchayat
     * polygon, while an empty list, an error or a failure keeps the stored points.
     */
    private void getPolyGonCordinatesData(String selectedPanchayatID, String token) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // Reassigns the shared static base URLs; requests from other methods see these values
        // until they set their own.
        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        // The first argument is the panchayat id and the second the person id from the callers.
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getPolyGonCordinatesData(selectedPanchayatID, token);
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();


                    List<tbl_PolygonLatLogAndOrderIdDetails> list = response.body();
                    if (list != null && !list.isEmpty()) {
                        // replace the stored panchayat polygon with the received points
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        // The old points are deleted only after a non-empty reply arrives, so a
                        // bad reply never leaves the table empty.
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                        for (int i = 0; i < list.size(); i++) {
                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(list.get(i));
                        }

                        dataSources.close();
                    }
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
                t.getMessage();
            }
        });
    }

    /**
     * Downloads block or district polygon points. A non-empty reply clears both the block and the
     * district tables, then inserts into the one named by locationReceivedFrom,
     * case-insensitively; with any other name both are cleared and nothing is inserted. Example: a
     * post 5 login stores block points and loses any stored district points.
     */
    private void getPolyGonCordinatesDataDisOrBlock(String selectedPanchayatID, String token, String locationReceivedFrom) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        // The three values go to the request in the order received: the first id, the second id
        // and the source name.
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getAllPointsOfPolygon(selectedPanchayatID, token,locationReceivedFrom);
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();


                    List<tbl_PolygonLatLogAndOrderIdDetails> list = response.body();
                    if (list != null && !list.isEmpty()) {
                        // both block and district polygons are cleared before the new points are stored
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict();
                        for (int i = 0; i < list.size(); i++) {
                            // The source name is tested for every point, but it is the same for
                            // the whole list.
                            if(locationReceivedFrom.equalsIgnoreCase("Block"))
                                dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(list.get(i));
                            else if (locationReceivedFrom.equalsIgnoreCase("District")){
                                dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(list.get(i));
                            }

                        }

                        dataSources.close();
                    }
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
                t.getMessage();
            }
        });
    }


    /**
     * Downloads the user's complaints and replaces the local grievance table with them; a non-null
     * empty list clears the table. Without a user row the id is sent as null. A failure is logged
     * and the stored list stays.
     */
    private void GettingComplainListData() {

        String SA05_ID = null;
        if (Sa05details != null)
            SA05_ID = String.valueOf(Sa05details.getPerson_Id());

        SharedPreferences sharedPreferences =
                getSharedPreferences("DeviceID", MODE_PRIVATE);

        String IMEI = sharedPreferences.getString("DeviceID", "-1");
        String UniqueToken = sharedPreferences.getString("AccessToken", "0");

        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");

        RetrofitInterface apiService = ApiClass
                .getClient()
                .create(RetrofitInterface.class);

        // The stored token and the person id are the only values sent.
        Call<List<tbl_Grievance>> call = apiService.GetListForComplain(UniqueToken, SA05_ID);
        call.enqueue(new Callback<List<tbl_Grievance>>() {
            @Override
            public void onResponse(Call<List<tbl_Grievance>> call, Response<List<tbl_Grievance>> response) {
                if (response != null && response.body() != null) {
                    List<tbl_Grievance> list = response.body();
                    // This database instance uses the application context.
                    DataSources dataSources = new DataSources(getApplicationContext());
                    dataSources.open();
                    // The table is cleared even when the reply is an empty list, unlike the lookup
                    // fetches, which keep their tables then.
                    dataSources.delete_tbl_Grievance();

                    for (tbl_Grievance eachGrievance : list) {
                        dataSources.insert_tbl_GrievanceData(eachGrievance);
                    }
                    dataSources.close();


                }
            }

            @Override
            public void onFailure(Call<List<tbl_Grievance>> call, Throwable t) {
                Log.e("API_FAILURE", "Failed to fetch grievance list: " + t.getMessage(), t);
            }
        });
    }


    /**
     * Handles drawer items. Each screen change finishes the dashboard while the dialogs keep it
     * open, and in every case the drawer is closed and the item consumed.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Profile routing: post 10 with a selected panchayat opens the admin persons screen with
        // fallback extras, and post 10 without one sees the no-internet message. Post 6 opens the
        // profile list for its own panchayat, any other head opens the admin persons screen
        // without extras, and everyone else opens ProfileActivity.
        if (id == R.id.nav_profile) {

            DataSources dataSources = new DataSources(getApplicationContext());

            dataSources.open();

            User mUser = dataSources.getSA05Details();
            if (mUser != null && mUser.getPost_Id() == 10) {

                G06_GramPanchayat panchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                if (panchayat != null && panchayat.getIsSelected() != null && panchayat.getIsSelected().equalsIgnoreCase("true")) {
                    Intent intent = new Intent(this, AdminPersonsActivity.class);
                    if (SelectedPanchayatID == null)
                        intent.putExtra("SelectedPanchayatID", panchayat.getPanchayat_Id());
                    else
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);

                    if (SelectedGPName == null)
                        intent.putExtra("SelectedGPName", panchayat.getPanchayat_Name());
                    else
                        intent.putExtra("SelectedGPName", SelectedGPName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);
                    // finish only schedules the end of the activity, so the close call below still
                    // runs on this instance.
                    finish();

                } else {
                    Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            } else if (mUser != null && mUser.getPost_Id() == 6) {
                Intent intent = new Intent(this, ViewProfilePersonListActivity.class);
                // Post 6 sends its own panchayat id as text, not the selected one.
                intent.putExtra("SelectedPanchayatID", "" + mUser.getPanchayat_Id());
                intent.putExtra("SelectedGPName", SelectedGPName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (mUser != null && mUser.getDesignation_IsHead() != null && mUser.getDesignation_IsHead().equalsIgnoreCase("1")) {
                Intent intent = new Intent(this, AdminPersonsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
            // The database stays open across startActivity and finish, and is closed here for
            // every profile branch.
            dataSources.close();

        } else if (id == R.id.nav_logout) {
            // Logout and switch user only open confirmation dialogs; the drawer still closes
            // below.
            OpenAlertDilogForLogOut();

        } else if (id == R.id.nav_switch_user) {
            OpenAlertDilogForclearProfile();

        } else if (id == R.id.nav_language) {
            ForLanguageWork();

        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            intent.putExtra("For_PRD", "For_PRD");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_helpline) {
            Intent intent = new Intent(this, Help.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_desktop) {
            // The desktop reason dialog opens over the dashboard, which stays alive.
            ForDeskTopResonWork();

        } else if (id == R.id.nav_app_size) {
            Intent intent = new Intent(this, AppSize_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_manual_attendance) {
            // The signed-in user's own mark, with the extras the persons list passes: marked by and
            // for the user, with no common id, as the map screen stores an own mark; punch-in (M)
            // until today's own mark is stored, then punch-out (E), as the map screen decides it.
            SimpleDateFormat today = new SimpleDateFormat("ddMMyyyy", new Locale("en"));
            // The day key is the day, month and four-digit year without separators. It is
            // formatted in the Asia/Kolkata zone with English digits, so the key does not depend
            // on the device's zone or language.
            today.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            DataSources dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            boolean punchedIn = !dataSources.getTodayListofAttendenceIndivisualLoginPerson(today.format(new Date()), "" + Sa05details.getPerson_Id()).isEmpty();
            dataSources.close();
            Intent intent = new Intent(this, ManualAttendanceActivity.class);
            intent.putExtra("mCommonId", "");
            intent.putExtra("mPerticularPersonId", "" + Sa05details.getPerson_Id());
            intent.putExtra("AttendanceType", punchedIn ? "E" : "M");
            intent.putExtra("IsManualAttendanceId", "" + Sa05details.getPerson_Id());
            intent.putExtra("mDesignationId", "" + Sa05details.getDesignation_Id());
            intent.putExtra("mPersonName", UserLoginPersonName);
            intent.putExtra("mPersonDesignation", UserDesigName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        // Looks up the same drawer that drawer_layout holds and closes its start side.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the desktop reason picker built from the local reason table. Save builds a record from
     * the user row and the keys of the shared Global selection map and sends it when online;
     * either way the map is cleared and the dialog closed. Cancel only closes the dialog, so
     * earlier selections stay in the map for the next opening.
     */
    private void ForDeskTopResonWork() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_for_desktop_reason, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // dialog.findViewById finds the inflated views only after show() has installed the
        // content, so the lookups below come after it.
        dialog.show();

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_desktopHeader = dialog.findViewById(R.id.tv_desktopHeader);
        AppCompatButton btn_desktopReasonSave = dialog.findViewById(R.id.btn_desktopReasonSave);
        AppCompatButton btn_desktopCancel = dialog.findViewById(R.id.btn_desktopCancel);
        RecyclerView RV_forDesktopReason = dialog.findViewById(R.id.RV_forDesktopReason);


        DataSources dataSources = new DataSources(this);
        dataSources.open();

        // With an empty or missing table, the list gets no adapter and shows no entries.
        List<DeskTopApplicationReason> deskTopApplicationReasons = dataSources.getList_tbl_DesktopApplicationReason();
       if( deskTopApplicationReasons!=null && !deskTopApplicationReasons.isEmpty()){
           AdapterForDesktopReason adapterForDesktopReason=new AdapterForDesktopReason(this, deskTopApplicationReasons);
           LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
           RV_forDesktopReason.setLayoutManager(linearLayoutManager);
           // A fixed size lets the list skip re-measuring itself when items change.
           RV_forDesktopReason.setHasFixedSize(true);
           RV_forDesktopReason.setAdapter(adapterForDesktopReason);
       }

        dataSources.close();


        btn_desktopReasonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty selection keeps the dialog open and shows the choose-reason toast.
                if (!Global.hashMapForDesktopReason.isEmpty()) {
                    PackageInfo pInfo = null;
                    try {
                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String appVersion = pInfo.versionName;


                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);

                    dataSources.open();
                    // The user row is read fresh here for the ids written into the record.
                    User Sa05 = dataSources.getSA05Details();
                    dataSources.close();

                    DeskTopApplicationReason desktopReason = new DeskTopApplicationReason();
                    // A new record has an empty id, and IsSync starts as "false".
                    desktopReason.setDesktopApplicationId("" + "");
                    desktopReason.setDeskTopApplicationReason_BlockId("" + Sa05.getBlock_Id());
                    desktopReason.setDeskTopApplicationReason_DistrictId(Sa05.getDistrict_Id());
                    desktopReason.setDeskTopApplicationReason_PanchayatId("" + Sa05.getPanchayat_Id());
                    desktopReason.setDeskTopApplicationReason_PerosnId("" + Sa05.getPerson_Id());
                    desktopReason.setAppVersion(appVersion);
                    desktopReason.setIsSync("false");
                    desktopReason.setDeskTopApplicationReason_P02AddedBy(Sa05.getPerson_Id());
                    desktopReason.setDeskTopApplicationReason_O12AddedBy(Sa05.getDesignation_Id());


                    // the selected reason ids are the keys of the shared selection map
                    ArrayList<Integer> selectedReasonIds = new ArrayList<Integer>();

                    // The map values are read, but only the keys become the option list. Example:
                    // keys 3 and 7 give an option list of 3 and 7, in the map's iteration order.
                    for (int reasonId : Global.hashMapForDesktopReason.keySet()) {
                        String Constant = Global.hashMapForDesktopReason.get(reasonId);
                        selectedReasonIds.add(reasonId);


                    }

                    // The option list is set whenever the map had entries, which the test above
                    // guarantees at this point.
                    if (!selectedReasonIds.isEmpty())
                        desktopReason.setLstoption(selectedReasonIds);


                    // Only online saves reach the server; no copy of the record is stored locally.
                    if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                        if (desktopReason.getLstoption() != null) {
                            SavingDataForDesktopReason(desktopReason);
                        }
                    }else {
                        CustomToastUtils.customToastWithImageView(DashBoardPRDActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                    // Offline the selection is dropped as well, so nothing is kept for a later
                    // send.
                    Global.hashMapForDesktopReason.clear();
                    dialog.dismiss();
                } else
                    Toast.makeText(DashBoardPRDActivity.this, ""+getResources().getString(R.string.choose_desktop_reason), Toast.LENGTH_SHORT).show();


            }
        });


        btn_desktopCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    //Language Change Code
    private void ForLanguageWork() {

        // Shows the language picker with the current choice pre-checked. Picking Hindi or English
        // applies the locale, stores the code in the Swatchh_Language preference and starts a
        // fresh dashboard so the strings load in the new language.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.choose_language, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();

        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.lang_setting);
        RadioGroup radioGroup = dialog.findViewById(R.id.rg_lang);
        // The rotate animation only decorates the settings icon.
        Animation animation = AnimationUtils.loadAnimation(DashBoardPRDActivity.this, R.anim.animation_rotate);

        imageView.setAnimation(animation);
        imageView.animate();


        // Only "hi" and "en" pre-check a button; any other stored value leaves both unchecked.
        String preferredLanguage = LanguageUtils.getSelectedLanguage(DashBoardPRDActivity.this);

        // The stored choice is checked before the listener is attached, so the pre-check does not
        // trigger a restart.
        if (!preferredLanguage.equalsIgnoreCase("")) {
            if (preferredLanguage.equals("hi")) {
                if (radioGroup != null) {
                    radioGroup.check(R.id.lang_hindi);
                }
            } else if (preferredLanguage.equals("en")) {
                if (radioGroup != null) {
                    radioGroup.check(R.id.lang_english);
                }
            }
        }


        // Only a change fires the listener, so picking the already checked language does nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.lang_hindi) {
                    LanguageUtils.setApplicationLocale(DashBoardPRDActivity.this, "hi");
                    // The code is stored after the locale is applied.
                    SharedPreferences sharedPreferencesLanguage = getSharedPreferences("Swatchh_Language", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorLanguage = sharedPreferencesLanguage.edit();
                    editorLanguage.putString("language", "hi");
                    editorLanguage.apply();
                    dialog.dismiss();
                    // The new dashboard starts without extras, so SelectedPanchayatID and
                    // SelectedGPName start null there.
                    Intent intent = new Intent(DashBoardPRDActivity.this, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (checkedId == R.id.lang_english) {
                    LanguageUtils.setApplicationLocale(DashBoardPRDActivity.this, "en");
                    SharedPreferences sharedPreferencesLanguage = getSharedPreferences("Swatchh_Language", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorLanguage = sharedPreferencesLanguage.edit();
                    editorLanguage.putString("language", "en");
                    editorLanguage.apply();
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardPRDActivity.this, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }
//End Language Change Code

    //Code of Alert For Logout
    private void OpenAlertDilogForLogOut() {
        // Asks before logging out. Yes writes Logout "true" and opens LoginActivity; unlike switch
        // user, it leaves the local tables and the access token in place.
        final SweetAlertDialog sweetLogOut = new SweetAlertDialog(DashBoardPRDActivity.this);
        sweetLogOut.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetLogOut.setTitle(getResources().getString(R.string.logout));
        sweetLogOut.setContentText(getResources().getString(R.string.sure_log_out));
        sweetLogOut.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // The flag file is the one onCreate sets to "False" on every opening of the
                // dashboard.
                SharedPreferences logoutstatus = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                SharedPreferences.Editor logout_status_editor = logoutstatus.edit();
                logout_status_editor.putString("Logout", "true");
                logout_status_editor.apply();
                Intent i = new Intent(DashBoardPRDActivity.this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        sweetLogOut.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetLogOut.show();
    }

    //Code of Alert For Clear Profile
    private void OpenAlertDilogForclearProfile() {
        // Switch user: after confirmation it clears the listed preference files, including the
        // DeviceID file with the device id and access token. It then deletes the listed local
        // tables and opens the mobile-number login with the ForClearProfilePRD extra.
        final SweetAlertDialog sweetClearProfileAlert = new SweetAlertDialog(DashBoardPRDActivity.this);
        sweetClearProfileAlert.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetClearProfileAlert.setTitle(getResources().getString(R.string.clear_profile));
        sweetClearProfileAlert.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sweetClearProfileAlert.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // Each preference file is cleared with apply, which updates the in-memory copy at
                // once and writes to disk in the background.
                SharedPreferences SA05Object = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                // Creating an Editor object to edit(write to the file)
                SharedPreferences.Editor SA05ObjectEditor = SA05Object.edit();
                SA05ObjectEditor.clear();
                SA05ObjectEditor.apply();

                // Clearing DeviceID removes the access token, so every request method here falls
                // back to its "0" or empty default until the next login.
                SharedPreferences device_object = getSharedPreferences("DeviceID", MODE_PRIVATE);
                SharedPreferences.Editor ob_deviceID_editor = device_object.edit();
                ob_deviceID_editor.clear();
                ob_deviceID_editor.apply();

                SharedPreferences logoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
                SharedPreferences.Editor logout_status_editor = logoutstatus.edit();
                logout_status_editor.clear();
                logout_status_editor.apply();

                //ClearProfile Status
                SharedPreferences ClearProfileStatus = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
                SharedPreferences.Editor ClearProfileStatusEditor = ClearProfileStatus.edit();
                ClearProfileStatusEditor.clear();
                ClearProfileStatusEditor.apply();
                //ClearProfile Status End

                SharedPreferences SA05_Mobile_number = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = SA05_Mobile_number.edit();
                editor1.clear();
                editor1.apply();

                SharedPreferences appLocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = appLocation.edit();
                editor2.clear();
                editor2.apply();

                SharedPreferences panchayatLocation = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = panchayatLocation.edit();
                editor3.clear();
                editor3.apply();

                SharedPreferences currentLocation = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
                SharedPreferences.Editor editor4 = currentLocation.edit();
                editor4.clear();
                editor4.apply();

                SharedPreferences NT_SelectedPanchayatLatLog = getSharedPreferences("NetworkLocationPanchayat", MODE_PRIVATE);
                SharedPreferences.Editor NT_SelectedPanchayatLatLog_Editor = NT_SelectedPanchayatLatLog.edit();
                NT_SelectedPanchayatLatLog_Editor.clear();
                NT_SelectedPanchayatLatLog_Editor.apply();

                SharedPreferences getApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
                SharedPreferences.Editor getApiURLEditor = getApiURL.edit();
                getApiURLEditor.clear();
                getApiURLEditor.apply();

                // All listed tables are emptied through one database instance before the login
                // screen opens.
                DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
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
                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();

                dataSources.close();

                // Fall back to the default API URLs
                String urlCheck = CallWebApi.url;
                // A default server is set only when nothing has assigned CallWebApi.url yet;
                // otherwise the last assigned value stays.
                if(urlCheck==null){
                    CallWebApi.url=CallWebApi.server("https://service-host.example/api/");
                    CallWebApi.urlForFile=CallWebApi.server("https://service-host.example/");
                }
                // The extra tells the login screen that it was opened from this wipe.
                Intent i = new Intent(DashBoardPRDActivity.this, UserLoginMobileNoActivity.class);
                i.putExtra("ForClearProfilePRD", "ForClearProfilePRD");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        sweetClearProfileAlert.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetClearProfileAlert.dismissWithAnimation();
            }
        });
        sweetClearProfileAlert.show();
    }

    //Check whether a location provider is enabled
    public boolean canGetLocation() {
        // True when either the GPS or the network provider is on; an exception from a provider
        // query counts as that provider being off.
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (gps_enabled || network_enabled) {
            return true;
        }
        return false;
    }

    /**
     * Non-cancelable prompt whose only button opens the location source settings. If location is
     * still off on return, onResume shows it again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("Location");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The button is the only way out; pressing it also closes the dialog, as
                // AlertDialog buttons do.
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }



    @Override
    protected void onResume() {
        // Runs on every return to the dashboard: a location prompt, receiver registration when
        // online, and the app update check.
        super.onResume();

        if (!canGetLocation()) {
            // The prompt is shown on every resume while both providers are off.
            showSettingsAlert();
        }

        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            try{
                // The receiver of the resume before is replaced, not kept beside the new one.
                if (wifiWatcher != null)
                    unregisterReceiver(wifiWatcher);
                // The receiver listens for the connectivity-change action and battery changes. It
                // is registered as not exported, so broadcasts from other apps are not delivered
                // to it, and any registration error is swallowed.
                wifiWatcher = new WifiWatcherAutoSavingPRD();
                IntentFilter mNetworkStateIntentFilter = new IntentFilter();
                mNetworkStateIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                mNetworkStateIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                ContextCompat.registerReceiver(this, wifiWatcher, mNetworkStateIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

            }catch (Exception e){

            }

        } else {
            // Offline, no receiver is registered on this resume, and one registered by an earlier
            // resume stays registered.
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }

        //Code For New Updated Alert
        DataSources dataSources = new DataSources(this);
        // The update check runs only for a user row with a non-zero post id: online it asks the
        // server, offline it shows the dialog when the stored flag is "1".
        dataSources.open();
        User userObject = dataSources.getSA05Details();
        tbl_AppUpdateMaster modelUpdate = dataSources.getTbl_AppUpdateMaster();
        dataSources.close();

        if (userObject != null) {
            if (userObject.getPost_Id() != 0) {
                // This connectivity check uses the AndroidUtils of the utility package, not the
                // facework one imported above.
                if (com.zennelio.samajkalyanup.utility.AndroidUtils.checkYourMobileDataConnection(this)) {
                    IsAppUpdateAvailable();
                } else {
                    // Offline, the stored flag from the last online check decides; a missing row
                    // shows nothing.
                    if (modelUpdate != null && modelUpdate.getIsAppUpdate() != null && modelUpdate.getIsAppUpdate().equalsIgnoreCase("1"))
                        showUpdateDialog();  // show the Dialog if new Update is available
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered by the last onResume, if one was ever created.
        super.onDestroy();
        if (wifiWatcher != null)
            unregisterReceiver(wifiWatcher);
    }



    /**
     * Last gate before attendance: when developer options are on, a non-cancelable dialog offers
     * Ok, which only closes it, or Turn Off, which opens the developer settings screen. Attendance
     * continues only when the setting is 0. Any exception ends the chain without a message.
     */
    private void IsDeveloperModeIsOn() {
        try {
            // The setting is read with a default of 0, so a missing value counts as developer
            // options off.
            if (Settings.Secure.getInt(this.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
                builder.setCancelable(false);

                builder.setNegativeButton(" Ok ", (dialog, id) -> {
                    dialog.dismiss();
                });
                // After turning the options off in settings, the user must tap the attendance card
                // again; nothing resumes the chain.
                builder.setPositiveButton(" Turn Off ", (dialog, id) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    startActivity(intent);
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // AlertDialog buttons exist only after show(), so the colour is set afterwards.
                Button btnpositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnpositive.setTextColor(Color.parseColor("#37367C"));

            } else {
                // With developer options off, the chain reaches the role-based attendance screen.
                GoOnNextPageForTakenAttendance();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Opens the attendance screen for the user's role. Post 10 with a district needs
     * gramPanchayatList's time window, with the current time strictly inside it. A post 7 head
     * goes to the persons list, and everyone else goes straight to a map screen.
     */
    private void GoOnNextPageForTakenAttendance() {
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        User modelUser = dataSources.getSA05Details();
        // The attendance variant of the selected-panchayat lookup supplies the
        // IsMarkedForAttendance flag used below.
        G06_GramPanchayat G06_GramPanchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
        dataSources.close();


        // Post 10 passes SelectedPanchayatID to either map screen; the last branch passes no
        // extra.
        if (modelUser != null && modelUser.getDistrict_Id() != null && modelUser.getPost_Id() == 10) {
            if (gramPanchayatList != null && gramPanchayatList.getInTime_Sachiv() != null && !gramPanchayatList.getInTime_Sachiv().equalsIgnoreCase("")) {

                // Replace multiple spaces with a single space
                String cleanString = gramPanchayatList.getInTime_Sachiv().replaceAll("\\s+", " "); // Replaces multiple spaces with a single space

                // Split the string by the hyphen (-)
                String[] parts = cleanString.split("-");

                // Extract start and end times
                String startTime = parts[0].trim(); // Trim to remove extra spaces
                String endTime = parts[1].trim();   // Trim to remove extra spaces

                // A one-digit hour is padded because the hh pattern below needs two digits.
                // Example: "9:30 AM  -  6:00 PM" collapses to "9:30 AM - 6:00 PM", splits at the
                // hyphen, and becomes "09:30 AM" and "06:00 PM".
                if (startTime.matches("^\\d:.*$")) {
                    startTime = "0" + startTime;
                }
                if (endTime.matches("^\\d:.*$")) {
                    endTime = "0" + endTime;
                }

                // The pattern parses case-sensitively in English, so AM and PM must be upper case;
                // "am" lands in the DateTimeParseException branch.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

                try {
                    LocalTime startTimeParsed = LocalTime.parse(startTime, formatter);
                    LocalTime endTimeParsed = LocalTime.parse(endTime, formatter);
                    LocalTime currentTimeParsed = LocalTime.now();


                    // Both ends are excluded. Example: with 09:30 to 18:00, exactly 09:30:00 is
                    // refused, 09:30:01 passes, and 18:00:00 is refused again. LocalTime.now uses
                    // the device's default zone.
                    if (currentTimeParsed.isAfter(startTimeParsed) && currentTimeParsed.isBefore(endTimeParsed)) {

                        // A panchayat row marked "True" for attendance sends the user to the
                        // polygon map; any other value, or no row, sends them to the radius map.
                        if (G06_GramPanchayat != null && G06_GramPanchayat.getIsMarkedForAttendance() != null && !G06_GramPanchayat.getIsMarkedForAttendance().equalsIgnoreCase("") && G06_GramPanchayat.getIsMarkedForAttendance().equalsIgnoreCase("True")) {

                            Intent next = new Intent(DashBoardPRDActivity.this, PolyGonMapAttendanceActivity.class);
                            next.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            startActivity(next);
                            finish();
                        } else {
                            Intent next = new Intent(DashBoardPRDActivity.this, MapRadiusActivity.class);
                            next.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            startActivity(next);
                            finish();
                        }
                    } else {
                        // Outside the window, a warning shows the cleaned window text and the user
                        // stays on the dashboard.
                        showWarningDialog("आपकी आज की उपस्थिति का समय अभी हुआ नहीं है या उपस्थिति का समय ओवर हो गया है, आपकी उपस्थिति का समय है : " + cleanString);
                    }
                } catch (DateTimeParseException e) {
                    Log.e("TimeCheck", "Invalid time format: " + e.getMessage());
                    Toast.makeText(this, "Invalid time format", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("TimeCheck", "Unexpected error: " + e.getMessage());
                    Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }


            } else {
                // Without a window for post 10, no map opens.
                Toast.makeText(this, "Time Data not Found", Toast.LENGTH_LONG).show();
            }
        } else if (modelUser != null && modelUser.getPost_Id() == 7 && modelUser.getDesignation_IsHead() != null && modelUser.getDesignation_IsHead().equalsIgnoreCase("1")) {

            // A post 7 head marks attendance from a list of persons rather than from a map.
            Intent itemp = new Intent(DashBoardPRDActivity.this, PersonsListForAttendanceActivity.class);
            startActivity(itemp);
            finish();
        } else {
            // The same marked-for-attendance choice as post 10, without the time window and
            // without an extra.
            if (G06_GramPanchayat != null && G06_GramPanchayat.getIsMarkedForAttendance() != null && !G06_GramPanchayat.getIsMarkedForAttendance().equalsIgnoreCase("") && G06_GramPanchayat.getIsMarkedForAttendance().equalsIgnoreCase("True")) {
                Intent next = new Intent(DashBoardPRDActivity.this, PolyGonMapAttendanceActivity.class);
                startActivity(next);
                finish();
            } else {
                Intent next = new Intent(DashBoardPRDActivity.this, MapRadiusActivity.class);
                startActivity(next);
                finish();
            }
        }
    }

    /**
     * Non-cancelable warning whose only button closes it.
     */
    private void showWarningDialog(String TitleText) {
        final SweetAlertDialog sDialog = new SweetAlertDialog(this);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setTitleText(TitleText);
        sDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sDialog.show();
        sDialog.setConfirmButton("Dismiss", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });


    }

    /**
     * Back-press confirmation. Post 10 leaves for the sachiv dashboard when any panchayat row is
     * checked, and for the panchayat list otherwise. Post 7 leaves for the common page, and any
     * other post closes the activity. A post 10 user with no panchayat rows stays on the dashboard
     * with the dialog still open, since the confirm handler then does nothing.
     */
    private void AlertForFinish() {
        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
        dataSources.open();
        User SA05Details = dataSources.getSA05Details();
        dataSources.close();

        SweetAlertDialog pdialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        pdialog.setCancelable(false);
        pdialog.setCanceledOnTouchOutside(false);
        // Title by post: posts 6, 8 and 9 get the exit-app text, and confirming closes the
        // activity for them.
        if(SA05Details!=null&&SA05Details.getPost_Id()==10){
            pdialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        }else if (SA05Details!=null&&(SA05Details.getPost_Id()==6||SA05Details.getPost_Id()==8||SA05Details.getPost_Id()==9)){
            pdialog.setTitleText("क्या आप ऐप से बाहर जाना चाहते हैं ?");
        }else {
            pdialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        }

        pdialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pdialog.show();
        pdialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        pdialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                dataSources.open();
                User SA05Details = dataSources.getSA05Details();
                List<G06_GramPanchayat> list_tbl_G06_GramPanchayat = dataSources.getList_tbl_G06_GramPanchayat();
                List<G06_GramPanchayat> list_tbl_G06_GramPanchayatIsCheckedTrue =dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                dataSources.close();
                // The user row is read again when confirming, not taken from the one read for the
                // title.
                if (SA05Details.getPost_Id()==10){
                    if (list_tbl_G06_GramPanchayat!=null&&!list_tbl_G06_GramPanchayat.isEmpty()){
                        if (list_tbl_G06_GramPanchayatIsCheckedTrue!=null&&!list_tbl_G06_GramPanchayatIsCheckedTrue.isEmpty())


                        {
                            Intent intent = new Intent(DashBoardPRDActivity.this, SachivCommonDashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(DashBoardPRDActivity.this, SachivPanchayatListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                }else  if (SA05Details.getPost_Id()==7){
                    Intent intent = new Intent(DashBoardPRDActivity.this, PRDCommonPageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    // For posts other than 10 and 7, finishing the dashboard is the whole exit
                    // step.
                    finish();
                }
            }
        });
    }


    /**
     * Sends one desktop reason record behind a progress dialog. A 200 reply whose first entry says
     * "Success" shows the saved and synced toasts; any other first entry shows its result text,
     * and any other code shows the not-saved toast.
     */
    private void SavingDataForDesktopReason(final DeskTopApplicationReason deskTopApplicationReason) {

        final SweetAlertDialog pdailog = new SweetAlertDialog(this);
        pdailog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pdailog.setTitleText(getResources().getString(R.string.please_wait));
        pdailog.show();
        pdailog.setCanceledOnTouchOutside(false);
        pdailog.setCancelable(false);
        SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceID_Id = sharedpreferences.getString("DeviceID", "0");
        // The token default here is empty, not "0", and no token check runs before the request.
        String AccessToken = sharedpreferences.getString("AccessToken", "");
        //This Url For File Upload...........
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        //This Api URL for Data......
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<DeskTopApplicationReason>> deskTopApplicationReasonCall = apiService.gettingToSaveDesktopResonDetails(AccessToken, deskTopApplicationReason);
        deskTopApplicationReasonCall.enqueue(new Callback<List<DeskTopApplicationReason>>()

        {
            @Override
            public void onResponse(@NonNull Call<List<DeskTopApplicationReason>> call, @NonNull Response<List<DeskTopApplicationReason>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pdailog != null) {
                        pdailog.dismissWithAnimation();
                    }
                    List<DeskTopApplicationReason> desktopresoneResponseData = response.body();

                    // Only the first entry of the reply is read for the result.
                    if (desktopresoneResponseData.get(0).getResultString() != null && desktopresoneResponseData.get(0).getResultString().equalsIgnoreCase("Success")) {


                            Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                        Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();



                    } else {
                        Toast.makeText(DashBoardPRDActivity.this, "" + desktopresoneResponseData.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pdailog != null) {
                        pdailog.dismissWithAnimation();
                    }
                    Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<DeskTopApplicationReason>> call, @NonNull Throwable t) {
                if (pdailog != null) {
                    pdailog.dismissWithAnimation();
                }
                String error = t.getMessage();
            }
        });
    }


    /**
     * Sends one attendance record. On "Success" it marks the local record synced by the returned
     * CommonId, sets the morning ("M") or evening ("E") flag on the matching employee row, and
     * refreshes the eye-blink data for the stored panchayat. enqueue returns at once, so the
     * returned value is isDataSync as an earlier callback left it, not this request's outcome.
     */
    private boolean SavingDataForDailyAttendance(final tbl_Attendance tblAttendance) {




        SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceID_Id = sharedpreferences.getString("DeviceID", "0");
        String AccessToken = sharedpreferences.getString("AccessToken", "");
        SharedPreferences sharedpreferencesForURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String baseURL = sharedpreferencesForURL.getString("URL", null);
        // The base URL comes from the ApiURL preference and is null when it was never stored.
        CallWebApi.url = baseURL;
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        // The stored token is sent with the whole record, including any photos attached by
        // ForManualSyncWork.
        Call<List<tbl_Attendance>> userLoginDetailsCall = apiService.gettingToSaveAttendanceDetails(AccessToken, tblAttendance);
        userLoginDetailsCall.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {


                if (response.code() == 200 && response.body() != null) {

                    List<tbl_Attendance> sa14Details = response.body();
                    // Only a first entry whose result says "Success" changes local data; any other
                    // result shows the not-saved toast.
                    if (sa14Details.get(0).getResultString() != null && sa14Details.get(0).getResultString().equalsIgnoreCase("Success")) {
                        isDataSync=true;
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        // The panchayat id is read while the database is open so the eye-blink
                        // refresh below can use it after closing.
                        int PanchayatId=dataSources.getSA05Details().getPanchayat_Id();
                            if (sa14Details.get(0).getCommonId() != null) {
                                // The CommonId returned by the server selects the local record to
                                // mark as synced.
                                long count_Update = dataSources.update_tbl_AttendanceDetails(sa14Details.get(0).getCommonId());

                                // Toasts appear only when the local update changed at least one
                                // row.
                                if (count_Update > 0) {


                                        Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                                    Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();


                                }
                            }




                        // Only types "M" and "E" update an employee flag; any other type leaves
                        // the count at 0 and shows no toast.
                        if (sa14Details.get(0).getPersonCommonId() != null) {
                            long tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails=0;
                            if (sa14Details.get(0).getAttendance_AttendanceType()!=null&&sa14Details.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")){
                                tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(sa14Details.get(0).getPersonCommonId());
                            }else if (sa14Details.get(0).getAttendance_AttendanceType()!=null&&sa14Details.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")){
                                tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(sa14Details.get(0).getPersonCommonId());
                            }
                            if (tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails > 0) {
                                Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dataSources.close();
                        // The refresh runs after the database is closed and only after a "Success"
                        // result.
                        ThreadForUpdateEyeData("EyeBlinker", String.valueOf(PanchayatId));

                    } else {
                        isDataSync=false;
                        Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isDataSync=false;

                    Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                isDataSync=false;
                String error = t.getMessage();
            }
        });
        return isDataSync;
    }


    /**
     * First asks the server for the image path. A non-empty body lets the record go through
     * SavingDataForDailyAttendance, a non-200 reply shows a not-found toast, and a failure shows
     * nothing.
     */
    private void SavingFileUploadingDataForAttendance(final tbl_Attendance tblAttendance) {

        //This For File Upload...........
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        //This For API Url Path...........
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        // The request takes no arguments.
        Call<Object> objectCall = apiService.doGetImagePathFromServer();
        objectCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object data = response.body();
                    // An empty string body counts as no path and sends nothing.
                    if (data != null && !data.equals("")) {
                        String path = (String) data;
                        SavingDataForDailyAttendance(tblAttendance);
                    }
                } else {
                    Toast.makeText(DashBoardPRDActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                String error = t.getMessage();
            }
        });
    }


    /**
     * Asks the server whether the user's panchayat location is verified. "1" with coordinates
     * stores the location, updating a stored row or inserting one, then runs
     * GetDataPanchatandProfileVerify for the own panchayat and the profile cleanup. "2" shows a
     * notice and then the map screen; "0" updates the stored row and opens the map screen marked
     * as pending. A reply without coordinates or with any other value opens the map screen at
     * once.
     */
    private void GetIsPanchayatVerifiedDataThroughServer() {

        SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceID_Id = sharedpreferences.getString("DeviceID", "-1");
        String accessToken = sharedpreferences.getString("AccessToken", "0");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        //This Api URL for Data......
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
        dataSources.open();
        User sa05Details = dataSources.getSA05Details();
        String userPersonId=null;
        String userPanchayatID=null;
        if (sa05Details!=null){
            userPersonId=String.valueOf(sa05Details.getPerson_Id());
            userPanchayatID=String.valueOf(sa05Details.getPanchayat_Id());
        }
        dataSources.close();
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<tbl_PanchayatLocation> tbl_panchayatLocationCall = apiService.doGetObjForPanchayatIsVerified(accessToken, userPersonId,  userPanchayatID);
        tbl_panchayatLocationCall.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Response<tbl_PanchayatLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                    tbl_PanchayatLocation tblPanchayatLocation = response.body();
                    // All three known states need both coordinates; a reply missing either falls
                    // to the last branch.
                    if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && tblPanchayatLocation.getIsVerified() != null && !tblPanchayatLocation.getIsVerified().equalsIgnoreCase("") && tblPanchayatLocation.getIsVerified().equalsIgnoreCase("1")) {

                            DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
                            dataSources.open();
                        // The count decides between updating the stored location and inserting the
                        // reply.
                        if (dataSources.get_tbl_PanchayatLocation_count()>0){
                                dataSources.updatePanchayatLatLongVerified(tblPanchayatLocation.getPLocation_PanchayatID(),tblPanchayatLocation);
                        }else {
                            dataSources.insertPanchayatLocationDetails(tblPanchayatLocation);
                        }
                            dataSources.close();

                        // An empty id makes GetDataPanchatandProfileVerify use the user's own
                        // panchayat.
                        String ThroughDirectAttendanceClass = "";
                        GetDataPanchatandProfileVerify(ThroughDirectAttendanceClass);
                        // sa05Details comes from the outer method, and the user's IsHead value is
                        // passed as the status argument.
                        Get_SWandCTProfileRejectionThroughServer(sa05Details.getDesignation_IsHead());


                    } else if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && tblPanchayatLocation.getIsVerified() != null && !tblPanchayatLocation.getIsVerified().equalsIgnoreCase("") && tblPanchayatLocation.getIsVerified().equalsIgnoreCase("2")) {


                            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                            builder.setMessage(getResources().getString(R.string.panchayat_verification_rejected));
                            builder.setCancelable(false);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    (dialog, id) -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }

                            );
                            builder.show();


                    } else if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && tblPanchayatLocation.getIsVerified() != null && !tblPanchayatLocation.getIsVerified().equalsIgnoreCase("") && tblPanchayatLocation.getIsVerified().equalsIgnoreCase("0")) {
                        // This branch only updates; unlike the "1" branch, it never inserts when
                        // no row is stored.
                        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        dataSources.updatePanchayatLatLongVerified(tblPanchayatLocation.getPLocation_PanchayatID(),tblPanchayatLocation);
                        dataSources.close();
                            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                            builder.setMessage(getResources().getString(R.string.You_are_not_verified_1));
                            builder.setCancelable(false);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                            //This intent used for when Verification pending then Title Change ....
                                            intent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }

                            );
                            builder.show();


                    } else {
                        // A reply without a usable state sends the user to capture the location
                        // straight away.
                        Intent intent = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }


                } else {
                    // A non-200 reply shows the response's toString; a failure does nothing and
                    // leaves the dashboard as it is.
                    Toast.makeText(DashBoardPRDActivity.this, "" + response.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Fetches the location and profile completion state for a panchayat, the given one or the
     * user's own when the argument is null or empty, and acts by post. The reply's
     * Location_Complete and Profile_Complete are stored locally. They may also lead to the map
     * location screen, a rejection notice that deletes the user's stored profile photos, or a
     * profile creation screen.
     */
    private void GetDataPanchatandProfileVerify(String paramPanchayat_Id) {
        SharedPreferences sp = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = sp.getString("DeviceID", "-1");
        String Token = sp.getString("AccessToken", "0");

        DataSources ds = new DataSources(this);
        ds.open();
        User user = ds.getSA05Details();
        String Person_Id = null;
        if (user != null) {
            Person_Id = String.valueOf(user.getPerson_Id());
        }

        String panchayatid = "";
        // Example: an empty argument with Panchayat_Id 45 asks for "45".
        if (paramPanchayat_Id == null || paramPanchayat_Id.equalsIgnoreCase("")) {
            panchayatid = String.valueOf(user.getPanchayat_Id());
        } else {
            panchayatid = paramPanchayat_Id;
        }
        ds.close();

        String storedApiUrl = "";
        SharedPreferences sharedpreferences1 = getSharedPreferences("ApiURL", MODE_PRIVATE);
        storedApiUrl = (sharedpreferences1.getString("URL", null));
        // ApiClass.URL keeps the stored URL preference; CallWebApi.url takes that value first, and
        // the last assignment below wins.
        ApiClass.URL = (sharedpreferences1.getString("URL", null));
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = storedApiUrl;
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");

        // The token, the person id and the chosen panchayat id are sent.
        ApiClass.getClient(90).create(RetrofitInterface.class).GetPanchayatandProfile(Token, Person_Id, panchayatid).enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                            tbl_PanchayatLocation panchayatLocation = response.body();

                            // This outer instance stays open for the whole handler while the
                            // branches open and close their own instances; it is closed once at
                            // the end.
                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                            ds.open();
                            User user = ds.getSA05Details();
                            if (user != null && user.getPost_Id() == 10) {
                                tbl_PanchayatLocation tbl_panchayatLocation = new tbl_PanchayatLocation();
                                // Post 10: an incomplete location ("0") comes first and opens the
                                // map screen. Otherwise the profile state "2", "1" or "0" is
                                // stored, and "2" also shows the rejection notice.
                                if (panchayatLocation.getLocation_Complete() != null && panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                                    Intent i = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                    finish();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    long count = dataSources.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        List<tbl_PanchayatLocation> locationList = dataSources.getListOf_tbl_PanchayatLocation();
                                        // When rows are counted but the list comes back empty, the
                                        // fresh empty object above is used, and its AddedBy
                                        // becomes the update key.
                                        tbl_PanchayatLocation locationList1 = tbl_panchayatLocation;
                                        if (locationList != null && locationList.size() > 0) {
                                            locationList1 = locationList.get(0);
                                        }
                                        // The update is keyed by the stored row's AddedBy; the
                                        // same pattern repeats for "1" and "0".
                                        dataSources.updateLocationAndProfileDataSachiv(locationList1.getPLocation_AddedBy(), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    }

                                    dataSources.close();

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                    alertDialogBuilder.setMessage(getResources().getString(R.string.rejected_by_gramsachiv));
                                    alertDialogBuilder.setCancelable(false);

                                    alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                            ds.open();
                                            User sa05Details = ds.getSA05Details();
                                            // Confirming deletes the user's stored profile photo
                                            // rows, then opens capture with the FaceUpdate extra.
                                            // Below API 29 the photos are still deleted, and a
                                            // message says capture is not possible.
                                            ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.close();
                                            if(isAndroidOreoOrHigher()){
                                                Intent i = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(i);
                                                finish();
                                            }else {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                                alertDialogBuilder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                                alertDialogBuilder.setCancelable(false);
                                                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                alertDialogBuilder.show();
                                            }
                                        }
                                    });
                                    // Cancel keeps the stored photos and the user stays on the
                                    // dashboard.
                                    alertDialogBuilder.setNegativeButton(DashBoardPRDActivity.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    long count = dataSources.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        List<tbl_PanchayatLocation> locationList = dataSources.getListOf_tbl_PanchayatLocation();
                                        tbl_PanchayatLocation locationList1 = tbl_panchayatLocation;
                                        if (locationList != null && locationList.size() > 0) {
                                            locationList1 = locationList.get(0);
                                        }
                                        dataSources.updateLocationAndProfileDataSachiv(locationList1.getPLocation_AddedBy(), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    dataSources.close();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    long count = dataSources.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        List<tbl_PanchayatLocation> locationList = dataSources.getListOf_tbl_PanchayatLocation();
                                        tbl_PanchayatLocation locationList1 = tbl_panchayatLocation;
                                        if (locationList != null && locationList.size() > 0) {
                                            locationList1 = locationList.get(0);
                                        }
                                        dataSources.updateLocationAndProfileDataSachiv(locationList1.getPLocation_AddedBy(), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    dataSources.close();
                                }
                            } else if (user != null && user.getPost_Id() == 6) {
                                // Post 6 replaces the stored location with the reply for every
                                // profile state. For "2" it also shows a notice whose OK deletes
                                // the user's profile photos and keeps them on the dashboard.
                                if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    // The delete then insert leaves exactly the reply as the
                                    // stored location row.
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    dataSources.close();

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                    alertDialogBuilder.setMessage(getResources().getString(R.string.rejected_by_gramsachiv));
                                    alertDialogBuilder.setCancelable(false);

                                    alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                            ds.open();
                                            User sa05Details = ds.getSA05Details();
                                            ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));

                                            ds.close();

                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    dataSources.close();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    dataSources.close();
                                }
                            } else if (user != null && (user.getPost_Id() == 8 || user.getPost_Id() == 9)) {
                                // Posts 8 and 9: the reply is stored keyed by the person id, or
                                // inserted when no row exists.
                                if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                    // Rejected by Gram Sachiv
                                    DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                    ds1.open();

                                    long count = ds1.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        // Unlike post 10, the update key here is the user's person
                                        // id.
                                        ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        ds1.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    ds1.close();

                                    // Same notice as for post 10, but confirming also removes
                                    // attendance rows.
                                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(DashBoardPRDActivity.this);
                                    alertDialogBuilder.setMessage("" + getResources().getString(R.string.rejected_by_gramsachiv));
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                            ds.open();
                                            User sa05Details = ds.getSA05Details();
                                            ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            // A rejected post 8 or 9 profile also loses the user's
                                            // local attendance rows; only post 8 then moves to
                                            // profile capture, and post 9 stays.
                                            ds.deleteDataFor_tbl_AttendancePersonId(String.valueOf(sa05Details.getPerson_Id()));

                                            if (sa05Details != null && sa05Details.getPost_Id() == 8) {
                                                if (isAndroidOreoOrHigher()){
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();

                                                }else {
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }

                                            }
                                            ds.close();
                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                    // With a complete profile, a location of "0" shows the
                                    // location notice. Its OK moves on only for posts 7 and 10,
                                    // and the user in this branch is post 8 or 9, so the handler
                                    // shows the not-authorized toast.
                                    if (panchayatLocation.getLocation_Complete() != null && !panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && panchayatLocation.getLocation_Complete().equalsIgnoreCase("1")) {
                                        DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                        ds1.open();

                                        long count = ds1.get_tbl_PanchayatLocation_count();
                                        if (count > 0) {
                                            ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                        } else {
                                            ds1.insertPanchayatLocationDetails(panchayatLocation);
                                        }
                                        ds1.close();
                                    } else if (panchayatLocation.getLocation_Complete() != null && !panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                                        DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                        ds1.open();

                                        long count = ds1.get_tbl_PanchayatLocation_count();
                                        if (count > 0) {
                                            ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                        } else {
                                            ds1.insertPanchayatLocationDetails(panchayatLocation);
                                        }
                                        ds1.close();

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                // user is the row read at the start of the response
                                                // handler.
                                                if (user != null && (user.getPost_Id() == 7 || user.getPost_Id() == 10)) {
                                                    Intent in1 = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                                    in1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(in1);
                                                    finish();
                                                } else {
                                                    Toast.makeText(DashBoardPRDActivity.this, "आप पंचायत भवन की लोकेशन कैप्चर करने के लिए अधिकृत व्यक्ति नहीं हैं \n कृपया अपने पंचायत सहायक या पंचायत सचिव से लोकेशन कैप्चर कराएं..", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    }
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                    DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                    ds1.open();

                                    long count = ds1.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        ds1.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    ds1.close();
                                }
                            } else {
                                // Every other post needs both fields non-empty. Both "1" updates
                                // the stored row if one exists. Location "0" opens the map screen
                                // after a notice, deleting profile photos first when the profile
                                // is "2". Location "1" with profile "2" deletes photos and
                                // attendance and opens capture with FaceUpdate, and profile "0"
                                // opens profile creation. Example: a post 7 user with "1" and "0"
                                // reaches the last case.
                                if (panchayatLocation.getLocation_Complete() != null && !panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("")) {
                                    if (panchayatLocation.getLocation_Complete().equalsIgnoreCase("1") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                        DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                        ds1.open();

                                        long count = ds1.get_tbl_PanchayatLocation_count();
                                        if (count > 0) {
                                            ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                        }
                                        ds1.close();
                                    } else if (panchayatLocation.getLocation_Complete() != null && panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage(getResources().getString(R.string.panchayat_verification_rejected));
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                                ds1.open();
                                                // The profile state is tested again inside the
                                                // handler; only "2" deletes the stored photos.
                                                if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                                    User sa05Details = ds1.getSA05Details();
                                                    ds1.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                    ds1.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                }

                                                ds1.close();

                                                Intent is1 = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                                is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(is1);
                                                finish();
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    } else if (panchayatLocation.getLocation_Complete() != null && panchayatLocation.getLocation_Complete().equalsIgnoreCase("1") && panchayatLocation.getProfile_Complete() != null && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage("" + getResources().getString(R.string.rejected_by_gramsachiv));
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                                ds.open();
                                                User sa05Details = ds.getSA05Details();
                                                ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                ds.deleteDataFor_tbl_AttendancePersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                ds.close();

                                                if(isAndroidOreoOrHigher()){
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                    is1.putExtra("FaceUpdate", "FaceUpdate");
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }else {
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                                    is1.putExtra("FaceUpdate", "FaceUpdate");
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    } else if (panchayatLocation.getProfile_Complete() != null && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage("आपका फेस प्रोफाइल नहीं बना है कृपया अपनी फेस प्रोफाइल बनायें !!");
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if(isAndroidOreoOrHigher()){
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }else {
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }

                                            }
                                        });
                                        alertDialogBuilder.show();
                                    }
                                }
                            }
                            ds.close();
                } else {
                    // A non-200 reply shows its code; a failure does nothing.
                    Toast.makeText(DashBoardPRDActivity.this, response.code() + " Server Response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                String message = t.getMessage();
            }
        });
    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /*
     * Fetches attendance master data for the logged-in person from the server and
     * saves the returned panchayat location, profile photo and attendance records locally.
     */
    private class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {
        /**
         * Progress dialog created in onPreExecute and closed at the start of onPostExecute.
         */
        SweetAlertDialog progressDialog;
        /**
         * Set on every caught exception in doInBackground.
         */
        boolean isServerConnectionFailed = false;
        /**
         * The activity, used for dialogs, toasts and database access.
         */
        DashBoardPRDActivity context;
        /**
         * The mode placed into the query string; ForUpdateMasterData passes "GetPersonData".
         */
        String mode;
        /**
         * Shadows the activity's field of the same name; doInBackground reads only this copy.
         */
        String SelectedPanchayatID;

        /**
         * Stores the activity, mode and panchayat id for use on the background thread.
         */
        private ThreadForGettingMasterData(DashBoardPRDActivity context, String mode, String SelectedPanchayatID) {
            this.context = context;
            this.mode = mode;
            this.SelectedPanchayatID = SelectedPanchayatID;
        }

        /**
         * Runs on the main thread before the background work and shows a non-cancelable progress
         * dialog.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Builds the query and calls the server off the main thread; the raw result, or an error
         * string, goes to onPostExecute.
         */
        @Override
        protected Object doInBackground(Void... params) {
            // This default stays as the result whenever an exception below does not replace it.
            Object obj = "ServerSideException";

            SharedPreferences accessTokenPref = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            String accessToken = accessTokenPref.getString("AccessToken", "");

            String Person_Id = null, Panchayat_Id = null, IsHead = null;

            // The database is opened and closed on the background thread, before the network call.
            DataSources obj_dataSources = new DataSources(context);
            obj_dataSources.open();
            User usr_SA05Person = obj_dataSources.getSA05Details();
            G06_GramPanchayat g06_gramPanchayat = obj_dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            if (usr_SA05Person != null) {
                Person_Id= String.valueOf(usr_SA05Person.getPerson_Id());
                // Panchayat choice: an explicit id or a locally selected row both send IsHead "1";
                // otherwise the user's own panchayat and own IsHead are sent. Example: no id, no
                // selected row, Panchayat_Id 45 and IsHead "0" give Panchayat_ID=45&IsHead=0.
                if(SelectedPanchayatID!= null){ Panchayat_Id=SelectedPanchayatID;IsHead="1"; }
                else if(g06_gramPanchayat != null && g06_gramPanchayat.getIsSelected() != null && g06_gramPanchayat.getIsSelected().equalsIgnoreCase("true")) {
                    Panchayat_Id = g06_gramPanchayat.getPanchayat_Id(); IsHead = "1"; }
                else { Panchayat_Id=String.valueOf(usr_SA05Person.getPanchayat_Id()); IsHead = usr_SA05Person.getDesignation_IsHead(); }
            }
            obj_dataSources.close();

            try {
                CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
                CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

                // Repeats the same assignment when server() yields null or an empty string.
                if(CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")){
                    CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
                }

                // The query string is built by concatenation without encoding, so null ids appear
                // as the text "null".
                obj = CallWebApi.callWebApiWihQueryStringPRD("Attendance", "mode=" + mode + "&Person_ID="+Person_Id+"&Panchayat_ID="+Panchayat_Id+"&IsHead="+IsHead, accessToken);

            } catch (ClientProtocolException et) {
                // Protocol errors, other IO errors and any other exception keep the
                // "ServerSideException" default as the result.
                et.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
                // Network errors replace the result with a readable message, chosen by whether a
                // connection exists at that moment.
                if (AndroidUtils.checkYourMobileDataConnection(context))
                    obj = "Request send not Properly";
                else obj = "No Internet Connectivity";
            } catch (IOException et) {
                isServerConnectionFailed = true;
                et.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                isServerConnectionFailed = true;
            }
            return obj;
        }

        /**
         * Runs on the main thread. An empty JSON array, or text containing "ResponseError", shows
         * the raw result in a warning. Anything else is parsed into PersonData and written to
         * local tables, which are cleared according to the user's post.
         */
        @Override
        protected void onPostExecute(final Object result) {
            super.onPostExecute(result);
            DataSources obj_dataSources = null;
            try {
                if (progressDialog != null)
                    progressDialog.dismissWithAnimation();

                // The warning path returns before any table is touched, so the stored data stays.
                if (result == null || result.toString().equalsIgnoreCase("[]") || result.toString().contains("ResponseError")) {
                    SweetAlertDialog myAlertDialog2 = new SweetAlertDialog(DashBoardPRDActivity.this);
                    myAlertDialog2.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    myAlertDialog2.setTitle("" + result.toString());
                    myAlertDialog2.setCanceledOnTouchOutside(false);
                    myAlertDialog2.setCancelable(false);
                    myAlertDialog2.setConfirmButton((getResources().getString(R.string.ok)), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    myAlertDialog2.show();
                    return;
                }

                // The parse happens before the database is opened.
                List<PersonData> objProData = PersonData.getListobjFromServerJson(result.toString());

                obj_dataSources = new DataSources(context);
                obj_dataSources.open();
                User usr_SA05Person = obj_dataSources.getSA05Details();

                // Posts 10 and 6 always reload profile photos. Location and attendance are
                // reloaded only for post 10 in district "1", so other post 10 users and all post 6
                // users keep their stored location and attendance rows.
                if (objProData == null || objProData.isEmpty())
                    Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                 else if(usr_SA05Person != null && usr_SA05Person.getPost_Id() != 0 && (usr_SA05Person.getPost_Id() == 10 || usr_SA05Person.getPost_Id() == 6)){
                    // The two profile photo tables are cleared once, before the loop, for posts 10
                    // and 6.
                    obj_dataSources.delete_tbl_ProfilePhoto();
                    obj_dataSources.delete_tbl_ProfilePhotoData();
                    if (usr_SA05Person.getPost_Id() == 10 && usr_SA05Person.getDistrict_Id() != null && !usr_SA05Person.getDistrict_Id().equalsIgnoreCase("") && usr_SA05Person.getDistrict_Id().equalsIgnoreCase("1")) {
                        // These four tables are cleared once, before the loop, so every
                        // entry's location and attendance are kept.
                        obj_dataSources.delete_tbl_PanchayatLocation();
                        obj_dataSources.delete_tbl_PanchayatPhoto();
                        obj_dataSources.deletetbl_Attendance();
                        obj_dataSources.deletetbl_AttendancePhoto();
                    }

                    for (int a = 0; a < objProData.size(); a++) {

                        // Panchayat location and attendance are kept only for post 10 in district 1
                        if (usr_SA05Person.getPost_Id() == 10 && usr_SA05Person.getDistrict_Id() != null && !usr_SA05Person.getDistrict_Id().equalsIgnoreCase("") && usr_SA05Person.getDistrict_Id().equalsIgnoreCase("1")) {
                            // panchayat Location
                            if (objProData.get(a).getPanchayatLocation() != null && objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                                // Locations are stored only when they come with at least one
                                // photo.
                                long locationRowId = obj_dataSources.insertPanchayatLocationDetails(objProData.get(a).getPanchayatLocation());
                                if (locationRowId > 0) {
                                    // Save its photos
                                    if (objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                                        for (int b = 0; b < objProData.get(a).getPanchayatLocation().getObjPhoto().size(); b++) {

                                            // The location table is re-read for every photo, and
                                            // that photo is inserted once, keyed by the CommonId of
                                            // the row just inserted (its row id). Example: 2 photos
                                            // give 2 photo rows.
                                            List<tbl_PanchayatLocation> storedLocationList = obj_dataSources.getListOf_tbl_PanchayatLocation();

                                            if (storedLocationList != null && !storedLocationList.isEmpty()) {
                                                for (int c = 0; c < storedLocationList.size(); c++) {
                                                    // Each photo is inserted under the CommonId that
                                                    // matches the new row id.
                                                    if (storedLocationList.get(c).getCommonId().equals(String.valueOf(locationRowId)))
                                                        obj_dataSources.insertPanchayatPhotoDetails(objProData.get(a).getPanchayatLocation().getObjPhoto().get(b), storedLocationList.get(c).getCommonId());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //For Attendance save
                            if (objProData.get(a).getAttendance() != null && objProData.get(a).getAttendance().size() > 0) {
                                for (int b = 0; b < objProData.get(a).getAttendance().size(); b++) {

                                    // Server records without a sync flag count as synced, so
                                    // ForManualSyncWork, which sends only records marked "false",
                                    // does not send them back.
                                    if (objProData.get(a).getAttendance().get(b).getIsSync() == null)
                                        objProData.get(a).getAttendance().get(b).setIsSync("true");

                                    long attendanceRowId = obj_dataSources.insertSweeperAttendanceDetails(objProData.get(a).getAttendance().get(b));
                                    if (attendanceRowId > 0) {
                                        // Save its photos
                                        if (objProData.get(a).getAttendance().get(b).getObjPhoto() != null && !objProData.get(a).getAttendance().get(b).getObjPhoto().isEmpty()) {

                                            // The attendance table is read again after each insert
                                            // so the new row can be matched by its id.
                                            List<tbl_Attendance> objAttendanceData = obj_dataSources.getListOf_tbl_Attendance();

                                            if (objAttendanceData != null && !objAttendanceData.isEmpty()) {

                                                for (int c = 0; c < objAttendanceData.size(); c++) {

                                                    // Only the first photo of each attendance record is
                                                    // stored. It is written once, with the CommonId of
                                                    // the attendance row just inserted (its row id).
                                                    if (objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).getAttPhoto_IsSync() == null)
                                                        objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).setAttPhoto_IsSync("true");

                                                    // Only the row whose CommonId equals the new row id
                                                    // gets the photo.
                                                    if (objAttendanceData.get(c).getCommonId().equals(String.valueOf(attendanceRowId)))
                                                        obj_dataSources.insertSweeperPhotoAttendanceDetails(objProData.get(a).getAttendance().get(b).getObjPhoto().get(0), objAttendanceData.get(c).getCommonId());

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //For Profile Photo Save
                        if (objProData.get(a).getProfilePhoto() != null && !objProData.get(a).getProfilePhoto().isEmpty()) {
                            for (int b = 0; b < objProData.get(a).getProfilePhoto().size(); b++) {

                                // Profile photo data is inserted only when the photo details
                                // insert returned a positive row id.
                                if (obj_dataSources.insert_tbl_ProfilePhotoDetails(objProData.get(a).getProfilePhoto().get(b)) > 0)
                                    obj_dataSources.insert_tbl_ProfilePhotoTakingData(objProData.get(a).getProfilePhoto().get(b));
                            }
                        }
                    }
                }

                else {
                    // All other posts clear every location, photo and attendance table once before
                    // the loop and reload all of them from the reply.
                    obj_dataSources.delete_tbl_PanchayatLocation();
                    obj_dataSources.delete_tbl_PanchayatPhoto();
                    obj_dataSources.delete_tbl_ProfilePhoto();
                    obj_dataSources.delete_tbl_ProfilePhotoData();
                    obj_dataSources.deletetbl_Attendance();
                    obj_dataSources.deletetbl_AttendancePhoto();

                    for (int a = 0; a < objProData.size(); a++) {

                        // panchayat Location
                        if (objProData.get(a).getPanchayatLocation() != null && objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                            // As above, a location without photos is skipped.
                            long locationRowId = obj_dataSources.insertPanchayatLocationDetails(objProData.get(a).getPanchayatLocation());
                            if (locationRowId > 0) {
                                // Save its photos
                                if (objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                                    for (int b = 0; b < objProData.get(a).getPanchayatLocation().getObjPhoto().size(); b++) {

                                        // The table is not cleared between entries here, so only
                                        // the row just inserted for this entry (its row id) gets
                                        // the photo, not the locations of earlier entries.
                                        List<tbl_PanchayatLocation> storedLocationList = obj_dataSources.getListOf_tbl_PanchayatLocation();

                                        if (storedLocationList != null && !storedLocationList.isEmpty()) {
                                            for (int c = 0; c < storedLocationList.size(); c++) {
                                                if (storedLocationList.get(c).getCommonId().equals(String.valueOf(locationRowId)))
                                                    obj_dataSources.insertPanchayatPhotoDetails(objProData.get(a).getPanchayatLocation().getObjPhoto().get(b), storedLocationList.get(c).getCommonId());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //For Profile Photo Save
                        if (objProData.get(a).getProfilePhoto() != null && !objProData.get(a).getProfilePhoto().isEmpty()) {
                            for (int b = 0; b < objProData.get(a).getProfilePhoto().size(); b++) {

                                if (obj_dataSources.insert_tbl_ProfilePhotoDetails(objProData.get(a).getProfilePhoto().get(b)) > 0)
                                    obj_dataSources.insert_tbl_ProfilePhotoTakingData(objProData.get(a).getProfilePhoto().get(b));
                            }
                        }

                        //For Attendance save
                        if (objProData.get(a).getAttendance() != null && !objProData.get(a).getAttendance().isEmpty()) {
                            // Attendance is saved after the profile photos for these posts, the
                            // reverse of the order used for post 10.
                            for (int b = 0; b < objProData.get(a).getAttendance().size(); b++) {

                                if (objProData.get(a).getAttendance().get(b).getIsSync() == null)
                                    objProData.get(a).getAttendance().get(b).setIsSync("true");

                                long attendanceRowId = obj_dataSources.insertSweeperAttendanceDetails(objProData.get(a).getAttendance().get(b));
                                if (attendanceRowId > 0) {
                                    // Save its photos
                                    if (objProData.get(a).getAttendance().get(b).getObjPhoto() != null && !objProData.get(a).getAttendance().get(b).getObjPhoto().isEmpty()) {

                                        // The attendance table keeps growing within this loop, so
                                        // only the row just inserted for this record (its row id)
                                        // gets the photo, not the rows of earlier records.
                                        List<tbl_Attendance> objAttendanceData = obj_dataSources.getListOf_tbl_Attendance();

                                        if (objAttendanceData != null && !objAttendanceData.isEmpty()) {

                                            for (int c = 0; c < objAttendanceData.size(); c++) {

                                                if (objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).getAttPhoto_IsSync() == null)
                                                    objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).setAttPhoto_IsSync("true");

                                                if (objAttendanceData.get(c).getCommonId().equals(String.valueOf(attendanceRowId)))
                                                    obj_dataSources.insertSweeperPhotoAttendanceDetails(objProData.get(a).getAttendance().get(b).getObjPhoto().get(0), objAttendanceData.get(c).getCommonId());

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Closed here on the normal path, and in the catch below on failure.
                obj_dataSources.close();
            } catch (Exception e) {
                // Any exception raised while parsing or saving ends the handler here. The progress
                // dialog has already been dismissed; the database is closed and the error shown.
                if (obj_dataSources != null) {
                    obj_dataSources.close();
                }
                Toast.makeText(context, "Response Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

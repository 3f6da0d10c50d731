package com.zennelio.samajkalyanup;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.Entity.ClassSection;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionDashboardActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MonthWiseStudentReportActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MonthlyReportForStudentInPrincipalLoginActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Thread.AutomaticSaveData;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.Leave.LeaveAdminDashBoard;
import com.zennelio.samajkalyanup.Leave.LeaveApplicationActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LoginOTPVerfication.LoginActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentInPrincipalLogin.PrincipalStudentFaceCaptureActivity;
import com.zennelio.samajkalyanup.StudentRegister.StudentRegisterDashBoardActivity;
import com.zennelio.samajkalyanup.Studentwork.StudentNewRegistration;
import com.zennelio.samajkalyanup.Teacher.MonthWiseTeacherReportActivity;
import com.zennelio.samajkalyanup.Teacher.TeacherStaffFaceCaptureActivity;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppMockLocationChecker;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer menu whose header shows the person's name, designation, mobile, photo and
     * pending-sync count; this activity is its item listener.
     */
    private NavigationView navigation;
    /**
     * Built near the end of onCreate with no toolbar and registered as the drawer listener, so the
     * action-bar home indicator follows the drawer as it opens and closes.
     */
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer_layout;
    /**
     * tv_AttenenceData sits in the drawer header and is rewritten with the pending-sync count each
     * time the home button opens the drawer.
     */
    private TextView Tv_forUsername, tv_AttenenceData;
    private CardView CV_ForStudentList, Card_attendenceTrainer, cv_in_out, CV_ForTeacherStaffList,
            CV_ForLeave, CV_ForHostelCompanion, CV_StudentForAttendancePrincipal;
    /**
     * Row containers whose visibility viewManage sets per role; some of them also carry click
     * listeners that open report or registration screens.
     */
    private LinearLayout ll_StudentForAttendancePrincipal, ll_ForStudentAttendanceReport_monthly, ll_ForStaffAttendanceReport, ll_ForTraineeAttendReport, ll_attendenceTrainer, ll_forLeave, ll_StudentInOut, ll_refreashstudent, ll_welcomeHeader, ll_ForHostelCompanion, ll_ForTeacherStaffList, ll_ForMainReport,ll_AddStudent;
    /**
     * Shared by two listeners: taps on the welcome text increment it and show the person ID toast
     * when it is 3 before the increment, while the home button uses 0 to mean the drawer is closed
     * and then writes 1 or 0. A home-button press therefore resets the tap count.
     */
    private int count = 0;
    /**
     * Logged-in person's record loaded in onCreate; its IsHead, IsTrainer, Designation_ID and
     * IsATSSchool values drive card visibility, the sync menu title, the leave screen choice and
     * back navigation.
     */
    private Trainee trainee;
    /**
     * Filled from the local table in onCreate when online; a null or empty result starts
     * GetDataForAbsentReason to download the list.
     */
    private List<tbl_AttendanceAbscentReason> abscentReasonList = new ArrayList<>();
    /**
     * Set to true when the user taps the update button in the app-update dialog shown by
     * IsAppUpdateAvailable.
     */
    private boolean updateConfirmed = false;
    /**
     * Two alternative card groups: onCreate shows llSpecialLayout and hides ll_samajKlayan when
     * the stored school ID is "1680", and does the reverse otherwise.
     */
    private LinearLayout llSpecialLayout, ll_samajKlayan;
    /**
     * Cards inside the special layout: the first opens AttendanceDashboardActivity in "Special"
     * mode after a verification check, the second opens the month-wise teacher report.
     */
    private CardView cdSpecialTakeAttendance, cdSpecialAttendanceReport;
    /**
     * Preference file and key read by getMainURL; this file is separate from the ApiURL file that
     * the request methods in this class read.
     */
    private static final String PREF_NAME = "ApiPreferences";
    private static final String MAIN_URL_KEY = "mainURL";
    /**
     * School location read once in onCreate; the five attendance card listeners read its
     * Location_IsVerified value to decide between routing at once and asking the server first.
     */
    private M05_SchoolLocation locationDetailIsVerifiedTrue;
    /**
     * Completion flags for the student refresh and switch-user flows. Both are reset to false
     * before a pass, set true right away when there is nothing to upload, and otherwise written
     * later by the upload callbacks; the check that follows a pass sees true only for parts that
     * had nothing to send.
     */
    boolean profile, attendance;
    /**
     * Receiver registered in onResume for connectivity and battery broadcasts and unregistered in
     * onDestroy; keeping the reference lets onResume unregister the earlier registration before
     * making a new one.
     */
    private AutomaticSaveData automaticSaveData;

    /**
     * Returns the main API address saved under MAIN_URL_KEY in ApiPreferences, or
     * CallWebApi.server applied to a built-in address when nothing is saved. The staff refresh
     * compares this value with one fixed address to choose between a direct login and a token
     * request followed by login.
     */
    private static String getMainURL(Context context) {
        return getSharedPreferences(context).getString(MAIN_URL_KEY, CallWebApi.server("https://api.attendance.example/api/"));
    }

    /**
     * Opens the private ApiPreferences file used by getMainURL.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new SimpleDateFormat is built per call with an English locale and the given zone. Example:
     * an instant at 20:00 UTC is 01:30 the next day in Asia/Kolkata (UTC+5:30), so "dd-MM-yyyy"
     * yields the following day's date string.
     */
    private String _formatDate(Date data, String type, TimeZone zone) {
        SimpleDateFormat sdFormater = new SimpleDateFormat(type, Locale.ENGLISH);
        sdFormater.setTimeZone(zone);
        return sdFormater.format(data);
    }

    /**
     * Builds the dashboard in a set order: views are bound, online-only downloads are started
     * (each asynchronous and writing its own table when it returns), the trainee and school
     * location are read from the database, cards are shown per role, listeners are wired and the
     * drawer header is filled. Several of the downloads show their own progress dialog, so more
     * than one can be on screen at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The home button enabled here is the icon that onOptionsItemSelected uses to open and
        // close the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.action_bar_drawable));
        // Has to run before any view field is touched; the visibility and listener calls later in
        // this method rely on these lookups.
        FindViewByIds();
        // The liveness SDK key is cached in the ApiURL preferences with "N/A" as the
        // not-yet-fetched marker, so GetApiURLFromServer runs only while the key is missing and
        // the device is online.
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String appLivenessSDK_Key = apiUrlPrefs.getString("APPLivenessSDK_Key", "N/A");
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
            if (appLivenessSDK_Key.equalsIgnoreCase("N/A")) {
                GetApiURLFromServer("onCreate");
            }
            // Refreshes the eye-blink and hand-detection settings on each online start; the
            // callback updates the stored row if one exists and inserts one otherwise.
            ThreadForUpdateEye();
            // Absent reasons are downloaded only when the local table is null or empty, so a
            // stored list is kept as it is until cleared.
            DataSources dataSources = new DataSources(DashboardActivity.this);
            dataSources.open();
            abscentReasonList = dataSources.getList_ofAbsentReason();
            dataSources.close();

            if (abscentReasonList == null || abscentReasonList.size() <= 0) {
                GetDataForAbsentReason();
            }

        }
        // Attendance time settings are requested on each online start regardless of what is
        // stored.
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
            getTimeforAttendance();
        }

        // Pushes the stored attendance record when it has a non-empty person ID, behind a blocking
        // progress dialog; on a Success result the callback passes the returned CommonId to
        // update_tbl_AttendanceDetails.
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
            DataSources dataSources = new DataSources(DashboardActivity.this);
            dataSources.open();
            tbl_Attendance objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();
            dataSources.close();
            if (objOfSweeperAttendanceDetails != null && objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("")) {
                SavingDataForTakeAttendanceDetailsNew(objOfSweeperAttendanceDetails);
            }
        }


        // The trainee row is needed from here on: its ID keys the profile image lookup, the person
        // ID toast, the leave report request and the master data download.
        DataSources dataSources = new DataSources(DashboardActivity.this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        // Captured by the photo click listener below, so it must stay effectively final.
        String profileImage = dataSources.getProfileImage(trainee.getTraineeID());
        dataSources.close();

        // Reopened to read the lookup tables whose emptiness decides which downloads start below.
        // The school location query runs twice: the first result is captured by the special-card
        // listener and the second goes into the field read by the other cards.
        dataSources.open();
        M05_SchoolLocation obj_tbl_m_05_schoolLocationIsVerifiedFalse = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        // Kept final so the tap-counter listener can capture it.
        final String traineeID = trainee.getTraineeID();
        List<L01_LeaveType> list_L01_leaveType = dataSources.getList_LeaveType();
        List<L02_LeaveReason> list_L02_leaveReason = dataSources.getList_L02_LeaveReason();
        List<lstClass> list_lstClass = dataSources.getList_lstClass();
        List<lstSection> list_lstSection = dataSources.getList_lstSection();
        locationDetailIsVerifiedTrue = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        int countDistrict = dataSources.getCountDistricts();
        dataSources.close();
        // School ID "1680" selects the special layout; a missing location or school ID falls
        // through to the regular layout.
        if (obj_tbl_m_05_schoolLocationIsVerifiedFalse != null && obj_tbl_m_05_schoolLocationIsVerifiedFalse.getLocation_SchoolID() != null && obj_tbl_m_05_schoolLocationIsVerifiedFalse.getLocation_SchoolID().equalsIgnoreCase("1680")) {
            llSpecialLayout.setVisibility(View.VISIBLE);
            ll_samajKlayan.setVisibility(View.GONE);

        } else {
            llSpecialLayout.setVisibility(View.GONE);
            ll_samajKlayan.setVisibility(View.VISIBLE);
        }

        // Leave history is refreshed on each online start, while the two leave lookup lists below
        // are fetched only when their tables are empty; a null list skips its fetch.
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
            GetLeaveReportDataThroughServer();
        }
        if (list_L01_leaveType != null && list_L01_leaveType.size() == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                GetL01_LeaveTypeDataThroughServer();
            }
        }
        if (list_L02_leaveReason != null && list_L02_leaveReason.size() == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                GetL02_LeaveReasonDataThroughServer();
            }
        }
        // An empty class table or an empty section table starts one GetlstClass request, which
        // refills both from the same response.
        if ((list_lstClass != null && list_lstClass.size() == 0) || (list_lstSection != null && list_lstSection.size() == 0)) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                GetlstClass();
            }
        }
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
            // Master data is downloaded when no district rows are stored; the district count
            // serves as the marker that the full set was saved.
            if (countDistrict == 0) {
                getMasterData(trainee.getTraineeID());
            }
        }

        // Runs after the trainee is loaded because the role flags decide which cards stay visible.
        viewManage();

        // Slides the welcome header in from the left on each creation.
        Animation animation = AnimationUtils.loadAnimation(DashboardActivity.this, R.anim.slide_left);
        ll_welcomeHeader.setAnimation(animation);

        try {
            navigation.setItemIconTintList(null);

            // The welcome text needs both name and designation; if either is missing it shows
            // "N/A".
            if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null) {
                Tv_forUsername.setText("स्वागत  : " + trainee.getTaineeName() + " \n (" + trainee.getTraineeDesignation() + ")");
            } else {
                Tv_forUsername.setText("N/A");
            }

        } catch (Exception e) {
            // Errors while filling the welcome text are swallowed so the rest of onCreate still
            // runs.
            e.getMessage();
        }

        // Writes "False" under Logout in Logoutstatus with a synchronous commit; the logout dialog
        // writes "true" to the same key and the clear-profile flow clears the file.
        SharedPreferences.Editor editor = getSharedPreferences("Logoutstatus", MODE_PRIVATE).edit();
        editor.putString("Logout", "False");
        editor.commit();

        // Tap counter on the welcome text: the person ID toast shows on the tap where count is 3
        // before the increment, that is the fourth tap after a reset, and later taps stay silent
        // until the home button writes count back to 0 or 1.
        Tv_forUsername.setOnClickListener(v -> {

            if (count == 3) {
                Toast.makeText(DashboardActivity.this, "Person_Id : " + traineeID, Toast.LENGTH_LONG).show();
            }
            count++;
        });

        // Special attendance routing from the first location snapshot: "1" opens the attendance
        // dashboard in Special mode, "0" shows a not-verified warning whose OK button re-checks
        // with the server when online, and any other state, including no location or no school ID,
        // offers to clear the stored location and register it again on the map.
        cdSpecialTakeAttendance.setOnClickListener(v -> {
            if (obj_tbl_m_05_schoolLocationIsVerifiedFalse != null && obj_tbl_m_05_schoolLocationIsVerifiedFalse.getLocation_SchoolID() != null
                    && "1".equalsIgnoreCase(obj_tbl_m_05_schoolLocationIsVerifiedFalse.getLocation_IsVerified())) {
                Intent intent = new Intent(DashboardActivity.this, AttendanceDashboardActivity.class);
                intent.putExtra("forWhat", "Special");
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            } else if (obj_tbl_m_05_schoolLocationIsVerifiedFalse != null && obj_tbl_m_05_schoolLocationIsVerifiedFalse.getLocation_SchoolID() != null
                    && "0".equalsIgnoreCase(obj_tbl_m_05_schoolLocationIsVerifiedFalse.getLocation_IsVerified())) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.You_are_not_verified));
                sweetAlertDialog.show();
                // The dialog is dismissed in both branches; the online branch refetches the
                // location status, which then routes through getLocationVerifiedWorkWithIntent
                // with "Special".
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.Ok), sweetAlertDialog1 -> {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        sweetAlertDialog1.dismissWithAnimation();
                        GetSchoolLocationStatusDataFromServer("Special");
                    } else {
                        sweetAlertDialog1.dismissWithAnimation();
                    }
                });
            } else {

                AlertDialog.Builder alertbox = new AlertDialog.Builder(DashboardActivity.this);
                alertbox.setMessage(getResources().getString(R.string.locationnotfound));
                alertbox.setCancelable(false);
                alertbox.setIcon(R.drawable.ic_cross);
                // Deleting both location tables before opening the map screen makes the next visit
                // start without a stored location.
                alertbox.setPositiveButton(getResources().getString(R.string.ok), (dialog, arg1) -> {

                    dialog.dismiss();
                    DataSources dataSources1 = new DataSources(DashboardActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent intent = new Intent(DashboardActivity.this, MapsActivity.class);
                    overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                    startActivity(intent);
                    finish();

                });

                alertbox.show();

            }
        });

        // Opens the month-wise teacher report and finishes this activity, removing the dashboard
        // from the back stack.
        cdSpecialAttendanceReport.setOnClickListener(view -> {
            Intent intent = new Intent(DashboardActivity.this, MonthWiseTeacherReportActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(intent);
            finish();
        });

        // The in/out register needs the network; offline it shows a non-cancelable no-internet
        // dialog that its OK button dismisses.
        cv_in_out.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                Intent intent = new Intent(DashboardActivity.this, StudentRegisterDashBoardActivity.class);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog1) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });
            }
        });

        // Self attendance: a detected spoofing app blocks the flow. Otherwise the stored
        // verification flag decides: "1" routes at once; null, "0", "2" or empty asks the server
        // first when online and routes with the stored state offline. Other values do nothing. The
        // student, staff, hostel and principal-student cards below repeat this with their own
        // route key.
        ll_attendenceTrainer.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                // getLocationVerifiedWorkWithIntent reads the location from the database again, so
                // offline routing uses the stored value at click time rather than this snapshot.
                if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Self");
                    } else {
                        getLocationVerifiedWorkWithIntent("Self");
                    }
                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntent("Self");

                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0")
                        || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Self");
                    } else {
                        getLocationVerifiedWorkWithIntent("Self");
                    }
                }
            }
        });

        // Same verification routing with route key "Student", which opens
        // TraineeStudentsMainActivity with the trainee's district ID once the location is
        // verified.
        CV_ForStudentList.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Student");
                    } else {
                        getLocationVerifiedWorkWithIntent("Student");
                    }
                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntent("Student");

                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0")
                        || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Student");
                    } else {
                        getLocationVerifiedWorkWithIntent("Student");
                    }
                }

            }
        });

        // Same verification routing with route key "Staff", which opens
        // TeacherStaffFaceCaptureActivity once the location is verified.
        CV_ForTeacherStaffList.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Staff");
                    } else {
                        getLocationVerifiedWorkWithIntent("Staff");
                    }
                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntent("Staff");

                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0")
                        || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Staff");
                    } else {
                        getLocationVerifiedWorkWithIntent("Staff");
                    }
                }

            }
        });

        // Same verification routing with route key "Hostel", which opens
        // HostelCompanionDashboardActivity once the location is verified.
        CV_ForHostelCompanion.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Hostel");
                    } else {
                        getLocationVerifiedWorkWithIntent("Hostel");
                    }
                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntent("Hostel");

                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0")
                        || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("Hostel");
                    } else {
                        getLocationVerifiedWorkWithIntent("Hostel");
                    }
                }
            }
        });

        // Same verification routing with route key "PrincipalStudent", which opens
        // PrincipalStudentFaceCaptureActivity once the location is verified.
        CV_StudentForAttendancePrincipal.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("PrincipalStudent");
                    } else {
                        getLocationVerifiedWorkWithIntent("PrincipalStudent");
                    }
                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntent("PrincipalStudent");

                } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0")
                        || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                        GetSchoolLocationStatusDataFromServer("PrincipalStudent");
                    } else {
                        getLocationVerifiedWorkWithIntent("PrincipalStudent");
                    }
                }
            }
        });


        // Report cards need the network but not a verified location; they start the report with
        // CLEAR_TOP and NEW_TASK flags and finish the dashboard.
        ll_ForTraineeAttendReport.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                    Intent intent = new Intent(DashboardActivity.this, MonthWiseStudentReportActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            }
        });

        // Staff report card: same spoofing check and network requirement as the student report,
        // opening MonthWiseTeacherReportActivity.
        ll_ForStaffAttendanceReport.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                    Intent intent = new Intent(DashboardActivity.this, MonthWiseTeacherReportActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            }
        });


        // Monthly student report card for the principal view, with the same spoofing check and
        // network requirement as the other report cards.
        ll_ForStudentAttendanceReport_monthly.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                    Intent intent = new Intent(DashboardActivity.this, MonthlyReportForStudentInPrincipalLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            }
        });


        // Leave routing by role: IsHead "1" opens LeaveAdminDashBoard; null or another value opens
        // LeaveApplicationActivity. No network or location check is made here.
        CV_ForLeave.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(DashboardActivity.this, LeaveAdminDashBoard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(DashboardActivity.this, LeaveApplicationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Adding a student asks for confirmation first; yes opens StudentNewRegistration and
        // finishes, no just closes the dialog.
        ll_AddStudent.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(DashboardActivity.this)) {
                forFakeApp();
            } else {
                // This card uses the connectivity helper from the facework package rather than the
                // utility.AndroidUtils helper used by the other cards.
                if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.smile1);
                    sweetAlertDialog.setTitleText("क्या आप विद्यार्थी जोड़ना चाहते है..?");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
                        sweetAlertDialog1.dismissWithAnimation();
                        Intent intent = new Intent(DashboardActivity.this, StudentNewRegistration.class);
                        startActivity(intent);
                        finish();
                    });
                    sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog1 -> {
                        sweetAlertDialog1.dismissWithAnimation();
                    });
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> sweetAlertDialog.dismissWithAnimation());
                }
            }
        });


        // Drawer setup runs after the cards; setItemIconTintList(null) keeps the menu icons in
        // their own colours instead of a tint.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(DashboardActivity.this);
        // With a null toolbar the toggle works through the action bar's home button, whose clicks
        // onOptionsItemSelected turns into drawer open and close calls.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        TextView tv_LoginPersonName = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_LoginPersonName);
        TextView tv_Designation = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_Designation);
        TextView tv_mobile = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_mobile);
        ImageView imageView = (ImageView) navigation.getHeaderView(0).findViewById(R.id.imageView);
        // Kept in a field because the home-button handler writes the pending-sync count into it
        // each time the drawer opens.
        tv_AttenenceData = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_AttenenceData);

        // The header photo source is chosen by the stored path: a path containing the server files
        // prefix is loaded from the file host with Picasso, a path containing "data/user" is
        // decoded from local storage, and anything else, null included, shows the app logo.
        if (profileImage != null && profileImage.contains("Files/Veerangana/")) {
            String uploadFilesUrl = CallWebApi.server("https://files.portal.example/");
            // This local String hides the boolean profile field inside this block.
            String profile = uploadFilesUrl + profileImage;
            if (profile != null) {
                Picasso.get().load(profile).into(imageView);
            }
        } else if (profileImage != null && profileImage.contains("data/user")) {
            // decodeFile returns null when the file is missing or cannot be decoded, and setting a
            // null bitmap leaves the view empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(profileImage, new BitmapFactory.Options());
            imageView.setImageBitmap(myBitmap);
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_up));
        }

        // Tapping the photo opens a dialog with a larger copy chosen by the same path rules; each
        // tap builds a new dialog.
        imageView.setOnClickListener(view -> {
            if (profileImage != null && profileImage.contains("Files/Veerangana/")) {
                final Dialog dialog = new Dialog(DashboardActivity.this);
                dialog.setContentView(R.layout.custom_dialog_image_view_photo);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView image = (ImageView) dialog.findViewById(R.id.id_image_view);
                String uploadFilesUrl = CallWebApi.server("https://files.portal.example/");
                Picasso.get().load(uploadFilesUrl + profileImage).into(image);
            } else if (profileImage != null && profileImage.contains("data/user")) {
                Bitmap myBitmap = BitmapFactory.decodeFile(profileImage, new BitmapFactory.Options());
                final Dialog dialog = new Dialog(DashboardActivity.this);
                dialog.setContentView(R.layout.custom_dialog_image_view_photo);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView image = (ImageView) dialog.findViewById(R.id.id_image_view);
                image.setImageBitmap(myBitmap);
            } else {
                final Dialog dialog = new Dialog(DashboardActivity.this);
                dialog.setContentView(R.layout.custom_dialog_image_view_photo);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView image = (ImageView) dialog.findViewById(R.id.id_image_view);
                image.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_up));
            }
        });

        // Header fields fall back to "N/A" one by one, unlike the welcome text, which needs both
        // name and designation.
        if (trainee.getTaineeName() != null) {
            tv_LoginPersonName.setText(trainee.getTaineeName());
        } else {
            tv_LoginPersonName.setText("N/A");
        }

        if (trainee.getMobileNo() != null) {
            tv_mobile.setText(trainee.getMobileNo());
        } else {
            tv_mobile.setText("N/A");
        }

        if (trainee.getTraineeDesignation() != null) {
            tv_Designation.setText(trainee.getTraineeDesignation());
        } else {
            tv_Designation.setText("N/A");
        }

    }

    /**
     * Warns that a GPS spoofing app is installed and finishes the dashboard when OKAY is pressed;
     * back and outside touches cannot cancel it, so OKAY is the way out.
     */
    private void forFakeApp() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
        sweetAlertDialog.setConfirmButton("OKAY", sweetAlertDialog1 -> finish());
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Downloads absent reasons and replaces the local table: rows are deleted and then inserted
     * one by one inside a single open DataSources session. An empty, null or failed response
     * leaves the table untouched, and failures are silent.
     */
    private void GetDataForAbsentReason() {
        // CallWebApi.url is reloaded from the ApiURL preferences only when it is null or empty,
        // before the client is built.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = apiUrlPrefs.getString("URL", null);
        }

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // When no token is stored the string "0" is sent as the access token.
        String AccessToken = preferences.getString("AccessToken", "0");
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<tbl_AttendanceAbscentReason>> listCall = apiInterface.doGetListForAbsentReason(AccessToken);
        listCall.enqueue(new Callback<List<tbl_AttendanceAbscentReason>>() {
            @Override
            public void onResponse(@NonNull Call<List<tbl_AttendanceAbscentReason>> call, @NonNull Response<List<tbl_AttendanceAbscentReason>> response) {

                if (response.code() == 200) {
                    if (response.body() != null) {

                        List<tbl_AttendanceAbscentReason> listOfAbsentReason = response.body();
                        if ((listOfAbsentReason != null) && (listOfAbsentReason.size() > 0)) {

                            DataSources obj_dataSources = new DataSources(DashboardActivity.this);
                            obj_dataSources.open();
                            obj_dataSources.delete_tbl_AttendanceAbscentReason();
                            for (int i = 0; i < listOfAbsentReason.size(); i++) {
                                obj_dataSources.insert_tbl_AttendanceAbscentReason(listOfAbsentReason.get(i));
                            }
                            obj_dataSources.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<tbl_AttendanceAbscentReason>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the eye-blink and hand-detection settings and keeps one local row: update when the
     * stored count is above zero, insert otherwise. Failures are dropped after reading the
     * message.
     */
    private void ThreadForUpdateEye() {
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = apiUrlPrefs.getString("URL", null);
        }

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String AccessToken = preferences.getString("AccessToken", "0");
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<EyeBlinkHandDetection> listCall = apiInterface.doGetObjForEyeBlinkHandDetectionData(AccessToken);
        listCall.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(@NonNull Call<EyeBlinkHandDetection> call, @NonNull Response<EyeBlinkHandDetection> response) {

                if (response.body() != null) {
                    if (response.code() == 200) {
                        EyeBlinkHandDetection object = response.body();
                        DataSources dataSources = new DataSources(DashboardActivity.this);
                        dataSources.open();
                        // Branching on the stored count keeps the table at a single row across
                        // repeated starts.
                        if (dataSources.get_tbl_EyeBlinkAndandDetection_count() > 0) {
                            dataSources.update_tbl_EyeBlinkAndandDetection(object);
                        } else {
                            dataSources.insert_tbl_EyeBlinkAndandDetection(object);
                        }
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<EyeBlinkHandDetection> call, Throwable t) {

                String s = t.getMessage();
            }
        });
    }

    /**
     * Binds layout views to fields and must run right after setContentView; several of these
     * containers are touched only in viewManage.
     */
    private void FindViewByIds() {
        navigation = findViewById(R.id.nav_view);
        drawer_layout = findViewById(R.id.drawer_layout);
        Tv_forUsername = findViewById(R.id.Tv_forUsername);

        ll_forLeave = findViewById(R.id.ll_forLeave);

        ll_StudentInOut = findViewById(R.id.ll_StudentInOut);
        cv_in_out = findViewById(R.id.cv_in_out);
        ll_ForMainReport = findViewById(R.id.ll_ForMainReport);

        CV_ForLeave = findViewById(R.id.CV_ForLeave);
        ll_ForStudentAttendanceReport_monthly = findViewById(R.id.ll_ForStudentAttendanceReport_monthly);
        ll_ForHostelCompanion = findViewById(R.id.ll_ForHostelCompanion);
        CV_ForHostelCompanion = findViewById(R.id.CV_ForHostelCompanion);
        ll_attendenceTrainer = findViewById(R.id.ll_attendenceTrainer);
        ll_welcomeHeader = findViewById(R.id.ll_welcomeHeader);
        ll_refreashstudent = findViewById(R.id.ll_refreashstudent);
        Card_attendenceTrainer = findViewById(R.id.Card_attendenceTrainer);
        CV_ForStudentList = findViewById(R.id.CV_ForStudentList);
        CV_ForTeacherStaffList = findViewById(R.id.CV_ForTeacherStaffList);
        ll_ForTeacherStaffList = findViewById(R.id.ll_ForTeacherStaffList);
        ll_ForTraineeAttendReport = findViewById(R.id.ll_ForTraineeAttendReport);
        ll_ForStaffAttendanceReport = findViewById(R.id.ll_ForStaffAttendanceReport);
        ll_StudentForAttendancePrincipal = findViewById(R.id.ll_StudentForAttendancePrincipal);
        CV_StudentForAttendancePrincipal = findViewById(R.id.CV_StudentForAttendancePrincipal);
        ll_AddStudent=findViewById(R.id.ll_AddStudent);

        llSpecialLayout = findViewById(R.id.llSpecialLayout);
        ll_samajKlayan = findViewById(R.id.ll_samajKlayan);
        cdSpecialTakeAttendance = findViewById(R.id.cdSpecialTakeAttendance);
        cdSpecialAttendanceReport = findViewById(R.id.cdSpecialAttendanceReport);
    }

    /**
     * Sets the title of item1 from the role: IsHead "1" gives the staff update title, else
     * IsTrainer "True" gives the student update title, else Designation_ID "13" gives the hostel
     * update title, else an empty title. onOptionsItemSelected compares the title text to pick the
     * action, so these strings must stay in step.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Both items must exist in R.menu.main; findItem returns null for a missing id.
        MenuItem mMenuItem = menu.findItem(R.id.menu_sync_data);
        MenuItem syncDataMenu = menu.findItem(R.id.item1);
        // Forces the sync icon into the action bar instead of the overflow menu.
        mMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        if (syncDataMenu.getItemId() == R.id.item1) {

            if (trainee != null) {
                if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                    syncDataMenu.setTitle(R.string.staffdataupdate);
                } else {
                    if (trainee.getIsTrainer() != null && !trainee.getIsTrainer().equalsIgnoreCase("") && trainee.getIsTrainer().equalsIgnoreCase("True")) {
                        syncDataMenu.setTitle(R.string.studentdataupdate);

                    } else {
                        if (trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("13")) {
                            syncDataMenu.setTitle(R.string.hosteldataupdate);
                        } else {
                            syncDataMenu.setTitle("");
                        }
                    }
                }

            }

        }
        return true;
    }

    /**
     * Handles the home button, which toggles the drawer, the sync icon, which pushes pending
     * attendance and profile photos, and the role-titled item, which refreshes staff, student or
     * hostel data; the result comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toggle == item) {
            toggle.syncState();
        }

        // count 0 means the drawer is closed. Before opening, the header shows the pending count
        // as attendance rows plus rows from gettbl_ProfilePhotoFalse; example: 2 and 1 show "( 3
        // )". An error while counting is ignored and the drawer still opens.
        if (item.getItemId() == android.R.id.home) {
            if (count == 0) {
                try {

                    DataSources dataSources = new DataSources(DashboardActivity.this);
                    dataSources.open();
                    List<tbl_Attendance> AllListForAttendance = dataSources.getAllObjOfSweeperAttendanceDetails();
                    List<tbl_ProfilePhoto> listForProfileCount = dataSources.gettbl_ProfilePhotoFalse();
                    dataSources.close();

                    int finalCount = AllListForAttendance.size() + listForProfileCount.size();
                    tv_AttenenceData.setText(getResources().getString(R.string.pending_sync_attendance_data) + " :  ( " + finalCount + " )");

                } catch (Exception e) {

                }
                // The header text is written before the drawer opens so the count is current when
                // it appears.
                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }

        // Sync sends the single record from getObjOfSweeperAttendanceDetails when its IsSync is
        // "false" and its person ID is neither "0" nor empty; each photo record with a person ID
        // is uploaded on its own.
        if (item.getItemId() == R.id.menu_sync_data) {

            if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                DataSources dataSources = new DataSources(DashboardActivity.this);
                dataSources.open();
                tbl_Attendance objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();
                List<tbl_ProfilePhoto> listForProfileCount = dataSources.gettbl_ProfilePhotoFalse();
                dataSources.close();
                // Example: a record with IsSync "FALSE" and person ID "0" is not sent, because the
                // ID check fails even though the case-insensitive sync check passes.
                if (objOfSweeperAttendanceDetails != null && objOfSweeperAttendanceDetails.getIsSync() != null && objOfSweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")
                        && objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("0") && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("")) {
                    SavingDataForTakeAttendanceDetails(objOfSweeperAttendanceDetails);
                } else {
                    Toast.makeText(this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
                // Each photo record starts its own request chain: upload path lookup, file upload
                // task, then the profile record post.
                if (listForProfileCount != null && listForProfileCount.size() > 0) {
                    for (tbl_ProfilePhoto obj : listForProfileCount) {
                        if (obj != null && obj.getProfile_PersonID() != null) {
                            SaveAndFileUploadDataProfile(obj);
                        }
                    }
                } else {
                    Toast.makeText(this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {
                SweetAlertDialog sw = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sw.setCustomImage(R.drawable.sad_face);
                sw.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sw.setCancelable(false);
                sw.setCanceledOnTouchOutside(false);
                sw.show();
                sw.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog1) {
                        if (sw.isShowing()) {
                            sw.dismissWithAnimation();
                        }
                    }
                });
            }
        } else if (item.getItemId() == R.id.item1) {

            // Staff refresh rebuilds login data from the stored trainee: the stored PIN fills both
            // PIN and password, and the mobile fills both mobile and login name.
            if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.staffdataupdate))) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {

                    DataSources dataSources1 = new DataSources(DashboardActivity.this);
                    dataSources1.open();
                    // A fresh copy is read from the database; it hides the trainee field inside
                    // this block.
                    Trainee trainee = dataSources1.getTraineeDetails();
                    dataSources1.close();
                    OTP objForLogin = new OTP();
                    objForLogin.setPin(trainee.getUser_Pin());
                    objForLogin.setUser_Password(trainee.getUser_Pin());
                    objForLogin.setUser_Mobile(trainee.getMobileNo());
                    objForLogin.setUser_LoginName(trainee.getMobileNo());

                    String url = getMainURL(this);
                    // When the saved main URL equals this fixed address the login request goes out
                    // directly; otherwise a token is requested first and the login follows on
                    // success.
                    if(url!=null && "http://demo-api.vendor.example/api/".equalsIgnoreCase(url)) {
                        GetLoginDetailsFromServer(objForLogin);
                    }else{
                        GetAccessTokenValueFromServer(objForLogin);
                    }
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            } else if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.studentdataupdate))) {
                // Student refresh pushes pending attendance and photos first; the roster download
                // starts here only when both flags are already true, meaning nothing needed
                // uploading, because upload callbacks set their flags after this check.
                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {


                    DataSources dataSources = new DataSources(DashboardActivity.this);
                    dataSources.open();
                    tbl_Attendance objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();
                    List<tbl_ProfilePhoto> listForProfileCount = dataSources.gettbl_ProfilePhotoFalse();
                    dataSources.close();

                    // Reset before the pass so stale values from an earlier run are not read.
                    profile = false;
                    attendance = false;

                    if (objOfSweeperAttendanceDetails != null && objOfSweeperAttendanceDetails.getIsSync() != null && objOfSweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")
                            && objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("0") && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("")) {
                        SavingDataForTakeAttendanceDetailsForStudent(objOfSweeperAttendanceDetails);
                    } else {
                        attendance = true;
                        Toast.makeText(this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                    }
                    if (listForProfileCount != null && listForProfileCount.size() > 0) {
                        for (tbl_ProfilePhoto obj : listForProfileCount) {
                            if (obj != null && obj.getProfile_PersonID() != null) {
                                SaveAndFileUploadDataProfile(obj);
                            }
                        }
                    } else {
                        profile = true;
                        Toast.makeText(this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                    }
                    // Example: no pending attendance and an empty photo list set both flags true
                    // here, and the roster download starts at once.
                    if (profile && attendance) {
                        GetTraineeStudentsData();
                    }
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            } else if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.hosteldataupdate))) {
                // Hostel refresh downloads the hostel roster directly without pushing pending data
                // first.
                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                    GetHostelStudentsData();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests an access token with HTTP Basic auth built from "mobile:pin". The token comes back
     * in the Token response header and is stored in the DeviceID preferences and through
     * SharedPreferenceData; a non-null value other than "Unauthorized" continues to the login
     * request on the main thread.
     */
    private void GetAccessTokenValueFromServer(OTP objOfLogin) {
        SweetAlertDialog pd = new SweetAlertDialog(DashboardActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Unlike several other callers, this reloads CallWebApi.url from preferences
        // unconditionally.
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        // This request is built with getRetrofitBuilder, where the other requests in this class
        // use getClient.
        RetrofitInterface retrofitInterface = ApiClass.getRetrofitBuilder(this).create(RetrofitInterface.class);
        String credentials = objOfLogin.getUser_Mobile() + ":" + objOfLogin.getPin();
        byte[] encodeToken = new byte[0];
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            encodeToken = credentials.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String token = Base64.encodeToString(encodeToken, Base64.DEFAULT);
        // drop the trailing newline added by Base64.DEFAULT
        int length = token.length();
        // Example: credentials "a:b" encode to "YTpi" plus a newline, five characters;
        // substring(0, 4) leaves "YTpi", sent as "Basic YTpi".
        token = token.substring(0, length - 1);
        Call<Object> callToken = retrofitInterface.gettingGetAccessTokenValue("Basic " + token);
        callToken.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // The token is read from the Token header rather than the body; a missing
                    // header gives null.
                    String strTokenID = response.headers().get("Token");
                    SharedPreferences deviceIdPrefs = getSharedPreferences("DeviceID", MODE_PRIVATE);
                    SharedPreferences.Editor deviceIdEditor = deviceIdPrefs.edit();

                    deviceIdEditor.putString("AccessToken", strTokenID);
                    deviceIdEditor.apply();
                    SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
                    sharedPreferenceData.SetToken(DashboardActivity.this, strTokenID);
                    // A null token or the text "Unauthorized" shows the invalid-credentials toast
                    // instead of logging in.
                    if (strTokenID != null && !strTokenID.equalsIgnoreCase("Unauthorized")) {

                        // The Handler is created on the main thread, where Retrofit delivers
                        // callbacks on Android, so the posted login runs on the next pass of the
                        // main loop.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                                    GetLoginDetailsFromServer(objOfLogin);
                                } else {
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                    sweetAlertDialog.show();
                                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                                            if (sweetAlertDialog.isShowing()) {
                                                sweetAlertDialog.dismissWithAnimation();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Toast.makeText(DashboardActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // Reached for non-200 replies or an empty body; the progress dialog is
                    // dismissed first.
                    Toast.makeText(DashboardActivity.this, "No Authentication Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });

    }

    /**
     * Handles drawer item clicks; the drawer is closed after the handled item, including the items
     * that finish this activity.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            Intent intent = new Intent(DashboardActivity.this, ProfileDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_SwitchUser) {

            // Switch user uploads pending attendance and photos first, and opens the clear-profile
            // dialog here only when nothing needed uploading; with pending data the dialog is not
            // shown on this click.
            DataSources dataSources = new DataSources(DashboardActivity.this);
            dataSources.open();
            tbl_Attendance objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();
            List<tbl_ProfilePhoto> listForProfileCount = dataSources.gettbl_ProfilePhotoFalse();
            dataSources.close();

            profile = false;
            attendance = false;
            if (objOfSweeperAttendanceDetails != null && objOfSweeperAttendanceDetails.getIsSync() != null && objOfSweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")
                    && objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("0") && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("")) {
                SavingDataForTakeAttendanceDetailsForStudent(objOfSweeperAttendanceDetails);
            } else {
                attendance = true;
            }
            if (listForProfileCount != null && listForProfileCount.size() > 0) {
                for (tbl_ProfilePhoto obj : listForProfileCount) {
                    if (obj != null && obj.getProfile_PersonID() != null) {
                        SaveAndFileUploadDataProfile(obj);
                    }
                }
            } else {
                profile = true;
            }

            // Example: one pending photo leaves profile false here, so the clear-profile dialog is
            // not opened even if the upload later succeeds.
            if (profile && attendance) {
                OpenAlertDilogForclearProfile();
            }

        } else if (id == R.id.nav_aboutApp) {
            Intent intent = new Intent(DashboardActivity.this, AboutUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_facedata_update) {
            // Face data update opens CaptureActivity for the logged-in person with TS_ID "0" and
            // the person's designation ID; nothing happens when trainee is null.
            if (trainee != null) {
                Intent intent = new Intent(DashboardActivity.this, CaptureActivity.class);
                intent.putExtra("Forwhat", "TrainerDashboard1");
                intent.putExtra("Name", trainee.getTaineeName());
                intent.putExtra("TeacherID", trainee.getTraineeID());
                intent.putExtra("TS_ID", "0");
                intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.nav_syncAttendance) {

            // Same push as the action-bar sync icon: one attendance record when it qualifies, plus
            // each photo record with a person ID.
            if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
                DataSources dataSources = new DataSources(DashboardActivity.this);
                dataSources.open();
                tbl_Attendance objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();
                List<tbl_ProfilePhoto> listForProfileCount = dataSources.gettbl_ProfilePhotoFalse();
                dataSources.close();
                if (objOfSweeperAttendanceDetails != null && objOfSweeperAttendanceDetails.getIsSync() != null && objOfSweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")
                        && objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("0") && !objOfSweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("")) {
                    SavingDataForTakeAttendanceDetails(objOfSweeperAttendanceDetails);
                } else {
                    Toast.makeText(this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
                if (listForProfileCount != null && listForProfileCount.size() > 0) {
                    for (tbl_ProfilePhoto obj : listForProfileCount) {
                        if (obj != null && obj.getProfile_PersonID() != null) {
                            SaveAndFileUploadDataProfile(obj);
                        }
                    }
                } else {
                    Toast.makeText(this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog1) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });
            }
        }

        // Looked up by id again; it is the same view as drawer_layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Confirms logout; yes writes "true" under Logout in Logoutstatus, opens LoginActivity with
     * CLEAR_TOP and NEW_TASK and finishes, while no only dismisses.
     */
    private void OpenAlertDilogForLogOut() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.logout));
        sweetAlertDialog.setContentText(getResources().getString(R.string.sure_log_out));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {

            sweetAlertDialog.dismissWithAnimation();

            SharedPreferences logoutStatusPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            SharedPreferences.Editor logoutStatusEditor = logoutStatusPrefs.edit();

            // Written with lowercase "true", where onCreate writes "False"; readers that compare
            // case-insensitively treat both spellings alike.
            logoutStatusEditor.putString("Logout", "true");
            logoutStatusEditor.apply();

            Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog1 -> {

            sweetAlertDialog.dismissWithAnimation();

        });
        sweetAlertDialog.show();
    }

    /**
     * Wipes the device profile after confirmation: nine preference files are cleared,
     * deleteAllTables runs on the local database, and the app restarts at SplashActivity. The
     * DeviceID preferences with the access token and device ID are not among the cleared files.
     */
    private void OpenAlertDilogForclearProfile() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {

            sweetAlertDialog.dismissWithAnimation();

            SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
            SharedPreferences.Editor apiUrlEditor = apiUrlPrefs.edit();
            // Clearing ApiURL removes the stored URLs and the liveness key, so the next start
            // fetches the key again.
            apiUrlEditor.clear();
            apiUrlEditor.apply();

            SharedPreferences userObjectPrefs = getSharedPreferences("UserObject", MODE_PRIVATE);
            SharedPreferences.Editor userObjectEditor = userObjectPrefs.edit();
            userObjectEditor.clear();
            userObjectEditor.apply();

            SharedPreferences logoutStatusPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            SharedPreferences.Editor logoutStatusEditor = logoutStatusPrefs.edit();
            logoutStatusEditor.clear();
            logoutStatusEditor.apply();


            SharedPreferences clearProfileStatusPrefs = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE);
            SharedPreferences.Editor clearProfileStatusEditor = clearProfileStatusPrefs.edit();
            clearProfileStatusEditor.clear();
            clearProfileStatusEditor.apply();


            SharedPreferences personMobilePrefs = getSharedPreferences("PersonMobile", MODE_PRIVATE);
            SharedPreferences.Editor personMobileEditor = personMobilePrefs.edit();
            personMobileEditor.clear();
            personMobileEditor.apply();

            SharedPreferences appLocationPrefs = getSharedPreferences("AppLocation", MODE_PRIVATE);
            SharedPreferences.Editor appLocationEditor = appLocationPrefs.edit();
            appLocationEditor.clear();
            appLocationEditor.apply();

            SharedPreferences trueTimePrefs = getSharedPreferences("TrueTime", MODE_PRIVATE);
            SharedPreferences.Editor trueTimeEditor = trueTimePrefs.edit();
            trueTimeEditor.clear();
            trueTimeEditor.apply();

            SharedPreferences panchayatLocationPrefs = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
            SharedPreferences.Editor panchayatLocationEditor = panchayatLocationPrefs.edit();
            panchayatLocationEditor.clear();
            panchayatLocationEditor.apply();

            SharedPreferences currentLocationMainPrefs = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
            SharedPreferences.Editor currentLocationMainEditor = currentLocationMainPrefs.edit();
            currentLocationMainEditor.clear();
            currentLocationMainEditor.apply();

            DataSources ds = new DataSources(DashboardActivity.this);
            ds.open();
            // Runs after the preferences are cleared and before the splash screen starts.
            ds.deleteAllTables();
            ds.close();


            // CallWebApi.url is set to ApiClass.mainURL only when it is null; a non-null value
            // from this session is left as it is.
            if (CallWebApi.url == null) {
                CallWebApi.url = ApiClass.mainURL;
            }


            // The splash screen is started without task flags, and finishing this activity removes
            // the dashboard from the back stack.
            Intent intent = new Intent(DashboardActivity.this, SplashActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog1 -> {
            sweetAlertDialog.dismissWithAnimation();
        });
        sweetAlertDialog.show();
    }

    /**
     * On each resume the location providers are checked and, when online, the receiver is
     * re-registered, an app update check runs and the liveness key is fetched if still missing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // canGetLocation is false when both GPS and network providers are off, which shows the
        // settings prompt.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {

            try {
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery state as soon as it is registered. Registration happens on each online
                // resume, in place of the one before, and any error while registering is ignored.
                if (automaticSaveData != null) {
                    unregisterReceiver(automaticSaveData);
                }
                automaticSaveData = new AutomaticSaveData();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // Registered as not exported, so other apps cannot send it broadcasts while system
                // broadcasts still reach it.
                ContextCompat.registerReceiver(this, automaticSaveData, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {

            }
            // The update check runs on each online resume, so the update dialog can appear again
            // after returning from the store.
            IsAppUpdateAvailable();
            // Same "N/A" marker test as in onCreate, so the key is requested at most once per
            // start or resume while missing.
            SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
            String appLivenessSDK_Key = apiUrlPrefs.getString("APPLivenessSDK_Key", "N/A");
            if (appLivenessSDK_Key.equalsIgnoreCase("N/A")) {
                GetApiURLFromServer("onResume");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the receiver from onResume; if the device was offline on every resume the field
     * is still null and nothing is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (automaticSaveData != null) {
            unregisterReceiver(automaticSaveData);
        }
    }

    /**
     * Sends this install's package and version details and reads the first returned entry; an
     * IsUpdateAvailable of "yes" in any case shows a non-cancelable update dialog. Failures and
     * empty lists are silent.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(DashboardActivity.this)) {
            CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
            RetrofitInterface retrofitInterface = ApiClass.getClient(this).create(RetrofitInterface.class);
            Call<List<AppsUpdateInfo>> call = retrofitInterface.doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(@NonNull Call<List<AppsUpdateInfo>> call, @NonNull Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> list = response.body();
                        // Only the first entry of the returned list is examined.
                        if (list.size() > 0 && list.get(0).getIsUpdateAvailable() != null) {
                            String isUpdateAvailable = list.get(0).getIsUpdateAvailable();
                            if (isUpdateAvailable.equalsIgnoreCase("yes")) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                                sweetAlertDialog.setTitleText(getResources().getString(R.string.app_update));
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setConfirmText(getResources().getString(R.string.update))
                                        .setConfirmClickListener(sDialog -> {
                                            updateConfirmed = true;
                                            sDialog.dismissWithAnimation();
                                            final String appPackageName = getPackageName();
                                            try {
                                                // The market intent opens the store app page; when
                                                // no app can handle it, ActivityNotFoundException
                                                // switches to a web page intent for the same
                                                // package.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                        });
                                // The response can arrive after the activity is closing; showing a
                                // dialog then would throw, so it is skipped.
                                if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<AppsUpdateInfo>> call, @NonNull Throwable t) {

                }
            });
        }
    }

    /**
     * Builds a one-element list describing this install: app name, package, versionCode and
     * versionName from PackageManager, the stored DeviceID or "-1", and AppID "1". On an exception
     * it logs and returns null, which is passed to the update request as is.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> listOfApps = new ArrayList<>();
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(DashboardActivity.this.getPackageName(), 0);
            String appName = DashboardActivity.this.getResources().getString(R.string.app_name);
            String packageName = info.packageName;
            String appVersionCode = String.valueOf(info.versionCode);
            String appVersionName = info.versionName;
            SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // Read from the DeviceID preference file under the key of the same name; "-1" stands
            // in when nothing is stored.
            String deviceUpdateID = sharedpreferences.getString("DeviceID", "-1");
            AppsUpdateInfo obj_appsUpdateInfo = new AppsUpdateInfo();
            obj_appsUpdateInfo.setAppName(appName);
            obj_appsUpdateInfo.setAppDescription("Samaj Kalyan  Attendance");
            obj_appsUpdateInfo.setPackageName(packageName);
            obj_appsUpdateInfo.setVersionCode(appVersionCode);
            obj_appsUpdateInfo.setVersionName(appVersionName);
            obj_appsUpdateInfo.setApkFileName("");
            obj_appsUpdateInfo.setDeviceUpdateRequestID(deviceUpdateID);
            obj_appsUpdateInfo.setAppID("1");
            obj_appsUpdateInfo.setAppUserID("");
            obj_appsUpdateInfo.setSA05_UserID("");
            listOfApps.add(obj_appsUpdateInfo);
        } catch (Exception e) {
            // Returning null makes the update request carry a null body argument.
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
        return listOfApps;
    }

    /**
     * Returns false only when neither provider is enabled; an exception from a provider check
     * leaves that provider counted as off. Example: GPS off and network on gives true.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //Exceptions will be thrown if provider is not permitted.
        boolean gps_enabled = false, network_enabled = false;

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
        if (!gps_enabled && !network_enabled) {
            result = false;
        }
        return result;
    }

    /**
     * Non-cancelable prompt whose single button opens the system location settings; onResume shows
     * it again on return while both providers stay off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashboardActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        alertDialog.show();
    }

    /**
     * Refreshes the hostel student roster for the trainee's office: the table is emptied and
     * refilled, then each student with photos has their photo rows replaced and a hostel profile
     * flag set from the first photo's embedding bytes. A missing office ID skips the request and
     * shows a short toast.
     */
    private void GetHostelStudentsData() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(DashboardActivity.this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = apiUrlPrefs.getString("URL", null);
        }

        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(DashboardActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // The office ID is required to request the roster.
        if (trainee.getOffice_ID() != null && !trainee.getOffice_ID().equalsIgnoreCase("")) {
            String OfficeID = trainee.getOffice_ID();

            RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
            Call<List<TraineeDetails>> listCall = apiInterface.doGetListFor_HostelMDM(TokenID, OfficeID);
            listCall.enqueue(new Callback<List<TraineeDetails>>() {
                @Override
                public void onResponse(@NonNull Call<List<TraineeDetails>> call, @NonNull Response<List<TraineeDetails>> response) {
                    // The progress dialog is dismissed in each outcome; a 200 reply with a
                    // non-empty list replaces the roster, an empty list shows a data-not-found
                    // toast.
                    if (response.code() == 200 && response.body() != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismissWithAnimation();
                        }
                        List<TraineeDetails> lstStudentDetails = response.body();
                        if ((lstStudentDetails != null) && (lstStudentDetails.size() > 0)) {
                            DataSources obj_dataSources = new DataSources(DashboardActivity.this);
                            obj_dataSources.open();
                            // Delete first, then insert the non-null entries, so the stored roster
                            // matches the response.
                            obj_dataSources.delete_tbl_hostel_students();
                            for (int i = 0; i < lstStudentDetails.size(); i++) {
                                if (lstStudentDetails.get(i) != null) {
                                    obj_dataSources.insert_tbl_hostel_students(lstStudentDetails.get(i));
                                }
                            }
                            for (int i = 0; i < lstStudentDetails.size(); i++) {
                                // Photos are handled in a second pass after the roster loop
                                // finishes.
                                if (lstStudentDetails.get(i).getLstProfilePhoto() != null && lstStudentDetails.get(i).getLstProfilePhoto().size() > 0) {
                                    obj_dataSources.delete_tbl_ProfilePhotoDataForPersonId(lstStudentDetails.get(i).getTraineeID());
                                    for (int j = 0; j < lstStudentDetails.get(i).getLstProfilePhoto().size(); j++) {
                                        obj_dataSources.insert_tbl_ProfilePhotoTakingData(lstStudentDetails.get(i).getLstProfilePhoto().get(j));
                                    }
                                    // Example: a student with two photos where photo 0 has
                                    // non-empty embedding bytes gets both rows inserted and flag
                                    // "1"; an empty string or null there gives "0".
                                    if (lstStudentDetails.get(i).getLstProfilePhoto().get(0) != null && lstStudentDetails.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !lstStudentDetails.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                        obj_dataSources.updateHostelProfile("1", lstStudentDetails.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    } else {
                                        obj_dataSources.updateHostelProfile("0", lstStudentDetails.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    }
                                }
                            }
                            obj_dataSources.close();
                            Toast.makeText(DashboardActivity.this, getString(R.string.hosteldataupdatedsuccessfully), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(DashboardActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismissWithAnimation();
                        }
                        Toast.makeText(DashboardActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<TraineeDetails>> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                }
            });
        } else {
            // Shown when the trainee has no office ID; no request is made.
            Toast.makeText(this, "....", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Logs in again with the stored mobile and PIN, URL-encoded, plus device ID and token, and
     * replaces the local trainee record. The stored latitude and longitude from AppLocation, "0.0"
     * by default, are attached before insert. When the insert succeeds and teachers are returned,
     * the teacher and profile photo tables are emptied and refilled.
     */
    private void GetLoginDetailsFromServer(OTP objOfLogin) {
        SweetAlertDialog pd = new SweetAlertDialog(DashboardActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String Device_key = myPreferences.getString("DeviceID", "-1");
        String AccessToken = myPreferences.getString("AccessToken", "0");
        String mobileNumber = objOfLogin.getUser_Mobile();
        // Example: a "+" in the value becomes "%2B" and a space becomes "+".
        mobileNumber = URLEncoder.encode(mobileNumber);
        String encodedPin = objOfLogin.getPin();
        encodedPin = URLEncoder.encode(encodedPin);
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<Trainee> call = apiInterface.GettingLoginDataFromServer(AccessToken, mobileNumber, encodedPin, Device_key, "0");
        call.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(@NonNull Call<Trainee> call, @NonNull Response<Trainee> response) {
                Date serNewDate = new Date();
                // Today's date in Asia/Kolkata, taken when the response arrives, is stamped on
                // each teacher row.
                String serverNewDate = _formatDate(serNewDate, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Trainee objOfTrainnee = response.body();

                    DataSources dataSources = new DataSources(DashboardActivity.this);
                    dataSources.open();
                    // The stored trainee row is deleted before the mobile number is checked; a
                    // response with no mobile number skips the insert and the success toast.
                    dataSources.delete_tbl_TraineeDetails();
                    dataSources.close();
                    if (objOfTrainnee.getMobileNo() != null && !objOfTrainnee.getMobileNo().equalsIgnoreCase("")) {
                        // A PIN missing from the response is filled from the login request, so the
                        // stored record keeps a PIN for later refreshes.
                        if (objOfTrainnee.getUser_Pin() == null) {
                            objOfTrainnee.setUser_Pin(objOfLogin.getPin());
                        }
                        long longOfPersonInsertLong = 0;
                        if (objOfTrainnee.getMobileNo() != null) {
                            // Location values come from the AppLocation preferences, not from a
                            // live fix.
                            SharedPreferences appLocationPrefs = getSharedPreferences("AppLocation", MODE_PRIVATE);

                            String latitude = appLocationPrefs.getString("latitude", "0.0");
                            String longitude = appLocationPrefs.getString("longitude", "0.0");
                            objOfTrainnee.setLattitude(latitude);
                            objOfTrainnee.setLongitude(longitude);

                            dataSources.open();
                            longOfPersonInsertLong = dataSources.insertTraineePersonDetails(objOfTrainnee);
                            dataSources.close();
                        }
                        // Teachers are replaced only after the trainee insert returns a positive
                        // row id.
                        if (longOfPersonInsertLong > 0) {
                            if (objOfTrainnee.getLstTeacher() != null && objOfTrainnee.getLstTeacher().size() > 0) {
                                dataSources.open();
                                dataSources.delete_tbl_teacherDetails();
                                dataSources.delete_tbl_ProfilePhoto();
                                dataSources.delete_tbl_ProfilePhotoData();
                                dataSources.close();

                                for (int i = 0; i < objOfTrainnee.getLstTeacher().size(); i++) {
                                    if (objOfTrainnee.getLstTeacher().get(i) != null) {
                                        objOfTrainnee.getLstTeacher().get(i).setServerDate(serverNewDate);
                                        dataSources.open();
                                        dataSources.insert_tbl_teacherDetails(objOfTrainnee.getLstTeacher().get(i));
                                        if (objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto() != null && objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().size() > 0) {
                                            // Each photo goes to two tables: the details table and
                                            // the taking-data table.
                                            for (int j = 0; j < objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().size(); j++) {
                                                dataSources.insert_tbl_ProfilePhotoDetails(objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(j));
                                                // A null sync flag is set to "true" after the first
                                                // insert, so only the second table receives the
                                                // filled-in value.
                                                if (objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(j).getProfile_IsSync() == null) {
                                                    objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(j).setProfile_IsSync("true");
                                                }
                                                dataSources.insert_tbl_ProfilePhotoTakingData(objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(j));
                                                // The profile flag comes from photo 0 and is
                                                // rewritten once per photo of the teacher, ending
                                                // with the same value.
                                                if (objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(0) != null && objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    dataSources.updateProfile("1", objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());

                                                } else {
                                                    dataSources.updateProfile("0", objOfTrainnee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }

                                            }
                                        }
                                        dataSources.close();
                                    }
                                }
                            }
                        }
                        // The success toast shows whenever the mobile number check passed, even
                        // when no teachers were returned.
                        Toast.makeText(DashboardActivity.this, getString(R.string.staffdataupdatedsuccessfully), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Trainee> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(DashboardActivity.this, "त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Downloads the trainer's student list and replaces the stored students; each student is
     * stamped with today's Asia/Kolkata date and IsActive "1", and students with photos get their
     * photo rows replaced and a profile flag from the first photo's embedding bytes.
     */
    private void GetTraineeStudentsData() {
        // The date is taken when the request starts, not when the response arrives.
        Date serNewDate = new Date();
        String serverNewDate = _formatDate(serNewDate, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog progressDialog = new SweetAlertDialog(DashboardActivity.this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = apiUrlPrefs.getString("URL", null);
        }

        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(DashboardActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        String TraineeID = trainee.getTraineeID();
        dataSources.close();

        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<TraineeDetails>> listCall = apiInterface.doGetListFor_GetTraineeDetails(TokenID, TraineeID);
        listCall.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(@NonNull Call<List<TraineeDetails>> call, @NonNull Response<List<TraineeDetails>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    List<TraineeDetails> lstStudentDetails = response.body();
                    // An empty or null list keeps the stored students and shows a data-not-found
                    // toast.
                    if ((lstStudentDetails != null) && (lstStudentDetails.size() > 0)) {
                        DataSources obj_dataSources = new DataSources(DashboardActivity.this);
                        obj_dataSources.open();
                        // All stored students are removed before the new list is inserted.
                        obj_dataSources.delete_tbl_StudentDetailsALong();
                        for (int i = 0; i < lstStudentDetails.size(); i++) {
                            if (lstStudentDetails.get(i) != null) {
                                // Server date and IsActive are set on the response object before
                                // insert so the stored row carries them.
                                lstStudentDetails.get(i).setServerDate(serverNewDate);
                                lstStudentDetails.get(i).setIsActive("1");
                                obj_dataSources.insert_tbl_StudentDetails(lstStudentDetails.get(i));
                                if (lstStudentDetails.get(i).getLstProfilePhoto() != null && lstStudentDetails.get(i).getLstProfilePhoto().size() > 0) {
                                    // Existing photo rows for this person are deleted before the
                                    // new ones are inserted, which keeps photos from repeating
                                    // across refreshes.
                                    obj_dataSources.delete_tbl_ProfilePhotoDataForPersonId(lstStudentDetails.get(i).getTraineeID());
                                    for (int j = 0; j < lstStudentDetails.get(i).getLstProfilePhoto().size(); j++) {
                                        if (lstStudentDetails.get(i).getLstProfilePhoto().get(j) != null)
                                            obj_dataSources.insert_tbl_ProfilePhotoTakingData(lstStudentDetails.get(i).getLstProfilePhoto().get(j));
                                    }
                                    if (lstStudentDetails.get(i).getLstProfilePhoto().get(0) != null && lstStudentDetails.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !lstStudentDetails.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                        obj_dataSources.updateTraineeProfile("1", lstStudentDetails.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    } else {
                                        // When photo 0 is null the trainee ID is used as the
                                        // person key for the "0" flag.
                                        obj_dataSources.updateTraineeProfile("0", lstStudentDetails.get(i).getLstProfilePhoto().get(0) != null ? lstStudentDetails.get(i).getLstProfilePhoto().get(0).getProfile_PersonID() : lstStudentDetails.get(i).getTraineeID());
                                    }
                                }
                            }
                        }

                        obj_dataSources.close();
                        Toast.makeText(DashboardActivity.this, getString(R.string.studentdataupdatedsuccessfully), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(DashboardActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<TraineeDetails>> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Posts one attendance record. If the first returned element has result "Success",
     * update_tbl_AttendanceDetails is called with its CommonId and a toast confirms when the
     * update count is above zero; another result string is shown in a toast, and network failures
     * are silent.
     */
    private void SavingDataForTakeAttendanceDetails(final tbl_Attendance objForAttendance) {

        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");

        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = apiInterface.gettingToSaveAttendanceDetails(TokenID, objForAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(@NonNull Call<List<tbl_Attendance>> call, @NonNull Response<List<tbl_Attendance>> response) {
                // Only the first element of the returned list is examined for the result string
                // and CommonId.
                if (response != null && response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> tblAttendanceList = response.body();
                    if (tblAttendanceList.get(0).getResultString() != null && tblAttendanceList.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(DashboardActivity.this);
                        dataSources.open();
                        // The server's CommonId, not the local object, selects the row to update.
                        long aLong = dataSources.update_tbl_AttendanceDetails(tblAttendanceList.get(0).getCommonId());
                        if (aLong > 0) {
                            Toast.makeText(DashboardActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }

                        dataSources.close();
                    } else {
                        Toast.makeText(DashboardActivity.this, "ResultString : " + tblAttendanceList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<tbl_Attendance>> call, Throwable t) {
                String ErrorsDetail = t.getMessage();

            }
        });
    }

    /**
     * Same post as SavingDataForTakeAttendanceDetails, but it also records the outcome in the
     * attendance flag: true on Success, false on another result, a non-200 reply or a network
     * failure.
     */
    private void SavingDataForTakeAttendanceDetailsForStudent(final tbl_Attendance objForAttendance) {

        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");

        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = apiInterface.gettingToSaveAttendanceDetails(TokenID, objForAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(@NonNull Call<List<tbl_Attendance>> call, @NonNull Response<List<tbl_Attendance>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> tblAttendanceList = response.body();
                    if (tblAttendanceList.get(0).getResultString() != null && tblAttendanceList.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(DashboardActivity.this);
                        dataSources.open();
                        long aLong = dataSources.update_tbl_AttendanceDetails(tblAttendanceList.get(0).getCommonId());
                        if (aLong > 0) {
                            Toast.makeText(DashboardActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                        dataSources.close();

                        // Set in the callback, after the refresh or switch-user handler has
                        // already checked the flag.
                        attendance = true;
                    } else {
                        Toast.makeText(DashboardActivity.this, "ResultString : " + tblAttendanceList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                        attendance = false;
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                    attendance = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<tbl_Attendance>> call, Throwable t) {
                String ErrorsDetail = t.getMessage();
                // A network failure marks the attendance push as not done.
                attendance = false;
            }
        });
    }

    /**
     * Downloads the attendance time settings for the trainee's office. mapDistance is "1" only for
     * district ID "3".
     */
    private void getTimeforAttendance() {
        // Kept final so the callback can reopen the same DataSources to store the result.
        final DataSources dataSources = new DataSources(DashboardActivity.this);
        dataSources.open();
        String districtID = dataSources.getTraineeDetails().getDistrictID();
        String officeId = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        String mapDistance = "0";
        if (districtID != null && districtID.equalsIgnoreCase("3")) {
            mapDistance = "1";
        }
        // The request takes the map distance flag and the office ID; the trainee row is read twice
        // above to get district and office.
        Call<FaceMaster> masterCall = ApiClass.getClient(this).create(RetrofitInterface.class).GetMasterData(
                mapDistance, officeId);
        masterCall.enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(@NonNull Call<FaceMaster> call, @NonNull Response<FaceMaster> response) {
                if (response.code() == 200 && response.body() != null) {
                    FaceMaster fm = response.body();
                    // The stored row is replaced only when both morning and evening times are
                    // present; otherwise the old times stay.
                    if (fm != null && fm.getMorningTime() != null && fm.getEveningTime() != null) {
                        dataSources.open();
                        dataSources.deletetblfaceMaster();
                        dataSources.insertfacemaster(fm);
                        // The IsATSSchool value from this response is written in the same session
                        // as the new face master row.
                        dataSources.updateIsATSSchool(fm.getIsATSSchool());
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FaceMaster> call, Throwable t) {

            }
        });
    }

    /**
     * Startup variant of attendance sync: shows a blocking progress dialog, and on Success calls
     * update_tbl_AttendanceDetails with the returned CommonId without a toast; other outcomes are
     * silent.
     */
    private void SavingDataForTakeAttendanceDetailsNew(final tbl_Attendance objForAttendance) {
        final SweetAlertDialog pd = new SweetAlertDialog(DashboardActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = apiInterface.gettingToSaveAttendanceDetails(TokenID, objForAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(@NonNull Call<List<tbl_Attendance>> call, @NonNull Response<List<tbl_Attendance>> response) {
                // The dialog is closed before the response is examined, so it goes away in each
                // outcome.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (response != null) {
                    if (response.code() == 200 && response.body() != null) {
                        List<tbl_Attendance> tblAttendanceList = response.body();
                        if (tblAttendanceList.get(0).getResultString() != null && tblAttendanceList.get(0).getResultString().equalsIgnoreCase("Success")) {
                            DataSources dataSources = new DataSources(DashboardActivity.this);
                            dataSources.open();
                            dataSources.update_tbl_AttendanceDetails(tblAttendanceList.get(0).getCommonId());
                            dataSources.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * First asks the server for the upload base path, appends
     * "/Fileupload/savefileforVeerangana/", and starts threadPhotoUploadingProfile when the record
     * has photos. The profile record itself is posted later, from the task's onPostExecute.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto profilePhoto) {//Program for Profile Photo Sync with UploadFile

        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // URLFORFILE defaults to "N/A", which is non-null, so the condition below depends on the
        // main URL being stored.
        String strURL = apiUrlPrefs.getString("URLFORFILE", "N/A");
        String mainURl = apiUrlPrefs.getString("URL", null);
        // Both static URLs are updated together, or neither is.
        if (strURL != null && mainURl != null) {
            CallWebApi.urlForFile = strURL;
            CallWebApi.url = mainURl;
        }
        RetrofitInterface apiInterfaceImagePath = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<Object> listCallImagePathURL = apiInterfaceImagePath.doGetImagePathFromServer();
        listCallImagePathURL.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object strImageUploadPath = response.body();
                    if (strImageUploadPath != null && !strImageUploadPath.equals("")) {
                        // The body is parsed as a plain Object and cast to String, so the server
                        // must return a JSON string; a body of "X" yields
                        // "X/Fileupload/savefileforVeerangana/".
                        String strFinalImagePath = (String) strImageUploadPath + "/Fileupload/savefileforVeerangana/";
                        if (profilePhoto != null && profilePhoto.getLstPhoto() != null && profilePhoto.getLstPhoto().size() > 0) {
                            // execute() runs AsyncTasks one after another on the default serial
                            // executor, so photo records queued in the same sync upload in turn.
                            new threadPhotoUploadingProfile(DashboardActivity.this, profilePhoto, strFinalImagePath).execute();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, Throwable t) {

                String string = t.getMessage();
                Toast.makeText(DashboardActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Uploads the photo files of one profile record off the main thread with sendFileResumable
     * under "Veerangana/Profile", using the trainee ID as UserName, and rewrites each uploaded
     * photo's path to its server location; when the task reports success, onPostExecute posts the
     * record.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        String pathInString;
        tbl_ProfilePhoto tblProfilePhoto;
        /**
         * Result of the last upload attempt; it stays false for an empty photo list, so nothing is
         * posted then.
         */
        boolean isFileTransFerred = false;
        Context context;

        /**
         * The context argument is not stored; the task reaches the activity through the enclosing
         * instance.
         */
        public threadPhotoUploadingProfile(Context context, tbl_ProfilePhoto tblPhoto, String imagePath) {
            this.tblProfilePhoto = tblPhoto;
            this.pathInString = imagePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The database is opened on the background thread only to read the trainee ID sent as
            // UserName.
            DataSources dataSources = new DataSources(DashboardActivity.this);
            dataSources.open();
            String ID = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // File name and local path are trimmed before upload; the offset is 0, so each
                    // file starts from its first byte.
                    isFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0, ID, "Veerangana/Profile", tblProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        // The local path is replaced with the server-relative path, so the posted
                        // record describes the uploaded copy. Example: file name a.jpg becomes
                        // Files/Veerangana/Profile/a.jpg.
                        String strFinalFilePath = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(strFinalFilePath);
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();
            // The loop stops at the first photo that fails, so true is returned only when every
            // photo was uploaded.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean isFileTransfer) {
            super.onPostExecute(isFileTransfer);
            // Runs on the main thread, where the Retrofit post of the record is enqueued.
            if (isFileTransfer) {
                SavingDataForProfileCreation(tblProfilePhoto);
            }
        }
    }

    /**
     * Posts the profile record with server paths. On Success with photos it calls
     * update_ProfilePhotoDetails for the first photo's person ID and sets profile true; a network
     * failure sets it false, and another result leaves it unchanged.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto objForProfile) {
        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");

        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);

        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<tbl_ProfilePhoto> call = apiInterface.gettingToSaveProfilePhotoDetails(TokenID, objForProfile);
        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(@NonNull Call<tbl_ProfilePhoto> call, @NonNull Response<tbl_ProfilePhoto> response) {
                if (response.code() == 200 && response.body() != null) {
                    tbl_ProfilePhoto tblProfilePhoto = response.body();
                    // Success is judged on the result string of the returned record, not on the
                    // HTTP code alone.
                    if (tblProfilePhoto.getResultString() != null && tblProfilePhoto.getResultString().equalsIgnoreCase("Success")) {
                        if (tblProfilePhoto.getLstPhoto() != null && tblProfilePhoto.getLstPhoto().size() > 0) {
                            DataSources dataSources = new DataSources(DashboardActivity.this);
                            dataSources.open();
                            if (tblProfilePhoto.getLstPhoto().get(0).getProfile_PersonID() != null) {
                                dataSources.update_ProfilePhotoDetails(tblProfilePhoto.getLstPhoto().get(0).getProfile_PersonID());
                            }
                            dataSources.close();
                        }
                        // Set whether or not the returned record listed photos.
                        profile = true;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<tbl_ProfilePhoto> call, Throwable t) {
                // A network failure marks the profile push as not done.
                profile = false;
            }
        });
    }

    /**
     * Streams a file to uUrl as a series of POSTs: full 1 MB chunks first, then one request with
     * the remainder. Each request sends UserName, FileName, FileFor, Available with that part's
     * byte count, and Resume. It returns true when the last part gets HTTP 200, and false on an
     * IOException or a non-200 reply; the stream is closed in finally.
     */
    private boolean sendFileResumable(String uUrl, String filename, long from, String userName, String fileFor, String filePath) {

        FileInputStream fInputStream = null;
        try {
        // Declared outside the inner try so the final size comparison can read it.
        long lngAvailableBytes;
        try {
            // Names containing ".pdf" are opened as a content URI through the ContentResolver;
            // other names are opened as a plain file path. The cast requires the resolver to
            // return a FileInputStream.
            if (filename != null && filename.contains(".pdf")) {
                ContentResolver contentResolver = getContentResolver();
                Uri uri = Uri.parse(filePath);
                fInputStream = (FileInputStream) contentResolver.openInputStream(uri);
            } else {
                fInputStream = new FileInputStream(filePath);
            }

            if (fInputStream != null) {
                // available() stands in for the file size; for a local FileInputStream it reports
                // the bytes still to read.
                lngAvailableBytes = fInputStream.available();
            } else {
                lngAvailableBytes = 0;
            }
            // Chunk size of 1,048,576 bytes; one HTTP request is made per full chunk.
            int buffersize = 1 * 1024 * 1024;
            int lenghtOfFile = 0;
            if (fInputStream != null) {
                // Skipping to from would resume a partial upload; the call in this class passes 0.
                fInputStream.skip(from);
                lenghtOfFile = fInputStream.available();
            }

            // Example: a 2,500,000-byte file from 0 gives 2 chunks of 1,048,576 bytes and rembytes
            // of 2,500,000 − 2,097,152 = 402,848, so three requests are sent.
            int chunksOfBuffer = lenghtOfFile / buffersize;
            int rembytes = lenghtOfFile - (buffersize * chunksOfBuffer);

            // totalByteSent starts at the offset so it can be compared with the size read before
            // the skip.
            long totalByteSent = from;
            long chunckSent = 0;

            // upload the full 1 MB chunks first
            for (int j = 0; j < chunksOfBuffer; j++) {
                // A new connection is opened for each chunk; the server joins the parts using the
                // Resume header.
                URL url = new URL(uUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", filename);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(buffersize));
                // Resume is false only for the first chunk of an upload starting at offset 0.
                if (j > 0 || from > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                conn.setDoOutput(true);

                conn.connect();

                BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());

                byte[] buffer = new byte[buffersize];
                int bytesReadFromStream;
                // Each read asks for at most what is left of the current chunk, buffersize minus
                // chunckSent, so a request never carries more than 1 MB.
                while ((bytesReadFromStream = fInputStream.read(buffer, 0, (int) (buffersize - chunckSent))) != -1) {

                    chunckSent += bytesReadFromStream;
                    totalByteSent += bytesReadFromStream;
                    try {
                        bos.write(buffer, 0, bytesReadFromStream);
                    } catch (IOException e) {
                        return false;
                    }

                    // A full chunk is flushed, the counter reset and the read loop left, so the
                    // next chunk goes out on a new connection.
                    if (chunckSent == buffersize) {
                        bos.flush();
                        chunckSent = 0;
                        break;
                    }
                }
                // Closing the stream completes the request body before the response code is read.
                bos.close();
                // A non-200 reply stops the whole upload with false, which makes the caller stop
                // its photo loop.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                } else {
                    conn.disconnect();
                    return false;
                }
            }
            if (rembytes > 0) {
                long lngTotalBytesSent = 0;
                URL url = new URL(uUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", filename);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(rembytes));
                // For the remainder, Resume depends only on whether full chunks were sent before
                // it.
                if (chunksOfBuffer > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }

                // Fixed-length streaming sends a Content-Length equal to the remainder and does
                // not buffer the body in memory.
                conn.setFixedLengthStreamingMode(rembytes);
                conn.setDoOutput(true);

                conn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[rembytes];
                int bytesReadFromStream;
                // The buffer is exactly the remainder size, and the loop stops once that many
                // bytes are written.
                while ((bytesReadFromStream = fInputStream.read(buffer)) != -1) {
                    lngTotalBytesSent += bytesReadFromStream;
                    try {
                        bos.write(buffer, 0, bytesReadFromStream);
                    } catch (IOException e2) {
                        return false;
                    }

                    if (lngTotalBytesSent == rembytes) {
                        bos.flush();
                        break;
                    }
                }
                bos.close();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return true;
                }
                // The server's Exception response header is logged to help trace a rejected
                // upload.
                Log.i("DEBUG", "Excetion while uploading file : " + conn.getHeaderField("Exception"));
                conn.disconnect();
                return false;
            }
            // Reached when the size is an exact multiple of 1 MB, including an empty file.
            // Example: a 2,097,152-byte file from 0 sends two chunks and returns true because
            // 2,097,152 equals the size read before; an empty file returns true since 0 equals 0.
            return totalByteSent == lngAvailableBytes;
        } catch (IOException e1) {
            return false;
        }
        } finally {
            // Closing here releases the file whether the upload returned early or finished.
            if (fInputStream != null) {
                try {
                    fInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Fetches the liveness SDK key with the getClientNew client and stores the "appkey" field of
     * the returned JSON object in the ApiURL preferences under APPLivenessSDK_Key. Once stored,
     * onCreate and onResume no longer request it.
     */
    private void GetApiURLFromServer(String from) {
        RetrofitInterface apiInterface = ApiClass.getClientNew(DashboardActivity.this).create(RetrofitInterface.class);
        Call<Object> call = apiInterface.doGetBaseURLServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Gson parses an untyped JSON object into a LinkedTreeMap, so the key is read
                    // by name and turned into text with String.valueOf.
                    String appKey = String.valueOf(((LinkedTreeMap) response.body()).get("appkey"));
                    SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
                    SharedPreferences.Editor apiUrlEditor = apiUrlPrefs.edit();
                    apiUrlEditor.putString("APPLivenessSDK_Key", appKey);
                    apiUrlEditor.commit();
                    apiUrlEditor.apply();
                } else {
                    Toast.makeText(DashboardActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Toast.makeText(DashboardActivity.this, "सर्वर त्रुटि", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Back closes an open drawer first. Otherwise IsATSSchool "0" asks to leave, IsHead "1" opens
     * DashboardNew and finishes, and other cases ask to leave.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (trainee.getIsATSSchool() != null && "0".equalsIgnoreCase(trainee.getIsATSSchool())) {
            OpenAlertDilogForFirstTimeLogOut();
        } else if (trainee != null && trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
            Intent intent = new Intent(DashboardActivity.this, DashboardNew.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(intent);
            finish();
        } else {
            OpenAlertDilogForFirstTimeLogOut();
        }
    }

    /**
     * Confirms leaving; yes dismisses and finishes this activity, no only dismisses.
     */
    private void OpenAlertDilogForFirstTimeLogOut() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setContentText(getResources().getString(R.string.does_want_to_go_out));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
            if (sweetAlertDialog.isShowing()) {
                sweetAlertDialog.dismissWithAnimation();
            }
            finish();
        });
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog1 -> {
            if (sweetAlertDialog.isShowing()) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Downloads classes and sections in one request; each table is replaced only when its list in
     * the response is non-empty, so an empty list keeps the stored rows. Failures only close the
     * progress dialog.
     */
    private void GetlstClass() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(DashboardActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<ClassSection> call = apiInterface.GetClassSection();
        call.enqueue(new Callback<ClassSection>() {
            @Override
            public void onResponse(@NonNull Call<ClassSection> call, @NonNull Response<ClassSection> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                if (response.body() != null && response.code() == 200) {
                    ClassSection classSection = response.body();
                    DataSources dataSources = new DataSources(DashboardActivity.this);
                    dataSources.open();
                    List<lstClass> lstClassList = classSection.getLstClass();
                    List<lstSection> lstSectionList = classSection.getLstSection();
                    // Delete then insert keeps the class table matching the response.
                    if (lstClassList != null && lstClassList.size() > 0) {
                        dataSources.delete_tbl_lstClass();
                        for (lstClass obj : lstClassList) {
                            dataSources.insert_tbl_lstClass(obj);
                        }
                    }
                    if (lstSectionList != null && lstSectionList.size() > 0) {
                        dataSources.delete_tbl_lstSection();
                        for (lstSection obj : lstSectionList) {
                            dataSources.insert_tbl_lstSection(obj);
                        }
                    }
                    dataSources.close();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClassSection> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Fetches the school location for the trainee's office. A response without a school ID deletes
     * the stored location and its photos and opens MapsActivity. Otherwise the stored row is
     * updated or inserted and routing continues with getLocationVerifiedWorkWithIntent. A non-200
     * reply or a network failure routes with whatever is stored.
     */
    private void GetSchoolLocationStatusDataFromServer(String ForWhat) {
        SweetAlertDialog pd = new SweetAlertDialog(DashboardActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DataSources dataSources = new DataSources(DashboardActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = apiInterface.GetSchoolLocationInfo(trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(@NonNull Call<M05_SchoolLocation> call, @NonNull Response<M05_SchoolLocation> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                if (response.body() != null && response.code() == 200) {
                    M05_SchoolLocation schoolLocation = response.body();
                    // No school ID in the response is treated as no location registered for this
                    // office.
                    if (schoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(DashboardActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources1 = new DataSources(DashboardActivity.this);
                        dataSources1.open();
                        dataSources1.delete_tbl_M05_SchoolLocation();
                        dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources1.close();
                        Intent intent = new Intent(DashboardActivity.this, MapsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();
                    } else {
                        DataSources dataSources1 = new DataSources(DashboardActivity.this);
                        dataSources1.open();
                        M05_SchoolLocation savedLocation = dataSources1.getObj_tbl_M05_SchoolLocationIsVerified();
                        // A stored row with a non-empty verification value is updated by school
                        // ID; otherwise the response is inserted as a new row.
                        if (savedLocation != null && savedLocation.getLocation_SchoolID() != null
                                && savedLocation.getLocation_IsVerified() != null && !savedLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources1.updatetbl_M05_SchoolLocationLatLongVerified(schoolLocation.getLocation_SchoolID(), schoolLocation);
                        } else {
                            dataSources1.insert_tbl_M05_SchoolLocation(schoolLocation);
                        }
                        dataSources1.close();
                        getLocationVerifiedWorkWithIntent(ForWhat);
                    }
                } else {
                    // The error code is shown and routing still proceeds with the stored location.
                    Toast.makeText(DashboardActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntent(ForWhat);
                }
            }

            @Override
            public void onFailure(@NonNull Call<M05_SchoolLocation> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                // Offline or failed requests fall back to the stored verification state.
                getLocationVerifiedWorkWithIntent(ForWhat);
            }
        });
    }

    /**
     * Routes a card click by the stored location: "1" starts the screen for the route key (Self,
     * Hostel, Student, Staff, PrincipalStudent or Special, compared case-insensitively) and
     * finishes; "0" shows a not-verified notice; other values offer to delete the stored location
     * and register it again on the map. A null location or null flag does nothing.
     */
    private void getLocationVerifiedWorkWithIntent(String forWhat) {
        DataSources dataSources = new DataSources(DashboardActivity.this);
        dataSources.open();
        M05_SchoolLocation schoolLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        dataSources.close();
        if (schoolLocation != null && schoolLocation.getLocation_IsVerified() != null) {
            if (schoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {
                if (forWhat.equalsIgnoreCase("Self")) {
                    Intent intent = new Intent(DashboardActivity.this, AttendanceDashboardActivity.class);
                    intent.putExtra("forWhat", "TrainerAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (forWhat.equalsIgnoreCase("Hostel")) {
                    Intent intent = new Intent(DashboardActivity.this, HostelCompanionDashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (forWhat.equalsIgnoreCase("Student")) {
                    // Student, staff and principal-student screens receive the trainee's district
                    // ID and forWhat "TraineeAttendance".
                    Intent intent = new Intent(DashboardActivity.this, TraineeStudentsMainActivity.class);
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (forWhat.equalsIgnoreCase("Staff")) {
                    Intent intent = new Intent(DashboardActivity.this, TeacherStaffFaceCaptureActivity.class);
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (forWhat.equalsIgnoreCase("PrincipalStudent")) {
                    Intent intent = new Intent(DashboardActivity.this, PrincipalStudentFaceCaptureActivity.class);
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (forWhat.equalsIgnoreCase("Special")) {
                    Intent intent = new Intent(DashboardActivity.this, AttendanceDashboardActivity.class);
                    intent.putExtra("forWhat", "Special");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                }
            } else if (schoolLocation.getLocation_IsVerified().equalsIgnoreCase("0")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.setContentText(getResources().getString(R.string.You_are_not_verified));
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation());
                sweetAlertDialog.show();
            } else {
                AlertDialog.Builder alertbox = new AlertDialog.Builder(DashboardActivity.this);
                alertbox.setMessage(getResources().getString(R.string.locationnotfound));
                alertbox.setCancelable(false);
                alertbox.setIcon(R.drawable.ic_cross);
                alertbox.setPositiveButton(getResources().getString(R.string.ok), (dialog, arg1) -> {
                    dialog.dismiss();
                    DataSources dataSources1 = new DataSources(DashboardActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent intent = new Intent(DashboardActivity.this, MapsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                });
                alertbox.show();
            }
        }
    }

    /**
     * Replaces the stored leave history with the server list for the trainee. Only the body is
     * checked, so an empty list, an error reply without a body or a failure keeps the stored rows.
     */
    private void GetLeaveReportDataThroughServer() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(DashboardActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<PreviousLeaves>> call = apiInterface.GetListForLeaveReport(TokenID, trainee.getTraineeID());
        call.enqueue(new Callback<List<PreviousLeaves>>() {
            @Override
            public void onResponse(@NonNull Call<List<PreviousLeaves>> call, @NonNull Response<List<PreviousLeaves>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                // A non-null, non-empty body is required before the table is emptied.
                if (response.body() != null && response.body().size() > 0) {
                    List<PreviousLeaves> listOfLeaves = response.body();
                    if (listOfLeaves.size() > 0) {
                        DataSources dataSources = new DataSources(DashboardActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PreviousLeaves();
                        for (int i = 0; i < listOfLeaves.size(); i++) {
                            dataSources.insert_tbl_PreviousLeaves(listOfLeaves.get(i));
                        }
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PreviousLeaves>> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardActivity.this, "Unable to resolve host", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads leave reasons and replaces the table; unlike the leave history call, a missing or
     * empty list here shows a server error toast.
     */
    private void GetL02_LeaveReasonDataThroughServer() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(DashboardActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<L02_LeaveReason>> call = apiInterface.doGetListForLeaveReason(TokenID);
        call.enqueue(new Callback<List<L02_LeaveReason>>() {
            @Override
            public void onResponse(@NonNull Call<List<L02_LeaveReason>> call, @NonNull Response<List<L02_LeaveReason>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                // The stored reasons are replaced only when the response has at least one entry.
                if (response.body() != null && response.body().size() > 0) {
                    List<L02_LeaveReason> listOfReason = response.body();
                    if (listOfReason.size() > 0) {
                        DataSources dataSources = new DataSources(DashboardActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_L02_LeaveReason();
                        for (int i = 0; i < listOfReason.size(); i++) {
                            dataSources.insert_tbl_L02_LeaveReason(listOfReason.get(i));
                        }
                        dataSources.close();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<L02_LeaveReason>> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardActivity.this, "Unable to resolve host", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads leave types and replaces the table; a missing or empty list shows a server error
     * toast and keeps the stored rows.
     */
    private void GetL01_LeaveTypeDataThroughServer() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(DashboardActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        SharedPreferences apiUrlPrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiUrlPrefs.getString("URL", null);
        SharedPreferences myPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String TokenID = myPreferences.getString("AccessToken", "0");
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<List<L01_LeaveType>> call = apiInterface.doGetListForLeaveType(TokenID);
        call.enqueue(new Callback<List<L01_LeaveType>>() {
            @Override
            public void onResponse(@NonNull Call<List<L01_LeaveType>> call, @NonNull Response<List<L01_LeaveType>> response) {
                // Here the progress dialog is dismissed inside each branch rather than before the
                // check.
                if (response.body() != null && response.body().size() > 0) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    List<L01_LeaveType> listOfLeaveType = response.body();
                    if (listOfLeaveType != null && listOfLeaveType.size() > 0) {
                        DataSources dataSources = new DataSources(DashboardActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_L01_LeaveType();
                        for (int i = 0; i < listOfLeaveType.size(); i++) {
                            dataSources.insert_tbl_L01_LeaveType(listOfLeaveType.get(i));
                        }
                        dataSources.close();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<L01_LeaveType>> call, @NonNull Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardActivity.this, "Unable to resolve host", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets card visibility by role, first match wins: IsHead "1", then IsTrainer "True", then
     * Designation_ID 13, 15, 27 or 30, then IsHead "2", then a fallback. Nothing changes when name
     * or designation is missing, which leaves the layout's own visibility.
     */
    private void viewManage() {
        if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null) {
            if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.VISIBLE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.VISIBLE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.VISIBLE);
                ll_StudentForAttendancePrincipal.setVisibility(View.VISIBLE);
                ll_AddStudent.setVisibility(View.GONE);
            } else if (trainee.getIsTrainer() != null && !trainee.getIsTrainer().equalsIgnoreCase("") && trainee.getIsTrainer().equalsIgnoreCase("True")) {
                ll_StudentInOut.setVisibility(View.VISIBLE);
                ll_refreashstudent.setVisibility(View.VISIBLE);
                ll_ForTraineeAttendReport.setVisibility(View.VISIBLE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.VISIBLE);
            } else if ((trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("13"))
                    || (trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("15"))
                    || (trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("27"))
                    || (trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("30"))) {
                Card_attendenceTrainer.setVisibility(View.VISIBLE);
                ll_ForHostelCompanion.setVisibility(View.VISIBLE);
                ll_ForMainReport.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.GONE);
            } else if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("2")) {
                Card_attendenceTrainer.setVisibility(View.VISIBLE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_ForMainReport.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_forLeave.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.GONE);
            } else {
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Downloads registration master data for the trainee and rebuilds fifteen lookup tables: each
     * is emptied first, then refilled from its list, so a null or empty list leaves that table
     * empty. An empty district list means onCreate requests master data again on the next online
     * start.
     */
    private void getMasterData(String traineeId) {
        SweetAlertDialog pd = new SweetAlertDialog(DashboardActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        RetrofitInterface apiInterface = ApiClass.getClient(DashboardActivity.this).create(RetrofitInterface.class);
        Call<MasterDataStudent> call = apiInterface.getMasterData(traineeId);
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(@NonNull Call<MasterDataStudent> call, @NonNull Response<MasterDataStudent> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    MasterDataStudent masterData = response.body();
                    DataSources dataSources = new DataSources(DashboardActivity.this);
                    dataSources.open();
                    // Unlike GetlstClass, these tables are emptied before their lists are checked.
                    dataSources.delete_tbl_AcademicYear();
                    dataSources.delete_tbl_Occupation();
                    dataSources.delete_tbl_Qualification();
                    dataSources.delete_tbl_Religion();
                    dataSources.delete_tbl_District();
                    dataSources.delete_tbl_Block();
                    dataSources.delete_tbl_Town();
                    dataSources.delete_tblSpecialCategory();
                    dataSources.delete_tblCategory();
                    dataSources.delete_tblRelation();
                    dataSources.delete_tblHouse();
                    dataSources.delete_tbClassStudentRegistration();
                    dataSources.delete_tbSectionStudentRegistration();
                    dataSources.delete_tblStream();
                    dataSources.delete_tblOrgUnitSections();
                    List<lstAcademicYear> academicYearList = masterData.getLstAcademicYear();
                    List<lstBlocks> blocksList = masterData.getLstBlocks();
                    List<lstDistrict> districtList = masterData.getLstDistrict();
                    List<lstOccupation> occupationList = masterData.getLstOccupation();
                    List<lstReligion> religionList = masterData.getLstReligion();
                    List<lstQualification> qualificationList = masterData.getLstQualification();
                    List<lstTown> townList = masterData.getLstTown();
                    List<ListOfSpecialCategory> specialCategoryList = masterData.getListOfSpecialCategory();
                    List<ListOfCategory> categoryList = masterData.getListOfCategory();
                    List<ListOfRelation> relationList = masterData.getListOfRelation();
                    List<ListOfHouse> houseList = masterData.getListOfHouse();
                    List<lstClass> classList = masterData.getLstClass();
                    List<lstSection> sectionList = masterData.getLstSection();
                    List<lstStream> streamList = masterData.getLstStream();
                    List<ListOfOrgUnitSections> orgUnitSectionsList = masterData.getListOfOrgUnitSections();
                    // Each list is inserted row by row in the same open session.
                    if (academicYearList != null && academicYearList.size() > 0) {
                        for (lstAcademicYear obj : academicYearList) {
                            dataSources.insert_tbl_AcademicYear(obj);
                        }
                    }
                    if (blocksList != null && blocksList.size() > 0) {
                        for (lstBlocks obj : blocksList) {
                            dataSources.insert_tbl_Block(obj);
                        }
                    }
                    if (districtList != null && districtList.size() > 0) {
                        for (lstDistrict obj : districtList) {
                            dataSources.insert_tbl_District(obj);
                        }
                    }
                    if (occupationList != null && occupationList.size() > 0) {
                        for (lstOccupation obj : occupationList) {
                            dataSources.insert_tbl_Occupation(obj);
                        }
                    }
                    if (religionList != null && religionList.size() > 0) {
                        for (lstReligion obj : religionList) {
                            dataSources.insert_tbl_Religion(obj);
                        }
                    }
                    if (qualificationList != null && qualificationList.size() > 0) {
                        for (lstQualification obj : qualificationList) {
                            dataSources.insert_tbl_Qualification(obj);
                        }
                    }
                    if (townList != null && townList.size() > 0) {
                        for (lstTown obj : townList) {
                            dataSources.insert_tbl_Town(obj);
                        }
                    }
                    if (specialCategoryList != null && specialCategoryList.size() > 0) {
                        for (ListOfSpecialCategory obj : specialCategoryList) {
                            dataSources.insert_tblSpecialCategory(obj);
                        }
                    }
                    if (categoryList != null && categoryList.size() > 0) {
                        for (ListOfCategory obj : categoryList) {
                            dataSources.insert_tblCategory(obj);
                        }
                    }
                    if (relationList != null && relationList.size() > 0) {
                        for (ListOfRelation obj : relationList) {
                            dataSources.insert_tblRelation(obj);
                        }
                    }
                    if (houseList != null && houseList.size() > 0) {
                        for (ListOfHouse obj : houseList) {
                            dataSources.insert_tblHouse(obj);
                        }
                    }
                    if (classList != null && classList.size() > 0) {
                        for (lstClass obj : classList) {
                            dataSources.insert_tbClassStudentRegistration(obj);
                        }
                    }
                    if (sectionList != null && sectionList.size() > 0) {
                        for (lstSection obj : sectionList) {
                            dataSources.insert_tbl_tbSectionStudentRegistration(obj);
                        }
                    }
                    if (streamList != null && streamList.size() > 0) {
                        for (lstStream obj : streamList) {
                            dataSources.insert_tblStream(obj);
                        }
                    }
                    if (orgUnitSectionsList != null && orgUnitSectionsList.size() > 0) {
                        for (ListOfOrgUnitSections obj : orgUnitSectionsList) {
                            dataSources.insert_tblOrgUnitSections(obj);
                        }
                    }
                    dataSources.close();
                    // The progress dialog closes after the database session ends, so it stays up
                    // while the tables are written.
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterDataStudent> call, @NonNull Throwable t) {
                if (pd != null && pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }
}

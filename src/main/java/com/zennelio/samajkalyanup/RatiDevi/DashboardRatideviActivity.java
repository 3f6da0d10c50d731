/*
 * Runs the main dashboard for a logged-in staff member. It reads the stored trainee record to
 * decide which tiles and menu actions are visible, then routes each tile to an attendance, report,
 * leave or registration screen. Tiles that take attendance first go through the school-location
 * check, which may query the server, save the result locally, and then open the target screen,
 * show a warning, or send the user to a map screen. Retrofit calls refresh lookup tables, push
 * pending attendance and profile photos, and check for app updates, while profile photos go up in
 * raw chunks over HttpURLConnection on an AsyncTask. State is shared through DataSources tables
 * and the ApiURL and DeviceID SharedPreferences files, which each network method reads again
 * before its call.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
import android.view.Gravity;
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
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AboutUsActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.Entity.ClassSection;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Thread.AutomaticSaveData;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.ProfileDetailActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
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

/**
 * Registered as its own navigation listener in onCreate, so taps on drawer items arrive at
 * onNavigationItemSelected.
 */
public class DashboardRatideviActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {
    /**
     * Created in onCreate without a toolbar; the home button opens and closes the drawer by hand
     * in onOptionsItemSelected.
     */
    private ActionBarDrawerToggle toggle;
    private NavigationView navigation;
    private TextView Tv_forUsername;
    /**
     * Row containers whose visibility viewManage sets according to the user's role; several also
     * get click listeners in onCreate.
     */
    private LinearLayout ll_welcomeHeader, ll_StudentInOut, ll_ForMainReport, ll_ForHostelCompanion, ll_attendenceTrainer, ll_ForTeacherStaffList,
            ll_ForTraineeAttendReport, ll_StudentForAttendancePrincipal, ll_AddStudent, ll_refreashstudent, ll_forLeave, ll_ForStudentAttendanceReport_monthly, ll_samajKlayan, ll_ForStaffAttendanceReport;
    /**
     * Cards that start the location-checked attendance flows, the leave screens and the hostel
     * flow; they are wired in onCreate.
     */
    private CardView Card_attendenceTrainer, CV_ForHostelCompanion, CV_StudentForAttendancePrincipal, CV_ForStudentList, CV_ForTeacherStaffList, CV_ForLeave;
    /**
     * Looked up in FindViewByIds; the shown code attaches no listener to it.
     */
    private CardView cdSpecialTakeAttendance;
    private CardView cdSpecialAttendanceReport;
    private CardView cv_in_out;
    /**
     * Read by the welcome-text tap handler, which increments it. The home-button handler also uses
     * it as an open or closed flag, setting it to 1 when the drawer opens and to 0 when it closes.
     */
    private int count = 0;

    /**
     * Connectivity and battery receiver. A new one is registered on each online onResume and the
     * last one is unregistered in onDestroy; it stays null if every resume happened offline.
     */
    private AutomaticSaveData automaticSaveData;
    /**
     * School-location row read once in onCreate; each attendance tile branches on its verified
     * flag.
     */
    private M05_SchoolLocation locationDetailIsVerifiedTrue;
    private DrawerLayout drawer_layout;
    private TextView tv_AttenenceData;
    /**
     * Loaded from the local absent-reason table in onCreate; when it comes back null or empty, the
     * list is fetched from the server.
     */
    private List<tbl_AttendanceAbscentReason> abscentReasonList = new ArrayList<tbl_AttendanceAbscentReason>();
    /**
     * Logged-in person's record read in onCreate. viewManage, the title of the first options item,
     * the leave routing and several navigation extras all depend on it.
     */
    private Trainee trainee;
    private boolean value = false;


    /**
     * Formats the instant in the given zone with English month and day names. For example, 19:00
     * UTC falls on the next calendar day in Asia/Kolkata, which is 5 h 30 min ahead, so a
     * "dd-MM-yyyy" pattern prints the later day.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_ratidevi);

        // The action-bar home button is turned on so that onOptionsItemSelected receives
        // android.R.id.home and can toggle the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(DashboardRatideviActivity.this, R.drawable.action_bar_drawable));
        // Views must be bound before any of the listener and visibility code below touches them.
        FindViewByIds();
        // The liveness key defaults to "N/A" when it is missing. That sentinel is what triggers a
        // fetch here and again in onResume.
        SharedPreferences pref3 = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String Key_1 = pref3.getString("APPLivenessSDK_Key", "N/A");
        if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
            if (Key_1.equalsIgnoreCase("N/A")) {
                GetApiURLFromServer("onCreate");
            }
            // Online start-up refresh: eye-blink settings are upserted, and absent reasons are
            // fetched only when the local table has no rows.
            ThreadForUpdateEye();
            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
            dataSources.open();
            abscentReasonList = dataSources.getList_ofAbsentReason();
            dataSources.close();
            if (abscentReasonList == null || abscentReasonList.size() <= 0) {
                GetDataForAbsentReason();
            }
        }

        // Attendance timing data is refreshed only while a connection is available; offline, the
        // previously stored row stays in use.
        if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
            getTimeforAttendance();
        }
        // When online, a stored attendance record with a non-empty person id is pushed silently.
        // No IsSync check is made here, unlike the manual sync paths.
        if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
            dataSources.open();
            tbl_Attendance tblAttendance = dataSources.getObjOfSweeperAttendanceDetails();
            dataSources.close();
            if (tblAttendance != null && tblAttendance.getAttendance_PersonID() != null && !tblAttendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                SavingDataForTakeAttendanceDetailsNew(tblAttendance);
            }
        }
        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
        dataSources.open();
        // The trainee row, the profile image path, the class and section lists, and the verified
        // location are all read in a single open/close of the database.
        trainee = dataSources.getTraineeDetails();
        String ProfileImage = dataSources.getProfileImage(trainee.getTraineeID());
        // Captured as a final local so the welcome-text tap handler can show it later.
        final String TraineeID = trainee.getTraineeID();
        List<lstClass> lst_l = dataSources.getList_lstClass();
        List<lstSection> lst_s = dataSources.getList_lstSection();
        locationDetailIsVerifiedTrue = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        dataSources.close();
        // A fetch happens only when a list came back non-null and empty; a null list does not
        // trigger GetlstClass.
        if ((lst_l != null && lst_l.size() == 0) || (lst_s != null && lst_s.size() == 0)) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                GetlstClass();
            }
        }
        // Visibility is applied before any listener is set, so hidden rows are never shown to a
        // user whose role lacks them.
        viewManage();
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_welcomeHeader.setAnimation(animation1);
        navigation.setItemIconTintList(null);
        // The welcome text is shown only when name and designation are both present: the name on
        // one line and the designation in brackets on the next. Otherwise "N/A" is shown.
        if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null) {
            Tv_forUsername.setText("स्वागत  : " + trainee.getTaineeName() + " \n (" + trainee.getTraineeDesignation() + ")");
        } else {
            Tv_forUsername.setText("N/A");
        }
        // With count starting at 0 and not changed elsewhere, taps 1 to 3 only increment it; the
        // fourth tap finds 3 and shows the person id. Later taps pass 3 and show nothing.
        Tv_forUsername.setOnClickListener(v -> {
            if (count == 3) {
                Toast.makeText(DashboardRatideviActivity.this, "Person_Id : " + TraineeID, Toast.LENGTH_LONG).show();
            }
            count++;
        });

        // Routing on the verified flag of the row loaded in onCreate. A null flag, or "2", "0" or
        // empty, asks the server first when online and falls back to local data when offline. "1"
        // goes straight to the local check. Any other value does nothing.
        ll_attendenceTrainer.setOnClickListener(v -> {
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Self");
                } else {
                    getLocationVerifiedWorkWithIntent("Self");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("Self");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase(""))) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Self");
                } else {
                    getLocationVerifiedWorkWithIntent("Self");
                }
            }
        });
        // Same flag routing as the self-attendance tile, with "Student" as the target key handed
        // to getLocationVerifiedWorkWithIntent.
        CV_ForStudentList.setOnClickListener(view -> {
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Student");
                } else {
                    getLocationVerifiedWorkWithIntent("Student");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("Student");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase(""))) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Student");
                } else {
                    getLocationVerifiedWorkWithIntent("Student");
                }
            }

        });

        // The register screen needs a connection. On success the dashboard is finished, so back
        // from that screen does not return to this instance.
        cv_in_out.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                Intent i = new Intent(DashboardRatideviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(i);
                finish();
            } else {
                // A non-cancelable no-connection dialog; only its confirm button closes it.
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    if (alertDialog.isShowing())
                        alertDialog.dismissWithAnimation();

                });

            }
        });
        // Same flag routing as the other attendance tiles, using the "Staff" target key.
        CV_ForTeacherStaffList.setOnClickListener(view -> {
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Staff");
                } else {
                    getLocationVerifiedWorkWithIntent("Staff");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("Staff");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase(""))) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Staff");
                } else {
                    getLocationVerifiedWorkWithIntent("Staff");
                }
            }
        });
        // Same flag routing, using the "Hostel" target key.
        CV_ForHostelCompanion.setOnClickListener(view -> {
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Hostel");
                } else {
                    getLocationVerifiedWorkWithIntent("Hostel");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("Hostel");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase(""))) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("Hostel");
                } else {
                    getLocationVerifiedWorkWithIntent("Hostel");
                }
            }
        });

        // Same flag routing, using the "PrincipalStudent" target key.
        CV_StudentForAttendancePrincipal.setOnClickListener(view -> {
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("PrincipalStudent");
                } else {
                    getLocationVerifiedWorkWithIntent("PrincipalStudent");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("PrincipalStudent");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified() != null && (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase(""))) {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetSchoolLocationStatusDataFromServer("PrincipalStudent");
                } else {
                    getLocationVerifiedWorkWithIntent("PrincipalStudent");
                }
            }
        });
        // The monthly student report opens only when online; CLEAR_TOP and NEW_TASK are set, and
        // this dashboard is finished.
        ll_ForTraineeAttendReport.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                Intent reportPdf = new Intent(DashboardRatideviActivity.this, MonthWiseStudentReportRatiDeviActivity.class);
                reportPdf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reportPdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(reportPdf);
                finish();
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    if (alertDialog.isShowing())
                        alertDialog.dismissWithAnimation();

                });
            }
        });

        // The monthly staff report follows the same online-only rule and the same flags.
        ll_ForStaffAttendanceReport.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                Intent reportPdf = new Intent(DashboardRatideviActivity.this, MonthWiseTeacherReportRatiDeviActivity.class);
                reportPdf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reportPdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(reportPdf);
                finish();
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    if (alertDialog.isShowing())
                        alertDialog.dismissWithAnimation();
                });
            }
        });

        // The principal-side monthly student report follows the same online-only rule and the same
        // flags.
        ll_ForStudentAttendanceReport_monthly.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                Intent reportPdf = new Intent(DashboardRatideviActivity.this, MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.class);
                reportPdf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reportPdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(reportPdf);
                finish();
            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    if (alertDialog.isShowing())
                        alertDialog.dismissWithAnimation();

                });
            }
        });

        // The leave flow splits on the IsHead flag: "1" opens the admin leave dashboard, and any
        // other value, including null, opens the personal leave application.
        CV_ForLeave.setOnClickListener(view -> {
            if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                Intent i = new Intent(DashboardRatideviActivity.this, LeaveAdminRatiDeviDashBoard.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(DashboardRatideviActivity.this, LeaveApplicationRatiDeviActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(i);
                finish();
            }
        });

        // Adding a student needs a connection, checked here through the facework AndroidUtils
        // helper. A confirmation dialog comes first, and only its confirm button opens
        // registration and finishes the dashboard.
        ll_AddStudent.setOnClickListener(view -> {
            if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.smile1);
                alertDialog.setTitleText("\u0915\u094d\u092f\u093e \u0906\u092a \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u091c\u094b\u095c\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948..?");
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    Intent intent = new Intent(DashboardRatideviActivity.this, StudentNewRegistrationRatiDevi.class);
                    startActivity(intent);
                    finish();
                });
                alertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                });

            } else {

                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    alertDialog.dismissWithAnimation();

                });

            }

        });

        // The icon tint is cleared so the menu icons keep their own colours, and the item text
        // takes the accent colour.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);

        // The toggle is synced right after it is added as a drawer listener, so its state matches
        // the drawer's current position.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        // The drawer header is the first header view of the NavigationView; the name, designation,
        // mobile number and photo views all live inside it.
        TextView tvName = navigation.getHeaderView(0).findViewById(R.id.tv_LoginPersonName);
        TextView tv_Designation = navigation.getHeaderView(0).findViewById(R.id.tv_Designation);
        TextView tv_mobile = navigation.getHeaderView(0).findViewById(R.id.tv_mobile);
        ImageView imageView = navigation.getHeaderView(0).findViewById(R.id.imageView);

        // Kept in a field because onOptionsItemSelected rewrites it with the pending sync count
        // each time the drawer opens.
        tv_AttenenceData = navigation.getHeaderView(0).findViewById(R.id.tv_AttenenceData);


        // The image source depends on the stored path. A path containing "Files/Veerangana/" is
        // loaded remotely through Picasso from the CallWebApi.server base plus the path. A path
        // containing "data/user" is decoded from local storage. Anything else, including null,
        // shows the app logo.
        if (ProfileImage != null && ProfileImage.contains("Files/Veerangana/")) {
            String URL = CallWebApi.server("https://files.example/") + ProfileImage;
            if (URL != null) {
                Picasso.get().load(URL).into(imageView);
            }
        } else if (ProfileImage != null && ProfileImage.contains("data/user")) {
            // The local file is decoded at full size with default options.
            Bitmap myBitmap = BitmapFactory.decodeFile(ProfileImage, new BitmapFactory.Options());
            imageView.setImageBitmap(myBitmap);
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_up));
        }

        // Tapping the header photo opens a dialog that picks its image source with the same
        // three-way path test used above.
        imageView.setOnClickListener(v -> {
            if (ProfileImage != null && ProfileImage.contains("Files/Veerangana/")) {
                Dialog builder = new Dialog(DashboardRatideviActivity.this);
                builder.setContentView(R.layout.custom_dialog_image_view_photo);
                builder.setTitle("Photo");
                builder.show();
                ImageView image = builder.findViewById(R.id.id_image_view);
                String ImageURL = CallWebApi.server("https://files.example/") + ProfileImage;
                Picasso.get().load(ImageURL).into(image);
            } else if (ProfileImage != null && ProfileImage.contains("data/user")) {
                Bitmap myBitmap = BitmapFactory.decodeFile(ProfileImage, new BitmapFactory.Options());
                Dialog builder = new Dialog(DashboardRatideviActivity.this);
                builder.setContentView(R.layout.custom_dialog_image_view_photo);
                builder.setTitle("Photo");
                builder.show();
                ImageView image = (ImageView) builder.findViewById(R.id.id_image_view);
                image.setImageBitmap(myBitmap);
            } else {
                Dialog builder = new Dialog(DashboardRatideviActivity.this);
                builder.setContentView(R.layout.custom_dialog_image_view_photo);
                builder.setTitle("Photo");
                builder.show();
                ImageView image = (ImageView) builder.findViewById(R.id.id_image_view);
                image.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_up));
            }
        });


        // Each header field falls back to "N/A" when its trainee value is null.
        if (trainee.getTaineeName() != null) {
            tvName.setText(trainee.getTaineeName());
        } else {
            tvName.setText("N/A");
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
     * Replaces the local absent-reason table with the server list. The table is cleared only after
     * a 200 response with a non-empty body, so an empty reply or a failure leaves the old rows in
     * place.
     */
    private void GetDataForAbsentReason() {
        // The shared static base URL is filled from the "URL" preference only when it is still
        // null or empty.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        }
        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // "0" is sent as the token when none has been stored yet.
        String accessToken = devicePrefrences.getString("AccessToken", "0");
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).doGetListForAbsentReason(accessToken
        ).enqueue(new Callback<List<tbl_AttendanceAbscentReason>>() {
            @Override
            public void onResponse(Call<List<tbl_AttendanceAbscentReason>> call, Response<List<tbl_AttendanceAbscentReason>> response) {
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    List<tbl_AttendanceAbscentReason> lstData = response.body();
                    if (lstData.size() > 0) {
                        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                        dataSources.open();
                        // Delete-then-insert inside one open connection keeps the table equal to
                        // the latest server list.
                        dataSources.delete_tbl_AttendanceAbscentReason();
                        for (int i = 0; i < lstData.size(); i++) {
                            dataSources.insert_tbl_AttendanceAbscentReason(lstData.get(i));
                        }
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_AttendanceAbscentReason>> call, Throwable t) {


            }
        });
    }

    /**
     * Fetches the eye-blink and hand-detection settings and stores them as a single local row. An
     * existing row is updated; otherwise one is inserted.
     */
    private void ThreadForUpdateEye() {
        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = devicePrefrences.getString("AccessToken", "0");
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).doGetObjForEyeBlinkHandDetectionData(accessToken
        ).enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(Call<EyeBlinkHandDetection> call, Response<EyeBlinkHandDetection> response) {
                if (response.body() != null && response.code() == 200) {
                    EyeBlinkHandDetection eyeBlinkHandDetection = response.body();
                    DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                    dataSources.open();
                    // The row count decides between update and insert, so repeated calls never add
                    // a second row.
                    long TotRecord = dataSources.get_tbl_EyeBlinkAndandDetection_count();
                    if (TotRecord > 0) {
                        dataSources.update_tbl_EyeBlinkAndandDetection(eyeBlinkHandDetection);
                    } else {
                        dataSources.insert_tbl_EyeBlinkAndandDetection(eyeBlinkHandDetection);
                    }
                    dataSources.close();
                }
            }

            @Override
            public void onFailure(Call<EyeBlinkHandDetection> call, Throwable t) {
                String errornssage = t.getMessage();
            }
        });

    }

    /**
     * Binds every view field used by onCreate and viewManage to its id in the dashboard layout; it
     * must run before either uses them.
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
        Card_attendenceTrainer = findViewById(R.id.Card_attendenceTrainer);
        CV_ForStudentList = findViewById(R.id.CV_ForStudentList);
        CV_ForTeacherStaffList = findViewById(R.id.CV_ForTeacherStaffList);
        ll_refreashstudent = findViewById(R.id.ll_refreashstudent);
        ll_ForTeacherStaffList = findViewById(R.id.ll_ForTeacherStaffList);
        ll_ForTraineeAttendReport = findViewById(R.id.ll_ForTraineeAttendReport);
        ll_ForStaffAttendanceReport = findViewById(R.id.ll_ForStaffAttendanceReport);
        ll_StudentForAttendancePrincipal = findViewById(R.id.ll_StudentForAttendancePrincipal);
        CV_StudentForAttendancePrincipal = findViewById(R.id.CV_StudentForAttendancePrincipal);
        ll_AddStudent = findViewById(R.id.ll_AddStudent);
        ll_samajKlayan=findViewById(R.id.ll_samajKlayan);

        cdSpecialTakeAttendance=findViewById(R.id.cdSpecialTakeAttendance);
        cdSpecialAttendanceReport=findViewById(R.id.cdSpecialAttendanceReport);

    }
    /**
     * Inflates the main menu, pins the sync action to the bar, and titles the first item by role.
     * onOptionsItemSelected later matches on that title to choose the refresh action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem menu_sync = menu.findItem(R.id.menu_sync_data);
        MenuItem item1 = menu.findItem(R.id.item1);

        menu_sync.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The title test goes in order: IsHead "1" gives the staff update, IsTrainer "True" gives
        // the student update, and designation "13" gives the hostel update.
        if (item1.getItemId() == R.id.item1) {
            if (trainee != null) {
                if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                    item1.setTitle(R.string.staffdataupdate);
                } else if (trainee.getIsTrainer() != null && !trainee.getIsTrainer().equalsIgnoreCase("") && trainee.getIsTrainer().equalsIgnoreCase("True")) {
                    item1.setTitle(R.string.studentdataupdate);
                }
                // for HostelCompanion
                else if (trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("13")) {
                    item1.setTitle(R.string.hosteldataupdate);
                }
                else{
                    // An empty title matches none of the three strings in onOptionsItemSelected,
                    // so tapping the item does nothing. This is also what designations 15, 27 and
                    // 30 get, even though viewManage shows them the hostel tile.
                    item1.setTitle("");
                }
            }
        }
        return true;
    }


    /**
     * Handles the home button as a drawer toggle, the sync action as a push of pending attendance
     * and photos, and the first item as a role-specific data refresh.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toggle == item) {
            toggle.syncState();
        }
        if (item.getItemId() == android.R.id.home) {

            // A count of 0 means the drawer is treated as closed: the pending total is refreshed,
            // then the drawer opens.
            if (count == 0) {

                try {
                    DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                    dataSources.open();
                    List<tbl_Attendance> lstDataAtt = dataSources.getAllObjOfSweeperAttendanceDetails();
                    List<tbl_ProfilePhoto> lstProfilePhotos = dataSources.gettbl_ProfilePhotoFalse();
                    dataSources.close();
                    // Pending total is unsynced attendance rows plus profile photos flagged false.
                    // For example, 2 attendance rows and 1 photo give "( 3 )" in the header text.
                    int TotalRecord = lstDataAtt.size() + lstProfilePhotos.size();
                    String Tot = String.valueOf(TotalRecord);
                    tv_AttenenceData.setText(getResources().getString(R.string.pending_sync_attendance_data) + " :  ( " + Tot + " )");

                } catch (Exception e) {
                    // If a list is null, the sum throws and the header text keeps its previous
                    // value, but the drawer still opens.
                    String errror = e.getMessage();
                }

                drawer_layout.openDrawer(Gravity.START);
                count = 1;

            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }

        if (item.getItemId() == R.id.menu_sync_data) {

            // The manual sync needs a connection. Attendance and profile photos are handled
            // independently, and each shows its own toast when nothing is pending.
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {


                DataSources dataSource = new DataSources(DashboardRatideviActivity.this);
                dataSource.open();
                tbl_Attendance tblAttendance = dataSource.getObjOfSweeperAttendanceDetails();
                List<tbl_ProfilePhoto> lstTblProfilePhotos = dataSource.gettbl_ProfilePhotoFalse();
                dataSource.close();
                // Only one stored attendance record is sent. It must have IsSync "false" and a
                // person id that is neither "0" nor empty.
                if (tblAttendance != null && tblAttendance.getIsSync() != null && tblAttendance.getIsSync().equalsIgnoreCase("false")
                        && tblAttendance.getAttendance_PersonID() != null && !tblAttendance.getAttendance_PersonID().equalsIgnoreCase("0") && !tblAttendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                    SavingDataForTakeAttendanceDetails(tblAttendance);


                } else {
                    Toast.makeText(DashboardRatideviActivity.this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
                // Each pending photo with a person id starts its own upload chain: fetching the
                // server path, uploading the files, then saving the record.
                if (lstTblProfilePhotos != null && lstTblProfilePhotos.size() > 0) {
                    for (tbl_ProfilePhoto ptoto : lstTblProfilePhotos) {
                        if (ptoto != null && ptoto.getProfile_PersonID() != null) {
                            SaveAndFileUploadDataProfile(ptoto);
                        }
                    }

                } else {
                    Toast.makeText(DashboardRatideviActivity.this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }


            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    if (alertDialog.isShowing())
                        alertDialog.dismissWithAnimation();

                });
            }
        } else if (item.getItemId() == R.id.item1) {
            // The title set in onCreateOptionsMenu picks the action. For the staff update, a new
            // token is obtained first and the login data is refetched with it.
            if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.staffdataupdate))) {


                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                    dataSources.open();
                    Trainee traineedetils = dataSources.getTraineeDetails();
                    dataSources.close();
                    // Credentials are rebuilt from the stored trainee. The PIN serves as both pin
                    // and password, and the mobile number as both mobile and login name.
                    OTP objOtp = new OTP();
                    objOtp.setPin(traineedetils.getUser_Pin());
                    objOtp.setUser_Password(traineedetils.getUser_Pin());
                    objOtp.setUser_Mobile(traineedetils.getMobileNo());
                    objOtp.setUser_LoginName(traineedetils.getMobileNo());

                    GetAccessTokenValueFromServer(objOtp);
                } else {

                    SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setCustomImage(R.drawable.sad_face);
                    alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                        if (alertDialog.isShowing())
                            alertDialog.dismissWithAnimation();
                    });
                }
            } else if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.studentdataupdate))) {
                // A trainer refreshes the student list, replacing the local student table.
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetTraineeStudentsData();
                } else {

                    SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setCustomImage(R.drawable.sad_face);
                    alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                        if (alertDialog.isShowing())
                            alertDialog.dismissWithAnimation();
                    });
                }
            } else if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.hosteldataupdate))) {
                // A hostel user refreshes the hostel student list for their office.
                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                    GetHostelStudentsData();
                } else {

                    SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    alertDialog.setCustomImage(R.drawable.sad_face);
                    alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                        if (alertDialog.isShowing())
                            alertDialog.dismissWithAnimation();
                    });
                }
            }
        }

        // The superclass call still runs, so the toggle and system handling see every item.
        return super.onOptionsItemSelected(item);
    }

    // Accesstoken generate Method

    private void GetAccessTokenValueFromServer(OTP objOTP) {

        // Exchanges mobile and PIN for a token, stores it, and on success chains into
        // GetLoginDetailsFromServer. A non-cancelable progress dialog blocks the screen until the
        // response arrives.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // Unlike some of the other calls, the base URL is always reloaded from preferences here,
        // overwriting any value already set.
        CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getRetrofitBuilder().create(RetrofitInterface.class);
        // Credentials are joined as "mobile:pin" for a Basic authorization header.
        String appNameString = objOTP.getUser_Mobile() + ":" + objOTP.getPin();
        byte[] data = new byte[0];
        try {
            data = appNameString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        // Base64.DEFAULT ends its output with a newline, which substring removes. For example,
        // "user:1234" encodes to "dXNlcjoxMjM0" plus a newline, giving the header "Basic
        // dXNlcjoxMjM0".
        String authorId = ("Basic " + base64.substring(0, base64.length() - 1));
        retrofitInterface.gettingGetAccessTokenValue(authorId
        ).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The token comes from the "Token" response header, not the body. It is stored
                    // in the DeviceID preferences and through SharedPreferenceData whatever its
                    // value, and the check below only decides whether the login refresh follows.
                    String val = response.headers().get("Token");
                    SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = devicePrefrences.edit();
                    editor2.putString("AccessToken", val);
                    editor2.apply();
                    SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
                    sharedPreferenceData.SetToken(DashboardRatideviActivity.this, val);

                    if (val != null && !val.equalsIgnoreCase("Unauthorized")) {
                        // The login request is posted to the main looper, so it runs after this
                        // callback returns. Connectivity is checked again at that point.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {

                                if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
                                    GetLoginDetailsFromServer(objOTP);
                                } else {
                                    SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                    alertDialog.setCustomImage(R.drawable.sad_face);
                                    alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                                    alertDialog.setCancelable(false);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.show();
                                    alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                                        if (alertDialog.isShowing())
                                            alertDialog.dismissWithAnimation();
                                    });
                                }
                            }
                        });
                    } else {
                        // A null or "Unauthorized" token is reported as invalid credentials, and
                        // no further request is made.
                        Toast.makeText(DashboardRatideviActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardRatideviActivity.this, "Authentication Failed..!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure only the progress dialog is closed, and no message is
                // shown.
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }

            }
        });

    }

    /**
     * Every branch ends by closing the drawer and returning true, so the tapped item is shown as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Profile and About screens open with CLEAR_TOP and NEW_TASK, and the dashboard finishes.
        if (id == R.id.nav_profile) {
            Intent intent = new Intent(DashboardRatideviActivity.this, ProfileDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_SwitchUser) {
            // Switching user goes through a confirmation dialog that wipes local data before
            // returning to the splash screen.
            OpenAlertDilogForclearProfile();
        } else if (id == R.id.nav_aboutApp) {
            Intent intent = new Intent(DashboardRatideviActivity.this, AboutUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_facedata_update) {
            // The face-data update is reached only when the trainee was loaded. It passes name,
            // id, designation and the fixed extras "TrainerDashboard1" and TS_ID "0" to the
            // capture screen.
            if (trainee != null) {
                Intent intent = new Intent(DashboardRatideviActivity.this, CaptureRatiDeviActivity.class);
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
            // Same pending-data push as the sync action in the options menu, reached from the
            // drawer.
            if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {

                DataSources dataSource = new DataSources(DashboardRatideviActivity.this);
                dataSource.open();
                tbl_Attendance tblAttendance = dataSource.getObjOfSweeperAttendanceDetails();
                List<tbl_ProfilePhoto> lstTblProfilePhotos = dataSource.gettbl_ProfilePhotoFalse();
                dataSource.close();
                if (tblAttendance != null && tblAttendance.getIsSync() != null && tblAttendance.getIsSync().equalsIgnoreCase("false")
                        && tblAttendance.getAttendance_PersonID() != null && !tblAttendance.getAttendance_PersonID().equalsIgnoreCase("0") && !tblAttendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                    SavingDataForTakeAttendanceDetails(tblAttendance);

                } else {
                    Toast.makeText(DashboardRatideviActivity.this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
                if (lstTblProfilePhotos != null && lstTblProfilePhotos.size() > 0) {
                    for (tbl_ProfilePhoto ptoto : lstTblProfilePhotos) {
                        if (ptoto != null && ptoto.getProfile_PersonID() != null) {
                            SaveAndFileUploadDataProfile(ptoto);
                        }
                    }

                } else {
                    Toast.makeText(DashboardRatideviActivity.this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }


            } else {
                SweetAlertDialog alertDialog = new SweetAlertDialog(DashboardRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                alertDialog.setCustomImage(R.drawable.sad_face);
                alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                alertDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {

                    if (alertDialog.isShowing())
                        alertDialog.dismissWithAnimation();
                });
            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Asks for confirmation, then clears nine preference files and all local tables before
     * restarting at the splash screen. The DeviceID file, which holds the device id and access
     * token, is not among those cleared.
     */
    private void OpenAlertDilogForclearProfile() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();
            // Clearing ApiURL also removes the stored "URL" and the liveness key, so the next
            // onCreate or onResume sees "N/A" and fetches the key again.
            SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            SharedPreferences sharedPreferences2 = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.clear();
            editor2.apply();
            SharedPreferences sharedPreferences1 = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.clear();
            editor1.apply();
            SharedPreferences sharedPreferences10 = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor10 = sharedPreferences10.edit();
            editor10.clear();
            editor10.apply();
            SharedPreferences shared_person_mobile = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_person_mobile_no = shared_person_mobile.edit();
            editor_person_mobile_no.clear();
            editor_person_mobile_no.apply();
            SharedPreferences sharedPreferenceApplication_Currentlocation = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
            SharedPreferences.Editor Lat_Log_Application_current_location = sharedPreferenceApplication_Currentlocation.edit();
            Lat_Log_Application_current_location.clear();
            Lat_Log_Application_current_location.apply();

            SharedPreferences truetime_sharedPreferences = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor tradetime_Editor = truetime_sharedPreferences.edit();
            tradetime_Editor.clear();
            tradetime_Editor.apply();

            SharedPreferences panchyat_location = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
            SharedPreferences.Editor panchyat_location_Editor = panchyat_location.edit();
            panchyat_location_Editor.clear();
            panchyat_location_Editor.apply();

            SharedPreferences sharedPreferenceclsCurrentLocationMain = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
            SharedPreferences.Editor clsCurrentLocationMain_location = sharedPreferenceclsCurrentLocationMain.edit();
            clsCurrentLocationMain_location.clear();
            clsCurrentLocationMain_location.apply();

            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
            dataSources.open();
            // The tables are cleared after the preferences, inside one open/close.
            dataSources.deleteAllTables();
            dataSources.close();

            // With the stored URL gone, the static base URL falls back to ApiClassRatiDevi.mainURL
            // when it is null, so later calls still have a base.
            if (CallWebApi.url == null) {
                CallWebApi.url = ApiClassRatiDevi.mainURL;
            }

            Intent intent = new Intent(DashboardRatideviActivity.this, SplashActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });

        // Declining only dismisses the dialog; nothing is cleared.
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog12 -> sweetAlertDialog12.dismissWithAnimation());
        sweetAlertDialog.show();

    }


    /**
     * Runs each time the screen comes to the front: location services, receiver, app update and
     * liveness key are all handled here.
     */
    protected void onResume() {
        super.onResume();
        // When neither GPS nor network location is on, a dialog is shown on every resume until one
        // of them is enabled.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
            try {
                // A new receiver is created and registered on each online resume, in place of the
                // one before. ACTION_BATTERY_CHANGED is sticky, so a battery broadcast arrives as
                // soon as registration is done.
                if (automaticSaveData != null) {
                    unregisterReceiver(automaticSaveData);
                }
                automaticSaveData = new AutomaticSaveData();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                ContextCompat.registerReceiver(this, automaticSaveData, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                String error = e.getMessage();
            }
            // The update check and the liveness-key fetch both run only on the online path.
            IsAppUpdateAvailable();

            // Same "N/A" sentinel test as in onCreate, so a key missing at start-up is retried on
            // each online resume until it is stored.
            SharedPreferences pref3 = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            String Key_1 = pref3.getString("APPLivenessSDK_Key", "N/A");
            if (Key_1.equalsIgnoreCase("N/A")) {
                GetApiURLFromServer("onResume");
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the last receiver registered in onResume; when none was registered, the field is
     * null and nothing is done.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (automaticSaveData != null) {
            unregisterReceiver(automaticSaveData);
        }
    }


    /**
     * Sends this build's package and version details to the server and shows a non-cancelable
     * update prompt when the first returned entry says "yes".
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(DashboardRatideviActivity.this)) {
            CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
            ApiClassRatiDevi.getClient1().create(
                    RetrofitInterface.class).doGetAppUpdateInfo(getApplicationInformation()
            ).enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {

                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> lstInfo = response.body();

                        // Only the first element of the reply is read; an empty list or any value
                        // other than "yes", in any letter case, shows nothing.
                        if (lstInfo.size() > 0 && lstInfo.get(0).getIsUpdateAvailable() != null
                                && lstInfo.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            sweetAlertDialog.setTitleText(getResources().getString(R.string.app_update));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            // The prompt has a confirm button only. It tries the store's market:
                            // URI first and, if no app can handle that, opens the store web page
                            // for the same package.
                            sweetAlertDialog.setConfirmText(getResources().getString(R.string.update)).setConfirmClickListener(sweetAlertDialog1 -> {
                                value = true;
                                sweetAlertDialog1.dismissWithAnimation();
                                final String appPackageName = DashboardRatideviActivity.this.getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            });
                            // The reply can arrive after the activity has finished, so the dialog
                            // is shown only while the window still exists.
                            if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                    String error = t.getMessage();

                }
            });
        }
    }

    /**
     * Builds a one-element list describing this installed package for the update check. On any
     * exception it logs and returns null.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {

        List<AppsUpdateInfo> objList = new ArrayList<AppsUpdateInfo>();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            String packageName = packageInfo.packageName;
            // Uses the integer versionCode field from PackageInfo, turned into a string.
            String versionCode = String.valueOf(packageInfo.versionCode);
            String versionName = packageInfo.versionName;
            // The device id comes from the DeviceID preferences, with "-1" when it has not been
            // stored.
            String Devices_ID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("DeviceID", "-1");


            AppsUpdateInfo applicationInfo = new AppsUpdateInfo();
            applicationInfo.setAppName(appName);
            applicationInfo.setAppDescription("RatiDevi  Attendance");
            applicationInfo.setPackageName(packageName);
            applicationInfo.setVersionCode(versionCode);
            applicationInfo.setVersionName(versionName);
            applicationInfo.setApkFileName("");
            applicationInfo.setDeviceUpdateRequestID(Devices_ID);
            // Fixed app id "1", with empty user and file fields, is what the server receives for
            // every request from this screen.
            applicationInfo.setAppID("1");
            applicationInfo.setAppUserID("");
            applicationInfo.setSA05_UserID("");
            objList.add(applicationInfo);
            return objList;
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
        }

        return null;
    }

    /**
     * Reports whether either the GPS provider or the network location provider is enabled. A
     * provider whose check throws is counted as disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (gps_enabled || network_enabled) {
            result = true;

        } else {

            result = false;
        }

        return result;
    }

    /**
     * A non-cancelable dialog whose only button opens the system location settings. On return,
     * onResume checks again and shows a new dialog if location is still off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashboardRatideviActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);

        alertDialog.setMessage("Location ");

        // on pressing the button go to the location settings
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new),
                (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        // show the alert message
        alertDialog.show();
    }


    /**
     * Replaces the local hostel student table with the server list for the user's office, then
     * replaces each student's profile photos and sets their profile flag.
     */
    private void GetHostelStudentsData() {

        final SweetAlertDialog pd = new SweetAlertDialog(DashboardRatideviActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        }

        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = devicePrefrences.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // Without an office id no request is made; the progress dialog is dismissed and a short
        // toast is shown.
        if (trainee.getOffice_ID() != null && !trainee.getOffice_ID().equalsIgnoreCase("")) {
            ApiClassRatiDevi.getClient().create(
                    RetrofitInterface.class).doGetListFor_HostelMDM(accessToken, trainee.getOffice_ID()
            ).enqueue(new Callback<List<TraineeDetails>>() {
                @Override
                public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }

                        List<TraineeDetails> lstData = response.body();

                        if (lstData != null && lstData.size() > 0) {
                            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                            dataSources.open();
                            // The table is cleared only when the reply holds at least one item, so
                            // an empty reply keeps the old rows.
                            dataSources.delete_tbl_hostel_students();

                            for (int i = 0; i < lstData.size(); i++) {
                                if (lstData.get(i) != null) {
                                    dataSources.insert_tbl_hostel_students(lstData.get(i));
                                }
                            }
                            // A second pass handles photos. For each student with photos, the old
                            // photo rows for that person are deleted before the new ones are
                            // inserted.
                            for (int i = 0; i < lstData.size(); i++) {
                                if (lstData.get(i).getLstProfilePhoto() != null && lstData.get(i).getLstProfilePhoto().size() > 0) {
                                    dataSources.delete_tbl_ProfilePhotoDataForPersonId(lstData.get(i).getTraineeID());
                                    for (int j = 0; j < lstData.get(i).getLstProfilePhoto().size(); j++) {
                                        dataSources.insert_tbl_ProfilePhotoTakingData(lstData.get(i).getLstProfilePhoto().get(j));
                                    }
                                    // The hostel profile flag is "1" when the first photo has
                                    // non-empty embedding bytes and "0" otherwise, keyed by that
                                    // photo's person id.
                                    if (lstData.get(i).getLstProfilePhoto().get(0) != null && lstData.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null &&
                                            !lstData.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                        dataSources.updateHostelProfile("1", lstData.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    } else {
                                        dataSources.updateHostelProfile("0", lstData.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    }
                                }

                            }
                            dataSources.close();
                            Toast.makeText(DashboardRatideviActivity.this, getString(R.string.hosteldataupdatedsuccessfully), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DashboardRatideviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                        Toast.makeText(DashboardRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }

                }
            });
        } else {
            // The "...." toast is the only feedback for a missing office id.
            pd.dismissWithAnimation();
            Toast.makeText(DashboardRatideviActivity.this, "....", Toast.LENGTH_SHORT).show();
        }

    }

    /// for see who Is Login
    private void GetLoginDetailsFromServer(OTP user_data) {
        // Refetches the logged-in person's record and staff list with the stored token, then
        // rewrites the trainee, teacher and profile-photo tables.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceName = devicePrefrences.getString("DeviceID", "-1");
        String accessToken = devicePrefrences.getString("AccessToken", "0");

        // Mobile number and PIN are URL-encoded before they are passed to the request.
        String mobileno = URLEncoder.encode(user_data.getUser_Mobile());
        String password = URLEncoder.encode(user_data.getPin());

        CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).GettingLoginDataFromServer(accessToken, mobileno, password, deviceName, "0"
        ).enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(Call<Trainee> call, @NonNull Response<Trainee> response) {
                Date currentTime = new Date();

                // The server date stamped on each teacher is today in Asia/Kolkata, formatted
                // dd-MM-yyyy.
                final String CurrentTime = _formatDate(currentTime, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Trainee lst = response.body();
                    DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                    dataSources.open();
                    // The trainee table is emptied before the reply is checked. If the returned
                    // mobile is empty, nothing is inserted and no message is shown.
                    dataSources.delete_tbl_TraineeDetails();
                    dataSources.close();

                    if (lst.getMobileNo() != null && !lst.getMobileNo().equalsIgnoreCase("")) {
                        // A reply without a PIN keeps the one used to log in, so later staff
                        // refreshes can rebuild the credentials.
                        if (lst.getUser_Pin() == null) {
                            lst.setUser_Pin(user_data.getPin());
                        }
                        long val = 0;
                        if (lst.getMobileNo() != null) {
                            // The stored app location is saved with the person; each coordinate is
                            // "0.0" when it was never recorded.
                            SharedPreferences sharedPreferencess = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                            String latitude = sharedPreferencess.getString("latitude", "0.0");
                            String longitude = sharedPreferencess.getString("longitude", "0.0");
                            lst.setLattitude(latitude);
                            lst.setLongitude(longitude);
                            lst.setIsMarker("1");
                            dataSources.open();
                            val = dataSources.insertTraineePersonDetails(lst);
                            dataSources.close();
                        }
                        // The teacher and photo tables are rewritten only when the trainee insert
                        // returned a positive row id and the staff list is non-empty.
                        if (val > 0) {
                            if (lst.getLstTeacher() != null && lst.getLstTeacher().size() > 0) {
                                dataSources.open();
                                // Teacher rows and both profile-photo tables are cleared together,
                                // so photo data stays in step with the new staff list.
                                dataSources.delete_tbl_teacherDetails();
                                dataSources.delete_tbl_ProfilePhoto();
                                dataSources.delete_tbl_ProfilePhotoData();
                                dataSources.close();
                                for (int i = 0; i < lst.getLstTeacher().size(); i++) {
                                    if (lst.getLstTeacher().get(i) != null) {
                                        lst.getLstTeacher().get(i).setServerDate(CurrentTime);
                                        dataSources.open();
                                        dataSources.insert_tbl_teacherDetails(lst.getLstTeacher().get(i));
                                        if (lst.getLstTeacher().get(i).getLstProfilePhoto() != null &&
                                                lst.getLstTeacher().get(i).getLstProfilePhoto().size() > 0) {
                                            for (int j = 0; j < lst.getLstTeacher().get(i).getLstProfilePhoto().size(); j++) {
                                                // Each photo is inserted into two tables. A null
                                                // sync flag is set to "true" between the two
                                                // inserts, so only the second insert sees that
                                                // default.
                                                dataSources.insert_tbl_ProfilePhotoDetails(lst.getLstTeacher().get(i).getLstProfilePhoto().get(j));
                                                if (lst.getLstTeacher().get(i).getLstProfilePhoto().get(j).getProfile_IsSync() == null) {
                                                    lst.getLstTeacher().get(i).getLstProfilePhoto().get(j).setProfile_IsSync("true");
                                                }
                                                dataSources.insert_tbl_ProfilePhotoTakingData(lst.getLstTeacher().get(i).getLstProfilePhoto().get(j));

                                                // The profile flag follows the embedding bytes of
                                                // the teacher's first photo, the same test as in the
                                                // hostel refresh. It is re-applied on every pass of
                                                // the inner loop.
                                                if (lst.getLstTeacher().get(i).getLstProfilePhoto().get(0) != null && lst.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null &&
                                                        !lst.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    dataSources.updateProfile("1", lst.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    dataSources.updateProfile("0", lst.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }
                                            }
                                        }
                                        dataSources.close();
                                    }
                                }
                            }
                        }
                        // The success toast appears whenever the reply had a mobile number, even
                        // if the trainee insert returned 0.
                        Toast.makeText(DashboardRatideviActivity.this, getString(R.string.staffdataupdatedsuccessfully), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardRatideviActivity.this, "त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the local student table with the trainee's student list from the server, stamping
     * each row with today's date in Asia/Kolkata and marking it active.
     */
    private void GetTraineeStudentsData() {
        Date currentTime = new Date();
        final String CurrentTime = _formatDate(currentTime, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        final SweetAlertDialog pd = new SweetAlertDialog(DashboardRatideviActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        }

        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = devicePrefrences.getString("AccessToken", "0");


        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
        dataSources.open();
        // The trainee id is read from the database at call time, not from the field loaded in
        // onCreate.
        String TraineeID = dataSources.getTraineeDetails().getTraineeID();
        dataSources.close();

        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).doGetListFor_GetTraineeDetails(accessToken, TraineeID
        ).enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }

                    List<TraineeDetails> lstData = response.body();

                    if (lstData != null && lstData.size() > 0) {
                        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                        dataSources.open();
                        // The student table is cleared only when the reply holds at least one
                        // item.
                        dataSources.delete_tbl_StudentDetailsALong();
                        for (int i = 0; i < lstData.size(); i++) {
                            if (lstData.get(i) != null) {
                                // Every inserted student gets IsActive "1" and a dd-MM-yyyy server
                                // date, whatever the server sent for those fields.
                                lstData.get(i).setServerDate(CurrentTime);
                                lstData.get(i).setIsActive("1");
                                dataSources.insert_tbl_StudentDetails(lstData.get(i));
                                if (lstData.get(i).getLstProfilePhoto() != null && lstData.get(i).getLstProfilePhoto().size() > 0) {
                                    // Each student's old photo rows are replaced only when the
                                    // reply carries photos for that student; students without
                                    // photos keep their existing rows.
                                    dataSources.delete_tbl_ProfilePhotoDataForPersonId(lstData.get(i).getTraineeID());
                                    for (int j = 0; j < lstData.get(i).getLstProfilePhoto().size(); j++) {
                                        dataSources.insert_tbl_ProfilePhotoTakingData(lstData.get(i).getLstProfilePhoto().get(j));
                                    }
                                    // The trainee profile flag is "1" when the first photo has
                                    // non-empty embedding bytes and "0" otherwise.
                                    if (lstData.get(i).getLstProfilePhoto().get(0) != null && lstData.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null &&
                                            !lstData.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                        dataSources.updateTraineeProfile("1", lstData.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    } else {
                                        dataSources.updateTraineeProfile("0", lstData.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    }
                                }
                            }
                        }
                        dataSources.close();
                        Toast.makeText(DashboardRatideviActivity.this, getString(R.string.studentdataupdatedsuccessfully), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DashboardRatideviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(DashboardRatideviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sends one attendance record and, when the first reply element reports "Success", marks the
     * local row as synced by its common id, with toasts for each outcome.
     */
    private void SavingDataForTakeAttendanceDetails(final tbl_Attendance table_attendence) {
        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = devicePrefrences.getString("AccessToken", "0");
        CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).gettingToSaveAttendanceDetails(accessToken, table_attendence
        ).enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {

                if (response != null) {
                    if (response.code() == 200 && response.body() != null) {
                        List<tbl_Attendance> lstAttendanceInfo = response.body();
                        // Only the first element of the reply is inspected; the comparison on
                        // "Success" ignores letter case.
                        if (lstAttendanceInfo.get(0).getResultString() != null && lstAttendanceInfo.get(0).getResultString().equalsIgnoreCase("Success")) {
                            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                            dataSources.open();
                            // A positive update count from DataSources is what triggers the
                            // success toast.
                            final long ID = dataSources.update_tbl_AttendanceDetails(lstAttendanceInfo.get(0).getCommonId());
                            if (ID > 0) {
                                Toast.makeText(DashboardRatideviActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();

                            }
                            dataSources.close();
                        } else {
                            // Any other result string is shown as it was returned.
                            Toast.makeText(DashboardRatideviActivity.this, "ResultString : " + lstAttendanceInfo.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(DashboardRatideviActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                String str_Error = t.getMessage();

            }
        });
    }

    /**
     * Refreshes the stored face-master timing row for the trainee's district and office.
     */
    private void getTimeforAttendance() {

        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
        dataSources.open();
        String District_Id = dataSources.getTraineeDetails().getDistrictID();
        String Office_Id = dataSources.getTraineeDetails().getOffice_ID();

        dataSources.close();

        // District "3" is sent as "1", and any other district id, including null, as "0".
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).GetMasterData(District_Id != null && District_Id.equalsIgnoreCase("3") ? "1" : "0", Office_Id).enqueue(new Callback<FaceMaster>()
        {
            @Override
            public void onResponse(Call<FaceMaster> call, Response<FaceMaster> response) {

                if (response.code() == 200 && response.body() != null) {
                    FaceMaster faceMaster = response.body();
                    // The local row is replaced only when both the morning and evening times are
                    // present. The callback reopens the DataSources instance that was closed
                    // above.
                    if (faceMaster.getMorningTime() != null && faceMaster.getEveningTime() != null) {
                        dataSources.open();
                        dataSources.deletetblfaceMaster();
                        dataSources.insertfacemaster(faceMaster);
                        dataSources.close();
                    }

                }
            }

            @Override
            public void onFailure(Call<FaceMaster> call, Throwable t) {

            }
        });
    }

    /**
     * Silent variant of the attendance push used from onCreate. It shows a progress dialog and
     * updates the local row on "Success", but gives no toast for any result.
     */
    private void SavingDataForTakeAttendanceDetailsNew(final tbl_Attendance table_attendence) {

        final SweetAlertDialog pd = new SweetAlertDialog(DashboardRatideviActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = devicePrefrences.getString("AccessToken", "0");
        CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).gettingToSaveAttendanceDetails(accessToken, table_attendence
        ).enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // The dialog is closed before the response is examined, so it goes away even when
                // the reply is not 200.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (response != null) {
                    if (response.code() == 200 && response.body() != null) {
                        List<tbl_Attendance> lstAttendanceInfo = response.body();
                        if (lstAttendanceInfo.get(0).getResultString() != null && lstAttendanceInfo.get(0).getResultString().equalsIgnoreCase("Success")) {
                            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                            dataSources.open();
                            final long ID = dataSources.update_tbl_AttendanceDetails(lstAttendanceInfo.get(0).getCommonId());
                            dataSources.close();
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                String str_Error = t.getMessage();
            }
        });
    }

    /**
     * Asks the server for the base path for uploaded files, then starts the chunked upload of this
     * photo record if it lists at least one photo.
     */
    private void SaveAndFileUploadDataProfile(final tbl_ProfilePhoto ptoto) {


        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).doGetImagePathFromServer(
        ).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object objString = response.body();
                    if (objString != null && !objString.equals("")) {
                        // The body is cast to String, so the server is expected to return a plain
                        // JSON string here.
                        String serverURLForProfileFiles = (String) objString;
                        // The upload endpoint is the returned base followed by the fixed path
                        // segment for profile uploads.
                        String IP_ADDRESS = serverURLForProfileFiles + "/Fileupload/savefileforVeerangana/";
                        if (ptoto != null) {
                            if (ptoto.getLstPhoto() != null) {
                                if (ptoto.getLstPhoto().size() > 0) {
                                    // Each call starts its own AsyncTask; several pending photo
                                    // records upload in parallel with one another.
                                    new DashboardRatideviActivity.threadPhotoUploadingProfile(DashboardRatideviActivity.this, ptoto, IP_ADDRESS).execute();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String Error = t.getMessage();
            }
        });

    }

     /**
      * Uploads every file in a profile-photo record in turn, rewrites each file path to its server
      * location, and saves the record on the server once all uploads succeed.
      */
     public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        tbl_ProfilePhoto objtbl_profilePhoto;
        Context mContext;
        /**
         * Holds the result of the last upload attempt. It stays false when the photo list is
         * empty, so nothing is saved in that case.
         */
        boolean transferred = false;
        String StrUrls;

        /**
         * Only the record and the URL are kept; the context argument is not stored.
         */
        public threadPhotoUploadingProfile(Context context, tbl_ProfilePhoto objtbl_profilePhoto, String StrUrls) {
            this.objtbl_profilePhoto = objtbl_profilePhoto;
            this.StrUrls = StrUrls;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
            dataSources.open();
            // The UserName header is the logged-in trainee's id, read from the database on the
            // background thread.
            String PersonIdstr = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (objtbl_profilePhoto.getLstPhoto() != null) {
                for (int x = 0; x < objtbl_profilePhoto.getLstPhoto().size(); x++) {
                    // Each upload starts at offset 0 with "Veerangana/Profile" as its target
                    // folder; the name and path are trimmed first.
                    transferred = sendFileResumable(StrUrls, objtbl_profilePhoto.getLstPhoto().get(x).getProfile_FileName().trim(), 0l, PersonIdstr,  "Veerangana/Profile", objtbl_profilePhoto.getLstPhoto().get(x).getProfile_FilePath().trim());
                    if (transferred) {
                        // After a successful upload, the local path is replaced by the
                        // server-relative path. This is the prefix that onCreate tests to load the
                        // header photo remotely.
                        String filePath = "Files/Veerangana/Profile/" + objtbl_profilePhoto.getLstPhoto().get(x).getProfile_FileName();
                        objtbl_profilePhoto.getLstPhoto().get(x).setProfile_FilePath(filePath);
                    } else {
                        break;
                    }
                }

            }
            dataSources.close();
            // The loop stops at the first photo that fails, so true is returned only when every
            // photo was uploaded.
            return transferred;

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only a fully successful upload leads to the server-side profile save.
            if (aBoolean) {
                SavingDataForProfileCreation(objtbl_profilePhoto);
            }
        }

    }

    /**
     * Saves the profile-photo record, now holding server paths, and on "Success" marks the
     * person's local photos as synced using the first returned photo's person id.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto profilePhoto) {
        SharedPreferences devicePrefrences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = devicePrefrences.getString("AccessToken", "0");
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).gettingToSaveProfilePhotoDetails(accessToken, profilePhoto
        ).enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {

                if (response.code() == 200 && response.body() != null) {
                    tbl_ProfilePhoto lst = response.body();
                    if (lst.getResultString() != null && lst.getResultString().equalsIgnoreCase("Success")) {

                        if (lst.getLstPhoto() != null && lst.getLstPhoto().size() > 0) {
                            DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                            dataSources.open();
                            // Without a person id on the first returned photo, no local row is
                            // marked.
                            if (lst.getLstPhoto().get(0).getProfile_PersonID() != null) {
                                dataSources.update_ProfilePhotoDetails(lst.getLstPhoto().get(0).getProfile_PersonID());
                            }

                            dataSources.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
                String strError = t.getMessage();
            }
        });
    }

    // Uploads the file in 1 MB chunks, then sends any remaining bytes in a final request
    private boolean sendFileResumable(String url, String FileName, long startOffset, String UserName, String FileFor, String FilePath) {


        // The outer try exists only so that the finally block closes the stream on every return
        // path.
        boolean result = false;
        FileInputStream fis = null;
        try {

        long totalBytes = 0l;
        try {
            // A name containing ".pdf" treats the path as a content URI opened through the
            // ContentResolver; any other name is opened as a plain file path.
            if (FileName != null && FileName.contains(".pdf")) {

                ContentResolver Cr = getContentResolver();
                fis = (FileInputStream) Cr.openInputStream(Uri.parse(FilePath));

            } else {
                fis = new FileInputStream(FilePath);
            }

            // totalBytes is measured before any skip. For a file stream, available() gives the
            // bytes left to read, which here is the whole file.
            totalBytes = fis != null ? fis.available() : 0;
        } catch (IOException e) {

            // A file that cannot be opened fails the upload before any request is made.
            return false;
        }
        try {
            long availableBytes = 0;
            if (fis != null) {
                // After skipping, availableBytes counts only the bytes still to send.
                fis.skip(startOffset);
                availableBytes = fis.available();
            }
            // Each full request carries exactly 1,048,576 bytes.
            int chunkSize = 1024 * 1024;
            long Uploadlength = startOffset;
            // For example, 2,621,440 bytes at offset 0 give two full chunks and 524,288 remaining
            // bytes, that is three requests in all.
            int numOfChunks = (int) availableBytes / chunkSize;
            int remainingBytes = (int) availableBytes - (numOfChunks * chunkSize);
            // length counts the bytes placed in the current request and is reset only after a full
            // chunk. Each pass opens a new POST connection.
            for (long i = 0, length = 0; i < numOfChunks; i++) {
                HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UserName);
                httpUrlConnection.setRequestProperty("FileName", FileName);
                httpUrlConnection.setRequestProperty("FileFor", FileFor);
                // The Available header always states the full chunk size for these requests.
                httpUrlConnection.setRequestProperty("Available", String.valueOf(chunkSize));
                // Resume is "false" only for the first request of an upload that starts at offset
                // 0; every later request says "true".
                if (i > 0 || startOffset > 0)
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                else
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buffer = new byte[chunkSize];
                int read;
                // Reads continue until the chunk is full, because a single read can return fewer
                // bytes than asked.
                while ((read = fis.read(buffer, 0, (int) (chunkSize - length))) != -1) {
                    length += read;
                    Uploadlength += read;
                    try {
                        bos.write(buffer, 0, read);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    // Reaching exactly one chunk ends this request's body; the next chunk goes in
                    // a new connection.
                    if (length == chunkSize) {
                        bos.flush();
                        length = 0;
                        break;
                    }
                }
                bos.close();
                // Any status other than 200 stops the upload and returns false, so later chunks
                // are not sent.
                int res = httpUrlConnection.getResponseCode();
                if (res == HttpURLConnection.HTTP_OK) {
                    httpUrlConnection.disconnect();
                } else {
                    httpUrlConnection.disconnect();
                    return false;
                }
            }

            // The tail request carries the bytes left after the full chunks, with a fixed-length
            // body of that size.
            if (remainingBytes > 0) {
                HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UserName);
                httpUrlConnection.setRequestProperty("FileName", FileName);
                httpUrlConnection.setRequestProperty("FileFor", FileFor);
                httpUrlConnection.setRequestProperty("Available", String.valueOf(remainingBytes));
                // The tail counts as a resumed part whenever at least one full chunk went before
                // it.
                if (numOfChunks > 0)
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                else
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));

                httpUrlConnection.setFixedLengthStreamingMode(remainingBytes);
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                // The buffer is sized to the tail, so one or more reads fill it and the loop stops
                // when the total reaches remainingBytes.
                byte[] buffer = new byte[remainingBytes];
                int length;
                long data = 0;
                while ((length = fis.read(buffer)) != -1) {
                    data += length;
                    try {
                        bos.write(buffer, 0, length);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    if (data == remainingBytes) {
                        bos.flush();
                        break;
                    }
                }
                bos.close();
                // With a tail, the method's result is the status of this last request alone.
                int res = httpUrlConnection.getResponseCode();
                if (res == HttpURLConnection.HTTP_OK) {
                    result = true;
                    httpUrlConnection.disconnect();
                } else {
                    Log.i("DEBUG", "Excetion while uploading file : " + httpUrlConnection.getHeaderField("Exception"));
                    result = false;
                    httpUrlConnection.disconnect();
                }
            } else {
                // With no tail, success means every byte was counted. Uploadlength starts at
                // startOffset, so 3 MiB with a 1 MiB offset gives 1 + 2 = 3 MiB, which matches
                // totalBytes. An empty file gives 0 == 0 and returns true.
                return Uploadlength == totalBytes ? true : false;
            }
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        return result;
        } finally {
            // Close errors are ignored, so they cannot change the result already decided.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Fetches the server configuration map and stores its "appkey" entry as the liveness key in
     * the ApiURL preferences. The ForWhat argument is not used.
     */
    private void GetApiURLFromServer(String ForWhat) {
        ApiClassRatiDevi.getClientNew().create(
                RetrofitInterface.class).doGetBaseURLServer(
        ).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) response.body();
                    // String.valueOf turns a missing entry into the text "null". That value is not
                    // "N/A", so later checks in onCreate and onResume will not fetch again.
                    String appkey = String.valueOf(data.get("appkey"));
                    SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("APPLivenessSDK_Key", appkey);
                    // commit writes the value to disk synchronously before the callback ends.
                    editor.commit();
                    editor.apply();

                } else {
                    Toast.makeText(DashboardRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(DashboardRatideviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does it ask whether to
     * leave.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            OpenAlertDilogForFirstTimeLogOut();
        }

    }

    /**
     * Confirming finishes the dashboard; declining only dismisses the dialog.
     */
    private void OpenAlertDilogForFirstTimeLogOut() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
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
     * Downloads the class and section lists and replaces each local table separately. A list that
     * comes back null or empty leaves its table untouched.
     */
    private void GetlstClass() {
        final SweetAlertDialog pd = new SweetAlertDialog(DashboardRatideviActivity.this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).GetClassSection(
        ).enqueue(new Callback<ClassSection>() {
            @Override
            public void onResponse(Call<ClassSection> call, Response<ClassSection> response) {
                // The progress dialog is closed before the reply is checked, so non-200 replies
                // also release the screen.
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                if (response.body() != null && response.code() == 200) {
                    ClassSection classSection = response.body();
                    DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                    dataSources.open();
                    List<lstClass> lstClass = classSection.getLstClass();
                    List<lstSection> lstSection = classSection.getLstSection();
                    // The class table is cleared only when there are classes to insert in its
                    // place.
                    if (lstClass != null && lstClass.size() > 0) {

                        dataSources.delete_tbl_lstClass();
                        for (lstClass objClas : lstClass) {
                            dataSources.insert_tbl_lstClass(objClas);
                        }
                    }
                    // Sections follow the same rule, independently of the classes.
                    if (lstSection != null && lstSection.size() > 0) {
                        dataSources.delete_tbl_lstSection();
                        for (lstSection objSection : lstSection) {
                            dataSources.insert_tbl_lstSection(objSection);
                        }
                    }
                    dataSources.close();
                }
            }

            @Override
            public void onFailure(Call<ClassSection> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Asks the server for the office's school-location record, stores it locally, and then routes
     * to the requested target. It falls back to the local row on error or failure.
     */
    private void GetSchoolLocationStatusDataFromServer(String ForWhat) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
        dataSources.open();
        // The office id comes from the trainee row read at call time.
        Trainee objTrainee = dataSources.getTraineeDetails();
        dataSources.close();
        ApiClassRatiDevi.getClient().create(
                RetrofitInterface.class).GetSchoolLocationInfo(objTrainee.getOffice_ID()
        ).enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                if (response.body() != null && response.code() == 200) {
                    M05_SchoolLocation Verification_data = response.body();
                    // A reply without a school id means the location is not on the server: the
                    // local location and photo tables are cleared and the map screen opens so the
                    // location can be captured.
                    if (Verification_data.getLocation_SchoolID() == null) {
                        Toast.makeText(DashboardRatideviActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent intent = new Intent(DashboardRatideviActivity.this, MapsRatideviActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();
                    } else {
                        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
                        dataSources.open();
                        M05_SchoolLocation objLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        // The local row is updated when one exists with a school id and a
                        // non-empty verified flag; otherwise the reply is inserted as a new row.
                        if (objLocation != null && objLocation.getLocation_SchoolID() != null &&
                                objLocation.getLocation_IsVerified() != null && !objLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(Verification_data.getLocation_SchoolID(), Verification_data);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(Verification_data);
                        }
                        dataSources.close();
                        // Routing reads the row just saved, not the field loaded in onCreate.
                        getLocationVerifiedWorkWithIntent(ForWhat);
                    }
                } else {
                    // A non-200 reply shows the code and then still routes, using whatever is
                    // stored locally.
                    Toast.makeText(DashboardRatideviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntent(ForWhat);
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // On a network failure the dialog closes and the local row decides the route.
                getLocationVerifiedWorkWithIntent(ForWhat);
            }
        });

    }

    /**
     * Routes by the locally stored verified flag. "1" opens the screen for ForWhat, "0" shows a
     * not-verified notice, and any other non-null value offers to recapture the location. A
     * missing row or a null flag does nothing.
     */
    private void getLocationVerifiedWorkWithIntent(String ForWhat) {
        DataSources dataSources = new DataSources(DashboardRatideviActivity.this);
        dataSources.open();
        M05_SchoolLocation objLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        dataSources.close();
        if (objLocation != null && objLocation.getLocation_IsVerified() != null) {
            if (objLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {
                // 1 Means - True
                if (ForWhat.equalsIgnoreCase("Self")) {
                    // "Self" opens the personal attendance dashboard with forWhat
                    // "TrainerAttendance".
                    Intent intent = new Intent(DashboardRatideviActivity.this, AttendanceDashboardRatiDeviActivity.class);
                    intent.putExtra("forWhat", "TrainerAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (ForWhat.equalsIgnoreCase("Hostel")) {
                    // "Hostel" opens the hostel companion dashboard, with no extras.
                    Intent intent = new Intent(DashboardRatideviActivity.this, HostelCompanionDashboardRatiDeviActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (ForWhat.equalsIgnoreCase("Student")) {
                    // "Student", "Staff" and "PrincipalStudent" each pass the trainee's district
                    // id and forWhat "TraineeAttendance" to their screen. The trainee is the field
                    // read in onCreate.
                    Intent intent = new Intent(DashboardRatideviActivity.this, TraineeStudentsMainRatiDeviActivity.class);
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (ForWhat.equalsIgnoreCase("Staff")) {
                    Intent intent = new Intent(DashboardRatideviActivity.this, TeacherStaffFaceCaptureRatiDeviActivity.class);
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (ForWhat.equalsIgnoreCase("PrincipalStudent")) {
                    Intent intent = new Intent(DashboardRatideviActivity.this, PrincipalStudentFaceCaptureRatiDeviActivity.class);
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                }
            } else if (objLocation.getLocation_IsVerified().equalsIgnoreCase("0")) {

                // Not verified: the user only gets a notice that can be dismissed, and nothing is
                // opened.
                final SweetAlertDialog pDialog = new SweetAlertDialog(DashboardRatideviActivity.this);
                pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                pDialog.setContentText(getResources().getString(R.string.You_are_not_verified));
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog ->
                        sweetAlertDialog.dismissWithAnimation());
                pDialog.show();

            } else {
                // Location not found in server
                AlertDialog.Builder builder = new AlertDialog.Builder(DashboardRatideviActivity.this);
                // Confirming clears both local location tables before opening the map screen, so
                // the capture starts with no old row.
                builder.setMessage(getResources().getString(R.string.locationnotfound));
                builder.setCancelable(false);
                builder.setIcon(R.drawable.ic_cross);
                builder.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    DataSources dataSources1 = new DataSources(DashboardRatideviActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent intent = new Intent(DashboardRatideviActivity.this, MapsRatideviActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                });
                builder.show();
            }

        }
    }

    /**
     * Sets row visibility by role. The checks go in order: IsHead "1", IsTrainer "True",
     * designation 13, 15, 27 or 30, IsHead "2", then everything else. It does nothing when the
     * trainee, name or designation is missing.
     */
    private void viewManage() {
        if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null) {
            // Head view: staff list, staff and monthly student reports, and principal student
            // attendance are shown; trainer and hostel rows are hidden.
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
            } else if (trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("13") ||
                    trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("15") ||
                    trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("27") ||
                    trainee.getDesignation_ID() != null && !trainee.getDesignation_ID().equalsIgnoreCase("") && trainee.getDesignation_ID().equalsIgnoreCase("30")) {
                // Hostel-type designations: the attendance card and hostel row are shown, and the
                // main report block and every other role-specific row are hidden.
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
            }  else if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("2")) {
                // only attendece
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
                // Fallback for any other user: every role-specific row is hidden, while rows this
                // branch does not touch keep their layout visibility.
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



}

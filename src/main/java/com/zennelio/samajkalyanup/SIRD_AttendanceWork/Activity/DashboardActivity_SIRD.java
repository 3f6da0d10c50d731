/*
 * Runs the dashboard screen and its navigation drawer for the trainee stored in the local
 * database. The trainee's post id decides whether a FragmentForAssistant fills the main frame.
 * onCreate reads the trainee, the stored eye-blink/hand-detection settings and the reels list
 * through one DataSources session, and fetches the settings from the server when any value is
 * missing. onResume registers a connectivity and battery receiver, checks for an app update and
 * asks for location services. Profile sync is a chain: fetch the server file path, upload each
 * photo in chunks on an AsyncTask, then post the profile details and mark the local rows as
 * synced.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.BackgroundWatcher.WifiWatcher;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadVideo;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fragment.FragmentForAssistant;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.LoginWork.LoginActivitySird;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Thread.AutomaticSaveData;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Thread.SavingThreadForTakeAttendanceData;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.LanguageUtils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns the drawer, the options menu and back-press handling. It also starts every
 * network call and background task that this screen triggers.
 */
public class DashboardActivity_SIRD extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    BottomNavigationView bottomNavigationView;
    NavigationView navigation;
    FrameLayout FrameLayout_Main;
    DrawerLayout drawer_layout;
    Trainee trainee;
    TextView Tv_forUsername;
    /**
     * Holds 1 after the home button opened the drawer and 0 after it closed it. Only the home
     * button changes it, so a drawer closed by swipe or by an item tap still counts as open until
     * the next home press.
     */
    int count = 0;
    ActionBarDrawerToggle toggle;
    FragmentForAssistant fragmentForAssistant;
    EyeBlinkHandDetection eyeBlinkHandDetection;
    WifiWatcher wifiWatcher;
    List<itbp_UploadVideo> itbp_uploadVideoreels = new ArrayList<>();
    /**
     * Starts as "" and is replaced by the stored trainee's post id in onCreate. It chooses the
     * fragment and is passed into it.
     */
    String post_Id = "", forWhat;
    List<tbl_AttendanceAbscentReason> abscentReasonList = new ArrayList<>();
    TextView tv_AttenenceData, tv_ProfileData;
    TextView tv_ExamData;
    private boolean isUpdateClicked = false;
    /**
     * Created on the first resume with a connection and reused on later resumes. onDestroy
     * unregisters it.
     */
    AutomaticSaveData automaticSaveData;
    /**
     * Set on the first back press and cleared 2000 ms later by resetBackPressFlag. A second press
     * while it is still true opens the exit dialog.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Bound to the main looper, so the reset runnable runs on the UI thread and the flag is never
     * touched from two threads.
     */
    private Handler backPressHandler = new Handler(Looper.getMainLooper());
    private Runnable resetBackPressFlag = () -> doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sird);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.Parrot));
        getSupportActionBar().setBackgroundDrawable(getSupportActionBar().getThemedContext().getDrawable(R.drawable.action_bar_drawable_sird));
        // Must run before any use of navigation, drawer_layout or Tv_forUsername below. Until it
        // runs, those fields are null.
        FindViewByIds();

        // Only "hi" and "en" are reapplied. A null or any other stored value leaves the current
        // locale unchanged.
        GlobalClass.Lang = LanguageUtils.getSelectedLanguage(this);
        if (GlobalClass.Lang != null && GlobalClass.Lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "hi");
        } else if (GlobalClass.Lang != null && GlobalClass.Lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "en");
        }
        Intent i = getIntent();
        // forWhat stays null when the launching intent carries no "forWhat" extra, and that null
        // is handed to the fragment as is.
        if (i != null)
            forWhat = i.getStringExtra("forWhat");
        navigation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(DashboardActivity_SIRD.this, "its working", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        // One open DataSources session serves the three reads below and is closed after the reels
        // list is loaded.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        eyeBlinkHandDetection = dataSources.gettbl_EyeBlinkerHandDetection();

        // A refetch is needed when there is no stored row or when any of its front-camera,
        // back-camera or map-distance values is null. The fetch is asynchronous and writes only to
        // the database, so the eyeBlinkHandDetection field keeps the value read here for this
        // screen's lifetime.
        if (eyeBlinkHandDetection == null || eyeBlinkHandDetection.getFrontCameraValue() == null ||
                eyeBlinkHandDetection.getBackCameraValue() == null || eyeBlinkHandDetection.getMapDistance() == null) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                ThreadForUpdateEye();
            } else {
                Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }
        }


        // post_Id is read from the trainee without a null check, so this path needs a stored
        // trainee row.
        trainee = dataSources.getTraineeDetails();
        post_Id = trainee.getPost_Id();
        itbp_uploadVideoreels = dataSources.getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoType();
        dataSources.close();

        // Post ids 2, 14, 15 and 17 take this branch and 5 takes the next one. Both create the
        // same fragment with the same arguments. Any other id leaves FrameLayout_Main empty.
        if (post_Id.equalsIgnoreCase("2") || post_Id.equalsIgnoreCase("15") || post_Id.equalsIgnoreCase("14") || post_Id.equalsIgnoreCase("17")) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            fragmentForAssistant = new FragmentForAssistant(this, forWhat, post_Id);
            ft.replace(R.id.FrameLayout_Main, fragmentForAssistant);
            // commit() only schedules the transaction, so the fragment is attached after onCreate
            // returns, not at this line.
            ft.commit();
        } else if (post_Id.equalsIgnoreCase("5")) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            fragmentForAssistant = new FragmentForAssistant(this, forWhat, post_Id);
            ft.replace(R.id.FrameLayout_Main, fragmentForAssistant);
            ft.commit();
        }

        try {
            navigation.setItemIconTintList(null);
            if (trainee != null && trainee.getTaineeName() != null) {
                // Builds the welcome label, the name and the designation in parentheses. For name
                // "A" and designation "B" the text is "<welcome> : A (B)". A null trainee or name
                // gives "N/A", and any exception here is swallowed so the rest of setup still
                // runs.
                Tv_forUsername.setText(getResources().getString(R.string.welcome) + " : " + trainee.getTaineeName() + " (" + trainee.getTraineeDesignation() + ")");
            } else {
                Tv_forUsername.setText("N/A");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Passing null as the icon tint keeps each menu icon's own colours; only the item text is
        // recoloured.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark1)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);
        // No toolbar is passed, so the toggle draws no icon of its own. Opening and closing come
        // from the home-button handling in onOptionsItemSelected.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);

        drawer_layout.addDrawerListener(toggle);

        toggle.syncState();

        // Writes "False" to the logout flag each time the dashboard is created. The logout dialog
        // sets it to "true" and the clear-profile dialog erases the file. commit() writes
        // synchronously before onCreate continues.
        SharedPreferences prefLogout = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefLogout.edit();
        edit.putString("Logout", "False");
        edit.commit();

        // All five views come from header 0 of the NavigationView. The attendance and profile
        // counters are left empty here and filled each time the home button opens the drawer.
        TextView tv_LoginPersonName = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_LoginPersonName);
        TextView tv_Designation = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_Designation);
        tv_AttenenceData = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_AttenenceData);
        tv_ProfileData = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_ProfileData);
        tv_ExamData = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_ExamData);

        // The same trainee fields as the welcome line, but without the try block. A null trainee
        // would stop onCreate here.
        if (trainee.getTaineeName() != null) {
            tv_LoginPersonName.setText(trainee.getTaineeName());
        } else {
            tv_LoginPersonName.setText("N/A");
        }
        if (trainee.getTraineeDesignation() != null) {
            tv_Designation.setText(trainee.getTraineeDesignation());
        } else {
            tv_Designation.setText("N/A");
        }


    }

    /**
     * Refreshes the detection settings from the server with the stored access token. When the
     * static API URL is null or empty it is restored from the "URL" key of the ApiURL preferences,
     * and it stays null if that key is absent.
     */
    private void ThreadForUpdateEye() {
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences UpdatesURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = UpdatesURL.getString("URL", null);
        }
        SharedPreferences apiid = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = apiid.getString("DeviceID", "-1");
        String AccessToken = apiid.getString("AccessToken", "0");
        Call<EyeBlinkHandDetection> getCall = ApiClass.getClient().create(RetrofitInterface.class).doGetObjForEyeBlinkHandDetectionData(AccessToken);
        getCall.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(Call<EyeBlinkHandDetection> call, Response<EyeBlinkHandDetection> response) {
                // Only a 200 response with a body is stored. Any other response and every failure
                // are dropped with no message to the user.
                if (response.body() != null && response.code() == 200) {
                    EyeBlinkHandDetection eyeBlinkHandDetection = response.body();
                    DataSources dataSources = new DataSources(DashboardActivity_SIRD.this);
                    dataSources.open();
                    // Keeps the table to a single upsert target: the row is updated when any row
                    // exists and inserted when the table is empty.
                    long count = dataSources.get_tbl_EyeBlinkAndandDetection_count();
                    if (count > 0) {
                        dataSources.update_tbl_EyeBlinkAndandDetection(eyeBlinkHandDetection);
                    } else {
                        dataSources.insert_tbl_EyeBlinkAndandDetection(eyeBlinkHandDetection);
                    }
                    dataSources.close();
                }
            }

            @Override
            public void onFailure(Call<EyeBlinkHandDetection> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * Binds the views declared in activity_main_sird. The casts assume each id belongs to a view
     * of the named type.
     */
    private void FindViewByIds() {
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        FrameLayout_Main = (FrameLayout) findViewById(R.id.FrameLayout_Main);
        navigation = (NavigationView) findViewById(R.id.nav_view);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Tv_forUsername = (TextView) findViewById(R.id.Tv_forUsername);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the action bar's home button as the drawer switch and the sync menu item as a
     * connectivity check.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toggle == item) {
            toggle.syncState();
        }
        if (item.getItemId() == android.R.id.home) {
            // On an opening press the pending counts are read fresh from the database, so they
            // reflect syncs made since the last opening.
            if (count == 0) {
                try {
                    DataSources dataSources = new DataSources(this);
                    dataSources.open();
                    // The attendance count is the size of the full list that this accessor
                    // returns. The profile count comes from a separate unsynced-count query.
                    List<tbl_Attendance> tbl_attendanceList1 = dataSources.getAllObjOfSweeperAttendanceDetails();
                    String post_id = dataSources.getTraineeDetails().getPost_Id();
                    Long count_profile_unsync = dataSources.get_ProfilePhotoDetailsUnsync_count();
                    dataSources.close();
                    // For the same five post ids as onCreate, the counters are shown. With 3
                    // attendance rows and 1 unsynced photo the texts end in ": ( 3 )" and ": (
                    // 1)". Any other post id hides the sync-attendance menu item instead.
                    if (post_id != null && (post_id.equalsIgnoreCase("2") || post_id.equalsIgnoreCase("5") || post_id.equalsIgnoreCase("15") || post_id.equalsIgnoreCase("14") || post_id.equalsIgnoreCase("17"))) {
                        tv_AttenenceData.setText(getResources().getString(R.string.pending_sync_attendance_data_sird) + " : ( " + tbl_attendanceList1.size() + " )");
                        tv_ProfileData.setText(getResources().getString(R.string.sync_profile_data_sird) + " : ( " + count_profile_unsync + ")");
                    } else {
                        navigation.getMenu().findItem(R.id.nav_syncattendance).setVisible(false);
                    }
                } catch (Exception e) {
                }
                // Reached even when the counter update threw, because the catch block is empty.
                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }
        // This item does nothing beyond showing a toast when there is no connection. With a
        // connection it only falls through to the superclass.
        if (item.getItemId() == R.id.menu_sync_data) {
            try {
                if (!AndroidUtils.checkYourMobileDataConnection(this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each branch starts a screen, a dialog or a sync. The drawer is then closed on every path,
     * and the item is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            // CLEAR_TOP with NEW_TASK, followed by finish(), replaces the dashboard with the
            // profile screen rather than stacking it.
            Intent intent = new Intent(this, ProfileDetailActivity_Sird.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_Logout) {
            OpenAlertDilogForLogOut();
        } else if (id == R.id.nav_SwitchUser) {
            OpenAlertDilogForclearProfile();
        } else if (id == R.id.nav_language) {
            // Shows a language chooser built from the choose_language layout. Its views are looked
            // up only after show(), because the inflated content is installed into the dialog
            // window when the dialog is shown.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setView(LayoutInflater.from(this).inflate(R.layout.choose_language, null));
            AlertDialog dialog = alertDialog.create();
            dialog.show();
            ImageView lang_setting = (ImageView) dialog.findViewById(R.id.lang_setting);
            RadioGroup rg_lang = (RadioGroup) dialog.findViewById(R.id.rg_lang);

            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            lang_setting.setAnimation(rotation);
            lang_setting.animate();
            String lang = LanguageUtils.getSelectedLanguage(this);

            // Preselects the current language before the listener is attached at the next step.
            // Setting the listener first would make this check() fire it and restart the activity
            // at once.
            if (lang != null && !lang.equalsIgnoreCase("")) {
                if (lang.equals("hi") && rg_lang != null) {
                    rg_lang.check(R.id.lang_hindi);
                } else if (lang.equals("en") && rg_lang != null) {
                    rg_lang.check(R.id.lang_english);
                }
            }

            rg_lang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Picking a language applies the locale, stores the code under "language" in a
                    // preference file, closes the dialog and relaunches this activity with
                    // CLEAR_TOP so the views are recreated in the new language.
                    if (i == R.id.lang_hindi) {
                        com.zennelio.samajkalyanup.utility.LanguageUtils.setApplicationLocale(DashboardActivity_SIRD.this, "hi");
                        SharedPreferences.Editor editor = getSharedPreferences("VEERANGANA_App", MODE_PRIVATE).edit();
                        editor.putString("language", "hi");
                        editor.commit();
                        editor.apply();
                        dialog.dismiss();
                        Intent intent4 = new Intent(DashboardActivity_SIRD.this, DashboardActivity_SIRD.class);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent4);
                    } else if (i == R.id.lang_english) {
                        com.zennelio.samajkalyanup.utility.LanguageUtils.setApplicationLocale(DashboardActivity_SIRD.this, "en");
                        SharedPreferences.Editor editor = getSharedPreferences("VEERANGANA_App", MODE_PRIVATE).edit();
                        editor.putString("language", "en");
                        editor.commit();
                        editor.apply();
                        dialog.dismiss();
                        Intent intent4 = new Intent(DashboardActivity_SIRD.this, DashboardActivity_SIRD.class);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent4);
                    }
                }
            });
        } else if (id == R.id.nav_aboutApp) {
            Intent intent = new Intent(this, AboutUsActivity_Sird.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.nav_syncattendance) {
            // One attendance sync task, which sends every unsynced row, is started when a row's
            // IsSync is "false" (case-insensitive), and only while a connection is present. An
            // empty list only shows a toast.
            DataSources dataSources = new DataSources(this);
            dataSources.open();
            // The database is closed before the loop. The sync task is given only the context and
            // does its own reading.
            List<tbl_Attendance> tbl_attendanceList = dataSources.getAllObjOfSweeperAttendanceDetails();
            dataSources.close();
            if (tbl_attendanceList.size() > 0) {
                for (tbl_Attendance attendance : tbl_attendanceList) {
                    if (attendance != null && attendance.getIsSync() != null && attendance.getIsSync().equalsIgnoreCase("false")) {
                        if (AndroidUtils.checkYourMobileDataConnection(this)) {
                            SavingThreadForTakeAttendanceData savingThreadForTakeAttendanceData = new SavingThreadForTakeAttendanceData(this);
                            savingThreadForTakeAttendanceData.execute();
                            break;
                        }
                    }
                }
            } else {
                Toast.makeText(this, "No Data For Sync", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_syncprofile) {
            DataSources dataSources = new DataSources(this);
            dataSources.open();
            // Only one unsynced profile row is taken per tap. Its photo rows are loaded by that
            // row's person id.
            tbl_ProfilePhoto tblProfilePhoto = dataSources.getObjOfProfilePhotoDetailsUnsync();
            if (tblProfilePhoto != null && tblProfilePhoto.getProfile_PersonID() != null) {
                List<tbl_ProfilePhoto> tblProfilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMasterSync(tblProfilePhoto.getProfile_PersonID());
                dataSources.close();
                // Attaching the list lets the upload task use these photos instead of falling back
                // to every stored photo row.
                tblProfilePhoto.setLstPhoto(tblProfilePhotoList);
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    // The label passed here is carried through the upload task into
                    // SavingDataForProfileCreation.
                    String Forwhat = "Forwhat";
                    SaveAndFileUploadDataProfile(tblProfilePhoto, Forwhat);
                } else {
                    CustomToastUtils.customToastWithImageView(DashboardActivity_SIRD.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

                }
            } else {
                Toast.makeText(this, "No Profile Data For Sync", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs for every item, including after finish() in the profile branch, so the drawer never
        // stays open behind a dialog or a new screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Asks before logging out. Yes sets the logout flag to "true" and opens the login screen in a
     * cleared task; no just closes the dialog.
     */
    private void OpenAlertDilogForLogOut() {
        SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.logout));
        sweetAlertDialog.setContentText(getResources().getString(R.string.sure_log_out));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                SharedPreferences prefLogout = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                SharedPreferences.Editor edit = prefLogout.edit();
                edit.putString("Logout", "true");
                edit.commit();
                edit.apply();
                Intent intent = new Intent(DashboardActivity_SIRD.this, LoginActivitySird.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TASK with NEW_TASK removes this dashboard and every other activity of the
                // task, so back cannot return here after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                sweetAlertDialog.dismissWithAnimation();
            }
        });

        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Asks before wiping this device's user data. Yes erases nine preference files and the local
     * tables, then sends the user to the mobile-number login.
     */
    private void OpenAlertDilogForclearProfile() {


        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sweetAlertDialog.setConfirmButtonBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        sweetAlertDialog.setCancelButtonBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                SharedPreferences UserObject = getSharedPreferences("UserObject", MODE_PRIVATE);
                SharedPreferences.Editor editor5 = UserObject.edit();
                editor5.clear();
                editor5.apply();

                SharedPreferences Logoutstatus = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                SharedPreferences.Editor logoutEditor = Logoutstatus.edit();
                logoutEditor.clear();
                logoutEditor.apply();

                SharedPreferences ClearProfileStatus = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = ClearProfileStatus.edit();
                editor2.clear();
                editor2.apply();

                SharedPreferences PersonMobile = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = PersonMobile.edit();
                editor3.clear();
                editor3.apply();

                SharedPreferences TraineeLocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
                SharedPreferences.Editor editor4 = TraineeLocation.edit();
                editor4.clear();
                editor4.apply();

                SharedPreferences truetime = getSharedPreferences("TrueTime", MODE_PRIVATE);
                SharedPreferences.Editor editor10 = truetime.edit();
                editor10.clear();
                editor10.apply();
                SharedPreferences PanchayatLocation = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
                SharedPreferences.Editor editor6 = PanchayatLocation.edit();
                editor6.clear();
                editor6.apply();
                SharedPreferences MapLocation = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
                SharedPreferences.Editor editor7 = MapLocation.edit();
                editor7.clear();
                editor7.apply();

                // Clearing ApiURL empties the stored endpoints. The static CallWebApi.url keeps
                // any value it already holds in memory.
                SharedPreferences ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = ApiURL.edit();
                editor11.clear();
                editor11.apply();

                // All deletions run in one open session. Rows not yet synced, including attendance
                // and profile photos, are removed along with the rest.
                DataSources dataSources = new DataSources(DashboardActivity_SIRD.this);
                dataSources.open();
                dataSources.delete_tbl_Trainee();
                dataSources.delete_tbl_RunTraining();
                dataSources.deletetblBatch();
                dataSources.delete_tbl_TraineeDetails();
                dataSources.delete_tbl_ProfilePhoto();
                dataSources.deletetblProfilePhotoData();
                dataSources.deletetbl_Attendance();
                dataSources.delete_tbl_EyeBlinkerHandDetection();

                dataSources.deletetbl_SA05_UserDetails();
                dataSources.deletetbl_P02_Person();
                dataSources.delete_tbl_Exam();
                dataSources.delete_tbl_Instruction();
                dataSources.delete_tbl_itbp_ContentFileduration();
                dataSources.delete_tbl_itbp_ContentFiledurationForPDF_Save();
                dataSources.delete_tbl_itbp_FeedBack();
                dataSources.delete_tbl_itbp_for_video_history();
                dataSources.delete_tbl_itbp_UploadBook();
                dataSources.delete_tbl_itbp_UploadVideo();
                dataSources.delete_tbl_itbp_Video_Favourite();
                dataSources.delete_tbl_itbp_VideoBook_Comments();
                dataSources.delete_tbl_itbpForReels_AllDataReelsPost();

                dataSources.delete_tbl_ReportCard();
                dataSources.delete_tbl_options();
                dataSources.delete_tbl_Questionair();
                dataSources.delete_tbl_TotalAttemptScore();
                dataSources.deleteQuestion();
                dataSources.delete_tbl_AttendanceAbscentReason();
                dataSources.deletetbl_AttendancePhoto();
                dataSources.delete_tbl_ProfilePhotoData();
                dataSources.delete_tbl_AttendanceMatchOrNot();

                dataSources.deletetbl_for_Exam();
                dataSources.deletetbl_for_ExamAnswer();
                dataSources.delete_tbl_module();
                dataSources.delete_tbl_modulelecture();
                dataSources.close();

                sweetAlertDialog.dismissWithAnimation();
                // Only a null static URL is replaced, with ApiClass.mainURL and a fixed file
                // server. A non-null value survives the wipe, so the login screen starts from a
                // known endpoint either way.
                if (CallWebApi.url == null) {
                    CallWebApi.url = ApiClass.mainURL;
                    CallWebApi.urlForFile = CallWebApi.server("https://www.training-portal.example/");
                }
                Intent intent = new Intent(DashboardActivity_SIRD.this, UserLoginMobileNoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                DashboardActivity_SIRD.this.finish();
            }
        });
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //check internet connection
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            try {
                // Releases the previous registration before registering again, so repeated resumes
                // do not stack registrations of the same receiver.
                if (automaticSaveData != null)
                    unregisterReceiver(automaticSaveData);
                if (automaticSaveData == null)
                    automaticSaveData = new AutomaticSaveData();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it also
                // delivers the current battery state to the receiver at once.
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                try {
                    // The registration of an earlier resume is released above, and the last one at
                    // destroy; a failed registration is logged instead of stopping onResume.
                    ContextCompat.registerReceiver(this, automaticSaveData, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                } catch (IllegalArgumentException e) {
                    Log.e("ReceiverError", "Receiver is already registered", e);
                }
                // Runs on every online resume, so the update dialog can appear again each time the
                // screen returns to the foreground.
                IsAppUpdateAvailable();


            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            CustomToastUtils.customToastWithImageView(DashboardActivity_SIRD.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }

        //check gps connnection
        if (!canGetLocation()) {
            showSettingsAlert();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a receiver created by an online resume is unregistered. A screen that was never
        // online skips this.
        if (automaticSaveData != null)
            unregisterReceiver(automaticSaveData);
        super.onDestroy();
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. A provider whose check
     * throws counts as disabled, so two failures give false.
     */
    public boolean canGetLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!isGPSEnabled && !isNetworkEnabled) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Offers a single button that opens the system location settings. The dialog cannot be
     * dismissed by back or outside taps, and the recheck happens in onResume.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));

        // Setting Dialog Message
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Builds a one-element list describing this app for the update check. On any exception it
     * returns null instead of a list, and that null is passed straight to the update request.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        PackageInfo pkgInfo = null;
        List<AppsUpdateInfo> appsUpdateInfoList = new ArrayList<>();
        try {
            pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String AppName = getResources().getString(R.string.app_name);

            String PackageName = pkgInfo.packageName;
            String VersionCode = String.valueOf(pkgInfo.versionCode);
            // The code and name read from the package are overwritten by fixed strings. The
            // request therefore reports these values whatever build is installed.
            VersionCode = "45";
            String VersionName = pkgInfo.versionName;
            VersionName = "1.0.0.45";

            SharedPreferences apiid = getSharedPreferences("DeviceID", MODE_PRIVATE);
            String DeviceID = apiid.getString("DeviceID", "-1");

            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(AppName);
            appsUpdateInfo.setAppDescription("SIRD  Attendance");
            appsUpdateInfo.setPackageName(PackageName);
            appsUpdateInfo.setVersionCode(VersionCode);
            appsUpdateInfo.setVersionName(VersionName);
            appsUpdateInfo.setApkFileName("");
            // The device id falls back to "-1" when none has been stored.
            appsUpdateInfo.setDeviceUpdateRequestID(DeviceID);
            appsUpdateInfo.setAppID("1");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");

            Gson gson = new Gson();
            String json = gson.toJson(appsUpdateInfo);
            Log.d("AppInformation", json);

            appsUpdateInfoList.add(appsUpdateInfo);

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }

        return appsUpdateInfoList;
    }

    /**
     * Posts the app description and shows an update prompt when the server answers with a list
     * whose first entry says "yes", ignoring case. Failures and other answers are ignored.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            SharedPreferences UpdatesURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
            // Always reloads the static URL from the ApiURL preferences, setting it to null when
            // no URL is stored.
            CallWebApi.url = UpdatesURL.getString("URL", null);
            Call<List<AppsUpdateInfo>> getCall = ApiClass.getClient().create(RetrofitInterface.class).doGetAppUpdateInfo(getApplicationInformation());
            getCall.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> appsUpdateInfoList = response.body();
                        // The size check comes first, so an empty list skips the dialog instead of
                        // throwing on get(0).
                        if (appsUpdateInfoList.size() > 0 && appsUpdateInfoList.get(0).getIsUpdateAvailable() != null && appsUpdateInfoList.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {

                            SweetAlertDialog pDialog = new SweetAlertDialog(DashboardActivity_SIRD.this);
                            pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            pDialog.setTitleText(getResources().getString(R.string.app_update));
                            pDialog.setCancelable(false);
                            pDialog.setCanceledOnTouchOutside(false);
                            pDialog.setConfirmText(getResources().getString(R.string.update))
                                    .setConfirmClickListener(dialog -> {
                                        isUpdateClicked = true;
                                        dialog.dismissWithAnimation();
                                        String packageName = getPackageName();
                                        try {
                                            // Tries the market: scheme first and falls back to the
                                            // web store page when no installed app handles that
                                            // scheme.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                        }

                                    });
                            // The response can arrive after the activity has finished. Showing a
                            // dialog on a finished or destroyed window would fail, so the dialog
                            // is skipped in that case.
                            if (!isFinishing() && !isDestroyed()) pDialog.show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Gets the server's file folder and then starts the chunked upload of the profile photos.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto tblProfilePhoto, String forWhat) {

        SharedPreferences preferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String ImageURL = preferences.getString("URLFORFILE", "N/A");
        String MainApiURL = preferences.getString("URL", "N/A");
        // getString with an "N/A" default returns "N/A", not null, for a missing key. Both static
        // URLs are therefore always overwritten, with "N/A" when the preference is absent.
        if (ImageURL != null && MainApiURL != null) {
            CallWebApi.urlForFile = ImageURL;
            CallWebApi.url = MainApiURL;
        }
        Call<Object> getCall = ApiClass.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();
        getCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object object1 = response.body();
                    if (object1 != null && !object1.equals("")) {
                        // The body is cast to String, and a fixed upload route is appended to it
                        // to form the target URL for every chunk.
                        String pathInString = ((String) object1) + "/Fileupload/savefileveerangna/";
                        if (tblProfilePhoto != null) {
                            // With no photos attached, nothing is uploaded and no dialog or
                            // message appears.
                            if (tblProfilePhoto.getLstPhoto() != null && tblProfilePhoto.getLstPhoto().size() > 0) {
                                new threadPhotoUploadingProfile(DashboardActivity_SIRD.this, tblProfilePhoto, pathInString, forWhat).execute();
                            }
                        }
                    }
                } else {
                    Toast.makeText(DashboardActivity_SIRD.this, "Some error occured." + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(DashboardActivity_SIRD.this, "Connection Failed.Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads each photo of one profile off the UI thread and, only when every file succeeds,
     * hands the profile to SavingDataForProfileCreation on the UI thread.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        DashboardActivity_SIRD context;
        tbl_ProfilePhoto tblProfilePhoto;
        String pathInString, forwhat;
        /**
         * Stays false when there are no photos to send, which makes the task report failure.
         */
        boolean isFileTransFerred = false;
        SweetAlertDialog progressDialog;

        public threadPhotoUploadingProfile(DashboardActivity_SIRD context, tbl_ProfilePhoto tblProfilePhoto, String pathInString, String forwhat) {
            this.context = context;
            this.tblProfilePhoto = tblProfilePhoto;
            this.pathInString = pathInString;
            this.forwhat = forwhat;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so it
            // stays up until onPostExecute dismisses it.
            progressDialog = new SweetAlertDialog(DashboardActivity_SIRD.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(DashboardActivity_SIRD.this.getResources().getString(R.string.please_wait) + "");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources dataSources;
            dataSources = new DataSources(context);
            dataSources.open();
            // The trainee id, as text, is sent as the UserName header with every chunk.
            String UserName = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            tbl_ProfilePhoto tblProfilePhotoDetails = dataSources.getObjOfProfilePhotoDetails();
            List<tbl_ProfilePhoto> LstPhoto = dataSources.getListOf_tbl_ProfilePhotoData();

            // Copies the stored details' CommonId onto the profile being sent, so the posted
            // object and its photos carry the same id.
            if (tblProfilePhotoDetails.getCommonId() != null) {
                tblProfilePhoto.setCommonId(tblProfilePhotoDetails.getCommonId());
            }
            // When the caller attached no photo list, the stored details object, with every stored
            // photo row attached, becomes the profile to send.
            if (tblProfilePhoto.getLstPhoto() == null) {
                if (LstPhoto != null && LstPhoto.size() > 0) {
                    tblProfilePhotoDetails.setLstPhoto(LstPhoto);
                }
                tblProfilePhoto = tblProfilePhotoDetails;
            }
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int j = 0; j < tblProfilePhoto.getLstPhoto().size(); j++) {
                    if (tblProfilePhotoDetails.getCommonId() != null) {
                        tblProfilePhoto.getLstPhoto().get(j).setCommonId(tblProfilePhotoDetails.getCommonId());
                    }
                    // Each file is sent from offset 0 to the fixed profile folder. Its stored file
                    // name and path are trimmed first.
                    isFileTransFerred = sendFileResumable(pathInString,
                            tblProfilePhoto.getLstPhoto().get(j).getProfile_FileName().trim(),
                            0, UserName, "SIRD/Profile",
                            tblProfilePhoto.getLstPhoto().get(j).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        if (LstPhoto != null && LstPhoto.size() > 0) {
                            // Marks row j of the separately loaded photo list as synced. That list
                            // is indexed with the same j as the list being uploaded.
                            dataSources.update_tbl_ProfilePhotoData(LstPhoto.get(j).getCommonId());
                        }
                        // After a successful upload the local path is replaced by the folder plus
                        // the file name. This relative path is what the later details post sends.
                        String modifiedFilePath = "SIRD/Profile/" + tblProfilePhoto.getLstPhoto().get(j).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(j).setProfile_FilePath(modifiedFilePath);
                        Log.i("Debug", "File Transferred Succesfully");
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();
            // The loop stops at the first file that fails, so true is returned only when every
            // file was uploaded.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only success leads on to posting the profile details. On failure the dialog closes
            // with no message, and the local rows not yet marked stay unsynced.
            if (aBoolean) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardActivity_SIRD.this, "File Uploading Successfully", Toast.LENGTH_SHORT).show();
                SavingDataForProfileCreation(tblProfilePhoto, forwhat);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }
        }
    }

    /**
     * Sends one file to urlTo, starting counter bytes in, as POST requests of at most 1 MB each,
     * and returns true only when every request got HTTP 200. Requests already accepted before a
     * failure are not rolled back.
     */
    private boolean sendFileResumable(String urlTo, String fileName, long counter, String userId, String fileFor, String filePath) {
        long fileSize = 0;
        FileInputStream inputStream = null;
        try {
        try {
            // Names containing ".pdf" are opened through the content resolver, so their filePath
            // must be a content URI. Any other path is opened as a plain file.
            if (fileName != null && fileName.contains(".pdf")) {
                inputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(filePath));
            } else {
                inputStream = new FileInputStream(filePath);
            }
            // The file size is taken from available(). For a file stream that is the number of
            // bytes left from the start of the file.
            fileSize = (inputStream != null) ? inputStream.available() : 0;
        } catch (IOException e) {
            return false;
        }
        try {

            long uploadFileSize = 0;
            long availableBytes = 0;

            // Skip the already uploaded part; the rest goes in 1 MB chunks followed by the remainder
            if (inputStream != null) {
                inputStream.skip(counter);
                availableBytes = inputStream.available();
            }

            final int chunkSize = 1024 * 1024;
            // With counter 0 and a 2,621,440-byte file, noOfChunks is 2 and uploadFileSize is
            // 524,288. That gives two full 1,048,576-byte posts, then one post of the remainder.
            // An exact multiple, such as 2,097,152 bytes, leaves no remainder.
            int noOfChunks = (int) (availableBytes / chunkSize);
            uploadFileSize = availableBytes - ((long) noOfChunks * chunkSize);

            long writeSize = 0;
            long totalSize = counter;
            for (int i = 0; i < noOfChunks; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(urlTo).openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userId);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", fileFor);
                // The Available header carries the byte count that this request is meant to hold,
                // one full chunk here.
                connection.setRequestProperty("Available", String.valueOf(chunkSize));

                // Resume is false only for the first request of an upload that starts at offset 0.
                // Every later chunk, and any upload that begins after skipped bytes, sends true.
                if (i > 0 || counter > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));

                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream writer = new BufferedOutputStream(connection.getOutputStream());

                int dataRead;
                byte[] buffer = new byte[chunkSize];

                // Each read asks only for what is still missing from the current chunk, so a
                // request never carries more than chunkSize bytes. At a full chunk, writeSize is
                // reset to 0 for the next request. If the stream ends early, a shorter chunk is
                // posted.
                while ((dataRead = inputStream.read(buffer, 0, (int) (chunkSize - writeSize))) != -1) {
                    writeSize = writeSize + dataRead;
                    totalSize = totalSize + dataRead;
                    writer.write(buffer, 0, dataRead);

                    if (writeSize == chunkSize) {
                        writer.flush();
                        writeSize = 0;
                        break;
                    }
                }

                writer.close();
                // getResponseCode() waits for the server's answer to this chunk. Any status other
                // than 200 ends the whole upload with false.
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }
            }

            if (uploadFileSize > 0) {
                HttpURLConnection connection = (HttpURLConnection) new URL(urlTo).openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userId);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", fileFor);
                connection.setRequestProperty("Available", String.valueOf(uploadFileSize));

                // For the final part, Resume depends only on whether full chunks were sent in this
                // call, not on counter.
                if (noOfChunks == 0)
                    connection.setRequestProperty("Resume", String.valueOf(false));
                else
                    connection.setRequestProperty("Resume", String.valueOf(true));

                int dataRead;
                int length = (int) uploadFileSize;
                // Fixed-length streaming makes the request body exactly uploadFileSize bytes.
                // Writing fewer makes close() throw an IOException, which the catch below turns
                // into false.
                connection.setFixedLengthStreamingMode(length);
                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream writer = new BufferedOutputStream(connection.getOutputStream());
                // The buffer is sized to the remainder, so one read normally fills it and the loop
                // ends on the first pass.
                byte[] buffer = new byte[(int) uploadFileSize];

                writeSize = 0;

                while ((dataRead = inputStream.read(buffer)) != -1) {
                    writeSize = writeSize + dataRead;
                    writer.write(buffer, 0, dataRead);
                    if (writeSize == uploadFileSize) {
                        writer.flush();
                        break;
                    }
                }
                writer.close();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return true;
                } else {
                    // On a non-200 answer the server's "Exception" response header, if any, is
                    // logged before returning false.
                    Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                    connection.disconnect();
                    return false;
                }
            } else {
                // With no remainder, success means the bytes counted from counter through the
                // chunks reach the size measured at open. An empty file from offset 0 gives 0 == 0
                // and returns true without any request.
                if ((fileSize == totalSize))
                    return true;
                else
                    return false;
            }

        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        } finally {
            // The finally block closes the stream on every exit, including the early returns
            // inside the loops.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Posts the profile details, with the rewritten photo paths, using the stored access token. On
     * a "Success" result it marks the local details row, and the photo rows too when the server
     * returns photos.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto tblProfilePhoto, String forwhat) {
        SweetAlertDialog progressDialog;
        progressDialog = new SweetAlertDialog(DashboardActivity_SIRD.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + DashboardActivity_SIRD.this.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences apiid = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = apiid.getString("DeviceID", "-1");
        // The token falls back to "0" when none is stored.
        String AccessToken = apiid.getString("AccessToken", "0");
        SharedPreferences UpdatesURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Reloads the static URL from preferences right before the client is built, setting it to
        // null when no URL is stored.
        CallWebApi.url = UpdatesURL.getString("URL", null);
        Call<tbl_ProfilePhoto> getCall = ApiClass.getClient().create(RetrofitInterface.class).gettingToSaveProfilePhotoDetails(AccessToken, tblProfilePhoto);
        getCall.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    tbl_ProfilePhoto tblProfilePhoto1 = response.body();
                    // Any result string other than "Success", ignoring case, leaves the local rows
                    // unsynced and shows no message. The dialog has already been dismissed above.
                    if (tblProfilePhoto1.getResultString() != null && tblProfilePhoto1.getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(DashboardActivity_SIRD.this);
                        dataSources.open();
                        // i is the number of detail rows marked for this person. Zero skips the
                        // photo update and every message.
                        long i = dataSources.update_ProfilePhotoDetailswithProfileID(tblProfilePhoto.getProfile_PersonID());
                        dataSources.close();
                        if (i > 0) {
                            if (tblProfilePhoto1.getLstPhoto() != null && tblProfilePhoto1.getLstPhoto().size() > 0) {
                                // The same DataSources object is reopened after the close above
                                // for the second update.
                                dataSources.open();
                                dataSources.update_tbl_ProfilePhotoDataProfileID(tblProfilePhoto.getProfile_PersonID());
                                dataSources.close();
                                Toast.makeText(DashboardActivity_SIRD.this, DashboardActivity_SIRD.this.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(DashboardActivity_SIRD.this, "" + tblProfilePhoto1.getResultString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardActivity_SIRD.this, "Some error occured." + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                t.getMessage();
                Toast.makeText(DashboardActivity_SIRD.this, "Connection Failed.Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The first press only arms the flag and shows nothing. A second press within 2000 ms
     * reapplies the stored "hi" or "en" locale and opens the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            String AppLanguage = LanguageUtils.getSelectedLanguage(this);
            if (AppLanguage != null) {
                if (AppLanguage.equalsIgnoreCase("hi")) {
                    LanguageUtils.setSelectedLanguage(this, getBaseContext(), "hi");
                } else if (AppLanguage.equalsIgnoreCase("en")) {
                    LanguageUtils.setSelectedLanguage(this, getBaseContext(), "en");
                }
            }
            backpress();
        } else {
            doubleBackToExitPressedOnce = true;
            // With presses at 0 s and 1.5 s the dialog opens. With presses at 0 s and 2.5 s the
            // flag has been reset, so the second press just arms it again.
            backPressHandler.postDelayed(resetBackPressFlag, 2000);
        }
    }

    /**
     * Shows a warning dialog. Yes finishes this activity and No only dismisses it, while the
     * back-press flag stays armed until its timer resets it.
     */
    private void backpress() {

        SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(DashboardActivity_SIRD.this);
        sweetAlertDialog2.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog2.show();
        sweetAlertDialog2.setConfirmButtonBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        sweetAlertDialog2.setCancelButtonBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        sweetAlertDialog2.setContentText(getResources().getString(R.string.does_want_to_go_out));
        sweetAlertDialog2.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });

        sweetAlertDialog2.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog2 != null) {
                    sweetAlertDialog2.dismiss();
                }
            }
        });
    }
}

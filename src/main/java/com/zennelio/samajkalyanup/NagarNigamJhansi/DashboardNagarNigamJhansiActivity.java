/*
 * Runs the staff home screen: it loads the stored trainee, the office location and any pending
 * attendance row from the local database, fills the drawer header, and wires the tiles for self
 * attendance, staff attendance and the monthly report. The attendance tiles check for a spoofing
 * app and for automatic network time, and the report tile also checks developer options and
 * connectivity. After those checks, the stored office-location flag decides between the attendance
 * screens, a not-verified notice and the map screen. The drawer and the options menu start syncs
 * that post pending attendance and profile-photo rows through Retrofit, uploading photo files in 1
 * MB chunks on a background task first. Most network calls copy the base URL from the "ApiURL"
 * preferences into the static CallWebApi.url and read the access token from the "DeviceID"
 * preferences.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AboutUsActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Thread.AutomaticSaveData;
import com.zennelio.samajkalyanup.LivnessWork.CaptureNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own drawer listener, so onNavigationItemSelected below handles every drawer
 * item.
 */
public class DashboardNagarNigamJhansiActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private NavigationView navigation;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer_layout;
    private LinearLayout ll_attendenceTrainer;
    private LinearLayout ll_ForTeacherStaffList;
    private LinearLayout ll_welcomeHeader;
    private LinearLayout ll_ForStaffAttendanceReport;
    private TextView tv_AttenenceData;
    /**
     * Connectivity and battery broadcast receiver created in onResume. The reference is kept so
     * that each resume can unregister the previous instance before registering a new one, and
     * onDestroy can unregister the last one.
     */
    private AutomaticSaveData automaticSaveData;
    /**
     * Office location row read once in onCreate. forAttendance branches on its verification flag,
     * but this field is not reloaded after GetSchoolLocationStatusDataFromServer rewrites the
     * table; getLocationVerifiedWorkWithIntent re-reads the table itself.
     */
    private M05_SchoolLocation locationDetailIsVerifiedTrue;
    /**
     * Logged-in person read in onCreate; it stays null when the trainee lookup returns nothing or
     * the database read throws. The header then shows "N/A", the face-update drawer item does
     * nothing, and the back key always asks before exiting.
     */
    private Trainee trainee;
    /**
     * Greeting label. Taps on it are counted in the shared count field to reveal the person ID.
     */
    private TextView Tv_forUsername;

    /**
     * Startup order: views first, then the liveness key and time fetches, then the push of any pending
     * attendance row, then the database reads that fill trainee and the header. Listeners are
     * attached last, once trainee is known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_nagarnigamjhansi);

        // The action bar can be absent for some themes, so every call on it is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // Views must be bound before the preference, database and listener steps below, because
        // setupUserHeader and the listeners use navigation and the tiles.
        FindViewByIds();
        SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // "N/A" is the default when no liveness key has ever been stored. Only then, and only
        // while online, is the base data fetched again, so a stored key skips the call.
        String getLivenessSDKAppKeyFromSharedPrefrences = obj_SharedPreferences_ApiURL.getString("APPLivenessSDK_Key", "N/A");
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            if (getLivenessSDKAppKeyFromSharedPrefrences.equalsIgnoreCase("N/A"))
                GetApiURLFromServer("onCreate");
            // Runs on every online start, independent of the key, so the office's morning and
            // evening times are refreshed each time the dashboard opens.
            getTimeforAttendance();
        }
        DataSources dataSources = new DataSources(this);
        try {
            dataSources.open();

            // A single stored attendance row is checked. Only one with a non-empty person ID is
            // posted, and a "Success" reply marks it synced by its CommonId.
            tbl_Attendance sweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();

            if (sweeperAttendanceDetails != null && !TextUtils.isEmpty(sweeperAttendanceDetails.getAttendance_PersonID())) {
                SavingDataForTakeAttendanceDetailsNew(sweeperAttendanceDetails);
            }

            trainee = dataSources.getTraineeDetails();
            // Without a trainee, null is passed as the ID and the header falls back to the logo.
            String profile_fileName = dataSources.getProfileImage(trainee != null ? trainee.getTraineeID() : null);
            locationDetailIsVerifiedTrue = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
            setupUserHeader(trainee, profile_fileName);

        } catch (Exception e) {
            // A database failure is only logged. trainee and the location field may then stay
            // null, and the header keeps its layout defaults if the failure came before
            // setupUserHeader.
            e.printStackTrace();
        } finally {
            // The database is closed on every path, including after a failure, before the network
            // callbacks reopen their own DataSources.
            dataSources.close();
        }

        viewManage();
        ll_welcomeHeader.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left));
        // count starts at 0, so the person ID shows on the tap that finds count equal to 3. The
        // home button also writes count (0 for closed, 1 for open), so drawer use changes which
        // tap reaches 3.
        Tv_forUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 3) {
                    Toast.makeText(DashboardNagarNigamJhansiActivity.this, "Person_Id : " + (trainee != null ? trainee.getTraineeID() : "N/A"), Toast.LENGTH_LONG).show();
                }
                count++;
            }
        });

        // Both attendance tiles go through handleAttendanceClick. The "Self" or "Staff" string
        // travels unchanged to getLocationVerifiedWorkWithIntent, which uses it to choose the
        // target screen.
        ll_attendenceTrainer.setOnClickListener(view -> handleAttendanceClick("Self"));

        ll_ForTeacherStaffList.setOnClickListener(view -> handleAttendanceClick("Staff"));

        // Unlike the attendance tiles, the report tile checks developer options and needs a
        // connection before it opens.
        ll_ForStaffAttendanceReport.setOnClickListener(view -> handleStaffReportClick());

        // getResources().getColor without a theme applies the plain accent color to every item's
        // text.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        // A null tint list stops the drawer from tinting icons, so each menu icon keeps its own
        // colors.
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);

        // No toolbar is passed. The drawer is opened and closed by the home-item handling in
        // onOptionsItemSelected, which tracks its state in count.
        toggle = new ActionBarDrawerToggle(DashboardNagarNigamJhansiActivity.this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Checks for the attendance tiles, in order. A detected spoofing app shows a warning whose
     * only button finishes the activity. If automatic date and time is off, the date-settings
     * prompt appears. Only when both checks pass does forAttendance decide whether the office
     * location must be refreshed first.
     */
    private void handleAttendanceClick(String type) {
        int developerMode = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
            forFakeApp();
        } else {
            boolean checktime = checktime();
            if (checktime) {
                forAttendance(type); //check location
            } else {
                forTime();
            }
        }
    }

    /**
     * Checks for the report tile, in order: developer options on (any nonzero setting), an
     * installed spoofing app, automatic time off, and no connection. Each failing check shows its
     * own dialog and stops there. When all pass, the monthly report opens and this screen is
     * finished, so back from the report does not return here.
     */
    private void handleStaffReportClick() {
        int developerMode = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        if (developerMode != 0) {
            developerMode();
        } else {
            if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
                forFakeApp();
            } else {
                boolean checktime = checktime();
                if (checktime) {
                    if (AndroidUtils.checkYourMobileDataConnection(this)) {
                        startActivity(new Intent(this, MonthWiseNagarNigamReportActivity.class));
                        // Called right after startActivity so the transition applies to the launch
                        // that just happened.
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        finish();
                    } else {
                        showNoInternetDialog();
                    }
                } else {
                    forTime();
                }
            }
        }
    }

    /**
     * The dialog cannot be closed by back or an outside tap. Its only button dismisses it and
     * leaves the user on the dashboard.
     */
    private void showNoInternetDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        dialog.setCustomImage(R.drawable.sad_face);
        dialog.setTitleText(getString(R.string.no_internet_connectivity));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmButton("ठीक है", sweetDialog -> dialog.dismissWithAnimation());
        dialog.show();
    }
    /**
     * Each header field falls back to "N/A" when trainee or that value is null. The photo tap
     * handler captures the same path, so the enlarged view always matches what the header loaded.
     */
    private void setupUserHeader(Trainee trainee, String profileImagePath) {
        TextView tvName = navigation.getHeaderView(0).findViewById(R.id.tv_LoginPersonName);
        TextView tvDesignation = navigation.getHeaderView(0).findViewById(R.id.tv_Designation);
        TextView tvMobile = navigation.getHeaderView(0).findViewById(R.id.tv_mobile);
        ImageView imageView = navigation.getHeaderView(0).findViewById(R.id.imageView);

        tvName.setText(trainee != null && trainee.getTaineeName() != null ? trainee.getTaineeName() : "N/A");
        tvDesignation.setText(trainee != null && trainee.getTraineeDesignation() != null ? trainee.getTraineeDesignation() : "N/A");
        tvMobile.setText(trainee != null && trainee.getMobileNo() != null ? trainee.getMobileNo() : "N/A");

        loadImage(imageView, profileImagePath);

        // Tapping the header photo opens it larger, resolved by the same path rules.
        imageView.setOnClickListener(v -> showImageDialog(profileImagePath));
    }

    /**
     * The path's form picks the source. A path containing Files/Veerangana/ is server-relative and
     * loaded by Picasso from the base returned by CallWebApi.server. A path containing data/user
     * is decoded from local storage, and null or any other form shows the app logo. For example,
     * Files/Veerangana/Profile/p.jpg, the form threadPhotoUploadingProfile writes after an upload,
     * is fetched remotely, while a local file that fails to decode also falls back to the logo.
     */
    private void loadImage(ImageView imageView, String profileImagePath) {
        if (profileImagePath == null) {
            imageView.setImageResource(R.drawable.ic_logo_up);
            return;
        }

        if (profileImagePath.contains("Files/Veerangana/")) {
            Picasso.get().load(CallWebApi.server("https://files.portal.example/") + profileImagePath).into(imageView);
        } else if (profileImagePath.contains("data/user")) {
            Bitmap loc_Bitmap = BitmapFactory.decodeFile(profileImagePath);
            imageView.setImageBitmap(loc_Bitmap != null ? loc_Bitmap : BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_up));
        } else {
            imageView.setImageResource(R.drawable.ic_logo_up);
        }
    }

    /**
     * Uses the same source rules as loadImage, shown in a plain Dialog. Null and unrecognised
     * paths show the logo, so the dialog always has an image.
     */
    private void showImageDialog(String profileImagePath) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_image_view_photo);
        dialog.setTitle("Photo");
        ImageView imageView = dialog.findViewById(R.id.id_image_view);

        if (profileImagePath != null && profileImagePath.contains("Files/Veerangana/")) {
            Picasso.get().load(CallWebApi.server("https://files.portal.example/") + profileImagePath).into(imageView);
        } else if (profileImagePath != null && profileImagePath.contains("data/user")) {
            Bitmap loc_Bitmap = BitmapFactory.decodeFile(profileImagePath);
            if (loc_Bitmap != null) {
                imageView.setImageBitmap(loc_Bitmap);
            } else {
                imageView.setImageResource(R.drawable.ic_logo_up);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_logo_up);
        }
        dialog.show();
    }

    /**
     * Non-cancelable prompt whose button opens the system developer settings. It does not finish
     * the activity, so the report tile stays blocked until the setting is off.
     */
    private void developerMode() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Please Turn Off Developer Option \n \n" + " Go to Settings > Search developer options and toggle them off.");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(" Turn Off ",
                (dialog, id) ->
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        );

        AlertDialog notFoundAlert = dialogBuilder.create();
        notFoundAlert.show();
        // getButton returns a button only after show(), which is why the color is set after the
        // dialog is shown.
        Button btnPositive = ((AlertDialog) notFoundAlert).getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.parseColor("#37367C"));
    }



    /**
     * Reads the system automatic date and time setting. If the setting cannot be read, auto_time
     * stays 0 and the result is false, so the user is sent to the date prompt.
     */
    private boolean checktime() {
        int auto_time = 0;
        try {
            auto_time = Settings.Global.getInt(DashboardNagarNigamJhansiActivity.this.getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        boolean checktime;
        // Any nonzero value counts as automatic time on. For example, 1 gives true and 0 gives
        // false.
        if (auto_time != 0)
            checktime = true;
        else
            checktime = false;

        return checktime;
    }

    /**
     * Decides whether to ask the server for the office location before opening attendance. Flag
     * "1" goes straight to the local check. Null, "2", "0" or empty query the server when online
     * and fall back to the stored row when offline. Any other flag value does nothing.
     */
    private void forAttendance(String self) {
        if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                GetSchoolLocationStatusDataFromServer(self);
            } else {
                getLocationVerifiedWorkWithIntent(self);
            }
        } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
            // Already verified, so no network call is made and the stored row decides the screen.
            getLocationVerifiedWorkWithIntent(self);
        } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") ||
                locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
            // An unverified, rejected or blank flag may have changed on the server, so the server
            // is asked first when a connection exists.
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                GetSchoolLocationStatusDataFromServer(self);
            } else {
                getLocationVerifiedWorkWithIntent(self);
            }
        }
    }

    /**
     * Shown when automatic time is off. Confirming dismisses the dialog and opens system date
     * settings with request code 0.
     */
    private void forTime() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        sweetAlertDialog.show();
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok),
                sweetAlertDialog1 -> {
                    sweetAlertDialog1.dismissWithAnimation();
                    // The date-settings screen lets the user turn automatic time back on. The
                    // tiles check again on the next tap.
                    Intent dialogIntent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    startActivityForResult(dialogIntent, 0);
                });
    }

    /**
     * Neither back nor an outside tap can close this warning, and its only button finishes the
     * activity, so the dashboard cannot be used while a spoofing app is installed.
     */
    private void forFakeApp() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
        sweetAlertDialog.setConfirmButton("OKAY", sweetDialog -> finish());
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);

    }


    /**
     * tv_AttenenceData lives in the drawer header, not the main layout. It is looked up through
     * navigation's header view, which needs navigation bound first.
     */
    private void FindViewByIds() {

        navigation = (NavigationView) findViewById(R.id.nav_view);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Tv_forUsername = (TextView) findViewById(R.id.Tv_forUsername);
        ll_attendenceTrainer = (LinearLayout) findViewById(R.id.ll_attendenceTrainer);
        ll_welcomeHeader = (LinearLayout) findViewById(R.id.ll_welcomeHeader);
        ll_ForTeacherStaffList = (LinearLayout) findViewById(R.id.ll_ForTeacherStaffList);
        ll_ForStaffAttendanceReport = (LinearLayout) findViewById(R.id.ll_ForStaffAttendanceReport);
        tv_AttenenceData = (TextView) navigation.getHeaderView(0).findViewById(R.id.tv_AttenenceData);


    }

    /**
     * Shared counter. The home button uses it as drawer state (0 closed, 1 open), and the greeting
     * tap listener increments it and compares it with 3.
     */
    private int count = 0;

    /**
     * The sync item is forced into the action bar. The second item gets the staff-update title
     * only when trainee's IsHead is "1", and other trainees get an empty title.
     * onOptionsItemSelected acts on that item only when its title equals the staff-update string,
     * so the empty title makes it a no-op. With a null trainee, the title from the menu resource
     * is kept.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem itemSync = menu.findItem(R.id.menu_sync_data);
        MenuItem itemStaffUpdate = menu.findItem(R.id.item1);
        itemSync.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (itemStaffUpdate.getItemId() == R.id.item1) {
            if (trainee != null) {
                if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                    itemStaffUpdate.setTitle(R.string.staffdataupdate);
                } else
                    itemStaffUpdate.setTitle("");
            }
        }

        return true;
    }

    /**
     * Three actions. Home toggles the drawer and refreshes its pending counter. Sync builds and
     * posts a placeholder profile row for the user. The staff-update item runs the token call,
     * which chains into the staff list refresh.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (toggle == item) {
            toggle.syncState();

        }
        // The home key is handled by hand because the toggle has no toolbar. count 0 means closed,
        // so the drawer opens, and anything else closes it.
        if (item.getItemId() == android.R.id.home) {
            // Before opening, the header counter shows pending attendance rows plus unsynced
            // profile photo rows. For example, 2 attendance rows and 1 photo row show "( 3 )". A
            // database error skips the update but the drawer still opens.
            if (count == 0) {
                try {
                    DataSources aDataSources = new DataSources(this);
                    aDataSources.open();
                    List<tbl_Attendance> list_attendance = aDataSources.getAllObjOfSweeperAttendanceDetails();
                    List<tbl_ProfilePhoto> list_ProfilePhoto = aDataSources.gettbl_ProfilePhotoFalse();
                    aDataSources.close();
                    int totalSize = list_attendance.size() + list_ProfilePhoto.size();
                    tv_AttenenceData.setText(getResources().getString(R.string.pending_sync_attendance_data) + " :  ( " + totalSize + " )");
                } catch (Exception err) {
                }
                drawer_layout.openDrawer(Gravity.START);
                count = 1;
            } else {
                // closeDrawers closes every drawer, and resetting count to 0 makes the next home
                // tap open again.
                drawer_layout.closeDrawers();
                count = 0;
            }

        }

        // Sync builds a profile photo row for the logged-in user from the stored location,
        // true-time values and app version. It replaces the user's local photo rows with that row
        // and posts it. Photo files are not uploaded here; that is done by the drawer's sync item.
        if (item.getItemId() == R.id.menu_sync_data) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                List<tbl_ProfilePhoto> list_ProfilePhoto = new ArrayList<>();
                // IST date in dd-MM-yyyy, used for the NTPServer, NITZ and Local fields whenever
                // the TrueTime preferences hold no value.
                String todayDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

                PackageInfo appVersionInfo = null;
                try {
                    PackageManager pm = getPackageManager();
                    appVersionInfo = pm.getPackageInfo(getPackageName(), 0);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String App_Version = appVersionInfo.versionName;
                DataSources aDataSources = new DataSources(this);
                aDataSources.open();
                // Latitude and longitude are copied from the stored office location row, not from
                // a live fix.
                M05_SchoolLocation objTblM05SchoolLocation = aDataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                Trainee trainee = aDataSources.getTraineeDetails();
                aDataSources.close();
                String lattitude = objTblM05SchoolLocation.getLocation_Lattitude();
                String longitude = objTblM05SchoolLocation.getLocation_Longitude();

                String DateTime = _formatDate(new Date(), "dd/MM/yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
                // File name, path, block, panchayat and embedding bytes are fixed placeholder
                // values. Only the person, time, location, version and name fields come from real
                // data.
                tbl_ProfilePhoto aProfilePhoto = new tbl_ProfilePhoto();
                aProfilePhoto.setProfile_FileName("Name");
                aProfilePhoto.setProfile_FilePath("Path");
                aProfilePhoto.setProfile_ClickedOn(DateTime);
                aProfilePhoto.setProfile_Lattitude(lattitude);
                aProfilePhoto.setProfile_Longitude(longitude);
                aProfilePhoto.setProfile_BlockID("0");
                aProfilePhoto.setProfile_PanchayatID("0");
                aProfilePhoto.setProfile_PersonID(trainee.getTraineeID());
                aProfilePhoto.setAppVersion(App_Version);
                aProfilePhoto.setProfile_IsSync("false");
                aProfilePhoto.setTPP_EmbeedingBytes("12");
                Clock clock = Clock.systemDefaultZone();
                long milliSeconds = clock.millis();
                String timeStampLong = String.valueOf(milliSeconds);
                // The local ID is the trainee ID with the current epoch milliseconds appended. For
                // example, ID 57 at 1234567890123 ms gives 571234567890123, so ids from repeated
                // syncs differ.
                aProfilePhoto.setLocalApp_Id(trainee.getTraineeID() + timeStampLong);

                // "NA" is the default for both keys. A missing NTP value falls back to today's
                // date for NTPServer and NITZ, and a missing local time falls back to it for
                // Local.
                SharedPreferences TrueTimeSp = getSharedPreferences("TrueTime", MODE_PRIVATE);
                String NtpServer = TrueTimeSp.getString("NtpServerTime", "NA");
                String Local = TrueTimeSp.getString("LocalTime", "NA");
                // A stored NTP time fills both NTPServer and NITZ.
                if (NtpServer == null || NtpServer.equalsIgnoreCase("NA")) {
                    aProfilePhoto.setNTPServer(todayDate.trim());
                    aProfilePhoto.setNITZ(todayDate.trim());
                } else {
                    aProfilePhoto.setNTPServer(NtpServer);
                    aProfilePhoto.setNITZ(NtpServer);
                }
                if (Local == null || Local.equalsIgnoreCase("NA")) {
                    aProfilePhoto.setLocal(todayDate.trim());
                } else {
                    aProfilePhoto.setLocal(Local);
                }
                aProfilePhoto.setProfile_PersonName(trainee.getTaineeName());
                aProfilePhoto.setCID_MouthOpenClose("0.0");
                aProfilePhoto.setCID_EyeOpenClose("1.0");
                aProfilePhoto.setCID_YawThreshold("");
                aProfilePhoto.setCID_PitchThreshold("");
                aProfilePhoto.setCID_RollThreshold("");
                aProfilePhoto.setCID_FaceLiveness("");
                aProfilePhoto.setCID_FaceQuality("");
                aProfilePhoto.setCID_PredictedAge("");
                aProfilePhoto.setCID_FaceLuminance("");
                aProfilePhoto.setCID_PredictedGender("");
                aProfilePhoto.setCID_OcculsionThreshold("");
                aProfilePhoto.setCID_PersonId(trainee.getTraineeID());
                DataSources dataSources = new DataSources(this);
                dataSources.open();
                aProfilePhoto.setAddedBy(trainee.getTraineeID());
                aProfilePhoto.setProfile_DistrictID(trainee.getDistrictID());

                // The list holds three references to the same row object, so the loop below writes
                // that one row three times into the photo data table.
                list_ProfilePhoto.add(aProfilePhoto);
                list_ProfilePhoto.add(aProfilePhoto);
                list_ProfilePhoto.add(aProfilePhoto);

                // Delete-then-insert leaves one details row for this person, built here.
                dataSources.delete_tbl_ProfilePhoto_id(trainee.getTraineeID());
                dataSources.insert_tbl_ProfilePhotoDetails(list_ProfilePhoto.get(0));

                // The data table is cleared for this person first, so repeated syncs do not pile
                // up rows.
                dataSources.delete_tbl_ProfilePhotoData_id(trainee.getTraineeID());
                for (int i = 0; i < list_ProfilePhoto.size(); i++) {
                    list_ProfilePhoto.get(i).setProfile_PersonID(trainee.getTraineeID());
                    dataSources.insert_tbl_ProfilePhotoData(list_ProfilePhoto.get(i), trainee.getTraineeID());
                }
                // Reads every row still marked unsynced, which includes the row just inserted with
                // IsSync "false".
                List<tbl_ProfilePhoto> aTbl_ProfilePhotoFinal = dataSources.gettbl_ProfilePhotoFalse();
                dataSources.close();
                if (aTbl_ProfilePhotoFinal != null && aTbl_ProfilePhotoFinal.size() > 0) {
                    for (tbl_ProfilePhoto aData : aTbl_ProfilePhotoFinal) {
                        // Only the user's own row, the one built here, is posted; other
                        // people's pending rows are sent with their files by the drawer's sync.
                        if (aData != null && trainee.getTraineeID().equals(aData.getProfile_PersonID())) {
                            // Always posts the row built above rather than aData. It is posted
                            // once for each matching row found.
                            SavingDataForProfileCreation(aProfilePhoto);
                        }
                    }
                } else {
                    Toast.makeText(this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {

                // Same no-internet dialog as showNoInternetDialog, built inline. Here show() runs
                // before the button is attached.
                SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                mSweetAlertDialog.setCustomImage(R.drawable.sad_face);
                mSweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                mSweetAlertDialog.setCancelable(false);
                mSweetAlertDialog.setCanceledOnTouchOutside(false);
                mSweetAlertDialog.show();
                mSweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (mSweetAlertDialog.isShowing()) {
                            mSweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });
            }
        } else if (item.getItemId() == R.id.item1) {
            // The title acts as the switch. Only a head's menu carries this title (see
            // onCreateOptionsMenu), so the check limits the staff refresh to heads.
            if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.staffdataupdate))) {
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    DataSources dataSources = new DataSources(this);
                    dataSources.open();
                    Trainee trainee = dataSources.getTraineeDetails();
                    dataSources.close();
                    // The stored PIN is used as both PIN and password, and the mobile number as
                    // both mobile and login name. Basic credentials are later built from the
                    // mobile and the PIN.
                    OTP aOTP = new OTP();
                    aOTP.setPin(trainee.getUser_Pin());
                    aOTP.setUser_Password(trainee.getUser_Pin());
                    aOTP.setUser_Mobile(trainee.getMobileNo());
                    aOTP.setUser_LoginName(trainee.getMobileNo());
                    // Starts the two-call chain: the token first, then GetLoginDetailsFromServer
                    // with the same OTP.
                    GetAccessTokenValueFromServer(aOTP);
                } else {
                    SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    mSweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    mSweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    mSweetAlertDialog.setCancelable(false);
                    mSweetAlertDialog.setCanceledOnTouchOutside(false);
                    mSweetAlertDialog.show();
                    mSweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (mSweetAlertDialog.isShowing()) {
                                mSweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * First call of the staff refresh. It sends Basic credentials, stores the token from the
     * response header, and then queues GetLoginDetailsFromServer. The non-cancelable progress
     * dialog is dismissed on every reply and on failure.
     */
    private void GetAccessTokenValueFromServer(OTP aOTP) {
        SweetAlertDialog pd = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // The stored base URL is copied into the static CallWebApi.url before the Retrofit builder
        // is created. It is null when the preference was never saved.
        CallWebApi.url = obj_SharedPreferences_ApiURL.getString("URL", null);

        RetrofitInterface methodsRetro = ApiClassRatiDevi.getRetrofitBuilder().create(RetrofitInterface.class);
        // Credentials are "mobile:pin". For example, mobile 9876543210 with PIN 1234 gives
        // "9876543210:1234".
        String strUserNameAndPassword = aOTP.getUser_Mobile() + ":" + aOTP.getPin();

        byte[] data = new byte[0];
        try {
            data = strUserNameAndPassword.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT ends its output with a newline, so the header value built here carries a
        // trailing "\n".
        String authorization = "Basic " + Base64.encodeToString(data, Base64.DEFAULT);
        // Drops the last character, the trailing newline, so the header value is a single line.
        String dataValue = authorization.substring(0, authorization.length() - 1);
        retrofit2.Call<Object> responseCall = methodsRetro.gettingGetAccessTokenValue(dataValue);
        responseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // The token is read from the Token response header, not the body. It is stored
                    // in the DeviceID preferences and through SharedPreferenceData before it is
                    // checked, so a null or "Unauthorized" value is saved too.
                    String token = response.headers().get("Token");
                    SharedPreferences settings = getSharedPreferences("DeviceID", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("AccessToken", token);
                    editor.apply();
                    SharedPreferenceData aSharedPreferenceData = new SharedPreferenceData();
                    aSharedPreferenceData.SetToken(DashboardNagarNigamJhansiActivity.this, token);
                    // Only a non-null token other than "Unauthorized" (any case) moves on to the
                    // login details call. Otherwise an invalid credentials toast is shown.
                    if (token != null && !token.equalsIgnoreCase("Unauthorized")) {
                        // Handler() binds to the looper of the thread running the callback, and
                        // post runs the next step after this callback returns.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            public void run() {
                                if (AndroidUtils.checkYourMobileDataConnection(DashboardNagarNigamJhansiActivity.this)) {
                                    GetLoginDetailsFromServer(aOTP);
                                } else {
                                    SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                    mSweetAlertDialog.setCustomImage(R.drawable.sad_face);
                                    mSweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                                    mSweetAlertDialog.setCancelable(false);
                                    mSweetAlertDialog.setCanceledOnTouchOutside(false);
                                    mSweetAlertDialog.show();
                                    mSweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            if (mSweetAlertDialog.isShowing()) {
                                                mSweetAlertDialog.dismissWithAnimation();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Toast.makeText(DashboardNagarNigamJhansiActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // Any non-200 reply or empty body ends the chain with a toast and no stored
                    // token.
                    Toast.makeText(DashboardNagarNigamJhansiActivity.this, "No Authentication Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure only closes the progress dialog; the user sees no message.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }

            }
        });
    }

    /**
     * Formats a date in the given zone. For example, a moment that is 18:30 UTC with "dd/MM/yyyy
     * HH:mm:ss" and Asia/Kolkata prints 00:00:00 on the following day, since IST is UTC+5:30.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between callers.
        // The English locale keeps the digits ASCII.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    /**
     * Profile, about and face-update open their screens and finish this one. Switch-user asks
     * before wiping data, and sync-attendance pushes pending attendance and photo rows. Returning
     * true marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.nav_profile:
                Intent intent = new Intent(DashboardNagarNigamJhansiActivity.this, ProfileDetailNagarNigamJhansiActivity.class);
                // NEW_TASK with CLEAR_TOP removes any existing copy of the profile screen above it
                // in the task before launching.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(intent);
                finish();
                break;
            case R.id.nav_SwitchUser:
                OpenAlertDilogForclearProfile();
                break;

            case R.id.nav_aboutApp:
                Intent i1 = new Intent(DashboardNagarNigamJhansiActivity.this, AboutUsActivity.class);
                i1.putExtra("For_PRD", "For_NN");
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(i1);
                finish();
                break;
            case R.id.nav_facedata_update:
                // Needs a loaded trainee. Without one, the item only closes the drawer.
                if (trainee != null) {
                    Intent intAdmin = new Intent(DashboardNagarNigamJhansiActivity.this, CaptureNagarNigamJhansiActivity.class);
                    intAdmin.putExtra("Forwhat", "TrainerDashboard1");
                    intAdmin.putExtra("Name", trainee.getTaineeName());
                    intAdmin.putExtra("TeacherID", trainee.getTraineeID());
                    intAdmin.putExtra("TS_ID", "0");
                    intAdmin.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                    startActivity(intAdmin);
                    finish();
                }
                break;
            case R.id.nav_syncAttendance:
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    DataSources aDataSources = new DataSources(this);
                    aDataSources.open();
                    tbl_Attendance sweeperAttendanceDetails = aDataSources.getObjOfSweeperAttendanceDetails();
                    List<tbl_ProfilePhoto> list_ProfilePhoto = aDataSources.gettbl_ProfilePhotoFalse();
                    aDataSources.close();
                    // The attendance row is sent only when IsSync is "false" and its person ID is
                    // neither "0" nor empty. Otherwise an attendance no-data toast is shown.
                    if (sweeperAttendanceDetails != null && sweeperAttendanceDetails.getIsSync() != null
                            && sweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")
                            && sweeperAttendanceDetails.getAttendance_PersonID() != null && !sweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("0") && !sweeperAttendanceDetails.getAttendance_PersonID().equalsIgnoreCase("")) {
                        // Uses the toast-reporting variant, so the user sees the sync result,
                        // unlike the silent push at startup.
                        SavingDataForTakeAttendanceDetails(sweeperAttendanceDetails);
                    } else {
                        Toast.makeText(this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                    }
                    // Each unsynced photo row with a person ID uploads its files first, and the
                    // row is posted only after every file is accepted.
                    if (list_ProfilePhoto != null && list_ProfilePhoto.size() > 0) {
                        for (tbl_ProfilePhoto aData : list_ProfilePhoto) {
                            if (aData != null && aData.getProfile_PersonID() != null) {
                                SaveAndFileUploadDataProfile(aData);
                            }
                        }
                    } else {
                        Toast.makeText(this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    mSweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    mSweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    mSweetAlertDialog.setCancelable(false);
                    mSweetAlertDialog.setCanceledOnTouchOutside(false);
                    mSweetAlertDialog.show();
                    mSweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (mSweetAlertDialog.isShowing()) {
                                mSweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
                break;
        }


        // Runs for every item, including those that already started finishing the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * Yes clears every preference file named below, deletes all database tables and restarts at
     * the splash screen. No only dismisses.
     */
    private void OpenAlertDilogForclearProfile() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();

            // apply() changes the in-memory preferences at once and writes to disk later, so the
            // splash screen already sees them empty.
            SharedPreferences settings = getSharedPreferences("ApiURL", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.apply();

            SharedPreferences UserObject = getSharedPreferences("UserObject", MODE_PRIVATE);
            SharedPreferences.Editor UserObject_editor = UserObject.edit();
            UserObject_editor.clear();
            UserObject_editor.apply();

            SharedPreferences Logoutstatus = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            SharedPreferences.Editor Logoutstatus_editor = Logoutstatus.edit();
            Logoutstatus_editor.clear();
            Logoutstatus_editor.apply();

            SharedPreferences ClearProfileStatus = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE);
            SharedPreferences.Editor ClearProfileStatus_editor = ClearProfileStatus.edit();
            ClearProfileStatus_editor.clear();
            ClearProfileStatus_editor.apply();

            SharedPreferences PersonMobile = getSharedPreferences("PersonMobile", MODE_PRIVATE);
            SharedPreferences.Editor PersonMobile_editor = PersonMobile.edit();
            PersonMobile_editor.clear();
            PersonMobile_editor.apply();

            SharedPreferences sp_AppLocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
            SharedPreferences.Editor sp_AppLocation_editor = sp_AppLocation.edit();
            sp_AppLocation_editor.clear();
            sp_AppLocation_editor.apply();
            SharedPreferences sp_TrueTime = getSharedPreferences("TrueTime", MODE_PRIVATE);
            SharedPreferences.Editor TrueTime_editor = sp_TrueTime.edit();
            TrueTime_editor.clear();
            TrueTime_editor.apply();
            SharedPreferences sp_Location = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
            SharedPreferences.Editor sp_Location_editor = sp_Location.edit();
            sp_Location_editor.clear();
            sp_Location_editor.apply();
            SharedPreferences sp_CurrentLocation = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
            SharedPreferences.Editor sp_CurrentLocation_editor = sp_CurrentLocation.edit();
            sp_CurrentLocation_editor.clear();
            sp_CurrentLocation_editor.apply();
            DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
            dataSources.open();
            dataSources.deleteAllTables();
            dataSources.close();
            // The cleared ApiURL preferences held the base URL. A null static URL falls back to
            // ApiClassRatiDevi.mainURL, so a base URL remains set for the splash screen.
            if (CallWebApi.url == null) {
                CallWebApi.url = ApiClassRatiDevi.mainURL;
            }

            // Finishing after the launch removes the dashboard, so back from the splash screen
            // does not return to the wiped session.
            Intent i = new Intent(DashboardNagarNigamJhansiActivity.this, SplashActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(i);
            finish();

        });

        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog12 -> sweetAlertDialog12.dismissWithAnimation());
        sweetAlertDialog.show();
    }


    /**
     * Runs on every return to the screen. It prompts when no location provider is on, and only
     * while online it re-registers the receiver, checks for an app update and fetches the liveness
     * key if it is still missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new prompt appears on each resume while both GPS and network location stay off.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        // Offline resumes skip registration, so the receiver from an earlier online resume stays
        // registered until a later online resume or onDestroy.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            try {
                if (automaticSaveData != null)
                    unregisterReceiver(automaticSaveData);
                automaticSaveData = new AutomaticSaveData();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // Registered as not exported, so other apps cannot send broadcasts to it.
                // Registration happens only while online; the receiver of an earlier resume is
                // released first, and the last one at destroy.
                ContextCompat.registerReceiver(this, automaticSaveData, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception err) {
            }
            // Runs on every online resume, so the update dialog can reappear each time the user
            // comes back while an update is pending.
            IsAppUpdateAvailable();
            SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
            String getLivenessSDKAppKeyFromSharedPrefrences = obj_SharedPreferences_ApiURL.getString("APPLivenessSDK_Key", "N/A");
            // Same "N/A" check as onCreate. A key stored by an earlier call stops further fetches.
            if (getLivenessSDKAppKeyFromSharedPrefrences.equalsIgnoreCase("N/A")) {
                GetApiURLFromServer("onResume");
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The receiver must be unregistered before the activity is destroyed, or the registration
     * outlives it.
     */
    @Override
    protected void onDestroy() {
        if (automaticSaveData != null)
            unregisterReceiver(automaticSaveData);
        super.onDestroy();
    }

    /**
     * Sends this app's package and version details. If the first entry of the reply says "yes"
     * (any case), it shows a non-cancelable update dialog. Failures, empty lists and other values
     * show nothing.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(this)) {

            SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = obj_SharedPreferences_ApiURL.getString("URL", null);

            RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

            Call<List<AppsUpdateInfo>> call = methods.doGetAppUpdateInfo(getApplicationInformation());

            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        List<AppsUpdateInfo> list = response.body();
                        if (list.size() > 0) {
                            // Only the first entry of the reply is read. Further entries are not
                            // looked at.
                            if (list.get(0).getIsUpdateAvailable() != null && list.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                                sweetAlertDialog.setTitleText(getResources().getString(R.string.app_update));
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setConfirmText(getResources().getString(R.string.update)).setConfirmClickListener(sweetAlertDialog1 -> {
                                    sweetAlertDialog1.dismissWithAnimation();
                                    final String appPackageName = getPackageName();
                                    // Tries the store app first and falls back to the web store
                                    // page when nothing handles the market link.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }

                                });

                                // The reply can arrive after the activity finishes, and showing a
                                // dialog then would fail, so it is shown only while the activity
                                // is alive.
                                if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
                            }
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
     * Builds a one-element list that describes the installed app for the update check. If anything
     * throws, null is returned and passed to doGetAppUpdateInfo as it is.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> appsUpdateInfoList = new ArrayList<>();
        try {
            //get Application Version Code
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            String packageName = packageInfo.packageName;
            // versionCode is the int field of PackageInfo turned into text. For example, code 12
            // is sent as "12".
            String versionCode = String.valueOf(packageInfo.versionCode);
            String versionName = packageInfo.versionName;
            SharedPreferences obj_deviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // "-1" is sent when no device ID has been stored.
            String device_id = obj_deviceID.getString("DeviceID", "-1");

            AppsUpdateInfo aAppsUpdateInfo = new AppsUpdateInfo();
            aAppsUpdateInfo.setAppName(appName);
            aAppsUpdateInfo.setAppDescription("Samaj Kalyan  Attendance");
            aAppsUpdateInfo.setPackageName(packageName);
            aAppsUpdateInfo.setVersionCode(versionCode);
            aAppsUpdateInfo.setVersionName(versionName);
            aAppsUpdateInfo.setApkFileName("");
            aAppsUpdateInfo.setDeviceUpdateRequestID(device_id);
            aAppsUpdateInfo.setAppID("1");
            aAppsUpdateInfo.setAppUserID("");
            aAppsUpdateInfo.setSA05_UserID("");
            appsUpdateInfoList.add(aAppsUpdateInfo);

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
        return appsUpdateInfoList;
    }

    /**
     * True when either the GPS or the network provider is enabled. A provider check that throws
     * counts as disabled. For example, GPS off with network on gives true, and both off gives
     * false.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = null;
        boolean isGpsEnabled = false;
        boolean isNetworkEnabled = false;
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isGpsEnabled && !isNetworkEnabled) {
            result = false;
        }

        return result;
    }

    /**
     * Non-cancelable prompt whose button opens location settings. It is not tied to this
     * activity's state, so onResume shows a fresh one on each return until a provider is on.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new),
                (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                });
        alertDialog.show();
    }

    /**
     * Second call of the staff refresh. It sends the stored token, the URL-encoded mobile and PIN,
     * the device ID and "0". On success it rebuilds the trainee row and, when the reply carries
     * teachers, replaces the teacher and profile photo tables with the reply's data.
     */
    private void GetLoginDetailsFromServer(OTP otp) {
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        SharedPreferences obj_DeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = obj_DeviceID.getString("DeviceID", "-1");
        // "0" is sent as the token when none has been stored.
        String accessToken = obj_DeviceID.getString("AccessToken", "0");

        // Encoding keeps characters such as "+" or spaces in the mobile or PIN from breaking the
        // request.
        String encodeUrlMobile = URLEncoder.encode(otp.getUser_Mobile());
        String encodeUrlUserPass = URLEncoder.encode(otp.getPin());

        SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = obj_SharedPreferences_ApiURL.getString("URL", null);
        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        Call<Trainee> call = methods.GettingLoginDataFromServer(accessToken, encodeUrlMobile, encodeUrlUserPass, deviceID, "0");
        call.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(Call<Trainee> call, Response<Trainee> response) {
                Date todayDate = new Date();
                // Today's IST date in dd-MM-yyyy, stamped on each teacher as ServerDate.
                String ServerDate2 = _formatDate(todayDate, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Trainee responseTrainee = response.body();
                    DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
                    dataSources.open();
                    // The trainee table is emptied before the mobile number is checked, so a reply
                    // without a mobile number leaves no trainee row.
                    dataSources.delete_tbl_TraineeDetails();
                    dataSources.close();
                    if (responseTrainee.getMobileNo() != null && !responseTrainee.getMobileNo().equalsIgnoreCase("")) {

                        // A reply without a PIN keeps the PIN that was just used to log in, so
                        // later refreshes can build credentials again.
                        if (responseTrainee.getUser_Pin() == null) {

                            responseTrainee.setUser_Pin(otp.getPin());
                        }
                        long dataUpdate = 0;
                        if (responseTrainee.getMobileNo() != null) {
                            // Coordinates come from the AppLocation preferences and default to
                            // "0.0". The two flags mark this user as NagarNigam and not ATS.
                            SharedPreferences obj_sharedPreferencesLatLong = getSharedPreferences("AppLocation", MODE_PRIVATE);
                            String lattitude = obj_sharedPreferencesLatLong.getString("latitude", "0.0");
                            String longitude = obj_sharedPreferencesLatLong.getString("longitude", "0.0");
                            responseTrainee.setLattitude(lattitude);
                            responseTrainee.setLongitude(longitude);
                            responseTrainee.setIsNagarNigam("1");
                            responseTrainee.setIsATSSchool("0");

                            dataSources.open();
                            dataUpdate = dataSources.insertTraineePersonDetails(responseTrainee);
                            dataSources.close();

                        }

                        // Old teacher and photo rows are replaced only when the trainee insert
                        // returned a positive row ID and the teacher list is non-empty. An empty
                        // list keeps the old rows.
                        if (dataUpdate > 0 && responseTrainee.getLstTeacher() != null) {
                            if (responseTrainee.getLstTeacher().size() > 0) {
                                dataSources.open();
                                dataSources.delete_tbl_teacherDetails();
                                dataSources.delete_tbl_ProfilePhoto();
                                dataSources.delete_tbl_ProfilePhotoData();
                                dataSources.close();
                                // Null teachers are skipped. The database is opened and closed
                                // around each teacher.
                                for (int a = 0; a < responseTrainee.getLstTeacher().size(); a++) {
                                    if (responseTrainee.getLstTeacher().get(a) != null) {

                                        responseTrainee.getLstTeacher().get(a).setServerDate(ServerDate2);
                                        dataSources.open();
                                        dataSources.insert_tbl_teacherDetails(responseTrainee.getLstTeacher().get(a));
                                        if (responseTrainee.getLstTeacher().get(a).getLstProfilePhoto() != null && responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().size() > 0) {
                                            for (int b = 0; b < responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().size(); b++) {
                                                dataSources.insert_tbl_ProfilePhotoDetails(responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(b));
                                                // IsSync defaults to "true" only after the details
                                                // insert, so only the taking-data insert below sees
                                                // the default.
                                                if (responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(b).getProfile_IsSync() == null) {
                                                    responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(b).setProfile_IsSync("true");
                                                }
                                                dataSources.insert_tbl_ProfilePhotoTakingData(responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(b));
                                                // On every pass, the profile flag is set from the
                                                // teacher's first photo, not the current one. It is
                                                // "1" when that photo has non-empty embedding bytes
                                                // and "0" otherwise, keyed by its person ID.
                                                if (responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(0) != null && responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    dataSources.updateProfile("1", responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    dataSources.updateProfile("0", responseTrainee.getLstTeacher().get(a).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }

                                            }
                                        }
                                        dataSources.close();
                                    }
                                }
                            }
                        }
                        // Shown whenever the reply had a mobile number, whether or not the teacher
                        // tables were replaced.
                        Toast.makeText(DashboardNagarNigamJhansiActivity.this, getString(R.string.staffdataupdatedsuccessfully), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // A non-200 reply or an empty body leaves the trainee table as it was, because
                    // the delete happens only on success.
                    Toast.makeText(DashboardNagarNigamJhansiActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(DashboardNagarNigamJhansiActivity.this, "त्रुटि", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Drawer sync path. It posts one attendance row with the stored token. "Success" in the first
     * reply element marks the local row synced by its CommonId, with a toast only when a row
     * changed. Any other result string is shown to the user.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance sweeperAttendanceDetails) {

        // "0" is sent when no access token has been stored.
        final String accessToken = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("AccessToken", "0");

        SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = obj_SharedPreferences_ApiURL.getString("URL", null);

        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        Call<List<tbl_Attendance>> call = methods.gettingToSaveAttendanceDetails(accessToken, sweeperAttendanceDetails);

        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response != null && response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    List<tbl_Attendance> list = response.body();
                    // Only the first element is read, so the reply list must contain at least one
                    // entry.
                    if (list.get(0).getResultString() != null && list.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
                        long updateStatus = 0;
                        dataSources.open();
                        // Marks the row synced using the server's CommonId, which keeps it from
                        // being sent again on the next sync.
                        updateStatus = dataSources.update_tbl_AttendanceDetails(list.get(0).getCommonId());
                        if (updateStatus > 0) {
                            Toast.makeText(DashboardNagarNigamJhansiActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                        dataSources.close();
                    } else {
                        Toast.makeText(DashboardNagarNigamJhansiActivity.this, "ResultString : " + list.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DashboardNagarNigamJhansiActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure reads the message and shows nothing, and the row stays unsynced.
            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * Fetches the office's attendance master data and replaces the local face master row, also
     * updating the IsATSSchool flag. A reply is stored only when both the morning and evening
     * times are present, and failures are silent.
     */
    private void getTimeforAttendance() {
        DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
        String districtID, OfficeID;
        dataSources.open();
        districtID = dataSources.getTraineeDetails().getDistrictID();
        OfficeID = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // The flag sent is "1" only for district ID "3" and "0" for any other or null district.
        int atsPrdSchool = 0;
        if (districtID != null && districtID.equalsIgnoreCase("3")) {
            atsPrdSchool = 1;
        }
        Call<FaceMaster> call = methods.GetMasterData(String.valueOf(atsPrdSchool), OfficeID);

        call.enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(Call<FaceMaster> call, Response<FaceMaster> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    FaceMaster eventsObject = response.body();
                    // A reply missing either time leaves the previous master row in place.
                    if (eventsObject != null && eventsObject.getMorningTime() != null && eventsObject.getEveningTime() != null) {
                        // Reopens the DataSources captured from the enclosing method, which was
                        // closed before the call was queued.
                        dataSources.open();
                        dataSources.deletetblfaceMaster();
                        dataSources.insertfacemaster(eventsObject);
                        dataSources.updateIsATSSchool(eventsObject.getIsATSSchool());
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
     * Startup variant. A non-cancelable progress dialog is shown while the row is posted, and
     * "Success" marks the row synced without a toast. Other replies and failures only close the
     * dialog, so the row is tried again on the next start.
     */
    private void SavingDataForTakeAttendanceDetailsNew(tbl_Attendance sweeperAttendanceDetails) {

        SweetAlertDialog pd = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        final String accessToken = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("AccessToken", "0");


        SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = obj_SharedPreferences_ApiURL.getString("URL", null);

        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        Call<List<tbl_Attendance>> call = methods.gettingToSaveAttendanceDetails(accessToken, sweeperAttendanceDetails);

        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // The dialog is closed first, so it goes away on every reply path.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (response != null && response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    List<tbl_Attendance> list = response.body();
                    if (list.get(0).getResultString() != null && list.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
                        long updateStatus = 0;
                        dataSources.open();
                        // Same synced marker as the drawer path, keyed by the first reply
                        // element's CommonId.
                        updateStatus = dataSources.update_tbl_AttendanceDetails(list.get(0).getCommonId());
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }

    /**
     * First asks the server for the file base path. It appends the upload endpoint to that path
     * and starts threadPhotoUploadingProfile when the row has at least one photo. An empty or null
     * body, a non-200 reply or an empty photo list stops quietly.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto aTbl_ProfilePhotos) {

        SharedPreferences obj_SharedPreferences_ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // URLFORFILE defaults to "N/A", never null, so the static URLs are overwritten only when
        // URL itself has been stored.
        String URLFORFILE = obj_SharedPreferences_ApiURL.getString("URLFORFILE", "N/A");
        String URL = obj_SharedPreferences_ApiURL.getString("URL", null);
        if (URLFORFILE != null && URL != null) {
            CallWebApi.urlForFile = URLFORFILE;
            CallWebApi.url = URL;
        }

        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<Object> call = methods.doGetImagePathFromServer();

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {

                    Object obj = response.body();

                    if (obj != null && !obj.equals("")) {

                        // The body is cast to String. For example, a body "X" gives
                        // "X/Fileupload/savefileforVeerangana/" as the chunk upload target.
                        String filePathUrl = (String) obj + "/Fileupload/savefileforVeerangana/";
                        if (aTbl_ProfilePhotos != null && aTbl_ProfilePhotos.getLstPhoto() != null) {
                            if (aTbl_ProfilePhotos.getLstPhoto().size() > 0) {
                                new threadPhotoUploadingProfile(DashboardNagarNigamJhansiActivity.this, aTbl_ProfilePhotos, filePathUrl).execute();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String error = t.getMessage();
                Toast.makeText(DashboardNagarNigamJhansiActivity.this, "सर्वर त्रुटि", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts one profile row with the stored token. On "Success" with a non-empty photo list, it
     * marks that person's profile photo rows synced using the first photo's person ID. Failures
     * and other replies change nothing locally.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto aProfilePhoto) {
        Gson json = new Gson();
        String postPerson = json.toJson(aProfilePhoto);

        final String accessToken = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("AccessToken", "0");
        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<tbl_ProfilePhoto> call = methods.gettingToSaveProfilePhotoDetails(accessToken, aProfilePhoto);

        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    tbl_ProfilePhoto photo = response.body();
                    // "Success" is matched in any case, and a null result string counts as not
                    // successful.
                    if (photo.getResultString() != null && photo.getResultString().equalsIgnoreCase("Success")) {
                        if (photo.getLstPhoto() != null && photo.getLstPhoto().size() > 0) {
                            DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
                            dataSources.open();
                            if (photo.getLstPhoto().get(0).getProfile_PersonID() != null) {
                                // Only the first photo's person ID is used. A null ID skips the
                                // update, and the database is still closed.
                                dataSources.update_ProfilePhotoDetails(photo.getLstPhoto().get(0).getProfile_PersonID());
                            }
                            dataSources.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {

            }
        });
    }


    /**
     * Uploads a row's photo files off the main thread, one sendFileResumable call per photo, into
     * Veerangana/Profile with the logged-in trainee ID as user name. Each uploaded photo's path is
     * rewritten to the server-relative form that loadImage recognises. On full success the
     * rewritten row is posted from the main thread.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {

        tbl_ProfilePhoto aTbl_ProfilePhotos;
        String strPath;
        Context aContext;
        /**
         * Starts false, so a row whose photo list is null or empty returns false and is not
         * posted.
         */
        boolean isFileTransFerred = false;

        /**
         * The context argument is not kept; the outer activity is used for database access.
         */
        public threadPhotoUploadingProfile(Context context, tbl_ProfilePhoto tbl_ProfilePhotos, String path) {
            aTbl_ProfilePhotos = tbl_ProfilePhotos;
            strPath = path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... aVoid) {
            DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
            dataSources.open();
            // The logged-in trainee's ID is the upload user name for every photo, whichever person
            // the row belongs to.
            String userName = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (aTbl_ProfilePhotos.getLstPhoto() != null) {
                for (int a = 0; a < aTbl_ProfilePhotos.getLstPhoto().size(); a++) {
                    // Offset 0 starts each file from the first byte. Name and local path are
                    // trimmed before use.
                    isFileTransFerred = sendFileResumable(strPath, aTbl_ProfilePhotos.getLstPhoto().get(a).getProfile_FileName().trim(), 0, userName, "Veerangana/Profile", aTbl_ProfilePhotos.getLstPhoto().get(a).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        // The path switches from the local file to the server form. For example,
                        // name p.jpg becomes Files/Veerangana/Profile/p.jpg.
                        String profileFilePath = "Files/Veerangana/Profile/" + aTbl_ProfilePhotos.getLstPhoto().get(a).getProfile_FileName() + "";
                        aTbl_ProfilePhotos.getLstPhoto().get(a).setProfile_FilePath(profileFilePath);
                    } else {
                        // Stops at the first failed photo. Later photos keep their local paths and
                        // nothing is posted.
                        break;
                    }
                }
            }
            dataSources.close();
            // The loop stops at the first photo that fails, so true is returned only when every
            // photo was uploaded.
            return isFileTransFerred;
        }

        /**
         * Runs on the main thread, so the Retrofit call and its callback start from there.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // Only a fully uploaded row is posted, carrying the rewritten server paths.
            if (success) {
                SavingDataForProfileCreation(aTbl_ProfilePhotos);
            }
        }
    }


    // Uploads the file in 1 MB chunks, one POST per chunk, then the remaining bytes.
    private boolean sendFileResumable(String serverPath, String fileName, long len, String userName, String fileFor, String fileFullPath) {

        long totalSize = 0;
        FileInputStream streams = null;
        try {
        try {
            // Names containing .pdf are opened through the content resolver as URIs, and all
            // others as plain file paths. Any failure to open returns false before anything is
            // sent.
            if (fileName != null && fileName.contains(".pdf")) {
                streams = (FileInputStream) getContentResolver().openInputStream(Uri.parse(fileFullPath));
            } else {
                streams = new FileInputStream(fileFullPath);
            }
            if (streams != null) {
                // available() is taken as the file size for the final completeness check.
                totalSize = streams.available();
            }
        } catch (IOException err) {
            return false;
        }

        // totalRead starts at the resume offset, so bytes skipped on resume count as already read.
        long totalRead = len;
        int available = 0;
        int maxBufSize = 1024 * 1024;
        try {
            long skipped = 0;
            if (streams != null) {
                // Skips the bytes a previous attempt already sent. available() afterwards is what
                // remains to send.
                skipped = streams.skip(len);
                available = streams.available();
            }
            // Splits the remainder into whole 1 MB chunks plus leftover bytes. For example,
            // 2,621,440 bytes gives totalchunks 2 and leftBytes 524,288, and a 500 KB file gives 0
            // chunks and goes entirely in the leftover request.
            int totalchunks = available / maxBufSize;
            int leftBytes = available - (totalchunks * maxBufSize);
            long totalSent = 0;
            BufferedOutputStream dos;
            int bufSize;
            byte[] buffer;
            int read;

            // One POST per whole chunk. Each request reopens the connection and repeats the user,
            // file name and target folder headers.
            for (int i = 0; i < totalchunks; i++) {
                totalSent = 0;
                HttpURLConnection conn = (HttpURLConnection) new URL(serverPath).openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                // Each full chunk declares exactly 1,048,576 bytes in the Available header.
                conn.setRequestProperty("Available", String.valueOf(maxBufSize));
                // Resume is false only for the first request of an upload that starts at byte 0.
                // Every later chunk, and any upload that starts at an offset, says true.
                if (i > 0 || len > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }

                conn.setDoOutput(true);
                conn.connect();
                dos = new BufferedOutputStream(conn.getOutputStream());
                // create a buffer of maximum size
                bufSize = maxBufSize;
                buffer = new byte[bufSize];
                // read file and write it into form...
                read = streams.read(buffer);
                // Each further read asks only for the bytes still missing, so a request never
                // carries more than 1 MB. The loop ends when exactly maxBufSize bytes are written.
                while (read != -1) {
                    totalSent = totalSent + read;
                    totalRead = totalRead + read;
                    dos.write(buffer, 0, read); // write the current buffer to output stream.
                    // A full chunk is flushed and the loop leaves before reading into the next
                    // chunk.
                    if (totalSent == maxBufSize) {
                        dos.flush();
                        totalSent = 0;
                        break;
                    }
                    // For example, after 600,000 bytes the next read asks for at most 448,576.
                    read = streams.read(buffer, 0, (int) (maxBufSize - totalSent));
                }

                dos.close();

                // A non-200 reply on any chunk ends the whole upload with false and sends no
                // remainder.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return false;
                } else {
                    conn.disconnect();
                }
            }

            // The remainder goes in a final request with a fixed-length body of exactly leftBytes.
            if (leftBytes > 0) {
                totalSent = 0;
                HttpURLConnection conn = (HttpURLConnection) new URL(serverPath).openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                // The leftover request declares its own size. For example, 524,288 for the 2.5 MB
                // case above.
                conn.setRequestProperty("Available", String.valueOf(leftBytes));
                // True only when whole chunks came before. For a file under 1 MB this single
                // request is the fresh start.
                if (totalchunks > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                // Fixed-length mode streams the body with a known Content-Length instead of
                // buffering it all first.
                conn.setFixedLengthStreamingMode(leftBytes);

                conn.setDoOutput(true);
                conn.connect();
                dos = new BufferedOutputStream(conn.getOutputStream());
                bufSize = leftBytes;
                buffer = new byte[bufSize];
                // read file and write it into form...
                read = streams.read(buffer);
                // Reads until leftBytes have been written. Since the buffer is exactly leftBytes
                // long, a single read usually covers it.
                while (read != -1) {
                    totalSent = totalSent + read;
                    dos.write(buffer, 0, read); // write the current buffer to output stream.
                    if (totalSent == leftBytes) {
                        dos.flush();
                        break;
                    }
                    read = streams.read(buffer);
                }
                dos.close();
                // The server's error detail is read from the Exception response header and logged
                // before returning false.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String exMessage = conn.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + exMessage);
                    conn.disconnect();
                    return false;
                } else {
                    conn.disconnect();
                    // Returns right after the remainder is accepted, without the totalRead
                    // comparison.
                    return true;
                }
            }
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        // Reached only when there was no remainder, that is, the size is a multiple of 1 MB or
        // zero. The result is true when the offset plus bytes read equal the size from
        // available(); for example, an empty file gives 0 of 0 and returns true.
        return (totalRead == totalSize);
        } finally {
            // The stream is closed on every exit, including the early false returns, and a close
            // failure is swallowed.
            if (streams != null) {
                try {
                    streams.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Fetches base data through the separate getClientNew client and stores its appkey entry as
     * APPLivenessSDK_Key. onCreate and onResume compare that key with "N/A" to decide whether to
     * call again.
     */
    private void GetApiURLFromServer(String fromWhichMethod) {
        RetrofitInterface methodsNew = ApiClassRatiDevi.getClientNew().create(RetrofitInterface.class);

        Call<Object> call = methodsNew.doGetBaseURLServer();

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) response.body();
                    // String.valueOf turns a missing appkey into the text "null". That value is
                    // stored and is not "N/A", so the fetch is not repeated.
                    String strAppKey = String.valueOf(map.get("appkey"));

                    SharedPreferences obj_SharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
                    SharedPreferences.Editor editor = obj_SharedPreferences.edit();
                    // Stored in the same ApiURL preferences that switch-user clears, so a new
                    // login fetches the key again.
                    editor.putString("APPLivenessSDK_Key", strAppKey);
                    editor.commit();
                    editor.apply();

                } else {
                    // A non-200 reply shows the status code and stores nothing, so the next online
                    // start or resume tries again.
                    Toast.makeText(DashboardNagarNigamJhansiActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure nothing is stored, so the next online start or resume tries
                // again.
                Toast.makeText(DashboardNagarNigamJhansiActivity.this, "सर्वर त्रुटि", Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * An open drawer is closed first. Otherwise a trainee with IsATSSchool "0", any non-head, or a
     * null trainee gets the exit confirmation. A head with another IsATSSchool value restarts this
     * same dashboard instead of leaving.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout dl = findViewById(R.id.drawer_layout);
        // The drawer takes priority, so one back press only closes it.
        if (dl.isDrawerOpen(Gravity.START)) {
            dl.closeDrawer(Gravity.START);
        } else {
            // A "0" ATS flag always asks before exiting, even for a head.
            if (trainee != null && trainee.getIsATSSchool() != null && "0".equalsIgnoreCase(trainee.getIsATSSchool())) {
                OpenAlertDilogForFirstTimeLogOut();
            } else {
                // Relaunching with CLEAR_TOP and finishing replaces this instance with a fresh
                // one, reloading the trainee and header.
                if (trainee != null && "1".equalsIgnoreCase(trainee.getIsHead())) {
                    Intent intent = new Intent(DashboardNagarNigamJhansiActivity.this, DashboardNagarNigamJhansiActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else {
                    OpenAlertDilogForFirstTimeLogOut();
                }
            }
        }
    }


    /**
     * Yes finishes the activity without clearing any stored data or preferences. No only
     * dismisses, leaving the dashboard open.
     */
    private void OpenAlertDilogForFirstTimeLogOut() {
        SweetAlertDialog swt = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
        swt.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        swt.setContentText(getResources().getString(R.string.does_want_to_go_out));
        // The activity is finished after the dialog is dismissed.
        swt.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog -> {
            if (swt.isShowing()) {
                swt.dismissWithAnimation();
            }

            DashboardNagarNigamJhansiActivity.this.finish();
        });

        swt.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog -> {
            if (swt.isShowing()) {
                swt.dismissWithAnimation();
            }
        });
        swt.show();

    }

    /**
     * The office ID comes from the stored trainee. A server reply without a school ID wipes the
     * local location and opens MapsNagarNigamJhansiActivity. An HTTP error or network failure
     * falls back to the stored location.
     */
    private void GetSchoolLocationStatusDataFromServer(String ForWhat) {
        SweetAlertDialog pd = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The office ID comes from the stored trainee, read fresh here rather than from the
        // trainee field.
        String offcieID = null;
        DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
        dataSources.open();
        offcieID = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        RetrofitInterface methods = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);

        // The call is queued, so the progress dialog stays up until a reply or failure arrives.
        Call<M05_SchoolLocation> call = methods.GetSchoolLocationInfo(offcieID);

        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }

                // An HTTP 200 with a body is the only success. Anything else shows the code and
                // continues with the stored row.
                if (response.body() != null && response.code() == HttpURLConnection.HTTP_OK) {
                    M05_SchoolLocation objTblM05SchoolLocation = response.body();
                    // A reply without a school ID means the office has no location on the server.
                    // Local location and photo tables are cleared so the map screen starts empty.
                    if (objTblM05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(DashboardNagarNigamJhansiActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources2 = new DataSources(DashboardNagarNigamJhansiActivity.this);
                        dataSources2.open();
                        dataSources2.delete_tbl_M05_SchoolLocation();
                        dataSources2.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources2.close();
                        Intent intent = new Intent(DashboardNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        // Finishing here means back from the map screen does not return to the
                        // dashboard.
                        finish();

                    } else {
                        DataSources dataSources1 = new DataSources(DashboardNagarNigamJhansiActivity.this);
                        dataSources1.open();
                        M05_SchoolLocation obj_tbl_m05_schoolLocationIsVerified = dataSources1.getObj_tbl_M05_SchoolLocationIsVerified();

                        // An existing row with a school ID and a non-empty flag is updated in
                        // place under the server's school ID. Otherwise the reply is inserted as a
                        // new row.
                        if (obj_tbl_m05_schoolLocationIsVerified != null && obj_tbl_m05_schoolLocationIsVerified.getLocation_SchoolID() != null && obj_tbl_m05_schoolLocationIsVerified.getLocation_IsVerified() != null && !obj_tbl_m05_schoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources1.updatetbl_M05_SchoolLocationLatLongVerified(objTblM05SchoolLocation.getLocation_SchoolID(), objTblM05SchoolLocation);
                        } else {
                            dataSources1.insert_tbl_M05_SchoolLocation(objTblM05SchoolLocation);
                        }
                        dataSources1.close();
                        // The table is re-read there, so the decision uses the flag just saved
                        // from the server.
                        getLocationVerifiedWorkWithIntent(ForWhat);

                    }
                } else {
                    // The stored row, possibly stale, still decides the next screen.
                    Toast.makeText(DashboardNagarNigamJhansiActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntent(ForWhat);
                }

            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                // A network failure also continues with the stored row, so attendance works
                // offline with the last known status.
                getLocationVerifiedWorkWithIntent(ForWhat);
            }
        });
    }


    /**
     * Final decision from the stored location row. "1" opens the self or staff attendance screen
     * by type and finishes. "0" shows a not-verified notice and stays. Any other non-null flag,
     * such as "2" or empty, asks to set the location again. A missing row or null flag does
     * nothing.
     */
    private void getLocationVerifiedWorkWithIntent(String strWhatType) {
        DataSources dataSources1 = new DataSources(DashboardNagarNigamJhansiActivity.this);
        dataSources1.open();
        M05_SchoolLocation obj_tbl_m05_schoolLocationIsVerified = dataSources1.getObj_tbl_M05_SchoolLocationIsVerified();
        dataSources1.close();


        // With no stored row or a null flag, the tile tap ends here without any message.
        if (obj_tbl_m05_schoolLocationIsVerified != null) {
            if (obj_tbl_m05_schoolLocationIsVerified.getLocation_IsVerified() != null) {
                if (obj_tbl_m05_schoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    // Types other than "Self" or "Staff" open nothing, even when verified.
                    if (strWhatType.equalsIgnoreCase("Self")) {
                        Intent intent = new Intent(DashboardNagarNigamJhansiActivity.this, AttendanceDashboardNagarNigamJhansiActivity.class);
                        intent.putExtra("forWhat", "TrainerAttendance");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();
                    } else if (strWhatType.equalsIgnoreCase("Staff")) {
                        // The staff path passes the trainee's district ID, so it needs trainee
                        // loaded in onCreate.
                        Intent intent = new Intent(DashboardNagarNigamJhansiActivity.this, NagarNigamFaceCaptureActivity.class);
                        intent.putExtra("DistrictID", trainee.getDistrictID());
                        intent.putExtra("forWhat", "TraineeAttendance");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();
                    }
                } else if (obj_tbl_m05_schoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("0")) {
                    // The notice only dismisses, and the user stays on the dashboard until the
                    // server marks the location verified.
                    SweetAlertDialog pDialog = new SweetAlertDialog(DashboardNagarNigamJhansiActivity.this);
                    pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setContentText(getResources().getString(R.string.You_are_not_verified));
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setConfirmButton(getResources().getString(R.string.ok),
                            sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                    pDialog.show();
                } else {
                    // For "2", empty or unknown flags, the user must set the location again. OK
                    // wipes the stored location and photos, then opens the map screen and finishes
                    // this one.
                    AlertDialog.Builder builder = new AlertDialog.Builder(DashboardNagarNigamJhansiActivity.this);
                    builder.setMessage(getResources().getString(R.string.locationnotfound));
                    builder.setCancelable(false);
                    builder.setIcon(R.drawable.ic_cross);
                    builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                        // The wipe happens only after the user confirms, and the dialog cannot be
                        // cancelled any other way.
                        dialog.dismiss();
                        DataSources dataSources = new DataSources(DashboardNagarNigamJhansiActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent i = new Intent(DashboardNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(i);
                        finish();
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }

    private void viewManage() {
        if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null
                && trainee.getIsHead() != null) {
            trainee.getIsHead().equalsIgnoreCase("1");
        }
    }

}

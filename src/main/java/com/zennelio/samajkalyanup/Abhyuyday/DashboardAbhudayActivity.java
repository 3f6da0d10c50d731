package com.zennelio.samajkalyanup.Abhyuyday;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.Abhyuyday.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.AboutUsActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Thread.AutomaticSaveData;
import com.zennelio.samajkalyanup.LivnessWork.CaptureAbhudayActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.NagarNigamJhansi.MonthWiseNagarNigamReportActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppMockLocationChecker;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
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
import retrofit2.Retrofit;

/**
 * Activity that also receives navigation-drawer clicks, which is why it registers itself as the
 * NavigationView listener at the end of onCreate.
 */
public class DashboardAbhudayActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawer_layout;
    private NavigationView navigation;
    private TextView Tv_forUsername, tv_AttenenceData;
    private LinearLayout ll_ForTeacherStaffList, ll_ForStaffAttendanceReport, ll_attendenceTrainer, ll_welcomeHeader;
    private ActionBarDrawerToggle toggle;
    /**
     * Shared by two features: each tap on the user name increments it, and the home button treats
     * it as the drawer flag (0 means closed, 1 means open). After one tap on the name the value is
     * 1, so the next home press takes the closing branch and sets it back to 0.
     */
    private int count = 0;
    /**
     * Loaded once in onCreate and null when no trainee row exists; the header, menu title, drawer
     * items, back handling and the "Staff" route all read this copy.
     */
    private Trainee trainee;
    /**
     * Read from the database only in onCreate and used only by forAttendance; a server refresh
     * rewrites the table but not this field, which is why getLocationVerifiedWorkWithIntent reads
     * the table again.
     */
    private M05_SchoolLocation locationDetailIsVerifiedTrue;
    /**
     * Broadcast receiver registered in onResume and unregistered in onDestroy; keeping the
     * reference lets each resume drop the old registration before adding a new one.
     */
    private AutomaticSaveData automaticSaveData;

    /**
     * Formats the instant in the given zone with an English locale, so the digits and separators
     * of the pattern do not follow the device language. Callers pass the Asia/Kolkata zone, which
     * makes the text independent of the device's own zone setting.
     */
    private String _formatDate(Date date, String pattern, TimeZone tz) {
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(tz);
        String s = sdf.format(date);
        return s;
    }

    @SuppressLint({"MissingPermission", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before anything below touches navigation or the header, since
        // setupUserHeader and the listeners dereference them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_abhuday);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // find view Id's
        FindViewByIds();

        // The key defaults to "N/A" when it has never been stored; only then, and only with a
        // connection, is it requested. onResume repeats the same check, so a failed request here
        // is retried on the next resume.
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String app = sharedPreferences.getString("APPLivenessSDK_Key", "N/A");
        if (AndroidUtils.checkYourMobileDataConnection(this) && app.equalsIgnoreCase("N/A")) {
            GetApiURLFromServer("onCreate");
        }
        // The attendance times and map distance, so that the first map opening has them.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getTimeforAttendance();
        }
        // All reads share one open DataSources; the finally block closes it even when a read
        // throws, in which case trainee and the location field may stay null for the rest of the
        // screen's life.
        DataSources dataSources = new DataSources(this);
        try {
            dataSources.open();
            // A stored attendance row with a non-empty person id is posted straight away with a
            // progress dialog; the row is marked synced only when the server answers "Success".
            tbl_Attendance obj_tbl_Attendance = dataSources.getObjOfSweeperAttendanceDetails();
            if (obj_tbl_Attendance != null && !TextUtils.isEmpty(obj_tbl_Attendance.getAttendance_PersonID())) {
                SavingDataForTakeAttendanceDetailsNew(obj_tbl_Attendance);
            }
            trainee = dataSources.getTraineeDetails();
            // With no trainee a null id is passed, and the returned path decides in loadImage
            // whether the header shows a remote, local or built-in image.
            String path_img = dataSources.getProfileImage(trainee != null ? trainee.getTraineeID() : null);
            locationDetailIsVerifiedTrue = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
            setupUserHeader(trainee, path_img);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            dataSources.close();
        }
        viewManage();
        ll_welcomeHeader.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left));
        // The toast shows only on the fourth tap: taps one to three raise the counter to 1, 2 and
        // 3, the fourth tap sees 3 and shows the id, and later taps see 4 and above and show
        // nothing.
        Tv_forUsername.setOnClickListener(v -> {
            if (count == 3) {
                Toast.makeText(this, "Person_Id : " + (trainee != null ? trainee.getTraineeID() : "N/A"), Toast.LENGTH_LONG).show();
            }
            count++;
        });

        // Self attendance needs two conditions in order: no spoofing app installed, then automatic
        // network time switched on; a spoofing app ends the screen, a manual clock opens date
        // settings.
        ll_attendenceTrainer.setOnClickListener(view -> {
            // developer mode is read here but not acted upon
            Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
            boolean isFakeApp = AppMockLocationChecker.isSpoofingAppInstalled(DashboardAbhudayActivity.this);
            if (isFakeApp) {
                forFakeApp();
            } else {
                if (checktime()) {
                    forAttendance("Self");
                } else {
                    forTime();
                }
            }

        });

        // Same gate as self attendance, but the "Staff" route later opens the trainee list instead
        // of the attendance screen.
        ll_ForTeacherStaffList.setOnClickListener(view -> {
            // developer mode is read here but not acted upon
            Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
            boolean isFakeApp = AppMockLocationChecker.isSpoofingAppInstalled(DashboardAbhudayActivity.this);
            if (isFakeApp) {
                forFakeApp();
            } else {
                if (checktime()) {
                    forAttendance("Staff");
                } else {
                    forTime();
                }
            }
        });

        // The report is the only action that refuses to go on while developer options are on; it
        // then checks spoofing apps, automatic time and a connection before replacing this screen
        // with the month-wise report.
        ll_ForStaffAttendanceReport.setOnClickListener(view -> {
            int enableDeveloperMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (enableDeveloperMode != 0) {
                developerMode();
            } else {
                boolean isFakeApp = AppMockLocationChecker.isSpoofingAppInstalled(DashboardAbhudayActivity.this);
                if (isFakeApp) {
                    forFakeApp();
                } else {
                    if (checktime()) {
                        if (AndroidUtils.checkYourMobileDataConnection(this)) {
                            Intent intent = new Intent(DashboardAbhudayActivity.this, MonthWiseNagarNigamReportActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                            DashboardAbhudayActivity.this.finish();
                        } else {
                            SweetAlertDialog sDialog = new SweetAlertDialog(DashboardAbhudayActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sDialog.setCustomImage(R.drawable.sad_face);
                            sDialog.setTitleText(getString(R.string.no_internet_connectivity));
                            sDialog.setCancelable(false);
                            sDialog.setCanceledOnTouchOutside(false);
                            sDialog.setConfirmButton("ठीक है", confirmDialog -> confirmDialog.dismissWithAnimation());
                            sDialog.show();
                        }

                    } else {
                        forTime();
                    }
                }
            }
        });
        // A null icon tint list keeps the menu icons in their own colours instead of the default
        // tint.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(DashboardAbhudayActivity.this);
        // The toggle gets no toolbar, so the drawer is opened and closed by the home button branch
        // in onOptionsItemSelected; syncState after adding the listener aligns the toggle with the
        // drawer's current state.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
    }


    /**
     * Fills the first header view of the drawer; every text falls back to "N/A" when the trainee
     * or that field is null, and tapping the photo opens a larger view of the same path.
     */
    private void setupUserHeader(Trainee trainee, String path_img) {
        TextView name = navigation.getHeaderView(0).findViewById(R.id.tv_LoginPersonName);
        TextView designation = navigation.getHeaderView(0).findViewById(R.id.tv_Designation);
        TextView mobile = navigation.getHeaderView(0).findViewById(R.id.tv_mobile);
        ImageView imageView = navigation.getHeaderView(0).findViewById(R.id.imageView);

        name.setText(trainee != null && trainee.getTaineeName() != null ? trainee.getTaineeName() : "N/A");
        designation.setText(trainee != null && trainee.getTraineeDesignation() != null ? trainee.getTraineeDesignation() : "N/A");
        mobile.setText(trainee != null && trainee.getMobileNo() != null ? trainee.getMobileNo() : "N/A");

        loadImage(imageView, path_img);

        imageView.setOnClickListener(view -> showImageDialog(path_img));
    }


    /**
     * Picks the image source from the path text: null or an unknown form gives the app logo, a
     * path containing "Files/Veerangana/" is loaded through Picasso after the server prefix, and a
     * path containing "data/user" is decoded from local storage. For example
     * "Files/Veerangana/Profile/a.jpg", the form written after a successful upload, takes the
     * Picasso branch.
     */
    private void loadImage(ImageView imageView, String path) {
        if (path == null) {
            imageView.setImageResource(R.drawable.ic_logo_up);
        } else if (path.contains("Files/Veerangana/")) {
            Picasso.get().load(CallWebApi.server("https://files.portal.example/") + path).into(imageView);
        } else if (path.contains("data/user")) {
            // decodeFile returns null for a missing or unreadable file, so the logo resource is
            // decoded in that case instead of leaving the view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imageView.setImageBitmap(bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_up));
        } else {
            imageView.setImageResource(R.drawable.ic_logo_up);
        }
    }


    /**
     * Uses the same three-way choice of source as loadImage, but inside a new Dialog each time the
     * header photo is tapped.
     */
    private void showImageDialog(String path_img) {
        Dialog settingsDialog = new Dialog(this);
        settingsDialog.setContentView(R.layout.custom_dialog_image_view_photo);
        settingsDialog.setTitle("Photo");
        ImageView iv_photo = settingsDialog.findViewById(R.id.id_image_view);

        if (path_img != null && path_img.contains("Files/Veerangana/")) {
            Picasso.get().load(CallWebApi.server("https://files.portal.example/") + path_img).into(iv_photo);
        } else if (path_img != null && path_img.contains("data/user")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path_img);
            if (bitmap != null) {
                iv_photo.setImageBitmap(bitmap);
            } else {
                iv_photo.setImageResource(R.drawable.ic_logo_up);
            }
        } else {
            iv_photo.setImageResource(R.drawable.ic_logo_up);
        }

        settingsDialog.show();
    }

    /**
     * The dialog cannot be cancelled and its only button opens developer settings; getButton is
     * read after show(), once the dialog's buttons exist, to recolour the button text.
     */
    private void developerMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardAbhudayActivity.this);
        String message = "Please Turn Off Developer Option \n" + " \n" + " Go to Settings > Search developer options and toggle them off.";
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(" Turn Off ", (dialog1, which) -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        AlertDialog alert = builder.create();
        alert.show();
        Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        nbutton.setTextColor(Color.parseColor("#37367C"));
    }


    /**
     * Returns true only when the global automatic-time setting is non-zero; if the setting is not
     * found the value stays 0, so the device is treated as having a manual clock.
     */
    private boolean checktime() {
        int i = 0;
        try {
            i = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (i != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects the location row loaded in onCreate to be non-null. A null flag, "2", "0" or ""
     * refreshes from the server when online and otherwise routes on the stored row; "1" routes at
     * once. Any other value, for example "3", matches no branch and nothing happens.
     */
    private void forAttendance(String forWhat) {
        if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardAbhudayActivity.this)) {
                GetSchoolLocationStatusDataFromServer(forWhat);
            } else {
                getLocationVerifiedWorkWithIntent(forWhat);
            }
        } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
            getLocationVerifiedWorkWithIntent(forWhat);
        } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") || locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardAbhudayActivity.this)) {
                GetSchoolLocationStatusDataFromServer(forWhat);
            } else {
                getLocationVerifiedWorkWithIntent(forWhat);
            }
        }
    }


    /**
     * Opens the system date settings after the user confirms, so automatic time can be switched
     * on; the request code 0 is the only result tag used.
     */
    private void forTime() {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmButton(getResources().getString(R.string.ok), dialog -> {
            dialog.dismissWithAnimation();
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        });
    }

    /**
     * The dialog cannot be dismissed any other way, and its button closes this activity, so a
     * spoofing app blocks every action that calls this method.
     */
    private void forFakeApp() {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
        pDialog.setConfirmButton("OKAY", dialog -> finish());
        pDialog.show();
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * tv_AttenenceData lives in the drawer header, not in the activity layout, so it is found
     * through getHeaderView(0) rather than findViewById.
     */
    private void FindViewByIds() {
        navigation = findViewById(R.id.nav_view);
        drawer_layout = findViewById(R.id.drawer_layout);
        Tv_forUsername = findViewById(R.id.Tv_forUsername);
        ll_attendenceTrainer = findViewById(R.id.ll_attendenceTrainer);
        ll_welcomeHeader = findViewById(R.id.ll_welcomeHeader);
        ll_ForTeacherStaffList = findViewById(R.id.ll_ForTeacherStaffList);
        ll_ForStaffAttendanceReport = findViewById(R.id.ll_ForStaffAttendanceReport);
        tv_AttenenceData = navigation.getHeaderView(0).findViewById(R.id.tv_AttenenceData);
    }


    /**
     * item1 gets the staff-update title only for a head trainee (IsHead "1") and an empty title
     * otherwise; onOptionsItemSelected compares this title to the same string, so the empty title
     * makes the item do nothing. With no trainee the menu's own title is left in place.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.menu_sync_data);
        MenuItem itemStaff = menu.findItem(R.id.item1);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (itemStaff.getItemId() == R.id.item1) {
            if (trainee != null) {
                if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                    itemStaff.setTitle(R.string.staffdataupdate);
                } else {
                    itemStaff.setTitle("");
                }
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toggle == item) {
            toggle.syncState();
        }
        // The drawer state is tracked by count rather than asked of the drawer, so the branch
        // depends on the last home press or name tap.
        if (item.getItemId() == android.R.id.home) {
            if (count == 0) {
                try {
                    DataSources obj = new DataSources(DashboardAbhudayActivity.this);
                    obj.open();
                    // Pending work is the number of stored attendance rows plus unsynced profile
                    // rows; for example 2 attendance rows and 1 photo row show "( 3 )" in the
                    // header. Any exception is dropped and the drawer still opens with the old
                    // text.
                    List<tbl_Attendance> lsttbl_Attendance = obj.getAllObjOfSweeperAttendanceDetails();
                    List<tbl_ProfilePhoto> lsttbl_ProfilePhoto = obj.gettbl_ProfilePhotoFalse();

                    obj.close();
                    int sizeOfwork = lsttbl_Attendance.size() + lsttbl_ProfilePhoto.size();
                    tv_AttenenceData.setText(getResources().getString(R.string.pending_sync_attendance_data) + " :  ( " + sizeOfwork + " )");
                } catch (Exception ex) {

                }
                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }

        // Builds a fresh profile record for the signed-in trainee from the stored school location,
        // the stored true-time values and the app version, replaces the trainee's stored profile
        // rows with it and then posts it.
        if (item.getItemId() == R.id.menu_sync_data) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardAbhudayActivity.this)) {
                List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();
                // Today's date in dd-MM-yyyy form is the fallback for every time field below when
                // the true-time preferences hold no value.
                String datetime = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                PackageInfo pkgInfo = null;
                try {
                    // A missing package leaves pkgInfo null; the version is then read from it on
                    // the next lines.
                    pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = null;
                version = pkgInfo.versionName;
                DataSources obj = new DataSources(DashboardAbhudayActivity.this);
                obj.open();
                // The latitude and longitude come from the stored verified school location rather
                // than a live GPS fix.
                M05_SchoolLocation obj_tbl_M05_SchoolLocation = obj.getObj_tbl_M05_SchoolLocationIsVerified();
                Trainee obj_teacher = obj.getTraineeDetails();
                obj.close();
                String Latitude = obj_tbl_M05_SchoolLocation.getLocation_Lattitude();
                String Longitude = obj_tbl_M05_SchoolLocation.getLocation_Longitude();

                String ClickedOn = _formatDate(new Date(), "dd/MM/yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
                tbl_ProfilePhoto obj_ProfilePhoto;
                obj_ProfilePhoto = new tbl_ProfilePhoto();
                obj_ProfilePhoto.setProfile_FileName("Name");
                obj_ProfilePhoto.setProfile_FilePath("Path");
                obj_ProfilePhoto.setProfile_ClickedOn(ClickedOn);
                obj_ProfilePhoto.setProfile_Lattitude(Latitude);
                obj_ProfilePhoto.setProfile_Longitude(Longitude);
                obj_ProfilePhoto.setProfile_BlockID("0");
                obj_ProfilePhoto.setProfile_PanchayatID("0");
                obj_ProfilePhoto.setProfile_PersonID(obj_teacher.getTraineeID());

                obj_ProfilePhoto.setAppVersion(version);
                obj_ProfilePhoto.setProfile_IsSync("false");
                obj_ProfilePhoto.setTPP_EmbeedingBytes("12");
                // The local id joins the trainee id and the current epoch milliseconds, so each
                // press yields a new id; trainee "42" at millisecond value 123456 gives
                // "42123456".
                String id = String.valueOf(Clock.systemDefaultZone().millis());
                obj_ProfilePhoto.setLocalApp_Id(obj_teacher.getTraineeID() + id);
                SharedPreferences sharedPreferences = getSharedPreferences("TrueTime", MODE_PRIVATE);
                // The getString defaults are "NA", so the null branches below are reached only
                // when null itself was stored; both "NA" and null fall back to today's date.
                String NTPServer = sharedPreferences.getString("NtpServerTime", "NA");
                String Local = sharedPreferences.getString("LocalTime", "NA");

                if (NTPServer != null) {
                    if (!NTPServer.equalsIgnoreCase("NA")) {
                        // The same server time is written to both the NTP and NITZ fields.
                        obj_ProfilePhoto.setNTPServer(NTPServer);
                        obj_ProfilePhoto.setNITZ(NTPServer);
                    } else {
                        obj_ProfilePhoto.setNTPServer(datetime.trim());
                        obj_ProfilePhoto.setNITZ(datetime.trim());
                    }
                } else {
                    obj_ProfilePhoto.setNTPServer(datetime.trim());
                    obj_ProfilePhoto.setNITZ(datetime.trim());
                }
                if (Local != null) {
                    if (!Local.equalsIgnoreCase("NA")) {
                        obj_ProfilePhoto.setLocal(Local);
                    } else {
                        obj_ProfilePhoto.setLocal(datetime.trim());
                    }
                } else {
                    obj_ProfilePhoto.setLocal(datetime.trim());
                }


                obj_ProfilePhoto.setProfile_PersonName(obj_teacher.getTaineeName());
                obj_ProfilePhoto.setCID_MouthOpenClose("0.0");
                obj_ProfilePhoto.setCID_EyeOpenClose("1.0");
                obj_ProfilePhoto.setCID_YawThreshold("");
                obj_ProfilePhoto.setCID_PitchThreshold("");
                obj_ProfilePhoto.setCID_RollThreshold("");
                obj_ProfilePhoto.setCID_FaceLiveness("");
                obj_ProfilePhoto.setCID_FaceQuality("");
                obj_ProfilePhoto.setCID_PredictedAge("");
                obj_ProfilePhoto.setCID_FaceLuminance("");
                obj_ProfilePhoto.setCID_PredictedGender("");
                obj_ProfilePhoto.setCID_OcculsionThreshold("");
                obj_ProfilePhoto.setCID_PersonId(obj_teacher.getTraineeID());
                DataSources dataSources = new DataSources(DashboardAbhudayActivity.this);
                dataSources.open();
                obj_ProfilePhoto.setAddedBy(obj_teacher.getTraineeID());
                obj_ProfilePhoto.setProfile_DistrictID(obj_teacher.getDistrictID());
                // The list holds three references to the same object, so the loop below inserts
                // identical data rows three times for this trainee.
                list.add(obj_ProfilePhoto);
                list.add(obj_ProfilePhoto);
                list.add(obj_ProfilePhoto);
                // Old rows for this trainee are deleted before each insert, so repeated presses
                // replace rather than add to the detail table and the data table.
                dataSources.delete_tbl_ProfilePhoto_id(obj_teacher.getTraineeID());
                dataSources.insert_tbl_ProfilePhotoDetails(list.get(0));
                dataSources.delete_tbl_ProfilePhotoData_id(obj_teacher.getTraineeID());
                for (int k = 0; k < list.size(); k++) {
                    list.get(k).setProfile_PersonID(obj_teacher.getTraineeID());
                    dataSources.insert_tbl_ProfilePhotoData(list.get(k), obj_teacher.getTraineeID());
                }
                List<tbl_ProfilePhoto> lstPhoto = dataSources.gettbl_ProfilePhotoFalse();
                dataSources.close();
                if (lstPhoto != null && lstPhoto.size() > 0) {
                    for (tbl_ProfilePhoto photo : lstPhoto) {
                        // Only the user's own row, the one built here, is posted; other
                        // people's pending rows are sent with their files by the drawer's sync.
                        if (photo != null && obj_teacher.getTraineeID().equals(photo.getProfile_PersonID())) {
                            // The record is posted once for every pending row of this trainee,
                            // each time with the object built above.
                            SavingDataForProfileCreation(obj_ProfilePhoto);
                        }
                    }

                } else {
                    Toast.makeText(DashboardAbhudayActivity.this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है", dialog1 -> {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                });
            }
        } else if (item.getItemId() == R.id.item1) {
            if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.staffdataupdate))) {
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    DataSources obj_data = new DataSources(this);
                    obj_data.open();
                    Trainee obj_teacher = obj_data.getTraineeDetails();
                    obj_data.close();
                    OTP obj = new OTP();
                    obj.setPin(obj_teacher.getUser_Pin());
                    obj.setUser_Password(obj_teacher.getUser_Pin());
                    obj.setUser_Mobile(obj_teacher.getMobileNo());
                    obj.setUser_LoginName(obj_teacher.getMobileNo());
                    GetAccessTokenValueFromServer(obj);
                } else {
                    SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pDialog.setCustomImage(R.drawable.sad_face);
                    pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    pDialog.setCancelable(false);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.show();
                    pDialog.setConfirmButton("ठीक है", dialog1 -> {
                        if (pDialog.isShowing()) {
                            pDialog.dismissWithAnimation();
                        }
                    });
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First step of the staff refresh: requests an access token with HTTP Basic credentials made
     * from mobile and PIN, stores the token from the response header, and on a usable token calls
     * GetLoginDetailsFromServer with the same credentials.
     */
    private void GetAccessTokenValueFromServer(OTP objOtp) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String url = sharedPreferences.getString("URL", null);
        CallWebApi.url = url;
        Retrofit retrofit = ApiClassRatiDevi.getRetrofitBuilder();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        // Credentials are joined as "mobile:pin" and encoded as UTF-8 bytes before Base64.
        String userNamePassword = objOtp.getUser_Mobile() + ":" + objOtp.getPin();
        byte[] data = new byte[0];
        try {
            data = userNamePassword.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT ends its output with a newline, which the substring removes; "ab:12"
        // encodes to "YWI6MTI=" plus a newline and is sent as "Basic YWI6MTI=".
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        base64 = base64.substring(0, base64.length() - 1);
        base64 = "Basic " + base64;

        Call<Object> call = retrofitInterface.gettingGetAccessTokenValue(base64);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // The token is read from the "Token" header, not the body, and is saved to
                    // both stores before it is checked, so a null or "Unauthorized" value also
                    // replaces the saved token.
                    String token = response.headers().get("Token");
                    SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("AccessToken", token);
                    editor.apply();
                    new SharedPreferenceData().SetToken(DashboardAbhudayActivity.this, token);
                    if (token != null && !token.equalsIgnoreCase("Unauthorized")) {
                        // Posting to a Handler on the current looper runs the login request after
                        // this callback returns; the connection is checked again at that point.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (AndroidUtils.checkYourMobileDataConnection(DashboardAbhudayActivity.this)) {
                                    GetLoginDetailsFromServer(objOtp);
                                } else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                    pDialog.setCustomImage(R.drawable.sad_face);
                                    pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                                    pDialog.setCancelable(false);
                                    pDialog.setCanceledOnTouchOutside(false);
                                    pDialog.show();
                                    pDialog.setConfirmButton("ठीक है", dialog1 -> {
                                        if (pDialog.isShowing()) {
                                            pDialog.dismissWithAnimation();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Toast.makeText(DashboardAbhudayActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardAbhudayActivity.this, "No Authentication Successfully", Toast.LENGTH_SHORT).show();
                }
            }


            // A network failure only closes the progress dialog, with no message to the user.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                if (pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }


    /**
     * Most items replace this screen with another activity and finish it; "switch user" asks for
     * confirmation first, and "sync attendance" stays here and starts uploads.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_profile) {
            Intent intent = new Intent(DashboardAbhudayActivity.this, ProfileDetailAbhudayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.nav_SwitchUser) {
            OpenAlertDilogForclearProfile();
        } else if (itemId == R.id.nav_aboutApp) {
            Intent intent = new Intent(DashboardAbhudayActivity.this, AboutUsActivity.class);
            intent.putExtra("For_PRD", "For_NN");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.nav_facedata_update) {
            // Face data capture opens only when a trainee was loaded; the extras carry the
            // trainee's name, id and designation id, with "0" as the TS_ID.
            if (trainee != null) {
                Intent intent = new Intent(DashboardAbhudayActivity.this, CaptureAbhudayActivity.class);
                intent.putExtra("Forwhat", "TrainerDashboard1");
                intent.putExtra("Name", trainee.getTaineeName());
                intent.putExtra("TeacherID", trainee.getTraineeID());
                intent.putExtra("TS_ID", "0");
                intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(intent);
                finish();
            }
        } else if (itemId == R.id.nav_syncAttendance) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardAbhudayActivity.this)) {
                DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
                obj_data.open();
                // An attendance row is posted only if it is unsynced ("false") and has a person id
                // that is neither "0" nor empty; each unsynced profile row with a person id then
                // starts its own file upload.
                tbl_Attendance sd = obj_data.getObjOfSweeperAttendanceDetails();
                List<tbl_ProfilePhoto> obj = obj_data.gettbl_ProfilePhotoFalse();
                obj_data.close();
                if (sd != null && sd.getIsSync() != null && sd.getIsSync().equalsIgnoreCase("false") && sd.getAttendance_PersonID() != null && !sd.getAttendance_PersonID().equalsIgnoreCase("0") && !sd.getAttendance_PersonID().equalsIgnoreCase("")) {
                    SavingDataForTakeAttendanceDetails(sd);
                } else {
                    Toast.makeText(DashboardAbhudayActivity.this, "Attendance Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
                if (obj != null && obj.size() > 0) {
                    for (tbl_ProfilePhoto profilePhotos : obj) {
                        if (profilePhotos != null && profilePhotos.getProfile_PersonID() != null) {
                            SaveAndFileUploadDataProfile(profilePhotos);
                        }
                    }
                } else {
                    Toast.makeText(DashboardAbhudayActivity.this, "Profile Data :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है", dialog1 -> {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                });
            }
        }

        // The drawer is closed after every item, but count is not touched, so the next home press
        // after this only resets the flag to 0.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * After confirmation, clears nine preference files and every local table, then restarts from
     * the splash screen; the "DeviceID" preferences, which hold the device id and access token,
     * are not among those cleared.
     */
    private void OpenAlertDilogForclearProfile() {

        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitle(getResources().getString(R.string.clear_profile));
        pDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        pDialog.setConfirmButton(getResources().getString(R.string.yes), dialog -> {
            pDialog.dismissWithAnimation();
            SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            SharedPreferences sharedPreferences3 = getSharedPreferences("UserObject", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sharedPreferences3.edit();
            editor3.clear();
            editor3.apply();
            SharedPreferences sharedPreferences5 = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = sharedPreferences5.edit();
            editor5.clear();
            editor5.apply();
            SharedPreferences sharedPreferences6 = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = sharedPreferences6.edit();
            editor6.clear();
            editor6.apply();
            SharedPreferences sharedPreferencesMobile = getSharedPreferences("PersonMobile", MODE_PRIVATE);
            SharedPreferences.Editor editorMobile = sharedPreferencesMobile.edit();
            editorMobile.clear();
            editorMobile.apply();
            SharedPreferences sharedPreferenceslocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
            SharedPreferences.Editor editorlocation = sharedPreferenceslocation.edit();
            editorlocation.clear();
            editorlocation.apply();
            SharedPreferences sharedPreferenceTime = getSharedPreferences("TrueTime", MODE_PRIVATE);
            SharedPreferences.Editor editorTime = sharedPreferenceTime.edit();
            editorTime.clear();
            editorTime.apply();
            SharedPreferences sharedPreferencesPanchayatLocation = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
            SharedPreferences.Editor editorPanchayatLocation = sharedPreferencesPanchayatLocation.edit();
            editorPanchayatLocation.clear();
            editorPanchayatLocation.apply();

            SharedPreferences sharedPreferencesLocation = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
            SharedPreferences.Editor editorLocation = sharedPreferencesLocation.edit();
            editorLocation.clear();
            editorLocation.apply();


            // Tables are wiped after the preferences, so no stored URL or user row survives for
            // the splash screen to reuse.
            DataSources obj_dataSources = new DataSources(DashboardAbhudayActivity.this);
            obj_dataSources.open();
            obj_dataSources.deleteAllTables();
            obj_dataSources.close();
            // With the stored URL gone, the static base falls back to ApiClassRatiDevi.mainURL if nothing
            // has set it.
            if (CallWebApi.url == null) {
                CallWebApi.url = ApiClassRatiDevi.mainURL;
            }
            Intent intent = new Intent(DashboardAbhudayActivity.this, SplashActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });
        pDialog.setCancelButton(getResources().getString(R.string.no), dialog -> {
            pDialog.dismissWithAnimation();
        });
        pDialog.show();
    }

    /**
     * Each resume checks that a location provider is on, and only with a connection re-registers
     * the receiver, checks for an app update and fetches a missing liveness key.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean flag = canGetLocation();
        if (flag == false) {
            showSettingsAlert();
        }
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            try {
                // The receiver of the resume before is replaced, not kept beside the new one.
                if (automaticSaveData != null) {
                    unregisterReceiver(automaticSaveData);
                }
                automaticSaveData = new AutomaticSaveData();
                IntentFilter intf = new IntentFilter();
                intf.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery intent soon after registering as well as later changes.
                intf.addAction(Intent.ACTION_BATTERY_CHANGED);
                ContextCompat.registerReceiver(this, automaticSaveData, intf, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception ex) {
            }
            IsAppUpdateAvailable();
            SharedPreferences sharedPreferencesApp = getSharedPreferences("ApiURL", MODE_PRIVATE);
            String app = sharedPreferencesApp.getString("APPLivenessSDK_Key", "N/A");
            if (app.equalsIgnoreCase("N/A")) {
                GetApiURLFromServer("onResume");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest receiver is held, so this single unregister matches the one registration
        // left by onResume.
        if (automaticSaveData != null) {
            unregisterReceiver(automaticSaveData);
        }
    }

    /**
     * Sends this app's package and version details and reads only the first returned entry; "yes"
     * in its update field shows an update dialog that cannot be dismissed without pressing update.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(DashboardAbhudayActivity.this)) {
            SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
            String url = sharedPreferences.getString("URL", null);
            CallWebApi.url = url;
            Retrofit retrofit = ApiClassRatiDevi.getClient();
            RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
            Call<List<AppsUpdateInfo>> call = retrofitInterface.doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response != null && response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> list = response.body();
                        if (list != null && list.size() > 0) {
                            String Status = list.get(0).getIsUpdateAvailable();
                            if (Status != null && Status.equalsIgnoreCase("yes")) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
                                pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                                pDialog.setTitleText(getResources().getString(R.string.app_update));
                                pDialog.setCancelable(false);
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.setConfirmText(getResources().getString(R.string.update)).setConfirmClickListener(dialog -> {
                                    dialog.dismissWithAnimation();
                                    final String appPackageName = getPackageName();
                                    try {
                                        // The market URI is tried first; when no activity handles
                                        // it, the same package page is opened over https.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                });
                                // The reply arrives after the request, by which time the activity
                                // may be finishing or destroyed, so the dialog is shown only while
                                // it is still alive.
                                if (!isFinishing() && !isDestroyed()) pDialog.show();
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
     * Returns a one-element list describing this install, with "-1" as the device id when none is
     * stored, or null when the package information cannot be read.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> objAppsUpdateInfo;
        objAppsUpdateInfo = new ArrayList<AppsUpdateInfo>();

        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            final String AppName = this.getResources().getString(R.string.app_name);
            final String PackageName = pinfo.packageName;
            // versionCode is an int, turned into text for the request.
            final String VersionCode = String.valueOf(pinfo.versionCode);
            final String VersionName = pinfo.versionName;

            SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
            String deviceId = sharedPreferences.getString("DeviceID", "-1");

            AppsUpdateInfo objAppsUpdate = new AppsUpdateInfo();
            objAppsUpdate.setAppName(AppName);
            objAppsUpdate.setAppDescription("Samaj Kalyan  Attendance");
            objAppsUpdate.setPackageName(PackageName);
            objAppsUpdate.setVersionCode(VersionCode);
            objAppsUpdate.setVersionName(VersionName);
            objAppsUpdate.setApkFileName("");

            objAppsUpdate.setDeviceUpdateRequestID(deviceId);
            objAppsUpdate.setAppID("1");
            objAppsUpdate.setAppUserID("");
            objAppsUpdate.setSA05_UserID("");


            objAppsUpdateInfo.add(objAppsUpdate);
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }

        return objAppsUpdateInfo;
    }

    /**
     * True when either the GPS or the network provider is enabled; a provider whose status check
     * throws counts as disabled. For example GPS off with network on returns true.
     */
    public boolean canGetLocation() {
        boolean result = false;
        boolean gpsStatus = true;
        boolean GpsStatus = true;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // getting GPS status
            gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            gpsStatus = false;
            ex.printStackTrace();
        }
        try {
            // getting network status
            GpsStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            GpsStatus = false;
            ex.printStackTrace();
        }
        if (gpsStatus || GpsStatus) {
            return true;
        }
        return result;
    }

    /**
     * Function to show settings alert dialog On pressing Settings button will
     * lauch Settings Options
     */
    public void showSettingsAlert() {
        // The alert cannot be cancelled and its button opens location settings; onResume shows it
        // again on each resume while both providers stay off.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        // Setting Dialog Message
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");
        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Second step of the staff refresh: logs in with the token saved by
     * GetAccessTokenValueFromServer and the device id, then rebuilds the local trainee, staff and
     * profile photo tables from the returned trainee and its staff list.
     */
    private void GetLoginDetailsFromServer(OTP objOtp) {

        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences deviceIdSharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceId = deviceIdSharedPreferences.getString("DeviceID", "-1");
        String AccessToken = deviceIdSharedPreferences.getString("AccessToken", "0");

        // Mobile and PIN are URL-encoded before being passed to the request, with the
        // single-argument URLEncoder form that uses the platform's default charset.
        String mobile_Encoded = URLEncoder.encode(objOtp.getUser_Mobile());
        String pin_Encoded = URLEncoder.encode(objOtp.getPin());

        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String url = sharedPreferences.getString("URL", null);
        CallWebApi.url = url;

        Retrofit retrofit = ApiClassRatiDevi.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<Trainee> call = retrofitInterface.GettingLoginDataFromServer(AccessToken, mobile_Encoded, pin_Encoded, deviceId, "0");
        call.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(Call<Trainee> call, Response<Trainee> response) {
                Date date = new Date();
                // Each staff row saved below is stamped with today's date in Asia/Kolkata, as
                // dd-MM-yyyy.
                String serverDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Trainee obj_teacher = response.body();
                    long insertTrainer = 0;
                    DataSources obj_dataSources = new DataSources(DashboardAbhudayActivity.this);
                    obj_dataSources.open();
                    // The trainee table is emptied before the reply is checked, so a reply with an
                    // empty mobile number leaves no trainee row stored.
                    obj_dataSources.delete_tbl_TraineeDetails();
                    obj_dataSources.close();
                    if (obj_teacher.getMobileNo() != null && !obj_teacher.getMobileNo().equalsIgnoreCase("")) {
                        // A reply without a PIN keeps the PIN the user signed in with, and the
                        // stored location comes from the "AppLocation" preferences with "0.0" when
                        // absent.
                        if (obj_teacher.getUser_Pin() == null) {
                            obj_teacher.setUser_Pin(objOtp.getPin());
                        }
                        if (obj_teacher.getMobileNo() != null) {
                            SharedPreferences sharedPreferences = getSharedPreferences("AppLocation", MODE_PRIVATE);
                            String lat = sharedPreferences.getString("latitude", "0.0");
                            String lng = sharedPreferences.getString("longitude", "0.0");
                            obj_teacher.setLattitude(lat);
                            obj_teacher.setLongitude(lng);
                            obj_teacher.setIsNagarNigam("1");
                            obj_teacher.setIsATSSchool("0");
                            obj_dataSources.open();
                            insertTrainer = obj_dataSources.insertTraineePersonDetails(obj_teacher);
                            obj_dataSources.close();
                        }
                        if (insertTrainer > 0) {
                            // Staff, profile and profile data tables are replaced only when the
                            // trainee row was inserted and the reply carries at least one staff
                            // member.
                            if (obj_teacher.getLstTeacher() != null && obj_teacher.getLstTeacher().size() > 0) {
                                obj_dataSources.open();
                                obj_dataSources.delete_tbl_teacherDetails();
                                obj_dataSources.delete_tbl_ProfilePhoto();
                                obj_dataSources.delete_tbl_ProfilePhotoData();
                                obj_dataSources.close();
                                for (int item = 0; item < obj_teacher.getLstTeacher().size(); item++) {
                                    if (obj_teacher.getLstTeacher().get(item) != null) {
                                        obj_teacher.getLstTeacher().get(item).setServerDate(serverDate);
                                        obj_dataSources.open();
                                        obj_dataSources.insert_tbl_teacherDetails(obj_teacher.getLstTeacher().get(item));
                                        if (obj_teacher.getLstTeacher().get(item).getLstProfilePhoto() != null && obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().size() > 0) {
                                            for (int ph = 0; ph < obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().size(); ph++) {
                                                // The details table receives each photo before the
                                                // null sync flag is defaulted to "true"; only the
                                                // taking-data insert sees the defaulted flag.
                                                obj_dataSources.insert_tbl_ProfilePhotoDetails(obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(ph));
                                                if (obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(ph).getProfile_IsSync() == null) {
                                                    obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(ph).setProfile_IsSync("true");
                                                }
                                                obj_dataSources.insert_tbl_ProfilePhotoTakingData(obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(ph));
                                                // The profile flag for a staff member follows the
                                                // first photo only: "1" when it has non-empty
                                                // embedding bytes, "0" otherwise. It is written once
                                                // per photo, so a member with 2 photos gets the same
                                                // update twice.
                                                if (obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(0) != null && obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    obj_dataSources.updateProfile("1", obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    obj_dataSources.updateProfile("0", obj_teacher.getLstTeacher().get(item).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }
                                            }
                                        }
                                        obj_dataSources.close();
                                    }
                                }
                            }
                        }
                        // The success toast follows the mobile check alone, whether or not any
                        // rows were inserted.
                        Toast.makeText(DashboardAbhudayActivity.this, getString(R.string.staffdataupdatedsuccessfully), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardAbhudayActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardAbhudayActivity.this, "त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts one attendance row with the saved token; when the first returned item says "Success"
     * its CommonId is used to mark the local row synced, and the toast appears only if a row was
     * updated. The reply list must hold at least one item.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance obj_tbl_Attendance) {
        SharedPreferences deviceIdSharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String AccessToken = deviceIdSharedPreferences.getString("AccessToken", "0");
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String url = sharedPreferences.getString("URL", null);
        CallWebApi.url = url;
        Retrofit retrofit = ApiClassRatiDevi.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = retrofitInterface.gettingToSaveAttendanceDetails(AccessToken, obj_tbl_Attendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> lst_tbl_Attendance = response.body();
                    if (lst_tbl_Attendance.get(0).getResultString() != null && lst_tbl_Attendance.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
                        obj_data.open();
                        long update = obj_data.update_tbl_AttendanceDetails(lst_tbl_Attendance.get(0).getCommonId());
                        if (update > 0) {
                            Toast.makeText(DashboardAbhudayActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                        obj_data.close();
                    } else {
                        Toast.makeText(DashboardAbhudayActivity.this, "ResultString : " + lst_tbl_Attendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DashboardAbhudayActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // A network failure is dropped silently; the row stays unsynced and can be sent
                // again from the drawer.
                t.getMessage();
            }
        });
    }

    /**
     * Needs a stored trainee row for its district and office ids. District "3" sends "1" as the
     * first argument and every other district sends "0"; a reply with both morning and evening
     * times replaces the stored face master row and updates the IsATSSchool value.
     */
    private void getTimeforAttendance() {
        DataSources dataSources = new DataSources(DashboardAbhudayActivity.this);
        dataSources.open();
        String districtId = dataSources.getTraineeDetails().getDistrictID();
        String office_ID = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        ApiClassRatiDevi.getClient().create(RetrofitInterface.class).GetMasterData(districtId != null && districtId.equalsIgnoreCase("3") ? "1" : "0", office_ID).enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(Call<FaceMaster> call, Response<FaceMaster> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    FaceMaster obj = response.body();
                    if (obj != null && obj.getMorningTime() != null && obj.getEveningTime() != null) {
                        // The DataSources created above was closed before the request, so the
                        // callback opens the same object again.
                        dataSources.open();
                        dataSources.deletetblfaceMaster();
                        dataSources.insertfacemaster(obj);
                        dataSources.updateIsATSSchool(obj.getIsATSSchool());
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
     * Same request as SavingDataForTakeAttendanceDetails, but shows a progress dialog while it
     * runs and gives no message on any outcome; onCreate uses it for the row found at start.
     */
    private void SavingDataForTakeAttendanceDetailsNew(tbl_Attendance obj_tbl_Attendance) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.show();
        SharedPreferences deviceIdSharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String AccessToken = deviceIdSharedPreferences.getString("AccessToken", "0");
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String url = sharedPreferences.getString("URL", null);
        CallWebApi.url = url;
        Retrofit retrofit = ApiClassRatiDevi.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = retrofitInterface.gettingToSaveAttendanceDetails(AccessToken, obj_tbl_Attendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                if (response != null && response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> lst_tbl_Attendance = response.body();
                    if (lst_tbl_Attendance.get(0).getResultString() != null && lst_tbl_Attendance.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
                        obj_data.open();
                        obj_data.update_tbl_AttendanceDetails(lst_tbl_Attendance.get(0).getCommonId());
                        obj_data.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }


    /**
     * Sets the file and API base URLs only when both are stored, asks the server for the upload
     * base path, and starts the photo upload task when the row has at least one photo.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto obj_tbl_ProfilePhoto) {
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String path = sharedPreferences.getString("URLFORFILE", "N/A");
        String url = sharedPreferences.getString("URL", null);

        if (path != null && url != null) {
            CallWebApi.urlForFile = path;
            CallWebApi.url = url;
        }


        Call<Object> call1 = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();
        call1.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String pathInString = "";
                if (response != null && response.code() == 200 && response.body() != null) {
                    // The body is expected to be a JSON string. A base "X" becomes
                    // "X/Fileupload/savefileforVeerangana/", the address every chunk of this
                    // upload is posted to.
                    pathInString = (String) response.body();
                    if (pathInString != null && !pathInString.equals("")) {
                        pathInString = pathInString + "/Fileupload/savefileforVeerangana/";
                        if (obj_tbl_ProfilePhoto != null && obj_tbl_ProfilePhoto.getLstPhoto() != null && obj_tbl_ProfilePhoto.getLstPhoto().size() > 0)
                            new threadPhotoUploadingProfile(DashboardAbhudayActivity.this, obj_tbl_ProfilePhoto, pathInString).execute();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                Toast.makeText(DashboardAbhudayActivity.this, "सर्वर त्रुटि", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the profile record with the saved token; a "Success" reply that carries photos marks
     * the local profile row synced by the first photo's person id, and any other outcome leaves it
     * pending.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto obj_tbl_ProfilePhoto) {
        Gson json = new Gson();
        String s = json.toJson(obj_tbl_ProfilePhoto);
        SharedPreferences deviceIdSharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String AccessToken = deviceIdSharedPreferences.getString("AccessToken", "0");
        Retrofit retrofit = ApiClassRatiDevi.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<tbl_ProfilePhoto> call = retrofitInterface.gettingToSaveProfilePhotoDetails(AccessToken, obj_tbl_ProfilePhoto);
        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    tbl_ProfilePhoto obj_tbl_ProfilePhoto1 = response.body();
                    if (obj_tbl_ProfilePhoto1.getResultString() != null && obj_tbl_ProfilePhoto1.getResultString().equalsIgnoreCase("Success") && obj_tbl_ProfilePhoto1.getLstPhoto() != null && obj_tbl_ProfilePhoto1.getLstPhoto().size() > 0) {
                        DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
                        obj_data.open();
                        if (obj_tbl_ProfilePhoto1.getLstPhoto().get(0).getProfile_PersonID() != null) {
                            obj_data.update_ProfilePhotoDetails(obj_tbl_ProfilePhoto1.getLstPhoto().get(0).getProfile_PersonID());
                        }
                        obj_data.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
            }
        });
    }

    /**
     * Uploads one file from byte offset start as a series of POSTs, returning true only if every
     * request answers 200. A file name containing ".pdf" is opened as a content URI through the
     * ContentResolver; any other name is read from the filesystem path. The stream is closed in
     * the outer finally on every path.
     */
    private boolean sendFileResumable(String url, String fileName, long start, String userName, String fileFor, String filePath) {
        FileInputStream filetoUpload = null;
        try {
        int fileSize = 0;
        long totalFileSize = 0;
        try {
            if (fileName != null && fileName.contains(".pdf")) {
                Uri pdfUri = Uri.parse(filePath);
                ContentResolver contentResolver = getContentResolver();
                filetoUpload = (FileInputStream) contentResolver.openInputStream(pdfUri);
            } else
                filetoUpload = new FileInputStream(new File(filePath));
            // The total size is what the stream reports as available before skipping, taken as the
            // file length for the final comparison.
            if (filetoUpload != null)
                totalFileSize = filetoUpload.available();
        } catch (IOException e) {
            return false;
        }

        try {
            if (filetoUpload != null) {
                filetoUpload.skip(start);
                fileSize = filetoUpload.available();
            } else
                fileSize = 0;

            // Remaining bytes split into full one-megabyte chunks and a remainder; for 2,621,440
            // bytes from offset 0 that is 2 full chunks and a last request of 524,288 bytes.
            int megaByte = (1024 * 1024);

            int iterateCount = fileSize / megaByte;
            int lastIterationSize = fileSize - (iterateCount * megaByte);

            // Starting the uploaded count at the offset lets the final check compare against the
            // whole file size even for a resumed upload.
            long totalBytesUploaded = start;
            long totalLastIteration = 0;

            int totalReadFromFile = 0;

            // upload the file in chunks of one megabyte, then the remainder
            for (int i = 0; i < iterateCount; i++) {
                HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
                httpConn.setRequestMethod("POST");
                httpConn.setRequestProperty("Content-Type", "multipart/form-data");

                httpConn.setRequestProperty("UserName", userName);
                httpConn.setRequestProperty("FileName", fileName);
                httpConn.setRequestProperty("FileFor", fileFor);
                // Each request carries the user, file name, target folder and the size of the
                // chunk it sends, one megabyte here.
                httpConn.setRequestProperty("Available", String.valueOf(megaByte));

                // Resume is "true" for every chunk after the first and for any upload that starts
                // past offset zero; the first chunk of an upload from zero sends "false".
                if (i > 0 || start > 0) {
                    httpConn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    boolean status = false;
                    if (status) {
                        httpConn.setRequestProperty("Resume", String.valueOf(true));
                    } else {
                        httpConn.setRequestProperty("Resume", String.valueOf(false));
                    }
                }

                httpConn.setDoOutput(true);
                httpConn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpConn.getOutputStream());

                byte[] buffer = new byte[megaByte];
                int read;

                // The read length shrinks by what this request already holds, so the body stops at
                // exactly one megabyte; reads of 300,000 and 748,576 bytes fill it, the counter
                // resets and the loop breaks to send the request.
                while ((read = filetoUpload.read(buffer, 0, megaByte - totalReadFromFile)) != -1) {
                    totalReadFromFile += read;

                    totalBytesUploaded += read;
                    try {
                        bos.write(buffer, 0, read);
                    } catch (MalformedURLException mue) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }

                    if (totalReadFromFile == megaByte) {
                        totalReadFromFile = 0;
                        bos.flush();
                        break;
                    }
                }
                bos.close();
                // The body stream is closed before the status is read; a non-200 status abandons
                // the remaining chunks and returns false.
                int responseCode = httpConn.getResponseCode();
                if (responseCode == 200) {
                    httpConn.disconnect();
                } else {
                    httpConn.disconnect();
                    return false;
                }
            }

            // The remainder travels in its own request, marked as a resume when full chunks went
            // first; its 200 status alone decides the result.
            if (lastIterationSize > 0) {
                HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
                httpConn.setRequestMethod("POST");
                httpConn.setRequestProperty("Content-Type", "multipart/form-data");

                httpConn.setRequestProperty("UserName", userName);
                httpConn.setRequestProperty("FileName", fileName);
                httpConn.setRequestProperty("FileFor", fileFor);
                httpConn.setRequestProperty("Available", String.valueOf(lastIterationSize));

                if (iterateCount > 0) {

                    httpConn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    httpConn.setRequestProperty("Resume", String.valueOf(false));
                }
                // Fixed-length streaming sends the remainder with a known Content-Length instead
                // of buffering the whole body first.
                httpConn.setFixedLengthStreamingMode(lastIterationSize);
                httpConn.setDoOutput(true);
                httpConn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpConn.getOutputStream());

                byte[] buffer = new byte[lastIterationSize];
                int read;
                for (; (read = filetoUpload.read(buffer)) != -1; ) {
                    totalLastIteration += read;

                    try {
                        bos.write(buffer, 0, read);
                    } catch (MalformedURLException mue) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }

                    if (totalLastIteration == lastIterationSize) {
                        bos.flush();
                        totalLastIteration = 0;
                        break;
                    }
                }
                bos.close();
                int responseCode = httpConn.getResponseCode();
                if (responseCode == 200) {
                    httpConn.disconnect();
                    return true;
                } else {
                    // The server's "Exception" response header, if any, is logged before the
                    // request is reported as failed.
                    String excepiton = httpConn.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + excepiton);
                    httpConn.disconnect();
                    return false;
                }
            }

            // Reached only when there is no remainder, for example a file of exactly one megabyte;
            // success then means the uploaded count matches the size taken at the start.
            if (totalBytesUploaded == totalFileSize) {
                return true;
            } else
                return false;

        } catch (MalformedURLException mue) {
            return false;
        } catch (IOException e) {
            return false;
        }
        } finally {
            if (filetoUpload != null) {
                try {
                    filetoUpload.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Background task that uploads every photo file of one profile row and, back on the main
     * thread, posts the row once all files are on the server.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        tbl_ProfilePhoto tblProfilePhoto;
        /**
         * Starts false, so a row with an empty photo list returns false and the record is not
         * posted.
         */
        boolean isFileTransFerred = false;
        Context context;
        String pathInString;

        public threadPhotoUploadingProfile(Context context, tbl_ProfilePhoto tblProfilePhoto, String pathInString) {
            this.tblProfilePhoto = tblProfilePhoto;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
            obj_data.open();
            // The stored trainee's id is sent as the user for every file, so a trainee row must
            // exist.
            String traineeID = String.valueOf(obj_data.getTraineeDetails().getTraineeID());
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int val = 0; val < tblProfilePhoto.getLstPhoto().size(); val++) {
                    long start = 0;
                    // Every file is sent from offset zero. The loop stops at the first file that
                    // fails, so the flag is true only when every file was sent.
                    isFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(val).getProfile_FileName().trim(), start, traineeID, "Veerangana/Profile", tblProfilePhoto.getLstPhoto().get(val).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        // After a successful upload the local path is replaced by the
                        // server-relative form, the form that loadImage loads through Picasso.
                        String path = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(val).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(val).setProfile_FilePath(path);
                    } else {
                        break;
                    }
                }
            }
            obj_data.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean isFileTransFerred) {
            super.onPostExecute(isFileTransFerred);
            if (isFileTransFerred) {
                SavingDataForProfileCreation(tblProfilePhoto);
            }
        }
    }


    /**
     * Fetches the server configuration and stores its "appkey" entry as the liveness key; while
     * the stored key is still "N/A", onCreate and onResume call this again.
     */
    private void GetApiURLFromServer(String FromWhichMethod) {
        Call<Object> call = ApiClassRatiDevi.getClientNew().create(RetrofitInterface.class).doGetBaseURLServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    // Gson turns an untyped JSON object into a LinkedTreeMap; String.valueOf
                    // stores the text "null" when "appkey" is absent, which no longer equals
                    // "N/A", so no further request is made.
                    LinkedTreeMap<String, String> sharedResultBacks = (LinkedTreeMap<String, String>) response.body();
                    String appKey = String.valueOf(sharedResultBacks.get("appkey"));
                    SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("APPLivenessSDK_Key", appKey);
                    // commit writes synchronously, and the apply after it writes the same value
                    // again asynchronously.
                    editor.commit();
                    editor.apply();
                } else {
                    Toast.makeText(DashboardAbhudayActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(DashboardAbhudayActivity.this, "सर्वर त्रुटि", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer only closes; otherwise the action depends on the trainee: IsATSSchool "0"
        // asks to leave, a head trainee ("1") restarts this dashboard, and anyone else, including
        // no trainee, is asked to leave.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (trainee != null && trainee.getIsATSSchool() != null && "0".equalsIgnoreCase(trainee.getIsATSSchool())) {
                OpenAlertDilogForFirstTimeLogOut();
            } else if (trainee != null && "1".equalsIgnoreCase(trainee.getIsHead())) {
                Intent intent = new Intent(DashboardAbhudayActivity.this, DashboardAbhudayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            } else {
                OpenAlertDilogForFirstTimeLogOut();
            }
        }
    }


    /**
     * Confirming closes this activity; cancelling only dismisses the dialog.
     */
    private void OpenAlertDilogForFirstTimeLogOut() {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setContentText(getResources().getString(R.string.does_want_to_go_out));
        pDialog.setConfirmButton(getResources().getString(R.string.yes), dialog -> {
            if (pDialog.isShowing()) {
                pDialog.dismissWithAnimation();
            }
            finish();
        });
        pDialog.setCancelButton(getResources().getString(R.string.no), dialog -> {
            if (pDialog.isShowing()) {
                pDialog.dismissWithAnimation();
            }
        });
        pDialog.show();
    }

    private void viewManage() {
        if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null && trainee.getIsHead() != null) {
            trainee.getIsHead().equalsIgnoreCase("1");
        }
    }

    /**
     * Fetches the school location for the trainee's office. A reply without a school id clears the
     * local location tables and opens the map screen to set one; any other reply is saved and
     * routed. Non-200 replies and network failures route on the stored row instead.
     */
    private void GetSchoolLocationStatusDataFromServer(String forWhat) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
        obj_data.open();
        Trainee obtTeacher = obj_data.getTraineeDetails();
        obj_data.close();
        Call<M05_SchoolLocation> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).GetSchoolLocationInfo(obtTeacher.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                if (response.body() != null && response.code() == 200) {
                    M05_SchoolLocation obj_tbl_M05_SchoolLocation = response.body();
                    if (obj_tbl_M05_SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(DashboardAbhudayActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources = new DataSources(DashboardAbhudayActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent intent = new Intent(DashboardAbhudayActivity.this, MapsAbhudayActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();
                    } else {
                        DataSources dataSources = new DataSources(DashboardAbhudayActivity.this);
                        dataSources.open();
                        M05_SchoolLocation obj_SchoolLocationOld = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        // A stored row with a school id and a non-empty flag is updated in place
                        // with the new values; otherwise the reply is inserted as a new row.
                        if (obj_SchoolLocationOld != null && obj_SchoolLocationOld.getLocation_SchoolID() != null && obj_SchoolLocationOld.getLocation_IsVerified() != null && !obj_SchoolLocationOld.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(obj_tbl_M05_SchoolLocation.getLocation_SchoolID(), obj_tbl_M05_SchoolLocation);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(obj_tbl_M05_SchoolLocation);
                        }
                        dataSources.close();
                        getLocationVerifiedWorkWithIntent(forWhat);
                    }
                } else {
                    Toast.makeText(DashboardAbhudayActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntent(forWhat);
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                getLocationVerifiedWorkWithIntent(forWhat);
            }
        });
    }


    /**
     * Reads the location row again, so it sees any refresh just saved. Flag "1" opens attendance
     * for "Self" or the trainee list for "Staff"; "0" shows a not-verified message and stays here;
     * any other value clears the location tables after the alert and opens the map. A missing row
     * or null flag does nothing.
     */
    private void getLocationVerifiedWorkWithIntent(String forWhat) {
        DataSources dataSources = new DataSources(DashboardAbhudayActivity.this);
        dataSources.open();
        M05_SchoolLocation obj_tbl_M05_SchoolLocationIsVerified = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        dataSources.close();
        if (obj_tbl_M05_SchoolLocationIsVerified != null && obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified() != null) {
            if (obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("1")) {
                if (forWhat.equalsIgnoreCase("Self")) {
                    Intent intent = new Intent(DashboardAbhudayActivity.this, AttendanceDashboardAbhudayActivity.class);
                    intent.putExtra("forWhat", "TrainerAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else if (forWhat.equalsIgnoreCase("Staff")) {
                    Intent intent = new Intent(DashboardAbhudayActivity.this, TraineeStudentsMainAbhudayActivity.class);
                    // The district comes from the trainee loaded in onCreate, not from the row
                    // just read, so that field must be set for the staff route.
                    intent.putExtra("DistrictID", trainee.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                }
            } else if (obj_tbl_M05_SchoolLocationIsVerified.getLocation_IsVerified().equalsIgnoreCase("0")) {
                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardAbhudayActivity.this);
                pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                pDialog.setContentText(getResources().getString(R.string.You_are_not_verified));
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmButton(getResources().getString(R.string.ok), dialog -> {
                    dialog.dismissWithAnimation();
                });
                pDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DashboardAbhudayActivity.this);
                builder.setMessage(getResources().getString(R.string.locationnotfound));
                builder.setCancelable(false);
                // This alert cannot be cancelled, so the user must pass through the clearing of
                // the location data and the map screen.
                builder.setIcon(R.drawable.ic_cross);
                builder.setPositiveButton(getResources().getString(R.string.ok), (dialog1, which) -> {
                    dialog1.dismiss();
                    DataSources obj_data = new DataSources(DashboardAbhudayActivity.this);
                    obj_data.open();
                    obj_data.delete_tbl_M05_SchoolLocation();
                    obj_data.delete_tbl_M05_SchoolLocationPhoto();
                    obj_data.close();
                    Intent intent = new Intent(DashboardAbhudayActivity.this, MapsAbhudayActivity.class);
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
}

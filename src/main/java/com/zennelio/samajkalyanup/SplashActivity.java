/*
 * Decides at launch which screen opens next, using whatever login data is stored on the device.
 * onCreate reads the stored PRD user. Updesco and VBDO users are sent on at once, posts 3, 17 and
 * 5 to 10 wait for the next button, and everything else goes to ForSamajKalYanLoginWork, which
 * checks the trainee tables of two other local databases. The button path passes an app-update
 * gate, then navigator, and for most gram-level posts a chain of server checks: active status,
 * panchayat verification, then panchayat and profile completion. The trainee path refreshes an
 * unverified school location from the server when online, and one of four
 * getLocationVerifiedWorkWithIntent helpers picks a dashboard or a map capture screen. The methods
 * share the static CallWebApi and ApiClass addresses, several SharedPreferences files and the list
 * fields, and each database read opens and closes its own DataSources.
 */
package com.zennelio.samajkalyanup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.internal.LinkedTreeMap;
import com.zennelio.samajkalyanup.Abhyuyday.DashboardAbhudayActivity;
import com.zennelio.samajkalyanup.Abhyuyday.MapsAbhudayActivity;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.GoogleAppUpdateWork.UpdateManager;
import com.zennelio.samajkalyanup.GoogleAppUpdateWork.UpdateProgressDialog;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.DashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.MapsNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling.ExceptionSync;
import com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling.MyExceptionHandler;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.GovernmentOrdersActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PRDCommonPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.UpdateMapLocationPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.BlockGPDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.DistrictDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.StateDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.LanguageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.ViewProfilePersonListActivity;
import com.zennelio.samajkalyanup.RatiDevi.DashboardRatideviActivity;
import com.zennelio.samajkalyanup.RatiDevi.MapsRatideviActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.LoginWork.LoginActivitySird;
import com.zennelio.samajkalyanup.Updesco.View.DashboardUpdescoActivity;
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity;
import com.zennelio.samajkalyanup.VBDO.VBDPanchayatListActivity;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Helper whose SetAPIURL keeps the base API address. In this class it is written only after a
     * successful base-URL fetch in GetApiURLFromServer, together with the ApiURL preferences and
     * the static CallWebApi fields.
     */
    private final SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
    /**
     * Next button. It is made visible only in the post-based branches of onCreate, and
     * ForSamajKalYanLoginWork removes it from the layout for the trainee flow.
     */
    AppCompatButton btn_NextPage;
    /**
     * Blinking government-orders panel. It is shown together with btn_NextPage, and a tap opens
     * GovernmentOrdersActivity in place of the splash.
     */
    LinearLayout ll_forSasanaDesh;
    /**
     * Trainee row loaded by the getLocationVerifiedWorkWithIntent helpers. It is a field so the OK
     * callback of the not-verified warning reads the same row the helper loaded before showing the
     * dialog.
     */
    private Trainee trainee;
    /**
     * Holds the body of each school-location server response. ForSamajKalYanLoginWork declares a
     * local of the same name, so its reads see the database row and not this field.
     */
    private M05_SchoolLocation m05SchoolLocation;
    /**
     * Panchayat location, profile photo and panchayat photo rows for the current person. They are
     * reloaded from the database just before each routing decision, so each decision overwrites
     * what an earlier one left here. They start as empty lists, but a DataSources read may replace
     * them with null.
     */
    List<tbl_PanchayatLocation> panchayatLocationList = new ArrayList<>();
    List<tbl_ProfilePhoto> tbl_profilePhotoList = new ArrayList<>();
    List<tbl_PanchayatPhoto> panchayatPhotoList = new ArrayList<>();
    /**
     * Set to the user type id as text each time the logout flag or the server status is checked
     * before routing.
     */
    String User_typeId = "";
    /**
     * Shows the label and versionName written by versionWork.
     */
    private TextView textViewVersionName;

    /**
     * True from API level 29 (Build.VERSION_CODES.Q) upward. Routing uses it to pick
     * CapturePRDActivity on those releases and ProfileCreationActivity on older ones.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Builds the splash, installs back-press and crash handling, forces Hindi, then routes on the
     * stored PRD user. The route checks run top to bottom and the first match wins, so a user with
     * both ISUpdesco and ISVBDO set to "1" goes to the Updesco dashboard. A null user, or one
     * whose post matches none of 3, 5 to 10 or 17, falls through to the trainee checks in
     * ForSamajKalYanLoginWork.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // requireNonNull throws a NullPointerException when the theme provides no action bar, so
        // this screen needs a theme that has one.
        Objects.requireNonNull(getSupportActionBar()).hide();
        getWindow().setStatusBarColor(ContextCompat.getColor(SplashActivity.this, R.color.colorPrimaryDark));
        // Back opens the exit confirmation instead of finishing at once. The callback is
        // registered against this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                AlertForFinish();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);


        // Views must be bound before versionWork writes the version text and before the branches
        // below change btn_NextPage and ll_forSasanaDesh. Moving these calls later would leave
        // those fields null when they are used.
        FindViewByIds();
        versionWork();
        // An uncaught error is kept in the OMR error log, and the logs not sent yet are posted on
        // each start.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this));
        // ExceptionSync is given a dialog that is built here but not shown by this class. execute
        // starts it right away, alongside the rest of onCreate.
        new ExceptionSync(this, new android.app.AlertDialog.Builder(this).create()).execute();
        // The same "hi" code is written under the key "language" in two preference files:
        // VEERANGANA_App before the locale is applied and Swatchh_Language after. apply updates
        // the in-memory values at once and writes to disk in the background.
        SharedPreferences langPrefs = getSharedPreferences("VEERANGANA_App", MODE_PRIVATE);
        SharedPreferences.Editor editor_lang = langPrefs.edit();
        editor_lang.putString("language", "hi");
        editor_lang.apply();
        // Change the app language
        LanguageUtils.setSelectedLanguage(SplashActivity.this, getBaseContext(), "hi"); // "hi" for Hindi
        SharedPreferences langPrefs1 = SplashActivity.this.getSharedPreferences("Swatchh_Language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_lang1 = langPrefs1.edit();
        editor_lang1.putString("language", "hi");
        editor_lang1.apply();

        // A single read of the PRD user table decides the whole first-level route. The database is
        // closed again before any screen is started.
        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User users = dataSources.getSA05Details();
        dataSources.close();

        // Compared with "1" ignoring case. Null or any other value moves on to the VBDO check.
        if (users != null && users.getISUpdesco() != null && "1".equalsIgnoreCase(users.getISUpdesco())) {
            Intent DashboardNewActivityIntent = new Intent(SplashActivity.this, DashboardUpdescoActivity.class);
            // NEW_TASK together with CLEAR_TOP closes any screens above the dashboard if it is
            // already in the task. The finish below then removes the splash, so back from the
            // dashboard does not return here.
            DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(DashboardNewActivityIntent);
            finish();

        } else if (users != null && users.getISVBDO() != null && "1".equalsIgnoreCase(users.getISVBDO())) {
            // Post_Id is turned into text and compared with "11". Post 11 gets
            // VBDODashboardActivity, and any other post under the VBDO flag gets
            // VBDPanchayatListActivity.
            if ("11".equalsIgnoreCase(String.valueOf(users.getPost_Id()))) {
                // It is a VBDO.
                Intent DashboardActivityIntent = new Intent(SplashActivity.this, VBDODashboardActivity.class);
                DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(DashboardActivityIntent);
                finish();
            } else {
                Intent DashboardActivityIntent = new Intent(SplashActivity.this, VBDPanchayatListActivity.class);
                DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(DashboardActivityIntent);

                finish();
            }
        } else if (users != null && (users.getPost_Id() == 5 || users.getPost_Id() == 7 || users.getPost_Id() == 8 || users.getPost_Id() == 9 || users.getPost_Id() == 10 || users.getPost_Id() == 6)) {
            // Posts 5, 6, 7, 8, 9 and 10, that is every value from 5 to 10, stop here with the
            // button and orders panel visible. Nothing navigates until the user taps one of them.
            // The in-app update check starts first, so a flexible download can run while the
            // splash waits.
            btn_NextPage.setVisibility(View.VISIBLE);
            ll_forSasanaDesh.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.textblinking);
            ll_forSasanaDesh.setAnimation(anim);
            GoogleAppUpdateWork();
            btn_NextPage.setOnClickListener(v -> {

                // The user and the cached update flag are read again at tap time instead of
                // reusing users above. A flag written by IsAppUpdateAvailable from onResume after
                // onCreate is therefore taken into account.
                DataSources dataSources1 = new DataSources(SplashActivity.this);
                dataSources1.open();
                User users2 = dataSources1.getSA05Details();
                tbl_AppUpdateMaster appUpdateMaster = dataSources1.getTbl_AppUpdateMaster();
                dataSources1.close();
                // A missing record, a null or empty login name, or post 0 counts as not logged in.
                // Such a user goes to the first-time flow instead of the update gate.
                if (users2 == null || users2.getUser_LoginName() == null || users2.getUser_LoginName().equalsIgnoreCase("") || users2.getPost_Id() == 0) {
                    OnlineFirstTimeWork();
                } else {
                    // Online, the server decides, and IsAppUpdateAvailable either shows the update
                    // dialog or calls navigator with GPLevel. Offline, the last stored flag
                    // decides: "1" shows the blocking update dialog, and anything else, including
                    // no row, routes straight away.
                    if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                        IsAppUpdateAvailable("GPLevel");
                    } else if (appUpdateMaster != null && appUpdateMaster.getIsAppUpdate() != null &&
                            appUpdateMaster.getIsAppUpdate().equalsIgnoreCase("1")) {
                        showUpdateDialog();
                    } else {
                        navigator("GPLevel", users2);

                    }
                }
            });
            // Opens government orders with ForWhat set to "splash" and finishes, so the splash is
            // not left under that screen. The same handler is repeated for posts 3 and 17.
            ll_forSasanaDesh.setOnClickListener(view -> {
                Intent notificationIntent = new Intent(SplashActivity.this, GovernmentOrdersActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("ForWhat", "splash");
                startActivity(notificationIntent);
                finish();
            });
        } else if (users != null && users.getPost_Id() == 3) {            //For District Admin
            // Post 3 uses the same button, orders panel and update gate, but its route tag is
            // DistrictDashboardPageActivity, so navigator opens the district dashboard.
            btn_NextPage.setVisibility(View.VISIBLE);
            ll_forSasanaDesh.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.textblinking);
            ll_forSasanaDesh.setAnimation(anim);
            GoogleAppUpdateWork();
            btn_NextPage.setOnClickListener(v -> {
                // Only the update flag is read again. The users object from onCreate is passed on
                // to navigator, which does not use it for this tag.
                DataSources dataSources12 = new DataSources(SplashActivity.this);
                dataSources12.open();
                tbl_AppUpdateMaster appUpdateMaster12 = dataSources12.getTbl_AppUpdateMaster();
                dataSources12.close();

                if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                    IsAppUpdateAvailable("DistrictDashboardPageActivity");
                } else if (appUpdateMaster12 != null && appUpdateMaster12.getIsAppUpdate() != null &&
                        appUpdateMaster12.getIsAppUpdate().equalsIgnoreCase("1")) {
                    showUpdateDialog();
                } else {
                    navigator("DistrictDashboardPageActivity", users);

                }

            });

            ll_forSasanaDesh.setOnClickListener(view -> {
                Intent notificationIntent = new Intent(SplashActivity.this, GovernmentOrdersActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("ForWhat", "splash");
                startActivity(notificationIntent);
                finish();
            });
        } else if (users != null && users.getPost_Id() == 17) {            //For STATE Admin
            // Post 17 works like post 3 but with the state dashboard tag and without
            // GoogleAppUpdateWork. updateManager therefore stays null, and onResume and onStop
            // skip their update calls.
            btn_NextPage.setVisibility(View.VISIBLE);
            ll_forSasanaDesh.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.textblinking);
            ll_forSasanaDesh.setAnimation(anim);
            btn_NextPage.setOnClickListener(v -> {
                DataSources dataSources12 = new DataSources(SplashActivity.this);
                dataSources12.open();
                tbl_AppUpdateMaster appUpdateMaster12 = dataSources12.getTbl_AppUpdateMaster();
                dataSources12.close();

                if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                    IsAppUpdateAvailable("StateDashboardPageActivity");
                } else if (appUpdateMaster12 != null && appUpdateMaster12.getIsAppUpdate() != null &&
                        appUpdateMaster12.getIsAppUpdate().equalsIgnoreCase("1")) {
                    showUpdateDialog();
                } else {
                    navigator("StateDashboardPageActivity", users);
                }
            });

            ll_forSasanaDesh.setOnClickListener(view -> {
                Intent notificationIntent = new Intent(SplashActivity.this, GovernmentOrdersActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("ForWhat", "splash");
                startActivity(notificationIntent);
                finish();
            });
        } else {
            // Reached for a null user or any post not handled above, such as 0, 4 or 11 without
            // the VBDO flag.
            ForSamajKalYanLoginWork();
        }
    }

    /**
     * Both stay null until GoogleAppUpdateWork runs, and only the post 3 and post 5 to 10 branches
     * call it. Every lifecycle use below checks for null first.
     */
    private UpdateManager updateManager;
    private UpdateProgressDialog updateProgressDialog;

    /**
     * Sets up the flexible in-app update. A progress dialog's action completes the install, a
     * ready listener sets progress to 100, and a download listener shows and advances the dialog.
     * Both listeners are attached before checkForUpdate, so no progress event from that check
     * arrives before they exist. onResume, onStop and onDestroy then resume, detach and dismiss
     * these pieces.
     */
    private void GoogleAppUpdateWork() {

        // Initialize UpdateProgressDialog
        updateProgressDialog = new UpdateProgressDialog(this, () -> {
            // Completes the downloaded flexible update
            if (updateManager != null) {
                // The dialog is created before updateManager is assigned, so the callback checks
                // the field when it actually runs.
                updateManager.completeFlexibleUpdate();
            }
        });

        // getInstance supplies the manager for this context. The download listener registered
        // below is removed again in onStop.
        updateManager = UpdateManager.getInstance(this);

        // Set up completion callback
        updateManager.setUpdateReadyListener(() -> {
            // Posted to the UI thread, so the dialog is only touched on the main thread whichever
            // thread the listener fires on.
            runOnUiThread(() -> {
                if (updateProgressDialog != null) {
                    updateProgressDialog.updateProgress(100);
                }
            });
        });

        // Set up progress callback
        updateManager.registerFlexibleUpdateListener(this, (bytesDownloaded, totalBytes) -> {
            // Events whose total is not yet known or is zero are skipped, which also keeps the
            // division below from dividing by zero.
            if (totalBytes > 0) {
                // Multiplies before dividing, and the result truncates. 3,000,000 of 12,000,000
                // bytes gives 300,000,000 / 12,000,000 = 25, and 999 of 1,000 bytes gives 99
                // rather than 100.
                int progress = (int) ((bytesDownloaded * 100) / totalBytes);
                runOnUiThread(() -> {
                    if (updateProgressDialog != null) {
                        // The dialog appears on the first progress event. Later events only move
                        // the bar while it is already showing.
                        if (!updateProgressDialog.isShowing()) {
                            updateProgressDialog.show();
                        }
                        updateProgressDialog.updateProgress(progress);
                    }
                });
            }
        });

        // Check for updates
        updateManager.checkForUpdate(true);
    }

    /**
     * Trainee-side routing for users with no matching PRD record. After a 500 ms delay it loads
     * the trainee and school location from the main database and the SIRD trainee from its own
     * database. It then tests in a fixed order: Abhuday flag, NagarNigam flag, Marker flag, any
     * stored mobile number, a SIRD mobile number, and finally nothing stored, which needs the base
     * API address from the server.
     */
    private void ForSamajKalYanLoginWork() {
        // The PRD button and orders panel do not apply to trainees, so both are removed from the
        // layout rather than just hidden.
        btn_NextPage.setVisibility(View.GONE);
        ll_forSasanaDesh.setVisibility(View.GONE);
        // Handler() binds to the looper of the calling thread, the main one here. The body
        // therefore runs on the UI thread after the splash has shown for at least 500 ms.
        new Handler().postDelayed(() -> {
            com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
            dataSources.open();
            Trainee trainee = dataSources.getTraineeDetails();
            // This local shadows the m05SchoolLocation field. The branches below read only the row
            // fetched here, not any earlier server response.
            M05_SchoolLocation m05SchoolLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
            dataSources.close();
            com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(SplashActivity.this);
            dataSources1.open();
            com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee trainee1 = dataSources1.getTraineeDetails();
            dataSources1.close();
            // The first flag equal to "1" wins, so a trainee marked both Abhuday and NagarNigam
            // goes the Abhuday way.
            if (trainee != null && trainee.getAbhuday() != null && trainee.getAbhuday().equalsIgnoreCase("1")) {

                // A status of "1" routes from local data at once. Null, "2", "0" or empty triggers
                // a server refresh when online, and otherwise routing from the local row. Any
                // other value, for example "3", matches neither branch, and the splash stays
                // without navigating.
                if (m05SchoolLocation.getLocation_IsVerified() != null && m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {

                    getLocationVerifiedWorkWithIntentAbhuday();

                } else if (m05SchoolLocation.getLocation_IsVerified() == null || m05SchoolLocation.getLocation_IsVerified().
                        equalsIgnoreCase("2") || m05SchoolLocation.getLocation_IsVerified().
                        equalsIgnoreCase("0") || m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {

                    // The refresh method stores the server row and then calls the same routing
                    // helper, and its error paths call it too, so both branches end in
                    // getLocationVerifiedWorkWithIntentAbhuday.
                    if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {

                        getSchoolLocationStatusDataFromServerAbhuday();

                    } else {
                        getLocationVerifiedWorkWithIntentAbhuday();
                    }
                }
            }else if (trainee != null && trainee.getIsNagarNigam() != null && trainee.getIsNagarNigam().equalsIgnoreCase("1")) {

                // Same three-way rule as the Abhuday branch, with the NagarNigam fetch and routing
                // helper.
                if (m05SchoolLocation.getLocation_IsVerified() != null && m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {

                    getLocationVerifiedWorkWithIntentNagarNigam();

                } else if (m05SchoolLocation.getLocation_IsVerified() == null || m05SchoolLocation.getLocation_IsVerified().
                        equalsIgnoreCase("2") || m05SchoolLocation.getLocation_IsVerified().
                        equalsIgnoreCase("0") || m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {

                    if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {

                        getSchoolLocationStatusDataFromServerNagarNigam();

                    } else {
                        getLocationVerifiedWorkWithIntentNagarNigam();
                    }
                }
            } else if (trainee != null && trainee.getIsMarker() != null && trainee.getIsMarker().equalsIgnoreCase("1")) {
                // The Marker flag uses the RatiDevi fetch and routing helper, with the same
                // verified, refresh-or-local and no-match cases.
                if (m05SchoolLocation.getLocation_IsVerified() != null && m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntentRatiDevi();
                } else if (m05SchoolLocation.getLocation_IsVerified() == null ||
                        m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2") ||
                        m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0") ||
                        m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                        GetSchoolLocationStatusDataFromServerRaidevi();
                    } else {
                        getLocationVerifiedWorkWithIntentRatiDevi();
                    }
                }
            } else if (trainee != null && trainee.getMobileNo() != null && !trainee.getMobileNo().equalsIgnoreCase("")) {
                // A trainee with a stored mobile number but none of the three flags takes the base
                // school-location flow. That flow ends in DashboardActivity, DashboardNew or
                // MapsActivity.
                if (m05SchoolLocation.getLocation_IsVerified() != null && m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")) {
                    getLocationVerifiedWorkWithIntent();
                } else if (m05SchoolLocation.getLocation_IsVerified() == null ||
                        m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2") ||
                        m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0") ||
                        m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                        GetSchoolLocationStatusDataFromServer();
                    } else {
                        getLocationVerifiedWorkWithIntent();
                    }
                }
            } else if (trainee1 != null && trainee1.getMobileNo() != null && !trainee1.getMobileNo().equalsIgnoreCase("")) {

                // Logout status comes from Logoutstatus with default "NA". Only "true" in any case
                // sends the user to LoginActivitySird with the stored mobile number and pin; any
                // other value opens the SIRD dashboard. Trainers and non-trainers take the same
                // two routes.
                SharedPreferences LogoutPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                String Logout = LogoutPrefs.getString("Logout", "NA");
                if (trainee1.getIsTrainer() != null && !trainee1.getIsTrainer().equalsIgnoreCase("") && trainee1.getIsTrainer().equalsIgnoreCase("True")) {
                    if (Logout != null && Logout.equalsIgnoreCase("true")) {
                        Intent loginActivity = new Intent(SplashActivity.this, LoginActivitySird.class);
                        loginActivity.putExtra("PersonMobileNo", trainee1.getMobileNo());
                        loginActivity.putExtra("pin", trainee1.getUser_Pin());
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginActivity);
                        finish();
                    } else {
                        Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardActivity_SIRD.class);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(DashboardActivityIntent);
                        finish();
                    }
                } else {
                    if (Logout != null && Logout.equalsIgnoreCase("true")) {
                        Intent loginActivity = new Intent(SplashActivity.this, LoginActivitySird.class);
                        loginActivity.putExtra("PersonMobileNo", trainee1.getMobileNo());
                        loginActivity.putExtra("pin", trainee1.getUser_Pin());
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginActivity);
                        finish();
                    } else {
                        Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardActivity_SIRD.class);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(DashboardActivityIntent);
                        finish();
                    }
                }
            } else {
                // Neither trainee table has a usable row. Online, the base API address is fetched
                // and the user goes to mobile login. Offline, a toast is shown, no retry is
                // scheduled, and the splash stays as it is.
                if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                    GetApiURLFromServer();
                } else {
                    CustomToastUtils.customToastWithImageView(SplashActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        }, 500);

    }

    /**
     * Handles a missing or incomplete PRD user record, reached from the next button. Online, it
     * restores CallWebApi.url from the ApiURL preferences. With a stored URL and no liveness key
     * (missing, "N/A" or empty) it goes straight to mobile login. With a stored key, or with no
     * URL at all, it clears ApiURL and fetches both again. Offline it shows a toast and leaves the
     * button ready for another tap.
     */
    private void OnlineFirstTimeWork() {
        if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
            SharedPreferences URLPrefs = SplashActivity.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            // A missing URL entry leaves CallWebApi.url null, and the check below then sends the
            // flow to the refetch branch.
            CallWebApi.url = URLPrefs.getString("URL", null);
            // The "N/A" default makes a missing key and a key stored as "N/A" behave the same way.
            String APPLivenessSDK_Key = URLPrefs.getString("APPLivenessSDK_Key", "N/A");
            if (CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("")) {

                if (APPLivenessSDK_Key == null || APPLivenessSDK_Key.equalsIgnoreCase("N/A") || APPLivenessSDK_Key.equalsIgnoreCase("")) {
                    // The stored URL stays in place and only the key check decides this route. The
                    // login screen runs against the address restored just above.
                    Intent loginActivity = new Intent(SplashActivity.this, UserLoginMobileNoActivity.class);
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginActivity);
                    finish();
                } else {
                    // Clearing ApiURL drops the URL, the file URL and the key together before
                    // GetApiURLFromServer writes fresh values.
                    SharedPreferences.Editor editorURL = SplashActivity.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).edit();
                    editorURL.clear();
                    editorURL.apply();
                    GetApiURLFromServer();
                }
            } else {
                SharedPreferences.Editor editorURL = SplashActivity.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).edit();
                editorURL.clear();
                editorURL.apply();
                GetApiURLFromServer();
            }
        } else {
            CustomToastUtils.customToastWithImageView(SplashActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }
    }

    /**
     * Gram-level routing for the GPLevel tag after the update gate, called from navigator for
     * posts other than 5 and 7. Posts 6 and 10 are decided from local tables without any server
     * call, after the logout flag. Other posts go online through GetDataForPersonActiveStatus, or
     * offline through a local decision tree over panchayat location, panchayat photo and profile
     * photo rows.
     */
    private void ForCommonWorkForEachLogin() {
        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User users = dataSources.getSA05Details();
        dataSources.close();
        // Posts 6 and 10 check the logout flag first, then pick a screen from local rows only,
        // even when a connection is available.
        if (users != null && users.getPost_Id() != 0 && (users.getPost_Id() == 10 || users.getPost_Id() == 6)) {
            /*For Logout condition*/
            SharedPreferences LogoutPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            // The default "NA" keeps Logout non-null, so equalsIgnoreCase needs no null check
            // here. Only "true" in any case forces the login screen.
            String Logout = LogoutPrefs.getString("Logout", "NA");
            User_typeId = "" + users.getUserType_Id();
            if (Logout.equalsIgnoreCase("true")) {
                // LoginActivity receives the stored login name, password and user type id as
                // extras.
                Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
                loginActivity.putExtra("PersonMobileNo", users.getUser_LoginName());
                loginActivity.putExtra("pin", users.getUser_Password());
                loginActivity.putExtra("User_typeId", users.getUserType_Id());
                loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginActivity);
                finish();
            } else {
                // The same DataSources object is reopened here. Each open in this method is paired
                // with a close before any screen is started.
                dataSources.open();
                tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(users.getPerson_Id()));
                dataSources.close();
                // Post 6 with profile photo rows already taken goes to the person list; without
                // any, it lands on the PRD dashboard.
                if (users.getPost_Id() == 6) {
                    if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {


                        Intent currentActivities = new Intent(SplashActivity.this, ViewProfilePersonListActivity.class);
                        currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(currentActivities);
                        finish();
                    } else {

                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(DashBoardPRDIntent);
                        finish();
                    }
                } else if (users.getPost_Id() == 10) {

                    // Post 10 with an empty gram panchayat table sees a non-cancellable alert
                    // whose OK still opens the common dashboard. A non-empty table goes to the
                    // common dashboard when at least one panchayat is checked, and to the
                    // panchayat list when none is.
                    dataSources.open();
                    List<G06_GramPanchayat> list_tblG06_gramPanchayat = dataSources.getList_tbl_G06_GramPanchayat();
                    dataSources.close();
                    if (list_tblG06_gramPanchayat != null && !list_tblG06_gramPanchayat.isEmpty()) {
                        dataSources.open();
                        List<G06_GramPanchayat> list_tblG06_gramPanchayatForIsCheckedTrue = dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                        dataSources.close();
                        if (list_tblG06_gramPanchayatForIsCheckedTrue != null && !list_tblG06_gramPanchayatForIsCheckedTrue.isEmpty()) {

                            Intent currentActivities = new Intent(SplashActivity.this, SachivCommonDashboardActivity.class);
                            currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(currentActivities);
                            finish();

                        } else {

                            Intent currentActivities = new Intent(SplashActivity.this, SachivPanchayatListActivity.class);
                            currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(currentActivities);
                            finish();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Alert !!");
                        builder.setMessage(getResources().getString(R.string.panchayat_list) + " " + getResources().getString(R.string.data_not_found));
                        // Not cancellable, so neither back nor an outside tap closes the alert,
                        // and OK is the only way on.
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        Intent currentActivities = new Intent(SplashActivity.this, SachivCommonDashboardActivity.class);
                                        currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(currentActivities);
                                        finish();
                                    }
                                });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }

                } else {
                    Intent currentActivities = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                    currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(currentActivities);
                    finish();

                }
            }
        } else {
            // Online, the remaining posts go to the server status check, which chooses the screen.
            // Offline, the tree below decides from local rows, after a Hindi network toast.
            if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                GetDataForPersonActiveStatus(users);
            } else {
                // The three lists are filled for the current person id so the offline tree below
                // can test them.
                dataSources.open();
                panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(users.getPerson_Id()));
                tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(users.getPerson_Id()));
                panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(users.getPerson_Id()));
                dataSources.close();

                /*For Logout condition*/
                SharedPreferences LogoutPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                String Logout = LogoutPrefs.getString("Logout", "NA");
                User_typeId = "" + users.getUserType_Id();
                Toast.makeText(this, "आपके मोबाइल में नेटवर्क या इंटरनेट कनेक्शन उपलब्ध नहीं है ?", Toast.LENGTH_SHORT).show();
                // The logout check comes before any location test, so an offline user with the
                // flag set reaches LoginActivity whatever the stored rows say.
                if (Logout != null && Logout.equalsIgnoreCase("true")) {
                    Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
                    loginActivity.putExtra("PersonMobileNo", users.getUser_LoginName());
                    loginActivity.putExtra("pin", users.getUser_Password());
                    loginActivity.putExtra("User_typeId", users.getUserType_Id());
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(loginActivity);
                    finish();
                } else {
                    if (users != null && users.getPost_Id() != 0 && (users.getPost_Id() == 10 || users.getPost_Id() == 6)) {
                        if (users.getPost_Id() == 6) {
                            if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {
                                Intent currentActivities = new Intent(SplashActivity.this, ViewProfilePersonListActivity.class);
                                currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(currentActivities);
                                finish();
                            } else {
                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(DashBoardPRDIntent);
                                finish();
                            }
                        } else if (users.getPost_Id() == 10) {
                            dataSources.open();
                            List<G06_GramPanchayat> list_tblG06_gramPanchayat = dataSources.getList_tbl_G06_GramPanchayat();
                            dataSources.close();
                            if (list_tblG06_gramPanchayat != null && list_tblG06_gramPanchayat.size() > 0) {
                                dataSources.open();
                                List<G06_GramPanchayat> list_tblG06_gramPanchayatForIsCheckedTrue = dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                                dataSources.close();
                                if (list_tblG06_gramPanchayatForIsCheckedTrue != null && !list_tblG06_gramPanchayatForIsCheckedTrue.isEmpty()) {
                                    Intent GPSelectedByGramSachivActivity = new Intent(SplashActivity.this, GPSelectedBySachivActivity.class);
                                    GPSelectedByGramSachivActivity.putExtra("ForBackGP", "ForBackGP");
                                    GPSelectedByGramSachivActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    GPSelectedByGramSachivActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(GPSelectedByGramSachivActivity);
                                    finish();
                                } else {
                                    Intent currentActivities = new Intent(SplashActivity.this, SachivPanchayatListActivity.class);
                                    currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(currentActivities);
                                    finish();
                                }

                            }
                        } else {
                            Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(DashBoardPRDIntent);
                            finish();
                        }
                    } else {
                        // With all three lists non-empty, the first panchayat location row
                        // decides. IsVerified "0" shows a Hindi toast for posts 8 and 9 and opens
                        // the map screen in pending mode for other posts. Verified with both
                        // completion flags "1" opens the dashboard. Other combinations, such as
                        // IsVerified "2", start nothing.
                        if (panchayatLocationList != null && !panchayatLocationList.isEmpty() && panchayatPhotoList != null && !panchayatPhotoList.isEmpty() && tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) {
                            if (panchayatLocationList.get(0).getIsVerified() != null && panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("0")) {
                                if (users != null && users.getPost_Id() == 9 || users.getPost_Id() == 8) {
                                    Toast.makeText(this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं..", Toast.LENGTH_LONG).show();
                                } else {
                                    Intent currentActivities = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                    // The map screen receives the ForVerificationIsPending extra,
                                    // the same one GetIsPanchayatVerifiedDataThroughServer sends
                                    // for server status "0".
                                    currentActivities.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                    currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    currentActivities.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(currentActivities);
                                    finish();
                                }
                            } else if (panchayatLocationList.get(0).getIsVerified() != null &&
                                    panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") &&
                                    panchayatLocationList.get(0).getLocation_Complete() != null &&
                                    !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") &&
                                    panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") &&
                                    panchayatLocationList.get(0).getProfile_Complete() != null &&
                                    !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") &&
                                    panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) {

                                if (tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) {
                                    Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                    DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(DashBoardPRDIntent);
                                    finish();
                                }

                            }
                        } else if (panchayatPhotoList != null && !panchayatPhotoList.isEmpty() && (tbl_profilePhotoList == null || tbl_profilePhotoList.isEmpty())) {
                            // Panchayat photos exist but there is no profile photo. A post 7 head
                            // (Designation_IsHead "1") is sent to profile capture,
                            // CapturePRDActivity on API 29 and up and ProfileCreationActivity
                            // below that. Everyone else goes to the dashboard.
                            if (users.getPost_Id() == 7 && users.getDesignation_IsHead() != null && !users.getDesignation_IsHead().equalsIgnoreCase("") && users.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                if (isAndroidOreoOrHigher()) {
                                    Intent CapturePRDActivity = new Intent(SplashActivity.this, CapturePRDActivity.class);
                                    CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(CapturePRDActivity);
                                    finish();

                                } else {
                                    Intent ProfileCreationActivity = new Intent(SplashActivity.this, ProfileCreationActivity.class);
                                    ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(ProfileCreationActivity);
                                    finish();

                                }
                            } else {


                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(DashBoardPRDIntent);
                                finish();


                            }
                        } else {
                            // No panchayat photo rows: the map screen opens if the connection has
                            // come back by now, otherwise the dashboard.
                            if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                                Intent UpdateActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                UpdateActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                UpdateActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(UpdateActivity);
                                finish();
                            } else {
                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(DashBoardPRDIntent);
                                finish();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Fetches the base API address and the liveness key, stores them, and moves to mobile login. A
     * blocking progress dialog covers the call. A parse error or a network failure retries after 2
     * seconds while the activity is alive; a non-200 answer only shows its code and stops.
     */
    private void GetApiURLFromServer() {
        SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();
        RetrofitInterface methodService = ApiClass.getClientNew(SplashActivity.this).create(RetrofitInterface.class);
        Call<Object> call = methodService.doGetBaseURLServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // The dialog is dismissed before parsing, so an exception below cannot leave it on
                // screen. dismissWithAnimation is wrapped so an exception from it does not stop
                // the response handling.
                if (pDialog != null && pDialog.isShowing()) {
                    try {
                        pDialog.dismissWithAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (response.code() == 200 && response.body() != null) {
                    try {
                        // With Object as the declared body type, Gson returns a LinkedTreeMap for
                        // a JSON object, so keys are read by name. A missing APIURL becomes the
                        // text "null" through String.valueOf. A body that is not a JSON object
                        // fails the cast and goes to the retry in the catch block.
                        ApiClass.mainURL = String.valueOf(((LinkedTreeMap) response.body()).get("APIURL"));
                        SharedPreferences.Editor editorURL = SplashActivity.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).edit();
                        editorURL.putString("URL", ApiClass.mainURL);
                        // The file base is the part before the first "/api", plus a slash:
                        // "host/app/api/" becomes "host/app/". When "/api" does not occur, the
                        // whole address simply gets a trailing slash.
                        editorURL.putString("URLFORFILE", (ApiClass.mainURL.split("/api")[0]).concat("/"));
                        editorURL.apply();
                        // The static CallWebApi fields are set as well, so code run later in this
                        // process uses the new address without reading preferences.
                        CallWebApi.url = ApiClass.mainURL;
                        if ((ApiClass.mainURL.split("/api")[0]) != null) {
                            CallWebApi.urlForFile = (ApiClass.mainURL.split("/api")[0]).concat("/");
                        }
                        sharedPreferenceData.SetAPIURL(SplashActivity.this, ApiClass.mainURL);
                        // Stored as APPLivenessSDK_Key. OnlineFirstTimeWork later treats a stored
                        // key as a reason to clear ApiURL and fetch again.
                        String APPLivenessSDK_Key = String.valueOf(((LinkedTreeMap) response.body()).get("appkey"));
                        SharedPreferences.Editor editorAppKeyURL = SplashActivity.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).edit();
                        editorAppKeyURL.putString("APPLivenessSDK_Key", APPLivenessSDK_Key);
                        editorAppKeyURL.apply();
                        // Connectivity is checked again before leaving. If the device is offline
                        // at this point, the stored values stay and the user stays on the splash
                        // with a toast.
                        if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                            Intent loginActivity = new Intent(SplashActivity.this, UserLoginMobileNoActivity.class);
                            // Both flags are combined in one call; this has the same effect as the
                            // two addFlags calls used elsewhere.
                            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(loginActivity);
                            finish();
                        } else {
                            CustomToastUtils.customToastWithImageView(SplashActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SplashActivity.this, "Client Side Exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
                        // Retries after 2 seconds. The isFinishing and isDestroyed check stops a
                        // retry from opening a dialog on a closed activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                /*Retry fetching the API URL*/
                                if (!isFinishing() && !isDestroyed()) {
                                    GetApiURLFromServer();
                                }
                            }
                        }, 2000);
                    }
                } else {
                    // A non-200 code ends the attempt with a toast. No retry is scheduled on this
                    // path, unlike the exception and failure paths.
                    Toast.makeText(SplashActivity.this, "Server Response Exception  : " + response.code(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    try {
                        pDialog.dismissWithAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Failures repeat every 2 seconds for as long as the activity stays open, and each
                // attempt opens a fresh progress dialog.
                if (!isFinishing() && !isDestroyed()) {
                    Toast.makeText(SplashActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            /*Retry fetching the API URL*/
                            if (!isFinishing() && !isDestroyed()) {
                                GetApiURLFromServer();
                            }
                        }
                    }, 2000);
                }
            }
        });
    }


    /**
     * Asks the server whether the person is still active, then routes. "DeActive" wipes stored
     * preferences and tables and sends the user to mobile login. Any other 200 answer, a non-200
     * code and a network failure all start the attendance-match and admin-privilege syncs. They
     * then choose a screen from the logout flag and local rows, asking
     * GetIsPanchayatVerifiedDataThroughServer when the local location is not fully verified.
     * Routing fields come from obj_user; Person_Id comes from a fresh read.
     */
    private void GetDataForPersonActiveStatus(User obj_user) {

        SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        // AccessToken defaults to "0" when no token was stored and is sent with the request as it
        // is.
        SharedPreferences deviceIDPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = deviceIDPrefs.getString("DeviceID", "-1");
        String AccessToken = deviceIDPrefs.getString("AccessToken", "0");

        // CallWebApi's shared addresses are pointed at the attendance server through
        // CallWebApi.server before the request.
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");

        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User obj_user1 = dataSources.getSA05Details();
        String Person_Id = null;
        // Person_Id stays null unless both the person id and the panchayat id are non-zero, and
        // the request is then sent with null.
        if (obj_user1 != null && obj_user1.getPerson_Id() != 0 && obj_user1.getPanchayat_Id() != 0) {
            Person_Id = String.valueOf(obj_user1.getPerson_Id());
        }
        dataSources.close();
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface methodService = com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient(60).create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class);
        Call<String> call = methodService.doGetObjForPersonActiveStatus(AccessToken, Person_Id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // The progress dialog is dismissed in every outcome: here for a 200 with a body,
                // in the else branch for other codes, and in onFailure.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    String ResponseVal = response.body();
                    // Only "DeActive" in any case counts as deactivated. An empty body or any
                    // other text goes on to the normal routing.
                    if (!ResponseVal.equalsIgnoreCase("") && ResponseVal.equalsIgnoreCase("DeActive")) {
                        // The warning cannot be closed by an outside tap. Its OK button starts the
                        // wipe and the move to mobile login.
                        SweetAlertDialog alertDialog = new SweetAlertDialog(SplashActivity.this);
                        alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        alertDialog.setTitle("आपकी लॉगिन प्रोफ़ाइल की स्थिति डी-एक्टिव है, कृपया अपने एडीओ/डीपीआरओ अधिकारी से संपर्क करें");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                sweetAlertDialog.dismissWithAnimation();
                                alertDialog.dismissWithAnimation();
                                // Wipes everything tied to the login: ten preference files,
                                // including the API address, device id and token, logout status
                                // and saved locations. It then clears the user, attendance, leave,
                                // grievance, notification and settings tables. If any step throws,
                                // the remaining steps and the navigation are skipped.
                                try {
                                    /*Clear all stored preferences*/
                                    SharedPreferences.Editor editorURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).edit();
                                    editorURL.clear();
                                    editorURL.apply();

                                    SharedPreferences.Editor editorUserObject = getSharedPreferences("UserObject", Context.MODE_PRIVATE).edit();
                                    editorUserObject.clear();
                                    editorUserObject.apply();

                                    SharedPreferences.Editor editorDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE).edit();
                                    editorDeviceID.clear();
                                    editorDeviceID.apply();

                                    SharedPreferences.Editor editorLogout = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE).edit();
                                    editorLogout.clear();
                                    editorLogout.apply();

                                    SharedPreferences.Editor editorClearProfileStatus = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE).edit();
                                    editorClearProfileStatus.clear();
                                    editorClearProfileStatus.apply();

                                    SharedPreferences.Editor editorSelectedPersonMobile = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE).edit();
                                    editorSelectedPersonMobile.clear();
                                    editorSelectedPersonMobile.apply();

                                    SharedPreferences.Editor editorAppLocation = getSharedPreferences("AppLocation", Context.MODE_PRIVATE).edit();
                                    editorAppLocation.clear();
                                    editorAppLocation.apply();

                                    SharedPreferences.Editor editorPanchayatLocation = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE).edit();
                                    editorPanchayatLocation.clear();
                                    editorPanchayatLocation.apply();

                                    SharedPreferences.Editor editorCurrentLocationMain = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE).edit();
                                    editorCurrentLocationMain.clear();
                                    editorCurrentLocationMain.apply();

                                    SharedPreferences.Editor editorPanchayatLocationNetwork = getSharedPreferences("NetworkLocationPanchayat", Context.MODE_PRIVATE).edit();
                                    editorPanchayatLocationNetwork.clear();
                                    editorPanchayatLocationNetwork.apply();

                                    /*Delete all user and app data from the database*/
                                    DataSources dataSources = new DataSources(SplashActivity.this);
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
                                    dataSources.close();
                                    // The ApiURL preferences were just cleared, but the static
                                    // field still holds the value set at the top of this method.
                                    // It is reset only when it is empty.
                                    if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
                                        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
                                        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
                                    }
                                    Intent loginActivity = new Intent(SplashActivity.this, UserLoginMobileNoActivity.class);
                                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(loginActivity);
                                    finish();
                                } catch (Exception e) {
                                    e.getMessage();
                                }

                            }
                        });


                        alertDialog.show();

                    } else {
                        // Both syncs run in the background and write to the database when they
                        // return. The routing below does not wait for them, so their results
                        // affect later reads rather than this decision.
                        GetAttendanceMatchedOrNotThroughServer();
                        GetAdminPriviledgeStatusDataThroughServer();
                        SharedPreferences LogoutPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                        // The default here is "False". Only "True" in any case opens LoginActivity
                        // with the stored credentials.
                        String Logout = LogoutPrefs.getString("Logout", "False");

                        User_typeId = "" + obj_user.getUserType_Id();
                        if (Logout != null && Logout.equalsIgnoreCase("True")) {
                            Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
                            loginActivity.putExtra("PersonMobileNo", obj_user.getUser_LoginName());
                            loginActivity.putExtra("pin", obj_user.getUser_Password());
                            loginActivity.putExtra("User_typeId", obj_user.getUserType_Id());
                            loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(loginActivity);
                            finish();
                        } else {
                            // This DataSources stays open through the whole decision tree and
                            // closes at its end, after any screen has been started.
                            DataSources dataSources = new DataSources(SplashActivity.this);

                            dataSources.open();
                            panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(obj_user.getPerson_Id()));
                            tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(obj_user.getPerson_Id()));
                            panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(obj_user.getPerson_Id()));
                            // Fully checked means IsVerified, Location_Complete and
                            // Profile_Complete are all "1" on the first location row. Otherwise
                            // the server is asked through GetIsPanchayatVerifiedDataThroughServer,
                            // and the same happens when no location row exists.
                            if (panchayatLocationList != null && !panchayatLocationList.isEmpty()) {
                                if (panchayatLocationList.get(0).getIsVerified() != null && !panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("") &&
                                        panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") &&
                                        panchayatLocationList.get(0).getLocation_Complete() != null &&
                                        !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") &&
                                        panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") &&
                                        panchayatLocationList.get(0).getProfile_Complete() != null &&
                                        !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") &&
                                        panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) {

                                    // Verified panchayat photos and master profile photos are read
                                    // for this person. The verified profile photo list is read
                                    // without a person filter.
                                    List<tbl_PanchayatPhoto> listPanchayatPhotos = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(obj_user.getPerson_Id()));
                                    List<tbl_ProfilePhoto> listProfilePhoto = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                                    List<tbl_PanchayatLocation> listPanchayatLocation = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(obj_user.getPerson_Id()));
                                    List<tbl_ProfilePhoto> listProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(obj_user.getPerson_Id()));
                                    // Coordinates count as set only when neither is null, empty or
                                    // exactly "0.0"; "0" or "0.00" would pass this text test.
                                    // Missing coordinates open the map screen.
                                    if (listPanchayatLocation != null && listPanchayatLocation.size() > 0 && listPanchayatLocation.get(0).getPLocation_Lattitude() != null && !listPanchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !listPanchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") &&
                                            listPanchayatLocation.get(0).getPLocation_Longitude() != null && !listPanchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !listPanchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) {
                                        if (listPanchayatPhotos != null && !listPanchayatPhotos.isEmpty()) {
                                            // Verified panchayat photos together with verified
                                            // profile photos lead straight to the dashboard.
                                            if (listProfilePhoto != null && !listProfilePhoto.isEmpty()) {


                                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(DashBoardPRDIntent);
                                                finish();
                                            } else {
                                                // A head with no verified profile photo goes to the
                                                // dashboard if master profile photos exist or the
                                                // post is 6, 8, 9 or 10. Otherwise they go to
                                                // profile capture, CapturePRDActivity on API 29 and
                                                // up and ProfileCreationActivity below that.
                                                if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                        && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                                    if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(DashBoardPRDIntent);
                                                        finish();
                                                    } else if (obj_user != null && (obj_user.getPost_Id() == 10 || obj_user.getPost_Id() == 6 || obj_user.getPost_Id() == 8 || obj_user.getPost_Id() == 9)) {
                                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(DashBoardPRDIntent);
                                                        finish();
                                                    } else if (isAndroidOreoOrHigher()) {
                                                        Intent CapturePRDActivity = new Intent(SplashActivity.this, CapturePRDActivity.class);
                                                        CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(CapturePRDActivity);
                                                        finish();
                                                    } else {
                                                        Intent ProfileCreationActivity = new Intent(SplashActivity.this, ProfileCreationActivity.class);
                                                        ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(ProfileCreationActivity);
                                                        finish();
                                                    }
                                                } else {
                                                    // A non-head with no verified profile photo goes to
                                                    // the dashboard either way. The rejected-by-sachiv
                                                    // toast is added when there is no master profile
                                                    // photo.
                                                    if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(DashBoardPRDIntent);
                                                        finish();

                                                    } else {
                                                        Toast.makeText(SplashActivity.this, "" + getResources().getString(R.string.rejected_by_gramsachiv), Toast.LENGTH_SHORT).show();

                                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(DashBoardPRDIntent);
                                                        finish();
                                                    }
                                                }

                                            }

                                        } else {
                                            // No verified panchayat photo: master profile photos
                                            // lead to the dashboard. Location rows without any
                                            // master profile photo show the rejection toast and
                                            // still open the dashboard.
                                            if (listPanchayatLocation != null && !listPanchayatLocation.isEmpty() && listProfilePhotoMaster != null && listProfilePhotoMaster.size() > 0) {

                                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(DashBoardPRDIntent);
                                                finish();


                                            } else if (listPanchayatLocation.size() > 0 && listProfilePhotoMaster.size() == 0) {

                                                Toast.makeText(SplashActivity.this, "" + getResources().getString(R.string.rejected_by_gramsachiv), Toast.LENGTH_SHORT).show();

                                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(DashBoardPRDIntent);
                                                finish();


                                            } else {

                                                // Heads go to the map screen. Non-heads go to the
                                                // dashboard for posts 6 and 10 and to the map screen
                                                // otherwise.
                                                if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                        && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {

                                                    Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                                    UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(UpdateMapLocationPRDActivity);
                                                    finish();
                                                } else {
                                                    if (obj_user != null && obj_user.getPost_Id() == 10 || obj_user.getPost_Id() == 6) {
                                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(DashBoardPRDIntent);
                                                        finish();
                                                    } else {
                                                        Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                                        UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(UpdateMapLocationPRDActivity);
                                                        finish();
                                                    }
                                                }

                                            }
                                        }
                                    } else {
                                        Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                        UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(UpdateMapLocationPRDActivity);
                                        finish();
                                    }
                                } else {
                                    // The first location row exists but is not fully verified and
                                    // complete, so the server status decides.
                                    GetIsPanchayatVerifiedDataThroughServer();
                                }

                            } else {
                                GetIsPanchayatVerifiedDataThroughServer();
                            }
                            dataSources.close();

                        }

                    }
                } else {
                    // Non-200 answer: the same syncs and logout check as a normal answer, then the
                    // same first checks, but some sub-branches differ from the 200 path. A head
                    // without master profile photos goes to the map screen. A non-head without
                    // them gets the verification-rejected toast and profile capture. With no
                    // verified panchayat photo, a head without master profiles opens
                    // AdminPersonsActivity.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    GetAttendanceMatchedOrNotThroughServer();
                    GetAdminPriviledgeStatusDataThroughServer();
                    SharedPreferences LogoutPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                    String Logout = LogoutPrefs.getString("Logout", "False");

                    User_typeId = "" + obj_user.getUserType_Id();
                    if (Logout != null && Logout.equalsIgnoreCase("True")) {
                        Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
                        loginActivity.putExtra("PersonMobileNo", obj_user.getUser_LoginName());
                        loginActivity.putExtra("pin", obj_user.getUser_Password());
                        loginActivity.putExtra("User_typeId", obj_user.getUserType_Id());
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginActivity);
                        finish();
                    } else {
                        // Same pattern as the 200 path: the lists are reloaded, the database stays
                        // open through the tree, and it closes at the end.
                        DataSources dataSources = new DataSources(SplashActivity.this);

                        dataSources.open();
                        panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(obj_user.getPerson_Id()));
                        tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(obj_user.getPerson_Id()));
                        panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(obj_user.getPerson_Id()));
                        if (panchayatLocationList != null && panchayatLocationList.size() > 0) {
                            if (panchayatLocationList.get(0).getIsVerified() != null && !panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("") &&
                                    panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") &&
                                    panchayatLocationList.get(0).getLocation_Complete() != null &&
                                    !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") &&
                                    panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") &&
                                    panchayatLocationList.get(0).getProfile_Complete() != null &&
                                    !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") &&
                                    panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) {
                                List<tbl_PanchayatPhoto> listPanchayatPhotos = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(obj_user.getPerson_Id()));
                                List<tbl_ProfilePhoto> listProfilePhoto = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                                List<tbl_PanchayatLocation> listPanchayatLocation = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(obj_user.getPerson_Id()));
                                List<tbl_ProfilePhoto> listProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(obj_user.getPerson_Id()));
                                if (listPanchayatLocation != null && listPanchayatLocation.size() > 0 && listPanchayatLocation.get(0).getPLocation_Lattitude() != null && !listPanchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !listPanchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") &&
                                        listPanchayatLocation.get(0).getPLocation_Longitude() != null && !listPanchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !listPanchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) {
                                    if (listPanchayatPhotos != null && listPanchayatPhotos.size() > 0) {
                                        if (listProfilePhoto != null && listProfilePhoto.size() > 0) {


                                            Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(DashBoardPRDIntent);
                                            finish();
                                        } else {
                                            // Head with no verified profile photo: master profile
                                            // photos lead to the dashboard, and none lead to the
                                            // map screen.
                                            if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                    && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                                if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                                    Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                    DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(DashBoardPRDIntent);
                                                    finish();
                                                } else {

                                                    Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                                    UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(UpdateMapLocationPRDActivity);
                                                    finish();

                                                }
                                            } else {
                                                // Non-head with no verified profile photo: master
                                                // profile photos lead to the dashboard. With none,
                                                // the rejection toast is shown and profile capture
                                                // is chosen by API level.
                                                if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                                    Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                    DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(DashBoardPRDIntent);
                                                    finish();

                                                } else {
                                                    Toast.makeText(SplashActivity.this, "" + getResources().getString(R.string.profile_verification_rejected), Toast.LENGTH_SHORT).show();

                                                    if (isAndroidOreoOrHigher()) {
                                                        Intent CapturePRDActivity = new Intent(SplashActivity.this, CapturePRDActivity.class);
                                                        CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(CapturePRDActivity);
                                                        finish();

                                                    } else {
                                                        Intent ProfileCreationActivity = new Intent(SplashActivity.this, ProfileCreationActivity.class);
                                                        ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(ProfileCreationActivity);
                                                        finish();
                                                    }
                                                }
                                            }

                                        }

                                    } else {
                                        // No verified panchayat photo: master profiles lead to the
                                        // dashboard. Location rows with no master profile send
                                        // heads to AdminPersonsActivity and others to profile
                                        // capture. The remaining case opens the map screen for
                                        // heads and non-heads alike.
                                        if (listPanchayatLocation != null && listPanchayatLocation.size() > 0 && listProfilePhotoMaster != null && listProfilePhotoMaster.size() > 0) {

                                            Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(DashBoardPRDIntent);
                                            finish();


                                        } else if (listPanchayatLocation.size() > 0 && listProfilePhotoMaster.size() == 0) {
                                            if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                    && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {

                                                Intent AdminPersonsActivityActivity = new Intent(SplashActivity.this, AdminPersonsActivity.class);
                                                AdminPersonsActivityActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                AdminPersonsActivityActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(AdminPersonsActivityActivity);
                                                finish();

                                            } else {

                                                if (isAndroidOreoOrHigher()) {
                                                    Intent CapturePRDActivity = new Intent(SplashActivity.this, CapturePRDActivity.class);
                                                    CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(CapturePRDActivity);
                                                    finish();
                                                } else {
                                                    Intent ProfileCreationActivity = new Intent(SplashActivity.this, ProfileCreationActivity.class);
                                                    ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(ProfileCreationActivity);
                                                    finish();
                                                }

                                            }

                                        } else {
                                            if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                    && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {

                                                Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(UpdateMapLocationPRDActivity);
                                                finish();
                                            } else {

                                                Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(UpdateMapLocationPRDActivity);
                                                finish();

                                            }

                                        }
                                    }
                                } else {
                                    Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                    UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(UpdateMapLocationPRDActivity);
                                    finish();
                                }
                            } else {
                                GetIsPanchayatVerifiedDataThroughServer();
                            }

                        } else {
                            GetIsPanchayatVerifiedDataThroughServer();
                        }
                        dataSources.close();

                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A network failure takes the same route as a non-200 answer: dialog dismissed,
                // both syncs started, logout check, then the identical local tree below.
                t.getMessage();
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                GetAttendanceMatchedOrNotThroughServer();
                GetAdminPriviledgeStatusDataThroughServer();
                SharedPreferences LogoutPrefs = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                String Logout = LogoutPrefs.getString("Logout", "False");

                User_typeId = "" + obj_user.getUserType_Id();
                if (Logout != null && Logout.equalsIgnoreCase("True")) {
                    Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
                    loginActivity.putExtra("PersonMobileNo", obj_user.getUser_LoginName());
                    loginActivity.putExtra("pin", obj_user.getUser_Password());
                    loginActivity.putExtra("User_typeId", obj_user.getUserType_Id());
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(loginActivity);
                    finish();
                } else {
                    DataSources dataSources = new DataSources(SplashActivity.this);

                    dataSources.open();
                    panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(obj_user.getPerson_Id()));
                    tbl_profilePhotoList = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(obj_user.getPerson_Id()));
                    panchayatPhotoList = dataSources.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(obj_user.getPerson_Id()));
                    if (panchayatLocationList != null && !panchayatLocationList.isEmpty()) {
                        if (panchayatLocationList.get(0).getIsVerified() != null && !panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("") &&
                                panchayatLocationList.get(0).getIsVerified().equalsIgnoreCase("1") &&
                                panchayatLocationList.get(0).getLocation_Complete() != null &&
                                !panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("") &&
                                panchayatLocationList.get(0).getLocation_Complete().equalsIgnoreCase("1") &&
                                panchayatLocationList.get(0).getProfile_Complete() != null &&
                                !panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("") &&
                                panchayatLocationList.get(0).getProfile_Complete().equalsIgnoreCase("1")) {
                            List<tbl_PanchayatPhoto> listPanchayatPhotos = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(obj_user.getPerson_Id()));
                            List<tbl_ProfilePhoto> listProfilePhoto = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                            List<tbl_PanchayatLocation> listPanchayatLocation = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(obj_user.getPerson_Id()));
                            List<tbl_ProfilePhoto> listProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(obj_user.getPerson_Id()));
                            if (listPanchayatLocation != null && !listPanchayatLocation.isEmpty() && listPanchayatLocation.get(0).getPLocation_Lattitude() != null && !listPanchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !listPanchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") &&
                                    listPanchayatLocation.get(0).getPLocation_Longitude() != null && !listPanchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("") && !listPanchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) {
                                if (listPanchayatPhotos != null && !listPanchayatPhotos.isEmpty()) {
                                    if (listProfilePhoto != null && !listProfilePhoto.isEmpty()) {


                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(DashBoardPRDIntent);
                                        finish();
                                    } else {
                                        if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                            if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(DashBoardPRDIntent);
                                                finish();
                                            } else {

                                                Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(UpdateMapLocationPRDActivity);
                                                finish();

                                            }
                                        } else {
                                            if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(DashBoardPRDIntent);
                                                finish();

                                            } else {
                                                Toast.makeText(SplashActivity.this, "" + getResources().getString(R.string.profile_verification_rejected), Toast.LENGTH_SHORT).show();

                                                if (isAndroidOreoOrHigher()) {
                                                    Intent CapturePRDActivity = new Intent(SplashActivity.this, CapturePRDActivity.class);
                                                    CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(CapturePRDActivity);
                                                    finish();

                                                } else {
                                                    Intent ProfileCreationActivity = new Intent(SplashActivity.this, ProfileCreationActivity.class);
                                                    ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(ProfileCreationActivity);
                                                    finish();
                                                }
                                            }
                                        }

                                    }

                                } else {
                                    if (listPanchayatLocation != null && listPanchayatLocation.size() > 0 && listProfilePhotoMaster != null && listProfilePhotoMaster.size() > 0) {

                                        Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(DashBoardPRDIntent);
                                        finish();


                                    } else if (listPanchayatLocation.size() > 0 && listProfilePhotoMaster.size() == 0) {
                                        if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {

                                            Intent AdminPersonsActivityActivity = new Intent(SplashActivity.this, AdminPersonsActivity.class);
                                            AdminPersonsActivityActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            AdminPersonsActivityActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(AdminPersonsActivityActivity);
                                            finish();

                                        } else {

                                            if (isAndroidOreoOrHigher()) {
                                                Intent CapturePRDActivity = new Intent(SplashActivity.this, CapturePRDActivity.class);
                                                CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                CapturePRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(CapturePRDActivity);
                                                finish();
                                            } else {
                                                Intent ProfileCreationActivity = new Intent(SplashActivity.this, ProfileCreationActivity.class);
                                                ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                ProfileCreationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(ProfileCreationActivity);
                                                finish();
                                            }

                                        }

                                    } else {
                                        if (obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {

                                            Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                            UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(UpdateMapLocationPRDActivity);
                                            finish();
                                        } else {

                                            Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                            UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(UpdateMapLocationPRDActivity);
                                            finish();

                                        }

                                    }
                                }
                            } else {
                                Intent UpdateMapLocationPRDActivity = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                UpdateMapLocationPRDActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(UpdateMapLocationPRDActivity);
                                finish();
                            }
                        } else {
                            GetIsPanchayatVerifiedDataThroughServer();
                        }

                    } else {
                        GetIsPanchayatVerifiedDataThroughServer();
                    }
                    dataSources.close();

                }

            }


        });


    }


    /**
     * Asks the server for the panchayat location and its verification status. Status "1" with
     * coordinates is stored locally and leads to GetDataPanchatandProfileVerify. "2" shows the
     * rejection alert. "0" is stored and shows the pending alert with the map screen in pending
     * mode. Any other answer, including one without coordinates, routes by post. Non-200 codes and
     * failures show a toast and leave the user on the splash.
     */
    private void GetIsPanchayatVerifiedDataThroughServer() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        SharedPreferences deviceIDPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = deviceIDPrefs.getString("DeviceID", "-1");
        String AccessToken = deviceIDPrefs.getString("AccessToken", "0");

        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        // Both ids stay null when no user row exists and are then sent as null; otherwise they are
        // the numeric ids as text.
        String Person_Id = null;
        String Panchayat_Id = null;
        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User obj_user = dataSources.getSA05Details();
        if (obj_user != null) {
            Person_Id = String.valueOf(obj_user.getPerson_Id());
            Panchayat_Id = String.valueOf(obj_user.getPanchayat_Id());
        }
        dataSources.close();

        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface methodService = com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient().create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class);
        Call<tbl_PanchayatLocation> call = methodService.doGetObjForPanchayatIsVerified(AccessToken, Person_Id, Panchayat_Id);
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Response<tbl_PanchayatLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    tbl_PanchayatLocation obj_LocationMaster = response.body();
                    // Coordinates only need to be non-null here, unlike the "0.0" text test in the
                    // local tree.
                    if (obj_LocationMaster != null && obj_LocationMaster.getPLocation_Lattitude() != null && obj_LocationMaster.getPLocation_Longitude() != null && obj_LocationMaster.getIsVerified() != null && !obj_LocationMaster.getIsVerified().equalsIgnoreCase("") &&
                            obj_LocationMaster.getIsVerified().equalsIgnoreCase("1")) {
                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        // The row is updated by panchayat id when the table has rows; an empty
                        // table gets the server row inserted.
                        if (dataSources.get_tbl_PanchayatLocation_count() > 0) {
                            dataSources.updatePanchayatLatLongVerified(obj_LocationMaster.getPLocation_PanchayatID(), obj_LocationMaster);
                        } else {
                            dataSources.insertPanchayatLocationDetails(obj_LocationMaster);
                        }
                        dataSources.close();
                        // Verification alone does not decide the screen. The completion flags are
                        // fetched next and pick it.
                        GetDataPanchatandProfileVerify();
                    } else if (obj_LocationMaster != null && obj_LocationMaster.getPLocation_Lattitude() != null && obj_LocationMaster.getPLocation_Longitude() != null && obj_LocationMaster.getIsVerified() != null && !obj_LocationMaster.getIsVerified().equalsIgnoreCase("") &&
                            obj_LocationMaster.getIsVerified().equalsIgnoreCase("2")) {
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        User obj_user = dataSources.getSA05Details();
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                        builder.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                getResources().getString(R.string.ok),
                                (dialog, id) -> {
                                    dialog.dismiss();

                                    // Posts 7 and 10 are sent to capture the location again. Other
                                    // posts get a Hindi toast and stay on the splash.
                                    if (obj_user != null && (obj_user.getPost_Id() == 7 || obj_user.getPost_Id() == 10)) {
                                        Intent UpdateMapLocationPRDActivityIntent = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                        UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(UpdateMapLocationPRDActivityIntent);
                                        finish();
                                    } else {
                                        Toast.makeText(SplashActivity.this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं...", Toast.LENGTH_LONG).show();
                                    }

                                });

                        // Create the alert dialog using alert dialog builder
                        AlertDialog alert = builder.create();

                        alert.show();
                        dataSources.close();

                    } else if (obj_LocationMaster != null && obj_LocationMaster.getPLocation_Lattitude() != null && obj_LocationMaster.getPLocation_Longitude() != null && obj_LocationMaster.getIsVerified() != null && !obj_LocationMaster.getIsVerified().equalsIgnoreCase("") &&
                            obj_LocationMaster.getIsVerified().equalsIgnoreCase("0")) {
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        User obj_user = dataSources.getSA05Details();
                        // The server row is written over the local row for this panchayat before
                        // the pending alert is shown.
                        dataSources.updatePanchayatLatLongVerified(obj_LocationMaster.getPLocation_PanchayatID(), obj_LocationMaster);
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                        builder.setMessage("" + getResources().getString(R.string.You_are_not_verified_1));
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                getResources().getString(R.string.ok),
                                (dialog, id) -> {
                                    dialog.dismiss();

                                    Intent UpdateMapLocationPRDActivityIntent = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                    // The map screen receives the ForVerificationIsPending extra,
                                    // the same one the offline tree sends for local status "0".
                                    UpdateMapLocationPRDActivityIntent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                    UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(UpdateMapLocationPRDActivityIntent);
                                    finish();

                                });

                        // Create the alert dialog using alert dialog builder
                        AlertDialog alert = builder.create();

                        alert.show();
                        dataSources.close();

                    } else {

                        // Fallback for a body without coordinates or status, or with a status
                        // other than "0", "1" or "2".
                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        User obj_user = dataSources.getSA05Details();
                        List<tbl_ProfilePhoto> listProfilePhotoMaster = null;
                        listProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(obj_user.getPerson_Id()));
                        dataSources.close();
                        // Posts 8 and 9 go to the dashboard whether or not master profile photos
                        // exist. Posts 7 and 10 go to the map screen, and the rest get a Hindi
                        // toast.
                        if (obj_user.getPost_Id() == 9 || obj_user.getPost_Id() == 8) {
                            if (listProfilePhotoMaster != null && !listProfilePhotoMaster.isEmpty()) {
                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(DashBoardPRDIntent);
                                finish();
                            } else {
                                Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(DashBoardPRDIntent);
                                finish();
                            }
                        } else {

                            if (obj_user != null && (obj_user.getPost_Id() == 7 || obj_user.getPost_Id() == 10)) {

                                Intent UpdateMapLocationPRDActivityIntent = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(UpdateMapLocationPRDActivityIntent);
                                finish();
                            } else {
                                Toast.makeText(SplashActivity.this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं...", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    // The numbered label in the toast identifies which request returned the
                    // failing code.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(SplashActivity.this, "Response Error 1 : " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(SplashActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Fetches the location and profile completion flags and routes on them, with no progress
     * dialog. Both flags "1" are stored locally and open the dashboard. Location "0" shows the
     * panchayat rejection alert. Location "1" with profile "2" shows the sachiv rejection alert
     * and deletes this person's profile photos. Profile "0" with any other location value opens
     * the dashboard. If either flag is null or empty, or no case matches, nothing starts.
     */
    private void GetDataPanchatandProfileVerify() {
        SharedPreferences deviceIDPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = deviceIDPrefs.getString("DeviceID", "-1");
        String AccessToken = deviceIDPrefs.getString("AccessToken", "0");
        String Person_Id = null;
        String Panchayat_Id = null;
        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User obj_user = dataSources.getSA05Details();
        if (obj_user != null) {
            Person_Id = String.valueOf(obj_user.getPerson_Id());
            Panchayat_Id = String.valueOf(obj_user.getPanchayat_Id());
        }
        dataSources.close();

        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface methodService = com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient(60).create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class);
        Call<tbl_PanchayatLocation> call = methodService.GetPanchayatandProfile(AccessToken, Person_Id, Panchayat_Id);
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Response<tbl_PanchayatLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                    tbl_PanchayatLocation obj_LocationMaster1 = response.body();
                    DataSources dataSources = new DataSources(SplashActivity.this);
                    dataSources.open();
                    User obj_user = dataSources.getSA05Details();
                    if (obj_LocationMaster1.getLocation_Complete() != null && !obj_LocationMaster1.getLocation_Complete().equalsIgnoreCase("")
                            && obj_LocationMaster1.getProfile_Complete() != null && !obj_LocationMaster1.getProfile_Complete().equalsIgnoreCase("")) {
                        // The order of the tests matters. For location "1" and profile "0", the
                        // first three fail and the fourth opens the dashboard. For location "0"
                        // and profile "0", the rejection alert wins and also clears the profile
                        // photo tables.
                        if (obj_LocationMaster1.getLocation_Complete().equalsIgnoreCase("1") && obj_LocationMaster1.getProfile_Complete().equalsIgnoreCase("1")) {

                            /*Update table data*/
                            if (dataSources.get_tbl_PanchayatLocation_count() > 0) {
                                // Local flags, including Profile_RejectedOn, are refreshed only
                                // when a location row exists; nothing is inserted otherwise.
                                dataSources.updateLocationAndProfileData(String.valueOf(obj_user.getPerson_Id()), obj_LocationMaster1.getLocation_Complete(), obj_LocationMaster1.getProfile_Complete(), obj_LocationMaster1.getProfile_RejectedOn());
                            }

                            Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(DashBoardPRDIntent);
                            finish();

                        } else if (obj_LocationMaster1.getLocation_Complete() != null && obj_LocationMaster1.getLocation_Complete().equalsIgnoreCase("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                            builder.setCancelable(false);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    (dialog, id) -> {
                                        dialog.dismiss();
                                        DataSources dataSources12 = new DataSources(SplashActivity.this);
                                        dataSources12.open();
                                        User obj_user12 = dataSources12.getSA05Details();

                                        /*Delete profile photo data*/
                                        if (obj_LocationMaster1.getProfile_Complete() != null && obj_LocationMaster1.getProfile_Complete().equalsIgnoreCase("0")) {
                                            // When the profile flag is also "0", the profile photo
                                            // tables are cleared through the no-argument deletes,
                                            // not the per-person deletes used for profile "2".
                                            dataSources12.delete_tbl_ProfilePhoto();
                                            dataSources12.delete_tbl_ProfilePhotoData();
                                        }
                                        dataSources12.close();
                                        // Posts 7 and 10 capture the location again. Others get a
                                        // Hindi toast and stay on the splash.
                                        if (obj_user12 != null && (obj_user12.getPost_Id() == 7 || obj_user12.getPost_Id() == 10)) {
                                            Intent UpdateMapLocationPRDActivityIntent = new Intent(SplashActivity.this, UpdateMapLocationPRDActivity.class);
                                            UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            UpdateMapLocationPRDActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(UpdateMapLocationPRDActivityIntent);
                                            finish();
                                        } else {
                                            Toast.makeText(SplashActivity.this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं....", Toast.LENGTH_LONG).show();

                                        }

                                    });

                            // Create the alert dialog using alert dialog builder
                            AlertDialog alert = builder.create();

                            alert.show();
                        } else if (obj_LocationMaster1.getLocation_Complete() != null && obj_LocationMaster1.getLocation_Complete().equalsIgnoreCase("1") &&
                                obj_LocationMaster1.getProfile_Complete() != null && obj_LocationMaster1.getProfile_Complete().equalsIgnoreCase("2")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setMessage("" + getResources().getString(R.string.rejected_by_gramsachiv));
                            builder.setCancelable(false);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    (dialog, id) -> {
                                        dialog.dismiss();
                                        DataSources dataSources1 = new DataSources(SplashActivity.this);
                                        dataSources1.open();
                                        User obj_user1 = dataSources1.getSA05Details();
                                        // Only this person's profile photos and photo data are
                                        // deleted, using a user record read fresh inside the
                                        // handler.
                                        dataSources1.deleteProfilePhotoForPersonId(String.valueOf(obj_user1.getPerson_Id()));
                                        dataSources1.deleteProfilePhotoDataForPersonId(String.valueOf(obj_user1.getPerson_Id()));
                                        dataSources1.close();
                                        // Head status comes from obj_user, read before the alert,
                                        // and not from the fresh record used for the deletes.
                                        if (obj_user != null && obj_user.getDesignation_IsHead() != null && !obj_user.getDesignation_IsHead().equalsIgnoreCase("")
                                                && obj_user.getDesignation_IsHead().equalsIgnoreCase("1")) {

                                            Intent AdminPersonsActivityActivity = new Intent(SplashActivity.this, AdminPersonsActivity.class);
                                            AdminPersonsActivityActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            AdminPersonsActivityActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(AdminPersonsActivityActivity);
                                            finish();

                                        } else {
                                            Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(DashBoardPRDIntent);
                                            finish();
                                        }
                                    });

                            // Create the alert dialog using alert dialog builder
                            AlertDialog alert = builder.create();

                            alert.show();
                        } else if (obj_LocationMaster1.getProfile_Complete() != null && obj_LocationMaster1.getProfile_Complete().equalsIgnoreCase("0")) {
                            Intent DashBoardPRDIntent = new Intent(SplashActivity.this, DashBoardPRDActivity.class);
                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            DashBoardPRDIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(DashBoardPRDIntent);
                            finish();
                        }
                    }
                    // Closed once the dialogs are built. Their button handlers open their own
                    // DataSources.
                    dataSources.close();
                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 2 : " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Throwable t) {
                Toast.makeText(SplashActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Background sync of the attendance match value. A non-empty value is written into the local
     * row, updated when one exists and inserted otherwise. A non-200 code shows a toast; a network
     * failure is only logged.
     */
    private void GetAttendanceMatchedOrNotThroughServer() {

        SharedPreferences deviceIDPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = deviceIDPrefs.getString("DeviceID", "-1");
        String AccessToken = deviceIDPrefs.getString("AccessToken", "0");
        String Person_Id = null;
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User obj_user = dataSources.getSA05Details();
        // Person_Id is sent as null unless both the person id and the panchayat id are non-zero.
        if (obj_user != null && obj_user.getPerson_Id() != 0 && obj_user.getPanchayat_Id() != 0) {
            Person_Id = String.valueOf(obj_user.getPerson_Id());
        }
        dataSources.close();
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface methodService = com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient(60).create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class);
        Call<AttendanceMatchOrNot> call = methodService.doGetAttendanceMatchStatus(AccessToken, Person_Id);
        call.enqueue(new Callback<AttendanceMatchOrNot>() {
            @Override
            public void onResponse(@NonNull Call<AttendanceMatchOrNot> call, @NonNull Response<AttendanceMatchOrNot> response) {
                if (response.code() == 200 && response.body() != null) {
                    AttendanceMatchOrNot ResponseValue = response.body();
                    if (ResponseValue.getAttendanceMatchandNot() != null && !ResponseValue.getAttendanceMatchandNot().equalsIgnoreCase("")) {
                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        if (dataSources.get_tbl_AttendanceMatchOrNotCount() > 0) {
                            dataSources.update_tbl_AttendanceMatchOrNot(ResponseValue.getAttendanceMatchandNot());
                        } else {
                            dataSources.insert_tbl_AttendanceMatchOrNot(ResponseValue);
                        }

                        dataSources.close();
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 3 : " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<AttendanceMatchOrNot> call, @NonNull Throwable t) {
                Log.i("info", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Background sync of the head designation. A non-empty answer is stored through
     * updateDesignationIsHead. Routing in GetDataForPersonActiveStatus uses the user object it
     * already loaded, so a new value takes effect on a later database read and not in the decision
     * running now.
     */
    private void GetAdminPriviledgeStatusDataThroughServer() {

        SharedPreferences deviceIDPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = deviceIDPrefs.getString("DeviceID", "-1");
        String AccessToken = deviceIDPrefs.getString("AccessToken", "0");
        String Person_Id = null;
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        DataSources dataSources = new DataSources(SplashActivity.this);
        dataSources.open();
        User obj_user = dataSources.getSA05Details();
        if (obj_user != null && obj_user.getPerson_Id() != 0 && obj_user.getPanchayat_Id() != 0) {
            Person_Id = String.valueOf(obj_user.getPerson_Id());
        }
        dataSources.close();
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface methodService = com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient(60).create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class);
        Call<String> call = methodService.doGetObjForAdminPriviledge(AccessToken, Person_Id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    String ResponseValue = response.body();
                    if (ResponseValue != null && !ResponseValue.equalsIgnoreCase("")) {
                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        dataSources.updateDesignationIsHead(ResponseValue);
                        dataSources.close();
                    }


                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 4 : " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.i("info", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Base school flow: fetches the school location for the trainee's office id. An answer without
     * a school id means the server has no location, so local location and photo rows are deleted
     * and MapsActivity opens for a new capture. Otherwise the row is stored and
     * getLocationVerifiedWorkWithIntent routes. Error codes and failures also route, using
     * whatever is stored locally.
     */
    private void GetSchoolLocationStatusDataFromServer() {
        //Show progress dialog
        SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        Trainee obj_trainee = dataSources.getTraineeDetails();
        dataSources.close();
        RetrofitInterface methodService = ApiClass.getClient(SplashActivity.this).create(RetrofitInterface.class);
        // Office_ID comes from the trainee row read just above, from the same main database that
        // ForSamajKalYanLoginWork uses.
        Call<M05_SchoolLocation> call = methodService.GetSchoolLocationInfo(obj_trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(@NonNull Call<M05_SchoolLocation> call, @NonNull Response<M05_SchoolLocation> response) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {
                    m05SchoolLocation = response.body();
                    // A null school id is the server's way of returning no stored location; a
                    // toast reports it before the capture screen opens.
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(SplashActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent obj = new Intent(SplashActivity.this, MapsActivity.class);
                        SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        startActivity(obj);
                        finish(); // so as to not return when 'back' button pressed

                    } else {
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        M05_SchoolLocation m05SchoolLocation1 = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        // Updates when a local row has a school id and a non-empty status;
                        // otherwise the server row is inserted.
                        if (m05SchoolLocation1 != null && m05SchoolLocation1.getLocation_SchoolID() != null && m05SchoolLocation1.getLocation_IsVerified() != null && !m05SchoolLocation1.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        dataSources.close();
                        // The helper reads the location from the database again, so it routes on
                        // the row just written.
                        getLocationVerifiedWorkWithIntent();
                    }

                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 5 : " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntent();
                }
            }

            @Override
            public void onFailure(@NonNull Call<M05_SchoolLocation> call, @NonNull Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

                // A network failure shows no toast; routing goes on from local data.
                getLocationVerifiedWorkWithIntent();

            }
        });


    }

    /**
     * RatiDevi version of the school-location fetch, with the same client and steps. Capture opens
     * MapsRatideviActivity, and routing goes through getLocationVerifiedWorkWithIntentRatiDevi.
     */
    private void GetSchoolLocationStatusDataFromServerRaidevi() {
        SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        Trainee obj_trainee = dataSources.getTraineeDetails();
        dataSources.close();
        RetrofitInterface methodService = ApiClass.getClient(SplashActivity.this).create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = methodService.GetSchoolLocationInfo(obj_trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(@NonNull Call<M05_SchoolLocation> call, @NonNull Response<M05_SchoolLocation> response) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {
                    m05SchoolLocation = response.body();
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(SplashActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent obj = new Intent(SplashActivity.this, MapsRatideviActivity.class);
                        SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        startActivity(obj);
                        finish(); // so as to not return when 'back' button pressed

                    } else {
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        M05_SchoolLocation m05SchoolLocation1 = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (m05SchoolLocation1 != null && m05SchoolLocation1.getLocation_SchoolID() != null && m05SchoolLocation1.getLocation_IsVerified() != null && !m05SchoolLocation1.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        dataSources.close();
                        getLocationVerifiedWorkWithIntentRatiDevi();
                    }

                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 6 : " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntentRatiDevi();
                }
            }

            @Override
            public void onFailure(@NonNull Call<M05_SchoolLocation> call, @NonNull Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                getLocationVerifiedWorkWithIntentRatiDevi();

            }
        });


    }

    /**
     * NagarNigam version of the fetch. Unlike the base and RatiDevi fetches, it builds its client
     * with ApiClassRatiDevi.getClient(), then uses the NagarNigam map screen and routing helper.
     */
    private void getSchoolLocationStatusDataFromServerNagarNigam() {
        SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        Trainee obj_trainee = dataSources.getTraineeDetails();
        dataSources.close();
        RetrofitInterface methodService = com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = methodService.GetSchoolLocationInfo(obj_trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(@NonNull Call<M05_SchoolLocation> call, @NonNull Response<M05_SchoolLocation> response) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {
                    m05SchoolLocation = response.body();
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(SplashActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent obj = new Intent(SplashActivity.this, MapsNagarNigamJhansiActivity.class);
                        SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        startActivity(obj);
                        finish(); // so as to not return when 'back' button pressed

                    } else {
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        M05_SchoolLocation m05SchoolLocation1 = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (m05SchoolLocation1 != null && m05SchoolLocation1.getLocation_SchoolID() != null && m05SchoolLocation1.getLocation_IsVerified() != null && !m05SchoolLocation1.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        dataSources.close();
                        getLocationVerifiedWorkWithIntentNagarNigam();
                    }

                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 7 : " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntentNagarNigam();
                }
            }

            @Override
            public void onFailure(@NonNull Call<M05_SchoolLocation> call, @NonNull Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                getLocationVerifiedWorkWithIntentNagarNigam();

            }
        });


    }



    /**
     * Abhuday version of the fetch, built with ApiClassRatiDevi.getClient() like the NagarNigam
     * one. It routes to MapsAbhudayActivity or getLocationVerifiedWorkWithIntentAbhuday.
     */
    private void getSchoolLocationStatusDataFromServerAbhuday() {
        SweetAlertDialog pDialog = new SweetAlertDialog(SplashActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        Trainee obj_trainee = dataSources.getTraineeDetails();
        dataSources.close();
        RetrofitInterface methodService = com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = methodService.GetSchoolLocationInfo(obj_trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(@NonNull Call<M05_SchoolLocation> call, @NonNull Response<M05_SchoolLocation> response) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                if (response != null && response.body() != null && response.code() == 200) {
                    m05SchoolLocation = response.body();
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(SplashActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();
                        Intent obj = new Intent(SplashActivity.this, MapsAbhudayActivity.class);
                        SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        startActivity(obj);
                        finish(); // so as to not return when 'back' button pressed

                    } else {
                        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                        dataSources.open();
                        M05_SchoolLocation m05SchoolLocation1 = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (m05SchoolLocation1 != null && m05SchoolLocation1.getLocation_SchoolID() != null && m05SchoolLocation1.getLocation_IsVerified() != null && !m05SchoolLocation1.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        dataSources.close();
                        getLocationVerifiedWorkWithIntentAbhuday();
                    }

                } else {
                    Toast.makeText(SplashActivity.this, "Response Error 7 : " + response.code(), Toast.LENGTH_SHORT).show();
                    getLocationVerifiedWorkWithIntentAbhuday();
                }
            }

            @Override
            public void onFailure(@NonNull Call<M05_SchoolLocation> call, @NonNull Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                getLocationVerifiedWorkWithIntentAbhuday();

            }
        });


    }

    /**
     * Routes a base-flow trainee from the stored school location. Status "1" opens a dashboard
     * chosen from the trainee: IsATSSchool "0" gives DashboardActivity, otherwise IsHead "1" gives
     * DashboardNew and anything else DashboardActivity. Status "0" shows a not-verified warning
     * whose OK makes the same choice. Any other status, or no row or no status, shows an alert
     * whose OK deletes local location data and opens MapsActivity.
     */
    private void getLocationVerifiedWorkWithIntent() {
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        M05_SchoolLocation m05SchoolLocationIsVerify = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        if (m05SchoolLocationIsVerify != null && m05SchoolLocationIsVerify.getLocation_IsVerified() != null) {
            /*If school location Location_IsVerified = 1*/
            if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("1")) {
                // The ATS check comes first. IsATSSchool "0" with IsHead "1" still gives
                // DashboardActivity, while IsATSSchool null with IsHead "1" gives DashboardNew.
                if (trainee.getIsATSSchool() != null && "0".equalsIgnoreCase(trainee.getIsATSSchool())) {
                    Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                    DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(DashboardActivityIntent);
                    finish(); // so as to not return when 'back' button pressed
                    // Sets a fade-in and slide-down animation for this switch right after finish.
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                } else {
                    if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                        Intent DashboardNewActivityIntent = new Intent(SplashActivity.this, DashboardNew.class);
                        DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(DashboardNewActivityIntent);
                        finish(); // so as to not return when 'back' button pressed
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                    } else {
                        Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(DashboardActivityIntent);
                        finish(); // so as to not return when 'back' button pressed
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                    }
                }

            }
            /*If school location Location_IsVerified = 0*/
            else if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("0")) {
                // The warning only informs: its OK leads to the same dashboard a verified location
                // would.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SplashActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.You_are_not_verified));
                sweetAlertDialog.show();
                // When button is clicked
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.Ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (trainee.getIsATSSchool() != null && "0".equalsIgnoreCase(trainee.getIsATSSchool())) {
                            Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                            DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(DashboardActivityIntent);
                            finish(); // so as to not return when 'back' button pressed
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        } else {
                            if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                                Intent DashboardNewActivityIntent = new Intent(SplashActivity.this, DashboardNew.class);
                                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(DashboardNewActivityIntent);
                                finish(); // so as to not return when 'back' button pressed
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            } else {
                                Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(DashboardActivityIntent);
                                finish(); // so as to not return when 'back' button pressed
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            }
                        }

                    }
                });
            }
            /*Any other Location_IsVerified value*/
            else {
                // Statuses such as "2" or an empty string land here. The alert cannot be
                // cancelled, so OK, followed by a fresh capture, is the only way on.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
                alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.drawable.ic_cross);
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    // Old location and photo rows are removed before the capture screen opens, so
                    // the next launch finds no location row until a new one is saved.
                    com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent obj = new Intent(SplashActivity.this, MapsActivity.class);
                    SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                    startActivity(obj);
                    finish(); // so as to not return when 'back' button pressed
                });

                alertDialog.show();

            }
        } else {
            // No location row, or a row with a null status, gets the same capture route.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
            alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.drawable.ic_cross);
            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                dialog.dismiss();
                com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                dataSources1.open();
                dataSources1.delete_tbl_M05_SchoolLocation();
                dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                dataSources1.close();
                Intent obj = new Intent(SplashActivity.this, MapsActivity.class);
                SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                startActivity(obj);
                finish(); // so as to not return when 'back' button pressed
            });

            alertDialog.show();
        }
    }

    /**
     * RatiDevi routing. Status "1", and status "0" after the warning, both open
     * DashboardRatideviActivity, with no ATS or head split. Other statuses, or no row, clear local
     * location data and open MapsRatideviActivity.
     */
    private void getLocationVerifiedWorkWithIntentRatiDevi() {
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        M05_SchoolLocation m05SchoolLocationIsVerify = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        if (m05SchoolLocationIsVerify != null && m05SchoolLocationIsVerify.getLocation_IsVerified() != null) {
            /*If school location Location_IsVerified = 1*/
            if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("1")) {
                Intent DashboardNewActivityIntent = new Intent(SplashActivity.this, DashboardRatideviActivity.class);
                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(DashboardNewActivityIntent);
                finish(); // so as to not return when 'back' button pressed
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);

            }
            /*If school location Location_IsVerified = 0*/
            else if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("0")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SplashActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.You_are_not_verified));
                sweetAlertDialog.show();
                // When button is clicked
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.Ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardRatideviActivity.class);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(DashboardActivityIntent);
                        finish(); // so as to not return when 'back' button pressed
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);


                    }
                });

            }
            /*Any other Location_IsVerified value*/
            else {
                // Any other non-null status, for example "2", clears the stored location and
                // starts a new RatiDevi capture.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
                alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.drawable.ic_cross);
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent obj = new Intent(SplashActivity.this, MapsRatideviActivity.class);
                    SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                    startActivity(obj);
                    finish(); // so as to not return when 'back' button pressed
                });

                alertDialog.show();

            }
        } else {
            // No row or a null status takes the same clearing and capture path.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
            alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.drawable.ic_cross);
            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                dialog.dismiss();
                com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                dataSources1.open();
                dataSources1.delete_tbl_M05_SchoolLocation();
                dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                dataSources1.close();
                Intent obj = new Intent(SplashActivity.this, MapsRatideviActivity.class);
                SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                startActivity(obj);
                finish(); // so as to not return when 'back' button pressed
            });

            alertDialog.show();
        }
    }

    /**
     * NagarNigam routing with the same three cases, targeting DashboardNagarNigamJhansiActivity
     * and MapsNagarNigamJhansiActivity.
     */
    private void getLocationVerifiedWorkWithIntentNagarNigam() {
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        M05_SchoolLocation m05SchoolLocationIsVerify = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        if (m05SchoolLocationIsVerify != null && m05SchoolLocationIsVerify.getLocation_IsVerified() != null) {
            /*If school location Location_IsVerified = 1*/
            if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("1")) {

                Intent DashboardNewActivityIntent = new Intent(SplashActivity.this, DashboardNagarNigamJhansiActivity.class);
                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(DashboardNewActivityIntent);
                finish(); // so as to not return when 'back' button pressed
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            }
            /*If school location Location_IsVerified = 0*/
            else if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("0")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SplashActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.You_are_not_verified));
                sweetAlertDialog.show();
                // When button is clicked
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.Ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardNagarNigamJhansiActivity.class);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(DashboardActivityIntent);
                        finish(); // so as to not return when 'back' button pressed
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);

                    }
                });

            }
            /*Any other Location_IsVerified value*/
            else {
                // Other non-null statuses clear the stored location and open the NagarNigam
                // capture map.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
                alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.drawable.ic_cross);
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent obj = new Intent(SplashActivity.this, MapsNagarNigamJhansiActivity.class);
                    SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                    startActivity(obj);
                    finish(); // so as to not return when 'back' button pressed
                });

                alertDialog.show();
            }
        }else{
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
            alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.drawable.ic_cross);
            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                dialog.dismiss();
                com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                dataSources1.open();
                dataSources1.delete_tbl_M05_SchoolLocation();
                dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                dataSources1.close();
                Intent obj = new Intent(SplashActivity.this, MapsNagarNigamJhansiActivity.class);
                SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                startActivity(obj);
                finish(); // so as to not return when 'back' button pressed
            });

            alertDialog.show();
        }
    }

    /**
     * Abhuday routing with the same three cases, targeting DashboardAbhudayActivity and
     * MapsAbhudayActivity.
     */
    private void getLocationVerifiedWorkWithIntentAbhuday() {
        com.zennelio.samajkalyanup.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
        dataSources.open();
        M05_SchoolLocation m05SchoolLocationIsVerify = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        if (m05SchoolLocationIsVerify != null && m05SchoolLocationIsVerify.getLocation_IsVerified() != null) {
            /*If school location Location_IsVerified = 1*/
            if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("1")) {

                Intent DashboardNewActivityIntent = new Intent(SplashActivity.this, DashboardAbhudayActivity.class);
                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DashboardNewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(DashboardNewActivityIntent);
                finish(); // so as to not return when 'back' button pressed
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            }
            /*If school location Location_IsVerified = 0*/
            else if (m05SchoolLocationIsVerify.getLocation_IsVerified().equalsIgnoreCase("0")) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SplashActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.You_are_not_verified));
                sweetAlertDialog.show();
                // When button is clicked
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.Ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent DashboardActivityIntent = new Intent(SplashActivity.this, DashboardAbhudayActivity.class);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        DashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(DashboardActivityIntent);
                        finish(); // so as to not return when 'back' button pressed
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);

                    }
                });

            }
            /*Any other Location_IsVerified value*/
            else {
                // Other non-null statuses clear the stored location and open the Abhuday capture
                // map.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
                alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.drawable.ic_cross);
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent obj = new Intent(SplashActivity.this, MapsAbhudayActivity.class);
                    SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                    startActivity(obj);
                    finish(); // so as to not return when 'back' button pressed
                });

                alertDialog.show();
            }
        }else{
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
            alertDialog.setMessage(getResources().getString(R.string.locationnotfound));
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.drawable.ic_cross);
            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                dialog.dismiss();
                com.zennelio.samajkalyanup.DataBase.DataSources dataSources1 = new com.zennelio.samajkalyanup.DataBase.DataSources(SplashActivity.this);
                dataSources1.open();
                dataSources1.delete_tbl_M05_SchoolLocation();
                dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                dataSources1.close();
                Intent obj = new Intent(SplashActivity.this, MapsAbhudayActivity.class);
                SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                startActivity(obj);
                finish(); // so as to not return when 'back' button pressed
            });

            alertDialog.show();
        }
    }

    /**
     * Binds the three splash views. It must run after setContentView, because findViewById
     * searches the layout set there.
     */
    private void FindViewByIds() {
        btn_NextPage = (AppCompatButton) findViewById(R.id.btn_NextPage);
        ll_forSasanaDesh = (LinearLayout) findViewById(R.id.ll_forSasanaDesh);
        textViewVersionName = (TextView) findViewById(R.id.textViewVersionName);

    }

    /**
     * Writes the appVersionName label, a space and the installed versionName, read from
     * PackageManager for this package.
     */
    private void versionWork() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = SplashActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // then get version:
        String version = packageInfo.versionName;
        // With a label of "Version" and a versionName of "2.1", the text becomes "Version 2.1".
        textViewVersionName.setText(getResources().getString(R.string.appVersionName).concat(" ") + version);
    }

    /**
     * Runs after onCreate and on every return to the splash, for example back from the store page.
     * It resumes a pending flexible update. Then, for a stored user with a non-zero post, it
     * refreshes the update flag: online through IsAppUpdateAvailable with an empty tag, and
     * offline by showing the dialog when the cached flag is "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (updateManager != null) {
            updateManager.resumeUpdateIfNeeded();
        }

        // Kept open while IsAppUpdateAvailable is enqueued and closed at the end; the request's
        // callback opens its own DataSources.
        DataSources dataSources1 = new DataSources(SplashActivity.this);
        dataSources1.open();
        User users3 = dataSources1.getSA05Details();
        tbl_AppUpdateMaster appUpdateMaster = dataSources1.getTbl_AppUpdateMaster();
        if (users3 != null && users3.getPost_Id() != 0) {
            if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                // The empty tag matches no navigator branch, so this call can show the update
                // dialog but never changes the screen.
                IsAppUpdateAvailable("");
            } else {
                if (appUpdateMaster != null && appUpdateMaster.getIsAppUpdate() != null &&
                        appUpdateMaster.getIsAppUpdate().equalsIgnoreCase("1")) {
                    showUpdateDialog();
                }
            }
        }

        // Close the database connection.
        dataSources1.close();
    }

    /**
     * Detaches the download listener and hides the progress dialog when the splash leaves view.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (updateManager != null) {
            updateManager.unregisterFlexibleUpdateListener();
        }
        if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
            updateProgressDialog.dismiss();
        }
    }

    /**
     * Dismisses the progress dialog so its window is not left attached after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateProgressDialog != null) {
            updateProgressDialog.dismiss();
        }
    }


    /**
     * Sends the app's package and version details and reads the first entry returned. "yes" stores
     * update flag "1" for the person and shows the blocking update dialog without navigating. Any
     * other value, an empty list, an error code or a failure stores "0" and calls navigator with
     * the given tag. Error codes also produce a toast through handleErrorResponseAppUpdate.
     */
    private void IsAppUpdateAvailable(String navigatorFrom) {
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient()
                .create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class)
                .doGetAppUpdateInfo(getApplicationInformation()).enqueue(new Callback<List<AppsUpdateInfo>>() {
                    @Override
                    public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<AppsUpdateInfo> updateInfoList = response.body();
                            if (!updateInfoList.isEmpty()) {
                                AppsUpdateInfo updateInfo = updateInfoList.get(0);
                                // Compared with "yes" ignoring case. A null value counts as no
                                // update.
                                if ("yes".equalsIgnoreCase(updateInfo.getIsUpdateAvailable())) {
                                    DataSources dataSources = new DataSources(SplashActivity.this);
                                    dataSources.open();
                                    User users = dataSources.getSA05Details();
                                    // A count of zero means a new row is inserted with flag "1"
                                    // and the person id; otherwise the existing row is updated to
                                    // "1".
                                    long countTbl_AppUpdateMaster = dataSources.getCount_Tbl_AppUpdateMaster();
                                    // update available
                                    if (countTbl_AppUpdateMaster == 0) {
                                        dataSources.delete_Tbl_AppUpdateMaster();
                                        tbl_AppUpdateMaster appUpdateMaster = new tbl_AppUpdateMaster();
                                        appUpdateMaster.setIsAppUpdate("1");
                                        appUpdateMaster.setIsPersonId("" + users.getPerson_Id());
                                        dataSources.insertUserIsAppUpdateMaster(appUpdateMaster);
                                    } else {
                                        dataSources.userIsAppUpdateMaster("1", "" + users.getPerson_Id());
                                    }
                                    dataSources.close();
                                    showUpdateDialog();
                                } else {
                                    // Resetting the flag to "0" lets the offline gate in onCreate
                                    // route without the dialog next time.
                                    DataSources dataSources = new DataSources(SplashActivity.this);
                                    dataSources.open();
                                    User users = dataSources.getSA05Details();
                                    dataSources.userIsAppUpdateMaster("0", "" + users.getPerson_Id());
                                    dataSources.close();
                                    // update not available
                                    navigator(navigatorFrom, users);
                                }
                            } else {
                                // Empty response: no update info
                                DataSources dataSources = new DataSources(SplashActivity.this);
                                // An empty list is handled like no update: flag "0", then routing.
                                dataSources.open();
                                User users = dataSources.getSA05Details();
                                dataSources.userIsAppUpdateMaster("0", "" + users.getPerson_Id());
                                dataSources.close();
                                navigator(navigatorFrom, users);
                            }
                        } else {
                            // Handle error responses
                            DataSources dataSources = new DataSources(SplashActivity.this);
                            dataSources.open();
                            User users = dataSources.getSA05Details();
                            dataSources.userIsAppUpdateMaster("0", "" + users.getPerson_Id());
                            dataSources.close();
                            // The toast is raised before navigation starts, and routing goes on
                            // despite the error.
                            handleErrorResponseAppUpdate(response);
                            navigator(navigatorFrom, users);

                        }
                    }

                    @Override
                    public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                        // On a network failure the flag is reset to "0" and routing continues, so
                        // a failed check does not block the user.
                        DataSources dataSources = new DataSources(SplashActivity.this);
                        dataSources.open();
                        User users = dataSources.getSA05Details();
                        dataSources.userIsAppUpdateMaster("0", "" + users.getPerson_Id());
                        dataSources.close();
                        navigator(navigatorFrom, users);

                    }
                });

    }

    /**
     * Routes by tag after the update gate. GPLevel sends posts 5 and 7 to their dashboards and
     * other posts to ForCommonWorkForEachLogin, refreshing the eye-blink settings in the
     * background when online. The district and state tags open their dashboards. Any other tag,
     * including the empty one from onResume, does nothing.
     */
    private void navigator(String navigatorFrom, User users) {
        if ("GPLevel".equalsIgnoreCase(navigatorFrom)) {
            if (AndroidUtils.checkYourMobileDataConnection(SplashActivity.this)) {
                // Started before navigation and not awaited; its callback stores the settings
                // whenever the answer arrives.
                ThreadForUpdateEyeData("EyeBlinker");
            }
            if (users != null && users.getPost_Id() == 5) {
                Intent BlockGPDashboardIntent = new Intent(SplashActivity.this, BlockGPDashboardPageActivity.class);
                BlockGPDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BlockGPDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(BlockGPDashboardIntent);
                finish();
            } else if (users != null && users.getPost_Id() == 7) {

                Intent CommonDashboardActivity = new Intent(SplashActivity.this, PRDCommonPageActivity.class);
                CommonDashboardActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CommonDashboardActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(CommonDashboardActivity);
                finish();

            } else {
                ForCommonWorkForEachLogin();
            }

        } else if ("DistrictDashboardPageActivity".equalsIgnoreCase(navigatorFrom)) {
            Intent intent = new Intent(SplashActivity.this, DistrictDashboardPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if ("StateDashboardPageActivity".equalsIgnoreCase(navigatorFrom)) {
            Intent intent = new Intent(SplashActivity.this, StateDashboardPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Fetches the eye-blink and hand-detection settings with the stored token and an empty second
     * argument. It stores them by updating when a row exists, and otherwise clearing the table and
     * inserting. The request is queued through enqueue, so it does not block the caller.
     */
    private void ThreadForUpdateEyeData(String path) {
        /*Fetch eye blink & hand detection settings*/

        SharedPreferences deviceIDPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = deviceIDPrefs.getString("DeviceID", "-1");
        String AccessToken = deviceIDPrefs.getString("AccessToken", "0");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface methodService = com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass.getClient(60).create(com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface.class);
        Call<EyeBlinkHandDetection> call = methodService.doGetDataEyeBlinkHandDetectionMaster(AccessToken, "");
        call.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(@NonNull Call<EyeBlinkHandDetection> call, @NonNull Response<EyeBlinkHandDetection> response) {
                if (response != null && response.code() == 200 && response.body() != null) {

                    EyeBlinkHandDetection WebResponse = response.body();
                    DataSources dataSources = new DataSources(SplashActivity.this);
                    dataSources.open();
                    // When the table has rows, the existing row is updated in place. When it is
                    // empty, it is cleared and the server row is inserted.
                    if (dataSources.get_tbl_EyeBlinkAndandDetection_count() > 0) {
                        dataSources.update_tbl_EyeBlinkAndandDetection(WebResponse);
                    } else {
                        dataSources.delete_tbl_EyeBlinkerHandDetection();
                        dataSources.insert_tbl_EyeBlinkAndandDetection(WebResponse);
                    }
                    dataSources.close();

                } else {
                    // A non-200 code shows a numbered toast. Failures are only logged.
                    Toast.makeText(SplashActivity.this, "Response Error 8 : " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<EyeBlinkHandDetection> call, @NonNull Throwable t) {
                t.getMessage();
                Log.e("API Failure", "Request failed: " + t.getMessage());
            }
        });
    }


    /**
     * Blocking update prompt: it cannot be cancelled and has only an UPDATE button, which opens
     * the store. When the user comes back, onResume checks again and shows the prompt again while
     * the server still reports an update.
     */
    private void showUpdateDialog() {
        SweetAlertDialog sweetAlertDialog =
                new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(getResources()
                .getString(R.string.title_updateapp));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);

        sweetAlertDialog.setConfirmText("UPDATE")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    openPlayStore();
                });

        // Skipped when the activity is finishing or destroyed, since a dialog cannot attach to a
        // closed window.
        if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
    }

    private void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            // The market: link opens the store app. Without one, ActivityNotFoundException falls
            // back to the store web page in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Logs 401 and 500 separately and, for every code, shows a toast with the code and the HTTP
     * message. For 404 "Not Found", the toast ends in "404 : Error: Not Found".
     */
    private void handleErrorResponseAppUpdate(Response<List<AppsUpdateInfo>> response) {
        int statusCode = response.code();
        String errorMessage = "Error: " + response.message();

        if (statusCode == 401) {
            // Handle unauthorized (e.g., token expired)
            Log.e("App Update", "Unauthorized: Token issue");
        } else if (statusCode == 500) {
            // Handle server error
            Log.e("App Update", "Server error: Please try again later");
        }
        // Show error to user
        Toast.makeText(SplashActivity.this, "Failed to check for updates. " + statusCode + " : " + errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the one-entry request body for the update check from PackageManager and the stored
     * device id. App name and description both use the app_name string, versionCode is sent as
     * text, the APK file name and user ids are empty, and AppID is fixed at "6". An exception
     * returns null, which is then used as the request body.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        try {
            PackageInfo pInfo = SplashActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String AppName = "";
            AppName = getResources().getString(R.string.app_name);

            String AppDescription = getResources().getString(R.string.app_name);                    //App description
            String AppPackageName = "";
            AppPackageName = pInfo.packageName;                   //App Package Name
            String AppVersionCode = "";
            // The integer version code is turned into text, so 42 becomes "42".
            AppVersionCode = "" + pInfo.versionCode;                     //App Version Code
            String AppVersionName = "";
            AppVersionName = pInfo.versionName;                 //App Version Name
            SharedPreferences deviceIDPrefs = SplashActivity.this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // Device id defaults to "-1" when none was stored.
            String DeviceRegistersID = deviceIDPrefs.getString("DeviceID", "-1");


            List<AppsUpdateInfo> listAppsUpdateInfo = new ArrayList<>();
            AppsUpdateInfo itemAppsUpdateInfo = new AppsUpdateInfo();
            itemAppsUpdateInfo.setAppName(AppName);
            itemAppsUpdateInfo.setAppDescription(AppDescription);
            itemAppsUpdateInfo.setPackageName(AppPackageName);
            itemAppsUpdateInfo.setVersionCode(AppVersionCode);
            itemAppsUpdateInfo.setVersionName(AppVersionName);
            itemAppsUpdateInfo.setApkFileName("");
            itemAppsUpdateInfo.setDeviceUpdateRequestID(DeviceRegistersID);
            itemAppsUpdateInfo.setAppID("6");
            itemAppsUpdateInfo.setAppUserID("");
            itemAppsUpdateInfo.setSA05_UserID("");
            listAppsUpdateInfo.add(itemAppsUpdateInfo);
            return listAppsUpdateInfo;
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }

    /**
     * Exit confirmation for back presses. It cannot be dismissed by back or an outside tap. No
     * closes the dialog only, and Yes finishes the splash.
     */
    private void AlertForFinish() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SplashActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप ऐप से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();
            finish();
        });
    }
}

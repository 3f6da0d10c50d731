/*
 * Drives the home screen of the attendance module: it greets the logged-in user read from the
 * local DataSources database, then sends card taps to profile creation or attendance after checks
 * for location-spoofing apps, developer options and automatic time. Non-head users are gated by a
 * profile verification status; that status comes from an employee list fetched from the server,
 * filtered to the current user unless the user is a head, and stored locally before being read
 * back. The drawer and action bar offer sync, location refresh and logout. Syncing posts pending
 * attendance and runs a chain: fetch an upload URL, upload each profile photo in 1 MiB chunks on a
 * background task, then post the photo details and mark local rows. onResume re-checks location
 * providers, swaps in a fresh connectivity receiver and asks the server whether an app update
 * exists.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Thread.AutomaticSaveData;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppMockLocationChecker;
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
 * Implements the navigation listener so drawer item taps arrive in onNavigationItemSelected,
 * registered in onCreate.
 */
public class DashboardUpdescoActivity extends AppCompatActivity implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {

    /**
     * Logged-in user row, loaded once in onCreate; the username tap toast and the drawer header
     * read it later without reloading it.
     */
    private User trainee;
    private NavigationView navigation;
    private DrawerLayout drawer_layout;
    /**
     * Built in onCreate without a toolbar; the home button opens and closes the drawer by hand in
     * onOptionsItemSelected rather than through this toggle.
     */
    private ActionBarDrawerToggle toggle;
    /**
     * Header text view that onCreate hides and that is cleared each time the home button opens the
     * drawer.
     */
    private TextView tv_AttenenceData;

    /**
     * Shared by two features: the username tap counter in onCreate and the drawer open/closed flag
     * in onOptionsItemSelected, which sets it to 1 or 0 on each home press. The Person_Id toast
     * shows only on a tap that finds it at exactly 3, e.g. the fourth tap when starting from 0.
     */
    private int count = 0;
    private TextView Tv_forUsername;
    /**
     * Connectivity/battery receiver; null until the first resume with a data connection, replaced
     * on each such resume and unregistered in onDestroy.
     */
    private AutomaticSaveData automaticSaveData;

    private LinearLayout ll_welcomeHeader;
    /**
     * Dashboard cards; both listeners first refuse to continue when a location-spoofing app is
     * installed.
     */
    private CardView cvCreateProfile, cvTakeAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_updesco);
        // Shows the home icon, which onOptionsItemSelected uses to toggle the navigation drawer
        // instead of navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Dashboard");

        // Must run before any of the fields it assigns are used below, or those calls would hit
        // null views.
        FindViewByIds();

        // The eye-blink/hand detection settings are refreshed only with a data connection;
        // offline, whatever row is already stored stays in use.
        if (AndroidUtils.checkYourMobileDataConnection(DashboardUpdescoActivity.this))
            ThreadForUpdateEye();


        // This instance is also captured by the attendance card listener, which reopens and closes
        // it on every tap.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getSA05Details();
        // Name and designation come from separate queries and are set on the user object before
        // any view reads it.
        trainee.setPerson_Name(dataSources.UserPersonName());
        trainee.setDesignation_HName(dataSources.UserPersonDesigName());
        dataSources.close();

        // Slides the welcome header in from the left when the screen first appears.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_welcomeHeader.setAnimation(animation);

        try {
            // A null tint list keeps the drawer icons in their own colours instead of a single
            // tint.
            navigation.setItemIconTintList(null);
            // The welcome text needs both name and designation; if either is missing the label
            // shows only "-".
            if (trainee != null && trainee.getPerson_Name() != null && trainee.getDesignation_HName() != null)
                Tv_forUsername.setText("Welcome  " + "\n " + trainee.getPerson_Name() + " \n (" + trainee.getDesignation_HName() + ")");
            else
                Tv_forUsername.setText("-");

        } catch (Exception e) {
            e.getMessage();
        }
        // Hidden tap counter: each tap increments count, and the tap that finds it at 3 shows the
        // user's Person_Id in a long toast.
        Tv_forUsername.setOnClickListener(v -> {
            if (count == 3) {
                Toast.makeText(this, "Person_Id : " + trainee.getPerson_Id(), Toast.LENGTH_LONG).show();
            }
            count++;
        });

        // Opens the profile admin screen with CLEAR_TOP and NEW_TASK and finishes this activity,
        // so back does not return to this dashboard.
        cvCreateProfile.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
                forFakeApp();
            } else {
                Intent intent = new Intent(DashboardUpdescoActivity.this, AdminPersonsUpdescoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        cvTakeAttendance.setOnClickListener(v -> {
            if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
                forFakeApp();
            } else {
                dataSources.open();
                // Only the exact string "1" in Designation_IsHead marks a head; a null or any
                // other value makes the user a non-head.
                boolean userIsHead = isDesignationOne(dataSources.getSA05Details().getDesignation_IsHead());
                List<PanchayatEmployee> listPanchayatEmployees = dataSources.getListOf_tbl_PanchayatEmployee();
                dataSources.close();
                // Developer options are checked before the time and profile checks; while they are
                // on, the user only gets the developerMode dialog.
                if (Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
                    developerMode();
                } else {
                    handleNonDeveloperMode(userIsHead, listPanchayatEmployees);
                }
            }
        });

        // Drawer item text uses the accent colour for every state, since one colour is wrapped as
        // the whole state list.
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);

        // Passing no toolbar means the toggle draws no icon of its own; syncState aligns its
        // internal state with the drawer.
        toggle = new ActionBarDrawerToggle(
                this,
                drawer_layout,
                null,
                R.string.openDrawer,
                R.string.closeDrawer
        );
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        // All header fields are looked up in the first header view of the navigation drawer.
        TextView tv_UserName = navigation.getHeaderView(0).findViewById(R.id.tv_LoginPersonName);
        TextView tv_Designation = navigation.getHeaderView(0).findViewById(R.id.tv_Designation);
        TextView tv_mobile = navigation.getHeaderView(0).findViewById(R.id.tv_mobile);

        ImageView imgProfile = navigation.getHeaderView(0).findViewById(R.id.imageView);


        tv_AttenenceData = navigation.getHeaderView(0).findViewById(R.id.tv_AttenenceData);
        tv_AttenenceData.setVisibility(View.GONE);

        // Each header field falls back to "-" when the stored user lacks that value.
        if (trainee.getPerson_Name() != null)
            tv_UserName.setText(trainee.getPerson_Name());
        else
            tv_UserName.setText("-");

        if (trainee.getUser_LoginName() != null)
            tv_mobile.setText(trainee.getUser_LoginName());
        else
            tv_mobile.setText("-");

        if (trainee.getDesignation_Name() != null)
            tv_Designation.setText(trainee.getDesignation_Name());
        else
            tv_Designation.setText("-");

    }

    /**
     * Returns true only when the automatic network time setting is non-zero; if the setting cannot
     * be read, i stays 0 and the result is false, so the caller shows the forTime dialog.
     */
    private boolean checktime() {
        boolean val = false;
        int i = 0;
        try {
            i = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (i != 0) {
            val = true;
        }
        return val;
    }

    /**
     * Warns that the date/time is wrong; outside taps do not close it, and OK dismisses it and
     * opens the system date settings.
     */
    private void forTime() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        });
    }

    /**
     * Routing once developer options are off: wrong time goes to forTime; a head goes straight to
     * the attendance dashboard; a non-head with a connection refreshes the employee list from the
     * server first, and without one checks the status already stored. The employees argument is
     * not read here.
     */
    private void handleNonDeveloperMode(boolean userIsHead, List<PanchayatEmployee> employees) {
        if (checktime()) {
            if (userIsHead) {
                navigateToAttendanceDashboard();
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(DashboardUpdescoActivity.this)) {
                    fetchEmployeeDataFromServer();
                } else {
                    handleProfileVerificationStatus();
                }
            }
        } else {
            forTime();
        }
    }

    /**
     * Blocking dialog shown while developer options are on; it cannot be cancelled, and its button
     * opens the developer settings screen.
     */
    private void developerMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardUpdescoActivity.this);
        builder.setMessage("Please Turn Off Developer Option " +
                "\n \n Go to Settings > Search developer options and toggle them off.");
        builder.setCancelable(false);
        builder.setPositiveButton(" Turn Off ", (dialog, id) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The positive button exists only after show(), so its colour is changed after the dialog
        // is displayed.
        final Button okBT = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okBT.setTextColor(Color.parseColor("#37367C"));
    }

    /**
     * Opens the attendance dashboard and finishes this screen; CLEAR_TOP removes activities above
     * an existing instance of the target.
     */
    private void navigateToAttendanceDashboard() {
        Intent intent = new Intent(DashboardUpdescoActivity.this, AttendanceDashBoardUpdescoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same destination and flags as the profile card click, used after a profile status dialog.
     */
    private void navigateToAProfileDashboard() {
        Intent intent = new Intent(DashboardUpdescoActivity.this, AdminPersonsUpdescoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Decides what a non-head may do from the verification status of the first stored employee
     * row; for a non-head, saveEmployeeDataToDatabase keeps only rows whose Person_Id matches the
     * user.
     */
    private void handleProfileVerificationStatus() {
        // Retrieve the local database instance
        DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);

        dataSources.open();
        List<PanchayatEmployee> employeeList = dataSources.getListOf_tbl_PanchayatEmployee();
        dataSources.close();

        // Check the verification status if the list is not empty
        if (employeeList != null && !employeeList.isEmpty()) {
            // After saveEmployeeDataToDatabase the status is the part after "-", e.g. "Verified";
            // the switch is case-sensitive, so "verified" falls to the default case.
            String profileVerificationStatus = employeeList.get(0).getProfileVerificationStatus();

            // A switch on a null String throws NullPointerException, so null is handled before the
            // switch.
            if (profileVerificationStatus == null) {
                showProfileStatusDialog("Create your profile..!!");
            } else {
                switch (profileVerificationStatus) {
                    case "NoProfile":
                        showProfileStatusDialog("Create your profile..!!");
                        break;
                    case "Verified":
                        navigateToAttendanceDashboard();
                        break;
                    case "Rejected":
                        showProfileStatusDialog("Profile is rejected..!!");
                        break;
                    case "Pending":
                        showProfileStatusDialog("Profile verification is pending..!!");
                        break;
                    default:
                        showProfileStatusDialog("Create your profile..!!");
                        break;
                }
            }
        } else {
            // A missing or empty list means no profile is known, so the user is sent to create
            // one.
            showProfileStatusDialog("Create your profile..!!");
        }
    }

    /**
     * The OK action is chosen by comparing the message text (ignoring case), so callers must pass
     * exactly these strings. Create and rejected lead to the profile screen; pending refetches
     * from the server, which ends again in handleProfileVerificationStatus, so a status that is
     * still pending shows this dialog again.
     */
    private void showProfileStatusDialog(String message) {
        // Not cancellable by back or outside touch, so the user must press OK and take the chosen
        // action.
        SweetAlertDialog dialogProfileStatus = new SweetAlertDialog(DashboardUpdescoActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

        dialogProfileStatus.setCustomImage(R.drawable.sad_face);
        dialogProfileStatus.setTitleText(message);
        dialogProfileStatus.setCancelable(false);
        dialogProfileStatus.setCanceledOnTouchOutside(false);

        dialogProfileStatus.show();
        dialogProfileStatus.setConfirmButton("OK", sweetAlertDialog -> {
            dialogProfileStatus.dismissWithAnimation();
            if ("Create your profile..!!".equalsIgnoreCase(message) || "Profile is rejected..!!".equalsIgnoreCase(message)) {
                navigateToAProfileDashboard();
            } else if ("Profile verification is pending..!!".equalsIgnoreCase(message)) {
                fetchEmployeeDataFromServer();
            }
        });
    }

    /**
     * Shows a progress dialog, fetches the employee list, saves it, then rechecks the stored
     * status. On failure or an unsuccessful response the dialog is only dismissed: no message, no
     * navigation.
     */
    private void fetchEmployeeDataFromServer() {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        pDialog.setTitleText("Please wait..!!");
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // A fixed id is sent; narrowing the list to the current user happens locally in
        // saveEmployeeDataToDatabase.
        String userId = "1";
        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .getEmployeeList(userId)
                .enqueue(new Callback<List<PanchayatEmployee>>() {
                    @Override
                    public void onResponse(Call<List<PanchayatEmployee>> call, Response<List<PanchayatEmployee>> response) {
                        // Check for a successful response
                        if (response.isSuccessful() && response.body() != null) {
                            // Saving runs synchronously before the status check, so
                            // handleProfileVerificationStatus reads the freshly replaced table.
                            List<PanchayatEmployee> employees = response.body();

                            // Save employees data to the local database
                            saveEmployeeDataToDatabase(employees);

                            // Check the saved employee list and handle the profile verification status
                            handleProfileVerificationStatus();
                        }
                        // Dismiss the progress dialog
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PanchayatEmployee>> call, Throwable t) {
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }
                    }
                });
    }

    /**
     * Comparing from the constant side returns false for null instead of throwing.
     */
    private boolean isDesignationOne(String designationIsHead) {
        // A head designation is marked with "1"
        return "1".equals(designationIsHead);
    }

    /**
     * Replaces the local employee table with the server list after reshaping each entry. The table
     * is cleared before any insert, so a list with no valid entries leaves it empty and the next
     * status check shows "Create your profile". The finally block closes the database even if
     * parsing throws.
     */
    private void saveEmployeeDataToDatabase(List<PanchayatEmployee> employees) {
        DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);

        try {
            dataSources.open();
            User currentUser = dataSources.getSA05Details();
            dataSources.delete_tbl_PanchayatEmployee();
            boolean userIsHead = isDesignationOne(currentUser.getDesignation_IsHead());
            // The user's Person_Id as text, compared against the id part of each entry's
            // Designation_Id.
            String startingDigitString = String.valueOf(currentUser.getPerson_Id());
            for (PanchayatEmployee employee : employees) {
                // Null entries and blank Designation_Id values are dropped before splitting.
                if (employee == null || employee.getDesignation_Id() == null || employee.getDesignation_Id().trim().isEmpty()) {
                    continue;  // Skip invalid entries
                }
                // Designation_Id carries two ids joined by "_", e.g. "7_105" gives designation "7"
                // and person "105"; values such as "7" or "7_105_2" split into a different count
                // and are skipped.
                String[] parts = employee.getDesignation_Id().split("_");
                if (parts.length == 2) {
                    String designationId = parts[0];  // First part before "_"
                    String personId = parts[1];       // Second part after "_"

                    employee.setDesignation_Id(designationId);
                    employee.setPerson_Id(personId);
                    String profileStatus = employee.getProfileVerificationStatus();
                    String workingProfile = "";
                    String verificationStatus = "";

                    if (profileStatus != null && !profileStatus.trim().isEmpty()) {
                        // Example: "A-Verified" gives working profile "A" and status "Verified";
                        // "Pending" with no dash gives working profile "Pending" and status "-"; a
                        // null or blank status leaves both as "", which the status switch treats
                        // as its default.
                        String[] profileParts = profileStatus.split("-");

                        workingProfile = (profileParts.length > 0) ? profileParts[0].trim() : "-";
                        verificationStatus = (profileParts.length > 1) ? profileParts[1].trim() : "-";
                    }

                    employee.setWorkingProfile(workingProfile);
                    employee.setProfileVerificationStatus(verificationStatus);
                    // A head keeps every valid row; anyone else keeps only rows whose person id
                    // equals their own Person_Id, ignoring case.
                    if (userIsHead || startingDigitString.equalsIgnoreCase(personId)) {
                        dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(employee);
                    }
                }
            }
        } finally {
            dataSources.close();
        }
    }


    /**
     * Warning shown when a spoofing app is installed; it cannot be cancelled, and OKAY closes this
     * activity.
     */
    private void forFakeApp() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
        sweetAlertDialog.setConfirmButton("OKAY", sweetAlertDialog1 -> finish());
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Despite the name, no thread is started here: the request is queued by Retrofit and the
     * result handled in its callback. The token is read from the "DeviceID" preferences,
     * defaulting to "0".
     */
    private void ThreadForUpdateEye() {
        SharedPreferences sharedPreferencesForStores = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String authToken = sharedPreferencesForStores.getString("AccessToken", "0");

        Call<EyeBlinkHandDetection> callMasterEyeDetectionData = ApiClass.getClient().create(RetrofitInterface.class).doGetDataEyeBlinkHandDetectionMaster(authToken, "");

        callMasterEyeDetectionData.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(Call<EyeBlinkHandDetection> call, Response<EyeBlinkHandDetection> response) {

                // Needs both HTTP 200 and a body before touching the database.
                if (response.body() != null && response.code() == 200) {

                    EyeBlinkHandDetection eyeBlinkHandDetection = response.body();

                    DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);
                    dataSources.open();

                    // The count picks update or insert, so repeated refreshes update the existing
                    // row instead of adding another once one exists.
                    if (dataSources.get_tbl_EyeBlinkAndandDetection_count() > 0) {
                        dataSources.update_tbl_EyeBlinkAndandDetection(eyeBlinkHandDetection);
                    } else {
                        dataSources.insert_tbl_EyeBlinkAndandDetection(eyeBlinkHandDetection);
                    }
                    dataSources.close();
                }
            }

            @Override
            public void onFailure(Call<EyeBlinkHandDetection> call, Throwable t) {
                // Failures are ignored; the previously stored detection settings remain.
                t.getMessage();
            }
        });
    }

    private void FindViewByIds() {
        navigation = findViewById(R.id.nav_view);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Tv_forUsername = (TextView) findViewById(R.id.Tv_forUsername);

        ll_welcomeHeader = findViewById(R.id.ll_welcomeHeader);

        cvCreateProfile = findViewById(R.id.cvCreateProfile);
        cvTakeAttendance = findViewById(R.id.cvTakeAttendance);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainupdesco, menu);
        // The sync item is forced to always show in the action bar rather than overflow.
        MenuItem menuItem = menu.findItem(R.id.menu_sync_data);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (toggle == item)
            toggle.syncState();

        // The home icon toggles the drawer from count: at 0 it clears the header text, opens the
        // drawer and sets 1; otherwise it closes all drawers and sets 0.
        if (item.getItemId() == android.R.id.home) {
            if (count == 0) {

                try {
                    tv_AttenenceData.setText("");
                } catch (Exception e) {
                }

                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }

        }
        // Sync needs a data connection. Attendance is sent only when the stored row's IsSync is
        // "false" (any case); photos only when photo rows exist. Both uploads may run at once,
        // each with its own dialog.
        if (item.getItemId() == R.id.menu_sync_data) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardUpdescoActivity.this)) {
                DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);
                dataSources.open();
                tbl_Attendance objOfSweeperAttendance = dataSources.getObjOfSweeperAttendanceDetails();
                tbl_ProfilePhoto tblProfilePhoto = dataSources.getObjOfProfilePhotoDetails();
                List<tbl_ProfilePhoto> lstProfilePhotos = dataSources.getListOf_tbl_ProfilePhotoData();
                dataSources.close();

                if (objOfSweeperAttendance != null && objOfSweeperAttendance.getIsSync() != null && objOfSweeperAttendance.getIsSync().equalsIgnoreCase("false")) {
                    SavingDataForDailyAttendance(objOfSweeperAttendance);
                } else {
                    Toast.makeText(DashboardUpdescoActivity.this, "Attendance already Synced..!!", Toast.LENGTH_SHORT).show();
                }

                if (tblProfilePhoto != null && lstProfilePhotos != null && lstProfilePhotos.size() > 0) {
                    // The photo rows are attached to the header object so the whole chain works on
                    // one object holding every photo.
                    tblProfilePhoto.setLstPhoto(lstProfilePhotos);
                    SavingDataForProfilePhoto(tblProfilePhoto);
                } else {
                    Toast.makeText(DashboardUpdescoActivity.this, "Profile already Synced..!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Offline: a non-cancellable dialog whose button only dismisses it.
                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है",
                        sweetAlertDialog -> {
                            if (pDialog.isShowing())
                                pDialog.dismissWithAnimation();

                        });
            }


        }
        // Delegating to super lets the framework handle anything not matched above.
        return super.onOptionsItemSelected(item);
    }

    // it save data from local database to server . This function is for profile photo path only
    private void SavingDataForProfilePhoto(tbl_ProfilePhoto objOfProfilePhoto) {
        // This dialog covers only the URL request; it is closed on response before the upload task
        // shows its own dialog.
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        pDialog.setTitleText("Please wait..!!");
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // First step of the photo sync: asks the server for the URL to which file chunks are
        // posted.
        Call<Object> call = ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismissWithAnimation();

                if (response.code() == 200 && response.body() != null) {
                    Object objectResult = response.body();

                    // The body is treated as the upload URL string; an empty string ends the chain
                    // with no message.
                    if (objectResult != null && !objectResult.equals("")) {
                        String resultImagePath = (String) response.body();

                        //After getting the file upload URL from server, start uploading
                        if (objOfProfilePhoto != null) {
                            if (objOfProfilePhoto.getLstPhoto() != null && !objOfProfilePhoto.getLstPhoto().isEmpty()) {
                                // The chunked upload runs in an AsyncTask off the main thread,
                                // started only when the object has photos.
                                new threadPhotoUploading(DashboardUpdescoActivity.this, objOfProfilePhoto, resultImagePath).execute();
                            }

                        }
                    }
                } else {
                    // A non-200 code or null body means no upload URL, so nothing is uploaded.
                    Toast.makeText(DashboardUpdescoActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardUpdescoActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // this function save data after uploading the profile photo. also it update the profile details that exits or not
    private void SavingAllDataOfProfilePhoto(tbl_ProfilePhoto objOfProfilePhoto) {
        // Progress dialog is dismissed on every branch of both callbacks below.
        SweetAlertDialog dialogPleaseWait = new SweetAlertDialog(DashboardUpdescoActivity.this);
        dialogPleaseWait.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialogPleaseWait.setTitle("Please wait..!!");
        dialogPleaseWait.setCancelable(false);
        dialogPleaseWait.setCanceledOnTouchOutside(false);
        dialogPleaseWait.show();
        SharedPreferences sharedPreferencesForStore = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // Access token from the "DeviceID" preferences; an empty string is sent if none is stored.
        String atttoken = sharedPreferencesForStore.getString("AccessToken", "");

        Call<tbl_ProfilePhoto> call = ApiClass.getClient()
                .create(RetrofitInterface.class)
                .gettingToSaveProfilePhotoDetails(atttoken, objOfProfilePhoto);
        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {

                // Local rows change only when the response is 200, its result string is "Success"
                // (any case) and it lists photos; for each returned photo the photo rows and the
                // employee's profile-created flag are updated by Profile_PersonID.
                if (response.code() == 200 && response.body() != null) {

                    if (dialogPleaseWait != null) {
                        dialogPleaseWait.dismissWithAnimation();
                    }

                    tbl_ProfilePhoto resultObj = response.body();
                    if (resultObj.getResultString() != null && resultObj.getResultString().equalsIgnoreCase("Success")) {
                        if (resultObj.getLstPhoto() != null && !resultObj.getLstPhoto().isEmpty()) {
                            DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);
                            dataSources.open();

                            for (int i = 0; i < resultObj.getLstPhoto().size(); i++) {

                                //It update the file that has been upload
                                dataSources.update_ProfilePhotoDetails(resultObj.getLstPhoto().get(i).getProfile_PersonID());
                                //based on profile person id it check isPProfie created or not
                                dataSources.update_tbl_PEmployeeDetailsIsProfileCreatedPersonId(resultObj.getLstPhoto().get(i).getProfile_PersonID());
                            }
                            dataSources.close();
                            Toast.makeText(DashboardUpdescoActivity.this, "Save Successfully", Toast.LENGTH_SHORT).show();

                        } else {
                            // Success without photos shows the server's result string, or a
                            // generic error if it is null.
                            Toast.makeText(DashboardUpdescoActivity.this, (resultObj.getResultString() != null ? resultObj.getResultString() : "Some Error Occurred"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (dialogPleaseWait != null) {
                            dialogPleaseWait.dismissWithAnimation();
                        }
                        Toast.makeText(DashboardUpdescoActivity.this, "Data not save", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (dialogPleaseWait != null) {
                        dialogPleaseWait.dismissWithAnimation();
                    }
                    Toast.makeText(DashboardUpdescoActivity.this, "Data not save", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
                Toast.makeText(DashboardUpdescoActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
                if (dialogPleaseWait != null) {
                    dialogPleaseWait.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Inner, non-static task so it can call the activity's sendFileResumable and
     * SavingAllDataOfProfilePhoto. onPreExecute and onPostExecute run on the main thread;
     * doInBackground does the uploads.
     */
    public class threadPhotoUploading extends AsyncTask<Void, Long, Boolean> {
        Context context;
        tbl_ProfilePhoto objOfProfilePhoto;
        String resultImagePath;

        /**
         * Result of the most recent upload attempt; it is what doInBackground returns.
         */
        boolean isFileTransFerred = false;

        SweetAlertDialog progressDialog;

        public threadPhotoUploading(Context context, tbl_ProfilePhoto objOfProfilePhoto, String resultImagePath) {
            this.context = context;
            this.objOfProfilePhoto = objOfProfilePhoto;
            this.resultImagePath = resultImagePath;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("Please wait..!!");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The database is opened on the background thread and closed after the loop.
            DataSources dataSources = new DataSources(context);
            dataSources.open();

            User objOfSA05 = dataSources.getSA05Details();
            // Uploads go under a folder named by the user's Person_Id unless the header carries a
            // Profile_PersonID, which takes priority.
            String userName = String.valueOf(objOfSA05.getPerson_Id());
            if (objOfProfilePhoto.getProfile_PersonID() != null) {
                userName = objOfProfilePhoto.getProfile_PersonID();
            }
            // The local header row and photo list are re-read here; the header's CommonId is
            // copied onto each photo before upload.
            tbl_ProfilePhoto objOfProfilePhotoDetails = dataSources.getObjOfProfilePhotoDetails();
            List<tbl_ProfilePhoto> lstProfilePhoto = dataSources.getListOf_tbl_ProfilePhotoData();

            // Each photo starts from offset 0. The loop stops at the first photo that fails, so
            // success is reported only when every photo was uploaded.
            for (int i = 0; i < objOfProfilePhoto.getLstPhoto().size(); i++) {


                if (objOfProfilePhotoDetails.getCommonId() != null)
                    objOfProfilePhoto.getLstPhoto().get(i).setCommonId(objOfProfilePhotoDetails.getCommonId());

                // Each photo is sent from offset 0 to the URL from the server, with project
                // "Updesco"; the stored file name is sent as a header, and the stored file path is
                // the data read.
                isFileTransFerred = DashboardUpdescoActivity.this.sendFileResumable(resultImagePath, objOfProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0, userName, "Updesco", objOfProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());

                if (isFileTransFerred) {

                    // Marks the local photo row at the same index as uploaded, using its CommonId.
                    if (lstProfilePhoto != null && !lstProfilePhoto.isEmpty()) {
                        dataSources.update_tbl_ProfilePhotoData(lstProfilePhoto.get(i).getCommonId());
                    }
                    // The photo's path is rewritten to the server location (base, user folder,
                    // file name), so the details posted later point to the uploaded copy and not
                    // the device path.
                    String filepath = CallWebApi.server("https://fileserver.example/Upload/Updesco/") + userName + "/" + objOfProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                    objOfProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(filepath);
                    Log.i("Debug", "File Transferred Succesfully");
                } else {
                    break;
                }
            }
            dataSources.close();
            return isFileTransFerred;
        }


        @Override
        protected void onPostExecute(Boolean isFileTransFerred) {
            super.onPostExecute(isFileTransFerred);
            if (isFileTransFerred) {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                SavingAllDataOfProfilePhoto(objOfProfilePhoto);
                Toast.makeText(DashboardUpdescoActivity.this, "File Uploading Successfully", Toast.LENGTH_SHORT).show();
            } else {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

                Toast.makeText(DashboardUpdescoActivity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads one file in separate POST requests of up to 1 MiB each, sending user, file name,
     * project, chunk size and a resume flag as headers. It returns false on any open error, I/O
     * error or non-200 reply, and true when the last request succeeds or all bytes were sent in
     * full chunks.
     */
    private boolean sendFileResumable(String url, String strFileNameWithPath, long offset, String userName, String project, String fileFilepath) {

        HttpURLConnection conn;
        BufferedOutputStream wr;
        FileInputStream fileInputStream = null;
        try {
        long bytesAvailableFile;

        // Chunk size of 1,048,576 bytes; full chunks use this size and one final request carries
        // the rest.
        final int Max_Chunk_Size = 1024 * 1024;
        long bytesAvailable, bufferSize;
        byte[] buffer;
        int bytesRead;
        // Counts bytes sent in full chunks, starting from the offset; it is checked only when
        // there is no partial last chunk.
        long totalBytesSent = offset;

        try {
            //check whether file is there or not
            if (strFileNameWithPath != null && strFileNameWithPath.contains(".pdf")) {
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(fileFilepath));
            } else {
                fileInputStream = new FileInputStream(fileFilepath);
            }
            if (fileInputStream != null) {
                // available() on the opened stream is used as the file length for the final
                // comparison.
                bytesAvailableFile = fileInputStream.available();
            } else {
                bytesAvailableFile = 0;
            }
        } catch (IOException e) {
            // If the file cannot be opened the upload fails at once; the finally block still
            // closes any stream.
            return false;
        }

        try {
            //to skip bytes if any file connectivity will be
            //lost while uploading there's only one call
            //which makes this process effective
            if (fileInputStream != null) {
                // Skips bytes already sent before a resume; with offset 0, as used by the upload
                // task, nothing is skipped.
                fileInputStream.skip(offset);
                bytesAvailable = fileInputStream.available();
            } else {
                bytesAvailable = 0;
            }
            // Example: 2,500,000 bytes gives fullChunks 2 and remainingBytes 2,500,000 − 2,097,152
            // = 402,848, so three requests are made: two full chunks, then the remainder.
            int fullChunks = (int) (bytesAvailable / Max_Chunk_Size);
            int remainingBytes = (int) (bytesAvailable - (Max_Chunk_Size * fullChunks));

            int count = 0;
            boolean isResume;

            // Full chunks are sent first, one request each; once count reaches fullChunks the
            // remainder branch runs once and returns.
            while (count < fullChunks || remainingBytes > 0) {

                if (count < fullChunks) {

                    bufferSize = Max_Chunk_Size;
                    URL sendFileUrlObj1 = new URL(url);
                    conn = (HttpURLConnection) sendFileUrlObj1.openConnection();

                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data");

                    //Sending Username
                    conn.setRequestProperty("UserName", userName);

                    //Sending Project FileName
                    conn.setRequestProperty("FileName", strFileNameWithPath);

                    //Sending Project where file belongs to
                    conn.setRequestProperty("FileFor", project);
                    // The Available header tells the server how many bytes this request carries.
                    conn.setRequestProperty("Available", String.valueOf(bufferSize));

                    //Sending Resume flag to check whether file wil resume or from beginning
                    if (count > 0 || offset > 0)
                        isResume = true;
                    else
                        isResume = Boolean.parseBoolean(String.valueOf(false));
                    conn.setRequestProperty("Resume", String.valueOf(isResume));

                    conn.setDoOutput(true);
                    conn.connect();

                    wr = new BufferedOutputStream(conn.getOutputStream());

                    // Each full-chunk request gets a fresh 1 MiB buffer.
                    int buf = 1024 * 1024;
                    buffer = new byte[buf];

                    long bytesWritten = 0;
                    // Reads repeatedly until exactly 1 MiB is written for this request, then
                    // flushes and stops; reads never ask for more than the space left in the
                    // chunk.
                    while ((bytesRead = fileInputStream.read(buffer, 0, (int) (buf - bytesWritten))) != -1) {

                        bytesWritten += bytesRead;
                        totalBytesSent += bytesRead;

                        wr.write(buffer, 0, bytesRead);

                        if (bytesWritten == buf) {
                            wr.flush();
                            bytesWritten = 0;
                            break;
                        }
                    }

                    wr.close();

                    // Each chunk must get HTTP 200 before the next is sent; any other code ends
                    // the upload with false.
                    if (conn.getResponseCode() == 200) {
                        conn.disconnect();
                        count++;
                    } else {
                        conn.disconnect();
                        return false;
                    }
                } else if (remainingBytes > 0) {

                    // The final, shorter request carries the bytes left after all full chunks.
                    bufferSize = remainingBytes;
                    URL sendFileUrlObj1 = new URL(url);
                    conn = (HttpURLConnection) sendFileUrlObj1.openConnection();

                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data");

                    //Sending Username
                    conn.setRequestProperty("UserName", userName);

                    //Sending Project FileName
                    conn.setRequestProperty("FileName", strFileNameWithPath);

                    //Sending Project where file belongs to
                    conn.setRequestProperty("FileFor", project);
                    conn.setRequestProperty("Available", String.valueOf(bufferSize));

                    // Resume is false only when the whole file fits in this single request, e.g. a
                    // 402,848-byte file with fullChunks 0.
                    if (fullChunks == 0)
                        isResume = Boolean.parseBoolean(String.valueOf(false));
                    else
                        isResume = true;
                    conn.setRequestProperty("Resume", String.valueOf(isResume));

                    // Fixed-length streaming sets the body length to the remainder size and sends
                    // without buffering the whole body.
                    conn.setFixedLengthStreamingMode((int) bufferSize);
                    conn.setDoOutput(true);
                    conn.connect();

                    wr = new BufferedOutputStream(conn.getOutputStream());

                    // create a buffer of remaining bytes, which will be less than MAX_CHUNK_SIZE
                    buffer = new byte[remainingBytes];
                    long bytesWritten = 0;
                    while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                        bytesWritten += bytesRead;
                        wr.write(buffer, 0, bytesRead);
                        if (bytesWritten == bufferSize) {
                            wr.flush();
                            break;
                        }
                    }

                    wr.close();

                    // A 200 here returns true immediately, so the final comparison is reached only
                    // when there is no remainder.
                    if (conn.getResponseCode() == 200) {
                        conn.disconnect();
                        return true;
                    } else {
                        // On failure the server's "Exception" header, if any, is logged.
                        String exception = conn.getHeaderField("Exception");
                        Log.i("DEBUG", "Excetion while uploading file : " + exception);
                        conn.disconnect();
                        return false;
                    }
                } else {
                    break;
                }
            }
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        // Reached when the file is empty or an exact multiple of 1 MiB; e.g. 2,097,152 bytes sends
        // two chunks, totalBytesSent equals bytesAvailableFile and the result is true; an empty
        // file skips the loop and 0 equals 0.
        return totalBytesSent == bytesAvailableFile;

        } finally {
            // Closes the stream on every return path, including the early returns inside the try.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Posts the stored attendance record with the saved access token; when the first result says
     * "Success" (any case), the local row with the returned CommonId is updated, and the success
     * toast appears only if that update changed at least one row.
     */
    private void SavingDataForDailyAttendance(tbl_Attendance objOfSweeperAttendanceDetails) {
        Gson gson = new Gson();
        String jsonData = gson.toJson(objOfSweeperAttendanceDetails);
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        pDialog.setTitleText("Please wait..!!");
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        SharedPreferences sharedPreferencesForStores = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String atttoken = sharedPreferencesForStores.getString("AccessToken", "");
        Call<List<tbl_Attendance>> call = ApiClass.getClient()
                .create(RetrofitInterface.class)
                .gettingToSaveAttendanceDetails(atttoken, objOfSweeperAttendanceDetails);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismissWithAnimation();

                if (response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> resultOfData = response.body();
                    // The empty check comes first so get(0) is never called on an empty list.
                    if (!resultOfData.isEmpty() && resultOfData.get(0).getResultString() != null && resultOfData.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);
                        dataSources.open();
                        if (resultOfData.get(0).getCommonId() != null && dataSources.update_tbl_AttendanceDetails(resultOfData.get(0).getCommonId()) > 0) {
                            Toast.makeText(DashboardUpdescoActivity.this, "Data save successfully", Toast.LENGTH_SHORT).show();
                        }
                        dataSources.close();
                    } else {
                        Toast.makeText(DashboardUpdescoActivity.this, "Data not save", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DashboardUpdescoActivity.this, "Data not save", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                Toast.makeText(DashboardUpdescoActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismissWithAnimation();
            }
        });
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Drawer items: switch user asks to log out, refresh reloads location polygons, sync runs
        // the same uploads as the sync menu item.
        int id = item.getItemId();

        if (id == R.id.nav_SwitchUser) {
            OpenAlertDilogForclearProfile();
        } else if (id == R.id.navRefreshDepartmentLocation) {
            getPolyGonCordinatesData();
        } else if (id == R.id.nav_syncAttendance) {
            if (AndroidUtils.checkYourMobileDataConnection(DashboardUpdescoActivity.this)) {
                DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);
                dataSources.open();
                tbl_Attendance objOfSweeperAttendance = dataSources.getObjOfSweeperAttendanceDetails();
                tbl_ProfilePhoto tblProfilePhoto = dataSources.getObjOfProfilePhotoDetails();
                List<tbl_ProfilePhoto> lstProfilePhotos = dataSources.getListOf_tbl_ProfilePhotoData();
                dataSources.close();

                if (objOfSweeperAttendance != null && objOfSweeperAttendance.getIsSync() != null && objOfSweeperAttendance.getIsSync().equalsIgnoreCase("false")) {
                    SavingDataForDailyAttendance(objOfSweeperAttendance);
                } else {
                    Toast.makeText(DashboardUpdescoActivity.this, "Attendance already Synced..!!", Toast.LENGTH_SHORT).show();
                }

                if (tblProfilePhoto != null && lstProfilePhotos != null && lstProfilePhotos.size() > 0) {
                    tblProfilePhoto.setLstPhoto(lstProfilePhotos);
                    SavingDataForProfilePhoto(tblProfilePhoto);
                } else {
                    Toast.makeText(DashboardUpdescoActivity.this, "Profile already Synced..!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है",
                        sweetAlertDialog -> {
                            if (pDialog.isShowing())
                                pDialog.dismissWithAnimation();

                        });
            }
        }
        // The drawer closes after any item, and true marks the item as handled.
        DrawerLayout navigationView = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Downloads the location polygon list and replaces the local table with it.
     */
    private void getPolyGonCordinatesData() {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        pDialog.setTitleText("Please wait..!!");
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = ApiClass.getClient()
                .create(RetrofitInterface.class)
                .getLocation();
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                // The old rows are deleted only when the response has at least one row, so a
                // failed or empty response keeps the previous location data.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    List<tbl_PolygonLatLogAndOrderIdDetails> lstOfData = response.body();
                    DataSources dataSources = new DataSources(DashboardUpdescoActivity.this);
                    dataSources.open();
                    dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                    for (int i = 0; i < lstOfData.size(); i++) {
                        dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(lstOfData.get(i));
                    }
                    dataSources.close();
                    Toast.makeText(DashboardUpdescoActivity.this, "Location data refreshed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DashboardUpdescoActivity.this, "Location data not found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(DashboardUpdescoActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Confirmation dialog for logging in again; Yes wipes stored login state and local data, then
     * opens the mobile number login screen.
     */
    private void OpenAlertDilogForclearProfile() {

        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitle("Your login details");
        pDialog.setContentText("Are you sure you want to log in again..?");
        pDialog.setConfirmButton("Yes", sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();

            // Clears every listed preference file, including "DeviceID", which holds the access
            // token and device id used by other requests.
            SharedPreferences userObject = getSharedPreferences("UserObject", MODE_PRIVATE);
            SharedPreferences.Editor edituserObject = userObject.edit();
            edituserObject.clear();
            edituserObject.apply();

            SharedPreferences sharedPreferencesForStores = getSharedPreferences("DeviceID", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferencesForStores.edit();
            edit.clear();
            edit.apply();

            SharedPreferences sharedPreferencesLogoutstatus = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            SharedPreferences.Editor editLogoutstatus = sharedPreferencesLogoutstatus.edit();
            editLogoutstatus.clear();
            editLogoutstatus.apply();

            SharedPreferences sharedPreferencesClearProfile = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE);
            SharedPreferences.Editor editClearProfile = sharedPreferencesClearProfile.edit();
            editClearProfile.clear();
            editClearProfile.apply();

            SharedPreferences sharedPreferencesVerificationMobile = getSharedPreferences("PersonMobile", MODE_PRIVATE);
            SharedPreferences.Editor editVerificationMobile = sharedPreferencesVerificationMobile.edit();
            editVerificationMobile.clear();
            editVerificationMobile.apply();

            SharedPreferences sharedPreferencesAppLocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
            SharedPreferences.Editor editAppLocation = sharedPreferencesAppLocation.edit();
            editAppLocation.clear();
            editAppLocation.apply();

            SharedPreferences sharedPreferencesPanchayatLocation = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
            SharedPreferences.Editor editPanchayatLocation = sharedPreferencesPanchayatLocation.edit();
            editPanchayatLocation.clear();
            editPanchayatLocation.apply();

            SharedPreferences sharedPreferencesForcurrentLocationMain = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
            SharedPreferences.Editor editForcurrentLocationMain = sharedPreferencesForcurrentLocationMain.edit();
            editForcurrentLocationMain.clear();
            editForcurrentLocationMain.apply();

            SharedPreferences sharedPreferencesForNetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", MODE_PRIVATE);
            SharedPreferences.Editor editNetworkLocationPanchayat = sharedPreferencesForNetworkLocationPanchayat.edit();
            editNetworkLocationPanchayat.clear();
            editNetworkLocationPanchayat.apply();

            SharedPreferences sharedPreferencesApiUrl = getSharedPreferences("ApiURL", MODE_PRIVATE);
            SharedPreferences.Editor editApiUrl = sharedPreferencesApiUrl.edit();
            editApiUrl.clear();
            editApiUrl.apply();

            // Every listed local table is emptied so the next login starts with no data from the
            // previous user.
            DataSources dataSourcesLog = new DataSources(this);
            dataSourcesLog.open();
            dataSourcesLog.deletetbl_SA05_UserDetails();
            dataSourcesLog.deletetbl_P02_Person();
            dataSourcesLog.deletetbl_Attendance();
            dataSourcesLog.deletetbl_AttendancePhoto();
            dataSourcesLog.delete_tbl_PanchayatLocation();
            dataSourcesLog.delete_tbl_PanchayatPhoto();
            dataSourcesLog.delete_tbl_ProfilePhoto();
            dataSourcesLog.delete_tbl_ProfilePhotoData();
            dataSourcesLog.delete_tbl_Action();
            dataSourcesLog.delete_tbl_Grievance();
            dataSourcesLog.delete_tbl_GrievancePhoto();
            dataSourcesLog.delete_tbl_GrievanceProgress();
            dataSourcesLog.delete_tbl_Category();
            dataSourcesLog.delete_tbl_SubCategory();
            dataSourcesLog.delete_tbl_PanchayatEmployee();
            dataSourcesLog.delete_tbl_AttendanceAbscentReason();
            dataSourcesLog.delete_tbl_ConfirmationType();
            dataSourcesLog.delete_tbl_L01_LeaveType();
            dataSourcesLog.delete_tbl_L02_LeaveReason();
            dataSourcesLog.delete_tbl_L05_LeaveStatus();
            dataSourcesLog.delete_tbl_L03_LeaveCount();
            dataSourcesLog.delete_tbl_L04_LeaveApplication();
            dataSourcesLog.delete_tbl_L07_LeaveDocument();
            dataSourcesLog.delete_tbl_PreviousLeaves();
            dataSourcesLog.delete_tbl_PreviousLeavesStatus();
            dataSourcesLog.delete_tbl_LeaveAccount();
            dataSourcesLog.delete_tbl_Notification();
            dataSourcesLog.delete_tbl_NotificationDocument();
            dataSourcesLog.delete_tbl_EyeBlinkerHandDetection();
            dataSourcesLog.delete_tbl_DesktopApplicationReason();
            dataSourcesLog.delete_tbl_Forecast();
            dataSourcesLog.delete_tbl_G06_GramPanchayat();
            dataSourcesLog.delete_tbl_SachivPanchayatink();
            dataSourcesLog.delete_tbl_PolygonLatLogAndOrderIdDetails();
            dataSourcesLog.close();

            // The base addresses are restored only when they are null, so the login screen has
            // server addresses to call.
            if (CallWebApi.url == null) {
                CallWebApi.url = CallWebApi.server("https://portal.example/api/");
                CallWebApi.urlForFile = CallWebApi.server("https://portal.example/");
            }

            // CLEAR_TOP and NEW_TASK plus finish() keep back from returning to this dashboard
            // after logout.
            Intent intent = new Intent(DashboardUpdescoActivity.this, UserLoginMobileNoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        // No just closes the dialog and keeps all data.
        pDialog.setCancelButton("No", sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
        });
        pDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so after returning from location settings the check happens again
        // and the dialog reappears while both providers are still off.
        if (!canGetLocation()) {
            showSettingsAlert();
        }

        if (AndroidUtils.checkYourMobileDataConnection(DashboardUpdescoActivity.this)) {

            try {
                // The receiver of the resume before is replaced, not kept beside the new one.
                if (automaticSaveData != null) {
                    unregisterReceiver(automaticSaveData);
                }
                automaticSaveData = new AutomaticSaveData();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // Registered as not exported, so other apps cannot send broadcasts to it; system
                // broadcasts such as battery changes still arrive. Any registration error is
                // swallowed.
                ContextCompat.registerReceiver(this, automaticSaveData, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {

            }

            // The update check repeats on each resume with a connection, so the update dialog can
            // appear again.
            IsAppUpdateAvailable();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the last receiver registered in onResume; nothing to do if none was ever
        // registered.
        if (automaticSaveData != null) {
            unregisterReceiver(automaticSaveData);
        }
    }

    /**
     * Sends this app's package, version and device details and shows a non-cancellable update
     * prompt if the server says an update exists.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(DashboardUpdescoActivity.this)) {

            Call<List<AppsUpdateInfo>> callCheckUpdateRequest = ApiClass.getClient().create(RetrofitInterface.class)
                    .doGetAppUpdateInfo(getApplicationInformation());

            callCheckUpdateRequest.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> appsUpdateInfo = response.body();
                        if (appsUpdateInfo.size() > 0) {
                            // Only the first entry is read, and only "yes" in any case triggers
                            // the prompt.
                            if (appsUpdateInfo.get(0).getIsUpdateAvailable() != null && appsUpdateInfo.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {

                                SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
                                pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                                pDialog.setTitleText(getResources().getString(R.string.app_update));
                                pDialog.setCancelable(false);
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.setConfirmText(getResources().getString(R.string.update)).setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        // Tries the Play Store app first and falls back to the
                                        // store web page when no activity handles the market
                                        // scheme.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                });
                                // The callback can arrive after the activity is finishing or
                                // destroyed, when showing a dialog would fail, so it is skipped
                                // then.
                                if (!isFinishing() && !isDestroyed()) pDialog.show();

                            }
                        }
                    }

                }

                // Failures are ignored; no update prompt is shown.
                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Builds a one-element list describing the installed app for the update request; any exception
     * returns null instead of a list.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> appInfo = new ArrayList<>();

        try {

            PackageInfo pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String pkgAppName = getResources().getString(R.string.app_name);
            String pkgName = pkgInfo.packageName;
            // Uses the integer versionCode field of PackageInfo, sent as a string.
            String pkgVersionCode = String.valueOf(pkgInfo.versionCode);
            String pkgVersionName = pkgInfo.versionName;

            SharedPreferences sharedPreferencesForDeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // The stored device id, or "-1" when none is saved, e.g. right after logout.
            String pkgDeviceID = sharedPreferencesForDeviceID.getString("DeviceID", "-1");

            //Create New Obj

            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(pkgAppName);
            appsUpdateInfo.setAppDescription("Samaj Kalyan  Attendance");
            appsUpdateInfo.setPackageName(pkgName);
            appsUpdateInfo.setVersionCode(pkgVersionCode);
            appsUpdateInfo.setVersionName(pkgVersionName);
            appsUpdateInfo.setApkFileName("");
            appsUpdateInfo.setDeviceUpdateRequestID(pkgDeviceID);
            appsUpdateInfo.setAppID("1");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");

            appInfo.add(appsUpdateInfo);

            return appInfo;
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }


    }

    /**
     * Returns true if either the GPS or network provider is enabled; e.g. GPS off and network on
     * gives true. A provider whose check throws counts as disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;


        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        //exceptions will be thrown if provider is not permitted.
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
     * Non-cancellable prompt whose button opens the location source settings screen.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashboardUpdescoActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("Location ");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            DashboardUpdescoActivity.this.startActivity(intent);
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it ask whether to exit.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            OpenAlertDilogForFirstTimeLogOut();
        }
    }

    /**
     * Exit confirmation: Yes dismisses the dialog and finishes this activity, No only dismisses.
     */
    private void OpenAlertDilogForFirstTimeLogOut() {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashboardUpdescoActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setContentText("Do you want to exit the app?");
        pDialog.setConfirmButton("Yes", sweetAlertDialog -> {
            if (pDialog.isShowing())
                pDialog.dismissWithAnimation();
            finish();
        });
        pDialog.setCancelButton("No", sweetAlertDialog -> {
            if (pDialog.isShowing())
                pDialog.dismissWithAnimation();
        });
        pDialog.show();
    }
}

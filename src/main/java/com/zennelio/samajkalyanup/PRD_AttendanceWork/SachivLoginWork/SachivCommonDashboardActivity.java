/*
 * Serves as the Sachiv home screen: creation reads the stored user record from the local database
 * to fill the header, then wires six tiles that each start another screen and finish this one.
 * Four of the tiles open GPSelectedBySachivActivity with a "Forwhat" extra naming the task, so
 * that one screen serves attendance, location update, face capture and polygon capture. Each
 * resume checks that a location provider is on and, when online, asks the server whether a newer
 * build exists. The switch-user action wipes named preference files and local tables before
 * returning to mobile-number login, while back asks for confirmation and restarts from the splash
 * screen.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveApplicationPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivMonthwiseReportActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields are assigned once in onCreate and are not reassigned afterwards. When no user record
 * is stored, Sa05details stays null and the header text views keep whatever text the layout gives
 * them.
 */
public class SachivCommonDashboardActivity extends AppCompatActivity {

    LinearLayout llMonthWiseReport,ll_ForGoToAttendance, ll_ForUpdateLocation, ll_ForFaceCapture, llForLeave, llForPolyGon;
    TextView tvUserName, tvMobileNumber, tvDistrictName, tvBlockName;
    User Sa05details;
    String UserLoginPersonName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sachiv_common_dashboard);

        try {
            // The root layout is padded by hand only on API 34 and above. The top padding comes
            // from the theme's action bar height and the bottom padding from the system window
            // inset, which offsets the content from both bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                final TypedValue typedValue = new TypedValue();
                // With resolveRefs set to true, typedValue.resourceId points at the resolved
                // resource, and actionBarSize is then read from it through a one-entry attribute
                // array at index 0.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    final int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    final int indexOfActionBarSize = 0;
                    final TypedArray theActionBarSize = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    final int actionBarSize = theActionBarSize.getDimensionPixelSize(indexOfActionBarSize, -1);
                    // The TypedArray is handed back to the system pool here, so it must not be
                    // read after this line.
                    theActionBarSize.recycle();

                    // ऊपर action bar की ऊंचाई जितनी padding
                    LinearLayoutCompat rootLayoutMain = findViewById(R.id.rootLayout);
                    rootLayoutMain.setPadding(0, actionBarSize, 0, 0);
                }

                View mainView = findViewById(R.id.rootLayout);
                // The listener changes only the bottom padding and keeps the top padding set
                // above. Consuming the insets stops child views from applying the same inset a
                // second time.
                mainView.setOnApplyWindowInsetsListener((view, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    // नीचे system inset जितनी padding
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Requires a theme that supplies an action bar, because getSupportActionBar() is
        // dereferenced without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("सचिव " + getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the header text and the click listeners below, because every view field
        // is null until this call binds it.
        FindViewByids();

        // The callback is created enabled, so it intercepts every back press. That includes the
        // onBackPressed() call made from the home arrow, and each one is routed to the exit
        // confirmation.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The database is opened only for these two reads and is closed again once the header is
        // filled.
        DataSources dataSources = new DataSources(SachivCommonDashboardActivity.this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        UserLoginPersonName = dataSources.UserPersonName();

        if (Sa05details != null) {
            // An id of 0 counts as no id, and the name line is then left unset. For example, an id
            // of 42 shows as "42 / " followed by the stored person name.
            if (Sa05details.getPerson_Id() != 0) {
                tvUserName.setText(Sa05details.getPerson_Id() + " / " + UserLoginPersonName);
            }
            if (Sa05details.getUser_LoginName() != null) {
                tvMobileNumber.setText(Sa05details.getUser_LoginName());
            }
            if (Sa05details.getDistrict_Name() != null) {
                tvDistrictName.setText(Sa05details.getDistrict_Name());
            }
            if (Sa05details.getBlock_Name() != null) {
                tvBlockName.setText(Sa05details.getBlock_Name());
            }
        }
        dataSources.close();

        // Every tile adds NEW_TASK and CLEAR_TOP and then calls finish(), so the dashboard leaves
        // the back stack. The ForBackGP marker goes to the target screen, and Forwhat chooses its
        // task.
        ll_ForGoToAttendance.setOnClickListener(view -> {
            Intent intent = new Intent(SachivCommonDashboardActivity.this, GPSelectedBySachivActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "Attendance");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        ll_ForUpdateLocation.setOnClickListener(view -> {
            Intent intent = new Intent(SachivCommonDashboardActivity.this, GPSelectedBySachivActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "UpdateLocation");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        ll_ForFaceCapture.setOnClickListener(view -> {
            Intent intent = new Intent(SachivCommonDashboardActivity.this, GPSelectedBySachivActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "FaceCapture");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        ll_ForFaceCapture.setOnClickListener(view -> {
            Intent intent = new Intent(SachivCommonDashboardActivity.this, GPSelectedBySachivActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "FaceCapture");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // The leave tile is the only one that checks connectivity before navigating. When offline,
        // the dashboard stays open and shows a dialog that only its button can close.
        llForLeave.setOnClickListener(view -> {
            if (AndroidUtils.checkYourMobileDataConnection(SachivCommonDashboardActivity.this)) {
                Intent intent = new Intent(SachivCommonDashboardActivity.this, LeaveApplicationPRDActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivCommonDashboardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                // The confirm button is attached after show(), and all it does is dismiss the
                // dialog with animation.
                sweetAlertDialog.setConfirmButton("ठीक है", SweetAlertDialog::dismissWithAnimation);
            }
        });

        llForPolyGon.setOnClickListener(view -> {
            Intent intent = new Intent(SachivCommonDashboardActivity.this, GPSelectedBySachivActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "UpdateLocationPolyGon");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // Opens the month-wise report screen with the same extras and flags as the polygon tile,
        // and finishes the dashboard.
        llMonthWiseReport.setOnClickListener(view -> {
            Intent intent = new Intent(SachivCommonDashboardActivity.this, SachivMonthwiseReportActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "UpdateLocationPolyGon");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

    }

    /**
     * Single route for back handling, used by the dispatcher callback registered in onCreate.
     */
    private void onBackPressedNew() {
        AlertForFinish();
    }

    private void FindViewByids() {
        tvUserName = findViewById(R.id.tvUserName);
        tvMobileNumber = findViewById(R.id.tvMobileNumber);
        tvDistrictName = findViewById(R.id.tvDistrictName);
        tvBlockName = findViewById(R.id.tvBlockName);

        ll_ForGoToAttendance = findViewById(R.id.ll_ForGoToAttendance);
        ll_ForUpdateLocation = findViewById(R.id.ll_ForUpdateLocation);
        ll_ForFaceCapture = findViewById(R.id.ll_ForFaceCapture);
        llForLeave = findViewById(R.id.llForLeave);
        llForPolyGon = findViewById(R.id.llForPolyGon);
        llMonthWiseReport=findViewById(R.id.llMonthWiseReport);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);
        MenuItem item = menu.findItem(R.id.action_switchUser);

        if (item != null) {
            // The view is inflated with a null parent, so layout parameters from its root element
            // are not applied. It is then shown as a permanent action on the bar.
            View switchRootView = LayoutInflater.from(this).inflate(R.layout.custom_menu_item, null, false);
            TextView tvItem = switchRootView.findViewById(R.id.customMenuItem);
            tvItem.setText(R.string.nav_switch_user);

            switchRootView.setOnClickListener(view -> OpenAlertDilogForclearProfile());
            item.setActionView(switchRootView);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through the same back dispatch, so it also leads to the exit
        // confirmation rather than closing the screen directly.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation, then signs the user out. It clears ten preference files and calls
     * thirty-five table-clearing methods of DataSources, and only after that opens the
     * mobile-number login screen.
     */
    private void OpenAlertDilogForclearProfile() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivCommonDashboardActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));

        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();

            // clear() removes every key in the named file, and apply() writes it to disk
            // asynchronously. Clearing DeviceID makes getApplicationInformation send "-1" until
            // that file is filled again.
            SharedPreferences userObjectPreferences = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
            SharedPreferences.Editor spUser = userObjectPreferences.edit();
            spUser.clear(); spUser.apply();

            SharedPreferences preferencesDeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            SharedPreferences.Editor DeviceID = preferencesDeviceID.edit();
            DeviceID.clear(); DeviceID.apply();

            SharedPreferences preferencesLogoutStatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor Logoutstatus = preferencesLogoutStatus.edit();
            Logoutstatus.clear(); Logoutstatus.apply();

            SharedPreferences preferencesClearProfileStatus = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor ClearProfileStatus = preferencesClearProfileStatus.edit();
            ClearProfileStatus.clear(); ClearProfileStatus.apply();

            SharedPreferences PersonMobile = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
            SharedPreferences.Editor PersonMobi = PersonMobile.edit();
            PersonMobi.clear(); PersonMobi.apply();

            SharedPreferences AppLocation = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedAppLocation = AppLocation.edit();
            sharedAppLocation.clear(); sharedAppLocation.apply();

            SharedPreferences PanchayatLocation = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPanchayatLocation = PanchayatLocation.edit();
            sharedPanchayatLocation.clear(); sharedPanchayatLocation.apply();

            SharedPreferences CurrentLocationMain = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedSachivLogin = CurrentLocationMain.edit();
            sharedSachivLogin.clear(); sharedSachivLogin.apply();

            SharedPreferences NetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedNetworkLocPanc = NetworkLocationPanchayat.edit();
            sharedNetworkLocPanc.clear(); sharedNetworkLocPanc.apply();

            SharedPreferences preferencesAPI = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            SharedPreferences.Editor ApiURL = preferencesAPI.edit();
            ApiURL.clear(); ApiURL.apply();

            // All table-clearing calls share one open and close of DataSources, and they finish
            // before navigation starts.
            DataSources dataSources = new DataSources(SachivCommonDashboardActivity.this);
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

            // The static CallWebApi base URLs are restored only when they are unset. That way the
            // login screen starts with a server address even in a fresh process.
            if (CallWebApi.url == null) {
                CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
                CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
            }

            // Carries a ForClearProfilePRD marker extra to the login screen. This activity then
            // finishes, so back cannot return to the cleared dashboard.
            Intent intent = new Intent(SachivCommonDashboardActivity.this, UserLoginMobileNoActivity.class);
            intent.putExtra("ForClearProfilePRD", "ForClearProfilePRD");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        // The "no" handler dismisses through the outer reference, which is the same dialog passed
        // to the listener.
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog12 -> sweetAlertDialog.dismissWithAnimation());
        sweetAlertDialog.show();
    }

    /**
     * Builds the exit confirmation. It cannot be cancelled or closed by tapping outside, so only
     * its two buttons close it. "Yes" restarts SplashActivity with NEW_TASK and CLEAR_TOP and
     * finishes the dashboard.
     */
    private void AlertForFinish() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivCommonDashboardActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        // The buttons are attached after show(). The "" + prefix only turns the resource text into
        // a string.
        sweetAlertDialog.setCancelButton("" + getResources().getString(R.string.no), sweetAlertDialog1 -> {
            if (sweetAlertDialog1 != null) sweetAlertDialog1.dismissWithAnimation();
        });
        sweetAlertDialog.setConfirmButton("" + getResources().getString(R.string.yes), sweetAlertDialog12 -> {
            sweetAlertDialog12.dismissWithAnimation();
            Intent intent = new Intent(SachivCommonDashboardActivity.this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after the user comes back from location settings. So a new settings
        // dialog appears on each return until GPS or network location is turned on, and the update
        // check also repeats on every resume.
        if (!canGetLocation()) showSettingsAlert();
        // This connectivity check uses the AndroidUtils class in the facework.Entity package,
        // which is a different class from the one used by the leave tile. When offline, a short
        // toast replaces the update check.
        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(SachivCommonDashboardActivity.this)) {
            IsAppUpdateAvailable();
        } else {
            Toast.makeText(SachivCommonDashboardActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when the GPS provider or the network provider is enabled. Each lookup sits in
     * its own try, so an exception from one provider counts as disabled for that provider and
     * still lets the other be checked.
     */
    public boolean canGetLocation() {
        boolean isGPSEnabled = false, isNetworkEnabled = false;
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        try {
            isGPSEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (Exception e) { e.printStackTrace(); }
        try {
            isNetworkEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) { e.printStackTrace(); }
        return isGPSEnabled || isNetworkEnabled;
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK dismisses it and opens the
     * system location settings, and the next onResume checks the providers again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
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
     * Checks connectivity again and sets both static CallWebApi base URLs before the Retrofit
     * client is created. The request runs asynchronously, and its callback decides whether to
     * prompt for an update.
     */
    private void IsAppUpdateAvailable() {
        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(SachivCommonDashboardActivity.this)) {
            CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
            CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
            RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
            // The request body is the one-element list from getApplicationInformation, or null
            // when the package lookup failed.
            Call<List<AppsUpdateInfo>> appUpdateInfo = retrofitInterface.doGetAppUpdateInfo(getApplicationInformation());
            appUpdateInfo.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    // Only an HTTP 200 with a non-empty body is used, and only its first entry
                    // decides. An isUpdateAvailable of "YES" or "yes" shows the prompt, while "no"
                    // or null shows nothing.
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> myAppInfos = response.body();
                        if (myAppInfos.size() > 0 && myAppInfos.get(0).getIsUpdateAvailable() != null &&
                                myAppInfos.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivCommonDashboardActivity.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            // Tries the Play Store app through the market: scheme first. When no
                            // activity handles that intent, it opens the store web page for the
                            // same package instead.
                            sweetAlertDialog.setConfirmText("UPDATE").setConfirmClickListener(sweetAlertDialog12 -> {
                                sweetAlertDialog12.dismissWithAnimation();
                                String appPackageName = getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            });
                            // The response can arrive after the activity has finished. Showing a
                            // dialog on a destroyed window would throw, so the prompt is skipped
                            // in that case.
                            if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
                        }
                    }
                }
                // A network or parsing failure is ignored, and the dashboard stays as it is with
                // no message.
                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) { }
            });
        }
    }

    /**
     * Builds a one-element list that describes the installed build for the update request.
     * versionCode is sent as text, so a versionCode of 12 becomes "12". The device id comes from
     * the DeviceID preference file, or "-1" when it is absent. Any exception is logged and the
     * method returns null instead of a list.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> appsUpdateInfoList = new ArrayList<>();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String app_name = getResources().getString(R.string.app_name);
            String app_description = getResources().getString(R.string.app_name);
            String package_name = packageInfo.packageName;
            String build_version = packageInfo.versionCode + "";
            String version_name = packageInfo.versionName;
            SharedPreferences getUserIdSp = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            String Deviceid = getUserIdSp.getString("DeviceID", "-1");
            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(app_name);
            appsUpdateInfo.setAppDescription(app_description);
            appsUpdateInfo.setPackageName(package_name);
            appsUpdateInfo.setVersionCode(build_version);
            appsUpdateInfo.setVersionName(version_name);
            appsUpdateInfo.setApkFileName("");
            appsUpdateInfo.setDeviceUpdateRequestID(Deviceid);
            appsUpdateInfo.setAppID("6");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");
            appsUpdateInfoList.add(appsUpdateInfo);
            return appsUpdateInfoList;
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }
}

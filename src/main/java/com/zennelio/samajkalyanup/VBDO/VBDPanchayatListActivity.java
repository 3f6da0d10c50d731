/*
 * A dashboard screen that loads the stored SA05 user record, sends the user on to a panchayat
 * selection screen, and offers two ways out: leaving to the splash screen or wiping the local
 * profile and returning to mobile-number login. onCreate pads the root layout below the action bar
 * and above the bottom system inset, reads the user row through DataSources and wires the
 * selection tile. Each onResume checks that a location provider is on and, when online, asks the
 * server whether a newer build exists. The switch-user view in the menu opens a confirmation that
 * clears many SharedPreferences files and local tables before restarting at login.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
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
 * Keeps only the tile view and the user record loaded in onCreate; all other work happens inside
 * dialog and network callbacks.
 */
public class VBDPanchayatListActivity extends AppCompatActivity {

    /**
     * Clickable tile; its listener opens GPSelectedByVDOActivity and finishes this screen.
     */
    LinearLayout llSelectPanchayat;
    /**
     * Filled once in onCreate from the local SA05 user table.
     */
    User Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_vbdo_panchayat_list);

        //region status bar transperent code
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            // The theme's actionBarSize attribute is resolved to a resource id, and that id is
            // read as a pixel dimension, with -1 if the dimension is absent.
            final TypedValue typedValue = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                final int[] attribute = new int[]{android.R.attr.actionBarSize};
                final TypedArray array = obtainStyledAttributes(typedValue.resourceId, attribute);
                // The dimension is already converted to pixels, e.g. a 56dp bar on a density-3
                // screen gives 168, which becomes the top padding below.
                final int actionBarSize = array.getDimensionPixelSize(0, -1);
                // The TypedArray is recycled only after its value has been read, since reading
                // from it after recycle is not allowed.
                array.recycle();
                LinearLayoutCompat rootlayout = findViewById(R.id.rootLayout);
                // Only the top padding is set here; left, right and bottom are reset to zero, and
                // the bottom is filled in later by the insets listener.
                rootlayout.setPadding(0, actionBarSize, 0, 0);
            }
            // Runs each time window insets are dispatched, keeping left, top and right padding and
            // replacing the bottom with the system inset, e.g. a 48px navigation bar gives 48px
            // bottom padding; returning consumed insets stops them from being passed on to child
            // views.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                // Pad the bottom of the root layout by the system window inset
                int systemBottomInset = insets.getSystemWindowInsetBottom();
                v.setPadding(
                        v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        systemBottomInset);
                return insets.consumeSystemWindowInsets();
            });
        }
        //endregion status bar transperent

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow enabled above arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        llSelectPanchayat=findViewById(R.id.llSelectPanchayat);

        // The database is opened before the read and closed right after, so no connection stays
        // open while the screen is shown.
        DataSources dataSources=new DataSources(this);
        dataSources.open();
        Sa05details=dataSources.getSA05Details();
        dataSources.close();
        // Both flags plus finish() mean this dashboard does not stay behind the selection screen,
        // so back from there cannot return to this instance.
        llSelectPanchayat.setOnClickListener(v -> {

            Intent intent=new Intent(VBDPanchayatListActivity.this, GPSelectedByVDOActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the dashboard menu and, when the switch-user item exists, replaces its default
        // rendering with a custom view.
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);
        MenuItem item=menu.findItem(R.id.action_switchUser);
        if (item!=null)
        {
            //Menu Inflator
            View view= LayoutInflater.from(this).inflate(R.layout.custom_menu_item,null,false);
            TextView titleProfile=view.findViewById(R.id.customMenuItem);
            titleProfile.setText(R.string.nav_switch_user);
            // An item with an action view does not route taps through onOptionsItemSelected, so
            // the click must be wired here to reach the clear-profile dialog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenAlertDilogForclearProfile();
                }
            });

            item.setActionView(view);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // The up arrow is sent to onBackPressed, so it shows the same exit confirmation as the
        // hardware back key rather than navigating up.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a warning dialog; nothing is cleared unless Yes is pressed, and No only
     * dismisses it.
     */
    private void OpenAlertDilogForclearProfile() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));


        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The dialog is dismissed first, then every local trace of the current user is
                // removed before leaving for login.
                sweetAlertDialog.dismissWithAnimation();

                //region Clear shared preference
                SharedPreferences objUserObject = getSharedPreferences("UserObject", MODE_PRIVATE);
                // Each block follows the same pattern: clear() empties every key in one named
                // preference file, and apply() updates the in-memory copy at once and writes to
                // disk in the background.
                SharedPreferences.Editor editorUserObject = objUserObject.edit();
                editorUserObject.clear();
                editorUserObject.apply();
                //endregion

                //region clear device id
                SharedPreferences DeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
                // With DeviceID emptied, getApplicationInformation sends "-1" as the device id
                // until a new id is stored.
                SharedPreferences.Editor editorDeviceID = DeviceID.edit();
                editorDeviceID.clear();
                editorDeviceID.apply();
                //endregion

                //region clear Logout Status
                SharedPreferences LogoutstatusSharedpreference = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
                SharedPreferences.Editor editorLogoutstatus = LogoutstatusSharedpreference.edit();
                editorLogoutstatus.clear();
                editorLogoutstatus.apply();
                //endregion

                //region clear Clear Profile Status
                SharedPreferences ClearProfileStatusSharedpreference = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE);
                SharedPreferences.Editor editorClearProfileStatus = ClearProfileStatusSharedpreference.edit();
                editorClearProfileStatus.clear();
                editorClearProfileStatus.apply();
                //endregion
                //region clear Person Mobile
                SharedPreferences PersonMobile = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                SharedPreferences.Editor editorPersonMobile = PersonMobile.edit();
                editorPersonMobile.clear();
                editorPersonMobile.apply();
                //endregion

                //region clear App Location
                SharedPreferences AppLocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
                SharedPreferences.Editor editor = AppLocation.edit();
                editor.clear();
                editor.apply();
                //endregion
                //region clear Panchayat Location
                SharedPreferences PanchayatLocation = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = PanchayatLocation.edit();
                editor1.clear();
                editor1.apply();
                //endregion

                //region clear Current Location Main
                SharedPreferences CurrentLocationMain = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = CurrentLocationMain.edit();
                editor2.clear();
                editor2.apply();
                //endregion

                //region clear Panchayat Network Location
                SharedPreferences NetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = NetworkLocationPanchayat.edit();
                editor3.clear();
                editor3.apply();
                //endregion

                //region clear ApiURL location
                SharedPreferences ApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
                // Clearing ApiURL removes any stored server address; the static CallWebApi fields
                // are restored further down if they are null.
                SharedPreferences.Editor editorApiURL = ApiURL.edit();
                editorApiURL.clear();
                editorApiURL.apply();
                //endregion

                //region clear tbl_SA05_UserDetails
                DataSources dataSources = new DataSources(VBDPanchayatListActivity.this);
                // One open DataSources handle serves every delete below and is closed only after
                // the last one, so the whole block must stay between open() and close().
                dataSources.open();
                dataSources.deletetbl_SA05_UserDetails();
                //endregion

                // region for delete person data
                dataSources.deletetbl_P02_Person();
                // endregion

                //region for deleted table attendance
                dataSources.deletetbl_Attendance();
                //endregion

                //region for deleted table Attendance Photo
                dataSources.deletetbl_AttendancePhoto();
                //endregion

                //region for deleted tbl_PanchayatLocation
                dataSources.delete_tbl_PanchayatLocation();
                //endregion

                //region for deleted tbl_PanchayatPhoto
                dataSources.delete_tbl_PanchayatPhoto();
                //endregion

                //region for deleted tbl_ProfilePhoto
                dataSources.delete_tbl_ProfilePhoto();
                //endregion

                //region for deleted tbl_ProfilePhotoData
                dataSources.delete_tbl_ProfilePhotoData();
                //endregion

                //region for deleted tbl_Action
                dataSources.delete_tbl_Action();
                //endregion

                //region for deleted tbl_Grievance
                dataSources.delete_tbl_Grievance();
                //endregion

                //region for deleted tbl_GrievancePhoto
                dataSources.delete_tbl_GrievancePhoto();
                //endregion

                //region for deleted tbl_GriecanceProgress
                dataSources.delete_tbl_GrievanceProgress();
                //endRegion

                //region for delete table Category
                dataSources.delete_tbl_Category();
                //endRegion

                //region for delete table SubCategory
                dataSources.delete_tbl_SubCategory();
                //endRegion

                //region for delete table PanchayatEmployee
                dataSources.delete_tbl_PanchayatEmployee();
                //endRegion

                //region for delete table AttendanceAbscentReason
                dataSources.delete_tbl_AttendanceAbscentReason();
                //endRegion

                //region for delete table ConfirmationType
                dataSources.delete_tbl_ConfirmationType();
                //endRegion

                //region table delete
                dataSources.delete_tbl_L01_LeaveType();
                // The leave-related tables are emptied one after another in this fixed order.
                dataSources.delete_tbl_L02_LeaveReason();
                dataSources.delete_tbl_L05_LeaveStatus();
                dataSources.delete_tbl_L03_LeaveCount();
                dataSources.delete_tbl_L04_LeaveApplication();
                dataSources.delete_tbl_L07_LeaveDocument();
                dataSources.delete_tbl_PreviousLeaves();
                dataSources.delete_tbl_PreviousLeavesStatus();
                //endRegion
                dataSources.delete_tbl_LeaveAccount();
                //region
                dataSources.delete_tbl_Notification();
                dataSources.delete_tbl_NotificationDocument();

                //endRegion
                dataSources.delete_tbl_EyeBlinkerHandDetection();
                dataSources.delete_tbl_DesktopApplicationReason();

                //region for forecast
                dataSources.delete_tbl_Forecast();
                //endRegion

                dataSources.delete_tbl_G06_GramPanchayat();

                // The panchayat link and polygon tables are the last ones emptied before the
                // handle is closed.
                dataSources.delete_tbl_SachivPanchayatink();
                //region for delete data from tbl_PolygonlatLongDetails
                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                //endRegion

                dataSources.close();
                //endregion

                //region set Default URL
                if (CallWebApi.url == null) {
                    // Assigned only when url is null, so an existing address is kept; these static
                    // fields are shared app-wide, so the login screen that follows uses them.
                    CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
                    CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");

                }
                //endregion

                Intent intent = new Intent(VBDPanchayatListActivity.this, UserLoginMobileNoActivity.class);
                // The extra uses the same string as both key and value.
                intent.putExtra("ForClearProfilePRD","ForClearProfilePRD");
                // CLEAR_TOP and NEW_TASK together with finish() leave the login screen without
                // this dashboard beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });


        // No simply dismisses the dialog; no preferences or tables are touched.
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // cancel
                sweetAlertDialog.dismissWithAnimation();
            }
        });


        // The dialog is shown only after both buttons are set.
        sweetAlertDialog.show();

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back never closes the screen directly; leaving
        // happens only through Yes in AlertForFinish.
        AlertForFinish();
    }

    /**
     * Exit confirmation with a fixed Hindi title; back and outside touches cannot cancel it, so
     * one of its two buttons must be pressed.
     */
    private void AlertForFinish() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(VBDPanchayatListActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();

        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // cancel
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        // Yes dismisses the dialog and replaces this screen with SplashActivity, clearing
        // activities above it and finishing this one.
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismissWithAnimation();

                Intent intent = new Intent(VBDPanchayatListActivity.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    //region checking location services
    @Override
    protected void onResume() {
        // onResume runs each time the screen returns to the foreground, including after the
        // location settings screen, so the location prompt repeats until a provider is on.
        super.onResume();
        if (!(canGetLocation())) {
            showSettingsAlert();
        }
        // When offline, only a toast appears and the update check is skipped for this resume.
        boolean isonline = AndroidUtils.checkYourMobileDataConnection(this);
        if (isonline) {
            IsAppUpdateAvailable(); // for prompt update
        } else {


            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns false only when both the GPS and network providers report disabled, e.g. GPS off
     * with network on gives true; an exception from either query is printed and that provider
     * counts as disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (gps_enabled == false && network_enabled == false) {
            result = false;
        }
        return result;
    }


    public void showSettingsAlert() {
        // Non-cancellable dialog with a single button that opens the system location source
        // settings; AlertDialog buttons dismiss the dialog by default, so that button is the only
        // way out.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("Location ");


        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });


        alertDialog.show();
    }
    //endregion

    //region  General Update
    private void IsAppUpdateAvailable() {
        // Online state is checked again here because this method does its own check before any
        // network work.
        boolean isonline = AndroidUtils.checkYourMobileDataConnection(this);
        if (isonline) {
            // Unlike the clear-profile path, both static URLs are overwritten on every call, not
            // only when null.
            CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
            CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
            // The request body is the list built by getApplicationInformation; enqueue runs the
            // call asynchronously and delivers the callbacks back on the main thread.
            ApiClass.getClient().create(RetrofitInterface.class)
                    .doGetAppUpdateInfo(getApplicationInformation())
                    .enqueue(new Callback<List<AppsUpdateInfo>>() {
                        @Override
                        public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {

                            // An update prompt needs status 200, a non-null, non-empty body, and a
                            // first element whose flag equals "yes" ignoring case, e.g. "YES"
                            // shows the dialog; null or any other text shows nothing.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    List<AppsUpdateInfo> obj_list = response.body();
                                    if (obj_list.size() > 0) {
                                        if (obj_list.get(0).getIsUpdateAvailable() != null && obj_list.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {

                                            SweetAlertDialog pDialog = new SweetAlertDialog(VBDPanchayatListActivity.this);
                                            pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                            pDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                                            // The prompt cannot be cancelled and has only the
                                            // UPDATE button, so it stays until pressed.
                                            pDialog.setCancelable(false);
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setConfirmText("UPDATE")
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismissWithAnimation();

                                                            final String appPackageName1 = getPackageName();
                                                            try {
                                                                // The market scheme opens an installed store app;
                                                                // when no activity can handle it,
                                                                // ActivityNotFoundException is caught and the
                                                                // store's web page is opened instead.
                                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName1)));
                                                            } catch (ActivityNotFoundException anfe) {
                                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName1)));
                                                            }

                                                        }
                                                    });
                                            // The response can arrive after the activity has
                                            // started finishing or has been destroyed, and showing
                                            // a dialog on such a window fails, so the dialog is
                                            // shown only while the activity is alive.
                                            if (!isFinishing() && !isDestroyed()) pDialog.show();
                                        }

                                    }
                                }
                            }


                        }

                        // A failed request is ignored without a message, and the next onResume
                        // tries again.
                        @Override
                        public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                        }
                    });
        }

    }

    /**
     * Builds a one-element list describing this install for the update request, or returns null if
     * reading the package info throws.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {

        List<AppsUpdateInfo> AppUpdateInfo_List = new ArrayList<>();

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 ask for basic package info only; a lookup failure is caught by the general
            // catch below.
            info = manager.getPackageInfo(getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            // The description is filled with the same app_name string as the name.
            String appDescription = getResources().getString(R.string.app_name);
            String PackageName = info.packageName;
            // The integer version code is turned into text by string concatenation, e.g. 12
            // becomes "12".
            String VersionCode = "" + info.versionCode;
            String VersionName = info.versionName;
            String ApkFileName = "";
            //region get device id
            SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // Falls back to "-1" when no device id is stored, as happens right after clear-profile
            // empties the DeviceID file.
            String DeviceID = sharedpreferences.getString("DeviceID", "-1");
            //endregion
            String AppID = "6";
            // Both user id fields are sent as empty strings.
            String AppUserID = "";
            String SA05_UserID = "";

            AppsUpdateInfo appUpdateInfo = new AppsUpdateInfo();
            appUpdateInfo.setAppName(appName);
            appUpdateInfo.setAppDescription(appDescription);
            appUpdateInfo.setPackageName(PackageName);
            appUpdateInfo.setVersionCode(VersionCode);
            appUpdateInfo.setVersionName(VersionName);
            appUpdateInfo.setApkFileName(ApkFileName);
            appUpdateInfo.setDeviceUpdateRequestID(DeviceID);
            appUpdateInfo.setAppID(AppID);
            appUpdateInfo.setAppUserID(AppUserID);
            appUpdateInfo.setSA05_UserID(SA05_UserID);

            AppUpdateInfo_List.add(appUpdateInfo);
            return AppUpdateInfo_List;

        } catch (Exception e) {
            // After logging, control falls through to return null, and that null is passed as the
            // request argument.
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
        }

        return null;

    }
    //endregion

}

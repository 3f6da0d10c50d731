package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.LanguageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WifiWatcherAutoSavingPRD;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    WifiWatcherAutoSavingPRD wifiWatcher;
    String SelectedPanchayatID;

    G06_GramPanchayat gramPanchayatList;

    //Language Change Code
    private void ForLanguageWork() {

        // Shows the language picker. Picking a language stores it, applies the locale and restarts
        // this dashboard so its strings reload.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.choose_language, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();

        // The dialog must be shown before findViewById, because the inflated layout is attached to
        // the dialog only when it is created on show.
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.lang_setting);
        RadioGroup radioGroup = dialog.findViewById(R.id.rg_lang);
        Animation animation = AnimationUtils.loadAnimation(DashBoardPRDActivity.this, R.anim.animation_rotate);

        imageView.setAnimation(animation);
        imageView.animate();


        String preferredLanguage = LanguageUtils.getSelectedLanguage(DashBoardPRDActivity.this);

        // The current language is pre-checked before the listener is attached. Otherwise this
        // initial check would fire onCheckedChanged and restart the activity straight away.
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


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.lang_hindi) {
                    LanguageUtils.setApplicationLocale(DashBoardPRDActivity.this, "hi");
                    // The choice is kept under "language" in the "Swatchh_Language" preferences,
                    // as well as being applied to the locale.
                    SharedPreferences sharedPreferencesLanguage = getSharedPreferences("Swatchh_Language", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorLanguage = sharedPreferencesLanguage.edit();
                    editorLanguage.putString("language", "hi");
                    editorLanguage.apply();
                    dialog.dismiss();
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
        // Logout only sets the "Logout" flag to "true" and returns to LoginActivity. Unlike clear
        // profile, stored user data and tables are kept.
        final SweetAlertDialog sweetLogOut = new SweetAlertDialog(DashBoardPRDActivity.this);
        sweetLogOut.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetLogOut.setTitle(getResources().getString(R.string.logout));
        sweetLogOut.setContentText(getResources().getString(R.string.sure_log_out));
        sweetLogOut.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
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
        // Clear profile wipes every profile preference file and local table, then restarts login
        // from the mobile-number screen.
        final SweetAlertDialog sweetClearProfileAlert = new SweetAlertDialog(DashBoardPRDActivity.this);
        sweetClearProfileAlert.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetClearProfileAlert.setTitle(getResources().getString(R.string.clear_profile));
        sweetClearProfileAlert.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sweetClearProfileAlert.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                SharedPreferences SA05Object = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                // Creating an Editor object to edit(write to the file)
                SharedPreferences.Editor SA05ObjectEditor = SA05Object.edit();
                SA05ObjectEditor.clear();
                SA05ObjectEditor.apply();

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

                // This also clears the stored API URL, so the static URL in CallWebApi is what the
                // next screen will use.
                SharedPreferences getApiURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
                SharedPreferences.Editor getApiURLEditor = getApiURL.edit();
                getApiURLEditor.clear();
                getApiURLEditor.apply();

                // The database is opened once for the whole batch of deletes and closed after the
                // last one.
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

                dataSources.close();

                // Fall back to the default API URLs
                String urlCheck = CallWebApi.url;
                // The URLs are reset only when none is set in memory; a URL already loaded this
                // session is kept.
                if(urlCheck==null){
                    CallWebApi.url="https://service-host.example/api/";
                    CallWebApi.urlForFile="https://service-host.example/";
                }
                Intent i = new Intent(DashBoardPRDActivity.this, UserLoginMobileNoActivity.class);
                // The extra uses the same string for its key and its value.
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
                // Cancel only closes the dialog; nothing is deleted.
                sweetClearProfileAlert.dismissWithAnimation();
            }
        });
        sweetClearProfileAlert.show();
    }

    //Check whether a location provider is enabled
    public boolean canGetLocation() {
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
     * This dialog cannot be cancelled; its only button opens the location settings. On return,
     * onResume checks again and shows it again if both providers are still off.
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
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }



    /**
     * Each resume re-checks location, network and app-update state, so returning from settings or
     * from the background refreshes all three.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!canGetLocation()) {
            showSettingsAlert();
        }

        // The facework AndroidUtils used here is a different class from the utility AndroidUtils
        // used for the update check below.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            try{
                wifiWatcher = new WifiWatcherAutoSavingPRD();
                IntentFilter mNetworkStateIntentFilter = new IntentFilter();
                mNetworkStateIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGED");
                mNetworkStateIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver. System
                // broadcasts such as battery changes are still delivered.
                ContextCompat.registerReceiver(this, wifiWatcher, mNetworkStateIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

            }catch (Exception e){

            }

        } else {
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }

        //Code For New Updated Alert
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        User userObject = dataSources.getSA05Details();
        tbl_AppUpdateMaster modelUpdate = dataSources.getTbl_AppUpdateMaster();
        dataSources.close();

        if (userObject != null) {
            // A Post_Id of 0 skips the update check altogether.
            if (userObject.getPost_Id() != 0) {
                if (com.zennelio.samajkalyanup.utility.AndroidUtils.checkYourMobileDataConnection(this)) {
                    IsAppUpdateAvailable();
                } else {
                    // When offline, the cached flag from the last sync decides whether to prompt;
                    // only "1" (case-insensitive) triggers the dialog.
                    if (modelUpdate != null && modelUpdate.getIsAppUpdate() != null && modelUpdate.getIsAppUpdate().equalsIgnoreCase("1"))
                        showUpdateDialog();  // show the Dialog if new Update is available
                }
            }
        }
    }



    /**
     * Attendance is only reached when developer options are off. A missing setting reads as 0, so
     * it is treated as off.
     */
    private void IsDeveloperModeIsOn() {
        try {
            if (Settings.Secure.getInt(this.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
                builder.setCancelable(false);

                builder.setNegativeButton(" Ok ", (dialog, id) -> {
                    dialog.dismiss();
                });
                builder.setPositiveButton(" Turn Off ", (dialog, id) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    startActivity(intent);
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // getButton returns a button only after show(), so the colour is applied after the
                // dialog is displayed.
                Button btnpositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnpositive.setTextColor(Color.parseColor("#37367C"));

            } else {
                GoOnNextPageForTakenAttendance();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Routes the user to the attendance screen that fits their post. Post 10 must be inside the
     * daily time window first; a post 7 head goes to the person list; everyone else goes straight
     * to a map screen.
     */
    private void GoOnNextPageForTakenAttendance() {
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        User modelUser = dataSources.getSA05Details();
        G06_GramPanchayat G06_GramPanchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
        dataSources.close();


        if (modelUser != null && modelUser.getDistrict_Id() != null && modelUser.getPost_Id() == 10) {
            if (gramPanchayatList != null && gramPanchayatList.getInTime_Sachiv() != null && !gramPanchayatList.getInTime_Sachiv().equalsIgnoreCase("")) {

                // Replace multiple spaces with a single space
                String cleanString = gramPanchayatList.getInTime_Sachiv().replaceAll("\\s+", " "); // Replaces multiple spaces with a single space

                // Split the string by the hyphen (-)
                String[] parts = cleanString.split("-");

                // Extract start and end times
                String startTime = parts[0].trim(); // Trim to remove extra spaces
                String endTime = parts[1].trim();   // Trim to remove extra spaces

                // "hh" needs a two-digit hour, so a single leading digit is zero-padded: "9:30 AM"
                // becomes "09:30 AM". "10:00 AM" does not match and stays unchanged.
                if (startTime.matches("^\\d:.*$")) {
                    startTime = "0" + startTime;
                }
                if (endTime.matches("^\\d:.*$")) {
                    endTime = "0" + endTime;
                }

                // Locale.ENGLISH keeps "AM"/"PM" parsing the same when the app locale is switched
                // to Hindi.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

                try {
                    LocalTime startTimeParsed = LocalTime.parse(startTime, formatter);
                    LocalTime endTimeParsed = LocalTime.parse(endTime, formatter);
                    // Uses the device clock and default time zone.
                    LocalTime currentTimeParsed = LocalTime.now();


                    // Both bounds are exclusive, so a check at exactly 09:30 is rejected. A window
                    // that crosses midnight (start later than end) never passes.
                    if (currentTimeParsed.isAfter(startTimeParsed) && currentTimeParsed.isBefore(endTimeParsed)) {

                        // A case-insensitive "True" selects polygon-based attendance. Null, empty
                        // or any other value falls back to the radius map.
                        if (G06_GramPanchayat != null && G06_GramPanchayat.getIsMarkedForAttendance() != null && !G06_GramPanchayat.getIsMarkedForAttendance().equalsIgnoreCase("") && G06_GramPanchayat.getIsMarkedForAttendance().equalsIgnoreCase("True")) {

                            Intent next = new Intent(DashBoardPRDActivity.this, PolyGonMapAttendanceActivity.class);
                            // Only this branch forwards SelectedPanchayatID; the default branch
                            // below starts the same screens without it.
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
                Toast.makeText(this, "Time Data not Found", Toast.LENGTH_LONG).show();
            }
        } else if (modelUser != null && modelUser.getPost_Id() == 7 && modelUser.getDesignation_IsHead() != null && modelUser.getDesignation_IsHead().equalsIgnoreCase("1")) {

            Intent itemp = new Intent(DashBoardPRDActivity.this, PersonsListForAttendanceActivity.class);
            startActivity(itemp);
            finish();
        } else {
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
     * The warning can only be closed with its Dismiss button, because back and outside touches are
     * disabled.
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
}

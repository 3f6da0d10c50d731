/*
 * Drives the sign-in screen: a mobile number and four-character pin go to the login endpoint, and
 * a successful reply rebuilds the local trainee, trainee-detail, profile-photo and instruction
 * tables before the next screen is chosen by the stored post id. Meanwhile it requests runtime
 * permissions and records each location fix in AppLocation preferences, which the login handler
 * copies onto the saved trainee, so coordinates stay "0.0" unless a fix arrived first. The
 * username box is prefilled, and sometimes locked, from intent extras, the stored trainee, and the
 * saved user JSON when the Logout flag is set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.LoginWork;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.CaptureLocationTCActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.User;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Exam.Instruction;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility.CustomToastUtils;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Registers itself as the LocationListener in onResume and unregisters in onPause, so fixes are
 * only recorded while the screen is in the foreground.
 */
public class LoginActivitySird extends AppCompatActivity implements LocationListener {


    AppCompatButton bt_Login;
    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    TextView tv_ForgetPassword, tv_versionName;
    /**
     * SA05TypeId is taken from the saved user's type id when the Logout flag is set; UserMobileNo
     * and User_pin are filled from intent extras or the stored trainee, and User_pin may also come
     * from the PersonMobile preferences at login time.
     */
    String SA05TypeId, UserMobileNo, User_pin;
    /**
     * Trainee row already in the local database, read once in onCreate; used to lock the username
     * box and as a fallback source of mobile number and pin.
     */
    Trainee SA05UserDetail;
    /**
     * Package info of this app, used only for the version label; it stays null if the lookup
     * throws.
     */
    PackageInfo pInfo;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Location permissions checked in onCreate; only ACCESS_FINE_LOCATION and
     * ACCESS_COARSE_LOCATION are added to it.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Subset of permissions not yet granted, as computed by permissionsToRequest; an empty list
     * means no permission dialog is shown.
     */
    private ArrayList<String> permissionsToRequest;
    private LocationManager locationManager;
    /**
     * Provider name chosen by getBestProvider in onCreate; onResume only registers for updates
     * when it is non-null.
     */
    private String provider;

    /**
     * Request code for the location permission request in onCreate, distinct from the 102 used by
     * getAllPermissionone so the two results can be told apart.
     */
    private final static int ALL_PERMISSIONS_RESULT = 1011;

    /**
     * Sets up the screen, then prefills the username, requests permissions and seeds the location
     * preferences from the last known fix; the login itself only starts from the button listener.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sird);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        // Title is set and the bar then hidden, so it does not appear on this screen.
        getSupportActionBar().setTitle(getResources().getString(R.string.Login));
        getSupportActionBar().hide();

        // Views must be bound before anything below touches tv_versionName, the button or the edit
        // texts.
        FindViewByIds();
        // Asks for the six runtime permissions first; the location-only request later in onCreate
        // covers the same two location permissions under a different request code.
        getAllPermissionone();   //Permission

        //Set Version Name in textView
        PackageManager manager = this.getPackageManager();
        try {
            // Flag 0 requests no extra package data; only versionName is read from the result.
            pInfo = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Label text is the appVersionName resource, one space, then pInfo.versionName.
        tv_versionName.setText(this.getResources().getString(R.string.appVersionName) + " " + pInfo.versionName);

        // Database is opened only for this one read and closed straight after; SA05UserDetail may
        // be null when no trainee is stored.
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        SA05UserDetail = dataSources.getTraineeDetails();
        dataSources.close();

        // Validation order is empty username, then pin, then network, then the server call; only
        // the first failing check shows its error.
        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raw text is compared without trimming, so a username of only spaces passes here,
                // trims to an empty string below and ends at the InvalidUserNameOrPassward toast.
                if (ed_ExistingUserName.getText().toString().equalsIgnoreCase("")) {
                    ed_ExistingUserName.requestFocus();
                    ed_ExistingUserName.setError("Enter Valid Mobile Number");
                } else if (ed_ExistingUserPassword.getText().toString().trim() == null ||
                        ed_ExistingUserPassword.getText().toString().trim().equalsIgnoreCase("") ||
                        ed_ExistingUserPassword.getText().toString().trim().length() != 4) {
                    // Reached when the trimmed pin is empty or not exactly four characters: " 12 "
                    // trims to "12" and fails, while " 1234 " trims to "1234" and passes.
                    ed_ExistingUserPassword.requestFocus();
                    ed_ExistingUserPassword.setError("Enter Valid Pin");
                } else {

                    // Both values are trimmed; these typed values are what get sent, not the
                    // prefilled User_pin.
                    String strPass = ed_ExistingUserPassword.getText().toString().trim();
                    String strUserName = ed_ExistingUserName.getText().toString().trim();

                    if (strUserName == null && SA05UserDetail != null && SA05UserDetail.getMobileNo() != null) {
                        strUserName = SA05UserDetail.getMobileNo();
                    }

                    // User_pin falls back in order: intent extra from onCreate, then the stored
                    // trainee's pin, then the "pin" key in PersonMobile preferences; each step
                    // only runs while User_pin is still null.
                    if (User_pin == null && SA05UserDetail != null && SA05UserDetail.getUser_Pin() != null) {
                        User_pin = SA05UserDetail.getUser_Pin();
                    }

                    if (User_pin == null) {
                        SharedPreferences sharedPref2 = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
                        User_pin = sharedPref2.getString("pin", null);
                    }


                    // Connectivity is checked before building the request; when offline a custom
                    // toast with the no-connection icon is shown and nothing is sent.
                    if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                        if (strPass != null && !strPass.equalsIgnoreCase("") && strUserName != null && !strUserName.equalsIgnoreCase("")) {

                            // The typed pin fills both the pin and password fields, and the mobile
                            // number fills both mobile and login name; GetLoginDetailsFromServer
                            // reads only getUser_Mobile and getPin.
                            OTP otp = new OTP();
                            otp.setPin(strPass);
                            otp.setUser_Password(strPass);
                            otp.setUser_Mobile(strUserName);
                            otp.setUser_LoginName(strUserName);

                            // Asynchronous: returns at once, and navigation happens later in the
                            // Retrofit callback.
                            GetLoginDetailsFromServer(otp);

                        } else {
                            Toast.makeText(LoginActivitySird.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        CustomToastUtils.customToastWithImageView(LoginActivitySird.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }

                }

            }
        });

        // Tapping the label only shows a fixed toast.
        tv_ForgetPassword.setOnClickListener(new View.OnClickListener() {    //set on click listener for forgot password
            @Override
            public void onClick(View view) {
                Toast.makeText(LoginActivitySird.this, "This Feature is Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });

        // Everything from here to the end of onCreate runs inside one try, so an exception in the
        // prefill, permission or location steps skips the remaining steps silently.
        try {
            // Extras fill the box only when both PersonMobileNo and pin are present; the box is
            // then locked against editing.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin = getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }

            // Runs after the extras block, so a stored trainee's mobile number overrides an extra
            // value; a non-empty stored number also locks the box.
            if (SA05UserDetail != null && SA05UserDetail.getMobileNo() != null && !SA05UserDetail.getMobileNo().equalsIgnoreCase("")) {
                UserMobileNo = SA05UserDetail.getMobileNo();
                ed_ExistingUserName.setText(SA05UserDetail.getMobileNo());
                ed_ExistingUserName.setEnabled(false);
            }

            final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            tv_ForgetPassword.setAnimation(myAnim);
            tv_ForgetPassword.animate();
            // Logout defaults to "false" when the key is missing, so the saved user is only
            // consulted when some other value has been stored.
            SharedPreferences sharedPref34 = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            String isLogout = sharedPref34.getString("Logout", "false");
            if (!isLogout.equalsIgnoreCase("false")) {
                SharedPreferences sharedPref3 = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                // Empty string when no user JSON has been saved; the null check below guards
                // against no object being produced.
                String user_data = sharedPref3.getString("user_data", "");
                User user = User.createObjectFromJson(user_data);
                if (user != null) {
                    // Login name is written last, so it overrides both the extra and the stored
                    // trainee value, though it does not change the enabled state set above.
                    if (user.getUser_LoginName() != null && !user.getUser_LoginName().equalsIgnoreCase("")) {
                        ed_ExistingUserName.setText("" + user.getUser_LoginName());
                    }
                    if (user.getUserType_Id() != null && !user.getUserType_Id().equalsIgnoreCase("")) {
                        SA05TypeId = String.valueOf(user.getUserType_Id());
                    }

                }
            }

            // we add permissions we need to request location of the users
            permissions.add(ACCESS_FINE_LOCATION);
            permissions.add(ACCESS_COARSE_LOCATION);

            // Keeps only the permissions not yet granted; if both are granted the list is empty
            // and no request is made.
            permissionsToRequest = permissionsToRequest(permissions);

            if (permissionsToRequest.size() > 0) {
                // Platform Activity.requestPermissions is used here, with ALL_PERMISSIONS_RESULT
                // as the request code.
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            }

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Define the criteria how to select the location provider -> use
            // default
            Criteria criteria = new Criteria();
            // Empty Criteria sets no requirements; the false argument lets a currently disabled
            // provider be chosen, and the result can be null when no provider exists.
            provider = locationManager.getBestProvider(criteria, false);

            // Stops onCreate only when neither location permission is granted; having either one
            // is enough to read the last known fix.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Cached fix from the chosen provider; no new fix is requested here.
            Location location1 = locationManager.getLastKnownLocation(provider);

            if (location1 != null) {
                System.out.println("Provider " + provider + " has been selected.");
                // Feeds the cached fix through the listener method so AppLocation is filled before
                // any login; without a cached fix the stored latitude and longitude keep their
                // previous or default values.
                onLocationChanged(location1);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception ex) {
            // Exception is dropped without logging; the screen stays usable with whatever steps
            // completed before it.
            ex.getMessage();
        }

    }

    /**
     * Collects six runtime permissions and asks for just the ones not yet granted in a single
     * request with code 102; nothing is requested when all are granted.
     */
    private void getAllPermissionone() {
        final int PERMISSION_ALL = 102;
        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        if (permissionsNeeded.size() > 0) {
            permissionsNeeded.clear();
        }

        permissionsList.add(READ_EXTERNAL_STORAGE);
        permissionsList.add(WRITE_EXTERNAL_STORAGE);
        permissionsList.add(CAMERA);
        permissionsList.add(ACCESS_COARSE_LOCATION);
        permissionsList.add(ACCESS_FINE_LOCATION);
        permissionsList.add(RECORD_AUDIO);

        // Each entry is checked on its own; for example with only CAMERA granted, the other five
        // names are requested.
        for (int i = 0; i < permissionsList.size(); i++)
            if (ActivityCompat.checkSelfPermission(this, permissionsList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permissionsList.get(i));
            }

        if (permissionsNeeded.size() > 0) {
            String[] permissionNeededArr = new String[permissionsNeeded.size()];
            for (int j = 0; j < permissionsNeeded.size(); j++)
                permissionNeededArr[j] = permissionsNeeded.get(j);

            // ActivityCompat routes the request through the support library so the same call works
            // across API levels.
            ActivityCompat.requestPermissions(this, permissionNeededArr, PERMISSION_ALL);
        }


    }


    /**
     * Builds a Basic credential from mobile and pin, asks the server for an access token, stores
     * the "Token" response header, and if it is usable chains into GetLoginDetailsFromServer with
     * the same OTP.
     */
    private void GetAccessTokenValueFromServer(OTP otp) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivitySird.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // Base URL is re-read from ApiURL preferences into CallWebApi.url before the Retrofit
        // service is created.
        SharedPreferences sharedPreferencesRC = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = sharedPreferencesRC.getString("URL", null);
        RetrofitInterface retrofitInterface = ApiClass.getRetrofitBuilder().create(RetrofitInterface.class);

        // Credential string is mobile:pin; a 10-digit mobile and 4-digit pin give 15 UTF-8 bytes,
        // which encode to 20 Base64 characters before the trailing newline.
        String credentials = otp.getUser_Mobile() + ":" + otp.getPin();

        // Empty array is only kept if UTF-8 encoding threw, and UTF-8 is a charset every Java
        // platform must support.
        byte[] data = new byte[0];
        try {
            data = credentials.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String Mybase64_Data = Base64.encodeToString(data, Base64.DEFAULT);
        // drop the trailing newline added by Base64.DEFAULT
        Mybase64_Data = Mybase64_Data.substring(0, Mybase64_Data.length() - 1);
        // Value is "Basic " followed by the Base64 text, passed as the argument of
        // gettingGetAccessTokenValue.
        String UserData = "Basic ".concat(Mybase64_Data);

        Call<Object> call = retrofitInterface.gettingGetAccessTokenValue(UserData);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Token comes from the response header, not the body; the body only has to be
                    // non-null for this branch.
                    String stringAccessToken = response.headers().get("Token");
                    SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Saved under AccessToken in DeviceID preferences and through
                    // SharedPreferenceData before the validity check below, so whatever the header
                    // held, including null or "Unauthorized", is written.
                    editor.putString("AccessToken", stringAccessToken);
                    editor.commit();
                    editor.apply();

                    SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
                    sharedPreferenceData.SetToken(LoginActivitySird.this, stringAccessToken);  // save token

                    // Comparison ignores case, so "unauthorized" is rejected just like
                    // "Unauthorized".
                    if (stringAccessToken != null && !stringAccessToken.equalsIgnoreCase("Unauthorized")) {

                        // Handler is bound to the callback's thread; posting defers the login call
                        // until this onResponse has returned, and connectivity is checked again at
                        // that moment.
                        final Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            public void run() {

                            if (AndroidUtils.checkYourMobileDataConnection(LoginActivitySird.this)) {
                                GetLoginDetailsFromServer(otp);
                            } else {
                                Toast.makeText(LoginActivitySird.this, "No Internet connectivity", Toast.LENGTH_SHORT).show();
                            }
                            }
                        };
                        handler.post(runnable);


                    } else {
                        Toast.makeText(LoginActivitySird.this, "" + getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Any non-200 code or empty body lands here with the same message.
                    Toast.makeText(LoginActivitySird.this, "No Authentication Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failures only close the dialog; no message is shown.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                t.getMessage();
            }

        });

    }

    /**
     * Sends mobile, pin and stored device id to the login endpoint; on a 200 with a body it clears
     * and refills the local trainee data and then navigates, otherwise it shows a toast.
     */
    private void GetLoginDetailsFromServer(final OTP otp) {

        // Non-cancelable progress dialog; each outcome branch below dismisses it.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Device id defaults to "-1" when none has been saved.
        String device_id = sharedPreferences.getString("DeviceID", "-1");
        SharedPreferences sharedPreferencesRC = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = sharedPreferencesRC.getString("URL", null);

        Retrofit retrofit = ApiClass.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // Single-argument URLEncoder.encode uses the platform default charset; it turns characters
        // such as "+" into "%2B" and spaces into "+", leaving digits untouched.
        String user_mobile = URLEncoder.encode(otp.getUser_Mobile());
        String pin = URLEncoder.encode(otp.getPin());

        // First and last arguments are fixed "0" strings; the middle three are encoded mobile,
        // encoded pin and device id.
        Call<Trainee> call = retrofitInterface.GettingLoginDataFromServer("0",user_mobile,pin,device_id,"0");
        call.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(Call<Trainee> call, Response<Trainee> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null)
                        sweetAlertDialog.dismissWithAnimation();


                    // Response Trainee carries the person record plus nested trainees, their
                    // profile photos and the instruction list.
                    Trainee objTrainee = response.body();
                    DataSources dataSources = new DataSources(LoginActivitySird.this);
                    dataSources.open();
                    // Trainee table is emptied before the mobile number is checked, so a 200
                    // response without a mobile number still leaves it empty.
                    dataSources.delete_tbl_Trainee();
                    long Count = 0;

                    // Login counts as valid only when the response has a non-empty mobile number;
                    // otherwise the handler ends with the dialog closed and no navigation or
                    // message.
                    if (objTrainee != null && objTrainee.getMobileNo() != null && !objTrainee.getMobileNo().equalsIgnoreCase("")) {
                        // Server may omit the pin; the typed pin is stored in that case.
                        if (objTrainee.getUser_Pin() == null) {
                            objTrainee.setUser_Pin(otp.getPin());
                        }
                        if (objTrainee != null && objTrainee.getMobileNo() != null) {
                            // Coordinates written by onLocationChanged; "0.0" is stored when no
                            // fix has been recorded yet.
                            SharedPreferences sharedPref = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                            String latitude = sharedPref.getString("latitude", "0.0");
                            String longitude = sharedPref.getString("longitude", "0.0");

                            objTrainee.setLattitude(latitude);
                            objTrainee.setLongitude(longitude);

                            // Count is the insert result; anything above zero is treated as a
                            // successful save and unlocks the steps after this block.
                            Count = dataSources.insertTraineePersonDetails(objTrainee);  // Insert Trainee Person Details

                            // Nested rows need the parent's TS_ID; with a null TS_ID none of them
                            // are saved even if the list is present.
                            if (objTrainee.getLstTrainee() != null && objTrainee.getLstTrainee().size() > 0 && objTrainee.getTS_ID() != null) {
                                for (int i = 0; i < objTrainee.getLstTrainee().size(); i++) {
                                    dataSources.insert_tbl_TraineeDetails(objTrainee.getLstTrainee().get(i), objTrainee.getTS_ID());  // tbl_TraineeDetails Traniee Data
                                    if (objTrainee.getLstTrainee().get(i).getLstProfilePhoto() != null && objTrainee.getLstTrainee().get(i).getLstProfilePhoto().size() > 0) {
                                        for (int k = 0; k < objTrainee.getLstTrainee().get(i).getLstProfilePhoto().size(); k++) {

                                            // Photos with no sync flag are marked "true" and given
                                            // the parent TS_ID; photos that already carry a flag
                                            // keep it and their own TSID field unchanged.
                                            if (objTrainee.getLstTrainee().get(i).getLstProfilePhoto().get(k).getProfile_IsSync() == null) {
                                                objTrainee.getLstTrainee().get(i).getLstProfilePhoto().get(k).setProfile_IsSync("true");
                                                objTrainee.getLstTrainee().get(i).getLstProfilePhoto().get(k).setTSID(objTrainee.getTS_ID());
                                            }
                                            // Insert runs for every photo whichever way the flag
                                            // check went, with the parent TS_ID passed separately.
                                            dataSources.insert_tbl_ProfilePhotoTakingData(objTrainee.getLstTrainee().get(i).getLstProfilePhoto().get(k), objTrainee.getTS_ID());
                                        }
                                    }
                                }
                            }

                        }

                        // A Count of 0 or less skips instructions and navigation, leaving the user
                        // on this screen with no message.
                        if (Count > 0) {

                            // Instruction table is replaced only when the response carries at
                            // least one instruction; an empty or missing list keeps the old rows.
                            if (objTrainee.getLstInstruction() != null && objTrainee.getLstInstruction().size() > 0) {
                                dataSources.delete_tbl_Instruction();
                                for (int i = 0; i < objTrainee.getLstInstruction().size(); i++) {
                                    if (objTrainee.getLstInstruction().get(i) != null) {
                                        dataSources.insert_tbl_Instruction(objTrainee.getLstInstruction().get(i));
                                    }
                                }
                            }


                            // Connectivity is checked again before leaving the screen; when
                            // offline the saved data stays and only a toast is shown.
                            if (AndroidUtils.checkYourMobileDataConnection(LoginActivitySird.this)) {

                                        DataSources dataSources1 = new DataSources(LoginActivitySird.this);
                                        dataSources1.open();
                                        // Routing reads the trainee back from the database rather
                                        // than from the response object, so the choice follows
                                        // what was just stored.
                                        Trainee trainee = dataSources1.getTraineeDetails();

                                        // Posts "2", "15" and "17" open CaptureLocationTCActivity
                                        // only when both TC geolocation strings are present and
                                        // empty; null or filled values go to the dashboard. Posts
                                        // "5", "14" and any other value, including null, go
                                        // straight to the dashboard.
                                        if (trainee.getPost_Id() != null && trainee.getPost_Id().equalsIgnoreCase("2")) {
                                            // Both longitude and latitude must be non-null empty
                                            // strings; for example a latitude of "" with a null
                                            // longitude goes to the dashboard.
                                            if (objTrainee.getTc_geolocation_Lng()!=null && objTrainee.getTc_geolocation_Lng().equalsIgnoreCase("") && objTrainee.getTc_geolocation_Lat()!=null && objTrainee.getTc_geolocation_Lat().equalsIgnoreCase("")) {
                                                Intent intent = new Intent(LoginActivitySird.this, CaptureLocationTCActivity.class);
                                                // NEW_TASK with CLEAR_TASK removes this login
                                                // activity from the back stack, so Back from the
                                                // next screen does not return here.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(LoginActivitySird.this, DashboardActivity_SIRD.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            }

                                        } else if (trainee.getPost_Id() != null && trainee.getPost_Id().equalsIgnoreCase("5")) {

                                            Intent intent = new Intent(LoginActivitySird.this, DashboardActivity_SIRD.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else if (trainee.getPost_Id() != null && trainee.getPost_Id().equalsIgnoreCase("15")) {
                                            if (objTrainee.getTc_geolocation_Lng()!=null && objTrainee.getTc_geolocation_Lng().equalsIgnoreCase("") && objTrainee.getTc_geolocation_Lat()!=null && objTrainee.getTc_geolocation_Lat().equalsIgnoreCase("")) {
                                                Intent intent = new Intent(LoginActivitySird.this, CaptureLocationTCActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(LoginActivitySird.this, DashboardActivity_SIRD.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            }
                                        } else if (trainee.getPost_Id() != null && trainee.getPost_Id().equalsIgnoreCase("14")) {
                                            // Post "14" goes to the dashboard with no geolocation
                                            // check.
                                            Intent intent = new Intent(LoginActivitySird.this, DashboardActivity_SIRD.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);

                                        } else if (trainee.getPost_Id() != null && trainee.getPost_Id().equalsIgnoreCase("17")) {
                                            if (objTrainee.getTc_geolocation_Lng()!=null && objTrainee.getTc_geolocation_Lng().equalsIgnoreCase("") && objTrainee.getTc_geolocation_Lat()!=null && objTrainee.getTc_geolocation_Lat().equalsIgnoreCase("")) {
                                                Intent intent = new Intent(LoginActivitySird.this, CaptureLocationTCActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(LoginActivitySird.this, DashboardActivity_SIRD.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                            }

                                        } else {
                                            Intent intent = new Intent(LoginActivitySird.this, DashboardActivity_SIRD.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        }
                                        // Second database handle is closed after navigation was
                                        // started; startActivity only queues the new screen, so
                                        // this still runs.
                                        dataSources1.close();    //DataSource Close


                            } else {
                                if (sweetAlertDialog != null) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                                CustomToastUtils.customToastWithImageView(LoginActivitySird.this, R.drawable.ic_internet_connection_not_found, LoginActivitySird.this.getResources().getString(R.string.no_internet_connectivity));
                            }

                        }
                        dataSources.close();
                    }


                } else {
                    if (sweetAlertDialog != null)
                        sweetAlertDialog.dismissWithAnimation();

                    // Covers non-200 codes and empty bodies; for example a 500 reply shows "Some
                    // Error : 500".
                    Toast.makeText(LoginActivitySird.this, "Some Error : " + String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                // Transport errors get a fixed message without the cause.
                if (sweetAlertDialog != null)
                    sweetAlertDialog.dismissWithAnimation();
                Toast.makeText(LoginActivitySird.this, "Some Error Occurred ", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Binds the five views used by onCreate; must run right after setContentView.
     */
    private void FindViewByIds() {   //FindViewByIds Method

        ed_ExistingUserName = findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = findViewById(R.id.bt_Login);
        tv_ForgetPassword = findViewById(R.id.tv_ForgetPassword);
        tv_versionName = findViewById(R.id.tv_versionName);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops fixes while the screen is not visible; onResume registers again.
        locationManager.removeUpdates(LoginActivitySird.this);
    }

    /**
     * Runs after onCreate and on every return to this screen, including back from the location
     * settings opened by showSettingsAlert, so the location-off alert reappears until a provider
     * is enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!AndroidUtils.checkYourMobileDataConnection(LoginActivitySird.this)) {
            Toast.makeText(LoginActivitySird.this, "" + this.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        if (!canGetLocation()) {
            showSettingsAlert();
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (provider != null) {
            // Minimum 400 ms between updates and at least 1 metre of movement; each delivered fix
            // overwrites the AppLocation values.
            locationManager.requestLocationUpdates(provider, 400, 1,this);
        }

    }


    /**
     * Returns the wanted permissions that are not yet granted, in their original order; an empty
     * input gives an empty list.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<>();

        for (String perm : wantedPermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Uses the platform Activity.checkSelfPermission directly.
     */
    private boolean hasPermission(String permission) {
        return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * True when either the GPS or the network provider is enabled; a check that throws counts as
     * disabled.
     */
    public boolean canGetLocation() {
        boolean canGetLocation = false;

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = false;
        try {
            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        boolean isNetworkEnabled = false;
        try {
            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // For example GPS off with network on still returns true, so onResume shows no alert.
        if (isGPSEnabled || isNetworkEnabled) {
            canGetLocation = true;
        }
        return canGetLocation;
    }

    /**
     * Non-cancelable dialog with a single button; tapping it closes the dialog and opens the
     * system location settings.
     */
    public void showSettingsAlert() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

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

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Writes the fix into AppLocation preferences: latitude and longitude as decimal strings,
     * accuracy, provider name and the fix time in India time; GetLoginDetailsFromServer reads
     * latitude and longitude from here.
     */
    @Override
    public void onLocationChanged(Location location) {
        String lat = String.valueOf(location.getLatitude());
        String longi = String.valueOf(location.getLongitude());
        String accuracy = String.valueOf(location.getAccuracy());
        long gps_datetime = location.getTime();
        String provider = location.getProvider();
        // English locale keeps the formatted digits in Western form whatever the device language.
        SimpleDateFormat date_format_ist = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",new Locale("en"));

        // Fix time is epoch milliseconds; formatting in Asia/Kolkata adds 5 hours 30 minutes to
        // UTC, so a fix at 14:05:09 UTC is stored as 19:35:09 after its dd-MM-yyyy date.
        date_format_ist.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        String date_string = date_format_ist.format(gps_datetime);

        SharedPreferences sharedPref = getSharedPreferences("AppLocation", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("latitude", lat);
        editor.putString("longitude", longi);
        editor.putString("dateTime", date_string);
        editor.putString("provider", provider);
        editor.putString("accuracy", accuracy);
        editor.commit();
        editor.apply();

    }

    /**
     * Toast names the provider, for example "Enabled new provider gps".
     */
    @Override
    public void onProviderEnabled(String s) {
        Toast.makeText(this, "Enabled new provider " + s,
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(String s) {
        Toast.makeText(this, "Disabled provider " + s,
                Toast.LENGTH_SHORT).show();

    }

    /**
     * Status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {

    }
    /**
     * Asks the server whether a newer build exists and, if so, shows a non-cancelable dialog whose
     * Update button opens the store listing; it does nothing when offline and ignores non-200
     * replies and failures.
     */
    private void IsAppUpdateAvailable() {

        if (AndroidUtils.checkYourMobileDataConnection(LoginActivitySird.this)) {

            SharedPreferences sharedPreferencesRC = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = sharedPreferencesRC.getString("URL", null);

            Retrofit retrofit = ApiClass.getClient();
            RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
            // Request body is the one-item list from getApplicationInformation, or null if the
            // package lookup threw.
            Call<List<AppsUpdateInfo>> call = retrofitInterface.doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> objListAppsUpdateInfo = response.body();
                        // Only the first list element is read; its IsUpdateAvailable must equal
                        // "yes" ignoring case, otherwise the up-to-date toast shows, also for an
                        // empty list.
                        if (objListAppsUpdateInfo.size() > 0 && objListAppsUpdateInfo.get(0).getIsUpdateAvailable() != null && objListAppsUpdateInfo.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginActivitySird.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            sweetAlertDialog.setTitleText(getResources().getString(R.string.app_update));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.setConfirmText(getResources().getString(R.string.update)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        // market: URI opens the Play Store app; when no app
                                        // handles it, the catch falls back to the web listing URL.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            });
                            sweetAlertDialog.show();

                        } else {
                            Toast.makeText(LoginActivitySird.this, "You are Using Latest Version of App", Toast.LENGTH_SHORT).show();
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
     * Builds one AppsUpdateInfo describing this install: name, package, version code and name, and
     * the saved device id; returns null if anything throws.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> lstAppsUpdateInfo = new ArrayList<>();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String appName = getResources().getString(R.string.app_name);
            String packageName = packageInfo.packageName;
            // versionCode is an int here, turned into a string by concatenation.
            String versionCode = packageInfo.versionCode + "";
            String versionName = packageInfo.versionName;
            SharedPreferences sharedPref = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // Same DeviceID preference as the login request, defaulting to "-1".
            String android_id = sharedPref.getString("DeviceID", "-1");
            AppsUpdateInfo objAppsUpdateInfo = new AppsUpdateInfo();
            objAppsUpdateInfo.setAppName(appName);
            objAppsUpdateInfo.setAppDescription("SBM Geo-Tagging");
            objAppsUpdateInfo.setPackageName(packageName);
            objAppsUpdateInfo.setVersionCode(versionCode);
            objAppsUpdateInfo.setVersionName(versionName);
            objAppsUpdateInfo.setApkFileName("");
            objAppsUpdateInfo.setDeviceUpdateRequestID(android_id);
            // App id, description and the empty user and file fields are fixed values sent with
            // every check.
            objAppsUpdateInfo.setAppID("1");
            objAppsUpdateInfo.setAppUserID("");
            objAppsUpdateInfo.setSA05_UserID("");
            lstAppsUpdateInfo.add(objAppsUpdateInfo);
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
        return lstAppsUpdateInfo;
    }

}

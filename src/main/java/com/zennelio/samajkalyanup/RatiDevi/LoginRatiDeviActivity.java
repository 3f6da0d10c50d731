/*
 * Signs a user in with a mobile number and a four-digit pin, then fills the local database from
 * the server and opens MasterDataRatiDeviActivity. A login click runs
 * GetAccessTokenValueFromServer, which sends a Basic credential and reads a token from the
 * response header. Only a token that is neither null nor "Unauthorized" leads on to
 * GetLoginDetailsFromServer, which replaces the stored trainee, teacher and photo rows. The
 * activity also tracks location: onCreate asks for permissions and reads the last known fix,
 * onResume registers for updates and onPause removes them. Three preference files carry state
 * between these steps: "ApiURL" holds the server address for the token call and is rewritten after
 * login, "DeviceID" holds the access token, and "AppLocation" holds the latest coordinates, which
 * the login step copies onto the trainee record.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.Manifest;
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
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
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
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that serves as the login screen and is also its own LocationListener, so the location
 * manager calls onLocationChanged here directly.
 */
public class LoginRatiDeviActivity extends AppCompatActivity implements LocationListener {

    //Location Varriable Declaration
    private final static int ALL_PERMISSIONS_RESULT = 1011;
    /**
     * Location permissions wanted by the screen; onCreate fills this list and permissionsToRequest
     * filters it down to the ones not yet granted.
     */
    private final ArrayList<String> permissions = new ArrayList<>();
    /**
     * Set in onCreate and used again in onPause and onResume to remove and register location
     * updates.
     */
    private LocationManager locationManager;
    /**
     * Name returned by getBestProvider with enabledOnly false, so it can name a provider that is
     * currently switched off; it can also be null, which is why onResume checks it before
     * registering.
     */
    private String provider;

    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    AppCompatButton bt_Login;
    TextView tv_ForgetPassword;
    /**
     * UserMobileNo is filled from the "PersonMobileNo" extra or from the stored trainee, and the
     * stored trainee's number wins because it is read second.
     */
    String User_pin, UserMobileNo;
    /**
     * Credential holder passed through both server calls; it starts empty and can be replaced by
     * an object passed in from the caller.
     */
    OTP otp = new OTP();
    /**
     * Trainee row read from the local database in onCreate, used only to prefill and lock the
     * mobile field.
     */
    Trainee SA05UserDetail;
    TextView tv_versionName;

    PackageInfo pInfo;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ratidevi);

        //Bulding Toolbar
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // The title is set before the action bar is hidden, so it is not shown on this screen.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.Login));
        getSupportActionBar().hide();



        // Views must be bound before anything below sets text or listeners on them.
        FindViewByIds();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // otp is replaced by the serialized "OtpObject" extra when that key is present.
            if (getIntent().hasExtra("OtpObject"))
                otp = (OTP) getIntent().getSerializableExtra("OtpObject");
        }
        try {
            // Package info supplies the version name shown at the bottom of the screen.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //get Version Name of app.
        tv_versionName.setText(getResources().getString(R.string.appVersionName).concat(" ").concat(pInfo.versionName));

        //get user Details
        DataSources dbHelper = new DataSources(getApplicationContext());
        // The database is opened, read once and closed right away, so no connection stays open
        // while the screen is shown.
        dbHelper.open();
        SA05UserDetail = dbHelper.getTraineeDetails();
        dbHelper.close();



        // Listener for Login Button Click...
        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mobile field is checked without trimming here, so a value of only spaces
                // passes this test and is caught later when the trimmed value is compared.
                if (Objects.requireNonNull(ed_ExistingUserName.getText()).toString().equalsIgnoreCase("")) {
                    ed_ExistingUserName.requestFocus();
                    ed_ExistingUserName.setError("Enter Valid Mobile Number");
                } else if (Objects.requireNonNull(ed_ExistingUserPassword.getText()).toString().trim().equalsIgnoreCase("") ||
                        ed_ExistingUserPassword.getText().toString().trim().length() != 4) {
                    ed_ExistingUserPassword.requestFocus();
                    ed_ExistingUserPassword.setError("Enter Valid Pin");
                } else {
                    String pass = ed_ExistingUserPassword.getText().toString().trim();
                    String user = ed_ExistingUserName.getText().toString().trim();
                    if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                        // Second guard on the trimmed values; a mobile of "   " reaches this
                        // point, trims to "", and shows the invalid user name or password toast
                        // instead of calling the server.
                        if (!pass.equalsIgnoreCase("") && !user.equalsIgnoreCase("")) {

                            // The same entered pin fills both the pin and the password fields, and
                            // the same number fills both the mobile and the login name fields,
                            // because the later calls read getPin and getUser_Mobile.
                            otp.setPin(pass);
                            otp.setUser_Password(pass);
                            otp.setUser_Mobile(user);
                            otp.setUser_LoginName(user);

                            GetAccessTokenValueFromServer(otp);

                        } else {
                            Toast.makeText(LoginRatiDeviActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CustomToastUtils.customToastWithImageView(LoginRatiDeviActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                }
            }
        });

        tv_ForgetPassword.setOnClickListener(v -> {
            Toast.makeText(LoginRatiDeviActivity.this, "This Feature is Coming Soon", Toast.LENGTH_SHORT).show();
        });

        try {
            // Extras from the caller can prefill the mobile number and lock the field so only the
            // pin can be typed.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin = getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }
            // A locally stored trainee overrides any mobile number from the extras, because this
            // block runs after the extras block and sets the field again.
            if (SA05UserDetail != null) {
                if (SA05UserDetail.getMobileNo() != null && !SA05UserDetail.getMobileNo().equalsIgnoreCase("")) {
                    UserMobileNo = SA05UserDetail.getMobileNo();
                    ed_ExistingUserName.setText(SA05UserDetail.getMobileNo());
                    ed_ExistingUserName.setEnabled(false);
                }
            }


            ///Build animation for Forget Password
            Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            tv_ForgetPassword.setAnimation(startAnimation);
            tv_ForgetPassword.animate();


            //Here Check Logout Status if Click this Page for Logout
            SharedPreferences sp = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            String logoutstatus = sp.getString("Logout", "false");
            if (!logoutstatus.equalsIgnoreCase("false")) {
                SharedPreferences sharedPreferences = getSharedPreferences("UserObject", MODE_PRIVATE);
                String userObjectValue = sharedPreferences.getString("user_data", "");
            }


            //get Location Details
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Only permissions not yet granted are requested; if both are already granted, no
            // dialog appears.
            ArrayList<String> reEmpList = permissionsToRequest(permissions);
            if (reEmpList.size() > 0) {
                // The answer to this request arrives asynchronously, so the permission check a few
                // lines below usually still fails on first launch and onCreate returns early;
                // onResume checks again and registers for updates once permission exists.
                requestPermissions(reEmpList.toArray(new String[0]), ALL_PERMISSIONS_RESULT);
            }


            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Creating an empty criteria object
            Criteria criteria = new Criteria();
            // Getting the name of the provider that meets the criteria
            provider = locationManager.getBestProvider(criteria, false);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Returning here ends onCreate, which is safe only because every other setup step
                // is already done above.
                return;
            }
            // Reads the last cached fix, without waiting for a new one, so the coordinates stored
            // for login can be stale or absent until onLocationChanged runs again.
            Location location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");
                // Initialize the location fields
                onLocationChanged(location);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            String eror = ex.getMessage();
        }

    }

    /*-------------------------GetAccessTokenValueFromServer Funcation for getting my token parameter for this User--------------------*/
    private void GetAccessTokenValueFromServer(OTP otp) {

        // Progress dialog that cannot be dismissed by the user; every branch of the callback below
        // dismisses it if it is still showing.
        SweetAlertDialog alertDialog = new SweetAlertDialog(this);
        alertDialog.setTitleText(getResources().getString(R.string.please_wait));
        alertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        SharedPreferences apiurlurl = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String url = apiurlurl.getString("URL", null);
        // The stored server address is put into CallWebApi.url before getRetrofitBuilder is
        // called. A null is stored if the "ApiURL" preference was never written.
        CallWebApi.url = url;
        Retrofit retrofit = ApiClassRatiDevi.getRetrofitBuilder();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // The Basic credential is "mobile:pin"; for example "9876543210:1234" is 15 bytes, encodes
        // to 20 Base64 characters, and Base64.DEFAULT adds a trailing newline, giving 21
        // characters.
        String userNamePass = otp.getUser_Mobile() + ":" + otp.getPin();
        byte[] tokenByte = Base64.encode(userNamePass.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        String tokenBase64 = new String(tokenByte);
        // Dropping the last character removes that trailing newline so the header value is the 20
        // Base64 characters alone; this relies on the encoded credential fitting on one line.
        tokenBase64 = tokenBase64.substring(0, tokenBase64.length() - 1);
        Call<Object> callable1 = retrofitInterface.gettingGetAccessTokenValue("Basic " + tokenBase64);
        callable1.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismissWithAnimation();
                    }
                    // The token comes from the "Token" response header, not from the body; the
                    // body only has to be non-null for this branch to run.
                    String authToken = response.headers().get("Token");
                    SharedPreferences settings = LoginRatiDeviActivity.this.getSharedPreferences("DeviceID", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // The token is saved to preferences and to SharedPreferenceData before it is
                    // checked, so a null or "Unauthorized" value is stored too.
                    editor.putString("AccessToken", authToken);
                    editor.apply();
                    new SharedPreferenceData().SetToken(LoginRatiDeviActivity.this, authToken);
                    if (authToken != null && !authToken.equalsIgnoreCase("Unauthorized")) {
                        // The login call is posted to run after this callback returns; the network
                        // is checked again at that moment because it may have dropped since the
                        // click.
                        new Handler().post(() -> {
                            if (AndroidUtils.checkYourMobileDataConnection(LoginRatiDeviActivity.this)) {
                                GetLoginDetailsFromServer(otp);
                            } else {
                                Toast.makeText(LoginRatiDeviActivity.this, "No Internet connectivity", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(LoginRatiDeviActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismissWithAnimation();
                    }
                    // Any status other than 200, or a 200 with an empty body, shows the code; for
                    // example a 401 shows "Authenticate : 401".
                    Toast.makeText(LoginRatiDeviActivity.this, "Authenticate : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(LoginRatiDeviActivity.this, "Authenticate : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Formats a date as day, month and four-digit year joined by hyphens, in the given time zone
     * and with English digits, so the result does not depend on the device locale.
     */
    private String _formatDate(Date date, TimeZone simLocalTimeZone) {

        DateFormat sourceFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sourceFormat.setTimeZone(simLocalTimeZone);
        return sourceFormat.format(date);

    }

    /*-------------------------Get Login Details From Server With UserName and password funcation with Url Annotation--------------------*/
    private void GetLoginDetailsFromServer(OTP otp) {
        // The date is computed once per login and stamped on every teacher row saved below, so all
        // teachers from one response share it.
        String trancaction_DateTime = _formatDate(new Date(), TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog alertDialog = new SweetAlertDialog(this);
        alertDialog.setTitleText(getResources().getString(R.string.please_wait));
        alertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        SharedPreferences settings = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The defaults are "-1" for the device id and "0" for the token when nothing has been
        // stored yet. userType is always sent as "0".
        String deviceID = settings.getString("DeviceID", "-1");

        String accessToken = settings.getString("AccessToken", "0");
        String userType = "0";
        // This call uses the main URL from ApiClassRatiDevi, not the "ApiURL" preference used by
        // the token call.
        CallWebApi.url = ApiClassRatiDevi.mainURL;

        String mobile = otp.getUser_Mobile();
        // URL-encoding leaves plain digits unchanged, so a ten-digit number or the pin "1234" is
        // sent as typed.
        mobile = URLEncoder.encode(mobile);

        String pin = otp.getPin();
        pin = URLEncoder.encode(pin);

        // getClient is used here while the token call used getRetrofitBuilder, so the two requests
        // are built by different ApiClassRatiDevi methods.
        Retrofit retrofit = ApiClassRatiDevi.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        Call<Trainee> callable2 = retrofitInterface.GettingLoginDataFromServer(accessToken, mobile, pin, deviceID, userType);
        callable2.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(Call<Trainee> call, Response<Trainee> response) {

                if (response.code() == 200 && response.body() != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismissWithAnimation();
                    }
                    Trainee result = response.body();

                    DataSources dbHelper = new DataSources(LoginRatiDeviActivity.this);
                    dbHelper.open();
                    // The stored trainee rows are deleted before the mobile number is checked. A
                    // response with an empty or null mobile leaves the table empty, and the user
                    // is told the login details were not accepted.
                    dbHelper.delete_tbl_TraineeDetails();
                    dbHelper.close();

                    if (result.getMobileNo() != null && !result.getMobileNo().equalsIgnoreCase("")) {
                        if (result.getUser_Pin() == null) {
                            // A pin missing from the server reply is filled with the pin the user
                            // typed, so the stored trainee always carries a pin.
                            result.setUser_Pin(otp.getPin());
                        }
                        long TDV_PersonId = 0;

                        if (result.getMobileNo() != null) {

                            SharedPreferences appLocation = getSharedPreferences("AppLocation", MODE_PRIVATE);
                            // Coordinates come from the last onLocationChanged call; without a
                            // stored fix both default to "0.0".
                            String lat = appLocation.getString("latitude", "0.0");
                            String lon = appLocation.getString("longitude", "0.0");
                            result.setLattitude(lat);
                            result.setLongitude(lon);
                            result.setIsMarker("1");


                            dbHelper.open();
                            // A positive returned id is required below before any teacher data is
                            // saved or the next screen is opened; otherwise the dialog is already
                            // closed and the screen stays as it is.
                            TDV_PersonId = dbHelper.insertTraineePersonDetails(result);
                            dbHelper.close();

                            SharedPreferences settings = LoginRatiDeviActivity.this.getSharedPreferences("ApiURL", MODE_PRIVATE);
                            SharedPreferences.Editor editors = settings.edit();
                            // The server address used by the next token call is replaced with the
                            // URL held in the OTP object, which came from the caller's extras or
                            // is whatever a fresh OTP holds.
                            editors.putString("URL", otp.getPRD_URL());
                            editors.apply();

                        }
                        if (TDV_PersonId > 0) {
                            // Old teacher and photo tables are cleared only when the reply
                            // contains at least one teacher; an empty or null list leaves the
                            // previous rows in place.
                            if (result.getLstTeacher() != null && result.getLstTeacher().size() > 0) {
                                dbHelper.open();
                                dbHelper.delete_tbl_teacherDetails();
                                dbHelper.delete_tbl_ProfilePhoto();
                                dbHelper.delete_tbl_ProfilePhotoData();
                                dbHelper.close();
                                for (int i = 0; i < result.getLstTeacher().size(); i++) {
                                    // Null entries in the teacher list are skipped, and the
                                    // database is opened and closed once per teacher.
                                    if (result.getLstTeacher().get(i) != null) {
                                        //Set flow Date to table
                                        result.getLstTeacher().get(i).setServerDate(trancaction_DateTime);

                                        dbHelper.open();
                                        dbHelper.insert_tbl_teacherDetails(result.getLstTeacher().get(i));
                                        if (result.getLstTeacher().get(i).getLstProfilePhoto() != null && result.getLstTeacher().get(i).getLstProfilePhoto().size() > 0) {
                                            for (int j = 0; j < result.getLstTeacher().get(i).getLstProfilePhoto().size(); j++) {
                                                dbHelper.insert_tbl_ProfilePhotoDetails(result.getLstTeacher().get(i).getLstProfilePhoto().get(j));

                                                // The sync flag defaults to "true" only after the
                                                // photo details row is inserted, so the default
                                                // reaches the photo-taking row inserted next but not
                                                // the details row just written.
                                                if (result.getLstTeacher().get(i).getLstProfilePhoto().get(j).getProfile_IsSync() == null) {
                                                    result.getLstTeacher().get(i).getLstProfilePhoto().get(j).setProfile_IsSync("true");
                                                }
                                                dbHelper.insert_tbl_ProfilePhotoTakingData(result.getLstTeacher().get(i).getLstProfilePhoto().get(j));

                                                // The profile flag always comes from the first photo
                                                // of the teacher, whatever j is: "1" when its
                                                // embedding bytes are non-empty, else "0", written
                                                // for that photo's person id on each pass.
                                                if (result.getLstTeacher().get(i).getLstProfilePhoto().get(0) != null && result.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !result.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    dbHelper.updateProfile("1", result.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    dbHelper.updateProfile("0", result.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }

                                            }
                                        }
                                        dbHelper.close();


                                    }
                                }
                            }
                            // The network is checked once more before leaving; if it is gone the
                            // user stays here with the data already saved and can log in again.
                            if (AndroidUtils.checkYourMobileDataConnection(LoginRatiDeviActivity.this)) {
                                Intent intent = new Intent(LoginRatiDeviActivity.this, MasterDataRatiDeviActivity.class);
                                // The transition is overridden before startActivity and the login
                                // screen is finished, so back navigation does not return to it.
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                startActivity(intent);
                                finish();
                            } else {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismissWithAnimation();
                                }
                                CustomToastUtils.customToastWithImageView(LoginRatiDeviActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            }
                        }

                    } else {
                        Toast.makeText(LoginRatiDeviActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismissWithAnimation();
                    }
                    // Shown for any status other than 200 or for an empty body, with the status
                    // code appended.
                    Toast.makeText(LoginRatiDeviActivity.this, "सर्वर त्रुटि" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(LoginRatiDeviActivity.this, "Login : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void FindViewByIds() {
        ed_ExistingUserName = (TextInputEditText) findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = (TextInputEditText) findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = (AppCompatButton) findViewById(R.id.bt_Login);
        tv_ForgetPassword = findViewById(R.id.tv_ForgetPassword);
        tv_versionName = (TextView) findViewById(R.id.tv_versionName);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is not visible, matching the registration made in
        // onResume.
        locationManager.removeUpdates(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prompts for location every time the screen resumes while both GPS and network location
        // are off, including after returning from settings with location still off.
        if (canGetLocation() != true) {
            showSettingsAlert();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (provider != null) {
            // Asks for updates at most every 400 milliseconds and only after a move of at least 1
            // metre, delivered to onLocationChanged.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    /**
     * Keeps the order of the wanted list and returns only the permissions not yet granted; an
     * empty result means nothing needs to be requested.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false only when both the GPS and the network provider are off; an exception while
     * asking about a provider counts as that provider being off.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled, networkEnabled;
        try {
            gpsEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            gpsEnabled = false;
            e.printStackTrace();
        }
        try {
            networkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            networkEnabled = false;
            e.printStackTrace();
        }
        if (!gpsEnabled && !networkEnabled) {
            result = false;
        }
        return result;
    }

    /**
     * The dialog cannot be cancelled and has one button, which opens the system location settings;
     * when the user comes back, onResume runs the check again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.please_open_location));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setMessage("Location ");
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok_new),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());
        String accuracy = String.valueOf(location.getAccuracy());
        long timet = location.getTime();
        String provider = location.getProvider();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String fulldate = sdf.format(timet);

        SharedPreferences settings = getSharedPreferences("AppLocation", MODE_PRIVATE);
        SharedPreferences.Editor editors = settings.edit();
        editors.putString("latitude", lat);
        editors.putString("longitude", lng);
        editors.putString("dateTime", fulldate);
        editors.putString("provider", provider);
        editors.putString("accuracy", accuracy);
        editors.apply();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Toasts the name of each provider the user turns on while updates are registered.
        Toast.makeText(this, "Enabled new provider " + provider, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Toasts the name of each provider the user turns off while updates are registered.
        Toast.makeText(this, "Disabled provider " + provider, Toast.LENGTH_SHORT).show();
    }
}

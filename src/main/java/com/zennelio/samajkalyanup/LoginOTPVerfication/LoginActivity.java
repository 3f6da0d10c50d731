/*
 * A login screen that checks a mobile number and a 4-character pin and then authenticates against
 * a server in one or two asynchronous Retrofit steps. A click on the login button validates input,
 * fills the shared OTP object, and then either fetches an access token before requesting login
 * details or requests login details directly, depending on the stored base URL. The returned
 * trainee, teachers and profile photos replace the rows in the local database before the master
 * data screen opens. The activity also listens for location fixes and writes each one to
 * SharedPreferences, where the login step later reads latitude and longitude.
 */
package com.zennelio.samajkalyanup.LoginOTPVerfication;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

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
import com.zennelio.samajkalyanup.MasterDataActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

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
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class LoginActivity extends AppCompatActivity implements LocationListener {

    /**
     * View references are null until FindViewByIds runs in onCreate, so any code that touches them
     * must run after that call.
     */
    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    AppCompatButton bt_Login;
    /**
     * Holds the number from the launching intent, or the number of the locally stored trainee when
     * one exists.
     */
    String UserMobileNo;
    TextView tv_ForgetPassword, tv_versionName;
    /**
     * Request code passed to requestPermissions for the location permissions.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    /**
     * onCreate adds the fine and coarse location permissions here, and permissionsToRequest
     * filters this list down to the ones not yet granted.
     */
    private final ArrayList<String> permissions = new ArrayList<>();

    /**
     * Private preferences file whose MAIN_URL_KEY entry decides which login path the button takes.
     */
    private static final String PREF_NAME = "ApiPreferences";
    private static final String MAIN_URL_KEY = "mainURL";
    // default URL define
    private static String getMainURL(Context context) {
        // Returns the stored main URL, or the value CallWebApi.server builds from the literal when
        // no entry has been saved yet.
        return getSharedPreferences(context)
                .getString(MAIN_URL_KEY, CallWebApi.server("https://api.example/api/"));
    }
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    PackageInfo pInfo;
    String User_pin;
    Bundle bundle;
    /**
     * Starts as an empty OTP and is replaced in onCreate when the intent carries "OtpObject". The
     * login click then writes the typed credentials into whichever object is current.
     */
    OTP otp = new OTP();
    /**
     * Trainee read from the local database in onCreate, used only to prefill and lock the mobile
     * number field.
     */
    Trainee SA05UserDetail;
    private LocationManager locationManager;
    /**
     * Best provider name chosen in onCreate. onResume registers for updates only when this is
     * non-null.
     */
    private String provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // requireNonNull throws when the theme supplies no action bar. The title is set and the
        // bar is then hidden.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.Login));
        getSupportActionBar().hide();
        FindViewByIds();
        // The default OTP is replaced by the serialized "OtpObject" extra when that key is
        // present.
        if ((bundle = getIntent().getExtras()) != null && getIntent().hasExtra("OtpObject")) {
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
        }
        try {
            // If the package lookup fails, pInfo stays null and the next line dereferences it.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Shows the version string prefixed by the appVersionName resource text and one space.
        tv_versionName.setText(getResources().getString(R.string.appVersionName).concat(" ").concat(pInfo.versionName));
        //todo "Fatch Data From DataBase"
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        SA05UserDetail = dataSources.getTraineeDetails();
        dataSources.close();

        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is checked untrimmed here, so whitespace-only input passes this
                // test and is caught later by the trimmed check inside the connectivity branch.
                if (Objects.requireNonNull(ed_ExistingUserName.getText()).toString().equalsIgnoreCase("")) {
                    ed_ExistingUserName.requestFocus();
                    ed_ExistingUserName.setError("Enter Valid Mobile Number");
                } else if (Objects.requireNonNull(ed_ExistingUserPassword.getText()).toString().trim().equalsIgnoreCase("")
                        || ed_ExistingUserPassword.getText().toString().trim().length() != 4) {
                    ed_ExistingUserPassword.requestFocus();
                    ed_ExistingUserPassword.setError("Enter Valid Pin");
                } else {
                    String user_password = Objects.requireNonNull(ed_ExistingUserPassword.getText()).toString().trim();
                    user_password = ed_ExistingUserPassword.getText().toString().trim();
                    String user_name = Objects.requireNonNull(ed_ExistingUserName.getText()).toString().trim();
                    // Without connectivity, no credentials are written to otp and no request is
                    // made. Only the no-internet toast appears.
                    if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                        // Catches a username that was only spaces, which trims to "" here.
                        if (user_password.equalsIgnoreCase("") || user_name.equalsIgnoreCase("")) {
                            Toast.makeText(LoginActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                        } else {
                            // The same typed pin fills both the pin and password fields, and the
                            // number fills both the mobile and login-name fields. Later calls read
                            // only getPin and getUser_Mobile.
                            otp.setPin(user_password);
                            otp.setUser_Password(user_password);
                            otp.setUser_Mobile(user_name);
                            otp.setUser_LoginName(user_name);
                            String getURL = getMainURL(LoginActivity.this);
                            // When the stored URL equals this fixed literal, ignoring case, the
                            // token step is skipped and login details are requested directly. Any
                            // other URL, including the default, goes through
                            // GetAccessTokenValueFromServer first.
                            if (getURL != null && "http://demoapi.example/api/".equalsIgnoreCase(getURL)) {
                                GetLoginDetailsFromServer(otp);
                            } else {
                                GetAccessTokenValueFromServer(otp);
                            }
                        }
                    } else {
                        CustomToastUtils.customToastWithImageView(LoginActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                }
            }
        });
        // The forget-password link only shows a toast.
        tv_ForgetPassword.setOnClickListener(view -> Toast.makeText(this, "This Feature is Coming Soon", Toast.LENGTH_SHORT).show());
        try {
            // Both "PersonMobileNo" and "pin" must be non-null for the number to be prefilled and
            // the field locked.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null &&
                    getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin = getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }
            // Runs after the intent check, so a stored trainee with a non-empty number overrides
            // any number the intent supplied.
            if (SA05UserDetail != null && SA05UserDetail.getMobileNo() != null && !SA05UserDetail.getMobileNo().equalsIgnoreCase("")) {
                UserMobileNo = SA05UserDetail.getMobileNo();
                ed_ExistingUserName.setText(SA05UserDetail.getMobileNo());
                ed_ExistingUserName.setEnabled(false);
            }
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            tv_ForgetPassword.setAnimation(myAnim);
            tv_ForgetPassword.animate();

            SharedPreferences sharedPreferencesStatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            String logoutStatus = sharedPreferencesStatus.getString("Logout", "false");
            if (!logoutStatus.equalsIgnoreCase("false")) {
                SharedPreferences sharedPreferences = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                String LoginCredintial = sharedPreferences.getString("user_data", "");
            }
            // request location permissions that are not granted yet
            permissions.add(ACCESS_FINE_LOCATION);
            permissions.add(ACCESS_COARSE_LOCATION);
            // Only ungranted permissions are requested. When both are already granted, no dialog
            // appears.
            ArrayList<String> permissionsToRequest = permissionsToRequest(permissions);
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[0]), ALL_PERMISSIONS_RESULT);
            }
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Passing false lets getBestProvider return a provider even if it is currently
            // disabled.
            provider = locationManager.getBestProvider(criteria, false);
            // requestPermissions answers asynchronously, so on a first run this check still sees
            // neither permission and onCreate stops here without reading a location.
            if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // A cached fix, if any, is stored right away through onLocationChanged, so the login
            // step can use coordinates before a fresh update arrives.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");
                onLocationChanged(location);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void GetAccessTokenValueFromServer(OTP otp) {
        // The progress dialog cannot be cancelled by the user. Every response and failure branch
        // below dismisses it when it is still showing.
        SweetAlertDialog pDialog1 = new SweetAlertDialog(LoginActivity.this);
        pDialog1.setTitleText(getResources().getString(R.string.please_wait));
        pDialog1.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog1.setCancelable(false);
        pDialog1.setCanceledOnTouchOutside(false);
        pDialog1.show();

        RetrofitInterface apiInterface = ApiClass.getRetrofitBuilder(LoginActivity.this).create(RetrofitInterface.class);
        // Builds HTTP Basic credentials as "mobile:pin" in UTF-8.
        String authToken = otp.getUser_Mobile() + ":" + otp.getPin();
        String base64EncodedCredentials =
                Base64.encodeToString(authToken.getBytes(StandardCharsets.UTF_8),
                        Base64.DEFAULT);
        // Base64.DEFAULT ends the encoded text with a newline, which this substring removes. For
        // example, "u:p" encodes to "dTpw" plus a newline (length 5), substring(0, 4) gives
        // "dTpw", and the header value becomes "Basic dTpw".
        base64EncodedCredentials = "Basic "
                + base64EncodedCredentials.substring
                (0, base64EncodedCredentials.length() - 1);
        Call<Object> callGetAccessTocken = apiInterface.gettingGetAccessTokenValue(base64EncodedCredentials);

        callGetAccessTocken.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Success needs both status 200 and a non-null body. Any other status shows its
                // code in a toast.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog1.isShowing())
                        pDialog1.dismissWithAnimation();
                    // The token comes from the "Token" response header, not the body. It is saved
                    // both in the "DeviceID" preferences file, which GetLoginDetailsFromServer
                    // reads, and through SharedPreferenceData, before its value is checked.
                    String token = response.headers().get("Token");
                    SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("AccessToken", token);
                    editor.apply();
                    SharedPreferenceData preferences = new SharedPreferenceData();
                    preferences.SetToken(LoginActivity.this, token);
                    // A missing header, or the literal "Unauthorized" in any case, ends the flow
                    // with the invalid-credentials toast.
                    if (token != null && !token.equalsIgnoreCase("Unauthorized")) {
                        // Posts the login-details request onto the looper of the thread running
                        // this callback, after re-checking connectivity.
                        Handler handler = new Handler();
                        handler.post(() -> {
                            if (AndroidUtils.checkYourMobileDataConnection(LoginActivity.this)) {
                                GetLoginDetailsFromServer(otp);
                            } else {
                                Toast.makeText(LoginActivity.this, "No Internet connectivity", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //dismiss Progress
                    if (pDialog1.isShowing())
                        pDialog1.dismissWithAnimation();
                    Toast.makeText(LoginActivity.this, "Authenticate : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                //dismiss Progress
                if (pDialog1.isShowing())
                    pDialog1.dismissWithAnimation();
                Toast.makeText(LoginActivity.this, "सर्वर त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Formats a date as dd-MM-yyyy in the given zone, using English locale digits.
     */
    private String _formatDate(Date date, TimeZone timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    private void GetLoginDetailsFromServer(OTP otp) {
        String deviceID, Access_Token;
        // The date is taken in the Asia/Kolkata zone (UTC+5:30), so at 20:00 UTC the stored date
        // is already the next day's date.
        String CurrentDate = _formatDate(new Date(), TimeZone.getTimeZone("Asia/Kolkata"));
        //Progress
        SweetAlertDialog pDialog1 = new SweetAlertDialog(LoginActivity.this);
        pDialog1.setTitleText(getResources().getString(R.string.please_wait));
        pDialog1.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog1.setCancelable(false);
        pDialog1.setCanceledOnTouchOutside(false);
        pDialog1.show();
        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Defaults are "-1" for the device id and "0" for the access token when the token step was
        // skipped or never saved a value.
        deviceID = sharedPreferences.getString("DeviceID", "-1");
        Access_Token = sharedPreferences.getString("AccessToken", "0");
        // The single-argument URLEncoder.encode uses the platform default charset. For example, a
        // "+" in the pin becomes "%2B" and a space becomes "+".
        String _mobileNo = URLEncoder.encode(otp.getUser_Mobile());
        String user_Pin = URLEncoder.encode(otp.getPin());
        RetrofitInterface apiInterface = ApiClass.getClient(this).create(RetrofitInterface.class);

        // Arguments go in this order: access token, encoded mobile number, encoded pin, device id
        // and the fixed "0".
        Call<Trainee> Trainee = apiInterface.GettingLoginDataFromServer(Access_Token, _mobileNo, user_Pin, deviceID,
                "0");
        //Asyncronouse Api call
        Trainee.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(Call<Trainee> call, Response<Trainee> response) {
                // The dialog is dismissed at once on success, so the later database writes run
                // with no progress shown.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog1.isShowing())
                        pDialog1.dismissWithAnimation();
                    Trainee trainee = response.body();
                    long Count = 0;
                    DataSources ds = new DataSources(LoginActivity.this);
                    ds.open();
                    // The stored trainee row is cleared before the response's mobile number is
                    // checked. An empty or null number leaves no trainee stored, and the user is
                    // told the login details were not accepted.
                    ds.delete_tbl_TraineeDetails();//Delete trainee Details
                    ds.close();
                    // A number in the response is the only test of acceptance. The pin is not
                    // compared with the one typed.
                    if (trainee.getMobileNo() != null && !trainee.getMobileNo().equalsIgnoreCase("")) {
                        // A response without a pin gets the typed pin, so the stored trainee
                        // always carries one.
                        if (trainee.getUser_Pin() == null) {
                            trainee.setUser_Pin(otp.getPin());
                        }
                        if (trainee.getMobileNo() != null) {
                            // Coordinates come from the "AppLocation" file written by
                            // onLocationChanged, defaulting to "0.0" each when no fix has been
                            // stored yet.
                            SharedPreferences pref = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                            String latitude = pref.getString("latitude", "0.0");
                            String longitude = pref.getString("longitude", "0.0");
                            trainee.setLattitude(latitude);
                            trainee.setLongitude(longitude);
                            ds.open();
                            // Count is the value returned by the insert. Only a value above zero
                            // lets the teacher import and navigation run.
                            Count = ds.insertTraineePersonDetails(trainee);
                            ds.close();

                            // Saves the PRD_URL of the OTP passed in, which is the intent's object
                            // or the default one, under "URL" in the "ApiURL" file.
                            SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("URL", otp.getPRD_URL());
                            editor.apply();
                        }
                        // When Count is zero or below, nothing more happens: no toast, no
                        // navigation, and the dialog is already closed.
                        if (Count > 0) {
                            //insert teacher Details
                            if (trainee.getLstTeacher() != null && trainee.getLstTeacher().size() > 0) {
                                ds.open();
                                //delete TeacherDetails
                                ds.delete_tbl_teacherDetails();
                                //delete ProfilePhoto
                                ds.delete_tbl_ProfilePhoto();
                                //delete ProfilePhotoData
                                ds.delete_tbl_ProfilePhotoData();
                                ds.close();
                                // Null entries in the teacher list are skipped. Each remaining
                                // teacher is stamped with today's date before it is inserted.
                                for (int i = 0; i < trainee.getLstTeacher().size(); i++) {
                                    if (trainee.getLstTeacher().get(i) != null) {
                                        trainee.getLstTeacher().get(i).setServerDate(CurrentDate);
                                        ds.open();
                                        ds.insert_tbl_teacherDetails(trainee.getLstTeacher().get(i));
                                        if (trainee.getLstTeacher().get(i).getLstProfilePhoto() != null &&
                                                trainee.getLstTeacher().get(i).getLstProfilePhoto().size() > 0) {

                                            // Each photo goes into two tables. A null
                                            // Profile_IsSync is set to "true" only after the first
                                            // insert, so only the photo-taking table sees the
                                            // default.
                                            for (int p = 0; p < trainee.getLstTeacher().get(i).getLstProfilePhoto().size(); p++) {
                                                ds.insert_tbl_ProfilePhotoDetails(trainee.getLstTeacher().get(i).getLstProfilePhoto().get(p));
                                                if (trainee.getLstTeacher().get(i).getLstProfilePhoto().get(p).getProfile_IsSync() == null) {
                                                    trainee.getLstTeacher().get(i).getLstProfilePhoto().get(p).setProfile_IsSync("true");
                                                }
                                                ds.insert_tbl_ProfilePhotoTakingData(trainee.getLstTeacher().get(i).getLstProfilePhoto().get(p));
                                                // The flag passed to updateProfile is "1" when the
                                                // first photo in the list has non-empty embedding
                                                // bytes and "0" otherwise, keyed by that first
                                                // photo's person id. It is applied once per photo in
                                                // the loop.
                                                if (trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0) != null &&
                                                        trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null &&
                                                        !trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    ds.updateProfile("1", trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else
                                                    ds.updateProfile("0", trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                            }
                                        }
                                        ds.close();
                                    }
                                }
                            }
                            // Connectivity is checked again before opening MasterDataActivity. On
                            // success, this activity finishes, so Back does not return to the
                            // login screen.
                            if (AndroidUtils.checkYourMobileDataConnection(LoginActivity.this)) {
                                Intent i = new Intent(LoginActivity.this, MasterDataActivity.class);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                startActivity(i);
                                finish();
                            } else {
                                if (pDialog1.isShowing())
                                    pDialog1.dismissWithAnimation();
                                CustomToastUtils.customToastWithImageView(LoginActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            }
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pDialog1.isShowing())
                        pDialog1.dismissWithAnimation();
                    // A non-200 status, or a 200 with an empty body, shows the status code and the
                    // body in the toast.
                    Toast.makeText(LoginActivity.this, "सर्वर त्रुटि" + response.code() + " " + response.body(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                if (pDialog1.isShowing())
                    pDialog1.dismissWithAnimation();
                Toast.makeText(LoginActivity.this, "सर्वर त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run before any view field is used. onCreate calls it right after setContentView.
     */
    private void FindViewByIds() {
        ed_ExistingUserName = findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = findViewById(R.id.bt_Login);
        tv_ForgetPassword = findViewById(R.id.tv_ForgetPassword);
        tv_versionName = findViewById(R.id.tv_versionName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the updates registered in onResume, so this activity receives no location
        // callbacks while paused.
        locationManager.removeUpdates(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The settings dialog is shown before the permission check, so it also appears when the
        // location services are off but permissions were never granted.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (provider != null) {
            // Requests updates at most every 400 ms and only after a move of at least 1 metre.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    /**
     * Keeps the order of the wanted list. For example, with only coarse location granted, the
     * result is [ACCESS_FINE_LOCATION].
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
     * Uses the platform's checkSelfPermission, which reports the current grant state at the moment
     * of the call.
     */
    private boolean hasPermission(String permission) {
        return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns false only when both the GPS and network providers are disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // Each provider check has its own try, so a failure in one leaves that flag false without
        // skipping the other.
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
     * The dialog cannot be cancelled and offers only a button that opens the system location
     * settings. Returning from settings runs onResume again, which re-checks and shows the dialog
     * again if location is still off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("Location ");
        String positiveText = getResources().getString(R.string.ok_new);
        alertDialog.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        startActivity(intent);
                    }
                });

        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Latitude, longitude and accuracy (in metres) are stored as their String.valueOf text.
        // GetLoginDetailsFromServer later copies the first two onto the trainee.
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String acuracy = String.valueOf(location.getAccuracy());
        DateFormat dateFormat;
        long milliSeconds = location.getTime();
        String strProvider = location.getProvider();
        // The fix time is formatted as dd-MM-yyyy HH:mm:ss in the same zone used for the teachers'
        // server date.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",
                new java.util.Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String dateTime = dateFormat.format(milliSeconds);
        SharedPreferences sharedPreferences = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedPreferences.edit();
        editor.putString("latitude", latitude);//updating Latitude
        editor.putString("longitude", longitude);//updating Longitude
        editor.putString("dateTime", dateTime);//updating date Time
        editor.putString("provider", strProvider);//updating provider
        editor.putString("accuracy", acuracy);//updating accuracy
        // apply writes asynchronously. Each new fix overwrites all five keys in the "AppLocation"
        // file.
        editor.apply();
    }

    /**
     * Provider status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Provider enable and disable events only show a toast. Registration with the provider is
        // not changed here.
        Toast.makeText(this, "Enabled new provider " + provider, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Toast.makeText(this, "Disabled provider " + provider, Toast.LENGTH_SHORT).show();
    }
}

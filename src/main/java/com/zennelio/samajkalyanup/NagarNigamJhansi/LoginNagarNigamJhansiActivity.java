/*
 * Runs a mobile-number and 4-character PIN login screen, checks the input and connectivity, then
 * calls the login endpoint through Retrofit. A successful reply replaces the locally stored
 * trainee and teacher/profile-photo rows through DataSources, then opens
 * MasterDataNagarNigamJhansiActivity. The activity is also its own location listener. Each fix is
 * written to the "AppLocation" preferences, and the login reply copies those coordinates into the
 * stored trainee, so a fix saved before the login click is what gets recorded. The device id and
 * access token are read from the "DeviceID" preferences, which GetAccessTokenValueFromServer also
 * writes.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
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

/**
 * Registers itself for location updates in onResume and removes them in onPause, so fixes are only
 * collected while the screen is in the foreground.
 */
public class LoginNagarNigamJhansiActivity extends AppCompatActivity implements LocationListener {
    AppCompatButton bt_Login;
    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    TextView tv_ForgetPassword, tv_versionName;
    Bundle bundle;
    /**
     * Used only by the static getSharedPreferences and getMainURL helpers below.
     */
    private static final String PREF_NAME = "ApiPreferences";
    private static final String MAIN_URL_KEY = "mainURL";
    /**
     * Starts as an empty OTP and may be replaced by an intent extra. Each valid login click fills
     * its mobile and PIN fields before it is sent.
     */
    OTP otp = new OTP();
    /**
     * Trainee read from the local database in onCreate. A non-empty mobile number here pre-fills
     * and locks the user name field.
     */
    Trainee SA05UserDetail;
    PackageInfo pInfo;
    /**
     * Filled from the "PersonMobileNo" and "pin" extras, or from the stored trainee. User_pin is
     * kept but not put into the PIN field.
     */
    String UserMobileNo, User_pin;
    private LocationManager locationManager;
    private String provider;
    private final ArrayList<String> permissions = new ArrayList<>();
    /**
     * Request code passed to requestPermissions for the location permissions.
     */
    private final static int ALL_PERMISSIONS_RESULT = 1011;

    /**
     * Static overload taking a Context. Calls elsewhere with a (String, int) signature still
     * resolve to the activity's own Context method.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored "mainURL" value, or the result of CallWebApi.server on the built-in base
     * address when the key has never been written.
     */
    private static String getMainURL(Context context) {
        return getSharedPreferences(context).getString(MAIN_URL_KEY, CallWebApi.server("https://api.backend.example/api/"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_nagarnigamjhansi);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.Login));
        getSupportActionBar().hide();
        // Views must be bound right after setContentView, because the version label and both click
        // listeners below use them.
        FindViewByIds();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The OTP is replaced by the "OtpObject" extra only when that key is present.
            OTP extraOtp = (OTP) getIntent().getSerializableExtra("OtpObject");
            if (extraOtp != null)
                this.otp = extraOtp;
        }
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Shows the appVersionName string, a space, then the package versionName.
        tv_versionName.setText(getResources().getString(R.string.appVersionName).concat(" ").concat(pInfo.versionName));
        // The database is opened only around the single read and closed at once. The same
        // open/close pairing is used for every DataSources access in this class.
        DataSources ds = new DataSources(getApplicationContext());
        ds.open();
        SA05UserDetail = ds.getTraineeDetails();
        ds.close();
        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a non-empty user name (not trimmed), then a trimmed PIN of
                // exactly 4 characters, then connectivity. For example, " 1234 " passes as "1234",
                // while "123" or "12345" gets the pin error.
                String userName = Objects.requireNonNull(ed_ExistingUserName.getText()).toString();
                if (userName.equalsIgnoreCase("")) {
                    ed_ExistingUserName.requestFocus();
                    ed_ExistingUserName.setError("Enter Valid Mobile Number");
                } else {
                    String password = Objects.requireNonNull(ed_ExistingUserPassword.getText()).toString().trim();
                    if (ed_ExistingUserPassword.getText().toString().trim().equalsIgnoreCase("") || ed_ExistingUserPassword.getText().toString().trim().length() != 4) {
                        ed_ExistingUserPassword.requestFocus();
                        ed_ExistingUserPassword.setError("Enter Valid Pin");
                    } else {
                        String Password = ed_ExistingUserPassword.getText().toString().trim();
                        String Mobile = ed_ExistingUserName.getText().toString().trim();
                        if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                            // A user name made only of spaces passes the first check but trims to
                            // "" here, so it ends with the invalid-credentials toast instead of a
                            // field error.
                            if (!Password.equalsIgnoreCase("") && !Mobile.equalsIgnoreCase("")) {
                                // The same trimmed PIN goes into both the pin and password fields,
                                // and the mobile into both the mobile and login-name fields. The
                                // shared otp field is overwritten on every click.
                                otp.setPin(Password);
                                otp.setUser_Password(Password);
                                otp.setUser_Mobile(Mobile);
                                otp.setUser_LoginName(Mobile);
                                // The login call uses whatever access token is already stored in
                                // "DeviceID"; no token is fetched on this path.
                                GetLoginDetailsFromServer(otp);
                            } else
                                Toast.makeText(LoginNagarNigamJhansiActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();

                        } else {
                            CustomToastUtils.customToastWithImageView(LoginNagarNigamJhansiActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                        }
                    }
                }
            }
        });

        // The forget-password link only shows a toast.
        tv_ForgetPassword.setOnClickListener(v -> Toast.makeText(LoginNagarNigamJhansiActivity.this, "This Feature is Coming Soon",Toast.LENGTH_SHORT).show());

        try {
            // Both extras must be present for the mobile to be pre-filled. The field is then
            // disabled so the number cannot be edited.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin = getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }
            // Runs after the extras check, so a stored trainee's mobile number overrides one
            // passed in the intent.
            if (SA05UserDetail != null && SA05UserDetail.getMobileNo() != null && !SA05UserDetail.getMobileNo().equalsIgnoreCase("")) {
                UserMobileNo = SA05UserDetail.getMobileNo();
                ed_ExistingUserName.setText(SA05UserDetail.getMobileNo());
                ed_ExistingUserName.setEnabled(false);
            }

            Animation an = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            tv_ForgetPassword.setAnimation(an);
            tv_ForgetPassword.animate();
            SharedPreferences prefs22 = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            String logoutValue = prefs22.getString("Logout", "false");
            if (!logoutValue.equalsIgnoreCase("false")) {
                SharedPreferences sharedPref22 = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                String json = sharedPref22.getString("user_data", "");
            }

            // Both fine and coarse location are listed. Only those not yet granted are asked for.
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            ArrayList<String> permissionsToRequest = permissionsToRequest(permissions);
            if (permissionsToRequest.size() > 0) {
                // The permission request is asynchronous. On a first run the check below normally
                // still fails and onCreate returns there, and onResume registers updates once
                // permission exists.
                requestPermissions(permissionsToRequest.toArray(new String[0]),
                        ALL_PERMISSIONS_RESULT);
            }
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Uses empty Criteria with enabledOnly false, so the chosen provider may be switched
            // off. The provider field is reused in onResume.
            provider = locationManager.getBestProvider(criteria, false);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Seeds "AppLocation" straight away from the last known fix, through
            // onLocationChanged, so a login made before any fresh fix can still carry coordinates.
            Location location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");
                onLocationChanged(location);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception in this block ends the rest of the setup, such as the permission and
            // location steps, without telling the user.
            e.getMessage();
        }
    }

    /**
     * Sends Basic credentials built from mobile and PIN. A 200 reply with a body yields a token
     * from the "Token" response header, which is stored and, when usable, followed by the login
     * call.
     */
    private void GetAccessTokenValueFromServer(OTP otp) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(LoginNagarNigamJhansiActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getRetrofitBuilder().create(RetrofitInterface.class);
        String authString = otp.getUser_Mobile() + ":" + otp.getPin();
        // For a typical 10-digit mobile plus ":" and a 4-character PIN, the 15 bytes encode to 20
        // Base64 characters. Base64.DEFAULT then adds a newline, so the result is 21 characters
        // long.
        String encodedAuthString = Base64.encodeToString(authString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // drop the trailing newline added by Base64.DEFAULT
        encodedAuthString = encodedAuthString.substring(0, encodedAuthString.length() - 1);
        Call<Object> call = retrofitInterface.gettingGetAccessTokenValue("Basic " + encodedAuthString);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog.isShowing())
                        pDialog.dismissWithAnimation();
                    String AccessToken;
                    // The token comes from a response header, not the body. It may be null, and
                    // null is stored as well.
                    AccessToken = response.headers().get("Token");
                    SharedPreferences.Editor editor = getSharedPreferences("DeviceID", Context.MODE_PRIVATE).edit();
                    editor.putString("AccessToken", AccessToken);
                    editor.apply();
                    // The token is kept in two places: the "DeviceID" preferences, which
                    // GetLoginDetailsFromServer reads, and SharedPreferenceData.
                    SharedPreferenceData prefrence = new SharedPreferenceData();
                    prefrence.SetToken(LoginNagarNigamJhansiActivity.this, AccessToken);
                    // The literal "Unauthorized" in the header counts as a rejected login, the
                    // same as a missing header.
                    if (AccessToken != null && !AccessToken.equalsIgnoreCase("Unauthorized")) {
                        // Posting to a new Handler runs the login on the current looper after this
                        // callback returns. Retrofit on Android delivers the callback on the main
                        // thread.
                        new Handler().post(() -> {
                            if (AndroidUtils.checkYourMobileDataConnection(LoginNagarNigamJhansiActivity.this)) {
                                GetLoginDetailsFromServer(otp);
                            } else {
                                Toast.makeText(LoginNagarNigamJhansiActivity.this, "No Internet connectivity", Toast.LENGTH_SHORT).show();
                            }

                        });
                    } else {
                        Toast.makeText(LoginNagarNigamJhansiActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pDialog.isShowing())
                        pDialog.dismissWithAnimation();
                    // Any other status code, or an empty body, is shown with its numeric code, for
                    // example "Authenticate : 401".
                    Toast.makeText(LoginNagarNigamJhansiActivity.this, "Authenticate : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (pDialog.isShowing())
                    pDialog.dismissWithAnimation();
                t.getMessage();
            }
        });
    }


    /**
     * Formats as day-month-year in the given zone. For example, an instant at 20:00 UTC is 01:30
     * the next day in Asia/Kolkata (UTC+5:30), so the day field moves forward by one.
     */
    private String _formatDate(Date date, TimeZone timeZone) {
        DateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        formatter1.setTimeZone(timeZone);
        return formatter1.format(date);
    }

    /**
     * Calls the login endpoint with the stored token and device id plus the typed mobile and PIN.
     * A 200 reply with a body replaces the local trainee row and, when present, the teacher and
     * profile-photo tables, then moves to the master-data screen.
     */
    private void GetLoginDetailsFromServer(OTP userOtp) {
        // Computed once per call, so every teacher saved from this reply gets the same
        // Kolkata-local day stamp.
        String ServerDate = _formatDate(new Date(), TimeZone.getTimeZone("Asia/Kolkata"));
        final SweetAlertDialog pDialog = new SweetAlertDialog(LoginNagarNigamJhansiActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        SharedPreferences shp = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Missing keys are sent as the defaults "-1" and "0", not rejected.
        String DeviceId = shp.getString("DeviceID", "-1");
        String AccessToken = shp.getString("AccessToken", "0");
        // The one-argument URLEncoder.encode uses the platform default charset. Plain digits such
        // as "1234" come out unchanged.
        String UserMobileNo = URLEncoder.encode(userOtp.getUser_Mobile());
        String UserPinNo = URLEncoder.encode(userOtp.getPin());
        // Built with ApiClassRatiDevi.getClient(), while the token call uses getRetrofitBuilder().
        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // The last argument is always the fixed string "0".
        Call<Trainee> call = retrofitInterface.GettingLoginDataFromServer(AccessToken, UserMobileNo, UserPinNo, DeviceId, "0");
        call.enqueue(new Callback<Trainee>() {
            @Override
            public void onResponse(@NonNull Call<Trainee> call, @NonNull Response<Trainee> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog.isShowing())
                        pDialog.dismissWithAnimation();
                    Trainee ListUserResponse = response.body();
                    long val = 0;
                    DataSources dataSources = new DataSources(LoginNagarNigamJhansiActivity.this);
                    dataSources.open();
                    // The stored trainee is cleared on every 200 response with a body. When the
                    // mobile check below fails, the user is told the login details were not
                    // accepted.
                    dataSources.delete_tbl_TraineeDetails();
                    dataSources.close();
                    // A reply counts as a valid login only when it carries a non-empty mobile
                    // number.
                    if (ListUserResponse.getMobileNo() != null && !ListUserResponse.getMobileNo().equalsIgnoreCase("")) {
                        // When the server leaves the PIN out, the PIN the user typed is stored in
                        // its place.
                        if (ListUserResponse.getUser_Pin() == null) {
                            ListUserResponse.setUser_Pin(userOtp.getPin());
                        }
                        if (ListUserResponse.getMobileNo() != null) {
                            // Coordinates come from the last saved fix. They are "0.0" when no fix
                            // has been written yet.
                            SharedPreferences prf = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                            String latitude = prf.getString("latitude", "0.0");
                            String longitude = prf.getString("longitude", "0.0");
                            ListUserResponse.setLattitude(latitude);
                            ListUserResponse.setLongitude(longitude);
                            // Tags the stored record with the flag value "1" and an empty second
                            // flag before it is inserted.
                            ListUserResponse.setIsNagarNigam("1");
                            ListUserResponse.setIsATSSchool("");
                            dataSources.open();
                            // Only a result above zero lets the flow go on. Any other value ends
                            // it here with the dialog closed and no navigation.
                            val = dataSources.insertTraineePersonDetails(ListUserResponse);
                            dataSources.close();
                            SharedPreferences.Editor editor1 = getSharedPreferences("ApiURL",
                                    Context.MODE_PRIVATE).edit();
                            // The "URL" entry takes the PRD_URL carried by the OTP object, which
                            // may be the one passed in as the "OtpObject" extra.
                            editor1.putString("URL", userOtp.getPRD_URL());
                            editor1.apply();
                        }
                        if (val > 0) {
                            // The teacher and both profile-photo tables are cleared only when the
                            // reply has at least one teacher. An empty or missing list leaves the
                            // earlier rows in place.
                            if (ListUserResponse.getLstTeacher() != null && ListUserResponse.getLstTeacher().size() > 0) {
                                dataSources.open();
                                dataSources.delete_tbl_teacherDetails();
                                dataSources.delete_tbl_ProfilePhoto();
                                dataSources.delete_tbl_ProfilePhotoData();
                                dataSources.close();
                                // Null entries in the teacher list are skipped. Each other teacher
                                // is stamped with ServerDate before insertion.
                                for (int i = 0; i < ListUserResponse.getLstTeacher().size(); i++) {
                                    if (ListUserResponse.getLstTeacher().get(i) != null) {
                                        ListUserResponse.getLstTeacher().get(i).setServerDate(ServerDate);
                                        dataSources.open();
                                        dataSources.insert_tbl_teacherDetails(ListUserResponse.getLstTeacher().get(i));
                                        if (ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto() != null && ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().size() > 0) {
                                            // Each photo is inserted into two tables.
                                            // Profile_IsSync is set to "true" only after the first
                                            // insert, so only the second insert sees that value.
                                            for (int j = 0; j < ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().size(); j++) {
                                                dataSources.insert_tbl_ProfilePhotoDetails(ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(j));
                                                if (ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(j).getProfile_IsSync() == null) {
                                                    ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(j).setProfile_IsSync("true");
                                                }
                                                dataSources.insert_tbl_ProfilePhotoTakingData(ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(j));
                                                // The profile flag depends only on the first photo's
                                                // embedding bytes, so a teacher with three photos
                                                // gets the same update three times: "1" when the
                                                // bytes are non-empty, else "0".
                                                if (ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(0) != null && ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    dataSources.updateProfile("1", ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    dataSources.updateProfile("0", ListUserResponse.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }
                                            }
                                        }
                                        dataSources.close();
                                    }
                                }
                            }
                            // Connectivity is checked again before navigating. finish() removes
                            // the login screen from the back stack.
                            if (AndroidUtils.checkYourMobileDataConnection(LoginNagarNigamJhansiActivity.this)) {
                                Intent intent = new Intent(LoginNagarNigamJhansiActivity.this,
                                        MasterDataNagarNigamJhansiActivity.class);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                startActivity(intent);
                                finish();
                            } else {
                                // The dialog was already closed when the reply arrived, so this
                                // check normally finds it hidden.
                                if (pDialog.isShowing()) {
                                    pDialog.dismissWithAnimation();
                                }
                                CustomToastUtils.customToastWithImageView(LoginNagarNigamJhansiActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            }
                        }
                    } else {
                        Toast.makeText(LoginNagarNigamJhansiActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pDialog.isShowing())
                        pDialog.dismissWithAnimation();
                    // For a non-2xx code Retrofit's body() is null, so the toast shows the code
                    // followed by "null".
                    Toast.makeText(LoginNagarNigamJhansiActivity.this, "सर्वर त्रुटि" + response.code() + " " + response.body(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Trainee> call, @NonNull Throwable t) {
                if (pDialog.isShowing())
                    pDialog.dismissWithAnimation();
                // Shows the failure message after the fixed prefix.
                Toast.makeText(LoginNagarNigamJhansiActivity.this, "सर्वर त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the five views from activity_login_nagarnigamjhansi, so it must run after
     * setContentView.
     */
    private void FindViewByIds() {
        ed_ExistingUserName = findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = findViewById(R.id.bt_Login);
        tv_ForgetPassword = findViewById(R.id.tv_ForgetPassword);
        tv_versionName = findViewById(R.id.tv_versionName);
    }

    /**
     * Stops the updates registered in onResume while the screen is not visible.
     */
    protected void onPause() {
        super.onPause();
        locationManager.removeUpdates(this);
    }

    /**
     * Re-checks the location services on every resume, so coming back from settings without
     * turning any on shows the alert again.
     */
    protected void onResume() {
        super.onResume();
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (provider != null) {
            // Asks for updates no more often than every 400 ms and only after at least 1 metre of
            // movement. This is skipped when no provider was chosen in onCreate.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    /**
     * Keeps only the permissions not yet granted. For example, with fine granted and coarse not,
     * it returns just coarse.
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

    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when either GPS or network location is enabled. An exception from
     * isProviderEnabled counts as that provider being off.
     */
    public boolean canGetLocation() {
        boolean val = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            if (lm != null) {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (lm != null) {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (gps_enabled || network_enabled) {
            val = true;
        }
        return val;
    }

    /**
     * The dialog cannot be cancelled. Its only button opens the system location settings, and the
     * dialog closes on the click.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.please_open_location));
        alert.setCancelable(false);
        alert.setMessage("Location ");
        alert.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(intent);
            }
        });
        alert.show();

    }

    /**
     * Writes five string keys to "AppLocation" with apply(), so the write finishes in the
     * background. Only latitude and longitude are read back in this class, by the login reply.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String accuracy = String.valueOf(location.getAccuracy());
        long millisecond = location.getTime();
        String provider = location.getProvider();
        // SimpleDateFormat.format accepts the long as a Number of epoch milliseconds. The fix time
        // is shown in Kolkata time, for example "dd-MM-yyyy HH:mm:ss".
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String dateString = sdf.format(millisecond);
        SharedPreferences.Editor editor1 = getSharedPreferences("AppLocation", Context.MODE_PRIVATE).edit();
        editor1.putString("latitude", latitude);
        editor1.putString("longitude", longitude);
        editor1.putString("dateTime", dateString);
        editor1.putString("provider", provider);
        editor1.putString("accuracy", accuracy);
        editor1.apply();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        Toast.makeText(this, "Enabled new provider " + provider,
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        Toast.makeText(this, "Disabled provider " + provider,
                Toast.LENGTH_SHORT).show();
    }
}

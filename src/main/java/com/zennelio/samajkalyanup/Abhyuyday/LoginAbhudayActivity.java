/*
 * Runs a login screen that takes a mobile number and a four-digit PIN, sends them to the server
 * through Retrofit, and on a 200 reply replaces the locally stored trainee, teacher and
 * profile-photo rows with the returned data before opening MasterDataAbhudayActivity. While the
 * screen is open it also asks for location permission, listens for location updates, and writes
 * the latest fix into the "AppLocation" preferences, which the login callback reads back into the
 * saved trainee record. The "DeviceID" preferences are shared state: GetAccessTokenValueFromServer
 * writes "AccessToken" there, and GetLoginDetailsFromServer reads the device id and token from it.
 * The otp field carries the typed credentials from the click handler to the network calls.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
import android.view.View;
import android.view.Window;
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
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.Abhyuyday.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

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

/**
 * The activity registers itself as the LocationListener, so onLocationChanged is fed both by
 * requestLocationUpdates in onResume and by a direct call from onCreate with the last known fix.
 */
public class LoginAbhudayActivity extends AppCompatActivity  implements LocationListener {

    /**
     * Trainee row read from the local database in onCreate; when it has a non-empty mobile number,
     * that number fills and locks the username field.
     */
    com.zennelio.samajkalyanup.Entity.Trainee SA05UserDetail;
    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    TextView tv_ForgetPassword, tv_versionName;
    AppCompatButton bt_Login;
    /**
     * Filled from intent extras or from the stored trainee; the click handler reads the edit text
     * instead of this field.
     */
    String UserMobileNo;
    String User_pin;
    PackageInfo pInfo;

    Bundle bundle;
    /**
     * Credentials holder reused across taps, so each tap overwrites its pin and mobile fields; it
     * may be replaced by the OtpObject extra in onCreate.
     */
    OTP otp = new OTP();

    /**
     * Returns false only when both the GPS and network providers report disabled; an exception
     * from isProviderEnabled is printed and that provider counts as disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Check if GPS enabled
        boolean gps_enabled = false;
        // Check if Network enabled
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

        if (!gps_enabled && !network_enabled) {
            result = false;
        }

        return result;
    }

    /**
     * Non-cancelable dialog whose one button opens the system location settings; onResume shows it
     * whenever both providers are off, so coming back from settings with location still off shows
     * it again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.please_open_location));
        builder.setCancelable(false);
        builder.setMessage("Location ");
        builder.setPositiveButton(getResources().getString(R.string.ok_new), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            LoginAbhudayActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
        });


        builder.show();

    }

    /**
     * Keeps only the permissions not yet granted; for example, with fine granted and coarse denied
     * it returns just coarse, and an empty result means onCreate makes no request.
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

    private final ArrayList<String> permissions = new ArrayList<>();
    /**
     * Assigned in onCreate's try block and used by onPause and onResume to remove and request
     * updates.
     */
    private LocationManager locationManager;
    /**
     * Chosen by getBestProvider with empty Criteria and enabledOnly false, so it can name a
     * provider that is switched off; when it is null, onResume requests no updates.
     */
    private String provider;
    /**
     * Request code passed with the location permission prompt.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;





    @SuppressLint({"MissingPermission", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login__abhuday);

        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.Login));
        // The title is set first and the bar is then hidden, so the title is not on screen.
        getSupportActionBar().hide();
        FindViewByIds();


        bundle = getIntent().getExtras();
        if (bundle != null) {
            // otp is replaced by the serialized "OtpObject" extra only when that key is present.
            // Otherwise it keeps the fresh instance created at declaration.
            if (getIntent().hasExtra("OtpObject"))
                otp = (OTP) getIntent().getSerializableExtra("OtpObject");
        }


        // Package info supplies the version label, built as the appVersionName string, a space,
        // then versionName.
        try {
             pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_versionName.setText(getResources().getString(R.string.appVersionName).concat(" ").concat(pInfo.versionName));


        // The trainee table is opened, read once and closed; the result decides below whether the
        // username field is locked.
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        SA05UserDetail = dataSources.getTraineeDetails();
        dataSources.close();


        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: the username only has to be non-empty (untrimmed), then the
                // trimmed PIN must be exactly four characters; "12345" fails and "1234" passes.
                if (Objects.requireNonNull(ed_ExistingUserName.getText()).toString().equalsIgnoreCase("")) {
                    ed_ExistingUserName.requestFocus();
                    ed_ExistingUserName.setError("Enter Valid Mobile Number");
                } else if (Objects.requireNonNull(ed_ExistingUserPassword.getText()).toString().trim().equalsIgnoreCase("") || ed_ExistingUserPassword.getText().toString().trim().length() != 4) {
                    ed_ExistingUserPassword.requestFocus();
                    ed_ExistingUserPassword.setError("Enter Valid Pin");
                } else {
                    String password = ed_ExistingUserPassword.getText().toString().trim();
                    String username = ed_ExistingUserName.getText().toString().trim();

                    if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                        // A username of only spaces passes the first check but trims to "", so it
                        // ends here with the invalid-credentials toast.
                        if (password.equalsIgnoreCase("") || username.equalsIgnoreCase("")) {
                            Toast.makeText(LoginAbhudayActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                        } else {
                            // Pin and password both get the trimmed PIN, while mobile and login
                            // name both get the trimmed username.
                            otp.setPin(ed_ExistingUserPassword.getText().toString().trim()); //password
                            otp.setUser_Password(ed_ExistingUserPassword.getText().toString().trim());
                            otp.setUser_Mobile(ed_ExistingUserName.getText().toString().trim());
                            otp.setUser_LoginName(ed_ExistingUserName.getText().toString().trim());
                            // The login call goes straight to GetLoginDetailsFromServer, which
                            // sends whatever AccessToken is already stored ("0" if none).
                            GetLoginDetailsFromServer(otp);
                        }
                    } else {
                        com.zennelio.samajkalyanup.utility.CustomToastUtils.customToastWithImageView(
                                LoginAbhudayActivity.this,
                                R.drawable.ic_internet_connection_not_found,
                                getResources().getString(R.string.no_internet_connectivity));
                    }

                }
            }
        });

        tv_ForgetPassword.setOnClickListener(v -> Toast.makeText(LoginAbhudayActivity.this, "This Feature is Coming Soon", Toast.LENGTH_SHORT).show());


        try {

            // Prefill needs both the PersonMobileNo and pin extras; the stored-trainee check runs
            // after it, so a stored mobile number overrides the extra.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                    UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                    User_pin = getIntent().getExtras().getString("pin");
                    ed_ExistingUserName.setText(UserMobileNo);
                    ed_ExistingUserName.setEnabled(false);
                }
            }

            if (SA05UserDetail != null) {
                if (SA05UserDetail.getMobileNo() != null && !SA05UserDetail.getMobileNo().equalsIgnoreCase("")) {
                    UserMobileNo = SA05UserDetail.getMobileNo();
                    ed_ExistingUserName.setText(SA05UserDetail.getMobileNo());
                    ed_ExistingUserName.setEnabled(false);
                }

            }

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            tv_ForgetPassword.setAnimation(animation);
            tv_ForgetPassword.animate();

            // The logout flag reads as "false" when the key is absent.
            SharedPreferences preference = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            String logoutStatus = preference.getString("Logout", "false");

            if (!logoutStatus.equalsIgnoreCase("false")) {
                SharedPreferences preferences = getSharedPreferences("UserObject", LoginAbhudayActivity.MODE_PRIVATE);
                String userDataObject = preferences.getString("user_data", "");
            }


            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            ArrayList<String> permissionsToRequest = permissionsToRequest(permissions);

            // requestPermissions is asynchronous, and the check below runs at once, so on first
            // launch, before the user answers, the method returns without reading a last known
            // location.
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[0]),
                        ALL_PERMISSIONS_RESULT);
            }

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            provider = locationManager.getBestProvider(criteria, false);




            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The last known fix is passed to onLocationChanged so AppLocation gets coordinates
            // before any live update arrives.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");

                onLocationChanged(location);
            } else {
                Toast.makeText(LoginAbhudayActivity.this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            // Any exception in this block is dropped, and the setup steps after the throwing line
            // are skipped.
            ex.getMessage();
        }
    }


    /*  Server RestAPI Method */
    private void GetAccessTokenValueFromServer(com.zennelio.samajkalyanup.Entity.OTP otp) {
        // Builds a Basic auth header from mobile and PIN; on a 200 reply it stores the "Token"
        // response header as the access token and, when that token is usable, posts a login call
        // on the main thread.
        SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(LoginAbhudayActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();


        // This call is built from getRetrofitBuilder, while the login call uses getClient.
        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getRetrofitBuilder().create(RetrofitInterface.class);


        // For a mobile M and PIN 1234 the string is "M:1234", which is UTF-8 encoded and Base64
        // encoded before "Basic " is prefixed.
        String createToke = otp.getUser_Mobile() + ":" + otp.getPin();
        String encodedString = android.util.Base64.encodeToString(createToke.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
        String token1 = encodedString.substring(0, encodedString.length() - 1); // Remove the trailing newline added by Base64.DEFAULT
        String base64encodedUsernameAndPassword = "Basic " + token1;


        retrofitInterface.gettingGetAccessTokenValue(base64encodedUsernameAndPassword).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // Success needs code 200 and a non-null body, but the token itself comes from the
                // "Token" header, not from the body.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    String tokenData = response.headers().get("Token");

                    // The token is written before the null or "Unauthorized" check, so a failed
                    // reply still replaces AccessToken; a null value removes the key, and the
                    // login call would then send the default "0".
                    SharedPreferences prefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("AccessToken", tokenData);
                    editor.apply();

                    SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
                    sharedPreferenceData.SetToken(LoginAbhudayActivity.this, tokenData);


                    if (tokenData == null || tokenData.equalsIgnoreCase("Unauthorized")) {
                        Toast.makeText(LoginAbhudayActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    } else {

                        // A Handler made here uses the current thread's looper; Retrofit on
                        // Android delivers callbacks on the main thread, so the login call is
                        // posted there.
                        Handler handler = new Handler();
                        handler.post(() -> {
                            if (AndroidUtils.checkYourMobileDataConnection(LoginAbhudayActivity.this)) {
                                GetLoginDetailsFromServer(otp);
                            } else {
                                Toast.makeText(LoginAbhudayActivity.this, "No Internet connectivity", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // A non-200 reply shows the status, e.g. "Authenticate : 401".
                    String msg = "Authenticate : " + response.code();
                    Toast.makeText(LoginAbhudayActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // A network failure only closes the dialog; the user sees no message.
                t.getMessage();
            }
        });
    }

    /**
     * Formats the date as dd-MM-yyyy in the given zone; an instant at 20:00 UTC falls on the next
     * calendar day in Asia/Kolkata (UTC+5:30), so that next day is returned.
     */
    private String _formatDate(Date date, TimeZone zone) {
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        formatter.setTimeZone(zone);
        return formatter.format(date);
    }

    /*  Server RestAPI Method */
    private void GetLoginDetailsFromServer(OTP otp) {
        // Today's date in India time, stamped onto each saved teacher as ServerDate.
        String currentDate = _formatDate(new Date(), TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(LoginAbhudayActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // When the keys are absent, the device id defaults to "-1" and the token to "0".
        SharedPreferences settings = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceId = settings.getString("DeviceID", "-1");
        String token = settings.getString("AccessToken", "0");

        String siteId = "0";

        // The single-argument URLEncoder.encode uses the platform default charset; a "+" in the
        // input becomes "%2B".
        String userName = URLEncoder.encode(otp.getUser_Mobile());
        String password = URLEncoder.encode(otp.getPin());

        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        retrofitInterface.GettingLoginDataFromServer(token, userName, password, deviceId, siteId).enqueue(new Callback<com.zennelio.samajkalyanup.Entity.Trainee>() {
            @Override
            public void onResponse(Call<com.zennelio.samajkalyanup.Entity.Trainee> call, Response<Trainee> response) {
                // Status 200 with a body is the only path that touches the database.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    com.zennelio.samajkalyanup.Entity.Trainee trainee = response.body();

                    // Stays 0 unless the trainee insert runs; only a positive insert result leads
                    // on to the teacher sync and navigation.
                    long status1 = 0;

                    DataSources dataSources = new DataSources(LoginAbhudayActivity.this);
                    dataSources.open();
                    // The stored trainee row is deleted before the response is checked, so a reply
                    // without a mobile number leaves the table empty, and the user is told the
                    // login details were not accepted.
                    dataSources.delete_tbl_TraineeDetails();
                    dataSources.close();

                    if (trainee.getMobileNo() != null && !trainee.getMobileNo().equalsIgnoreCase("")) {


                        // When the reply carries no PIN, the typed PIN is stored with the record.
                        if (trainee.getUser_Pin() == null) {
                            trainee.setUser_Pin(otp.getPin());
                        }

                        if (trainee.getMobileNo() != null) {
                            // Coordinates come from AppLocation and default to "0.0" when no fix
                            // has been recorded yet.
                            SharedPreferences settings1 = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                            String latitude = settings1.getString("latitude", "0.0");
                            String longitude = settings1.getString("longitude", "0.0");

                            trainee.setLattitude(latitude);
                            trainee.setLongitude(longitude);

                            // These three fixed values are written on every trainee record saved
                            // by this method.
                            trainee.setIsNagarNigam("");
                            trainee.setIsATSSchool("");
                            trainee.setAbhuday("1");

                            dataSources.open();
                            status1 = dataSources.insertTraineePersonDetails(trainee);
                            dataSources.close();


                            // The URL stored under ApiURL comes from the OTP object, which changes
                            // only through the OtpObject intent extra; typing credentials does not
                            // alter it.
                            SharedPreferences prefs = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("URL", otp.getPRD_URL());
                            editor.apply();

                        }

                        if (status1 > 0) {
                            // Teacher and photo tables are cleared only when the reply lists
                            // teachers, so an empty or missing list leaves earlier teacher rows in
                            // place.
                            if (trainee.getLstTeacher() != null && trainee.getLstTeacher().size() > 0) {
                                dataSources.open();
                                dataSources.delete_tbl_teacherDetails();
                                dataSources.delete_tbl_ProfilePhoto();
                                dataSources.delete_tbl_ProfilePhotoData();
                                dataSources.close();


                                // Null teacher entries are skipped; the database is opened for
                                // each teacher and closed after that teacher's photos.
                                for (int i = 0; i < trainee.getLstTeacher().size(); i++) {
                                    if (trainee.getLstTeacher().get(i) != null) {
                                        trainee.getLstTeacher().get(i).setServerDate(currentDate);
                                        dataSources.open();
                                        dataSources.insert_tbl_teacherDetails(trainee.getLstTeacher().get(i));

                                        if (trainee.getLstTeacher().get(i).getLstProfilePhoto() != null && trainee.getLstTeacher().get(i).getLstProfilePhoto().size() > 0) {
                                            for (int j = 0; j < trainee.getLstTeacher().get(i).getLstProfilePhoto().size(); j++) {
                                                // Each photo goes into two tables; the first insert
                                                // sees the reply's sync flag, and the second sees
                                                // "true" when that flag was null.
                                                dataSources.insert_tbl_ProfilePhotoDetails(trainee.getLstTeacher().get(i).getLstProfilePhoto().get(j));

                                                if (trainee.getLstTeacher().get(i).getLstProfilePhoto().get(j).getProfile_IsSync() == null) {
                                                    trainee.getLstTeacher().get(i).getLstProfilePhoto().get(j).setProfile_IsSync("true");
                                                }

                                                dataSources.insert_tbl_ProfilePhotoTakingData(trainee.getLstTeacher().get(i).getLstProfilePhoto().get(j));
                                                // The profile flag depends on photo index 0, not j,
                                                // and is rewritten once per photo; a teacher with
                                                // three photos gets the same value written three
                                                // times, "1" if the first photo's embedding string
                                                // is non-empty and "0" otherwise.
                                                if (trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0) != null && trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    dataSources.updateProfile("1", trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    dataSources.updateProfile("0", trainee.getLstTeacher().get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }
                                            }
                                        }
                                        dataSources.close();

                                    }
                                }
                            }

                            // Connectivity is checked again before moving on; the data is already
                            // saved, so without a connection the user stays here with a toast.
                            if (AndroidUtils.checkYourMobileDataConnection(LoginAbhudayActivity.this)) {
                                Intent i = new Intent(LoginAbhudayActivity.this, MasterDataAbhudayActivity.class);
                                LoginAbhudayActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                startActivity(i);
                                finish();
                            } else {
                                if (sweetAlertDialog.isShowing()) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                                com.zennelio.samajkalyanup.utility.CustomToastUtils.customToastWithImageView(
                                        LoginAbhudayActivity.this,
                                        R.drawable.ic_internet_connection_not_found,
                                        getResources().getString(R.string.no_internet_connectivity));
                            }
                        }

                    } else {
                        Toast.makeText(LoginAbhudayActivity.this, getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The toast shows a fixed prefix, the code and String.valueOf of the body;
                    // Retrofit leaves the body null for non-2xx codes, so it usually ends in
                    // "null".
                    Toast.makeText(LoginAbhudayActivity.this, "सर्वर त्रुटि" + response.code() + " " + String.valueOf(response.body()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Trainee> call, Throwable t) {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // The failure toast shows the same fixed prefix followed by the throwable's
                // message.
                Toast.makeText(LoginAbhudayActivity.this, "सर्वर त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run after setContentView, since each lookup searches the inflated layout.
     */
    private void FindViewByIds() {
        ed_ExistingUserName = findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = findViewById(R.id.bt_Login);
        tv_ForgetPassword = findViewById(R.id.tv_ForgetPassword);
        tv_versionName = findViewById(R.id.tv_versionName);
    }

    /**
     * Stops the updates requested in onResume, so no location callbacks arrive while the screen is
     * paused.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onPause() {
        super.onPause();
        locationManager.removeUpdates(this);

    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the settings dialog reappears each time the user comes back
        // with both providers off.
        final boolean enabled = canGetLocation();
        if (!enabled) {
            showSettingsAlert();
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;

        }
        if (provider != null) {
            // Updates come no more often than every 400 ms and only after a move of at least 1
            // metre.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the previous AppLocation values: latitude, longitude and accuracy as
        // strings, the provider name, and the fix time as dd-MM-yyyy HH:mm:ss in India time.
        String lat = String.valueOf(location.getLatitude());
        String longg = String.valueOf(location.getLongitude());
        String accuracy = String.valueOf(location.getAccuracy());
        long time = location.getTime();
        String provider = location.getProvider();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));

        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        String dateTime = sdf.format(time);

        SharedPreferences prefs = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("latitude", lat);
        editor.putString("longitude", longg);
        editor.putString("dateTime", dateTime);
        editor.putString("provider", provider);
        editor.putString("accuracy", accuracy);
        editor.apply();

    }

    /**
     * Status changes are ignored; only new fixes and provider on or off events are acted on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Reports in a toast each provider that is switched on while updates are registered.
        Toast.makeText(this, "Enabled new provider " + provider,
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(String provider) {
        // Reports in a toast each provider that is switched off while updates are registered.
        Toast.makeText(this, "Disabled provider " + provider,
                Toast.LENGTH_SHORT).show();
    }

}

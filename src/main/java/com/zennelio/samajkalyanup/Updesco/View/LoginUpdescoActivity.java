/*
 * Presents a PIN login screen for a user whose mobile number is fixed in advance, and also records
 * the device location in shared preferences. onCreate binds the views, requests permissions, fills
 * the user name from intent extras or the locally stored SA05 user, and reads the last known
 * location; onResume and onPause register and remove location updates. A login click checks the
 * entered 4-digit PIN against the known PIN. GetAccessTokenValueFromServer then sends a Basic
 * authorization header, saves the returned token and chains to GetLoginDetailsFromServer, which
 * stores the returned user locally and opens the master-data activity. The steps share state
 * through the fields User_pin, UserMobileNo and otp and through several SharedPreferences files.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Headers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginUpdescoActivity extends AppCompatActivity implements LocationListener {
    /**
     * Starts as an empty OTP and is replaced by the "OtpObject" intent extra when present; the
     * login click fills its login name, mobile and PIN before it is passed to the token request.
     */
    OTP otp = new OTP();

    /**
     * Filled from the stored user object's type id only when the Logout flag is not "false" and
     * the id is non-zero; otherwise it stays empty.
     */
    String SA05TypeId = "";
    protected Bundle bundle;

    private AppCompatButton bt_Login;
    /**
     * user holds the server's login response; SA05UserDetail is the row read from the local SA05
     * table in onCreate and may be null when nothing is stored.
     */
    User user, SA05UserDetail;

    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    TextView tv_ForgetPassword, tv_versionName;

    /**
     * Both are read by the login click handler at click time, so the values assigned later in
     * onCreate are the ones the handler sees.
     */
    String User_pin,UserMobileNo;

    // Declaring a Location Manager
    private LocationManager locationManager;
    private String provider;
    /**
     * Request code for the location-only permission request, kept separate from the code 102 used
     * by getAllPermissionone.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    /**
     * Holds the subset of permissions not yet granted, computed once in onCreate.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();


    PackageInfo pInfo;


    /**
     * Returns true on API level 29 (Q) and above.
     */
    public static boolean isAndroidOreoOrHigher() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_updesco);

        // Takes the major number from the release string, so "15.1" gives 15 and enables the inset
        // handling, while "14" does not.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue tv = new TypedValue();
            if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = 0;

                int[] abSzAttr = {
                        android.R.attr.actionBarSize
                };

                //Obtain the styled attributes. 'typedArray' holds the values defined in abSzAttr
                TypedArray typedArray = this.obtainStyledAttributes(tv.resourceId, abSzAttr);
                // Falls back to -1 when the theme defines no size, and that value would then
                // become the top padding.
                actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
                typedArray.recycle();

                LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                rootLayout.setPadding(0, actionBarHeight, 0, 0);
            }

            // Applies the bottom system inset, such as the navigation bar or keyboard, as bottom
            // padding and keeps the other three paddings as they are.
            findViewById(R.id.rootLayout).
                    setOnApplyWindowInsetsListener((v, insets) -> {
                        final int paddingBottom = insets.getSystemWindowInsetBottom();
                        v.setPadding(v.getPaddingLeft(),
                                v.getPaddingTop(),
                                v.getPaddingRight(),
                                paddingBottom);
                        // Consuming the insets stops child views from applying the same bottom
                        // inset a second time.
                        return insets.consumeSystemWindowInsets();
                    });
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setTitle("Log IN");
        // The title is set but the action bar is hidden, so the top padding computed above takes
        // its place.
        getSupportActionBar().hide();

        // The views must be bound before any later step here calls setText or setOnClickListener
        // on them.
        FindViewByIds();

        // Requests six runtime permissions with code 102, and the location block further down
        // issues its own request with code 1011.
        getAllPermissionone();

        bundle = getIntent().getExtras();
        if (bundle != null && getIntent().hasExtra("OtpObject")) {
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
        }

        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Shown as "Version " followed by a space and the versionName from the package info.
        tv_versionName.setText("Version " + " " + pInfo.versionName);

        DataSources ds = new DataSources(getApplicationContext());
        ds.open();
        // Read once here; the click handler falls back to this row for the user name and PIN.
        SA05UserDetail = ds.getSA05Details();
        ds.close();

        bt_Login.setOnClickListener(v -> {

            // Only a PIN of exactly 4 characters after trimming goes on to the login checks;
            // anything else sets an error on the PIN field.
            if (ed_ExistingUserPassword.getText().toString().trim() != null && !ed_ExistingUserPassword.getText().toString().trim().equalsIgnoreCase("") && ed_ExistingUserPassword.getText().toString().trim().length() == 4) {
                String password = ed_ExistingUserPassword.getText().toString().trim();
                String username = ed_ExistingUserName.getText().toString().trim();
                if(username==null)
                {
                    if(SA05UserDetail!=null && SA05UserDetail.getUser_LoginName()!=null)
                    {
                        username = SA05UserDetail.getUser_LoginName();
                    }
                }
                // The PIN is looked up in this order: intent extra "pin", then the stored SA05
                // password, then the "pin" key in the "PersonMobile" preferences.
                if(User_pin==null)
                {
                    if(SA05UserDetail!=null && SA05UserDetail.getUser_Password()!=null)
                    {
                        User_pin = SA05UserDetail.getUser_Password();
                    }
                }

                if (User_pin == null)
                    User_pin = getSharedPreferences("PersonMobile", MODE_PRIVATE).getString("pin", null);

                // Connectivity is checked only after the PIN fallbacks, so the offline message
                // appears only for a correctly sized PIN.
                if (AndroidUtils.checkYourMobileDataConnection(this)) {

                    if (password != null && !password.equalsIgnoreCase("")) {
                        // The typed name must match UserMobileNo ignoring case; if UserMobileNo
                        // was never set, every attempt ends in the invalid message.
                        if (username != null && username.equalsIgnoreCase(UserMobileNo)) {
                            // The PIN is checked locally before any network call, for example
                            // typing "1234" when the stored PIN is "1234" proceeds to the token
                            // request.
                            if (User_pin != null && password.equalsIgnoreCase(User_pin)) {
                                otp.setUser_LoginName(username);

                                otp.setPin(password);
                                // The mobile field is set to the typed user name, which is what
                                // the Basic header and the login call send.
                                otp.setUser_Mobile(username);
                                GetAccessTokenValueFromServer(otp);
                            } else {
                                Toast.makeText(LoginUpdescoActivity.this, "Invalid username or password.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(LoginUpdescoActivity.this, "Invalid username or password.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginUpdescoActivity.this, "Invalid username or password.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CustomToastUtils.customToastWithImageView(LoginUpdescoActivity.this, R.drawable.ic_internet_connection_not_found, "No internet connection");
                }
            } else {
                ed_ExistingUserPassword.requestFocus();
                ed_ExistingUserPassword.setError("Enter Pin");
            }
        });


        try {
            // The mobile number and PIN are taken from the extras only when both are present; the
            // name field is then locked against editing.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin=getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }
            // Runs after the extras check, so a non-empty stored SA05 login name overrides the
            // mobile number from the extras.
            if (SA05UserDetail != null && SA05UserDetail.getUser_LoginName() != null && !SA05UserDetail.getUser_LoginName().equalsIgnoreCase("")) {
                UserMobileNo = SA05UserDetail.getUser_LoginName();
                ed_ExistingUserName.setText(SA05UserDetail.getUser_LoginName());
                ed_ExistingUserName.setEnabled(false);
            }

            SharedPreferences sharedPreferences = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            String Logout = sharedPreferences.getString("Logout", "false");

            // Any stored value other than "false", ignoring case, restores the user name and type
            // id from the JSON user object saved in the "UserObject" preferences.
            if (!Logout.equalsIgnoreCase("false")) {
                SharedPreferences userobject = getSharedPreferences("UserObject", MODE_PRIVATE);
                String SA05String = userobject.getString("user_data", "");
                User SA05UserObject = User.createObjectFromJson(SA05String);
                if (SA05UserObject != null) {
                    if (SA05UserObject.getUser_LoginName() != null && !SA05UserObject.getUser_LoginName().equalsIgnoreCase(""))
                        ed_ExistingUserName.setText("" + SA05UserObject.getUser_LoginName());
                    if (SA05UserObject.getUserType_Id() != 0) {
                        SA05TypeId = String.valueOf(SA05UserObject.getUserType_Id());
                    }
                }
            }

            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            // Keeps only the two location permissions that are not yet granted; nothing is
            // requested when both are already held.
            permissionsToRequest = permissionsToRequest(permissions);


            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        ALL_PERMISSIONS_RESULT);
            }

            // Acquire a reference to the system Location Manager
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Getting Current Location
            Criteria criteria = new Criteria();
            // Passing false lets getBestProvider return a provider even when it is currently
            // disabled.
            provider = locationManager.getBestProvider(criteria, false);


            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either location permission onCreate returns here and skips the
                // last-known-location lookup; onResume still checks permissions again before
                // registering updates.
                return;
            }

            Location location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");
                // Reuses the update callback so the cached fix is saved to preferences just like a
                // live update.
                onLocationChanged(location);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any exception stops the remaining steps of this block, including the location
            // lookup, with no message to the user.
            String error = e.getMessage();
        }

    }

    /**
     * Builds the list of six permissions, keeps those not yet granted and requests them in one
     * dialog with code 102; nothing is requested when all are granted.
     */
    private void getAllPermissionone() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (listPermissionsNeeded.size() > 0) {
            listPermissionsNeeded.clear();
        }
        listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        listPermissionsNeeded.add(Manifest.permission.CAMERA);
        listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);

        List<String> listPermissionsNeededVar = new ArrayList<>();

        for (int i = 0; i < listPermissionsNeeded.size(); i++) {
            int result = ActivityCompat.checkSelfPermission(this, listPermissionsNeeded.get(i));
            if (result
                    != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeededVar.add(listPermissionsNeeded.get(i));
            }
        }

        if (listPermissionsNeededVar.size() > 0) {
            String[] permissions = new String[listPermissionsNeededVar.size()];
            for (int i = 0; i < listPermissionsNeededVar.size(); i++) {
                permissions[i] = listPermissionsNeededVar.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 102);
        }
    }

    private void FindViewByIds() {

        ed_ExistingUserName = findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = findViewById(R.id.bt_Login);
        tv_ForgetPassword = findViewById(R.id.tv_ForgetPassword);
        tv_versionName = findViewById(R.id.tv_versionName);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }


    /**
     * Saves the latitude, longitude, provider and fix time to the "AppLocation" preferences,
     * overwriting the previous values each time.
     */
    @Override
    public void onLocationChanged(final Location location) {

        if (location != null) {

            String strlatitude = String.valueOf(location.getLatitude());
            String strlongitude = String.valueOf(location.getLongitude());
            long locationTime = location.getTime();
            String strlocationProvider = location.getProvider();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            // The fix time in epoch milliseconds is formatted in Asia/Kolkata time, for example 0
            // becomes "1970-01-01 05:30:00".
            String strdate = simpleDateFormat.format(locationTime);

            SharedPreferences sp = getSharedPreferences("AppLocation", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("latitude", strlatitude);
            editor.putString("longitude", strlongitude);
            editor.putString("dateTime", strdate);
            editor.putString("provider", strlocationProvider);
            editor.apply();

        }
    }


    @Override
    public void onProviderEnabled(String s) {
        Toast.makeText(this, "Enabled new provider " + s, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(String s) {
        Toast.makeText(this, "Disabled provider " + s, Toast.LENGTH_SHORT).show();

    }


    /**
     * Returns the wanted permissions not yet granted, in their original order; an empty input
     * gives an empty list.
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
        return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationManager != null) {
            // Stops the updates registered in onResume while the screen is not in the foreground.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The prompt appears on every resume while both the GPS and network providers are off.
        if (!canGetLocation()) {
            showSettingsAlert();
        }

        // Needs a provider from onCreate and at least one of the two location permissions; if
        // onCreate failed before choosing a provider, no updates are registered.
        if (provider != null && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Asks for updates at most every 400 ms and only after the device has moved at least 1
            // metre.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    /**
     * Returns false only when both the GPS and network providers are off; a provider that throws
     * on the check counts as off.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // Exceptions will be thrown if provider is not permitted.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!gps_enabled && !network_enabled) {
            result = false;
        }
        return result;
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; its only button opens the system
     * location settings.
     */
    public void showSettingsAlert() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.please_open_location));
        dialog.setCancelable(false);
        dialog.setMessage("Location ");
        dialog.setPositiveButton(getResources().getString(R.string.ok_new), (dialog1, which) -> {

            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);

        });

        dialog.show();
    }


    /**
     * Shows a blocking progress dialog, sends the Basic credentials to get a token, and on a
     * usable token moves on to the login details call.
     */
    private void GetAccessTokenValueFromServer(OTP otp) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);

        sweetAlertDialog.setTitleText("Please wait..!!");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);

        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        String URL = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        // Sets the static base URL from the "ApiURL" preferences before the Retrofit service is
        // built, so the call uses the saved address.
        CallWebApi.url = URL;


        RetrofitInterface apiService = ApiClass.getRetrofitBuilder().create(RetrofitInterface.class);

        // The credentials take the form mobile:pin, for example "9000000000:1234", which is
        // encoded as UTF-8 and then Base64 to build the "Basic ..." header.
        String usernamepassword = otp.getUser_Mobile() + ":" + otp.getPin();
        byte[] loginpasswordbase64bytes = new byte[0];
        try {
            loginpasswordbase64bytes = usernamepassword.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String loginpasswordbase64String = Base64.encodeToString((loginpasswordbase64bytes), Base64.DEFAULT);
        // Drop the trailing newline that Base64.DEFAULT appends
        String authorization = loginpasswordbase64String.substring(0, loginpasswordbase64String.length() - 1);
        String authheader = "Basic " + authorization;

        Call<Object> call;
        call = apiService.gettingGetAccessTokenValue(authheader);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    Headers headers = response.headers();
                    // The "Token" response header is saved as AccessToken before it is checked, so
                    // a null or "Unauthorized" value is also written to preferences.
                    String authheader = headers.get("Token");
                    SharedPreferences sharedAcessToken = getSharedPreferences("DeviceID", MODE_PRIVATE);
                    SharedPreferences.Editor editorA = sharedAcessToken.edit();
                    editorA.putString("AccessToken", authheader);
                    editorA.commit();
                    editorA.apply();
                    // Only a token that is present and not "Unauthorized" (ignoring case) leads to
                    // the second call; otherwise the user sees "Invalid user".
                    if (authheader != null && !authheader.equalsIgnoreCase("Unauthorized")) {

                        GetLoginDetailsFromServer(otp);
                    } else {
                        Toast.makeText(LoginUpdescoActivity.this, "Invalid user", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    // Any status other than 200, or a 200 with an empty body, is reported as a
                    // failed authentication.
                    Toast.makeText(LoginUpdescoActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(LoginUpdescoActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the saved token, the URL-encoded mobile and PIN, the stored device id and fixed extra
     * values to fetch the user record, then stores it and opens the master-data screen.
     */
    private void GetLoginDetailsFromServer(OTP otp) {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        try {
            sweetAlertDialog.setTitleText("Please wait..!!");
            sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);

            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
        } catch (Exception e) {
            // A failure while showing the progress dialog is only logged, and the request still
            // goes ahead.
            Log.i("LoginActivity", e.getMessage());
        }

        SharedPreferences deviceid = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = deviceid.getString("DeviceID", "-1");
        // These are the values saved earlier; the defaults "-1" and "0" are sent when nothing has
        // been stored.
        String AccessToken = deviceid.getString("AccessToken", "0");

        String URL = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        CallWebApi.url = URL;

        // URL-encodes the mobile and PIN so characters such as "+" or "&" reach the server
        // unchanged.
        String username = URLEncoder.encode(otp.getUser_Mobile());

        String password = URLEncoder.encode(otp.getPin());

        Call<User> call;
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        int Deviceidconvert = 0;
        // The fifth argument is always "0", from Deviceidconvert.
        call = apiService.GettingLoginDataFromServer(AccessToken, username, password, DeviceID, String.valueOf(Deviceidconvert), "Attendance");

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    SharedPreferences sharedPreferences = getSharedPreferences("UserObject", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stores the string form of the response body and resets the Logout flag to
                    // "false" in the "UserObject" preferences.
                    editor.putString("user_data", String.valueOf(response.body()));
                    editor.putString("Logout", "false");
                    editor.apply();
                    editor.commit();

                    user = response.body();

                    if (user != null && user.getUser_LoginName() != null) {
                        DataSources datasource = new DataSources(LoginUpdescoActivity.this);
                        datasource.open();
                        // Deletes the previous user, person and panchayat employee rows before
                        // inserting, so only the newly logged-in user remains in these tables.
                        datasource.deletetbl_SA05_UserDetails();
                        datasource.deletetbl_P02_Person();
                        datasource.delete_tbl_PanchayatEmployee();
                        datasource.close();

                        // Falls back to the PIN typed here when the server omits the password, so
                        // a later login can use the SA05 row for its PIN check.
                        if (user.getUser_Password() == null) {
                            user.setUser_Password(otp.getPin());
                        }
                        user.setISUpdesco("1");

                        datasource.open();
                        datasource.insertUserDetailsIntbl_SA05_UserDetails(user);
                        datasource.insertPersonDetailsIntbl_P02_Person(user);
                        datasource.close();

                        Intent intent = new Intent(LoginUpdescoActivity.this, TakingAllMasterDataUpdescoActivity.class);
                        // Clears this login screen from the stack along with finish(), so back
                        // from the next screen does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();


                    } else {
                        // A 200 response whose user has no login name leaves the local tables
                        // unchanged and the user stays on this screen.
                        Toast.makeText(LoginUpdescoActivity.this, "Errro Login ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Shows the HTTP status code, for example "Error : 500".
                    Toast.makeText(LoginUpdescoActivity.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(LoginUpdescoActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        AlertForFinish();
    }

    private void AlertForFinish() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText("Do you want to exit the app?");
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.show();

        // The buttons are attached after show(), and No only dismisses the dialog, leaving the
        // login screen as it was.
        pDialog.setCancelButton("No", sweetAlertDialog -> {
            if (sweetAlertDialog != null)
                sweetAlertDialog.dismissWithAnimation();
        });
        pDialog.setConfirmButton("Yes", sweetDialogt -> {
            finish();
        });
    }
}

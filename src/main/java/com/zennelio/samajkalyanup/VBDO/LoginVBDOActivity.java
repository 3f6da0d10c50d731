/*
 * Runs the login screen for the VBDO section. The user enters a login name and a 4-digit pin, and
 * the screen first checks them against values it already holds: intent extras, the stored SA05
 * user record and a saved pin. Login then takes two server calls. GetAccessTokenValueFromServer
 * sends Basic credentials and stores the returned token under DeviceID, and only then does
 * GetLoginDetailsFromServer read that token back, fetch the user, rewrite the local user tables
 * and open the next screen. Permission requests, a saved last location fix, an update check and a
 * location-settings prompt in onResume run alongside. The methods share SharedPreferences files
 * and the static CallWebApi base addresses.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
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
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also receives location fixes through LocationListener. Updates are registered in onResume and
 * removed in onPause.
 */
public class LoginVBDOActivity extends AppCompatActivity implements LocationListener {

    /**
     * Request code passed with the location-only permission request in onCreate. The broader
     * request in getAllPermissionone uses 102 instead.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    private LocationManager locationManager;
    AppCompatButton bt_Login;
    TextInputEditText ed_ExistingUserName, ed_ExistingUserPassword;
    /**
     * Starts as an empty OTP. onCreate replaces it with the serialized "OtpObject" extra when the
     * intent carries one, and the login click fills in its name, pin and mobile before sending it.
     */
    OTP otp = new OTP();
    TextView tv_versionName;
    User user, SA05UserDetail;
    Bundle bundle;
    PackageInfo pInfo;
    /**
     * The fields User_pin and UserMobileNo hold the expected credentials that a typed login must
     * match. They come from intent extras, the SA05 record or saved preferences. SA05TypeId stays
     * empty unless a stored user has a non-zero type id.
     */
    String User_pin, UserMobileNo, SA05TypeId = "";
    private String provider;
    /**
     * Holds the subset of permissions that is still ungranted when onCreate builds the location
     * request.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Collects the two location permissions checked in onCreate.
     */
    private ArrayList<String> permissions = new ArrayList<>();

    /**
     * Returns true on API level 29 (Q) and above.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    /**
     * Sets up the window and views, then asks for permissions and loads the stored SA05 user. It
     * wires the login button, prefills the login name and saves the last known location fix.
     * Everything after the click listener sits in one try block, so any exception there ends setup
     * silently.
     */
    @Override
    protected void onCreate(Bundle savedInstanteState) {
        super.onCreate(savedInstanteState);
        setContentView(R.layout.activity_login_prd_vbdo);

        // Android 15 and above
        if (Build.VERSION.SDK_INT >= 35) {
            // On API 35 and above, resolves the theme's actionBarSize and turns it into a pixel
            // height. That height becomes the root layout's top padding. If the attribute does not
            // resolve, no top padding is added.
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int[] attrs = new int[]{android.R.attr.actionBarSize};
                TypedArray a = obtainStyledAttributes(tv.resourceId, attrs);
                int actionBarHeight = a.getDimensionPixelSize(0, -1);
                a.recycle();

                LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                rootLayout.setPadding(0, actionBarHeight, 0, 0); // Adjust the top padding to account for the action bar
            }


            // Sets the bottom padding to the system window's bottom inset each time insets are
            // applied, and keeps the other three paddings as they are. The insets are then
            // consumed so that child views do not apply them again.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                int bottomInset = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                return insets.consumeSystemWindowInsets();
            });


        }

        // The title is set and then the action bar is hidden at once, so the title is never shown
        // on this screen.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setTitle(getResources().getString(R.string.Login));
        getSupportActionBar().hide();

        // The views must be bound here, before the click listener and the prefill code below use
        // them.
        FindViewByIds();
        getAllPermissionone();

        // otp keeps its default empty instance unless the "OtpObject" extra is present.
        bundle = getIntent().getExtras();
        if (bundle != null && getIntent().hasExtra("OtpObject")) {
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
        }

        // pInfo gives the version name shown in tv_versionName, formatted as the appVersionName
        // string, a space, then the version name.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_versionName.setText(getResources().getString(R.string.appVersionName).concat(" ").concat(pInfo.versionName));
        // Reads the single stored SA05 user, if any, from the local database. The database is
        // opened just for this read and closed again.
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        SA05UserDetail = dataSources.getSA05Details();
        dataSources.close();

        // Checks the typed pin and name against the expected credentials held in fields. Only on a
        // match, and only with a data connection, does it start the token request.
        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pin must be exactly 4 characters after trimming. Any other length puts the
                // "Enter Pin" error on the pin field.
                if (ed_ExistingUserPassword.getText().toString().trim() != null &&
                        !ed_ExistingUserPassword.getText().toString().trim().equalsIgnoreCase("") &&
                        ed_ExistingUserPassword.getText().toString().trim().length() == 4) {
                    // These locals shadow the fields of the same name. Below, the bare names are
                    // the typed values, and LoginVBDOActivity.this.X refers to the expected
                    // values.
                    String User_pin = ed_ExistingUserPassword.getText().toString().trim();
                    String UserMobileNo = ed_ExistingUserName.getText().toString().trim();

                    if (UserMobileNo == null && SA05UserDetail != null && SA05UserDetail.getUser_LoginName() != null) {
                        UserMobileNo = SA05UserDetail.getUser_LoginName();
                    }

                    // Fills the expected pin when none came from the intent. The stored SA05
                    // password is tried first, then the "pin" entry in the PersonMobile
                    // preferences.
                    if (LoginVBDOActivity.this.User_pin == null) {
                        if (SA05UserDetail != null && SA05UserDetail.getUser_Password() != null) {
                            LoginVBDOActivity.this.User_pin = SA05UserDetail.getUser_Password();
                        }
                    }
                    if (LoginVBDOActivity.this.User_pin == null) {
                        SharedPreferences preferences = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                        LoginVBDOActivity.this.User_pin = preferences.getString("pin", null);
                    }

                    // The connection check runs before the comparison, so with no connection a
                    // wrong pin gives the no-internet toast, not the invalid-credentials toast.
                    if (AndroidUtils.checkYourMobileDataConnection(LoginVBDOActivity.this)) {
                        // Login proceeds only when the typed name equals the expected name and the
                        // typed pin equals the expected pin, both ignoring case. For example, with
                        // an expected name "ab" and an expected pin "1234", typing "AB" and "1234"
                        // sends the request, while typing "1235" shows the invalid toast.
                        if (User_pin != null && !User_pin.equalsIgnoreCase("") && UserMobileNo != null && UserMobileNo.equalsIgnoreCase(LoginVBDOActivity.this.UserMobileNo) && LoginVBDOActivity.this.User_pin != null && User_pin.equalsIgnoreCase(LoginVBDOActivity.this.User_pin)) {
                            otp.setUser_LoginName(UserMobileNo);
                            otp.setPin(User_pin);
                            otp.setUser_Mobile(UserMobileNo);
                            GetAccessTokenValueFromServer(otp);
                        } else {
                            Toast.makeText(LoginVBDOActivity.this, getResources().getString(R.string.invalid_username_password), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CustomToastUtils.customToastWithImageView(LoginVBDOActivity.this, R.drawable.ic_internet_connection_not_found,
                                getResources().getString(R.string.no_internet_connectivity));
                    }
                } else {
                    // Reached when the pin is empty or is not 4 characters long.
                    ed_ExistingUserPassword.requestFocus();
                    ed_ExistingUserPassword.setError("Enter Pin");
                }
            }
        });

        try {

            // Credentials passed in the intent become the expected values, and the name field is
            // locked. All three conditions must hold, so a name without a pin is ignored here.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin = getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }
            // A stored SA05 user with a non-empty login name overrides any name from the intent.
            // It sets the expected name and locks the field.
            if (SA05UserDetail != null) {
                if (SA05UserDetail.getUser_LoginName() != null && !SA05UserDetail.getUser_LoginName().equalsIgnoreCase("")) {
                    UserMobileNo = SA05UserDetail.getUser_LoginName();
                    ed_ExistingUserName.setText(SA05UserDetail.getUser_LoginName());
                    ed_ExistingUserName.setEnabled(false);
                }
            }


            // The Logout entry defaults to "false" when it is absent, so the stored-user prefill
            // below runs only when some other value has been saved.
            SharedPreferences pref1 = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
            String Logoutstatus = pref1.getString("Logout", "false");

            // Parses the user JSON saved in UserObject. A non-empty login name from it overwrites
            // the name field's text, but not the expected UserMobileNo.
            if (!(Logoutstatus.equalsIgnoreCase("false"))) {
                SharedPreferences pref2 = getSharedPreferences("UserObject", MODE_PRIVATE);
                String user_data = pref2.getString("user_data", "");
                User user1 = User.createObjectFromJson(user_data);

                if (user1 != null) {
                    if (user1.getUser_LoginName() != null && !user1.getUser_LoginName().equalsIgnoreCase("")) {
                        ed_ExistingUserName.setText("" + user1.getUser_LoginName());
                    }
                    // A user type id of 0 is treated as absent and leaves SA05TypeId empty.
                    if (user1.getUserType_Id() != 0) {
                        SA05TypeId = String.valueOf(user1.getUserType_Id());
                    }
                }
            }
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Only permissions not yet granted are requested. If both are granted, no prompt is
            // shown.
            permissionsToRequest = permissionsToRequest(permissions);
            if (permissionsToRequest.size() > 0) {

                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        ALL_PERMISSIONS_RESULT);
            }
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // With an empty Criteria and enabledOnly set to false, the best provider may be one
            // that is currently disabled. The result can also be null, which onResume checks for
            // before requesting updates.
            provider = locationManager.getBestProvider(criteria, false);
            // Without either location permission, the method returns here. No last-known fix is
            // read, and onResume will not register for updates either.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // The last cached fix is saved at once through onLocationChanged, so AppLocation holds
            // a position even before any new update arrives.
            Location location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");
                onLocationChanged(location);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception during prefill or location setup is discarded, and the activity stays
            // open.
            ex.getMessage();
        }
    }

    /**
     * Requests storage, camera, both location permissions and audio together with request code
     * 102. Only the ones not already granted are included, and nothing is requested when all six
     * are held.
     */
    private void getAllPermissionone() {

        List<String> getpermission = new ArrayList<String>();
        List<String> getpermissionRequest = new ArrayList<>();
        if (getpermissionRequest.size() > 0) {
            getpermissionRequest.clear();
        }
        getpermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        getpermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getpermission.add(Manifest.permission.CAMERA);
        getpermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        getpermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        getpermission.add(Manifest.permission.RECORD_AUDIO);

        // Builds the list of permissions that are not yet granted, in the same order as the list
        // above.
        for (int i = 0; i < getpermission.size(); i++) {
            int result = ActivityCompat.checkSelfPermission(this, getpermission.get(i));
            if (result != PackageManager.PERMISSION_GRANTED) {
                getpermissionRequest.add(getpermission.get(i));
            }
        }
        if (getpermissionRequest.size() > 0) {
            String[] permissions = new String[getpermissionRequest.size()];
            for (int i = 0; i < getpermissionRequest.size(); i++) {
                permissions[i] = getpermissionRequest.get(i);
            }
            // Runs at the start of onCreate, before the separate location request with
            // ALL_PERMISSIONS_RESULT. The two prompts may therefore overlap.
            ActivityCompat.requestPermissions(this, permissions, 102);
        }
    }

    /**
     * Binds the four views that the rest of the screen uses. It must run after setContentView.
     */
    private void FindViewByIds() {
        ed_ExistingUserName = findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword = findViewById(R.id.ed_ExistingUserPassword);
        bt_Login = findViewById(R.id.bt_Login);
        tv_versionName = findViewById(R.id.tv_versionName);
    }

    /**
     * Saves the latest fix to the AppLocation preferences: latitude and longitude as decimal
     * strings, the fix time and the provider name. Each new fix overwrites the previous values.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            long dateTime = location.getTime();
            String provider = location.getProvider();
            // The fix time is epoch milliseconds, formatted in Asia/Kolkata (UTC+5:30). For
            // example, a time of 0 becomes "1970-01-01 05:30:00". The English locale keeps the
            // digits ASCII.
            SimpleDateFormat sdf_android = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            TimeZone tz_android = TimeZone.getTimeZone("Asia/Kolkata");
            sdf_android.setTimeZone(tz_android);
            String dateTime1 = sdf_android.format(dateTime);

            // apply writes asynchronously, so a reader straight after this call gets the values
            // from memory, not from disk.
            SharedPreferences.Editor editor = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
            editor.putString("latitude", latitude);
            editor.putString("longitude", longitude);
            editor.putString("dateTime", dateTime1);
            editor.putString("provider", provider);
            editor.apply();

        }
    }

    /**
     * Has an empty body. Only enable and disable events are reported to the user.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Shows a toast naming the provider that was enabled or disabled.
     */
    @Override
    public void onProviderEnabled(String provider) {
        Toast.makeText(this, "Enabled new provider " + provider,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Toast.makeText(this, "Disabled provider " + provider,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the wanted permissions that are not yet granted, in their original order. An empty
     * result means nothing needs to be requested.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<String>();
        for (String perm : wantedPermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Uses the framework checkSelfPermission directly, while other checks in this class go through
     * ActivityCompat.
     */
    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unregisters the listener that onResume registered, so no fixes arrive while the screen is
     * not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Runs each time the screen comes to the front. It checks for an app update when online, asks
     * the user to turn on location if every provider is off, and registers for location updates.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (AndroidUtils.checkYourMobileDataConnection(LoginVBDOActivity.this)) {
            IsAppUpdateAvailable();
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
        // Shows the settings dialog every time the screen resumes while both GPS and network
        // location are off.
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        // Updates are requested only when onCreate found a provider and at least one location
        // permission is granted. Either one is enough here, while onCreate required both to be
        // missing before it returned early.
        if (provider != null && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Asks for a fix at most every 400 ms and after a move of at least 1 metre. Each fix
            // lands in onLocationChanged.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Check App Update Available code">
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(LoginVBDOActivity.this)) {
            // Sets the shared static base addresses. The later login calls replace CallWebApi.url
            // with the value saved in the ApiURL preferences.
            CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
            CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");
            RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
            // Sends a one-element list describing this install. getApplicationInformation returns
            // null if reading the package info throws.
            Call<List<AppsUpdateInfo>> call = retrofitInterface.doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {

                    // Only the first element of a 200 response is examined. Anything else,
                    // including an empty list or a null flag, shows nothing.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            List<AppsUpdateInfo> appsUpdateInfos = response.body();
                            if (appsUpdateInfos.size() > 0) {
                                if (appsUpdateInfos.get(0).getIsUpdateAvailable() != null) {
                                    // The flag is compared ignoring case, so "YES" also triggers
                                    // the dialog.
                                    if (appsUpdateInfos.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {

                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginVBDOActivity.this);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                                        // The dialog cannot be dismissed by back or by an outside
                                        // tap. Its only button opens the store page.
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                                        sweetAlertDialog.setConfirmText("UPDATE").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                                try {
                                                    // Tries the market: URI first. If no app can handle
                                                    // it, the https store page is opened instead.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }
                                        });
                                        // The response arrives asynchronously, so the dialog is
                                        // shown only if the activity has not finished or been
                                        // destroyed in the meantime.
                                        if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();

                                    }
                                }
                            }
                        }
                    }
                }

                // Network failures are ignored, and the user sees nothing.
                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Builds a single AppsUpdateInfo with the app name, package, version code and version name. It
     * also adds the saved device id, which defaults to "-1" when none is stored. Any exception is
     * logged and null is returned.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {

        List<AppsUpdateInfo> appsUpdateInfos = new ArrayList<>();
        String appName = "";
        String appDecription = "";
        String packageName = "";
        String versionCode = "";
        String versionName = "";

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

            appName = getResources().getString(R.string.app_name);
            // The description field is filled with the same app_name string as the name.
            appDecription = getResources().getString(R.string.app_name);
            packageName = info.packageName;
            // versionCode is the integer version code turned into a string. For example, 12
            // becomes "12".
            versionCode = "" + info.versionCode;
            versionName = info.versionName;
            SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);

            String DeviceID = sharedPreferences.getString("DeviceID", "-1");
            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(appName);
            appsUpdateInfo.setAppDescription(appDecription);
            appsUpdateInfo.setPackageName(packageName);
            appsUpdateInfo.setVersionCode(versionCode);
            appsUpdateInfo.setVersionName(versionName);
            appsUpdateInfo.setApkFileName("");
            appsUpdateInfo.setDeviceUpdateRequestID(DeviceID);
            appsUpdateInfo.setAppID("6");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");
            appsUpdateInfos.add(appsUpdateInfo);
            return appsUpdateInfos;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="check gps on/off code">
    public boolean canGetLocation() {
        // Returns false only when both the GPS provider and the network provider are disabled. A
        // provider whose check throws counts as disabled.
        boolean result = true;
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabledGPS, enabledWiFi;

        // Check if GPS enabled
        try {
            enabledGPS = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            enabledGPS = false;
        }

        // Check if Network location enabled
        try {
            enabledWiFi = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            enabledWiFi = false;
        }

        if (!enabledGPS && !enabledWiFi) {
            result = false;
        }
        return result;
    }

    /**
     * Shows a dialog that cannot be cancelled and has only one button. That button opens the
     * system location settings.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        // Setting Dialog Message
        alertDialog.setMessage("" +
                "Location ");


        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            // Only opens the settings screen. When the user comes back, onResume runs
            // canGetLocation again and shows this dialog again if location is still off.
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }
    //</editor-fold>

    private void GetAccessTokenValueFromServer(final OTP otp) {
        // Shows a blocking progress dialog, then requests an access token using Basic credentials
        // built as mobile:pin. A usable token is saved and login continues in
        // GetLoginDetailsFromServer. Every other outcome dismisses the dialog and shows a toast.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginVBDOActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // The base URL comes from the ApiURL preferences. It is null if none has been saved.
        SharedPreferences pref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = (pref.getString("URL", null));
        RetrofitInterface retrofitInterface = ApiClass.getRetrofitBuilder().create(RetrofitInterface.class);
        // For example, a mobile of "ab" and a pin of "cd" give "ab:cd". UTF-8 encoding and
        // Base64.DEFAULT turn this into "YWI6Y2Q=\n", which is sent as "Basic YWI6Y2Q=".
        String AuthorizationKey = otp.getUser_Mobile() + ":" + otp.getPin();
        byte[] ConvertBase64 = new byte[0];
        try {
            ConvertBase64 = AuthorizationKey.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String Base64String = Base64.encodeToString(ConvertBase64, Base64.DEFAULT);

        // Drop the trailing newline added by Base64.DEFAULT
        Call<Object> call = retrofitInterface.gettingGetAccessTokenValue("Basic " + Base64String.substring(0, Base64String.length() - 1));
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-200 code or an empty body counts as an authentication failure, whatever
                // the Token header holds.
                if (response.code() == 200 && response.body() != null) {

                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The token arrives in the Token response header, not in the body. It is
                    // stored under DeviceID, where GetLoginDetailsFromServer reads it.
                    String AccessToken = response.headers().get("Token");
                    SharedPreferences.Editor editor = getSharedPreferences("DeviceID", MODE_PRIVATE).edit();
                    // A null token is also written. Putting null removes the key, so the next read
                    // falls back to the "0" default.
                    editor.putString("AccessToken", AccessToken);
                    editor.commit();
                    editor.apply();
                    // A header value of "Unauthorized", in any case, is treated as a rejected
                    // login.
                    if (AccessToken != null && !AccessToken.equalsIgnoreCase("Unauthorized")) {
                        GetLoginDetailsFromServer(otp);
                    } else {
                        Toast.makeText(LoginVBDOActivity.this, "" + getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(LoginVBDOActivity.this, "Authentication Failed..!!", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(LoginVBDOActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the user record with the saved token, device id, URL-encoded mobile and pin, a
     * version code of "0" and the "Attendance" tag. On success it replaces the stored user and
     * person rows and opens a screen chosen by the user's post id.
     */
    private void GetLoginDetailsFromServer(final OTP otp) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginVBDOActivity.this);

        try {
            sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
            sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
        } catch (Exception ex) {
            Log.i("LoginActivity", ex.getMessage());
        }
        // DeviceID falls back to "-1" and AccessToken to "0" when no value has been saved.
        SharedPreferences pref = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = pref.getString("DeviceID", "-1");
        String versionCode = "0";
        String AccessToken = pref.getString("AccessToken", "0");

        SharedPreferences pref1 = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = (pref1.getString("URL", null));

        // The one-argument URLEncoder.encode uses the platform default charset. The encoded pin is
        // also what gets stored as the password further down.
        String PersonMobileNo = URLEncoder.encode(otp.getUser_Mobile());
        String PassKey = URLEncoder.encode(otp.getPin());

        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);

        Call<User> call = retrofitInterface.GettingLoginDataFromServer(AccessToken, PersonMobileNo, PassKey, DeviceID, versionCode, "Attendance");
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // The progress dialog is dismissed on every path of this callback, so nothing
                // remains blocking the screen.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Saves the user as its string form and sets Logout back to "false". The
                    // onCreate prefill reads the user from these preferences.
                    SharedPreferences.Editor editor = getSharedPreferences("UserObject", MODE_PRIVATE).edit();
                    editor.putString("user_data", String.valueOf(response.body()));
                    editor.putString("Logout", "false");
                    editor.apply();
                    editor.commit();
                    user = response.body();
                    if (user != null && user.getUser_LoginName() != null) {
                        // The stored user and person tables are emptied before any new row is
                        // inserted, so only the user who logged in last is kept.
                        DataSources dataSources = new DataSources(LoginVBDOActivity.this);
                        dataSources.open();
                        dataSources.deletetbl_SA05_UserDetails();
                        dataSources.deletetbl_P02_Person();
                        dataSources.close();
                        // When the server returns no password, the URL-encoded pin is stored
                        // instead. The click handler later reads it back as the expected pin.
                        if (user.getUser_Password() == null) {
                            user.setUser_Password(PassKey);
                        }
                        if (user.getUser_LoginName() != null && !user.getUser_LoginName().equalsIgnoreCase("")) {
                            dataSources.open();
                            // Marks the stored user as a VBDO login before the same object is
                            // written to both tables.
                            user.setISVBDO("1");
                            dataSources.insertUserDetailsIntbl_SA05_UserDetails(user);
                            dataSources.insertPersonDetailsIntbl_P02_Person(user);
                            dataSources.close();
                            // The post id is compared as text. The value "11" opens the dashboard,
                            // and every other value opens the panchayat list.
                            if ("11".equalsIgnoreCase("" + user.getPost_Id())) {
                                Intent intent = new Intent(LoginVBDOActivity.this, VBDODashboardActivity.class);
                                // CLEAR_TOP together with finish() removes this login screen, so
                                // pressing back from the next screen does not return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(LoginVBDOActivity.this, VBDPanchayatListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(LoginVBDOActivity.this, "Invalid User..!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginVBDOActivity.this, "Login : " + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(LoginVBDOActivity.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            // A transport failure shows the error message, and the stored tables are left
            // untouched.
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(LoginVBDOActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back does not close the screen directly. It opens a confirmation dialog first.
     */
    @Override
    public void onBackPressed() {
        AlertForFinish();
    }

    /**
     * Shows a warning dialog that cannot be cancelled and asks whether to exit. "No" only
     * dismisses it, and "Yes" finishes the activity.
     */
    private void AlertForFinish() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LoginVBDOActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                if (sDialog != null) {
                    sDialog.dismissWithAnimation();
                }
            }
        });
        // Calls finish() without dismissing the dialog. The dialog is removed when the activity's
        // window goes away.
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                finish();
            }
        });
    }
}

/*
 * Runs the 4-digit PIN login for the attendance screens. If the device database already holds a
 * user row, the typed name and PIN are checked locally against it; if not, they are checked
 * against the server. The server path has two steps. First it gets an access token using Basic
 * auth and stores it in the "DeviceID" preferences. Then it fetches the user record and rewrites
 * the local user, person, panchayat and employee tables. Both paths choose the next screen from
 * the user's post id and the stored photo and location rows. Alongside login, onCreate and
 * onResume request runtime permissions, save the latest location fix into the "AppLocation"
 * preferences and ask the server whether an app update exists. The fields UserMobileNo, User_pin
 * and SA05UserDetail are filled during onCreate and read later by the click handlers, so that
 * setup must finish before the buttons are used.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.TakingAllMasterDataActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.UpdateMapLocationPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.BlockGPDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.DistrictDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.StateDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread.OTPGetThread;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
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
 * Registers itself as the LocationListener, so the provider chosen in onCreate delivers fixes to
 * onLocationChanged between onResume and onPause.
 */
public class LoginActivity extends AppCompatActivity implements LocationListener {

    AppCompatButton bt_Login;

    TextInputEditText ed_ExistingUserName,ed_ExistingUserPassword;

    Bundle bundle;
    OTP otp = new OTP();
    /**
     * SA05UserDetail is loaded once from the database in onCreate, and whether it has a login name
     * decides which login path the button takes; user receives the record returned by the server
     * login.
     */
    User user,SA05UserDetail;
    PackageInfo pInfo;
    /**
     * UserMobileNo and User_pin hold the expected login name and PIN, taken from intent extras or
     * the cached user; SA05TypeId is filled from the saved user JSON when the stored logout flag
     * is not "false".
     */
    String UserMobileNo,User_pin,SA05TypeId="";
    TextView tv_ForgetPassword,tv_versionName;
    /**
     * Request code for the location-only permission request in onCreate; the broader request in
     * getAllPermissionone uses 102 instead.
     */
    private static final int ALL_PERMISSIONS_RESULT = 1011;
    private LocationManager locationManager;
    private String provider;
    /**
     * permissions is filled in onCreate with the two location permissions, and
     * permissionsToRequest keeps only those not yet granted.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();


    /**
     * Returns true on API 29 and above; the routing code uses it to choose CapturePRDActivity,
     * otherwise ProfileCreationActivity.
     */
    public static boolean isAndroidOreoOrHigher() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_prd);
        try {
            // On API 34 and above, the root layout gets top padding equal to the theme's action
            // bar height and bottom padding equal to the system window inset, which keeps the form
            // clear of the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] attr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(tv.resourceId, attr);
                    // Falls back to -1 when the resolved style does not define the dimension; the
                    // TypedArray is recycled right away because it is not used after this read.
                    int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }
                // Runs every time window insets change; it replaces only the bottom padding and
                // keeps the top padding set above, and consuming the insets stops child views from
                // applying them again.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.Login));
            getSupportActionBar().hide();
        }

        // Back presses never close the screen directly; they open the confirm dialog in
        // AlertForFinish, which finishes only on "yes".
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                AlertForFinish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Views must be bound before the listeners and setText calls below use them, otherwise
        // those calls would hit null fields.
        FindViewByIds();
        // Asks in one request for storage, camera, location and audio permissions that are not yet
        // granted.
        getAllPermissionone();

        // An OTP object passed in by the previous screen replaces the empty default; its PRD_URL
        // is what the server login later saves as the API base URL.
        if ((bundle=getIntent().getExtras())!=null && getIntent().hasExtra("OtpObject"))
        {
            otp=(OTP) getIntent().getSerializableExtra("OtpObject");
        }


        try{
            pInfo=getPackageManager().getPackageInfo(getPackageName(),0);
            if (pInfo!=null)
            {
                // The label string, a space and the installed versionName are joined into one
                // text; if package lookup fails, the label stays as laid out.
                tv_versionName.setText(getResources().getString(R.string.appVersionName).concat(" ").concat(pInfo.versionName));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // The cached user is read once and closed at once; the later code treats a null result, or
        // one with no login name, as "no cached user", and that sends login to the server path.
        DataSources dataSources=new DataSources(getApplicationContext());
        dataSources.open();
        SA05UserDetail=dataSources.getSA05Details();
        dataSources.close();

        tv_ForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgot-PIN needs a known mobile number. It sends an OTP request built from the
                // stored device id, the app signature hash, and the cached user's type, name and
                // designation.
                if (UserMobileNo!=null && !UserMobileNo.toString().trim().equalsIgnoreCase("") && otp!=null)
                {
                    if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext()))
                    {
                        otp.setUser_Mobile(UserMobileNo.trim());
                        otp.setSA10_UserType_Id(String.valueOf(SA05UserDetail.getUserType_Id()));

                        SharedPreferences prefBuff=getSharedPreferences("DeviceID",Context.MODE_PRIVATE);
                        String DeviceID=prefBuff.getString("DeviceID","");
                        otp.setDevice_Id(DeviceID);
                        // get hashcode for sms retrieval api
                        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(LoginActivity.this);
                        otp.setHashCodeString(appSignatureHashHelper.getAppSignatures().get(0));
                        otp.setPerson_Name(SA05UserDetail.getPerson_Name());
                        otp.setO10_PostId(String.valueOf(SA05UserDetail.getDesignation_Id()));
                        // Runs the OTP request asynchronously in "OTP" mode; this screen does not
                        // wait for the result.
                        new OTPGetThread(LoginActivity.this,otp, "OTP",null,null,null).execute();
                    }else {

                        CustomToastUtils.customToastWithImageView(LoginActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                }
                else {

                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.User_Mobile_No_is_Wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        bt_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The PIN must be exactly 4 characters after trimming; for example "1234 " passes
                // as "1234", while "123" or an empty field falls to the error branch at the end.
                if (ed_ExistingUserPassword.getText().toString().trim()!=null && !ed_ExistingUserPassword.getText().toString().trim().equalsIgnoreCase("") && ed_ExistingUserPassword.getText().toString().trim().length()==4 )
                {

                    String pin= ed_ExistingUserPassword.getText().toString().trim();
                    String User_LoginName= ed_ExistingUserName.getText().toString().trim();

                    if (User_LoginName==null)
                    {
                        if (SA05UserDetail!=null && SA05UserDetail.getUser_LoginName()!=null)
                        {
                            User_LoginName=SA05UserDetail.getUser_LoginName();
                        }
                    }

                    // The expected PIN is looked up in order: intent extra (set in onCreate), then
                    // the cached user's password, then the "pin" key in "PersonMobile"
                    // preferences. Because User_pin is a field, once found it is not looked up
                    // again on later clicks.
                    if (User_pin==null)
                    {
                        if (SA05UserDetail!=null && SA05UserDetail.getUser_Password()!=null)
                        {
                            User_pin=SA05UserDetail.getUser_Password();
                        }
                    }

                    if (User_pin==null)
                    {
                        SharedPreferences sharedPreferences=getSharedPreferences("PersonMobile",Context.MODE_PRIVATE);
                        User_pin=sharedPreferences.getString("pin",null);
                    }

                    // A cached login name selects the offline check; without one, the credentials
                    // must be verified by the server.
                    if (SA05UserDetail!=null && SA05UserDetail.getUser_LoginName()!=null)
                    {
                        SharedPreferences sharedPreferences=getSharedPreferences("Logoutstatus",Context.MODE_PRIVATE);
                        // The flag defaults to "False". When it reads "True", a PIN equal to
                        // User_pin (compared before trimming) goes straight to the dashboard
                        // without checking the name.
                        String LogoutStatus=sharedPreferences.getString("Logout","False");

                        if (LogoutStatus.equalsIgnoreCase("True") && User_pin!=null && ed_ExistingUserPassword.getText().toString().equalsIgnoreCase(User_pin))
                        {
                            Intent i = new Intent(LoginActivity.this, DashBoardPRDActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }else {

                            String userLoginName=ed_ExistingUserName.getText().toString().trim();
                            String userpassword=ed_ExistingUserPassword.getText().toString().trim();
                            // Name and PIN are both compared case-insensitively. On a match, the
                            // Logout flag is reset to "false" so the shortcut above is not taken
                            // on the next login until something sets it back to "True".
                            if (userLoginName.equalsIgnoreCase(SA05UserDetail.getUser_LoginName()) && userpassword.equalsIgnoreCase(User_pin))
                            {
                                SharedPreferences.Editor  editor=getSharedPreferences("Logoutstatus",Context.MODE_PRIVATE).edit();
                                editor.putString("Logout","false");
                                editor.apply();

                                // Three lists are read before routing: panchayat photos for this
                                // person, profile photos flagged true, and checked gram
                                // panchayats. The database is closed before any screen starts.
                                DataSources dataSources=new DataSources(LoginActivity.this);
                                dataSources.open();
                                List<tbl_PanchayatPhoto> tPanchayatPhotoList=dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(SA05UserDetail.getPerson_Id()));
                                List<tbl_ProfilePhoto> tbl_profilePhotoList =dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                                List<G06_GramPanchayat> g06_gramPanchayatList = dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                                dataSources.close();
                                // Post ids 5, 10, 3 and 17 go to fixed dashboards whatever the
                                // photo data says. For example, post id 10 with no checked
                                // panchayat goes to SachivPanchayatListActivity, while one or more
                                // checked panchayats go to SachivCommonDashboardActivity.
                                if (SA05UserDetail.getPost_Id()==5)
                                {
                                    Intent i = new Intent(LoginActivity.this, BlockGPDashboardPageActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                                else if (SA05UserDetail.getPost_Id()==10)
                                {
                                    if (g06_gramPanchayatList != null && !g06_gramPanchayatList.isEmpty()) {
                                        Intent i = new Intent(LoginActivity.this, SachivCommonDashboardActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                    }else {

                                        Intent i = new Intent(LoginActivity.this, SachivPanchayatListActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                    }
                                }

                                else if (SA05UserDetail.getPost_Id()==3)
                                {
                                    Intent i = new Intent(LoginActivity.this, DistrictDashboardPageActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                                else if (SA05UserDetail.getPost_Id()==17){
                                    Intent i=new Intent(LoginActivity.this, StateDashboardPageActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finish();
                                }
                                else if (tPanchayatPhotoList != null && !tPanchayatPhotoList.isEmpty())
                                {
                                    if (tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty())
                                    {
                                        Intent i = new Intent(LoginActivity.this, DashBoardPRDActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // CLEAR_TASK together with NEW_TASK empties the current
                                        // task, so back from the next screen cannot return to this
                                        // login screen; the fixed-dashboard branches above use
                                        // only NEW_TASK and CLEAR_TOP.
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                        finish();
                                    }
                                    else if (SA05UserDetail.getDesignation_IsHead()!=null && !SA05UserDetail.getDesignation_IsHead().equalsIgnoreCase("") && SA05UserDetail.getDesignation_IsHead().equalsIgnoreCase("1"))
                                    {
                                        Intent i = new Intent(LoginActivity.this, AdminPersonsActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                        finish();
                                    }
                                    else {

                                        if (isAndroidOreoOrHigher())
                                        {
                                            Intent i = new Intent(LoginActivity.this, CapturePRDActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(i);
                                            finish();

                                        }else {

                                            Intent i = new Intent(LoginActivity.this, ProfileCreationActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                }
                                else {
                                    Intent i=new Intent(LoginActivity.this, UpdateMapLocationPRDActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                    finish();
                                }

                            }else {
                                Toast.makeText(LoginActivity.this, ""+getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    else {
                        // The server path needs connectivity, a typed name equal to UserMobileNo
                        // and a PIN equal to User_pin. With no cached user these two come only
                        // from the intent extras, so without extras the invalid toast is shown.
                        if (AndroidUtils.checkYourMobileDataConnection(LoginActivity.this))
                        {
                            if (pin!=null && !pin.equalsIgnoreCase("") && User_LoginName!=null && User_LoginName.equalsIgnoreCase(UserMobileNo) && User_pin!=null && pin.equalsIgnoreCase(User_pin))
                            {
                                // The login name is also set as the mobile number, because the
                                // token request builds its Basic credentials from mobile and PIN.
                                otp.setUser_LoginName(User_LoginName);
                                otp.setPin(pin);
                                otp.setUser_Mobile(User_LoginName);
                                GetAccessTokenValueFromServer(otp);
                            }else {

                                Toast.makeText(LoginActivity.this,getResources().getString(R.string.invalid_username_password),Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            CustomToastUtils.customToastWithImageView(LoginActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                        }

                    }

                }
                else {
                    // Reached for an empty PIN or any length other than 4; focus moves to the PIN
                    // field so the error is visible.
                    ed_ExistingUserPassword.requestFocus();
                    ed_ExistingUserPassword.setError("Enter Pin");
                }
            }
        });

        try {
            // Both extras, PersonMobileNo and pin, must be present before either is used; the name
            // field is then locked so the typed name matches UserMobileNo.
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("PersonMobileNo") != null && getIntent().getExtras().getString("pin") != null) {
                UserMobileNo = getIntent().getExtras().getString("PersonMobileNo");
                User_pin = getIntent().getExtras().getString("pin");
                ed_ExistingUserName.setText(UserMobileNo);
                ed_ExistingUserName.setEnabled(false);
            }


            // Runs after the extras block, so a cached login name overrides a mobile number passed
            // in the intent.
            if (SA05UserDetail!=null && SA05UserDetail.getUser_LoginName()!=null && !SA05UserDetail.getUser_LoginName().equalsIgnoreCase("")) {
                UserMobileNo =SA05UserDetail.getUser_LoginName();
                ed_ExistingUserName.setText(SA05UserDetail.getUser_LoginName());
                ed_ExistingUserName.setEnabled(false);

            }
            SharedPreferences prefBuff = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            String logoutstatus = prefBuff.getString("Logout", "false");
            // Any value other than "false" (for example "True") prefills the name from the user
            // JSON saved in "UserObject"; a null parse result leaves the field as it was.
            if (!logoutstatus.equalsIgnoreCase("false")) {
                User user=null;
                prefBuff = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
                user=User.createObjectFromJson(prefBuff.getString("user_data","")) ;
                if (user!=null)
                {
                    if (user.getUser_LoginName()!=null && !user.getUser_LoginName().equalsIgnoreCase(""))
                        ed_ExistingUserName.setText(""+user.getUser_LoginName());

                    if (user.getUserType_Id()!=0)
                        SA05TypeId = String.valueOf(user.getUserType_Id());

                }
            }


            permissions.add(ACCESS_FINE_LOCATION);
            permissions.add(ACCESS_COARSE_LOCATION);

            // Requests only the missing location permissions, under code 1011; getAllPermissionone
            // may already have asked for the same ones under 102.
            permissionsToRequest = permissionsToRequest(permissions);

            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        ALL_PERMISSIONS_RESULT);
            }

            // Get the location manager
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Define the criteria how to select the location provider -> use
            // default
            Criteria criteria = new Criteria();
            // With empty Criteria and enabledOnly set to false, the best provider can be one that
            // is switched off. It is kept in the field so onResume can register updates on it.
            provider = locationManager.getBestProvider(criteria, false);

            // Without either location permission, onCreate stops here. All other setup has already
            // run, and only the last-known-location step is skipped.
            if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The last known fix is stored right away through onLocationChanged, so "AppLocation"
            // has a value before any live update arrives.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                System.out.println("Provider " + provider + " has been selected.");
                onLocationChanged(location);
            } else {
                Toast.makeText(this, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e)
        {
            String err= e.getMessage();
        }

    }
    /**
     * Checks six permissions one by one and requests every ungranted one in a single call with
     * code 102; nothing is requested when all are granted.
     */
    private void getAllPermissionone() {

        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        if (permissionsNeeded.size()>0)
        {
            permissionsNeeded.clear();
        }
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CAMERA);
        permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionsList.add(Manifest.permission.RECORD_AUDIO);

        for (int i = 0; i < permissionsList.size(); i++) {
            if (ActivityCompat.checkSelfPermission(this, permissionsList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permissionsList.get(i));
            }
        }

        if (permissionsNeeded.size() > 0) {
            String[] permissions = new String[permissionsNeeded.size()];
            for (int i = 0; i < permissionsNeeded.size(); i++) {
                permissions[i] = permissionsNeeded.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 102);
        }
    }

    private void FindViewByIds(){

        ed_ExistingUserName=(TextInputEditText)findViewById(R.id.ed_ExistingUserName);
        ed_ExistingUserPassword=(TextInputEditText)findViewById(R.id.ed_ExistingUserPassword);
        bt_Login=(AppCompatButton)findViewById(R.id.bt_Login);
        tv_ForgetPassword=(TextView)findViewById(R.id.tv_ForgetPassword);
        tv_versionName=(TextView)findViewById(R.id.tv_versionName);
    }

    @Override
    public void onLocationChanged(Location location) {

        if (location!=null){
            String lat = String.valueOf(location.getLatitude());
            String lng = String.valueOf(location.getLongitude());
            long time = location.getTime();
            String provider=location.getProvider();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String datetime = sdf.format(time);

            SharedPreferences sharedPreferences=getSharedPreferences("AppLocation",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putString("latitude",lat);
            editor.putString("longitude",lng);
            editor.putString("dateTime",datetime);
            editor.putString("provider",provider);
            editor.apply();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Only shows a toast; the provider field is not switched when another provider is turned
        // on.
        Toast.makeText(this, "Enabled new provider " + provider, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Toast.makeText(this, "Disabled provider " + provider, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the wanted permissions that are not granted, in the same order; for example, with fine
     * granted and coarse not, it returns just [coarse].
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

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while paused; onResume registers them again, so the two must stay
        // paired.
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    @Override
    protected void onResume() {
        // Every resume re-checks for an app update when online, prompts for location settings when
        // both GPS and network providers are off, and re-registers location updates.
        super.onResume();
        if(AndroidUtils.checkYourMobileDataConnection(this)){
            IsAppUpdateAvailable();
        }else{
            Toast.makeText(this, ""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        if (!canGetLocation()){
            showSettingsAlert();
        }

        if (provider != null && (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Updates are requested at most every 400 ms or 1 m of movement. It needs the provider
            // chosen in onCreate, which stays null if onCreate returned or failed before that
            // step.
            locationManager.requestLocationUpdates(provider, 400, 1, this);
        }
    }

    /**
     * Overwrites the static base URLs before the client is created; GetAccessTokenValueFromServer
     * later replaces CallWebApi.url again with the value stored under "ApiURL".
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(LoginActivity.this)) {
            CallWebApi.urlForFile = CallWebApi.server("https://attendance-portal.example/");
            CallWebApi.url = CallWebApi.server("https://attendance-portal.example/api/");
            // The request body is the one-entry list from getApplicationInformation, which is null
            // if reading package info threw.
            Call<List<AppsUpdateInfo>> call = ApiClass.getClient().create(RetrofitInterface.class).doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            List<AppsUpdateInfo> GetInfo = response.body();
                            if (GetInfo.size() > 0) {
                                // Only the first entry's flag matters, matched as "yes" in any
                                // case. The dialog cannot be cancelled and has only an update
                                // button, so it can be left only through the store.
                                if (GetInfo.get(0).getIsUpdateAvailable() != null && GetInfo.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                                    final SweetAlertDialog alertDialog = new SweetAlertDialog(LoginActivity.this);
                                    alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    alertDialog.setTitleText(LoginActivity.this.getResources().getString(R.string.title_updateapp));
                                    alertDialog.setCancelable(false);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setConfirmText("UPDATE").setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        String appPackageName = LoginActivity.this.getPackageName();
                                        try {
                                            // Tries the store app's market scheme first, and opens
                                            // the web store page only when no activity handles
                                            // that intent.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    });
                                    // The response can arrive after the screen has started
                                    // finishing; showing a dialog on such an activity would throw,
                                    // so the dialog is skipped then.
                                    if (!isFinishing() && !isDestroyed()) alertDialog.show();
                                }
                            }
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
     * Describes the installed build for the update check: name, package, version code and name,
     * and the stored device id ("-1" when none is saved). Fixed AppID "6" and empty user ids are
     * sent as they stand. Returns null if package lookup throws.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> appsUpdateInfoList = new ArrayList<>();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appTitle = "" + this.getResources().getString(R.string.app_name);
            String appDescription = "" + this.getResources().getString(R.string.app_name);
            String apkPackageName = "" + info.packageName;
            String apkVersionCode = "" + info.versionCode;
            String apkVersionName = info.versionName;
            String apkFileName = "";
            SharedPreferences prefBuff = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            String DeviceID = prefBuff.getString("DeviceID", "-1");
            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(appTitle);
            appsUpdateInfo.setAppDescription(appDescription);
            appsUpdateInfo.setPackageName(apkPackageName);
            appsUpdateInfo.setVersionCode(apkVersionCode);
            appsUpdateInfo.setVersionName(apkVersionName);
            appsUpdateInfo.setApkFileName(apkFileName);
            appsUpdateInfo.setDeviceUpdateRequestID(DeviceID);
            appsUpdateInfo.setAppID("6");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");
            appsUpdateInfoList.add(appsUpdateInfo);
            return appsUpdateInfoList;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
        }
        return null;
    }


    /**
     * Returns true when either the GPS or the network provider is on; each check has its own try,
     * so one throwing does not hide the other's result.
     */
    public boolean canGetLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch(Exception ex){
            ex.printStackTrace();
        };
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch(Exception ex){
            ex.printStackTrace();
        };
        if(gps_enabled ||network_enabled)
        {
            return true;
        }
        else
            return false;
    }

    /**
     * The dialog cannot be dismissed except by its one button, which opens the location settings;
     * on return, onResume checks again and shows it again if location is still off.
     */
    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(this.getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);

        // Setting Dialog Message
        alertDialog.setMessage("Location ");

        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });


        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * First step of the server login: obtain a token and, only when it is usable, call
     * GetLoginDetailsFromServer with the same OTP object.
     */
    private void GetAccessTokenValueFromServer(OTP otp)
    {
        final SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText(""+getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences prefApiUrl=getSharedPreferences("ApiURL",Context.MODE_PRIVATE);
        // The base URL comes from the "ApiURL" preference, which a previous successful server
        // login saved; it is null if nothing was saved.
        CallWebApi.url=prefApiUrl.getString("URL",null);

        RetrofitInterface retrofitInterface=ApiClass.getRetrofitBuilder().create(RetrofitInterface.class);
        // Credentials are "mobile:pin" in UTF-8, encoded as Base64. For example, "abc:1234"
        // encodes to "YWJjOjEyMzQ=" plus a newline, and the header becomes "Basic YWJjOjEyMzQ=".
        String mobileNoWithPinNo = otp.getUser_Mobile() +":"+otp.getPin();
        byte[] data = new byte[0];
        try {
            data = mobileNoWithPinNo.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        // drop the trailing newline added by Base64.DEFAULT
        String BasicAuth="Basic " + base64.substring(0,base64.length()-1);
        Call<Object> callAccessToken=retrofitInterface.gettingGetAccessTokenValue(BasicAuth);
        callAccessToken.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code()==200 && response.body()!=null)
                {
                    if (pDialog!=null)
                        pDialog.dismissWithAnimation();

                    // The token comes from the "Token" response header and is stored even when
                    // null or "Unauthorized", replacing any earlier value; the second step reads
                    // it back from these preferences.
                    String  accessToken = response.headers().get("Token");
                    SharedPreferences  sharedPreferences=getSharedPreferences("DeviceID",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putString("AccessToken",accessToken);
                    editor.commit();
                    editor.apply();

                    // A missing header, or the text "Unauthorized" in any case, counts as rejected
                    // credentials and ends the login with a toast.
                    if (accessToken!=null && ! accessToken.equalsIgnoreCase("Unauthorized"))
                    {
                        GetLoginDetailsFromServer(otp);
                    }
                    else {

                        Toast.makeText(LoginActivity.this, ""+getResources().getString(R.string.InvalidUserNameOrPassward), Toast.LENGTH_SHORT).show();
                    }
                }
                else {

                    if (pDialog!=null)
                        pDialog.dismissWithAnimation();
                    Toast.makeText(LoginActivity.this, "No Authentication Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (pDialog!=null)
                    pDialog.dismissWithAnimation();
                Toast.makeText(LoginActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Second step of the server login: fetch the user record with the stored token, rebuild the
     * local tables from it and route by post id.
     */
    private void GetLoginDetailsFromServer(OTP otp)
    {

        final SweetAlertDialog pDialog = new SweetAlertDialog(this);
        try {
            pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }catch (Exception e)
        {
            Log.i(LoginActivity.class.getSimpleName(),e.getMessage());
        }

        SharedPreferences  sharedPreferences=getSharedPreferences("DeviceID",Context.MODE_PRIVATE);

        String deviceID=sharedPreferences.getString("DeviceID","-1");
        // Falls back to "0" when no token has been stored, and to "-1" for a missing device id.
        String  accessToken=sharedPreferences.getString("AccessToken","0");

        SharedPreferences prefApiUrl=getSharedPreferences("ApiURL",Context.MODE_PRIVATE);
        CallWebApi.url=prefApiUrl.getString("URL",null);
        // Mobile and PIN are URL-encoded before sending. A digit-only PIN such as "1234" is left
        // unchanged, so the encoded value later saved as the password still matches the typed PIN
        // at the next offline login.
        String OTPPin = URLEncoder.encode(otp.getUser_Mobile());
        String PersinUserPin = URLEncoder.encode(otp.getPin());
        String App_Code = "0";
        String AppName="Attendance";

        Call<User> call = ApiClass.getClient().create(RetrofitInterface.class).GettingLoginDataFromServer(accessToken,OTPPin,PersinUserPin,deviceID,App_Code,AppName);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.code()==200 && response.body() != null) {
                    if (pDialog!=null)
                        pDialog.dismissWithAnimation();

                    SharedPreferences prefBuff = getSharedPreferences("UserObject",
                            0);
                    SharedPreferences.Editor buffedit = prefBuff.edit();
                    // The response is stored as its string form under "user_data"; onCreate parses
                    // it back with User.createObjectFromJson. This Logout key is written to
                    // "UserObject", while the login checks read it from "Logoutstatus".
                    buffedit.putString("user_data", String.valueOf(response.body()));
                    buffedit.putString("Logout","false");
                    buffedit.apply();
                    buffedit.commit();

                    user=response.body();

                    if (user!=null && user.getUser_LoginName()!=null)
                    {
                        DataSources dataSources=new DataSources(LoginActivity.this);
                        dataSources.open();

                        // User, person and employee rows are deleted before anything is inserted,
                        // so the tables hold only the account that just logged in; the connection
                        // is closed and reopened for the inserts.
                        dataSources.deletetbl_SA05_UserDetails();
                        dataSources.deletetbl_P02_Person();
                        dataSources.delete_tbl_PanchayatEmployee();
                        dataSources.close();

                        // When the server sends no password, the encoded PIN is stored, so the
                        // offline path has something to compare against next time.
                        if (user.getUser_Password()==null)
                        {
                            user.setUser_Password(PersinUserPin);
                        }
                        if (user.getUser_LoginName()!=null && !user.getUser_LoginName().equalsIgnoreCase(""))
                        {
                            dataSources.open();
                            dataSources.insertUserDetailsIntbl_SA05_UserDetails(user);
                            dataSources.insertPersonDetailsIntbl_P02_Person(user);
                            dataSources.close();

                            SharedPreferences sharedPreferences1=getSharedPreferences("ApiURL",Context.MODE_PRIVATE);
                            SharedPreferences.Editor  editor1=sharedPreferences1.edit();
                            // Saves the OTP object's PRD_URL as the base URL;
                            // GetAccessTokenValueFromServer reads this key on the next server
                            // login.
                            editor1.putString("URL",otp.getPRD_URL());
                            editor1.apply();


                            // For post id 5, the gram panchayat table is replaced with the server
                            // list. Entries whose IsSelected is set are marked checked and given
                            // the user's district and block; other entries are inserted unchanged.
                            if(user.getPost_Id()==5) {
                                if (user.getLstPanchayat()!=null && !user.getLstPanchayat().isEmpty()) {
                                    DataSources sources = new DataSources(LoginActivity.this);
                                    sources.open();
                                    sources.delete_tbl_G06_GramPanchayat();
                                    for (int i = 0; i < user.getLstPanchayat().size(); i++) {
                                        if (user.getLstPanchayat().get(i).getIsSelected()!=null)
                                        {
                                            user.getLstPanchayat().get(i).setIsGPChecked("true");
                                            user.getLstPanchayat().get(i).setG04_District_Id(user.getDistrict_Id());
                                            user.getLstPanchayat().get(i).setBlock_Id(""+user.getBlock_Id());
                                        }
                                        sources.insertPanchayatList_tbl_G06_GramPanchayat(user.getLstPanchayat().get(i));
                                    }
                                    sources.close();
                                }

                                Intent i = new Intent(LoginActivity.this, BlockGPDashboardPageActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }

                            else if(user.getPost_Id()==10) {
                                if (user.getLstPanchayat()!=null && !user.getLstPanchayat().isEmpty()) {
                                    DataSources sources = new DataSources(LoginActivity.this);
                                    sources.open();
                                    sources.delete_tbl_G06_GramPanchayat();
                                    for (int i = 0; i < user.getLstPanchayat().size(); i++) {
                                        if (user.getLstPanchayat().get(i).getIsSelected()!=null)
                                        {
                                            user.getLstPanchayat().get(i).setIsGPChecked("true");
                                            user.getLstPanchayat().get(i).setG04_District_Id(user.getDistrict_Id());
                                            user.getLstPanchayat().get(i).setBlock_Id(""+user.getBlock_Id());
                                        }
                                        sources.insertPanchayatList_tbl_G06_GramPanchayat(user.getLstPanchayat().get(i));
                                    }
                                    // After reinserting, the checked panchayats decide between the
                                    // common dashboard and the selection list, matching the
                                    // offline routing for post id 10.
                                    List<G06_GramPanchayat> g06_gramPanchayatList = sources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                                    sources.close();

                                    if (g06_gramPanchayatList != null && !g06_gramPanchayatList.isEmpty()) {
                                        Intent i = new Intent(LoginActivity.this, SachivCommonDashboardActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                    }else {

                                        Intent i = new Intent(LoginActivity.this, SachivPanchayatListActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                    }
                                }else {

                                    // With an empty server list, the selection list opens only
                                    // when online; otherwise a toast is shown and the user stays
                                    // on this screen.
                                    if (AndroidUtils.checkYourMobileDataConnection(LoginActivity.this))
                                    {
                                        Intent i = new Intent(LoginActivity.this, SachivPanchayatListActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                    }else {

                                        CustomToastUtils.customToastWithImageView(LoginActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                                    }

                                }
                            }

                            else if(user.getPost_Id()==3)
                            {
                                Intent i = new Intent(LoginActivity.this, DistrictDashboardPageActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }
                            else if (user.getPost_Id()==17){
                                Intent i=new Intent(LoginActivity.this, StateDashboardPageActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }
                            else {
                                // All other post ids take the photo- and location-based routing in
                                // ForOtherLoginWork.
                                ForOtherLoginWork(user);
                            }
                        }
                    }
                    else {

                        // A 200 response whose user has no login name leaves the local tables
                        // untouched and shows a not-found toast.
                        Toast.makeText(LoginActivity.this, "Login : "+getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }

                else {

                    if (pDialog!=null)
                        pDialog.dismissWithAnimation();
                    Toast.makeText(LoginActivity.this, "Error : "+response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

                if (pDialog!=null)
                    pDialog.dismissWithAnimation();
                Toast.makeText(LoginActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses one open DataSources for the whole method and closes it after routing. Panchayats and
     * employees are written even when offline, but choosing the next screen needs connectivity.
     */
    private void ForOtherLoginWork(User user)
    {
        DataSources dataSources=new DataSources(LoginActivity.this);
        dataSources.open();
        // The panchayat table is cleared only when the server sent a non-empty list; employees are
        // only inserted here because their table was already emptied before this call.
        if (user.getLstPanchayat() != null && !user.getLstPanchayat().isEmpty()) {
            dataSources.delete_tbl_G06_GramPanchayat();
            for (int i = 0; i < user.getLstPanchayat().size(); i++) {
                if (user.getLstPanchayat().get(i).getIsSelected()!=null)
                {
                    user.getLstPanchayat().get(i).setIsGPChecked("true");
                    user.getLstPanchayat().get(i).setG04_District_Id(user.getDistrict_Id());
                    user.getLstPanchayat().get(i).setBlock_Id(""+user.getBlock_Id());
                }
                dataSources.insertPanchayatList_tbl_G06_GramPanchayat(user.getLstPanchayat().get(i));
            }
        }

        if (user.getLstEmployee()!=null && !user.getLstEmployee().isEmpty()) {
            for (int i = 0; i < user.getLstEmployee().size(); i++) {
                dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(user.getLstEmployee().get(i));
            }
        }

        if (AndroidUtils.checkYourMobileDataConnection(LoginActivity.this))
        {
            List<tbl_PanchayatPhoto> tPanchayatPhotoList=dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(user.getPerson_Id()));
            List<tbl_ProfilePhoto> profilePhotoList=dataSources.getListOf_tbl_ProfilePhotoDataTrue();
            // Re-reads the user row just inserted, so the head flag below reflects the server
            // response rather than the row cached in onCreate.
            User SA05UserDetail=dataSources.getSA05Details();
            // With panchayat photos present: profile photos lead to the dashboard, head flag "1"
            // leads to AdminPersonsActivity, and otherwise the face capture screen suited to the
            // API level opens.
            if (tPanchayatPhotoList!=null && !tPanchayatPhotoList.isEmpty()) {
                if (profilePhotoList != null && profilePhotoList.size() > 0) {
                    Intent i = new Intent(LoginActivity.this, DashBoardPRDActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else if (SA05UserDetail != null && (SA05UserDetail.getDesignation_IsHead() != null && !SA05UserDetail.getDesignation_IsHead().equalsIgnoreCase("") && SA05UserDetail.getDesignation_IsHead().equalsIgnoreCase("1"))) {
                    Intent i = new Intent(LoginActivity.this, AdminPersonsActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else {
                    if (isAndroidOreoOrHigher()) {

                        Intent i = new Intent(LoginActivity.this, CapturePRDActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(LoginActivity.this, ProfileCreationActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }
                }
            } else {
                // Without panchayat photos, location rows and profile photos for this person
                // decide the screen. For example, 2 locations and 0 photos take the second branch;
                // 0 locations go to the master-data screen.
                List<tbl_PanchayatLocation> tbl_panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(SA05UserDetail.getPerson_Id()));
                List<tbl_ProfilePhoto> tbl_profilePhotoList = dataSources.getListOf_tbl_ProfilePhoto(String.valueOf(SA05UserDetail.getPerson_Id()));
                if (tbl_panchayatLocationList != null && !tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoList != null && !tbl_profilePhotoList.isEmpty()) {
                    Intent i = new Intent(LoginActivity.this, DashBoardPRDActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else if (!tbl_panchayatLocationList.isEmpty() && tbl_profilePhotoList.isEmpty()) {
                    if (SA05UserDetail.getDesignation_IsHead() != null && !SA05UserDetail.getDesignation_IsHead().equalsIgnoreCase("") && SA05UserDetail.getDesignation_IsHead().equalsIgnoreCase("1")) {
                        Intent i = new Intent(LoginActivity.this, AdminPersonsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {
                        if (isAndroidOreoOrHigher()) {

                            Intent i = new Intent(LoginActivity.this, CapturePRDActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(LoginActivity.this, ProfileCreationActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();

                        }
                    }
                } else if (tbl_panchayatLocationList.isEmpty()) {
                    Intent i = new Intent(LoginActivity.this, TakingAllMasterDataActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(LoginActivity.this, TakingAllMasterDataActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
            }
        }
        else {
            CustomToastUtils.customToastWithImageView(LoginActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }
        dataSources.close();
    }

    /**
     * "No" only dismisses the dialog; "yes" finishes this activity, so back never closes the
     * screen without confirmation.
     */
    private void AlertForFinish() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText("क्या आप बाहर जाना चाहते हैं ?");
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.show();
        pDialog.setCancelButton(""+getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                if (pDialog!=null)
                    pDialog.dismissWithAnimation();
            }
        });
        pDialog.setConfirmButton(""+getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                LoginActivity.this.finish();
            }
        });

    }

}

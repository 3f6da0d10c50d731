/*
 * Collects a ten-digit mobile number, builds an OTP request from it and the app's signature hash,
 * and, when a data connection exists, hands the request to OTPGetThread along with the
 * profile-category extras from the launching intent. On creation it also requests a set of runtime
 * permissions, then background location, chaining the two through request code 102. A private
 * Retrofit path resolves the base URL into the shared CallWebApi.url, posts the same kind of OTP
 * object, and handles the reply. On a valid reply it stores designation and mobile in shared
 * preferences, tags the category and URL, and opens OTP_ReadScreenActivity.
 */
package com.zennelio.samajkalyanup.LoginOTPVerfication;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread.OTPGetThread;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login entry screen. The view fields are bound in fndAllViewId before the click listener uses
 * them.
 */
public class UserLoginMobileNoActivity extends AppCompatActivity {

    AppCompatButton btn_validateMobileno;
    TextInputEditText ed_ExistingMobileName;
    Bundle bundle;
    /**
     * Category markers read from the intent extras, and null when the activity starts without
     * extras. Each marker matches only when its value equals its own key name, ignoring case, for
     * example ForClearProfilePRD equal to "ForClearProfilePRD".
     */
    String ForClearProfileSK, ForClearProfilePRD, ForClearProfileSIRD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login_mobile_no);

        // lock the orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The action bar is styled and titled, then hidden at once, so none of it is visible on
        // this screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
            getSupportActionBar().setTitle(getResources().getString(R.string.Register));
            getSupportActionBar().hide();

        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be looked up before the listener is attached below, or btn_validateMobileno
        // would still be null.
        fndAllViewId();
        getAllPermissionone();
        bundle = getIntent().getExtras();
        // Without extras all three markers stay null, so every category check later falls through
        // to its default branch.
        if (bundle != null) {
            ForClearProfileSK = bundle.getString("ForClearProfileSK");
            ForClearProfilePRD = bundle.getString("ForClearProfilePRD");
            ForClearProfileSIRD = bundle.getString("ForClearProfileSIRD");
        }
        btn_validateMobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only text whose trimmed length is exactly 10. For example, " 0123456789
                // " trims to 10 characters and passes, "01234" fails, and text of only spaces
                // passes the empty check but fails on length.
                if (ed_ExistingMobileName.getText() != null && !ed_ExistingMobileName.getText().toString().equalsIgnoreCase("")
                        && ed_ExistingMobileName.getText().toString().trim().length() == 10) {
                    OTP otpObject = new OTP();
                    // The same trimmed number serves as both the login name and the mobile number.
                    otpObject.setUser_LoginName(ed_ExistingMobileName.getText().toString().trim());
                    otpObject.setUser_Mobile(ed_ExistingMobileName.getText().toString().trim());
                    AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(UserLoginMobileNoActivity.this);
                    // Only the first entry of the helper's signature list is sent with the
                    // request.
                    String val = appSignatureHashHelper.getAppSignatures().get(0);
                    otpObject.setHashCodeString(val);
                    boolean getInternetConnectionStatus = AndroidUtils.checkYourMobileDataConnection(UserLoginMobileNoActivity.this);
                    if (getInternetConnectionStatus == true) {
                        // The thread takes the markers in PRD, SK, SIRD order, which differs from
                        // the order of the field declaration.
                        new OTPGetThread(UserLoginMobileNoActivity.this, otpObject, "OTP", ForClearProfilePRD, ForClearProfileSK, ForClearProfileSIRD).execute();
                    } else {
                        // Offline, no request is made; a toast with an icon is shown instead.
                        CustomToastUtils.customToastWithImageView(UserLoginMobileNoActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                } else {
                    ed_ExistingMobileName.setError(getResources().getString(R.string.please_enter_mobile_number));
                    ed_ExistingMobileName.requestFocus();
                }
            }
        });
    }

    /**
     * Sends the OTP object through Retrofit and acts on the reply on the callback thread. It sets
     * the static CallWebApi.url first, so it affects every other reader of that field.
     */
    private void OTPGetDataThroughServer(final OTP otp) {

        // The dialog cannot be cancelled, so the user cannot act while the call is in flight.
        // Every callback branch dismisses it.
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait) + "");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences appURLPref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // A URL stored under "URL" in the "ApiURL" preferences wins. Otherwise the PRD marker
        // picks the server() result, the SK marker picks ApiClass.mainURL, and anything else gets
        // a fixed literal.
        CallWebApi.url = appURLPref.getString("URL", null);
        if (CallWebApi.url == null) {
            if (ForClearProfilePRD != null && ForClearProfilePRD.equalsIgnoreCase("ForClearProfilePRD")) {
                CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
            } else {
                if (ForClearProfileSK != null && ForClearProfileSK.equalsIgnoreCase("ForClearProfileSK")) {
                    CallWebApi.url = ApiClass.mainURL;
                } else {
                    CallWebApi.url = "N?A";
                }
            }
        }
        ApiClass.getClient(this).create(RetrofitInterface.class).gettingDataGetSendOTPObject(otp).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {

                // Only HTTP 200 with a non-null body reaches the result checks. Any other code, or
                // an empty body, gets the generic connection toast.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    OTP otp = response.body();
                    // The user type id is forced to "0" on every accepted reply before any check
                    // runs.
                    otp.setSA10_UserType_Id("0");
                    if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Valid User")) {
                        // A null OTP number or "0" is treated as user details not found, even when
                        // the result string is "Valid User".
                        if (otp.getOTP_Number() != null && !otp.getOTP_Number().equalsIgnoreCase("0")) {

                            SharedPreferences Designationpref = getSharedPreferences("Designation",
                                    MODE_PRIVATE);
                            SharedPreferences.Editor editor = Designationpref.edit();
                            // Designation id and name go into the "Designation" preferences file
                            // for later screens to read.
                            editor.putString("Designation", otp.getDesignation_ServerId());
                            editor.putString("DesignationName", otp.getDesignation_Name());
                            editor.commit();
                            editor.apply();


                            SharedPreferences Mobilepref = getSharedPreferences("PersonMobile",
                                    MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = Mobilepref.edit();
                            // The mobile number as returned by the server, not as typed, is saved
                            // in "PersonMobile".
                            editor1.putString("PersonMobile", otp.getUser_Mobile());
                            editor1.commit();
                            editor.apply();

                            //if category is PRD_Attandance
                            if (ForClearProfilePRD != null && ForClearProfilePRD.equalsIgnoreCase("ForClearProfilePRD")) {
                                otp.setPRD_URL(CallWebApi.server("https://attendance-api.example/api/"));
                                otp.setUserCategory("PRD Attendance");
                            } else {
                                //if category is SK_Attandance
                                if (ForClearProfileSK != null && ForClearProfileSK.equalsIgnoreCase("ForClearProfileSK")) {
                                    otp.setPRD_URL(ApiClass.mainURL);
                                    otp.setUserCategory("SK Attendance");
                                }
                            }
                            Intent i = new Intent(UserLoginMobileNoActivity.this, OTP_ReadScreenActivity.class);
                            i.putExtra("OtpObject", otp);
                            // CLEAR_TOP and NEW_TASK together with finish() below keep Back from
                            // returning to this screen after the OTP screen opens.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            startActivity(i);
                            finish();
                        } else {
                            Toast.makeText(UserLoginMobileNoActivity.this, getResources().getString(R.string.user_details_notfound), Toast.LENGTH_LONG).show();
                        }
                    } else if (otp != null && otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Invalid User")) {
                        Toast.makeText(UserLoginMobileNoActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();
                    } else if (otp != null && otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Error in Registration")) {
                        Toast.makeText(UserLoginMobileNoActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserLoginMobileNoActivity.this, getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(UserLoginMobileNoActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(UserLoginMobileNoActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void fndAllViewId() {
        ed_ExistingMobileName = findViewById(R.id.ed_validateMobileno);
        btn_validateMobileno = findViewById(R.id.btn_validationMobileno);
    }

    /**
     * Checks eight permissions and requests only the missing ones under code 102. When all are
     * already granted it goes straight to the background-location step.
     */
    private void getAllPermissionone() {
        List<String> listPermission = new ArrayList<>();
        List<String> listPermissionUpdated = new ArrayList<>();
        listPermissionUpdated.clear();
        listPermission.add(Manifest.permission.CAMERA);
        listPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        listPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        listPermission.add(Manifest.permission.CALL_PHONE);
        listPermission.add(Manifest.permission.READ_CONTACTS);
        listPermission.add(Manifest.permission.WRITE_CONTACTS);
        for (int i = 0; i < listPermission.size(); i++) {
            if (ActivityCompat.checkSelfPermission(this, listPermission.get(i))
                    != PackageManager.PERMISSION_GRANTED) {
                listPermissionUpdated.add(listPermission.get(i));
            }
        }
        if (listPermissionUpdated.size() > 0) {
            // requestPermissions needs an array, so the missing permissions are copied out of the
            // list.
            String[] permission = new String[listPermissionUpdated.size()];
            for (int i = 0; i < listPermissionUpdated.size(); ++i) {
                permission[i] = listPermissionUpdated.get(i);
            }
            ActivityCompat.requestPermissions(this, permission, 102);
        } else {
            requestBackgroundLocation();
        }
    }

    /**
     * Background location is requested, with code 1, only once fine location is granted and
     * background location is still missing. Otherwise the method does nothing.
     */
    private void requestBackgroundLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for code 102 moves on to the background step whatever the grant results. That
        // step rechecks fine location itself, so a denial there makes it a no-op.
        if (requestCode == 102) {
            requestBackgroundLocation();
        }
    }

    /**
     * Returns true only when camera, fine location and write storage are all granted. Otherwise it
     * requests a five-permission set under code 1 and returns false at once, since the grant
     * dialog answers asynchronously.
     */
    private boolean isCameraPermissionGranted() {

        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED

                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED

                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            Log.v("Inspection TAG", "Permission Granted");
            return true;
        } else {
            Log.v("Inspection TAG", "Permission is Revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }
}

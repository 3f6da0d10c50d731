/*
 * Collects a 10-digit mobile number, wraps it with the app's signature hash in an OTP request and
 * hands that to OTPGetThread when a data connection is present. onCreate first sets the layout and
 * bar padding, then finds the views, asks for runtime permissions and wires the button. Permission
 * handling runs in two rounds: one batch dialog under request code 102, then background location
 * once fine location is held. The file also holds a Retrofit call that posts the OTP object, reads
 * the reply map, saves designation and mobile to shared preferences and opens the verification
 * screen. It also holds an SMS Retriever setup.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.internal.LinkedTreeMap;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread.OTPGetThread;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three view fields stay null until fndAllViewId runs, so onCreate must call it before it
 * touches them.
 */
public class UserLoginMobileNoPRD extends AppCompatActivity {

    /**
     * Takes focus at the end of onCreate, so the mobile number field does not start out focused.
     */
    TextInputEditText et_dummyfor_Request_Focus;
    Button btn_validateMobileno;
    TextInputEditText ed_ExistingMobileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login_mobile_no_prd);

        try {
            // Only on API level 34 and above is the root layout padded by hand: at the top by the
            // theme's action bar height and at the bottom by the system window inset.
            if (Build.VERSION.SDK_INT >= 34) {
                TypedValue typedValue = new TypedValue();
                // resolveAttribute gives the resource holding the actionBarSize value, which
                // obtainStyledAttributes then reads in pixels, with -1 if absent; for example 56dp
                // at density 2.0 gives 112.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                    int indexOfAttrTextSize = 0;
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, textSizeAttr);
                    int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
                    // The TypedArray is released back to the framework's pool once its one value
                    // has been read.
                    a.recycle();
                    // Push the content below the action bar
                    LinearLayoutCompat rootView = (LinearLayoutCompat) findViewById(R.id.rootLayout);
                    rootView.setPadding(0, actionBarSize, 0, 0);
                }
                // Keep the bottom of the layout clear of the system bars
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    // Runs each time insets are sent; only the bottom padding is replaced, so the
                    // top padding set above is kept.
                    final int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(),
                            v.getPaddingTop(),
                            v.getPaddingRight(),
                            bottomInset);
                    // Consuming the insets stops child views from applying the same bottom inset
                    // again.
                    return insets.consumeSystemWindowInsets();
                });
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The default action bar is styled and then hidden, and the layout's toolbar takes over
        // its role just below.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
            getSupportActionBar().setTitle(getResources().getString(R.string.Register));
            getSupportActionBar().hide();

        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Any exception in setting up the toolbar, such as a null from findViewById, is swallowed
        // so the screen still opens without it.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.rg_toolbar);
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            getSupportActionBar().setTitle(getResources().getString(R.string.Register));
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        fndAllViewId();
        // The permission dialog runs asynchronously; its outcome arrives in
        // onRequestPermissionsResult, not here.
        getAllPermissionone();
        et_dummyfor_Request_Focus.requestFocus();

        btn_validateMobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts the input only if the text is non-null, non-empty and exactly 10
                // characters after trimming; " 9876543210 " passes, while "98765" or a blank
                // string fails and reaches the error branch.
                if (UserLoginMobileNoPRD.this.ed_ExistingMobileName.getText() != null && !UserLoginMobileNoPRD.this.ed_ExistingMobileName.getText().toString().equalsIgnoreCase("") && UserLoginMobileNoPRD.this.ed_ExistingMobileName.getText().toString().trim().length() == 10) {
                    OTP otp = new OTP();
                    // The same trimmed number is sent both as login name and as mobile.
                    otp.setUser_LoginName(UserLoginMobileNoPRD.this.ed_ExistingMobileName.getText().toString().trim());
                    otp.setUser_Mobile(ed_ExistingMobileName.getText().toString().trim());
                    AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(UserLoginMobileNoPRD.this);
                    // Uses the first signature hash the helper returns; an empty list would throw
                    // IndexOutOfBoundsException here.
                    otp.setHashCodeString(appSignatureHashHelper.getAppSignatures().get(0));
                    if (AndroidUtils.checkYourMobileDataConnection(UserLoginMobileNoPRD.this)) {
                        // The request runs on the background task with the "OTP" label; the three
                        // trailing arguments are passed as null.
                        new OTPGetThread(UserLoginMobileNoPRD.this, otp, "OTP", null, null, null).execute(new Void[0]);
                    } else {
                        CustomToastUtils.customToastWithImageView(UserLoginMobileNoPRD.this, R.drawable.ic_internet_connection_not_found, UserLoginMobileNoPRD.this.getResources().getString(R.string.no_internet_connectivity));
                    }
                } else {
                    // The error is shown on the field and focus moves there so the user can
                    // correct it.
                    ed_ExistingMobileName.setError(UserLoginMobileNoPRD.this.getResources().getString(R.string.please_enter_mobile_number));
                    ed_ExistingMobileName.requestFocus();
                }
            }
        });
    }


    // Checking the Camera permission is granted or not.
    private boolean isCameraPermissionGranted() {
        // Returns true only when camera, fine location and write storage are all granted;
        // otherwise it asks for a wider set, contacts included, under code 1 and returns false at
        // once, before the user answers.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("Inspection TAG", "Permission Granted");
            return true;
        } else {
            Log.v("Inspection TAG", "Permission is Revoked");
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * Binds the three view fields from the current layout.
     */
    private void fndAllViewId() {
        ed_ExistingMobileName = findViewById(R.id.ed_ExistingMobileName);
        btn_validateMobileno = findViewById(R.id.btn_validateMobileno);
        et_dummyfor_Request_Focus = findViewById(R.id.et_dummyfor_Request_Focus);
    }

    /**
     * Checks eight permissions and collects only those not yet granted, so a single dialog asks
     * for the rest together; with only CAMERA and CALL_PHONE missing, the request array is
     * [CAMERA, CALL_PHONE].
     */
    private void getAllPermissionone() {
        List<String> permissionsNeeded = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();
        permissionsList.clear();

        permissionsList.add(Manifest.permission.CAMERA);
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CALL_PHONE);
        permissionsList.add(Manifest.permission.RECORD_AUDIO);
        permissionsList.add(Manifest.permission.READ_CONTACTS);
        permissionsList.add(Manifest.permission.WRITE_CONTACTS);
        for (int i = 0; i < permissionsList.size(); i++) {
            if (ActivityCompat.checkSelfPermission(this, permissionsList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permissionsList.get(i));
            }
        }
        // When nothing is missing, no dialog is shown and the background location step runs
        // directly.
        if (permissionsNeeded.size() > 0) {
            String[] str = new String[permissionsNeeded.size()];
            for (int j = 0; j < permissionsNeeded.size(); j++) {
                str[j] = permissionsNeeded.get(j);
            }
            ActivityCompat.requestPermissions(this, str, 102);
        } else {
            requestBackgroundLocation();
        }
    }

    private void requestBackgroundLocation() {
        // Background location is asked for on its own, and only while fine location is already
        // granted and background location is not.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code 102 batch leads on to background location; the grant results are not read,
        // so after a denial the check inside requestBackgroundLocation decides whether to ask.
        if (requestCode == 102) {
            requestBackgroundLocation();
        }
    }

    /**
     * Registers MySMSBroadcastReceiver for the SMS_RETRIEVED_ACTION broadcast, then starts the
     * Play services SMS Retriever, which waits for one matching message for a limited time.
     */
    private void startSMSListener() {
        try {
            MySMSBroadcastReceiver smsReceiver = new MySMSBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            // On success the method calls itself, which registers another receiver and starts the
            // retriever once more.
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // API successfully started
                    startSMSListener();
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Fail to start API
                }
            });
        } catch (Exception e) {
            // Any exception thrown while registering or starting is printed and then ignored.
            e.printStackTrace();
        }
    }

    private void OTPGetDataThroughServer(OTP otp) {
        // A progress dialog the user cannot cancel stays up until one of the callbacks dismisses
        // it.
        SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The shared static server URLs are set before the Retrofit client is created.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface apiInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> call = apiInterface.gettingDataGetSendOTPObject(otp);
        // The call is queued asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so Toasts and startActivity can run in them directly.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Only HTTP 200 with a non-null body is parsed; any other code or an empty body
                // gives the same "Connection not Established" message as a network failure.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    OTP otp = new OTP();
                    // With the body typed as Object, Gson yields a LinkedTreeMap, and
                    // String.valueOf turns a missing key into the text "null", so the null checks
                    // below still pass; JSON numbers come back as doubles, so 5 would be stored as
                    // "5.0".
                    otp.setOTP_Number(String.valueOf(((LinkedTreeMap) response.body()).get("OTP_Number")));
                    otp.setUser_Mobile(String.valueOf(((LinkedTreeMap) response.body()).get("User_Mobile")));
                    otp.setResultString(String.valueOf(((LinkedTreeMap) response.body()).get("ResultString")));
                    otp.setSenderID(String.valueOf(((LinkedTreeMap) response.body()).get("SenderID")));
                    otp.setDesignation_Name(String.valueOf(((LinkedTreeMap) response.body()).get("Designation_Name")));
                    otp.setHashCodeString(String.valueOf(((LinkedTreeMap) response.body()).get("HashCodeString")));
                    otp.setDesignation_ServerId(String.valueOf(((LinkedTreeMap) response.body()).get("Designation_ServerId")));
                    otp.setPerson_ServerId(String.valueOf(((LinkedTreeMap) response.body()).get("Person_ServerId")));
                    // The user type id is always set to "0" here, whatever the server replies.
                    otp.setSA10_UserType_Id("0");
                    // Result text is compared case-insensitively; "Valid User" with any OTP other
                    // than "0" leads on, while a valid user with OTP "0" only gets the "User
                    // details not Found" toast.
                    if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Valid User")) {
                        if (otp.getOTP_Number() != null && !otp.getOTP_Number().equalsIgnoreCase("0")) {
                            // The designation id and name go to the "Designation" preferences
                            // file, and the mobile to "PersonMobile", before the next screen
                            // opens.
                            SharedPreferences.Editor sharedPreferences_Designation = getSharedPreferences("Designation", MODE_PRIVATE).edit();
                            sharedPreferences_Designation.putString("Designation", otp.getDesignation_ServerId());
                            sharedPreferences_Designation.putString("DesignationName", otp.getDesignation_Name());

                            sharedPreferences_Designation.commit();
                            sharedPreferences_Designation.apply();

                            SharedPreferences.Editor sharedPreferences_Mobile = getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                            sharedPreferences_Mobile.putString("PersonMobile", otp.getUser_Mobile());

                            sharedPreferences_Mobile.commit();
                            sharedPreferences_Designation.apply();

                            // These flags clear the task, so the login screen is not left behind
                            // on the back stack; the OTP object travels as an intent extra.
                            Intent intent = new Intent(UserLoginMobileNoPRD.this, OTPVerifcation_GenerateUsernamePassword.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("OtpObject", otp);
                            startActivity(intent);
                        } else {
                            Toast.makeText(UserLoginMobileNoPRD.this, "User details not Found", Toast.LENGTH_LONG).show();
                        }
                    } else if(otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Invalid User")){
                        Toast.makeText(UserLoginMobileNoPRD.this, UserLoginMobileNoPRD.this.getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();
                    }
                    else if(otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Error in Registration")){
                        Toast.makeText(UserLoginMobileNoPRD.this, UserLoginMobileNoPRD.this.getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other result text, including the literal "null" from a missing key,
                        // shows the generic error message.
                        Toast.makeText(UserLoginMobileNoPRD.this, UserLoginMobileNoPRD.this.getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(UserLoginMobileNoPRD.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(UserLoginMobileNoPRD.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }

}

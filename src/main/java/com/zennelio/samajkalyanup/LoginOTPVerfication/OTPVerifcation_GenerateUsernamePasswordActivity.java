/*
 * Lets a user who has passed the OTP step pick a 4-digit PIN for their mobile number and register
 * it with the server, or ask for a new OTP. onCreate takes the OTP object passed under
 * "OtpObject", shows its mobile number in a locked field and wires the two click handlers.
 * Register validates the PIN pair, fills the object and hands it to SyncingToSend_OTPDataServer.
 * On "Success" that method saves login values to shared preferences and opens LoginActivity.
 * Resend calls OTPGetDataThroughServer, which on "Valid User" saves designation and mobile and
 * moves to OTP_ReadScreenActivity. Both network methods write the "ApiURL" preference into the
 * static CallWebApi.url just before building the Retrofit client.
 */
package com.zennelio.samajkalyanup.LoginOTPVerfication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifcation_GenerateUsernamePasswordActivity extends AppCompatActivity {

    /**
     * et_cug_no shows the mobile number, which also becomes the login name; it is filled from otp
     * and disabled, so the user cannot edit it.
     */
    TextInputEditText et_Pin,et_confirmPin,et_cug_no;
    AppCompatButton btn_Register;
    /**
     * Received from the previous screen; it stays null when the activity starts without extras,
     * which is why both click handlers test it first.
     */
    OTP otp;
    TextView tv_ResendOTP;
    Bundle bundle;
    /**
     * Set on each register attempt so the installed versionName can be sent with the request.
     */
    PackageInfo pInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverifcation_generate_username_password);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));

        getSupportActionBar().hide();


        // Must run before anything below touches the view fields, since they are all assigned
        // there.
        FindViewByID();

        bundle = getIntent().getExtras();

        if (bundle != null) {
            // The extra must be an OTP instance or the cast throws ClassCastException.
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");

            et_cug_no.setText(otp.getUser_Mobile());
            et_cug_no.setEnabled(false);

            // No connection only raises a warning toast; the screen stays usable and the check is
            // repeated on each click.
            if (!AndroidUtils.checkYourMobileDataConnection(this)) {
                CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }

            // A blank mobile shows "N/A". On Register, the field is reset from otp, so "" goes
            // back in, the non-blank check fails and no request is sent.
            if (otp.getUser_Mobile() != null && !otp.getUser_Mobile().equalsIgnoreCase("")) {
                et_cug_no.setText(otp.getUser_Mobile());
            } else {
                et_cug_no.setText("N/A");
            }
        }

        btn_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String pin = et_Pin.getText().toString().trim();
                String confirmPin = et_confirmPin.getText().toString().trim();
                // Login name is the trimmed mobile, or "" when otp or its mobile is null.
                String _username=(otp != null && otp.getUser_Mobile() != null) ? otp.getUser_Mobile().trim() : "";

                // Length after trimming is the only rule checked here: " 1234 " passes as "1234",
                // while "123" or "12345" puts the error on the PIN field.
                if (pin == null || pin.equalsIgnoreCase("") || pin.length() != 4) {
                    et_Pin.requestFocus();
                    et_Pin.setError(getResources().getString(R.string.Enter_4_digit_number));
                } else {

                    // Empty or different confirmation is rejected; for digit strings the
                    // case-insensitive compare acts like equals.
                    if (confirmPin == null || confirmPin.equalsIgnoreCase("") || !confirmPin.equalsIgnoreCase(pin)) {
                        et_confirmPin.setError(getResources().getString(R.string.Confirm_Pin_Not_Match));
                        et_confirmPin.requestFocus();
                    } else {

                        if (otp != null) {
                            // Refills the field from otp, so any placeholder text is replaced by
                            // the real value before the check below.
                            et_cug_no.setText(otp.getUser_Mobile());
                        }

                        if (AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordActivity.this)) {

                            // Only a non-blank mobile lets the request go out; otherwise the click
                            // does nothing visible.
                            if (otp != null && et_cug_no != null && et_cug_no.getText().toString().trim() != null && !et_cug_no.getText().toString().trim().equalsIgnoreCase("")) {

                                otp.setUser_Mobile(et_cug_no.getText().toString().trim());
                                otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                                otp.setPin(pin);
                                otp.setUser_LoginName(_username);

                                try {
                                    // Looks up this app's own package to read its versionName.
                                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                otp.setAppVersion(pInfo.versionName);

                                new AppSignatureHashHelper(OTPVerifcation_GenerateUsernamePasswordActivity.this);

                                // Starts the asynchronous request; the result is handled in its
                                // callbacks.
                                SyncingToSend_OTPDataServer(otp);
                            }

                        } else {

                            CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

                        }

                    }
                }
            }
        });

        tv_ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordActivity.this)) {

                    // Resending needs both the mobile number and a device id from the earlier
                    // step; if either is missing, the update-app message is shown instead.
                    if (otp != null && otp.getUser_Mobile() != null && otp.getDevice_Id() != null) {

                        OTPGetDataThroughServer(otp);

                    } else {
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, getResources().getString(R.string.title_updateapp), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        });

    }

    /**
     * Sends the filled OTP object to the register endpoint behind a non-cancelable progress dialog
     * and, on a "Success" result, stores login data and moves to LoginActivity.
     */
    private void SyncingToSend_OTPDataServer(OTP otpObj) {

        final SweetAlertDialog progressDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait) + "");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        //Getting Deviceid from Preferences
        SharedPreferences prefs1 = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // "-1" is sent when no device id was stored earlier.
        String deviceID = prefs1.getString("DeviceID", "-1");

        otpObj.setDevice_Id(deviceID);

        // Server ids may be decimal strings; "12.0" parses to 12.0, casts to 12 and is sent as
        // "12", and "12.7" also becomes "12". A non-numeric value throws NumberFormatException
        // here, after the dialog is already showing.
        otpObj.setPerson_ServerId(Integer.toString((int) Double.parseDouble(otpObj.getPerson_ServerId())));
        otpObj.setDesignation_ServerId(Integer.toString((int) Double.parseDouble(otpObj.getDesignation_ServerId())));


        // Read on every call; CallWebApi.url becomes null when no URL was saved.
        SharedPreferences prefs = this.getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = prefs.getString("URL", null);
        ApiClass.getClient(this).create(RetrofitInterface.class).gettingDataSendRegisterServer(otpObj).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                // Treated as success only with HTTP 200 and a body; any other code goes to the
                // "Connection not Established" branch.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }

                    // This local name hides the parameter, so everything below uses the server's
                    // reply, not the object that was sent.
                    OTP otpObj = response.body();
                    if (otpObj != null) {
                        // Case-sensitive: only the exact text "Success" counts as registered; any
                        // other text shows "Pin Not Registered" and leaves the user here to retry.
                        if (otpObj.getResultString() != null && otpObj.getResultString().equals("Success")) {

                            DataSources dataSources = new DataSources(OTPVerifcation_GenerateUsernamePasswordActivity.this);
                            dataSources.open();
                            // The trainee row is read from the local database; its mobile and PIN
                            // are copied into "for_login" only if both are non-empty.
                            Trainee trainee = dataSources.getTraineeDetails();
                            dataSources.close();

                            if (trainee!=null&&trainee.getMobileNo()!=null&&!trainee.getMobileNo().equalsIgnoreCase("")&&
                                    trainee.getUser_Pin()!=null&&!trainee.getUser_Pin().equalsIgnoreCase("")){

                                SharedPreferences.Editor preferences = getSharedPreferences("for_login", MODE_PRIVATE).edit();

                                preferences.putString("username",trainee.getMobileNo());
                                preferences.putString("pin",trainee.getUser_Pin());
                                // commit writes synchronously, so the values are stored before
                                // LoginActivity starts.
                                preferences.commit();

                            }

                            // Marks the PIN as generated and keeps the server-returned mobile and
                            // PIN under "PersonMobile".
                            SharedPreferences.Editor editor = getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                            editor.putString("PinGenerated", "Yes");
                            editor.putString("username",otpObj.getUser_Mobile());
                            editor.putString("pin",otpObj.getPin());
                            editor.commit();

                            // LoginActivity can tell this path apart by "from" = "fromRegistered"
                            // and receives the mobile and PIN as extras.
                            Intent intent = new Intent(OTPVerifcation_GenerateUsernamePasswordActivity.this, LoginActivity.class);
                            intent.putExtra("from", "fromRegistered");
                            intent.putExtra("OtpObject", otpObj);
                            intent.putExtra("PersonMobileNo", otpObj.getUser_Mobile());
                            intent.putExtra("pin", otpObj.getPin());
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back from
                            // login does not return here.
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);

                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, "Pin Not Registered", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                String s = t.getMessage();
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send a fresh OTP for this user and, when a usable OTP number comes back,
     * stores designation and mobile, then reopens the OTP entry screen.
     */
    private void OTPGetDataThroughServer(OTP otp) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait) + "");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences prefs2 = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = prefs2.getString("URL", null);

        ApiClass.getClient(this).create(RetrofitInterface.class).gettingDataGetSendOTPObject(otp).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                // As with registration, an HTTP 200 with a body is required; any other code shows
                // a toast with that code, e.g. 500.
                if (response.code() == 200 && response.body() != null) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }

                    OTP otpObj = response.body();
                    // Result strings here are compared ignoring case, unlike the register
                    // callback.
                    if (otpObj.getResultString() != null && otpObj.getResultString().equalsIgnoreCase("Valid User")) {

                        // A null or "0" OTP number under "Valid User" only closes the dialog; the
                        // user stays on this screen.
                        if (otpObj.getOTP_Number() != null && !otpObj.getOTP_Number().equalsIgnoreCase("0")) {

                            // Designation id and name are kept under "Designation" for later
                            // screens.
                            SharedPreferences.Editor editor = getSharedPreferences("Designation", MODE_PRIVATE).edit();
                            editor.putString("Designation", otpObj.getDesignation_ServerId());
                            editor.putString("DesignationName", otpObj.getDesignation_Name());
                            editor.commit();
                            editor.apply();

                            SharedPreferences.Editor editor2 = getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                            editor2.putString("PersonMobile", otpObj.getUser_Mobile());
                            editor2.commit();
                            editor.apply();

                            // CLEAR_TOP removes activities above an existing
                            // OTP_ReadScreenActivity instance, and this screen then finishes
                            // itself.
                            Intent intent = new Intent(OTPVerifcation_GenerateUsernamePasswordActivity.this, OTP_ReadScreenActivity.class);
                            intent.putExtra("OtpObject", otpObj);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            startActivity(intent);
                            finish();
                        }

                    } else if (otpObj.getResultString() != null && otpObj.getResultString().equalsIgnoreCase("Invalid User")) {
                        // "Invalid User" and "Error in Registration" both show the not-registered
                        // text; any other result shows a generic error.
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();
                    } else if (otpObj.getResultString() != null && otpObj.getResultString().equalsIgnoreCase("Error in Registration")) {
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }

                // Fixed message for any transport failure; the throwable's details are not shown.
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }

        });

    }

    //Finding View By ID Method
    private void FindViewByID() {
        // Each cast must match the widget type in the layout, or it throws ClassCastException on
        // creation.
        et_Pin = (TextInputEditText) findViewById(R.id.et_Pin);
        et_confirmPin = (TextInputEditText) findViewById(R.id.et_confirmPin);
        et_cug_no = (TextInputEditText) findViewById(R.id.et_cug_no);
        tv_ResendOTP = (TextView) findViewById(R.id.tv_ResendOTP);
        btn_Register = (AppCompatButton) findViewById(R.id.btn_Register);
    }

    /**
     * Back simply closes this screen without any server call or saved state.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

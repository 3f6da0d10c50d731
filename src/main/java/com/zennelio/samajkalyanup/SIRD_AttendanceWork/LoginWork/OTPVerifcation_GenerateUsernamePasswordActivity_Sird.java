/*
 * Lets a user set a four-digit PIN after OTP verification, or ask for a new OTP. onCreate binds
 * the views, reads an OTP object from the "OtpObject" extra into the shared otp field and shows
 * its mobile number read-only. The register button checks the PIN and its confirmation, fills otp
 * with mobile, login name, PIN, app version and signature hash, and posts it through Retrofit; a
 * "Success" reply writes the PIN to the local user table and to shared preferences, then opens
 * LoginActivitySird on a cleared task. The resend link posts the same otp to a second endpoint
 * and, on "Valid User", stores the designation and mobile and opens OTP_ReadScreenActivity with
 * the returned object.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.LoginWork;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.User;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifcation_GenerateUsernamePasswordActivity_Sird extends AppCompatActivity {
    Bundle bundle;
    /**
     * Set only in onCreate, and stays null when the activity starts without extras; both click
     * handlers check for null. The register path changes this same instance before sending it.
     */
    OTP otp;
    TextInputEditText et_Pin, et_confirmPin, et_cug_no;
    PackageInfo pInfo;
    AppCompatButton btn_Register;
    TextView tv_ResendOTP;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverifcation_generate_username_password_sird);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));
            getSupportActionBar().hide();
        }
        // The views must be bound before the extras block below writes to et_cug_no.
        FindViewByID();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The sender must put a Serializable OTP under the "OtpObject" key, the same key this
            // screen uses when it opens the OTP reading screen.
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
            et_cug_no.setText(otp.getUser_Mobile());
            et_cug_no.setEnabled(false);
            // Shows N/A when the stored mobile is null or empty; the register handler overwrites
            // the field with the raw value again before reading it back.
            if (otp.getUser_Mobile() != null && !otp.getUser_Mobile().equalsIgnoreCase("")) {
                et_cug_no.setText(otp.getUser_Mobile());
            } else {
                et_cug_no.setText("N/A");
            }
        }
        btn_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = et_Pin.getText().toString().trim();
                String confirmPin = et_confirmPin.getText().toString().trim();
                // Captured before otp is changed and later sent as the login name; a missing otp
                // or mobile gives an empty string.
                String mobileNo = (otp != null && otp.getUser_Mobile() != null) ? otp.getUser_Mobile().trim() : "";
                // Only emptiness and a trimmed length of exactly four are checked here; a failure
                // puts the error and the focus on the PIN field.
                if (pin != null && !pin.equalsIgnoreCase("") && pin.length() == 4) {
                    // The confirmation must equal the PIN, compared ignoring case; otherwise the
                    // error goes on the confirm field.
                    if (confirmPin != null && !confirmPin.equalsIgnoreCase("") && confirmPin.equalsIgnoreCase(pin)) {
                        if (otp != null) {
                            // Resets the display from otp, so the value read back below is the
                            // stored mobile rather than N/A.
                            et_cug_no.setText(otp.getUser_Mobile());
                        }
                        if (AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this)) {
                            // If the mobile reads back empty, the tap ends here without any
                            // message.
                            if (otp != null && et_cug_no != null && et_cug_no.getText().toString().trim() != null && !et_cug_no.getText().toString().trim().equalsIgnoreCase("")) {
                                otp.setUser_Mobile(et_cug_no.getText().toString().trim());
                                otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                                otp.setPin(pin);
                                otp.setUser_LoginName(mobileNo);
                                try {
                                    // The version name of the installed package is attached to the
                                    // request with the PIN.
                                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                otp.setAppVersion(pInfo.versionName);
                                AppSignatureHashHelper appSignature = new AppSignatureHashHelper(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this);
                                // Index 0 is taken from the list of signatures, so the helper must
                                // return at least one entry.
                                otp.setHashCodeString(appSignature.getAppSignatures().get(0));
                                SyncingToSend_OTPDataServer(otp);
                            }
                        } else {
                            CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                        }
                    } else {
                        et_confirmPin.setError(getResources().getString(R.string.Confirm_Pin_Not_Match));
                        et_confirmPin.requestFocus();
                    }
                } else {
                    et_Pin.requestFocus();
                    et_Pin.setError(getResources().getString(R.string.Enter_4_digit_number));
                }
            }
        });
        tv_ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend needs connectivity, plus a mobile and a device id already on otp;
                // without them the title_updateapp string is shown instead.
                if (AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this)) {
                    if (otp != null && otp.getUser_Mobile() != null && otp.getDevice_Id() != null) {
                        OTPGetDataThroughServer(otp);
                    } else {
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, getResources().getString(R.string.title_updateapp), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        });
    }

    /**
     * Posts the registration. The progress dialog cannot be cancelled by back or outside touch, so
     * it blocks the screen until a callback dismisses it. Before sending, it stamps the device id
     * from the DeviceID preferences (default "-1") and rewrites both server ids as whole numbers.
     */
    private void SyncingToSend_OTPDataServer(OTP otpObj) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String getDeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("DeviceID", "-1");
        otpObj.setDevice_Id(getDeviceID);
        // Each id is parsed as a double and then truncated to int, so "15.0" is sent as "15" and
        // "7.9" as "7".
        double d_psid = Double.parseDouble(otpObj.getPerson_ServerId());
        double d_desid = Double.parseDouble(otpObj.getDesignation_ServerId());
        int psid = (int) d_psid;
        int desid = (int) d_desid;
        String sendingpsid = Integer.toString(psid);
        String sendingdesid = Integer.toString(desid);
        otpObj.setPerson_ServerId(sendingpsid);
        otpObj.setDesignation_ServerId(sendingdesid);
        // The static CallWebApi.url is refreshed from the ApiURL preferences (null if never saved)
        // just before the Retrofit client is obtained.
        CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<OTP> call = retrofitInterface.gettingDataSendRegisterServer(otpObj);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the dialog, toast and activity calls inside are allowed
        // there.
        call.enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                int statusCode = response.code();
                // Only HTTP 200 with a non-null body is treated as a reply; any other status, an
                // empty body and onFailure all end in the same Connection not Established toast.
                if (statusCode == 200) {
                    if (response.body() != null) {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        OTP otp = response.body();
                        if (otp != null) {
                            // Success must match exactly, including case; any other result string,
                            // or none, shows Pin Not Registered after the dialog has closed.
                            if (otp.getResultString() != null && otp.getResultString().equals("Success")) {
                                /*Update SA05_User Table After Success from Webservice*/

                                DataSources dataSources = new DataSources(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this);
                                dataSources.open();
                                // The new PIN is written to the local user row only when that row
                                // already has a non-empty password.
                                User sa05User = dataSources.getSA05Details();

                                if (sa05User != null) {
                                    if (sa05User.getPassword() != null && !sa05User.getPassword().equalsIgnoreCase("")) {
                                        dataSources.updateSa05User(otp.getPin());
                                    }
                                }
                                // The database is closed before the preferences are written; the
                                // sa05User fields read above are still used below.
                                dataSources.close();

                                if (sa05User != null) {
                                    // The for_login preferences get the login name from the local
                                    // row and the PIN from the response, and only when both the
                                    // login name and the password were present.
                                    if ((sa05User.getUser_LoginName() != null && !sa05User.getUser_LoginName().equalsIgnoreCase("")) && (sa05User.getPassword() != null && !sa05User.getPassword().equalsIgnoreCase(""))) {
                                        SharedPreferences sf = getSharedPreferences("for_login", MODE_PRIVATE);
                                        SharedPreferences.Editor e = sf.edit();
                                        e.putString("username", sa05User.getUser_LoginName());
                                        e.putString("pin", otp.getPin());
                                        e.commit();
                                    }
                                }


                                // On each success the PersonMobile preferences get
                                // PinGenerated=Yes plus the mobile and PIN; commit writes them
                                // synchronously, before the login screen starts.
                                SharedPreferences personPinPref = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                                SharedPreferences.Editor personPinPrefEdit = personPinPref.edit();
                                personPinPrefEdit.putString("PinGenerated", "Yes");
                                personPinPrefEdit.putString("username", otp.getUser_Mobile());
                                personPinPrefEdit.putString("pin", otp.getPin());
                                personPinPrefEdit.commit();
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // back from the login screen cannot return here. The extras tell
                                // it the user came from registration and carry the mobile and PIN.
                                Intent intent = new Intent(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, LoginActivitySird.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("from", "fromRegistered");
                                intent.putExtra("PersonMobileNo", otp.getUser_Mobile());
                                intent.putExtra("pin", otp.getPin());
                                startActivity(intent);
                                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Pin Not Registered", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a fresh OTP using the current otp object, with the same dialog, URL refresh and
     * error toasts as the registration call. The object returned by the server, not the field, is
     * passed to the next screen.
     */
    private void OTPGetDataThroughServer(OTP otpObj) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<OTP> call = retrofitInterface.gettingDataGetSendOTPObject(otpObj);
        call.enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body() != null) {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        OTP otp = response.body();
                        // Result strings are compared ignoring case here, unlike the exact Success
                        // check used for registration.
                        if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Valid User")) {
                            // A Valid User reply whose OTP_Number is null or "0" ends silently
                            // once the dialog has closed.
                            if (otp.getOTP_Number() != null && !otp.getOTP_Number().equalsIgnoreCase("0")) {
                                /*================= save designationID ===================================*/
                                SharedPreferences designationPref = getSharedPreferences("Designation", MODE_PRIVATE);
                                SharedPreferences.Editor editor = designationPref.edit();
                                editor.putString("Designation", otp.getDesignation_ServerId());
                                editor.putString("DesignationName", otp.getDesignation_Name());
                                editor.commit();
                                editor.apply();
                                /*================= save person mobile ====================================*/
                                SharedPreferences cugNo = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                                SharedPreferences.Editor ed = cugNo.edit();
                                ed.putString("PersonMobile", otp.getUser_Mobile());
                                ed.commit();
                                editor.apply();
                                // The task is cleared again, so this PIN screen is removed and the
                                // OTP reading screen is the only one left.
                                final Intent i1 = new Intent(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, OTP_ReadScreenActivity.class);
                                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i1.putExtra("OtpObject", otp);
                                startActivity(i1);
                            }
                        } else {
                            // Invalid User and Error in Registration both show not_registered and
                            // differ only in how long the toast stays; any other result shows
                            // some_error_occured.
                            if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Invalid User")) {
                                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();
                            } else {
                                if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Error in Registration")) {
                                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Binds the five views the handlers use; it must run after setContentView and before the
     * extras are read.
     */
    private void FindViewByID() {
        et_Pin = findViewById(R.id.et_Pin);
        et_confirmPin = findViewById(R.id.et_confirmPin);
        et_cug_no = findViewById(R.id.et_cug_no);
        tv_ResendOTP = findViewById(R.id.tv_ResendOTP);
        btn_Register = findViewById(R.id.btn_Register);
    }

    /**
     * Back closes this screen at once; a request that is already enqueued is not cancelled here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * Collects a four-digit PIN and its confirmation for the mobile number carried in the OTP object
 * from the launching intent, then posts that OTP to the registration endpoint. onCreate reads the
 * "OtpObject" extra and shows its mobile number in a disabled field. The click listener checks the
 * input and connectivity, then fills the PIN, login name and app version onto the same OTP
 * instance and hands it to SyncingToSend_OTPDataServer. That method adds the stored device id,
 * turns the numeric ids into whole numbers and enqueues the Retrofit call. On a "Success" result
 * it saves login details to shared preferences, opens LoginAbhudayActivity and finishes this
 * screen.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.Abhyuyday.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifcation_GenerateUsernamePasswordAbhudayActivity extends AppCompatActivity {
    Bundle bundle;
    TextInputEditText et_Pin, et_confirmPin, et_cug_no;
    TextView tv_ResendOTP;

    AppCompatButton btn_Register;
    /**
     * Shared by onCreate, the click listener and the sync method; it stays null when the activity
     * starts without extras, and then a valid PIN still never leads to a request.
     */
    OTP otp;
    /**
     * Filled at submit time only so its versionName can be copied into the request.
     */
    PackageInfo pInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverifcation_generate_username_password_abhuday);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));
        getSupportActionBar().hide();
        // Views must be bound before the extras are handled, because the code just below writes to
        // et_cug_no.
        FindViewByID();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra must be a serializable OTP and is read right away, so a bundle that lacks
            // it cannot be handled here.
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
            et_cug_no.setText(otp.getUser_Mobile());
            et_cug_no.setEnabled(false);
            // Only a warning; the screen stays usable, and connectivity is checked again when the
            // user submits.
            if ((!AndroidUtils.checkYourMobileDataConnection(this))) {
                CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }

            // A missing or blank mobile number is shown as "N/A" instead of an empty field.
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
                String confirm_pin = et_confirmPin.getText().toString().trim();
                // The login name comes from the OTP object rather than the on-screen field; it is
                // empty when there is no OTP or number.
                String username = (otp != null && otp.getUser_Mobile() != null) ? otp.getUser_Mobile().trim() : "";


                // Only the trimmed length is checked: "1234" passes, while "123" or "12345" focus
                // the PIN field with the four-digit error.
                if (pin != null && !pin.equalsIgnoreCase("") && pin.length() == 4) {
                    if (confirm_pin != null && !confirm_pin.equalsIgnoreCase("")) {
                        // An empty confirmation and a mismatch show the same error; the comparison
                        // ignores case.
                        if (confirm_pin.equalsIgnoreCase(pin)) {
                            //Check If There Is internet Connection Or Not

                            if (otp != null) {
                                // Refreshes the field from the OTP so a missing number leaves it
                                // empty, and the check below then blocks the submit instead of
                                // sending "N/A".
                                et_cug_no.setText(otp.getUser_Mobile());
                            }
                            if (!AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this)) {
                                CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

                            } else {

                                if (otp != null) {

                                    // If the mobile field is empty after trimming, the submit does
                                    // nothing and shows no message.
                                    if (et_cug_no != null && et_cug_no.getText().toString().trim() != null && !et_cug_no.getText().toString().trim().equalsIgnoreCase("")) {

                                        otp.setUser_Mobile(et_cug_no.getText().toString().trim());
                                        otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                                        otp.setPin(pin);
                                        otp.setUser_LoginName(username);

                                        try {
                                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        // The server receives the installed versionName with each
                                        // registration.
                                        otp.setAppVersion(pInfo.versionName);
                                        new AppSignatureHashHelper(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this);
                                        SyncingToSend_OTPDataServer(otp);

                                    }
                                }
                            }
                        } else {
                            et_confirmPin.setError(getResources().getString(R.string.Confirm_Pin_Not_Match));
                            et_confirmPin.requestFocus();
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
    }


    /**
     * Shows a non-cancelable progress dialog, completes the OTP with the device id and
     * whole-number ids, and posts it asynchronously. Every callback branch dismisses the dialog
     * before it shows its own outcome.
     */
    private void SyncingToSend_OTPDataServer(OTP otp) {

        final SweetAlertDialog progressDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // The value is "-1" when no device id was ever stored under this key.
        String device_Id = sharedPreferences.getString("DeviceID", "-1");
        otp.setDevice_Id(device_Id);
        // Ids may arrive as decimal strings; each is parsed as a double and cut to an int, so
        // "12.0" becomes "12" and "7.9" becomes "7".
        Double particiantId = Double.parseDouble(otp.getPerson_ServerId());
        otp.setPerson_ServerId(Integer.toString((int) (particiantId.doubleValue())));
        Double design = Double.parseDouble(otp.getDesignation_ServerId());
        otp.setDesignation_ServerId(Integer.toString((int) (design.doubleValue())));

        // The saved base URL is assigned to the static CallWebApi.url before the Retrofit client
        // is requested; it is null if no URL was ever saved.
        SharedPreferences shared = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String url = (shared.getString("URL", null));
        CallWebApi.url = url;


        RetrofitInterface api = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<OTP> result = api.gettingDataSendRegisterServer(otp);

        result.enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                // Only HTTP 200 with a body counts as a reply; every other code gets the same
                // "Connection not Established" toast as a network failure.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    OTP otpReturn = response.body();
                    if (otpReturn != null) {
                        // The match is exact and case-sensitive on "Success"; any other result
                        // string shows "Pin Not Registered" and keeps the user on this screen.
                        if (otpReturn.getResultString() != null && otpReturn.getResultString().equals("Success")) {

                            // The local trainee's mobile number and PIN are copied to "for_login"
                            // only when both are non-empty; otherwise those preferences stay as
                            // they were.
                            DataSources ds = new DataSources(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this);
                            ds.open();
                            Trainee trainee = ds.getTraineeDetails();
                            ds.close();
                            if (trainee != null) {
                                if (trainee.getMobileNo() != null && !trainee.getMobileNo().equalsIgnoreCase("") &&
                                        trainee.getUser_Pin() != null && !trainee.getUser_Pin().equalsIgnoreCase("")) {
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("for_login", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sharedPreferences1.edit();
                                    editor2.putString("username", trainee.getMobileNo());
                                    editor2.putString("pin", trainee.getUser_Pin());
                                    editor2.commit();
                                }

                            }

                            // commit() writes synchronously, so PinGenerated, username and pin are
                            // stored before the login screen starts.
                            SharedPreferences sp = OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this.getSharedPreferences("PersonMobile", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sp.edit();
                            editor1.putString("PinGenerated", "Yes");
                            editor1.putString("username", otpReturn.getUser_Mobile());
                            editor1.putString("pin", otpReturn.getPin());
                            editor1.commit();

                            // The login screen gets the returned OTP plus its mobile number and
                            // PIN as separate extras, marked as coming from registration.
                            Intent intent = new Intent(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, LoginAbhudayActivity.class);
                            intent.putExtra("from", "fromRegistered");
                            intent.putExtra("OtpObject", otpReturn);
                            intent.putExtra("PersonMobileNo", otpReturn.getUser_Mobile());
                            intent.putExtra("pin", otpReturn.getPin());
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            // Finishing removes this screen, so Back from the login screen does
                            // not return to PIN entry.
                            finish();
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, "Pin Not Registered", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Log.e("OTPVerification", "Registration request failed", t);
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordAbhudayActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void FindViewByID() {
        et_Pin = findViewById(R.id.et_Pin);
        et_confirmPin = findViewById(R.id.et_confirmPin);
        et_cug_no = findViewById(R.id.et_cug_no);
        tv_ResendOTP = findViewById(R.id.tv_ResendOTP);
        btn_Register = findViewById(R.id.btn_Register);
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}

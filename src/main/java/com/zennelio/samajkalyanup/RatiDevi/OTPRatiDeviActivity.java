/*
 * Collects a four-digit PIN for the mobile number carried in the "OtpObject" extra and registers
 * it with the server, or asks the server to resend an OTP. The OTP object read from the intent is
 * the shared state. The register button fills in its mobile, PIN, login name and app version and
 * passes it to SyncingToSend_OTPDataServer. That method normalises the numeric IDs, posts the
 * object, and on a "Success" reply stores login details in preferences and opens
 * LoginRatiDeviActivity. The resend link posts the same object through OTPGetDataThroughServer,
 * and on a "Valid User" reply it stores designation and mobile and moves to
 * OTP_ReadScreenActivity. Both calls keep a non-cancellable progress dialog up until a reply or
 * failure arrives.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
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

public class OTPRatiDeviActivity extends AppCompatActivity {

    TextInputEditText et_Pin, et_confirmPin, et_cug_no;
    TextView tv_ResendOTP;
    AppCompatButton btn_Register;
    /**
     * Only its presence is checked; the OTP itself is read straight from the intent.
     */
    Bundle bundle;
    /**
     * Filled just before registration so its versionName can be sent with the PIN.
     */
    PackageInfo pInfo;
    /**
     * Stays null when the activity starts without extras; both click handlers check for null
     * before using it.
     */
    OTP otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_ratidevi);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));
        getSupportActionBar().hide();
        FindViewByID();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The mobile field is filled from the OTP and disabled so the number being registered
            // cannot be edited by hand.
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
            et_cug_no.setText(otp.getUser_Mobile());
            et_cug_no.setEnabled(false);

            // Being offline only raises a warning here; the form stays usable and connectivity is
            // checked again on each click.
            if (!AndroidUtils.checkYourMobileDataConnection(this)) {
                CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }
            // "N/A" is display only; the register handler reloads the field from the OTP before
            // reading it, so the placeholder is not sent.
            if (otp.getUser_Mobile() != null && !otp.getUser_Mobile().equalsIgnoreCase("")) {
                et_cug_no.setText(otp.getUser_Mobile());
            } else {
                et_cug_no.setText("N/A");
            }
        }

        btn_Register.setOnClickListener(v -> {

            String enterPin = et_Pin.getText().toString().trim();
            String confirm_Pin = et_confirmPin.getText().toString().trim();
            // Falls back to an empty string when there is no OTP or mobile; this value becomes the
            // login name sent to the server.
            String Username = (otp != null && otp.getUser_Mobile() != null) ? otp.getUser_Mobile().trim() : "";
            // Checks run in order: the PIN must be exactly four characters after trimming, and
            // only then is the confirmation compared, e.g. "1234" with "1243" marks the confirm
            // field.
            if (enterPin == null || enterPin.equalsIgnoreCase("") || enterPin.length() != 4) {
                et_Pin.requestFocus();
                et_Pin.setError(getResources().getString(R.string.Enter_4_digit_number));
            } else {
                if (confirm_Pin == null || confirm_Pin.equalsIgnoreCase("") || !confirm_Pin.equalsIgnoreCase(enterPin)) {
                    et_confirmPin.setError(getResources().getString(R.string.Confirm_Pin_Not_Match));
                    et_confirmPin.requestFocus();
                } else {
                    if (otp != null) {
                        // Resets the field from the OTP so any displayed placeholder is replaced
                        // by the real number before the check below.
                        et_cug_no.setText(otp.getUser_Mobile());
                    }
                    if (AndroidUtils.checkYourMobileDataConnection(this)) {
                        // Without an OTP or a non-empty mobile number, the click does nothing,
                        // with no message.
                        if (otp != null && et_cug_no != null && et_cug_no.getText().toString().trim() != null && !et_cug_no.getText().toString().trim().equalsIgnoreCase("")) {
                            otp.setUser_Mobile(et_cug_no.getText().toString().trim());
                            otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                            otp.setPin(enterPin);
                            otp.setUser_LoginName(Username);
                            try {
                                // The installed package's versionName is attached to the OTP as
                                // its app version.
                                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            otp.setAppVersion(pInfo.versionName);
                            AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
                            // Everything the request needs is now set on the OTP; the device ID
                            // and numeric IDs are finalised inside the called method.
                            SyncingToSend_OTPDataServer(otp);
                        }
                    } else {
                        CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                }
            }
        });

        tv_ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AndroidUtils.checkYourMobileDataConnection(OTPRatiDeviActivity.this)) {
                    if (otp != null && otp.getUser_Mobile() != null && otp.getDevice_Id() != null) {
                        OTPGetDataThroughServer(otp);
                    } else {
                        Toast.makeText(OTPRatiDeviActivity.this, getResources().getString(R.string.title_updateapp), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CustomToastUtils.customToastWithImageView(OTPRatiDeviActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        });

    }

    private void SyncingToSend_OTPDataServer(OTP otp) {

        // The dialog cannot be cancelled by the user, so every callback branch below dismisses it
        // explicitly.
        SweetAlertDialog pDialog = new SweetAlertDialog(OTPRatiDeviActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait) + "");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        // The stored device ID overwrites whatever device ID the OTP carried; "-1" is sent if none
        // was ever saved.
        SharedPreferences IDPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceid1 = IDPreferences.getString("DeviceID", "-1");
        otp.setDevice_Id(deviceid1);

        // The server IDs may arrive as decimal strings and are truncated to whole numbers, e.g.
        // "12.0" becomes 12 and is stored back as "12". A null or non-numeric ID throws here
        // before any request is sent.
        double PersonServerId = Double.parseDouble(otp.getPerson_ServerId());
        int personServerID = (int) PersonServerId;
        otp.setPerson_ServerId(Integer.toString(personServerID));
        double DesignationServerId = Double.parseDouble(otp.getDesignation_ServerId());
        int DesignationServerID = (int) DesignationServerId;
        otp.setDesignation_ServerId(Integer.toString(DesignationServerID));

        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Sets the shared static URL from the "ApiURL" preferences, which is null if never saved,
        // before the RatiDevi client is created.
        CallWebApi.url = sharedPreferences.getString("URL", null);
        RetrofitInterface request = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        request.gettingDataSendRegisterServer(otp).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {

                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    // The reply object shadows the method parameter; everything stored or
                    // forwarded below comes from the server's copy.
                    OTP otp = response.body();
                    if (otp != null) {
                        // The comparison is exact and case-sensitive; any other result string,
                        // including null, shows "Pin Not Registered" and leaves the user on this
                        // screen.
                        if (otp.getResultString() != null && otp.getResultString().equals("Success")) {
                            DataSources ds = new DataSources(OTPRatiDeviActivity.this);
                            ds.open();
                            // The local trainee record is read only to copy its mobile and PIN
                            // into "for_login", and only when both are non-empty.
                            Trainee sa05details = ds.getTraineeDetails();
                            ds.close();

                            if (sa05details != null) {
                                if (sa05details.getMobileNo() != null && !sa05details.getMobileNo().equalsIgnoreCase("") && sa05details.getUser_Pin() != null && !sa05details.getUser_Pin().equalsIgnoreCase("")) {
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("for_login", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                                    editor.putString("username", sa05details.getMobileNo());
                                    editor.putString("pin", sa05details.getUser_Pin());
                                    editor.commit();
                                }
                            }

                            // These "PersonMobile" entries are written on every successful
                            // registration, whether or not a trainee record exists, using the
                            // mobile and PIN from the reply.
                            SharedPreferences sharedPreferences = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sharedPreferences.edit();
                            editor1.putString("PinGenerated", "Yes");
                            editor1.putString("username", otp.getUser_Mobile());
                            editor1.putString("pin", otp.getPin());
                            editor1.commit();

                            // The login screen receives the "fromRegistered" marker plus the OTP
                            // object, mobile and PIN as separate extras.
                            Intent intent = new Intent(OTPRatiDeviActivity.this, LoginRatiDeviActivity.class);
                            intent.putExtra("from", "fromRegistered");
                            intent.putExtra("OtpObject", otp);
                            intent.putExtra("PersonMobileNo", otp.getUser_Mobile());
                            intent.putExtra("pin", otp.getPin());
                            startActivity(intent);
                            // The transition override follows startActivity so it applies to this
                            // switch; finish then removes the PIN screen from the back stack.
                            OTPRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            finish();
                            Toast.makeText(OTPRatiDeviActivity.this, getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(OTPRatiDeviActivity.this, "Pin Not Registered",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-200 status or an empty body closes the dialog and shows the same
                    // message as a network failure.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPRatiDeviActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(OTPRatiDeviActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to resend an OTP for the current object, using the general ApiClass client
     * rather than the RatiDevi one used for registration.
     */
    private void OTPGetDataThroughServer(final OTP ob) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(OTPRatiDeviActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait) + "");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = sharedPreferences.getString("URL", null);
        RetrofitInterface request = ApiClass.getClient(this).create(RetrofitInterface.class);
        request.gettingDataGetSendOTPObject(ob).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    OTP otp = response.body();
                    // The result strings here are compared ignoring case, unlike the exact
                    // "Success" check in registration.
                    if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Valid User")) {
                        // A valid user whose OTP number is null or "0" only has the dialog closed;
                        // no message is shown and the screen does not change.
                        if (otp.getOTP_Number() != null && !otp.getOTP_Number().equalsIgnoreCase("0")) {
                            // The designation ID and name from the reply are saved under the
                            // "Designation" preferences file.
                            SharedPreferences designation = getSharedPreferences("Designation", MODE_PRIVATE);
                            SharedPreferences.Editor editor_designation = designation.edit();
                            editor_designation.putString("Designation", otp.getDesignation_ServerId());
                            editor_designation.putString("DesignationName", otp.getDesignation_Name());
                            editor_designation.commit();
                            editor_designation.apply();
                            // Writes into the same "PersonMobile" file that registration uses for
                            // its username and PIN, under a separate "PersonMobile" key.
                            SharedPreferences sharedPreferences1 = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences1.edit();
                            editor.putString("PersonMobile", otp.getUser_Mobile());
                            editor.commit();
                            editor_designation.apply();
                            Intent intent = new Intent(OTPRatiDeviActivity.this, OTP_ReadScreenActivity.class);
                            intent.putExtra("OtpObject", otp);
                            // CLEAR_TOP and NEW_TASK are set on the intent, and this screen
                            // finishes right after, so back from the OTP screen does not return
                            // here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            OTPRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            startActivity(intent);
                            OTPRatiDeviActivity.this.finish();
                        }

                    } else if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Invalid User")) {
                        // "Invalid User" and "Error in Registration" both show the not-registered
                        // message, with different toast lengths; any other result falls to the
                        // generic error.
                        Toast.makeText(OTPRatiDeviActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();

                    }
                    else if (otp.getResultString() != null && otp.getResultString().equalsIgnoreCase("Error in Registration")) {
                        Toast.makeText(OTPRatiDeviActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(OTPRatiDeviActivity.this, getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                    }


                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // Non-200 replies show the HTTP status code in the toast.
                    Toast.makeText(OTPRatiDeviActivity.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(OTPRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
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

    /**
     * Back only closes this screen, without starting another activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

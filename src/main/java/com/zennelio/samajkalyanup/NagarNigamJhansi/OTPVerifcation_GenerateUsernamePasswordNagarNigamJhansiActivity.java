/*
 * A screen where the user sets a four-digit PIN for the mobile number in an OTP object from the
 * previous screen, or asks the server to send a new OTP. onCreate reads the "OtpObject" extra into
 * the otp field, shows its mobile number in a locked field, and attaches two click handlers.
 * Register checks the PIN and its confirmation, fills otp with the PIN, login name and app
 * version, and passes it to SyncingToSend_OTPDataServer. On a "Success" reply that method stores
 * login values in shared preferences and opens LoginNagarNigamJhansiActivity. Resend calls
 * OTPGetDataThroughServer, which on "Valid User" stores designation and mobile and opens
 * OTP_ReadScreenActivity.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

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
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;

public class OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity extends AppCompatActivity {

    /**
     * et_cug_no shows the mobile number taken from otp and is disabled in onCreate, so the user
     * can see the number but not change it.
     */
    TextInputEditText et_Pin,et_confirmPin,et_cug_no;
    TextView tv_ResendOTP;
    AppCompatButton btn_Register;
    Bundle bundle;
    /**
     * The OTP object received under the "OtpObject" extra; it stays null when the activity starts
     * without extras, and then both click handlers skip their network calls.
     */
    OTP otp;
    /**
     * Filled only when Register is pressed, so that the installed version name can be sent with
     * the request.
     */
    PackageInfo pInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverifcation_generate_username_password_nagarnigamjhansi);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // The title is set and then the action bar is hidden straight away, so the title is never
        // seen on this screen.
        getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));
        getSupportActionBar().hide();
        // Must run before the extras are read, because et_cug_no is written right after.
        FindViewByID();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
            et_cug_no.setText(otp.getUser_Mobile());
            et_cug_no.setEnabled(false);
            // The connectivity warning is only informational here; each click handler checks the
            // connection again before any request.
            if (AndroidUtils.checkYourMobileDataConnection(this) == false) {
                CustomToastUtils.customToastWithImageView(this,R.drawable.ic_internet_connection_not_found,getResources().getString(R.string.no_internet_connectivity));
            }

            // This replaces the text set a few lines above with "N/A" when the mobile number is
            // null or empty, for example when the previous screen sent an OTP without a number.
            if (otp.getUser_Mobile() != null && !otp.getUser_Mobile().equalsIgnoreCase("")) {
                et_cug_no.setText(otp.getUser_Mobile());
            } else {
                et_cug_no.setText("N/A");
            }

        }

        btn_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pin, confirmPin, mobileNo;
                pin = et_Pin.getText().toString().trim();
                confirmPin = et_confirmPin.getText().toString().trim();
                // Falls back to an empty string when otp or its mobile is null; this value later
                // becomes the login name sent to the server.
                mobileNo = (otp != null && otp.getUser_Mobile() != null) ? otp.getUser_Mobile().trim() : "";

                // Only the length is checked after trimming: "  1234 " becomes "1234" and passes,
                // while "123" or "12345" sets an error on the PIN field.
                if (pin != null && !pin.equalsIgnoreCase("") && pin.length() == 4) {

                    // The confirmation must match the trimmed PIN; for digit-only input
                    // equalsIgnoreCase behaves the same as equals.
                    if (confirmPin != null && !confirmPin.equalsIgnoreCase("") && confirmPin.equalsIgnoreCase(pin)) {
                        if (otp != null) {
                            et_cug_no.setText(otp.getUser_Mobile());
                        }
                        if (AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this) == true) {
                            // The request is built only when otp exists and the mobile field has
                            // non-empty text; otherwise the click does nothing visible.
                            if (otp != null && et_cug_no!=null &&
                                    et_cug_no.getText().toString().trim() != null &&
                                    !et_cug_no.getText().toString().trim().equalsIgnoreCase("")) {

                                // The mobile comes from the field text, while the login name comes
                                // from mobileNo as captured at the start of this click.
                                otp.setUser_Mobile(et_cug_no.getText().toString().trim());
                                otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                                otp.setPin(pin);
                                otp.setUser_LoginName(mobileNo);
                                try {
                                    // The version name from the package manager is sent to the
                                    // server as the app version.
                                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                otp.setAppVersion(pInfo.versionName);
                               AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this);

                                SyncingToSend_OTPDataServer(otp);
                            }
                        } else {
                            CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                        }

                    } else {
                        et_confirmPin.setError(getResources().getString(R.string.Confirm_Pin_Not_Match));
                        et_confirmPin.requestFocus();
                    }
                }else
                {
                    et_Pin.requestFocus();
                    et_Pin.setError(getResources().getString(R.string.Enter_4_digit_number));
                }
            }
        });


        tv_ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AndroidUtils.checkYourMobileDataConnection(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this) == true) {
                    // A resend needs both a mobile number and a device id on otp; if either is
                    // missing, the user is shown the update-app message instead.
                    if (otp != null && otp.getUser_Mobile() != null && otp.getDevice_Id() != null ) {
                        OTPGetDataThroughServer(otp);
                    }
                    else
                    {
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, getResources().getString(R.string.title_updateapp), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }


            }
        });

    }

    /**
     * Posts the filled OTP object to the register endpoint behind a progress dialog that cannot be
     * cancelled. On a "Success" reply it saves the PIN state and moves to the login screen; any
     * other outcome leaves the user here with a toast.
     */
    private void SyncingToSend_OTPDataServer(OTP obj) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // Overwrites the device id on the object with the value stored under "DeviceID", or "-1"
        // when nothing has been stored yet.
        SharedPreferences deviceID = getSharedPreferences("DeviceID",MODE_PRIVATE);
        String device_ID=deviceID.getString("DeviceID","-1");
        obj.setDevice_Id(device_ID);

        // Server ids may arrive as decimal strings, so each is parsed as a double and cast to int.
        // For example, "12.0" becomes 12 and then "12", and "7.9" truncates to "7". A null or
        // non-numeric id throws here, before the request is sent.
        obj.setPerson_ServerId(Integer.toString((int)Double.parseDouble(obj.getPerson_ServerId())));
        obj.setDesignation_ServerId(Integer.toString((int)Double.parseDouble(obj.getDesignation_ServerId())));

        // Reads the base URL from the "ApiURL" preferences, or null if unset, into the static
        // CallWebApi.url before the Retrofit call is built.
        String returnURLValue = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        CallWebApi.url =returnURLValue;


        // enqueue runs the request asynchronously, and Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch views and start activities.
        Call<OTP> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).gettingDataSendRegisterServer(obj);
        call.enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, retrofit2.Response<OTP> response) {

                // Any code other than 200, or an empty body, takes the else branch, which shows
                // "Connection not Established".
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null)
                    {
                        pDialog.dismissWithAnimation();
                    }
                    OTP  otpdata=response.body();
                    if(otpdata!=null)
                    {
                        // The match on "Success" is exact and case-sensitive; any other result
                        // string, including null, shows "Pin Not Registered" and keeps the user on
                        // this screen.
                        if(otpdata.getResultString()!=null && otpdata.getResultString().equals("Success"))
                        {
                            // Reads the locally stored trainee record and copies its mobile number
                            // and PIN into "for_login", but only when both values are non-empty.
                            DataSources ds=new DataSources(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this);
                            ds.open();
                            Trainee trainee =ds.getTraineeDetails();
                            ds.close();

                            if(trainee!=null && trainee.getMobileNo()!=null && !trainee.getMobileNo().equalsIgnoreCase("")
                                    && trainee.getUser_Pin()!=null && !trainee.getUser_Pin().equalsIgnoreCase("")
                            )
                            {
                                SharedPreferences.Editor sharedPreferencesLogin =getSharedPreferences("for_login",MODE_PRIVATE).edit();
                                sharedPreferencesLogin.putString("username",trainee.getMobileNo());
                                sharedPreferencesLogin.putString("pin",trainee.getUser_Pin());
                                sharedPreferencesLogin.commit();


                            }
                            // The "PersonMobile" preferences get the PinGenerated flag plus the
                            // username and PIN from the server response, not from the trainee;
                            // commit writes them synchronously before the next screen starts.
                            SharedPreferences.Editor sharedPreferences=getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                            sharedPreferences.putString("PinGenerated","Yes");
                            sharedPreferences.putString("username",otpdata.getUser_Mobile());
                            sharedPreferences.putString("pin",otpdata.getPin());
                            sharedPreferences.commit();

                            // The login screen receives the "fromRegistered" marker together with
                            // the server's OTP object, mobile number and PIN.
                            Intent iLoginActivity = new Intent(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, LoginNagarNigamJhansiActivity.class);
                            iLoginActivity.putExtra("from", "fromRegistered");
                            iLoginActivity.putExtra("OtpObject", otpdata);
                            iLoginActivity.putExtra("PersonMobileNo",otpdata.getUser_Mobile());
                            iLoginActivity.putExtra("pin",otpdata.getPin());

                            startActivity(iLoginActivity);
                            OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            // finish removes this screen so Back from the login screen does not
                            // return here; the toast is still raised with this activity as its
                            // context.
                            finish();
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();

                        }else
                        {
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, "Pin Not Registered", Toast.LENGTH_SHORT).show();
                        }

                    }

                } else {
                    if (pDialog != null)
                    {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (pDialog != null)
                {
                    pDialog.dismissWithAnimation();
                }

                String error = t.getMessage();
                // The failure message is not shown; the user only sees the generic toast.
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, "Connection not Established", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks the server to send a new OTP for the given object, behind a progress dialog that cannot
     * be cancelled. The reply is checked for "Valid User", "Invalid User" or "Error in
     * Registration", ignoring case. Only a valid user with a non-"0" OTP moves on to the OTP
     * reading screen.
     */
    private void OTPGetDataThroughServer(OTP otp)
    {
        final SweetAlertDialog pDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        String returnURLValue = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        CallWebApi.url =returnURLValue;


        Call<OTP> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).gettingDataGetSendOTPObject(otp);
        call.enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, retrofit2.Response<OTP> response)
            {
                if (response.code() == 200 && response.body() != null)
                {
                    // Dismisses only when the dialog is still showing; every response and failure
                    // path does the same before any toast.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    OTP dataOTPobject = response.body();

                    if (dataOTPobject.getResultString() != null && dataOTPobject.getResultString().equalsIgnoreCase("Valid User")) {

                        // A null OTP number or "0" means no OTP was issued; in that case nothing
                        // follows beyond closing the dialog, and the user stays on this screen.
                        if( dataOTPobject.getOTP_Number() !=null && !dataOTPobject.getOTP_Number().equalsIgnoreCase("0"))
                        {

                            // The designation id and name are saved under "Designation" for later
                            // screens.
                            SharedPreferences.Editor sharedPreferences = OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this.getSharedPreferences("Designation", MODE_PRIVATE).edit();
                            sharedPreferences.putString("Designation", dataOTPobject.getDesignation_ServerId());
                            sharedPreferences.putString("DesignationName", dataOTPobject.getDesignation_Name());
                            sharedPreferences.commit();
                            sharedPreferences.apply();

                            // The mobile number goes into the same "PersonMobile" preference file
                            // that the register flow writes, under the key "PersonMobile".
                            SharedPreferences.Editor sharedPreferencesMobile =getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                            sharedPreferencesMobile.putString("PersonMobile", dataOTPobject.getUser_Mobile());

                            sharedPreferencesMobile.commit();
                            sharedPreferences.apply();
                            Intent iOTPCommonActivity = new Intent(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, OTP_ReadScreenActivity.class);

                            iOTPCommonActivity.putExtra("OtpObject",dataOTPobject);

                            // CLEAR_TOP together with NEW_TASK starts the OTP screen, and finish
                            // below removes this one from the stack.
                            iOTPCommonActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            iOTPCommonActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);

                            startActivity(iOTPCommonActivity);
                            finish();
                        }

                    } else if (dataOTPobject.getResultString() != null && dataOTPobject.getResultString().equalsIgnoreCase("Invalid User")) {
                        // Both "Invalid User" and "Error in Registration" show the not-registered
                        // message; only the toast length differs.
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();
                    } else if (dataOTPobject.getResultString() != null && dataOTPobject.getResultString().equalsIgnoreCase("Error in Registration")) {
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other result string, including null, shows the generic error
                        // message.
                        Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                    // A reply without a 200 code or without a body shows the HTTP status code in
                    // the toast.
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                // A network or conversion failure shows a fixed server-error toast, and the cause
                // is not shown.
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Binds the five views this screen uses; onCreate calls it before anything reads or writes
     * these fields.
     */
    private void FindViewByID() {
        et_Pin =(TextInputEditText) findViewById(R.id.et_Pin);
        et_confirmPin =(TextInputEditText) findViewById(R.id.et_confirmPin);
        et_cug_no =(TextInputEditText) findViewById(R.id.et_cug_no);
        tv_ResendOTP =(TextView) findViewById(R.id.tv_ResendOTP);
        btn_Register =(AppCompatButton) findViewById(R.id.btn_Register);
    }

    /**
     * Back simply closes this screen without asking for confirmation, returning to whatever
     * activity is below it.
     */
    @Override

        public void onBackPressed() {
            // this will finish current activity
            finish();
    }

}

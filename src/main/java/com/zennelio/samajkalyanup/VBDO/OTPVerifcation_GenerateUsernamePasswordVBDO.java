/*
 * Lets a user whose mobile number arrives in a serialized OTP extra choose a four-character PIN,
 * confirm it and register it with the server. onCreate lays out the screen, fills the read-only
 * mobile field from the extra and wires the login button. The button handler validates the input,
 * loads mobile, PIN, login name and app version into the shared otp field, then passes it to
 * SyncingToSend_OTPDataServer. That method adds the stored device id and posts the object
 * asynchronously through Retrofit. On a Success reply it updates the local user's PIN and opens
 * LoginVBDOActivity with the returned object; back presses go through a confirmation dialog
 * instead.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifcation_GenerateUsernamePasswordVBDO extends AppCompatActivity {


    LinearLayout ll_SettingOption;
    public LinearLayout  llProgressBarWholeForOTPRead,ll_generateUsernamePassword;
    public TextView timerValue;
    Bundle bundle;
    TextView tv_RetrySmsReading,tv_EnableSettingReadSms,tv_ResendOTP;
    /**
     * Starts as an empty object so the click handler has something to read when the activity is
     * opened without extras.
     */
    OTP otp=new OTP();
    TextInputEditText et_EnterPin,et_confirmPin,tv_cug_no;
    AppCompatButton btn_login;
    /**
     * Stays null if the package lookup fails, because the catch only logs.
     */
    PackageInfo pInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_o_t_p_verifcation__generate_username_password_vbdo);
        // Takes the major number before the first dot of the release string: "15" or "15.1" gives
        // 15 and enters the block, while "14" skips both padding adjustments.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // get the exact attribute value
                int[] textSizeAttr = new int[]{android.R.attr.actionBarSize /* index 0 */};
                int indexOfAttrTextSize = 0;
                TypedArray a = obtainStyledAttributes(tv.resourceId, textSizeAttr);
                // Returns -1 when the resolved style has no usable dimension, and that value is
                // then used as the top padding.
                int topPadding = a.getDimensionPixelSize(indexOfAttrTextSize, -1);

                // A TypedArray from obtainStyledAttributes must be recycled after use.
                a.recycle();

                // apply the action bar height as top padding
                LinearLayoutCompat  layout = findViewById(R.id.rootLayout);
                layout.setPadding(0, topPadding, 0, 0);
            }


            // Sets the bottom padding to the system bottom inset and keeps the existing left, top
            // and right padding, so the top padding from the action bar height survives.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((view, insets) -> {
                final int bottomInset = insets.getSystemWindowInsetBottom();
                view.setPadding(
                        view.getPaddingLeft(),
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        bottomInset
                );
                // Consuming the insets stops them from being passed on to child views.
                return insets.consumeSystemWindowInsets();
            });

        }

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        this.getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));
        // The title is set first, but the bar is hidden straight away, so it is not visible on
        // this screen.
        this.getSupportActionBar().hide();

        // Must run after setContentView, or every lookup returns null.
        FindViewByID();


        bundle = getIntent().getExtras();

        if(bundle!=null) {

            // Replaces the default object, and becomes null if the "OtpObject" key is missing.
            otp=(OTP)getIntent().getSerializableExtra("OtpObject");

            // A null or blank mobile shows "N/A". The click handler then does nothing, because it
            // checks the otp's own mobile rather than this text.
            if(otp!=null&&otp.getUser_Mobile()!=null&&!otp.getUser_Mobile().equalsIgnoreCase(""))
            {
                tv_cug_no.setText(otp.getUser_Mobile());
            }else {
                tv_cug_no.setText("N/A");
            }

            // Disabled so the number sent to the server is the one delivered in the extra.
            tv_cug_no.setEnabled(false);


        }

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = "";
                String confirmPin = "";
                String userLoginName = "";

                pin = et_EnterPin.getText().toString().trim();
                confirmPin = et_confirmPin.getText().toString().trim();


                // With no mobile number the click ends silently, without showing any error.
                if (otp.getUser_Mobile() != null && !otp.getUser_Mobile().toString().trim().equalsIgnoreCase("")) {
                    userLoginName = otp.getUser_Mobile().toString().trim();

                    // Only the trimmed length is checked here: "1234" passes, while "123" or
                    // "12345" set the error on the PIN field.
                    if (pin != null && !pin.equalsIgnoreCase("") && pin.length()==4) {

                        // The comparison ignores case. A mismatch puts the error on the confirm
                        // field and moves focus there.
                        if (confirmPin != null && !confirmPin.equalsIgnoreCase("") && confirmPin.equalsIgnoreCase(pin)) {


                            tv_cug_no.setText(otp.getUser_Mobile());

                            final SweetAlertDialog pDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePasswordVBDO.this);
                            pDialog.setTitleText(getResources().getString(R.string.please_wait));
                            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                            // The progress dialog is shown before the connectivity check, so the
                            // no-connection branch has to dismiss it.
                            pDialog.show();


                            if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {


                                if (otp != null) {

                                    if (tv_cug_no != null && tv_cug_no.getText().toString().trim() != null && !tv_cug_no.getText().toString().trim().equalsIgnoreCase("")) {

                                        otp.setUser_Mobile(tv_cug_no.getText().toString().trim());
                                        otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                                        otp.setPin(pin);
                                        otp.setUser_LoginName(userLoginName);

                                        try {
                                            pInfo = getPackageManager().getPackageInfo(getPackageName(),  0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        // Sends the installed versionName to the server along with
                                        // the PIN.
                                        otp.setAppVersion(pInfo.versionName);

                                        SyncingToSend_OTPDataServer(otp, pDialog);


                                    }
                                }

                            } else {
                                pDialog.dismissWithAnimation();
                                CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordVBDO.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

                            }

                        } else {

                            et_confirmPin.setError(getResources().getString(R.string.Confirm_Pin_Not_Match));
                            et_confirmPin.requestFocus();

                        }

                    } else {
                        et_EnterPin.requestFocus();
                        et_EnterPin.setError(getResources().getString(R.string.Enter_4_digit_number));

                    }
                }
            }
        });

    }


    /**
     * Adds the device id to the otp, sends it and handles the reply; pDialog1 is the progress
     * dialog the caller already showed. The dialog is made non-cancelable so it stays up until one
     * of the callbacks dismisses it.
     */
    private void SyncingToSend_OTPDataServer(final OTP otp, final SweetAlertDialog pDialog1) {
        pDialog1.setCancelable(false);
        pDialog1.setCanceledOnTouchOutside(false);
        final SharedPreferences pref = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // Falls back to "-1" when no device id has been saved under that key.
        String imeinumber = pref.getString("DeviceID", "-1");

        otp.setDevice_Id(imeinumber);


        // Assigns the shared static URL fields of CallWebApi before the Retrofit client is
        // obtained.
        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");


        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<OTP> call = retrofitInterface.gettingDataSendRegisterServer(otp);
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views, dialogs and activities directly.
        call.enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {

                // A 200 with a body dismisses the dialog before the result string is checked; any
                // other code, or a null body, goes to the "Connection not Established" branch.
                if (response.code() == 200 && response.body() != null) {


                    if (pDialog1 != null) {
                        pDialog1.dismissWithAnimation();
                    }


                    // Shadows the parameter, so from here on the server's returned object is what
                    // gets stored and forwarded.
                    final OTP otp = response.body();

                    if (otp != null) {

                        // The match is case-sensitive: "success" or a null result falls to "Pin
                        // Not Registered".
                        if (otp.getResultString() != null && otp.getResultString().equals("Success")) {

                            DataSources dataSources = new DataSources(OTPVerifcation_GenerateUsernamePasswordVBDO.this);
                            dataSources.open();

                            User sa05Details = dataSources.getSA05Details();


                            // The new PIN is written locally only when a user row exists with a
                            // non-empty password; otherwise registration still proceeds to the
                            // login screen.
                            if (sa05Details != null && sa05Details.getUser_Password() != null && !sa05Details.getUser_Password().equalsIgnoreCase("")) {
                                dataSources.updateSa05User(otp.getPin());

                            }
                            dataSources.close();

                            // Passes the returned object, a "fromRegistered" marker, the mobile
                            // number and the PIN, so the login screen can be filled in from them.
                            Intent intent = new Intent(OTPVerifcation_GenerateUsernamePasswordVBDO.this, LoginVBDOActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // CLEAR_TOP removes any activities above an existing LoginVBDOActivity
                            // in the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("OtpObject", otp);
                            intent.putExtra("from", "fromRegistered");
                            intent.putExtra("PersonMobileNo", otp.getUser_Mobile());
                            intent.putExtra("pin", otp.getPin());
                            startActivity(intent);
                            // Finishing this activity means Back from the login screen does not
                            // return to PIN entry.
                            finish();
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordVBDO.this, getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordVBDO.this, "Pin Not Registered", Toast.LENGTH_SHORT).show();

                        }


                    }


                } else {
                    if (pDialog1 != null) {
                        pDialog1.dismissWithAnimation();
                    }

                    // Reached for a non-200 code or a null body, so the user sees the same text as
                    // for a network failure.
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordVBDO.this, "Connection not Established", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (pDialog1 != null) {
                    pDialog1.dismissWithAnimation();
                }
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordVBDO.this, "Connection not Established", Toast.LENGTH_SHORT).show();

            }
        });


    }


    /**
     * Binds every view field from the layout. It is public and can be called again, but it only
     * re-reads the same ids.
     */
    public void FindViewByID()
    {
        timerValue = findViewById(R.id.timerValue);

        llProgressBarWholeForOTPRead = findViewById(R.id.llProgressBarWholeForOTPRead);
        ll_generateUsernamePassword = findViewById(R.id.ll_generateUsernamePassword);


        tv_RetrySmsReading = findViewById(R.id.tv_RetrySmsReading);

        tv_EnableSettingReadSms =  findViewById(R.id.tv_EnableSettingReadSms);

        tv_ResendOTP =  findViewById(R.id.tv_ResendOTP);


        ll_SettingOption = (LinearLayout) findViewById(R.id.ll_SettingOption);

        btn_login = (AppCompatButton) findViewById(R.id.btn_login);
        et_EnterPin = (TextInputEditText) findViewById(R.id.et_Pin);
        et_confirmPin = (TextInputEditText) findViewById(R.id.et_confirmPin);
        tv_cug_no = (TextInputEditText) findViewById(R.id.tv_cug_no);

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back closes the screen only through the dialog's
        // confirm button.
        AlertForFinish();
    }

    private void   AlertForFinish()
    {
        // The dialog is non-cancelable, so only its two buttons can close it.
        final SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton(""+getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog2) {
                if (sweetAlertDialog2 != null) {
                    // "No" closes only the dialog and leaves the activity open.
                    sweetAlertDialog2.dismissWithAnimation();
                }
            }
        });

        sweetAlertDialog.setConfirmButton(""+getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // "Yes" finishes the activity, which the dialog would otherwise prevent.
                finish();
            }
        });



    }

}

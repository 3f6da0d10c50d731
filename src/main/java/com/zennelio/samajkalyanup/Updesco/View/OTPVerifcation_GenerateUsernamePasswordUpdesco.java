/*
 * Lets a user whose OTP record arrives in the launching intent set a four-digit PIN. The PIN is
 * sent to the server together with the mobile number, app version and stored device id, and a
 * "Success" reply stores the PIN locally and opens the login screen. onCreate binds the views
 * through FindViewByID, reads the "OtpObject" extra into the shared otp field and wires the
 * buttons. The login button checks both PIN fields and shows a progress dialog. When
 * AndroidUtils.checkYourMobileDataConnection returns true, it passes the filled otp and that
 * dialog to SyncingToSend_OTPDataServer, whose callback dismisses the dialog. Back presses open a
 * confirmation dialog instead of closing the screen directly.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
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
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifcation_GenerateUsernamePasswordUpdesco extends AppCompatActivity {
    public TextView timerValue;
    public LinearLayout llProgressBarWholeForOTPRead;
    public LinearLayout ll_generateUsernamePassword, ll_ProblemInOTPAutoReading;
    public TextView tv_RetrySmsReading;
    AppCompatButton Bt_forGO;
    TextView tv_EnableSettingReadSms, tv_ResendOTP;
    LinearLayout ll_SettingOption;
    AppCompatButton btn_login;
    TextInputEditText et_EnterPin;
    TextInputEditText et_confirmPin;
    TextInputEditText tv_cug_no;
    /**
     * Shared between onCreate and the login handler; the handler writes the PIN, login name and
     * version into this same object before sending it.
     */
    OTP otp = new OTP();
    /**
     * Refreshed from the package manager on each valid login tap so the current versionName goes
     * with the request.
     */
    PackageInfo pInfo;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_verifcation__generate_username_password_updesco);
        // Release strings such as "8.1" are compared by their major number
        int releaseMajor;
        try {
            // For "10" the split gives ["10"] and the result is 10; for "8.1" it is 8; a release
            // whose first part is not a number drops to 0 through the catch, which skips the
            // padding block.
            releaseMajor = Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
        } catch (NumberFormatException e) {
            releaseMajor = 0;
        }
        // Only a major number above 14 takes this path: "15" gets the extra padding, "14" does
        // not.
        if (releaseMajor > 14) {
            // Keep the content below the action bar and above the navigation bar
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                TypedArray styledAttributes = obtainStyledAttributes(tv.resourceId, new int[]{android.R.attr.actionBarSize});
                int actionBarHeight = styledAttributes.getDimensionPixelSize(0, -1);
                // The array is recycled only after the height is read, because a recycled
                // TypedArray must not be used again.
                styledAttributes.recycle();
                LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                rootLayout.setPadding(0, actionBarHeight, 0, 0);
            }
            // The bottom padding follows the system window inset, while the left, right and top
            // padding (the action bar height set above) are kept as they are.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((view, insets) -> {
                int paddingBottom = insets.getSystemWindowInsetBottom();
                view.setPadding(view.getPaddingLeft(),
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        paddingBottom);
                // Consuming the insets stops them being passed on to child views, so no child adds
                // the same bottom inset a second time.
                return insets.consumeSystemWindowInsets();
            });
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setTitle("Generate Pin");
        // The bar is hidden right after it gets its title, so the title only shows if the bar is
        // shown again later.
        getSupportActionBar().hide();
        FindViewByID();
        bundle = getIntent().getExtras();
        // Without extras, otp stays the OTP created at field initialisation and tv_cug_no stays
        // editable.
        if (bundle != null) {
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
            // A missing or blank mobile shows "N/A"; the field is disabled in both cases, so the
            // user cannot edit the number.
            if (otp != null && otp.getUser_Mobile() != null && !otp.getUser_Mobile().equalsIgnoreCase("")) {
                tv_cug_no.setText(otp.getUser_Mobile());
            } else {
                tv_cug_no.setText("N/A");
            }
            tv_cug_no.setEnabled(false);
        }

        // Toggles the settings hint panel between shown and gone on each tap.
        tv_EnableSettingReadSms.setOnClickListener(v -> {
            if (ll_SettingOption.getVisibility() == View.VISIBLE) {
                ll_SettingOption.setVisibility(View.GONE);
            } else {
                ll_SettingOption.setVisibility(View.VISIBLE);
            }
        });

        // Hides the hint and opens this app's system details page; if that page can't be started,
        // a toast is shown instead.
        Bt_forGO.setOnClickListener(v -> {
            ll_SettingOption.setVisibility(View.GONE);

            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Can't open setting page", Toast.LENGTH_SHORT).show();
            }
        });

        btn_login.setOnClickListener(view -> {
            String Pin = et_EnterPin.getText().toString().trim();
            String confirmPin = et_confirmPin.getText().toString().trim();
            String UserLoginName;
            // The login name is the trimmed mobile from otp; when there is no mobile, the tap
            // returns silently without an error.
            if (otp.getUser_Mobile() == null || otp.getUser_Mobile().toString().trim().equalsIgnoreCase("")) {
                return;
            } else {
                UserLoginName = otp.getUser_Mobile().toString().trim();
            }
            // The PIN must be exactly four characters after trimming, e.g. "12345" or "123" stops
            // here with an error on the PIN field.
            if (Pin == null || Pin.equalsIgnoreCase("") || Pin.length() != 4) {
                et_EnterPin.requestFocus();
                et_EnterPin.setError("Enter a 4-digit PIN.");
                return;
            }
            // The confirmation must equal the PIN: "1234" and "1234" pass, while "1234" and "1243"
            // stop here with the error on the confirm field.
            if (confirmPin == null || confirmPin.equalsIgnoreCase("") || !confirmPin.equalsIgnoreCase(Pin)) {
                et_confirmPin.setError("Confirm PIN does not match.");
                et_confirmPin.requestFocus();
                return;
            }
            // The mobile is written back into tv_cug_no, and the check below reads it again as the
            // number sent to the server.
            tv_cug_no.setText(otp.getUser_Mobile());
            // The dialog is created before the connectivity check so it can be handed to the
            // server call; on the offline path it is dismissed right away.
            SweetAlertDialog progressDialog = new SweetAlertDialog(this);
            progressDialog.setTitleText("Please wait..!!");
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.show();
            if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                if (otp != null && tv_cug_no != null && tv_cug_no.getText().toString().trim() != null && !tv_cug_no.getText().toString().trim().equalsIgnoreCase("")) {
                    otp.setUser_Mobile(tv_cug_no.getText().toString().trim());
                    otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                    otp.setPin(Pin);
                    otp.setUser_LoginName(UserLoginName);
                    try {
                        // The version string is read from this app's own package, so it matches
                        // the installed build.
                        this.pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String versionName = pInfo.versionName;
                    otp.setAppVersion(versionName);
                    SyncingToSend_OTPDataServer(otp, progressDialog);
                }
            } else {
                progressDialog.dismiss();
                CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePasswordUpdesco.this, R.drawable.ic_internet_connection_not_found,
                        getResources().getString(R.string.no_internet_connectivity));
            }
        });
    }



    /**
     * Sends otp to the server asynchronously. Retrofit delivers the callback on the main thread,
     * so it can touch views and start activities. The dialog is made non-cancelable so the user
     * can't close it mid-request. Every callback path dismisses it: a non-200 code, an empty body,
     * a failure or a reply.
     */
    private void SyncingToSend_OTPDataServer(OTP otp, SweetAlertDialog progressDialog) {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        SharedPreferences Devicesetting = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The device id comes from the "DeviceID" preferences, and "-1" is sent when none was
        // stored.
        String DeviceId = Devicesetting.getString("DeviceID", "-1");
        otp.setDevice_Id(DeviceId);
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.gettingDataSendRegisterServer(otp).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                // Only HTTP 200 with a body counts as a reply; any other code or an empty body
                // shows the same toast as a network failure.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // This local otp shadows the parameter, so the PIN and mobile used from here
                    // on are the ones the server returned.
                    OTP otp = response.body();
                    if (otp != null) {
                        // Only the exact, case-sensitive result "Success" continues; any other
                        // result leaves the user on this screen with a toast.
                        if (otp.getResultString() != null && otp.getResultString().equals("Success")) {
                            DataSources dataSources = new DataSources(OTPVerifcation_GenerateUsernamePasswordUpdesco.this);
                            dataSources.open();
                            User sa05User = dataSources.getSA05Details();
                            // updateSa05User is called with the new PIN only when the local SA05
                            // user already has a non-empty password.
                            if (sa05User != null && sa05User.getUser_Password() != null && !sa05User.getUser_Password().equalsIgnoreCase("")) {
                                dataSources.updateSa05User(otp.getPin());
                            }
                            // The database is closed before any preferences are written or the
                            // screen changes.
                            dataSources.close();
                            // "for_login" gets the stored login name and the new PIN only when the
                            // local user has both a login name and a password; otherwise it is
                            // left unchanged.
                            if (sa05User != null && sa05User.getUser_LoginName() != null && !sa05User.getUser_LoginName().equalsIgnoreCase("")
                                    && sa05User.getUser_Password() != null && !sa05User.getUser_Password().equalsIgnoreCase("")) {
                                SharedPreferences sharedPreferencesForFilldata = getSharedPreferences("for_login", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesForFilldata.edit();
                                editor.putString("username", sa05User.getUser_LoginName());
                                editor.putString("pin", otp.getPin());
                                editor.commit();
                            }
                            // "PersonMobile" is updated on every success with the flag, mobile and
                            // PIN; commit writes synchronously, before the next activity starts.
                            SharedPreferences sharedPreferencesMobile = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                            SharedPreferences.Editor editorformobile = sharedPreferencesMobile.edit();
                            editorformobile.putString("PinGenerated", "Yes");
                            editorformobile.putString("username", otp.getUser_Mobile());
                            editorformobile.putString("pin", otp.getPin());
                            editorformobile.commit();
                            Intent intent = new Intent(OTPVerifcation_GenerateUsernamePasswordUpdesco.this, LoginUpdescoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // CLEAR_TOP removes any activities above an existing
                            // LoginUpdescoActivity, and finish() drops this screen, so Back from
                            // login does not come back here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The server's OTP object, its mobile and its PIN go to the login
                            // screen as extras, along with the "fromRegistered" marker.
                            intent.putExtra("OtpObject", otp);
                            intent.putExtra("from", "fromRegistered");
                            intent.putExtra("PersonMobileNo", otp.getUser_Mobile());
                            intent.putExtra("pin", otp.getPin());
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(OTPVerifcation_GenerateUsernamePasswordUpdesco.this, "Pin Not Registered", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(OTPVerifcation_GenerateUsernamePasswordUpdesco.this, "Connection not Established", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(OTPVerifcation_GenerateUsernamePasswordUpdesco.this, "Connection not Established", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Must run after setContentView and before the listeners in onCreate are set, since they use
     * the fields filled here; note that et_EnterPin is bound to R.id.et_Pin.
     */
    public void FindViewByID() {
        timerValue = findViewById(R.id.timerValue);
        llProgressBarWholeForOTPRead = findViewById(R.id.llProgressBarWholeForOTPRead);
        ll_generateUsernamePassword = findViewById(R.id.ll_generateUsernamePassword);
        ll_ProblemInOTPAutoReading = findViewById(R.id.ll_ProblemInOTPAutoReading);
        tv_RetrySmsReading = findViewById(R.id.tv_RetrySmsReading);
        Bt_forGO = findViewById(R.id.Bt_forGO);
        tv_EnableSettingReadSms = findViewById(R.id.tv_EnableSettingReadSms);
        tv_ResendOTP = findViewById(R.id.tv_ResendOTP);
        ll_SettingOption = findViewById(R.id.ll_SettingOption);
        btn_login = findViewById(R.id.btn_login);
        et_EnterPin = findViewById(R.id.et_Pin);
        et_confirmPin = findViewById(R.id.et_confirmPin);
        tv_cug_no = findViewById(R.id.tv_cug_no);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the user confirms in a dialog first.
        AlertForFinish();
    }

    private void AlertForFinish() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this);
        // Cancel and touch-outside are turned off, so only the two buttons close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitleText("Do you want to exit the app?");
        alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        alertDialog.show();
        alertDialog.setCancelButton("No", sweetAlertDialog -> {
            if (sweetAlertDialog != null) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        // "Yes" finishes this activity, while "No" only dismisses the dialog.
        alertDialog.setConfirmButton("Yes", sweetAlertDialog -> OTPVerifcation_GenerateUsernamePasswordUpdesco.this.finish());
    }

}

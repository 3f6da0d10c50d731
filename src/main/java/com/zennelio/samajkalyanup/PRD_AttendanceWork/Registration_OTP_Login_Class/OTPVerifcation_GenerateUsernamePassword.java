/*
 * Screen where a user, identified by the mobile number in the "OtpObject" extra, sets a four-digit
 * PIN. It can resend the OTP through OTPGetThread and open this app's system settings page. On
 * login, the PIN and its confirmation are checked and the OTP object is filled with the number,
 * PIN, login name and app version. SyncingToSend_OTPDataServer then posts the object. On a
 * "Success" reply it updates the locally stored user's PIN, writes the login values to
 * SharedPreferences and replaces this screen with LoginActivity. Pressing back asks for
 * confirmation before the screen closes.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread.OTPGetThread;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifcation_GenerateUsernamePassword extends AppCompatActivity {

    TextInputEditText et_EnterPin, et_confirmPin, tv_cug_no;
    ImageView iv_userDetails;
    LinearLayout ll_forUserdetailView,ll_userdetails,ll_SettingOption,ll_createUserlogin;
    AppCompatButton Bt_forGO,btn_login,btn_Validate;
    Bundle bundle;
    /**
     * Bound in FindViewByID and public, so other classes holding this activity can show or hide
     * them.
     */
    public LinearLayout ll_generateUsernamePassword,ll_ProblemInOTPAutoReading,llProgressBarWholeForOTPRead;
    public TextView tv_RetrySmsReading;
    public TextView timerValue;
    TextView tv_EnableSettingReadSms, tv_ResendOTP;
    /**
     * Starts as an empty object and is replaced in onCreate whenever extras exist. If "OtpObject"
     * is absent, it becomes null and every handler below skips its work.
     */
    OTP otp = new OTP();
    /**
     * Filled just before each registration call to read the installed versionName.
     */
    PackageInfo pInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_verifcation__generate_username_password);
        try {
            // Only on API 34 and above is the root layout padded: on top by the theme's action bar
            // height, and at the bottom by the window's bottom system inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] abSzAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, abSzAttr);
                    // Gives -1 when the attribute has no dimension value.
                    final int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    LinearLayoutCompat contentView = findViewById(R.id.rootLayout);
                    contentView.setPadding(0,actionBarHeight,0,0);
                }
                View rootView = findViewById(R.id.rootLayout);
                // Runs whenever window insets are applied, so the bottom padding follows the
                // current inset, for example when the keyboard opens. Consuming the insets keeps
                // child views from applying them again.
                rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                    final int bottom = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(),v.getPaddingTop(),v.getPaddingRight(),bottom);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(ContextCompat.getColor(OTPVerifcation_GenerateUsernamePassword.this, R.color.colorPrimaryDark));
        if(getSupportActionBar()!=null) {
            // The title is set, but the bar is hidden right after, so the layout supplies the
            // visible header.
            getSupportActionBar().setTitle(getResources().getString(R.string.pin_generation));
            getSupportActionBar().hide();
        }
        //For finding view by id
        FindViewByID();
        bundle=getIntent().getExtras();
        if(bundle!=null) {
            otp = (OTP) getIntent().getSerializableExtra("OtpObject");
            // Shows "N/A" when the number is null or empty. Either way the field is then disabled,
            // so the user cannot edit the number the PIN is registered for.
            if (otp != null && otp.getUser_Mobile() != null && !otp.getUser_Mobile().equalsIgnoreCase("")) {
                tv_cug_no.setText(otp.getUser_Mobile());
            } else {
                tv_cug_no.setText("N/A");
            }
            tv_cug_no.setEnabled(false);
        }
        tv_ResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending needs a data connection and an OTP that carries both a mobile number
                // and a device id. Without those ids, the user sees the update-app message
                // instead.
                if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
                if(otp!=null && otp.getUser_Mobile()!=null && otp.getDevice_Id()!=null) {
                   //Now Calling api to Resend again
                    new OTPGetThread(OTPVerifcation_GenerateUsernamePassword.this,otp,"OTP",null,null,null).execute();

                }else{
                    Toast.makeText(OTPVerifcation_GenerateUsernamePassword.this,getResources().getString(R.string.title_updateapp),Toast.LENGTH_SHORT).show();
                }
                } else {
                    CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePassword.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }

            }
        });

        tv_EnableSettingReadSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the settings hint panel on each tap.
                if (ll_SettingOption.getVisibility()==View.VISIBLE){
                    ll_SettingOption.setVisibility(View.GONE);
                }else{
                    ll_SettingOption.setVisibility(View.VISIBLE);
                }
            }
        });

        Bt_forGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint panel is closed before leaving, so it is not still showing when the
                // user comes back.
                ll_SettingOption.setVisibility(View.GONE);
                try {
                    // Opens the system details page for this app's own package. If no activity can
                    // handle the intent, a toast is shown instead.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    OTPVerifcation_GenerateUsernamePassword.this.startActivity(intent);
                } catch (Exception e1) {
                    Toast.makeText(OTPVerifcation_GenerateUsernamePassword.this,"Can't open setting page",Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //getting pin and Confirm Pin
                String Pin = et_EnterPin.getText().toString().trim();
                String confirmPin = et_confirmPin.getText().toString().trim();

                //Checking Valid CUG number .
                if(otp!=null && otp.getUser_Mobile()!=null && !otp.getUser_Mobile().trim().equals("")){
                    //getting username...
                    String username=otp.getUser_Mobile().toString().trim();

                    //checking pin and confirm pin
                    if (Pin != null && !Pin.equalsIgnoreCase("") && Pin.length() == 4) {
                        // The confirmation must match the PIN exactly; otherwise the error is
                        // shown on the confirm field.
                        if (confirmPin != null && !confirmPin.equalsIgnoreCase("") && confirmPin.equalsIgnoreCase(Pin)) {
                            tv_cug_no.setText(otp.getUser_Mobile());

                            //Now setting login name in the otp object and post it to server for login through otp.
                            final SweetAlertDialog progressDialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePassword.this);
                            progressDialog.setTitleText(getResources().getString(R.string.please_wait));
                            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                            progressDialog.show();
                            if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())){
                                if (otp != null && tv_cug_no != null && tv_cug_no.getText().toString().trim() != null && !tv_cug_no.getText().toString().trim().equalsIgnoreCase("")) {
                                    // The mobile number is taken back from the disabled field,
                                    // which holds the same value set in onCreate.
                                    otp.setUser_Mobile(tv_cug_no.getText().toString().trim());
                                    otp.setDesignation_ServerId(otp.getDesignation_ServerId());
                                    otp.setPin(Pin);
                                    // The login name is the trimmed mobile number read at the
                                    // start of the click.
                                    otp.setUser_LoginName(username);
                                    //Getting App verssion
                                    try {
                                        // Reads this app's own package info to send its
                                        // versionName with the request.
                                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    otp.setAppVersion(pInfo.versionName);

                                    //calling server for registration
                                    SyncingToSend_OTPDataServer(otp, progressDialog);

                                }
                            }else {
                                progressDialog.dismissWithAnimation();
                                CustomToastUtils.customToastWithImageView(OTPVerifcation_GenerateUsernamePassword.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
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
     * Posts the filled OTP object with Retrofit and handles the reply on callbacks. The dialog is
     * made non-cancellable first, so the user cannot leave it while the request runs.
     */
    private void SyncingToSend_OTPDataServer(OTP otp, SweetAlertDialog progressDialog) {
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        //for getting device id...
        SharedPreferences userSharedPrefs = this.getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The stored device id replaces whatever id the OTP object carried. It falls back to "-1"
        // when nothing was ever saved under "DeviceID".
        String deviceid = userSharedPrefs.getString("DeviceID", "-1");
        otp.setDevice_Id(deviceid);

        //for calling the WEB_Service
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-server.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-server.example/api/");

        //Calling Api
        ApiClass.getClient().create(RetrofitInterface.class).gettingDataSendRegisterServer(otp).enqueue(new Callback<OTP>() {
            @Override
            public void onResponse(Call<OTP> call, Response<OTP> response) {
                // Only HTTP 200 with a body counts as a reply; for example, a 500 ends in the
                // toast "Connection not Established : 500".
                if (response.code() == 200 && response.body() != null) {
                    if(progressDialog!=null){
                        progressDialog.dismissWithAnimation();
                    }

                    OTP result = response.body();

                    if (result != null) {
                        // The match is case-sensitive: "success" or "SUCCESS" takes the "Pin Not
                        // Registered" branch.
                        if (result.getResultString() != null && result.getResultString().equals("Success")) {

                            //If old entry exit then update otherwise nothing to do
                            DataSources dataSources = new DataSources(OTPVerifcation_GenerateUsernamePassword.this);
                            // The database is opened only to read the stored user and possibly
                            // update it, and is closed before the preference writes.
                            dataSources.open();
                            User Old_SA05_user = dataSources.getSA05Details();

                            // The stored PIN is replaced only if a user record with a non-empty
                            // password already exists; a first registration leaves the table
                            // unchanged.
                            if (Old_SA05_user != null && Old_SA05_user.getUser_Password() != null && !Old_SA05_user.getUser_Password().equalsIgnoreCase("") ) {
                                dataSources.updateSa05User(result.getPin());
                            }
                            dataSources.close();

                            // The login name comes from the record read before the update; "pin"
                            // is the new result.getPin().
                            if (Old_SA05_user != null && Old_SA05_user.getUser_LoginName() != null && !Old_SA05_user.getUser_LoginName().equalsIgnoreCase("") && Old_SA05_user.getUser_Password() != null && !Old_SA05_user.getUser_Password().equalsIgnoreCase("")) {

                                // "for_login" is written only for an existing user that has both a
                                // login name and a password.
                                SharedPreferences sharedPreferences = getSharedPreferences("for_login", MODE_PRIVATE);
                                SharedPreferences.Editor a = sharedPreferences.edit();
                                a.putString("username", Old_SA05_user.getUser_LoginName());
                                a.putString("pin",result.getPin());
                                a.commit();
                            }

                            //Opening same sharedPreferneces where all login data store
                            SharedPreferences sharedPreferences = getSharedPreferences("PersonMobile", MODE_PRIVATE);
                            SharedPreferences.Editor a = sharedPreferences.edit();
                            a.putString("PinGenerated", "Yes");
                            a.putString("username", result.getUser_Mobile());
                            a.putString("pin", result.getPin());
                            // commit writes synchronously, so the values are stored before
                            // LoginActivity is started below.
                            a.commit();

                            //Clearing old activities and redirecting to login page
                            Intent mainPageIntent = new Intent(OTPVerifcation_GenerateUsernamePassword.this, LoginActivity.class);
                            // set the new task and clear flags
                            mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // With CLEAR_TOP, if a LoginActivity already exists in the task, the
                            // activities above it are cleared instead of stacking a new copy on
                            // top.
                            mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mainPageIntent.putExtra("OtpObject",result);
                            // The "fromRegistered" marker, plus the number and PIN extras, tell
                            // LoginActivity that it was opened right after registration.
                            mainPageIntent.putExtra("from", "fromRegistered");
                            mainPageIntent.putExtra("PersonMobileNo",result.getUser_Mobile());
                            mainPageIntent.putExtra("pin",result.getPin());
                            startActivity(mainPageIntent);
                            // Finishing removes this screen, so back from the login screen does
                            // not return to PIN setup.
                            finish();
                            Toast.makeText(OTPVerifcation_GenerateUsernamePassword.this,getResources().getString(R.string.successfully_registered),Toast.LENGTH_LONG).show();
                        } else {
                                Toast.makeText(OTPVerifcation_GenerateUsernamePassword.this,"Pin Not Registered",Toast.LENGTH_SHORT).show();
                            }
                    }
                } else {
                    if(progressDialog!=null){
                        progressDialog.dismissWithAnimation();
                    }
                        Toast.makeText(OTPVerifcation_GenerateUsernamePassword.this,"Connection not Established : "+response.code(),Toast.LENGTH_SHORT).show();
                    }
                }

            @Override
            public void onFailure(Call<OTP> call, Throwable t) {
                if(progressDialog!=null){
                    progressDialog.dismissWithAnimation();
                }

                Toast.makeText(OTPVerifcation_GenerateUsernamePassword.this,"Connection not Established",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Binds every view field the handlers use. Some of these fields, such as the timer and the
     * SMS-reading panels, are public for other classes to drive.
     */
    public void FindViewByID(){
        timerValue= (TextView) findViewById(R.id.timerValue);
        llProgressBarWholeForOTPRead=findViewById(R.id.llProgressBarWholeForOTPRead);
        ll_generateUsernamePassword=findViewById(R.id.ll_generateUsernamePassword);
        ll_ProblemInOTPAutoReading=findViewById(R.id.ll_ProblemInOTPAutoReading);
        tv_RetrySmsReading=findViewById(R.id.tv_RetrySmsReading);
        Bt_forGO=findViewById(R.id.Bt_forGO);
        tv_EnableSettingReadSms=findViewById(R.id.tv_EnableSettingReadSms);
        tv_ResendOTP=findViewById(R.id.tv_ResendOTP);
        ll_SettingOption=findViewById(R.id.ll_SettingOption);
        btn_login=findViewById(R.id.btn_login);
        et_EnterPin=findViewById(R.id.et_Pin);
        et_confirmPin=findViewById(R.id.et_confirmPin);
        tv_cug_no=findViewById(R.id.tv_cug_no);
    }

    @Override
    public void onBackPressed() {
        AlertForFinish();
    }

    //Method for showing Custom Alert for Finish
    private void AlertForFinish() {
        final SweetAlertDialog alertdialog = new SweetAlertDialog(OTPVerifcation_GenerateUsernamePassword.this);
        // The dialog cannot be cancelled by touch or back, so the user must choose Yes or No.
        alertdialog.setCancelable(false);
        alertdialog.setCanceledOnTouchOutside(false);
        alertdialog.setTitleText("क्या आप बाहर जाना चाहते हैं ?");
        alertdialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        alertdialog.show();
        // No only closes the dialog and leaves the user on this screen.
        alertdialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        alertdialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Yes finishes the activity directly, without dismissing the dialog first.
                finish();
            }
        });
    }
}

/*
 * Verifies a one-time code for the OTP object passed in under "OtpObject", either automatically
 * from an SMS caught through the SMS Retriever API or from four single-digit fields the user types
 * in. Both paths compare the code with the object's OTP_Number without regard to case. On a match,
 * the code unregisters the receiver and opens OTPVerifcation_GenerateUsernamePassword with the
 * same object. A 20-second progress dialog covers the screen while the SMS is awaited, and only
 * when it ends do the manual fields and the resend link appear. Resending sends the object to
 * OTPGetThread with the device id and the app signature hash.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.OTP_SMS_Verification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.MySMSBroadcastReceiver;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.OTPVerifcation_GenerateUsernamePassword;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread.OTPGetThread;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;

import java.io.Serializable;

public class OTP_Read_Screen extends AppCompatActivity implements MySMSBroadcastReceiver.OTPReceiveListener {

    Bundle bundle;
    EditText et1, et2, et3, et4;
    TextView tv_forget;
    public static final String TAG = "OTP_Read_Screen";
    MySMSBroadcastReceiver mySMSBroadcastReceiver;
    CountDownTimer countDownTimer;
    OTP Otp1;
    SweetAlertDialog sweetAlertDialog;
    LinearLayout ll_forotp;

    private static int RESOLVE_HINT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p__read__screen);
        try {
            // Only on API 34 and above, the root layout is padded at the top by the theme's action
            // bar height and at the bottom by the system window inset, so its content sits clear
            // of the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attributes = new int[]{android.R.attr.actionBarSize};
                    TypedArray typedArray = obtainStyledAttributes(typedValue.resourceId, attributes);
                    int actionBarHeight = typedArray.getDimensionPixelSize(0, -1);

                    typedArray.recycle();
                    LinearLayoutCompat linearLayout = findViewById(R.id.rootLayout);
                    linearLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                            int bottomInset = insets.getSystemWindowInsetBottom();
                            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                            // Consuming the insets stops child views from applying the same bottom
                            // inset a second time.
                            return insets.consumeSystemWindowInsets();
                        });
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        getSupportActionBar().hide();
        getWindow().setStatusBarColor(getResources().getColor(R.color.purple_500));
        // The helper's first signature hash is logged here and sent again on resend; the SMS
        // Retriever only delivers messages that carry this hash.
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // This object holds the expected code, and every later check and resend reads it.
            Otp1 = (OTP) getIntent().getSerializableExtra("OtpObject");
        }
        et1 = (EditText) findViewById(R.id.editText1);
        et2 = (EditText) findViewById(R.id.editText2);
        et3 = (EditText) findViewById(R.id.editText3);
        et4 = (EditText) findViewById(R.id.editText4);


        ll_forotp = (LinearLayout) findViewById(R.id.ll_forotp);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the shared object before it is handed to the resend thread.
                Otp1.setIs_next("true");
                forresendotp(Otp1);
            }
        });
        // Manual entry stays hidden until the countdown finishes, so the user first waits for the
        // automatic read.
        ll_forotp.setVisibility(View.GONE);

        // Each field gets its own watcher, which finds out which digit changed from the id of its
        // view.
        et1.addTextChangedListener(new GenericTextWatcher(et1));
        et2.addTextChangedListener(new GenericTextWatcher(et2));
        et3.addTextChangedListener(new GenericTextWatcher(et3));
        et4.addTextChangedListener(new GenericTextWatcher(et4));

        sweetAlertDialog = new SweetAlertDialog(OTP_Read_Screen.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait_yourmobile_numberisverified));
        sweetAlertDialog.setCustomImage(R.drawable.alert_dialog_icon);
        sweetAlertDialog.setContentText("00:20");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        // Runs for 20000 ms with a tick every 1000 ms, and each tick writes "00:" plus the whole
        // seconds left. For example, 15400 ms gives "00:15" and 9000 ms gives "00:9".
        countDownTimer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
                sweetAlertDialog.setContentText("00:" + millisUntilFinished / 1000);
            }

            // When no matching SMS has closed the screen in time, the dialog is dismissed, the
            // manual fields and the resend link are shown, and the keyboard is forced open.
            public void onFinish() {
                sweetAlertDialog.dismissWithAnimation();
                ll_forotp.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                tv_forget.setVisibility(View.VISIBLE);

            }
        }.start();

        Log.d(TAG, "Apps Hash Key: " + appSignatureHashHelper.getAppSignatures().get(0));
        // The listener starts last, so a callback always finds the timer and the dialog already
        // built.
        startSMSListener();
    }

    @Override
    public void onOTPReceived(String otp) {
        showToast("OTP Received: " + otp);
        // If the code does not match, only the toast appears and the screen keeps waiting.
        if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
            if (mySMSBroadcastReceiver != null) {
                // The field is cleared after unregistering so that onDestroy does not unregister
                // the same receiver twice, which would throw.
                unregisterReceiver(mySMSBroadcastReceiver);
                mySMSBroadcastReceiver = null;
            }
            // Cancelling the timer stops onFinish from showing the fields and the keyboard after
            // the next screen opens. This path does not call finish().
            countDownTimer.cancel();
            if (sweetAlertDialog != null)
                sweetAlertDialog.dismissWithAnimation();
            Intent i = new Intent(OTP_Read_Screen.this, OTPVerifcation_GenerateUsernamePassword.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("OtpObject",(Serializable) Otp1);
            startActivity(i);
        }
    }


    @Override
    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    @Override
    public void onOTPTimeOut() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from touching the views of an activity that has been destroyed.
        countDownTimer.cancel();
        if (mySMSBroadcastReceiver != null) {
            unregisterReceiver(mySMSBroadcastReceiver);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // Using SMS-retriever-Api
    private void startSMSListener() {
        try {
            mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
            mySMSBroadcastReceiver.setOTPListener(OTP_Read_Screen.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            this.registerReceiver(mySMSBroadcastReceiver, intentFilter);
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.e("Error", "");
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            mySMSBroadcastReceiver = null;
        }
    }

    /**
     * Resend only goes ahead when the mobile data check passes. The device id is read from the
     * "DeviceID" preferences, and an empty string is used if none is stored. The parameter hides
     * the field of the same name, but the click handler passes that field, so both refer to the
     * same object.
     */
    public void forresendotp(OTP Otp1) {
        if (AndroidUtils.checkYourMobileDataConnection(getApplicationContext())) {
            SharedPreferences prefs = getSharedPreferences("DeviceID", MODE_PRIVATE);
            String DID = prefs.getString("DeviceID", "");
            Otp1.setDevice_Id(DID);
            AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
            String hashstring = appSignatureHashHelper.getAppSignatures().get(0);
            Otp1.setHashCodeString(hashstring);
            new OTPGetThread(OTP_Read_Screen.this, Otp1, "OTP", null,null,null).execute();
        } else {
            Toast.makeText(this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is replaced by a confirmation dialog, and only its Yes button ends the
        // activity.
        AlertForFinish();
    }

    private void AlertForFinish() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(OTP_Read_Screen.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        // The title asks, in Hindi, whether the user wants to exit.
        sweetAlertDialog.setTitleText(
                "क्या आप बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog1 -> {
            if (sweetAlertDialog1 != null) {
                sweetAlertDialog1.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog12 -> {
            finish();
        });
    }

    // Moves focus between the OTP digit fields and checks the complete OTP
    public class GenericTextWatcher implements TextWatcher {
        /**
         * The digit field this watcher is attached to.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            int id = view.getId();
            // Focus moves forward when a field gets its digit and back when it is cleared. For
            // example, typing in field 2 moves to field 3, and deleting in field 3 moves to field
            // 2. Field 1 only moves forward and field 4 only moves back.
            if (id == R.id.editText1) {
                if (text.length() == 1)
                    et2.requestFocus();
            } else if (id == R.id.editText2) {
                if (text.length() == 1)
                    et3.requestFocus();
                else if (text.length() == 0)
                    et1.requestFocus();
            } else if (id == R.id.editText3) {
                if (text.length() == 1)
                    et4.requestFocus();
                else if (text.length() == 0)
                    et2.requestFocus();
            } else if (id == R.id.editText4) {
                if (text.length() == 0)
                    et3.requestFocus();
                else if (text.length() > 0) {
                    // The trimmed digits are joined in order, so "4", "7", "1" and "9" give
                    // "4719". Empty fields add nothing, so the result can be shorter than four
                    // characters and will not match a four-digit code.
                    String otpnumber = et1.getText().toString().trim() + et2.getText().toString().trim() + et3.getText().toString().trim() + et4.getText().toString().trim();
                    // On a mismatch nothing happens, and the user must edit a digit to trigger the
                    // check again.
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otpnumber)) {
                        if(mySMSBroadcastReceiver!=null) {
                            unregisterReceiver(mySMSBroadcastReceiver);
                            mySMSBroadcastReceiver = null;
                        }
                        Intent i = new Intent(OTP_Read_Screen.this, OTPVerifcation_GenerateUsernamePassword.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("OtpObject",(Serializable) Otp1);
                        startActivity(i);
                        // Unlike the SMS path, this path finishes the screen itself. The timer is
                        // not cancelled here, but onDestroy cancels it.
                        finish();
                    }
                }
            }
        }
    }
}

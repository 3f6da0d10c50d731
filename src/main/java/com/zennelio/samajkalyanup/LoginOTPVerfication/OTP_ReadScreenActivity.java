/*
 * Verifies a one-time code, either read automatically from an incoming SMS or typed into four
 * single-character boxes, against the code carried in the OTP object passed in the launching
 * intent. When the code matches, the screen opens the follow-up activity for the object's user
 * category, passes the same OTP object along, and finishes itself. onCreate reads the extra,
 * attaches a focus-moving watcher to each box, and either shows the boxes at once or hides them
 * behind a 10-second countdown dialog, then starts the SMS listener. Both the SMS callback and the
 * fourth box's watcher run the category routing. onDestroy stops the timer and releases the
 * receiver.
 */
package com.zennelio.samajkalyanup.LoginOTPVerfication;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.NagarNigamJhansi.OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.OTPVerifcation_GenerateUsernamePassword;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.MySMSBroadcastReceiver;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.OTPRatiDeviActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.LoginWork.OTPVerifcation_GenerateUsernamePasswordActivity_Sird;
import com.zennelio.samajkalyanup.Updesco.View.OTPVerifcation_GenerateUsernamePasswordUpdesco;
import com.zennelio.samajkalyanup.VBDO.OTPVerifcation_GenerateUsernamePasswordVBDO;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Implements the receiver's listener interface so that MySMSBroadcastReceiver can hand the
 * extracted code, or an error, back to this activity through onOTPReceived and onOTPReceivedError.
 */
public class OTP_ReadScreenActivity extends AppCompatActivity implements MySMSBroadcastReceiver.OTPReceiveListener {
    /**
     * The four code boxes, read left to right. Their contents are joined in that order to form the
     * typed code, and the watcher moves focus between them.
     */
    public EditText et1, et2, et3, et4;
    /**
     * Container holding the code boxes. It stays hidden until the countdown finishes, or is shown
     * at once for the category that skips the countdown.
     */
    public LinearLayout ll_forotp;
    /**
     * OTP object taken from the "OtpObject" intent extra. It supplies the expected number, the
     * user category that picks the next screen, and the URL that must be non-empty before any
     * routing.
     */
    public OTP Otp1;
    /**
     * Receiver registered in startSMSListener. It is set back to null whenever it is unregistered
     * or registration fails, and the null checks in later methods rely on that.
     */
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;
    /**
     * Intent extras. They are only used to decide whether to read the OTP object.
     */
    public Bundle bundle;
    /**
     * Progress dialog shown during the countdown. It stays null on the path that skips the
     * countdown, which is why onOTPReceived checks it before dismissing.
     */
    public SweetAlertDialog sweetAlertDialog;
    /**
     * Text view that is hidden whenever the code boxes are revealed.
     */
    public TextView tv_forget;
    /**
     * Countdown that reveals the code boxes. It is null when the countdown is skipped, so
     * onDestroy checks it before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_read_screen);
        // The action bar is styled and titled but then hidden, so the title does not appear while
        // the bar stays hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,
                    R.drawable.action_bar_drawable));
            getSupportActionBar().setTitle(getResources().getString(R.string.otp_register));
            getSupportActionBar().hide();
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // The caller must supply the OtpObject extra, because the category check below reads Otp1
        // without testing it for null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            Otp1 = (OTP) getIntent().getSerializableExtra("OtpObject");
        }
        et1 = findViewById(R.id.editText1);
        et2 = findViewById(R.id.editText2);
        et3 = findViewById(R.id.editText3);
        et4 = findViewById(R.id.editText4);
        ll_forotp = findViewById(R.id.ll_forotp);
        tv_forget = findViewById(R.id.tv_forget);
        // The boxes start hidden, and one of the two branches below decides when they appear.
        ll_forotp.setVisibility(View.GONE);
        // Each box gets its own watcher bound to that box, so afterTextChanged can tell from the
        // view id which box changed and where focus should go next.
        et1.addTextChangedListener(new GenericTextWatcher(et1));
        et2.addTextChangedListener(new GenericTextWatcher(et2));
        et3.addTextChangedListener(new GenericTextWatcher(et3));
        et4.addTextChangedListener(new GenericTextWatcher(et4));
        // For this one category the boxes are shown immediately and no dialog or timer is created,
        // so countDownTimer and sweetAlertDialog stay null for the rest of the activity's life.
        if (Otp1.getUserCategory()!=null &&  Otp1.getUserCategory().equalsIgnoreCase("SIRD Attendance")) {
            ll_forotp.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.GONE);
        } else {
            // The dialog cannot be cancelled. It closes only when the timer finishes or when a
            // matching SMS code arrives first.
            sweetAlertDialog = new SweetAlertDialog(OTP_ReadScreenActivity.this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait_yourmobile_numberisverified));
            sweetAlertDialog.setCustomImage(R.drawable.alert_dialog_icon);
            // The starting text matches the 10-second duration given to the timer below.
            sweetAlertDialog.setContentText("00:10");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
            // Runs for 10,000 ms and ticks every 1,000 ms. Each tick rewrites the dialog text with
            // the whole seconds left, and onFinish hands control to manual entry.
            countDownTimer = new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder and the result is not zero-padded. For
                    // example, 7,600 ms left gives 7600 / 1000 = 7, shown as "00:7".
                    sweetAlertDialog.setContentText("00:" + millisUntilFinished / 1000);
                }

                // When the time is up, the code boxes are revealed and the keyboard is forced open
                // so the user can type the code at once.
                public void onFinish() {
                    sweetAlertDialog.dismissWithAnimation();
                    ll_forotp.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    tv_forget.setVisibility(View.GONE);
                }
            }.start();
        }
        // Called on both branches, so automatic reading runs during the countdown and stays active
        // while the user types.
        startSMSListener();
    }

    /**
     * Short-duration toast used by the SMS callbacks.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers the receiver on this activity's context for the SMS Retriever broadcast, then asks
     * Play services to start listening. A code found in a matching message later comes back
     * through onOTPReceived.
     */
    private void startSMSListener() {
        try {
            mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
            // The listener is set before registration so that the first broadcast already has a
            // target.
            mySMSBroadcastReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            // Same action string as SmsRetriever.SMS_RETRIEVED_ACTION.
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            // Registered on this context, so it must be released with this context's
            // unregisterReceiver, which onOTPReceived and onDestroy both do.
            this.registerReceiver(mySMSBroadcastReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            // The success and failure listeners do nothing, so a failure to start is not reported.
            // Only exceptions thrown directly inside this block reach the catch.
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener((Void aVoid) -> {
            });
            task.addOnFailureListener(e -> {

            });
        } catch (Exception exception) {
            exception.printStackTrace();
            // Clearing the field makes onOTPReceived and onDestroy skip unregistering.
            mySMSBroadcastReceiver = null;
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        showToast("OTP Received: " + otp);
        if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
            if (mySMSBroadcastReceiver != null) {
                // Unregistering here stops a second SMS from launching the next screen again.
                // Nulling the field keeps onDestroy from unregistering twice, which would throw
                // IllegalArgumentException.
                unregisterReceiver(mySMSBroadcastReceiver);
                mySMSBroadcastReceiver = null;
            }
            // Null on the path that never built the dialog.
            if (sweetAlertDialog != null) {
                sweetAlertDialog.dismissWithAnimation();
            }
            // Routing requires a non-null, non-empty URL on the OTP object. Otherwise only the
            // "Main APP URL not Found!!" toast is shown and the screen stays open.
            if (Otp1.getPRD_URL()!=null && !Otp1.getPRD_URL().equalsIgnoreCase("")){
                // The categories are compared in order, ignoring case, and the first match picks
                // the target activity. A null category fails every test and ends at the "Invalid
                // User" toast.
                if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("SK Attendance")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        // Every branch passes the same OTP object to its target, sets CLEAR_TOP
                        // and NEW_TASK, and finishes this screen, so Back does not return to code
                        // entry.
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordActivity.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OTP_ReadScreenActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        startActivity(intent);
                        finish();
                    }
                } else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("PRD Attendance")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePassword.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                } else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("SIRD Attendance")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordActivity_Sird.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                }
                else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("RatiDevi Attendance")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPRatiDeviActivity.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                }
                else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("VBDO")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordVBDO.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                }
                else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("UPDESCO Attendance")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordUpdesco.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                }
                else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("NagarNigamJhansi")) {
                    String edittext1 = et1.getText().toString().trim();
                    String edittext2 = et2.getText().toString().trim();
                    String edittext3 = et3.getText().toString().trim();
                    String edittext4 = et4.getText().toString().trim();
                    String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                    if (Otp1.getOTP_Number().equalsIgnoreCase(otp)) {
                        if (mySMSBroadcastReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(mySMSBroadcastReceiver);
                        }
                        Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.class);
                        intent.putExtra("OtpObject", Otp1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                }
                else if (Otp1.getUserCategory() != null && Otp1.getUserCategory().equalsIgnoreCase("SKPV Attendance")) {
                    // For this category the API addresses are set from a fixed base and the
                    // object's URL before the next screen is started. The outer check has already
                    // confirmed the code, so no inner check is made.
                    ApiClass.setURLs(OTP_ReadScreenActivity.this,CallWebApi.server("http://demo-api.example/"),Otp1.getPRD_URL());
                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordActivity.class);
                    intent.putExtra("OtpObject", Otp1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    OTP_ReadScreenActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                    startActivity(intent);
                    finish();
                }
                else {
                    // Reached for an unrecognised or null category. The receiver has already been
                    // released by this point, so only typed entry can still proceed.
                    Toast.makeText(this, "Invalid User", Toast.LENGTH_SHORT).show();
                }

            }else {
                Toast.makeText(this, "Main APP URL not Found!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops onFinish from dismissing the dialog and touching views after the
            // activity is gone.
            countDownTimer.cancel();
        }
        if (mySMSBroadcastReceiver != null) {
            // Releases a receiver that is still registered, for example when the user leaves
            // before any code arrived. Nulling the field guards against a repeated call.
            unregisterReceiver(mySMSBroadcastReceiver);
            mySMSBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Watches one code box: it moves focus forward when the box gets one character and back when
     * it is emptied, and the fourth box triggers verification of the joined code.
     */
    public class GenericTextWatcher implements TextWatcher {
        /**
         * The box this watcher was attached to. Its id selects the branch in afterTextChanged.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before,
                                  int count) {
        }

        /**
         * Acts only on lengths 0 and 1, so a box holding two or more characters leaves focus where
         * it is.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            int viewId = view.getId();
            // Emptying the first box does nothing, because there is no earlier box to go back to.
            if (viewId == R.id.editText1) {
                if (text.length() == 1)
                    et2.requestFocus();
            } else if (viewId == R.id.editText2) {
                if (text.length() == 1)
                    et3.requestFocus();
                else if (text.length() == 0)
                    et1.requestFocus();
            } else if (viewId == R.id.editText3) {
                if (text.length() == 1)
                    et4.requestFocus();
                else if (text.length() == 0)
                    et2.requestFocus();
            } else if (viewId == R.id.editText4) {
                // An emptied fourth box sends focus back to the third. Any other content starts
                // the same category routing that the SMS path uses, but checks the typed code
                // instead.
                if (text.length() == 0) {
                    et3.requestFocus();
                } else {
                    // With no URL, the "URL Not Found!!" toast is shown and nothing is verified.
                    if (Otp1.getPRD_URL()!=null && !Otp1.getPRD_URL().equalsIgnoreCase("")){
                        String edittext1 = et1.getText().toString().trim();
                        String edittext2 = et2.getText().toString().trim();
                        String edittext3 = et3.getText().toString().trim();
                        String edittext4 = et4.getText().toString().trim();
                        // For example, boxes holding 1, 2, 3 and 4 give "1234". If the second box
                        // were empty the result would be "134", which cannot equal a
                        // four-character expected number.
                        String TotalOtp = edittext1 + edittext2 + edittext3 + edittext4;
                        // With a null category nothing happens here: there is no toast and no
                        // navigation.
                        if (Otp1.getUserCategory() != null) {
                            if (Otp1.getUserCategory().equalsIgnoreCase("SK Attendance")) {
                                // A wrong code leaves the screen as it is with no message, so the
                                // user can edit any box and retype the fourth to try again.
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    // Before the launch, this category's API addresses are set
                                    // from a fixed base together with the object's URL, so the
                                    // setup happens before the next screen starts.
                                    ApiClass.setURLs(OTP_ReadScreenActivity.this,CallWebApi.server("https://attendance-api.example/"),Otp1.getPRD_URL());
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordActivity.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    OTP_ReadScreenActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (Otp1.getUserCategory().equalsIgnoreCase("PRD Attendance")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    // This and the following branches differ only in the target
                                    // activity. Each forwards the OTP object, clears the task top,
                                    // and finishes this screen.
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePassword.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    finish();
                                }
                            } else if (Otp1.getUserCategory().equalsIgnoreCase("SIRD Attendance")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordActivity_Sird.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    finish();
                                }
                            }
                            else if (Otp1.getUserCategory().equalsIgnoreCase("RatiDevi Attendance")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPRatiDeviActivity.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    finish();
                                }
                            }
                            else if (Otp1.getUserCategory().equalsIgnoreCase("SKPV Attendance")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    // Uses a different fixed base from the category handled above,
                                    // paired with the same object URL.
                                    ApiClass.setURLs(OTP_ReadScreenActivity.this,CallWebApi.server("http://demo-api.example/"),Otp1.getPRD_URL());
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordActivity.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    OTP_ReadScreenActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (Otp1.getUserCategory().equalsIgnoreCase("VBDO")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordVBDO.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            else if (Otp1.getUserCategory().equalsIgnoreCase("UPDESCO Attendance")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordUpdesco.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            else if (Otp1.getUserCategory().equalsIgnoreCase("NagarNigamJhansi")) {
                                if (Otp1.getOTP_Number().equalsIgnoreCase(TotalOtp)) {
                                    if (mySMSBroadcastReceiver != null) {
                                        LocalBroadcastManager.getInstance(OTP_ReadScreenActivity.this).unregisterReceiver(mySMSBroadcastReceiver);
                                    }
                                    Intent intent = new Intent(OTP_ReadScreenActivity.this, OTPVerifcation_GenerateUsernamePasswordNagarNigamJhansiActivity.class);
                                    intent.putExtra("OtpObject", Otp1);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            else {
                                // Shown for a non-null category that matches none of the names
                                // above. A wrong code never reaches this toast.
                                Toast.makeText(OTP_ReadScreenActivity.this, "Invalid User", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        // Shown every time the fourth box gets text while the URL is missing or
                        // empty.
                        Toast.makeText(OTP_ReadScreenActivity.this, "URL Not Found!!", Toast.LENGTH_SHORT).show();
                    }



                }
            }
        }
    }
}

/*
 * Robolectric tests for the PRD login path: mobile number, the OTP from the server, the OTP read
 * from SMS, setting a PIN, and logging in with a stored PIN. The mobile number test runs a local
 * HTTP server answering SendOTP and points CallWebApi.url at it. nextStarted then polls until a
 * screen intent appears. Other tests build the OTP and PIN screens directly with an OTP extra, or
 * store a Sachiv user through DataSources before opening LoginActivity. The @Before step runs
 * before every test, so each starts with the permissions granted.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.OTP_SMS_Verification.OTP_Read_Screen;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class PrdLoginTest {

    @Before
    public void grantedApp() {
        // Retrofit answers on the main looper only on Android's VM (fixed when it first loads).
        System.setProperty("java.vm.name", "Dalvik");
        // The login screen asks for these at start; the user has granted them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 250 times, idling the main looper each round, and sleeps 20 ms only when nothing
     * was started, about 5 seconds at most. An intent without a component is skipped at once
     * without sleeping; null is returned if no screen intent arrives.
     */
    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The mobile number screen always asks for permissions at start: not a screen of the app.
            if (next != null && next.getComponent() != null) return next;
            if (next != null) continue;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void updateReplyAfterExitFromTheLoginShowsNoDialog() throws Exception {
        // The update check is started before the login screen is built, so its reply can arrive
        // after the screen is left.
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(LoginActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** Mobile number -> SendOTP on the department's server -> the OTP reading screen. */
    @Test
    public void mobileNumberLoginOpensOtpScreen() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/SendOTP", exchange -> {
            byte[] body = "{\"ResultString\":\"Valid User\",\"OTP_Number\":\"4321\",\"User_Mobile\":\"9876543210\",\"Designation_ServerId\":\"7\"}".getBytes();
            // The length is sent as the exact byte count of the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        try {
            // CallWebApi.url is a static field, so setting it redirects the app's calls to the
            // local server without other changes.
            CallWebApi.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
            UserLoginMobileNoPRD activity = Robolectric.buildActivity(UserLoginMobileNoPRD.class).setup().get();
            ((EditText) activity.findViewById(R.id.ed_ExistingMobileName)).setText("9876543210");
            activity.findViewById(R.id.btn_validateMobileno).performClick();
            Intent next = nextStarted();
            assertEquals(OTP_ReadScreenActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("4321", ((OTP) next.getSerializableExtra("OtpObject")).getOTP_Number());
            // The server's Designation_ServerId "7" is expected in the "Designation" preferences
            // under the key "Designation".
            assertEquals("7", activity.getSharedPreferences("Designation", 0).getString("Designation", null));
        } finally {
            // Stopping in finally frees the port even when an assert above fails.
            server.stop(0);
        }
    }

    @Test
    public void shortMobileNumberIsRefused() {
        UserLoginMobileNoPRD activity = Robolectric.buildActivity(UserLoginMobileNoPRD.class).setup().get();
        EditText mobile = activity.findViewById(R.id.ed_ExistingMobileName);
        mobile.setText("98765");
        activity.findViewById(R.id.btn_validateMobileno).performClick();
        assertEquals(activity.getString(R.string.please_enter_mobile_number), mobile.getError().toString());
        // Drains every started intent; each must have no component. Only the permission requests
        // at start may appear, and no screen may open.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    /** The SMS's OTP must match the one the server sent before the PIN screen opens. */
    @Test
    public void matchingOtpOpensPinGeneration() {
        OTP otp = new OTP();
        otp.setOTP_Number("4321");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OTP_Read_Screen.class).putExtra("OtpObject", otp);
        OTP_Read_Screen activity = Robolectric.buildActivity(OTP_Read_Screen.class, start).setup().get();
        // A non-matching OTP starts nothing, so the null check below also shows no intent was
        // queued by it.
        activity.onOTPReceived("1111");
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onOTPReceived("4321");
        assertEquals(OTPVerifcation_GenerateUsernamePassword.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pinMustBeFourDigitsAndConfirmed() {
        OTP otp = new OTP();
        otp.setUser_Mobile("9876543210");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OTPVerifcation_GenerateUsernamePassword.class).putExtra("OtpObject", otp);
        OTPVerifcation_GenerateUsernamePassword activity = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePassword.class, start).setup().get();
        EditText pin = activity.findViewById(R.id.et_Pin), confirm = activity.findViewById(R.id.et_confirmPin);
        assertEquals("9876543210", ((TextView) activity.findViewById(R.id.tv_cug_no)).getText().toString());
        // Two digits fail the length check before the confirmation is compared.
        pin.setText("12");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(activity.getString(R.string.Enter_4_digit_number), pin.getError().toString());
        pin.setText("1234");
        // Four digits that differ from the PIN get past the length check and fail at the
        // confirmation.
        confirm.setText("1243");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(activity.getString(R.string.Confirm_Pin_Not_Match), confirm.getError().toString());
    }

    /**
     * Stores a Sachiv login, post 10, with stored password "1234". It then builds the login
     * screen, enters the given PIN and clicks login, leaving the caller to check the result.
     */
    private LoginActivity storedSachivLogin(String pin) {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User
                .createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"User_Password\":\"1234\",\"Post_Id\":10,\"Person_Id\":55}"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_ExistingUserPassword)).setText(pin);
        activity.findViewById(R.id.bt_Login).performClick();
        return activity;
    }

    /** A Sachiv with a stored login and no panchayat chosen yet goes on to choose panchayats. */
    @Test
    public void storedCredentialsLogIn() {
        LoginActivity activity = storedSachivLogin("1234");
        assertEquals(SachivPanchayatListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPinIsRefused() {
        LoginActivity activity = storedSachivLogin("9999");
        // A wrong PIN starts no screen and the invalid-credentials toast is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.InvalidUserNameOrPassward), ShadowToast.getTextOfLatestToast());
    }

    /** Back on the OTP screen asks first; the user may stay. */
    @Test
    public void backOnOtpScreenAsksBeforeLeaving() {
        OTP otp = new OTP();
        otp.setOTP_Number("4321");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OTP_Read_Screen.class).putExtra("OtpObject", otp);
        OTP_Read_Screen activity = Robolectric.buildActivity(OTP_Read_Screen.class, start).setup().get();
        // Back does not finish the activity straight away.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    /** Without a data connection the PIN screen says so and leaves no spinner over the screen. */
    @Test
    public void offlinePinSubmitLeavesNoSpinner() {
        PrdTestData.offline();
        OTP otp = new OTP();
        otp.setUser_Mobile("9876543210");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OTPVerifcation_GenerateUsernamePassword.class).putExtra("OtpObject", otp);
        OTPVerifcation_GenerateUsernamePassword activity = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePassword.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_Pin)).setText("1234");
        ((EditText) activity.findViewById(R.id.et_confirmPin)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        // Advances the looper 2 seconds so posted work, including any delayed dismissal, runs
        // before the dialog state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The latest dialog, the spinner shown for the submit, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

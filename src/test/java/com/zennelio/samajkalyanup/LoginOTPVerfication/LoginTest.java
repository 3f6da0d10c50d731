/*
 * Walks one school user through sign-up and login, with SchoolTestSupport handling each request.
 * answer sets the JSON reply for a request key, request returns the body sent under that key, and
 * nextScreen gives the intent a screen started. Each screen is built from the intent the previous
 * one started, so the mobile number and server ids travel along the chain. The second test hands
 * the OTP to onOTPReceived instead of typing it into the boxes.
 */
package com.zennelio.samajkalyanup.LoginOTPVerfication;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.MasterDataActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-up and login of a school user: mobile number, OTP, PIN, then login to master data. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the base URL SchoolTestSupport.start returns, plus api/. The SendOTP replies hand it
     * back as PRD_URL.
     */
    private String api;

    @Before
    public void setUp() throws Exception {
        api = SchoolTestSupport.start(context) + "api/";
    }

    /**
     * setText fires the field's TextWatchers, which is what makes the OTP screen move on once its
     * boxes are filled.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void mobileNumberOtpPinAndLoginLeadToMasterData() throws Exception {
        // The reply is single-quoted JSON. It gives Person_ServerId as 5.0, which the register
        // request later sends as 5.
        answer("SendOTP", "{'ResultString':'Valid User','OTP_Number':'1234','User_Mobile':'9876543210','Person_ServerId':'5.0','Designation_ServerId':'3','UserCategory':'SK Attendance','PRD_URL':'" + api + "'}");
        UserLoginMobileNoActivity mobile = Robolectric.setupActivity(UserLoginMobileNoActivity.class);
        // Five digits leave an error on the mobile field.
        type(mobile, R.id.ed_validateMobileno, "98765");
        mobile.findViewById(R.id.btn_validationMobileno).performClick();
        assertNotNull(((EditText) mobile.findViewById(R.id.ed_validateMobileno)).getError());
        type(mobile, R.id.ed_validateMobileno, "9876543210");
        mobile.findViewById(R.id.btn_validationMobileno).performClick();
        Intent toOtp = SchoolTestSupport.nextScreen(mobile);
        // The request body carries the ten-digit number as User_Mobile.
        assertTrue(request("SendOTP").contains("\"User_Mobile\":\"9876543210\""));

        OTP_ReadScreenActivity otp = Robolectric.buildActivity(OTP_ReadScreenActivity.class, toOtp).setup().get();
        type(otp, R.id.editText1, "1");
        type(otp, R.id.editText2, "2");
        type(otp, R.id.editText3, "3");
        // The boxes read 1235, which does not match OTP_Number 1234, so no screen starts. Changing
        // the last box to 4 makes 1234 and opens the PIN screen.
        type(otp, R.id.editText4, "5");
        assertNull(shadowOf(otp).getNextStartedActivity());
        type(otp, R.id.editText4, "4");
        Intent toPin = SchoolTestSupport.nextScreen(otp);
        assertEquals(OTPVerifcation_GenerateUsernamePasswordActivity.class.getName(), toPin.getComponent().getClassName());

        answer("Register", "{'ResultString':'Success','User_Mobile':'9876543210','Pin':'4321'}");
        OTPVerifcation_GenerateUsernamePasswordActivity pin = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePasswordActivity.class, toPin).setup().get();
        type(pin, R.id.et_Pin, "4321");
        // The confirmation 4322 does not match, which puts an error on the confirm field.
        // Registration goes ahead only with matching PINs.
        type(pin, R.id.et_confirmPin, "4322");
        pin.findViewById(R.id.btn_Register).performClick();
        assertNotNull(((EditText) pin.findViewById(R.id.et_confirmPin)).getError());
        type(pin, R.id.et_confirmPin, "4321");
        pin.findViewById(R.id.btn_Register).performClick();
        Intent toLogin = SchoolTestSupport.nextScreen(pin);
        // The 5.0 from the SendOTP reply is sent as the string "5".
        assertTrue(request("Register").contains("\"Person_ServerId\":\"5\""));

        // Authenticate gets an empty object, and mode=LogIn gets the user details that the login
        // stores.
        answer("Authenticate", "{}");
        answer("mode=LogIn", "{'TraineeID':'7','TaineeName':'Asha','MobileNo':'9876543210','Office_ID':'11'}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The login screen comes prefilled with the mobile number carried down the intent chain.
        assertEquals("9876543210", ((EditText) login.findViewById(R.id.ed_ExistingUserName)).getText().toString());
        type(login, R.id.ed_ExistingUserPassword, "4321");
        login.findViewById(R.id.bt_Login).performClick();
        assertEquals(MasterDataActivity.class.getName(), SchoolTestSupport.nextScreen(login).getComponent().getClassName());
        // The credentials are sent as un=…&pwd=… with the PIN as the password.
        assertTrue(request("mode=LogIn").contains("un=9876543210&pwd=4321"));
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // TraineeID 7 from the LogIn reply is now the stored trainee.
        assertEquals("7", dataSources.getTraineeDetails().getTraineeID());
        dataSources.close();
    }

    @Test
    public void otpReadFromSmsOpensPinScreen() throws Exception {
        answer("SendOTP", "{'ResultString':'Valid User','OTP_Number':'1234','User_Mobile':'9876543210','Person_ServerId':'5.0','Designation_ServerId':'3','UserCategory':'SK Attendance','PRD_URL':'" + api + "'}");
        UserLoginMobileNoActivity mobile = Robolectric.setupActivity(UserLoginMobileNoActivity.class);
        type(mobile, R.id.ed_validateMobileno, "9876543210");
        mobile.findViewById(R.id.btn_validationMobileno).performClick();
        OTP_ReadScreenActivity otp = Robolectric.buildActivity(OTP_ReadScreenActivity.class, SchoolTestSupport.nextScreen(mobile)).setup().get();
        // Handing 1234 straight to onOTPReceived fills no boxes, yet still opens the PIN screen.
        otp.onOTPReceived("1234");
        assertEquals(OTPVerifcation_GenerateUsernamePasswordActivity.class.getName(), SchoolTestSupport.nextScreen(otp).getComponent().getClassName());
    }
}

/*
 * Checks the SIRD PIN login and the PIN registration screens against SirdServer. For login, the
 * tests check the request sent, the trainee and exam instructions stored from the answer, and the
 * next screen chosen by whether the centre already has a location. For registration, mismatched
 * PINs must send nothing, while matching ones register and reopen login with the new PIN.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.LoginWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.CaptureLocationTCActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SirdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SirdLoginTest {
    /**
     * The application is used here for the login intent, the database check and the saved PIN
     * preference.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As the PIN screen hands over after registering: mobile number and PIN as extras. */
    private LoginActivitySird login(String pin) {
        // These extras match what registration hands over, as
        // newPinIsRegisteredThenLoginOpensWithIt checks; the PIN the user types comes from the
        // argument.
        Intent i = new Intent(app, LoginActivitySird.class).putExtra("PersonMobileNo", "9876543210").putExtra("pin", "1234");
        LoginActivitySird a = Robolectric.buildActivity(LoginActivitySird.class, i).setup().get();
        ((EditText) a.findViewById(R.id.ed_ExistingUserPassword)).setText(pin);
        // Login is tried with whatever was typed, so invalid PINs exercise the screen's own check.
        a.findViewById(R.id.bt_Login).performClick();
        return a;
    }

    @Test
    public void trainerLoginKeepsTraineeAndExamInstructionsAndAsksForCentreLocation() throws Exception {
        SirdServer server = new SirdServer();
        // Empty centre latitude and longitude make the login continue to the centre-location
        // capture screen.
        server.answers.put("LogIn", "{\"MobileNo\":\"9876543210\",\"TaineeName\":\"Asha\",\"Post_Id\":\"2\",\"tc_geolocation_Lat\":\"\",\"tc_geolocation_Lng\":\"\","
                + "\"lstInstruction\":[{\"Instruction_Id\":\"1\",\"Instruction_Text\":\"Bring your ID card\"}]}");
        LoginActivitySird a = login("1234");
        assertEquals(CaptureLocationTCActivity.class.getName(), SirdServer.next(a).getComponent().getClassName());
        // The first recorded call carries the mobile number and the typed PIN as query parameters.
        assertTrue(server.calls.get(0).contains("un=9876543210&pwd=1234"));
        DataSources ds = new DataSources(app);
        ds.open();
        // Reading the database back shows the login answer was stored, not just shown.
        assertEquals("Asha", ds.getTraineeDetails().getTaineeName());
        assertEquals("Bring your ID card", ds.get_tbl_Instruction("1").get(0).getInstruction_Text());
    }

    @Test
    public void pinMustHaveFourDigitsAndCentreWithLocationGoesToDashboard() throws Exception {
        SirdServer server = new SirdServer();
        // This answer carries a centre location, so the second login goes straight to the
        // dashboard.
        server.answers.put("LogIn", "{\"MobileNo\":\"9876543210\",\"Post_Id\":\"2\",\"tc_geolocation_Lat\":\"26.8\",\"tc_geolocation_Lng\":\"80.9\"}");
        LoginActivitySird bad = login("123");
        // A three-digit PIN is rejected on the field itself.
        assertEquals("Enter Valid Pin", ((EditText) bad.findViewById(R.id.ed_ExistingUserPassword)).getError().toString());
        assertEquals(DashboardActivity_SIRD.class.getName(), SirdServer.next(login("1234")).getComponent().getClassName());
        // Only the valid login reached the server, so the three-digit PIN sent no request.
        assertEquals(1, server.calls.size());
    }

    @Test
    public void newPinIsRegisteredThenLoginOpensWithIt() throws Exception {
        SirdServer server = new SirdServer();
        // Registration is matched by path, since its request carries no mode query.
        server.answers.put("/api/Register/", "{\"ResultString\":\"Success\",\"User_Mobile\":\"9876543210\",\"Pin\":\"4321\"}");
        OTP otp = new OTP();
        otp.setUser_Mobile("9876543210");
        // Ids are given with a ".0" suffix; the request body is checked below for "12" without it.
        otp.setPerson_ServerId("12.0");
        otp.setDesignation_ServerId("3.0");
        OTPVerifcation_GenerateUsernamePasswordActivity_Sird a = Robolectric.buildActivity(OTPVerifcation_GenerateUsernamePasswordActivity_Sird.class,
                new Intent(app, OTPVerifcation_GenerateUsernamePasswordActivity_Sird.class).putExtra("OtpObject", otp)).setup().get();
        ((EditText) a.findViewById(R.id.et_Pin)).setText("4321");
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("4312");
        a.findViewById(R.id.btn_Register).performClick();
        // Mismatched PIN and confirmation must send nothing.
        assertTrue(server.calls.isEmpty());
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText("4321");
        a.findViewById(R.id.btn_Register).performClick();
        Intent i = SirdServer.next(a);
        assertEquals(LoginActivitySird.class.getName(), i.getComponent().getClassName());
        // The login screen receives the new PIN as its "pin" extra.
        assertEquals("4321", i.getStringExtra("pin"));
        assertTrue(server.calls.get(0).contains("\"Person_ServerId\":\"12\""));
        // The new PIN is also kept in the "PersonMobile" preferences.
        assertEquals("4321", app.getSharedPreferences("PersonMobile", 0).getString("pin", null));
    }
}

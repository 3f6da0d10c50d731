/*
 * Robolectric tests for pin creation after the OTP, login by mobile and pin, and the master data
 * download, against the RatiDeviServer stub. setUp restarts the stub and fills an OTP object,
 * which every screen receives as the "OtpObject" extra. Registering a pin leads to login; a
 * successful login stores the trainee and the API URL, then opens master data. Master data stores
 * the face profile before its next button reaches the dashboard.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pin creation after the OTP, then login by mobile number and pin. */
@RunWith(RobolectricTestRunner.class)
public class LoginRatiDeviTest {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh OTP.
     */
    private OTP otp = new OTP();

    @Before
    public void setUp() throws Exception {
        RatiDeviServer.start(c);
        otp.setUser_Mobile("9876543210");
        // The ids come in decimal form; registration sends "5", as checked by
        // registeredPinOpensLogin.
        otp.setPerson_ServerId("5.0");
        otp.setDesignation_ServerId("3.0");
        // Login saves this URL to the "ApiURL" preferences.
        otp.setPRD_URL("http://rati.example/api/");
    }

    /**
     * Enters a pin and its confirmation, then presses register.
     */
    private OTPRatiDeviActivity pin(String pin, String confirm) {
        OTPRatiDeviActivity a = Robolectric.buildActivity(OTPRatiDeviActivity.class, new Intent().putExtra("OtpObject", otp)).setup().get();
        ((EditText) a.findViewById(R.id.et_Pin)).setText(pin);
        ((EditText) a.findViewById(R.id.et_confirmPin)).setText(confirm);
        a.findViewById(R.id.btn_Register).performClick();
        return a;
    }

    @Test
    public void registeredPinOpensLogin() {
        // The key includes the method, so it matches only the POST request line.
        RatiDeviServer.answers.put("POST /api/Register/", "{\"ResultString\":\"Success\",\"User_Mobile\":\"9876543210\",\"Pin\":\"1234\"}");
        Intent next = RatiDeviServer.next(pin("1234", "1234"));
        assertEquals(LoginRatiDeviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("pin"));
        // The first request is the registration body, with the ".0" dropped from the person id.
        assertTrue(RatiDeviServer.requests.get(0).contains("\"Person_ServerId\":\"5\""));
    }

    @Test
    public void pinsThatDifferAreNotSent() {
        OTPRatiDeviActivity a = pin("1234", "4321");
        // Mismatched pins set an error on the confirmation field, and no request is made.
        assertNotNull(((EditText) a.findViewById(R.id.et_confirmPin)).getError());
        assertTrue(RatiDeviServer.requests.isEmpty());
    }

    @Test
    public void loginStoresTheUserAndOpensMasterData() {
        // Authenticate gets an empty object, while the LogIn reply carries the trainee.
        RatiDeviServer.answers.put("POST /api/Authenticate/", "{}");
        RatiDeviServer.answers.put("Login?mode=LogIn", "{\"MobileNo\":\"9876543210\",\"TraineeID\":\"21\",\"TaineeName\":\"Sita\"}");
        LoginRatiDeviActivity a = Robolectric.buildActivity(LoginRatiDeviActivity.class, new Intent().putExtra("OtpObject", otp)).setup().get();
        ((EditText) a.findViewById(R.id.ed_ExistingUserName)).setText("9876543210");
        ((EditText) a.findViewById(R.id.ed_ExistingUserPassword)).setText("1234");
        a.findViewById(R.id.bt_Login).performClick();
        assertEquals(MasterDataRatiDeviActivity.class.getName(), RatiDeviServer.next(a).getComponent().getClassName());
        DataSources ds = new DataSources(c);
        ds.open();
        // The login reply is saved as the local trainee.
        assertEquals("21", ds.getTraineeDetails().getTraineeID());
        ds.close();
        assertEquals("http://rati.example/api/", c.getSharedPreferences("ApiURL", 0).getString("URL", null));
        // The second recorded request is the login, with the mobile number and pin as query
        // values.
        assertTrue(RatiDeviServer.requests.get(1).contains("un=9876543210&pwd=1234"));
    }

    @Test
    public void masterDataStoresTheFaceProfileAndOpensTheDashboard() {
        // Master data works from an already stored trainee.
        RatiDeviServer.trainee(c, "0");
        RatiDeviServer.answers.put("Attendance?mode=GetPersonData", "{\"ProfilePhoto\":[{\"Profile_PersonID\":\"21\",\"TPP_EmbeedingBytes\":\"0.1\"}],\"Attendance\":[]}");
        RatiDeviServer.answers.put("Attendance?mode=GetLocationInfo", "{\"Location_SchoolID\":\"7\",\"Location_IsVerified\":\"1\"}");
        MasterDataRatiDeviActivity a = Robolectric.setupActivity(MasterDataRatiDeviActivity.class);
        // The profile progress shows "yes" and all three requests are made before anything is
        // checked.
        RatiDeviServer.until(() -> ((TextView) a.findViewById(R.id.tv_progress_ForProfile)).getText().toString().equals(a.getString(R.string.yes))
                && RatiDeviServer.requests.size() == 3);
        DataSources ds = new DataSources(c);
        ds.open();
        // Exactly one embedding row is stored for person 21.
        assertEquals(1, ds.getListOf_tbl_ProfilePhotoDataMaster("21").size());
        ds.close();
        // Next is clicked on each pass until a screen start is recorded.
        RatiDeviServer.until(() -> {
            a.findViewById(R.id.btn_next).performClick();
            return org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null;
        });
        assertEquals(DashboardRatideviActivity.class.getName(), RatiDeviServer.next(a).getComponent().getClassName());
    }

    @Test
    public void loginReplyWithoutAMobileNumberIsReported() {
        RatiDeviServer.answers.put("POST /api/Authenticate/", "{}");
        // The reply has no MobileNo.
        RatiDeviServer.answers.put("Login?mode=LogIn", "{\"TraineeID\":\"21\"}");
        LoginRatiDeviActivity a = Robolectric.buildActivity(LoginRatiDeviActivity.class, new Intent().putExtra("OtpObject", otp)).setup().get();
        ((EditText) a.findViewById(R.id.ed_ExistingUserName)).setText("9876543210");
        ((EditText) a.findViewById(R.id.ed_ExistingUserPassword)).setText("1234");
        a.findViewById(R.id.bt_Login).performClick();
        // A reply without a mobile number is treated as a wrong user name or password.
        RatiDeviServer.until(() -> a.getString(R.string.InvalidUserNameOrPassward).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}

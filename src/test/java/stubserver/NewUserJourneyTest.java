package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.LoginActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTPVerifcation_GenerateUsernamePasswordActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.MasterDataActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.StartApp;
import com.zennelio.samajkalyanup.Updesco.View.AttendanceDashBoardUpdescoActivity;
import com.zennelio.samajkalyanup.Updesco.View.DashboardUpdescoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A new user, as the stand-in's seed knows it, from the start: OTP (a wrong one refused), PIN, login, master data, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void knownMobileNumberReachesItsDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.setUp(context);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity mobile = open(SchoolTestSupport.nextScreen(splash));
        assertEquals(UserLoginMobileNoActivity.class, mobile.getClass());
        type(mobile, R.id.ed_validateMobileno, "9000000001");
        mobile.findViewById(R.id.btn_validationMobileno).performClick();

        Activity otp = open(SchoolTestSupport.nextScreen(mobile));
        assertEquals(OTP_ReadScreenActivity.class, otp.getClass());
        String code = StubServer.otpFor("9000000001");
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 10000);
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < 4; i++) type(otp, boxes[i], String.valueOf(("0000" + wrong).substring(("0000" + wrong).length() - 4).charAt(i)));
        for (Intent i; (i = shadowOf(otp).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // only system requests
        for (int i = 0; i < 4; i++) type(otp, boxes[i], String.valueOf(code.charAt(i)));

        Activity pin = open(SchoolTestSupport.nextScreen(otp));
        assertEquals(OTPVerifcation_GenerateUsernamePasswordActivity.class, pin.getClass());
        type(pin, R.id.et_Pin, "1234");
        type(pin, R.id.et_confirmPin, "1234");
        pin.findViewById(R.id.btn_Register).performClick();

        Activity login = open(SchoolTestSupport.nextScreen(pin));
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.ed_ExistingUserPassword, "1234");
        login.findViewById(R.id.bt_Login).performClick();

        Activity master = open(SchoolTestSupport.nextScreen(login));
        assertEquals(MasterDataActivity.class, master.getClass());
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        master.findViewById(R.id.btn_next).performClick();
        assertEquals(DashboardActivity.class.getName(), SchoolTestSupport.nextScreen(master).getComponent().getClassName());
    }

    @Test
    public void updescoFieldStaffWithAVerifiedProfileGoesToAttendance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.setUp(context);
        User user = new User();
        user.setPerson_Id(110);
        user.setDesignation_IsHead("0");
        user.setISUpdesco("1");
        PrdTestData.db().insertUserDetailsIntbl_SA05_UserDetails(user);

        DashboardUpdescoActivity dashboard = Robolectric.setupActivity(DashboardUpdescoActivity.class);
        dashboard.findViewById(R.id.cvTakeAttendance).performClick();
        assertEquals(AttendanceDashBoardUpdescoActivity.class.getName(), SchoolTestSupport.nextScreen(dashboard).getComponent().getClassName());
    }
}

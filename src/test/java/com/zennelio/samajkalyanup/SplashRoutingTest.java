/*
 * Checks that the splash screen sends each kind of stored user to the right first screen. Each
 * parameter row gives a label, a Consumer that writes the rows that user's login keeps (null for a
 * new user), and the activity class expected next. For a stored user the test turns off both Wi-Fi
 * and mobile data. For a new user it starts the stub server with its seed. It then opens the
 * splash, taps Next if it shows, confirms any AlertDialog, and asserts which activity the app
 * started first.
 */
package com.zennelio.samajkalyanup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.zennelio.samajkalyanup.Abhyuyday.DashboardAbhudayActivity;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.DashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.DistrictDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.StateDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.RatiDevi.DashboardRatideviActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.Updesco.View.DashboardUpdescoActivity;
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import stubserver.StubServer;

/** The splash sends each stored user type, as its login stores it, to that user's dashboard; a new user to login. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * {0} names each case after the label in the first column of its row.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> users() {
        return Arrays.asList(new Object[][]{
                {"new user", null, UserLoginMobileNoActivity.class},
                {"PRD GP-level", prd(9, null, null), DashBoardPRDActivity.class},
                {"district", prd(3, null, null), DistrictDashboardPageActivity.class},
                {"state", prd(17, null, null), StateDashboardPageActivity.class},
                {"Sachiv", prd(10, null, null).andThen(c -> {
                    // A Sachiv also needs a gram panchayat row marked as checked. andThen runs
                    // after prd's store, so the user row with post 10 is already written.
                    G06_GramPanchayat gp = new G06_GramPanchayat();
                    gp.setPanchayat_Id("1");
                    gp.setIsGPChecked("true");
                    DataSources d = new DataSources(c);
                    d.open();
                    d.insertPanchayatList_tbl_G06_GramPanchayat(gp);
                    d.close();
                }), SachivCommonDashboardActivity.class},
                {"VBDO", prd(11, "1", null), VBDODashboardActivity.class},
                {"Updesco", prd(0, null, "1"), DashboardUpdescoActivity.class},
                {"school", trainee(t -> t.setIsATSSchool("0")), DashboardActivity.class},
                {"Rati Devi", trainee(t -> t.setIsMarker("1")), DashboardRatideviActivity.class},
                {"Nagar Nigam", trainee(t -> t.setIsNagarNigam("1")), DashboardNagarNigamJhansiActivity.class},
                {"Abhyuday", trainee(t -> t.setAbhuday("1")), DashboardAbhudayActivity.class},
                {"SIRD", (Consumer<Context>) c -> {
                    // SIRD users live in their own Trainee entity and their own DataSources,
                    // separate from the school's database classes.
                    com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee t = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee();
                    t.setTaineeName("Trainee");
                    t.setMobileNo("9000000006");
                    com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources d = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(c);
                    d.open();
                    d.insertTraineePersonDetails(t);
                    d.close();
                }, DashboardActivity_SIRD.class},
                {"school without a location row", (Consumer<Context>) c -> {
                    // The same trainee as the school case, but with no module flag and no M05
                    // location row. Without that row the splash must go to MapsActivity.
                    Trainee t = new Trainee();
                    t.setTaineeName("Trainee");
                    t.setMobileNo("9000000005");
                    com.zennelio.samajkalyanup.DataBase.DataSources d = new com.zennelio.samajkalyanup.DataBase.DataSources(c);
                    d.open();
                    d.insertTraineePersonDetails(t);
                    d.close();
                }, MapsActivity.class},
        });
    }

    /**
     * The label is not kept. The runner only uses it to name each case.
     */
    private final Consumer<Context> store;
    private final Class<?> dashboard;

    public SplashRoutingTest(String name, Consumer<Context> store, Class<?> dashboard) {
        this.store = store;
        this.dashboard = dashboard;
    }

    /** A PRD-side user as its login keeps it: the SA05 row with post and the VBDO/Updesco flags. */
    private static Consumer<Context> prd(int post, String vbdo, String updesco) {
        // The post IDs in the table decide the PRD dashboard: 9 GP level, 3 district, 17 state, 10
        // Sachiv, 11 with ISVBDO "1" for VBDO, and 0 with ISUpdesco "1" for Updesco.
        return c -> {
            User user = new User();
            user.setUser_LoginName("9000000001");
            user.setPost_Id(post);
            user.setISVBDO(vbdo);
            user.setISUpdesco(updesco);
            DataSources d = new DataSources(c);
            d.open();
            d.insertUserDetailsIntbl_SA05_UserDetails(user);
            d.close();
        };
    }

    /** A school-side user: the trainee row with its module flag, and the verified school location. */
    private static Consumer<Context> trainee(Consumer<Trainee> flag) {
        // Each school-side case differs only in the flag that this Consumer sets on the trainee
        // before it is stored.
        return c -> {
            Trainee t = new Trainee();
            t.setTaineeName("Trainee");
            t.setMobileNo("9000000005");
            flag.accept(t);
            M05_SchoolLocation location = new M05_SchoolLocation();
            // A location row with only the verified flag set. Its presence is what separates these
            // cases from the one that expects MapsActivity.
            location.setLocation_IsVerified("1");
            com.zennelio.samajkalyanup.DataBase.DataSources d = new com.zennelio.samajkalyanup.DataBase.DataSources(c);
            d.open();
            d.insertTraineePersonDetails(t);
            d.insert_tbl_M05_SchoolLocation(location);
            d.close();
        };
    }

    @Test
    public void startGoesToTheUsersScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Only the new-user case reaches the network. The Dalvik setting makes Retrofit deliver
        // its callbacks on the main thread, which the looper idling below runs.
        if (store == null) {
            // A new user needs the server, which names the API URL before login.
            System.setProperty("java.vm.name", "Dalvik");
            StubServer.pointAppAt(app, StubServer.start("stubs/stubserver/seed.json"));
        } else {
            store.accept(app);
            // Both Wi-Fi and mobile are reported as disconnected, so a stored user is routed from
            // local data alone.
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
                shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        type, 0, true, NetworkInfo.State.DISCONNECTED));
            }
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs one second of the main looper's clock, so the splash's delayed tasks can run before
        // the Next button is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (splash.btn_NextPage.getVisibility() == android.view.View.VISIBLE) {
            splash.btn_NextPage.performClick();
        }
        // Polls up to 100 times, 100 ms apart, for about 10 s in all, until the application has
        // started an activity. Each round idles the looper and presses the positive button of any
        // AlertDialog showing.
        for (int wait = 0; wait < 100 && shadowOf(app).peekNextStartedActivity() == null; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // The location capture prompt leads on to capture once it is confirmed.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        // Only the first activity started is compared, by class name, with the expected one.
        assertEquals(dashboard.getName(), next.getComponent().getClassName());
    }
}

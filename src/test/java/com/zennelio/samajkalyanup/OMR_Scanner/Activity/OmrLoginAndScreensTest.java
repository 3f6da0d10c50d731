/*
 * Covers OMR logout, OMR login against the server, the error log sync and that a few other screens
 * open. Login, pupil fetch and sync answer on other threads, so the tests poll the main looper
 * through SchoolTestSupport or a bounded loop instead of asserting at once. The VM name is set
 * before each test because Retrofit reads it once, when it first loads.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.OMR_Scanner.AppTestUseCase.AppTestActivity;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling.ExceptionSync;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.LoginSaralActivity;
import com.zennelio.samajkalyanup.OMR_Scanner.ViewMoreReportActivity;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.NewSubjectsQuestionActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OmrLoginAndScreensTest {

    @Before
    public void androidVm() {
        // Retrofit hands its answers to the main looper only on Android's VM (fixed when it first loads).
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void logoutWipesOmrDataAndOpensOmrLogin() {
        DashBoard home = Robolectric.buildActivity(DashBoard.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Calls the navigation handler directly with the logout item instead of opening the
        // drawer.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logout));
        // Logout asks for confirmation in a SweetAlert dialog; its confirm button carries it out.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginSaralActivity.class.getName(), toLogin.getComponent().getClassName());
        DataSource ds = new DataSource(home);
        ds.open();
        // No app setting record left means the OMR data was cleared.
        assertEquals(0, ds.getappsettingrecord());
        ds.close();
        assertNotNull(Robolectric.buildActivity(LoginSaralActivity.class, toLogin).setup().get());
    }

    @Test
    public void omrLoginRefusesAnUnknownOneAndOpensTheDashboardThatFetchesThePupils() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.zennelio.samajkalyanup.StartApp.setUp(app);
        // An ATS school head of office 511 is stored as the signed-in user before the OMR login
        // opens.
        SchoolTestSupport.storeUser(app, "{TraineeID:'111',TaineeName:'ATS School Head',TraineeDesignation:'Principal',Office_ID:'511',SchoolName:'School 511',IsHead:'1',IsATSSchool:'1'}");
        LoginSaralActivity login = Robolectric.buildActivity(LoginSaralActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_login)).setText("omr511");
        ((EditText) login.findViewById(R.id.ed_password)).setText("0000");
        login.findViewById(R.id.btn_login).performClick();
        SchoolTestSupport.waitFor(() -> "Invalid Login ID or Password".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.ed_password)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        // nextScreen waits for the activity the login starts once the server answers.
        Intent next = SchoolTestSupport.nextScreen(login);
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DashBoard.class, next).setup();
        DataSource ds = new DataSource(app);
        // The dashboard fetches the pupils in the background; the database is opened and closed on
        // each poll so it is not held between tries, and the wait ends when class "1" holds 2
        // pupils.
        SchoolTestSupport.waitFor(() -> {
            ds.open();
            int pupils = ds.getcounttotalstudentacctoclass("1");
            ds.close();
            return pupils == 2;
        });
        // A scanned sheet's pupil id finds the pupil's name as the scanning report looks it up.
        ds.open();
        assertEquals("Student One", ds.getstudentnameacctostudentid("100000201").get(0).getName());
        ds.close();
    }

    @Test
    public void errorLogSyncEndsWithNothingToSend() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // The task is handed this dialog and dismisses it when done, so its closing marks the end
        // of the sync.
        AlertDialog dialog = new AlertDialog.Builder(splash).setMessage("Syncing").show();
        new ExceptionSync(splash, dialog).execute();
        // The task's background part runs on a real thread: give it time.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherScreensOpen() {
        // Each screen need only get through create, start and resume without throwing.
        for (Class<? extends android.app.Activity> c : new Class[]{Instruction.class, AppTestActivity.class,
                ViewMoreReportActivity.class, NewSubjectsQuestionActivity.class}) {
            assertNotNull(Robolectric.buildActivity(c).setup().get());
        }
    }
}

/*
 * Checks that attendance stored with IsSync "false" is posted to SaveAttendance when a
 * connectivity-change broadcast arrives, and is then removed from the pending list. One test sends
 * the broadcast while the dashboard is open. The other calls AutomaticSaveData directly twice,
 * first with nothing pending, then after a row is stored, to show an empty first run does not keep
 * the second from sending.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Thread;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SirdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SirdAutoSaveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pendingAttendanceIsSentWhenTheNetworkReturns() throws Exception {
        SirdServer server = signedInServer();
        DataSources ds = pendingMorningAttendance();

        // The broadcast is sent only after the dashboard is set up.
        Robolectric.buildActivity(DashboardActivity_SIRD.class).setup();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The pending list empties only after the server's Success answer has been handled.
        SirdServer.until(() -> ds.getAllObjOfSweeperAttendanceDetails().isEmpty());
        // The posted body must carry person 501's attendance.
        assertTrue(server.calls.toString().contains("\"Attendance_PersonID\":\"501\""));
    }

    @Test
    public void attendanceTakenAfterANetworkChangeWithNothingPendingIsSentOnTheNext() throws Exception {
        SirdServer server = signedInServer();
        AutomaticSaveData receiver = new AutomaticSaveData();
        // This first call finds nothing pending.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        DataSources ds = pendingMorningAttendance();
        // The same receiver instance runs again, now with a row pending.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SirdServer.until(() -> ds.getAllObjOfSweeperAttendanceDetails().isEmpty());
        assertTrue(server.calls.toString().contains("\"Attendance_PersonID\":\"501\""));
    }

    /** A stand-in server that saves attendance, with the SIRD trainee and the app user stored. */
    private SirdServer signedInServer() throws Exception {
        SirdServer server = new SirdServer();
        // Matched by the "mode" query parameter; the array with ResultString "Success" is what the
        // send waits for.
        server.answers.put("SaveAttendance", "[{\"ResultString\":\"Success\",\"CommonId\":\"1\"}]");
        // Stores the SIRD trainee row with post "2".
        SirdServer.trainee(app, "2");
        Trainee appUser = new Trainee();
        appUser.setTaineeName("Asha");
        appUser.setIsMarker("0");
        // This is the app-wide database class, separate from the SIRD one, and it needs its own
        // user row.
        com.zennelio.samajkalyanup.DataBase.DataSources appDb = new com.zennelio.samajkalyanup.DataBase.DataSources(app);
        appDb.open();
        appDb.insertTraineePersonDetails(appUser);
        return server;
    }

    /** Person 501's morning attendance, stored and not yet sent. */
    private DataSources pendingMorningAttendance() {
        tbl_Attendance morning = new tbl_Attendance();
        morning.setAttendance_PersonID("501");
        morning.setAttendance_AttendanceType("M");
        // IsSync "false" keeps the row in the pending list the tests poll.
        morning.setIsSync("false");
        DataSources ds = new DataSources(app);
        ds.open();
        ds.insertSweeperAttendanceDetails(morning);
        // The database is returned still open, so the tests can poll the pending list on it.
        return ds;
    }
}

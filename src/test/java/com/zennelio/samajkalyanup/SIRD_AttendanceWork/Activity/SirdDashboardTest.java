/*
 * Covers the trainer's SIRD dashboard: saving the training-centre location, exiting while an
 * update reply is pending, keeping a single save receiver, surviving recreation, profile photo
 * sync, and the path from the file-upload card through running trainings and batches. Tests that
 * talk to the network create a SirdServer and seed replies in its answers map. Afterwards they
 * search its calls list for request names and JSON fragments.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SirdServer;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fileupload.FileUploadforMeena;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SirdDashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static View row(RecyclerView rv) {
        // Unlike SirdAttendanceTest.row, this helper first waits for an adapter with at least one
        // item, because these lists fill from a server reply. It then lays the list out so row 0
        // has a view holder.
        SirdServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void centreLocationIsSentThenDashboardOpens() throws Exception {
        SirdServer server = new SirdServer();
        // Replies are keyed by request name; this one lets the location save succeed.
        server.answers.put("SaveTrainingLocation", "[{\"ResultString\":\"Success\"}]");
        SirdServer.trainee(app, "2");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CaptureLocationTCActivity a = Robolectric.buildActivity(CaptureLocationTCActivity.class).setup().get();
        // With permission granted but no fix yet, the save is refused with a GPS toast.
        a.findViewById(R.id.btn_saveLocation).performClick();
        assertEquals("Location not Capture, Please on GPS Location", ShadowToast.getTextOfLatestToast());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.85);
        fix.setLongitude(80.95);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix 26.85, 80.95 to the screen before the
        // second save.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_saveLocation).performClick();
        assertEquals(DashboardActivity_SIRD.class.getName(), SirdServer.next(a).getComponent().getClassName());
        // The first call must carry the fix as string fields. The full call is the failure
        // message.
        assertTrue(server.calls.get(0), server.calls.get(0).contains("\"T_LocationLat\":\"26.85\",\"T_LocationLong\":\"80.95\""));
        assertTrue(server.calls.get(0).contains("\"T_TCenterID\":\"9\""));
    }

    @Test
    public void updateReplyAfterExitFromTheDashboardShowsNoDialog() throws Exception {
        SirdServer.trainee(app, "2");
        SchoolTestSupport.start(app);
        // The helper gets the unstarted controller and a lambda that leaves the dashboard by two
        // back steps. Per the test name, the required false means no update dialog appears after
        // leaving.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DashboardActivity_SIRD.class), dash -> {
            dash.onBackPressed(); // the first back only asks for a second
            SchoolTestSupport.leaveConfirmed(dash);
        }));
    }

    /** Resumed again while online, the dashboard keeps one background save receiver, released when it closes. */
    @Test
    public void dashboardKeepsOneSaveReceiverUntilDestroyed() {
        SirdServer.trainee(app, "2");
        // The controller is passed unstarted, so the shared DashboardTest check drives the
        // lifecycle itself.
        com.zennelio.samajkalyanup.DashboardTest.oneSyncReceiverTillClosed(Robolectric.buildActivity(DashboardActivity_SIRD.class));
    }

    /** Turned or restored, the trainer's dashboard comes back with its cards. */
    @Test
    public void restoredDashboardStillOpensFileUpload() {
        SirdServer.trainee(app, "2");
        // recreate() tears the activity down and builds a new instance, and get() returns that new
        // one. The click therefore tests the restored views.
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().recreate().get();
        dash.findViewById(R.id.Card_ForFileUpload).performClick();
        assertEquals("FileUpload", shadowOf(dash).getNextStartedActivity().getStringExtra("forWhat"));
    }

    /** Profile sync: when the first photo is refused and the second taken, the profile is not posted as sent. */
    @Test
    public void profileSyncPostsNothingWhenAnEarlierPhotoFails() throws Exception {
        SirdServer server = new SirdServer();
        // The upload-path reply is this server's own base in quotes, so file uploads are sent back
        // to it.
        server.answers.put("FileUploadPath", "\"" + server.base + "\"");
        // An empty reply is keyed to the second photo's upload path.
        server.answers.put("/Fileupload/savefileveerangna/ two.jpg", "");
        // SaveProfile would report success if reached. The test checks that it is never called.
        server.answers.put("SaveProfile", "{\"ResultString\":\"Success\",\"LstPhoto\":[{\"Profile_PersonID\":\"77\"}]}");
        SirdServer.trainee(app, "2");
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID("77");
        profile.setProfile_IsSync("false");
        DataSources ds = new DataSources(app);
        ds.open();
        ds.insert_tbl_ProfilePhotoDetails(profile);
        for (String n : new String[]{"one", "two"}) {
            java.io.File face = new java.io.File(app.getCacheDir(), n + ".jpg");
            java.nio.file.Files.write(face.toPath(), new byte[]{1, 2, 3});
            tbl_ProfilePhoto photo = new tbl_ProfilePhoto();
            photo.setProfile_PersonID("77");
            photo.setProfile_FileName(n + ".jpg");
            photo.setProfile_FilePath(face.getPath());
            photo.setProfile_IsSync("false");
            // Each photo gets its own three-byte file named one.jpg or two.jpg and a key of "Cone"
            // or "Ctwo", all for person 77 under training 31.
            ds.insert_tbl_ProfilePhotoData(photo, "C" + n, "31");
        }
        // The database is closed before the dashboard is built.
        ds.close();
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().get();
        dash.onNavigationItemSelected(new RoboMenuItem(R.id.nav_syncprofile));
        // Waits until an upload call appears, then lets pending replies finish. Only then does it
        // check that no SaveProfile call was made, printing all calls on failure.
        SirdServer.until(() -> server.calls.toString().contains("/Fileupload/savefileveerangna/"));
        SchoolTestSupport.waitForAnswers(dash);
        assertFalse(server.calls.toString(), server.calls.stream().anyMatch(c -> c.startsWith("SaveProfile")));
    }

    @Test
    public void trainerDashboardOpensRunningTrainingsOfTheCentre() throws Exception {
        SirdServer server = new SirdServer();
        // The running training's TS_ID 31 and TC_Id 9 reappear below in the batch query.
        server.answers.put("GetRunningTraining", "[{\"TrainingID\":\"3\",\"Training_Name\":\"Panchayat finance\",\"TS_ID\":\"31\",\"TC_Id\":\"9\",\"IsVerified\":\"1\"}]");
        server.answers.put("GetBatchForRunningTraining", "[{\"Batch_Id\":\"8\",\"Batch_Code\":\"B-08\",\"TS_ID\":\"31\"}]");
        SirdServer.trainee(app, "2");
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().get();
        // For post "2" the feedback section is hidden.
        assertEquals(View.GONE, dash.findViewById(R.id.ll_feedback).getVisibility());
        dash.findViewById(R.id.Card_ForFileUpload).performClick();
        Intent i = shadowOf(dash).getNextStartedActivity();
        assertEquals("FileUpload", i.getStringExtra("forWhat"));

        // The schedule is built from the intent the card started, so it carries forWhat
        // "FileUpload".
        TrainingScheduleActivity schedule = Robolectric.buildActivity(TrainingScheduleActivity.class, i).setup().get();
        View training = row(schedule.findViewById(R.id.recyclerViewForTrainingSchedule));
        assertEquals("Panchayat finance", ((android.widget.TextView) training.findViewById(R.id.tv_training_description)).getText().toString());
        training.findViewById(R.id.CV_MainRow).performClick();
        i = shadowOf(schedule).getNextStartedActivity();
        assertEquals(RunningBatchActivity.class.getName(), i.getComponent().getClassName());

        RunningBatchActivity batches = Robolectric.buildActivity(RunningBatchActivity.class, i).setup().get();
        View batch = row(batches.findViewById(R.id.recyclerViewForRunningBatch));
        assertEquals("B-08", ((android.widget.TextView) batch.findViewById(R.id.tv_runningtraing_batchCode)).getText().toString());
        // The batch request must name TS_ID=31 and TC_ID=9, the values of the training row that
        // was clicked.
        assertTrue(server.calls.toString(), server.calls.toString().contains("GetBatchForRunningTraining&District_ID=5&TS_ID=31&TC_ID=9"));
        batch.findViewById(R.id.CV_MainRow).performClick();
        // On the file-upload path, choosing a batch opens FileUploadforMeena.
        assertEquals(FileUploadforMeena.class.getName(), shadowOf(batches).getNextStartedActivity().getComponent().getClassName());
    }
}

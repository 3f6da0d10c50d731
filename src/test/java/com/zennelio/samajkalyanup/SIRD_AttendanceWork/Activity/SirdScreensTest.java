/*
 * Walks the remaining SIRD screens under Robolectric. These are the post "5" trainee dashboard,
 * the monthly attendance grid, participant rows, drawer sync of attendance and profile photos, the
 * feedback path through trainings and batches, the profile page, and both feedback forms. Each
 * test prepares a session with SirdServer.trainee and seeds DataSources rows or SirdServer answers
 * as the screen needs. It then drives views by click or drawer item and follows the started
 * intents into the next activity. Two private helpers build a feedback server with stored
 * questions and a single question.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.zennelio.samajkalyanup.LivnessWork.CaptureSIRDActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Questionaier;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SirdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SirdScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void traineeDashboardNeedsCameraAndLocationThenOpensAttendance() {
        SirdServer.trainee(app, "5");
        NewTraineeDashboard d = Robolectric.buildActivity(NewTraineeDashboard.class, new Intent().putExtra("Post", "5")).setup().get();
        // Without camera and location granted, the card starts nothing.
        d.findViewById(R.id.Card_ForRunningTrainingAttendance).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // Once both permissions are granted, the same card opens the trainee list.
        d.findViewById(R.id.Card_ForRunningTrainingAttendance).performClick();
        assertEquals(TraineeStudentsMainSIRDActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthlyReportShowsOneColumnPerDate() throws Exception {
        SirdServer server = new SirdServer();
        // One person over two days. The grid should get one header cell per Date_To and one cell
        // per PresentOrAbsent.
        server.answers.put("MonthlyAttendance", "[{\"TeacherName\":\"Asha\",\"PersonCount\":\"2\",\"lstDictionary\":[{\"Date_To\":\"01\",\"PresentOrAbsent\":\"P\"},{\"Date_To\":\"02\",\"PresentOrAbsent\":\"A\"}]}]");
        SirdServer.trainee(app, "5");
        NewTraineeDashboard d = Robolectric.buildActivity(NewTraineeDashboard.class, new Intent().putExtra("Post", "5")).setup().get();
        d.findViewById(R.id.Card_ForRunningAttendanceReport).performClick();
        MonthlyAttendanceReport r = Robolectric.buildActivity(MonthlyAttendanceReport.class, shadowOf(d).getNextStartedActivity()).setup().get();
        LinearLayout rows = r.findViewById(R.id.ll_forAddAttendaceData);
        // Waits until the one person row has been added.
        SirdServer.until(() -> rows.getChildCount() == 1);
        assertEquals("Asha", ((TextView) rows.findViewById(R.id.tv_person_name)).getText().toString());
        LinearLayout days = rows.findViewById(R.id.ll_dynamic_header);
        // Child 1 is the second day, whose status is "A".
        assertEquals("A", ((TextView) days.getChildAt(1)).getText().toString());
        // Two dates give two header children.
        assertEquals(2, ((LinearLayout) r.findViewById(R.id.ll_dynamic_headerDate)).getChildCount());
        // The first call asks for person 77 as a non-head (IsHead=0), for training 31.
        assertTrue(server.calls.get(0).contains("Person_ID=77&IsHead=0&TS_ID=31"));
    }

    @Test
    public void participantSeesOwnRowAndCapturesFace() {
        SirdServer.trainee(app, "5");
        TraineeDetails self = new TraineeDetails();
        self.setTraineeID("77");
        self.setTaineeName("Asha");
        DataSources ds = new DataSources(app);
        ds.open();
        // Trainee 77 is stored under training 31, so the participant list has a row to lay out.
        ds.insert_tbl_TraineeDetails(self, "31");
        ParticipantActivity p = Robolectric.buildActivity(ParticipantActivity.class, new Intent().putExtra("Post", "5")).setup().get();
        View row = SirdAttendanceTest.row(p.findViewById(R.id.rc_participant));
        row.findViewById(R.id.facecapture).performClick();
        Intent capture = shadowOf(p).getNextStartedActivity();
        assertEquals(CaptureSIRDActivity.class.getName(), capture.getComponent().getClassName());
        // The forWhatFace extra marks this capture as a participant's own face.
        assertEquals("IsTakeParticipantFaceCapture", capture.getStringExtra("forWhatFace"));
    }

    @Test
    public void participantsOwnAttendanceCarriesTheTraining() {
        com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee t = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee();
        t.setTraineeID("77");
        t.setPost_Id("5");
        t.setTS_ID("31");
        t.setIsVerified("1");
        TraineeDetails self = new TraineeDetails();
        self.setTraineeID("77");
        self.setTaineeName("Asha");
        com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto face = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto();
        face.setProfile_PersonID("77");
        face.setTPP_EmbeedingBytes("[1,2,3]");
        DataSources ds = new DataSources(app);
        ds.open();
        // The person record, details and face embedding are all stored for 77 and training 31, and
        // the database is closed, before the screen opens.
        ds.insertTraineePersonDetails(t);
        ds.insert_tbl_TraineeDetails(self, "31");
        ds.insert_tbl_ProfilePhotoData(face, "C1", "31");
        ds.close();
        // Automatic time is switched on before the screen is built.
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        ParticipantActivity p = Robolectric.buildActivity(ParticipantActivity.class, new Intent().putExtra("Post", "5")).setup().get();
        // Ticking present on the participant's own row leads to the map screen.
        SirdAttendanceTest.row(p.findViewById(R.id.rc_participant)).findViewById(R.id.CB_Present).performClick();
        Intent map = SirdServer.next(p);
        assertEquals(LocationMapAttendanceActivity.class.getName(), map.getComponent().getClassName());
        // The TrainingID extra carries the TS_ID 31 stored on the person record.
        assertEquals("31", map.getStringExtra("TrainingID"));
    }

    @Test
    public void drawerSyncSendsEachUnsyncedRowOnce() throws Exception {
        SirdServer server = new SirdServer();
        server.answers.put("SaveAttendance", "[{\"ResultString\":\"Success\"}]");
        // The sync reads the API root the app stored.
        app.getSharedPreferences("ApiURL", 0).edit().putString("URL", server.base + "/api/").commit();
        SirdServer.trainee(app, "2");
        DataSources ds = new DataSources(app);
        ds.open();
        // Two unsynced rows, for persons 501 and 502.
        for (String person : new String[]{"501", "502"}) {
            com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance row = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance();
            row.setAttendance_PersonID(person);
            row.setIsSync("false");
            ds.insertSweeperAttendanceDetails(row);
        }
        ds.close();
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().get();
        dash.onNavigationItemSelected(new RoboMenuItem(R.id.nav_syncattendance));
        // Waits for the first SaveAttendance call.
        SirdServer.until(() -> server.calls.stream().anyMatch(c -> c.startsWith("SaveAttendance")));
        // Keeps idling for about one second more (20 × 50 ms), so any repeat send triggered later
        // reaches calls before counting.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Counts person rows across all SaveAttendance bodies. Splitting on the key gives one more
        // piece than there are occurrences, so a body with both rows gives 3 - 1 = 2. The total
        // must be exactly 2, whether sent in one call or two, so any row sent twice fails the
        // test.
        long sent = server.calls.stream().filter(c -> c.startsWith("SaveAttendance"))
                .mapToLong(c -> c.split("\"Attendance_PersonID\"").length - 1).sum();
        assertEquals(2, sent);
    }

    @Test
    public void drawerProfileSyncEndsSyncedWhenTheServerKeepsThePhotos() throws Exception {
        SirdServer server = new SirdServer();
        server.answers.put("FileUploadPath", "\"" + server.base + "\"");
        // The upload path gets an empty reply, and SaveProfile lists person 77 as saved.
        server.answers.put("/Fileupload/savefileveerangna/", "");
        server.answers.put("SaveProfile", "{\"ResultString\":\"Success\",\"LstPhoto\":[{\"Profile_PersonID\":\"77\"}]}");
        SirdServer.trainee(app, "2");
        java.io.File face = new java.io.File(app.getCacheDir(), "face.jpg");
        java.nio.file.Files.write(face.toPath(), new byte[]{1, 2, 3});
        com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto profile = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto();
        profile.setProfile_PersonID("77");
        profile.setProfile_IsSync("false");
        com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto photo = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto();
        photo.setProfile_PersonID("77");
        photo.setProfile_FileName("face.jpg");
        photo.setProfile_FilePath(face.getPath());
        photo.setProfile_IsSync("false");
        DataSources ds = new DataSources(app);
        ds.open();
        ds.insert_tbl_ProfilePhotoDetails(profile);
        ds.insert_tbl_ProfilePhotoData(photo, "C1", "31");
        ds.close();
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().get();
        dash.onNavigationItemSelected(new RoboMenuItem(R.id.nav_syncprofile));
        // The outcome checked is the sync_successfully toast.
        SirdServer.until(() -> app.getString(R.string.sync_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trainersMonthlyReportAsksForTheRunningTraining() throws Exception {
        SirdServer server = new SirdServer();
        SirdServer.trainee(app, "2");
        com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining training = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining();
        training.setTS_ID("31");
        // Opened for a trainer with forWhat "Report" and the training as "obj". Only setup runs
        // before the request is awaited.
        Robolectric.buildActivity(MonthlyAttendanceReport.class, new Intent().putExtra("obj", training).putExtra("Post", "2").putExtra("forWhat", "Report")).setup();
        SirdServer.until(() -> server.calls.stream().anyMatch(c -> c.startsWith("MonthlyAttendance")));
        // The MonthlyAttendance call must name training 31; all calls are printed on failure.
        assertTrue(server.calls.toString(), server.calls.stream().anyMatch(c -> c.startsWith("MonthlyAttendance") && c.contains("TS_ID=31")));
    }

    @Test
    public void feedbackCardLeadsThroughTheTrainingsBatchToTheFeedbackForm() throws Exception {
        SirdServer server = new SirdServer();
        // Replies for the trainee-side requests that the feedback path makes for post "5".
        server.answers.put("GetRunningTrainingForTrainee", "[{\"TS_ID\":\"31\",\"TC_Id\":\"9\",\"Training_Name\":\"Panchayat\"}]");
        server.answers.put("GetBatchForTrainee", "[{\"Batch_Id\":\"1\",\"Batch_Code\":\"B1\",\"TS_ID\":\"31\"}]");
        SirdServer.trainee(app, "5");
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().get();
        dash.findViewById(R.id.Card_Feedback).performClick();
        TrainingScheduleActivity schedule = Robolectric.buildActivity(TrainingScheduleActivity.class, SirdServer.next(dash)).setup().get();
        androidx.recyclerview.widget.RecyclerView trainings = schedule.findViewById(R.id.recyclerViewForTrainingSchedule);
        // SirdAttendanceTest.row does not wait, so each list is first waited on until it has an
        // adapter.
        SirdServer.until(() -> trainings.getAdapter() != null);
        SirdAttendanceTest.row(trainings).findViewById(R.id.CV_MainRow).performClick();
        RunningBatchActivity batch = Robolectric.buildActivity(RunningBatchActivity.class, SirdServer.next(schedule)).setup().get();
        androidx.recyclerview.widget.RecyclerView batches = batch.findViewById(R.id.recyclerViewForRunningBatch);
        SirdServer.until(() -> batches.getAdapter() != null);
        SirdAttendanceTest.row(batches).findViewById(R.id.CV_MainRow).performClick();
        // A batch chosen on the feedback path leads to NewFeedback.
        assertEquals(NewFeedback.class.getName(), SirdServer.next(batch).getComponent().getClassName());
    }

    @Test
    public void profileOpensFromTheDrawer() {
        SirdServer.trainee(app, "2");
        DashboardActivity_SIRD dash = Robolectric.buildActivity(DashboardActivity_SIRD.class).setup().get();
        dash.onNavigationItemSelected(new RoboMenuItem(R.id.nav_profile));
        // The profile screen is built from the intent the drawer item started.
        ProfileDetailActivity_Sird p = Robolectric.buildActivity(ProfileDetailActivity_Sird.class, shadowOf(dash).getNextStartedActivity()).setup().get();
        // The greeting puts "Welcome : " before the name.
        assertEquals("Welcome : Asha", ((TextView) p.findViewById(R.id.tv_ProfilePersonName)).getText().toString());
        assertEquals("9876543210", ((EditText) p.findViewById(R.id.ed_mobileNo)).getText().toString());
    }

    @Test
    public void newFeedbackSendsTheStoredQuestionsAnswers() throws Exception {
        // One subjective question, id 4, is stored.
        SirdServer server = feedbackServerWithQuestions(question("4", "What did you learn?", "Subjective"));
        NewFeedback f = Robolectric.buildActivity(NewFeedback.class, new Intent().putExtra("Post", "5")).setup().get();
        // The first card in the dynamic layout belongs to that question, and its child 1 is the
        // answer box.
        LinearLayout card = (LinearLayout) ((LinearLayout) f.findViewById(R.id.ll_feedback_dynamic)).getChildAt(0);
        f.findViewById(R.id.btn_SubmitTextQuestion).performClick();
        // An empty answer is refused with a toast.
        assertEquals("Please fill answer ", ShadowToast.getTextOfLatestToast());
        ((EditText) card.getChildAt(1)).setText("Budgets");
        f.findViewById(R.id.btn_SubmitTextQuestion).performClick();
        assertEquals(DashboardActivity_SIRD.class.getName(), SirdServer.next(f).getComponent().getClassName());
        // The first call carries person 77 as P02_PersonId.
        assertTrue(server.calls.get(0), server.calls.get(0).contains("\"P02_PersonId\":\"77\""));
    }

    @Test
    public void oldFeedbackFormOpensOnlyOnTheTrainingsLastDay() {
        SirdServer.trainee(app, "5");
        FeedbackSird f = Robolectric.buildActivity(FeedbackSird.class, new Intent().putExtra("forWhat", "feedback")).setup().get();
        // The submit button stays hidden and a dialog is showing.
        assertEquals(View.GONE, f.findViewById(R.id.btn_SubmitTextQuestionAndAnswer).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newFeedbackWithAMultipleChoiceQuestionIsStillSent() throws Exception {
        SirdServer server = feedbackServerWithQuestions(question("3", "Which topics?", "Multiple Choice"),
                question("4", "What did you learn?", "Subjective"));
        NewFeedback f = Robolectric.buildActivity(NewFeedback.class, new Intent().putExtra("Post", "5")).setup().get();
        // Card 1 is the subjective question, stored second. The multiple-choice card 0 is left
        // unanswered.
        LinearLayout card = (LinearLayout) ((LinearLayout) f.findViewById(R.id.ll_feedback_dynamic)).getChildAt(1);
        ((EditText) card.getChildAt(1)).setText("Budgets");
        f.findViewById(R.id.btn_SubmitTextQuestion).performClick();
        assertEquals(DashboardActivity_SIRD.class.getName(), SirdServer.next(f).getComponent().getClassName());
    }

    /** A stand-in server that takes new feedback, a post-5 trainee, and the given questions stored. */
    private SirdServer feedbackServerWithQuestions(Questionaier... questions) throws Exception {
        SirdServer server = new SirdServer();
        server.answers.put("SaveFeedbackNew", "{\"ResultString\":\"Success\"}");
        SirdServer.trainee(app, "5");
        DataSources ds = new DataSources(app);
        ds.open();
        // Questions are inserted in the order given, which is the card order the tests index into.
        for (Questionaier q : questions) {
            ds.insert_into_tbl_Questionaier(q);
        }
        // Returned so the test can read its calls.
        return server;
    }

    private static Questionaier question(String id, String text, String type) {
        // Only id, text and type are set; feedbackServerWithQuestions is what stores the question.
        Questionaier q = new Questionaier();
        q.setQuestion_Id(id);
        q.setQuestionText(text);
        q.setQuestionType(type);
        return q;
    }
}

/*
 * Runs the Rati Devi face-attendance screens under Robolectric against RatiDeviServer. Tests queue
 * replies in its answers map and read the sent requests back from its requests list. setUp starts
 * the server and stores a trainee with flag 1. Each test then seeds the local DataSources tables
 * (teachers, profile embeddings, classes, sections) or queues answers before building a screen.
 * Screens are chained by reading the intent one screen started with RatiDeviServer.next and
 * building it with RatiDeviServer.open. RecyclerViews are measured and laid out by hand so their
 * rows exist to be clicked or rebound.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Face attendance: the staff, the trainee students, the principal's students and the user's own. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRatiDeviTest {
    /**
     * The application context that DataSources and the server helpers are given.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Later assertions expect this trainee's ids in the traffic: Person_ID=21 and Office_ID=7 in
     * requests, and TeacherId 21 in an intent.
     */
    @Before
    public void setUp() throws Exception {
        RatiDeviServer.start(c);
        RatiDeviServer.trainee(c, "1");
    }

    /**
     * Measuring and laying out in a 480 by 4000 box makes the RecyclerView create and attach row
     * views. Without it, getChildAt and findViewHolderForAdapterPosition would have no rows to
     * return.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * Stores one teacher with a created profile and the given morning-attendance flag, plus a
     * profile-photo row with a two-value embedding, both through a single open and close of
     * DataSources.
     */
    private void teacher(String id, String name, String present) {
        TraineeDetails t = new TraineeDetails();
        t.setTraineeID(id);
        t.setTaineeName(name);
        t.setIsProfileCreated("1");
        t.setMorningAttendance(present);
        // Formatting in Asia/Kolkata stores the Indian calendar day whatever zone the test machine
        // uses. At 20:00 UTC it is already 01:30 the next day in Kolkata, so a UTC format would
        // store the previous day.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        t.setServerDate(day.format(new Date())); // as login stores it
        tbl_ProfilePhoto p = new tbl_ProfilePhoto();
        p.setProfile_PersonID(id);
        p.setTPP_EmbeedingBytes("0.1,0.2");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_teacherDetails(t);
        ds.insert_tbl_ProfilePhotoTakingData(p);
        ds.close();
    }

    /** Staff attendance, reached from the face-capture screen, with Rani present and Gita not yet. */
    private Activity staffAttendanceOfRaniAndGita() {
        // Rani is stored present (1) and Gita not (0). The face-capture screen's button leads to
        // the list built from these rows.
        teacher("41", "Rani", "1");
        teacher("42", "Gita", "0");
        Activity faces = Robolectric.setupActivity(TeacherStaffFaceCaptureRatiDeviActivity.class);
        faces.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        return RatiDeviServer.open(RatiDeviServer.next(faces));
    }

    @Test
    public void staffAttendanceListsAbsentStaffFirstAndStartsTheFaceCamera() {
        Activity a = staffAttendanceOfRaniAndGita();
        RecyclerView rv = laidOut(a, R.id.RV_forTraineeList);
        // Both stored teachers are listed. Row 0 ends in GITA, so the teacher not yet present
        // comes first and names are shown upper-cased.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_trainee_name)).getText().toString().endsWith("GITA"));
        // Ticking Present on Gita's row starts the camera screen with her id 42 and Type M.
        rv.getChildAt(0).findViewById(R.id.CB_Present).performClick();
        Intent camera = RatiDeviServer.next(a);
        assertEquals(CameraNewRatiDeviActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("42", camera.getStringExtra("TeacherIdSelf"));
        assertEquals("M", camera.getStringExtra("Type"));
        ((SearchView) a.findViewById(R.id.sv_data_for_attendance)).setQuery("ran", false);
        // Only Rani matches the query ran, so a single item is left in the adapter, which is
        // counted after a fresh layout.
        assertEquals(1, laidOut(a, R.id.RV_forTraineeList).getAdapter().getItemCount());
    }

    @Test
    public void traineeStudentsAreFetchedStoredAndTakenToAttendance() {
        // The GetTrainee answer holds two trainees, so the wait needs the adapter both set and
        // holding two items.
        RatiDeviServer.answers.put("Training?mode=GetTrainee", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\"},{\"TraineeID\":\"32\",\"TaineeName\":\"Mira\"}]");
        Activity a = Robolectric.setupActivity(TraineeStudentsMainRatiDeviActivity.class);
        RecyclerView rv = a.findViewById(R.id.RV_forTraineeStudentsList);
        RatiDeviServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // The first request must carry Person_ID=21, the stored trainee's id.
        assertTrue(RatiDeviServer.requests.get(0).contains("Person_ID=21"));
        a.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        // The attendance button's intent must open the take-attendance screen for trainee
        // students.
        Activity take = RatiDeviServer.open(RatiDeviServer.next(a));
        assertEquals(TraineeStudentsTakeAttendanceRatiDeviActivity.class, take.getClass());
    }

    @Test
    public void selfAttendanceOpensTheMapForTheUser() {
        // Sita is stored under id 21, the signed-in trainee's id. The dashboard opened with
        // forWhat TrainerAttendance must pass that id as TeacherId to the map screen.
        teacher("21", "Sita", "0");
        Activity dash = Robolectric.buildActivity(AttendanceDashboardRatiDeviActivity.class, new Intent().putExtra("forWhat", "TrainerAttendance")).setup().get();
        dash.findViewById(R.id.cv_TakeAttendance).performClick();
        Intent map = RatiDeviServer.next(dash);
        assertEquals("21", map.getStringExtra("TeacherId"));
        Activity a = RatiDeviServer.open(map);
        assertEquals(MapAttendanceRatiDeviActivity.class, a.getClass());
    }

    @Test
    public void principalGetsTheOfficesStudentsByClassAndGoesToTheirAttendance() {
        // One class, id 6 named Class 6, is stored before the principal's screen reads its class
        // list.
        lstClass six = new lstClass();
        six.setClass_ID("6");
        six.setClass_Name("Class 6");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_lstClass(six);
        ds.close();
        RatiDeviServer.answers.put("MDM?mode=GetAllStudent", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\",\"ClassID\":\"6\",\"Section\":\"A\"}]");
        Activity a = Robolectric.setupActivity(PrincipalStudentFaceCaptureRatiDeviActivity.class);
        // The screen loads students as it opens. Its single request must name Office_ID 7, and the
        // class spinner then holds two entries while one class is stored.
        RatiDeviServer.until(() -> RatiDeviServer.requests.size() == 1);
        assertTrue(RatiDeviServer.requests.get(0).contains("Office_ID=7"));
        assertEquals(2, ((Spinner) a.findViewById(R.id.sp_forclass)).getCount());
        a.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        Activity take = RatiDeviServer.open(RatiDeviServer.next(a));
        assertEquals(PrincipalStudentTakeAttendanceRatiDeviActivity.class, take.getClass());
        // The camera gets the chosen class's id, the one the students and their profiles are stored under.
        com.zennelio.samajkalyanup.Entity.lstSection sectionA = new com.zennelio.samajkalyanup.Entity.lstSection();
        // Sections A (id 1) and B (id 2) are stored by changing one object between inserts, so
        // each insert has to run before the next set calls. The profile of student 31 is stored
        // with C1.
        sectionA.setSection_ID("1");
        sectionA.setSection_Name("A");
        com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto profile = new com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto();
        profile.setProfile_PersonID("31");
        profile.setTPP_EmbeedingBytes("[1]");
        ds.open();
        ds.insert_tbl_lstSection(sectionA);
        sectionA.setSection_ID("2");
        sectionA.setSection_Name("B");
        ds.insert_tbl_lstSection(sectionA);
        ds.insert_tbl_ProfilePhotoData(profile, "C1");
        ds.close();
        // A fresh take-attendance screen is opened so that it reads the sections just stored.
        take = RatiDeviServer.open(new android.content.Intent(c, PrincipalStudentTakeAttendanceRatiDeviActivity.class));
        ((Spinner) take.findViewById(R.id.sp_forclass)).setSelection(1);
        // Each selection is followed by idling the main looper, so its listener runs before the
        // next spinner is set.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((Spinner) take.findViewById(R.id.sp_forsection)).setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        take.findViewById(R.id.btn_forStudentTakeAttendance).performClick();
        // The camera intent's classid must be 6, the id of the class at index 1, not its name.
        assertEquals("6", RatiDeviServer.next(take).getStringExtra("classid"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void staffRowReusedForAnotherTeacherCanBeMarkedAbsent() {
        Activity a = staffAttendanceOfRaniAndGita();
        RecyclerView rv = laidOut(a, R.id.RV_forTraineeList);
        // The view holder exists only because laidOut has already laid the list out.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        CheckBox absent = row.itemView.findViewById(R.id.CB_Absent);
        // Gita's row at position 0 is given a checked, disabled Absent box and is then rebound to
        // position 1, Rani. Binding must re-enable and uncheck the box so the other teacher's
        // state does not stay on the row.
        absent.setChecked(true); // as a saved absence leaves the row
        absent.setEnabled(false);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).onBindViewHolder(row, 1);
        assertTrue(absent.isEnabled());
        assertTrue(!absent.isChecked());
    }

    @Test
    public void mapSpinnerGivesWayToBackWhenNoFixComes() {
        // The map screen opened with TeacherId 21 shows a dialog at once. No location fix arrives
        // here, and back on that dialog must dismiss it.
        RatiDeviServer.open(new Intent(c, MapAttendanceRatiDeviActivity.class).putExtra("TeacherId", "21"));
        android.app.Dialog spinner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        spinner.onBackPressed();
        assertTrue(!spinner.isShowing());
    }

    @Test
    public void principalsRefreshShowsTheNewlyDownloadedStudentsOfTheChosenClass() {
        // Class 6 and sections A (id 1) and B (id 2) are stored; one lstSection object is reused,
        // changed only after each insert.
        lstClass six = new lstClass();
        six.setClass_ID("6");
        six.setClass_Name("Class 6");
        com.zennelio.samajkalyanup.Entity.lstSection section = new com.zennelio.samajkalyanup.Entity.lstSection();
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_lstClass(six);
        section.setSection_ID("1");
        section.setSection_Name("A");
        ds.insert_tbl_lstSection(section);
        section.setSection_ID("2");
        section.setSection_Name("B");
        ds.insert_tbl_lstSection(section);
        ds.close();
        // The list opens on the first class and its second section, B.
        RatiDeviServer.answers.put("MDM?mode=GetAllStudent", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\",\"ClassID\":\"6\",\"Section\":\"B\"}]");
        Activity a = Robolectric.setupActivity(PrincipalStudentFaceCaptureRatiDeviActivity.class);
        RecyclerView rv = a.findViewById(R.id.RV_forTraineeStudentsList);
        // The first load shows the single section B student.
        RatiDeviServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The answer is replaced before the refresh, so the second GetAllStudent reply carries two
        // students of class 6 section B.
        RatiDeviServer.answers.put("MDM?mode=GetAllStudent", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\",\"ClassID\":\"6\",\"Section\":\"B\"},"
                + "{\"TraineeID\":\"32\",\"TaineeName\":\"Mira\",\"ClassID\":\"6\",\"Section\":\"B\"}]");
        // The refresh is fed through a RoboMenuItem with id refresh_data1, because no real menu is
        // inflated. The wait then needs both students shown.
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.refresh_data1));
        RatiDeviServer.until(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void principalTakingAttendanceWithNoSectionsStoredIsToldThereIsNoData() {
        // A class and a profile are stored but no section at all.
        lstClass six = new lstClass();
        six.setClass_ID("6");
        six.setClass_Name("Class 6");
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID("31");
        profile.setTPP_EmbeedingBytes("[1]");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_lstClass(six);
        ds.insert_tbl_ProfilePhotoData(profile, "C1");
        ds.close();
        Activity take = RatiDeviServer.open(new Intent(c, PrincipalStudentTakeAttendanceRatiDeviActivity.class));
        // With no section stored, Take Attendance must end in the Data not found toast and start
        // no activity; getNextStartedActivity is null when nothing was started.
        take.findViewById(R.id.btn_forStudentTakeAttendance).performClick();
        assertEquals("Data not found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(take).getNextStartedActivity());
    }
}

/*
 * Robolectric tests for the student in/out register, run against the local HTTP stub in
 * RatiDeviServer. setUp starts the stub, stores the signed-in non-head trainee and answers the
 * relation list. Each test registers answers keyed by request text and opens a dashboard card. It
 * then follows the started intents with RatiDeviServer.next and checks the recorded requests,
 * intent extras, toasts and list sizes.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The student in/out register: students going out, and students back in. */
@RunWith(RobolectricTestRunner.class)
public class InOutRegisterRatiDeviTest {
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // start clears requests and answers, so it must run before any answer is put.
        RatiDeviServer.start(c);
        // Head "0" makes the user trainee 21 of office 7, class "6". These values reappear as
        // SchoolID/Class_ID in the list query and as InOut_InEntryByID in the save.
        RatiDeviServer.trainee(c, "0");
        // Both the in and out forms read this one relation. The spinner then counts 2, and
        // position 1 is Mother with id 2.
        RatiDeviServer.answers.put("InOutRegister?mode=GetRelation", "[{\"StudentRelation_Id\":\"2\",\"StudentRelation_Name\":\"Mother\"}]");
    }

    /** Opens the register dashboard card, then clicks the first row's button on the list it opens. */
    private <T extends Activity> T openRow(int card, int list, Class<T> screen) {
        // A fresh dashboard each time; the card click starts the list screen, whose intent next
        // waits for.
        Activity dash = Robolectric.setupActivity(StudentRegisterDashBoardRatiDeviActivity.class);
        dash.findViewById(card).performClick();
        Activity a = Robolectric.buildActivity(screen, RatiDeviServer.next(dash)).setup().get();
        RecyclerView rv = a.findViewById(list);
        // The adapter is set only after the HTTP answer arrives on OkHttp's threads, so the main
        // looper is run until then.
        RatiDeviServer.until(() -> rv.getAdapter() != null);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        // The first row's button starts the following screen, which callers collect with
        // RatiDeviServer.next.
        rv.getChildAt(0).findViewById(R.id.facecapture).performClick();
        return (T) a;
    }

    @Test
    public void studentBackInIsSavedOnItsOutEntry() {
        // Answers match by substring, and the longest key wins. That keeps this key apart from the
        // shorter relation key.
        RatiDeviServer.answers.put("InOutRegister?mode=GetOutStudentDetails", "[{\"Student_ID\":\"31\",\"Student_Name\":\"Gita\",\"InOut_ID\":\"9\"}]");
        RatiDeviServer.answers.put("InOutRegister?mode=SaveInOutDetails", "{\"ResultString\":\"Success\"}");
        Intent in = RatiDeviServer.next(openRow(R.id.ll_student_in, R.id.rv_student_in, StudentInListRatiDeviActivity.class));
        // The first request is the out-student list fetch, filtered by the stored trainee's office
        // and class.
        assertTrue(RatiDeviServer.requests.get(0).contains("SchoolID=7&Class_ID=6"));
        // The row's InOut_ID travels as the "InOutId" extra and is sent back in the save.
        assertEquals("9", in.getStringExtra("InOutId"));
        StudentINRatideviActivity a = Robolectric.buildActivity(StudentINRatideviActivity.class, in).setup().get();
        // No relation is chosen yet, so the save is refused with a toast.
        a.findViewById(R.id.btn_SaveIn).performClick();
        assertEquals(a.getString(R.string.select_relation), ShadowToast.getTextOfLatestToast());
        Spinner relation = a.findViewById(R.id.sp_forRelation);
        // The relation answer arrives asynchronously; the save is only retried once the spinner
        // holds it.
        RatiDeviServer.until(() -> relation.getCount() == 2);
        relation.setSelection(1);
        a.findViewById(R.id.btn_SaveIn).performClick();
        // A Success result returns to the register dashboard.
        assertEquals(StudentRegisterDashBoardRatiDeviActivity.class.getName(), RatiDeviServer.next(a).getComponent().getClassName());
        // The save is the last recorded request; the assertion message shows its whole body on
        // failure.
        String save = RatiDeviServer.requests.get(RatiDeviServer.requests.size() - 1);
        assertTrue(save, save.contains("\"InOut_ID\":\"9\"") && save.contains("\"InOut_InWithRelationID\":\"2\"") && save.contains("\"InOut_InEntryByID\":\"21\""));
    }

    @Test
    public void studentGoingOutNeedsTheDaysChosen() {
        // The out list comes from the trainee fetch; "TaineeName" is the field name the app reads.
        RatiDeviServer.answers.put("Training?mode=GetTrainee", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\"}]");
        RatiDeviServer.answers.put("InOutRegister?mode=GetLeaveReason", "[{\"SLReason_ID\":\"4\",\"SLReason_Text\":\"Fever\"}]");
        // Clicking a row carries TraineeID 31 as the "StudentID" extra.
        Intent out = RatiDeviServer.next(openRow(R.id.ll_student_out, R.id.rv_student_out, AllClassStudentRatiDeviActivty.class));
        assertEquals("31", out.getStringExtra("StudentID"));
        StudentOutRatiDeviActivity a = Robolectric.buildActivity(StudentOutRatiDeviActivity.class, out).setup().get();
        Spinner relation = a.findViewById(R.id.sp_forRelation);
        RatiDeviServer.until(() -> relation.getCount() == 2);
        // Saving with no days chosen must toast select_days and leave the button visible for
        // another try.
        a.findViewById(R.id.btn_SaveLeave).performClick();
        assertEquals(a.getString(R.string.select_days), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_SaveLeave).getVisibility());
    }

    @Test
    public void studentGoingOutWithALocalPhotoGivesItsFileToTheOutEntry() {
        // A profile photo given as a local absolute path.
        RatiDeviServer.answers.put("Training?mode=GetTrainee", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\",\"Profile_FilePath\":\"/data/user/0/com.zennelio.samajkalyanup/files/31.jpg\"}]");
        Intent out = RatiDeviServer.next(openRow(R.id.ll_student_out, R.id.rv_student_out, AllClassStudentRatiDeviActivty.class));
        assertEquals("file:///data/user/0/com.zennelio.samajkalyanup/files/31.jpg", out.getStringExtra("ImageUrl"));
    }

    @Test
    public void studentsAreListedWhenTheServerSendsANullFirstPhoto() {
        // The photo list holds a single null element.
        RatiDeviServer.answers.put("Training?mode=GetTrainee", "[{\"TraineeID\":\"31\",\"TaineeName\":\"Gita\",\"lstProfilePhoto\":[null]}]");
        Activity dash = Robolectric.setupActivity(StudentRegisterDashBoardRatiDeviActivity.class);
        dash.findViewById(R.id.ll_student_out).performClick();
        Activity a = Robolectric.buildActivity(AllClassStudentRatiDeviActivty.class, RatiDeviServer.next(dash)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_student_out);
        RatiDeviServer.until(() -> rv.getAdapter() != null);
        // The row is still listed despite the null photo.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void studentInSearchWithNoMatchEmptiesTheList() {
        RatiDeviServer.answers.put("InOutRegister?mode=GetOutStudentDetails", "[{\"Student_ID\":\"31\",\"Student_Name\":\"Gita\",\"InOut_ID\":\"9\"}]");
        Activity dash = Robolectric.setupActivity(StudentRegisterDashBoardRatiDeviActivity.class);
        dash.findViewById(R.id.ll_student_in).performClick();
        Activity a = Robolectric.buildActivity(StudentInListRatiDeviActivity.class, RatiDeviServer.next(dash)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_student_in);
        RatiDeviServer.until(() -> rv.getAdapter() != null);
        ((SearchView) a.findViewById(R.id.sv_StudentIn)).setQuery("git", false);
        // The lower-case query "git" still keeps Gita.
        assertEquals(1, rv.getAdapter().getItemCount());
        ((SearchView) a.findViewById(R.id.sv_StudentIn)).setQuery("ram", false);
        // A query matching nobody empties the adapter rather than keeping the old rows.
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}

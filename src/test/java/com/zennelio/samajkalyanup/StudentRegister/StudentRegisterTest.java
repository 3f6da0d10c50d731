/*
 * Robolectric tests of the student in/out register: a student who is out is marked back in, and a
 * student from the stored class list is let out. Each goes from a dashboard card to a list and
 * then to a form, building every next activity from the intent the previous one started. The
 * inList helper reopens the in list after a save, so each test checks what the stub server now
 * returns as well as the request it received. Entry type 2 is posted for coming in and 1 for going
 * out.
 */
package com.zennelio.samajkalyanup.StudentRegister;

import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.StudentOutRatiDeviActivity;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetOutStudentDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.NewUserJourneyTest;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StudentRegisterTest {
    /**
     * The application context, used to read string resources and to store the class list locally.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The seed's teacher (101 of office 501, class "Class 1") from the start.
        NewUserJourneyTest.afterMasterData("9000000001");
    }

    /** The "in" list as the dashboard's card opens it, once the server's answer is in, its rows laid out. */
    private StudentInListActivity inList() throws Exception {
        StudentRegisterDashBoardActivity dashboard = Robolectric.setupActivity(StudentRegisterDashBoardActivity.class);
        dashboard.findViewById(R.id.ll_student_in).performClick();
        // The dashboard only starts the list. The test checks that intent and then builds the list
        // activity itself.
        assertEquals(StudentInListActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Only create() runs at first, so that the list the screen sets up can be captured before
        // the later lifecycle steps run and the answer replaces it.
        ActivityController<StudentInListActivity> opening = Robolectric.buildActivity(StudentInListActivity.class).create();
        StudentInListActivity list = opening.get();
        // The list the screen starts with, until the answer replaces it.
        List<GetOutStudentDetails> before = list.studentList;
        opening.start().resume().visible();
        // The lists are compared by reference, so the wait ends when the field points at a new
        // list, even an empty one. The last check of the first test relies on this.
        waitFor(() -> list.studentList != before);
        RecyclerView rows = list.findViewById(R.id.rv_student_in);
        // measure(0, 0) is an UNSPECIFIED spec. Laying out 4000 pixels tall leaves room for every
        // row, so getChildCount counts all of them.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        return list;
    }

    private static String name(RecyclerView rows, int i) {
        // Reads the laid-out child i, so it works only after the layout done in inList.
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_Studentname)).getText().toString();
    }

    @Test
    public void studentWhoWasOutIsMarkedBackIn() throws Exception {
        // The seed's Student Two, out since 2024.
        StudentInListActivity list = inList();
        RecyclerView rows = list.findViewById(R.id.rv_student_in);
        assertEquals(1, rows.getChildCount());
        assertEquals("Student Two", name(rows, 0));
        // The row's face-capture button starts the in form, carrying the register entry's id as
        // the string extra InOutId.
        rows.getChildAt(0).findViewById(R.id.facecapture).performClick();
        Intent in = shadowOf(list).getNextStartedActivity();
        assertEquals("1", in.getStringExtra("InOutId"));

        // Built from the captured intent, so the form gets InOutId exactly as the list sent it.
        StudentINActivity activity = Robolectric.buildActivity(StudentINActivity.class, in).setup().get();
        Spinner relation = activity.findViewById(R.id.sp_forRelation);
        // Two entries: position 0 plus one relation. Saving while 0 is selected shows the select1
        // toast and posts nothing.
        waitFor(() -> relation.getCount() == 2);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.select1), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.posted("InOutRegister?mode=SaveInOutDetails").isEmpty());

        relation.setSelection(1);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("with mother");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(StudentRegisterDashBoardActivity.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());
        JsonObject sent = StubServer.posted("InOutRegister?mode=SaveInOutDetails").get(0).getAsJsonObject();
        // InOut_ID echoes the intent's "1", while the student id 202 comes with the loaded entry
        // rather than from the intent.
        assertEquals("1", sent.get("InOut_ID").getAsString());
        assertEquals("202", sent.get("InOut_StudentID").getAsString());
        assertEquals("1", sent.get("InOut_InWithRelationID").getAsString());
        assertEquals("with mother", sent.get("InOut_InRemark").getAsString());
        // Entry type 2 marks coming in; the out test posts 1.
        assertEquals("2", sent.get("InOut_EntryTypeID").getAsString());
        // Back in: no longer in the list.
        assertEquals(0, inList().<RecyclerView>findViewById(R.id.rv_student_in).getChildCount());
    }

    @Test
    public void studentIsLetOutFromTheStoredClassList() throws Exception {
        // The out list is fed from this stored class list rather than from a fetch.
        SchoolTestSupport.storeStudents(context, "[{TraineeID:'201',TaineeName:'Student One',Course:'Class 1-A',IsActive:'1'}]");
        StudentRegisterDashBoardActivity dashboard = Robolectric.setupActivity(StudentRegisterDashBoardActivity.class);
        dashboard.findViewById(R.id.ll_student_out).performClick();
        assertEquals(AllClassStudentActivty.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        AllClassStudentActivty list = Robolectric.setupActivity(AllClassStudentActivty.class);
        // Idling the main looper runs the work the screen posted while starting, after which its
        // row exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rv_student_out);
        rows.getChildAt(0).findViewById(R.id.facecapture).performClick();
        Intent out = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentOutRatiDeviActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("201", out.getStringExtra("StudentID"));

        // Out for two days with the father, the two photos taken.
        PrdTestData.grantLocation();
        StudentOutRatiDeviActivity activity = Robolectric.buildActivity(StudentOutRatiDeviActivity.class, out).setup().get();
        Spinner relation = activity.findViewById(R.id.sp_forRelation);
        Spinner reason = activity.findViewById(R.id.sp_for_leave_reason);
        // Both spinners fill after setup, and each then holds two entries, so index 1 is the
        // single real choice.
        waitFor(() -> relation.getCount() == 2 && reason.getCount() == 2);
        ((Spinner) activity.findViewById(R.id.sp_for_number_of_days)).setSelection(2);
        relation.setSelection(1);
        reason.setSelection(1);
        PrdTestData.photo(activity, R.id.iv_click_pic_parent_id);
        PrdTestData.photo(activity, R.id.iv_click_pic_parent_student);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("festival");
        activity.findViewById(R.id.btn_SaveLeave).performClick();
        // Unlike the in form, this save is waited for, because its request is posted after the
        // click returns.
        waitFor(() -> StubServer.posted("InOutRegister?mode=SaveInOutDetails").size() == 1);
        assertEquals("1", StubServer.posted("InOutRegister?mode=SaveInOutDetails").get(0).getAsJsonObject().get("InOut_EntryTypeID").getAsString());
        // Listed among those out, by name, before the seed's Student Two.
        RecyclerView in = inList().findViewById(R.id.rv_student_in);
        assertEquals(2, in.getChildCount());
        assertEquals("Student One", name(in, 0));
    }
}

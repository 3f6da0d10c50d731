package com.zennelio.samajkalyanup.StudentRegister;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.StudentOutRatiDeviActivity;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentRegisterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11',Class_Name:'6,7'}");
    }

    @Test
    public void studentWhoWasOutIsMarkedBackIn() throws Exception {
        answer("GetOutStudentDetails", "[{'Student_ID':'501','Student_Name':'Rani','FatherName':'Mohan','Class_Name':'6','InOut_ID':'88'}]");
        answer("GetRelation", "[{'StudentRelation_Id':'2','StudentRelation_Name':'Mother'}]");
        answer("SaveInOutDetails", "{'ResultString':'Success'}");
        StudentRegisterDashBoardActivity dashboard = Robolectric.setupActivity(StudentRegisterDashBoardActivity.class);
        dashboard.findViewById(R.id.ll_student_in).performClick();
        assertEquals(StudentInListActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        StudentInListActivity list = Robolectric.setupActivity(StudentInListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_student_in);
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(request("GetOutStudentDetails").contains("SchoolID=11&Class_ID=6 "));
        rows.getChildAt(0).findViewById(R.id.facecapture).performClick();
        Intent in = shadowOf(list).getNextStartedActivity();
        assertEquals("88", in.getStringExtra("InOutId"));

        StudentINActivity activity = Robolectric.buildActivity(StudentINActivity.class, in).setup().get();
        Spinner relation = activity.findViewById(R.id.sp_forRelation);
        waitFor(() -> relation.getCount() == 2);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.select1), ShadowToast.getTextOfLatestToast());
        assertNull(request("SaveInOutDetails"));

        relation.setSelection(1);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("with mother");
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StudentRegisterDashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String sent = request("SaveInOutDetails");
        assertTrue(sent, sent.contains("\"InOut_ID\":\"88\"") && sent.contains("\"InOut_StudentID\":\"501\"")
                && sent.contains("\"InOut_InWithRelationID\":\"2\"") && sent.contains("\"InOut_InRemark\":\"with mother\"")
                && sent.contains("\"InOut_EntryTypeID\":\"2\""));
    }

    @Test
    public void studentIsLetOutFromTheStoredClassList() {
        SchoolTestSupport.storeStudents(context, "[{TraineeID:'501',TaineeName:'Rani',Course:'6',IsActive:'1'}]");
        StudentRegisterDashBoardActivity dashboard = Robolectric.setupActivity(StudentRegisterDashBoardActivity.class);
        dashboard.findViewById(R.id.ll_student_out).performClick();
        assertEquals(AllClassStudentActivty.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        AllClassStudentActivty list = Robolectric.setupActivity(AllClassStudentActivty.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rv_student_out);
        rows.getChildAt(0).findViewById(R.id.facecapture).performClick();
        Intent out = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentOutRatiDeviActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("501", out.getStringExtra("StudentID"));
        assertTrue(SchoolTestSupport.requests.isEmpty());
    }
}

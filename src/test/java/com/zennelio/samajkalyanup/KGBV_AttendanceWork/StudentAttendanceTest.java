/*
 * Drives a teacher through the student list and the take-attendance screen under Robolectric, with
 * the server's GetTrainee answer fixed beforehand by SchoolTestSupport.answer. The list screen,
 * opened for trainee attendance, shows one student row, and its face-capture button and
 * go-to-attendance button each start a screen that nextScreen reads back. On the attendance
 * screen, ticking present for a student with no stored face template leads to CaptureActivity once
 * an alert is confirmed. After a template row for that student is inserted and automatic time is
 * switched on, the same tick starts CameraNewActivity for a morning mark.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A teacher captures a student's face, then marks the student present through the face camera. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void studentFaceIsCapturedThenPresenceGoesThroughTheFaceCamera() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',IsTrainer:'True',Office_ID:'11'}");
        // One active student with id 501, the id the later assertions expect in the started
        // screens' extras.
        answer("mode=GetTrainee", "[{'TraineeID':'501','TaineeName':'Rani','Course':'6','IsActive':'1','MorningAttendance':'0'}]");
        TraineeStudentsMainActivity list = Robolectric.buildActivity(TraineeStudentsMainActivity.class,
                new Intent(context, TraineeStudentsMainActivity.class).putExtra("forWhat", "TraineeAttendance")).setup().get();
        RecyclerView rows = list.findViewById(R.id.RV_forTraineeStudentsList);
        // The row exists only after the fetched answer is bound, so the test polls instead of
        // checking right after setup.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.facecapture).performClick();
        Intent capture = nextScreen(list);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The capture screen is keyed by the id from the answered row.
        assertEquals("501", capture.getStringExtra("StudentId"));
        list.findViewById(R.id.btn_forGoTraineeAttendancePage).performClick();
        assertEquals(TraineeStudentsTakeAttendanceActivity.class.getName(), nextScreen(list).getComponent().getClassName());

        // Robolectric records started activities without launching them, so the attendance screen
        // is set up directly.
        TraineeStudentsTakeAttendanceActivity take = Robolectric.setupActivity(TraineeStudentsTakeAttendanceActivity.class);
        RecyclerView students = take.findViewById(R.id.RV_forTraineeList);
        waitFor(() -> students.getChildCount() == 1);
        // No stored face yet: the face has to be captured first.
        students.getChildAt(0).findViewById(R.id.CB_Present).performClick();
        // The present tick first raises an alert, and confirming it starts the capture screen.
        SchoolTestSupport.confirmAlert();
        assertEquals(CaptureActivity.class.getName(), nextScreen(take).getComponent().getClassName());

        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // Storing a template for the same id is the only data change before the identical second
        // tick.
        dataSources.insert_tbl_ProfilePhotoTakingData(new Gson().fromJson("{Profile_PersonID:'501',TPP_EmbeedingBytes:'0.1,0.2'}", tbl_ProfilePhoto.class));
        dataSources.close();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        students.getChildAt(0).findViewById(R.id.CB_Present).performClick();
        Intent camera = nextScreen(take);
        assertEquals(CameraNewActivity.class.getName(), camera.getComponent().getClassName());
        // "M" is the morning type.
        assertEquals("M", camera.getStringExtra("Type"));
        assertEquals("501", camera.getStringExtra("StudentIdSelf"));
    }
}

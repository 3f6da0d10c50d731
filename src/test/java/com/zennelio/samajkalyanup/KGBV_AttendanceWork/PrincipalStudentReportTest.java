/*
 * Checks the principal's month-wise student report with spinners that behave as on a device. The
 * DeferredSelectionSpinner shadow, registered for the class through @Config, makes setSelection
 * skip Robolectric's immediate listener call, so a selection reaches the screen on the next
 * layout. The test answers the report request with ReportsTest.ROW, picks last April and a class,
 * and checks the listed name and the query sent.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.widget.AbsSpinner;
import android.widget.Spinner;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.ForType;

/** The principal's month-wise student report, chosen by year, month and class. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrincipalStudentReportTest.DeferredSelectionSpinner.class)
public class PrincipalStudentReportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** As on a device, a spinner tells its listener of a new selection on its next layout, not at once. */
    @Implements(Spinner.class)
    public static class DeferredSelectionSpinner extends ShadowAbsSpinner {
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        public void setSelection(int position) {
            // Calls AbsSpinner's own setSelection directly through the reflector, bypassing
            // ShadowAbsSpinner's version, so the listener hears of the change only on the next
            // layout.
            reflector(Direct.class, spinner).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void setSelection(int position);
        }
    }

    @Test
    public void principalsMonthWiseStudentReportIsByClass() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'9',TaineeName:'Head',IsHead:'1',Office_ID:'11',SchoolName:'KGBV Agra'}");
        answer("MonthlyAttendance_Principal", ReportsTest.ROW);
        MonthlyReportForStudentInPrincipalLoginActivity activity = Robolectric.setupActivity(MonthlyReportForStudentInPrincipalLoginActivity.class);
        ReportsTest.pickApril(activity);
        ((Spinner) activity.findViewById(R.id.sp_KGBVreport_class)).setSelection(1);
        assertEquals("Ravi", ReportsTest.firstName(activity));
        // The class at index 1 gives Class_ID=6, sent with the head's Person_ID 9.
        assertTrue(request("MonthlyAttendance_Principal").contains("Month=4&Year=" + ReportsTest.lastYear + "&Person_ID=9&Class_ID=6"));
    }
}

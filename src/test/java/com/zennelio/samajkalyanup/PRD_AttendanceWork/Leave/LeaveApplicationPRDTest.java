/*
 * One Robolectric test walks the leave form's save checks in order, and a second test checks date
 * order. Each test stores a user with post 10 and person 55, builds LeaveApplicationPRDActivity,
 * fills fields, and clicks save. It then reads the toast or field error for the first check that
 * fails. pick() sets a date through the real date picker dialog, so the activity's own date
 * listener runs.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The leave form's checks, in the order the Sachiv meets them, before the application is sent. */
@RunWith(RobolectricTestRunner.class)
public class LeaveApplicationPRDTest {

    @Test
    public void leaveFormChecksEachFieldBeforeSending() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Post_Id\":10,\"Person_Id\":55}"));
        LeaveApplicationPRDActivity activity = Robolectric.buildActivity(LeaveApplicationPRDActivity.class).setup().get();
        // Save with nothing filled in stops at the from-date check.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.choose_fromDate), ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.tv_fromDate)).setText("2024-07-05");
        ((TextView) activity.findViewById(R.id.tv_ToDate)).setText("2024-07-06");
        EditText reference = activity.findViewById(R.id.edForRefreneNo);
        reference.setText("123");
        activity.findViewById(R.id.btn_save).performClick();
        // "123" is refused with an error on the field itself, not a toast.
        assertEquals("कृपया सही सन्दर्भ नंबर भरें", reference.getError().toString());

        // Seven digits pass the reference check. With the reason text also filled, the next
        // failure is the unselected leave reason.
        reference.setText("1234567");
        ((EditText) activity.findViewById(R.id.edReasonPRD)).setText("Family function");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.select_leave_reason), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the field to open its picker, which getLatestDialog then returns. It sets the date
     * and presses OK, then idles the looper so the date listener runs before returning.
     */
    private static void pick(LeaveApplicationPRDActivity activity, int field, Calendar day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is 0-based, which is also what updateDate expects, so no adjustment is
        // needed.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void toDateBeforeFromDateIsRefused() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Post_Id\":10,\"Person_Id\":55}"));
        LeaveApplicationPRDActivity activity = Robolectric.buildActivity(LeaveApplicationPRDActivity.class).setup().get();
        // The to-date is today plus 2 and the from-date is today plus 5, so the to-date falls 3
        // days before the from-date.
        Calendar to = Calendar.getInstance(), from = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 2);
        from.add(Calendar.DAY_OF_MONTH, 5);
        // The to-date is picked first and the from-date after it.
        pick(activity, R.id.tv_ToDate, to);
        pick(activity, R.id.tv_fromDate, from);
        ((EditText) activity.findViewById(R.id.edForRefreneNo)).setText("1234567");
        ((EditText) activity.findViewById(R.id.edReasonPRD)).setText("Family function");
        activity.findViewById(R.id.btn_save).performClick();
        // The other fields are valid, so the refusal shown is about the to-date.
        assertEquals(activity.getString(R.string.choose_toDate), ShadowToast.getTextOfLatestToast());
    }
}

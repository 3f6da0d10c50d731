package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The Sachiv picks a year and month; the report is then asked for that month. */
@RunWith(RobolectricTestRunner.class)
public class SachivMonthwiseReportTest {

    @Test
    public void choosingAMonthAsksForThatMonthsReport() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Post_Id\":10,\"Person_Id\":55}"));
        SachivMonthwiseReportActivity activity = Robolectric.buildActivity(SachivMonthwiseReportActivity.class).setup().get();
        Spinner month = activity.findViewById(R.id.sp_KGBVreport_month), year = activity.findViewById(R.id.sp_KGBVreport_year);
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(13, month.getAdapter().getCount());
        assertEquals(thisYear, year.getSelectedItem());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        month.setSelection(7);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(thisYear + ", July", ((TextView) activity.findViewById(R.id.tv_yearMonth)).getText().toString());
    }
}

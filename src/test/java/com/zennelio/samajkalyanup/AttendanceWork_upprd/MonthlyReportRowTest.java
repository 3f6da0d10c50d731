/*
 * Builds one month-grid row through AdapterForMonthly_Report, from JSON that Gson parses
 * leniently, and reads back each cell's text or notes that the cell is hidden. The tests cover how
 * morning and evening marks are taken from a day's value, days with no mark, and which last-day
 * columns a month shows.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Adapter.AdapterForMonthly_Report;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The month grid: "text-type/text-type" day marks, Sundays, and the columns a month shows. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyReportRowTest {
    /**
     * The adapter gets the parsed rows, a one-item list holding "7", and the month as a string. A
     * FrameLayout serves as the parent, and position 0 is bound.
     */
    private View bind(String month, String json) {
        List<MonthlyAttendance> rows = new Gson().fromJson(json, new TypeToken<List<MonthlyAttendance>>() {}.getType());
        AdapterForMonthly_Report adapter = new AdapterForMonthly_Report(RuntimeEnvironment.getApplication(), rows, Arrays.asList("7"), month);
        AdapterForMonthly_Report.viewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Any cell that is not visible reads as "gone", so a hidden cell is told apart from a
        // visible empty one.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "gone";
    }

    @Test
    public void dayMarksAndMonthColumns() {
        // For Day_1 'A-EL/B-G', the part before "-" on each side of "/" gives morning "A" and
        // evening "B".
        View row = bind("4", "[{TeacherName:'Asha',Day_1:'A-EL/B-G',Day_2:'x-Marriage/y-CL',Day_7:'P-EL/P-G'}]");
        assertEquals("Asha", text(row, R.id.tv_reportTeacherName));
        assertEquals("N/A", text(row, R.id.tv_reportDesignation));
        assertEquals("A", text(row, R.id.date1M));
        assertEquals("B", text(row, R.id.date1E));
        assertEquals("Marriage", text(row, R.id.date2M));
        // Day_2's evening cell is hidden even though its value has a part after "/".
        assertEquals("gone", text(row, R.id.date2E));
        // Day 3 has no value: its morning cell is hidden and its evening cell shows "-".
        assertEquals("gone", text(row, R.id.date3M));
        assertEquals("-", text(row, R.id.date3E));
        // Day 7's evening cell shows "S" and not the "P" from its mark.
        assertEquals("S", text(row, R.id.date7E));
        // Month "4" shows the 30th day's column and hides the 31st.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_30Day).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_31Day).getVisibility());

        // Month "2" with an empty record shows the 29th day's column but hides the 30th.
        row = bind("2", "[{}]");
        assertEquals(View.GONE, row.findViewById(R.id.ll_30Day).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_29Day).getVisibility());
    }

    @Test
    public void morningOnlyDayMarkShowsTheMorning() {
        // A mark that ends in "/", with nothing for the evening, still shows its morning part.
        View row = bind("4", "[{TeacherName:'Asha',Day_1:'A-EL/'}]");
        assertEquals("A", text(row, R.id.date1M));
    }
}

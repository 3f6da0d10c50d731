/*
 * Lists today's attendance records for the locally stored trainee, or shows a no-data panel when
 * there are none. onCreate binds the views first, reads the optional forWhat extra, then makes one
 * synchronous database read. That read fetches the trainee and, only when an ID exists, the
 * records for today's date string. The result decides which of the two container layouts is
 * visible. Back and up both open AttendanceDashboardNagarNigamJhansiActivity and finish this
 * screen.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.NagarNigamJhansi.AttendanceDashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DaywiseReportAbhudayActivity extends AppCompatActivity {

    /**
     * Holds the optional forWhat extra; it stays empty when the extra is absent.
     */
    private String forWhat = "";

    private RecyclerView RV_forAttendanceList;
    private LinearLayout ll_forDataNotFound;
    private LinearLayout ll_forRvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywise_report_nagarnigamjhansi);

        setupActionBar();
        // Views are bound before loadAttendanceList, which toggles their visibility.
        FindViewBYids();
        getIntentExtras();
        loadAttendanceList();
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.daywise_attendance_report));
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void getIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            forWhat = bundle.getString("forWhat", "");
        }
    }

    private void loadAttendanceList() {
        DataSources dataSources = new DataSources(this);
        // Stays null when the trainee is missing, has no ID, or any step throws; all of these end
        // in the no-data view.
        List<tbl_Attendance> attendanceList = null;

        try {
            dataSources.open();
            Trainee trainee = dataSources.getTraineeDetails();

            if (trainee != null && trainee.getTraineeID() != null) {
                String todayDate = getTodayDate();
                attendanceList = dataSources.getTeacherStudentAttendanceDetailList(
                        trainee.getTraineeID(), todayDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the connection is released even when a query throws, before any
            // UI work begins.
            dataSources.close();
        }

        // Null and empty lists are handled the same way.
        if (attendanceList == null || attendanceList.isEmpty()) {
            showNoData();
        } else {
            showAttendanceList(attendanceList);
        }
    }

    private String getTodayDate() {
        // A fixed English locale and the India time zone make the string independent of device
        // settings; single-digit days and months are zero-padded, so day 9 prints as 09, and the
        // result is passed as the date argument of the attendance query.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return dateFormat.format(new Date());
    }

    private void showAttendanceList(List<tbl_Attendance> attendanceList) {
        ll_forDataNotFound.setVisibility(View.GONE);
        ll_forRvList.setVisibility(View.VISIBLE);

        AdapterForAbhudayAttendanceReport adapter =
                new AdapterForAbhudayAttendanceReport(this, attendanceList);
        RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        RV_forAttendanceList.setHasFixedSize(true);
        RV_forAttendanceList.setAdapter(adapter);
    }

    private void showNoData() {
        ll_forRvList.setVisibility(View.GONE);
        // Shows the empty panel and also raises a short toast.
        ll_forDataNotFound.setVisibility(View.VISIBLE);
        Toast.makeText(DaywiseReportAbhudayActivity.this,
                getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
    }

    private void FindViewBYids() {
        RV_forAttendanceList = findViewById(R.id.RV_forAttendanceList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same custom back navigation.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    private void navigateBack() {
        // Back leads to the NagarNigamJhansi dashboard with new-task and clear-top flags and
        // finishes this screen; the transition override is requested before that activity starts.
        Intent intent = new Intent(DaywiseReportAbhudayActivity.this,
                AttendanceDashboardNagarNigamJhansiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
        startActivity(intent);
        finish();
    }
}

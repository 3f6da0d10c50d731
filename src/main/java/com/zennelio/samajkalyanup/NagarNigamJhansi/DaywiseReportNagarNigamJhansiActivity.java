/*
 * Lists the current trainee's attendance records for today, or shows an empty-state panel when
 * there are none. onCreate binds the views before loadAttendanceList runs. That method reads the
 * trainee from DataSources, builds today's date string and passes both to the attendance query,
 * and the result decides which of two layouts is visible. A non-empty list is handed to
 * AdapterForNagarNigamAttendanceReport on a vertical RecyclerView. Back and the home arrow both
 * return to the attendance dashboard and close this screen.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DaywiseReportNagarNigamJhansiActivity is used for showing daywise attendance list for Nagar Nigam Jhansi.
 */
public class DaywiseReportNagarNigamJhansiActivity extends AppCompatActivity {
    // ################### Class Initialization #################
    private String forWhat="";

    // ################### XML Initialization #################
    private RecyclerView RV_forAttendanceList;
    /**
     * Only one of these two panels is visible at a time, because showAttendanceList and showNoData
     * each set both.
     */
    private LinearLayout ll_forDataNotFound,ll_forRvList;
    // ################### Overridden Methods #################

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywise_report_nagarnigamjhansi);

        setupActionBar();
        // Views must be bound before loadAttendanceList toggles them and attaches the adapter.
        FindViewBYids();
        getIntentExtras();
        loadAttendanceList();
    }

    /**
     * Configure action bar with title and back navigation.
     */
    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.daywise_attendance_report));
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.action_bar_drawable)
            );
        }
        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorPrimaryDark)
        );
    }

    /**
     * Extract data from intent extras.
     */
    private void getIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The default argument leaves forWhat as "" when the key is absent.
            forWhat = getIntent().getExtras().getString("forWhat", "");
        }
    }

    /**
     * load attendance list
     */
    private void loadAttendanceList() {
        DataSources ds = new DataSources(this);
        // Stays null when there is no trainee, the trainee has no ID, or an exception occurs. All
        // of these fall through to the empty state.
        List<tbl_Attendance> attendanceList = null;
        try {
            ds.open();
            Trainee trainee = ds.getTraineeDetails();
            String TodayDate = "";
            if (trainee != null && trainee.getTraineeID() != null) {
                TodayDate = getTodayDate();

                // The query receives the trainee ID and the dd-MM-yyyy string built by
                // getTodayDate.
                attendanceList = ds.getTeacherStudentAttendanceDetailList(trainee.getTraineeID(), TodayDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is closed even if open or a query threw.
            ds.close();
        }

        // Null and empty results are treated alike, so a database failure looks to the user like
        // having no attendance today.
        if (attendanceList != null && !attendanceList.isEmpty()) {
            showAttendanceList(attendanceList);
        } else {
            showNoData();
        }
    }
    private String getTodayDate() {
        // Day and month are zero-padded to two digits, so the 5th of March becomes 05-03 followed
        // by the four-digit year. The English locale keeps the digits in Western form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        // Fixing India Standard Time makes "today" independent of the device's own time zone
        // setting.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return sdf.format(new Date());
    }
    private void showAttendanceList(List<tbl_Attendance> attendanceList) {
        ll_forDataNotFound.setVisibility(LinearLayout.GONE);
        ll_forRvList.setVisibility(LinearLayout.VISIBLE);
        AdapterForNagarNigamAttendanceReport adapter =
                new AdapterForNagarNigamAttendanceReport(this, attendanceList);

        RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(this));
        // Declares that the list's size does not depend on its adapter contents, which lets the
        // RecyclerView skip some layout work.
        RV_forAttendanceList.setHasFixedSize(true);
        RV_forAttendanceList.setAdapter(adapter);
    }

    private void showNoData() {
        ll_forRvList.setVisibility(LinearLayout.GONE);
        ll_forDataNotFound.setVisibility(LinearLayout.VISIBLE);
        // A toast is shown in addition to the empty panel.
        Toast.makeText(this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
    }

    /**
     * View binding method for initializing all view references.
     */
    private void FindViewBYids() {
        RV_forAttendanceList = findViewById(R.id.RV_forAttendanceList);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
        ll_forRvList=findViewById(R.id.ll_forRvList);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed, so both routes use navigateBack.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Navigate back to the attendance dashboard.
     */
    private void navigateBack() {

        Intent i = new Intent(this, AttendanceDashboardNagarNigamJhansiActivity.class);
        // CLEAR_TOP removes anything above an existing dashboard instance, and finish closes this
        // report so back does not reopen it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
        startActivity(i);
        finish();
    }
}

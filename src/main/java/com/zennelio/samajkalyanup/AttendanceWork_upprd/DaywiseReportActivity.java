/*
 * Shows today's attendance report for the trainee stored locally. onCreate reads the trainee,
 * formats today's date as dd-MM-yyyy in the Asia/Kolkata zone and looks up one attendance record
 * for that date. If the record has a person ID, the activity asks the server for its status and
 * marks the local row synced on "Success". The list is built after the server call returns or
 * fails, or at once when there is no usable record. Rows come from the database for the same
 * trainee and date, and back navigation goes to one of two dashboards chosen by the "forWhat"
 * extra.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd;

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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Adapter.AdapterForAttendanceReport;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.AttendanceDashboardRatiDeviActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaywiseReportActivity extends AppCompatActivity {
    private RecyclerView RV_forAttendanceList;
    private LinearLayout ll_forDataNotFound, ll_forRvList;
    /**
     * Stays "" without extras, and becomes null if the extras lack "forWhat"; only "Special", in
     * any case, changes where back navigation goes.
     */
    private String forWhat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywise_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.daywise_attendance_report));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(DaywiseReportActivity.this, R.drawable.action_bar_drawable));
        FindViewBYids();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                forWhat = bundle.getString("forWhat");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Declared outside the try so the catch block can close a connection left open by an
        // exception.
        DataSources dataSources = null;
        try {
            dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            Trainee trainee = dataSources.getTraineeDetails();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
            // The zone is fixed, so the date key does not follow the device's zone setting; the
            // same date rule is used again in setRecyclerView.
            df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentDate = df.format(new Date());
            tbl_Attendance tbl_attendance = dataSources.getTeacherStudentAttendanceDetail(trainee.getTraineeID(), currentDate);
            dataSources.close();
            // Cleared after closing so the catch block does not close the connection a second
            // time.
            dataSources = null;
            // The server check needs a non-empty person ID; without one the list is built straight
            // from local data.
            if (tbl_attendance != null && tbl_attendance.getAttendance_PersonID() != null && !tbl_attendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                checkAttendanceStatus(tbl_attendance, currentDate);
            } else {
                setRecyclerView();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (dataSources != null) {
                dataSources.close();
            }
            ll_forRvList.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(DaywiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reopens the database and recomputes today's date instead of reusing onCreate's values,
     * because it also runs from the network callbacks.
     */
    private void setRecyclerView() {
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String currentDate = df.format(new Date());
        List<tbl_Attendance> tbl_attendance = dataSources.getTeacherStudentAttendanceDetailList(trainee.getTraineeID(), currentDate);
        dataSources.close();
        // A null or empty list shows the no-data panel and a toast, and no adapter is set.
        if (tbl_attendance != null && tbl_attendance.size() > 0) {
            ll_forDataNotFound.setVisibility(View.GONE);
            ll_forRvList.setVisibility(View.VISIBLE);
            AdapterForAttendanceReport adapterForAttendanceList = new AdapterForAttendanceReport(DaywiseReportActivity.this, tbl_attendance);
            RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(this));
            // Fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
            // change.
            RV_forAttendanceList.setHasFixedSize(true);
            RV_forAttendanceList.setAdapter(adapterForAttendanceList);
        } else {
            ll_forRvList.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(DaywiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Two forms of the same day are used here: the server query gets yyyy-MM-dd, such as
     * "2024-03-05", and the local update gets TodayDate in dd-MM-yyyy, such as "05-03-2024".
     */
    private void checkAttendanceStatus(tbl_Attendance tbl_attendance, String TodayDate) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DaywiseReportActivity.this);
        sweetAlertDialog.setTitleText("Please Wait..!!");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The dialog cannot be cancelled, so it stays until one of the callbacks dismisses it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String currentDate = df.format(new Date());

        ApiClass.getRetrofitInstance(DaywiseReportActivity.this).create(RetrofitInterface.class).checkAttendanceStatus(tbl_attendance.getAttendance_PersonID(), currentDate, tbl_attendance.getAttendance_AttendanceType()).enqueue(new Callback<tbl_Attendance>() {
            @Override
            public void onResponse(Call<tbl_Attendance> call, Response<tbl_Attendance> response) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                if (response.code() == 200 && response.body() != null) {
                    tbl_Attendance tbl_attendanceResponse = response.body();
                    if (tbl_attendanceResponse.getResultString() != null && tbl_attendanceResponse.getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(getApplicationContext());
                        dataSources.open();
                        // Updates the local row matched by person ID, the dd-MM-yyyy date and the
                        // attendance type, so the list built next shows its new sync state.
                        dataSources.updateAttendanceSyncStatus(tbl_attendance.getAttendance_PersonID(), TodayDate, tbl_attendance.getAttendance_AttendanceType());
                        dataSources.close();
                    }
                }
                // The list is built whatever the response, so a non-200 reply or a non-success
                // result still leads to the local report.
                setRecyclerView();
            }

            @Override
            public void onFailure(Call<tbl_Attendance> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // A network failure also falls back to showing the list from local data.
                setRecyclerView();
            }
        });


    }


    private void FindViewBYids() {
        RV_forAttendanceList = findViewById(R.id.RV_forAttendanceList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * super.onBackPressed() finishes this activity first, and then the matching dashboard is
     * started. "Special" opens AttendanceDashboardRatiDeviActivity and passes "forWhat" on. Any
     * other value opens AttendanceDashboardActivity with the fade and slide transition requested.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (forWhat != null && forWhat.equalsIgnoreCase("Special")) {
            Intent in = new Intent(DaywiseReportActivity.this, AttendanceDashboardRatiDeviActivity.class);
            in.putExtra("forWhat", forWhat);
            startActivity(in);
            finish();
        } else {
            Intent in = new Intent(DaywiseReportActivity.this, AttendanceDashboardActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(in);
            finish();
        }
    }

}

/*
 * Shows a day-wise attendance list for the panchayat's sweeper staff, using records fetched for
 * the last thirty days. onCreate does all the work in one pass. It pads the root layout for the
 * action bar and the bottom system inset on newer Android releases, opens the local DataSources
 * store and reads the logged-in user's details. It then loads attendance for the first employee
 * with post id "8" and switches between the list panel and a "no data" panel. The store is closed
 * in the finally block whenever it was created, and back navigation returns to the day-wise
 * dashboard.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.IsAdminWork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForAttendanceReport;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Sweeper_DaywiseReportActivity extends AppCompatActivity {

    android.content.SharedPreferences sharedPreferences;
    DataSources dataSources;
    User Sa05details;
    RecyclerView RV_forAttendanceList;

    String lattitude;
    String longitude;
     String UserLoginPersonName, UserDesigName;
    LinearLayout ll_forDataNotFound,ll_forRvList;
    List<tbl_Attendance> attendanceList = new ArrayList<>();
    /**
     * List bound to the RecyclerView. It starts empty, so the no-data branch is taken when no
     * employee record or no attendance is found.
     */
    List<tbl_Attendance> attendanceListForOnly30Days = new ArrayList<>();
    String disName;
    String BlockName;
    String GrampanchayatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweeper_daywise_report);
        try {
            // Only on API 34 and above is the root layout padded by hand: the top by the theme's
            // action bar height, the bottom by the window's bottom inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                final TypedValue value = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    final int[] attr = new int[]{android.R.attr.actionBarSize};
                    final TypedArray ta = obtainStyledAttributes(value.resourceId, attr);
                    // Returns -1 when the attribute has no dimension, and that value then goes
                    // straight into the top padding.
                    final int height = ta.getDimensionPixelSize(0, -1);
                    ta.recycle();
                    // Sets the height
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, height, 0, 0);
                }

                View rootView = findViewById(R.id.rootLayout);
                // Each inset pass replaces only the bottom padding and keeps left, top and right,
                // so the action bar padding set above survives.
                rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                    int paddingBottom = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), paddingBottom);
                    return insets.consumeSystemWindowInsets();
                    // Note: Above line is deprecated
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("\u0938\u095e\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0915\u0940 " + getResources().getString(R.string.daywise_attendance_report));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        FindViewBYids();
        // Latitude and longitude fall back to the string "0.0" when nothing has been stored under
        // these keys.
        sharedPreferences = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
        lattitude = sharedPreferences.getString("latitude", "0.0");
        longitude = sharedPreferences.getString("longitude", "0.0");

        try {
            dataSources = new DataSources(getApplicationContext());
            dataSources.open();

            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();
            if (Sa05details !=null){
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }
            attendanceList = dataSources.getSweeperAttendanceDetailList();

            // Employees are looked up by post id "8", and only the first one returned is used
            // below.
            List<PanchayatEmployee> employeeList = dataSources.getListOf_tbl_PanchayatEmployeeByPostId("8");
            if (employeeList != null && employeeList.size() > 0) {
                Calendar cal = Calendar.getInstance();
                Date currentDate = cal.getTime();
                cal.setTime(currentDate);
                // Moves the calendar back 30 days; for example, from 15 March in a non-leap year
                // it gives 13 February at the same time of day.
                cal.add(Calendar.DATE, -30);
                Date thirtyDaysBefore = cal.getTime();
                if (currentDate.after(thirtyDaysBefore)) {

                    // The month query needs the employee's person id and photo path plus the
                    // panchayat id. If the first entry or either of the two fields is null, the
                    // list stays empty.
                    if (employeeList.get(0) != null && employeeList.get(0).getPerson_Id() != null && employeeList.get(0).getEmployeePhotoPath() != null) {
                        attendanceListForOnly30Days = dataSources.getPSAttendanceDetailOnlyMonthList(employeeList.get(0).getPerson_Id(), employeeList.get(0).getEmployeePhotoPath(), "" + Sa05details.getPanchayat_Id());
                    }
                } else {
                    dataSources.delete30DayaOldAttendanceDataLong("true");
                }
            }
            // With records, the list panel is shown and bound to a vertical adapter. Otherwise the
            // no-data panel is shown along with a toast.
            if (attendanceListForOnly30Days != null && attendanceListForOnly30Days.size() > 0) {
                ll_forDataNotFound.setVisibility(View.GONE);
                ll_forRvList.setVisibility(View.VISIBLE);
            AdapterForAttendanceReport adapterForAttendanceReport = new AdapterForAttendanceReport(Sweeper_DaywiseReportActivity.this, attendanceListForOnly30Days);
            RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(Sweeper_DaywiseReportActivity.this));
            // Tells the RecyclerView that its own size does not depend on adapter contents, so
            // item changes need no full relayout.
            RV_forAttendanceList.setHasFixedSize(true);
            RV_forAttendanceList.setAdapter(adapterForAttendanceReport);
            } else {
                ll_forRvList.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                Toast.makeText(Sweeper_DaywiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ll_forRvList.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);
        } finally {
            if (dataSources != null) {
                dataSources.close();
            }
        }
    }

    /**
     * Must run after setContentView and before the data load, which changes the visibility of
     * these views.
     */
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // No break: after back navigation, the call still falls through to the superclass
                // handler.
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Rather than popping the stack, this starts the dashboard with CLEAR_TOP, which removes
        // activities above an existing dashboard instance, and then finishes this screen.
        Intent i = new Intent(Sweeper_DaywiseReportActivity.this, DayWiseMainDashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}

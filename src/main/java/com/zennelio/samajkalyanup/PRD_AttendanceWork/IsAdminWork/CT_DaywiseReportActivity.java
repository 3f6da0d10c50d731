/*
 * Shows the last 30 days of attendance for the first employee with post id "9" in a RecyclerView,
 * or a not-found panel with a toast when nothing loads. onCreate pads the root layout on newer
 * Android versions, sets the action bar and status bar, and binds the views. It then opens
 * DataSources, reads the user's panchayat details, the employee list and the attendance rows,
 * closes the store and picks which panel to show. Back and the home arrow both return to
 * DayWiseMainDashboardActivity.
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
import android.view.Window;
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

public class CT_DaywiseReportActivity extends AppCompatActivity {

    User Sa05details;
    RecyclerView RV_forAttendanceList;
    String UserDesigName, UserLoginPersonName;
    String lattitude, longitude;
    String disName, BlockName, GrampanchayatName;
    List<tbl_Attendance> attendanceList = new ArrayList<>();
    List<tbl_Attendance> attendanceListForOnly30Days = new ArrayList<>();
    LinearLayout ll_forDataNotFound,ll_forRvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ct_daywise_report);

        //Status Bar Overlap code
        try {
            // On UPSIDE_DOWN_CAKE and later only, the root layout gets top padding equal to the
            // theme's action bar height. Each time insets arrive, it also gets bottom padding
            // equal to the system window inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Apply window insets to adjust padding for support action bar
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int actionBarHeight = 0;
                    int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, textSizeAttr);
                    // Falls back to -1 when the resolved style has no dimension at index 0.
                    actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0); // Top padding: ActionBar height
                }

                // Apply bottom padding to the root layout
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemWindowInsetBottom);
                    // Returning consumed insets stops them from being dispatched on to child
                    // views, so only the root layout is padded.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("केयरटेकर की " + getResources().getString(R.string.daywise_attendance_report));
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Runs after setContentView; the panels and list toggled below stay null until it has run.
        FindViewBYids();

        SharedPreferences preferencesGP = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
        lattitude = preferencesGP.getString("latitude", "0.0");
        longitude = preferencesGP.getString("longitude", "0.0");
        // Declared outside the try so the catch can still close the store if a later call fails.
        DataSources dataSources = null;
        try {
            dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();

            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            // Employees are looked up by post id "9"; only the first entry of the returned list is
            // used below.
            List<PanchayatEmployee> employeeList = dataSources.getListOf_tbl_PanchayatEmployeeByPostId("9");

            if (employeeList!=null&& employeeList.size() > 0) {
                Calendar calendar = Calendar.getInstance();

                Date current_date = calendar.getTime();

                calendar.setTime(current_date);

                // subtract 30 days
                calendar.add(Calendar.DAY_OF_MONTH, -30);

                // add with a negative DAY_OF_MONTH rolls back across month and year boundaries and
                // keeps the time of day.
                Date date_minus_30_days = calendar.getTime();

                if (current_date.after(date_minus_30_days)) {

                    // The attendance query runs only when the first employee and its person id and
                    // photo path are non-null; otherwise the 30-day list stays empty and the
                    // not-found panel appears. The panchayat id becomes a String by appending an
                    // empty string.
                    if (employeeList.get(0) != null&& employeeList.get(0).getPerson_Id() != null && employeeList.get(0).getEmployeePhotoPath() != null) {
                        attendanceListForOnly30Days = dataSources.getPSAttendanceDetailOnlyMonthList(employeeList.get(0).getPerson_Id(), employeeList.get(0).getEmployeePhotoPath(), Sa05details.getPanchayat_Id() + "");
                    }

                } else {
                    dataSources.delete30DayaOldAttendanceDataLong("true");
                }


            }

            // The store is closed before any view work, and nulling the reference keeps the catch
            // from closing it a second time if the adapter setup throws.
            dataSources.close();
            dataSources = null;

            // A null result and an empty result both lead to the not-found panel plus a toast.
            if (attendanceListForOnly30Days != null && attendanceListForOnly30Days.size() > 0) {
                ll_forDataNotFound.setVisibility(View.GONE);
                ll_forRvList.setVisibility(View.VISIBLE);
                AdapterForAttendanceReport adapter = new AdapterForAttendanceReport(this, attendanceListForOnly30Days);
                RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(this));
                // Tells RecyclerView that adapter changes do not alter its own size, so it need
                // not re-measure itself for them.
                RV_forAttendanceList.setHasFixedSize(true);
                RV_forAttendanceList.setAdapter(adapter);
            } else {
                ll_forRvList.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (dataSources != null) {
                dataSources.close();
            }
            ll_forRvList.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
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
        // The home arrow goes through onBackPressed, which starts the dashboard and finishes this
        // activity; the superclass result is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes any activities above an existing dashboard in the task, and finish
        // drops this report so going back from the dashboard does not land here again.
        Intent in = new Intent(CT_DaywiseReportActivity.this, DayWiseMainDashboardActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}

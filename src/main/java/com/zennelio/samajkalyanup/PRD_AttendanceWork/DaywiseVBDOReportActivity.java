/*
 * Shows the signed-in user's day-wise attendance for a panchayat in a list, or a not-found panel
 * when nothing loads. onCreate does all the work once. It sizes the layout for system bars on
 * Android 14+ and takes the panchayat id from the intent extras, falling back to the user's own.
 * It then opens DataSources, reads the user record and the profile photo rows, loads the
 * attendance rows and closes the database in a finally block. Back navigation, from the system
 * button or the toolbar's up arrow, returns to AttendanceReportVBDOActivity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork;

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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForAttendanceReport;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.AttendanceReportVBDOActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DaywiseVBDOReportActivity extends AppCompatActivity {

    // intent data.
    Bundle bundle;
    //DataLists.
    List<tbl_Attendance> attendanceList = new ArrayList<>();
    /**
     * Filled from the database query in onCreate; the adapter is built only when this is non-null
     * and non-empty.
     */
    List<tbl_Attendance> attendanceListForOnly30Days = new ArrayList<>();
    List<tbl_ProfilePhoto> tbl_profilePhotoList;
    // RecyclerView for Report
    RecyclerView RV_forAttendanceList;
    // Login DAta
    User Sa05details;
    /**
     * Comes from the "SelectedPanchayatID" extra when present, otherwise from the user record's
     * panchayat id turned into a string.
     */
    String SelectedPanchayatID;
    LinearLayout ll_forDataNotFound,ll_forRvList;
    String UserLoginPersonName, UserDesigName, lattitude, longitude, disName, BlockName, GrampanchayatName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daywise_report_vbdo);

        //Apply padding to rootLayout on Android 14 and above
        try {
            // UPSIDE_DOWN_CAKE is API level 34, so older devices keep the layout's own padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                // Adjust padding for top (status bar) and bottom (navigation bar)
                TypedValue typedValue = new TypedValue();
                // Resolves the theme's action bar height so the root layout's top padding keeps
                // content below the action bar; if the attribute does not resolve, no top padding
                // is added.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int actionBarHeight;
                    int[] attrs = {android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, attrs);
                    actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    //creating padding same as actionBar
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0,actionBarHeight,0,0);
                }
                View rootLayout = findViewById(R.id.rootLayout);
                // The listener replaces only the bottom padding with the navigation bar inset and
                // keeps left, top and right, so the top padding set above survives each inset
                // pass.
                rootLayout.setOnApplyWindowInsetsListener((view, insets) -> {
                    int systemBars = insets.getSystemWindowInsetBottom();
                    view.setPadding(
                            view.getPaddingLeft(),
                            view.getPaddingTop(),
                            view.getPaddingRight(),
                            systemBars
                    );
                    // Consuming the insets keeps child views from applying them a second time.
                    return insets.consumeSystemWindowInsets();
                });

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        //  here back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.daywise_attendance_report));

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the data load below, because every result branch there shows or hides
        // these panels.
        FindViewBYids();

        // get intent data in onCreate
        bundle = getIntent().getExtras();

        if (bundle != null) {
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
        }

        //Back press handle
        setupBackPress();

        //get location
        SharedPreferences preferences = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
        // "0.0" is returned when no location has been stored under these keys.
        lattitude = preferences.getString("latitude", "0.0");
        longitude = preferences.getString("longitude", "0.0");

        // Declared outside the try so the finally block can close it; it stays null if the
        // constructor throws.
        DataSources dataSources = null;
        try {
            dataSources = new DataSources(getApplicationContext());
            dataSources.open();

            Sa05details = dataSources.getSA05Details();

            if (SelectedPanchayatID == null) {
                //no panchayat passed in, fall back to the user's own panchayat
                SelectedPanchayatID = Sa05details.getPanchayat_Id() + "";
            }

            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();


            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            //profile photo list fetched by the user's post id
            tbl_profilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(Sa05details.getPost_Id()));


            //0-30 days
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, -30);
            Date thirtyDaysAgo = calendar.getTime();
            // Subtracting 30 days always leaves the current moment after thirtyDaysAgo, so the
            // branch in practice depends on whether any profile photo row exists for the user's
            // post id. With none, old attendance data is deleted instead and the list stays empty.
            if (currentDate.after(thirtyDaysAgo) && !(tbl_profilePhotoList.isEmpty())) {


                String profilePhoto;
                // The first photo row's file path is passed to the query, or "N/A" when that path
                // is null.
                if (tbl_profilePhotoList.get(0).getProfile_FilePath() != null) {
                    profilePhoto = tbl_profilePhotoList.get(0).getProfile_FilePath();
                } else {
                    profilePhoto = "N/A";
                }

                attendanceListForOnly30Days = dataSources.getPSAttendanceDetailOnlyMonthList(String.valueOf(Sa05details.getPerson_Id()), profilePhoto, SelectedPanchayatID);

            } else {

                dataSources.delete30DayaOldAttendanceDataLong("true");
            }


            // Covers both a null return from the query and an empty list; either one shows the
            // not-found panel and a toast.
            if (attendanceListForOnly30Days != null && !attendanceListForOnly30Days.isEmpty()) {
                ll_forDataNotFound.setVisibility(View.GONE);
                ll_forRvList.setVisibility(View.VISIBLE);
                AdapterForAttendanceReport adapterForAttendanceReport = new AdapterForAttendanceReport(DaywiseVBDOReportActivity.this, attendanceListForOnly30Days);
                RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(DaywiseVBDOReportActivity.this));
                RV_forAttendanceList.setHasFixedSize(true);
                RV_forAttendanceList.setAdapter(adapterForAttendanceReport);
            } else {
                ll_forRvList.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                Toast.makeText(DaywiseVBDOReportActivity.this, getResources().getString(R.string.data_not_found),Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
            ll_forRvList.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(DaywiseVBDOReportActivity.this, getResources().getString(R.string.data_not_found),Toast.LENGTH_SHORT).show();
        } finally {
            // Closing in finally releases the database on success and on failure alike.
            if (dataSources != null) {
                dataSources.close();
            }
        }

    }

    private void setupBackPress() {

        // Created enabled, so every system back press is routed to onBackPressedNew instead of the
        // default finish.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void onBackPressedNew() {

        Intent i = new Intent(DaywiseVBDOReportActivity.this, AttendanceReportVBDOActivity.class);
        // With CLEAR_TOP, if AttendanceReportVBDOActivity is already in the task, the activities
        // above it are removed and it comes to the front; finish() then drops this screen as well.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }


    private void FindViewBYids() {

        RV_forAttendanceList = (RecyclerView) findViewById(R.id.RV_forAttendanceList);
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = (LinearLayout) findViewById(R.id.ll_forRvList);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // onBackPressed goes through the back dispatcher, so the up arrow reaches the callback
            // registered in setupBackPress and takes the same route.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

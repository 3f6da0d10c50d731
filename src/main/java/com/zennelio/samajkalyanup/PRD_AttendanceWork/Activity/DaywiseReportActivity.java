/*
 * Lists the signed-in person's attendance for the last 30 days in one panchayat, or shows a
 * not-found panel. onCreate pads the layout for the system bars, binds views and takes the
 * panchayat id from the intent, or from the stored SA05 record when the intent has none. It then
 * reads the profile photo rows for the record's post id. When at least one row exists, it loads
 * the 30-day list into AdapterForAttendanceReport; otherwise it deletes attendance data older than
 * 30 days. Back returns to AttendanceReportActivity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DaywiseReportActivity extends AppCompatActivity {


    RecyclerView RV_forAttendanceList;
    List<tbl_Attendance> attendanceList = new ArrayList<>();
    /**
     * Filled only in the photo branch below. In every other case it stays an empty list, which
     * brings up the not-found panel.
     */
    List<tbl_Attendance> attendanceListForOnly30Days = new ArrayList<>();
    List<tbl_ProfilePhoto> tbl_profilePhotoList;
    String SelectedPanchayatID;
    String UserLoginPersonName,UserDesigName;
    User Sa05details;
    String disName,BlockName,GrampanchayatName;
    LinearLayout ll_forDataNotFound,ll_forRvList;
    Bundle bundle;
    String lattitude,longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywise_report_prd);

        try {
            // On API 34 and newer, the root layout is padded by the action bar height at the top
            // and by the system bottom inset at the bottom. Earlier versions keep the layout's own
            // padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    int actionBarSize = a.getDimensionPixelSize(0, -1);
                    a.recycle();

                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout); // Use LinearLayoutCompat for compatibility
                    rootLayout.setPadding(0, actionBarSize, 0, 0); // Only apply top padding for the action bar
                }

                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, windowInsets) -> {
                    int bottomInset = windowInsets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset); // Apply bottom padding only
                    return windowInsets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // requireNonNull throws at once if the theme provides no action bar, instead of the
        // failure surfacing on the setTitle call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.daywise_attendance_report));
        //declare status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Bound before the try block, because its catch also toggles the two panels.
        FindViewBYids();
        //bundle data get
        bundle = getIntent().getExtras();
        if(bundle!=null){
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
        }
        //handle onback press for mobile
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        SharedPreferences sharedPreferences =getSharedPreferences("PanchayatLocation",MODE_PRIVATE);
        lattitude = sharedPreferences.getString("latitude","0.0");
        longitude = sharedPreferences.getString("longitude","0.0");
        // Declared outside the try so the catch can close it when a query fails partway through.
        DataSources dataSources = null;
        try {
            dataSources = new DataSources(this.getApplicationContext());
            dataSources.open();
            //get SA05 details from data source
            Sa05details= dataSources.getSA05Details();
            if(SelectedPanchayatID==null){
                // Falls back to the user's own panchayat. This line and the post id lookup below
                // need a stored SA05 record; with none, the exception goes to the catch, which
                // shows the not-found panel.
                SelectedPanchayatID = ""+ Sa05details.getPanchayat_Id();
            }
            UserLoginPersonName=dataSources.UserPersonName();
            UserDesigName=dataSources.UserPersonDesigName();
            if(Sa05details!=null){
                disName= Sa05details.getDistrict_Name();
                BlockName= Sa05details.getBlock_Name();
                GrampanchayatName=Sa05details.getPanchayat_Name();
            }
            // Profile photo rows for the record's post id; only the first row is used.
            tbl_profilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(Sa05details.getPost_Id()));
            Calendar calenderTo;
            calenderTo = Calendar.getInstance();
            Date currentDateForNotifyCount = calenderTo.getTime();
            calenderTo.setTime(currentDateForNotifyCount);
            // calenderTo is moved 30 days back from now, so the after() test compares now with a
            // moment 30 days earlier and is true. The branch is therefore decided by whether any
            // photo row exists.
            calenderTo.add(Calendar.DATE, -30);
            if (currentDateForNotifyCount.after(calenderTo.getTime()) && tbl_profilePhotoList.isEmpty() == false) {
                String imgPhoto = "";
                // A missing file path is passed on as "N/A".
                if (tbl_profilePhotoList.get(0).getProfile_FilePath() != null) {
                    imgPhoto = tbl_profilePhotoList.get(0).getProfile_FilePath();
                } else {
                    imgPhoto = "N/A";
                }

                //load attendance list of the last 30 days
                attendanceListForOnly30Days = dataSources.getPSAttendanceDetailOnlyMonthList(String.valueOf(Sa05details.getPerson_Id()), imgPhoto,SelectedPanchayatID);
            } else {
                // With no photo rows, attendance older than 30 days is deleted and the list stays
                // empty.
                dataSources.delete30DayaOldAttendanceDataLong("true");
            }

            // Closed before display; the adapter works only on the list already loaded.
            dataSources.close();
            // A null or empty result hides the list and shows the not-found panel with a short
            // toast. Otherwise the list panel is shown with a vertical RecyclerView.
            if(attendanceListForOnly30Days!=null&&!attendanceListForOnly30Days.isEmpty()){
                ll_forDataNotFound.setVisibility(View.GONE);
                ll_forRvList.setVisibility(View.VISIBLE);
                AdapterForAttendanceReport adapterForAttendanceReport = new AdapterForAttendanceReport(DaywiseReportActivity.this,attendanceListForOnly30Days);
                RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(DaywiseReportActivity.this));
                // Tells RecyclerView that item changes do not alter its own size, so it can skip
                // re-measuring itself.
                RV_forAttendanceList.setHasFixedSize(true);
                RV_forAttendanceList.setAdapter(adapterForAttendanceReport);
            }else{
                ll_forRvList.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            // Closes the data source only if it was created, then hides the list and shows the
            // not-found panel.
            if (dataSources != null) {
                dataSources.close();
            }
            ll_forRvList.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            ex.printStackTrace();
        }
    }
    /**
     * Back returns to the report menu with clear-top and new-task flags and finishes this screen.
     */
    private void onBackPressedNew() {
        Intent intent = new Intent(DaywiseReportActivity.this,AttendanceReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void FindViewBYids() {
        RV_forAttendanceList=findViewById(R.id.RV_forAttendanceList);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
        ll_forRvList=findViewById(R.id.ll_forRvList);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed to the callback registered in onCreate.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}

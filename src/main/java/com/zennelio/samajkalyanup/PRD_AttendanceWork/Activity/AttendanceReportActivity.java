/*
 * Presents a menu of two attendance reports, day-wise and month-wise, whose layout depends on
 * whether the stored SA05 record's Designation_IsHead flag is "1". onCreate pads the root layout
 * for the system bars, binds views, reads the selected panchayat id from the intent and loads the
 * SA05 record along with the user's name and designation. It then shows the card rows and wires
 * the two report cards. Each card opens its report with clear-top and new-task flags and finishes
 * this screen. Back returns to DashBoardPRDActivity the same way.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.IsAdminWork.DayWiseMainDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.util.Objects;

public class AttendanceReportActivity extends AppCompatActivity {
Bundle bundle;
    TextView tv_forDayText;
    CardView cv_DayWiseReport,cv_MonthWiseReport;
    String SelectedPanchayatID;
    LinearLayout card_FirstRow,card_SecondRow;
    String UserLoginPersonName,UserDesigName;
    User Sa05details;
    String disName,BlockName,GrampanchayatName;
    String lattitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report_prd);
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
        // Views are bound before any branch below changes their visibility or text.
        FindViewBYids();
        // requireNonNull throws at once if the theme provides no action bar, instead of the
        // failure surfacing on the setTitle call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.attendance_report));
        //declare status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        //bundle data get
        bundle = getIntent().getExtras();
        if(bundle!=null){
        // Stays null when the caller sends no id. It is forwarded unchanged to
        // DaywiseReportActivity, which then falls back to the user's own panchayat.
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
        //shared preference for stored latitude and longitude
        SharedPreferences sharedPreferences =getSharedPreferences("AppLocation",MODE_PRIVATE);
        lattitude = sharedPreferences.getString("latitude","0.0");
        longitude = sharedPreferences.getString("longitude","0.0");

        try {
            DataSources dataSources = new DataSources(this.getApplicationContext());
            dataSources.open();
            //get SA05 details from data source
           Sa05details= dataSources.getSA05Details();
           UserLoginPersonName=dataSources.UserPersonName();
           UserDesigName=dataSources.UserPersonDesigName();
           // Location names are copied only when a record exists; otherwise they stay null.
           if(Sa05details!=null){
          disName= Sa05details.getDistrict_Name();
          BlockName= Sa05details.getBlock_Name();
          GrampanchayatName=Sa05details.getPanchayat_Name();
           }
           dataSources.close();
           // A record whose Designation_IsHead equals "1", compared without case, shows only the
           // second card row. A missing record, a missing flag or any other value shows both rows.
           // Both branches set the same day-wise caption.
           if(Sa05details!=null&& Sa05details.getDesignation_IsHead()!=null&& Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")){
               card_SecondRow.setVisibility(View.VISIBLE);
               tv_forDayText.setText(getResources().getString(R.string.daywise_attendance_report));

           }else{
               card_FirstRow.setVisibility(View.VISIBLE);
               card_SecondRow.setVisibility(View.VISIBLE);
               tv_forDayText.setText(getResources().getString(R.string.daywise_attendance_report));
           }
            cv_DayWiseReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same flag check is repeated at click time. Flagged users open
                    // DayWiseMainDashboardActivity; all others open DaywiseReportActivity with the
                    // selected panchayat id.
                    if(Sa05details!=null&& Sa05details.getDesignation_IsHead()!=null&& Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")){

                        Intent intent = new Intent(AttendanceReportActivity.this, DayWiseMainDashboardActivity.class);
                        // CLEAR_TOP with NEW_TASK removes activities above an existing instance of
                        // the target, and finish() drops this menu. Back from the report is then
                        // handled by that report's own handler.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }else{
                    //pass data To next activity
                    Intent in2 = new Intent(AttendanceReportActivity.this, DaywiseReportActivity.class);
                    in2.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    in2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in2);
                    finish();
                }}
            });
            cv_MonthWiseReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The month-wise report opens only when AndroidUtils reports a mobile data
                    // connection. Otherwise a long Hindi toast is shown and the user stays on this
                    // screen.
                    if(AndroidUtils.checkYourMobileDataConnection(AttendanceReportActivity.this)) {
                    Intent intent = new Intent(AttendanceReportActivity.this,MonthwiseReportActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               startActivity(intent);
                   finish();
               }else{
                   Toast.makeText(AttendanceReportActivity.this, "आपके मोबाइल में नेटवर्क या इंटरनेट कनेक्शन उपलब्ध नहीं है ?", Toast.LENGTH_LONG).show();
               }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }





    }
    /**
     * Back, from the gesture or from the up arrow, always returns to the dashboard and finishes
     * this screen.
     */
    private void onBackPressedNew() {
            Intent intent = new Intent(AttendanceReportActivity.this, DashBoardPRDActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
    }

    private void FindViewBYids() {
        tv_forDayText=findViewById(R.id.tv_forDayText);
        cv_DayWiseReport=findViewById(R.id.cv_DayWiseReport);
        cv_MonthWiseReport=findViewById(R.id.cv_MonthWiseReport);
        card_FirstRow=findViewById(R.id.card_FirstRow);
        card_SecondRow=findViewById(R.id.card_SecondRow);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onBackPressed routes through the dispatcher to the callback registered in onCreate, so
        // the up arrow behaves like system back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}

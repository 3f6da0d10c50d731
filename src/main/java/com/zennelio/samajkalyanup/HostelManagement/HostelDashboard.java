/*
 * Hub screen for hostel management: five cards each open a hostel screen, and leaving goes to the
 * main dashboard. Every card goes through openActivity, which starts the target with NEW_TASK and
 * CLEAR_TOP, plays a fade-in and slide-down transition, and finishes this activity. As a result,
 * the dashboard is not kept beneath the screen it opened.
 */
package com.zennelio.samajkalyanup.HostelManagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.R;

public class HostelDashboard extends AppCompatActivity {

    CardView cvAllocatedStudent,cvManageRoomFacility,cvFacilityReport,cvRoomAllotment,cvRoomFacilityReport;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_dashboard);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("छात्रावास डैशबोर्ड");
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        // Cards must be bound before allClickListeners attaches handlers to them.
        findViewByIds();

        allClickListeners();
    }

    /**
     * Because this activity finishes after each launch, an opened screen must start this dashboard
     * again to return here, as AllocatedStudentDetails does in its back handling.
     */
    private void openActivity(Class activity) {
        Intent intent = new Intent(this,activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.slide_down);
        finish();
    }

    private void allClickListeners() {

        cvManageRoomFacility.setOnClickListener(v -> openActivity(ManageRoomFacility.class));

        cvFacilityReport.setOnClickListener(v -> openActivity(ManageRoomFacilityReport.class));
        // The room-allotment card opens AssociateFacilitiesToRoom.
        cvRoomAllotment.setOnClickListener(v -> openActivity(AssociateFacilitiesToRoom.class));

        cvRoomFacilityReport.setOnClickListener(v -> openActivity(RoomFacilityReport.class));
        cvAllocatedStudent.setOnClickListener(v -> openActivity(AllocatedStudentDetails.class));


    }


    private void findViewByIds() {
        cvAllocatedStudent=findViewById(R.id.cvAllocatedStudent);
        cvManageRoomFacility=findViewById(R.id.cvManageRoomFacility);
        cvFacilityReport=findViewById(R.id.cvFacilityReport);
        cvRoomAllotment=findViewById(R.id.cvRoomAllotment);
        cvRoomFacilityReport=findViewById(R.id.cvRoomFacilityReport);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is routed to onBackPressed, so it has the same destination as the
                // back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(HostelDashboard.this, DashboardNew.class));
        finish();
    }
}

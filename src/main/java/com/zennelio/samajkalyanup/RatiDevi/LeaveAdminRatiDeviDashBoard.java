/*
 * Shows two tiles for a head's leave work and swaps to the chosen screen. open() starts the target
 * and finishes this activity. The back key and the home arrow both go through open() to reach the
 * dashboard.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.R;

/**
 * Leave screen of a head (IsHead "1"): own leave application, or the staff leave report. Back
 * returns to the dashboard.
 */
public class LeaveAdminRatiDeviDashBoard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_admin_ratidevi_dashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.leave_dashboard));
        }
        // Each tile hands its target class to open(), which replaces this screen rather than
        // stacking on it.
        findViewById(R.id.cv_applyLeave).setOnClickListener(v -> open(LeaveApplicationRatiDeviActivity.class));
        findViewById(R.id.cv_staffLeaveReport).setOnClickListener(v -> open(StaffLeaveReportRatideviActivity.class));
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // CLEAR_TOP removes activities above an existing instance of the target. Together with
        // finish(), this screen is left out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow reuses the back path, so both lead to the dashboard.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        open(DashboardRatideviActivity.class);
    }
}

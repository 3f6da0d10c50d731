package com.zennelio.samajkalyanup.Leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.R;

/**
 * Leave screen of a head (IsHead "1"): applies the head's own leave or opens the staff leave
 * report, where staff leaves are approved or rejected. Both screens come back here; back goes to
 * the dashboard.
 */
public class LeaveAdminDashBoard extends AppCompatActivity {
    CardView cv_applyLeave, cv_staffLeaveReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_admin_dash_board);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.leave_dashboard));
        cv_applyLeave = findViewById(R.id.cv_applyLeave);
        cv_staffLeaveReport = findViewById(R.id.cv_staffLeaveReport);
        cv_applyLeave.setOnClickListener(v -> open(LeaveApplicationActivity.class));
        cv_staffLeaveReport.setOnClickListener(v -> open(StaffLeaveReportActivity.class));
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        open(DashboardActivity.class);
    }
}

/*
 * Menu screen with three cards, each opening a day-wise report: PS_DaywiseReportActivity,
 * CT_DaywiseReportActivity or Sweeper_DaywiseReportActivity. Every card starts its report with
 * CLEAR_TOP and NEW_TASK and then finishes this activity. The CT and PS reports' back handling
 * therefore starts a new dashboard rather than resuming this one. Back and the home arrow go to
 * AttendanceReportActivity in the same way. Before wiring the cards, onCreate applies the same
 * inset padding as the report screens on newer Android versions.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.IsAdminWork;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AttendanceReportActivity;
import com.zennelio.samajkalyanup.R;

public class DayWiseMainDashboardActivity extends AppCompatActivity {

    CardView cv_PS_DayWiseReport, cv_CT_DayWiseReport, cv_SWP_DayWiseReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_wise_main_dashboard);

        //Status Bar Overlap code
        try {
            // On UPSIDE_DOWN_CAKE and later, top padding is the theme's action bar height and
            // bottom padding follows the system window inset each time insets are applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Apply window insets to adjust padding for support action bar
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int actionBarHeight = 0;
                    int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, textSizeAttr);
                    // -1 is returned if the resolved style has no dimension at that index.
                    actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0); // Top padding: ActionBar height
                }

                // Apply bottom padding to the root layout
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemWindowInsetBottom);
                    // Consuming the insets keeps them from reaching child views, so the padding is
                    // applied once at the root.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.daywise_attendance_report_dashboard));
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the listeners below, since the three card fields are null until it does.
        FindViewBYids();

        cv_PS_DayWiseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(DayWiseMainDashboardActivity.this, PS_DaywiseReportActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                // Finishing removes this dashboard from the stack; each of the three card handlers
                // uses the same flags and finish.
                finish();
            }
        });

        cv_CT_DayWiseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(DayWiseMainDashboardActivity.this, CT_DaywiseReportActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                finish();
            }
        });

        cv_SWP_DayWiseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(DayWiseMainDashboardActivity.this, Sweeper_DaywiseReportActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                finish();
            }
        });

    }

    private void FindViewBYids() {

        cv_PS_DayWiseReport = findViewById(R.id.cv_PS_DayWiseReport);
        cv_CT_DayWiseReport = findViewById(R.id.cv_CT_DayWiseReport);
        cv_SWP_DayWiseReport = findViewById(R.id.cv_SWP_DayWiseReport);

    }

    /**
     * Adds no menu items here and defers entirely to the superclass.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled, by delegating to onBackPressed; every item still falls
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leads to AttendanceReportActivity with CLEAR_TOP and NEW_TASK, then finishes, so
        // this dashboard is not left beneath it.
        Intent in = new Intent(DayWiseMainDashboardActivity.this, AttendanceReportActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}

/*
 * Shows two attendance report cards and opens either the day-wise or the month-wise report screen,
 * finishing itself each time so it is not left underneath. onCreate first adjusts the root padding
 * to sit below the action bar and above the navigation bar on newer releases. It then looks up the
 * card views before attaching their click listeners. Back and the Up arrow both go to the
 * dashboard screen instead of the previous one, and the month-wise route also needs a network
 * connection.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.DaywiseVBDOReportActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.util.Objects;

public class AttendanceReportVBDOActivity extends AppCompatActivity {

    TextView tv_forDayText;
    String BlockName, GrampanchayatName, disName;
    CardView cv_DayWiseReport, cv_MonthWiseReport;
    LinearLayout card_FirstRow, card_SecondRow;
    User Sa05details;
    String UserLoginPersonName;
    String UserDesigName;
    Bundle bundle;
    String SelectedPanchayatID;
    String lattitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report_vbdo);

        // Padding is only adjusted when the leading number of the release string is above 14 (for
        // example "15" from "15.1"); otherwise the layout keeps its XML padding and no inset
        // listener is installed.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue tv = new TypedValue();
            // Resolves the theme's action bar height so the root content starts below the action
            // bar instead of under it; if the attribute does not resolve, the top padding is left
            // as it is.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                int indexOfAttrTextSize = 0;
                TypedArray a = obtainStyledAttributes(tv.resourceId, textSizeAttr);
                int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
                a.recycle();
                LinearLayoutCompat root = findViewById(R.id.rootLayout);
                root.setPadding(0, actionBarSize, 0, 0);
            }
            // Keeps the top padding set above and replaces only the bottom padding with the
            // current system window inset. Returning the consumed insets stops them from reaching
            // the child views.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                // Pad the bottom by the system window inset (navigation bar height).
                int height = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), height);
                // Consume the insets.
                return insets.consumeSystemWindowInsets();
            });
        }
        FindViewBYids();

        // requireNonNull throws if the theme supplies no action bar, so the unchecked call on the
        // next line is only reached when one exists.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.attendance_report));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        // Registered with the dispatcher so that both the system back gesture and the toolbar Up
        // arrow, which calls onBackPressed, go to the dashboard.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        // The day-wise report opens without a connectivity check and receives the
        // SelectedPanchayatID field as an extra.
        cv_DayWiseReport.setOnClickListener(v -> {
            Intent intent = new Intent(AttendanceReportVBDOActivity.this, DaywiseVBDOReportActivity.class);
            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });

        // The month-wise report only opens when AndroidUtils reports a data connection. Otherwise
        // a Hindi toast says no network is available and this screen stays open.
        cv_MonthWiseReport.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(AttendanceReportVBDOActivity.this)) {
                Intent intent = new Intent(AttendanceReportVBDOActivity.this, VBDOMonthwiseReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(AttendanceReportVBDOActivity.this, "आपके मोबाइल में नेटवर्क या इंटरनेट कनेक्शन उपलब्ध नहीं है ?", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * CLEAR_TOP with NEW_TASK, followed by finish(), leaves the dashboard on top and removes this
     * screen, so back from the dashboard does not return here.
     */
    private void onBackPressedNew() {
        Intent intent = new Intent(AttendanceReportVBDOActivity.this, VBDODashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Must run after setContentView and before onCreate attaches the card click listeners;
     * otherwise the card fields are still null when the listeners are set.
     */
    private void FindViewBYids() {

        tv_forDayText = (TextView) findViewById(R.id.tv_forDayText);
        cv_DayWiseReport = (CardView) findViewById(R.id.cv_DayWiseReport);
        cv_MonthWiseReport = (CardView) findViewById(R.id.cv_MonthWiseReport);
        card_FirstRow = (LinearLayout) findViewById(R.id.card_FirstRow);
        card_SecondRow = (LinearLayout) findViewById(R.id.card_SecondRow);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // onBackPressed dispatches to the registered callback, so Up behaves exactly like the back
        // button and opens the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

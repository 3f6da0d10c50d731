/*
 * Main menu screen that greets the trainee stored in the local database and opens one of six
 * module dashboards from its cards, finishing itself each time. Back shows a confirm-to-exit
 * dialog. The re-login menu item clears nine preference files and every database table, then
 * restarts at SplashActivity. onCreate must find the views before loading data and wiring
 * listeners, because both use the view fields.
 */
package com.zennelio.samajkalyanup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.HostelManagement.HostelDashboard;
import com.zennelio.samajkalyanup.InfraStructure.InfraStructureDashboard;
import com.zennelio.samajkalyanup.Library.LibraryDashboard;
import com.zennelio.samajkalyanup.OMR_Scanner.Activity.DashBoard;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.Stock.StockDashboard;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class DashboardNew extends AppCompatActivity {

    /**
     * Assigned in findViews and used by setupClickListeners.
     */
    private CardView cvAttendance, cvLibrary, cvInfraStructure, cvHostel, cvStock , omrScanner;
    private TextView tvUsername;
    /**
     * Read once in onCreate. It stays null when the database has no record, or holds whatever was
     * read before a failure.
     */
    private Trainee trainee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);

        setupActionBar();
        findViews();
        loadTraineeData();
        setupClickListeners();
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(getString(R.string.dashboard));
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.action_bar_drawable)
            );
        }
        // The status bar is colored even when there is no action bar, because this call is outside
        // the null check.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    private void findViews() {
        cvAttendance = findViewById(R.id.cvAttendance);
        cvLibrary = findViewById(R.id.cvLibrary);
        cvInfraStructure = findViewById(R.id.cvInfraStructure);
        tvUsername = findViewById(R.id.Tv_forUsername);
        cvHostel = findViewById(R.id.cvHostel);
        cvStock = findViewById(R.id.cvStock);
        omrScanner = findViewById(R.id.omrScanner);
    }

    /**
     * The database is opened, read and closed in finally, so it is closed even when reading
     * throws. The greeting needs both name and designation. For example, a trainee with a name but
     * a null designation gets "N/A".
     */
    private void loadTraineeData() {
        DataSources datasources = new DataSources(this);
        try {
            datasources.open();
            trainee = datasources.getTraineeDetails();

            // Make sure trainee and its name are not null
            if (trainee != null && trainee.getTaineeName() != null && trainee.getTraineeDesignation() != null) {
                // The result is the Hindi welcome prefix and the name, a line break, then the
                // designation in parentheses.
                tvUsername.setText("स्वागत : " + trainee.getTaineeName() + "\n" +
                        "(" + trainee.getTraineeDesignation() + ")");
            } else {
                tvUsername.setText("N/A");
            }
        } catch (Exception e) {
            e.printStackTrace(); // log the error
            tvUsername.setText("N/A"); // show fallback text
        } finally {
            datasources.close();
        }
    }

    private void setupClickListeners() {
        // Attendance
        cvAttendance.setOnClickListener(v -> openActivity(DashboardActivity.class));

        // Library
        cvLibrary.setOnClickListener(v -> openActivity(LibraryDashboard.class));

        // Infrastructure
        cvInfraStructure.setOnClickListener(v -> openActivity(InfraStructureDashboard.class));

        // Hostel
        cvHostel.setOnClickListener(v -> openActivity(HostelDashboard.class));

        // Stock
        cvStock.setOnClickListener(v -> openActivity(StockDashboard.class));

        //Omr Scanner
        omrScanner.setOnClickListener(v -> openActivity(DashBoard.class));

    }

    /**
     * Every card and the splash restart go through this method. The combined CLEAR_TOP and
     * NEW_TASK flags start the target, and finish removes this dashboard from the back stack.
     */
    private void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Called right after startActivity so that this fade and slide pair applies to that
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly. Only the dialog's yes button does.
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        // Showing a dialog on a finishing or destroyed activity fails because its window is gone,
        // so the request is dropped.
        if (isFinishing() || isDestroyed()) return;

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setContentText(getString(R.string.does_want_to_go_out));
        // Yes dismisses the dialog and finishes the activity. No only dismisses it. The isShowing
        // checks keep a dismiss from running on a dialog that is already closed.
        sweetAlertDialog.setConfirmButton(getString(R.string.yes), sDialog -> {
            if (sweetAlertDialog.isShowing()) sweetAlertDialog.dismissWithAnimation();
            finish();
        });
        sweetAlertDialog.setCancelButton(getString(R.string.no), sDialog -> {
            if (sweetAlertDialog.isShowing()) sweetAlertDialog.dismissWithAnimation();
        });
        sweetAlertDialog.show();
    }

    // Toolbar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated re-login menu appear.
        getMenuInflater().inflate(R.menu.menuforrelogin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_re_login) {
            showClearProfileDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showClearProfileDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle(getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getString(R.string.clear_profile_alert_text));
        // The order is dismiss, wipe local data, then open SplashActivity, which also finishes
        // this dashboard.
        sweetAlertDialog.setConfirmButton(getString(R.string.yes), sDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            clearAllData();
            openActivity(SplashActivity.class);
        });
        sweetAlertDialog.setCancelButton(getString(R.string.no), sDialog -> sweetAlertDialog.dismissWithAnimation());
        sweetAlertDialog.show();
    }

    /**
     * Each named preference file is cleared. apply writes asynchronously, so the call does not
     * block the UI thread.
     */
    private void clearAllData() {
        String[] prefs = {"ApiURL", "UserObject", "Logoutstatus", "ClearProfileStatus",
                "PersonMobile", "AppLocation", "TrueTime", "PanchayatLocation", "CurrentLocationMain"};
        for (String name : prefs) {
            getSharedPreferences(name, MODE_PRIVATE).edit().clear().apply();
        }

        // The static base URL is set back to ApiClass.mainURL only when it is null, so it is
        // non-null after a reset.
        if (CallWebApi.url == null)
            CallWebApi.url = ApiClass.mainURL;

        DataSources datasources = new DataSources(this);
        datasources.open();
        // close in finally runs even when deleteAllTables throws.
        try {
            datasources.deleteAllTables();
        } finally {
            datasources.close();
        }
    }
}

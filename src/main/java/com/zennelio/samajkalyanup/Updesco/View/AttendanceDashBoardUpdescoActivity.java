/*
 * Shows the signed-in user's name and designation from the local data source under a sliding
 * welcome header, with three tiles: attendance in, attendance out and a day-wise report. The in
 * and out tiles first check for a location-spoofing app, then for developer options, then for
 * automatic time, and only when all three pass do they open the polygon map screen with the
 * attendance type. Each failed check shows its own dialog instead. Back and Up both return to
 * DashboardUpdescoActivity and finish this screen.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.DaywiseReportUpdescoActivity;
import com.zennelio.samajkalyanup.utility.AppMockLocationChecker;

import java.util.Objects;

public class AttendanceDashBoardUpdescoActivity extends AppCompatActivity {
    /**
     * Filled by initViews, so it must run before bindData and setClickListeners use these views.
     */
    private LinearLayout llAttendanceIn, llAttendanceOut, ll_welcomeHeader, llAttendanceReport;
    private TextView Tv_forUsername;
    private User trainee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dash_board);

        // The order matters: initViews must come before bindData, which writes into Tv_forUsername
        // and animates ll_welcomeHeader, and before setClickListeners, which attaches to the
        // tiles.
        setupActionBar();
        initViews();
        bindData();
        setClickListeners();
        handleBackPress();
    }

    private void bindData() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();

        // The record's name and designation are replaced by separate queries, and every read
        // happens between open and close.
        trainee = dataSources.getSA05Details();
        trainee.setPerson_Name(dataSources.UserPersonName());
        trainee.setDesignation_HName(dataSources.UserPersonDesigName());

        dataSources.close();

        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_welcomeHeader.setAnimation(slideInLeft);

        // If either name or designation is null, the header shows just "-" rather than a partial
        // greeting.
        if (trainee != null && trainee.getPerson_Name() != null && trainee.getDesignation_HName() != null) {
            Tv_forUsername.setText("Welcome  \n " + trainee.getPerson_Name() + " \n (" + trainee.getDesignation_HName() + ")");
        } else {
            Tv_forUsername.setText("-");
        }
    }

    private void setupActionBar() {
        // requireNonNull throws if the theme gives no action bar, so the two calls below can use
        // it directly.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Attendance Dashboard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void initViews() {
        llAttendanceIn = findViewById(R.id.llAttendanceIn);
        llAttendanceOut = findViewById(R.id.llAttendanceOut);
        ll_welcomeHeader = findViewById(R.id.ll_welcomeHeader);
        Tv_forUsername = findViewById(R.id.Tv_forUsername);
        llAttendanceReport = findViewById(R.id.llAttendanceReport);
    }

    private void setClickListeners() {
        // "M" marks the in tile and "E" the out tile, and is passed on as the "AttendanceType"
        // extra.
        llAttendanceIn.setOnClickListener(view -> navigateToPolyGonMap("M"));
        llAttendanceOut.setOnClickListener(view -> navigateToPolyGonMap("E"));
        llAttendanceReport.setOnClickListener(view -> navigateToAttendanceReport());
    }

    private void navigateToPolyGonMap(String attendanceType) {
        // The checks run in a fixed order and stop at the first failure, so a spoofing app hides
        // any developer-option or time problem.
        if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
            forFakeApp();
        } else if (Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            developerMode();
        } else {
            handleNonDeveloperMode(attendanceType);
        }
    }

    /**
     * Returns true only when AUTO_TIME is nonzero. A missing setting leaves timeAuto at 0, which
     * counts as wrong time.
     */
    private boolean checktime() {
        int timeAuto = 0;
        try {
            timeAuto = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return timeAuto != 0;
    }

    /**
     * Touching outside does not close the dialog. OK dismisses it and opens the system date
     * settings.
     */
    private void forTime() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
        sweetAlertDialog.show();
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        });
    }

    private void handleNonDeveloperMode(String attendanceType) {
        if (checktime()) {
            Intent intent = new Intent(this, PolyGonMapAttendanceUpdescoActivity.class);
            intent.putExtra("AttendanceType", attendanceType);
            // With the extra flags and finish(), this dashboard is removed before the map screen
            // opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            forTime();
        }
    }

    private void developerMode() {
        AlertDialog alertDialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled and has only the Turn Off button, which opens the system
        // developer settings page.
        builder.setMessage("Please Turn Off Developer Option \n" + " \n " + "Go to Settings > Search developer options and toggle them off.")
                .setCancelable(false)
                .setPositiveButton(" Turn Off ", (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        alertDialog = builder.create();
        alertDialog.show();
        // getButton is called after show(), once the dialog's buttons exist.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
    }

    private void navigateToAttendanceReport() {
        // Unlike the in and out tiles, the report checks only for a spoofing app, not developer
        // options or time.
        if (AppMockLocationChecker.isSpoofingAppInstalled(this)) {
            forFakeApp();
        } else {
            Intent intent = new Intent(this, DaywiseReportUpdescoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void forFakeApp() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("GPS Spoofing App detected! Uninstall it to use Facial Attendance App.");
        // Back and outside taps are disabled, so OKAY, which closes this activity, is the only way
        // out.
        sweetAlertDialog.setConfirmButton("OKAY", sweetAlertDialog1 -> finish());
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Goes to DashboardUpdescoActivity and finishes, the same as the back callback below.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, DashboardUpdescoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        return true;
    }

    private void handleBackPress() {
        // Created enabled, so it takes over every back press for as long as this activity is
        // alive.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(AttendanceDashBoardUpdescoActivity.this, DashboardUpdescoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}

/*
 * Shows a three-card dashboard for one trainee and routes each card to another screen. onCreate
 * first binds the views, then reads the "forWhat" extra, loads the trainee record once from
 * DataSources and finally wires the card clicks, so every handler works from that cached trainee
 * and the extra. The profile and attendance cards both query the trainee's stored profile photos:
 * attendance needs at least one photo, while profile creation opens face capture only when none
 * exists. Every navigation goes through startActivityAndFinish, so this screen closes whenever
 * another one opens, including on back.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LivnessWork.CaptureNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.R;

import java.util.List;

/**
 * AttendanceDashboardNagarNigamJhansiActivity is the dashboard screen
 * for Nagar Nigam Jhansi.
 *
 * We use this screen for capturing face and take attendance.
 */
public class AttendanceDashboardNagarNigamJhansiActivity extends AppCompatActivity {

    // ################### Class Initialization #################
    private Animation animation;
    /**
     * The empty default keeps the later "Special" comparison false when no extra was passed.
     */
    private String forWhat = "";
    /**
     * Loaded once in onCreate and never refreshed. It stays null if the database read fails, and
     * then the profile and attendance cards silently do nothing.
     */
    private Trainee trainee;



    // ################### XML Initialization #################
    private CardView cv_ProfileCreation, cv_TakeAttendance, cv_AttendanceReport;
    private TextView Tv_forVersion;

    // ################### Overridden Methods #################

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dashboard_nagarnigamjhansi);

        setupActionBar();
        // Views must be bound before setupVersionInfo and setupAnimation touch them and before
        // listeners are attached, so this call has to stay ahead of those steps.
        FindByIds();
        getIntentExtras();
        setupVersionInfo();
        setupAnimation();
        loadTraineeDetails();
        setupClickListeners();
    }

    /**
     * Configure action bar with title and back navigation.
     */
    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.action_bar_drawable)
            );
        }
        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorPrimaryDark)
        );
    }

    /**
     * Extract data from intent extras.
     */
    private void getIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The two-argument getString yields "" when the key is absent, so this path never
            // leaves forWhat null.
            forWhat = bundle.getString("forWhat", "");
        }
    }

    /**
     * Show the app version name.
     */
    private void setupVersionInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Tv_forVersion.setText("Version : " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Tv_forVersion.setText("Version : N/A");
        }
    }

    /**
     * Apply animation to cards.
     */
    private void setupAnimation() {
        // One Animation instance is shared by all three cards, so they run on the same timing and
        // slide in together.
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        cv_ProfileCreation.setAnimation(animation);
        cv_TakeAttendance.setAnimation(animation);
        cv_AttendanceReport.setAnimation(animation);
    }

    /**
     * Load trainee details from database.
     */
    private void loadTraineeDetails() {
        DataSources ds = new DataSources(this);
        try {
            // Exceptions are only printed. close runs in finally whether or not open succeeded.
            ds.open();
            trainee = ds.getTraineeDetails();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ds.close();
        }
    }

    /**
     * Setup click listeners for cards.
     */
    private void setupClickListeners() {

        cv_ProfileCreation.setOnClickListener(v -> handleProfileCreation());

        cv_TakeAttendance.setOnClickListener(v -> handleTakeAttendance());

        cv_AttendanceReport.setOnClickListener(v -> handleAttendanceReport());
    }

    /**
     * Handle profile creation card click.
     */
    private void handleProfileCreation() {
        // The capture screen receives both ID and name as extras, so a record missing either one
        // ends the click with no feedback.
        if (trainee == null || trainee.getTraineeID() == null || trainee.getTaineeName() == null) {
            return;
        }

        List<tbl_ProfilePhoto> profilePhotoList = getProfilePhotos(trainee.getTraineeID());

        // A null list, which getProfilePhotos returns on a database error, is treated the same as
        // no photos and leads to face capture.
        if (profilePhotoList != null && !profilePhotoList.isEmpty()) {
            // At least one stored photo means a profile already exists. Only a confirmation dialog
            // is shown, and the user stays on this screen.
            showSweetDialog(getString(R.string.face_capture_take_attendance));
        } else {
            navigateToCaptureActivity();
        }
    }

    /**
     * Handle take attendance card click.
     */
    private void handleTakeAttendance() {
        if (trainee == null || trainee.getTraineeID() == null) {
            return;
        }

        List<tbl_ProfilePhoto> profilePhotoList = getProfilePhotos(trainee.getTraineeID());

        if (profilePhotoList != null && !profilePhotoList.isEmpty()) {
            // Attendance opens only when a profile photo exists. The trainee's own ID and the
            // self-attendance markers are passed along.
            Intent intent = new Intent(this, MapAttendanceNagarNigamJhansiActivity.class);
            intent.putExtra("TeacherAttendance", "Self");
            intent.putExtra("TeacherId", trainee.getTraineeID());
            intent.putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");
            // The Special mode is forwarded only when this screen received it. The match ignores
            // case, so "special" also passes.
            if ("Special".equalsIgnoreCase(forWhat)) {
                intent.putExtra("forWhat", "Special");
            }
            startActivityAndFinish(intent);
        } else {
            // No stored photo, or a failed query, routes the user through a dialog whose OK button
            // opens face capture.
            showProfileExpiredDialog();
        }
    }

    /**
     * Navigate to Attendance Report.
     */
    private void handleAttendanceReport() {
        Intent intent = new Intent(this, DaywiseReportNagarNigamJhansiActivity.class);
        // The transition override is applied before the report screen starts and this one
        // finishes.
        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
        startActivityAndFinish(intent);
    }

    /**
     * Get profile photos from database.
     */
    private List<tbl_ProfilePhoto> getProfilePhotos(String traineeId) {
        DataSources ds = new DataSources(this);
        try {
            ds.open();
            // Returns whatever list the data source gives for this ID. Null comes back only when
            // an exception was caught, and the connection is closed in finally either way.
            return ds.getListOf_tbl_ProfilePhotoDataMaster(traineeId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            ds.close();
        }
    }

    /**
     * Show common success dialog.
     */
    private void showSweetDialog(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(message);
        dialog.setCancelable(false);
        dialog.setConfirmButton(getString(R.string.ok_new), sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation());
        dialog.show();
    }

    /**
     * Show profile expired message.
     */
    private void showProfileExpiredDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        // Fixed Hindi title, shown when no profile photo is found at attendance time.
        dialog.setTitleText("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
        dialog.setCancelable(false);
        dialog.setConfirmButton(getString(R.string.ok_new), sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            // Capture opens only after the user confirms, because the dialog cannot be cancelled.
            navigateToCaptureActivity();
        });
        dialog.show();
    }

    /**
     * Navigate to CaptureNagarNigamJhansiActivity.
     */
    private void navigateToCaptureActivity() {
        // Guards direct calls. Both current callers already return early when trainee is null.
        if (trainee == null) return;

        Intent intent = new Intent(this, CaptureNagarNigamJhansiActivity.class);
        intent.putExtra("Name", trainee.getTaineeName());
        intent.putExtra("TeacherID", trainee.getTraineeID());
        // Tells the capture screen it was opened from this dashboard, alongside the trainee's
        // name, ID and designation.
        intent.putExtra("Forwhat", "TrainerDashboard");
        intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());

        startActivityAndFinish(intent);
    }

    /**
     * Start new activity and close current one.
     */
    private void startActivityAndFinish(Intent intent) {
        // If the target is already on the stack, CLEAR_TOP removes the activities above it. finish
        // then drops this screen, so back never returns here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Initialize XML views.
     */
    private void FindByIds() {
        cv_ProfileCreation = (CardView) findViewById(R.id.cv_ProfileCreation);
        cv_TakeAttendance = (CardView) findViewById(R.id.cv_TakeAttendance);
        cv_AttendanceReport = (CardView) findViewById(R.id.cv_AttendanceReport);
        Tv_forVersion = (TextView) findViewById(R.id.Tv_forVersion);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow reuses the back logic, which opens the main Nagar Nigam dashboard
            // instead of simply popping this screen.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always starts DashboardNagarNigamJhansiActivity and closes this screen, replacing
        // the default back behaviour.
        startActivityAndFinish(new Intent(this, DashboardNagarNigamJhansiActivity.class));
    }
}

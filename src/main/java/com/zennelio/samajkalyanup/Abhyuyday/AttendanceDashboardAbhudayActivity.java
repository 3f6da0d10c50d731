/*
 * Shows a three-card attendance dashboard for the trainee stored in the local database and sends
 * each tap to the next screen. onCreate binds the views before anything uses them, reads the
 * optional forWhat extra, and loads the trainee once into a field. Only then does it wire the
 * click handlers, which all depend on that field. Profile creation and attendance both query the
 * trainee's stored profile photos: having no photos leads to face capture, while existing photos
 * lead to attendance on the map screen or to a notice. Every navigation, back included, starts the
 * target with new-task and clear-top flags and then finishes this screen.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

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
import com.zennelio.samajkalyanup.LivnessWork.CaptureAbhudayActivity;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AttendanceDashboardAbhudayActivity extends AppCompatActivity {

    /**
     * Defaults to empty so the equalsIgnoreCase check in handleTakeAttendance is false when no
     * extra was supplied; only the value Special, in any case, is passed onward.
     */
    private String forWhat = "";
    /**
     * Loaded once in onCreate and stays null if the database read throws; while it is null the
     * profile and attendance cards do nothing when tapped.
     */
    private Trainee trainee;

    // UI Components
    private CardView cv_ProfileCreation;
    private CardView cv_TakeAttendance;
    private CardView cv_AttendanceReport;
    private TextView Tv_forVersion;
    /**
     * A single Animation instance is attached to all three cards, so they slide in together.
     */
    private Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dashboard_abhuday);

        // Order matters: FindByIds must run before the version, animation and listener steps that
        // use the view fields, and the trainee is loaded before listeners exist so any tap sees
        // it.
        setupActionBar();
        FindByIds();
        getIntentExtras();
        setupVersionInfo();
        setupAnimation();
        loadTraineeDetails();
        setupClickListeners();
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void getIntentExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            forWhat = b.getString("forWhat", "");
        }
    }

    private void setupVersionInfo() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            Tv_forVersion.setText("Version : " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the label shows a placeholder instead of staying blank.
            e.printStackTrace();
            Tv_forVersion.setText("Version : N/A");
        }
    }

    private void setupAnimation() {
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        cv_ProfileCreation.setAnimation(animation);
        cv_TakeAttendance.setAnimation(animation);
        cv_AttendanceReport.setAnimation(animation);
    }

    private void loadTraineeDetails() {
        DataSources dataSources = new DataSources(this);
        // The connection is closed in finally whether or not the read throws; an exception leaves
        // trainee null.
        try {
            dataSources.open();
            trainee = dataSources.getTraineeDetails();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSources.close();
        }
    }

    private void setupClickListeners() {
        cv_ProfileCreation.setOnClickListener(v -> handleProfileCreation());
        cv_TakeAttendance.setOnClickListener(v -> handleTakeAttendance());
        cv_AttendanceReport.setOnClickListener(v -> handleAttendanceReport());
    }

    private void handleProfileCreation() {
        // Both ID and name are required because the capture screen is given the name; a missing
        // field makes the tap a silent no-op.
        if (trainee == null || trainee.getTraineeID() == null || trainee.getTaineeName() == null) {
            return;
        }

        List<tbl_ProfilePhoto> photoList = getProfilePhotos(trainee.getTraineeID());

        // A null list from a failed query is treated like no photos, so the user goes to capture;
        // when photos exist there is no navigation, only a dismiss-only notice.
        if (photoList == null || photoList.isEmpty()) {
            navigateToCaptureActivity();
        } else {
            showSweetDialog(getString(R.string.face_capture_take_attendance));
        }
    }

    private void handleTakeAttendance() {
        if (trainee == null || trainee.getTraineeID() == null) {
            return;
        }

        List<tbl_ProfilePhoto> photoList = getProfilePhotos(trainee.getTraineeID());

        // The cases are inverted here: photos allow attendance, while a null or empty list shows
        // the re-create prompt, whose OK button leads to capture.
        if (photoList != null && !photoList.isEmpty()) {
            Intent intent = new Intent(AttendanceDashboardAbhudayActivity.this,
                    MapAttendanceAbhudayActivity.class);
            // The mode extra uses the key Forwhat with a capital F, while the optional marker
            // below uses forWhat; these are two distinct keys.
            intent.putExtra("TeacherAttendance", "Self");
            intent.putExtra("TeacherId", trainee.getTraineeID());
            intent.putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");

            // The Special marker is forwarded only when this screen itself received it.
            if ("Special".equalsIgnoreCase(forWhat)) {
                intent.putExtra("forWhat", "Special");
            }

            startActivityAndFinish(intent);
        } else {
            showProfileExpiredDialog();
        }
    }

    private void handleAttendanceReport() {
        Intent intent = new Intent(AttendanceDashboardAbhudayActivity.this,
                DaywiseReportAbhudayActivity.class);
        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
        startActivityAndFinish(intent);
    }

    /**
     * Opens and closes its own connection on every call and returns null instead of throwing, so
     * callers see a failure as an absent list.
     */
    private List<tbl_ProfilePhoto> getProfilePhotos(String traineeId) {
        DataSources dataSources = new DataSources(this);
        try {
            dataSources.open();
            return dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            dataSources.close();
        }
    }

    private void showSweetDialog(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(
                AttendanceDashboardAbhudayActivity.this,
                SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(message);
        // Not cancelable, so the dialog closes only through its confirm button.
        dialog.setCancelable(false);
        dialog.setConfirmButton(getString(R.string.ok_new),
                SweetAlertDialog::dismissWithAnimation);
        dialog.show();
    }

    private void showProfileExpiredDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(
                this, SweetAlertDialog.SUCCESS_TYPE);
        // Fixed Hindi title asking the user to create the profile again.
        dialog.setTitleText("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
        dialog.setCancelable(false);
        // Capture starts only after the user confirms, and that navigation finishes this activity.
        dialog.setConfirmButton(getString(R.string.ok_new), sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            navigateToCaptureActivity();
        });
        dialog.show();
    }

    private void navigateToCaptureActivity() {
        // Returns without navigating when no trainee is loaded, which also covers the dialog path.
        if (trainee == null) return;

        Intent intent = new Intent(AttendanceDashboardAbhudayActivity.this,
                CaptureAbhudayActivity.class);
        intent.putExtra("Name", trainee.getTaineeName());
        intent.putExtra("TeacherID", trainee.getTraineeID());
        intent.putExtra("Forwhat", "TrainerDashboard");
        intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
        startActivityAndFinish(intent);
    }

    private void startActivityAndFinish(Intent intent) {
        // With NEW_TASK plus CLEAR_TOP and the finish() call, this dashboard does not stay on the
        // back stack; if the target already sits lower in the task, the activities above it are
        // cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void FindByIds() {
        cv_ProfileCreation = findViewById(R.id.cv_ProfileCreation);
        cv_TakeAttendance = findViewById(R.id.cv_TakeAttendance);
        cv_AttendanceReport = findViewById(R.id.cv_AttendanceReport);
        Tv_forVersion = findViewById(R.id.Tv_forVersion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the custom back navigation, and the super call still runs afterward.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it opens DashboardAbhudayActivity explicitly
        // instead of popping the stack.
        startActivityAndFinish(
                new Intent(AttendanceDashboardAbhudayActivity.this,
                        DashboardAbhudayActivity.class));
    }
}

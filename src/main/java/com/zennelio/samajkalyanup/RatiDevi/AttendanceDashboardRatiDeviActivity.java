/*
 * Shows the attendance dashboard for the logged-in trainee and sends each card tap to another
 * screen. onCreate reads an optional "forWhat" extra and refills the shared web API URL from
 * preferences when it is empty. It also loads the trainee record once from the local database into
 * a field that every click handler reads. Both attendance cards check the trainee's stored profile
 * photos again at tap time: with photos they open the map attendance screen, and without them the
 * user is sent to face capture. Every navigation from here finishes this activity, and back always
 * goes to the main dashboard.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.DaywiseReportActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

public class AttendanceDashboardRatiDeviActivity extends AppCompatActivity {
    private CardView cv_ProfileCreation, cv_TakeAttendance, cv_TakeAttendanceNight, cv_AttendanceReport;
    private TextView Tv_forVersion;
    private Animation animation;
    private Trainee trainee;
    /**
     * Starts empty and is replaced by the intent extra. Only the value "Special", matched
     * case-insensitively, changes behaviour: it hides the night card and is passed on to the day
     * attendance screen.
     */
    private String forWhat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_ratidevi_dashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        FindViewByIds();

        Bundle  extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Bundle.getString returns null when the key is missing, which overwrites the
                // empty default, so every later use tests for null before comparing.
                forWhat = extras.getString("forWhat");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // In "Special" mode only day attendance is offered, so the night card is removed from the
        // layout.
        if (forWhat != null && forWhat.equalsIgnoreCase("Special")) {
            cv_TakeAttendanceNight.setVisibility(View.GONE);
        }

        // The static URL is shared with the web API class. When it is null or empty, it is read
        // back from the "ApiURL" preferences under key "URL", and it stays null if nothing was
        // stored.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences pref = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = pref.getString("URL", null);
        }
        // The package's own version name feeds the version label set below.
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pinfo.versionName;
        // One animation instance is attached to all four cards, so they slide in together.
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        cv_ProfileCreation.setAnimation(animation);
        cv_TakeAttendance.setAnimation(animation);
        cv_TakeAttendanceNight.setAnimation(animation);
        cv_AttendanceReport.setAnimation(animation);


        // The trainee is read once here. The click handlers below use this loaded object rather
        // than querying the database again.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        Tv_forVersion.setText("Version : " + versionName);
        cv_ProfileCreation.setOnClickListener((View v) -> {
            // The tap does nothing unless the trainee has both a name and an ID.
            if (trainee.getTaineeName() != null) {
                if (trainee.getTraineeID() != null) {
                            DataSources dw = new DataSources(this);
                            dw.open();
                            List<tbl_ProfilePhoto> profilePhotos = dw.getListOf_tbl_ProfilePhotoDataMaster(trainee.getTraineeID());
                            dw.close();

                            // Stored photos mean a profile already exists, so only a confirmation
                            // dialog is shown. With no photos, face capture opens with the name,
                            // ID, designation and the "TrainerDashboard" mode.
                            if (profilePhotos != null && profilePhotos.size() > 0) {
                                SweetAlertDialog faceshow = new SweetAlertDialog(AttendanceDashboardRatiDeviActivity.this);
                                faceshow.setTitleText(getResources().getString(R.string.face_capture_take_attendance));
                                faceshow.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                faceshow.setCancelable(false);
                                faceshow.setConfirmButton(getResources().getString(R.string.ok_new), Dailog -> Dailog.dismissWithAnimation());
                                faceshow.show();
                            } else {
                                Intent profile = new Intent(this, CaptureRatiDeviActivity.class);
                                profile.putExtra("Name", trainee.getTaineeName());
                                profile.putExtra("TeacherID", trainee.getTraineeID());
                                profile.putExtra("Forwhat", "TrainerDashboard");
                                profile.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                                // The new screen replaces this dashboard: the intent clears the
                                // top of the task and this activity finishes, so back from capture
                                // does not land here.
                                profile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                profile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(profile);
                                finish();
                            }
                }
            }
        });


        // Photos are read again on each tap, so a profile created on the capture screen counts the
        // next time this screen is opened.
        cv_TakeAttendance.setOnClickListener((View v) -> {

            DataSources dw = new DataSources(this);
            dw.open();
            List<tbl_ProfilePhoto> profilePhotos = dw.getListOf_tbl_ProfilePhotoDataMaster(trainee.getTraineeID());
            dw.close();

            if (profilePhotos != null && profilePhotos.size() > 0) {
                Intent mainpage = new Intent(this, MapAttendanceRatiDeviActivity.class);
                // "Self" marks day attendance. The night handler sends "SelfNight" with the same
                // other extras, except that it never passes on forWhat.
                mainpage.putExtra("TeacherAttendance", "Self");
                mainpage.putExtra("TeacherId", trainee.getTraineeID());
                mainpage.putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");
                if (forWhat != null && forWhat.equalsIgnoreCase("Special")) {
                    mainpage.putExtra("forWhat", "Special");
                }
                mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainpage);
                finish();
            } else {

                // With no stored photos, a non-cancelable dialog shows a fixed Hindi message.
                // Confirming opens face capture with the same extras the profile card sends.
                SweetAlertDialog dailogPID2 = new SweetAlertDialog(AttendanceDashboardRatiDeviActivity.this);
                dailogPID2.setTitleText("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                dailogPID2.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                dailogPID2.setCancelable(false);
                dailogPID2.setConfirmButton(getResources().getString(R.string.ok_new), Dailog -> {
                    Dailog.dismissWithAnimation();
                    Intent profile = new Intent(this, CaptureRatiDeviActivity.class);
                    profile.putExtra("Name", trainee.getTaineeName());
                    profile.putExtra("TeacherID", trainee.getTraineeID());
                    profile.putExtra("Forwhat", "TrainerDashboard");
                    profile.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                    profile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    profile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(profile);
                    finish();
                });
                dailogPID2.show();
            }
        });



        // Mirrors the day handler. The differences are the "SelfNight" value and that "Special"
        // mode is never passed on.
        cv_TakeAttendanceNight.setOnClickListener((View v) -> {
            DataSources dw = new DataSources(this);
            dw.open();
            List<tbl_ProfilePhoto> profilePhotos = dw.getListOf_tbl_ProfilePhotoDataMaster(trainee.getTraineeID());
            dw.close();

            if (profilePhotos != null && profilePhotos.size() > 0) {
                Intent mainpage = new Intent(this, MapAttendanceRatiDeviActivity.class);
                mainpage.putExtra("TeacherAttendance", "SelfNight");
                mainpage.putExtra("TeacherId", trainee.getTraineeID());
                mainpage.putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");
                mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainpage);
                finish();
            } else {

                SweetAlertDialog dailogPID2 = new SweetAlertDialog(AttendanceDashboardRatiDeviActivity.this);
                dailogPID2.setTitleText("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                dailogPID2.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                dailogPID2.setCancelable(false);
                dailogPID2.setConfirmButton(getResources().getString(R.string.ok_new), Dailog -> {
                    Dailog.dismissWithAnimation();
                    Intent profile = new Intent(this, CaptureRatiDeviActivity.class);
                    profile.putExtra("Name", trainee.getTaineeName());
                    profile.putExtra("TeacherID", trainee.getTraineeID());
                    profile.putExtra("Forwhat", "TrainerDashboard");
                    profile.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                    profile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    profile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(profile);
                    finish();
                });
                dailogPID2.show();
            }
        });



        // The report screen always receives forWhat "Special", whatever value this screen
        // received.
        cv_AttendanceReport.setOnClickListener((View v) -> {
            Intent reportpage = new Intent(AttendanceDashboardRatiDeviActivity.this, DaywiseReportActivity.class);
            reportpage.putExtra("forWhat", "Special");
            overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(reportpage);
            finish();
        });

    }


    /**
     * Must run before anything else in onCreate touches the cards or the label, because the
     * listeners and animations are set on these fields.
     */
    private void FindViewByIds() {
        cv_ProfileCreation = findViewById(R.id.cv_ProfileCreation);
        cv_TakeAttendance = findViewById(R.id.cv_TakeAttendance);
        cv_TakeAttendanceNight = findViewById(R.id.cv_TakeAttendanceNight);
        cv_AttendanceReport = findViewById(R.id.cv_AttendanceReport);
        Tv_forVersion = findViewById(R.id.Tv_forVersion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow runs the same back logic, and the call still falls through to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The main dashboard is then started explicitly with
        // clear-top, so back always lands there whatever lies beneath this screen in the stack.
        super.onBackPressed();

        Intent mainpage = new Intent(AttendanceDashboardRatiDeviActivity.this, DashboardRatideviActivity.class);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainpage);
        finish();
    }
}

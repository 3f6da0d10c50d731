/*
 * Shows the attendance dashboard for the trainee stored in the local database, with cards for
 * profile creation, day attendance, night attendance and a day-wise report. onCreate reads the
 * optional "forWhat" extra, refills CallWebApi.url from preferences when it is empty, loads the
 * trainee once, and then wires up the cards. At click time, the three capture and attendance cards
 * re-query the trainee's profile photo rows. When a photo exists, the profile card only reports it
 * and the attendance cards open MapAttendanceActivity; when none exists, each card leads to
 * CaptureActivity. Every navigation finishes this activity, and both back paths go to
 * DashboardActivity.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd;

import android.content.Context;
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

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapAttendanceActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

public class AttendanceDashboardActivity extends AppCompatActivity {

    private CardView cv_ProfileCreation, cv_TakeAttendance, cv_AttendanceReport, cv_TakeAttendanceNight;
    private TextView Tv_forVersion;
    /**
     * Loaded once in onCreate and read by every click handler; it is not refreshed while the
     * activity is alive.
     */
    private Trainee trainee;
    private Animation animation;
    /**
     * Stays "" when the intent has no extras, but becomes null when extras exist without this key,
     * which is why later checks test for null.
     */
    private String forWhat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dashboard);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByIds();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                forWhat = bundle.getString("forWhat");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // "Special" mode, matched ignoring case, hides the night card; the day card also forwards
        // "Special" to MapAttendanceActivity.
        if(forWhat != null && forWhat.equalsIgnoreCase("Special")){
            cv_TakeAttendanceNight.setVisibility(View.GONE);
        }

        // The static URL is refilled from the "URL" key of the "ApiURL" preferences only when it
        // is null or empty. It stays null if that key was never saved.
        if(CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")){
            SharedPreferences pref = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            String Url = pref.getString("URL",null);
            CallWebApi.url = Url;
        }

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        // One Animation instance is set on all four cards so they slide in together.
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        cv_ProfileCreation.setAnimation(animation);
        cv_TakeAttendance.setAnimation(animation);
        cv_TakeAttendanceNight.setAnimation(animation);
        cv_AttendanceReport.setAnimation(animation);

        // The database is opened only for this single read and closed straight after.
        DataSources dataSources = new DataSources(AttendanceDashboardActivity.this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        Tv_forVersion.setText("Version : " + version);

        cv_ProfileCreation.setOnClickListener(view -> {
            // The card acts only when both the trainee's name and ID are non-null; otherwise a tap
            // does nothing.
            if (trainee.getTaineeName() != null && trainee.getTraineeID() != null) {

                DataSources dataSources1 = new DataSources(AttendanceDashboardActivity.this);
                dataSources1.open();
                // The photo table is read at click time, not cached, so a capture saved since
                // onCreate is seen.
                List<tbl_ProfilePhoto> tbl_profilePhotoList = dataSources1.getListOf_tbl_ProfilePhotoDataMaster(trainee.getTraineeID());
                dataSources1.close();

                // An existing profile photo only produces a notice; this card does not allow a
                // recapture.
                if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(AttendanceDashboardActivity.this);
                    pDialog.setTitleText(getResources().getString(R.string.face_capture_take_attendance));
                    pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.setCancelable(false);
                    pDialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    });
                    pDialog.show();
                } else {
                    // Trainer capture sends the ID under "TeacherID" with "Forwhat" set to
                    // "TrainerDashboard".
                    Intent intent = new Intent(AttendanceDashboardActivity.this, CaptureActivity.class);
                    intent.putExtra("Name", trainee.getTaineeName());
                    intent.putExtra("TeacherID", trainee.getTraineeID());
                    intent.putExtra("Forwhat", "TrainerDashboard");
                    intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                    // CLEAR_TOP removes any activities above an existing CaptureActivity instance,
                    // and finish() removes this dashboard from the stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        cv_TakeAttendance.setOnClickListener(view -> {

            DataSources dataSources12 = new DataSources(AttendanceDashboardActivity.this);
            dataSources12.open();
            List<tbl_ProfilePhoto> tbl_profilePhotoList = dataSources12.getListOf_tbl_ProfilePhotoDataMaster(trainee.getTraineeID());
            dataSources12.close();

            if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {

                Intent intent = new Intent(AttendanceDashboardActivity.this, MapAttendanceActivity.class);
                // "Self" here and "SelfNight" on the night card are the only difference between
                // the two attendance launches, apart from the Special forwarding.
                intent.putExtra("TeacherAttendance", "Self");
                intent.putExtra("TeacherId", trainee.getTraineeID());
                intent.putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");
                if (forWhat != null && forWhat.equalsIgnoreCase("Special")){
                    intent.putExtra("forWhat","Special");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            } else {

                // With no photo rows, the trainee is asked to recreate the profile. The dialog is
                // not cancelable, so confirming, which goes to capture, is the only way out.
                SweetAlertDialog pDialog = new SweetAlertDialog(AttendanceDashboardActivity.this);
                pDialog.setTitleText("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                pDialog.setCancelable(false);
                pDialog.setConfirmButton(getResources().getString(R.string.ok_new), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        Intent intent = new Intent(AttendanceDashboardActivity.this, CaptureActivity.class);
                        intent.putExtra("Name", trainee.getTaineeName());
                        intent.putExtra("TeacherID", trainee.getTraineeID());
                        intent.putExtra("Forwhat", "TrainerDashboard");
                        intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                pDialog.show();

            }
        });

        cv_TakeAttendanceNight.setOnClickListener(view -> {
            DataSources dataSources13 = new DataSources(AttendanceDashboardActivity.this);
            dataSources13.open();
            List<tbl_ProfilePhoto> tbl_profilePhotoList = dataSources13.getListOf_tbl_ProfilePhotoDataMaster(trainee.getTraineeID());
            dataSources13.close();

            if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {

                Intent intent = new Intent(AttendanceDashboardActivity.this, MapAttendanceActivity.class);
                intent.putExtra("TeacherAttendance", "SelfNight");
                intent.putExtra("TeacherId", trainee.getTraineeID());
                intent.putExtra("Forwhat", "IsTrainerTakeAttendanceIndivisual");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                SweetAlertDialog pDialog = new SweetAlertDialog(AttendanceDashboardActivity.this);
                pDialog.setTitleText("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                pDialog.setCancelable(false);
                pDialog.setConfirmButton(getResources().getString(R.string.ok_new), sDialog -> {
                    sDialog.dismissWithAnimation();
                    Intent intent = new Intent(AttendanceDashboardActivity.this, CaptureActivity.class);
                    intent.putExtra("Name", trainee.getTaineeName());
                    intent.putExtra("TeacherID", trainee.getTraineeID());
                    intent.putExtra("Forwhat", "TrainerDashboard");
                    intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                });
                pDialog.show();
            }
        });

        // The report screen is opened with no extras.
        cv_AttendanceReport.setOnClickListener(view -> {

            Intent intent1 = new Intent(AttendanceDashboardActivity.this, DaywiseReportActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(intent1);
            finish();

        });
    }

    /**
     * Must run right after setContentView and before any card field is used.
     */
    private void FindViewByIds() {
        cv_ProfileCreation = (CardView) findViewById(R.id.cv_ProfileCreation);
        cv_TakeAttendance  = (CardView) findViewById(R.id.cv_TakeAttendance);
        cv_TakeAttendanceNight  = (CardView) findViewById(R.id.cv_TakeAttendanceNight);
        cv_AttendanceReport  = (CardView) findViewById(R.id.cv_AttendanceReport);
        Tv_forVersion  = (TextView) findViewById(R.id.Tv_forVersion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(AttendanceDashboardActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

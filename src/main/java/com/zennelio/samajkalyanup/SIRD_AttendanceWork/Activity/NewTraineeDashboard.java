/*
 * Presents two cards for a running training. One opens the trainee attendance screen and is gated
 * on camera and fine-location permission; the other opens the monthly attendance report. The
 * RunTraining, forWhat and Post values received in the intent are forwarded to whichever screen
 * opens, and both clicks finish this activity. Back navigation reapplies the stored language and
 * returns to TrainingScheduleActivity in a cleared task.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;

public class NewTraineeDashboard extends AppCompatActivity {

    CardView Card_ForRunningTrainingAttendance,Card_ForRunningAttendanceReport;
    RunTraining runTraining;
    /**
     * forWhat and Post arrive in the intent and are only passed along to the next screen.
     */
    String forWhat;
    String Post="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_trainee_dashboard);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee_dashboard));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        // Views must be found before AllClickListener attaches listeners to them.
        FindViewById();
        // The stored language is reapplied only when it is "hi" or "en". Null or any other value
        // leaves the locale untouched.
        GlobalClass.Lang = LanguageUtils.getSelectedLanguage(NewTraineeDashboard.this);
        if (GlobalClass.Lang != null && GlobalClass.Lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(NewTraineeDashboard.this, (getBaseContext()), "hi");
        } else if (GlobalClass.Lang != null && GlobalClass.Lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(NewTraineeDashboard.this, (getBaseContext()), "en");
        }

        Intent intent=getIntent();
        Bundle extra=intent.getExtras();
        if(extra!=null){
            // The extras are read in order, so if the RunTraining cast throws, forWhat and Post
            // are never read and Post keeps its empty default.
            try {
                runTraining = (RunTraining) extra.getSerializable("obj");
                forWhat=intent.getStringExtra("forWhat");
                Post=intent.getStringExtra("Post");

            }catch (Exception e){
                e.printStackTrace();
            }


        }
        AllClickListener();
    }

    private void AllClickListener() {
        Card_ForRunningTrainingAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a permission missing, the click only shows the explanation dialog and stays
                // on this screen.
                if (isCameraAndLocationPermissionGranted()) {
                    Intent intent = new Intent(NewTraineeDashboard.this, TraineeStudentsMainSIRDActivity.class);
                    intent.putExtra("obj",runTraining);
                    intent.putExtra("Post", Post);
                    intent.putExtra("forWhat", forWhat);
                    // CLEAR_TOP plus NEW_TASK, then finish, so this dashboard is not kept beneath
                    // the attendance screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
        Card_ForRunningAttendanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report opens without any permission check. It receives the extra
                // "TraineeAttendanceReport" along with the same three values.
                Intent intent = new Intent(NewTraineeDashboard.this, MonthlyAttendanceReport.class);
                intent.putExtra("obj",runTraining);
                intent.putExtra("Post", Post);
                intent.putExtra("forWhat", forWhat);
                intent.putExtra("TraineeAttendanceReport", "TraineeAttendanceReport");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    private void FindViewById() {
        Card_ForRunningAttendanceReport=(CardView) findViewById(R.id.Card_ForRunningAttendanceReport);
        Card_ForRunningTrainingAttendance=(CardView) findViewById(R.id.Card_ForRunningTrainingAttendance);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity. The schedule screen is then started
        // with CLEAR_TASK and NEW_TASK, which clears the task it opens into. RunTraining is not
        // passed back.
        super.onBackPressed();

        String Lang = LanguageUtils.getSelectedLanguage(NewTraineeDashboard.this);
        if (Lang != null && Lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(NewTraineeDashboard.this, (getBaseContext()), "hi");
        } else if (Lang != null && Lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(NewTraineeDashboard.this, (getBaseContext()), "en");
        }
        Intent intent=new Intent(NewTraineeDashboard.this, TrainingScheduleActivity.class);
        intent.putExtra("Post",Post);
        intent.putExtra("forWhat",forWhat);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /* Checking permissions */
    private boolean isCameraAndLocationPermissionGranted() {
        // Check if both permissions are granted
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            // Both camera and fine location must be granted; either one missing falls to the
            // dialog branch.
            Log.v("Inspection TAG", "Permission Granted");
            return true;
        } else {
            // If permission is not granted

            showPermissionExplanationDialog();

            // No runtime permission request is made. The user must grant the permissions in system
            // settings and tap the card again.
            return false;
        }
    }

    /**
     * Offers to open settings or cancel; neither choice rechecks the permissions.
     */
    private void showPermissionExplanationDialog() {
        new AlertDialog.Builder(NewTraineeDashboard.this)
                .setTitle(getResources().getString(R.string.permission))
                .setMessage(getResources().getString(R.string.permission_message))
                .setPositiveButton(getResources().getString(R.string.goto_setting), (dialog, which) -> {
                    openAppSettings();
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    // Go to setting
    private void openAppSettings() {
        // Opens this app's details page in system settings using a "package" URI built from
        // getPackageName(). This activity stays open underneath.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = android.net.Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}

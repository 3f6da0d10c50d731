/*
 * Sets up the attendance dashboard. It loads the API base URL into the shared CallWebApi.url only
 * when no URL is set yet, shows the app's version name, and slides in two cards. Back navigation
 * replaces the whole task with DashboardActivity.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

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
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class TrainerAndTraineeAttendanceDashboardActivity extends AppCompatActivity {
    CardView cv_staffAttendance;
    CardView cv_TraineeAttendance;
    Animation animation;
    TextView Tv_forVersion;
    GridLayout GL_main;
    SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
    private RetrofitInterface apiRequest;
    Trainee user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_and_trainee_attendance_dashboard);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByIds();
        /****************************get url and device Id from sharedpreferences******************************************/
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences pref1 = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = pref1.getString("URL", null);
        }
        SharedPreferences prefDevId = this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        prefDevId.getString("DeviceID", "-1");
        prefDevId.getString("AccessToken", "0");

        PackageInfo pInfo = null;
        try {
            // Reads this app's own package info with no extra flags. Its versionName is shown as
            // "Version : " followed by the name.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        Tv_forVersion.setText("Version : " + version);


        // One Animation instance is shared by both cards, so they slide in together.
        animation= AnimationUtils.loadAnimation(TrainerAndTraineeAttendanceDashboardActivity.this, R.anim.slide_left);
        cv_staffAttendance.setAnimation(animation);
        cv_TraineeAttendance.setAnimation(animation);


        cv_staffAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        cv_TraineeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void FindViewByIds() {

        cv_staffAttendance=findViewById(R.id.cv_staffAttendance);
        cv_TraineeAttendance=findViewById(R.id.cv_TraineeAttendance);
        GL_main = findViewById(R.id.GL_main);
        Tv_forVersion = findViewById(R.id.Tv_forVersion);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is routed to onBackPressed, so both paths lead to the main
        // dashboard.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TASK together with NEW_TASK finishes every activity in the current task, this one
        // included, so DashboardActivity starts as the only screen. For that reason
        // super.onBackPressed() is not needed here.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

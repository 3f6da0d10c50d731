/*
 * Shows the hostel companion menu screen. On creation it sets up the action bar, reads the trainee
 * record from the local database, slides in the two menu tiles, shows the app version name, and
 * restores the shared web API address from preferences if it is unset. It then wires one tile to
 * the student face screen and the other to the meal report screen. Every launch here, including
 * back and up navigation to DashboardActivity, starts a fresh task that clears the current one, so
 * this screen is not left on the back stack.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class HostelCompanionDashboardActivity extends AppCompatActivity {

    TextView Tv_forVersion;
    LinearLayout ll_ForHostelStudentList, ll_ForHostelStudentListReport;
    /**
     * Filled once in onCreate from DataSources while the database is open.
     */
    Trainee Sa05details;
    /**
     * A single animation instance is attached to both tiles, so they slide in together.
     */
    Animation animation;

    CardView CV_ForHostelStudentList,CV_ForHostelStudentListReport;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_companion_dashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.hostel_companion));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run right after setContentView and before any field use; otherwise the later
        // setAnimation and setText calls hit null views.
        findViewByIds();

        DataSources dataSources = new DataSources(this);

        // The database is opened only around the one query and closed straight after it, and the
        // read runs on the main thread.
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        dataSources.close();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_ForHostelStudentList.setAnimation(animation);
        ll_ForHostelStudentListReport.setAnimation(animation);

        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        Tv_forVersion.setText(version);

//        Load the web API URL from preferences if it is not set
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sp = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = sp.getString("URL", null);
        }

        final SharedPreferences sp = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Missing entries fall back to "-1" for the device id and "0" for the access token.
        String DevId = sp.getString("DeviceID", "-1");
        String DeviceAccesstoken = sp.getString("AccessToken", "0");

//        for showing students list
        ll_ForHostelStudentList.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HostelCompanionDashboardActivity.this, HostelCompanionStudentFaceActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK wipes the current task, so the
                // new screen becomes its only activity and this dashboard is removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        ll_ForHostelStudentListReport.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HostelCompanionDashboardActivity.this, MealReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    /**
     * Casts each lookup to its widget type; an id missing from the inflated layout gives null, and
     * a different widget type throws ClassCastException.
     */
    private void findViewByIds() {
        Tv_forVersion = (TextView) findViewById(R.id.Tv_forVersion);
        ll_ForHostelStudentList = (LinearLayout) findViewById(R.id.ll_ForHostelStudentList);
        ll_ForHostelStudentListReport = (LinearLayout) findViewById(R.id.ll_ForHostelStudentListReport);
        CV_ForHostelStudentList = (CardView)findViewById(R.id.CV_ForHostelStudentList);
        CV_ForHostelStudentListReport  = (CardView)findViewById(R.id.CV_ForHostelStudentListReport);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated, so only the parent's result is returned.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow takes the same route as the back key, so both end on
        // DashboardActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

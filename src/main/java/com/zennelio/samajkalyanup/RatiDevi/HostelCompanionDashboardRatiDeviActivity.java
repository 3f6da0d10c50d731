/*
 * Shows the hostel companion dashboard with two tiles: one opens the student face screen and the
 * other opens the meal report. onCreate binds the views, loads the trainee record from the local
 * database, and gives both tiles one shared slide-in animation. Each tile launch clears the top of
 * the task and finishes this screen, and back returns to the main dashboard.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;

public class HostelCompanionDashboardRatiDeviActivity extends AppCompatActivity {
    Animation animation;
    LinearLayout ll_ForHostelStudentList, ll_ForHostelStudentListReport;
    CardView CV_ForHostelStudentList, CV_ForHostelStudentListReport;
    /**
     * Filled from the local database in onCreate. No code in this class reads it afterwards.
     */
    Trainee Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_companion_dashboard_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.hostel_companion));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();

        DataSources db = new DataSources(this);
        db.open();
        Sa05details = db.getTraineeDetails();
        db.close();


        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        // The animation and the click listeners are attached to the LinearLayouts; the CardViews
        // are looked up but nothing else is done with them.
        ll_ForHostelStudentList.setAnimation(animation);
        ll_ForHostelStudentListReport.setAnimation(animation);




        // Opens the student face screen with clear-top and new-task flags, then finishes, so this
        // dashboard is not left behind it.
        ll_ForHostelStudentList.setOnClickListener((View v) -> {
            Intent mainpage = new Intent(HostelCompanionDashboardRatiDeviActivity.this, HostelCompanionStudentFaceRatiDeviActivity.class);
            mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainpage);
            finish();
        });


        ll_ForHostelStudentListReport.setOnClickListener((View v) -> {

            // The report tile follows the same pattern and opens the meal report screen.
            Intent mainpage = new Intent(HostelCompanionDashboardRatiDeviActivity.this, MealReportRatiDeviActivity.class);
            mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainpage);
            finish();
        });

    }




    private void findViewByIds() {
        ll_ForHostelStudentList = findViewById(R.id.ll_ForHostelStudentList);
        ll_ForHostelStudentListReport = findViewById(R.id.ll_ForHostelStudentListReport);
        CV_ForHostelStudentList = findViewById(R.id.CV_ForHostelStudentList);
        CV_ForHostelStudentListReport = findViewById(R.id.CV_ForHostelStudentListReport);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow is routed to the same back logic as the hardware back button.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the main dashboard is started explicitly with
        // clear-top, so back always returns there.
        super.onBackPressed();

        Intent mainpage = new Intent(HostelCompanionDashboardRatiDeviActivity.this, DashboardRatideviActivity.class);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainpage);
        finish();
    }
}

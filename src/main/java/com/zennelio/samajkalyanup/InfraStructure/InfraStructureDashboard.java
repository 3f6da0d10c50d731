/*
 * Shows the infrastructure menu: four cards, each opening the screen for campuses, buildings,
 * building components or the component report. Each card starts its screen with CLEAR_TOP and
 * NEW_TASK flags and finishes this one. Back and the up arrow both return to DashboardNew.
 */
package com.zennelio.samajkalyanup.InfraStructure;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.R;

public class InfraStructureDashboard extends AppCompatActivity {

    /**
     * Each card is bound in findViewByIds and opens exactly one screen.
     */
    CardView cvBuildingComponentReport, cvBuildingComponents,
            cvManageCampus, cvBuilding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra_structure_dashboard);
        // getSupportActionBar() is used without a check, so the activity's theme must supply an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("इन्फ्रास्ट्रक्चर डैशबोर्ड");
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        findViewByIds();
        allClickListeners();
    }

    /**
     * Each card repeats one pattern: build an intent to its screen, add the flags, request the
     * fade and slide transition, start the screen, and finish this activity so it leaves the back
     * stack.
     */
    private void allClickListeners() {
        cvManageCampus.setOnClickListener(view -> {
            Intent i = new Intent(this, NewCampus.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(i);
            finish();
        });

        cvBuilding.setOnClickListener(view -> {
            Intent i = new Intent(this, NewBuilding.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(i);
            finish();
        });

        cvBuildingComponents.setOnClickListener(view -> {
            Intent i = new Intent(this, NewBuildingComponents.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(i);
            finish();
        });

        cvBuildingComponentReport.setOnClickListener(view -> {
            Intent i = new Intent(this, BuildingReportWithComponentDetails.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(i);
            finish();
        });


    }

    /**
     * These ids must exist in the layout set in onCreate; a missing one would leave a null card
     * for allClickListeners.
     */
    private void findViewByIds() {
        cvBuildingComponentReport = findViewById(R.id.cvBuildingComponentReport);

        cvBuildingComponents = findViewById(R.id.cvBuildingComponents);

        cvManageCampus = findViewById(R.id.cvManageCampus);
        cvBuilding = findViewById(R.id.cvBuilding);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        int id = item.getItemId();
        // The up arrow is routed through onBackPressed.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; then DashboardNew is started and this activity
        // finished.
        super.onBackPressed();
        Intent i = new Intent(this, DashboardNew.class);
        startActivity(i);
        finish();
    }
}

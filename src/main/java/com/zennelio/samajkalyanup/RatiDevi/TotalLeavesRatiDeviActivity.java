/*
 * Reads every stored leave from the local database once, in onCreate, and lists it in a
 * RecyclerView through AdapterForTotalLeaveRatiDevi. When no leaves are stored, a toast is shown
 * instead. The home arrow finishes the activity.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForTotalLeaveRatiDevi;

import java.util.List;

/**
 * Lists every stored leave with its status. It opens on top of LeaveApplicationRatiDeviActivity,
 * so back simply returns there.
 */
public class TotalLeavesRatiDeviActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_leaves_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.total_leave));
        }
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The database is closed right after this read, so the adapter works only from the list
        // already in memory.
        List<PreviousLeaves> previousLeavesList = dataSources.getList_PreviousLeavesReport();
        dataSources.close();
        // Both a null result and an empty list lead to the toast, and the RecyclerView is left
        // without an adapter.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {
            RecyclerView RV_forTotalLeave = findViewById(R.id.RV_forTotalLeave);
            RV_forTotalLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forTotalLeave.setAdapter(new AdapterForTotalLeaveRatiDevi(this, previousLeavesList));
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing pops this screen, so the screen that opened it shows again.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

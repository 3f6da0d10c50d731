/*
 * Lists the pending leaves stored in the local database. When there are none, it shows a dialog
 * that cannot be dismissed, whose only button leads to LeaveApplicationRatiDeviActivity. All data
 * is read once in onCreate and is not refreshed afterwards. The toolbar up arrow and the back key
 * both end on the same leave application screen, started with CLEAR_TOP.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForPendingLeaveRatiDevi;

import java.util.ArrayList;
import java.util.List;

public class PendingLeavesRatideviActivity extends AppCompatActivity {

    /**
     * The initial empty list is replaced by the database result, which may be null; both null and
     * empty lead to the no-data dialog.
     */
    List<PreviousLeaves> previousLeavesList = new ArrayList<>();
    RecyclerView RV_forPendingLeave;
    Trainee Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_leaves_ratidevi);
        // Views are looked up first, because the RecyclerView is used below.
        findIds();
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.pending_leave));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // The trainee details and pending leaves are read in a single open/close of the database.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        previousLeavesList = dataSources.getList_PendingLeavesReport();
        dataSources.close();
        if (previousLeavesList != null && previousLeavesList.size() > 0) {
            AdapterForPendingLeaveRatiDevi adapterForPendingLeave = new AdapterForPendingLeaveRatiDevi(this, previousLeavesList);
            RV_forPendingLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forPendingLeave.setHasFixedSize(true);
            // The adapter is set only when there are rows; otherwise the list stays without an
            // adapter behind the dialog.
            RV_forPendingLeave.setAdapter(adapterForPendingLeave);
        } else {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    .setCustomImage(R.drawable.sad_face);
            pDialog.setTitleText("\u0921\u093e\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e ..!!");
            // With cancelling and outside touches turned off, the confirm button is the only way
            // out of the dialog.
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            // The confirm action opens the leave application screen with CLEAR_TOP and finishes
            // this screen, just like the back key.
            pDialog.setConfirmButton("\u0920\u0940\u0915 \u0939\u0948", sweetAlertDialog -> {
                Intent i = new Intent(this, LeaveApplicationRatiDeviActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            });
        }
    }

    private void findIds() {
        RV_forPendingLeave = findViewById(R.id.RV_forPendingLeave);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the leave application screen is then
        // started explicitly rather than relying on the back stack.
        super.onBackPressed();
        Intent in = new Intent(PendingLeavesRatideviActivity.this, LeaveApplicationRatiDeviActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}

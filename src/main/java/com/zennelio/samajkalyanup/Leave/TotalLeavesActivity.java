/*
 * Lists the full leave history stored in the local database, or shows a blocking dialog that
 * returns the user to LeaveApplicationActivity when there is none. onCreate opens DataSources only
 * long enough to read that list and closes it before any views are filled. The toolbar arrow and
 * back key both go through onBackPressed, which reopens LeaveApplicationActivity and finishes this
 * screen.
 */
package com.zennelio.samajkalyanup.Leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Leave.Adapter.AdapterForTotalLeave;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class TotalLeavesActivity extends AppCompatActivity {

    RecyclerView RV_forTotalLeave;

    LinearLayout ll_forDataNotFound;

    List<PreviousLeaves> previousLeavesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_leaves);
        // findIds has to follow setContentView and come before the branch below, because that
        // branch uses the RecyclerView field.
        findIds();
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.total_leave));
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // This is the only database read here; unlike the approved, pending and rejected screens,
        // no trainee record is loaded.
        previousLeavesList = dataSources.getList_PreviousLeavesReport();
        dataSources.close();
        // A null result and an empty list both lead to the dialog, so AdapterForTotalLeave always
        // receives at least one row.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {

            AdapterForTotalLeave adapter = new AdapterForTotalLeave(this, previousLeavesList);
            RV_forTotalLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forTotalLeave.setHasFixedSize(true);
            RV_forTotalLeave.setAdapter(adapter);
        }else {
            final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setCustomImage(R.drawable.sad_face);
            dialog.setTitleText("डाटा नहीं मिला ..!!");
            dialog
                    .setCancelable(false);
            // The dialog ignores both the back key and outside taps, so the confirm button is the
            // one exit.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(TotalLeavesActivity.this, LeaveApplicationActivity.class);
                    // CLEAR_TOP brings an existing LeaveApplicationActivity forward and clears
                    // screens above it. finish() also closes this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void findIds() {
        RV_forTotalLeave=findViewById(R.id.RV_forTotalLeave);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is routed through onBackPressed so both back routes reach the same
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped. Back always starts LeaveApplicationActivity with
        // clearing flags and then finishes this screen.
        Intent intent = new Intent(this, LeaveApplicationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

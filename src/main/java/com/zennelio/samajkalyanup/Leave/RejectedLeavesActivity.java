/*
 * Lists the rejected leaves held in the local database, or, with nothing to show, a blocking
 * dialog leading back to LeaveApplicationActivity. onCreate reads the trainee record and the
 * rejected-leave list in one open/close of DataSources and branches on whether the list has
 * entries. Both back routes go through onBackPressed, which starts LeaveApplicationActivity
 * instead of returning to the previous screen.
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
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Adapter.AdapterForRejectedLeave;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class RejectedLeavesActivity extends AppCompatActivity {

    RecyclerView RV_forRejectedLeave;
    Trainee Sa05details;
    LinearLayout ll_forDataNotFound;

    List<PreviousLeaves> previousLeavesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected_leaves);
        // The views must be looked up after setContentView and before the branch below, which
        // calls methods on the RecyclerView field.
        findIds();
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.rejected_leave));
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        // The database is opened, read twice and closed before any UI branching, so no connection
        // stays open while the list or dialog is on screen.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        previousLeavesList = dataSources.getList_RejectedLeavesReport();
        dataSources.close();
        // A null list and an empty list are handled the same way, by the dialog branch.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {

            AdapterForRejectedLeave adapter = new AdapterForRejectedLeave(this, previousLeavesList);
            RV_forRejectedLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forRejectedLeave.setHasFixedSize(true);
            RV_forRejectedLeave.setAdapter(adapter);
        }else {
            final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setCustomImage(R.drawable.sad_face);
            dialog.setTitleText("डाटा नहीं मिला ..!!");
            dialog
                    .setCancelable(false);
            // Cancel and outside-touch dismissal are both disabled, leaving the confirm button as
            // the only way to close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(RejectedLeavesActivity.this, LeaveApplicationActivity.class);
                    // With CLEAR_TOP, an existing LeaveApplicationActivity in the task is brought
                    // forward and anything above it is removed. finish() then closes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void findIds() {
        RV_forRejectedLeave=findViewById(R.id.RV_forRejectedLeave);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is mapped to the same handler as the back key, and super still
        // supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Default back handling is skipped. This always navigates to LeaveApplicationActivity and
        // finishes, whatever screen opened this one.
        Intent intent = new Intent(this, LeaveApplicationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Lists the pending leaves read from the local database, or, if none are found, shows a dialog
 * whose button leads back to LeaveApplicationActivity. onCreate opens DataSources once to read the
 * trainee record and the pending-leave list, then closes it before building any views. Back
 * navigation from the toolbar arrow or the back key is redirected to LeaveApplicationActivity and
 * does not pop the stack.
 */
package com.zennelio.samajkalyanup.Leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Adapter.AdapterForPendingLeave;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class PendingLeavesActivity extends AppCompatActivity {
    RecyclerView RV_forPendingLeave;
    Trainee Sa05details;

    /**
     * This initial empty list is replaced in onCreate by whatever DataSources returns, which may
     * be null.
     */
    List<PreviousLeaves> previousLeavesList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_leaves);
        // The RecyclerView has to be looked up here, after the layout is inflated, because the
        // adapter branch below uses it directly.
        findIds();
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.pending_leave));
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        previousLeavesList = dataSources.getList_PendingLeavesReport();
        dataSources.close();
        // Null and zero-size results both fall to the dialog, so AdapterForPendingLeave is only
        // built with at least one leave.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {

            AdapterForPendingLeave adapter = new AdapterForPendingLeave(this, previousLeavesList);
            RV_forPendingLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forPendingLeave.setHasFixedSize(true);
            RV_forPendingLeave.setAdapter(adapter);
        }else {
            final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setCustomImage(R.drawable.sad_face);
            dialog.setTitleText("डाटा नहीं मिला ..!!");
            dialog
                    .setCancelable(false);
            // Both cancel paths are switched off, so the only way to leave this dialog is its
            // confirm button, which navigates away.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(PendingLeavesActivity.this, LeaveApplicationActivity.class);
                    // CLEAR_TOP reuses an existing LeaveApplicationActivity in the task and
                    // discards screens above it. finish() also removes this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void findIds() {
        RV_forPendingLeave=findViewById(R.id.RV_forPendingLeave);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow delegates to onBackPressed so that both back routes reach the same
        // target.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // This replaces the default back behaviour. It always starts LeaveApplicationActivity with
        // clearing flags and then finishes, whatever screen came before.
        Intent intent = new Intent(this, LeaveApplicationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

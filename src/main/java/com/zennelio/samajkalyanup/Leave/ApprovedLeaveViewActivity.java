/*
 * Lists the approved leaves stored in the local database, or, when there are none, shows a
 * blocking dialog that returns the user to LeaveApplicationActivity. onCreate reads the trainee
 * record and the approved-leave list in a single open/close of DataSources, then picks a branch by
 * list size. The toolbar arrow and the system back key both end in onBackPressed, which also
 * returns to LeaveApplicationActivity.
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
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForApprovedLeaveRatiDevi;

import java.util.List;

public class ApprovedLeaveViewActivity extends AppCompatActivity {

    RecyclerView RV_forApprovedLeave;
    Trainee Sa05details;
    LinearLayout ll_forDataNotFound;

    List<PreviousLeaves> previousLeavesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_leave_view);

        // findIds has to run after setContentView and before the list branch below, because the
        // RecyclerView field is null until it is looked up in the inflated layout.
        findIds();
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.approved_leave));
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        previousLeavesList = dataSources.getList_ApproveLeavesReport();
        dataSources.close();
        // A null result and an empty list both take the dialog path, so the adapter never receives
        // an empty or null list.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {

            AdapterForApprovedLeaveRatiDevi adapter = new AdapterForApprovedLeaveRatiDevi(this, previousLeavesList);
            RV_forApprovedLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forApprovedLeave.setHasFixedSize(true);
            RV_forApprovedLeave.setAdapter(adapter);
        }else {
            final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setCustomImage(R.drawable.sad_face);
            dialog.setTitleText("डाटा नहीं मिला ..!!");
            // With cancel and outside-touch both turned off, neither the back key nor a tap beside
            // the dialog closes it, so the confirm button is the way out.
            dialog
                    .setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(ApprovedLeaveViewActivity.this, LeaveApplicationActivity.class);
                    // CLEAR_TOP removes any activities stacked above an existing
                    // LeaveApplicationActivity in the task, and finish() then drops this screen
                    // too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void findIds() {
        RV_forApprovedLeave=findViewById(R.id.RV_forApprovedLeave);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sending the home arrow to onBackPressed makes it land on the same screen as the back
        // key. Super is still called and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Instead of just closing, this screen starts
        // LeaveApplicationActivity with the same flags the dialog button uses, then finishes.
        Intent intent = new Intent(this, LeaveApplicationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

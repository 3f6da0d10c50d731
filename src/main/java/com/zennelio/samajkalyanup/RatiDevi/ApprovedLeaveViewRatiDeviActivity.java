/*
 * Lists approved leaves that are already stored in the local database, without any network call.
 * When the stored list is null or empty, a dialog that can't be cancelled replaces the list, and
 * its confirm button opens LeaveApplicationRatiDeviActivity. The back key and the toolbar home
 * arrow lead to that same screen.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import com.zennelio.samajkalyanup.Leave.Adapter.AdapterForApprovedLeave;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class ApprovedLeaveViewRatiDeviActivity extends AppCompatActivity {

    RecyclerView RV_forApprovedLeave;
    List<PreviousLeaves> previousLeavesList;
    Trainee Sa05details;
    LinearLayout ll_forDataNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_leave_view_ratidevi);

        // Must run before the RecyclerView is set up below, since that code dereferences
        // RV_forApprovedLeave.
        findIds();

        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.approved_leave));

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        DataSources dataSources  = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        previousLeavesList = dataSources.getList_ApproveLeavesReport();
        dataSources.close();

        // A null or empty stored list goes to the dialog branch instead of an empty RecyclerView.
        if (previousLeavesList != null && previousLeavesList.size() > 0){
            AdapterForApprovedLeave adapterForApprovedLeave = new AdapterForApprovedLeave(this,previousLeavesList);
            RV_forApprovedLeave.setLayoutManager(new LinearLayoutManager(this));
            RV_forApprovedLeave.setHasFixedSize(true);
            RV_forApprovedLeave.setAdapter(adapterForApprovedLeave);
        }else {
            SweetAlertDialog sweetAlertDialog;

            sweetAlertDialog    =  new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
            // Confirm returns to the leave application screen with CLEAR_TOP, so an existing
            // instance of it is reused, and this screen finishes.
            sweetAlertDialog.setConfirmButton("ठीक है", sweetDialog -> {

                Intent intent = new Intent(this, LeaveApplicationRatiDeviActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            });
        }
    }

    private void findIds(){
        RV_forApprovedLeave = (RecyclerView) findViewById(R.id.RV_forApprovedLeave);
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFound);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow goes through onBackPressed, so both exits reach the same screen.
        if (id == android.R.id.home) {
             onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the leave application screen is started explicitly with
        // CLEAR_TOP and NEW_TASK, and this activity finishes.
        super.onBackPressed();
        Intent intent = new Intent(this, LeaveApplicationRatiDeviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

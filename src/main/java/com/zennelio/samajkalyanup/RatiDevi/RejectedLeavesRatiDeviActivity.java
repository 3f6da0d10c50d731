/*
 * Shows the rejected leave records kept in the local store as a list. onCreate reads the trainee
 * details and the rejected-leave list through DataSources, closing the store before any view work.
 * A list with items is bound to the RecyclerView through its adapter. A null or empty list instead
 * opens a dialog that cannot be dismissed, whose confirm button opens
 * LeaveApplicationRatiDeviActivity. The Up arrow and Back go to that same screen.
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
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForRejectedLeaveRatiDevi;

import java.util.List;

public class RejectedLeavesRatiDeviActivity extends AppCompatActivity {
    RecyclerView RV_forRejectedLeave;

    LinearLayout ll_forDataNotFound;
    /**
     * Filled once in onCreate from the local store; null and empty are both handled by the dialog
     * branch.
     */
    List<PreviousLeaves> previousLeavesList;
    /**
     * Read from the local store but not used further in this class.
     */
    Trainee Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected_leaves_ratidevi);
        // Must run after setContentView, because findViewById searches only the inflated layout;
        // called earlier, both view fields would be null.
        findIds();
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.rejected_leave));
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        DataSources dataSources = new DataSources(RejectedLeavesRatiDeviActivity.this);
        // Both reads must happen between open and close; the store is closed as soon as they
        // finish.
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        previousLeavesList = dataSources.getList_RejectedLeavesReport();

        dataSources.close();

        // The null test comes first so size() is never called on null.
        if (previousLeavesList != null&&previousLeavesList.size()>0) {
            AdapterForRejectedLeaveRatiDevi adapterForRejectedLeaveRatiDevi = new AdapterForRejectedLeaveRatiDevi(RejectedLeavesRatiDeviActivity.this, previousLeavesList);
            RV_forRejectedLeave.setLayoutManager(new LinearLayoutManager(RejectedLeavesRatiDeviActivity.this));
            RV_forRejectedLeave.setHasFixedSize(true);
            RV_forRejectedLeave.setAdapter(adapterForRejectedLeaveRatiDevi);
        }
        else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
            // With both cancel options off, the confirm button is the only way to leave the
            // dialog.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
            sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent intent = new Intent(RejectedLeavesRatiDeviActivity.this, LeaveApplicationRatiDeviActivity.class);
                    // CLEAR_TOP removes any activities above an existing
                    // LeaveApplicationRatiDeviActivity in the task rather than stacking a new
                    // copy, and finish then drops this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void findIds() {
        RV_forRejectedLeave = (RecyclerView) findViewById(R.id.RV_forRejectedLeave);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is routed through onBackPressed so Up and Back follow the same path.
        if(item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the leave application screen is opened explicitly with
        // the same flags as the dialog path.
        Intent intent = new Intent(RejectedLeavesRatiDeviActivity.this, LeaveApplicationRatiDeviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}

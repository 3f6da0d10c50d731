/*
 * Shows the participants recorded under the stored trainee's TS_ID in a vertical list, or a
 * not-found panel and a toast when there are none. onCreate sets up the action bar and binds the
 * views, reads the trainee and its participant rows from DataSources in one open/close pass, then
 * hands the result to loadAdapter. Both the system back gesture and the toolbar up arrow end in
 * AlertForFinish, which swaps this screen for a fresh dashboard task.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter.AdapterForParticipant;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;

import java.util.List;

public class ParticipantActivity extends AppCompatActivity {

    RecyclerView rc_participant;

    AdapterForParticipant adapterForParticipant;
    LinearLayout ll_forDataNotFound,ll_forRvList;
    /**
     * Stays null when the trainee has no usable TS_ID, which loadAdapter treats the same as an
     * empty result.
     */
    List<TraineeDetails> traineeDetailsList;

    String Post_Id,Person_Id;

    Trainee trainee;

    String  Ts_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.participant));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));

        findViewById();
        // Enabled from creation, so every back press is taken here instead of the default finish.
        OnBackPressedCallback onBackPressedCallback=new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AlertForFinish();
            }
        };

        // Tying the callback to this activity's lifecycle removes it automatically once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this,onBackPressedCallback);

        DataSources dataSources = new DataSources(ParticipantActivity.this);
        dataSources.open();

        trainee = dataSources.getTraineeDetails();
        // A null or blank TS_ID skips the query, leaving Ts_Id and traineeDetailsList null.
        if (trainee.getTS_ID() != null && !trainee.getTS_ID().equalsIgnoreCase("")) {
            Ts_Id = trainee.getTS_ID();
            traineeDetailsList=dataSources.gettbl_Trainee(Ts_Id);
        }


        // The rows are already held in traineeDetailsList, so the database can be closed before
        // the adapter is built.
        dataSources.close();
        loadAdapter();
    }

    private void AlertForFinish()
    {
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task and makes the
        // dashboard its only entry.
        Intent intent = new Intent(ParticipantActivity.this, DashboardActivity_SIRD.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void findViewById()
    {
        rc_participant=findViewById(R.id.rc_participant);
        ll_forDataNotFound=findViewById(R.id.ll_forDataNotFound);
        ll_forRvList=findViewById(R.id.ll_forRvList);
    }

    private void  loadAdapter() {
        // A null list and a list of size 0 both fall to the not-found branch, so the RecyclerView
        // is never given an empty adapter.
        if (traineeDetailsList!=null && traineeDetailsList.size()>0) {
            ll_forDataNotFound.setVisibility(View.GONE);
            rc_participant.setLayoutManager(new LinearLayoutManager(ParticipantActivity.this));
            adapterForParticipant= new AdapterForParticipant(ParticipantActivity.this, traineeDetailsList);
            rc_participant.setHasFixedSize(true);
            rc_participant.setAdapter(adapterForParticipant);
            adapterForParticipant.notifyDataSetChanged();
        }else {
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(ParticipantActivity.this, "Person will not found!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home)
        {
            // onBackPressed passes through the back dispatcher, so the up arrow reaches the
            // registered callback and ends in AlertForFinish just as the back gesture does.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}

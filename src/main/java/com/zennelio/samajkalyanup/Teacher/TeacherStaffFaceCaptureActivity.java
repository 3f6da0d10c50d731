/*
 * Shows teacher records from the local database in a scrolling list, lets the user narrow them by
 * name as they type, and offers a button to the attendance screen. onCreate binds the views, loads
 * the records once through DataSources, and attaches an adapter over them. On every change to the
 * search text, filter builds a new adapter over a sublist, while traineeDetailsList keeps the full
 * set. The back key and the action-bar up arrow both lead to the dashboard.
 */
package com.zennelio.samajkalyanup.Teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherStaffFaceCaptureActivity extends AppCompatActivity {

    SearchView sv_data;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    LinearLayout ll_forDataNotFound, ll_forRvList;
    /**
     * The full record set. It is replaced in onCreate by the database result, which may be null,
     * and filter always reads from it, so clearing the search text brings every named record back.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    AdapterForTeacherListForFaceCapture adapterForFaceCapture;
    LinearLayoutCompat ll_main;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_staff_face_capture);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.teacher_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        // This must run before the animation and adapter setup below, because those use the views
        // bound here.
        FindViewByIds();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);
        DataSources ds = new DataSources(this);
        // The query runs between open and close, and the returned list is kept for the activity's
        // lifetime after the source is closed.
        ds.open();
        traineeDetailsList = ds.gettbl_teacherDetails();
        ds.close();
        // With no records, no adapter is attached, so the list stays blank and only the toast
        // tells the user.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
            adapterForFaceCapture = new AdapterForTeacherListForFaceCapture(TeacherStaffFaceCaptureActivity.this, traineeDetailsList, "TeacherFaceCapture");
            RV_forTraineeStudentsList.setHasFixedSize(true);
            RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
            adapterForFaceCapture.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "Teacher Data not found..!!", Toast.LENGTH_SHORT).show();
        }
        sv_data.setQueryHint(getResources().getString(R.string.teacher_name));


        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // This runs on every keystroke, including an empty query. An empty string is
                // contained in every name, so clearing the box shows all records that have a name
                // again.
                filter(newText);
                return false;
            }
        });

        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(TeacherStaffFaceCaptureActivity.this, TeacherTakeAttendanceActivity.class);
                // CLEAR_TOP together with finish() below means this screen does not stay behind
                // the attendance screen.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test on the trainee name, and records with a null
     * name are skipped. For example, the query "RA" becomes "ra", which matches "Kiran" and "Rani"
     * but not "Amit". If the full list is null or empty, the method does nothing and shows no
     * toast.
     */
    private void filter(String text) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                if (item.getTaineeName() != null) {
                    if (item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(item);
                        if (filteredList.size() > 0) {
                            // Each match rebuilds the adapter over the matches collected so far.
                            // The call at the end of the loop then decides what is finally shown.
                            this.buildRecyclerView(filteredList);
                        }
                    }
                }
            }
            // When nothing matches, an adapter over the empty list replaces the previous results,
            // so stale rows do not stay on screen.
            if (filteredList.isEmpty()) {
                this.buildRecyclerView(filteredList);
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                // The final adapter shows filteredList.
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                adapterForFaceCapture = new AdapterForTeacherListForFaceCapture(this, filteredList, "TeacherFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each call installs a new layout manager and a new adapter bound directly to the given list,
     * replacing whatever the RecyclerView showed before.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
        adapterForFaceCapture = new AdapterForTeacherListForFaceCapture(this, filteredList, "TeacherFaceCapture");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }


    private void FindViewByIds() {
        sv_data = (SearchView) findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = (AppCompatButton) findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = (RecyclerView) findViewById(R.id.RV_forTraineeStudentsList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        ll_main = findViewById(R.id.ll_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to onBackPressed, so both back paths open the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dashboard is started explicitly and this activity
        // is finished.
        super.onBackPressed();
        Intent special = new Intent(TeacherStaffFaceCaptureActivity.this, DashboardActivity.class);
        startActivity(special);
        finish();
    }
}

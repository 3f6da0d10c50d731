/*
 * Lists stored teachers for face capture with a name search and links to the attendance screen.
 * onCreate loads the records once through DataSources into traineeDetailsList. The search filter
 * narrows that list and builds a fresh AdapterForNagarNigamFaceCapture with the
 * "TeacherFaceCapture" argument each time. The button opens NagarNigamAttendanceActivity and
 * finishes this one, while Back and Up lead to DashboardNagarNigamJhansiActivity.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class NagarNigamFaceCaptureActivity extends AppCompatActivity {
    SearchView sv_data;
    Animation animation;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    AdapterForNagarNigamFaceCapture adapterForFaceCapture;
    LinearLayout ll_forDataNotFound, ll_forRvList;
    LinearLayoutCompat ll_main;
    /**
     * Full list, read once in onCreate; filter always searches this list rather than the subset on
     * screen, so deleting characters widens the results again.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nagarnigam_face_capture);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.teacher_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(NagarNigamFaceCaptureActivity.this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByIds();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        DataSources dataSources = new DataSources(NagarNigamFaceCaptureActivity.this);
        dataSources.open();
        traineeDetailsList = dataSources.gettbl_teacherDetails();
        dataSources.close();
        // A null or empty result leaves the RecyclerView without an adapter and only shows a
        // toast.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(NagarNigamFaceCaptureActivity.this));
            // Every adapter built in this class receives this same third argument.
            adapterForFaceCapture = new AdapterForNagarNigamFaceCapture(NagarNigamFaceCaptureActivity.this, traineeDetailsList, "TeacherFaceCapture");
            RV_forTraineeStudentsList.setHasFixedSize(true);
            RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
            adapterForFaceCapture.notifyDataSetChanged();
        } else {
            Toast.makeText(NagarNigamFaceCaptureActivity.this, "Data not found..!!", Toast.LENGTH_SHORT).show();
        }

        sv_data.setQueryHint(getResources().getString(R.string.teacher_name));
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Called for each change of the query text, so the list follows the search box as
                // the user types.
                filter(newText);
                return false;
            }
        });

        btn_forGoTraineeAttendancePage.setOnClickListener(v -> {
            Intent intent = new Intent(NagarNigamFaceCaptureActivity.this, NagarNigamAttendanceActivity.class);
            // This screen is finished right after the start; the attendance screen's Back handler
            // starts a new instance of it explicitly.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    //method to filter the RecyclerView list according to search query.
    private void filter(String text) {
        // Keeps entries whose non-null name contains text, with both sides lowercased. For
        // example, with names "Ram" and "Rama", the query "AM" matches both, and an empty query
        // matches every named entry. Nothing changes if traineeDetailsList is null or empty.
        List<TraineeDetails> filteredTraineeList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails recyclerData : traineeDetailsList) {
                if (recyclerData.getTaineeName() != null) {
                    if (recyclerData.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredTraineeList.add(recyclerData);
                        if (filteredTraineeList.size() > 0) {
                            // Rebuilt after each match, so the adapter briefly shows partial
                            // results until the loop ends.
                            buildRecyclerView(filteredTraineeList);
                        }
                    }
                }

            }
            if (filteredTraineeList.isEmpty()) {
                // An empty result still installs an adapter over the empty list so no earlier rows
                // remain, then shows a toast.
                buildRecyclerView(filteredTraineeList);
                Toast.makeText(NagarNigamFaceCaptureActivity.this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                // Final rebuild over the complete filtered list, matching buildRecyclerView step
                // for step.
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(NagarNigamFaceCaptureActivity.this));
                adapterForFaceCapture = new AdapterForNagarNigamFaceCapture(NagarNigamFaceCaptureActivity.this, filteredTraineeList, "TeacherFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }

    }

    /**
     * Replaces the layout manager and adapter outright on each call; the adapter field always
     * points to the latest one.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredTraineeList) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(NagarNigamFaceCaptureActivity.this));
        adapterForFaceCapture = new AdapterForNagarNigamFaceCapture(NagarNigamFaceCaptureActivity.this, filteredTraineeList, "TeacherFaceCapture");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }

    /**
     * Must run after setContentView and before onCreate uses these fields.
     */
    private void FindViewByIds() {
        sv_data = findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = findViewById(R.id.RV_forTraineeStudentsList);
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
        // Up is routed through onBackPressed, so it also leads to the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is started explicitly and
        // finish() is called.
        super.onBackPressed();
        startActivity(new Intent(NagarNigamFaceCaptureActivity.this, DashboardNagarNigamJhansiActivity.class));
        finish();
    }
}

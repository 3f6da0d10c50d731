/*
 * Lists teacher records read from the local database and lets the user narrow them by name through
 * a search box. The full list is loaded once in onCreate and kept in traineeDetailsList. On each
 * change of the query text, filter builds a new sublist from that full list, and buildRecyclerView
 * puts it on screen with a fresh adapter. A button moves on to the teacher attendance screen, and
 * back returns to the RatiDevi dashboard; both finish this activity.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForTeacherListForFaceCaptureRatiDevi;

import java.util.ArrayList;
import java.util.List;

public class TeacherStaffFaceCaptureRatiDeviActivity extends AppCompatActivity {
    SearchView sv_data;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    AdapterForTeacherListForFaceCaptureRatiDevi adapterForFaceCapture;
    /**
     * Holds the unfiltered source list; filter only reads it, so a search never changes what later
     * searches run against.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    LinearLayout ll_forDataNotFound, ll_forRvList;
    LinearLayoutCompat ll_main;
    Animation animation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_staff_face_capture_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.teacher_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        FindViewByIds();
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        // The open, read, close order matters: the table is read once here, so rows added later
        // are not seen until the activity is created again.
        DataSources dataSources = new DataSources(TeacherStaffFaceCaptureRatiDeviActivity.this);
        dataSources.open();
        traineeDetailsList = dataSources.gettbl_teacherDetails();
        dataSources.close();

        // When the result is null or empty, no adapter is set, the list stays blank, and only a
        // toast is shown.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TeacherStaffFaceCaptureRatiDeviActivity.this));
            // The adapter gets the tag "TeacherFaceCapture" here, and filter and buildRecyclerView
            // pass the same tag, so filtered rows behave the same as the initial ones.
            adapterForFaceCapture = new AdapterForTeacherListForFaceCaptureRatiDevi(TeacherStaffFaceCaptureRatiDeviActivity.this, traineeDetailsList, "TeacherFaceCapture");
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
                // Returning false leaves submit to the SearchView's default handling; filtering is
                // driven by text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchdata) {
                // Runs on every keystroke and on clearing, so the list follows the query live.
                filter(searchdata);
                return false;
            }
        });
        // Opens the attendance screen with NEW_TASK and CLEAR_TOP and finishes this one, so back
        // from there will not return here.
        btn_forGoTraineeAttendancePage.setOnClickListener(v -> {
            Intent intent = new Intent(TeacherStaffFaceCaptureRatiDeviActivity.this, TeacherTakeAttendanceRatiDeviActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

    }

    /**
     * Selects entries whose name contains the query, ignoring case. For example, the query "ra"
     * against names Ravi, Sara and Mohan keeps Ravi and Sara, a sublist of 2. If the source list
     * is null or empty, the method returns without touching the view.
     */
    private void filter(String name) {
        List<TraineeDetails> traineeList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails traineeObj : traineeDetailsList) {
                // Entries with a null name are always left out, even for an empty query.
                if (traineeObj.getTaineeName() != null) {
                    // An empty query matches every non-null name, because contains("") is true, so
                    // clearing the search shows the full list again.
                    if (traineeObj.getTaineeName().toLowerCase().contains(name.toLowerCase())) {
                        traineeList.add(traineeObj);
                        // The view is rebuilt after each match while the loop runs; the else
                        // branch below then sets the final adapter over the complete sublist.
                        if (traineeList.size() > 0) {
                            buildRecyclerView(traineeList);
                        }
                    }
                }
            }
            // With no matches, an adapter over the empty list clears the rows on screen before the
            // toast appears.
            if (traineeList.isEmpty()) {
                buildRecyclerView(traineeList);
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TeacherStaffFaceCaptureRatiDeviActivity.this));
                adapterForFaceCapture = new AdapterForTeacherListForFaceCaptureRatiDevi(TeacherStaffFaceCaptureRatiDeviActivity.this, traineeList, "TeacherFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates a new layout manager and adapter on every call instead of updating the existing
     * adapter, so the list on screen is replaced as a whole.
     */
    private void buildRecyclerView(List<TraineeDetails> traineeList) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TeacherStaffFaceCaptureRatiDeviActivity.this));
        adapterForFaceCapture = new AdapterForTeacherListForFaceCaptureRatiDevi(TeacherStaffFaceCaptureRatiDeviActivity.this, traineeList, "TeacherFaceCapture");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }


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
        // Sends the up arrow through onBackPressed, so it takes the same route to the dashboard as
        // system back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; after it, the dashboard is started and this
        // activity is finished explicitly.
        super.onBackPressed();
        Intent intent = new Intent(TeacherStaffFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
        startActivity(intent);
        finish();
    }
}

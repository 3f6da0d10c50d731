/*
 * Reads staff rows from the local database and shows them in a RecyclerView. The absent rows come
 * first, followed by the present ones. The combined list stays in traineeDetailsMain. Each change
 * to the search text builds a filtered copy from it and shows that through a new adapter. Back
 * opens the face-capture screen and finishes this one.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForTeacherListForTakeRatiDeviAttendance;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the staff for the day's attendance, absent ones first. Each row's boxes start the face
 * camera or the absent-reason dialog; the search box filters by name.
 */
public class TeacherTakeAttendanceRatiDeviActivity extends AppCompatActivity {
    RecyclerView RV_forTraineeList;
    /**
     * The full ordered list. Filtering reads from it and never changes it, so clearing the search
     * restores every row.
     */
    List<TraineeDetails> traineeDetailsMain = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_take_attendance_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
        }
        RV_forTraineeList = findViewById(R.id.RV_forTraineeList);
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // This result is used only as a null check. The rows shown come from the absent and
        // present queries below.
        List<TraineeDetails> traineeDetailsList = dataSources.gettbl_teacherDetails();
        if (traineeDetailsList != null) {
            // Rows with status "0" are added before rows with status "1". A staff member matching
            // neither query does not appear.
            List<TraineeDetails> absent = dataSources.gettbl_teacherDetailsAbsent("0");
            List<TraineeDetails> present = dataSources.gettbl_teacherDetailsPresent("1");
            if (absent != null) {
                traineeDetailsMain.addAll(absent);
            }
            if (present != null) {
                traineeDetailsMain.addAll(present);
            }
        }
        dataSources.close();

        // With no rows, only a toast is shown and the list has no adapter.
        if (traineeDetailsMain.size() > 0) {
            show(traineeDetailsMain);
        } else {
            Toast.makeText(this, "Teacher Data not found..!!", Toast.LENGTH_SHORT).show();
        }

        SearchView sv_data_for_attendance = findViewById(R.id.sv_data_for_attendance);
        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.teacher_name));
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The match is a case-insensitive substring test, so "ram" matches "Ramesh" and
                // "SHRIRAM". An empty query keeps every row whose name is not null, and rows with
                // a null name never match.
                List<TraineeDetails> filtered = new ArrayList<>();
                for (TraineeDetails item : traineeDetailsMain) {
                    if (item.getTaineeName() != null && item.getTaineeName().toLowerCase().contains(newText.toLowerCase())) {
                        filtered.add(item);
                    }
                }
                // A new adapter is set on each keystroke, and it holds the filtered list, not the
                // full one.
                show(filtered);
                return false;
            }
        });
    }

    private void show(List<TraineeDetails> list) {
        RV_forTraineeList.setAdapter(new AdapterForTeacherListForTakeRatiDeviAttendance(this, list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The face-capture screen is started with no flags, and this screen is finished.
        startActivity(new Intent(this, TeacherStaffFaceCaptureRatiDeviActivity.class));
        finish();
    }
}

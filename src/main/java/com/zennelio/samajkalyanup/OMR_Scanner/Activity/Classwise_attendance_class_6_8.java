/*
 * Shows the students of one class and section in a RecyclerView and, on Next, writes an attendance
 * row for each student before returning to the OMR dashboard. onCreate reads the class id, name
 * and section from the launching intent, loads the students and school details from DataSources,
 * then binds them. The button handler walks the same studentsList field and writes through a
 * separate DataSource. Back and the up arrow both return to the class selection screen in the
 * for6_8 mode.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.adapter.Adapterforattendance_6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class Classwise_attendance_class_6_8 extends AppCompatActivity {
    TextView name, district, scholldetailtv, tv_class;
    RecyclerView rv_forattendance_student;
    String classid, classname, classSection, classSectionId6_12;
    /**
     * Replaced in onCreate by the class and section query; a null result leaves the list view
     * without an adapter and gives the Next loop nothing to insert.
     */
    List<TraineeDetails> studentsList = new ArrayList<>();
    AppCompatButton btn_next;
    Trainee Sa05details;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classwise_attendance_class68);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Mark Students Attendance");
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));

        }
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        rv_forattendance_student = findViewById(R.id.rv_forattendance_student6_8);
        findIds();

        Intent intent = getIntent();
        if (intent!=null){
            // The class id is read under the key classid6_12; a caller using another key leaves
            // classid null, and null is then passed to the student query.
            classid = intent.getStringExtra("classid6_12");
            classSectionId6_12 = intent.getStringExtra("classSectionId6_12");
            classname = intent.getStringExtra("classname");
            classSection = intent.getStringExtra("classSection");
        }

        DataSources dataSources = new DataSources(getApplicationContext());
        // Opened only for these two reads and closed before any view is touched, so nothing below
        // may use dataSources.
        dataSources.open();

        studentsList = dataSources.getAllStudentsForOMR(classid, classSection);

        Sa05details = dataSources.getTraineeDetails();
        String schoolname = Sa05details != null ? Sa05details.getSchoolName() : null;
        String districtname = Sa05details != null ? Sa05details.getDistrict_Name() : null;

        dataSources.close();

        // Header labels are filled only when trainee details exist; otherwise they keep their
        // layout text and GlobalAccess.Schoolname stays as it was.
        if (Sa05details != null) {
            GlobalAccess.Schoolname = Sa05details.getSchoolName().toString();
            name.setText(schoolname);
            district.setText(districtname);
            // Joins class name and section, e.g. 6 and A give "6 -A".
            tv_class.setText(classname + " -" + classSection);
        }

        if (studentsList != null) {
            Adapterforattendance_6_8 adapterforattendance = new Adapterforattendance_6_8(this, studentsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

            rv_forattendance_student.setLayoutManager(linearLayoutManager);
            rv_forattendance_student.setAdapter(adapterforattendance);
        }
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pupils left at the switch's default P are kept present for today too.
                DataSource db = new DataSource(Classwise_attendance_class_6_8.this);
                db.open();
                // A null list is swapped for an empty one, so the loop runs zero times and the
                // button still navigates.
                for (TraineeDetails trainee : studentsList != null ? studentsList : new ArrayList<TraineeDetails>()) {
                    AllClasses.students present = Adapterforattendance_6_8.attendanceOf(trainee, true);
                    // Insertion is skipped when checkpresentabsent finds any record with the same
                    // class id, added-on value and unique id, which keeps repeat presses with the
                    // same values from adding a second row.
                    if (db.checkpresentabsent(present.getClass_Id(), present.getAddedon(), present.getUniqueID()).isEmpty()) {
                        db.insertclasswiseattendance(present);
                    }
                }
                db.close();
                Intent intent = new Intent(Classwise_attendance_class_6_8.this, SaralDashboardNew.class);
                intent.putExtra("Activity","for6_8");
                // With CLEAR_TOP and NEW_TASK, any activities above an existing dashboard instance
                // are removed, and the dashboard gets the for6_8 mode extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    private void findIds() {
        name = findViewById(R.id.name);
        district = findViewById(R.id.district);
        tv_class = findViewById(R.id.tv_class);
        btn_next = findViewById(R.id.btn_next);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it also reaches class selection; the call
        // then falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; then a class selection screen is started with the
        // for6_8 extra, and CLEAR_TOP removes anything stacked above an existing instance.
        super.onBackPressed();

        Intent classselection6_8 = new Intent(Classwise_attendance_class_6_8.this, Class_Selection_6_8.class);
        classselection6_8.putExtra("Activity","for6_8");
        classselection6_8.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        classselection6_8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(classselection6_8);
    }
}

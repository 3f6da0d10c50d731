/*
 * Records a student's return on one screen. It loads the signed-in trainee from the local
 * database, fills a relation spinner from the server for this student, and on Save posts an
 * in-entry for the existing in/out record. The spinner's first item is a placeholder.
 * HashMaprelations maps each relation name the server sent to its ID, and saveData looks that ID
 * up from the selected text. The trainee must be loaded in onCreate before saveData runs, because
 * it supplies the entry-by ID and school code.
 */
package com.zennelio.samajkalyanup.StudentRegister;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentRegister.Entity.KGBV_InOutRegister;
import com.zennelio.samajkalyanup.StudentRegister.Entity.RelationWithStudent;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks a student who was let out as back in. Started from the in-list with the extras
 * StudentID, StudentName and InOutId; the entry is saved to the same out record (entry type "2").
 */
public class StudentINActivity extends AppCompatActivity {
    /**
     * StudentID and InOutId come from the launching Intent; either is null if that extra is
     * absent.
     */
    String StudentID, InOutId;
    TextView tv_student_name;
    Spinner sp_forRelation;
    TextInputEditText et_remark;
    AppCompatButton btn_save;
    Trainee trainee;
    /**
     * The placeholder always sits at index 0, so server relations start at index 1, and the save
     * check relies on that.
     */
    List<String> relations = new ArrayList<>();
    /**
     * Keyed by display name, so two relations with the same name keep only the last ID put, and
     * selecting either one sends that ID.
     */
    HashMap<String, String> HashMaprelations = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_in);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.StudentIn));
        tv_student_name = findViewById(R.id.tv_student_name);
        sp_forRelation = findViewById(R.id.sp_forRelation);
        et_remark = findViewById(R.id.et_remark);
        btn_save = findViewById(R.id.btn_save);

        StudentID = getIntent().getStringExtra("StudentID");
        InOutId = getIntent().getStringExtra("InOutId");
        tv_student_name.setText(getIntent().getStringExtra("StudentName"));

        // The database is open only long enough to read the trainee; the Trainee object is kept
        // for saveData.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        // The placeholder adapter is set first so the spinner has an item while the request runs
        // or when offline; getRelations later replaces the adapter.
        relations.add(getResources().getString(R.string.select1));
        sp_forRelation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, relations));
        // Without a connection the spinner keeps only the placeholder, so every Save press shows
        // the select prompt.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getRelations();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        // The connection is checked again on Save because it can change after onCreate.
        btn_save.setOnClickListener(v -> {
            // The relative who brings the student back must be chosen; the placeholder has no ID.
            if (sp_forRelation.getSelectedItemPosition() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.select1), Toast.LENGTH_SHORT).show();
            } else if (!AndroidUtils.checkYourMobileDataConnection(this)) {
                Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            } else {
                saveData();
            }
        });
    }

    /**
     * Asks the server for StudentID's relations and, in the Retrofit callback, appends them to the
     * list and sets a new adapter so the spinner shows the added names.
     */
    private void getRelations() {
        ApiClass.getRetrofitInstance(this).create(RetrofitInterface.class).GetRelationWithStudent(StudentID).enqueue(new Callback<List<RelationWithStudent>>() {
            @Override
            public void onResponse(Call<List<RelationWithStudent>> call, Response<List<RelationWithStudent>> response) {
                // A non-200 code or a null body leaves only the placeholder and shows no message;
                // only a transport failure reaches onFailure.
                if (response.code() == 200 && response.body() != null) {
                    for (RelationWithStudent relation : response.body()) {
                        relations.add(relation.getStudentRelation_Name());
                        HashMaprelations.put(relation.getStudentRelation_Name(), relation.getStudentRelation_Id());
                    }
                    sp_forRelation.setAdapter(new ArrayAdapter<>(StudentINActivity.this, android.R.layout.simple_list_item_1, relations));
                }
            }

            @Override
            public void onFailure(Call<List<RelationWithStudent>> call, Throwable t) {
                Toast.makeText(StudentINActivity.this, "डाटा नहीं मिला ..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveData() {
        // Formats day/month/year with 24-hour time in the Asia/Kolkata zone, whatever the device's
        // own zone is.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        KGBV_InOutRegister register = new KGBV_InOutRegister();
        register.setInOut_ID(InOutId);
        register.setInOut_StudentID(StudentID);
        // The in-time comes from the device clock, so a wrong device clock gives a wrong stamp.
        register.setInOut_InDateTime(formatter.format(new Date()));
        // The placeholder is ruled out before saveData, so the selected text is a name the server
        // sent and has a key in the map.
        register.setInOut_InWithRelationID(HashMaprelations.get(sp_forRelation.getSelectedItem().toString()));
        // A null editor text is sent as an empty remark rather than null.
        register.setInOut_InRemark(et_remark.getText() == null ? "" : et_remark.getText().toString());
        register.setInOut_InEntryByID(trainee.getTraineeID());
        register.setInOut_SchoolCode(trainee.getOffice_ID());
        register.setInOut_EntryTypeID("2");

        SharedPreferences deviceIDSharedPef = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // When no AccessToken is stored, "0" is sent in its place.
        String accessToken = deviceIDSharedPef.getString("AccessToken", "0");
        ApiClass.getClient(this).create(RetrofitInterface.class).saveInOutRegister(accessToken, register).enqueue(new Callback<KGBV_InOutRegister>() {
            @Override
            public void onResponse(Call<KGBV_InOutRegister> call, Response<KGBV_InOutRegister> response) {
                // Success needs code 200, a body, and a ResultString equal to "Success" in any
                // case. For example, a 200 carrying "Fail" shows the failure toast and stays on
                // this screen so the user can retry.
                if (response.code() == 200 && response.body() != null && "Success".equalsIgnoreCase(response.body().getResultString())) {
                    Toast.makeText(StudentINActivity.this, "Student in success", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(StudentINActivity.this, StudentRegisterDashBoardActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the task, so Back from the
                    // dashboard does not return to this screen or any earlier one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(StudentINActivity.this, "Student in failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KGBV_InOutRegister> call, Throwable t) {
                Toast.makeText(StudentINActivity.this, "Student in failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen without saving and returns to the screen that launched it.
        finish();
        return true;
    }
}

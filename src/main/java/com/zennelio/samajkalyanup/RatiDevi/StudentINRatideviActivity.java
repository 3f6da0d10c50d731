/*
 * Loads the relations recorded for one student into a spinner, then sends the return record on
 * save. onCreate takes the student and out-entry ids from the Intent and fetches the relations
 * from the server. Each relation name is mapped to its id for later lookup. save() turns the
 * selected name back into an id and reads the trainee from the local database for the school code
 * and entry-by id. It stamps the in time and posts the record with the stored access token. On
 * success the screen goes back to the register dashboard.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentRegister.Entity.KGBV_InOutRegister;
import com.zennelio.samajkalyanup.StudentRegister.Entity.RelationWithStudent;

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
 * Records a student's return: the open out-entry ("InOutId") gets the relation who brought the
 * student back, the in time and a remark, and is saved with SaveInOutDetails.
 */
public class StudentINRatideviActivity extends AppCompatActivity {
    /**
     * Both ids come from Intent extras and are null if the caller did not supply them. They are
     * sent to the server unchanged.
     */
    String StudentID, InOutId;
    Spinner sp_forRelation;
    TextInputEditText et_remark;
    /**
     * Maps each relation name shown in the spinner to its id. If two relations share a name, the
     * later one's id overwrites the earlier.
     */
    HashMap<String, String> HashMaprelations = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_in_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.StudentIn));
        }
        StudentID = getIntent().getStringExtra("StudentID");
        InOutId = getIntent().getStringExtra("InOutId");
        ((TextView) findViewById(R.id.tv_student_nameIn)).setText(getIntent().getStringExtra("StudentName"));
        sp_forRelation = findViewById(R.id.sp_forRelation);
        et_remark = findViewById(R.id.et_remark);
        // The relation list is fetched asynchronously, and the spinner has no adapter until this
        // callback runs.
        ApiClass.getRetrofitInstance(this).create(RetrofitInterface.class).GetRelationWithStudent(StudentID).enqueue(new Callback<List<RelationWithStudent>>() {
            @Override
            public void onResponse(Call<List<RelationWithStudent>> call, Response<List<RelationWithStudent>> response) {
                List<String> relations = new ArrayList<>();
                // The "select" placeholder is item 0 and is never put in the map, so choosing it
                // makes save() find no id.
                relations.add(getResources().getString(R.string.select1));
                // A non-200 answer or an empty body leaves only the placeholder in the spinner.
                if (response.code() == 200 && response.body() != null) {
                    for (RelationWithStudent relation : response.body()) {
                        relations.add(relation.getStudentRelation_Name());
                        HashMaprelations.put(relation.getStudentRelation_Name(), relation.getStudentRelation_Id());
                    }
                }
                sp_forRelation.setAdapter(new ArrayAdapter<>(StudentINRatideviActivity.this, android.R.layout.simple_list_item_1, relations));
            }

            // On failure no adapter is set, so getSelectedItem() stays null and save() stops at
            // the relation check.
            @Override
            public void onFailure(Call<List<RelationWithStudent>> call, Throwable t) {
                Toast.makeText(StudentINRatideviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        });
        ((Button) findViewById(R.id.btn_SaveIn)).setOnClickListener(v -> save());
    }

    private void save() {
        // A missing selection or an unmapped name, such as the placeholder, gives null here, and
        // the record is not sent.
        String relationId = sp_forRelation.getSelectedItem() == null ? null : HashMaprelations.get(sp_forRelation.getSelectedItem().toString());
        if (relationId == null) {
            Toast.makeText(this, getResources().getString(R.string.select_relation), Toast.LENGTH_SHORT).show();
            return;
        }
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The trainee read from the local database supplies the school code and the entry-by id.
        // The database is closed as soon as it has been read.
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // The time is formatted in Asia/Kolkata whatever the device's zone is. A device clock at
        // 08:30:00 UTC is written as 14:00:00, five and a half hours ahead.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        KGBV_InOutRegister register = new KGBV_InOutRegister();
        register.setInOut_ID(InOutId);
        register.setInOut_StudentID(StudentID);
        register.setInOut_SchoolCode(trainee.getOffice_ID());
        register.setInOut_InWithRelationID(relationId);
        register.setInOut_InDateTime(format.format(new Date()));
        // A null Editable becomes an empty remark, so the field is never sent as null.
        register.setInOut_InRemark(et_remark.getText() == null ? "" : et_remark.getText().toString());
        register.setInOut_InEntryByID(trainee.getTraineeID());
        // The entry type is fixed at the string "2" for every record this screen sends.
        register.setInOut_EntryTypeID("2");
        // The token is read from the "DeviceID" preferences under "AccessToken", with "0" sent
        // when none is stored.
        SharedPreferences prefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        ApiClass.getClient(this).create(RetrofitInterface.class).saveInOutRegister(prefs.getString("AccessToken", "0"), register).enqueue(new Callback<KGBV_InOutRegister>() {
            @Override
            public void onResponse(Call<KGBV_InOutRegister> call, Response<KGBV_InOutRegister> response) {
                // Success needs a 200 code, a body, and a ResultString equal to "Success" ignoring
                // case. Putting the constant first makes a null ResultString count as failure
                // instead of throwing.
                if (response.code() == 200 && response.body() != null && "Success".equalsIgnoreCase(response.body().getResultString())) {
                    Toast.makeText(StudentINRatideviActivity.this, "Student in success", Toast.LENGTH_SHORT).show();
                    // After a successful save, the screen navigates through the same path as the
                    // back key.
                    onBackPressed();
                } else {
                    Toast.makeText(StudentINRatideviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<KGBV_InOutRegister> call, Throwable t) {
                Toast.makeText(StudentINRatideviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
            }
        });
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
        // CLEAR_TOP with NEW_TASK, plus finish(), returns to the register dashboard and removes
        // this screen from the stack.
        Intent intent = new Intent(this, StudentRegisterDashBoardRatiDeviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

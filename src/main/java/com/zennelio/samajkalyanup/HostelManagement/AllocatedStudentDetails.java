/*
 * Shows the students allocated to one building of a chosen campus for the signed-in office, using
 * two chained dropdowns and a list. The office id comes from the locally stored trainee record and
 * drives a campus request. Picking a campus requests that campus's buildings, and picking a
 * building as well requests the allocated students, which fill the RecyclerView. Each spinner is
 * backed by an array of display names with a placeholder at index 0 and a HashMap from name back
 * to id, which the listeners use to turn a selection into request parameters. Every request shows
 * its own non-cancelable progress dialog and dismisses it on every callback path.
 */
package com.zennelio.samajkalyanup.HostelManagement;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.HostelManagement.Adapter.AdapterForAllocatedStudent;
import com.zennelio.samajkalyanup.HostelManagement.Entity.GetBuilding;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelAllocatedStudents;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllocatedStudentDetails extends AppCompatActivity {

    TextInputEditText ed_SchoolName;
     Spinner sp_forCampus;
    Spinner sp_forBuilding;
    LinearLayout llstudentdetails;
    RecyclerView rvStudent;
    /**
     * Set once in onCreate from the trainee record and passed to all three requests.
     */
    String officeId = "";
    String versionName = "";
    /**
     * Display names for the campus spinner, index-aligned with its adapter, with index 0 always
     * the select placeholder.
     */
    private String[] arrCampus;
    /**
     * Maps each campus display name to its id, and selections are resolved through the selected
     * item's text. If two campuses share a name, the later put keeps only the last id, so both
     * spinner rows resolve to it.
     */
    private HashMap<String, String> hashCampus = new HashMap<>();
    private String[] arrGetBuilding;
    /**
     * Same name-to-id scheme as hashCampus, but for buildings, with the placeholder mapped to "0".
     * It is rebuilt or reset on every building response.
     */
    private HashMap<String, String> hashGetBuilding = new HashMap<>();

    List<Campus> campusList;
    List<GetBuilding> getBuildingList;
    /**
     * Replaced wholesale by each successful student response and handed to a fresh adapter.
     */
    List<HostelAllocatedStudents> hostelAllocatedStudents;

    Trainee trainee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocated_student_details);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("आवंटित छात्र-छात्राओं का विवरण");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        // Views must be bound before the trainee data and the listeners touch them.
        findViewByIds();

        // The trainee record is read once and the source is closed right after, so only the
        // returned object is used from here on.
        DataSources dataSources = new DataSources(AllocatedStudentDetails.this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();
        // With a stored school name, the field shows it and is locked. Without one, the field is
        // left as laid out and stays editable.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText((trainee.getSchoolName() != null) ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        getAppVersion();
        // The campus request is only enqueued here. Its callback runs later on the main thread,
        // after clickListeners below has attached the spinner listeners.
        getCampusData(officeId);
        clickListeners();
    }

    private void clickListeners() {

        sp_forCampus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // Position 0 is the placeholder mapped to "0", so no building request is sent for
                // it. Any other position looks up the campus id by its display name.
                if (sp_forCampus.getSelectedItem() != null && sp_forCampus.getSelectedItemPosition() != 0) {
                    getBuildingData(hashCampus.get(sp_forCampus.getSelectedItem().toString()),officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        sp_forBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Both spinners must be off their placeholders before students are requested. The
                // campus check runs first, so the campus message shows whenever no campus is
                // chosen, even if a building is.
                if (sp_forCampus.getSelectedItem() != null && sp_forCampus.getSelectedItemPosition() != 0) {

                    if (sp_forBuilding.getSelectedItem() != null && sp_forBuilding.getSelectedItemPosition() != 0) {

                        getAllocatedStudentDetails(officeId,hashCampus.get(sp_forCampus.getSelectedItem().toString()),hashGetBuilding.get(sp_forBuilding.getSelectedItem().toString()));

                    } else {
                        Toast.makeText(AllocatedStudentDetails.this, "कृपया भवन का चयन करें!!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(AllocatedStudentDetails.this, "कृपया कैम्पस का चयन करें!!", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Requests the students allocated to one building for the given office and campus. On success
     * it shows them in the RecyclerView, and when the list is empty it hides the details section
     * instead.
     */
    private void getAllocatedStudentDetails(String officeId, String campusId, String buildingId) {
        SweetAlertDialog pDialog = new SweetAlertDialog(AllocatedStudentDetails.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        ApiClass.getClient(AllocatedStudentDetails.this).create(RetrofitInterface.class).
                getAllocatedStudentsDetailsReport(campusId,officeId,buildingId).enqueue(new Callback<List<HostelAllocatedStudents>>() {
            @Override
            public void onResponse(Call<List<HostelAllocatedStudents>> call, Response<List<HostelAllocatedStudents>> response) {

                // Only a 200 response with a body counts as success. Anything else dismisses the
                // dialog and shows the HTTP code.
                if (response != null && response.body() != null && response.code() == 200) {

                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                    hostelAllocatedStudents = response.body();

                    // A non-empty list gets a new adapter each time, replacing whatever the
                    // previous building showed. An empty list hides the section rather than
                    // showing an empty RecyclerView.
                    if (hostelAllocatedStudents != null && hostelAllocatedStudents.size() > 0) {
                        llstudentdetails.setVisibility(View.VISIBLE);
                        AdapterForAllocatedStudent adapterForAllocatedStudent = new AdapterForAllocatedStudent(AllocatedStudentDetails.this, hostelAllocatedStudents);
                        rvStudent.setHasFixedSize(true);
                        rvStudent.setLayoutManager(new LinearLayoutManager(AllocatedStudentDetails.this));
                        rvStudent.setAdapter(adapterForAllocatedStudent);
                    } else {
                        llstudentdetails.setVisibility(View.GONE);
                    }
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AllocatedStudentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<HostelAllocatedStudents>> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                t.getMessage();
                // On a network or parsing failure the section is hidden, so rows from an earlier
                // building are not left on screen.
                llstudentdetails.setVisibility(View.GONE);
                Toast.makeText(AllocatedStudentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the buildings of one campus into the building spinner, rebuilding its name array and
     * name-to-id map together so that positions and keys stay consistent.
     */
    private void getBuildingData(String campusId, String officeId) {


        SweetAlertDialog pDialog = new SweetAlertDialog(AllocatedStudentDetails.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        ApiClass.getClient(AllocatedStudentDetails.this).create(RetrofitInterface.class).
                getBuildingRoomFacilityReport(campusId,officeId).enqueue(new Callback<List<GetBuilding>>() {
            @Override
            public void onResponse(Call<List<GetBuilding>> call, Response<List<GetBuilding>> response) {

                if (response != null && response.body() != null && response.code() == 200) {

                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                    getBuildingList = response.body();

                    // An empty building list resets the spinner and name map to the placeholder
                    // only.
                    if (getBuildingList != null && getBuildingList.size() > 0) {


                        // An existing map with entries is cleared and an empty one is replaced.
                        // Either way it starts empty before the placeholder is added.
                        if (hashGetBuilding != null && hashGetBuilding.size() > 0) {
                            hashGetBuilding.clear();
                        } else {
                            hashGetBuilding = new HashMap<>();
                        }

                        // first entry is the "select" placeholder mapped to id "0"
                        arrGetBuilding = new String[getBuildingList.size() + 1];

                        arrGetBuilding[0] = getResources().getString(R.string.select);
                        hashGetBuilding.put(getResources().getString(R.string.select), "0");

                        // Example: for buildings named "A" and "B", the array becomes [select,
                        // "A", "B"] and the map becomes {select: "0", "A": idA, "B": idB}, so
                        // spinner position 2 resolves to idB.
                        for (int i = 0; i < getBuildingList.size(); i++) {

                            arrGetBuilding[i + 1] = getBuildingList.get(i).getBuilding_Name();
                            hashGetBuilding.put(getBuildingList.get(i).getBuilding_Name(), getBuildingList.get(i).getBuilding_Id());
                        }

                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AllocatedStudentDetails.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrGetBuilding);
                        sp_forBuilding.setAdapter(arrayAdapter);

                    } else {
                        resetBuildingSpinner();
                    }

                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AllocatedStudentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<GetBuilding>> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                t.getMessage();
                // A failed building request also resets the spinner, so buildings from a
                // previously chosen campus cannot stay selectable.
                resetBuildingSpinner();
                Toast.makeText(AllocatedStudentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fills the campus spinner the same way as the building list, with the placeholder at index 0
     * mapped to "0" and names from index 1 on.
     */
    private void getCampusData(String officeId) {
        SweetAlertDialog pDialog = new SweetAlertDialog(AllocatedStudentDetails.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        ApiClass.getClient(AllocatedStudentDetails.this).create(RetrofitInterface.class).
                getCampus(officeId).enqueue(new Callback<List<Campus>>() {
            @Override
            public void onResponse(Call<List<Campus>> call, Response<List<Campus>> response) {

                if (response != null && response.body() != null && response.code() == 200) {

                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                    campusList = response.body();

                    // An empty campus list leaves the spinner and map as they were. Unlike the
                    // building request, nothing is reset here.
                    if (campusList != null && campusList.size() > 0) {


                        if (hashCampus != null && hashCampus.size() > 0) {
                            hashCampus.clear();
                        } else {
                            hashCampus = new HashMap<>();
                        }

                        // first entry is the "select" placeholder mapped to id "0"
                        arrCampus = new String[campusList.size() + 1];

                        arrCampus[0] = getResources().getString(R.string.select);
                        hashCampus.put(getResources().getString(R.string.select), "0");

                        for (int i = 0; i < campusList.size(); i++) {
                            arrCampus[i + 1] = campusList.get(i).getCampus_Name();

                            hashCampus.put(campusList.get(i).getCampus_Name(), campusList.get(i).getCampus_Id());
                        }

                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AllocatedStudentDetails.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCampus);
                        sp_forCampus.setAdapter(arrayAdapter);

                    }

                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AllocatedStudentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Campus>> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                t.getMessage();
                // A failure only reports the message, and the campus spinner keeps whatever it
                // held before.
                Toast.makeText(AllocatedStudentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up this app's own installed package by its package name and stores its version name in
     * versionName.
     */
    private void getAppVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pInfo.versionName;
    }

    /**
     * Leaves just the placeholder in both the array and the map. The building listener's
     * position-0 check then blocks any student request until a new building list arrives.
     */
    private void resetBuildingSpinner() {
        hashGetBuilding.clear();
        arrGetBuilding = new String[]{getResources().getString(R.string.select)};
        hashGetBuilding.put(arrGetBuilding[0], "0");
        sp_forBuilding.setAdapter(new ArrayAdapter<String>(AllocatedStudentDetails.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrGetBuilding));
    }

    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);

        sp_forCampus=findViewById(R.id.sp_forCampus);

        sp_forBuilding=findViewById(R.id.sp_forBuilding);

        rvStudent=findViewById(R.id.rvStudent);
        llstudentdetails=findViewById(R.id.llstudentdetails);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow goes through onBackPressed, so it takes the same route
                // back to the hostel dashboard.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not pop the stack. It starts HostelDashboard explicitly and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(AllocatedStudentDetails.this, HostelDashboard.class));
        finish();
    }
}

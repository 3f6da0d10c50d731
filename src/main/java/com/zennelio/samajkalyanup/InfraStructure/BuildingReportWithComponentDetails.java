/*
 * Walks the user through a chain of campus, building and floor spinners, then lists the building
 * components reported for that choice. onCreate reads the trainee record from the local database,
 * takes its office id and requests the campus list. Choosing a campus loads its buildings,
 * choosing a building loads its floors, and choosing a floor requests the report, which fills the
 * recycler view. Each spinner is backed by a string array of display names and a map from name to
 * server id, and after a non-empty load index 0 holds a placeholder mapped to "0". The listeners
 * look up ids in these maps by the selected text. Every request shows a non-cancelable progress
 * dialog that each callback branch dismisses, and an error ends in a short toast.
 */
package com.zennelio.samajkalyanup.InfraStructure;

import android.content.Intent;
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
import com.zennelio.samajkalyanup.InfraStructure.Entity.Building;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;
import com.zennelio.samajkalyanup.InfraStructure.Entity.FloorData;
import com.zennelio.samajkalyanup.InfraStructure.Entity.ManageBuilding;
import com.zennelio.samajkalyanup.InfraStructure.Entity.MasterDataInfrastructure;
import com.zennelio.samajkalyanup.InfraStructure.adapter.Adapterforbuildingreport;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class BuildingReportWithComponentDetails extends AppCompatActivity {

    Spinner sp_forCampus, sp_forBuilding, sp_forFloor;
    List<Campus> campusList;
    List<ManageBuilding> manageBuildingList;
    Trainee trainee;
    TextInputEditText ed_SchoolName;
    LinearLayout ll_buildingReport;
    RecyclerView rv_componentReport;
    /**
     * Office id taken from the trainee record; each of the four requests below sends it.
     */
    String officeId = "";

    /**
     * Each map takes a spinner's display text to the id the server expects. Keys are names, so if
     * two entries share a name, both spinner rows resolve to the id of the later one.
     */
    private HashMap<String, String> hashCampus = new HashMap<>();
    private HashMap<String, String> hashFloor = new HashMap<>();
    private HashMap<String, String> hashManageBuilding = new HashMap<>();

    /**
     * Entries shown by the campus, floor and building spinners. Once filled, index 0 holds the
     * placeholder text.
     */
    private String[] arrCampus, arrFloor, arrManageBuilding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_report_with_component_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("बिल्डिंग के साथ कॉम्पोनेन्ट का विवरण");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound before the listeners and the master-data callback touch them.
        findViewByIds();

        // The trainee record comes from the local database, and the source is closed straight
        // after this single read.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        // toString() needs a non-null office id in the trainee record.
        officeId = trainee.getOffice_ID().toString();

        if (officeId != null) {
            // Only the campus spinner is filled at start; the building and floor spinners wait for
            // selections.
            getMasterData(officeId);
        }

        // The school name is display-only: when the record has one, it is shown and the field is
        // locked.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }
        // Retrofit runs the callbacks on the main thread after onCreate returns, so these
        // listeners are in place before the campus adapter is set.
        clickListeners();
    }

    /**
     * Fetches the office's master data and fills the campus spinner from its campus list; this
     * method reads nothing else from the response.
     */
    private void getMasterData(String officeId) {
        // The progress dialog cannot be cancelled by back or outside touch, so it blocks input
        // until a callback dismisses it.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuildingReportWithComponentDetails.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // Both callbacks run on the main thread, which is why they update views directly.
        ApiClass.getClient(BuildingReportWithComponentDetails.this).create(RetrofitInterface.class).getMasterDataInfrastructureNewBuilding(officeId).enqueue(new Callback<MasterDataInfrastructure>() {
            @Override
            public void onResponse(retrofit2.Call<MasterDataInfrastructure> call, Response<MasterDataInfrastructure> response) {
                // Only HTTP 200 with a body counts as success. Any other code shows a toast with
                // that code. onFailure closes the dialog and shows a toast with the error.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    MasterDataInfrastructure masterData = response.body();
                    if (masterData != null) {
                        // The list is kept in campusList, but the listeners read campus ids from
                        // hashCampus.
                        campusList = masterData.getLstCampus();
                        if (campusList != null && campusList.size() > 0) {

                            // Both branches leave an empty map, so campuses from an earlier load
                            // never linger.
                            if (hashCampus != null && hashCampus.size() > 0) {
                                hashCampus.clear();
                            } else {
                                hashCampus = new HashMap<>();
                            }

                            // The array has one slot more than the list, for the placeholder. For
                            // example, three campuses give a four-entry array with the placeholder
                            // at 0 and the names at 1 to 3 in list order, and the map gets four
                            // keys.
                            arrCampus = new String[campusList.size() + 1];

                            arrCampus[0] = getResources().getString(R.string.select);
                            hashCampus.put(getResources().getString(R.string.select), "0");

                            for (int iCamp = 0; iCamp < campusList.size(); iCamp++) {
                                arrCampus[iCamp + 1] = campusList.get(iCamp).getCampus_Name();
                                hashCampus.put(campusList.get(iCamp).getCampus_Name(), campusList.get(iCamp).getCampus_Id());
                            }
                            ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(BuildingReportWithComponentDetails.this,
                                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCampus);
                            // An empty or null campus list skips all of this, so the spinner keeps
                            // whatever adapter it had.
                            sp_forCampus.setAdapter(adapter_state);
                        }
                    }

                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MasterDataInfrastructure> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Chains the three spinners: each selection past the placeholder triggers the next request,
     * and a floor choice triggers the report.
     */
    private void clickListeners() {
        sp_forCampus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it sends no request, and neither does
                // the default selection after an adapter is set. The campus id is found by the
                // selected text.
                if (sp_forCampus.getSelectedItemPosition() != 0 && officeId != null) {
                    getBuildingComponents(hashCampus.get(sp_forCampus.getSelectedItem().toString()), officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_forBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The building id comes from hashManageBuilding by display name. The floors that
                // come back replace the floor spinner's entries.
                if (sp_forBuilding.getSelectedItemPosition() != 0 && officeId != null) {
                    getFloorData(hashManageBuilding.get(sp_forBuilding.getSelectedItem().toString()), officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_forFloor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The building position is checked as well, so a report needs a real building. The
                // campus id is read from the campus spinner's current text.
                if (sp_forFloor.getSelectedItemPosition() != 0 && sp_forBuilding.getSelectedItemPosition() != 0 && officeId != null) {
                    reportBuildingComponentReport(officeId, hashCampus.get(sp_forCampus.getSelectedItem().toString()),
                            hashManageBuilding.get(sp_forBuilding.getSelectedItem().toString()), hashFloor.get(sp_forFloor.getSelectedItem().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the component report for one office, campus, building and floor and shows it as a
     * list; the report block is hidden when the list comes back empty.
     */
    private void reportBuildingComponentReport(String officeId, String campus_ID, String building_ID, String floor_ID) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuildingReportWithComponentDetails.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        ApiClass.getClient(BuildingReportWithComponentDetails.this).create(RetrofitInterface.class).reportBuildingComponent(officeId, campus_ID, building_ID, floor_ID).enqueue(new Callback<List<Building>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Building>> call, Response<List<Building>> response) {
                // Same success rule as the master-data request: HTTP 200 with a body.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    List<Building> buildingList = response.body();
                    // A non-empty list shows the block and binds a fresh adapter. An empty list
                    // hides the block, so the previous report disappears, and tells the user.
                    if (buildingList != null && buildingList.size() > 0) {
                        ll_buildingReport.setVisibility(View.VISIBLE);

                        Adapterforbuildingreport adapterforbuildingreport = new Adapterforbuildingreport(BuildingReportWithComponentDetails.this
                                , buildingList);

                        // A new layout manager and adapter replace the previous ones on every
                        // successful report.
                        rv_componentReport.setLayoutManager(new LinearLayoutManager(BuildingReportWithComponentDetails.this));
                        rv_componentReport.setAdapter(adapterforbuildingreport);
                    } else {
                        ll_buildingReport.setVisibility(View.GONE);
                        Toast.makeText(BuildingReportWithComponentDetails.this, "Data not Found!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    // On a non-200 response, a missing body or a failure, the report block keeps
                    // whatever it showed before.
                    Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<Building>> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the floors of the chosen building. An empty response leaves only the placeholder in
     * the floor spinner; a failed one leaves whatever entries it already had.
     */
    private void getFloorData(String building_ID, String officeId) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuildingReportWithComponentDetails.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        ApiClass.getClient(BuildingReportWithComponentDetails.this).create(RetrofitInterface.class).getFloorAccBuilding(building_ID, officeId).enqueue(new Callback<List<FloorData>>() {
            @Override
            public void onResponse(retrofit2.Call<List<FloorData>> call, Response<List<FloorData>> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    List<FloorData> floorDataList = response.body();
                    if (floorDataList != null && floorDataList.size() > 0) {

                        // As with campuses, the floor map is emptied before it is refilled.
                        if (hashFloor != null && hashFloor.size() > 0) {
                            hashFloor.clear();
                        } else {
                            hashFloor = new HashMap<>();
                        }

                        // For example, two floors give an arrFloor of length 3 and a map with
                        // three keys.
                        arrFloor = new String[floorDataList.size() + 1];

                        arrFloor[0] = getResources().getString(R.string.select);
                        hashFloor.put(getResources().getString(R.string.select), "0");

                        for (int iCamp = 0; iCamp < floorDataList.size(); iCamp++) {
                            arrFloor[iCamp + 1] = floorDataList.get(iCamp).getFloor_Name();
                            hashFloor.put(floorDataList.get(iCamp).getFloor_Name(), floorDataList.get(iCamp).getFloor_Id());
                        }
                        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(BuildingReportWithComponentDetails.this,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFloor);
                        sp_forFloor.setAdapter(adapter_state);
                    } else {
                        // Unlike the filled branch, this one does not put the placeholder key
                        // back. The floor listener never looks it up, since it ignores position 0.
                        hashFloor.clear();
                        arrFloor = new String[]{getResources().getString(R.string.select)};
                        sp_forFloor.setAdapter(new ArrayAdapter<String>(BuildingReportWithComponentDetails.this,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFloor));
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<FloorData>> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the buildings of the chosen campus. Only the response's building list is used, through
     * setAdapterData.
     */
    private void getBuildingComponents(String campus_ID, String officeId) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BuildingReportWithComponentDetails.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        ApiClass.getClient(BuildingReportWithComponentDetails.this).create(RetrofitInterface.class).getBuildingComponentandUsageType(campus_ID, officeId).enqueue(new Callback<MasterDataInfrastructure>() {
            @Override
            public void onResponse(retrofit2.Call<MasterDataInfrastructure> call, Response<MasterDataInfrastructure> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    MasterDataInfrastructure masterDataInfrastructure = response.body();
                    if (masterDataInfrastructure != null) {
                        setAdapterData(masterDataInfrastructure);
                    }

                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    // A non-200 response or a failure leaves the building and floor spinners as
                    // they were.
                    Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MasterDataInfrastructure> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(BuildingReportWithComponentDetails.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the building spinner and hashManageBuilding from the response's building list. An
     * empty or null list leaves both unchanged, including entries from a previous campus.
     */
    private void setAdapterData(MasterDataInfrastructure masterDataInfrastructure) {
        if (masterDataInfrastructure != null) {
            manageBuildingList = masterDataInfrastructure.getLstManageBuilding();
            if (manageBuildingList != null && manageBuildingList.size() > 0) {
                if (hashManageBuilding != null && hashManageBuilding.size() > 0) {
                    hashManageBuilding.clear();
                } else {
                    hashManageBuilding = new HashMap<>();
                }

                // Same layout as the campus array: the placeholder at 0 and building names from
                // index 1 in list order.
                arrManageBuilding = new String[manageBuildingList.size() + 1];

                arrManageBuilding[0] = getResources().getString(R.string.select);
                hashManageBuilding.put(getResources().getString(R.string.select), "0");

                for (int iCamp = 0; iCamp < manageBuildingList.size(); iCamp++) {
                    arrManageBuilding[iCamp + 1] = manageBuildingList.get(iCamp).getBuilding_Name();
                    hashManageBuilding.put(manageBuildingList.get(iCamp).getBuilding_Name(), manageBuildingList.get(iCamp).getBuilding_Id());
                }
                ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(BuildingReportWithComponentDetails.this,
                        androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrManageBuilding);
                sp_forBuilding.setAdapter(adapter_state);
            }
        }
    }

    /**
     * Binds every view used above; onCreate calls this right after setting the layout.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        sp_forCampus = findViewById(R.id.sp_forCampus);
        sp_forBuilding = findViewById(R.id.sp_forBuilding);
        sp_forFloor = findViewById(R.id.sp_forFloor);

        rv_componentReport = findViewById(R.id.rv_componentReport);
        ll_buildingReport = findViewById(R.id.ll_buildingReport);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        int id = item.getItemId();
        // The action-bar up arrow takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dashboard is started and this screen finished, so
        // back from here lands on InfraStructureDashboard.
        super.onBackPressed();
        Intent i = new Intent(this, InfraStructureDashboard.class);
        startActivity(i);
        finish();
    }
}

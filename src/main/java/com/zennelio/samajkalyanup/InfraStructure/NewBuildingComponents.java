/*
 * Collects and saves one building component for the trainee's office, through spinners that fill
 * one after another from network calls. The office's campuses load first. Choosing a campus loads
 * buildings, component types and usage types, and choosing a building loads its floors. Each list
 * fills a spinner array and a name-to-id map, and on save the shown text of each spinner is looked
 * up in its map to get the id that is sent. So each array and map pair must be rebuilt together.
 * Save checks the form, sends a Building with the stored access token, and on a "Success" result
 * returns to the infrastructure dashboard.
 */
package com.zennelio.samajkalyanup.InfraStructure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Building;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;
import com.zennelio.samajkalyanup.InfraStructure.Entity.ComponentType;
import com.zennelio.samajkalyanup.InfraStructure.Entity.ComponentUsageType;
import com.zennelio.samajkalyanup.InfraStructure.Entity.FloorData;
import com.zennelio.samajkalyanup.InfraStructure.Entity.ManageBuilding;
import com.zennelio.samajkalyanup.InfraStructure.Entity.MasterDataInfrastructure;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that keeps all form state in fields shared by the listeners and the asynchronous
 * Retrofit callbacks. Callbacks run on the main thread, so spinner and map updates happen in the
 * same order as responses arrive.
 */
public class NewBuildingComponents extends AppCompatActivity {

    /**
     * Read once in onCreate from the local database. It gives the office id, the read-only school
     * name and the added-by id sent on save.
     */
    Trainee trainee;

    Button btn_save;
    TextInputEditText ed_SchoolName, ed_Number, ed_Capacity;
    Spinner sp_forCampus, sp_forFloor, sp_forBuilding, sp_forComponentType, sp_forUsageType;
    /**
     * Lists from the most recent responses; each load replaces its list before its spinner is
     * rebuilt from it.
     */
    List<Campus> campusList;
    List<ComponentType> componentTypeList;
    List<ManageBuilding> manageBuildingList;
    List<ComponentUsageType> componentUsageTypeList;

    /**
     * Office id as text, passed to every load and sent as the organization unit id on save.
     */
    String officeId = "";
    /**
     * Filled by getAppVersion during onCreate and sent as App_Version with each save.
     */
    String versionName = "";

    /**
     * Each map pairs with the array below it. The array is what a spinner shows, with the
     * placeholder at index 0, and the map turns a shown name into its id, with the placeholder
     * mapped to "0". For example, campuses A (id 7) and B (id 9) give the array [select, A, B] and
     * the map {select→"0", A→"7", B→"9"}. Two entries with the same name share one map key, so the
     * later id wins while the array shows both.
     */
    private HashMap<String, String> hashCampus = new HashMap<>();
    private String[] arrCampus;
    private HashMap<String, String> hashFloor = new HashMap<>();
    private String[] arrFloor;
    private HashMap<String, String> hashComponentType = new HashMap<>();
    private String[] arrComponentType;
    private HashMap<String, String> hashManageBuilding = new HashMap<>();
    private String[] arrManageBuilding;
    private HashMap<String, String> hashComponentUsageType = new HashMap<>();
    private String[] arrComponentUsageType;
    /**
     * Checked by default in findViewByIds; sent as IsUsable "1" when checked and "0" when not.
     */
    private CheckBox IaUseful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_building_component_details);
        if (getSupportActionBar() != null) {
            // Enable the default back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Change the title
            getSupportActionBar().setTitle("भवन निर्माण घटक");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(NewBuildingComponents.this, R.drawable.action_bar_drawable));
        }
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound before the school name is set and before listeners are attached
        // below.
        findViewByIds();
        // The database is opened for a single read of the trainee and closed right after it.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();
        // Starts the first load of the cascade; the campus spinner stays empty until this call
        // answers.
        if (officeId != null) {
            getMasterData(officeId);
        }
        // The school name is shown only for reference and locked; it is not part of the Building
        // sent on save.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }
        // The version is read before listeners are attached, so versionName is set before save can
        // be pressed.
        getAppVersion();
        clickListeners();
    }

    /**
     * Rebuilds the usage type, building and component type spinners from one campus response. A
     * list that is null or empty leaves its spinner and map unchanged, so entries from an earlier
     * campus stay selectable. Called only from getBuildingComponents.
     */
    private void setAdapterData(MasterDataInfrastructure masterDataInfrastructure) {
        if (masterDataInfrastructure != null) {
            componentTypeList = masterDataInfrastructure.getLstComponentType();
            manageBuildingList = masterDataInfrastructure.getLstManageBuilding();
            componentUsageTypeList = masterDataInfrastructure.getLstComponentUsageType();
            if (componentUsageTypeList != null && componentUsageTypeList.size() > 0) {
                // Either path leaves the map empty before it is filled, so names from the previous
                // response cannot be looked up.
                if (hashComponentUsageType != null && hashComponentUsageType.size() > 0) {
                    hashComponentUsageType.clear();
                } else {
                    hashComponentUsageType = new HashMap<>();
                }
                // One slot larger than the list to hold the placeholder, so list item i goes to
                // slot i + 1; a list of 3 gives an array of 4.
                arrComponentUsageType = new String[componentUsageTypeList.size() + 1];
                arrComponentUsageType[0] = getResources().getString(R.string.select);
                // The placeholder maps to "0", so looking up the unchosen text yields "0" rather
                // than a missing key.
                hashComponentUsageType.put(getResources().getString(R.string.select), "0");
                for (int i = 0; i < componentUsageTypeList.size(); i++) {
                    arrComponentUsageType[i + 1] = componentUsageTypeList.get(i).getBuildingComponentUsageType_Name();
                    hashComponentUsageType.put(componentUsageTypeList.get(i).getBuildingComponentUsageType_Name(), componentUsageTypeList.get(i).getBuildingComponentUsageType_Id());
                }

                // The adapter wraps the array just built; the spinner position matches the array
                // index, and position 0 is the placeholder.
                ArrayAdapter adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrComponentUsageType);

                sp_forUsageType.setAdapter(adapter);
            }
            if (manageBuildingList != null && manageBuildingList.size() > 0) {
                if (hashManageBuilding != null && hashManageBuilding.size() > 0) {
                    hashManageBuilding.clear();
                } else {
                    hashManageBuilding = new HashMap<>();
                }
                arrManageBuilding = new String[manageBuildingList.size() + 1];
                arrManageBuilding[0] = getResources().getString(R.string.select);
                hashManageBuilding.put(getResources().getString(R.string.select), "0");
                for (int i = 0; i < manageBuildingList.size(); i++) {
                    arrManageBuilding[i + 1] = manageBuildingList.get(i).getBuilding_Name();
                    hashManageBuilding.put(manageBuildingList.get(i).getBuilding_Name(), manageBuildingList.get(i).getBuilding_Id());
                }

                // A new adapter resets the building spinner to position 0, which its listener
                // ignores, so no floor load starts until the user picks a building.
                ArrayAdapter adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrManageBuilding);
                sp_forBuilding.setAdapter(adapter);
            }
            if (componentTypeList != null && componentTypeList.size() > 0) {
                if (hashComponentType != null && hashComponentType.size() > 0) {
                    hashComponentType.clear();
                } else {
                    hashComponentType = new HashMap<>();
                }
                arrComponentType = new String[componentTypeList.size() + 1];
                arrComponentType[0] = getResources().getString(R.string.select);
                hashComponentType.put(getResources().getString(R.string.select), "0");
                for (int i = 0; i < componentTypeList.size(); i++) {
                    arrComponentType[i + 1] = componentTypeList.get(i).getComponentType_Name();
                    hashComponentType.put(componentTypeList.get(i).getComponentType_Name(), componentTypeList.get(i).getComponentType_Id());
                }
                ArrayAdapter adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrComponentType);
                sp_forComponentType.setAdapter(adapter);
            }
        }
    }

    /**
     * Sets up the cascade: a campus choice calls getBuildingComponents, a building choice calls
     * getFloorData, and save runs validation and then saveBuildingComponents.
     */
    private void clickListeners() {
        sp_forCampus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so choosing it, or the automatic first selection
                // after a new adapter, starts no call.
                if (sp_forCampus.getSelectedItemPosition() != 0 && officeId != null) {
                    // The campus id comes from the shown name through hashCampus; picking "B" in
                    // the earlier example sends "9".
                    getBuildingComponents(hashCampus.get(sp_forCampus.getSelectedItem().toString()), officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_forBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forBuilding.getSelectedItemPosition() != 0 && officeId != null) {
                    // The building id is looked up the same way and passed with the office id to
                    // load that building's floors.
                    getFloorData(hashManageBuilding.get(sp_forBuilding.getSelectedItem().toString()), officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btn_save.setOnClickListener(v -> {
            // validation shows its own message and moves focus, so a failed check only returns
            // here and nothing is sent.
            boolean valid = validation();
            if (!valid) {
                return;
            }
            // Fields this form does not collect are sent as empty strings rather than left unset.
            Building building = new Building();
            building.setApp_Version(versionName);
            building.setResult_String("");
            building.setBuilding_Name("");
            building.setBuilding_No("");
            // Each id is the selected text looked up in its map; a text not in the map, or no
            // selection, yields "".
            building.setUsageType(getMapValue(hashComponentUsageType, getSpinnerValue(sp_forUsageType)));
            building.setBuilding_Description("");
            building.setFloorNumber("");
            building.setLandArea("");
            building.setO03_Organization_Id("");
            building.setO05_OrganizationUint_Id(officeId);
            // The stored trainee id is sent as the record's added-by value.
            building.setP02_AddedBy(trainee.getTraineeID());
            building.setCampus_Id(getMapValue(hashCampus, getSpinnerValue(sp_forCampus)));
            building.setBuildingHasBasement("");
            // The floor id comes from the map rebuilt by the latest getFloorData response.
            building.setO20_Floor_Id(getMapValue(hashFloor, getSpinnerValue(sp_forFloor)));
            building.setFloor_Name("");
            building.setFloorDescription("");
            building.setFloorHname("");
            building.setBuilding_Id(getMapValue(hashManageBuilding, getSpinnerValue(sp_forBuilding)));
            building.setBuildComponent_Id(getMapValue(hashComponentType, getSpinnerValue(sp_forComponentType)));
            // Capacity and number are sent exactly as typed, while validation checked only their
            // trimmed text.
            building.setComponentCapacity(ed_Capacity.getText().toString());
            building.setBuildComponent_Number(ed_Number.getText().toString());
            building.setBuildComponenttype("");
            building.setIsUsable(IaUseful.isChecked() ? "1" : "0");

            saveBuildingComponents(building);
        });
    }

    /**
     * Returns "" for a null map or an empty key, otherwise the mapped value or "" when absent. key
     * must not be null because isEmpty is called on it; getSpinnerValue never returns null, so the
     * two are used together.
     */
    private String getMapValue(Map<String, String> map, String key) {
        if (map == null || key.isEmpty()) {
            return "";
        }
        return map.getOrDefault(key, "");
    }

    /**
     * Returns the shown text of the selected item, or "" when there is no spinner or no selection,
     * as happens for the floor spinner after its adapter is cleared.
     */
    private String getSpinnerValue(Spinner spinner) {
        if (spinner == null || spinner.getSelectedItem() == null) {
            return "";
        }
        return spinner.getSelectedItem().toString();
    }

    /**
     * Sends one Building to the save endpoint. The progress dialog cannot be cancelled, so it
     * blocks the form until the call answers.
     */
    private void saveBuildingComponents(Building building) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // The access token is stored in the "DeviceID" preferences file
        SharedPreferences sp_deviceID = NewBuildingComponents.this.getSharedPreferences("DeviceID", MODE_PRIVATE);
        sp_deviceID.getString("DeviceID", "-1");
        // The access token defaults to "0" when none is stored and is passed to
        // saveBuildingComponent with the body.
        String AccessToken = sp_deviceID.getString("AccessToken", "0");

        SharedPreferences ApiUrl = NewBuildingComponents.this.getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Copies the stored base URL, or null when none is stored, into the static CallWebApi.url
        // before the client is created.
        CallWebApi.url = ApiUrl.getString("URL", null);
        Call<Building> call = ApiClass.getClient(NewBuildingComponents.this).create(RetrofitInterface.class).saveBuildingComponent(AccessToken, building);
        call.enqueue(new Callback<Building>() {
            @Override
            public void onResponse(Call<Building> call, Response<Building> response) {
                // Only a 200 with a body counts as an answer. Any other code closes the dialog and
                // shows that code in a toast.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Building savedBuilding = response.body();
                    // The result text is compared to "Success" ignoring case. Any other value
                    // closes the dialog and leaves the form open and filled.
                    if (savedBuilding != null && savedBuilding.getResult_String() != null && savedBuilding.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(NewBuildingComponents.this, "Save Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(NewBuildingComponents.this, InfraStructureDashboard.class);
                        // CLEAR_TOP removes activities above an existing dashboard in the stack,
                        // and finish below removes this screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        finish();
                    }
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(NewBuildingComponents.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Building> call, Throwable t) {
                // A network failure closes the dialog and shows the error. The form stays filled,
                // so the user can press save again.
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                // The throwable's message is shown as is and may be null, which prints as "null"
                // in the toast.
                String errorLog = t.getMessage();
                Toast.makeText(NewBuildingComponents.this, "त्रुटि " + errorLog, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Checks the fields in screen order and stops at the first failure, so the user sees one
     * message at a time: campus, building, floor, component type, number, capacity, then usage
     * type.
     */
    private boolean validation() {
        if (isSpinnerEmpty(sp_forCampus, "कैंपस")) {
            return false;
        }
        if (isSpinnerEmpty(sp_forBuilding, "भवन")) {
            return false;
        }
        if (isSpinnerEmpty(sp_forFloor, "मंजिल")) {
            return false;
        }
        if (isSpinnerEmpty(sp_forComponentType, "घटक प्रकार")) {
            return false;
        }
        // An empty branch means the check passed. A blank or whitespace-only value focuses the
        // field, sets an error on it and stops validation.
        if (ed_Number != null && !TextUtils.isEmpty(ed_Number.getText().toString().trim())) {
        } else {
            ed_Number.requestFocus();
            ed_Number.setError("संख्या भरें");
            return false;
        }
        if (ed_Capacity != null && !TextUtils.isEmpty(ed_Capacity.getText().toString().trim())) {
        } else {
            ed_Capacity.requestFocus();
            ed_Capacity.setError("क्षमता भरें");
            return false;
        }
        if (isSpinnerEmpty(sp_forUsageType, "उपयोग प्रकार")) {
            return false;
        }
        return true;
    }

    /**
     * Returns true, meaning nothing is chosen, when the spinner is missing, has no selection, or
     * sits on the placeholder at position 0. Before returning true it shows a toast built from the
     * label and moves focus to the spinner.
     */
    private boolean isSpinnerEmpty(Spinner spinner, String labelStr) {
        if (spinner == null || spinner.getSelectedItem() == null || spinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, labelStr + " चुने..!!", Toast.LENGTH_SHORT).show();
            if (spinner != null) {
                spinner.requestFocus();
            }
            return true;
        }
        return false;
    }

    /**
     * Loads the floors of one building within the office. A non-empty result replaces the floor
     * spinner and map. The floor spinner is emptied first, so an empty or failed result leaves
     * no floor to choose.
     */
    private void getFloorData(String buildingId, String OfficeId) {
        sp_forFloor.setAdapter(null);
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        // The building id and office id go straight into the call; a building chosen from an
        // earlier campus's list is still sent as it stands.
        Call<List<FloorData>> call = ApiClass.getClient(NewBuildingComponents.this).create(RetrofitInterface.class).getFloorAccBuilding(buildingId, OfficeId);
        call.enqueue(new Callback<List<FloorData>>() {
            @Override
            public void onResponse(Call<List<FloorData>> call, Response<List<FloorData>> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    List<FloorData> floorDataList = response.body();
                    if (floorDataList != null && floorDataList.size() > 0) {
                        // Floor entries from an earlier building stay in the map until a non-empty
                        // list arrives. With the spinner already emptied, no shown text can reach
                        // them.
                        if (hashFloor != null && hashFloor.size() > 0) {
                            hashFloor.clear();
                        } else {
                            hashFloor = new HashMap<>();
                        }
                        // Same layout as the other spinners: two floors give [select, floor1,
                        // floor2] and a map whose placeholder maps to "0".
                        arrFloor = new String[floorDataList.size() + 1];
                        arrFloor[0] = getResources().getString(R.string.select);
                        hashFloor.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < floorDataList.size(); i++) {
                            arrFloor[i + 1] = floorDataList.get(i).getFloor_Name();
                            hashFloor.put(floorDataList.get(i).getFloor_Name(), floorDataList.get(i).getFloor_Id());
                        }

                        ArrayAdapter adapter = new ArrayAdapter(NewBuildingComponents.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFloor);
                        sp_forFloor.setAdapter(adapter);
                    }
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // A non-200 code or empty body leaves the floor spinner empty, so validation
                    // will stop at the floor check.
                    Toast.makeText(NewBuildingComponents.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<FloorData>> call, Throwable t) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(NewBuildingComponents.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One call per campus choice returns three lists, all passed to setAdapterData. Unlike the
     * floor load, the existing spinners are not cleared first.
     */
    private void getBuildingComponents(String campusId, String OfficeId) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // Campus id and office id are sent as text; the campus id comes from hashCampus and is
        // never the placeholder, because the listener skips position 0.
        Call<MasterDataInfrastructure> call = ApiClass.getClient(NewBuildingComponents.this).create(RetrofitInterface.class).getBuildingComponentandUsageType(campusId, OfficeId);
        call.enqueue(new Callback<MasterDataInfrastructure>() {
            @Override
            public void onResponse(Call<MasterDataInfrastructure> call, Response<MasterDataInfrastructure> response) {
                // The dialog is closed before the spinners are rebuilt, so a slow rebuild still
                // shows the updated form.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    MasterDataInfrastructure masterDataInfrastructure = response.body();
                    if (masterDataInfrastructure != null) {
                        setAdapterData(masterDataInfrastructure);
                    }
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(NewBuildingComponents.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataInfrastructure> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(NewBuildingComponents.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Only the campus list from this response is used. Buildings, component types and usage types
     * come later from the campus call.
     */
    private void getMasterData(String officeId) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        Call<MasterDataInfrastructure> call = ApiClass.getClient(NewBuildingComponents.this).create(RetrofitInterface.class).getMasterDataInfrastructureNewBuilding(officeId);
        call.enqueue(new Callback<MasterDataInfrastructure>() {
            @Override
            public void onResponse(Call<MasterDataInfrastructure> call, Response<MasterDataInfrastructure> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    MasterDataInfrastructure masterDataInfrastructure = response.body();
                    if (masterDataInfrastructure != null) {
                        // A null or empty campus list leaves the campus spinner without an
                        // adapter, so the rest of the form cannot be filled.
                        campusList = masterDataInfrastructure.getLstCampus();
                        if (campusList != null && campusList.size() > 0) {
                            if (hashCampus != null && hashCampus.size() > 0) {
                                hashCampus.clear();
                            } else {
                                hashCampus = new HashMap<>();
                            }
                            arrCampus = new String[campusList.size() + 1];
                            arrCampus[0] = getResources().getString(R.string.select);
                            hashCampus.put(getResources().getString(R.string.select), "0");
                            for (int i = 0; i < campusList.size(); i++) {
                                arrCampus[i + 1] = campusList.get(i).getCampus_Name();
                                hashCampus.put(campusList.get(i).getCampus_Name(), campusList.get(i).getCampus_Id());
                            }

                            ArrayAdapter adapter = new ArrayAdapter(NewBuildingComponents.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCampus);
                            // The new adapter selects position 0, which the campus listener
                            // ignores, so no further load starts until the user picks a campus.
                            sp_forCampus.setAdapter(adapter);
                        }
                    }
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(NewBuildingComponents.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataInfrastructure> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(NewBuildingComponents.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads this app's own package info from the package manager and keeps its versionName for the
     * save request.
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
     * Binds every view used by the other methods; it must run before any of them touches a field.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        ed_Number = findViewById(R.id.ed_Number);
        ed_Capacity = findViewById(R.id.ed_Capacity);

        sp_forCampus = findViewById(R.id.sp_forCampus);
        sp_forBuilding = findViewById(R.id.sp_forBuilding);
        sp_forFloor = findViewById(R.id.sp_forFloor);
        sp_forComponentType = findViewById(R.id.sp_forComponentType);
        sp_forUsageType = findViewById(R.id.sp_forUsageType);

        btn_save = findViewById(R.id.btn_save);
        IaUseful = findViewById(R.id.IaUseful);
        // Usable is the default answer, so an untouched box is sent as "1".
        IaUseful.setChecked(true);
    }

    /**
     * Leaves the default menu in place.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate goes through onBackPressed, so both the arrow and the
        // back key lead to the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the dashboard without any flags and finishes this screen. Nothing entered on the form
     * is saved.
     */
    @Override
    public void onBackPressed() {
        Intent gotToLogin = new Intent(NewBuildingComponents.this, InfraStructureDashboard.class);
        startActivity(gotToLogin);
        this.finish();
    }


}

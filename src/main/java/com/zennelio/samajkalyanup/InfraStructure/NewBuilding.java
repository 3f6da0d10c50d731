/*
 * Collects and saves a new building record. It first reads the signed-in trainee from the local
 * database and fetches the office's campuses, then fetches the usage types for the chosen campus.
 * Floor rows are fetched again whenever the floor count or the basement flag changes. Save
 * validates the form and builds a Building from the fields, the two name-to-id maps and the floor
 * rows. It posts that with a stored access token, and a "Success" result returns to the
 * infrastructure dashboard. The Campus and UsageType maps link each spinner's displayed name back
 * to an id, and floorDataList is shared between the floor loader, the RecyclerView adapter and
 * save.
 */
package com.zennelio.samajkalyanup.InfraStructure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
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
import com.zennelio.samajkalyanup.InfraStructure.Entity.MasterDataInfrastructure;
import com.zennelio.samajkalyanup.InfraStructure.Entity.UsageType;
import com.zennelio.samajkalyanup.InfraStructure.adapter.AdapterForFloorInformation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBuilding extends AppCompatActivity {
    /**
     * As save reads them, edCampusName holds the building name and ed_CampusCode the building
     * number.
     */
    TextInputEditText ed_SchoolName, edCampusName, ed_CampusCode, ed_Description, ed_NumberofFloor, ed_LandArea;
    CheckBox HasBasement;
    Spinner sp_forUsageType, sp_forCampusName;
    AppCompatButton btn_save;
    Trainee trainee;
    String officeId = "";
    /**
     * Maps each campus name shown in sp_forCampusName to its id, with the placeholder mapped to
     * "0". It is refilled on each non-empty campus response. Two campuses with the same name would
     * collapse to one key, and the later id would win.
     */
    private HashMap<String, String> Campus = new HashMap<>();
    /**
     * Same scheme as Campus, for the usage types of the currently selected campus; save looks up
     * the selected name here to get the id it sends.
     */
    private HashMap<String, String> UsageType = new HashMap<>();
    /**
     * Spinner item arrays: index 0 is the placeholder, so item i+1 is entry i of the server list.
     */
    private String[] arrCampus, arrFloor, arrUsageType;
    String versionName = "";
    LinearLayout ll_buildingInfo;
    RecyclerView rv_buildingFloorInformation;
    /**
     * floorDataList holds the latest floor rows from the server and is the very list handed to the
     * floor adapter, so save sends whatever the adapter rows hold.
     */
    List<FloorData> floorList, floorDataList;
    /**
     * Keeps the last non-empty campus list received from the server.
     */
    List<Campus> campusList;

    /**
     * Sets up the action bar and views, then reads the trainee from the local database. It starts
     * the campus request for the trainee's office and fills the school name. It attaches the
     * listeners last, so they exist before the asynchronous campus reply fills the spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_building);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("\u0928\u092f\u093e \u092d\u0935\u0928 \u091c\u094b\u095c\u0947\u0902");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        // The database is open only long enough to read the trainee row. The trainee object is
        // kept for the office id and for AddedBy on save.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        officeId = trainee.getOffice_ID().toString();
        if (officeId != null) {
            getMasterData(officeId);
        }
        // The school name comes from the trainee and is locked so it cannot be edited on this
        // screen.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee != null ? (trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A") : "N/A");
            ed_SchoolName.setEnabled(false);
        }
        // versionName is read once here and later sent as App_Version with the building.
        getAppVersion();
        clickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so both ways out open the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving starts a fresh dashboard and finishes this screen, so an unsaved form is discarded.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(NewBuilding.this, InfraStructureDashboard.class));
        finish();
    }

    /**
     * Reads this installed package's versionName into the field used by save.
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
     * Shows a progress dialog that cannot be cancelled, then requests the office's master data
     * asynchronously. Retrofit delivers the callback on the main thread, so the spinner can be
     * updated directly there.
     */
    private void getMasterData(String officeId) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        RetrofitInterface service = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<MasterDataInfrastructure> call = service.getMasterDataInfrastructureNewBuilding(officeId);
        call.enqueue(new Callback<MasterDataInfrastructure>() {
            @Override
            public void onResponse(Call<MasterDataInfrastructure> call, Response<MasterDataInfrastructure> response) {
                // Success needs both HTTP 200 and a body. Any other reply closes the dialog and
                // shows the status code.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                        sweetAlertDialog.dismissWithAnimation();
                    MasterDataInfrastructure masterDataInfrastructure = response.body();
                    if (masterDataInfrastructure != null) {
                        campusList = masterDataInfrastructure.getLstCampus();
                        // An empty or missing campus list leaves the previous spinner and map
                        // untouched.
                        if (campusList != null && campusList.size() > 0) {
                            if (Campus != null && Campus.size() > 0) {
                                Campus.clear();
                            } else {
                                Campus = new HashMap<>();
                            }
                            // Example: campuses A and B give arrCampus [select, A, B] and a map of
                            // {select→"0", A→idA, B→idB}. Position 0 is the one validation
                            // rejects.
                            arrCampus = new String[campusList.size() + 1];
                            arrCampus[0] = getResources().getString(R.string.select);
                            Campus.put(getResources().getString(R.string.select), "0");
                            for (int i = 0; i < campusList.size(); i++) {
                                arrCampus[i + 1] = campusList.get(i).getCampus_Name();
                                Campus.put(campusList.get(i).getCampus_Name(), campusList.get(i).getCampus_Id());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NewBuilding.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCampus);
                            sp_forCampusName.setAdapter(adapter);
                        }
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                        sweetAlertDialog.dismissWithAnimation();
                    Toast.makeText(NewBuilding.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataInfrastructure> call, Throwable t) {
                // A network failure closes the dialog and shows the error.
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                    sweetAlertDialog.dismissWithAnimation();
                Toast.makeText(NewBuilding.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clickListeners() {
        // Nothing is sent unless validation passes. Text fields go as typed, and the two ids are
        // looked up in the maps by the text of the selected spinner item.
        btn_save.setOnClickListener(view -> {
            if (validation()) {
                Building building = new Building();
                building.setApp_Version(versionName);
                building.setResult_String("");
                building.setBuilding_Name(edCampusName.getText().toString());
                building.setBuilding_No(ed_CampusCode.getText().toString());
                // Validation has already excluded the placeholder and an empty spinner, so this
                // lookup yields the chosen type's id.
                building.setUsageType(UsageType.get(sp_forUsageType.getSelectedItem().toString()));
                building.setBuilding_Description(ed_Description.getText().toString());
                building.setFloorNumber(ed_NumberofFloor.getText().toString());
                building.setLandArea(ed_LandArea.getText().toString());
                // Organization id, Result_String and the top-level floor fields are sent empty,
                // and the trainee's office id goes as the organization unit id.
                building.setO03_Organization_Id("");
                building.setO05_OrganizationUint_Id(officeId);
                building.setP02_AddedBy(trainee.getTraineeID());
                building.setCampus_Id(Campus.get(sp_forCampusName.getSelectedItem().toString()));
                // The basement flag uses the same "1"/"0" code that getFloorData is called with.
                if (HasBasement.isChecked()) {
                    building.setBuildingHasBasement("1");
                } else {
                    building.setBuildingHasBasement("0");
                }
                building.setO20_Floor_Id("");
                building.setFloor_Name("");
                building.setFloorDescription("");
                building.setFloorHname("");
                String[] plainNames = null;
                // When no floor rows are loaded, or the last reply was empty, Lstfloor is left
                // unset on the Building.
                if (floorDataList != null && floorDataList.size() > 0) {
                    plainNames = new String[floorDataList.size()];
                    for (int i = 0; i < floorDataList.size(); i++) {
                        // Names are encoded in place in the same list the floor adapter was built
                        // with, and restored once the request has been sent.
                        plainNames[i] = floorDataList.get(i).getFloor_Hname().toString();
                        floorDataList.get(i).setFloor_Hname(DataSources.base64Encode(plainNames[i]));
                    }
                    building.setLstfloor(floorDataList);
                }
                savingbuildingInfo(building);
                // Puts the plain names back so the adapter's rows show readable text again. For
                // example, a row named X is sent in its Base64 form and then reset to X.
                if (plainNames != null) {
                    for (int i = 0; i < plainNames.length; i++) {
                        floorDataList.get(i).setFloor_Hname(plainNames[i]);
                    }
                }
            }
        });

        // The floor rows depend on both the floor count and the basement flag, so changes to
        // either one call getFloorData.
        ed_NumberofFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke triggers a server request. Typing "12" fetches rows for "1" and
                // then for "12". Emptying the field fetches nothing, so the previous rows stay.
                // Toggling the basement checkbox also refetches, with the new flag.
                if (s != null && s.length() > 0) {
                    if (HasBasement != null && HasBasement.isChecked()) {
                        getFloorData(s.toString(), "1");
                    } else {
                        getFloorData(s.toString(), "0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Refetches with the current count and the new flag. An empty count field does nothing,
        // matching the text watcher.
        HasBasement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String floors = ed_NumberofFloor.getText() != null ? ed_NumberofFloor.getText().toString() : "";
            if (floors.length() > 0) {
                getFloorData(floors, isChecked ? "1" : "0");
            }
        });

        // Picking a campus loads that campus's usage types, replacing the previous ones.
        sp_forCampusName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder. Skipping it means the selection reported for a
                // freshly set adapter never starts a request with id "0".
                if (sp_forCampusName.getSelectedItemPosition() != 0) {
                    getUsageType(Campus.get(sp_forCampusName.getSelectedItem().toString()), officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Same flow as the campus load, keyed by campus and office. A non-empty response fully
     * replaces the map and the spinner. An empty one clears the previous usage types.
     */
    private void getUsageType(String Campus_Id, String officeId) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        RetrofitInterface service = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<List<UsageType>> call = service.getUsageType(Campus_Id, officeId);
        call.enqueue(new Callback<List<UsageType>>() {
            @Override
            public void onResponse(Call<List<UsageType>> call, Response<List<UsageType>> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                        sweetAlertDialog.dismissWithAnimation();
                    List<UsageType> usageTypeList = response.body();
                    if (usageTypeList != null && usageTypeList.size() > 0) {
                        if (UsageType != null && UsageType.size() > 0) {
                            UsageType.clear();
                        } else {
                            UsageType = new HashMap<>();
                        }
                        // Same layout as the campus spinner: index 0 is the placeholder, which
                        // maps to "0".
                        arrUsageType = new String[usageTypeList.size() + 1];
                        arrUsageType[0] = getResources().getString(R.string.select);
                        UsageType.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < usageTypeList.size(); i++) {
                            arrUsageType[i + 1] = usageTypeList.get(i).getBuildingUsageType_Name();
                            UsageType.put(usageTypeList.get(i).getBuildingUsageType_Name(), usageTypeList.get(i).getBuildingUsageType_Id());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(NewBuilding.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrUsageType);
                        sp_forUsageType.setAdapter(adapter);
                    } else {
                        UsageType.clear();
                        // With no adapter the spinner has no selected item, so validation then
                        // reports that no usage type has been chosen.
                        sp_forUsageType.setAdapter(null);
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                        sweetAlertDialog.dismissWithAnimation();
                    Toast.makeText(NewBuilding.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<UsageType>> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
                    sweetAlertDialog.dismissWithAnimation();
                Toast.makeText(NewBuilding.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a blocking progress dialog and reads the access token, which defaults to "0". It
     * copies the stored API URL into the shared static CallWebApi.url before creating the client,
     * then posts the Building.
     */
    private void savingbuildingInfo(Building building) {
        SweetAlertDialog progress = new SweetAlertDialog(this);
        progress.changeAlertType(5);
        progress.setTitle("" + getResources().getString(R.string.please_wait));
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        preferences.getString("DeviceID", "-1");
        String accessToken = preferences.getString("AccessToken", "0");
        SharedPreferences shared_ApiURl = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String api_url = shared_ApiURl.getString("URL", null);
        CallWebApi.url = api_url;
        RetrofitInterface service = ApiClass.getClient(this).create(RetrofitInterface.class);
        // The access token goes as its own argument alongside the Building body.
        Call<Building> call = service.saveBuildingDetails(accessToken, building);
        call.enqueue(new Callback<Building>() {
            @Override
            public void onResponse(Call<Building> call, Response<Building> response) {
                // Only a Result_String equal to "Success", ignoring case, leaves the screen. Any
                // other result, or a non-200 reply, closes the dialog and keeps the form as filled;
                // a non-200 reply also shows its code.
                if (response.code() == 200 && response.body() != null) {
                    if (progress != null)
                        progress.dismissWithAnimation();
                    Building building = response.body();
                    if (building != null && building.getResult_String() != null && building.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(NewBuilding.this, "Saved Successfully", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(NewBuilding.this, InfraStructureDashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        finish();
                    }
                } else {
                    if (progress != null)
                        progress.dismissWithAnimation();
                    Toast.makeText(NewBuilding.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure closes the dialog and keeps the form as filled, so the user can
            // tap save again.
            @Override
            public void onFailure(Call<Building> call, Throwable t) {
                if (progress != null)
                    progress.dismissWithAnimation();
                Toast.makeText(NewBuilding.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests floor rows for the given count and basement code ("1" or "0"). It fills
     * CallWebApi.url from preferences only when it is still empty. Unlike the other loaders, it
     * closes its dialog with a plain dismiss.
     */
    private void getFloorData(String no_of_floor, String Basement) {
        final SweetAlertDialog pd = new SweetAlertDialog(NewBuilding.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences shared_ApiURl = getSharedPreferences("ApiURL", MODE_PRIVATE);
            String api_url = shared_ApiURl.getString("URL", null);
            CallWebApi.url = api_url;
        }
        RetrofitInterface service = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<List<FloorData>> call = service.getFloorData(no_of_floor, Basement);
        call.enqueue(new Callback<List<FloorData>>() {
            @Override
            public void onResponse(Call<List<FloorData>> call, Response<List<FloorData>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Each reply replaces floorDataList wholesale. A new adapter and layout
                    // manager are set each time, so the list shows only the latest reply's rows.
                    floorDataList = response.body();

                    // An empty reply hides the floor section, but floorDataList is still the empty
                    // list, so a later save sends no floors.
                    if (floorDataList != null && floorDataList.size() > 0) {
                        ll_buildingInfo.setVisibility(View.VISIBLE);
                        AdapterForFloorInformation floorInformation = new AdapterForFloorInformation(NewBuilding.this, floorDataList);
                        rv_buildingFloorInformation.setLayoutManager(new LinearLayoutManager(NewBuilding.this));
                        rv_buildingFloorInformation.setAdapter(floorInformation);
                    } else {
                        ll_buildingInfo.setVisibility(View.GONE);
                        Toast.makeText(NewBuilding.this, "Data not Found!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 reply or missing body leaves the previous rows and their
                    // visibility unchanged.
                    Toast.makeText(NewBuilding.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<FloorData>> call, Throwable t) {
                Toast.makeText(NewBuilding.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Checks in this order: campus, building name, building number, description, usage type, land
     * area, floor count. It stops at the first failure, focuses that view and shows one toast.
     * Fields are only checked for being empty, so any non-empty text passes. For example, a chosen
     * campus with an empty name focuses the name field and returns false.
     */
    private boolean validation() {
        boolean isvalid = true;
        if (sp_forCampusName != null && sp_forCampusName.getSelectedItemPosition() == 0) {
            isvalid = false;
            sp_forCampusName.requestFocus();
            Toast.makeText(this, "कृपया कैंपस का नाम चुनें", Toast.LENGTH_SHORT).show();
        } else if (edCampusName != null && edCampusName.getText().toString().equalsIgnoreCase("")) {
            isvalid = false;
            edCampusName.requestFocus();
            Toast.makeText(this, "कृपया भवन का नाम भरें ", Toast.LENGTH_SHORT).show();
        } else if (ed_CampusCode != null && ed_CampusCode.getText().toString().equalsIgnoreCase("")) {
            isvalid = false;
            ed_CampusCode.requestFocus();
            Toast.makeText(this, "कृपया भवन कोड भरें ", Toast.LENGTH_SHORT).show();
        } else if (ed_Description != null && ed_Description.getText().toString().equalsIgnoreCase("")) {
            isvalid = false;
            ed_Description.requestFocus();
            Toast.makeText(this, "कृपया भवन का विवरण भरें ", Toast.LENGTH_SHORT).show();
        } else if (sp_forUsageType != null && (sp_forUsageType.getSelectedItem() == null || sp_forUsageType.getSelectedItemPosition() == 0)) {
            isvalid = false;
            sp_forUsageType.requestFocus();
            Toast.makeText(this, "कृपया उपयोग प्रकार चुनें", Toast.LENGTH_SHORT).show();
        } else if (ed_LandArea != null && ed_LandArea.getText().toString().equalsIgnoreCase("")) {
            isvalid = false;
            ed_LandArea.requestFocus();
            Toast.makeText(this, "भूमि क्षेत्र भरें", Toast.LENGTH_SHORT).show();
        } else if (ed_NumberofFloor != null && ed_NumberofFloor.getText().toString().equalsIgnoreCase("")) {
            isvalid = false;
            ed_NumberofFloor.requestFocus();
            Toast.makeText(this, "कृपया मंजिल संख्या दर्ज करें", Toast.LENGTH_SHORT).show();
        }

        return isvalid;
    }

    /**
     * Binds every view field used elsewhere. onCreate calls it before any view is read or any
     * listener is attached.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        edCampusName = findViewById(R.id.edCampusName);
        ed_CampusCode = findViewById(R.id.ed_CampusCode);
        ed_Description = findViewById(R.id.ed_Description);
        ed_LandArea = findViewById(R.id.ed_LandArea);
        ed_NumberofFloor = findViewById(R.id.ed_NumberofFloor);
        ll_buildingInfo = findViewById(R.id.ll_buildingInfo);
        sp_forUsageType = findViewById(R.id.sp_forUsageType);
        HasBasement = findViewById(R.id.HasBasement);
        sp_forCampusName = findViewById(R.id.sp_forCampusName);
        btn_save = findViewById(R.id.btn_save);
        rv_buildingFloorInformation = findViewById(R.id.rv_buildingFloorInformation);
    }
}

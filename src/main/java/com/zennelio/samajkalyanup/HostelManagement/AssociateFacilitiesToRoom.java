/*
 * Lets a user attach room facilities and a seating type to chosen rooms, then posts that choice to
 * a server. onCreate loads the stored trainee, whose office id drives a master-data fetch that
 * fills the spinners and facility checkboxes. Picking a campus fetches buildings and picking a
 * building fetches floors. Picking a usage type, once campus through component type are chosen,
 * fetches rooms as checkbox rows. Spinner labels turn back into ids through label-keyed maps with
 * a placeholder at index 0. Saving validates, reads ticked boxes by their position in the built
 * view tree, and returns to HostelDashboard on success.
 */
package com.zennelio.samajkalyanup.HostelManagement;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.HostelManagement.Entity.BuildingComponentType;
import com.zennelio.samajkalyanup.HostelManagement.Entity.Floor;
import com.zennelio.samajkalyanup.HostelManagement.Entity.GetBuilding;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelAssociateFacilitiesToRoom;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelComponentUsageType;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelFacility;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelRoomSeating;
import com.zennelio.samajkalyanup.HostelManagement.Entity.MasterDataHostel;
import com.zennelio.samajkalyanup.HostelManagement.Entity.Room;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network replies arrive through Retrofit enqueue callbacks on the main thread, so these fields
 * are read and written only from that thread. Each fetch shows its own progress dialog, which the
 * user cannot dismiss.
 */
public class AssociateFacilitiesToRoom extends AppCompatActivity {
    TextInputEditText ed_SchoolName,ed_Description;
    Spinner sp_forCampus,sp_forBuilding,sp_forFloor,sp_forComponentType,sp_forUsageType,sp_forSeaterType;
    LinearLayout llForRoom,llForFacilities,llroomheading;
    Button btn_save;
    Trainee trainee;
    /**
     * officeId comes from the stored trainee and goes into every fetch. versionName is filled by
     * getAppVersion and sent as App_Version on save.
     */
    String officeId = "", versionName = "";
    /**
     * Holds only the reply of the first master-data load. The save handler walks this object's
     * facility list, not the list from later building replies.
     */
    MasterDataHostel masterDataHostel;
    List<Campus> campusList;
    List<BuildingComponentType> buildingComponentTypeList;
    List<HostelComponentUsageType> hostelComponentUsageTypeList;
    List<HostelRoomSeating> seaterTypeList;
    List<GetBuilding> getBuildingList;
    /**
     * Overwritten by every reply passed to setAdapterDataForCampusAndSeaterType, building replies
     * included.
     */
    List<HostelFacility> hostelFacilityList;
    /**
     * Each array is one spinner's label list. The select placeholder sits at index 0, so item i of
     * the server list sits at position i + 1.
     */
    private String[] arrCampus, arrGetBuilding, arrhashBuildingComponentUsageType, arrFloor,arrComponentType,arrRoomSeating;
    /**
     * Reassigned for every room row that is built, so it ends up pointing at the last row's
     * checkbox.
     */
    CheckBox checkBoxRoom;
    /**
     * Each map turns a spinner label back into its server id and maps the placeholder to "0". Keys
     * are display names, so two items with the same name collapse into one key holding the later
     * id, and both spinner rows then resolve to that id.
     */
    private HashMap<String, String> RoomSeating = new HashMap<>();
    private HashMap<String, String> hashCampus = new HashMap<>();
    private HashMap<String, String> hashGetBuilding = new HashMap<>();
    private HashMap<String, String> hashBuildingComponentUsageType = new HashMap<>();
    private HashMap<String, String> hashFloor = new HashMap<>();
    private HashMap<String, String> hashComponentType = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associate_facilities_to_room);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("रूम में सुविधाओं को जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound first, since the school name, the master-data reply and the
        // listeners all touch them.
        findViewByIds();

        // The trainee is read once from the local database, and the connection is closed before
        // any network work. Its office id is needed by every later fetch.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();

        // The school name field is filled and locked only when a stored name exists; otherwise it
        // stays empty and editable.
        if (trainee.getSchoolName() != null){
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        // Runs here so versionName is set before any save can happen.
        getAppVersion();

        // The reply is delivered later, so clickListeners below is attached before the spinners
        // get adapters. If setting an adapter selects position 0, the listeners ignore it, because
        // each one requires a non-zero position.
        getCampusAndSeaterTypeData(officeId);

        clickListeners();
    }
    /**
     * Fetches the office's hostel master data behind the progress dialog and hands a 200 reply
     * with a body to setAdapterDataForCampusAndSeaterType. Any other status, or a failure, only
     * closes the dialog and shows a toast. The spinners then have no adapters, so validation
     * rejects a save at the campus check.
     */
    private void getCampusAndSeaterTypeData(String officeId) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiClass.getClient(this).create(RetrofitInterface.class).getMasterData_Hostel(officeId).enqueue(new Callback<MasterDataHostel>() {
            @Override
            public void onResponse(Call<MasterDataHostel> call, Response<MasterDataHostel> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Kept in the field because the save handler later pairs facility checkboxes
                    // with this reply's facility list.
                    masterDataHostel = response.body();
                    if (masterDataHostel != null) {
                        setAdapterDataForCampusAndSeaterType(masterDataHostel);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataHostel> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                // A network failure closes the dialog and shows the message.
                String error = t.getMessage();
                Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Adds one full-width checkbox for a facility, tagged with its id and labelled with its name.
     * The save handler ignores the tag and pairs checkboxes with facilities by index, so children
     * must be added in list order.
     */
    private void createCheckboxFacility(LinearLayout ll,HostelFacility hostelFacility) {
        CheckBox checkBox = new CheckBox(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setTag(hostelFacility.getHostelRoomFacility_Id());
        checkBox.setText(hostelFacility.getHostelRoomFacility_Name());
        ll.addView(checkBox);
    }
    /**
     * All facility checkboxes go into one new vertical container that replaces any earlier one in
     * llForFacilities. The save handler reads only the container at index 0.
     */
    private void createDynamicViewForFacility(List<HostelFacility> hostelFacilityList) {
        LinearLayout ll = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParamsLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(layoutParamsLl);
        ll.setOrientation(LinearLayout.VERTICAL);
        llForFacilities.removeAllViews();
        llForFacilities.addView(ll);
        for (int i = 0; i < hostelFacilityList.size(); i++) {
            createCheckboxFacility(ll,hostelFacilityList.get(i));
        }
        llForFacilities.setVisibility(View.VISIBLE);
    }
    /**
     * Rebuilds each spinner's label array and label-to-id map from whichever lists the reply
     * contains. For component types A with id 5 and B with id 9, it builds labels [select, A, B]
     * and the map {select: 0, A: 5, B: 9}, so picking position 2 later resolves to 9. Building
     * replies also pass through here.
     */
    private void setAdapterDataForCampusAndSeaterType(MasterDataHostel masterDataHostel) {
        campusList = masterDataHostel.getLstHostelCampus();
        seaterTypeList = masterDataHostel.getLstHostelRoomSeating();
        hostelFacilityList = masterDataHostel.getLstHostelFacilites();

        getBuildingList = masterDataHostel.getLstGetBuilding();
        hostelComponentUsageTypeList = masterDataHostel.getLstHostelBuildingComponentUsageType();
        buildingComponentTypeList = masterDataHostel.getLstGetBuildingComponentType();

        if (buildingComponentTypeList != null && buildingComponentTypeList.size() > 0) {
            // A non-empty map is cleared in place and an empty one is swapped for a new empty map,
            // so either way the map ends up holding only this reply's entries.
            if (hashComponentType != null && hashComponentType.size() > 0) {
                hashComponentType.clear();
            } else {
                hashComponentType = new HashMap<>();
            }
            arrComponentType = new String[buildingComponentTypeList.size() + 1];
            arrComponentType[0] = getResources().getString(R.string.select);
            hashComponentType.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < buildingComponentTypeList.size(); i++) {
                arrComponentType[i + 1] = buildingComponentTypeList.get(i).getComponentType_Name();
                hashComponentType.put(buildingComponentTypeList.get(i).getComponentType_Name(), buildingComponentTypeList.get(i).getComponentType_Id());
            }
            // This resource serves as both the closed spinner's item layout and its dropdown row
            // layout.
            ArrayAdapter<String> adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrComponentType);
            sp_forComponentType.setAdapter(adapter);
        }

        if (hostelComponentUsageTypeList != null && hostelComponentUsageTypeList.size() > 0) {
            if (hashBuildingComponentUsageType != null && hashBuildingComponentUsageType.size() > 0) {
                hashBuildingComponentUsageType.clear();
            } else {
                hashBuildingComponentUsageType = new HashMap<>();
            }
            arrhashBuildingComponentUsageType = new String[hostelComponentUsageTypeList.size() + 1];
            arrhashBuildingComponentUsageType[0] = getResources().getString(R.string.select);
            hashBuildingComponentUsageType.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < hostelComponentUsageTypeList.size(); i++) {
                arrhashBuildingComponentUsageType[i + 1] = hostelComponentUsageTypeList.get(i).getBuildingComponentUsageType_Name();
                hashBuildingComponentUsageType.put(hostelComponentUsageTypeList.get(i).getBuildingComponentUsageType_Name(), hostelComponentUsageTypeList.get(i).getBuildingComponentUsageType_Id());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrhashBuildingComponentUsageType);
            sp_forUsageType.setAdapter(adapter);
        }
        // Unlike the other lists, the building list is checked only for null. An empty list still
        // rebuilds the spinner, with just the placeholder, and leaves the building map holding
        // only the placeholder.
        if (getBuildingList != null) {
            if (hashGetBuilding != null && hashGetBuilding.size() > 0) {
                hashGetBuilding.clear();
            } else {
                hashGetBuilding = new HashMap<>();
            }
            arrGetBuilding = new String[getBuildingList.size() + 1];
            arrGetBuilding[0] = getResources().getString(R.string.select);
            hashGetBuilding.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < getBuildingList.size(); i++) {
                arrGetBuilding[i + 1] = getBuildingList.get(i).getBuilding_Name();
                hashGetBuilding.put(getBuildingList.get(i).getBuilding_Name(), getBuildingList.get(i).getBuilding_Id());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrGetBuilding);
            sp_forBuilding.setAdapter(adapter);
        }

        // Facility checkboxes are rebuilt only for a non-empty list; otherwise the earlier
        // container stays.
        if (hostelFacilityList != null && hostelFacilityList.size() > 0 ){
            createDynamicViewForFacility(hostelFacilityList);
        }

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
            //Array Adapter for Campus
            ArrayAdapter<String> adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCampus);
            sp_forCampus.setAdapter(adapter);
        }
        if (seaterTypeList != null && seaterTypeList.size() > 0) {
            if (RoomSeating != null && RoomSeating.size() > 0) {
                RoomSeating.clear();
            } else {
                RoomSeating = new HashMap<>();
            }
            arrRoomSeating = new String[seaterTypeList.size() + 1];
            arrRoomSeating[0] = getResources().getString(R.string.select);
            RoomSeating.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < seaterTypeList.size(); i++) {
                arrRoomSeating[i + 1] = seaterTypeList.get(i).getHostelRoomSeatingType_Name();
                RoomSeating.put(seaterTypeList.get(i).getHostelRoomSeatingType_Name(), seaterTypeList.get(i).getHostelRoomSeatingType_Id());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRoomSeating);
            sp_forSeaterType.setAdapter(adapter);
        }
    }
    /**
     * Wires the save button and the three spinners whose selection triggers a fetch: campus loads
     * buildings, building loads floors, and usage type loads rooms.
     */
    private void clickListeners() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is built or sent unless every check in validation passes.
                if (validation()){
                    HostelAssociateFacilitiesToRoom hostelAssociateFacilitiesToRoom = new HostelAssociateFacilitiesToRoom();
                    // Only the trainee id, app version, ids and description carry data; the other
                    // text fields go out as empty strings.
                    hostelAssociateFacilitiesToRoom.setP02_AddedBy(trainee.getTraineeID());
                    hostelAssociateFacilitiesToRoom.setO12_AddedBy("");
                    hostelAssociateFacilitiesToRoom.setApp_Version(versionName);
                    hostelAssociateFacilitiesToRoom.setResult_String("");
                    hostelAssociateFacilitiesToRoom.setMode("");
                    hostelAssociateFacilitiesToRoom.setHostelRoomConfiguration_Comment("");
                    // c collects the ids of the checked facilities as a comma-separated string,
                    // and stays empty until one is taken. The first checked facility sets it,
                    // and each later one is appended after a comma. For example, checked
                    // facilities with ids "4" and "7" give "4,7". If nothing is checked, an
                    // empty string is sent.
                    String c = "";
                    // A failed cast or a missing child inside the loop is caught here. The toast
                    // shows the message, and the save still goes ahead with the ids gathered
                    // before the failure.
                    try{
                        if (masterDataHostel.getLstHostelFacilites() != null && masterDataHostel.getLstHostelFacilites().size() > 0){
                            for (int i = 0; i < masterDataHostel.getLstHostelFacilites().size(); i++) {
                                // The i-th checkbox of the container at index 0 is matched with
                                // the i-th facility of masterDataHostel, and the id comes from
                                // that list. The loop therefore relies on both holding the same
                                // facilities in the same order.
                                CheckBox checkBox = (CheckBox) ((LinearLayout) llForFacilities.getChildAt(0)).getChildAt(i);
                                if (checkBox.isChecked()) {
                                    if (c.isEmpty()){
                                        c = masterDataHostel.getLstHostelFacilites().get(i).getHostelRoomFacility_Id();
                                    } else {
                                        String a = c+","+masterDataHostel.getLstHostelFacilites().get(i).getHostelRoomFacility_Id();
                                        c = a;
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        Toast.makeText(AssociateFacilitiesToRoom.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // The ticked rooms' building component ids (their checkboxes' tags), joined
                    // with commas as the facility ids are.
                    String rooms = "";
                    // Each room wrapper's child 0 is the horizontal row built in createVeiw,
                    // holding serial, checkbox and capacity in that order, so index 1 is the
                    // checkbox. If rows are tagged 11, 12 and 15 and the first and third are
                    // ticked, rooms becomes "11,15".
                    for (int j = 0; j < llForRoom.getChildCount(); j++) {
                        CheckBox room = (CheckBox) ((LinearLayout) ((LinearLayout) llForRoom.getChildAt(j)).getChildAt(0)).getChildAt(1);
                        if (room.isChecked()) rooms = rooms.isEmpty() ? String.valueOf(room.getTag()) : rooms + "," + room.getTag();
                    }
                    hostelAssociateFacilitiesToRoom.setO22_BuildingComponents_Id(rooms);
                    hostelAssociateFacilitiesToRoom.setHostelRoomConfiguration_FacilityId(c);
                    hostelAssociateFacilitiesToRoom.setHostelRoomConfiguration_SeatCount("");
                    // Each id comes from looking up the spinner's shown label in its map.
                    // Validation has already ruled out the placeholder, whose id would be "0".
                    hostelAssociateFacilitiesToRoom.setHostelRoomConfiguration_RoomSeatingTypeId(RoomSeating.get(sp_forSeaterType.getSelectedItem().toString())); // sp_forSeaterType
                    hostelAssociateFacilitiesToRoom.setHostelRoomConfiguration_Id("");
                    hostelAssociateFacilitiesToRoom.setMaster_BuildingCompType_Id(hashComponentType.get(sp_forComponentType.getSelectedItem().toString())); // sp_forComponentType
                    hostelAssociateFacilitiesToRoom.setMaster_BuildingUsageTypeId(hashBuildingComponentUsageType.get(sp_forUsageType.getSelectedItem().toString())); // sp_forUsageType
                    hostelAssociateFacilitiesToRoom.setO20_Floor_Id(hashFloor.get(sp_forFloor.getSelectedItem().toString())); // sp_forFloor
                    hostelAssociateFacilitiesToRoom.setO23_Campus_Id(hashCampus.get(sp_forCampus.getSelectedItem().toString())); // sp_forCampus
                    hostelAssociateFacilitiesToRoom.setO19_Building_Id(hashGetBuilding.get(sp_forBuilding.getSelectedItem().toString())); // sp_forBuilding
                    // The description is sent as typed, so an empty field gives an empty string.
                    hostelAssociateFacilitiesToRoom.setDescription(ed_Description.getText().toString() != null ? ed_Description.getText().toString() : "");
                    saveHostelAssociateFacilitiesToRoom(hostelAssociateFacilitiesToRoom);
                }
            }
        });
        // Position 0 is the placeholder and triggers no fetch; any other campus reloads buildings
        // for that campus id.
        sp_forCampus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(sp_forCampus.getSelectedItem() != null && sp_forCampus.getSelectedItemPosition() != 0){
                    getBuildingData(hashCampus.get(sp_forCampus.getSelectedItem().toString()),officeId);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Choosing a building reloads the floor spinner. The room list is not refreshed until the
        // usage-type selection changes again.
        sp_forBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(sp_forBuilding.getSelectedItem() != null && sp_forBuilding.getSelectedItemPosition() != 0){
                    getFloorData(hashGetBuilding.get(sp_forBuilding.getSelectedItem().toString()),officeId);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Usage type is the last filter and the one that fetches rooms. Campus, building, floor
        // and component type are checked in that order, and a toast names the first one still on
        // its placeholder. Changing one of those earlier spinners afterwards does not refetch
        // rooms by itself.
        sp_forUsageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(sp_forUsageType.getSelectedItem() != null && sp_forUsageType.getSelectedItemPosition() != 0){
                    if(sp_forCampus.getSelectedItem() != null && sp_forCampus.getSelectedItemPosition() != 0){
                        if(sp_forBuilding.getSelectedItem() != null && sp_forBuilding.getSelectedItemPosition() != 0){
                            if(sp_forFloor.getSelectedItem() != null && sp_forFloor.getSelectedItemPosition() != 0){
                                if(sp_forComponentType.getSelectedItem() != null && sp_forComponentType.getSelectedItemPosition() != 0){

                                    // Logs the component type id that is about to go into the room
                                    // query.
                                    Log.d("hashComponentType","" + hashComponentType.get(sp_forComponentType.getSelectedItem().toString()));

                                    getRoomData(officeId,hashCampus.get(sp_forCampus.getSelectedItem().toString()),hashGetBuilding.get(sp_forBuilding.getSelectedItem().toString()),hashFloor.get(sp_forFloor.getSelectedItem().toString()),hashComponentType.get(sp_forComponentType.getSelectedItem().toString()),hashBuildingComponentUsageType.get(sp_forUsageType.getSelectedItem().toString()));
                                } else {
                                    Toast.makeText(AssociateFacilitiesToRoom.this, "कृपया घटक प्रकार चुनें!!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(AssociateFacilitiesToRoom.this, "कृपया मंजिल का चयन करें!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AssociateFacilitiesToRoom.this, "कृपया भवन का चयन करें!!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(AssociateFacilitiesToRoom.this, "कृपया कैम्पस का चयन करें!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    /**
     * Posts the built entity with an access token read from the DeviceID preferences, "0" if none
     * is stored. Before the request goes out, it copies the ApiURL preference into the static
     * CallWebApi.url, and that value may be null.
     */
    private void saveHostelAssociateFacilitiesToRoom(HostelAssociateFacilitiesToRoom hostelAssociateFacilitiesToRoom) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences pref = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken = pref.getString( "AccessToken","0");
        SharedPreferences apipref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apipref.getString( "URL",null);
        ApiClass.getClient(this).create(RetrofitInterface.class).saveHostelAssociateFacilitiesToRoomData(accessToken,hostelAssociateFacilitiesToRoom).enqueue(new Callback<HostelAssociateFacilitiesToRoom>() {
            @Override
            public void onResponse(Call<HostelAssociateFacilitiesToRoom> call, Response<HostelAssociateFacilitiesToRoom> response) {
                // A non-200 reply or an empty body closes the dialog and shows the status code.
                if (response.code() == 200 && response.body() != null) {
                    // The dialog closes before the result string is checked, so both branches
                    // below run with the dialog already dismissed.
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    HostelAssociateFacilitiesToRoom responseSaveHostelAssociateFacilitiesToRoom = response.body();
                    // The screen leaves only when the server returns a Result_String of "Success",
                    // ignoring case. Any other result closes the progress dialog, shows the
                    // result and keeps the form as it was.
                    if(responseSaveHostelAssociateFacilitiesToRoom != null && responseSaveHostelAssociateFacilitiesToRoom.getResult_String() != null && responseSaveHostelAssociateFacilitiesToRoom.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(AssociateFacilitiesToRoom.this, "सफलतापूर्वक सुरक्षित किया गया ", Toast.LENGTH_SHORT).show();
                        // On success this opens HostelDashboard with CLEAR_TOP and NEW_TASK, and
                        // finish removes this screen from the stack.
                        Intent intent = new Intent(AssociateFacilitiesToRoom.this, HostelDashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        startActivity(intent);
                        finish();
                    } else {
                        // A null Result_String goes through String.valueOf as "null", so the toast
                        // then shows the error word followed by null.
                        Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + String.valueOf(responseSaveHostelAssociateFacilitiesToRoom != null ? responseSaveHostelAssociateFacilitiesToRoom.getResult_String() : ""), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // This is the HTTP status, for example 401 or 500, or 200 when the body came
                    // back empty.
                    Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HostelAssociateFacilitiesToRoom> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Checks run in screen order and stop at the first failure, focusing that spinner. A spinner
     * whose selected item is null, because no adapter has been set yet, also fails these
     * checks.
     */
    private boolean validation() {
        if (sp_forCampus != null && (sp_forCampus.getSelectedItem() == null || sp_forCampus.getSelectedItemPosition() == 0)) {
            sp_forCampus.requestFocus();
            Toast.makeText(this, "कृपया कैम्पस का चयन करें", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (sp_forBuilding != null && (sp_forBuilding.getSelectedItem() == null || sp_forBuilding.getSelectedItemPosition() == 0)) {
            sp_forBuilding.requestFocus();
            Toast.makeText(this, "कृपया भवन का चयन करें", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (sp_forFloor != null && (sp_forFloor.getSelectedItem() == null || sp_forFloor.getSelectedItemPosition() == 0)) {
            sp_forFloor.requestFocus();
            Toast.makeText(this, "कृपया मंजिल का चयन करें", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (sp_forComponentType != null && (sp_forComponentType.getSelectedItem() == null || sp_forComponentType.getSelectedItemPosition() == 0)) {
            sp_forComponentType.requestFocus();
            Toast.makeText(this, "कृपया घटक प्रकार चुनें", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (sp_forUsageType != null && (sp_forUsageType.getSelectedItem() == null || sp_forUsageType.getSelectedItemPosition() == 0)) {
            sp_forUsageType.requestFocus();
            Toast.makeText(this, "कृपया उपयोग प्रकार चुनें", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A seating type other than the placeholder is required. Once it is chosen, or when
        // sp_forSeaterType is absent, at least one room checkbox must be ticked as well.
        if (sp_forSeaterType == null || (sp_forSeaterType.getSelectedItem() != null && sp_forSeaterType.getSelectedItemPosition() != 0)) {
            boolean isCheckRoomSelected = false;
            // Every cell of each row is scanned for a CheckBox, and both loops stop at the first
            // ticked one. With no room rows built yet, for example before any usage type was
            // picked, the loops do nothing and the save is refused without moving focus.
            for (int j = 0; j < llForRoom.getChildCount(); j++) {
                LinearLayout lltv = (LinearLayout) llForRoom.getChildAt(j);
                LinearLayout llForRoomdatawithSerial = (LinearLayout) lltv.getChildAt(0);

                for (int index = 0; index < llForRoomdatawithSerial.getChildCount(); index++) {
                    View child = llForRoomdatawithSerial.getChildAt(index);
                    if (child instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) child;
                        if (checkBox.isChecked()) {
                            isCheckRoomSelected = true;
                            break;
                        }
                    }
                }
                if (isCheckRoomSelected) {
                    break;
                }
            }
            if (!isCheckRoomSelected) {
                Toast.makeText(this, "कृपया कमरा चुनें", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (sp_forSeaterType != null && (sp_forSeaterType.getSelectedItem() == null || sp_forSeaterType.getSelectedItemPosition() == 0)) {
            sp_forSeaterType.requestFocus();
            Toast.makeText(this, "कृपया सीट का प्रकार चुनें", Toast.LENGTH_SHORT).show();
            return false;
        }

        // True means the five filter spinners, the seating type and at least one room are all
        // chosen. Facilities may be left unticked.
        return true;
    }
    /**
     * Asks the server for the rooms matching all six ids and rebuilds the room list from the
     * reply. A non-200 reply, a missing body or a failure leaves any earlier rows in place.
     */
    private void getRoomData(String officeId,String campusId,String buidingId,String floorId,String componentTypeId,String componentUseTypeId) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiClass.getClient(this).create(RetrofitInterface.class).getRoomsData(officeId,campusId,buidingId,floorId,componentTypeId,componentUseTypeId).enqueue(new Callback<List<Room>>() {
            @Override
            public void onResponse(Call<List<Room>> call, Response<List<Room>> response) {
                if (response.body() != null && response.code() == 200) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    List<Room> roomList = response.body();
                    if (roomList != null && roomList.size() > 0) {
                        llForRoom.setVisibility(View.VISIBLE);
                        llroomheading.setVisibility(View.VISIBLE);
                        // Old rows are removed before building. Validation and save walk every
                        // child of llForRoom and would otherwise include rooms from an earlier
                        // query.
                        llForRoom.removeAllViews();
                        createDynamicViewForRooms(roomList);
                    } else {
                        // With an empty room list, the list and its heading are hidden, and rows
                        // from an earlier query are removed from llForRoom.
                        llForRoom.removeAllViews();
                        llForRoom.setVisibility(View.GONE);

                        llroomheading.setVisibility(View.GONE);
                        Toast.makeText(AssociateFacilitiesToRoom.this, "कमरे का विवरण नहीं मिला!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<Room>> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Rows are numbered by their index in the reply, so the first room gets serial 1.
     */
    private void createDynamicViewForRooms(List<Room> roomList) {
        for (int i = 0; i < roomList.size(); i++) {
            createVeiw(roomList.get(i),i);
        }
    }
    /**
     * Builds one room row: a vertical wrapper added to llForRoom, holding a horizontal row of
     * serial number, checkbox and capacity text. Validation expects the row at wrapper index 0,
     * and the save handler expects the checkbox at row index 1, so this nesting and order must
     * stay as they are.
     */
    private void createVeiw(Room room,int position) {
        LinearLayout ll = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParamsLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(layoutParamsLl);
        ll.setOrientation(LinearLayout.VERTICAL);
        llForRoom.addView(ll);

        LinearLayout llForRoomdatawithSerial = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llForRoomdatawithSerial.setLayoutParams(layoutParams);
        llForRoomdatawithSerial.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(llForRoomdatawithSerial);

        createSerialNumber(llForRoomdatawithSerial,room,position);
        createCheckbox(llForRoomdatawithSerial,room);
        createTextView(llForRoomdatawithSerial,room);
    }
    private void createSerialNumber(LinearLayout ll,Room room,int position) {
        TextView textView = new TextView(this);
        // Zero width with weight 1 on each of the three cells splits the row into equal columns.
        LinearLayout.LayoutParams layoutParamsTextViewCount = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        textView.setLayoutParams(layoutParamsTextViewCount);
        // Position is zero-based, so position 0 shows 1.
        String serial = ""+(position + 1);
        textView.setText(serial);
        ll.addView(textView);
    }
    private void createTextView(LinearLayout ll, Room room) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParamsTextViewCategoryName = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        textView.setLayoutParams(layoutParamsTextViewCategoryName);
        textView.setText(room.getComponentCapacity());
        ll.addView(textView);
    }
    private void createCheckbox(LinearLayout ll, Room room) {
        checkBoxRoom = new CheckBox(this);
        LinearLayout.LayoutParams layoutParamsCheckBox = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        checkBoxRoom.setLayoutParams(layoutParamsCheckBox);
        // The tag carries the building component id that the save handler joins into the rooms
        // string. The text is the room number shown to the user.
        checkBoxRoom.setTag((room.getBuildComponent_Id()));
        checkBoxRoom.setText(room.getBuildComponent_Number());
        ll.addView(checkBoxRoom);
    }
    /**
     * Loads the chosen building's floors into sp_forFloor and hashFloor. A non-200 reply or a
     * failure only shows a toast and keeps whatever floors were there before.
     */
    private void getFloorData(String buidingId,String officeId) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiClass.getClient(this).create(RetrofitInterface.class).getGetFloorData(buidingId,officeId).enqueue(new Callback<List<Floor>>() {
            @Override
            public void onResponse(Call<List<Floor>> call, Response<List<Floor>> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    List<Floor> floorList = response.body();
                    // An empty floor list clears the previous building's floors from the spinner
                    // and from hashFloor.
                    if (floorList != null && floorList.size() > 0) {
                        if (hashFloor != null && hashFloor.size() > 0) {
                            hashFloor.clear();
                        } else {
                            hashFloor = new HashMap<>();
                        }
                        // Uses the same placeholder-at-index-0 scheme as the master-data spinners:
                        // floors [G with id 3] give labels [select, G] and the map {select: 0, G:
                        // 3}.
                        arrFloor = new String[floorList.size() + 1];
                        arrFloor[0] = getResources().getString(R.string.select);
                        hashFloor.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < floorList.size(); i++) {
                            arrFloor[i + 1] = floorList.get(i).getFloor_Name();
                            hashFloor.put(floorList.get(i).getFloor_Name(), floorList.get(i).getFloor_Id());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter(AssociateFacilitiesToRoom.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFloor);
                        sp_forFloor.setAdapter(adapter);
                    } else {
                        hashFloor.clear();
                        // With no adapter, the floor spinner's selected item is null. Both
                        // validation and the usage-type listener treat that as no floor chosen.
                        sp_forFloor.setAdapter(null);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<List<Floor>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads buildings and usage types for the chosen campus. The reply is held in a local variable
     * that hides the masterDataHostel field, so the field still holds the first load.
     */
    private void getBuildingData(String campusid,String officeid) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiClass.getClient(this).create(RetrofitInterface.class).getMasterData_HostelBuildingAndUseseType(campusid,officeid).enqueue(new Callback<MasterDataHostel>() {
            @Override
            public void onResponse(Call<MasterDataHostel> call, Response<MasterDataHostel> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    MasterDataHostel masterDataHostel = response.body();
                    if (masterDataHostel != null) {
                        // The building response is passed through the same method as the first
                        // master-data load. Every list that is non-empty in it rebuilds its
                        // spinner, and this replaces the facility container. Lists that come back
                        // null or empty leave their earlier spinner adapter in place, but an empty
                        // building list leaves only the placeholder.
                        setAdapterDataForCampusAndSeaterType(masterDataHostel);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataHostel> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(AssociateFacilitiesToRoom.this, "त्रुटि " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Reads this app's installed version name from the package manager. It is sent as App_Version
     * on every save.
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
     * Binds all views from the layout. Most other methods use these without null checks.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        ed_Description = findViewById(R.id.ed_Description);
        sp_forCampus = findViewById(R.id.sp_forCampus);
        sp_forBuilding = findViewById(R.id.sp_forBuilding);
        sp_forFloor = findViewById(R.id.sp_forFloor);
        sp_forComponentType = findViewById(R.id.sp_forComponentType);
        sp_forUsageType = findViewById(R.id.sp_forUsageType);
        sp_forSeaterType = findViewById(R.id.sp_forSeaterType);
        llForRoom = findViewById(R.id.llForRoom);
        llForFacilities = findViewById(R.id.llForFacilities);
        llroomheading = findViewById(R.id.llroomheading);
        btn_save = findViewById(R.id.btn_save);
    }
    /**
     * No menu is inflated here; the call only defers to the default.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow goes through onBackPressed, so it too opens HostelDashboard and finishes
        // this screen.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back does not pop to the previous screen. It starts a new HostelDashboard without extra
     * flags and finishes this one, and super is never called.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AssociateFacilitiesToRoom.this, HostelDashboard.class);
        startActivity(intent);
        finish();
    }
}

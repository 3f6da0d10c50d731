/*
 * Screen that lets a user narrow down from campus to building to floor, then lists the room
 * facility records the server returns for that choice. It reads the signed-in trainee from the
 * local database once to get the office id that every request carries, then loads campuses.
 * Picking a campus requests buildings, picking a building requests floors, and picking a floor
 * requests rooms, so each spinner's listener starts the next network call. The three name-to-id
 * maps and string arrays are shared state: the response handlers rebuild them and the listeners
 * read them. Index 0 of each spinner always holds a placeholder that the listeners ignore. Each
 * request shows its own blocking progress dialog and reports failures with a toast.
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
import com.zennelio.samajkalyanup.HostelManagement.Adapter.AdapterForRoomFacilityReport;
import com.zennelio.samajkalyanup.HostelManagement.Entity.Floor;
import com.zennelio.samajkalyanup.HostelManagement.Entity.GetBuilding;
import com.zennelio.samajkalyanup.HostelManagement.Entity.MasterDataHostel;
import com.zennelio.samajkalyanup.HostelManagement.Entity.RoomFacility;
import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomFacilityReport extends AppCompatActivity {

    TextInputEditText ed_SchoolName;
    Spinner sp_forCampus, sp_forBuilding, sp_forFloor;
    LinearLayout llroom;
    RecyclerView rvRoomFacility;

    /**
     * Loaded once in onCreate from the local database; only its office id and school name are
     * used.
     */
    Trainee trainee;
    /**
     * Sent with every campus, building, floor and room request.
     */
    String officeId = "";
    String versionName = "";
    /**
     * Holds the campus-level response only; the building response goes to a local of the same name
     * and is never stored here.
     */
    MasterDataHostel masterDataHostel;

    /**
     * Both lists are overwritten on every campus or building response, and set to null when that
     * response lacks the list.
     */
    List<Campus> campusList;
    List<GetBuilding> getBuildingList;


    /**
     * Spinner contents, one slot longer than the server list, so index 0 holds the placeholder
     * text and list item i sits at index i + 1.
     */
    private String[] arrCampus, arrGetBuilding, arrFloor;

    /**
     * Maps the shown name to its id, with the placeholder mapped to "0". Lookups use the spinner's
     * text, so two entries with the same name share the id of the later one.
     */
    private HashMap<String, String> hashCampus = new HashMap<String, String>();
    private HashMap<String, String> hashGetBuilding = new HashMap<String, String>();
    private HashMap<String, String> hashFloor = new HashMap<String, String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_facility_report);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("सुविधाओं का विवरण");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound before the school name is set or any listener is attached.
        findViewByIds();
        DataSources dataSources = new DataSources(this);
        // The database is opened only for this single read and closed straight after.
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // Every later request depends on this id being present in the stored trainee.
        officeId = trainee.getOffice_ID().toString();

        // When the stored trainee has no school name, the field is left empty and editable.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        getAppVersion();

        // Starts the asynchronous campus load. Retrofit delivers the callback on the main thread
        // after onCreate returns, so the listeners registered next are already in place when the
        // campus spinner is filled.
        getCampusData(officeId);

        clickListeners();


    }

    private void clickListeners() {
        sp_forCampus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Setting an adapter selects position 0, which fires this listener; the position
                // check keeps the placeholder from starting a request.
                if (sp_forCampus.getSelectedItem() != null && sp_forCampus.getSelectedItemPosition() != 0) {
                    String selectedCampusId = hashCampus.get(sp_forCampus.getSelectedItem().toString());
                    // The reply rebuilds the building spinner and resets it to the placeholder;
                    // the floor spinner keeps its old entries until a building is picked.
                    getBuildingData(selectedCampusId, officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        sp_forBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forBuilding.getSelectedItem() != null && sp_forBuilding.getSelectedItemPosition() != 0) {
                    String selectedBuildingId = hashGetBuilding.get(sp_forBuilding.getSelectedItem().toString());
                    // The floor spinner is rebuilt from the reply and reset to its placeholder, so
                    // rooms are fetched only after a new floor is picked.
                    getFloorData(selectedBuildingId, officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_forFloor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forFloor.getSelectedItem() != null && sp_forFloor.getSelectedItemPosition() != 0) {
                    // Campus and building are checked again because their spinners may have been
                    // reset to the placeholder since the floors were loaded. In that case a toast
                    // asks for the missing choice and no request is sent.
                    if (sp_forCampus.getSelectedItem() != null && sp_forCampus.getSelectedItemPosition() != 0) {
                        if (sp_forBuilding.getSelectedItem() != null && sp_forBuilding.getSelectedItemPosition() != 0) {
                            // All three ids come from the name maps, so they match the text the
                            // spinners currently show.
                            String selectedCampusId = hashCampus.get(sp_forCampus.getSelectedItem().toString());
                            String selectedBuildingId = hashGetBuilding.get(sp_forBuilding.getSelectedItem().toString());
                            String selectedFloorId = hashFloor.get(sp_forFloor.getSelectedItem().toString());
                            getRoomData(officeId, selectedCampusId, selectedBuildingId, selectedFloorId);
                        } else {
                            Toast.makeText(RoomFacilityReport.this, "कृपया भवन का चयन करें!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RoomFacilityReport.this, "Please Select Campus!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches room facility records for the chosen office, campus, building and floor and shows
     * them in the list, or hides the list section when none come back.
     */
    private void getRoomData(String officeId, String selectedCampusId,
                             String selectedBuildingId, String selectedFloorId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RoomFacilityReport.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The user cannot dismiss the dialog, so the screen stays blocked until a callback closes
        // it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        RetrofitInterface retrofitInterface = ApiClass.getClient(RoomFacilityReport.this).create(RetrofitInterface.class);
        Call<List<RoomFacility>> responseCall = retrofitInterface.getRoomFacilityData(officeId, selectedCampusId, selectedBuildingId, selectedFloorId);
        responseCall.enqueue(new Callback<List<RoomFacility>>() {
            @Override
            public void onResponse(Call<List<RoomFacility>> call, Response<List<RoomFacility>> response) {
                // Retrofit leaves body() null for non-2xx codes, and only 200 passes here; a 201
                // that carries a body still falls to the error toast with that code.
                if (response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    List<RoomFacility> lstRoomFacility = response.body();
                    // An empty list hides the section, so records from the previous floor are not
                    // left on screen.
                    if (lstRoomFacility != null && lstRoomFacility.size() > 0) {
                        llroom.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are attached on each successful load
                        // instead of updating the existing adapter.
                        AdapterForRoomFacilityReport adapterForRoomFacilityReport = new AdapterForRoomFacilityReport(RoomFacilityReport.this, lstRoomFacility);
                        rvRoomFacility.setLayoutManager(new LinearLayoutManager(RoomFacilityReport.this));
                        rvRoomFacility.setHasFixedSize(true);
                        rvRoomFacility.setAdapter(adapterForRoomFacilityReport);
                    } else {
                        llroom.setVisibility(View.GONE);
                        Toast.makeText(RoomFacilityReport.this, "कमरे का विवरण नहीं मिला!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // A 200 with an empty body also lands here, so the toast can show code 200.
                    Toast.makeText(RoomFacilityReport.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<RoomFacility>> call, Throwable t) {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // getMessage may be null; string concatenation then prints the word null.
                String msgError = t.getMessage();
                Toast.makeText(RoomFacilityReport.this, "त्रुटि " + msgError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the floors of one building and rebuilds the floor spinner; rooms are requested later
     * by the floor listener, not here.
     */
    private void getFloorData(String buildingId, String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RoomFacilityReport.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        RetrofitInterface retrofitInterface = ApiClass.getClient(RoomFacilityReport.this).create(RetrofitInterface.class);
        Call<List<Floor>> responseCall = retrofitInterface.getGetFloorData(buildingId, officeId);
        responseCall.enqueue(new Callback<List<Floor>>() {
            @Override
            public void onResponse(Call<List<Floor>> call, Response<List<Floor>> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    List<Floor> lstFloor = response.body();
                    // An empty floor list leaves only the placeholder, so no floors of the
                    // previously chosen building remain.
                    if (lstFloor != null) {
                        // An empty map is replaced by a new one, which has the same effect as
                        // clearing it.
                        if (hashFloor != null && hashFloor.size() > 0) {
                            hashFloor.clear();
                        } else {
                            hashFloor = new HashMap<>();
                        }

                        // For example, two floors give a three-slot array: the placeholder at 0
                        // and the floors at 1 and 2.
                        arrFloor = new String[lstFloor.size() + 1];
                        arrFloor[0] = getResources().getString(R.string.select);
                        hashFloor.put(getResources().getString(R.string.select), "0");

                        for (int i = 0; i < lstFloor.size(); i++) {
                            arrFloor[i + 1] = lstFloor.get(i).getFloor_Name();
                            hashFloor.put(lstFloor.get(i).getFloor_Name(), lstFloor.get(i).getFloor_Id());
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter(RoomFacilityReport.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFloor);
                        // Replacing the adapter resets the selection to the placeholder.
                        sp_forFloor.setAdapter(arrayAdapter);

                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(RoomFacilityReport.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Floor>> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                String msgError = t.getMessage();
                Toast.makeText(RoomFacilityReport.this, "त्रुटि " + msgError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests buildings for the chosen campus; the reply has the same MasterDataHostel type as
     * the campus load and goes through the same shared spinner builder.
     */
    private void getBuildingData(String campusId, String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RoomFacilityReport.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        RetrofitInterface retrofitInterface = ApiClass.getClient(RoomFacilityReport.this).create(RetrofitInterface.class);
        Call<MasterDataHostel> responseCall = retrofitInterface.getMasterData_HostelBuildingAndUseseType(campusId, officeId);
        responseCall.enqueue(new Callback<MasterDataHostel>() {
            @Override
            public void onResponse(Call<MasterDataHostel> call, Response<MasterDataHostel> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // This local shadows the field, so the field keeps the campus response.
                    MasterDataHostel masterDataHostel = response.body();
                    if (masterDataHostel != null) {
                        setAdapterDataForCampusAndBuilding(masterDataHostel);
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(RoomFacilityReport.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataHostel> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                String msgError = t.getMessage();
                Toast.makeText(RoomFacilityReport.this, "त्रुटि " + msgError, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Initial load, run once from onCreate; its reply fills the campus spinner and also the
     * building spinner when it carries a building list.
     */
    private void getCampusData(String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RoomFacilityReport.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        RetrofitInterface retrofitInterface = ApiClass.getClient(RoomFacilityReport.this).create(RetrofitInterface.class);
        Call<MasterDataHostel> responseCall = retrofitInterface.getMasterData_Hostel(officeId);
        responseCall.enqueue(new Callback<MasterDataHostel>() {
            @Override
            public void onResponse(Call<MasterDataHostel> call, Response<MasterDataHostel> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Stored in the field, unlike the building response.
                    masterDataHostel = response.body();
                    if (masterDataHostel != null) {
                        setAdapterDataForCampusAndBuilding(masterDataHostel);
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(RoomFacilityReport.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataHostel> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                String msgError = t.getMessage();
                Toast.makeText(RoomFacilityReport.this, "त्रुटि " + msgError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared by the campus and building responses. The campus spinner is rebuilt only when its list
     * is non-empty and the building spinner whenever its list is present, so a response without one
     * list leaves that spinner untouched. Buildings are handled before campuses.
     */
    private void setAdapterDataForCampusAndBuilding(MasterDataHostel masterDataHostel) {
        campusList = masterDataHostel.getLstHostelCampus();
        getBuildingList = masterDataHostel.getLstGetBuilding();

        // A non-null but empty building list still rebuilds the spinner, leaving only the
        // placeholder.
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
            ArrayAdapter arrayAdapter = new ArrayAdapter(RoomFacilityReport.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrGetBuilding);
            sp_forBuilding.setAdapter(arrayAdapter);
        }

        if (campusList != null && campusList.size() > 0) {
            if (hashCampus != null && hashCampus.size() > 0) {
                hashCampus.clear();
            } else {
                hashCampus = new HashMap<>();
            }
            // With three campuses the array gets four entries, and the map gets up to four keys,
            // with the placeholder mapped to "0".
            arrCampus = new String[campusList.size() + 1];
            arrCampus[0] = getResources().getString(R.string.select);
            hashCampus.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < campusList.size(); i++) {
                arrCampus[i + 1] = campusList.get(i).getCampus_Name();
                hashCampus.put(campusList.get(i).getCampus_Name(), campusList.get(i).getCampus_Id());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(RoomFacilityReport.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCampus);
            // Setting this adapter moves the campus spinner back to its placeholder, so an earlier
            // campus choice is dropped whenever a reply carries campuses.
            sp_forCampus.setAdapter(arrayAdapter);
        }
    }


    /**
     * Reads versionName for this app's own package; flags 0 request only the basic package info.
     */
    private void getAppVersion() {
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pinfo.versionName;
    }

    private void findViewByIds() {
        ed_SchoolName = (TextInputEditText) findViewById(R.id.ed_SchoolName);
        sp_forCampus = (Spinner) findViewById(R.id.sp_forCampus);
        sp_forBuilding = (Spinner) findViewById(R.id.sp_forBuilding);
        sp_forFloor = (Spinner) findViewById(R.id.sp_forFloor);

        rvRoomFacility = (RecyclerView) findViewById(R.id.rvRoomFacility);
        llroom = (LinearLayout) findViewById(R.id.llroom);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items of its own; the bar shows only the up arrow enabled in onCreate.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so both paths lead to the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opens the hostel dashboard explicitly and finishes this screen instead of returning
        // through the back stack, so a dashboard start is requested even when one is already
        // beneath.
        Intent iBackwebView = new Intent(RoomFacilityReport.this, HostelDashboard.class);
        startActivity(iBackwebView);
        finish();
    }
}

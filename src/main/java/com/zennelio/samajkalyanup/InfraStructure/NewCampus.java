/*
 * Lets a trainee enter a new campus and send it to the server. On creation it loads the stored
 * trainee from the local database to get the office id and school name, reads the app version, and
 * then requests master data for that office. That data fills the district spinner and a map from
 * district name to district id. The save button runs validation, builds a ManageCampus from the
 * form, that map and the stored values, and posts it with an access token from shared preferences.
 * A "Success" result, and also back or up navigation, returns to the infrastructure dashboard.
 */
package com.zennelio.samajkalyanup.InfraStructure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.InfraStructure.Entity.District;
import com.zennelio.samajkalyanup.InfraStructure.Entity.ManageCampus;
import com.zennelio.samajkalyanup.InfraStructure.Entity.MasterDataInfrastructure;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCampus extends AppCompatActivity {
    /**
     * Comes from the stored trainee in onCreate and is used twice: as the master-data request
     * argument and as the organization unit id on save.
     */
    String officeId = "";
    /**
     * Filled by getAppVersion during onCreate and sent as the campus app version on every save.
     */
    String versionName = "";
    TextInputEditText edCampusName, ed_CampusCode, ed_Description,
            ed_Address1, ed_Address2, ed_ZipCode, ed_SchoolName;
    Spinner sp_fordistrict;
    /**
     * Spinner labels: index 0 is the "select" placeholder and index i+1 holds the name of district
     * i from districtList.
     */
    private String[] arrDistrict;
    /**
     * Maps each spinner label to its district id, so the id to save is found from the selected
     * text. The placeholder maps to "0", and a district name that appears twice keeps only the
     * last id put.
     */
    HashMap<String, String> District = new HashMap<>();
    List<District> districtList;
    AppCompatButton btn_save;
    /**
     * Trainee row loaded once in onCreate; it supplies the office id, the school name and the
     * trainee id sent on save.
     */
    Trainee trainee;
    CheckBox CampWithOrg;

    /**
     * The order matters here: views are bound first, because the school-name field and the
     * listeners use those references.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_campus);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("नया कैम्पस जो\u095cे");

            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(NewCampus.this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        // The database is opened only long enough to read the trainee row, then closed again.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();

        // When the trainee has a school name, it is shown in a disabled field. Otherwise the field
        // stays empty and editable.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        // The version is read synchronously; the master-data request after it is asynchronous and
        // fills the spinner later.
        getAppVersion();
        getMasterData(officeId);

        clickListeners();

    }

    /**
     * Looks up this app's own package info and keeps its versionName for the save request.
     */
    private void getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = packageInfo.versionName;

    }

    /**
     * Shows a progress dialog that cannot be cancelled, then fetches infrastructure master data
     * for the office asynchronously. Every callback path closes the dialog, so the screen is not
     * left blocked.
     */
    private void getMasterData(String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(NewCampus.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        ApiClass.getClient(NewCampus.this).create(RetrofitInterface.class).getMasterDataInfrastructure(officeId).enqueue(new Callback<MasterDataInfrastructure>() {
            @Override
            public void onResponse(Call<MasterDataInfrastructure> call, Response<MasterDataInfrastructure> response) {
                // Only an HTTP 200 with a body fills the spinner. Any other response shows an
                // error toast with the status code.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    MasterDataInfrastructure infrastructure = response.body();
                    if (infrastructure != null) {

                        districtList = infrastructure.getLstDistrict();

                        // If the district list is empty or missing, the spinner gets no adapter.
                        // Validation then keeps rejecting saves, because no district can be
                        // selected.
                        if (districtList != null && districtList.size() > 0) {

                            // On a repeated load the map is cleared, so names from an earlier
                            // response cannot linger.
                            if (District != null && District.size() > 0) {
                                District.clear();
                            } else {
                                District = new HashMap<>();
                            }

                            // Example: 3 districts give 4 labels, with the placeholder at 0 and
                            // the names at 1 to 3. The index counter runs one ahead of i.
                            arrDistrict = new String[districtList.size() + 1];
                            arrDistrict[0] = getResources().getString(R.string.select);
                            District.put(getResources().getString(R.string.select), "0");
                            int index = 1;
                            for (int i = 0; i < districtList.size(); i++, index++) {
                                arrDistrict[index] = districtList.get(i).getDistrict_Name();
                                District.put(districtList.get(i).getDistrict_Name(), districtList.get(i).getDistrict_Id());
                            }
                            ArrayAdapter arrayAdapter = new ArrayAdapter(NewCampus.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                            sp_fordistrict.setAdapter(arrayAdapter);
                        }

                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    Toast.makeText(NewCampus.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            // Network or conversion errors end up here; the toast shows the throwable's message.
            @Override
            public void onFailure(Call<MasterDataInfrastructure> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(NewCampus.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saving is possible only after validation passes. Validation requires a real district, so it
     * cannot pass before the master data has filled the spinner.
     */
    private void clickListeners() {
        btn_save.setOnClickListener(v -> {
            Boolean check = validation();
            if (check == true) {
                ManageCampus campus = new ManageCampus();
                campus.setCampus_Name(edCampusName.getText().toString());
                campus.setCampus_No(ed_CampusCode.getText().toString());
                campus.setCampus_Description(ed_Description.getText().toString());
                // The within-university value is sent as the text "1" when the box is checked and
                // "2" when it is not.
                if (CampWithOrg.isChecked()) {
                    campus.setCampus_WithInUniversity("1");
                } else {
                    campus.setCampus_WithInUniversity("2");
                }

                // The selected label is turned back into a district id through the District map.
                // Validation has already rejected position 0, so the placeholder's "0" is never
                // chosen here. The else branch covers the case where no item is selected.
                if (sp_fordistrict.getSelectedItem() != null) {
                    campus.setDistrict_Id(District.get(sp_fordistrict.getSelectedItem().toString()));
                } else {
                    campus.setDistrict_Id("0");
                }
                campus.setCampus_AddressLine1(ed_Address1.getText().toString());
                campus.setCampus_AddressLine2(ed_Address2.getText().toString());
                campus.setCampus_ZipCode(ed_ZipCode.getText().toString());
                // The trainee id, office id and version come from state loaded in onCreate, not
                // from the form.
                campus.setP02_Id(trainee.getTraineeID());
                campus.setO05_OrganizationUnit_Id(officeId);
                campus.setApp_Version(versionName);

                saveCampusData(campus);
            }
        });
    }

    /**
     * Shows a progress dialog, reads the stored credentials and base URL, then posts the campus
     * asynchronously.
     */
    private void saveCampusData(ManageCampus manageCampus) {
        SweetAlertDialog dialog = new SweetAlertDialog(NewCampus.this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitle("" + getResources().getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Device id and access token are both kept in the "DeviceID" preferences
        SharedPreferences deviceIdPref = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The defaults apply when nothing is stored: "-1" for the device id and "0" for the access
        // token.
        String deviceId = deviceIdPref.getString("DeviceID", "-1");
        String accessToken = deviceIdPref.getString("AccessToken", "0");

        SharedPreferences apiUrlPref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Stores the saved URL into CallWebApi's static url field before the request; it becomes
        // null when no URL has been saved.
        CallWebApi.url = apiUrlPref.getString("URL", null);

        ApiClass.getClient(NewCampus.this).create(RetrofitInterface.class).saveCampusDetails(accessToken, manageCampus).enqueue(new Callback<ManageCampus>() {
            @Override
            public void onResponse(Call<ManageCampus> call, Response<ManageCampus> response) {

                // A 200 with a body is treated as a reply. Only a result string equal to
                // "Success", ignoring case, moves on. Any other result closes the dialog and
                // leaves the form as it is, with no message.
                if (response.code() == 200 && response.body() != null) {
                    if (dialog != null) {
                        dialog.dismissWithAnimation();
                    }

                    ManageCampus campus = response.body();
                    if (campus != null && campus.getResult_String() != null) {
                        if (campus.getResult_String().equalsIgnoreCase("Success")) {
                            Toast.makeText(NewCampus.this, "Saved Successfully", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(NewCampus.this, InfraStructureDashboard.class);
                            // CLEAR_TOP removes any activities above an existing dashboard
                            // instance. finish() then closes this form, so back cannot return to
                            // it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            finish();
                        }
                    }

                } else {

                    if (dialog != null) {
                        dialog.dismissWithAnimation();
                    }
                    Toast.makeText(NewCampus.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ManageCampus> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
                String s = t.getMessage();
                Toast.makeText(NewCampus.this, "त्रुटि " + s, Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Checks the fields in form order and stops at the first failure, focusing that field and
     * showing a toast. Empty means exactly ""; whitespace-only text passes. A field whose view
     * reference is null is skipped.
     */
    private boolean validation() {

        if (edCampusName != null && edCampusName.getText().toString().equalsIgnoreCase("")) {
            edCampusName.requestFocus();
            Toast.makeText(this, "कैंपस का नाम भरें ", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_CampusCode != null && ed_CampusCode.getText().toString().equalsIgnoreCase("")) {
            ed_CampusCode.requestFocus();
            Toast.makeText(this, "कैंपस कोड  भरें", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_Description != null && ed_Description.getText().toString().equalsIgnoreCase("")) {
            ed_Description.requestFocus();
            Toast.makeText(this, "कैंपस का विवरण भरें", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A position of 0 or less covers both the placeholder (0) and a spinner with no items,
        // which reports -1.
        if (sp_fordistrict != null && sp_fordistrict.getSelectedItemPosition() <= 0) {
            sp_fordistrict.requestFocus();
            Toast.makeText(this, "जिला चुनें ", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_Address1 != null && ed_Address1.getText().toString().equalsIgnoreCase("")) {
            ed_Address1.requestFocus();
            Toast.makeText(this, "कैंपस का पता भरें ", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_ZipCode != null && ed_ZipCode.getText().toString().equalsIgnoreCase("")) {

            ed_ZipCode.requestFocus();
            Toast.makeText(this, "कैंपस जिपकोड भरें", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The zip code must be at least 6 characters long. "2260" fails and "226001" passes.
        // Longer values also pass, and the characters are not checked for digits.
        if (ed_ZipCode != null && ed_ZipCode.getText().length() < 6) {

            ed_ZipCode.requestFocus();
            Toast.makeText(this, "सही जिपकोड भरें", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Binds every view field to the layout set in onCreate, so it must run after setContentView.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        edCampusName = findViewById(R.id.edCampusName);
        ed_CampusCode = findViewById(R.id.ed_CampusCode);
        ed_Description = findViewById(R.id.ed_Description);
        ed_Address1 = findViewById(R.id.ed_Address1);
        ed_Address2 = findViewById(R.id.ed_Address2);
        ed_ZipCode = findViewById(R.id.ed_ZipCode);
        sp_fordistrict = findViewById(R.id.sp_fordistrict);
        CampWithOrg = findViewById(R.id.CampWithOrg);
        btn_save = findViewById(R.id.btn_save);
    }


    /**
     * No menu is inflated; the default result from the superclass is returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow goes through onBackPressed, so up and back both lead to the dashboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a dashboard activity without CLEAR_TOP and closes this form, unlike the flags used
     * after a successful save.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(NewCampus.this, InfraStructureDashboard.class);
        startActivity(intent);
        finish();
    }
}

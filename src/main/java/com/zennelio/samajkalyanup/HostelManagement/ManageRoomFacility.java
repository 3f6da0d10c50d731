/*
 * Lets a user add a new hostel room facility (English name, Hindi name and description) or edit an
 * existing one, sends it to the server, and returns to the hostel dashboard when the server
 * reports success. onCreate reads the stored trainee for the office ID and school name. If the
 * starting intent carries a serialized facility under "objRoomFacility", onCreate switches to edit
 * mode by relabelling the save button and filling the fields. The click handler later reads that
 * button label to choose between the update and save web calls, so the label acts as the mode
 * flag. Both calls send base64-encoded text with the access token from shared preferences, behind
 * a progress dialog that cannot be dismissed by the user.
 */
package com.zennelio.samajkalyanup.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelRoomFacilites;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageRoomFacility extends AppCompatActivity {

    TextInputEditText ed_SchoolName, edRoomFacilityName, ed_roomFacilityHindiName, ed_Description;
    AppCompatButton btn_save;
    /**
     * Office ID of the stored trainee, kept as text and sent as the record's org unit.
     */
    String officeId = "";
    /**
     * Filled by getAppVersion in onCreate before the click listener exists, so every sent record
     * carries it.
     */
    String versionName = "";
    Trainee trainee;
    /**
     * Null when adding; when set, edit mode is on and only its ID is carried into the updated
     * record.
     */
    HostelRoomFacilites hostelRoomFacilitesForUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_room_facility);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("सुविधाएं जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(ManageRoomFacility.this, R.drawable.action_bar_drawable));
        }

this.getWindow().setStatusBarColor(ManageRoomFacility.this.getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        // The database is opened only for this single read. The trainee is kept because the click
        // handler later uses its ID as AddedBy.
        DataSources db = new DataSources(ManageRoomFacility.this);
        db.open();
        trainee = db.getTraineeDetails();
        db.close();

        officeId = trainee.getOffice_ID().toString();

        // The school name is shown and locked only when one is stored; otherwise the field stays
        // blank and editable.
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, so a caller opening the
            // screen to add a facility simply omits it.
            hostelRoomFacilitesForUpdate = (HostelRoomFacilites) intent.getSerializableExtra("objRoomFacility");
        }

        if (hostelRoomFacilitesForUpdate != null) {
            // This exact label is what the save handler compares against to take the update path.
            btn_save.setText("अपडेट");
            getSupportActionBar().setTitle("अपडेट कक्ष सुविधा ");
            setUI(hostelRoomFacilitesForUpdate);
        }

        getAppVersion();
        clickListeners();

    }

    /**
     * Copies the three text values of the passed record into the editable fields as they are held
     * in the object.
     */
    private void setUI(HostelRoomFacilites hostelRoomFacilites) {
        edRoomFacilityName.setText(hostelRoomFacilites.getHostelRoomFacility_Name());
        ed_roomFacilityHindiName.setText(hostelRoomFacilites.getHostelRoomFacility_HName());
        ed_Description.setText(hostelRoomFacilites.getHostelRoomFacility_Description());
    }

    private void clickListeners() {

        // Nothing is sent unless validation passes. A new object is built on each click, so
        // earlier clicks leave no state behind.
        btn_save.setOnClickListener(v -> {
            if (validation()) {
                HostelRoomFacilites objRoomFacilities = new HostelRoomFacilites();

                objRoomFacilities.setP02_AddedBy(trainee.getTraineeID());
                objRoomFacilities.setO05_OrgUnit(officeId);
                objRoomFacilities.setApp_Version(versionName);

                // All three text fields are base64-encoded through DataSources before sending, so
                // the server receives encoded text, not raw input.
                objRoomFacilities.setHostelRoomFacility_Name(DataSources.base64Encode(edRoomFacilityName.getText().toString()));
                objRoomFacilities.setHostelRoomFacility_HName(DataSources.base64Encode(ed_roomFacilityHindiName.getText().toString()));
                objRoomFacilities.setHostelRoomFacility_Description(DataSources.base64Encode(ed_Description.getText().toString()));


                // Edit mode is chosen by the button text. In edit mode, a facility whose ID is
                // null sends nothing and shows no message.
                if (btn_save.getText().toString().equalsIgnoreCase("अपडेट")) {
                    if (hostelRoomFacilitesForUpdate.getHostelRoomFacility_Id() != null) {
                        objRoomFacilities.setHostelRoomFacility_Id(hostelRoomFacilitesForUpdate.getHostelRoomFacility_Id());
                        updateHostelRoomFacilites(objRoomFacilities);
                    }
                } else {
                    saveHostelRoomFacilites(objRoomFacilities);
                }


            }
        });

    }

    /**
     * Shows a progress dialog that cannot be cancelled, reads the token and server URL from shared
     * preferences, then enqueues the update asynchronously. The result arrives on the callbacks
     * below.
     */
    private void updateHostelRoomFacilites(HostelRoomFacilites objRoomFacilites) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(ManageRoomFacility.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + ManageRoomFacility.this.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        SharedPreferences sharedPrefs1 = ManageRoomFacility.this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        sharedPrefs1.getString("DeviceID", "-1");
        // A stored token is required in practice. When none exists, the string "0" is sent.
        String accessToken = sharedPrefs1.getString("AccessToken", "0");
        SharedPreferences prefs = ManageRoomFacility.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Sets the shared static server URL from the "ApiURL" preferences before the client is
        // built. It becomes null when no URL was stored.
        CallWebApi.url = prefs.getString("URL", null);//Server url


        RetrofitInterface webApi = ApiClass.getClient(ManageRoomFacility.this).create(RetrofitInterface.class);
        Call<HostelRoomFacilites> call = webApi.updateHostelRoomFacilites(accessToken, objRoomFacilites);
        call.enqueue(new Callback<HostelRoomFacilites>() {
            @Override
            public void onResponse(Call<HostelRoomFacilites> call, Response<HostelRoomFacilites> response) {

                // Both HTTP 200 and a body are required. Only a result string equal to "Success",
                // ignoring case, leaves the screen. Any other result just closes the dialog and
                // stays, with no message.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                    HostelRoomFacilites objRoomFacilities = response.body();
                    if (objRoomFacilities != null) {
                        if (objRoomFacilities.getResult_String() != null) {
                            if (objRoomFacilities.getResult_String().equalsIgnoreCase("Success")) {
                                Toast.makeText(ManageRoomFacility.this, "सफलता पूर्वक अपडेट किया गया" , Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ManageRoomFacility.this, HostelDashboard.class);
                                // With CLEAR_TOP, an existing dashboard in the task has the
                                // activities above it removed. finish then closes this screen as
                                // well.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                startActivity(intent);
                                finish();
                            }

                        }

                    }
                } else {
                    // A non-200 response or an empty body only closes the dialog. The user sees no
                    // error text.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                }
            }

            @Override
            public void onFailure(Call<HostelRoomFacilites> call, Throwable t) {

                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(ManageRoomFacility.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Same flow as the update call, but it posts to saveHostelRoomFacilites with no facility ID
     * set and shows a different success message.
     */
    private void saveHostelRoomFacilites(HostelRoomFacilites objRoomFacilites) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(ManageRoomFacility.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + ManageRoomFacility.this.getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences sharedPrefs1 = ManageRoomFacility.this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        sharedPrefs1.getString("DeviceID", "-1");
        String accessToken = sharedPrefs1.getString("AccessToken", "0");
        SharedPreferences prefs = ManageRoomFacility.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = prefs.getString("URL", null);//Server url


        RetrofitInterface webApi = ApiClass.getClient(ManageRoomFacility.this).create(RetrofitInterface.class);
        Call<HostelRoomFacilites> call = webApi.saveHostelRoomFacilites(accessToken, objRoomFacilites);
        call.enqueue(new Callback<HostelRoomFacilites>() {
            @Override
            public void onResponse(Call<HostelRoomFacilites> call, Response<HostelRoomFacilites> response) {

                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                    HostelRoomFacilites objRoomFacilities = response.body();
                    if (objRoomFacilities != null) {
                        if (objRoomFacilities.getResult_String() != null) {
                            if (objRoomFacilities.getResult_String().equalsIgnoreCase("Success")) {
                                Toast.makeText(ManageRoomFacility.this, "सफलता पूर्वक सुरक्षित किया गया " , Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ManageRoomFacility.this, HostelDashboard.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                startActivity(intent);
                                finish();
                            }

                        }

                    }
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                }

            }

            @Override
            public void onFailure(Call<HostelRoomFacilites> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(ManageRoomFacility.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Checks the fields in a fixed order. The first empty one gets focus and its own toast, and
     * the method returns false. For example, name "Fan" with an empty Hindi name stops at the
     * Hindi field. Only an exactly empty string fails, so spaces pass. A field whose view is null
     * is skipped.
     */
    private boolean validation() {

        if (edRoomFacilityName != null && edRoomFacilityName.getText().toString().equalsIgnoreCase("")) {
            edRoomFacilityName.requestFocus();
            Toast.makeText(ManageRoomFacility.this, "कृपया कमरे की सुविधा का नाम भरें", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ed_roomFacilityHindiName != null && ed_roomFacilityHindiName.getText().toString().equalsIgnoreCase("")) {
            ed_roomFacilityHindiName.requestFocus();
            Toast.makeText(ManageRoomFacility.this, "कृपया कमरे की सुविधा का नाम हिंदी में भरें", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ed_Description != null && ed_Description.getText().toString().equalsIgnoreCase("")) {
            ed_Description.requestFocus();
            Toast.makeText(ManageRoomFacility.this, "कृपया विवरण भरें", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            return true;
        }
    }

    /**
     * Reads the versionName of this app's own package through PackageManager with flags 0.
     */
    private void getAppVersion() {
        PackageInfo pInfo = null;

        try {
            pInfo = ManageRoomFacility.this.getPackageManager().getPackageInfo(ManageRoomFacility.this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionName = pInfo.versionName;
    }

    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        edRoomFacilityName = findViewById(R.id.edRoomFacilityName);
        ed_roomFacilityHindiName = findViewById(R.id.ed_roomFacilityHindiName);
        ed_Description = findViewById(R.id.ed_Description);
        btn_save = findViewById(R.id.btn_save);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so only the default menu handling applies.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is routed through onBackPressed, so it also opens the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always starts the hostel dashboard without flags and closes this screen, instead of
        // returning to whatever screen opened it.
        startActivity(new Intent(ManageRoomFacility.this, HostelDashboard.class));
        finish();
    }
}

/*
 * Fetches the room facilities of the current trainee's office from the server and lists them in a
 * RecyclerView. onCreate reads the office ID from the local database and passes it to
 * getRoomFacilityReportData. That method shows a progress dialog the user cannot cancel, enqueues
 * the Retrofit call, and on HTTP 200 with a non-empty list attaches an
 * AdapterForManageRoomFacility with a vertical LinearLayoutManager. A failed request closes the
 * dialog and shows a toast, and both back and the home arrow open the hostel dashboard.
 */
package com.zennelio.samajkalyanup.HostelManagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.HostelManagement.Adapter.AdapterForManageRoomFacility;
import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelRoomFacilites;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageRoomFacilityReport extends AppCompatActivity {

    RecyclerView rv_RoomFacility;
    /**
     * Office ID of the stored trainee as text. It is the only parameter of the report request.
     */
    String officeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_room_facility_report);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("सुविधाएँ रिपोर्ट");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(ManageRoomFacilityReport.this, R.drawable.action_bar_drawable));
        }

        this.getWindow().setStatusBarColor(ManageRoomFacilityReport.this.getResources().getColor(R.color.colorPrimaryDark));

        rv_RoomFacility = findViewById(R.id.rv_RoomFacility);

        DataSources db = new DataSources(ManageRoomFacilityReport.this);
        db.open();
        // The database stays open only for this one read of the trainee's office ID.
        officeId = db.getTraineeDetails().getOffice_ID().toString();
        db.close();

        if (officeId != null) {
            // The list is fetched once per activity creation. Nothing here reloads it later.
            getRoomFacilityReportData(officeId);
        }


    }

    /**
     * Runs asynchronously. The dialog shown here is closed in every callback branch, and only when
     * it is still showing.
     */
    private void getRoomFacilityReportData(String officeId) {

        final SweetAlertDialog pDialog = new SweetAlertDialog(ManageRoomFacilityReport.this);
        pDialog.setTitleText("" + ManageRoomFacilityReport.this.getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        RetrofitInterface webApi = ApiClass.getClient(ManageRoomFacilityReport.this).create(RetrofitInterface.class);
        // The request carries only the office ID.
        Call<List<HostelRoomFacilites>> call = webApi.getHostelRoomFacilites(officeId);
        call.enqueue(new Callback<List<HostelRoomFacilites>>() {
            @Override
            public void onResponse(Call<List<HostelRoomFacilites>> call, Response<List<HostelRoomFacilites>> response) {
                // Success needs a response, a body and HTTP 200. Otherwise the else branch reports
                // the status code.
                if (response != null && response.body() != null && response.code() == HttpURLConnection.HTTP_OK) {
                    if (pDialog != null) {
                        if (pDialog.isShowing()) {
                            pDialog.dismissWithAnimation();
                        }
                    }

                    List<HostelRoomFacilites> roomFacilites = response.body();
                    if (roomFacilites != null) {

                        // An empty list leaves the RecyclerView without an adapter and shows no
                        // message, so the screen simply stays blank.
                        if (roomFacilites.size() > 0) {

                            AdapterForManageRoomFacility adapterForManageRoomFacility = new AdapterForManageRoomFacility(ManageRoomFacilityReport.this, roomFacilites);
                            // The layout manager and adapter are both set only here, after data
                            // arrives.
                            rv_RoomFacility.setLayoutManager(new LinearLayoutManager(ManageRoomFacilityReport.this));
                            rv_RoomFacility.setAdapter(adapterForManageRoomFacility);

                        }
                    }
                } else {
                    if (pDialog != null) {
                        if (pDialog.isShowing()) {
                            pDialog.dismissWithAnimation();
                        }
                    }
                    // The toast shows the HTTP status. For example, a 500 reply reads "त्रुटि
                    // 500", and a 200 reply with no body reads "त्रुटि 200".
                    Toast.makeText(ManageRoomFacilityReport.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<HostelRoomFacilites>> call, Throwable t) {
                // A network failure closes the dialog and shows the error; the list stays empty.
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                }
                Toast.makeText(ManageRoomFacilityReport.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so only the default menu handling applies.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so it behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always starts the hostel dashboard without flags and finishes this screen.
        startActivity(new Intent(ManageRoomFacilityReport.this, HostelDashboard.class));
        finish();
    }
}

/*
 * Shows the facilities report for the trainee's office as a list. onCreate first reads the office
 * ID from the trainee record in the local database into officeId. Only when that ID is non-empty
 * and the connectivity check passes does it start the Retrofit request. A non-cancelable progress
 * dialog covers the wait, and each callback dismisses it before doing anything else. A successful
 * non-empty body goes to a vertical RecyclerView through AdapterForFacilityReport, and every other
 * outcome ends in a toast; back and the up arrow both return to StockDashboard.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacilityReportActivity extends AppCompatActivity {
    /**
     * Starts empty and stays empty when no trainee row exists; a null from the trainee record is
     * also caught by the check in onCreate.
     */
    private String officeId = "";
    private RecyclerView rvRoomFacility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_report);
        setupActionBar();
        rvRoomFacility = findViewById(R.id.rv_RoomFacility);
        fetchOfficeId();
        // With no office ID nothing is requested and no message is shown, so the list simply stays
        // empty.
        if (officeId != null && !officeId.isEmpty()) {
            if (AndroidUtils.checkYourMobileDataConnection(FacilityReportActivity.this)) {
                fetchFacilityReportData(officeId);
            } else {
                showToast(R.string.no_internet_connectivity);
            }
        }
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("सुविधाएँ रिपोर्ट");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void fetchOfficeId() {
        // Opens the database only for this lookup and closes it again, before onCreate starts any
        // network request.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        if (dataSources.getTraineeDetails() != null) {
            officeId = dataSources.getTraineeDetails().getOffice_ID();
        }
        dataSources.close();
    }


    private void fetchFacilityReportData(String officeId) {
        SweetAlertDialog messageDialog = createProgressDialog(getString(R.string.please_wait));
        messageDialog.show();
        ApiClass.getClient(this)
                .create(RetrofitInterface.class)
                .getFaciltiesReport(officeId)
                .enqueue(new Callback<List<StockGetAddFacilitiesReport>>() {
                    @Override
                    public void onResponse(Call<List<StockGetAddFacilitiesReport>> call, Response<List<StockGetAddFacilitiesReport>> response) {
                        messageDialog.dismissWithAnimation();
                        // An empty list also counts as an error, so a 200 response with no rows
                        // shows the error prefix followed by 200.
                        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                            populateRecyclerView(response.body());
                        } else {
                            showToast("त्रुटि " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<StockGetAddFacilitiesReport>> call, Throwable t) {
                        messageDialog.dismissWithAnimation();
                        // Reached when Retrofit gets no usable response, such as a network error
                        // or a body that cannot be converted.
                        showToast(R.string.data_not_found);
                    }
                });
    }

    private void populateRecyclerView(List<StockGetAddFacilitiesReport> data) {
        // A fresh adapter and layout manager are attached on each call, replacing any earlier
        // list.
        AdapterForFacilityReport adapter = new AdapterForFacilityReport(data);
        rvRoomFacility.setLayoutManager(new LinearLayoutManager(this));
        rvRoomFacility.setAdapter(adapter);
    }

    private SweetAlertDialog createProgressDialog(String title) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(title);
        // Both back and outside taps are blocked, so the dialog closes only through the dismiss
        // calls in the callbacks.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void showToast(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so both exits share the dashboard navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then StockDashboard is started and this screen is
        // finished, so leaving by back or up lands on the dashboard.
        super.onBackPressed();
        startActivity(new Intent(this, StockDashboard.class));
        finish();
    }
}

/*
 * Shows stock received for the trainee's office, filtered by a distribution type chosen in a
 * spinner. onCreate reads the stored trainee for the office id and school name, sets up an empty
 * list adapter, requests the distribution types and registers the spinner listener. When the types
 * arrive, they fill the spinner and a label-to-id map. Each selection, including the first
 * automatic one, sends the office id and the mapped type id to the received-stock report call and
 * passes the rows to the adapter. Both back and up return to a freshly started StockDashboard.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockReceviedActivity extends AppCompatActivity {

    private TextInputEditText ed_SchoolName;

    private Spinner spDistributionType;

    private RecyclerView rvStockReceive;

    /**
     * Spinner labels: the catch-all entry at index 0, then each server type name shifted up by
     * one.
     */
    private String[] arrPurchaseType;

    private Trainee trainee;

    /**
     * Replaced in onCreate by the stored trainee's office id and sent with every report request.
     */
    private String officeId = "";

    private AdapterForReceiveReport adapter;

    /**
     * Maps each spinner label to the type id sent to the server; the catch-all label maps to "0".
     */
    private HashMap<String, String> hashPurchaseType = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_received);

        // Views are bound before the trainee block runs, so the school name field exists when it
        // is filled.
        setupActionBar();

        findViewByIds();

        // Get trainee details from database
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // A stored trainee row is required, because its office id is read from the result at once.
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName());
            // Locks the field when a school name is stored; otherwise it stays empty and editable.
            ed_SchoolName.setEnabled(false);
        }

        // Setup RecyclerView
        rvStockReceive.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows and an empty third argument, whereas the receive screen passes the
        // trainee id there.
        adapter = new AdapterForReceiveReport(this, null, "");
        rvStockReceive.setAdapter(adapter);

        // Fetch distribution types
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            // When no connection is reported, the types are never requested, so the spinner stays
            // empty and no report is fetched.
            getDistributionType(officeId);
        } else {
            Toast.makeText(this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
        }

        // Setup spinner item selection listener
        spDistributionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener is registered after the types request is queued but before its
                // callback can run, because Retrofit delivers responses on the main thread after
                // onCreate returns. Position 0 is the catch-all entry and sends "0".
                String selectedType = "0"; // Default value
                if (position != 0) {
                    String selectedText = spDistributionType.getSelectedItem().toString();
                    // Example: types [{id "3", name A}, {id "5", name B}] give the labels
                    // [catch-all, A, B], so choosing position 1 sends "3".
                    selectedType = hashPurchaseType.get(selectedText);
                }
                // The list is not hidden first, so earlier rows stay visible until the reply
                // arrives.
                getRoomFacilityReportData(officeId, selectedType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    /**
     * Method to fetch the stock received report data from the server.
     */
    private void getRoomFacilityReportData(String orgUnit, String distibutionType) {
        // Shown until one of the two callbacks below dismisses it.
        SweetAlertDialog progressDialog = new SweetAlertDialog(StockReceviedActivity.this,
                SweetAlertDialog.PROGRESS_TYPE).setTitleText(getString(R.string.please_wait));
        progressDialog.show();

        // Create Retrofit API service instance
        RetrofitInterface api = ApiClass.getClient(this).create(RetrofitInterface.class);
        // Call API to get stock received report data
        api.getStockAnliticsReceivedReport(orgUnit, distibutionType).enqueue(new Callback<List<GetStockFaciltiesSchoolAndDistributeionData>>() {
            @Override
            public void onResponse(Call<List<GetStockFaciltiesSchoolAndDistributeionData>> call, Response<List<GetStockFaciltiesSchoolAndDistributeionData>> response) {
                progressDialog.dismissWithAnimation();
                // Any 2xx reply with a body counts as success, so an empty list also goes to the
                // adapter instead of a message.
                if (response.isSuccessful() && response.body() != null) {
                    // Update RecyclerView with the fetched data
                    rvStockReceive.setVisibility(View.VISIBLE);
                    // Rows go to the one adapter built in onCreate.
                    adapter.updateList(response.body());

                } else {
                    // Show error message if response is not successful
                    Toast.makeText(StockReceviedActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<GetStockFaciltiesSchoolAndDistributeionData>> call, Throwable t) {
                progressDialog.dismissWithAnimation();
                // Show error message if API call fails
                Toast.makeText(StockReceviedActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Method to fetch the distribution types from the server and update the spinner.
     */
    private void getDistributionType(String orgUnit) {
        // Create a progress dialog to show loading message
        SweetAlertDialog progressDialog = new SweetAlertDialog(StockReceviedActivity.this,
                SweetAlertDialog.PROGRESS_TYPE).setTitleText(getString(R.string.please_wait));
        progressDialog.show();

        // Create Retrofit API service instance
        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        // Call API to get distribution types
        apiService.getDistributionType().enqueue(new Callback<List<StockGetDistributionTypeReportReport>>() {
            @Override
            public void onResponse(Call<List<StockGetDistributionTypeReportReport>> call, Response<List<StockGetDistributionTypeReportReport>> response) {
                progressDialog.dismissWithAnimation();
                // Requires exactly 200 on top of isSuccessful, so other 2xx codes fall through to
                // the error message.
                if (response.isSuccessful() && response.code() == 200) {
                    // Update spinner with the fetched distribution types
                    if (response.body() != null && !response.body().isEmpty()) {
                        // Filling the spinner makes it select position 0, which fires the first
                        // report request.
                        setupDistributionSpinner(response.body());
                    } else {
                        Toast.makeText(StockReceviedActivity.this, "Data not found!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Show error message if response is not successful
                    Toast.makeText(StockReceviedActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // A message is shown. The spinner then never gets an adapter, so no report is ever
            // requested.
            @Override
            public void onFailure(Call<List<StockGetDistributionTypeReportReport>> call, Throwable t) {
                progressDialog.dismissWithAnimation();
                Toast.makeText(StockReceviedActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Method to setup the distribution type spinner with the fetched data.
     */
    private void setupDistributionSpinner(List<StockGetDistributionTypeReportReport> distributionTypeList) {
        // Sized at the server count plus one for the catch-all slot; for example, 2 types give 3
        // labels.
        arrPurchaseType = new String[distributionTypeList.size() + 1];
        // i indexes the server list. The header takes slot 0 before the loop, so the loop writes
        // type i to slot i + 1.
        int i = 0;
        arrPurchaseType[i] = "--सभी--";
        // Cleared on each fill so the map holds only the current types; if a name repeats, the
        // later id is kept.
        hashPurchaseType.clear();
        hashPurchaseType.put("--सभी--", "0");
        for (; i < distributionTypeList.size(); i++) {
            arrPurchaseType[i + 1] = distributionTypeList.get(i).getDistributionDurationTypeName();
            hashPurchaseType.put(distributionTypeList.get(i).getDistributionDurationTypeName(), distributionTypeList.get(i).getDistributionDurationTypeId());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(StockReceviedActivity.this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPurchaseType);
        // Setting a new adapter makes the spinner select position 0, which triggers a report
        // request for type "0".
        spDistributionType.setAdapter(adapter);
    }

    /**
     * Method to initialize the views.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        spDistributionType = findViewById(R.id.spDistributionType);
        rvStockReceive = findViewById(R.id.rvStockReceive);
    }

    /**
     * Method to set up the action bar.
     */
    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("उपलब्ध स्टॉक");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    //============================================================== Action Bar Setup ==============================================================================
    /**
     * Method to handle the action bar back button press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up takes the same path as the back key, and the superclass result is then returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Method to handle the back button press.
     */
    @Override
    public void onBackPressed() {
        // super ends this screen. StockDashboard finished itself when it opened this one, so a new
        // dashboard is started.
        super.onBackPressed();
        // Navigate back to the StockDashboard activity
        startActivity(new Intent(StockReceviedActivity.this, StockDashboard.class));
        finish();
    }
}

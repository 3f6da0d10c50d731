/*
 * Lets the user pick a distribution type and lists the stock rows for their office. onCreate reads
 * the stored trainee for the office id, requests the distribution types, registers the spinner
 * listener and builds an empty list adapter. The spinner gets its items only when the types
 * arrive. Setting its adapter selects the first, catch-all entry, and each selection hides the
 * list and requests the matching report, which is handed to the adapter. Two fields link these
 * steps: arrPurchaseType holds the spinner labels, and hashPurchaseType turns a label back into
 * the type id sent to the server.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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

public class StockRecevieActivity extends AppCompatActivity {


    private TextInputEditText ed_SchoolName;

    private Spinner spDistributionType;

    private RecyclerView rvStockReceive;

    /**
     * Spinner labels: slot 0 holds the catch-all entry, and slot i+1 holds the name of server type
     * i.
     */
    private String[] arrPurchaseType;

    private Trainee trainee;

    /**
     * Office id taken from the stored trainee and sent as the org unit id of every report request.
     */
    private String officeId = "";

    private AdapterForReceiveReport adapter;

    /**
     * Label-to-id lookup, filled together with arrPurchaseType; the catch-all label maps to "0".
     */
    private HashMap<String, String> hashPurchaseType = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_receive);

        // Order matters here. Views must be bound before fetchTraineeData writes the school name,
        // and trainee must be loaded before setupRecyclerView reads its id.
        setupActionBar();
        findViewByIds();
        fetchTraineeData();

        // When no connection is reported, the types are never requested, so the spinner stays
        // empty and no report is fetched.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getDistributionType(officeId);
        } else {
            Toast.makeText(this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
        }

        // Retrofit delivers enqueue callbacks on the main thread after onCreate returns, so the
        // listener and the adapter are both in place before any response arrives.
        setupSpinnerListener();
        setupRecyclerView();

    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("रिसीव स्टॉक");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        spDistributionType = findViewById(R.id.spDistributionType);
        rvStockReceive = findViewById(R.id.rvStockReceive);
    }

    /**
     * Opens the local database only for this one read and closes it at once. A stored trainee row
     * is required, because its office id is read straight away.
     */
    private void fetchTraineeData() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        officeId = trainee.getOffice_ID();
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName());
            // A stored school name is shown locked; with none, the field stays empty and editable.
            ed_SchoolName.setEnabled(false);
        }
    }

    private void setupSpinnerListener() {
        spDistributionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the catch-all entry and is sent as "0" without a lookup.
                String selectedType = "0"; // Default value
                if (position != 0) {
                    String selectedText = spDistributionType.getSelectedItem().toString();
                    // Example: types [{id "3", name A}, {id "5", name B}] give the labels
                    // [catch-all, A, B], so picking position 2 looks up B and sends "5". If two
                    // types share a name, the later id wins in the map.
                    selectedType = hashPurchaseType.get(selectedText);
                }
                // Hidden before each request so rows from the last selection are not shown while
                // loading. It reappears only when the new reply has rows.
                rvStockReceive.setVisibility(View.GONE);
                getRoomFacilityReportData(officeId, selectedType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupRecyclerView() {
        rvStockReceive.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows, which updateList later supplies. The trainee id is passed in, so
        // trainee must already be loaded.
        adapter = new AdapterForReceiveReport(this, null, trainee.getTraineeID());
        rvStockReceive.setAdapter(adapter);
    }

    //============================================================== GetDistribution Type ==============================================================================
    private void getDistributionType(String OfficeId) {
        // The dialog covers the screen until one of the two callbacks dismisses it.
        SweetAlertDialog dialog = showProgressDialog(getString(R.string.please_wait));

        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        apiService.getDistributionType().enqueue(new Callback<List<StockGetDistributionTypeReportReport>>() {
            @Override
            public void onResponse(Call<List<StockGetDistributionTypeReportReport>> call, Response<List<StockGetDistributionTypeReportReport>> response) {
                dialog.dismissWithAnimation();
                // isSuccessful accepts any 2xx code, and the extra check narrows that to 200, so
                // other 2xx replies are shown as an error code.
                if (response.isSuccessful() && response.code() == 200) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        setupSpinnerData(response.body());
                    } else {
                        Toast.makeText(StockRecevieActivity.this, "Data not found!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(StockRecevieActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<StockGetDistributionTypeReportReport>> call, Throwable t) {
                dialog.dismissWithAnimation();
                Toast.makeText(StockRecevieActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupSpinnerData(List<StockGetDistributionTypeReportReport> distributionTypeList) {
        // One slot more than the server list, so the catch-all label can sit at index 0; for
        // example, 2 types give 3 labels.
        arrPurchaseType = new String[distributionTypeList.size() + 1];
        // Cleared so a reload keeps no ids of types the server no longer sends.
        hashPurchaseType.clear();

        arrPurchaseType[0] = "--सभी--";
        hashPurchaseType.put("--सभी--", "0");

        for (int i = 0; i < distributionTypeList.size(); i++) {
            StockGetDistributionTypeReportReport item = distributionTypeList.get(i);
            arrPurchaseType[i + 1] = item.getDistributionDurationTypeName();
            hashPurchaseType.put(item.getDistributionDurationTypeName(), item.getDistributionDurationTypeId());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPurchaseType);
        // Setting the adapter makes the spinner select position 0, which calls onItemSelected and
        // sends the first report request with type "0".
        spDistributionType.setAdapter(adapter);
    }

    /**
     * Sends the office id as the org unit along with the chosen type id. An empty or failed reply
     * leaves the list hidden and shows a message.
     */
    private void getRoomFacilityReportData(String orgUnitId, String distributionTypeId) {
        SweetAlertDialog dialog = showProgressDialog(getString(R.string.please_wait));

        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        apiService.getStockFaciltiesSchoolAndDistributionData(orgUnitId, distributionTypeId)
                .enqueue(new Callback<List<GetStockFaciltiesSchoolAndDistributeionData>>() {
                    @Override
                    public void onResponse(Call<List<GetStockFaciltiesSchoolAndDistributeionData>> call, Response<List<GetStockFaciltiesSchoolAndDistributeionData>> response) {
                        dialog.dismissWithAnimation();
                        if (response.isSuccessful() && response.code() == 200) {
                            if (response.body() != null && !response.body().isEmpty()) {
                                rvStockReceive.setVisibility(View.VISIBLE);
                                // Passes the rows to the one adapter created in setupRecyclerView.
                                adapter.updateList(response.body());
                            } else {
                                Toast.makeText(StockRecevieActivity.this, "Data not found!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StockRecevieActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetStockFaciltiesSchoolAndDistributeionData>> call, Throwable t) {
                        dialog.dismissWithAnimation();
                        Toast.makeText(StockRecevieActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //============================================================== SweetAlert Dialog ==============================================================================
    private SweetAlertDialog showProgressDialog(String message) {
        // Cannot be cancelled by the back key or an outside touch, so callers dismiss it in both
        // the response and the failure callback.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    //============================================================== Action Bar Setup ==============================================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow takes the same path as the system back key; the method still returns the
        // superclass result.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // StockDashboard finishes itself when it opens this screen, so after super ends this one,
        // a new dashboard is started.
        super.onBackPressed();

        startActivity(new Intent(StockRecevieActivity.this, StockDashboard.class));

        finish();
    }
}

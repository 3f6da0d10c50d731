/*
 * Lets a trainee add a new stock facility. It loads the trainee from the local database, fills in
 * and locks the school name, and fetches distribution types from the server into a spinner. On
 * save it checks the English name, the Hindi name and the spinner choice, then posts a
 * StockAddFacilitiesSaveing request. Spinner labels map back to server ids through
 * hashDistributionType, which is rebuilt each time the types load. Network calls start only when
 * AndroidUtils reports a data connection. A successful save or a back press returns to
 * StockDashboard and finishes this screen.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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

public class AddFacilitiesActivity extends AppCompatActivity {

    private TextInputEditText ed_SchoolName;
    private Spinner spDistributionType;
    private TextInputEditText edFacilityNameEn;
    private TextInputEditText edFacilityNameHi;
    private Button btnSave;

    private DataSources dataSources;
    private Trainee trainee;
    private String[] arrDistributionType;
    /**
     * Maps each spinner label to its distribution type id, with the select placeholder mapped to
     * "0". If the server sends duplicate names, the later entry's id overwrites the earlier one.
     */
    private HashMap<String, String> hashDistributionType = new HashMap<>();
    /**
     * Stays empty if the package lookup in getAppVersion fails, and is sent as-is with the save
     * request.
     */
    private String versionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_facilities);

        // Order matters: views must be bound before initData writes the school name, and
        // setupListeners attaches to the bound save button.
        setupActionBar();
        findViewByIds();
        initData();
        setupListeners();
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("\u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901 \u091c\u094b\u095c\u0947\u0902");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        spDistributionType = findViewById(R.id.spDistributionType);
        edFacilityNameEn = findViewById(R.id.edFacilityNameEn);
        edFacilityNameHi = findViewById(R.id.edFacilityNameHi);
        btnSave = findViewById(R.id.btnSave);
    }

    private void initData() {
        dataSources = new DataSources(this);
        // The database is open only around this single read. The trainee is kept in a field
        // because saveData later reads the office and trainee ids from it.
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        // Without a trainee record the distribution types are never fetched. The spinner then has
        // no adapter, its selected item is null, and validateInputs blocks saving.
        if (trainee != null) {
            if (trainee.getSchoolName() != null) {
                ed_SchoolName.setText(trainee.getSchoolName());
                ed_SchoolName.setEnabled(false);
            }

            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                getDistributionType(trainee.getOffice_ID());
            } else {
                showToast(R.string.no_internet_connectivity);
            }
        }
        // The version is read whether or not a trainee exists or a connection is available.
        getAppVersion();
    }

    private void setupListeners() {
        btnSave.setOnClickListener(v -> {
            if (validateInputs()) {
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    saveData();
                } else {
                    showToast(R.string.no_internet_connectivity);
                }
            }
        });
    }

    private boolean validateInputs() {
        // The null check on getText comes before trim, and a whitespace-only name counts as empty.
        if (edFacilityNameEn.getText() == null || edFacilityNameEn.getText().toString().trim().isEmpty()) {
            edFacilityNameEn.requestFocus();
            edFacilityNameEn.setError(getResources().getString(R.string.empty));
            return false;
        }

        if (edFacilityNameHi.getText() == null || edFacilityNameHi.getText().toString().trim().isEmpty()) {
            edFacilityNameHi.requestFocus();
            edFacilityNameHi.setError(getResources().getString(R.string.empty));
            return false;
        }

        // Position 0 is the placeholder added by setDistributionTypeAdapter, so leaving it
        // selected fails. A null selected item covers types that never loaded.
        if (spDistributionType.getSelectedItem() == null || spDistributionType.getSelectedItemPosition() == 0) {
            spDistributionType.requestFocus();
            showToast("वितरण प्रकार चुनें...!!");
            return false;
        }

        return true;
    }

    private void getDistributionType(String officeId) {
        SweetAlertDialog pDialog = createProgressDialog(getString(R.string.please_wait));
        pDialog.show();

        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<List<StockGetDistributionTypeReportReport>> call = apiService.getDistributionType();

        call.enqueue(new Callback<List<StockGetDistributionTypeReportReport>>() {
            @Override
            public void onResponse(@NonNull Call<List<StockGetDistributionTypeReportReport>> call,
                                   @NonNull Response<List<StockGetDistributionTypeReportReport>> response) {
                pDialog.dismissWithAnimation();

                // An empty list is handled like an error, leaving the spinner without an adapter.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    setDistributionTypeAdapter(response.body());
                } else {
                    // Shows the HTTP code, so a 200 reply with an empty list shows 200.
                    showToast("त्रुटि " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StockGetDistributionTypeReportReport>> call,
                                  @NonNull Throwable t) {
                pDialog.dismissWithAnimation();
                showToast("सर्वर त्रुटि..!!");
            }
        });
    }

    private void setDistributionTypeAdapter(List<StockGetDistributionTypeReportReport> list) {
        hashDistributionType.clear();

        // First entry is the "select" placeholder, mapped to id "0"
        arrDistributionType = new String[list.size() + 1];
        arrDistributionType[0] = getString(R.string.select);
        hashDistributionType.put(getString(R.string.select), "0");

        // For example, a server list of two types yields three labels: the placeholder at index 0
        // and the two names at 1 and 2. So spinner position n matches server item n - 1.
        for (int i = 0; i < list.size(); i++) {
            StockGetDistributionTypeReportReport item = list.get(i);
            arrDistributionType[i + 1] = item.getDistributionDurationTypeName();
            hashDistributionType.put(item.getDistributionDurationTypeName(), item.getDistributionDurationTypeId());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                arrDistributionType);
        spDistributionType.setAdapter(adapter);
    }

    private void saveData() {
        StockAddFacilitiesSaveing save = new StockAddFacilitiesSaveing();
        // Both the organization unit id and the organization id are filled from the same office
        // id.
        save.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        save.setO03_Organization_Id(trainee.getOffice_ID());
        save.setFacilityName(edFacilityNameEn.getText().toString());
        // The Hindi name is base64-encoded through DataSources before sending, while the English
        // name is sent exactly as typed and untrimmed.
        save.setFacilityHiName(DataSources.base64Encode(edFacilityNameHi.getText().toString()));
        // The id is looked up by the selected label's text, so it depends on the labels being
        // unique in hashDistributionType.
        save.setDistributionDurationTypeId(hashDistributionType.get(spDistributionType.getSelectedItem().toString()));
        save.setP02_AddedBy(trainee.getTraineeID());
        save.setResult_String("");
        save.setApp_Version(versionName);

        SweetAlertDialog pDialog = createProgressDialog(getString(R.string.please_wait));
        pDialog.show();

        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<StockAddFacilitiesSaveing> call = apiService.saveStockAddFacilities(save);

        call.enqueue(new Callback<StockAddFacilitiesSaveing>() {
            @Override
            public void onResponse(@NonNull Call<StockAddFacilitiesSaveing> call,
                                   @NonNull Response<StockAddFacilitiesSaveing> response) {
                pDialog.dismissWithAnimation();

                // Success needs an HTTP success code, a body, and the result string "Success"
                // compared ignoring case.
                if (response.isSuccessful() && response.body() != null &&
                        "Success".equalsIgnoreCase(response.body().getResult_String())) {
                    showToast("सुरक्षित हुआ..!!");
                    navigateToDashboard();
                } else {
                    showToast("त्रुटि..!! : " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<StockAddFacilitiesSaveing> call, @NonNull Throwable t) {
                pDialog.dismissWithAnimation();
                showToast("सर्वर त्रुटि..!!");
            }
        });
    }

    private SweetAlertDialog createProgressDialog(String message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(message);
        pDialog.setCancelable(false);
        // setCancelable(false) blocks the back key, and this line also blocks taps outside the
        // dialog, so only the callbacks close it.
        pDialog.setCanceledOnTouchOutside(false);
        return pDialog;
    }

    private void getAppVersion() {
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void navigateToDashboard() {
        Intent i = new Intent(this, StockDashboard.class);
        // CLEAR_TOP brings an existing dashboard forward and drops the activities above it. finish
        // then removes this screen after the fade and slide transition is set.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow is routed through onBackPressed, so both ways of leaving
            // behave alike.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, StockDashboard is started explicitly. This way leaving
        // always lands on the dashboard, even when it was not below this screen in the stack.
        super.onBackPressed();
        startActivity(new Intent(this, StockDashboard.class));
        finish();
    }
}

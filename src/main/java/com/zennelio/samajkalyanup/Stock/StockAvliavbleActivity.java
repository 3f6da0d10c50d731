/*
 * Lets the trainee browse stock by distribution type. onCreate binds views, installs the spinner
 * listener, loads the trainee from the local database and shows the school name read-only when
 * present. When the connectivity check passes, it requests the distribution types; the reply fills
 * arrPurchaseType with labels and hashPurchaseType with label-to-ID pairs, both headed by a select
 * placeholder mapped to 0. Picking a real label looks up its ID in the map and requests the
 * office's stock for it. Each returned row becomes a checkbox labelled name (quantity) beside two
 * empty text fields in llStockPurchageDetails, replacing earlier rows.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen showing the trainee's school name and a spinner of distribution types loaded from the
 * server; choosing a type lists the school's stock of that type.
 */
public class StockAvliavbleActivity extends AppCompatActivity {

    Trainee trainee;
    /**
     * Set once in onCreate from the trainee record and sent with each stock request.
     */
    String officeId = "";
    TextInputEditText ed_SchoolName;
    Spinner spDistributionType;
    LinearLayout llStockPurchageDetails;
    CheckBox checkBoxFacility;
    String versionName = "";
    /**
     * Spinner labels, with the select placeholder at index 0; rebuilt with n+1 slots for n types
     * on each load.
     */
    private String[] arrPurchaseType;
    /**
     * Maps each spinner label to its ID, with the placeholder mapped to 0. Keys are label text, so
     * two types with the same name keep only the later ID, and both spinner entries then resolve
     * to it.
     */
    private HashMap<String, String> hashPurchaseType = new HashMap<>();
    /**
     * Replaced by a new list of labels each time stock arrives; the rows are built from that list.
     */
    List<String> list = new ArrayList<>();
    /**
     * False until a non-placeholder position is picked, and never set back to false, even when the
     * spinner gets a new adapter.
     */
    private boolean distributionTypeChosen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_avliable);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Available Stock");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(StockAvliavbleActivity.this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        clickListeners();
        DataSources dataSources = new DataSources(StockAvliavbleActivity.this);
        dataSources.open();
        // The trainee record is read once here, and the database is closed before any network
        // call.
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();

        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }
        if (trainee.getSchoolName() != null) {
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }
        // Without connectivity the spinner stays empty, so no selection and no stock request can
        // follow.
        if (AndroidUtils.checkYourMobileDataConnection(StockAvliavbleActivity.this)) {
            getDistributionType(officeId != null ? officeId : "");
        } else {
            Toast.makeText(StockAvliavbleActivity.this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the request started, filling versionName from the installed package.
        getAppVersion();
    }

    private void getDistributionType(String officeId) {
        SweetAlertDialog messageDialog = new SweetAlertDialog(StockAvliavbleActivity.this);
        messageDialog.setTitleText(getResources().getString(R.string.please_wait));
        // Built as a plain dialog and switched to the progress type before showing; it cannot be
        // cancelled by back or outside taps.
        messageDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
        ApiClass.getClient(StockAvliavbleActivity.this).create(RetrofitInterface.class).getDistributionType().enqueue(new Callback<List<StockGetDistributionTypeReportReport>>() {
            @Override
            public void onResponse(Call<List<StockGetDistributionTypeReportReport>> call, Response<List<StockGetDistributionTypeReportReport>> response) {
                // Only status 200 with at least one row counts as success. Any other status,
                // including other 2xx codes, or an empty list takes the error branch, which shows
                // the code.
                if (response != null && response.body() != null && response.code() == 200 && response.body().size() > 0) {
                    if (messageDialog != null && messageDialog.isShowing()) {
                        messageDialog.dismissWithAnimation();
                    }
                    List<StockGetDistributionTypeReportReport> lstStockGetDistributionTypeReportReport = response.body();
                    if (lstStockGetDistributionTypeReportReport != null) {
                        setAdapterDataForCampusAndSeaterType(lstStockGetDistributionTypeReportReport);
                    }
                } else {
                    if (messageDialog != null && messageDialog.isShowing()) {
                        messageDialog.dismissWithAnimation();
                    }
                    Toast.makeText(StockAvliavbleActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // On failure the dialog is dismissed and a message is shown.
            @Override
            public void onFailure(Call<List<StockGetDistributionTypeReportReport>> call, Throwable t) {
                if (messageDialog != null && messageDialog.isShowing()) {
                    messageDialog.dismissWithAnimation();
                }
                Toast.makeText(StockAvliavbleActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapterDataForCampusAndSeaterType(List<StockGetDistributionTypeReportReport> listStockGetDistributionTypeReportReport) {
        // An empty or null list leaves the current spinner adapter and map untouched.
        if (listStockGetDistributionTypeReportReport != null && listStockGetDistributionTypeReportReport.size() > 0) {
            if (hashPurchaseType != null && hashPurchaseType.size() > 0) {
                hashPurchaseType.clear();
            } else {
                hashPurchaseType = new HashMap<>();
            }

            // Example: types A and B with IDs 7 and 9 give the labels select, A, B and the map
            // select to 0, A to 7, B to 9.
            arrPurchaseType = new String[listStockGetDistributionTypeReportReport.size() + 1];
            arrPurchaseType[0] = getResources().getString(R.string.select);
            hashPurchaseType.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listStockGetDistributionTypeReportReport.size(); i++) {
                arrPurchaseType[i + 1] = listStockGetDistributionTypeReportReport.get(i).getDistributionDurationTypeName();
                hashPurchaseType.put(listStockGetDistributionTypeReportReport.get(i).getDistributionDurationTypeName(), listStockGetDistributionTypeReportReport.get(i).getDistributionDurationTypeId());
            }
            ArrayAdapter<String> distributionTypeAdapter = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPurchaseType);
            // Setting the adapter puts the spinner back on position 0.
            spDistributionType.setAdapter(distributionTypeAdapter);
        }
    }

    private void createDyanmicViewForStockPurchaseDetails(List<String> list) {
        // Old rows are removed first, so each stock reply replaces the previous one; an empty list
        // leaves the area blank.
        llStockPurchageDetails.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            createVeiw(list.get(i), i);
        }
    }

    /**
     * Each label gets a vertical wrapper holding a horizontal row. The checkbox and both text
     * fields all have width 0 and weight 1, so each takes a third of the row.
     */
    private void createVeiw(String s, int i) {
        LinearLayout llMain = new LinearLayout(StockAvliavbleActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llMain.setLayoutParams(layoutParams);
        llMain.setOrientation(LinearLayout.VERTICAL);
        llStockPurchageDetails.addView(llMain);

        LinearLayout linearLayoutMain = new LinearLayout(StockAvliavbleActivity.this);
        LinearLayout.LayoutParams lpMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutMain.setLayoutParams(lpMain);
        // The margins go on the params object the row already holds, so they still apply when the
        // row is laid out after being added below.
        lpMain.setMargins(10, 10, 10, 10);
        linearLayoutMain.setOrientation(LinearLayout.HORIZONTAL);

        llMain.addView(linearLayoutMain);

        createCheckbox(linearLayoutMain, s);
        createEditText1(linearLayoutMain, s);
        createEditText2(linearLayoutMain, s);
    }

    private void createEditText1(LinearLayout linearLayoutMain, String s) {
        EditText editTextFaility = new EditText(StockAvliavbleActivity.this);
        LinearLayout.LayoutParams editTextlaout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        editTextFaility.setLayoutParams(editTextlaout);
        // The first field has no left margin and the second has no right margin, so their two
        // 5-pixel inner margins leave a 10-pixel gap between them.
        editTextlaout.setMargins(0, 5, 5, 5);
        editTextFaility.setBackground(getDrawable(R.drawable.rounded_shape));
        editTextFaility.setPadding(5, 5, 5, 5);
        editTextFaility.setHint("Enter unit 1");
        linearLayoutMain.addView(editTextFaility);
    }

    private void createEditText2(LinearLayout linearLayoutMain, String s) {
        EditText editTextFaility = new EditText(StockAvliavbleActivity.this);
        LinearLayout.LayoutParams editTextlaout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        editTextFaility.setLayoutParams(editTextlaout);
        editTextlaout.setMargins(5, 5, 0, 5);
        editTextFaility.setBackground(getDrawable(R.drawable.rounded_shape));
        editTextFaility.setPadding(5, 5, 5, 5);
        editTextFaility.setHint("Enter unit 2");
        linearLayoutMain.addView(editTextFaility);
    }

    private void createCheckbox(LinearLayout linearLayoutMain, String s) {
        // The field is reassigned for every row, so after the loop it points at the last row's
        // checkbox; every checkbox carries tag 1.
        checkBoxFacility = new CheckBox(StockAvliavbleActivity.this);
        LinearLayout.LayoutParams checkBoxlaout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        checkBoxFacility.setLayoutParams(checkBoxlaout);
        checkBoxFacility.setTag("1");
        checkBoxFacility.setText(s);
        linearLayoutMain.addView(checkBoxFacility);
    }

    private boolean validation() {
        // With no adapter or no selection this returns true; only position 0 fails, and it shows a
        // toast.
        if (spDistributionType != null && spDistributionType.getSelectedItem() != null) {
            if (spDistributionType.getSelectedItemPosition() == 0) {
                spDistributionType.requestFocus();
                Toast.makeText(this, "Please Distribution Type", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionName = packageInfo.versionName;
    }

    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        llStockPurchageDetails = findViewById(R.id.llStockPurchageDetails);
        spDistributionType = findViewById(R.id.spDistributionType);
    }

    private void clickListeners() {
        // Choosing a type lists the school's stock of that type; the placeholder is refused once a
        // type was chosen, not when the spinner selects it by itself on load.
        spDistributionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Trace: on load, position 0 arrives with the flag false and is ignored. Picking B
                // at position 2 sets the flag and requests B's stock. Picking the placeholder
                // later fails validation and sends nothing.
                if (i == 0 && !distributionTypeChosen) {
                    return;
                }
                // Set before validation, so a later placeholder pick is checked rather than
                // ignored.
                distributionTypeChosen = true;
                if (validation()) {
                    // The ID is found by the selected label's text, so it relies on
                    // arrPurchaseType and hashPurchaseType having been built together.
                    getStockData(officeId, hashPurchaseType.get(spDistributionType.getSelectedItem().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void getStockData(String officeId, String distributionTypeId) {
        // No progress dialog covers this request, and replies to quick successive selections
        // rebuild the rows in the order they arrive.
        ApiClass.getClient(StockAvliavbleActivity.this).create(RetrofitInterface.class).getStockFaciltiesSchoolAndDistributionData(officeId, distributionTypeId).enqueue(new Callback<List<GetStockFaciltiesSchoolAndDistributeionData>>() {
            @Override
            public void onResponse(Call<List<GetStockFaciltiesSchoolAndDistributeionData>> call, Response<List<GetStockFaciltiesSchoolAndDistributeionData>> response) {
                // A 200 with an empty list still clears the rows and adds none.
                if (response.code() == 200 && response.body() != null) {
                    list = new ArrayList<>();
                    for (GetStockFaciltiesSchoolAndDistributeionData stock : response.body()) {
                        // Label example: Chair with quantity 12 becomes Chair (12).
                        list.add(stock.getFacilityName() + " (" + stock.getFacilityQty() + ")");
                    }
                    createDyanmicViewForStockPurchaseDetails(list);
                } else {
                    Toast.makeText(StockAvliavbleActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<GetStockFaciltiesSchoolAndDistributeionData>> call, Throwable t) {
                Toast.makeText(StockAvliavbleActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, which finishes the screen; the superclass
            // result is then returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called here: the dashboard is started and this screen
        // is finished.
        startActivity(new Intent(StockAvliavbleActivity.this, StockDashboard.class));
        finish();
    }
}

/*
 * Records a stock purchase for the office of the trainee stored in the local database. On start it
 * reads that trainee and, when a connection is present, fetches purchase types into a spinner and
 * a facility list. Each facility becomes one row holding a checkbox, a unit field, a
 * price-per-unit field and a read-only total. Any edit to a unit or price field recomputes every
 * row total and the grand total. Save collects the checked, filled rows under one header object,
 * posts it, and returns to the stock dashboard when the reply's result string is "Success".
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class StockPurchaseActivity extends AppCompatActivity {

    private TextInputEditText ed_SchoolName;
    private Button btnSave;
    private Spinner spPurchaseType;
    private LinearLayout llStockPurchageDetails;
    private TextView tvGrandTotal;
    /**
     * Facilities returned by the server, in server order; element i corresponds to row i of
     * llStockPurchageDetails, and both setValue and the save handler depend on that pairing. Stays
     * null until the fetch succeeds.
     */
    private List<StockGetAddFacilitiesReport> facilitiesReportList;
    /**
     * Spinner labels; slot 0 holds the "select" placeholder and the purchase types follow in
     * server order.
     */
    private String[] arrPurchaseType;
    private String officeId  = "";
    private LinearLayout llTotal;
    private LinearLayout llSave;
    private Trainee trainee;
    private String versionName = "";
    /**
     * Maps each spinner label to its purchase type id, so the selected text can be turned back
     * into an id at save time; the placeholder maps to "0". Two types with the same label would
     * share one entry, the later id winning.
     */
    private HashMap<String, String> hashPurchaseType = new HashMap<>();
    /**
     * Detail rows for the current save request; the same list instance is reused and cleared on
     * every tap of Save.
     */
    private List<SaveStockPurchaseDetails> facilitiesReportListForSaving = new ArrayList<>();
    /**
     * Holds the widget of the most recently built row only, since every createVeiw call replaces
     * it; other rows are reached through the container by index.
     */
    private CheckBox checkBoxFacility;
    private EditText ed_Unit, ed_Amount, ed_Total;
    /**
     * Sum of intTotal, rebuilt from scratch on each setValue run.
     */
    private int grandTotal = 0;
    /**
     * Per-row totals collected by setValue, used only to add up grandTotal.
     */
    private List<Integer> intTotal = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_purchase);

        /*---------ActionBar--------*/
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("स्टॉक खरीदें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(StockPurchaseActivity.this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound before the school name is filled in or any row is built into
        // llStockPurchageDetails.
        findViewByIds();
        DataSources datasources = new DataSources(this);
        datasources.open();
        // The trainee row supplies the office id for both fetches and the org unit and added-by
        // values sent on save, so it is read before any request is made.
        trainee = datasources.getTraineeDetails();
        datasources.close();
        officeId = trainee.getOffice_ID().toString();

        // When a school name exists it is shown and locked so it cannot be edited.
        if (trainee.getSchoolName() != null){
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        // Both requests are started at once, each with its own progress dialog. Without a
        // connection neither the spinner nor the rows are built.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getDistributionType(officeId != null ? officeId : "");
            getRoomFacilityReportData(officeId);
        } else {
            Toast.makeText(StockPurchaseActivity.this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
        }
        // The version name is read here so it can be attached to the save request.
        getAppVersion();
        clickListeners();
    }

    /**
     * Fetches the facilities for the given office and turns each one into an input row; a
     * blocking, non-cancelable progress dialog stays up until the reply or failure arrives.
     */
    private void getRoomFacilityReportData(String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StockPurchaseActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        ApiClass.getClient(StockPurchaseActivity.this).create(RetrofitInterface.class).
                getFaciltiesReport(officeId).enqueue(new Callback<List<StockGetAddFacilitiesReport>>() {
            @Override
            public void onResponse(Call<List<StockGetAddFacilitiesReport>> call, Response<List<StockGetAddFacilitiesReport>> response) {
                // Only a 200 reply with a body counts as data; any other code is shown to the user
                // as an error toast carrying that code.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Stored in the field, not just passed on, because setValue and the save
                    // handler walk this list later.
                    facilitiesReportList = response.body();
                    if (facilitiesReportList != null && facilitiesReportList.size() > 0) {
                        createDyanmicViewForStockPurchaseDetails(facilitiesReportList);
                    } else {
                        Toast.makeText(StockPurchaseActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(StockPurchaseActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<StockGetAddFacilitiesReport>> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(StockPurchaseActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the purchase types for the spinner behind a non-cancelable progress dialog; the
     * request itself takes no office id.
     */
    private void getDistributionType(String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StockPurchaseActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        ApiClass.getClient(StockPurchaseActivity.this).create(RetrofitInterface.class).getStockPurchaseType()
                .enqueue(new Callback<List<GetStockPurchaseType>>() {
                    @Override
                    public void onResponse(Call<List<GetStockPurchaseType>> call, Response<List<GetStockPurchaseType>> response) {
                        // An empty list goes down the error path too, so a 200 reply with no types
                        // shows "त्रुटि 200".
                        if (response != null && response.body() != null && response.code() == 200 && response.body().size() > 0) {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            List<GetStockPurchaseType> getStockPurchaseTypes = response.body();
                            if (getStockPurchaseTypes != null) {
                                setAdapterDataForCampusAndSeaterType(getStockPurchaseTypes);
                            }
                        } else {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            Toast.makeText(StockPurchaseActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetStockPurchaseType>> call, Throwable t) {
                        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        Toast.makeText(StockPurchaseActivity.this, R.string.data_not_found, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the spinner labels and the label-to-id map side by side. For example, types A (id
     * "1") and B (id "2") give labels [select, A, B] and the map {select→"0", A→"1", B→"2"}.
     * Nothing changes when the list is null or empty.
     */
    private void setAdapterDataForCampusAndSeaterType(List<GetStockPurchaseType> getStockPurchaseTypes) {
        if (getStockPurchaseTypes != null && getStockPurchaseTypes.size() > 0) {
            // Reuses the map when it already holds entries, otherwise starts a new one.
            if (hashPurchaseType != null && hashPurchaseType.size() > 0) {
                hashPurchaseType.clear();
            } else {
                hashPurchaseType = new HashMap<>();
            }
            arrPurchaseType = new String[getStockPurchaseTypes.size() + 1];
            arrPurchaseType[0] = getResources().getString(R.string.select);
            hashPurchaseType.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < getStockPurchaseTypes.size(); i++) {
                arrPurchaseType[i + 1] = getStockPurchaseTypes.get(i).getPurchaseType();
                hashPurchaseType.put(getStockPurchaseTypes.get(i).getPurchaseType(), getStockPurchaseTypes.get(i).getPurchaseTypeId());
            }

            // The adapter reads arrPurchaseType, so its position 0 is the placeholder that
            // validation rejects.
            ArrayAdapter<String> courseTypeAdapter = new ArrayAdapter<>(StockPurchaseActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPurchaseType);
            spPurchaseType.setAdapter(courseTypeAdapter);
        }
    }

    /**
     * Wires Save. After validation passes, one header object is built for the purchase type and
     * office. Each checked row whose unit and price fields are both filled is then read into a
     * detail object, and the whole set is posted.
     */
    private void clickListeners() {
        btnSave.setOnClickListener(v -> {
            if (validation()) {
                // On the header, the per-row values (amounts, quantity, facility) stay null; they
                // travel only in the nested detail list.
                SaveStockPurchaseDetails saveStockPurchaseDetails = new SaveStockPurchaseDetails();
                saveStockPurchaseDetails.setPerUnitAmount(null);
                saveStockPurchaseDetails.setTotalAmount(null);
                saveStockPurchaseDetails.setFacilityQty(null);
                saveStockPurchaseDetails.setFacility_Id(null);
                // The id is found by looking up the spinner's current label in hashPurchaseType.
                saveStockPurchaseDetails.setPurchaseTypeId(hashPurchaseType.get(spPurchaseType.getSelectedItem().toString()));
                saveStockPurchaseDetails.setSession_Id(null);
                saveStockPurchaseDetails.setOrgUnit_Id(trainee.getOffice_ID());
                // The org id is the fixed string "4" and the O12 added-by value is "0", on the
                // header and on every detail row alike.
                saveStockPurchaseDetails.setOrg_Id("4");
                saveStockPurchaseDetails.setP02_AddedBy(trainee.getTraineeID());
                saveStockPurchaseDetails.setO12_AddedBy("0");
                saveStockPurchaseDetails.setResult_String(null);
                saveStockPurchaseDetails.setPurchaseType(spPurchaseType.getSelectedItem().toString());
                // Rows from an earlier attempt must not be sent again
                facilitiesReportListForSaving.clear();
                if (facilitiesReportList != null && facilitiesReportList.size() > 0) {
                    for (int i = 0; i < facilitiesReportList.size(); i++) {
                        // Walks rows by index and reads widgets by child position (0 checkbox, 1
                        // unit, 2 price, 3 total inside the row's inner layout). Unchecked rows
                        // are skipped entirely.
                        if (((CheckBox) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(0)).isChecked()) {
                            // A checked row with an empty unit or price field is not added; that
                            // field gets focus and an "Empty" error. The request is still sent
                            // with whichever rows did pass.
                            if (((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).getText() != null && !((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).getText().toString().equalsIgnoreCase("")) {
                                if (((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).getText() != null && !((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).getText().toString().equalsIgnoreCase("")) {
                                    SaveStockPurchaseDetails saveStockPurchaseDetails1 = new SaveStockPurchaseDetails();
                                    // Amounts are sent as text with ".00" appended; a price of
                                    // "25" becomes "25.00". The total comes from the field that
                                    // setValue keeps current.
                                    saveStockPurchaseDetails1.setPerUnitAmount(((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).getText().toString() + ".00");
                                    saveStockPurchaseDetails1.setTotalAmount(((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).getText().toString() + ".00");
                                    saveStockPurchaseDetails1.setFacilityQty(((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).getText().toString());
                                    // The facility id is taken from the checkbox tag that
                                    // createCheckbox set from the facility record.
                                    saveStockPurchaseDetails1.setFacility_Id(((CheckBox) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(0)).getTag().toString());
                                    saveStockPurchaseDetails1.setPurchaseTypeId(hashPurchaseType.get(spPurchaseType.getSelectedItem().toString()));
                                    saveStockPurchaseDetails1.setSession_Id(null);
                                    saveStockPurchaseDetails1.setOrgUnit_Id(trainee.getOffice_ID());
                                    saveStockPurchaseDetails1.setOrg_Id("4");
                                    saveStockPurchaseDetails1.setP02_AddedBy(trainee.getTraineeID());
                                    saveStockPurchaseDetails1.setO12_AddedBy("0");
                                    saveStockPurchaseDetails1.setResult_String(null);
                                    saveStockPurchaseDetails1.setPurchaseType(spPurchaseType.getSelectedItem().toString());
                                    facilitiesReportListForSaving.add(saveStockPurchaseDetails1);
                                } else {
                                    ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).requestFocus();
                                    ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).setError("Empty");
                                }
                            } else {
                                ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).requestFocus();
                                ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).setError("Empty");
                            }
                        }
                    }
                }
                // The detail list can be empty when no row qualified, and the request is still
                // posted in that case.
                saveStockPurchaseDetails.setLstSaveStockPurchaseDetails(facilitiesReportListForSaving);
                saveStockPurchaseDetails.setApp_Version(versionName);

                // Connectivity is checked again at tap time, because it may have changed since the
                // screen opened.
                if (AndroidUtils.checkYourMobileDataConnection(StockPurchaseActivity.this)) {
                    saveData(saveStockPurchaseDetails);
                } else {
                    Toast.makeText(StockPurchaseActivity.this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the assembled purchase behind a non-cancelable progress dialog. Success is judged by
     * the result string in the reply, not by the HTTP status alone.
     */
    private void saveData(SaveStockPurchaseDetails saveStockPurchaseDetails) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(StockPurchaseActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ApiClass.getClient(StockPurchaseActivity.this).create(RetrofitInterface.class).
                saveStockPurchaseDetails(saveStockPurchaseDetails)
                .enqueue(new Callback<SaveStockPurchaseDetails>() {
                    @Override
                    public void onResponse(Call<SaveStockPurchaseDetails> call, Response<SaveStockPurchaseDetails> response) {
                        // A 200 reply with a body dismisses the dialog first. The result string is
                        // then compared with "Success", ignoring case, and any other value shows
                        // "Failed".
                        if (response.code() == 200 && response.body() != null) {
                            if (progressDialog != null) {
                                progressDialog.dismissWithAnimation();
                            }
                            SaveStockPurchaseDetails sendPostResponse = response.body();
                            if (sendPostResponse != null && sendPostResponse.getResult_String() != null && sendPostResponse.getResult_String().equalsIgnoreCase("Success")) {
                                Toast.makeText(StockPurchaseActivity.this, "Add Successfully", Toast.LENGTH_SHORT).show();
                                // CLEAR_TOP together with NEW_TASK brings the user back to the
                                // stock dashboard, and finish() removes this screen, so Back
                                // cannot reopen the submitted form.
                                Intent intent = new Intent(StockPurchaseActivity.this, StockDashboard.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                StockPurchaseActivity.this.startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(StockPurchaseActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Non-200 replies show the status code, and network failures show a
                            // generic server error. Neither path leaves the screen, so the entered
                            // values stay in place for another try.
                            Toast.makeText(StockPurchaseActivity.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                            if (progressDialog != null) {
                                progressDialog.dismissWithAnimation();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveStockPurchaseDetails> call, Throwable t) {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        Toast.makeText(StockPurchaseActivity.this, "सर्वर त्रुटि..!!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Adds one row per facility in list order, which keeps container index i aligned with list
     * index i.
     */
    private void createDyanmicViewForStockPurchaseDetails(List<StockGetAddFacilitiesReport> facilitiesReportList) {
        for (int i = 0; i < facilitiesReportList.size(); i++) {
            createVeiw(facilitiesReportList.get(i), i);
        }
    }

    /**
     * Builds one row: a vertical wrapper added straight to the container, holding a horizontal
     * layout with four widgets. The wrapper is added before its contents, so its index in the
     * container equals the facility's index in the list.
     */
    private void createVeiw(StockGetAddFacilitiesReport room, int index) {
        LinearLayout parentLayout = new LinearLayout(StockPurchaseActivity.this);
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentLayout.setLayoutParams(parentLayoutParams);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        llStockPurchageDetails.addView(parentLayout);

        LinearLayout childLayout = new LinearLayout(StockPurchaseActivity.this);
        LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        childLayout.setLayoutParams(childLayoutParams);
        // Margins are set after the params are attached, but the layout holds the same params
        // object, so the margins still apply.
        childLayoutParams.setMargins(10, 10, 10, 10);
        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.addView(childLayout);

        // This call order fixes the child positions 0 to 3 (checkbox, unit, price, total) that
        // every index-based lookup in this activity relies on; reordering these calls breaks
        // setValue and the save handler.
        createCheckbox(childLayout, room);
        createEditText1(childLayout, room);
        createEditText2(childLayout, room);
        createEditText3(childLayout, room);

        // The listener goes on this row's checkbox, but it re-syncs every row from its own
        // checkbox state. Checked rows get enabled unit and price fields on the separator
        // background, while unchecked rows turn gray and disabled. The total field stays disabled
        // either way. Unchecking does not clear any text.
        checkBoxFacility.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (llStockPurchageDetails.getChildCount() != 0) {
                for (int i = 0; i < llStockPurchageDetails.getChildCount(); i++) {
                    if (((CheckBox) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(0)).isChecked()) {
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).setEnabled(true);
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).setEnabled(true);
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).setEnabled(false);
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).setBackgroundDrawable(getResources().getDrawable(R.drawable.seprator_background));
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).setBackgroundDrawable(getResources().getDrawable(R.drawable.seprator_background));
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).setBackgroundDrawable(getResources().getDrawable(R.drawable.seprator_background));
                    } else {
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).setEnabled(false);
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).setEnabled(false);
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).setEnabled(false);
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray));
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray));
                        ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gray));
                    }
                }
            }
        });

    }

    /**
     * Creates the unit field at weight 1 with a phone keypad, disabled and gray until its row is
     * checked.
     */
    private void createEditText1(LinearLayout childLayout, StockGetAddFacilitiesReport room) {
        ed_Unit = new EditText(StockPurchaseActivity.this);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        ed_Unit.setLayoutParams(editTextParams);
        editTextParams.setMargins(0, 5, 5, 5);
        ed_Unit.setInputType(InputType.TYPE_CLASS_PHONE);
        ed_Unit.setBackground(getDrawable(R.drawable.background_gray));
        ed_Unit.setPadding(5, 5, 5, 5);
        ed_Unit.setHint("यूनिट");
        ed_Unit.setTextSize(16);
        // The facility id tag lets setValue confirm that the row at index i belongs to list
        // element i.
        ed_Unit.setTag(room.getFacilityId());
        ed_Unit.setEnabled(false);
        childLayout.addView(ed_Unit);
        ed_Unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke recomputes all rows, not just this one, so the grand total
                // always reflects the current text.
                setValue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Recomputes each row total as unit × price, writes it into the row's total field, and then
     * sums all row totals into tvGrandTotal. facilitiesReportList is non-null here, because rows,
     * and so these watchers, exist only after the fetch filled it.
     */
    private void setValue() {
        if (facilitiesReportList.size() > 0) {
            // Clears the previous run's totals so they are not added twice.
            if(intTotal != null && intTotal.size() > 0 ) {
                intTotal.clear();
                grandTotal = 0;
            }
            for (int i=0; i < facilitiesReportList.size(); i++ ) {
                // A row is processed only when its unit field's tag matches the facility id at the
                // same list index. Rows are counted whether or not their checkbox is ticked.
                if (((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).getText() != null && ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).getText() != null && ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).getTag().toString().equalsIgnoreCase(facilitiesReportList.get(i).getFacilityId())) {
                    String sUnit = ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(1)).getText().toString();
                    String sAmount = ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(2)).getText().toString();
                    // An empty field counts as 0, so a half-filled row totals 0 rather than being
                    // skipped.
                    int unitValue = 0;
                    if(!sUnit.equalsIgnoreCase(""))
                        unitValue = Integer.parseInt(sUnit);
                    int amount = 0;
                    if (!sAmount.equalsIgnoreCase(""))
                        amount = Integer.parseInt(sAmount);
                    ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).setText(unitValue*amount+"");
                    // The total is read back from the field just written, so intTotal holds
                    // exactly what is displayed.
                    String sTotal = ((EditText) ((LinearLayout) ((LinearLayout) llStockPurchageDetails.getChildAt(i)).getChildAt(0)).getChildAt(3)).getText().toString();
                    intTotal.add(i, Integer.parseInt(sTotal));
                    // The save area becomes visible as soon as any row has been computed.
                    llSave.setVisibility(View.VISIBLE);
                }
            }
            // For example, row totals 120 and 50 give a grand total of 170.
            if (intTotal.size() > 0) {
                for (int i = 0; i < intTotal.size(); i++) {
                    grandTotal = intTotal.get(i) + grandTotal;
                }
            }
            tvGrandTotal.setText(String.valueOf(grandTotal));
        }
    }

    /**
     * Creates the price-per-unit field at weight 2; like the unit field, its watcher triggers a
     * full recompute.
     */
    private void createEditText2(LinearLayout childLayout, StockGetAddFacilitiesReport room) {
        ed_Amount = new EditText(StockPurchaseActivity.this);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
        ed_Amount.setLayoutParams(editTextParams);
        editTextParams.setMargins(5, 5, 0, 5);
        ed_Amount.setInputType(InputType.TYPE_CLASS_PHONE);
        ed_Amount.setBackground(getDrawable(R.drawable.background_gray));
        ed_Amount.setPadding(5, 5, 5, 5);
        ed_Amount.setTextSize(16);
        ed_Amount.setHint("कीमत/यूनिट");
        ed_Amount.setTag(room.getFacilityId());
        ed_Amount.setEnabled(false);
        childLayout.addView(ed_Amount);
        ed_Amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setValue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates the total field at weight 2. It has no watcher and is always disabled, so only
     * setValue ever fills it. Black text keeps it readable while disabled.
     */
    private void createEditText3(LinearLayout childLayout, StockGetAddFacilitiesReport room) {
        ed_Total = new EditText(StockPurchaseActivity.this);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
        ed_Total.setLayoutParams(editTextParams);
        editTextParams.setMargins(5, 5, 0, 5);
        ed_Total.setInputType(InputType.TYPE_CLASS_PHONE);
        ed_Total.setBackground(getDrawable(R.drawable.background_gray));
        ed_Total.setPadding(5, 5, 5, 5);
        ed_Total.setHint("कुल");
        ed_Total.setTextSize(16);
        ed_Total.setTextColor(getResources().getColor(R.color.black));
        ed_Total.setTag(room.getFacilityId());
        ed_Total.setEnabled(false);
        childLayout.addView(ed_Total);
    }

    /**
     * Creates the checkbox at weight 3, so with the 1:2:2 fields it spans three eighths of the
     * row. Its label is the facility name, and its tag carries the facility id that save sends as
     * Facility_Id.
     */
    private void createCheckbox(LinearLayout childLayout, StockGetAddFacilitiesReport room) {
        checkBoxFacility = new CheckBox(StockPurchaseActivity.this);
        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f);
        checkBoxFacility.setLayoutParams(checkBoxParams);
        checkBoxFacility.setTag(room.getFacilityId());
        checkBoxFacility.setText(room.getFacilityName());
        childLayout.addView(checkBoxFacility);
    }

    /**
     * Rejects only the placeholder at spinner position 0. When the spinner has no adapter its
     * selected item is null, and the check passes.
     */
    private boolean validation() {
        if (spPurchaseType != null && spPurchaseType.getSelectedItem() != null
                && spPurchaseType.getSelectedItemPosition() == 0) {
            spPurchaseType.requestFocus();
            Toast.makeText(StockPurchaseActivity.this, "Please Purchase Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Reads this package's version name for the save request.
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
     * Binds the views declared in the layout; the row widgets are built in code and are not looked
     * up here.
     */
    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        btnSave = findViewById(R.id.btnSave);
        spPurchaseType = findViewById(R.id.spPurchaseType);
        llStockPurchageDetails = findViewById(R.id.llStockPurchageDetails);
        tvGrandTotal = findViewById(R.id.tvGrandTotal);
        llTotal = findViewById(R.id.llTotal);
        llSave = findViewById(R.id.llSave);
    }
    /**
     * No menu items are added; the default handling is kept.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar up arrow is routed through onBackPressed, so it leads to the same dashboard
     * return as the Back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default back handling, the stock dashboard is started explicitly and this screen
     * is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(StockPurchaseActivity.this, StockDashboard.class);
        startActivity(intent);
        finish();
    }
}

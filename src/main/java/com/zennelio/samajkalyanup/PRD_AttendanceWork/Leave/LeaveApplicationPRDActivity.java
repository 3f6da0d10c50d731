/*
 * Lets an employee apply for leave by picking a from-date and a to-date, entering a reference
 * number and a reason, choosing a leave type, and posting the request to the server. On creation
 * it reads the logged-in user's details from the local store. It then fetches leave types over
 * Retrofit to fill the spinner and keeps a name-to-id map for them. The date pickers record
 * integer keys that checkValidation compares, and the from-date choice sets the earliest date the
 * to-date picker allows. Saving builds a LeaveDetails request with the reason in Base64 and, on a
 * "Success" result, opens the dashboard that matches the user's post.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.LeaveModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApplicationPRDActivity extends AppCompatActivity {
    TextInputEditText edReasonPRD;
    AppCompatButton btn_save;
    User Sa05details;
    TextView tv_fromDate, tv_ToDate;
    /**
     * date holds the creation time formatted for the Asia/Kolkata zone. startDate1 is a
     * month/day/year string written by the from-date picker and parsed as the to-date picker's
     * minimum.
     */
    String date,startDate1;
    /**
     * Both keys stay 0 until their picker sets them. They are compared as plain integers, so a
     * larger key means a later date.
     */
    int fromDateKey, toDateKey;
    Animation animation, animation1;
    TextInputEditText edForRefreneNo, sp_forreason;
    Spinner sp_forLeaveTypes;
    DataSources dataSources;
    List<LeaveModel> leaveTypeList = new ArrayList<>();
    String[] arrLeaveType;
    /**
     * Maps each leave type name shown in the spinner to its id, and is rebuilt on each successful
     * fetch.
     */
    private HashMap<String, String> LEAVETYPEDATA =new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_applicationprd);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.leave_dashboard));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findId();
        // The store is opened only long enough to read the user details and is closed before the
        // network fetch starts.
        dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        dataSources.close();
        getLeaveFData();
        // The pattern kk gives hours 1 to 24, so midnight is formatted as 24 rather than 00.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        date = sdf.format(new Date());
        animation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
        animation1 = AnimationUtils.loadAnimation(this, R.anim.slide_left);

        tv_fromDate.setOnClickListener((View view) -> {
            // The picker opens on today's date. Its minimum, set below, blocks any day before
            // today.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (DatePicker view1, int year1, int monthOfYear, int dayOfMonth) -> {
                // set day of month , month and year value in the text view
                String startDate = String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year1);
                 // Kept for the to-date picker, which parses this string with the Date(String)
                 // constructor to set its minimum date.
                 startDate1 = String.valueOf(monthOfYear+1) + "/" + String.valueOf(dayOfMonth+1) + "/" + String.valueOf(year1);

                // The raw string is day/month/year with the month made one-based, and
                // DateTimeNormalization converts it into the text shown on screen.
                String changedDateFromAtoN = DateTimeNormalization.changeDateFormatNew(startDate);
                tv_fromDate.setText(changedDateFromAtoN);
                // Month stays zero-based, which keeps the ordering intact. For example, 5 March
                // 2024 gives 2024*10000 + 2*100 + 5 = 20240205.
                fromDateKey = year1 * 10000 + monthOfYear * 100 + dayOfMonth;

            }, year, month, day);
            // Subtracting 1000 ms puts the minimum just before now, so today itself stays
            // selectable.
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime() -1000);
            datePickerDialog.show();
        });
        tv_ToDate.setOnClickListener((View view) -> {
            final Calendar c = Calendar.getInstance();
            int year1 = c.get(Calendar.YEAR);
            int monthOfYear1 = c.get(Calendar.MONTH);
            int dayOfMonth1 = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePicker = new DatePickerDialog(this, (DatePicker view1, int year, int monthOfYear, int dayOfMonth) -> {

                String endDate = String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year);
                String changedDateFromAtoN = DateTimeNormalization.changeDateFormatNew(endDate);
                tv_ToDate.setText(changedDateFromAtoN);
                toDateKey = year * 10000 + monthOfYear * 100 + dayOfMonth;

            }, year1, monthOfYear1, dayOfMonth1);
            // Once a from-date is picked, it becomes the to-date picker's minimum. Before that,
            // the minimum is today.
            if (startDate1!=null && !startDate1.equalsIgnoreCase("")) {


                    Date minDateDate = new Date(startDate1);
                    datePicker.getDatePicker().setMinDate(minDateDate.getTime()-1000);
                 } else {
                datePicker.getDatePicker().setMinDate(new Date().getTime() -1000);
            }

            datePicker.show();
        });
        // The request is sent only when every field passes validation.
        btn_save.setOnClickListener((View view) -> {
            if (checkValidation()) {
                saveLeaveApplication();
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog and fetches leave types. On a non-empty 200 response,
     * it fills the spinner with the select prompt at position 0 followed by each type name.
     */
    private void getLeaveFData() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText("Please Wait ");
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        RetrofitInterface intrface = ApiClass.getClient().create(RetrofitInterface.class);
        intrface.getLeaveType().enqueue(new Callback<List<LeaveModel>>() {
            @Override
            public void onResponse(Call<List<LeaveModel>> call, Response<List<LeaveModel>> response) {
                // An empty list is treated like a failure and gets the same no-data dialog as a
                // network error.
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    leaveTypeList = response.body();
                    // The map is cleared when it has entries and recreated otherwise, so types
                    // from an earlier fetch do not linger.
                    if (LEAVETYPEDATA != null && LEAVETYPEDATA.size() > 0) {
                        LEAVETYPEDATA.clear();
                    }else {
                        LEAVETYPEDATA = new HashMap<>();
                    }
                    // One extra slot is kept for the prompt: with 3 types the array has 4 entries,
                    // and the type at index i goes to index i+1.
                    arrLeaveType = new String[leaveTypeList.size() + 1];
                    arrLeaveType[0] = getResources().getString(R.string.select);
                    for (int i = 0; i < leaveTypeList.size(); i++) {
                        arrLeaveType[i + 1] = leaveTypeList.get(i).getLeaveType_Name();
                        // If two types share a name, only the last id is kept, because put
                        // overwrites the earlier entry.
                        LEAVETYPEDATA.put(leaveTypeList.get(i).getLeaveType_Name(), leaveTypeList.get(i).getLeaveType_Id());
                    }

                    ArrayAdapter arrayAdapter = new ArrayAdapter(LeaveApplicationPRDActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrLeaveType);
                    sp_forLeaveTypes.setAdapter(arrayAdapter);
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    // This local dialog shadows the progress dialog; the progress dialog is
                    // dismissed just before it is shown.
                    SweetAlertDialog pDialog = new SweetAlertDialog(LeaveApplicationPRDActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pDialog.setCustomImage(R.drawable.sad_face);
                    pDialog.setTitleText("डाटा नहीं मिला ..!!");
                    pDialog.setCancelable(false);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.show();
                    pDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<LeaveModel>> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                SweetAlertDialog pDialog = new SweetAlertDialog(LeaveApplicationPRDActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText("डाटा नहीं मिला ..!!");
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
            }
        });
    }

    /**
     * Converts the form into a LeaveDetails request. The leave type id is looked up by the
     * spinner's selected name, and the two added-by fields carry the user's person and designation
     * ids. ResultString goes out empty and is read back from the response.
     */
    private void saveLeaveApplication() {
        LeaveDetails leaveDetails = new LeaveDetails();
        leaveDetails.setReferenceNo(edForRefreneNo.getText().toString());
        leaveDetails.setRemark(convertStringIntoEncodedBase64String(edReasonPRD.getText() != null ? edReasonPRD.getText().toString().trim() : ""));
        leaveDetails.setToDate(tv_ToDate.getText().toString());
        leaveDetails.setFromDate(tv_fromDate.getText().toString());
        leaveDetails.setP02_AddedBy(String.valueOf(Sa05details.getPerson_Id()));
        leaveDetails.setO12_AddedBy(String.valueOf(Sa05details.getDesignation_Id()));
        leaveDetails.setResultString("");
        leaveDetails.setLeaveType_Id(LEAVETYPEDATA.get(sp_forLeaveTypes.getSelectedItem().toString()));
        SavingDataForLeaveApplication(leaveDetails);
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps its output with line terminators.
     * Returns an empty string if the encoding is unsupported.
     */
    private String convertStringIntoEncodedBase64String(String eText) {
        String encoded = "";
        try {
            encoded = Base64.encodeToString(eText.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    private void SavingDataForLeaveApplication(LeaveDetails leaveDetails) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Copies the saved API base URL, or null if none is stored, into the static CallWebApi.url
        // before the Retrofit client is created.
        SharedPreferences prefs2 = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = prefs2.getString("URL", null);

        RetrofitInterface apiInteface = ApiClass.getClient().create(RetrofitInterface.class);

        apiInteface.saveLeaveDetails(leaveDetails).enqueue(new Callback<LeaveDetails>() {
            @Override
            public void onResponse(Call<LeaveDetails> call, Response<LeaveDetails> response) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                // A non-200 or empty-body response only dismisses the dialog and shows no message.
                if (response.code() == 200 && response.body() != null) {
                    LeaveDetails leaveDetailsResponse = response.body();
                    // Only a ResultString equal to "Success", ignoring case, counts as saved; any
                    // other text is shown to the user as a toast.
                    if (leaveDetailsResponse != null && leaveDetailsResponse.getResultString() != null && leaveDetailsResponse.getResultString().equalsIgnoreCase("Success")) {
                        Toast.makeText(LeaveApplicationPRDActivity.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                        // Post id 10 leads to the Sachiv dashboard. Any other post, or missing
                        // user details, leads to the main PRD dashboard.
                        Intent intent = new Intent(LeaveApplicationPRDActivity.this, Sa05details != null && Sa05details.getPost_Id() == 10 ? SachivCommonDashboardActivity.class : DashBoardPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(LeaveApplicationPRDActivity.this, "" + leaveDetailsResponse.getResultString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LeaveDetails> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(LeaveApplicationPRDActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which is reported and, for most fields,
     * given focus.
     */
    private boolean checkValidation() {
        String fromDate = tv_fromDate.getText() != null ? tv_fromDate.getText().toString().trim() : "";
        String toDate = tv_ToDate.getText() != null ? tv_ToDate.getText().toString().trim() : "";
        String reference;
        if (edForRefreneNo.getText() != null) {
            reference = edForRefreneNo.getText().toString().trim();
        } else {
            reference = "";
        }

        String Reason = edReasonPRD.getText() != null ? edReasonPRD.getText().toString().trim() : "";
        // An unpicked date still shows its placeholder text, so a match here means no date was
        // chosen.
        if (fromDate.equalsIgnoreCase("दिनाँक से")) {
            Toast.makeText(this, getResources().getString(R.string.choose_fromDate), Toast.LENGTH_SHORT).show();
            tv_fromDate.requestFocus();
            return false;
        } else if (toDate.equalsIgnoreCase("दिनाँक तक")) {
            Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
            tv_ToDate.requestFocus();
            return false;
        } else if (toDateKey < fromDateKey) {
            Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
            tv_ToDate.requestFocus();
            return false;
        } else if (reference.isEmpty()) {
            edForRefreneNo.setError(getResources().getString(R.string.empty));
            edForRefreneNo.requestFocus();
            return false;
        } else if (reference.length() != 7) {
            edForRefreneNo.setError("कृपया सही सन्दर्भ नंबर भरें");
            edForRefreneNo.requestFocus();
            return false;
        } else if (Reason.isEmpty()) {
            edReasonPRD.setError(getResources().getString(R.string.empty));
            edReasonPRD.requestFocus();
            return false;
        } else if (sp_forLeaveTypes.getSelectedItem() == null || sp_forLeaveTypes.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getResources().getString(R.string.select_leave_reason), Toast.LENGTH_SHORT).show();
            return false;

        } else {
            return true;
        }
    }

    private void findId() {
        edReasonPRD = findViewById(R.id.edReasonPRD);
        btn_save = findViewById(R.id.btn_save);
        tv_fromDate = findViewById(R.id.tv_fromDate);
        tv_ToDate = findViewById(R.id.tv_ToDate);
        edForRefreneNo = findViewById(R.id.edForRefreneNo);
        sp_forreason = findViewById(R.id.sp_forreason);
        sp_forLeaveTypes = findViewById(R.id.sp_forLeaveTypes);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No break: after onBackPressed runs, the superclass handler is still called.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the user's dashboard (the Sachiv's for post 10) is
        // started and this screen is finished.
        Intent intent = new Intent(LeaveApplicationPRDActivity.this, Sa05details != null && Sa05details.getPost_Id() == 10 ? SachivCommonDashboardActivity.class : DashBoardPRDActivity.class);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        startActivity(intent);
        finish();
    }

}

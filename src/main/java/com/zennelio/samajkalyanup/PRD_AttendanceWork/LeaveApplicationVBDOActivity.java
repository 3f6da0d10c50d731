/*
 * Screen where a signed-in user applies for leave, choosing a leave type, a from and to date, a
 * seven-character reference number and a reason. onCreate loads the stored user record from
 * DataSources, starts the leave-type download that fills the spinner and the name-to-id map, and
 * wires the two date pickers and the save button. Each picker writes a display date into its
 * TextView and a numeric yyyymmdd key into a field, and checkValidation compares those keys before
 * saveLeaveApplication builds a LeaveDetails and posts it. A reply of "Success" returns to
 * VBDODashboardActivity; other outcomes show a toast.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.LeaveModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave.LeaveDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity;
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;
import com.zennelio.samajkalyanup.utility.HindiInputFilter;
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

public class LeaveApplicationVBDOActivity extends AppCompatActivity {

    TextInputEditText edReason;
    AppCompatButton btn_save;
    /**
     * Besides showing the chosen dates, these TextViews start out holding placeholder text that
     * checkValidation matches to tell whether a date was picked.
     */
    TextView tv_fromDate, tv_ToDate;
    TextInputEditText  edForRefreneNo;
    TextInputEditText  sp_forreason;
    Spinner sp_forLeaveTypes;
    /**
     * User record read once from DataSources in onCreate; its person and designation ids are sent
     * with every leave application.
     */
    User Sa05details;
    DataSources dataSources;
    Animation animation, animation1;
    /**
     * startDate1 is a month/day/year string written by the from-date picker and parsed by the
     * to-date picker to set its earliest selectable day.
     */
    String date, startDate1;
    /**
     * Spinner labels: index 0 is the "select" prompt and index i+1 is the name of leaveTypeList
     * entry i.
     */
    String[] arrLeaveType;
    /**
     * Dates packed as year*10000 + month*100 + day, so plain integer comparison orders them; both
     * stay 0 until their picker is used.
     */
    int fromDateKey, toDateKey;
    List<LeaveModel> leaveTypeList = new ArrayList<>();
    /**
     * Maps each leave-type name shown in the spinner to its id; a repeated name keeps only the id
     * put last.
     */
    private HashMap<String, String> LEAVETYPEDATA = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application_vbdo);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.leave_dashboard));

        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the filter and listeners below, since those use the view fields it
        // assigns.
        findId();

        /*To Restrict the User to not enter the English Character*/
        edReason.setFilters(new InputFilter[]{new HindiInputFilter()});

        // The database is opened only long enough to read the user record, then closed.
        dataSources = new DataSources(LeaveApplicationVBDOActivity.this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        dataSources.close();
        // Asynchronous: the spinner stays empty until the reply arrives, so a save attempt before
        // then fails the leave-type check.
        getLeaveFData();

        // kk is the 1-24 hour field, and the time zone is fixed to India rather than the device
        // default.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        date = simpleDateFormat.format(new Date());

        //Animation
        animation = AnimationUtils.loadAnimation(LeaveApplicationVBDOActivity.this, R.anim.animation_rotate);
        animation1 = AnimationUtils.loadAnimation(LeaveApplicationVBDOActivity.this, R.anim.slide_left);


        // From Date Part
        tv_fromDate.setOnClickListener(view1 -> {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(LeaveApplicationVBDOActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
                // DatePicker months are zero-based, so one is added before building the key and
                // the text; for year Y, month index 2 and day 7 the key is Y*10000 + 307.
                monthOfYear = monthOfYear + 1;
                fromDateKey = year * 10000 + monthOfYear * 100 + dayOfMonth;
                String selectedDate = dayOfMonth + "/" + monthOfYear + "/" + year;
                // Built with the day advanced by one in month/day/year order, the form later
                // parsed by new Date(String) in the to-date picker.
                startDate1 = (monthOfYear) + "/" + (dayOfMonth + 1) + "/" + year;
                selectedDate = DateTimeNormalization.changeDateFormatNew(selectedDate);
                tv_fromDate.setText(selectedDate);
            }, mYear, mMonth, mDay);
            // A second is taken off the current time so today stays the earliest day that can be
            // picked.
            mDatePicker.getDatePicker().setMinDate(new Date().getTime() - 1000);
            mDatePicker.show();


        });

        tv_ToDate.setOnClickListener(view12 -> {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(LeaveApplicationVBDOActivity.this, (view, year, monthOfYear, dayOfMonth) -> {

                toDateKey = year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth;
                String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                selectedDate = DateTimeNormalization.changeDateFormatNew(selectedDate);
                tv_ToDate.setText(selectedDate);
            }, mYear, mMonth, mDay);
            // If a from-date was chosen, the to-date picker cannot go before the day parsed from
            // startDate1; otherwise today is the limit.
            if (startDate1 != null && (!startDate1.equalsIgnoreCase(""))) {
                Date date = new Date(startDate1);
                mDatePicker.getDatePicker().setMinDate(date.getTime() - 1000);
            } else {
                mDatePicker.getDatePicker().setMinDate(new Date().getTime() - 1000);
            }
            mDatePicker.show();

        });
        // Nothing is sent unless every check in checkValidation passes.
        btn_save.setOnClickListener(view -> {
                if (checkValidation()) {
                   saveLeaveApplication();
                }
        });

    }

    /**
     * Fetches the leave types behind a non-cancellable progress dialog, then rebuilds the spinner
     * labels and LEAVETYPEDATA from the reply.
     */
    private void getLeaveFData() {

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LeaveApplicationVBDOActivity.this);
        sweetAlertDialog.setTitleText("Please Wait ");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .getLeaveType()
                .enqueue(new Callback<List<LeaveModel>>() {
                    @Override
                    public void onResponse(Call<List<LeaveModel>> call, Response<List<LeaveModel>> response) {
                        // Only a 200 reply with a non-empty list counts as data; anything else
                        // takes the "data not found" branch.
                        if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                          //  Parsing Data Part
                                leaveTypeList = response.body();

                                // The map is emptied rather than replaced when it already has
                                // entries, so a repeat load does not keep stale names.
                                if (LEAVETYPEDATA != null && LEAVETYPEDATA.size() > 0) {
                                    LEAVETYPEDATA.clear();
                                } else {
                                    LEAVETYPEDATA = new HashMap<>();
                                }

                                // One slot more than the list holds, leaving index 0 for the
                                // prompt that validation rejects.
                                arrLeaveType = new String[leaveTypeList.size() + 1];
                                arrLeaveType[0] = getResources().getString(R.string.select);

                                for (int i = 0; i < leaveTypeList.size(); i++) {
                                    arrLeaveType[i + 1] = leaveTypeList.get(i).getLeaveType_Name();
                                    LEAVETYPEDATA.put(leaveTypeList.get(i).getLeaveType_Name(), leaveTypeList.get(i).getLeaveType_Id());
                                }
                                ArrayAdapter<String> leaveTypeAdapter = new ArrayAdapter<String>(LeaveApplicationVBDOActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrLeaveType);
                                sp_forLeaveTypes.setAdapter(leaveTypeAdapter);


                        } else {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            // A new alert replacing the progress dialog; it stays open until its
                            // confirm button is pressed.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LeaveApplicationVBDOActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                            sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.show();
                            sweetAlertDialog.setConfirmButton("ठीक है", alertDialog -> {
                                alertDialog.dismissWithAnimation();
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<List<LeaveModel>> call, Throwable t) {
                        if (sweetAlertDialog != null) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        // Network failure shows the same alert as an empty or unsuccessful reply.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LeaveApplicationVBDOActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", alertDialog -> {
                            alertDialog.dismissWithAnimation();
                        });
                    }
                });
    }

    /**
     * Copies the form into a LeaveDetails and hands it to SavingDataForLeaveApplication; it is
     * called only after checkValidation returns true, which guarantees a real leave type is
     * selected.
     */
    private void saveLeaveApplication() {

        LeaveDetails leaveDetails = new LeaveDetails();
        leaveDetails.setReferenceNo(edForRefreneNo.getText().toString());

        // The reason is sent as UTF-8 bytes in Base64 rather than raw text.
        leaveDetails.setRemark(convertStringIntoEncodedBase64String((edReason.getText() != null) ?
                edReason.getText().toString().trim() : ""));

        leaveDetails.setToDate(tv_ToDate.getText().toString());

        leaveDetails.setFromDate(tv_fromDate.getText().toString());

        leaveDetails.setP02_AddedBy(String.valueOf(Sa05details.getPerson_Id()));

        leaveDetails.setO12_AddedBy(String.valueOf(Sa05details.getDesignation_Id()));

        // Sent empty; the reply's result string decides success in SavingDataForLeaveApplication.
        leaveDetails.setResultString("");

        // Turns the selected spinner label back into its id through LEAVETYPEDATA, filled from the
        // same list as the labels.
        leaveDetails.setLeaveType_Id(LEAVETYPEDATA.get(sp_forLeaveTypes.getSelectedItem().toString()));

        SavingDataForLeaveApplication(leaveDetails);
    }
    /**
     * Returns the Base64 of the UTF-8 bytes, or "" if the encoding exception is raised;
     * Base64.DEFAULT wraps long output and ends it with a newline.
     */
    private String convertStringIntoEncodedBase64String(String remark) {
        String base64Word = "";
        try {
            byte[] convertedWord = remark.getBytes("UTF-8");
            base64Word = Base64.encodeToString(convertedWord, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64Word;
    }
    /**
     * Posts the leave record behind a non-cancellable progress dialog and reacts to the result
     * string in the reply.
     */
    private void SavingDataForLeaveApplication(LeaveDetails leave) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(LeaveApplicationVBDOActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitle(getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();


        LeaveApplicationVBDOActivity.this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = LeaveApplicationVBDOActivity.this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Copies the saved API address into CallWebApi.url before the request; it becomes null
        // when no "URL" entry is stored.
        CallWebApi.url = sharedPreferences.getString("URL", null);

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .saveLeaveDetails(leave)
                .enqueue(new Callback<LeaveDetails>() {
                    @Override
                    public void onResponse(Call<LeaveDetails> call, Response<LeaveDetails> response) {
                        // The progress dialog is dismissed first on every reply; a non-200 reply
                        // or one without a body does nothing more.
                        if (sweetAlertDialog != null) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        if (response.code() == 200 && response.body() != null) {

                            LeaveDetails list = response.body();
                            // Success is a case-insensitive match of the result string to
                            // "Success"; any other string is shown to the user as a toast.
                            if (list != null && list.getResultString() != null
                                    && list.getResultString().equalsIgnoreCase("Success")) {
                                    Toast.makeText(LeaveApplicationVBDOActivity.this, "" + LeaveApplicationVBDOActivity.this.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LeaveApplicationVBDOActivity.this, VBDODashboardActivity.class);
                                    // CLEAR_TOP drops screens stacked above an existing dashboard
                                    // instead of adding another copy on top.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                                    startActivity(intent);
                                    // Closing this screen keeps Back from returning to a form that
                                    // has already been submitted.
                                    finish();

                            } else {
                                    Toast.makeText(LeaveApplicationVBDOActivity.this, "" + list.getResultString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveDetails> call, Throwable t) {
                        if (sweetAlertDialog != null) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        // A transport failure gives only a short server-error toast; the form
                        // stays filled so the user can retry.
                        Toast.makeText(LeaveApplicationVBDOActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();

                    }
                });
    }
    /* Validation  */
    private boolean checkValidation() {

        // Each field is read null-safely and trimmed, so input made only of spaces counts as
        // empty.
        String startDate = (tv_fromDate.getText() != null) ? tv_fromDate.getText().toString().trim() : "";
        String endDate = (tv_ToDate.getText() != null) ? tv_ToDate.getText().toString().trim() : "";
        String refno = (edForRefreneNo.getText() != null) ? edForRefreneNo.getText().toString().trim() : "";
        String reason = (edReason.getText() != null) ? edReason.getText().toString().trim() : "";


        // A date TextView still showing its placeholder means its picker was never used.
        if (startDate.equalsIgnoreCase("दिनाँक से")) {
            Toast.makeText(this, getResources().getString(R.string.choose_fromDate), Toast.LENGTH_SHORT).show();
            tv_fromDate.requestFocus();
            return false;
        } else if (endDate.equalsIgnoreCase("दिनाँक तक")) {
            Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
            tv_ToDate.requestFocus();
            return false;
        } else if (fromDateKey > toDateKey) {
            Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
            tv_ToDate.requestFocus();
            return false;
        }else if (refno.isEmpty()) {
            edForRefreneNo.setError(getResources().getString(R.string.empty));
            edForRefreneNo.requestFocus();
            return false;
        }
        else if (refno.length()!=7) {
            edForRefreneNo.setError("कृपया सही सन्दर्भ नंबर भरें");
            edForRefreneNo.requestFocus();
            return false;
        }
        else if (reason.isEmpty()) {
            edReason.setError(getResources().getString(R.string.empty));
            edReason.requestFocus();
            return false;
        } else if (sp_forLeaveTypes.getSelectedItem() == null || ((sp_forLeaveTypes.getSelectedItemPosition() == 0))) {
            Toast.makeText(this, getResources().getString(R.string.select_leave_reason), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Checks run in order and stop at the first failure, so only one message shows at a time.
        return true;
    }

    /* Find All Id */
    private void findId() {
        edReason = findViewById(R.id.edReason);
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

        int id = item.getItemId();
        // The action-bar up arrow goes through the same path as the system Back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /*Back Button Functionality*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the dashboard is started with CLEAR_TOP and SINGLE_TOP
        // so an existing instance is reused rather than stacked again.
        Intent intent = new Intent(this, com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        startActivity(intent);
        finish();
    }
}

/*
 * Shows a month-wise attendance report in landscape: the user picks a year (previous or current)
 * and then a month, and each month pick works out that month's Sunday day numbers and, if mobile
 * data is connected, requests the report from the server. Which request is sent depends on the
 * stored user's post id. The reply goes to BindData, which shows the day-column headers that fit
 * the month's length and fills the RecyclerView through AdapterForMonthly_Report. The listeners
 * and BindData share the choices through the selectedMonth and selectedYear fields, and a year
 * change resets the month so a fresh month pick is needed. Back, from the system or the up arrow,
 * leads to AttendanceReportActivity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForMonthly_Report;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthwiseReportActivity extends AppCompatActivity {

    LinearLayout ll_main, ll_forDataNotFound, ll_extend;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    String lattitude, longitude;
    ArrayAdapter<String> AD;
    /**
     * Index 0 is the placeholder, so a month's position in this array equals its calendar number
     * (January = 1); the month listener relies on this when it uses the selected item id as the
     * month.
     */
    String[] arrMonth = {"--Select--","January","February","March","April","May","June","July","August","September","October","November","December"};
    String[] arrYear = {"2023"};
    String SelectedPanchayatID;
    /**
     * Both start empty: selectedYear is filled by the year listener and selectedMonth by the month
     * listener, and BindData reads both to size the day headers.
     */
    String selectedMonth="", selectedYear="";
    RecyclerView rcv_KGBVreport;
    /**
     * Day-of-month numbers of the chosen month's Sundays, kept as strings and handed to the
     * adapter together with the report.
     */
    List<String> lstSunday = new ArrayList<>();
    User Sa05details;
    TextView tv_yearMonth, tv_Reason;
    /**
     * Holds the last report list bound to the RecyclerView; BindData replaces it on each non-empty
     * reply.
     */
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    Bitmap bitmap;
    ImageView image;
    LinearLayout ll_30DayHeader, ll_29DayHeader, ll_28DayHeader, ll_31DayHeader;
    AppCompatButton button;
    String disName, BlockName, GrampanchayatName,UserLoginPersonName,UserDesigName;
    /**
     * Holds two entries, previous year then current year, built in onCreate.
     */
    String[] yearValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthwise_report_prd);

        try {
            // On Android 14 and newer the root view is padded by hand: the top by the theme's
            // action bar height, the bottom by the system window inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Get the height of the action bar
                TypedValue typedValue = new TypedValue();
                // resolveAttribute returns false when the theme has no actionBarSize, and then the
                // top padding is left as it is.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    // Adjust the padding of the root view
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    // Adjust the padding of the root view to avoid overlapping with the navigation bar
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    // Consuming the insets stops child views from receiving and applying the same
                    // system window insets again.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if the theme provides no action bar; the bar is set up and then
        // hidden, so the screen shows no title bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.month_attendance_report));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().hide();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FindViewBYids();

        try {
            // The logged-in user's record and names are read once here; Sa05details later decides
            // which request getMonthlyAttendence sends, and it stays null if no user is stored.
            DataSources localdb = new DataSources(MonthwiseReportActivity.this);
            localdb.open();
            Sa05details = localdb.getSA05Details();

            UserLoginPersonName = localdb.UserPersonName();
            UserDesigName = localdb.UserPersonDesigName();

            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }
            localdb.close();

            // setting adapter to spinner
            AD = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, arrMonth);
            // attaching data adapter to spinner
            sp_KGBVreport_month.setAdapter(AD);

            // Example: in 2025 this gives {"2024", "2025"}, and selecting index 1 picks the
            // current year.
            int value = Calendar.getInstance().get(Calendar.YEAR);
            yearValues = new String[2];
            yearValues[0] = "" + (value - 1);
            yearValues[1] = "" + value;
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, yearValues);
            arrayAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
            sp_KGBVreport_year.setAdapter(arrayAdapter);

            sp_KGBVreport_year.setEnabled(true);
            // The selection is made before the year listener is attached, so selectedYear is
            // filled when the spinner reports its initial selection to that listener, not here.
            sp_KGBVreport_year.setSelection(1);

            tv_Reason.setText("LWI=Leave with Information, LWP=Leave without Information, OGD=On Government Duty");

            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder; picking it, including after the year listener
                    // resets the month, only shows a toast and fetches nothing.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {

                        rcv_KGBVreport.setVisibility(View.GONE);
                        // For an ArrayAdapter the item id is the position, so January gives "1"
                        // and December "12".
                        selectedMonth = "" + sp_KGBVreport_month.getSelectedItemId();

                        tv_yearMonth.setText("");
                        tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());
                        if (AndroidUtils.checkYourMobileDataConnection(MonthwiseReportActivity.this)) {

                            // Calendar months count from 0, so one is subtracted: January 2024
                            // becomes month "0", which yields Sundays 7, 14, 21 and 28.
                            lstSunday = getAllSundayDateInMilisFormat("" + (Integer.parseInt(selectedMonth) - 1), selectedYear);

                            // The server gets the 1-based month, while the Sunday helper above got
                            // the 0-based one.
                            getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                        } else {
                            Toast.makeText(MonthwiseReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MonthwiseReportActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();

                        // Resetting the month to the placeholder hides the old report and forces a
                        // new month pick, so no report stays on screen for a year it was not
                        // fetched for.
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }

        // Back presses, including the up arrow routed through onBackPressed, run onBackPressedNew
        // instead of simply finishing.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(MonthwiseReportActivity.this, callback);
    }

    private void onBackPressedNew() {
        Intent intent = new Intent(MonthwiseReportActivity.this, AttendanceReportActivity.class);
        // CLEAR_TOP removes activities above an existing AttendanceReportActivity in the task
        // rather than stacking a new copy on top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Takes a 0-based month, as Calendar uses, and a year, both as strings, and returns the day
     * numbers of that month's Sundays in ascending order; parseInt throws NumberFormatException if
     * either is not numeric.
     */
    private List<String> getAllSundayDateInMilisFormat(String iMonth, String iYear) {

        List<String> sunday = new ArrayList<>();

        Calendar calendar = new GregorianCalendar(Integer.parseInt(iYear), Integer.parseInt(iMonth), 1);
        // walk day by day through the month, collecting the day numbers of Sundays
        while(true){

            if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                Date d = new Date();
                d.setTime(calendar.getTimeInMillis());
                // The Date and Calendar copy gives the same day of month as calendar itself, since
                // both use the default time zone.
                Calendar c = Calendar.getInstance();
                c.setTime(d);

                sunday.add(""+c.get(Calendar.DAY_OF_MONTH));
            }
            calendar.add(Calendar.DATE, 1);
            // Adding one day past the last day rolls into the next month, which ends the loop; for
            // example, 30 April becomes 1 May and the walk stops.
            if(calendar.get(Calendar.MONTH)!=Integer.parseInt(iMonth))
                break;
        }

        return sunday;
    }

    /**
     * Shows a non-cancelable progress dialog, picks the report endpoint from the user's post, and
     * sends the request asynchronously; the reply either binds the report or shows the not-found
     * panel.
     */
    public void getMonthlyAttendence(String iMonth, String iYear, List<String> sundayList) {

        SweetAlertDialog progressDialog;
        progressDialog = new SweetAlertDialog(MonthwiseReportActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The access token comes from the "DeviceID" preferences file, and defaults to "0" if none
        // is stored.
        SharedPreferences preferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = preferences.getString("DeviceID", "-1");
        String authToken = preferences.getString("AccessToken", "0");

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        Call<List<MonthlyAttendance>> call = null;

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        // Post id 10 uses the Sachiv report, which also needs a panchayat id; posts 7, 8 and 9 use
        // the general report with the user's head-of-designation value; any other post, or no
        // stored user, sends nothing.
        if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 10) {

            String PersonId = String.valueOf(Sa05details.getPerson_Id());

            DataSources localdb = new DataSources(MonthwiseReportActivity.this);
            localdb.open();
            G06_GramPanchayat obj_tbl_G06_GramPanchayat = localdb.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

            // The panchayat id is looked up from the locally selected panchayat only while the
            // field is null; later month picks reuse the cached value.
            if (SelectedPanchayatID == null) {
                if (obj_tbl_G06_GramPanchayat.getPanchayat_Id() != null) {
                    SelectedPanchayatID = obj_tbl_G06_GramPanchayat.getPanchayat_Id();
                }
            }

            call = apiService.GetMonthly_AttendanceReportSachiv(authToken, iMonth, iYear, PersonId, "0",SelectedPanchayatID);
            localdb.close();
        } else if (Sa05details != null && Sa05details.getPost_Id() != 0 && (Sa05details.getPost_Id() == 7 || Sa05details.getPost_Id() == 8 || Sa05details.getPost_Id() == 9)) {
            call = apiService.GetMonthly_AttendanceReport(authToken, iMonth, iYear, String.valueOf(Sa05details.getPerson_Id()), Sa05details.getDesignation_IsHead());
        }

        // no report request exists for this user's post
        if (call == null) {
            progressDialog.dismissWithAnimation();
            return;
        }

        call.enqueue(new Callback<List<MonthlyAttendance>>() {
            @Override
            public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {
                try {
                    // A 200 reply with an empty list is handled like a failure and shows the
                    // not-found panel.
                    if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {

                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }

                        ll_forDataNotFound.setVisibility(View.GONE);
                        rcv_KGBVreport.setVisibility(View.VISIBLE);

                        // The Sunday list computed for this request is passed along, so the
                        // adapter marks Sundays for the same month the server was asked for.
                        BindData(response.body(), sundayList);
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }

                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        rcv_KGBVreport.setVisibility(View.GONE);
                        Toast.makeText(MonthwiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("info", "Failed to show monthly report", e);
                    Toast.makeText(MonthwiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                Log.i("info", String.valueOf(t.getMessage()));
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                rcv_KGBVreport.setVisibility(View.GONE);
                Toast.makeText(MonthwiseReportActivity.this, getResources().getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the day-column headers for the selected month's length, then attaches a new adapter
     * built from the report, the Sunday days and the month and year; a null or empty list only
     * shows a toast.
     */
    public void BindData(List<MonthlyAttendance> lstdata, List<String> sundayList) {
        if (lstdata != null && !lstdata.isEmpty()) {
            lstdataMain = lstdata;

            // For 30-day months only the 31st column is hidden; the 28th and 29th columns keep
            // whatever visibility they already had.
            if (selectedMonth != null && (selectedMonth.equalsIgnoreCase("4") || selectedMonth.equalsIgnoreCase("6") || selectedMonth.equalsIgnoreCase("9") || selectedMonth.equalsIgnoreCase("11"))) {
                ll_31DayHeader.setVisibility(View.GONE);
                ll_30DayHeader.setVisibility(View.VISIBLE);
            } else if (selectedMonth != null && selectedMonth.equalsIgnoreCase("2")) {
                ll_31DayHeader.setVisibility(View.GONE);
                ll_30DayHeader.setVisibility(View.GONE);

                // Only the 29th column depends on the year: February 2024 shows it because 2024 is
                // a leap year, while February 2023 hides it.
                ll_29DayHeader.setVisibility(new GregorianCalendar().isLeapYear(Integer.parseInt(selectedYear)) ? View.VISIBLE : View.GONE);
                ll_28DayHeader.setVisibility(View.VISIBLE);
            }else {
                ll_29DayHeader.setVisibility(View.VISIBLE);
                ll_28DayHeader.setVisibility(View.VISIBLE);
                ll_30DayHeader.setVisibility(View.VISIBLE);
                ll_31DayHeader.setVisibility(View.VISIBLE);
            }

            // A new adapter is built on every bind rather than updating the previous one.
            AdapterForMonthly_Report adapterForBindDataOnComplete = new AdapterForMonthly_Report(MonthwiseReportActivity.this, lstdataMain, sundayList, selectedMonth, selectedYear);
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthwiseReportActivity.this));

            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            rcv_KGBVreport.setHasFixedSize(true);

            // set the adapter object to the Recyclerview
            rcv_KGBVreport.setAdapter(adapterForBindDataOnComplete);
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the layout's views to fields; it must run before onCreate sets up adapters and
     * listeners on them.
     */
    private void FindViewBYids() {
        ll_30DayHeader = findViewById(R.id.ll_30DayHeader);
        ll_29DayHeader = findViewById(R.id.ll_29DayHeader);
        ll_28DayHeader = findViewById(R.id.ll_28DayHeader);
        ll_31DayHeader = findViewById(R.id.ll_31DayHeader);
        ll_main = findViewById(R.id.ll_main);
        button = (AppCompatButton)findViewById(R.id.button);
        tv_Reason = findViewById(R.id.tv_Reason);

        button.setVisibility(View.VISIBLE);

        image = findViewById(R.id.image);
        rcv_KGBVreport = findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month = findViewById(R.id.sp_KGBVreport_month);
        sp_KGBVreport_year = findViewById(R.id.sp_KGBVreport_year);
        tv_yearMonth = findViewById(R.id.tv_yearMonth);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_extend = findViewById(R.id.ll_extend);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, which reaches the registered callback and
        // therefore onBackPressedNew.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

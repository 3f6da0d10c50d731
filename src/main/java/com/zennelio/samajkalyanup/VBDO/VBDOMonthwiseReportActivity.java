/*
 * Shows a monthly attendance report for the logged-in user, in landscape. onCreate reads the
 * user's district, block, panchayat and person id from the local data source. It then fills a year
 * spinner with last year and this year, and a month spinner whose index equals the month number.
 * Picking a month, if there is a connection, works out that month's Sundays and asks the server
 * for the attendance list using the stored access token. A non-empty reply goes to BindData, which
 * fits the day-column headers to the month and passes rows and Sundays to the list adapter.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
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

public class VBDOMonthwiseReportActivity extends AppCompatActivity {

    /**
     * Index 0 is a placeholder, so each month's index equals its calendar number, with January at
     * 1 and December at 12; the month listener relies on this.
     */
    String[] arrMonth = { "--Select--","January", "February","March", "April", "May", "June","July", "August", "September", "October", "November", "December"};
    String[] yearValues;
    String[] arrYear = {"2023"};
    RecyclerView rcv_KGBVreport;
    AppCompatButton button;
    ImageView image;
    TextView tv_yearMonth, tv_Reason;
    LinearLayout ll_forDataNotFound;
    LinearLayout ll_31DayHeader, ll_29DayHeader, ll_28DayHeader, ll_30DayHeader, ll_main, ll_extend;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    ArrayAdapter<String> AD;
    /**
     * Holds the 1-based month number as text, such as "3" for March. BindData and the adapter also
     * read it.
     */
    String selectedMonth = "";
    /**
     * Set only by the year spinner listener, so it must be filled before a month pick builds the
     * request heading and the Sunday list.
     */
    String selectedYear = "";
    String UserLoginPersonName;
    String UserDesigName;
    String disName;
    String BlockName;
    String GrampanchayatName;
    String SelectedPanchayatID;
    String lattitude;
    String longitude;
    Bitmap bitmap = null;
    /**
     * Day-of-month numbers, as strings, of every Sunday in the selected month.
     */
    List<String> lstSunday = new ArrayList<>();
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    /**
     * Details of the local user. The request takes its person id from here, and onCreate takes the
     * place names shown.
     */
    User Sa05details = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthwise_report_vbdo);
        // Runs only when the major version parsed from the release string is above 14; for "15"
        // the first part "15" gives 15, so the block runs.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue typedValue = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                // Push the content below the action bar
                TypedArray typedArray = obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.actionBarSize});
                // Converts the theme's action bar size to pixels; -1 is returned if the attribute
                // holds no dimension.
                final int actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
                typedArray.recycle();
                LinearLayoutCompat ll = findViewById(R.id.rootLayout);
                ll.setPadding(0, actionBarHeight, 0, 0);
            }
            // Each time insets are sent, the bottom padding is replaced with the system window's
            // bottom inset, and the insets are consumed so children do not pad for them again.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                int navigationBarInset = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navigationBarInset);
                return insets.consumeSystemWindowInsets();
            });
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.month_attendance_report));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // The bar is hidden after setup; navigation back still works through onBackPressed.
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must run after setContentView and before the spinners and text views below are used, or
        // those fields would still be null.
        FindViewBYids();
        try {

            // The data source is opened just long enough to read the stored user and the name and
            // designation, then closed.
            DataSources ds = new DataSources(VBDOMonthwiseReportActivity.this);
            ds.open();
            Sa05details = ds.getSA05Details();
            UserLoginPersonName = ds.UserPersonName();
            UserDesigName = ds.UserPersonDesigName();
            // With no stored details the place names stay null.
            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }
            ds.close();
            AD = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, arrMonth);
            sp_KGBVreport_month.setAdapter(AD);
            // The year list always holds two entries, last year and this year; for example, in
            // 2024 it holds "2023" and "2024".
            int startYear = Calendar.getInstance().get(Calendar.YEAR);
            yearValues = new String[2];
            yearValues[0] = (startYear - 1) + "";
            yearValues[1] = startYear + "";
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, yearValues);
            adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            sp_KGBVreport_year.setAdapter(adapter);
            sp_KGBVreport_year.setEnabled(true);
            // Position 1 selects the current year. The year listener stores that selection in
            // selectedYear.
            sp_KGBVreport_year.setSelection(1);
            tv_Reason.setText("LWI=Leave with Information, LWP=Leave without Information, OGD=On Government Duty");
            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder entry only shows a prompt; any real month hides the old list
                    // and starts a new load.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // For an ArrayAdapter the item id is the position, so March gives "3".
                        selectedMonth = sp_KGBVreport_month.getSelectedItemId() + "";
                        tv_yearMonth.setText("");
                        tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());
                        if (AndroidUtils.checkYourMobileDataConnection(VBDOMonthwiseReportActivity.this)) {
                            // Calendar months count from zero, so one is taken off: March "3"
                            // becomes "2", and the search starts on 1 March.
                            lstSunday = getAllSundayDateInMilisFormat(Integer.parseInt(selectedMonth) - 1 + "", selectedYear);
                            getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                        } else {
                            Toast.makeText(VBDOMonthwiseReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(VBDOMonthwiseReportActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a year resets the month to the placeholder and hides the list, so
                    // the user must pick a month again for the new year.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expects a 0-based month. It steps one day at a time from the 1st and records the day number
     * of each Sunday, stopping once the date rolls into the next month. If the 1st is a Sunday in
     * a 30-day month, it returns 1, 8, 15, 22 and 29.
     */
    private List<String> getAllSundayDateInMilisFormat(String month, String year) {
        List<String> dates = new ArrayList<String>();
        Calendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month), 1);
        do {

            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // The Sunday's time is copied into a fresh default-zone Calendar, and only its day
                // of month is kept.
                final Date date = new Date();
                date.setTime(calendar.getTimeInMillis());
                // day of month of this Sunday
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                dates.add(cal.get(Calendar.DATE) + "");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        } while (calendar.get(calendar.MONTH) == Integer.parseInt(month));
        return dates;
    }

    /**
     * Takes the 1-based month, unlike the Sunday helper. A progress dialog that cannot be
     * cancelled blocks the screen until the asynchronous call returns.
     */
    public void getMonthlyAttendence(String month, String year, List<String> lstSunday) {

        final SweetAlertDialog dialog = new SweetAlertDialog(VBDOMonthwiseReportActivity.this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("" + getResources().getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.show();
        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // If no token has been saved, "0" is sent in its place.
        String token = preferences.getString("AccessToken", "0");
        // These static base URLs are set before ApiClass builds its client.
        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        // The server gets the token, the month number, the year and the user's person id.
        retrofitInterface.getMonthlyAttendanceForSachiv(token, month, year, String.valueOf(Sa05details.getPerson_Id())).enqueue(new Callback<List<MonthlyAttendance>>() {
            @Override
            public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {
                Log.d("onResponse", String.valueOf(response));
                try {
                    // Only HTTP 200 with a non-empty list counts as data. A 200 with an empty
                    // list, or any other status, shows the not-found panel instead.
                    if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                        if (dialog != null) {
                            dialog.dismissWithAnimation();
                        }
                        ll_forDataNotFound.setVisibility(View.GONE);
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(), lstSunday);
                    } else {
                        if (dialog != null) {
                            dialog.dismissWithAnimation();
                        }
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        rcv_KGBVreport.setVisibility(View.GONE);
                        Toast.makeText(VBDOMonthwiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Errors while binding are logged and shown as "data not found", so the
                    // activity stays open.
                    Log.e("info", "Failed to show monthly report", ex);
                    Toast.makeText(VBDOMonthwiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                Log.i("info", String.valueOf(t.getMessage()));
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Stores the rows, sets which day-column headers show for the selected month, and gives a new
     * adapter and layout manager to the list.
     */
    public void BindData(List<MonthlyAttendance> DataMain, List<String> lstSunday) {
        if (DataMain != null && !DataMain.isEmpty()) {
            lstdataMain = DataMain;
            // April, June, September and November have 30 days, so the 31st-day header is hidden
            // and the 30th shown.
            if (selectedMonth != null && (selectedMonth.equalsIgnoreCase("4") || selectedMonth.equalsIgnoreCase("6") || selectedMonth.equalsIgnoreCase("9") || selectedMonth.equalsIgnoreCase("11"))) {
                ll_31DayHeader.setVisibility(View.GONE);
                ll_30DayHeader.setVisibility(View.VISIBLE);
            } else if (selectedMonth != null && selectedMonth.equalsIgnoreCase("2")) {
                ll_31DayHeader.setVisibility(View.GONE);
                ll_30DayHeader.setVisibility(View.GONE);
                // For February the 29th-day header depends on the year: 2024 shows it, 2023 hides
                // it. The 28th always shows.
                ll_29DayHeader.setVisibility(new GregorianCalendar().isLeapYear(Integer.parseInt(selectedYear)) ? View.VISIBLE : View.GONE);
                ll_28DayHeader.setVisibility(View.VISIBLE);
            } else {
                ll_29DayHeader.setVisibility(View.VISIBLE);
                ll_28DayHeader.setVisibility(View.VISIBLE);
                ll_30DayHeader.setVisibility(View.VISIBLE);
                ll_31DayHeader.setVisibility(View.VISIBLE);
            }

            // The adapter gets the month and year fields as they stand now, along with the Sunday
            // list passed in.
            AdapterForMonthly_Report adapterForMonthly_report = new AdapterForMonthly_Report(VBDOMonthwiseReportActivity.this, lstdataMain, lstSunday, selectedMonth, selectedYear);
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(VBDOMonthwiseReportActivity.this));
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(adapterForMonthly_report);
        } else {
            Toast.makeText(VBDOMonthwiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void FindViewBYids() {
        ll_30DayHeader = findViewById(R.id.ll_30DayHeader);
        ll_29DayHeader = findViewById(R.id.ll_29DayHeader);
        ll_28DayHeader = findViewById(R.id.ll_28DayHeader);
        ll_31DayHeader = findViewById(R.id.ll_31DayHeader);
        ll_main = findViewById(R.id.ll_main);
        button = findViewById(R.id.button);
        tv_Reason = findViewById(R.id.tv_Reason);
        // The button is made visible each time views are looked up.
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
        int id = item.getItemId();
        // The toolbar's up arrow goes through the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key and the up arrow both come here. Instead of simply popping this
        // screen, it opens the attendance report screen; CLEAR_TOP removes any activities above it
        // if it is already on the stack.
        Intent intent = new Intent(this, AttendanceReportVBDOActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        // This activity is finished so it does not stay under the report screen.
        finish();
    }
}

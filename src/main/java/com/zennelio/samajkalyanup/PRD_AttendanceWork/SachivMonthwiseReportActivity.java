/*
 * Shows a month-wise attendance report fetched from a web API for the person stored in the local
 * database. onCreate loads that person's record and place names, then fills a month spinner and a
 * two-entry year spinner. Choosing a year stores selectedYear and resets the month spinner.
 * Choosing a real month computes that month's Sundays and calls getMonthlyAttendence, whose
 * asynchronous callback passes the returned rows to BindData. BindData shows or hides the
 * day-column headers for the month's length and attaches the list adapter. The listeners and
 * BindData share selectedMonth, selectedYear and Sa05details.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import android.annotation.SuppressLint;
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
import android.view.Window;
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
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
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

public class SachivMonthwiseReportActivity extends AppCompatActivity {

    /**
     * Header strips for day columns 28 to 31; BindData toggles them so the table header matches
     * the selected month's length.
     */
    LinearLayout ll_30DayHeader, ll_29DayHeader, ll_28DayHeader, ll_31DayHeader, ll_main, ll_forDataNotFound, ll_extend;
    /**
     * Index 0 is a placeholder, so each month's spinner position equals its calendar number, from
     * 1 for January to 12 for December.
     */
    String[] arrMonth = {"--Select--", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    String[] arrYear = {"2023"};
    AppCompatButton button;
    ArrayAdapter<String> AD;
    Bitmap bitmap;
    ImageView image;
    RecyclerView rcv_KGBVreport;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    TextView tv_yearMonth, tv_Reason;
    /**
     * selectedMonth holds the 1-based month number as text, for example "3" for March;
     * selectedYear is set only by the year spinner's listener.
     */
    String selectedMonth = "", selectedYear = "";
    /**
     * Must be non-null when a month is chosen, because getMonthlyAttendence reads its person id.
     */
    User Sa05details;
    /**
     * Day-of-month numbers as strings, for example "7", not timestamps; they are handed to the
     * report adapter.
     */
    List<String> lstSunday = new ArrayList<>();
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    String disName, BlockName, GrampanchayatName, UserLoginPersonName, UserDesigName, lattitude, longitude, SelectedPanchayatID;
    String[] yearValues;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthwise_report_sachiv);
        try {

            // On API 34 and above, the root layout is padded by hand: the top by the theme's
            // action bar height and the bottom by the system window inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Handle the top padding (safe area)
                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int actionBarHeight = 0;
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray typedArray = this.obtainStyledAttributes(tv.resourceId, attribute);
                    // Falls back to -1 when the resolved style has no size for the attribute.
                    actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
                    typedArray.recycle();
                    LinearLayoutCompat linearLayout = findViewById(R.id.rootLayout);
                    linearLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                // Handle the bottom padding
                View rootView = findViewById(R.id.rootLayout);
                // Runs on every inset dispatch, so the bottom padding tracks changes such as the
                // navigation bar, while left, top and right padding are kept.
                rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if the theme provides no support action bar; the title is set and
        // the bar is then hidden.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.month_attendance_report));
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().hide(); // hide the title bar
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must run before the spinner setup below, which uses the view fields it assigns.
        FindViewBYids();
        try {
            DataSources dataSources = new DataSources(this);
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();

            // If no record is stored, the district, block and panchayat names stay null.
            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            dataSources.close();
            AD = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, arrMonth);
            sp_KGBVreport_month.setAdapter(AD);
            final Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            // Holds exactly two years: for a current year Y, the entries are Y-1 and Y.
            yearValues = new String[2];
            yearValues[0] = String.valueOf(currentYear - 1);
            yearValues[1] = String.valueOf(currentYear);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, yearValues);
            adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
            sp_KGBVreport_year.setAdapter(adapter);
            sp_KGBVreport_year.setEnabled(true);
            // Defaults to the current year; the resulting selection callback sets selectedYear and
            // resets the month spinner to the placeholder.
            sp_KGBVreport_year.setSelection(1);
            tv_Reason.setText("LWI=Leave with Information, LWP=Leave without Information, OGD=On Government Duty");
            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Position 0 is the "--Select--" placeholder, which only shows a toast. The
                    // initial callback Android delivers when the spinner is laid out also lands
                    // here.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // For an ArrayAdapter, the item id is the position, so this yields "1" to
                        // "12".
                        selectedMonth = sp_KGBVreport_month.getSelectedItemId() + "";
                        tv_yearMonth.setText("");
                        tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());
                        if (AndroidUtils.checkYourMobileDataConnection(SachivMonthwiseReportActivity.this)) {
                            // Calendar months are 0-based, so one is subtracted before computing
                            // Sundays; for example, "3" (March) becomes "2".
                            lstSunday = getAllSundayDateInMilisFormat(Integer.parseInt(selectedMonth) - 1 + "", selectedYear);
                            getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                        } else {
                            Toast.makeText(SachivMonthwiseReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SachivMonthwiseReportActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Changing the year clears the month choice and hides the list, so a report is
                    // only requested after a month is picked again for the new year.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The month argument is 0-based text. The loop starts at day 1 and steps one day at a time
     * while the calendar stays in that month, collecting the day numbers that fall on a Sunday.
     * For example, a 30-day month whose 1st is a Sunday gives 1, 8, 15, 22 and 29.
     */
    private List<String> getAllSundayDateInMilisFormat(String month, String year) {
        List<String> daysInMonth = new ArrayList<String>();
        Calendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month), 1);
        do {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // The millisecond value is copied into a new default-zone Calendar, which reads
                // back the same day of month as calendar.
                Date date = new java.util.Date();
                date.setTime(calendar.getTimeInMillis());
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                daysInMonth.add(calendar1.get(Calendar.DAY_OF_MONTH) + "");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        } while (calendar.get(Calendar.MONTH) == Integer.parseInt(month));
        return daysInMonth;
    }

    @SuppressLint("SetTextI18n")
    public void getMonthlyAttendence(String month, String year, List<String> lstSunday) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);

        pDialog.setTitleText(getResources().getString(R.string.please_wait) + "");
        pDialog.setCancelable(false);
        pDialog.show();

        // The token comes from the "DeviceID" preferences under "AccessToken"; "0" is sent when
        // none is saved.
        SharedPreferences pref = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);

        String deviceId = pref.getString("AccessToken", "0");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface api = ApiClass.getClient().create(RetrofitInterface.class);
        // Sends the token, month, year and the stored person's id; this throws if Sa05details is
        // null.
        Call<List<MonthlyAttendance>> call = api.getMonthlyAttendanceForSachiv(deviceId, month, year, String.valueOf(Sa05details.getPerson_Id()));

        // Retrofit on Android runs these callbacks on the main thread, so the views can be changed
        // directly.
        call.enqueue(new Callback<List<MonthlyAttendance>>() {
            @Override
            public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {
                Log.d("onResponse", String.valueOf(response));
                try {
                    // Only an HTTP 200 with a non-empty body shows the list. Any other code, or an
                    // empty or missing body, shows the not-found panel and a toast instead.
                    if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                        if (pDialog != null)
                            pDialog.dismissWithAnimation();
                        ll_forDataNotFound.setVisibility(View.GONE);
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(), lstSunday);
                    } else {
                        if (pDialog != null)
                            pDialog.dismissWithAnimation();
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        rcv_KGBVreport.setVisibility(View.GONE);
                        Toast.makeText(SachivMonthwiseReportActivity.this, getResources().getString(R.string.data_not_found) + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

            @Override
            public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                // A network or parsing failure only logs the message and closes the dialog; the
                // panels keep their earlier visibility.
                Log.i("info", String.valueOf(t.getMessage()));
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }
        });
    }

    /**
     * Keeps the rows in lstdataMain and sets header visibility from selectedMonth. Months 4, 6, 9
     * and 11 hide column 31 and show column 30. Month 2 hides columns 30 and 31 and shows column
     * 29 only in a leap year. Every other month shows all four headers. The 30-day branch leaves
     * columns 28 and 29 as they were.
     */
    public void BindData(List<MonthlyAttendance> dataMain, List<String> lstSunday) {
        if (dataMain != null && !dataMain.isEmpty()) {
            lstdataMain = dataMain;
            if (selectedMonth != null && (selectedMonth.equalsIgnoreCase("4") || selectedMonth.equalsIgnoreCase("6") || selectedMonth.equalsIgnoreCase("9") || selectedMonth.equalsIgnoreCase("11"))) {
                ll_31DayHeader.setVisibility(View.GONE);
                ll_30DayHeader.setVisibility(View.VISIBLE);
            } else if (selectedMonth != null && selectedMonth.equalsIgnoreCase("2")) {
                ll_31DayHeader.setVisibility(View.GONE);
                ll_30DayHeader.setVisibility(View.GONE);
                // GregorianCalendar.isLeapYear applies the Gregorian rule: a year divisible by 4
                // is a leap year, except a century year that is not divisible by 400.
                ll_29DayHeader.setVisibility(new GregorianCalendar().isLeapYear(Integer.parseInt(selectedYear)) ? View.VISIBLE : View.GONE);
                ll_28DayHeader.setVisibility(View.VISIBLE);
            } else {
                ll_29DayHeader.setVisibility(View.VISIBLE);
                ll_28DayHeader.setVisibility(View.VISIBLE);
                ll_30DayHeader.setVisibility(View.VISIBLE);
                ll_31DayHeader.setVisibility(View.VISIBLE);
            }

            // The adapter gets the selected month and year along with the Sunday day numbers, so
            // each row can be laid out for the same month as the header.
            AdapterForMonthly_Report objAdapter = new AdapterForMonthly_Report(this, lstdataMain, lstSunday, selectedMonth, selectedYear);
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(this));

            // Row changes never resize the RecyclerView itself, which lets layout skip
            // re-measuring it.
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(objAdapter);
        } else {
            Toast.makeText(SachivMonthwiseReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Assigns every view field used by onCreate and the callbacks; it must run after
     * setContentView.
     */
    private void FindViewBYids() {
        ll_30DayHeader = findViewById(R.id.ll_30DayHeader);
        ll_29DayHeader = findViewById(R.id.ll_29DayHeader);
        ll_28DayHeader = findViewById(R.id.ll_28DayHeader);
        ll_31DayHeader = findViewById(R.id.ll_31DayHeader);
        ll_main = findViewById(R.id.ll_main);
        button = findViewById(R.id.button);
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
        int id = item.getItemId();
        // The toolbar's up arrow goes through the same dashboard navigation as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP reuses a dashboard instance already on the stack and removes the activities
        // above it; finish() also closes this screen.
        Intent intent = new Intent(this, SachivCommonDashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Shows one month of attendance as a table built at runtime from a web API response. onCreate
 * reads the intent extras, loads the locally stored trainee record, picks a training-structure ID,
 * and, if a connection is available, sends one of two requests chosen by the stored post ID. Both
 * request callbacks share the same rendering: MethodForHeader adds one row of date cells taken
 * from the first record, then MethodForDataBinding adds a row per record, and each row's
 * present/absent cells come from MethodForAttendacne. Leaving the screen sets the locale to Hindi
 * and opens the dashboard or the training schedule, depending on the Post extra.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.BaseAttendanceReport;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.LocaleHelper;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyAttendanceReport extends AppCompatActivity {
    /**
     * ll_forAddHeader receives the single date header row, ll_forAddAttendaceData receives one row
     * per returned record, and ll_forDataNotFound is the panel made visible when there are no rows
     * to show.
     */
    LinearLayout ll_forAddHeader, ll_forAddAttendaceData,ll_forDataNotFound;
    /**
     * Passed as the first two request arguments in onCreate.
     */
    String selectedYear, selectedMonth;
    String Ts_Id;
    String UserLoginPersonName, UserDesigName;
    List<String> lstSunday = new ArrayList<>();
    /**
     * The "" default is overwritten by getStringExtra, which returns null when the extra is
     * absent, so every check on Post tests for null first.
     */
    String Post = "";
    /**
     * Read from the local trainee record, not from the intent; the value "5" selects the trainee
     * endpoint in onCreate.
     */
    String post_Id = "";
    /**
     * Filled by a second getTraineeDetails call; it supplies the name, the designation and the
     * trainee ID sent with each request.
     */
    Trainee Sa05details;
    Trainee trainee;
    RunTraining runTraining;
    /**
     * Only passed back to TrainingScheduleActivity in onBackPressed.
     */
    String forWhat;
/**
 * Each holds the literal token compared in the request methods to choose the Type parameter sent
 * to the API.
 */
String TraineeAttendanceReport,ParticipantAttendanceReport;
    String Lang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.attendance_report));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        setContentView(R.layout.activity_monthly_attendance_report);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        findViewById();
        Lang= GlobalClass.Lang;
        // Only "en" and "hi" change the locale; the title is set again so its string resolves in
        // the chosen language, and any other or null value keeps the current locale.
        if (Lang!=null&&!Lang.equalsIgnoreCase("")&&Lang.equalsIgnoreCase("en")){
            LanguageUtils.setApplicationLocale(MonthlyAttendanceReport.this,Lang);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendance_report));
        }else if (Lang!=null&&!Lang.equalsIgnoreCase("")&&Lang.equalsIgnoreCase("hi")){
            LanguageUtils.setApplicationLocale(MonthlyAttendanceReport.this,Lang);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendance_report));
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // If "obj" is not a RunTraining the cast throws, and the lines after it are skipped,
            // so forWhat, Post and both report flags stay null.
            try {
                runTraining = (RunTraining) bundle.getSerializable("obj");
                forWhat = bundle.getString("forWhat");
                Post = intent.getStringExtra("Post");
                TraineeAttendanceReport = bundle.getString("TraineeAttendanceReport");
                ParticipantAttendanceReport = bundle.getString("ParticipantAttendanceReport");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The database is open only while the IDs are read and is closed before any request is
        // sent.
        DataSources dataSources = new DataSources(MonthlyAttendanceReport.this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        post_Id = trainee.getPost_Id();
        Sa05details = dataSources.getTraineeDetails();
        if (Sa05details != null) {
            UserLoginPersonName = Sa05details.getTaineeName();
            UserDesigName = Sa05details.getTraineeDesignation();
        }


        // With Post "5" the trainee's own TS_ID is used, otherwise the one from the passed
        // training; if neither is available, Ts_Id stays null and is sent as null.
        if (Post != null && Post.equalsIgnoreCase("5")) {
            if (trainee.getTS_ID() != null) {
                Ts_Id = trainee.getTS_ID();
            }
        } else {
            if (runTraining != null && runTraining.getTS_ID() != null) {
                Ts_Id = runTraining.getTS_ID();
            }
        }
        dataSources.close();

            // The endpoint is chosen by the stored post_Id, not the intent's Post: for example,
            // Post "5" with post_Id "3" still calls getMonthlyAttendence. Without a connection
            // only a toast is shown and no table is built.
            if (AndroidUtils.checkYourMobileDataConnection(MonthlyAttendanceReport.this)) {
                if (post_Id != null && post_Id.equalsIgnoreCase("5")) {
                    getMonthlyAttendenceForTrainee(selectedMonth, selectedYear, lstSunday, Ts_Id);
                } else {
                    getMonthlyAttendence(selectedMonth, selectedYear, lstSunday, Ts_Id);
                }
            } else {
                Toast.makeText(this, "Please provide internet connection", Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Must run after setContentView, or each lookup returns null.
     */
    private void findViewById() {
        ll_forAddHeader = (LinearLayout) findViewById(R.id.ll_forAddHeader);
        ll_forAddAttendaceData = (LinearLayout) findViewById(R.id.ll_forAddAttendaceData);
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFoundnew);
    }

    /**
     * Shows a non-cancelable progress dialog, reads the token and base URL from preferences, and
     * sends the request asynchronously; the callback dismisses the dialog and either builds the
     * table or shows the not-found panel.
     */
    public void getMonthlyAttendence(String startDate, String month, List<String> holidays, String TrStructID) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(MonthlyAttendanceReport.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        SharedPreferences PreferenceDeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
        PreferenceDeviceID.getString("DeviceID", "-1");
        // Falls back to "0" when no token has been stored.
        String AccessToken = PreferenceDeviceID.getString("AccessToken", "0");
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Stores the base URL in a static field, which becomes null if no "URL" was ever saved
        // under "ApiURL".
        CallWebApi.url = sharedPreferences.getString("URL", null);
        String TraineeId = null;
        String Type = "";
        // If no trainee record exists, TraineeId stays null and Type stays "" for the request.
        if (Sa05details != null) {
            TraineeId = Sa05details.getTraineeID();
            // The match ignores case, so "traineeattendancereport" also gives Type "0"; any other
            // value, null included, gives "1".
            if(TraineeAttendanceReport!=null&&TraineeAttendanceReport.equalsIgnoreCase("TraineeAttendanceReport")){
                Type="0";
            }else{
                Type="1";
            }
        }
        ApiClass.getClient().create(RetrofitInterface.class).GetMonthly_AttendanceReport(AccessToken, startDate, month, TraineeId, Type, TrStructID).enqueue(new Callback<List<MonthlyAttendance>>() {
            @Override
            public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {

                // The dialog is dismissed before the status is checked, so it closes for every
                // response.
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

                // Only HTTP 200 with a body builds the table; any other code, such as 500, shows
                // the not-found panel and an error toast.
                if (response.code() == 200 && response.body() != null) {

                    List<MonthlyAttendance> responseData = response.body();

                    if (responseData != null && responseData.size() > 0) {
                        ll_forDataNotFound.setVisibility(View.GONE);
                        // Header dates come from the first record alone, so the row cells line up
                        // with them only by position within each record's list.
                        MethodForHeader(responseData.get(0).getLstDictionary());
                        MethodForDataBinding(responseData);
                    } else {
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                    Toast.makeText(MonthlyAttendanceReport.this, MonthlyAttendanceReport.this.getResources().getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                Log.i("info", String.valueOf(t.getMessage()));
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                Toast.makeText(MonthlyAttendanceReport.this, MonthlyAttendanceReport.this.getResources().getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * For each record, inflates a row, hides its header part, and fills the serial number, name
     * and count before appending one cell per date. Count is i + 1, so the first record shows "1"
     * and the third shows "3".
     */
    private void MethodForDataBinding(List<MonthlyAttendance> responseData) {
        int Count = 0;
        for (int i = 0; i < responseData.size(); i++) {

            LayoutInflater inflater = LayoutInflater.from(MonthlyAttendanceReport.this);
            int resource = R.layout.layout_for_attendance_report_new;
            // Inflated without attaching so the parent's layout params apply, then added
            // explicitly at the end of the loop.
            View child = inflater.inflate(resource, ll_forAddAttendaceData, false);
            LinearLayout ll_Header = (LinearLayout) child.findViewById(R.id.ll_Header);
            LinearLayout ll_data = (LinearLayout) child.findViewById(R.id.ll_data);
            LinearLayout ll_dynamic_header = (LinearLayout) child.findViewById(R.id.ll_dynamic_header);
            ll_Header.setVisibility(View.GONE);

            TextView tv_sno = (TextView) child.findViewById(R.id.tv_sno);
            Count = i + 1;
            tv_sno.setText("" + Count);



            TextView tv_person_name = (TextView) child.findViewById(R.id.tv_person_name);
                // TeacherName fills the name column for every report type.
                tv_person_name.setText(responseData.get(i).TeacherName);


            TextView Total_work = (TextView) child.findViewById(R.id.Total_work);
            Total_work.setText(responseData.get(i).PersonCount);


            // The row's cells are appended into its own ll_dynamic_header container, one per
            // dictionary entry.
            MethodForAttendacne(responseData.get(i).getLstDictionary(), ll_dynamic_header);

            ll_forAddAttendaceData.addView(child);
        }
    }

    /**
     * Inflates the same row layout as the data rows and hides its data part, then adds one bold
     * white cell per entry showing getDate_To. An empty list gives a header with no date cells.
     */
    private void MethodForHeader(List<BaseAttendanceReport> lstDictionary) {
        LayoutInflater inflater = LayoutInflater.from(MonthlyAttendanceReport.this);
        int resource = R.layout.layout_for_attendance_report_new;
        View child = inflater.inflate(resource, ll_forAddHeader, false);
        LinearLayout ll_dynamic_headerDate = (LinearLayout) child.findViewById(R.id.ll_dynamic_headerDate);
        LinearLayout ll_data = (LinearLayout) child.findViewById(R.id.ll_data);
        ll_data.setVisibility(View.GONE);
        if (lstDictionary.size() > 0) {
            for (int i = 0; i < lstDictionary.size(); i++) {

                // Width 200 is in pixels and matches the body cells in MethodForAttendacne;
                // changing one width without the other would misalign the date columns.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(1, 1, 1, 1);
                //Create new TextView Control
                TextView t = new TextView(MonthlyAttendanceReport.this);
                t.setTextSize(12);
                t.setBackground(getResources().getDrawable(R.drawable.table_border_image));
                t.setLayoutParams(lp);
                t.setGravity(Gravity.CENTER_VERTICAL);
                t.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                t.setTextColor(getResources().getColor(R.color.white));
                t.setText((lstDictionary.get(i).getDate_To()));
                ll_dynamic_headerDate.addView(t);
            }
        }
        ll_forAddHeader.addView(child);
    }


    /**
     * Adds one black-text cell per entry showing getPresentOrAbsent, in the same order as the
     * header dates.
     */
    private void MethodForAttendacne(List<BaseAttendanceReport> lstDictionary, LinearLayout ll_dynamic_header) {
        if (lstDictionary.size() > 0) {
            for (int i = 0; i < lstDictionary.size(); i++) {

                // Must keep the same width and margins as the header cells so each value sits
                // under its date.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(1, 1, 1, 1);
                //Create new TextView Control
                TextView t = new TextView(MonthlyAttendanceReport.this);
                t.setTextSize(12);
                t.setBackground(getResources().getDrawable(R.drawable.border_for_table_body));
                t.setLayoutParams(lp);
                t.setGravity(Gravity.CENTER_VERTICAL);
                t.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                t.setTextColor(getResources().getColor(R.color.black));
                t.setText((lstDictionary.get(i).getPresentOrAbsent()));
                ll_dynamic_header.addView(t);
            }
        }
    }


    /**
     * Same flow as getMonthlyAttendence against the trainee endpoint, but the panel handling
     * differs. A successful non-empty response leaves the not-found panel as it is, an empty list
     * shows the panel and a data_not_found toast, and a non-200 response shows only a toast.
     */
    public void getMonthlyAttendenceForTrainee(String startDate, String month, List<String> holidays, String TrStructID) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(MonthlyAttendanceReport.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        SharedPreferences PreferenceDeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
        PreferenceDeviceID.getString("DeviceID", "-1");
        String AccessToken = PreferenceDeviceID.getString("AccessToken", "0");
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = sharedPreferences.getString("URL", null);
        String TraineeId = null;
        String Type = "";
        if (Sa05details != null) {
            TraineeId = Sa05details.getTraineeID();
            // Type is "0" when either flag holds its token: a participant report with no trainee
            // flag also sends "0", and only when neither flag matches is "1" sent.
            if(TraineeAttendanceReport!=null&&TraineeAttendanceReport.equalsIgnoreCase("TraineeAttendanceReport")){
                Type="0";
            }else if(ParticipantAttendanceReport!=null&&ParticipantAttendanceReport.equalsIgnoreCase("ParticipantAttendanceReport")){
                Type="0";
            } else{
                Type="1";
            }

        }
        ApiClass.getClient().create(RetrofitInterface.class).GetMonthly_AttendanceReportForTrainee(AccessToken, startDate, month, TraineeId, Type, TrStructID).enqueue(new Callback<List<MonthlyAttendance>>() {
            @Override
            public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {

                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

                if (response.code() == 200 && response.body() != null) {

                    List<MonthlyAttendance> responseData = response.body();

                    if (responseData != null && responseData.size() > 0) {
                        // The rendering matches the other endpoint: the header comes from the
                        // first record, then one row per record.
                        MethodForHeader(responseData.get(0).getLstDictionary());
                        MethodForDataBinding(responseData);
                    } else {
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        Toast.makeText(MonthlyAttendanceReport.this, MonthlyAttendanceReport.this.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(MonthlyAttendanceReport.this, MonthlyAttendanceReport.this.getResources().getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                // String.valueOf keeps the log call from receiving null when the throwable has no
                // message.
                Log.i("info", String.valueOf(t.getMessage()));
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                Toast.makeText(MonthlyAttendanceReport.this, MonthlyAttendanceReport.this.getResources().getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added; only the default menu is built.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar's up arrow is routed through onBackPressed, so it takes the same path as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The locale is set to "hi" through both helpers whatever Lang was on entry.
        LocaleHelper.setLocale(MonthlyAttendanceReport.this, "hi");
        LanguageUtils.setSelectedLanguage(MonthlyAttendanceReport.this, getBaseContext(), "hi");
        // Post "5" returns to the dashboard; every other value, null included, opens the schedule
        // with Post and forWhat passed along.
        if (Post != null && Post.equalsIgnoreCase("5")) {
            Intent act = new Intent(this, DashboardActivity_SIRD.class);
            startActivity(act);
        } else {
            Intent act = new Intent(this, TrainingScheduleActivity.class);
            act.putExtra("Post", Post);
            act.putExtra("forWhat", forWhat);
            startActivity(act);

        }

    }


}

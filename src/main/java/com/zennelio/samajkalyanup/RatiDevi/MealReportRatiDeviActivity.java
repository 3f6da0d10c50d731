/*
 * Lets the user pick a past date and shows the meal records the server returns for that date and
 * the trainee's office. onCreate reads the office ID once from the local database and wires the
 * date field. Each date pick formats the date and calls GettingMealReport, which fills the
 * RecyclerView with a fresh adapter on a non-empty reply. On an empty, failed or unparseable reply
 * it hides the list and shows a "data not found" toast. Back navigation always ends on the
 * RatiDevi hostel dashboard, with CLEAR_TOP set on the intent.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.HostelCompanion.GetMealVideo;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForMealVideoRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealReportRatiDeviActivity extends AppCompatActivity {

    TextView tv_todate;
    RecyclerView rv_mdmkgbv;
    String deviceID;
    /**
     * Office_Id is fixed in onCreate; startDate1 and mDate are rewritten on every date pick, and
     * mDate is the text shown in tv_todate and sent to the server.
     */
    String Office_Id, startDate1, mDate;
    String Token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_report_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.meal_report));
        }
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The office ID is read once while the database is open and reused for every later
        // request, so a changed trainee record is not seen until the activity is recreated.
        Office_Id = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        FindByID();


        // The same "DeviceID" preferences file also holds the access token; the defaults "-1" and
        // "0" are returned when the keys have never been written.
        SharedPreferences shrd2 = getSharedPreferences("DeviceID", MODE_PRIVATE);
        deviceID = shrd2.getString("DeviceID", "-1");
        Token = shrd2.getString("AccessToken", "0");
        tv_todate.setOnClickListener(view -> {

            // The picker opens on today's date each time the field is tapped, not on the
            // previously chosen date.
            Calendar mCalendar = Calendar.getInstance();
            int mYear = mCalendar.get(Calendar.YEAR);
            int mMonth = mCalendar.get(Calendar.MONTH);
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> {
                month = month + 1; // the picker's month is zero-based
                // Parts are joined without zero padding, e.g. day 5 of month index 2 becomes
                // "5/3/<year>" before changeDateFormat converts it for display and for the
                // request.
                String dateN = (dayOfMonth + "/" + month + "/" + year);
                // Adds one to the day number only, e.g. day 5 gives "6/3/<year>".
                startDate1 = (dayOfMonth + 1 + "/" + month + "/" + year);
                mDate = DateTimeNormalization.changeDateFormat(dateN);
                tv_todate.setText(mDate);
                // Connectivity is checked on every pick; when offline only a toast is shown and
                // the list keeps whatever it displayed before.
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    GettingMealReport(mDate, Office_Id);
                } else {
                    Toast.makeText(this,getResources().getString(R.string.no_internet_connectivity),Toast.LENGTH_SHORT).show();
                }

            }, mYear, mMonth, mDay);
            // Capping the picker one second before now keeps future days out of reach while today
            // stays selectable.
            mDatePicker.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            mDatePicker.show();
        });
    }

    private void GettingMealReport(String mDate, String Office_Id) {
        // A new service proxy is created on each call from the ApiClassRatiDevi client.
        RetrofitInterface request = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        request.GetMealReport(Office_Id, mDate).enqueue(new Callback<List<GetMealVideo>>() {
            @Override
            public void onResponse(Call<List<GetMealVideo>> call, Response<List<GetMealVideo>> response) {
                try {
                    // Only HTTP 200 with a non-empty body counts as data; an empty list takes the
                    // else branch and hides the list just like an error status.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                        List<GetMealVideo> getMealVideo = response.body();
                        if (getMealVideo != null && getMealVideo.size() > 0) {
                            rv_mdmkgbv.setVisibility(View.VISIBLE);
                            // A new adapter is built for every successful reply, so results from
                            // an earlier date are replaced, not merged.
                            AdapterForMealVideoRatiDevi adapterForMealVideoRatiDevi = new AdapterForMealVideoRatiDevi(MealReportRatiDeviActivity.this, getMealVideo);
                            rv_mdmkgbv.setHasFixedSize(true);
                            rv_mdmkgbv.setLayoutManager(new LinearLayoutManager(MealReportRatiDeviActivity.this));
                            rv_mdmkgbv.setAdapter(adapterForMealVideoRatiDevi);
                        }
                    } else {
                        rv_mdmkgbv.setVisibility(View.GONE);
                        Toast.makeText(MealReportRatiDeviActivity.this,getResources().getString(R.string.data_not_found),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while binding the reply is logged and treated the same as an
                    // empty result.
                    Log.e("info", "Meal report handling failed", e);
                    rv_mdmkgbv.setVisibility(View.GONE);
                    Toast.makeText(MealReportRatiDeviActivity.this,getResources().getString(R.string.data_not_found),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<GetMealVideo>> call, Throwable t) {
                // Transport failures, such as no route or timeout, give the same hidden list and
                // toast as an empty reply.
                Log.i("info", String.valueOf(t.getMessage()));
                rv_mdmkgbv.setVisibility(View.GONE);
                Toast.makeText(MealReportRatiDeviActivity.this,getResources().getString(R.string.data_not_found),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same route as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen; the dashboard is then started with CLEAR_TOP,
        // so any activities above an existing dashboard instance in the task are removed.
        super.onBackPressed();
        Intent dashbord = new Intent(MealReportRatiDeviActivity.this, HostelCompanionDashboardRatiDeviActivity.class);
        dashbord.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashbord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dashbord);
        finish();
    }

    private void FindByID() {
        tv_todate = findViewById(R.id.tv_Todate);
        rv_mdmkgbv = findViewById(R.id.rv_mdmkgbv);
    }
}

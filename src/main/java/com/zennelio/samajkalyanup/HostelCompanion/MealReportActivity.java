/*
 * Shows the meal report for one date picked by the user. onCreate reads the office ID from the
 * local trainee record and the device ID and access token from the "DeviceID" preferences. Tapping
 * the date text opens a DatePickerDialog; picking a date formats it, shows it and, when the device
 * is online, passes it with the office ID to GettingMealReport. That method requests a list of
 * GetMealVideo entries and either binds them to AdapterForMealVideo or hides the list and shows a
 * toast. Back and Up both return to HostelCompanionDashboardActivity with the task cleared.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MealReportActivity extends AppCompatActivity {

    TextView tv_todate;
    /**
     * mDate holds the formatted date last picked. Office_Id is set once in onCreate and is sent
     * with every report request.
     */
    String deviceID, Token, mDate, Office_Id, startDate1;
    RecyclerView rv_mdmkgbv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_report);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.meal_report));
        }

        DataSources d = new DataSources(MealReportActivity.this);
        d.open();
        Trainee trainee = d.getTraineeDetails();
        // The office ID is read once here. A report request made later in the session uses this
        // value.
        Office_Id = trainee.getOffice_ID();
        d.close();

        FindByID();
        SharedPreferences ApiURl = getSharedPreferences("DeviceID", MODE_PRIVATE);
        deviceID = ApiURl.getString("DeviceID", "-1");
        Token = ApiURl.getString("AccessToken", "0");

        tv_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current day.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        MealReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added. March arrives
                                // as 2 and becomes 3. Day and month are not zero-padded, so
                                // single-digit values stay one digit before changeDateFormat
                                // converts the string.
                                monthOfYear = monthOfYear + 1;
                                String date = dayOfMonth + "/" + monthOfYear + "/" + year;
                                startDate1 = (dayOfMonth + 1 ) + "/" + monthOfYear + "/" + year;
                                // The converted string is both displayed and sent to the server,
                                // so the field always shows the exact value that was requested.
                                mDate = DateTimeNormalization.changeDateFormat(date);
                                tv_todate.setText(mDate);

                                if (AndroidUtils.checkYourMobileDataConnection(MealReportActivity.this)) {
                                    GettingMealReport(mDate, Office_Id);
                                } else {
                                    Toast.makeText(MealReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                                }


                            }
                        }, year, month, day);
                Date date = new Date();
                // The maximum is one second before now, which disables later days while today
                // stays selectable.
                dialog.getDatePicker().setMaxDate((date.getTime() - 1000));
                dialog.show();
            }
        });


    }

    /**
     * There is no progress dialog and no guard against overlapping requests. Each successful
     * response replaces the adapter, so the list shows whichever response arrives last.
     */
    private void GettingMealReport(String mDate, String office_Id) {
        Retrofit retrofit = ApiClass.getClient(MealReportActivity.this);
        RetrofitInterface retrofitinte = retrofit.create(RetrofitInterface.class);
        Call<List<GetMealVideo>> mealReportCall = retrofitinte.GetMealReport(office_Id, mDate);
        mealReportCall.enqueue(new Callback<List<GetMealVideo>>() {
            @Override
            public void onResponse(Call<List<GetMealVideo>> call, Response<List<GetMealVideo>> response) {
                try {
                    // A report is shown only for HTTP 200 with a non-empty body. Any other result,
                    // or an exception raised while binding, hides the list and shows a toast.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                        List<GetMealVideo> mealVideos = response.body();
                        if(mealVideos != null && mealVideos.size() > 0){
                            rv_mdmkgbv.setVisibility(View.VISIBLE);
                            // A new adapter is built for each response rather than the old one
                            // being updated.
                            AdapterForMealVideo adapterForMealVideo = new AdapterForMealVideo(MealReportActivity.this, mealVideos);
                            rv_mdmkgbv.setHasFixedSize(true);
                            rv_mdmkgbv.setLayoutManager(new LinearLayoutManager(MealReportActivity.this));
                            rv_mdmkgbv.setAdapter(adapterForMealVideo);
                        }
                    } else {
                        rv_mdmkgbv.setVisibility(View.GONE);
                        Toast.makeText(MealReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Logs the exception with its stack trace and then falls back to the same
                    // hidden list and toast used for an empty result.
                    Log.e("info", "Meal report handling failed", e);
                    rv_mdmkgbv.setVisibility(View.GONE);
                    Toast.makeText(MealReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<GetMealVideo>> call, Throwable t) {
                // A failure is logged, the previous result is hidden and a toast is shown.
                Log.i("info", String.valueOf(t.getMessage()));
                rv_mdmkgbv.setVisibility(View.GONE);
                Toast.makeText(MealReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        });

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so it opens the dashboard the same way the Back
            // key does.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HostelCompanionDashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Must run before the click listener is set in onCreate, and before any response callback uses
     * rv_mdmkgbv.
     */
    private void FindByID() {
        tv_todate = (TextView) findViewById(R.id.tv_Todate);
        rv_mdmkgbv = (RecyclerView) findViewById(R.id.rv_mdmkgbv);
    }
}

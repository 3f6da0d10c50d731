/*
 * Shows the panchayat employees stored in the local database as a list, or a "data not found"
 * panel when there are none. onCreate styles the window and action bar and reads the saved
 * location. It then opens one DataSources session to load the logged-in user's details, which set
 * the title, and the employee list, which feeds a RecyclerView adapter. System back and the
 * action-bar Up button both end the activity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForPanchayatEmployeeMain;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PanchayatEmployeesPersonsActivity extends AppCompatActivity {

    RecyclerView rv_forPanchayatEmployee ;
    LinearLayout ll_dataNotFound ;
    /**
     * Filled from the user details only when those are found; otherwise they stay null.
     */
    String disName, BlockName, GrampanchayatName ;
    User Sa05details;
    String UserLoginPersonName, UserDesigName;
    /**
     * Hold the saved coordinates as strings, defaulting to "0.0" when nothing is stored.
     */
    String lattitude, longitude ;

    /**
     * Starts empty, then is replaced by what the data source returns, which the code still checks
     * for null.
     */
    List<PanchayatEmployee> panchayatEmployeeList = new ArrayList<>() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchayat_employees_persons);

        try {
            // On Android 14 and up, the root layout gets top padding equal to the theme's action
            // bar height, so content starts below the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    int indexOfActionBarSize = 0;
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    // Falls back to -1 if the attribute holds no dimension.
                    int actionBarSize = a.getDimensionPixelSize(indexOfActionBarSize, -1);
                    // A TypedArray must be recycled once read.
                    a.recycle();
                    final LinearLayoutCompat rootLayout = (LinearLayoutCompat) findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarSize, 0, 0);
                }
                // Sets the bottom padding to the bottom system inset, e.g. the keyboard height
                // when it is open, and keeps the top padding set above; consuming the insets keeps
                // them from reaching child views.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int keyboardHeight = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                            v.getPaddingRight(), keyboardHeight);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here; any other exception from this block
            // propagates out of onCreate.
            e.printStackTrace();
        }

        // Throws NullPointerException if the theme gives no action bar; the calls below rely on it
        // being present.
        Objects.requireNonNull(getSupportActionBar()).setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.action_bar_drawable));

        SharedPreferences latLong_prefs = getSharedPreferences("AppLocation", MODE_PRIVATE);
        lattitude = latLong_prefs.getString("latitude", "0.0");
        longitude = latLong_prefs.getString("longitude", "0.0");

        rv_forPanchayatEmployee = (RecyclerView) findViewById(R.id.rv_forPanchayatEmployee);
        ll_dataNotFound = (LinearLayout) findViewById(R.id.ll_dataNotFound);

        try {

            // The data source must be opened before the reads below and is closed after them.
            DataSources dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();

            // Without user details the title keeps its default, and the three name fields stay
            // null.
            if (Sa05details != null) {
                getSupportActionBar().setTitle("" + Sa05details.getPanchayat_Name());
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();

            // A null list and an empty list both lead to the empty panel and a toast.
            if (panchayatEmployeeList != null && panchayatEmployeeList.size() > 0) {

                ll_dataNotFound.setVisibility(View.GONE);
                rv_forPanchayatEmployee.setVisibility(View.VISIBLE);

                AdapterForPanchayatEmployeeMain employeeMain_ADP = new AdapterForPanchayatEmployeeMain(PanchayatEmployeesPersonsActivity.this, panchayatEmployeeList);
                rv_forPanchayatEmployee.setLayoutManager(new LinearLayoutManager(PanchayatEmployeesPersonsActivity.this));
                rv_forPanchayatEmployee.setHasFixedSize(false);
                rv_forPanchayatEmployee.setAdapter(employeeMain_ADP);
                employeeMain_ADP.notifyDataSetChanged();


            } else {
                ll_dataNotFound.setVisibility(View.VISIBLE);
                rv_forPanchayatEmployee.setVisibility(View.GONE);
                Toast.makeText(PanchayatEmployeesPersonsActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }

            dataSources.close();

        } catch (Exception e) {
            e.printStackTrace();
            ll_dataNotFound.setVisibility(View.VISIBLE);
            rv_forPanchayatEmployee.setVisibility(View.GONE);
            Toast.makeText(PanchayatEmployeesPersonsActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        // Enabled from the start, so every system back press finishes this activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void onBackPressedNew() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // onBackPressed goes through the back dispatcher to the callback above, so Up behaves like
        // system back.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}

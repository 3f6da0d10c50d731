/*
 * Shows the panchayat employees stored on the device for the logged-in user, and lets a
 * swipe-to-refresh replace that list with one from the server. onCreate reads an optional
 * panchayat id and name from the intent extras. It then loads the user record and the employee
 * rows through DataSources, and either fills the RecyclerView or shows the empty-state layout. A
 * swipe asks for confirmation in refreshData, which picks a panchayat id by the user's post id and
 * calls GettinEmployeeDataFromServer; that method rewrites the local employee table from the
 * response and rebuilds the adapter. Back navigation returns to the dashboard.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewProfilePersonListActivity extends AppCompatActivity {

    RecyclerView RV_PersonList;
    String disName, BlockName, GrampanchayatName;
    String date, UserLoginPersonName, UserDesigName;
    LinearLayout ll_dataNotFound;
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * User record read from local storage in onCreate and read again on each confirmed refresh;
     * its post id decides which panchayat id a refresh sends.
     */
    User Sa05details;
    /**
     * Set only from intent extras in onCreate and null when they are absent; the id is handed to
     * every adapter and decides which id a refresh requests.
     */
    String SelectedPanchayatID, SelectedGPName;
    Bundle bundle;
    /**
     * Replaced in onCreate by whatever DataSources returns, which may be null, hence the null
     * check before it is shown; a server refresh does not update this field.
     */
    List<PanchayatEmployee> panchayatEmployeeList = new ArrayList<>();

    /**
     * Builds the screen from local data only; no network call happens until the user swipes and
     * confirms a refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile_person_list);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Check if SDK version is 34 or above
                finEdgeToEDgeViewWork();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The theme must supply an action bar; getSupportActionBar returns null otherwise and
        // these calls would throw.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run after setContentView and before the empty-state layout, list and swipe layout
        // fields are used below.
        FindViewByIds();

        // The kk pattern gives hours 1 to 24, so half past midnight formats as 24:30:00; the
        // English locale keeps ASCII digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        date = simpleDateFormat.format(new Date()); // Find todays date

        // Without extras the title keeps its default and SelectedPanchayatID stays null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
            SelectedGPName = bundle.getString("SelectedGPName");
            if (SelectedGPName != null) {
                // When a name was passed, the title joins the GP name with the person-list string;
                // otherwise only the string is used.
                getSupportActionBar().setTitle("GP : " + SelectedGPName + " के " + getResources().getString(R.string.person_list));
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.person_list));
            }
        }

        // All reads must happen between open and the close below.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        UserLoginPersonName = dataSources.UserPersonName();
        UserDesigName = dataSources.UserPersonDesigName();
        // With no stored user record the district, block and panchayat names stay null.
        if (Sa05details != null) {
            disName = Sa05details.getDistrict_Name();
            BlockName = Sa05details.getBlock_Name();
            GrampanchayatName = Sa05details.getPanchayat_Name();
        }
        // This is for sachiv login
        panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeForSachiv();
        dataSources.close();
        // Checking if any data found to display on the Recycler view
        if (panchayatEmployeeList != null && panchayatEmployeeList.size() > 0) {
            ll_dataNotFound.setVisibility(View.GONE);
            RV_PersonList.setVisibility(View.VISIBLE);

            // The adapter receives SelectedPanchayatID even when it is null.
            AdapterForViewPersonList adapterForViewPersonList = new AdapterForViewPersonList(ViewProfilePersonListActivity.this, panchayatEmployeeList, SelectedPanchayatID);
            RV_PersonList.setLayoutManager(new LinearLayoutManager(ViewProfilePersonListActivity.this));
            RV_PersonList.setHasFixedSize(false);
            RV_PersonList.setAdapter(adapterForViewPersonList);
            adapterForViewPersonList.notifyDataSetChanged();
        } else {
            ll_dataNotFound.setVisibility(View.VISIBLE);
            RV_PersonList.setVisibility(View.GONE);
            Toast.makeText(ViewProfilePersonListActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        // Registered whether or not rows were found, so the user can still refresh from the empty
        // state.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private void finEdgeToEDgeViewWork() {
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
            int indexOfActionBarSize = 0;
            final TypedArray a = obtainStyledAttributes(tv.resourceId, actionBarSizeAttr);
            int actionBarHeight = a.getDimensionPixelSize(indexOfActionBarSize, -1);
            a.recycle();
            LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
            rootLayout.setPadding(0, actionBarHeight, 0, 0);
        }
        findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
            int bottomInset = insets.getSystemWindowInsetBottom();
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
            return insets.consumeSystemWindowInsets();
        });
    }

    /**
     * Asks for confirmation first; the swipe spinner is stopped on Yes (right after the request is
     * started, not when it completes), on No, and when the dialog is dismissed by back or an
     * outside touch.
     */
    private void refreshData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewProfilePersonListActivity.this);
        builder.setTitle("क्या आप कर्मचारियों की सूची को रिफ्रेश करना चाहते हैं..");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel also fires the OnCancelListener below, which stops the spinner as well.
                dialog.cancel();

                DataSources dataSources = new DataSources(getApplicationContext());
                dataSources.open();
                Sa05details = dataSources.getSA05Details();
                // Reads the gram panchayat row flagged as selected, used only in the post id 10
                // branch.
                G06_GramPanchayat g06_gramPanchayatIsSelectedPanchayatId = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                // When offline no request is made; only a toast with an image is shown.
                if (AndroidUtils.checkYourMobileDataConnection(ViewProfilePersonListActivity.this)) {
                    // For post id 10 with a row flagged "true" (case-insensitive), an id passed in
                    // the intent takes precedence; with no intent id, the flagged row's id is
                    // sent. If no row is flagged, SelectedPanchayatID is sent as is, even when
                    // null.
                    if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 10) {
                        if (g06_gramPanchayatIsSelectedPanchayatId != null && g06_gramPanchayatIsSelectedPanchayatId.getIsSelected() != null &&
                                g06_gramPanchayatIsSelectedPanchayatId.getIsSelected().equalsIgnoreCase("true")) {
                            if (SelectedPanchayatID == null) {
                                GettinEmployeeDataFromServer(g06_gramPanchayatIsSelectedPanchayatId.getPanchayat_Id());
                            } else {
                                GettinEmployeeDataFromServer(SelectedPanchayatID);
                            }
                        } else {
                            GettinEmployeeDataFromServer(SelectedPanchayatID);
                        }
                    } else if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 6) {
                        if (SelectedPanchayatID != null) {
                            GettinEmployeeDataFromServer(SelectedPanchayatID);
                        } else {
                            GettinEmployeeDataFromServer("" + Sa05details.getPanchayat_Id());
                        }
                    }
                } else {
                    CustomToastUtils.customToastWithImageView(ViewProfilePersonListActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
                dataSources.close();
                swipe_refresh_layout.setRefreshing(false);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                swipe_refresh_layout.setRefreshing(false);
                dialog.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                swipe_refresh_layout.setRefreshing(false);
            }
        });
        builder.show();
    }

    /**
     * Shows a modal progress dialog, then fetches the employees of one panchayat; the dialog is
     * dismissed on every response branch and on failure.
     */
    private void GettinEmployeeDataFromServer(String selectedPanchayatID) {
        SweetAlertDialog pd = new SweetAlertDialog(ViewProfilePersonListActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // The static server addresses on CallWebApi are assigned each time, before the Retrofit
        // client is obtained.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        RetrofitInterface apiInterface = ApiClass.getClient().create(RetrofitInterface.class);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so the views can be updated directly.
        apiInterface.doGetListDataForPanchayatEmployee(selectedPanchayatID).enqueue(new Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(Call<List<PanchayatEmployee>> call, Response<List<PanchayatEmployee>> response) {

                // Only status 200 counts; any other code, or a null body, just closes the progress
                // dialog without a message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<PanchayatEmployee> employeeList = response.body();
                        // An empty list leaves the local table untouched and only shows a toast.
                        if (employeeList != null && employeeList.size() > 0) {
                            DataSources dataSources = new DataSources(ViewProfilePersonListActivity.this);
                            dataSources.open();
                            // The table is cleared and then refilled one row at a time, so it
                            // mirrors the latest response: for example, three returned employees
                            // leave exactly three rows for the next onCreate to read.
                            dataSources.delete_tbl_PanchayatEmployee();
                            for (int i = 0; i < employeeList.size(); i++) {
                                dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(employeeList.get(i));
                            }

                            // With a null panchayat id the rows are still saved, but the screen
                            // shows the not-found state.
                            if (employeeList != null && employeeList.size() > 0 && selectedPanchayatID != null) {
                                ll_dataNotFound.setVisibility(View.GONE);
                                RV_PersonList.setVisibility(View.VISIBLE);

                                // The adapter is bound to the server list itself, not to a fresh
                                // read of the table.
                                AdapterForViewPersonList adapterForViewPersonList = new AdapterForViewPersonList(ViewProfilePersonListActivity.this, employeeList, selectedPanchayatID);
                                RV_PersonList.setLayoutManager(new LinearLayoutManager(ViewProfilePersonListActivity.this));
                                RV_PersonList.setHasFixedSize(false);
                                RV_PersonList.setAdapter(adapterForViewPersonList);
                                adapterForViewPersonList.notifyDataSetChanged();
                            } else {
                                ll_dataNotFound.setVisibility(View.VISIBLE);
                                RV_PersonList.setVisibility(View.GONE);
                                Toast.makeText(ViewProfilePersonListActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            }

                            dataSources.close();
                        } else {
                            Toast.makeText(ViewProfilePersonListActivity.this, "Employee Details : " +
                                    getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                    } else {
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PanchayatEmployee>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
            }
        });

    }

    private void FindViewByIds() {
        RV_PersonList = findViewById(R.id.RV_PersonList);
        ll_dataNotFound = findViewById(R.id.ll_dataNotFound);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; only the default behaviour remains.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar up arrow goes through the same dashboard navigation as the back button.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        // super is still called after onBackPressed has finished the activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // If a dashboard is already in the task, CLEAR_TOP removes every activity above it; finish
        // then removes this screen even when no dashboard was in the stack.
        Intent intent = new Intent(ViewProfilePersonListActivity.this, DashBoardPRDActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish(); //finishing activity
    }

}

/*
 * Shows the employees of a panchayat for attendance, taken from the local database through
 * DataSources, and lets the user refresh that list from the server or go on to take attendance.
 * onCreate reads the intent extras, loads the signed-in user's record and picks one of two local
 * queries, using the user's post id and whether a panchayat id was passed. A swipe opens a confirm
 * dialog, and refreshData then calls one of two Retrofit downloads. Each download rewrites the
 * local employee table, and getPresentData rebuilds the list from it. The fields set in onCreate
 * (user record, selected panchayat id, Forwhat, mobile number, attendance type) are read again by
 * the refresh, the adapter and back navigation.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForPersonsList;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds the list screen. Its view fields stay null until FindViewByids runs, so
 * every step that touches views must come after that call.
 */
public class PersonsListForAttendanceActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rv_forPersonList;
    LinearLayout ll_dataNotFound;
    /**
     * mPerticularEmpMob and AttendanceType come only from the intent extras and are handed to
     * every AdapterForPersonsList built here. The two user name fields are re-read from
     * DataSources on each load.
     */
    String UserDesigName,mPerticularEmpMob,AttendanceType,UserLoginPersonName;
    Bundle bundle;
    User Sa05details;
    /**
     * Starts as an empty list, so it is never null before the first load. Each load replaces it
     * with the result of a DataSources query.
     */
    List<PanchayatEmployee> panchayatEmployeeList = new ArrayList<>();
    /**
     * SelectedPanchayatID and Forwhat come from the intent. SelectedPanchayatID picks the local
     * query and is passed to the adapter. Back navigation checks that both are non-null.
     */
    String BlockName,GrampanchayatName,disName,SelectedPanchayatID,Forwhat;
    AppCompatButton btnTakeAttendence;
    /**
     * Stays null until FindViewByids assigns it. onCreate's setRefreshing call relies on that
     * having happened first.
     */
    SwipeRefreshLayout swipeRefreshLayout=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persons_list_for_attendance);
        try {
            // Only on API 34 and above, the root layout is padded at the top by the action bar
            // height and at the bottom by the system inset. Older versions keep the layout's own
            // padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                int actionBarHeight = 0;
                // resolveAttribute returns false when the theme has no actionBarSize, and then no
                // top padding is set. getDimensionPixelSize returns -1 only if the attribute is
                // missing from the resolved style.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attrs = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(typedValue.resourceId, attrs);
                    actionBarHeight = array.getDimensionPixelSize(0, -1);
                    array.recycle();
                    LinearLayoutCompat linearLayout = findViewById(R.id.rootLayout);
                    linearLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                // Edge-to-edge setup
                View rootView = findViewById(R.id.rootLayout);
                // Sets only the bottom padding and keeps the top padding set above. Consuming the
                // insets stops them from being sent on to child views.
                rootView.setOnApplyWindowInsetsListener((view, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if the theme has no support action bar, so the unchecked
        // getSupportActionBar calls below assume this check passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(PersonsListForAttendanceActivity.this, R.drawable.action_bar_drawable));
        // Must run before the extras and database block, since that block shows and hides the list
        // and placeholder views.
        FindViewByids();

        // With no extras, all four fields stay null. That selects the general employee query below
        // and makes back go to the dashboard.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mPerticularEmpMob = bundle.getString("EmpValidMobileNo");
            AttendanceType = bundle.getString("AttendanceType");
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
            Forwhat = bundle.getString("Forwhat");
        }
        try {
            DataSources dataSources = new DataSources(PersonsListForAttendanceActivity.this);
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            // A missing panchayat id is looked up as "0" so the G06 query always gets a non-null
            // argument.
            String mPanchayatId = SelectedPanchayatID;
            if (mPanchayatId == null) {
                mPanchayatId = "0";
            }
            G06_GramPanchayat mG06_gramPanchyat = dataSources.get_tbl_G06_GramPanchayatIsSelectedPanchayatName(mPanchayatId);

            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();


            if (Sa05details != null) {
                // Post id 10 takes its title from the looked-up G06 row. Other users take it from
                // their own record.
                if (Sa05details.getPost_Id() == 10 && mG06_gramPanchyat.getPanchayat_Name() != null) {
                    getSupportActionBar().setTitle("पंचायत : " + mG06_gramPanchyat.getPanchayat_Name());
                    // With no panchayat id from the intent, the polygon download uses the user's
                    // own panchayat id instead.
                    String mSelectedPanchayatID = SelectedPanchayatID;
                   if(mSelectedPanchayatID==null){
                       mSelectedPanchayatID = String.valueOf(Sa05details.getPanchayat_Id());
                   }
                    // The polygon download starts only when a mobile data connection is reported,
                    // and it runs asynchronously. The list below is built at once without waiting
                    // for it.
                    if (AndroidUtils.checkYourMobileDataConnection(PersonsListForAttendanceActivity.this)) {
                        getPolyGonCordinatesData(mSelectedPanchayatID, String.valueOf(Sa05details.getPerson_Id()));
                    }
                } else {
                    getSupportActionBar().setTitle("पंचायत : " + Sa05details.getPanchayat_Name());
                }
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            // The query is picked only when all three hold: a user record exists, its post id is
            // 10, and a non-empty panchayat id was passed. For example, post 10 with
            // SelectedPanchayatID null, or with "", falls through to the general employee list.
            if (Sa05details != null && Sa05details.getPost_Id() == 10 && SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeTakenAttendanceForSachiv("10", "8");
                if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
                    ll_dataNotFound.setVisibility(View.GONE);
                    rv_forPersonList.setVisibility(View.VISIBLE);
                    // This branch hands the selected panchayat id to the adapter. The general
                    // branch below passes "" instead.
                    AdapterForPersonsList mAdapterForPersonsList = new AdapterForPersonsList(PersonsListForAttendanceActivity.this, panchayatEmployeeList, mPerticularEmpMob, AttendanceType, SelectedPanchayatID);
                    rv_forPersonList.setLayoutManager(new LinearLayoutManager(PersonsListForAttendanceActivity.this));
                    rv_forPersonList.setHasFixedSize(false);
                    rv_forPersonList.setAdapter(mAdapterForPersonsList);
                } else {
                    // A null or empty result hides the list, shows the placeholder layout and
                    // shows a toast. getPresentData repeats this rule.
                    ll_dataNotFound.setVisibility(View.VISIBLE);
                    rv_forPersonList.setVisibility(View.GONE);
                    Toast.makeText(PersonsListForAttendanceActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            } else {
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();
                if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
                    ll_dataNotFound.setVisibility(View.GONE);
                    rv_forPersonList.setVisibility(View.VISIBLE);
                    AdapterForPersonsList mAdapterForPersonsList = new AdapterForPersonsList(PersonsListForAttendanceActivity.this, panchayatEmployeeList, mPerticularEmpMob, AttendanceType, "");
                    rv_forPersonList.setLayoutManager(new LinearLayoutManager(PersonsListForAttendanceActivity.this));
                    rv_forPersonList.setHasFixedSize(false);
                    rv_forPersonList.setAdapter(mAdapterForPersonsList);
                } else {
                    ll_dataNotFound.setVisibility(View.VISIBLE);
                    rv_forPersonList.setVisibility(View.GONE);
                    Toast.makeText(PersonsListForAttendanceActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }
            // The database is closed before the button listener is attached, and the listener
            // opens and closes its own DataSources on each click.
            dataSources.close();
            // If an exception is thrown before this line, the catch below runs and the button gets
            // no listener.
            btnTakeAttendence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataSources dataSources = new DataSources(PersonsListForAttendanceActivity.this);
                    dataSources.open();
                    int mCountVideoPresent=dataSources.getCountTbl_ProfilePhotoData();
                    dataSources.close();
                    // Moves to MapRadiusActivity with a "forStaff" extra only when
                    // getCountTbl_ProfilePhotoData counts at least one row. finish() removes this
                    // screen from the back stack.
                    if(mCountVideoPresent>0) {
                        Intent i = new Intent(PersonsListForAttendanceActivity.this, MapRadiusActivity.class);
                        i.putExtra("forStaff", "forStaff");
                        startActivity(i);
                        finish();
                    }else{
                        Toast.makeText(PersonsListForAttendanceActivity.this, "Data not found for Attendance..!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Catches any failure while loading, for example a null G06 row, and shows the same
            // data-not-found toast as an empty list.
            e.printStackTrace();
            Toast.makeText(PersonsListForAttendanceActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

      // Clears any refresh spinner. The anonymous listener registered next is the one the swipe
      // calls, and it sends every swipe to refreshData.
      swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // An enabled callback tied to this activity's lifecycle replaces the default back action
        // with onBackPressedNew.
        OnBackPressedCallback callback= new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(PersonsListForAttendanceActivity.this,callback);
    }
    /**
     * Goes to the panchayat selection screen with Forwhat only when both SelectedPanchayatID and
     * Forwhat came in the intent. Otherwise it goes to the dashboard. Both paths call finish, so
     * this screen is not kept behind the next one.
     */
    private void onBackPressedNew() {
        if (SelectedPanchayatID != null && Forwhat != null) {
            Intent intent = new Intent(PersonsListForAttendanceActivity.this, GPSelectedBySachivActivity.class);
            intent.putExtra("Forwhat", Forwhat);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(PersonsListForAttendanceActivity.this, DashBoardPRDActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Asks for confirmation before any server call. The spinner is cleared right after the dialog
     * is shown, so it does not spin while the dialog is open, and the No button clears it again.
     */
    private void refreshData() {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("क्या आप डाटा को रिफ्रेश करना चाहते हैं..");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();

                        // The user record and the G06 row are re-read on each confirm, so the
                        // branch below uses the current local data and not the values from
                        // onCreate.
                        DataSources dataSources = new DataSources(getApplicationContext());
                        dataSources.open();
                        Sa05details = dataSources.getSA05Details();
                        String mPanchayatId = SelectedPanchayatID;
                        if (mPanchayatId == null) {
                            mPanchayatId = "0";
                        }
                        G06_GramPanchayat mG06_gramPanchyat = dataSources.get_tbl_G06_GramPanchayatIsSelectedPanchayatName(mPanchayatId);
                        dataSources.close();
                        // Post id 10 downloads employees for the looked-up panchayat without
                        // checking the connection and relies on onFailure to reload the local
                        // list. Every other user logs in again with the stored login name and
                        // password, but only when a connection is reported.
                        if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                            GettinEmployeeDataFromServer(mG06_gramPanchyat.getPanchayat_Id(), mG06_gramPanchyat.getPanchayat_Name());
                        } else {
                            if (AndroidUtils.checkYourMobileDataConnection(PersonsListForAttendanceActivity.this)) {
                                GettinLoginDataFromServer(Sa05details.getUser_LoginName(), Sa05details.getUser_Password());
                            } else {
                                Toast.makeText(PersonsListForAttendanceActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        swipeRefreshLayout.setRefreshing(false);
                        arg0.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
       swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Shows a progress dialog that cannot be closed by touching outside it. It then enqueues an
     * async request for the panchayat's employees, and the callbacks run back on the main thread
     * to update the local table and the list.
     */
    private void GettinEmployeeDataFromServer(String id, String panchayatName) {
        SweetAlertDialog pd = new SweetAlertDialog(PersonsListForAttendanceActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The two static CallWebApi URLs are assigned before ApiClass.getClient() is called on the
        // next lines.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        retrofit2.Call<List<PanchayatEmployee>> call = apiService.doGetListDataForPanchayatEmployee(id);
        call.enqueue(new retrofit2.Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(retrofit2.Call<List<PanchayatEmployee>> call, retrofit2.Response<List<PanchayatEmployee>> response) {
                int statusCode = response.code();
                // Only status 200 with a body counts as success. A non-empty list replaces the
                // local employee table completely, deleting all rows and then inserting each one,
                // before the screen is rebuilt.
                if (statusCode == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    List<PanchayatEmployee> mPanchayatEmployeeList = response.body();
                    if (!mPanchayatEmployeeList.isEmpty()) {
                        DataSources dataSources = new DataSources(PersonsListForAttendanceActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PanchayatEmployee();
                        for (int i = 0; i < mPanchayatEmployeeList.size(); i++) {
                            dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(mPanchayatEmployeeList.get(i));
                        }
                        dataSources.close();
                        getPresentData();

                    } else {
                        Toast.makeText(PersonsListForAttendanceActivity.this, "Employee Details : " + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    // The toast shows the status code, for example "Employee Details : 500". The
                    // list is not reloaded in this case.
                    Toast.makeText(PersonsListForAttendanceActivity.this, "Employee Details : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<PanchayatEmployee>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                // A network failure rebuilds the list from whatever rows are already stored
                // locally.
                getPresentData();
            }
        });
    }


    /**
     * Rebuilds the list from the local database using the same query rule as onCreate, without
     * setting the title or fetching polygons. Any exception is swallowed, and the screen then
     * keeps what it showed before.
     */
    private void getPresentData() {
        try {
            DataSources dataSources = new DataSources(PersonsListForAttendanceActivity.this);
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();

            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            // Same rule as in onCreate: the selected-panchayat query needs post id 10 and a
            // non-empty SelectedPanchayatID.
            if (Sa05details != null && Sa05details.getPost_Id() == 10 && SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeTakenAttendanceForSachiv("10", "8");
                if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
                    ll_dataNotFound.setVisibility(View.GONE);
                    rv_forPersonList.setVisibility(View.VISIBLE);
                    AdapterForPersonsList mAdapterForPersonsList = new AdapterForPersonsList(PersonsListForAttendanceActivity.this, panchayatEmployeeList, mPerticularEmpMob, AttendanceType, SelectedPanchayatID);
                    rv_forPersonList.setLayoutManager(new LinearLayoutManager(PersonsListForAttendanceActivity.this));
                    rv_forPersonList.setHasFixedSize(false);
                    rv_forPersonList.setAdapter(mAdapterForPersonsList);
                } else {
                    ll_dataNotFound.setVisibility(View.VISIBLE);
                    rv_forPersonList.setVisibility(View.GONE);
                    Toast.makeText(PersonsListForAttendanceActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            } else {
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();
                if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
                    ll_dataNotFound.setVisibility(View.GONE);
                    rv_forPersonList.setVisibility(View.VISIBLE);
                    AdapterForPersonsList mAdapterForPersonsList = new AdapterForPersonsList(PersonsListForAttendanceActivity.this, panchayatEmployeeList, mPerticularEmpMob, AttendanceType, "");
                    rv_forPersonList.setLayoutManager(new LinearLayoutManager(PersonsListForAttendanceActivity.this));
                    rv_forPersonList.setHasFixedSize(false);
                    rv_forPersonList.setAdapter(mAdapterForPersonsList);
                } else {
                    ll_dataNotFound.setVisibility(View.VISIBLE);
                    rv_forPersonList.setVisibility(View.GONE);
                    Toast.makeText(PersonsListForAttendanceActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }
            // Closed only when no exception came first. An exception skips this call.
            dataSources.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Binds the four view fields and must run before any of them is used.
     */
    private void FindViewByids() {
        rv_forPersonList = findViewById(R.id.rv_forPersonList);
        ll_dataNotFound = findViewById(R.id.ll_dataNotFound);
        btnTakeAttendence = findViewById(R.id.btnTakeAttendence);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar home arrow calls onBackPressed. In an AndroidX activity that dispatches
        // to the registered callback, so it ends in onBackPressedNew.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    ///////////////////////////////// getting Login Data from Server /////////////////////////////////
    private void GettinLoginDataFromServer(String userLoginName, String userPassword) {
        SweetAlertDialog pd = new SweetAlertDialog(PersonsListForAttendanceActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        SharedPreferences fcmPreference = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // Missing preferences fall back to "-1" for the device id and "0" for the access token,
        // and those defaults are sent as they are.
        String DeviceID = fcmPreference.getString("DeviceID", "-1");
        String AccessToken = fcmPreference.getString("AccessToken", "0");

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        retrofit2.Call<User> call = apiService.GettingLoginDataFromServer(AccessToken, userLoginName, userPassword, DeviceID, "0", "Attendance");
        call.enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(retrofit2.Call<User> call, retrofit2.Response<User> response) {
                // The spinner is cleared in both onResponse and onFailure, so every outcome of the
                // request stops it.
                swipeRefreshLayout.setRefreshing(false);
                int statusCode = response.code();
                if (statusCode == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    User mObj = response.body();
                    // The local employee table is deleted whenever the response has a login name,
                    // even if its employee list is null or empty. In that case getPresentData
                    // finds no rows and shows the placeholder.
                    if (mObj != null && mObj.getUser_LoginName() != null) {
                        DataSources dataSources = new DataSources(PersonsListForAttendanceActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PanchayatEmployee();
                        // A response without a password gets the password that was sent in the
                        // request.
                        if (mObj.getUser_Password() == null) {
                            mObj.setUser_Password(userPassword);
                        }
                        if (mObj.getUser_LoginName() != null && !mObj.getUser_LoginName().equalsIgnoreCase("")) {
                            if (mObj.getLstEmployee() != null && !mObj.getLstEmployee().isEmpty()) {
                                for (int i = 0; i < mObj.getLstEmployee().size(); i++) {
                                    dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(mObj.getLstEmployee().get(i));
                                }
                            }
                        }
                        dataSources.close();
                    }
                    getPresentData();
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    // A non-200 status or an empty body still rebuilds the list from the existing
                    // local rows.
                    getPresentData();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<User> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                getPresentData();
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                t.getMessage();
            }
        });
    }

    /**
     * Called from onCreate with a panchayat id and the user's person id. It downloads polygon rows
     * into the local table and does not touch the displayed list.
     */
    private void getPolyGonCordinatesData(String mBlockId, final String mPersonId) {
        SweetAlertDialog pd = new SweetAlertDialog(PersonsListForAttendanceActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Both back and outside touches are disabled, so the dialog closes only through the
        // callbacks below.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        retrofit2.Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getPolyGonCordinatesData(mBlockId, mPersonId);
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                int statusCode = response.code();
                if (statusCode == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    List<tbl_PolygonLatLogAndOrderIdDetails> mTbl_PolygonLatLogAndOrderIdDetailsList = response.body();
                    // The polygon table is replaced only by a non-empty list. An empty list, an
                    // error status or a failure leaves the stored polygon rows as they were.
                    if (!mTbl_PolygonLatLogAndOrderIdDetailsList.isEmpty()) {
                        DataSources dataSources = new DataSources(PersonsListForAttendanceActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                        for (int i = 0; i < mTbl_PolygonLatLogAndOrderIdDetailsList.size(); i++) {
                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(mTbl_PolygonLatLogAndOrderIdDetailsList.get(i));
                        }
                        dataSources.close();
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                t.getMessage();
            }
        });
    }

    /**
     * Downloads person master data and rebuilds four local tables from it: profile photo details,
     * profile photo data, attendance and attendance photo.
     */
    private void getPersonAttendanceData() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PersonsListForAttendanceActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        SharedPreferences fcmPreference = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = fcmPreference.getString("DeviceID", "-1");
        String AccessToken = fcmPreference.getString("AccessToken", "0");

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        dataSources.close();

        String IsHead = "0";
        // IsHead is sent as "1" only when the user's Designation_IsHead equals "1", ignoring case.
        // A null value or any other value sends "0".
        if (Sa05details.getDesignation_IsHead() != null && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
            IsHead = "1";
        }

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        retrofit2.Call<List<PersonData>> call = apiService.GetPersonMasterData(AccessToken, "" + Sa05details.getPerson_Id(), "" + Sa05details.getPanchayat_Id(), IsHead);
        call.enqueue(new retrofit2.Callback<List<PersonData>>() {

            @Override
            public void onResponse(retrofit2.Call<List<PersonData>> call, retrofit2.Response<List<PersonData>> response) {
                int statusCode = response.code();
                if (statusCode == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    List<PersonData> mPersonDataList = response.body();

                    DataSources mDataSources = new DataSources(PersonsListForAttendanceActivity.this);
                    mDataSources.open();
                    // All four tables are cleared before inserting, so the tables end up holding
                    // only the rows from this response.
                    mDataSources.delete_tbl_ProfilePhoto();
                    mDataSources.delete_tbl_ProfilePhotoData();

                    mDataSources.deletetbl_Attendance();
                    mDataSources.deletetbl_AttendancePhoto();
                    for (int i = 0; i < mPersonDataList.size(); i++) {
                        //////////////////////////--------------Profile photo-------------//////////////////////////////////
                        if (mPersonDataList.get(i).getProfilePhoto() != null && !mPersonDataList.get(i).getProfilePhoto().isEmpty()) {
                            for (int j = 0; j < mPersonDataList.get(i).getProfilePhoto().size(); j++) {
                                // A profile photo's data row is inserted only when inserting its
                                // details returns a positive row id.
                                long mDocId = mDataSources.insert_tbl_ProfilePhotoDetails(mPersonDataList.get(i).getProfilePhoto().get(j));
                                if (mDocId > 0) {
                                    mDataSources.insert_tbl_ProfilePhotoTakingData(mPersonDataList.get(i).getProfilePhoto().get(j));
                                }
                            }
                        }
                        ///////////////////////----------------Attendance photo/////////////////////////////////////
                        if (mPersonDataList.get(i).getAttendance() != null && !mPersonDataList.get(i).getAttendance().isEmpty()) {
                            for (int i2 = 0; i2 < mPersonDataList.get(i).getAttendance().size(); i2++) {
                                // Attendance records that come with a null IsSync are stored with
                                // "true".
                                if (mPersonDataList.get(i).getAttendance().get(i2).getIsSync() == null) {
                                    mPersonDataList.get(i).getAttendance().get(i2).setIsSync("true");
                                }
                                long docId = mDataSources.insertSweeperAttendanceDetails(mPersonDataList.get(i).getAttendance().get(i2));
                                if (docId > 0){
                                    // Only the first photo of each attendance record is stored. A
                                    // record with a null photo list would throw here inside the
                                    // callback.
                                    if (mPersonDataList.get(i).getAttendance().get(i2).getObjPhoto().size() > 0) {
                                        // The whole attendance table is read again for every
                                        // inserted attendance record. The photo is then linked to
                                        // each row whose CommonId equals the new row id as text;
                                        // for example, docId 42 matches CommonId "42".
                                        List<tbl_Attendance> mArrayList_tbl_Attendance = mDataSources.getListOf_tbl_Attendance();
                                        if (mArrayList_tbl_Attendance != null && !mArrayList_tbl_Attendance.isEmpty()) {
                                            for (int Ai = 0; Ai < mArrayList_tbl_Attendance.size(); Ai++) {
                                                // Gives the first photo an IsSync of "true" if it
                                                // has none, before it is inserted.
                                                if (mPersonDataList.get(i).getAttendance().get(i2).getObjPhoto().get(0).getAttPhoto_IsSync() == null) {
                                                    mPersonDataList.get(i).getAttendance().get(i2).getObjPhoto().get(0).setAttPhoto_IsSync("true");
                                                }
                                                if (mArrayList_tbl_Attendance.get(Ai).getCommonId().equals(String.valueOf(docId))) {
                                                    mDataSources.insertSweeperPhotoAttendanceDetails(mPersonDataList.get(i).getAttendance().get(i2).getObjPhoto().get(0), mArrayList_tbl_Attendance.get(Ai).getCommonId());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                    }
                    // Closed once after all persons are processed. The progress dialog was already
                    // dismissed when the 200 response arrived.
                    mDataSources.close();
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<PersonData>> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }
}

/*
 * Shows the list of panchayat employees for the logged-in user and picks where that list comes
 * from by the stored user's post id. At create time it reads the intent extras and the stored user
 * row. Depending on the post and the "FaceUpdate" extra, it then either fetches employees from the
 * server, which replaces the local employee table and fills the list, or shows the local table
 * while a background call copies panchayat location and profile status into the local database.
 * With no connection, only local data is shown. Swipe-to-refresh repeats the server fetch after a
 * confirmation, and back navigation asks for confirmation before leaving to a screen chosen by
 * post. The methods share the employee list, the view references and the panchayat id and name
 * taken from the extras.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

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

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForAdmin;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminPersonsActivity extends AppCompatActivity {

    /**
     * The list most recently shown. Each load replaces it with a new list read from a local table
     * or taken from a server response; nothing is appended to it.
     */
    List<PanchayatEmployee> panchayatEmployeeList = new ArrayList<>();
    RecyclerView recycler_view_for_admin;
    LinearLayout ll_dataNotFound;
    AppCompatButton btn_ForGoDashboard;
    Bundle bundle;
    /**
     * Copied from the launching intent's extras in onCreate. Any of these can be null when its
     * extra is missing, and the branches below test SelectedPanchayatID, SelectedGPName and
     * FaceUpdate for null. The district, block and panchayat names come from the stored user
     * instead.
     */
    String mPerticularEmpMob, forwhat, FaceUpdate, SelectedPanchayatID, SelectedGPName, disName, BlockName,
            GrampanchayatName;
    /**
     * Stored user row read once in onCreate. When it is null, no branch below loads or shows any
     * list.
     */
    User Sa05details;
    /**
     * Stays null until FindViewByids assigns it, so any use of it must come after that call.
     */
    SwipeRefreshLayout swipeRefreshLayout = null;
    String UserLoginPersonName, UserDesigName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_persons);

        // On Android 14 and later, the root layout gets top padding equal to the theme's action
        // bar height and bottom padding equal to the system window inset. This keeps the list from
        // sitting under the toolbar or the navigation bar.
        try {
            // Fix for proper positioning of toolbar in Android 14
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(tv.resourceId, attribute);
                    // A -1 default is returned if the attribute has no dimension. Even then it is
                    // still passed to setPadding as the top padding.
                    int actionBarHeight = array.getDimensionPixelSize(0, -1);
                    array.recycle();
                    LinearLayoutCompat linearLayout = findViewById(R.id.rootLayout);
                    linearLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                // This listener runs each time insets are dispatched. It keeps the current left,
                // top and right padding, so the top padding set just above survives, and it
                // replaces only the bottom padding.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener(((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                }));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        // requireNonNull throws at once if the theme gives no support action bar. The calls after
        // it then rely on that bar being present.
        Objects.requireNonNull(getSupportActionBar()).setDefaultDisplayHomeAsUpEnabled(true); // set back button on actionBar..
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        // The view fields must be bound here, before any branch below changes their visibility or
        // sets an adapter.
        FindViewByids(); // Find views from the layout


        // System back presses are routed to the confirmation dialog instead of closing the
        // activity directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        // The extras are optional. Without a bundle, every extra-derived field stays null and the
        // post branches fall back to the stored user's own panchayat or to stored selections.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mPerticularEmpMob = bundle.getString("EmpValidMobileNo");
            forwhat = bundle.getString("FormAdmin");
            FaceUpdate = bundle.getString("FaceUpdate");
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
            SelectedGPName = bundle.getString("SelectedGPName");
        }

        // One local data source stays open for all of the branch logic below and is closed after
        // it. The helper calls open and close their own instances.
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        UserLoginPersonName = dataSources.UserPersonName();
        UserDesigName = dataSources.UserPersonDesigName();

        if (Sa05details != null) {
            disName = Sa05details.getDistrict_Name();
            BlockName = Sa05details.getBlock_Name();
            GrampanchayatName = Sa05details.getPanchayat_Name();
        }

        // This branch is for post 10, which the refresh code marks as the Sachiv post.
        if (Sa05details != null && Sa05details.getPost_Id() == 10) {
            if (AndroidUtils.checkYourMobileDataConnection(AdminPersonsActivity.this)) {
                // The panchayat id from the extra is preferred. When the extra is absent, the
                // stored gram panchayat row is used only if its IsSelected value is "true",
                // ignoring case. Example: no extra and a stored row flagged "TRUE" with id "55"
                // gives "55"; a row flagged "false" leaves the id null.
                String panchayatIdToUse = SelectedPanchayatID;
                if (panchayatIdToUse == null) {
                    DataSources dsForSelected = new DataSources(getApplicationContext());
                    dsForSelected.open();
                    G06_GramPanchayat isSelectedPanchayat = dsForSelected.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                    if (isSelectedPanchayat != null && isSelectedPanchayat.getIsSelected() != null && isSelectedPanchayat.getIsSelected().equalsIgnoreCase("true")) {
                        panchayatIdToUse = isSelectedPanchayat.getPanchayat_Id();
                    }
                    dsForSelected.close();
                }

                // The "FaceUpdate" extra makes the employee list come straight from the server.
                // Both server calls are asynchronous, so the order in which their results arrive
                // is not fixed.
                if (FaceUpdate != null && FaceUpdate.equalsIgnoreCase("FaceUpdate")) {
                    if (SelectedPanchayatID != null) {
                        panchayatIdToUse = SelectedPanchayatID;
                    }
                    GettinEmployeeDataFromServer(panchayatIdToUse);
                    GetDataPanchatandProfileVerify(panchayatIdToUse);
                } else {
                    // Without "FaceUpdate", location and profile status are still synced in the
                    // background, but the list shown comes from the local table and does not wait
                    // for the sync.
                    if (SelectedPanchayatID != null) {
                        GetDataPanchatandProfileVerify(SelectedPanchayatID);
                    } else {
                        GetDataPanchatandProfileVerify(panchayatIdToUse);
                    }

                    panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeForSachiv();
                    // Local rows are shown only when the SelectedPanchayatID extra is non-null. A
                    // panchayat id taken only from the stored selection therefore shows the "data
                    // not found" view even when rows exist.
                    if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty() && SelectedPanchayatID != null) {
                        ll_dataNotFound.setVisibility(View.GONE);
                        recycler_view_for_admin.setVisibility(View.VISIBLE);
                        // This five-argument adapter constructor also receives the panchayat id.
                        // The offline path below uses the four-argument form.
                        AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, panchayatEmployeeList, mPerticularEmpMob, forwhat, SelectedPanchayatID);
                        recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                        recycler_view_for_admin.setHasFixedSize(false);
                        recycler_view_for_admin.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_dataNotFound.setVisibility(View.VISIBLE);
                        recycler_view_for_admin.setVisibility(View.GONE);
                        Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Agar no internet connectivity hai toh local data se dikhayein
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeForSachiv();
                // With no connection, local rows are shown whenever the table is non-empty, with
                // no need for a panchayat id.
                boolean isDataAvailable = panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty();
                ll_dataNotFound.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
                recycler_view_for_admin.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);

                if (isDataAvailable) {
                    AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, panchayatEmployeeList, mPerticularEmpMob, forwhat);
                    recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                    recycler_view_for_admin.setHasFixedSize(false);
                    recycler_view_for_admin.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (Sa05details != null && (Sa05details.getPost_Id() == 6)) {
            if (AndroidUtils.checkYourMobileDataConnection(AdminPersonsActivity.this)) {
                if (FaceUpdate != null && FaceUpdate.equalsIgnoreCase("FaceUpdate")) {
                    // For "FaceUpdate", only the id extra is needed. Otherwise the stored user's
                    // panchayat id is converted to text and used.
                    String selectedPanchayatIdToUse = (SelectedPanchayatID != null) ? SelectedPanchayatID : String.valueOf(Sa05details.getPanchayat_Id());
                    GettinEmployeeDataFromServer(selectedPanchayatIdToUse);
                    GetDataPanchatandProfileVerify(selectedPanchayatIdToUse);
                } else {
                    // Outside "FaceUpdate", the id extra is used only when the name extra is also
                    // present. Example: SelectedPanchayatID "123" with SelectedGPName null falls
                    // back to the user's own panchayat id.
                    String panchayatIdToUse = (SelectedPanchayatID != null && SelectedGPName != null) ? SelectedPanchayatID : String.valueOf(Sa05details.getPanchayat_Id());
                    GetDataPanchatandProfileVerify(panchayatIdToUse);

                    panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeForSachiv();
                    boolean isDataAvailable = panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty() && panchayatIdToUse != null;
                    ll_dataNotFound.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
                    recycler_view_for_admin.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);

                    if (isDataAvailable) {
                        AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, panchayatEmployeeList, mPerticularEmpMob, forwhat, panchayatIdToUse);
                        recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                        recycler_view_for_admin.setHasFixedSize(false);
                        recycler_view_for_admin.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Agar no internet connectivity hai toh local data se dikhayein
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployeeForSachiv();
                boolean isDataAvailable = panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty();
                ll_dataNotFound.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
                recycler_view_for_admin.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);

                if (isDataAvailable) {
                    AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, panchayatEmployeeList, mPerticularEmpMob, forwhat);
                    recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                    recycler_view_for_admin.setHasFixedSize(false);
                    recycler_view_for_admin.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (Sa05details != null) { // Other roles
            if (AndroidUtils.checkYourMobileDataConnection(AdminPersonsActivity.this)) {
                if (FaceUpdate != null && FaceUpdate.equalsIgnoreCase("FaceUpdate")) {
                    // The login request uses the stored login name and password. Its response
                    // replaces the local employee table and fills the list.
                    GettinLoginDataFromServer(Sa05details.getUser_LoginName(), Sa05details.getUser_Password());
                } else {
                    GetDataPanchatandProfileVerify(String.valueOf(Sa05details.getPanchayat_Id()));
                    panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();
                    boolean isDataAvailable = panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty();
                    ll_dataNotFound.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
                    recycler_view_for_admin.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);

                    if (isDataAvailable) {
                        AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, panchayatEmployeeList, mPerticularEmpMob, forwhat);
                        recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                        recycler_view_for_admin.setHasFixedSize(false);
                        recycler_view_for_admin.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Agar no internet connectivity hai toh local data se dikhayein
                panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();
                boolean isDataAvailable = panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty();
                ll_dataNotFound.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
                recycler_view_for_admin.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);

                if (isDataAvailable) {
                    AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, panchayatEmployeeList, mPerticularEmpMob, forwhat);
                    recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                    recycler_view_for_admin.setHasFixedSize(false);
                    recycler_view_for_admin.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Closed only after every branch has finished its reads. The asynchronous callbacks open
        // their own data sources later.
        dataSources.close();

        // The title prefers the name passed in the extras and falls back to the stored user's
        // panchayat name.
        String panchayatName = SelectedGPName;
        if (SelectedGPName == null) {
            panchayatName = Sa05details.getPanchayat_Name();
        }

        // Set title on Action bar
        getSupportActionBar().setTitle("पंचायत : " + panchayatName);

        // The dashboard is opened with the same panchayat id and name extras. CLEAR_TOP removes
        // any activities stacked above an existing dashboard instance before this one finishes.
        btn_ForGoDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intEnentOne = new Intent(AdminPersonsActivity.this, DashBoardPRDActivity.class);
                intEnentOne.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                intEnentOne.putExtra("SelectedGPName", SelectedGPName);
                intEnentOne.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intEnentOne.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intEnentOne);
                finish();

            }
        });
        // A pull gesture does not reload anything by itself; refreshData first asks the user to
        // confirm.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private void onBackPressedNew() {
        AlertForFinish(); // Call AlertForFinish() method
    }

    /**
     * Asks for confirmation before reloading. Choosing No stops the spinner that the pull gesture
     * started, so the refresh indicator does not stay on.
     */
    private void refreshData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("क्या आप डाटा को रिफ्रेश करना चाहते हैं..").setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            swipeRefreshLayout.setRefreshing(true);
            // Without a connection, the spinner stops and nothing is reloaded. The list already
            // shown stays as it is.
            if (!AndroidUtils.checkYourMobileDataConnection(AdminPersonsActivity.this)) {
                CustomToastUtils.customToastWithImageView(AdminPersonsActivity.this, R.drawable.ic_internet_connection_not_found, getString(R.string.no_internet_connectivity));
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // The stored user and the flagged gram panchayat are read here and the data source is
            // closed before any request is sent.
            DataSources dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            User sa05Details = dataSources.getSA05Details();
            G06_GramPanchayat isSelectedPanchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            dataSources.close();
            // A missing user, or a post id of 0, gets a "data not found" toast and no request.
            if (sa05Details != null && sa05Details.getPost_Id() != 0) {
                int postId = sa05Details.getPost_Id();
                // For post 10 the extra wins. The stored selection is used only when the extra is
                // null and the row is flagged "true". If neither gives an id, no request is made.
                if (postId == 10) { // Sachiv post code
                    String panchayatIdToUse = SelectedPanchayatID;
                    if (isSelectedPanchayat != null && "true".equalsIgnoreCase(isSelectedPanchayat.getIsSelected())) {
                        if (SelectedPanchayatID == null) {
                            panchayatIdToUse = isSelectedPanchayat.getPanchayat_Id();
                        }
                    }
                    if (panchayatIdToUse != null) {
                        GettinEmployeeDataFromServer(panchayatIdToUse);
                    }
                } else if (postId == 6) {
                    // Post 6 uses the extra when present and otherwise the user's own panchayat
                    // id, converted to text.
                    if (SelectedPanchayatID != null) {
                        GettinEmployeeDataFromServer(SelectedPanchayatID);
                    } else {
                        GettinEmployeeDataFromServer(String.valueOf(sa05Details.getPanchayat_Id()));
                    }
                } else {
                    // For other post codes
                    GettinLoginDataFromServer(sa05Details.getUser_LoginName(), sa05Details.getUser_Password());
                }
            } else {
                Toast.makeText(AdminPersonsActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
            // The spinner stops right after the request is queued, not when it finishes. The
            // progress dialog inside the fetch methods shows the actual wait.
            swipeRefreshLayout.setRefreshing(false);
        }).setNegativeButton("No", (dialog, which) -> {
            swipeRefreshLayout.setRefreshing(false);
            dialog.cancel();
        }).show();
    }

    /**
     * Must run after setContentView, because each lookup reads the inflated layout.
     */
    private void FindViewByids() {
        recycler_view_for_admin = findViewById(R.id.recycler_view_for_admin);
        ll_dataNotFound = findViewById(R.id.ll_dataNotFound);
        btn_ForGoDashboard = findViewById(R.id.btn_ForGoDashboard);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    }

    /**
     * Sends the employee's person id and a panchayat id to the server and stores the returned
     * location and profile-completion data in the local location table. How it stores the data
     * depends on the stored user's post.
     */
    private void GetDataPanchatandProfileVerify(String panchayatIdentifier) {
        SharedPreferences preferences = this.getSharedPreferences("DeviceID", MODE_PRIVATE);
        preferences.getString("DeviceID", "-1");
        // The access token comes from the "DeviceID" preferences file, with "0" returned when it
        // has never been saved.
        String access_token = preferences.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        User ur = dataSources.getSA05Details();
        String EmployeeCode = null;
        if (ur != null) {
            // EmployeeCode stays null when no user row is stored, and it is then sent as null.
            EmployeeCode = String.valueOf(ur.getPerson_Id());
        }

        // Default to login user's panchayat if identifier is null or empty
        String numericPanchayatId = (panchayatIdentifier == null || panchayatIdentifier.equalsIgnoreCase("")) ? String.valueOf(ur.getPanchayat_Id()) : panchayatIdentifier;

        dataSources.close();
        // These base URLs are static fields on CallWebApi. They are set before the client is
        // built, and every other reader of those fields sees the new values too.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface service = ApiClass.getClient(90).create(RetrofitInterface.class);
        Call<tbl_PanchayatLocation> call = service.GetPanchayatandProfile(access_token, EmployeeCode, numericPanchayatId);
        // The request is queued and runs off the main thread. Retrofit on Android delivers the
        // callbacks on the main thread, so they may touch views and show dialogs.
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                // Only an HTTP 200 with a body is stored. Any other status shows the response's
                // text in a toast and writes nothing.
                if (response.code() == 200 && response.body() != null) {
                    tbl_PanchayatLocation obj = response.body();
                    DataSources dataStatic_Method = new DataSources(AdminPersonsActivity.this);
                    dataStatic_Method.open();
                    User userStatic = dataStatic_Method.getSA05Details();
                    // For post 10 an existing location row is updated with the new completion
                    // values. The update is keyed by the added-by value of the first stored row,
                    // and when the table is empty the server object is inserted instead.
                    if (userStatic != null && userStatic.getPost_Id() != 0 && (userStatic.getPost_Id() == 10)) {
                        tbl_PanchayatLocation pLocation = new tbl_PanchayatLocation();
                        // Each of the three accepted profile values, "2", "1" and "0", runs the
                        // same steps. Any other value, including null or empty, writes nothing.
                        if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("2")) {

                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            // The count check chooses between updating and inserting. If the count
                            // is above zero but the list comes back empty, pLocation remains a new
                            // empty object and its added-by value is passed on.
                            if (dataSources1.get_tbl_PanchayatLocation_count() > 0) {
                                List<tbl_PanchayatLocation> lst = dataSources1.getListOf_tbl_PanchayatLocation();
                                if (lst != null && !lst.isEmpty()) {
                                    pLocation = lst.get(0);
                                }
                                dataSources1.updateLocationAndProfileDataSachiv(pLocation.getPLocation_AddedBy(), obj.getLocation_Complete(),
                                        obj.getProfile_Complete(), obj.getProfile_RejectedOn());
                            } else {
                                dataSources1.insertPanchayatLocationDetails(obj);
                            }
                            dataSources1.close();
                        } else if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("1")) {

                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            if (dataSources1.get_tbl_PanchayatLocation_count() > 0) {
                                List<tbl_PanchayatLocation> lst = dataSources1.getListOf_tbl_PanchayatLocation();
                                if (lst != null && !lst.isEmpty()) {
                                    pLocation = lst.get(0);
                                }
                                dataSources1.updateLocationAndProfileDataSachiv(pLocation.getPLocation_AddedBy(), obj.getLocation_Complete(),
                                        obj.getProfile_Complete(), obj.getProfile_RejectedOn());
                            } else {
                                dataSources1.insertPanchayatLocationDetails(obj);
                            }
                            dataSources1.close();
                        } else if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("0")) {

                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            if (dataSources1.get_tbl_PanchayatLocation_count() > 0) {
                                List<tbl_PanchayatLocation> lst = dataSources1.getListOf_tbl_PanchayatLocation();
                                if (lst != null && !lst.isEmpty()) {
                                    pLocation = lst.get(0);
                                }
                                dataSources1.updateLocationAndProfileDataSachiv(pLocation.getPLocation_AddedBy(), obj.getLocation_Complete(),
                                        obj.getProfile_Complete(), obj.getProfile_RejectedOn());
                            } else {
                                dataSources1.insertPanchayatLocationDetails(obj);
                            }
                            dataSources1.close();
                        }

                    } else if (userStatic != null && userStatic.getPost_Id() != 0 && userStatic.getPost_Id() == 6) {
                        if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("") &&
                                obj.getProfile_Complete().equalsIgnoreCase("2")) {
                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            dataSources1.delete_tbl_PanchayatLocation();
                            dataSources1.delete_tbl_PanchayatPhoto();
                            dataSources1.insertPanchayatLocationDetails(obj);
                            dataSources1.close();
                        } else if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("") &&
                                obj.getProfile_Complete().equalsIgnoreCase("1")) {
                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            dataSources1.delete_tbl_PanchayatLocation();
                            dataSources1.delete_tbl_PanchayatPhoto();
                            dataSources1.insertPanchayatLocationDetails(obj);
                            dataSources1.close();
                        } else if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("0")) {
                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            dataSources1.delete_tbl_PanchayatLocation();
                            dataSources1.delete_tbl_PanchayatPhoto();
                            dataSources1.insertPanchayatLocationDetails(obj);
                            dataSources1.close();
                        }
                    }
                    else {
                        if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("2")) {
                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            if (dataSources1.get_tbl_PanchayatLocation_count() > 0) {
                                dataSources1.updateLocationAndProfileData(String.valueOf(userStatic.getPerson_Id()), obj.getLocation_Complete(),
                                        obj.getProfile_Complete(), obj.getProfile_RejectedOn());
                            } else {
                                dataSources1.insertPanchayatLocationDetails(obj);
                            }
                            dataSources1.close();
                        } else if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("1")) {
                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            if (dataSources1.get_tbl_PanchayatLocation_count() > 0) {
                                dataSources1.updateLocationAndProfileData(String.valueOf(userStatic.getPerson_Id()), obj.getLocation_Complete(),
                                        obj.getProfile_Complete(), obj.getProfile_RejectedOn());
                            } else {
                                dataSources1.insertPanchayatLocationDetails(obj);
                            }
                            dataSources1.close();
                        } else if (obj.getProfile_Complete() != null && !obj.getProfile_Complete().equalsIgnoreCase("")
                                && obj.getProfile_Complete().equalsIgnoreCase("0")) {
                            DataSources dataSources1 = new DataSources(AdminPersonsActivity.this);
                            dataSources1.open();
                            if (dataSources1.get_tbl_PanchayatLocation_count() > 0) {
                                dataSources1.updateLocationAndProfileData(String.valueOf(userStatic.getPerson_Id()), obj.getLocation_Complete(),
                                        obj.getProfile_Complete(), obj.getProfile_RejectedOn());
                            } else {
                                dataSources1.insertPanchayatLocationDetails(obj);
                            }
                            dataSources1.close();
                        }
                    }
                    // Closed only on the HTTP 200 path, after every branch above has finished
                    // writing.
                    dataStatic_Method.close();
                } else {
                    Toast.makeText(AdminPersonsActivity.this, "" + response.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                t.getMessage();
                SweetAlertDialog alertDialog = new SweetAlertDialog(AdminPersonsActivity.this);
                alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitle("" + t.getMessage());
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                alertDialog.show();
            }
        });


    }

    // For getting EmployeeData from Server and insert at Table Local also...
    private void GettinEmployeeDataFromServer(String Selected_PanchayatID) {

        // Call service for getting Employee data set at Table and show the data at Recyclerview
        SweetAlertDialog pd = new SweetAlertDialog(AdminPersonsActivity.this);
        // This progress dialog blocks outside touches until the callback dismisses it, on success,
        // non-200 or failure alike.
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // Code Here for calling the webservice and getting data from server side...
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        // Uses the default client, unlike the location sync, which passes an argument to
        // getClient.
        RetrofitInterface daoService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<PanchayatEmployee>> call = daoService.doGetListDataForPanchayatEmployee(Selected_PanchayatID);
        call.enqueue(new Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(Call<List<PanchayatEmployee>> call, Response<List<PanchayatEmployee>> response) {
                // Non-200 responses and null bodies only dismiss the dialog. The list shown and
                // the local table stay unchanged.
                if (response.code() == 200 && response.body() != null) {
                    List<PanchayatEmployee> list = response.body();
                    // A non-empty response replaces the local employee table: it is cleared first
                    // and each row is inserted in order, so no employees from a previously loaded
                    // panchayat remain. An empty response leaves the table as it was and shows a
                    // toast.
                    if (!list.isEmpty()) {
                        DataSources dataSources = new DataSources(AdminPersonsActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PanchayatEmployee();
                        for (int i = 0; i < list.size(); i++) {
                            dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(list.get(i));
                        }
                        dataSources.close();
                        // The list is known to be non-empty here, so the panchayat id decides the
                        // outcome. A null id shows the "data not found" view even though the rows
                        // were saved.
                        if (!list.isEmpty() && Selected_PanchayatID != null) {
                            ll_dataNotFound.setVisibility(View.GONE);
                            recycler_view_for_admin.setVisibility(View.VISIBLE);
                            // The adapter always gets "FormAdmin" here instead of the forwhat
                            // extra, together with the panchayat id it was fetched for.
                            AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this, list,
                                    mPerticularEmpMob, "FormAdmin", Selected_PanchayatID);
                            recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                            recycler_view_for_admin.setHasFixedSize(false);
                            recycler_view_for_admin.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            ll_dataNotFound.setVisibility(View.VISIBLE);
                            recycler_view_for_admin.setVisibility(View.GONE);
                            Toast.makeText(AdminPersonsActivity.this, "" +
                                    getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AdminPersonsActivity.this, "Employee Details : " +
                                getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the saved and the empty-list outcomes, so the wait dialog
                    // closes whichever way the 200 response went.
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PanchayatEmployee>> call, Throwable t) {
                // On failure the dialog closes and the error message is shown. The list and the
                // local table are left as they were.
                if (pd != null) pd.dismissWithAnimation();
                Toast.makeText(AdminPersonsActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // For getting Employee data set from server...
    private void GettinLoginDataFromServer(String useName, String password) {

        // Call service for getting Employee data set at Table and show the data at Recyclerview
        SweetAlertDialog pd = new SweetAlertDialog(AdminPersonsActivity.this);
        // The progress dialog ignores outside touches and is dismissed from every callback path.
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SharedPreferences preferences = this.getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The device id defaults to "-1" and the token to "0" when the preferences have never been
        // written.
        String DeviceIDString = preferences.getString("DeviceID", "-1");
        String access_token = preferences.getString("AccessToken", "0");

        // Code Here for calling the webservice and getting data from server side...
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        // Sends the login name, password, device id and token. The response is a user object that
        // carries its employee list.
        RetrofitInterface daoService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<User> call = daoService.GettingLoginDataFromServer(access_token, useName, password, DeviceIDString, "0",
                "Attendance");
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The swipe spinner stops on any response, whatever the status code.
                swipeRefreshLayout.setRefreshing(false);
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null) pd.dismissWithAnimation();
                    User obj = response.body();
                    // A response counts as usable only when it has a login name. Otherwise a toast
                    // is shown and the local table is left untouched.
                    if (obj != null && obj.getUser_LoginName() != null) {
                        DataSources dataSource = new DataSources(AdminPersonsActivity.this);
                        dataSource.open();
                        // The table is cleared before the login name is checked for emptiness. A
                        // response whose login name is an empty string therefore leaves the table
                        // empty and the list unchanged.
                        dataSource.delete_tbl_PanchayatEmployee();
                        // When the server omits the password, the response object is given the one
                        // sent in the request.
                        if (obj.getUser_Password() == null) {
                            obj.setUser_Password(password);
                        }
                        if (obj.getUser_LoginName() != null && !obj.getUser_LoginName().equalsIgnoreCase("")) {
                            if (obj.getLstEmployee() != null && !obj.getLstEmployee().isEmpty()) {
                                for (int i = 0; i < obj.getLstEmployee().size(); i++) {
                                    dataSource.insertPanchaytEmployee_tbl_PanchayatEmployee(obj.getLstEmployee().get(i));
                                }
                            }
                            // The list is read back from the table instead of being taken from the
                            // response, so what is shown is exactly what was stored.
                            panchayatEmployeeList = dataSource.getListOf_tbl_PanchayatEmployee();
                            if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
                                ll_dataNotFound.setVisibility(View.GONE);
                                recycler_view_for_admin.setVisibility(View.VISIBLE);
                                AdapterForAdmin adapter = new AdapterForAdmin(AdminPersonsActivity.this,
                                        panchayatEmployeeList, mPerticularEmpMob, forwhat);
                                recycler_view_for_admin.setLayoutManager(new LinearLayoutManager(AdminPersonsActivity.this));
                                recycler_view_for_admin.setHasFixedSize(false);
                                recycler_view_for_admin.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                ll_dataNotFound.setVisibility(View.VISIBLE);
                                recycler_view_for_admin.setVisibility(View.GONE);
                                Toast.makeText(AdminPersonsActivity.this, "" +
                                        getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Closed after both the shown-list and the not-found outcomes inside the
                        // login-name check.
                        dataSource.close();

                    } else {
                        Toast.makeText(AdminPersonsActivity.this, "Employee Details : " +
                                getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd != null) pd.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A failed request stops the spinner, closes the dialog and shows the error,
                // leaving the stored employees as they were.
                swipeRefreshLayout.setRefreshing(false);
                if (pd != null) pd.dismissWithAnimation();
                t.getMessage();
                Toast.makeText(AdminPersonsActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated. The action bar shows only the home-as-up arrow set in onCreate.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow calls onBackPressed, which goes through the back dispatcher to the
        // registered callback and so to the confirmation dialog.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        // The case has no break or return, so the super call also runs for the home item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads everything the dialog needs before showing it and closes the data source at once. The
     * lambdas below use the captured values, not fresh reads.
     */
    private void AlertForFinish() {
        DataSources ds = new DataSources(AdminPersonsActivity.this);
        ds.open();
        User sa05Details = ds.getSA05Details();
        List<G06_GramPanchayat> lstSelected = ds.getList_tbl_G06_GramPanchayat();
        List<G06_GramPanchayat> lstTrue = ds.getList_tbl_G06_GramPanchayatIsCheckedTrue();
        ds.close();
        // Post 10 is the Sachiv case, as marked in refreshData. Post 7 sets the isRojgarSevak
        // flag. All other posts get the third title.
        boolean isSachiv = (sa05Details != null && sa05Details.getPost_Id() == 10);
        boolean isRojgarSevak = (sa05Details != null && sa05Details.getPost_Id() == 7);
        String title = isSachiv ? "क्या आप डैशबोर्ड वाले पेज पर जाना चाहते हैं ?" :
                isRojgarSevak ? "क्या आप पेज से बाहर जाना चाहते हैं ?" :
                        "क्या आप ऐप से बाहर जाना चाहते हैं";

        SweetAlertDialog sAlert = new SweetAlertDialog(AdminPersonsActivity.this,
                SweetAlertDialog.WARNING_TYPE);
        // The dialog cannot be dismissed by the back key or by an outside touch; only its two
        // buttons close it.
        sAlert.setCancelable(false);
        sAlert.setCanceledOnTouchOutside(false);
        sAlert.setTitleText(title);

        // Add No button, which just closes the dialog
        sAlert.setCancelButton(getString(R.string.no), (dialog) -> {
            dialog.dismissWithAnimation();
        });

        // Add Yes button, which leaves the page
        sAlert.setConfirmButton(getString(R.string.yes), (dialog) -> {
            dialog.dismissWithAnimation();

            // For post 10 the destination depends on the stored gram panchayats. If any are
            // flagged true, the common dashboard opens; if none are flagged, the panchayat list
            // opens. If no panchayats are stored at all, nothing opens and the activity just
            // finishes.
            if (isSachiv) {
                if (lstSelected != null && !lstSelected.isEmpty()) {
                    Intent intent;
                    if (lstTrue != null && !lstTrue.isEmpty()) {
                        intent = new Intent(AdminPersonsActivity.this, SachivCommonDashboardActivity.class);
                    } else {
                        intent = new Intent(AdminPersonsActivity.this, SachivPanchayatListActivity.class);
                    }
                    // NEW_TASK together with CLEAR_TOP removes any activities above an existing
                    // instance of the target before this one finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else if (isRojgarSevak) {
                // For post 7 the dashboard opens without extras or flags, so it is stacked
                // normally.
                Intent intent = new Intent(AdminPersonsActivity.this, DashBoardPRDActivity.class);
                startActivity(intent);
            }

            // Every Yes path finishes this activity. For posts other than 10 and 7, that is all
            // that happens; nothing else is opened.
            finish();
        });

        sAlert.show();
    }


}

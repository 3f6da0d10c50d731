/*
 * Shows the signed-in user's panchayat employee list with search and working-profile filters,
 * reading cached rows from the local database or downloading them when the cache is empty.
 * onCreate wires the views, then loadDataFromDatabase either shows cached rows through
 * updateRecyclerView or starts fetchEmployeeDataFromServer. That fetch stores cleaned rows in
 * saveEmployeeDataToDatabase, then getMasterDataUsingRetrofit stores profile photos and re-reads
 * the table. Search text, the checked-profile set and panchayatEmployeeList are shared state that
 * applyFilters combines on every change. Pull-to-refresh repeats the server path after
 * confirmation, and back always returns to the dashboard.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminPersonsUpdescoActivity extends AppCompatActivity {

    private SearchView searchView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewForAdmin;
    private LinearLayout llDataNotFound, ll_filter_container;
    private AdapterForAdminUpdesco adapterForAdmin;
    /**
     * Current user record from the local database; its head flag decides filter visibility and
     * which rows are stored, and its person id and head flag go into the person-data request.
     */
    private User sa05details;
    private CheckBox cbRegular;
    private CheckBox cbOutsourced;
    private CheckBox cbPmu;
    private CheckBox cbSecurity;
    /**
     * Trimmed, lowercased labels of the checked profile boxes; an empty set means no profile
     * filtering, and a Set makes repeated adds harmless.
     */
    private final Set<String> selectedWorkingProfiles = new HashSet<>();
    /**
     * Filled from the local database in loadDataFromDatabase.
     */
    List<String> workingProfileList = new ArrayList<>();
    /**
     * Trimmed query from the search box; empty means every row passes the search test.
     */
    private String currentSearchText = "";
    /**
     * Unfiltered source list that applyFilters reads; it is replaced whenever rows are re-read
     * from the database or received from the server.
     */
    private List<PanchayatEmployee> panchayatEmployeeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_persons_updesco);

        Objects.requireNonNull(getSupportActionBar()).setDefaultDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setupActionBar();

        // Views must be bound before loadDataFromDatabase, which hides the filter container and
        // may toggle the list and empty-state views.
        initializeViews();
        handleBackPress();

        loadDataFromDatabase();
        // Listeners are attached after loading, so they react only to later user checks, not to
        // initial state.
        setupWorkingProfileFilters();

        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // Submit and every keystroke both store the query and refilter, so the list tracks typing
        // live.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                currentSearchText = query != null ? query.trim() : "";
                applyFilters();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentSearchText = newText != null ? newText.trim() : "";
                applyFilters();
                return true;
            }
        });
    }

    /**
     * One shared listener maps each checkbox id to its profile label, updates the set, then
     * refilters; e.g. checking the PMU box adds "pmu staff", which matches an employee whose
     * profile is "PMU Staff" after lowercasing.
     */
    private void setupWorkingProfileFilters() {
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
            if (buttonView == null) {
                return;
            }

            int id = buttonView.getId();

            if (id == R.id.cb_regular) {
                updateSelectedProfile("REGULAR EMPLOYEES", isChecked);
            } else if (id == R.id.cb_outsourced) {
                updateSelectedProfile("OUTSOURCED", isChecked);
            } else if (id == R.id.cb_pmu) {
                updateSelectedProfile("PMU STAFF", isChecked);
            } else if (id == R.id.cb_security) {
                updateSelectedProfile("SECURITY GUARDS", isChecked);
            }

            applyFilters();
        };

        // Each box is null-checked because findViewById returns null when the layout lacks that
        // id.
        if (cbRegular != null) {
            cbRegular.setOnCheckedChangeListener(checkedChangeListener);
        }

        if (cbOutsourced != null) {
            cbOutsourced.setOnCheckedChangeListener(checkedChangeListener);
        }

        if (cbPmu != null) {
            cbPmu.setOnCheckedChangeListener(checkedChangeListener);
        }

        if (cbSecurity != null) {
            cbSecurity.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * Keeps a row only if it passes both tests: the search text occurs in the name or mobile, and
     * the row's profile exactly equals one checked label. E.g. search "ram" with only Outsourced
     * checked keeps "Ramesh"/"Outsourced" but drops "Ramesh"/"Regular Employees".
     */
    private void applyFilters() {
        List<PanchayatEmployee> filteredList = new ArrayList<>();

        String searchText = "";
        if (currentSearchText != null) {
            searchText = currentSearchText.trim().toLowerCase(Locale.ROOT);
        }

        for (PanchayatEmployee employee : panchayatEmployeeList) {
            if (employee == null) {
                continue;
            }

            // Null fields become "" so such rows never match a non-empty search or any checked
            // profile.
            String name = employee.getPerson_Name() != null
                    ? employee.getPerson_Name().trim().toLowerCase(Locale.ROOT)
                    : "";

            String mobile = employee.getPerson_Mobile1() != null
                    ? employee.getPerson_Mobile1().trim().toLowerCase(Locale.ROOT)
                    : "";

            String workingProfile = employee.getWorkingProfile() != null
                    ? employee.getWorkingProfile().trim().toLowerCase(Locale.ROOT)
                    : "";

            boolean searchMatched = true;

            if (!searchText.isEmpty()) {
                searchMatched = name.contains(searchText) || mobile.contains(searchText);
            }

            boolean profileMatched = true;

            // Matching is whole-string equality, not contains, so the stored profile must equal
            // the checkbox label apart from case and outer spaces.
            if (!selectedWorkingProfiles.isEmpty()) {
                profileMatched = selectedWorkingProfiles.contains(workingProfile);
            }

            if (searchMatched && profileMatched) {
                filteredList.add(employee);
            }
        }

        // The adapter exists only after updateRecyclerView has run once; before that, filtering
        // only switches the empty-state panel.
        if (adapterForAdmin != null) {
            adapterForAdmin.updateList(filteredList);
        }

        if (filteredList.isEmpty()) {
            llDataNotFound.setVisibility(View.VISIBLE);
            recyclerViewForAdmin.setVisibility(View.GONE);
        } else {
            llDataNotFound.setVisibility(View.GONE);
            recyclerViewForAdmin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Normalises labels the same way applyFilters normalises employee profiles, so set lookups
     * compare like with like.
     */
    private void updateSelectedProfile(String profile, boolean isChecked) {
        if (profile == null) {
            return;
        }

        if (isChecked) {
            selectedWorkingProfiles.add(profile.trim().toLowerCase(Locale.ROOT));
        } else {
            selectedWorkingProfiles.remove(profile.trim().toLowerCase(Locale.ROOT));
        }
    }

    /**
     * Matches the query against name and mobile only, ignores the profile set and lowercases with
     * the default locale, unlike applyFilters.
     */
    private void filterEmployeeList(String query) {
        List<PanchayatEmployee> filteredList = new ArrayList<>();
        for (PanchayatEmployee employee : panchayatEmployeeList) {
            if (employee.getPerson_Name().toLowerCase().contains(query.toLowerCase()) ||
                    employee.getPerson_Mobile1().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(employee);
            }
        }
        adapterForAdmin.updateList(filteredList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home arrow goes through onBackPressed, which reaches the dispatcher callback from
     * handleBackPress and so opens the dashboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // getSupportActionBar is not null-checked here; onCreate has already required it.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        getSupportActionBar().setTitle("Create Profile");
    }

    private void initializeViews() {
        ll_filter_container = findViewById(R.id.ll_filter_container);
        recyclerViewForAdmin = findViewById(R.id.recycler_view_for_admin);
        llDataNotFound = findViewById(R.id.ll_dataNotFound);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        searchView = findViewById(R.id.search_view);
        cbRegular = findViewById(R.id.cb_regular);
        cbOutsourced = findViewById(R.id.cb_outsourced);
        cbPmu = findViewById(R.id.cb_pmu);
        cbSecurity = findViewById(R.id.cb_security);

        searchView.setQueryHint("Search by Name");
    }

    /**
     * The enabled callback takes over every back press, replacing the default finish with
     * navigation to the dashboard.
     */
    private void handleBackPress() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBackToDashboard();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void loadDataFromDatabase() {
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();

        sa05details = dataSources.getSA05Details();
        // Only a head user (flag "1") keeps the profile filter panel.
        if (!isDesignationOne(sa05details.getDesignation_IsHead())) {
            ll_filter_container.setVisibility(View.GONE);
        }

        panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();
        workingProfileList = dataSources.getWorkingProfileList();

        dataSources.close();

        // A non-empty cache goes to updateRecyclerView, which re-reads the same table; an empty or
        // null cache triggers a server download.
        if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
            updateRecyclerView();
        } else {
            fetchEmployeeDataFromServer();
        }
    }

    /**
     * True only for the exact string "1"; null, "0" or "1 " give false.
     */
    private boolean isDesignationOne(String designationIsHead) {
        return "1".equals(designationIsHead);
    }

    /**
     * Shows a non-cancellable progress dialog, requests the list with argument "1", and on a
     * successful body stores it and chains to the photo request. A failed response, a null body or
     * a network failure shows the empty state.
     */
    private void fetchEmployeeDataFromServer() {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText("Please wait..!!");
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        RetrofitInterface retrofitInterface =
                ApiClass.getClient().create(RetrofitInterface.class);

        Call<List<PanchayatEmployee>> call = retrofitInterface.getEmployeeList("1");

        call.enqueue(new Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(@NonNull Call<List<PanchayatEmployee>> call,
                                   @NonNull Response<List<PanchayatEmployee>> response) {

                if (response.isSuccessful() && response.body() != null) {
                    panchayatEmployeeList = response.body();
                    // Rows are saved before the photo request starts, because that request's
                    // callback rebuilds the list from the database.
                    saveEmployeeDataToDatabase(panchayatEmployeeList);
                    getMasterDataUsingRetrofit();
                } else {
                    showDataNotFound();
                }

                if (pd != null) {
                    pd.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PanchayatEmployee>> call,
                                  @NonNull Throwable t) {

                if (pd != null) {
                    pd.dismissWithAnimation();
                }

                showDataNotFound();
            }
        });
    }

    /**
     * Replaces the employee table with cleaned server rows. Rows that are null, have a blank
     * Designation_Id, or whose Designation_Id does not split into exactly two parts are skipped. A
     * head user stores every remaining row; anyone else stores only rows whose person id equals
     * their own.
     */
    private void saveEmployeeDataToDatabase(List<PanchayatEmployee> employeeList) {
        DataSources dataSources = new DataSources(this);

        try {
            dataSources.open();

            User currentSa05 = dataSources.getSA05Details();
            // The table is cleared first so a refresh replaces rows rather than appending; if
            // every row is then skipped, the table stays empty.
            dataSources.delete_tbl_PanchayatEmployee();

            boolean isHeadUser = isDesignationOne(currentSa05.getDesignation_IsHead());

            String currentPersonId = String.valueOf(currentSa05.getPerson_Id());

            for (PanchayatEmployee employee : employeeList) {
                if (employee == null) {
                    continue;
                }

                if (employee.getDesignation_Id() == null
                        || employee.getDesignation_Id().trim().isEmpty()) {
                    continue;
                }

                // Designation_Id arrives as "<designationId>_<personId>"
                String[] parts = employee.getDesignation_Id().split("_");
                // E.g. "12_345" gives designation "12" and person "345"; "12_34_5" splits into
                // three parts and is skipped.
                if (parts.length != 2) {
                    continue;
                }

                String designationId = parts[0];
                String personId = parts[1];

                employee.setDesignation_Id(designationId);
                employee.setPerson_Id(personId);

                // ProfileVerificationStatus arrives as "<workingProfile>-<verificationStatus>"
                String profileVerificationStatus = employee.getProfileVerificationStatus();
                if (profileVerificationStatus != null && !profileVerificationStatus.trim().isEmpty()) {
                    // E.g. "Outsourced-Verified" gives profile "Outsourced" and status "Verified";
                    // "Outsourced" alone gives status "-"; a lone "-" splits into an empty array,
                    // so both become "-".
                    String[] profileParts = profileVerificationStatus.split("-");

                    String workingProfile = profileParts.length > 0 ? profileParts[0].trim() : "-";
                    String verificationStatus = profileParts.length > 1 ? profileParts[1].trim() : "-";

                    employee.setWorkingProfile(workingProfile);
                    employee.setProfileVerificationStatus(verificationStatus);
                } else {
                    // A blank combined value leaves the profile empty, so the row disappears
                    // whenever any profile box is checked.
                    employee.setWorkingProfile("");
                    employee.setProfileVerificationStatus("");
                }

                // Person ids are compared as strings, ignoring case.
                if (isHeadUser || currentPersonId.equalsIgnoreCase(personId)) {
                    dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(employee);
                }
            }
        } finally {
            // The finally closes the database even if an insert throws midway.
            dataSources.close();
        }
    }

    /**
     * Always re-reads the user and rows from the database rather than trusting the in-memory list,
     * so it shows exactly what saveEmployeeDataToDatabase stored. The adapter and layout manager
     * are created once with a copy of the list; later calls only refilter with the current search
     * and profile choices.
     */
    private void updateRecyclerView() {
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();

        sa05details = dataSources.getSA05Details();
        panchayatEmployeeList = dataSources.getListOf_tbl_PanchayatEmployee();

        dataSources.close();

        if (panchayatEmployeeList != null && !panchayatEmployeeList.isEmpty()) {
            llDataNotFound.setVisibility(View.GONE);
            recyclerViewForAdmin.setVisibility(View.VISIBLE);

            if (adapterForAdmin == null) {
                adapterForAdmin = new AdapterForAdminUpdesco(
                        AdminPersonsUpdescoActivity.this,
                        new ArrayList<>(panchayatEmployeeList)
                );

                recyclerViewForAdmin.setLayoutManager(
                        new LinearLayoutManager(AdminPersonsUpdescoActivity.this)
                );
                recyclerViewForAdmin.setAdapter(adapterForAdmin);
            }
            applyFilters();
        } else {
            showDataNotFound();
        }
    }

    /**
     * Sends the stored access token, the user's person id, "0" and the head flag. Photos are
     * stored only for a non-empty successful body, but the list is rebuilt on every outcome, so
     * employees still appear when this request fails.
     */
    private void getMasterDataUsingRetrofit() {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText("Please wait..!!");
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        SharedPreferences accessTokenPref =
                getSharedPreferences("DeviceID", Context.MODE_PRIVATE);

        // Reads key "AccessToken" from the "DeviceID" preferences, falling back to "" when absent.
        String accessToken = accessTokenPref.getString("AccessToken", "");

        RetrofitInterface retrofitInterface =
                ApiClass.getClient().create(RetrofitInterface.class);

        Call<List<PersonData>> call = retrofitInterface.getPersonData(
                accessToken,
                String.valueOf(sa05details.getPerson_Id()),
                "0",
                String.valueOf(sa05details.getDesignation_IsHead())
        );

        call.enqueue(new Callback<List<PersonData>>() {
            @Override
            public void onResponse(@NonNull Call<List<PersonData>> call,
                                   @NonNull Response<List<PersonData>> response) {

                // Dismisses only a still-visible dialog.
                if (pd != null && pd.isShowing()) {
                    pd.dismissWithAnimation();
                }

                if (response.isSuccessful()
                        && response.body() != null
                        && !response.body().isEmpty()) {
                    handleProfilePhotoResponse(response.body());
                }

                updateRecyclerView();
            }

            @Override
            public void onFailure(@NonNull Call<List<PersonData>> call,
                                  @NonNull Throwable t) {

                if (pd != null && pd.isShowing()) {
                    pd.dismissWithAnimation();
                }

                updateRecyclerView();
            }
        });
    }

    /**
     * Clears both photo tables, then inserts each person's photos into the details table; the
     * photo-taking table gets a copy only when the first insert returns a positive row id. Any
     * exception is printed and yields false.
     */
    private boolean handleProfilePhotoResponse(List<PersonData> personDataList) {
        DataSources dataSource = new DataSources(this);
        try {
            dataSource.open();

            dataSource.delete_tbl_ProfilePhoto();
            dataSource.delete_tbl_ProfilePhotoData();

            for (int i = 0; i < personDataList.size(); i++) {
                PersonData personData = personDataList.get(i);

                if (personData.getProfilePhoto() != null && !personData.getProfilePhoto().isEmpty()) {
                    for (int j = 0; j < personData.getProfilePhoto().size(); j++) {
                        long rowId = dataSource.insert_tbl_ProfilePhotoDetails(
                                (tbl_ProfilePhoto) personData.getProfilePhoto().get(j));
                        if (rowId > 0) {
                            dataSource.insert_tbl_ProfilePhotoTakingData(
                                    (tbl_ProfilePhoto) personData.getProfilePhoto().get(j));
                        }
                    }
                }
            }
            dataSource.close();
            // The result depends only on the first entry, which the caller has checked exists; the
            // caller does not use the value.
            return personDataList.get(0) != null && !personDataList.get(0).getProfilePhoto().isEmpty();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            dataSource.close();
        }
    }

    /**
     * Hides the list, shows the empty panel and toasts the not-found message; used after failed
     * downloads and empty reloads.
     */
    private void showDataNotFound() {
        llDataNotFound.setVisibility(View.VISIBLE);
        recyclerViewForAdmin.setVisibility(View.GONE);
        Toast.makeText(
                AdminPersonsUpdescoActivity.this,
                getResources().getString(R.string.data_not_found),
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Asks before refreshing; on Yes, a missing mobile-data connection shows a toast and stops the
     * spinner without any request.
     */
    private void refreshData() {
        new AlertDialog.Builder(this)
                .setTitle("Do you want to refresh the data?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.cancel();

                    swipeRefreshLayout.setRefreshing(true);

                    if (!AndroidUtils.checkYourMobileDataConnection(this)) {
                        CustomToastUtils.customToastWithImageView(
                                this,
                                R.drawable.ic_internet_connection_not_found,
                                getString(R.string.no_internet_connectivity)
                        );

                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }

                    fetchEmployeeDataFromServer();
                    // The spinner stops as soon as the request is queued, not when it completes;
                    // the fetch's own progress dialog covers the wait.
                    swipeRefreshLayout.setRefreshing(false);
                })
                .setNegativeButton("No", (dialog, which) -> {
                    swipeRefreshLayout.setRefreshing(false);
                    dialog.cancel();
                })
                .setOnCancelListener(dialog -> swipeRefreshLayout.setRefreshing(false))
                .show();
    }

    /**
     * CLEAR_TOP removes any activities above an existing dashboard instance in the task, and
     * finish removes this screen in every case.
     */
    private void navigateBackToDashboard() {
        Intent intent = new Intent(this, DashboardUpdescoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

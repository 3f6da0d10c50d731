/*
 * Shows today's attendance records in a list that can be searched by name. On creation the views
 * are looked up, back handling and the search listener are attached, and then loadAttendanceData
 * reads today's rows from the local data source into two lists. originalAttendanceList keeps the
 * rows as loaded, and each search builds a new list from it. updateUi switches between the list
 * and the not-found panel and creates the adapter only once; later loads and every search result
 * go through the adapter's updateList. Back, from the system or the toolbar up arrow, reopens the
 * attendance dashboard and finishes this screen.
 */
package com.zennelio.samajkalyanup.Updesco;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.View.AdapterForAttendanceUpdescoReport;
import com.zennelio.samajkalyanup.Updesco.View.AttendanceDashBoardUpdescoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DaywiseReportUpdescoActivity extends AppCompatActivity {

    private RecyclerView RV_forAttendanceList;
    private LinearLayout ll_forDataNotFound;
    private LinearLayout ll_forRvList;
    private SearchView searchView;

    /**
     * Rows from the last load, passed to updateUi.
     */
    private final List<tbl_Attendance> tbl_attendanceList = new ArrayList<>();
    /**
     * Unfiltered source for every search, so clearing the query brings back all loaded rows.
     */
    private final List<tbl_Attendance> originalAttendanceList = new ArrayList<>();

    /**
     * Stays null until a load returns at least one row.
     */
    private AdapterForAttendanceUpdescoReport adapterForAttendanceReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywise_report_updesco);

        setupActionBar();
        // Views must be found before setupSearch, which does nothing when searchView is null, and
        // before loading, so that updateUi can toggle the panels.
        findViewByIds();
        setupBackPress();
        setupSearch();

        loadAttendanceData();
    }

    private void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("Daily Attendance Report");
        }
    }

    private void setupBackPress() {
        // Enabled from the start and tied to this activity's lifecycle, so every back press while
        // it is active goes to onBackPressedNew instead of the default finish.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void findViewByIds() {
        RV_forAttendanceList = findViewById(R.id.RV_forAttendanceList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        searchView = findViewById(R.id.search_view);
    }

    private void setupSearch() {
        // If the layout has no search view, no filtering is ever attached.
        if (searchView == null) return;

        searchView.setQueryHint("Search by Name");

        // Submit and every keystroke both filter, so the list narrows while the user types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterAttendanceList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterAttendanceList(newText);
                return true;
            }
        });
    }

    private void loadAttendanceData() {

        DataSources ds = new DataSources(getApplicationContext());

        try {
            // Day, month and four-digit year with no separators, formatted in the device locale;
            // this string is the key the data source is queried with.
            String todayDate = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date());

            ds.open();

            List<tbl_Attendance> dailyAttendanceReport = ds.getDailyAttendanceReport(todayDate);

            // Both lists are cleared first so that a reload does not duplicate rows.
            tbl_attendanceList.clear();
            originalAttendanceList.clear();

            // A null or empty result leaves both lists empty, so updateUi shows the not-found
            // panel and a toast.
            if (dailyAttendanceReport != null && !dailyAttendanceReport.isEmpty()) {
                tbl_attendanceList.addAll(dailyAttendanceReport);
                originalAttendanceList.addAll(dailyAttendanceReport);
            }

            updateUi(tbl_attendanceList);

        } catch (Exception e) {
            // Any failure, including in open, ends in the empty state instead of crashing; the
            // finally block still closes the data source.
            e.printStackTrace();
            updateUi(new ArrayList<>());
        } finally {
            ds.close();
        }
    }

    private void filterAttendanceList(String query) {
        // Trimming and lowercasing with Locale.ROOT makes the match case-insensitive on any device
        // locale. For example, " Ram " becomes "ram" and matches a name "Ramesh", which is lowered
        // to "ramesh".
        String filterQuery = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<tbl_Attendance> filteredList = new ArrayList<>();

        // An empty or all-space query restores every loaded row.
        if (filterQuery.isEmpty()) {
            filteredList.addAll(originalAttendanceList);
        } else {
            for (tbl_Attendance item : originalAttendanceList) {
                if (item == null) continue;

                // A missing name becomes "", which never contains a non-empty query, so such rows
                // drop out of any real search.
                String name = item.getPersonName() == null ? "" : item.getPersonName().trim().toLowerCase(Locale.ROOT);

                if (name.contains(filterQuery)) {
                    filteredList.add(item);
                }
            }
        }

        // With no data loaded the adapter is null and searching has no effect; an empty match list
        // is shown as an empty list, not as the not-found panel.
        if (adapterForAttendanceReport != null) {
            adapterForAttendanceReport.updateList(filteredList);
        }
    }

    private void updateUi(List<tbl_Attendance> dailyAttendanceList) {
        if (dailyAttendanceList != null && !dailyAttendanceList.isEmpty()) {
            if (ll_forDataNotFound != null) ll_forDataNotFound.setVisibility(View.GONE);
            if (ll_forRvList != null) ll_forRvList.setVisibility(View.VISIBLE);

            if (adapterForAttendanceReport == null) {
                // The adapter gets a copy, so later clears of tbl_attendanceList do not change
                // what it holds.
                adapterForAttendanceReport = new AdapterForAttendanceUpdescoReport(
                        DaywiseReportUpdescoActivity.this,
                        new ArrayList<>(dailyAttendanceList)
                );

                if (RV_forAttendanceList != null) {
                    RV_forAttendanceList.setLayoutManager(new LinearLayoutManager(DaywiseReportUpdescoActivity.this));
                    RV_forAttendanceList.setHasFixedSize(true);
                    RV_forAttendanceList.setAdapter(adapterForAttendanceReport);
                }
            } else {
                // Later non-empty loads reuse the adapter.
                adapterForAttendanceReport.updateList(dailyAttendanceList);
            }

        } else {
            if (ll_forRvList != null) ll_forRvList.setVisibility(View.GONE);
            if (ll_forDataNotFound != null) ll_forDataNotFound.setVisibility(View.VISIBLE);

            Toast.makeText(DaywiseReportUpdescoActivity.this, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackPressedNew() {
        Intent intent = new Intent(DaywiseReportUpdescoActivity.this, AttendanceDashBoardUpdescoActivity.class);
        // CLEAR_TOP removes any screens above an existing dashboard in the task, and finish then
        // removes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the dispatcher, so it runs the same callback as the system
            // back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

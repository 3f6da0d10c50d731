/*
 * Shows the signed-in user's complaints (grievances) in a list, with an empty-state panel when
 * there are none. onCreate reads the user record and the cached complaints from local storage,
 * then either fetches fresh data from the server or, when offline, shows the cache right away. The
 * server callback replaces the whole cached table with the response and lists it. On failure it
 * falls back to the cache. Back and Up both return to the complaint-and-feedback screen instead of
 * popping the stack.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.ViewMyComplainAdapter;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

public class ViewComplaintActivity extends AppCompatActivity {
    RecyclerView rv_ComplainList;
    LinearLayout ll_dataNotFound;
    /**
     * Cached complaints read in onCreate; the offline path and the network-failure callback both
     * display this list.
     */
    List<tbl_Grievance> complaintList;
    String district_Id;
    User Sa05details;
    /**
     * Filled from local storage at startup; the three place names stay null when no user record
     * exists.
     */
    String UserLoginPersonName, UserDesigName, disName, BlockName, GrampanchayatName;
    /**
     * Progress dialog shared with the async callbacks, which dismiss it whichever way the request
     * ends.
     */
    SweetAlertDialog sweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complaint);
        try {
            // Inset handling on Android 14 and newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Get the action bar size to properly apply padding
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    // Falls back to -1 when the theme value has no dimension, so a negative top
                    // padding would be applied.
                    int actionBarSize = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    
                    // Apply padding to avoid overlap with the action bar
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    // Pushes content below the action bar, because from Android 14 the layout can
                    // extend under it.
                    rootLayout.setPadding(0, actionBarSize, 0, 0);
                }

                // Set up window insets listener to properly handle system insets
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((view, insets) -> {
                    // Handle bottom navigation bar padding
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    // Only the bottom padding is replaced, so the action-bar top padding set above
                    // survives each inset pass.
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), 
                            view.getPaddingRight(), bottomInset);
                    
                    // Consuming the insets stops them from being applied again by child views.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // getSupportActionBar() is dereferenced directly, so the activity theme must supply an
        // action bar.
        getSupportActionBar().setTitle(getResources().getString(R.string.view_complain_status));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound here, before any path below calls showComplaintList.
        FindViewByIds();
        try {
            DataSources dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();

            // Without a user record, the person id sent to the server later stays null.
            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            complaintList = dataSources.getList_ofGrievanceDetails();

            // When online, the cached list is not shown. The list appears after the server
            // call refreshes the cache, or from the cache if that call fails.
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                GettingComplainListData();
            } else {
                CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                showComplaintList(complaintList);
            }
            // Runs right after the request is enqueued; the callback opens its own DataSources
            // instead of reusing this one.
            dataSources.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GettingComplainListData() {
        sweetAlertDialog = new SweetAlertDialog(ViewComplaintActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        // Only userPerson_Id is sent with the request; the other ids are filled in but not passed
        // on.
        String UserType_Id = null, userPerson_Id = null, Designation_Id = null, Panchayat_Id = null;

        if (Sa05details != null) {
            UserType_Id = String.valueOf(Sa05details.getUserType_Id());
            userPerson_Id = String.valueOf(Sa05details.getPerson_Id());
            Designation_Id = String.valueOf(Sa05details.getDesignation_Id());
            Panchayat_Id = String.valueOf(Sa05details.getPanchayat_Id());

        }
        SharedPreferences prefs = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = prefs.getString("DeviceID", "-1");
        String AccessToken = prefs.getString("AccessToken", "0");


        CallWebApi.urlForFile = CallWebApi.server("https://api-host.example/");
        CallWebApi.url = CallWebApi.server("https://api-host.example/api/");
        // The request carries the stored access token (default "0" when none is saved) and the
        // person id.
        retrofit2.Call<List<tbl_Grievance>> call2 = ApiClass.getClient().create(RetrofitInterface.class).GetListForComplain(AccessToken, userPerson_Id);
        call2.enqueue(new retrofit2.Callback<List<tbl_Grievance>>() {
            @Override
            public void onResponse(retrofit2.Call<List<tbl_Grievance>> call, retrofit2.Response<List<tbl_Grievance>> response) {
                // A null body goes to the not-found branch. A non-null empty list comes through
                // here instead.
                if (response != null && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    List<tbl_Grievance> complaintList = response.body();

                    DataSources dataSources = new DataSources(getApplicationContext());
                    dataSources.open();
                    // Clears the table before inserting, so the cache afterwards holds exactly the
                    // server's list.
                    dataSources.delete_tbl_Grievance();
                    long returnID = 0;
                    for (int i = 0; i < complaintList.size(); i++) {
                        // Only the id of the last insert is kept. If the last row fails, nothing
                        // is shown even when earlier rows were saved.
                        returnID = dataSources.insert_tbl_GrievanceData(complaintList.get(i));
                    }

                    // With an empty response the loop never runs, returnID stays 0, the list is
                    // not drawn and the screen stays blank.
                    if (returnID > 0) {
                        showComplaintList(complaintList);
                    }
                    dataSources.close();
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The server gave no usable body, so the panel is shown while the RecyclerView
                    // keeps its layout visibility.
                    ll_dataNotFound.setVisibility(View.VISIBLE);
                    Toast.makeText(ViewComplaintActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }

            // On failure the dialog is closed, the cached list or the empty state is shown, and a
            // message is displayed.
            @Override
            public void onFailure(retrofit2.Call<List<tbl_Grievance>> call, Throwable t) {
                String msg = t.getMessage();
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // Uses the field list loaded in onCreate, not the shadowed local from onResponse,
                // so this shows the cache as it was before the request.
                showComplaintList(complaintList);
                // Shows the exception's message when it has one, otherwise the generic not-found
                // text.
                Toast.makeText(ViewComplaintActivity.this, "" + (msg != null ? msg : getResources().getString(R.string.data_not_found)), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /** Lists the given complaints, or shows the not-found panel when there are none. */
    private void showComplaintList(List<tbl_Grievance> complaintList) {
        // A null list and an empty list are handled alike and both give the not-found panel.
        if (complaintList != null && !complaintList.isEmpty()) {
            ll_dataNotFound.setVisibility(View.GONE);
            rv_ComplainList.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on each call, so a later call fully
            // replaces what was shown.
            ViewMyComplainAdapter mAdapter = new ViewMyComplainAdapter(ViewComplaintActivity.this, complaintList);
            rv_ComplainList.setLayoutManager(new LinearLayoutManager(ViewComplaintActivity.this));
            rv_ComplainList.setHasFixedSize(false);
            rv_ComplainList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            ll_dataNotFound.setVisibility(View.VISIBLE);
            rv_ComplainList.setVisibility(View.GONE);
        }
    }

    private void FindViewByIds() {
        rv_ComplainList = findViewById(R.id.rv_ComplainList);
        ll_dataNotFound = findViewById(R.id.ll_dataNotFound);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through the overridden onBackPressed, so it returns to the same screen
        // as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Still calls super after navigating, even though this activity has already finished.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Navigate back to ComplainAndFeedbackActivity
        Intent intent = new Intent(this, ComplainAndFeedbackActivity.class);
        // CLEAR_TOP reuses an existing ComplainAndFeedbackActivity in the task and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing here keeps this screen from staying behind the one just started.
        finish();
    }
}

/*
 * Fetches the leave list for the user's office from the server and shows it in a RecyclerView,
 * sending the user to DashboardActivity when there is no connection or no data. onCreate loads the
 * trainee record from DataSources first, because its office ID is the request argument and its
 * office and trainee IDs are handed to the adapter. GetApproveDAta shows a progress dialog,
 * enqueues an asynchronous Retrofit call and dismisses the dialog in every callback branch. The
 * back key and toolbar arrow lead to LeaveAdminDashBoard instead.
 */
package com.zennelio.samajkalyanup.Leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Adapter.AdapterForStaffLeaveReport;
import com.zennelio.samajkalyanup.Leave.Entity.LeaveApprove;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StaffLeaveReportActivity extends AppCompatActivity {

    RecyclerView RV_forLeaveReport;
    List<LeaveApprove> leaveApproveList = new ArrayList<>();
    LinearLayout ll_main_rv_;
    Trainee Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leave_report);
        // Unlike the other leave screens, the action bar is null-checked here, so a theme without
        // one does not crash this setup.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.staff_leave_report));
        }

        // Views have to be bound before the network call, because its response callback writes
        // straight into RV_forLeaveReport.
        ids();

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // Sa05details must be set before GetApproveDAta runs, because the request and the adapter
        // both read its office ID and trainee ID.
        Sa05details = dataSources.getTraineeDetails();
        dataSources.close();

        // The connectivity check happens before any request. Without a connection no call is made,
        // and a non-cancelable dialog returns to DashboardActivity.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {

            GetApproveDAta();

        } else {

            // go back to dashboard because no internet connection
            final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setCustomImage(R.drawable.sad_face);
            dialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            dialog
                    .setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Both no-data dialogs in this file route their button to DashboardActivity, while the
            // back key goes to LeaveAdminDashBoard.
            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(StaffLeaveReportActivity.this, DashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });

        }

    }

    /**
     * Runs a single request. Each of the response, error-status and failure paths closes the
     * progress dialog before showing anything else, so the user is never left on the spinner.
     */
    private void GetApproveDAta() {

        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("Please Wait ");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog cannot be dismissed by the user, so the screen stays blocked until a
        // callback closes it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        Retrofit retrofit = ApiClass.getRetrofitInstance(this);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // The office ID from the locally stored trainee record selects which leave records the
        // server returns.
        Call<List<LeaveApprove>> call = retrofitInterface.GetLeavePrincipal(Sa05details.getOffice_ID());

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, which is why they can touch views directly.
        call.enqueue(new Callback<List<LeaveApprove>>() {
            @Override
            public void onResponse(Call<List<LeaveApprove>> call, Response<List<LeaveApprove>> response) {

                // Only an HTTP 200 with a parsed body counts as success. Any other status, or a
                // 200 with no body, goes to the no-data dialog below.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    leaveApproveList = response.body();
                    // A successful response with an empty list only dismisses the progress dialog.
                    // The RecyclerView gets no adapter and no dialog is shown.
                    if (leaveApproveList != null && leaveApproveList.size() > 0) {
                        List<LeaveApprove> list = leaveApproveList;
                        String office_id = Sa05details.getOffice_ID();
                        String traineeid = Sa05details.getTraineeID();
                        // The adapter receives the office and trainee IDs as well as the rows, so
                        // each row has the logged-in user's context.
                        AdapterForStaffLeaveReport adapterForStaffLeaveReport = new AdapterForStaffLeaveReport(StaffLeaveReportActivity.this, list, office_id, traineeid);
                        RV_forLeaveReport.setHasFixedSize(true);
                        RV_forLeaveReport.setLayoutManager(new LinearLayoutManager(StaffLeaveReportActivity.this));
                        RV_forLeaveReport.setAdapter(adapterForStaffLeaveReport);
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    // go back to dashboard because data is not available
                    final SweetAlertDialog dialog = new SweetAlertDialog(StaffLeaveReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    dialog.setCustomImage(R.drawable.sad_face);
                    dialog.setTitleText("डाटा नहीं मिला ..!!");
                    dialog
                            .setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(StaffLeaveReportActivity.this, DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<List<LeaveApprove>> call, Throwable t) {
                // A network or parsing failure is reported with the same no-data dialog as a bad
                // status code, so the user cannot tell the two apart.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }

                // go back to dashboard because the request failed
                final SweetAlertDialog dialog = new SweetAlertDialog(StaffLeaveReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.sad_face);
                dialog.setTitleText("डाटा नहीं मिला ..!!");
                dialog
                        .setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(StaffLeaveReportActivity.this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only defers to the default, so no extra menu items are added to the toolbar.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow shares the back key's handling, and super still produces the return
        // value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // This overrides default back handling. It always opens LeaveAdminDashBoard with CLEAR_TOP
        // and NEW_TASK and then finishes, whatever screen opened this one.
        Intent intent = new Intent(this, LeaveAdminDashBoard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void ids() {
        ll_main_rv_ = findViewById(R.id.ll_main_rv_);
        RV_forLeaveReport = findViewById(R.id.RV_forLeaveReport);
    }

}

/*
 * Loads the staff leave records for the signed-in trainee's office from the server and lists them.
 * onCreate reads the trainee details from the local store. When the mobile data check passes it
 * calls GetApproveDAta; otherwise a dialog that cannot be dismissed sends the user to
 * DashboardRatideviActivity. GetApproveDAta shows a progress dialog and enqueues the
 * GetLeavePrincipal request keyed by the office ID. A 200 response with a body is bound to the
 * RecyclerView; any other response, or a failure, replaces the progress dialog with a not-found
 * dialog leading to the same dashboard. Back and Up go to LeaveAdminRatiDeviDashBoard instead.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Entity.LeaveApprove;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForStaffLeaveReportRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffLeaveReportRatideviActivity extends AppCompatActivity {
    RecyclerView RV_forLeaveReport;
    /**
     * Loaded in onCreate before GetApproveDAta runs; its office ID keys the request, and its
     * office and trainee IDs are passed to the adapter.
     */
    Trainee Sa05details;
    LinearLayout ll_main_rv_;

    /**
     * Starts empty and is replaced wholesale by the response body, not appended to.
     */
    List<LeaveApprove> leaveApproveList = new ArrayList<>();

    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leave_report_ratidevi);
        // The action bar is set up only when one exists, so a theme without an action bar skips
        // this block.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.staff_leave_report));
        }

        // Views are looked up before the network call, whose callback writes to RV_forLeaveReport.
        ids();
        DataSources dataSources = new DataSources(StaffLeaveReportRatideviActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        // The store is closed right after the read; Sa05details stays usable as a plain object
        // afterwards.
        dataSources.close();
        // The request is sent only when the connection check passes; otherwise no call is made and
        // the user can only go back to the dashboard.
        if (AndroidUtils.checkYourMobileDataConnection(StaffLeaveReportRatideviActivity.this)) {
            GetApproveDAta();
        } else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StaffLeaveReportRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
            sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent intent = new Intent(StaffLeaveReportRatideviActivity.this, DashboardRatideviActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }


    }

    /**
     * Sends the leave request asynchronously and swaps the progress dialog for either the filled
     * list or an error dialog; requires Sa05details to be loaded first.
     */
    private void GetApproveDAta() {

        // This local is captured by both callbacks, so whichever callback runs can dismiss the
        // same progress dialog.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("Please Wait ");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the callbacks may touch views directly.
        ApiClass.getRetrofitInstance(StaffLeaveReportRatideviActivity.this).create(RetrofitInterface.class).GetLeavePrincipal(Sa05details.getOffice_ID()).enqueue(new Callback<List<LeaveApprove>>() {
            @Override
            public void onResponse(Call<List<LeaveApprove>> call, Response<List<LeaveApprove>> response) {
                // Success means exactly code 200 with a non-null body; a 204, 404 or 500 takes the
                // not-found branch.
                if (response.code() == 200&&response.body()!=null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    leaveApproveList=response.body();
                    // A 200 response with an empty list closes the progress dialog and binds
                    // nothing, leaving the screen blank with no dialog.
                    if (leaveApproveList != null&&leaveApproveList.size()>0) {
                        AdapterForStaffLeaveReportRatiDevi adapterForStaffLeaveReport = new AdapterForStaffLeaveReportRatiDevi(StaffLeaveReportRatideviActivity.this, leaveApproveList, Sa05details.getOffice_ID(), Sa05details.getTraineeID());
                        RV_forLeaveReport.setHasFixedSize(true);
                        RV_forLeaveReport.setLayoutManager(new LinearLayoutManager(StaffLeaveReportRatideviActivity.this));
                        RV_forLeaveReport.setAdapter(adapterForStaffLeaveReport);
                    }

                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // This new local shadows the progress dialog's name inside the callback; the
                    // progress dialog was already dismissed just above.
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StaffLeaveReportRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");

                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    // Confirming sends the user to DashboardRatideviActivity, the same target as
                    // the no-connection dialog.
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            Intent intent = new Intent(StaffLeaveReportRatideviActivity.this, DashboardRatideviActivity.class);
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
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StaffLeaveReportRatideviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");

                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent intent = new Intent(StaffLeaveReportRatideviActivity.this, DashboardRatideviActivity.class);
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
        // Defers to the default; no menu items are inflated for this screen.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow is routed through onBackPressed so Up and Back lead to the same screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back lands on LeaveAdminRatiDeviDashBoard, whereas the error dialogs in this class lead
        // to DashboardRatideviActivity.
        Intent intent = new Intent(StaffLeaveReportRatideviActivity.this, LeaveAdminRatiDeviDashBoard.class);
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

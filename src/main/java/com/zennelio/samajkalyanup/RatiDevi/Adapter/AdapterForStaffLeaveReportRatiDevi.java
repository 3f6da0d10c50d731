/*
 * Lists leave applications as rows that each offer approve, reject and btn_ford actions, and sends
 * the chosen action to the server. Approve and btn_ford call syncLeaveData directly with status
 * "2" or "4". Reject first builds a remark dialog in customAlertForRemark, then forRejection wires
 * that dialog's button so that a non-empty reason is sent with status "3". Those two methods share
 * the dialog and its input fields as adapter fields, so the dialog must be built before its button
 * is wired. syncLeaveData wraps the action in a one-element L04_LeaveApplication list, and
 * SavingDataForProfileCreation posts it with Retrofit. On success it returns to the dashboard and
 * finishes the activity.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.LeaveApprove;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.DashboardRatideviActivity;
import com.zennelio.samajkalyanup.RatiDevi.StaffLeaveReportRatideviActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;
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

public class AdapterForStaffLeaveReportRatiDevi extends RecyclerView.Adapter<AdapterForStaffLeaveReportRatiDevi.ViewHolder> {

    /**
     * Typed as the concrete activity rather than Context, because the save callback calls finish()
     * on it.
     */
    StaffLeaveReportRatideviActivity context;

    List<LeaveApprove> leaveApplicationList;

    /**
     * These four dialog fields are replaced on every reject tap, so they always refer to the most
     * recently built remark dialog.
     */
    AlertDialog.Builder alertDialog;

    AlertDialog showalert;

    TextInputEditText et_reason;

    AppCompatButton btn_for_reason;

    /**
     * Copied into every submitted record, as the office ID and as the action-by value.
     */
    String OfficeID,Traineeid;

    /**
     * Stores the list without copying it; row positions index straight into it.
     */
    public AdapterForStaffLeaveReportRatiDevi(StaffLeaveReportRatideviActivity context, List<LeaveApprove> leaveApplicationList, String officeID, String traineeid) {
        this.context = context;
        this.leaveApplicationList = leaveApplicationList;
        this.OfficeID = officeID;
        this.Traineeid = traineeid;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_leave_sataus_ratidevi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (leaveApplicationList != null && leaveApplicationList.size() > 0) {
            /* Serial Number*/
            if (leaveApplicationList != null && leaveApplicationList.size() > 0) {
                // The serial number is 1-based, so position 0 shows "1. " and position 4 shows "5.
                // ".
                holder.tv_leave_status_RefNo.setText(position + 1 + ". ");
            } else {
                holder.tv_leave_status_RefNo.setText(context.getResources().getString(R.string.NA));
            }
// Employee Name
            if (leaveApplicationList.get(position).getEmployeeName() != null && !leaveApplicationList.get(position).getEmployeeName().equalsIgnoreCase("")) {
                holder.tv_leave_status_EmployName.setText(leaveApplicationList.get(position).getEmployeeName());
            } else {
                holder.tv_leave_status_EmployName.setText(context.getResources().getString(R.string.NA));

            }
            // Today's date in Asia/Kolkata, in the same dd/MM/yyyy pattern used for comparing
            // stored dates. It is computed again on every bind.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
            df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentDate = df.format(new Date());

// From Date
            if (leaveApplicationList.get(position).getLeaveFrom() != null && !leaveApplicationList.get(position).getLeaveFrom().equalsIgnoreCase("")) {
                // A date that already equals today's dd/MM/yyyy string is shown unchanged; any
                // other value goes through DateTimeNormalization.changeDateFormat.
                if (leaveApplicationList.get(position).getLeaveFrom().equalsIgnoreCase(currentDate)) {
                    holder.tv_leave_status_from_date.setText(leaveApplicationList.get(position).getLeaveFrom());
                } else {
                    holder.tv_leave_status_from_date.setText(DateTimeNormalization.changeDateFormat(leaveApplicationList.get(position).getLeaveFrom()));
                }
            } else {
                holder.tv_leave_status_from_date.setText(context.getResources().getString(R.string.NA));

            }
// To Date
            if (leaveApplicationList.get(position).getLeaveTo() != null && !leaveApplicationList.get(position).getLeaveTo().equalsIgnoreCase("")) {
                if (leaveApplicationList.get(position).getLeaveTo().equalsIgnoreCase(currentDate)) {
                    holder.tv_leave_status_to_date.setText(leaveApplicationList.get(position).getLeaveTo());
                } else {
                    holder.tv_leave_status_to_date.setText(DateTimeNormalization.changeDateFormat(leaveApplicationList.get(position).getLeaveTo()));
                }
            } else {
                holder.tv_leave_status_to_date.setText(context.getResources().getString(R.string.NA));

            }
            // Leave type is set only when it is present; no "N/A" fallback is written here.
            if (leaveApplicationList.get(position).getLeaveType() != null && !leaveApplicationList.get(position).getLeaveType().equalsIgnoreCase("")) {
                holder.tv_leave_status_leave_types.setText(leaveApplicationList.get(position).getLeaveType());
            }
            if (leaveApplicationList.get(position).getLeaveAppliedOn() != null && !leaveApplicationList.get(position).getLeaveAppliedOn().equalsIgnoreCase("")) {

                // The part before the first space is the date, which is compared with today. A
                // non-matching value is passed to changeDateFormat whole, including any time part.
                if (leaveApplicationList.get(position).getLeaveAppliedOn().split(" ")[0] != null) {
                    String date = (leaveApplicationList.get(position).getLeaveAppliedOn().split(" ")[0]);
                    if (date != null && date.equalsIgnoreCase(currentDate)) {
                        holder.tv_leave_status_applied_on.setText(date);
                    } else {
                        holder.tv_leave_status_applied_on.setText(DateTimeNormalization.changeDateFormat(leaveApplicationList.get(position).getLeaveAppliedOn()));
                    }
                }
            } else {
                holder.tv_leave_status_applied_on.setText(context.getResources().getString(R.string.NA));

            }

            // The position is read from the holder when the click happens, not captured at bind
            // time, so it follows the row if the list shifts. Connectivity is checked here and
            // again inside syncLeaveData.
            holder.btn_approve.setOnClickListener(view -> {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    syncLeaveData(holder.getAdapterPosition(), "2", "");
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            });


            // Same path as approve, but sends status "4".
            holder.btn_ford.setOnClickListener(view -> {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    syncLeaveData(holder.getAdapterPosition(), "4", "");
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            });
            // Builds a fresh remark dialog, which fills et_reason, btn_for_reason and showalert,
            // then wires that dialog's button for this row's current position.
            holder.btn_reject.setOnClickListener(view -> {
                customAlertForRemark(context);
                showalert.show();


                forRejection(holder.getAdapterPosition());
            });

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Needs customAlertForRemark to have run first, since it uses the button and field that method
     * creates. An empty reason leaves the dialog open and puts an error on the field.
     */
    private void forRejection(int adapterPosition) {

        btn_for_reason.setOnClickListener(view -> {
            if (et_reason != null && !et_reason.getText().toString().equalsIgnoreCase("")) {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    // The dialog is dismissed before the request is sent, so the progress dialog
                    // from the save step is not stacked behind it.
                    showalert.dismiss();
                    syncLeaveData(adapterPosition, "3", et_reason.getText().toString());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            } else {
                et_reason.requestFocus();
                et_reason.setError(context.getResources().getString(R.string.fill_reason));
            }
        });

    }

    // For Remark To reject Button
    private void customAlertForRemark(Context context) {
        // A new builder and layout are made on each call; the two views are stored in fields so
        // forRejection can reach them.
        alertDialog = new AlertDialog.Builder(context);
        View customLayout = View.inflate(context, R.layout.layout_for_leave_remark, null);

        btn_for_reason = customLayout.findViewById(R.id.btn_for_reason);
        et_reason = customLayout.findViewById(R.id.et_reason);


        alertDialog.setView(customLayout);
        alertDialog.create();
        // show() both creates and displays the dialog; the returned dialog is kept so forRejection
        // can dismiss it.
        showalert = alertDialog.show();
    }

    /**
     * Builds one L04_LeaveApplication from the row at adapterPosition. It carries the action
     * status, the timestamp in Asia/Kolkata and the reason, which is empty for approve and
     * btn_ford.
     */
    private void syncLeaveData(int adapterPosition, String statusid, String reason) {
        // HH is the 0–23 hour field, so a time just after midnight is written with 00, e.g.
        // 00:05:00.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String currentDate = df.format(new Date());
        L04_LeaveApplication leaveApplication = new L04_LeaveApplication();
        leaveApplication.setLeaveApplication_OfficeID(OfficeID);
        // The leave ID comes from the list element at the position passed in, so that position
        // must still be a valid index into leaveApplicationList.
        leaveApplication.setLeaveApplication_ID(leaveApplicationList.get(adapterPosition).getLeave_ID());
        leaveApplication.setLeaveApplication_StatusID(statusid);
        leaveApplication.setLeaveApplication_ActionDate(currentDate);
        leaveApplication.setLeaveApplication_ActionBy(Traineeid);
        leaveApplication.setLeaveApplication_RejectionReason(reason);
        List<L04_LeaveApplication> list = new ArrayList<>();
        list.add(leaveApplication);
        // If there is no connection, a non-cancellable dialog is shown instead and nothing is
        // sent.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SavingDataForProfileCreation(list);
        } else {
            SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            errorDialog.setCustomImage(R.drawable.sad_face);
            errorDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.show();
            errorDialog.setConfirmButton("ठीक है", Dialog -> {
                errorDialog.dismissWithAnimation();

            });
        }

    }

    /**
     * Shows a non-cancellable progress dialog until a callback closes it. The access token is read
     * with "0" as its default when missing, and the base URL with null as its default. The stored
     * URL is copied into CallWebApi.url before the Retrofit client is built.
     */
    private void SavingDataForProfileCreation(List<L04_LeaveApplication> list) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText("Please Wait ");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("AccessToken", "0");
        SharedPreferences sp = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String url = sp.getString("URL", null);
        CallWebApi.url = url;
        RetrofitInterface mApiService = ApiClass.getClient(context).create(RetrofitInterface.class);
        // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so they can update dialogs and show toasts.
        Call<List<L04_LeaveApplication>> mService = mApiService.saveApproveLeave(token, list);
        mService.enqueue(new Callback<List<L04_LeaveApplication>>() {
            @Override
            public void onResponse(Call<List<L04_LeaveApplication>> call, Response<List<L04_LeaveApplication>> response) {
                // Success requires HTTP 200, a body, and a first element whose result string
                // equals "Success", ignoring case. On success the dashboard opens with CLEAR_TOP
                // and this activity finishes. Any other result on a 200 response closes the
                // progress dialog and shows the result.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Only the first element of the response list is examined for the result
                    // string.
                    List<L04_LeaveApplication> list = response.body();
                    if (list != null && list.get(0).getResultString() != null && list.get(0).getResultString().equalsIgnoreCase("Success")) {

                        Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, DashboardRatideviActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        context.finish();
                    } else {
                        // On a 200 response that is not "Success", the server's result string is
                        // shown after an error prefix, and the activity stays open.
                        Toast.makeText(context, "त्रुटि : " + list.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The showing check lets this path run safely when the dialog has already been
                    // closed.
                    if (sweetAlertDialog != null) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<L04_LeaveApplication>> call, Throwable t) {
                // On a network failure the progress dialog is closed and the error is shown.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(context, "त्रुटि : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        // Row count equals the list size; each position maps one-to-one to a list element.
        return leaveApplicationList.size();
    }


    /**
     * Looks up the six text views and three action buttons once per inflated row; onBindViewHolder
     * sets their text and click listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_leave_status_from_date;
        TextView tv_leave_status_to_date;
        TextView tv_leave_status_leave_types;
        TextView tv_leave_status_applied_on;
        TextView tv_leave_status_RefNo;
        TextView tv_leave_status_EmployName;
        Button btn_approve, btn_reject, btn_ford;


        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            tv_leave_status_RefNo = itemView.findViewById(R.id.tv_leave_status_RefNo);

            tv_leave_status_EmployName = itemView.findViewById(R.id.tv_leave_status_EmployName);

            tv_leave_status_from_date = itemView.findViewById(R.id.tv_leave_status_from_date);

            tv_leave_status_to_date = itemView.findViewById(R.id.tv_leave_status_to_date);

            tv_leave_status_leave_types = itemView.findViewById(R.id.tv_leave_status_leave_types);

            tv_leave_status_applied_on = itemView.findViewById(R.id.tv_leave_status_applied_on);

            btn_approve = itemView.findViewById(R.id.btn_approve);

            btn_reject = itemView.findViewById(R.id.btn_reject);

            btn_ford = itemView.findViewById(R.id.btn_ford);


        }
    }

}

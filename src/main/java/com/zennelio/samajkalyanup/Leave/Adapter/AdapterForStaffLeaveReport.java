/*
 * Shows each LeaveApprove record as a row with its number, employee name, dates and leave type,
 * plus approve, reject and btn_ford buttons. Every button leads to syncLeaveData. That method
 * packs the row's leave ID, a status code, the current Asia/Kolkata time, Traineeid and any reason
 * into one L04_LeaveApplication and posts it through Retrofit in SavingDataForProfileCreation.
 * Reject first opens a remark dialog, and its dialog, button and text field are held in adapter
 * fields shared by all rows. A saved result sends the user back to DashboardActivity and finishes
 * the hosting activity.
 */
package com.zennelio.samajkalyanup.Leave.Adapter;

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
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.LeaveApprove;
import com.zennelio.samajkalyanup.Leave.StaffLeaveReportActivity;
import com.zennelio.samajkalyanup.R;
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

public class AdapterForStaffLeaveReport extends RecyclerView.Adapter<AdapterForStaffLeaveReport.ViewHolder> {
    /**
     * The remark dialog, its text field and its button are set only by customAlertForRemark and
     * read by forRejection. Each reject click replaces all three, so they always refer to the most
     * recently opened dialog.
     */
    AlertDialog showalert;
    StaffLeaveReportActivity context;
    List<LeaveApprove> leaveApplicationList;
    AlertDialog.Builder alertDialog;
    TextInputEditText et_reason;
    AppCompatButton btn_for_reason;
    /**
     * Set once in the constructor and copied into every request: OfficeID as the entity's office
     * and Traineeid as the one who acted.
     */
    String OfficeID, Traineeid;

    /**
     * The list is kept by reference, so getItemCount and every bind read whatever the caller's
     * list holds at that moment.
     */
    public AdapterForStaffLeaveReport(StaffLeaveReportActivity context, List<LeaveApprove> leaveApplicationList, String officeID, String traineeid) {
        this.context = context;
        this.leaveApplicationList = leaveApplicationList;
        OfficeID = officeID;
        Traineeid = traineeid;
    }

    @NonNull
    @Override
    public AdapterForStaffLeaveReport.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself, while the
        // parent still supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_leave_sataus, parent, false);

        return new AdapterForStaffLeaveReport.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AdapterForStaffLeaveReport.ViewHolder holder, final int position) {
        // The whole bind runs only for a non-null, non-empty list; otherwise a "data not found"
        // toast is shown and the row is left untouched.
        if (leaveApplicationList != null && leaveApplicationList.size() > 0) {
            if (leaveApplicationList != null && leaveApplicationList.size() > 0) {
                // Numbering is one-based, so position 0 shows "1. " and position 4 shows "5. ".
                holder.tv_leave_status_RefNo.setText(position + 1 + ". ");

            } else {
                holder.tv_leave_status_RefNo.setText(context.getResources().getString(R.string.NA));

            }
            // A null or empty employee name shows the NA string resource instead.
            if (leaveApplicationList.get(position).getEmployeeName() != null && !leaveApplicationList.get(position).getEmployeeName().equalsIgnoreCase("")) {
                holder.tv_leave_status_EmployName.setText(leaveApplicationList.get(position).getEmployeeName());
            } else {
                holder.tv_leave_status_EmployName.setText(context.getResources().getString(R.string.NA));

            }
            // Builds today's date as dd/MM/yyyy text in Asia/Kolkata, whatever the device zone, so
            // it can be compared as a string with the stored dates below.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            Date date = new Date();
            String currentDate = formatter.format(date);
            // A LeaveFrom whose text equals today's formatted date, ignoring case, is shown
            // unchanged. Any other non-empty value goes through
            // DateTimeNormalization.changeDateFormat, and null or empty shows NA.
            if (leaveApplicationList.get(position).getLeaveFrom() != null && !leaveApplicationList.get(position).getLeaveFrom().equalsIgnoreCase("") && leaveApplicationList.get(position).getLeaveFrom().equalsIgnoreCase(currentDate)) {
                holder.tv_leave_status_from_date.setText(leaveApplicationList.get(position).getLeaveFrom());
            } else if (leaveApplicationList.get(position).getLeaveFrom() != null && !leaveApplicationList.get(position).getLeaveFrom().equalsIgnoreCase("")) {
                holder.tv_leave_status_from_date.setText(DateTimeNormalization.changeDateFormat(leaveApplicationList.get(position).getLeaveFrom()));
            } else {
                holder.tv_leave_status_from_date.setText(context.getResources().getString(R.string.NA));
            }
            // LeaveTo follows the same three-way rule as LeaveFrom: today's text shown as is,
            // other text reformatted, missing shows NA.
            if (leaveApplicationList.get(position).getLeaveTo() != null && !leaveApplicationList.get(position).getLeaveTo().equalsIgnoreCase("") && leaveApplicationList.get(position).getLeaveTo().equalsIgnoreCase(currentDate)) {
                holder.tv_leave_status_to_date.setText(leaveApplicationList.get(position).getLeaveTo());
            } else if (leaveApplicationList.get(position).getLeaveTo() != null && !leaveApplicationList.get(position).getLeaveTo().equalsIgnoreCase("")) {
                holder.tv_leave_status_to_date.setText(DateTimeNormalization.changeDateFormat(leaveApplicationList.get(position).getLeaveTo()));
            } else {
                holder.tv_leave_status_to_date.setText(context.getResources().getString(R.string.NA));
            }

            // Unlike the other fields, a null or empty leave type sets no text at all.
            if (leaveApplicationList.get(position).getLeaveType() != null && !leaveApplicationList.get(position).getLeaveType().equalsIgnoreCase("")) {
                holder.tv_leave_status_leave_types.setText(leaveApplicationList.get(position).getLeaveType());

            }
            // Only the part before the first space is compared with today. For example "T
            // 10:30:00", where T equals today's dd/MM/yyyy text, shows just "T". Any other value
            // is passed whole to changeDateFormat.
            if (leaveApplicationList.get(position).getLeaveAppliedOn() != null && !leaveApplicationList.get(position).getLeaveAppliedOn().equalsIgnoreCase("")) {
                if (leaveApplicationList.get(position).getLeaveAppliedOn().split(" ")[0] != null) {
                    String createdDate = leaveApplicationList.get(position).getLeaveAppliedOn().split(" ")[0];
                    if (createdDate != null && createdDate.equalsIgnoreCase(currentDate)) {
                        holder.tv_leave_status_applied_on.setText(createdDate);

                    } else {
                        holder.tv_leave_status_applied_on.setText(DateTimeNormalization.changeDateFormat(leaveApplicationList.get(position).getLeaveAppliedOn()));

                    }
                }
            } else {
                holder.tv_leave_status_applied_on.setText(context.getResources().getString(R.string.NA));

            }
            // Each listener reads holder.getAdapterPosition() at click time, so it uses the row's
            // current position rather than the one it was bound at. Approve sends status "2" with
            // an empty reason. Without a connection only a toast appears and nothing is sent.
            holder.btn_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {
                        syncLeaveData(holder.getAdapterPosition(), "2", "");
                    } else {
                        Toast.makeText(context, "" + context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

                    }

                }
            });


            // Same flow as approve, but the status sent is "4".
            holder.btn_ford.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {
                        syncLeaveData(holder.getAdapterPosition(), "4", "");
                    } else {
                        Toast.makeText(context, "" + context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

                    }

                }
            });
            // The order matters: customAlertForRemark must run first because it creates the dialog
            // and sets btn_for_reason, which forRejection then wires to this row's position.
            holder.btn_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customAlertForRemark(context);
                    showalert.show();
                    forRejection(holder.getAdapterPosition());

                }
            });

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The handler captures pos, so the reason entered in the dialog is sent for the row whose
     * reject button opened it. A non-empty reason with a connection dismisses the dialog and sends
     * status "3" with that text. An empty reason focuses the field and shows an error, and no
     * connection shows a toast; in both cases the dialog stays open.
     */
    private void forRejection(final int pos) {
        btn_for_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_reason != null && !et_reason.getText().toString().equalsIgnoreCase("")) {
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {
                        showalert.dismiss();
                        syncLeaveData(pos, "3", et_reason.getText().toString());

                    } else {
                        Toast.makeText(context, "" + context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    et_reason.requestFocus();
                    et_reason.setError("" + context.getResources().getString(R.string.fill_reason));

                }


            }
        });
    }

    /**
     * Builds a fresh dialog from the remark layout on each call. Builder.show() both creates and
     * displays it and returns the dialog, which is stored in showalert so it can be dismissed
     * later.
     */
    private void customAlertForRemark(Context applicationContext) {

        alertDialog = new AlertDialog.Builder(applicationContext);
        View mView = View.inflate(applicationContext, R.layout.layout_for_leave_remark, null);

        btn_for_reason = mView.findViewById(R.id.btn_for_reason);
        et_reason = mView.findViewById(R.id.et_reason);

        alertDialog.setView(mView);
        alertDialog.create();
        showalert = alertDialog.show();

    }

    /**
     * The callers pass "2" for approve, "3" for reject and "4" for btn_ford. The entity is wrapped
     * in a one-element list for saveApproveLeave. Connectivity is checked again here, since the
     * connection may have dropped after the button check.
     */
    private void syncLeaveData(int pos, String status, String reasonForAction) {
        // The pattern uses "HH", which counts hours 0-23, so a time of 00:15:30 is sent as
        // "00:15:30". The zone is fixed to Asia/Kolkata whatever the device zone is.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        String toDateTime = formatter.format(date);

        // The leave ID comes from the list entry at pos, so pos must still be a valid index into
        // leaveApplicationList.
        L04_LeaveApplication entity = new L04_LeaveApplication();
        entity.setLeaveApplication_OfficeID(OfficeID);
        entity.setLeaveApplication_ID(leaveApplicationList.get(pos).getLeave_ID());
        entity.setLeaveApplication_StatusID(status);
        entity.setLeaveApplication_ActionDate(toDateTime);
        entity.setLeaveApplication_ActionBy(Traineeid);
        entity.setLeaveApplication_RejectionReason(reasonForAction);

        List<L04_LeaveApplication> stringList = new ArrayList<>();
        stringList.add(entity);

        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SavingDataForProfileCreation(stringList);
        } else {
            // The offline dialog cannot be dismissed with back or an outside touch. Its only
            // button clears the stack above DashboardActivity and finishes this screen.
            final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            alertDialog.setCustomImage(R.drawable.sad_face);
            alertDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            alertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    context.finish();


                }
            });
        }

    }

    /**
     * Shows a non-cancellable progress dialog until a callback closes it. The access token comes
     * from the "DeviceID" preferences, with "0" sent when none is stored.
     */
    private void SavingDataForProfileCreation(List<L04_LeaveApplication> toList) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context);
        alertDialog.setTitleText("Please Wait ");
        alertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setCancelable(false);
        alertDialog.show();
        String AccessToken = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("AccessToken", "0");
        SharedPreferences preferences = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Sets the shared static CallWebApi.url from the "ApiURL" preferences before the client is
        // built; it becomes null when no URL is stored.
        CallWebApi.url = preferences.getString("URL", null);
        RetrofitInterface apiInterface = ApiClass.getClient(context).create(RetrofitInterface.class);
        Call<List<L04_LeaveApplication>> call = apiInterface.saveApproveLeave(AccessToken, toList);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so the dialogs and toasts can be touched directly.
        call.enqueue(new Callback<List<L04_LeaveApplication>>() {
            @Override
            public void onResponse(Call<List<L04_LeaveApplication>> call, Response<List<L04_LeaveApplication>> response) {
                // Only HTTP 200 with a non-null body counts as a reply. Anything else closes the
                // dialog and shows the status code, for example "त्रुटि : 401".
                if (response.code() == 200 && response.body() != null) {
                    if (alertDialog != null) {
                        alertDialog.dismissWithAnimation();
                    }
                    List<L04_LeaveApplication> responseList = response.body();
                    // Only the first element's ResultString is checked, against "Success" ignoring
                    // case. Any other result dismisses the progress dialog and shows the result in
                    // a message, and the user stays on this screen.
                    if (responseList != null && responseList.get(0).getResultString() != null && responseList.get(0).getResultString().equalsIgnoreCase("Success")) {
                        // On success the user sees a toast, returns to DashboardActivity with the
                        // stack above it cleared, and the report activity is finished.
                        Toast.makeText(context, "" + context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        context.finish();
                    } else {
                        Toast.makeText(context, "त्रुटि : " + responseList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismissWithAnimation();

                    }
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<L04_LeaveApplication>> call, Throwable t) {
                // A network failure closes the progress dialog and shows the error. The row stays
                // as it is.
                if (alertDialog != null) {
                    alertDialog.dismissWithAnimation();
                }
                Toast.makeText(context, "त्रुटि : " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return leaveApplicationList.size();
    }


    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leave_status_RefNo, tv_leave_status_EmployName, tv_leave_status_from_date,
                tv_leave_status_to_date, tv_leave_status_leave_types, tv_leave_status_applied_on;
        Button btn_reject, btn_approve, btn_ford;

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

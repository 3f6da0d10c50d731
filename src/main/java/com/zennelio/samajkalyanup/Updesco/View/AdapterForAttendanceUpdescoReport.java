/*
 * Shows attendance records as RecyclerView rows for the day-wise report screen, each with a name,
 * a date-time line, a Present/Absent label and a sync panel. onBindViewHolder splits binding into
 * date, status and sync steps, and falls back to dashes for a null record. Rows whose sync flag
 * reads "false" get their locally stored photos attached and a click handler that posts the record
 * to the server. On a "Success" reply the local row is marked by its CommonId and the report
 * activity is restarted so the list reloads.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.DaywiseReportUpdescoActivity;
import com.zennelio.samajkalyanup.Updesco.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForAttendanceUpdescoReport extends RecyclerView.Adapter<AdapterForAttendanceUpdescoReport.ViewHolder> {

    /**
     * Held by reference, not copied: the list given to the constructor is the one updateList
     * clears and refills, so the caller's list changes too.
     */
    private final List<tbl_Attendance> tblAttendanceList;
    /**
     * Typed as the concrete activity rather than a plain Context because a successful sync calls
     * finish() on it.
     */
    private final DaywiseReportUpdescoActivity context;
    private Animation animation;

    public AdapterForAttendanceUpdescoReport(
            DaywiseReportUpdescoActivity context,
            List<tbl_Attendance> tblAttendanceList) {

        this.context = context;
        // A null argument becomes an empty list so later size() and get() calls need no null
        // checks.
        this.tblAttendanceList = tblAttendanceList != null ? tblAttendanceList : new ArrayList<>();
    }

    public void updateList(List<tbl_Attendance> newList) {
        // Clearing happens before copying, so newList must be a different list object; passing the
        // adapter's own list would leave it empty.
        tblAttendanceList.clear();
        if (newList != null && !newList.isEmpty()) {
            tblAttendanceList.addAll(newList);
        }
        // A full refresh is signalled because no per-item change ranges are tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterForAttendanceUpdescoReport.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {

        // Loaded on the first holder creation and kept for later ones.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.collapse_anim);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_for_attendance_report_updesco, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull AdapterForAttendanceUpdescoReport.ViewHolder holder,
            int position) {

        // An out-of-range position returns without binding, so the holder keeps whatever it showed
        // before.
        if (position < 0 || position >= tblAttendanceList.size()) {
            return;
        }

        tbl_Attendance objTBL_Attendance = tblAttendanceList.get(position);

        // A null entry still resets every view, since the holder may be recycled from a synced or
        // unsynced row.
        if (objTBL_Attendance == null) {
            bindDefaultValues(holder);
            return;
        }

        bindDateTime(holder, objTBL_Attendance);
        bindStatus(holder, objTBL_Attendance);
        bindSyncStatus(holder, objTBL_Attendance, position);
    }

    private void bindDateTime(
            @NonNull ViewHolder holder,
            @NonNull tbl_Attendance objTBL_Attendance) {

        // The raw date-time supplies only the time part; the shown date comes from the added-on
        // value.
        String strDate = safeTrim(objTBL_Attendance.getAttendance_Datetime());
        String addedDate = safeTrim(objTBL_Attendance.getAttendance_AddedOn());
        String strAttendanceType = safeTrim(objTBL_Attendance.getAttendance_AttendanceType());

        // With no date-time only the date text becomes a dash, and the added-on and type values
        // are not shown at all.
        if (strDate.isEmpty()) {
            holder.tv_Date.setText("-");
            return;
        }

        // Format an unseparated date such as "ddMMyyyy" as "dd/MM/yyyy"
        if (addedDate.isEmpty()) {
            addedDate = "-";
        } else if (!addedDate.contains("/") && addedDate.length() >= 8) {
            // Example: "12345678" becomes "12/34/5678"; characters past the eighth stay in the
            // last part because substring(4) runs to the end. Shorter values, or ones already
            // holding a slash, pass through unchanged.
            addedDate = addedDate.substring(0, 2)
                    + "/"
                    + addedDate.substring(2, 4)
                    + "/"
                    + addedDate.substring(4);
        }

        // Splitting on a single space takes the second token as the time, so "x 10:30" gives
        // "10:30"; with no space the time shows as "-".
        String[] dateParts = strDate.split(" ");
        String strTime = dateParts.length > 1 ? safeTrim(dateParts[1]) : "-";

        // An empty attendance type still prints as empty parentheses, as in "12/34/5678 () 10:30".
        holder.tv_Date.setText(addedDate + " (" + strAttendanceType + ") " + strTime);
    }

    private void bindStatus(
            @NonNull ViewHolder holder,
            @NonNull tbl_Attendance objTBL_Attendance) {

        String strStatus = safeTrim(objTBL_Attendance.getAttendance_PresentAbscent());

        holder.tvName.setText(
                objTBL_Attendance.getPersonName() == null
                        ? "-"
                        : objTBL_Attendance.getPersonName()
        );

        if (strStatus.isEmpty()) {
            holder.tv_Status.setText("-");
            return;
        }

        // Only "P", in any case, means Present; every other non-empty value is shown as Absent in
        // red.
        if ("P".equalsIgnoreCase(strStatus)) {
            holder.tv_Status.setTextColor(
                    ContextCompat.getColor(context, R.color.green)
            );
            holder.tv_Status.setText("Present");
        } else {
            holder.tv_Status.setTextColor(
                    ContextCompat.getColor(context, R.color.red)
            );
            holder.tv_Status.setText("Absent");
        }
    }

    private void bindSyncStatus(
            @NonNull ViewHolder holder,
            @NonNull tbl_Attendance objTBL_Attendance,
            int position) {

        // Only the text "false", trimmed and in any case, marks a row as unsynced; null, empty or
        // any other value falls through to the synced panel.
        boolean isNotSynced = "false".equalsIgnoreCase(
                safeTrim(objTBL_Attendance.getIsSync())
        );

        if (isNotSynced) {
            holder.ll_forDataNotSync.setVisibility(View.VISIBLE);
            holder.ll_forSyncedSuccessfully.setVisibility(View.GONE);

            // Photos are read from the local database on each bind of an unsynced row so they are
            // on the record if the user taps to sync.
            attachAttendancePhotos(objTBL_Attendance);

            holder.ll_forDataNotSync.setOnClickListener(view -> {
                // The flag is read again at click time, since the same record object may have
                // changed after binding.
                if ("false".equalsIgnoreCase(safeTrim(objTBL_Attendance.getIsSync()))) {

                    if (AndroidUtils.checkYourMobileDataConnection(context)) {
                        SavingDataForDailyAttendance(objTBL_Attendance);
                    } else {
                        CustomToastUtils.customToastWithImageView(
                                context,
                                R.drawable.ic_internet_connection_not_found,
                                context.getResources().getString(
                                        R.string.no_internet_connectivity
                                )
                        );
                    }
                }
            });

        } else {
            holder.ll_forDataNotSync.setVisibility(View.GONE);
            holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled holder that once showed an unsynced row from
            // starting an upload for this one.
            holder.ll_forDataNotSync.setOnClickListener(null);
        }
    }

    /**
     * Posts one attendance record to the server and, when the reply confirms it, marks the local
     * row synced and reloads the report.
     */
    private void SavingDataForDailyAttendance(tbl_Attendance objTBL_Attendance) {

        SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText("Please wait..!!");
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Not cancelable, so the user cannot act on the list while the request is pending; both
        // callbacks dismiss it.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences sp =
                context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);

        // A missing token is sent as an empty string rather than stopping the call.
        String accessToken = sp.getString("AccessToken", "");

        RetrofitInterface retrofitInterface =
                ApiClass.getClient().create(RetrofitInterface.class);

        Call<List<tbl_Attendance>> saveData =
                retrofitInterface.gettingToSaveAttendanceDetails(
                        accessToken,
                        objTBL_Attendance
                );

        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so UI calls here are allowed.
        saveData.enqueue(new Callback<List<tbl_Attendance>>() {

            @Override
            public void onResponse(
                    Call<List<tbl_Attendance>> call,
                    Response<List<tbl_Attendance>> response) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

                // Any status other than 200, a null body or an empty reply list counts as a
                // failure.
                if (response.code() != 200 || response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(
                            context,
                            "Data not save",
                            Toast.LENGTH_SHORT
                    ).show();
                    return;
                }

                List<tbl_Attendance> list = response.body();

                // Only the first element of the reply is checked; its ResultString must equal
                // "Success", ignoring case.
                if (list.get(0).getResultString() == null
                        || !list.get(0).getResultString().equalsIgnoreCase("Success")) {

                    Toast.makeText(
                            context,
                            "Data not save",
                            Toast.LENGTH_SHORT
                    ).show();

                } else {

                    DataSources objDataSources =
                            new DataSources(context);

                    objDataSources.open();

                    // The CommonId in the server reply, not the one sent, selects the local row to
                    // update; with no CommonId nothing changes locally.
                    if (list.get(0).getCommonId() != null) {

                        long result =
                                objDataSources.update_tbl_AttendanceDetails(
                                        list.get(0).getCommonId()
                                );

                        // The success toast depends on the update touching a row, but the reload
                        // below runs either way.
                        if (result > 0) {
                            Toast.makeText(
                                    context,
                                    "Data save successfully",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }

                        // Reload the report so the synced state is shown
                        Intent intent = new Intent(
                                context,
                                DaywiseReportUpdescoActivity.class
                        );

                        // CLEAR_TOP with NEW_TASK starts a fresh report activity and finish()
                        // removes this one, so the list is rebuilt from the database with the new
                        // sync state.
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        );

                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        );

                        context.startActivity(intent);
                        context.finish();
                    }

                    // Closed only after the update and the restart request have been issued.
                    objDataSources.close();
                }
            }

            @Override
            public void onFailure(
                    Call<List<tbl_Attendance>> call,
                    Throwable t) {

                // Shows the exception message when there is one, otherwise its toString().
                Toast.makeText(
                        context,
                        t.getMessage() != null ? t.getMessage() : t.toString(),
                        Toast.LENGTH_SHORT
                ).show();

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Copies the record's stored photos, looked up by CommonId, onto the record; a record with a
     * blank CommonId is skipped.
     */
    private void attachAttendancePhotos(
            @NonNull tbl_Attendance objTBL_Attendance) {

        String commonId = safeTrim(objTBL_Attendance.getCommonId());

        if (commonId.isEmpty()) {
            return;
        }

        DataSources objDataSources = new DataSources(context);

        try {

            objDataSources.open();

            List<tbl_AttendancePhoto> photoList =
                    objDataSources.getListOf_tbl_AttendancePhoto(commonId);

            // A null or empty lookup leaves any photos already on the record in place.
            if (photoList != null && !photoList.isEmpty()) {
                objTBL_Attendance.setObjPhoto(photoList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the database even when the lookup throws.
            objDataSources.close();
        }
    }

    /**
     * Sets placeholder text, shows the synced panel and drops any click listener left from a
     * previous row.
     */
    private void bindDefaultValues(@NonNull ViewHolder holder) {
        holder.tv_Date.setText("-");
        holder.tvName.setText("-");
        holder.tv_Status.setText("-");

        holder.ll_forDataNotSync.setVisibility(View.GONE);
        holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
        holder.ll_forDataNotSync.setOnClickListener(null);
    }

    /**
     * Maps null to empty so callers can test isEmpty() without null checks.
     */
    private String safeTrim(String value) {
        return value == null ? "" : value.trim();
    }

    @Override
    public int getItemCount() {
        // The list is never null after construction, so this returns its size.
        return tblAttendanceList != null ? tblAttendanceList.size() : 0;
    }

    /**
     * Looks up each row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tv_Date;
        TextView tv_Status;
        LinearLayout ll_main_layout;
        LinearLayout ll_forDataNotSync;
        LinearLayout ll_forSyncedSuccessfully;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tv_Date = itemView.findViewById(R.id.tv_Date);
            tv_Status = itemView.findViewById(R.id.tv_Status);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_forDataNotSync = itemView.findViewById(R.id.ll_forDataNotSync);
            ll_forSyncedSuccessfully =
                    itemView.findViewById(R.id.ll_forSyncedSuccessfully);
        }
    }
}

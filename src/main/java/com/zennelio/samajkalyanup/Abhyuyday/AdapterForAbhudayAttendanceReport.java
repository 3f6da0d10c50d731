/*
 * Lists one trainee's stored attendance records in a RecyclerView. Each row shows the trainee's
 * name and mobile number from the local database, the record's date, its time with the attendance
 * type, a present/absent status, and a sync panel. Rows whose record is not yet synced show a
 * tappable panel. A tap checks for mobile data, reloads the full record from the local database
 * and posts it to the server through Retrofit. A "Success" reply marks the record synced locally
 * by the id the server returns, and the row's panels switch to the synced state.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForAbhudayAttendanceReport extends RecyclerView.Adapter<AdapterForAbhudayAttendanceReport.ViewHolder> {

    /**
     * The owning report screen, used as the Context for database access, resources, dialogs and
     * toasts.
     */
    private DaywiseReportAbhudayActivity context;
    /**
     * Rows to show, one per attendance record; getItemCount reads its size directly, while binding
     * checks it for null.
     */
    private List<tbl_Attendance> tblAttendanceList;
    /**
     * Reloaded on every bind, so each row shows the same trainee's name and mobile number.
     */
    private Trainee trainee;

    public AdapterForAbhudayAttendanceReport(DaywiseReportAbhudayActivity context, List<tbl_Attendance> tblAttendanceList) {

        this.context = context;
        this.tblAttendanceList = tblAttendanceList;
    }

    @Override
    public AdapterForAbhudayAttendanceReport.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_attendance_report_abhuday, parent, false);

        return new AdapterForAbhudayAttendanceReport.ViewHolder(v);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // Each bind opens the local database, reads the single trainee record and closes it again
        // before any view is filled.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();


        // Only a null name or mobile number becomes "N/A"; an empty string is shown as it is.
        if (trainee.getTaineeName() != null) {
            holder.tv_traineeName.setText(trainee.getTaineeName());
        } else {
            holder.tv_traineeName.setText("N/A");
        }

        if (trainee.getMobileNo() != null) {
            holder.tv_traineeMobileNo.setText(trainee.getMobileNo());
        } else {
            holder.tv_traineeMobileNo.setText("N/A");
        }

        if (tblAttendanceList != null) {

            // Date and time are filled only when the datetime is non-null and non-empty, and the
            // date text comes from the added-on field rather than from the datetime.
            if (tblAttendanceList.get(position).getAttendance_Datetime() != null &&
                    !tblAttendanceList.get(position).getAttendance_Datetime().equalsIgnoreCase("")) {
                if (tblAttendanceList.get(position).getAttendance_AddedOn() != null) {

                    holder.tv_Date.setText(tblAttendanceList.get(position).getAttendance_AddedOn());

                } else {
                    holder.tv_Date.setText("N/A");
                }

                // The time is the second space-separated part of the datetime, prefixed by the
                // attendance type in brackets; for example, type X with datetime "d 09:30:00"
                // shows "(X) 09:30:00".
                holder.tv_Time.setText("(" + tblAttendanceList.get(position).getAttendance_AttendanceType() + ") "
                        + tblAttendanceList.get(position).getAttendance_Datetime().split(" ")[1]);

            } else {
                holder.tv_Date.setText("N/A");
                holder.tv_Time.setText("N/A");
            }

            if (tblAttendanceList.get(position).getAttendance_PresentAbscent() != null &&
                    !tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("")) {
                // "P" in any letter case is shown in green; any other non-empty value is shown in
                // red, with the text kept as stored.
                if (tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("P")) {

                    holder.tv_Status.setText(tblAttendanceList.get(position).getAttendance_PresentAbscent());
                    holder.tv_Status.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.tv_Status.setText(tblAttendanceList.get(position).getAttendance_PresentAbscent());
                    holder.tv_Status.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                // A missing status shows "N/A" and leaves the text colour as it was.
                holder.tv_Status.setText("N/A");

            }


            // Only an isSync of "false" (any case) counts as unsynced; a null or any other value
            // shows the synced panel instead.
            if (tblAttendanceList.get(position).getIsSync() != null && tblAttendanceList.get(position).getIsSync().equalsIgnoreCase("false")) {
                holder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.GONE);

                // The listener captures this bind's position and reads the list entry at that
                // position again only when tapped.
                holder.ll_forDataNotSync.setOnClickListener(view -> {
                    // Without a mobile data connection nothing is loaded or sent; only a toast
                    // with the no-connection image appears.
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {


                        // A person id that is null, "0" or empty ends the tap silently without
                        // touching the database.
                        if (tblAttendanceList.get(position).getAttendance_PersonID() != null
                                && !tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("0")
                                && !tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("")) {


                            DataSources dataSources1 = new DataSources(context);
                            dataSources1.open();
                            // The record sent is the tapped row's unsynced record, loaded in full.
                            tbl_Attendance tbl_Attendance = dataSources1.getObjOfSweeperAttendanceDetailsforsync(tblAttendanceList.get(position).getAttendance_PersonID(), tblAttendanceList.get(position).getAttendance_AttendanceType(), tblAttendanceList.get(position).getLocal());
                            dataSources1.close();

                            // The tapped record must pass the same unsynced and person-id checks
                            // before it is sent.
                            if (tbl_Attendance.getIsSync() != null && tbl_Attendance.getIsSync().equalsIgnoreCase("false")
                                    && tbl_Attendance.getAttendance_PersonID() != null
                                    && !tbl_Attendance.getAttendance_PersonID().equalsIgnoreCase("0")
                                    && !tbl_Attendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                                // The holder is passed along so the network callback can switch
                                // this row's panels after a successful send.
                                SavingDataForTakeAttendanceDetails(tbl_Attendance, holder);
                            }


                        }


                    } else {
                        CustomToastUtils.customToastWithImageView(
                                context,
                                R.drawable.ic_internet_connection_not_found,
                                context.getResources().getString(R.string.no_internet_connectivity));
                    }

                });

            } else {
                // Synced rows show only the success panel; the unsynced panel is hidden.
                holder.ll_forDataNotSync.setVisibility(View.GONE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
            }


        }


    }


    @Override
    public int getItemCount() {
        // One row per attendance record in the list.
        return tblAttendanceList.size();
    }


    /**
     * Caches the view lookups of one report row so each bind fills them without searching the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Time, tv_Date, tv_Status, tv_traineeName, tv_traineeMobileNo;
        LinearLayout ll_main_layout, ll_forDataNotSync, ll_forSyncedSuccessfully;

        public ViewHolder(View v) {
            super(v);

            tv_Time = v.findViewById(R.id.tv_Time);
            tv_Date = v.findViewById(R.id.tv_Date);
            tv_Status = v.findViewById(R.id.tv_Status);
            ll_main_layout = v.findViewById(R.id.ll_main_layout);
            ll_forDataNotSync = v.findViewById(R.id.ll_forDataNotSync);
            ll_forSyncedSuccessfully = v.findViewById(R.id.ll_forSyncedSuccessfully);
            tv_traineeName = v.findViewById(R.id.tv_traineeName);
            tv_traineeMobileNo = v.findViewById(R.id.tv_traineeMobileNo);

        }
    }


    // sends an unsynced attendance record to the server and marks it synced on success
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance data, ViewHolder holder) {
        // The progress dialog cannot be cancelled by back or an outside touch, so it stays until a
        // response or failure dismisses it.
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        // The token sent with the request is read from the "DeviceID" preferences, and "0" is sent
        // when none is stored.
        SharedPreferences SP9 = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = SP9.getString("AccessToken", "0");

        // Retrofit runs the enqueued call off the main thread and delivers onResponse or onFailure
        // back on it, so the callbacks can touch views directly.
        RetrofitInterface dataService = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        final Call<List<tbl_Attendance>> classCall = dataService.gettingToSaveAttendanceDetails(accessToken, data);
        classCall.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(@NonNull Call<List<tbl_Attendance>> call, @NonNull Response<List<tbl_Attendance>> response) {
                // Only HTTP 200 with a non-null body counts as answered; any other code dismisses
                // the dialog and shows a toast with the code.
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }

                    List<tbl_Attendance> lst_tbl_offline = response.body();
                    // Only the first item of the returned list is read, and its result string must
                    // equal "Success" in any letter case.
                    if (lst_tbl_offline.get(0).getResultString() != null && lst_tbl_offline.get(0).getResultString().equalsIgnoreCase("Success")) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // The local row is updated by the common id from the server's reply; the
                        // returned count is used only to decide whether the success toast appears.
                        long value = dataSources.update_tbl_AttendanceDetails(lst_tbl_offline.get(0).getCommonId());

                        // The panels switch to synced even when the local update reports no
                        // changed rows.
                        holder.ll_forDataNotSync.setVisibility(View.GONE);
                        holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);

                        if (value > 0) {

                            Toast.makeText(
                                    context,
                                    context.getResources().getString(R.string.sync_successfully),
                                    Toast.LENGTH_SHORT).show();
                        }


                        dataSources.close();
                    } else {
                        // Any other result string is shown in a toast as it came back, and the
                        // local record is left unsynced.
                        Toast.makeText(context, "ResultString : " + lst_tbl_offline.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // The error toast carries the HTTP status code after the separator.
                    Toast.makeText(context, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<tbl_Attendance>> call, @NonNull Throwable t) {
                // On failure the dialog closes and the error is shown. The record stays unsynced,
                // so tapping the row again retries.
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, "त्रुटि /" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}

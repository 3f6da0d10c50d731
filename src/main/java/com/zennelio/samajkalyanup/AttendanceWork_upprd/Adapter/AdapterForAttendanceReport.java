/*
 * Binds today's attendance rows into a list. Every row shows the trainee's name and mobile number
 * read from the local database, plus the record's date, its type and time, a coloured
 * present/absent status, and either a not-synced or a synced marker. Tapping the not-synced marker
 * while a mobile data connection exists reloads the matching stored record and posts it to the
 * server. Records marked "A" go through the absent-reason call and every other record goes through
 * the token-carrying attendance call. On a "Success" result, either upload updates the local
 * attendance table by the returned common ID and relaunches DaywiseReportActivity, finishing the
 * current instance so the list is rebuilt from the database.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.DaywiseReportActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForAttendanceReport extends RecyclerView.Adapter<AdapterForAttendanceReport.ViewHolder> {
    /**
     * Typed as the report activity rather than a plain Context because the upload callbacks call
     * finish() on it after starting a fresh instance.
     */
    private DaywiseReportActivity context;
    /**
     * Rows in display order, read by position; the adapter never adds, removes or reorders
     * entries.
     */
    private List<tbl_Attendance> tblAttendanceList;
    /**
     * Overwritten on every bind with the single trainee stored locally, so all rows show the same
     * name and mobile number.
     */
    private Trainee trainee;

    public AdapterForAttendanceReport(DaywiseReportActivity context, List<tbl_Attendance> tblAttendanceList) {
        this.context = context;
        this.tblAttendanceList = tblAttendanceList;
    }

    @Override
    public AdapterForAttendanceReport.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself once the holder
        // is returned.
        View ItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_attendance_report, parent, false);
        return new ViewHolder(ItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The database is opened and closed on each bind just to read the trainee, so the cost
        // repeats for every row scrolled into view.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // A missing name or mobile number shows "N/A" instead of leaving the text blank or holding
        // a recycled row's old value.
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
            // The time needs a non-empty Attendance_Datetime, and it relies on that value having
            // at least one space. For "d 09:15" the split gives ["d","09:15"], so with type T the
            // time reads "(T) 09:15".
            if (tblAttendanceList.get(position).getAttendance_Datetime() != null && !(tblAttendanceList.get(position).getAttendance_Datetime().equalsIgnoreCase(""))) {
                if (tblAttendanceList.get(position).getAttendance_AddedOn() != null) {
                    // The date shown comes from AddedOn, not from the Datetime value used for the
                    // time.
                    holder.tv_Date.setText(tblAttendanceList.get(position).getAttendance_AddedOn());
                } else {
                    holder.tv_Date.setText("N/A");
                }
                holder.tv_Time.setText("(" + tblAttendanceList.get(position).getAttendance_AttendanceType() + ") " + tblAttendanceList.get(position).getAttendance_Datetime().split(" ")[1]);
            } else {
                holder.tv_Date.setText("N/A");
                holder.tv_Time.setText("N/A");
            }
            // "P" in any case shows in green, and any other non-empty value, such as "A", shows in
            // red. Null or empty shows "N/A" and leaves the colour unchanged.
            if (tblAttendanceList.get(position).getAttendance_PresentAbscent() != null && !tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("")) {
                if (tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("P")) {
                    holder.tv_Status.setText(tblAttendanceList.get(position).getAttendance_PresentAbscent());
                    holder.tv_Status.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.tv_Status.setText(tblAttendanceList.get(position).getAttendance_PresentAbscent());
                    holder.tv_Status.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                holder.tv_Status.setText("N/A");
            }

            // Only the text "false", in any case, counts as unsynced; null or any other value
            // shows the synced marker.
            if (tblAttendanceList.get(position).getIsSync() != null && tblAttendanceList.get(position).getIsSync().equalsIgnoreCase("false")) {
                holder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.GONE);

                // Tapping an unsynced row uploads the pending attendance record
                holder.ll_forDataNotSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a connection, a toast appears and nothing is sent. The record
                        // uploaded is the tapped row's stored record, sent only if it is still
                        // unsynced with a person ID other than "" or "0".
                        if (AndroidUtils.checkYourMobileDataConnection(context)) {
                            // Absent records skip the person-ID check on the list item; the check
                            // runs only on the reloaded copy below.
                            if (tblAttendanceList.get(position).getAttendance_PresentAbscent() != null && tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                // Reloads by person ID, attendance type and the local value, so
                                // the upload sends the stored row as it is now, not the list item.
                                tbl_Attendance tbl_attendance = dataSources.getObjOfSweeperAttendanceDetailsforsync(tblAttendanceList.get(position).getAttendance_PersonID(), tblAttendanceList.get(position).getAttendance_AttendanceType(), tblAttendanceList.get(position).getLocal());
                                dataSources.close();
                                // A reloaded row that is already synced, or whose person ID is
                                // null, "0" or "", is not sent and nothing is shown.
                                if (tbl_attendance.getIsSync() != null && tbl_attendance.getIsSync().equalsIgnoreCase("false") && tbl_attendance.getAttendance_PersonID() != null && !tbl_attendance.getAttendance_PersonID().equalsIgnoreCase("0") && !tbl_attendance.getAttendance_PersonID().equalsIgnoreCase("")) {

                                    SavingThreadForAbsentReason(tbl_attendance);
                                }
                            } else {
                                // For records not marked "A", the person ID is checked on the list
                                // item before the reload and checked again on the reloaded copy.
                                if (tblAttendanceList.get(position).getAttendance_PersonID() != null && !tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("0") && !tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("")) {

                                    DataSources dataSources = new DataSources(context);
                                    dataSources.open();
                                    tbl_Attendance tbl_attendance = dataSources.getObjOfSweeperAttendanceDetailsforsync(tblAttendanceList.get(position).getAttendance_PersonID(), tblAttendanceList.get(position).getAttendance_AttendanceType(), tblAttendanceList.get(position).getLocal());
                                    dataSources.close();
                                    if (tbl_attendance.getIsSync() != null && tbl_attendance.getIsSync().equalsIgnoreCase("false") && tbl_attendance.getAttendance_PersonID() != null && !tbl_attendance.getAttendance_PersonID().equalsIgnoreCase("0") && !tbl_attendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                                        SavingDataForTakeAttendanceDetails(tbl_attendance, holder);
                                    }
                                }
                            }
                        } else {
                            // No upload is attempted; only the no-connectivity toast with its
                            // image appears.
                            CustomToastUtils.customToastWithImageView(context,R.drawable.ic_internet_connection_not_found,context.getResources().getString(R.string.no_internet_connectivity));
                        }
                    }
                });
            } else {
                holder.ll_forDataNotSync.setVisibility(View.GONE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
            }



        }
    }

    /**
     * Posts an absent record through doSaveAbsentReasonData. The call is enqueued, so this method
     * returns at once, and the callbacks below run later on the main thread.
     */
    private void SavingThreadForAbsentReason(tbl_Attendance attendanceSingleObj) {

        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        // Taps outside the dialog and the back key both leave the dialog up until a callback
        // dismisses it.
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        // Copies the saved base URL into the static CallWebApi.url before the client is created;
        // the value is null when nothing is stored under "URL".
        CallWebApi.url = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        RetrofitInterface anInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        anInterface.doSaveAbsentReasonData(attendanceSingleObj).enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // The progress dialog is dismissed on every path. A network failure dismisses it
                // with the not-saved message.
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // Only the first element of the returned list is read for the result.
                    List<tbl_Attendance> AttendanceReponseList = response.body();
                    if (AttendanceReponseList.get(0).getResultString() != null
                            && AttendanceReponseList.get(0).getResultString().equalsIgnoreCase("Success")) {

                        // A "Success" result with a null common ID shows the not-saved toast, and
                        // no local update is made.
                        if (AttendanceReponseList.get(0).getCommonId() != null) {
                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            long resultCount = dataSources.update_tbl_AttendanceDetails(AttendanceReponseList.get(0).getCommonId());
                            dataSources.close();
                            // When the update changes no row, no toast appears and the screen
                            // stays as it is, with the dialog already dismissed.
                            if (resultCount > 0) {
                                Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                                // NEW_TASK with CLEAR_TOP starts a fresh report screen, and
                                // finish() removes this one, so the list is built again from the
                                // updated database.
                                Intent in = new Intent(context, DaywiseReportActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(in);
                                context.finish();
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Any result other than "Success" is shown as raw text; the empty-string
                        // concatenation turns a null result into the word "null".
                        Toast.makeText(context, "" + AttendanceReponseList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Covers any non-200 status and a 200 with no body.
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * The count is the list size, so an empty list binds no rows.
     */
    @Override
    public int getItemCount() {
        return tblAttendanceList.size();
    }

    /**
     * Holds the row views looked up once when the holder is created, so each bind only sets text,
     * colour and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Date, tv_Time, tv_Status, tv_traineeName, tv_traineeMobileNo;
        LinearLayout ll_forDataNotSync, ll_forSyncedSuccessfully, ll_main_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_Time = itemView.findViewById(R.id.tv_Time);
            tv_Date = itemView.findViewById(R.id.tv_Date);
            tv_Status = itemView.findViewById(R.id.tv_Status);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_forDataNotSync = itemView.findViewById(R.id.ll_forDataNotSync);
            ll_forSyncedSuccessfully = itemView.findViewById(R.id.ll_forSyncedSuccessfully);
            tv_traineeName = itemView.findViewById(R.id.tv_traineeName);
            tv_traineeMobileNo = itemView.findViewById(R.id.tv_traineeMobileNo);

        }
    }


    /**
     * Uploads a non-absent record with the access token. On server success, it marks the local row
     * synced and restarts the report screen so the list rebinds from the database.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance attendanceSingleObj, ViewHolder viewHolder) {
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        // The token is read from the "DeviceID" preferences under "AccessToken", and "0" is sent
        // when none is stored.
        String accessToken = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("AccessToken", "0");

        RetrofitInterface anInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // Unlike the absent upload, this call sets no base URL first; it uses the client from
        // ApiClassRatiDevi as it is.
        anInterface.gettingToSaveAttendanceDetails(accessToken, attendanceSingleObj).enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {


                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    List<tbl_Attendance> AttendanceReponseList = response.body();
                    // As in the absent upload, only the first list element decides success.
                    if (AttendanceReponseList.get(0).getResultString() != null
                            && AttendanceReponseList.get(0).getResultString().equalsIgnoreCase("Success")) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // The common ID is passed straight from the response, and the database
                        // stays open until after the relaunch below.
                        long resultCount = dataSources.update_tbl_AttendanceDetails(AttendanceReponseList.get(0).getCommonId());
                        // The toast and the screen restart happen only if the local update
                        // changed at least one row.
                        if (resultCount > 0) {
                            Toast.makeText(context, context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(context, DaywiseReportActivity.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(in);
                            context.finish();
                        }
                        dataSources.close();
                    } else {
                        // The server's result text is shown after a "ResultString : " prefix.
                        Toast.makeText(context, "ResultString : " + AttendanceReponseList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // Shows a fixed message followed by "/" and the HTTP status, so a 500 reply
                    // ends in "/500".
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
            }
        });

    }

}

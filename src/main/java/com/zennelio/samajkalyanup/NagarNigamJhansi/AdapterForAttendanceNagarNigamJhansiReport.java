/*
 * Shows the day's attendance records as list rows and lets the user push unsynced ones to the
 * server. Each bind reads the trainee's name and mobile number from the local database and shows
 * them beside the record's date, its attendance type with time, and its status: "P" in green, any
 * other value in red. Rows whose IsSync is "false" show a not-synced layout. When that layout is
 * tapped and a connection is found, the row's stored record is reloaded and posted: records marked
 * "A" go to the absent-reason endpoint, and the rest go to the save-attendance endpoint with an
 * access token. A successful absent sync marks the local row synced and restarts the report
 * activity, while a successful present sync marks it synced and switches the row's indicators in
 * place.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds one tbl_Attendance per row. The context is the report activity itself rather than a plain
 * Context, because the absent-sync path starts that activity again and finishes the current one.
 */
public class AdapterForAttendanceNagarNigamJhansiReport extends RecyclerView.Adapter<AdapterForAttendanceNagarNigamJhansiReport.ViewHolder> {

    /**
     * Read by position on every bind and again inside each click handler, so the list must keep
     * the same order while rows are visible.
     */
    private List<tbl_Attendance> tblAttendanceList;
    private DaywiseReportNagarNigamJhansiActivity context;

    /**
     * Overwritten on every bind with the single trainee record from the database, so every row
     * shows the same name and mobile number.
     */
    private Trainee trainee;

    public AdapterForAttendanceNagarNigamJhansiReport(DaywiseReportNagarNigamJhansiActivity context, List<tbl_Attendance> tblAttendanceList) {
        this.context = context;
        this.tblAttendanceList = tblAttendanceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_attendance_report_nagarnigamjhansi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //get trainee data from local DB
        DataSources dataSources = new DataSources(context);
        // The database is opened and closed around this one read on every bind, not held open for
        // the adapter's lifetime.
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        // A null name or mobile number is shown as "N/A"; an empty string is shown as it is.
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
            // Date and time are filled only when Datetime is non-null and non-empty; otherwise
            // both show "N/A". The date text comes from AddedOn, not from Datetime.
            if (tblAttendanceList.get(position).getAttendance_Datetime() != null) {
                if (!tblAttendanceList.get(position).getAttendance_Datetime().equalsIgnoreCase("")) {
                    if (tblAttendanceList.get(position).getAttendance_AddedOn() != null) {
                        holder.tv_Date.setText(tblAttendanceList.get(position).getAttendance_AddedOn());
                    } else {
                        holder.tv_Date.setText("N/A");
                    }
                    // Time is the attendance type in brackets followed by the second
                    // space-separated token of Datetime. For example, type "X" with Datetime "d
                    // 09:15" gives "(X) 09:15", and "a b c" would give only "b".
                    holder.tv_Time.setText("(" + tblAttendanceList.get(position).getAttendance_AttendanceType() + ") "
                            + tblAttendanceList.get(position).getAttendance_Datetime().split(" ")[1]);
                } else {
                    holder.tv_Date.setText("N/A");
                    holder.tv_Time.setText("N/A");
                }
            } else {
                holder.tv_Date.setText("N/A");
                holder.tv_Time.setText("N/A");
            }

            // Status is compared case-insensitively: "P" or "p" is shown in green, and any other
            // non-empty value, such as "A", is shown as it is in red. Null or empty shows "N/A"
            // and leaves the text colour unchanged.
            if (tblAttendanceList.get(position).getAttendance_PresentAbscent() != null) {
                if (!tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("")) {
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
            } else {
                holder.tv_Status.setText("N/A");
            }

            // Only an IsSync equal to "false", ignoring case, counts as unsynced; null or any
            // other value shows the synced layout and sets no click handler.
            if (tblAttendanceList.get(position).getIsSync() != null && tblAttendanceList.get(position).getIsSync().equalsIgnoreCase("false")) {
                holder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.GONE);
                // The listener is replaced on each bind and captures the position given to that
                // bind, which it uses to read the list when tapped.
                holder.ll_forDataNotSync.setOnClickListener(v -> {

                    // Nothing is read or sent without a connection; in that case only the
                    // no-internet toast is shown.
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {

                        //for absent reason Sync
                        if (tblAttendanceList.get(position).getAttendance_PresentAbscent() != null
                                && tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
                            // The record sent is the clicked row's stored record, which must itself
                            // be unsynced and carry a PersonID other than null, "" or "0".
                            DataSources dataSources1 = new DataSources(context);
                            dataSources1.open();
                            // The stored record is looked up by the row's PersonID, AttendanceType
                            // and Local values together.
                            tbl_Attendance objOfTakeAttendance = dataSources1.getObjOfSweeperAttendanceDetailsforsync(tblAttendanceList.get(position).getAttendance_PersonID(), tblAttendanceList.get(position).getAttendance_AttendanceType(), tblAttendanceList.get(position).getLocal());
                            dataSources1.close();

                            // The database copy's own IsSync is checked, so a record that is
                            // already marked synced there is not posted again, even if this row
                            // still shows it as unsynced.
                            if (objOfTakeAttendance.getIsSync() != null && objOfTakeAttendance.getIsSync().equalsIgnoreCase("false")) {
                                if (objOfTakeAttendance.getAttendance_PersonID() != null && !objOfTakeAttendance.getAttendance_PersonID().equalsIgnoreCase("0")) {
                                    if (!objOfTakeAttendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                                        SavingThreadForAbsentReason(objOfTakeAttendance);
                                    }
                                }
                            }

                        } else if (tblAttendanceList.get(position).getAttendance_PersonID() != null
                                && !tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("0")) {
                            // For the present endpoint the clicked row's PersonID must first pass
                            // the same null, "" and "0" checks. Its stored record is then fetched
                            // and checked again.
                            if (!tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("")) {
                                //for present attendance sync
                                DataSources dataSources1 = new DataSources(context);
                                dataSources1.open();
                                tbl_Attendance objOfTakeAttendance = dataSources1.getObjOfSweeperAttendanceDetailsforsync(tblAttendanceList.get(position).getAttendance_PersonID(), tblAttendanceList.get(position).getAttendance_AttendanceType(), tblAttendanceList.get(position).getLocal());
                                dataSources1.close();

                                if (objOfTakeAttendance.getIsSync() != null && objOfTakeAttendance.getIsSync().equalsIgnoreCase("false")) {
                                    if (objOfTakeAttendance.getAttendance_PersonID() != null && !objOfTakeAttendance.getAttendance_PersonID().equalsIgnoreCase("0")) {
                                        if (!objOfTakeAttendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                                            // The holder is passed on so that a successful reply
                                            // can flip this row's sync indicators without
                                            // rebuilding the list.
                                            SavingDataForTakeAttendanceDetails(objOfTakeAttendance, holder);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // No connection: a custom toast with an icon is shown and the row stays
                        // unsynced.
                        CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
                    }
                });

            } else {
                holder.ll_forDataNotSync.setVisibility(View.GONE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts one absent-status record. It first stores the "URL" value from the "ApiURL"
     * preferences in the static CallWebApi.url, or null if the value is not there, and only then
     * builds the client and queues the call. The progress dialog stays up until a callback
     * dismisses it.
     */
    private void SavingThreadForAbsentReason(tbl_Attendance objOfTakeAttendance) {

        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        // The dialog cannot be dismissed by touch or back press, so the user cannot tap again
        // while the request is pending.
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences mPrefs = context.getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = mPrefs.getString("URL", null);
        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> data = apiInterface.doSaveAbsentReasonData(objOfTakeAttendance);
        data.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {

                // Only HTTP 200 with a non-null body is handled as a reply; any other code or an
                // empty body shows the not-saved message.
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    List<tbl_Attendance> tblAttendance = response.body();

                    // Only the first element of the returned list is examined.
                    if (tblAttendance.get(0).getResultString() != null) {
                        // "Success" is matched ignoring case. Any other result is shown verbatim,
                        // and a null result is shown as the text "null", because "" + null yields
                        // that string.
                        if (tblAttendance.get(0).getResultString().equalsIgnoreCase("Success")) {

                            // The CommonId returned by the server is the key used to mark the
                            // local row synced; without it the not-saved message is shown.
                            if (tblAttendance.get(0).getCommonId() != null) {
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                long count = dataSources.update_tbl_AttendanceDetails(tblAttendance.get(0).getCommonId());
                                dataSources.close();

                                // When at least one local row was updated, the report activity is
                                // started anew with NEW_TASK and CLEAR_TOP and the current one is
                                // finished. When none was updated, no message is shown and the
                                // screen stays as it is.
                                if (count > 0) {
                                    Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(context, DaywiseReportNagarNigamJhansiActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                    context.finish();
                                }
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "" + tblAttendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "" + tblAttendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();

                }
            }

            // A network failure dismisses the dialog and shows a not-saved message. The row stays
            // unsynced.
            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size.
        return tblAttendanceList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds only set text, colour and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Time, tv_Date, tv_Status;
        LinearLayout ll_main_layout;

        /**
         * Exactly one of these two layouts is visible per row, chosen from the record's IsSync
         * value.
         */
        LinearLayout ll_forDataNotSync, ll_forSyncedSuccessfully;

        TextView tv_traineeName, tv_traineeMobileNo;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_Time = (TextView) itemView.findViewById(R.id.tv_Time);
            tv_Date = (TextView) itemView.findViewById(R.id.tv_Date);
            tv_Status = (TextView) itemView.findViewById(R.id.tv_Status);
            ll_main_layout = (LinearLayout) itemView.findViewById(R.id.ll_main_layout);
            ll_forDataNotSync = (LinearLayout) itemView.findViewById(R.id.ll_forDataNotSync);
            ll_forSyncedSuccessfully = (LinearLayout) itemView.findViewById(R.id.ll_forSyncedSuccessfully);

            tv_traineeName = (TextView) itemView.findViewById(R.id.tv_traineeName);
            tv_traineeMobileNo = (TextView) itemView.findViewById(R.id.tv_traineeMobileNo);
        }
    }

    /**
     * Posts one non-absent record together with the "AccessToken" value from the "DeviceID"
     * preferences. If no token is stored, the string "0" is sent. It uses the same kind of modal
     * progress dialog as the absent path.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance objOfTakeAttendance, ViewHolder holder) {
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceID", MODE_PRIVATE);
        String sessionManager = sharedPreferences.getString("AccessToken", "0");

        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> data = apiInterface.gettingToSaveAttendanceDetails(sessionManager,objOfTakeAttendance);
        data.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {

                // Only HTTP 200 with a body is treated as a reply; everything else shows the
                // status code.
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }

                    List<tbl_Attendance> tblAttendance = response.body();

                    if (tblAttendance.get(0).getResultString() != null) {
                        if (tblAttendance.get(0).getResultString().equalsIgnoreCase("Success")) {

                            // The database stays open until after the row's indicators are
                            // switched and the toast is decided, and is closed at the end.
                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            long count = dataSources.update_tbl_AttendanceDetails(tblAttendance.get(0).getCommonId());

                            // The indicators switch to synced on any "Success" reply, even when
                            // the update touched no rows; the success toast appears only when the
                            // count is above zero.
                            holder.ll_forDataNotSync.setVisibility(View.GONE);
                            holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);

                            if (count > 0) {
                                Toast.makeText(context,context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                            }
                            dataSources.close();
                        } else {
                            // A non-success or null result is shown after a "ResultString : "
                            // prefix, so a null result reads "ResultString : null".
                            Toast.makeText(context, "ResultString : " + tblAttendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "ResultString : " + tblAttendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // The message is a fixed prefix ending in a slash, followed by the HTTP status
                    // code; for example, a 500 reply shows the prefix followed by 500.
                    Toast.makeText(context, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            // A network failure dismisses the dialog, shows a not-saved message and leaves the row
            // marked unsynced.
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

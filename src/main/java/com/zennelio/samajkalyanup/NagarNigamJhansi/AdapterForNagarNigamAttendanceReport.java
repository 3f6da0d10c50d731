/*
 * Shows the day's attendance records as list rows and lets the user send unsynced ones to the
 * server through a single save-attendance endpoint, whatever their status. Each bind reads the
 * trainee's name and mobile number from the local database and shows them beside the record's
 * date, its attendance type with time, and its status: "P" in green, any other value in red. Rows
 * whose IsSync is "false" show a not-synced layout. Tapping that layout with a connection reloads
 * the stored record and posts it with an access token. On a "Success" reply the local row is
 * marked synced and the row's indicators switch in place. A network failure shows the exception's
 * message.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds one tbl_Attendance per row and holds the report activity as its context for database
 * access, resources and dialogs.
 */
public class AdapterForNagarNigamAttendanceReport extends RecyclerView.Adapter<AdapterForNagarNigamAttendanceReport.ViewHolder> {

    /**
     * Read by position on every bind and again inside click handlers, so its order must not change
     * while rows are visible.
     */
    private List<tbl_Attendance> tblAttendanceList;
    private DaywiseReportNagarNigamJhansiActivity context;

    /**
     * Overwritten on every bind with the one trainee record from the database, so all rows show
     * the same name and number.
     */
    private Trainee trainee;

    public AdapterForNagarNigamAttendanceReport(DaywiseReportNagarNigamJhansiActivity context, List<tbl_Attendance> tblAttendanceList) {
        this.context = context;
        this.tblAttendanceList = tblAttendanceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with its parent's layout params but not attached; RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_attendance_report_nagarnigam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //get trainee data from local DB
        DataSources dataSources = new DataSources(context);
        // The database is opened and closed around this single read on every bind.
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        // A null name or mobile number shows "N/A"; an empty string is shown unchanged.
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
            // Date and time are filled only when Datetime is non-null and non-empty. The date
            // shown is AddedOn, or "N/A" when AddedOn is null.
            if (tblAttendanceList.get(position).getAttendance_Datetime() != null) {
                if (!tblAttendanceList.get(position).getAttendance_Datetime().equalsIgnoreCase("")) {
                    if (tblAttendanceList.get(position).getAttendance_AddedOn() != null) {
                        holder.tv_Date.setText(tblAttendanceList.get(position).getAttendance_AddedOn());
                    } else {
                        holder.tv_Date.setText("N/A");
                    }
                    // Time reads as the type in brackets followed by the second space-separated
                    // token of Datetime; for example, "X" with "d 09:15" gives "(X) 09:15".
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

            // "P", ignoring case, is green; any other non-empty value is shown as it is in red;
            // null or empty shows "N/A" and leaves the colour unchanged.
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

            // Only IsSync equal to "false", ignoring case, shows the tappable not-synced layout;
            // null or any other value shows the synced layout.
            if (tblAttendanceList.get(position).getIsSync() != null && tblAttendanceList.get(position).getIsSync().equalsIgnoreCase("false")) {
                holder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.GONE);
                // The handler is replaced on each bind and uses the position captured at that
                // bind.
                holder.ll_forDataNotSync.setOnClickListener(v -> {

                    // Without a connection only the no-internet toast appears and nothing is read
                    // or sent.
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {

                        // The clicked row must have a PersonID other than null, "" or "0". The
                        // record sent is the clicked row's own stored record, which must pass the
                        // same checks and be unsynced.
                        if (tblAttendanceList.get(position).getAttendance_PersonID() != null
                                && !tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("0")) {
                            if (!tblAttendanceList.get(position).getAttendance_PersonID().equalsIgnoreCase("")) {
                                DataSources dataSources1 = new DataSources(context);
                                dataSources1.open();
                                // The stored record is found by the row's PersonID, AttendanceType
                                // and Local together.
                                tbl_Attendance objOfTakeAttendance = dataSources1.getObjOfSweeperAttendanceDetailsforsync(tblAttendanceList.get(position).getAttendance_PersonID(), tblAttendanceList.get(position).getAttendance_AttendanceType(), tblAttendanceList.get(position).getLocal());
                                dataSources1.close();

                                if (objOfTakeAttendance.getIsSync() != null && objOfTakeAttendance.getIsSync().equalsIgnoreCase("false")) {
                                    if (objOfTakeAttendance.getAttendance_PersonID() != null && !objOfTakeAttendance.getAttendance_PersonID().equalsIgnoreCase("0")) {
                                        if (!objOfTakeAttendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                                            // The holder is passed so that a successful reply can
                                            // switch this row's indicators directly.
                                            SavingDataForTakeAttendanceDetails(objOfTakeAttendance, holder);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // No connection: an icon toast is shown and the row keeps its not-synced
                        // layout.
                        CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
                    }
                });

            } else {
                holder.ll_forDataNotSync.setVisibility(View.GONE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size.
        return tblAttendanceList.size();
    }

    /**
     * Caches each row's views once per inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Time, tv_Date, tv_Status;
        LinearLayout ll_main_layout;

        /**
         * Exactly one of these is visible per row, chosen by IsSync.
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
     * Sends one record with the "AccessToken" value from the "DeviceID" preferences; the string
     * "0" is sent when no token is stored. A progress dialog that cannot be dismissed by touch or
     * back press stays up until a callback closes it.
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

                // Only HTTP 200 with a body is read; any other reply shows the status code.
                if (response.code() == 200 && response.body() != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }

                    List<tbl_Attendance> tblAttendance = response.body();

                    // Only the first returned element decides the outcome, and "Success" is
                    // matched ignoring case.
                    if (tblAttendance.get(0).getResultString() != null) {
                        if (tblAttendance.get(0).getResultString().equalsIgnoreCase("Success")) {

                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            // The returned CommonId selects the local row to mark synced, and the
                            // database stays open until the UI updates finish.
                            long count = dataSources.update_tbl_AttendanceDetails(tblAttendance.get(0).getCommonId());

                            // The indicators switch on any "Success" reply; the toast appears only
                            // when the update count is above zero.
                            holder.ll_forDataNotSync.setVisibility(View.GONE);
                            holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);

                            if (count > 0) {
                                Toast.makeText(context,context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                            }
                            dataSources.close();
                        } else {
                            // Other results are shown after a "ResultString : " prefix, so a null
                            // result reads "ResultString : null".
                            Toast.makeText(context, "ResultString : " + tblAttendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "ResultString : " + tblAttendance.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    // The message is a fixed prefix ending in a slash, followed by the status
                    // code; for example, a 404 reply shows the prefix followed by 404.
                    Toast.makeText(context, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();

                }
            }

            // A network failure dismisses the dialog and shows the error message. The row stays
            // unsynced.
            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, "त्रुटि /" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

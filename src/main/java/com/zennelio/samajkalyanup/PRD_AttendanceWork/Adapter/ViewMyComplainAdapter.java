/*
 * Lists the user's grievances as numbered rows showing a date, a description and a status label.
 * Each row is filled from the grievance at its position, with N/A for missing values. The serial
 * number is the row's adapter position plus one.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class ViewMyComplainAdapter extends RecyclerView.Adapter<ViewMyComplainAdapter.ViewHolder> {

    Context context;
    List<tbl_Grievance> complaintList;
    String type = "";

    public ViewMyComplainAdapter(Context context, List<tbl_Grievance> complaintList) {
        this.complaintList = complaintList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_for_view_complain, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Serial numbers start at 1, so the first row shows 1 and the tenth shows 10. Because they
        // come from the position, they renumber when the list order changes.
        holder.tv_count.setText("" + (holder.getAdapterPosition() + 1));

        if (null != complaintList) {
            if (complaintList.size() > 0) {
                // The date and description are shown as the stored strings, and null or empty
                // values show N/A.
                if (complaintList.get(position).getGrievance_AddedOn() != null && !complaintList.get(position).getGrievance_AddedOn().equalsIgnoreCase("")) {
                    holder.tv_complain_date.setText(complaintList.get(position).getGrievance_AddedOn());
                } else {

                    holder.tv_complain_date.setText("N/A");
                }
                if (complaintList.get(position).getGrievance_Description() != null && !complaintList.get(position).getGrievance_Description().equalsIgnoreCase("")) {
                    holder.tv_CompalinDesc.setText(complaintList.get(position).getGrievance_Description());
                } else {

                    holder.tv_CompalinDesc.setText("N/A");
                }



                // Only status code 1 maps to a label, Pending. Any other value, including an empty
                // or null status, shows N/A.
                if (complaintList.get(position).getGrievance_Status() != null && !complaintList.get(position).getGrievance_Status().equalsIgnoreCase("")
                        && complaintList.get(position).getGrievance_Status().equalsIgnoreCase("1")) {
                    holder.tv_status.setText("Pending");
                } else {
                    holder.tv_status.setText("N/A");
                }
        }
    }
}
    @Override
    public int getItemCount() {
        // The row count follows the list size, so every position passed to binding is a valid
        // index into the list.
        return complaintList.size();
    }


    /**
     * Looks up every view of layout_for_view_complain once. Only the count, date, description and
     * status views are filled during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_count, tv_complain_date, tv_CompalinDesc, tv_status,tv_takeAction;
        LinearLayout ll_takeAction, ll_status, ll_row;

        public ViewHolder(View v) {
            super(v);
            tv_count =  v.findViewById(R.id.tv_count);
            tv_CompalinDesc = v.findViewById(R.id.tv_CompalinDesc);
            tv_complain_date = v.findViewById(R.id.tv_complain_date);
            tv_status = v.findViewById(R.id.tv_status);
            ll_takeAction = v.findViewById(R.id.ll_takeAction);
            tv_takeAction = v.findViewById(R.id.tv_takeAction);
            ll_status = v.findViewById(R.id.ll_status);
            ll_row = v.findViewById(R.id.ll_row);


        }
    }
}

/*
 * Shows a list of PreviousLeaves records as read-only rows. Each row shows the employee name,
 * leave from and to dates, leave type, applied-on date and status. A field that is null or empty
 * is shown as "N/A". The list given to the constructor is used as it is, so getItemCount and
 * onBindViewHolder read that same list.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.RejectedLeavesRatiDeviActivity;

import java.util.List;

public class AdapterForRejectedLeaveRatiDevi extends RecyclerView.Adapter<AdapterForRejectedLeaveRatiDevi.ViewHolder> {

    /**
     * Backing data for the rows; getItemCount returns its size and each bind reads one element by
     * position.
     */
    List<PreviousLeaves> previousLeavesList;

    RejectedLeavesRatiDeviActivity context;

    Animation animation;

    /**
     * Keeps the caller's list and activity; the list is not copied, so the caller's later changes
     * show after the adapter is notified.
     */
    public AdapterForRejectedLeaveRatiDevi(RejectedLeavesRatiDeviActivity context, List<PreviousLeaves> previousLeavesList) {
        this.previousLeavesList = previousLeavesList;
        this.context = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Loaded each time a row view is created and stored in the shared field, so the field
        // holds the last one loaded.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);

        // Inflated with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_rejected_leave_ratidevi, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field below follows the same rule: a non-empty value is shown exactly as stored,
        // and null or empty becomes "N/A". For example, a null employee name shows "N/A", while a
        // single space is not empty and is shown as it is.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {
            if(previousLeavesList.get(position).getEmployeeName()!=null && !previousLeavesList.get(position).getEmployeeName().equalsIgnoreCase("")){
                holder.tv_studentName.setText(previousLeavesList.get(position).getEmployeeName());
            }else {
                holder.tv_studentName.setText("N/A");
            }

            if(previousLeavesList.get(position).getLeaveFrom()!=null && !previousLeavesList.get(position).getLeaveFrom().equalsIgnoreCase("")){
                holder.tv_leave_from_date.setText(previousLeavesList.get(position).getLeaveFrom());
            }else {
                holder.tv_leave_from_date.setText("N/A");
            }

            if(previousLeavesList.get(position).getLeaveTo()!=null && !previousLeavesList.get(position).getLeaveTo().equalsIgnoreCase("")){
                holder.tv_leave_to_date.setText(previousLeavesList.get(position).getLeaveTo());
            }else {
                holder.tv_leave_to_date.setText("N/A");
            }
            if(previousLeavesList.get(position).getLeaveType()!=null && !previousLeavesList.get(position).getLeaveType().equalsIgnoreCase("")){
                holder.tv_leave_type.setText(previousLeavesList.get(position).getLeaveType());
            }else {
                holder.tv_leave_type.setText("N/A");
            }

            if(previousLeavesList.get(position).getLeaveAppliedOn()!=null && !previousLeavesList.get(position).getLeaveAppliedOn().equalsIgnoreCase("")){
                holder.tv_LeaveAppliedOn.setText(previousLeavesList.get(position).getLeaveAppliedOn());
            }else {
                holder.tv_LeaveAppliedOn.setText("N/A");
            }

            if(previousLeavesList.get(position).getLeaveStatus()!=null && !previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase("")){
                holder.tv_LeaveStatus.setText(previousLeavesList.get(position).getLeaveStatus());
            }else {
                holder.tv_LeaveStatus.setText("N/A");
            }
        }

    }


    @Override
    public int getItemCount() {
        return previousLeavesList.size();
    }


    /**
     * Finds the six TextViews once per inflated row, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_studentName, tv_LeaveStatus, tv_leave_from_date, tv_leave_to_date, tv_leave_type,tv_LeaveAppliedOn;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_studentName = itemView.findViewById(R.id.tv_studentName);
            tv_LeaveStatus = itemView.findViewById(R.id.tv_LeaveStatus);
            tv_leave_from_date = itemView.findViewById(R.id.tv_leave_from_date);
            tv_leave_to_date = itemView.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = itemView.findViewById(R.id.tv_LeaveAppliedOn);

        }
    }


}

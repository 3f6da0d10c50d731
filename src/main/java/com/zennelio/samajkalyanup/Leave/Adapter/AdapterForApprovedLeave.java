/*
 * Shows leave records in a RecyclerView using the approved-leave row layout, one row per
 * PreviousLeaves entry. The RecyclerView asks getItemCount for the row count and calls
 * onCreateViewHolder to inflate a row and cache its TextViews in VeiwHolder. It then calls
 * onBindViewHolder to copy that entry's six text fields into the views, writing "N/A" for any
 * field that is null or empty. The list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.zennelio.samajkalyanup.Leave.Adapter;

import android.content.Context;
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

import java.util.List;

public class AdapterForApprovedLeave extends RecyclerView.Adapter<AdapterForApprovedLeave.VeiwHolder> {
    Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    List<PreviousLeaves> previousLeavesList;
    Animation animation;
    public AdapterForApprovedLeave(Context context, List<PreviousLeaves> previousLeavesList){
        this.previousLeavesList = previousLeavesList;
        this.context = context;
    }
    @NonNull
    @Override
    public VeiwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reloaded on every row creation, so this shared field holds whichever instance was loaded
        // last.
        animation = AnimationUtils.loadAnimation(context,R.anim.collapse_anim);
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_approved_leave, parent,false);
        return new AdapterForApprovedLeave.VeiwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VeiwHolder holder, int position) {
        // With data present, position is in range because the RecyclerView binds only positions
        // below getItemCount.
        if (previousLeavesList!=null && previousLeavesList.size()>0)
        {
            // For each field, null or "" shows "N/A" and any other value is shown as is, so " "
            // passes and appears blank. Both branches set text because recycled holders would
            // otherwise keep an earlier row's value.
            if (previousLeavesList.get(position).getEmployeeName()!=null && !previousLeavesList.get(position).getEmployeeName().equalsIgnoreCase(""))
                holder.tv_studentName.setText(previousLeavesList.get(position).getEmployeeName());
            else
                holder.tv_studentName.setText("N/A");

            if (previousLeavesList.get(position).getLeaveFrom()!=null && !previousLeavesList.get(position).getLeaveFrom().equalsIgnoreCase(""))
                holder.tv_leave_from_date.setText(previousLeavesList.get(position).getLeaveFrom());
            else
                holder.tv_leave_from_date.setText("N/A");

            if (previousLeavesList.get(position).getLeaveTo()!=null && !previousLeavesList.get(position).getLeaveTo().equalsIgnoreCase(""))
                holder.tv_leave_to_date.setText(previousLeavesList.get(position).getLeaveTo());
            else
                holder.tv_leave_to_date.setText("N/A");

            if (previousLeavesList.get(position).getLeaveType()!=null && !previousLeavesList.get(position).getLeaveType().equalsIgnoreCase(""))
                holder.tv_leave_type.setText(previousLeavesList.get(position).getLeaveType());
            else
                holder.tv_leave_type.setText("N/A");

            if (previousLeavesList.get(position).getLeaveAppliedOn()!=null && !previousLeavesList.get(position).getLeaveAppliedOn().equalsIgnoreCase(""))
                holder.tv_LeaveAppliedOn.setText(previousLeavesList.get(position).getLeaveAppliedOn());
            else
                holder.tv_LeaveAppliedOn.setText("N/A");

            if (previousLeavesList.get(position).getLeaveStatus()!=null && !previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase(""))
                holder.tv_LeaveStatus.setText(previousLeavesList.get(position).getLeaveStatus());
            else
                holder.tv_LeaveStatus.setText("N/A");
        }
    }

    @Override
    public int getItemCount() {
        return previousLeavesList.size();
    }

    /**
     * Finds the views once per inflated row, so binding does not search the view tree again.
     */
    public class VeiwHolder extends RecyclerView.ViewHolder{
        TextView tv_studentName,tv_LeaveStatus,tv_leave_from_date,tv_leave_to_date,tv_leave_type,tv_LeaveAppliedOn;

        public VeiwHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in the approved-leave layout, or findViewById returns null and
            // setText fails while binding.
            tv_studentName = itemView.findViewById(R.id.tv_studentName);
            tv_LeaveStatus = itemView.findViewById(R.id.tv_LeaveStatus);
            tv_leave_from_date = itemView.findViewById(R.id.tv_leave_from_date);
            tv_leave_to_date = itemView.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = itemView.findViewById(R.id.tv_LeaveAppliedOn);
        }
    }
}

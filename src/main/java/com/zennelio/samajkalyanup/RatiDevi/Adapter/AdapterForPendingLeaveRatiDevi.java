/*
 * Shows a list of pending leave records (PreviousLeaves), one row per record, using the
 * pending-leave row layout. The hosting PendingLeavesRatideviActivity and the list come in through
 * the constructor. onCreateViewHolder inflates a row, and ViewHolder resolves its text views once.
 * onBindViewHolder fills the name, from and to dates, leave type, applied-on date and status from
 * the record at that position. It writes "N/A" for any null or empty value. getItemCount returns
 * the list size, which limits the positions that get bound.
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
import com.zennelio.samajkalyanup.RatiDevi.PendingLeavesRatideviActivity;

import java.util.List;

public class AdapterForPendingLeaveRatiDevi extends RecyclerView.Adapter<AdapterForPendingLeaveRatiDevi.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the list's current contents are what each bind
     * reads.
     */
    List<PreviousLeaves> previousLeavesList;
    /**
     * Typed as the pending-leaves activity. Here it is used only to load the animation resource.
     */
    PendingLeavesRatideviActivity context;
    /**
     * Loaded from the collapse animation resource each time a row view is created.
     */
    Animation animation;

    public AdapterForPendingLeaveRatiDevi(PendingLeavesRatideviActivity context, List<PreviousLeaves> previousLeavesList) {
        this.previousLeavesList = previousLeavesList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterForPendingLeaveRatiDevi.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_pending_leave_ratidevi, parent, false);
        return new AdapterForPendingLeaveRatiDevi.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterForPendingLeaveRatiDevi.ViewHolder holder, int position) {

        // Reads happen by position only when the list is non-null and non-empty. The position must
        // be below size().
        if (previousLeavesList != null && previousLeavesList.size() > 0) {

            // set Employee Name
            if (previousLeavesList.get(position).getEmployeeName() != null && !previousLeavesList.get(position).getEmployeeName().equalsIgnoreCase("")) {
                // Only null and the exact empty string count as missing. Whitespace-only text is
                // shown unchanged.
                holder.tv_studentName.setText(previousLeavesList.get(position).getEmployeeName());
            } else {
                // The fallback is written whenever data is missing, so a recycled row never keeps
                // another record's name.
                holder.tv_studentName.setText("N/A");
            }

            // set From Date / leave
            if (previousLeavesList.get(position).getLeaveFrom() != null && !previousLeavesList.get(position).getLeaveFrom().equalsIgnoreCase("")) {
                holder.tv_leave_from_date.setText(previousLeavesList.get(position).getLeaveFrom());
            } else {
                holder.tv_leave_from_date.setText("N/A");
            }

            // set To Date / leave
            if (previousLeavesList.get(position).getLeaveTo() != null && !previousLeavesList.get(position).getLeaveTo().equalsIgnoreCase("")) {
                holder.tv_leave_to_date.setText(previousLeavesList.get(position).getLeaveTo());
            } else {
                holder.tv_leave_to_date.setText("N/A");
            }

            // set Leave Type
            if (previousLeavesList.get(position).getLeaveType() != null && !previousLeavesList.get(position).getLeaveType().equalsIgnoreCase("")) {
                // Leave type gets the same missing-value rule as the other fields.
                holder.tv_leave_type.setText(previousLeavesList.get(position).getLeaveType());
            } else {
                holder.tv_leave_type.setText("N/A");
            }

            // set Leave Applied On
            if (previousLeavesList.get(position).getLeaveAppliedOn() != null && !previousLeavesList.get(position).getLeaveAppliedOn().equalsIgnoreCase("")) {
                holder.tv_LeaveAppliedOn.setText(previousLeavesList.get(position).getLeaveAppliedOn());
            } else {
                holder.tv_LeaveAppliedOn.setText("N/A");
            }

            // set Leave Status
            if (previousLeavesList.get(position).getLeaveStatus() != null && !previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase("")) {
                // The status string is shown exactly as stored, with no mapping to labels.
                holder.tv_LeaveStatus.setText(previousLeavesList.get(position).getLeaveStatus());
            } else {
                holder.tv_LeaveStatus.setText("N/A");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size. For example, 5 records give positions 0 to 4.
        return previousLeavesList.size();
    }

    /**
     * Finds the row's TextViews once per inflated view, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leave_refNo;
        TextView tv_studentName;
        TextView tv_LeaveStatus;
        TextView tv_leave_from_date;
        TextView tv_leave_to_date;
        TextView tv_leave_type;
        TextView tv_LeaveAppliedOn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each id must exist in layout_for_pending_leave_ratidevi. If one is missing,
            // findViewById returns null and setText in onBindViewHolder throws.
            tv_studentName = itemView.findViewById(R.id.tv_studentName);
            tv_LeaveStatus = itemView.findViewById(R.id.tv_LeaveStatus);
            tv_leave_from_date = itemView.findViewById(R.id.tv_leave_from_date);
            tv_leave_to_date = itemView.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = itemView.findViewById(R.id.tv_LeaveAppliedOn);
        }
    }
}

/*
 * Binds a list of previous-leave records to RecyclerView rows that show employee name, leave
 * dates, leave type, applied-on date and a coloured status. Each bind reads the record at the
 * row's position, and the list's size sets the row count. The list is held by reference, so the
 * caller's later changes show only after a notify call. Each ViewHolder saves its status view's
 * original text colours so that a recycled row can be reset before a new status colour is chosen.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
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
import com.zennelio.samajkalyanup.RatiDevi.TotalLeavesRatiDeviActivity;

import java.util.List;

public class AdapterForTotalLeaveRatiDevi extends RecyclerView.Adapter<AdapterForTotalLeaveRatiDevi.ViewHolder> {

    /**
     * The concrete activity supplies the resources for the animation and the status colours.
     */
    TotalLeavesRatiDeviActivity context;
    List<PreviousLeaves> previousLeavesList;
    Animation animation;

    public AdapterForTotalLeaveRatiDevi(TotalLeavesRatiDeviActivity context, List<PreviousLeaves> previousLeavesList) {
        this.previousLeavesList = previousLeavesList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterForTotalLeaveRatiDevi.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reloaded into this shared field each time a row view is created, so every holder sees
        // the most recent load.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // Passing the parent with attachToRoot false lets the layout's own size parameters apply,
        // while RecyclerView attaches the view itself.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_total_leave_ratidevi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterForTotalLeaveRatiDevi.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A field that is null or exactly "" shows "N/A". A blank string such as "  " is not
        // empty, so it is shown as it is.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {
            if (previousLeavesList.get(position).getEmployeeName() != null && !previousLeavesList.get(position).getEmployeeName().equalsIgnoreCase("")) {
                holder.tv_studentName.setText(previousLeavesList.get(position).getEmployeeName());
            } else {
                holder.tv_studentName.setText("N/A");
            }

            if (previousLeavesList.get(position).getLeaveFrom() != null && !previousLeavesList.get(position).getLeaveFrom().equalsIgnoreCase("")) {
                holder.tv_leave_from_date.setText(previousLeavesList.get(position).getLeaveFrom());
            } else {
                holder.tv_leave_from_date.setText("N/A");
            }

            if (previousLeavesList.get(position).getLeaveTo() != null && !previousLeavesList.get(position).getLeaveTo().equalsIgnoreCase("")) {
                holder.tv_leave_to_date.setText(previousLeavesList.get(position).getLeaveTo());
            } else {
                holder.tv_leave_to_date.setText("N/A");
            }

            if (previousLeavesList.get(position).getLeaveType() != null && !previousLeavesList.get(position).getLeaveType().equalsIgnoreCase("")) {
                holder.tv_leave_type.setText(previousLeavesList.get(position).getLeaveType());
            } else {
                holder.tv_leave_type.setText("N/A");
            }
            if (previousLeavesList.get(position).getLeaveAppliedOn() != null && !previousLeavesList.get(position).getLeaveAppliedOn().equalsIgnoreCase("")) {
                holder.tv_LeaveAppliedOn.setText(previousLeavesList.get(position).getLeaveAppliedOn());
            } else {
                holder.tv_LeaveAppliedOn.setText("N/A");
            }

            // Resetting first matters because rows are recycled: a row that last showed "Reject"
            // in red would otherwise stay red when rebound to a status like "Cancelled".
            holder.tv_LeaveStatus.setTextColor(holder.defaultStatusColors);
            if (previousLeavesList.get(position).getLeaveStatus() != null && !previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase("")) {
                // The status is matched case-insensitively, so "approve" and "APPROVE" both turn
                // green. Only these three values set a colour. Any other status, and "N/A", show
                // the layout's default colour.
                if (previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase("Approve")) {
                    holder.tv_LeaveStatus.setTextColor(context.getResources().getColor(R.color.green));
                } else if (previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase("Reject")) {
                    holder.tv_LeaveStatus.setTextColor(context.getResources().getColor(R.color.red));
                } else if (previousLeavesList.get(position).getLeaveStatus().equalsIgnoreCase("Pending")) {
                    holder.tv_LeaveStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                }
                // The text is shown as stored, so a status of "approve" turns green but still
                // reads in lower case.
                holder.tv_LeaveStatus.setText(previousLeavesList.get(position).getLeaveStatus());
            } else {
                holder.tv_LeaveStatus.setText("N/A");
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per record; the count is read from the same list that onBindViewHolder indexes.
        return previousLeavesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leave_from_date, tv_LeaveStatus, tv_studentName, tv_leave_to_date, tv_leave_type, tv_LeaveAppliedOn;
        ColorStateList defaultStatusColors;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_leave_from_date = (TextView) view.findViewById(R.id.tv_leave_from_date);
            tv_LeaveStatus = (TextView) view.findViewById(R.id.tv_LeaveStatus);
            // Read right after lookup, before any bind has changed it, so this holds the colours
            // from the layout.
            defaultStatusColors = tv_LeaveStatus.getTextColors();
            tv_studentName = (TextView) view.findViewById(R.id.tv_studentName);
            tv_leave_to_date = (TextView) view.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = (TextView) view.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = (TextView) view.findViewById(R.id.tv_LeaveAppliedOn);
        }
    }
}

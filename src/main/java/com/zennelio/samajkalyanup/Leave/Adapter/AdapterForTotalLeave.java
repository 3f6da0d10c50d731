/*
 * Shows a read-only list of PreviousLeaves rows: employee name, from and to dates, leave type,
 * applied-on date and status. Each value appears exactly as stored, or as "N/A" when null or
 * empty. The status text is also colored by its value, and each holder remembers the layout's
 * original status colors so a reused row starts from them.
 */
package com.zennelio.samajkalyanup.Leave.Adapter;

import android.content.Context;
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

import java.util.List;

public class AdapterForTotalLeave extends RecyclerView.Adapter<AdapterForTotalLeave.ViewHolder> {
    List<PreviousLeaves> previousLeavesList;
    Animation animation;
    Context context;

    /**
     * The list is kept by reference; getItemCount and every bind read it as it stands.
     */
    public AdapterForTotalLeave(Context context, List<PreviousLeaves> previousLeavesList) {
        this.previousLeavesList = previousLeavesList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterForTotalLeave.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // Inflated with the parent's context and attachToRoot false so RecyclerView attaches the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_total_leave, parent, false);
        return new AdapterForTotalLeave.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterForTotalLeave.ViewHolder holder, int pos) {

        // Every field is read from the entry at pos. The dates are shown as stored text, with no
        // reformatting or comparison with today.
        if (previousLeavesList != null && previousLeavesList.size() > 0) {
            if (previousLeavesList.get(pos).getEmployeeName() != null && !previousLeavesList.get(pos).getEmployeeName().equalsIgnoreCase("")) {
                holder.tv_studentName.setText(previousLeavesList.get(pos).getEmployeeName());

            } else {
                holder.tv_studentName.setText("N/A");
            }
            if (previousLeavesList.get(pos).getLeaveFrom() != null && !previousLeavesList.get(pos).getLeaveFrom().equalsIgnoreCase("")) {
                holder.tv_leave_from_date.setText(previousLeavesList.get(pos).getLeaveFrom());
            } else {
                holder.tv_leave_from_date.setText("N/A");
            }

            if (previousLeavesList.get(pos).getLeaveTo() != null && !previousLeavesList.get(pos).getLeaveTo().equalsIgnoreCase("")) {
                holder.tv_leave_to_date.setText(previousLeavesList.get(pos).getLeaveTo());
            } else {
                holder.tv_leave_to_date.setText("N/A");
            }
            if (previousLeavesList.get(pos).getLeaveType() != null && !previousLeavesList.get(pos).getLeaveType().equalsIgnoreCase("")) {
                holder.tv_leave_type.setText(previousLeavesList.get(pos).getLeaveType());
            } else {
                holder.tv_leave_type.setText("N/A");
            }
            if (previousLeavesList.get(pos).getLeaveAppliedOn() != null && !previousLeavesList.get(pos).getLeaveAppliedOn().equalsIgnoreCase("")) {
                holder.tv_LeaveAppliedOn.setText(previousLeavesList.get(pos).getLeaveAppliedOn());
            } else {
                holder.tv_LeaveAppliedOn.setText("N/A");
            }
            // Status colors: "Approve" is green, "Reject" is red and "Pending" is yellow, all
            // matched ignoring case. Any other value shows the layout's default color.
            holder.tv_LeaveStatus.setTextColor(holder.defaultStatusColors);
            // A null or empty status shows "N/A" in the default color. Otherwise the text is shown
            // exactly as stored, so "approve" in lower case turns green but still reads "approve".
            if (previousLeavesList.get(pos).getLeaveStatus() != null && !previousLeavesList.get(pos).getLeaveStatus().equalsIgnoreCase("")) {
                if (previousLeavesList.get(pos).getLeaveStatus().equalsIgnoreCase("Approve")) {
                    holder.tv_LeaveStatus.setTextColor(context.getResources().getColor(R.color.green));
                } else if (previousLeavesList.get(pos).getLeaveStatus().equalsIgnoreCase("Reject")) {
                    holder.tv_LeaveStatus.setTextColor(context.getResources().getColor(R.color.red));

                } else if (previousLeavesList.get(pos).getLeaveStatus().equalsIgnoreCase("Pending")) {
                    holder.tv_LeaveStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                }
                holder.tv_LeaveStatus.setText(previousLeavesList.get(pos).getLeaveStatus());
            } else {
                holder.tv_LeaveStatus.setText("N/A");
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return previousLeavesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leave_from_date,
                tv_LeaveStatus, tv_studentName,
                tv_leave_to_date, tv_leave_type, tv_LeaveAppliedOn;
        ColorStateList defaultStatusColors;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_leave_from_date = itemView.findViewById(R.id.tv_leave_from_date);
            tv_LeaveStatus = itemView.findViewById(R.id.tv_LeaveStatus);
            // Captured right after lookup, before any bind changes it, so it holds the layout's
            // own color list. Each bind restores it first, so a recycled row does not keep an
            // earlier row's green, red or yellow.
            defaultStatusColors = tv_LeaveStatus.getTextColors();
            tv_studentName = itemView.findViewById(R.id.tv_studentName);
            tv_leave_to_date = itemView.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = itemView.findViewById(R.id.tv_LeaveAppliedOn);

        }
    }
}

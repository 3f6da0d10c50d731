/*
 * Adapts a list of PreviousLeaves for a RecyclerView using the pending-leave row layout.
 * onCreateViewHolder inflates a row and resolves its views into ViewHolder, and onBindViewHolder
 * fills them from the entry at the bound position. Each of employee name, dates, leave type,
 * applied-on and status shows its own string, or "N/A" when that string is null or "".
 * getItemCount reports the list size, and the list is shared with the caller rather than copied.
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

public class AdapterForPendingLeave extends RecyclerView.Adapter<AdapterForPendingLeave.ViewHolder> {
    Context context;
    /**
     * getItemCount reads size() directly, so a null list fails as soon as the RecyclerView asks
     * for the count.
     */
    List<PreviousLeaves> previousLeavesList;
    Animation animation;
    public AdapterForPendingLeave(Context context,List<PreviousLeaves> previousLeavesList)
    {
        this.previousLeavesList = previousLeavesList;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each call replaces this field with a freshly loaded animation from the context passed to
        // the constructor.
        animation = AnimationUtils.loadAnimation(context,R.anim.collapse_anim);
        // Inflating against parent without attaching gives correct layout params; the RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_pending_leave, parent,false);
        return new AdapterForPendingLeave.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list means getItemCount is 0, so this branch is normally reached only with
        // valid positions.
        if (previousLeavesList!=null && previousLeavesList.size()>0)
        {

            // A value of "ab" is shown unchanged, while null or "" becomes "N/A". Every branch
            // writes text so that a reused holder never shows stale data from another row.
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
     * Holds the lookups made once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_studentName,tv_LeaveStatus,tv_leave_from_date,tv_leave_to_date,tv_leave_type,tv_LeaveAppliedOn,tv_leave_refNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // A missing id in the pending-leave layout leaves the field null and makes binding
            // throw.
            tv_studentName = itemView.findViewById(R.id.tv_studentName);
            tv_LeaveStatus = itemView.findViewById(R.id.tv_LeaveStatus);
            tv_leave_from_date = itemView.findViewById(R.id.tv_leave_from_date);
            tv_leave_to_date = itemView.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = itemView.findViewById(R.id.tv_LeaveAppliedOn);

        }
    }
}

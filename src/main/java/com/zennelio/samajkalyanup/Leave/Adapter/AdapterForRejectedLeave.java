/*
 * Binds PreviousLeaves entries to rows of the rejected-leave layout inside a RecyclerView. Row
 * views are inflated in onCreateViewHolder and their six TextViews are cached by ViewHolder.
 * onBindViewHolder writes each text field for the bound position, falling back to "N/A" when a
 * value is null or empty. Row count comes straight from the list's size, and the list is the
 * caller's own instance.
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

public class AdapterForRejectedLeave extends RecyclerView.Adapter<AdapterForRejectedLeave.ViewHolder>{
    Context context;
    /**
     * The constructor stores this list as given; it must be non-null for getItemCount to work.
     */
    List<PreviousLeaves> previousLeavesList;
    Animation animation;
    public AdapterForRejectedLeave(Context context, List<PreviousLeaves> previousLeavesList)
    {
        this.previousLeavesList = previousLeavesList;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs once per created holder, and each run overwrites the previous animation instance.
        animation = AnimationUtils.loadAnimation(context,R.anim.collapse_anim);
        // False for attachToRoot is required because the RecyclerView inserts returned views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_rejected_leave, parent,false);
        return new AdapterForRejectedLeave.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions come from the RecyclerView and stay below getItemCount, so get(position) does
        // not go out of range here.
        if (previousLeavesList!=null && previousLeavesList.size()>0)
        {
            // For example, a null leave type and a name of "Ram" bind as "N/A" and "Ram". Text is
            // set on both paths because holders are recycled across positions.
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
     * Caches view lookups per inflated row so repeated binding avoids findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_studentName,tv_LeaveStatus,tv_leave_from_date,tv_leave_to_date,tv_leave_type,tv_LeaveAppliedOn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must be present in the rejected-leave layout, or the null field breaks
            // setText during binding.
            tv_studentName = itemView.findViewById(R.id.tv_studentName);
            tv_LeaveStatus = itemView.findViewById(R.id.tv_LeaveStatus);
            tv_leave_from_date = itemView.findViewById(R.id.tv_leave_from_date);
            tv_leave_to_date = itemView.findViewById(R.id.tv_leave_to_date);
            tv_leave_type = itemView.findViewById(R.id.tv_leave_type);
            tv_LeaveAppliedOn = itemView.findViewById(R.id.tv_LeaveAppliedOn);

        }
    }
}

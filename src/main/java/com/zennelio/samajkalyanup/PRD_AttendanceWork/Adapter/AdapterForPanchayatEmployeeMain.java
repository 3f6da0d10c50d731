/*
 * Lists panchayat employees with their name, designation and mobile number, and turns a tap on a
 * row into a move to UpdateMapLocationPRDActivity for that person. The adapter holds its host
 * activity rather than a plain Context, so the click handler can both start the next screen and
 * finish the host. Each row is filled from the list entry at its position, and empty fields show
 * N/A.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PanchayatEmployeesPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.UpdateMapLocationPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AdapterForPanchayatEmployeeMain extends RecyclerView.Adapter<AdapterForPanchayatEmployeeMain.ViewHolder> {

    /**
     * This is typed as the activity so that onClick can call finish on it after starting the next
     * screen.
     */
    PanchayatEmployeesPersonsActivity context;
    List<PanchayatEmployee> panchayatEmployeeList;
    Animation animation;

    public AdapterForPanchayatEmployeeMain(PanchayatEmployeesPersonsActivity context, List<PanchayatEmployee> panchayatEmployeeList) {

        this.context = context;
        this.panchayatEmployeeList = panchayatEmployeeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_panchayat_employee, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An empty list skips binding. The item count is also zero then, so no rows are requested.
        if (!panchayatEmployeeList.isEmpty()) {


            // The name, designation and mobile number each fall back to N/A when they are null or
            // empty.
            if (null != panchayatEmployeeList.get(position).getPerson_Name() && !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                holder.tv_personName.setText(panchayatEmployeeList.get(position).getPerson_Name());
            } else {
                holder.tv_personName.setText("N/A");
            }

            if (null != panchayatEmployeeList.get(position).getDesignation_Name() && !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                holder.tv_personPost.setText(panchayatEmployeeList.get(position).getDesignation_Name());
            } else {
                holder.tv_personPost.setText("N/A");
            }
            if (null != panchayatEmployeeList.get(position).getDesignation_MobNo() && !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                holder.tv_personMobile.setText(panchayatEmployeeList.get(position).getDesignation_MobNo());
            } else {
                holder.tv_personMobile.setText("N/A");
            }


            // The position is captured at bind time, and the click reads the employee at that
            // index when it fires.
            holder.ll_mainEmployeeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UpdateMapLocationPRDActivity.class);
                    // The person id and designation id travel under the keys mPerticularPersonId
                    // and DesignationId. Any screen reading them must use exactly these strings.
                    intent.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                    intent.putExtra("DesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    // finish() removes this list screen after the new one starts, so Back from the
                    // location screen does not return to this list.
                    context.finish();

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return panchayatEmployeeList.size();
    }

    /**
     * Caches the three text views and the clickable row container found in
     * layout_for_panchayat_employee.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_personName;
        TextView tv_personPost;
        TextView tv_personMobile;
        LinearLayout ll_mainEmployeeView;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_personName = (TextView) itemView.findViewById(R.id.tv_personName);
            tv_personPost = (TextView) itemView.findViewById(R.id.tv_personPost);
            tv_personMobile = (TextView) itemView.findViewById(R.id.tv_personMobile);
            ll_mainEmployeeView = (LinearLayout) itemView.findViewById(R.id.ll_mainEmployeeView);

        }
    }

}

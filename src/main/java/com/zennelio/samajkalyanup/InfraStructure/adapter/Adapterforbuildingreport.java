/*
 * Shows Building records as numbered report rows in a RecyclerView. onCreateViewHolder inflates a
 * row layout, the ViewHolder caches its seven TextViews, and onBindViewHolder writes a one-based
 * serial number followed by six fields from the Building at that position. Any null field is shown
 * as "_". Rows are bound only while the list is non-null and non-empty.
 */
package com.zennelio.samajkalyanup.InfraStructure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.InfraStructure.Entity.Building;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class Adapterforbuildingreport extends RecyclerView.Adapter<Adapterforbuildingreport.ViewHolder> {
    Context context;
    List<Building> list;

    public Adapterforbuildingreport(Context context, List<Building> list) {
        this.context = context;
        this.list = list;


    }

    @NonNull
    @Override
    public Adapterforbuildingreport.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself; parent is still
        // passed so the layout params fit it.
        View view = LayoutInflater.from(context).inflate(R.layout.customlayoutfornewbuildingreport, parent, false);

        return new Adapterforbuildingreport.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapterforbuildingreport.ViewHolder holder, int position) {

        if (list != null && list.size()>0) {

            // The sum is worked left to right before the string is joined, so position 0 shows "1"
            // and position 4 shows "5". Passing a bare int to setText would be read as a resource
            // id.
            holder.tv_SerialNumber.setText(position+ 1+"");

            // Each field is written on every bind, with "_" for null, so a reused row does not
            // keep text from an earlier building.
            if (list.get(position).getBuilding_Name() != null) {
                holder.tv_buildingName.setText(list.get(position).getBuilding_Name());
            } else {
                holder.tv_buildingName.setText("_");
            }


            if (list.get(position).getFloor_Name() != null) {
                holder.tv_floor.setText(list.get(position).getFloor_Name());
            } else {
                holder.tv_floor.setText("_");
            }

            if (list.get(position).getBuildComponenttype() != null) {
                holder.tv_componentType.setText(list.get(position).getBuildComponenttype());
            } else {
                holder.tv_componentType.setText("_");
            }

            if (list.get(position).getBuildComponent_Number() != null) {
                holder.tv_number.setText(list.get(position).getBuildComponent_Number());
            } else {
                holder.tv_number.setText("_");
            }

            if (list.get(position).getComponentCapacity() != null) {
                holder.tv_capacity.setText(list.get(position).getComponentCapacity());
            } else {
                holder.tv_capacity.setText("_");
            }
            if (list.get(position).getUsageType() != null) {
                holder.tv_usageType.setText(list.get(position).getUsageType());
            } else {
                holder.tv_usageType.setText("_");
            }

        }

    }

    @Override
    public int getItemCount() {
        // Positions passed to onBindViewHolder range from 0 to this size minus one.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per inflated row in the constructor, in the order the bind step fills them.
         */
        TextView tv_SerialNumber, tv_buildingName, tv_floor, tv_componentType, tv_number, tv_capacity, tv_usageType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tv_SerialNumber = itemView.findViewById(R.id.tv_SerialNumber);
            tv_buildingName = itemView.findViewById(R.id.tv_buildingName);
            tv_floor = itemView.findViewById(R.id.tv_floor);
            tv_componentType = itemView.findViewById(R.id.tv_componentType);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_capacity = itemView.findViewById(R.id.tv_capacity);
            tv_usageType = itemView.findViewById(R.id.tv_usageType);

        }
    }
}

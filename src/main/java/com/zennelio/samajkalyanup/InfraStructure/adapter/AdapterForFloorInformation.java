/*
 * Lists FloorData entries in a RecyclerView. onCreateViewHolder inflates one row layout, the
 * ViewHolder finds its four TextViews once, and onBindViewHolder fills them from the entry at the
 * given position. Any null field is shown as "-". The list is kept by reference, so edits to it
 * appear only after the RecyclerView is told to refresh.
 */
package com.zennelio.samajkalyanup.InfraStructure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.InfraStructure.Entity.FloorData;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AdapterForFloorInformation extends RecyclerView.Adapter<AdapterForFloorInformation.ViewHolder> {
    Context context;
    List<FloorData> floorDataList;

    public AdapterForFloorInformation(Context context, List<FloorData> floorDataList) {
        this.context = context;
        this.floorDataList = floorDataList;


    }

    @NonNull
    @Override
    public AdapterForFloorInformation.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, but leaves adding the view to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.customlayoutforbuildingfloorinformation, parent, false);

        return new AdapterForFloorInformation.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterForFloorInformation.ViewHolder holder, int position) {

        // Every field is set on each bind, with "-" for null, so a recycled row never keeps text
        // left over from an earlier item.
        if (floorDataList != null) {

            if (floorDataList.get(position).getFloor_Name() != null) {
                holder.tv_floorName.setText(floorDataList.get(position).getFloor_Name());
            } else {
                holder.tv_floorName.setText("-");
            }


            if (floorDataList.get(position).getFloor_Hname() != null) {
                holder.tv_floorHName.setText(floorDataList.get(position).getFloor_Hname());
            } else {
                holder.tv_floorHName.setText("-");
            }

            if (floorDataList.get(position).getFloor_No() != null) {
                holder.tv_floorNumber.setText(floorDataList.get(position).getFloor_No());
            } else {
                holder.tv_floorNumber.setText("-");
            }

            if (floorDataList.get(position).getFloor_Description() != null) {
                holder.tv_floorDiscription.setText(floorDataList.get(position).getFloor_Description());
            } else {
                holder.tv_floorDiscription.setText("-");
            }

        }

    }

    @Override
    public int getItemCount() {
        // Positions passed to onBindViewHolder run from 0 to this size minus one.
        return floorDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These are looked up once per inflated row, so binding does not call findViewById on
         * every scroll.
         */
        TextView tv_floorName,tv_floorHName,tv_floorNumber,tv_floorDiscription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tv_floorName = itemView.findViewById(R.id.tv_floorName);
            tv_floorHName = itemView.findViewById(R.id.tv_floorHName);
            tv_floorNumber = itemView.findViewById(R.id.tv_floorNumber);
            tv_floorDiscription = itemView.findViewById(R.id.tv_floorDiscription);

        }
    }
}

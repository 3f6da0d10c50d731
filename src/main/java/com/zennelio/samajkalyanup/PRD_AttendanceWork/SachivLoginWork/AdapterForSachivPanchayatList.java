/*
 * Shows a list of gram panchayats with a checkbox on each row and keeps the shared map
 * Global.hashMapForGPList in step with the checked rows. The adapter renders each list entry with
 * a serial number, its name, and the block and district names passed in once for all rows.
 * Checking a row adds its id and name to the shared map. Unchecking removes the entry by id, so
 * other screens can read the current selection from that map.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.Global;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdapterForSachivPanchayatList extends RecyclerView.Adapter<AdapterForSachivPanchayatList.ViewHolder> {

    SachivPanchayatListActivity context;
    List<G06_GramPanchayat> gramPanchayatList;
    Animation animation;
    /**
     * Block and district come from the constructor and are the same for every row, unlike the
     * per-row panchayat name.
     */
    String BlockName, DistrictName;


    public AdapterForSachivPanchayatList(SachivPanchayatListActivity context, List<G06_GramPanchayat> gramPanchayatList, String blockName, String districtName) {
        this.context = context;
        this.gramPanchayatList = gramPanchayatList;
        BlockName = blockName;
        DistrictName = districtName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_gp, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Position is zero-based, so the first row shows "1. ".
        holder.tv_SrNo.setText((position + 1) + ". ");
        // A null or empty panchayat name shows "N/A" rather than a blank cell; the block and
        // district checks below follow the same rule.
        if (gramPanchayatList.get(position).getPanchayat_Name() != null && !gramPanchayatList.get(position).getPanchayat_Name().equalsIgnoreCase("")) {
            holder.tv_GP_Name.setText(gramPanchayatList.get(position).getPanchayat_Name());
        } else {
            holder.tv_GP_Name.setText("N/A");
        }
        if (BlockName != null && !BlockName.equalsIgnoreCase("")) {
            holder.tv_BlockName.setText(BlockName);
        } else {
            holder.tv_BlockName.setText("N/A");
        }

        if (DistrictName != null && !DistrictName.equalsIgnoreCase("")) {
            holder.tv_DistrictName.setText(DistrictName);
        } else {
            holder.tv_DistrictName.setText("N/A");
        }

        // The old listener is cleared before the check mark is restored from the shared map, so
        // restoring it does not report for the row this holder showed before.
        holder.cv_checkGP.setOnCheckedChangeListener(null);
        holder.cv_checkGP.setChecked(Global.hashMapForGPList != null && Global.hashMapForGPList.containsKey(gramPanchayatList.get(position).getPanchayat_Id()));

        // The listener is set again on every bind, so a recycled holder reports for the row it now
        // shows. The final position is captured at bind time.
        holder.cv_checkGP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    // An entry is added only when both the id and the name are non-null. Checking
                    // the same row twice leaves one entry, because put with an existing id
                    // replaces its name.
                    if (gramPanchayatList.get(position).getPanchayat_Id() != null && gramPanchayatList.get(position).getPanchayat_Name() != null) {
                        Global.hashMapForGPList.put(gramPanchayatList.get(position).getPanchayat_Id(), gramPanchayatList.get(position).getPanchayat_Name());
                    }
                } else {
                    // Removal compares ids, not names, so only this row's entry goes.
                    // For example, ids "11" and "12" both named "Rampur" are kept apart, and
                    // unchecking one leaves the other selected.
                    if (Global.hashMapForGPList != null && Global.hashMapForGPList.size() > 0) {
                        // An explicit iterator is used so entries can be removed while looping
                        // without a ConcurrentModificationException.
                        Iterator<Map.Entry<String, String>> iterator = Global.hashMapForGPList.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            if (entry.getKey().equals(gramPanchayatList.get(position).getPanchayat_Id()))
                                iterator.remove();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gramPanchayatList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are looked up once per holder here, so binding only sets their text and
         * listener.
         */
        TextView tv_SrNo, tv_GP_Name, tv_BlockName, tv_DistrictName;
        CheckBox cv_checkGP;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_SrNo = (TextView) itemView.findViewById(R.id.tv_SrNo);
            tv_GP_Name = (TextView) itemView.findViewById(R.id.tv_GP_Name);
            tv_BlockName = (TextView) itemView.findViewById(R.id.tv_BlockName);
            cv_checkGP = (CheckBox) itemView.findViewById(R.id.cv_checkGP);
            tv_DistrictName = (TextView) itemView.findViewById(R.id.tv_DistrictName);
        }
    }
}

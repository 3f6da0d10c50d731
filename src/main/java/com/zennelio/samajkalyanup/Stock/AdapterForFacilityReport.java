/*
 * Displays facility report rows in a RecyclerView, one inflated row per list entry. Each row shows
 * a 1-based serial number, the facility name, its Hindi name and its distribution type. Every text
 * value passes through nonEmptyOrDefault, so blank or missing fields appear as a dash.
 */
package com.zennelio.samajkalyanup.Stock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AdapterForFacilityReport extends RecyclerView.Adapter<AdapterForFacilityReport.ViewHolder> {

    private final List<StockGetAddFacilitiesReport> facilitiesList;

    public AdapterForFacilityReport(List<StockGetAddFacilitiesReport> facilitiesList) {
        this.facilitiesList = facilitiesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_for_facility_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StockGetAddFacilitiesReport facility = facilitiesList.get(position);

        // The serial number is the adapter position plus one, so the first row reads 1.
        holder.tvSrNo.setText(String.valueOf(position + 1));
        holder.tvFacilityName.setText(nonEmptyOrDefault(facility.getFacilityName()));
        holder.tvNameInHindi.setText(nonEmptyOrDefault(facility.getFacilityHiName()));
        holder.tvDistributionType.setText(nonEmptyOrDefault(facility.getDistributionDurationTypeName()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown. onBindViewHolder still reads the
        // list directly, which works because it is only called for positions below this count.
        return facilitiesList != null ? facilitiesList.size() : 0;
    }

    private String nonEmptyOrDefault(String value) {
        // Whitespace-only values count as empty, so "  " becomes "-". A value with surrounding
        // spaces, such as " Rice ", is kept as given and not trimmed.
        return value == null || value.trim().isEmpty() ? "-" : value;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSrNo;
        TextView tvFacilityName;
        TextView tvNameInHindi;
        TextView tvDistributionType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            tvFacilityName = itemView.findViewById(R.id.tvFacilityName);
            tvNameInHindi = itemView.findViewById(R.id.tvNameInHindi);
            tvDistributionType = itemView.findViewById(R.id.tvDistributionType);
        }
    }
}

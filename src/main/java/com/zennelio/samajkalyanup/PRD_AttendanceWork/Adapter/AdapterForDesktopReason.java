/*
 * Shows desktop application reasons as rows of text with a checkbox, and keeps the ticked reasons
 * in the shared map Global.hashMapForDesktopReason, keyed by each reason's id with its text as the
 * value. Binding reads that map to set each checkbox, and the checkbox listener writes back to it.
 * Because the selection lives in the map rather than in the rows, it is restored whenever a row is
 * recycled and bound again.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.Global;
import com.zennelio.samajkalyanup.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdapterForDesktopReason extends RecyclerView.Adapter<AdapterForDesktopReason.ViewHolder> {

    Context context;
    List<DeskTopApplicationReason> desktopApplicationReasonList;
    Animation animation;


    public AdapterForDesktopReason(Context context, List<DeskTopApplicationReason> desktopApplicationReasonList) {

        this.context = context;
        this.desktopApplicationReasonList = desktopApplicationReasonList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_desktop_reason, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Rows are filled only when the list has items, and the position indexes that list
        // directly.
        if (null != desktopApplicationReasonList && desktopApplicationReasonList.size() > 0) {


            // A reason whose text is null or empty shows N/A instead of a blank row.
            if (null != desktopApplicationReasonList.get(position).getDeskTopApplication_Text() && !desktopApplicationReasonList.get(position).getDeskTopApplication_Text().equalsIgnoreCase("")) {
                holder.tv_desktopReasonText.setText(desktopApplicationReasonList.get(position).getDeskTopApplication_Text());
            } else {
                holder.tv_desktopReasonText.setText("N/A");
            }
            // The listener is detached before setChecked because a recycled holder still carries
            // the listener from its previous row. Setting the state with that listener attached
            // would put or remove the older row's id in the shared map.
            holder.CB_multiCheck.setOnCheckedChangeListener(null);
            // The box is ticked when the map holds this reason's id, and a null map leaves it
            // unticked. For example, if the map holds 7, the row whose id is 7 shows checked.
            holder.CB_multiCheck.setChecked(null != Global.hashMapForDesktopReason && Global.hashMapForDesktopReason.containsKey(Integer.valueOf(desktopApplicationReasonList.get(position).getDesktopApplicationId())));
            holder.CB_multiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checking stores the id with its text, so a reason with id 7 and text T
                        // adds 7 → T. Checking the same reason again overwrites that key, so
                        // duplicate entries cannot build up.
                        Global.hashMapForDesktopReason.put(Integer.valueOf(desktopApplicationReasonList.get(position).getDesktopApplicationId()), desktopApplicationReasonList.get(position).getDeskTopApplication_Text());

                    } else {
                        // Unchecking removes the entry stored under this reason's id, so other
                        // reasons that share the same text stay selected.
                        if (null != Global.hashMapForDesktopReason && !Global.hashMapForDesktopReason.isEmpty()) {
                            Iterator<Map.Entry<Integer, String>> it = Global.hashMapForDesktopReason.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<Integer, String> item = it.next();
                                // The id is boxed with Integer.valueOf so that equals compares it
                                // by value with the map's Integer keys. Removal goes through the
                                // iterator, so the map is not changed outside the running
                                // iteration.
                                if (Integer.valueOf(desktopApplicationReasonList.get(position).getDesktopApplicationId()).equals(item.getKey()))
                                    it.remove();
                            }
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return desktopApplicationReasonList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox CB_multiCheck;
        TextView tv_desktopReasonText;


        public ViewHolder(View itemView) {
            super(itemView);
            CB_multiCheck = (CheckBox) itemView.findViewById(R.id.CB_multiCheck);
            tv_desktopReasonText = (TextView) itemView.findViewById(R.id.tv_desktopReasonText);
        }
    }

}

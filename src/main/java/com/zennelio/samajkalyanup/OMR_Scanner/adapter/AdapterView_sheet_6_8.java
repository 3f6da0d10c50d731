/*
 * Shows the marks of a filled 6-8 sheet read-only, one row per marksInfo, inflated from
 * custumlayout_6_8viewanswer. Each row shows a 1-based serial number, the question id and the
 * obtained marks exactly as stored, with no null checks or case changes. The list is kept by
 * reference and is only read, never written.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Class_6_8_filled_scan_data;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterView_sheet_6_8 extends RecyclerView.Adapter<AdapterView_sheet_6_8.onviewholder> {
    Context context;
    List<AllClasses.marksInfo> list = new ArrayList<>();

    /**
     * Only a Class_6_8_filled_scan_data can be passed as the context, and it is stored as a plain
     * Context.
     */
    public AdapterView_sheet_6_8(Class_6_8_filled_scan_data context, List<AllClasses.marksInfo> marksInfoList) {
        this.list = marksInfoList;
        this.context = context;

    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates through the parent's context, not the stored one, with attachToRoot false as
        // RecyclerView requires.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.custumlayout_6_8viewanswer, parent, false);
        return new onviewholder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull onviewholder holder, final int i) {

        // Converts the 0-based adapter position to a 1-based serial number, so position 0 shows
        // "1" and position 9 shows "10".
        holder.sr_no.setText("" + (i + 1));
        holder.tv_question.setText(list.get(i).getQuestionId());
        // The stored mark is shown as is, so "a" stays lower case here, unlike the upper-cased
        // view-more list.
        holder.tv_answer.setText(list.get(i).getObtainedMarks());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class onviewholder extends RecyclerView.ViewHolder {
        TextView tv_question;
        TextView tv_answer;
        TextView sr_no;

        public onviewholder(@NonNull View itemView) {
            super(itemView);
            sr_no=itemView.findViewById(R.id.sr_no);
            tv_question = itemView.findViewById(R.id.tv_question);
            tv_answer = itemView.findViewById(R.id.tv_answer);
        }
    }
}

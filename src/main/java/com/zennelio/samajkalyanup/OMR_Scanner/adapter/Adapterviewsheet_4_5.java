/*
 * Shows the saved answers of one class 4–5 sheet as a read-only list. Each marks entry gets one
 * row with a one-based serial number, the question id and the obtained marks. Rows come from the
 * list passed in at construction, and no row handles clicks.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Class_4_5_filled_scan_data;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class Adapterviewsheet_4_5 extends RecyclerView.Adapter<Adapterviewsheet_4_5.onviewholder> {


    /**
     * The constructor replaces this with the caller's list, and its size sets the row count.
     */
    List<AllClasses.marksInfo> list=new ArrayList<>();
    Context context;

    @SuppressLint({"NotifyDataSetChanged", "SuspiciousIndexOf"})
    public Adapterviewsheet_4_5(Class_4_5_filled_scan_data context, List<AllClasses.marksInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custumlayout4_5viewanser,parent,false);
        return new onviewholder(view);
    }

    @SuppressLint({"ResourceAsColor", "SuspiciousIndexOf"})
    @Override
    public void onBindViewHolder(@NonNull onviewholder holder, @SuppressLint("RecyclerView") int position) {

        // Concatenating with the empty string turns the one-based number into text, so position 2
        // shows "3".
        holder.sr_no.setText(""+(position+1));
        holder.tv_question.setText(list.get(position).getQuestionId());
        holder.tv_answer.setText(list.get(position).getObtainedMarks());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class onviewholder extends RecyclerView.ViewHolder {
        TextView tv_answer,sr_no,tv_question;

        public onviewholder(@NonNull View itemView) {
            super(itemView);
           sr_no=itemView.findViewById(R.id.sr_no);
            tv_question=itemView.findViewById(R.id.tv_question);
           tv_answer=itemView.findViewById(R.id.tv_answer);
        }
    }



}

/*
 * Lists marks entries in a RecyclerView, one row per AllClasses.marksInfo, inflated from
 * layout_for_view_more_marks. Each row shows a 1-based serial number, the question id and the
 * obtained marks in upper case. The list given to the constructor is kept by reference, so the
 * adapter reads whatever that list holds at bind time, and getItemCount follows its current size.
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

import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterForViewMore extends RecyclerView.Adapter<AdapterForViewMore.ViewHolder> {
    Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so passing null makes
     * getItemCount throw a NullPointerException.
     */
    List<AllClasses.marksInfo> marksInfoList = new ArrayList<>();

    public AdapterForViewMore(Context context, List<AllClasses.marksInfo> marksInfoList) {
        this.context = context;
        this.marksInfoList = marksInfoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's stored context is used for inflation instead of the parent's, with
        // attachToRoot false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_view_more_marks,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When the question id is null, both sr_no and tv_question are left untouched, so a
        // recycled holder keeps the text of the row it showed before.
        if(marksInfoList.get(position).getQuestionId() != null)
        holder.sr_no.setText(""+(position+1));

        if(marksInfoList.get(position).getQuestionId() != null)
        holder.tv_question.setText(marksInfoList.get(position).getQuestionId() );

        if(marksInfoList.get(position).getObtainedMarks() != null)
        holder.tv_answer.setText(marksInfoList.get(position).getObtainedMarks().toUpperCase()  );
    }

    @Override
    public int getItemCount() {
        return marksInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question,tv_answer,tv_obtainedMarks;
        TextView sr_no;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(R.id.tv_question);
             tv_answer = itemView.findViewById(R.id.tv_answer);
            tv_obtainedMarks = itemView.findViewById(R.id.tv_obtainedMarks);
            sr_no = itemView.findViewById(R.id.sr_no);
        }
    }
}

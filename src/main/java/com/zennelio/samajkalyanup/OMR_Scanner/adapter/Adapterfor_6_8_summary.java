/*
 * Lists the students of a class 6-8 summary, one row per AllClasses.students, inflated from
 * custumfor_class_6_8summary. Each row shows a 1-based serial number, the name, the unique id, and
 * the sync and scanned text as stored, plus a P/A flag derived from the availability value. Any
 * null field leaves its TextView unchanged, so a recycled holder can keep text from the row it
 * showed before. The list is kept by reference and only read.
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

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Class_summary_6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class Adapterfor_6_8_summary extends RecyclerView.Adapter<Adapterfor_6_8_summary.onviewholder> {
    List<AllClasses.students> list = new ArrayList<>();
    Context context;
    String classid;

    /**
     * Only a Class_summary_6_8 is accepted as the context. The classid argument is stored but not
     * read by any code in this adapter.
     */
    public Adapterfor_6_8_summary(Class_summary_6_8 class_6_8_summary, List<AllClasses.students> static_students_class6_8List, String classid) {
        this.list = static_students_class6_8List;
        this.context = class_6_8_summary;
        this.classid = classid;


    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custumfor_class_6_8summary, viewGroup, false);
        return new onviewholder(itemview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull onviewholder holder, int i) {
        // The position is shifted to 1-based, so the first student shows "1".
        holder.srno.setText("" + (i + 1));

        /********    FOR STUDENT NAME     **********/

        if (list.get(i).getName() != null){
            holder.studentname68.setText(list.get(i).getName());
        }

        /********    FOR STUDENT UNIQUE ID     **********/
        if (list.get(i).getUniqueID() != null) {
            holder.studentid68.setText(list.get(i).getUniqueID());
        }

        /********    FOR SYNC-NOT SYNC Report to server     **********/
        if (list.get(i).getSync() != null) {
            // The sync text is shown verbatim, with no mapping.
            holder.sync68.setText(list.get(i).getSync());
        }

        /********    FOR SCANNED-NOT SCANNED REPORT     **********/
        if (list.get(i).getScaned() != null) {
            // The scanned text is also shown verbatim.
            holder.scanned68.setText(list.get(i).getScaned());
        }

        /********    FOR STUDENT PRESENT ABSENT INFORMATION     **********/
        if(list.get(i).getStudentAvailability() != null) {
            // Only the exact availability "1" shows "P". Any other non-null value, such as "0" or
            // "", shows "A". A null value skips the whole block.
            if (list.get(i).getStudentAvailability().equalsIgnoreCase("1"))
                holder.present_absent68.setText("P");
            else holder.present_absent68.setText("A");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class onviewholder extends RecyclerView.ViewHolder {
        /**
         * srno, studentname68 and the other views are looked up once per holder and reused across
         * binds.
         */
        TextView studentname68, present_absent68, sync68, scanned68, studentid68,srno;

        public onviewholder(@NonNull View itemView) {
            super(itemView);

            studentname68=itemView.findViewById(R.id.studentname68);
            present_absent68=itemView.findViewById(R.id.present_absent68);
            sync68=itemView.findViewById(R.id.sync68);
            scanned68=itemView.findViewById(R.id.scanned68);
            studentid68=itemView.findViewById(R.id.studentid68);
            srno=itemView.findViewById(R.id.srno);

        }
    }
}

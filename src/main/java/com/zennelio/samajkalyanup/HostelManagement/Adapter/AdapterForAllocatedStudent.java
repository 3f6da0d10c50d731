/*
 * Fills a RecyclerView with one row per allocated-student record, showing a 1-based serial number
 * with the room number, gender, student name, class, section and first mobile number. The adapter
 * keeps the list it is given and reads it on each bind, so getItemCount and onBindViewHolder work
 * from the same list, and any field that is null is shown as "_".
 */
package com.zennelio.samajkalyanup.HostelManagement.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelAllocatedStudents;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AdapterForAllocatedStudent extends RecyclerView.Adapter<AdapterForAllocatedStudent.ViewHolder> {
    /**
     * Stored as passed in, without a copy, so the caller's list is what the rows show.
     */
    List<HostelAllocatedStudents> hostelAllocatedStudents;
    Context context;

    public AdapterForAllocatedStudent(Context context, List<HostelAllocatedStudents> hostelAllocatedStudents) {
        this.context = context;
        this.hostelAllocatedStudents = hostelAllocatedStudents;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's size settings apply, but attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.customlayoutforallocatedstudent, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {
        int position = p;
        // A null or empty list binds nothing, leaving the holder's views as inflated.
        if (hostelAllocatedStudents != null && hostelAllocatedStudents.size() > 0) {

            // The serial number is the position plus one, so position 0 shows "1" and position 4
            // shows "5".
            holder.tv_forSrNo.setText((position + 1) + "");
            // Only null falls back to "_"; an empty string is set as is and shows a blank cell.
            holder.tvRoomNumber.setText(hostelAllocatedStudents.get(position).getBuildComponent_Number() != null ? hostelAllocatedStudents.get(position).getBuildComponent_Number() :"_");
            holder.tvGender.setText(hostelAllocatedStudents.get(position).getGender_Name() != null ? hostelAllocatedStudents.get(position).getGender_Name() : "_");
            holder.tvStudentName.setText(hostelAllocatedStudents.get(position).getStudent_Name() != null ? hostelAllocatedStudents.get(position).getStudent_Name() : "_");
            holder.tvClass.setText(hostelAllocatedStudents.get(position).getClass_Name() != null ? hostelAllocatedStudents.get(position).getClass_Name() : "_");
            holder.tvSection.setText(hostelAllocatedStudents.get(position).getSection_Name() != null ? hostelAllocatedStudents.get(position).getSection_Name() : "_");
            holder.tvContact.setText(hostelAllocatedStudents.get(position).getPerson_Mobile1() != null ? hostelAllocatedStudents.get(position).getPerson_Mobile1() : "_");

        }
    }


    @Override
    public int getItemCount() {
        // The row count comes straight from the list size, and RecyclerView asks for binds only at
        // positions below it.
        return hostelAllocatedStudents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_forSrNo,tvRoomNumber,tvStudentName,tvGender,tvContact,tvClass,tvSection;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            tvRoomNumber = itemView.findViewById(R.id.tvRoomNumber);
            tvStudentName = itemView.findViewById(R.id.tvStudentName);
            tvGender = itemView.findViewById(R.id.tvGender);
            tvContact = itemView.findViewById(R.id.tvContact);
            tvClass = itemView.findViewById(R.id.tvClass);
            tvSection = itemView.findViewById(R.id.tvSection);

        }
    }
}

/*
 * Lists students with their name, father's name and class, and each row has a button that opens
 * the in-entry screen for that student. A tap starts StudentINRatideviActivity with the student's
 * ID, name and in-out ID, then finishes the hosting list activity. Null or empty text fields show
 * "N/A".
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.StudentINRatideviActivity;
import com.zennelio.samajkalyanup.RatiDevi.StudentInListRatiDeviActivity;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetOutStudentDetails;

import java.util.List;

public class StudentAdapterInRaiDevi extends RecyclerView.Adapter<StudentAdapterInRaiDevi.ViewHolder> {

    /**
     * Typed as the concrete list activity because the button handler calls finish() on it.
     */
    StudentInListRatiDeviActivity context;
    List<GetOutStudentDetails> traineeDetailsList;

    public StudentAdapterInRaiDevi(StudentInListRatiDeviActivity context, List<GetOutStudentDetails> traineeDetailsList) {
        this.traineeDetailsList = traineeDetailsList;
        this.context = context;
    }

    @NonNull
    @Override
    public StudentAdapterInRaiDevi.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_student_in, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StudentAdapterInRaiDevi.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (traineeDetailsList.size() > 0) {
            if (traineeDetailsList.get(position).getStudent_Name() != null && !traineeDetailsList.get(position).getStudent_Name().equalsIgnoreCase("")) {
                holder.tv_Studentname.setText(traineeDetailsList.get(position).getStudent_Name());
            } else {
                holder.tv_Studentname.setText("N/A");
            }
            if (traineeDetailsList.get(position).getFatherName() != null && !traineeDetailsList.get(position).getFatherName().equalsIgnoreCase("")) {
                holder.tv_st_FatherName.setText(traineeDetailsList.get(position).getFatherName());
            } else {
                holder.tv_st_FatherName.setText("N/A");
            }
            if (traineeDetailsList.get(position).getClass_Name() != null && !traineeDetailsList.get(position).getClass_Name().equalsIgnoreCase("")) {
                holder.tv_Class.setText(traineeDetailsList.get(position).getClass_Name());
            } else {
                holder.tv_Class.setText("N/A");
            }

            // Set anew on every bind, which replaces the listener left on a recycled holder. The
            // lambda uses the position captured at bind time.
            holder.facecapture.setOnClickListener(view -> {
                Intent intent = new Intent(context, StudentINRatideviActivity.class);
                // The receiving screen reads these three values by the same key strings:
                // "StudentID", "StudentName" and "InOutId".
                intent.putExtra("StudentID", traineeDetailsList.get(position).getStudent_ID());
                intent.putExtra("StudentName", traineeDetailsList.get(position).getStudent_Name());
                intent.putExtra("InOutId", traineeDetailsList.get(position).getInOut_ID());
                context.startActivity(intent);
                // Finishing the list takes it off the back stack, so Back from the in-entry screen
                // does not return to this list.
                context.finish();
            });
        }
    }

    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Studentname, tv_st_FatherName, tv_Class;
        /**
         * The per-row button that starts the in-entry screen.
         */
        Button facecapture;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_Studentname = (TextView) view.findViewById(R.id.tv_Studentname);
            tv_st_FatherName = (TextView) view.findViewById(R.id.tv_st_FatherName);
            tv_Class = (TextView) view.findViewById(R.id.tv_Class);
            facecapture = (Button) view.findViewById(R.id.facecapture);
        }
    }
}

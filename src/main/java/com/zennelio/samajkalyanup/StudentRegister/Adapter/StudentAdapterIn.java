/*
 * Shows a list of GetOutStudentDetails in rows inflated from layout_for_student_in, with each
 * student's name, father's name and class, and N/A in place of any null or empty value.
 * RecyclerView creates a ViewHolder for each inflated row, which looks up its four views once. It
 * then calls onBindViewHolder for each visible position to fill the texts and set the button's
 * click handler. Tapping the button starts StudentINActivity with that row's student ID, name and
 * in-out ID as extras. The adapter keeps the caller's own list object, so the caller changes the
 * rows by editing that list.
 */
package com.zennelio.samajkalyanup.StudentRegister.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetOutStudentDetails;
import com.zennelio.samajkalyanup.StudentRegister.StudentINActivity;

import java.util.List;

public class StudentAdapterIn extends RecyclerView.Adapter<StudentAdapterIn.ViewHolder>{

    /**
     * The constructor stores the caller's list itself, not a copy, and getItemCount, binding and
     * the click handlers all read it.
     */
    List<GetOutStudentDetails> traineeDetailsList;
    Context context;
    public StudentAdapterIn(Context context, List<GetOutStudentDetails> traineeDetailsList){
        this.traineeDetailsList = traineeDetailsList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_student_in,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if(traineeDetailsList.size()>0){

            // Each field sets text in both branches because holders are reused: a row with an
            // empty value would otherwise keep the previous student's text. Only null and "" count
            // as empty, so a name of " " shows as a blank.
            if(traineeDetailsList.get(position).getStudent_Name()!=null &&
                    !traineeDetailsList.get(position).getStudent_Name().equalsIgnoreCase("")){

                holder.tv_Studentname.setText(traineeDetailsList.get(position).getStudent_Name());
            }else{
                holder.tv_Studentname.setText("N/A");
            }

            if(traineeDetailsList.get(position).getFatherName()!=null &&
                    !traineeDetailsList.get(position).getFatherName().equalsIgnoreCase("")){

                holder.tv_st_FatherName.setText(traineeDetailsList.get(position).getFatherName());
            }else{
                holder.tv_st_FatherName.setText("N/A");
            }

            if(traineeDetailsList.get(position).getClass_Name()!=null &&
                    !traineeDetailsList.get(position).getClass_Name().equalsIgnoreCase("")){

                holder.tv_Class.setText(traineeDetailsList.get(position).getClass_Name());
            }else{
                holder.tv_Class.setText("N/A");
            }

            // Binding again replaces the earlier listener on a reused holder, and the handler uses
            // the position given at bind time.
            holder.facecapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, StudentINActivity.class);
                    // StudentINActivity must read these same three keys, and null values are put
                    // as they are.
                    intent.putExtra("StudentID",traineeDetailsList.get(position).getStudent_ID());
                    intent.putExtra("StudentName",traineeDetailsList.get(position).getStudent_Name());
                    intent.putExtra("InOutId", traineeDetailsList.get(position).getInOut_ID());

                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Studentname, tv_st_FatherName, tv_Class;
        Button facecapture;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_Studentname = itemView.findViewById(R.id.tv_Studentname);
            tv_st_FatherName = itemView.findViewById(R.id.tv_st_FatherName);
            tv_Class = itemView.findViewById(R.id.tv_Class);
            facecapture = itemView.findViewById(R.id.facecapture);
        }

    }


}

/*
 * Takes class-wise attendance: each TraineeDetails row shows the name with the father's name, a
 * serial number, and a Switch that reads "P" on green when present and "A" on red when absent. A
 * tap records the new state per adapter position in absentPositions and saves it through
 * DataSource. attendanceOf builds a students record for today. checkpresentabsent is called with
 * the class id, date and unique id, and an empty result leads to insertclasswiseattendance,
 * otherwise to update_studentdetailacctoclass. The trainee list is kept by reference and only
 * read.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Classwise_attendance_class_6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses.students;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapterforattendance_6_8 extends RecyclerView.Adapter<Adapterforattendance_6_8.onviewholder> {
    Context context;
    List<TraineeDetails> traineeDetailsList;
    // Positions the user has toggled to absent, so recycled rows keep their state.
    SparseBooleanArray absentPositions = new SparseBooleanArray();


    public Adapterforattendance_6_8(Classwise_attendance_class_6_8 classwise_attendance_class_6_8, List<TraineeDetails> traineeDetailsList) {
        this.context = classwise_attendance_class_6_8;
        this.traineeDetailsList = traineeDetailsList;

    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View custumlayoutforattendance6_8view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custumlayoutforattendance6_8,viewGroup,false);
        return new  onviewholder(custumlayoutforattendance6_8view);
    }

    @Override
    public void onBindViewHolder(@NonNull final onviewholder holder, final int position) {

        // A null trainee name clears the text so recycled rows do not keep an old name. A null
        // father name is concatenated as the text "null".
        if(traineeDetailsList.get(position).getTaineeName()!=null){
            holder.studentname.setText(traineeDetailsList.get(position).getTaineeName()+"  S/O :"+traineeDetailsList.get(position).getPerson_FatherName());
        }else
        {
            holder.studentname.setText("");
        }

        // Shows a 1-based number followed by a colon, so position 0 reads "1:".
        holder.srno.setText((position + 1) + ":");
        // Every bind restores the switch from absentPositions: checked "P" on green, or "A" on red.
        // The toggle state is not stored in traineeDetailsList.
        boolean present = !absentPositions.get(position);
        // SparseBooleanArray.get returns false for keys never put, so rows nobody has tapped start
        // as present, with "P", checked and green.
        holder.switch_bar_forattendance.setText(present ? "P" : "A");
        holder.switch_bar_forattendance.setChecked(present);
        holder.switch_bar_forattendance.setTextColor(context.getResources().getColor(R.color.white));
        holder.switch_bar_forattendance.setBackgroundColor(context.getResources().getColor(present ? R.color.green : R.color.red));

        // setOnClickListener replaces the listener from an earlier bind, and this one captures the
        // current position and holder.
        holder.switch_bar_forattendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CompoundButton toggles its checked state before the click listener runs, so
                // isChecked already holds the new state. A row showing "P" that is tapped reads
                // false here, stores true for absent and turns red "A".
                absentPositions.put(position, !holder.switch_bar_forattendance.isChecked());
                // A new DataSource is opened for each tap and closed after the insert or update.
                DataSource db = new DataSource(context);
                db.open();

                if (holder.switch_bar_forattendance.isChecked()) {
                    holder.switch_bar_forattendance.setText("P");
                    holder.switch_bar_forattendance.setTextColor(context.getResources().getColor(R.color.white));
                    holder.switch_bar_forattendance.setBackgroundColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.switch_bar_forattendance.setText("A");
                    holder.switch_bar_forattendance.setTextColor(context.getResources().getColor(R.color.white));
                    holder.switch_bar_forattendance.setBackgroundColor(context.getResources().getColor(R.color.red));
                }
                // Today's P/A of this pupil, as the scanning report and the class summary read it.
                students pupil = attendanceOf(traineeDetailsList.get(position), holder.switch_bar_forattendance.isChecked());
                // The lookup key is class id, today's date string and unique id. An empty result
                // leads to an insert, and any existing match leads to an update.
                if (db.checkpresentabsent(pupil.getClass_Id(), pupil.getAddedon(), pupil.getUniqueID()).isEmpty()) {
                    db.insertclasswiseattendance(pupil);
                } else {
                    db.update_studentdetailacctoclass(pupil);
                }
                db.close();
            }
        });
    }

    /** The pupil's attendance row for today in the chosen class: availability "1" present, "0" absent. */
    public static students attendanceOf(TraineeDetails trainee, boolean present) {
        // students is an inner class of AllClasses, so an enclosing AllClasses instance is
        // required to create one.
        students pupil = new AllClasses().new students();
        pupil.setName(trainee.getTaineeName());
        // The student id and the unique id both take the trainee's unique id.
        pupil.setStudentId(trainee.getUniqueID());
        pupil.setUniqueID(trainee.getUniqueID());
        pupil.setFatherName(trainee.getPerson_FatherName());
        // GlobalAccess.ClassID is read when this is called, so it must already hold the selected
        // class.
        pupil.setClass_Id(GlobalAccess.ClassID);
        // The date is formatted as two-digit day, two-digit month and four-digit year in the
        // default time zone, so taps on the same calendar day yield the same string for the
        // lookup.
        pupil.setAddedon(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        // Present is stored as "1" and absent as "0", the same values the summary adapter maps to
        // "P" and "A".
        pupil.setStudentAvailability(present ? "1" : "0");
        return pupil;
    }

    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    public class  onviewholder extends RecyclerView.ViewHolder{
        TextView studentname,srno,studentid;
        Switch switch_bar_forattendance;
        public onviewholder(@NonNull View itemView) {
            super(itemView);
            studentname=itemView.findViewById(R.id.studentname);
            switch_bar_forattendance=itemView.findViewById(R.id.switch_bar_forattendance);
            srno=itemView.findViewById(R.id.srno);
            studentid=itemView.findViewById(R.id.studentid);
        }
    }

}

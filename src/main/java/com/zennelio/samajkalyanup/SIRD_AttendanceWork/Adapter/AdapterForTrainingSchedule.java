/*
 * Renders a list of RunTraining records as tappable cards and decides which screen a tap opens.
 * onBindViewHolder fills each card's name and dates, falling back to N/A, and shows a verification
 * banner for IsVerified values "0" and "2". The click listener it attaches checks the forWhat mode
 * string first. It consults IsVerified only when forWhat is none of FileUpload, feedback, Report
 * or GroupPhotoUpload. Every launch passes the tapped RunTraining under the key obj together with
 * forWhat and Post, so the chosen mode carries on to the next screen.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.MonthlyAttendanceReport;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.RunningBatchActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.TraineeStudentsMainSIRDActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.util.List;

/**
 * Shows one card per RunTraining. A tap routes by forWhat first, and only falls back to the
 * IsVerified status when forWhat matches none of its modes.
 */
public class AdapterForTrainingSchedule extends RecyclerView.Adapter<AdapterForTrainingSchedule.myViewHolder>{

    Context context;
    List<RunTraining> runTrainingList;
    Animation animation;
    /**
     * forWhat selects the tap destination and Post is only forwarded as an extra; both are set
     * once by the constructor, so every row of one adapter uses the same mode.
     */
    String forWhat,Post;

    /**
     * The list is kept by reference, not copied, so changes the owner makes to it show up only
     * after the owner notifies the adapter.
     */
    public AdapterForTrainingSchedule(Context context, List<RunTraining> runTrainingList, String forWhat, String Post) {
        this.context = context;
        this.runTrainingList = runTrainingList;
        this.forWhat = forWhat;
        this.Post = Post;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_for_training_schedule, parent, false);
        myViewHolder myViewHolder = new myViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        // Serial numbers are 1-based: position 0 shows "1. " and position 4 shows "5. ".
        holder.tv_SrNo.setText(position+1+". ");
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.getTraineeDetails();
        dataSources.close();

        // equalsIgnoreCase("") matches only the empty string, so a null or empty name shows N/A,
        // while a name made only of spaces is shown as it is; both dates below follow the same
        // rule.
        if (runTrainingList.get(position).getTraining_Name() != null && !runTrainingList.get(position).getTraining_Name().equalsIgnoreCase("")) {
            holder.tv_training_description.setText(runTrainingList.get(position).getTraining_Name());
        }else
        {
            holder.tv_training_description.setText("N/A");
        }

        if (runTrainingList.get(position).getTraining_StartedFrom() != null && !runTrainingList.get(position).getTraining_StartedFrom().equalsIgnoreCase("")) {
            holder.tv_TrainingStart_date.setText(runTrainingList.get(position).getTraining_StartedFrom());
        }else
        {
            holder.tv_TrainingStart_date.setText("N/A");
        }

        if (runTrainingList.get(position).getTraining_EndDate() != null && !runTrainingList.get(position).getTraining_EndDate().equalsIgnoreCase("")) {
            holder.tv_trainingEnd_date.setText(runTrainingList.get(position).getTraining_EndDate());
        }else
        {
            holder.tv_trainingEnd_date.setText("N/A");
        }

        // IsVerified "0" shows the pending notice and "2" shows the rejection notice asking for a
        // new photo of the location; "1", null and any other value hide the banner.
        if (runTrainingList.get(position).getIsVerified() != null && runTrainingList.get(position).getIsVerified().equalsIgnoreCase("0")) {
            holder.ll_verified.setVisibility(View.VISIBLE);
            holder.tv_verified.setText("ट्रेनिंग सेंटर सत्यापन लंबित है!!");
        }else if (runTrainingList.get(position).getIsVerified() != null && runTrainingList.get(position).getIsVerified().equalsIgnoreCase("2")) {
            holder.ll_verified.setVisibility(View.VISIBLE);
            holder.tv_verified.setText("ट्रेनिंग सेंटर सत्यापन अस्वीकृत कर दिया गया है। कृपया दोबारा स्थान की फोटो लें।");
        }else
        {
            // Hiding it explicitly matters because holders are recycled: without this branch, a
            // card reused from a pending or rejected row would keep that row's banner.
            holder.ll_verified.setVisibility(View.GONE);
        }


        // A tap either launches a screen or, for a pending row, shows a dialog first; with a
        // rejected ("2") or null status and a forWhat outside the four modes, the tap does
        // nothing.
        holder.CV_MainRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This connection is closed at the end of onClick, before the dialog's confirm
                // button can be pressed, so the deferred launch in that button does not use it.
                DataSources dataSources1 = new DataSources(context);
                dataSources1.open();
                dataSources1.getTraineeDetails();

                Intent intent;

                // In these modes the verification status does not gate navigation. Every row
                // opens its screen.
                if (forWhat != null && (forWhat.equalsIgnoreCase("FileUpload") || forWhat.equalsIgnoreCase("feedback"))){
                    intent = new Intent(context, RunningBatchActivity.class);

                    intent.putExtra("obj",runTrainingList.get(position));
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    // CLEAR_TASK together with NEW_TASK starts the target in a task cleared of its
                    // existing activities, so Back from it does not return to this list;
                    // CLEAR_TASK has no effect without NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (forWhat != null && forWhat.equalsIgnoreCase("Report")){
                    intent = new Intent(context, MonthlyAttendanceReport.class);

                    intent.putExtra("obj",runTrainingList.get(position));
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    // Report mode goes to the monthly report screen and adds one more extra whose
                    // key and value are the same string, TraineeAttendanceReport.
                    intent.putExtra("TraineeAttendanceReport","TraineeAttendanceReport");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (forWhat != null && forWhat.equalsIgnoreCase("GroupPhotoUpload")){
                    // GroupPhotoUpload opens the same screen as FileUpload and feedback, with the
                    // same extras and flags; only the forWhat value passed along differs.
                    intent = new Intent(context, RunningBatchActivity.class);

                    intent.putExtra("obj",runTrainingList.get(position));
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else if (runTrainingList.get(position).getIsVerified() != null && runTrainingList.get(position).getIsVerified().equalsIgnoreCase("1")) {

                    // Verified ("1") rows in any other mode, including a null forWhat, open the
                    // trainee list directly.
                    intent = new Intent(context, TraineeStudentsMainSIRDActivity.class);

                    intent.putExtra("obj",runTrainingList.get(position));
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (runTrainingList.get(position).getIsVerified() != null && runTrainingList.get(position).getIsVerified().equalsIgnoreCase("0")) {

                    // A pending row still reaches the trainee list, but only after the user
                    // acknowledges the pending notice.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle("ट्रेनिंग सेंटर सत्यापन लंबित है!!");
                    sweetAlertDialog.show();
                    // Outside touches cannot dismiss the dialog; the confirm button is the path
                    // that launches the screen.
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sweetAlertDialog.dismissWithAnimation();

                            // Repeats the verified branch's intent, extras and flags, so both
                            // routes into the trainee list hand over the same data.
                            Intent intent = new Intent(context, TraineeStudentsMainSIRDActivity.class);

                            intent.putExtra("obj",runTrainingList.get(position));
                            intent.putExtra("forWhat",forWhat);
                            intent.putExtra("Post",Post);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }
                dataSources1.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size; a null list would throw here.
        return runTrainingList.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView tv_training_date,tv_training_location ,tv_SrNo,tv_training_description,tv_verified
                ,tv_school_name ,tv_for_UDISE_Code,tv_TrainingStart_date,tv_trainingEnd_date;
        CardView CV_MainRow;

        LinearLayout ll_verified;


        public myViewHolder(View itemView) {
            super(itemView);

            // Each lookup expects adapter_for_training_schedule to contain that id; findViewById
            // returns null for an id it cannot find, and binding that field would then throw.
            tv_SrNo = (TextView) itemView.findViewById(R.id.tv_SrNo);
            tv_training_location = (TextView) itemView.findViewById(R.id.tv_training_location);
            tv_training_description = (TextView) itemView.findViewById(R.id.tv_training_description);
            tv_training_date = (TextView) itemView.findViewById(R.id.tv_training_date);
            CV_MainRow = (CardView) itemView.findViewById(R.id.CV_MainRow);
            tv_TrainingStart_date = (TextView) itemView.findViewById(R.id.tv_TrainingStart_date);
            tv_trainingEnd_date = (TextView) itemView.findViewById(R.id.tv_trainingEnd_date);
            tv_school_name = (TextView) itemView.findViewById(R.id.tv_school_name);
            tv_for_UDISE_Code = (TextView) itemView.findViewById(R.id.tv_for_UDISE_Code);
            tv_verified = (TextView) itemView.findViewById(R.id.tv_verified);
            ll_verified = (LinearLayout) itemView.findViewById(R.id.ll_verified);
        }
    }
}

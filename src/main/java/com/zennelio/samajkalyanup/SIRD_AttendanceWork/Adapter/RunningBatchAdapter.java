/*
 * Lists the batches of one running training as cards and opens a batch-level screen for the
 * current mode. Each card shows a serial number, a name built from the position, and the batch
 * code and dates with an N/A fallback. A tap sends the shared RunTraining as obj and the tapped
 * Batch as batchobj, plus forWhat and Post, to the upload, group-photo upload or feedback screen
 * chosen by forWhat. These three modes are the forWhat values that the training schedule adapter
 * sends to RunningBatchActivity.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.NewFeedback;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fileupload.FileUploadforMeena;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fileupload.GroupFileUpload;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.util.List;

public class RunningBatchAdapter extends RecyclerView.Adapter<RunningBatchAdapter.myViewHolder>{

    Context context;
    List<Batch> batchList;
    /**
     * The parent training is the same object for every row; only the Batch differs from card to
     * card.
     */
    RunTraining runTraining;
    Animation animation;
    String forWhat,Post;

    /**
     * batchList is kept by reference, not copied, so the owner must notify the adapter after
     * changing it.
     */
    public RunningBatchAdapter(Context context, RunTraining runTraining, List<Batch> batchList, String forWhat, String Post) {
        this.context = context;
        this.batchList = batchList;
        this.forWhat = forWhat;
        this.Post = Post;
        this.runTraining = runTraining;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_for_running_batch, parent, false);
        myViewHolder myViewHolder = new myViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        // Both the serial and the batch name come from the position, not from the Batch data.
        holder.tv_SrNo.setText(position+1+". ");

        // No space is inserted, so position 0 reads "Batch1" and position 2 reads "Batch3".
        holder.tv_runningtraing_batchName.setText("Batch"+(position+1));

        // A null or empty code shows N/A; both dates below follow the same rule.
        if (batchList.get(position).getBatch_Code() != null && !batchList.get(position).getBatch_Code().equalsIgnoreCase("")) {
            holder.tv_runningtraing_batchCode.setText(batchList.get(position).getBatch_Code());
        }else
        {
            holder.tv_runningtraing_batchCode.setText("N/A");
        }

        if (batchList.get(position).getBatch_StartDate() != null && !batchList.get(position).getBatch_StartDate().equalsIgnoreCase("")) {
            holder.tv_runningtraing_batchstartDate.setText(batchList.get(position).getBatch_StartDate());
        }else
        {
            holder.tv_runningtraing_batchstartDate.setText("N/A");
        }

        if (batchList.get(position).getBatch_EndDate() != null && !batchList.get(position).getBatch_EndDate().equalsIgnoreCase("")) {
            holder.tv_runningtraing_batchendDate.setText(batchList.get(position).getBatch_EndDate());
        }else
        {
            holder.tv_runningtraing_batchendDate.setText("N/A");
        }

        holder.CV_MainRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;

                // Matching ignores case, so "fileupload" and "FileUpload" both open the upload
                // screen; a null forWhat or any other value, such as Report, leaves the tap with
                // no effect.
                if (forWhat != null && forWhat.equalsIgnoreCase("FileUpload")){
                    intent = new Intent(context, FileUploadforMeena.class);

                    intent.putExtra("obj",runTraining);
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    intent.putExtra("batchobj",batchList.get(position));
                    // With CLEAR_TOP, if the target is already in the task, the activities above
                    // it are finished instead of the whole task being cleared as the training
                    // schedule adapter does; otherwise the screen is simply started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (forWhat != null && forWhat.equalsIgnoreCase("GroupPhotoUpload")){
                    intent = new Intent(context, GroupFileUpload.class);

                    intent.putExtra("obj",runTraining);
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    intent.putExtra("batchobj",batchList.get(position));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (forWhat != null && forWhat.equalsIgnoreCase("feedback")){
                    intent = new Intent(context, NewFeedback.class);

                    // Feedback receives the same four extras as the two upload modes.
                    intent.putExtra("obj",runTraining);
                    intent.putExtra("batchobj",batchList.get(position));
                    intent.putExtra("forWhat",forWhat);
                    intent.putExtra("Post",Post);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size; a null list would throw here.
        return batchList.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView tv_training_date,tv_training_location ,tv_SrNo,tv_training_description,tv_for_Block_Code,tv_for_UDISE_Code,
                tv_school_name,tv_for_District_name,tv_runningtraing_batchendDate,tv_runningtraing_batchstartDate,tv_runningtraing_batchCode,
                tv_runningtraing_batchName,tv_TrainingStart_date,tv_trainingEnd_date;
        CardView CV_MainRow;

        public myViewHolder(View itemView) {
            super(itemView);

            // Only these six views are looked up; the other declared TextViews stay null, so code
            // that binds one of them would throw.
            tv_SrNo = (TextView) itemView.findViewById(R.id.tv_SrNo);
            tv_runningtraing_batchCode = (TextView) itemView.findViewById(R.id.tv_runningtraing_batchCode);
            tv_runningtraing_batchName = (TextView) itemView.findViewById(R.id.tv_runningtraing_batchName);
            CV_MainRow = (CardView) itemView.findViewById(R.id.CV_MainRow);
            tv_runningtraing_batchstartDate = (TextView) itemView.findViewById(R.id.tv_runningtraing_batchstartDate);
            tv_runningtraing_batchendDate = (TextView) itemView.findViewById(R.id.tv_runningtraing_batchendDate);
        }
    }
}

/*
 * RecyclerView adapter that lists staff members for face capture inside
 * TeacherStaffFaceCaptureActivity. Each row shows a serial number, name, mobile number,
 * designation and a photo. A profile flag of "1" switches the row from the capture button to the
 * done and update panel. The photo source is picked from the stored path: a server path through
 * Picasso, a device path through BitmapFactory, or a placeholder. The capture button and the
 * confirmed update both open CaptureActivity with the row's name, id, designation and the
 * constructor's forWhat value, then finish the host activity.
 */
package com.zennelio.samajkalyanup.Teacher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForTeacherListForFaceCapture extends RecyclerView.Adapter<AdapterForTeacherListForFaceCapture.ViewHolder> {

    /**
     * Typed as the host activity itself so that the row buttons can call finish() on it after
     * starting capture.
     */
    TeacherStaffFaceCaptureActivity context;
    List<TraineeDetails> traineeDetailsList;
    /**
     * One counter is shared by every row, starting at 1. The fifth tap on any person card shows
     * the id and resets it, and after that every fifth tap does, even across different rows.
     */
    int count = 1;
    /**
     * Passed through unchanged to CaptureActivity as the "Forwhat" extra.
     */
    String forWhat;

    public AdapterForTeacherListForFaceCapture(TeacherStaffFaceCaptureActivity context, List<TraineeDetails> traineeList, String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeList;
        this.forWhat=forWhat;
    }

    Animation animation;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_taecher, parent, false);

        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The number is 1-based, so position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1)+". ");

        // Only the exact value "1" counts as captured; null, empty or any other value shows the
        // capture button.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.ll_update.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured_teacher));
            // The server marker is tested first, so a path containing both markers is loaded from
            // the server base URL.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get().load(CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // decodeFile returns null for an unreadable file, which leaves the image empty
                // rather than showing the placeholder.
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), bmOptions);
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {
            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.ll_update.setVisibility(View.GONE);
            // The placeholder is set again here because a recycled holder would otherwise keep the
            // previous row's photo.
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }


        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            // The name is shown after a localized label, while the mobile number and designation
            // are shown bare; any of them falls back to "N/A" when null or empty.
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.teacher_name)+" : "+traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");

        }
        if (traineeDetailsList.get(position).getMobileNo() != null && !traineeDetailsList.get(position).getMobileNo().equalsIgnoreCase("")) {

            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getMobileNo());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");

        }
        if (traineeDetailsList.get(position).getTraineeDesignation() != null && !traineeDetailsList.get(position).getTraineeDesignation().equalsIgnoreCase("")) {

            holder.tv_trainee_DesgName.setText(traineeDetailsList.get(position).getTraineeDesignation());
        } else {
            holder.tv_trainee_DesgName.setText("N/A");

        }
        // The listener is attached only when the row has a non-empty trainee ID; otherwise it is cleared.
        if (traineeDetailsList.get(position).getTraineeID() != null && !traineeDetailsList.get(position).getTraineeID().equalsIgnoreCase("")) {

            holder.cv_PersonId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count == 5) {
                        Toast.makeText(context, "PersonId " + traineeDetailsList.get(position).getTraineeID(), Toast.LENGTH_SHORT).show();
                        count = 0;
                    }

                    count++;
                }
            });
        } else {
            // Clearing matters because a recycled holder would otherwise keep the previous row's
            // listener and reveal the wrong id.
            holder.cv_PersonId.setOnClickListener(null);
        }

        // Opens the photo full screen, from the device or the remote host.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageZoomActivity.class);
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                // Tapping a row with no stored path does nothing.
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                // A path is opened as a file URI only when it lacks the server marker and contains
                // "data/user". Any other non-empty path, including one the row showed as a
                // placeholder, is sent as a server URL.
                intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                        ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath);
                intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
                // NEW_TASK and CLEAR_TOP are added because the start goes through the stored
                // context rather than the row view.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            }
        });


        holder.facecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing the host after starting capture removes the list from the back stack.
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("Forwhat", forWhat);
                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                intent.putExtra("TeacherID",traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                context.finish();
            }
        });

        // Recapture needs a confirmation first. "Yes" starts the same CaptureActivity launch as
        // the capture button, and "No" only closes the dialog.
        holder.btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again_teacher));
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, CaptureActivity.class);
                        intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                        intent.putExtra("TeacherID",traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("Forwhat", forWhat);
                        intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        context.finish();
                    }
                });
                sweetAlertDialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {

                        dialog.dismissWithAnimation();

                    }
                });

            }
        });

    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor is used directly, so any change to it shows after the
        // next bind.
        return traineeDetailsList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only updates their
     * content and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main_layout;
        TextView tv_trainee_name, tv_done, btn_update,tv_forSrNo,tv_trainee_DesgName;
        LinearLayout ll_facecapture, ll_facecapturedone, ll_update;
        TextView tv_trainee_mobileNo;
        AppCompatButton facecapture;
        CardView view2,cv_PersonId;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            ll_main_layout = (LinearLayout) itemView.findViewById(R.id.ll_main_layout);
            ll_facecapturedone = (LinearLayout) itemView.findViewById(R.id.ll_facecapturedone);
            ll_facecapture = (LinearLayout) itemView.findViewById(R.id.ll_facecapture);
            ll_update = (LinearLayout) itemView.findViewById(R.id.ll_update);
            tv_forSrNo=itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = (TextView) itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = (TextView) itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = (TextView) itemView.findViewById(R.id.tv_done);
            btn_update = (TextView) itemView.findViewById(R.id.btn_update);
            facecapture = (AppCompatButton) itemView.findViewById(R.id.facecapture);
            view2 = (CardView) itemView.findViewById(R.id.view2);
            tv_trainee_DesgName = (TextView) itemView.findViewById(R.id.tv_trainee_DesgName);
            cv_PersonId=(CardView) itemView.findViewById(R.id.cv_PersonId);


        }
    }
}

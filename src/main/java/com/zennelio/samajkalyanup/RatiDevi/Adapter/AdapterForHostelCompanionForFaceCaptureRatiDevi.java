/*
 * Lists trainees (TraineeDetails) for face capture on the hostel-companion screen. Each row shows
 * a serial number, the name, the course and a profile photo. When IsProfileCreated is "1", the row
 * shows the captured panel with an update option and loads the photo from either a server-relative
 * path or a local file. Otherwise it shows the capture button and a placeholder image. Tapping the
 * photo opens ImageZoomActivity. Tapping capture, or confirming a recapture in a warning dialog,
 * starts CaptureRatiDeviActivity with the trainee's data and the forWhat value given to the
 * constructor.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.HostelCompanionStudentFaceRatiDeviActivity;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForHostelCompanionForFaceCaptureRatiDevi extends RecyclerView.Adapter<AdapterForHostelCompanionForFaceCaptureRatiDevi.Viewholder> {

    /**
     * The hosting activity. It supplies string and drawable resources, is the context for the
     * dialog, and starts the zoom and capture activities.
     */
    HostelCompanionStudentFaceRatiDeviActivity context;
    Animation animation;
    List<TraineeDetails> traineeDetailsList;
    String DistrictID;
    String trainingID;
    /**
     * Passed unchanged as the "Forwhat" extra on both capture paths.
     */
    String forWhat;

    public AdapterForHostelCompanionForFaceCaptureRatiDevi(HostelCompanionStudentFaceRatiDeviActivity context,
                                                           List<TraineeDetails> traineeDetailsList, String trainingID, String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.trainingID = trainingID;
        this.forWhat = forWhat;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_hostel_std_face_students_ratidevi, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterForHostelCompanionForFaceCaptureRatiDevi.Viewholder holder, int position) {

        // Java evaluates position + 1 before appending the string. Position 0 gives "1. ", not
        // "01. ".
        holder.tv_forSrNo.setText(position + 1 + ". ");
        // Cancels any Picasso load still pending for this recycled ImageView, so an image from the
        // row it showed before cannot arrive late and replace this row's picture.
        Picasso.get().cancelRequest(holder.image);

        // A profile counts as created only when the value equals "1", ignoring case. Null, empty,
        // "0" and every other value take the not-captured branch.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") &&
                traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {

            // Both panels and the update panel are set on each branch, because a recycled row may
            // still carry the other state.
            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            holder.ll_update.setVisibility(View.VISIBLE);

            // A path containing "Files/Veerangana/" is treated as relative to the file server and
            // is appended to the base URL from CallWebApi.server.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null
                    && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")
            ) {
                Picasso.get().load(CallWebApi.server("https://files.host.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null
                    && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")
            ) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), o);
                holder.image.setImageBitmap(bitmap);

            } else {
                // Used when the path matches neither pattern, for example a path that is non-empty
                // but has neither marker.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            // Not captured: only the capture button is shown, and the placeholder replaces any
            // photo the recycled view held.
            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.ll_update.setVisibility(View.GONE);

            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // set data
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            // The name follows the localized trainee-name label and a " : " separator.
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }

        // set data
        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            // The course text goes into the view named tv_trainee_mobileNo.
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        //============================================open Photo

        holder.view2.setOnClickListener(v -> {

            Intent intent = new Intent(context, ImageZoomActivity.class);
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            // Without a photo path, tapping does nothing and no activity opens.
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            // Here a local file URI is built only when the path lacks the server marker and
            // contains "data/user". Every other path, including one with neither marker, is sent
            // as a server URL. During binding, that case shows the placeholder instead.
            intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                    ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.host.example/") + photoPath);
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            context.startActivity(intent);
        });


        holder.facecapture.setOnClickListener(view -> {
            Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
            // "forwhatt" is always "ForHostel" and "TS_ID" is always "0". Only the name, id and
            // designation change from row to row.
            intent.putExtra("Forwhat", forWhat);
            intent.putExtra("forwhatt", "ForHostel");
            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
            intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
            intent.putExtra("TS_ID", "0");
            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
            context.startActivity(intent);
        });

       // Recapture asks for confirmation first. Only the confirm button starts the capture
       // activity.
       holder.btn_update.setOnClickListener(view -> {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
            sweetAlertDialog.show();

            // These extras match the first-capture listener, so a change to one path needs the
            // same change in the other.
            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog1 -> {
                sweetAlertDialog1.dismissWithAnimation();
                Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                intent.putExtra("Forwhat", forWhat);
                intent.putExtra("forwhatt", "ForHostel");
                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("TS_ID", "0");
                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                context.startActivity(intent);
            });

            // Choosing no only dismisses the dialog. Nothing else changes.
            sweetAlertDialog.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog12 -> sweetAlertDialog12.dismissWithAnimation());
        });
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of trainees. Every position passed to
        // onBindViewHolder indexes this list.
        return traineeDetailsList.size();

    }

    public class Viewholder extends RecyclerView.ViewHolder {

        LinearLayout ll_main_layout;
        TextView tv_forSrNo;
        AppCompatButton facecapture;
        ImageView image;
        TextView tv_done;
        LinearLayout ll_facecapturedone;
        LinearLayout ll_facecapture;
        TextView tv_trainee_name;
        TextView tv_trainee_mobileNo;
        TextView btn_update;
        LinearLayout ll_update;
        /**
         * The clickable card whose tap opens the zoomed photo.
         */
        CardView view2;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_facecapture = itemView.findViewById(R.id.ll_facecapture);
            ll_facecapturedone = itemView.findViewById(R.id.ll_facecapturedone);
            ll_update = itemView.findViewById(R.id.ll_update);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = itemView.findViewById(R.id.tv_trainee_mobileNo);
            facecapture = itemView.findViewById(R.id.facecapture);
            tv_done = itemView.findViewById(R.id.tv_done);
            btn_update = itemView.findViewById(R.id.btn_update);
            view2 = itemView.findViewById(R.id.view2);
        }
    }

}

/*
 * Lists hostel students in a RecyclerView with each one's face-capture status and photo. Each row
 * reads its TraineeDetails entry by position: IsProfileCreated equal to "1" shows a captured state
 * with the stored photo and a re-capture option, and anything else shows a capture button. Both
 * capture paths open CaptureActivity with the same extras, built from the trainee and the forWhat
 * string given to the constructor, and tapping the photo card opens ImageZoomActivity. Photo paths
 * come in two forms, a server path containing "Files/Veerangana/" and a device path containing
 * "data/user", and each form loads differently.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Keeps the caller's list itself, so later changes show only after the caller notifies the
 * adapter.
 */
public class AdapterForHostelCompanionForFaceCapture extends RecyclerView.Adapter<AdapterForHostelCompanionForFaceCapture.Viewholder> {
    Context context;
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    /**
     * forWhat is passed unchanged to CaptureActivity as the Forwhat extra.
     */
    String trainingID, DistrictID, forWhat;

    public AdapterForHostelCompanionForFaceCapture(Context context, List<TraineeDetails> traineeDetailsList, String trainingID, String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.trainingID = trainingID;
        this.forWhat = forWhat;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_hostel_std_face_students, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, @SuppressLint("RecyclerView") int position) {
        // Numbering is one-based: position 0 shows "1. ".
        viewholder.tv_forSrNo.setText(position + 1 + ". ");
        // Cancels any Picasso load still pending for this recycled image view, so an earlier row's
        // photo can't arrive late and overwrite this one.
        Picasso.get().cancelRequest(viewholder.image);
        // Only a value equal to "1", ignoring case, counts as captured; null, empty or any other
        // value takes the capture branch. The null test has to come first so equalsIgnoreCase is
        // never called on null.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            viewholder.ll_facecapture.setVisibility(View.GONE);
            viewholder.ll_facecapturedone.setVisibility(View.VISIBLE);
            viewholder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            viewholder.ll_update.setVisibility(View.VISIBLE);

            // Server paths are tested first, so a path with both markers loads from the server.
            // The stored path is appended to the base returned by CallWebApi.server.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get()
                        .load(CallWebApi.server("https://fs.portal.example/") + traineeDetailsList.get(position).getProfile_FilePath())
                        .into(viewholder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                // A device file is decoded at full size with default options on the UI thread. A
                // file that can't be decoded gives null, which leaves the image empty.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                viewholder.image.setImageBitmap(bitmap);
            } else {
                // Any other path, including null or empty, falls back to the placeholder face.
                viewholder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            viewholder.ll_facecapture.setVisibility(View.VISIBLE);
            viewholder.ll_facecapturedone.setVisibility(View.GONE);
            viewholder.ll_update.setVisibility(View.GONE);
            // Reset to the placeholder so a recycled row doesn't keep the previous student's
            // photo.
            viewholder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // A missing name shows "N/A" without the label prefix.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            viewholder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            viewholder.tv_trainee_name.setText("N/A");
        }

        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            // Shows the course text, and "N/A" when it is null or empty.
            viewholder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        } else {
            viewholder.tv_trainee_mobileNo.setText("N/A");
        }




        //FOR ZOOM THE IMAGE
        viewholder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A device path opens as a file address; a server path gets the server host.
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                // A row with no photo path opens nothing.
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                Intent intent = new Intent(context, ImageZoomActivity.class);
                // Paths that match neither marker also get the server base here, although the row
                // itself shows the placeholder for them.
                intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                        ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://fs.portal.example/") + photoPath);
                intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
                context.startActivity(intent);
            }
        });
        // Capture and re-capture send identical extras; TS_ID is always "0" and forwhatt always
        // "ForHostel" in this adapter.
        viewholder.facecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("Forwhat", forWhat);
                intent.putExtra("forwhatt", "ForHostel");
                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("TS_ID", "0");
                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                context.startActivity(intent);
            }
        });


        // Re-capture asks for confirmation first; only the yes button opens CaptureActivity, and
        // no just closes the dialog.
        viewholder.btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SweetAlertDialog dialog = new SweetAlertDialog(context);
                dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
                dialog.show();
                dialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, CaptureActivity.class);
                        intent.putExtra("Forwhat", forWhat);
                        intent.putExtra("forwhatt", "ForHostel");
                        intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                        intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("TS_ID", "0");
                        intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(intent);
                    }
                });
                dialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }
        });


    }

    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so every later bind reuses them.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll_facecapturedone, ll_facecapture, ll_update;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done;
        /**
         * A TextView that acts as the re-capture button.
         */
        TextView btn_update;
        AppCompatButton facecapture;
        /**
         * The card around the photo; tapping it opens the zoom view.
         */
        CardView view2;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_facecapturedone = itemView.findViewById(R.id.ll_facecapturedone);
            ll_facecapture = itemView.findViewById(R.id.ll_facecapture);
            ll_update = itemView.findViewById(R.id.ll_update);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = itemView.findViewById(R.id.tv_done);
            btn_update = itemView.findViewById(R.id.btn_update);
            facecapture = itemView.findViewById(R.id.facecapture);
            view2 = itemView.findViewById(R.id.view2);
        }
    }
}

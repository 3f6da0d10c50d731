/*
 * Shows a list of people as cards, each marked for whether a face profile already exists, and
 * starts a face capture for one of them. RecyclerView calls onCreateViewHolder to inflate a card
 * and onBindViewHolder to fill it from the TraineeDetails at that position. Binding sets the
 * photo, the name, mobile and designation texts, and the click listeners. The capture and
 * recapture actions both open CaptureNagarNigamJhansiActivity with the same extras and then finish
 * the hosting activity, so the list is left behind.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CaptureNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Each row comes from traineeDetailsList, read directly at bind time, so the row count and
 * contents follow that list as it stands.
 */
public class AdapterForNagarNigamFaceCapture extends RecyclerView.Adapter<AdapterForNagarNigamFaceCapture.ViewHolder> {
    /**
     * Held as the concrete activity rather than a plain Context because the capture actions call
     * finish() on it.
     */
    NagarNigamFaceCaptureActivity context;
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    /**
     * Passed unchanged as the "Forwhat" extra to every capture launch.
     */
    String forWhat;
    /**
     * One counter on the adapter, not per row, so taps on different person-id cards add to the
     * same total.
     */
    int count = 1;

    public AdapterForNagarNigamFaceCapture(NagarNigamFaceCaptureActivity context, List<TraineeDetails> traineeDetailsList, String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.forWhat = forWhat;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for__nagarnigam_facecapture, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The serial number is one-based, so position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");
        // A recycled view may still have a Picasso load pending for an earlier row; cancelling it
        // stops that image from landing on this row after the new one is set.
        Picasso.get().cancelRequest(holder.image);

        // Only an IsProfileCreated value of "1" (case-insensitive) counts as captured; null, empty
        // or any other value shows the capture button instead.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.ll_update.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured_teacher));
            // The path decides the source: "Files/Veerangana/" is checked first and loaded from
            // the server, so a path containing both markers still goes to the server.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get()
                        .load(CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath())
                        .into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A path containing "data/user" is read as a local file; if it can't be decoded,
                // decodeFile returns null and the view is left with no image.
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);
            } else {
                // A captured profile with no usable path falls back to the default face icon.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            // Every view whose visibility the captured branch changes is set again here, because a
            // recycled card may still carry the captured layout.
            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.ll_update.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // Each text falls back to "N/A" when its value is null or empty, so a recycled card never
        // keeps a previous person's text.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.teacher_name) + " : " + traineeDetailsList.get(position).getTaineeName());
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

        if (traineeDetailsList.get(position).getTraineeID() != null && !traineeDetailsList.get(position).getTraineeID().equalsIgnoreCase("")) {
            // Shows the person id after repeated taps on the card
            holder.cv_PersonId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // count starts at 1 and rises by one per tap, so the toast appears on the 5th
                    // tap; it is then reset to 0 and incremented to 1, so it appears again every 5
                    // taps after that.
                    if (count == 5) {
                        Toast.makeText(context, "PersonId " + traineeDetailsList.get(position).getTraineeID(), Toast.LENGTH_SHORT).show();
                        count = 0;
                    }
                    count++;
                }
            });
        } else {
            // Clearing the listener stops a recycled card from keeping the tap handler of a row
            // that had an id.
            holder.cv_PersonId.setOnClickListener(null);
        }

        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zoom view opens only when there is a path, whatever the capture status of
                // the row.
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                Intent intent = new Intent(context, ImageZoomActivity.class);
                // A path on the device is opened as a file. Any other path gets the server base URL.
                intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                        ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath);
                intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        // Used for people with no profile yet; the card shows this button only in that state.
        holder.facecapture.setOnClickListener(view -> {
            Intent intent = new Intent(context, CaptureNagarNigamJhansiActivity.class);
            intent.putExtra("Forwhat", forWhat);
            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
            intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // Finishing the list activity right after the launch means the user doesn't return to
            // this list by pressing back from the capture screen.
            context.finish();
        });

        // Recapture for an existing profile goes through a yes/no warning first; "no" only
        // dismisses the dialog.
        holder.btn_update.setOnClickListener(view -> {
            SweetAlertDialog dialog = new SweetAlertDialog(context);
            dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(context.getResources().getString(R.string.face_Capture_again_teacher));
            dialog.show();
            dialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            // The extras match the first-capture launch exactly, so the capture
                            // screen can't tell a recapture from a first capture by its extras.
                            Intent intent = new Intent(context, CaptureNagarNigamJhansiActivity.class);
                            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                            intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
                            intent.putExtra("Forwhat", forWhat);
                            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }
                    });
            dialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
        });
    }

    @Override
    public int getItemCount() {
        // Zero items in the list shows an empty list.
        return traineeDetailsList.size();
    }

    /**
     * Holds the card's views, looked up once when the card is inflated so binding doesn't search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll_facecapturedone, ll_facecapture, ll_update;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, btn_update, tv_trainee_DesgName;
        AppCompatButton facecapture;
        CardView view2, cv_PersonId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            ll_main_layout = (LinearLayout) itemView.findViewById(R.id.ll_main_layout);
            ll_facecapturedone = (LinearLayout) itemView.findViewById(R.id.ll_facecapturedone);
            ll_facecapture = (LinearLayout) itemView.findViewById(R.id.ll_facecapture);
            ll_update = (LinearLayout) itemView.findViewById(R.id.ll_update);
            tv_forSrNo = (TextView) itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = (TextView) itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = (TextView) itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = (TextView) itemView.findViewById(R.id.tv_done);
            // Although named like a button, the update control is looked up and used as a
            // TextView; only its click listener is used.
            btn_update = (TextView) itemView.findViewById(R.id.btn_update);
            facecapture = (AppCompatButton) itemView.findViewById(R.id.facecapture);
            view2 = (CardView) itemView.findViewById(R.id.view2);
            tv_trainee_DesgName = (TextView) itemView.findViewById(R.id.tv_trainee_DesgName);
            cv_PersonId = (CardView) itemView.findViewById(R.id.cv_PersonId);
        }
    }
}

/*
 * Shows a list of trainees for face capture, one card per TraineeDetails entry, and sends the user
 * to CaptureRatiDeviActivity to capture or recapture a face. onBindViewHolder reads each entry's
 * profile flag and photo path to choose between a capture button and a done section with an update
 * action. It loads the photo from a server path, a local file or a placeholder drawable. The
 * capture and update actions pass the entry's name, ID and designation plus the adapter's forWhat
 * value, then finish the hosting activity. A click counter shared by all rows shows the trainee ID
 * after repeated taps.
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
import android.widget.Toast;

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
import com.zennelio.samajkalyanup.RatiDevi.PrincipalStudentFaceCaptureRatiDeviActivity;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForPrincipalStudentListForFaceCaptureRatiDevi extends RecyclerView.Adapter<AdapterForPrincipalStudentListForFaceCaptureRatiDevi.Viewholder> {

    /**
     * Typed as the concrete activity rather than a plain Context because the capture and update
     * actions call finish() on it after starting the capture screen.
     */
    PrincipalStudentFaceCaptureRatiDeviActivity context;
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    /**
     * Shared by every row, not kept per card, so taps on different cards add to the same count.
     */
    int count = 1;
    /**
     * Passed unchanged to the capture screen under the "Forwhat" extra; nothing else in this
     * adapter reads it.
     */
    String forWhat;

    public AdapterForPrincipalStudentListForFaceCaptureRatiDevi(PrincipalStudentFaceCaptureRatiDeviActivity context, List<TraineeDetails> traineeDetailsList, String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.forWhat = forWhat;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_students_add_ratidevi, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        // Serial numbers are 1-based, so position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");
        // Cancels any Picasso load still pending for this recycled holder, so an image requested
        // for an earlier row cannot land on this one after the new image is set.
        Picasso.get().cancelRequest(holder.image);

        // Only a flag equal to "1" (any case) counts as captured; null, empty or any other value
        // falls through to the capture-button layout.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {

            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            holder.ll_update.setVisibility(View.VISIBLE);
            // The photo source is picked by substring of the stored path. A path containing
            // "Files/Veerangana/" is appended to the base returned by CallWebApi.server, and one
            // containing "data/user" is decoded as a local file. Anything else shows the
            // placeholder. The server check runs first, so a path containing both markers loads
            // from the server.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get().load(CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath())
                        .into(holder.image);

            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // If the file is missing or unreadable, decodeFile returns null and the image view
                // is left empty.
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);

            } else {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {
            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.ll_update.setVisibility(View.GONE);

            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));

        }

        // Only the name gets the localized label prefix; its "N/A" fallback, like those of the
        // other two fields, has no label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }

        if (traineeDetailsList.get(position).getPerson_FatherName() != null && !traineeDetailsList.get(position).getPerson_FatherName().equalsIgnoreCase("")) {
            holder.tv_father_name.setText(traineeDetailsList.get(position).getPerson_FatherName());
        } else {
            holder.tv_father_name.setText("N/A");
        }

        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            // The view named for a mobile number is filled with the course value.
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        holder.cv_personid.setOnClickListener(view -> {
            // With count starting at 1, the first toast appears on the fourth tap (2, 3, 4, 5).
            // The reset to 0 then makes every later toast need five taps. Because the count is
            // shared, taps on three different cards followed by one more tap anywhere still reach
            // 5.
            count = ++count;
            if (count == 5) {
                Toast.makeText(context, "PersonId " + traineeDetailsList.get(position).getTraineeID(), Toast.LENGTH_SHORT).show();
                count = 0;
            }
        });

        holder.view2.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            // Nothing is opened when there is no stored photo path.
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            // Zoom uses a file Uri only when the path has "data/user" and not "Files/Veerangana/".
            // Every other non-empty path is sent as a server URL, including one matching neither
            // marker, which the card itself shows as the placeholder.
            intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                    ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath);
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            context.startActivity(intent);
        });

//        FOR FACE CAPTURE
        holder.facecapture.setOnClickListener(view -> {
            // The position captured at bind time selects the entry whose name, trainee ID and
            // designation ID are sent. Finishing the list activity afterwards means it is not on
            // the back stack when capture ends.
            Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
            intent.putExtra("Forwhat", forWhat);
            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
            intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
            context.startActivity(intent);
            context.finish();
        });

//        FOR UPDATE THE FACE
        holder.btn_update.setOnClickListener(view -> {

            // Recapture needs confirmation: Yes starts the same capture flow with the same extras
            // as the capture button, and No only closes the dialog.
            SweetAlertDialog dialog = new SweetAlertDialog(context);
            dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
            dialog.show();
            dialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                intent.putExtra("Forwhat", forWhat);
                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                context.startActivity(intent);
                context.finish();
            });
            dialog.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
            });
        });

    }

    @Override
    public int getItemCount() {
        // Sized by the list given at construction; the adapter keeps that same list reference.
        return traineeDetailsList.size();
    }

    /**
     * Looks up each card's views once at creation so binding does not search the layout again;
     * btn_update is cast as a TextView, so its click listener is set on a plain text view.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        CardView view2, cv_personid;
        ImageView image;
        LinearLayout ll_main_layout, ll_facecapturedone, ll_facecapture, ll_update;
        TextView tv_forSrNo, tv_trainee_name, tv_father_name, tv_trainee_mobileNo, tv_done, btn_update;
        AppCompatButton facecapture;

        public Viewholder(@NonNull View itemView) {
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
            btn_update = (TextView) itemView.findViewById(R.id.btn_update);
            facecapture = (AppCompatButton) itemView.findViewById(R.id.facecapture);
            view2 = (CardView) itemView.findViewById(R.id.view2);
            cv_personid = (CardView) itemView.findViewById(R.id.cv_personid);
            tv_father_name = (TextView) itemView.findViewById(R.id.tv_father_name);

        }
    }
}

/*
 * Binds TraineeDetails records to rows on the teacher and staff face-capture screen hosted by
 * TeacherStaffFaceCaptureRatiDeviActivity. Each bind picks the pending or captured layout from the
 * profile flag and loads the photo by path type. It also fills the name, mobile and designation
 * fields with "N/A" fallbacks and sets the click listeners. The capture and recapture buttons send
 * the record's ID as the TeacherID extra to CaptureRatiDeviActivity and finish the host, the image
 * card opens ImageZoomActivity, and a counter on the ID card shows the ID on every fifth tap. Each
 * listener reads the list at the position captured when its row was bound.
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
import com.zennelio.samajkalyanup.RatiDevi.TeacherStaffFaceCaptureRatiDeviActivity;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForTeacherListForFaceCaptureRatiDevi extends RecyclerView.Adapter<AdapterForTeacherListForFaceCaptureRatiDevi.ViewHolder> {

    /**
     * Host activity, used for resources, dialogs, starting activities and finish().
     */
    TeacherStaffFaceCaptureRatiDeviActivity context;
    /**
     * Backing list read directly for every row; any change to it needs a RecyclerView notify call.
     */
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    String forWhat;
    /**
     * Tap counter for the ID toast, shared by all rows. It starts at 1, so four taps bring it to
     * 5; the fifth tap sees 5, shows the toast, resets to 0 and increments to 1, which makes every
     * later fifth tap show it too.
     */
    int count = 1;

    public AdapterForTeacherListForFaceCaptureRatiDevi(TeacherStaffFaceCaptureRatiDeviActivity context, List<TraineeDetails> traineeDetailsList, String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.forWhat = forWhat;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation
                (context, R.anim.collapse_anim);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_taecher_ratidevi, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_forSrNo.setText((position + 1) + ". ");
        // Stops an earlier Picasso load for this recycled holder from overwriting the new row's
        // image.
        Picasso.get().cancelRequest(holder.image);


        // The match on "1" ignores case; the null check keeps the call off null, and an empty
        // value already fails the "1" comparison.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("")
                && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.ll_update.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured_teacher));
            // tv_done turns green here, and its container is hidden in the pending branch.
            holder.tv_done.setTextColor(context.getResources().getColor(R.color.green));
            // Same routing as the student list: a path containing "Files/Veerangana/" is loaded
            // from the server base, one containing "data/user" is decoded from local storage, and
            // any other path shows the default face.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                String imageURL = (CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath());
                Picasso.get()
                        .load(imageURL)
                        .into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                // Default Options decode at full size; a missing or unreadable file makes
                // decodeFile return null, which clears the view.
                BitmapFactory.Options options = new BitmapFactory.Options();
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
        // The name is prefixed with the teacher_name label, as label + " : " + name; an empty name
        // shows a bare "N/A" without the label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.teacher_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }

        // Mobile number and designation each fall back to "N/A" when null or empty.
        if (traineeDetailsList.get(position).getMobileNo() != null && !traineeDetailsList.get(position).getMobileNo().equalsIgnoreCase("")) {
            CharSequence str = traineeDetailsList.get(position).getMobileNo();
            holder.tv_trainee_mobileNo.setText(str);
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }
        if (traineeDetailsList.get(position).getTraineeDesignation() != null && !traineeDetailsList.get(position).getTraineeDesignation().equalsIgnoreCase("")) {
            CharSequence str = traineeDetailsList.get(position).getTraineeDesignation();
            holder.tv_trainee_DesgName.setText(str);
        } else {
            holder.tv_trainee_DesgName.setText("N/A");
        }
        // Any earlier listener is cleared here when the ID is null or empty.
        if (traineeDetailsList.get(position).getTraineeID() != null && !traineeDetailsList.get(position).getTraineeID().equalsIgnoreCase("")) {
           // The lambda captures the bind position and reads the list at that index on each tap.
           holder.cv_PersonId.setOnClickListener(view -> {
                if (count == 5) {
                    Toast.makeText(context, "PersonId " + traineeDetailsList.get(position).getTraineeID(), Toast.LENGTH_SHORT).show();
                    count = 0;
                }
                count++;
            });
        } else {
            holder.cv_PersonId.setOnClickListener(null);
        }


        // A null or empty photo path ends the click without opening the zoom screen.
        holder.view2.setOnClickListener(view -> {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            String profileFilePath = traineeDetailsList.get(position).getProfile_FilePath();
            if (profileFilePath == null || profileFilePath.equalsIgnoreCase("")) {
                return;
            }
             String imgurl = !profileFilePath.contains("Files/Veerangana/") && profileFilePath.contains("data/user")
                     ? Uri.fromFile(new File(profileFilePath)).toString() : CallWebApi.server("https://files.example/") + profileFilePath;
            intent.putExtra("ImageUrl", imgurl);
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP brings an existing ImageZoomActivity instance forward and closes the
            // activities above it, instead of stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
        holder.facecapture.setOnClickListener(view -> {
            Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
            intent.putExtra("Forwhat", forWhat);
            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
            // The ID goes under the TeacherID key rather than StudentId, and no TS_ID extra is
            // sent.
            intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // Finishing the host leaves the capture screen without this list behind it on the back
            // stack.
            context.finish();
        });

        // Recapture asks for confirmation first; Yes repeats the capture launch with the same
        // extras and flags, and No only dismisses the dialog.
        holder.btn_update.setOnClickListener(view -> {
            SweetAlertDialog pDialog = new SweetAlertDialog(context);
            pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again_teacher));

            pDialog.show();
            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
                Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("Forwhat", forWhat);
                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                context.finish();
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
            });
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return traineeDetailsList.size();
    }

    /**
     * Caches the view lookups for one inflated row of layout_for_trainee_taecher_ratidevi so binds
     * reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll_facecapturedone,ll_update, ll_facecapture;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_trainee_DesgName;
        TextView btn_update;
        AppCompatButton facecapture;
        CardView view2,cv_PersonId;

        public ViewHolder(@NonNull View itemView) {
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
            tv_trainee_DesgName = itemView.findViewById(R.id.tv_trainee_DesgName);
            cv_PersonId = itemView.findViewById(R.id.cv_PersonId);

        }
    }
}

/*
 * Shows a list of trainees in a RecyclerView so each one can have a face captured or captured
 * again. Each row's look depends on the trainee's IsProfileCreated flag. When the flag is set, the
 * saved photo is loaded from the server or from a local file, chosen by its path. Tapping the
 * photo opens it in ImageZoomActivity. Capture, or a confirmed re-capture, starts CaptureActivity
 * with the trainee's details and then finishes the hosting activity. The tap counter behind the
 * hidden id toast is one adapter field shared by all rows.
 */
package com.zennelio.samajkalyanup.StudentInPrincipalLogin;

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
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForPrincipalStudentListForFaceCapture extends RecyclerView.Adapter<AdapterForPrincipalStudentListForFaceCapture.Viewholder> {

    /**
     * The hosting activity is kept as its concrete type because the capture handlers call finish()
     * on it, not just startActivity().
     */
    PrincipalStudentFaceCaptureActivity context;
    /**
     * The list is held by reference, so changes the caller makes to it show up in getItemCount and
     * binding.
     */
    List<TraineeDetails> traineeDetailsList;
    /**
     * Not read by the adapter itself; it is passed unchanged to CaptureActivity as the "Forwhat"
     * extra.
     */
    String forWhat;

    public AdapterForPrincipalStudentListForFaceCapture(PrincipalStudentFaceCaptureActivity context, List<TraineeDetails> traineeDetailsList, String forWhat) {
        this.context=context;
        this.traineeDetailsList=traineeDetailsList;
        this.forWhat=forWhat;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_students, parent, false);
        return new AdapterForPrincipalStudentListForFaceCapture.Viewholder(view);
    }

    Animation animation;
    /**
     * One counter for the whole adapter, not one per row, so taps on different rows add up.
     * Starting at 1, the first toast comes after 4 taps (2, 3, 4, 5). It then resets to 0, so each
     * later toast needs 5 taps.
     */
    int count=1;
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        final int currentPosition = position;

        // Serial numbers are 1-based: position 0 shows "1. ".
        holder.tv_forSrNo.setText((currentPosition + 1) + ". ");

        // Only the value "1", compared ignoring case, counts as captured. A null, empty or any
        // other value falls through to the capture-needed layout.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("")
                && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {

            // Both branches set every panel and the image because holders are recycled. Otherwise
            // a row could keep the captured state left over from an earlier trainee.
            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            holder.ll_update.setVisibility(View.VISIBLE);

            // The server path test comes before the local one, so a path containing both
            // "Files/Veerangana/" and "data/user" is loaded from the server.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {

                Picasso.get().load(CallWebApi.server("https://" + "fs.media.example" + "/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);

            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                // Locally stored photo
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile reads the whole file on the calling thread with default options. If
                // the file cannot be decoded it returns null, and setImageBitmap(null) leaves the
                // image empty.
                final Bitmap image = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(image);
            } else {

                // Used when the path is empty or matches neither pattern.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {

            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.ll_update.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));

        }

        // A present name gets the localized label prefix; the fallback "N/A" has no label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {

            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else
            holder.tv_trainee_name.setText("N/A");

        if (traineeDetailsList.get(position).getPerson_FatherName() != null && !traineeDetailsList.get(position).getPerson_FatherName().equalsIgnoreCase("")) {

            holder.tv_father_name.setText(traineeDetailsList.get(position).getPerson_FatherName());

        } else
            holder.tv_father_name.setText("N/A");

        // The trainee's course text is what fills this view.
        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {

            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());

        } else
            holder.tv_trainee_mobileNo.setText("N/A");

        // Repeated taps on the card show the trainee's id
        holder.cv_personid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                if(count==5){
                    Toast.makeText(context, "PersonId "+traineeDetailsList.get(position).getTraineeID(), Toast.LENGTH_SHORT).show();
                    count=0;
                }
            }
        });

        // Tapping the photo card does nothing when the trainee has no stored path.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent ii = new Intent(context, ImageZoomActivity.class);
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                // Precedence differs from binding: a local file URI is built only for a
                // "data/user" path without "Files/Veerangana/". Every other non-empty path is sent
                // as a server URL, even one matching neither pattern. For example, "/sdcard/x.jpg"
                // is appended to the server base.
                ii.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                        ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://fs.media.example/") + photoPath);
                ii.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());

                context.startActivity(ii);
            }
        });

        // Starts a first-time capture. The extras are the same four that the update flow sends.
        holder.facecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("Forwhat", forWhat);
                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());

                context.startActivity(intent);
                // Finishing the list means it is not left behind CaptureActivity on the back
                // stack.
                context.finish();

            }
        });

        // Re-capture first asks for confirmation. Only "yes" launches the same capture intent as
        // the first-time button; "no" just dismisses the dialog.
        holder.btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();

                        Intent intent = new Intent(context, CaptureActivity.class);
                        intent.putExtra("Forwhat", forWhat);
                        intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                        intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());

                        context.startActivity(intent);
                        context.finish();

                    }
                });
                sweetAlertDialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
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
     * Looks up each row's views once when the holder is created, so binding can reuse them without
     * repeated findViewById calls.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView image;
        LinearLayout ll_main_layout,ll_facecapturedone,ll_facecapture,ll_update;
        TextView tv_forSrNo,tv_trainee_name,tv_trainee_mobileNo,tv_done,btn_update,tv_father_name;
        AppCompatButton facecapture;
        CardView view2,cv_personid;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            // Each cast must match the view type in layout_for_trainee_students. A mismatch throws
            // ClassCastException when the holder is created. For example, btn_update is cast to
            // TextView, not a button class.
            image=(ImageView) itemView.findViewById(R.id.image);
            ll_main_layout=(LinearLayout) itemView.findViewById(R.id.ll_main_layout);
            ll_facecapturedone=(LinearLayout) itemView.findViewById(R.id.ll_facecapturedone);
            ll_facecapture=(LinearLayout) itemView.findViewById(R.id.ll_facecapture);
            ll_update=(LinearLayout) itemView.findViewById(R.id.ll_update);
            tv_forSrNo=(TextView) itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name=(TextView) itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo=(TextView) itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_done=(TextView) itemView.findViewById(R.id.tv_done);
            btn_update=(TextView) itemView.findViewById(R.id.btn_update);
            facecapture=(AppCompatButton) itemView.findViewById(R.id.facecapture);
            view2=(CardView) itemView.findViewById(R.id.view2);
            cv_personid=(CardView) itemView.findViewById(R.id.cv_personid);
            tv_father_name=(TextView) itemView.findViewById(R.id.tv_father_name);


        }
    }
}

/*
 * Binds a list of TraineeDetails into RecyclerView rows for TraineeStudentsMainActivity. Each row
 * shows either a capture button or a "face already captured" state, depending on whether
 * getIsProfileCreated() equals "1". A captured row loads its photo from the file server through
 * Picasso or from a local file, and falls back to a placeholder otherwise. Every action that
 * leaves the list (capture, recapture, edit, remove) starts another activity with the trainee's
 * extras and then finishes the host activity. Edit and remove also need a data connection and a
 * confirmation dialog first, and the constructor's forWhat string is passed to CaptureActivity
 * unchanged.
 */
package com.zennelio.samajkalyanup.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Studentwork.DeleteStudentActivity;
import com.zennelio.samajkalyanup.Studentwork.EditStudentInFormationActivity;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForStudentListForFaceCapture extends RecyclerView.Adapter<AdapterForStudentListForFaceCapture.Viewholder> {

    /**
     * The host is typed as the concrete activity rather than a Context because the click handlers
     * call finish() on it after starting the next screen.
     */
    private TraineeStudentsMainActivity context;
    private Animation animation;
    private List<TraineeDetails> traineeDetailsList;
    /**
     * Read only when building CaptureActivity intents, where it becomes the "Forwhat" extra.
     */
    private String forWhat = "";

    public AdapterForStudentListForFaceCapture(TraineeStudentsMainActivity context, List<TraineeDetails> traineeDetailsList, String forWhat){
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.forWhat = forWhat;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_students_add,parent,false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

        TraineeDetails traineeDetails = traineeDetailsList.get(position);

        // The serial number is 1-based, so position 0 shows "1. ".
        holder.tv_forSrNo.setText(String.format("%d. ", position + 1));
        // Cancels any pending Picasso load on this recycled ImageView so a slow download started
        // for an earlier trainee cannot land in this row after it is rebound.
        Picasso.get().cancelRequest(holder.image);

        // Only the exact string "1" counts as captured; null or any other value takes the else
        // branch. Calling equals on the literal keeps a null value from throwing.
        if("1".equals(traineeDetails.getIsProfileCreated())){
            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            holder.ll_update.setVisibility(View.VISIBLE);

            String imagePath = traineeDetails.getProfile_FilePath();

            if(!TextUtils.isEmpty(imagePath)){

                // The server marker is checked first. A path containing "Files/Veerangana/" is
                // appended to the base that CallWebApi.server returns, and a path containing
                // "data/user" is read as an absolute local file.
                if(imagePath.contains("Files/Veerangana/")){
                    Picasso.get().load(CallWebApi.server("https://files.example/") + imagePath)
                            .into(holder.image);
                }
                else if(imagePath.contains("data/user")){

                    // Decoding runs synchronously on the UI thread. decodeFile returns null for a
                    // missing or undecodable file, which leaves the image empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    holder.image.setImageBitmap(bitmap);
                }
                else{
                    // A non-empty path that matches neither pattern still shows the placeholder.
                    holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
                }
            }
            else{
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        }
        else{
            // Uncaptured rows also reset the image to the placeholder, which clears a photo left
            // on a recycled view.
            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.ll_update.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // Null or empty names and course are shown as "N/A".
        holder.tv_trainee_name.setText(getSafeString(traineeDetails.getTaineeName(), "N/A"));
        holder.tv_father_name.setText(getSafeString(traineeDetails.getPerson_FatherName(), "N/A"));
        // The view named for a mobile number is filled with the course value.
        holder.tv_trainee_mobileNo.setText(getSafeString(traineeDetails.getCourse(), "N/A"));

        // Tapping the photo card opens the zoom screen, but only when a profile path is stored;
        // otherwise the tap does nothing.
        holder.view2.setOnClickListener(view -> {

            String profilePath = traineeDetails.getProfile_FilePath();
            if (TextUtils.isEmpty(profilePath)) {
                return;
            }
            Intent intent = new Intent(context, ImageZoomActivity.class);
            intent.putExtra("ImageUrl", !profilePath.contains("Files/Veerangana/") && profilePath.contains("data/user")
                    ? Uri.fromFile(new File(profilePath)).toString() : CallWebApi.server("https://files.example/") + profilePath);
            intent.putExtra("PhotoTitle", traineeDetails.getTaineeName());
            context.startActivity(intent);
        });

        // Sends the same extras as openCaptureActivity, and TS_ID is always "0".
        holder.facecapture.setOnClickListener(view -> {

            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("Forwhat", forWhat);
            intent.putExtra("Name", traineeDetails.getTaineeName());
            intent.putExtra("StudentId", traineeDetails.getTraineeID());
            intent.putExtra("TS_ID", "0");
            intent.putExtra("TraineeDesigantionId", traineeDetails.getDesignation_ID());
            context.startActivity(intent);
            context.finish();
        });

        // clickCount is one adapter-wide field, so taps on different rows add to the same count.
        // The third tap overall shows the ID of the row tapped last and resets the count to 0.
        holder.ll.setOnClickListener(v -> {
            clickCount ++;

            if(clickCount == 3){
                clickCount = 0;
                Toast.makeText(context, String.valueOf(traineeDetails.getTraineeID()), Toast.LENGTH_SHORT).show();
            }
        });

        // Recapture needs a confirmation. "Yes" goes through openCaptureActivity and "no" only
        // dismisses the dialog.
        holder.btn_update.setOnClickListener(view -> {

            SweetAlertDialog pDialog = new SweetAlertDialog(context);
            pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
            pDialog.show();
            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sDialog -> {
                sDialog.dismissWithAnimation();
                openCaptureActivity(traineeDetails);
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), sDialog -> {
                sDialog.dismissWithAnimation();
            });
        });

        holder.btn_edit.setOnClickListener(view -> {
            handleEditClick(traineeDetails);
        });
        holder.btn_remove.setOnClickListener(view -> {
            handleRemoveClick(traineeDetails);
        });
    }

    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    /**
     * Only null or "" get the default; a whitespace-only value is returned as is.
     */
    private String getSafeString(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    // Helper method to open CaptureActivity
    private void openCaptureActivity(TraineeDetails traineeDetails) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("Forwhat", forWhat);
        intent.putExtra("Name", traineeDetails.getTaineeName());
        intent.putExtra("StudentId", traineeDetails.getTraineeID());
        intent.putExtra("TS_ID", "0");
        intent.putExtra("TraineeDesigantionId", traineeDetails.getDesignation_ID());
        context.startActivity(intent);
        context.finish();
    }

    // Helper method to handle edit button click
    private void handleEditClick(TraineeDetails traineeDetails) {
        // Connectivity is checked once, when the button is tapped, and is not checked again when
        // the dialog is confirmed.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setCustomImage(R.drawable.smile1);
            pDialog.setTitleText("क्या आप इस विद्यार्थी की जानकारी को संशोधित करना चाहते है ?");
            pDialog.show();
            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sDialog -> {
                sDialog.dismissWithAnimation();
                // The edit screen receives name, ID and course, but not forWhat.
                Intent intent = new Intent(context, EditStudentInFormationActivity.class);
                intent.putExtra("Name", traineeDetails.getTaineeName());
                intent.putExtra("StudentId", traineeDetails.getTraineeID());
                intent.putExtra("Course", traineeDetails.getCourse());
                context.startActivity(intent);
                context.finish();
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), sDialog -> {
                sDialog.dismissWithAnimation();
            });
        } else {
            showNoInternetDialog();
        }
    }

    // Helper method for remove button click
    private void handleRemoveClick(TraineeDetails traineeDetails) {
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setCustomImage(R.drawable.sad2);
            pDialog.setTitleText("क्या आप इस विद्यार्थी को विलोपित करना चाहते है ?");
            pDialog.show();
            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sDialog -> {
                sDialog.dismissWithAnimation();
                Intent intent = new Intent(context, DeleteStudentActivity.class);
                intent.putExtra("Name", traineeDetails.getTaineeName());
                intent.putExtra("StudentId", traineeDetails.getTraineeID());
                intent.putExtra("Course", traineeDetails.getCourse());
                context.startActivity(intent);
                context.finish();
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), sDialog -> {
                sDialog.dismissWithAnimation();
            });
        } else {
            showNoInternetDialog();
        }
    }

    // Helper method for no internet connection dialog
    private void showNoInternetDialog() {
        // The dialog cannot be cancelled by back or an outside touch, so only its confirm button
        // closes it.
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        pDialog.setCustomImage(R.drawable.sad_face);
        pDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        pDialog.setConfirmButton("ठीक है", sDialog -> {
            sDialog.dismissWithAnimation();
        });
    }

    /**
     * One counter shared by all rows; see the ll click listener in onBindViewHolder.
     */
    private int clickCount = 0;

    /**
     * Looks up the row's views once per inflated layout, so each rebind only assigns values and
     * listeners.
     */
    public class Viewholder extends RecyclerView.ViewHolder{

        private Button facecapture, btn_edit, btn_remove;
        private ImageView image;
        private LinearLayout ll_main_layout, ll, ll_facecapturedone, ll_facecapture, ll_update;
        /**
         * btn_update is held as a TextView; its click listener works on any View.
         */
        private TextView tv_forSrNo,tv_trainee_name, tv_trainee_mobileNo, tv_done, btn_update, tv_father_name;
        private CardView view2;

        public Viewholder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll = itemView.findViewById(R.id.ll);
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
            btn_edit = itemView.findViewById(R.id.btn_edit);
            btn_remove = itemView.findViewById(R.id.btn_remove);
            tv_father_name = itemView.findViewById(R.id.tv_father_name);
        }
    }
}

/*
 * Binds a list of TraineeDetails records to rows in a RecyclerView on the student face-capture
 * screen hosted by TraineeStudentsMainRatiDeviActivity. Each bind uses the record's profile flag
 * to choose between the capture-pending and capture-done layouts. It loads the photo from the
 * server, from local storage or as a default drawable, and wires the row's buttons. The capture,
 * recapture, edit and delete buttons each start another activity with the student's ID and name as
 * extras and then finish the host activity, so the list screen closes whenever one of those flows
 * begins. Edit and delete first check connectivity through AndroidUtils and show an offline dialog
 * instead when that check fails.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.TraineeStudentsMainRatiDeviActivity;
import com.zennelio.samajkalyanup.Studentwork.DeleteStudentActivity;
import com.zennelio.samajkalyanup.Studentwork.EditStudentInFormationActivity;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForStudentListForFaceCaptureRatiDevi extends RecyclerView.Adapter<AdapterForStudentListForFaceCaptureRatiDevi.Viewholder> {

    /**
     * Host activity, used as the Context for intents, resources and dialogs, and also called with
     * finish() after another screen is launched.
     */
    private TraineeStudentsMainRatiDeviActivity context;
    /**
     * Backing list used as given: row count and row data come straight from it, so any change to
     * it needs a matching RecyclerView notify call to keep the rows in step.
     */
    private List<TraineeDetails> traineeDetailsList;
    /**
     * Reloaded in every onCreateViewHolder call, and each load replaces the previous value.
     */
    private Animation animation;
    /**
     * Tap counter for the hidden ID toast; there is one field for the whole adapter, so taps on
     * different rows add to the same count.
     */
    private int clickCount = 0;
    /**
     * Passed through unchanged as the Forwhat extra to CaptureRatiDeviActivity.
     */
    private String forWhat;

    public AdapterForStudentListForFaceCaptureRatiDevi(
            TraineeStudentsMainRatiDeviActivity context,
            List<TraineeDetails> traineeList,
            String forWhat) {
        this.context = context;
        this.traineeDetailsList = traineeList;
        this.forWhat = forWhat;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_for_trainee_students_add_ratidevi, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        TraineeDetails trainee = traineeDetailsList.get(position);

                /* ================== SERIAL ================== */
        holder.tv_forSrNo.setText(String.format("%d. ", position + 1));

                /* ================== FACE STATUS ================== */
        Picasso.get().cancelRequest(holder.image);
        // The Picasso cancel just above stops a load started for this recycled holder's earlier
        // row from landing on this row's image. Only the exact string "1" counts as a created
        // profile; null, empty or any other value shows the capture prompt.
        if ("1".equals(trainee.getIsProfileCreated())) {

            holder.ll_facecapture.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            holder.ll_update.setVisibility(View.VISIBLE);
            String path = trainee.getProfile_FilePath();

            // The path is routed by substring: one containing "Files/Veerangana/" is fetched from
            // the base returned by CallWebApi.server, one containing "data/user" is read from app
            // storage, and anything else falls back to the default face.
            if (!TextUtils.isEmpty(path)) {

                // Server image
                if (path.contains("Files/Veerangana/")) {
                    // The relative server path is appended to the base, so
                    // "Files/Veerangana/x.jpg" is requested as the base followed by
                    // "Files/Veerangana/x.jpg".
                    Picasso.get()
                            .load(CallWebApi.server("https://files.example/") + path)
                            .into(holder.image);
                }
                // Local storage image
                else if (path.contains("data/user")) {
                    // Decodes on the calling thread at full size with no options; if the file is
                    // missing or unreadable, decodeFile gives null and the image view is cleared.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    holder.image.setImageBitmap(bitmap);
                }
                // Unknown location: default face
                else {
                    holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
                }
            } else {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {
            // Pending state: the capture button is shown, the done and recapture rows are hidden,
            // and the image is reset to the default so a recycled row never keeps another
            // student's photo.
            holder.ll_facecapture.setVisibility(View.VISIBLE);
            holder.ll_update.setVisibility(View.GONE);
            holder.ll_facecapturedone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

                /* ================== DETAILS ================== */
        holder.tv_trainee_name.setText(getSafeString(trainee.getTaineeName(), "N/A"));
        holder.tv_father_name.setText(getSafeString(trainee.getPerson_FatherName(), "N/A"));
        // The third text view receives the course; getSafeString turns a null or empty value into
        // "N/A".
        holder.tv_trainee_mobileNo.setText(getSafeString(trainee.getCourse(), "N/A"));

                /* ================== IMAGE ZOOM ================== */
        holder.view2.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            String photoPath = trainee.getProfile_FilePath();
            // A null or empty path ends the click without starting the zoom screen.
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                    ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath);
            intent.putExtra("PhotoTitle", trainee.getTaineeName());
            context.startActivity(intent);
        });

                /* ================== FACE CAPTURE ================== */
        holder.facecapture.setOnClickListener(v -> {

            // Uses the same extras as openCaptureActivity, with TS_ID always "0" from this
            // adapter.
            Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
            intent.putExtra("Forwhat", forWhat);
            intent.putExtra("Name", trainee.getTaineeName());
            intent.putExtra("StudentId", trainee.getTraineeID());
            intent.putExtra("TS_ID", "0");
            intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
            context.startActivity(intent);
            // Finishing the host removes the list from the back stack, so Back from the capture
            // screen does not return to it.
            context.finish();
        });

                /* ================== SECRET CLICK ================== */
        holder.ll.setOnClickListener(v -> {
            // Counts taps across all rows. On the third tap the count resets and the tapped row's
            // trainee ID is shown, so taps on rows A, B and C show C's ID.
            clickCount++;
            if (clickCount == 3) {
                clickCount = 0;
                Toast.makeText(context,
                        String.valueOf(trainee.getTraineeID()),
                        Toast.LENGTH_SHORT).show();
            }
        });
        holder.btn_update.setOnClickListener(view -> {
            // Recapture asks for confirmation first; only Yes starts capture, and No just
            // dismisses the dialog.
            SweetAlertDialog pDialog = new SweetAlertDialog(context);
            pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
            pDialog.show();
            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
                openCaptureActivity(trainee);
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
            });
        });


        holder.btn_edit.setOnClickListener(view -> {
            // Edit needs connectivity. Without it, a dialog is shown that cannot be cancelled by
            // Back or an outside touch and closes only through its OK button.
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.smile1);
                // The Hindi title asks whether to modify this student's information.
                pDialog.setTitleText("क्या आप इस विद्यार्थी की जानकारी को संशोधित करना चाहते है ?");
                pDialog.show();
                pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                    // The edit screen gets the name, ID and course, and the host finishes after it
                    // starts.
                    Intent intent = new Intent(context, EditStudentInFormationActivity.class);
                    intent.putExtra("Name", trainee.getTaineeName());
                    intent.putExtra("StudentId", trainee.getTraineeID());
                    intent.putExtra("Course", trainee.getCourse());
                    context.startActivity(intent);
                    context.finish();
                });
                pDialog.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                });
            } else {

                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                });

            }

        });

        holder.btn_remove.setOnClickListener(view -> {
            // Delete uses the same connectivity gate and confirm flow as edit, and starts
            // DeleteStudentActivity with the same three extras.
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.sad2);
                // The Hindi title asks whether to delete this student.
                pDialog.setTitleText("क्या आप इस विद्यार्थी को विलोपित करना चाहते है ?");
                pDialog.show();
                pDialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                    Intent intent = new Intent(context, DeleteStudentActivity.class);
                    intent.putExtra("Name", trainee.getTaineeName());
                    intent.putExtra("StudentId", trainee.getTraineeID());
                    intent.putExtra("Course", trainee.getCourse());
                    context.startActivity(intent);
                    context.finish();
                });
                pDialog.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                });
            } else {

                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.sad_face);
                pDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                pDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                });

            }

        });
    }

    /**
     * Returns defaultValue for null or empty input, since TextUtils.isEmpty covers both, and
     * otherwise returns value unchanged; whitespace-only text is kept as is.
     */
    private String getSafeString(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return traineeDetailsList.size();
    }

    /**
     * Holds the view references found once per inflated row, so later binds reuse them without
     * repeated findViewById calls.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll, ll_facecapturedone,ll_update, ll_facecapture;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_father_name;
        TextView btn_update;
        Button facecapture, btn_edit, btn_remove;
        CardView view2;

        public Viewholder(@NonNull View itemView) {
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

    /* ================= CAPTURE HELPER ================= */
    private void openCaptureActivity(TraineeDetails trainee) {
        // Launches capture with the same extras as the row's capture button and finishes the host;
        // it is called from the recapture dialog's Yes action.
        Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
        intent.putExtra("Forwhat", forWhat);
        intent.putExtra("Name", trainee.getTaineeName());
        intent.putExtra("StudentId", trainee.getTraineeID());
        intent.putExtra("TS_ID", "0");
        intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
        context.startActivity(intent);
        context.finish();
    }


}

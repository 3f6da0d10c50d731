/*
 * Shows trainees as cards with a serial number, name, father's name, course and face-capture
 * state. Cards whose profile is created show the stored photo, loaded from the server or decoded
 * from a device file, plus update, edit and remove actions; other cards show a capture button.
 * Capture and update open the capture screen with the trainee's id, name, designation and the
 * forWhat value from the constructor, then close the list screen. Edit and remove first need
 * mobile data and a confirmation, then open their own screens the same way. Tapping the photo
 * opens it in a zoom screen.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.annotation.SuppressLint;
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
import com.zennelio.samajkalyanup.LivnessWork.CaptureAbhudayActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Studentwork.DeleteStudentActivity;
import com.zennelio.samajkalyanup.Studentwork.EditStudentInFormationActivity;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForStudentListForFaceCaptureAbhuday extends RecyclerView.Adapter<AdapterForStudentListForFaceCaptureAbhuday.Viewholder> {

    /**
     * The list screen, used as the Context and finished each time the adapter opens another screen
     * from a row.
     */
    private TraineeStudentsMainAbhudayActivity context;
    private List<TraineeDetails> traineeDetailsList;
    private Animation animation;
    /**
     * Passed unchanged to the capture screen under the "Forwhat" extra.
     */
    private String forWhat;
    /**
     * Tap counter for the row's ll view; it is an adapter field, so taps on different rows add up
     * together.
     */
    private int clickCount = 0;
    public AdapterForStudentListForFaceCaptureAbhuday(
            TraineeStudentsMainAbhudayActivity context,
            List<TraineeDetails> traineeDetailsList,
            String forWhat) {

        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.forWhat = forWhat;

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_students_add_abhuday, parent, false);
        Viewholder viewholder = new Viewholder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final Viewholder viewholder, int position) {

        final TraineeDetails traineeDetails = traineeDetailsList.get(position);

        // The serial number is position plus one, so position 0 shows "1. ".
        viewholder.tv_forSrNo.setText(String.format("%d. ", position + 1));
        // Cancels any Picasso load still pending for this recycled image view so an earlier row's
        // photo cannot land on this row.
        Picasso.get().cancelRequest(viewholder.image);

        // Only the exact string "1" counts as a created profile; null or any other value shows the
        // capture button and the placeholder image.
        if ("1".equals(traineeDetails.getIsProfileCreated())) {

            viewholder.ll_facecapture.setVisibility(View.GONE);
            viewholder.ll_facecapturedone.setVisibility(View.VISIBLE);
            viewholder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            viewholder.ll_update.setVisibility(View.VISIBLE);

            String profilePath = traineeDetails.getProfile_FilePath();
            // If the path is empty, the placeholder is shown.
            if (!TextUtils.isEmpty(profilePath)) {

                // The remote folder marker is tested first, so a path containing both markers
                // loads from the server base URL plus the path, while "data/user" paths are device
                // files; anything else gets the placeholder.
                if (profilePath.contains("Files/Veerangana/")) {
                    String imgUrl = CallWebApi.server("https://files.example/") + profilePath;
                    Picasso.get().load(imgUrl).into(viewholder.image);
                } else if (profilePath.contains("data/user")) {
                    // BitmapFactory returns null for a file it cannot decode, which leaves the
                    // image view empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(profilePath);
                    viewholder.image.setImageBitmap(bitmap);
                } else {
                    viewholder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
                }
            } else {
                viewholder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {
            viewholder.ll_facecapture.setVisibility(View.VISIBLE);
            viewholder.ll_facecapturedone.setVisibility(View.GONE);
            viewholder.ll_update.setVisibility(View.GONE);
            viewholder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // Null or empty values show "N/A" through getSafeString.
        String studentName = getSafeString(traineeDetails.getTaineeName(), "N/A");
        viewholder.tv_trainee_name.setText(studentName);

        String fatherName = getSafeString(traineeDetails.getPerson_FatherName(), "N/A");
        viewholder.tv_father_name.setText(fatherName);

        String course = getSafeString(traineeDetails.getCourse(), "N/A");
        // The view named for the mobile number shows the course text.
        viewholder.tv_trainee_mobileNo.setText(course);
        // With no profile path the tap does nothing.
        viewholder.view2.setOnClickListener(v -> {
            String profilePath = traineeDetails.getProfile_FilePath();
            if (TextUtils.isEmpty(profilePath)) {
                return;
            }
            Intent intent = new Intent(context, ImageZoomActivity.class);
            // A path on the device is opened as a file. Any other path gets the remote prefix.
            intent.putExtra("ImageUrl", !profilePath.contains("Files/Veerangana/") && profilePath.contains("data/user")
                    ? Uri.fromFile(new File(profilePath)).toString() : CallWebApi.server("https://files.example/") + profilePath);
            // The trainee's name is passed as the zoom screen's title.
            intent.putExtra("PhotoTitle", traineeDetails.getTaineeName());
            context.startActivity(intent);
        });
        // Capture opens straight away with no confirmation, using the same extras as
        // openCaptureActivity, with "TS_ID" set to "0".
        viewholder.facecapture.setOnClickListener(v -> {
            Intent i = new Intent(context, CaptureAbhudayActivity.class);
            i.putExtra("Forwhat", forWhat);
            i.putExtra("Name", traineeDetails.getTaineeName());
            i.putExtra("StudentId", traineeDetails.getTraineeID());
            i.putExtra("TS_ID", "0");
            i.putExtra("TraineeDesigantionId", traineeDetails.getDesignation_ID());
            context.startActivity(i);
            // Finishing the list means returning from the capture screen does not show this list
            // instance again.
            context.finish();
        });
        // every third tap shows the trainee id
        viewholder.ll.setOnClickListener(v ->{
            clickCount++;
            // The third tap resets the counter to 0 and shows the trainee id; for example, two
            // taps on one row and one on another also trigger it.
            if (clickCount == 3) {
                clickCount = 0;
                Toast.makeText(context, String.valueOf(traineeDetails.getTraineeID()), Toast.LENGTH_SHORT).show();
            }
        });

        // Re-capturing an already captured face asks first; "yes" dismisses and opens capture,
        // while "no" only dismisses.
        viewholder.btn_update.setOnClickListener(v -> {


            final SweetAlertDialog alertDialog = new SweetAlertDialog(context);
            alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            alertDialog.setTitleText(context.getResources().getString(R.string.face_Capture_again));
            alertDialog.show();

            alertDialog.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {

                sweetAlertDialog.dismissWithAnimation();

                openCaptureActivity(traineeDetails);
            });

            alertDialog.setCancelButton(context.getResources().getString(R.string.no),
                    SweetAlertDialog::dismissWithAnimation);

        });

        viewholder.btn_edit.setOnClickListener(v ->{
            handleEditClick(traineeDetails);
        });

        viewholder.btn_remove.setOnClickListener(v -> {
            handleRemoveClick(traineeDetails);
        });


    }


    @Override
    public int getItemCount() {
        // One card per trainee in the list.
        return traineeDetailsList.size();
    }

    /**
     * Caches one card's views; ll carries the tap counter, view2 the photo zoom, and btn_update,
     * btn_edit and btn_remove the actions for captured profiles.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_father_name;
        private TextView tv_done, btn_update;
        private Button facecapture, btn_edit, btn_remove;
        private LinearLayout ll_main_layout, ll, ll_facecapturedone, ll_facecapture, ll_update;
        private ImageView image;
        private CardView view2;

        public Viewholder(View v) {
            super(v);

            image = v.findViewById(R.id.image);
            ll_main_layout = v.findViewById(R.id.ll_main_layout);
            ll = v.findViewById(R.id.ll);
            ll_facecapturedone = v.findViewById(R.id.ll_facecapturedone);
            ll_facecapture = v.findViewById(R.id.ll_facecapture);
            ll_update = v.findViewById(R.id.ll_update);
            tv_forSrNo = v.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = v.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = v.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = v.findViewById(R.id.tv_done);
            btn_update = v.findViewById(R.id.btn_update);
            facecapture = v.findViewById(R.id.facecapture);
            view2 = v.findViewById(R.id.view2);
            btn_edit = v.findViewById(R.id.btn_edit);
            btn_remove = v.findViewById(R.id.btn_remove);
            tv_father_name = v.findViewById(R.id.tv_father_name);

        }
    }

    /**
     * Returns the default for a null or empty string and the string itself otherwise; for example,
     * ("", "N/A") gives "N/A".
     */
    private String getSafeString(String str, String defaultValue) {
        return TextUtils.isEmpty(str) ? defaultValue : str;
    }

    /**
     * Starts the capture screen for this trainee with the same extras as the capture button, then
     * finishes the list screen.
     */
    @SuppressLint("UnsafeIntentLaunch")
    private void openCaptureActivity(TraineeDetails traineeDetails) {
        Intent i = new Intent(context, CaptureAbhudayActivity.class);
        i.putExtra("Forwhat", forWhat);
        i.putExtra("Name", traineeDetails.getTaineeName());
        i.putExtra("StudentId", traineeDetails.getTraineeID());
        i.putExtra("TS_ID", "0");
        i.putExtra("TraineeDesigantionId", traineeDetails.getDesignation_ID());
        context.startActivity(i);
        context.finish();
    }

    /**
     * Without mobile data only the no-internet dialog appears. With it, a confirmation dialog asks
     * first, and "yes" opens the edit screen with the name, id and course, then finishes the list
     * screen.
     */
    @SuppressLint("UnsafeIntentLaunch")
    private void handleEditClick(TraineeDetails traineeDetails) {
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            alertDialog.setCustomImage(R.drawable.smile1);
            alertDialog.setTitleText("क्या आप इस विद्यार्थी की जानकारी को संशोधित करना चाहते है ?");
            alertDialog.show();
            alertDialog.setConfirmButton(context.getResources().getString(R.string.yes),
                    sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, EditStudentInFormationActivity.class);
                        intent.putExtra("Name", traineeDetails.getTaineeName());
                        intent.putExtra("StudentId", traineeDetails.getTraineeID());
                        intent.putExtra("Course", traineeDetails.getCourse());
                        context.startActivity(intent);
                        context.finish();
                    });
            alertDialog.setCancelButton(context.getResources().getString(R.string.no),
                    SweetAlertDialog::dismissWithAnimation);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Follows the same flow as editing, with a different image and question, but "yes" opens the
     * delete screen with the name, id and course.
     */
    @SuppressLint("UnsafeIntentLaunch")
    private void handleRemoveClick(TraineeDetails traineeDetails) {
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            alertDialog.setCustomImage(R.drawable.sad2);
            alertDialog.setTitleText("क्या आप इस विद्यार्थी को विलोपित करना चाहते है ?");
            alertDialog.show();
            alertDialog.setConfirmButton(context.getResources().getString(R.string.yes),
                    sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, DeleteStudentActivity.class);
                        intent.putExtra("Name", traineeDetails.getTaineeName());
                        intent.putExtra("StudentId", traineeDetails.getTraineeID());
                        intent.putExtra("Course", traineeDetails.getCourse());
                        context.startActivity(intent);
                        context.finish();
                    });
            alertDialog.setCancelButton(context.getResources().getString(R.string.no),
                    SweetAlertDialog::dismissWithAnimation);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Modal no-internet notice that neither back nor an outside touch can close; only its confirm
     * button dismisses it.
     */
    private void showNoInternetDialog() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        alertDialog.setCustomImage(R.drawable.sad_face);
        alertDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.setConfirmButton("ठीक है", SweetAlertDialog::dismissWithAnimation);
    }
}

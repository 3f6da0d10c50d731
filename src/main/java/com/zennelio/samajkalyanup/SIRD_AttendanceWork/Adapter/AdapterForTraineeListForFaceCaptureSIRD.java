/*
 * Binds a list of trainees into rows showing a serial number, profile photo, name, mobile number
 * and post, and routes taps to a photo zoom screen or to face capture or update screens. The
 * constructor stores the training session details (RunTraining, batch, post, purpose, current
 * location), which are forwarded into both CaptureSIRDActivity intents. Each bind reads the
 * trainee's stored profile photo rows through DataSources and chooses a local file, a server image
 * or a placeholder. It also sets the capture button's text, and a later tap on that button uses
 * the text to decide which extras the capture screen receives. Viewholder looks up each row's
 * views once per inflated layout.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zennelio.samajkalyanup.LivnessWork.CaptureSIRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.DetectorActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForTraineeListForFaceCaptureSIRD extends RecyclerView.Adapter<AdapterForTraineeListForFaceCaptureSIRD.Viewholder> {


    Context context;
    /**
     * These strings are never read by the adapter itself; they are only copied into the
     * CaptureSIRDActivity intents as extras under their own names.
     */
    String DistrictID,Batch_ID,Post,forWhat,trainingID,currentlat,currentlong;
    /**
     * The list reference is kept as passed, so getItemCount and every bind read the caller's list
     * directly.
     */
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    RunTraining runTraining;
 
    /**
     * The constructor only assigns fields; nothing is loaded until RecyclerView asks for rows.
     */
    public AdapterForTraineeListForFaceCaptureSIRD(Context context,RunTraining runTraining,List<TraineeDetails> traineeDetailsList,String trainingID,String forWhat,String Batch_ID,String Post,String currentlat,String currentlong) {
        this.context = context;
        this.runTraining = runTraining;
        this.traineeDetailsList = traineeDetailsList;
        this.trainingID = trainingID;
        this.forWhat = forWhat;
        this.Batch_ID = Batch_ID;
        this.Post = Post;
        this.currentlat = currentlat;
        this.currentlong = currentlong;
    }

    @NonNull
    @Override
    public AdapterForTraineeListForFaceCaptureSIRD.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // The row is inflated with attachToRoot false, so RecyclerView itself adds it to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_students_sird, parent, false);
        return new AdapterForTraineeListForFaceCaptureSIRD.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  AdapterForTraineeListForFaceCaptureSIRD.Viewholder holder,  int position) {

        // The serial number is one-based: position 0 shows "1. ", position 4 shows "5. ".
        holder.tv_forSrNo.setText(position+1+". ");
        // A recycled holder may still have a Picasso load pending from the row it showed before;
        // cancelling it stops that older image from landing on this trainee.
        Picasso.get().cancelRequest(holder.image);
        DataSources traineeDataSource = new DataSources(context);
        // The data source is opened and closed around one query on every bind, so no connection
        // outlives the call.
        traineeDataSource.open();
        List<tbl_ProfilePhoto> profilePhotos = traineeDataSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
        traineeDataSource.close();
        // When several photo rows exist, only the first one returned is used.
        if (profilePhotos.size()>0) {
            // a locally stored photo path is shown directly, otherwise the server copy is loaded
            if (profilePhotos.get(0).getProfile_FilePath()!=null && profilePhotos.get(0).getProfile_FilePath().contains("data")){
                holder.facecapture.setText("Face Update");
                Uri myUri = Uri.parse(profilePhotos.get(0).getProfile_FilePath());
                holder.image.setImageURI(myUri);
            }else {

                // The image URL is the string from CallWebApi.server joined with the trainee's
                // relative file path from the list item, not the stored photo row.
                Picasso.get().load(CallWebApi.server("https://gfs.example/")+traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
                holder.facecapture.setText("Face Update");

            }
        } else {
             // With no stored photo row, the server image is used only when the trainee's path is
             // non-null, non-empty and contains "sird"; any other value falls through to the
             // placeholder.
             if (traineeDetailsList.get(position).getProfile_FilePath()!=null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("sird")) {
                Picasso.get().load(CallWebApi.server("https://gfs.example/")+traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
                holder.facecapture.setText("Face Update");
            } else {

                 // This is the only branch that sets "Face Capture"; every other branch sets "Face
                 // Update", so the button text records whether any photo was found.
                 holder.facecapture.setText("Face Capture");

                 // The placeholder must be set explicitly, because a recycled holder could
                 // otherwise keep the previous trainee's photo.
                 holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.employees));
                 holder.facecapture.setVisibility(View.VISIBLE);

            }
        }

        // Name, mobile number and post each show "N/A" when null or empty. Only the name gets a
        // localized label prefix.
        if (traineeDetailsList.get(position).getTaineeName()!=null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")){
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.participant_name)+" : "+traineeDetailsList.get(position).getTaineeName());
        }else {
            holder.tv_trainee_name.setText("N/A");
        }

        if (traineeDetailsList.get(position).getMobileNo()!=null && !traineeDetailsList.get(position).getMobileNo().equalsIgnoreCase("")){
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getMobileNo());
        }else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        if (traineeDetailsList.get(position).getPost_Name()!=null && !traineeDetailsList.get(position).getPost_Name().equalsIgnoreCase("")){
            holder.tv_post.setText(traineeDetailsList.get(position).getPost_Name());
        }else {
            holder.tv_post.setText("N/A");
        }


        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(context,ImageZoomActivity.class);
                // The zoom screen gets the server URL built from the list item's path, together
                // with the trainee's name as its title.
                intent.putExtra("ImageUrl",CallWebApi.server("https://gfs.example/")+traineeDetailsList.get(position).getProfile_FilePath());
                intent.putExtra("PhotoTitle",traineeDetailsList.get(position).getTaineeName());
                context.startActivity(intent);
            }
        });


        holder.facecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the label set during binding. For example, a trainee with
                // no photo row and an empty server path shows "Face Capture" and takes this path.
                // Any trainee with a photo gets the update intent instead.
                if (holder.facecapture.getText().toString().equalsIgnoreCase("Face Capture"))
                {
                    Intent intent = new Intent(context, CaptureSIRDActivity.class);
                    intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                    intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("forWhat", forWhat);
                    intent.putExtra("Batch_ID", Batch_ID);
                    intent.putExtra("currentlat", currentlat);
                    intent.putExtra("currentlong", currentlong);
                    intent.putExtra("Post", Post);
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.putExtra("obj", runTraining);
                    // In capture mode the screen is told which capture flow to run through
                    // "forWhatFace"; the update branch instead passes "update" and "FaceUpdate"
                    // flags.
                    intent.putExtra("forWhatFace","IsTakeTraineeFaceCapture");
                    context.startActivity(intent);


                }
                else
                {

                    // Apart from the last extras, this intent carries the same trainee and session
                    // extras as the capture branch, so a change to one usually needs the same
                    // change in the other.
                    Intent intent = new Intent(context, CaptureSIRDActivity.class);
                    intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                    intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("forWhat", forWhat);
                    intent.putExtra("Batch_ID", Batch_ID);
                    intent.putExtra("currentlat", currentlat);
                    intent.putExtra("currentlong", currentlong);
                    intent.putExtra("Post", Post);
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.putExtra("obj", runTraining);
                    intent.putExtra("update","update");
                    intent.putExtra("FaceUpdate","true");
                    context.startActivity(intent);
                }
            }
        });



        // btn_update is a TextView that opens a yes/no confirmation before starting
        // DetectorActivity.
        holder.btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.setTitle(context.getResources().getString(R.string.face_Capture_again));
                // The dialog is shown before its buttons are assigned.
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed before the new screen starts, so it does not
                        // stay over the row when the user comes back.
                        sweetAlertDialog.dismissWithAnimation();
                        // DetectorActivity receives only the name, trainee ID, designation ID and
                        // a fixed "Forwhat" value; none of the session fields are passed here.
                        Intent intent  = new Intent(context, DetectorActivity.class);
                        intent.putExtra("Name",traineeDetailsList.get(position).getTaineeName());
                        intent.putExtra("StudentId",traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("Forwhat", "IsTakeTraineeFaceCapture");
                        intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(intent);

                    }
                });
                sweetAlertDialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Choosing no only closes the dialog and starts nothing.
                        sweetAlertDialog.dismissWithAnimation();

                    }
                });

            }
        });


        

    }


    @Override
    public int getItemCount() {
        // The row count follows the stored list, so an empty list shows no rows.
        return traineeDetailsList.size();
    }


    /**
     * Each field holds a view found once in the inflated row, so binding never repeats
     * findViewById. Some fields, such as the layouts and tv_done, are looked up but not touched by
     * onBindViewHolder.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        TextView tv_trainee_name,tv_trainee_mobileNo,tv_done,btn_update,tv_post;
        TextView tv_forSrNo;
        ImageView image;
        LinearLayout ll_main_layout,ll_facecapturedone,ll_facecapture,ll_update;
        AppCompatButton facecapture;
        CardView view2;

        /**
         * Each findViewById assumes the id exists in layout_for_trainee_students_sird. If it does
         * not, the field is null and the bind step that uses it fails.
         */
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
            view2=itemView.findViewById(R.id.view2);
            tv_post = itemView.findViewById(R.id.tv_post);
        }
    }




}

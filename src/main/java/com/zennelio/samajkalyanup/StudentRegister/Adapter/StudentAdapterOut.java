/*
 * Shows TraineeDetails in rows from layout_for_student_out and picks each row's photo source from
 * its profile path. A path containing Files/Veerangana/ is fetched with Picasso from the server
 * prefix, one containing data/user is decoded from the device, and any other path shows a default
 * face icon. photoUrl follows the same order for the first two cases but sends any other path to
 * the server. Both click handlers build their image address with it. The adapter keeps the
 * caller's list rather than a copy and reads it again on each tap.
 */
package com.zennelio.samajkalyanup.StudentRegister.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.StudentOutRatiDeviActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Shows trainees with name, course and profile photo. Tapping the card opens the photo zoomed, and
 * the button opens StudentOutRatiDeviActivity for that trainee.
 */
public class StudentAdapterOut extends RecyclerView.Adapter<StudentAdapterOut.ViewHolder>{

    /**
     * The caller's list is kept by reference, so each click handler uses the entry that is at the
     * bound position when the tap happens.
     */
    List<TraineeDetails> traineeDetailsList;
    Context context;
    List<Bitmap> generalDocuments = new ArrayList<>();

    public StudentAdapterOut(Context context, List<TraineeDetails> traineeDetailsList){
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_student_out,parent,false);

        return new ViewHolder(view);
    }


    /** A file URI for a photo stored on the phone, else the photo's address on the server. */
    private static String photoUrl(String photoPath) {
        return photoPath != null && !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath;
    }

    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // With an empty list RecyclerView binds no positions. This guard covers only the text and
        // image steps; the two click handlers below are set for every bound row.
        if(traineeDetailsList!=null && traineeDetailsList.size()>0){

            // A missing name or course shows empty text, not a placeholder. Setting text in both
            // branches clears whatever a reused holder showed before.
            if(traineeDetailsList.get(position).getTaineeName()!=null &&
            !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")){

                holder.tv_Studentname.setText(traineeDetailsList.get(position).getTaineeName());
            }else{
                holder.tv_Studentname.setText("");
            }

            if(traineeDetailsList.get(position).getCourse()!=null &&
            !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")){

                holder.tv_Class.setText(traineeDetailsList.get(position).getCourse());
            }else{
                holder.tv_Class.setText("");
            }

            // This is checked before the data/user branch, so a path with both markers loads from
            // the server, as in photoUrl.
            if(traineeDetailsList.get(position).getProfile_FilePath()!=null &&
                    !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") &&
                    traineeDetailsList.get(position).getProfile_FilePath()!=null &&
                    traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")){

                // Picasso downloads off the main thread and puts the image into the view when the
                // load finishes.
                Picasso.get()
                    .load(CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath())
                    .into(holder.image);
            }else if(traineeDetailsList.get(position).getProfile_FilePath()!=null &&
                    !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") &&
                    traineeDetailsList.get(position).getProfile_FilePath()!=null &&
                    traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")){

                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null when the file is missing or can't be decoded, and
                // setImageBitmap(null) then leaves the view empty.
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);

            }else{
                // The fallback icon also replaces any photo that a reused holder still shows.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        }

        // The zoom screen gets the host-prefixed path, or a file URI for a local photo, and the
        // trainee name as its title.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ImageZoomActivity.class);
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                // Tapping a row with no path opens nothing.
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                intent.putExtra("ImageUrl", photoUrl(photoPath));
                intent.putExtra("PhotoTitle",traineeDetailsList.get(position).getTaineeName());

                context.startActivity(intent);

            }
        });

        holder.facecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same StudentID and StudentName keys as the in-list, plus the
                // photo URL (a file URI for a local photo). No InOut ID is sent from this list.
                Intent intent = new Intent(context, StudentOutRatiDeviActivity.class);
                intent.putExtra("StudentID",traineeDetailsList.get(position).getTraineeID());
                intent.putExtra("StudentName",traineeDetailsList.get(position).getTaineeName());
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                // There is no empty check here, so "" takes photoUrl's server branch and sends the
                // bare prefix.
                intent.putExtra("ImageUrl", photoUrl(photoPath));
                context.startActivity(intent);
            }
        });

    }



    /**
     * Looks up the five views once per inflated row, so binding doesn't search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Studentname, tv_Class;
        Button facecapture;
        ImageView image;
        /**
         * This is the card whose tap opens the zoom screen for the row's photo.
         */
        CardView view2;

        public ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            tv_Class = itemView.findViewById(R.id.tv_Class);
            tv_Studentname = itemView.findViewById(R.id.tv_Studentname);
            facecapture = itemView.findViewById(R.id.facecapture);
            view2 = itemView.findViewById(R.id.view2);
        }

    }


}

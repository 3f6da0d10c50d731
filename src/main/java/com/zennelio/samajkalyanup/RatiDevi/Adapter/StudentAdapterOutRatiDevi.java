/*
 * Shows trainee rows with a name, a course and a profile photo. Each row has two tap targets: the
 * card opens a zoomed photo, and the button opens the out-entry screen. The photo's source depends
 * on its stored path. A path containing "Files/Veerangana/" is loaded from the server, a path
 * containing "data/user" is decoded from a local file, and any other path gets a placeholder icon.
 * photoUrl maps the same path to a URL with the same priority for both screens, and the hosting
 * activity is finished once the out-entry screen starts.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.AllClassStudentRatiDeviActivty;
import com.zennelio.samajkalyanup.RatiDevi.StudentOutRatiDeviActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class StudentAdapterOutRatiDevi extends RecyclerView.Adapter<StudentAdapterOutRatiDevi.ViewHolder> {

    AllClassStudentRatiDeviActivty context;
    /**
     * The empty list here is replaced straight away by the constructor's assignment, so the
     * caller's list is the one used.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();

    public StudentAdapterOutRatiDevi(AllClassStudentRatiDeviActivty context, List<TraineeDetails> traineeDetailsList) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
    }

    @NonNull
    @Override
    public StudentAdapterOutRatiDevi.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_student_out_ratidevi, parent, false);
        return new StudentAdapterOutRatiDevi.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StudentAdapterOutRatiDevi.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
                holder.tv_Studentname.setText(traineeDetailsList.get(position).getTaineeName());
            } else {
                // Unlike the other adapters, missing text shows as empty, not "N/A".
                holder.tv_Studentname.setText("");
            }
            if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
                holder.tv_Class.setText(traineeDetailsList.get(position).getCourse());
            } else {
                holder.tv_Class.setText("");
            }
            // The server marker is tested first, so a path that holds both "Files/Veerangana/" and
            // "data/user" is fetched from the server.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                // Picasso fetches the image in the background and sets it on the ImageView once it
                // arrives.
                Picasso.get().load(CallWebApi.server("https://fs.portal.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);

            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {

                // Default options decode the file at full resolution, synchronously, inside the
                // bind call.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);
            } else {
                // Also reached for a non-empty path that has neither marker, such as one that
                // contains only "Files/Other/".
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        }
        // A new listener on every bind replaces the recycled holder's old one, and it uses the
        // position captured here.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageZoomActivity.class);
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                // With no photo path, a tap on the card does nothing.
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                intent.putExtra("ImageUrl", photoUrl(photoPath));
                intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
                context.startActivity(intent);
            }
        });
        // The extras carry the trainee's ID as "StudentID", along with the name and the photo URL.
        holder.facecapture.setOnClickListener(view -> {
            Intent intent = new Intent(context, StudentOutRatiDeviActivity.class);
            intent.putExtra("StudentID", traineeDetailsList.get(position).getTraineeID());
            intent.putExtra("StudentName", traineeDetailsList.get(position).getTaineeName());
            // The server-prefixed URL, or a file URI for a local photo, is passed to the out-entry
            // screen.
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            intent.putExtra("ImageUrl", photoUrl(photoPath));

            context.startActivity(intent);
            // The list activity closes, so Back from the out-entry screen does not return here.
            context.finish();
        });
    }

    /** A file URI for a photo stored on the phone, else the photo's address on the server. */
    private static String photoUrl(String photoPath) {
        // The server marker wins over the local one, which matches the order used in
        // onBindViewHolder. The local branch is taken only when the path contains "data/user" and
        // not "Files/Veerangana/".
        return photoPath != null && !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://fs.portal.example/") + photoPath;
    }

    @Override
    public int getItemCount() {
        // One row per trainee, counted from the same list that each bind indexes by position.
        return traineeDetailsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Studentname, tv_Class;
        ImageView image;
        /**
         * The card view whose tap opens the zoomed photo.
         */
        CardView view2;
        Button facecapture;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            tv_Studentname = (TextView) view.findViewById(R.id.tv_Studentname);
            tv_Class = (TextView) view.findViewById(R.id.tv_Class);
            facecapture = (Button) view.findViewById(R.id.facecapture);
            view2 = (CardView) view.findViewById(R.id.view2);
        }
    }
}

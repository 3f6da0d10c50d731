/*
 * Binds employee rows for the admin persons screen. Each row shows a serial number, name,
 * designation, mobile number and working profile, a status line chosen from the profile
 * verification status, and a photo found through the profile path stored in DataSources. A
 * checkbox, shown only for rejected or missing profiles, opens the face capture screen for that
 * person and finishes the hosting activity. updateList swaps the backing list and redraws every
 * row.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.LivnessWork.CaptureUpdescoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class AdapterForAdminUpdesco extends RecyclerView.Adapter<AdapterForAdminUpdesco.ViewHolder> {

    /**
     * Held as the concrete activity so the click handler can both start the capture screen and
     * finish it.
     */
    private AdminPersonsUpdescoActivity context;
    private List<PanchayatEmployee> panchayatEmployeeList;

    public AdapterForAdminUpdesco(AdminPersonsUpdescoActivity context, List<PanchayatEmployee> panchayatEmployeeList) {
        this.context = context;
        this.panchayatEmployeeList = panchayatEmployeeList;
    }

    public void updateList(List<PanchayatEmployee> filteredList) {
        // Stores the given list reference without copying it and redraws all rows.
        this.panchayatEmployeeList = filteredList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterForAdminUpdesco.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_admin_updesco, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterForAdminUpdesco.ViewHolder holder, int position) {

        PanchayatEmployee obj = panchayatEmployeeList.get(position);
        String mFilePathForPhoto = null;

        // Each bind opens and closes the data source to read this one person's stored photo path.
        DataSources ds = new DataSources(context);
        ds.open();
        mFilePathForPhoto = ds.getProfileFilePath(obj.getPerson_Id());
        ds.close();

        // The position is zero-based, so the first row reads "1. ".
        holder.tv_SrNo.setText((position + 1) + ". ");
        holder.tv_name.setText(obj.getPerson_Name() != null ? obj.getPerson_Name() : "-");
        holder.tv_post.setText(obj.getDesignation_Name() != null ? obj.getDesignation_Name() : "-");
        holder.tv_mobile.setText(obj.getPerson_Mobile1() != null ? obj.getPerson_Mobile1() : "-");
        holder.tvWorkingProfile.setText(obj.getWorkingProfile() != null ? obj.getWorkingProfile() : "-");

        // A null status maps to "" and falls to default; the labels are compared exactly, so a
        // lowercase "verified" would also show as not created.
        switch (obj.getProfileVerificationStatus() != null ? obj.getProfileVerificationStatus() : "") {

            case "Verified":
                holder.tvText.setText("Profile is verified");
                holder.tvText.setTextColor(context.getResources().getColor(R.color.light_green_table_row));
                // The text is set even while the box is hidden, because the click handler reads it
                // to choose the capture mode.
                holder.ch_check.setText("Update Face Profile");
                holder.ch_check.setVisibility(View.GONE);
                break;

            case "Rejected":
                holder.tvText.setText("Profile is rejected");
                holder.tvText.setTextColor(context.getResources().getColor(R.color.red));
                holder.ch_check.setText("Create Face Profile");
                holder.ch_check.setVisibility(View.VISIBLE);
                break;

            case "Pending":
                holder.tvText.setText("Profile verification is pending");
                holder.tvText.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.ch_check.setText("Update Face Profile");
                holder.ch_check.setVisibility(View.GONE);
                break;

            default:
                holder.tvText.setText("Profile is not Created");
                holder.tvText.setTextColor(context.getResources().getColor(R.color.blue_new));
                holder.ch_check.setText("Create Face Profile");
                holder.ch_check.setVisibility(View.VISIBLE);
                break;
        }

        // A path containing "data/user" is treated as a local file and decoded on every bind;
        // decodeFile returns null for an unreadable file, which leaves the image empty.
        if (mFilePathForPhoto != null && mFilePathForPhoto.contains("data/user")) {

            Bitmap transfer_image = null;

            transfer_image = BitmapFactory.decodeFile((mFilePathForPhoto));
            holder.civ_forEmpPhoto.setImageBitmap(transfer_image);

        } else if (mFilePathForPhoto != null && mFilePathForPhoto.contains("https://files-primary.example")) {

            String finalFilePath = mFilePathForPhoto;

            if (!mFilePathForPhoto.contains("https://files-primary.example")) {

                String fileName = mFilePathForPhoto.substring(mFilePathForPhoto.lastIndexOf('/') + 1);
                finalFilePath = CallWebApi.server("https://files-secondary.example/images/") + fileName;
            }

            // Picasso loads the remote image into the view asynchronously.
            Picasso.get().load(finalFilePath).into(holder.civ_forEmpPhoto);

        } else {
            // Each branch sets an image, so a recycled row never keeps the previous person's
            // photo.
            holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
        }

        // The listener is replaced on each bind so that it captures this row's employee; it fires
        // on both checking and unchecking.
        holder.ch_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Intent intent = new Intent(context, CaptureUpdescoActivity.class);

            intent.putExtra("mPerticularPersonId", obj.getPerson_Id());
            intent.putExtra("mPersonName", obj.getPerson_Name());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // "Update" is sent only when the text equals "Update Face Profile" ignoring case; the
            // box is visible only in the cases labelled "Create Face Profile", so a tap sends
            // "Create".
            intent.putExtra("forUpdateFace", "Update Face Profile".equalsIgnoreCase(holder.ch_check.getText().toString()) ? "Update" : "Create");
            context.startActivity(intent);
            // Closing the admin screen means it is recreated, and its list reloaded, when the user
            // comes back.
            context.finish();
        });
    }

    @Override
    public int getItemCount() {
        return panchayatEmployeeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_post;
        TextView tv_mobile;
        TextView tv_SrNo;
        TextView tvText;
        TextView tvWorkingProfile;
        TextView tv_ProfileComplete;
        CheckBox ch_check;
        CircleImageView civ_forEmpPhoto;

        /**
         * Looks up all row views once per holder, so binding only sets their content.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_post = itemView.findViewById(R.id.tv_post);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            ch_check = itemView.findViewById(R.id.ch_check);
            civ_forEmpPhoto = itemView.findViewById(R.id.civ_forEmpPhoto);
            tv_SrNo = itemView.findViewById(R.id.tv_SrNo);
            tv_ProfileComplete = itemView.findViewById(R.id.tv_ProfileComplete);
            tvText = itemView.findViewById(R.id.tvText);
            tvWorkingProfile = itemView.findViewById(R.id.tvWorkingProfile);
        }
    }
}

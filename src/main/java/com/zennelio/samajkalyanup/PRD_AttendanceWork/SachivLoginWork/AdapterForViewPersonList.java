/*
 * Binds a list of panchayat employees into RecyclerView rows that show a serial number, name,
 * post, mobile number, photo and a profile status badge. onCreateViewHolder inflates each row,
 * ViewHolder caches its views, and onBindViewHolder fills them from the employee at that position.
 * If an employee has a photo path, the photo is loaded through Picasso unless the verification
 * status is "2". Otherwise a locally stored photo from DataSources is decoded if one exists. The
 * badge depends on the employee's post id, whether a profile was created and the verification
 * status, and each bind opens and closes a DataSources to read the logged-in user's details.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Adapter with one row per PanchayatEmployee. All per-row state lives in the holder's views, so
 * every bind has to set or reset whatever an earlier row may have left on a recycled holder.
 */
public class AdapterForViewPersonList extends RecyclerView.Adapter<AdapterForViewPersonList.ViewHolder>{
    /**
     * The list screen that owns the adapter. It is used as the Android context for resources,
     * animation loading and the DataSources instances opened on each bind.
     */
    ViewProfilePersonListActivity context;
    /**
     * Backing list. Row count and every bound value come from this list, and rows are numbered by
     * their index in it.
     */
    List<PanchayatEmployee> panchayatEmployeeList;
    String SelectedPanchayatID;
    Animation animation;
    /**
     * Only stores the three arguments. No view or database work happens until RecyclerView asks
     * for holders and binds them.
     */
    public AdapterForViewPersonList(ViewProfilePersonListActivity context, List<PanchayatEmployee> panchayatEmployeeList, String SelectedPanchayatID) {
        this.context = context;
        this.panchayatEmployeeList = panchayatEmployeeList;
        this.SelectedPanchayatID = SelectedPanchayatID;
    }

    /**
     * Looks up each row view once, when the holder is created, so binds never have to search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_post,tv_mobile,tv_SrNo,tv_ProfileComplete;
        CircleImageView civ_forEmpPhoto;
        LinearLayout ll_ProfileCompleted;
        ColorStateList defaultStatusColors;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            tv_post = (TextView)itemView.findViewById(R.id.tv_post);
            tv_mobile = (TextView)itemView.findViewById(R.id.tv_mobile);
            civ_forEmpPhoto = (CircleImageView) itemView.findViewById(R.id.civ_forEmpPhoto);
            tv_SrNo =  (TextView)itemView.findViewById(R.id.tv_SrNo);
            ll_ProfileCompleted = (LinearLayout) itemView.findViewById(R.id.ll_ProfileCompleted);
            tv_ProfileComplete = (TextView)itemView.findViewById(R.id.tv_ProfileComplete);
            // Captures the badge text's colors as inflated from the layout. Binds restore this
            // before picking a status color, so a recycled row that was painted green or red goes
            // back to the default.
            defaultStatusColors = tv_ProfileComplete.getTextColors();
        }
    }

    @Override
    public AdapterForViewPersonList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reloads the collapse animation into the shared field each time a holder is created, so
        // the field keeps the most recently loaded instance.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates with attachToRoot false, as RecyclerView requires; the RecyclerView adds the
        // row view itself.
        View listItem = inflater.inflate(R.layout.layout_for_admin_view_profile, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }
    /**
     * Fills a row in a fixed order: serial number, color reset, the three text fields with "N/A"
     * fallbacks, and then one of two paths. The path is chosen by whether the employee has a
     * non-empty photo path, and each path sets the photo and the status badge. Both paths open a
     * DataSources at the start and close it at the end.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Converts the zero-based position to a one-based label. For example, position 0 shows "1.
        // " and position 9 shows "10. ".
        holder.tv_SrNo.setText((position+1)+". ");
        // Must run before any status branch sets green or red. Status "0" and unmatched statuses
        // set no color, so without this reset they would show a color left over from another
        // employee.
        holder.tv_ProfileComplete.setTextColor(holder.defaultStatusColors);
        // Comparing equalsIgnoreCase with "" only tests for an empty string. A null or empty name
        // shows "N/A", and so do the post and mobile fields below.
        if(panchayatEmployeeList.get(position).getPerson_Name() != null && !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")){
            holder.tv_name.setText(panchayatEmployeeList.get(position).getPerson_Name());
        } else {
            holder.tv_name.setText("N/A");
        }
        if (panchayatEmployeeList.get(position).getDesignation_Name() != null && !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
            holder.tv_post.setText(panchayatEmployeeList.get(position).getDesignation_Name());
        } else {
            holder.tv_post.setText("N/A");
        }
        if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null && !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
            holder.tv_mobile.setText(panchayatEmployeeList.get(position).getDesignation_MobNo());
        } else {
            holder.tv_mobile.setText("N/A");
        }
        // The employee carries a photo path, either a full address or a server-relative path. The
        // photo comes from Picasso here, while the else path uses the local profile photo table
        // instead.
        if(panchayatEmployeeList.get(position).getEmployeePhotoPath() != null && !panchayatEmployeeList.get(position).getEmployeePhotoPath().equalsIgnoreCase("")) {
            // Opened here and closed after the badge is set. The only read on this path is the
            // logged-in user's record.
            DataSources ds = new DataSources(context);
            ds.open();
            // Gives the post id that the post 10 and post 6 branches compare against the
            // employee's post.
            User sa05Details = ds.getSA05Details();
            // Loads the photo when the status is null, empty or anything except "2", compared
            // case-insensitively. Status "2" cancels any load and shows the default person image
            // instead.
            if (panchayatEmployeeList.get(position).getProfileVerificationStatus() == null || panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") || !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                // here code for check server and phone photo path
                if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("https://fs1.files.example")) {
                    String key = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                    Picasso.get().load(key).into(holder.civ_forEmpPhoto);
                } else if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("Upload/PanchayatiRaj/")) {
                    // Keeps only the text after the last slash. For example,
                    // "Upload/PanchayatiRaj/abc.jpg" gives "abc.jpg". The contains check above
                    // ensures a slash exists, so lastIndexOf never returns -1 here.
                    String sub = panchayatEmployeeList.get(position).getEmployeePhotoPath().substring(panchayatEmployeeList.get(position).getEmployeePhotoPath().lastIndexOf('/') + 1);
                    Log.d("FileName", sub);
                    // The base address is passed through CallWebApi.server, and the extracted file
                    // name is appended to whatever that call returns.
                    String ServerPhotoURL = CallWebApi.server("https://fs.files.example/Upload/Profile//") + sub;
                    Picasso.get().load(ServerPhotoURL).into(holder.civ_forEmpPhoto);
                } else if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("https://fs.files.example/Upload/Profile/")) {
                    String key = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                    Picasso.get().load(key).into(holder.civ_forEmpPhoto);
                } else {
                    String key = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                    Picasso.get().load(key).into(holder.civ_forEmpPhoto);
                }
            } else {
                // Cancels any Picasso load still pending for this image view from a previous row.
                // Otherwise that load could finish later and replace the default image set next.
                Picasso.get().cancelRequest(holder.civ_forEmpPhoto);
                holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
            }
            // Post id "10" with Is_ProfileCreated equal to "true" in any letter case. The post ids
            // are tested in the order 10, 6, 7, 9, 8, and an employee matching none of them, or
            // without a created profile, falls to the else that hides the badge.
            if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("10") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")&&panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                // String concatenation gives a String whatever type getPost_Id returns. A null
                // value would become the text "null", which matches no employee post id.
                String UserLoginPostId = "" + sa05Details.getPost_Id();
                //Logged-in user holds the same post as this employee.
                if(UserLoginPostId!= null &&  panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(UserLoginPostId)) {
                    // Status "1" shows the created and verified text in green, "0" the created and
                    // pending text, and "2" the rejected text in red. Status "0" sets no color, so
                    // its text keeps the view's default color. Any other status leaves the
                    // badge's visibility and text as they were. The same-post and different-post
                    // branches map each status to the same text and color, so the post comparison
                    // does not change what is shown.
                    if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if(panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
                //Logged-in user holds a different post.
                else{
                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new)+" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("6") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                // Built the same way as for post 10, so the comparison below matches when the
                // logged-in user's post id, as text, equals "6" in any case.
                String UserLoginPostId = "" + sa05Details.getPost_Id();
                //Logged-in user holds the same post as this employee.
                if(UserLoginPostId!= null &&  panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(UserLoginPostId)) {
                    if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if(panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
                //Logged-in user holds a different post.
                else{
                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new)+" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("7") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                // Status "0" shows the created and pending text in the default color restored at
                // the start of the bind. Any status other than "0", "1" or "2" leaves the badge's
                // visibility and text as the recycled row had them.
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("9") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("8") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                }
            } else {
                holder.ll_ProfileCompleted.setVisibility(View.GONE);
            }
            // Closes the store opened for this bind. The user record was already read, so nothing
            // after this point needs the connection.
            ds.close();
        }
        else{
            // There is no remote path, so any pending Picasso load is cancelled and the default
            // image is shown first. A successfully decoded local photo below replaces it.
            Picasso.get().cancelRequest(holder.civ_forEmpPhoto);
            holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
            // Opened for two reads, the local photo record and the logged-in user, and closed at
            // the end of this path.
            DataSources ds = new DataSources(context);
            ds.open();
            // Looks up the locally stored photo record by the employee's Person_Id. A null result
            // sends the bind to the post-based badge branches.
            tbl_ProfilePhoto profilePhotoDetails = ds.getObjOfProfilePhotoDetailsLocal(panchayatEmployeeList.get(position).getPerson_Id());
            //Post of the logged-in user
            User sa05Details = ds.getSA05Details();
            // Computed once for every branch on this path. As on the remote path, it is the
            // concatenated text of the user's post id.
            String UserLoginPostId = ""+sa05Details.getPost_Id();
            // A local record with both path and file name set takes this branch alone, so the
            // status badge checks below are skipped. After a successful decode,
            // ll_ProfileCompleted is hidden. Only the path is used to read the file; the file
            // name just has to be non-null.
            if(profilePhotoDetails != null && profilePhotoDetails.getProfile_FilePath() != null && profilePhotoDetails.getProfile_FileName() != null) {
                File imgFile = new File(profilePhotoDetails.getProfile_FilePath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null when the file is missing or cannot be decoded as an
                // image. That null is what selects the fallback below.
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                if (myBitmap != null) {
                    // Scales the full decoded bitmap to exactly 150 by 150 with filtering, without
                    // keeping the aspect ratio. For example, a 300 by 600 photo is squeezed to 150
                    // by 150.
                    Bitmap bMapScaled = Bitmap.createScaledBitmap(myBitmap, 150, 150, true);
                    holder.civ_forEmpPhoto.setImageBitmap(bMapScaled);
                    holder.ll_ProfileCompleted.setVisibility(View.GONE);
                } else {
                    //Locally stored photo could not be decoded, show the default image.
                    holder.ll_ProfileCompleted.setVisibility(View.GONE);
                    // Sets the default image again, although it was already set at the start of
                    // this path, so this branch ends with the same image either way.
                    holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("10") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")&&panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                //Logged-in user holds the same post as this employee.
                if(UserLoginPostId!= null &&  panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(UserLoginPostId)) {
                    if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if(panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
                //Logged-in user holds a different post.
                else{
                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("6") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")&&panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                //Logged-in user holds the same post as this employee.
                if(UserLoginPostId!= null &&  panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(UserLoginPostId)) {
                    if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if(panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
                //Logged-in user holds a different post.
                else{
                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("7") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("9") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.pending_by_ado));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) +" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                }
            } else if(panchayatEmployeeList.get(position).getPost_Id() != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("8") && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("") && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new)+" "+context.getResources().getString(R.string.pending_by_ado));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new)+" "+context.getResources().getString(R.string.verified_by_gramsachiv));
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                }
            } else {
                holder.ll_ProfileCompleted.setVisibility(View.GONE);
            }
            // Closes the store opened at the start of this path, after both the photo record and
            // the user have been read.
            ds.close();
        }
    }

    /**
     * One row per list entry. An empty list shows no rows, and onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
        return panchayatEmployeeList.size();
    }
}

/*
 * Binds employee rows for AdminPersonsActivity into a RecyclerView, each with serial number, name,
 * designation, mobile number, photo, a capture checkbox and a profile-status banner. For each row,
 * onBindViewHolder first picks the photo source: the server photo path through Picasso, or else a
 * local tbl_ProfilePhoto file decoded from disk. It then sets the banner text and colour from the
 * row's post id and verification status, or from the local tbl_PanchayatLocation record. Last, it
 * sets the checkbox from the post id of the User returned by DataSources.getSA05Details. Checkbox
 * clicks and banner taps may start CapturePRDActivity or DashBoardPRDActivity and then finish the
 * hosting activity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Holders are reused between rows, so each bind must set every view property it depends on.
 * Several branches below set only some of the checkbox state, text, colour or banner visibility,
 * so a recycled holder can keep values from the row it showed before. The Sa05details field is
 * also replaced on every bind, and the code after the photo section reads it.
 */
public class AdapterForAdmin extends RecyclerView.Adapter<AdapterForAdmin.ViewHolder> {

    /**
     * The constructors store the caller's list reference as passed. getItemCount reports its size,
     * and onBindViewHolder reads the row at each position with get(position), so the list must not
     * shrink while the adapter is attached.
     */
    List<PanchayatEmployee> panchayatEmployeeList;
    /**
     * Kept as the concrete activity type and not a plain Context, because bind code calls finish()
     * on it after starting another screen. The same reference is also used for resources, dialogs,
     * DataSources and startActivity.
     */
    AdminPersonsActivity context;
    String mPerticularEmpMob;
    String forwhat;
    Animation animation;
    /**
     * Set only by the five-argument constructor and null after the four-argument one. It is never
     * read here except to be passed unchanged as the "SelectedPanchayatID" extra to
     * CapturePRDActivity.
     */
    String SelectedPanchayatID;
    /**
     * Overwritten with the result of sources.getSA05Details() at the start of every bind, in both
     * photo branches. The checkbox section after them reads its post id without a null test, so it
     * depends on that lookup having returned a User.
     */
    User Sa05details;

    /**
     * Leaves SelectedPanchayatID null, so capture screens started from this adapter get a null
     * "SelectedPanchayatID" extra.
     */
    public AdapterForAdmin(AdminPersonsActivity adminPersonsActivity, List<PanchayatEmployee> panchayatEmployeeList, String mPerticularEmpMob, String forwhat) {
        this.context = adminPersonsActivity;
        this.panchayatEmployeeList = panchayatEmployeeList;
        this.mPerticularEmpMob = mPerticularEmpMob;
        this.forwhat = forwhat;
    }

    /**
     * Same as the four-argument constructor, and it also stores the panchayat id that is forwarded
     * to CapturePRDActivity when a capture starts.
     */
    public AdapterForAdmin(AdminPersonsActivity adminPersonsActivity, List<PanchayatEmployee> panchayatEmployeeList, String mPerticularEmpMob, String forwhat, String selectedPanchayatID) {
        this.context = adminPersonsActivity;
        this.panchayatEmployeeList = panchayatEmployeeList;
        this.mPerticularEmpMob = mPerticularEmpMob;
        this.forwhat = forwhat;
        this.SelectedPanchayatID = selectedPanchayatID;

    }

    /**
     * Returns true when the running SDK_INT is at least Build.VERSION_CODES.Q, which is API level
     * 29. For example, a device on API 28 gets false, and a click then shows the "update your
     * device" dialog and starts no capture. Both click flows below check this.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * RecyclerView calls this only when it needs a new holder. Bound rows reuse holders, so the
     * work here runs far less often than onBindViewHolder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reloaded each time a holder is created, so the field always refers to the most recently
        // loaded instance of R.anim.collapse_anim.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // The parent is passed so the row's layout params are resolved against the RecyclerView.
        // attachToRoot is false because RecyclerView adds the view itself, and adding it here as
        // well would throw.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_admin, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs in three stages in fixed order: text fields, then photo plus status banner, then the
     * checkbox rule for the logged-in post together with its click listener. The third stage comes
     * last on purpose, because its setEnabled and setChecked calls override what the status
     * branches set. Label text is not always overridden, and the click listener decides between
     * the face-update flow and the first-capture flow by reading that text.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // getItemCount returns the list size, so RecyclerView does not bind when the list is
        // empty. The guard is an extra check that skips all work for an empty list.
        if (panchayatEmployeeList.size() > 0) {
            // Positions start at zero, so position 0 shows "1. " and position 4 shows "5. ".
            holder.tv_SrNo.setText((position + 1) + ". ");
            // equalsIgnoreCase("") is just an empty-string test here. A null or empty name shows
            // "N/A", and a string of spaces is shown as it is. The designation and mobile number
            // below use the same fallback.
            if (panchayatEmployeeList.get(position).getPerson_Name() != null && !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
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
            //setting Employee Profile Photo from the server
            if (panchayatEmployeeList.get(position).getEmployeePhotoPath() != null && !panchayatEmployeeList.get(position).getEmployeePhotoPath().equalsIgnoreCase("")) {
                // This DataSources stays open for the whole server-photo branch and is closed at
                // its end. The post-6 branch below queries tbl_PanchayatLocation through the same
                // open instance.
                DataSources sources = new DataSources(context);
                sources.open();
                Sa05details = sources.getSA05Details();
                // The numeric post id is turned into text, for example 10 becomes "10", so it can
                // be compared with the row's post id, which is a String.
                String LoginPostId = Sa05details.getPost_Id() + "";
                // rejected profiles (status "2") do not show the server photo
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus() == null || panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                        || !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                    // The path is matched against three patterns in order, and the first that
                    // matches wins. The second pattern is the only one that changes the path. The
                    // first, the third and the final fallback all pass the stored path to Picasso
                    // unchanged.
                    if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("https://fs1.panchayat.example")) {
                        String empProfileUrl = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                        Picasso.get().load(empProfileUrl).into(holder.civ_forEmpPhoto);
                    } else if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("Upload/PanchayatiRaj/")) {
                        // Keeps only the text after the last '/'. For example, a path ending in
                        // "Upload/PanchayatiRaj/emp_42.jpg" gives "emp_42.jpg". A path ending in
                        // '/' would give an empty file name.
                        String fileName = panchayatEmployeeList.get(position).getEmployeePhotoPath().substring(panchayatEmployeeList.get(position).getEmployeePhotoPath().lastIndexOf('/') + 1);
                        Log.d("FileName", fileName);

                        // The file name is appended to the base string returned by
                        // CallWebApi.server, so only the file name from the stored path is used
                        // and its folder part is dropped.
                        String empProfileUrl = CallWebApi.server("https://fs.panchayat.example/Upload/Profile//") + fileName;
                        Picasso.get().load(empProfileUrl).into(holder.civ_forEmpPhoto);

                    } else if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("https://fs.panchayat.example/Upload/Profile/")) {
                        String empProfileUrl = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                        Picasso.get().load(empProfileUrl).into(holder.civ_forEmpPhoto);
                    } else {
                        // Any path that matches none of the patterns still goes to Picasso as it
                        // is. A malformed path then fails inside Picasso and leaves whatever image
                        // the holder already shows.
                        String empProfileUrl = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                        Picasso.get().load(empProfileUrl).into(holder.civ_forEmpPhoto);
                    }
                } else {
                    // Cancelling first stops a load still pending from a row this holder showed
                    // before. Without it, that load could finish later and replace the placeholder
                    // set on the next line.
                    Picasso.get().cancelRequest(holder.civ_forEmpPhoto);
                    holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
                }


                // Post "10" branch. Is_ProfileCreated must be the text "true", compared without
                // case, so "TRUE" also matches. Rows whose post matches but whose profile is not
                // created fall through to the other post branches and finally to the last else.
                if (panchayatEmployeeList.get(position).getPost_Id() != null
                        && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("10")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                        && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                    // The rules split on whether the row's post equals the stored user's post. For
                    // example, row post "10" with user post 10 takes this path, and with user post
                    // 6 it takes the else path.
                    if (panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(LoginPostId)) {

                        // Status "1" shows the created text plus the verified string in green.
                        // Only statuses "0", "1" and "2" are recognised, and any other value hides
                        // the banner below.
                        if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                        } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                            // Status "0" sets the pending text but no colour. The banner keeps the
                            // colour the holder already had, for example green if it last showed a
                            // verified row.
                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                        } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {
                            // Here the row's post is "10" and equals LoginPostId, so this test
                            // passes and a rejected profile makes the checkbox enabled and
                            // unchecked.
                            if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                            } else
                                holder.ch_check.setEnabled(false);
                            holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                            holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                        } else {
                            // An unrecognised or null status hides the banner only in this
                            // matching-post path. The non-matching path below has no else, so it
                            // leaves the banner as the holder had it.
                            holder.ll_ProfileCompleted.setVisibility(View.GONE);
                        }
                    } else {
                        // Another user viewing a post-10 row gets the same banner texts, but the
                        // rejected case enables the checkbox only for a user whose post is "10".
                        if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                            if (LoginPostId.equalsIgnoreCase("10")) {
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                            } else
                                holder.ch_check.setEnabled(false);
                            holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                            holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                        }

                    }

                } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                        && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("6")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                        && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                    // For post "6", a user with the same post is judged by the local
                    // tbl_PanchayatLocation record and not by the row's verification status. Other
                    // users fall through to the row-status rules further down.
                    if (LoginPostId != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(LoginPostId)) {

                        // The count is read before fetching the record, so an empty table takes
                        // the else branch and only enables the checkbox, leaving label and banner
                        // unchanged.
                        long panchayatLocationCount = sources.get_tbl_PanchayatLocation_count();
                        if (panchayatLocationCount > 0) {
                            // Profile_Complete uses the same codes as the row status: "1"
                            // verified, "0" pending, "2" rejected. Any other value, or a null
                            // record, sets nothing for this row.
                            tbl_PanchayatLocation tbl_panchayatLocation = sources.getObjOfPanchayatLocationMasterDeta();
                            if (tbl_panchayatLocation != null && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")
                                    && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {

                                // Verified and pending profiles lock the checkbox as checked with
                                // an empty label. The later stage overrides this only when the
                                // stored user's post is 10.
                                holder.ch_check.setEnabled(false);
                                holder.ch_check.setChecked(true);
                                holder.ch_check.setText("");

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                            } else if (tbl_panchayatLocation != null && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")
                                    && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {

                                holder.ch_check.setEnabled(false);
                                holder.ch_check.setChecked(true);
                                holder.ch_check.setText("");
                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                            } else if (tbl_panchayatLocation != null && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")
                                    && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {

                                // The rejected flag re-enables the checkbox here without checking
                                // the user's post. This path runs only when the row's post "6"
                                // equals the stored user's post.
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                                holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                                holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                            }

                        } else {
                            // No location rows are stored yet, so the checkbox is made clickable
                            // and the label and banner are left as the holder had them.
                            holder.ch_check.setEnabled(true);
                        }


                    } else {
                        // Same three-way status rules as the non-matching post-10 path, used when
                        // the stored user's post differs from "6".
                        if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                            if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                            } else
                                holder.ch_check.setEnabled(false);
                            holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                            holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                        }

                    }

                } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                        && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("7")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                        && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                    // For posts "7", "9" and "8", the checkbox is locked as checked with no label
                    // before the status is read. Only the rejected status can unlock it, and only
                    // for a user whose post is "10".
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setText("");
                    holder.ch_check.setChecked(true);

                    // The status strings are checked in the order "0", "1", "2". Any other value
                    // leaves the banner in whatever state the holder had.
                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                        // A rejected post-7 profile becomes capturable again only for post "10".
                        // For other users the checkbox stays disabled but gets the creation label
                        // and green colour.
                        if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                            holder.ch_check.setEnabled(true);
                            holder.ch_check.setChecked(false);
                        } else
                            holder.ch_check.setEnabled(false);
                        holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                        holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                        && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("9")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                        && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                    // Post "9" repeats the post-7 rules exactly: locked checkbox first, then the
                    // banner from the row status.
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setText("");
                    holder.ch_check.setChecked(true);

                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                        if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                            holder.ch_check.setEnabled(true);
                            holder.ch_check.setChecked(false);
                        } else
                            holder.ch_check.setEnabled(false);
                        holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                        holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                        && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("8")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                        && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                        && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                    // Post "8" repeats the same rules as posts 7 and 9.
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setText("");
                    holder.ch_check.setChecked(true);

                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                        if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                            holder.ch_check.setEnabled(true);
                            holder.ch_check.setChecked(false);
                        } else
                            holder.ch_check.setEnabled(false);
                        holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                        holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                    }
                } else {

                    // a logged-in user with post 10 may create this profile
                    if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                        // Reached when the row's post id is null or unrecognised, or its profile
                        // is not created. Users with other posts get nothing set here, so the
                        // holder keeps its previous checkbox and banner state.
                        holder.ch_check.setEnabled(true);
                        holder.ch_check.setChecked(false);
                        holder.ll_ProfileCompleted.setVisibility(View.GONE);
                    }

                }

                // Closed only after every branch above has finished, because the post-6 branch
                // reads the location table through this instance.
                sources.close();
            } else {


                // Branch for rows with no server photo path. A new DataSources is opened because
                // the first one is scoped to the other branch.
                DataSources sources = new DataSources(context);
                sources.open();
                // Looks up the locally stored photo record by the row's Person_Id, which may exist
                // from an earlier capture on this device.
                tbl_ProfilePhoto profilePhoto = sources.getObjOfProfilePhotoDetailsLocal(panchayatEmployeeList.get(position).getPerson_Id());
                Sa05details = sources.getSA05Details();
                String LoginPostId = Sa05details.getPost_Id() + "";

                // Both the file path and the file name must be non-null, although only the path is
                // used to read the image.
                if (profilePhoto != null && profilePhoto.getProfile_FilePath() != null && profilePhoto.getProfile_FileName() != null) {
                    File imgFile = new File(profilePhoto.getProfile_FilePath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoded with default options, so the full-size bitmap is loaded into memory
                    // before it is scaled down.
                    Bitmap bitmap_large = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                    if (bitmap_large != null) {
                        // Scaled to 150 by 150 with filtering, whatever the source shape. For
                        // example, a 3000x4000 image becomes 150x150, so its aspect ratio is not
                        // kept.
                        Bitmap bitmap_small = Bitmap.createScaledBitmap(bitmap_large, 150, 150, true);
                        holder.civ_forEmpPhoto.setImageBitmap(bitmap_small);
                    } else {
                        // decodeFile returns null when the file is missing or cannot be decoded,
                        // and the default ic_man drawable is shown instead.
                        holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
                    }
                } else {
                    // The post and status rules below run only when no local photo record exists.
                    // A row with a local photo skips them and keeps the holder's previous banner
                    // and checkbox state until the final stage.
                    if (panchayatEmployeeList.get(position).getPost_Id() != null
                            && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("10")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                            && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                        if (panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(LoginPostId)) {

                            if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                            } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                            } else if (panchayatEmployeeList.get(position) != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                                // Inside the matching-post path the rejected status enables the
                                // checkbox without testing the user's post, because the row's post
                                // "10" already equals it.
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                                holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                                holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                            } else {
                                holder.ll_ProfileCompleted.setVisibility(View.GONE);
                            }
                        } else {
                            if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                            } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                            } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                                if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                                    holder.ch_check.setEnabled(true);
                                    holder.ch_check.setChecked(false);
                                } else
                                    holder.ch_check.setEnabled(false);
                                holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                                holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                            }

                        }


                    } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                            && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("6")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                            && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {


                        // Same location-table rules as the server-photo branch, used when no local
                        // photo record was found.
                        if (LoginPostId != null && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase(LoginPostId)) {

                            long panchayatLocationCount = sources.get_tbl_PanchayatLocation_count();
                            if (panchayatLocationCount > 0) {
                                tbl_PanchayatLocation tbl_panchayatLocation = sources.getObjOfPanchayatLocationMasterDeta();
                                if (tbl_panchayatLocation != null && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")
                                        && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {

                                    holder.ch_check.setEnabled(false);
                                    holder.ch_check.setChecked(true);
                                    holder.ch_check.setText("");

                                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                                } else if (tbl_panchayatLocation != null && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")
                                        && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {

                                    holder.ch_check.setEnabled(false);
                                    holder.ch_check.setChecked(true);
                                    holder.ch_check.setText("");
                                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                                } else if (tbl_panchayatLocation != null && tbl_panchayatLocation.getProfile_Complete() != null && !tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("")
                                        && tbl_panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {

                                    holder.ch_check.setEnabled(true);
                                    holder.ch_check.setChecked(false);
                                    holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                                    holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                                    holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                    holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                                    holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                                }
                            } else {
                                // An empty location table makes the checkbox clickable, and the
                                // label and banner keep their previous state.
                                holder.ch_check.setEnabled(true);
                            }


                        } else {
                            if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                            } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                            } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                    && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                                if (LoginPostId != null && LoginPostId.equalsIgnoreCase("10")) {
                                    holder.ch_check.setEnabled(true);
                                    holder.ch_check.setChecked(false);
                                } else
                                    holder.ch_check.setEnabled(false);
                                holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                                holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));
                                holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                                holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                                holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                            }

                        }

                    } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                            && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("7")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                            && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                        // Unlike the server-photo branch, posts "7", "8" and "9" here show the
                        // banner before the status test, so it stays visible with its old text
                        // when the status is unrecognised.
                        holder.ch_check.setEnabled(false);
                        holder.ch_check.setText("");
                        holder.ch_check.setChecked(true);

                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                        if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                            // The user's post, not the row's, decides whether a rejected post-7
                            // profile can be captured again.
                            if (LoginPostId.equalsIgnoreCase("10")) {
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                            } else
                                holder.ch_check.setEnabled(false);
                            holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                            holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                        }


                    } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                            && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("8")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                            && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                        // Post "8" locks the checkbox and shows the banner first, then fills in
                        // the status text.
                        holder.ch_check.setEnabled(false);
                        holder.ch_check.setText("");
                        holder.ch_check.setChecked(true);
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);


                        if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                            if (LoginPostId.equalsIgnoreCase("10")) {
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                            } else
                                holder.ch_check.setEnabled(false);
                            holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                            holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));
                        }


                    } else if (panchayatEmployeeList.get(position).getPost_Id() != null
                            && panchayatEmployeeList.get(position).getPost_Id().equalsIgnoreCase("9")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated() != null
                            && !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("")
                            && panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {

                        // Post "9" follows the same order as posts 7 and 8 in this branch.
                        holder.ch_check.setEnabled(false);
                        holder.ch_check.setText("");
                        holder.ch_check.setChecked(true);
                        holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);


                        if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")) {

                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.pending_by_ado));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1")) {

                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.profile_create_succesfully_new) + " " + context.getResources().getString(R.string.verified_by_gramsachiv));
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.green));
                        } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("")
                                && panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                            if (LoginPostId.equalsIgnoreCase("10")) {
                                holder.ch_check.setEnabled(true);
                                holder.ch_check.setChecked(false);
                            } else
                                holder.ch_check.setEnabled(false);
                            holder.ch_check.setText(context.getResources().getString(R.string.profile_creation));
                            holder.ch_check.setTextColor(context.getResources().getColor(R.color.green));

                            holder.ll_ProfileCompleted.setVisibility(View.VISIBLE);
                            holder.tv_ProfileComplete.setTextColor(context.getResources().getColor(R.color.red));
                            holder.tv_ProfileComplete.setText(context.getResources().getString(R.string.rejected_by_gramsachiv));

                        }


                    } else {

                        // a logged-in user with post 10 may create this profile
                        if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                            // When no rule matched, only a post-10 user can start a capture.
                            // Everyone else gets a disabled checkbox, and label and banner stay as
                            // they were.
                            holder.ch_check.setEnabled(true);
                            holder.ch_check.setChecked(false);
                            holder.ll_ProfileCompleted.setVisibility(View.GONE);
                        } else {
                            // Unlike the server-photo branch, this branch explicitly disables the
                            // checkbox for users whose post is not 10.
                            holder.ch_check.setEnabled(false);
                        }

                    }


                }
                // Closes the second DataSources after the photo and banner logic for rows without
                // a server path.
                sources.close();
            }


            // face capture depends on the logged-in user's post
            if (Sa05details.getPost_Id() == 10) {

                // A fresh lookup is made because the DataSources instances above are out of scope.
                // It is closed at once, since only the photo record is needed.
                DataSources sources = new DataSources(context);
                sources.open();
                tbl_ProfilePhoto profilePhoto = sources.getObjOfProfilePhotoDetailsLocal(panchayatEmployeeList.get(position).getPerson_Id());
                sources.close();

                // The final checkbox rule for a post-10 user. It is locked as checked when a
                // server photo exists with status "0" or "1", for example a path present and
                // status "1". This overrides the enabled and checked states set in the branches
                // above.
                if (panchayatEmployeeList.get(position).getEmployeePhotoPath() != null && !panchayatEmployeeList.get(position).getEmployeePhotoPath().equalsIgnoreCase("")
                        && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && (panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") || panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1"))) {
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setChecked(true);
                    holder.ch_check.setText("");
                } else if (profilePhoto != null && profilePhoto.getProfile_FilePath() != null && profilePhoto.getProfile_FileName() != null && panchayatEmployeeList.get(position).getProfileVerificationStatus() != null && (panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") || panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("1"))) {
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setChecked(true);
                    holder.ch_check.setText("");
                } else {
                    // Every other case, including status "2" or no photo at all, is clickable. The
                    // label is not reset here, so it keeps the text an earlier branch gave it, and
                    // the click listener reads that text.
                    holder.ch_check.setEnabled(true);
                    holder.ch_check.setChecked(false);
                }

                // A new listener is set on each bind and replaces the one from the row the holder
                // showed before. It reads the row through the position captured when it was bound.
                holder.ch_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is compared with one fixed Devanagari text. A match opens the
                        // face-update confirmation, and any other label, including an empty one,
                        // goes to the first-capture flow.
                        if (holder.ch_check.getText() != null && holder.ch_check.getText().toString().equalsIgnoreCase("फेस अपडेट करें")) {
                            // The dialog is shown before its buttons are set, and the buttons are
                            // attached to the dialog already on screen. It cannot be cancelled, so
                            // the user must pick yes or no.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            // The title includes the row's designation name, so a null designation
                            // appears as the text "null".
                            sweetAlertDialog.setTitle("क्या आप "+panchayatEmployeeList.get(position).getDesignation_Name()+" के चेहरे का फोटो अपडेट करना चाहते हैं?");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.show();
                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // The checkbox is checked before the version test, so on older
                                    // devices it stays checked after the warning dialog closes.
                                    holder.ch_check.setChecked(true);


                                    if (isAndroidOreoOrHigher()) {
                                        // On a supported device, a separate DataSources is opened
                                        // only to delete the person's stored photo rows before the
                                        // capture starts.
                                        DataSources sources = new DataSources(context);
                                        sources.open();

                                        //delete profile photo data from table

                                        sources.deleteProfilePhotoForPersonId(panchayatEmployeeList.get(position).getPerson_Id());
                                        // Both of the person's local photo records are removed before
                                        // the capture screen is started.
                                        sources.deleteProfilePhotoDataForPersonId(panchayatEmployeeList.get(position).getPerson_Id());

                                        sources.close();

                                        // "FormAdmin" is always set, so the capture screen can
                                        // tell it was started from this list.
                                        Intent intent = new Intent(context, CapturePRDActivity.class);
                                        intent.putExtra("FormAdmin", "FormAdmin");
                                        // mCommonId and mDesignationId are always put, even when
                                        // null. The mobile number, person id, designation and name
                                        // are added only when non-empty, so the receiver sees
                                        // those as absent and not as empty strings.
                                        intent.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                        if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null && !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                            intent.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                        }
                                        if (panchayatEmployeeList.get(position).getPerson_Id() != null && !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                            intent.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                        }
                                        if (panchayatEmployeeList.get(position).getDesignation_Name() != null && !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                            intent.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                        }
                                        if (panchayatEmployeeList.get(position).getPerson_Name() != null && !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                            intent.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                        }
                                        intent.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                        // Only this flow adds the "FaceUpdate" extra. The
                                        // first-capture flow below omits it and deletes no local
                                        // records.
                                        intent.putExtra("FaceUpdate", "FaceUpdate");
                                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                        // NEW_TASK together with CLEAR_TOP brings an existing
                                        // capture screen forward and drops activities above it.
                                        // The list activity is then finished, so back does not
                                        // return to it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        context.finish();

                                    } else {

                                        // No capture starts on this branch, and the person's
                                        // local photo records are kept.
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                        // On devices below API 29 only this message appears.
                                        // Nothing is deleted and no screen is started.
                                        alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                        alertDialog.show();
                                    }


                                }
                            });

                            // Choosing no dismisses the dialog and unchecks the box, undoing the
                            // check that the click itself applied.
                            sweetAlertDialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    holder.ch_check.setChecked(false);
                                }
                            });


                        } else {

                            // Checked first so the row shows as selected while the capture screen
                            // starts. On older devices it stays checked after the warning.
                            holder.ch_check.setChecked(true);

                            if (isAndroidOreoOrHigher()) {
                                // Builds the same extras as the update flow except "FaceUpdate",
                                // so the capture screen treats this as a new profile.
                                Intent intent = new Intent(context, CapturePRDActivity.class);
                                intent.putExtra("FormAdmin", "FormAdmin");
                                intent.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null && !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                    intent.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                }
                                if (panchayatEmployeeList.get(position).getPerson_Id() != null && !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                    intent.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                }
                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null && !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                    intent.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                }
                                if (panchayatEmployeeList.get(position).getPerson_Name() != null && !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                    intent.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                }


                                intent.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());

                                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The list activity is finished after the capture screen starts,
                                // so returning requires reopening it.
                                context.startActivity(intent);
                                context.finish();
                            } else {

                                // Shown instead of a capture on devices below API 29. Its only
                                // button just dismisses it.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                alertDialog.show();


                            }

                        }

                    }
                });

            } else if (Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 6) {

                // A post-6 user can never capture. This lookup only decides whether to show the
                // checkbox as already done.
                DataSources sources = new DataSources(context);
                sources.open();

                tbl_ProfilePhoto profilePhoto = sources.getObjOfProfilePhotoDetailsLocal(panchayatEmployeeList.get(position).getPerson_Id());

                sources.close();

                // Any server photo path, whatever its status, locks the checkbox as checked with
                // an empty label.
                if (panchayatEmployeeList.get(position).getEmployeePhotoPath() != null && !panchayatEmployeeList.get(position).getEmployeePhotoPath().equalsIgnoreCase("")) {
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setChecked(true);
                    holder.ch_check.setText("");
                } else if (profilePhoto != null && profilePhoto.getProfile_FilePath() != null && profilePhoto.getProfile_FileName() != null) {
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setChecked(true);
                    holder.ch_check.setText("");
                } else {
                    // With no photo at all, the checkbox is only disabled. Its checked state and
                    // label stay as the status branches or a reused holder left them.
                    holder.ch_check.setEnabled(false);
                }
            } else if (Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 7) {

                // A post-7 user gets exactly the same read-only rules as post 6.
                DataSources sources = new DataSources(context);
                sources.open();
                tbl_ProfilePhoto profilePhoto = sources.getObjOfProfilePhotoDetailsLocal(panchayatEmployeeList.get(position).getPerson_Id());
                sources.close();
                if (panchayatEmployeeList.get(position).getEmployeePhotoPath() != null && !panchayatEmployeeList.get(position).getEmployeePhotoPath().equalsIgnoreCase("")) {
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setChecked(true);
                    holder.ch_check.setText("");
                } else if (profilePhoto != null && profilePhoto.getProfile_FilePath() != null && profilePhoto.getProfile_FileName() != null) {
                    holder.ch_check.setEnabled(false);
                    holder.ch_check.setChecked(true);
                    holder.ch_check.setText("");
                } else {
                    holder.ch_check.setEnabled(false);
                }


            } else {

                // other logged-in users cannot capture profiles
                holder.ch_check.setEnabled(false);

                // A dialog is built on every bind for these users, but it is shown only when
                // binding position 0. It reappears each time the first row is bound again, for
                // example after scrolling back to the top.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("आप फेस प्रोफाइल कैप्चरिंग के लिए अधिकृत व्यक्ति नहीं हैं। आपके चेहरे की प्रोफाइल कैप्चरिंग पंचायत सचिव द्वारा की जाएगी!!");
                sweetAlertDialog.setCancelable(false);
                // Tying the dialog to position 0 avoids one dialog per visible row, and a list
                // with only the first row still shows it.
                if (position == 0)
                    sweetAlertDialog.show();
                // Confirming leaves this screen: the dashboard is started and the list activity is
                // finished. The dialog has no cancel button.
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, DashBoardPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        context.finish();
                    }
                });

            }


            // Tapping the banner on any row sends the user back to the dashboard and finishes this
            // activity, whatever the banner currently says.
            holder.ll_ProfileCompleted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();
                }
            });

        }
    }

    /**
     * Reads the list size on each call, so changes to the shared list take effect after the
     * activity notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return panchayatEmployeeList.size();
    }

    /**
     * Holds references to the row's views so that binding does not repeat findViewById for every
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_post, tv_mobile, tv_SrNo;

        CheckBox ch_check;

        LinearLayout ll_main_layout, ll_ProfileCompleted;
        CircleImageView civ_forEmpPhoto;

        TextView tv_ProfileComplete;

        /**
         * Each lookup runs once per inflated layout. Every id must exist in layout_for_admin, or
         * the matching field is null and binding fails.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_post = itemView.findViewById(R.id.tv_post);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);

            ch_check = itemView.findViewById(R.id.ch_check);

            // The main layout is looked up here as well, so it is available to callers of the
            // holder.
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_ProfileCompleted = itemView.findViewById(R.id.ll_ProfileCompleted);
            civ_forEmpPhoto = itemView.findViewById(R.id.civ_forEmpPhoto);

            tv_SrNo = itemView.findViewById(R.id.tv_SrNo);
            tv_ProfileComplete = itemView.findViewById(R.id.tv_ProfileComplete);
        }
    }
}

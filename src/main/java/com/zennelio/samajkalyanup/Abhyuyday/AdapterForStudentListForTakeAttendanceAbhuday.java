/*
 * Binds a list of trainee records into attendance rows, each showing a serial number, profile
 * photo, name, course text, date labels and two check boxes: one for a morning session ("M") and
 * one for an evening session ("E"). Today's date is fixed once, when the adapter is built, as a
 * dd-MM-yyyy string in the Asia/Kolkata zone. Each bind compares that string with the record's
 * local date or server date to decide whether a session is already marked and its box should be
 * locked. Ticking a box reads the trainee's stored profile photos through DataSources, then sends
 * the user to the camera, to the date settings, or to face re-capture. Tapping the photo card
 * opens a zoom screen.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewAbhudayActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureAbhudayActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Holds no selection state of its own; everything a row shows is recomputed from the list entry,
 * and for locally stored attendance from the database, on every bind.
 */
public class AdapterForStudentListForTakeAttendanceAbhuday extends RecyclerView.Adapter<AdapterForStudentListForTakeAttendanceAbhuday.Viewholder> {

    /**
     * The hosting activity. It is used to read resources and open DataSources, and it also
     * launches the camera, capture, settings and zoom screens; the camera and capture paths call
     * its finish() right after launching.
     */
    TraineeStudentsTakeAttendanceAbhudayActivity context;
    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's list
     * directly; whoever changes the list must notify the adapter.
     */
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    String[] arrAbsentReason = {"--चुनें--", "अनुपस्थित"};
    /**
     * Captured once in the constructor, so currentDate is not refreshed while the adapter lives:
     * an adapter kept past midnight keeps comparing records against the day it was created.
     */
    Date date;
    String currentDate = "";

    public AdapterForStudentListForTakeAttendanceAbhuday(TraineeStudentsTakeAttendanceAbhudayActivity context, List<TraineeDetails> logList) {

        this.context = context;
        this.traineeDetailsList = logList;
        date = new Date();
        // Produces a day-month-year string with two-digit day and month and four-digit year. It is
        // compared as text against the record's local and server dates, so those must use the same
        // pattern to match.
        currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
    }

    /**
     * Builds a new SimpleDateFormat on each call with an English locale, so digits are always
     * ASCII. The zone is set before formatting, so the result follows the given zone rather than
     * the device's zone.
     */
    private String _formatDate(Date date, String dateFormat, TimeZone timeZone) {

        DateFormat writeFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        writeFormat.setTimeZone(timeZone);
        String str = writeFormat.format(date);
        return str;

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params resolve against it.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_take_attendance_abhuday, parent, false);
        Viewholder viewholder = new Viewholder(listItem);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        // Serial numbers are one-based: position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");

        // Only an exact "1" (case ignored) counts as a created profile; null, empty or any other
        // value falls to the else branch with the placeholder image.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null &&
                !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") &&
                traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {

            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);

            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));

            // The image source is chosen by path content, in this order. A path containing
            // "Files/Veerangana/" is fetched by Picasso from the server prefix returned by
            // CallWebApi.server. Otherwise a path containing "data/user" is decoded from device
            // storage. Anything else gets the placeholder. A path containing both segments is
            // therefore treated as remote, the same priority the zoom handler uses.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null
                    && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get().load(CallWebApi.server("https://files.portal.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null
                    && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoded synchronously on the main thread with default options, so a large photo
                // is read at full size. decodeFile yields null when the file cannot be decoded,
                // which leaves the view without an image.
                Bitmap myBitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(myBitmap);
            } else {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {
            // Both the panel and the image are reset here because holders are recycled. Without
            // this, a row reused for a trainee without a profile would keep the previous trainee's
            // photo and "done" panel.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // The name is shown after a localized label; a null or empty name shows "N/A" with no
        // label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase(""))
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        else
            holder.tv_trainee_name.setText("N/A");


        // The course text goes into the view named for a mobile number; null or empty shows "N/A".
        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase(""))
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        else
            holder.tv_trainee_mobileNo.setText("N/A");
        // Both date labels get the same text: the record's local value, a comma, then today's
        // date. When the local value is null or empty, both show "N/A".
        if (traineeDetailsList.get(position).getLocal() != null && !traineeDetailsList.get(position).getLocal().equalsIgnoreCase(""))
            holder.tv_Date.setText(traineeDetailsList.get(position).getLocal() + "," + currentDate);
        else
            holder.tv_Date.setText("N/A");

        if (traineeDetailsList.get(position).getLocal() != null && !traineeDetailsList.get(position).getLocal().equalsIgnoreCase(""))
            holder.tv_Datemorning.setText(traineeDetailsList.get(position).getLocal() + "," + currentDate);
        else
            holder.tv_Datemorning.setText("N/A");

        // Attendance state comes from one of three sources. If the record has a local value, the
        // local database is queried. Otherwise, if its server date equals today, the server flags
        // are used. Otherwise both boxes are open. For example, with local null, server date equal
        // to today, morning flag "1" and evening flag "0": the morning box is ticked and disabled
        // with a green "P", and the evening box is enabled and blank.
        if (traineeDetailsList.get(position).getLocal() != null) {
            // Any non-empty morning flag triggers the lookup; its value is not compared to "1" on
            // this path, because the database count alone decides.
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // The database is consulted only when the local value equals today's date; a
                // record from another day leaves the box open even if the flag is set.
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate.trim())) {
                    // A DataSources is opened and closed on the main thread for every bind that
                    // reaches here, so scrolling a long list repeats these queries.
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long traineeCount = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "M");
                    dataSources.close();
                    if (traineeCount > 0) {
                        holder.CB_Present.setChecked(true);
                        // Disabling the box stops a session that is already recorded from being
                        // marked again.
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        // Every branch sets enabled, checked and text explicitly, because a
                        // recycled holder would otherwise keep the locked state of the row it
                        // showed before.
                        holder.CB_Present.setEnabled(true);
                        holder.CB_Present.setChecked(false);
                        holder.tv_training_startPresnce.setText("");
                    }
                } else {
                    holder.CB_Present.setEnabled(true);
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }
            } else {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }
            // Same rule as the morning block, queried with session "E" and applied to the closing
            // box and its label.
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long traineeCount2 = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    dataSources.close();
                    if (traineeCount2 > 0) {
                        holder.CB_ClosePresent.setChecked(true);
                        holder.CB_ClosePresent.setEnabled(false);
                        holder.tv_training_closePresnce.setText("P");
                        holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        holder.CB_ClosePresent.setEnabled(true);
                        holder.CB_ClosePresent.setChecked(false);
                        holder.tv_training_closePresnce.setText("");
                    }
                } else {
                    holder.CB_ClosePresent.setEnabled(true);
                    holder.CB_ClosePresent.setChecked(false);
                    holder.tv_training_closePresnce.setText("");
                }
            } else {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }

        } else if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // On this path only a flag of exactly "1" (case ignored) locks the box; any other
                // non-empty value leaves it open.
                if (traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("1")) {
                    holder.CB_Present.setChecked(true);
                    holder.CB_Present.setEnabled(false);
                    holder.tv_training_startPresnce.setText("P");
                    holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.CB_Present.setEnabled(true);
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }
            } else {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("1")) {
                    holder.CB_ClosePresent.setChecked(true);
                    holder.CB_ClosePresent.setEnabled(false);
                    holder.tv_training_closePresnce.setText("P");
                    holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.CB_ClosePresent.setEnabled(true);
                    holder.CB_ClosePresent.setChecked(false);
                    holder.tv_training_closePresnce.setText("");
                }
            } else {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }
        } else {
            // Neither source applies, so both sessions are open for marking.
            holder.CB_Present.setEnabled(true);
            holder.CB_Present.setChecked(false);
            holder.tv_training_startPresnce.setText("");

            holder.CB_ClosePresent.setEnabled(true);
            holder.CB_ClosePresent.setChecked(false);
            holder.tv_training_closePresnce.setText("");
        }

        // The CheckBox toggles itself before this listener runs. That is why the paths that do not
        // open the camera untick it again.
        holder.CB_Present.setOnClickListener(v -> {

            List<tbl_ProfilePhoto> profilePhotoList = null;

            DataSources dataSources = new DataSources(context);
            dataSources.open();
            // Stored profile photos for this trainee decide the path: at least one photo lets
            // attendance proceed, and none forces a fresh face capture.
            profilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();

            if (profilePhotoList != null && profilePhotoList.size() > 0) {

                // Stays 0 if the setting cannot be read, so a missing setting is treated the same
                // as automatic time being off.
                int autoTime = 0;
                try {
                    autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // With automatic time off, the box is unticked at once and a dialog is shown. Its
                // OK button opens the system date settings through the activity with request code
                // 0. Attendance is not started on this path.
                if (autoTime == 0) {
                    holder.CB_Present.setChecked(false);
                    final SweetAlertDialog sds = new SweetAlertDialog(context);
                    sds.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sds.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    sds.show();
                    // Touching outside does not dismiss the dialog, so the user has to respond
                    // through the button.
                    sds.setCanceledOnTouchOutside(false);
                    sds.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sds.dismissWithAnimation();
                            context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);

                        }
                    });
                } else {
                    // The extra keys, including the spelling "forwhatt", must match what the
                    // camera screen reads; "Type" carries the session code, which is "M" here and
                    // "E" in the evening handler.
                    Intent intent = new Intent(context, CameraNewAbhudayActivity.class);
                    intent.putExtra("StudentAttendance", "StudentAttendance");
                    intent.putExtra("forwhatt", "StudentTakeAttendance");
                    intent.putExtra("Type", "M");
                    intent.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    // The list activity is finished after launching the camera, so returning from
                    // it does not come back to this instance.
                    context.finish();
                }

            } else {
                // With no stored profile photo, a warning asks for the profile to be made again;
                // the box stays ticked until OK is pressed.
                final SweetAlertDialog sds = new SweetAlertDialog(context);
                sds.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sds.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sds.show();
                sds.setCanceledOnTouchOutside(false);
                sds.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Unticked inside the callback, so the tick stays visible while the dialog
                        // is open. The capture screen then receives the trainee's name, id and
                        // designation, with "TS_ID" fixed at "0".
                        holder.CB_Present.setChecked(false);
                        sds.dismissWithAnimation();
                        Intent intent = new Intent(context, CaptureAbhudayActivity.class);
                        intent.putExtra("Forwhat", "StudentFaceCapture");
                        intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                        intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("TS_ID", "0");
                        intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(intent);
                        context.finish();

                    }
                });
            }
        });

        // Mirrors the morning handler; it differs only in acting on the closing box and sending
        // session "E".
        holder.CB_ClosePresent.setOnClickListener(v -> {

            List<tbl_ProfilePhoto> profilePhotoList = null;

            DataSources dataSources = new DataSources(context);
            dataSources.open();
            profilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();

            if (profilePhotoList != null && profilePhotoList.size() > 0) {

                int autoTime = 0;
                try {
                    // Read again on every tap rather than cached, so a change made in date
                    // settings takes effect on the next tap.
                    autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                // Same rule as the morning handler: with automatic time off, the box is unticked
                // and the user is sent to the date settings.
                if (autoTime == 0) {
                    holder.CB_ClosePresent.setChecked(false);
                    final SweetAlertDialog sds = new SweetAlertDialog(context);
                    sds.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sds.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    sds.show();
                    sds.setCanceledOnTouchOutside(false);
                    sds.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sds.dismissWithAnimation();
                            context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);

                        }
                    });
                } else {
                    Intent intent = new Intent(context, CameraNewAbhudayActivity.class);
                    intent.putExtra("StudentAttendance", "StudentAttendance");
                    intent.putExtra("forwhatt", "StudentTakeAttendance");
                    // "E" tells the camera screen this capture is for the evening session,
                    // matching the code used in the database lookup during binding.
                    intent.putExtra("Type", "E");
                    intent.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    // Finishing the list here means the adapter and its currentDate are rebuilt
                    // when this screen is opened again.
                    context.finish();
                }


            } else {
                final SweetAlertDialog sds = new SweetAlertDialog(context);
                sds.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sds.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sds.show();
                sds.setCanceledOnTouchOutside(false);
                sds.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Unticked only when OK is pressed, for the same reason as in the morning
                        // handler.
                        holder.CB_ClosePresent.setChecked(false);
                        sds.dismissWithAnimation();
                        Intent intent = new Intent(context, CaptureAbhudayActivity.class);
                        intent.putExtra("Forwhat", "StudentFaceCapture");
                        intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                        intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("TS_ID", "0");
                        intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(intent);
                        context.finish();

                    }
                });
            }
        });

        // The zoom screen gets a device path as a file, and any other path as a server URL, built
        // with the same host prefix used for remote profile images.
        holder.view2.setOnClickListener(view -> {
            // A null or empty path makes the tap do nothing, so rows showing the placeholder
            // cannot be zoomed.
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            Intent intent = new Intent(context, ImageZoomActivity.class);
            // Checked in the same priority as the bind: a path containing both "Files/Veerangana/"
            // and "data/user" becomes a server URL. A device path is passed as a file URI string.
            intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                    ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.portal.example/") + photoPath);
            // The title is the raw name, so it may be null; the "N/A" fallback used in the row is
            // not applied here.
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {

        // The list must not be null, because it is read directly here.
        return traineeDetailsList.size();
    }

    /**
     * Caches the row's view lookups once per inflated row, so binding does not search the view
     * tree again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView image;

        LinearLayout ll_main_layout;

        LinearLayout ll_faceCapturedDone;

        TextView tv_forSrNo;
        TextView tv_trainee_name;
        TextView tv_trainee_mobileNo;
        TextView tv_done;
        TextView tv_training_startPresnce;
        TextView tv_training_closePresnce;
        LinearLayout ll_AttendanceView;
        CheckBox CB_Present;
        CheckBox CB_ClosePresent;
        CheckBox CB_Absent;

        CardView view2;
        TextView tv_Date,tv_Datemorning;


        public Viewholder(View itemView) {
            super(itemView);

            // Each id looked up here must exist in the row layout inflated in onCreateViewHolder;
            // a missing id leaves the field null, and binding fails when it touches that field.
            image = (ImageView) itemView.findViewById(R.id.image);

            ll_main_layout = (LinearLayout) itemView.findViewById(R.id.ll_main_layout);
            ll_faceCapturedDone = (LinearLayout) itemView.findViewById(R.id.ll_faceCapturedDone);

            tv_forSrNo = (TextView) itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = (TextView) itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = (TextView) itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = (TextView) itemView.findViewById(R.id.tv_done);
            tv_training_startPresnce = (TextView) itemView.findViewById(R.id.tv_training_startPresnce);
            tv_training_closePresnce = (TextView) itemView.findViewById(R.id.tv_training_closePresnce);
            ll_AttendanceView = (LinearLayout) itemView.findViewById(R.id.ll_AttendanceView);
            CB_Present = (CheckBox) itemView.findViewById(R.id.CB_Present);
            CB_ClosePresent = (CheckBox) itemView.findViewById(R.id.CB_ClosePresent);
            CB_Absent = (CheckBox) itemView.findViewById(R.id.CB_Absent);
            view2 = (CardView) itemView.findViewById(R.id.view2);
            tv_Date = (TextView) itemView.findViewById(R.id.tv_Date);
            tv_Datemorning = (TextView) itemView.findViewById(R.id.tv_Datemorning);

        }
    }
}

/*
 * Binds a list of TraineeDetails records into attendance rows on
 * PrincipalStudentTakeAttendanceActivity. Each row shows a student's photo, name, father name and
 * course, plus two check boxes for the "M" and "E" attendance types. The constructor fixes today's
 * date once. onBindViewHolder compares that date with each record's local or server date to decide
 * whether a box is shown ticked and locked, or left open. Clicking an open box looks up the
 * student's stored profile photos through DataSources and requires automatic network time before
 * handing off to CameraNewActivity; a student with no stored profile goes to CaptureActivity
 * instead. Either hand-off finishes the hosting activity.
 */
package com.zennelio.samajkalyanup.StudentInPrincipalLogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * The row count is the size of traineeDetailsList, and the list reference is kept exactly as the
 * caller passed it, so later changes to that list are what later binds read.
 */
public class AdapterForPrincipalStudentListForTakeAttendance extends RecyclerView.Adapter<AdapterForPrincipalStudentListForTakeAttendance.Viewholder> {

    Animation animation;

    /**
     * Backing data. Every bind reads the record at the bound position, and getItemCount returns
     * its size, so this list must be non-null before the RecyclerView asks for rows.
     */
    List<TraineeDetails> traineeDetailsList;

    /**
     * Typed as the concrete activity because the click handlers call startActivity,
     * startActivityForResult and finish on it. It also serves as the Context for DataSources,
     * resources, Picasso targets and the dialogs.
     */
    PrincipalStudentTakeAttendanceActivity context;

    String[] arrAbsentReason = {"--चुनें--", "अनुपस्थित"};


    Date date;
    /**
     * Today's date string, compared with plain case-insensitive string equality against getLocal()
     * and getServerDate(). It is set once at construction, so an adapter kept alive past midnight
     * keeps comparing against the day it was built, and it stays empty if formatting throws.
     */
    String currentDate = "";
    /**
     * Passed as intent extras to CameraNewActivity. Of these, only classid and sectionid are taken
     * from constructor arguments.
     */
    String trainingID, DistrictID, TS_ID, classid, sectionid;

    public AdapterForPrincipalStudentListForTakeAttendance(PrincipalStudentTakeAttendanceActivity context, List<TraineeDetails> traineeDetailsList, String classid, String sectionid) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.trainingID = trainingID;
        this.DistrictID = DistrictID;
        this.TS_ID = TS_ID;
        this.classid = classid;
        this.sectionid = sectionid;

        // Any exception from building the date is swallowed here; the adapter is still usable and
        // only the date comparisons are affected.
        try {

            date = new Date();
            // Uses the dd-MM-yyyy pattern in the Asia/Kolkata zone. Because matching is exact
            // string equality, record dates must use the same day-month-year layout with two-digit
            // day and month to ever match.
            currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));


        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * Builds a fresh SimpleDateFormat on each call, so no formatter instance is shared between
     * threads. Locale.ENGLISH keeps the digits ASCII whatever the device language is. The zone is
     * set before format, so the result reflects that zone rather than the device default.
     */
    private String _formatDate(Date forDate, String forFormat, TimeZone forTimeZone) {
        SimpleDateFormat _Format_date = new SimpleDateFormat(forFormat, Locale.ENGLISH);
        String DateCaptured = "";
        _Format_date.setTimeZone(forTimeZone);
        DateCaptured = _Format_date.format(forDate);
        return DateCaptured;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context,
                R.anim.collapse_anim);
        // attachToRoot is false because the RecyclerView attaches the row itself; inflating
        // against the parent still applies the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_for_trainee_take_attendance, parent, false);


        return new Viewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, final int position) {

        // The serial number is 1-based: position 0 shows "1. " and position 4 shows "5. ".
        holder.tv_forSrNo.setText((position + 1) + ". " );

        // The face-captured banner shows only when IsProfileCreated equals "1" ignoring case. A
        // null, empty or any other value takes the else branch, which hides the banner and shows
        // the placeholder face.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("")
                && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {

            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));


            // The photo source is chosen by what the path contains. A "Files/Veerangana/" path is
            // appended to the base returned by CallWebApi.server and loaded remotely through
            // Picasso. This test runs first, so a path containing both markers loads remotely.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get().load(CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                // A "data/user" path is decoded straight from local storage with default options.
                // BitmapFactory.decodeFile returns null when the file can't be decoded, and the
                // image is then set to that null bitmap.
                BitmapFactory.Options options = new BitmapFactory.Options();

                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);
            } else {
                // The placeholder face is used when the path is null, empty, or contains neither
                // marker.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        } else {
            // Both the banner visibility and the image are reset here because holders are
            // recycled; without this, a row could keep another student's photo and banner.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }


        // The label prefix appears only with a real name. The "N/A" fallback replaces the whole
        // text, without the label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " +traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }
        // Only null is checked here, so an empty father name shows as a blank line rather than
        // "N/A".
        if (traineeDetailsList.get(position).getPerson_FatherName() != null ) {
            holder.tv_father_name.setText(traineeDetailsList.get(position).getPerson_FatherName());
        } else {
            holder.tv_father_name.setText("N/A");
        }

        // The course text is shown in the view named tv_trainee_mobileNo.
        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }


        // locally stored record: today's attendance is checked in the local database
        if (traineeDetailsList.get(position).getLocal() != null) {


            // For a local record, the database is queried only when the morning field is non-empty
            // and getLocal() equals today. A non-empty field by itself never ticks the box; the
            // local table must confirm it.
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {

                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    // A new DataSources is opened and closed around this single query, so no
                    // connection is held between binds. The query runs on every bind of such a
                    // row.
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long present = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "M");
                    dataSources.close();
                    // A positive count means today's "M" entry exists. The box is ticked and
                    // disabled, so its click listener can't fire and that attendance can't be
                    // captured again from this row.
                    if (present > 0) {
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    }
                    else {

                        // Every path sets enabled, checked and the status text together. Otherwise
                        // a recycled row could keep a tick or "P" from another student. The green
                        // colour may remain, but it is invisible while the text is empty.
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

            // The evening box follows the same rules as the morning box, using query type "E" and
            // the close-presence views.
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {

                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long present = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    dataSources.close();
                    if (present > 0) {
                        holder.CB_ClosePresent.setChecked(true);
                        holder.CB_ClosePresent.setEnabled(false);
                        holder.tv_training_closePresnce.setText("P");
                        holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                    }

                    else {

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


        } else {// server record: attendance flags come with the record

            // For a server record, both boxes depend first on getServerDate() equalling today. On
            // any other date, both are reset to open whatever the flags say. The same-day branch
            // is taken only when that date equals today.
            if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
                if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {

                    // Only the flag value "1" counts as present. Any other non-empty value leaves
                    // the box open, just like a null or empty flag.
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
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");

                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }

        }


        // The listener is replaced on every bind, and it captures this bind's holder and position.
        // A CheckBox toggles itself before onClick runs, which is why each exit path below that
        // doesn't navigate unticks it explicitly.
        holder.CB_Present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                // Stored profile photo rows for the student. A null or empty result sends the user
                // to re-capture the face instead of marking attendance.
                List<tbl_ProfilePhoto> proList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
                dataSources.close();
                if (proList != null && proList.size() > 0) {


                    int i = 0;

                    try {
                        // AUTO_TIME reads 1 when network-provided time is on. If the setting is
                        // missing, the exception is logged and i stays 0, so that device is
                        // treated as having manual time.
                        i = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);

                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    // With manual time, a dialog blocks outside-touch dismissal. Its OK button
                    // opens the system date settings with request code 0 and clears the tick left
                    // by the click.
                    if (i == 0) {
                        final SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context);
                        sweetAlertDialog1.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog1.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog1.show();
                        sweetAlertDialog1.setCanceledOnTouchOutside(false);

                        sweetAlertDialog1.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                sweetAlertDialog1.dismissWithAnimation();

                                context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);

                                holder.CB_Present.setChecked(false);

                            }
                        });

                    } else {

                        // The extras carry Type "M" for the morning mark, the class and section
                        // values, and the student and designation ids. Finishing the host right
                        // after launching removes the list screen from the back stack.
                        Intent intent = new Intent(context, CameraNewActivity.class);
                        intent.putExtra("StudentAttendance", "StudentAttendance");
                        intent.putExtra("forwhatt", "StudentPrincipalTakeAttendance");
                        intent.putExtra("Type", "M");
                        intent.putExtra("classidPosition", classid);
                        intent.putExtra("sectionidPosition", sectionid);
                        intent.putExtra("TrainingID", trainingID);
                        intent.putExtra("DistrictID", DistrictID);
                        intent.putExtra("TS_ID", TS_ID);
                        intent.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(intent);
                        context.finish();
                    }
                } else {

                    // This warning is also non-dismissable by outside touch, so OK is the only way
                    // out. OK clears the tick and opens CaptureActivity in
                    // "StudentFaceCapturePrin" mode with the student's name, id and designation,
                    // then finishes the host.
                    final SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context);
                    sweetAlertDialog1.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog1.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);

                    sweetAlertDialog1.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            holder.CB_Present.setChecked(false);
                            sweetAlertDialog1.dismissWithAnimation();

                            Intent intent = new Intent(context, CaptureActivity.class);
                            intent.putExtra("Forwhat", "StudentFaceCapturePrin");
                            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                            intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            context.startActivity(intent);
                            context.finish();
                        }
                    });

                }

            }
        });


        // The evening listener mirrors the morning one: the same profile and auto-time checks,
        // resetting CB_ClosePresent instead, and sending Type "E".
        holder.CB_ClosePresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                List<tbl_ProfilePhoto> proList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
                dataSources.close();
                if (proList != null && proList.size() > 0) {
                    int i = 0;

                    try {
                        i = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);

                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Manual time blocks the evening mark in the same way, and the dialog's OK
                    // clears the evening tick.
                    if (i == 0) {
                        final SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context);
                        sweetAlertDialog1.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog1.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog1.show();
                        sweetAlertDialog1.setCanceledOnTouchOutside(false);

                        sweetAlertDialog1.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                sweetAlertDialog1.dismissWithAnimation();

                                context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);

                                holder.CB_ClosePresent.setChecked(false);

                            }
                        });

                    } else {
                        // Identical to the morning hand-off apart from Type "E"; the order of the
                        // extras doesn't matter to the receiving screen's key lookups.
                        Intent intent = new Intent(context, CameraNewActivity.class);
                        intent.putExtra("StudentAttendance", "StudentAttendance");
                        intent.putExtra("forwhatt", "StudentPrincipalTakeAttendance");
                        intent.putExtra("Type", "E");
                        intent.putExtra("TrainingID", trainingID);
                        intent.putExtra("DistrictID", DistrictID);
                        intent.putExtra("classidPosition", classid);
                        intent.putExtra("sectionidPosition", sectionid);
                        intent.putExtra("TS_ID", TS_ID);
                        intent.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                        intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(intent);
                        context.finish();
                    }
                } else {

                    // The missing-profile path for the evening box leads to the same face capture
                    // screen as the morning one.
                    final SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context);
                    sweetAlertDialog1.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog1.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);

                    sweetAlertDialog1.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            holder.CB_ClosePresent.setChecked(false);
                            sweetAlertDialog1.dismissWithAnimation();

                            Intent intent = new Intent(context, CaptureActivity.class);
                            intent.putExtra("Forwhat", "StudentFaceCapturePrin");
                            intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                            intent.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            context.startActivity(intent);
                            context.finish();
                        }
                    });

                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Reads the list size live on each call, so the caller must notify the adapter after
        // changing the list for rows to stay consistent.
        return traineeDetailsList.size();
    }

    /**
     * Caches the view lookups once per inflated row, so binds don't search the view tree again for
     * every recycled row.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView image;
        LinearLayout ll_main_layout;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_training_startPresnce, tv_training_closePresnce, tv_father_name;
        CardView view2;
        LinearLayout ll_AttendanceView, ll_faceCapturedDone;
        CheckBox CB_Present, CB_ClosePresent, CB_Absent;

        /**
         * findViewById returns null when an id is missing from layout_for_trainee_take_attendance.
         * Binding dereferences the image, the banner, the text views and both presence check
         * boxes, so those ids must exist in that layout.
         */
        public Viewholder(@NonNull View itemView) {

            super(itemView);
            image = itemView.findViewById(R.id.image);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_faceCapturedDone = itemView.findViewById(R.id.ll_faceCapturedDone);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = itemView.findViewById(R.id.tv_done);
            tv_training_startPresnce = itemView.findViewById(R.id.tv_training_startPresnce);
            tv_training_closePresnce = itemView.findViewById(R.id.tv_training_closePresnce);
            ll_AttendanceView = itemView.findViewById(R.id.ll_AttendanceView);
            CB_Present = itemView.findViewById(R.id.CB_Present);
            CB_ClosePresent = itemView.findViewById(R.id.CB_ClosePresent);
            CB_Absent = itemView.findViewById(R.id.CB_Absent);
            view2 = itemView.findViewById(R.id.view2);
            tv_father_name = itemView.findViewById(R.id.tv_father_name);


        }
    }
}

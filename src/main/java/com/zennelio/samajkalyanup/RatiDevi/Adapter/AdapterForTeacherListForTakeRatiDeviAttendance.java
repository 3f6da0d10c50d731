/*
 * Shows one card per staff member for attendance. Each card holds a photo, name, mobile number,
 * designation and three check boxes: morning present, evening present and absent. Binding sets
 * each box's checked and enabled state in one of two ways. If the row has a local date, it
 * compares that date with today and looks up the local database. Otherwise it compares the server
 * date with today and reads the server flags. Ticking a present box checks for a stored profile
 * photo and for automatic time, then hands over to a camera or capture activity. Ticking absent
 * opens a reason dialog; the reason is saved locally and, when mobile data is on, posted to the
 * server, with GlobalData.ABSENTDATA mapping reason text to reason ID between the dialog and the
 * save.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.Interface.GlobalData;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.DashboardRatideviActivity;
import com.zennelio.samajkalyanup.RatiDevi.TeacherTakeAttendanceRatiDeviActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hosting activity is kept as the context so the adapter can inflate dialogs, start activities
 * for a result and finish the screen. The present, absent-save and capture paths all finish it
 * after starting the next screen. The constructor stores the caller's list itself, so later
 * changes to that list show up here after a notify call.
 */
public class AdapterForTeacherListForTakeRatiDeviAttendance  extends RecyclerView.Adapter<AdapterForTeacherListForTakeRatiDeviAttendance.ViewHolder>{
    TeacherTakeAttendanceRatiDeviActivity context;
    List<TraineeDetails> traineeDetailsList;
    String []arrAbsentReason;
    /**
     * A single tap counter shared by every card. It starts at 1 and a toast fires when a tap finds
     * it at 5. After the toast it is reset to 0 and then incremented, so the toast repeats on
     * every fifth tap: taps 5, 10, 15 and so on. Taps on different cards all add to the same
     * count.
     */
    int count  = 1;
    Animation animation;
    Date date = new Date();
    /**
     * Today's date in India time, worked out once when the adapter is built, as a zero-padded
     * day-month-year string. For example, the fifth of March becomes "05-03-" followed by the
     * year. Binding compares it case-insensitively with getLocal() and getServerDate(), so those
     * must use the same pattern. An adapter kept open past midnight still compares against the day
     * it was created.
     */
    String currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
    ;
    /**
     * Formats with an English locale so the digits stay ASCII whatever the device language is, and
     * with the given time zone instead of the device's own.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    public AdapterForTeacherListForTakeRatiDeviAttendance(TeacherTakeAttendanceRatiDeviActivity context, List<TraineeDetails> traineeDetailsList) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_teacher_take_attendance_ratidevi, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull AdapterForTeacherListForTakeRatiDeviAttendance.ViewHolder holder, int position) {
        // The serial number is the adapter position plus one, so the first card reads "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");
        // Only a flag equal to "1", ignoring case, counts as a created profile. Null, empty or any
        // other value hides the captured banner and shows the placeholder face.
        if (traineeDetailsList.get(position).getIsProfileCreated()!= null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured_teacher));
            // The photo source is chosen by substring, and the server marker is tested first. A
            // path containing "Files/Veerangana/" is joined to the base from CallWebApi.server and
            // loaded by Picasso. A path containing "data/user" is read from local storage. Any
            // other path gets the placeholder.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get().load(CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);

            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                Bitmap bitmap;
                // Decodes on the main thread with default options, which means full resolution. If
                // the file cannot be decoded, BitmapFactory returns null.
                bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), bmOptions);
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            // Both the banner and the image are reset here because a recycled holder may still
            // show the previous row's photo.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }
        // trainee name
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.teacher_name)+ " : " +  traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }

        // trainee ID
        // every fifth tap on the card shows the trainee ID in a toast
        if (traineeDetailsList.get(position).getTraineeID() != null && !traineeDetailsList.get(position).getTraineeID().equalsIgnoreCase("")) {
            // The lambda reads the shared counter, so whether this tap shows the ID depends on
            // taps made on any card.
            holder.cvAttendence.setOnClickListener(view -> {
                if (count == 5){
                    Toast.makeText(context, ""+ traineeDetailsList.get(position).getTraineeID(),Toast.LENGTH_SHORT).show();
                    count = 0;
                }
                count = count +1;
            });
        } else {
            // Clearing the listener stops a recycled card from still showing the ID of the row it
            // held before.
            holder.cvAttendence.setOnClickListener(null);
        }

        // mobile No
        if (traineeDetailsList.get(position).getMobileNo() != null && !traineeDetailsList.get(position).getMobileNo().equalsIgnoreCase("")) {
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getMobileNo());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        //Designation Name here

        if (traineeDetailsList.get(position).getTraineeDesignation() != null &&  !traineeDetailsList.get(position).getTraineeDesignation().equalsIgnoreCase("")){
            holder.tv_trainee_DesgName.setText(traineeDetailsList.get(position).getTraineeDesignation());
        }else{
            holder.tv_trainee_DesgName.setText("N/A");
        }


        // Trainee Attendance Check here

        if (traineeDetailsList.get(position).getLocal() != null) {
            // First Check Morning attendance server response given null or Not
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // date same or not
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {

                    // When the local date equals today, the morning box follows the local
                    // attendance table rather than the server flag. The lookup uses type "M", and
                    // any positive result counts as marked.
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long aLong = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate,"M");
                    dataSources.close();

                    //  Attendance start Present Case

                    if (aLong > 0) {
                        // A confirmed mark locks the box checked and shows a green "P", so the
                        // same session cannot be ticked again.
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        // Every unmarked case re-enables and clears the box and blanks the label.
                        // A recycled holder may carry a locked box from another row.
                        holder.CB_Present.setEnabled(true);
                        holder.CB_Present.setChecked(false);
                        holder.tv_training_startPresnce.setText("");
                    }
                } else {
                    // when date not Same
                    holder.CB_Present.setEnabled(true);
                    // A local date from another day means nothing is recorded for today, so the
                    // box is reopened.
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }
            } else {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }

            // Evening Attendance
            // First Check EveningAttendance is given null or not
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                // The evening check works like the morning one but queries the local table with
                // type "E".
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long aLong = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    dataSources.close();
                    //  Attendance close Present
                    if (aLong > 0) {
                        // The green "P" for the evening session locks the close box. The rules
                        // after both branches then also lock the morning box.
                        holder.CB_ClosePresent.setChecked(true);
                        holder.CB_ClosePresent.setEnabled(false);
                        holder.tv_training_closePresnce.setText("P");
                        holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {

                        // No evening row for today in the local table, so the evening box stays
                        // open.
                        holder.CB_ClosePresent.setEnabled(true);
                        holder.CB_ClosePresent.setChecked(false);
                        holder.tv_training_closePresnce.setText("");
                    }
                } else {
                    // when date not Same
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
            // First Check Server Date and Current Date
            // Date will Be Same or Not
            if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
                // First Check Morning attendance server response given null or Not
                if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                    // Check Attendance start Present in server response
                    if (traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("1")) {
                        // In the server branch, a flag counts only if it is exactly "1", ignoring
                        // case. Any other non-empty value, such as "0", leaves the box open.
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
                // Evening Attendance
                // First Check EveningAttendance is given null or not
                if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                    // Check Server response is Close Present
                    if (traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("1")) {
                        // Same rule for the evening flag, again applied only when the server date
                        // is today.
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
                // The server date is not today, so both present boxes reopen whatever flags came
                // back.
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");

                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }
        }

        // These rules run after both branches above. An evening mark locks the morning box, and
        // only both marks together lock the absent box. Otherwise the absent box is re-enabled and
        // cleared, because a recycled holder still carries the previous row's state.
        if (holder.CB_ClosePresent.isChecked()){
            holder.CB_Present.setEnabled(false);
        }
        if (holder.CB_ClosePresent.isChecked() && holder.CB_Present.isChecked()){
            // For example, with only the evening box checked, the morning box ends up disabled but
            // unchecked, and absent stays open and cleared.
            holder.CB_Absent.setEnabled(false);
        } else {
            holder.CB_Absent.setEnabled(true);
            holder.CB_Absent.setChecked(false);
        }


// take present clickListener setOnClick

        holder.CB_Present.setOnClickListener(v -> {

            // Each tap opens the database, reads this person's stored profile photo rows and
            // closes it again. A null or empty result sends the user to recapture their face
            // instead of taking attendance.
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            List<tbl_ProfilePhoto> listOf_tbl_profilePhotoDataMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();
            // Call liveness Detection
            if (listOf_tbl_profilePhotoDataMaster != null && listOf_tbl_profilePhotoDataMaster.size() > 0) {
                // device time is correct or not
                int autoDate = 0;
                try {
                    // If the setting is missing, the exception leaves autoDate at 0, which is
                    // handled the same as automatic time turned off.
                    autoDate = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // auto time is set 0 (disabled) / 1 (enabled)
                if (autoDate == 0){
                    // The click has already toggled the box on. The box is cleared only from the
                    // OK handler, which also opens the system date settings with request code 0.
                    SweetAlertDialog pDialog = new SweetAlertDialog(context);
                    pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));

                    pDialog.show();
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                        pDialog.dismissWithAnimation();
                        context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        holder.CB_Present.setChecked(false);
                    });
                }else{
                    // Starts the camera activity for the morning session: "Type" "M", plus this
                    // row's ID and designation ID. No attendance row is written by the adapter on
                    // this path.
                    Intent intent = new Intent(context, CameraNewRatiDeviActivity.class);
                    intent.putExtra("TeacherAttendance","TeacherAttendance");
                    intent.putExtra("Type","M");
                    intent.putExtra("forwhatt", "TeacherAttendance");
                    intent.putExtra("TeacherIdSelf", traineeDetailsList.get(position).getTraineeID()); // TeacherIdSelf
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    // Finishing the list screen means it is rebuilt from scratch, not rebound,
                    // when the user comes back.
                    context.finish();
                }

            } else {
                // No stored photo, so a fixed Hindi warning asks the user to create the profile
                // again. OK clears the box and opens the capture activity with "Forwhat"
                // "TeacherFaceCapture" and this person's name, ID and designation ID.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sweetAlertDialog.show();
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), sDialog -> {
                    holder.CB_Present.setChecked(false);
                    sweetAlertDialog.dismissWithAnimation();
                    Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                    intent.putExtra("Forwhat", "TeacherFaceCapture");
                    intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                    intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();
                });
            }
        });

// end Present Clicklistener

        holder.CB_ClosePresent.setOnClickListener(v -> {
            // Mirrors the morning handler. It differs only in sending "Type" "E" and in clearing
            // the evening box.
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            List<tbl_ProfilePhoto> listOf_tbl_profilePhotoDataMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();
            // Call liveness Detection
            if (listOf_tbl_profilePhotoDataMaster != null && listOf_tbl_profilePhotoDataMaster.size() > 0) {
                // device time is correct or not
                int autoDate = 0;
                try {
                    autoDate = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // auto time is set 0 (disabled) / 1 (enabled)
                if (autoDate == 0) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(context);
                    pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    pDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    pDialog.show();
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                        pDialog.dismissWithAnimation();
                        context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        holder.CB_ClosePresent.setChecked(false);
                    });
                }else{
                    Intent intent = new Intent(context, CameraNewRatiDeviActivity.class);
                    intent.putExtra("TeacherAttendance","TeacherAttendance");
                    // "E" marks the evening session, matching the type used by the local lookup
                    // during binding.
                    intent.putExtra("Type","E");
                    intent.putExtra("forwhatt", "TeacherAttendance");
                    intent.putExtra("TeacherIdSelf", traineeDetailsList.get(position).getTraineeID()); // TeacherIdSelf
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();
                }

            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sweetAlertDialog.show();
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), sDialog -> {
                    // Clears the evening box before leaving, so the tick made by the click is not
                    // left behind.
                    holder.CB_ClosePresent.setChecked(false);
                    sweetAlertDialog.dismissWithAnimation();
                    Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                    intent.putExtra("Forwhat", "TeacherFaceCapture");
                    intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                    intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();
                });
            }

        });
// end Close Present CheckBox
        holder.CB_Absent.setOnClickListener(v -> {

            // device time is correct or not
            int autoDate = 0;
            // Absence checks only the automatic time setting. No profile photo is needed to mark
            // someone absent.
            try {
                autoDate = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // auto time is set 0 (disabled) / 1 (enabled)
            if (autoDate == 0) {
                // Unlike the present paths, the box is cleared right away, before the dialog
                // appears. So a wrong-time warning never leaves absent ticked.
                holder.CB_Absent.setChecked(false);
                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                pDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                pDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                pDialog.show();
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                    context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                });
            }else{
                // get All Absent Reason
                absentReasonWork(traineeDetailsList.get(position).getTraineeID(), position,holder);
            }
        });

        // The Intent is built first but thrown away if the row has no photo path, so an empty path
        // makes the tap do nothing.
        holder.view2.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                    ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath);
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list stored by the constructor.
        return traineeDetailsList.size();
    }

    /**
     * Looks up each view once per inflated card, so binding can reach them through fields instead
     * of searching the layout every time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll_faceCapturedDone, ll_AttendanceView, llMorning, llEvening;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_training_startPresnce, tv_training_closePresnce,tv_trainee_DesgName;
        CheckBox CB_Present, CB_ClosePresent, CB_Absent;
        CardView view2,cvAttendence;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main_layout = itemView.findViewById(R.id.ll_main_layout);
            ll_faceCapturedDone = itemView.findViewById(R.id.ll_faceCapturedDone);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_trainee_DesgName = itemView.findViewById(R.id.tv_trainee_DesgName);
            tv_done = itemView.findViewById(R.id.tv_done);
            image = itemView.findViewById(R.id.image);
            tv_training_startPresnce = itemView.findViewById(R.id.tv_training_startPresnce);
            ll_AttendanceView = itemView.findViewById(R.id.ll_AttendanceView);
            tv_training_closePresnce = itemView.findViewById(R.id.tv_training_closePresnce);
            CB_Present = itemView.findViewById(R.id.CB_Present);
            CB_ClosePresent = itemView.findViewById(R.id.CB_ClosePresent);
            CB_Absent = itemView.findViewById(R.id.CB_Absent);
            view2 = itemView.findViewById(R.id.view2);
            llMorning = itemView.findViewById(R.id.llMorning);
            llEvening = itemView.findViewById(R.id.llEvening);
            cvAttendence = itemView.findViewById(R.id.cvAttendence);

        }
    }

    // here is the work to get all Absent Reason and choose one Absent Reason and save in OFFLINE DB and ONLINE server
    private void absentReasonWork(String personID, int position,ViewHolder holder) {
        // Clears the box at the start. The tick only comes back after the server reports success.
        holder.CB_Absent.setChecked(false);
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // Reasons come from the local reason table, not from the server.
        List<tbl_AttendanceAbscentReason> list_ofAbsentReason = dataSources.getList_ofAbsentReason();
        dataSources.close();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = context.getLayoutInflater().inflate((R.layout.layout_for_absent_reason), null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before the findViewById calls because AlertDialog only installs its
        // content view on create or show. Looking up earlier would return null.
        dialog.show();

        Spinner sp_forAbsentReason = dialog.findViewById(R.id.sp_forAbsentReason);
        TextInputEditText et_Description = dialog.findViewById(R.id.et_Description);

        AppCompatButton btn_saveAbsentData = dialog.findViewById(R.id.btn_saveAbsentData);
        AppCompatButton btn_cancelData = dialog.findViewById(R.id.btn_cancelData);

        if (list_ofAbsentReason != null && list_ofAbsentReason.size() > 0) {
            // The map is reused: it is cleared when it has entries, and replaced with a new
            // HashMap when it is null or empty. Keys are reason texts, so if two reasons share a
            // text, the later reason's ID wins.
            if (GlobalData.ABSENTDATA != null && GlobalData.ABSENTDATA.size() > 0) {
                GlobalData.ABSENTDATA.clear();
            } else {
                GlobalData.ABSENTDATA = new HashMap<>();
            }
            // The array is one longer than the list because slot 0 holds the "select" prompt. With
            // 3 reasons it has 4 entries, and entry 2 holds list item 1.
            arrAbsentReason = new String[list_ofAbsentReason.size() + 1];
            arrAbsentReason[0] = context.getResources().getString(R.string.select);
            for (int i = 0; i < list_ofAbsentReason.size(); i++) {
                arrAbsentReason[i + 1] = list_ofAbsentReason.get(i).getAbscentReason_AbscentText();
                GlobalData.ABSENTDATA.put(list_ofAbsentReason.get(i).getAbscentReason_AbscentText(), list_ofAbsentReason.get(i).getAbscentReason_ID());
            }
            ArrayAdapter aa = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAbsentReason);
            sp_forAbsentReason.setAdapter(aa);
        } else {
            // With no reasons, only a toast is shown. The spinner gets no adapter and the dialog
            // stays open.
            Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        btn_saveAbsentData.setOnClickListener(v -> {
            // The prompt is recognised by comparing its text with the "select" string, so a reason
            // with that same text would also be rejected.
            if (sp_forAbsentReason.getSelectedItem() != null && sp_forAbsentReason.getSelectedItem().toString().equalsIgnoreCase(context.getResources().getString(R.string.select))) {
                Toast.makeText(context, context.getResources().getString(R.string.select_absent_reason), Toast.LENGTH_SHORT).show();
                sp_forAbsentReason.requestFocus();

            } else if (et_Description.getText() != null && et_Description.getText().toString().trim().equalsIgnoreCase("")) {
                // Whitespace only counts as empty because the text is trimmed before the check.
                et_Description.setError(context.getResources().getString(R.string.please_fill_reason));
                et_Description.requestFocus();

            } else {
                // currDateTime uses "HH", which counts 0 to 23, as the AddedOn format below does.
                // So a quarter past midnight is "00:15:00" in both.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdd = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
                TimeZone istTimeZone = TimeZone.getTimeZone("Asia/Kolkata");
                sdd.setTimeZone(istTimeZone);
                Date dd = new Date();
                // Uses slashes, while AddedOn below uses dashes. The same moment gives "05/03/yyyy
                // 14:30:00" here and "05-03-yyyy 14:30:00" there.
                String currDateTime = sdd.format(dd);

                // Coordinates are read as strings from the "AppLocation" preferences, and default
                // to "0.0" when none were saved.
                SharedPreferences getshared1 = context.getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                String latitude = getshared1.getString("latitude", "0.0");
                String longitude = getshared1.getString("longitude", "0.0");
                // Get Version number of App
                PackageInfo pInfo = null;
                try {
                    // Reads the installed version name so it can be stored on the attendance row.
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String versionNumberr = pInfo.versionName;
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                TimeZone addedOnTimeZone = TimeZone.getTimeZone("Asia/Kolkata");
                sdf.setTimeZone(addedOnTimeZone);
                Date d = new Date();


                DataSources dataSources1 = new DataSources(context);
                dataSources1.open();
                // The locally stored Trainee record supplies the marker's ID for MarkedBy and the
                // district ID for this row.
                Trainee traineeDetails =
                        dataSources1.getTraineeDetails();

                tbl_Attendance tbl_attendance = new tbl_Attendance();
                // AddedOn uses the dash pattern in India time and is formatted from a separate
                // Date taken just before this.
                tbl_attendance.setAttendance_AddedOn(sdf.format(d));

                // Here NTP Server time Work

                SharedPreferences sharedPreferences = context.getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                // "NA" is the fallback for a missing key, and the checks below treat it the same
                // as null.
                String NtpServerTime = sharedPreferences.getString("NtpServerTime", "NA");
                String LocalTime = sharedPreferences.getString("LocalTime", "NA");

                // here sharedPrefrence Not return Correct Time or Check Null also
                // then Set currentTime in the NTP Server, NITZ, Local and GPS fields
                if (!(NtpServerTime != null && !NtpServerTime.equalsIgnoreCase("NA"))) {
                    // Without a stored network time, both NTPServer and NITZ fall back to the
                    // device time just formatted.
                    tbl_attendance.setNTPServer(currDateTime);
                    tbl_attendance.setNITZ(currDateTime);
                } else {
                    tbl_attendance.setNTPServer(NtpServerTime);
                    tbl_attendance.setNITZ(NtpServerTime);
                }

                // A stored local time is used if present. Otherwise the device time is used.
                if (!(LocalTime != null && !LocalTime.equalsIgnoreCase("NA"))) {
                    tbl_attendance.setLocal(currDateTime);
                } else {
                    tbl_attendance.setLocal(LocalTime);
                }
                if (!(NtpServerTime != null && !NtpServerTime.equalsIgnoreCase("NA"))) {
                    // GPS follows the same fallback as NTPServer, so the two always hold the same
                    // value.
                    tbl_attendance.setGPS(currDateTime);
                } else {
                    tbl_attendance.setGPS(NtpServerTime);
                }

                // end work NTP Server
                //  here set App version number
                tbl_attendance.setAppVersion(versionNumberr);
                // here set the Description converted in Encoded Base64 String
                tbl_attendance.setAttendance_AbscentReason(convertStringIntoEncodedBase64String(et_Description.getText().toString().trim()));
                // here set personID
                tbl_attendance.setAttendance_PersonID(personID);
                // The stored Trainee record is read without a null check, so a record must exist
                // before saving.
                tbl_attendance.setAttendance_MarkedBy(traineeDetails.getTraineeID());
                // here set Attendance Absent A
                tbl_attendance.setAttendance_PresentAbscent("A");
                dataSources1.close();

                // The local ID is the trainee ID followed by the epoch milliseconds as digits. For
                // example, ID "17" at 1234 ms gives "171234".
                String id = String.valueOf(Clock.systemDefaultZone().millis());
                tbl_attendance.setLocalApp_Id(traineeDetailsList.get(position).getTraineeID() + id);
                if (GlobalData.ABSENTDATA != null && GlobalData.ABSENTDATA.size() > 0) {
                    // The reason ID is looked up by the selected text, using the map filled when
                    // the dialog was built.
                    tbl_attendance.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentReason.getSelectedItem().toString()));
                }
                // Block and panchayat are always sent as "0".
                tbl_attendance.setAttendance_BlockID("0");
                tbl_attendance.setAttendance_DistrictID(traineeDetails.getDistrictID());
                tbl_attendance.setAttendance_PanchayatID("0");
                tbl_attendance.setAttendance_Datetime(currDateTime);
                // Local is set last to the date-only currentDate, which overrides the time chosen
                // above. The stored value then matches the dd-MM-yyyy string that binding compares
                // against.
                tbl_attendance.setLocal(currentDate);
                tbl_attendance.setAttendance_Lattitude(latitude);
                tbl_attendance.setAttendance_Longitude(longitude);
                tbl_attendance.setAttendance_Status("1");
                // IsSync "false" marks the row as not yet sent. Only a successful server reply
                // goes on to update local data for this person.
                tbl_attendance.setIsSync("false");

                tbl_attendance.setAttendance_DesignationId(traineeDetailsList.get(position).getDesignation_ID());

                DataSources dataSources2 = new DataSources(context);
                dataSources2.open();
                // A positive row ID means the insert worked. On any other result the dialog stays
                // open and no message is shown.
                long aLong = dataSources2.insertSweeperAttendanceDetails(tbl_attendance);
                dataSources2.close();

                if (aLong > 0) {
                    dialog.dismiss();
                    // If the person ID is set and mobile data is available, the row is posted at
                    // once. Without mobile data, the attendance screen restarts and the row stays
                    // local.
                    if (tbl_attendance.getAttendance_PersonID() != null && !tbl_attendance.getAttendance_PersonID().equalsIgnoreCase("")) {
                        if (AndroidUtils.checkYourMobileDataConnection(context)) {
                            SavingThreadForAbsentReason(tbl_attendance,holder);
                        } else {
                            Intent intent = new Intent(context, TeacherTakeAttendanceRatiDeviActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }
                    } else {
                        // A blank person ID sends the user to the dashboard instead of back to the
                        // list.
                        Intent intent = new Intent(context, DashboardRatideviActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        context.finish();
                    }
                }
            }
        });

        btn_cancelData.setOnClickListener(v -> {
            // Cancel re-enables and clears the absent box, closes the dialog and saves nothing.
            holder.CB_Absent.setEnabled(true);
            holder.CB_Absent.setChecked(false);
            dialog.dismiss();
        });
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps long output and adds a newline at
     * the end. For example, "ab" becomes "YWI=" followed by a newline.
     */
    private String convertStringIntoEncodedBase64String(String stringData) {
        String encoded;
        try {
            encoded = Base64.encodeToString(stringData.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = "";
        }
        return encoded;
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the absent row through
     * Retrofit. The reply arrives on the callback.
     */
    private void SavingThreadForAbsentReason(tbl_Attendance tblAttendance, ViewHolder holder) {
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        //Here URL set from Shared prefrenece
        SharedPreferences sd = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String URL;
        URL = sd.getString("URL", null);
        CallWebApi.url = URL;
        RetrofitInterface apiService = ApiClass.getClient(context).create(RetrofitInterface.class);

        Call<List<tbl_Attendance>> call1 = apiService.doSaveAbsentReasonData(tblAttendance);

        call1.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // A reply counts as received only with status 200 and a body. Each returned row is
                // then handled on its own.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                        List<tbl_Attendance> dt = response.body();
                        for (int i = 0; i < dt.size(); i++) {
                            // A "Success" result, ignoring case, updates the local absent data for
                            // that person ID. It locks absent as ticked and present as disabled,
                            // shows a toast and restarts the attendance screen.
                            if (dt.get(i).getResultString() != null && dt.get(i).getResultString().equalsIgnoreCase("Success")) {
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                dataSources.UpdateTBLTeacherStaffAbsentAttendanceData(dt.get(i).getAttendance_PersonID());
                                dataSources.close();
                                holder.CB_Absent.setChecked(true);
                                holder.CB_Absent.setEnabled(false);
                                holder.CB_Present.setEnabled(false);

                                Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, TeacherTakeAttendanceRatiDeviActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            } else {
                                // Any other result shows the server's result text as a toast, and
                                // the local row stays unsynced.
                                Toast.makeText(context, dt.get(i).getResultString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } else {
                    // A status other than 200, or an empty body, closes the progress dialog and
                    // shows the not-saved message.
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // On a network failure the progress dialog closes and a message is shown. The
                // local row stays as inserted with IsSync "false".
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                t.getMessage();
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

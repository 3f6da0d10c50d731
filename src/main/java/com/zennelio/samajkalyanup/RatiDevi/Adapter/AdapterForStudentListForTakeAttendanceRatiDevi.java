/*
 * Shows one row per trainee for marking daily attendance, with a face photo, name, course, date
 * labels and three checkboxes for morning presence, evening presence and absence. Binding decides
 * for each session whether the box is shown as already present and locked. When getLocal is
 * non-null it asks the local database; otherwise it reads the server's flags, but only when the
 * server date is today. Ticking a presence box checks for a stored profile photo and automatic
 * device time, then hands off to the camera screen with session "M" or "E". Ticking absence opens
 * a reason dialog, saves a local record and, when data is available, posts it through Retrofit.
 * currentDate is computed once and shared by every row.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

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
import com.zennelio.samajkalyanup.RatiDevi.TraineeStudentsTakeAttendanceRatiDeviActivity;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdapterForStudentListForTakeAttendanceRatiDevi extends RecyclerView.Adapter<AdapterForStudentListForTakeAttendanceRatiDevi.Viewholder> {
    /**
     * Typed as the concrete host activity, not a plain Context, because the click handlers call
     * finish(), startActivityForResult() and getLayoutInflater() on it.
     */
    TraineeStudentsTakeAttendanceRatiDeviActivity context;
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    /**
     * Captured once in the constructor. A list left open past midnight keeps comparing rows
     * against the day it was built.
     */
    Date date;
    /**
     * Holds today's day, month and four-digit year joined by hyphens. It is compared with getLocal
     * and getServerDate during binding, so those values must use the same pattern to match.
     */
    String currentDate = "";
    /**
     * Entries for the absence spinner: a "--select--" placeholder at index 0 and "absent" at index
     * 1. The spinner always uses this array, not the reasons read from the database.
     */
    String[] arrAbsentReason = new String[]{"--चुनें--", "अनुपस्थित"};

    public AdapterForStudentListForTakeAttendanceRatiDevi(TraineeStudentsTakeAttendanceRatiDeviActivity context, List<TraineeDetails> traineeDetailsList) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        date = new Date();
        // The date is formatted in the Asia/Kolkata zone, so the day string does not depend on the
        // device's own time zone setting.
        currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
    }

    /**
     * The English locale keeps the output to ASCII digits and English text whatever the device
     * language is. The string equality checks in onBindViewHolder depend on this.
     */
    private String _formatDate(final Date date, final String format, final TimeZone timeZone) {
        final DateFormat simpledateformat = new SimpleDateFormat(format, Locale.ENGLISH);
        simpledateformat.setTimeZone(timeZone);
        return simpledateformat.format(date);
    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reloads the animation into the shared field each time a holder is created, replacing the
        // previous instance.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // Passing parent with false takes layout parameters from the RecyclerView without
        // attaching the row. RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_take_attendance_ratidevi, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        // The serial number is 1-based, so position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");
        // A profile counts as created only when the flag is "1", ignoring case. The null check
        // must come first because equalsIgnoreCase is called on the value.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("")
                && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            // Each branch below sets the image, because recycled holders still show the previous
            // trainee's picture.
            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            // A path containing the server's upload folder is treated as relative to the file
            // server. Picasso loads the combined URL asynchronously.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get().load(CallWebApi.server("https://files.attendance.example/") + traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                // A path containing "data/user" is treated as a file in app storage. It is decoded
                // synchronously during binding with default options, so the full-size image is
                // loaded without sampling.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);
            } else {

                // Any other path, including an empty one, falls back to the placeholder face.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            // Without a created profile the "already captured" banner is hidden and the
            // placeholder is shown.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // The name is shown with a localized label in front, as "<label> : <name>". A missing or
        // empty name shows "N/A" with no label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }
        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            // The course text is written into tv_trainee_mobileNo.
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        if (traineeDetailsList.get(position).getLocal() != null && !traineeDetailsList.get(position).getLocal().equalsIgnoreCase("")) {
           // The label combines getLocal and today's date with a comma. If getLocal is "X", it
           // reads "X,<today>".
           holder.tv_Date.setText(traineeDetailsList.get(position).getLocal()+","+currentDate);

        } else {
            holder.tv_Date.setText("N/A");
        }
        if (traineeDetailsList.get(position).getLocal() != null && !traineeDetailsList.get(position).getLocal().equalsIgnoreCase("")) {
            // The morning date label gets exactly the same text as tv_Date above.
            holder.tv_Datemorning.setText(traineeDetailsList.get(position).getLocal()+","+currentDate);

        } else {
            holder.tv_Datemorning.setText("N/A");
        }

        // Chooses the source of truth. A non-null getLocal means the local database decides
        // presence. A null value means the server's attendance flags decide it, further down.
        if (traineeDetailsList.get(position).getLocal() != null) {
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // The morning check trims currentDate before comparing. The evening check at 181
                // compares it untrimmed.
                if (traineeDetailsList.get(position).getLocal()!=null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate.trim())) {
                    // A database connection is opened and closed once per session per row on every
                    // bind, on the UI thread.
                    DataSources ds = new DataSources(context);
                    ds.open();
                    // Counts saved attendance rows for this trainee, today and session "M". Any
                    // count above zero means the morning is already recorded.
                    long istraineePresentedStartToday = ds.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "M");
                    ds.close();
                    if (istraineePresentedStartToday > 0) {
                        //if attendance has been marked, check it and lock it
                        holder.CB_Present.setChecked(true);
                        // Disabling the box stops a second morning capture for a trainee who is
                        // already recorded.
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        //clear the text and leave the checkbox unchecked and enabled
                        holder.CB_Present.setEnabled(true);
                        holder.CB_Present.setChecked(false);
                        holder.tv_training_startPresnce.setText("");
                    }
                } else {
                    // Every path that does not lock the box must re-enable it, uncheck it and
                    // clear the text. A recycled holder could otherwise keep another trainee's
                    // locked "P".
                    holder.CB_Present.setEnabled(true);
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }
            } else {
                // This resets the row when there is no morning value, even if the database holds a
                // record for today.
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }

            // The evening session follows the same rules as the morning, using session code "E".
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources ds = new DataSources(context);
                    ds.open();
                    // Same count query as the morning, with session code "E".
                    long istraineePresentedEndToday = ds.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    ds.close();
                    if (istraineePresentedEndToday > 0) {
                        //if attendance has been marked, check it and lock it
                        holder.CB_ClosePresent.setChecked(true);
                        holder.CB_ClosePresent.setEnabled(false);
                        holder.tv_training_closePresnce.setText("P");
                        holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        //clear the text and leave the checkbox unchecked and enabled
                        holder.CB_ClosePresent.setEnabled(true);
                        holder.CB_ClosePresent.setChecked(false);
                        holder.tv_training_closePresnce.setText("");
                    }
                } else {
                    // Resets the evening state for a row whose getLocal is not today.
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
            // With no local value, server flags apply only when the server date equals today's
            // string. Otherwise both sessions reset below, so flags from another day never lock a
            // box.
            if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
                if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                    // The server marks presence with "1". Any other non-empty value leaves the box
                    // open.
                    if (traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("1")) {
                        //if attendance has been marked, check it and lock it
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        //clear the text and leave the checkbox unchecked and enabled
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
                    // The server evening flag works the same way: only "1" locks the box.
                    if (traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("1")) {
                        //if attendance has been marked, check it and lock it
                        holder.CB_ClosePresent.setChecked(true);
                        holder.CB_ClosePresent.setEnabled(false);
                        holder.tv_training_closePresnce.setText("P");
                        holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        //clear the text and leave the checkbox unchecked and enabled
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
                //reset ui
                holder.CB_Present.setEnabled(true);
                // Both sessions are cleared because the server data is not for today.
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");

                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }
        }


        // The listener is set again on every bind and captures this bind's position. The tap has
        // already toggled the box, so each rejecting path below unchecks it again.
        holder.CB_Present.setOnClickListener(view -> {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            int autoTime = 0;
            // A null or empty photo list means the trainee has no stored face profile and must
            // capture one before marking attendance.
            List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();
            if (listOf_tbl_profilePhoto != null && listOf_tbl_profilePhoto.size() > 0) {
                // attendance is only allowed when the device uses network-provided time
                try {
                    // If the setting cannot be read, autoTime stays 0 and the device is treated as
                    // using manual time, which blocks the mark.
                    autoTime = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (autoTime == 0) {
                    holder.CB_Present.setChecked(false);
                    // The dialog cannot be closed by an outside tap, so the user must press OK,
                    // which opens the system date settings.
                    SweetAlertDialog simpleWarningAlertDialog = new SweetAlertDialog(context);
                    simpleWarningAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    simpleWarningAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    simpleWarningAlertDialog.show();
                    simpleWarningAlertDialog.setCanceledOnTouchOutside(false);
                    simpleWarningAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            simpleWarningAlertDialog.dismissWithAnimation();
                            // The result for request code 0 is delivered to the host activity's
                            // onActivityResult.
                            context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        }
                    });
                } else {
                    // Hands the morning session to the camera screen. The extras tell it this is
                    // student attendance ("Type" "M") for this trainee and designation.
                    Intent intent = new Intent(context, CameraNewRatiDeviActivity.class);
                    intent.putExtra("StudentAttendance", "StudentAttendance");
                    intent.putExtra("forwhatt", "StudentTakeAttendance");
                    intent.putExtra("Type", "M");
                    intent.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    // Finishing the list means it is not on the back stack under the camera
                    // screen.
                    context.finish();
                }
            } else {
                SweetAlertDialog simpleAlertDialog = new SweetAlertDialog(context);
                simpleAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                // The Hindi message asks the user to create the profile again because a long time
                // has passed since the old one was made.
                simpleAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                simpleAlertDialog.show();
                simpleAlertDialog.setCanceledOnTouchOutside(false);
                simpleAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Unchecks the box before leaving, since this path did not record any
                        // attendance.
                        holder.CB_Present.setChecked(false);
                        simpleAlertDialog.dismissWithAnimation();
                        // Starts face capture for this trainee with "TS_ID" fixed at "0", then
                        // finishes the list.
                        Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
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

        // Same checks as the morning box, but the camera screen receives "Type" "E" for the
        // evening session.
        holder.CB_ClosePresent.setOnClickListener(view -> {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            int autoTime = 0;
            List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();
            if (listOf_tbl_profilePhoto != null && listOf_tbl_profilePhoto.size() > 0) {
                try {
                    autoTime = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (autoTime == 0) {
                    // Undoes the tap's toggle because manual device time blocks the evening mark.
                    holder.CB_ClosePresent.setChecked(false);
                    SweetAlertDialog simpleWarningAlertDialog = new SweetAlertDialog(context);
                    simpleWarningAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    simpleWarningAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    simpleWarningAlertDialog.show();
                    simpleWarningAlertDialog.setCanceledOnTouchOutside(false);
                    simpleWarningAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            simpleWarningAlertDialog.dismissWithAnimation();
                            context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, CameraNewRatiDeviActivity.class);
                    intent.putExtra("StudentAttendance", "StudentAttendance");
                    intent.putExtra("forwhatt", "StudentTakeAttendance");
                    // The session code is the only extra that differs from the morning hand-off.
                    intent.putExtra("Type", "E");
                    intent.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    context.finish();
                }
            } else {
                SweetAlertDialog simpleAlertDialog = new SweetAlertDialog(context);
                simpleAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                simpleAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                simpleAlertDialog.show();
                simpleAlertDialog.setCanceledOnTouchOutside(false);
                simpleAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Unchecks the evening box before moving to face capture.
                        holder.CB_ClosePresent.setChecked(false);
                        simpleAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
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

        // Tapping the photo card opens a zoom screen. An empty or missing path does nothing.
        holder.view2.setOnClickListener(view -> {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                    ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.attendance.example/") + photoPath);
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            context.startActivity(intent);

        });

        // The absence box checks only the device time setting. It does not need a stored profile
        // photo.
        holder.CB_Absent.setOnClickListener(view -> {
            int autoTime = 0;
            try {
                autoTime = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // Manual time blocks the absence dialog and offers the date settings screen.
            if (autoTime == 0) {
                holder.CB_Absent.setChecked(false);
                SweetAlertDialog simpleWarningAlertDialog = new SweetAlertDialog(context);
                simpleWarningAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                simpleWarningAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                simpleWarningAlertDialog.show();
                simpleWarningAlertDialog.setCanceledOnTouchOutside(false);
                simpleWarningAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        simpleWarningAlertDialog.dismissWithAnimation();
                        context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    }
                });
            } else {
                absentReasonWork(position, holder);
            }

        });
    }

    /**
     * The absence box is unchecked first and is checked again only after the server reports
     * success in SavingThreadForAbsentReason.
     */
    private void absentReasonWork(int position, Viewholder holder) {
        holder.CB_Absent.setChecked(false);
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // The database reason list only decides whether the spinner gets an adapter. Its entries
        // are never shown.
        List<tbl_AttendanceAbscentReason> list_ofabsentReason = dataSources.getList_ofAbsentReason();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout is inflated without a parent. Its views are looked up only after show(),
        // because the dialog installs its content then.
        builder.setView(context.getLayoutInflater().inflate(R.layout.layout_for_absent_reason, null));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Spinner sp_forAbsentReason = (Spinner) alertDialog.findViewById(R.id.sp_forAbsentReason);
        TextInputEditText et_Description = (TextInputEditText) alertDialog.findViewById(R.id.et_Description);
        AppCompatButton btn_saveAbsentData = (AppCompatButton) alertDialog.findViewById(R.id.btn_saveAbsentData);
        AppCompatButton btn_cancelData = (AppCompatButton) alertDialog.findViewById(R.id.btn_cancelData);

        if (list_ofabsentReason != null && list_ofabsentReason.size() > 0) {
            // When no reasons are stored, only a toast appears. The spinner has no adapter and
            // getSelectedItem() returns null, so the check at 446 passes.
            sp_forAbsentReason.setAdapter(new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAbsentReason));
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
        btn_saveAbsentData.setOnClickListener(view12 -> {
            // Saving is refused while the selected item equals the localized "select" string.
            if (sp_forAbsentReason.getSelectedItem() != null && sp_forAbsentReason.getSelectedItem().toString().equalsIgnoreCase(context.getResources().getString(R.string.select))) {
                Toast.makeText(context, context.getResources().getString(R.string.select_absent_reason), Toast.LENGTH_SHORT).show();
                sp_forAbsentReason.requestFocus();
            } else if (et_Description.getText() != null && et_Description.getText().toString().trim().equalsIgnoreCase("")) {
                et_Description.setError(context.getResources().getString(R.string.please_fill_reason));
                et_Description.requestFocus();
            } else {
                // "HH" prints hours 0-23, as sdfCurrent below does. The two strings use
                // different date separators, "/" versus "-".
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                // This time uses "/" separators and serves as the fallback for the true-time
                // fields and as Attendance_Datetime.
                String currentTime = sdf.format(new Date());

                SharedPreferences sharedPreferences = context.getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                // Coordinates come from values saved elsewhere in "AppLocation". They default to
                // "0.0" when nothing has been stored.
                String latitude = sharedPreferences.getString("latitude", "0.0");
                String longitude = sharedPreferences.getString("longitude", "0.0");
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String AppVersonName = packageInfo.versionName;
                SimpleDateFormat sdfCurrent = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                sdfCurrent.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                // This time uses "-" separators and is stored only as Attendance_AddedOn.
                String strCurrentTime = sdfCurrent.format(new Date());

                DataSources ds = new DataSources(context);
                ds.open();
                // The trainee returned here supplies MarkedBy and DistrictID for the record.
                Trainee t1 = ds.getTraineeDetails();
                tbl_Attendance objSavePilgramAttendance = new tbl_Attendance();
                objSavePilgramAttendance.setAttendance_AddedOn(strCurrentTime);
                SharedPreferences sharedPreferences1 = context.getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                // "NtpServerTime" fills the NTPServer, NITZ and GPS fields, and "LocalTime" fills
                // Local. A missing key reads as "NA", and then the device's "/"-formatted time is
                // used instead.
                String dateTimeDeviatedInMillis = sharedPreferences1.getString("NtpServerTime", "NA");
                String deviatedInMillisDateTimeInMillis = sharedPreferences1.getString("LocalTime", "NA");

                if (dateTimeDeviatedInMillis != null && !dateTimeDeviatedInMillis.equalsIgnoreCase("NA")) {
                    objSavePilgramAttendance.setNTPServer(dateTimeDeviatedInMillis);
                    objSavePilgramAttendance.setNITZ(dateTimeDeviatedInMillis);
                } else {
                    objSavePilgramAttendance.setNTPServer(currentTime);
                    objSavePilgramAttendance.setNITZ(currentTime);
                }
                if (deviatedInMillisDateTimeInMillis != null && !deviatedInMillisDateTimeInMillis.equalsIgnoreCase("NA")) {
                    objSavePilgramAttendance.setLocal(deviatedInMillisDateTimeInMillis);
                } else {
                    objSavePilgramAttendance.setLocal(currentTime);
                }
                if (dateTimeDeviatedInMillis != null && !dateTimeDeviatedInMillis.equalsIgnoreCase("NA")) {
                    objSavePilgramAttendance.setGPS(dateTimeDeviatedInMillis);
                } else {
                    objSavePilgramAttendance.setGPS(currentTime);
                }
                objSavePilgramAttendance.setAppVersion(AppVersonName);
                // The reason text is stored Base64-encoded, not as plain text.
                String encodedString = convertStringIntoEncodedBase64String(et_Description.getText().toString().trim());
                objSavePilgramAttendance.setAttendance_AbscentReason(encodedString);
                objSavePilgramAttendance.setAttendance_PersonID(traineeDetailsList.get(position).getTraineeID());
                objSavePilgramAttendance.setAttendance_MarkedBy(t1.getTraineeID());
                // An absence is always recorded with type "M" and status "A", whichever session
                // the row is in.
                objSavePilgramAttendance.setAttendance_AttendanceType("M");
                objSavePilgramAttendance.setAttendance_PresentAbscent("A");
                ds.close();

                long millis = Clock.systemDefaultZone().millis();
                String LID = String.valueOf(millis);
                // The local ID is the trainee ID followed by the epoch milliseconds. Trainee "42"
                // at millis 123456 gives "42123456".
                objSavePilgramAttendance.setLocalApp_Id(traineeDetailsList.get(position).getTraineeID() + LID);

                // The reason ID is fixed at "1" whatever the spinner shows.
                objSavePilgramAttendance.setAttendance_AbscentReasonID("1");
                if (GlobalData.ABSENTDATA != null) {
                    GlobalData.ABSENTDATA.size();
                }
                // Block and panchayat are fixed at "0". IsSync "false" marks the record as not yet
                // sent.
                objSavePilgramAttendance.setAttendance_BlockID("0");
                objSavePilgramAttendance.setAttendance_DistrictID(t1.getDistrictID());
                objSavePilgramAttendance.setAttendance_PanchayatID("0");
                objSavePilgramAttendance.setAttendance_Datetime(currentTime);
                objSavePilgramAttendance.setAttendance_Lattitude(latitude);
                objSavePilgramAttendance.setAttendance_Longitude(longitude);
                objSavePilgramAttendance.setAttendance_Status("1");
                objSavePilgramAttendance.setIsSync("false");
                objSavePilgramAttendance.setAttendance_DesignationId(traineeDetailsList.get(position).getDesignation_ID());

                DataSources dataSources1 = new DataSources(context);
                dataSources1.open();
                // A positive row ID means the insert succeeded. On failure the dialog stays open
                // and nothing else happens.
                long result = dataSources1.insertSweeperAttendanceDetails(objSavePilgramAttendance);
                if (result > 0) {
                    alertDialog.dismiss();
                    // The record returned here, not the object built above, is sent to the server.
                    tbl_Attendance objSavePilgramAttendance1 = dataSources1.getObjOfSweeperAttendanceDetails();
                    if (objSavePilgramAttendance1.getAttendance_PersonID() != null && !objSavePilgramAttendance1.getAttendance_PersonID().equalsIgnoreCase("")) {
                        // With a data connection the record is posted now. Offline, the host
                        // activity is restarted with CLEAR_TOP and the record stays unsynced.
                        if (AndroidUtils.checkYourMobileDataConnection(context)) {
                            SavingThreadForAbsentReason(objSavePilgramAttendance1, holder);
                        } else {
                            Intent intent = new Intent(context, TraineeStudentsTakeAttendanceRatiDeviActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }
                    } else {
                        // A returned record without a person ID sends the user to the dashboard
                        // instead.
                        Intent intent = new Intent(context, DashboardRatideviActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        context.finish();
                    }
                }
                // This connection is closed after any activity switch has been requested.
                dataSources1.close();
            }
        });

        btn_cancelData.setOnClickListener(view1 -> {
            // Cancel leaves the box unchecked and enabled and closes the dialog without saving.
            holder.CB_Absent.setEnabled(true);
            holder.CB_Absent.setChecked(false);
            alertDialog.dismiss();
        });
        // The connection used to read the reasons is closed once the dialog is set up. The save
        // handler opens its own connections.
        dataSources.close();
    }

    /**
     * Returns "" if UTF-8 is reported as unsupported. Base64.DEFAULT wraps lines at 76 characters
     * and ends with a newline, so "ab" encodes as "YWI=\n".
     */
    private String convertStringIntoEncodedBase64String(String cmntext) {
        String encodedString = "";
        try {
            byte[] data = cmntext.getBytes("UTF-8");
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * Despite the name, no thread is created. Retrofit's enqueue runs the request in the
     * background and calls back on the main thread. The progress dialog cannot be cancelled, so
     * only the callbacks close it.
     */
    private void SavingThreadForAbsentReason(tbl_Attendance objSavePilgramAttendance1, Viewholder holder) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(context.getResources().getString(R.string.please_wait));
        pDialog.show();
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        // Stores the saved base URL in the static CallWebApi.url before the client is built. It is
        // null when no URL has been saved.
        CallWebApi.url = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        SharedPreferences pref = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceId = pref.getString("DeviceID", "0");
        String AccessToken = pref.getString("AccessToken", "");
        Retrofit apiClient = ApiClass.getClient(context);
        RetrofitInterface retrofitInterface = apiClient.create(RetrofitInterface.class);
        // Posts the single attendance record. The server answers with a list of result records.
        Call<List<tbl_Attendance>> call = retrofitInterface.doSaveAbsentReasonData(objSavePilgramAttendance1);
        List<tbl_Attendance> finalSaveAbsentReasons = new ArrayList<>();
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only HTTP 200 with a body counts as a reply. Any other response closes the
                // dialog and shows the not-saved message.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                    finalSaveAbsentReasons.addAll(response.body());
                    for (int i = 0; i < finalSaveAbsentReasons.size(); i++) {
                        // A "Success" result locks the absence and morning presence boxes on this
                        // row.
                        if (finalSaveAbsentReasons.get(i).getResultString() != null && finalSaveAbsentReasons.get(i).getResultString().equalsIgnoreCase("Success")) {
                            holder.CB_Absent.setChecked(true);
                            holder.CB_Absent.setEnabled(false);
                            holder.CB_Present.setEnabled(false);
                            DataSources dataSources1 = new DataSources(context);
                            dataSources1.open();
                            if (finalSaveAbsentReasons.get(i).getCommonId() != null) {
                                // Marks the local attendance record identified by CommonId, then
                                // updates the trainee's absence data by person ID. The list is
                                // restarted only if the first update changed a row.
                                long update_tbl_AttendanceDetails = dataSources1.update_tbl_AttendanceDetails(finalSaveAbsentReasons.get(i).getCommonId());
                                dataSources1.UpdateTBLStudentAbsentAttendanceData(finalSaveAbsentReasons.get(i).getAttendance_PersonID());
                                if (update_tbl_AttendanceDetails > 0) {
                                    Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                                    // Restarting the host activity rebuilds the list, so binding
                                    // picks up the new local state.
                                    Intent intent = new Intent(context, TraineeStudentsTakeAttendanceRatiDeviActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                    context.finish();
                                    Toast.makeText(context, context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A success result without a CommonId leaves the local record
                                // unchanged and shows the not-saved message.
                                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                            }
                            dataSources1.close();
                        } else {
                            // Any other result shows the server's own result text as the toast.
                            Toast.makeText(context, finalSaveAbsentReasons.get(i).getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {

                // A network failure closes the progress dialog and shows the not-saved message.
                // The local record stays unsynced.
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
                t.getMessage();
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per trainee. The list is used as given and never copied or changed here.
        return traineeDetailsList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does not search the layout
     * again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll_faceCapturedDone;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_training_startPresnce, tv_training_closePresnce;
        LinearLayout ll_AttendanceView;
        CheckBox CB_Present, CB_ClosePresent, CB_Absent;
        CardView view2;
        TextView tv_Date, tv_Datemorning;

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

            // The two date labels filled during binding with getLocal and today's date.
            tv_Date= itemView.findViewById(R.id.tv_Date);
            tv_Datemorning= itemView.findViewById(R.id.tv_Datemorning);
        }
    }

}

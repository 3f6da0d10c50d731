/*
 * Shows one attendance row per trainee in a RecyclerView and lets the operator start morning or
 * evening face-based attendance, or record an absence with a written reason. Binding reads each
 * TraineeDetails item to show the photo, name, course and date. It then decides whether each
 * session box is locked as present, using the local database when Local is set and otherwise the
 * item's own flags compared with its server date. Presence clicks require a stored profile photo
 * and automatic network time, then hand over to a camera or face-capture activity and finish the
 * host activity. Absence clicks open a reason dialog that inserts a tbl_Attendance row locally
 * and, when AndroidUtils reports a data connection, posts it with Retrofit and updates the local
 * rows on a Success reply.
 */
package com.zennelio.samajkalyanup.Adapter;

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
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.Interface.GlobalData;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsTakeAttendanceActivity;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row positions index straight into traineeDetailsList, both during binding and later inside the
 * click listeners set up for that row, so the list and the rows shown must stay in step.
 */
public class AdapterForStudentListForTakeAttendance extends RecyclerView.Adapter<AdapterForStudentListForTakeAttendance.Viewholder> {
    /**
     * Typed as the concrete activity rather than Context because the handlers call finish(),
     * startActivityForResult() and getLayoutInflater() on it.
     */
    TraineeStudentsTakeAttendanceActivity context;
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    Date date;
    /**
     * Today's date in India Standard Time as dd-MM-yyyy, fixed once when the adapter is built and
     * not refreshed afterwards. Binding compares each item's Local and ServerDate strings against
     * it, so those must use the same dashed pattern to match.
     */
    String currentDate = "";
    /**
     * Fixed spinner entries for the absence dialog: a prompt entry followed by the single reason
     * offered. The reason list read from the database only decides whether this adapter is
     * attached.
     */
    String[] arrAbsentReason = {"--चुनें--", "अनुपस्थित"};

    /**
     * Keeps the host activity and the caller's list by reference, so later changes to that list
     * are seen on the next bind or click.
     */
    public AdapterForStudentListForTakeAttendance(TraineeStudentsTakeAttendanceActivity context, List<TraineeDetails> traineeDetailsList) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        date = new Date();
        currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
    }


    /**
     * Builds a fresh SimpleDateFormat on each call, in English locale so digits stay ASCII, and in
     * the given zone rather than the device zone. With the constructor's pattern, the result is a
     * two-digit day, a dash, a two-digit month, a dash and a four-digit year.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format, Locale.ENGLISH);
        simpledateformat.setTimeZone(timeZone);
        String formatedDate = simpledateformat.format(date);
        return formatedDate;
    }

    /**
     * Inflates the trainee row without attaching it to the parent, because RecyclerView attaches
     * it itself. The view lookups happen once, in the Viewholder constructor.
     */
    @NonNull
    @Override
    public AdapterForStudentListForTakeAttendance.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_trainee_take_attendance, parent, false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    /**
     * Rows are recycled, so every branch below sets the checked state, the enabled state and the P
     * label of both session boxes explicitly; dropping one would carry a previous trainee's state
     * into this row. The listeners close over the bind-time position and holder, so each click
     * acts on the item that was at that index when the row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterForStudentListForTakeAttendance.Viewholder holder, @SuppressLint("RecyclerView") int position) {
        // Serial numbers are one-based: position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");
        // The face badge and a stored photo appear only when IsProfileCreated equals "1", ignoring
        // case. Any other value, an empty one or null hides the badge and shows the default face
        // icon.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));
            // Paths containing Files/Veerangana/ are server-relative and load through Picasso
            // after the server prefix. Paths under data/user are device files decoded on the UI
            // thread, and anything else falls back to the default icon. The server check runs
            // first, so a path matching both patterns is treated as remote.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                String updatedPath = CallWebApi.server("https://files.example/") + traineeDetailsList.get(position).getProfile_FilePath();
                Picasso.get().load(updatedPath).into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null when the file is missing or cannot be decoded, and
                // setImageBitmap(null) then leaves the image empty rather than showing the default
                // icon.
                Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));

        }
        // Missing values show plain "N/A", without the trainee-name label prefix that a real name
        // gets.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }
        if (traineeDetailsList.get(position).getCourse() != null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }
        if (traineeDetailsList.get(position).getLocal() != null && !traineeDetailsList.get(position).getLocal().equalsIgnoreCase("")) {
            // The label is the item's Local value, a comma, then the adapter's fixed date, with no
            // space between them.
            holder.tv_Date.setText(traineeDetailsList.get(position).getLocal() + "," + currentDate);
        } else {
            holder.tv_Date.setText("N/A");
        }
        // tv_Datemorning gets the same text as tv_Date; both depend only on Local, not on either
        // session's state.
        if (traineeDetailsList.get(position).getLocal() != null && !traineeDetailsList.get(position).getLocal().equalsIgnoreCase("")) {
            holder.tv_Datemorning.setText(traineeDetailsList.get(position).getLocal() + "," + currentDate);
        } else {
            holder.tv_Datemorning.setText("N/A");
        }
        // A non-null Local selects the database path. A session box is locked as present only when
        // the item has a non-empty flag for that session, Local equals today's date, and the local
        // table holds a matching record for this trainee and session code M or E.
        if (traineeDetailsList.get(position).getLocal() != null) {
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate.trim())) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    // A positive count means a record exists for today. Zero or less leaves the
                    // box open for marking.
                    long result = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "M");
                    dataSources.close();
                    if (result > 0) {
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
                    // Local is set but is not today, so the database is not consulted and the box
                    // is left open.
                    holder.CB_Present.setEnabled(true);
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }
            } else {
                // With no morning flag the box stays open even if a database record exists,
                // because the lookup above is skipped.
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }
            // The evening session repeats the morning logic with session code E and the
            // close-session checkbox and label.
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long result = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    dataSources.close();
                    if (result > 0) {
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


        } else {
            // A null ServerDate counts as another day.
            if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
                //signin
                if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                    // Here the item's own flag decides: only the value "1" locks the box, and any
                    // other non-empty value leaves it open.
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
                // Evening flags follow the same rule for the close-session box.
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
                // When ServerDate is not today both sessions are reset, so flags from another day
                // do not lock today's boxes.
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");

                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }

        }
        // Morning presence requires at least one stored profile photo for this trainee before the
        // camera flow can start. Without one, the user is sent to capture a new face profile
        // instead.
        holder.CB_Present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                // The lookup runs on the UI thread with a short-lived connection opened and closed
                // around the single query.
                List<tbl_ProfilePhoto> listOfProfiles = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
                dataSources.close();
                if (listOfProfiles != null && listOfProfiles.size() > 0) {
                    int isAutoTimeEnabled = 0;
                    try {
                        // AUTO_TIME is 1 when the device takes its time from the network. If the
                        // setting cannot be read, the default of 0 stands and the click is handled
                        // as if automatic time were off.
                        isAutoTimeEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The box is unchecked again so nothing looks marked. The dialog cannot be
                    // closed by touching outside it, and its OK button opens the system date and
                    // time settings with request code 0.
                    if (isAutoTimeEnabled == 0) {
                        holder.CB_Present.setChecked(false);
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);

                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                context.startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);

                            }
                        });
                    } else {
                        // The extras tell the camera activity that this is student attendance for
                        // session M, and for which trainee and designation.
                        Intent present_work = new Intent(context, CameraNewActivity.class);
                        present_work.putExtra("StudentAttendance", "StudentAttendance");
                        present_work.putExtra("forwhatt", "StudentTakeAttendance");
                        present_work.putExtra("Type", "M");
                        present_work.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                        present_work.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(present_work);
                        // finish() right after the launch removes this list screen from the back
                        // stack.
                        context.finish();
                    }

                } else {
                    // With no stored profile photo, a warning asks the user to create the profile
                    // again. The box stays checked until OK, which unchecks it and opens face
                    // capture.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);

                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            holder.CB_Present.setChecked(false);
                            sweetAlertDialog.dismissWithAnimation();
                            Intent facecapture = new Intent(context, CaptureActivity.class);
                            facecapture.putExtra("Forwhat", "StudentFaceCapture");
                            // The name and IDs come from the bind-time item, TS_ID is passed as
                            // "0", and the host activity is finished after the launch.
                            facecapture.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                            facecapture.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                            facecapture.putExtra("TS_ID", "0");
                            facecapture.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            context.startActivity(facecapture);
                            context.finish();
                        }
                    });

                }
            }
        });
        // Evening presence mirrors the morning handler, differing only in the checkbox it resets
        // and the session code sent to the camera activity.
        holder.CB_ClosePresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                List<tbl_ProfilePhoto> listOfProfiles = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
                dataSources.close();
                if (listOfProfiles != null && listOfProfiles.size() > 0) {
                    int isAutoTimeEnabled = 0;
                    try {
                        isAutoTimeEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (isAutoTimeEnabled == 0) {
                        holder.CB_ClosePresent.setChecked(false);
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);

                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                context.startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);

                            }
                        });
                    } else {
                        // Only the Type extra differs from the morning launch: E instead of M.
                        Intent present_work = new Intent(context, CameraNewActivity.class);
                        present_work.putExtra("StudentAttendance", "StudentAttendance");
                        present_work.putExtra("forwhatt", "StudentTakeAttendance");
                        present_work.putExtra("Type", "E");
                        present_work.putExtra("StudentIdSelf", traineeDetailsList.get(position).getTraineeID());
                        present_work.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                        context.startActivity(present_work);
                        context.finish();
                    }

                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);

                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            holder.CB_ClosePresent.setChecked(false);
                            sweetAlertDialog.dismissWithAnimation();

                            Intent facecapture = new Intent(context, CaptureActivity.class);
                            facecapture.putExtra("Forwhat", "StudentFaceCapture");
                            facecapture.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                            facecapture.putExtra("StudentId", traineeDetailsList.get(position).getTraineeID());
                            facecapture.putExtra("TS_ID", "0");
                            facecapture.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            context.startActivity(facecapture);
                            context.finish();

                        }
                    });
                }
            }
        });
        // Tapping the photo card opens a zoom view titled with the trainee's name; rows with no
        // profile path ignore the tap.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String profilePath = traineeDetailsList.get(position).getProfile_FilePath();
                if (profilePath == null || profilePath.equalsIgnoreCase("")) {
                    return;
                }
                Intent i = new Intent(context, ImageZoomActivity.class);
                i.putExtra("ImageUrl", !profilePath.contains("Files/Veerangana/") && profilePath.contains("data/user") ? Uri.fromFile(new File(profilePath)).toString() : CallWebApi.server("https://files.example/") + profilePath);
                i.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
                context.startActivity(i);
            }
        });
        // Absence needs automatic network time like presence does, but no stored profile photo.
        // When the time check passes, it opens the reason dialog.
        holder.CB_Absent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isAutoTimeEnabled = 0;
                try {
                    isAutoTimeEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                if (isAutoTimeEnabled == 0) {
                    holder.CB_Absent.setChecked(false);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);

                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            context.startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        }
                    });
                } else {
                    // absentReasonWork unchecks the box straight away. The box is checked and
                    // disabled again only after the server reports Success.
                    absentReasonWork(position, holder);
                }
            }
        });
    }

    /**
     * Shows the reason dialog for one trainee. The connection opened here serves only the reason
     * lookup and is closed at the end of this method, before any button can be pressed, so the
     * save handler opens connections of its own.
     */
    private void absentReasonWork(int position, Viewholder holder) {
        holder.CB_Absent.setChecked(false);
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // The returned list is used only as an emptiness check; its contents are not shown.
        List<tbl_AttendanceAbscentReason> listOfAbsentReason = dataSources.getList_ofAbsentReason();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        int layout = R.layout.layout_for_absent_reason;
        // Inflated with a null parent because the dialog supplies its own container.
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);

        // The four views are looked up on the dialog after show(), once its content view has been
        // installed; each id must exist in the inflated layout for the calls below to work.
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Spinner sp_forAbsentReason = alertDialog.findViewById(R.id.sp_forAbsentReason);
        TextInputEditText et_Description = alertDialog.findViewById(R.id.et_Description);
        AppCompatButton btn_saveAbsentData = alertDialog.findViewById(R.id.btn_saveAbsentData);
        AppCompatButton btn_cancelData = alertDialog.findViewById(R.id.btn_cancelData);

        // With no reasons in the database the spinner gets no adapter and a not-found toast is
        // shown, but the dialog stays open.
        if (listOfAbsentReason != null && listOfAbsentReason.size() > 0) {
            sp_forAbsentReason.setAdapter(new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAbsentReason));
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        btn_saveAbsentData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first check blocks saving while the spinner's selected text equals the
                // select string resource. The second requires a description that is not blank
                // after trimming, so whitespace alone is refused.
                if (sp_forAbsentReason.getSelectedItem() != null && sp_forAbsentReason.getSelectedItem().toString().equalsIgnoreCase(context.getResources().getString(R.string.select))) {
                    Toast.makeText(context, context.getResources().getString(R.string.select_absent_reason), Toast.LENGTH_SHORT).show();
                    sp_forAbsentReason.requestFocus();
                } else if (et_Description.getText() != null && et_Description.getText().toString().trim().equalsIgnoreCase("")) {
                    et_Description.setError(context.getResources().getString(R.string.please_fill_reason));
                    et_Description.requestFocus();
                } else {
                    // "HH" gives hours 0–23, so midnight prints as 00. This slash-separated value
                    // is used for Attendance_Datetime and as the fallback for the NTP, NITZ, GPS
                    // and Local fields.
                    SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
                    dateformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String currentdate = dateformat.format(new Date());
                    // Coordinates come from the AppLocation preferences; if none were ever stored,
                    // both default to the string "0.0".
                    SharedPreferences sharedpreferences = context.getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                    String lat = sharedpreferences.getString("latitude", "0.0");
                    String longi = sharedpreferences.getString("longitude", "0.0");
                    PackageInfo pinfo = null;
                    try {
                        pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String AppVersionname = pinfo.versionName;
                    // The same instant formatted with dashes goes into Attendance_AddedOn. For
                    // example, a time of 21:05:07 appears in both strings, and only the date
                    // separators differ.
                    SimpleDateFormat dateformat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                    dateformat2.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String currentdate2 = dateformat2.format(new Date());

                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    // The marking user is read from the local trainee table. Its ID becomes
                    // MarkedBy, and its district becomes the attendance district.
                    Trainee markedByObj = dataSources.getTraineeDetails();
                    tbl_Attendance attendanceObj = new tbl_Attendance();
                    attendanceObj.setAttendance_AddedOn(currentdate2);
                    // TrueTime preferences hold the last network and local times, with the string
                    // "NA" meaning unset. One network time value is reused for the NTPServer, NITZ
                    // and GPS fields alike.
                    SharedPreferences preferences_ForLocalAppDateTime = context.getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                    String NTPServer_DateTime = preferences_ForLocalAppDateTime.getString("NtpServerTime", "NA");
                    String LocalDevice_DateTime = preferences_ForLocalAppDateTime.getString("LocalTime", "NA");
                    if (NTPServer_DateTime != null && !NTPServer_DateTime.equalsIgnoreCase("NA")) {
                        attendanceObj.setNTPServer(NTPServer_DateTime);
                        attendanceObj.setNITZ(NTPServer_DateTime);
                    } else {
                        attendanceObj.setNTPServer(currentdate);
                        attendanceObj.setNITZ(currentdate);
                    }
                    if (LocalDevice_DateTime != null && !LocalDevice_DateTime.equalsIgnoreCase("NA")) {
                        attendanceObj.setLocal(LocalDevice_DateTime);
                    } else {
                        attendanceObj.setLocal(currentdate);
                    }
                    if (NTPServer_DateTime != null && !NTPServer_DateTime.equalsIgnoreCase("NA")) {
                        attendanceObj.setGPS(NTPServer_DateTime);
                    } else {
                        attendanceObj.setGPS(currentdate);
                    }
                    attendanceObj.setAppVersion(AppVersionname);


                    // The reason text is stored as UTF-8 Base64. The spinner choice itself is not
                    // stored; only the fixed reason ID "1" set below is.
                    attendanceObj.setAttendance_AbscentReason(convertStringIntoEncodedBase64String(et_Description.getText().toString().trim()));
                    attendanceObj.setAttendance_PersonID(traineeDetailsList.get(position).getTraineeID());
                    attendanceObj.setAttendance_MarkedBy(markedByObj.getTraineeID());
                    // Absences are recorded under session code M with status A, whatever the time
                    // of day.
                    attendanceObj.setAttendance_AttendanceType("M");
                    attendanceObj.setAttendance_PresentAbscent("A");
                    // The marker lookup connection is closed before the insert, which uses a
                    // separate connection.
                    dataSources.close();
                    // LocalApp_Id is the trainee ID followed directly by the current epoch
                    // milliseconds, with no separator. For example, trainee 42 at 123456 ms gives
                    // "42123456".
                    long unixTime = Clock.systemDefaultZone().millis();
                    String LocalAppId = unixTime + "";
                    LocalAppId = traineeDetailsList.get(position).getTraineeID() + "" + LocalAppId;
                    attendanceObj.setLocalApp_Id(LocalAppId);
                    attendanceObj.setAttendance_AbscentReasonID("1");
                    if (GlobalData.ABSENTDATA != null) {
                        GlobalData.ABSENTDATA.size();
                    }
                    // Block and panchayat are fixed at "0". Status "1" and IsSync "false" describe
                    // a new row that has not yet been confirmed by the server.
                    attendanceObj.setAttendance_BlockID("0");
                    attendanceObj.setAttendance_DistrictID(markedByObj.getDistrictID());
                    attendanceObj.setAttendance_PanchayatID("0");
                    attendanceObj.setAttendance_Datetime(currentdate);
                    attendanceObj.setAttendance_Lattitude(lat);
                    attendanceObj.setAttendance_Longitude(longi);
                    attendanceObj.setAttendance_Status("1");
                    attendanceObj.setIsSync("false");
                    // DesignationId comes from the row's trainee, while DistrictID above comes
                    // from the marking user.
                    attendanceObj.setAttendance_DesignationId(traineeDetailsList.get(position).getDesignation_ID());
                    DataSources dataSources1 = new DataSources(context);
                    dataSources1.open();
                    // A non-positive insert result leaves the dialog open so the user can try
                    // again; the connection is closed either way.
                    long insert = dataSources1.insertSweeperAttendanceDetails(attendanceObj);
                    if (insert > 0) {
                        alertDialog.dismiss();
                        // The row is read back from the table instead of reusing attendanceObj,
                        // and its PersonID decides the next step: a present value means upload or
                        // reload, and an empty one means return to the dashboard.
                        tbl_Attendance savedObj = dataSources1.getObjOfSweeperAttendanceDetails();

                        if (savedObj.getAttendance_PersonID() != null && !savedObj.getAttendance_PersonID().equalsIgnoreCase("")) {
                            // Without a data connection the row keeps IsSync "false", and the
                            // attendance screen is launched again with CLEAR_TOP while this one
                            // finishes.
                            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                                SavingThreadForAbsentReason(savedObj, holder);
                            } else {
                                Intent intent = new Intent(context, TraineeStudentsTakeAttendanceActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            }

                        } else {
                            // An empty PersonID in the read-back row sends the user to the
                            // dashboard instead, closing this screen.
                            Intent intent = new Intent(context, DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }

                    }
                    dataSources1.close();
                }
            }
        });
        // Cancel leaves the database untouched and only resets the absent box.
        btn_cancelData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.CB_Absent.setEnabled(true);
                holder.CB_Absent.setChecked(false);
                alertDialog.dismiss();
            }
        });

        dataSources.close();
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps long output and ends it with a line
     * break. For example, "ab" becomes "YWI=" followed by a newline.
     */
    private String convertStringIntoEncodedBase64String(String EduRemarksStr) {
        String EduRemstringFinal = "";
        byte[] data = new byte[0];
        try {
            data = EduRemarksStr.getBytes("UTF-8");
            EduRemstringFinal = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return EduRemstringFinal;

    }

    /**
     * Uploads one saved absence with Retrofit and, on a Success reply, updates the local rows and
     * reloads the screen. The progress dialog cannot be cancelled by the user, so it stays up
     * until a callback dismisses it.
     */
    private void SavingThreadForAbsentReason(tbl_Attendance savedObj, AdapterForStudentListForTakeAttendance.Viewholder holder) {
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences preferencesForApiURL = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // The base URL is copied from the ApiURL preferences into the static CallWebApi.url before
        // the Retrofit client is created. A missing entry stores null.
        CallWebApi.url = preferencesForApiURL.getString("URL", null);
        SharedPreferences preferencesforToken = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        preferencesforToken.getString("DeviceID", "0");
        preferencesforToken.getString("AccessToken", "");

        RetrofitInterface apiServiceWH = ApiClass.getClient(context).create(RetrofitInterface.class);
        // enqueue runs the request off the UI thread. On Android, Retrofit delivers the callbacks
        // on the main thread, so they can touch views and show toasts directly.
        apiServiceWH.doSaveAbsentReasonData(savedObj).enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only HTTP 200 with a body is processed; any other code, or a null body, shows
                // the not-saved toast. An empty list only dismisses the progress dialog.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    List<tbl_Attendance> object = response.body();
                    for (int i = 0; i < object.size(); i++) {
                        // Each result item is handled on its own. Success locks the absent and
                        // morning boxes, then uses CommonId to update the attendance row and
                        // PersonID to update the student's absence data locally.
                        if (object.get(i).getResultString() != null && object.get(i).getResultString().equalsIgnoreCase("Success")) {
                            holder.CB_Absent.setChecked(true);
                            holder.CB_Absent.setEnabled(false);
                            holder.CB_Present.setEnabled(false);
                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            if (object.get(i).getCommonId() != null) {
                                long updateres = dataSources.update_tbl_AttendanceDetails(object.get(i).getCommonId());
                                dataSources.UpdateTBLStudentAbsentAttendanceData(object.get(i).getAttendance_PersonID());
                                // The screen is reloaded and the toasts shown only when the update
                                // changed at least one row. Otherwise the row stays on screen with
                                // its boxes locked.
                                if (updateres > 0) {
                                    Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(context, TraineeStudentsTakeAttendanceActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                    context.finish();
                                    Toast.makeText(context, context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A Success reply without CommonId leaves the local row untouched
                                // and shows the not-saved toast.
                                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                            }
                            dataSources.close();

                        } else {
                            // A non-Success item's ResultString is shown as it is; a null value
                            // prints as "null" through string concatenation.
                            String result = object.get(i).getResultString();
                            Toast.makeText(context, "" + result, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // On a network failure, the progress dialog is dismissed and the not-saved message
                // is shown. The local row keeps IsSync "false".
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                t.getMessage();
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Counts rows straight from the list, so adding or removing items needs a matching notify call
     * to keep the view in step.
     */
    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that rebinding reuses the
     * references.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout ll_main_layout, ll_faceCapturedDone, ll_AttendanceView;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_training_startPresnce, tv_training_closePresnce, tv_Date, tv_Datemorning;
        /**
         * The two presence boxes map to sessions M and E, and the absent box opens the reason
         * dialog.
         */
        CheckBox CB_Present, CB_ClosePresent, CB_Absent;
        CardView view2;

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
            tv_Date = itemView.findViewById(R.id.tv_Date);
            tv_Datemorning = itemView.findViewById(R.id.tv_Datemorning);

        }
    }
}

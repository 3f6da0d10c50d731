/*
 * Shows one row per staff member in a RecyclerView owned by TeacherTakeAttendanceActivity and
 * turns taps on each row into morning presence, evening presence or absence records. Binding fills
 * the photo, name, mobile number and designation, then sets the two presence check boxes from one
 * of two sources: a local database count when the row carries a Local value, or the row's own "1"
 * flags when it does not. A presence tap checks for a location fix, the distance to the verified
 * school location, the device's automatic-time setting and a stored profile photo, then hands off
 * to CameraNewActivity with type "M" or "E" and finishes the host screen. An absence tap opens a
 * reason dialog, writes a tbl_Attendance row to the local database and, when a data connection is
 * available, posts it through Retrofit before reloading the host. State shared across rows and
 * calls includes the tap counter field, the static GlobalData.ABSENTDATA map and the host
 * activity's static current latitude and longitude.
 */
package com.zennelio.samajkalyanup.Teacher;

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
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.io.UnsupportedEncodingException;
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
 * Keeps the host activity as a concrete TeacherTakeAttendanceActivity rather than a plain Context,
 * because the listeners read its hasLocationFix field, call finish() on it and use its layout
 * inflater.
 */
public class AdapterForTeacherListForTakeAttendance extends RecyclerView.Adapter<AdapterForTeacherListForTakeAttendance.ViewHolder> {

    /**
     * Typed as the host activity so that every handler can finish it after launching the next
     * screen; each hand-off below closes this screen.
     */
    TeacherTakeAttendanceActivity context;
    List<TraineeDetails> traineeDetailsList;
    /**
     * Spinner labels for the absence dialog; rebuilt on every call to absentReasonWork, with the
     * placeholder prompt always at index 0.
     */
    String[] arrAbsentReason;
    Date date = new Date();
    /**
     * Evaluated once, when the adapter is built, because field initialisers run in declaration
     * order and date is set just above. Each row compares its Local and server dates with this
     * fixed day-month-year string, so rows bound later in the same session still use the day on
     * which the adapter was created.
     */
    String currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone
            .getTimeZone("Asia/Kolkata"));

    /**
     * One counter shared by every row, not one per row. Starting from 1, the fifth tap on any rows
     * with IDs reaches 5, shows the toast and resets the counter, so the toast then appears on
     * every fifth tap, counted across all rows together.
     */
    int count = 1;
    /**
     * Loaded each time a new view holder is created; the last loaded instance is the one kept
     * here.
     */
    Animation animation;

    /**
     * The list is held by reference, so any change the host makes to it is seen on the next bind
     * or item count.
     */
    public AdapterForTeacherListForTakeAttendance(TeacherTakeAttendanceActivity context, List<TraineeDetails> traineeDetailsList) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
    }

    /**
     * Builds a fresh SimpleDateFormat on each call, so no formatter instance is shared.
     * Locale.ENGLISH keeps the month numbers and digits in ASCII whatever the device language,
     * which keeps the output comparable with the date strings stored on each row.
     */
    private String _formatDate(Date date, String format, TimeZone tZone) {
        SimpleDateFormat ft1 = new SimpleDateFormat(format, Locale.ENGLISH);
        ft1.setTimeZone(tZone);
        String strDate = ft1.format(date);
        return strDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs only when the RecyclerView needs a new holder, not on every bind.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_teacher_take_attendance, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holders are reused across rows, so every view state set here, including checked, enabled,
     * text and visibility, has to be set explicitly on every path; a branch that skipped a setter
     * would show the previous row's state.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Serial numbers are 1-based: position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");

        // The face-done banner and photo lookup apply only when IsProfileCreated is exactly "1",
        // ignoring case. A null, empty or any other value falls to the else branch, which hides
        // the banner and shows the default face icon.
        if(traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("")
                && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1"))
        {
            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured_teacher));

            // The path decides where the photo comes from. A path containing "Files/Veerangana/"
            // is treated as a server-relative path and loaded by Picasso after the
            // CallWebApi.server prefix. A path containing "data/user" is decoded from local
            // storage. Anything else gets the default icon.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                String endPhotoPath = traineeDetailsList.get(position).getProfile_FilePath();
                Picasso.get().load(CallWebApi.server("https://files.example/") + endPhotoPath).into(holder.image);
            }
            else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("")
                    && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                // Decodes synchronously on the main thread at full size, since the options object
                // sets no sampling. If the file cannot be decoded, the result is null and
                // setImageBitmap(null) leaves the image view empty.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap src = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(src);
            }

            else {
                // Reached when a profile exists but its path matches neither the remote nor the
                // local pattern.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }

        }
        else
        {
            // The banner has to be hidden explicitly, because a recycled holder may still show it
            // from an earlier row.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));

        }

        // Prefixes the localised label; a null or empty name shows only "N/A", without the label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.teacher_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }

        // The hidden ID toast is wired up only when the row has a non-empty ID; otherwise it is cleared.
        if (traineeDetailsList.get(position).getTraineeID() != null && !traineeDetailsList.get(position).getTraineeID().equalsIgnoreCase("")) {
            holder.cvAttendence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check comes before the increment, so reaching 5 shows the toast, sets
                    // the counter to 0, and the increment then leaves it at 1.
                    if (count == 5) {
                        Toast.makeText(context, traineeDetailsList.get(position).getTraineeID() + "", Toast.LENGTH_SHORT).show();
                        count = 0;
                    }
                    count++;

                }
            });
        } else {
            // Clearing the listener stops a recycled holder from showing the ID of the row it was
            // previously bound to.
            holder.cvAttendence.setOnClickListener(null);
        }


        // Missing values fall back to the literal "N/A" for both mobile number and designation.
        if (traineeDetailsList.get(position).getMobileNo() != null && !traineeDetailsList.get(position).getMobileNo().equalsIgnoreCase("")) {
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getMobileNo());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        //Designation Name
        if (traineeDetailsList.get(position).getTraineeDesignation() != null && !traineeDetailsList.get(position).getTraineeDesignation().equalsIgnoreCase("")) {
            holder.tv_trainee_DesgName.setText(traineeDetailsList.get(position).getTraineeDesignation());
        } else {
            holder.tv_trainee_DesgName.setText("N/A");
        }



        // Two sources for the presence state. When Local is non-null, the local database is asked
        // whether a record exists for today. Otherwise the row's server date and its
        // MorningAttendance and EveningAttendance flags are used. The choice rests only on Local
        // being non-null; an empty Local string still takes the database branch.
        if (traineeDetailsList.get(position).getLocal() != null ) {
            //checking Attendence Of Trainee against the local database
           //Morning Attendance
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // The database is consulted only when the row's Local date is today's date string.
                // Any other date leaves the box enabled and unchecked, even though a morning value
                // exists.
                if(traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate))
                {
                    DataSources dbSource =new DataSources(context);
                    dbSource.open();
                    // Opens and closes a new DataSources for each row bound, so every bind of a
                    // row with a matching Local date costs a database query. "M" selects the
                    // morning record for this ID and date.
                    long todayAttendence = dbSource.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(),currentDate,"M");
                    dbSource.close();
                    // Any positive count counts as present. The box is then checked and disabled
                    // so that it cannot be tapped again, and the status text shows a green "P".
                    if(todayAttendence>0)
                    {
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    }
                    else
                    {
                        // Resetting all three values matters for recycled holders; the green
                        // colour is left as it was, but the text is empty, so it does not show.
                        holder.CB_Present.setEnabled(true);
                        holder.CB_Present.setChecked(false);
                        holder.tv_training_startPresnce.setText("");
                    }
                }
                else
                {
                    holder.CB_Present.setEnabled(true);
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }

            }
            else
            {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }
            //Evening Attendance
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {

                // Same rule as the morning block, with "E" for the evening record; the evening box
                // is re-enabled on every branch that finds no record.
                if(traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate))
            {
                DataSources dbSource =new DataSources(context);
                dbSource.open();
                // Query type "E" looks up the evening record for the same ID and today's date.
                long todayAttendence = dbSource.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(),currentDate,"E");
                dbSource.close();
                if(todayAttendence>0)
                {
                    holder.CB_ClosePresent.setChecked(true);
                    holder.CB_ClosePresent.setEnabled(false);
                    holder.tv_training_closePresnce.setText("P");
                    holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                }
                else
                {
                    holder.CB_ClosePresent.setEnabled(true);
                    holder.CB_ClosePresent.setChecked(false);
                    holder.tv_training_closePresnce.setText("");
                }
            }
            else
            {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }

            }
            else
            {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }
        }
        else {

        // Server flags count only when the server date equals the adapter's current date; with a
        // stale or null server date, both boxes are reset to enabled and unchecked.
        if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
            //Morning Attendance
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // Only the exact flag "1", ignoring case, marks the morning as present; "0" or any
                // other non-empty value leaves the box open.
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
            //Evening Attendance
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
            // Date mismatch: both sessions are reset together, since flags from another day do not
            // apply.
            holder.CB_Present.setEnabled(true);
            holder.CB_Present.setChecked(false);
            holder.tv_training_startPresnce.setText("");

            holder.CB_ClosePresent.setEnabled(true);
            holder.CB_ClosePresent.setChecked(false);
            holder.tv_training_closePresnce.setText("");

        }
        }
        // After all branches have run, a checked evening box also locks the morning box, so the
        // morning box cannot be tapped once the evening is recorded, even when the morning was
        // never marked.
        if (holder.CB_ClosePresent.isChecked() == true) {
            holder.CB_Present.setEnabled(false);
        }
        // The absence box is re-enabled in every other case, because the holder may be reused from
        // a row where both boxes were checked.
        if (holder.CB_ClosePresent.isChecked() == true && holder.CB_Present.isChecked() == true)
        {
            //if Morning and Close Attendence are both marked then the Absent CheckBox is disabled

            holder.CB_Absent.setEnabled(false);

        }
        else
        {
            holder.CB_Absent.setEnabled(true);
        }
        // Morning presence flow. The listener captures position, so it always acts on the row the
        // holder was bound to when the listener was set. Each bind replaces the listener, which
        // keeps it in step with reuse.
        holder.CB_Present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int autoTime = 0;

                // Reads the profile photos, the face settings and the verified school location in
                // one open/close pair before any check that may return early.
                DataSources dbSource = new DataSources(context);
                dbSource.open();

                // A null or empty result here later routes the user to re-capture the face instead
                // of taking attendance.
                List<tbl_ProfilePhoto> tbl_profilePhotoList = dbSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());

                FaceMaster ssfacemaster = dbSource.getfacemaster();
                M05_SchoolLocation obj_tbl_m05_schoolLocationDataMaster_isVerified = dbSource.getObj_tbl_M05_SchoolLocationIsVerified();

               String schoollattitude ;
               String schoollongitude ;
               // Missing or empty coordinates fall back to "0.0", so Double.valueOf always
               // receives a number string when the getters return null or "".
               if(obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Lattitude() != null && !obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Lattitude().equalsIgnoreCase(""))
               {
                   schoollattitude = obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Lattitude();
               }
               else {schoollattitude = "0.0";}

               if(obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Longitude() != null && !obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Longitude().equalsIgnoreCase(""))
               {
                   schoollongitude = obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Longitude();
               }
               else {schoollongitude = "0.0";}

                // Boxed Doubles, passed directly to the host's static distance function.
                final Double schoolLatitude = Double.valueOf(schoollattitude);
                final Double schoolLongitude = Double.valueOf(schoollongitude);

                dbSource.close();

                int MatchDisatnce;
                // The configured radius comes from the face settings as a string of whole metres;
                // when it is null, the threshold is 250. A value such as "300" allows 300 metres.
                if(ssfacemaster.getMapDistance()!= null)
                {
                    MatchDisatnce = Integer.parseInt(ssfacemaster.getMapDistance());
                }
                else
                {
                    MatchDisatnce = 250;
                }
                // Without a fix, the tap is undone and no distance is computed, so the static
                // current coordinates are never read in that state.
                if (!context.hasLocationFix) {
                    holder.CB_Present.setChecked(false);
                    Toast.makeText(context, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the host activity's static current position, which the host has to keep
                // updated; the "K" argument selects the unit in which the result is scaled below.
                Double distance = TeacherTakeAttendanceActivity.distanceMapping(schoolLatitude, schoolLongitude, TeacherTakeAttendanceActivity.currentLat, TeacherTakeAttendanceActivity.currentLon, "K");
                // The result is multiplied by 1000 to compare with the whole-metre threshold: a
                // distance of 0.18 gives 180, which passes a 250 threshold, while 0.3 gives 300
                // and fails it.
                Double inmeter = distance * 1000;

                //validate the position against the school location
                if (inmeter <= MatchDisatnce) {
                    // Picks the display unit from the integer part of Double.toString. For 0.18
                    // the parts are "0" and "18", so the label is "180.000 Meter"; for 1.2 the
                    // first part is "1", so it becomes "1.200 Km". This text is only passed on as
                    // an extra.
                    String[] iandd = Double.toString(distance).split("\\.");

                    String matchDistance;

                    if (iandd != null && iandd[0].equalsIgnoreCase("0") && distance != null) {

                        matchDistance = String.format("%.3f Meter", distance * 1000);

                    } else {
                        matchDistance = String.format("%.3f Km", distance);
                    }
                    // An existing stored profile photo is required before the camera step; without
                    // one, the warning dialog below sends the user to face capture.
                    if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {

                        try {
                            // Settings.Global.AUTO_TIME is 1 when the device takes its time from
                            // the network. If the setting cannot be read, autoTime stays 0 and the
                            // tap is treated as if automatic time were off.
                            autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                        // With automatic time off, the box stays checked while the dialog is open;
                        // only the confirm button unchecks it and opens the system date settings.
                        // The dialog cannot be dismissed by touching outside it.
                        if (autoTime == 0) {
                            final SweetAlertDialog pd = new SweetAlertDialog(context);
                            pd.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            pd.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                            pd.show();
                            pd.setCanceledOnTouchOutside(false);

                            pd.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    pd.dismissWithAnimation();
                                    context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                    holder.CB_Present.setChecked(false);
                                }
                            });

                        } else {
                            // Hands the actual marking to CameraNewActivity: "Type" says which
                            // session is recorded, and the teacher's ID and designation identify
                            // whose attendance it is.
                            Intent intent = new Intent(context, CameraNewActivity.class);
                            intent.putExtra("TeacherAttendance", "TeacherAttendance");
                            // "M" here and "E" in the evening listener are the same codes the bind
                            // step passes to checkStudentPresentPresentToday.
                            intent.putExtra("Type", "M");
                            intent.putExtra("matchDistance", matchDistance);
                            intent.putExtra("forwhatt", "TeacherAttendance");
                            intent.putExtra("TeacherIdSelf", traineeDetailsList.get(position).getTraineeID());
                            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            // NEW_TASK and CLEAR_TOP are added together on every hand-off in this
                            // adapter; the host is then finished, so returning from the camera
                            // does not come back to this list instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }
                    } else {

                        //no stored profile photo: the face has to be captured again

                        final SweetAlertDialog pd = new SweetAlertDialog(context);
                        // The warning title is a fixed text literal, not a string resource, and is
                        // shown the same way in both presence flows.
                        pd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        pd.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                        pd.show();
                        pd.setCanceledOnTouchOutside(false);
                        // The box is unchecked only when the user confirms; confirming opens
                        // CaptureActivity in face-capture mode with the person's name, ID and
                        // designation, then finishes the host.
                        pd.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                holder.CB_Present.setChecked(false);
                                pd.dismissWithAnimation();
                                Intent intent = new Intent(context, CaptureActivity.class);
                                intent.putExtra("Forwhat", "TeacherFaceCapture");
                                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                                intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
                                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            }
                        });
                    }


                } else {
                    // Outside the radius, the tap is undone first, so the box never stays checked
                    // for a failed distance check.
                    holder.CB_Present.setChecked(false);
                    try {

                        // The toast uses the same unit rule as the in-range label, with the unit
                        // added after the number: 0.42 shows "420.000 Meter", and 3.5 shows "3.500
                        // Km". Any exception while formatting is caught and the toast is skipped.
                        if (distance != null && !distance.toString().equalsIgnoreCase("")) {
                            String[] iandd = Double.toString(distance).split("\\.");
                            if (iandd != null && iandd[0].equalsIgnoreCase("0") && distance != null) {
                                String matchDistance = String.format("%.3f ", distance * 1000);
                                Toast.makeText(context, context.getResources().getString(R.string.outofschool) + " " + matchDistance + " Meter", Toast.LENGTH_SHORT).show();
                            } else {
                                String matchDistance = String.format("%.3f ", distance);
                                Toast.makeText(context, context.getResources().getString(R.string.outofschool) + " " + matchDistance + " Km", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        });
        // Evening presence flow: the same steps as the morning listener, in the same order,
        // differing only in the check box it undoes and in the "E" type sent to the camera screen.
        holder.CB_ClosePresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int autoTime = 0;

                DataSources dbSource = new DataSources(context);
                dbSource.open();
                List<tbl_ProfilePhoto> tbl_profilePhotoList = dbSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());

                FaceMaster ssfacemaster = dbSource.getfacemaster();
                M05_SchoolLocation obj_tbl_m05_schoolLocationDataMaster_isVerified = dbSource.getObj_tbl_M05_SchoolLocationIsVerified();

                String schoollattitude ;
                String schoollongitude ;
                if(obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Lattitude() != null && !obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Lattitude().equalsIgnoreCase(""))
                {
                    schoollattitude = obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Lattitude();
                }
                else {schoollattitude = "0.0";}

                if(obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Longitude() != null && !obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Longitude().equalsIgnoreCase(""))
                {
                    schoollongitude = obj_tbl_m05_schoolLocationDataMaster_isVerified.getLocation_Longitude();
                }
                else {schoollongitude = "0.0";}

                final Double schoolLatitude = Double.valueOf(schoollattitude);
                final Double schoolLongitude = Double.valueOf(schoollongitude);

                dbSource.close();

                int MatchDisatnce;
                if(ssfacemaster.getMapDistance()!= null)
                {
                    MatchDisatnce = Integer.parseInt(ssfacemaster.getMapDistance());
                }
                else
                {
                    MatchDisatnce = 250;
                }
                if (!context.hasLocationFix) {
                    holder.CB_ClosePresent.setChecked(false);
                    Toast.makeText(context, "Location not Capture, Please on GPS Location", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same distance calculation as the morning flow, against the same threshold taken
                // from the face settings.
                Double distance = TeacherTakeAttendanceActivity.distanceMapping(schoolLatitude, schoolLongitude, TeacherTakeAttendanceActivity.currentLat, TeacherTakeAttendanceActivity.currentLon, "K");
                Double inmeter = distance * 1000;

                //validate the position against the school location
                if (inmeter <= MatchDisatnce) {
                    String[] iandd = Double.toString(distance).split("\\.");

                    String matchDistance;

                    // Integer part "0" selects metres, as in the morning flow.
                    if (iandd != null && iandd[0].equalsIgnoreCase("0") && distance != null) {

                        matchDistance = String.format("%.3f Meter", distance * 1000);

                    } else {
                        matchDistance = String.format("%.3f Km", distance);
                    }
                    if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {

                        try {
                            autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (autoTime == 0) {
                            final SweetAlertDialog pd = new SweetAlertDialog(context);
                            pd.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            pd.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                            pd.show();
                            pd.setCanceledOnTouchOutside(false);

                            pd.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    pd.dismissWithAnimation();
                                    context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                    holder.CB_ClosePresent.setChecked(false);
                                }
                            });

                        } else {
                            Intent intent = new Intent(context, CameraNewActivity.class);
                            intent.putExtra("TeacherAttendance", "TeacherAttendance");
                            // "E" marks the evening session for CameraNewActivity.
                            intent.putExtra("Type", "E");
                            intent.putExtra("matchDistance", matchDistance);
                            intent.putExtra("forwhatt", "TeacherAttendance");
                            intent.putExtra("TeacherIdSelf", traineeDetailsList.get(position).getTraineeID());
                            intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }
                    } else {

                        //no stored profile photo: the face has to be captured again

                        final SweetAlertDialog pd = new SweetAlertDialog(context);
                        pd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        pd.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                        pd.show();
                        pd.setCanceledOnTouchOutside(false);
                        pd.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                holder.CB_ClosePresent.setChecked(false);
                                pd.dismissWithAnimation();
                                Intent intent = new Intent(context, CaptureActivity.class);
                                intent.putExtra("Forwhat", "TeacherFaceCapture");
                                intent.putExtra("Name", traineeDetailsList.get(position).getTaineeName());
                                intent.putExtra("TeacherID", traineeDetailsList.get(position).getTraineeID());
                                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            }
                        });
                    }


                } else {
                    // Undoes the evening tap before reporting the distance.
                    holder.CB_ClosePresent.setChecked(false);
                    try {

                        if (distance != null && !distance.toString().equalsIgnoreCase("")) {
                            String[] iandd = Double.toString(distance).split("\\.");
                            if (iandd != null && iandd[0].equalsIgnoreCase("0") && distance != null) {
                                String matchDistance = String.format("%.3f ", distance * 1000);
                                Toast.makeText(context, context.getResources().getString(R.string.outofschool) + " " + matchDistance + " Meter", Toast.LENGTH_SHORT).show();
                            } else {
                                String matchDistance = String.format("%.3f ", distance);
                                Toast.makeText(context, context.getResources().getString(R.string.outofschool) + " " + matchDistance + " Km", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        });
        // Absence flow: the automatic-time check comes first, and only when it passes is the
        // reason dialog opened.
        holder.CB_Absent.setOnClickListener(v -> {
            //Absent Reason Write Work

            int autoTime = 0;
            try {
                autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // Unlike the presence flows, the box is unchecked immediately, before the dialog is
            // shown; the confirm button only opens the date settings.
            if (autoTime == 0) {
                holder.CB_Absent.setChecked(false);
                final SweetAlertDialog pd = new SweetAlertDialog(context);
                pd.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                pd.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                pd.show();
                pd.setCanceledOnTouchOutside(false);

                pd.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                    pd.dismissWithAnimation();
                    context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);


                });
            } else {
                // Passes the holder so that the saving path can update this row's check boxes
                // after the server accepts the record.
                absentReasonWork(traineeDetailsList.get(position).getTraineeID(), position,holder);
            }
        });



        // Tapping the photo card opens a zoom screen; an empty path does nothing.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageZoomActivity.class);
                String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
                // The early return comes after the Intent is built but before anything is started,
                // so an empty path opens no screen.
                if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                    return;
                }
                // A local path, one without the remote marker but with "data/user", becomes a file
                // URI. Every other non-empty path is sent as the server prefix plus the stored
                // path, even when it matched neither pattern during binding.
                intent.putExtra("ImageUrl", !photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")
                        ? Uri.fromFile(new File(photoPath)).toString() : CallWebApi.server("https://files.example/") + photoPath);
                intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            }
        });
    }

    /**
     * Opens the absence-reason dialog for PersonId and wires its save and cancel buttons. The save
     * handler builds and stores the record, then either uploads it or reloads the host.
     */
    private void absentReasonWork(String PersonId, int position, ViewHolder holder) {
        // The box is unchecked at once; it becomes checked and disabled only after a successful
        // server save, in SavingThreadForAbsentReason.
        holder.CB_Absent.setChecked(false);
        DataSources dbSource = new DataSources(context);
        dbSource.open();
        // Reasons come from the local table; the database is closed before the dialog is built, so
        // the dialog code holds no open connection.
        List<tbl_AttendanceAbscentReason> listOf_tblAttendanceAbscentReason = dbSource.getList_ofAbsentReason();
        dbSource.close();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View view2 = layoutInflater.inflate(R.layout.layout_for_absent_reason, null);
        builder.setView(view2);
        // The dialog is shown before the views are looked up, since dialog.findViewById returns
        // views only once the content has been inflated by show().
        AlertDialog dialog = builder.create();
        dialog.show();
        Spinner sp_forAbsentReason = dialog.findViewById(R.id.sp_forAbsentReason);
        TextInputEditText et_Description = dialog.findViewById(R.id.et_Description);
        AppCompatButton btn_saveAbsentData = dialog.findViewById(R.id.btn_saveAbsentData);
        AppCompatButton btn_cancelData = dialog.findViewById(R.id.btn_cancelData);
        // With no reasons, a toast is shown, yet the dialog stays open with an empty spinner and
        // both buttons still wired.
        if (listOf_tblAttendanceAbscentReason != null && listOf_tblAttendanceAbscentReason.size() > 0) {

            // The map is emptied when it holds entries and replaced when it is null or empty, so
            // afterwards it holds only the reasons loaded in this call.
            if (GlobalData.ABSENTDATA != null && GlobalData.ABSENTDATA.size() > 0) {
                GlobalData.ABSENTDATA.clear();
            } else {
                GlobalData.ABSENTDATA = new HashMap<>();
            }

            // One extra slot for the prompt: three reasons give an array of length 4, with the
            // prompt at index 0 and the reasons at 1 to 3.
            arrAbsentReason = new String[listOf_tblAttendanceAbscentReason.size() + 1];
            arrAbsentReason[0] = context.getResources().getString(R.string.select);

            // Maps each reason text to its ID so that the spinner's selected text can be turned
            // back into an ID on save; if two reasons share the same text, the later ID replaces
            // the earlier one.
            for (int i = 0; i < listOf_tblAttendanceAbscentReason.size(); i++) {
                arrAbsentReason[i + 1] = listOf_tblAttendanceAbscentReason.get(i).getAbscentReason_AbscentText();
                GlobalData.ABSENTDATA.put(listOf_tblAttendanceAbscentReason.get(i).getAbscentReason_AbscentText(), listOf_tblAttendanceAbscentReason.get(i).getAbscentReason_ID());
            }

            // The spinner starts on index 0, the prompt, which the save handler rejects.
            ArrayAdapter<String> adp_forAbsetnReason = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAbsentReason);
            sp_forAbsentReason.setAdapter(adp_forAbsetnReason);


        } else {
            Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
        // Save validates in order: a real reason first, then a non-blank description. Only when
        // both pass is the record built.
        btn_saveAbsentData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the shown text with the prompt string; a null selection, as with an
                // empty spinner, skips this check.
                if (sp_forAbsentReason.getSelectedItem() != null && sp_forAbsentReason.getSelectedItem().toString().equalsIgnoreCase(context.getResources().getString(R.string.select))) {
                    Toast.makeText(context, context.getResources().getString(R.string.select_absent_reason), Toast.LENGTH_SHORT).show();
                    sp_forAbsentReason.requestFocus();
                } else if (et_Description.getText() != null && et_Description.getText().toString().trim().equalsIgnoreCase("")) {
                    // A description made only of spaces counts as empty, because the text is
                    // trimmed before the comparison.
                    et_Description.setError(context.getResources().getString(R.string.please_fill_reason));
                    et_Description.requestFocus();
                } else {
                    // "HH" gives hours 0 to 23, so a time in the midnight hour prints as 00, for
                    // example "00:15:00", as the AddedOn stamp below does, which uses dashes
                    // instead.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new java.util.Locale("en"));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    // This slash-separated stamp is the fallback for the NTP, NITZ, GPS and
                    // local-time fields and is also the attendance date-time.
                    String currentTimestamp = simpleDateFormat.format(new Date());

                    // The last stored location from the "AppLocation" preferences; a missing key
                    // gives "0.0".
                    SharedPreferences locationPref = context.getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
                    String lat = locationPref.getString("latitude", "0.0");
                    String lon = locationPref.getString("longitude", "0.0");

                    // The app's version name is written into the record as AppVersion.
                    PackageInfo pInfo = null;
                    try {
                        pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String VersionName = pInfo.versionName;

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                    dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    // The AddedOn stamp uses dashes, in the same Asia/Kolkata zone as the
                    // date-time stamp above.
                    String addedOnDate = dateFormat.format(new Date());

                    DataSources dbSource = new DataSources(context);
                    dbSource.open();
                    // The logged-in staff record supplies MarkedBy and the district; PersonId is
                    // the row being marked, which can differ from the marker.
                    Trainee trainee = dbSource.getTraineeDetails();
                    dbSource.close();


                    tbl_Attendance obj_tble_tblAttendanceData = new tbl_Attendance();
                    
                    obj_tble_tblAttendanceData.setAttendance_AddedOn(addedOnDate);
                    
                    // Times stored in the "TrueTime" preferences are used when present; the
                    // literal "NA" means missing and selects the device timestamp instead.
                    SharedPreferences prefTime = context.getSharedPreferences("TrueTime",
                            Context.MODE_PRIVATE);
                    String ntpServerTime = prefTime.getString("NtpServerTime",
                            "NA");
                    String LocalTime = prefTime.getString("LocalTime", "NA");

                    // NTPServer and NITZ both receive the same value: the stored NTP time, or the
                    // device timestamp.
                    if (ntpServerTime != null && !ntpServerTime.equalsIgnoreCase("NA")) {
                        obj_tble_tblAttendanceData.setNTPServer(ntpServerTime);
                        obj_tble_tblAttendanceData.setNITZ(ntpServerTime);
                    }
                    else
                    {
                        obj_tble_tblAttendanceData.setNTPServer(currentTimestamp);
                        obj_tble_tblAttendanceData.setNITZ(currentTimestamp);
                    }
                    // This local time is replaced later in this handler by currentDate, so the
                    // value finally stored in Local is the adapter's day string.
                    if (LocalTime != null && !LocalTime.equalsIgnoreCase("NA")) {
                        obj_tble_tblAttendanceData.setLocal(LocalTime);
                    }
                    else
                    {
                        obj_tble_tblAttendanceData.setLocal(currentTimestamp);
                    }
                    // GPS time follows the same rule as the NTP fields and uses the same value.
                    if (ntpServerTime != null && !ntpServerTime.equalsIgnoreCase("NA")) {
                        obj_tble_tblAttendanceData.setGPS(ntpServerTime);
                    }
                    else
                    {
                        obj_tble_tblAttendanceData.setGPS(currentTimestamp);
                    }
                    
                    obj_tble_tblAttendanceData.setAppVersion(VersionName);
                    // The trimmed description is stored Base64-encoded, not as plain text.
                    obj_tble_tblAttendanceData.setAttendance_AbscentReason(convertStringIntoEncodedBase64String(et_Description.getText().toString().trim()));
                    obj_tble_tblAttendanceData.setAttendance_PersonID(PersonId);
                    obj_tble_tblAttendanceData.setAttendance_MarkedBy(trainee.getTraineeID());
                    obj_tble_tblAttendanceData.setAttendance_PresentAbscent("A");

                    // The local ID joins the row's ID with the current epoch milliseconds: ID 42
                    // at 1234 ms gives "421234", which makes repeated saves for the same person
                    // distinct.
                    String currentMillis = String.valueOf(Clock.systemDefaultZone().millis());
                    obj_tble_tblAttendanceData.setLocalApp_Id(traineeDetailsList.get(position).getTraineeID() + currentMillis);


                    //abscentReasonSpinner
                    if (GlobalData.ABSENTDATA != null && GlobalData.ABSENTDATA.size() > 0) {
                        // Looks up the ID by the selected spinner text; the prompt and any text
                        // not in the map give null.
                        obj_tble_tblAttendanceData.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentReason.getSelectedItem().toString()));
                    }
                    // Block and panchayat are fixed to "0"; only the district comes from the
                    // logged-in staff record.
                    obj_tble_tblAttendanceData.setAttendance_BlockID("0");
                    obj_tble_tblAttendanceData.setAttendance_DistrictID(trainee.getDistrictID());
                    obj_tble_tblAttendanceData.setAttendance_PanchayatID("0");
                    obj_tble_tblAttendanceData.setAttendance_Datetime(currentTimestamp);
                    // Storing the dd-MM-yyyy date in Local links this record to the same day
                    // string that the bind step compares against.
                    obj_tble_tblAttendanceData.setLocal(currentDate);
                    obj_tble_tblAttendanceData.setAttendance_Lattitude(lat);
                    obj_tble_tblAttendanceData.setAttendance_Longitude(lon);
                    obj_tble_tblAttendanceData.setAttendance_Status("1");
                    // Inserted as not yet synced; it stays that way unless a successful server
                    // reply leads to UpdateTBLTeacherStaffAbsentAttendanceData.
                    obj_tble_tblAttendanceData.setIsSync("false");

                    obj_tble_tblAttendanceData.setAttendance_DesignationId(traineeDetailsList.get(position).getDesignation_ID());

                    DataSources dbSource2 = new DataSources(context);
                    dbSource2.open();
                    // A positive row ID means the insert succeeded; otherwise nothing further
                    // happens, and the dialog stays open with no message.
                    long rowid = dbSource2.insertSweeperAttendanceDetails(obj_tble_tblAttendanceData);
                    dbSource2.close();
                    if (rowid > 0) {
                        // PersonId was set just above, so the dashboard branch runs only when the
                        // caller passed a null or empty ID.
                        if (obj_tble_tblAttendanceData.getAttendance_PersonID() != null && !obj_tble_tblAttendanceData.getAttendance_PersonID().equalsIgnoreCase(""))
                        {
                            // Online: the record is uploaded now. Offline: the host is reloaded,
                            // and the record remains in the local table with IsSync "false".
                            if (AndroidUtils.checkYourMobileDataConnection(context))
                            {
                                SavingThreadForAbsentReason(obj_tble_tblAttendanceData, holder);
                            }
                            else
                            {
                                Intent intent = new Intent(context, TeacherTakeAttendanceActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            }
                        }
                        else
                        {
                            // A saved record without a person ID leads to the dashboard instead of
                            // back to this list.
                            Intent intent = new Intent(context, DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        }
                    }

                }
            }
        });

        // Cancel resets the box to enabled and unchecked and closes the dialog; nothing is
        // written.
        btn_cancelData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.CB_Absent.setEnabled(true);
                holder.CB_Absent.setChecked(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Encodes the text's UTF-8 bytes; an empty input gives an empty string. Base64.DEFAULT wraps
     * long output and ends it with a newline, so the stored value carries a trailing line break.
     */
    private String convertStringIntoEncodedBase64String(String PersonName) {
        String encodedString = "";
        try {
            byte[] data = PersonName.getBytes("UTF-8");
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns "" if UTF-8 is reported as unsupported.
        return encodedString;
    }

    /**
     * Posts one absence record and applies the server's per-item results. It is called only after
     * the record is already in the local table, so a failed upload still leaves the local copy.
     */
    private void SavingThreadForAbsentReason(tbl_Attendance obj_tbl_AttendanceData_savingRequest, ViewHolder holder) {
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        // The progress dialog cannot be cancelled, so the user waits until either onResponse or
        // onFailure dismisses it.
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        // Copies the base URL saved under "ApiURL" into the static CallWebApi.url before the
        // client is created; a missing key stores null.
        SharedPreferences urldpr = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String getdata = urldpr.getString("URL", null);
        CallWebApi.url = getdata;
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers the
        // callbacks on the main thread, which is why the callbacks can touch views directly.
        Call<List<tbl_Attendance>> listCallRetro = ApiClass.getClient(context).create(RetrofitInterface.class).doSaveAbsentReasonData(obj_tbl_AttendanceData_savingRequest);
        listCallRetro.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only HTTP 200 with a body counts as a reply; any other code or an empty body
                // gives the "not saved" toast, and the local record stays unsynced.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    // An empty list dismisses the dialog and does nothing else.
                    List<tbl_Attendance> list = response.body();
                    for (int i = 0; i < list.size(); i++) {
                        // Each item is judged by its result string; only "Success", ignoring case,
                        // updates the local row by person ID and reloads the host.
                        if (list.get(i).getResultString() != null && list.get(i).getResultString().equalsIgnoreCase("Success")) {
                            DataSources dbSource = new DataSources(context);
                            dbSource.open();
                            // Uses the person ID from the server reply, not from the request, to
                            // find the local row to update.
                            dbSource.UpdateTBLTeacherStaffAbsentAttendanceData(list.get(i).getAttendance_PersonID());
                            dbSource.close();
                            // These check-box changes apply to the holder of the row that was
                            // tapped; the host is relaunched and finished right after.
                            holder.CB_Absent.setChecked(true);
                            holder.CB_Absent.setEnabled(false);
                            holder.CB_Present.setEnabled(false);
                            Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, TeacherTakeAttendanceActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            context.finish();
                        } else {
                            // Any other result string is shown to the user as it is; the local
                            // record is left unsynced.
                            Toast.makeText(context, list.get(i).getResultString() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                }
            }

            // Transport failures keep the local record, dismiss the progress dialog and show the
            // same "not saved" toast as a non-200 reply.
            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                t.getMessage();
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * One row per entry in the list held by reference.
     */
    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    /**
     * Inner (non-static) class bound to this adapter; it only caches the row's views and holds no
     * attendance state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMorning, llEvening;
        CardView cvAttendence;
        ImageView image;
        LinearLayout ll_main_layout, ll_faceCapturedDone;
        TextView tv_forSrNo;
        TextView tv_trainee_name;
        TextView tv_trainee_mobileNo;
        TextView tv_done;
        TextView tv_training_startPresnce;
        TextView tv_training_closePresnce;
        LinearLayout ll_AttendanceView;
        CheckBox CB_Present, CB_ClosePresent, CB_Absent;
        CardView view2;

        TextView tv_trainee_DesgName;

        /**
         * Every view is looked up once per holder, so binding reuses these references instead of
         * searching the layout on each bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llMorning = itemView.findViewById(R.id.llMorning);
            llEvening = itemView.findViewById(R.id.llEvening);
            cvAttendence = itemView.findViewById(R.id.cvAttendence);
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
            tv_trainee_DesgName = itemView.findViewById(R.id.tv_trainee_DesgName);
        }
    }
}

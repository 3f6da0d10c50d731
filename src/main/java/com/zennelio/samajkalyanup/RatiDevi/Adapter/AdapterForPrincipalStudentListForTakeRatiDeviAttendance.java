/*
 * Binds a list of trainees to attendance rows for the principal's take-attendance screen, one row
 * per trainee, each with a morning and an evening checkbox. While binding, each row reads either
 * the local database or the trainee's server date and flags to decide whether a session is already
 * marked; a marked session is shown ticked, locked and labelled "P". A tap on an unmarked checkbox
 * runs several checks in turn: a stored profile photo must exist, then automatic network time must
 * be on, and only then does the face camera screen open. Each path that opens another screen also
 * finishes the hosting activity, so the list is rebuilt when that screen returns.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.PrincipalStudentTakeAttendanceRatiDeviActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Holds the host activity and the trainee list passed in by the caller. All row state comes from
 * that list and the local database, so the adapter keeps no per-row selection of its own.
 */
public class AdapterForPrincipalStudentListForTakeRatiDeviAttendance extends RecyclerView.Adapter<AdapterForPrincipalStudentListForTakeRatiDeviAttendance.Viewholder> {

    /**
     * Typed as the concrete activity rather than a plain Context, so the click handlers can call
     * startActivityForResult and finish on it.
     */
    PrincipalStudentTakeAttendanceRatiDeviActivity context;
    /**
     * The caller's list reference is stored as given; the adapter reads it by index and never
     * changes it. It must be non-null, because getItemCount calls size on it.
     */
    List<TraineeDetails> traineeDetailsList;
    Animation animation;
    Date date;
    /**
     * Today's date as dd-MM-yyyy in Indian time. It is compared as text against each trainee's
     * local and server date strings, which must use the same pattern to match.
     */
    String currentDate="";
    String trainingID,DistrictID,TS_ID;
    /**
     * Class and section ids from the caller, passed on to the camera screen as the classidPosition
     * and sectionidPosition extras.
     */
    String classid,sectionid;
    String[] arrAbsentReason = {"--चुनें--","अनुपस्थित"};
    /**
     * Sets currentDate once, at construction time, so every bind and every database lookup uses
     * the day on which the adapter was created.
     */
    public AdapterForPrincipalStudentListForTakeRatiDeviAttendance(PrincipalStudentTakeAttendanceRatiDeviActivity context, List<TraineeDetails> traineeDetailsList,String classid,String sectionid) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
        this.trainingID = trainingID;
        this.DistrictID = DistrictID;
        this.TS_ID = TS_ID;
        this.classid = classid;
        this.sectionid = sectionid;
        // A failure here is caught and only its message is read, so currentDate keeps its initial
        // value and the constructor still completes.
        try {
            date = new Date();
            // The zone is fixed rather than taken from the device. For example, 20:00 UTC is 01:30
            // the next day in Kolkata (UTC+5:30), so currentDate already names that next day.
            currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call, because that class is not thread-safe. It uses
     * Locale.ENGLISH so the digits stay Western no matter what language the device is set to.
     */
    private String _formatDate(Date date, String pattern, TimeZone timeZone) {
        final DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loaded again for every view holder created; the inflated row uses the RatiDevi
        // attendance layout and is not attached to the parent, as RecyclerView requires.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem = inflater.inflate(R.layout.layout_for_trainee_take_attendance_ratidevi, parent, false);
        return new Viewholder(listItem);
    }

    /**
     * Every branch below sets both checkboxes and both status labels explicitly. Holders are
     * recycled, so a row would otherwise keep the previous trainee's ticked or locked state.
     */
    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

        // Serial numbers start at 1, so position 0 shows "1. ".
        holder.tv_forSrNo.setText((position + 1) + ". ");

        // The profile counts as created only when the flag is the string "1", compared without
        // regard to case; null, empty or any other value hides the captured banner.
        if(traineeDetailsList.get(position).getIsProfileCreated()!=null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") &&
                traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")){
            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));

            // Paths under Files/Veerangana/ are treated as server paths: Picasso loads them from
            // the base address returned by CallWebApi.server with the relative path appended.
            if(traineeDetailsList.get(position).getProfile_FilePath()!=null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") &&
                    traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")){
                Picasso.get().load(CallWebApi.server("https://fs.portal.example/")+traineeDetailsList.get(position).getProfile_FilePath()).into(holder.image);
            }else {
                // Paths containing data/user are treated as files in app-private storage and
                // decoded on the UI thread with default options. Any other non-empty path falls
                // through to the placeholder face icon.
                if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") &&
                        traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                    holder.image.setImageBitmap(bitmap);
                } else {
                    holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
                }
            }

        }else {
            // Without a created profile, the banner is hidden and the placeholder is set
            // explicitly, so a recycled row never shows another trainee's photo.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }

        // A missing or empty name shows "N/A" alone, without the trainee-name label.
        if(traineeDetailsList.get(position).getTaineeName()!=null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.trainee_name)
                    +" : "+traineeDetailsList.get(position).getTaineeName());
        }else {
            holder.tv_trainee_name.setText("N/A");
        }

        // Only null is checked here, so an empty father name shows as blank text instead of "N/A".
        if(traineeDetailsList.get(position).getPerson_FatherName()!=null ) {
            holder.tv_father_name.setText(traineeDetailsList.get(position).getPerson_FatherName());
        }else {
            holder.tv_father_name.setText("N/A");
        }

        // The course value is shown in the view whose id is tv_trainee_mobileNo.
        if(traineeDetailsList.get(position).getCourse()!=null && !traineeDetailsList.get(position).getCourse().equalsIgnoreCase("")) {
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getCourse());
        }else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        //check attendance for the current date stored in local
        //count greater than 0 means attendance is already marked
        if (traineeDetailsList.get(position).getLocal() != null) {
            // Local branch: a non-empty morning field alone is not trusted. The row is marked only
            // when the local date equals currentDate and the database also holds a morning ("M")
            // record for this trainee today.
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {

                    // A new DataSources is opened and closed for each query, so binding one row
                    // can touch the database up to twice, once per session.
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long count =  dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "M");
                    dataSources.close();
                    //if attendance marked for current date then it is disabled
                    if (count > 0) {
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    }else {
                        holder.CB_Present.setEnabled(true);
                        holder.CB_Present.setChecked(false);
                        holder.tv_training_startPresnce.setText("");
                    }
                } else {
                    holder.CB_Present.setEnabled(true);
                    holder.CB_Present.setChecked(false);
                    holder.tv_training_startPresnce.setText("");
                }
            }else {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
            }

            // The evening session repeats the morning logic with type "E" and its own checkbox and
            // label, so the two sessions lock independently.
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long count =  dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    dataSources.close();
                    //if attendance marked for current date then it is disabled
                    if (count > 0) {
                        holder.CB_ClosePresent.setChecked(true);
                        holder.CB_ClosePresent.setEnabled(false);
                        holder.tv_training_closePresnce.setText("P");
                        holder.tv_training_closePresnce.setTextColor(context.getResources().getColor(R.color.green));
                    }else {
                        holder.CB_ClosePresent.setEnabled(true);
                        holder.CB_ClosePresent.setChecked(false);
                        holder.tv_training_closePresnce.setText("");
                    }
                } else {
                    holder.CB_ClosePresent.setEnabled(true);
                    holder.CB_ClosePresent.setChecked(false);
                    holder.tv_training_closePresnce.setText("");
                }
            }else {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }
        } else {
            //check attendance for the current date as given by the server
            if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
                // Server branch, used when there is no local date: the attendance flags count only
                // when the server date equals currentDate. A flag of "1" marks the session; any
                // other non-empty value leaves it open.
                if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                    if (traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("1")) {
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    }else {
                        holder.CB_Present.setEnabled(true);
                        holder.CB_Present.setChecked(false);
                        holder.tv_training_startPresnce.setText("");
                    }
                } else  {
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
                    }else {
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
                // A server date from another day means both flags are stale, so both sessions are
                // reset to open.
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
                holder.tv_training_startPresnce.setText("");
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
                holder.tv_training_closePresnce.setText("");
            }
        }

        // A CheckBox toggles itself before this listener runs, so each path that does not leave
        // the screen unticks the box again in its dialog callback. Row data is read through the
        // position captured when the row was bound.
        holder.CB_Present.setOnClickListener(v -> {
            String strAttendanceType ="M";
            //here check profile for photo already captured or not
            DataSources dataSources = new DataSources(context);
            // The check for a stored profile photo comes first. A trainee without one is sent to
            // face capture before any time check.
            dataSources.open();
            List<tbl_ProfilePhoto> list_tbl_profilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();
            if (list_tbl_profilePhotoList != null && list_tbl_profilePhotoList.size() > 0) {
                // Starts at 0, so if the AUTO_TIME setting cannot be read, the device is handled
                // the same as one with automatic time turned off.
                int autotime =0;
                try {
                    autotime=Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // A value of 0 means the device clock is set by hand. The flow stops here and does
                // not open the camera, so the attendance time comes from network time.
                if (autotime==0) {
                    SweetAlertDialog pDialogh = new SweetAlertDialog(context);
                    pDialogh.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    pDialogh.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    pDialogh.show();
                    // Touching outside the dialog does not dismiss it; the OK button is what
                    // unticks the box and opens the system date settings.
                    pDialogh.setCanceledOnTouchOutside(false);
                    pDialogh.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                        pDialogh.dismissWithAnimation();
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        // Request code 0 is fixed here; any result is received by the hosting
                        // activity, not by this adapter.
                        context.startActivityForResult(intent,0);
                        holder.CB_Present.setChecked(false);
                    });
                }else {
                    // "M" in the Type extra tells the camera screen which session to record. The
                    // class, section and trainee ids let the caller's flow rebuild this list
                    // afterwards.
                    Intent intent = new Intent(context, CameraNewRatiDeviActivity.class);
                    intent.putExtra("StudentAttendance","StudentAttendance");
                    intent.putExtra("forwhatt","StudentPrincipalTakeAttendance");
                    intent.putExtra("Type",strAttendanceType);
                    intent.putExtra("classidPosition",classid);
                    intent.putExtra("sectionidPosition",sectionid);
                    intent.putExtra("TrainingID",trainingID);
                    intent.putExtra("DistrictID",DistrictID);
                    intent.putExtra("TS_ID",TS_ID);
                    intent.putExtra("StudentIdSelf",traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    // Finishing the activity after startActivity removes this list from the back
                    // stack, so the checkbox left ticked here is never seen again.
                    context.finish();
                }
            }else {
                // No stored photo: a warning dialog with a fixed title asks the user to create the
                // profile again, and OK opens face capture for this trainee.
                SweetAlertDialog pDialogh = new SweetAlertDialog(context);
                pDialogh.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                pDialogh.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                pDialogh.show();
                pDialogh.setCanceledOnTouchOutside(false);
                pDialogh.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                    holder.CB_Present.setChecked(false);
                    pDialogh.dismissWithAnimation();
                    Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                    // The Forwhat value StudentFaceCapturePrin is passed on so the capture screen
                    // can tell that the principal started it for a student.
                    intent.putExtra("Forwhat","StudentFaceCapturePrin");
                    intent.putExtra("Name",traineeDetailsList.get(position).getTaineeName());
                    intent.putExtra("StudentId",traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    context.finish();
                });
            }
        });

        // Evening counterpart of the morning handler: the same photo, time and navigation checks,
        // but it sends Type "E" and resets CB_ClosePresent.
        holder.CB_ClosePresent.setOnClickListener(v -> {
            String strAttendanceType ="E";
            //here check profile for photo already captured or not
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            List<tbl_ProfilePhoto> list_tbl_profilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSources.close();
            // The same profile-photo check as for the morning session; either session can send the
            // trainee to face capture.
            if (list_tbl_profilePhotoList != null && list_tbl_profilePhotoList.size() > 0) {

                int autotime =0;
                try {
                    autotime=Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // The same automatic-time rule as for the morning session; an unreadable setting
                // also counts as 0.
                if (autotime==0) {
                    SweetAlertDialog pDialogh = new SweetAlertDialog(context);
                    pDialogh.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    pDialogh.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    pDialogh.show();
                    pDialogh.setCanceledOnTouchOutside(false);
                    pDialogh.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                        pDialogh.dismissWithAnimation();
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        context.startActivityForResult(intent,0);
                        holder.CB_ClosePresent.setChecked(false);
                    });
                }else {
                    // The extras match the morning launch except for Type; only the order of the
                    // put calls differs.
                    Intent intent = new Intent(context, CameraNewRatiDeviActivity.class);
                    intent.putExtra("StudentAttendance","StudentAttendance");
                    intent.putExtra("forwhatt","StudentPrincipalTakeAttendance");
                    intent.putExtra("Type",strAttendanceType);
                    intent.putExtra("TrainingID",trainingID);
                    intent.putExtra("DistrictID",DistrictID);
                    intent.putExtra("classidPosition",classid);
                    intent.putExtra("sectionidPosition",sectionid);
                    intent.putExtra("TS_ID",TS_ID);
                    intent.putExtra("StudentIdSelf",traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    context.finish();
                }

            }else {
                // The same warning and face-capture redirect as for the morning checkbox, but this
                // one unticks the evening box.
                SweetAlertDialog pDialogh = new SweetAlertDialog(context);
                pDialogh.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                pDialogh.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                pDialogh.show();
                pDialogh.setCanceledOnTouchOutside(false);
                pDialogh.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog -> {
                    holder.CB_ClosePresent.setChecked(false);
                    pDialogh.dismissWithAnimation();
                    Intent intent = new Intent(context, CaptureRatiDeviActivity.class);
                    intent.putExtra("Forwhat","StudentFaceCapturePrin");
                    intent.putExtra("Name",traineeDetailsList.get(position).getTaineeName());
                    intent.putExtra("StudentId",traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId",traineeDetailsList.get(position).getDesignation_ID());
                    context.startActivity(intent);
                    context.finish();
                });
            }
        });
    }

    /**
     * The row count follows the list's current size. Changes to the list only show up once the
     * adapter is notified or rebuilt.
     */
    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat
     * findViewById calls.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tv_trainee_name;
        TextView tv_trainee_mobileNo;
        ImageView image;
        CardView view2;
        TextView tv_forSrNo;
        TextView tv_done;
        LinearLayout ll_main_layout;
        LinearLayout ll_AttendanceView;
        LinearLayout ll_faceCapturedDone;
        CheckBox CB_Present;
        CheckBox CB_ClosePresent;
        CheckBox CB_Absent;
        TextView tv_training_startPresnce, tv_training_closePresnce;
        TextView tv_father_name;

        /**
         * Each id must exist in the RatiDevi attendance row layout. A missing id leaves its field
         * null, and binding fails when that field is used.
         */
        public Viewholder(View itemView) {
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

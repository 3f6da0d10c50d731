/*
 * Shows one card per trainee for taking the day's attendance, with a photo, name, mobile number,
 * post, a face-captured marker, and two checkboxes for the morning and evening marks. Binding a
 * row reads the local photo table through DataSources. It clears marks saved on an earlier day and
 * copies the batch's time windows from RunTraining, with defaults, into adapter fields. A checkbox
 * click later reads those fields. A click passes only when the trainee has a stored photo row, the
 * phone uses automatic time and the centre's verified value is "1". It then compares the current
 * IST time with the window and opens LocationMapAttendanceActivity with Type "M" or "E".
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.LocationMapAttendanceActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.TraineeStudentsTakeAttendanceSIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Each row works on traineeDetailsList by its bind index, and the click listeners keep the index
 * from the bind that created them, so the list must not be reordered without notifying the
 * adapter.
 */
public class AdapterForTraineeListForTakeAttendanceSIRD extends RecyclerView.Adapter<AdapterForTraineeListForTakeAttendanceSIRD.Viewholder> {
    /**
     * Held as the concrete activity, not a plain Context, because the date-settings dialog calls
     * startActivityForResult on it.
     */
    TraineeStudentsTakeAttendanceSIRD context;
    List<tbl_Attendance> list = new ArrayList<>();
    /**
     * Backs every row and the item count. Binding changes its elements in place, so the caller
     * sees the cleared attendance values too.
     */
    List<TraineeDetails> traineeDetailsList;

    /**
     * Source of the batch start date, the attendance windows and TC_Id. It is also sent whole as
     * the "obj" extra. When it is null the window fields are never filled.
     */
    RunTraining runTraining;

    String TC_Latitutude = "";
    String TC_Longitude = "";


    String MaxLengthForAttendance, morningtime, eveningtime;
    /**
     * Times are "HH:mm" strings filled on each bind and read by both click handlers. Since
     * runTraining is the same for every row, the last bind leaves the same values.
     */
    String Batch_MorningAttendanceTime, Batch_EveningAttendanceTime, Batch_MorningAttendanceTime_Relaxation,
            Batch_EveningAttendanceTime_Relaxation, Batch_StartDate, Batch_MorningAttendanceTime_RelaxationFirstDay;

    /**
     * Written by the morning click handler, and only when runTraining and its TC_Id are present;
     * otherwise it keeps the value from an earlier click. The evening handler uses its own local
     * copy instead.
     */
    String verified;


    String[] arrAbsentReason;
    String trainingID;
    String IstakeIndivisualTraineeAttendane;

    String DistrictID,Batch_ID;
    String Post;

    Animation animation;

    /**
     * trainingID and Post are passed on unchanged in every launch intent. The district sent is the
     * trainee's own getDistrictID(), not the DistrictID argument.
     */
    public AdapterForTraineeListForTakeAttendanceSIRD(TraineeStudentsTakeAttendanceSIRD context, RunTraining runTraining, List<TraineeDetails> traineeDetailsList, String trainingID, String DistrictID, String Batch_ID, String Post) {
        this.context = context;
        this.runTraining = runTraining;
        this.traineeDetailsList = traineeDetailsList;
        this.trainingID = trainingID;
        this.IstakeIndivisualTraineeAttendane = IstakeIndivisualTraineeAttendane;
        this.DistrictID = DistrictID;
        this.Batch_ID = Batch_ID;
        this.Post = Post;
    }

    /**
     * Inflates the same card layout for every row and does not attach it to the parent, since
     * RecyclerView adds it itself.
     */
    @NonNull
    @Override
    public AdapterForTraineeListForTakeAttendanceSIRD.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_for_trainee_take_attendance_sird, viewGroup, false);
        Viewholder viewHolder = new Viewholder(view);
        return viewHolder;
    }

    /**
     * Binding fills the texts and image, normalizes the day's attendance, sets each checkbox's
     * state and enabled flag, refreshes the window fields and attaches click listeners. The
     * listeners capture i, so they act on the trainee at that index.
     */
    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        // The serial number is one-based: position 0 shows "1. ".
        viewholder.tv_forSrNo.setText((i + 1) + ". ");

        // The photo table is opened and closed around a single lookup so the connection is not
        // held while the row is drawn.
        DataSources dataSource1 = new DataSources(context);
        dataSource1.open();
        List<tbl_ProfilePhoto> listImages = dataSource1.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(i).getTraineeID());
        dataSource1.close();

        // A local photo row wins over the server path. If the first row's path contains "data", it
        // is shown straight from that URI. Otherwise the trainee's server path is loaded with
        // Picasso.
        if (listImages.size() > 0) {
            if (listImages.get(0).getProfile_FilePath() != null && listImages.get(0).getProfile_FilePath().contains("data")) {
                Uri profileFileUri = Uri.parse(listImages.get(0).getProfile_FilePath());
                viewholder.image.setImageURI(profileFileUri);

            } else {
                Picasso.get().load(CallWebApi.server("https://files.welfare.example/") + traineeDetailsList.get(i).getProfile_FilePath()).into(viewholder.image);
            }
        } else {
            // With no local photo, a server image is tried only when the path is non-empty and
            // contains "sird"; every other case gets the bundled placeholder.
            if (traineeDetailsList.get(i).getProfile_FilePath() != null && !traineeDetailsList.get(i).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(i).getProfile_FilePath().contains("sird")) {
                Picasso.get().load(CallWebApi.server("https://files.welfare.example/") + traineeDetailsList.get(i).getProfile_FilePath()).into(viewholder.image);
            } else {
                Drawable myDrawable = context.getResources().getDrawable(R.drawable.employees);
                viewholder.image.setImageDrawable(myDrawable);
            }
        }

        // Blank or null text fields show "N/A" so a reused row never keeps the previous trainee's
        // text.
        if (traineeDetailsList.get(i).getTaineeName() != null && !traineeDetailsList.get(i).getTaineeName().equalsIgnoreCase("")) {
            viewholder.tv_trainee_name.setText(context.getResources().getString(R.string.participant_name) + " : " + traineeDetailsList.get(i).getTaineeName());
        } else {
            viewholder.tv_trainee_name.setText("N/A");
        }


        if (traineeDetailsList.get(i).getMobileNo() != null && !traineeDetailsList.get(i).getMobileNo().equalsIgnoreCase("")) {
            viewholder.tv_trainee_mobileNo.setText(traineeDetailsList.get(i).getMobileNo());
        } else {
            viewholder.tv_trainee_mobileNo.setText("N/A");
        }

        if (traineeDetailsList.get(i).getPost_Name() != null && !traineeDetailsList.get(i).getPost_Name().equalsIgnoreCase("")) {
            viewholder.tv_post.setText(traineeDetailsList.get(i).getPost_Name());
        } else {
            viewholder.tv_post.setText("N/A");
        }

        // The face-captured strip appears only when IsProfileCreated is exactly "1", ignoring
        // case. Any other value, blank or null hides it, so recycled rows don't show a stale
        // marker.
        if (traineeDetailsList.get(i).getIsProfileCreated() != null && !traineeDetailsList.get(i).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(i).getIsProfileCreated().equalsIgnoreCase("1")) {
            viewholder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            viewholder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured));

        } else {
            viewholder.ll_faceCapturedDone.setVisibility(View.GONE);
        }


        // Today's date uses the "dd-MM-yyyy" pattern with an English locale so the digits match
        // Attendance_AddedOn exactly. It uses the device's default time zone, unlike the IST clock
        // used for the windows.
        @SuppressLint("SimpleDateFormat") String currentdate = new SimpleDateFormat("dd-MM-yyyy", new Locale("en")).format(new java.util.Date());

        DataSources dataSource = new DataSources(context);
        dataSource.open();

        dataSource.close();
        // Attendance recorded on another day does not count for today
        if (traineeDetailsList.get(i).getAttendance_AddedOn() != null && !currentdate.equalsIgnoreCase(traineeDetailsList.get(i).getAttendance_AddedOn())) {
            // Setting both marks to null here changes the shared model, so the checkbox logic
            // below and the evening handler's "morning first" rule both treat the trainee as not
            // yet marked today.
            traineeDetailsList.get(i).setMorningAttendance(null);
            traineeDetailsList.get(i).setEveningAttendance(null);

        }


        // Three states per mark: null means not taken and the box stays enabled and clear; "1"
        // means present and the box is locked checked; any other value is enabled and clear, so it
        // can be retaken.
        if (traineeDetailsList.get(i).getTraineeID() != null && !traineeDetailsList.get(i).getTraineeID().equalsIgnoreCase("")) {
            if (traineeDetailsList.get(i).getMorningAttendance() == null) {
                viewholder.CB_Present.setEnabled(true);
                viewholder.CB_Present.setChecked(false);
            } else if (traineeDetailsList.get(i).getMorningAttendance() != null && traineeDetailsList.get(i).getMorningAttendance().equalsIgnoreCase("1")) {
                viewholder.CB_Present.setEnabled(false);
                viewholder.CB_Present.setChecked(true);

            } else {
                viewholder.CB_Present.setEnabled(true);
                viewholder.CB_Present.setChecked(false);
            }

        }
        // The evening box follows the same three-way rule as the morning box, using
        // EveningAttendance.
        if (traineeDetailsList.get(i).getTraineeID() != null && !traineeDetailsList.get(i).getTraineeID().equalsIgnoreCase("")) {
            if (traineeDetailsList.get(i).getEveningAttendance() == null) {
                viewholder.CB_ClosePresent.setEnabled(true);
                viewholder.CB_ClosePresent.setChecked(false);
            } else if (traineeDetailsList.get(i).getEveningAttendance() != null && traineeDetailsList.get(i).getEveningAttendance().equalsIgnoreCase("1")) {
                viewholder.CB_ClosePresent.setEnabled(false);
                viewholder.CB_ClosePresent.setChecked(true);

            } else{
                viewholder.CB_ClosePresent.setEnabled(true);
                viewholder.CB_ClosePresent.setChecked(false);
            }
        }

        // Each window falls back to a default when RunTraining has no value: morning "10:00",
        // morning relaxation "12:00", first-day relaxation "12:50", evening "18:00", evening
        // relaxation "18:30". Batch_StartDate is left unchanged when absent.
        if (runTraining != null) {

            if (runTraining.getTraining_StartedFrom() != null) {
                Batch_StartDate = runTraining.getTraining_StartedFrom();
            }

            if (runTraining.getMorningAttendanceTime() != null) {
                Batch_MorningAttendanceTime = runTraining.getMorningAttendanceTime();
            } else {
                Batch_MorningAttendanceTime = "10:00";
            }

            if (runTraining.getMorningAttendanceTime_Relaxation() != null) {
                Batch_MorningAttendanceTime_Relaxation = runTraining.getMorningAttendanceTime_Relaxation();
            } else {
                Batch_MorningAttendanceTime_Relaxation = "12:00";
            }
            if (runTraining.getMorningAttendanceTime_RelaxationFirstDay() != null) {
                Batch_MorningAttendanceTime_RelaxationFirstDay = runTraining.getMorningAttendanceTime_RelaxationFirstDay();
            } else {
                Batch_MorningAttendanceTime_RelaxationFirstDay = "12:50";
            }

            if (runTraining.getEveningAttendanceTime() != null) {
                Batch_EveningAttendanceTime = runTraining.getEveningAttendanceTime();
            } else {
                Batch_EveningAttendanceTime = "18:00";
            }

            if (runTraining.getEveningAttendanceTime_Relaxation() != null) {
                Batch_EveningAttendanceTime_Relaxation = runTraining.getEveningAttendanceTime_Relaxation();
            } else {
                Batch_EveningAttendanceTime_Relaxation = "18:30";
            }

        }

        // The morning click checks in order: a stored profile photo, automatic time, a verified
        // centre, and then the time window. Each failure clears the checkbox so it never stays
        // ticked without a launched capture.
        viewholder.CB_Present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSources dataSource = new DataSources(context);
                dataSource.open();

                // A photo row must exist in the local table. The flag on TraineeDetails is not
                // enough, because the capture screen needs the stored profile.
                List<tbl_ProfilePhoto> Prophotolist = dataSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(i).getTraineeID());

                if (runTraining != null && runTraining.getTC_Id() != null) {
                    verified = dataSource.gettbl_RunTraining_VerifiedValue(runTraining.getTC_Id().toString());
                }


                if (Prophotolist != null && Prophotolist.size() > 0) {
                    // autoTimeState starts at 0, so a missing setting is treated the same as
                    // automatic time being off, and the user is sent to fix it.
                    int autoTimeState = 0;
                    try {
                        autoTimeState = android.provider.Settings.Global.getInt(context.getContentResolver(), android.provider.Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // With automatic time off, the device clock cannot be relied on for the window
                    // checks, so the dialog blocks the mark and opens the system date settings.
                    if (autoTimeState == 0) {
                        viewholder.CB_Present.setChecked(false);
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        // Alert type 0 is the library's plain dialog. The photo-missing branch
                        // below uses type 3.
                        sweetAlertDialog.changeAlertType(0);

                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);


                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();

                                //manually start activity for result : call onActivityResult() after set date button
                                context.startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });
                        sweetAlertDialog.show();

                    }      else if (verified != null && verified.equalsIgnoreCase("1")) {
                        // This date uses the default locale, not English as in binding, and must
                        // equal Batch_StartDate as a string for the first-day window to apply.
                        String currentdate2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                        if (currentdate2.equals(Batch_StartDate)) {

                            String currentTime = getCurrentTimeInHHmm();

                            // On the batch's first day the later first-day cutoff applies. With
                            // the default "12:50", a tap at 12:30 proceeds and one at 12:50 does
                            // not, because isBefore is strict.
                            if (isBefore(currentTime, Batch_MorningAttendanceTime_RelaxationFirstDay)) {


                                // Extras tell the capture screen this is a student's morning mark
                                // for one trainee: identity, designation, training and the whole
                                // RunTraining. Only this first-day path also sends the full
                                // trainee list as "list".
                                Intent intent = new Intent(context, LocationMapAttendanceActivity.class);
                                intent.putExtra("StudentAttendance", "StudentAttendance");
                                intent.putExtra("Type", "M");
                                intent.putExtra("TrainingID", trainingID);
                                intent.putExtra("DistrictID", traineeDetailsList.get(i).getDistrictID());
                                intent.putExtra("Post", Post);
                                intent.putExtra("list", (Serializable) traineeDetailsList);
                                intent.putExtra("forWhat", "IstakeIndivisualTraineeAttendane");
                                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(i).getDesignation_ID());
                                intent.putExtra("Attendance", "Student");
                                intent.putExtra("OneTimeBeep", "true");
                                intent.putExtra("Name", traineeDetailsList.get(i).getTaineeName());
                                intent.putExtra("UniqueNo", traineeDetailsList.get(i).getUniqueNo());
                                intent.putExtra("StudentIdSelf", traineeDetailsList.get(i).getTraineeID());
                                intent.putExtra("obj", runTraining);
                                context.startActivity(intent);

                            } else {
                                // Past the cutoff the box is cleared and a Hindi toast says the
                                // morning attendance time has ended.
                                viewholder.CB_Present.setChecked(false);
                                Toast.makeText(context, " सुबह का उपस्थिति समय समाप्त हो चुका है।", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            String currentTime = getCurrentTimeInHHmm();
                            // On other days the normal relaxation cutoff applies; with the default
                            // "12:00", a tap at 11:59 proceeds and one at 12:00 is refused.
                            if (isBefore(currentTime, Batch_MorningAttendanceTime_Relaxation)) {
                                Intent intent = new Intent(context, LocationMapAttendanceActivity.class);
                                intent.putExtra("StudentAttendance", "StudentAttendance");
                                intent.putExtra("Type", "M");
                                intent.putExtra("TrainingID", trainingID);
                                intent.putExtra("DistrictID", traineeDetailsList.get(i).getDistrictID());
                                intent.putExtra("Post", Post);
                                intent.putExtra("forWhat", "IstakeIndivisualTraineeAttendane");
                                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(i).getDesignation_ID());
                                intent.putExtra("Attendance", "Student");
                                intent.putExtra("OneTimeBeep", "true");
                                intent.putExtra("Name", traineeDetailsList.get(i).getTaineeName());
                                intent.putExtra("UniqueNo", traineeDetailsList.get(i).getUniqueNo());
                                intent.putExtra("StudentIdSelf", traineeDetailsList.get(i).getTraineeID());
                                intent.putExtra("obj", runTraining);
                                context.startActivity(intent);

                            } else {
                                viewholder.CB_Present.setChecked(false);
                                Toast.makeText(context, " सुबह का उपस्थिति समय समाप्त हो चुका है।", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        // Any verified value other than "1", including null, refuses the mark and
                        // explains that the centre must be verified first.
                        viewholder.CB_Present.setChecked(false);
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(0);

                        sweetAlertDialog.setTitle("जब तक आपके ट्रेनिंग सेंटर का सत्यापन नहीं हो जाता, तब तक आपको उपस्थिति दर्ज करने की अनुमति नहीं है।");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);


                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        sweetAlertDialog.show();

                    }


                } else {
                    // Without a photo row, the box is cleared only when the user confirms the
                    // dialog, because the dialog cannot be cancelled.
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(3);
                    sweetAlertDialog.setTitle("कृपया प्रशिक्षु की प्रोफ़ाइल बनाकर ही उपस्थिति सुनक्षित करें |");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            viewholder.CB_Present.setChecked(false);
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    });
                    sweetAlertDialog.show();

                }
                // Closed after every branch. The dialogs and intents built above don't need the
                // connection after this point.
                dataSource.close();


            }
        });
        // The evening click runs the same checks as the morning one. It also requires a morning
        // mark that is non-null after today's reset, and it reads the verified value into a local
        // variable.
        viewholder.CB_ClosePresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataSources dataSource = new DataSources(context);
                dataSource.open();

                List<tbl_ProfilePhoto> Prophotolist = dataSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(i).getTraineeID());
                // Without runTraining or TC_Id, verified stays null, which lands in the
                // not-verified branch below.
                String verified = (runTraining != null && runTraining.getTC_Id() != null) ? dataSource.gettbl_RunTraining_VerifiedValue(runTraining.getTC_Id().toString()) : null;
                if (Prophotolist != null && Prophotolist.size() > 0) {

                    int autoTimeState = 0;
                    try {
                        autoTimeState = android.provider.Settings.Global.getInt(context.getContentResolver(), android.provider.Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (autoTimeState == 0) {
                        viewholder.CB_ClosePresent.setChecked(false);
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(0);

                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);


                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();

                                //manually start activity for result : call onActivityResult() after set date button
                                context.startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });
                        sweetAlertDialog.show();

                    } else if (traineeDetailsList.get(i).getMorningAttendance() == null) {
                        viewholder.CB_ClosePresent.setChecked(false);
                        Toast.makeText(context, "पहले आप सुबह की उपस्थिति ले ,उसके पश्चात शाम की उपस्थिति ले | ", Toast.LENGTH_LONG).show();
                    } else if (verified != null && verified.equalsIgnoreCase("1")) {


                        // Evening is open only from the morning relaxation cutoff until the
                        // evening relaxation cutoff. With defaults "12:00" and "18:30": 11:30 is
                        // refused as too early, 15:00 proceeds, and 18:45 is refused as over.
                        String currentTime = getCurrentTimeInHHmm();
                        // Being before the morning cutoff means it is still morning time, so an
                        // evening mark would not match the schedule and is refused.
                        if (isBefore(currentTime, Batch_MorningAttendanceTime_Relaxation)) {
                            Toast.makeText(context, "शाम का उपस्थिति समय निर्धारित समय से मेल नहीं खा रहा है।", Toast.LENGTH_SHORT).show();
                            viewholder.CB_ClosePresent.setChecked(false);
                        } else {
                            if (isBefore(currentTime, Batch_EveningAttendanceTime_Relaxation)) {
                                // Same extras as the morning launch except Type "E"; no trainee
                                // list is sent.
                                Intent intent = new Intent(context, LocationMapAttendanceActivity.class);
                                intent.putExtra("StudentAttendance", "StudentAttendance");
                                intent.putExtra("Type", "E");
                                intent.putExtra("TrainingID", trainingID);
                                intent.putExtra("DistrictID", traineeDetailsList.get(i).getDistrictID());
                                intent.putExtra("Post", Post);
                                intent.putExtra("forWhat", "IstakeIndivisualTraineeAttendane");
                                intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(i).getDesignation_ID());
                                intent.putExtra("Attendance", "Student");
                                intent.putExtra("OneTimeBeep", "true");
                                intent.putExtra("Name", traineeDetailsList.get(i).getTaineeName());
                                intent.putExtra("UniqueNo", traineeDetailsList.get(i).getUniqueNo());
                                intent.putExtra("StudentIdSelf", traineeDetailsList.get(i).getTraineeID());
                                intent.putExtra("obj", runTraining);
                                context.startActivity(intent);
                            } else {
                                viewholder.CB_ClosePresent.setChecked(false);
                                Toast.makeText(context, "शाम का उपस्थिति समय समाप्त हो चुका है।", Toast.LENGTH_SHORT).show();

                            }

                        }
                    } else {
                        // Reached when the centre's verified value is not "1"; the evening box is
                        // cleared like the morning one.
                        viewholder.CB_ClosePresent.setChecked(false);
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(0);

                        sweetAlertDialog.setTitle("जब तक आपके ट्रेनिंग सेंटर का सत्यापन नहीं हो जाता, तब तक आपको उपस्थिति दर्ज करने की अनुमति नहीं है।");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);


                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        sweetAlertDialog.show();
                    }
                } else {
                    // With no photo row the evening box is cleared only after the user confirms
                    // the dialog.
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(3);
                    sweetAlertDialog.setTitle("कृपया प्रशिक्षु की प्रोफ़ाइल बनाकर ही उपस्थिति सुनक्षित करें |");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            viewholder.CB_ClosePresent.setChecked(false);
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    });
                    sweetAlertDialog.show();

                }
                dataSource.close();
            }
        });




        // Tapping the photo card opens the zoom screen with the trainee's server path, even when
        // the row shows a local or placeholder image.
        viewholder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ImageZoomActivity.class);
                intent.putExtra("ImageUrl", CallWebApi.server("https://files.welfare.example/") + traineeDetailsList.get(i).getProfile_FilePath());
                intent.putExtra("PhotoTitle", traineeDetailsList.get(i).getTaineeName());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Row count follows traineeDetailsList, which therefore must not be null.
     */
    @Override
    public int getItemCount() {
        return traineeDetailsList.size();
    }


    /**
     * Finds each view once per inflated card, so binding only sets values.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tv_forSrNo;
        TextView tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_training_startPresnce, tv_training_closePresnce;
        LinearLayout ll_AttendanceView, ll_main_layout, ll_faceCapturedDone, ll_facecapture;

        CheckBox CB_Present, CB_ClosePresent, CB_Absent;
        AppCompatButton facecapture;
        ImageView image;
        CardView view2;
        TextView tv_post;


        public Viewholder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            ll_main_layout = view.findViewById(R.id.ll_main_layout);
            ll_faceCapturedDone = view.findViewById(R.id.ll_faceCapturedDone);
            ll_facecapture = view.findViewById(R.id.ll_facecapture);
            tv_forSrNo = view.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = view.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = view.findViewById(R.id.tv_trainee_mobileNo);
            tv_done = view.findViewById(R.id.tv_done);
            tv_training_startPresnce = view.findViewById(R.id.tv_training_startPresnce);
            tv_training_closePresnce = view.findViewById(R.id.tv_training_closePresnce);
            ll_AttendanceView = view.findViewById(R.id.ll_AttendanceView);
            CB_Present = view.findViewById(R.id.CB_Present);
            CB_ClosePresent = view.findViewById(R.id.CB_ClosePresent);
            CB_Absent = view.findViewById(R.id.CB_Absent);
            view2 = view.findViewById(R.id.view2);
            tv_post = view.findViewById(R.id.tv_post);
        }
    }


    /**
     * Formats the current clock as 24-hour "HH:mm" in IST, regardless of the device zone, so it
     * can be compared with the batch's "HH:mm" strings.
     */
    private String getCurrentTimeInHHmm() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); // Set IST timezone
        return sdf.format(new Date());
    }

    /**
     * Both strings are parsed as times of the same day, so only hours and minutes matter: "09:59"
     * before "10:00" is true, and equal times return false. Any parse failure returns false, which
     * the callers treat as a closed window.
     */
    private boolean isBefore(String currentTime, String maxTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); // Set IST timezone
            Date current = sdf.parse(currentTime);
            Date max = sdf.parse(maxTime);
            // Date.before is strict, so the cutoff minute itself already counts as outside the
            // window.
            return current.before(max);

        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }


}

/*
 * Binds each trainee in a list to a card row showing a serial number, photo, name, mobile number,
 * post and two attendance checkboxes, and sends taps to the face capture, attendance map or photo
 * zoom screens. For each row, the local database is checked for a stored profile photo, which
 * decides where the photo comes from and whether the button reads Face Capture or Face Update.
 * During binding, attendance values from another day are cleared on the list items themselves, so
 * a checkbox is locked and checked only for a "1" recorded today. A checkbox tap reads the
 * database again and passes checks in order (stored profile photo, automatic time on, verified
 * flag "1", and for the closing checkbox an HH:mm window) before LocationMapAttendanceActivity
 * starts with type M or E.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureSIRDActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.LocationMapAttendanceActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.ParticipantActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Adapter over TraineeDetails rows; it writes to the items during binding, so the caller's list
 * objects change as rows are shown.
 */
public class AdapterForParticipant extends RecyclerView.Adapter<AdapterForParticipant.ViewHolder> {
    /**
     * Typed as ParticipantActivity rather than a plain Context, so the date-settings dialog can
     * call startActivityForResult on it.
     */
    ParticipantActivity context;
    /**
     * Held by reference, not copied; getItemCount and every click handler read this same list by
     * the position captured at bind time.
     */
    List<TraineeDetails> list;
    /**
     * Shared by all rows, not kept per trainee; each checkbox tap overwrites it only when the
     * database returns a non-null IsVerified, so otherwise the last value read stays in force.
     */
    String verified;

    public AdapterForParticipant(ParticipantActivity studentsubject, List<TraineeDetails> list) {
        context = studentsubject;
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_participant, parent, false);
        return new AdapterForParticipant.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterForParticipant.ViewHolder holder, final int position) {
        // Shows a one-based serial number, so position 0 shows "1. ".
        holder.tv_forSrNo.setText(position + 1 + ". ");
        // A fresh DataSources is opened and closed on every bind, so this database read runs each
        // time a row scrolls into view.
        final DataSources dataSources = new DataSources(context);
        dataSources.open();
        // The local variable list shadows the adapter field here, so the adapter's trainees are
        // reached through this.list from here on.
        List<tbl_ProfilePhoto> list = dataSources.getListOf_tbl_ProfilePhotoDataMaster(this.list.get(position).getTraineeID());
        dataSources.close();
        // A local profile-photo row means a face is already stored, so both branches label the
        // button Face Update.
        if (list.size() > 0) {
            // Only the first stored row is read; a path containing "data" is treated as an
            // on-device file and shown as a URI, anything else loads from the server.
            if (list.get(0).getProfile_FilePath() != null && list.get(0).getProfile_FilePath().contains("data")) {
                holder.facecapture.setText("Face Update");
                Uri imageUri = Uri.parse(list.get(0).getProfile_FilePath());
                holder.image.setImageURI(imageUri);
            } else {

                // This loads the TraineeDetails path, not the stored row's path, appended to the
                // server base from CallWebApi.server.
                Picasso.get()
                        .load(CallWebApi.server("https://files.example/") + this.list.get(position).getProfile_FilePath())
                        .into(holder.image);
                holder.facecapture.setText("Face Update");
            }
        } else {
            // With no local row, a server path counts only if it is non-empty and contains "sird";
            // null, empty or other paths fall through to the placeholder.
            if (this.list.get(position).getProfile_FilePath() != null && !this.list.get(position).getProfile_FilePath().equalsIgnoreCase("") && this.list.get(position).getProfile_FilePath().contains("sird")) {
                Picasso.get()
                        .load(CallWebApi.server("https://files.example/") + this.list.get(position).getProfile_FilePath())
                        .into(holder.image);
                holder.facecapture.setText("Face Update");
            } else {
                // Face Capture is the text the facecapture click handler tests to choose the
                // first-capture intent over the update intent.
                holder.facecapture.setText("Face Capture");
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.employees));
                holder.facecapture.setVisibility(View.VISIBLE);
            }

        }

        // Each text field falls back to "N/A" when its value is null or empty, so a recycled row
        // never keeps the previous trainee's text.
        if (this.list.get(position).getTaineeName() != null && !this.list.get(position).getTaineeName().equalsIgnoreCase(""))
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.participant_name) + " : " + this.list.get(position).getTaineeName());
        else holder.tv_trainee_name.setText("N/A");

        if (this.list.get(position).getMobileNo() != null && !this.list.get(position).getMobileNo().equalsIgnoreCase(""))
            holder.tv_trainee_mobileNo.setText(this.list.get(position).getMobileNo());
        else holder.tv_trainee_mobileNo.setText("N/A");

        if (this.list.get(position).getPost_Name() != null && !this.list.get(position).getPost_Name().equalsIgnoreCase(""))
            holder.tv_post.setText(this.list.get(position).getPost_Name());
        else holder.tv_post.setText("N/A");
        // Formats today as dd-MM-yyyy in the device's default time zone with an English locale,
        // which must match the format stored in Attendance_AddedOn for the comparison below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en"));
        String currentDate = simpleDateFormat.format(new Date());
        // Attendance recorded on an earlier day doesn't count for today
        if (this.list.get(position).getAttendance_AddedOn() != null && !currentDate.equalsIgnoreCase(this.list.get(position).getAttendance_AddedOn())) {
            this.list.get(position).setMorningAttendance(null);
            this.list.get(position).setEveningAttendance(null);
        }
        // If TraineeID is null or empty, neither checkbox is set here and each keeps the state
        // left by the row this holder last showed.
        if (this.list.get(position).getTraineeID() != null && !this.list.get(position).getTraineeID().equalsIgnoreCase("")) {
            // Only the value "1" locks the box as checked and disabled; null, any other value or a
            // reset from an earlier day leaves it enabled and unchecked for a new tap.
            if (this.list.get(position).getMorningAttendance() == null) {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
            } else if (this.list.get(position).getMorningAttendance() != null && this.list.get(position).getMorningAttendance().equalsIgnoreCase("1")) {
                holder.CB_Present.setEnabled(false);
                holder.CB_Present.setChecked(true);
            } else {
                holder.CB_Present.setEnabled(true);
                holder.CB_Present.setChecked(false);
            }
        }

        if (this.list.get(position).getTraineeID() != null && !this.list.get(position).getTraineeID().equalsIgnoreCase("")) {
            if (this.list.get(position).getEveningAttendance() == null) {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
            } else if (this.list.get(position).getEveningAttendance() != null && this.list.get(position).getEveningAttendance().equalsIgnoreCase("1")) {
                holder.CB_ClosePresent.setEnabled(false);
                holder.CB_ClosePresent.setChecked(true);
            } else {
                holder.CB_ClosePresent.setEnabled(true);
                holder.CB_ClosePresent.setChecked(false);
            }
        }


        // The branch is chosen from the button text set during binding rather than from the
        // database again.
        holder.facecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.facecapture.getText().toString().equalsIgnoreCase("Face Capture")) {
                    Intent i = new Intent(context, CaptureSIRDActivity.class);
                    i.putExtra("Name", AdapterForParticipant.this.list.get(position).getTaineeName());
                    i.putExtra("StudentId", AdapterForParticipant.this.list.get(position).getTraineeID());
                    // The extra key spelling TraineeDesigantionId is shared with the attendance
                    // intents below and must stay exactly as written for the receiving screen to
                    // read it.
                    i.putExtra("TraineeDesigantionId", AdapterForParticipant.this.list.get(position).getDesignation_ID());
                    i.putExtra("forWhatFace", "IsTakeParticipantFaceCapture");
                    context.startActivity(i);
                } else {
                    // The update path sends the same identity extras plus update and FaceUpdate
                    // flags and a different forWhatFace value.
                    Intent i = new Intent(context, CaptureSIRDActivity.class);
                    i.putExtra("Name", AdapterForParticipant.this.list.get(position).getTaineeName());
                    i.putExtra("StudentId", AdapterForParticipant.this.list.get(position).getTraineeID());
                    i.putExtra("TraineeDesigantionId", AdapterForParticipant.this.list.get(position).getDesignation_ID());
                    i.putExtra("update", "update");
                    i.putExtra("FaceUpdate", "true");
                    i.putExtra("forWhatFace", "IsTakeParticipantFaceUpdate");
                    context.startActivity(i);
                }

            }
        });

        // Opening attendance runs its checks in order: stored profile photo, automatic date and
        // time on, verified flag "1"; any failure unchecks the box or asks the user to.
        holder.CB_Present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stays 0 if the AUTO_TIME setting is missing, since the exception is only logged,
                // so a missing setting is handled like automatic time being off.
                int autoDate = 0;
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                List<tbl_ProfilePhoto> list = dataSources.getListOf_tbl_ProfilePhotoDataMaster(AdapterForParticipant.this.list.get(position).getTraineeID());
                // getTraineeDetails takes no trainee ID, so the verified flag and post come from
                // one record no matter which row was tapped.
                Trainee traineeDetails = dataSources.getTraineeDetails();
                if (traineeDetails.getIsVerified() != null) {
                    verified = traineeDetails.getIsVerified();
                }
                // With no stored profile photo the attendance screen is never opened; the warning
                // dialog below is shown instead.
                if (list != null && list.size() > 0) {

                    try {
                        autoDate = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // AUTO_TIME 0 means the user can set the clock by hand, so attendance is
                    // refused and the OK button opens the system date settings with request code
                    // 0.
                    if (autoDate == 0) {
                        holder.CB_Present.setChecked(false);
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                    }
                                });
                        sweetAlertDialog.show();
                    } else {

                        // Only the exact value "1", in any letter case, allows marking; null or
                        // any other value shows the verification-pending dialog.
                        if (verified != null && verified.equalsIgnoreCase("1")) {

                            // On success the box stays checked and no attendance is saved here;
                            // LocationMapAttendanceActivity receives type M with the trainee's
                            // district, designation, name, unique number, ID and training ID.
                            Intent intent = new Intent(context, LocationMapAttendanceActivity.class);
                            intent.putExtra("StudentAttendance", "ParticipantAttendance");
                            intent.putExtra("Type", "M");
                            intent.putExtra("DistrictID", AdapterForParticipant.this.list.get(position).getDistrictID());
                            // Post comes from the record returned by getTraineeDetails, not from
                            // the tapped row.
                            intent.putExtra("Post", traineeDetails.getPost_Id());
                            intent.putExtra("forWhat", "IstakeIndivisualParticipantAttendane");
                            intent.putExtra("TraineeDesigantionId", AdapterForParticipant.this.list.get(position).getDesignation_ID());
                            intent.putExtra("Attendance", "Participant");
                            intent.putExtra("OneTimeBeep", "true");
                            intent.putExtra("Name", AdapterForParticipant.this.list.get(position).getTaineeName());
                            intent.putExtra("UniqueNo", AdapterForParticipant.this.list.get(position).getUniqueNo());
                            intent.putExtra("StudentIdSelf", AdapterForParticipant.this.list.get(position).getTraineeID());
                            intent.putExtra("TrainingID", AdapterForParticipant.this.list.get(position).getTSID());
                            context.startActivity(intent);

                        } else {
                            holder.CB_Present.setChecked(false);
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            sweetAlertDialog.setTitle("जब तक आपके ट्रेनिंग सेंटर का सत्यापन नहीं हो जाता, तब तक आपको उपस्थिति दर्ज करने की अनुमति नहीं है।");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    });
                            sweetAlertDialog.show();

                        }

                    }

                } else {

                    // Here the box is unchecked only when OK is pressed; the dialog cannot be
                    // cancelled, so OK is the only way out.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("कृपया प्रशिक्षु की प्रोफ़ाइल बनाकर ही उपस्थिति सुनिश्चित करें |");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    holder.CB_Present.setChecked(false);
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                    sweetAlertDialog.show();
                }

                // Closed after every branch; the dialogs and the started activity don't use this
                // DataSources instance.
                dataSources.close();
            }
        });

        // Closing attendance runs the same profile, auto-time and verification checks as opening
        // attendance, then adds a time window before type E is started.
        holder.CB_ClosePresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int autoDate = 0;
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                List<tbl_ProfilePhoto> list = dataSources.getListOf_tbl_ProfilePhotoDataMaster(AdapterForParticipant.this.list.get(position).getTraineeID());
                Trainee traineeDetails = dataSources.getTraineeDetails();
                if (traineeDetails.getIsVerified() != null) {
                    verified = traineeDetails.getIsVerified();
                }
                if (list != null && list.size() > 0) {

                    try {
                        autoDate = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (autoDate == 0) {
                        holder.CB_ClosePresent.setChecked(false);
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        context.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                    }
                                });
                        sweetAlertDialog.show();
                    } else {

                        if (verified != null && verified.equalsIgnoreCase("1")) {

                            // Current time as HH:mm in Asia/Kolkata, so the window below doesn't
                            // depend on the device's time zone.
                            String currentTime = getCurrentTimeInHHmm();
                            // Before the first-day morning relaxation time is too early: with a
                            // value of 10:00, a tap at 09:45 gets the mismatch toast and the box
                            // unchecks. If that value is null or can't be parsed, isBefore returns
                            // false and the check passes.
                            if (isBefore(currentTime, traineeDetails.getMorningAttendanceTime_RelaxationFirstDay())) {
                                Toast.makeText(context, "शाम का उपस्थिति समय निर्धारित समय से मेल नहीं खा रहा है।", Toast.LENGTH_SHORT).show();
                                holder.CB_ClosePresent.setChecked(false);
                            } else {

                                // The end is exclusive: with an evening relaxation of 18:00, a tap
                                // at 17:59 opens the map screen and a tap at 18:00 shows the
                                // time-over toast. A null or unparseable value also returns false,
                                // so it always shows that toast.
                                if (isBefore(currentTime, traineeDetails.getEveningAttendanceTime_Relaxation())) {

                                    Intent intent = new Intent(context, LocationMapAttendanceActivity.class);
                                    intent.putExtra("StudentAttendance", "ParticipantAttendance");
                                    intent.putExtra("Type", "E");
                                    intent.putExtra("DistrictID", AdapterForParticipant.this.list.get(position).getDistrictID());
                                    intent.putExtra("Post", traineeDetails.getPost_Id());
                                    intent.putExtra("forWhat", "IstakeIndivisualParticipantAttendane");
                                    intent.putExtra("TraineeDesigantionId", AdapterForParticipant.this.list.get(position).getDesignation_ID());
                                    intent.putExtra("Attendance", "Participant");
                                    intent.putExtra("OneTimeBeep", "true");
                                    intent.putExtra("Name", AdapterForParticipant.this.list.get(position).getTaineeName());
                                    intent.putExtra("UniqueNo", AdapterForParticipant.this.list.get(position).getUniqueNo());
                                    intent.putExtra("StudentIdSelf", AdapterForParticipant.this.list.get(position).getTraineeID());
                                    intent.putExtra("TrainingID", AdapterForParticipant.this.list.get(position).getTSID());
                                    context.startActivity(intent);
                                } else {
                                    holder.CB_ClosePresent.setChecked(false);
                                    Toast.makeText(context, "शाम का उपस्थिति समय समाप्त हो चुका है।", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            holder.CB_ClosePresent.setChecked(false);
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            sweetAlertDialog.setTitle("जब तक आपके ट्रेनिंग सेंटर का सत्यापन नहीं हो जाता, तब तक आपको उपस्थिति दर्ज करने की अनुमति नहीं है।");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    });
                            sweetAlertDialog.show();

                        }

                    }

                } else {

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("कृपया प्रशिक्षु की प्रोफ़ाइल बनाकर ही उपस्थिति सुनिश्चित करें |");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    holder.CB_ClosePresent.setChecked(false);
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                    sweetAlertDialog.show();
                }

                dataSources.close();
            }
        });

        // The zoom screen always gets the server URL built from the trainee's path, even when the
        // row shows a local on-device photo.
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageZoomActivity.class);
                intent.putExtra("ImageUrl", CallWebApi.server("https://files.example/") + AdapterForParticipant.this.list.get(position).getProfile_FilePath());
                intent.putExtra("PhotoTitle", AdapterForParticipant.this.list.get(position).getTaineeName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per trainee, read from the live list, so changes to it show only after the
        // adapter is notified.
        return list.size();
    }

    /**
     * Inner (non-static) class; it looks up each row view once, when the holder is created, so
     * binding doesn't search again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton facecapture;
        CheckBox CB_Present, CB_ClosePresent;
        TextView tv_trainee_name, tv_trainee_mobileNo, tv_forSrNo, tv_post;
        CardView view2;
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            tv_trainee_name = itemView.findViewById(R.id.tv_trainee_name);
            tv_trainee_mobileNo = itemView.findViewById(R.id.tv_trainee_mobileNo);
            tv_post = itemView.findViewById(R.id.tv_post);
            facecapture = itemView.findViewById(R.id.facecapture);
            CB_Present = itemView.findViewById(R.id.CB_Present);
            CB_ClosePresent = itemView.findViewById(R.id.CB_ClosePresent);
            image = itemView.findViewById(R.id.image);
            view2 = itemView.findViewById(R.id.view2);
        }
    }

    /**
     * Both the pattern and the zone match isBefore, so the string it returns always parses there;
     * 24-hour HH means 17:30 rather than 5:30 PM.
     */
    private String getCurrentTimeInHHmm() {
        SimpleDateFormat simpleDateParser = new SimpleDateFormat("HH:mm");
        simpleDateParser.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateParser.format(new Date());
    }

    /**
     * Returns true only when both strings parse as HH:mm and time is strictly earlier; equal times
     * give false. Both sides parse to the same base day, so only hours and minutes count.
     */
    private boolean isBefore(String time, String timeRelaxation) {
        try {
            SimpleDateFormat simpleDateParser = new SimpleDateFormat("HH:mm");
            simpleDateParser.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            Date date = simpleDateParser.parse(time.trim());
            Date date2 = simpleDateParser.parse(timeRelaxation.trim());
            return date.before(date2);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

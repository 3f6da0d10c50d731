/*
 * Shows each trainee as an attendance card and starts face-verified attendance for the morning
 * ("M") or evening ("E") session. onBindViewHolder fills a card from one TraineeDetails entry and
 * picks its profile image from a server path, a local file or a placeholder. It then sets each
 * session checkbox to either present-and-locked or open, using the local database when the entry
 * carries a local date and the entry's own server flags otherwise. Tapping an open checkbox checks
 * that a stored profile photo exists and that automatic device time is on. It then opens the
 * camera activity for matching or sends the user to capture the face again, and both paths finish
 * the host activity.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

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
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.ImageZoomActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Adapter over the list reference handed in by the attendance activity; all three overridden
 * methods read that same list, so its size and contents drive what is shown and what each tap acts
 * on.
 */
public class AdapterForNagarNigamForTakeAttendance extends RecyclerView.Adapter<AdapterForNagarNigamForTakeAttendance.ViewHolder> {

    /**
     * Assigned as a side effect of initializing currentDate below, so it holds the instant this
     * adapter instance was created.
     */
    Date date;
    /**
     * Today's date as dd-MM-yyyy in India time, computed once per adapter instance, so a list left
     * open across midnight keeps comparing against the earlier day. A session shows as present
     * only when getLocal() or getServerDate() equals this string ignoring case, so those values
     * need the same form.
     */
    String currentDate = _formatDate(date = new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
    /**
     * Tap counter for the hidden trainee-ID toast; it belongs to the adapter rather than to a row,
     * so taps on any card advance the same count.
     */
    int count = 1;
    /**
     * Typed as the concrete activity because the click handlers call startActivityForResult and
     * finish on it.
     */
    NagarNigamAttendanceActivity context;
    /**
     * Stored as given, so edits the activity makes to this list are shown only after the adapter
     * is notified of them.
     */
    List<TraineeDetails> traineeDetailsList;
    Animation animation;

    public AdapterForNagarNigamForTakeAttendance(NagarNigamAttendanceActivity context, List<TraineeDetails> traineeDetailsList) {
        this.context = context;
        this.traineeDetailsList = traineeDetailsList;
    }

    /**
     * Builds a fresh SimpleDateFormat on each call with an English locale, so the digits do not
     * follow the device language, and applies the given zone before formatting.
     */
    private String _formatDate(Date date, String pattern, TimeZone timezone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        simpleDateFormat.setTimeZone(timezone);
        return simpleDateFormat.format(date);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reloaded each time a holder is created; the field keeps only the most recently loaded
        // instance.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        // Inflated against the parent without attaching it, as RecyclerView requires, so the
        // parent's layout params still apply to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for__nagarnigam_take_attendance, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // One-based serial number, e.g. position 0 shows "1. " and position 9 shows "10. ".
        String srno = (position + 1) + ". ";
        holder.tv_forSrNo.setText(srno);
        // Only the flag "1" (case ignored) counts as a created profile; null, empty or any other
        // value takes the else branch, which hides the captured banner and shows the placeholder.
        if (traineeDetailsList.get(position).getIsProfileCreated() != null && !traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("") && traineeDetailsList.get(position).getIsProfileCreated().equalsIgnoreCase("1")) {
            holder.ll_faceCapturedDone.setVisibility(View.VISIBLE);
            holder.tv_done.setText(context.getResources().getString(R.string.your_face_already_captured_teacher));

            // Paths containing Files/Veerangana/ are treated as server-relative and appended to
            // the base returned by CallWebApi.server; Picasso loads them asynchronously into the
            // recycled ImageView.
            if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("Files/Veerangana/")) {
                Picasso.get()
                        .load(CallWebApi.server("https://media.example/") + traineeDetailsList.get(position).getProfile_FilePath())
                        .into(holder.image);
            } else if (traineeDetailsList.get(position).getProfile_FilePath() != null && !traineeDetailsList.get(position).getProfile_FilePath().equalsIgnoreCase("") && traineeDetailsList.get(position).getProfile_FilePath().contains("data/user")) {

                // Paths containing data/user are read as files in app storage and decoded on the
                // main thread with default options; if decoding fails, decodeFile returns null and
                // setImageBitmap clears the image.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap myBitmap = BitmapFactory.decodeFile(traineeDetailsList.get(position).getProfile_FilePath(), options);
                holder.image.setImageBitmap(myBitmap);
            } else {
                // A created profile whose path matches neither pattern still shows the generic
                // face icon.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
            }
        } else {
            // Both the banner and the image are reset here because the holder may have shown a
            // different trainee before it was recycled.
            holder.ll_faceCapturedDone.setVisibility(View.GONE);
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face_student));
        }


        // A present name gets the localized label in front; a missing name shows a bare "N/A"
        // without the label.
        if (traineeDetailsList.get(position).getTaineeName() != null && !traineeDetailsList.get(position).getTaineeName().equalsIgnoreCase("")) {
            holder.tv_trainee_name.setText(context.getResources().getString(R.string.teacher_name) + " : " + traineeDetailsList.get(position).getTaineeName());
        } else {
            holder.tv_trainee_name.setText("N/A");
        }

        // Only cards with a trainee ID get the tap listener; the else branch removes any listener
        // left from a previous binding of this holder.
        if (traineeDetailsList.get(position).getTraineeID() != null && !traineeDetailsList.get(position).getTraineeID().equalsIgnoreCase("")) {
            // Repeated taps on the card reveal the trainee ID
            holder.cvAttendence.setOnClickListener(view -> {
                // count starts at 1, so the first toast appears on the fifth tap (1→2→3→4→5, then
                // the fifth tap sees 5). It is then reset to 0 and incremented to 1 straight away,
                // so the next toast comes five taps later.
                if (count == 5) {
                    Toast.makeText(context, "" + traineeDetailsList.get(position).getTraineeID(), Toast.LENGTH_SHORT).show();
                    count = 0;
                }
                count++;
            });
        } else {
            holder.cvAttendence.setOnClickListener(null);
        }

        // Mobile number and designation are shown raw with no label, and fall back to "N/A" when
        // null or empty.
        if (traineeDetailsList.get(position).getMobileNo() != null && !traineeDetailsList.get(position).getMobileNo().equalsIgnoreCase("")) {
            holder.tv_trainee_mobileNo.setText(traineeDetailsList.get(position).getMobileNo());
        } else {
            holder.tv_trainee_mobileNo.setText("N/A");
        }

        if (traineeDetailsList.get(position).getTraineeDesignation() != null && !traineeDetailsList.get(position).getTraineeDesignation().equalsIgnoreCase("")) {
            holder.tv_trainee_DesgName.setText(traineeDetailsList.get(position).getTraineeDesignation());
        } else {
            holder.tv_trainee_DesgName.setText("N/A");
        }

        // A non-null local date selects the offline path, where presence is confirmed against the
        // local database; a null local date uses the server flags carried on the entry.
        if (traineeDetailsList.get(position).getLocal() != null) {
            // On this path, a non-empty morning value and a local date equal to today are both
            // needed before the database is asked; the value itself is never compared with "1"
            // here.
            if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    // Counts stored records for this trainee, today and session "M"; any count
                    // above zero marks the morning as present, checked and disabled so it cannot
                    // be tapped again.
                    long counting = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "M");
                    dataSources.close();
                    if (counting > 0) {
                        holder.CB_Present.setChecked(true);
                        holder.CB_Present.setEnabled(false);
                        holder.tv_training_startPresnce.setText("P");
                        holder.tv_training_startPresnce.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        // Every outcome that is not present re-enables, unchecks and blanks the
                        // marker, which clears state left over from a recycled holder.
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

            // The evening session repeats the morning logic, with session "E", the close-session
            // checkbox and its own marker.
            if (traineeDetailsList.get(position).getEveningAttendance() != null && !traineeDetailsList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if (traineeDetailsList.get(position).getLocal() != null && traineeDetailsList.get(position).getLocal().equalsIgnoreCase(currentDate)) {
                    DataSources dataSources = new DataSources(context);
                    dataSources.open();
                    long counting = dataSources.checkStudentPresentPresentToday(traineeDetailsList.get(position).getTraineeID(), currentDate, "E");
                    dataSources.close();
                    if (counting > 0) {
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
            // Server flags count only when the entry's server date equals today, and a different
            // server date resets both sessions to open. currentDate is the receiver, so a null
            // server date simply compares false.
            if (currentDate.equalsIgnoreCase(traineeDetailsList.get(position).getServerDate())) {
                if (traineeDetailsList.get(position).getMorningAttendance() != null && !traineeDetailsList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                    // Here the flag must be "1" (case ignored) to show present; any other
                    // non-empty value leaves the session open.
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

        // Once the evening session is present, the morning checkbox is locked as well, even if the
        // morning was not marked.
        if (holder.CB_ClosePresent.isChecked()) {
            holder.CB_Present.setEnabled(false);
        }

        // The click has already toggled the checkbox by the time this runs; the dialog branches
        // below uncheck it again when the user confirms.
        holder.CB_Present.setOnClickListener(view -> {
            DataSources dataSource = new DataSources(context);
            dataSource.open();
            // Opens, queries and closes the database on every tap, on the UI thread; an attempt
            // can start only if at least one profile photo row exists for this trainee ID.
            List<tbl_ProfilePhoto> tbl_profilePhotoList = dataSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSource.close();

            if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {
                int autoTime = 0;
                try {
                    // If the setting is missing, the exception is logged and autoTime stays 0,
                    // which is handled the same as automatic time being off.
                    autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // With manual time, a dialog that ignores outside touches is shown; confirming
                // opens the system date settings with request code 0 for the activity to receive,
                // and unchecks the box.
                if (autoTime == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog1 -> {
                        sweetAlertDialog.dismissWithAnimation();
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        context.startActivityForResult(intent, 0);
                        holder.CB_Present.setChecked(false);
                    });
                } else {
                    // With automatic time on, the camera activity gets session "M", a match
                    // distance passed as the string "20.00", and the trainee and designation IDs;
                    // the host activity is finished right after it starts.
                    Intent intent = new Intent(context, CameraNewNagarNigamJhansiActivity.class);
                    intent.putExtra("TeacherAttendance", "TeacherAttendance");
                    intent.putExtra("Type", "M");
                    intent.putExtra("matchDistance", "20.00");
                    intent.putExtra("forwhatt", "TeacherAttendance");
                    intent.putExtra("TeacherIdSelf", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();
                }

            } else {
                // With no stored profile photo, a warning with a fixed title is shown. Confirming
                // unchecks the box and opens the face-capture activity with the trainee's name, ID
                // and designation ID, then finishes the host.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u093e \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0941\u0928\u0903 \u092c\u0928\u093e\u092f\u0947\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u0942\u0930\u094d\u0935 \u0938\u0947 \u092c\u0928\u0940 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u094b \u0915\u093e\u092b\u0940 \u0938\u092e\u092f \u0935\u094d\u092f\u0924\u0940\u0924 \u0939\u094b \u091a\u0941\u0915\u093e \u0939\u0948..!!");
                sweetAlertDialog.show();
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog1 -> {
                    holder.CB_Present.setChecked(false);
                    sweetAlertDialog.dismissWithAnimation();
                    Intent intent = new Intent(context, CaptureNagarNigamJhansiActivity.class);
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
        // Same flow as the morning checkbox; the only differences are session "E" passed to the
        // camera activity and the close-session checkbox that gets unchecked.
        holder.CB_ClosePresent.setOnClickListener(view -> {
            DataSources dataSource = new DataSources(context);
            dataSource.open();
            List<tbl_ProfilePhoto> tbl_profilePhotoList = dataSource.getListOf_tbl_ProfilePhotoDataMaster(traineeDetailsList.get(position).getTraineeID());
            dataSource.close();
            if (tbl_profilePhotoList != null && tbl_profilePhotoList.size() > 0) {

                int autoTime = 0;
                try {
                    // As in the morning handler, a missing setting leaves autoTime at 0 and leads
                    // to the date-settings prompt.
                    autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (autoTime == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            context.startActivityForResult(intent, 0);
                            holder.CB_ClosePresent.setChecked(false);
                        }
                    });
                } else {
                    // Extras match the morning launch except for Type "E", so the camera activity
                    // tells the sessions apart only by that value.
                    Intent intent = new Intent(context, CameraNewNagarNigamJhansiActivity.class);
                    intent.putExtra("TeacherAttendance", "TeacherAttendance");
                    intent.putExtra("Type", "E");
                    intent.putExtra("matchDistance", "20.00");
                    intent.putExtra("forwhatt", "TeacherAttendance");
                    intent.putExtra("TeacherIdSelf", traineeDetailsList.get(position).getTraineeID());
                    intent.putExtra("TraineeDesigantionId", traineeDetailsList.get(position).getDesignation_ID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();
                }

            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u093e \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0941\u0928\u0903 \u092c\u0928\u093e\u092f\u0947\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u0942\u0930\u094d\u0935 \u0938\u0947 \u092c\u0928\u0940 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u094b \u0915\u093e\u092b\u0940 \u0938\u092e\u092f \u0935\u094d\u092f\u0924\u0940\u0924 \u0939\u094b \u091a\u0941\u0915\u093e \u0939\u0948..!!");
                sweetAlertDialog.show();
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), sweetAlertDialog1 -> {
                    holder.CB_ClosePresent.setChecked(false);
                    sweetAlertDialog.dismissWithAnimation();
                    Intent intent = new Intent(context, CaptureNagarNigamJhansiActivity.class);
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

        // Tapping the photo card opens a zoom view of the stored path; a null or empty path makes
        // the tap do nothing.
        holder.view2.setOnClickListener(view -> {
            String photoPath = traineeDetailsList.get(position).getProfile_FilePath();
            if (photoPath == null || photoPath.equalsIgnoreCase("")) {
                return;
            }
            String imageUrl;
            // A path counts as a local file only when it contains data/user and not
            // Files/Veerangana/. Any other non-empty path goes to the zoom view as a server URL,
            // including paths that the image binding above shows as a placeholder.
            if (!photoPath.contains("Files/Veerangana/") && photoPath.contains("data/user")) {
                imageUrl = Uri.fromFile(new File(photoPath)).toString();
            } else {
                imageUrl = CallWebApi.server("https://media.example/") + photoPath;
            }
            // Unlike the checkbox handlers, this handler does not finish the host activity.
            Intent intent = new Intent(context, ImageZoomActivity.class);
            intent.putExtra("ImageUrl", imageUrl);
            intent.putExtra("PhotoTitle", traineeDetailsList.get(position).getTaineeName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the stored list, so a null list would throw here.
        return traineeDetailsList.size();
    }


    /**
     * Looks up every child view once per holder, so each later binding reuses the same references
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMorning, llEvening, ll_main_layout, ll_faceCapturedDone, ll_AttendanceView;
        CardView cvAttendence, view2;
        ImageView image;
        TextView tv_forSrNo, tv_trainee_name, tv_trainee_mobileNo, tv_done, tv_trainee_DesgName,
                tv_training_startPresnce, tv_training_closePresnce;
        CheckBox CB_Present, CB_ClosePresent;

        /**
         * Each ID must exist in the inflated row layout; a missing one leaves its field null, and
         * binding would then throw when it uses that field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_trainee_DesgName = itemView.findViewById(R.id.tv_trainee_DesgName);
            view2 = itemView.findViewById(R.id.view2);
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
        }
    }

}

/*
 * Shows a list of panchayat employees as attendance rows and turns taps on a row's morning or
 * evening checkbox into screen launches. For each row, onBindViewHolder loads a photo, either a
 * local file or a URL through Picasso, fills the name, post and mobile, then queries DataSources
 * to show each checkbox as done or as open with a click handler. The handlers check profile
 * verification status, stored profile photos and, for evening, the morning checkbox. They then
 * start a map, capture or profile screen and finish the hosting activity. Handlers set the shared
 * AttendanceType field, and evening ones also mPerticularEmpMob, just before launching.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.MapRadiusActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PersonsListForAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PolyGonMapAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.DetectorActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * RecyclerView adapter with one row per PanchayatEmployee. Every launch goes through the context
 * field, which must be the PersonsListForAttendanceActivity showing the list, because each launch
 * path calls its finish() after startActivity.
 */
public class AdapterForPersonsList extends RecyclerView.Adapter<AdapterForPersonsList.ViewHolder>  {

    /**
     * The hosting activity. It is the Context for inflating views, building dialogs and opening
     * DataSources, and the screen whose finish() is called after each launch. The hard type,
     * rather than Context, is what allows finish() here.
     */
    PersonsListForAttendanceActivity context;
    /**
     * Row data. An adapter position indexes straight into this list, and getItemCount returns its
     * size, so the list must be non-null for the adapter to work at all.
     */
    List<PanchayatEmployee> panchayatEmployeeList;
    /**
     * Today's date in ddMMyyyy form, recomputed in the Asia/Kolkata zone at the start of every
     * bind. It is the first date tried in the local attendance queries and is compared with the
     * employee's local morning and evening dates.
     */
    String TodayDate;
    /**
     * Attendance kind put into the AttendanceType extra. Morning handlers set it to "M" and
     * evening handlers to "E" right before launching, so it holds whatever the last tap set. It
     * starts as an empty string.
     */
    String AttendanceType="";
    /**
     * Attendance type passed to the constructor and stored here as given.
     */
    String attendanceType;
    /**
     * Panchayat id from the host. It is forwarded as the SelectedPanchayatID extra on map launches
     * when the user's post id is 10. GoToCaptureEvngAttendance also falls back to it when the
     * stored panchayat row has a null id.
     */
    String SelectedPanchayatID;
    /**
     * Attendance rows found for today during binds are appended here. It starts as an empty list
     * when the adapter is built and grows with the rows that binds find.
     */
    List<tbl_Attendance> mAttendCountCurrentDateList = new ArrayList<>();
    /**
     * Filled from R.anim.collapse_anim each time onCreateViewHolder runs.
     */
    Animation animation;
    /**
     * Mobile number that GoToCaptureEvngAttendance sends as EmpValidMobileNo. It starts as the
     * constructor value. Evening handlers overwrite it with the tapped row's designation mobile
     * just before calling that method, so the call depends on that order.
     */
    String mPerticularEmpMob;
    /**
     * User row read when a morning handler runs. The evening handlers declare a local variable
     * with the same name, so only morning taps write this field. The third morning handler reads
     * it back inside a later dialog callback.
     */
    User userDetails;


    /**
     * Stores the hosting activity, the employee list, the row's mobile number, the attendance
     * type and the chosen panchayat for later binds and taps.
     */
    public AdapterForPersonsList(PersonsListForAttendanceActivity context, List<PanchayatEmployee> panchayatEmployeeList, String mPerticularEmpMob, String attendanceType, String selectedPanchayatId) {
        this.context = context;
        // Keeps a reference to the caller's list rather than a copy, so the rows a bind reads are
        // whatever that list object holds at bind time.
        this.panchayatEmployeeList=panchayatEmployeeList;
        this.attendanceType=attendanceType;
        this.mPerticularEmpMob=mPerticularEmpMob;
        this.SelectedPanchayatID=selectedPanchayatId;
    }
    /**
     * Returns true when the device runs API level 29 (Build.VERSION_CODES.Q, Android 10) or newer.
     * Every capture branch in the handlers uses this result to choose its target activity or a
     * blocking message. For example, on API 28 a post 10 user cannot reach CapturePRDActivity from
     * the update-profile prompt.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Loads a new Animation into the shared field each time a holder is created, so the field
        // holds the one loaded for the latest holder.
        animation = AnimationUtils.loadAnimation(context,R.anim.collapse_anim);

        // Inflates with the parent so the row gets the correct layout parameters, but with
        // attachToRoot false, because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_admin_persons, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // With an empty list nothing is bound. Otherwise the position given by RecyclerView is
        // taken to be within the list, and every lookup below indexes the list directly with it.
        if(!panchayatEmployeeList.isEmpty()){
            // Serial numbers start at one: position 0 shows "1. ", and position 9 shows "10. ".
            holder.tv_SrNo.setText((position+1)+". ");
            // Restores the background captured when the holder was built. Later steps turn
            // completed rows gray, and without this reset a recycled holder would carry that gray
            // into an unrelated row whose paths never set a background.
            holder.ll_main_layout.setBackground(holder.defaultBackground);
            // The ddMMyyyy pattern gives eight digits with no separators: two for the day, two for
            // the month, then four for the year. The English locale keeps the digits ASCII
            // whatever the device language is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", new Locale("en"));
            // Fixing the zone makes "today" the same date on every device, so close to midnight it
            // can differ from the device's own calendar date.
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentDateText = dateFormat.format(new Date());
            // Stored in the field so the queries and local-date comparisons later in this bind all
            // use the same day.
            TodayDate=currentDateText;

            // A null path and an empty path are treated the same way: both go to the local
            // profile-photo store instead of a URL.
            if(panchayatEmployeeList.get(position).getEmployeePhotoPath() == null ||
                    panchayatEmployeeList.get(position).getEmployeePhotoPath().equalsIgnoreCase("")) {

                // No server photo: fall back to the locally stored profile photo
                DataSources dataSources=new DataSources(context);
                // The connection is opened only for this photo lookup and is closed below before
                // any attendance query runs.
                dataSources.open();
                // The lookup is keyed by Person_Id. A null result, or a row missing its path or
                // file name, shows the default drawable.
                tbl_ProfilePhoto objOfProfilePhotoDetailsLocal=dataSources.getObjOfProfilePhotoDetailsLocal(panchayatEmployeeList.get(position).getPerson_Id());
                // All three checks must pass. Profile_FileName is only tested for null; the file
                // itself is located from Profile_FilePath alone.
                if (objOfProfilePhotoDetailsLocal != null && objOfProfilePhotoDetailsLocal.getProfile_FilePath() != null && objOfProfilePhotoDetailsLocal.getProfile_FileName() != null) {
                    File file = new File(objOfProfilePhotoDetailsLocal.getProfile_FilePath());

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile returns null, without throwing, when the file is missing or is
                    // not a decodable image. The next branch handles that case.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),options);

                    if (myBitmap != null) {
                        // Scales to a fixed 150 by 150 pixels with filtering, whatever the source
                        // shape is. For example, a 300 by 600 photo is squeezed into a square.
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(myBitmap, 150, 150, true);
                        holder.civ_forEmpPhoto.setImageBitmap(resizedBitmap);
                    }else {
                        // The local file exists in the store but cannot be decoded, so the bundled
                        // ic_man drawable is shown.
                        holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
                    }

                }else {
                    // No local profile row, or a row with a null path or name: the same ic_man
                    // drawable.
                    holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
                }

                // This close sits after both the if and the else, so the connection is released on
                // every outcome of the local lookup.
                dataSources.close();
            }else {
                // A server photo is loaded only when the verification status is not "2"; null and
                // empty count as not "2". For status "2" the ic_man drawable is shown instead.
                if (panchayatEmployeeList.get(position).getProfileVerificationStatus()==null ||
                        panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")) {

                    // The tests run in order. A path containing the first host marker is loaded
                    // unchanged even if it also contains the PanchayatiRaj upload folder, because
                    // the later tests are never reached.
                    if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("https://fs1.photos.example")) {

                        String imageUrl = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                        // Picasso loads asynchronously into the view. A later into() on the same
                        // view, from a rebind of a recycled holder, replaces this request.
                        Picasso.get().load(imageUrl).into(holder.civ_forEmpPhoto);
                    } else if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("Upload/PanchayatiRaj/")) {
                        // Extract the file name from the original URL
                        int lastSlashIndex = panchayatEmployeeList.get(position).getEmployeePhotoPath().lastIndexOf('/');
                        // Keeps everything after the last slash. A path ending in
                        // "/Upload/PanchayatiRaj/abc.jpg" gives "abc.jpg", and a path ending in a
                        // slash gives an empty name. A slash always exists here because the branch
                        // requires the folder marker.
                        String fileName = panchayatEmployeeList.get(position).getEmployeePhotoPath().substring(lastSlashIndex + 1);

                        // Logs the extracted name under the FileName tag.
                        Log.d("FileName", fileName);

                        // Construct the new URL
                        String newUrl = CallWebApi.server("https://fs.photos.example/Upload/Profile//") + fileName;
                        // The final URL is the string CallWebApi.server returns for the profile
                        // base, with the bare file name appended. For example, "abc.jpg" is loaded
                        // from that base followed by "abc.jpg".
                        Picasso.get().load(newUrl).into(holder.civ_forEmpPhoto);
                    }else if (panchayatEmployeeList.get(position).getEmployeePhotoPath().contains("https://fs.photos.example/Upload/Profile/")) {

                        String imageUrl = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                        // The path is already under the profile upload folder, so it is used
                        // unchanged.
                        Picasso.get().load(imageUrl).into(holder.civ_forEmpPhoto);
                    } else {
                        String imageUrl = panchayatEmployeeList.get(position).getEmployeePhotoPath();
                        // Any other non-empty path is handed to Picasso unchanged.
                        Picasso.get().load(imageUrl).into(holder.civ_forEmpPhoto);
                    }

                }else {
                    // Cancels any Picasso load still pending for this recycled view before setting
                    // ic_man. Otherwise a request made by an earlier bind for another employee
                    // could finish later and overwrite the default image.
                    Picasso.get().cancelRequest(holder.civ_forEmpPhoto);
                    holder.civ_forEmpPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_man));
                }
            }

            // Each text field falls back to "N/A" when its value is null or empty. The same
            // null-or-empty test guards almost every optional string in this class.
            if (panchayatEmployeeList.get(position).getPerson_Name()!=null &&
                    !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                holder.tv_name.setText(panchayatEmployeeList.get(position).getPerson_Name());
            }else {
                holder.tv_name.setText("N/A");
            }

            if (panchayatEmployeeList.get(position).getDesignation_Name()!=null &&
                    !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                // Shows the designation name. The face-update launches send the same value as
                // mPersonDesignation, but only when it is non-empty.
                holder.tv_post.setText(panchayatEmployeeList.get(position).getDesignation_Name());
            }else {
                holder.tv_post.setText("N/A");
            }

            if (panchayatEmployeeList.get(position).getDesignation_MobNo()!=null &&
                    !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                // Shows the designation mobile. The launch paths send the same value as
                // EmpValidMobileNo.
                holder.tv_mobile.setText(panchayatEmployeeList.get(position).getDesignation_MobNo());
            }else {
                holder.tv_mobile.setText("N/A");
            }

            // The server-side morning time is shown first. If a local morning record is found
            // further down, its Attendance_Datetime replaces this text.
            if (panchayatEmployeeList.get(position).getMorningAttendance_Datetime()!=null &&
                    !panchayatEmployeeList.get(position).getMorningAttendance_Datetime().equalsIgnoreCase("")) {
                // A fixed prefix string followed by the time value. The else branch uses the same
                // prefix with "N/A", and so does every later rewrite of the morning time.
                holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : "+panchayatEmployeeList.get(position).getMorningAttendance_Datetime());
            }else {
                holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
            }
            // The evening time follows the same rule with its own prefix, and can also be
            // overwritten by a locally stored evening record later in this bind.
            if (panchayatEmployeeList.get(position).getEveningAttendance_Datetime()!=null &&
                    !panchayatEmployeeList.get(position).getEveningAttendance_Datetime().equalsIgnoreCase("")) {
                holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : "+panchayatEmployeeList.get(position).getEveningAttendance_Datetime());
            }else {
                holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
            }

            // The morning value falls into three cases: the text "false", any other non-empty
            // value, or null or empty. Each case below decides differently how the morning
            // checkbox looks and whether it gets a handler.
            if (panchayatEmployeeList.get(position).getMorningAttendance()!=null &&
                    !panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("")) {
                // Case-insensitive match on "false". Only this case queries the store through the
                // _False variant of the attendance lookup.
                if(panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("false")){
                    List<tbl_Attendance> attendanceList=new ArrayList<>();
                    DataSources dataSources=new DataSources(context);
                    dataSources.open();
                    // First attempt: the ddMMyyyy TodayDate, this employee's Person_Id and type
                    // "M" for morning.
                    attendanceList=dataSources.getTodayListofAttendenceForAdminPerson_False(TodayDate,panchayatEmployeeList.get(position).getPerson_Id(),"M");
                    // A null or empty first result triggers a second query with the slash form
                    // dd/MM/yyyy, so a record saved under either date format is found.
                    if(attendanceList == null || attendanceList.isEmpty()){
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateText1 = dateFormat1.format(new Date());
                        // The slash date uses the same zone and locale as TodayDate, so both
                        // strings name the same day. The second result replaces the first.
                        attendanceList=dataSources.getTodayListofAttendenceForAdminPerson_False(currentDateText1,panchayatEmployeeList.get(position).getPerson_Id(),"M");

                        // Appends whatever the second query returned to the shared list.
                        mAttendCountCurrentDateList.addAll(attendanceList);

                    }
                    // Closed before the UI work below. The click handler set later opens its own
                    // connection when it runs.
                    dataSources.close();

                    // A non-empty result means a morning record exists locally for today. Only its
                    // first element is read below.
                    if(!attendanceList.isEmpty()){
                        mAttendCountCurrentDateList.addAll(attendanceList);

                        // Makes the time container visible so the time written just below can be
                        // seen.
                        holder.ll_forAttendanceTimeMain.setVisibility(View.VISIBLE);
                        // Replaces the server time with the stored record's time when that is
                        // present. A null or empty stored time shows "N/A".
                        if(attendanceList.get(0).getAttendance_Datetime()!=null &&
                                !attendanceList.get(0).getAttendance_Datetime().equalsIgnoreCase("")) {
                            holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : " + attendanceList.get(0).getAttendance_Datetime());
                        }else {
                            holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
                        }
                        // A stored mark of "A" makes the row done and absent: the checkbox group
                        // is hidden, the row turns gray, and both the completion and absent labels
                        // show.
                        if (attendanceList.get(0).getAttendance_PresentAbscent() != null &&
                                !attendanceList.get(0).getAttendance_PresentAbscent().equalsIgnoreCase("") &&
                                attendanceList.get(0).getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
                            holder.RG_AttendanceType.setVisibility(View.GONE);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                            holder.tv_todayYouAbsent.setVisibility(View.VISIBLE);

                        }else {
                            // If the stored row is not marked "A", the employee's own morning
                            // value chooses the look. "A" greys the row as above. "P" shows the
                            // group with the morning box checked and disabled. Any other value
                            // does the same and also hides both labels.
                            if(panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("A")){
                                holder.RG_AttendanceType.setVisibility(View.GONE);
                                holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                                holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                                holder.tv_todayYouAbsent.setVisibility(View.VISIBLE);
                            }else  if(panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("P")){
                                holder.RG_AttendanceType.setVisibility(View.VISIBLE);
                                holder.rbtn_Morning.setChecked(true);
                                // With the box disabled, a second morning capture cannot be
                                // started from this row while a record exists.
                                holder.rbtn_Morning.setEnabled(false);
                            }else {
                                holder.RG_AttendanceType.setVisibility(View.VISIBLE);
                                holder.tv_todayAttenComplete.setVisibility(View.GONE);
                                holder.tv_todayYouAbsent.setVisibility(View.GONE);
                                holder.rbtn_Morning.setChecked(true);
                                holder.rbtn_Morning.setEnabled(false);
                            }
                        }
                    }else {

                        // No local morning record for today: the group shows the box unchecked and
                        // enabled, and only this path attaches a morning handler.
                        holder.RG_AttendanceType.setVisibility(View.VISIBLE);
                        holder.rbtn_Morning.setChecked(false);
                        holder.rbtn_Morning.setEnabled(true);

                        // The handler reads its row through the position captured at this bind.
                        // Every bind of the holder sets a new handler in place of the one before.
                        holder.rbtn_Morning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Rejected profile: status "2" together with Is_ProfileCreated
                                // "true" shows a fixed warning title. Both parts must match, so
                                // status "2" with any other created value moves on to the later
                                // tests.
                                if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                        panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2") &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                    // The dialog is built on the activity. Making it not
                                    // cancelable forces the user through its OK button.
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.show();

                                    // The confirm button is attached after show(). Its callback
                                    // dismisses the dialog and unchecks the box, because a
                                    // CheckBox toggles itself on click before this listener runs.
                                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            holder.rbtn_Morning.setChecked(false);

                                        }
                                    });

                                }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                        panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                    // Pending profile: status "0" with Is_ProfileCreated "true"
                                    // shows the pending_by_ado string, and OK again unchecks the
                                    // box.
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.show();

                                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            holder.rbtn_Morning.setChecked(false);

                                        }
                                    });

                                }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                        (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                                !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {
                                    // Reached because && binds tighter than ||: the test is
                                    // (status non-null and non-empty) OR (Is_ProfileCreated null
                                    // or not "false"). Status "1" with created "false" enters
                                    // here. Status null with created null also enters. Only a null
                                    // or empty status with created exactly "false" reaches the
                                    // final else.
                                    DataSources dataSources = new DataSources(context);
                                    dataSources.open();
                                    // Stores the user row in the shared field. Its
                                    // getManualAttendance value becomes IsManualAttendanceId on
                                    // both map launches below.
                                    userDetails = dataSources.getSA05Details();
                                    // First gate: capture-photo rows for this person. A null or
                                    // empty list skips to the update-profile prompt further down.
                                    List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                                    if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                        // Second gate: master photo rows for the same person. If
                                        // these are present the map launch goes ahead; if missing,
                                        // the create-profile warning is shown.
                                        List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                        if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                            // Set right before launching, so the AttendanceType
                                            // extra below carries "M".
                                            AttendanceType = "M";

                                            // Reads the panchayat row flagged for attendance. An
                                            // IsMarkedForAttendance of "True", in any case, picks
                                            // the polygon map. A missing row, a null or empty
                                            // value, or any other text picks the radius map.
                                            G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
                                            // Read again for the post id test below, so that test
                                            // does not depend on the field set above.
                                            User sa05Details = dataSources.getSA05Details();
                                            if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                                    !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                                    objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {

                                                // Polygon map launch. Its extras match the radius
                                                // launch key for key, so both map screens receive
                                                // the same data.
                                                Intent i = new Intent(context, PolyGonMapAttendanceActivity.class);
                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                i.putExtra("FromPersonList", "FromPersonList");
                                                i.putExtra("AttendanceType", AttendanceType);
                                                i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                // Only when the user's post id is 10 are the host's
                                                // panchayat id and Forwhat "Attendance" added. Other
                                                // users reach the map without those two keys.
                                                if(sa05Details!=null && sa05Details.getPost_Id()==10){
                                                    i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                    i.putExtra("Forwhat","Attendance");
                                                }
                                                // Starts the map and finishes the list activity,
                                                // which removes the list from the back stack.
                                                context.startActivity(i);
                                                context.finish();
                                            }else {
                                                // Radius map launch, used whenever no panchayat row
                                                // is flagged "True" for attendance.
                                                Intent i = new Intent(context, MapRadiusActivity.class);
                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                i.putExtra("FromPersonList", "FromPersonList");
                                                i.putExtra("AttendanceType", AttendanceType);
                                                i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                if(sa05Details!=null && sa05Details.getPost_Id()==10){
                                                    i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                    i.putExtra("Forwhat","Attendance");
                                                }
                                                context.startActivity(i);
                                                context.finish();
                                            }
                                        } else {
                                            // Capture rows exist but no master photo, so the user
                                            // is asked to create a profile. Yes leads to the admin
                                            // person list.
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                            sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                            sweetAlertDialog.show();

                                            // Touch-outside and back are both disabled, so Yes is
                                            // the only way to close this warning.
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();

                                                    // Opens a new connection, because this callback runs
                                                    // after the outer handler has already closed its
                                                    // own.
                                                    DataSources dataSources = new DataSources(context);
                                                    dataSources.open();

                                                    User objectSA05 = dataSources.getSA05Details();
                                                    dataSources.close();

                                                    // A post id 10 user whose Designation_IsHead is "1"
                                                    // goes straight to AdminPersonsActivity. Every other
                                                    // user first sees a note dialog that leads to the
                                                    // same screen.
                                                    if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                        Intent i = new Intent(context, AdminPersonsActivity.class);
                                                        context.startActivity(i);
                                                        context.finish();
                                                    }else {
                                                        // Non-head users get a fixed note message. Its only
                                                        // button, OK, opens AdminPersonsActivity and
                                                        // finishes the list.
                                                        final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                        alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                        alertDialog1.setCancelable(false);
                                                        alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();

                                                                        Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                        context.startActivity(i);
                                                                        context.finish();

                                                                    }
                                                                });
                                                        alertDialog1.show();
                                                    }

                                                }
                                            });

                                        }
                                    } else {

                                        // No capture-photo rows, so an update-profile prompt is
                                        // shown. OK routes to a face capture or profile screen; No
                                        // only unchecks the box.
                                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                        alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        dialog.dismiss();

                                                        DataSources dataSources5=new DataSources(context);
                                                        dataSources5.open();

                                                        // Only a panchayat whose IsSelected is "true"
                                                        // supplies the SelectedPanchayatID extra; otherwise
                                                        // that extra is sent as null.
                                                        G06_GramPanchayat objSelectedGPDetail=dataSources5.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                        String panchayatIDSelectedData=null;
                                                        if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                                objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                            panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                        }

                                                        User sa05Details = dataSources5.getSA05Details();
                                                        dataSources5.close();
                                                        // The branch depends on the post id of the freshly
                                                        // read user row. Post 10 on API 29 and above goes to
                                                        // CapturePRDActivity; post 10 below that sees a
                                                        // blocking message.
                                                        if (sa05Details.getPost_Id()==10) {
                                                            if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                // Face-update launch carrying the FormAdmin and
                                                                // FaceUpdate marker extras and the row's ids. The
                                                                // extras after mCommonId are added only when
                                                                // non-empty.
                                                                Intent i = new Intent(context, CapturePRDActivity.class);
                                                                i.putExtra("FormAdmin", "FormAdmin");

                                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                // Each optional extra is left out rather than sent
                                                                // empty, so for a blank mobile, id, designation or
                                                                // name the target finds the key missing.
                                                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                }
                                                                // The designation id is sent without the emptiness
                                                                // check that guards the four fields above.
                                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                                i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                // With CLEAR_TOP and NEW_TASK, if CapturePRDActivity
                                                                // is already in the task, the activities above it
                                                                // are cleared. The list is then finished as well.
                                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                context.startActivity(i);
                                                                context.finish();
                                                            } else {
                                                                // Below API 29, a post 10 user gets a fixed message
                                                                // whose OK only dismisses it. Nothing is launched,
                                                                // and the checkbox is not reset here.
                                                                final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                                alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                                alertDialog2.setCancelable(false);
                                                                alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                        new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                            }
                                                                        });
                                                                alertDialog2.show();
                                                            }

                                                        } else {

                                                            // Users other than post 10 on API 29 and above take
                                                            // the same CapturePRDActivity route with the same
                                                            // extras and flags.
                                                            if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                Intent i = new Intent(context, CapturePRDActivity.class);
                                                                i.putExtra("FormAdmin", "FormAdmin");
                                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                }
                                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                                i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                context.startActivity(i);
                                                                context.finish();
                                                            }else {
                                                                // Users other than post 10 below API 29 go to
                                                                // ProfileCreationActivity with the same extras and
                                                                // flags instead of being blocked.
                                                                Intent i = new Intent(context,ProfileCreationActivity.class);
                                                                i.putExtra("FormAdmin", "FormAdmin");
                                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                }
                                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                                i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                context.startActivity(i);
                                                                context.finish();
                                                            }

                                                        }

                                                    }
                                                });

                                        // No dismisses the prompt and unchecks the box, so the row
                                        // looks as it did before the tap.
                                        alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                holder.rbtn_Morning.setChecked(false);
                                            }
                                        });
                                        alertDialog.show();

                                    }
                                    // Closes the handler's connection once the synchronous work is
                                    // done. Dialog callbacks that run later open their own.
                                    dataSources.close();

                                }else {
                                    // Final case, reached only with a null or empty status and
                                    // Is_ProfileCreated exactly "false". It shows the
                                    // profile_create_by_sachiv warning, and OK unchecks the box.
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.show();

                                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();

                                            holder.rbtn_Morning.setChecked(false);

                                        }
                                    });

                                }

                            }
                        });

                    }
                }else {

                    // Any non-empty morning value other than "false" uses the plain attendance
                    // lookup instead of the _False variant.
                    List<tbl_Attendance> attendanceList=new ArrayList<>();
                    DataSources dataSources=new DataSources(context);
                    // This connection stays open through the whole branch, while the view is set
                    // up, and is closed only at its end.
                    dataSources.open();
                    // Same two-format search as the "false" case: ddMMyyyy first, then dd/MM/yyyy
                    // when the first result is null or empty.
                    attendanceList=dataSources.getTodayListofAttendenceForAdminPerson(TodayDate,panchayatEmployeeList.get(position).getPerson_Id(),"M");
                    if(attendanceList == null || attendanceList.isEmpty()){
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateText1 = dateFormat1.format(new Date());
                        attendanceList=dataSources.getTodayListofAttendenceForAdminPerson(currentDateText1,panchayatEmployeeList.get(position).getPerson_Id(),"M");

                        // Appends the second query's rows to the shared list.
                        mAttendCountCurrentDateList.addAll(attendanceList);

                    }

                    // The list is null-checked before its size here, so a null second result falls
                    // through to the no-record looks below.
                    if(attendanceList!=null && attendanceList.size()>0){
                        mAttendCountCurrentDateList.addAll(attendanceList);

                        // Shows the time container for the stored morning time.
                        holder.ll_forAttendanceTimeMain.setVisibility(View.VISIBLE);
                        if(attendanceList.get(0).getAttendance_Datetime()!=null &&
                                !attendanceList.get(0).getAttendance_Datetime().equalsIgnoreCase("")) {
                            holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : " + attendanceList.get(0).getAttendance_Datetime());
                        }else {
                            holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
                        }
                        // A stored "A" again means a completed absent row: the group is hidden,
                        // the row turns gray and both labels appear.
                        if (attendanceList.get(0).getAttendance_PresentAbscent() != null &&
                                !attendanceList.get(0).getAttendance_PresentAbscent().equalsIgnoreCase("") &&
                                attendanceList.get(0).getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
                            holder.RG_AttendanceType.setVisibility(View.GONE);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                            holder.tv_todayYouAbsent.setVisibility(View.VISIBLE);

                        }else {
                            // With a stored row not marked "A", the employee's morning value
                            // chooses the look. "A" greys the row. "P" checks and disables the
                            // morning box and leaves the labels as they are. Any other value
                            // checks and disables the box and hides both labels.
                            if(panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("A")){
                                holder.RG_AttendanceType.setVisibility(View.GONE);
                                holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                                holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                                holder.tv_todayYouAbsent.setVisibility(View.VISIBLE);
                            }else  if(panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("P")){
                                holder.RG_AttendanceType.setVisibility(View.VISIBLE);
                                holder.rbtn_Morning.setChecked(true);
                                holder.rbtn_Morning.setEnabled(false);
                            }else {
                                holder.RG_AttendanceType.setVisibility(View.VISIBLE);
                                holder.tv_todayAttenComplete.setVisibility(View.GONE);
                                holder.tv_todayYouAbsent.setVisibility(View.GONE);
                                holder.rbtn_Morning.setChecked(true);
                                holder.rbtn_Morning.setEnabled(false);
                            }
                        }
                    }else {

                        // Slash-form date for today, used to match a local morning date saved in
                        // either format.
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateText1 = dateFormat1.format(new Date());


                        // No stored row, but the employee shows "P" with a local morning date
                        // equal to the ddMMyyyy TodayDate. The box is shown checked and disabled,
                        // with no handler attached.
                        if(panchayatEmployeeList.get(position).getMorningAttendance()!=null && panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("P") && panchayatEmployeeList.get(position).getLocalMorningAttendance_Date()!=null && panchayatEmployeeList.get(position).getLocalMorningAttendance_Date().equalsIgnoreCase(TodayDate)){
                            holder.rbtn_Morning.setChecked(true);
                            holder.rbtn_Morning.setEnabled(false);

                        }else if(panchayatEmployeeList.get(position).getMorningAttendance()!=null && panchayatEmployeeList.get(position).getMorningAttendance().equalsIgnoreCase("P") && panchayatEmployeeList.get(position).getLocalMorningAttendance_Date()!=null && panchayatEmployeeList.get(position).getLocalMorningAttendance_Date().equalsIgnoreCase(currentDateText1)){
                            // Same result when the local morning date was saved in dd/MM/yyyy
                            // form.
                            holder.rbtn_Morning.setChecked(true);
                            holder.rbtn_Morning.setEnabled(false);

                        }else {
                            // Otherwise the time container shows the prefix with "N/A", and the
                            // box is offered unchecked and enabled with a handler.
                            holder.ll_forAttendanceTimeMain.setVisibility(View.VISIBLE);
                            holder.tv_MorngDateTime.setText("\u0938\u0941\u092c\u0939 \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");

                            holder.RG_AttendanceType.setVisibility(View.VISIBLE);
                            holder.tv_todayAttenComplete.setVisibility(View.GONE);
                            holder.tv_todayYouAbsent.setVisibility(View.GONE);
                            holder.rbtn_Morning.setChecked(false);
                            holder.rbtn_Morning.setEnabled(true);
                            // Second copy of the morning handler, for rows whose morning value is
                            // neither "false" nor empty. It follows the same order: rejected,
                            // pending, routed, or create-by-sachiv.
                            holder.rbtn_Morning.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    // Status "2" with Is_ProfileCreated "true" blocks the tap with
                                    // the fixed rejection title. Any other combination moves on to
                                    // the next test.
                                    if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                            panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2")&&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                        // The dialog is not cancelable, so the only way out is the
                                        // OK button, which unchecks the box.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Morning.setChecked(false);

                                            }
                                        });

                                    }else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                            panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0")&&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                        // Status "0" with Is_ProfileCreated "true" shows the
                                        // pending_by_ado warning. OK unchecks the box the tap had
                                        // just checked.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Morning.setChecked(false);

                                            }
                                        });

                                    } else if (panchayatEmployeeList.get(position).getProfileVerificationStatus() != null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                            (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                                    !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {
                                        // Same entry rule as the first handler: any non-empty
                                        // status, or Is_ProfileCreated other than "false", lands
                                        // here and opens a fresh connection.
                                        DataSources dataSources = new DataSources(context);
                                        dataSources.open();
                                        // Overwrites the shared userDetails field with the current
                                        // user row; the map extras below read it.
                                        userDetails = dataSources.getSA05Details();
                                        // With no capture-photo rows for this person, the
                                        // update-profile prompt is shown instead of a map.
                                        List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                                        if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                            // Master photo rows are needed for a map launch.
                                            // Without them the user is asked to create a profile.
                                            List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                            if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                                // Marks this launch as morning attendance.
                                                AttendanceType = "M";

                                                // A panchayat row flagged "True" for attendance, in
                                                // any case, sends the user to the polygon map.
                                                // Anything else, including no row, sends them to the
                                                // radius map.
                                                G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();

                                                User sa05Details = dataSources.getSA05Details();
                                                if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                                        !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                                        objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {

                                                    // Polygon map with the row's common id, mobile,
                                                    // person id and designation id plus the manual
                                                    // attendance flag.
                                                    Intent i = new Intent(context, PolyGonMapAttendanceActivity.class);
                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                    i.putExtra("FromPersonList", "FromPersonList");
                                                    i.putExtra("AttendanceType", AttendanceType);
                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                    i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                    // The extra SelectedPanchayatID and Forwhat keys are
                                                    // added only when the freshly read user's post id is
                                                    // 10.
                                                    if(sa05Details!=null && sa05Details.getPost_Id()==10){
                                                        i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                        i.putExtra("Forwhat","Attendance");
                                                    }
                                                    context.startActivity(i);
                                                    context.finish();
                                                }else {
                                                    // Radius map launch with the same keys as the
                                                    // polygon launch.
                                                    Intent i = new Intent(context, MapRadiusActivity.class);
                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                    i.putExtra("FromPersonList", "FromPersonList");
                                                    i.putExtra("AttendanceType", AttendanceType);
                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                    i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                    if(sa05Details!=null && sa05Details.getPost_Id()==10){
                                                        i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                        i.putExtra("Forwhat","Attendance");
                                                    }
                                                    context.startActivity(i);
                                                    context.finish();
                                                }
                                            } else {
                                                // Capture rows exist without a master photo. The
                                                // create-profile warning's Yes button sends the user
                                                // to the admin person list.
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                                sweetAlertDialog.show();

                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();

                                                        // Fresh connection inside the callback, since the
                                                        // handler's own was closed when the handler
                                                        // returned.
                                                        DataSources dataSources = new DataSources(context);
                                                        dataSources.open();

                                                        User objectSA05 = dataSources.getSA05Details();
                                                        dataSources.close();

                                                        // Head users with post id 10 skip the note, while
                                                        // everyone else reads it first. Both paths end at
                                                        // AdminPersonsActivity with the list finished.
                                                        if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                            Intent i = new Intent(context, AdminPersonsActivity.class);
                                                            context.startActivity(i);
                                                            context.finish();
                                                        }else {
                                                            final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                            alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                            alertDialog1.setCancelable(false);
                                                            alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();

                                                                            Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                            context.startActivity(i);
                                                                            context.finish();

                                                                        }
                                                                    });
                                                            alertDialog1.show();
                                                        }

                                                    }
                                                });

                                            }
                                        } else {

                                            // No capture-photo rows. OK leads to profile capture,
                                            // and No only unchecks the morning box.
                                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                            alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                            alertDialog.setCancelable(false);
                                            alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            dialog.dismiss();

                                                            DataSources dataSources5=new DataSources(context);
                                                            dataSources5.open();

                                                            // The panchayat id is taken only from a row marked
                                                            // IsSelected "true"; otherwise the extra carries
                                                            // null.
                                                            G06_GramPanchayat objSelectedGPDetail=dataSources5.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                            String panchayatIDSelectedData=null;
                                                            if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                                    objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                                panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                            }

                                                            User sa05Details = dataSources5.getSA05Details();
                                                            dataSources5.close();
                                                            // The post id of the user row read in this callback
                                                            // decides the route.
                                                            if (sa05Details.getPost_Id()==10) {
                                                                if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                    // Post 10 user on API 29 or above: face capture
                                                                    // through CapturePRDActivity with the update
                                                                    // markers.
                                                                    Intent i = new Intent(context, CapturePRDActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");

                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                } else {
                                                                    // Post 10 user below API 29: blocked by a fixed
                                                                    // message with a single OK that only dismisses.
                                                                    final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                                    alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                                    alertDialog2.setCancelable(false);
                                                                    alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    dialog.dismiss();

                                                                                }
                                                                            });
                                                                    alertDialog2.show();
                                                                }

                                                            } else {

                                                                // Other users on API 29 or above: the same
                                                                // CapturePRDActivity route.
                                                                if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                    Intent i = new Intent(context, CapturePRDActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");
                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                }else {
                                                                    // Other users below API 29: ProfileCreationActivity
                                                                    // with the same extras.
                                                                    Intent i = new Intent(context,ProfileCreationActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");
                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                }

                                                            }

                                                        }
                                                    });

                                            // No leaves the profile untouched and clears the tick
                                            // the tap added.
                                            alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    holder.rbtn_Morning.setChecked(false);
                                                }
                                            });
                                            alertDialog.show();

                                        }
                                        // Releases this handler's connection. Dialog buttons
                                        // pressed later open their own.
                                        dataSources.close();

                                    } else {
                                        // Null or empty status with Is_ProfileCreated "false": the
                                        // profile_create_by_sachiv warning is shown, and OK
                                        // unchecks.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Morning.setChecked(false);

                                            }
                                        });

                                    }

                                }
                            });

                        }

                    }
                    // Closes the connection opened at the top of this branch. The handler set
                    // above never uses it and opens its own.
                    dataSources.close();
                }
            }else {
                // Null or empty morning value: no query is made, and the box is offered unchecked
                // and enabled with a handler.
                holder.rbtn_Morning.setChecked(false);
                holder.rbtn_Morning.setEnabled(true);

                // Third copy of the morning handler, for rows with no morning value at all.
                holder.rbtn_Morning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Rejected profile test: status "2" and Is_ProfileCreated "true" both
                        // required.
                        if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2") &&
                                panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                            // Fixed rejection title, shown in a dialog that cannot be cancelled.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.show();

                            sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    holder.rbtn_Morning.setChecked(false);

                                }
                            });

                        }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") &&
                                panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                            // Pending profile test: status "0" and Is_ProfileCreated "true" show
                            // the pending_by_ado warning.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.show();

                            sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    holder.rbtn_Morning.setChecked(false);
                                }
                            });

                        }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                        !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {

                            // Same entry rule as the other morning handlers.
                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            // Sets the shared userDetails field. Unlike the other morning copies,
                            // the update-profile callback below reads this field back instead of
                            // querying again.
                            userDetails = dataSources.getSA05Details();
                            // Capture-photo rows decide between the map and profile paths, and
                            // master rows then decide between the map and the create-profile
                            // warning.
                            List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                            if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                    // Morning marker for the AttendanceType extra.
                                    AttendanceType = "M";

                                    // The panchayat row flagged for attendance, with "True" in any
                                    // case, chooses the polygon map over the radius map.
                                    G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
                                    User sa05Details = dataSources.getSA05Details();
                                    if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                            !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                            objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {

                                        // Polygon map launch for morning; the list finishes right
                                        // after.
                                        Intent i = new Intent(context, PolyGonMapAttendanceActivity.class);
                                        i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                        i.putExtra("FromPersonList", "FromPersonList");
                                        i.putExtra("AttendanceType", AttendanceType);
                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                        i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                        i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                        // Adds SelectedPanchayatID and Forwhat "Attendance" only
                                        // for post id 10.
                                        if(sa05Details!=null && sa05Details.getPost_Id()==10){
                                            i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                            i.putExtra("Forwhat","Attendance");
                                        }
                                        context.startActivity(i);
                                        context.finish();
                                    }else {
                                        // Radius map launch for morning with the same keys.
                                        Intent i = new Intent(context, MapRadiusActivity.class);
                                        i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                        i.putExtra("FromPersonList", "FromPersonList");
                                        i.putExtra("AttendanceType", AttendanceType);
                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                        i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                        i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                        if(sa05Details!=null && sa05Details.getPost_Id()==10){
                                            i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                            i.putExtra("Forwhat","Attendance");
                                        }
                                        context.startActivity(i);
                                        context.finish();
                                    }
                                } else {
                                    // No master photo: the create-profile warning, whose Yes
                                    // routes to the admin list.
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                    sweetAlertDialog.show();

                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();

                                            // Opens its own connection to read the user row,
                                            // because the handler's connection is closed by the
                                            // time Yes is pressed.
                                            DataSources dataSources = new DataSources(context);
                                            dataSources.open();

                                            User objectSA05 = dataSources.getSA05Details();
                                            dataSources.close();

                                            // Post 10 heads go directly to the admin list; others
                                            // pass through a note dialog first.
                                            if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                Intent i = new Intent(context, AdminPersonsActivity.class);
                                                context.startActivity(i);
                                                context.finish();
                                            }else {
                                                final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                alertDialog1.setCancelable(false);
                                                alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                                Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                context.startActivity(i);
                                                                context.finish();

                                                            }
                                                        });
                                                alertDialog1.show();
                                            }

                                        }
                                    });

                                }
                            } else {

                                // No capture-photo rows: the update-profile prompt with OK and No.
                                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                                DataSources dataSources5=new DataSources(context);
                                                dataSources5.open();

                                                // The selected panchayat supplies the id only when
                                                // its IsSelected is "true".
                                                G06_GramPanchayat objSelectedGPDetail=dataSources5.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                String panchayatIDSelectedData=null;
                                                if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                        objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                    panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                }

                                                // Closed before the post id test, which here uses
                                                // the userDetails field stored when the tap began,
                                                // not a fresh query.
                                                dataSources5.close();

                                                // Null-checked here. A missing user row goes to the
                                                // other branch, where API 29 and above opens
                                                // CapturePRDActivity and older versions open
                                                // ProfileCreationActivity.
                                                if (userDetails!=null && userDetails.getPost_Id()==10) {
                                                    if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                        // Post 10 user on API 29 and above:
                                                        // CapturePRDActivity with the FaceUpdate marker.
                                                        Intent i = new Intent(context, CapturePRDActivity.class);
                                                        i.putExtra("FormAdmin", "FormAdmin");

                                                        i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                        if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                            i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                            i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                            i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                            i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                        }
                                                        i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                        i.putExtra("FaceUpdate", "FaceUpdate");
                                                        i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        context.startActivity(i);
                                                        context.finish();
                                                    } else {
                                                        // Post 10 user below API 29: a fixed message, and
                                                        // nothing is launched.
                                                        final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                        alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                        alertDialog2.setCancelable(false);
                                                        alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();

                                                                    }
                                                                });
                                                        alertDialog2.show();
                                                    }

                                                } else {

                                                    // Other users on API 29 and above:
                                                    // CapturePRDActivity.
                                                    if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                        Intent i = new Intent(context, CapturePRDActivity.class);
                                                        i.putExtra("FormAdmin", "FormAdmin");
                                                        i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                        if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                            i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                            i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                            i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                            i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                        }
                                                        i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                        i.putExtra("FaceUpdate", "FaceUpdate");
                                                        i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        context.startActivity(i);
                                                        context.finish();
                                                    }else {
                                                        // Other users below API 29: ProfileCreationActivity.
                                                        Intent i = new Intent(context,ProfileCreationActivity.class);
                                                        i.putExtra("FormAdmin", "FormAdmin");
                                                        i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                        if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                            i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                            i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                            i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                        }
                                                        if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                            i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                        }
                                                        i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                        i.putExtra("FaceUpdate", "FaceUpdate");
                                                        i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        context.startActivity(i);
                                                        context.finish();
                                                    }

                                                }

                                            }
                                        });

                                // No unchecks the morning box and does nothing else.
                                alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        holder.rbtn_Morning.setChecked(false);
                                    }
                                });
                                alertDialog.show();

                            }
                            // Releases the connection opened at the start of this handler.
                            dataSources.close();

                        }else {
                            // Final case: null or empty status with Is_ProfileCreated "false". The
                            // profile_create_by_sachiv warning is shown, and OK unchecks.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.show();

                            sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    holder.rbtn_Morning.setChecked(false);

                                }
                            });

                        }

                    }
                });

            }

            // The evening value uses the same three cases as morning: "false", another non-empty
            // value, or null or empty. The morning section above has already run, so the morning
            // box's state is settled before any evening handler can read it.
            if (panchayatEmployeeList.get(position).getEveningAttendance()!=null &&
                    !panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("")) {
                if(panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("false")){
                    List<tbl_Attendance> attendanceList=new ArrayList<>();
                    DataSources dataSources=new DataSources(context);
                    dataSources.open();
                    // _False lookup for evening type "E", first with the ddMMyyyy TodayDate.
                    attendanceList=dataSources.getTodayListofAttendenceForAdminPerson_False(TodayDate,panchayatEmployeeList.get(position).getPerson_Id(),"E");
                    // A null or empty first result leads to a second query with the dd/MM/yyyy
                    // date.
                    if(attendanceList == null || attendanceList.isEmpty()){
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateText1 = dateFormat1.format(new Date());
                        attendanceList=dataSources.getTodayListofAttendenceForAdminPerson_False(currentDateText1,panchayatEmployeeList.get(position).getPerson_Id(),"E");

                        // Appends the rows from the slash-date query to the shared list.
                        mAttendCountCurrentDateList.addAll(attendanceList);

                    }
                    // Closed before the evening UI work; the evening handler opens its own
                    // connection.
                    dataSources.close();
                    // A stored evening record marks the evening as done whatever the employee's
                    // evening value is. Each of the three arms below checks and disables the box,
                    // greys the row and shows the completion label.
                    if(attendanceList!=null && !attendanceList.isEmpty()){
                        holder.ll_forAttendanceTimeMain.setVisibility(View.VISIBLE);
                        if(attendanceList.get(0).getAttendance_Datetime()!=null &&
                                !attendanceList.get(0).getAttendance_Datetime().equalsIgnoreCase("")) {
                            // The stored record's time replaces the server time, with "N/A" when
                            // it is blank.
                            holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : " + attendanceList.get(0).getAttendance_Datetime());
                        }else {
                            holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
                        }
                        if(panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("A")){
                            holder.rbtn_Evening.setChecked(true);
                            holder.rbtn_Evening.setEnabled(false);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                        }else if(panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("P")){
                            holder.rbtn_Evening.setChecked(true);
                            holder.rbtn_Evening.setEnabled(false);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                        }else {
                            holder.rbtn_Evening.setChecked(true);
                            holder.rbtn_Evening.setEnabled(false);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // No stored evening record: the box is unchecked, enabled, the completion
                        // label hidden, and the evening handler attached.
                        holder.rbtn_Evening.setChecked(false);
                        holder.rbtn_Evening.setEnabled(true);
                        holder.tv_todayAttenComplete.setVisibility(View.GONE);
                        // First evening handler. Its profile gates match the morning ones, then it
                        // also requires a checked morning box.
                        holder.rbtn_Evening.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Status "2" with Is_ProfileCreated "true" blocks the tap, and OK
                                // unchecks the evening box.
                                if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                        panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2") &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.show();

                                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            holder.rbtn_Evening.setChecked(false);

                                        }
                                    });

                                }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                        panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                        panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                    // Status "0" with Is_ProfileCreated "true" shows
                                    // pending_by_ado, and OK unchecks the evening box.
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.show();

                                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            holder.rbtn_Evening.setChecked(false);

                                        }
                                    });

                                }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                        !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                        (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                                !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {
                                    // Same entry rule as the morning handlers: any non-empty
                                    // status, or Is_ProfileCreated other than "false".
                                    DataSources dataSources = new DataSources(context);
                                    dataSources.open();
                                    // A local variable, not the shared field. It supplies
                                    // IsManualAttendanceId for the radius launch below.
                                    User userDetails = dataSources.getSA05Details();

                                    // No capture-photo rows leads to the update-profile prompt,
                                    // just as in the morning handlers.
                                    List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                                    if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                        // Master photo rows must also exist before the morning-box
                                        // test is made.
                                        List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                        if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                            // Evening requires the morning box to be checked at
                                            // the moment of the tap. Bind checks it in the paths
                                            // that show the morning as taken and unchecks it in
                                            // the open paths. If it is unchecked, a warning asks
                                            // for morning attendance first, and Yes unchecks the
                                            // evening box.
                                            if (!holder.rbtn_Morning.isChecked()) {
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                                sweetAlertDialog.show();

                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        holder.rbtn_Evening.setChecked(false);

                                                    }
                                                });
                                            }else if(holder.rbtn_Morning.isChecked()){
                                                // Marks this launch as evening attendance.
                                                AttendanceType="E";
                                                // A panchayat flagged "True" for attendance sends
                                                // the evening straight to face capture through
                                                // GoToCaptureEvngAttendance. Any other result uses
                                                // the radius map; evening never uses the polygon
                                                // map.
                                                G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();

                                                // Second read of the user row, used only for the
                                                // post id test on the radius path.
                                                User userDetails2 = dataSources.getSA05Details();
                                                if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                                        !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                                        objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {
                                                    // The mobile field must be set before
                                                    // GoToCaptureEvngAttendance is called, because that
                                                    // method sends it as EmpValidMobileNo.
                                                    mPerticularEmpMob="";
                                                    mPerticularEmpMob=panchayatEmployeeList.get(position).getDesignation_MobNo();
                                                    // Passes the row's common id, person id and
                                                    // designation id. The user and panchayat rows are
                                                    // read again inside the method.
                                                    GoToCaptureEvngAttendance(AttendanceType,panchayatEmployeeList.get(position).getCommonId(),panchayatEmployeeList.get(position).getPerson_Id(),panchayatEmployeeList.get(position).getDesignation_Id());

                                                }else {
                                                    // Radius map launch for evening, with the same keys
                                                    // as the morning map launches and AttendanceType
                                                    // "E".
                                                    Intent i=new Intent(context, MapRadiusActivity.class);
                                                    i.putExtra("mCommonId",panchayatEmployeeList.get(position).getCommonId());
                                                    i.putExtra("FromPersonList", "FromPersonList");
                                                    i.putExtra("AttendanceType",AttendanceType);
                                                    i.putExtra("EmpValidMobileNo",panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                    i.putExtra("mPerticularPersonId",panchayatEmployeeList.get(position).getPerson_Id());
                                                    i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                    i.putExtra("mDesignationId",panchayatEmployeeList.get(position).getDesignation_Id());
                                                    // The post id 10 test uses the second user read,
                                                    // userDetails2.
                                                    if(userDetails2!=null && userDetails2.getPost_Id()==10){
                                                        i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                        i.putExtra("Forwhat","Attendance");
                                                    }
                                                    context.startActivity(i);
                                                    context.finish();
                                                }
                                            }else {
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                                sweetAlertDialog.show();

                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        holder.rbtn_Evening.setChecked(false);

                                                    }
                                                });
                                            }

                                        } else {
                                            // Capture rows without a master photo: the
                                            // create-profile warning. Unlike the morning version,
                                            // Yes first unchecks the evening box and then routes.
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                            sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                            sweetAlertDialog.show();

                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    // Unchecked before routing, so the row shows no
                                                    // stray tick if the list activity is still showing.
                                                    holder.rbtn_Evening.setChecked(false);

                                                    DataSources dataSources = new DataSources(context);
                                                    dataSources.open();

                                                    User objectSA05 = dataSources.getSA05Details();
                                                    dataSources.close();

                                                    // Post 10 heads go straight to the admin list;
                                                    // others see the note dialog first.
                                                    if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                        Intent i = new Intent(context, AdminPersonsActivity.class);
                                                        context.startActivity(i);
                                                        context.finish();
                                                    }else {
                                                        final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                        alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                        alertDialog1.setCancelable(false);
                                                        alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();

                                                                        Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                        context.startActivity(i);
                                                                        context.finish();

                                                                    }
                                                                });
                                                        alertDialog1.show();
                                                    }

                                                }
                                            });

                                        }
                                    } else {

                                        // No capture-photo rows: the update-profile prompt. OK
                                        // routes to capture or profile creation, and No unchecks
                                        // the evening box.
                                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                        alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        dialog.dismiss();

                                                        DataSources dataSources5=new DataSources(context);
                                                        dataSources5.open();

                                                        // Reads the selected panchayat; its id is used only
                                                        // when IsSelected is "true".
                                                        G06_GramPanchayat objSelectedGPDetail=dataSources5.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                        String panchayatIDSelectedData=null;
                                                        if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                                objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                            panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                        }

                                                        User sa05Details = dataSources5.getSA05Details();
                                                        dataSources5.close();
                                                        // The post id of the freshly read user row decides
                                                        // the route, and within each route the API level
                                                        // decides.
                                                        if (sa05Details.getPost_Id()==10) {
                                                            // Post 10 on API 29 and above: CapturePRDActivity
                                                            // face update.
                                                            if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                Intent i = new Intent(context, CapturePRDActivity.class);
                                                                i.putExtra("FormAdmin", "FormAdmin");

                                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                }
                                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                                i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                context.startActivity(i);
                                                                context.finish();
                                                            } else {
                                                                // Post 10 below API 29: a fixed blocking message
                                                                // whose OK only dismisses it.
                                                                final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                                alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                                alertDialog2.setCancelable(false);
                                                                alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                        new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                            }
                                                                        });
                                                                alertDialog2.show();
                                                            }

                                                        } else {

                                                            // Other users on API 29 and above:
                                                            // CapturePRDActivity.
                                                            if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                Intent i = new Intent(context, CapturePRDActivity.class);
                                                                i.putExtra("FormAdmin", "FormAdmin");
                                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                }
                                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                                i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                context.startActivity(i);
                                                                context.finish();
                                                            }else {
                                                                // Other users below API 29: ProfileCreationActivity.
                                                                Intent i = new Intent(context,ProfileCreationActivity.class);
                                                                i.putExtra("FormAdmin", "FormAdmin");
                                                                i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                    i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                }
                                                                if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                        !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                    i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                }
                                                                i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                                i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                context.startActivity(i);
                                                                context.finish();
                                                            }

                                                        }

                                                    }
                                                });

                                        // No unchecks the evening box.
                                        alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                holder.rbtn_Evening.setChecked(false);
                                            }
                                        });
                                        alertDialog.show();

                                    }
                                    // Releases the handler's connection.
                                    dataSources.close();

                                }else {
                                    // Null or empty status with Is_ProfileCreated "false": the
                                    // profile_create_by_sachiv warning, whose OK unchecks the
                                    // evening box.
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.show();

                                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            holder.rbtn_Evening.setChecked(false);

                                        }
                                    });

                                }

                            }
                        });
                    }


                }else {

                    // Any non-empty evening value other than "false" uses the plain lookup, with
                    // one connection kept open until the end of the branch.
                    List<tbl_Attendance> attendanceList=new ArrayList<>();
                    DataSources dataSources=new DataSources(context);
                    dataSources.open();
                    // Plain lookup for type "E", first with the ddMMyyyy TodayDate.
                    attendanceList=dataSources.getTodayListofAttendenceForAdminPerson(TodayDate,panchayatEmployeeList.get(position).getPerson_Id(),"E");

                    // Second try with the dd/MM/yyyy date when the first result is null or empty.
                    if(attendanceList == null || attendanceList.isEmpty()){
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateText1 = dateFormat1.format(new Date());
                        attendanceList=dataSources.getTodayListofAttendenceForAdminPerson(currentDateText1,panchayatEmployeeList.get(position).getPerson_Id(),"E");

                        mAttendCountCurrentDateList.addAll(attendanceList);

                    }

                    // The list is null-checked before use, so a null second result leads to the
                    // local-date checks below.
                    if(attendanceList!=null && !attendanceList.isEmpty()){
                        mAttendCountCurrentDateList.addAll(attendanceList);

                        // Only the first row is used.
                        tbl_Attendance objAttendance = attendanceList.get(0);
                        // A null first element leads to the open-box state with a handler, instead
                        // of a done row.
                        if(objAttendance!=null){
                            holder.ll_forAttendanceTimeMain.setVisibility(View.VISIBLE);
                            if(objAttendance.getAttendance_Datetime()!=null &&
                                    !objAttendance.getAttendance_Datetime().equalsIgnoreCase("")) {
                                holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : " + objAttendance.getAttendance_Datetime());
                            }else {
                                holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
                            }
                            // All three arms set the same done state: box checked and disabled,
                            // row gray, completion label shown.
                            if(panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("A")){
                                holder.rbtn_Evening.setChecked(true);
                                holder.rbtn_Evening.setEnabled(false);
                                holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                                holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                            }else if(panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("P")){
                                holder.rbtn_Evening.setChecked(true);
                                holder.rbtn_Evening.setEnabled(false);
                                holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                                holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                            }else {
                                holder.rbtn_Evening.setChecked(true);
                                holder.rbtn_Evening.setEnabled(false);
                                holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                                holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                            }

                        }else{
                            // The first element was null: the evening time shows "N/A", the
                            // completion label is hidden, and the box is offered with a handler.
                            holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
                            holder.tv_todayAttenComplete.setVisibility(View.GONE);
                            holder.rbtn_Evening.setChecked(false);
                            holder.rbtn_Evening.setEnabled(true);

                            // Second evening handler, attached when the stored list's first
                            // element is null.
                            holder.rbtn_Evening.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Rejected profile, status "2" with Is_ProfileCreated "true":
                                    // the fixed title is shown, and OK unchecks the evening box.
                                    if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                            panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2") &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Evening.setChecked(false);

                                            }
                                        });

                                    }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                            panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                        // Pending profile, status "0" with Is_ProfileCreated
                                        // "true": pending_by_ado is shown, and OK unchecks.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Evening.setChecked(false);

                                            }
                                        });

                                    }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                            (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                                    !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {
                                        // Same entry rule as the other handlers; opens the
                                        // connection used through the rest of this handler.
                                        DataSources dataSources = new DataSources(context);
                                        dataSources.open();
                                        // A local user row, shadowing the field; it feeds the
                                        // manual attendance flag and the post id test on the
                                        // radius path.
                                        User userDetails = dataSources.getSA05Details();

                                        List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                                        if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                            List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                            if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                                // The morning box must already be checked; otherwise
                                                // the morning-first warning is shown, and Yes
                                                // unchecks the evening box.
                                                if (!holder.rbtn_Morning.isChecked()) {
                                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                                    sweetAlertDialog.show();

                                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                    sweetAlertDialog.setCancelable(false);
                                                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            holder.rbtn_Evening.setChecked(false);

                                                        }
                                                    });
                                                }else if(holder.rbtn_Morning.isChecked()){
                                                    // Evening marker for the launch.
                                                    AttendanceType="E";
                                                    DataSources dataSources2 = new DataSources(context);
                                                    dataSources2.open();
                                                    // The lookup runs on the handler's outer connection,
                                                    // which is still open at this point and is closed at
                                                    // the end of the handler.
                                                    G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
                                                    dataSources2.close();
                                                    if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                                            !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                                            objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {
                                                        // Sets the mobile that GoToCaptureEvngAttendance
                                                        // will read, so this assignment must come before the
                                                        // call.
                                                        mPerticularEmpMob="";
                                                        mPerticularEmpMob=panchayatEmployeeList.get(position).getDesignation_MobNo();
                                                        // Face capture for evening when the panchayat is
                                                        // flagged "True" for attendance.
                                                        GoToCaptureEvngAttendance(AttendanceType,panchayatEmployeeList.get(position).getCommonId(),panchayatEmployeeList.get(position).getPerson_Id(),panchayatEmployeeList.get(position).getDesignation_Id());

                                                    }else {
                                                        // Otherwise the radius map, carrying AttendanceType
                                                        // "E".
                                                        Intent i=new Intent(context, MapRadiusActivity.class);
                                                        i.putExtra("mCommonId",panchayatEmployeeList.get(position).getCommonId());
                                                        i.putExtra("FromPersonList", "FromPersonList");
                                                        i.putExtra("AttendanceType",AttendanceType);
                                                        i.putExtra("EmpValidMobileNo",panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                        i.putExtra("mPerticularPersonId",panchayatEmployeeList.get(position).getPerson_Id());
                                                        i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                        i.putExtra("mDesignationId",panchayatEmployeeList.get(position).getDesignation_Id());
                                                        // Adds SelectedPanchayatID and Forwhat only for post
                                                        // id 10.
                                                        if(userDetails!=null && userDetails.getPost_Id()==10){
                                                            i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                            i.putExtra("Forwhat","Attendance");
                                                        }
                                                        context.startActivity(i);
                                                        context.finish();
                                                    }
                                                }else {
                                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                                    sweetAlertDialog.show();

                                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                    sweetAlertDialog.setCancelable(false);
                                                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            holder.rbtn_Evening.setChecked(false);

                                                        }
                                                    });
                                                }

                                            } else {
                                                // No master photo: the create-profile warning, whose
                                                // Yes unchecks the evening box and routes to the
                                                // admin list.
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                                sweetAlertDialog.show();

                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        holder.rbtn_Evening.setChecked(false);

                                                        // Opens a new connection for the user row, since the
                                                        // handler's own connection is closed by now.
                                                        DataSources dataSources = new DataSources(context);
                                                        dataSources.open();

                                                        User objectSA05 = dataSources.getSA05Details();
                                                        dataSources.close();

                                                        // Head users with post id 10 go straight to
                                                        // AdminPersonsActivity; others see the note first.
                                                        if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                            Intent i = new Intent(context, AdminPersonsActivity.class);
                                                            context.startActivity(i);
                                                            context.finish();
                                                        }else {
                                                            final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                            alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                            alertDialog1.setCancelable(false);
                                                            alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();

                                                                            Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                            context.startActivity(i);
                                                                            context.finish();

                                                                        }
                                                                    });
                                                            alertDialog1.show();
                                                        }

                                                    }
                                                });

                                            }
                                        } else {

                                            // No capture-photo rows: the update-profile prompt,
                                            // whose OK leads to profile capture.
                                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                            alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                            alertDialog.setCancelable(false);
                                            alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            dialog.dismiss();

                                                            DataSources dataSources3=new DataSources(context);
                                                            dataSources3.open();

                                                            // Uses the selected panchayat's id only when
                                                            // IsSelected is "true", otherwise null.
                                                            G06_GramPanchayat objSelectedGPDetail=dataSources3.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                            String panchayatIDSelectedData=null;
                                                            if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                                    objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                                panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                            }

                                                            User sa05Details = dataSources3.getSA05Details();
                                                            dataSources3.close();
                                                            // The post id and API level pick among
                                                            // CapturePRDActivity, the blocking message and
                                                            // ProfileCreationActivity.
                                                            if (sa05Details.getPost_Id()==10) {
                                                                if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                    // Post 10 on API 29 and above: CapturePRDActivity
                                                                    // face update.
                                                                    Intent i = new Intent(context, CapturePRDActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");

                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                } else {
                                                                    // Post 10 below API 29: blocked with a fixed
                                                                    // message.
                                                                    final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                                    alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                                    alertDialog2.setCancelable(false);
                                                                    alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    dialog.dismiss();

                                                                                }
                                                                            });
                                                                    alertDialog2.show();
                                                                }

                                                            } else {

                                                                // Other users on API 29 and above:
                                                                // CapturePRDActivity.
                                                                if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                    Intent i = new Intent(context, CapturePRDActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");
                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                }else {
                                                                    // Other users below API 29: ProfileCreationActivity.
                                                                    Intent i = new Intent(context,ProfileCreationActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");
                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                }

                                                            }

                                                        }
                                                    });

                                            // No unchecks the evening box.
                                            alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    holder.rbtn_Evening.setChecked(false);
                                                }
                                            });
                                            alertDialog.show();

                                        }
                                        // Releases the handler's connection.
                                        dataSources.close();

                                    } else {
                                        // Null or empty status with Is_ProfileCreated "false": the
                                        // profile_create_by_sachiv warning, whose OK unchecks.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Evening.setChecked(false);

                                            }
                                        });

                                    }

                                }
                            });
                        }

                    }else {

                        // Slash-form date for today, so a local evening date saved in either
                        // format matches.
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateText1 = dateFormat1.format(new Date());

                        // No stored row, but the local evening date equals the ddMMyyyy TodayDate
                        // and the evening value is "P". The evening is shown done: checked,
                        // disabled, gray, with the completion label.
                        if(panchayatEmployeeList.get(position).getLocalEveningAttendance_Date()!=null && panchayatEmployeeList.get(position).getLocalEveningAttendance_Date().equalsIgnoreCase(TodayDate) && (panchayatEmployeeList.get(position).getEveningAttendance()!=null && panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("P"))){
                            holder.rbtn_Evening.setChecked(true);
                            holder.rbtn_Evening.setEnabled(false);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                        }else if(panchayatEmployeeList.get(position).getLocalEveningAttendance_Date()!=null && panchayatEmployeeList.get(position).getLocalEveningAttendance_Date().equalsIgnoreCase(currentDateText1) && (panchayatEmployeeList.get(position).getEveningAttendance()!=null && panchayatEmployeeList.get(position).getEveningAttendance().equalsIgnoreCase("P"))){
                            // Same done state when the local evening date was saved as dd/MM/yyyy.
                            holder.rbtn_Evening.setChecked(true);
                            holder.rbtn_Evening.setEnabled(false);
                            holder.ll_main_layout.setBackground(context.getResources().getDrawable(R.drawable.background_gray));
                            holder.tv_todayAttenComplete.setVisibility(View.VISIBLE);
                        }else {
                            // Otherwise the evening time shows "N/A" and the completion label is
                            // hidden before the box is offered.
                            holder.tv_EvngDateTime.setText("\u0936\u093e\u092e \u0915\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u093e \u0938\u092e\u092f : N/A");
                            holder.tv_todayAttenComplete.setVisibility(View.GONE);

                            // The box is unchecked and enabled, and the third evening handler is
                            // attached below.
                            holder.rbtn_Evening.setChecked(false);
                            holder.rbtn_Evening.setEnabled(true);

                            // Third evening handler, for rows with no stored evening record and no
                            // matching local "P" date.
                            holder.rbtn_Evening.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Status "2" with Is_ProfileCreated "true": rejected, and OK
                                    // unchecks the evening box.
                                    if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                            panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2") &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Evening.setChecked(false);

                                            }
                                        });

                                    }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                            panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                            panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                        // Status "0" with Is_ProfileCreated "true":
                                        // pending_by_ado, and OK unchecks.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Evening.setChecked(false);

                                            }
                                        });

                                    }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                            !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                            (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                                    !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {
                                        // Same && / || grouping as the other handlers. A null
                                        // status can still enter when Is_ProfileCreated is not
                                        // "false".
                                        DataSources dataSources = new DataSources(context);
                                        // The connection opened here serves the photo queries and
                                        // the panchayat lookup below, and is closed at the end of
                                        // the handler.
                                        dataSources.open();
                                        // A local user row used for the manual flag and the post
                                        // id test on the radius path.
                                        User userDetails = dataSources.getSA05Details();

                                        // Without capture-photo rows, the update-profile prompt is
                                        // shown.
                                        List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                                        if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                            // Without master photo rows, the create-profile
                                            // warning is shown.
                                            List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                            if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                                // An unchecked morning box stops the evening with
                                                // the morning-first warning, and Yes unchecks the
                                                // evening box.
                                                if (!holder.rbtn_Morning.isChecked()) {
                                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                                    sweetAlertDialog.show();

                                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                    sweetAlertDialog.setCancelable(false);
                                                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            holder.rbtn_Evening.setChecked(false);

                                                        }
                                                    });
                                                }else if(holder.rbtn_Morning.isChecked()){
                                                    // Evening marker for the launch.
                                                    AttendanceType="E";
                                                    DataSources dataSources2 = new DataSources(context);
                                                    dataSources2.open();
                                                    // Panchayat lookup on the outer connection, which
                                                    // stays open until the end of this handler.
                                                    G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
                                                    dataSources2.close();
                                                    if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                                            !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                                            objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {
                                                        // The mobile must be stored before the call below,
                                                        // which reads it from the field.
                                                        mPerticularEmpMob="";
                                                        mPerticularEmpMob=panchayatEmployeeList.get(position).getDesignation_MobNo();
                                                        // Face capture for evening when the panchayat is
                                                        // flagged "True".
                                                        GoToCaptureEvngAttendance(AttendanceType,panchayatEmployeeList.get(position).getCommonId(),panchayatEmployeeList.get(position).getPerson_Id(),panchayatEmployeeList.get(position).getDesignation_Id());

                                                    }else {
                                                        // Radius map for evening otherwise.
                                                        Intent i=new Intent(context, MapRadiusActivity.class);
                                                        i.putExtra("mCommonId",panchayatEmployeeList.get(position).getCommonId());
                                                        i.putExtra("FromPersonList", "FromPersonList");
                                                        i.putExtra("AttendanceType",AttendanceType);
                                                        i.putExtra("EmpValidMobileNo",panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                        i.putExtra("mPerticularPersonId",panchayatEmployeeList.get(position).getPerson_Id());
                                                        i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                        i.putExtra("mDesignationId",panchayatEmployeeList.get(position).getDesignation_Id());
                                                        // Post id 10 adds the panchayat and Forwhat extras.
                                                        if(userDetails!=null && userDetails.getPost_Id()==10){
                                                            i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                            i.putExtra("Forwhat","Attendance");
                                                        }
                                                        context.startActivity(i);
                                                        context.finish();
                                                    }
                                                }else {
                                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                    sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                                    sweetAlertDialog.show();

                                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                    sweetAlertDialog.setCancelable(false);
                                                    sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            holder.rbtn_Evening.setChecked(false);

                                                        }
                                                    });
                                                }

                                            } else {
                                                // No master photo: the create-profile warning. Yes
                                                // unchecks the evening box and routes to the admin
                                                // list.
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                                sweetAlertDialog.show();

                                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismissWithAnimation();
                                                        holder.rbtn_Evening.setChecked(false);

                                                        DataSources dataSources = new DataSources(context);
                                                        dataSources.open();

                                                        User objectSA05 = dataSources.getSA05Details();
                                                        dataSources.close();

                                                        // Post 10 heads go straight to the admin list;
                                                        // others see the note dialog.
                                                        if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                            Intent i = new Intent(context, AdminPersonsActivity.class);
                                                            context.startActivity(i);
                                                            context.finish();
                                                        }else {
                                                            final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                            alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                            alertDialog1.setCancelable(false);
                                                            alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();

                                                                            Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                            context.startActivity(i);
                                                                            context.finish();

                                                                        }
                                                                    });
                                                            alertDialog1.show();
                                                        }

                                                    }
                                                });

                                            }
                                        } else {

                                            // No capture rows: the update-profile prompt with OK
                                            // and No.
                                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                            alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                            alertDialog.setCancelable(false);
                                            alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            dialog.dismiss();

                                                            DataSources dataSources3=new DataSources(context);
                                                            dataSources3.open();

                                                            // Uses the selected panchayat's id only when
                                                            // IsSelected is "true".
                                                            G06_GramPanchayat objSelectedGPDetail=dataSources3.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                            String panchayatIDSelectedData=null;
                                                            if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                                    objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                                panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                            }

                                                            User sa05Details = dataSources3.getSA05Details();
                                                            dataSources3.close();
                                                            // The post id and API level choose the route.
                                                            if (sa05Details.getPost_Id()==10) {
                                                                if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                    // Post 10 on API 29 and above: CapturePRDActivity
                                                                    // face update, with the list finished afterwards.
                                                                    Intent i = new Intent(context, CapturePRDActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");

                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                } else {
                                                                    // Post 10 below API 29: a fixed blocking message.
                                                                    final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                                    alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                                    alertDialog2.setCancelable(false);
                                                                    alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    dialog.dismiss();

                                                                                }
                                                                            });
                                                                    alertDialog2.show();
                                                                }

                                                            } else {

                                                                // Other users on API 29 and above:
                                                                // CapturePRDActivity.
                                                                if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                                    Intent i = new Intent(context, CapturePRDActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");
                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                }else {
                                                                    // Other users below API 29: ProfileCreationActivity.
                                                                    Intent i = new Intent(context,ProfileCreationActivity.class);
                                                                    i.putExtra("FormAdmin", "FormAdmin");
                                                                    i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                                    if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                        i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                                    }
                                                                    if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                            !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                        i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                                    }
                                                                    i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                                    i.putExtra("FaceUpdate", "FaceUpdate");
                                                                    i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    context.startActivity(i);
                                                                    context.finish();
                                                                }

                                                            }

                                                        }
                                                    });

                                            // No unchecks the evening box.
                                            alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    holder.rbtn_Evening.setChecked(false);
                                                }
                                            });
                                            alertDialog.show();

                                        }
                                        // Releases the handler's connection.
                                        dataSources.close();

                                    } else {
                                        // Null or empty status with Is_ProfileCreated "false": the
                                        // profile_create_by_sachiv warning.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                holder.rbtn_Evening.setChecked(false);

                                            }
                                        });

                                    }

                                }
                            });
                        }

                    }
                    // Closes the connection opened at the top of this branch.
                    dataSources.close();

                }


            }else {

                // Null or empty evening value: no query is made. The box is offered unchecked and
                // enabled, and the completion label is hidden.
                holder.rbtn_Evening.setChecked(false);
                holder.rbtn_Evening.setEnabled(true);
                holder.tv_todayAttenComplete.setVisibility(View.GONE);

                // Fourth evening handler, for rows with no evening value.
                holder.rbtn_Evening.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                            // Status "2" with Is_ProfileCreated "true": rejected, with OK
                            // unchecking the evening box.
                            if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                    !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                    panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("2") &&
                                    panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                    panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitle("\u0906\u092a\u0915\u093e \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0938\u0939\u093e\u092f\u0915 \u0935\u093f\u0915\u093e\u0938 \u0905\u0927\u093f\u0915\u093e\u0930\u0940 (\u090f\u0921\u0940\u0913 \u092a\u0902\u091a\u093e\u092f\u0924) \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0928\u093f\u0930\u0938\u094d\u0924 \u0915\u0930 \u0926\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0926\u0930\u094d\u095b \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 !!");
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.show();

                                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        holder.rbtn_Evening.setChecked(false);

                                    }
                                });

                            }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                    !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") &&
                                    panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("0") &&
                                    panchayatEmployeeList.get(position).getIs_ProfileCreated() != null &&
                                    panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("true")) {
                                // Status "0" with Is_ProfileCreated "true": pending_by_ado, with
                                // OK unchecking.
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.pending_by_ado));
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.show();

                                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        holder.rbtn_Evening.setChecked(false);

                                    }
                                });

                            }else if(panchayatEmployeeList.get(position).getProfileVerificationStatus()!=null &&
                                    !panchayatEmployeeList.get(position).getProfileVerificationStatus().equalsIgnoreCase("") ||
                                    (panchayatEmployeeList.get(position).getIs_ProfileCreated() == null ||
                                            !panchayatEmployeeList.get(position).getIs_ProfileCreated().equalsIgnoreCase("false"))) {
                                // Same entry rule as the other handlers; this connection is kept
                                // open until the end of the handler.
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                // A local user row supplying the manual flag and the post id for
                                // the radius launch.
                                User userDetails = dataSources.getSA05Details();

                                // Capture-photo rows gate the whole attendance path; without them
                                // the update-profile prompt appears.
                                List<tbl_ProfilePhoto> listOf_tbl_profilePhoto = dataSources.getListOf_tblProfilePhotoTakingData(panchayatEmployeeList.get(position).getPerson_Id());
                                if (listOf_tbl_profilePhoto != null && !listOf_tbl_profilePhoto.isEmpty()) {
                                    // Master photo rows gate the morning check; without them the
                                    // create-profile warning appears.
                                    List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoMaster = dataSources.getListOf_tbl_ProfilePhotoDataMaster(panchayatEmployeeList.get(position).getPerson_Id());
                                    if (listOf_tbl_ProfilePhotoMaster != null && !listOf_tbl_ProfilePhotoMaster.isEmpty()) {

                                        // An unchecked morning box means the morning-first
                                        // warning, and Yes unchecks the evening box.
                                        if (!holder.rbtn_Morning.isChecked()) {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                            sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                            sweetAlertDialog.show();

                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    holder.rbtn_Evening.setChecked(false);

                                                }
                                            });
                                        }else if(holder.rbtn_Morning.isChecked()){
                                            // Evening marker for the launch.
                                            AttendanceType="E";
                                            DataSources dataSources2 = new DataSources(context);
                                            dataSources2.open();
                                            // Panchayat lookup on the outer connection, which is
                                            // still open here.
                                            G06_GramPanchayat objIs_AttendnaceMarked = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
                                            dataSources2.close();
                                            if (objIs_AttendnaceMarked!=null && objIs_AttendnaceMarked.getIsMarkedForAttendance()!=null &&
                                                    !objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("") &&
                                                    objIs_AttendnaceMarked.getIsMarkedForAttendance().equalsIgnoreCase("True")) {
                                                // Stores the tapped row's mobile for
                                                // GoToCaptureEvngAttendance, which reads this field.
                                                mPerticularEmpMob="";
                                                mPerticularEmpMob=panchayatEmployeeList.get(position).getDesignation_MobNo();
                                                // Face capture for evening when the panchayat is
                                                // flagged "True".
                                                GoToCaptureEvngAttendance(AttendanceType,panchayatEmployeeList.get(position).getCommonId(),panchayatEmployeeList.get(position).getPerson_Id(),panchayatEmployeeList.get(position).getDesignation_Id());

                                            }else {

                                                // Radius map for evening otherwise.
                                                Intent i=new Intent(context, MapRadiusActivity.class);
                                                i.putExtra("mCommonId",panchayatEmployeeList.get(position).getCommonId());
                                                i.putExtra("FromPersonList", "FromPersonList");
                                                i.putExtra("AttendanceType",AttendanceType);
                                                i.putExtra("EmpValidMobileNo",panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                i.putExtra("mPerticularPersonId",panchayatEmployeeList.get(position).getPerson_Id());
                                                i.putExtra("IsManualAttendanceId", userDetails.getManualAttendance());
                                                i.putExtra("mDesignationId",panchayatEmployeeList.get(position).getDesignation_Id());
                                                // Post id 10 adds SelectedPanchayatID and Forwhat
                                                // "Attendance".
                                                if(userDetails!=null && userDetails.getPost_Id()==10){
                                                    i.putExtra("SelectedPanchayatID",SelectedPanchayatID);
                                                    i.putExtra("Forwhat","Attendance");
                                                }
                                                context.startActivity(i);
                                                context.finish();
                                            }
                                        }else {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                            sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_take_morning_atten));
                                            sweetAlertDialog.show();

                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    holder.rbtn_Evening.setChecked(false);

                                                }
                                            });
                                        }

                                    } else {
                                        // No master photo: the create-profile warning. Yes
                                        // unchecks the evening box, then routes.
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitle(context.getResources().getString(R.string.please_create_profile));
                                        sweetAlertDialog.show();

                                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                // Unchecks the evening box before the user row is
                                                // read and the route is chosen.
                                                holder.rbtn_Evening.setChecked(false);

                                                DataSources dataSources = new DataSources(context);
                                                dataSources.open();

                                                User objectSA05 = dataSources.getSA05Details();
                                                dataSources.close();

                                                // Post 10 heads go straight to the admin list;
                                                // others see the note first.
                                                if(objectSA05!=null && objectSA05.getDesignation_IsHead()!=null && objectSA05.getPost_Id() == 10 && objectSA05.getDesignation_IsHead().equalsIgnoreCase("1")){
                                                    Intent i = new Intent(context, AdminPersonsActivity.class);
                                                    context.startActivity(i);
                                                    context.finish();
                                                }else {
                                                    final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                                                    alertDialog1.setMessage("Note:- \u0915\u0947\u092f\u0930\u091f\u0947\u0915\u0930 \u0914\u0930 \u0938\u092b\u093e\u0908\u0915\u0930\u094d\u092e\u091a\u093e\u0930\u0940 \u0905\u092a\u0928\u0940 \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092a\u0902\u091a\u093e\u092f\u0924 \u0938\u091a\u093f\u0935 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u0928\u0935\u093e\u090f\u0902..?");
                                                    alertDialog1.setCancelable(false);
                                                    alertDialog1.setPositiveButton(context.getResources().getString(R.string.ok),
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();

                                                                    Intent i = new Intent(context, AdminPersonsActivity.class);
                                                                    context.startActivity(i);
                                                                    context.finish();

                                                                }
                                                            });
                                                    alertDialog1.show();
                                                }

                                            }
                                        });

                                    }
                                } else {

                                    // No capture rows: the update-profile prompt.
                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                    alertDialog.setMessage(context.getResources().getString(R.string.for_update_profile_text));
                                    alertDialog.setCancelable(false);
                                    alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    dialog.dismiss();

                                                    DataSources dataSources3=new DataSources(context);
                                                    dataSources3.open();

                                                    // Uses the selected panchayat's id only when
                                                    // IsSelected is "true".
                                                    G06_GramPanchayat objSelectedGPDetail=dataSources3.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();

                                                    String panchayatIDSelectedData=null;
                                                    if(objSelectedGPDetail!=null && objSelectedGPDetail.getIsSelected()!=null &&
                                                            objSelectedGPDetail.getIsSelected().equalsIgnoreCase("true")) {
                                                        panchayatIDSelectedData = objSelectedGPDetail.getPanchayat_Id();
                                                    }

                                                    User sa05Details = dataSources3.getSA05Details();
                                                    dataSources3.close();
                                                    // The post id and API level choose the route.
                                                    if (sa05Details.getPost_Id()==10) {
                                                        if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                            // Post 10 on API 29 and above: CapturePRDActivity
                                                            // face update.
                                                            Intent i = new Intent(context, CapturePRDActivity.class);
                                                            i.putExtra("FormAdmin", "FormAdmin");

                                                            i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                            if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                    !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                    !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                    !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                    !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                            }
                                                            i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                            i.putExtra("FaceUpdate", "FaceUpdate");
                                                            i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            context.startActivity(i);
                                                            context.finish();
                                                        } else {
                                                            // Post 10 below API 29: blocked by a fixed message.
                                                            final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
                                                            alertDialog2.setMessage("\u0906\u092a\u0915\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u093e \u090f\u0902\u0921\u094d\u0930\u093e\u0907\u0921 \u0935\u0930\u094d\u091c\u0928 [Android-10] \u0915\u0947 \u092c\u0930\u093e\u092c\u0930 \u092f\u093e \u091b\u094b\u091f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0906\u092a \u092b\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0915\u0948\u092a\u094d\u091a\u0930 \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u094b \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..?");
                                                            alertDialog2.setCancelable(false);
                                                            alertDialog2.setPositiveButton(context.getResources().getString(R.string.ok),
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();

                                                                        }
                                                                    });
                                                            alertDialog2.show();
                                                        }

                                                    } else {

                                                        // Other users on API 29 and above:
                                                        // CapturePRDActivity.
                                                        if (AdapterForPersonsList.isAndroidOreoOrHigher()) {
                                                            Intent i = new Intent(context, CapturePRDActivity.class);
                                                            i.putExtra("FormAdmin", "FormAdmin");
                                                            i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                            if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                    !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                    !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                    !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                    !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                            }
                                                            i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                            i.putExtra("FaceUpdate", "FaceUpdate");
                                                            i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            context.startActivity(i);
                                                            context.finish();
                                                        }else {
                                                            // Other users below API 29: ProfileCreationActivity.
                                                            Intent i = new Intent(context,ProfileCreationActivity.class);
                                                            i.putExtra("FormAdmin", "FormAdmin");
                                                            i.putExtra("mCommonId", panchayatEmployeeList.get(position).getCommonId());
                                                            if (panchayatEmployeeList.get(position).getDesignation_MobNo() != null &&
                                                                    !panchayatEmployeeList.get(position).getDesignation_MobNo().equalsIgnoreCase("")) {
                                                                i.putExtra("EmpValidMobileNo", panchayatEmployeeList.get(position).getDesignation_MobNo());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getPerson_Id() != null &&
                                                                    !panchayatEmployeeList.get(position).getPerson_Id().equalsIgnoreCase("")) {
                                                                i.putExtra("mPerticularPersonId", panchayatEmployeeList.get(position).getPerson_Id());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getDesignation_Name() != null &&
                                                                    !panchayatEmployeeList.get(position).getDesignation_Name().equalsIgnoreCase("")) {
                                                                i.putExtra("mPersonDesignation", panchayatEmployeeList.get(position).getDesignation_Name());
                                                            }
                                                            if (panchayatEmployeeList.get(position).getPerson_Name() != null &&
                                                                    !panchayatEmployeeList.get(position).getPerson_Name().equalsIgnoreCase("")) {
                                                                i.putExtra("mPersonName", panchayatEmployeeList.get(position).getPerson_Name());
                                                            }
                                                            i.putExtra("mDesignationId", panchayatEmployeeList.get(position).getDesignation_Id());
                                                            i.putExtra("FaceUpdate", "FaceUpdate");
                                                            i.putExtra("SelectedPanchayatID", panchayatIDSelectedData);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            context.startActivity(i);
                                                            context.finish();
                                                        }

                                                    }

                                                }
                                            });

                                    // No unchecks the evening box.
                                    alertDialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            holder.rbtn_Evening.setChecked(false);
                                        }
                                    });
                                    alertDialog.show();

                                }
                                // Releases the handler's connection.
                                dataSources.close();

                            } else {
                                // Null or empty status with Is_ProfileCreated "false": the
                                // profile_create_by_sachiv warning.
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitle(context.getResources().getString(R.string.profile_create_by_sachiv));
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.show();

                                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        holder.rbtn_Evening.setChecked(false);

                                    }
                                });

                            }

                    }
                });
            }

        }

    }


    // Opens the attendance capture screen (camera on Oreo and above, detector otherwise) for the chosen person.
    private void GoToCaptureEvngAttendance(String attendanceType, String commonId, String perticularPersonId, String designationId) {

        // Callers reach this method only after the same panchayat lookup returned a row whose
        // IsMarkedForAttendance is "True", so that row is expected to exist when it is read below.
        DataSources obj_DataSources;
        obj_DataSources = new DataSources(context);
        // Opened just for the two reads and closed before any intent is built.
        obj_DataSources.open();

        // The user row supplies the manual attendance flag sent to the capture screen.
        User obj_AcceptSa05Details = obj_DataSources.getSA05Details();

        // Panchayat selected for attendance
        G06_GramPanchayat obj_acceptG06_GramPanchayat = obj_DataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();

        // Closed once both rows are read; everything after works on the loaded objects.
        obj_DataSources.close();

        // Starts empty and ends as the panchayat id sent to the capture screen.
        String finalVillageId = "";
        // With a non-null id on the stored panchayat row, that id is used. For example, a row id
        // of "123" gives "123".
        if (obj_acceptG06_GramPanchayat.getPanchayat_Id() != null) {
            // Inside this branch the stored id is non-null, so the conditional yields that id.
            finalVillageId = obj_acceptG06_GramPanchayat.getPanchayat_Id() != null ? obj_acceptG06_GramPanchayat.getPanchayat_Id() : "" + obj_AcceptSa05Details.getPanchayat_Id();
        } else {
            // A null stored id falls back to the host's SelectedPanchayatID, or to "" when that is
            // also null.
            finalVillageId = SelectedPanchayatID != null ? SelectedPanchayatID : "";
        }
        // API 29 and above uses CameraNewPRDActivity; older versions use DetectorActivity. Both
        // receive the same extras.
        if (isAndroidOreoOrHigher()) {
            // Capture screen for the newer API levels.
            Intent intent = new Intent(context, CameraNewPRDActivity.class);
            intent.putExtra("mCommonId", commonId);
            intent.putExtra("FromPersonList", "FromPersonList");
            intent.putExtra("AttendanceType", attendanceType);
            // Reads the field the caller set just before this call.
            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
            intent.putExtra("mPerticularPersonId", perticularPersonId);
            intent.putExtra("IsManualAttendanceId", obj_AcceptSa05Details.getManualAttendance());  // Manual Attendance Flag
            intent.putExtra("mDesignationId", designationId);
            // The distance is sent as the text "NA", since this path does not go through a map
            // screen.
            intent.putExtra("PLocation_Distance", "NA");
            // The panchayat id worked out above.
            intent.putExtra("SelectedPanchayatID", finalVillageId);
            context.startActivity(intent);
            // Finishes the list after starting capture, removing it from the back stack.
            context.finish();
        } else {
            // Older API levels: DetectorActivity with the same keys and values.
            Intent intent = new Intent(context, DetectorActivity.class);
            intent.putExtra("mCommonId", commonId);
            intent.putExtra("FromPersonList", "FromPersonList");
            intent.putExtra("AttendanceType", attendanceType);
            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
            intent.putExtra("mPerticularPersonId", perticularPersonId);
            intent.putExtra("IsManualAttendanceId", obj_AcceptSa05Details.getManualAttendance());  // Manual Attendance Flag
            intent.putExtra("mDesignationId", designationId);
            intent.putExtra("PLocation_Distance", "NA");
            intent.putExtra("SelectedPanchayatID", finalVillageId);
            context.startActivity(intent);
            context.finish();
        }

    }

    /**
     * Row count equals the list size, so an empty list shows no rows and no bind runs.
     */
    @Override
    public int getItemCount() {
        return panchayatEmployeeList.size();
    }


    /**
     * Holds the row's views. Its constructor also records the layout's original background for
     * bind to restore.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_post, tv_mobile,tv_todayAttenComplete,
                tv_SrNo,tv_todayYouAbsent,
                tv_MorngDateTime,tv_EvngDateTime;
        /**
         * RG_AttendanceType is a LinearLayout holding the two checkboxes. Bind hides it for
         * completed absent mornings.
         */
        LinearLayout ll_main_layout,RG_AttendanceType,ll_forAttendanceTimeMain;
        /**
         * Two CheckBoxes. A checked and disabled box shows that session as taken; an unchecked and
         * enabled one carries a tap handler.
         */
        CheckBox rbtn_Morning, rbtn_Evening;
        CircleImageView civ_forEmpPhoto;
        /**
         * Background of ll_main_layout as inflated, captured before any bind can turn it gray.
         */
        Drawable defaultBackground;


        public ViewHolder(View view) {
            super(view);
            tv_todayAttenComplete = (TextView) view.findViewById(R.id.tv_todayAttenComplete);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_post = (TextView) view.findViewById(R.id.tv_post);

            tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
            ll_main_layout = (LinearLayout) view.findViewById(R.id.ll_main_layout);
            // Must run after ll_main_layout is found and before any bind, so it captures the
            // untouched layout background.
            defaultBackground = ll_main_layout.getBackground();
            RG_AttendanceType = (LinearLayout) view.findViewById(R.id.RG_AttendanceType);
            rbtn_Morning = (CheckBox) view.findViewById(R.id.rbtn_Morning);
            rbtn_Evening = (CheckBox) view.findViewById(R.id.rbtn_Evening);
            civ_forEmpPhoto = (CircleImageView) view.findViewById(R.id.civ_forEmpPhoto);
            tv_SrNo = (TextView) view.findViewById(R.id.tv_SrNo);
            tv_todayYouAbsent = (TextView) view.findViewById(R.id.tv_todayYouAbsent);
            ll_forAttendanceTimeMain = (LinearLayout) view.findViewById(R.id.ll_forAttendanceTimeMain);
            tv_MorngDateTime = (TextView) view.findViewById(R.id.tv_MorngDateTime);
            tv_EvngDateTime = (TextView) view.findViewById(R.id.tv_EvngDateTime);
        }


    }
}

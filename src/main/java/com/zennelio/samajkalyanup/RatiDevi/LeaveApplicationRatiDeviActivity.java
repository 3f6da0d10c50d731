/*
 * Runs the leave screen for a trainee. It shows a dashboard of cards that open the approved,
 * rejected, pending and total leave screens, and an apply form reached from the apply card.
 * onCreate reads the trainee, leave types and leave reasons from the local database. When a data
 * connection exists it refreshes previous leaves and fetches reasons or types whose local tables
 * are empty. The form fills shared fields (startDate1, RadioID, the attachment list, its file name
 * and path) that saveLeaveApplication reads once checkValidation passes. Saving works online only:
 * it fetches an upload base path, uploads attachments in 1 MB chunks on a background task, then
 * posts the application.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.L07_LeaveDocument;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApplicationRatiDeviActivity extends AppCompatActivity {
    // ===========================================================================
    // ui components
    // ===========================================================================

    CardView cv_applyLeave, cv_approveleave, cv_pendingLeave,cv_rejectedLeave,cv_LeaveStatus;
    Spinner sp_forLeaveTypes;
    RadioGroup rgDristrict;
    RadioButton rb_other,rb_homeDistrict;
    TextInputEditText sp_forreason;
    TextView tv_fromDate, tv_ToDate, tv_chooseAttachment;
    LinearLayout ll_forImageContainer,ll_forApplyLeaveView,ll_applyLeave,ll_for_approved,ll_for_pending,ll_for_apply;
    AppCompatButton btn_save;
    Animation animation, animation1;
    /**
     * main holds the dashboard cards and view holds the apply form; the apply card hides the first
     * and shows the second.
     */
    LinearLayout main,view;

    // ===========================================================================
    // other variables
    // ===========================================================================
    String[] arrLeaveType;
    /**
     * Trainee row read in onCreate. saveLeaveApplication, the report fetch and onBackPressed
     * dereference it directly, so it has to be loaded before any of them run.
     */
    Trainee Sa05details;
    /**
     * Attachments picked for this application, at most one because of the picker guard. Entry k's
     * file path matches the hidden path text of thumbnail k in ll_forImageContainer, and the
     * remove button relies on that shared order.
     */
    List<L07_LeaveDocument> mImagesList = new ArrayList<>();
    /**
     * Application timestamp, made once in onCreate and sent as the application date.
     */
    String date;
    /**
     * Name and full path of the last saved attachment. onActivityResult sets both just before
     * getClickImageList copies them into a document entry.
     */
    String fileName = "";
    String SourcefilePath = "";
    List<L01_LeaveType> leaveTypeList=new ArrayList<>();
    List<L02_LeaveReason> leaveReasonList=new ArrayList<>();
    /**
     * startDate1 is the picked From date as month/day/year text and sets the To picker's lower
     * bound. RadioID is "0" for the other-place button and "1" for the home-district button, and
     * stays empty until one is checked.
     */
    String startDate1,RadioID="";

    public static final int SELECT_PICTURE = 1;
    /**
     * Maps each leave type's display name to its ID, so the spinner's selected text can be turned
     * into an ID on save. A repeated name keeps the ID of the last type put.
     */
    private HashMap<String, String> LEAVETYPEDATA=new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application_ratidevi);

        // set title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.leave_dashboard));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // find view by id
        findId();

        // Opened and closed around the three reads. On first run the lists may be empty, which
        // triggers the server fetches below.
        DataSources ds = new DataSources(LeaveApplicationRatiDeviActivity.this);
        ds.open();
        Sa05details = ds.getTraineeDetails();
        leaveTypeList=ds.getList_LeaveType();
        leaveReasonList=ds.getList_L02_LeaveReason();
        ds.close();

        // The previous-leave report is refreshed on each onCreate when connected, whatever is
        // stored locally.
        if (AndroidUtils.checkYourMobileDataConnection(LeaveApplicationRatiDeviActivity.this))
            GetLeaveReportDataThroughServer();

        // Reasons are fetched only when the local table gave nothing. Here they feed no view,
        // since the reason is typed into a text field.
        if (leaveReasonList==null || leaveReasonList.size()<=0){
            if (AndroidUtils.checkYourMobileDataConnection(LeaveApplicationRatiDeviActivity.this))
                GetL02_LeaveReasonDataThroughServer();

        }

        // Types from the database fill the spinner at once. Otherwise the server fetch fills it
        // later from its callback, once a non-empty list arrives.
        if (leaveTypeList!=null && leaveTypeList.size()>0 ){
            setLeaveTypeAdapter(leaveTypeList);
        }else{
            if (AndroidUtils.checkYourMobileDataConnection(LeaveApplicationRatiDeviActivity.this))
                GetL01_LeaveTypeDataThroughServer();
        }
        // kk prints hours as 1–24, so a time in the midnight hour reads 24 rather than 00.
        // Asia/Kolkata is set explicitly, so the stamp does not depend on the device zone.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        dateformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        date = dateformat.format(new Date());

        // Animation
        animation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
        animation1 = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        cv_applyLeave.setAnimation(animation);
        ll_for_approved.setAnimation(animation1);
        ll_for_pending.setAnimation(animation1);
        ll_for_apply.setAnimation(animation1);

        // The approved, rejected and pending cards each finish this activity after starting their
        // target; the status card below keeps it on the back stack.
        cv_approveleave.setOnClickListener(view -> {
            Intent obj = new Intent(this, ApprovedLeaveViewRatiDeviActivity.class);
            obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(obj);
            finish();
        });

        cv_rejectedLeave.setOnClickListener(view -> {
            Intent obj = new Intent(this, RejectedLeavesRatiDeviActivity.class);
            obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(obj);
            finish();
        });

        cv_pendingLeave.setOnClickListener(view -> {
            Intent obj = new Intent(this, PendingLeavesRatideviActivity.class);
            obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(obj);
            finish();
        });

        cv_LeaveStatus.setOnClickListener(view -> {
            Intent obj = new Intent(this, TotalLeavesRatiDeviActivity.class);
            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(obj);
        });

        // Switches from the dashboard to the form; in this class, main is made visible again only
        // by leaving the activity.
        cv_applyLeave.setOnClickListener(v -> {
            main.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        });

        // ===========================================================================
        // Select From date
        // ===========================================================================
        tv_fromDate.setOnClickListener(v -> {
            // The picker opens on today's date.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            DatePickerDialog datePickerDialog = new DatePickerDialog(LeaveApplicationRatiDeviActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
                // set day of month , month and year value in the edit text
                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                // Month/day/year order suits the Date string constructor used by the To picker.
                // The day is one past the picked day, e.g. day 5 of month index 2 gives
                // "3/6/<year>".
                startDate1 = (monthOfYear + 1) + "/" + (dayOfMonth + 1) + "/" + year;
                // changeDateFormat gets d/M/yyyy text without zero padding; its result is what the
                // field shows and what saveLeaveApplication later parses as dd/MM/yyyy.
                String date1 = DateTimeNormalization.changeDateFormat(date);
                tv_fromDate.setText(date1);
            }, mYear, mMonth, mDay);
            // One second is subtracted so that today itself stays selectable when the minimum is
            // the current instant.
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime()-1000);
            datePickerDialog.show();
        });


        // ===========================================================================
        // Select To date
        // ===========================================================================
        tv_ToDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            DatePickerDialog datePickerDialog = new DatePickerDialog(LeaveApplicationRatiDeviActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
                // set day of month , month and year value in the edit text
                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                String date1 = DateTimeNormalization.changeDateFormat(date);
                tv_ToDate.setText(date1);
            }, mYear, mMonth, mDay);

            // After a From date is picked, the To picker cannot go below startDate1; before that,
            // it cannot go below today.
            if (startDate1!=null && !startDate1.equalsIgnoreCase("")){

                Date d = new Date(startDate1);

                datePickerDialog.getDatePicker().setMinDate(d.getTime() -1000);
            }else{
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime()-1000);
            }

            datePickerDialog.show();

        });

        // ===========================================================================
        // Select Attachment
        // ===========================================================================
        tv_chooseAttachment.setOnClickListener(v -> {
            // Only one attachment may be held at a time; the user must remove it with the cross
            // button before choosing another.
            if (mImagesList!=null && mImagesList.size()>=1)
                Toast.makeText(this, getResources().getString(R.string.Cant_click_moreThan_one), Toast.LENGTH_SHORT).show();
            else
                ChooseAttachment();
        });

        // ===========================================================================
        // Apply Leave Data
        // ===========================================================================
        btn_save.setOnClickListener(v -> {
            // saveLeaveApplication runs only after every form check passes, and it still does its
            // own date-order check.
            if (checkValidation()) {
                saveLeaveApplication();
            }
        });


        // RadioID follows whichever button is checked; checkValidation separately requires that
        // the group has a checked button.
        rgDristrict.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            if(rb_other.isChecked()){
                RadioID = "0";
            }
            else if(rb_homeDistrict.isChecked())
            {
                RadioID="1";
            }
        });
    }

    /**
     * Opens the picker on the shared-storage image collection. The result comes back to
     * onActivityResult under SELECT_PICTURE.
     */
    private void ChooseAttachment() {

        // for catch the images from gallery
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, SELECT_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // HH, unlike kk in onCreate, prints the midnight hour as 00. This stamp becomes the
        // document's AddedON.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        dateformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String dateTime = dateformat.format(new Date());

        // check condition
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PICTURE && null != data && data.getData() != null) {
            try {

                Uri imageUri = data.getData();

                Bitmap bitmap = null;
                // Loads the full-size image through the content resolver; any exception from here
                // on is logged by the outer catch.
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);

                if (bitmap != null) {
                    try {
                        // Scaled with 600 as the target. If scaling throws, the unscaled bitmap
                        // carries on.
                        bitmap = ImageUtil.cropAndScale(bitmap, 600);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The rounded copy is what gets compressed and saved, while the thumbnail below
                // shows the scaled bitmap.
                Bitmap roundedBitmap = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // JPEG at quality 85; the byte count also gives the size stored on the document.
                roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                byte[] bytesColor2 = bytes.toByteArray();

                String activity_Name = "0";

                // getDir returns the app-private directory for this name and creates it if needed.
                File directory = getDir("SamajKalyan", Context.MODE_PRIVATE);

                // The name is "0_" plus the current milliseconds, e.g. "0_123456.jpg". The same
                // name is later sent as the upload FileName header.
                fileName = activity_Name + "_" + System.currentTimeMillis() + ".jpg";
                File myImageFile = new File(directory, fileName);

                SourcefilePath = myImageFile.toString();

                // On either write failure, the toast shows and the method returns before any
                // thumbnail or document entry is added.
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(myImageFile);
                    fos.write(bytesColor2);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed..!!", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException ignored) {
                    }
                    Toast.makeText(this, "Failed..!!", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (bitmap != null) {

                    // A hidden TextView carries the saved file path inside the thumbnail, so the
                    // cross button can find the matching document.
                    TextView tv = new TextView(this);
                    tv.setText("" + SourcefilePath);
                    //dynamic relative layout java
                    RelativeLayout relativeLayout = getRelativeLayoutForInertingIntoLinearLayout(175, 175);

                    //add image view inside relative layout
                    relativeLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap, 175, 175));
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout.addView(getImageViewForRelativeLayoutCrossImage());
                    relativeLayout.addView(tv);
                    tv.setVisibility(View.GONE);
                    ll_forImageContainer.setVisibility(View.VISIBLE);
                    ll_forImageContainer.addView(relativeLayout);

                    // The size is whole kilobytes by integer division, e.g. 150000 bytes gives
                    // "146".
                    mImagesList = getClickImageList(dateTime, bytesColor2.length / 1024 + "");


                }


            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }

    /**
     * Builds one document entry from the current fileName and SourcefilePath plus the given
     * timestamp and size text. It appends the entry to mImagesList and returns that same list, so
     * the caller's reassignment keeps the same object. The app version name comes from the package
     * manager, and the trainee is read again from the database.
     */
    private List<L07_LeaveDocument> getClickImageList(String date, String size) {

        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        Trainee traineeDetails;
        DataSources ds = new DataSources(getApplicationContext());
        ds.open();
        traineeDetails = ds.getTraineeDetails();
        ds.close();


        L07_LeaveDocument obj_L07_FileMaster = new L07_LeaveDocument();
        obj_L07_FileMaster.setLeaveDocument_AddedBy(String.valueOf(traineeDetails.getTraineeID()));
        obj_L07_FileMaster.setLeaveDocument_Filename(fileName);
        obj_L07_FileMaster.setLeaveDocument_FilePath(SourcefilePath);
        // Marked unsynced with a .jpg type. The path is the local file that sendFileResumable
        // later reads.
        obj_L07_FileMaster.setIsSync("false");
        obj_L07_FileMaster.setLeaveDocument_FileSize(size);
        obj_L07_FileMaster.setLeaveDocument_AddedON(date);
        obj_L07_FileMaster.setLeaveDocument_AddedBy(Sa05details.getTraineeID());
        obj_L07_FileMaster.setLeaveDocument_DocumentType(".jpg");
        obj_L07_FileMaster.setAppVersion(version);


        mImagesList.add(obj_L07_FileMaster);
        return mImagesList;
    }

    /**
     * Builds the application from the form and the shared fields, counts the days and starts the
     * online save. Offline it only shows a message; nothing is stored locally here.
     */
    private void saveLeaveApplication() {
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        L04_LeaveApplication objL04 = new L04_LeaveApplication();
        objL04.setAppVersion(version);
        objL04.setIsSync("false");
        if(Sa05details!=null && Sa05details.getTraineeID()!=null)
        {
            objL04.setLeaveApplication_PersonID(String.valueOf(Sa05details.getTraineeID()));
        }
        // The selected spinner text is looked up in LEAVETYPEDATA. The placeholder is not a key,
        // but checkValidation has already rejected it.
        if(LEAVETYPEDATA!=null && LEAVETYPEDATA.size()>0) {
            objL04.setLeaveApplication_LeaveTypeID(LEAVETYPEDATA.get(sp_forLeaveTypes.getSelectedItem().toString()));
        }

        // The typed reason text is base64-encoded by DataSources and sent in the reason-ID field.
        objL04.setLeaveApplication_LeaveReasonID(DataSources.base64Encode(sp_forreason.getText().toString()));
        objL04.setLeaveApplication_PersonLocation(RadioID);
        objL04.setLeaveApplication_Datefrom(tv_fromDate.getText().toString());
        objL04.setLeaveApplication_Dateto(tv_ToDate.getText().toString());
        objL04.setLeaveApplication_Date(date);
        objL04.setLeaveApplication_SessionID("1");
        objL04.setLeaveApplication_OfficeID(Sa05details.getOffice_ID());

        // Both displayed dates are parsed as dd/MM/yyyy in a zone without daylight saving, so the
        // millisecond difference is a whole number of days.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
        dateformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        try {
            Date fromDate = dateformat.parse(tv_fromDate.getText().toString());
            Date toDate = dateformat.parse(tv_ToDate.getText().toString());
            long diff = toDate.getTime() - fromDate.getTime();
            // A To date before the From date stops the save here with a message. The button is
            // still visible, since it is hidden only further down.
            if (diff < 0) {
                Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
                tv_ToDate.requestFocus();
                return;
            }
            // The count is inclusive: the 1st to the 3rd is 2 days of milliseconds, and 2 + 1
            // gives "3"; the same day gives "1". A ParseException skips this step, and the save
            // goes on without a day count.
            String days = String.valueOf((diff / 1000 / 60 / 60 / 24) + 1);
            objL04.setLeaveApplication_NoOfDays(days);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The local ID is the trainee ID followed by the current epoch milliseconds, e.g. ID "42"
        // and millis 1000 give "421000".
        String id = String.valueOf(Clock.systemDefaultZone().millis());
        objL04.setLocalApp_Id(Sa05details.getTraineeID() + id);

        if (AndroidUtils.checkYourMobileDataConnection(LeaveApplicationRatiDeviActivity.this)) {

            // Documents are attached only when present. With none, the later null-or-empty check
            // skips the upload step.
            if (mImagesList != null && mImagesList.size() > 0) {
                objL04.setLstDocument(mImagesList);
            }

            SaveAndFileUploadDataLeaveApplication(objL04);

            // Hidden while the request runs; the failure branches of the callbacks show it again.
            btn_save.setVisibility(View.GONE);
        } else {
            Toast.makeText(this,getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            btn_save.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks the server for a base path and uploads any attached documents to
     * "<base>/Fileupload/savefileforVeerangana/". After the upload it saves the application. With
     * no documents, it saves straight away. A null or empty body ends the flow with a failure message.
     */
    private void SaveAndFileUploadDataLeaveApplication(final L04_LeaveApplication obj_L04) {

        // URLFORFILE defaults to "N/A" and so is never null. The shared CallWebApi URLs are
        // overwritten only when a URL is also stored.
        SharedPreferences sharedpreferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String URLFORFILES = sharedpreferences.getString("URLFORFILE", "N/A");
        String url = sharedpreferences.getString("URL", null);

        if (URLFORFILES != null && url != null) {
            CallWebApi.urlForFile = URLFORFILES;
            CallWebApi.url = url;
        }


        // The upload base path is asked of the server on each save, not read from preferences.
        ApiClass.getClient(this).create(RetrofitInterface.class).doGetImagePathFromServer().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {

                    Object responseobj = response.body();

                    if (responseobj != null && !responseobj.equals("")) {
                        // The body is cast to String, so the endpoint must answer with a plain
                        // string. The upload URL is that base plus the fixed suffix.
                        String temp = (String) responseobj;

                        String pathInString = temp + "/Fileupload/savefileforVeerangana/";

                        if (obj_L04 != null && obj_L04.getLstDocument() != null && obj_L04.getLstDocument().size() > 0) {
                            // Uploading runs off the main thread; onPostExecute continues the
                            // chain back on the main thread.
                            new threadPhotoUploadingLeaveApplication(LeaveApplicationRatiDeviActivity.this, obj_L04,pathInString).execute();
                        } else {
                            SavingDataForLeaveApplication(obj_L04);
                        }
                    } else {
                        Toast.makeText(LeaveApplicationRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                        btn_save.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(LeaveApplicationRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                    btn_save.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                // A network failure restores the button, as the other failure branches do.
                Toast.makeText(LeaveApplicationRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                btn_save.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uploads each document in the background, then saves the application only if the upload
     * reported success. The loop stops at the first document that fails, so the result is true
     * only when every document was sent.
     */
    public class threadPhotoUploadingLeaveApplication extends AsyncTask<Void, Long, Boolean> {

        /**
         * Result of the last send. It starts false, so a task given an empty list reports failure.
         */
        boolean isFileTransFerred = false;
        L04_LeaveApplication objL04 = null;
        Context context;
        SweetAlertDialog progressDialog;
        String PathInString;

        public threadPhotoUploadingLeaveApplication(Context context, L04_LeaveApplication objL04,String pathInString) {
            this.context = context;
            this.objL04 = objL04;
            this.PathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable progress dialog stays up until onPostExecute dismisses it on either
            // outcome.
            progressDialog = new SweetAlertDialog(LeaveApplicationRatiDeviActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... Voids) {
            // Opens its own database handle on the background thread to read the trainee, and
            // closes it after the loop.
            DataSources objDS = new DataSources(context);
            objDS.open();
            // The trainee ID is passed as deviceID and goes out as the UserName header on each
            // chunk request.
            String PerosnID = String.valueOf(objDS.getTraineeDetails().getTraineeID());

            if (objL04.getLstDocument() != null) {
                for (int i = 0; i < objL04.getLstDocument().size(); i++) {


                    // Offset 0 makes each file upload from its first byte; the name and path are
                    // trimmed first.
                    isFileTransFerred = sendFileResumable(PathInString, objL04.getLstDocument().get(i).getLeaveDocument_Filename().trim(), 0, PerosnID, "Veerangana/Leave", objL04.getLstDocument().get(i).getLeaveDocument_FilePath().trim());

                    if (isFileTransFerred) {
                        // After upload, the name becomes its server-side relative path, e.g.
                        // "0_123.jpg" becomes "Files/Veerangana/Leave/0_123.jpg". The saved
                        // application carries these paths.
                        String Path = "Files/Veerangana/Leave/" + objL04.getLstDocument().get(i).getLeaveDocument_Filename();

                        objL04.getLstDocument().get(i).setLeaveDocument_Filename(Path);
                    } else {
                        break;
                    }

                }
            }
            objDS.close();

            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // Only a true result posts the application; a false one shows a failure message and
            // brings the button back.
            if(aBoolean) {

                if (progressDialog != null)
                    progressDialog.dismissWithAnimation();
                SavingDataForLeaveApplication(objL04);
            }else{
                if (progressDialog != null)
                    progressDialog.dismissWithAnimation();
                Toast.makeText(LeaveApplicationRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                btn_save.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Posts the application with the stored access token, or "0" when none is stored. It moves to
     * the dashboard when the server's ResultString is "Success" in any letter case.
     */
    private void SavingDataForLeaveApplication(L04_LeaveApplication objL04) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(LeaveApplicationRatiDeviActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences sharedpreference = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String AccessToken = sharedpreference.getString("AccessToken", "0");

        SharedPreferences sharedPreferences = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Reloads the base URL from preferences before the client is built; it is null when none
        // is stored.
        CallWebApi.url = sharedPreferences.getString("URL", null);

        ApiClass.getClient(LeaveApplicationRatiDeviActivity.this).create(RetrofitInterface.class).saveL04_LeaveApplicationData(AccessToken, objL04).enqueue(new Callback<L04_LeaveApplication>() {
            @Override
            public void onResponse(Call<L04_LeaveApplication> call, Response<L04_LeaveApplication> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body() != null) {
                        if (progressDialog != null)
                            progressDialog.dismissWithAnimation();

                        L04_LeaveApplication Obj_L04 = response.body();
                        // Any other ResultString is shown to the user as is and the button comes
                        // back for another try. The progress dialog is already gone at this point.
                        if (Obj_L04 != null && Obj_L04.getResultString() != null && Obj_L04.getResultString().equalsIgnoreCase("Success")) {

                            Toast.makeText(LeaveApplicationRatiDeviActivity.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(LeaveApplicationRatiDeviActivity.this, DashboardRatideviActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                            startActivity(intent);
                            finish();
                        }else{
                            Toast.makeText(LeaveApplicationRatiDeviActivity.this, Obj_L04.getResultString(), Toast.LENGTH_SHORT).show();
                            btn_save.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (progressDialog != null)
                        progressDialog.dismissWithAnimation();
                    Toast.makeText(LeaveApplicationRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                    btn_save.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<L04_LeaveApplication> call, Throwable t) {

                if (progressDialog != null)
                    progressDialog.dismissWithAnimation();

                Toast.makeText(LeaveApplicationRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                btn_save.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Checks run in form order and stop at the first failure, which shows a message and usually
     * focuses the field: leave type, reason text, From date, To date, attachment, then location.
     */
    private boolean checkValidation() {

        if (sp_forLeaveTypes.getSelectedItem() == null || sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase((getString(R.string.select)))){
            Toast.makeText( LeaveApplicationRatiDeviActivity.this, getResources().getString(R.string.slect_leave_type), Toast.LENGTH_SHORT).show();
            sp_forLeaveTypes.requestFocus();
            return false;
        }

        if (sp_forreason!=null &&sp_forreason.getText().toString().equalsIgnoreCase("")){
            Toast.makeText( LeaveApplicationRatiDeviActivity.this, getResources().getString(R.string.select_leave_reason), Toast.LENGTH_SHORT).show();
            sp_forreason.requestFocus();
            return false;
        }


        // A date field still holding its placeholder literal means no date was picked.
        if (tv_fromDate.getText().toString().trim().equalsIgnoreCase("दिनाँक से")) {
            Toast.makeText( LeaveApplicationRatiDeviActivity.this, getResources().getString(R.string.choose_fromDate), Toast.LENGTH_SHORT).show();
            tv_fromDate.requestFocus();
            return false;
        }
        if (tv_ToDate.getText().toString().trim().equalsIgnoreCase("दिनाँक तक")) {
            Toast.makeText( LeaveApplicationRatiDeviActivity.this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
            tv_ToDate.requestFocus();
            return false;
        }

        // An attachment is required unless the selected type's name is "CL" or "EL", compared
        // without case. The container's child count stands in for the attachment count.
        if (ll_forImageContainer.getChildCount() == 0) {
            if (!sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase("CL") && !sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase("EL")) {
                Toast.makeText(LeaveApplicationRatiDeviActivity.this, getResources().getString(R.string.choose_Directory), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // -1 means no location button is checked.
        if (rgDristrict.getCheckedRadioButtonId()==-1) {
            Toast.makeText(LeaveApplicationRatiDeviActivity.this,getResources().getString(R.string.chooseduringleave), Toast.LENGTH_SHORT).show();
            rgDristrict.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Has to run before the listener setup in onCreate, since each view field used there is bound
     * here.
     */
    private void findId() {
        cv_approveleave=findViewById(R.id.cv_approveleave);
        main=findViewById(R.id.main);
        cv_rejectedLeave=findViewById(R.id.cv_rejectedLeave);
        cv_pendingLeave=findViewById(R.id.cv_pendingLeave);
        cv_applyLeave=findViewById(R.id.cv_applyLeave);
        cv_LeaveStatus=findViewById(R.id.cv_LeaveStatus);
        ll_forApplyLeaveView=findViewById(R.id.ll_forApplyLeaveView);
        ll_applyLeave=findViewById(R.id.ll_applyLeave);
        ll_for_approved=findViewById(R.id.ll_for_approved);
        ll_for_pending=findViewById(R.id.ll_for_pending);
        ll_for_apply=findViewById(R.id.ll_for_apply);
        view=findViewById(R.id.view);
        tv_chooseAttachment=findViewById(R.id.tv_chooseAttachment);
        ll_forImageContainer=findViewById(R.id.ll_forImageContainer);
        btn_save=findViewById(R.id.btn_save);
        tv_fromDate=findViewById(R.id.tv_fromDate);
        tv_ToDate=findViewById(R.id.tv_ToDate);
        sp_forLeaveTypes=findViewById(R.id.sp_forLeaveTypes);
        sp_forreason=findViewById(R.id.sp_forreason);
        rb_other = findViewById(R.id.rb_other);
        rb_homeDistrict = findViewById(R.id.rb_homeDistrict);
        rgDristrict=findViewById(R.id.rgDristrict);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow takes the same path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(Sa05details.getIsHead()!=null && Sa05details.getIsHead().equalsIgnoreCase("1")){
            Intent obj = new Intent(LeaveApplicationRatiDeviActivity.this, LeaveAdminRatiDeviDashBoard.class);
            obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(obj);
            finish();
        }else {
            Intent obj = new Intent(LeaveApplicationRatiDeviActivity.this, DashboardRatideviActivity.class);
            obj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            obj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LeaveApplicationRatiDeviActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(obj);
            finish();
        }
    }

    /**
     * Returns a fresh container for one thumbnail. Its empty click listener makes it take taps
     * without acting on them.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int w, int h) {
        RelativeLayout relative = new RelativeLayout(this);
        RelativeLayout.LayoutParams relativeRowParam = new RelativeLayout.LayoutParams(w, h);

        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return (relative);
    }

    /**
     * Wraps the bitmap in a w-by-h, center-cropped image. Tapping it opens a dialog that shows the
     * same bitmap in the dialog layout's image view.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(final Bitmap bitmap, int w, int h) {
        LinearLayout linear = new LinearLayout(this);

        LinearLayout.LayoutParams linear_Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linear_Param.setMargins(2, 2, 2, 2);
        linear.setLayoutParams(linear_Param);
        linear.setOrientation(LinearLayout.VERTICAL);
        linear.setGravity(Gravity.CENTER);


        ///image
        ImageView trash = new ImageView(this);
        RelativeLayout.LayoutParams trash_Param = new RelativeLayout.LayoutParams(w, h);
        trash.setLayoutParams(trash_Param);
        trash.setPadding(10, 5, 10, 5);
        trash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        trash.setAdjustViewBounds(true);
        trash.setImageBitmap(bitmap);

        linear.addView(trash);
        //show large image on click
        linear.setOnClickListener(view -> {
            Dialog builder = new Dialog(this);
            builder.setContentView(R.layout.custom_dialog_view);
            builder.setTitle("Photo");
            builder.show();
            ImageView idImageView = builder.findViewById(R.id.id_image_view);
            idImageView.setImageBitmap(bitmap);
        });


        return (linear);
    }

    /**
     * Removes the attachment whose file path equals the hidden path text in its own thumbnail. It
     * assumes container child k and mImagesList entry k are the same attachment. The saved file
     * stays on disk.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView delete = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams delete_Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        delete.setLayoutParams(delete_Param);
        delete.setImageResource(R.drawable.ic_cross);


        delete.setOnClickListener(view -> {

            RelativeLayout relativeLayout = (RelativeLayout) delete.getParent();
            TextView tv = (TextView) relativeLayout.getChildAt(2);
            String pathofFile = tv.getText().toString();

            if (pathofFile != null) {
                File file = new File(pathofFile);

                for (int k = 0; k < mImagesList.size(); k++) {
                    if (mImagesList.get(k).getLeaveDocument_FilePath().equalsIgnoreCase(file.toString())) {
                        Toast.makeText(LeaveApplicationRatiDeviActivity.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                        ll_forImageContainer.removeViewAt(k);
                        mImagesList.remove(k);
                    }
                }
            }
        });
        return (delete);
    }

    /**
     * Streams a file to urlString as a series of POSTs: one per full megabyte, then one for the
     * remainder. Each request is tagged with headers for the user, file name, target folder, byte
     * count and whether it continues earlier parts. It returns true when the remainder request
     * answers 200, or, with no remainder, when the bytes sent equal the size read at open. An I/O
     * error or a non-200 answer returns false, and the finally block closes the input.
     */
    private boolean sendFileResumable(String urlString, String fileName, long doneSoFar, String deviceID, String attachmentName, String SourcefilePath) {
        FileInputStream obj = null;
        try {
        long fileSize = 0;
        int bytesPerMb = 1024 * 1024;//(1MB)1024KB *1024B
        int availableSizeFromMbSanialized;
        int numberOfMbChunks;
        int reminderSizeOfLastChunk;
        long totalUploadedBytes = doneSoFar;

        try {

            // A name containing ".pdf" opens the path as a content URI; any other name opens it as
            // a plain file path.
            if (fileName!=null && fileName.contains(".pdf")){
                obj = (FileInputStream) getContentResolver().openInputStream(Uri.parse(SourcefilePath));
            }else{
                obj = new FileInputStream(SourcefilePath);
            }

            // available() serves as the file size and is read before skipping, so it covers the
            // whole file.
            if (obj != null)
                fileSize = obj.available();
        } catch (IOException e) {
            return false;
        }
        try {

            if (obj != null) {
                // Skips bytes sent on an earlier attempt; the one call in this activity passes 0.
                obj.skip(doneSoFar);
                availableSizeFromMbSanialized =obj.available();
            } else
                availableSizeFromMbSanialized=0;

            // For example, 2,621,440 bytes give 2 full chunks of 1,048,576 bytes and a remainder
            // of 524,288. A file under 1 MB gives 0 chunks and goes only through the last-portion
            // request.
            numberOfMbChunks = availableSizeFromMbSanialized / bytesPerMb;
            reminderSizeOfLastChunk = availableSizeFromMbSanialized - (numberOfMbChunks * bytesPerMb);

        } catch (IOException e) {
            return false;
        }

        // carried over between chunks, reset once a full chunk has been sent
        long bytesReadForChunk = 0;

        //Upload chunks except last portion
        for (int i = 0; i < numberOfMbChunks; i++) {
            HttpURLConnection httpUrlConnection = null;
            URL url = null;


            try {
                url = new URL(urlString);

                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("POST");

                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", deviceID);

                httpUrlConnection.setRequestProperty("FileName", fileName);
                httpUrlConnection.setRequestProperty("FileFor", attachmentName);

                // Available announces a full megabyte. Resume is false only for the first chunk of
                // an upload that starts at offset 0.
                httpUrlConnection.setRequestProperty("Available", String.valueOf(bytesPerMb));
                if (i > 0 || doneSoFar > 0)
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                else
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));


                httpUrlConnection.setDoOutput(true);
            } catch (MalformedURLException e) {
                return false;

            } catch (IOException e) {
                return false;

            }

            BufferedOutputStream wr = null;
            try {
                httpUrlConnection.connect();
                wr = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buf = new byte[bytesPerMb];
                int bytesRead;

                // Each read asks only for what the current megabyte still needs, so a chunk never
                // takes bytes of the next one. At exactly 1 MB the counter resets and the loop
                // breaks, closing this connection's body.
                while ((bytesRead = obj.read(buf, 0, (int) (bytesPerMb - bytesReadForChunk))) != -1) {
                    bytesReadForChunk += bytesRead;
                    totalUploadedBytes += bytesRead;
                    try {
                        wr.write(buf, 0, bytesRead);
                    } catch (MalformedURLException e) {
                        return false;

                    } catch (IOException e) {
                        return false;

                    }

                    if (bytesReadForChunk == bytesPerMb) {
                        bytesReadForChunk = 0;
                        wr.flush();
                        break;
                    }
                }

                wr.close();
            } catch (IOException e) {
                return false;

            }

            try {
                // Each full chunk must be answered with 200 before the next one is sent.
                if (httpUrlConnection.getResponseCode() != 200) {
                    httpUrlConnection.disconnect();
                    return false;
                } else {
                    httpUrlConnection.disconnect();
                }
            } catch (IOException e) {
                return false;

            }
        }

        //upload  last portion of the file
        if (reminderSizeOfLastChunk > 0) {

            HttpURLConnection httpUrlConnection = null;
            URL url = null;
            try {
                url = new URL(urlString);

                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("POST");

                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");

                httpUrlConnection.setRequestProperty("UserName", deviceID);

                httpUrlConnection.setRequestProperty("FileName", fileName);
                httpUrlConnection.setRequestProperty("FileFor", attachmentName);

                httpUrlConnection.setRequestProperty("Available", String.valueOf(reminderSizeOfLastChunk));
                // Resume here depends only on whether full chunks were sent first.
                if (numberOfMbChunks > 0)
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                else
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));

                // Fixed-length mode tells the connection the body is exactly the remainder size,
                // so it is streamed rather than buffered.
                httpUrlConnection.setFixedLengthStreamingMode(reminderSizeOfLastChunk);
                httpUrlConnection.setDoOutput(true);
            } catch (MalformedURLException e) {
                return false;

            } catch (IOException e) {
                return false;

            }

            long bytesReadForLastChunk = 0;


            BufferedOutputStream wr = null;
            try {
                httpUrlConnection.connect();
                wr = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buf = new byte[reminderSizeOfLastChunk];
                int bytesRead;

                // Reads until the remainder's byte count is reached; the buffer is exactly that
                // size.
                while ((bytesRead = obj.read(buf)) != -1) {
                    bytesReadForLastChunk += bytesRead;
                    try {
                        wr.write(buf, 0, bytesRead);
                    } catch (MalformedURLException e) {
                        return false;

                    } catch (IOException e) {
                        return false;

                    }

                    if (bytesReadForLastChunk == reminderSizeOfLastChunk) {
                        wr.flush();
                        break;
                    }
                }

                wr.close();
            } catch (IOException e) {
                return false;

            }

            try {
                if (httpUrlConnection.getResponseCode() == 200) {
                    httpUrlConnection.disconnect();
                    return true;
                } else {
                    // On a non-200 answer, the server's Exception header, if present, is logged.
                    String wsServerExceptionDesc = httpUrlConnection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + wsServerExceptionDesc);
                    httpUrlConnection.disconnect();
                    return false;
                }
            } catch (IOException e) {
                return false;
            }

        }

        // Reached only when there is no remainder. It compares the counted bytes with the size; an
        // empty file gives 0 == 0 and returns true.
        if (totalUploadedBytes == fileSize)
            return true;
        else
            return false;
        } finally {
            if (obj != null) {
                try {
                    obj.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Downloads the trainee's previous leaves. Only a non-empty list replaces the local table; an
     * empty list or a failure leaves the stored rows as they are. A blocking progress dialog shows
     * until the answer or failure arrives.
     */
    private void GetLeaveReportDataThroughServer() {

        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        SharedPreferences sP = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String AccessToken = sP.getString("AccessToken", "0");


        // Uses the trainee ID from Sa05details, so the trainee must be loaded first, as onCreate
        // does.
        Call<List<PreviousLeaves>> listCall = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).GetListForLeaveReport(AccessToken, Sa05details.getTraineeID());
        listCall.enqueue(new Callback<List<PreviousLeaves>>() {
            @Override
            public void onResponse(Call<List<PreviousLeaves>> call, Response<List<PreviousLeaves>> response) {


                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }

                List<PreviousLeaves> monthWiseData = null;
                if (response.body() != null && response.body().size() > 0) {
                    monthWiseData = response.body();

                    if (monthWiseData.size() > 0) {
                        DataSources objDs = new DataSources(LeaveApplicationRatiDeviActivity.this);
                        objDs.open();
                        // The table is cleared before inserting, so the stored rows mirror the
                        // latest answer.
                        objDs.delete_tbl_PreviousLeaves();

                        for (int i = 0; i < monthWiseData.size(); i++) {

                            objDs.insert_tbl_PreviousLeaves(monthWiseData.get(i));

                        }
                        objDs.close();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<PreviousLeaves>> call, Throwable t) {

                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });

    }

    // ============================================================================
    // webApi getting L02_LeaveReason List
    // ============================================================================

    private void GetL02_LeaveReasonDataThroughServer() {

        // Same pattern as the report fetch, for leave reasons. A null or empty body also shows a
        // server-error message.
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);


        SharedPreferences sP = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String AccessToken = sP.getString("AccessToken", "0");


        Call<List<L02_LeaveReason>> listCall = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetListForLeaveReason(AccessToken);
        listCall.enqueue(new Callback<List<L02_LeaveReason>>() {
            @Override
            public void onResponse(Call<List<L02_LeaveReason>> call, Response<List<L02_LeaveReason>> response) {


                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }

                List<L02_LeaveReason> leaveReasonList=null;
                if (response.body() != null && response.body().size() > 0) {
                    leaveReasonList = response.body();

                    if (leaveReasonList.size() > 0) {
                        DataSources objDs = new DataSources(LeaveApplicationRatiDeviActivity.this);
                        objDs.open();
                        // Existing reasons are deleted only once a non-empty replacement list is
                        // in hand.
                        objDs.delete_tbl_L02_LeaveReason();

                        for (int i = 0; i < leaveReasonList.size(); i++) {

                            objDs.insert_tbl_L02_LeaveReason(leaveReasonList.get(i));

                        }
                        objDs.close();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(LeaveApplicationRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<L02_LeaveReason>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });

    }


    /** Gives the leave type spinner the types, after a "select" placeholder. */
    private void setLeaveTypeAdapter(List<L01_LeaveType> leaveTypeList) {

        // An existing map is cleared, not replaced, so types from an earlier call do not linger.
        if (LEAVETYPEDATA!=null && LEAVETYPEDATA.size()>0){
            LEAVETYPEDATA.clear();
        }else {
            LEAVETYPEDATA = new HashMap<String, String>();
        }

        // One extra slot holds the placeholder at index 0, so 3 types give 4 entries and spinner
        // position i+1 shows type i.
        arrLeaveType=new String[leaveTypeList.size()+1];
        arrLeaveType[0]=getResources().getString(R.string.select);

        for(int i=0;i<leaveTypeList.size();i++){
            arrLeaveType[i+1]=leaveTypeList.get(i).getLeaveType_Name();
            LEAVETYPEDATA.put(leaveTypeList.get(i).getLeaveType_Name(),leaveTypeList.get(i).getLeaveType_ID());
        }

        ArrayAdapter<String> adapter_LeaveType = new ArrayAdapter<String>(LeaveApplicationRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrLeaveType);

        sp_forLeaveTypes.setAdapter(adapter_LeaveType);
    }

    // ============================================================================
    // webApi getting L01_LeaveType List
    // ============================================================================

    private void GetL01_LeaveTypeDataThroughServer() {

        // Fetches leave types, stores them in place of the local table and fills the spinner. On
        // success the dialog is dismissed before processing begins.
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);


        SharedPreferences sP = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String AccessToken = sP.getString("AccessToken", "0");


        Call<List<L01_LeaveType>> listCall = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetListForLeaveType(AccessToken);
        listCall.enqueue(new Callback<List<L01_LeaveType>>() {
            @Override
            public void onResponse(Call<List<L01_LeaveType>> call, Response<List<L01_LeaveType>> response) {


                List<L01_LeaveType> leaveTypeList=null;
                if (response.body() != null && response.body().size() > 0) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }

                    leaveTypeList = response.body();

                    if (leaveTypeList != null && leaveTypeList.size() > 0) {
                        DataSources objDs = new DataSources(LeaveApplicationRatiDeviActivity.this);
                        objDs.open();
                        objDs.delete_tbl_L01_LeaveType();

                        for (int i = 0; i < leaveTypeList.size(); i++) {

                            objDs.insert_tbl_L01_LeaveType(leaveTypeList.get(i));

                        }
                        objDs.close();
                        // The spinner is filled from the server list only after that list has been
                        // written locally.
                        setLeaveTypeAdapter(leaveTypeList);
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(LeaveApplicationRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<L01_LeaveType>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });

    }





}

/*
 * Lets a trainee apply for leave and opens the approved, rejected, pending and total leave
 * screens. onCreate loads the trainee and the leave types from the local DataSources store, fills
 * the leave-type spinner and wires every card, date field, radio group and button. Picking an
 * image in onActivityResult writes a JPEG to private storage, shows a thumbnail and adds a
 * document record to mImagesList. On Save, checkValidation runs first; saveLeaveApplication then
 * builds the record, asks the server for the upload base path, sends any document in 1 MiB chunks
 * through the AsyncTask and sendFileResumable, and finally posts the record with Retrofit. Save is
 * hidden while a submission is in flight and shown again on each failure path.
 */
package com.zennelio.samajkalyanup.Leave;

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
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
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
import com.google.gson.Gson;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.L04_LeaveApplication;
import com.zennelio.samajkalyanup.Leave.Entity.L07_LeaveDocument;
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
import retrofit2.Retrofit;

/**
 * Form state lives in plain fields. The click listeners, the picker result handler and the network
 * callbacks read and write them on the main thread; only the AsyncTask's upload runs in the
 * background.
 */
public class LeaveApplicationActivity extends AppCompatActivity {
    RadioButton rb_other, rb_homeDistrict;
    RadioGroup rgDristrict;
    /**
     * Location flag sent with the application: "0" for rb_other and "1" for rb_homeDistrict. It
     * stays empty until the radio group reports a change, and checkValidation refuses to save
     * while no button is checked.
     */
    String RadioID = "";
    /**
     * Document records for picked images. The attachment listener refuses a new pick once this
     * holds one entry, so it carries at most one.
     */
    List<L07_LeaveDocument> mImagesList = new ArrayList<>();
    public static final int SELECT_PICTURE = 1;
    TextView tv_chooseAttachment;
    LinearLayout ll_forImageContainer;
    /**
     * date is the application timestamp, fixed in onCreate. fileName and SourcefilePath describe
     * the most recently written image, and getClickImageList copies them into that image's
     * document record.
     */
    String date, fileName = "", SourcefilePath = "";
    AppCompatButton btn_save;
    List<L01_LeaveType> leaveTypeList = new ArrayList<>();
    List<L02_LeaveReason> leaveReasonList = new ArrayList<>();
    LinearLayout ll_forApplyLeaveView, ll_applyLeave, ll_for_approved, ll_for_pending, ll_for_apply, view, main;
    CardView cv_approveleave, cv_rejectedLeave, cv_pendingLeave, cv_applyLeave, cv_LeaveStatus;
    String[] arrLeaveType;
    Spinner sp_forLeaveTypes;
    TextInputEditText sp_forreason;
    /**
     * Maps each leave type's display name to its ID, so the spinner's selected text can be turned
     * back into the ID on save. If two types share a name, only the later ID is kept.
     */
    private HashMap<String, String> LEAVETYPEDATA = new HashMap<>();
    TextView tv_fromDate, tv_ToDate;
    /**
     * Trainee row read once in onCreate. It supplies the person, office and added-by IDs and
     * decides where Back leads.
     */
    Trainee Sa05details;
    Animation animation, animation1;
    /**
     * Set when a from-date is picked. The to-date picker parses it to set its earliest selectable
     * day and falls back to today when it is null or empty.
     */
    String startDate1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.leave_dashboard));
        }
        Window window = LeaveApplicationActivity.this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findId();

        // The store is opened, read for the trainee, leave types and reasons, and closed before
        // any of those values are used.
        DataSources dataSources = new DataSources(LeaveApplicationActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        leaveTypeList = dataSources.getList_LeaveType();
        leaveReasonList = dataSources.getList_L02_LeaveReason();
        dataSources.close();

        // With no leave types, the spinner gets no adapter and only a toast is shown.
        // checkValidation then stops at its first check, because getSelectedItem returns null.
        if (leaveTypeList != null && leaveTypeList.size() > 0) {
            if (LEAVETYPEDATA != null && LEAVETYPEDATA.size() > 0) {
                LEAVETYPEDATA.clear();
            } else {
                LEAVETYPEDATA = new HashMap<>();
            }
            // Slot 0 holds the select prompt, so leave type i sits at spinner position i + 1. For
            // three types the array has four entries.
            arrLeaveType = new String[leaveTypeList.size() + 1];
            arrLeaveType[0] = getResources().getString(R.string.select);
            for (int i = 0; i < leaveTypeList.size(); i++) {
                arrLeaveType[i + 1] = leaveTypeList.get(i).getLeaveType_Name();
                LEAVETYPEDATA.put(leaveTypeList.get(i).getLeaveType_Name(), leaveTypeList.get(i).getLeaveType_ID());
            }
            ArrayAdapter<String> arr = new ArrayAdapter<>(LeaveApplicationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrLeaveType);
            sp_forLeaveTypes.setAdapter(arr);
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        // The submission time is captured once, in India time, when the screen opens.
        // saveLeaveApplication sends this value, not the time Save is pressed.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
        sdf.setTimeZone(tz);
        date = sdf.format(new Date());

        animation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
        animation1 = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        cv_applyLeave.setAnimation(animation);
        ll_for_approved.setAnimation(animation1);
        ll_for_pending.setAnimation(animation1);
        ll_for_apply.setAnimation(animation1);
        // The approved, rejected and pending cards each open their screen on a cleared stack and
        // finish this one. The leave-status card below opens its screen without finishing, so Back
        // returns here.
        cv_approveleave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveApplicationActivity.this, ApprovedLeaveViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            }
        });
        cv_rejectedLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveApplicationActivity.this, RejectedLeavesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            }
        });
        cv_pendingLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveApplicationActivity.this, PendingLeavesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            }
        });
        cv_LeaveStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveApplicationActivity.this, TotalLeavesActivity.class);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
            }
        });

        // Applying for leave opens no new screen: the dashboard container is hidden and the form
        // container is shown in its place.
        cv_applyLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        });

        tv_fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today. Its minimum is set one second before now, so today
                // stays selectable while past days are blocked.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(LeaveApplicationActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so March arrives as 2 and is
                                // shifted to 3 before the day/month/year string is built.
                                monthOfYear = monthOfYear + 1;
                                String date = dayOfMonth + "/" + monthOfYear + "/" + year;
                                // startDate1 is kept month-first because the to-date picker hands
                                // it to the Date(String) constructor.
                                startDate1 = monthOfYear + "/" + (dayOfMonth + 1) + "/" + year;

                                // The picked date goes through
                                // DateTimeNormalization.changeDateFormat before display.
                                // saveLeaveApplication later parses the displayed text as
                                // dd/MM/yyyy.
                                date = DateTimeNormalization.changeDateFormat(date);

                                tv_fromDate.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
                datePickerDialog.show();
            }
        });

        tv_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        LeaveApplicationActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                                date = DateTimeNormalization.changeDateFormat(date);
                                tv_ToDate.setText(date);
                            }
                        }, mYear, mMonth, mDay);

                // When a from-date has been chosen, the to-date's earliest day follows it.
                // Otherwise the earliest day is today, as in the from-date picker.
                if (startDate1 != null && !startDate1.equalsIgnoreCase("")) {
                    Date date1 = new Date(startDate1);
                    datePickerDialog.getDatePicker().setMinDate(date1.getTime() - 1000);

                } else {
                    datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
                }
                datePickerDialog.show();
            }
        });

        tv_chooseAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one attachment is allowed: once mImagesList holds a record, the picker is
                // not opened.
                if (mImagesList != null && mImagesList.size() >= 1) {
                    Toast.makeText(LeaveApplicationActivity.this, getResources().getString(R.string.Cant_click_moreThan_one), Toast.LENGTH_SHORT).show();
                } else {
                    ChooseAttachment();

                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // checkValidation shows its own toast and returns false, so Save does nothing more
                // on invalid input.
                if (checkValidation()) {
                    saveLeaveApplication();
                }
            }
        });

        rgDristrict.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Whichever button ends up checked sets the flag. Nothing clears it afterwards, so
                // it keeps its last value.
                if (rb_other.isChecked()) {
                    RadioID = "0";
                } else if (rb_homeDistrict.isChecked()) {
                    RadioID = "1";
                }
            }

        });

    }

    /**
     * Opens the gallery picker. The result returns to onActivityResult under the SELECT_PICTURE
     * request code.
     */
    private void ChooseAttachment() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
        sdf.setTimeZone(tz);
        // Timestamp for the document record, taken in India time with a 24-hour hour field.
        String timestamp = sdf.format(new Date());

        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                if (intent != null && intent.getData() != null) {
                    try {

                        Uri selectedImageURI = intent.getData();
                        Bitmap bitmap_for_write_image_file = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selectedImageURI);

                        if (bitmap_for_write_image_file != null) {
                            // If cropAndScale fails, the error is printed and the full-size bitmap
                            // is used instead.
                            try {
                                bitmap_for_write_image_file = ImageUtil.cropAndScale(bitmap_for_write_image_file, 600);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Bitmap roundedBitmap = Imagehelpher.getRoundedCornerBitmap(bitmap_for_write_image_file, 10);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The rounded bitmap is stored at JPEG quality 85. These bytes are what
                        // goes to disk and also what the size in KB is computed from.
                        roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                        byte[] byte_arr_for_write_cam_file = bytes.toByteArray();

                        File mydir = this.getDir("SamajKalyan", Context.MODE_PRIVATE);
                        long timeInMilis = System.currentTimeMillis();

                        // File names are 0_ followed by the current milliseconds, as in
                        // 0_<millis>.jpg, so each pick gets a new file.
                        fileName = 0 + "_" + timeInMilis + "." + "jpg";
                        File fileWithinMyDir = new File(mydir, fileName);

                        SourcefilePath = fileWithinMyDir.toString();

                        FileOutputStream fos = null;
                        // A write failure shows a toast and returns before any thumbnail or record
                        // is added, so the container and the list stay in step.
                        try {
                            fos = new FileOutputStream(fileWithinMyDir);
                            fos.write(byte_arr_for_write_cam_file);
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException fileNotFoundException) {
                            fileNotFoundException.printStackTrace();
                            Toast.makeText(this, "Failed..!!", Toast.LENGTH_SHORT).show();
                            return;
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException ignored) {
                            }
                            Toast.makeText(this, "Failed..!!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (bitmap_for_write_image_file != null) {

                            // The hidden TextView carries the file path. As the third child of the
                            // thumbnail layout (index 2), it is what the cross button reads to
                            // find the record to remove.
                            TextView tv = new TextView(this);
                            tv.setText("" + SourcefilePath);

                            // Each thumbnail is 175 by 175 and holds three children in this order:
                            // the image container, the cross button and the path label.
                            RelativeLayout rl = getRelativeLayoutForInertingIntoLinearLayout(175, 175);
                            rl.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap_for_write_image_file, 175, 175));
                            rl.setVisibility(LinearLayout.VISIBLE);
                            rl.addView(getImageViewForRelativeLayoutCrossImage());
                            rl.addView(tv);
                            tv.setVisibility(View.GONE);
                            ll_forImageContainer.setVisibility(LinearLayout.VISIBLE);
                            ll_forImageContainer.addView(rl);

                            // Size is reported in whole kilobytes by integer division, so 153,700
                            // bytes becomes "150".
                            int imageSize = byte_arr_for_write_cam_file.length;

                            // The returned list is ignored; the record reaches mImagesList as a
                            // side effect.
                            getClickImageList(timestamp, "" + imageSize / 1024);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds one document record for the last written image from fileName, SourcefilePath and the
     * given timestamp and size. It marks the record unsynced, tags it with the app version,
     * appends it to mImagesList and returns that same list.
     */
    private List<L07_LeaveDocument> getClickImageList(String timestamp, String imageSize) {
        L07_LeaveDocument mImage;

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pInfo.versionName;

        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        Trainee sa05 = dataSources.getTraineeDetails();
        dataSources.close();

        mImage = new L07_LeaveDocument();
        mImage.setLeaveDocument_AddedBy("" + sa05.getTraineeID());
        mImage.setLeaveDocument_Filename(fileName);
        mImage.setLeaveDocument_FilePath(SourcefilePath);
        mImage.setIsSync("false");
        mImage.setLeaveDocument_FileSize(imageSize);
        mImage.setLeaveDocument_AddedON(timestamp);
        mImage.setLeaveDocument_AddedBy(Sa05details.getTraineeID());
        mImage.setLeaveDocument_DocumentType(".jpg");
        mImage.setAppVersion(versionName);

        mImagesList.add(mImage);

        return mImagesList;
    }

    /**
     * Collects the form into an L04_LeaveApplication and starts the upload-and-save chain. It
     * relies on checkValidation having passed, so both dates are set and a leave type is selected.
     */
    private void saveLeaveApplication() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pInfo.versionName;

        L04_LeaveApplication l04_leaveApplication = new L04_LeaveApplication();
        l04_leaveApplication.setAppVersion(versionName);
        l04_leaveApplication.setIsSync("false");

        if (Sa05details != null && Sa05details.getTraineeID() != null) {
            l04_leaveApplication.setLeaveApplication_PersonID("" + Sa05details.getTraineeID());
        }

        // The spinner text is looked up in LEAVETYPEDATA to get the type ID. The select prompt has
        // no entry there, and checkValidation rules it out before this point.
        if (LEAVETYPEDATA != null && LEAVETYPEDATA.size() > 0) {
            l04_leaveApplication.setLeaveApplication_LeaveTypeID(LEAVETYPEDATA.get(sp_forLeaveTypes.getSelectedItem().toString()));
        }

        String mText = sp_forreason.getText().toString();
        // The free-text reason goes through DataSources.base64Encode and is stored in the
        // reason-ID field; no L02 reason ID is used here.
        l04_leaveApplication.setLeaveApplication_LeaveReasonID(DataSources.base64Encode(mText));
        l04_leaveApplication.setLeaveApplication_PersonLocation(RadioID);
        l04_leaveApplication.setLeaveApplication_Datefrom("" + tv_fromDate.getText().toString());
        l04_leaveApplication.setLeaveApplication_Dateto("" + tv_ToDate.getText().toString());
        l04_leaveApplication.setLeaveApplication_Date(date);
        l04_leaveApplication.setLeaveApplication_SessionID("1");
        l04_leaveApplication.setLeaveApplication_OfficeID(Sa05details.getOffice_ID());

        // Both dates are parsed in India time, which has no daylight shift, so the millisecond
        // difference between two parsed midnights is a whole number of days.
        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
        TimeZone tz = TimeZone.getTimeZone("Asia/Kolkata");
        dates.setTimeZone(tz);

        try {
            Date d1 = dates.parse(tv_fromDate.getText().toString());
            Date d2 = dates.parse(tv_ToDate.getText().toString());

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // 24 * 60 * 60 * 1000 is the number of milliseconds in a day, 86,400,000. The result
            // counts the days between the two dates.
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // A to-date before the from-date stops the save with a toast. Save stays visible
            // because the button has not been hidden yet.
            if (diffDays < 0) {
                Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
                tv_ToDate.requestFocus();
                return;
            }
            // The count is inclusive. From the 5th to the 7th of a month, diffDays is 2 and the
            // stored value is 3; the same date on both sides gives 1.
            l04_leaveApplication.setLeaveApplication_NoOfDays(String.valueOf(diffDays + 1));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Clock clock1 = Clock.systemDefaultZone();
        long millis = clock1.millis();
        String MilliSecond = String.valueOf(millis);
        // The local ID is the trainee ID followed directly by the current epoch milliseconds, so
        // each attempt gets a new value.
        l04_leaveApplication.setLocalApp_Id("" + Sa05details.getTraineeID() + MilliSecond);

        // With no data connection, nothing is sent and no copy is kept. The user is told, and Save
        // stays available.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            if (mImagesList != null && mImagesList.size() > 0) {
                // Documents are attached only when there is at least one. Otherwise the list is
                // never set, and the chain goes straight to saving without uploading.
                l04_leaveApplication.setLstDocument(mImagesList);
            }

            SaveAndFileUploadDataLeaveApplication(l04_leaveApplication);

            // Save is hidden once the request is queued, so a second tap cannot submit twice. Each
            // failure callback in the chain shows it again.
            btn_save.setVisibility(View.GONE);

        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            btn_save.setVisibility(View.VISIBLE);

        }
    }

    /**
     * First step of the network chain. It asks the server for the file-upload base path, then
     * either uploads the documents through the AsyncTask or, when none are attached, saves the
     * record directly.
     */
    private void SaveAndFileUploadDataLeaveApplication(final L04_LeaveApplication l04_leaveApplication) {
        // The stored URL and URLFORFILE are copied into CallWebApi's static fields before the
        // Retrofit client is built. Because URLFORFILE falls back to N/A, only a missing URL skips
        // the copy.
        SharedPreferences mSharedPref = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String urlForFile = mSharedPref.getString("URLFORFILE", "N/A");
        String url = mSharedPref.getString("URL", null);
        if (urlForFile != null && url != null) {
            CallWebApi.urlForFile = urlForFile;
            CallWebApi.url = url;
        }

        Retrofit retrofit = ApiClass.getClient(LeaveApplicationActivity.this);
        RetrofitInterface api = retrofit.create(RetrofitInterface.class);
        Call<Object> call;
        call = api.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {
                    Object json = response.body();
                    // An empty body counts as failure. Otherwise the body is used as a base path
                    // B, and the fixed route is appended to give
                    // B/Fileupload/savefileforVeerangana/.
                    if (json != null && !json.equals("")) {
                        String urlimage = (String) json;
                        urlimage = urlimage + "/Fileupload/savefileforVeerangana/";

                        if (l04_leaveApplication != null && l04_leaveApplication.getLstDocument() != null && l04_leaveApplication.getLstDocument().size() > 0) {
                            // The upload task saves the record itself when it finishes, so this
                            // branch does not call SavingDataForLeaveApplication.
                            new threadPhotoUploadingLeaveApplication(LeaveApplicationActivity.this, l04_leaveApplication, urlimage).execute();
                        } else {
                            SavingDataForLeaveApplication(l04_leaveApplication);
                        }
                    } else {
                        Toast.makeText(LeaveApplicationActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                        btn_save.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(LeaveApplicationActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                    btn_save.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                Toast.makeText(LeaveApplicationActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                btn_save.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts the application to the server, with any upload-rewritten file names and the stored
     * access token, under a progress dialog that cannot be cancelled. A 200 response whose
     * ResultString equals Success, ignoring case, ends on the dashboard. Any other outcome closes
     * the dialog, shows a toast and brings Save back.
     */
    private void SavingDataForLeaveApplication(L04_LeaveApplication l04_leaveApplication) {
        Gson gson = new Gson();
        final String SAJSON = gson.toJson(l04_leaveApplication);

        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences AccessToken = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // The token is read from the DeviceID preferences; "0" is sent when none has been stored.
        String Access = AccessToken.getString("AccessToken", "0");

        SharedPreferences mSharedPref = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String url1 = mSharedPref.getString("URL", null);
        CallWebApi.url = url1;

        Retrofit retrofit = ApiClass.getClient(LeaveApplicationActivity.this);
        RetrofitInterface api = retrofit.create(RetrofitInterface.class);
        Call<L04_LeaveApplication> call;
        call = api.saveL04_LeaveApplicationData(Access, l04_leaveApplication);

        call.enqueue(new Callback<L04_LeaveApplication>() {

            @Override
            public void onResponse(Call<L04_LeaveApplication> call, Response<L04_LeaveApplication> response) {

                if (response.code() == 200 && response.body() != null) {

                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }

                    // This local shadows the parameter. It holds the server's reply record, which
                    // carries the result text.
                    L04_LeaveApplication l04_leaveApplication = response.body();
                    if (l04_leaveApplication != null && l04_leaveApplication.getResultString() != null
                            && l04_leaveApplication.getResultString().equalsIgnoreCase("Success")) {

                        Toast.makeText(LeaveApplicationActivity.this, "" + getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(LeaveApplicationActivity.this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                        startActivity(intent);
                        finish();

                    } else {
                        // On a non-success result, the server's own ResultString is shown to the
                        // user.
                        Toast.makeText(LeaveApplicationActivity.this, "" + l04_leaveApplication.getResultString(), Toast.LENGTH_SHORT).show();
                        btn_save.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(LeaveApplicationActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                    btn_save.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<L04_LeaveApplication> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(LeaveApplicationActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                btn_save.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first problem: leave type, reason,
     * from-date, to-date, attachment, then location. Each failure shows a toast and, for most
     * checks, moves focus to the field involved.
     */
    private boolean checkValidation() {
        boolean chk = true;

        // The select prompt counts as no choice. Comparing with getString(R.string.select) matches
        // the text placed in slot 0 in onCreate.
        if (sp_forLeaveTypes.getSelectedItem() == null || sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select))) {
            chk = false;
            Toast.makeText(this, getResources().getString(R.string.slect_leave_type), Toast.LENGTH_SHORT).show();
            sp_forLeaveTypes.requestFocus();
            return chk;
        }

        if (sp_forreason != null) {
            if (sp_forreason.getText().toString().equalsIgnoreCase("")) {
                chk = false;
                Toast.makeText(this, getResources().getString(R.string.select_leave_reason), Toast.LENGTH_SHORT).show();
                sp_forreason.requestFocus();
                return chk;
            }
        }

        // A date field whose trimmed text equals the fixed Hindi string is treated as not picked.
        // Any other text, including an empty field, passes this check.
        if (tv_fromDate.getText().toString().trim().equalsIgnoreCase("दिनाँक से")) {
            chk = false;
            Toast.makeText(this, getResources().getString(R.string.choose_fromDate), Toast.LENGTH_SHORT).show();
            tv_fromDate.requestFocus();
            return chk;

        }
        if (tv_ToDate.getText().toString().trim().equalsIgnoreCase("दिनाँक तक")) {
            chk = false;
            Toast.makeText(this, getResources().getString(R.string.choose_toDate), Toast.LENGTH_SHORT).show();
            tv_ToDate.requestFocus();
            return chk;
        }

        // An attachment is required unless the selected leave type's name is CL or EL, ignoring
        // case. Whether one exists is judged by the thumbnail container, not by mImagesList.
        if (ll_forImageContainer.getChildCount() == 0) {
            if (!(sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase("CL") || sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase("EL"))) {
                chk = false;
                Toast.makeText(this, "" + getResources().getString(R.string.choose_Directory), Toast.LENGTH_SHORT).show();
                return chk;
            }
        }

        // getCheckedRadioButtonId returns -1 when no button is checked, which also means RadioID
        // is still empty.
        if (rgDristrict.getCheckedRadioButtonId() == -1) {
            chk = false;
            Toast.makeText(this, getResources().getString(R.string.chooseduringleave), Toast.LENGTH_SHORT).show();
            rgDristrict.requestFocus();
            return chk;
        }

        return chk;
    }

    /**
     * Binds every view field. It must run before onCreate touches any of them, including the
     * spinner that receives the adapter.
     */
    private void findId() {
        cv_approveleave = (CardView) findViewById(R.id.cv_approveleave);
        main = (LinearLayout) findViewById(R.id.main);
        cv_rejectedLeave = (CardView) findViewById(R.id.cv_rejectedLeave);
        cv_pendingLeave = (CardView) findViewById(R.id.cv_pendingLeave);
        cv_applyLeave = (CardView) findViewById(R.id.cv_applyLeave);
        cv_LeaveStatus = (CardView) findViewById(R.id.cv_LeaveStatus);
        ll_forApplyLeaveView = (LinearLayout) findViewById(R.id.ll_forApplyLeaveView);
        ll_applyLeave = (LinearLayout) findViewById(R.id.ll_applyLeave);
        ll_for_approved = (LinearLayout) findViewById(R.id.ll_for_approved);
        ll_for_pending = (LinearLayout) findViewById(R.id.ll_for_pending);
        ll_for_apply = (LinearLayout) findViewById(R.id.ll_for_apply);
        view = (LinearLayout) findViewById(R.id.view);
        tv_chooseAttachment = (TextView) findViewById(R.id.tv_chooseAttachment);
        ll_forImageContainer = (LinearLayout) findViewById(R.id.ll_forImageContainer);
        btn_save = (AppCompatButton) findViewById(R.id.btn_save);
        tv_fromDate = (TextView) findViewById(R.id.tv_fromDate);
        tv_ToDate = (TextView) findViewById(R.id.tv_ToDate);
        sp_forLeaveTypes = (Spinner) findViewById(R.id.sp_forLeaveTypes);
        sp_forreason = (TextInputEditText) findViewById(R.id.sp_forreason);
        rb_other = findViewById(R.id.rb_other);
        rb_homeDistrict = findViewById(R.id.rb_homeDistrict);
        rgDristrict = (RadioGroup) findViewById(R.id.rgDristrict);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up arrow is routed to onBackPressed, so both paths choose the same
        // destination.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Trainees whose IsHead is "1" go back to LeaveAdminDashBoard, and everyone else goes to
        // DashboardActivity. Both clear the stack above the target and finish this screen.
        if (Sa05details.getIsHead() != null && Sa05details.getIsHead().equalsIgnoreCase("1")) {
            Intent intent = new Intent(this, LeaveAdminDashBoard.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Creates the empty RelativeLayout that holds one thumbnail's three children.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int height) {

        RelativeLayout rl = new RelativeLayout(this);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return rl;
    }

    /**
     * Wraps the picked bitmap in a padded, center-cropped ImageView inside a small vertical
     * LinearLayout. Tapping it opens custom_dialog_view showing the same bitmap.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap_image, int width, int height) {

        // Container holding the image
        LinearLayout linearlayoutLeftTop = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(2, 2, 2, 2);
        linearlayoutLeftTop.setLayoutParams(layoutParams);
        linearlayoutLeftTop.setOrientation(LinearLayout.VERTICAL);
        linearlayoutLeftTop.setGravity(Gravity.CENTER);

        ImageView imageview = new ImageView(this);
        imageview.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        imageview.setPadding(10, 5, 10, 5);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageview.setAdjustViewBounds(true);
        imageview.setImageBitmap(bitmap_image);

        linearlayoutLeftTop.addView(imageview);
        linearlayoutLeftTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(LeaveApplicationActivity.this);
                dialog.setContentView(R.layout.custom_dialog_view);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView image = (ImageView) dialog.findViewById(R.id.id_image_view);
                image.setImageBitmap(bitmap_image);
            }
        });

        return linearlayoutLeftTop;
    }

    /**
     * Builds the cross button placed over a thumbnail. Tapping it removes the matching record and
     * its view.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        final ImageView imageViewForCross = new ImageView(getApplicationContext());
        imageViewForCross.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        imageViewForCross.setImageResource(R.drawable.ic_cross);

        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The path is read from the hidden label at child index 2 of the cross's parent,
                // which relies on the child order set in onActivityResult.
                String getFilePath = ((TextView) ((RelativeLayout) imageViewForCross.getParent()).getChildAt(2)).getText().toString();
                File f = null;
                if (getFilePath != null) {
                    f = new File(getFilePath);
                    // Records are matched on file path, ignoring case. The view removed is the one
                    // at the record's index; with at most one attachment, that is index 0 for
                    // both.
                    for (int i = 0; i < mImagesList.size(); i++) {
                        if (mImagesList.get(i).getLeaveDocument_FilePath().equalsIgnoreCase(f.toString())) {
                            Toast.makeText(LeaveApplicationActivity.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                            ll_forImageContainer.removeViewAt(i);
                            mImagesList.remove(i);

                        }
                    }
                }

            }
        });
        return imageViewForCross;
    }

    /**
     * AsyncTask that uploads each attached document with sendFileResumable off the main thread. On
     * success it hands the record to SavingDataForLeaveApplication.
     */
    public class threadPhotoUploadingLeaveApplication extends AsyncTask<Void, Long, Boolean> {
        Context context;
        String pathInString;
        SweetAlertDialog progressDialog;
        boolean isFileTransFerred = false;
        L04_LeaveApplication l04_leaveApplication;

        public threadPhotoUploadingLeaveApplication(Context context, L04_LeaveApplication l04_leaveApplication, String pathInString) {
            this.context = context;
            this.l04_leaveApplication = l04_leaveApplication;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the user cannot dismiss it during the upload.
            progressDialog = new SweetAlertDialog(LeaveApplicationActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // The trainee ID read here is sent as the UserName header on every chunk request.
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            Trainee trainee = dataSources.getTraineeDetails();
            String traineeID = String.valueOf(trainee.getTraineeID());

            if (l04_leaveApplication.getLstDocument() != null) {
                for (int i = 0; i < l04_leaveApplication.getLstDocument().size(); i++) {
                    // Each file goes to the same upload URL with position 0, so every upload
                    // starts at the first byte, and FileFor is set to Veerangana/Leave.
                    isFileTransFerred = sendFileResumable(pathInString, l04_leaveApplication.getLstDocument().get(i).getLeaveDocument_Filename().trim(),
                            0, traineeID, "Veerangana/Leave", l04_leaveApplication.getLstDocument().get(i).getLeaveDocument_FilePath().trim());
                    if (isFileTransFerred) {
                        // After a successful send, the record's file name is replaced by the
                        // server-relative path: 0_<millis>.jpg becomes
                        // Files/Veerangana/Leave/0_<millis>.jpg. That rewritten record is what
                        // gets posted.
                        String imagepath = "Files/Veerangana/Leave/" + l04_leaveApplication.getLstDocument().get(i).getLeaveDocument_Filename();
                        l04_leaveApplication.getLstDocument().get(i).setLeaveDocument_Filename(imagepath);
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();

            // The loop stops at the first document that fails, so the flag is true only when
            // every document was sent.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // The record is saved only when the upload reports success. On failure the dialog
            // closes, the user is told, and Save shows again.
            if (bool) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                SavingDataForLeaveApplication(l04_leaveApplication);

            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(LeaveApplicationActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                btn_save.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends one file as a series of POSTs: full 1 MiB chunks first, then one final request for the
     * remainder. Each request carries the user, file name, folder, chunk length and a Resume flag.
     * It returns true when the remainder request gets HTTP 200. When there is no remainder, it
     * returns true only if every chunk got HTTP 200 and the bytes read match the size measured at
     * the start.
     */
    private boolean sendFileResumable(String urlServer, String fileName, long position, String userName, String PHASE, String FilePath) {
        int maxBufferSize = 1024 * 1024;
        // ogOffset accumulates the sent progress and is compared with the total size when no remainder is left
        long totalSize = 0, ogOffset = position, transferInProgress = 0;
        // The outer try exists only for its finally block, which closes the stream on every return
        // path below.
        FileInputStream fileInputStream = null;
        try {
        try {
            // Names containing .pdf are opened as content URIs through the resolver. Everything
            // else, including the JPEGs this screen writes, is opened as a plain file path.
            if (fileName != null && fileName.contains(".pdf")) {
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(FilePath));
            } else {
                fileInputStream = new FileInputStream(FilePath);
            }

            // available() on the freshly opened stream is taken as the file's total size.
            totalSize = fileInputStream != null ? fileInputStream.available() : 0;
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        int bytesAvailable;
        try {
            if (fileInputStream != null) {
                // The stream is moved to the resume position before the remaining byte count is
                // measured; this screen always passes 0.
                fileInputStream.skip(position);
                bytesAvailable = fileInputStream.available();
            } else {
                bytesAvailable = 0;
            }
        } catch (IOException e1) {
            return false;
        }
        // Example: 2,621,440 bytes gives 2 full chunks of 1,048,576 and a remainder of 524,288. A
        // 300,000-byte JPEG gives 0 full chunks and a single remainder request.
        int noOfSendTries = bytesAvailable / maxBufferSize;
        bytesAvailable = bytesAvailable - (noOfSendTries * maxBufferSize);
        for (int i = 0; i < noOfSendTries; i++) {

            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) ((new URL(urlServer).openConnection()));
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", PHASE);
                connection.setRequestProperty("Available", String.valueOf(maxBufferSize));

                boolean isResume;
                // Only the first request of a fresh upload says Resume false. Later chunks, and
                // any upload starting past byte 0, say true.
                if (i > 0 || position > 0) {
                    isResume = true;
                } else {
                    isResume = false;
                }
                connection.setRequestProperty("Resume", String.valueOf(isResume));
                connection.setDoOutput(true);

                connection.connect();
            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
            try {
                BufferedOutputStream dos = new BufferedOutputStream(connection.getOutputStream());
                byte[] buffer = new byte[maxBufferSize];
                int bytesRead;
                // Each read asks for no more than what is left of the current 1 MiB chunk, so
                // exactly one chunk goes into each request. When the chunk fills, the counter
                // resets and the loop breaks, and the next connection starts.
                while ((bytesRead = fileInputStream.read(buffer, 0, (int) (maxBufferSize - transferInProgress))) != -1) {
                    transferInProgress = transferInProgress + bytesRead;
                    ogOffset = ogOffset + bytesRead;
                    try {
                        dos.write(buffer, 0, bytesRead);

                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    if (transferInProgress == maxBufferSize) {
                        transferInProgress = 0;
                        dos.flush();
                        break;
                    }

                }
                dos.close();
                // A non-200 answer to any chunk abandons the whole file.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();

                } else {
                    connection.disconnect();
                    return false;
                }
            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            } finally {
                // disconnect in finally runs on every exit, including after the explicit calls
                // above.
                connection.disconnect();
            }

        }

        // The remainder request uses fixed-length streaming of exactly bytesAvailable bytes, so
        // the body length is declared before sending.
        if (bytesAvailable > 0) {

            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) ((new URL(urlServer).openConnection()));
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", PHASE);
                connection.setRequestProperty("Available", String.valueOf(bytesAvailable));

                boolean isResume;
                if (noOfSendTries == 0) { // no full chunk was sent before this one
                    isResume = false;
                } else {
                    isResume = true;
                }

                connection.setRequestProperty("Resume", String.valueOf(isResume));
                connection.setFixedLengthStreamingMode(bytesAvailable);
                connection.setDoOutput(true);
                connection.connect();

            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
            try {
                BufferedOutputStream dos = new BufferedOutputStream(connection.getOutputStream());
                byte[] buffer = new byte[bytesAvailable];
                long lastChunkProgress = 0;
                int bytesRead;
                // The buffer is sized to the remainder, so one read normally fills it. The loop
                // stops once the whole remainder has been written or the stream ends.
                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    lastChunkProgress = lastChunkProgress + bytesRead;

                    try {
                        dos.write(buffer, 0, bytesRead);

                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    if (lastChunkProgress == bytesAvailable) {
                        dos.flush();
                        break;
                    }
                }
                dos.close();
                // When a remainder exists, this 200 answer is the only way the file counts as
                // sent. Any other answer logs the server's Exception header and fails.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return true;
                } else {
                    Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                    connection.disconnect();
                    return false;
                }
            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            } finally {
                connection.disconnect();
            }
        } else {
            // With no remainder, success means the chunk loop read exactly the measured total. For
            // a 2,097,152-byte file, two full chunks bring ogOffset to 2,097,152, so the method
            // returns true. An empty file also returns true, since both values stay 0.
            if (ogOffset == totalSize) {
                return true;
            }
        }
        // Reached only when no remainder was left and the bytes read differ from the measured
        // size.
        return false;
        } finally {
            // Runs after every return above, so the stream is closed whether the upload succeeded
            // or failed; a close error is only printed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Shows how many profile-photo and attendance records are stored locally and not yet synced, and
 * pushes them to the server on demand. onCreate reads both counts through DataSources, shows or
 * hides the two sync panels by the user's post id, and wires their click handlers. A profile sync
 * first asks the server for an upload URL, streams every photo on a background thread with
 * sendFileResumable, and then posts the photo metadata with SavingAllDataOfProfilePhoto. An
 * attendance sync asks for confirmation, then posts the record, fetching the upload URL first
 * unless the record is marked absent. Each DataSources use is opened and closed around its own
 * queries.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen-level state is limited to the two clickable panels, their count labels and the last
 * attendance-save outcome; everything else is read fresh from the local database on each click.
 */
public class DataSyncDashboardActivity extends AppCompatActivity  {

    LinearLayout ll_AttendanceDataSync,ll_ProfileSyncData;
    TextView tv_profile_count,tv_attendance_count;
    /**
     * Written by the attendance-save callbacks: true after a reply whose first element says
     * Success, false after any other reply or a network failure.
     */
    boolean isDataSync=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_sync_dashboard);
        // The padding below is applied only on API 34 and later: the action bar height goes on
        // top, and the system window bottom inset goes at the bottom.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                int actionBarHeight = 0;
                // If the theme does not resolve actionBarSize, the top padding is left unchanged;
                // the bottom inset listener is still installed.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    int indexOfActionBarSize = 0;
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    // The -1 default is used when the attribute is not a dimension, so the top
                    // padding would then be -1 px.
                    actionBarHeight = a.getDimensionPixelSize(indexOfActionBarSize, -1);
                    a.recycle();
                    LinearLayoutCompat parentLayout = (LinearLayoutCompat) findViewById(R.id.rootLayout);
                    parentLayout.setPadding(0, actionBarHeight, 0, 0);
                }
                View rootLayout = findViewById(R.id.rootLayout);
                // Keeps the current left, top and right padding and replaces only the bottom with
                // the bottom inset. Consuming the insets stops child views from applying them
                // again.
                rootLayout.setOnApplyWindowInsetsListener((view, insets) -> {
                    int bottomInset;
                    bottomInset = insets.getSystemWindowInsetBottom();
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (
                Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // requireNonNull throws if the theme has no action bar; the unchecked
        // getSupportActionBar() calls that follow rely on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        getSupportActionBar().setTitle(getResources().getString(R.string.sync_data));
        ll_ProfileSyncData = (LinearLayout)findViewById(R.id.ll_ProfileSyncData);
        ll_AttendanceDataSync = (LinearLayout)findViewById(R.id.ll_AttendanceDataSync);
        tv_profile_count =(TextView) findViewById(R.id.tv_profile_count);
        tv_attendance_count = (TextView) findViewById(R.id.tv_attendance_count);

        // Back presses are routed to onBackPressedNew, which opens the PRD dashboard and finishes
        // this screen instead of just popping it.
        OnBackPressedCallback backPressedCallback=new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // One connection serves the user lookup and both count queries and is closed after the
        // panel visibility is set.
        DataSources dataSources=new DataSources(this);
        dataSources.open();
       final User userDetails= dataSources.getSA05Details();
       final List<tbl_ProfilePhoto> mListOfTblProfilePhotoIsBit=dataSources.getListOf_tbl_ProfilePhotoData();
        final List<tbl_Attendance> lstOfTblAttendanceIsSync=dataSources.getListOf_tbl_AttendanceIsSyncFalse();

        // A counter is written only when its list has rows; with a null or empty list the label
        // keeps the text from the layout.
        if(mListOfTblProfilePhotoIsBit!=null && !mListOfTblProfilePhotoIsBit.isEmpty()){
            tv_profile_count.setText(""+mListOfTblProfilePhotoIsBit.size());
        }
        if(lstOfTblAttendanceIsSync!=null && !lstOfTblAttendanceIsSync.isEmpty()){
            tv_attendance_count.setText(""+lstOfTblAttendanceIsSync.size());
        }


        // Panel choice by post id: 6 hides both, 10 shows only the profile panel, 8 or 9 shows
        // only the attendance panel, and any other id, or no stored user, shows both.
        if(userDetails!=null && userDetails.getPost_Id()==6){
            ll_AttendanceDataSync.setVisibility(View.GONE);
            ll_ProfileSyncData.setVisibility(View.GONE);
        }
        else if(userDetails!=null && userDetails.getPost_Id()==10){
            ll_AttendanceDataSync.setVisibility(View.GONE);
            ll_ProfileSyncData.setVisibility(View.VISIBLE);
        }

        else if(userDetails!=null && (userDetails.getPost_Id()==8 || userDetails.getPost_Id()==9)){
            ll_AttendanceDataSync.setVisibility(View.VISIBLE);
            ll_ProfileSyncData.setVisibility(View.GONE);
        }
        else {
            ll_AttendanceDataSync.setVisibility(View.VISIBLE);
            ll_ProfileSyncData.setVisibility(View.VISIBLE);
        }



        dataSources.close();


        // The profile panel needs a connection, a header row and at least one photo row; the photo
        // rows are attached to the header and the whole object goes to SavingDataForProfilePhoto.
        ll_ProfileSyncData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AndroidUtils.checkYourMobileDataConnection(DataSyncDashboardActivity.this)) {
                    DataSources dataSources = new DataSources(DataSyncDashboardActivity.this);
                    dataSources.open();

                    tbl_ProfilePhoto objOfProfilePhotoDetails = dataSources.getObjOfProfilePhotoDetails();
                    final List<tbl_ProfilePhoto> lstProfilePhoto = dataSources.getListOf_tbl_ProfilePhotoData();
                    // Without a header row or without any photo rows, only a toast is shown and
                    // nothing is sent.
                    if (objOfProfilePhotoDetails != null && lstProfilePhoto!=null && lstProfilePhoto.size()>0) {
                        objOfProfilePhotoDetails.setLstPhoto(lstProfilePhoto);

                        SavingDataForProfilePhoto(objOfProfilePhotoDetails);

                    }
                    else {
                        Toast.makeText(DataSyncDashboardActivity.this, "Face Profile Data not Available For Sync!!", Toast.LENGTH_SHORT).show();

                    }
                    dataSources.close();

                } else {
                    CustomToastUtils.customToastWithImageView(DataSyncDashboardActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        });

        // The attendance panel loads one attendance record and, when unsynced rows exist, attaches
        // that record's photos found by its common id before closing the database.
        ll_AttendanceDataSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AndroidUtils.checkYourMobileDataConnection(DataSyncDashboardActivity.this)) {
                    DataSources dataSources=new DataSources(DataSyncDashboardActivity.this);
                    dataSources.open();
                  final  tbl_Attendance listObject=dataSources.getObjOfSweeperAttendanceDetails();

                    final List<tbl_Attendance> lstOfTblAttendanceIsSync=dataSources.getListOf_tbl_AttendanceIsSyncFalse();

                    if(lstOfTblAttendanceIsSync!=null && !lstOfTblAttendanceIsSync.isEmpty()){
                        List<tbl_AttendancePhoto> mListImagePathAttendance =dataSources.getListOf_tbl_AttendancePhoto(listObject.getCommonId());
                        if(mListImagePathAttendance!=null && !mListImagePathAttendance.isEmpty()){
                            listObject.setObjPhoto(mListImagePathAttendance);
                        }
                    }
                    dataSources.close();

                    // The confirmation dialog opens only for a record whose IsSync text is "false"
                    // in any letter case; for other records the click does nothing visible.
                    if (listObject!=null && listObject.getIsSync()!=null &&  listObject.getIsSync().equalsIgnoreCase("false")) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(DataSyncDashboardActivity.this);
                        View dialogView=getLayoutInflater().inflate(R.layout.layout_for_dialog_of_unsynced_data,null);
                        builder.setView(dialogView);
                        TextView tv_warning=dialogView.findViewById(R.id.tv_warning);
                        AppCompatButton btn_sync=dialogView.findViewById(R.id.btn_sync);
                        AppCompatButton btn_not_now=dialogView.findViewById(R.id.btn_not_now);

                        final AlertDialog dialog=builder.create();


                        btn_sync.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A record marked absent ("A") is posted directly, without asking
                                // the server for an upload URL.
                                if(listObject.getAttendance_PresentAbscent()!=null && listObject.getAttendance_PresentAbscent().equalsIgnoreCase("A")){
                                    SavingDataForDailyAttendance(listObject);
                                }
                                else if(listObject.getAttendance_Lattitude()!=null && listObject.getAttendance_Longitude()!=null && !listObject.getAttendance_Lattitude().contains("-") && !listObject.getAttendance_Longitude().contains("-") && !listObject.getAttendance_Lattitude().equalsIgnoreCase("0.0")  && !listObject.getAttendance_Longitude().equalsIgnoreCase("0.0") ){
                                    SavingImageFileUploadingData(listObject);
                                }

                                // The dialog closes on every Sync press, including when neither
                                // branch sent anything.
                                dialog.dismiss();
                            }
                        });


                        btn_not_now.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }


                } else {
                    CustomToastUtils.customToastWithImageView(DataSyncDashboardActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        });

    }






    /**
     * Posts the profile header with its photo list, using the stored access token, while a
     * non-cancelable progress dialog is shown. On a Success reply that lists photos, each listed
     * person's photo rows and employee profile flag are updated locally and the counter is reset.
     */
    private void SavingAllDataOfProfilePhoto(final tbl_ProfilePhoto mPhoto) {

        final SweetAlertDialog alertDialog=new SweetAlertDialog(this);
        alertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitle(""+getResources().getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        SharedPreferences preferences = this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        preferences.getString("DeviceID", "0");
        // The access token comes from the "DeviceID" preferences file under "AccessToken" and is
        // an empty string when none is stored.
        String token=preferences.getString("AccessToken", "");
        // The static CallWebApi URLs are assigned before ApiClass.getClient() is called below.
        CallWebApi.urlForFile=CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
       RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
       Call<tbl_ProfilePhoto> call=apiService.gettingToSaveProfilePhotoDetails(token,mPhoto);
       call.enqueue(new Callback<tbl_ProfilePhoto>() {
           @Override
           public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
               // Only HTTP 200 with a parsed body counts as a reply; anything else falls to the
               // generic failure toast, which includes the Response text.
               if(response.code()==200 && response.body()!=null){
                                       if(alertDialog!=null){
                                           alertDialog.dismissWithAnimation();
                                       }
                                       tbl_ProfilePhoto tbl_profilePhoto=response.body();
                                       // The result text is compared to "Success" ignoring case;
                                       // any other text, or none, shows the failure message with
                                       // that text appended.
                                       if(tbl_profilePhoto.getResultString()!=null && tbl_profilePhoto.getResultString().equalsIgnoreCase("Success")){
                                           if(tbl_profilePhoto.getLstPhoto()!=null && !tbl_profilePhoto.getLstPhoto().isEmpty()){
                                               DataSources dataSources=new DataSources(DataSyncDashboardActivity.this);
                                               dataSources.open();
                                               dataSources.getSA05Details();

                                                  // Both local updates are keyed by the person id of
                                                  // each photo returned, so a person with several
                                                  // returned photos is updated once per photo.
                                                  for (int i = 0; i < tbl_profilePhoto.getLstPhoto().size(); i++) {
                                                      dataSources.update_ProfilePhotoDetails(tbl_profilePhoto.getLstPhoto().get(i).getProfile_PersonID());
                                                      dataSources.update_tbl_PEmployeeDetailsIsProfileCreatedPersonId(tbl_profilePhoto.getLstPhoto().get(i).getProfile_PersonID());
                                                  }
                                               Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();


                                               dataSources.close();
                                               // The counter is set to 0 directly rather than
                                               // recounted from the database.
                                               tv_profile_count.setText("0");

                                           }
                                           else {
                                               // A Success reply with no photo list shows two
                                               // toasts and changes no local data.
                                               Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                                               Toast.makeText(DataSyncDashboardActivity.this, ""+tbl_profilePhoto.getResultString(), Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                       else {
                                           if(alertDialog!=null){
                                               alertDialog.dismissWithAnimation();
                                           }
                                           Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.not_save_data)+" "+tbl_profilePhoto.getResultString(), Toast.LENGTH_SHORT).show();
                                       }
               }
               else {
                   if(alertDialog!=null){
                       alertDialog.dismissWithAnimation();
                   }

                   Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.data_not_sync_please_sync)+" : "+response, Toast.LENGTH_SHORT).show();
               }
           }

           @Override
           public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
               if(alertDialog!=null){
                   alertDialog.dismissWithAnimation();
               }

               Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.data_not_sync_please_sync)+" : "+t.getMessage(), Toast.LENGTH_SHORT).show();
           }
       });
    }


    /**
     * First step of a profile sync: asks the server for the upload URL, then starts
     * threadPhotoUploading with it. A reply that is not 200 or has no body shows a toast, and
     * nothing is uploaded.
     */
    private void SavingDataForProfilePhoto(final tbl_ProfilePhoto objOfProfilePhotoDetails) {

        CallWebApi.urlForFile=CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> call = apiService.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {

                    Object responseString = response.body();
                    if(responseString!=null && !responseString.equals("")){
                        // The reply body is cast straight to String and used as the target URL for
                        // every chunked POST.
                        String path=(String)responseString;
                        if(objOfProfilePhotoDetails!=null && objOfProfilePhotoDetails.getLstPhoto()!=null && !objOfProfilePhotoDetails.getLstPhoto().isEmpty()){
                            // The background task is started only when the header still has a
                            // non-empty photo list.
                            DataSyncDashboardActivity.threadPhotoUploading defaultTemplate=new DataSyncDashboardActivity.threadPhotoUploading(DataSyncDashboardActivity.this,objOfProfilePhotoDetails,path);
                            defaultTemplate.execute();
                        }
                    }
                } else {
                    Toast.makeText(DataSyncDashboardActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // The message is read but not shown; the toast below is generic.
                t.getMessage();
                Toast.makeText(DataSyncDashboardActivity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts one attendance record with the stored access token under a non-cancelable progress
     * dialog. Only the first element of the reply list is examined, and on Success it drives the
     * local updates and a recount of the attendance counter.
     */
    private boolean SavingDataForDailyAttendance(tbl_Attendance mObject) {

        final SweetAlertDialog pd=new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        SharedPreferences preferences = this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        preferences.getString("DeviceID", "0");
        String token=preferences.getString("AccessToken", "");
        CallWebApi.urlForFile=CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = apiService.gettingToSaveAttendanceDetails(token,mObject);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response.code() == 200 && response.body() != null) {

                    List<tbl_Attendance>  lstOfTblAttendances = response.body();
                    if(pd!=null){
                        pd.dismissWithAnimation();
                    }
                    // An empty reply list, or a first element whose result is not Success, is
                    // treated like a failed save.
                    if (!lstOfTblAttendances.isEmpty() && lstOfTblAttendances.get(0).getResultString()!=null && lstOfTblAttendances.get(0).getResultString().equalsIgnoreCase("Success")) {

                        isDataSync=true;
                        long isDataUpdated = 0;
                        DataSources dataSources= new DataSources(DataSyncDashboardActivity.this);
                        dataSources.open();

                        // The returned common id marks the local attendance row as synced; the two
                        // toasts appear only if at least one row was updated.
                        if(lstOfTblAttendances.get(0).getCommonId()!=null) {
                            isDataUpdated = dataSources.update_tbl_AttendanceDetails(lstOfTblAttendances.get(0).getCommonId());
                            if (isDataUpdated > 0) {
                                Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                                Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }
                        if(lstOfTblAttendances.get(0).getPersonCommonId()!=null) {

                            isDataUpdated = 0;
                            // Attendance type "M" sets the employee's morning-attendance flag and
                            // "E" the evening flag; any other type leaves isDataUpdated at 0, so
                            // no toast is shown.
                            if (lstOfTblAttendances.get(0).getAttendance_AttendanceType() != null && lstOfTblAttendances.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                                isDataUpdated = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(lstOfTblAttendances.get(0).getPersonCommonId());
                            } else if (lstOfTblAttendances.get(0).getAttendance_AttendanceType() != null && lstOfTblAttendances.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                                isDataUpdated = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(lstOfTblAttendances.get(0).getPersonCommonId());
                            }
                            if (isDataUpdated > 0) {
                                Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }

                        }

                        // The counter is recounted from the database rather than decremented; a
                        // null list shows 0.
                        List<tbl_Attendance> lstRemaining = dataSources.getListOf_tbl_AttendanceIsSyncFalse();
                        dataSources.close();
                        tv_attendance_count.setText(""+(lstRemaining!=null ? lstRemaining.size() : 0));

                    } else {
                        isDataSync=false;
                        Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if(pd!=null){
                        pd.dismissWithAnimation();
                    }
                    isDataSync=false;
                    Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                if(pd!=null){
                    pd.dismissWithAnimation();
                }
                isDataSync=false;
                t.getMessage();
                Toast.makeText(DataSyncDashboardActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();

            }
        });
        return isDataSync;

    }

    /**
     * Used for attendance records with valid coordinates: fetches the upload URL and, if the reply
     * is a non-empty string, posts the record through SavingDataForDailyAttendance.
     */
    private void SavingImageFileUploadingData(final tbl_Attendance mImageObject) {


        CallWebApi.urlForFile=CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> call = apiService.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {

                    Object responseString = response.body();
                    if(responseString!=null && !responseString.equals("")){
                        String path=(String)responseString;
                        // The attendance post runs only after a non-empty URL reply; an error
                        // reply or a network failure shows a toast and sends nothing.
                        SavingDataForDailyAttendance(mImageObject);
                    }

                } else {
                    Toast.makeText(DataSyncDashboardActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                Toast.makeText(DataSyncDashboardActivity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }


    // Uploads the file in 1 MB chunks, followed by one request for the remaining bytes.
    private boolean sendFileResumable(String urlString,String name,long skippedBytes, String userName,String fileFor,String filePath) {

        // Returns true only when every POST is answered with 200, or when nothing remains after
        // the skip and the skipped byte count equals the length read at open.
        FileInputStream fis=null;
        try {
        long totalLenght=0;
        try {
            // Names containing ".pdf" treat filePath as a content Uri opened through the
            // ContentResolver; any other name is opened as a plain file path.
            if (name != null && name.contains(".pdf")) {
                ContentResolver cr = getContentResolver();
                fis = (FileInputStream) cr.openInputStream(Uri.parse(filePath));
            }
            else {
                fis = new FileInputStream(filePath);
            }
            // The total is taken from available() right after opening, before any bytes are
            // skipped.
            totalLenght = fis != null ? fis.available() : 0;
        }
        catch (IOException ex){
            // A file that cannot be opened fails the upload before any request is made.
            return false;
        }
        try {
            int fileLength=0;
            if(fis!=null) {
                // Bytes already on the server are skipped, so fileLength is what is left to send.
                fis.skip(skippedBytes);
                fileLength=fis.available();
            }
            int availableBytes = 1048576;
            // With 2,621,440 bytes left, no_Iteration is 2 full 1,048,576-byte chunks and
            // rem_Available is 524,288 for the final request.
            int no_Iteration = fileLength / availableBytes;
            int rem_Available = fileLength - (no_Iteration * availableBytes);
            long skipped = skippedBytes;
            long chunkSent = 0;
            // Each full chunk gets its own connection and headers; a non-200 reply stops the loop
            // and the remaining chunks are not sent.
            for (int maxLoop = 0; maxLoop < no_Iteration; maxLoop++) {
                URL url = new URL(urlString);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName",userName);
                conn.setRequestProperty("FileName",name);
                conn.setRequestProperty("FileFor",fileFor);
                // The Available header tells the server the size of this chunk.
                conn.setRequestProperty("Available",String.valueOf(availableBytes));
                // Resume is true for every chunk after the first, and for the first one too when
                // the upload starts at a non-zero offset.
                if (maxLoop > 0 || skippedBytes > 0)
                    conn.setRequestProperty("Resume",String.valueOf(true));
                else
                    conn.setRequestProperty("Resume",String.valueOf(false));

                conn.setDoOutput(true);
                conn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
                int bytesRead;
                byte[] buffer = new byte[availableBytes];
                // The read size is limited to what is left of the chunk, so several short reads
                // still add up to exactly 1,048,576 bytes; chunkSent then resets to 0 for the next
                // connection.
                while ((bytesRead = fis.read(buffer, 0, (int) (availableBytes - chunkSent))) != -1) {
                    chunkSent += bytesRead;
                    skipped += bytesRead;
                    try {
                        bos.write(buffer, 0, bytesRead);
                    }
                    catch (MalformedURLException e){
                        return  false;
                    }
                    catch (IOException ioex){
                        // A write error ends the upload with false.
                        return  false;
                    }
                    if (chunkSent == availableBytes) {
                        bos.flush();
                        chunkSent = 0;
                        break;
                    }
                }
                // The stream is closed before getResponseCode(), so the whole chunk is sent before
                // the status is read.
                bos.close();

                if (conn.getResponseCode() != 200) {
                    conn.disconnect();
                    return false;
                }
                conn.disconnect();
            }
            // The remainder is sent in one last request; Resume is true when at least one full
            // chunk went before it.
            if (rem_Available > 0) {
                URL url = new URL(urlString);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName",userName);
                conn.setRequestProperty("FileName",name);
                conn.setRequestProperty("FileFor",fileFor);
                conn.setRequestProperty("Available",String.valueOf(rem_Available));
                if (no_Iteration > 0)
                    conn.setRequestProperty("Resume",String.valueOf(true));
                else
                    conn.setRequestProperty("Resume",String.valueOf(false));
                int bytesAvailable = rem_Available;
                // Fixed-length streaming sends exactly rem_Available bytes with a known
                // Content-Length instead of buffering the body first.
                conn.setFixedLengthStreamingMode(bytesAvailable);
                conn.setDoOutput(true);
                conn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
                int bytesRead = 0;
                long remSent = 0;
                byte[] buffer = new byte[bytesAvailable];
                // Reads until the remainder is complete; each read is at most the buffer size,
                // which equals the remainder.
                while ((bytesRead = fis.read(buffer)) != -1) {
                    remSent += bytesRead;
                    try {
                        bos.write(buffer, 0, bytesRead);
                    }
                    catch (MalformedURLException e){
                        return  false;
                    }
                    catch (IOException ioex){
                        return  false;
                    }
                    if (remSent == bytesAvailable) {
                        bos.flush();
                        break;
                    }
                }

                bos.close();

                if (conn.getResponseCode() != 200) {
                    // On a rejected remainder, the server's "Exception" response header is logged
                    // before returning false.
                    Log.i("DEBUG", "Excetion while uploading file : " + conn.getHeaderField("Exception"));

                    conn.disconnect();
                    return false;
                }
                conn.disconnect();
                return true;
            }
            else {
                // With no remainder, success depends on the byte count: for an exact
                // 2,097,152-byte file sent from offset 0, skipped ends at 2,097,152, equal to the
                // total; an empty file gives 0 == 0 and also true without any request.
                return skipped == totalLenght;
            }

        }
        catch (MalformedURLException e){
            return  false;
        }
        catch (IOException ioex){
            return  false;
        }
        } finally {
            // The input stream is closed on every path, including the early returns above; a close
            // error is ignored.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow calls onBackPressed, which goes through the OnBackPressedDispatcher, so
        // the callback registered in onCreate handles it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads each profile photo file off the main thread and, once the task has finished, hands
     * the updated profile object to SavingAllDataOfProfilePhoto.
     */
    public class threadPhotoUploading extends AsyncTask<Void, Long, Boolean> {

        /**
         * Overwritten for every photo, so it ends up holding only the last file's result.
         */
        boolean isFileTransFerred=false;
        Context context;
        tbl_ProfilePhoto profilePhoto;
        SweetAlertDialog progressDialog;
        /**
         * Upload URL returned by the server; every chunk of every photo is posted to it.
         */
        String pathInString;

        public threadPhotoUploading(Context context, tbl_ProfilePhoto profilePhoto,String pathInString) {
            this.context=context;
            this.profilePhoto =profilePhoto;
            this.pathInString=pathInString;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress dialog is visible
            // while the files upload.
            progressDialog=new SweetAlertDialog(DataSyncDashboardActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(""+getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            String personId="";
            DataSources dataSources=new DataSources(context);
            dataSources.open();
            User UserDetails= dataSources.getSA05Details();
            if(UserDetails!=null){ personId= String.valueOf(UserDetails.getPerson_Id()); }
            if(this.profilePhoto.getProfile_PersonID()!=null){
                personId= this.profilePhoto.getProfile_PersonID();
            }

            tbl_ProfilePhoto objOfProfilePhotoDetails = dataSources.getObjOfProfilePhotoDetails();
            final List<tbl_ProfilePhoto> lstProfilePhoto = dataSources.getListOf_tbl_ProfilePhotoData();


                // Each photo first gets the header's common id, then is uploaded from offset 0
                // with FileFor "Profile" and the trimmed file name and path.
                for (int i = 0; i < profilePhoto.getLstPhoto().size(); i++) {
                    if(objOfProfilePhotoDetails.getCommonId()!=null){
                        this.profilePhoto.getLstPhoto().get(i).setCommonId(objOfProfilePhotoDetails.getCommonId());
                    }
                    isFileTransFerred=sendFileResumable(this.pathInString, this.profilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(),0, personId,"Profile", this.profilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        if(lstProfilePhoto!=null && !lstProfilePhoto.isEmpty()) {
                            // Index i is applied to a list freshly read from the database, so a
                            // successful upload marks the row in the same position; both lists
                            // must have the same order and length.
                            dataSources.update_tbl_ProfilePhotoData(lstProfilePhoto.get(i).getCommonId());
                        }
                        // After a successful upload the photo's path is replaced by the server
                        // location built from the base URL, person id and file name, so the
                        // metadata post sends server paths.
                        String output_FilePath = CallWebApi.server("https://fileserver.example/Upload/Profile/")+personId+"/" + this.profilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        this.profilePhoto.getLstPhoto().get(i).setProfile_FilePath(output_FilePath);
                        Log.i("Debug", "File Transferred Succesfully");
                    }


                }

            dataSources.close();
            // Only the last file decides the result: with three photos where the first fails and
            // the last succeeds, this returns true.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);


            // On true the progress dialog closes and the metadata post starts; on false only a
            // failure toast is shown and no metadata is sent.
            if(aBoolean){

                if(progressDialog!=null){
                    progressDialog.dismissWithAnimation();
                }
                SavingAllDataOfProfilePhoto(profilePhoto);
                Toast.makeText(DataSyncDashboardActivity.this, "File Uploading Successfully", Toast.LENGTH_SHORT).show();
            }else{
                if(progressDialog!=null){
                    progressDialog.dismissWithAnimation();
                }

                Toast.makeText(DataSyncDashboardActivity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Starts a new dashboard activity and finishes this one, so back never returns to an earlier
     * screen in the back stack.
     */
    private void onBackPressedNew() {
        startActivity(new Intent(this,  DashBoardPRDActivity.class));
        finish();
    }
}

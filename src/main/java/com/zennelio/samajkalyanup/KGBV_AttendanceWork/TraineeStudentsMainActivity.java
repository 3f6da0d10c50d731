/*
 * Lists trainees for face capture and uploads pending profile photos. On creation it reads a
 * trainee list and a count from the local DataSources database. When the count is zero, or the
 * stored list is empty, it downloads the list from the server, rewrites the local trainee and
 * photo rows, and binds the rows read back from the database to the RecyclerView. A search box
 * narrows the shown list by trainee name. The sync menu item takes each record from
 * gettbl_ProfilePhotoFalse that has a person ID, asks the server for an upload path, and sends
 * each photo file in 1 MB chunks on a background AsyncTask; only after all of a record's files
 * upload are its details posted and the local row marked. Back and home both return to the
 * dashboard.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.Adapter.AdapterForStudentListForFaceCapture;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TraineeStudentsMainActivity extends AppCompatActivity {

    AppCompatButton btn_forGoTraineeAttendancePage;
    SweetAlertDialog sweetAlertDialog1;
    /**
     * Holds the list that the search filters. In onCreate it is the database list; after a
     * download it is the list from the server response, not the re-read database list bound to the
     * adapter. Search does nothing while it is null or empty.
     */
    List<TraineeDetails> traineeDetailsList;
    RecyclerView RV_forTraineeStudentsList;
    LinearLayout ll_forRvList;
    /**
     * Replaced by a new adapter instance each time the list is rebound, whether after loading,
     * downloading or filtering.
     */
    AdapterForStudentListForFaceCapture adapterForFaceCapture;
    SearchView sv_data;
    /**
     * Root layout that gets the slide-in animation. It is hidden whenever the offline dialog is
     * shown or a download ends without data, leaving only the dialog that leads to the dashboard.
     */
    LinearLayoutCompat ll_main;
    Animation animation;
    /**
     * Result of getCountStudentNewProfile, read in onCreate. Zero forces a fresh download, or the
     * offline dialog, even when a local list exists.
     */
    int count=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee_students));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be looked up before the animation, the adapter and the listeners below use
        // them.
        FindViewByIds();

        animation = AnimationUtils.loadAnimation(TraineeStudentsMainActivity.this, R.anim.slide_left);
        ll_main.setAnimation(animation);
        // The database is opened only long enough to read the list and the count, and it is closed
        // before any network call.
        DataSources dbs_ForStudentDetails = new DataSources(this);
        dbs_ForStudentDetails.open();
        traineeDetailsList=dbs_ForStudentDetails.getList_StudentDetails();
        count = dbs_ForStudentDetails.getCountStudentNewProfile();
        dbs_ForStudentDetails.close();


        // Decision table: with count 0 and online, download; with count 0 and offline, show a
        // blocking dialog back to the dashboard; with a non-zero count and stored rows, show them
        // without network; with a non-zero count and no rows, download if online, otherwise leave
        // the list empty with no message.
        if(count==0) {
            if (AndroidUtils.checkYourMobileDataConnection(TraineeStudentsMainActivity.this)) {
                GetTraineeStudentsData();
            }
            else {
                ll_main.setVisibility(View.GONE);
                // The dialog can't be closed by back or by touching outside, so its confirm button
                // is the only way out, and that button leaves this screen for the dashboard.
                sweetAlertDialog1 = new SweetAlertDialog(TraineeStudentsMainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog1.setCancelable(false);
                sweetAlertDialog1.setCanceledOnTouchOutside(false);
                sweetAlertDialog1.show();
                sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(TraineeStudentsMainActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

            }
        }
        else
        {
            // The stored list is shown as is, and no server request is made on this path.
            if (traineeDetailsList!=null && traineeDetailsList.size()>0)
            {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                // The "StudentFaceCapture" tag is passed to the adapter on every rebind in this
                // class.
                adapterForFaceCapture = new AdapterForStudentListForFaceCapture(this, traineeDetailsList, "StudentFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
            else
            {
                if (AndroidUtils.checkYourMobileDataConnection(TraineeStudentsMainActivity.this)) {
                    GetTraineeStudentsData();
                }
            }

        }

        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        // Filtering runs on every keystroke. Returning false from both handlers leaves the
        // SearchView's default handling in place.
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText,"0");
                return false;
            }
        });


        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attendance screen replaces this one, and finish removes this one from the
                // back stack.
                Intent intent = new Intent(TraineeStudentsMainActivity.this, TraineeStudentsTakeAttendanceActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Case-insensitive substring match on the trainee name over traineeDetailsList, skipping null
     * items and null names. For example, "ram" keeps "Ramesh" and "Sriram". With no matches it
     * shows a toast and binds an empty list, so old rows are cleared. An empty query matches every
     * named trainee, which restores the full list.
     */
    private void filter(String text, String typeTo) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                if (item != null && item.getTaineeName()!=null && item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                    if (filteredList.size() > 0) {
                        // The view is rebound after each match; the else branch below binds once
                        // more with the complete filtered list, so the last binding shows all
                        // matches.
                        buildRecyclerView(filteredList, typeTo);
                    }
                }
            }
            if (filteredList.isEmpty()) {
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
                buildRecyclerView(filteredList, typeTo);
            }
            else
            {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                adapterForFaceCapture = new AdapterForStudentListForFaceCapture(this, filteredList, "StudentFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets a fresh layout manager and a new adapter over the given list, replacing
     * adapterForFaceCapture. An empty list clears the shown rows.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList, String type) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
        adapterForFaceCapture = new AdapterForStudentListForFaceCapture(this, filteredList,"StudentFaceCapture");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }


    /**
     * Formats in the given time zone with an English locale, so the resulting string doesn't
     * depend on the phone's language or zone setting.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);

    }

    /**
     * Downloads the trainee list for the locally stored trainee ID and replaces the local copy. A
     * 200 response with a non-empty body rewrites the database and binds the re-read rows. Every
     * other outcome (empty list, null body, other status, network failure) dismisses the progress
     * dialog, hides the main layout and shows a blocking dialog leading to the dashboard. The
     * request is asynchronous, so onCreate has already returned when the list appears.
     */
    private void GetTraineeStudentsData() {

        // Today's date, taken in India time as day-month-year with dashes, is stamped on each
        // saved trainee as ServerDate.
        TimeZone tz=TimeZone.getTimeZone("Asia/Kolkata");
        String mCurrentDate = _formatDate(new Date(),"dd-MM-yyyy",tz);

        final SweetAlertDialog t = new SweetAlertDialog(TraineeStudentsMainActivity.this);
        t.setTitleText(getResources().getString(R.string.please_wait));
        t.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        t.setCancelable(false);
        t.show();

        // Restores the base URL from preferences when the static field is empty. It stays null if
        // no URL was ever saved.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        }
        SharedPreferences sdkPreferences = getSharedPreferences("DeviceID",
                MODE_PRIVATE);
        // "0" is sent as the token when none has been saved.
        String Access_Token = sdkPreferences.getString("AccessToken", "0");
        DataSources dbs = new DataSources(this);
        dbs.open();
        // getTraineeDetails must return a row, because the request is keyed by that row's trainee
        // ID.
        String TraineeId = dbs.getTraineeDetails().getTraineeID();
        dbs.close();

        // The call is enqueued through Retrofit, so the callbacks below arrive on the main thread
        // and may touch views directly.
        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<List<TraineeDetails>> call = apiService.doGetListFor_GetTraineeDetails(Access_Token,TraineeId);
        call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The field now holds the server list that later searches filter, null
                        // entries included; filter skips those.
                        traineeDetailsList = response.body();
                        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {

                            DataSources dbs_ForStudentDetails = new DataSources(TraineeStudentsMainActivity.this);
                            dbs_ForStudentDetails.open();
                            // All stored trainee rows are deleted before the inserts, so the local
                            // table mirrors only this response, and trainees absent from it are
                            // dropped.
                            dbs_ForStudentDetails.delete_tbl_StudentDetailsALong();

                            for (int i = 0; i < traineeDetailsList.size(); i++) {
                                // Null entries in the response are skipped and never stored.
                                if (traineeDetailsList.get(i) != null) {
                                    traineeDetailsList.get(i).setServerDate(mCurrentDate);
                                    // Every downloaded trainee is stored with IsActive "1" and the
                                    // date computed before the request.
                                    traineeDetailsList.get(i).setIsActive("1");
                                    dbs_ForStudentDetails.insert_tbl_StudentDetails(traineeDetailsList.get(i));
                                    // Photo rows are replaced for a trainee only when the response
                                    // carries photos for that trainee. A trainee with a null or
                                    // empty photo list keeps whatever photo rows are already
                                    // stored.
                                    if (traineeDetailsList.get(i) != null && traineeDetailsList.get(i).getLstProfilePhoto() != null && traineeDetailsList.get(i).getLstProfilePhoto().size() > 0) {

                                        // The trainee's old photos are removed first, so repeated
                                        // downloads don't duplicate them.
                                        dbs_ForStudentDetails.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(i).getTraineeID());
                                        for (int j = 0; j < traineeDetailsList.get(i).getLstProfilePhoto().size(); j++) {
                                            if (traineeDetailsList.get(i).getLstProfilePhoto().get(j) != null)
                                                dbs_ForStudentDetails.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(i).getLstProfilePhoto().get(j));
                                        }
                                        // The profile flag depends only on the first photo: "1"
                                        // when it has non-empty embedding bytes, "0" otherwise.
                                        // get(0) is reachable because the list was checked
                                        // non-empty above.
                                        if(traineeDetailsList.get(i) != null && traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null && traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes()!=null && !traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                            String flageUpdate="1";
                                             dbs_ForStudentDetails.updateTraineeProfile(flageUpdate,traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                        }
                                        else
                                        {
                                            String flageUpdate="0";
                                            // When the first photo entry is null there is no
                                            // person ID to read, so the trainee ID is used as the
                                            // key instead.
                                            dbs_ForStudentDetails.updateTraineeProfile(flageUpdate,traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null ? traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID() : traineeDetailsList.get(i).getTraineeID());

                                        }
                                    }
                                }
                            }

                            // This local list shadows the field. The adapter shows the rows as
                            // read back from the database, while the field keeps the server
                            // response for searching.
                            List<TraineeDetails> traineeDetailsList = dbs_ForStudentDetails.getList_StudentDetails();

                            dbs_ForStudentDetails.close();
                            // The progress dialog is dismissed only after all database work, so
                            // the screen stays blocked while rows are rewritten.
                            if (t.isShowing())
                                t.dismiss();

                            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainActivity.this));
                            adapterForFaceCapture = new AdapterForStudentListForFaceCapture(TraineeStudentsMainActivity.this, traineeDetailsList, "StudentFaceCapture");
                            RV_forTraineeStudentsList.setHasFixedSize(true);
                            RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                            adapterForFaceCapture.notifyDataSetChanged();
                        } else {
                            // A 200 response with an empty list is treated as no data.
                            if (t.isShowing())
                                t.dismiss();
                            ll_main.setVisibility(View.GONE);
                            SweetAlertDialog sweet_error = new SweetAlertDialog(TraineeStudentsMainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweet_error.setCustomImage(R.drawable.sad_face);
                            sweet_error.setTitleText("डाटा नहीं मिला ..!!");
                            sweet_error.setCancelable(false);
                            sweet_error.setCanceledOnTouchOutside(false);
                            sweet_error.show();
                            sweet_error.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Intent intent = new Intent(TraineeStudentsMainActivity.this, DashboardActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });
                        }

                    } else {
                        // A 200 response with a null body is handled the same way as an empty
                        // list.
                        if (t.isShowing())
                            t.dismiss();
                        ll_main.setVisibility(View.GONE);
                        SweetAlertDialog sweet_error = new SweetAlertDialog(TraineeStudentsMainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweet_error.setCustomImage(R.drawable.sad_face);
                        sweet_error.setTitleText("डाटा नहीं मिला ..!!");
                        sweet_error.setCancelable(false);
                        sweet_error.setCanceledOnTouchOutside(false);
                        sweet_error.show();
                        sweet_error.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(TraineeStudentsMainActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        });
                    }
                }
                else {
                    // Any status other than 200 also ends on the no-data dialog.
                    if (t.isShowing())
                        t.dismiss();
                    ll_main.setVisibility(View.GONE);
                    SweetAlertDialog sweet_error = new SweetAlertDialog(TraineeStudentsMainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweet_error.setCustomImage(R.drawable.sad_face);
                    sweet_error.setTitleText("डाटा नहीं मिला ..!!");
                    sweet_error.setCancelable(false);
                    sweet_error.setCanceledOnTouchOutside(false);
                    sweet_error.show();
                    sweet_error.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(TraineeStudentsMainActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t1) {
                // Network or conversion failures end on the same no-data dialog as the other
                // cases.
                if (t.isShowing())
                    t.dismiss();
                ll_main.setVisibility(View.GONE);
                SweetAlertDialog sweet_error = new SweetAlertDialog(TraineeStudentsMainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweet_error.setCustomImage(R.drawable.sad_face);
                sweet_error.setTitleText("डाटा नहीं मिला ..!!");
                sweet_error.setCancelable(false);
                sweet_error.setCanceledOnTouchOutside(false);
                sweet_error.show();
                sweet_error.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(TraineeStudentsMainActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });


            }
        });

    }

    /**
     * Must run after setContentView. A field stays null if the layout lacks its id.
     */
    private void FindViewByIds() {
        sv_data=findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = findViewById(R.id.RV_forTraineeStudentsList);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        ll_main = findViewById(R.id.ll_main);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);
        MenuItem item = menu.findItem(R.id.menu_sync_data);
        // The sync item is forced to stay visible in the action bar instead of moving into the
        // overflow menu.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            // Home goes through onBackPressed, so it also opens the dashboard.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_sync_data:
                // Sync needs a connection. When offline, a dismissible notice is shown and nothing
                // is uploaded.
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                            DataSources dbs_forAttendanceProfile=new DataSources(TraineeStudentsMainActivity.this);
                            dbs_forAttendanceProfile.open();
                            // Only records returned by gettbl_ProfilePhotoFalse are synced. The
                            // list is read and the database closed before any upload starts.
                            List<tbl_ProfilePhoto> listAttRecord = dbs_forAttendanceProfile.gettbl_ProfilePhotoFalse();
                            dbs_forAttendanceProfile.close();

                            if (listAttRecord != null && listAttRecord.size() > 0) {
                                for (tbl_ProfilePhoto profilePhoto : listAttRecord)
                                {
                                    if (profilePhoto != null && profilePhoto.getProfile_PersonID()!=null)
                                    {
                                        // Each record starts its own request chain. With several
                                        // records these run side by side, each with its own
                                        // progress dialog, and their outcomes are independent.
                                        SaveAndFileUploadDataProfile(profilePhoto);
                                    }
                                }
                            }
                            else
                            {
                                Toast.makeText(this, "Attendance :"+getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                            }

                }
                else
                {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }

        // The superclass is still called after the item is handled, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new dashboard and finishes this activity, so it never returns to
        // whatever screen opened it.
        Intent intent = new Intent(TraineeStudentsMainActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * First asks the server for a base path, appends the upload endpoint, then starts the chunked
     * upload task for the record. Nothing is uploaded when the record has no photos or the
     * returned body is empty.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto tblProfilePhoto) {
        String Url, UrlForFIle;
        // Refresh the API and file server URLs from preferences
        SharedPreferences fileUrl = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // With the non-null default "N/A", getString does not return null here, so both static
        // URLs are normally overwritten, with "N/A" for a missing key.
        UrlForFIle = fileUrl.getString("URLFORFILE", "N/A");
        Url = fileUrl.getString("URL", "N/A");
        if (UrlForFIle != null && Url != null) {
            CallWebApi.urlForFile = UrlForFIle;
            CallWebApi.url = Url;
        }

        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<Object> call = apiService.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object responseGet = response.body();
                    if (responseGet != null && !responseGet.equals("")) {
                        //Converting response file to String on response
                        String path = (String)responseGet;
                        // The endpoint is appended to the returned base, giving base +
                        // "/Fileupload/savefileforVeerangana/", which sendFileResumable posts
                        // every chunk to.
                        path=path+"/Fileupload/savefileforVeerangana/";
                        if (tblProfilePhoto!=null &&tblProfilePhoto.getLstPhoto()!=null && tblProfilePhoto.getLstPhoto().size()>0) {

                             threadPhotoUploadingProfile threadPhotoUploading = new threadPhotoUploadingProfile(TraineeStudentsMainActivity.this,
                                   tblProfilePhoto, path);
                            threadPhotoUploading.execute();
                        }

                    }
                } else {
                    // A non-200 status or a null body ends with a toast, and no upload starts.
                    Toast.makeText(TraineeStudentsMainActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t1) {
                // A failed path request is reported to the user with a toast.
                t1.getMessage();
                Toast.makeText(TraineeStudentsMainActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Uploads every file of one profile photo record off the main thread while a blocking progress
     * dialog shows. On full success it hands the record, now carrying server-side file paths, to
     * SavingDataForProfileCreation. As an inner class it holds the activity and uses the
     * activity's resources and methods.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        Context c;
        String pathInString;
        /**
         * Result of the most recent file. It starts false, so a record with no files reports
         * failure.
         */
        boolean isFileTransFerred = false;
        tbl_ProfilePhoto tblProfilePhoto;
        SweetAlertDialog progressDialog;

        public threadPhotoUploadingProfile(Context c, tbl_ProfilePhoto tblProfilePhoto, String pathInString) {
            this.c = c;
            this.tblProfilePhoto = tblProfilePhoto;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // Created and shown on the main thread before the background work. It can't be
            // cancelled, so the screen stays blocked until onPostExecute.
            progressDialog = new SweetAlertDialog(TraineeStudentsMainActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();


        }

        @Override
        protected Boolean doInBackground(Void... params) {
            DataSources dbs_ForStudent = new DataSources(c);
            dbs_ForStudent.open();
            // The local trainee ID is sent as the UserName header of every chunk. The database is
            // opened only for this lookup, but it stays open until the loop ends.
            String userName_forDeviceAttendance = String.valueOf(dbs_ForStudent.getTraineeDetails().getTraineeID());
            if (tblProfilePhoto.getLstPhoto()!=null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // Each file is sent from offset 0 into the "Veerangana/Profile" folder, so
                    // every sync sends whole files.
                    isFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0, userName_forDeviceAttendance, "Veerangana/Profile", tblProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());
                    // The loop stops at the first file that fails, so the returned result is true
                    // only when every file in the list uploaded.
                    if (!isFileTransFerred) {
                        break;
                    }
                    if (isFileTransFerred) {
                        // After a successful upload the in-memory path is replaced with the
                        // server-relative one; a photo named a.jpg becomes
                        // "Files/Veerangana/Profile/a.jpg". The details posted afterwards
                        // therefore refer to the uploaded copy.
                        String profile_FilePath = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(profile_FilePath);
                    }
                }
            }
            dbs_ForStudent.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean filetransferred) {
            super.onPostExecute(filetransferred);
            // The dialog is dismissed either way. A failed upload shows no message and posts no
            // details, so update_ProfilePhotoDetails is not reached for this record.
            if (filetransferred)
            {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                SavingDataForProfileCreation(tblProfilePhoto);
            }
            else
            {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }

        }

    }


    /**
     * Posts the record's details with the saved access token after its files are uploaded. Only a
     * 200 response whose ResultString is "Success" (any case) and which returns photos leads to
     * update_ProfilePhotoDetails, keyed by the first returned photo's person ID. "Success" without
     * photos shows the result string as a toast, and any other result string is dropped silently
     * once the dialog closes.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto profilePhoto)
    {

        SweetAlertDialog t = new SweetAlertDialog(TraineeStudentsMainActivity.this);
        t.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        t.setTitle(getResources().getString(R.string.please_wait));
        t.setCancelable(false);
        t.setCanceledOnTouchOutside(false);
        t.show();
        SharedPreferences sdkPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String Access_Token = sdkPreferences.getString("AccessToken", "0");
        // The base URL is reloaded from preferences on every call and is null if none was saved.
        CallWebApi.url = this.getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<tbl_ProfilePhoto> call = apiService.gettingToSaveProfilePhotoDetails(Access_Token,profilePhoto);
        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (t != null && t.isShowing()) {
                        t.dismissWithAnimation();
                    }
                    tbl_ProfilePhoto tblLeaveApplicationData=response.body();
                    if (tblLeaveApplicationData.getResultString()!=null && tblLeaveApplicationData.getResultString().equalsIgnoreCase("Success"))
                    {
                        if (tblLeaveApplicationData.getLstPhoto()!=null && tblLeaveApplicationData.getLstPhoto().size()>0) {
                            DataSources dbs = new DataSources(TraineeStudentsMainActivity.this);
                            dbs.open();
                            if (tblLeaveApplicationData.getLstPhoto().get(0).getProfile_PersonID()!=null)
                            {
                                // Only the first returned photo's person ID is marked, once per
                                // response.
                                dbs.update_ProfilePhotoDetails(tblLeaveApplicationData.getLstPhoto().get(0).getProfile_PersonID());
                            }

                            dbs.close();


                        }
                        else
                        {
                            Toast.makeText(TraineeStudentsMainActivity.this, tblLeaveApplicationData.getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (t != null && t.isShowing()) {
                        t.dismissWithAnimation();
                    }
                    // The HTTP status code is shown so a failed save can be told apart from a
                    // network failure.
                    Toast.makeText(TraineeStudentsMainActivity.this, "त्रुटि "+response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t1) {
                if (t != null && t.isShowing()) {
                    t.dismissWithAnimation();
                }
                Toast.makeText(TraineeStudentsMainActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();

            }
        });
    }


    // Uploads the file in 1 MB chunks, followed by the remaining bytes
    private boolean sendFileResumable(String url, String FileName, long offset,
                                           String userName,String fileFor,String getFile)
    {
        FileInputStream inputStream = null;
        // bufferSize starts as the 1 MB chunk length and is later reused as the size of the final
        // partial chunk. totalSizeWritten starts at offset so that the closing size comparison
        // counts skipped bytes.
        long totalSize = 0, bufferSize = 1024 * 1024, maxBufferSize = 0, totalSizeWritten = offset;
        try {
        try {
            // Names containing ".pdf" are opened as a content URI through the ContentResolver and
            // cast to FileInputStream; everything else is opened as a plain file path.
            if(FileName!=null && FileName.contains(".pdf"))
            {
                inputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(getFile));
            }
            else
            {
                inputStream = new FileInputStream(getFile);
            }

            if (inputStream != null)
                totalSize = inputStream.available();
        } catch (IOException e) {
            return false;
        }
        int numOfIterations = 0;
        long currentSizeWritten = 0;
        byte[] buffer;
        try {
            if (inputStream != null) {
                // After skipping offset bytes, available() gives the number of bytes still to
                // send.
                inputStream.skip(offset);
                maxBufferSize = inputStream.available();
            }
            // Worked example with 2,621,440 bytes left: numOfIterations = 2621440 / 1048576 = 2
            // full chunks, and bufferSize = 2621440 - 2 * 1048576 = 524,288 for the tail. An exact
            // 2 MB file gives 2 chunks and a tail of 0, and a file under 1 MB gives 0 chunks and a
            // tail equal to its size.
            numOfIterations = (int) maxBufferSize / (int) bufferSize;
            bufferSize = maxBufferSize - (numOfIterations * bufferSize);
        } catch (IOException e) {
            return false;
        }
        // Each full chunk is a separate POST. Any failure returns false at once, and the later
        // chunks are not sent.
        for (int i = 0; i < numOfIterations; i++) {
            HttpURLConnection connection = null;
            try {
                URL server = new URL(url);

                connection = (HttpURLConnection) server.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", FileName);
                connection.setRequestProperty("FileFor", fileFor);
                int sizeAvailable = 1024 * 1024;
                // The Available header carries the chunk length, which is always 1 MB in this
                // loop.
                connection.setRequestProperty("Available", String.valueOf(sizeAvailable));
                // Resume is false only on the first request of an upload starting at offset 0.
                // Every later chunk, and any chunk when starting past 0, sends true so the server
                // appends.
                if (i > 0 || offset > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }
                connection.setDoOutput(true);
                connection.connect();
                buffer = new byte[sizeAvailable];

                BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                while (true) {
                    // Reads until exactly 1 MB has been written. A short read loops for the rest,
                    // and the end of the stream leaves the loop early.
                    int bufferLength = inputStream.read(buffer, 0, (int) (sizeAvailable - currentSizeWritten));
                    if (bufferLength == -1) {
                        break;
                    }
                    currentSizeWritten += bufferLength;
                    totalSizeWritten += bufferLength;
                    try {
                        outputStream.write(buffer, 0, bufferLength);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    // When the chunk is full, the counter resets to 0 for the next request.
                    if (currentSizeWritten == sizeAvailable) {
                        outputStream.flush();
                        currentSizeWritten = 0;
                        break;
                    }
                }
                outputStream.close();
                // Any status other than 200 aborts the whole upload.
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
                // The connection is disconnected again here so that error paths release it too.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // The tail is sent whenever bufferSize is positive; the currentSizeWritten test holds for
        // every value it can have here.
        if (bufferSize > 0 && (currentSizeWritten > 0 || currentSizeWritten == 0))
        {
            HttpURLConnection connection = null;
            try {
                URL server = new URL(url);

                connection = (HttpURLConnection) server.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", FileName);
                connection.setRequestProperty("FileFor", fileFor);
                // Available carries the tail length, and the fixed-length mode below makes the
                // connection expect exactly that many body bytes.
                connection.setRequestProperty("Available", String.valueOf(bufferSize));
                // Resume is true when full chunks were sent before this tail.
                if (numOfIterations > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }
                connection.setFixedLengthStreamingMode((int) bufferSize);
                connection.setDoOutput(true);
                connection.connect();

                buffer = new byte[(int) bufferSize];
                BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                long sentFileSize = 0;
                while (true) {

                    // The buffer is sized to the tail, and the loop stops once sentFileSize
                    // reaches bufferSize or the stream ends.
                    int bufferLength = inputStream.read(buffer);
                    if (bufferLength == -1) {
                        break;
                    }
                    sentFileSize = sentFileSize + bufferLength;
                    try {
                        outputStream.write(buffer, 0, bufferLength);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    if (sentFileSize == bufferSize) {
                        outputStream.flush();
                        break;
                    }
                }
                outputStream.close();
                // A 200 response to the tail returns true directly. For any other status, the
                // server's "Exception" header is logged before returning false.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return true;
                } else {
                    String exception = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + exception);
                    connection.disconnect();
                    return false;
                }
            }
            catch (MalformedURLException e) {
                return false;
            }
            catch (IOException e) {
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Reached only when no tail was sent, that is when the bytes left are a whole number of
        // megabytes or none at all. For an exact 2 MB file, 2,097,152 written equals 2,097,152
        // reported, so the result is true; an empty file gives 0 == 0, also true.
        return totalSizeWritten == totalSize;
        } finally {
            // The stream is closed on every return path, the early ones included. A close failure
            // is logged rather than thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.i("DEBUG", "Stream close failed : " + e.getMessage());
                }
            }
        }
    }

}

/*
 * Shows the trainee list used for face capture, searches it by name, and sends pending profile
 * photos to the server. onCreate takes the list and a count from the local DataSources store. When
 * the count is zero, or the stored list is empty, it calls GetTraineeStudentsData while online;
 * that method replaces the stored trainees and their photos with the server copy and rebinds the
 * RecyclerView. The sync menu item starts a chain for each pending photo record:
 * SaveAndFileUploadDataProfile, then the threadPhotoUploadingProfile task, then sendFileResumable
 * for each file, then SavingDataForProfileCreation. The traineeDetailsList field holds the rows
 * that filter searches.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.Abhyuyday.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TraineeStudentsMainAbhudayActivity extends AppCompatActivity {

    /**
     * Looked up in FindViewByIds but not read anywhere else in this class.
     */
    LinearLayout ll_forRvList;
    LinearLayoutCompat ll_main;
    SearchView sv_data;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    /**
     * Slide-in animation loaded in onCreate and attached to ll_main so the content enters from the
     * side.
     */
    Animation animation;
    /**
     * Holds only the no-internet dialog that onCreate shows; the network callbacks build their own
     * local dialogs.
     */
    SweetAlertDialog sweetAlertDialog1;
    /**
     * Replaced by a new adapter each time the list is rebuilt (initial load, each filter pass,
     * server reload); it is never updated in place.
     */
    AdapterForStudentListForFaceCaptureAbhuday adapterForFaceCapture;
    /**
     * Source list for filter: the stored rows from onCreate, or the raw server response after
     * GetTraineeStudentsData succeeds.
     */
    List<TraineeDetails> traineeDetailsList;
    /**
     * Result of getCountStudentNewProfile; zero sends onCreate to the server fetch instead of
     * showing stored rows.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_main_abhuday);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee_students));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the animation and the data branches below, which all use the views it
        // assigns.
        FindViewByIds();
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        // The store is opened, read twice, and closed straight away, so it is not held open during
        // the network call.
        DataSources dataSources = new DataSources(this);

        dataSources.open();
        traineeDetailsList = dataSources.getList_StudentDetails();
        count = dataSources.getCountStudentNewProfile();
        dataSources.close();

        // A zero count causes a server fetch even when stored rows exist. When offline, the screen
        // content is hidden and the user can only go back to the dashboard.
        if (count == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                GetTraineeStudentsData();
            } else {
                ll_main.setVisibility(View.GONE);
                sweetAlertDialog1 = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog1.setCancelable(false);
                sweetAlertDialog1.setCanceledOnTouchOutside(false);
                sweetAlertDialog1.show();
                // The dialog cannot be cancelled, so its confirm button is the only way out. It
                // opens the dashboard and finishes this activity so the hidden screen is not left
                // in the back stack.
                sweetAlertDialog1.setConfirmButton(
                        "ठीक है",
                        sweetAlertDialog -> {
                            startActivity(new Intent(this, DashboardAbhudayActivity.class));
                            finish();
                        });
            }

        } else {
            // Count is non-zero: show the stored rows. If there are none, fetch only when online;
            // offline, the list stays empty and no dialog is shown.
            if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                // The "StudentFaceCapture" tag is passed on every adapter creation in this class,
                // so each list built here uses the face-capture mode.
                adapterForFaceCapture = new AdapterForStudentListForFaceCaptureAbhuday(this, traineeDetailsList, "StudentFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);

                adapterForFaceCapture.notifyDataSetChanged();
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    GetTraineeStudentsData();
                }
            }
        }

        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters again on every keystroke. An empty query matches every trainee, because
                // contains("") is true, so clearing the box restores the full list.
                filter(s, "0");
                return false;
            }

        });

        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TraineeStudentsMainAbhudayActivity.this, TraineeStudentsTakeAttendanceAbhudayActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Builds a new list of trainees whose name contains the query, ignoring case. For example, the
     * query "ram" matches a name "Ramesh". Null entries and null names are skipped, and the
     * adapter is rebuilt from the matches.
     */
    private void filter(String text, String filterDate) {
        //new array list that will hold the filtered data
        List<TraineeDetails> filterdNames = new ArrayList<>();

        //looping through existing elements
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            // Runs only when traineeDetailsList has rows, so with no data the displayed list is
            // left as it was and no toast appears.
            for (TraineeDetails s : traineeDetailsList) {

                //if the existing elements contains the search input
                if (s != null && s.getTaineeName() != null && (s.getTaineeName().toLowerCase().contains(text.toLowerCase()))) {
                    //adding the element to filtered list
                    filterdNames.add(s);
                    // Rebinds the RecyclerView after each match, so the list grows on screen as
                    // matches are found; the block after the loop binds the final result once
                    // more.
                    if (filterdNames.size() > 0) {
                        buildRecyclerView(filterdNames, filterDate);
                    }
                }
            }

            //showing the filtered list in a new adapter
            if (filterdNames.isEmpty()) {
                // No match: a toast is shown and an empty adapter is bound, so stale rows from an
                // earlier query disappear.
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
                buildRecyclerView(filterdNames, filterDate);
            } else {
                // Same binding steps as buildRecyclerView, applied to the complete match list.
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                adapterForFaceCapture = new AdapterForStudentListForFaceCaptureAbhuday(this, filterdNames, "StudentFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }

    }

    /**
     * Binds a new face-capture adapter for the given list with a fresh LinearLayoutManager. An
     * empty list gives an empty view.
     */
    private void buildRecyclerView(List<TraineeDetails> traineeDetailsList1, String filterDate1) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
        adapterForFaceCapture = new AdapterForStudentListForFaceCaptureAbhuday(this, traineeDetailsList1, "StudentFaceCapture");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);

        adapterForFaceCapture.notifyDataSetChanged();
    }

    /**
     * Formats with Locale.ENGLISH so the digits and pattern output stay the same whatever the
     * device language. The time zone is set explicitly, so the date follows that zone rather than
     * the device's zone.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    private void GetTraineeStudentsData() {

        // Stamped on every stored trainee below. With the Asia/Kolkata zone (UTC+5:30), a moment
        // late in the evening UTC already gives the next day's date.
        String serverDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        // Non-cancellable progress dialog. Every response and failure path below dismisses it
        // before showing results or an error.
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Falls back to the literal "0" when no token has been saved, and that value is sent as
        // is.
        String accessToken = sharedPreferences.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The logged-in trainee's ID is read from the store and sent as the key for the list
        // request.
        String traineeCode = dataSources.getTraineeDetails().getTraineeID();
        dataSources.close();


        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch views directly.
        apiInterface.doGetListFor_GetTraineeDetails(accessToken, traineeCode).enqueue(
                new Callback<List<TraineeDetails>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<TraineeDetails>> call, @NonNull Response<List<TraineeDetails>> response) {
                        // Only an HTTP 200 with a body counts as success; any other code falls
                        // through to the same no-data dialog used for failures.
                        if (response.code() == 200 && response.body() != null) {
                            // The raw server list becomes the filter source, including any null
                            // entries, which filter skips.
                            traineeDetailsList = response.body();

                            if (traineeDetailsList != null && traineeDetailsList.size() > 0) {

                                DataSources dataSources = new DataSources(TraineeStudentsMainAbhudayActivity.this);
                                dataSources.open();
                                // Clears the student table before inserting, so the stored list is
                                // replaced by the server copy rather than added to it.
                                dataSources.delete_tbl_StudentDetailsALong();
                                for (int i = 0; i < traineeDetailsList.size(); i++) {
                                    //Insert in StudentDetails
                                    if (traineeDetailsList.get(i) != null) {
                                        // Each non-null trainee is marked active and stamped with
                                        // today's date before it is inserted.
                                        traineeDetailsList.get(i).setServerDate(serverDate);
                                        traineeDetailsList.get(i).setIsActive("1");
                                        dataSources.insert_tbl_StudentDetails(traineeDetailsList.get(i));

                                        // When a trainee arrives with photos, that trainee's old
                                        // photo rows are deleted first, so a reload does not
                                        // duplicate them. A trainee without photos keeps whatever
                                        // photo rows were already stored.
                                        if (traineeDetailsList.get(i).getLstProfilePhoto() != null && traineeDetailsList.get(i).getLstProfilePhoto().size() > 0) {
                                            dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(i).getTraineeID());
                                            for (int j = 0; j < traineeDetailsList.get(i).getLstProfilePhoto().size(); j++) {
                                                if (traineeDetailsList.get(i).getLstProfilePhoto().get(j) != null)
                                                    dataSources.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(i).getLstProfilePhoto().get(j));
                                            }
                                            // The profile flag depends only on the first photo:
                                            // "1" when its embedding bytes are non-empty,
                                            // otherwise "0". The key is the first photo's person
                                            // ID, or the trainee ID when that first photo is null.
                                            if (traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null
                                                    && traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null
                                                    && !traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase(""))
                                                dataSources.updateTraineeProfile("1", traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                            else
                                                dataSources.updateTraineeProfile("0", traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null ? traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID() : traineeDetailsList.get(i).getTraineeID());
                                        }
                                    }
                                }

                                // The adapter is built from the rows just read back from the
                                // store, not from the response list, so it shows what was actually
                                // saved.
                                List<TraineeDetails> list = dataSources.getList_StudentDetails();

                                dataSources.close();

                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }

                                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainAbhudayActivity.this));
                                adapterForFaceCapture = new AdapterForStudentListForFaceCaptureAbhuday(TraineeStudentsMainAbhudayActivity.this, list, "StudentFaceCapture");
                                RV_forTraineeStudentsList.setHasFixedSize(true);
                                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                                adapterForFaceCapture.notifyDataSetChanged();
                            } else {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                                ll_main.setVisibility(View.GONE);
                                SweetAlertDialog sweetAlertDialog13 = new SweetAlertDialog(TraineeStudentsMainAbhudayActivity.this, SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog13.setCustomImage(R.drawable.sad_face);
                                sweetAlertDialog13.setTitleText("डाटा नहीं मिला ..!!");
                                sweetAlertDialog13.setCancelable(false);
                                sweetAlertDialog13.setCanceledOnTouchOutside(false);
                                sweetAlertDialog13.show();
                                sweetAlertDialog13.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent intent = new Intent(TraineeStudentsMainAbhudayActivity.this, DashboardAbhudayActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        } else {
                            // Non-200 status or null body: same hidden content and dashboard-only
                            // exit.
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            ll_main.setVisibility(View.GONE);
                            SweetAlertDialog sweetAlertDialog12 = new SweetAlertDialog(TraineeStudentsMainAbhudayActivity.this, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog12.setCustomImage(R.drawable.sad_face);
                            sweetAlertDialog12.setTitleText("डाटा नहीं मिला ..!!");
                            sweetAlertDialog12.setCancelable(false);
                            sweetAlertDialog12.setCanceledOnTouchOutside(false);
                            sweetAlertDialog12.show();
                            sweetAlertDialog12.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Intent intent = new Intent(TraineeStudentsMainAbhudayActivity.this, DashboardAbhudayActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }

                    // Network or parsing failure: the dialog is dismissed and the same
                    // dashboard-only exit is shown, without the error detail.
                    @Override
                    public void onFailure(@NonNull Call<List<TraineeDetails>> call, @NonNull Throwable t) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        ll_main.setVisibility(View.GONE);
                        SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(TraineeStudentsMainAbhudayActivity.this, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog1.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog1.setCancelable(false);
                        sweetAlertDialog1.setCanceledOnTouchOutside(false);
                        sweetAlertDialog1.show();
                        sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(TraineeStudentsMainAbhudayActivity.this, DashboardAbhudayActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                });
    }


    /**
     * Assigns all view fields from the layout. It must run after setContentView and before any of
     * these fields are used.
     */
    private void FindViewByIds() {
        sv_data = findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = findViewById(R.id.RV_forTraineeStudentsList);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        ll_main = findViewById(R.id.ll_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);

        MenuItem item1 = menu.findItem(R.id.menu_sync_data);
        // Forces the sync item to show as an action-bar button instead of sitting in the overflow
        // menu.
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed, so it also returns to the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_sync_data) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                DataSources dataSources = new DataSources(this);
                dataSources.open();
                // Pending photo records are loaded and the store is closed before any upload
                // starts.
                List<tbl_ProfilePhoto> photoList = dataSources.gettbl_ProfilePhotoFalse();
                dataSources.close();
                if (photoList != null && photoList.size() > 0) {
                    // Each record with a person ID starts its own chain. execute() queues the
                    // upload tasks on AsyncTask's default serial executor, so the file uploads for
                    // different records run one after another.
                    for (tbl_ProfilePhoto tblProfilePhoto : photoList) {
                        if (tblProfilePhoto != null && tblProfilePhoto.getProfile_PersonID() != null) {
                            SaveAndFileUploadDataProfile(tblProfilePhoto);
                        }
                    }

                } else {
                    // Shown when there is nothing pending to sync.
                    Toast.makeText(this, "Attendance :" + getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Offline: the dialog only closes itself, and the user stays on this screen.
                SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog2.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog2.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog2.setCancelable(false);
                sweetAlertDialog2.setCanceledOnTouchOutside(false);
                sweetAlertDialog2.show();
                sweetAlertDialog2.setConfirmButton(
                        "ठीक है",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (sweetAlertDialog2 != null && sweetAlertDialog2.isShowing()) {
                                    sweetAlertDialog2.dismissWithAnimation();
                                }
                            }
                        });
            }
        }
        // Reached for every item, including after onBackPressed has already finished the activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the dashboard and finishes this screen instead of returning to
        // whatever opened it.
        startActivity(new Intent(this, DashboardAbhudayActivity.class));
        finish();
    }


    /**
     * First step of a photo sync: it asks the server for the base upload path. If the path is
     * non-empty and the record has photos, it starts the background upload task with that path.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto tblProfilePhoto) {
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Missing keys give "N/A". getString does not return null when a non-null default is
        // given, so the assignment below normally always runs.
        String URLFORFILE = sharedPreferences.getString("URLFORFILE", "N/A");
        String URLFORSAVEDATA = sharedPreferences.getString("URL", "N/A");
        if (URLFORFILE != null && URLFORSAVEDATA != null) {
            // Copies the stored URLs into CallWebApi's static fields before the request is made.
            CallWebApi.urlForFile = URLFORFILE;
            CallWebApi.url = URLFORSAVEDATA;
        }

        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        apiInterface.doGetImagePathFromServer().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                if (response.code() == 200 && response.body() != null) {
                    Object imagePathCheck = response.body();

                    if (imagePathCheck != null && !imagePathCheck.equals("")) {
                        // The body is cast directly to String, so the endpoint must return a plain
                        // string. For example, a base "X" gives
                        // "X/Fileupload/savefileforVeerangana/" as the chunk upload URL.
                        String pathInString = (String) imagePathCheck + "/Fileupload/savefileforVeerangana/";
                        // Records with no photo files are skipped without any message.
                        if (tblProfilePhoto != null && tblProfilePhoto.getLstPhoto() != null && tblProfilePhoto.getLstPhoto().size() > 0) {
                            new threadPhotoUploadingProfile(TraineeStudentsMainAbhudayActivity.this, tblProfilePhoto, pathInString).execute();

                        }
                    }
                } else {
                    Toast.makeText(TraineeStudentsMainAbhudayActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // The error text is read but not shown; the user sees only a generic toast.
                String errorMessage = t.getMessage();
                Toast.makeText(TraineeStudentsMainAbhudayActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Last step of a sync: it posts the record, whose file paths now point to the server, along
     * with the saved token. The local record is marked as sent only when the server answers
     * "Success" (any letter case) and returns at least one photo with a person ID.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto profilePhoto) {

        SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", "0");

        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        apiInterface.gettingToSaveProfilePhotoDetails(accessToken, profilePhoto).enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(@NonNull Call<tbl_ProfilePhoto> call, @NonNull Response<tbl_ProfilePhoto> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Dismissed before the body is examined, so the dialog closes on every 200
                    // reply.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    tbl_ProfilePhoto tblProfilePhoto1 = response.body();
                    if (tblProfilePhoto1.getResultString() != null && tblProfilePhoto1.getResultString().equalsIgnoreCase("Success")) {
                        if (tblProfilePhoto1.getLstPhoto() != null && tblProfilePhoto1.getLstPhoto().size() > 0) {

                            DataSources dataSources = new DataSources(TraineeStudentsMainAbhudayActivity.this);
                            dataSources.open();
                            if (tblProfilePhoto1.getLstPhoto().get(0).getProfile_PersonID() != null) {
                                // Only the first returned photo's person ID is used to mark the
                                // local record as sent.
                                dataSources.update_ProfilePhotoDetails(tblProfilePhoto1.getLstPhoto().get(0).getProfile_PersonID());
                            }
                            dataSources.close();

                        } else {
                            // "Success" with an empty photo list: the result text is shown as a
                            // toast. Any other result string leaves the record pending, with no
                            // message.
                            Toast.makeText(TraineeStudentsMainAbhudayActivity.this, tblProfilePhoto1.getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Non-200: the record stays pending and the toast shows the HTTP status code.
                    Toast.makeText(TraineeStudentsMainAbhudayActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<tbl_ProfilePhoto> call, @NonNull Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(TraineeStudentsMainAbhudayActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads a file from startOffSet onward as a series of POSTs, one per full 1 MB chunk plus
     * one for the remainder. The file name, target folder and chunk size go in request headers. It
     * returns true only when the final POST gets HTTP 200, or, if there is no remainder, when
     * every byte was sent. For example, a 2,621,440-byte file sent from offset 0 gives two 1 MB
     * chunk POSTs and a 524,288-byte final POST.
     */
    private boolean sendFileResumable(String strUrl, String fileName, long startOffSet, String userName, String fileFor, String filePath) {
        boolean success = false;
        long availableStream = 0;
        FileInputStream fileInputStream = null;
        long totalStream = 0;

        try {
            // Names containing ".pdf" are treated as content URIs and opened through the
            // ContentResolver; all other files are opened directly from the path.
            if (fileName != null && fileName.contains(".pdf")) {
                Uri fileUri = Uri.parse(filePath);
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(fileUri);

            } else {
                fileInputStream = new FileInputStream(filePath);
            }

            if (fileInputStream != null) {
                // The size is taken before skipping and is used at the end to confirm that every
                // byte was sent when there is no remainder.
                availableStream = fileInputStream.available();
            }
        } catch (IOException e) {
            closeQuietly(fileInputStream);
            return false;
        }

        int totalBytesRem = 0, totalChunk = 0;
        try {
            if (fileInputStream != null) {
                // Moves to the resume point; the bytes left after that decide how many chunks are
                // sent.
                fileInputStream.skip(startOffSet);
                totalBytesRem = fileInputStream.available();
            }
            // Integer division counts the full 1 MB chunks only. For example, 2,621,440 bytes
            // gives 2, and the 524,288 bytes left over become the last part.
            totalChunk = totalBytesRem / (1024 * 1024);
        } catch (IOException e) {
            closeQuietly(fileInputStream);
            return false;
        }
        HttpURLConnection httpConn = null;
        try {
            int last_buffer_size = totalBytesRem - (totalChunk * 1024 * 1024);
            // The count of sent bytes starts at the offset, so it can be compared with the size
            // measured before the skip.
            totalStream = startOffSet;

            long chunkStream = 0;
            // Read from current position for every 1 MB
            for (int chunkNo = 0; chunkNo < totalChunk; chunkNo++) {
                //setup HTTP connection
                URL url = new URL(strUrl);
                httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestMethod("POST");
                httpConn.setRequestProperty("Content-Type", "multipart/form-data");
                //Setup user name, file name, target folder and available stream
                httpConn.setRequestProperty("UserName", userName);
                httpConn.setRequestProperty("FileName", fileName);
                httpConn.setRequestProperty("FileFor", fileFor);
                httpConn.setRequestProperty("Available", String.valueOf(1024 * 1024));
                // Resume is false only for the very first chunk of a fresh upload; every later
                // chunk, or any chunk after a non-zero offset, is sent with true.
                if (chunkNo > 0 || startOffSet > 0) {
                    httpConn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    httpConn.setRequestProperty("Resume", String.valueOf(false));
                }

                httpConn.setDoOutput(true);
                //Connect
                httpConn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpConn.getOutputStream());
                int bufferLength = 0;
                byte[] buffer = new byte[1024 * 1024];
                // Each read asks only for the bytes still missing from the current chunk, so a
                // chunk never goes past the 1 MB boundary; reaching end of file also ends the
                // loop.
                while ((bufferLength = fileInputStream.read(buffer, 0, (int) (1024 * 1024 - chunkStream))) != -1) {
                    chunkStream = chunkStream + bufferLength;
                    totalStream = totalStream + bufferLength;
                    bos.write(buffer, 0, bufferLength);
                    // A complete chunk is flushed and the counter is reset, so the next connection
                    // starts a new 1 MB count.
                    if (chunkStream == (1024 * 1024)) {
                        bos.flush();
                        chunkStream = 0;
                        break;
                    }
                }

                bos.close();
                // Any status other than 200 stops the upload at once and returns false; later
                // chunks are not sent.
                if (httpConn.getResponseCode() == 200) {
                    httpConn.disconnect();
                } else {
                    httpConn.disconnect();
                    return false;
                }
            }

            // Sends the part that is smaller than a chunk. Resume is false only when no full chunk
            // came before it, so a file under 1 MB travels in this single request.
            if (last_buffer_size > 0) {
                //setup HTTP connection
                URL url = new URL(strUrl);
                httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestMethod("POST");
                httpConn.setRequestProperty("Content-Type", "multipart/form-data");
                //Setup user name, file name, target folder and available stream
                httpConn.setRequestProperty("UserName", userName);
                httpConn.setRequestProperty("FileName", fileName);
                httpConn.setRequestProperty("FileFor", fileFor);
                httpConn.setRequestProperty("Available", String.valueOf(last_buffer_size));
                if (totalChunk == 0) {
                    httpConn.setRequestProperty("Resume", String.valueOf(false));
                } else {
                    httpConn.setRequestProperty("Resume", String.valueOf(true));
                }
                // Fixed-length streaming tells the connection the exact body size, so the write
                // loop must send exactly last_buffer_size bytes.
                httpConn.setFixedLengthStreamingMode(last_buffer_size);
                httpConn.setDoOutput(true);
                //Connect

                httpConn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpConn.getOutputStream());
                int bufferLength = 0;
                byte[] buffer = new byte[last_buffer_size];
                long bufferRemStream = 0;
                while ((bufferLength = fileInputStream.read(buffer)) != -1) {
                    bufferRemStream = bufferRemStream + bufferLength;
                    bos.write(buffer, 0, bufferLength);

                    // Stops once the remainder is fully written, even if the read loop could go
                    // on.
                    if (bufferRemStream == last_buffer_size) {
                        bos.flush();
                        break;
                    }
                }
                bos.close();

                // Success is reported only after the server accepts this last request.
                if (httpConn.getResponseCode() == 200) {
                    success = true;
                    httpConn.disconnect();
                } else {
                    // On rejection the server's "Exception" response header is logged, and success
                    // stays false.
                    String headerField = httpConn.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + headerField);
                    httpConn.disconnect();
                }

            } else {
                // The file size was an exact multiple of 1 MB (or zero). It succeeds when the
                // bytes sent plus the offset equal the original size. For example, a
                // 2,097,152-byte file from offset 0 sends two chunks and reaches the full size.
                if (totalStream == availableStream) {
                    success = true;
                }
            }

        } catch (IOException e) {
            // The finally block still closes the stream and disconnects before this false is
            // returned.
            return false;
        } finally {
            closeQuietly(fileInputStream);
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }

        return success;
    }

    /**
     * Close failures are ignored so they cannot replace the caller's return value with an
     * exception.
     */
    private void closeQuietly(FileInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Inner (non-static) task, so its background and result steps can call the activity's
     * sendFileResumable and SavingDataForProfileCreation. It uploads every file of one photo
     * record, then posts the record if all of them went through.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        Context context;
        SweetAlertDialog progressDialog;
        /**
         * Holds the result of the most recent file upload, which is what doInBackground returns.
         */
        boolean isFileTransFerred = false;
        tbl_ProfilePhoto tblProfilePhoto;
        String pathInString;

        public threadPhotoUploadingProfile(Context context, tbl_ProfilePhoto tblProfilePhoto, String pathInString) {
            this.context = context;
            this.tblProfilePhoto = tblProfilePhoto;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // Created here, on the main thread, before the background work starts; onPostExecute
            // dismisses it on both outcomes.
            progressDialog = new SweetAlertDialog(TraineeStudentsMainAbhudayActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            // The logged-in trainee ID is sent as the UserName header of every chunk.
            String deviceID = String.valueOf(dataSources.getTraineeDetails().getTraineeID());

            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // Each file is sent from offset 0 into the "Veerangana/Profile" folder; the
                    // stored file name and path are trimmed first.
                    isFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0, deviceID, "Veerangana/Profile", tblProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());     // to upload the file
                    if (isFileTransFerred) {
                        String _pathForFile = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        // After a successful upload the record's local path is replaced by the
                        // server-relative path, so the record posted later refers to the uploaded
                        // copy.
                        tblProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(_pathForFile);
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();
            // The loop stops at the first file that fails, so true is returned only when every
            // file was uploaded.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aLong) {
            super.onPostExecute(aLong);
            if (aLong) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // Runs on the main thread, so the save call can build its progress dialog there. A
                // failed upload leaves the record pending for the next sync.
                SavingDataForProfileCreation(tblProfilePhoto);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

            }
        }
    }


}

/*
 * Shows a searchable list of trainee students. The list comes from the local database, or from a
 * Retrofit request when the local profile count is zero or no rows are stored; fetched rows are
 * written to the database before display. Each keystroke in the search box filters the in-memory
 * list traineeDetailsList and binds a new RecyclerView adapter. The sync menu item loads stored
 * profile-photo records and, for each one, asks the server for a base path, uploads the photo
 * files in 1 MiB HTTP chunks on an AsyncTask, then posts the record. Blocking error dialogs hide
 * the content and lead back to the dashboard.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForStudentListForFaceCaptureRatiDevi;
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

/**
 * Retrofit on Android delivers enqueue callbacks on the main thread, which is why the callbacks in
 * this class touch views, dialogs and the database directly.
 */
public class TraineeStudentsMainRatiDeviActivity extends AppCompatActivity {

    SearchView sv_data;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    LinearLayout ll_forRvList;
    AdapterForStudentListForFaceCaptureRatiDevi adapterForFaceCapture;
    /**
     * Source list for the search filter; it is first set from the database in onCreate and
     * replaced by the server response list in GetTraineeStudentsData, so after a fetch searches
     * run over the response rather than the rows read back.
     */
    List<TraineeDetails> traineeDetailsList;
    /**
     * Held as a field only for the no-internet dialog in onCreate; every other dialog here is a
     * local.
     */
    SweetAlertDialog sweetAlertDialog1;
    /**
     * Value of getCountStudentNewProfile read in onCreate; zero forces a server fetch even when
     * student rows are already stored.
     */
    int count = 0;
    Animation animation;
    /**
     * Root content layout; it carries the slide-in animation and is set GONE before each blocking
     * error dialog.
     */
    LinearLayoutCompat ll_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_main_ratidevi);
        // The action bar can be null depending on the theme, so it is set up only when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee_students));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the animation and list setup below, which use ll_main and the
        // RecyclerView fields it binds.
        FindViewByIds();
        //animation
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        // One open/close pair reads both the stored student list and the count that decides
        // whether a fetch is needed.
        DataSources db = new DataSources(this);
        db.open();
        traineeDetailsList = db.getList_StudentDetails();
        count = db.getCountStudentNewProfile();
        db.close();
        // With a zero count and no connection the screen has nothing to show, so the dialog cannot
        // be dismissed by back or an outside touch and its only button returns to the dashboard
        // and finishes this activity.
        if (count == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(TraineeStudentsMainRatiDeviActivity.this)) {
                GetTraineeStudentsData();
            } else {
                ll_main.setVisibility(View.GONE);
                sweetAlertDialog1 = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog1.setCancelable(false);
                sweetAlertDialog1.setCanceledOnTouchOutside(false);
                sweetAlertDialog1.show();

                sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent iToOpenDashboard = new Intent(TraineeStudentsMainRatiDeviActivity.this, DashboardRatideviActivity.class);
                        startActivity(iToOpenDashboard);
                        finish();
                    }
                });
            }
        } else {
            // Non-zero count: show stored rows when there are any, otherwise fetch; offline with
            // no rows leaves the RecyclerView without an adapter and shows no message.
            if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainRatiDeviActivity.this));
                adapterForFaceCapture = new AdapterForStudentListForFaceCaptureRatiDevi(TraineeStudentsMainRatiDeviActivity.this, traineeDetailsList,"StudentFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(TraineeStudentsMainRatiDeviActivity.this)) {
                    GetTraineeStudentsData();
                }
            }
        }

        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        // Filtering runs on every text change rather than on submit; returning false keeps the
        // SearchView's default handling for both events.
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

        // Finishing here removes this screen from the back stack once the attendance screen opens.
        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iToTakenAttendance = new Intent(TraineeStudentsMainRatiDeviActivity.this, TraineeStudentsTakeAttendanceRatiDeviActivity.class);
                startActivity(iToTakenAttendance);
                finish();
            }
        });

    }
    /**
     * Case-insensitive substring match of the query against each trainee name, skipping rows whose
     * name is null. Example: query "AB" is lowered to "ab" and matches a name "Xaby". An empty
     * query matches every named row, because any string contains "".
     */
    private void filter(String text,String performedBY) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        // When the source list is null or empty nothing happens and the current adapter stays
        // bound.
        if (traineeDetailsList!=null && traineeDetailsList.size()>0){
            for (TraineeDetails TraineeDetails : traineeDetailsList) {
                if (TraineeDetails.getTaineeName()!=null){
                    if (TraineeDetails.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(TraineeDetails);
                        if(filteredList.size()>0){
                            buildRecyclerView(filteredList,performedBY);
                        }
                    }
                }
            }
            // No match shows a toast and binds an empty adapter so earlier results disappear;
            // otherwise the matched list is bound.
            if(filteredList.isEmpty()){
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
                buildRecyclerView(filteredList,performedBY);
            }else{
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainRatiDeviActivity.this));
                adapterForFaceCapture = new AdapterForStudentListForFaceCaptureRatiDevi(TraineeStudentsMainRatiDeviActivity.this, filteredList,"StudentFaceCapture");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }
    }
    /**
     * Binds a new adapter and layout manager on each call instead of updating the old adapter, so
     * the view shows exactly the list passed in.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList,String performedBY) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainRatiDeviActivity.this));
        adapterForFaceCapture = new AdapterForStudentListForFaceCaptureRatiDevi(TraineeStudentsMainRatiDeviActivity.this, filteredList,"StudentFaceCapture");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }
    /**
     * Locale.ENGLISH keeps digits and separators the same whatever the device locale; a new
     * SimpleDateFormat per call means no formatter instance is shared.
     */
    private String _formatDate(Date date, String format, TimeZone timezone) {
        final DateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        df.setTimeZone(timezone);
        return df.format(date);
    }
    /**
     * Fetches the trainee list for the locally stored trainee ID, replaces the stored student
     * table with it, stores each trainee's profile photos, then shows the list read back from the
     * database.
     */
    private void GetTraineeStudentsData() {
        // Taken once before the request, so every row from this fetch gets the same dd-MM-yyyy
        // string, computed in the Asia/Kolkata zone.
        final String serverDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        final SweetAlertDialog pd = new SweetAlertDialog(TraineeStudentsMainRatiDeviActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog cannot be cancelled by the user; each callback path below dismisses
        // it, including the failure path.
        pd.setCancelable(false);
        pd.show();

        // The access token from the DeviceID preferences is sent as the UserName argument, with
        // "0" when none is stored.
        SharedPreferences sp = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String UserName = sp.getString("AccessToken", "0");

        DataSources db = new DataSources(TraineeStudentsMainRatiDeviActivity.this);
        db.open();
        // The request is keyed by the ID of the locally stored trainee record, so that record must
        // exist before this screen loads data.
        String UserID = db.getTraineeDetails().getTraineeID();
        db.close();
        Call<List<TraineeDetails>> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetListFor_GetTraineeDetails(UserName, UserID);
        call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {

                // Only HTTP 200 with a body counts; any other code takes the same no-data dialog
                // as an empty list.
                if (response.code() == 200 && response.body() != null) {
                    // Overwrites the field, so later searches filter this response list.
                    traineeDetailsList = response.body();
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        DataSources db = new DataSources(TraineeStudentsMainRatiDeviActivity.this);
                        db.open();
                        // The whole student table is cleared before the inserts, so the stored
                        // rows mirror this response.
                        db.delete_tbl_StudentDetailsALong();
                        for (int i = 0; i < traineeDetailsList.size(); i++) {
                            // Null entries in the response are skipped and never stored.
                            if (traineeDetailsList.get(i) != null) {
                                // Each stored row is stamped with this fetch's date and marked
                                // active with "1".
                                traineeDetailsList.get(i).setServerDate(serverDate);
                                traineeDetailsList.get(i).setIsActive("1");
                                db.insert_tbl_StudentDetails(traineeDetailsList.get(i));

                                // A trainee's photo rows are replaced only when the response
                                // carries at least one photo; trainees with no photos keep
                                // whatever photo rows were stored before.
                                if (traineeDetailsList.get(i).getLstProfilePhoto() != null &&
                                        traineeDetailsList.get(i).getLstProfilePhoto().size() > 0) {
                                    //Clear Previous Data From Local DB Using Person ID
                                    db.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(i).getTraineeID());

                                    for (int j = 0; j < traineeDetailsList.get(i).getLstProfilePhoto().size(); j++) {
                                        //Insert New Data In Local DB Using List Of Profile Photo
                                        db.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(i).getLstProfilePhoto().get(j));
                                    }

                                    // The profile flag depends on the first photo only: "1" when
                                    // its embedding string is non-empty, "0" otherwise, keyed by
                                    // that photo's person ID rather than the trainee ID.
                                    if (traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null
                                            && traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null
                                            && !traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                        db.updateTraineeProfile("1", traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    } else {
                                        db.updateTraineeProfile("0", traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    }
                                }
                            }
                        }
                        // The adapter gets the rows read back after the inserts, not the response
                        // objects, so the screen shows what was actually stored.
                        List<TraineeDetails> DataFromLocalDB = db.getList_StudentDetails();
                        db.close();

                        // The progress dialog stays up through the database writes, which run on
                        // the main thread inside this callback.
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(TraineeStudentsMainRatiDeviActivity.this));
                        adapterForFaceCapture = new AdapterForStudentListForFaceCaptureRatiDevi(TraineeStudentsMainRatiDeviActivity.this, DataFromLocalDB,"StudentFaceCapture");
                        RV_forTraineeStudentsList.setHasFixedSize(true);
                        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                        adapterForFaceCapture.notifyDataSetChanged();
                    } else {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        ll_main.setVisibility(View.GONE);
                        final SweetAlertDialog dialog = new SweetAlertDialog(TraineeStudentsMainRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.sad_face);
                        dialog.setTitleText("डाटा नहीं मिला ..!!");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent iToOpenDashboard = new Intent(TraineeStudentsMainRatiDeviActivity.this, DashboardRatideviActivity.class);
                                startActivity(iToOpenDashboard);
                                finish();
                            }
                        });
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    ll_main.setVisibility(View.GONE);
                    final SweetAlertDialog dialog = new SweetAlertDialog(TraineeStudentsMainRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    dialog.setCustomImage(R.drawable.sad_face);
                    dialog.setTitleText("डाटा नहीं मिला ..!!");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent iToOpenDashboard = new Intent(TraineeStudentsMainRatiDeviActivity.this, DashboardRatideviActivity.class);
                            startActivity(iToOpenDashboard);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ll_main.setVisibility(View.GONE);
                final SweetAlertDialog dialog = new SweetAlertDialog(TraineeStudentsMainRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.sad_face);
                dialog.setTitleText("डाटा नहीं मिला ..!!");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent iToOpenDashboard = new Intent(TraineeStudentsMainRatiDeviActivity.this, DashboardRatideviActivity.class);
                        startActivity(iToOpenDashboard);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Binds the view fields; it must run before any other method reads them.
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
        // Forces the sync item into the action bar whatever the menu resource declares.
        menu.findItem(R.id.menu_sync_data).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow delegates to onBackPressed, so the up arrow and the back key both end on
        // the dashboard.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_sync_data) {
            // Sync needs a connection; offline it shows a dialog whose button only closes the
            // dialog and leaves the screen as it is.
            if (AndroidUtils.checkYourMobileDataConnection(TraineeStudentsMainRatiDeviActivity.this)) {

                DataSources db = new DataSources(TraineeStudentsMainRatiDeviActivity.this);
                db.open();
                // Loads the records returned by gettbl_ProfilePhotoFalse; each one with a person
                // ID starts its own asynchronous chain of URL lookup, file upload and save,
                // independent of the others.
                List<tbl_ProfilePhoto> filteredList = db.gettbl_ProfilePhotoFalse();
                db.close();

                if (filteredList != null && filteredList.size() > 0) {
                    for (tbl_ProfilePhoto itemProfile : filteredList) {
                        if (itemProfile != null && itemProfile.getProfile_PersonID() != null) {

                                SaveAndFileUploadDataProfile(itemProfile);
                        }
                    }
                } else {
                    // Module is only a label prefixed to the toast.
                    String Module = "Attendance :";
                    Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, Module + this.getResources().getString(R.string.data_not_found_for_sync), Toast.LENGTH_SHORT).show();
                }
            } else {
                SweetAlertDialog dialog;
                dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.sad_face);
                dialog.setTitleText(this.getResources().getString(R.string.no_internet_connectivity));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                SweetAlertDialog finalDialog = dialog;
                dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (finalDialog != null && finalDialog.isShowing()) {
                            finalDialog.dismissWithAnimation();
                        }
                    }
                });
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads one record's photo files off the main thread and, only when all of them succeed,
     * posts the record through SavingDataForProfileCreation from onPostExecute on the main thread.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        SweetAlertDialog progressDialog;
        /**
         * Holds the result of the last upload attempt; it stays false when the photo list is null,
         * so that case counts as a failure.
         */
        boolean isFileTransFerred = false;
        Context context;
        tbl_ProfilePhoto tblProfilePhoto;
        // Upload URL for the files
        String pathInString;

        public threadPhotoUploadingProfile(final Context context, tbl_ProfilePhoto tblProfilePhoto, String pathInString) {
            this.context = context;
            this.tblProfilePhoto = tblProfilePhoto;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the background work starts; onPostExecute dismisses
            // it on both outcomes.
            progressDialog = new SweetAlertDialog(TraineeStudentsMainRatiDeviActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            DataSources db = new DataSources(context);
            db.open();
            // Uploads are tagged with the stored trainee's ID, sent as the UserName header, not
            // with the record's Profile_PersonID.
            String PersonID = String.valueOf(db.getTraineeDetails().getTraineeID());
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // File name and local path are trimmed first, and each file starts at offset
                    // 0, so every attempt sends the whole file.
                    isFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0,
                            PersonID, "Veerangana/Profile",
                            tblProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        // After a successful upload the record's local path is swapped for the
                        // server-relative path under Files/Veerangana/Profile, which the later
                        // save request carries; files after a failure keep their local paths.
                        String pathProfile = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(pathProfile);
                    } else {
                        break;
                    }
                }
            }
            // The database was opened here only to read the trainee ID.
            db.close();
            // The loop stops at the first file that fails, so this is true only when every file
            // was uploaded, and it decides whether the record is saved.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {

            super.onPostExecute(aBoolean);
            // A failed upload shows a server-error toast and nothing is posted; the record stays
            // as loaded, so a later sync tries it again only if it is still returned by the same
            // query.
            if (aBoolean) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                //Data Sync
                SavingDataForProfileCreation(tblProfilePhoto);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the dashboard is then started explicitly, so back always
        // lands on a new dashboard instance.
        super.onBackPressed();
        Intent iToOpenHome=new Intent(this, DashboardRatideviActivity.class);
        startActivity(iToOpenHome);
        finish();
    }

    /**
     * First step of the sync chain: asks the server for the base location of uploaded images,
     * appends the upload endpoint, and passes the record and that URL to a new upload task.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto tblProfilePhoto) {
        // The stored base URLs are copied into CallWebApi's static fields before the request; a
        // missing key yields "N/A", which is non-null and is copied too.
        SharedPreferences ApiURLShared = getSharedPreferences("ApiURL",MODE_PRIVATE);
        String urlForFile=ApiURLShared.getString("URLFORFILE","N/A");
        String url=ApiURLShared.getString("URL","N/A");
        if (urlForFile!=null && url!=null){
            CallWebApi.urlForFile=urlForFile;
            CallWebApi.url=url;
        }
        Call<Object> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object Result = response.body();
                    if (Result != null && !Result.equals("")) {
                        // The body is used as a string prefix: for a base B the upload URL becomes
                        // B/Fileupload/savefileforVeerangana/.
                        String fullURL = (String) Result + "/Fileupload/savefileforVeerangana/";
                        // A record without photos starts no task and gives no feedback.
                        if(tblProfilePhoto!=null && tblProfilePhoto.getLstPhoto()!=null
                                && tblProfilePhoto.getLstPhoto().size()>0){
                            //profile Photo
                            threadPhotoUploadingProfile nn= new threadPhotoUploadingProfile(TraineeStudentsMainRatiDeviActivity.this, tblProfilePhoto, fullURL);
                            nn.execute();
                        }

                    }
                } else {
                    // This toast covers non-200 codes and a null body; a 200 whose body equals ""
                    // ends without any message.
                    Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                String Error = t.getMessage();
                Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Final step: posts the record, now holding server-side file paths, with the access token; a
     * Success result updates the local row for the first returned photo's person ID.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto tblProfilePhoto) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(TraineeStudentsMainRatiDeviActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences sp = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String UserName = sp.getString("AccessToken", "0");
        Call<tbl_ProfilePhoto> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).gettingToSaveProfilePhotoDetails(UserName,tblProfilePhoto);
        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                if (response.code() == 200 && response.body() != null) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    tbl_ProfilePhoto ProfilePhotoDetails = response.body();
                    // ResultString is compared to "Success" ignoring case; any other value,
                    // including null, just closes the dialog with no message.
                    if (ProfilePhotoDetails.getResultString() != null && ProfilePhotoDetails.getResultString().equalsIgnoreCase("Success")) {
                        if (ProfilePhotoDetails.getLstPhoto() != null && ProfilePhotoDetails.getLstPhoto().size() > 0) {
                            DataSources db = new DataSources(TraineeStudentsMainRatiDeviActivity.this);
                            db.open();
                            if (ProfilePhotoDetails.getLstPhoto().get(0).getProfile_PersonID() != null) {
                                // Only the first returned photo's person ID is used for the local
                                // update.
                                db.update_ProfilePhotoDetails(ProfilePhotoDetails.getLstPhoto().get(0).getProfile_PersonID());
                            }
                            db.close();

                        } else {
                            // Success without a photo list shows the result string itself as a
                            // toast.
                            Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, ProfilePhotoDetails.getResultString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    // The toast ends with the HTTP code, for example 500.
                    Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(TraineeStudentsMainRatiDeviActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads one file as POST requests of at most 1 MiB each and returns true only when every
     * request gets HTTP 200. Chunk metadata travels in headers: UserName, FileName, FileFor,
     * Available (bytes in this request) and Resume, which is false only for the first request of a
     * file started at offset 0.
     */
    private boolean sendFileResumable(String urlTo, String fileName, long offset,
                                      String userId, String fileFor, String fileURI){

        FileInputStream instream = null;
        try {
        long fileSize=0;
        try {
            // Names containing ".pdf" are opened as content URIs through the ContentResolver;
            // anything else is opened as a plain file path. Any open error returns false before a
            // request is made.
            if(fileName!=null && fileName.contains(".pdf")){
                Uri uri=Uri.parse(fileURI);
                instream = (FileInputStream) getContentResolver().openInputStream(uri);
            } else {
                instream = new FileInputStream(fileURI);
            }
            if(instream!=null){
                // available() on the newly opened stream is taken as the total size; it is checked
                // against the bytes sent when there is no remainder.
                fileSize = instream.available();
            }
        } catch (IOException e) {
            return false;
        }


        String urlString = urlTo;
        // 1024 × 1024 = 1,048,576 bytes per full chunk.
        int defaultQuantity = 1024 * 1024;
        int availabletobeWritten;
        try {
            if (instream != null) {
                // Skips the starting offset and measures what is left to send; the only caller
                // here passes 0.
                instream.skip(offset);
                availabletobeWritten = instream.available();
            } else {
                availabletobeWritten = 0;
            }
        } catch (IOException e) {
            return false;
        }
        // Example: 2,621,440 bytes left gives quotient 2 and rem 2,621,440 − 2,097,152 = 524,288,
        // so three requests; exactly 1,048,576 bytes gives quotient 1 and rem 0, so one request.
        int quotient = availabletobeWritten / defaultQuantity; // divides the files in quantites
        int rem = availabletobeWritten-(quotient * defaultQuantity);
        // Starts at the offset and grows by every byte read, so it tracks the stream position.
        long writenDatas = offset;


        // Each full chunk gets its own connection; a non-200 reply or any I/O error returns false
        // at once, so later chunks are never sent.
        for (int i=0; i<quotient;i++){
            try {
                URL url = new URL(urlString);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", userId);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(defaultQuantity));
                // Resume is true for every chunk after the first, and for the first as well when
                // the upload starts past offset 0.
                if(i>0 || offset>0){
                    conn.setRequestProperty("Resume", String.valueOf(true));
                }else{
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                conn.setDoOutput(true);
                conn.connect();

                BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[defaultQuantity];
                int count;
                long totalWriteCountPerDataChunk = 0;
                // Each read asks only for the bytes still missing from this chunk, so a short read
                // is topped up on the next pass and no request carries more than 1 MiB; the rest
                // of the stream is left for the next request.
                while ((count = instream.read(buffer, 0, (int) (defaultQuantity - totalWriteCountPerDataChunk))) != -1) {
                    totalWriteCountPerDataChunk += count; //keeps track of current chunk total bytes read
                    writenDatas += count; //total writtenData till date
                    try {
                        out.write(buffer, 0, count);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        conn.disconnect();
                        return false;
                    }

                    // if the data upt to particular size is written, perform flush operation and close the connection
                    if (totalWriteCountPerDataChunk == defaultQuantity) {
                        out.flush();
                        totalWriteCountPerDataChunk = 0;
                        break;
                    }

                }//end of while which writes all the count bytes to the server

                // Closing the stream ends this request body; getResponseCode then waits for the
                // server's reply to this chunk.
                out.close();

                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    conn.disconnect();
                }else{
                    conn.disconnect();
                    return false;
                }

            } catch (MalformedURLException e) {
                return false;
            }catch (IOException e) {
                return false;
            }
        }
        // Write the remaining Data
        if(rem > 0){
            // When the file is under 1 MiB this remainder request is the only one, which is why
            // Resume is false when quotient is 0.
            try {
                URL url = new URL(urlString);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", userId);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available",String.valueOf(rem));
                if(quotient == 0){
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }else{
                    conn.setRequestProperty("Resume", String.valueOf(true));
                }

                // Fixed-length mode declares exactly rem bytes, so the body written below must be
                // that long; the buffer is sized rem to match.
                conn.setFixedLengthStreamingMode(rem);
                conn.setDoOutput(true);
                conn.connect();

                BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());

                byte[] buffer = new byte[rem];
                int count;
                long totalWriteCountPerDataChunk = 0;

                // Reads up to rem bytes per pass and stops once rem bytes are written or the
                // stream ends.
                while ((count = instream.read(buffer)) != -1) {
                    totalWriteCountPerDataChunk += count;


                    try {
                        out.write(buffer, 0, count);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        conn.disconnect();
                        return false;
                    }
                    if (totalWriteCountPerDataChunk == rem) {
                        out.flush();
                        break;
                    }
                }//end of while which writes all the count bytes to the server
                out.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    conn.disconnect();
                }else{
                    // On a non-200 reply the server's Exception response header is logged before
                    // returning false.
                    String ee=conn.getHeaderField("Exception");
                    Log.i("DEBUG","Excetion while uploading file : "+ee);
                    conn.disconnect();
                    return false;
                }

            } catch (MalformedURLException e) {
                return false;
            }catch (IOException e) {
                return false;
            }
        }else{
            // With no remainder, success means the bytes read equal the size measured at open:
            // 2,097,152 of 2,097,152 gives true. A zero-byte file has quotient and rem 0, sends no
            // request, and returns true.
            return (writenDatas==fileSize)?true:false;
        }

        // Reached only after a remainder request that got HTTP 200.
        return true;
        } finally {
            // The finally block closes the stream on every exit, including each early return
            // above; an error while closing is ignored.
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}

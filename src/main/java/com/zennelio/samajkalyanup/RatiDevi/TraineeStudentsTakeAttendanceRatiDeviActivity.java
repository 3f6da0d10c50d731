/*
 * Shows the locally stored trainee list for attendance, lets the user filter it by name, and hands
 * off to a camera screen that records attendance. onCreate reads the trainees, the face-master
 * record and the morning and evening times from the local DataSources database. It builds a
 * display list with absent trainees first and present ones after. The take-attendance button
 * checks that profile-photo rows exist and that automatic network time is on, then opens
 * CameraNewRatiDeviActivity with an M or E session type. onResume offers to upload unsynced
 * attendance rows through Retrofit, and marks each row updated locally when the server replies
 * Success.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForStudentListForTakeAttendanceRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TraineeStudentsTakeAttendanceRatiDeviActivity extends AppCompatActivity {

    //widgets
    RecyclerView RV_forTraineeList;
    LinearLayout ll_forRvList;
    SearchView sv_data_for_attendance;
    AppCompatButton btn_forStudentTakeAttendance;
    SweetAlertDialog pd;

    //variables for design
    Animation animation;
    LinearLayoutCompat ll_main;

    /**
     * Full trainee list from the database. filter searches this list, not traineeDetailsMain, so a
     * search result does not keep the absent-then-present order.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    /**
     * Filled with the rows returned for the argument "1", and only when the full list is non-null.
     */
    List<TraineeDetails> traineeDetailspresent = new ArrayList<>();
    /**
     * Filled with the rows returned for the argument "0", and only when the full list is non-null.
     */
    List<TraineeDetails> traineeDetailsabsent = new ArrayList<>();
    /**
     * Absent rows followed by present rows. This is the list shown before any search is typed.
     */
    List<TraineeDetails> traineeDetailsMain =new ArrayList<>();

    /**
     * Read once in onCreate; its morning and evening times override the defaults when they are
     * set.
     */
    FaceMaster faceMaster;

    /**
     * Fall back to "9:00" and "15:00" when the stored values are null or empty.
     */
    String morningtime, eveningtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_take_attendance_ratidevi);

        // toolbar code ==========
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(TraineeStudentsTakeAttendanceRatiDeviActivity.this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        // Must run before ll_main.setAnimation and any use of the RecyclerView, because these
        // widget fields stay null until it runs.
        FindViewByds();

        // animations
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);

        ll_main.setAnimation(animation);

        //data base call to get list of trainees list
        DataSources dataSources = new DataSources(this);
        // The connection must be opened before the reads below and is closed only after the last
        // read.
        dataSources.open();

        faceMaster = dataSources.getfacemaster();
        traineeDetailsList = dataSources.getList_StudentDetails();

        // Absent rows are appended before present rows, each only when its list is non-null and
        // non-empty. For example, 3 absent and 2 present trainees give a 5-row list with the
        // absent three on top.
        if (traineeDetailsList != null) {
            traineeDetailspresent = dataSources.gettbl_StudentDetailsPresent("1");
            traineeDetailsabsent = dataSources.gettbl_StudentDetailsAbsent("0");

            if(!(traineeDetailsabsent==null)&& traineeDetailsabsent.size()>0) {
                traineeDetailsMain.addAll(traineeDetailsabsent);
            }
            if(!(traineeDetailspresent==null)&& traineeDetailspresent.size()>0) {
                traineeDetailsMain.addAll(traineeDetailspresent);
            }

        }

        // A stored value replaces the field only when non-null. An empty string still falls
        // through to the defaults set below.
        if (faceMaster.getMorningTime() != null) {
            morningtime = faceMaster.getMorningTime();
        }

        if (faceMaster.getEveningTime() != null) {
            eveningtime = faceMaster.getEveningTime();
        }

        // equalsIgnoreCase("") is simply an emptiness test here.
        if (morningtime == null || morningtime.equalsIgnoreCase("")) {
            morningtime = "9:00";
        }
        if (eveningtime == null || eveningtime.equalsIgnoreCase("")) {
            eveningtime =  "15:00";
        }

        dataSources.close();

        // An adapter is attached only when both the full list and the ordered list have rows.
        // Otherwise the RecyclerView shows nothing until a search is typed.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            if(traineeDetailsMain!=null && traineeDetailsMain.size()>0) {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceRatiDeviActivity.this));
                AdapterForStudentListForTakeAttendanceRatiDevi studentListForTakeAttendanceAdpter = new AdapterForStudentListForTakeAttendanceRatiDevi(TraineeStudentsTakeAttendanceRatiDeviActivity.this, traineeDetailsMain);

                RV_forTraineeList.setHasFixedSize(true);

                RV_forTraineeList.setAdapter(studentListForTakeAttendanceAdpter);

                studentListForTakeAttendanceAdpter.notifyDataSetChanged();
            }
        }

        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.trainee_name));
        // search view listener
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke rebuilds the displayed list from traineeDetailsList. The "0" is
                // passed through unchanged to buildRecyclerView.
                filter(newText,"0");
                return false;
            }
        });


        // button to submit trainee attendance codes
        btn_forStudentTakeAttendance.setOnClickListener(view -> {

            //Check that profile photo data exists before taking attendance

            DataSources dataSources1= new DataSources(TraineeStudentsTakeAttendanceRatiDeviActivity.this);
            // A fresh connection inside the click reads current data on each press. It is closed
            // before any dialog or navigation happens.
            dataSources1.open();
            Trainee traineeDetails= dataSources1.getTraineeDetails();
            int faceMasterCount=dataSources1.getListOf_tbl_ProfilePhotoDataMainCount();
            dataSources1.close();

            // A count of zero means there are no profile-photo rows, so the warning dialog below
            // is shown instead of opening the camera.
            if (faceMasterCount>0) {
                int timeStatus = 0;
                // timeStatus stays 0 when the setting cannot be read. A missing AUTO_TIME setting
                // is therefore treated the same as automatic time switched off, and attendance is
                // blocked.
                try {
                    timeStatus = Settings.Global.getInt(TraineeStudentsTakeAttendanceRatiDeviActivity.this.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                if (timeStatus == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceRatiDeviActivity.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog2) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Sends the user to the system date and time settings so that
                            // automatic time can be turned on.
                            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        }
                    });

                } else {

                    // Code to calculate morning and evening
                    String Type = "";

                    // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone. For
                    // example, 11 gives "M", while 12 and 15 give "E".
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                    if (hour >= 12) {
                        Type = "E";
                    } else {
                        Type = "M";
                    }

                    // The camera screen receives the mode strings, the session type and the
                    // designation id from the trainee record read at the click. finish removes
                    // this screen, so going back from the camera does not return here.
                    Intent i = new Intent(TraineeStudentsTakeAttendanceRatiDeviActivity.this, CameraNewRatiDeviActivity.class);
                    i.putExtra("StudentAttendance", "StudentAttendance");
                    i.putExtra("forwhatt","StudentTakeAttendance");
                    i.putExtra("Type", Type);
                    i.putExtra("TraineeDesigantionId",traineeDetails.getDesignation_ID());
                    startActivity(i);
                    finish();
                }
            }else{

                // Shown when no profile-photo rows exist. OK only dismisses the dialog and leaves
                // the user on this screen.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceRatiDeviActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sweetAlertDialog.show();
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog1) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }

        });

    }


    // search view filter code
    private void filter(String newText,String isPresent) {
        // Matching is a case-insensitive substring test on the trainee name, and null names are
        // skipped. An empty query matches every named trainee because contains("") is true. For
        // example, "ra" matches both "Rahul" and "Kiran".
        List<TraineeDetails> myList = new ArrayList<>();
        // When the full list is null or empty, nothing is rebuilt and the screen keeps whatever it
        // already shows.
        if (traineeDetailsList!=null && traineeDetailsList.size()>0) {
            for (TraineeDetails item : traineeDetailsList) {
                if (item.getTaineeName()!=null && item.getTaineeName().toLowerCase().
                        contains(newText.toLowerCase())) {
                    myList.add(item);
                    // Rebuilds the adapter after each match, so the display grows as matches are
                    // found. The else branch below sets the final adapter once the loop ends.
                    if (myList.size() > 0) {
                    buildRecyclerView(myList,isPresent);
                    }
                }
            }
            // An empty result installs an empty adapter, which clears the visible rows, and then
            // shows a toast.
            if (myList.isEmpty()) {
                buildRecyclerView(myList,isPresent);
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {

                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));
                AdapterForStudentListForTakeAttendanceRatiDevi studentListForTakeAttendanceAdpter = new AdapterForStudentListForTakeAttendanceRatiDevi(this, myList);

                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(studentListForTakeAttendanceAdpter);
                studentListForTakeAttendanceAdpter.notifyDataSetChanged();
            }
        }


    }
    //build Recycler View Method
    private void buildRecyclerView(List<TraineeDetails> myList,String isPresent) {

        // Each call creates a new layout manager and adapter, replacing whatever the RecyclerView
        // held before.
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceRatiDeviActivity.this));
        AdapterForStudentListForTakeAttendanceRatiDevi studentListAdapter = new AdapterForStudentListForTakeAttendanceRatiDevi(TraineeStudentsTakeAttendanceRatiDeviActivity.this, myList);

        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(studentListAdapter);

        studentListAdapter.notifyDataSetChanged();

    }


    private String _formatDate(Date d, String format, TimeZone tz) {
        DateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        df.setTimeZone(tz);

        return df.format(d);
    }


    // sending to server method
    long isUpdate=0;
    /**
     * The access token defaults to "0" when none is stored. The static CallWebApi.url is refreshed
     * from preferences before the Retrofit client is obtained.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance saveSweeperAttendanceData) {
        String accessToken = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("AccessToken", "0");

        CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);

        retrofit2.Retrofit retrofit;
        retrofit = ApiClassRatiDevi.getClient();

        RetrofitInterface endpoint = retrofit.create(RetrofitInterface.class);

        Call<List<tbl_Attendance>> username = endpoint.gettingToSaveAttendanceDetails(accessToken, saveSweeperAttendanceData);

        // enqueue returns at once. The callbacks run later on Android's main thread, so toasts and
        // database updates happen there.
        username.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only HTTP 200 with a body counts as a reply, and the first element of that body
                // decides the outcome. Any other status shows the error prefix followed by the
                // code, for example "/401".
                if (response.code() == 200 && response.body() != null) {

                    List<tbl_Attendance> res = response.body();
                    if (res.get(0).getResultString() != null && res.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(TraineeStudentsTakeAttendanceRatiDeviActivity.this);
                        dataSources.open();
                        // Marks the local row that matches the returned CommonId. The success
                        // toast appears only if at least one row changed.
                        isUpdate = dataSources.update_tbl_AttendanceDetails(res.get(0).getCommonId());
                        dataSources.close();
                        if (isUpdate > 0)
                            Toast.makeText(TraineeStudentsTakeAttendanceRatiDeviActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                    } else {
                        // Any result other than Success is shown as the server sent it. A null
                        // result shows as "null" through string concatenation.
                        Toast.makeText(TraineeStudentsTakeAttendanceRatiDeviActivity.this, "" + res.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TraineeStudentsTakeAttendanceRatiDeviActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {

                // Covers network and conversion failures: the throwable's message is appended to
                // the toast.
                String error = t.getMessage();
                Toast.makeText(TraineeStudentsTakeAttendanceRatiDeviActivity.this, "त्रुटि /" + error, Toast.LENGTH_SHORT).show();

            }
        });

    }


    // find view by id method
    private void FindViewByds() {
        RV_forTraineeList=findViewById(R.id.RV_forTraineeList);
        ll_forRvList=findViewById(R.id.ll_forRvList);
        sv_data_for_attendance=findViewById(R.id.sv_data_for_attendance);
        btn_forStudentTakeAttendance=findViewById(R.id.btn_forStudentTakeAttendance);
        ll_main=findViewById(R.id.ll_main);
    }

    // activity life cycle methods ======
    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs after onCreate and on every return to this screen, so the unsynced
        // prompt can appear each time.
        DataSources dataSources = new DataSources(this);
        dataSources.open();

        // The single record's IsSync value decides whether to prompt. The full list is captured
        // now and filtered when Sync is pressed.
        tbl_Attendance sweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();

        List<tbl_Attendance> listOfGotSweeperAttendanceDetails = dataSources.getAllObjOfSweeperAttendanceDetails();

        // check for internet
        if (AndroidUtils.checkYourMobileDataConnection(TraineeStudentsTakeAttendanceRatiDeviActivity.this)) {
            // The prompt appears only when IsSync equals "false", ignoring case. A null value
            // skips it.
            if (sweeperAttendanceDetails.getIsSync()!=null && sweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(TraineeStudentsTakeAttendanceRatiDeviActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.layout_for_dialog_of_unsynced_data, null);

                builder.setView(dialogView);

                AppCompatButton btn_sync = dialogView.findViewById(R.id.btn_sync);
                AppCompatButton btn_not_now = dialogView.findViewById(R.id.btn_not_now);

                final AlertDialog dialog = builder.create();

                btn_sync.setOnClickListener(view -> {
                    // A row is sent only when IsSync is "false" and the person id is non-null,
                    // non-empty and not "0". Each row fires its own request without waiting for
                    // the others; for example, 3 unsynced rows where one has id "0" give 2
                    // requests.
                    if (!(listOfGotSweeperAttendanceDetails == null) && listOfGotSweeperAttendanceDetails.size() > 0) {
                        for (int i = 0; i < listOfGotSweeperAttendanceDetails.size(); i++) {
                            if (listOfGotSweeperAttendanceDetails.get(i).getIsSync() != null &&
                                    listOfGotSweeperAttendanceDetails.get(i).getIsSync().equalsIgnoreCase("false") && listOfGotSweeperAttendanceDetails.get(i).getAttendance_PersonID()!=null
                            && !listOfGotSweeperAttendanceDetails.get(i).getAttendance_PersonID().equalsIgnoreCase("0") && !listOfGotSweeperAttendanceDetails.get(i).getAttendance_PersonID().equalsIgnoreCase("")) {
                                SavingDataForTakeAttendanceDetails(listOfGotSweeperAttendanceDetails.get(i));
                            }
                        }
                    }
                    // The dialog closes right away, before any response arrives. Results appear
                    // later as toasts.
                    dialog.dismiss();

                });

                btn_not_now.setOnClickListener(view -> {
                    dialog.dismiss();
                });

                dialog.show();
            }
        } else {
            // With no connection only a toast is shown, and no sync prompt appears.
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        // Closing here does not affect the Sync button: it uses the list already read, and each
        // upload opens its own connection on success.
        dataSources.close();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow takes the same path as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, TraineeStudentsMainRatiDeviActivity is started with
        // CLEAR_TOP, which removes activities above an existing instance of it. NEW_TASK is also
        // set, and this screen then finishes.
        super.onBackPressed();

        Intent i = new Intent(TraineeStudentsTakeAttendanceRatiDeviActivity.this, TraineeStudentsMainRatiDeviActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }
}

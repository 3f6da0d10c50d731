/*
 * Shows the trainee list for attendance, read from the local database with absent trainees placed
 * before present ones, and lets the user narrow it by a name search that rebuilds the list
 * adapter. The take-attendance button first checks that a stored profile photo exists and that the
 * device uses automatic date and time. It then opens the camera screen with a morning or evening
 * type taken from the current hour. On every resume, if the network is up and the latest local
 * attendance record is unsynced, a dialog offers to upload each unsynced record through Retrofit.
 * Each successful response marks the matching local row by the id the server returns.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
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

import com.zennelio.samajkalyanup.Adapter.AdapterForStudentListForTakeAttendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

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

public class TraineeStudentsTakeAttendanceActivity extends AppCompatActivity {

    RecyclerView RV_forTraineeList;
    AppCompatButton btn_forStudentTakeAttendance;
    LinearLayout ll_forRvList;
    SearchView sv_data_for_attendance;

    Animation animation;
    LinearLayoutCompat ll_main;
    /**
     * Full trainee list from the database. The search filter scans this list, so filtered results
     * follow its order, not the absent-first order of traineeDetailsMain.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    List<TraineeDetails> traineeDetailspresent = new ArrayList<>();
    List<TraineeDetails> traineeDetailsabsent = new ArrayList<>();

    /**
     * Display list built in onCreate: absent trainees first, then present ones. It stays empty
     * when traineeDetailsList is null, because the present and absent queries are then skipped.
     */
    List<TraineeDetails> traineeDetailsMain = new ArrayList<>();

    FaceMaster faceMaster;
    String morningtime;
    String eveningtime;
    SweetAlertDialog pd;
    /**
     * Row count from the last local update after a successful upload. A value above zero triggers
     * the sync-success toast. Several uploads can be in flight, so it holds only the most recent
     * response's count.
     */
    long isUpdate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_take_attendance);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        FindViewByds();


        animation = AnimationUtils.loadAnimation(this,R.anim.slide_left);
        ll_main.setAnimation(animation);

        // One connection serves all the startup reads and is closed once the time defaults are
        // resolved. Every query between open and close depends on it being open.
        DataSources dataSources = new DataSources(TraineeStudentsTakeAttendanceActivity.this);
        dataSources.open();
        faceMaster=dataSources.getfacemaster();
        traineeDetailsList=dataSources.getList_StudentDetails();

        if (traineeDetailsList!=null){
            traineeDetailspresent=dataSources.gettbl_StudentDetailsPresent("1");
            traineeDetailsabsent=dataSources.gettbl_StudentDetailsAbsent("0");
            // Absent rows are added before present rows, so trainees not yet marked appear at the
            // top of the list.
            if (traineeDetailsabsent!=null && traineeDetailsabsent.size()>0){
                traineeDetailsMain.addAll(traineeDetailsabsent);
            }
            if (traineeDetailspresent!=null && traineeDetailspresent.size()>0){
                traineeDetailsMain.addAll(traineeDetailspresent);
            }
        }

        if (faceMaster.getMorningTime()!=null){
            morningtime=faceMaster.getMorningTime();
        }
        if (faceMaster.getEveningTime()!=null){
            eveningtime=faceMaster.getEveningTime();
        }
        // Falls back to fixed times when faceMaster holds null or an empty string. For example, a
        // stored "" for the morning becomes "9:00" and a null evening becomes "15:00".
        if (morningtime==null || morningtime.equalsIgnoreCase("")){
            morningtime="9:00";
        }
        if (eveningtime==null || eveningtime.equalsIgnoreCase("")){
            eveningtime="15:00";
        }
        dataSources.close();

        // The adapter is attached only when both lists have entries. Otherwise the RecyclerView
        // has no adapter until the user types in the search box.
        if (traineeDetailsList!=null && traineeDetailsList.size()>0 && traineeDetailsMain != null && traineeDetailsMain.size() >0)
        {
            RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceActivity.this));
            AdapterForStudentListForTakeAttendance adapterForStudentListForTakeAttendance=new AdapterForStudentListForTakeAttendance(TraineeStudentsTakeAttendanceActivity.this,traineeDetailsMain);
            RV_forTraineeList.setHasFixedSize(true);
            RV_forTraineeList.setAdapter(adapterForStudentListForTakeAttendance);
            adapterForStudentListForTakeAttendance.notifyDataSetChanged();
        }
        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.trainee_name));
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke re-filters the full list. An empty query matches every trainee
                // whose name is not null.
                filter(newText,"0");
                return false;
            }
        });

        /**************************btn for student take attendance**********************************/
        btn_forStudentTakeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSources dataSources1 = new DataSources(TraineeStudentsTakeAttendanceActivity.this);
                dataSources1.open();
                Trainee user = dataSources1.getTraineeDetails();
                // The photo count is read before the connection closes. A count of zero skips the
                // time check and shows only the profile warning.
                int profilePhotoCount=dataSources1.getListOf_tbl_ProfilePhotoDataMainCount();
                dataSources1.close();
                if (profilePhotoCount>0) {

                    // Check whether the mobile date and time is set to automatic
                    int isAuotmaticTime = 0;
                    try {
                        // AUTO_TIME is 1 when network-provided time is on. If the setting is
                        // missing, the exception is caught and the value stays 0, so the device is
                        // treated as using manual time.
                        isAuotmaticTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Mobile date and time setting is not automatic
                    if (isAuotmaticTime == 0){
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                TraineeStudentsTakeAttendanceActivity.this.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });

                    }else {
                        // mobile automatic date and time is set
                        // open camera for take attendance

                        Calendar c = Calendar.getInstance();
                        // HOUR_OF_DAY runs from 0 to 23. For example, 11:59 gives hour 11 and type
                        // "M", while 12:00 gives hour 12 and type "E".
                        int timeOfDate = c.get(Calendar.HOUR_OF_DAY);
                        String type = "";
                        if (timeOfDate < 12) {
                            type = "M";
                        }else {
                            type = "E";
                        }

                        // These extras tell the camera screen which attendance flow, session type
                        // and designation to use. finish() removes this screen from the back stack
                        // once the camera is launched.
                        Intent intent=new Intent(TraineeStudentsTakeAttendanceActivity.this,CameraNewActivity.class);
                        intent.putExtra("StudentAttendance","StudentAttendance");
                        intent.putExtra("forwhatt","StudentTakeAttendance");
                        intent.putExtra("Type",type);
                        intent.putExtra("TraineeDesigantionId",user.getDesignation_ID());
                        startActivity(intent);
                        finish();
                    }

                } else {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceActivity.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    // A fixed warning title is shown when no profile photo rows exist. The only
                    // button just dismisses the dialog.
                    sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }
            }
        });


    }

    /**
     * Matches a case-insensitive substring of each trainee name in traineeDetailsList, skipping
     * trainees whose name is null. The adapter is rebuilt after every match, and again after the
     * loop, so the final adapter holds the whole filterList. Nothing changes when
     * traineeDetailsList is null or empty.
     */
    private void filter(String newText, String status) {
        List<TraineeDetails> filterList = new ArrayList<>();
        if (traineeDetailsList!=null && traineeDetailsList.size() > 0){
            for (TraineeDetails traineeDetails : traineeDetailsList){
                if (traineeDetails.getTaineeName() != null && traineeDetails.getTaineeName().toLowerCase().contains(newText.toLowerCase()))
                {
                    filterList.add(traineeDetails);
                    if (filterList!=null && filterList.size() >0){
                        buildRecyclerView(filterList,status);
                    }
                }
            }
            // No matches: an empty adapter clears the visible list before the toast, so stale rows
            // from the previous query do not remain.
            if (filterList.isEmpty()) {
                buildRecyclerView(filterList,status);
                Toast.makeText(TraineeStudentsTakeAttendanceActivity.this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            }else {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceActivity.this));
                AdapterForStudentListForTakeAttendance adapterForStudentListForTakeAttendance=new AdapterForStudentListForTakeAttendance(TraineeStudentsTakeAttendanceActivity.this,filterList);
                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(adapterForStudentListForTakeAttendance);
                adapterForStudentListForTakeAttendance.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces both the layout manager and the adapter on each call instead of updating the
     * existing adapter's data.
     */
    private void buildRecyclerView(List<TraineeDetails> forTraineeList, String status) {
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceActivity.this));
        AdapterForStudentListForTakeAttendance adapterForStudentListForTakeAttendance=new AdapterForStudentListForTakeAttendance(TraineeStudentsTakeAttendanceActivity.this,forTraineeList);
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(adapterForStudentListForTakeAttendance);
        adapterForStudentListForTakeAttendance.notifyDataSetChanged();
    }

    /**
     * Formats with an English locale so digits and month names do not follow the device language.
     * The given time zone overrides the device default.
     */
    private String _formatDate(Date pDate, String pFormatOption, TimeZone pTimeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pFormatOption, Locale.ENGLISH);
        sdf.setTimeZone(pTimeZone);
        return sdf.format(pDate);
    }

    /**
     * Uploads one attendance record asynchronously. The access token defaults to "0" when none is
     * stored. The shared CallWebApi.url is refreshed from the ApiURL preferences before the
     * Retrofit client is created.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance tblAttendance) {
        SharedPreferences prefDevId = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String token = prefDevId.getString("AccessToken", "0");

        SharedPreferences pref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = pref.getString("URL", null);

        RetrofitInterface apiRequest = ApiClass.getClient(TraineeStudentsTakeAttendanceActivity.this).create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = apiRequest.gettingToSaveAttendanceDetails(token,tblAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only the first element of a non-empty 200 response is examined. A result of
                // "Success", in any letter case, marks the local row matching the returned
                // CommonId as synced.
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    final List<tbl_Attendance> tblAttendancelist = response.body();
                    if (tblAttendancelist.get(0).getResultString() != null && tblAttendancelist.get(0).getResultString().equalsIgnoreCase("Success")){

                        DataSources dataSources = new DataSources(TraineeStudentsTakeAttendanceActivity.this);
                        dataSources.open();
                        isUpdate=dataSources.update_tbl_AttendanceDetails(tblAttendancelist.get(0).getCommonId());
                        dataSources.close();
                        if(isUpdate >0){
                            Toast.makeText(TraineeStudentsTakeAttendanceActivity.this, ""+getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // Any other result string from the server is shown to the user as is, and
                        // the local row keeps its unsynced state.
                        Toast.makeText(TraineeStudentsTakeAttendanceActivity.this, ""+tblAttendancelist.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-200 code or an empty body shows the HTTP status code after a fixed
                    // prefix.
                    Toast.makeText(TraineeStudentsTakeAttendanceActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // A network failure is shown to the user, and the local row is left unchanged.
                Toast.makeText(TraineeStudentsTakeAttendanceActivity.this, "त्रुटि /" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run before any view field is used; onCreate calls it right after setContentView.
     */
    private void FindViewByds() {
        RV_forTraineeList = findViewById(R.id.RV_forTraineeList);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        sv_data_for_attendance=findViewById(R.id.sv_data_for_attendance);
        btn_forStudentTakeAttendance=findViewById(R.id.btn_forStudentTakeAttendance);
        ll_main = findViewById(R.id.ll_main);

    }
    @Override
    protected void onResume() {
        super.onResume();
        /************work on unsynced data for sync**************/
        DataSources dataSources=new DataSources(TraineeStudentsTakeAttendanceActivity.this);
        dataSources.open();
        // The single record decides whether the sync dialog is shown at all. The full list
        // supplies the records to upload.
        tbl_Attendance tblAttendance=dataSources.getObjOfSweeperAttendanceDetails();
        List<tbl_Attendance> tblAttendancelist=dataSources.getAllObjOfSweeperAttendanceDetails();
        boolean checkNetwork=AndroidUtils.checkYourMobileDataConnection(TraineeStudentsTakeAttendanceActivity.this);
        if (checkNetwork){
            // The dialog appears only when the network check passes and that record's IsSync is
            // the text "false", in any letter case.
            if(tblAttendance.getIsSync()!=null && tblAttendance.getIsSync().equalsIgnoreCase("false"))
            {
                AlertDialog.Builder builder=new AlertDialog.Builder(TraineeStudentsTakeAttendanceActivity.this);
                LayoutInflater layoutInflater=getLayoutInflater();
                View view=layoutInflater.inflate(R.layout.layout_for_dialog_of_unsynced_data,null);
                builder.setView(view);
                AppCompatButton btn_sync=view.findViewById(R.id.btn_sync);
                AppCompatButton btn_not_now=view.findViewById(R.id.btn_not_now);
                final AlertDialog dialog=builder.create();
                btn_sync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each record with IsSync "false" and a PersonID that is not null, "0" or
                        // empty gets its own upload request. All requests are enqueued at once
                        // without waiting for earlier ones to finish.
                        if(tblAttendancelist!= null && tblAttendancelist.size()>0) {
                            for (int i=0; i<tblAttendancelist.size(); i++){
                                if (tblAttendancelist.get(i).getIsSync()!=null && tblAttendancelist.get(i).getIsSync().equalsIgnoreCase("false")) {
                                    if(tblAttendancelist.get(i).getAttendance_PersonID()!=null && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("0") && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("")) {
                                        SavingDataForTakeAttendanceDetails(tblAttendancelist.get(i));
                                    }
                                }
                            }

                        }
                        // The dialog closes as soon as the requests are queued. Results arrive
                        // later as toasts.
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
        }else {
            // Without a connection, no sync is offered and only a toast is shown.
            Toast.makeText(this, ""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
        // The connection can close here because both records were already loaded into memory. The
        // dialog buttons use those copies.
        dataSources.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow takes the same path as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always leads to TraineeStudentsMainActivity. CLEAR_TOP reuses an existing instance
        // in the task, and finish() ensures this screen does not stay behind it.
        super.onBackPressed();
        Intent intent=new Intent(TraineeStudentsTakeAttendanceActivity.this,TraineeStudentsMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

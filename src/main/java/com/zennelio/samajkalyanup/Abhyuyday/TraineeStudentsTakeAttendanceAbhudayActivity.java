/*
 * Shows a searchable trainee list and starts the face-camera attendance screen. onCreate loads the
 * face master record, the full trainee list and the present and absent lists from the local
 * DataSources database, then binds a combined list to the RecyclerView. The search box rebuilds
 * the adapter from the full list on every keystroke through filter. The attendance button checks
 * the count from getListOf_tbl_ProfilePhotoDataMainCount and the device's automatic time setting
 * before it hands off to the camera activity with a morning or evening type. onResume offers to
 * upload local attendance records whose sync flag is "false", using one Retrofit call per record.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

import android.content.Intent;
import android.content.SharedPreferences;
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

import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.Abhyuyday.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewAbhudayActivity;
import com.zennelio.samajkalyanup.R;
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

public class TraineeStudentsTakeAttendanceAbhudayActivity extends AppCompatActivity {
    RecyclerView RV_forTraineeList;
    LinearLayout ll_forRvList;
    SearchView sv_data_for_attendance;
    AppCompatButton btn_forStudentTakeAttendance;
    /**
     * Full trainee list from the database. Search always filters this list, not
     * traineeDetailsMain.
     */
    List<TraineeDetails> traineeDetailsList=new ArrayList<>();
    List<TraineeDetails> traineeDetailspresent=new ArrayList<>();
    List<TraineeDetails> traineeDetailsabsent=new ArrayList<>();
    /**
     * List shown when the screen first opens. It stays empty when traineeDetailsList is null.
     */
    List<TraineeDetails> traineeDetailsMain=new ArrayList<>();
    /**
     * Filled from the face master in onCreate, with fixed fallbacks when blank.
     */
    String morningtime="",eveningtime="";
    /**
     * Row count returned by the last local update after a successful upload. A value above zero
     * triggers the success toast.
     */
    long isUpdate=0;
    SweetAlertDialog pd;
    FaceMaster faceMaster;
    LinearLayoutCompat ll_main;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_take_attendance_abhuday);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        FindViewByds();
        animation = AnimationUtils.loadAnimation(this,R.anim.slide_left);
        ll_main.setAnimation(animation);
        DataSources dataBase=new DataSources(TraineeStudentsTakeAttendanceAbhudayActivity.this);
        dataBase.open();


        faceMaster=dataBase.getfacemaster();
        traineeDetailsList= dataBase.getList_StudentDetails();
        if(traineeDetailsList!=null) {
            // The present and absent lists are read with the arguments "1" and "0". They are
            // merged only when the full list is non-null.
            traineeDetailspresent= dataBase.gettbl_StudentDetailsPresent("1");
            traineeDetailsabsent= dataBase.gettbl_StudentDetailsAbsent("0");
            // Absent trainees are listed first, then present ones
            if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                traineeDetailsMain.addAll(traineeDetailsabsent);
            }
            if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                traineeDetailsMain.addAll(traineeDetailspresent);
            }
        }

        // Null times leave the empty defaults in place. The checks below then replace them.
        if(faceMaster.getMorningTime()!=null)
        {

            morningtime=faceMaster.getMorningTime();
        }

        if(faceMaster.getEveningTime()!=null)
        {
            eveningtime=faceMaster.getEveningTime();
        }

        // After these two checks both times are non-empty: a null or blank morning time becomes
        // "9:00" and a blank evening time becomes "15:00".
        if(morningtime==null || morningtime.equalsIgnoreCase(""))
        {
            morningtime="9:00";
        }
        if(eveningtime==null || eveningtime.equalsIgnoreCase(""))
        {
            eveningtime="15:00";
        }
        dataBase.close();

        // The adapter is attached only when both the full list and the merged list have items.
        // Otherwise the RecyclerView has no adapter until the user types in the search box.
        if(traineeDetailsList!=null && traineeDetailsList.size()>0 && traineeDetailsMain!=null && traineeDetailsMain.size()>0){

            RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));
            AdapterForStudentListForTakeAttendanceAbhuday adapter = new AdapterForStudentListForTakeAttendanceAbhuday(TraineeStudentsTakeAttendanceAbhudayActivity.this, traineeDetailsMain);
            RV_forTraineeList.setHasFixedSize(true);
            RV_forTraineeList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.trainee_name));
        // Submit returns false, so the SearchView keeps its default handling. Every text change
        // refilters immediately, and the "0" passed as gender is only forwarded by filter.
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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
        btn_forStudentTakeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The database is opened and closed on each tap, so the trainee and count values
                // are current at click time.
                DataSources dataSources=new DataSources(TraineeStudentsTakeAttendanceAbhudayActivity.this);
                dataSources.open();
                Trainee objTraineeDetails=dataSources.getTraineeDetails();
                int cnt=dataSources.getListOf_tbl_ProfilePhotoDataMainCount();
                dataSources.close();
                // With a count of zero the camera is never started. Only the warning dialog is
                // shown.
                if (cnt > 0) {
                    int isAutoTimeEnabled = 0;
                    // AUTO_TIME reads 1 when automatic network time is on. If the setting is
                    // missing, the exception is caught and the value stays 0, which is treated as
                    // off.
                    try {
                        isAutoTimeEnabled = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // With automatic time off, the user is sent to the system date settings.
                    // Attendance does not start, so the button must be tapped again afterwards.
                    if (isAutoTimeEnabled==0) {
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceAbhudayActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);

                            }
                        });

                    } else {

                        // The session type comes from the local hour: 11:59 gives hour 11, which
                        // is "M"; 12:00 gives hour 12, which is "E".
                        String status=null;
                        Calendar calendar = Calendar.getInstance();
                        if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                            status = "M";
                        } else {
                            status = "E";
                        }


                            // The extras tell the camera activity this is a student attendance
                            // run. The type and the trainee's designation id are passed on, and
                            // this screen is then finished.
                            Intent intent = new Intent(TraineeStudentsTakeAttendanceAbhudayActivity.this, CameraNewAbhudayActivity.class);
                            intent.putExtra("StudentAttendance", "StudentAttendance");
                            intent.putExtra("forwhatt", "StudentTakeAttendance");
                            intent.putExtra("Type", status);
                            intent.putExtra("TraineeDesigantionId", objTraineeDetails.getDesignation_ID());
                            startActivity(intent);
                            finish();

                    }
                }else
                    {
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceAbhudayActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                sweetAlertDialog.dismissWithAnimation();

                            }
                        });
                    }

            }
        });
    }

    /**
     * Matches names case-insensitively against the full list, so results keep database order
     * rather than absent-first order. Trainees with a null name are skipped. Empty text matches
     * every named trainee, because contains("") is true.
     */
    private void filter(String text,String gender) {
        List<TraineeDetails> filteredlist = new ArrayList<>();
        if(traineeDetailsList!=null && traineeDetailsList.size()>0) {
            for (TraineeDetails item : traineeDetailsList) {
                if ((item.getTaineeName()) != null) {
                    if (item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredlist.add(item);
                        // The adapter is rebuilt on each match with the list collected so far. For
                        // three matches that means three rebuilds inside the loop.
                        if (filteredlist.size() > 0) {
                            buildRecyclerView(filteredlist, gender);
                        }
                    }
                }
            }

            // No match binds an empty adapter, which clears the visible list, and shows a toast.
            if (filteredlist.isEmpty()) {
                buildRecyclerView(filteredlist, gender);
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();

            } else {
                // This adapter replaces any adapter set inside the loop.
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceAbhudayActivity.this));
                AdapterForStudentListForTakeAttendanceAbhuday adapter = new AdapterForStudentListForTakeAttendanceAbhuday(TraineeStudentsTakeAttendanceAbhudayActivity.this, filteredlist);
                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Creates a fresh layout manager and adapter on each call. The gender argument is accepted but
     * not used here.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredlist, String gender) {
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(TraineeStudentsTakeAttendanceAbhudayActivity.this));
        AdapterForStudentListForTakeAttendanceAbhuday adapter = new AdapterForStudentListForTakeAttendanceAbhuday(TraineeStudentsTakeAttendanceAbhudayActivity.this, filteredlist);
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Formats the date with an English locale and the given time zone, so the output does not
     * depend on device language or default zone. For example, pattern "HH:mm" with UTC at 09:05
     * UTC gives "09:05".
     */
    private String _formatDate(Date date, String dateFormat, TimeZone tz)
    {
        DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        sdf.setTimeZone(tz);
        String strDate = sdf.format(date);
        return strDate;
    }
    /**
     * Uploads one attendance record asynchronously. The access token comes from the "DeviceID"
     * preferences and defaults to "0" when absent.
     */
    private void SavingDataForTakeAttendanceDetails(final tbl_Attendance objSweeperAttendanceDetails) {
        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String AccessToken = preferences.getString("AccessToken", "0");

        // The base URL stored under "ApiURL"/"URL" is copied into a static field before the
        // Retrofit client is created. It is null if it was never stored.
        CallWebApi.url=getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL",null);
        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = retrofitInterface.
                gettingToSaveAttendanceDetails(AccessToken, objSweeperAttendanceDetails);

        // enqueue returns at once. The callbacks below run later for each record, so several
        // uploads can be in flight together.
        call.enqueue(new Callback<List<tbl_Attendance >> () {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {

                // Any status other than 200, or an empty body, shows an error toast with the code
                // appended, for example "/500".
                if (response.code() == 200 && response.body() != null) {

                        final List<tbl_Attendance> tbl_attendanceList = response.body();


                        // Only the first element of the response is inspected, and "Success" is
                        // matched case-insensitively.
                        if (tbl_attendanceList.get(0).getResultString() != null && tbl_attendanceList.get(0).getResultString().equalsIgnoreCase("Success")) {

                            // Mark the local record as synced
                            DataSources dataSources = new DataSources(TraineeStudentsTakeAttendanceAbhudayActivity.this);
                            dataSources.open();
                            // The CommonId echoed by the server selects the local row to update,
                            // and a new connection is opened just for this.
                            isUpdate = dataSources.update_tbl_AttendanceDetails(tbl_attendanceList.get(0).getCommonId());
                            dataSources.close();
                            if (isUpdate > 0) {
                                Toast.makeText(TraineeStudentsTakeAttendanceAbhudayActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any other result string from the server is shown to the user as it
                            // is.
                            Toast.makeText(TraineeStudentsTakeAttendanceAbhudayActivity.this, "" + tbl_attendanceList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                        }

                } else
                    {
                    Toast.makeText(TraineeStudentsTakeAttendanceAbhudayActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // Network or conversion failures land here, and the throwable's message is shown
                // after the error prefix.
                String strOfError = t.getMessage();
                Toast.makeText(TraineeStudentsTakeAttendanceAbhudayActivity.this, "त्रुटि /" + strOfError, Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Must run before anything touches these views in onCreate, since every later step uses these
     * fields.
     */
    private void FindViewByds() {
        RV_forTraineeList=findViewById(R.id.RV_forTraineeList);
        ll_forRvList=findViewById(R.id.ll_forRvList);
        sv_data_for_attendance=findViewById(R.id.sv_data_for_attendance);
        btn_forStudentTakeAttendance=findViewById(R.id.btn_forStudentTakeAttendance);
        ll_main=findViewById(R.id.ll_main);

    }

    /**
     * Runs each time the screen becomes visible, so the sync prompt can appear again after
     * returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataSources dataSources = new DataSources(TraineeStudentsTakeAttendanceAbhudayActivity.this);
        dataSources.open();
        // Only this single record's flag decides whether the prompt appears. The full list is what
        // actually gets uploaded.
        tbl_Attendance objOfSweeperAttendanceDetails=dataSources.getObjOfSweeperAttendanceDetails();
        final List<tbl_Attendance> tblAttendancelist=dataSources.getAllObjOfSweeperAttendanceDetails();

        // Without a data connection no prompt is shown, just a toast.
        if(AndroidUtils.checkYourMobileDataConnection(TraineeStudentsTakeAttendanceAbhudayActivity.this)) {
            if (objOfSweeperAttendanceDetails.getIsSync()!=null && objOfSweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TraineeStudentsTakeAttendanceAbhudayActivity.this);
                View view = getLayoutInflater().inflate(R.layout.layout_for_dialog_of_unsynced_data, null);
                builder.setView(view);

                AppCompatButton btn_sync = (AppCompatButton) view.findViewById(R.id.btn_sync);
                AppCompatButton btn_not_now = (AppCompatButton) view.findViewById(R.id.btn_not_now);

                final AlertDialog dialog = builder.create();

                btn_sync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // One upload is started per unsynced record, and the dialog is dismissed
                        // straight away without waiting. Each response later shows its own toast.
                        if (tblAttendancelist != null && tblAttendancelist.size() > 0) {
                            for (int i = 0; i < tblAttendancelist.size(); i++) {


                                if(tblAttendancelist.get(i).getIsSync()!=null && tblAttendancelist.get(i).getIsSync().equalsIgnoreCase("false")) {

                                    // Records with a null, "0" or empty person id are skipped and
                                    // stay unsynced.
                                    if(tblAttendancelist.get(i).getAttendance_PersonID()!=null && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("0") && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("")) {
                                        SavingDataForTakeAttendanceDetails(tblAttendancelist.get(i));
                                    }
                                }
                            }


                        }
                        dialog.dismiss();
                    }
                });
                // Dismissing leaves the records unsynced, so the prompt returns on the next
                // resume.
                btn_not_now.setOnClickListener(v -> {
                    dialog.dismiss();

                });
                dialog.show();
            }
        }else{
            Toast.makeText(TraineeStudentsTakeAttendanceAbhudayActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
        // The connection closes while the dialog may still be open. The click handler only uses
        // the list already loaded, and each upload opens its own connection.
        dataSources.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar Up arrow follows the same path as the system back key, which finishes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
       // The default back handling finishes this activity. The explicit launch below then returns
       // to the main Abhuday screen, with CLEAR_TOP removing any activities above an existing
       // instance of it.
       super.onBackPressed();
        Intent intentForBacktoDashboard=new Intent(TraineeStudentsTakeAttendanceAbhudayActivity.this, TraineeStudentsMainAbhudayActivity.class);
        intentForBacktoDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentForBacktoDashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentForBacktoDashboard);
        finish();
    }

}

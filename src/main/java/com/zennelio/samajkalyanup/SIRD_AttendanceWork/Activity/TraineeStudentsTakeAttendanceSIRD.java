/*
 * Lists the trainees of one training session and controls when group attendance may start.
 * onCreate reads the RunTraining and ids from the launching Intent, loads that session's trainees
 * from the local DataSources store, copies the batch start date and attendance cutoffs from the
 * RunTraining, and fills the RecyclerView. Typing in the SearchView queries the store again
 * through filter and buildRecyclerView. The button requires stored face data, automatic device
 * time and a verified centre, then picks morning or evening attendance from the clock and opens
 * LocationMapAttendanceActivity. Back relaunches TraineeStudentsMainSIRDActivity in a fresh task.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter.AdapterForTraineeListForTakeAttendanceSIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TraineeStudentsTakeAttendanceSIRD extends AppCompatActivity {
    RecyclerView RV_forTraineeList;
    LinearLayout ll_forDataNotFound, ll_forRvList;
    SearchView sv_data_for_attendance;
    AppCompatButton btn_forTraineeTakeAttendance;
    /**
     * Session object received under the "obj" extra; its TS_ID selects the trainees, its TC_Id
     * selects the verification value, and it is passed on to the adapter and to every activity
     * launched from here.
     */
    RunTraining runTraining;
    Bundle bundle;
    /**
     * DistrictID becomes "0" when the launching Intent has no such extra, so the adapter and later
     * Intents get a non-null value.
     */
    String TrainingID, Ts_Id,DistrictID;
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    /**
     * Stays empty in the code shown here, so both adapter constructions receive "" as the batch
     * id.
     */
    String Batch_ID = "";
    /**
     * Copied from the RunTraining in onCreate. Only the two relaxation cutoffs are read later,
     * when the click handler picks the attendance type; each stays null when the RunTraining has
     * no value.
     */
    String Batch_MorningAttendanceTime,Batch_MorningAttendanceTime_Relaxation,Batch_MorningAttendanceTime_RelaxationFirstDay, Batch_EveningAttendanceTime,Batch_EveningAttendanceTime_Relaxation;
    /**
     * morningtime and eveningtime come from the eye-blink/hand-detection row, with defaults when
     * empty. Post starts as "" but is overwritten by the extra whenever a bundle is present.
     */
    String morningtime, eveningtime,Post="";
    /**
     * Set on each click from the run-training table; it keeps its earlier value if a later click
     * finds no TC_Id.
     */
    String verified;
    /**
     * Held in the same "dd-MM-yyyy" text form that the click handler builds for today, so the
     * first-day check is a plain string equality.
     */
    String Batch_StartDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainee_students_take_attendance_sird);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.action_bar_drawable_sird));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));

        FindViewByds();

        // The stored language is applied again so this screen shows its text in the language the
        // user chose; any other stored value leaves the locale as it is.
        String currentlanguage = LanguageUtils.getSelectedLanguage(this);
        if (currentlanguage != null && currentlanguage.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "hi");
        } else if (currentlanguage != null && currentlanguage.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "en");
        }

        bundle = getIntent().getExtras();
        if (bundle != null) {
            runTraining = (RunTraining) bundle.getSerializable("obj");
            TrainingID = bundle.getString("TrainingID");
            DistrictID = bundle.getString("DistrictID");
            Post = bundle.getString("Post");
            if (DistrictID==null){
                DistrictID="0";
            }
        }


        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // Ts_Id is read from the RunTraining, so onCreate relies on the "obj" extra having been
        // supplied.
        Ts_Id = runTraining.getTS_ID().toString();

        if (Ts_Id!=null){
            traineeDetailsList=dataSources.gettbl_Trainee(Ts_Id);
        }

        dataSources.close();
        if (runTraining!=null){
            if(runTraining.getTraining_StartedFrom()!=null){
                Batch_StartDate=runTraining.getTraining_StartedFrom();
            }
            if(runTraining.getMorningAttendanceTime()!=null){
                Batch_MorningAttendanceTime=runTraining.getMorningAttendanceTime();
            }
            if(runTraining.getMorningAttendanceTime_Relaxation()!=null){
                Batch_MorningAttendanceTime_Relaxation=runTraining.getMorningAttendanceTime_Relaxation();
            }

            if(runTraining.getMorningAttendanceTime_RelaxationFirstDay()!=null){
                Batch_MorningAttendanceTime_RelaxationFirstDay=runTraining.getMorningAttendanceTime_RelaxationFirstDay();
            }
            if(runTraining.getEveningAttendanceTime()!=null){
                Batch_EveningAttendanceTime=runTraining.getEveningAttendanceTime();
            }
            if(runTraining.getEveningAttendanceTime_Relaxation()!=null){
                Batch_EveningAttendanceTime_Relaxation=runTraining.getEveningAttendanceTime_Relaxation();
            }
        }

        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.participant_name));
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText, Ts_Id);
                return false;
            }
        });


        // The adapter is built only when the session has trainees; otherwise the not-found layout
        // stays visible and the list has no adapter until a search rebuilds it.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            ll_forDataNotFound.setVisibility(View.GONE);
            RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));
            AdapterForTraineeListForTakeAttendanceSIRD adapter = new AdapterForTraineeListForTakeAttendanceSIRD(this, runTraining, traineeDetailsList, TrainingID,DistrictID,Batch_ID,Post);
            RV_forTraineeList.setHasFixedSize(true);
            RV_forTraineeList.setAdapter(adapter);
        } else {
            ll_forDataNotFound.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Person will not found for this batch !!", Toast.LENGTH_SHORT).show();
        }

        DataSources dataSources1 = new DataSources(this);
        dataSources1.open();
        // The detection row supplies default morning and evening times. Either one falls back to
        // "7:15" or "18:00" when it is null or an empty string.
        EyeBlinkHandDetection eyeBlinkHandDetection = dataSources1.get_tbl_EyeBlinkAndandDetection();
        if (eyeBlinkHandDetection.getMorningTime() != null) {
            morningtime = eyeBlinkHandDetection.getMorningTime();
        }
        if (eyeBlinkHandDetection.getEveningTime() != null) {
            eveningtime = eyeBlinkHandDetection.getEveningTime();
        }
        dataSources1.close();
        if (morningtime == null || morningtime.equalsIgnoreCase("")) {
            morningtime = "7:15";
        }
        if (eveningtime == null || eveningtime.equalsIgnoreCase("")) {
            eveningtime = "18:00";
        }


        // Checks run in this order: stored face photos, automatic time setting, attendance type,
        // and centre verification. The attendance screen opens only when all three checks pass.
        btn_forTraineeTakeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSources dataSources1 = new DataSources(TraineeStudentsTakeAttendanceSIRD.this);
                dataSources1.open();
                Trainee trainee=dataSources1.getTraineeDetails();
                if (runTraining.getTC_Id() != null) {
                    verified=dataSources1.gettbl_RunTraining_VerifiedValue(runTraining.getTC_Id().toString());
                }
                // With no profile photo rows, the warning dialog is shown and nothing else is
                // checked.
                List<tbl_ProfilePhoto> facemod = dataSources1.getListOf_tbl_ProfilePhotoDataMain();
                if (facemod != null && facemod.size() > 0) {
                    int autoTime;
                    // AUTO_TIME is 1 when the device takes its time from the network. A missing
                    // setting counts as 0, so the user is sent to the date settings instead of
                    // marking attendance.
                    try {
                        autoTime = Settings.Global.getInt(getContentResolver(),
                                Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        autoTime = 0;
                        e.printStackTrace();
                    }
                    if (autoTime == 0) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceSIRD.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });
                    } else {
                        // Today is formatted as "dd-MM-yyyy" in the default locale and compared as
                        // text with Batch_StartDate. A start date stored in any other format never
                        // matches, and the normal cutoff is used.
                        Calendar cal = Calendar.getInstance();
                        Locale locale = Locale.getDefault();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", locale);
                        Date currentDate = new Date();
                        String formattedDate = sdf.format(currentDate);
                        boolean isSameDate = formattedDate.equals(Batch_StartDate);

                        // On the batch's first day the first-day cutoff applies, otherwise the
                        // normal one. Example: with a cutoff of "10:30", a click at "09:45" gives
                        // "M" and a click at "10:30" or later gives "E". A null cutoff makes
                        // isBefore return false, so the type becomes "E".
                        String typeOfAttendance="M";
                        if (isSameDate) {
                            if (isBefore(getCurrentTimeInHHmm(),Batch_MorningAttendanceTime_RelaxationFirstDay)) {
                                typeOfAttendance="M";
                            }else{
                                typeOfAttendance="E";
                            }
                        } else {
                            if (isBefore(getCurrentTimeInHHmm(), Batch_MorningAttendanceTime_Relaxation)) {
                                typeOfAttendance="M";
                            } else{
                                typeOfAttendance="E";
                            }
                        }

                        // Only a verification value of "1", in any letter case, lets attendance
                        // start. Any other value, including null, shows the blocking dialog
                        // instead.
                        if (verified != null && verified.equalsIgnoreCase("1")) {
                            Intent i = new Intent(TraineeStudentsTakeAttendanceSIRD.this, LocationMapAttendanceActivity.class);
                            i.putExtra("StudentAttendance", "StudentAttendance");
                            i.putExtra("Forwhat", "StudentAttendance");
                            // "M" or "E" from the cutoff check above. "Forwhat" and "forWhat" are
                            // separate keys because Bundle keys are case-sensitive, so both extras
                            // are sent.
                            i.putExtra("Type", typeOfAttendance);
                            i.putExtra("TrainingID", TrainingID);
                            i.putExtra("DistrictID", DistrictID);
                            i.putExtra("classid", TrainingID);
                            i.putExtra("forWhat", "GroupAtendance");
                            i.putExtra("Post", Post);
                            i.putExtra("Attendance", "Student");
                            // trainee comes from getTraineeDetails on this click, and its
                            // designation id is forwarded to the attendance screen.
                            i.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                            i.putExtra("obj", runTraining);
                            startActivity(i);

                        }else {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceSIRD.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                            sweetAlertDialog.setTitle("जब तक आपके ट्रेनिंग सेंटर का सत्यापन नहीं हो जाता, तब तक आपको उपस्थिति दर्ज करने की अनुमति नहीं है।");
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
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(TraineeStudentsTakeAttendanceSIRD.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("Oop's Face Data not Found for Take Attendance");
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }
                // The store is closed on every path after the dialogs or the launch have been set
                // up. It stays open until then because the checks above read from it.
                dataSources1.close();
            }

        });
    }
    /**
     * Always formats in the Asia/Kolkata zone, whatever the device's own zone is, so the result
     * matches the zone isBefore parses in.
     */
    private String getCurrentTimeInHHmm() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Both strings are parsed onto the same base date in the same zone, so only the hour and
     * minute are compared. Equal times give false. A null or badly formed string makes the parse
     * throw, and the catch returns false.
     */
    private boolean isBefore(String currentTime, String matchTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            Date current = sdf.parse(currentTime);
            Date match = sdf.parse(matchTime);
            return current.before(match);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Searches by name in the database for the given session rather than within the loaded list.
     * The list is rebuilt with whatever the search returns, so an empty result clears the list.
     */
    private void filter(String text, String TS_Id) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            DataSources dataSource = new DataSources(this);
            dataSource.open();
            filteredList = dataSource.gettbl_TraineeTaineeNameWise(TS_Id, text);
            dataSource.close();
            buildRecyclerView(filteredList, TS_Id);
        }
        // Checks the search result, so this toast appears when no trainee matches.
        if (filteredList.isEmpty()) {
            Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A fresh adapter is built on every search keystroke. Clearing the old adapter first detaches
     * its views before the new layout manager and adapter are attached.
     */
    private void buildRecyclerView(List<TraineeDetails> filterdNames, String TS_Id) {
        RV_forTraineeList.setAdapter(null);
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));
        AdapterForTraineeListForTakeAttendanceSIRD adapter = new AdapterForTraineeListForTakeAttendanceSIRD(this, runTraining, filterdNames, TrainingID,DistrictID,Batch_ID,Post);
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    private void FindViewByds() {
        RV_forTraineeList = findViewById(R.id.RV_forTraineeList);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        sv_data_for_attendance = findViewById(R.id.sv_data_for_attendance);
        btn_forTraineeTakeAttendance = findViewById(R.id.btn_forTraineeTakeAttendance);
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow takes the same route as the back button, which relaunches the main
     * screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default back handling the language is applied again and the main SIRD screen is
     * started with the same session extras. CLEAR_TASK together with NEW_TASK clears the current
     * task, so the main screen becomes its root and back from there does not return here.
     */
    public void onBackPressed() {
        super.onBackPressed();
        String currentlanguage = LanguageUtils.getSelectedLanguage(this);
        if (currentlanguage != null && currentlanguage.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "hi");
        } else if (currentlanguage != null && currentlanguage.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "en");
        }
        Intent intent = new Intent(this, TraineeStudentsMainSIRDActivity.class);
        intent.putExtra("TrainingID", TrainingID);
        intent.putExtra("Post", Post);
        intent.putExtra("DistrictID", DistrictID);
        intent.putExtra("obj", runTraining);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}

/*
 * Shows the stored teacher list for attendance and opens the camera screen that records it.
 * onCreate reads the records through DataSources and orders absent entries ahead of present ones
 * for display. It also wires up a name search and a take-attendance button. The search narrows the
 * full list and builds a new RecyclerView adapter each time. The button checks the stored
 * profile-photo count and the device's automatic-time setting, then MethodForAttendance hands
 * control to CameraNewNagarNigamJhansiActivity. Back and Up both lead to
 * NagarNigamFaceCaptureActivity.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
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

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NagarNigamAttendanceActivity extends AppCompatActivity {

    RecyclerView RV_forTraineeList;
    LinearLayout ll_forDataNotFound, ll_forRvList;
    AppCompatButton btn_forTraineeTakeAttendance;
    SearchView sv_data_for_attendance;
    Animation animation;
    LinearLayoutCompat ll_anim;

    /**
     * Full list as returned by gettbl_teacherDetails. Its null check gates both the initial
     * display and the search, and filter searches this list rather than traineeDetailsMain, so
     * search results keep its order.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<TraineeDetails>();

    List<TraineeDetails> traineeDetailspresent = new ArrayList<>();
    List<TraineeDetails> traineeDetailsabsent = new ArrayList<>();
    /**
     * Display list holding absent entries first, then present ones. It is filled once in onCreate
     * and stays empty if the full-list query returns null.
     */
    List<TraineeDetails> traineeDetailsMain = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__nagarnigam_take_attendance);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(NagarNigamAttendanceActivity.this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        FindViewByds();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_anim.setAnimation(animation);

        DataSources dataSources = new DataSources(NagarNigamAttendanceActivity.this);
        dataSources.open();
        traineeDetailsList = dataSources.gettbl_teacherDetails();
        if (traineeDetailsList != null) {
            // The present query receives "1" and the absent query "0", and both run only when the
            // full-list query returned a non-null list.
            traineeDetailspresent = dataSources.gettbl_teacherDetailsPresent("1");
            traineeDetailsabsent = dataSources.gettbl_teacherDetailsAbsent("0");

            // Absent entries are appended before present ones, which puts them at the top of the
            // list; null or empty results are skipped so addAll never receives null.
            if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                traineeDetailsMain.addAll(traineeDetailsabsent);
            }
            if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                traineeDetailsMain.addAll(traineeDetailspresent);
            }


        }
        // The connection is closed before any view work; the button click opens its own
        // DataSources later.
        dataSources.close();
        // The list is shown only when both the full list and the merged list are non-empty. If the
        // full list has rows but neither the present nor the absent query returns any, no adapter
        // is set and no toast appears.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(NagarNigamAttendanceActivity.this));
                RV_forTraineeList.setHasFixedSize(true);
                AdapterForNagarNigamForTakeAttendance adapterForTakeAttendance = new AdapterForNagarNigamForTakeAttendance(NagarNigamAttendanceActivity.this, traineeDetailsMain);
                RV_forTraineeList.setAdapter(adapterForTakeAttendance);
                adapterForTakeAttendance.notifyDataSetChanged();
            }

        } else {
            Toast.makeText(NagarNigamAttendanceActivity.this, "Teacher Data not found..!!", Toast.LENGTH_SHORT).show();
        }

        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.teacher_name));
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Runs on every keystroke, including when the box is cleared; returning false
                // keeps the SearchView's default handling.
                filter(newText);
                return false;
            }
        });

        btn_forTraineeTakeAttendance.setOnClickListener(view -> {
            DataSources sourcesForClick = new DataSources(NagarNigamAttendanceActivity.this);
            sourcesForClick.open();
            Trainee traineeDetails = sourcesForClick.getTraineeDetails();
            // A count of zero routes to the warning dialog below instead of to attendance.
            int count = sourcesForClick.getListOf_tbl_ProfilePhotoDataMainCount();
            sourcesForClick.close();
            if (count > 0) {
                int autoTime = 0;
                try {
                    // If the setting cannot be read, autoTime stays 0 and is handled the same as
                    // automatic time switched off.
                    autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                if (autoTime == 0) {
                    // The one-element array lets the confirm lambda reach the dialog it belongs
                    // to.
                    final SweetAlertDialog[] sweetAlertDialog = {new SweetAlertDialog(NagarNigamAttendanceActivity.this)};
                    sweetAlertDialog[0].changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog[0].setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog[0].show();
                    sweetAlertDialog[0].setCanceledOnTouchOutside(false);
                    sweetAlertDialog[0].setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog1 -> {
                        sweetAlertDialog[0].dismissWithAnimation();
                        // Opens the system date settings; this path does not call
                        // MethodForAttendance.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    });
                } else {

                    MethodForAttendance(traineeDetails);
                }
            } else {
                final SweetAlertDialog[] sweetAlertDialog = {new SweetAlertDialog(this)};
                sweetAlertDialog[0].changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog[0].setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sweetAlertDialog[0].show();
                sweetAlertDialog[0].setCanceledOnTouchOutside(false);
                sweetAlertDialog[0].setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog1 -> {
                    sweetAlertDialog[0].dismissWithAnimation();

                });
            }
        });
    }

    /**
     * Picks the session from the device clock, opens the camera screen for teacher attendance,
     * then finishes this activity. For example, at 11:59 currentHour is 11, so type is "M"; at
     * 12:00 currentHour is 12, so type is "E".
     */
    private void MethodForAttendance(Trainee traineeDetails) {
        String type;

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentHour < 12) {
            type = "M";
        } else {
            type = "E";

        }
        Intent intent = new Intent(NagarNigamAttendanceActivity.this, CameraNewNagarNigamJhansiActivity.class);
        intent.putExtra("TeacherAttendance", "TeacherAttendance");
        intent.putExtra("forwhatt", "TeacherAttendance");
        // Every extra here is a string, the distance included, so a receiver has to parse it to
        // use it as a number.
        intent.putExtra("matchDistance", "20.0");
        intent.putExtra("Type", type);
        // The designation id from the stored Trainee is the only per-user value sent.
        intent.putExtra("TraineeDesigantionId", traineeDetails.getDesignation_ID());
        // With these flags and the finish() call below, this screen is removed from the back stack
        // once the camera activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //method to filter the RecyclerView list according to search query.
    private void filter(String text) {
        // Builds the entries of traineeDetailsList whose name contains text, ignoring case, and
        // entries with a null name never match. An empty query matches every named entry, which
        // restores the full list in its stored order rather than absent-first. If
        // traineeDetailsList is null or empty, the current adapter stays as it is.
        List<TraineeDetails> filteredTraineeList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails recyclerData : traineeDetailsList) {
                if (recyclerData.getTaineeName() != null) {
                    if (recyclerData.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredTraineeList.add(recyclerData);
                        // An entry was just added, so the size here is at least 1, and the adapter
                        // is rebuilt after each match; with three matches it is replaced three
                        // times before the final rebuild below.
                        if (filteredTraineeList.size() > 0) {
                            buildRecyclerView(filteredTraineeList);
                        }
                    }
                }

            }
            // An empty result still swaps in an adapter over the empty list, clearing the rows,
            // and then shows a toast.
            if (filteredTraineeList.isEmpty()) {
                buildRecyclerView(filteredTraineeList);
                Toast.makeText(NagarNigamAttendanceActivity.this, "Data Not Found..", Toast.LENGTH_SHORT).show();
            } else {

                // Final rebuild with the complete filtered list, using the same steps as
                // buildRecyclerView.
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(NagarNigamAttendanceActivity.this));
                AdapterForNagarNigamForTakeAttendance adapterForTakeAttendance = new AdapterForNagarNigamForTakeAttendance(NagarNigamAttendanceActivity.this, filteredTraineeList);
                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(adapterForTakeAttendance);
                adapterForTakeAttendance.notifyDataSetChanged();
            }
        }

    }

    /**
     * Creates a fresh layout manager and adapter on every call rather than updating the existing
     * adapter.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredTraineeList) {
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(NagarNigamAttendanceActivity.this));
        AdapterForNagarNigamForTakeAttendance adapterForTakeAttendance = new AdapterForNagarNigamForTakeAttendance(NagarNigamAttendanceActivity.this, filteredTraineeList);
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(adapterForTakeAttendance);
        adapterForTakeAttendance.notifyDataSetChanged();
    }

    /**
     * Must run after setContentView and before onCreate touches these fields.
     */
    private void FindViewByds() {
        RV_forTraineeList = findViewById(R.id.RV_forTraineeList);

        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        sv_data_for_attendance = findViewById(R.id.sv_data_for_attendance);
        btn_forTraineeTakeAttendance = findViewById(R.id.btn_forTraineeTakeAttendance);
        ll_anim = findViewById(R.id.ll_anim);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed, and the event is then still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; instead the face-capture list is opened and this
        // activity finished, so Back always leads there.
        startActivity(new Intent(NagarNigamAttendanceActivity.this, NagarNigamFaceCaptureActivity.class));
        finish();
    }
}

/*
 * Shows the students of one class and section so a principal can start a face-based attendance run
 * and upload attendance that has not been synced yet. The screen loads class, section and student
 * rows from the local database through DataSources. The class and section spinners drive which
 * students appear, with absent students listed before present ones, and the search box filters the
 * full student list by name. The take-attendance button checks for a stored profile photo and for
 * automatic device time, then hands the spinner selection to CameraNewActivity and closes this
 * screen. onResume offers to send each unsynced attendance row to the server through Retrofit and
 * marks it synced locally when the server accepts it.
 */
package com.zennelio.samajkalyanup.StudentInPrincipalLogin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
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
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrincipalStudentTakeAttendanceActivity extends AppCompatActivity {
    private RecyclerView RV_forTraineeList;
    /**
     * Every student row, loaded once in onCreate; the search filter reads from this list, not from
     * the class and section list shown by the spinners.
     */
    private List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    /**
     * Refilled on each class and section load with rows queried using flag "1"; appended to
     * traineeDetailsMain after the rows queried with flag "0".
     */
    private List<TraineeDetails> traineeDetailspresent = new ArrayList<>();
    private List<TraineeDetails> traineeDetailsabsent = new ArrayList<>();
    /**
     * Rows currently shown for the selected class and section, absent rows first and present rows
     * after; the section listener clears it before each reload.
     */
    private List<TraineeDetails> traineeDetailsMain = new ArrayList<>();
    private SearchView sv_data_for_attendance;
    private AppCompatButton btn_forStudentTakeAttendance;
    private LinearLayoutCompat ll_main;
    private Animation animation;
    /**
     * Row count returned by update_tbl_AttendanceDetails for the last accepted upload; the success
     * toast appears only when it is above zero.
     */
    private long isUpdate = 0;
    private Spinner sp_forclass, sp_forsection;
    /**
     * Index 0 of each array holds the "select" placeholder, so spinner position i shows entry i-1
     * of the matching database list.
     */
    private String[] arrClassType, arrSectionType;
    /**
     * Maps a displayed class name to its ID; a later class with the same name replaces the earlier
     * entry.
     */
    private HashMap<String, String> ClassTYPEDATA = new HashMap<String, String>();
    private HashMap<String, String> SectionDATA = new HashMap<String, String>();
    private List<lstClass> lstClass;
    private List<lstSection> lstSection;
    /**
     * Spinner positions as strings, read from the launching intent; when both are present the
     * spinners are restored to them and the section listener keeps forcing the stored section.
     */
    private String classidPosition, sectionidPosition;
    /**
     * One-shot flag: the first class selection without stored positions preselects section index
     * 2, and every later class change resets the section to the placeholder at index 0.
     */
    private boolean condition = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_student_take_attendance);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Must run before getArrayAdapter and the listeners below, since they all dereference the
        // view fields that FindViewByds assigns.
        FindViewByds();
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);
        // The stored positions are read before getArrayAdapter because that method uses them to
        // restore both spinners.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                classidPosition = extras.getString("classidPosition");
                sectionidPosition = extras.getString("sectionidPosition");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Fills the spinners and attaches their listeners; selecting the first class here triggers
        // the class listener, which then loads the section spinner.
        getArrayAdapter();
        DataSources dataSources = new DataSources(PrincipalStudentTakeAttendanceActivity.this);
        dataSources.open();
        // This full list backs only the name search; the list shown on screen comes from the class
        // and section queries.
        traineeDetailsList = dataSources.getList_PrincipalStudentDetails();
        dataSources.close();
        // The empty branch only shows a toast; nothing else depends on the list having rows.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
        } else {
            Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
        }
        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.trainee_name));
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; returning false leaves the SearchView to run its
                // default handling too.
                filter(s);
                return false;
            }
        });
        /*_________        ACTION FOR TAKE ATTENANCE......   ___________*/

        btn_forStudentTakeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSources dataSources = new DataSources(PrincipalStudentTakeAttendanceActivity.this);
                dataSources.open();
                // The trainee is read only to forward its designation ID to the camera screen.
                Trainee trainee = dataSources.getTraineeDetails();
                int profilePhotoCount = dataSources.getListOf_tbl_ProfilePhotoDataMainCount();
                dataSources.close();
                // Attendance is allowed only when at least one profile photo row exists; otherwise
                // the warning dialog below is shown instead.
                if (profilePhotoCount > 0) {
                    /*__________Code for check mobile DateTime setting is auto or not....._________*/
                    int DateTimestatus = 0;
                    try {
                        // AUTO_TIME is 1 when the device takes its time from the network; if the
                        // setting cannot be read, DateTimestatus stays 0 and is treated as manual
                        // time.
                        DateTimestatus = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (DateTimestatus == 0) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentTakeAttendanceActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Opens the system date and time settings so the user can turn on
                                // automatic time before trying again.
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });
                        /*____________Change Date Time valiadtion end..........*/
                    } else {
                        // Chooses the session from the current hour: 11:59 gives hour 11, which is
                        // below 12, so "M"; 12:00 gives hour 12, so "E".
                        String passed = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "M" : "E";

                        Intent intent = new Intent(PrincipalStudentTakeAttendanceActivity.this, CameraNewActivity.class);
                        intent.putExtra("StudentAttendance", "StudentAttendance");
                        intent.putExtra("forwhatt", "StudentPrincipalTakeAttendance");
                        intent.putExtra("Type", passed);
                        // The classid and sectionid extras carry the displayed spinner text, not
                        // the IDs from ClassTYPEDATA or SectionDATA; the position extras use the
                        // same keys that onCreate reads back.
                        intent.putExtra("classid", "" + sp_forclass.getSelectedItem().toString());
                        intent.putExtra("sectionid", "" + sp_forsection.getSelectedItem().toString());
                        intent.putExtra("classidPosition", "" + sp_forclass.getSelectedItemPosition());
                        intent.putExtra("sectionidPosition", "" + sp_forsection.getSelectedItemPosition());
                        intent.putExtra("TraineeDesigantionId", trainee.getDesignation_ID());
                        // Both flags are set and this activity is finished, so the camera screen
                        // replaces this one rather than stacking above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Warning with a fixed title and only an OK button; it does not open any other
                    // screen.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentTakeAttendanceActivity.this);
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
     * Builds the class spinner, restores stored positions, loads the matching students, and
     * attaches the listeners that rebuild the section spinner and reload students on each change.
     */
    private void getArrayAdapter() {
        /*------- code is setting the values in spinner class, section   ------*/
        DataSources dataSources = new DataSources(PrincipalStudentTakeAttendanceActivity.this);
        dataSources.open();
        lstClass = dataSources.getList_lstClass();
        lstSection = dataSources.getList_lstSection();
        dataSources.close();
        // Example: classes A and B give the array [select, A, B], and setSelection(1) picks A, the
        // first real class, instead of the placeholder.
        if (lstClass != null && lstClass.size() > 0) {
            // Clears an existing map or creates a new one, so names from an earlier build do not
            // remain.
            if (ClassTYPEDATA != null && ClassTYPEDATA.size() > 0) {
                ClassTYPEDATA.clear();
            } else {
                ClassTYPEDATA = new HashMap<>();
            }
            arrClassType = new String[lstClass.size() + 1];
            arrClassType[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstClass.size(); i++) {
                arrClassType[i + 1] = lstClass.get(i).getClass_Name();
                ClassTYPEDATA.put(lstClass.get(i).getClass_Name(), lstClass.get(i).getClass_ID());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClassType);
            sp_forclass.setAdapter(adapter);
            sp_forclass.setSelection(1);
        }
        //restoring the spinner positions passed in the intent
        if (classidPosition != null && sectionidPosition != null) {
            sp_forclass.setSelection(Integer.parseInt(classidPosition));
            sp_forsection.setSelection(Integer.parseInt(sectionidPosition));
            // getSelectedItem returns null while a spinner has no adapter items, so students are
            // loaded here only when both spinners already hold a selection.
            if (sp_forclass.getSelectedItem() != null && sp_forsection.getSelectedItem() != null) {
                DataSources dataSources1 = new DataSources(this);
                dataSources1.open();
                // Flag "1" selects present rows and "0" absent rows, each filtered by the class
                // and section names shown in the spinners.
                traineeDetailspresent = dataSources1.gettbl_principal_studentsPresent("1", sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                traineeDetailsabsent = dataSources1.gettbl_principal_studentsPresent("0", sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                dataSources1.close();
                // Absent rows are added before present rows, so absent students appear at the top
                // of the list.
                if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                    traineeDetailsMain.addAll(traineeDetailsabsent);
                }
                if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                    traineeDetailsMain.addAll(traineeDetailspresent);
                }
                if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                    RV_forTraineeList.setVisibility(View.VISIBLE);
                    // The adapter receives the spinner positions as strings together with the
                    // list.
                    AdapterForPrincipalStudentListForTakeAttendance adapterForPrincipalStudentListForTakeAttendance = new AdapterForPrincipalStudentListForTakeAttendance(PrincipalStudentTakeAttendanceActivity.this, traineeDetailsMain, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
                    RV_forTraineeList.setLayoutManager(new LinearLayoutManager(PrincipalStudentTakeAttendanceActivity.this));
                    RV_forTraineeList.setHasFixedSize(true);
                    RV_forTraineeList.setAdapter(adapterForPrincipalStudentListForTakeAttendance);
                    adapterForPrincipalStudentListForTakeAttendance.notifyDataSetChanged();
                } else {/*No data Found*/
                    traineeDetailsMain.clear();
                    RV_forTraineeList.setVisibility(View.GONE);
                    Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                }
            }
        }

        sp_forclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder disables the section spinner, so no section can be
                // picked until a real class is chosen.
                if (sp_forclass.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
                    sp_forsection.setEnabled(false);
                } else {
                    sp_forsection.setEnabled(true);
                    if (lstSection != null && lstSection.size() > 0) {
                        if (SectionDATA != null && SectionDATA.size() > 0) {
                            SectionDATA.clear();
                        } else {
                            SectionDATA = new HashMap<>();
                        }
                        // The section list is loaded once from the database and is not keyed by
                        // class, so every class gets the same section choices.
                        arrSectionType = new String[lstSection.size() + 1];
                        arrSectionType[0] = getResources().getString(R.string.select);
                        for (int i1 = 0; i1 < lstSection.size(); i1++) {
                            arrSectionType[i1 + 1] = lstSection.get(i1).getSection_Name();
                            SectionDATA.put(lstSection.get(i1).getSection_Name(), lstSection.get(i1).getSection_ID());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(PrincipalStudentTakeAttendanceActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSectionType);
                        sp_forsection.setAdapter(adapter);
                    }
                }
                // Section choice after a class change: a stored position wins; otherwise the first
                // call picks index 2, the second real section, and later calls fall back to the
                // placeholder at index 0.
                if (classidPosition != null && sectionidPosition != null) {
                    sp_forsection.setSelection(Integer.parseInt(sectionidPosition));
                } else if (condition) {
                    condition = false;
                    sp_forsection.setSelection(2);
                } else {
                    sp_forsection.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_forsection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder selection loads nothing and leaves the current list as it is.
                if (sp_forsection != null &&
                        !sp_forsection.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
                    // The shown list is cleared first, so rows from the previous section are not
                    // mixed with the new ones.
                    if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                        traineeDetailsMain.clear();
                    }
                    DataSources dataSources1 = new DataSources(PrincipalStudentTakeAttendanceActivity.this);
                    dataSources1.open();
                    traineeDetailspresent = dataSources1.gettbl_principal_studentsPresent("1", sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                    traineeDetailsabsent = dataSources1.gettbl_principal_studentsPresent("0", sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                    dataSources1.close();
                    if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                        traineeDetailsMain.addAll(traineeDetailsabsent);
                    }
                    if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                        traineeDetailsMain.addAll(traineeDetailspresent);
                    }
                    // Shows the list when either query returned rows; otherwise hides it and shows
                    // a toast.
                    if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                        RV_forTraineeList.setVisibility(View.VISIBLE);
                        AdapterForPrincipalStudentListForTakeAttendance adapterForPrincipalStudentListForTakeAttendance = new AdapterForPrincipalStudentListForTakeAttendance(PrincipalStudentTakeAttendanceActivity.this, traineeDetailsMain, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
                        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(PrincipalStudentTakeAttendanceActivity.this));
                        RV_forTraineeList.setHasFixedSize(true);
                        RV_forTraineeList.setAdapter(adapterForPrincipalStudentListForTakeAttendance);
                        adapterForPrincipalStudentListForTakeAttendance.notifyDataSetChanged();
                    } else {/*No data Found*/
                        traineeDetailsMain.clear();
                        RV_forTraineeList.setVisibility(View.GONE);
                        Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Case-insensitive substring match on trainee names over the full list. For example, "ra"
     * matches "Ravi" and "Sara". An empty query matches every row with a non-null name. Rows whose
     * name is null are skipped.
     */
    private void filter(String text) {
        ArrayList<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                if (item.getTaineeName() != null && item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                    // The list is redrawn after each match while the loop runs; the adapter set
                    // after the loop is the one that remains.
                    if (filteredList.size() > 0) {
                        buildRecyclerView(filteredList);
                    }
                }
            }
            // No match shows an empty list and a toast; any match replaces the adapter with one
            // built from the filtered rows.
            if (filteredList.isEmpty()) {
                buildRecyclerView(filteredList);
                Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(PrincipalStudentTakeAttendanceActivity.this));
                AdapterForPrincipalStudentListForTakeAttendance attendanceAdapter = new AdapterForPrincipalStudentListForTakeAttendance(PrincipalStudentTakeAttendanceActivity.this, filteredList, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(attendanceAdapter);
                attendanceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the adapter with one over the given rows, passing the current spinner positions as
     * strings in the same way as the other list builders.
     */
    private void buildRecyclerView(List<TraineeDetails> listData) {
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(PrincipalStudentTakeAttendanceActivity.this));
        AdapterForPrincipalStudentListForTakeAttendance attendanceAdapter = new AdapterForPrincipalStudentListForTakeAttendance(PrincipalStudentTakeAttendanceActivity.this, listData, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(attendanceAdapter);
        attendanceAdapter.notifyDataSetChanged();
    }

    /**
     * Uploads one attendance row. The access token comes from the DeviceID preferences, with "0"
     * when it is absent. The static CallWebApi.url is set from the ApiURL preferences before the
     * Retrofit client is built. The response is handled asynchronously in the callbacks below.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance tbl_attendance) {
        /*-----------  code for uri  ----------*/
        SharedPreferences deviceIdPref = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = deviceIdPref.getString("AccessToken", "0");
        SharedPreferences sharedPreferences = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = sharedPreferences.getString("URL", null);
        /*-----------   code for RetroFit call--------*/
        Call<List<tbl_Attendance>> call = ApiClass.getClient(this).create(RetrofitInterface.class).gettingToSaveAttendanceDetails(accessToken, tbl_attendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only HTTP 200 with a body counts as a reply; the first element's result string
                // decides between marking the local row synced and showing the server's message.
                if (response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> list = response.body();
                    if (list.get(0).getResultString() != null && list.get(0).getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(PrincipalStudentTakeAttendanceActivity.this);
                        dataSources.open();
                        // Uses the CommonId returned by the server to find the local attendance
                        // row to update.
                        isUpdate = dataSources.update_tbl_AttendanceDetails(list.get(0).getCommonId());
                        dataSources.close();
                        if (isUpdate > 0) {
                            Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, "" + list.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any non-200 code is shown after a fixed prefix, so the user sees the numeric
                    // status.
                    Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, "\u0924\u094d\u0930\u0941\u091f\u093f /" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // Network or parse failures show the throwable's message after the same prefix.
                Toast.makeText(PrincipalStudentTakeAttendanceActivity.this, "\u0924\u094d\u0930\u0941\u091f\u093f /" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds every view field used by this activity; callers must run it after setContentView.
     */
    private void FindViewByds() {
        RV_forTraineeList = findViewById(R.id.RV_forTraineeList);
        sv_data_for_attendance = findViewById(R.id.sv_data_for_attendance);
        btn_forStudentTakeAttendance = findViewById(R.id.btn_forStudentTakeAttendance);
        ll_main = findViewById(R.id.ll_main);
        sp_forclass = findViewById(R.id.sp_forclass);
        sp_forsection = findViewById(R.id.sp_forsection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*********** getting object of SweeperAttendenceDetails  ********/
        DataSources dbHelper = new DataSources(PrincipalStudentTakeAttendanceActivity.this);
        dbHelper.open();
        tbl_Attendance objOfSweeperAttendanceDetails = dbHelper.getObjOfSweeperAttendanceDetails();
        // Every stored attendance row, used by the Sync button to choose which rows to upload.
        List<tbl_Attendance> tblAttendancelist = dbHelper.getAllObjOfSweeperAttendanceDetails();
        dbHelper.close();
        if (!AndroidUtils.checkYourMobileDataConnection(PrincipalStudentTakeAttendanceActivity.this)) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        } else {
            if (objOfSweeperAttendanceDetails.getIsSync() != null && objOfSweeperAttendanceDetails.getIsSync().equalsIgnoreCase("false")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PrincipalStudentTakeAttendanceActivity.this);
                View view = getLayoutInflater().inflate(R.layout.layout_for_dialog_of_unsynced_data, null);
                builder.setView(view);
                AppCompatButton btn_sync = view.findViewById(R.id.btn_sync);
                AppCompatButton btn_not_now = view.findViewById(R.id.btn_not_now);
                final AlertDialog dialog = builder.create();
                // Sync closes the dialog only when the list has rows; each qualifying row starts
                // its own asynchronous upload, so results arrive as separate toasts.
                btn_sync.setOnClickListener(v -> {
                    if (tblAttendancelist != null && tblAttendancelist.size() > 0) {
                        dialog.dismiss();
                        for (int i = 0; i < tblAttendancelist.size(); i++) {
                            // A row qualifies when IsSync is "false" (compared case-insensitively)
                            // and its person ID is non-null, not "0" and not empty.
                            if (tblAttendancelist.get(i).getIsSync() != null && tblAttendancelist.get(i).getIsSync().equalsIgnoreCase("false")
                                    && (tblAttendancelist.get(i).getAttendance_PersonID() != null
                                    && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("0")
                                    && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase(""))) {
                                //upload each unsynced record
                                SavingDataForTakeAttendanceDetails(tblAttendancelist.get(i));
                            }
                        }
                    }
                });
                // Closes the dialog without uploading; because the check runs in onResume, the
                // dialog appears again on the next resume while unsynced rows remain.
                btn_not_now.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow goes through onBackPressed, so both routes lead to the same
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens PrincipalStudentFaceCaptureActivity and finishes this screen, rather
        // than returning to whatever was previously on the back stack.
        startActivity(new Intent(PrincipalStudentTakeAttendanceActivity.this, PrincipalStudentFaceCaptureActivity.class));
        finish();

    }
}

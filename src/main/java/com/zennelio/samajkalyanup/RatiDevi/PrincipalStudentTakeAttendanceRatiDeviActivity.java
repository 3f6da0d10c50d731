/*
 * Lists the students of a chosen class and section from the local database and opens the camera
 * attendance screen for that selection. onCreate reads optional spinner positions from the intent
 * extras. getArrayAdapter then fills the class spinner, wires both spinner listeners and, when
 * positions were passed, restores that selection and its list. The class listener fills the
 * section spinner and picks a section, and the section listener queries the students and rebuilds
 * the RecyclerView adapter. The search box filters a separate full list loaded in onCreate, and
 * onResume offers to upload unsynced attendance rows with one Retrofit call per row.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForPrincipalStudentListForTakeRatiDeviAttendance;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrincipalStudentTakeAttendanceRatiDeviActivity extends AppCompatActivity {

    private RecyclerView RV_forTraineeList;
    private Spinner sp_forclass, sp_forsection;
    private AppCompatButton btn_forStudentTakeAttendance;
    /**
     * Full student list loaded once in onCreate; it is the only list the search filter reads,
     * whatever class and section are chosen.
     */
    private List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    private List<TraineeDetails> traineeDetailspresent = new ArrayList<>();
    private List<TraineeDetails> traineeDetailsabsent = new ArrayList<>();
    /**
     * Combined list shown for the chosen class and section: rows from the "0" query are appended
     * before rows from the "1" query, and the section listener clears it before each reload.
     */
    private List<TraineeDetails> traineeDetailsMain = new ArrayList<>();
    /**
     * Row count returned by the last local update after a successful upload; the sync toast
     * appears only when it is above zero.
     */
    private long isUpdate = 0;
    /**
     * Maps class name to class id; if two classes share a name, the id of the later one wins.
     */
    private HashMap<String, String> ClassTYPEDATA = new HashMap<>();
    private HashMap<String, String> SectionDATA = new HashMap<>();
    /**
     * One-shot flag: the first class selection made without passed positions moves the section
     * spinner to index 2, and every later one resets it to index 0, the "select" entry.
     */
    private boolean condition = true;

    private SearchView sv_data_for_attendance;
    private LinearLayoutCompat ll_main;
    private Animation animation;

    private String[] arrClassType, arrSectionType;

    private List<lstClass> lstClass;
    private List<lstSection> lstSection;

    /**
     * Spinner positions as decimal strings from the intent extras; the restore path needs both,
     * and each is parsed with Integer.parseInt, which throws on a non-numeric value.
     */
    private String classidPosition, sectionidPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_student_take_attendance_ratidevi);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.attendence_dashboard));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByds();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // getString returns null for a missing key, so an intent without these extras
                // leaves both fields null and the default selection applies.
                classidPosition = bundle.getString("classidPosition");
                sectionidPosition = bundle.getString("sectionidPosition");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Must run after FindViewByds, because it uses the spinners and the RecyclerView, and
        // after the positions above are read, because it restores them.
        getArrayAdapter();

        DataSources dataSources1 = new DataSources(PrincipalStudentTakeAttendanceRatiDeviActivity.this);
        dataSources1.open();
        // Search source list; a null or empty result only shows a toast, and filter then leaves
        // the RecyclerView untouched.
        traineeDetailsList = dataSources1.getList_PrincipalStudentDetails();
        dataSources1.close();
        if (traineeDetailsList == null || traineeDetailsList.size() <= 0) {
            Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
        }


        sv_data_for_attendance.setQueryHint(getResources().getString(R.string.trainee_name));
        sv_data_for_attendance.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; submit returns false so the SearchView keeps its
                // default handling.
                filter(newText);
                return false;
            }
        });

        btn_forStudentTakeAttendance.setOnClickListener(view -> {
            // The trainee record and the photo count are read fresh on each tap, not cached from
            // onCreate.
            DataSources dataSources = new DataSources(this);
            dataSources.open();
            Trainee traineeDetails = dataSources.getTraineeDetails();
            int listOf_tbl_ProfilePhotoDataMainCount = dataSources.getListOf_tbl_ProfilePhotoDataMainCount();
            dataSources.close();

            // The camera flow needs at least one stored profile photo row; with none, the warning
            // dialog in the else branch is shown instead.
            if (listOf_tbl_ProfilePhotoDataMainCount > 0) {
                int isAuto = 0;
                try {
                    // AUTO_TIME is 1 when the device takes network time; if the setting is
                    // missing, isAuto stays 0 and the date settings dialog is shown as well.
                    isAuto = Settings.Global.getInt(this.getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (isAuto == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog.show();
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Opens the system date and time settings on top of this screen, which
                            // stays open underneath.
                            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        }
                    });
                } else {
                    String Type = "";
                    // Session code from the local hour: hours 0 to 11 give "M" and 12 to 23 give
                    // "E", so 11:59 gives "M" and 12:00 gives "E".
                    int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    if (time < 12) {
                        Type = "M";
                    } else {
                        Type = "E";
                    }

                    // Guards the toString calls below; a spinner with no adapter or no items
                    // returns null here.
                    if (sp_forclass.getSelectedItem() == null || sp_forsection.getSelectedItem() == null) {
                        Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent stu = new Intent(this, CameraNewRatiDeviActivity.class);
                    stu.putExtra("StudentAttendance", "StudentAttendance");
                    stu.putExtra("forwhatt", "StudentPrincipalTakeAttendance");
                    stu.putExtra("Type", Type);
                    // Both spinners hold a selection here, as checked above. The class goes as
                    // its id, the section as its name (as the students are stored), and the
                    // positions separately as strings.
                    stu.putExtra("classid", ClassTYPEDATA.get(sp_forclass.getSelectedItem().toString()));
                    stu.putExtra("sectionid", sp_forsection.getSelectedItem().toString());
                    stu.putExtra("classidPosition", "" + sp_forclass.getSelectedItemPosition());
                    stu.putExtra("sectionidPosition", "" + sp_forsection.getSelectedItemPosition());
                    // The designation id comes from the trainee record read at the start of this
                    // click handler.
                    stu.putExtra("TraineeDesigantionId", traineeDetails.getDesignation_ID());
                    // With these flags and finish(), the camera screen replaces this one; the
                    // positions passed above use the same keys onCreate reads, so a later start
                    // with them restores this selection.
                    stu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    stu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(stu);
                    finish();
                }

            } else {

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                // The Hindi title asks the user to create the profile again because much time has
                // passed since the earlier one was made.
                sweetAlertDialog.setTitle("कृपया अपना प्रोफाइल पुनः बनायें क्योंकि पूर्व से बनी प्रोफाइल को काफी समय व्यतीत हो चुका है..!!");
                sweetAlertDialog.show();
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog1 -> sweetAlertDialog.dismissWithAnimation());

            }
        });


    }

    /**
     * Reads the class and section lists once and builds the class spinner with a "select" entry at
     * index 0. It restores a passed selection and attaches the listeners that fill the sections
     * and load the student list.
     */
    private void getArrayAdapter() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        lstClass = dataSources.getList_lstClass();
        lstSection = dataSources.getList_lstSection();
        dataSources.close();


        if (lstClass != null && lstClass.size() > 0) {
            if (ClassTYPEDATA != null && ClassTYPEDATA.size() > 0) {
                ClassTYPEDATA.clear();
            } else {
                ClassTYPEDATA = new HashMap<>();
            }

            // The array has one slot more than there are classes, for the leading "select" entry;
            // with 3 classes it has 4 items, and class i sits at index i + 1.
            arrClassType = new String[lstClass.size() + 1];
            arrClassType[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstClass.size(); i++) {
                arrClassType[i + 1] = lstClass.get(i).getClass_Name();
                ClassTYPEDATA.put(lstClass.get(i).getClass_Name(), lstClass.get(i).getClass_ID());
            }
            ArrayAdapter<String> ClassAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClassType);
            sp_forclass.setAdapter(ClassAdapter);
            // Defaults to the first real class; if the class list is null or empty, the class
            // spinner gets no adapter here.
            sp_forclass.setSelection(1);
        }


        if (classidPosition != null && sectionidPosition != null) {
            // Overrides the default with the passed positions; the class listener sets the section
            // position again once the section adapter exists.
            sp_forclass.setSelection(Integer.parseInt(classidPosition));
            sp_forsection.setSelection(Integer.parseInt(sectionidPosition));

            // Only the class listener below adds section items, so the section spinner may have
            // nothing selected here; this block is then skipped, and the section listener loads
            // the list later.
            if (sp_forclass.getSelectedItem() != null && sp_forsection.getSelectedItem() != null) {
                DataSources dataSources2 = new DataSources(this);
                dataSources2.open();
                traineeDetailspresent = dataSources2.gettbl_principal_studentsPresent("1", sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                traineeDetailsabsent = dataSources2.gettbl_principal_studentsPresent("0", sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                dataSources2.close();

                if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                    // "0" rows go first, then "1" rows, the same order the section listener uses.
                    traineeDetailsMain.addAll(traineeDetailsabsent);
                }

                if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                    traineeDetailsMain.addAll(traineeDetailspresent);
                }
                if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                    RV_forTraineeList.setVisibility(View.VISIBLE);
                    // The adapter gets the current spinner positions as strings, the same form
                    // this screen reads from its intent extras.
                    AdapterForPrincipalStudentListForTakeRatiDeviAttendance dataAdapter = new AdapterForPrincipalStudentListForTakeRatiDeviAttendance(this, traineeDetailsMain, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
                    RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));
                    RV_forTraineeList.setHasFixedSize(true);
                    RV_forTraineeList.setAdapter(dataAdapter);
                    dataAdapter.notifyDataSetChanged();
                } else {
                    traineeDetailsMain.clear();
                    RV_forTraineeList.setVisibility(View.GONE);
                    Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
                }
            }
        }


        // This listener is the only place the section adapter is set, so sections exist only after
        // a class other than "select" has been chosen.
        sp_forclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Choosing "select" disables the section spinner but leaves its items and the
                // current student list as they are.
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

                        // Rebuilt on each real class choice and laid out like the class array:
                        // "select" at 0 and section i at i + 1.
                        arrSectionType = new String[lstSection.size() + 1];
                        arrSectionType[0] = getResources().getString(R.string.select);
                        for (int i = 0; i < lstSection.size(); i++) {
                            arrSectionType[i + 1] = lstSection.get(i).getSection_Name();
                            SectionDATA.put(lstSection.get(i).getSection_Name(), lstSection.get(i).getSection_ID());
                        }
                        ArrayAdapter<String> SectionAdapter = new ArrayAdapter<>(PrincipalStudentTakeAttendanceRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSectionType);
                        sp_forsection.setAdapter(SectionAdapter);
                    }
                }

                if (classidPosition != null && sectionidPosition != null) {
                    // With passed positions, every class change selects the same passed section
                    // index again.
                    sp_forsection.setSelection(Integer.parseInt(sectionidPosition));
                } else {
                    if (condition) {
                        condition = false;
                        // Index 2 is the second real section; because of the flag this happens
                        // only on the first selection, and later class changes go back to "select"
                        // so the user picks a section again.
                        sp_forsection.setSelection(2);
                    } else {
                        sp_forsection.setSelection(0);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        sp_forsection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the "select" entry, so the list reloads only for a real section.
                if (sp_forsection != null && !sp_forsection.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {

                    if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                        // Cleared first so that the two query results replace the previous
                        // section's students instead of adding to them.
                        traineeDetailsMain.clear();
                    }

                    DataSources dataSources2 = new DataSources(PrincipalStudentTakeAttendanceRatiDeviActivity.this);
                    dataSources2.open();
                    // The class is looked up by its selected name in ClassTYPEDATA, and the
                    // section is passed by its displayed name.
                    traineeDetailspresent = dataSources2.gettbl_principal_studentsPresent("1", ClassTYPEDATA.get(sp_forclass.getSelectedItem().toString()), sp_forsection.getSelectedItem().toString());
                    traineeDetailsabsent = dataSources2.gettbl_principal_studentsPresent("0", ClassTYPEDATA.get(sp_forclass.getSelectedItem().toString()), sp_forsection.getSelectedItem().toString());
                    dataSources2.close();

                    if (traineeDetailsabsent != null && traineeDetailsabsent.size() > 0) {
                        traineeDetailsMain.addAll(traineeDetailsabsent);
                    }

                    if (traineeDetailspresent != null && traineeDetailspresent.size() > 0) {
                        traineeDetailsMain.addAll(traineeDetailspresent);
                    }
                    // An empty result hides the list and shows a toast instead of setting an empty
                    // adapter.
                    if (traineeDetailsMain != null && traineeDetailsMain.size() > 0) {
                        RV_forTraineeList.setVisibility(View.VISIBLE);
                        AdapterForPrincipalStudentListForTakeRatiDeviAttendance dataAdapter = new AdapterForPrincipalStudentListForTakeRatiDeviAttendance(PrincipalStudentTakeAttendanceRatiDeviActivity.this, traineeDetailsMain, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
                        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(PrincipalStudentTakeAttendanceRatiDeviActivity.this));
                        RV_forTraineeList.setHasFixedSize(true);
                        RV_forTraineeList.setAdapter(dataAdapter);
                        dataAdapter.notifyDataSetChanged();
                    } else {
                        traineeDetailsMain.clear();
                        RV_forTraineeList.setVisibility(View.GONE);
                        Toast.makeText(PrincipalStudentTakeAttendanceRatiDeviActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Case-insensitive substring match on trainee names over traineeDetailsList, not over the
     * class and section list; an empty query matches every row with a non-null name, and "ra"
     * matches both "Ravi" and "Sarala".
     */
    private void filter(String text) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails traineeDetails : traineeDetailsList) {
                if (traineeDetails.getTaineeName() != null && traineeDetails.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(traineeDetails);
                    if (filteredList.size() > 0) {
                        buildRecyclerView(filteredList);
                    }
                }
            }
            // With no match, an empty adapter and a toast are shown; with any match, it ends with
            // an adapter over the whole filtered list.
            if (filteredList.isEmpty()) {
                buildRecyclerView(filteredList);
                Toast.makeText(PrincipalStudentTakeAttendanceRatiDeviActivity.this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                RV_forTraineeList.setLayoutManager(new LinearLayoutManager(PrincipalStudentTakeAttendanceRatiDeviActivity.this));
                AdapterForPrincipalStudentListForTakeRatiDeviAttendance dataAdapter = new AdapterForPrincipalStudentListForTakeRatiDeviAttendance(PrincipalStudentTakeAttendanceRatiDeviActivity.this, filteredList, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
                RV_forTraineeList.setHasFixedSize(true);
                RV_forTraineeList.setAdapter(dataAdapter);
                dataAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Replaces the RecyclerView adapter with one over the given list and passes the current
     * spinner positions as strings.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList) {
        RV_forTraineeList.setLayoutManager(new LinearLayoutManager(this));
        AdapterForPrincipalStudentListForTakeRatiDeviAttendance dataAdapter = new AdapterForPrincipalStudentListForTakeRatiDeviAttendance(this, filteredList, "" + sp_forclass.getSelectedItemPosition(), "" + sp_forsection.getSelectedItemPosition());
        RV_forTraineeList.setHasFixedSize(true);
        RV_forTraineeList.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }


    /**
     * Posts one attendance row with the stored access token. On a "Success" result it updates the
     * local row that has the returned CommonId; otherwise it toasts the server's result text or
     * the HTTP code.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance tbl_attendance) {

        SharedPreferences settings = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // Falls back to "0" when no token has been saved in the "DeviceID" preferences.
        String accessToken = settings.getString("AccessToken", "0");
        Call<List<tbl_Attendance>> call = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).gettingToSaveAttendanceDetails(accessToken, tbl_attendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> tbl_AttendanceListis = response.body();

                    // Only the first element of the response is read.
                    if (tbl_AttendanceListis.get(0).getResultString() != null && tbl_AttendanceListis.get(0).getResultString().equalsIgnoreCase("Success")) {

                        DataSources dataSources = new DataSources(PrincipalStudentTakeAttendanceRatiDeviActivity.this);
                        dataSources.open();
                        // isUpdate holds the updated row count, and the success toast needs at
                        // least one changed row.
                        isUpdate = dataSources.update_tbl_AttendanceDetails(tbl_AttendanceListis.get(0).getCommonId());
                        dataSources.close();
                        if (isUpdate > 0) {
                            Toast.makeText(PrincipalStudentTakeAttendanceRatiDeviActivity.this, getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PrincipalStudentTakeAttendanceRatiDeviActivity.this, "" + tbl_AttendanceListis.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 code or an empty body shows the HTTP code after the Hindi word for
                    // error.
                    Toast.makeText(PrincipalStudentTakeAttendanceRatiDeviActivity.this, "त्रुटि /" + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // Network or parse failures toast the exception message, and the local row is not
                // updated.
                Toast.makeText(PrincipalStudentTakeAttendanceRatiDeviActivity.this, "त्रुटि /" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Must run before any method that touches these views.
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

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // A single record decides whether the dialog appears, and the full list is what gets
        // uploaded.
        tbl_Attendance tblAttendances = dataSources.getObjOfSweeperAttendanceDetails();
        List<tbl_Attendance> tblAttendancelist = dataSources.getAllObjOfSweeperAttendanceDetails();
        dataSources.close();
        // Without a connection, only a toast is shown and nothing is uploaded.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {

            // The sync flag is stored as text, and only "false" in any letter case counts as
            // unsynced.
            if (tblAttendances.getIsSync() != null && tblAttendances.getIsSync().equalsIgnoreCase("false")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.layout_for_dialog_of_unsynced_data, null);
                builder.setView(view);
                AppCompatButton btn_sync = view.findViewById(R.id.btn_sync);
                AppCompatButton btn_not_now = view.findViewById(R.id.btn_not_now);
                final AlertDialog dialog = builder.create();
                btn_sync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog closes only when there are rows. Each row still marked
                        // "false" whose person id is not null, empty or "0" gets its own async
                        // upload, so results and toasts can arrive in any order.
                        if (tblAttendancelist != null && tblAttendancelist.size() > 0) {
                            dialog.dismiss();
                            for (int i = 0; i < tblAttendancelist.size(); i++) {
                                if (tblAttendancelist.get(i).getIsSync() != null && tblAttendancelist.get(i).getIsSync().equalsIgnoreCase("false")) {
                                    if (tblAttendancelist.get(i).getAttendance_PersonID() != null && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("0") && !tblAttendancelist.get(i).getAttendance_PersonID().equalsIgnoreCase("")) {
                                        SavingDataForTakeAttendanceDetails(tblAttendancelist.get(i));
                                    }
                                }
                            }


                        }
                    }
                });
                btn_not_now.setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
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
        // The action bar up arrow goes through onBackPressed, so it also leads to the face capture
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the face capture screen is started and this one
        // finished, so Back leads there and not to whatever was underneath.
        startActivity(new Intent(this, PrincipalStudentFaceCaptureRatiDeviActivity.class));
        finish();
    }

}

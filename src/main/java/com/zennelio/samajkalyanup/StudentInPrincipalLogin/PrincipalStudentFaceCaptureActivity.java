/*
 * Shows a principal's list of trainee students for face capture, narrowed by class and section
 * spinners and by a name search. onCreate reads the cached student rows and the new-profile count
 * from the local DataSources database. When the count is zero or no rows are cached,
 * GetTraineeStudentsData downloads the list, replaces the local student and profile-photo tables,
 * and reloads the rows for the current spinner selection. getArrayAdapter fills the spinners, and
 * each section choice queries the database again and rebinds the RecyclerView, while filter
 * narrows the loaded rows in memory. traineeDetailsList is the shared state that the query, the
 * download and the search all read or replace, and the button, the back key and the dialogs leave
 * for the attendance or dashboard screen and finish this one.
 */
package com.zennelio.samajkalyanup.StudentInPrincipalLogin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrincipalStudentFaceCaptureActivity extends AppCompatActivity {
    Spinner sp_forclass, sp_forsection;
    SearchView sv_data;
    SweetAlertDialog sweetAlertDialog1;
    LinearLayoutCompat ll_main;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    AdapterForPrincipalStudentListForFaceCapture adapterForFaceCapture;
    /**
     * Rows for the chosen class and section. The database query or the download replaces the whole
     * list, and filter only reads it, so each search starts from the full list rather than from an
     * earlier search result.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    LinearLayout ll_forRvList;
    /**
     * True only until the first class-spinner selection event. That first event preselects section
     * index 2, and every later class change resets the section spinner to the placeholder at index
     * 0.
     */
    boolean condition = true;
    Animation animation;
    /**
     * currentDate is set by GetTraineeStudentsData as dd-MM-yyyy in India time and is stamped on
     * every downloaded row. The two position strings are copied from the intent extras in
     * onCreate.
     */
    String currentDate = "", classidPosition, sectionidPosition;
    /**
     * New-profile row count read from the database at start. Zero forces a download when online.
     */
    int count = 0;
    private List<lstClass> lstClass;
    private List<lstSection> lstSection;
    /**
     * Spinner label arrays whose index 0 holds the localized select placeholder, so label i+1
     * belongs to list item i.
     */
    String[] arrClassType;
    String[] arrSectionType;

    /**
     * Maps each class or section name to its ID. If two entries share a name, the later put
     * overwrites the earlier one, so the last ID wins.
     */
    private HashMap<String, String> ClassTYPEDATA = new HashMap();
    private HashMap<String, String> SectionDATA = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_student_face_capture);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee_students));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Must run before any view field is used, including the animation set on ll_main just
        // below.
        FindViewByIds();
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);
        // The extras are strings written by the attendance screen, for example "1" and "2". A
        // missing key gives null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                classidPosition = extras.getString("classidPosition");
                sectionidPosition = extras.getString("sectionidPosition");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cached rows and the new-profile count are read together, and the connection is closed
        // before any network call starts.
        DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureActivity.this);
        dataSources.open();
        traineeDetailsList = dataSources.getList_PrincipalStudentDetails();
        count = dataSources.getCountPrincipalStudentNewProfile();
        dataSources.close();
        // Chooses between the cache and a download. With count 0 the list is always downloaded.
        // With count 3 and ten cached rows nothing is fetched, and the spinners show the cached
        // rows. With count 3 and no cached rows a download runs.
        if (count == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(PrincipalStudentFaceCaptureActivity.this)) {
                GetTraineeStudentsData();
            } else {
                // Offline with nothing to show: the main layout is hidden and a non-cancelable
                // dialog appears whose only exit is the button, which opens the dashboard and
                // finishes this screen.
                ll_main.setVisibility(View.GONE);
                sweetAlertDialog1 = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog1.setCancelable(false);
                sweetAlertDialog1.setCanceledOnTouchOutside(false);
                sweetAlertDialog1.show();
                sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog1) {
                        Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        } else {
            // Cached rows exist, so nothing is downloaded here. The section-spinner listener loads
            // the matching rows once getArrayAdapter selects a class.
            if (traineeDetailsList != null && traineeDetailsList.size() > 0) {

            } else {
                if (AndroidUtils.checkYourMobileDataConnection(PrincipalStudentFaceCaptureActivity.this)) {
                    GetTraineeStudentsData();
                } else {
                    ll_main.setVisibility(View.GONE);
                    sweetAlertDialog1 = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        }
        // enqueue in GetTraineeStudentsData returns at once, and Retrofit delivers the callback on
        // the main thread after onCreate returns. The spinners are therefore filled before
        // onResponse reads their selected items.
        getArrayAdapter();
        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke. Returning false leaves the SearchView's default
                // handling in place.
                filter(newText);
                return false;
            }
        });
        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, PrincipalStudentTakeAttendanceActivity.class);
                // Spinner positions travel as strings built with "" + int, for example "1", which
                // is the form onCreate reads back from the extras.
                intent.putExtra("classidPosition", "" + sp_forclass.getSelectedItemPosition());
                intent.putExtra("sectionidPosition", "" + sp_forsection.getSelectedItemPosition());
                startActivity(intent);
                // finish removes this screen, so back from the attendance page does not return
                // here.
                finish();
            }
        });
    }

    /**
     * Loads the class and section lists from the database, builds the class spinner and installs
     * the listeners that chain class choice to section choice and section choice to the student
     * list.
     */
    private void getArrayAdapter() {
        DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureActivity.this);
        dataSources.open();
        lstClass = dataSources.getList_lstClass();
        lstSection = dataSources.getList_lstSection();
        dataSources.close();
        if (lstClass != null && lstClass.size() > 0) {
            // Clears an existing map or creates a new one, so names from an earlier call do not
            // linger.
            if (ClassTYPEDATA != null && ClassTYPEDATA.size() > 0) {
                ClassTYPEDATA.clear();
            } else {
                ClassTYPEDATA = new HashMap();
            }
            // One extra slot for the placeholder. For example, three classes give an array of
            // length 4 with the classes at indices 1 to 3.
            arrClassType = new String[lstClass.size() + 1];
            arrClassType[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstClass.size(); i++) {
                arrClassType[i + 1] = lstClass.get(i).getClass_Name();
                ClassTYPEDATA.put(lstClass.get(i).getClass_Name(), lstClass.get(i).getClass_ID());
            }
            int support_simple_spinner_dropdown_item = androidx.appcompat.R.layout.support_simple_spinner_dropdown_item;
            ArrayAdapter aa = new ArrayAdapter(this, support_simple_spinner_dropdown_item, arrClassType);
            sp_forclass.setAdapter(aa);
            // Selects the first real class, which fires the class listener below and builds the
            // section spinner. When lstClass is empty no adapter is set, but the listeners are
            // still attached.
            sp_forclass.setSelection(1);
        }
        sp_forclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is recognized by comparing the localized select text, not by
                // position.
                if (sp_forclass.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
                    sp_forsection.setEnabled(false);
                } else {
                    sp_forsection.setEnabled(true);
                    if (lstSection != null && lstSection.size() > 0) {
                        if (SectionDATA != null && SectionDATA.size() > 0) {
                            SectionDATA.clear();
                        } else {
                            SectionDATA = new HashMap();
                        }
                        // The same section list is used for every class. It is rebuilt on each
                        // class change.
                        arrSectionType = new String[lstSection.size() + 1];
                        arrSectionType[0] = getResources().getString(R.string.select);
                        for (int i = 0; i < lstSection.size(); i++) {
                            arrSectionType[i + 1] = lstSection.get(i).getSection_Name();
                            SectionDATA.put(lstSection.get(i).getSection_Name(), lstSection.get(i).getSection_ID());
                        }
                        int support_simple_spinner_dropdown_item = androidx.appcompat.R.layout.support_simple_spinner_dropdown_item;
                        ArrayAdapter aa = new ArrayAdapter(PrincipalStudentFaceCaptureActivity.this, support_simple_spinner_dropdown_item, arrSectionType);
                        sp_forsection.setAdapter(aa);
                    }
                }
                // The first class event picks index 2, the second real section. Later class
                // changes return the section spinner to the placeholder, so the user must choose a
                // section again.
                if (condition) {
                    condition = false;
                    sp_forsection.setSelection(2);
                } else {
                    sp_forsection.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each real section choice queries the database again for the chosen class and section and
        // rebinds the student list.
        sp_forsection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_forsection != null) {
                    // Choosing the placeholder does nothing, so the previously shown list stays on
                    // screen.
                    if (!sp_forsection.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
                        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                            traineeDetailsList.clear();
                        }
                        DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureActivity.this);
                        dataSources.open();
                        // The query uses the class and section display names as shown in the
                        // spinners, not the IDs held in ClassTYPEDATA and SectionDATA.
                        traineeDetailsList = dataSources.getList_PrincipalStudentDetailsCondition(sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                        int newProfileCount = dataSources.getCountPrincipalStudentNewProfile();
                        dataSources.close();
                        // The RecyclerView is rebound to the reloaded list whatever the
                        // new-profile count.
                        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                            RV_forTraineeStudentsList.setVisibility(View.VISIBLE);
                            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(PrincipalStudentFaceCaptureActivity.this));
                            adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCapture(PrincipalStudentFaceCaptureActivity.this, traineeDetailsList, "StudentFaceCapturePrin");
                            RV_forTraineeStudentsList.setHasFixedSize(true);
                            RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                            adapterForFaceCapture.notifyDataSetChanged();
                        } else {
                            // No rows for this pair: the list is cleared and the RecyclerView
                            // hidden until a selection returns rows.
                            traineeDetailsList.clear();
                            RV_forTraineeStudentsList.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Case-insensitive substring match on the trainee name, rebuilding the adapter from the
     * matches. For example, "ram" matches "Ramesh" and "Sita Ram". An empty query matches every
     * non-null name, because contains("") is true.
     */
    private void filter(String newText) {
        List<TraineeDetails> filterlist = new ArrayList<>();
        // With no loaded rows the method does nothing, and the current list and any hidden
        // RecyclerView stay as they are.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                // Rows without a name are skipped and never appear in a search result.
                if (item.getTaineeName() != null) {
                    if (item.getTaineeName().toLowerCase().contains(newText.toLowerCase())) {
                        filterlist.add(item);
                        if (filterlist.size() > 0) {
                            // Rebinds after each match. The block after the loop sets the final
                            // state from the full match list.
                            buildRecyclerView(filterlist);
                        }
                    }
                }
            }
            // No match: an empty adapter clears the visible rows and a short toast reports it.
            if (filterlist.isEmpty()) {
                buildRecyclerView(filterlist);
                Toast.makeText(PrincipalStudentFaceCaptureActivity.this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(PrincipalStudentFaceCaptureActivity.this));
                adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCapture(PrincipalStudentFaceCaptureActivity.this, filterlist, "StudentFaceCapturePrin");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates a new layout manager and adapter over the given list each time. The mode string is
     * passed to the adapter unchanged.
     */
    private void buildRecyclerView(List<TraineeDetails> filterlist) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(PrincipalStudentFaceCaptureActivity.this));
        adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCapture(PrincipalStudentFaceCaptureActivity.this, filterlist, "StudentFaceCapturePrin");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII, and the given time zone decides the calendar day. For
     * example, an instant at 20:00 UTC already falls on the next day in Asia/Kolkata (UTC+5:30).
     */
    private String _formatDate(
            Date date,
            String format,
            TimeZone timeZone) {
        DateFormat sdf;

        sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);

        return sdf.format(date);
    }

    /**
     * Shows a blocking progress dialog, gathers the API address, token and office ID, then
     * requests the trainee list and handles the reply asynchronously.
     */
    private void GetTraineeStudentsData() {
        currentDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog pd = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        // The static URL is restored from the "ApiURL" preferences only when it is null or empty.
        // It stays null if it was never saved.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences pref = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = pref.getString("URL", null);
        }
        SharedPreferences deviceIdPref = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The token defaults to "0" when none is stored.
        String AccessToken = deviceIdPref.getString("AccessToken", "0");

        DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureActivity.this);
        dataSources.open();
        // The office ID comes from the locally stored trainee details record, so that record must
        // already exist.
        String officeID = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();

        RetrofitInterface retrofitInterface = ApiClass.getClient(PrincipalStudentFaceCaptureActivity.this).create(RetrofitInterface.class);
        Call<List<TraineeDetails>> call = retrofitInterface.doGetListFor_HostelMDM(AccessToken, officeID);
        call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                // Only HTTP 200 with a body counts as success. Every other code, or a null body,
                // shows the no-data dialog.
                if (response.code() == 200 && response.body() != null) {
                    traineeDetailsList = response.body();
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureActivity.this);
                        dataSources.open();
                        // All principal-student rows are deleted before inserting, so the table
                        // holds exactly this download's trainees. The delete happens only when the
                        // server returned at least one trainee.
                        dataSources.delete_tbl_principal_students();
                        for (int j = 0; j < traineeDetailsList.size(); j++) {
                            if (traineeDetailsList.get(j) != null) {
                                // Null entries are skipped, and each stored row is stamped with
                                // today's formatted date.
                                traineeDetailsList.get(j).setServerDate(currentDate);
                                dataSources.insert_tbl_principal_students(traineeDetailsList.get(j));

                                if (traineeDetailsList.get(j).getLstProfilePhoto() != null && traineeDetailsList.get(j).getLstProfilePhoto().size() > 0) {
                                    // Old photo rows are removed only for trainees who arrive with
                                    // photos. Trainees without photos keep whatever photo rows
                                    // were stored earlier.
                                    dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(j).getTraineeID());
                                    for (int k = 0; k < traineeDetailsList.get(j).getLstProfilePhoto().size(); k++) {
                                        dataSources.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(j).getLstProfilePhoto().get(k));
                                        // The profile flag for the first photo's person becomes
                                        // "1" when that photo has a non-empty embedding string,
                                        // else "0". It is written once per photo in the loop,
                                        // always with the same values.
                                        if (traineeDetailsList.get(j).getLstProfilePhoto().get(0) != null && traineeDetailsList.get(j).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !traineeDetailsList.get(j).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                            dataSources.updatePrincipleProfile("1", traineeDetailsList.get(j).getLstProfilePhoto().get(0).getProfile_PersonID());
                                        } else {
                                            dataSources.updatePrincipleProfile("0", traineeDetailsList.get(j).getLstProfilePhoto().get(0).getProfile_PersonID());
                                        }
                                    }
                                }
                            }
                        }
                        // The progress dialog is closed before the database is read again for
                        // display.
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                        // The list shown comes from the database filtered by the current spinner
                        // names, not from the raw download, so only rows for the selected class
                        // and section appear.
                        traineeDetailsList = dataSources.getList_PrincipalStudentDetailsCondition(sp_forclass.getSelectedItem().toString(), sp_forsection.getSelectedItem().toString());
                        dataSources.close();
                        // When nothing matches the selection, the RecyclerView is left as it was.
                        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                            RV_forTraineeStudentsList.setVisibility(View.VISIBLE);
                            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(PrincipalStudentFaceCaptureActivity.this));
                            adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCapture(PrincipalStudentFaceCaptureActivity.this, traineeDetailsList, "StudentFaceCapturePrin");
                            RV_forTraineeStudentsList.setHasFixedSize(true);
                            RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                            adapterForFaceCapture.notifyDataSetChanged();
                        }
                    } else {
                        // The server answered with an empty list: the database is left untouched,
                        // and a blocking dialog sends the user to the dashboard.
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                        ll_main.setVisibility(View.GONE);
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this,
                                SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog1) {
                                Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                } else {
                    // Non-200 status or missing body: the same blocking no-data dialog and
                    // dashboard exit as an empty reply.
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    ll_main.setVisibility(View.GONE);
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this,
                            SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {
                            Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for responses that cannot be
                // converted. Both end on the no-data dialog and the dashboard.
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                ll_main.setVisibility(View.GONE);
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this,
                        SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog1) {
                        Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Binds the view fields used throughout. ll_forRvList is bound here too.
     */
    private void FindViewByIds() {
        sv_data = findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = findViewById(R.id.RV_forTraineeStudentsList);
        ll_forRvList = findViewById(R.id.ll_forRvList);
        ll_main = findViewById(R.id.ll_main);
        sp_forclass = findViewById(R.id.sp_forclass);
        sp_forsection = findViewById(R.id.sp_forsection);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The refresh menu supplies the item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.refresh_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it opens the dashboard instead of popping
        // the back stack.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.refresh_data1) {
            if (AndroidUtils.checkYourMobileDataConnection(PrincipalStudentFaceCaptureActivity.this)) {
                GetTraineeStudentsData();
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureActivity.this,
                        SweetAlertDialog.CUSTOM_IMAGE_TYPE);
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
        }
        // Every case falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always starts the dashboard and finishes this activity. super.onBackPressed is not called,
     * so the normal back-stack behavior is replaced.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PrincipalStudentFaceCaptureActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }
}

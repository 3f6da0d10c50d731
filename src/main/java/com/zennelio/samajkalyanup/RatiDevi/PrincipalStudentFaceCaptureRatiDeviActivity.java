/*
 * Lists the trainee students stored in the local database for a chosen class and section, shows
 * them through the face-capture list adapter, and refreshes that store from the server. onCreate
 * reads the stored rows and a count. When the count is zero or no rows are stored, it downloads
 * the list if a data connection exists; otherwise it hides the screen behind a dialog that returns
 * to the dashboard. getArrayAdapter fills the class and section spinners from local tables, and
 * picking a section reloads the matching students into the recycler view. The search box filters
 * whatever list was last loaded into the shared traineeDetailsList field.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForPrincipalStudentListForFaceCaptureRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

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

public class PrincipalStudentFaceCaptureRatiDeviActivity extends AppCompatActivity {

    SearchView sv_data;
    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    LinearLayout ll_forRvList;
    AdapterForPrincipalStudentListForFaceCaptureRatiDevi adapterForFaceCapture;
    /**
     * Current student rows. The database query in onCreate, the section listener and the download
     * callback each replace this list, and filter uses it as the base it searches.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    Spinner sp_forclass, sp_forsection;
    LinearLayoutCompat ll_main;
    Animation animation;
    /**
     * Spinner positions received as string extras under the same keys this screen sends on to the
     * attendance page.
     */
    String classidPosition, sectionidPosition;
    private List<lstClass> lstClass;
    private List<lstSection> lstSection;
    String[] arrClassType;
    String[] arrSectionType;
    /**
     * Maps each class name shown in the spinner to its class ID. If two rows share a name, put
     * keeps the ID of the last one.
     */
    private HashMap<String, String> ClassTYPEDATA = new HashMap<>();
    /**
     * Maps each section name to its section ID. The student query is given the section name
     * itself, not this ID.
     */
    private HashMap<String, String> SectionDATA = new HashMap<>();
    SweetAlertDialog sweetAlertDialog1;
    /**
     * True until the first class selection. That first pass preselects section position 2, and
     * every later class change resets the section spinner to the Select entry at position 0.
     */
    boolean condition = true;
    /**
     * Download date as dd-MM-yyyy, stamped onto every downloaded student row as its server date.
     */
    String currentDate = "";
    /**
     * Result of getCountPrincipalStudentNewProfile at startup; zero forces a download.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_student_face_capture_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.trainee_students));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound before the animation, spinners and listeners below use them.
        FindViewByIds();
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);
        // Extras are read only when the launching intent carried any; otherwise both positions
        // stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                classidPosition = bundle.getString("classidPosition");
                sectionidPosition = bundle.getString("sectionidPosition");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // get local records of students details
        DataSources dataSources = new DataSources(this);
        // Each database use is bracketed by open and close. The stored list and the count are both
        // read before deciding whether to download.
        dataSources.open();
        traineeDetailsList = dataSources.getList_PrincipalStudentDetails();
        count = dataSources.getCountPrincipalStudentNewProfile();
        dataSources.close();

        // download the data when nothing is stored locally
        if (count != 0) {
            // With a nonzero count and stored rows nothing is fetched here; the visible list is
            // filled later by the section listener.
            if (traineeDetailsList != null && traineeDetailsList.size() > 0) {

            } else {
                // here condition for internet connection
                if (AndroidUtils.checkYourMobileDataConnection(this)) {
                    // call here all records of Students Details
                    GetTraineeStudentsData();
                } else {
                    // No connection: the content is hidden and a non-cancellable dialog appears,
                    // whose confirm button is the only way out, back to the dashboard.
                    ll_main.setVisibility(View.GONE);

                    sweetAlertDialog1 = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                    sweetAlertDialog1.show();
                    // The listener is attached after show(). Confirming opens the dashboard and
                    // finishes this screen so it is not left on the back stack.
                    sweetAlertDialog1.setConfirmButton("ठीक है", sweetAlertDialog -> {
                        // call here back button fun.
                        Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
                        startActivity(i1);
                        finish();
                    });
                }
            }
        } else {
            // here condition for internet connection
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                // call here all records of Students Details
                GetTraineeStudentsData();
            } else {
                // Same offline handling as above, for the case where the stored count is zero.
                ll_main.setVisibility(View.GONE);

                sweetAlertDialog1 = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog1.setCancelable(false);
                sweetAlertDialog1.setCanceledOnTouchOutside(false);
                sweetAlertDialog1.show();
                sweetAlertDialog1.setConfirmButton("ठीक है", sweetAlertDialog -> {
                    // call here back button fun.
                    Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
                    startActivity(i1);
                    finish();
                });
            }
        }

        // Spinners are set up while any download is still pending, because GetTraineeStudentsData
        // only enqueues the request. Its callback reads whatever the spinners hold when the
        // response arrives.
        getArrayAdapter();

        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        // Only text changes trigger filtering; both methods return false so the SearchView keeps
        // its default handling.
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filter(s);
                return false;
            }
        });

        // btn click to Go Trainee Attendance page.
        btn_forGoTraineeAttendancePage.setOnClickListener(view -> {
            // call to Trainee Attendance page
            Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, PrincipalStudentTakeAttendanceRatiDeviActivity.class);
            // Sends the spinner positions, not the IDs, as strings. For example, "1" is sent when
            // the first real class is selected, because position 0 is the placeholder.
            i1.putExtra("classidPosition", "" + sp_forclass.getSelectedItemPosition());
            i1.putExtra("sectionidPosition", "" + sp_forsection.getSelectedItemPosition());
            startActivity(i1);
            // finish() removes this screen from the back stack once the attendance page is
            // started.
            finish();
        });
    }

    /**
     * Reads classes and sections from local tables and wires both spinners. The section spinner is
     * only populated once a real class is picked, and picking a real section runs the student
     * query.
     */
    private void getArrayAdapter() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        lstClass = dataSources.getList_lstClass();
        lstSection = dataSources.getList_lstSection();
        dataSources.close();
        // Class value set in spinner
        if (lstClass != null && lstClass.size() > 0) {
            // An existing map is cleared and reused; an empty one is replaced, so names from an
            // earlier fill never remain.
            if (ClassTYPEDATA != null && ClassTYPEDATA.size() > 0) {
                ClassTYPEDATA.clear();
            } else {
                ClassTYPEDATA = new HashMap<>();
            }
            // Index 0 holds the Select placeholder, so class i sits at spinner position i + 1.
            // With 3 classes the array has 4 entries.
            arrClassType = new String[lstClass.size() + 1];
            arrClassType[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstClass.size(); i++) {
                arrClassType[i + 1] = lstClass.get(i).getClass_Name();
                ClassTYPEDATA.put(lstClass.get(i).getClass_Name(), lstClass.get(i).getClass_ID());
            }
            ArrayAdapter<String> classAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClassType);
            sp_forclass.setAdapter(classAdapter);
            // Preselects the first real class rather than the placeholder.
            sp_forclass.setSelection(1);
        }

        // class_On_Item_Selected
        sp_forclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // section type for selected class type
                if (sp_forclass.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
                    sp_forsection.setEnabled(false);
                } else {
                    sp_forsection.setEnabled(true);
                    // Section_data_Load
                    if (lstSection != null && lstSection.size() > 0) {
                        // The section list is not narrowed by the chosen class: every class is
                        // offered every stored section.
                        if (SectionDATA != null && SectionDATA.size() > 0) {
                            SectionDATA.clear();
                        } else {
                            SectionDATA = new HashMap<>();
                        }
                        // Same layout as the class array: placeholder at 0, section i at position
                        // i + 1.
                        arrSectionType = new String[lstSection.size() + 1];
                        arrSectionType[0] = getResources().getString(R.string.select);
                        for (int i = 0; i < lstSection.size(); i++) {
                            arrSectionType[i + 1] = lstSection.get(i).getSection_Name();
                            SectionDATA.put(lstSection.get(i).getSection_Name(), lstSection.get(i).getSection_ID());
                        }
                        ArrayAdapter<String> sectionListAdapter = new ArrayAdapter<>(PrincipalStudentFaceCaptureRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSectionType);
                        sp_forsection.setAdapter(sectionListAdapter);
                    }
                }
                if (condition) {
                    condition = false;
                    // With sections A, B and C the array is Select, A, B, C, so position 2 selects
                    // B, the second stored section.
                    sp_forsection.setSelection(2);
                } else {
                    // Any later class change drops the section back to Select. The student list is
                    // only reloaded once a section is picked again.
                    sp_forsection.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // section_On_Item_Selected
        sp_forsection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is ignored. A real section reloads the students for the selected
                // class's ID and the section's displayed name.
                if (sp_forsection != null && !sp_forsection.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {

                    // get local records of students details
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        // Clearing before reassigning empties the old list object, which an
                        // earlier adapter may still be showing.
                        traineeDetailsList.clear();
                    }
                    DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureRatiDeviActivity.this);
                    dataSources.open();
                    if (traineeDetailsList == null) {
                        traineeDetailsList = new ArrayList<>();
                    }
                    // The class ID is looked up by its spinner text in ClassTYPEDATA, while the
                    // section is passed as its name.
                    traineeDetailsList = dataSources.getList_PrincipalStudentDetailsCondition(ClassTYPEDATA.get(sp_forclass.getSelectedItem().toString()), sp_forsection.getSelectedItem().toString());
                    dataSources.getCountPrincipalStudentNewProfile();
                    dataSources.close();

                    // Each successful reload builds a new adapter over the fresh list and makes
                    // the recycler view visible again.
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        RV_forTraineeStudentsList.setVisibility(View.VISIBLE);
                        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(PrincipalStudentFaceCaptureRatiDeviActivity.this));
                        adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCaptureRatiDevi(PrincipalStudentFaceCaptureRatiDeviActivity.this, traineeDetailsList, "StudentFaceCapturePrin");
                        RV_forTraineeStudentsList.setHasFixedSize(true);
                        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                        adapterForFaceCapture.notifyDataSetChanged();
                    } else {
                        // An empty result hides the recycler view so no earlier rows remain
                        // visible.
                        traineeDetailsList.clear();
                        RV_forTraineeStudentsList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // search filter fun. Start here
    private void filter(String text) {
        // Matches case-insensitive substrings of the trainee name; for example, "ram" matches
        // "Ramesh". Rows with no name are skipped, and an empty query matches every named row.
        List<TraineeDetails> filteredList = new ArrayList<>();
        // When nothing is loaded the filter does nothing, and the view keeps its current adapter.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails item : traineeDetailsList) {
                if (item.getTaineeName() != null) {
                    if (item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(item);
                        // Shows the matches found so far. The final set is installed again after
                        // the loop.
                        if (filteredList.size() > 0) {
                            buildRecyclerView(filteredList);
                        }
                    }
                }
            }
            // With no matches, an empty adapter clears the visible list and a toast reports it.
            if (filteredList.isEmpty()) {
                buildRecyclerView(filteredList);
                Toast.makeText(this, "No Trainee Found..", Toast.LENGTH_SHORT).show();
            } else {
                // pass the filtered list to the adapter class.
                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCaptureRatiDevi(this, filteredList, "StudentFaceCapturePrin");
                RV_forTraineeStudentsList.setHasFixedSize(true);
                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                adapterForFaceCapture.notifyDataSetChanged();
            }
        }
    }

    // shows the given list in the recycler view
    private void buildRecyclerView(List<TraineeDetails> filteredList) {
        // pass the filtered list to the adapter class.
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
        // Filter results get a new adapter with the same mode string used by the section and
        // download paths.
        adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCaptureRatiDevi(this, filteredList, "StudentFaceCapturePrin");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }

    /**
     * Formats with the English locale so the output does not depend on the device's default
     * locale. The zone decides which calendar day the instant falls on.
     */
    private String _formatDate(Date d, String fmt, TimeZone tz) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.ENGLISH);
        sdf.setTimeZone(tz);
        return sdf.format(d);
    }

    // for call Students All Details Data
    private void GetTraineeStudentsData() {
        // Uses the Asia/Kolkata zone rather than the device zone, so the stamp follows that zone's
        // calendar day.
        currentDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        // Non-cancellable progress dialog. Every callback path below dismisses it if it is still
        // showing.
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        SharedPreferences settings = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Access token saved under AccessToken in the DeviceID preferences; "0" is sent when none
        // is stored.
        String Access_Token = settings.getString("AccessToken", "0");

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The office ID sent with the request comes from the locally stored trainee details.
        String officeID = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();

        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // enqueue runs the request in the background. Retrofit on Android delivers both callbacks
        // on the main thread, so they update views directly after onCreate has returned.
        retrofitInterface.doGetListFor_HostelMDM(Access_Token, officeID).enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                String strRes = String.valueOf(response);
                Log.d("fgggghd", "" + strRes);
                // Only HTTP 200 with a non-null body counts as success. Any other code, including
                // other 2xx codes, leads to the no-data dialog.
                if (response.code() == 200 && response.body() != null) {
                    traineeDetailsList = response.body();
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        DataSources dataSources = new DataSources(PrincipalStudentFaceCaptureRatiDeviActivity.this);
                        dataSources.open();
                        // The whole student table is deleted before the inserts, so the local copy
                        // becomes exactly the downloaded list. An empty download skips this branch
                        // and keeps the old rows.
                        dataSources.delete_tbl_principal_students();

                        for (int i = 0; i < traineeDetailsList.size(); i++) {
                            // Null entries in the response are skipped and not stored.
                            if (traineeDetailsList.get(i) != null) {
                                // here get Current Date for trainees list print
                                traineeDetailsList.get(i).setServerDate(currentDate);
                                dataSources.insert_tbl_principal_students(traineeDetailsList.get(i));
                                if (traineeDetailsList.get(i).getLstProfilePhoto() != null && traineeDetailsList.get(i).getLstProfilePhoto().size() > 0) {
                                    // Stored photos for this trainee are replaced: old ones are
                                    // deleted by trainee ID, then each downloaded photo is
                                    // inserted.
                                    dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(i).getTraineeID());
                                    for (int j = 0; j < traineeDetailsList.get(i).getLstProfilePhoto().size(); j++) {
                                        dataSources.insert_tbl_ProfilePhotoTakingData((tbl_ProfilePhoto) traineeDetailsList.get(i).getLstProfilePhoto().get(j));
                                        // The profile flag depends only on the first photo. It
                                        // becomes "1" when that photo has a non-empty embedding
                                        // and "0" otherwise, keyed by that photo's person ID, and
                                        // it is written once per photo with the same value.
                                        if (traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null && ((tbl_ProfilePhoto) traineeDetailsList.get(i).getLstProfilePhoto().get(0)).getTPP_EmbeedingBytes() != null && !((tbl_ProfilePhoto) traineeDetailsList.get(i).getLstProfilePhoto().get(0)).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                            dataSources.updatePrincipleProfile("1", ((tbl_ProfilePhoto) traineeDetailsList.get(i).getLstProfilePhoto().get(0)).getProfile_PersonID());
                                        } else {
                                            dataSources.updatePrincipleProfile("0", ((tbl_ProfilePhoto) traineeDetailsList.get(i).getLstProfilePhoto().get(0)).getProfile_PersonID());
                                        }
                                    }
                                }
                            }
                        }
                        // The progress dialog closes after storing, before the filtered read-back.
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }

                        // Reads back the stored rows for the current spinner selection, passing an
                        // empty string for a spinner with nothing selected. If this returns
                        // nothing, the recycler view is left as it was.
                        traineeDetailsList = dataSources.getList_PrincipalStudentDetailsCondition(sp_forclass.getSelectedItem() == null ? "" : ClassTYPEDATA.get(sp_forclass.getSelectedItem().toString()), sp_forsection.getSelectedItem() == null ? "" : sp_forsection.getSelectedItem().toString());
                        dataSources.close();
                        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                            RV_forTraineeStudentsList.setVisibility(View.VISIBLE);
                            RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(PrincipalStudentFaceCaptureRatiDeviActivity.this));
                            adapterForFaceCapture = new AdapterForPrincipalStudentListForFaceCaptureRatiDevi(PrincipalStudentFaceCaptureRatiDeviActivity.this, traineeDetailsList, "StudentFaceCapturePrin");
                            RV_forTraineeStudentsList.setHasFixedSize(true);
                            RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                            adapterForFaceCapture.notifyDataSetChanged();
                        }
                    } else {
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                        // A successful but empty download hides the content and offers only a
                        // return to the dashboard.
                        ll_main.setVisibility(View.GONE);
                        // here create object
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // call here back button fun.
                                Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
                                startActivity(i1);
                                finish();
                            }
                        });

                    }
                } else {
                    // A non-200 code or a null body gets the same no-data dialog and route back to
                    // the dashboard.
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    ll_main.setVisibility(View.GONE);
                    // here create object
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                        // call here back button fun.
                        Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
                        startActivity(i1);
                        finish();
                    });
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                // A network or conversion failure is handled exactly like a bad response: dismiss
                // progress, hide content, return to the dashboard.
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                ll_main.setVisibility(View.GONE);
                // here create object
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                    // call here back button fun.
                    Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
                    startActivity(i1);
                    finish();
                });
            }
        });

    }

    /**
     * Must run after setContentView. findViewById returns null for any ID missing from that
     * layout.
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
        // Inflates the refresh menu; returning true makes it visible.
        getMenuInflater().inflate(R.menu.refresh_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through onBackPressed, so it also lands on the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.refresh_data1) {

            // here condition for internet connection
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                // call here all records of Students All Details
                GetTraineeStudentsData();
            } else {
                // An offline refresh only shows a dismissable notice. Unlike the offline case in
                // onCreate, it keeps this screen and its content open.
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PrincipalStudentFaceCaptureRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetDialog -> {
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }
        }
        // Both handled items also fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dashboard is started and this screen finished, so
        // back leads to the dashboard.
        super.onBackPressed();
        Intent i1 = new Intent(PrincipalStudentFaceCaptureRatiDeviActivity.this, DashboardRatideviActivity.class);
        startActivity(i1);
        finish();
    }
}

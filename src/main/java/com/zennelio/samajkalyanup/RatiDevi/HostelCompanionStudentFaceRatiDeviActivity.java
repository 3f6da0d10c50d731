/*
 * Lists hostel students for face capture and opens the attendance capture screens. onCreate loads
 * the office trainee record, the stored student rows and a profile count from DataSources. When
 * the count is zero or no rows are stored, it calls GetHostelStudentsData, which fetches the list
 * for the office, rewrites the local student and profile-photo tables, and shows the result.
 * Search text is passed to filter, which matches against traineeDetailsList and rebuilds the
 * adapter each time, so whichever load ran last decides what can be searched. The attendance
 * button needs stored face rows and automatic network time before it offers the camera or video
 * screens.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewRatiDeviActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.AdapterForHostelCompanionForFaceCaptureRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields shared by onCreate, the Retrofit callback and the search listener,
 * all of which run on the main thread.
 */
public class HostelCompanionStudentFaceRatiDeviActivity extends AppCompatActivity {
    SearchView sv_data;
    AppCompatButton btn_forGoTraineeAttendancePage;
    String DistrictID;
    String TrainingID;
    Trainee Sa05details;
    String TS_ID = "";
    Bundle bundle;
    RecyclerView RV_forTraineeStudentsList;
    AdapterForHostelCompanionForFaceCaptureRatiDevi adapterForFaceCapture;
    LinearLayout ll_forDataNotFound,ll_forRvList;
    /**
     * Holds the full student list from the last load, whether from the database or the server
     * response. filter reads this list but never replaces it, so clearing the search can bring
     * back every student.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    /**
     * Profile count read from the database in onCreate. Zero forces a server fetch even when
     * student rows exist.
     */
    int count = 0;


    /**
     * Order matters here: setContentView must run before findViewByIds, and the views must be
     * bound before any branch below uses them or the network callback touches them.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_companion_student_face_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.hostel_companion) + "");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));


        // Binds every view field used later. Calling anything below before this line would
        // dereference null views.
        findViewByIds();

        // One database session reads all three values and is closed before any network work
        // starts.
        DataSources dataSources = new DataSources(HostelCompanionStudentFaceRatiDeviActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        traineeDetailsList = dataSources.gettbl_hostel_students();
        count = dataSources.getCountHostelStudentNewProfile();
        dataSources.close();

        // Example: a count of 0 always fetches. A count of 5 with 3 stored rows shows those 3 rows
        // without a network call. A count of 5 with a null or empty list fetches again. Each fetch
        // path first checks mobile data and shows only a toast when it is off.
        if (count == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(HostelCompanionStudentFaceRatiDeviActivity.this)) {
                // The first argument becomes the schedule id given to the adapter after a
                // successful load.
                GetHostelStudentsData("0", "0", "0");
            } else {
                Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (traineeDetailsList != null) {
                if (traineeDetailsList.size() > 0) {
                    RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(this));
                    // Uses the same schedule id "0" and mode tag as filter and buildRecyclerView,
                    // so rows look the same whichever path filled the list.
                    adapterForFaceCapture = new AdapterForHostelCompanionForFaceCaptureRatiDevi(HostelCompanionStudentFaceRatiDeviActivity.this, traineeDetailsList, "0", "StudentFaceCapture1");
                    RV_forTraineeStudentsList.setHasFixedSize(true);
                    RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                    adapterForFaceCapture.notifyDataSetChanged();
                } else {
                    if (AndroidUtils.checkYourMobileDataConnection(HostelCompanionStudentFaceRatiDeviActivity.this)) {
                        GetHostelStudentsData("0", "0", "0");
                    } else {
                        Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(HostelCompanionStudentFaceRatiDeviActivity.this)) {
                    GetHostelStudentsData("0", "0", "0");
                } else {
                    Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            }
        }

        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        // onQueryTextSubmit returns false, so SearchView handles submit its default way. Each text
        // change re-filters. An empty query matches every non-null name, because every string
        // contains the empty string.
        sv_data.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });

        // GO Trainee Attendance Page
        btn_forGoTraineeAttendancePage.setOnClickListener(view -> {

            // find person count from our device....
            DataSources dataSourcesPerson = new DataSources(HostelCompanionStudentFaceRatiDeviActivity.this);
            // Counts the locally stored profile photo rows, which are written when
            // GetHostelStudentsData saves server photos.
            dataSourcesPerson.open();
            int CountPerson = dataSourcesPerson.getListOf_tbl_ProfilePhotoDataMainCount();
            dataSourcesPerson.close();

            // With no stored face rows, only the warning below is shown and no capture screen
            // opens.
            if (CountPerson > 0) {
                int answer = 0;
                try {
                    // AUTO_TIME is non-zero when the device takes its time from the network. If
                    // the setting is missing, answer stays 0 and is treated as off.
                    answer = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                boolean autoSync = (answer != 0);
                // With automatic time off, the user is sent to the system date settings. The check
                // runs again on the next tap, so the button must be pressed again afterwards.
                if (!autoSync) {
                    final SweetAlertDialog pd = new SweetAlertDialog(HostelCompanionStudentFaceRatiDeviActivity.this);
                    pd.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                    pd.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    pd.show();
                    pd.setCanceledOnTouchOutside(false);
                    pd.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                        pd.dismissWithAnimation();
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                    });
                } else {

                    // The custom layout must contain select_camera and select_Vedio, because their
                    // listeners are set straight away with no null check.
                    final Dialog dialog = new Dialog(HostelCompanionStudentFaceRatiDeviActivity.this);
                    dialog.setContentView(R.layout.custom_dialog_view_attendance);
                    dialog.setTitle("Photo");
                    dialog.show();

                    ImageView select_camera = (ImageView) dialog.findViewById(R.id.select_camera);
                    ImageView select_Vedio = (ImageView) dialog.findViewById(R.id.select_Vedio);
                    // The camera takes the hostel students' lunch ("L") attendance by face.
                    select_camera.setOnClickListener(view1 -> {
                        dialog.dismiss();
                        // CLEAR_TOP with NEW_TASK, followed by finish, takes this list off the
                        // back stack before the capture screen takes over.
                        startActivity(new Intent(HostelCompanionStudentFaceRatiDeviActivity.this, CameraNewRatiDeviActivity.class).putExtra("StudentAttendance", "StudentAttendance")
                                .putExtra("hostel", "hostel").putExtra("Type", "L").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    });
                    select_Vedio.setOnClickListener(view1 -> {
                        dialog.dismiss();
                        // The video path uses the same flags and finish as the camera path but
                        // sends no extras.
                        Intent intentTraineeAttandanceDetailsActivity = new Intent(HostelCompanionStudentFaceRatiDeviActivity.this, Upload_Video_and_Photo_RatiDevi_Activity.class);
                        intentTraineeAttandanceDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intentTraineeAttandanceDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentTraineeAttandanceDetailsActivity);
                        finish();
                    });

                }
            } else {
                // A warning dialog that can only be closed with its button, since touching outside
                // does nothing.
                final SweetAlertDialog pd = new SweetAlertDialog(HostelCompanionStudentFaceRatiDeviActivity.this);
                pd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                pd.setTitle("Oop's \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u0947 \u0932\u093f\u090f \u092b\u0947\u0938 \u0921\u0947\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e !!");
                pd.show();
                pd.setCanceledOnTouchOutside(false);
                pd.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                    pd.dismissWithAnimation();
                });
            }
        });


    }


    /**
     * Shows a non-cancelable progress dialog, reads the access token and office id, then queues
     * doGetListFor_HostelMDM asynchronously. Retrofit on Android delivers the callback on the main
     * thread, which is why it can update views directly. Every branch of the callback hides the
     * progress dialog and either shows the list or the not-found layout.
     */
    private void GetHostelStudentsData(String TainingSchedule_Id, String Modify_user_id, String Curr_dateTime) {
        final SweetAlertDialog pd = new SweetAlertDialog(HostelCompanionStudentFaceRatiDeviActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        String AccessToken;
        SharedPreferences prefsForAccessToken;
        prefsForAccessToken = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Falls back to "0" when no token has been saved under "DeviceID".
        AccessToken = prefsForAccessToken.getString("AccessToken", "0");
        DataSources dataSources = new DataSources(HostelCompanionStudentFaceRatiDeviActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        dataSources.close();
        String OfficeId = "";
        // A null or empty office id ends the method before any request, after hiding the progress
        // dialog.
        if (trainee.getOffice_ID() != null && !trainee.getOffice_ID().equalsIgnoreCase("")) {
            OfficeId = trainee.getOffice_ID();
        } else {
            pd.dismissWithAnimation();
            Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, "....", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new service instance is built on every call. Nothing caches it between fetches.
        RetrofitInterface retrofitInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<List<TraineeDetails>> call = retrofitInterface.doGetListFor_HostelMDM(AccessToken, OfficeId);
        call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                // Only HTTP 200 counts as success. Any other code shows the not-found layout
                // without a toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        traineeDetailsList = response.body();
                        if (traineeDetailsList != null) {
                            if (traineeDetailsList.size() > 0) {
                                DataSources dataSources = new DataSources(HostelCompanionStudentFaceRatiDeviActivity.this);
                                dataSources.open();
                                // Clears the table first so it holds exactly this response,
                                // replacing the old rows. Null entries are skipped on insert.
                                dataSources.delete_tbl_hostel_students();
                                for (int a = 0; a < traineeDetailsList.size(); a++) {
                                    if (traineeDetailsList.get(a) != null) {
                                        dataSources.insert_tbl_hostel_students(traineeDetailsList.get(a));
                                    }
                                }

                                // A second pass over the same list. Each student with at least one
                                // photo has its old photo rows deleted by trainee id, then every
                                // photo is inserted again. Students with a null or empty photo
                                // list keep their existing photo rows.
                                for (int d = 0; d < traineeDetailsList.size(); d++) {
                                    if (traineeDetailsList.get(d).getLstProfilePhoto() != null) {
                                        if (traineeDetailsList.get(d).getLstProfilePhoto().size() > 0) {
                                            dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(d).getTraineeID());
                                            for (int c = 0; c < traineeDetailsList.get(d).getLstProfilePhoto().size(); c++) {
                                                dataSources.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(d).getLstProfilePhoto().get(c));
                                            }
                                            // The profile flag depends only on the first photo.
                                            // Example: photos [p1, p2] where p1 has a non-empty
                                            // embedding string gives "1" for p1's person id,
                                            // whatever p2 holds. An empty or null embedding on p1
                                            // gives "0".
                                            if (traineeDetailsList.get(d).getLstProfilePhoto().get(0) != null && traineeDetailsList.get(d).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !traineeDetailsList.get(d).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                dataSources.updateHostelProfile("1", traineeDetailsList.get(d).getLstProfilePhoto().get(0).getProfile_PersonID());
                                            } else {
                                                dataSources.updateHostelProfile("0", traineeDetailsList.get(d).getLstProfilePhoto().get(0).getProfile_PersonID());
                                            }
                                        }
                                    }
                                }

                                // The database is closed before any UI change, so the view work
                                // below runs with no open handle.
                                dataSources.close();

                                RV_forTraineeStudentsList.setVisibility(View.VISIBLE);
                                ll_forDataNotFound.setVisibility(View.GONE);

                                if (pd != null) {
                                    if (pd.isShowing()) {
                                        pd.dismissWithAnimation();
                                    }
                                }

                                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceRatiDeviActivity.this));
                                // Unlike the other adapter builds, this one uses the caller's
                                // schedule id, which is "0" from every call in onCreate.
                                adapterForFaceCapture = new AdapterForHostelCompanionForFaceCaptureRatiDevi(HostelCompanionStudentFaceRatiDeviActivity.this, traineeDetailsList, TainingSchedule_Id, "StudentFaceCapture1");
                                RV_forTraineeStudentsList.setHasFixedSize(true);
                                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                                adapterForFaceCapture.notifyDataSetChanged();
                            } else {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismissWithAnimation();
                                }
                                RV_forTraineeStudentsList.setVisibility(View.GONE);
                                ll_forDataNotFound.setVisibility(View.VISIBLE);
                                Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            if (pd != null && pd.isShowing()) {
                                pd.dismissWithAnimation();
                            }
                            RV_forTraineeStudentsList.setVisibility(View.GONE);
                            ll_forDataNotFound.setVisibility(View.VISIBLE);
                            Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null body gives the same layout as an empty list, but with no toast.
                        if (pd != null) {
                            if (pd.isShowing()) {
                                pd.dismissWithAnimation();
                            }
                        }
                        RV_forTraineeStudentsList.setVisibility(View.GONE);
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                    }
                    RV_forTraineeStudentsList.setVisibility(View.GONE);
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }
            }

            // Covers connection errors and body conversion errors. The list is hidden and nothing
            // is written to the database.
            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                }
                RV_forTraineeStudentsList.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                t.getMessage();
            }
        });
    }

    /**
     * Case-insensitive substring search using the default locale's toLowerCase. Example: names
     * "Rose", "Rosy", "Lily" with the query "RO" lower to "ro", which keeps Rose and Rosy. Entries
     * with a null name are never matched.
     */
    private void filter(final String text) {

        final List<TraineeDetails> filteredModelList = new ArrayList<>();
        // With a null or empty source list, nothing changes and the current adapter stays.
        if (traineeDetailsList != null) {
            if (traineeDetailsList.size() > 0) {
                for (TraineeDetails model : traineeDetailsList) {
                    if (model.getTaineeName() != null) {
                        final String TraineesName = model.getTaineeName().toLowerCase();
                        String newText = text.toLowerCase();
                        if (TraineesName.contains(newText)) {
                            filteredModelList.add(model);
                            // The adapter is replaced after each match, so a query with n matches
                            // builds n adapters inside the loop. The block after the loop sets the
                            // final one.
                            if (filteredModelList.size() > 0) {
                                buildRecyclerView(filteredModelList);
                            }
                        }
                    }
                }

                // No match shows an empty adapter rather than leaving the last results on screen,
                // then tells the user.
                if (filteredModelList.isEmpty()) {
                    buildRecyclerView(filteredModelList);
                    Toast.makeText(HostelCompanionStudentFaceRatiDeviActivity.this, "No Student Found..", Toast.LENGTH_SHORT).show();
                } else {
                    // After the loop, the adapter is rebuilt from the filtered list.
                    RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceRatiDeviActivity.this));
                    adapterForFaceCapture = new AdapterForHostelCompanionForFaceCaptureRatiDevi(HostelCompanionStudentFaceRatiDeviActivity.this, filteredModelList, "0", "StudentFaceCapture1");
                    RV_forTraineeStudentsList.setHasFixedSize(true);
                    RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                    adapterForFaceCapture.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Replaces both the layout manager and the adapter with new instances over the given list.
     * traineeDetailsList is left unchanged, so later searches still run against the full list.
     */
    private void buildRecyclerView(List<TraineeDetails> Details) {

        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceRatiDeviActivity.this));
        adapterForFaceCapture = new AdapterForHostelCompanionForFaceCaptureRatiDevi(HostelCompanionStudentFaceRatiDeviActivity.this, Details, "0", "StudentFaceCapture1");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }


    /**
     * Each id must exist in activity_hostel_companion_student_face_ratidevi, or the matching field
     * stays null.
     */
    private void findViewByIds() {
        sv_data = (SearchView) findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = (AppCompatButton) findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = (RecyclerView) findViewById(R.id.RV_forTraineeStudentsList);
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = (LinearLayout) findViewById(R.id.ll_forRvList);
    }

    /**
     * Inflates no menu of its own. The action bar shows only the up arrow enabled in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow enabled in onCreate has the id android.R.id.home and is routed through
     * onBackPressed, so it leads to the same dashboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default back handling, it opens the dashboard with CLEAR_TOP and NEW_TASK and
     * finishes this screen, so back always lands on the dashboard rather than on whatever screen
     * was below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intentForDashboardActivity = new Intent(HostelCompanionStudentFaceRatiDeviActivity.this, HostelCompanionDashboardRatiDeviActivity.class);
        intentForDashboardActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentForDashboardActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentForDashboardActivity);
        finish();
    }


}

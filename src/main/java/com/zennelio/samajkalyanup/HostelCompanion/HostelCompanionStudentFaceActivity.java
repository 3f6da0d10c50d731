/*
 * Lists hostel students for face capture and sends the user on to face-based attendance or to the
 * video and photo upload screen. onCreate reads the trainee record, the stored student list and a
 * profile count from the local database through DataSources. When the count is zero, or the stored
 * list is null or empty, and the device is online, GetHostelStudentsData fetches the list from the
 * server, rewrites the local student and profile-photo tables, and binds the new list. The search
 * box filters the field traineeDetailsList by name, so it searches whichever list was loaded last.
 * The attendance button checks the stored profile photo count and the automatic-time setting
 * before it offers the camera or upload choice.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.zennelio.samajkalyanup.LivnessWork.CameraNewActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.Upload_Training_Time_Video_and_photo_Activity;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HostelCompanionStudentFaceActivity extends AppCompatActivity {

    AppCompatButton btn_forGoTraineeAttendancePage;
    RecyclerView RV_forTraineeStudentsList;
    LinearLayout ll_forDataNotFound, ll_forRvList;
    SearchView sv_data;
    String TrainingID, DistrictID;
    String TS_ID = "";
    Trainee Sa05details;
    /**
     * Source list for the name filter and for the first binding. It starts empty, is replaced by
     * the stored list in onCreate, and is replaced again by any successful HTTP 200 response body
     * in GetHostelStudentsData.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    AdapterForHostelCompanionForFaceCapture adapterForFaceCapture;
    Bundle bundle;
    /**
     * Result of getCountHostelStudentNewProfile. A value of zero forces a server fetch even when
     * the stored list has entries.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_companion_student_face);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.hostel_companion));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        // The database is opened once for the three reads and closed right after, so every later
        // step works on these in-memory copies.
        DataSources dataSources = new DataSources(HostelCompanionStudentFaceActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        traineeDetailsList = dataSources.gettbl_hostel_students();
        count = dataSources.getCountHostelStudentNewProfile();
        dataSources.close();

        // Three cases lead to a fetch: the count is zero, the stored list is null, or the stored
        // list is empty. The stored list is shown directly only when the count is non-zero and the
        // list has at least one entry. Offline, any fetch case shows a toast and leaves the list
        // unbound.
        if (count == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(HostelCompanionStudentFaceActivity.this)) {
                // The first argument is the training ID that the response handler passes to the
                // adapter. Here it is "0", the same value that the direct binding below uses.
                GetHostelStudentsData("0", "0", "0");
            } else {
                Toast.makeText(HostelCompanionStudentFaceActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (traineeDetailsList != null) {
                if (traineeDetailsList.size() > 0) {
                    RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceActivity.this));
                    // The stored list is bound with training ID "0" and mode string
                    // "StudentFaceCapture1", the same arguments that filter and buildRecyclerView
                    // use.
                    adapterForFaceCapture = new AdapterForHostelCompanionForFaceCapture(HostelCompanionStudentFaceActivity.this, traineeDetailsList, "0", "StudentFaceCapture1");
                    RV_forTraineeStudentsList.setHasFixedSize(true);
                    RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                    adapterForFaceCapture.notifyDataSetChanged();
                } else {
                    if (AndroidUtils.checkYourMobileDataConnection(HostelCompanionStudentFaceActivity.this)) {
                        GetHostelStudentsData("0", "0", "0");
                    } else {
                        Toast.makeText(HostelCompanionStudentFaceActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (AndroidUtils.checkYourMobileDataConnection(HostelCompanionStudentFaceActivity.this)) {
                    GetHostelStudentsData("0", "0", "0");
                } else {
                    Toast.makeText(HostelCompanionStudentFaceActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            }
        }

        sv_data.setQueryHint(getResources().getString(R.string.trainee_name));
        // Filtering runs on every keystroke rather than on submit. Returning false from both
        // callbacks leaves the SearchView's default handling in place.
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

        btn_forGoTraineeAttendancePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count from getListOf_tbl_ProfilePhotoDataMainCount decides whether
                // attendance may start. When it is zero, only the warning dialog further down is
                // shown and no screen is opened.
                DataSources dataSourcesa = new DataSources(HostelCompanionStudentFaceActivity.this);
                dataSourcesa.open();
                int total = dataSourcesa.getListOf_tbl_ProfilePhotoDataMainCount();
                dataSourcesa.close();

                if (total > 0) {

                    // The starting value of 0 means that a SettingNotFoundException is treated the
                    // same as automatic time being off. In that case the date-settings prompt is
                    // shown instead of the choice dialog.
                    int autoTimeEnabled = 0;
                    try {
                        autoTimeEnabled = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (autoTimeEnabled == 0) {
                        final SweetAlertDialog alertDialog = new SweetAlertDialog(HostelCompanionStudentFaceActivity.this);
                        alertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        alertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                        alertDialog.show();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                alertDialog.dismissWithAnimation();
                                // Opens the system date and time settings with request code 0 once
                                // the user confirms. The dialog cannot be closed by tapping
                                // outside it, so the OK button is the only way out.
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                            }
                        });
                    } else {
                        // Plain dialog with two image choices. Each choice dismisses the dialog,
                        // starts its screen with CLEAR_TOP and NEW_TASK, and finishes this
                        // activity, so Back from the next screen does not come back here.
                        final Dialog mDialog = new Dialog(HostelCompanionStudentFaceActivity.this);
                        mDialog.setContentView(R.layout.custom_dialog_view_attendance);
                        mDialog.setTitle("Photo");

                        mDialog.show();
                        ImageView cameradialog = (ImageView) mDialog.findViewById(R.id.select_camera);
                        ImageView videodialog = (ImageView) mDialog.findViewById(R.id.select_Vedio);

                        // The camera takes the hostel students' lunch ("L") attendance by face.
                        cameradialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mDialog.dismiss();

                                // The extras "StudentAttendance" and "hostel" carry values equal
                                // to their keys. They and "Type" are read by CameraNewActivity to
                                // choose its mode.
                                Intent i = new Intent(HostelCompanionStudentFaceActivity.this, CameraNewActivity.class);
                                i.putExtra("StudentAttendance", "StudentAttendance");
                                i.putExtra("hostel", "hostel");
                                i.putExtra("Type", "L");
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                finish();

                            }
                        });
                        videodialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mDialog.dismiss();

                                // The upload screen is started with no extras, so it receives
                                // nothing from this list or from the database reads above.
                                Intent i = new Intent(HostelCompanionStudentFaceActivity.this, Upload_Training_Time_Video_and_photo_Activity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                finish();

                            }
                        });
                    }

                } else {
                    // Shown when no profile photo data is stored. Its confirm button only closes
                    // the dialog, so the user stays on this screen.
                    final SweetAlertDialog alertDialog = new SweetAlertDialog(HostelCompanionStudentFaceActivity.this);
                    alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    alertDialog.setTitle("Oop's \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u0915\u0947 \u0932\u093f\u090f \u092b\u0947\u0938 \u0921\u0947\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e !!");
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            alertDialog.dismissWithAnimation();
                        }
                    });

                }
            }
        });

    }

    /**
     * Fetches the hostel student list for the trainee's office, stores it locally and binds it to
     * the RecyclerView. The progress dialog cannot be cancelled, and every exit path dismisses it:
     * success, empty body, null body, non-200 code, network failure and a missing office ID.
     */
    private void GetHostelStudentsData(String trainingID, String trainingType, String trainingSubID) {

        final SweetAlertDialog pd = new SweetAlertDialog(HostelCompanionStudentFaceActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        // Fills the shared static CallWebApi.url from the "ApiURL" preferences when it is null or
        // blank. It is left unchanged when it already holds a value.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences ApiURl = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = ApiURl.getString("URL", null);
        }

        // The access token is read from the "DeviceID" preferences, defaults to "0", and is sent
        // as the first argument of doGetListFor_HostelMDM.
        SharedPreferences ApiURl = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceID = ApiURl.getString("AccessToken", "0");

        DataSources d = new DataSources(HostelCompanionStudentFaceActivity.this);
        d.open();
        Trainee trainee = d.getTraineeDetails();
        d.close();

        // The request needs an office ID. When it is null or empty, no call is made and the
        // progress dialog is dismissed.
        if (trainee.getOffice_ID() != null && !trainee.getOffice_ID().equalsIgnoreCase("")) {

            Retrofit retrofit = ApiClass.getClient(HostelCompanionStudentFaceActivity.this);
            RetrofitInterface retrofitinte = retrofit.create(RetrofitInterface.class);
            Call<List<TraineeDetails>> traineeDetails = retrofitinte.doGetListFor_HostelMDM(DeviceID, trainee.getOffice_ID());
            traineeDetails.enqueue(new Callback<List<TraineeDetails>>() {
                @Override
                public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {

                    // Only HTTP 200 with a non-null body reaches the assignment below. Every other
                    // outcome hides the list and shows the not-found layout without touching the
                    // database or traineeDetailsList.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            // This runs before the size check, so an empty 200 body still replaces
                            // traineeDetailsList. Later searches then find nothing until a list is
                            // loaded again.
                            traineeDetailsList = response.body();

                            if (traineeDetailsList != null && traineeDetailsList.size() > 0) {

                                DataSources dataSources = new DataSources(HostelCompanionStudentFaceActivity.this);
                                dataSources.open();
                                // All student rows are deleted before the response is inserted, so
                                // the table holds only the latest list. Null entries in the
                                // response are skipped.
                                dataSources.delete_tbl_hostel_students();

                                for (int ij = 0; ij < traineeDetailsList.size(); ij++) {
                                    if (traineeDetailsList.get(ij) != null) {
                                        dataSources.insert_tbl_hostel_students(traineeDetailsList.get(ij));
                                    }
                                }

                                // Photo rows are replaced per student, and only for students whose
                                // photo list has at least one entry. Students with a null or empty
                                // photo list keep whatever photo rows they already had.
                                for (int i = 0; i < traineeDetailsList.size(); i++) {

                                    if (traineeDetailsList.get(i).getLstProfilePhoto() != null) {
                                        if (traineeDetailsList.get(i).getLstProfilePhoto().size() > 0) {

                                            dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(i).getTraineeID());
                                            for (int j = 0; j < traineeDetailsList.get(i).getLstProfilePhoto().size(); j++) {

                                                dataSources.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(i).getLstProfilePhoto().get(j));
                                            }

                                            // The profile flag depends only on the first photo. If
                                            // photo 0 has a non-empty TPP_EmbeedingBytes the flag
                                            // is "1", otherwise "0", even when later photos carry
                                            // embeddings. For example, photos [A with embedding, B
                                            // empty] give "1", and [A empty, B with embedding]
                                            // give "0".
                                            if (traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null) {
                                                if (traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null
                                                        && !traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                                    // The update is keyed by the first photo's
                                                    // Profile_PersonID, not by the TraineeID that the
                                                    // photo delete above uses.
                                                    dataSources.updateHostelProfile("1", traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                } else {
                                                    dataSources.updateHostelProfile("0", traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                                }
                                            }
                                        }
                                    }
                                }
                                dataSources.close();

                                // The list and the not-found layout are switched as a pair, so
                                // exactly one of them is visible after each response.
                                RV_forTraineeStudentsList.setVisibility(View.VISIBLE);
                                ll_forDataNotFound.setVisibility(View.GONE);
                                if (pd != null && pd.isShowing()) {
                                    pd.dismissWithAnimation();
                                }
                                RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceActivity.this));
                                // The adapter gets the trainingID passed to this method. Bindings
                                // made from onCreate and filter use "0".
                                adapterForFaceCapture = new AdapterForHostelCompanionForFaceCapture(HostelCompanionStudentFaceActivity.this, traineeDetailsList, trainingID, "StudentFaceCapture1");
                                RV_forTraineeStudentsList.setHasFixedSize(true);
                                RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                                adapterForFaceCapture.notifyDataSetChanged();
                            } else {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismissWithAnimation();
                                }
                                RV_forTraineeStudentsList.setVisibility(View.GONE);
                                ll_forDataNotFound.setVisibility(View.VISIBLE);
                                Toast.makeText(HostelCompanionStudentFaceActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (pd != null && pd.isShowing()) {
                                pd.dismissWithAnimation();
                            }
                            RV_forTraineeStudentsList.setVisibility(View.GONE);
                            ll_forDataNotFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-200 responses show no toast, unlike the empty-body case above.
                        if (pd != null && pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                        RV_forTraineeStudentsList.setVisibility(View.GONE);
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {

                    // On network failure the previously bound list is hidden and the not-found
                    // layout is shown. The database and traineeDetailsList are left as they were.
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    RV_forTraineeStudentsList.setVisibility(View.GONE);
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                    t.getMessage();

                }
            });

        } else {
            if (pd != null && pd.isShowing()) {
                pd.dismissWithAnimation();
            }
            Toast.makeText(HostelCompanionStudentFaceActivity.this, "....", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Matches a case-insensitive substring of getTaineeName. Entries with a null name are skipped,
     * and empty text matches every named entry because contains("") is true. For example, "ra"
     * matches both "Ravi" and "Sara". When traineeDetailsList is null or empty nothing is rebuilt,
     * and the current adapter stays in place.
     */
    private void filter(String text) {
        List<TraineeDetails> filteredList = new ArrayList<>();
        if (traineeDetailsList != null) {
            if (traineeDetailsList.size() > 0) {
                for (TraineeDetails item : traineeDetailsList) {
                    if (item.getTaineeName() != null) {
                        if (item.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                            filteredList.add(item);
                            if (filteredList.size() > 0) {
                                buildRecyclerView(filteredList);
                            }
                        }
                    }
                }
                // No match binds an empty adapter, which clears the visible rows, and shows a
                // toast. Any match ends with an adapter built from the filtered list.
                if (filteredList.isEmpty()) {
                    buildRecyclerView(filteredList);
                    Toast.makeText(this, "No Student Found..", Toast.LENGTH_SHORT).show();
                } else {
                    // After the loop, the adapter is rebuilt from the filtered list.
                    RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceActivity.this));
                    adapterForFaceCapture = new AdapterForHostelCompanionForFaceCapture(HostelCompanionStudentFaceActivity.this, filteredList, "0", "StudentFaceCapture1");
                    RV_forTraineeStudentsList.setHasFixedSize(true);
                    RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
                    adapterForFaceCapture.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Each call creates a new layout manager and a new adapter with training ID "0" and mode
     * "StudentFaceCapture1". It replaces whatever adapter was bound before.
     */
    private void buildRecyclerView(List<TraineeDetails> filteredList) {
        RV_forTraineeStudentsList.setLayoutManager(new LinearLayoutManager(HostelCompanionStudentFaceActivity.this));
        adapterForFaceCapture = new AdapterForHostelCompanionForFaceCapture(HostelCompanionStudentFaceActivity.this, filteredList, "0", "StudentFaceCapture1");
        RV_forTraineeStudentsList.setHasFixedSize(true);
        RV_forTraineeStudentsList.setAdapter(adapterForFaceCapture);
        adapterForFaceCapture.notifyDataSetChanged();
    }

    /**
     * Must run before any listener or list setup in onCreate, because those steps use these
     * fields.
     */
    private void findViewByIds() {
        sv_data = (SearchView) findViewById(R.id.sv_data);
        btn_forGoTraineeAttendancePage = (AppCompatButton) findViewById(R.id.btn_forGoTraineeAttendancePage);
        RV_forTraineeStudentsList = (RecyclerView) findViewById(R.id.RV_forTraineeStudentsList);
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFound);
        ll_forRvList = (LinearLayout) findViewById(R.id.ll_forRvList);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Up is routed through onBackPressed, so it opens the dashboard the same way the Back key
        // does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super. CLEAR_TASK together with NEW_TASK clears the current task before the
     * dashboard starts, which removes this activity as well.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HostelCompanionDashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

}

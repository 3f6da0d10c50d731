/*
 * Shows the list of running training schedules for the signed-in user, reading first from the
 * local RunTraining table and going to the server only when that table is empty or the user taps
 * the sync item. The intent extra Post picks the endpoint: "5" uses the trainee request, any other
 * value (or none) uses the general one. A successful non-empty response replaces the local
 * training, trainee-detail and profile-photo rows before the list is bound, so the next launch can
 * show it offline. The shimmer placeholder runs until one of the paths finishes, and then either
 * the RecyclerView or the not-found layout is shown. Back navigation always restarts the SIRD
 * dashboard as a fresh task, carrying Post along.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter.AdapterForTrainingSchedule;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is kept in fields so the asynchronous Retrofit callbacks and the menu handler can
 * update the same views and reuse the launch extras.
 */
public class TrainingScheduleActivity extends AppCompatActivity {
    ShimmerFrameLayout shimmer;
    RecyclerView recyclerViewForTrainingSchedule;
    LinearLayout ll_forDataNotFound;
    /**
     * forWhat and Post start as empty strings but become null when the launching intent lacks
     * those extras, so every comparison on them checks for null first.
     */
    String forWhat = "";
    String Post = "";
    /**
     * Views must be bound before the shimmer starts, and the local table is consulted before any
     * network call, so cached rows appear without a connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_schedule);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.train_schedule));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        }
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults
        // above.
        Intent i = getIntent();
        if (i!=null){
            forWhat = i.getStringExtra("forWhat");
            Post = i.getStringExtra("Post");
        }
        findViewById();
        // Only "hi" and "en" switch the locale; any other value, or null, leaves the current
        // language in place.
        String language = GlobalClass.Lang;
        if(language != null && language.equalsIgnoreCase("hi")){
            LanguageUtils.setSelectedLanguage(TrainingScheduleActivity.this,getBaseContext(),"hi");
        }else if(language != null && language.equalsIgnoreCase("en")){
            LanguageUtils.setSelectedLanguage(TrainingScheduleActivity.this,getBaseContext(),"en");
        }
        shimmer.startShimmer();
        // Post "5" routes a refresh to the trainee endpoint; otherwise the two branches behave the
        // same way.
        if (Post != null && Post.equalsIgnoreCase("5")){
            DataSources dataSource = new DataSources(TrainingScheduleActivity.this);
            dataSource.open();
            List<RunTraining> runTrainingList = dataSource.get_tbl_RunTraining();
            dataSource.close();
            // Any non-empty cached list is shown as is, and no network request is made on launch.
            if(runTrainingList != null && runTrainingList.size()>0){
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                recyclerViewForTrainingSchedule.setVisibility(View.VISIBLE);
                ll_forDataNotFound.setVisibility(View.GONE);
                recyclerViewForTrainingSchedule.setLayoutManager(new LinearLayoutManager(TrainingScheduleActivity.this));
                AdapterForTrainingSchedule adapterForTrainingSchedule = new AdapterForTrainingSchedule(TrainingScheduleActivity.this,runTrainingList,forWhat,Post);
                recyclerViewForTrainingSchedule.setHasFixedSize(true);
                recyclerViewForTrainingSchedule.setAdapter(adapterForTrainingSchedule);
            }else{
                // Without a connection the shimmer stops and a toast is shown. The list and the
                // not-found view keep their layout defaults.
                if(AndroidUtils.checkYourMobileDataConnection(TrainingScheduleActivity.this)){
                    GetTrainingScheduleDataTraineee(forWhat,Post);

                }else{
                    Toast.makeText(TrainingScheduleActivity.this,""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                }
            }
        }else{
            // Same cache-first flow as the branch above, but a refresh goes through
            // GetTrainingScheduleData.
            DataSources dataSource = new DataSources(TrainingScheduleActivity.this);
            dataSource.open();
            List<RunTraining> runTrainingList = dataSource.get_tbl_RunTraining();
            dataSource.close();
            if(runTrainingList != null && runTrainingList.size()>0){
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                recyclerViewForTrainingSchedule.setVisibility(View.VISIBLE);
                ll_forDataNotFound.setVisibility(View.GONE);
                recyclerViewForTrainingSchedule.setLayoutManager(new LinearLayoutManager(TrainingScheduleActivity.this));
                AdapterForTrainingSchedule adapterForTrainingSchedule = new AdapterForTrainingSchedule(TrainingScheduleActivity.this,runTrainingList,forWhat,Post);
                recyclerViewForTrainingSchedule.setHasFixedSize(true);
                recyclerViewForTrainingSchedule.setAdapter(adapterForTrainingSchedule);
            }else{
                // With a connection the fetch runs; without one the behaviour matches the trainee
                // branch above.
                if(AndroidUtils.checkYourMobileDataConnection(TrainingScheduleActivity.this)){
                    GetTrainingScheduleData(forWhat);

                }else{
                    Toast.makeText(TrainingScheduleActivity.this,""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds and enqueues the trainee request; the result is handled on the callback, so this
     * method returns before any data arrives and the shimmer keeps running meanwhile.
     */
    private void GetTrainingScheduleDataTraineee(String forWhat,String post) {
        shimmer.startShimmer();
        shimmer.setVisibility(View.VISIBLE);
        // The shared web API URL is loaded from the "ApiURL" preferences only when it is null or
        // empty; it stays null if that preference was never stored.
        if(CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")){
            SharedPreferences prefsApi = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = prefsApi.getString("URL",null);
        }
        final String SHARED_PREF_NAME = "DeviceID";
        SharedPreferences shref = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Defaults apply when the keys are absent: "-1" for the device ID and "0" for the access
        // token, which is then sent as is.
        String DeviceIMEI = shref.getString("DeviceID", "-1");
        String AccessToken = shref.getString("AccessToken","0");
        // Both IDs stay empty strings when no trainee row exists or its ID is null, and the
        // request is still sent with them.
        String traineeId = "";
        String user_Post_Id ="";
        DataSources dataSource = new DataSources(TrainingScheduleActivity.this);
        dataSource.open();
        Trainee objTrainee = dataSource.getTraineeDetails();
        if (objTrainee != null && objTrainee.getTraineeID() != null){
            traineeId = objTrainee.getTraineeID();
            user_Post_Id = objTrainee.getPost_Id();
        }
        dataSource.close();
        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers
        // onResponse and onFailure on the main thread, so the view updates below are allowed.
        RetrofitInterface launcherInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<RunTraining>> call = launcherInterface.doGetListFor_RunningTrainingForTrainee(AccessToken,traineeId,user_Post_Id);
        call.enqueue(new Callback<List<RunTraining>>() {
            @Override
            public void onResponse(Call<List<RunTraining>> call, Response<List<RunTraining>> response) {
                // Only HTTP 200 with a parsed body counts as data; every other status shows the
                // not-found layout with no toast, and the local tables are left untouched.
                if(response.code()==200 && response.body()!= null){
                    List<RunTraining> listObj = response.body();
                    if(listObj.size()>0){
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        DataSources dataSourceForSync = new DataSources(TrainingScheduleActivity.this);
                        dataSourceForSync.open();
                        // The three tables are cleared only once the response has at least one
                        // training, so an empty reply never wipes cached data.
                        dataSourceForSync.delete_tbl_RunTraining();
                        dataSourceForSync.deletetblProfilePhotoData();
                        dataSourceForSync.delete_tbl_TraineeDetails();
                        // Rows are written in nesting order: each training, then each of its
                        // trainees tagged with the training's TS_ID, then each of that trainee's
                        // photos. For example, 2 trainings with 3 trainees each and 1 photo per
                        // trainee give 2 training rows, 6 trainee rows and 6 photo rows.
                        for(int i=0;i<listObj.size();i++) {
                            dataSourceForSync.insert_tbl_RunTraining(listObj.get(i));
                            if (listObj.get(i).getLstTrainee() != null && listObj.get(i).getLstTrainee().size() > 0) {
                                for (int j = 0; j < listObj.get(i).getLstTrainee().size(); j++) {
                                    dataSourceForSync.insert_tbl_TraineeDetails(listObj.get(i).getLstTrainee().get(j), listObj.get(i).getTS_ID());
                                    if (listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto() != null) {
                                        for (int k = 0; k < listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().size(); k++) {
                                            // A photo whose sync flag is null is marked "true" and
                                            // given the training's TS_ID before insertion. A photo
                                            // that already has a flag keeps its own flag and TSID
                                            // on the object, though the insert still receives the
                                            // training's TS_ID.
                                            if (listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k).getProfile_IsSync() == null) {
                                                listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k).setProfile_IsSync("true");
                                                listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k).setTSID(listObj.get(i).getTS_ID());
                                            }
                                            dataSourceForSync.insert_tbl_ProfilePhotoTakingData(listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k), listObj.get(i).getTS_ID());
                                        }
                                    }
                                }
                            }
                        }
                        dataSourceForSync.close();
                        recyclerViewForTrainingSchedule.setVisibility(View.VISIBLE);
                        ll_forDataNotFound.setVisibility(View.GONE);
                        recyclerViewForTrainingSchedule.setLayoutManager(new LinearLayoutManager(TrainingScheduleActivity.this));
                        // The adapter is built from the response list itself, with the photo
                        // changes above, rather than from a fresh read of the tables just written.
                        AdapterForTrainingSchedule adapterForTrainingSchedule = new AdapterForTrainingSchedule(TrainingScheduleActivity.this,listObj,forWhat,post);
                        recyclerViewForTrainingSchedule.setHasFixedSize(true);
                        recyclerViewForTrainingSchedule.setAdapter(adapterForTrainingSchedule);
                    }else{
                        // An empty list keeps the existing local rows, hides the list and shows
                        // both the not-found layout and a toast.
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        recyclerViewForTrainingSchedule.setVisibility(View.GONE);
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        Toast.makeText(TrainingScheduleActivity.this,""+getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                    recyclerViewForTrainingSchedule.setVisibility(View.GONE);
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }
            }
            // A network or conversion failure shows the not-found layout without a toast, and the
            // local tables are not changed.
            @Override
            public void onFailure(Call<List<RunTraining>> call, Throwable t) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                recyclerViewForTrainingSchedule.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                String error = t.getMessage();
            }
        });
    }

    /**
     * Follows the same steps as GetTrainingScheduleDataTraineee, with the same token and IDs, but
     * calls the general running-training endpoint.
     */
    private void GetTrainingScheduleData(String forWhat) {
        shimmer.startShimmer();
        shimmer.setVisibility(View.VISIBLE);
        if(CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")){
            SharedPreferences prefsApi = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = prefsApi.getString("URL",null);
        }
        final String SHARED_PREF_NAME = "DeviceID";
        SharedPreferences shref = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        String DeviceIMEI = shref.getString("DeviceID", "-1");
        String AccessToken = shref.getString("AccessToken","0");
        String traineeId = "";
        String user_Post_Id ="";
        DataSources dataSource = new DataSources(TrainingScheduleActivity.this);
        dataSource.open();
        Trainee objTrainee = dataSource.getTraineeDetails();
        if (objTrainee != null && objTrainee.getTraineeID() != null){
            traineeId = objTrainee.getTraineeID();
            user_Post_Id = objTrainee.getPost_Id();
        }
        dataSource.close();
        RetrofitInterface launcherInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<RunTraining>> call = launcherInterface.doGetListFor_RunningTraining(AccessToken,traineeId,user_Post_Id);
        call.enqueue(new Callback<List<RunTraining>>() {
            @Override
            public void onResponse(Call<List<RunTraining>> call, Response<List<RunTraining>> response) {
                // The status and body checks match the trainee version: only a 200 with a
                // non-empty list changes the tables and the list.
                if (response.code() == 200 && response.body() != null) {
                    List<RunTraining> listObj = response.body();
                    if (listObj.size() > 0) {
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        DataSources datasource = new DataSources(TrainingScheduleActivity.this);
                        datasource.open();
                        // The tables are deleted in the same order as the trainee version, then
                        // rebuilt from the response with the same training, trainee, photo
                        // nesting.
                        datasource.delete_tbl_RunTraining();
                        datasource.deletetblProfilePhotoData();
                        datasource.delete_tbl_TraineeDetails();
                        for(int i=0;i<listObj.size();i++) {
                            datasource.insert_tbl_RunTraining(listObj.get(i));
                            if (listObj.get(i).getLstTrainee() != null && listObj.get(i).getLstTrainee().size() > 0) {
                                for (int j = 0; j < listObj.get(i).getLstTrainee().size(); j++) {
                                    datasource.insert_tbl_TraineeDetails(listObj.get(i).getLstTrainee().get(j), listObj.get(i).getTS_ID());
                                    if (listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto() != null) {
                                        for (int k = 0; k < listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().size(); k++) {
                                            // The null-flag rule is the same as in the trainee
                                            // version: only photos with no sync flag are marked
                                            // "true" and get this training's TS_ID.
                                            if (listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k).getProfile_IsSync() == null) {
                                                listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k).setProfile_IsSync("true");
                                                listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k).setTSID(listObj.get(i).getTS_ID());
                                            }
                                            datasource.insert_tbl_ProfilePhotoTakingData(listObj.get(i).getLstTrainee().get(j).getLstProfilePhoto().get(k), listObj.get(i).getTS_ID());
                                        }
                                    }
                                }
                            }
                        }
                        datasource.close();
                        recyclerViewForTrainingSchedule.setVisibility(View.VISIBLE);
                        ll_forDataNotFound.setVisibility(View.GONE);
                        recyclerViewForTrainingSchedule.setLayoutManager(new LinearLayoutManager(TrainingScheduleActivity.this));
                        // This passes the field Post, not a parameter, so the adapter gets
                        // whatever the launching intent supplied.
                        AdapterForTrainingSchedule adapterForTrainingSchedule = new AdapterForTrainingSchedule(TrainingScheduleActivity.this, listObj,forWhat, Post);
                        recyclerViewForTrainingSchedule.setHasFixedSize(true);
                        recyclerViewForTrainingSchedule.setAdapter(adapterForTrainingSchedule);
                    } else {
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        recyclerViewForTrainingSchedule.setVisibility(View.GONE);
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        Toast.makeText(TrainingScheduleActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                    recyclerViewForTrainingSchedule.setVisibility(View.GONE);
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }
            }

            // On failure the list is hidden and the not-found layout shown, as in the trainee
            // version.
            @Override
            public void onFailure(Call<List<RunTraining>> call, Throwable t) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                recyclerViewForTrainingSchedule.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
                String error = t.getMessage();
            }
        });
    }

    /**
     * This no-argument method overloads Activity.findViewById(int); the calls inside resolve to
     * the framework method by their int argument. It must run after setContentView, or the lookups
     * return null.
     */
    private void findViewById() {
        shimmer         = (ShimmerFrameLayout) findViewById(R.id.shimmer);
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFound);
        recyclerViewForTrainingSchedule = (RecyclerView) findViewById(R.id.recyclerViewForTrainingSchedule);
    }
    /**
     * The sync item is forced onto the action bar so a refresh is always one tap away.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);
        menu.findItem(R.id.menu_sync_data).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
    /**
     * The two item checks are independent ifs, and the result always comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Sync always goes to the server, ignoring any cached rows, and picks the endpoint by the
        // same Post rule as onCreate; without a connection only a toast is shown.
        if(item.getItemId()==R.id.menu_sync_data){
            if (Post != null && Post.equalsIgnoreCase("5")){
                try {
                    if(AndroidUtils.checkYourMobileDataConnection(TrainingScheduleActivity.this)){
                        GetTrainingScheduleDataTraineee(forWhat,Post);

                    }else{
                        Toast.makeText(TrainingScheduleActivity.this,""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception exe){

                }
            }else{
                try {
                    if(AndroidUtils.checkYourMobileDataConnection(TrainingScheduleActivity.this)){
                        GetTrainingScheduleData(forWhat);

                    }else{
                        Toast.makeText(TrainingScheduleActivity.this,""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception exe){

                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The language is re-read from LanguageUtils' stored selection, not GlobalClass.Lang, and
     * applied before the dashboard starts so it opens in that locale.
     */
    @Override
    public void onBackPressed() {
        String language = LanguageUtils.getSelectedLanguage(TrainingScheduleActivity.this);
        if(language != null && language.equalsIgnoreCase("hi")){
            LanguageUtils.setSelectedLanguage(TrainingScheduleActivity.this,getBaseContext(),"hi");
        }else if(language != null && language.equalsIgnoreCase("en")){
            LanguageUtils.setSelectedLanguage(TrainingScheduleActivity.this,getBaseContext(),"en");

        }
        Intent intent = new Intent(TrainingScheduleActivity.this, DashboardActivity_SIRD.class);
        intent.putExtra("Post", Post);
        // NEW_TASK together with CLEAR_TASK empties the task so the dashboard becomes its root,
        // and pressing back there does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Lists the batches of one running training and lets the user refresh them from the server.
 * onCreate reads the training object and the forWhat and Post extras, then starts
 * LoadRunningBatchTask. That task reads the trainee's district and id from the local database and
 * checks for stored batches under the training's TS_ID. If there are none, it fetches them over
 * Retrofit, using the trainee-specific endpoint when Post is "5". A fetched list is written to the
 * batch table and shown through RunningBatchAdapter, while an empty or failed result shows the
 * not-found layout.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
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
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Adapter.RunningBatchAdapter;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;
import com.zennelio.samajkalyanup.facework.Utility.SharedPreferenceData;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningBatchActivity extends AppCompatActivity {
    ShimmerFrameLayout shimmer;
    RecyclerView recyclerViewForRunningBatch;
    LinearLayout ll_forDataNotFound;
    SharedPreferenceData sharedPreferenceData = new SharedPreferenceData();
    /**
     * forWhat comes from the launching intent and is passed on unchanged to the adapter and back
     * to TrainingScheduleActivity.
     */
    String forWhat = "", TS_ID = "", TC_ID = "";
    /**
     * Taken from the "obj" extra; its TS_ID and TC_Id select which batches are read locally or
     * requested from the server.
     */
    RunTraining runTraining;
    /**
     * Stays empty until LoadRunningBatchTask copies the district from the stored trainee details,
     * so a sync tapped before then sends an empty district.
     */
    String Distict_Id = "";
    Trainee trainee = new Trainee();
    /**
     * Post picks the fetch endpoint ("5" means the trainee endpoint), and PersonId is the trainee
     * id sent only on that endpoint.
     */
    String Post = "", PersonId = "";
    String TC_Latitutude = "", TC_Longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_batch);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.running_training));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        }
        findViewById();
        // Re-applies the saved language; a null or other value leaves the current locale as it is.
        String lang = LanguageUtils.getSelectedLanguage(this);
        if (lang != null && lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "hi");
        } else if (lang != null && lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "en");
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getStringExtra returns null for a missing key, so Post and forWhat can be null here,
        // which is why later checks test Post for null.
        if (bundle != null) {
            try {
                // A failed cast is caught and logged, leaving runTraining as it was before.
                runTraining = (RunTraining) bundle.getSerializable("obj");
                forWhat = intent.getStringExtra("forWhat");
                Post = intent.getStringExtra("Post");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Starts the first load; the views must already be bound by findViewById above, because
        // the task's result writes to them.
        new LoadRunningBatchTask().execute();

    }

    private void findViewById() {
        shimmer = findViewById(R.id.shimmer);
        ll_forDataNotFound = findViewById(R.id.ll_forDataNotFound);
        recyclerViewForRunningBatch = findViewById(R.id.recyclerViewForRunningBatch);
    }

    /**
     * Requests the running batches for a district, program (TS_ID) and centre, then caches and
     * displays them. It shares its response handling with getBatchForTrainee.
     */
    private void getRunningBatch(String DistCode, String ProgramID, String Tc_ID) {
        // Restores the shared base URL from the ApiURL preferences when it is unset; it stays null
        // if no URL was ever saved.
        if ((CallWebApi.url == null) || (CallWebApi.url.equalsIgnoreCase("")))
            CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        SharedPreferences prefe = getSharedPreferences("DeviceID", MODE_PRIVATE);
        prefe.getString("DeviceID", "-1");
        // Sends "0" as the token when none is stored.
        String AccessToken = prefe.getString("AccessToken", "0");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofit2.Call<List<Batch>> call1 = retrofitInterface.doGetListFor_RunningTrainingBatch(AccessToken, DistCode, ProgramID, Tc_ID);
        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread, so they may update views directly.
        call1.enqueue(new Callback<List<Batch>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Batch>> call, Response<List<Batch>> response) {
                // Only HTTP 200 with a body counts as success; any other code shows the not-found
                // layout without a toast.
                if (response.code() == 200 && response.body() != null) {
                    List<Batch> list = response.body();
                    // A 200 with an empty list shows the not-found layout and a toast, and leaves
                    // the stored batches untouched.
                    if (list != null && list.size() > 0) {
                        DataSources dataSources = new DataSources(RunningBatchActivity.this);
                        dataSources.open();
                        // The table is cleared before each batch is inserted, so the stored rows
                        // match this response; a later launch can then serve them from the cache.
                        dataSources.delete_tbl_BatchWithoutCondition();
                        for (int i = 0; i < list.size(); i++) {
                            dataSources.insert_tbl_Batch(list.get(i));
                        }
                        dataSources.close();
                        recyclerViewForRunningBatch.setVisibility(View.VISIBLE);
                        ll_forDataNotFound.setVisibility(View.GONE);
                        recyclerViewForRunningBatch.setLayoutManager(new LinearLayoutManager(RunningBatchActivity.this));
                        RunningBatchAdapter runningBatchAdapter = new RunningBatchAdapter(RunningBatchActivity.this, runTraining, list, forWhat, Post);
                        recyclerViewForRunningBatch.setHasFixedSize(true);
                        recyclerViewForRunningBatch.setAdapter(runningBatchAdapter);
                    } else {
                        recyclerViewForRunningBatch.setVisibility(View.GONE);
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        Toast.makeText(RunningBatchActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    recyclerViewForRunningBatch.setVisibility(View.GONE);
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }

            }

            // Network errors show the not-found layout and no message.
            @Override
            public void onFailure(retrofit2.Call<List<Batch>> call, Throwable t) {
                recyclerViewForRunningBatch.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Same flow as getRunningBatch, but it also sends the trainee id and calls the
     * trainee-specific endpoint. A successful non-empty result likewise replaces the batch table.
     */
    private void getBatchForTrainee(String DistCode, String ProgramID, String Tc_ID, String Trainee) {
        if ((CallWebApi.url == null) || (CallWebApi.url.equalsIgnoreCase("")))
            CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);
        SharedPreferences prefe = getSharedPreferences("DeviceID", MODE_PRIVATE);
        prefe.getString("DeviceID", "-1");
        String AccessToken = prefe.getString("AccessToken", "0");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofit2.Call<List<Batch>> call1 = retrofitInterface.doGetListFor_RunningTrainingBatchForTrainee(AccessToken, DistCode, ProgramID, Tc_ID, Trainee);
        call1.enqueue(new Callback<List<Batch>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Batch>> call, Response<List<Batch>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<Batch> list = response.body();
                    if (list != null && list.size() > 0) {
                        DataSources dataSources = new DataSources(RunningBatchActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_BatchWithoutCondition();
                        for (int i = 0; i < list.size(); i++) {
                            dataSources.insert_tbl_Batch(list.get(i));
                        }
                        dataSources.close();
                        recyclerViewForRunningBatch.setVisibility(View.VISIBLE);
                        ll_forDataNotFound.setVisibility(View.GONE);
                        recyclerViewForRunningBatch.setLayoutManager(new LinearLayoutManager(RunningBatchActivity.this));
                        RunningBatchAdapter runningBatchAdapter = new RunningBatchAdapter(RunningBatchActivity.this, runTraining, list, forWhat, Post);
                        recyclerViewForRunningBatch.setHasFixedSize(true);
                        recyclerViewForRunningBatch.setAdapter(runningBatchAdapter);
                    } else {
                        recyclerViewForRunningBatch.setVisibility(View.GONE);
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                        Toast.makeText(RunningBatchActivity.this, "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    recyclerViewForRunningBatch.setVisibility(View.GONE);
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<List<Batch>> call, Throwable t) {
                recyclerViewForRunningBatch.setVisibility(View.GONE);
                ll_forDataNotFound.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);
        // Forces the sync item to stay visible in the action bar.
        menu.findItem(R.id.menu_sync_data).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, which opens the schedule screen and finishes this one;
        // the method then still reaches the super call below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.menu_sync_data) {
            // For Post "5" the sync uses the trainee endpoint with PersonId, and any other value
            // or null uses getRunningBatch. Syncing always goes to the server and never checks the
            // local cache.
            if (Post != null && Post.equalsIgnoreCase("5")) {
                try {
                    // Any exception thrown in this block is swallowed, so a failed sync leaves the
                    // screen unchanged.
                    if (AndroidUtils.checkYourMobileDataConnection(RunningBatchActivity.this)) {
                        getBatchForTrainee(Distict_Id, runTraining.getTS_ID(), runTraining.getTC_Id(), PersonId);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            } else {
                try {
                    if (AndroidUtils.checkYourMobileDataConnection(RunningBatchActivity.this)) {
                        getRunningBatch(Distict_Id, runTraining.getTS_ID(), runTraining.getTC_Id());
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Explicitly restarts TrainingScheduleActivity with forWhat and Post so that screen gets
        // back its mode, then finishes this activity.
        super.onBackPressed();
        String lang = LanguageUtils.getSelectedLanguage(this);
        if (lang != null && lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "hi");
        } else if (lang != null && lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(this, getBaseContext(), "en");
        }
        Intent intent = new Intent(RunningBatchActivity.this, TrainingScheduleActivity.class);
        intent.putExtra("forWhat", forWhat);
        intent.putExtra("Post", Post);
        startActivity(intent);
        this.finish();
    }

    // Shows the locally stored batches, or fetches them from the server when none are stored.
    private class LoadRunningBatchTask extends AsyncTask<Void, Void, List<Batch>> {

        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
         * visible to the main thread. It means "no stored batches, fetch from the network".
         */
        private boolean isFromInternet = false;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(RunningBatchActivity.this);
            progressDialog.setMessage("Loading data...");
            // Not cancelable, so the user cannot dismiss the dialog while the database is being
            // read.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected List<Batch> doInBackground(Void... voids) {
            progressDialog.show();
            final DataSources dataSources = new DataSources(RunningBatchActivity.this);
            dataSources.open();
            // These trainee details supply the district and person id that both fetch methods send
            // to the server.
            trainee = dataSources.getTraineeDetails();
            PersonId = trainee.getTraineeID();
            Distict_Id = trainee.getDistrictID();
            // A count of 0 for this TS_ID returns null and sets isFromInternet. A count of, say, 4
            // returns those stored rows instead, and no request is made.
            if (dataSources.getCount_tbl_Batch(runTraining.getTS_ID().toString()) == 0) {
                isFromInternet = true;
            } else {
                progressDialog.show();
                return dataSources.gettbl_Batch(runTraining.getTS_ID().toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Batch> batch) {
            super.onPostExecute(batch);
            // The dialog closes before either branch, so a network fetch that follows runs without
            // it.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (isFromInternet) {
                // Offline with an empty cache only shows a toast, and the layouts keep their
                // initial visibility.
                if (AndroidUtils.checkYourMobileDataConnection(RunningBatchActivity.this)) {
                    if (Post != null && Post.equalsIgnoreCase("5")) {
                        getBatchForTrainee(Distict_Id, runTraining.getTS_ID().toString(), runTraining.getTC_Id().toString(), PersonId);
                    } else {
                        getRunningBatch(Distict_Id, runTraining.getTS_ID(), runTraining.getTC_Id());
                    }
                } else {
                    Toast.makeText(RunningBatchActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The cache path shows the stored batches. A null or empty list falls back to the
                // not-found layout.
                if (batch != null && !batch.isEmpty()) {
                    recyclerViewForRunningBatch.setVisibility(View.VISIBLE);
                    ll_forDataNotFound.setVisibility(View.GONE);
                    recyclerViewForRunningBatch.setLayoutManager(new LinearLayoutManager(RunningBatchActivity.this));
                    RunningBatchAdapter runningBatchAdapter = new RunningBatchAdapter(RunningBatchActivity.this, runTraining, batch, forWhat, Post);
                    recyclerViewForRunningBatch.setHasFixedSize(true);
                    recyclerViewForRunningBatch.setAdapter(runningBatchAdapter);
                    runningBatchAdapter.notifyDataSetChanged();

                } else {
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                    recyclerViewForRunningBatch.setVisibility(View.GONE);
                }
            }
        }
    }
}

/*
 * Shows the trainee students list, from the local database when it already holds rows and
 * otherwise from the server. When the stored list is empty and mobile data is available,
 * GetTraineeStudentsData fetches it with Retrofit, replaces the stored student rows, stores
 * profile photos and a face-recognition flag, and then shows the reloaded rows. The
 * traineeDetailsList field is shared state: onCreate fills it from the database, the server
 * callback replaces it with the response body, and filter searches it on each search-box change.
 * Every dead end (no connection, empty or failed response, back or home press) leads back to
 * StudentRegisterDashBoardRatiDeviActivity.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.Adapter.StudentAdapterOutRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllClassStudentRatiDeviActivty extends AppCompatActivity {

    RecyclerView rv_student_out;
    StudentAdapterOutRatiDevi studentAdapterOut;
    SearchView sv_Studentout;
    /**
     * ll_ wraps the list and stays hidden until there is something to show; ll_std_lst_anim
     * carries the slide animation and is hidden when an error dialog appears.
     */
    LinearLayout ll_std_lst_anim,ll_;
    Animation animation;
    SweetAlertDialog sweetAlertDialog, noInternetDialog;
    /**
     * Source list for the search filter, set from the database in onCreate or replaced by the
     * server response body.
     */
    List<TraineeDetails> traineeDetailsList=new ArrayList<>();;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_class_student_ratidevi_activty);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.StudentOut));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(AllClassStudentRatiDeviActivty.this, R.drawable.action_bar_drawable));


        // Must run before the animation and visibility calls below, because they dereference the
        // view fields this binds.
        FindViewByIds();

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        ll_std_lst_anim.setAnimation(animation);
        ll_std_lst_anim.setAnimation(animation);
        // Hidden first so an empty or failed load never shows a blank list container.
        ll_.setVisibility(View.GONE);
        // Fatch all student data in Database
        DataSources dataSources=new DataSources(this);
        dataSources.open();
        traineeDetailsList=dataSources.getList_StudentDetails();
        dataSources.close();
        // The local copy takes priority, so the network is used only when the stored student list
        // is null or empty.
        if (traineeDetailsList!=null && traineeDetailsList.size()>0){
            ll_.setVisibility(View.VISIBLE);
            studentAdapterOut=new StudentAdapterOutRatiDevi(this,traineeDetailsList);
            rv_student_out.setAdapter(studentAdapterOut);
            rv_student_out.setLayoutManager(new LinearLayoutManager(this));
            rv_student_out.setHasFixedSize(true);

        }else {
            // Offline with nothing stored: the dialog can't be cancelled, so its confirm button is
            // the only way out, and it returns to the dashboard.
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                GetTraineeStudentsData();
            } else {
                ll_std_lst_anim.setVisibility(View.GONE);
                noInternetDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                noInternetDialog.setCustomImage(R.drawable.sad_face);
                noInternetDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                noInternetDialog.setCancelable(false);
                noInternetDialog.setCanceledOnTouchOutside(false);
                noInternetDialog.show();
                noInternetDialog.setConfirmButton("ठीक है", sweetDialog -> {
                    Intent intent = new Intent(AllClassStudentRatiDeviActivty.this, StudentRegisterDashBoardRatiDeviActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                });

            }
        }

        // Every keystroke re-runs filter against the full list; returning false leaves the
        // SearchView's default handling in place.
        sv_Studentout.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filter(query);
                return false;
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it lands on the same dashboard screen
     * as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * After the default back handling, the dashboard is started with CLEAR_TOP so an existing
     * dashboard instance is brought forward and the activities above it are removed, then this
     * screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(this,StudentRegisterDashBoardRatiDeviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Case-insensitive substring match on trainee name over traineeDetailsList, skipping entries
     * with a null name; for example the query "RA" matches "Sara" but not "Kumar", and an empty
     * query matches every named entry because every string contains "". When nothing matches, the
     * adapter is left as it was, so the previous results stay visible.
     */
    private void filter(String query) {
        // creating a new array list to filter our data.
        List<TraineeDetails> filteredlist = new ArrayList<>();

        // running a for loop to compare elements.
        if (traineeDetailsList!=null && traineeDetailsList.size()>0) {
            for (TraineeDetails item : traineeDetailsList) {
                // checking if the entered string matched with any item of our recycler view.
                if (item.getTaineeName()!=null) {
                    if (item.getTaineeName().toLowerCase().contains(query.toLowerCase())) {
                        // if the item is matched we are
                        // adding it to our filtered list.
                        filteredlist.add(item);

                        // This rebuilds the adapter after each match, so a query matching three
                        // names rebuilds it three times before the final rebuild below.
                        if (filteredlist.size() > 0) {
                            buildRecyclerView(filteredlist);
                        }
                    }
                }
            }
            // Shows the matched list only when at least one name matched.
            if (!filteredlist.isEmpty()) {
                // at last we are passing that filtered
                // list to our adapter class.
                ll_.setVisibility(View.VISIBLE);
                studentAdapterOut = new StudentAdapterOutRatiDevi(AllClassStudentRatiDeviActivty.this, filteredlist);
                rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentRatiDeviActivty.this));
                rv_student_out.setHasFixedSize(true);
                rv_student_out.setAdapter(studentAdapterOut);
                studentAdapterOut.notifyDataSetChanged();
            }
        }
    }



    /**
     * Fixing Locale.ENGLISH and an explicit time zone makes the text independent of the device's
     * language and zone; the pattern "dd-MM-yyyy" gives a two-digit day, a two-digit month and a
     * four-digit year joined by hyphens.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    /**
     * Makes one request for the logged-in trainee's student list, authenticated by the stored
     * token. A non-empty response replaces the local student table and is then shown by reloading
     * it from the database. Any other outcome dismisses the progress dialog and shows a "data not
     * found" dialog that returns to the dashboard.
     */
    private void GetTraineeStudentsData() {
        // Code for Getting Current Date
        Date date = new Date();
        // Taken once, before the request, in the Asia/Kolkata zone, and stamped on every stored
        // record as its server date.
        String currentDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        // A non-cancellable progress dialog blocks the screen until one of the callback branches
        // dismisses it.
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText(getResources().getString(R.string.please_wait));


        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();


        // The base URL lives in a static field, which is empty in a new process, so it is restored
        // from the "ApiURL" preferences before the client is built.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sharedPreferencesURL = getSharedPreferences("ApiURL", MODE_PRIVATE);

            CallWebApi.url = sharedPreferencesURL.getString("URL", null);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // Falls back to "0" when no token has been saved.
        String sharedPrefToken = sharedPreferences.getString("AccessToken", "0");

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The trainee ID of the stored trainee record is sent with the token to pick whose
        // students are returned.
        String TraineeID = dataSources.getTraineeDetails().getTraineeID();
        dataSources.close();

        RetrofitInterface retrofitInterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<List<TraineeDetails>> call = retrofitInterface.doGetListFor_GetTraineeDetails(sharedPrefToken, TraineeID);
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch views directly.
        call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                // Only HTTP 200 with a non-null body counts as success; every other status goes to
                // the final else branch.
                if (response.code() == 200 && response.body() != null ) {
                    traineeDetailsList = response.body();
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        DataSources dataSources = new DataSources(AllClassStudentRatiDeviActivty.this);
                        dataSources.open();
                        // The table is emptied before inserting, so the stored rows mirror this
                        // response instead of being appended to old ones.
                        dataSources.delete_tbl_StudentDetailsALong();
                        for (int x = 0; x < traineeDetailsList.size(); x++) {
                            if (traineeDetailsList.get(x) != null) {
                                // Each non-null record is marked with today's date and IsActive
                                // "1" before it is inserted; null entries are skipped.
                                traineeDetailsList.get(x).setServerDate(currentDate);
                                traineeDetailsList.get(x).setIsActive("1");
                                dataSources.insert_tbl_StudentDetails(traineeDetailsList.get(x));
                                if (traineeDetailsList.get(x).getLstProfilePhoto()!=null){
                                    // Photos are replaced per trainee, and only when the response
                                    // carries at least one photo: old rows for that trainee ID are
                                    // deleted, then each non-null photo is inserted.
                                    if (traineeDetailsList.get(x).getLstProfilePhoto().size()>0){
                                        // Delete Old image Data for person id in Mobile database
                                        dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(x).getTraineeID());
                                        // Store  images Data for person id in Mobile database
                                        for (int y=0;y<traineeDetailsList.get(x).getLstProfilePhoto().size();y++){
                                            if (traineeDetailsList.get(x).getLstProfilePhoto().get(y)!=null)
                                            dataSources.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(x).getLstProfilePhoto().get(y));
                                        }

                                        // Update Face Recognition data in Log Trainee Table
                                        if ((traineeDetailsList.get(x).getLstProfilePhoto().get(0))!=null && traineeDetailsList.get(x).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes()!=null &&
                                                !traineeDetailsList.get(x).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase(""))
                                        {dataSources.updateTraineeProfile("1",traineeDetailsList.get(x).getLstProfilePhoto().get(0).getProfile_PersonID());
                                        }else if (traineeDetailsList.get(x).getLstProfilePhoto().get(0)!=null) {
                                            // Only the first photo decides the face-recognition
                                            // flag, keyed by its Profile_PersonID: non-empty
                                            // embedding bytes set "1", while null or empty bytes
                                            // set "0".
                                            dataSources.updateTraineeProfile("0",traineeDetailsList.get(x).getLstProfilePhoto().get(0).getProfile_PersonID());
                                        }


                                    }
                                }
                            }
                        }

                        // getting all student's data from the database
                        List<TraineeDetails> list_studentDetails = dataSources.getList_StudentDetails();
                        // The list is read back from the database after all inserts, so the screen
                        // shows exactly what was stored.
                        dataSources.close();
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        ll_.setVisibility(View.VISIBLE);
                        // The adapter gets the database list, while filter keeps searching the
                        // response list held in traineeDetailsList.
                        studentAdapterOut = new StudentAdapterOutRatiDevi(AllClassStudentRatiDeviActivty.this, list_studentDetails);
                        rv_student_out.setAdapter(studentAdapterOut);
                        rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentRatiDeviActivty.this));
                        rv_student_out.setHasFixedSize(true);
                        studentAdapterOut.notifyDataSetChanged();
                    } else {
                        // A 200 response with an empty list shows the same "data not found" path
                        // as a failure.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        ll_std_lst_anim.setVisibility(View.GONE);
                        // This dialog can't be cancelled, so the user can leave only through the
                        // confirm button, which goes to the dashboard.
                        sweetAlertDialog = new SweetAlertDialog(AllClassStudentRatiDeviActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", sweetDialog -> {
                            Intent intent = new Intent(AllClassStudentRatiDeviActivty.this, StudentRegisterDashBoardRatiDeviActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        });
                    }

                } else {
                    // Reached for any non-200 status or a null body.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    ll_std_lst_anim.setVisibility(View.GONE);
                    sweetAlertDialog = new SweetAlertDialog(AllClassStudentRatiDeviActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", sweetDialog -> {
                        Intent intent = new Intent(AllClassStudentRatiDeviActivty.this, StudentRegisterDashBoardRatiDeviActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    });
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                // Called when no usable response arrived, for example on a network error; the
                // handling mirrors the error branches above.
                if (pd != null && pd.isShowing())
                {
                    pd.dismiss();
                }
                ll_std_lst_anim.setVisibility(View.GONE);
                sweetAlertDialog = new SweetAlertDialog(AllClassStudentRatiDeviActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetDialog -> {
                    Intent intent = new Intent(AllClassStudentRatiDeviActivty.this, StudentRegisterDashBoardRatiDeviActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                });
            }
        });
    }


    /**
     * Replaces the adapter with a new one over the given list and shows the list container.
     */
    private void buildRecyclerView(List<TraineeDetails> studentDetailsOutList) {
        ll_.setVisibility(View.VISIBLE);
        studentAdapterOut=new StudentAdapterOutRatiDevi(AllClassStudentRatiDeviActivty.this,studentDetailsOutList);
        rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentRatiDeviActivty.this));
        rv_student_out.setHasFixedSize(true);
        rv_student_out.setAdapter(studentAdapterOut);
        studentAdapterOut.notifyDataSetChanged();
    }

    /**
     * Binds the four views used on this screen; it must run after setContentView.
     */
    private void FindViewByIds() {
        rv_student_out = (RecyclerView) findViewById(R.id.rv_student_out);
        ll_=(LinearLayout)findViewById(R.id.ll_);
        sv_Studentout=(SearchView)findViewById(R.id.sv_Studentout);
        ll_std_lst_anim=(LinearLayout)findViewById(R.id.ll_std_lst_anim);
    }
}

/*
 * Shows a searchable list of trainee records. It reads them from the local database first, and
 * only when that read is null or empty does it check mobile data and fetch from the server.
 * onCreate binds the views and picks the local or remote path. GetTraineeStudentsData runs the
 * asynchronous request, rewrites the local student and photo tables, then re-reads the database to
 * fill the list. filter rebuilds the adapter from the shared traineeDetailsList on every query
 * change. Every error path, and back or up navigation, returns to StudentRegisterDashBoardActivity
 * and finishes this screen.
 */
package com.zennelio.samajkalyanup.StudentRegister;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentRegister.Adapter.StudentAdapterOut;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's list state lives in traineeDetailsList and studentAdapterOut; both are replaced
 * wholesale on each load or search rather than edited in place.
 */
public class AllClassStudentActivty extends AppCompatActivity {


    RecyclerView rv_student_out;
    SearchView sv_Studentout;
    /**
     * ll_ starts hidden in onCreate and is made visible only once a non-empty list has been bound
     * to the RecyclerView.
     */
    LinearLayout ll_std_lst_anim, ll_;

    StudentAdapterOut studentAdapterOut;
    /**
     * Starts as an empty list. It is then replaced by the database result, which the null checks
     * allow to be null, or by the server response body. filter searches whatever it holds at that
     * moment.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();


    Animation animation;

    /**
     * sweetAlertDialog is used by the server-fetch error paths; sweetAlertDialog1 is used only for
     * the no-connection message at startup.
     */
    SweetAlertDialog sweetAlertDialog, sweetAlertDialog1;


    /**
     * Views must be bound by FindViewByIds before the animation and visibility calls below; the
     * data source is decided once here, with no retry later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_class_student_activty);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.StudentOut));
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));


        FindViewByIds();


        // setAnimation attaches the slide animation to the list container so it plays when that
        // view is next drawn.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);

        ll_std_lst_anim.setAnimation(animation);
        ll_std_lst_anim.setAnimation(animation);
        ll_.setVisibility(View.GONE);

        // The database is opened only around the single read and closed straight after, so no
        // connection stays open across the activity's life.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        traineeDetailsList = dataSources.getList_StudentDetails();
        dataSources.close();

        // Any stored rows win: the list is bound from the database and no network call is made, so
        // the server is asked only when the local table yields nothing.
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            ll_.setVisibility(View.VISIBLE);
            studentAdapterOut = new StudentAdapterOut(AllClassStudentActivty.this, traineeDetailsList);
            rv_student_out.setAdapter(studentAdapterOut);
            rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentActivty.this));
            rv_student_out.setHasFixedSize(true);
        } else {
            // With no local rows the list can only come from the server, so connectivity is
            // checked first.
            boolean check = AndroidUtils.checkYourMobileDataConnection(this);
            if (check)
                GetTraineeStudentsData();
            else {
                // The dialog is non-cancelable and cannot be closed by an outside touch, so its
                // confirm button is the only way out, and it leaves for the dashboard.
                ll_std_lst_anim.setVisibility(View.GONE);
                sweetAlertDialog1 = new SweetAlertDialog(AllClassStudentActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog1.setCancelable(false);
                sweetAlertDialog1.setCanceledOnTouchOutside(false);
                sweetAlertDialog1.show();
                sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(AllClassStudentActivty.this, StudentRegisterDashBoardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        AllClassStudentActivty.this.finish();
                    }
                });
            }
        }

        // Filtering runs on every keystroke; submit does nothing extra. Returning false leaves the
        // SearchView's default handling in place.
        sv_Studentout.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;


            }
        });

    }

    /**
     * Case-insensitive substring match on the trainee name, skipping null records and null names.
     * For example, "ra" matches both "Ram" and "Sara". An empty query matches every named record,
     * since contains("") is true. When nothing matches, the adapter is not touched, so the
     * previous results stay on screen. buildRecyclerView is called after each match, so three
     * matches rebuild the adapter three times before the final bind below.
     */
    private void filter(String text) {
        ArrayList<TraineeDetails> filterdNames = new ArrayList<>();
        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
            for (TraineeDetails s : traineeDetailsList) {
                if (s != null && s.getTaineeName() != null) {
                    if (s.getTaineeName().toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(s);
                        if (filterdNames.size() > 0) {
                            buildRecyclerView(filterdNames);
                        }
                    }
                }

            }
            // The final bind uses the complete match list, replacing the partial adapters built
            // inside the loop.
            if (!filterdNames.isEmpty()) {
                ll_.setVisibility(View.VISIBLE);
                studentAdapterOut = new StudentAdapterOut(AllClassStudentActivty.this, filterdNames);
                rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentActivty.this));
                rv_student_out.setHasFixedSize(true);

                rv_student_out.setAdapter(studentAdapterOut);
                studentAdapterOut.notifyDataSetChanged();
            }
        }
    }


    /**
     * A new SimpleDateFormat is built per call, so no formatter instance is shared between calls.
     * Locale.ENGLISH keeps the digits Latin whatever the device locale is.
     */
    private String _formatDate(Date _date, String _format, TimeZone _tz) {
        DateFormat sdf = new SimpleDateFormat(_format, Locale.ENGLISH);
        sdf.setTimeZone(_tz);
        return sdf.format(_date);
    }


    /**
     * Fetches the trainee list for the stored trainee ID and persists it. A progress dialog covers
     * the request and is dismissed on every branch. Results and errors are handled in the Retrofit
     * callback, which on Android runs on the main thread, so the UI updates there are allowed.
     */
    private void GetTraineeStudentsData() {
        // Computed once before the request, so every record in one response is stamped with the
        // same day. It uses a two-digit day, two-digit month and four-digit year, in India time.
        final String currentDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        // Fills the static base URL from the "ApiURL" preferences only when it is null or empty,
        // before the Retrofit client is built.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences URLPreference = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = URLPreference.getString("URL", null);
        }
        SharedPreferences sp = AllClassStudentActivty.this.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Falls back to the string "0" when no token was saved; that value is still sent to the
        // server.
        String token_login = sp.getString("AccessToken", "0");


        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // Requires a stored trainee record, because the getTraineeDetails() result is dereferenced
        // without a null check.
        String id = dataSources.getTraineeDetails().getTraineeID();
        dataSources.close();

        RetrofitInterface service = ApiClass.getClient(this).create(RetrofitInterface.class);
        // The request is enqueued asynchronously, so the method returns at once and all further
        // work happens in onResponse or onFailure.
        Call<List<TraineeDetails>> Call = service.doGetListFor_GetTraineeDetails(token_login, id);
        Call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {

                // Only HTTP 200 counts as success. Any other status, including other 2xx codes,
                // shows the same "no data" dialog as a failure.
                if (response.code() == 200) {

                    if (response.body() != null) {

                        // The field now holds the response list, which later searches use. The
                        // adapter below shows the rows re-read from the database instead.
                        traineeDetailsList = response.body();
                        if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                            DataSources dataSources = new DataSources(AllClassStudentActivty.this);
                            dataSources.open();
                            // All stored student rows are deleted before inserting, so the table
                            // ends up mirroring this response instead of merging with older data.
                            dataSources.delete_tbl_StudentDetailsALong();

                            for (int i = 0; i < traineeDetailsList.size(); i++) {
                                if (traineeDetailsList.get(i) != null) {
                                    // The server date and an active flag of "1" are set on each
                                    // record before insert, so the stored row carries them.
                                    traineeDetailsList.get(i).setServerDate(currentDate);
                                    traineeDetailsList.get(i).setIsActive("1");

                                    dataSources.insert_tbl_StudentDetails(traineeDetailsList.get(i));
                                    // Photos are replaced per trainee, deleting the old rows by
                                    // trainee ID and then inserting each non-null photo. Trainees
                                    // with no photo list keep whatever photo rows they already
                                    // had.
                                    if (traineeDetailsList.get(i).getLstProfilePhoto() != null && traineeDetailsList.get(i).getLstProfilePhoto().size() > 0) {
                                        dataSources.delete_tbl_ProfilePhotoDataForPersonId(traineeDetailsList.get(i).getTraineeID());
                                        for (int j = 0; j < traineeDetailsList.get(i).getLstProfilePhoto().size(); j++) {
                                            if (traineeDetailsList.get(i).getLstProfilePhoto().get(j) != null)
                                                dataSources.insert_tbl_ProfilePhotoTakingData(traineeDetailsList.get(i).getLstProfilePhoto().get(j));
                                        }

                                        // mark whether the trainee's first profile photo carries face embedding data
                                        if (traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null && traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null && !traineeDetailsList.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase(""))
                                            dataSources.updateTraineeProfile("1", traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                        else
                                            dataSources.updateTraineeProfile("0", traineeDetailsList.get(i).getLstProfilePhoto().get(0) != null ? traineeDetailsList.get(i).getLstProfilePhoto().get(0).getProfile_PersonID() : traineeDetailsList.get(i).getTraineeID());
                                    }
                                }
                            }

                            // Re-reading after the writes means the list shows exactly what was
                            // stored. This local variable shadows the field, so the field keeps
                            // the response list.
                            List<TraineeDetails> traineeDetailsList = dataSources.getList_StudentDetails();
                            dataSources.close();
                            // The progress dialog is dismissed before the list is shown, because
                            // it was created non-cancelable.
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            ll_.setVisibility(View.VISIBLE);
                            studentAdapterOut = new StudentAdapterOut(AllClassStudentActivty.this, traineeDetailsList);
                            rv_student_out.setAdapter(studentAdapterOut);
                            rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentActivty.this));
                            rv_student_out.setHasFixedSize(true);
                            studentAdapterOut.notifyDataSetChanged();
                        } else {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // An empty response hides the list container, and the non-cancelable
                            // dialog's confirm button leads back to the dashboard.
                            ll_std_lst_anim.setVisibility(View.GONE);
                            sweetAlertDialog = new SweetAlertDialog(AllClassStudentActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                            sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.show();
                            sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Intent intent = new Intent(AllClassStudentActivty.this, StudentRegisterDashBoardActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    AllClassStudentActivty.this.finish();
                                }
                            });
                        }
                    } else {
                        // A 200 with a null body is treated like no data. This dialog does not
                        // call setCancelable(false), so the back key can close it without
                        // navigating away.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        ll_std_lst_anim.setVisibility(View.GONE);
                        sweetAlertDialog = new SweetAlertDialog(AllClassStudentActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(AllClassStudentActivty.this, StudentRegisterDashBoardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                AllClassStudentActivty.this.finish();
                            }
                        });
                    }
                } else {
                    // Non-200 responses take this branch. As with the null-body case, only outside
                    // touches are blocked, not the back key.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    ll_std_lst_anim.setVisibility(View.GONE);
                    sweetAlertDialog = new SweetAlertDialog(AllClassStudentActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(AllClassStudentActivty.this, StudentRegisterDashBoardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            AllClassStudentActivty.this.finish();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                // Network or conversion errors end up here. The user sees the same "no data"
                // message as for an empty result, with no separate error text.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ll_std_lst_anim.setVisibility(View.GONE);
                sweetAlertDialog = new SweetAlertDialog(AllClassStudentActivty.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(AllClassStudentActivty.this, StudentRegisterDashBoardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        AllClassStudentActivty.this.finish();
                    }
                });

            }
        });
    }

    /**
     * Builds a fresh adapter and layout manager on every call rather than updating the existing
     * adapter's data. Calling notifyDataSetChanged right after setAdapter only redraws the new
     * adapter.
     */
    private void buildRecyclerView(List<TraineeDetails> traineeDetailsList) {
        ll_.setVisibility(View.VISIBLE);
        studentAdapterOut = new StudentAdapterOut(AllClassStudentActivty.this, traineeDetailsList);
        rv_student_out.setLayoutManager(new LinearLayoutManager(AllClassStudentActivty.this));
        rv_student_out.setHasFixedSize(true);
        rv_student_out.setAdapter(studentAdapterOut);
        studentAdapterOut.notifyDataSetChanged();
    }

    /**
     * Must run before any field view is used; onCreate calls it right after setContentView, once
     * the layout is inflated.
     */
    private void FindViewByIds() {
        rv_student_out = findViewById(R.id.rv_student_out);
        ll_ = findViewById(R.id.ll_);
        sv_Studentout = findViewById(R.id.sv_Studentout);
        ll_std_lst_anim = findViewById(R.id.ll_std_lst_anim);


    }

    /**
     * No menu is inflated; the up arrow comes from setDisplayHomeAsUpEnabled, not from a menu
     * resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation is routed through onBackPressed, so the up arrow and the back key both go
        // to the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called; this screen is finished explicitly. CLEAR_TOP removes any
     * activities above an existing dashboard in the task, and NEW_TASK is set alongside it.
     */
    @Override
    public void onBackPressed() {
        Intent newIntent = new Intent(AllClassStudentActivty.this, StudentRegisterDashBoardActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
        finish();
    }
}

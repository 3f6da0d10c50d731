/*
 * Shows the students listed for the signed-in trainee's office and class, fetched from the server,
 * with a live search by student name. onCreate reads the Trainee record from the local DataSources
 * and checks connectivity. If online, getStudentData runs an asynchronous Retrofit call, and a
 * successful reply replaces studentList and binds it to the RecyclerView through a
 * StudentAdapterIn. If offline, or the call fails, or it returns a non-200 or null body, the list
 * container is hidden and a blocking dialog sends the user to StudentRegisterDashBoardActivity.
 * filter only searches the last fetched studentList, so the search does nothing until a reply has
 * arrived.
 */
package com.zennelio.samajkalyanup.StudentRegister;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentRegister.Adapter.StudentAdapterIn;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetOutStudentDetails;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentInListActivity extends AppCompatActivity {
    RecyclerView rv_student_in;
    SearchView sv_StudentIn;
    LinearLayout ll_std_lst_anim;
    SweetAlertDialog sweetAlertDialog1, sweetAlertDialog2;
    Animation animation;
    /**
     * Starts empty, so searching before the reply arrives, or after an offline start, leaves the
     * screen unchanged; getStudentData swaps in the response body as a whole.
     */
    List<GetOutStudentDetails> studentList = new ArrayList<>();
    StudentAdapterIn adapterForLeaveStatus;
    /**
     * Read once in onCreate, before getStudentData, which takes the office ID and class name from
     * it to build the request.
     */
    Trainee Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_in_list);

        // set custom action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.StudentIn));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        FindViewByIds();
        // The database is opened only for this single read and closed right after.
        DataSources dataSources = new DataSources(StudentInListActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        dataSources.close();
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        ll_std_lst_anim.setAnimation(animation);

        // Offline, getStudentData is never called, so studentList stays empty for the life of this
        // screen.
        if (AndroidUtils.checkYourMobileDataConnection(StudentInListActivity.this)){
            getStudentData();
        } else {
            ll_std_lst_anim.setVisibility(View.GONE);
            sweetAlertDialog1 = new SweetAlertDialog(StudentInListActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            // With both cancel options off, the dialog can only be left through its confirm
            // button.
            sweetAlertDialog1.setCancelable(false);
            sweetAlertDialog1.setCanceledOnTouchOutside(false);
            sweetAlertDialog1.show();
            // The button is attached after show(). The listener does not dismiss the dialog; it
            // starts the dashboard with CLEAR_TASK and NEW_TASK, so the dashboard becomes the root
            // of a fresh task.
            sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(StudentInListActivity.this, StudentRegisterDashBoardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
        sv_StudentIn.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Runs the filter on every keystroke; returning false keeps the SearchView's
                // default handling.
                filter(s);
                return false;
            }
        });
    }

    /**
     * Matches case-insensitively on any substring of the student name and skips entries whose name
     * is null. For example, "ra" against "Ravi", "Sara" and "Amit" keeps the first two. An empty
     * query matches every non-null name, because contains("") is true.
     */
    private void filter(String text) {
        List<GetOutStudentDetails> filteredList = new ArrayList<>();
        if (studentList.size() >0){
            for (GetOutStudentDetails aList : studentList) {
                if (aList.getStudent_Name() != null) {
                    if (aList.getStudent_Name().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(aList);
                        // This check is true right after each add, so the adapter is rebuilt after
                        // every match. Only the rebuild in the else branch after the loop leaves
                        // the full filtered list on screen.
                        if (filteredList.size() >0){
                            buildRecyclerView(filteredList);
                        }
                    }
                }
            }
            // No match sets an empty adapter, which clears the list, and shows a toast.
            if (filteredList.isEmpty()) {
                buildRecyclerView(filteredList);
                Toast.makeText(StudentInListActivity.this, "No Teacher Found..", Toast.LENGTH_SHORT).show();
            } else {
                adapterForLeaveStatus = new StudentAdapterIn(StudentInListActivity.this, filteredList);
                rv_student_in.setLayoutManager(new LinearLayoutManager(StudentInListActivity.this));
                rv_student_in.setHasFixedSize(true);
                rv_student_in.setAdapter(adapterForLeaveStatus);
                adapterForLeaveStatus.notifyDataSetChanged();
            }
        }
    }
    /**
     * Each call makes a new adapter and a new layout manager over the given list; it does not
     * update the existing adapter.
     */
    private void buildRecyclerView(List<GetOutStudentDetails> getOutStudentDetails) {
        adapterForLeaveStatus = new StudentAdapterIn(StudentInListActivity.this, getOutStudentDetails);
        rv_student_in.setLayoutManager(new LinearLayoutManager(StudentInListActivity.this));
        rv_student_in.setHasFixedSize(true);
        rv_student_in.setAdapter(adapterForLeaveStatus);
        adapterForLeaveStatus.notifyDataSetChanged();
    }

    /**
     * Shows a non-cancelable progress dialog, then enqueues the request; on Android, Retrofit
     * delivers the callbacks on the main thread, so they can touch the views directly. The class
     * argument is the text before the first comma of the trainee's class name: "6,7" sends "6",
     * and a name with no comma is sent whole.
     */
    private void getStudentData(){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("Please Wait");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        ApiClass.getRetrofitInstance(StudentInListActivity.this).create(RetrofitInterface.class).getStudentListIn(Sa05details.getOffice_ID(),Sa05details.getClass_Name().split(",")[0]).enqueue(new Callback<List<GetOutStudentDetails>>() {
            @Override
            public void onResponse(Call<List<GetOutStudentDetails>> call, Response<List<GetOutStudentDetails>> response) {
                // Only HTTP 200 with a non-null body counts as success; any other code, for
                // example 204 or 500, falls to the error dialog.
                if (response != null && response.code()==200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // From here on, filter searches this list.
                    studentList = response.body();
                    // A 200 reply with an empty list dismisses the progress dialog but sets no
                    // adapter and shows no message, so the screen stays blank.
                    if (studentList != null && studentList.size() > 0) {
                        adapterForLeaveStatus = new StudentAdapterIn(StudentInListActivity.this, studentList);
                        rv_student_in.setLayoutManager(new LinearLayoutManager(StudentInListActivity.this));
                        rv_student_in.setHasFixedSize(true);
                        rv_student_in.setAdapter(adapterForLeaveStatus);
                        adapterForLeaveStatus.notifyDataSetChanged();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Same blocking dialog and dashboard route as the offline case in onCreate.
                    ll_std_lst_anim.setVisibility(View.GONE);
                    sweetAlertDialog2 = new SweetAlertDialog(StudentInListActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog2.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog2.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog2.setCancelable(false);
                    sweetAlertDialog2.setCanceledOnTouchOutside(false);
                    sweetAlertDialog2.show();
                    sweetAlertDialog2.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(StudentInListActivity.this, StudentRegisterDashBoardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<List<GetOutStudentDetails>> call, Throwable t) {
                // A transport failure or exception ends the same way as a bad response: progress
                // dismissed, list hidden, blocking dialog.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                ll_std_lst_anim.setVisibility(View.GONE);
                sweetAlertDialog2 = new SweetAlertDialog(StudentInListActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog2.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog2.setTitleText("डाटा नहीं मिला ..!!");
                sweetAlertDialog2.setCancelable(false);
                sweetAlertDialog2.setCanceledOnTouchOutside(false);
                sweetAlertDialog2.show();
                sweetAlertDialog2.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(StudentInListActivity.this, StudentRegisterDashBoardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    /**
     * Must run before onCreate touches any of these views, for example when the animation is
     * attached to ll_std_lst_anim.
     */
    private void FindViewByIds() {
        rv_student_in        = (RecyclerView) findViewById(R.id.rv_student_in);
        sv_StudentIn         = (SearchView) findViewById(R.id.sv_StudentIn);
        ll_std_lst_anim      = (LinearLayout) findViewById(R.id.ll_std_lst_anim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home arrow is routed through the same back handling.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * super is not called, so back never simply pops this screen; it always starts the dashboard
     * in a cleared task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StudentInListActivity.this, StudentRegisterDashBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

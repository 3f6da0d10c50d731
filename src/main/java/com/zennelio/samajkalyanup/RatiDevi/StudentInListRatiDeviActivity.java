/*
 * Fetches the student list for the trainee's office and first listed class, and filters it by name
 * as the user types. onCreate loads the trainee details from the local store and attaches a slide
 * animation to the list container. It then either calls getStudentData or, when there is no mobile
 * data, shows a dialog leading to StudentRegisterDashBoardRatiDeviActivity. The search listener
 * calls filter on every text change. filter reads studentList, which getStudentData replaces with
 * the server response, and rebinds the RecyclerView with the matches. Error paths hide the list
 * container and show a not-found dialog that leads to the same dashboard, which Back and Up also
 * open.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import com.zennelio.samajkalyanup.RatiDevi.Adapter.StudentAdapterInRaiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetOutStudentDetails;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentInListRatiDeviActivity extends AppCompatActivity {
    RecyclerView rv_student_in;
    SearchView sv_StudentIn;
    StudentAdapterInRaiDevi studentAdapterIn;
    /**
     * Starts as an empty list so filter can call size() safely before any response arrives;
     * getStudentData replaces it with the server body.
     */
    List<GetOutStudentDetails> studentList = new ArrayList<>();
    /**
     * sweetAlertDialog1 is the no-connection dialog and sweetAlertDialog2 the not-found dialog;
     * both are held in fields rather than locals.
     */
    SweetAlertDialog sweetAlertDialog2, sweetAlertDialog1;
    Trainee Sa05details;
    /**
     * The container that gets the slide animation; it is set to GONE on every error path before
     * its dialog appears.
     */
    LinearLayout ll_std_lst_anim;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_in_list_ratidevi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.StudentIn));
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        FindViewByIds();
        DataSources dataSources = new DataSources(StudentInListRatiDeviActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        dataSources.close();
        // The animation is attached before the data check, so it applies whichever branch runs.
        animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_left);
        ll_std_lst_anim.setAnimation(animation);
        // This AndroidUtils is imported from the facework.Entity package, not the utility package
        // used by the staff leave report screen.
        if (AndroidUtils.checkYourMobileDataConnection(StudentInListRatiDeviActivity.this)) {
            getStudentData();
        } else {
            ll_std_lst_anim.setVisibility(View.GONE);
            sweetAlertDialog1 = new SweetAlertDialog(StudentInListRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            sweetAlertDialog1.setCancelable(false);
            sweetAlertDialog1.setCanceledOnTouchOutside(false);
            sweetAlertDialog1.show();
            sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent intent = new Intent(StudentInListRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }

        // The listener is registered on both branches, so typing still runs filter against
        // whatever studentList holds, even the initial empty list.
        sv_StudentIn.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false leaves submit handling to the SearchView's default.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on every keystroke, not only on submit.
                filter(s);
                return false;
            }
        });
    }

    /**
     * Keeps the students whose name contains the text, ignoring case, and rebinds the list. Names
     * "Ram Kumar" and "Sita" with text "RA" lower-case to "ram kumar" and "sita", so only "Ram
     * Kumar" is kept. Students with a null name are skipped. Empty text matches every non-null
     * name, so clearing the box shows the full list again. When studentList is empty, nothing is
     * rebound and the display is left as it was.
     */
    private void filter(String text) {
        List<GetOutStudentDetails> studentInFilterList = new ArrayList<>();
        if (studentList.size() > 0) {
            for (GetOutStudentDetails item : studentList) {
                if (item.getStudent_Name() != null && item.getStudent_Name().toLowerCase().contains(text.toLowerCase())) {
                    studentInFilterList.add(item);
                    // This test is always true right after an add, so the RecyclerView is rebuilt
                    // once per match; the else branch below then binds the complete result.
                    if (studentInFilterList.size() > 0) {
                        buildRecyclerView(studentInFilterList);
                    }
                }
            }


            // When nothing matches, the list is cleared and the toast appears.
            if (studentInFilterList.isEmpty()) {
                buildRecyclerView(studentInFilterList);
                // The toast appears on each text change that matches nothing; for example, typing
                // "zz" and then "zzz" shows it twice.
                Toast.makeText(StudentInListRatiDeviActivity.this, "No Teacher Found..", Toast.LENGTH_SHORT).show();
            } else {
                // Does the same work as buildRecyclerView, with the full filtered list.
                studentAdapterIn = new StudentAdapterInRaiDevi(StudentInListRatiDeviActivity.this, studentInFilterList);
                rv_student_in.setLayoutManager(new LinearLayoutManager(StudentInListRatiDeviActivity.this));
                rv_student_in.setHasFixedSize(true);
                rv_student_in.setAdapter(studentAdapterIn);
                studentAdapterIn.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a new adapter and a new layout manager on each call instead of updating the existing
     * adapter.
     */
    private void buildRecyclerView(List<GetOutStudentDetails> mList) {
        studentAdapterIn = new StudentAdapterInRaiDevi(StudentInListRatiDeviActivity.this, mList);
        rv_student_in.setLayoutManager(new LinearLayoutManager(StudentInListRatiDeviActivity.this));
        rv_student_in.setHasFixedSize(true);
        rv_student_in.setAdapter(studentAdapterIn);
        studentAdapterIn.notifyDataSetChanged();
    }

    /**
     * Requests the student list for the trainee's office and first class, shows a progress dialog
     * while waiting, and either fills the list or shows the not-found dialog.
     */
    private void getStudentData() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StudentInListRatiDeviActivity.this);
        sweetAlertDialog.setTitleText("Please Wait");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // Only the first comma-separated class is sent: a class name of "5,6" sends "5", and a
        // value without commas is sent whole. This client is built without a Context, unlike the
        // one used in the staff leave report screen.
        ApiClassRatiDevi.getRetrofitInstance().create(RetrofitInterface.class).getStudentListIn(Sa05details.getOffice_ID(), Sa05details.getClass_Name().split(",")[0]).enqueue(new Callback<List<GetOutStudentDetails>>() {
            @Override
            public void onResponse(Call<List<GetOutStudentDetails>> call, Response<List<GetOutStudentDetails>> response) {
                // Success means a non-null response with code 200 and a non-null body; any other
                // response goes to the not-found dialog.
                if ((response != null) && (response.code() == 200) && (response.body() != null)) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // Replacing studentList here is what lets later filter calls search the server
                    // data.
                    studentList = response.body();
                    // A 200 response with an empty list leaves the container visible and empty,
                    // with no dialog.
                    if ((studentList != null) && (studentList.size() > 0)) {
                        studentAdapterIn = new StudentAdapterInRaiDevi(StudentInListRatiDeviActivity.this, studentList);
                        rv_student_in.setLayoutManager(new LinearLayoutManager(StudentInListRatiDeviActivity.this));
                        rv_student_in.setHasFixedSize(true);
                        rv_student_in.setAdapter(studentAdapterIn);
                        studentAdapterIn.notifyDataSetChanged();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The container is hidden before the dialog appears, so the user sees only the
                    // dialog.
                    ll_std_lst_anim.setVisibility(View.GONE);
                    sweetAlertDialog2 = new SweetAlertDialog(StudentInListRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog2.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog2.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog2.setCancelable(false);
                    sweetAlertDialog2.setCanceledOnTouchOutside(false);
                    sweetAlertDialog2.show();
                    sweetAlertDialog2.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            Intent intent = new Intent(StudentInListRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<GetOutStudentDetails>> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                ll_std_lst_anim.setVisibility(View.GONE);
                sweetAlertDialog2 = new SweetAlertDialog(StudentInListRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog2.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog2.setTitleText("डाटा नहीं मिला ..!!");
                sweetAlertDialog2.setCancelable(false);
                sweetAlertDialog2.setCanceledOnTouchOutside(false);
                sweetAlertDialog2.show();
                sweetAlertDialog2.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent intent = new Intent(StudentInListRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    private void FindViewByIds() {
        rv_student_in = findViewById(R.id.rv_student_in);
        sv_StudentIn = findViewById(R.id.sv_StudentIn);
        ll_std_lst_anim = findViewById(R.id.ll_std_lst_anim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Defers to the default; no menu is inflated for this screen.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The Up arrow goes through onBackPressed, so both routes open the student register
            // dashboard.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the student register dashboard is opened with CLEAR_TOP
        // so an existing copy is reused, and finish drops this screen.
        Intent intent = new Intent(StudentInListRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Screen that marks one student as inactive on the server. It reads the student's id, course and
 * name from the launching intent and shows them read-only. It then asks for a reason from a
 * spinner and a free-text remark, and on save posts a ForStudentWork record through Retrofit.
 * Control runs from onCreate through checkValidation and deleteStudent to savingDataOnServer. The
 * local student row is removed through DataSources only after a 200 response with a body, and then
 * the student list screen is started again. The trainee row loaded in onCreate supplies the office
 * and updater ids for that record.
 */
package com.zennelio.samajkalyanup.Studentwork;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ForStudentWork;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.UnsupportedEncodingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteStudentActivity extends AppCompatActivity {
    TextInputEditText ed_studentName;
    TextInputEditText ed_studentClass;
    TextInputEditText ed_studentSection;
    TextInputEditText ed_studentReamrk;
    /**
     * Name, StudentId and Course are filled only by getIntents and stay null when the intent has
     * no extras.
     */
    private String Name;
    private String StudentId;
    private String Course;

    AppCompatButton btn_save;
    /**
     * Index 0 is a placeholder that checkValidation rejects. deleteStudent sends the selected
     * position, not the text, so reordering entries changes the reason code sent.
     */
    String[] arrReasonType = {"--चुने--","पलायन", "आकस्मिक निधन",
           "गंभीर दिव्यांगता" ,"अस्वस्थ होने के कारण","विद्यालय परिवर्तित होने के कारण","अन्य"};
    Spinner sp_forLeaveTypes;
    /**
     * Loaded once in onCreate from the local database and read again in deleteStudent for the
     * office and updater ids.
     */
    Trainee trainee;
    /**
     * Filled by versionWork during onCreate and sent as App_Version with each removal.
     */
    String versionName = "";
    private String ClassName;
    private String SectionName;
    /**
     * Encodes the UTF-8 bytes of the remark as Base64 with the DEFAULT flag, which inserts line
     * breaks and ends with a newline, so "abc" becomes "YWJj" plus a newline. It returns an empty
     * string if the encoding exception is thrown.
     */
    private String convertStringIntoEncodedBase64String(String myString) {
        String encodedString = "";
        try {
            byte[] data = myString.getBytes("UTF-8");
            // Encode the byte array to a Base64-encoded string
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_student);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("विद्यार्थी को विलोपित करें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));


        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Extras must be read and views bound before the fields and widgets below are used.
        getIntents();
        findViewByIds();
        versionWork();
        // The database is opened only long enough to read the trainee row, then closed.
        DataSources dataSources = new DataSources(DeleteStudentActivity.this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        ed_studentName.setText(Name);
        ed_studentName.setEnabled(false);
        // Course is split on "-", so "8-A" gives class "8" and section "A". A value with no dash
        // fills only the class and leaves the section field editable. Because split never yields
        // null elements, the class branch runs whenever Course is present.
        if (Course!=null){
            if (Course.split("-")[0] != null) {
                ClassName = Course.split("-")[0].trim();
                ed_studentClass.setText(ClassName);
                ed_studentClass.setEnabled(false);
            }
            if (Course.split("-").length > 1) {
                SectionName = Course.split("-")[1].trim();
                ed_studentSection.setText(SectionName);
                ed_studentSection.setEnabled(false);
            }
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReasonType);
        // Set the ArrayAdapter to the spinner
        sp_forLeaveTypes.setAdapter(adapter);
        // The delete request is built only when both the reason and the remark pass validation.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    deleteStudent();
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure. A placeholder reason shows a toast, and a
     * remark that is blank after trimming gets an inline error.
     */
    private boolean checkValidation() {

        if (sp_forLeaveTypes.getSelectedItem().toString().equalsIgnoreCase("--चुने--")) {
            Toast.makeText(DeleteStudentActivity.this, "कारण चुने..!!", Toast.LENGTH_SHORT).show();
            sp_forLeaveTypes.requestFocus();
            return false;
        } else if (ed_studentReamrk != null && ed_studentReamrk.getText().toString().trim().equalsIgnoreCase("")) {
            ed_studentReamrk.requestFocus();
            ed_studentReamrk.setError("कारण भरें");
            return false;
        } else {
            return true;
        }
    }

    private void deleteStudent() {
        // Person_IsActive "0" is what marks the student as removed; the record is otherwise keyed
        // by StudentId.
        ForStudentWork deletedStudent = new ForStudentWork();
        deletedStudent.setPerson_IsActive("0");
        deletedStudent.setPerson_Id(StudentId);
        deletedStudent.setApp_Version(versionName);
        deletedStudent.setOfficeId(trainee.getOffice_ID());
        // The reason is sent as its spinner index, so choosing "पलायन" sends "1".
        deletedStudent.setReason(""+sp_forLeaveTypes.getSelectedItemPosition());
        deletedStudent.setReason_Remark(convertStringIntoEncodedBase64String(ed_studentReamrk.getText().toString().trim()));

        // Each updater id is set only when non-empty, so blank values are left unset instead of
        // sent as empty strings.
        if(trainee!=null && !trainee.getTraineeID().equalsIgnoreCase("")){
            deletedStudent.setP02_Updatedby(trainee.getTraineeID());
        }
        if(trainee!=null && !trainee.getDesignation_ID().equalsIgnoreCase("")){
            deletedStudent.setO12_Updatedby(trainee.getDesignation_ID());
        }

        // When offline, only a dismiss-only dialog is shown; nothing is sent or deleted locally,
        // and the form keeps its input for another try.
        if (AndroidUtils.checkYourMobileDataConnection(DeleteStudentActivity.this)) {
            savingDataOnServer(deletedStudent);
        } else {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DeleteStudentActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
            sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {

                        sweetAlertDialog.dismissWithAnimation();
                    }



                }
            });
        }

    }

    /**
     * Reads this app's own versionName from the package manager.
     */
    private void versionWork() {
        PackageInfo versionInfo = null;
        try {
            versionInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = versionInfo.versionName;
    }


    private void savingDataOnServer(ForStudentWork deletedStudent) {
        // The progress dialog cannot be cancelled, which keeps the user from leaving or
        // resubmitting while the request is pending.
        final SweetAlertDialog progressDialog = new SweetAlertDialog(DeleteStudentActivity.this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The static base URL is refreshed from the "ApiURL" preferences, key "URL", before the
        // Retrofit client is created.
        CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE)
        .getString("URL", null);
        RetrofitInterface retrofitInterface = ApiClass.getClient(DeleteStudentActivity.this).create(RetrofitInterface.class);
        retrofitInterface.RemoveStudent(deletedStudent)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Success needs all three conditions: a response, code 200 and a non-null
                        // body. Only then is the local row deleted, so the local list stays in
                        // step with the server.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismissWithAnimation();
                            }
                            Toast.makeText(DeleteStudentActivity.this, "विद्यार्थी सफलतापूर्वक विलोपित हुआ.!!", Toast.LENGTH_SHORT).show();

                            DataSources sources = new DataSources(DeleteStudentActivity.this);
                            sources.open();
                            sources.deleteStudent(StudentId);
                            sources.close();
                            // A fresh list screen is started and this one finished, the same exit
                            // that onBackPressed uses.
                            Intent intent = new Intent(DeleteStudentActivity.this, TraineeStudentsMainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {

                            // Any other response keeps the local row and shows the status code,
                            // for example "त्रुटि : 500".
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismissWithAnimation();
                            }
                            Toast.makeText(DeleteStudentActivity.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismissWithAnimation();
                        }
                        Toast.makeText(DeleteStudentActivity.this, "कृपया कुछ समय बाद पुनः प्रयास करें..!!", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * A missing extra leaves the matching field null, which onCreate allows for Course.
     */
    private void getIntents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {

                StudentId = bundle.getString("StudentId");
                Course = bundle.getString("Course");
                Name = bundle.getString("Name");


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void findViewByIds() {
        ed_studentName = (TextInputEditText) findViewById(R.id.ed_studentName);
        ed_studentClass = (TextInputEditText) findViewById(R.id.ed_studentClass);
        ed_studentSection = (TextInputEditText) findViewById(R.id.ed_studentSection);
        sp_forLeaveTypes = (Spinner) findViewById(R.id.sp_forLeaveTypes);
        ed_studentReamrk = (TextInputEditText) findViewById(R.id.ed_studentReamrk);
        btn_save = (AppCompatButton) findViewById(R.id.btn_save_delete);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so both back paths lead to the same
            // screen.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts the list screen explicitly and finishes this one, instead of just popping back to
        // whatever screen came before.
        Intent intent = new Intent(DeleteStudentActivity.this, TraineeStudentsMainActivity.class);
        startActivity(intent);
        finish();
    }
}

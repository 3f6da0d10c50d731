/*
 * Shows a form for editing one student's record. It fetches the saved record from the server by
 * student id, fills part of the form, lets the user change it and posts the result back. onCreate
 * reads the name, course and id passed in, starts the fetch, binds the views, fills the dropdowns
 * from the local database and attaches listeners. The fetch answers asynchronously, so its
 * callback fills the form after that setup. Each dropdown is backed by a string array with a
 * placeholder at index 0 and a map from display text to id. On save, the form is validated, packed
 * into a ForStudentWork with some text Base64-encoded, sent to the server, and on success written
 * to the local database before returning to the student list.
 */
package com.zennelio.samajkalyanup.Studentwork;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.EditStudent;
import com.zennelio.samajkalyanup.Entity.ForStudentWork;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditStudentInFormationActivity extends AppCompatActivity {
    /**
     * Text inputs bound in findViewByIds. School, class and section are filled from local data and
     * disabled so they cannot be edited; the rest are read into the update request on save.
     */
    private TextInputEditText ed_class, ed_section, ed_school, ed_student, ed_fatherName, ed_pincode, ed_motherName, ed_fatherMobileNo, ed_MotherMobileNo, ed_studentWhatsappNo, ed_studentEmail, ed_studentRollNo, ed_studentaddress, ed_studentMobileNo;
    /**
     * Dropdowns whose adapters all hold a placeholder at position 0, which the code treats as no
     * choice made.
     */
    private Spinner sp_year, sp_forFtherOccupation, sp_forMotherOccupation, sp_forFatherEducation, sp_forMotherEducation, sp_forReligion, sp_fordistrict, sp_forkhsestra, sp_nagar;
    /**
     * Radio groups whose listeners, attached in getOnClickListener, turn the checked button into a
     * code string.
     */
    private RadioGroup rg_ling, rg_cast, rg_rasahancard;
    private RadioButton rb_balak, rb_genral, rb_balika;
    private RadioButton rb_apl, rb_bpl, rb_antyoday, rb_anay;
    private RadioButton rb_obc, rb_sc, rb_st;
    private TextView tv_ToDate;
    private AppCompatButton btn_edit;
    /**
     * Code strings sent to the server. ValueGender is "1" for rb_balika and "2" for rb_balak.
     * ValueRashanCard and ValueCast are "0" to "3" in button order. Kshetra is "0" for urban or
     * "1" for rural. Each stays empty until its group or spinner is set. Name, Course and
     * StudentId come from the launching intent.
     */
    private String ValueGender = "", ValueRashanCard = "", ValueCast = "", Kshetra = "", Name, Course, StudentId;
    /**
     * arrKhestra holds the placeholder and the two area choices at positions 1 and 2, which the
     * area listener reads by position. The other arrays are rebuilt from the lookup lists with the
     * select string at index 0, so array index i + 1 matches list index i.
     */
    private String[] arrKhestra = {"--चुनें--", "शहरी", "ग्रामीण"}, arrFtherOccupation, arrMotherOccupation, arrFatherEducation, arrMotherEducation, arrNagar, arrReligion, arrDistrict, arrBlock, arrAcademicYear;
    /**
     * Lookup lists read from the local database in getAdapter. The town and block lists are
     * reloaded each time an area is picked for a district.
     */
    private List<lstAcademicYear> lstAcademicYears;
    private List<lstOccupation> lstOccupations;
    private List<lstQualification> lstQualifications;
    private List<lstReligion> lstReligions;
    private List<lstDistrict> lstDistricts;
    private List<lstTown> lstTownList;
    private List<lstBlocks> lstBlocksList;
    /**
     * Replaced in getAdapter by the trainee record the local database returns; it supplies the
     * school name shown on the form.
     */
    private Trainee trainee = new Trainee();
    /**
     * Maps from the text shown in a dropdown to the id sent to the server. Saving looks up the
     * selected item's text here, so the placeholder text, which is never a key, yields null. If
     * two entries share the same text, only the later id is kept.
     */
    private HashMap<String, String> FatherOccupation = new HashMap<>();
    private HashMap<String, String> MotherOccupation = new HashMap<>();
    private HashMap<String, String> FAtherEducation = new HashMap<>();
    private HashMap<String, String> MotherEducation = new HashMap<>();
    private HashMap<String, String> Religion = new HashMap<>();
    private HashMap<String, String> District = new HashMap<>();
    private HashMap<String, String> AcademicYear = new HashMap<>();
    private HashMap<String, String> Block = new HashMap<>();
    private HashMap<String, String> Nagar = new HashMap<>();

    /**
     * Encodes the UTF-8 bytes of str as Base64 for the name, address and parent-name fields.
     * Base64.DEFAULT wraps long output and ends it with a line break, so that break is part of
     * what is sent; for example "Ram" becomes "UmFt" followed by a newline. Java always supports
     * UTF-8, so the empty fallback is not expected to be returned.
     */
    private String convertStringIntoEncodedBase64String(String str) {
        String base64Str = "";
        try {
            base64Str = Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64Str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_in_formation);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("विद्यार्थी का संशोधन करें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Must run before the fetch, which needs StudentId. A missing id is sent to the server as
        // "0".
        getIntents();

        // Without a connection the record is not fetched, and the non-cancelable dialog's only way
        // on is back to the student list.
        if (AndroidUtils.checkYourMobileDataConnection(EditStudentInFormationActivity.this)) {
            getStudentData(StudentId == null ? "0" : StudentId);
        } else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(EditStudentInFormationActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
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
                    Intent intent = new Intent(EditStudentInFormationActivity.this, TraineeStudentsMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        // These three calls run whether or not the fetch started. The Retrofit callback runs on
        // the main thread after onCreate returns, so the views and district list that
        // setFieldsData uses are in place by then.
        findViewByIds();

        // Needs the views bound above and the Name and Course read by getIntents.
        getAdapter();
        getOnClickListener();
    }

    /**
     * Asks the server for the saved record of PersonId. The user cannot dismiss the progress
     * dialog: setFieldsData closes it on success, and the error branches close it otherwise. Every
     * error path ends at the student list.
     */
    private void getStudentData(String PersonId) {

        SweetAlertDialog pDialog = new SweetAlertDialog(EditStudentInFormationActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<EditStudent> call = apiService.GetStudentDataForEdit(PersonId);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it.
        call.enqueue(new Callback<EditStudent>() {
            @Override
            public void onResponse(Call<EditStudent> call, Response<EditStudent> response) {
                // The form is filled only for a 200 response whose record carries a Person_Id. For
                // any other status, an empty body or a record without a Person_Id, a non-cancelable
                // dialog shows the status code and sends the user back to the student list.
                if (response != null && response.code() == 200 && response.body() != null && response.body().getPerson_Id() != null) {
                    EditStudent editStudent = response.body();
                    if (editStudent.getPerson_Id() != null) {
                        setFieldsData(editStudent, pDialog);
                    }
                } else {
                    // The progress dialog is closed before the error dialog is shown, so the two
                    // do not stack.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(EditStudentInFormationActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    // The HTTP status code is appended to the message, for example 404 or 500.
                    sweetAlertDialog.setTitleText(" कृपया कुछ समय बाद पुनः प्रयास करें त्रुटि : " + response.code());
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            Intent intent = new Intent(EditStudentInFormationActivity.this, TraineeStudentsMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EditStudent> call, Throwable t) {

                // Retrofit calls onFailure for network errors and for responses that could not be
                // converted into an EditStudent.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(EditStudentInFormationActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(" कृपया कुछ समय बाद पुनः प्रयास करें..!!");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        Intent intent = new Intent(EditStudentInFormationActivity.this, TraineeStudentsMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Copies the date of birth, address, parents' names, father's mobile, gender, pincode and
     * district from the fetched record into the form, skipping any that are null. It then closes
     * the progress dialog passed in from getStudentData.
     */
    private void setFieldsData(EditStudent editStudent, SweetAlertDialog pDialog) {
        if (editStudent.getDateOfBirth() != null) {
            // A day/month/year date is rewritten as year-month-day with a two-digit day and month,
            // the same format changeDateFormatnew gives picked dates. For example "5/3/2010"
            // becomes "2010-03-05". A date without a slash is shown as received.
            if (editStudent.getDateOfBirth().contains("/")) {
                // If the date has fewer than three parts, the split throws, the empty catch
                // swallows it, and the record keeps its original date text.
                try {
                    String str = editStudent.getDateOfBirth().trim();
                    String DD = "", MM = "", YYYY = "";
                    DD = str.split("/")[0];
                    MM = str.split("/")[1];
                    YYYY = str.split("/")[2];

                    if (MM.length() == 1) {
                        MM = "0" + MM;
                    }
                    if (DD.length() == 1) {
                        DD = "0" + DD;
                    }
                    String strdate = "";
                    strdate = strdate.concat(YYYY).concat("-").concat(MM).concat("-").concat(DD).trim();
                    editStudent.setDateOfBirth(strdate);
                } catch (Exception e) {
                }

            }
            tv_ToDate.setText(editStudent.getDateOfBirth());
        }

        if (editStudent.getStudentAddress() != null) {
            ed_studentaddress.setText(editStudent.getStudentAddress());
        }
        if (editStudent.getStu_Father() != null) {
            ed_fatherName.setText(editStudent.getStu_Father());
        }
        if (editStudent.getStu_Mother() != null) {
            ed_motherName.setText(editStudent.getStu_Mother());
        }
        if (editStudent.getFMobile() != null) {
            ed_fatherMobileNo.setText(editStudent.getFMobile());
        }
        if (editStudent.getGender() != null) {
            // Checking a button fires the rg_ling listener, which sets ValueGender to the same
            // code. Any value other than "1" or "2" leaves both buttons unchecked and ValueGender
            // empty.
            if (editStudent.getGender().equalsIgnoreCase("1")) {
                rb_balika.setChecked(true);
            } else if (editStudent.getGender().equalsIgnoreCase("2")) {
                rb_balak.setChecked(true);
            }
        }
        if (editStudent.getPincode() != null) {
            ed_pincode.setText(editStudent.getPincode());
        }
        // The spinner position is one past the list index because of the placeholder; for example,
        // a district at list index 4 is selected at position 5. Ids are compared ignoring case,
        // and if none match the spinner stays where it was. Selecting a district also fires the
        // district listener, which resets the area and town/block dropdowns.
        if (editStudent.getDistrict_Code() != null) {
            for (int i = 0; i < lstDistricts.size(); i++) {
                if (lstDistricts.get(i).getDistrict_Id().equalsIgnoreCase(editStudent.getDistrict_Code())) {
                    sp_fordistrict.setSelection(i + 1);
                }
            }
        }

        // Closed here whether or not any field was filled, since every field above is optional.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismissWithAnimation();
        }
    }

    /**
     * Loads the lookup lists and trainee details in one open/close of the local database. It fills
     * the read-only school, class and section fields and the name, then builds each dropdown.
     * Finally it attaches the district and area listeners that drive the town/block dropdown. Each
     * map is cleared or created before filling, so earlier entries never mix in.
     */
    private void getAdapter() {

        DataSources dataSources = new DataSources(EditStudentInFormationActivity.this);
        dataSources.open();
        lstOccupations = dataSources.getList_tbl_Occupation();
        lstQualifications = dataSources.getList_tbl_Qualification();
        lstReligions = dataSources.getList_ttbl_Religion();
        lstDistricts = dataSources.getList_tbl_District();
        lstAcademicYears = dataSources.get_tbl_AcademicYear();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        ed_school.setEnabled(false);

        // Course is read as class and section joined by a dash; for example "8 - A" gives class
        // "8" and section "A". With no dash only the class is filled, and the section stays
        // editable. saveEditData later turns the class and section text back into ids.
        if (Course != null) {
            if (Course.split("-")[0] != null) {
                ed_class.setText(Course.split("-")[0].trim());
                ed_class.setEnabled(false);
            }
            if (Course.split("-").length > 1 && Course.split("-")[1] != null) {
                ed_section.setText(Course.split("-")[1].trim());
                ed_section.setEnabled(false);
            }
        }

        // The name field stays editable and is required by checkValidation. "N/A" is shown when
        // the intent had no name.
        ed_student.setText(Name != null ? Name : "N/A");

        if (lstAcademicYears != null && lstAcademicYears.size() > 0) {

            if (AcademicYear != null && AcademicYear.size() > 0) {
                AcademicYear.clear();
            } else {
                AcademicYear = new HashMap<>();
            }

            // One slot larger than the list to make room for the placeholder at index 0; with
            // three years the array is the select string followed by the three year texts.
            arrAcademicYear = new String[lstAcademicYears.size() + 1];
            arrAcademicYear[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstAcademicYears.size(); i++) {
                arrAcademicYear[i + 1] = lstAcademicYears.get(i).getAcademicYear_Text();
                AcademicYear.put(lstAcademicYears.get(i).getAcademicYear_Text(), lstAcademicYears.get(i).getAcademicYear_ID());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
            sp_year.setAdapter(arrayAdapter);

            // Preselects the first listed year, so a real year is selected unless the user changes
            // it.
            if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                sp_year.setSelection(1);
            }
        }
        if (lstOccupations != null && lstOccupations.size() > 0) {

            if (FatherOccupation != null && FatherOccupation.size() > 0) {
                FatherOccupation.clear();
            } else {
                FatherOccupation = new HashMap<>();
            }
            arrFtherOccupation = new String[lstOccupations.size() + 1];
            arrFtherOccupation[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstOccupations.size(); i++) {
                arrFtherOccupation[i + 1] = lstOccupations.get(i).getOccupation_In_Hindi();
                FatherOccupation.put(lstOccupations.get(i).getOccupation_In_Hindi(), lstOccupations.get(i).getId());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forFtherOccupation.setAdapter(arrayAdapter);
        }
        // Father and mother occupation dropdowns are filled from the same list but keep separate
        // arrays and maps.
        if (lstOccupations != null && lstOccupations.size() > 0) {

            if (MotherOccupation != null && MotherOccupation.size() > 0) {
                MotherOccupation.clear();
            } else {
                MotherOccupation = new HashMap<>();
            }

            arrMotherOccupation = new String[lstOccupations.size() + 1];
            arrMotherOccupation[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstOccupations.size(); i++) {
                arrMotherOccupation[i + 1] = lstOccupations.get(i).getOccupation_In_Hindi();
                MotherOccupation.put(lstOccupations.get(i).getOccupation_In_Hindi(), lstOccupations.get(i).getId());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherOccupation);
            sp_forMotherOccupation.setAdapter(arrayAdapter);
        }
        if (lstQualifications != null && lstQualifications.size() > 0) {

            if (FAtherEducation != null && FAtherEducation.size() > 0) {
                FAtherEducation.clear();
            } else {
                FAtherEducation = new HashMap<>();
            }

            arrFatherEducation = new String[lstQualifications.size() + 1];
            arrFatherEducation[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstQualifications.size(); i++) {
                arrFatherEducation[i + 1] = lstQualifications.get(i).getQualification_HTitle();
                FAtherEducation.put(lstQualifications.get(i).getQualification_HTitle(), lstQualifications.get(i).getQualification_Id());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            sp_forFatherEducation.setAdapter(arrayAdapter);
        }
        // Same as the father's education block above, for the mother's dropdown and map.
        if (lstQualifications != null && lstQualifications.size() > 0) {

            if (MotherEducation != null && MotherEducation.size() > 0) {
                MotherEducation.clear();
            } else {
                MotherEducation = new HashMap<>();
            }

            arrMotherEducation = new String[lstQualifications.size() + 1];
            arrMotherEducation[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstQualifications.size(); i++) {
                arrMotherEducation[i + 1] = lstQualifications.get(i).getQualification_HTitle();
                MotherEducation.put(lstQualifications.get(i).getQualification_HTitle(), lstQualifications.get(i).getQualification_Id());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherEducation);
            sp_forMotherEducation.setAdapter(arrayAdapter);
        }
        if (lstReligions != null && lstReligions.size() > 0) {

            if (Religion != null && Religion.size() > 0) {
                Religion.clear();
            } else {
                Religion = new HashMap<>();
            }

            arrReligion = new String[lstReligions.size() + 1];
            arrReligion[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstReligions.size(); i++) {
                arrReligion[i + 1] = lstReligions.get(i).getReligion_Description();
                Religion.put(lstReligions.get(i).getReligion_Description(), lstReligions.get(i).getReligion_Id());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
            sp_forReligion.setAdapter(arrayAdapter);
        }
        // District names map to the ids that the area listener uses to load towns or blocks, and
        // that saveEditData sends as District_Code.
        if (lstDistricts != null && lstDistricts.size() > 0) {

            if (District != null && District.size() > 0) {
                District.clear();
            } else {
                District = new HashMap<>();
            }

            arrDistrict = new String[lstDistricts.size() + 1];
            arrDistrict[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstDistricts.size(); i++) {
                arrDistrict[i + 1] = lstDistricts.get(i).getDistrict_Name();
                District.put(lstDistricts.get(i).getDistrict_Name(), lstDistricts.get(i).getDistrict_Id());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrict.setAdapter(arrayAdapter);
        }
        // Area dropdown with the placeholder, urban and rural in the fixed order that the area
        // listener's position checks rely on.
        ArrayAdapter arrayAdapterstd = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrKhestra);
        sp_forkhsestra.setAdapter(arrayAdapterstd);

        // Any district change, including one made by setFieldsData, empties the town/block
        // dropdown to its placeholder. It also gives the area dropdown a fresh adapter back at its
        // placeholder, so towns or blocks load only once the area is picked again for the new
        // district.
        sp_fordistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] arrsttist = {"--चुनें--"};
                ArrayAdapter arrayAdapterstd = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrsttist);
                sp_nagar.setAdapter(arrayAdapterstd);

                String[] arrsttist1 = {"--चुनें--", "शहरी", "ग्रामीण"};
                ArrayAdapter arrayAdapterstd1 = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrsttist1);
                sp_forkhsestra.setAdapter(arrayAdapterstd1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fills the town/block dropdown sp_nagar for the chosen area, using the selected
        // district's id from the District map. Nothing is loaded while the district is still at
        // its placeholder, and position 0 shows only the placeholder.
        sp_forkhsestra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Urban area (Kshetra "0") lists towns, rural area (Kshetra "1") lists blocks
                if (sp_forkhsestra != null && sp_forkhsestra.getSelectedItemPosition() == 0) {
                    String[] arrsttist = {"--चुनें--"};
                    ArrayAdapter arrayAdapterstd = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrsttist);
                    sp_nagar.setAdapter(arrayAdapterstd);
                } else if (sp_forkhsestra != null && sp_forkhsestra.getSelectedItemPosition() == 1) {
                    Kshetra = "0";

                    if (sp_fordistrict != null && sp_fordistrict.getSelectedItemPosition() != 0) {
                        DataSources dataSources = new DataSources(EditStudentInFormationActivity.this);
                        dataSources.open();
                        // Towns are read for the district from the local database, and Nagar is
                        // rebuilt so saveEditData can turn the chosen town name into its id. If no
                        // towns come back, sp_nagar keeps its current adapter, which after a
                        // district change is the placeholder.
                        lstTownList = dataSources.getList_tbl_Town(District.get(sp_fordistrict.getSelectedItem().toString()));
                        dataSources.close();

                        if (lstTownList != null && lstTownList.size() > 0) {

                            if (Nagar != null && Nagar.size() > 0) {
                                Nagar.clear();
                            } else {
                                Nagar = new HashMap<>();
                            }

                            arrNagar = new String[lstTownList.size() + 1];
                            arrNagar[0] = getResources().getString(R.string.select);
                            for (int i = 0; i < lstTownList.size(); i++) {
                                arrNagar[i + 1] = lstTownList.get(i).getTown_HName();
                                Nagar.put(lstTownList.get(i).getTown_HName(), lstTownList.get(i).getTown_Id());
                            }
                            ArrayAdapter arrayAdapterstd = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrNagar);
                            sp_nagar.setAdapter(arrayAdapterstd);
                        }
                    }

                } else if (sp_forkhsestra != null && sp_forkhsestra.getSelectedItemPosition() == 2) {
                    Kshetra = "1";

                    if (sp_fordistrict != null && sp_fordistrict.getSelectedItemPosition() != 0) {
                        DataSources dataSources = new DataSources(EditStudentInFormationActivity.this);
                        dataSources.open();
                        // Blocks are read the same way for the rural area, rebuilding Block so the
                        // chosen block name maps back to its id.
                        lstBlocksList = dataSources.getList_tbl_Block(District.get(sp_fordistrict.getSelectedItem().toString()));
                        dataSources.close();

                        if (lstBlocksList != null && lstBlocksList.size() > 0) {

                            if (Block != null && Block.size() > 0) {
                                Block.clear();
                            } else {
                                Block = new HashMap<>();
                            }

                            arrBlock = new String[lstBlocksList.size() + 1];
                            arrBlock[0] = getResources().getString(R.string.select);
                            for (int i = 0; i < lstBlocksList.size(); i++) {
                                arrBlock[i + 1] = lstBlocksList.get(i).getBlock_Name();
                                Block.put(lstBlocksList.get(i).getBlock_Name(), lstBlocksList.get(i).getBlock_Id());
                            }
                            ArrayAdapter arrayAdapterstd = new ArrayAdapter<String>(EditStudentInFormationActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrBlock);
                            sp_nagar.setAdapter(arrayAdapterstd);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Attaches the save button, the date picker on the birth-date text, and the three radio-group
     * listeners that keep the gender, ration card and caste codes.
     */
    private void getOnClickListener() {
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first empty required field, so saveEditData runs only
                // when all of them are filled.
                if (checkValidation()) {
                    saveEditData();
                }
            }
        });

        tv_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, not on the date currently shown.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(EditStudentInFormationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // i is the year, i1 the zero-based month and i2 the day. Picking 5 March
                        // 2010 gives "2010-3-5", which changeDateFormatnew pads to "2010-03-05".
                        String date = i + "-" + (i1 + 1) + "-" + i2;
                        String changed_date = changeDateFormatnew(date);
                        tv_ToDate.setText(changed_date);
                    }
                }, year, month, day);
                // Caps the picker at one second before now, so no future date can be chosen.
                dialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
                dialog.show();
            }
        });

        // Runs on every check change, whether made by the user or by setFieldsData.
        rg_ling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_balak.isChecked()) {
                    ValueGender = "2";
                } else if (rb_balika.isChecked()) {
                    ValueGender = "1";
                }
            }
        });

        // setFieldsData checks no button in this group or the caste group, so ValueRashanCard and
        // ValueCast stay empty unless the user picks one.
        rg_rasahancard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_apl.isChecked()) {
                    ValueRashanCard = "0";
                } else if (rb_bpl.isChecked()) {
                    ValueRashanCard = "1";
                } else if (rb_antyoday.isChecked()) {
                    ValueRashanCard = "2";
                } else if (rb_anay.isChecked()) {
                    ValueRashanCard = "3";
                }

            }
        });

        rg_cast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_genral.isChecked()) {
                    ValueCast = "0";
                } else if (rb_obc.isChecked()) {
                    ValueCast = "1";
                } else if (rb_sc.isChecked()) {
                    ValueCast = "2";
                } else if (rb_st.isChecked()) {
                    ValueCast = "3";
                }

            }
        });
    }

    /**
     * Pads day and month to two digits while keeping the input's order. A slash date is read as
     * day/month/year and returned as DD/MM/YYYY; any other is read as year-month-day and returned
     * as YYYY-MM-DD. Anything after the first space, such as a time, is dropped first. If there
     * are too few parts, the split throws and the input is returned unchanged.
     */
    private String changeDateFormatnew(String Detail) {
        if (Detail.contains("/")) {
            try {
                String str = Detail;
                String DD = "", MM = "", YYYY = "";
                str = str.split(" ")[0];
                DD = str.split("/")[0];
                MM = str.split("/")[1];
                YYYY = str.split("/")[2];

                if (MM.length() == 1) {
                    MM = "0" + MM;
                }
                if (DD.length() == 1) {
                    DD = "0" + DD;
                }
                String strdate = "";
                // For example "5/3/2010 10:00" becomes "05/03/2010".
                strdate = strdate.concat(DD).concat("/").concat(MM).concat("/").concat(YYYY);
                return strdate;

            } catch (Exception e) {
                return Detail;
            }

        } else {
            try {
                String str = Detail;
                String DD = "", MM = "", YYYY = "";
                str = str.split(" ")[0];
                // For example "2010-3-5" gives YYYY "2010", MM "3" and DD "5", returned as
                // "2010-03-05".
                MM = str.split("-")[1];
                DD = str.split("-")[2];
                YYYY = str.split("-")[0];

                if (MM.length() == 1) {
                    MM = "0" + MM;
                }
                if (DD.length() == 1) {
                    DD = "0" + DD;
                }
                String strdate = "";
                strdate = strdate.concat(YYYY).concat("-").concat(MM).concat("-").concat(DD).trim();
                return strdate;

            } catch (Exception e) {
                return Detail;
            }
        }
    }

    /**
     * Checks the required fields in form order: name, birth date, address, gender, father's and
     * mother's names, father's mobile, district and pincode. The first missing one gets focus with
     * an error, or a toast for non-text inputs, and false is returned. Only emptiness is checked,
     * not format.
     */
    private boolean checkValidation() {

        if (ed_student != null && ed_student.getText().toString().trim().equalsIgnoreCase("")) {
            ed_student.requestFocus();
            ed_student.setError("भरें");
            return false;
        }
        if (tv_ToDate != null && tv_ToDate.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "जन्मतिथि चुने..!!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_studentaddress != null && ed_studentaddress.getText().toString().trim().equalsIgnoreCase("")) {
            ed_studentaddress.requestFocus();
            ed_studentaddress.setError("भरें");
            return false;
        }
        // ValueGender is empty until a gender button is checked, either by the user or by
        // setFieldsData.
        if (ValueGender != null && ValueGender.toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "लिंग चुने..!!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_fatherName != null && ed_fatherName.getText().toString().trim().equalsIgnoreCase("")) {
            ed_fatherName.requestFocus();
            ed_fatherName.setError("भरें");
            return false;
        }
        if (ed_motherName != null && ed_motherName.getText().toString().trim().equalsIgnoreCase("")) {
            ed_motherName.requestFocus();
            ed_motherName.setError("भरें");
            return false;
        }
        if (ed_fatherMobileNo != null && ed_fatherMobileNo.getText().toString().trim().equalsIgnoreCase("")) {
            ed_fatherMobileNo.requestFocus();
            ed_fatherMobileNo.setError("भरें");
            return false;
        }
        // Compares the selected text with the select string, because that is what the placeholder
        // at position 0 shows.
        if (sp_fordistrict.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
            Toast.makeText(this, "विद्यार्थी के जनपद का नाम चुने..!!", Toast.LENGTH_SHORT).show();
            sp_fordistrict.requestFocus();
            return false;
        }
        if (ed_pincode != null && ed_pincode.getText().toString().trim().equalsIgnoreCase("")) {
            ed_pincode.requestFocus();
            ed_pincode.setError("भरें");
            return false;
        }
        return true;
    }

    /**
     * Builds the update request from the form. Class and section ids are looked up in the local
     * database by the text in the read-only fields, with "" when not found. The trainee's office
     * id is sent as both office and school code. Dropdown choices become ids through the
     * display-text maps, so an optional dropdown left at its placeholder sends null.
     */
    private void saveEditData() {
        DataSources dataSources = new DataSources(EditStudentInFormationActivity.this);
        dataSources.open();
        String SectionId = dataSources.getSectionId(ed_section.getText().toString().trim());
        String ClassId = dataSources.getClassId(ed_class.getText().toString().trim());
        String officeId = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        ForStudentWork forStudent = new ForStudentWork();
        forStudent.setOfficeId(officeId != null ? officeId : "");
        forStudent.setSchool_Code(officeId != null ? officeId : "");
        forStudent.setPerson_IsActive("1");
        // The id passed in by the intent identifies the record being updated.
        forStudent.setPerson_Id(StudentId);
        forStudent.setAccademicId(AcademicYear.get(sp_year.getSelectedItem().toString()));
        // Name, address and parents' names are sent Base64-encoded; the numbers, email and date go
        // as typed.
        forStudent.setStudent_First_Name(convertStringIntoEncodedBase64String(ed_student.getText().toString()));
        forStudent.setClassId(ClassId == null ? "" : ClassId);
        forStudent.setSectionId(SectionId == null ? "" : SectionId);
        forStudent.setDateOfBirth(tv_ToDate.getText().toString());
        forStudent.setStudentAddress(convertStringIntoEncodedBase64String(ed_studentaddress.getText().toString()));
        forStudent.setGender(ValueGender);
        forStudent.setStu_rollno(ed_studentRollNo.getText().toString());
        forStudent.setMobileNumber(ed_studentMobileNo.getText().toString());
        forStudent.setWhats_MobileNumber(ed_studentWhatsappNo.getText().toString());
        forStudent.setStu_Father(convertStringIntoEncodedBase64String(ed_fatherName.getText().toString()));
        forStudent.setStu_Mother(convertStringIntoEncodedBase64String(ed_motherName.getText().toString()));
        forStudent.setStu_Email(ed_studentEmail.getText().toString());
        forStudent.setFMobile(ed_fatherMobileNo.getText().toString());
        forStudent.setMMobile(ed_MotherMobileNo.getText().toString());
        forStudent.setFather_Occupation_Id(FatherOccupation.get(sp_forFtherOccupation.getSelectedItem().toString()));
        forStudent.setMother_Occupation_Id(MotherOccupation.get(sp_forMotherOccupation.getSelectedItem().toString()));
        forStudent.setFather_Edu(FAtherEducation.get(sp_forFatherEducation.getSelectedItem().toString()));
        forStudent.setMother_Edu(MotherEducation.get(sp_forMotherEducation.getSelectedItem().toString()));
        forStudent.setCast_Id(ValueCast);
        forStudent.setCategoryId(ValueRashanCard);
        forStudent.setDistrict_Code(District.get(sp_fordistrict.getSelectedItem().toString()));
        // Only one of town id and block id is set, chosen by Kshetra. "0" sends the town from
        // Nagar, "1" sends the block from Block, and an empty Kshetra sends neither.
        forStudent.setAreaTypeId(Kshetra);
        if (Kshetra == "0") {
            forStudent.setTown_id(Nagar.get(sp_nagar.getSelectedItem().toString()));
        } else if (Kshetra == "1") {
            forStudent.setBlocks_id(Block.get(sp_nagar.getSelectedItem().toString()));
        }
        forStudent.setPincode(ed_pincode.getText().toString());
        // Without a connection the built request is dropped and the user stays on the form to try
        // again.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            savingDataOnServer(forStudent);
        } else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(EditStudentInFormationActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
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
     * Posts the update. Only after a 200 response with a body does it write the same data to the
     * local database and return to the student list. On any other status or on failure it closes
     * the progress dialog, shows a toast and leaves the form as it is for another try.
     */
    private void savingDataOnServer(ForStudentWork forStudent) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // The base URL saved under "URL" in the "ApiURL" preferences is copied into the shared
        // static CallWebApi.url before the client is built. It is null if nothing was saved.
        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = sharedPreferences.getString("URL", null);

        RetrofitInterface apiService = ApiClass.getClient(EditStudentInFormationActivity.this).create(RetrofitInterface.class);
        Call<Object> call = apiService.updateStudent(forStudent);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(EditStudentInFormationActivity.this, "विद्यार्थी की जानकारी सफलतापूर्वक संशोधित हुई.!!", Toast.LENGTH_SHORT).show();
                    DataSources dataSources = new DataSources(EditStudentInFormationActivity.this);
                    dataSources.open();
                    // Applies the same request object to the local database, so local data matches
                    // what the server accepted.
                    dataSources.updateStudentdata(forStudent);
                    dataSources.close();
                    Intent intent = new Intent(EditStudentInFormationActivity.this, TraineeStudentsMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(EditStudentInFormationActivity.this, "त्रुटि  : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(EditStudentInFormationActivity.this, "कृपया कुछ समय बाद पुनः प्रयास करें..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reads the student's name, course text and id from the launching intent. A missing extra
     * leaves its field null, which onCreate and getAdapter replace with defaults.
     */
    private void getIntents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                Name = bundle.getString("Name");
                Course = bundle.getString("Course");
                StudentId = bundle.getString("StudentId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the view fields. It must run before getAdapter and getOnClickListener, which use them.
     */
    private void findViewByIds() {
        ed_class = findViewById(R.id.ed_class);
        ed_section = findViewById(R.id.ed_section);
        tv_ToDate = findViewById(R.id.tv_ToDate);
        ed_school = findViewById(R.id.ed_school);
        ed_student = findViewById(R.id.ed_student);
        ed_studentaddress = findViewById(R.id.ed_studentaddress);
        ed_studentRollNo = findViewById(R.id.ed_studentRollNo);
        ed_studentMobileNo = findViewById(R.id.ed_studentMobileNo);
        ed_studentWhatsappNo = findViewById(R.id.ed_studentWhatsappNo);
        ed_studentEmail = findViewById(R.id.ed_studentEmail);
        rg_ling = findViewById(R.id.rg_ling);
        rb_balak = findViewById(R.id.rb_balak);
        rb_balika = findViewById(R.id.rb_balika);
        sp_forFtherOccupation = findViewById(R.id.sp_forFtherOccupation);
        sp_forMotherOccupation = findViewById(R.id.sp_forMotherOccupation);
        sp_forFatherEducation = findViewById(R.id.sp_forFatherEducation);
        sp_forMotherEducation = findViewById(R.id.sp_forMotherEducation);
        ed_fatherName = findViewById(R.id.ed_fatherName);
        ed_motherName = findViewById(R.id.ed_motherName);
        ed_fatherMobileNo = findViewById(R.id.ed_fatherMobileNo);
        ed_MotherMobileNo = findViewById(R.id.ed_MotherMobileNo);
        sp_forReligion = findViewById(R.id.sp_forReligion);
        rg_rasahancard = findViewById(R.id.rg_rasahancard);
        rb_apl = findViewById(R.id.rb_apl);
        rb_bpl = findViewById(R.id.rb_bpl);
        rb_antyoday = findViewById(R.id.rb_antyoday);
        rb_anay = findViewById(R.id.rb_anay);
        rg_cast = findViewById(R.id.rg_cast);
        rb_genral = findViewById(R.id.rb_genral);
        rb_obc = findViewById(R.id.rb_obc);
        rb_sc = findViewById(R.id.rb_sc);
        rb_st = findViewById(R.id.rb_st);
        sp_fordistrict = findViewById(R.id.sp_fordistrict);
        sp_forkhsestra = findViewById(R.id.sp_forkhsestra);
        sp_nagar = findViewById(R.id.sp_nagar);
        ed_pincode = findViewById(R.id.ed_pincode);
        btn_edit = findViewById(R.id.btn_edit);
        sp_year = findViewById(R.id.sp_year);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back opens a new student list screen and closes this one, instead of returning to whatever
     * screen is below in the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(EditStudentInFormationActivity.this, TraineeStudentsMainActivity.class);
        startActivity(intent);
        finish();
    }
}

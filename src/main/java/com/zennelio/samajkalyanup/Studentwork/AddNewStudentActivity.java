/*
 * Shows a form for registering a new student under the signed-in trainee's school and sends it to
 * the server. On creation it counts locally stored student profiles. When that count is zero and
 * the device is online, it downloads the trainee's student details, replaces the local student and
 * profile-photo rows, and fills the locked class and section fields from the first record's course
 * text. Each lookup spinner is built from a local table and paired with a map from the shown text
 * back to its id. The district and area-type spinners together decide whether the shared
 * town/block spinner lists towns or blocks. Saving runs the required-field checks, turns the
 * selections and radio codes into a ForStudentWork, posts it with Retrofit, and returns to the
 * dashboard once the server reports success.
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
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ForStudentWork;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in instance fields shared by the listeners. The lookup maps and code
 * strings are updated as the user picks values and are read only when Save is tapped, so the
 * request carries the latest selections at that moment.
 */
public class AddNewStudentActivity extends AppCompatActivity {

    /**
     * ed_class and ed_section are filled from the course text and then disabled. saveEditData
     * later turns their text into class and section ids through the local database.
     */
    private TextInputEditText ed_class, ed_section, ed_school, ed_student, ed_studentaddress;
    private TextInputEditText ed_studentRollNo, ed_studentMobileNo, ed_studentWhatsappNo, ed_studentEmail;
    private TextInputEditText ed_fatherName, ed_motherName, ed_fatherMobileNo, ed_MotherMobileNo, ed_pincode;

    /**
     * tv_ToDate holds the birth date written by the date picker in zero-padded year-month-day
     * form. It is sent as shown, and empty text fails validation.
     */
    private TextView tv_ToDate;
    /**
     * sp_nagar lists either towns or blocks, depending on the area type picked in sp_forkhsestra.
     * Every adapter given to it starts with a placeholder entry.
     */
    private Spinner sp_forFtherOccupation, sp_forFatherEducation, sp_forReligion, sp_fordistrict, sp_forkhsestra, sp_nagar, sp_year;
    private Spinner sp_forMotherOccupation, sp_forMotherEducation;
    /**
     * These lists are loaded from local tables in getAdapter. lstTownList and lstBlocksList are
     * reloaded for the chosen district each time an urban or rural area type is picked.
     */
    private List<lstAcademicYear> lstAcademicYears;
    private List<lstOccupation> lstOccupations;
    private List<lstQualification> lstQualifications;
    private List<lstReligion> lstReligions;
    private List<lstDistrict> lstDistricts;
    private List<lstTown> lstTownList;
    private List<lstBlocks> lstBlocksList;
    /**
     * Each array holds a placeholder at index 0 followed by the display texts of its lookup list.
     * Array index i+1 therefore matches row i of the list, which is what the spinners show.
     */
    private String[] arrAcademicYear, arrFtherOccupation, arrFatherEducation, arrReligion, arrDistrict, arrNagar;
    private String[] arrMotherOccupation, arrMotherEducation, arrBlock;

    private RadioButton rb_balak, rb_balika;
    private RadioGroup rg_ling, rg_rasahancard, rg_cast;
    private RadioButton rb_apl, rb_bpl, rb_antyoday, rb_anay, rb_genral, rb_obc, rb_sc, rb_st;

    private String[] arrSectionType;
    /**
     * These codes are set by the radio-group listeners and stay empty until their group is
     * touched. checkValidation tests only ValueGender, so the ration-card and caste codes may be
     * sent as empty strings.
     */
    private String ValueGender = "", ValueRashanCard = "", ValueCast = "";
    private AppCompatButton btn_save;
    /**
     * getAdapter replaces this with the stored trainee record. Its school name fills the read-only
     * school field.
     */
    private Trainee trainee = new Trainee();
    /**
     * Each map goes from the text shown in a spinner to that row's id, so a selected item is
     * turned back into an id by its text. The placeholder is never added as a key, so a spinner
     * left on it yields null. If two rows share the same text, only the last row's id is kept.
     */
    private HashMap<String, String> FatherOccupation = new HashMap<>();
    private HashMap<String, String> MotherOccupation = new HashMap<>();
    private HashMap<String, String> FAtherEducation = new HashMap<>();
    private HashMap<String, String> MotherEducation = new HashMap<>();
    private HashMap<String, String> Religion = new HashMap<>();
    private HashMap<String, String> District = new HashMap<>();
    private HashMap<String, String> Nagar = new HashMap<>();
    private HashMap<String, String> Block = new HashMap<>();
    private HashMap<String, String> AcademicYear = new HashMap<>();
    /**
     * Fixed area-type choices. Position 1 loads towns and position 2 loads blocks for the chosen
     * district, as handled in the sp_forkhsestra listener.
     */
    private String[] arrKhestra = {"--चुनें--", "शहरी", "ग्रामीण"};
    /**
     * Kshetra becomes "0" after position 1 (towns) and "1" after position 2 (blocks); it is empty
     * before either is picked. It is sent as the area type and decides which map the sp_nagar text
     * is looked up in when saving.
     */
    private String Kshetra = "";


    /**
     * Encodes the UTF-8 bytes of the text with Base64 DEFAULT flags, which wrap the output into
     * lines and end it with a newline. The result is used for the student name, address and parent
     * names before sending. If the encoding throws, an empty string is returned instead.
     */
    private String convertStringIntoEncodedBase64String(String plainText) {

        try {
            return android.util.Base64.encodeToString(plainText.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The views are bound first because getAdapter and the download callback write into them. The
     * spinners and listeners are set up on every start, even while a download is still running or
     * the no-connection dialog is showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_student);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("विद्यार्थी जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // A download is attempted only when this count is zero. With any other count, the class
        // and section come from whatever getAdapter reads out of the local tables.
        int countStudentNewProfile = dataSources.getCountStudentNewProfile();
        dataSources.close();

        if (countStudentNewProfile == 0) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                GetTraineeStudentsData();
            } else {
                // The dialog cannot be closed by the back key or an outside touch, so its button
                // is the only way out, and that button leaves for the dashboard.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AddNewStudentActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();

                sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(AddNewStudentActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        AddNewStudentActivity.this.finish();
                    }
                });
            }
        }


        // getAdapter runs right away, before any download has finished. On a first run the class
        // and section fields may stay empty until GetTraineeStudentsData's callback fills them.
        getAdapter();
        getOnClickListener();
    }

    /**
     * Reads every lookup table, the trainee record and the stored student details in one database
     * session and closes it before touching any views. Each spinner is then built as a placeholder
     * followed by its rows' display texts, alongside the map that turns a selected text back into
     * an id. It also installs the district and area-type listeners that rebuild the town/block
     * spinner.
     */
    private void getAdapter() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        lstOccupations = dataSources.getList_tbl_Occupation();
        lstQualifications = dataSources.getList_tbl_Qualification();
        lstReligions = dataSources.getList_ttbl_Religion();
        lstDistricts = dataSources.getList_tbl_District();
        lstAcademicYears = dataSources.get_tbl_AcademicYear();
        trainee = dataSources.getTraineeDetails();
        List<TraineeDetails> list_studentDetails = dataSources.getList_StudentDetails();
        dataSources.close();


        // "N/A" is shown when the trainee has no school name. The field is disabled so the value
        // cannot be edited.
        ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        ed_school.setEnabled(false);


        // The first stored record's course text is split on "-". For example, "8-A" gives class
        // "8" and section "A", and both fields are locked. A course with no "-" fills only the
        // class with the whole trimmed text and leaves the section editable.
        if (list_studentDetails != null && list_studentDetails.size() > 0) {
            String course = list_studentDetails.get(0).getCourse();
            if (course != null) {
                if (course.split("-")[0] != null) {
                    ed_class.setText(course.split("-")[0].trim());
                    ed_class.setEnabled(false);
                }
                if (course.split("-").length > 1) {
                    ed_section.setText(course.split("-")[1].trim());
                    ed_section.setEnabled(false);
                }
            }
        }


        if (lstAcademicYears != null && lstAcademicYears.size() > 0) {
            if (AcademicYear != null && AcademicYear.size() > 0) {
                AcademicYear.clear();
            } else {
                AcademicYear = new HashMap<>();
            }
            // The array is one longer than the list to make room for the placeholder at index 0.
            arrAcademicYear = new String[lstAcademicYears.size() + 1];
            arrAcademicYear[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstAcademicYears.size(); i++) {
                arrAcademicYear[i + 1] = lstAcademicYears.get(i).getAcademicYear_Text();
                AcademicYear.put(lstAcademicYears.get(i).getAcademicYear_Text(), lstAcademicYears.get(i).getAcademicYear_ID());
            }
            ArrayAdapter<String> spAcademicYearArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
            sp_year.setAdapter(spAcademicYearArrayAdapter);

            // Index 1 is the first real year, so the year starts preselected rather than on the
            // placeholder. saveEditData reads the year without any validation check.
            if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                sp_year.setSelection(1);
            }
        }

        // The occupation rows feed two spinners through separate arrays and maps, so father and
        // mother are chosen independently from the same list.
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
            ArrayAdapter<String> spFOccupationArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forFtherOccupation.setAdapter(spFOccupationArrayAdapter);
        }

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
            ArrayAdapter<String> spMotherOccupationArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherOccupation);
            sp_forMotherOccupation.setAdapter(spMotherOccupationArrayAdapter);
        }

        // The qualification rows are likewise copied into separate father and mother arrays and
        // maps.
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
            ArrayAdapter<String> spFEducationArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            sp_forFatherEducation.setAdapter(spFEducationArrayAdapter);
        }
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
            ArrayAdapter<String> spMEducationArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherEducation);
            sp_forMotherEducation.setAdapter(spMEducationArrayAdapter);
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
            ArrayAdapter<String> spReligionArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
            sp_forReligion.setAdapter(spReligionArrayAdapter);
        }

        // District ids from this map are used both to query towns or blocks and as the district
        // code sent on save.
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
            ArrayAdapter<String> spDistrictArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrict.setAdapter(spDistrictArrayAdapter);
        }

        if (lstBlocksList != null && lstBlocksList.size() > 0) {
            if (Nagar != null && Nagar.size() > 0) {
                Nagar.clear();
            } else {
                Nagar = new HashMap<>();
            }
            arrNagar = new String[lstBlocksList.size() + 1];
            arrNagar[0] = getResources().getString(R.string.select);
            for (int i = 0; i < lstBlocksList.size(); i++) {
                arrNagar[i + 1] = lstBlocksList.get(i).getBlock_Name();
                Nagar.put(lstBlocksList.get(i).getBlock_Name(), lstBlocksList.get(i).getBlock_Id());
            }
            ArrayAdapter<String> spTownArrayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrNagar);
            sp_nagar.setAdapter(spTownArrayAdapter);
        }
        // Built from the fixed arrKhestra array, so the area type needs no database data.
        ArrayAdapter<String> spKhestraayAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrKhestra);
        sp_forkhsestra.setAdapter(spKhestraayAdapter);

        // Any district selection, including the first one the spinner reports after its adapter is
        // set, runs this listener. It cuts the town/block spinner down to just the placeholder and
        // gives the area-type spinner a fresh three-choice adapter, so towns or blocks must be
        // loaded again for the new district.
        sp_fordistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String [] arrKhestraClear = {"--चुनें--"};
                String [] arrKhestra1 = {"--चुनें--","शहरी", "ग्रामीण"};
                ArrayAdapter<String> spNagarArrayAdapter = new ArrayAdapter<>(AddNewStudentActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrKhestraClear);
                sp_nagar.setAdapter(spNagarArrayAdapter);
                ArrayAdapter<String> spforkhsestraArrayAdapter = new ArrayAdapter<>(AddNewStudentActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrKhestra1);
                sp_forkhsestra.setAdapter(spforkhsestraArrayAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        sp_forkhsestra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Position 0 only clears the town/block list. Kshetra keeps whatever value it held
                // before.
                if (sp_forkhsestra != null && sp_forkhsestra.getSelectedItemPosition() == 0) {
                    String [] arrKhestraClear = {"--चुनें--"};
                    ArrayAdapter<String> spNagarArrayAdapter = new ArrayAdapter<>(AddNewStudentActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrKhestraClear);
                    sp_nagar.setAdapter(spNagarArrayAdapter);

                } else if (sp_forkhsestra != null && sp_forkhsestra.getSelectedItemPosition() == 1) {
                    // Towns are queried by the id mapped from the selected district's text. If the
                    // district is still the placeholder, or the query returns no rows, sp_nagar
                    // keeps the adapter it already had.
                    Kshetra = "0";
                    if (sp_fordistrict != null && sp_fordistrict.getSelectedItemPosition() != 0) {
                        DataSources dataSources = new DataSources(AddNewStudentActivity.this);
                        dataSources.open();
                        lstTownList = dataSources.getList_tbl_Town(District.get(sp_fordistrict.getSelectedItem().toString()));
                        dataSources.close();
                        if (lstTownList != null && lstTownList.size() > 0) {
                            if (Nagar != null && Nagar.size() > 0) {
                                Nagar.clear();
                            } else {
                                Nagar = new HashMap<>();
                            }
                            // arrNagar and Nagar are overwritten with the new district's towns, so
                            // Nagar matches the list now shown in the town case.
                            arrNagar = new String[lstTownList.size() + 1];
                            arrNagar[0] = getResources().getString(R.string.select);
                            for (int i = 0; i < lstTownList.size(); i++) {
                                arrNagar[i + 1] = lstTownList.get(i).getTown_HName();
                                Nagar.put(lstTownList.get(i).getTown_HName(), lstTownList.get(i).getTown_Id());
                            }
                            ArrayAdapter<String> spNagarArrayAdapter = new ArrayAdapter<>(AddNewStudentActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrNagar);
                            sp_nagar.setAdapter(spNagarArrayAdapter);
                        }
                    }
                } else if (sp_forkhsestra != null && sp_forkhsestra.getSelectedItemPosition() == 2) {
                    // Blocks go into arrBlock and the Block map instead, but are shown in the same
                    // sp_nagar spinner. saveEditData picks the matching map by Kshetra.
                    Kshetra = "1";
                    if (sp_fordistrict != null && sp_fordistrict.getSelectedItemPosition() != 0) {
                        DataSources dataSources = new DataSources(AddNewStudentActivity.this);
                        dataSources.open();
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
                            ArrayAdapter<String> spBlockArrayAdapter = new ArrayAdapter<>(AddNewStudentActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrBlock);
                            sp_nagar.setAdapter(spBlockArrayAdapter);
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }


    /**
     * Wires the Save button, the birth-date picker and the three radio groups. The radio listeners
     * only record codes; nothing is sent until Save passes checkValidation.
     */
    private void getOnClickListener() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    saveEditData();
                }
            }
        });

        tv_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date taken from the device calendar.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AddNewStudentActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so one is added. The joined text is
                        // unpadded: year Y, month index 2 and day 5 give "Y-3-5", which
                        // changeDateFormatnew turns into "Y-03-05".
                        String date = year + "-" + (month + 1) + "-" + day;
                        String dateString=changeDateFormatnew(date);
                        tv_ToDate.setText(dateString);
                    }
                }, year, month, day);
                // The limit is one second before the moment the dialog is opened.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);// Future dates can't be picked.
                datePickerDialog.show();
            }
        });


        // rb_balak sets "2" and rb_balika sets "1". The value changes only when another button is
        // checked, so ValueGender holds the last pick.
        rg_ling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_balak.isChecked()) {
                    ValueGender = "2";
                } else if (rb_balika.isChecked()) {
                    ValueGender = "1";
                }
            }
        });

        // Ration-card codes run "0" to "3" in the order rb_apl, rb_bpl, rb_antyoday, rb_anay. The
        // group is optional, so the code stays empty if none is checked.
        rg_rasahancard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Caste codes run "0" to "3" in the order rb_genral, rb_obc, rb_sc, rb_st. This group is
        // also optional and is sent empty if untouched.
        rg_cast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * Checks the required fields in a fixed order and stops at the first failure, either focusing
     * that field with an error or showing a toast. Required are student name, birth date, address,
     * gender, father's name, mother's name, father's mobile, district and pin code. Only emptiness
     * after trimming is tested, not length or format, and a null view reference skips its check.
     * Returns true only when every check passes.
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
        // The district is tested by comparing the selected text with the R.string.select
        // placeholder held at index 0. This check has no null guard on the spinner.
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
     * Builds the request from the form and sends it only when online; otherwise a dismissible
     * dialog appears and the form keeps its input. Class and section text become ids through the
     * local database, and the school code comes from the stored trainee's office id. Selected
     * spinner texts are mapped to ids. Names and address are Base64-encoded, while numbers, email,
     * birth date and pin code go as typed.
     */
    private void saveEditData() {
        ForStudentWork forStudentWork = new ForStudentWork();
        String SectionId = "";
        String ClassId = "";

        DataSources dataSources1 = new DataSources(this);
        dataSources1.open();
        SectionId = dataSources1.getSectionId(ed_section.getText().toString().trim());
        ClassId = dataSources1.getClassId(ed_class.getText().toString().trim());
        // The same office id fills both OfficeId and School_Code, and a null id becomes "".
        String SchoolCode=dataSources1.getTraineeDetails().getOffice_ID();
        dataSources1.close();

        forStudentWork.setOfficeId(SchoolCode != null ? SchoolCode : "");
        forStudentWork.setSchool_Code(SchoolCode != null ? SchoolCode : "");
        // Every new record is sent as active with "1".
        forStudentWork.setPerson_IsActive("1");
        // The academic year is looked up by its text. Because sp_year starts on index 1, it
        // normally maps to a real id.
        forStudentWork.setAccademicId(AcademicYear.get(sp_year.getSelectedItem().toString()));
        forStudentWork.setStudent_First_Name(convertStringIntoEncodedBase64String(ed_student.getText().toString()));
        forStudentWork.setClassId(ClassId != null ? ClassId : "");
        forStudentWork.setSectionId(SectionId != null ? SectionId : "");
        forStudentWork.setDateOfBirth(tv_ToDate.getText().toString());
        forStudentWork.setStudentAddress(convertStringIntoEncodedBase64String(ed_studentaddress.getText().toString()));
        forStudentWork.setGender(ValueGender);
        forStudentWork.setStu_rollno(ed_studentRollNo.getText().toString());
        forStudentWork.setMobileNumber(ed_studentMobileNo.getText().toString());
        forStudentWork.setWhats_MobileNumber(ed_studentWhatsappNo.getText().toString());
        forStudentWork.setStu_Father(convertStringIntoEncodedBase64String(ed_fatherName.getText().toString()));
        forStudentWork.setStu_Mother(convertStringIntoEncodedBase64String(ed_motherName.getText().toString()));
        forStudentWork.setStu_Email(ed_studentEmail.getText().toString());
        forStudentWork.setFMobile(ed_fatherMobileNo.getText().toString());
        forStudentWork.setMMobile(ed_MotherMobileNo.getText().toString());
        // An occupation or education spinner left on its placeholder gives null here, because the
        // placeholder is not a map key.
        forStudentWork.setFather_Occupation_Id(FatherOccupation.get(sp_forFtherOccupation.getSelectedItem().toString()));
        forStudentWork.setMother_Occupation_Id(MotherOccupation.get(sp_forMotherOccupation.getSelectedItem().toString()));
        forStudentWork.setFather_Edu(FAtherEducation.get(sp_forFatherEducation.getSelectedItem().toString()));
        forStudentWork.setMother_Edu(MotherEducation.get(sp_forMotherEducation.getSelectedItem().toString()));
        // The caste code goes into Cast_Id, and the ration-card code goes into CategoryId.
        forStudentWork.setCast_Id(ValueCast);
        forStudentWork.setCategoryId(ValueRashanCard);
        // Validation has already ensured a district other than the placeholder, so this lookup
        // finds an id unless two districts share a name.
        forStudentWork.setDistrict_Code(District.get(sp_fordistrict.getSelectedItem().toString()));
        forStudentWork.setAreaTypeId(Kshetra);
        // The town id is set only for area type "0" and the block id only for "1"; with neither
        // picked, both stay unset. If sp_nagar is on its placeholder, the lookup gives null.
        if (Kshetra == "0") {
            forStudentWork.setTown_id(Nagar.get(sp_nagar.getSelectedItem().toString()));
        } else if (Kshetra == "1") {
            forStudentWork.setBlocks_id(Block.get(sp_nagar.getSelectedItem().toString()));
        }
        forStudentWork.setPincode(ed_pincode.getText().toString());

        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            savingDataOnServer(forStudentWork);
        } else {
            SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            sweetAlertDialog1.setCancelable(false);
            sweetAlertDialog1.setCanceledOnTouchOutside(false);
            sweetAlertDialog1.show();

            sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog1.dismissWithAnimation();
                }
            });
        }
    }


    /**
     * Shows a non-cancellable progress dialog, reloads the API address from preferences into
     * CallWebApi.url, and posts the record asynchronously. Each callback dismisses the progress
     * dialog before reporting the outcome.
     */
    private void savingDataOnServer(ForStudentWork forStudentWork) {

        SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(this);
        sweetAlertDialog1.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog1.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog1.setCancelable(false);
        sweetAlertDialog1.setCanceledOnTouchOutside(false);
        sweetAlertDialog1.show();

        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Unlike GetTraineeStudentsData, this always overwrites CallWebApi.url. It becomes null
        // when no "URL" value is stored.
        CallWebApi.url = sharedPreferences.getString("URL", null);


        Call<ForStudentWork> call = ApiClass.getClient(this).create(RetrofitInterface.class)
                .studentRegistration(forStudentWork);
        call.enqueue(new Callback<ForStudentWork>() {
            @Override
            public void onResponse(Call<ForStudentWork> call, Response<ForStudentWork> response) {
                // A 200 reply with a body counts as delivered, and the server's verdict is then
                // read from Result_String.
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog1 != null && sweetAlertDialog1.isShowing()) {
                        sweetAlertDialog1.dismissWithAnimation();
                    }
                    ForStudentWork forStudentWork1 = response.body();
                    // Only "Success", in any letter case, leads on. Any other result string just
                    // dismisses the progress dialog, shows nothing else and leaves the form open.
                    if (forStudentWork1 != null && forStudentWork1.getResult_String() != null && forStudentWork1.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(AddNewStudentActivity.this, "विद्यार्थी सफलतापूर्वक जोड़ा गया.!!", Toast.LENGTH_SHORT).show();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AddNewStudentActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.smile1);
                        // The success dialog names the student from the unencoded field text. It
                        // can be closed only by its button, which returns to the dashboard.
                        sweetAlertDialog.setTitleText(ed_student.getText().toString() + " का प्रोफाइल बनाने से पूर्व कृपया विद्यार्थी का डाटा अपडेट करें..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();

                        sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                sweetAlertDialog.dismissWithAnimation();

                                Intent intent = new Intent(AddNewStudentActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                AddNewStudentActivity.this.finish();
                            }
                        });
                    }


                } else {
                    if (sweetAlertDialog1 != null && sweetAlertDialog1.isShowing()) {
                        sweetAlertDialog1.dismissWithAnimation();
                    }
                    // Reached for any non-200 code and also for a 200 with an empty body, in which
                    // case the toast shows 200.
                    Toast.makeText(AddNewStudentActivity.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ForStudentWork> call, Throwable t) {
                if (sweetAlertDialog1 != null && sweetAlertDialog1.isShowing()) {
                    sweetAlertDialog1.dismissWithAnimation();
                }
                // Network or conversion failures end here with a try-later toast. The form keeps
                // its input, so Save can be tapped again.
                Toast.makeText(AddNewStudentActivity.this, "कृपया कुछ समय बाद पुनः प्रयास करें..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the English locale so the digits stay ASCII, and the given time zone rather than the
     * device's.
     */
    private String _formatDate(Date date, String formate, TimeZone timeZone) {
        DateFormat df = new SimpleDateFormat(formate, Locale.ENGLISH);
        df.setTimeZone(timeZone);
        return df.format(date);
    }

    /**
     * Downloads the trainee's student details using the stored access token and trainee id. A
     * non-empty reply replaces the local student table and each student's photos, then class and
     * section are filled from the first record. An empty reply or an error leaves the local tables
     * untouched.
     */
    private void GetTraineeStudentsData() {
        // Every record stored from this reply is stamped with today's date in the Asia/Kolkata
        // time zone as dd-MM-yyyy, computed once before the call.
        String NewDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        // The address is read from preferences only when the shared field is still null or empty.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = sharedPreferences.getString("URL", null);
        }
        String token;
        SharedPreferences settings = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // "0" is sent when no token has been stored.
        token = settings.getString("AccessToken", "0");

        DataSources dataSources = new DataSources(AddNewStudentActivity.this);
        dataSources.open();
        String TraineeId = dataSources.getTraineeDetails().getTraineeID();
        dataSources.close();

        Call<List<TraineeDetails>> call1 = ApiClass.getClient(AddNewStudentActivity.this).create(RetrofitInterface.class)
                .doGetListFor_GetTraineeDetails(token, TraineeId);
        call1.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<TraineeDetails> studentDetails = response.body();
                    if (studentDetails != null && studentDetails.size() > 0) {

                        DataSources dataSources1 = new DataSources(AddNewStudentActivity.this);
                        dataSources1.open();
                        // The whole student table is cleared before inserting, so rows missing
                        // from the reply are dropped. This happens only when the reply holds at
                        // least one record.
                        dataSources1.delete_tbl_StudentDetailsALong();
                        for (int i = 0; i < studentDetails.size(); i++) {
                            // Null entries in the reply are skipped and are not stored.
                            if (studentDetails.get(i) != null) {
                                studentDetails.get(i).setServerDate(NewDate);
                                studentDetails.get(i).setIsActive("1");
                                dataSources1.insert_tbl_StudentDetails(studentDetails.get(i));

                                // Photos are replaced per student only when the reply carries at
                                // least one photo for that student. A student with no photos keeps
                                // any stored photos and profile flag.
                                if (studentDetails.get(i).getLstProfilePhoto() != null && studentDetails.get(i).getLstProfilePhoto().size() > 0) {
                                    dataSources1.delete_tbl_ProfilePhotoDataForPersonId(studentDetails.get(i).getTraineeID());
                                    for (int k = 0; k < studentDetails.get(i).getLstProfilePhoto().size(); k++) {
                                        if (studentDetails.get(i).getLstProfilePhoto().get(k) != null)
                                            dataSources1.insert_tbl_ProfilePhotoTakingData(studentDetails.get(i).getLstProfilePhoto().get(k));
                                    }

                                    // The profile flag becomes "1" when the first photo has
                                    // non-empty embedding bytes, otherwise "0". When that first
                                    // photo entry is null, the student's trainee id is used in
                                    // place of the photo's person id.
                                    if (studentDetails.get(i).getLstProfilePhoto().get(0) != null && studentDetails.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes() != null
                                            && !studentDetails.get(i).getLstProfilePhoto().get(0).getTPP_EmbeedingBytes().equalsIgnoreCase("")) {
                                        dataSources1.updateTraineeProfile("1", studentDetails.get(i).getLstProfilePhoto().get(0).getProfile_PersonID());
                                    } else {
                                        dataSources1.updateTraineeProfile("0", studentDetails.get(i).getLstProfilePhoto().get(0) != null ? studentDetails.get(i).getLstProfilePhoto().get(0).getProfile_PersonID() : studentDetails.get(i).getTraineeID());
                                    }

                                }
                            }
                        }

                        // The database is closed before the views are touched.
                        dataSources1.close();
                        // Uses the same course split as getAdapter: the text before "-" becomes
                        // the class, the text after it the section.
                        if (studentDetails != null && studentDetails.size() > 0) {
                            String course = studentDetails.get(0).getCourse();
                            if (course != null) {
                                if (course.split("-")[0] != null) {
                                    ed_class.setText(course.split("-")[0].trim());
                                    ed_class.setEnabled(false);
                                }
                                if (course.split("-").length > 1) {
                                    ed_section.setText(course.split("-")[1].trim());
                                    ed_section.setEnabled(false);
                                }
                            }
                        }
                        // The progress dialog closes only after the class and section have been
                        // filled.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }


                    } else {

                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                } else {
                    // Any non-200 reply shows its code and leaves the form open with empty class
                    // and section unless stored data filled them.
                    Toast.makeText(AddNewStudentActivity.this, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();

                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                // A network or conversion failure shows a server-error toast and leaves the local
                // tables as they were.
                Toast.makeText(AddNewStudentActivity.this, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Must run before getAdapter and getOnClickListener, which use these fields mostly without
     * null checks.
     */
    private void findViewByIds() {
        ed_class = (TextInputEditText) findViewById(R.id.ed_class);
        ed_section = (TextInputEditText) findViewById(R.id.ed_section);
        tv_ToDate = (TextView) findViewById(R.id.tv_ToDate);
        ed_school = (TextInputEditText) findViewById(R.id.ed_school);
        ed_student = (TextInputEditText) findViewById(R.id.ed_student);
        ed_studentaddress = (TextInputEditText) findViewById(R.id.ed_studentaddress);
        ed_studentRollNo = (TextInputEditText) findViewById(R.id.ed_studentRollNo);
        ed_studentMobileNo = (TextInputEditText) findViewById(R.id.ed_studentMobileNo);
        ed_studentWhatsappNo = (TextInputEditText) findViewById(R.id.ed_studentWhatsappNo);
        ed_studentEmail = (TextInputEditText) findViewById(R.id.ed_studentEmail);
        rg_ling = (RadioGroup) findViewById(R.id.rg_ling);
        rb_balak = (RadioButton) findViewById(R.id.rb_balak);
        rb_balika = (RadioButton) findViewById(R.id.rb_balika);
        sp_forFtherOccupation = (Spinner) findViewById(R.id.sp_forFtherOccupation);
        sp_forMotherOccupation = (Spinner) findViewById(R.id.sp_forMotherOccupation);
        sp_forFatherEducation = (Spinner) findViewById(R.id.sp_forFatherEducation);
        sp_forMotherEducation = (Spinner) findViewById(R.id.sp_forMotherEducation);
        ed_fatherName = (TextInputEditText) findViewById(R.id.ed_fatherName);
        ed_motherName = (TextInputEditText) findViewById(R.id.ed_motherName);
        ed_fatherMobileNo = (TextInputEditText) findViewById(R.id.ed_fatherMobileNo);
        ed_MotherMobileNo = (TextInputEditText) findViewById(R.id.ed_MotherMobileNo);
        sp_forReligion = (Spinner) findViewById(R.id.sp_forReligion);
        rg_rasahancard = (RadioGroup) findViewById(R.id.rg_rasahancard);
        rb_apl = (RadioButton) findViewById(R.id.rb_apl);
        rb_bpl = (RadioButton) findViewById(R.id.rb_bpl);
        rb_antyoday = (RadioButton) findViewById(R.id.rb_antyoday);
        rb_anay = (RadioButton) findViewById(R.id.rb_anay);
        rg_cast = (RadioGroup) findViewById(R.id.rg_cast);
        rb_genral = (RadioButton) findViewById(R.id.rb_genral);
        rb_obc = (RadioButton) findViewById(R.id.rb_obc);
        rb_sc = (RadioButton) findViewById(R.id.rb_sc);
        rb_st = (RadioButton) findViewById(R.id.rb_st);
        sp_fordistrict = (Spinner) findViewById(R.id.sp_fordistrict);
        sp_forkhsestra = (Spinner) findViewById(R.id.sp_forkhsestra);
        sp_nagar = (Spinner) findViewById(R.id.sp_nagar);
        ed_pincode = (TextInputEditText) findViewById(R.id.ed_pincode);
        btn_save = (AppCompatButton) findViewById(R.id.btn_save);
        sp_year = (Spinner) findViewById(R.id.sp_year);
    }

    /**
     * Zero-pads the day and month and drops anything after the first space. Text with "/" keeps
     * its order: "5/3/Y" gives "05/03/Y". Other text is split on "-" as year, month, day: "Y-3-5"
     * gives "Y-03-05". Any exception, such as fewer than three parts, returns the input unchanged.
     */
    private String changeDateFormatnew(String date) {

        String result = date;
        try {
                    if (date.contains("/")) {
                        String dateArr[] = date.split(" ");
                        String dateArry = dateArr[0];

                        String dateFirst = dateArry.split("/")[0];
                        String dateMonth = dateArry.split("/")[1];
                        String dateLast = dateArry.split("/")[2];

                        if (dateMonth.length() == 1) {
                            dateMonth = "0" + dateMonth;
                        }
                        if (dateFirst.length() == 1) {
                            dateFirst = "0" + dateFirst;
                        }

                        result = dateFirst + "/" + dateMonth + "/" + dateLast;
                    } else {
                        String dateArr[] = date.split(" ");
                        String dateArry = dateArr[0];

                        String dateFirst = dateArry.split("-")[1];
                        String dateMonth = dateArry.split("-")[2];
                        String dateLast = dateArry.split("-")[0];

                        if (dateFirst.length() == 1) {
                            dateFirst = "0" + dateFirst;
                        }
                        if (dateMonth.length() == 1) {
                            dateMonth = "0" + dateMonth;
                        }

                        result = dateLast + "-" + dateFirst + "-" + dateMonth;
                        result = result.trim();
                    }

           } catch (Exception e) {

               }
            return result;
    }


    /**
     * No menu is inflated; only the action bar's up arrow is handled, in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow is routed through onBackPressed, so it also opens the dashboard. The switch has
     * a single case, and super is still called afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour without calling super. It starts DashboardActivity and
     * finishes this screen, discarding any unsaved input.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AddNewStudentActivity.this, DashboardActivity.class);
        startActivity(intent);
        AddNewStudentActivity.this.finish();
    }
}

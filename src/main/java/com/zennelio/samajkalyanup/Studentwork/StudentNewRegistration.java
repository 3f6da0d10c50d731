/*
 * Runs a student admission form whose dropdowns come from master tables cached locally and
 * refreshed from the server. Each dropdown shows Select at position 0 and turns its chosen label
 * into an id through a HashMap keyed by that label, so adapters and maps are always rebuilt
 * together. Picking a class fetches its sections, and picking a section fetches subject
 * checkboxes. Guardian radio choices copy father or mother inputs into the guardian block, and
 * ten-digit mobile numbers start lookups that prefill existing parents. On save one
 * StudentRegistration is built and posted, after any captured photos are uploaded in chunks on a
 * background task.
 */
package com.zennelio.samajkalyanup.Studentwork;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.StudentPhoto;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import android.view.View;
import android.widget.ArrayAdapter;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.DatePicker;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennelio.samajkalyanup.Entity.GetSubject;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import java.util.Calendar;
import java.util.Date;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zennelio.samajkalyanup.Entity.Message;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import com.zennelio.samajkalyanup.Entity.StudentRegistration;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import com.zennelio.samajkalyanup.DashboardActivity;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import android.view.Menu;
import android.view.MenuItem;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstTown;
import android.os.AsyncTask;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps the whole form's state in instance fields that the widget listeners, the network callbacks
 * and the upload task all read and write. Dropdown state lives in three parallel places per list:
 * the master list, the label array backing the adapter, and the label-to-id map; code that changes
 * one of them must rebuild the other two, or a shown label will resolve to a missing or stale id.
 */
public class StudentNewRegistration extends AppCompatActivity
{

    /**
     * Points at this activity once onCreate assigns it; adapters, toasts, dialogs and DataSources
     * all receive it as their Context, so none of them may be created by code that runs before
     * that assignment.
     */
    private StudentNewRegistration context;

    /**
     * chTrue enables btn_save, chPermanent mirrors the current address into the permanent one,
     * chCreateLogin drags chRequireUser along with it, and chOtherInfo unlocks the relation
     * dropdown; their states also become flags in saveEditData.
     */
    private CheckBox chOtherInfo, chTrue, chPermanent, chRequireUser, chCreateLogin;

    private TextInputEditText ed_studentFisrtName, ed_student_lastName;
    private TextInputEditText ed_studentEmail, ed_fatherName, ed_fatherMobileNo, ed_fatherPan, ed_GuardianName;
    /**
     * ed_GuardianMobileNumber is the lookup number typed first; a valid ten-digit value there is
     * copied into ed_GuardianMobileNo and starts the server search for existing parents, while the
     * remaining guardian inputs are filled by that search or copied from the father or mother
     * block.
     */
    private TextInputEditText ed_GuardianMobileNo, ed_GuardianPan, ed_GuardianOfficeAddress, ed_GuardianWorkAt, ed_GuardianMobileNumber, ed_GuardianAlternateMobileNo;
    /**
     * Father and mother inputs; while rb_father or rb_mother is checked, text watchers copy most
     * of the matching parent's values into the guardian inputs on every change, so the guardian
     * block follows what is typed here.
     */
    private TextInputEditText ed_FatherAlternateMobileNo, ed_FatherOfficeAddress, ed_FatherWorkAt, ed_motherName, ed_motherPan, ed_MotherMobileNo, ed_MotherAlternateMobileNo, ed_MotherOfficeAddress, ed_MotherWorkAt, ed_school, ed_PreviousSchoolName, ed_PreviousSchoolAddress, ed_studentaddress1, ed_studentaddress2, ed_studentZipCode, ed_studentaddress1Permanent, ed_studentaddress2Permanent, ed_studentZipCodePermanent;
    /**
     * Registration and roll numbers are sent exactly as typed; checkValidation does not look at
     * either of them.
     */
    private TextInputEditText edRegistrationNumber, ed_studentRollNo;

    /**
     * llMainForCheckboxForSubject is expected to hold one inner vertical layout of subject
     * checkboxes at child index 0, which saveEditData reads back by position; ll_forImageContainer
     * holds the tile of the first photo; the two Special rows show parents found by the guardian
     * number lookup.
     */
    private LinearLayout ll_forImageContainer, llMain, llStream, llMainForCheckboxForSubject, llForFatherSpecial, llForMotherSpecial;

    /**
     * Every list spinner shows the text of R.string.select at position 0 and master entries after
     * it in list order, so spinner position p corresponds to list index p minus 1; checkValidation
     * detects an unchosen spinner by comparing its shown text with that Select string.
     */
    private Spinner sp_forSpecialCatagory, sp_forCatagory, sp_forReligion, sp_forOtherRelation, sp_forFatherSpecial, sp_forMotherSpecial, sp_forSchoolSection, sp_Stream, sp_fordistrictPermanent, sp_fordistrict, sp_forFtherOccupation, sp_forFatherEducation, sp_forMotherEducation, sp_forMotherOccupation, sp_year, sp_Class, sp_Section, sp_forGuardianEducation, sp_forGuardianOccupation, sp_house;

    /**
     * rg_ling sets ValueGender; rg_Guardian decides whether the father, the mother or another
     * person is the guardian, which in turn decides which blocks are copied and which are locked.
     */
    private RadioGroup rg_ling, rg_Guardian;
    private RadioButton rb_balak, rb_balika, rb_other, rb_father, rb_mother;

    /**
     * Empty until a gender radio is checked, then "1" for rb_balak or "2" for rb_balika;
     * checkValidation refuses to save while it is still empty, and saveEditData sends it
     * unchanged.
     */
    private String ValueGender = "";

    /**
     * Starts as an empty Trainee and is replaced with the stored trainee record in getAdapter and
     * again in getMasterData; its school name, office id and designation id reach the form and the
     * photo records.
     */
    private Trainee trainee = new Trainee();

    private AppCompatButton btn_save;

    /**
     * Date fields hold the text produced by changeDateFormatnew; they are plain TextViews that
     * open a date picker when tapped. tv_ChooseFile opens the camera for the first photo.
     */
    private TextView tv_ToDate, tv_ToDateFather, tv_ToDateMother, tv_ToDateGuardian, tv_ChooseFile;

    /**
     * Name of the most recently saved photo file; onActivityResult sets it right before
     * getClickImageList copies it into the new StudentPhoto, so those two steps must stay in that
     * order.
     */
    private String fileName;

    /**
     * Occupation label to id, shared by the father, mother and guardian occupation spinners
     * because all three adapters are built over the same label array.
     */
    private HashMap<String, String> FatherOccupation = new HashMap<>();

    /**
     * One label-to-id map per dropdown; a repeated label keeps only the last id put. Class maps a
     * class name to its LinkOrgUnitClass id and ClassIDSaving to its Class_ID; Section maps to
     * Section_ID and SectionIDSaving to Master_Section_Id. getSubjectData sends the first map of
     * each pair and saveEditData the second. FAtherEducation serves all three education spinners.
     */
    private HashMap<String, String>
            FAtherEducation = new HashMap<>(), Religion = new HashMap<>(), District = new HashMap<>(), AcademicYear = new HashMap<>(), MotherSpecial = new HashMap<>(), FatherSpecial = new HashMap<>(), SpecialCategory = new HashMap<>(), Category = new HashMap<>(), Relation = new HashMap<>(), Class = new HashMap<>(), ClassIDSaving = new HashMap<>(), Section = new HashMap<>(), SectionIDSaving = new HashMap<>(), Stream = new HashMap<>(), OrgUnitSection = new HashMap<>(), House = new HashMap<>();

    /**
     * Holds "2" until the second photo is captured, then the saved file path; the image_in_std
     * click opens the camera only while the value still equals "2", which allows one capture for
     * that view.
     */
    private String SourcefilePath2 = "2";

    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell the first photo from the second.
     */
    private static int Attachment_For_Photo = 1;
    private static int Attachment_For_Photo2 = 2;

    /**
     * Master lists read from the local tables in getAdapter; the occupation and qualification
     * lists are also searched by id when stored parent or guardian details arrive.
     */
    private List<lstQualification> lstQualifications;

    /**
     * Subjects from the latest subject reply, in the same order as the generated checkboxes;
     * saveEditData pairs entry i with checkbox i, so the two must never be reordered separately.
     */
    private List<lstSubject> subjectList;

    private List<lstReligion> lstReligions;

    private List<lstOccupation> lstOccupations;

    private List<lstDistrict> lstDistricts;

    private List<lstAcademicYear> lstAcademicYears;

    private List<lstClass> lstClasses;

    private List<lstSection> lstSections;

    private List<lstStream> lstStreams;

    private List<ListOfRelation> listOfRelations;

    /**
     * Parent and guardian matches stored by getPreviousData; lstGuardian's first entry supplies
     * the guardian person id in saveEditData, and the guardian lookup watcher empties the father
     * and mother lists when the lookup number changes.
     */
    private List<GuardianData> lstFather;

    private List<GuardianData> lstGuardian;

    private List<GuardianData> lstMother;

    private List<ListOfCategory> listOfCategories;

    private List<ListOfSpecialCategory> listOfSpecialCategories;

    private List<ListOfOrgUnitSections> listOfOrgUnitSections;

    private List<ListOfHouse> listOfHouses;

    /**
     * SourcefilePath is the saved path of the first photo; personId is the stored trainee id, sent
     * as the person or account id to the master data, class and section requests.
     */
    private String SourcefilePath, personId;

    /**
     * Local database access; every use in this class wraps its reads or writes between open and
     * close, and getMasterData keeps it open across all deletes, inserts and read-backs.
     */
    private DataSources dataSource;

    /**
     * One StudentPhoto per successful capture; saveEditData attaches this list to the
     * registration, and a non-empty list sends the save through the photo upload before the record
     * is posted.
     */
    private List<StudentPhoto> studentPhotoList = new ArrayList<>();

    /**
     * Backing arrays for the adapters; each has the Select text at index 0, so its length is the
     * source list size plus one and its index i plus 1 holds list entry i.
     */
    private String[] arrFtherOccupation, arrFatherEducation, arrReligion, arrDistrict, arrAcademicYear, arrSpecialCategory, arrCategory, arrRelation, arrClass, arrSection, arrStream, arrOrgUnitSection, arrHouse, arrMotherGuardian, arrFatherGuardian;

    /**
     * Preview for the second photo; tapping it opens the camera only while SourcefilePath2 is
     * still "2".
     */
    private ImageView image_in_std;

    public static boolean isValidEmail(String str)
    {
        Pattern ptr = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
        return ptr.matcher(str).matches();
    }

    /**
     * Base64-encodes the UTF-8 bytes of the given text, not of a file. Base64.DEFAULT wraps long
     * output with line breaks and ends it with a newline, so ab becomes YWI= followed by a
     * newline. The catch would return the empty starting value, but UTF-8 is a charset every Java
     * platform must support, so it is not reached in practice.
     */
    private String convertStringIntoEncodedBase64String(String filename)
    {
        String myBase64Image = "";
        try
        {
            myBase64Image = Base64.encodeToString(filename.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return myBase64Image;
    }

    /**
     * Order matters here: views are bound before any field or listener uses them, the trainee id
     * is read before it is handed to the network calls, and getAdapter binds the cached master
     * tables at once while the refresh and class requests are still running; their callbacks
     * rebind spinners later. Listeners are attached at the end, and the sp_Class listener is what
     * turns the class list from getClassSection into a section request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_new_registration);
        context = StudentNewRegistration.this;

        // The support action bar exists only with an action-bar theme, so the title, the Up arrow
        // and the background drawable are applied only when it is present.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("विद्यार्थी जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_drawable));
        }

        // Colours the system status bar with the dark primary colour from resources.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        dataSource = new DataSources(context);
        // Opened only long enough to read the stored trainee; its id becomes personId for the
        // master data, class and section requests made below.
        dataSource.open();
        Trainee personData = dataSource.getTraineeDetails();
        personId = personData.getTraineeID();
        dataSource.close();

        // The master tables are refreshed from the server only with a connection and only on
        // builds whose versionCode is 42 or more; otherwise the screen keeps using the tables
        // already stored on the device.
        if (AndroidUtils.checkYourMobileDataConnection(context))
        {
            PackageInfo pInfo = null;
            try
            {
                // Looks up this app's own package to read its versionCode.
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            if (pInfo.versionCode >= 42)
            {
                getMasterData(personId);
            }
        }

        // Classes come only from the server: getAdapter reads the cached class and section tables
        // but binds neither, so without a connection sp_Class and sp_Section have no entries after
        // the toast is shown.
        if (AndroidUtils.checkYourMobileDataConnection(StudentNewRegistration.this))
            getClassSection(personId);
        else
            Toast.makeText(StudentNewRegistration.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

        // Binds every cached master list to its spinner; getMasterData repeats the same binding
        // once fresh rows are stored.
        getAdapter();

        // Sets default checks and attaches all listeners; it runs after getAdapter so every list
        // spinner already has an adapter when its listener is added.
        getOnClickListener();

    }


    //endregion



    private void getAdapter() {
        // Hides the rows for picking an existing father or mother; only setFatherList and
        // setMotherList show them again, after a guardian number lookup returns matches.
        llForMotherSpecial.setVisibility(View.GONE);
        llForFatherSpecial.setVisibility(View.GONE);

        // All master tables are read inside one open and close; the class and section tables are
        // read into fields but not bound to any spinner here.
        dataSource.open();
        lstOccupations = dataSource.getList_tbl_Occupation();
        lstQualifications = dataSource.getList_tbl_Qualification();
        lstReligions = dataSource.getList_ttbl_Religion();
        lstDistricts = dataSource.getList_tbl_District();
        lstAcademicYears = dataSource.get_tbl_AcademicYear();
        listOfSpecialCategories = dataSource.get_tblSpecialCategory();
        listOfCategories = dataSource.get_tblCategory();
        listOfRelations = dataSource.get_tblRelation();
        listOfHouses = dataSource.get_tblHouse();
        lstClasses = dataSource.getList_tbClassStudentRegistration();
        lstSections = dataSource.getList_tbSectionStudentRegistration();
        lstStreams = dataSource.getList_tblStream();
        listOfOrgUnitSections = dataSource.getList_tblOrgUnitSections();
        trainee = dataSource.getTraineeDetails();
        dataSource.close();

        // The school comes from the stored trainee and is shown read-only, or N/A when the trainee
        // has no school name.
        ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        ed_school.setEnabled(false);
        // Each block below follows one pattern: skip when the table is empty, reset the map, build
        // an array one longer than the list with Select at index 0, map Select to a default id,
        // then map every label to its id and bind an adapter. For example, three academic years
        // give an array of four, with the years at positions 1 to 3.
        if (lstAcademicYears != null && lstAcademicYears.size() > 0) {
            // A filled map is cleared and reused; an empty or null one is replaced by a new map,
            // which leaves the same empty starting point either way.
            if (AcademicYear != null && AcademicYear.size() > 0) AcademicYear.clear();
            else AcademicYear = new HashMap<>();
            arrAcademicYear = new String[lstAcademicYears.size() + 1];
            arrAcademicYear[0] = getResources().getString(R.string.select);

            AcademicYear.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstAcademicYears.size(); i++) {
                arrAcademicYear[i + 1] = lstAcademicYears.get(i).getAcademicYear_Text();
                AcademicYear.put(lstAcademicYears.get(i).getAcademicYear_Text(),
                        lstAcademicYears.get(i).getAcademicYear_ID());
            }
            ArrayAdapter<String> listYear = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
            sp_year.setAdapter(listYear);

            // Preselects the first academic year; inside this block the list is non-empty, so the
            // array always has at least two entries and the check always passes.
            if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                sp_year.setSelection(1);
            }
        }
        // One label array feeds three separate adapters, so the father, mother and guardian
        // occupation spinners list the same entries at the same positions; the copy listeners rely
        // on that when they move a position from one spinner to another.
        if (lstOccupations != null && lstOccupations.size() > 0) {
            if (FatherOccupation != null && FatherOccupation.size() > 0) FatherOccupation.clear();
            else FatherOccupation = new HashMap<>();
            arrFtherOccupation = new String[lstOccupations.size() + 1];
            arrFtherOccupation[0] = getResources().getString(R.string.select);

            FatherOccupation.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstOccupations.size(); i++) {
                arrFtherOccupation[i + 1] = lstOccupations.get(i).getOccupation_In_Hindi();
                FatherOccupation.put(lstOccupations.get(i).getOccupation_In_Hindi(), lstOccupations.get(i).getId());
            }
            ArrayAdapter<String> occupation = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forFtherOccupation.setAdapter(occupation);
            ArrayAdapter<String> occupationMother = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forMotherOccupation.setAdapter(occupationMother);
            ArrayAdapter<String> occupationGuardian = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forGuardianOccupation.setAdapter(occupationGuardian);
        }
        // Qualifications follow the occupation pattern: one array and one map serve the father,
        // mother and guardian education spinners, each spinner guarded against a missing view.
        if (lstQualifications != null && lstQualifications.size() > 0) {
            if (FAtherEducation != null && FAtherEducation.size() > 0) FAtherEducation.clear();
            else FAtherEducation = new HashMap<>();
            arrFatherEducation = new String[lstQualifications.size() + 1];
            arrFatherEducation[0] = getResources().getString(R.string.select);

            FAtherEducation.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstQualifications.size(); i++) {
                arrFatherEducation[i + 1] = lstQualifications.get(i).getQualification_Title();
                FAtherEducation.put(lstQualifications.get(i).getQualification_Title(), lstQualifications.get(i).getQualification_Id());
            }
            ArrayAdapter<String> Education = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forFatherEducation != null) {
                sp_forFatherEducation.setAdapter(Education);
            }

            ArrayAdapter<String> EducationMother = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forMotherEducation != null) {
                sp_forMotherEducation.setAdapter(EducationMother);
            }
            ArrayAdapter<String> EducationGuardian = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forGuardianEducation != null) {
                sp_forGuardianEducation.setAdapter(EducationGuardian);
            }
        }
        // Religion labels come from Religion_Description and map to Religion_Id; Select maps to 0
        // and is refused by checkValidation.
        if (lstReligions != null && lstReligions.size() > 0) {
            if (Religion != null && Religion.size() > 0) Religion.clear();
            else Religion = new HashMap<>();
            arrReligion = new String[lstReligions.size() + 1];
            arrReligion[0] = getResources().getString(R.string.select);

            Religion.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstReligions.size(); i++) {
                arrReligion[i + 1] = lstReligions.get(i).getReligion_Description();
                Religion.put(lstReligions.get(i).getReligion_Description(), lstReligions.get(i).getReligion_Id());
            }
            ArrayAdapter<String> religion = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
            sp_forReligion.setAdapter(religion);
        }
        // The current and permanent district spinners get adapters over the same array, so
        // chPermanent and the district listener can copy the current district by position.
        if (lstDistricts != null && lstDistricts.size() > 0) {
            if (District != null && District.size() > 0) District.clear();
            else District = new HashMap<>();
            arrDistrict = new String[lstDistricts.size() + 1];
            arrDistrict[0] = getResources().getString(R.string.select);
            District.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstDistricts.size(); i++) {
                arrDistrict[i + 1] = lstDistricts.get(i).getDistrict_Name();
                District.put(lstDistricts.get(i).getDistrict_Name(), lstDistricts.get(i).getDistrict_Id());
            }
            ArrayAdapter<String> district = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrict.setAdapter(district);
            ArrayAdapter<String> districtPermanent = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrictPermanent.setAdapter(districtPermanent);

        }
        // Unlike the other maps, Select here maps to 13, so saving without choosing a special
        // category sends 13 as its id rather than 0.
        if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
            if (SpecialCategory != null && SpecialCategory.size() > 0) SpecialCategory.clear();
            else SpecialCategory = new HashMap<>();
            arrSpecialCategory = new String[listOfSpecialCategories.size() + 1];
            arrSpecialCategory[0] = getResources().getString(R.string.select);
            SpecialCategory.put(getResources().getString(R.string.select), "13");
            for (int i = 0; i < listOfSpecialCategories.size(); i++) {
                arrSpecialCategory[i + 1] = listOfSpecialCategories.get(i).getCategory_Name();
                SpecialCategory.put(listOfSpecialCategories.get(i).getCategory_Name(), listOfSpecialCategories.get(i).getCategory_Id());
            }
            ArrayAdapter<String> specialCategory = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
            sp_forSpecialCatagory.setAdapter(specialCategory);
        }

        // Category labels map to Category_Id; checkValidation requires a category other than
        // Select.
        if (listOfCategories != null && listOfCategories.size() > 0) {
            if (Category != null && Category.size() > 0) Category.clear();
            else Category = new HashMap<>();
            arrCategory = new String[listOfCategories.size() + 1];
            arrCategory[0] = getResources().getString(R.string.select);
            Category.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfCategories.size(); i++) {
                arrCategory[i + 1] = listOfCategories.get(i).getCategory_Name();
                Category.put(listOfCategories.get(i).getCategory_Name(), listOfCategories.get(i).getCategory_Id());
            }
            ArrayAdapter<String> categoryCaste = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
            sp_forCatagory.setAdapter(categoryCaste);
        }
        // House labels map to House_Id; checkValidation requires a house other than Select.
        if (listOfHouses != null && listOfHouses.size() > 0) {
            if (House != null && House.size() > 0) House.clear();
            else House = new HashMap<>();
            arrHouse = new String[listOfHouses.size() + 1];
            arrHouse[0] = getResources().getString(R.string.select);
            House.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfHouses.size(); i++) {
                arrHouse[i + 1] = listOfHouses.get(i).getHouse_Name();
                House.put(listOfHouses.get(i).getHouse_Name(), listOfHouses.get(i).getHouse_Id());
            }
            ArrayAdapter<String> listhouse = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
            sp_house.setAdapter(listhouse);
        }
        // Relations matter only when chOtherInfo is ticked; the spinner is disabled by
        // getOnClickListener until then.
        if (listOfRelations != null && listOfRelations.size() > 0) {
            if (Relation != null && Relation.size() > 0) Relation.clear();
            else Relation = new HashMap<>();
            arrRelation = new String[listOfRelations.size() + 1];
            arrRelation[0] = getResources().getString(R.string.select);
            Relation.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfRelations.size(); i++) {
                arrRelation[i + 1] = listOfRelations.get(i).getRelation_Name();
                Relation.put(listOfRelations.get(i).getRelation_Name(), listOfRelations.get(i).getRelation_Id());
            }
            ArrayAdapter<String> listRelation = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
            sp_forOtherRelation.setAdapter(listRelation);
        }
        // Streams are read for the save only when the school section label is the higher secondary
        // text checked below; getSubjectData uses any non-zero stream choice.
        if (lstStreams != null && lstStreams.size() > 0) {
            if (Stream != null && Stream.size() > 0) Stream.clear();
            else Stream = new HashMap<>();
            arrStream = new String[lstStreams.size() + 1];
            arrStream[0] = getResources().getString(R.string.select);
            Stream.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstStreams.size(); i++) {
                arrStream[i + 1] = lstStreams.get(i).getStream_Name();
                Stream.put(lstStreams.get(i).getStream_Name(), lstStreams.get(i).getStream_Id());
            }
            ArrayAdapter<String> listStream = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
            sp_Stream.setAdapter(listStream);
        }
        // After binding the organisation unit sections, the first real entry is preselected and
        // llStream is shown only when its label equals the higher secondary text, case ignored.
        if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
            if (OrgUnitSection != null && OrgUnitSection.size() > 0) OrgUnitSection.clear();
            else OrgUnitSection = new HashMap<>();
            arrOrgUnitSection = new String[listOfOrgUnitSections.size() + 1];
            arrOrgUnitSection[0] = getResources().getString(R.string.select);
            OrgUnitSection.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfOrgUnitSections.size(); i++) {
                arrOrgUnitSection[i + 1] = listOfOrgUnitSections.get(i).getOrgUnitSection_Name();
                OrgUnitSection.put(listOfOrgUnitSections.get(i).getOrgUnitSection_Name(), listOfOrgUnitSections.get(i).getOrgUnitSection_Id());
            }
            ArrayAdapter<String> listSection = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
            sp_forSchoolSection.setAdapter(listSection);
            if (arrOrgUnitSection.length >= 2) {
                sp_forSchoolSection.setSelection(1);
                String str = sp_forSchoolSection.getSelectedItem().toString();
                // The same literal is compared again in getMasterData and saveEditData, so the
                // three comparisons must stay identical. No selection listener is set on
                // sp_forSchoolSection in this class, so llStream is toggled only here and in
                // getMasterData.
                if (str.equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                    llStream.setVisibility(View.VISIBLE);
                } else {
                    llStream.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Fetches the subjects for the chosen school section, section, class and stream and turns them
     * into checkboxes, behind a progress dialog that blocks input until the reply or failure
     * arrives. The section and class ids sent here come from Section and Class, not from the
     * Saving maps used by saveEditData.
     */
    private void getSubjectData() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.show();
        dataSource.open();
        // The organisation id is the stored trainee's office id, read fresh from the local
        // database each time.
        String OrgId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();
        // Stream defaults to 0; any non-zero stream position sends that stream's id, whether or
        // not llStream is currently visible.
        String StreamID = "0";
        if (sp_Stream != null && sp_Stream.getSelectedItemPosition() != 0) {
            StreamID = Stream.get(sp_Stream.getSelectedItem().toString());
        } else {
            StreamID = "0";
        }
        // Each label is turned into an id through its map; HashMap.get returns null for a label
        // that is not in the map.
        ApiClass.getClient(this).create(RetrofitInterface.class).GetSubject(
                OrgId,
                OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()),
                Section.get(sp_Section.getSelectedItem().toString()),
                Class.get(sp_Class.getSelectedItem().toString()),
                StreamID
        ).enqueue(new Callback<GetSubject>() {
            @Override
            public void onResponse(Call<GetSubject> call, Response<GetSubject> response) {
                // Only a 200 with a body is used; the dialog is dismissed first, and the subject
                // list is stored even when empty, so saveEditData always sees the latest reply.
                if ((response.code() == 200) && (response.body() != null)) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    GetSubject getSubject = response.body();
                    // subjectList must stay in the order the checkboxes are created, because
                    // saveEditData pairs them by index.
                    subjectList = getSubject.getLstSubject();
                    if ((getSubject.getLstSubject() != null && getSubject.getLstSubject().size() > 0)) {

                        createDynamicViewForSubject(getSubject.getLstSubject());

                    } else {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                } else {
                    // Any other status shows a toast ending in the numeric HTTP code and closes
                    // the dialog.
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubject> call, Throwable t) {
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }


    /**
     * Sets the form's starting checks and attaches every widget listener. Most listeners keep
     * blocks in step: parent inputs copy into guardian inputs while that parent is the chosen
     * guardian, the current address copies into the permanent one while chPermanent is ticked, and
     * mobile fields check their first digit once ten characters are present. A listener that calls
     * setText on another field also fires that field's own watchers.
     */
    private void getOnClickListener() {
        // The guardian starts as another person, so no parent block is copied; the login and
        // password-change boxes start ticked; the relation spinner stays locked until chOtherInfo
        // is ticked; saving stays blocked until chTrue is ticked.
        rb_other.setChecked(true);
        chCreateLogin.setChecked(true);
        chRequireUser.setChecked(true);
        sp_forOtherRelation.setEnabled(false);
        btn_save.setEnabled(false);
        // Saving needs a passing checkValidation and a connection; saveEditData checks the
        // connection once more before sending.
        btn_save.setOnClickListener(v -> {
            if (checkValidation()) {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    saveEditData();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A real class choice, neither empty nor Select, fetches that class's sections; choosing
        // Select leaves sp_Section as it is.
        sp_Class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ((sp_Class.getSelectedItem() != null && !sp_Class.getSelectedItem().toString().equalsIgnoreCase(""))
                        && sp_Class.getSelectedItem() != null && sp_Class.getSelectedItemPosition() != 0) {
                    getGetSectionAccPerson(personId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A real section clears the subject checkboxes and the old subject list before fetching
        // new subjects, so the container ends up with a single inner layout for saveEditData;
        // choosing Select hides and empties the subject area.
        sp_Section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() != 0) {
                    // Removing the old inner layout first keeps the new one at child index 0,
                    // where saveEditData looks for it.
                    llMainForCheckboxForSubject.removeAllViews();

                    if (subjectList != null) {
                        subjectList.clear();
                    }
                    getSubjectData();
                } else {
                    if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() == 0) {
                        llMainForCheckboxForSubject.setVisibility(View.GONE);
                        llMainForCheckboxForSubject.removeAllViews();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Checks the father mobile once it holds ten characters: a first digit of 6, 7, 8 or 9
        // starts a duplicate check on the server with type F, while any other first digit clears
        // the field and marks an error. So a number starting with 9 is looked up and one starting
        // with 5 is wiped. Text set by code, such as stored parent details or the guardian copy,
        // passes through this check as well.
        ed_fatherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {
                        getExistingMobData(s.toString(), "F");
                    } else {
                        ed_fatherMobileNo.requestFocus();
                        ed_fatherMobileNo.setError("Enter Valid Mobile No");
                        // Clearing the text calls this watcher again with length 0, which does
                        // nothing.
                        ed_fatherMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same ten-character check for the mother mobile; a valid number is checked on the server
        // with type M.
        ed_MotherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {
                        getExistingMobData(s.toString(), "M");
                    } else {
                        ed_MotherMobileNo.requestFocus();
                        ed_MotherMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Drives the parent lookup. A valid ten-digit number is copied into the locked guardian
        // mobile input and getPreviousData searches for existing parents and guardian. Any other
        // length, including the empty text left after an invalid number is wiped, unlocks and
        // empties the guardian block, re-enables the father and mother radios, drops the father
        // and mother matches and their maps, and hides the pick rows. Deleting one digit from a
        // found number therefore resets what the lookup filled.
        ed_GuardianMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {
                        // Setting ed_GuardianMobileNo also runs that input's own first-digit
                        // watcher, which passes because the digit was already checked here.
                        ed_GuardianMobileNo.setText(s.toString());
                        ed_GuardianMobileNo.setEnabled(false);
                        getPreviousData();
                    } else {
                        ed_GuardianMobileNumber.requestFocus();
                        ed_GuardianMobileNumber.setError("Enter Valid Mobile No");
                        ed_GuardianMobileNumber.setText("");
                    }

                } else {
                    if (s.length() != 10) {
                        ed_GuardianName.setEnabled(true);
                        ed_GuardianMobileNo.setEnabled(true);
                        ed_GuardianAlternateMobileNo.setEnabled(true);
                        ed_GuardianPan.setEnabled(true);
                        ed_GuardianWorkAt.setEnabled(true);
                        ed_GuardianOfficeAddress.setEnabled(true);
                        tv_ToDateGuardian.setEnabled(true);
                        sp_forGuardianOccupation.setEnabled(true);
                        sp_forGuardianEducation.setEnabled(true);


                        ed_GuardianName.setText("");
                        ed_GuardianMobileNo.setText("");
                        ed_GuardianAlternateMobileNo.setText("");
                        ed_GuardianPan.setText("");
                        ed_GuardianWorkAt.setText("");
                        ed_GuardianOfficeAddress.setText("");
                        tv_ToDateGuardian.setText("");
                        sp_forGuardianOccupation.setSelection(0);
                        sp_forGuardianEducation.setSelection(0);

                        rb_mother.setEnabled(true);
                        rb_father.setEnabled(true);

                        // Clears the father and mother matches and their name maps left by the
                        // previous lookup before the pick rows are hidden.
                        if (lstMother != null && lstMother.size() > 0) {
                            lstMother.clear();
                        }
                        if (lstFather != null && lstFather.size() > 0) {
                            lstFather.clear();
                        }
                        if (FatherSpecial != null && FatherSpecial.size() > 0) {
                            FatherSpecial.clear();
                        }
                        if (MotherSpecial != null && MotherSpecial.size() > 0) {
                            MotherSpecial.clear();
                        }
                        // Hiding the pick rows also makes saveEditData send null father and mother
                        // person ids, because it decides by their visibility.
                        llForMotherSpecial.setVisibility(View.GONE);
                        llForFatherSpecial.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only rejects a ten-character guardian mobile whose first digit is not 6 to 9; a valid
        // number needs no further action here.
        ed_GuardianMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_GuardianMobileNo.requestFocus();
                        ed_GuardianMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Alternate numbers get the same first-digit check but no server lookup. This input has a
        // second watcher further down that copies it into the guardian alternate number while the
        // father is guardian.
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_FatherAlternateMobileNo.requestFocus();
                        ed_FatherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_FatherAlternateMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same check for the mother's alternate number; a second watcher below copies it to the
        // guardian while the mother is guardian.
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_MotherAlternateMobileNo.requestFocus();
                        ed_MotherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherAlternateMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same check for the guardian's alternate number, which the father or mother copy watchers
        // may also fill.
        ed_GuardianAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_GuardianAlternateMobileNo.requestFocus();
                        ed_GuardianAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianAlternateMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // While the father is the guardian, every change to the father's name is copied into the
        // guardian name.
        ed_fatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianName.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each change of the father's alternate number reaches both of its watchers; this one
        // copies the text into the guardian alternate number while the father is the guardian.
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Father PAN copied into the guardian PAN while the father is guardian.
        ed_fatherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianPan.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Father workplace copied into the guardian workplace while the father is guardian.
        ed_FatherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianWorkAt.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Father office address copied into the guardian office address while the father is
        // guardian.
        ed_FatherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianOfficeAddress.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Copies the father's occupation position into the guardian spinner while the father is
        // guardian; positions match because both adapters share one array. Both arms of the
        // conditional give the same position, so Select copies as position 0.
        sp_forFtherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rb_father.isChecked()) {
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same position copy for education, valid because all education adapters share
        // arrFatherEducation.
        sp_forFatherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rb_father.isChecked()) {
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // While the mother is the guardian, every change to the mother's name is copied into the
        // guardian name.
        ed_motherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianName.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mother alternate number copied into the guardian's while the mother is guardian; it runs
        // alongside the validation watcher added earlier on the same input.
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mother PAN copied into the guardian PAN while the mother is guardian.
        ed_motherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianPan.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mother workplace copied into the guardian workplace while the mother is guardian.
        ed_MotherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianWorkAt.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Choosing a listed mother loads her stored details by person id and locks the mother
        // block; choosing Select unlocks and clears every mother input and resets both mother
        // spinners to Select.
        sp_forMotherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() != 0) {
                    // MotherSpecial maps each shown name to its Mother_Person_Id, so two matches
                    // with the same name resolve to the one put last.
                    getMoherDetails(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()), "M");
                } else {
                    if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() == 0) {
                        ed_motherName.setEnabled(true);
                        ed_MotherMobileNo.setEnabled(true);
                        ed_MotherAlternateMobileNo.setEnabled(true);
                        ed_motherPan.setEnabled(true);
                        ed_MotherWorkAt.setEnabled(true);
                        ed_MotherOfficeAddress.setEnabled(true);
                        tv_ToDateMother.setEnabled(true);
                        sp_forMotherOccupation.setEnabled(true);
                        sp_forMotherEducation.setEnabled(true);
                        ed_motherName.setText("");
                        ed_MotherMobileNo.setText("");
                        ed_MotherAlternateMobileNo.setText("");
                        ed_motherPan.setText("");
                        ed_MotherWorkAt.setText("");
                        ed_MotherOfficeAddress.setText("");
                        tv_ToDateMother.setText("");
                        sp_forMotherOccupation.setSelection(0);
                        sp_forMotherEducation.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same behaviour for the father pick list, using type F and the ids in FatherSpecial.
        sp_forFatherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                    getMoherDetails(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()), "F");
                } else {
                    if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() == 0) {
                        ed_fatherName.setEnabled(true);
                        ed_fatherMobileNo.setEnabled(true);
                        ed_FatherAlternateMobileNo.setEnabled(true);
                        ed_fatherPan.setEnabled(true);
                        ed_FatherWorkAt.setEnabled(true);
                        ed_FatherOfficeAddress.setEnabled(true);
                        tv_ToDateFather.setEnabled(true);
                        sp_forFtherOccupation.setEnabled(true);
                        sp_forFatherEducation.setEnabled(true);
                        ed_fatherName.setText("");
                        ed_fatherMobileNo.setText("");
                        ed_FatherAlternateMobileNo.setText("");
                        ed_fatherPan.setText("");
                        ed_FatherWorkAt.setText("");
                        ed_FatherOfficeAddress.setText("");
                        tv_ToDateFather.setText("");
                        sp_forFtherOccupation.setSelection(0);
                        sp_forFatherEducation.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Mother office address copied into the guardian office address while the mother is
        // guardian.
        ed_MotherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianOfficeAddress.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Copies the mother's occupation position into the guardian spinner while the mother is
        // guardian.
        sp_forMotherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rb_mother.isChecked()) {
                    sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same copy for education, wrapped so that any exception shows its message as a toast
        // instead of leaving the listener.
        sp_forMotherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (rb_mother.isChecked()) {
                        sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs whenever the guardian radio changes. Father or mother needs that parent's name
        // first; without it the choice falls back to rb_other, which fires this listener again on
        // the other branch, and the guardian inputs are cleared and unlocked. With a name, the
        // parent's values are copied into the guardian inputs and locked, and the other parent's
        // block is unlocked. Choosing other unlocks all three blocks and keeps any values already
        // copied.
        rg_Guardian.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_father.isChecked()) {
                if ((ed_fatherName.getText() != null && ed_fatherName.getText().toString().equalsIgnoreCase(""))) {
                    rb_other.setChecked(true);
                    ed_GuardianName.setText("");
                    ed_GuardianAlternateMobileNo.setText("");
                    ed_GuardianPan.setText("");
                    ed_GuardianWorkAt.setText("");
                    ed_GuardianOfficeAddress.setText("");
                    tv_ToDateGuardian.setText("");
                    sp_forGuardianOccupation.setSelection(0);
                    sp_forGuardianEducation.setSelection(0);
                    ed_GuardianName.setEnabled(true);
                    ed_GuardianMobileNo.setEnabled(true);
                    ed_GuardianAlternateMobileNo.setEnabled(true);
                    ed_GuardianPan.setEnabled(true);
                    ed_GuardianWorkAt.setEnabled(true);
                    ed_GuardianOfficeAddress.setEnabled(true);
                    tv_ToDateGuardian.setEnabled(true);
                    sp_forGuardianOccupation.setEnabled(true);
                    sp_forGuardianEducation.setEnabled(true);
                    Toast.makeText(context, "पहले पिता की जानकारी भरें", Toast.LENGTH_SHORT).show();
                } else {
                    // The copy runs both ways: the guardian name and details come from the father,
                    // but the father mobile takes the guardian mobile and is then locked. Setting
                    // it fires the father mobile watcher, so a ten-digit value is checked on the
                    // server.
                    ed_GuardianName.setText(ed_fatherName.getText().toString());
                    ed_fatherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                    ed_fatherMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setText(ed_FatherAlternateMobileNo.getText() != null ? ed_FatherAlternateMobileNo.getText().toString() : "");
                    ed_GuardianPan.setText(ed_fatherPan.getText() != null ? ed_fatherPan.getText().toString() : "");
                    ed_GuardianWorkAt.setText(ed_FatherWorkAt.getText() != null ? ed_FatherWorkAt.getText().toString() : "");
                    ed_GuardianOfficeAddress.setText(ed_FatherOfficeAddress.getText() != null ? ed_FatherOfficeAddress.getText().toString() : "");
                    tv_ToDateGuardian.setText(tv_ToDateFather.getText() != null ? tv_ToDateFather.getText().toString() : "");
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                    ed_GuardianName.setEnabled(false);

                    ed_GuardianMobileNo.setEnabled(false);

                    ed_GuardianAlternateMobileNo.setEnabled(false);
                    ed_GuardianPan.setEnabled(false);
                    ed_GuardianWorkAt.setEnabled(false);
                    ed_GuardianOfficeAddress.setEnabled(false);
                    tv_ToDateGuardian.setEnabled(false);
                    sp_forGuardianOccupation.setEnabled(false);
                    sp_forGuardianEducation.setEnabled(false);
                    ed_motherName.setEnabled(true);
                    ed_MotherMobileNo.setEnabled(true);
                    ed_MotherAlternateMobileNo.setEnabled(true);
                    ed_motherPan.setEnabled(true);
                    ed_MotherWorkAt.setEnabled(true);
                    ed_MotherOfficeAddress.setEnabled(true);
                    tv_ToDateMother.setEnabled(true);
                    sp_forMotherOccupation.setEnabled(true);
                    sp_forMotherEducation.setEnabled(true);
                }
            } else {
                if (rb_mother.isChecked()) {
                    if ((ed_motherName.getText() != null && ed_motherName.getText().toString().equalsIgnoreCase(""))) {
                        rb_other.setChecked(true);
                        ed_GuardianName.setText("");
                        ed_GuardianAlternateMobileNo.setText("");
                        ed_GuardianPan.setText("");
                        ed_GuardianWorkAt.setText("");
                        ed_GuardianOfficeAddress.setText("");
                        tv_ToDateGuardian.setText("");
                        sp_forGuardianOccupation.setSelection(0);
                        sp_forGuardianEducation.setSelection(0);
                        ed_GuardianName.setEnabled(true);
                        ed_GuardianMobileNo.setEnabled(true);
                        ed_GuardianAlternateMobileNo.setEnabled(true);
                        ed_GuardianPan.setEnabled(true);
                        ed_GuardianWorkAt.setEnabled(true);
                        ed_GuardianOfficeAddress.setEnabled(true);
                        tv_ToDateGuardian.setEnabled(true);
                        sp_forGuardianOccupation.setEnabled(true);
                        sp_forGuardianEducation.setEnabled(true);
                        Toast.makeText(context, "पहले माता की जानकारी भरें", Toast.LENGTH_SHORT).show();
                    } else {
                        // Mirror of the father branch: the mother mobile takes the guardian
                        // mobile, is locked and passes through its own watcher, which may start a
                        // server check.
                        ed_GuardianName.setText(ed_motherName.getText().toString());
                        ed_MotherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                        ed_MotherMobileNo.setEnabled(false);
                        ed_GuardianAlternateMobileNo.setText(ed_MotherAlternateMobileNo.getText() != null ? ed_MotherAlternateMobileNo.getText().toString() : "");
                        ed_GuardianPan.setText(ed_motherPan.getText() != null ? ed_motherPan.getText().toString() : "");
                        ed_GuardianWorkAt.setText(ed_MotherWorkAt.getText() != null ? ed_MotherWorkAt.getText().toString() : "");
                        ed_GuardianOfficeAddress.setText(ed_MotherOfficeAddress.getText() != null ? ed_MotherOfficeAddress.getText().toString() : "");
                        tv_ToDateGuardian.setText(tv_ToDateMother.getText() != null ? tv_ToDateMother.getText().toString() : "");
                        sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                        sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                        ed_GuardianName.setEnabled(false);

                        ed_GuardianMobileNo.setEnabled(false);

                        ed_GuardianAlternateMobileNo.setEnabled(false);
                        ed_GuardianPan.setEnabled(false);
                        ed_GuardianWorkAt.setEnabled(false);
                        ed_GuardianOfficeAddress.setEnabled(false);
                        tv_ToDateGuardian.setEnabled(false);
                        sp_forGuardianOccupation.setEnabled(false);
                        sp_forGuardianEducation.setEnabled(false);
                        ed_fatherName.setEnabled(true);
                        ed_fatherMobileNo.setEnabled(true);
                        ed_FatherAlternateMobileNo.setEnabled(true);
                        ed_fatherPan.setEnabled(true);
                        ed_FatherWorkAt.setEnabled(true);
                        ed_FatherOfficeAddress.setEnabled(true);
                        tv_ToDateFather.setEnabled(true);
                        sp_forFtherOccupation.setEnabled(true);
                        sp_forFatherEducation.setEnabled(true);
                    }
                } else {
                    // Another guardian: nothing is copied or cleared, every block simply becomes
                    // editable again.
                    if (rb_other.isChecked()) {
                        ed_GuardianName.setEnabled(true);
                        ed_GuardianMobileNo.setEnabled(true);
                        ed_GuardianAlternateMobileNo.setEnabled(true);
                        ed_GuardianPan.setEnabled(true);
                        ed_GuardianWorkAt.setEnabled(true);
                        ed_GuardianOfficeAddress.setEnabled(true);
                        tv_ToDateGuardian.setEnabled(true);
                        sp_forGuardianOccupation.setEnabled(true);
                        sp_forGuardianEducation.setEnabled(true);
                        ed_motherName.setEnabled(true);
                        ed_MotherMobileNo.setEnabled(true);
                        ed_MotherAlternateMobileNo.setEnabled(true);
                        ed_motherPan.setEnabled(true);
                        ed_MotherWorkAt.setEnabled(true);
                        ed_MotherOfficeAddress.setEnabled(true);
                        tv_ToDateMother.setEnabled(true);
                        sp_forMotherOccupation.setEnabled(true);
                        sp_forMotherEducation.setEnabled(true);
                        ed_fatherName.setEnabled(true);
                        ed_fatherMobileNo.setEnabled(true);
                        ed_FatherAlternateMobileNo.setEnabled(true);
                        ed_fatherPan.setEnabled(true);
                        ed_FatherWorkAt.setEnabled(true);
                        ed_FatherOfficeAddress.setEnabled(true);
                        tv_ToDateFather.setEnabled(true);
                        sp_forFtherOccupation.setEnabled(true);
                        sp_forFatherEducation.setEnabled(true);
                    }
                }
            }
        });
        // While chPermanent is ticked, a new current district is copied to the permanent spinner
        // by position, which works because both spinners share one label array.
        sp_fordistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (chPermanent.isChecked()) {
                    sp_fordistrictPermanent.setSelection(sp_fordistrict.getSelectedItemPosition() != 0 ? sp_fordistrict.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Pin code copied into the permanent pin while chPermanent is ticked; the two address-line
        // watchers below follow the same rule.
        ed_studentZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chPermanent.isChecked()) {
                    ed_studentZipCodePermanent.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_studentaddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress1Permanent.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_studentaddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress2Permanent.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Ticking needs a current district first; without one the box is unticked again with a
        // toast. Otherwise district, pin and both lines are copied and the permanent inputs
        // locked, and the watchers above keep them in step. Unticking clears and unlocks the whole
        // permanent address.
        chPermanent.setOnClickListener(v -> {
            if (chPermanent.isChecked()) {
                if (sp_fordistrict.getSelectedItem() != null && sp_fordistrict.getSelectedItemPosition() == 0) {
                    Toast.makeText(context, "सबसे पहले वर्तमान पता भरें", Toast.LENGTH_SHORT).show();
                    sp_fordistrict.requestFocus();
                    chPermanent.setChecked(false);
                } else {
                    sp_fordistrictPermanent.setSelection(sp_fordistrict.getSelectedItemPosition());
                    ed_studentZipCodePermanent.setText(ed_studentZipCode.getText() != null ? ed_studentZipCode.getText().toString() : "");
                    ed_studentaddress1Permanent.setText(ed_studentaddress1.getText() != null ? ed_studentaddress1.getText().toString() : "");
                    ed_studentaddress2Permanent.setText(ed_studentaddress2.getText() != null ? ed_studentaddress2.getText().toString() : "");
                    sp_fordistrictPermanent.setEnabled(false);
                    ed_studentZipCodePermanent.setEnabled(false);
                    ed_studentaddress1Permanent.setEnabled(false);
                    ed_studentaddress2Permanent.setEnabled(false);
                }
            } else {
                sp_fordistrictPermanent.setSelection(0);
                ed_studentZipCodePermanent.setText("");
                ed_studentaddress1Permanent.setText("");
                ed_studentaddress2Permanent.setText("");
                sp_fordistrictPermanent.setEnabled(true);
                ed_studentZipCodePermanent.setEnabled(true);
                ed_studentaddress1Permanent.setEnabled(true);
                ed_studentaddress2Permanent.setEnabled(true);
            }
        });
        // Only one tile may sit in the image container; the cross on a tile deletes it and frees
        // the slot, otherwise a toast is shown instead of the camera.
        tv_ChooseFile.setOnClickListener(v -> {
            if (ll_forImageContainer.getChildCount() < 1) {
                CameraXWork("1");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        // The second photo can be taken once, since SourcefilePath2 stops being "2" after a
        // capture.
        image_in_std.setOnClickListener(v -> {
            if (SourcefilePath2.equalsIgnoreCase("2")) {
                CameraXWork("2");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        // Opens a picker on today's date. DatePicker months start at 0, so one is added before
        // building a year-month-day string for changeDateFormatnew; month index 2 and day 5 become
        // 3 and 5, then padded to 03 and 05.
        tv_ToDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String monthEn = "";
                        monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        tv_ToDate.setText(monthEn);

                    }, mYear, mMonth, mDay);

            // The latest selectable moment is one second before now, so no day after the current
            // one can be picked.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);

            datePickerDialog.show();
        });
        // Father's birth date; it also becomes the guardian's while the father is guardian, and
        // any other guardian choice blanks the guardian date.
        tv_ToDateFather.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String monthEn = "";
                            monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            tv_ToDateFather.setText(monthEn);
                            if (rb_father.isChecked()) {
                                tv_ToDateGuardian.setText(monthEn);
                            } else {
                                tv_ToDateGuardian.setText("");
                            }
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);
            datePickerDialog.show();
        });
        // Mother's birth date, with the same guardian rule applied for rb_mother.
        tv_ToDateMother.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String monthEn = "";
                            monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            tv_ToDateMother.setText(monthEn);
                            if (rb_mother.isChecked()) {
                                tv_ToDateGuardian.setText(monthEn);
                            } else {
                                tv_ToDateGuardian.setText("");
                            }
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);
            datePickerDialog.show();
        });
        // Guardian's own date; the view is disabled while a parent block is copied or a stored
        // guardian is loaded, so the picker only opens when the guardian is entered by hand.
        tv_ToDateGuardian.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String monthEn = "";
                            monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            tv_ToDateGuardian.setText(monthEn);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);
            datePickerDialog.show();
        });
        // Any other radio state leaves ValueGender as it was.
        rg_ling.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_balak.isChecked()) {
                ValueGender = "1";
            } else {
                if (rb_balika.isChecked()) {
                    ValueGender = "2";
                }
            }
        });
        // chRequireUser follows chCreateLogin on each click, though it can still be toggled by
        // itself afterwards.
        chCreateLogin.setOnClickListener(v -> {
            if (chCreateLogin.isChecked()) {
                chRequireUser.setChecked(true);
            } else {
                chRequireUser.setChecked(false);
            }
        });
        // Unticking resets the relation to Select and locks it; saveEditData reads a relation only
        // while this box is ticked.
        chOtherInfo.setOnClickListener(v -> {
            if (chOtherInfo.isChecked()) {
                sp_forOtherRelation.setEnabled(true);
            } else {
                sp_forOtherRelation.setSelection(0);
                sp_forOtherRelation.setEnabled(false);
            }
        });
        // The save button is enabled only while this box is ticked.
        chTrue.setOnClickListener(v -> {
            if (chTrue.isChecked()) {
                btn_save.setEnabled(true);
            } else {
                btn_save.setEnabled(false);
            }
        });
    }



    /**
     * Loads the stored details of one existing parent by person id. ForType M fills the mother
     * block and F the father block from the first entry of the matching list in the reply, then
     * locks those inputs. A reply whose list for that type is empty changes nothing. Text values
     * that are null or equal to - are shown as empty.
     */
    private void getMoherDetails(String strPersonID,final String ForType) {

        final SweetAlertDialog pd =new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        // Fills the static base URL from the stored ApiURL preference when it is null or empty,
        // before the client is created.
        if(CallWebApi.url==null||CallWebApi.url.equalsIgnoreCase(""))
        {
            CallWebApi.url=getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL",null);
        }
        ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class).getGuardianDetailsAccPerson_Id(strPersonID,ForType).enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(Call<GuardianData> call, Response<GuardianData> response) {
                // Only a 200 with a body is used; both lists are read from the reply, and ForType
                // picks which one applies.
                if(response.code()==200&&response.body()!=null)
                {
                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    GuardianData tmp= response.body();
                    List<GuardianData> temp=tmp.getLstMother();

                    List<GuardianData> tempLst=tmp.getLstFather();

                    if(ForType.equalsIgnoreCase("M"))
                    {
                        if(temp!=null&&temp.size()>0)
                        {
                            ed_motherName.setEnabled(false);
                            ed_MotherMobileNo.setEnabled(false);
                             ed_MotherAlternateMobileNo.setEnabled(false);
                             ed_motherPan.setEnabled(false);
                           ed_MotherWorkAt.setEnabled(false);
                             ed_MotherOfficeAddress.setEnabled(false);
                            tv_ToDateMother.setEnabled(false);
                            sp_forMotherOccupation.setEnabled(false);
                             sp_forMotherEducation.setEnabled(false);

                            // Because && binds tighter than ||, this reads as: a value that is
                            // null or equal to - shows as empty, anything else shows as itself; so
                            // - gives empty text and a real name gives that name.
                            ed_motherName.setText(temp.get(0).getPerson_MotherName()!=null&&temp.get(0).getPerson_MotherName().equalsIgnoreCase("-")||temp.get(0).getPerson_MotherName()==null?"":temp.get(0).getPerson_MotherName());

                            ed_MotherMobileNo.setText(temp.get(0).getMotherPermanentMobileNumber()!=null&&temp.get(0).getMotherPermanentMobileNumber().equalsIgnoreCase("-")||temp.get(0).getMotherPermanentMobileNumber()==null?"":temp.get(0).getMotherPermanentMobileNumber());

                            ed_MotherAlternateMobileNo.setText(temp.get(0).getMotherAlternateMobileNumber()!=null&&temp.get(0).getMotherAlternateMobileNumber().equalsIgnoreCase("-")||temp.get(0).getMotherAlternateMobileNumber()==null?"":temp.get(0).getMotherAlternateMobileNumber());

                            ed_motherPan.setText(temp.get(0).getMother_Pan_Number()!=null&&temp.get(0).getMother_Pan_Number().equalsIgnoreCase("-")||temp.get(0).getMother_Pan_Number()==null?"":temp.get(0).getMother_Pan_Number());

                            ed_MotherWorkAt.setText(temp.get(0).getMother_Org_Working()!=null&&temp.get(0).getMother_Org_Working().equalsIgnoreCase("-")||temp.get(0).getMother_Org_Working()==null?"":temp.get(0).getMother_Org_Working());

                            ed_MotherOfficeAddress.setText(temp.get(0).getMother_Office()!=null&&temp.get(0).getMother_Office().equalsIgnoreCase("-")||temp.get(0).getMother_Office()==null?"":temp.get(0).getMother_Office());
                            tv_ToDateMother.setText(temp.get(0).getMother_DOB()!=null&&temp.get(0).getMother_DOB().equalsIgnoreCase("-")||temp.get(0).getMother_DOB()==null?"":temp.get(0).getMother_DOB());

                            if (lstOccupations != null && lstOccupations.size() > 0) {
                                for (int i = 0; i < lstOccupations.size(); i++) {
                                    if (lstOccupations.get(i).getId().equalsIgnoreCase(temp.get(0).getM_Proffession_Id() != null ? temp.get(0).getM_Proffession_Id() : "0")) {
                                        sp_forMotherOccupation.setSelection(i);
                                    }
                                }
                            }
                            if (lstQualifications != null && lstQualifications.size() > 0) {
                                for (int i = 0; i < lstQualifications.size(); i++) {
                                    if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(temp.get(0).getM_Qualification_Id() != null ? temp.get(0).getM_Qualification_Id() : "")) {
                                        sp_forMotherEducation.setSelection(i);
                                    }
                                }
                            }

                        }

                    } else if(ForType.equalsIgnoreCase("F"))
                    {
                        // Father branch: the same filling and locking, driven by the father list
                        // of the reply.
                        if(tempLst!=null&&tempLst.size()>0)
                        {
                            ed_fatherName.setEnabled(false);
                            ed_fatherMobileNo.setEnabled(false);
                            ed_FatherAlternateMobileNo.setEnabled(false);
                            ed_fatherPan.setEnabled(false);
                            ed_FatherWorkAt.setEnabled(false);
                            ed_FatherOfficeAddress.setEnabled(false);
                            tv_ToDateFather.setEnabled(false);
                            sp_forFtherOccupation.setEnabled(false);
                            sp_forFatherEducation.setEnabled(false);
                            ed_fatherName.setText(tempLst.get(0).getPerson_FatherName()!=null&&tempLst.get(0).getPerson_FatherName().equalsIgnoreCase("-")||tempLst.get(0).getPerson_FatherName()==null?"":tempLst.get(0).getPerson_FatherName());

                            ed_fatherMobileNo.setText(tempLst.get(0).getFatherPermanentMobileNumber()!=null&&tempLst.get(0).getFatherPermanentMobileNumber().equalsIgnoreCase("-")||tempLst.get(0).getFatherPermanentMobileNumber()==null?"":tempLst.get(0).getFatherPermanentMobileNumber());

                            ed_FatherAlternateMobileNo.setText(tempLst.get(0).getFatherAlternateMobileNumber()!=null&&tempLst.get(0).getFatherAlternateMobileNumber().equalsIgnoreCase("-")||tempLst.get(0).getFatherAlternateMobileNumber()==null?"":tempLst.get(0).getFatherAlternateMobileNumber());

                            ed_fatherPan.setText(tempLst.get(0).getFather_Pan_Number()!=null&&tempLst.get(0).getFather_Pan_Number().equalsIgnoreCase("-")||tempLst.get(0).getFather_Pan_Number()==null?"":tempLst.get(0).getFather_Pan_Number());

                            ed_FatherWorkAt.setText(tempLst.get(0).getFather_Org_Working()!=null&&tempLst.get(0).getFather_Org_Working().equalsIgnoreCase("-")||tempLst.get(0).getFather_Org_Working()==null?"":tempLst.get(0).getFather_Org_Working());

                            ed_FatherOfficeAddress.setText(tempLst.get(0).getFather_Office()!=null&&tempLst.get(0).getFather_Office().equalsIgnoreCase("-")||tempLst.get(0).getFather_Office()==null?"":tempLst.get(0).getFather_Office());
                            tv_ToDateFather.setText(tempLst.get(0).getFather_DOB()!=null&&tempLst.get(0).getFather_DOB().equalsIgnoreCase("-")||tempLst.get(0).getFather_DOB()==null?"":tempLst.get(0).getFather_DOB());

                            if (lstOccupations != null && lstOccupations.size() > 0) {
                                for (int i = 0; i < lstOccupations.size(); i++) {
                                    if (lstOccupations.get(i).getId().equalsIgnoreCase(tempLst.get(0).getProffession_Id() != null ? tempLst.get(0).getProffession_Id() : "0")) {
                                        sp_forFtherOccupation.setSelection(i);
                                    }
                                }
                            }
                            if (lstQualifications != null && lstQualifications.size() > 0) {
                                for (int i = 0; i < lstQualifications.size(); i++) {
                                    if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(tempLst.get(0).getQualification_Id() != null ? tempLst.get(0).getQualification_Id() : "0")) {
                                        sp_forFatherEducation.setSelection(i);
                                    }
                                }
                            }

                        }

                    }
                }
                else
                {
                    // Other statuses show a toast ending in the code and close the dialog.
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : "+String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GuardianData> call, Throwable t) {
                // A failed request shows a toast and closes the dialog; the inputs keep whatever
                // they held.
                Toast.makeText(context, "\u0938\u0930\u094d\u0935\u0930 \u0924\u094d\u0930\u0941\u091f\u093f", Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });
    }



    /**
     * Asks the server whether a mobile number already exists. When the reply carries a message,
     * the father or mother input chosen by Type is emptied and that message is shown in a dialog
     * with a single confirm button. With an empty or null message the number stays as typed and
     * nothing else happens.
     */
    private void getExistingMobData(String strMobile,final String Type) {
        final SweetAlertDialog pd =new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        // Same base URL fallback as in getMoherDetails.
        if(CallWebApi.url==null||CallWebApi.url.equalsIgnoreCase(""))
        {
            CallWebApi.url=getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL",null);
        }
        ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class).checkMobileinDB(strMobile).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if(response.code()==200&&response.body()!=null)
                {
                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    Message tmp= response.body();
                    // A non-empty message means the mobile number is already registered
                    if (tmp.getMsg() != null && !tmp.getMsg().equalsIgnoreCase("")) {
                        if (Type.equalsIgnoreCase("M")) {
                            // Emptying the input re-enters its watcher with length 0, which does
                            // nothing, so no second lookup starts.
                            ed_MotherMobileNo.setText("");
                        } else if (Type.equalsIgnoreCase("F")) {
                            ed_fatherMobileNo.setText("");

                        }


                        // This pd is a new alert that hides the progress dialog of the same name
                        // captured from the outer method; the progress dialog was already
                        // dismissed a few lines above.
                        final SweetAlertDialog pd = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        pd.setCustomImage(R.drawable.sad_face);
                        pd.setTitleText(tmp.getMsg() != null ? tmp.getMsg() : "Error");
                        pd.setCancelable(false);
                        pd.setCanceledOnTouchOutside(false);
                        pd.show();
                        pd.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog -> {
                            pd.dismissWithAnimation();

                        });
                    }
                }
                else
                {
                    // Other statuses show a toast ending in the code and close the progress
                    // dialog.
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : "+String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                Toast.makeText(context, "\u0938\u0930\u094d\u0935\u0930 \u0924\u094d\u0930\u0941\u091f\u093f", Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Searches by the lookup number in ed_GuardianMobileNumber and keeps the mother, father and
     * guardian matches in fields. Mother matches fill the mother pick list, father matches the
     * father pick list, and a guardian match fills and locks the guardian block. Each part runs
     * only when its list is non-empty, so a reply with no matches only replaces the stored lists.
     */
    private void getPreviousData()
    {
        final SweetAlertDialog pd =new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if(CallWebApi.url==null||CallWebApi.url.equalsIgnoreCase(""))
        {
            CallWebApi.url=getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL",null);
        }
        ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class).getGuardianDetailsAccMobile( ed_GuardianMobileNumber.getText().toString()).enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(Call<GuardianData> call, Response<GuardianData> response) {
                if(response.code()==200&&response.body()!=null)
                {
                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    GuardianData tmp= response.body();
                    lstMother=tmp.getLstMother();

                    lstFather=tmp.getLstFather();

                    // lstGuardian stays set after this call; saveEditData sends the person id of
                    // its first entry.
                    lstGuardian=tmp.getLstGuardian();

                    if(lstMother!=null&&lstMother.size()>0)
                    {
                        setMotherList();
                    }
                    if(lstFather!=null&&lstFather.size()>0)
                    {
                        setFatherList();
                    }
                    if(lstGuardian!=null&&lstGuardian.size()>0)
                    {
                        setGuardiandata();
                    }

                }
                else
                {
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : "+String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GuardianData> call, Throwable t) {
                Toast.makeText(context, "\u0938\u0930\u094d\u0935\u0930 \u0924\u094d\u0930\u0941\u091f\u093f", Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Fills the guardian block from the first stored guardian match and locks it, including both
     * parent radios, so the guardian choice cannot move to father or mother while the match
     * stands; changing the lookup number unlocks them again. Null or - values show as empty.
     */
    private void setGuardiandata() {
        ed_GuardianName.setEnabled(false);
        ed_GuardianMobileNo.setEnabled(false);
        ed_GuardianAlternateMobileNo.setEnabled(false);
        ed_GuardianPan.setEnabled(false);
        ed_GuardianWorkAt.setEnabled(false);
        ed_GuardianOfficeAddress.setEnabled(false);
        tv_ToDateGuardian.setEnabled(false);
        sp_forGuardianOccupation.setEnabled(false);
        sp_forGuardianEducation.setEnabled(false);
        rb_mother.setEnabled(false);
        rb_father.setEnabled(false);



        ed_GuardianName.setText(lstGuardian.get(0).getPerson_GuardianName()!=null&&lstGuardian.get(0).getPerson_GuardianName().equalsIgnoreCase("-")||lstGuardian.get(0).getPerson_GuardianName()==null?"":lstGuardian.get(0).getPerson_GuardianName());

        ed_GuardianMobileNo.setText(lstGuardian.get(0).getGuardianPermanentMobileNumber()!=null&&lstGuardian.get(0).getGuardianPermanentMobileNumber().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardianPermanentMobileNumber()==null?"":lstGuardian.get(0).getGuardianPermanentMobileNumber());

        ed_GuardianAlternateMobileNo.setText(lstGuardian.get(0).getGuardianAlternateMobileNumber()!=null&&lstGuardian.get(0).getGuardianAlternateMobileNumber().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardianAlternateMobileNumber()==null?"":lstGuardian.get(0).getGuardianAlternateMobileNumber());

        ed_GuardianPan.setText(lstGuardian.get(0).getGuardian_Pan_Number()!=null&&lstGuardian.get(0).getGuardian_Pan_Number().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_Pan_Number()==null?"":lstGuardian.get(0).getGuardian_Pan_Number());

        ed_GuardianWorkAt.setText(lstGuardian.get(0).getGuardian_Org_Working()!=null&&lstGuardian.get(0).getGuardian_Org_Working().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_Org_Working()==null?"":lstGuardian.get(0).getGuardian_Org_Working());
        ed_GuardianOfficeAddress.setText(lstGuardian.get(0).getGuardian_Office()!=null&&lstGuardian.get(0).getGuardian_Office().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_Office()==null?"":lstGuardian.get(0).getGuardian_Office());
        tv_ToDateGuardian.setText(lstGuardian.get(0).getGuardian_DOB()!=null&&lstGuardian.get(0).getGuardian_DOB().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_DOB()==null?"":lstGuardian.get(0).getGuardian_DOB());
        llMain.setEnabled(false);
        if(lstOccupations!=null&&lstOccupations.size()>0) {
            for(int i=0;i<lstOccupations.size();i++)
            {
                if(lstOccupations.get(i).getId().equalsIgnoreCase(lstGuardian.get(0).getG_Proffession_Id()!=null?lstGuardian.get(0).getG_Proffession_Id():"0"))
                {
                    sp_forGuardianOccupation.setSelection(i);
                }
            }
        }
        if(lstQualifications!=null&&lstQualifications.size()>0) {
            for(int i=0;i<lstQualifications.size();i++)
            {
                if(lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(lstGuardian.get(0).getG_Qualification_Id()!=null?lstGuardian.get(0).getG_Qualification_Id():"0"))
                {
                    sp_forGuardianEducation.setSelection(i);
                }
            }

        }
    }


    /**
     * Builds the father pick list from the lookup matches: Select first, then each father's name,
     * with FatherSpecial mapping the name to that father's person id, and shows the pick row. Two
     * matches give three entries.
     */
    private void setFatherList() {
        if (lstFather!= null && lstFather.size() > 0) {
            if(FatherSpecial!= null && FatherSpecial.size()>0){
                FatherSpecial.clear();
            }else {
                FatherSpecial = new HashMap<>();
            }
            arrFatherGuardian = new String[lstFather.size() + 1];
            arrFatherGuardian[0] = getResources().getString(R.string.select);
            FatherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstFather.size(); i++) {
                arrFatherGuardian[i + 1] = lstFather.get(i).getPerson_FatherName();
                FatherSpecial.put(lstFather.get(i).getPerson_FatherName(),lstFather.get(i).getFather_Person_Id());

            }
            ArrayAdapter<String> languagearrayAdapterType = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherGuardian);
            sp_forFatherSpecial.setAdapter(languagearrayAdapterType);
            llForFatherSpecial.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same as setFatherList for mothers, using MotherSpecial and Mother_Person_Id; the pick row is
     * shown only when at least one mother matched.
     */
    private void setMotherList() {
        if (lstMother!= null && lstMother.size() > 0) {
            if(MotherSpecial!= null && MotherSpecial.size()>0){
                MotherSpecial.clear();
            }else {
                MotherSpecial = new HashMap<>();
            }
            arrMotherGuardian = new String[lstMother.size() + 1];
            arrMotherGuardian[0] = getResources().getString(R.string.select);
            MotherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstMother.size(); i++) {
                arrMotherGuardian[i + 1] = lstMother.get(i).getPerson_MotherName();
                MotherSpecial.put(lstMother.get(i).getPerson_MotherName(),lstMother.get(i).getMother_Person_Id());
            }
            ArrayAdapter<String> languagearrayAdapterType = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherGuardian);
            sp_forMotherSpecial.setAdapter(languagearrayAdapterType);
            llForMotherSpecial.setVisibility(View.VISIBLE);

        }
    }


    /*Special for Subject List*/
    private void createDynamicViewForSubject(List<lstSubject> lstSubject) {
        // All subject checkboxes go inside one new vertical layout added to the container;
        // saveEditData reaches them through the container's child 0, so the container must be
        // emptied before each rebuild, as the section listener does.
        LinearLayout innerllMainForCheckboxForSubject=new LinearLayout(context);
        LinearLayout.LayoutParams innerllMainForCheckboxForSubjectlayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        innerllMainForCheckboxForSubject.setLayoutParams(innerllMainForCheckboxForSubjectlayoutParams);
        innerllMainForCheckboxForSubject.setOrientation(LinearLayout.VERTICAL);
        llMainForCheckboxForSubject.addView(innerllMainForCheckboxForSubject); // Adding the inner layout to the main layout
        // Checkboxes are added in list order, which keeps checkbox i paired with subjectList entry
        // i.
        for(int i=0;i<lstSubject.size();i++) {
            createCheckbox(innerllMainForCheckboxForSubject,lstSubject.get(i),i);  //  Creating Checkbox For Subject
        }
        llMainForCheckboxForSubject.setVisibility(View.VISIBLE);
    }


    /**
     * Creates one full-width checkbox labelled with the subject name and tagged with its subject
     * id. A subject whose IsCompulsory text is True, case ignored, starts checked and disabled, so
     * it is always part of the saved subject list; all others start unchecked.
     */
    private void createCheckbox(LinearLayout innerllMainForCheckboxForSubject,lstSubject lstCheckListDatum,int j) {
        CheckBox checkBox=new CheckBox(context);
        LinearLayout.LayoutParams checkBoxlayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(checkBoxlayoutParams);
        checkBox.setTag(lstCheckListDatum.getSubject_Id());

        if(lstCheckListDatum.getIsCompulsory()!=null && lstCheckListDatum.getIsCompulsory().equalsIgnoreCase("True")){
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        }else {

            checkBox.setChecked(false);
        }
        checkBox.setText(lstCheckListDatum.getSubject_Name());
        innerllMainForCheckboxForSubject.addView(checkBox);
    }


    /*CameraxWork*/

    private void CameraXWork(String tag) {
        // Tag 1 starts the camera with the first request code and any other tag with the second;
        // the returned Intent is expected to carry the captured file path in a File extra.
        if(tag.equalsIgnoreCase("1")){
            Intent intent1 = new Intent(context, CCameraActivity.class);
            startActivityForResult(intent1,Attachment_For_Photo);
        }else {
            Intent intent1 = new Intent(context, CCameraActivity.class);
            startActivityForResult(intent1,Attachment_For_Photo2);
        }




    }


    /**
     * Handles camera results: for either request code with RESULT_OK it decodes the captured file
     * at reduced size, passes it through ImageUtil.cropAndScale and
     * Imagehelpher.getRoundedCornerBitmap, writes a JPEG copy into app storage and records it with
     * getClickImageList. Cancelled or unknown results do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        df.format(new Date());
        Bitmap bmp=null;
        // First photo: the result becomes a removable tile in ll_forImageContainer.
        if (resultCode ==RESULT_OK && requestCode == Attachment_For_Photo) {

            // The File extra from the camera screen gives the path of the captured image.
            SourcefilePath=data.getExtras().get("File").toString();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without loading its pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            // The sample size is the smaller of width/600 and height/600, at least 1. A 4000 by
            // 3000 image gives min(6, 5) = 5, which the decoder rounds down to a power of two, 4;
            // an image under 600 on either side gives 1, a full-size decode.
            int sampleSize = Math.max(1, Math.min(width / 600, height / 600));
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;

            try {
                bmp = BitmapFactory.decodeFile(SourcefilePath, options);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the sampled decode returns null, a full-size decode is tried once more.
            if (bmp == null) {
                bmp = BitmapFactory.decodeFile(SourcefilePath);
            }

            if (bmp != null) {
                try {
                    // An exception inside cropAndScale keeps the bitmap as decoded.
                    bmp = ImageUtil.cropAndScale(bmp, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The rounded bitmap, with corner argument 10, is compressed as JPEG at quality 85;
            // these bytes are what gets saved and sized.
            Bitmap bmp1 = Imagehelpher.getRoundedCornerBitmap(bmp, 10);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.JPEG, 85, stream);
             byte[] byteArray = stream.toByteArray();

            // Each photo gets a name from the current time in milliseconds and is stored in the
            // private directory returned by getDir, which Android names with an app_ prefix.
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File mypath;
            File direct = getDir("SamajKalyan", Context.MODE_PRIVATE);
            mypath = new File(direct, fileName);
            // SourcefilePath now points at the saved copy rather than the camera's file, so the
            // upload sends the compressed image.
            SourcefilePath = mypath.toString();

            // Write errors are only printed; the tile and the record below are still created.
            FileOutputStream fos;
            try {

                fos = new FileOutputStream(mypath);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The tile's children are added in a fixed order, image wrapper, cross, then hidden
            // path text, because the cross handler reads the path from child 2.
            if (bmp != null) {
                TextView textView=new TextView(context);
                textView.setText(""+SourcefilePath);
                RelativeLayout relativeLayout_for_uploading_images_inner=getRelativeLayoutForInertingIntoLinearLayout(200,300);
                relativeLayout_for_uploading_images_inner.addView(getImageViewForWithImageDescriptionRelativeLayout(bmp,200,300));
                relativeLayout_for_uploading_images_inner.setVisibility(View.VISIBLE);
                relativeLayout_for_uploading_images_inner.addView(getImageViewForRelativeLayoutCrossImage());
                relativeLayout_for_uploading_images_inner.addView(textView);
                textView.setVisibility(View.GONE);
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(relativeLayout_for_uploading_images_inner);
                // The size is passed in whole kilobytes: 150000 bytes gives 150000 / 1024 = 146.
                getClickImageList("1",""+byteArray.length/1024);
            }
        } else if (resultCode ==RESULT_OK && requestCode ==Attachment_For_Photo2) {
            // Second photo: the same pipeline, but the result is shown in image_in_std and
            // recorded with tag 2.
            SourcefilePath2=data.getExtras().get("File").toString();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath2, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int sampleSize = Math.max(1, Math.min(width / 600, height / 600));
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;

            try {
                bmp = BitmapFactory.decodeFile(SourcefilePath2, options);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bmp == null) {
                bmp = BitmapFactory.decodeFile(SourcefilePath2);
            }

            if (bmp != null) {
                try {
                    bmp = ImageUtil.cropAndScale(bmp, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Bitmap bmp1 = Imagehelpher.getRoundedCornerBitmap(bmp, 10);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            byte[] byteArray = stream.toByteArray();

            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File mypath;
            File direct = getDir("SamajKalyan", Context.MODE_PRIVATE);
            mypath = new File(direct, fileName);
            // SourcefilePath2 now holds a path instead of "2", which closes the image_in_std
            // camera slot.
            SourcefilePath2 = mypath.toString();
            FileOutputStream fos;
            try {

                fos = new FileOutputStream(mypath);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                // Preview plus record; later taps on image_in_std only show the limit toast.
                image_in_std.setImageBitmap(bmp);
                getClickImageList("2",""+byteArray.length/1024);
            }
        }
    }


    /**
     * Adds one StudentPhoto for the file just saved, using fileName and the size in kilobytes. Tag
     * 2 uses SourcefilePath2 and document type 6, tag 1 uses SourcefilePath and document type 3;
     * both paths are local at this point and are replaced by server paths after the upload. The
     * related-to id, unit and designation come from the trainee field, the added-by ids from a
     * fresh read of the stored trainee.
     */
    private void getClickImageList(String ImageTag, String Size) {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        Trainee trainee1= dataSources.getTraineeDetails();
        dataSources.close();
        StudentPhoto studentPhoto = new StudentPhoto();
        studentPhoto.setFileName(fileName);
        studentPhoto.setExtension(".jpg");
        studentPhoto.setFileSize(Size);
        studentPhoto.setDocument_Related_To(trainee.getTraineeID());
        studentPhoto.setP02_AddedBy(trainee1.getTraineeID());
        studentPhoto.setP02_UpdatedBy(trainee1.getTraineeID());
        // The organization id is the fixed value 4 for every photo.
        studentPhoto.setO03_Organization_Id("4");
        studentPhoto.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        studentPhoto.setO12_AddedBy(trainee.getDesignation_ID());
        studentPhoto.setO12_UpdatedBy(trainee.getDesignation_ID());
        if (ImageTag.equalsIgnoreCase("2")) {
            studentPhoto.setFilePath(SourcefilePath2);
            studentPhoto.setServerPath(SourcefilePath2);
            studentPhoto.setMaster_DocumentType_Id("6");

        } else if (ImageTag.equalsIgnoreCase("1")) {
            studentPhoto.setFilePath(SourcefilePath);
            studentPhoto.setServerPath(SourcefilePath);
            studentPhoto.setMaster_DocumentType_Id("3");
        }
        // Document category is 3 for both tags, and each call appends exactly one entry to
        // studentPhotoList.
        studentPhoto.setMaster_DocumentCategory_Id("3");
        studentPhotoList.add(studentPhoto);


    }


    /**
     * Creates the cross icon for a photo tile. A tap deletes the saved file named by the tile's
     * hidden text and, only when that delete succeeds, removes the tile from the container, which
     * lets tv_ChooseFile open the camera again.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView imageViewForCross=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(layoutParams1);
        imageViewForCross.setImageResource(R.drawable.ic_cross);
        imageViewForCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The hidden TextView at index 2 holds the saved file path
                RelativeLayout relativeLayout = (RelativeLayout)imageViewForCross.getParent();
                LinearLayout linearLayout= (LinearLayout) relativeLayout.getParent();
                TextView textView= (TextView) relativeLayout.getChildAt(2);
                String filePath=textView.getText().toString();
                if(filePath!=null){
                    File file=new File(filePath);
                    Boolean isDeleted=file.delete();
                    if(isDeleted) {
                        File delete_the_file = new File(filePath);
                        delete_the_file.delete();
                        relativeLayout.setVisibility(View.GONE);
                        linearLayout.removeView(relativeLayout);
                    }

                }


            }
        });
        return imageViewForCross;
    }


    /**
     * Wraps the bitmap in a centred vertical layout with 2-pixel margins; the image is sized to
     * the given width and height (200 by 300 for photo tiles), cropped to fill the box and padded
     * 10 by 5 pixels.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap,int widht,int height) {
        LinearLayout relative_layout_for_image_name_id=new LinearLayout(context);
        LinearLayout.LayoutParams layoutParamsForrelativeLayout = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsForrelativeLayout.setMargins(2,2,2,2);
        relative_layout_for_image_name_id.setLayoutParams(layoutParamsForrelativeLayout);
        relative_layout_for_image_name_id.setOrientation(LinearLayout.VERTICAL);
        relative_layout_for_image_name_id.setGravity(Gravity.CENTER);
        ImageView imageView=new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widht, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        relative_layout_for_image_name_id.addView(imageView);
        return relative_layout_for_image_name_id;
    }


    /**
     * Creates the photo tile container with a click listener that does nothing, so taps on the
     * tile itself have no effect.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int heigth) {

        RelativeLayout relative_layout_for_uploading_images_inner=new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,heigth);
        relative_layout_for_uploading_images_inner.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
            }
        });
        return relative_layout_for_uploading_images_inner;
    }



    /**
     * Checks required inputs in a fixed order and stops at the first failure, giving focus, an
     * error mark or a toast and returning false. Required are first name, gender, lookup mobile,
     * birth date, section, class, religion, category, house, father name, mother name and current
     * district; the email is checked only when filled in. A spinner with no adapter has no
     * selected item and passes its check. Any exception shows its message and returns false.
     */
    private boolean checkValidation() {
        try{
     if(ed_studentFisrtName!=null && ed_studentFisrtName.getText().toString().trim().equalsIgnoreCase("")){
         ed_studentFisrtName.requestFocus();
         ed_studentFisrtName.setError("भरें");

               return false;
           }
     if(ValueGender!=null && ValueGender.toString().trim().equalsIgnoreCase("")){
         Toast.makeText(context, "लिंग चुने..!!", Toast.LENGTH_SHORT).show();
         return false;
             }
     if(ed_GuardianMobileNumber!=null && ed_GuardianMobileNumber.getText().toString().trim().equalsIgnoreCase("")){
         ed_GuardianMobileNumber.requestFocus();
         ed_GuardianMobileNumber.setError("भरें");
         return false;
     }
     if(tv_ToDate!=null && tv_ToDate.getText().toString().trim().equalsIgnoreCase("")){
         Toast.makeText(context, "जन्मतिथि चुने..!!", Toast.LENGTH_SHORT).show();
         return false;
     }

           // A spinner counts as unchosen when its shown text equals the Select string.
           if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "अनुभाग चुने..!!", Toast.LENGTH_SHORT).show();
               sp_Section.requestFocus();
               return false;
           }
           if (sp_Class.getSelectedItem() != null && sp_Class.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "कक्षा चुने..!!", Toast.LENGTH_SHORT).show();
               sp_Class.requestFocus();
               return false;
           }
           if (sp_forReligion.getSelectedItem() != null && sp_forReligion.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "धर्मं चुने..!!", Toast.LENGTH_SHORT).show();
               sp_forReligion.requestFocus();
               return false;
           }
           if (sp_forCatagory.getSelectedItem() != null && sp_forCatagory.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "वर्ग चुने..!!", Toast.LENGTH_SHORT).show();
               sp_forCatagory.requestFocus();
               return false;
           }
           if (sp_house.getSelectedItem() != null && sp_house.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "घर चुने..!!", Toast.LENGTH_SHORT).show();
               sp_house.requestFocus();
               return false;
           }
     if(ed_fatherName!=null && ed_fatherName.getText().toString().trim().equalsIgnoreCase("")){
         ed_fatherName.requestFocus();
         ed_fatherName.setError("भरें");
         return false;
     }
     if(ed_motherName!=null && ed_motherName.getText().toString().trim().equalsIgnoreCase("")){
         ed_motherName.requestFocus();
         ed_motherName.setError("भरें");
         return false;
     }
     if (sp_fordistrict.getSelectedItem() != null && sp_fordistrict.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
         Toast.makeText(context, "जनपद का नाम चुने..!!", Toast.LENGTH_SHORT).show();
         sp_fordistrict.requestFocus();
         return false;
     }
     // Email is optional; a non-empty value must pass isValidEmail.
     if (ed_studentEmail.getText() != null && !ed_studentEmail.getText().toString().equalsIgnoreCase("") ) {
         if(!isValidEmail(ed_studentEmail.getText().toString())) {
             ed_studentEmail.requestFocus();
             ed_studentEmail.setError("❌ अमान्य ईमेल");
             return false;
         }
     }
               return true;
       } catch(Exception e){
           Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
           return false;
       }
           }


    /**
     * Gathers the values typed or selected on the form into a registration record, then sends it
     * to the server, or warns the user when there is no network connection.
     */
    private void saveEditData() {
        // Builds a fresh record on every save; the local trainee, read anew, hides the trainee
        // field for the rest of this method.
        StudentRegistration forStudentWork = new StudentRegistration();
        DataSources ds = new DataSources(context);
        ds.open();
        Trainee trainee = ds.getTraineeDetails();
        ds.close();
        // Photos are attached only when at least one was captured; getLstRegistration then decides
        // below which save path runs.
        if (studentPhotoList != null && studentPhotoList.size() > 0) {
            forStudentWork.setLstRegistration(studentPhotoList);
        }

        // "1" means no subject was chosen; otherwise a comma separated list of subject ids
        String subject = "1";
        try {
            // Checkbox i inside the container's first child is paired with subjectList entry i.
            // With subjects whose ids are 11, 12 and 15 and the first and third checked, the
            // result is 11,15. An exception, such as a missing checkbox, shows its message and
            // keeps what was built so far.
            if (subjectList != null && subjectList.size() > 0) {
                for (int i = 0; i < subjectList.size(); i++) {
                    CheckBox ch = (CheckBox) ((LinearLayout) llMainForCheckboxForSubject.getChildAt(0))
                            .getChildAt(i);
                    if (ch.isChecked()) {
                        if (subject.equalsIgnoreCase("1")) {
                            subject = subjectList.get(i).getSubject_Id();
                        } else {
                            subject = subject + "," + subjectList.get(i).getSubject_Id();
                        }
                    }
                }
            }

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        forStudentWork.setSubjectIdList(subject);


        // Office id is set only when the stored trainee has one.
        if (trainee.getOffice_ID() != null) {
            forStudentWork.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        }
        // The year label maps to its id; Select maps to 0.
        if (sp_year != null && sp_year.getSelectedItem() != null) {
            forStudentWork.setAcademicSession_Id(AcademicYear.get(sp_year.getSelectedItem().toString()));
        }
        // chOtherInfo sets the exceptional parental status flag to 1 or 0.
        if (chOtherInfo.isChecked()) {
            forStudentWork.setIsExceptionalParentalStatus("1");
        } else {
            forStudentWork.setIsExceptionalParentalStatus("0");
        }
        // All three guardian flags start at 0 and at most one becomes 1, following the first
        // checked radio in father, mother, other order.
        forStudentWork.setIsFatherAsGuardian("0");
        forStudentWork.setIsMotherAsGuardian("0");
        forStudentWork.setIsOtherAsGuardian("0");
        if (rb_father.isChecked()) {
            forStudentWork.setIsFatherAsGuardian("1");
        } else if (rb_mother.isChecked()) {
            forStudentWork.setIsMotherAsGuardian("1");
        } else if (rb_other.isChecked()) {
            forStudentWork.setIsOtherAsGuardian("1");
        }
        // Login flags: with both boxes ticked both flags are 1; with only chCreateLogin ticked,
        // create is 1 and the password flag is not set here; with chCreateLogin unticked both are
        // 0.
        forStudentWork.setStudent_User_LoginName("");
        if (chCreateLogin.isChecked()) {
            forStudentWork.setIsCreateLogin("1");
        } else {
            forStudentWork.setIsCreateLogin("0");
            forStudentWork.setIsPasswordChangeRequired("0");
        }
        if (chCreateLogin.isChecked() && chRequireUser.isChecked()) {
            forStudentWork.setIsCreateLogin("1");
            forStudentWork.setIsPasswordChangeRequired("1");
        }

        // A parent person id is sent only when its pick row is shown and a listed name is chosen;
        // otherwise null.
        if (llForFatherSpecial.getVisibility() == View.VISIBLE) {
            if (sp_forFatherSpecial != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                forStudentWork.setFather_Person_Id(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()));
            } else
                forStudentWork.setFather_Person_Id(null);
        } else {
            forStudentWork.setFather_Person_Id(null);
        }
        if(llForMotherSpecial.getVisibility() == View.VISIBLE){
            if(sp_forMotherSpecial.getSelectedItemPosition() != 0){
                forStudentWork.setMother_Person_Id(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()));
            }else{
                forStudentWork.setMother_Person_Id(null);
            }
        }else{
            forStudentWork.setMother_Person_Id(null);
        }


        // The guardian person id comes from the first stored guardian match, or null when the
        // lookup found none.
        if (lstGuardian != null && lstGuardian.size() > 0) {
            forStudentWork.setGuardian_Person_Id(lstGuardian.get(0).getGuardian_Person_Id());
        } else {
            forStudentWork.setGuardian_Person_Id(null);
        }
        // Middle name, first mobile and age are sent as null; the student's names and numbers are
        // sent as typed.
        forStudentWork.setPerson_FirstName(ed_studentFisrtName.getText().toString());
        forStudentWork.setPerson_MiddleName(null);
        forStudentWork.setPerson_LastName(ed_student_lastName.getText().toString());
        forStudentWork.setRegistrationNumber(edRegistrationNumber.getText().toString());
        forStudentWork.setPerson_Mobile1(null);
        forStudentWork.setPerson_Email_Personal(ed_studentEmail.getText().toString());

        forStudentWork.setP01_Gender(ValueGender);
        forStudentWork.setRollNumber(ed_studentRollNo.getText().toString());
        // Birth date is the zero-padded year-month-day text produced by the picker.
        forStudentWork.setPerson_DOB(tv_ToDate.getText().toString());
        forStudentWork.setPerson_Age(null);

        //----------------------Additional Information-----------------------------------
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null) {
            // School section label to id; no selected item sends 0.
            forStudentWork.setOrgUnitSection_Id(OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()));
        } else
            forStudentWork.setOrgUnitSection_Id("0");
        // A stream id is sent only for the higher secondary label; Select in the stream spinner
        // sends 0.
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null && sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
            forStudentWork.setQ03_QualificationStreams_Id(Stream.get(sp_Stream.getSelectedItem().toString()));
        } else
            forStudentWork.setQ03_QualificationStreams_Id(null);
        // Class and section use the Saving maps, Class_ID and Master_Section_Id; a label missing
        // from the map or no selection sends 0.
        if (sp_Class != null && sp_Class.getSelectedItem() != null && ClassIDSaving != null) {
            String value = sp_Class.getSelectedItem().toString();
            if (ClassIDSaving.containsKey(value)) {
                forStudentWork.setClass_Id(ClassIDSaving.get(value));
            } else {
                forStudentWork.setClass_Id("0");
            }
        } else {
            forStudentWork.setClass_Id("0");
        }

        if (sp_Section != null && sp_Section.getSelectedItem() != null && SectionIDSaving != null) {
            String value = sp_Section.getSelectedItem().toString();
            if (SectionIDSaving.containsKey(value)) {
                forStudentWork.setSection_Id(SectionIDSaving.get(value));
            } else {
                forStudentWork.setSection_Id("0");
            }
        } else {
            forStudentWork.setSection_Id("0");
        }
        // The remaining lookups share one rule: a label found in its map sends that id, anything
        // else sends 0; for special category an unchosen spinner sends 13 through its Select
        // entry.
        if (sp_house != null && sp_house.getSelectedItem() != null && House != null) {
            String value = sp_house.getSelectedItem().toString();
            if (House.containsKey(value)) {
                forStudentWork.setHouse_Id(House.get(value));
            } else {
                forStudentWork.setHouse_Id("0");
            }
        } else {
            forStudentWork.setHouse_Id("0");
        }
        if (sp_forReligion != null && sp_forReligion.getSelectedItem() != null && Religion != null) {
            String str = sp_forReligion.getSelectedItem().toString();
            if (Religion.containsKey(str)) {
                forStudentWork.setP29_Religion_Id(Religion.get(str));
            } else {
                forStudentWork.setP29_Religion_Id("0");
            }
        } else
            forStudentWork.setP29_Religion_Id("0");
        if (sp_forCatagory != null && sp_forCatagory.getSelectedItem() != null && Category != null) {
            String val = sp_forCatagory.getSelectedItem().toString();
            if (Category.containsKey(val)) {
                forStudentWork.setP51_Category_Id(Category.get(val));
            } else {
                forStudentWork.setP51_Category_Id("0");
            }
        } else
            forStudentWork.setP51_Category_Id("0");
        if (sp_forSpecialCatagory != null && sp_forSpecialCatagory.getSelectedItem() != null && SpecialCategory != null) {
            String catagory = sp_forSpecialCatagory.getSelectedItem().toString();
            if (SpecialCategory.containsKey(catagory)) {
                forStudentWork.setP51_SpecialCategory_Id(SpecialCategory.get(catagory));
            } else
                forStudentWork.setP51_SpecialCategory_Id("0");
        } else
            forStudentWork.setP51_SpecialCategory_Id("0");
        if (sp_fordistrict != null && sp_fordistrict.getSelectedItem() != null && District != null) {
            String selectedDistrict = sp_fordistrict.getSelectedItem().toString();
            if (District.containsKey(selectedDistrict)) {
                forStudentWork.setCurrentDistrictId(District.get(selectedDistrict));
            } else
                forStudentWork.setCurrentDistrictId("0");
        } else
            forStudentWork.setCurrentDistrictId("0");
        // Country and state ids are fixed at 1 and 31 for both the current and the permanent
        // address.
        forStudentWork.setCurrentCountryId("1");
        forStudentWork.setCurrentStateId("31");
        forStudentWork.setCurrentPinCode(ed_studentZipCode.getText().toString());
        // Free-text fields are sent Base64-encoded from UTF-8, for example ab as YWI= followed by
        // a newline; numbers, PAN and dates go as plain text.
        if (ed_studentaddress1.getText() != null) {
            forStudentWork.setAddress_CurrentAddressLine1(
                    convertStringIntoEncodedBase64String(ed_studentaddress1.getText().toString()));
        } else
            forStudentWork.setAddress_CurrentAddressLine1(null);
        if (ed_studentaddress2.getText() != null) {
            forStudentWork.setAddress_CurrentAddressLine2(
                    convertStringIntoEncodedBase64String(ed_studentaddress2.getText().toString()));
        } else
            forStudentWork.setAddress_CurrentAddressLine2(null);
        forStudentWork.setPermanentCountryId("1");
        forStudentWork.setPermanentStateId("31");
        // The permanent pin and lines are read from their own inputs, which chPermanent may have
        // filled.
        forStudentWork.setPermanentPinCode(ed_studentZipCodePermanent.getText().toString());
        if (ed_studentaddress1Permanent.getText() != null) {
            forStudentWork.setAddress_PermanentAddressLine1(
                    convertStringIntoEncodedBase64String(ed_studentaddress1Permanent.getText().toString()));
        } else
            forStudentWork.setAddress_PermanentAddressLine1(null);
        if (ed_studentaddress2Permanent.getText() != null) {
            forStudentWork.setAddress_PermanentAddressLine2(
                    convertStringIntoEncodedBase64String(ed_studentaddress2Permanent.getText().toString()));
        } else
            forStudentWork.setAddress_PermanentAddressLine2(null);
        // Father name is encoded; father last name is always null.
        if (ed_fatherName.getText() != null) {
            forStudentWork.setFather_FirstName(
                    convertStringIntoEncodedBase64String(ed_fatherName.getText().toString()));
        } else
            forStudentWork.setFather_FirstName(null);
        forStudentWork.setFather_LastName(null);
        forStudentWork.setFatherPermanentMobileNumber(ed_fatherMobileNo.getText().toString());
        forStudentWork.setFatherAlternateMobileNumber(ed_FatherAlternateMobileNo.getText().toString());
        forStudentWork.setFather_Pan_Number(ed_fatherPan.getText().toString());
        forStudentWork.setFather_DOB(tv_ToDateFather.getText().toString());
        // Father education and occupation resolve through the shared FAtherEducation and
        // FatherOccupation maps.
        if (sp_forFatherEducation != null && sp_forFatherEducation.getSelectedItem() != null && FAtherEducation != null) {
            String str = sp_forFatherEducation.getSelectedItem().toString();
            if (FAtherEducation.containsKey(str)) {
                forStudentWork.setQualification_Id(FAtherEducation.get(str));
            } else {
                forStudentWork.setQualification_Id("0");
            }
        } else
            forStudentWork.setQualification_Id("0");
        if (sp_forFtherOccupation != null && sp_forFtherOccupation.getSelectedItem() != null && FatherOccupation != null) {
            String selectedOccupation = sp_forFtherOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(selectedOccupation)) {
                forStudentWork.setProffession_Id(FatherOccupation.get(selectedOccupation));
            } else {
                forStudentWork.setProffession_Id("0");
            }
        } else
            forStudentWork.setProffession_Id("0");
        // The permanent district uses the same District map as the current one.
        if (sp_fordistrictPermanent != null && sp_fordistrictPermanent.getSelectedItem() != null && District != null) {
            String selectedDistrict = sp_fordistrictPermanent.getSelectedItem().toString();
            if (District.containsKey(selectedDistrict)) {
                forStudentWork.setPermanentDistrictId(District.get(selectedDistrict));
            } else {
                forStudentWork.setPermanentDistrictId("0");
            }
        } else
            forStudentWork.setPermanentDistrictId("0");
        if (ed_FatherWorkAt.getText() != null) {
            forStudentWork.setFather_Org_Working(
                    convertStringIntoEncodedBase64String(ed_FatherWorkAt.getText().toString()));
        } else
            forStudentWork.setFather_Org_Working(null);
        if (ed_FatherOfficeAddress.getText() != null) {
            forStudentWork.setFather_Office(
                    convertStringIntoEncodedBase64String(ed_FatherOfficeAddress.getText().toString()));
        } else
            forStudentWork.setFather_Office(null);
        // Mother block follows the father pattern: encoded name and texts, plain numbers, PAN and
        // date.
        if (ed_motherName.getText() != null) {
            forStudentWork.setMother_FirstName(
                    convertStringIntoEncodedBase64String(ed_motherName.getText().toString()));
        } else
            forStudentWork.setMother_FirstName(null);
        forStudentWork.setMother_LastName(null);
        forStudentWork.setMotherPermanentMobileNumber(ed_MotherMobileNo.getText().toString());
        forStudentWork.setMotherAlternateMobileNumber(ed_MotherAlternateMobileNo.getText().toString());
        forStudentWork.setMother_Pan_Number(ed_motherPan.getText().toString());
        forStudentWork.setMother_DOB(tv_ToDateMother.getText().toString());
        // Mother and guardian education and occupation use the same shared maps as the father's.
        if (sp_forMotherEducation != null && sp_forMotherEducation.getSelectedItem() != null && FAtherEducation != null) {
            String str = sp_forMotherEducation.getSelectedItem().toString();
            if (FAtherEducation.containsKey(str)) {
                forStudentWork.setM_Qualification_Id(FAtherEducation.get(str));
            } else {
                forStudentWork.setM_Qualification_Id("0");
            }
        } else
            forStudentWork.setM_Qualification_Id("0");
        if (sp_forMotherOccupation != null && sp_forMotherOccupation.getSelectedItem() != null && FatherOccupation != null) {
            String selectedOccupation = sp_forMotherOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(selectedOccupation)) {
                forStudentWork.setM_Proffession_Id(FatherOccupation.get(selectedOccupation));
            } else {
                forStudentWork.setM_Proffession_Id("0");
            }
        } else
            forStudentWork.setM_Proffession_Id("0");
        if (ed_MotherWorkAt.getText() != null) {
            forStudentWork.setMother_Org_Working(
                    convertStringIntoEncodedBase64String(ed_MotherWorkAt.getText().toString()));
        } else
            forStudentWork.setMother_Org_Working(null);
        if (ed_MotherOfficeAddress.getText() != null) {
            forStudentWork.setMother_Office(
                    convertStringIntoEncodedBase64String(ed_MotherOfficeAddress.getText().toString()));
        } else
            forStudentWork.setMother_Office(null);
        // Guardian name is encoded; guardian last name is always null.
        if (ed_GuardianName.getText() != null) {
            forStudentWork.setGuardian_FirstName(
                    convertStringIntoEncodedBase64String(ed_GuardianName.getText().toString()));
        } else
            forStudentWork.setGuardian_FirstName(null);
        forStudentWork.setGuardian_LastName(null);
        // Person_Mobile3 carries the lookup number, GuardianPermanentMobileNumber the separate
        // guardian mobile input.
        forStudentWork.setPerson_Mobile3(ed_GuardianMobileNumber.getText().toString());
        forStudentWork.setGuardianPermanentMobileNumber(ed_GuardianMobileNo.getText().toString());
        forStudentWork.setGuardianAlternateMobileNumber(ed_GuardianAlternateMobileNo.getText().toString());
        forStudentWork.setGuardian_Pan_Number(ed_GuardianPan.getText().toString());
        forStudentWork.setGuardian_DOB(tv_ToDateGuardian.getText().toString());
        if (sp_forGuardianEducation != null && sp_forGuardianEducation.getSelectedItem() != null && FAtherEducation != null) {
            String str = sp_forGuardianEducation.getSelectedItem().toString();
            if (FAtherEducation.containsKey(str)) {
                forStudentWork.setG_Qualification_Id(FAtherEducation.get(str));
            } else {
                forStudentWork.setG_Qualification_Id("0");
            }
        } else
            forStudentWork.setG_Qualification_Id("0");
        if (sp_forGuardianOccupation != null && sp_forGuardianOccupation.getSelectedItem() != null && FatherOccupation != null) {
            String selectedOccupation = sp_forGuardianOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(selectedOccupation)) {
                forStudentWork.setG_Proffession_Id(FatherOccupation.get(selectedOccupation));
            } else {
                forStudentWork.setG_Proffession_Id("0");
            }
        } else
            forStudentWork.setG_Proffession_Id("0");
        if (ed_GuardianWorkAt.getText() != null) {
            forStudentWork.setGuardian_Org_Working(
                    convertStringIntoEncodedBase64String(ed_GuardianWorkAt.getText().toString()));
        } else
            forStudentWork.setGuardian_Org_Working(null);
        if (ed_GuardianOfficeAddress.getText() != null) {
            forStudentWork.setGuardian_Office(
                    convertStringIntoEncodedBase64String(ed_GuardianOfficeAddress.getText().toString()));
        } else
            forStudentWork.setGuardian_Office(null);
        // The relation id is set only while chOtherInfo is ticked; Select gives 0.
        if (chOtherInfo.isChecked()) {
            forStudentWork.setRelationId(Relation.get(sp_forOtherRelation.getSelectedItem().toString()));
        }
        // Previous school name and address are encoded like the other free-text fields.
        if (ed_PreviousSchoolName.getText() != null) {
            forStudentWork.setPreviousSchoolName(
                    convertStringIntoEncodedBase64String(ed_PreviousSchoolName.getText().toString()));
        } else
            forStudentWork.setPreviousSchoolName(null);
        if (ed_PreviousSchoolAddress.getText() != null) {
            forStudentWork.setPreviousSchoolAddress(
                    convertStringIntoEncodedBase64String(ed_PreviousSchoolAddress.getText().toString()));
        } else
            forStudentWork.setPreviousSchoolAddress(null);

        // Added-by ids come from the stored trainee.
        forStudentWork.setP02_AddedBy(trainee.getTraineeID());
        forStudentWork.setO12_AddedBy(trainee.getDesignation_ID());

        // With photos, they are uploaded first and the record is posted from the upload task;
        // without photos the record is posted at once. Offline, a dialog with one confirm button
        // is shown and nothing is sent.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            if (forStudentWork.getLstRegistration() != null && forStudentWork.getLstRegistration().size() > 0) {
                SaveAndFileUploadDataProfile(forStudentWork);
            } else {
                savingDataOnServer(forStudentWork);
            }

        } else {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setCustomImage(R.drawable.sad_face);
            pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            pDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
            });
        }
    }






    /**
     * Copies the stored file and API base URLs into CallWebApi when the API URL is stored, asks
     * the server for the file host, and starts the background upload with that host plus the fixed
     * upload path. A non-200 reply or empty body ends here without a message.
     */
    private void SaveAndFileUploadDataProfile(StudentRegistration forStudentWork) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // URLFORFILE defaults to N/A and so is not null; only a stored URL decides whether the
        // copy happens.
        String urlForFile = sharedPreferences.getString("URLFORFILE", "N/A");
        String url = sharedPreferences.getString("URL", null);
        if (urlForFile != null && url != null) {
            CallWebApi.urlForFile = urlForFile;
            CallWebApi.url = url;
        }
        RetrofitInterface api1 = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<Object> call1 = api1.doGetImagePathFromServer();
        call1.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call1, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object obj = response.body();
                    if (obj != null && !obj.equals("")) {
                        // The body is expected to be a plain string holding the host part of the
                        // upload address.
                        String urlForFile = (String) obj;
                        String url = urlForFile + "/Fileupload/savefileforVeerangana/";
                        if (forStudentWork != null && forStudentWork.getLstRegistration() != null && forStudentWork.getLstRegistration().size() > 0) {
                            new threadPhotoUploadingProfile(context, forStudentWork, url).execute();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call1, Throwable t) {
                // A failed lookup shows a server error, and no upload starts.
                t.getMessage();
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Sends a file to targetURl in POSTs of at most 1 MiB, starting availableBytesInFile bytes
     * into the file; each POST carries UserName, FileName, FileFor, Available and Resume headers
     * with the raw bytes as body. It blocks on network I/O, so it is called from the upload task.
     * Any read, write or non-200 reply returns false; the stream is closed in finally.
     */
    private boolean sendFileResumable(String targetURl, String fileName, long availableBytesInFile,
                                      String username, String whatTyprOfUpload, String pathToFile) {

        int maxBufferSize = 1024 * 1024;

        boolean isCompleted = false;

        FileInputStream fileInputStream = null;
        try {
        long bytesTransferred = 0;
        long totalSize = 0;
        // Full sized chunks
        int numFullChunks = 0;
        //Final chunk size
        int lastChunkSize = 0;
        try {
            // Names containing .pdf are opened as a content URI, others as a plain path;
            // available() then gives the size.
            if (fileName != null && fileName.contains(".pdf")) {
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(pathToFile));
                totalSize = fileInputStream != null ? fileInputStream.available() : 0;
            } else {
                fileInputStream = new FileInputStream(pathToFile);
                totalSize = fileInputStream != null ? fileInputStream.available() : 0;
            }
        } catch (IOException e) {
            return false;
        }
        try {

            if (fileInputStream != null) {
                fileInputStream.skip(availableBytesInFile);
            }
            //Upload the remaining bytes
            long sizeToSend = fileInputStream != null ? fileInputStream.available() : 0;
            // Split of the bytes left after the skip: a 2621440-byte file gives 2 full chunks and
            // a 524288-byte last chunk; a 150000-byte photo gives no full chunk and one request of
            // 150000 bytes.
            numFullChunks = (int) sizeToSend / maxBufferSize;
            lastChunkSize = (int) sizeToSend - numFullChunks * maxBufferSize;
            bytesTransferred = availableBytesInFile;


        } catch (IOException e) {
            return false;
        }

        int pieceCount = 0;
        long pieceBytesTransferred = 0;


        // Each full chunk gets its own connection; after a 200 the loop counts it and opens the
        // next.
        while (pieceCount < numFullChunks) {

            try {

                HttpURLConnection connection = (HttpURLConnection) new URL(targetURl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", username);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", whatTyprOfUpload);
                connection.setRequestProperty("Available", String.valueOf(maxBufferSize));
                // Resume is true for every piece after the first, or from the first when starting
                // at an offset.
                if (pieceCount > 0 || availableBytesInFile > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));

                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream pipeOut = new BufferedOutputStream(connection.getOutputStream());

                int bytesReadFromFeed = 0;
                byte[] buffer = new byte[maxBufferSize];
                // Reads are capped at the space left in the current piece, so a piece never
                // exceeds 1 MiB; when it fills, the counter resets and the loop leaves to send it.
                while ((bytesReadFromFeed = fileInputStream.read(buffer, 0, (int) (maxBufferSize - pieceBytesTransferred))) != -1) {
                    pieceBytesTransferred += bytesReadFromFeed;
                    bytesTransferred += bytesReadFromFeed;
                    try {
                        pipeOut.write(buffer, 0, bytesReadFromFeed);
                    } catch (MalformedURLException e) {
                        return false;
                    }
                    catch (IOException e) {
                        return false;
                    }

                    if (pieceBytesTransferred == maxBufferSize) {
                        pieceBytesTransferred = 0;
                        //break out so we can connect again
                        pipeOut.flush();
                        break;
                    }
                }

                pipeOut.close();

                // Only HTTP 200 moves on to the next piece; any other code stops the upload with
                // false.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    connection.disconnect();
                    //Upload the next chunk
                    ++pieceCount;
                } else {
                    connection.disconnect();
                    //Error communicating to server.
                    return false;
                }

            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }

        }


        // The remainder goes in one last POST with a fixed-length body; Resume is true when full
        // chunks were sent before it in this call.
        if (lastChunkSize > 0) {

            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(targetURl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", username);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", whatTyprOfUpload);
                connection.setRequestProperty("Available", String.valueOf(lastChunkSize));
                if (numFullChunks > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));
                connection.setFixedLengthStreamingMode(lastChunkSize);
                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream pipeOut = new BufferedOutputStream(connection.getOutputStream());

                int bytesReadFromFeed = 0;
                byte[] buffer = new byte[lastChunkSize];
                long bytesReadFromLastChunk = 0;
                // Reads until the last chunk is complete or the file ends.
                while ((bytesReadFromFeed = fileInputStream.read(buffer)) != -1) {
                    bytesReadFromLastChunk += bytesReadFromFeed;

                    try {
                        pipeOut.write(buffer, 0, bytesReadFromFeed);
                    } catch (MalformedURLException e) {
                        return false;
                    }
                    catch (IOException e) {
                        return false;
                    }

                    if (bytesReadFromLastChunk == lastChunkSize) {
                        pipeOut.flush();
                        break;
                    }
                }

                pipeOut.close();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    connection.disconnect();

                    isCompleted = true;

                } else {

                    //Error communicating to server.

                    Log.i("DEBUG", "Excetion while uploading file : "+connection.getHeaderField("Exception"));

                    // On a non-200 reply the server's Exception header has been logged and the
                    // upload returns false.
                    connection.disconnect();
                    return false;

                }
            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
        } else {
            // With no remainder, success means the byte count matches the file size; an empty file
            // at offset 0 gives 0 == 0 and true without any request.
            isCompleted = (bytesTransferred == totalSize);
        }


        return isCompleted;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }



    /**
     * Posts the registration and reports the result. A Result_String of Success, case ignored,
     * shows a toast and a dialog whose confirm button opens DashboardActivity and closes this
     * screen. A 200 with any other result only closes the progress dialog; other codes show the
     * code, and failures show a toast.
     */
    private void savingDataOnServer(StudentRegistration s_AP_smsStudentRegistration) {

        final SharedPreferences prefs = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        final SweetAlertDialog progressDialog = new SweetAlertDialog(context);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The base URL is always reloaded from the stored preference before the call.
        CallWebApi.url = prefs.getString("URL", null);

        RetrofitInterface apiService =
                ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<StudentRegistration> apiCall1 = apiService.sms_StudentRegistration(s_AP_smsStudentRegistration);
        apiCall1.enqueue(new Callback<StudentRegistration>() {
            @Override
            public void onResponse(Call<StudentRegistration> call, Response<StudentRegistration> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    StudentRegistration result = response.body();
                    if (result != null && result.getResult_String() != null && result.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(context, "\u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u091c\u094b\u095c\u093e \u0917\u092f\u093e.!!", Toast.LENGTH_SHORT).show();
                        final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.smile1);
                        // The dialog title starts with the student's first name from the form.
                        dialog.setTitleText(ed_studentFisrtName.getText().toString() + " \u0915\u093e \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092c\u0928\u093e\u0928\u0947 \u0938\u0947 \u092a\u0942\u0930\u094d\u0935 \u0915\u0943\u092a\u092f\u093e \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0915\u093e \u0921\u093e\u091f\u093e \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..!!");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.setConfirmButton("\u0920\u0940\u0915 \u0939\u0948", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                dialog.dismissWithAnimation();
                                Intent intent = new Intent(context, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }
                else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StudentRegistration> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(context, "\u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u0941\u0928\u0903 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }







    /**
     * Binds every widget field to its id in activity_student_new_registration; findViewById
     * returns null for an id the layout lacks, so this must run before any field is touched.
     */
    private void findViewByIds() {


        llForMotherSpecial = findViewById(R.id.llForMotherSpecial);
        llForFatherSpecial = findViewById(R.id.llForFatherSpecial);
        sp_forFatherSpecial = findViewById(R.id.sp_forFatherSpecial);
        sp_forMotherSpecial = findViewById(R.id.sp_forMotherSpecial);

        ed_PreviousSchoolName = findViewById(R.id.ed_PreviousSchoolName);
        ed_PreviousSchoolAddress = findViewById(R.id.ed_PreviousSchoolAddress);
        chCreateLogin = findViewById(R.id.chCreateLogin);
        chRequireUser = findViewById(R.id.chRequireUser);
        image_in_std = findViewById(R.id.image_in_std);
        ed_fatherPan = findViewById(R.id.ed_fatherPan);
        ed_FatherWorkAt = findViewById(R.id.ed_FatherWorkAt);
        ed_FatherOfficeAddress = findViewById(R.id.ed_FatherOfficeAddress);
        ed_MotherAlternateMobileNo = findViewById(R.id.ed_MotherAlternateMobileNo);
        ed_motherPan = findViewById(R.id.ed_motherPan);
        ed_MotherWorkAt = findViewById(R.id.ed_MotherWorkAt);
        ed_MotherOfficeAddress = findViewById(R.id.ed_MotherOfficeAddress);
        ed_GuardianMobileNo = findViewById(R.id.ed_GuardianMobileNo);
        ed_GuardianAlternateMobileNo = findViewById(R.id.ed_GuardianAlternateMobileNo);
        ed_GuardianPan = findViewById(R.id.ed_GuardianPan);
        tv_ToDateGuardian = findViewById(R.id.tv_ToDateGuardian);
        sp_forGuardianOccupation = findViewById(R.id.sp_forGuardianOccupation);
        sp_forGuardianEducation = findViewById(R.id.sp_forGuardianEducation);
        ed_GuardianWorkAt = findViewById(R.id.ed_GuardianWorkAt);
        ed_GuardianOfficeAddress = findViewById(R.id.ed_GuardianOfficeAddress);
        ed_GuardianName = findViewById(R.id.ed_GuardianName);

        ed_studentZipCode = findViewById(R.id.ed_studentZipCode);
        ed_studentaddress1 = findViewById(R.id.ed_studentaddress1);
        ed_studentaddress2 = findViewById(R.id.ed_studentaddress2);
        ed_studentZipCodePermanent = findViewById(R.id.ed_studentZipCodePermanent);
        ed_studentaddress1Permanent = findViewById(R.id.ed_studentaddress1Permanent);
        ed_studentaddress2Permanent = findViewById(R.id.ed_studentaddress2Permanent);
        chPermanent = findViewById(R.id.chPermanent);

        chOtherInfo = findViewById(R.id.chOtherInfo);
        chTrue = findViewById(R.id.chTrue);
        ll_forImageContainer = findViewById(R.id.ll_forImageContainer);
        tv_ChooseFile = findViewById(R.id.tv_ChooseFile);

        rb_father = findViewById(R.id.rb_father);
        rb_mother = findViewById(R.id.rb_mother);
        rb_other = findViewById(R.id.rb_other);

        llStream = findViewById(R.id.llStream);
        llMainForCheckboxForSubject = findViewById(R.id.llMainForCheckboxForSubject);

        sp_forSpecialCatagory = findViewById(R.id.sp_forSpecialCatagory);

        sp_forCatagory = findViewById(R.id.sp_forCatagory);

        sp_house = findViewById(R.id.sp_house);

        sp_Class = findViewById(R.id.sp_Class);
        ed_FatherAlternateMobileNo = findViewById(R.id.ed_FatherAlternateMobileNo);

        sp_Section = findViewById(R.id.sp_Section);

        sp_Stream = findViewById(R.id.sp_Stream);

        ed_GuardianMobileNumber = findViewById(R.id.ed_GuardianMobileNumber);

        sp_forOtherRelation = findViewById(R.id.sp_forOtherRelation);

        sp_forSchoolSection = findViewById(R.id.sp_forSchoolSection);

        tv_ToDate = findViewById(R.id.tv_ToDate);
        tv_ToDateGuardian = findViewById(R.id.tv_ToDateGuardian);
        tv_ToDateMother = findViewById(R.id.tv_ToDateMother);
        tv_ToDateFather = findViewById(R.id.tv_ToDateFather);

        ed_school = findViewById(R.id.ed_school);
        ed_studentFisrtName = findViewById(R.id.ed_studentFisrtName);
        ed_student_lastName = findViewById(R.id.ed_student_lastName);
        edRegistrationNumber = findViewById(R.id.edRegistrationNumber);
        ed_studentRollNo = findViewById(R.id.ed_studentRollNo);
        ed_studentEmail = findViewById(R.id.ed_studentEmail);
        rg_ling = findViewById(R.id.rg_ling);
        rg_Guardian = findViewById(R.id.rg_Guardian);

        llMain = findViewById(R.id.llMain);
        rb_balak = findViewById(R.id.rb_balak);
        rb_balika = findViewById(R.id.rb_balika);
        sp_forFtherOccupation = findViewById(R.id.sp_forFtherOccupation);
        sp_forMotherOccupation = findViewById(R.id.sp_forMotherOccupation);
        sp_forFatherEducation = findViewById(R.id.sp_forFatherEducation);
        sp_forMotherEducation = findViewById(R.id.sp_forMotherEducation);
        sp_fordistrictPermanent = findViewById(R.id.sp_fordistrictPermanent);
        ed_fatherName = findViewById(R.id.ed_fatherName);
        ed_motherName = findViewById(R.id.ed_motherName);


        ed_fatherMobileNo = findViewById(R.id.ed_fatherMobileNo);
        ed_MotherMobileNo = findViewById(R.id.ed_MotherMobileNo);

        sp_forReligion = findViewById(R.id.sp_forReligion);

        sp_fordistrict = findViewById(R.id.sp_fordistrict);

        btn_save = findViewById(R.id.btn_save);

        sp_year = findViewById(R.id.sp_year);
    }








    // Zero-pads day and month of a "d/M/yyyy" or "yyyy-M-d" date, dropping any time part.
    private String changeDateFormatnew(String date) {
        // Starts as the input, so any failure inside the try returns the text unchanged.
        String Date = date;
        boolean containsSlash = date.contains("/");

        try {

            // Slash form is day/month/year with an optional time after a space; the time is
            // dropped and day and month are padded, so 5/3 with a year becomes 05/03 with that
            // year.
            if (containsSlash) {

                String splitDate[] = date.split(" ");

                String DateOfBirth = splitDate[0];


                String firstValue = DateOfBirth.split("/")[0];
                String SecondValue = DateOfBirth.split("/")[1];
                String ThirdValue = DateOfBirth.split("/")[2];


                if (SecondValue.length() == 1) {

                    SecondValue = "0" + SecondValue;

                }

                if (firstValue.length() == 1) {

                    firstValue = "0" + firstValue;
                }


                Date = firstValue.concat("/").concat(SecondValue).concat("/").concat(ThirdValue);


            } else {

                // Dash form is year-month-day, as built by the date pickers; month 3 and day 5
                // become 03 and 05 and the year stays at the front.
                String splitDate[] = date.split(" ");

                String DateOfBirth = splitDate[0];
                String firstValue = DateOfBirth.split("-")[1];
                String SecondValue = DateOfBirth.split("-")[2];
                String ThirdValue = DateOfBirth.split("-")[0];


                if (firstValue.length() == 1) { // for Month

                    firstValue = "0" + firstValue;

                }

                if (SecondValue.length() == 1) { // for date

                    SecondValue = "0" + SecondValue;
                }


                Date = "".concat(ThirdValue).concat("-").concat(firstValue).concat("-").concat(SecondValue).trim();


            }


        } catch (Exception ignored) {

        }
        return Date;

    }


    /**
     * Inflates the refresh menu and shows its refresh item on the action bar at all times.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.refreshnewstudent, menu);
        menu.findItem(R.id.refreshStudent).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    /**
     * Up goes through onBackPressed to the dashboard; refresh reloads the master tables when
     * online. Both still fall through to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.refreshStudent) {

            if (AndroidUtils.checkYourMobileDataConnection(context)) {

                getMasterData(personId);

            } else {

                Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Back opens a new DashboardActivity and finishes this screen instead of using the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, DashboardActivity.class));
        finish();
    }



    /**
     * Refreshes the master tables for PersonId. A 200 with a body replaces each local table with
     * the reply's rows, then rebuilds every map, array and adapter from the tables as getAdapter
     * does, refreshes the trainee and closes the dialog. Other codes close the dialog and toast
     * the code; a failure only closes the dialog.
     */
    private void getMasterData(String PersonId) {

        SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        ApiClass.getClient(this).create(RetrofitInterface.class).getMasterData(PersonId).enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {

                if (null != response && null != response.body() && response.code() == 200) {

                    MasterDataStudent masterDataStudent = response.body();

                    // The database stays open from the first delete until after the final
                    // read-backs.
                    dataSource.open();

                    // Fifteen tables are emptied before inserting, so a list missing from the
                    // reply leaves its table empty.
                    dataSource.delete_tbl_AcademicYear();
                    dataSource.delete_tbl_Occupation();
                    dataSource.delete_tbl_Qualification();
                    dataSource.delete_tbl_Religion();
                    dataSource.delete_tbl_District();
                    dataSource.delete_tbl_Block();
                    dataSource.delete_tbl_Town();
                    dataSource.delete_tblSpecialCategory();
                    dataSource.delete_tblCategory();
                    dataSource.delete_tblRelation();
                    dataSource.delete_tblHouse();
                    dataSource.delete_tblStream();
                    dataSource.delete_tbClassStudentRegistration();
                    dataSource.delete_tbSectionStudentRegistration();
                    dataSource.delete_tblOrgUnitSections();

                    // These locals share names with several fields, such as
                    // listOfSpecialCategories and lstClasses, and hide them, so the fields keep
                    // the lists read earlier in getAdapter.
                    List<lstAcademicYear> lstAcademicYearList = masterDataStudent.getLstAcademicYear();
                    List<lstBlocks> lstBlocksList = masterDataStudent.getLstBlocks();
                    List<lstDistrict> lstDistrictList = masterDataStudent.getLstDistrict();
                    List<lstOccupation> lstOccupationList = masterDataStudent.getLstOccupation();
                    List<lstReligion> lstReligionList = masterDataStudent.getLstReligion();
                    List<lstQualification> lstQualificationList = masterDataStudent.getLstQualification();
                    List<lstTown> lstTownList = masterDataStudent.getLstTown();
                    List<ListOfSpecialCategory> listOfSpecialCategories = masterDataStudent.getListOfSpecialCategory();
                    List<ListOfCategory> listOfCategories = masterDataStudent.getListOfCategory();
                    List<ListOfRelation> listOfRelations = masterDataStudent.getListOfRelation();
                    List<ListOfHouse> listOfHouses = masterDataStudent.getListOfHouse();
                    List<lstClass> lstClasses = masterDataStudent.getLstClass();
                    List<lstSection> lstSections = masterDataStudent.getLstSection();
                    List<lstStream> lstStreams = masterDataStudent.getLstStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSections = masterDataStudent.getListOfOrgUnitSections();

                    // Each non-empty list is written row by row; blocks and towns are stored but
                    // not shown on this screen.
                    if (lstAcademicYearList != null && lstAcademicYearList.size() > 0) {
                        for (lstAcademicYear lstAcademicYear : lstAcademicYearList) {
                            dataSource.insert_tbl_AcademicYear(lstAcademicYear);
                        }

                    }

                    if (lstBlocksList != null && lstBlocksList.size() > 0) {
                        for (lstBlocks lstBlocks : lstBlocksList) {
                            dataSource.insert_tbl_Block(lstBlocks);
                        }

                    }

                    if (lstDistrictList != null && lstDistrictList.size() > 0) {
                        for (lstDistrict lstDistrict : lstDistrictList) {
                            dataSource.insert_tbl_District(lstDistrict);
                        }

                    }

                    if (lstOccupationList != null && lstOccupationList.size() > 0) {
                        for (lstOccupation lstOccupation : lstOccupationList) {
                            dataSource.insert_tbl_Occupation(lstOccupation);
                        }

                    }

                    if (lstReligionList != null && lstReligionList.size() > 0) {
                        for (lstReligion lstReligion : lstReligionList) {
                            dataSource.insert_tbl_Religion(lstReligion);
                        }

                    }

                    if (lstQualificationList != null && lstQualificationList.size() > 0) {
                        for (lstQualification lstQualification : lstQualificationList) {
                            dataSource.insert_tbl_Qualification(lstQualification);
                        }

                    }


                    if (lstTownList != null && lstTownList.size() > 0) {
                        for (lstTown lstTown : lstTownList) {
                            dataSource.insert_tbl_Town(lstTown);
                        }

                    }


                    if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
                        for (ListOfSpecialCategory listOfSpecialCategory : listOfSpecialCategories) {
                            dataSource.insert_tblSpecialCategory(listOfSpecialCategory);
                        }

                    }

                    if (listOfCategories != null && listOfCategories.size() > 0) {
                        for (ListOfCategory listOfCategory : listOfCategories) {
                            dataSource.insert_tblCategory(listOfCategory);
                        }

                    }

                    if (listOfRelations != null && listOfRelations.size() > 0) {
                        for (ListOfRelation listOfRelation : listOfRelations) {
                            dataSource.insert_tblRelation(listOfRelation);
                        }

                    }

                    if (listOfHouses != null && listOfHouses.size() > 0) {
                        for (ListOfHouse listOfHouse : listOfHouses) {
                            dataSource.insert_tblHouse(listOfHouse);
                        }

                    }

                    if (lstClasses != null && lstClasses.size() > 0) {
                        for (lstClass lstClass : lstClasses) {
                            dataSource.insert_tbClassStudentRegistration(lstClass);
                        }

                    }

                    if (lstSections != null && lstSections.size() > 0) {
                        for (lstSection lstSection : lstSections) {
                            dataSource.insert_tbl_tbSectionStudentRegistration(lstSection);
                        }

                    }

                    if (lstStreams != null && lstStreams.size() > 0) {
                        for (lstStream lstStream : lstStreams) {
                            dataSource.insert_tblStream(lstStream);
                        }

                    }

                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
                        for (ListOfOrgUnitSections listOfOrgUnitSections1 : listOfOrgUnitSections) {
                            dataSource.insert_tblOrgUnitSections(listOfOrgUnitSections1);
                        }

                    }


                    // The reply's lists are emptied once written; the stored rows and the field
                    // lists are unaffected.
                    if (null != lstOccupationList && lstOccupationList.size() > 0) {
                        lstOccupationList.clear();
                    }
                    if (null != lstQualificationList && lstQualificationList.size() > 0) {
                        lstQualificationList.clear();
                    }
                    if (null != lstReligionList && lstReligionList.size() > 0) {
                        lstReligionList.clear();
                    }
                    if (null != lstDistrictList && lstDistrictList.size() > 0) {
                        lstDistrictList.clear();
                    }
                    if (null != lstAcademicYearList && lstAcademicYearList.size() > 0) {
                        lstAcademicYearList.clear();
                    }

                    if (null != listOfSpecialCategories && listOfSpecialCategories.size() > 0) {
                        listOfSpecialCategories.clear();
                    }
                    if (null != listOfCategories && listOfCategories.size() > 0) {
                        listOfCategories.clear();
                    }
                    if (null != listOfRelations && listOfRelations.size() > 0) {
                        listOfRelations.clear();
                    }
                    if (null != listOfHouses && listOfHouses.size() > 0) {
                        listOfHouses.clear();
                    }
                    if (null != lstClasses && lstClasses.size() > 0) {
                        lstClasses.clear();
                    }
                    if (null != lstSections && lstSections.size() > 0) {
                        lstSections.clear();
                    }
                    if (null != lstStreams && lstStreams.size() > 0) {
                        lstStreams.clear();
                    }
                    if (null != listOfOrgUnitSections && listOfOrgUnitSections.size() > 0) {
                        listOfOrgUnitSections.clear();
                    }
                    // These label-to-id maps are emptied before the rebuild. If a table reads back
                    // empty, its block below is skipped. The map then stays empty while its
                    // spinner keeps whatever adapter it already had. Section is not among them: it
                    // comes with the chosen class's sections, which this download does not reload.
                    if (null != AcademicYear && AcademicYear.size() > 0) {
                        AcademicYear.clear();
                    }
                    if (null != FatherOccupation && FatherOccupation.size() > 0) {
                        FatherOccupation.clear();
                    }
                    if (null != FAtherEducation && FAtherEducation.size() > 0) {
                        FAtherEducation.clear();
                    }
                    if (null != Religion && Religion.size() > 0) {
                        Religion.clear();
                    }
                    if (null != District && District.size() > 0) {
                        District.clear();
                    }
                    if (null != SpecialCategory && SpecialCategory.size() > 0) {
                        SpecialCategory.clear();
                    }
                    if (null != Category && Category.size() > 0) {
                        Category.clear();
                    }
                    if (null != House && House.size() > 0) {
                        House.clear();
                    }
                    if (null != Relation && Relation.size() > 0) {
                        Relation.clear();
                    }
                    if (null != Stream && Stream.size() > 0) {
                        Stream.clear();
                    }
                    if (null != OrgUnitSection && OrgUnitSection.size() > 0) {
                        OrgUnitSection.clear();
                    }



                    // The rebuild reads back from the tables just written, so the spinners show
                    // what the tables return rather than the reply lists.
                    List<lstOccupation> occupations = dataSource.getList_tbl_Occupation();
                    List<lstQualification> qualifications = dataSource.getList_tbl_Qualification();
                    List<lstReligion> religions = dataSource.getList_ttbl_Religion();
                    List<lstDistrict> districts = dataSource.getList_tbl_District();
                    List<lstAcademicYear> academicYears = dataSource.get_tbl_AcademicYear();
                    List<ListOfSpecialCategory> specialCategories = dataSource.get_tblSpecialCategory();
                    List<ListOfCategory> categoryList = dataSource.get_tblCategory();
                    List<ListOfRelation> relationList = dataSource.get_tblRelation();
                    List<ListOfHouse> listOfHouse = dataSource.get_tblHouse();
                    dataSource.getList_tbClassStudentRegistration();
                    dataSource.getList_tbSectionStudentRegistration();
                    List<lstStream> lstStreamList = dataSource.getList_tblStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSectionsList = dataSource.getList_tblOrgUnitSections();
                    // The trainee is read again so the school name shown matches the stored
                    // record.
                    trainee = dataSource.getTraineeDetails();
                    dataSource.close();
                    ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
                    ed_school.setEnabled(false);

                    // From here each block repeats the getAdapter binding; a non-empty table gets
                    // a new array, fresh map entries and a new adapter.
                    if (academicYears != null && academicYears.size() > 0) {
                        if (null != AcademicYear && AcademicYear.size() > 0) {
                            AcademicYear.clear();
                        } else {
                            AcademicYear = new HashMap<>();
                        }
                        arrAcademicYear = new String[academicYears.size() + 1];

                        arrAcademicYear[0] = getResources().getString(R.string.select);
                        AcademicYear.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < academicYears.size(); i++) {
                            arrAcademicYear[i + 1] = academicYears.get(i).getAcademicYear_Text();
                            AcademicYear.put(academicYears.get(i).getAcademicYear_Text(), academicYears.get(i).getAcademicYear_ID());
                        }

                        ArrayAdapter clst = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
                        sp_year.setAdapter(clst);
                        // A new adapter drops the previous choice, so the first year is selected
                        // again.
                        if (arrAcademicYear != null && arrAcademicYear.length >= 2) {

                            sp_year.setSelection(1);

                        }


                    }


                    // Binding new adapters resets the father, mother and guardian occupation
                    // choices, so a refresh clears occupations already picked.
                    if (occupations != null && occupations.size() > 0) {
                        if (null != FatherOccupation && FatherOccupation.size() > 0) {
                            FatherOccupation.clear();
                        } else {
                            FatherOccupation = new HashMap<>();
                        }

                        arrFtherOccupation = new String[occupations.size() + 1];
                        arrFtherOccupation[0] = getResources().getString(R.string.select);
                        FatherOccupation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < occupations.size(); i++) {
                            arrFtherOccupation[i + 1] = occupations.get(i).getOccupation_In_Hindi();
                            FatherOccupation.put(occupations.get(i).getOccupation_In_Hindi(), occupations.get(i).getId());
                        }
                        ArrayAdapter occpuationadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forFtherOccupation.setAdapter(occpuationadapter);
                        ArrayAdapter motherOccInADapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forMotherOccupation.setAdapter(motherOccInADapter);
                        ArrayAdapter guardiOccInADapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forGuardianOccupation.setAdapter(guardiOccInADapter);


                    }

                    if (qualifications != null && qualifications.size() > 0) {
                        if (null != FAtherEducation && FAtherEducation.size() > 0) {
                            FAtherEducation.clear();
                        } else {
                            FAtherEducation = new HashMap<>();
                        }

                        arrFatherEducation = new String[qualifications.size() + 1];
                        arrFatherEducation[0] = getResources().getString(R.string.select);
                        FAtherEducation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < qualifications.size(); i++) {
                            arrFatherEducation[i + 1] = qualifications.get(i).getQualification_Title();
                            FAtherEducation.put(qualifications.get(i).getQualification_Title(), qualifications.get(i).getQualification_Id());
                        }
                        ArrayAdapter qualificationadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forFatherEducation != null) {
                            sp_forFatherEducation.setAdapter(qualificationadapter);
                        }
                        ArrayAdapter motherEducAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forMotherEducation != null) {
                            sp_forMotherEducation.setAdapter(motherEducAdapter);
                        }
                        ArrayAdapter guardiEducAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forGuardianEducation != null) {
                            sp_forGuardianEducation.setAdapter(guardiEducAdapter);
                        }


                    }
                    if (religions != null && religions.size() > 0) {
                        if (null != Religion && Religion.size() > 0) {
                            Religion.clear();
                        } else {
                            Religion = new HashMap<>();
                        }

                        arrReligion = new String[religions.size() + 1];
                        arrReligion[0] = getResources().getString(R.string.select);
                        Religion.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < religions.size(); i++) {
                            arrReligion[i + 1] = religions.get(i).getReligion_Description();
                            Religion.put(religions.get(i).getReligion_Description(), religions.get(i).getReligion_Id());
                        }
                        ArrayAdapter reglstadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
                        sp_forReligion.setAdapter(reglstadapter);


                    }

                    if (districts != null && districts.size() > 0) {
                        if (null != District && District.size() > 0) {
                            District.clear();
                        } else {
                            District = new HashMap<>();
                        }

                        arrDistrict = new String[districts.size() + 1];
                        arrDistrict[0] = getResources().getString(R.string.select);
                        District.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < districts.size(); i++) {
                            arrDistrict[i + 1] = districts.get(i).getDistrict_Name();
                            District.put(districts.get(i).getDistrict_Name(), districts.get(i).getDistrict_Id());
                        }
                        ArrayAdapter districtadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrict.setAdapter(districtadapter);
                        ArrayAdapter distadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrictPermanent.setAdapter(distadapter);

                    }

                    if (specialCategories != null && specialCategories.size() > 0) {
                        if (null != SpecialCategory && SpecialCategory.size() > 0) {
                            SpecialCategory.clear();
                        } else {
                            SpecialCategory = new HashMap<>();
                        }

                        arrSpecialCategory = new String[specialCategories.size() + 1];
                        arrSpecialCategory[0] = getResources().getString(R.string.select);
                        // Special category Select again maps to 13.
                        SpecialCategory.put(getResources().getString(R.string.select), "13");
                        for (int i = 0; i < specialCategories.size(); i++) {
                            arrSpecialCategory[i + 1] = specialCategories.get(i).getCategory_Name();
                            SpecialCategory.put(specialCategories.get(i).getCategory_Name(), specialCategories.get(i).getCategory_Id());
                        }
                        ArrayAdapter smallcatadp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
                        sp_forSpecialCatagory.setAdapter(smallcatadp);

                    }

                    if (categoryList != null && categoryList.size() > 0) {
                        if (null != Category && Category.size() > 0) {
                            Category.clear();
                        } else {
                            Category = new HashMap<>();
                        }

                        arrCategory = new String[categoryList.size() + 1];
                        arrCategory[0] = getResources().getString(R.string.select);
                        Category.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < categoryList.size(); i++) {
                            arrCategory[i + 1] = categoryList.get(i).getCategory_Name();
                            Category.put(categoryList.get(i).getCategory_Name(), categoryList.get(i).getCategory_Id());
                        }
                        ArrayAdapter catadp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
                        sp_forCatagory.setAdapter(catadp);

                    }

                    if (listOfHouse != null && listOfHouse.size() > 0) {
                        if (null != House && House.size() > 0) {
                            House.clear();
                        } else {
                            House = new HashMap<>();
                        }

                        arrHouse = new String[listOfHouse.size() + 1];
                        arrHouse[0] = getResources().getString(R.string.select);
                        House.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOfHouse.size(); i++) {
                            arrHouse[i + 1] = listOfHouse.get(i).getHouse_Name();
                            House.put(listOfHouse.get(i).getHouse_Name(), listOfHouse.get(i).getHouse_Id());
                        }
                        ArrayAdapter go = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
                        sp_house.setAdapter(go);

                    }

                    if (relationList != null && relationList.size() > 0) {
                        if (null != Relation && Relation.size() > 0) {
                            Relation.clear();
                        } else {
                            Relation = new HashMap<>();
                        }

                        arrRelation = new String[relationList.size() + 1];
                        arrRelation[0] = getResources().getString(R.string.select);
                        Relation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < relationList.size(); i++) {
                            arrRelation[i + 1] = relationList.get(i).getRelation_Name();
                            Relation.put(relationList.get(i).getRelation_Name(), relationList.get(i).getRelation_Id());
                        }
                        ArrayAdapter reladp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
                        sp_forOtherRelation.setAdapter(reladp);

                    }

                    if (lstStreamList != null && lstStreamList.size() > 0) {
                        if (null != Stream && Stream.size() > 0) {
                            Stream.clear();
                        } else {
                            Stream = new HashMap<>();
                        }

                        arrStream = new String[lstStreamList.size() + 1];
                        arrStream[0] = getResources().getString(R.string.select);
                        Stream.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < lstStreamList.size(); i++) {
                            arrStream[i + 1] = lstStreamList.get(i).getStream_Name();
                            Stream.put(lstStreamList.get(i).getStream_Name(), lstStreamList.get(i).getStream_Id());
                        }
                        ArrayAdapter streamadp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
                        sp_Stream.setAdapter(streamadp);

                    }

                    if (listOfOrgUnitSectionsList != null && listOfOrgUnitSectionsList.size() > 0) {
                        if (null != OrgUnitSection && OrgUnitSection.size() > 0) {
                            OrgUnitSection.clear();
                        } else {
                            OrgUnitSection = new HashMap<>();
                        }

                        arrOrgUnitSection = new String[listOfOrgUnitSectionsList.size() + 1];
                        arrOrgUnitSection[0] = getResources().getString(R.string.select);
                        OrgUnitSection.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOfOrgUnitSectionsList.size(); i++) {
                            arrOrgUnitSection[i + 1] = listOfOrgUnitSectionsList.get(i).getOrgUnitSection_Name();
                            OrgUnitSection.put(listOfOrgUnitSectionsList.get(i).getOrgUnitSection_Name(), listOfOrgUnitSectionsList.get(i).getOrgUnitSection_Id());
                        }
                        ArrayAdapter orgunitsectionadappter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
                        sp_forSchoolSection.setAdapter(orgunitsectionadappter);

                        // As in getAdapter, the first school section is preselected and llStream
                        // follows its label.
                        if(arrOrgUnitSection.length>=2) {


                            sp_forSchoolSection.setSelection(1);

                            if(sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12"))
                            {
                                llStream.setVisibility(View.VISIBLE);
                            }
                            else {
                                llStream.setVisibility(View.GONE);
                            }


                        }
                    }

                    // The dialog closes only after every spinner has been rebuilt.
                    if (null != pDialog && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                }else {

                    // Non-200 or empty reply: the dialog closes and a toast shows the code; the
                    // stored tables are untouched.
                    if (null != pDialog && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                    Toast.makeText(context,"त्रुटि "+response.code(),Toast.LENGTH_SHORT).show();

                }
            }

            // A failure closes the dialog without a message; the old tables and spinners remain.
            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {

                if (null != pDialog && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }


    /**
     * Fetches the classes available to AccountID and binds them to sp_Class with Select first.
     * Class maps each name to its LinkOrgUnitClass id for subject requests, and ClassIDSaving to
     * its Class_ID for section requests and saving. The dialog closes in every outcome, and a
     * reply without classes leaves the spinner as it was.
     */
    private void getClassSection(String AccountID) {
        SweetAlertDialog dialog = new SweetAlertDialog(StudentNewRegistration.this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        RetrofitInterface api_Service = ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class);
        Call<MasterDataStudent> call = api_Service.getClassandSection(AccountID);
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        MasterDataStudent objResult = response.body();

                        if (objResult.getLstClass() != null && !objResult.getLstClass().isEmpty()) {

                            lstClasses = objResult.getLstClass();
                            // Drop null entries and duplicate class IDs
                            final Set<String> ids = new HashSet<String>();
                            for (Iterator<lstClass> it = lstClasses.iterator(); it.hasNext(); ) {
                                lstClass item = it.next();
                                if (item == null || item.getClass_ID() == null || !ids.add(item.getClass_ID())) {
                                    it.remove();
                                }
                            }

                            // Both maps are reset before refilling so names from an earlier reply
                            // do not remain.
                            if (Class == null)
                                Class = new HashMap<>();
                            else
                                Class.clear();

                            if (ClassIDSaving == null)
                                ClassIDSaving = new HashMap<>();
                            else
                                ClassIDSaving.clear();

                            arrClass = new String[lstClasses.size() + 1];

                            arrClass[0] = getResources().getString(R.string.select);
                            Class.put(getResources().getString(R.string.select), "0");
                            for (int i = 0; i < lstClasses.size(); i++) {
                                arrClass[i + 1] = lstClasses.get(i).getClass_Name();
                                Class.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getLinkOrgUnitClass_Id());
                                ClassIDSaving.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getClass_ID());
                            }
                            ArrayAdapter<String> objAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClass);
                            sp_Class.setAdapter(objAdapter);
                            // Preselecting the first class lets the sp_Class listener fetch its
                            // sections.
                            if (arrClass.length >= 2)
                                sp_Class.setSelection(1);


                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }
        });
    }


    /**
     * Fetches the sections of the chosen class, sending its Class_ID from ClassIDSaving, and binds
     * them to sp_Section with Select first and no preselection, so subjects wait for a real
     * section pick. Section maps names to Section_ID for subject requests and SectionIDSaving to
     * Master_Section_Id for saving. A reply with no sections keeps the previous adapter, and the
     * dialog closes in every outcome.
     */
    private void getGetSectionAccPerson(String AccountID) {
        SweetAlertDialog dialog = new SweetAlertDialog(StudentNewRegistration.this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        RetrofitInterface api_Service = ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class);
        Call<MasterDataStudent> call = api_Service.getGetSectionAccPerson(AccountID, ClassIDSaving.get(sp_Class.getSelectedItem().toString()));
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        MasterDataStudent objResult = response.body();

                        if (objResult.getLstSection() != null && objResult.getLstSection().size() > 0) {

                            lstSections = objResult.getLstSection();
                            if (lstSections != null && lstSections.size() > 0) {
                                if (Section != null && Section.size() > 0)
                                    Section.clear();
                                else
                                    Section = new HashMap<String, String>();

                                arrSection = new String[lstSections.size() + 1];
                                arrSection[0] = getResources().getString(R.string.select);


                                Section.put(getResources().getString(R.string.select), "0");
                                for (int i = 0; i < lstSections.size(); i++) {
                                    arrSection[i + 1] = lstSections.get(i).getSection_Name();
                                    Section.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getSection_ID());
                                    SectionIDSaving.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getMaster_Section_Id());
                                }

                                ArrayAdapter<String> objAdapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSection);
                                sp_Section.setAdapter(objAdapter);

                            }
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }
        });
    }


    /**
     * Uploads the registration's photos one after another in the background and posts the
     * registration once all succeed. Being an inner class, it can call savingDataOnServer of the
     * activity that created it from onPostExecute, which runs on the main thread.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        /**
         * The Context passed in, used for the database and the toast; it hides the activity's own
         * context field inside this class.
         */
        Context context;
        StudentRegistration forStudentWork;
        /**
         * Result of the last upload attempt; stays false when there is nothing to upload.
         */
        boolean isFileTransFerred = false;
        /**
         * Full upload URL built in SaveAndFileUploadDataProfile.
         */
        String pathInString;

        public threadPhotoUploadingProfile(Context context, StudentRegistration TraineeObj, String path) {
            this.context = context;
            this.forStudentWork = TraineeObj;
            this.pathInString = path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... lineNos) {
            // The stored trainee id is sent as the UserName header of every upload.
            DataSources objDataSources = new DataSources(context);
            objDataSources.open();

            String traineeID = String.valueOf(objDataSources.getTraineeDetails().getTraineeID());

                    /*Thread for Photo Upload in background*/
            if (forStudentWork.getLstRegistration() != null) {
                for (int i = 0; i < forStudentWork.getLstRegistration().size(); i++) {

                    // The loop stops at the first file that fails, so true reaches onPostExecute
                    // only when every file was sent. An empty or null registration list leaves it
                    // false and nothing is saved.
                    isFileTransFerred = sendFileResumable(pathInString, forStudentWork.getLstRegistration().get(i).getFileName().trim(), 0, traineeID, "Veerangana/StudentRegistration", forStudentWork.getLstRegistration().get(i).getFilePath().trim());
                    if (isFileTransFerred) {
                        // On success the local path is replaced by the server-side path, Files/
                        // plus the fixed folder and the file name, so IMG_123.jpg becomes
                        // Files/Veerangana/StudentRegistration/IMG_123.jpg in the saved record.
                        String serverPath = "Files/" + "Veerangana/StudentRegistration" + "/" + forStudentWork.getLstRegistration().get(i).getFileName().trim();

                        forStudentWork.getLstRegistration().get(i).setFilePath(serverPath);
                        forStudentWork.getLstRegistration().get(i).setServerPath(serverPath);
                    } else {
                        break;
                    }
                }
            }

            objDataSources.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

            // Success posts the record with its rewritten paths; failure shows a toast and nothing
            // is saved.
            if (success) {
                savingDataOnServer(forStudentWork);
            } else {
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

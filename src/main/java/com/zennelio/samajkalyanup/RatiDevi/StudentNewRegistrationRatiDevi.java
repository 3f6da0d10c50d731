/*
 * Collects a new student's registration on one screen (student details, class, section and
 * subjects, current and permanent address, father, mother and guardian details, and up to two
 * photos) and submits it to a server. On creation it reads the trainee id from the local database,
 * refreshes lookup tables and the class list over the network when connected, and fills every
 * spinner from the local tables. Each lookup keeps two parallel structures, a prompt-first String
 * array for the spinner and a HashMap from display text to id, and saving turns each selected text
 * back into an id through its map. Choosing a class loads its sections and choosing a section
 * loads its subjects as checkboxes. On save the form is validated and packed into a
 * StudentRegistration; when photos were taken they are uploaded in chunks on a background task,
 * and the registration is posted only after every upload succeeds.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.view.View;
import android.widget.ArrayAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennelio.samajkalyanup.Entity.GetSubject;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.DatePicker;
import java.util.Calendar;
import java.util.Date;
import android.content.SharedPreferences;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import android.content.Context;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.zennelio.samajkalyanup.Entity.Message;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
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
import android.net.Uri;
import android.util.Log;
import com.zennelio.samajkalyanup.DashboardActivity;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstTown;
import android.os.AsyncTask;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * All form state lives in fields: widgets bound once by findViewByIds, lookup lists read from the
 * local database, and one text-to-id map per lookup. Save depends on every map still matching the
 * spinner that uses it, so any code that rebuilds a spinner must rebuild its map at the same time.
 */
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {


    /*validationssssssssssss for email------------------------------------------------------------------*/
    public static boolean isValidEmail(String email) {
        // The local part may use letters, digits and the signs . _ % + -, followed by one @, a
        // domain of letters, digits, dots or hyphens, and a final dot with at least two letters. A
        // string with no dot after the @ fails. matches() tests the whole input, so a leading or
        // trailing space also fails. checkValidation calls this only for non-empty email text.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Encodes the text's UTF-8 bytes as Base64 with the DEFAULT flags, which wrap long output and
     * add a trailing newline; for example "ab" becomes "YWI=" followed by a newline. saveEditData
     * passes every free-text field (addresses, names, workplaces, office addresses, previous
     * school) through here. The empty fallback is returned only if the encoding lookup throws.
     */
    private String convertStringIntoEncodedBase64String(String str) {
        String encodedString = "";
        try {
            encodedString = Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * Setup runs in a fixed order: layout, action bar, widget lookup, trainee id, the network
     * refreshes, then spinner filling from local tables and listener wiring. Later steps
     * dereference widget fields, so findViewByIds must stay ahead of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewByIds runs; otherwise every findViewById call
        // returns null and the first widget call throws.
        setContentView(R.layout.activity_student_new_registration_ratidevi);
        // context is assigned before anything uses it, because the drawable lookup just below and
        // all dialogs, adapters and callbacks read this field.
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("\u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u091c\u094b\u095c\u0947\u0902");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_drawable));
        }
        // Colours the status bar with the app's primary dark colour.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        // personId is the trainee id from the local trainee row. It is sent as the user id to
        // getMasterData and as the yearCode argument of getClassSection. The database is opened
        // and closed around this single read.
        dataSource = new DataSources(context);
        dataSource.open();
        personId = dataSource.getTraineeDetails().getTraineeID();
        dataSource.close();
        // getMasterData replies asynchronously, so getAdapter below first fills the spinners from
        // whatever the local tables already hold, and the callback refills them when fresh data
        // arrives.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            PackageInfo packageInfo = null;
            try {
                // Reads this app's own package entry so the version gate below can check the
                // installed version code.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // master data is only fetched from app version code 42 on
            if (packageInfo.versionCode >= 42) {
                getMasterData(personId);
            }
        }
        // A separate connectivity check gates the class list. sp_Class gets its adapter only from
        // getClassSection, so with no connection it stays empty and only the toast is shown.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getClassSection(personId);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
        // Fills every lookup spinner except class and section from the local tables,
        // synchronously.
        getAdapter();
        // Sets the default choices and attaches every listener once the adapters exist.
        getOnClickListener();
    }

    /**
     * Request codes for the two camera launches; onActivityResult uses them to tell the removable
     * document photo (1) from the profile photo shown in image_in_std (2).
     */
    private static int Attachment_For_Photo = 1, Attachment_For_Photo2 = 2;

    /**
     * This activity itself, kept in a field so anonymous callbacks, adapters and dialogs can reach
     * it.
     */
    private StudentNewRegistrationRatiDevi context;

    private ImageView image_in_std;
    private LinearLayout llMain;
    private LinearLayout llStream;
    private LinearLayout ll_forImageContainer;
    private LinearLayout llForFatherSpecial;
    private LinearLayout llForMotherSpecial;
    private LinearLayout llMainForCheckboxForSubject;
    private DataSources dataSource;
    /**
     * Candidate parents and guardian returned by getPreviousData for the guardian mobile number.
     * The first lstGuardian entry supplies Guardian_Person_Id at save time; lstFather and
     * lstMother feed the candidate spinners.
     */
    private List<GuardianData> lstGuardian, lstFather, lstMother;
    /**
     * Path of the photo for request 1. It first holds the file path returned by the camera
     * activity, then the path of the processed copy saved in the app's private directory, which
     * getClickImageList records.
     */
    private String SourcefilePath;

    /**
     * Starts as the marker "2". image_in_std opens the camera only while the value still equals
     * "2"; after a profile photo is taken it holds a file path, so later taps show the one-photo
     * toast.
     */
    private String SourcefilePath2 = "2";

    /**
     * Name of the most recently saved photo file, set in onActivityResult just before
     * getClickImageList reads it.
     */
    private String fileName;
    /**
     * Gender code sent at save: "1" for rb_balak and "2" for rb_balika. It stays empty until a
     * gender is chosen, and checkValidation rejects it while empty.
     */
    private String ValueGender = "";

    /**
     * Spinner item arrays. Each holds the R.string.select prompt at index 0 and then the list
     * entries in list order, so spinner position i + 1 shows list entry i.
     */
    private String[] arrFatherEducation;
    private String[] arrFtherOccupation;
    private String[] arrFatherGuardian;
    private String[] arrMotherGuardian;
    private String[] arrReligion;
    private String[] arrDistrict;
    private String[] arrAcademicYear;
    private String[] arrSpecialCategory;
    private String[] arrCategory;
    private String[] arrSection;
    private String[] arrRelation;
    private String[] arrClass;
    private String[] arrOrgUnitSection;
    private String[] arrStream;
    private String[] arrHouse;
    /**
     * The father, mother and guardian occupation spinners all show arrFtherOccupation, and the
     * three education spinners all show arrFatherEducation. The copy-to-guardian listeners depend
     * on this, because they move a selection across by position.
     */
    private Spinner sp_forFatherEducation;
    private Spinner sp_forFtherOccupation;
    private Spinner sp_forGuardianEducation;
    private Spinner sp_forGuardianOccupation;
    private Spinner sp_forMotherEducation;
    private Spinner sp_forMotherOccupation;
    private Spinner sp_forReligion;
    private Spinner sp_fordistrict;
    private Spinner sp_fordistrictPermanent;
    private Spinner sp_year;
    private Spinner sp_forSpecialCatagory;
    private Spinner sp_forMotherSpecial;
    private Spinner sp_forFatherSpecial;
    private Spinner sp_forCatagory;
    private Spinner sp_forOtherRelation;
    private Spinner sp_Class;
    private Spinner sp_Section;
    private Spinner sp_Stream;
    private Spinner sp_forSchoolSection;
    private Spinner sp_house;

    private String personId;

    /**
     * Lookup lists read from the local database in getAdapter. getMoherDetails and setGuardiandata
     * also scan lstOccupations and lstQualifications to find the spinner entry that matches an id
     * returned by the server.
     */
    private List<lstQualification> lstQualifications;
    private List<lstOccupation> lstOccupations;
    private List<lstReligion> lstReligions;
    private List<lstDistrict> lstDistricts;
    /**
     * Subjects returned for the current class and section. saveEditData pairs subject i with
     * checkbox i, so this list must stay in the order createDynamicViewForSubject used to build
     * the checkboxes.
     */
    private List<lstSubject> subjectList;
    private List<lstClass> lstClasses;
    private List<lstSection> lstSections;
    private List<lstStream> lstStreams;
    private List<ListOfCategory> listOfCategories;
    private List<ListOfSpecialCategory> listOfSpecialCategories;
    private List<ListOfRelation> listOfRelations;
    private List<ListOfOrgUnitSections> listOfOrgUnitSections;
    private List<ListOfHouse> listOfHouses;


    /**
     * Academic years read from the local table; position 1 of sp_year is preselected as the first
     * of them.
     */
    private List<lstAcademicYear> lstAcademicYears;

    /**
     * chTrue enables the save button, chOtherInfo enables the relation spinner, chPermanent copies
     * the current address into the permanent one, and chCreateLogin with chRequireUser set the
     * login flags sent at save.
     */
    private CheckBox chOtherInfo, chPermanent, chCreateLogin, chRequireUser, chTrue;
    private AppCompatButton btn_save;

    private TextView tv_ToDateMother, tv_ToDateFather, tv_ToDateGuardian;
    private RadioButton rb_father, rb_mother, rb_other, rb_balak, rb_balika;
    private RadioGroup rg_ling;
    private RadioGroup rg_Guardian;
    private TextInputEditText ed_GuardianAlternateMobileNo, ed_MotherAlternateMobileNo, ed_FatherAlternateMobileNo, ed_studentaddress1Permanent,
            ed_studentaddress1, ed_studentaddress2, ed_MotherWorkAt, ed_GuardianWorkAt, ed_GuardianOfficeAddress, ed_studentaddress2Permanent,
            ed_MotherOfficeAddress, ed_FatherWorkAt, ed_FatherOfficeAddress, ed_GuardianMobileNo, ed_GuardianPan, ed_MotherMobileNo, ed_motherPan,
            ed_fatherMobileNo, ed_fatherPan, edRegistrationNumber, ed_studentEmail, ed_studentFisrtName, ed_studentRollNo, ed_student_lastName, ed_studentZipCode,
            ed_studentZipCodePermanent, ed_school, ed_GuardianName, ed_GuardianMobileNumber, ed_motherName, ed_fatherName, ed_PreviousSchoolName, ed_PreviousSchoolAddress;

    private TextView tv_ChooseFile, tv_ToDate;
    /**
     * Starts as an empty Trainee and is replaced by the stored trainee row in getAdapter;
     * getClickImageList reads its office, designation and id.
     */
    private Trainee trainee = new Trainee();

    /**
     * Display text to id maps, each with the prompt text mapped to "0" (SpecialCategory maps its
     * prompt to "13"). Because the key is the display text, two entries with the same text keep
     * only the id of the later one. FatherOccupation and FAtherEducation serve the father, mother
     * and guardian spinners alike.
     */
    private HashMap<String, String> FatherOccupation = new HashMap<>();
    private HashMap<String, String> FAtherEducation = new HashMap<>();
    private HashMap<String, String> Religion = new HashMap<>();
    private HashMap<String, String> District = new HashMap<>();
    private HashMap<String, String> AcademicYear = new HashMap<>();
    private HashMap<String, String> MotherSpecial = new HashMap<>();
    private HashMap<String, String> FatherSpecial = new HashMap<>();
    private HashMap<String, String> SpecialCategory = new HashMap<>();
    private HashMap<String, String> Category = new HashMap<>();
    private HashMap<String, String> Relation = new HashMap<>();
    /**
     * Class maps a class name to LinkOrgUnitClass_Id, which getSubjectData sends. ClassIDSaving
     * maps the same name to Class_ID, which the section request and the saved registration use.
     * ClassIDSaving has no prompt entry, so the prompt text is saved as class "0".
     */
    private HashMap<String, String> Class = new HashMap<>();
    private HashMap<String, String> ClassIDSaving = new HashMap<>();
    /**
     * Section maps a section name to Section_ID for the subject request, while SectionIDSaving
     * maps it to Master_Section_Id for the saved registration.
     */
    private HashMap<String, String> Section = new HashMap<>();
    private HashMap<String, String> SectionIDSaving = new HashMap<>();
    private HashMap<String, String> Stream = new HashMap<>();
    private HashMap<String, String> OrgUnitSection = new HashMap<>();
    private HashMap<String, String> House = new HashMap<>();


    /**
     * Photo records added by getClickImageList and removed when a thumbnail's cross is tapped;
     * saveEditData attaches the list to the registration when it is non-empty.
     */
    private List<StudentPhoto> studentPhotoList=new ArrayList<>();


/* -------------------- User Define Methods -------------------- */

    private void getAdapter() {
        // Reads every lookup table in one open/close, then for each non-empty list builds the
        // prompt-first array and its map and binds them to the spinner or spinners that use them.
        // A null or empty list leaves that spinner and map as they were. The parent candidate rows
        // start hidden and appear only after a guardian mobile lookup returns candidates.
        llForMotherSpecial.setVisibility(View.GONE);
        llForFatherSpecial.setVisibility(View.GONE);

        // All reads finish before the database is closed and before any widget is touched.
        dataSource.open();

        // fetching data from database
        lstOccupations = dataSource.getList_tbl_Occupation();
        lstQualifications = dataSource.getList_tbl_Qualification();
        lstReligions = dataSource.getList_ttbl_Religion();
        lstDistricts = dataSource.getList_tbl_District();
        lstAcademicYears = dataSource.get_tbl_AcademicYear();
        listOfSpecialCategories = dataSource.get_tblSpecialCategory();
        listOfCategories = dataSource.get_tblCategory();
        listOfRelations = dataSource.get_tblRelation();
        listOfHouses = dataSource.get_tblHouse();
        // Class and section rows are read here but not bound to any spinner; sp_Class and
        // sp_Section are filled from the network by getClassSection and getGetSectionAccPerson.
        lstClasses = dataSource.getList_tbClassStudentRegistration();
        lstSections = dataSource.getList_tbSectionStudentRegistration();
        lstStreams = dataSource.getList_tblStream();
        listOfOrgUnitSections = dataSource.getList_tblOrgUnitSections();

        // Reloads the trainee row so the school name and the ids used by getClickImageList match
        // the stored values.
        trainee = dataSource.getTraineeDetails();

        dataSource.close();

        // The school name is shown read-only, with "N/A" when the trainee row has none.
        ed_school.setText((trainee.getSchoolName() != null) ? trainee.getSchoolName() : "N/A");
        ed_school.setEnabled(false);

        //Academic Year
        if (lstAcademicYears != null && lstAcademicYears.size() > 0) {
            // The map is emptied in place when it has entries and replaced when it is null or
            // empty, so either way it holds only the entries added below and ids from an earlier
            // load are dropped.
            if (AcademicYear != null && AcademicYear.size() > 0) {
                AcademicYear.clear();
            } else {
                AcademicYear = new HashMap<>();
            }
            // One extra slot holds the prompt; three years give an array of four, with the prompt
            // at 0 and the years at 1 to 3.
            arrAcademicYear = new String[lstAcademicYears.size() + 1];
            arrAcademicYear[0] = getResources().getString(R.string.select);
            AcademicYear.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstAcademicYears.size(); i++) {
                arrAcademicYear[i + 1] = lstAcademicYears.get(i).getAcademicYear_Text();
                AcademicYear.put(lstAcademicYears.get(i).getAcademicYear_Text(), lstAcademicYears.get(i).getAcademicYear_ID());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
            sp_year.setAdapter(adapter);
            // Preselects position 1, the first year from the table rather than the prompt, so a
            // year is sent at save even if the user never opens this spinner.
            if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                sp_year.setSelection(1);
            }

        }

        // Father Occupation
        if (lstOccupations != null && lstOccupations.size() > 0) {
            if (FatherOccupation != null && FatherOccupation.size() > 0) {
                FatherOccupation.clear();
            } else {
                FatherOccupation = new HashMap<>();
            }

            // Three separate adapters over the same array give each spinner its own adapter while
            // keeping positions aligned across father, mother and guardian.
            arrFtherOccupation = new String[lstOccupations.size() + 1];
            arrFtherOccupation[0] = getResources().getString(R.string.select);
            FatherOccupation.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstOccupations.size(); i++) {
                arrFtherOccupation[i + 1] = lstOccupations.get(i).getOccupation_In_Hindi();
                // Map keys are the getOccupation_In_Hindi texts, which are also what the spinners
                // show, so the selected text looks up the occupation id directly.
                FatherOccupation.put(lstOccupations.get(i).getOccupation_In_Hindi(), lstOccupations.get(i).getId());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forFtherOccupation.setAdapter(adapter);

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forMotherOccupation.setAdapter(adapter1);

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forGuardianOccupation.setAdapter(adapter2);
        }


        // Father Education
        if (lstQualifications != null && lstQualifications.size() > 0) {
            if (FAtherEducation != null && FAtherEducation.size() > 0) {
                FAtherEducation.clear();
            } else {
                FAtherEducation = new HashMap<>();
            }

            // The same qualification array feeds all three education spinners, and saving uses the
            // one FAtherEducation map for father, mother and guardian alike.
            arrFatherEducation = new String[lstQualifications.size() + 1];
            arrFatherEducation[0] = getResources().getString(R.string.select);
            FAtherEducation.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstQualifications.size(); i++) {
                arrFatherEducation[i + 1] = lstQualifications.get(i).getQualification_Title();
                FAtherEducation.put(lstQualifications.get(i).getQualification_Title(), lstQualifications.get(i).getQualification_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forFatherEducation != null) {
                sp_forFatherEducation.setAdapter(adapter);
            }

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forMotherEducation != null) {
                sp_forMotherEducation.setAdapter(adapter1);
            }

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forGuardianEducation != null) {
                sp_forGuardianEducation.setAdapter(adapter2);
            }
        }

        // Religion
        if (lstReligions != null && lstReligions.size() > 0) {
            if (Religion != null && Religion.size() > 0) {
                Religion.clear();
            } else {
                Religion = new HashMap<>();
            }

            // Religion prompt maps to "0", which is what save sends when nothing is picked.
            arrReligion = new String[lstReligions.size() + 1];
            arrReligion[0] = getResources().getString(R.string.select);
            Religion.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstReligions.size(); i++) {
                arrReligion[i + 1] = lstReligions.get(i).getReligion_Description();
                Religion.put(lstReligions.get(i).getReligion_Description(), lstReligions.get(i).getReligion_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
            sp_forReligion.setAdapter(adapter);
        }

        // District
        if (lstDistricts != null && lstDistricts.size() > 0) {
            if (District != null && District.size() > 0) {
                District.clear();
            } else {
                District = new HashMap<>();
            }

            // The current and permanent district spinners share one array, so chPermanent and the
            // district listener can copy a choice across by position.
            arrDistrict = new String[lstDistricts.size() + 1];
            arrDistrict[0] = getResources().getString(R.string.select);
            District.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstDistricts.size(); i++) {
                arrDistrict[i + 1] = lstDistricts.get(i).getDistrict_Name();
                District.put(lstDistricts.get(i).getDistrict_Name(), lstDistricts.get(i).getDistrict_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrict.setAdapter(adapter);

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrictPermanent.setAdapter(adapter1);
        }


        // Special Category
        if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
            if (SpecialCategory != null && SpecialCategory.size() > 0) {
                SpecialCategory.clear();
            } else {
                SpecialCategory = new HashMap<>();
            }

            arrSpecialCategory = new String[listOfSpecialCategories.size() + 1];
            arrSpecialCategory[0] = getResources().getString(R.string.select);
            // The special category prompt maps to "13" rather than "0", so a registration saved
            // with this spinner left at the prompt sends "13".
            SpecialCategory.put(getResources().getString(R.string.select), "13");

            for (int i = 0; i < listOfSpecialCategories.size(); i++) {
                arrSpecialCategory[i + 1] = listOfSpecialCategories.get(i).getCategory_Name();
                SpecialCategory.put(listOfSpecialCategories.get(i).getCategory_Name(), listOfSpecialCategories.get(i).getCategory_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
            sp_forSpecialCatagory.setAdapter(adapter);
        }

        // Category
        if (listOfCategories != null && listOfCategories.size() > 0) {
            if (Category != null && Category.size() > 0) {
                Category.clear();
            } else {
                Category = new HashMap<>();
            }

            arrCategory = new String[listOfCategories.size() + 1];
            arrCategory[0] = getResources().getString(R.string.select);
            Category.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfCategories.size(); i++) {
                arrCategory[i + 1] = listOfCategories.get(i).getCategory_Name();
                Category.put(listOfCategories.get(i).getCategory_Name(), listOfCategories.get(i).getCategory_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
            sp_forCatagory.setAdapter(adapter);
        }

        // House
        if (listOfHouses != null && listOfHouses.size() > 0) {
            if (House != null && House.size() > 0) {
                House.clear();
            } else {
                House = new HashMap<>();
            }

            // House entries; checkValidation rejects the prompt, so a real house must be picked
            // before saving.
            arrHouse = new String[listOfHouses.size() + 1];
            arrHouse[0] = getResources().getString(R.string.select);
            House.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfHouses.size(); i++) {
                arrHouse[i + 1] = listOfHouses.get(i).getHouse_Name();
                House.put(listOfHouses.get(i).getHouse_Name(), listOfHouses.get(i).getHouse_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
            sp_house.setAdapter(adapter);
        }

        // relation
        if (listOfRelations != null && listOfRelations.size() > 0) {
            if (Relation != null && Relation.size() > 0) {
                Relation.clear();
            } else {
                Relation = new HashMap<>();
            }

            // Relation entries; the spinner stays disabled until chOtherInfo is checked, and only
            // then is its id sent.
            arrRelation = new String[listOfRelations.size() + 1];
            arrRelation[0] = getResources().getString(R.string.select);
            Relation.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfRelations.size(); i++) {
                arrRelation[i + 1] = listOfRelations.get(i).getRelation_Name();
                Relation.put(listOfRelations.get(i).getRelation_Name(), listOfRelations.get(i).getRelation_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
            sp_forOtherRelation.setAdapter(adapter);
        }

        // stream
        if (lstStreams != null && lstStreams.size() > 0) {
            if (Stream != null && Stream.size() > 0) {
                Stream.clear();
            } else {
                Stream = new HashMap<>();
            }

            // Stream entries; save sends a stream id only when the selected school section is the
            // higher secondary one.
            arrStream = new String[lstStreams.size() + 1];
            arrStream[0] = getResources().getString(R.string.select);
            Stream.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstStreams.size(); i++) {
                arrStream[i + 1] = lstStreams.get(i).getStream_Name();
                Stream.put(lstStreams.get(i).getStream_Name(), lstStreams.get(i).getStream_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
            sp_Stream.setAdapter(adapter);
        }

        // Org Unit Section
        if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
            if (OrgUnitSection != null && OrgUnitSection.size() > 0) {
                OrgUnitSection.clear();
            } else {
                OrgUnitSection = new HashMap<>();
            }

            arrOrgUnitSection = new String[listOfOrgUnitSections.size() + 1];
            arrOrgUnitSection[0] = getResources().getString(R.string.select);
            OrgUnitSection.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfOrgUnitSections.size(); i++) {
                arrOrgUnitSection[i + 1] = listOfOrgUnitSections.get(i).getOrgUnitSection_Name();
                OrgUnitSection.put(listOfOrgUnitSections.get(i).getOrgUnitSection_Name(), listOfOrgUnitSections.get(i).getOrgUnitSection_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
            sp_forSchoolSection.setAdapter(adapter);
            // With at least one school section, the first is preselected and the stream row is
            // shown only if its text equals "Higher Secondary with Grades 11 to 12", ignoring
            // case. saveEditData applies the same text test when deciding whether to send a stream
            // id.
            if (arrOrgUnitSection.length >= 2) {
                sp_forSchoolSection.setSelection(1);
                if (sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                    llStream.setVisibility(View.VISIBLE);
                } else {
                    llStream.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Requests the subjects for the office, school section, section, class and stream chosen now;
     * each id comes from its map by the selected text. Note that this request uses the Section and
     * Class maps (Section_ID, LinkOrgUnitClass_Id), while save uses SectionIDSaving and
     * ClassIDSaving. The reply's subjects become checkboxes.
     */
    private void getSubjectData() {
        //--------------------- Show a progress Dialog Start ----------------------------------------
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog cannot be cancelled, so the form cannot be used while the request is
        // in flight.
        pd.setCancelable(false);
        pd.show();
        //--------------------- Show a progress Dialog End ----------------------------------------

        dataSource.open();
        // The office id comes from the stored trainee row, which is read with its own open/close.
        String OfficeId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();
        // A text missing from its map yields null for that argument. Stream is sent as "0" when
        // its spinner is absent or at the prompt; for example, with stream at position 0 the last
        // argument is "0" whatever the map holds.
        Call<GetSubject> getSubjectModelCall = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).GetSubject(OfficeId, OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()), Section.get(sp_Section.getSelectedItem().toString()), Class.get(sp_Class.getSelectedItem().toString()), (sp_Stream != null && sp_Stream.getSelectedItemPosition() != 0) ? Stream.get(sp_Stream.getSelectedItem().toString()):"0");
        getSubjectModelCall.enqueue(new Callback<GetSubject>() {
            @Override
            public void onResponse(Call<GetSubject> call, Response<GetSubject> response) {
                // Only HTTP 200 with a body counts as a reply; every branch, including the failure
                // callback, dismisses the dialog.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    GetSubject config = response.body();
                    // subjectList is replaced by the reply's list, which may be null. Checkboxes
                    // are built only for a non-empty list; for example, five subjects give one
                    // wrapper layout holding five checkboxes.
                    subjectList = config.getLstSubject();
                    if (config.getLstSubject() != null && config.getLstSubject().size() > 0) {
                        createDynamicViewForSubject(config.getLstSubject());
                    } else {
                        //--------------------- Hide a progress Dialog Start --------------------------------
                        if (pd != null && pd.isShowing())
                            pd.dismiss();
                        //--------------------- Hide a progress Dialog End --------------------------------
                    }
                } else {
                    // Shows a toast with the HTTP status code.
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetSubject> call, Throwable t) {
                // Network failure: a toast, then the dialog is dismissed.
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }


    /**
     * Sets the default choices, then attaches every click, selection and text listener. Defaults
     * are applied before their listeners exist, so setting them does not fire any handler.
     */
    private void getOnClickListener() {
        /*default select function*/
        rb_other.setChecked(true);
        chCreateLogin.setChecked(true);
        chRequireUser.setChecked(true);
        sp_forOtherRelation.setEnabled(false);
        // Save stays disabled until the declaration checkbox chTrue is ticked.
        btn_save.setEnabled(false);
        /*btn Save*/
        btn_save.setOnClickListener(v -> {
            // Save runs only when validation passes and a connection is present; otherwise a toast
            // is shown and nothing is sent.
            if (checkValidation()) {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    saveEditData();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Position 0 is the prompt. Any real class fetches that class's sections, so the
        // preselection made by getClassSection loads sections without user action.
        sp_Class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if ((sp_Class.getSelectedItem() != null && !sp_Class.getSelectedItem().toString().equalsIgnoreCase("")) && (sp_Class.getSelectedItem() != null && sp_Class.getSelectedItemPosition() != 0)) {
                    getGetSectionAccPerson(personId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // A real section clears the old subject checkboxes and list before requesting new ones, so
        // checkboxes and subjectList cannot come from different requests. Returning to the prompt
        // hides and empties the subject container.
        sp_Section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() != 0) {
                    llMainForCheckboxForSubject.removeAllViews();
                    if (subjectList != null)
                        subjectList.clear();
                    getSubjectData();
                } else if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() == 0) {
                    llMainForCheckboxForSubject.setVisibility(View.GONE);
                    llMainForCheckboxForSubject.removeAllViews();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Acts only when the text is exactly 10 characters long. The first character must be 6, 7,
        // 8 or 9; for example, a number starting with 5 is cleared and marked with an error. A
        // valid number is checked on the server as a father number. Clearing re-enters this
        // watcher with length 0, which does nothing.
        ed_fatherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {
                        getExistingMobData(charSequence.toString(), "F");
                    } else {
                        ed_fatherMobileNo.requestFocus();
                        ed_fatherMobileNo.setError("Enter Valid Mobile No");
                        ed_fatherMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same rule as the father number: 10 characters, first digit 6 to 9; a valid number is
        // checked on the server as a mother number.
        ed_MotherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {
                        getExistingMobData(charSequence.toString(), "M");
                    } else {
                        ed_MotherMobileNo.requestFocus();
                        ed_MotherMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The guardian lookup number. Ten valid digits are copied into the guardian mobile field,
        // which is then locked, and getPreviousData fetches any family already stored for it. Any
        // other length resets the whole guardian block.
        ed_GuardianMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {
                        ed_GuardianMobileNo.setText(charSequence.toString());
                        ed_GuardianMobileNo.setEnabled(false);
                        getPreviousData();
                    } else {
                        ed_GuardianMobileNumber.requestFocus();
                        ed_GuardianMobileNumber.setError("Enter Valid Mobile No");
                        ed_GuardianMobileNumber.setText("");
                    }
                } else if (charSequence.length() != 10) {
                    /*if mobile no not 10 digit*/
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

                    // Emptying these lists and maps and hiding the candidate rows below makes
                    // saveEditData send null father and mother person ids until a new lookup
                    // returns candidates.
                    if (lstMother != null && lstMother.size() > 0)
                        lstMother.clear();
                    if (lstFather != null && lstFather.size() > 0)
                        lstFather.clear();
                    if (FatherSpecial != null && FatherSpecial.size() > 0)
                        FatherSpecial.clear();
                    if (MotherSpecial != null && MotherSpecial.size() > 0)
                        MotherSpecial.clear();
                    llForMotherSpecial.setVisibility(View.GONE);
                    llForFatherSpecial.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only checks the first digit of a 10-character guardian number; no server lookup follows.
        ed_GuardianMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_GuardianMobileNo.requestFocus();
                        ed_GuardianMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The alternate numbers are checked the same way and never looked up on the server.
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_FatherAlternateMobileNo.requestFocus();
                        ed_FatherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_FatherAlternateMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_MotherAlternateMobileNo.requestFocus();
                        ed_MotherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherAlternateMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_GuardianAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_GuardianAlternateMobileNo.requestFocus();
                        ed_GuardianAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianAlternateMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // While father is the chosen guardian, every keystroke in the father's name is mirrored
        // into the guardian name; the watchers below mirror the other father fields the same way.
        ed_fatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianName.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A second watcher on the father alternate number; the first one validates it and this one
        // only mirrors it into the guardian field.
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_fatherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianPan.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_FatherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianWorkAt.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_FatherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianOfficeAddress.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the father's occupation into the guardian spinner by position; the positions
        // mean the same entry because both spinners show arrFtherOccupation.
        sp_forFtherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (rb_father.isChecked()) {
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Mirrors the father's education by position, relying on the shared arrFatherEducation.
        sp_forFatherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (rb_father.isChecked()) {
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Mother-side mirrors; each copies into the guardian block only while rb_mother is
        // checked.
        ed_motherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianName.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_motherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianPan.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_MotherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianWorkAt.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // A real candidate mother loads that person's details and locks the mother fields. The
        // prompt unlocks the mother fields and clears them, including both spinners.
        sp_forMotherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() != 0) {
                    // MotherSpecial maps the shown mother name to Mother_Person_Id, so the person
                    // id is what is sent with type "M".
                    getMoherDetails(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()), "M");
                } else if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() == 0) {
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

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The father counterpart: a real candidate loads and locks the father block, the prompt
        // clears and unlocks it.
        sp_forFatherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                    getMoherDetails(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()), "F");
                } else if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() == 0) {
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

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Mirrors the mother's office address into the guardian field while mother is the
        // guardian.
        ed_MotherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianOfficeAddress.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the mother's occupation into the guardian spinner by position.
        sp_forMotherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (rb_mother.isChecked()) {
                    sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_forMotherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any exception while mirroring is shown as a toast instead of being thrown.
                try {
                    if (rb_mother.isChecked()) {
                        sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Decides which block is the guardian. Father or mother copies that parent's data into the
        // guardian block and locks it, while keeping the other parent editable; "other" unlocks
        // all three blocks without clearing them.
        rg_Guardian.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rb_father.isChecked()) {

                // Choosing father with an empty father name is refused: the choice falls back to
                // "other", the guardian fields are cleared and unlocked, and a toast asks for the
                // father's details first.
                if (ed_fatherName.getText() != null && ed_fatherName.getText().toString().equalsIgnoreCase("")) {
                    // Checking rb_other re-enters this listener, so the "other" branch runs nested
                    // before the clearing below continues.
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
                    ed_GuardianName.setText(ed_fatherName.getText().toString());
                    // The mobile number moves the other way: the guardian's number, filled by the
                    // lookup, is copied into the father's field, which is then locked.
                    ed_fatherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                    ed_fatherMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setText(ed_FatherAlternateMobileNo.getText() != null ? ed_FatherAlternateMobileNo.getText().toString() : "");
                    ed_GuardianPan.setText(ed_fatherPan.getText() != null ? ed_fatherPan.getText().toString() : "");
                    ed_GuardianWorkAt.setText(ed_FatherWorkAt.getText() != null ? ed_FatherWorkAt.getText().toString() : "");
                    ed_GuardianOfficeAddress.setText(ed_FatherOfficeAddress.getText() != null ? ed_FatherOfficeAddress.getText().toString() : "");
                    tv_ToDateGuardian.setText(tv_ToDateFather.getText() != null ? tv_ToDateFather.getText().toString() : "");
                    // Copies the father's occupation and education positions into the guardian
                    // spinners; this works because they share the same arrays.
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
            } else if (rb_mother.isChecked()) {

                // The mother version of the same rule: an empty mother name reverts to "other" and
                // asks for the mother's details first.
                if (ed_motherName.getText() != null && ed_motherName.getText().toString().equalsIgnoreCase("")) {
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
                    ed_GuardianName.setText(ed_motherName.getText().toString());
                    // As with the father, the guardian's mobile is pushed into the mother's field,
                    // which is then locked.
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
            } else if (rb_other.isChecked()) {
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
        });



        // While chPermanent is checked, the current district choice is mirrored by position into
        // the permanent district spinner.
        sp_fordistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (chPermanent.isChecked()) {
                    sp_fordistrictPermanent.setSelection(sp_fordistrict.getSelectedItemPosition() != 0 ? sp_fordistrict.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // While chPermanent is checked, the current pin code, and below the two address lines, are
        // mirrored into the permanent fields on every keystroke.
        ed_studentZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chPermanent.isChecked()) {
                    ed_studentZipCodePermanent.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_studentaddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress1Permanent.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_studentaddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress2Permanent.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Checking the box is refused while the current district is at the prompt, with a toast
        // and the box unchecked again. Otherwise the current district, pin and address lines are
        // copied and the permanent fields locked. Unchecking clears and unlocks the permanent
        // fields.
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
        // The document camera opens only while the thumbnail container has no child. Each saved
        // photo adds one child, so at most one document photo exists until its cross removes it.
        tv_ChooseFile.setOnClickListener(v -> {
            if (ll_forImageContainer.getChildCount() < 1) {
                CameraXWork("1");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        // The profile camera opens only while SourcefilePath2 still holds its "2" marker.
        image_in_std.setOnClickListener(v -> {
            if (SourcefilePath2.equalsIgnoreCase("2")) {
                CameraXWork("2");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        // The birth date picker opens on today; the maximum date is set one second before now, so
        // no future day can be picked.
        tv_ToDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
                // The picker's month is zero-based, hence the +1. Picking the 5th of the third
                // month gives yyyy-3-5, which changeDateFormatnew turns into yyyy-03-05.
                String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                String dt_fromDate = changeDateFormatnew(dateofBirth);
                tv_ToDate.setText(dt_fromDate);

            }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        tv_ToDateFather.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // The father's date is also copied to the guardian date while father
                            // is the guardian; with any other choice the guardian date is cleared.
                            String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String dt_fromDate = changeDateFormatnew(dateofBirth);
                            tv_ToDateFather.setText(dt_fromDate);
                            if (rb_father.isChecked())
                                tv_ToDateGuardian.setText(dt_fromDate);
                            else
                                tv_ToDateGuardian.setText("");

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        tv_ToDateMother.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // The mother's date is copied to the guardian only while mother is the
                            // guardian; otherwise the guardian date is cleared.
                            String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String dt_fromDate = changeDateFormatnew(dateofBirth);
                            tv_ToDateMother.setText(dt_fromDate);

                            if (rb_mother.isChecked())
                                tv_ToDateGuardian.setText(dt_fromDate);
                            else
                                tv_ToDateGuardian.setText("");

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        tv_ToDateGuardian.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // The guardian's own date is set only in its field, with the same
                            // zero-padded format.
                            String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String dt_fromDate = changeDateFormatnew(dateofBirth);
                            tv_ToDateGuardian.setText(dt_fromDate);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        // Maps the checked gender radio to the code sent at save; no choice keeps the empty value.
        rg_ling.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_balak.isChecked()) {
                ValueGender = "1";
            } else if (rb_balika.isChecked()) {
                ValueGender = "2";
            }
        });

        // Unchecking create-login also unchecks require-user, and checking it checks require-user
        // again, so the two start out matched.
        chCreateLogin.setOnClickListener(v -> {
            if (chCreateLogin.isChecked()) {
                chRequireUser.setChecked(true);
            } else {
                chRequireUser.setChecked(false);
            }
        });
        // The relation spinner is usable only while chOtherInfo is checked; unchecking resets it
        // to the prompt.
        chOtherInfo.setOnClickListener(v -> {
            if (chOtherInfo.isChecked()) {
                sp_forOtherRelation.setEnabled(true);
            } else {
                sp_forOtherRelation.setSelection(0);
                sp_forOtherRelation.setEnabled(false);
            }
        });
        // Save is enabled exactly while the declaration checkbox is ticked.
        chTrue.setOnClickListener(v -> {
            if (chTrue.isChecked()) {
                btn_save.setEnabled(true);
            } else {
                btn_save.setEnabled(false);
            }
        });
    }



    // ── Methods ───────────────────────────────────────────────────────────────

    /**
     * Fetches guardian details for a given person and fills and locks the Mother
     * or Father form fields (name, mobile numbers, PAN, workplace, office, DOB,
     * occupation, qualification).
     *
     * @param personId     The person's unique ID.
     * @param GuardianType The guardian type ("M" for Mother, "F" for Father).
     */
    private void getMoherDetails(String personId, String GuardianType) {

        // The progress dialog stays up, and cannot be cancelled, until a response or failure
        // arrives.
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        // When the shared CallWebApi.url is null or empty it is restored from the "URL" key of the
        // "ApiURL" preferences before the client is created.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences settings = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = settings.getString("URL", null);
        }

        Call<GuardianData> getData =
                ApiClassRatiDevi.getClient().create(RetrofitInterface.class)
                        .getGuardianDetailsAccPerson_Id(personId, GuardianType);

        getData.enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(Call<GuardianData> call, Response<GuardianData> response) {
                // A 200 reply with a body dismisses the dialog first; a reply whose list for the
                // requested type is null or empty then changes nothing.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    GuardianData guardianData = response.body();
                    List<GuardianData> lst = guardianData.getLstMother();
                    List<GuardianData> lstFatherData = guardianData.getLstFather();

                    // Type "M" reads only the mother list and "F" only the father list; only the
                    // first entry of that list is used.
                    if (GuardianType.equalsIgnoreCase("M") && lst != null && lst.size() > 0) {

                        ed_motherName.setEnabled(false);
                        ed_MotherMobileNo.setEnabled(false);
                        ed_MotherAlternateMobileNo.setEnabled(false);
                        ed_motherPan.setEnabled(false);
                        ed_MotherWorkAt.setEnabled(false);
                        ed_MotherOfficeAddress.setEnabled(false);
                        tv_ToDateMother.setEnabled(false);
                        sp_forMotherOccupation.setEnabled(false);
                        sp_forMotherEducation.setEnabled(false);

                        // Each text field treats a null value and the placeholder "-" as empty;
                        // any other value is shown as is.
                        ed_motherName.setText(
                                (lst.get(0).getPerson_MotherName() != null &&
                                        lst.get(0).getPerson_MotherName().equalsIgnoreCase("-")) ||
                                        lst.get(0).getPerson_MotherName() == null
                                        ? "" : lst.get(0).getPerson_MotherName());

                        ed_MotherMobileNo.setText(
                                (lst.get(0).getMotherPermanentMobileNumber() != null &&
                                        lst.get(0).getMotherPermanentMobileNumber().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMotherPermanentMobileNumber() == null
                                        ? "" : lst.get(0).getMotherPermanentMobileNumber());

                        ed_MotherAlternateMobileNo.setText(
                                (lst.get(0).getMotherAlternateMobileNumber() != null &&
                                        lst.get(0).getMotherAlternateMobileNumber().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMotherAlternateMobileNumber() == null
                                        ? "" : lst.get(0).getMotherAlternateMobileNumber());

                        ed_motherPan.setText(
                                (lst.get(0).getMother_Pan_Number() != null &&
                                        lst.get(0).getMother_Pan_Number().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_Pan_Number() == null
                                        ? "" : lst.get(0).getMother_Pan_Number());

                        ed_MotherWorkAt.setText(
                                (lst.get(0).getMother_Org_Working() != null &&
                                        lst.get(0).getMother_Org_Working().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_Org_Working() == null
                                        ? "" : lst.get(0).getMother_Org_Working());

                        ed_MotherOfficeAddress.setText(
                                (lst.get(0).getMother_Office() != null &&
                                        lst.get(0).getMother_Office().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_Office() == null
                                        ? "" : lst.get(0).getMother_Office());

                        tv_ToDateMother.setText(
                                (lst.get(0).getMother_DOB() != null &&
                                        lst.get(0).getMother_DOB().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_DOB() == null
                                        ? "" : lst.get(0).getMother_DOB());

                        // Occupation
                        if (lstOccupations != null && lstOccupations.size() > 0) {
                            for (int i = 0; i < lstOccupations.size(); i++) {
                                // Occupation ids are compared ignoring case with the stored
                                // entries; a null id from the server is compared as "0".
                                if (lstOccupations.get(i).getId().equalsIgnoreCase(
                                        lst.get(0).getM_Proffession_Id() != null
                                                ? lst.get(0).getM_Proffession_Id() : "0")) {
                                    sp_forMotherOccupation.setSelection(i);
                                }
                            }
                        }

                        // Qualification
                        if (lstQualifications != null && lstQualifications.size() > 0) {
                            for (int i = 0; i < lstQualifications.size(); i++) {
                                // For the mother, a null qualification id is compared as an empty
                                // string, while the father branch below uses "0".
                                if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(
                                        lst.get(0).getM_Qualification_Id() != null
                                                ? lst.get(0).getM_Qualification_Id() : "")) {
                                    sp_forMotherEducation.setSelection(i);
                                }
                            }
                        }
                    } else if (GuardianType.equalsIgnoreCase("F") && lstFatherData != null
                            && lstFatherData.size() > 0) {

                        ed_fatherName.setEnabled(false);
                        ed_fatherMobileNo.setEnabled(false);
                        ed_FatherAlternateMobileNo.setEnabled(false);
                        ed_fatherPan.setEnabled(false);
                        ed_FatherWorkAt.setEnabled(false);
                        ed_FatherOfficeAddress.setEnabled(false);
                        tv_ToDateFather.setEnabled(false);
                        sp_forFtherOccupation.setEnabled(false);
                        sp_forFatherEducation.setEnabled(false);

                        ed_fatherName.setText(
                                (lstFatherData.get(0).getPerson_FatherName() != null &&
                                        lstFatherData.get(0).getPerson_FatherName().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getPerson_FatherName() == null
                                        ? "" : lstFatherData.get(0).getPerson_FatherName());

                        ed_fatherMobileNo.setText(
                                (lstFatherData.get(0).getFatherPermanentMobileNumber() != null &&
                                        lstFatherData.get(0).getFatherPermanentMobileNumber().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFatherPermanentMobileNumber() == null
                                        ? "" : lstFatherData.get(0).getFatherPermanentMobileNumber());

                        ed_FatherAlternateMobileNo.setText(
                                (lstFatherData.get(0).getFatherAlternateMobileNumber() != null &&
                                        lstFatherData.get(0).getFatherAlternateMobileNumber().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFatherAlternateMobileNumber() == null
                                        ? "" : lstFatherData.get(0).getFatherAlternateMobileNumber());

                        ed_fatherPan.setText(
                                (lstFatherData.get(0).getFather_Pan_Number() != null &&
                                        lstFatherData.get(0).getFather_Pan_Number().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_Pan_Number() == null
                                        ? "" : lstFatherData.get(0).getFather_Pan_Number());

                        ed_FatherWorkAt.setText(
                                (lstFatherData.get(0).getFather_Org_Working() != null &&
                                        lstFatherData.get(0).getFather_Org_Working().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_Org_Working() == null
                                        ? "" : lstFatherData.get(0).getFather_Org_Working());

                        ed_FatherOfficeAddress.setText(
                                (lstFatherData.get(0).getFather_Office() != null &&
                                        lstFatherData.get(0).getFather_Office().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_Office() == null
                                        ? "" : lstFatherData.get(0).getFather_Office());

                        tv_ToDateFather.setText(
                                (lstFatherData.get(0).getFather_DOB() != null &&
                                        lstFatherData.get(0).getFather_DOB().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_DOB() == null
                                        ? "" : lstFatherData.get(0).getFather_DOB());

                        // Occupation
                        if (lstOccupations != null && lstOccupations.size() > 0) {
                            for (int i = 0; i < lstOccupations.size(); i++) {
                                if (lstOccupations.get(i).getId().equalsIgnoreCase(
                                        lstFatherData.get(0).getProffession_Id() != null
                                                ? lstFatherData.get(0).getProffession_Id() : "0")) {
                                    sp_forFtherOccupation.setSelection(i);
                                }
                            }
                        }

                        // Qualification
                        if (lstQualifications != null && lstQualifications.size() > 0) {
                            for (int i = 0; i < lstQualifications.size(); i++) {
                                if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(
                                        lstFatherData.get(0).getQualification_Id() != null
                                                ? lstFatherData.get(0).getQualification_Id() : "0")) {
                                    sp_forFatherEducation.setSelection(i);
                                }
                            }
                        }
                    }

                } else {
                    // Non-200 or empty body: a toast with the status code, then the dialog is
                    // dismissed.
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GuardianData> call, Throwable t) {
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }


    /**
     * Asks the server whether a parent mobile number is already registered. A non-empty message in
     * the reply means it is: the typed number is cleared from the father or mother field chosen by
     * type, and the message is shown in a dialog. An empty message leaves the number in place.
     */
    private void getExistingMobData(String mobNumber, final String type) {
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        // CallWebApi.url is restored from preferences only when it is null or empty.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sharedPrefApiURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = sharedPrefApiURL.getString("URL", null);
        }
        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<Message> call = apiInterface.checkMobileinDB(mobNumber);
        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(@NonNull Call<Message> call, @NonNull Response<Message> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    Message message = response.body();
                    // A null or empty message means the number is free to use.
                    if (message.getMsg() != null && !message.getMsg().equalsIgnoreCase("")) {
                        if (type.equalsIgnoreCase("M")) {
                            // Clearing the field re-enters its watcher with length 0, which
                            // triggers no new lookup.
                            ed_MotherMobileNo.setText("");
                        } else if (type.equalsIgnoreCase("F")) {
                            ed_fatherMobileNo.setText("");
                        }
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StudentNewRegistrationRatiDevi.this.context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText(message.getMsg() != null ? message.getMsg() : "Error");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        // The only button closes the dialog; the cleared field is left for the
                        // user to fill again.
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    }
                } else {
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Message> call, @NonNull Throwable t) {
                Toast.makeText(StudentNewRegistrationRatiDevi.this.context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


    /**
     * Looks up stored family members by the guardian lookup number. Mother and father results only
     * fill candidate spinners, which the user must pick from, while a guardian result fills and
     * locks the guardian block at once.
     */
    private void getPreviousData() {
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sharedPrefApiURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = sharedPrefApiURL.getString("URL", null);
        }
        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // Uses the lookup field ed_GuardianMobileNumber, not the guardian mobile field it was
        // copied into.
        Call<GuardianData> call = apiInterface.getGuardianDetailsAccMobile(ed_GuardianMobileNumber.getText().toString());
        call.enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(@NonNull Call<GuardianData> call, @NonNull Response<GuardianData> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    GuardianData guardianData = response.body();
                    // The three lists are kept in fields; lstGuardian is read again at save for
                    // the guardian person id.
                    lstMother = guardianData.getLstMother();
                    lstFather = guardianData.getLstFather();
                    lstGuardian = guardianData.getLstGuardian();
                    if (lstMother != null && lstMother.size() > 0) {
                        setMotherList();
                    }
                    if (lstFather != null && lstFather.size() > 0) {
                        setFatherList();
                    }
                    if (lstGuardian != null && lstGuardian.size() > 0) {
                        setGuardiandata();
                    }
                } else {
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GuardianData> call, @NonNull Throwable t) {
                Toast.makeText(StudentNewRegistrationRatiDevi.this.context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


    /**
     * Fills the guardian block from the first guardian entry and locks it, and disables the father
     * and mother radios so the guardian choice cannot switch to copying a parent's data.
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

        // As in getMoherDetails, a null value or the placeholder "-" becomes empty text.
        ed_GuardianName.setText(lstGuardian.get(0).getPerson_GuardianName() != null && lstGuardian.get(0).getPerson_GuardianName().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getPerson_GuardianName() == null
                ? ""
                : lstGuardian.get(0).getPerson_GuardianName());
        ed_GuardianMobileNo.setText(lstGuardian.get(0).getGuardianPermanentMobileNumber() != null && lstGuardian.get(0).getGuardianPermanentMobileNumber().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardianPermanentMobileNumber() == null
                ? ""
                : lstGuardian.get(0).getGuardianPermanentMobileNumber());
        ed_GuardianAlternateMobileNo.setText(lstGuardian.get(0).getGuardianAlternateMobileNumber() != null && lstGuardian.get(0).getGuardianAlternateMobileNumber().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardianAlternateMobileNumber() == null
                ? ""
                : lstGuardian.get(0).getGuardianAlternateMobileNumber());
        ed_GuardianPan.setText(lstGuardian.get(0).getGuardian_Pan_Number() != null && lstGuardian.get(0).getGuardian_Pan_Number().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_Pan_Number() == null
                ? ""
                : lstGuardian.get(0).getGuardian_Pan_Number());
        ed_GuardianWorkAt.setText(lstGuardian.get(0).getGuardian_Org_Working() != null && lstGuardian.get(0).getGuardian_Org_Working().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_Org_Working() == null
                ? ""
                : lstGuardian.get(0).getGuardian_Org_Working());
        ed_GuardianOfficeAddress.setText(lstGuardian.get(0).getGuardian_Office() != null && lstGuardian.get(0).getGuardian_Office().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_Office() == null
                ? ""
                : lstGuardian.get(0).getGuardian_Office());
        tv_ToDateGuardian.setText(lstGuardian.get(0).getGuardian_DOB() != null && lstGuardian.get(0).getGuardian_DOB().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_DOB() == null
                ? ""
                : lstGuardian.get(0).getGuardian_DOB());

        llMain.setEnabled(false);
        if (lstOccupations != null && lstOccupations.size() > 0) {
            for (int i = 0; i < lstOccupations.size(); i++) {
                // A null profession id is compared as "0" against each stored occupation id,
                // ignoring case.
                if (lstOccupations.get(i).getId().equalsIgnoreCase(lstGuardian.get(0).getG_Proffession_Id() != null ? lstGuardian.get(0).getG_Proffession_Id() : "0")) {
                    sp_forGuardianOccupation.setSelection(i);
                }
            }
        }
        if (lstQualifications != null && lstQualifications.size() > 0) {
            for (int i = 0; i < lstQualifications.size(); i++) {
                if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(lstGuardian.get(0).getG_Qualification_Id() != null ? lstGuardian.get(0).getG_Qualification_Id() : "0")) {
                    sp_forGuardianEducation.setSelection(i);
                }
            }
        }
    }


    /**
     * Builds the father candidate spinner: the prompt followed by each father name, with
     * FatherSpecial mapping the name to Father_Person_Id. For example, two fathers give the prompt
     * plus two names. Two candidates with the same name keep only the later id. The row is then
     * shown, which lets saveEditData send the chosen id.
     */
    private void setFatherList() {
        if (lstFather != null && lstFather.size() > 0) {
            if (FatherSpecial != null && FatherSpecial.size() > 0) {
                FatherSpecial.clear();
            } else {
                FatherSpecial = new HashMap<>();
            }
            arrFatherGuardian = new String[lstFather.size() + 1];
            arrFatherGuardian[0] = getResources().getString(R.string.select);
            FatherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstFather.size(); i++) {
                arrFatherGuardian[i + 1] = lstFather.get(i).getPerson_FatherName();
                FatherSpecial.put(lstFather.get(i).getPerson_FatherName(), lstFather.get(i).getFather_Person_Id());
            }
            ArrayAdapter spinnerValueFather = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherGuardian);
            sp_forFatherSpecial.setAdapter(spinnerValueFather);
            llForFatherSpecial.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Mother counterpart of setFatherList, mapping each mother name to Mother_Person_Id and
     * showing the mother candidate row.
     */
    private void setMotherList() {
        if (lstMother != null && lstMother.size() > 0) {
            if (MotherSpecial != null && MotherSpecial.size() > 0) {
                MotherSpecial.clear();
            } else {
                MotherSpecial = new HashMap<>();
            }
            arrMotherGuardian = new String[lstMother.size() + 1];
            arrMotherGuardian[0] = getResources().getString(R.string.select);
            MotherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstMother.size(); i++) {
                arrMotherGuardian[i + 1] = lstMother.get(i).getPerson_MotherName();
                MotherSpecial.put(lstMother.get(i).getPerson_MotherName(), lstMother.get(i).getMother_Person_Id());
            }
            ArrayAdapter spinnerValueMother = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherGuardian);
            sp_forMotherSpecial.setAdapter(spinnerValueMother);
            llForMotherSpecial.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds one vertical wrapper layout holding a checkbox per subject. saveEditData reads the
     * container's first child as that wrapper, which holds because the section listener empties
     * the container before each request.
     */
    private void createDynamicViewForSubject(List<lstSubject> lstSubjects) {
        LinearLayout llSub;
        llSub = new LinearLayout(context);
        llSub.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llSub.setOrientation(LinearLayout.VERTICAL);
        llMainForCheckboxForSubject.addView(llSub);

        for (int i = 0; i < lstSubjects.size(); i++)
            createCheckbox(llSub, lstSubjects.get(i), i);

        llMainForCheckboxForSubject.setVisibility(View.VISIBLE);
    }


    /**
     * Each checkbox is tagged with its subject id and labelled with the subject name; checkboxes
     * are added in list order, which saveEditData relies on.
     */
    private void createCheckbox(LinearLayout llSub, lstSubject lstSubject, int i) {

        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkBox.setTag(lstSubject.getSubject_Id());
        // Compulsory subjects are pre-checked and locked
        if (lstSubject.getIsCompulsory() != null && lstSubject.getIsCompulsory().equalsIgnoreCase("True")) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
        }


        checkBox.setText(lstSubject.getSubject_Name());
        llSub.addView(checkBox);

    }


    /**
     * "1" launches the camera for the document photo; any other value launches it for the profile
     * photo.
     */
    private void CameraXWork(String IdForPhoto)
    {
        if (IdForPhoto.equalsIgnoreCase("1"))
            startActivityForResult(new Intent(context, CCameraActivity.class), Attachment_For_Photo);
        else
            startActivityForResult(new Intent(context, CCameraActivity.class), Attachment_For_Photo2);
    }


    /*Handles the photo returned by the camera*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both photo branches decode the camera's file at reduced size, crop it through ImageUtil,
        // save a rounded JPEG copy in the app's private "SamajKalyan" directory and record it with
        // getClickImageList. Request 1 adds a removable thumbnail; request 2 shows the photo in
        // image_in_std. Any other result, including a cancelled one, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        s.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        s.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String format = s.format(new Date());

        Bitmap decodedBitmap = null;

        if (resultCode == RESULT_OK && requestCode==Attachment_For_Photo)
        {
            // The camera activity returns the captured file's path under the "File" extra.
            SourcefilePath = data.getExtras().get("File").toString();

            BitmapFactory.Options bmo = new BitmapFactory.Options();
            // The first decode reads only the image size, without allocating pixels, so the sample
            // size can be chosen before the real decode.
            bmo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath, bmo);
            int scale = 1;
            int targetWidth = 600;
            int targetHeight = 600;
            // The sample size is the smaller of the two ratios to 600, but at least 1. For
            // example, 4000 x 3000 gives min(6, 5) = 5; 1200 x 500 gives min(2, 0) = 0, raised to
            // 1, so that image is decoded at full size.
            if (bmo.outHeight > targetHeight || bmo.outWidth > targetWidth) {
                scale = Math.max(1, Math.min(bmo.outWidth / targetWidth,
                        bmo.outHeight / targetHeight));
            }
            bmo.inJustDecodeBounds = false;
            bmo.inSampleSize = scale;
            bmo.inPurgeable = true;

            try {
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath, bmo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the sampled decode returns null, a plain decode without options is tried once.
            if (decodedBitmap == null)
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath);

            if (decodedBitmap != null) {
                try {
                    decodedBitmap = ImageUtil.cropAndScale(decodedBitmap, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Without a bitmap nothing is saved, shown or recorded.
            if (decodedBitmap == null) {
                return;
            }
            /*Rounded-corner copy of the cropped bitmap, used for the saved file*/
            Bitmap roundedCornerBitmap = Imagehelpher.getRoundedCornerBitmap(decodedBitmap,10);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The rounded copy is stored as a JPEG at quality 85. Its byte count, divided by 1024
            // with integer division, is reported as the size; 153600 bytes gives "150".
            roundedCornerBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            byte[] byteArray = bytes.toByteArray();

            // The file name is built from the current time in milliseconds. SourcefilePath is then
            // pointed at the saved copy, so the photo record refers to the copy rather than to the
            // camera's file.
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

            File wallpaperDirectory = getDir("SamajKalyan", MODE_PRIVATE);

            File FILE = new File(wallpaperDirectory, fileName);
            SourcefilePath = FILE.toString();

            // The stream is closed by try-with-resources. A write failure returns before any
            // thumbnail or record is added, so the list never refers to a file that was not
            // written.
            try (FileOutputStream fos = new FileOutputStream(FILE)) {
                fos.write(byteArray);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            if (decodedBitmap != null) {

                // A hidden TextView holds the saved path. The cross handler reads the third child
                // of the thumbnail layout, so the order image, cross, text must be kept when
                // adding children.
                TextView textView = new TextView(context);
                textView.setText("" + SourcefilePath);


                //RelativeLayout which contain imageview and textview
                RelativeLayout rl = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                //Add imageView in RelativeLayout
                rl.addView(getImageViewForWithImageDescriptionRelativeLayout(decodedBitmap, 200, 300));

                rl.setVisibility(View.VISIBLE);
                //Add imageView for Cross in RelativeLayout
                rl.addView(getImageViewForRelativeLayoutCrossImage());
                //Add hidden TextView holding the file path in RelativeLayout
                rl.addView(textView);
                textView.setVisibility(View.GONE);

                //Add rl object in parent LinearLayout
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(rl);

                // "1" records this as the document photo.
                getClickImageList("1", byteArray.length/1024 + "");
            }
        }

        else if (resultCode == RESULT_OK && requestCode==Attachment_For_Photo2)
        {
            // The profile branch repeats the same decode, crop, compress and save steps; once it
            // completes, SourcefilePath2 no longer holds the "2" marker, which blocks further
            // profile photos.
            SourcefilePath2 = data.getExtras().get("File").toString();

            BitmapFactory.Options bmo = new BitmapFactory.Options();
            bmo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath2, bmo);
            int scale = 1;
            int targetWidth = 600;
            int targetHeight = 600;
            if (bmo.outHeight > targetHeight || bmo.outWidth > targetWidth) {
                scale = Math.max(1, Math.min(bmo.outWidth / targetWidth,
                        bmo.outHeight / targetHeight));
            }
            bmo.inJustDecodeBounds = false;
            bmo.inSampleSize = scale;
            bmo.inPurgeable = true;

            try {
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath2, bmo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (decodedBitmap == null)
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath2);

            if (decodedBitmap != null) {
                try {
                    decodedBitmap = ImageUtil.cropAndScale(decodedBitmap, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (decodedBitmap == null) {
                return;
            }
            /*Rounded-corner copy of the cropped bitmap, used for the saved file*/
            Bitmap roundedCornerBitmap = Imagehelpher.getRoundedCornerBitmap(decodedBitmap,10);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            roundedCornerBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            byte[] byteArray = bytes.toByteArray();

            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

            File wallpaperDirectory = getDir("SamajKalyan", MODE_PRIVATE);

            File FILE = new File(wallpaperDirectory, fileName);
            SourcefilePath2 = FILE.toString();

            try (FileOutputStream fos = new FileOutputStream(FILE)) {
                fos.write(byteArray);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            if (decodedBitmap != null) {

                // The cropped bitmap is shown, not the rounded copy that was saved.
                image_in_std.setImageBitmap(decodedBitmap);

                getClickImageList("2", byteArray.length/1024 + "");
            }
        }
    }

    /**
     * Builds the photo record and appends it to studentPhotoList. The added-by and updated-by ids
     * come from a fresh trainee read, while the related-to id, unit id and designation come from
     * the trainee field loaded earlier. Both paths start as the local file path; the upload task
     * rewrites them to the server path.
     */
    private void getClickImageList(String forProfileImageId, String sizeOfImage)
    {
        /*Get the logged-in trainee details*/
        DataSources dataSources = new DataSources(context);
        dataSources.open();

        Trainee trainee1 = dataSources.getTraineeDetails();


        dataSources.close();

        StudentPhoto studentPhoto = new StudentPhoto();
        studentPhoto.setFileName(fileName);
        studentPhoto.setExtension(".jpg");
        studentPhoto.setFileSize(sizeOfImage);
        studentPhoto.setDocument_Related_To(trainee.getTraineeID());
        studentPhoto.setP02_AddedBy(trainee1.getTraineeID());
        studentPhoto.setP02_UpdatedBy(trainee1.getTraineeID());
        // The organization id is the fixed value "4".
        studentPhoto.setO03_Organization_Id("4");
        studentPhoto.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        studentPhoto.setO12_AddedBy(trainee.getDesignation_ID());
        studentPhoto.setO12_UpdatedBy(trainee.getDesignation_ID());

        // Type "2" takes the profile photo path with document type "6", and type "1" the document
        // photo path with type "3"; both get category "3".
        if (forProfileImageId.equalsIgnoreCase("2")) {
            studentPhoto.setFilePath(SourcefilePath2);
            studentPhoto.setServerPath(SourcefilePath2);
            studentPhoto.setMaster_DocumentType_Id("6");
        }
        else if (forProfileImageId.equalsIgnoreCase("1")) {
            studentPhoto.setFilePath(SourcefilePath);
            studentPhoto.setServerPath(SourcefilePath);
            studentPhoto.setMaster_DocumentType_Id("3");
        }

        studentPhoto.setMaster_DocumentCategory_Id("3");

        studentPhotoList.add(studentPhoto);
    }


    /**
     * Builds the cross icon for a thumbnail. Tapping it reads the saved path from the thumbnail's
     * hidden text, deletes that file, and only when the delete succeeds removes the thumbnail and
     * every photo record with that path. Removing the thumbnail empties the container, so the
     * document camera is allowed again.
     */
    private View getImageViewForRelativeLayoutCrossImage()
    {
        final ImageView imageViewForCross = new ImageView(getApplicationContext());
        imageViewForCross.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageViewForCross.setImageResource(R.drawable.ic_cross);

        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cross sits inside the thumbnail's RelativeLayout, which itself sits inside
                // the image container.
                RelativeLayout r11 = (RelativeLayout) imageViewForCross.getParent();
                LinearLayout l11 = (LinearLayout) r11.getParent();

                TextView tv = (TextView) r11.getChildAt(2);

                String val = tv.getText().toString();

                // The image is removed from the list only when its file was deleted
                if (val != null && Boolean.valueOf(new File(val).delete())) {
                    new File(val).delete();
                    r11.setVisibility(View.GONE);
                    l11.removeView(r11);
                    // The list is walked backwards so that removing an entry does not shift
                    // entries not yet visited.
                    for (int i = studentPhotoList.size() - 1; i >= 0; i--) {
                        if (val.equals(studentPhotoList.get(i).getFilePath())) {
                            studentPhotoList.remove(i);
                        }
                    }
                }
            }
        });

        return imageViewForCross;
    }



    /**
     * Wraps the image in a centred vertical layout with 2-pixel margins; the image gets width by
     * height layout params, 10 and 5 pixel padding, and centre-crop scaling.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int width, int height) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par1.setMargins(2, 2, 2, 2);
        layout.setLayoutParams(par1);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView);
        return layout;
    }




    /**
     * Returns a RelativeLayout with a click listener that does nothing, which makes the thumbnail
     * area take taps without any action.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width,int height)
    {
        RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(width, height);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return rl;
    }


    /**
     * Checks fields in a fixed order and stops at the first failure, focusing the field with an
     * error or showing a toast and returning false. The order is: first name, gender, guardian
     * lookup number, birth date, section, class, religion, category, house, father name, mother
     * name, district, then email only when non-empty. Spinners fail when their text equals the
     * prompt; a spinner with no selected item skips its check. Any exception shows a toast and
     * returns false.
     */
    private boolean checkValidation() {
        try {
            if (ed_studentFisrtName != null)
                if (ed_studentFisrtName.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_studentFisrtName.requestFocus();
                    ed_studentFisrtName.setError("भरें");
                    return false;
                }

            if (ValueGender != null
                    && ValueGender.toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(context, "लिंग चुने..!!", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (ed_GuardianMobileNumber != null)
                if (ed_GuardianMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_GuardianMobileNumber.requestFocus();
                    ed_GuardianMobileNumber.setError("भरें");
                    return false;
                }

            if (tv_ToDate != null
                    && tv_ToDate.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(context, "जन्मतिथि चुने..!!", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (sp_Section.getSelectedItem() != null) {
                String val = sp_Section.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "अनुभाग चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_Section.requestFocus();
                    return false;
                }
            }

            if (sp_Class.getSelectedItem() != null) {
                String val = sp_Class.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "कक्षा चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_Class.requestFocus();
                    return false;
                }
            }

            if (sp_forReligion.getSelectedItem() != null) {
                String val = sp_forReligion.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "धर्मं चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_forReligion.requestFocus();
                    return false;
                }
            }

            if (sp_forCatagory.getSelectedItem() != null) {
                String val = sp_forCatagory.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "वर्ग चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_forCatagory.requestFocus();
                    return false;
                }
            }

            if (sp_house.getSelectedItem() != null) {
                String val = sp_house.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "घर चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_house.requestFocus();
                    return false;
                }
            }

            if (ed_fatherName != null)
                if (ed_fatherName.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_fatherName.requestFocus();
                    ed_fatherName.setError("भरें");
                    return false;
                }

            if (ed_motherName != null)
                if (ed_motherName.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_motherName.requestFocus();
                    ed_motherName.setError("भरें");
                    return false;
                }

            if (sp_fordistrict.getSelectedItem() != null) {
                String val = sp_fordistrict.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "जनपद का नाम चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_fordistrict.requestFocus();
                    return false;
                }
            }

            // Email is optional; only a non-empty value must pass isValidEmail.
            if (ed_studentEmail.getText() != null) {
                if (!ed_studentEmail.getText().toString().equalsIgnoreCase(""))
                    if (!isValidEmail(ed_studentEmail.getText().toString())) {
                        ed_studentEmail.requestFocus();
                        ed_studentEmail.setError("❌ अमान्य ईमेल");
                        return false;
                    }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }



    // Gathers the registration form fields into a StudentRegistration and sends it to the server.
    private void saveEditData() {

        // The trainee row is read again so the office id and added-by ids reflect the stored
        // values at save time.
        StudentRegistration registration = new StudentRegistration();
        final DataSources ds = new DataSources(context);
        ds.open();
        final Trainee traineeDetails = ds.getTraineeDetails();
        ds.close();

        // Photos are attached only when at least one was recorded; that attachment later decides
        // between uploading first and saving directly.
        if (studentPhotoList != null && studentPhotoList.size() > 0) {
            registration.setLstRegistration(studentPhotoList);
        }


        // Comma-separated ids of the checked subjects; "1" when none is checked
        String subjectId = "";
        try {

            if (subjectList != null && subjectList.size() > 0) {
                for (int i = 0; i < subjectList.size(); i++) {
                    // The wrapper is the container's first child, and checkbox i belongs to
                    // subject i. If the wrapper or a checkbox is missing, the exception becomes a
                    // toast and the ids gathered so far are kept.
                    LinearLayout linearLayout = (LinearLayout) llMainForCheckboxForSubject.getChildAt(0);
                    CheckBox cb = (CheckBox) linearLayout.getChildAt(i);
                    if (cb.isChecked()) {
                        // An empty value marks "nothing added yet". For example, checking subjects
                        // with ids 4 and 7 gives "4,7", and checking none sends "1".
                        if (subjectId.isEmpty()) {
                            subjectId = subjectList.get(i).getSubject_Id();
                        } else {
                            subjectId = subjectId + "," + subjectList.get(i).getSubject_Id();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (subjectId.isEmpty()) {
            subjectId = "1";
        }
        registration.setSubjectIdList(subjectId);

        if (traineeDetails.getOffice_ID() != null) {
            registration.setO05_OrganizationUnit_Id(traineeDetails.getOffice_ID());
        }


        if (sp_year != null && (sp_year.getSelectedItem() != null)) {
            // The academic session id comes from the year text; a text missing from the map gives
            // null.
            registration.setAcademicSession_Id(AcademicYear.get(sp_year.getSelectedItem().toString()));
        }

        if (chOtherInfo.isChecked()) {

            registration.setIsExceptionalParentalStatus("1");

        } else {

            registration.setIsExceptionalParentalStatus("0");

        }

        // All three guardian flags are reset to "0" first, then the checked radio sets exactly one
        // of them to "1".
        registration.setIsFatherAsGuardian("0");
        registration.setIsMotherAsGuardian("0");
        registration.setIsOtherAsGuardian("0");

        if (rb_father.isChecked()) {

            registration.setIsFatherAsGuardian("1");


        } else if (rb_mother.isChecked()) {

            registration.setIsMotherAsGuardian("1");


        } else if (rb_other.isChecked()) {

            registration.setIsOtherAsGuardian("1");


        }

        // The login name is always sent empty.
        registration.setStudent_User_LoginName("");

        // Login flags: create-login unchecked sends 0 and 0; checked with require-user checked
        // sends 1 and 1; checked with require-user unchecked sends create 1 and leaves the
        // password flag unset.
        if (chCreateLogin.isChecked()) {
            registration.setIsCreateLogin("1");
        } else {
            registration.setIsCreateLogin("0");
            registration.setIsPasswordChangeRequired("0");
        }

        if (chCreateLogin.isChecked() && chRequireUser.isChecked()) {
            registration.setIsCreateLogin("1");
            registration.setIsPasswordChangeRequired("1");
        }

        // A father person id is sent only when the candidate row is visible and a real candidate
        // is chosen; the prompt or a hidden row sends null.
        if (llForFatherSpecial.getVisibility() == View.VISIBLE) {
            if (sp_forFatherSpecial != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                registration.setFather_Person_Id(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()));
            } else {
                registration.setFather_Person_Id(null);
            }
        } else {
            registration.setFather_Person_Id(null);
        }
        if (llForMotherSpecial.getVisibility() == View.VISIBLE) {
            if (sp_forMotherSpecial.getSelectedItemPosition() != 0) {
                registration.setMother_Person_Id(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()));
            } else {
                registration.setMother_Person_Id(null);
            }
        } else {
            registration.setMother_Person_Id(null);
        }


        // The guardian person id comes from the first entry of the mobile lookup result, or null
        // when the lookup found no guardian.
        if (lstGuardian != null && lstGuardian.size() > 0) {
            registration.setGuardian_Person_Id(lstGuardian.get(0).getGuardian_Person_Id());
        } else {
            registration.setGuardian_Person_Id(null);
        }


        registration.setPerson_FirstName(ed_studentFisrtName.getText().toString());
        registration.setPerson_MiddleName(null);
        registration.setPerson_LastName(ed_student_lastName.getText().toString());
        registration.setRegistrationNumber(edRegistrationNumber.getText().toString());
        registration.setPerson_Mobile1(null);
        registration.setPerson_Email_Personal(ed_studentEmail.getText().toString());
        registration.setP01_Gender(ValueGender);
        registration.setRollNumber(ed_studentRollNo.getText().toString());
        registration.setPerson_DOB(tv_ToDate.getText().toString());
        registration.setPerson_Age(null);

        // The school section id comes from its map by text; "0" is sent only when that spinner has
        // no selection.
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null) {
            registration.setOrgUnitSection_Id(OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()));
        } else {
            registration.setOrgUnitSection_Id("0");

        }



        // The stream id is sent only when the school section text is the higher secondary one,
        // using the same text test as when the stream row is shown.
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null) {
            if (sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                registration.setQ03_QualificationStreams_Id(Stream.get(sp_Stream.getSelectedItem().toString()));
            } else {
                registration.setQ03_QualificationStreams_Id(null);
            }
        } else {
            registration.setQ03_QualificationStreams_Id(null);
        }

        // The saved class id comes from ClassIDSaving, that is Class_ID. The prompt is not a key
        // there, so a class left at the prompt is sent as "0".
        if (sp_Class != null && (sp_Class.getSelectedItem() != null) && ClassIDSaving != null) {
            String Class = sp_Class.getSelectedItem().toString();
            if (ClassIDSaving.containsKey(Class)) {
                registration.setClass_Id(ClassIDSaving.get(Class));
            } else {
                registration.setClass_Id("0");
            }
        } else {
            registration.setClass_Id("0");

        }

        // The saved section id comes from SectionIDSaving, that is Master_Section_Id; the prompt
        // is sent as "0".
        if (sp_Section != null && (sp_Section.getSelectedItem() != null) && SectionIDSaving != null) {
            String Section = sp_Section.getSelectedItem().toString();
            if (SectionIDSaving.containsKey(Section)) {
                registration.setSection_Id(SectionIDSaving.get(Section));
            } else {
                registration.setSection_Id("0");
            }
        } else {
            registration.setSection_Id("0");
        }
        if (sp_house != null && (sp_house.getSelectedItem() != null) && House != null) {
            String House_ID = sp_house.getSelectedItem().toString();
            if (House.containsKey(House_ID)) {
                registration.setHouse_Id(House.get(House_ID));
            } else {
                registration.setHouse_Id("0");
            }
        } else {
            registration.setHouse_Id("0");
        }


        if (sp_forReligion != null && (sp_forReligion.getSelectedItem() != null) && Religion != null) {
            String Religions = sp_forReligion.getSelectedItem().toString();
            if (Religion.containsKey(Religions)) {
                registration.setP29_Religion_Id(Religion.get(Religions));
            } else {
                registration.setP29_Religion_Id("0");
            }
        } else {
            registration.setP29_Religion_Id("0");
        }


        if (sp_forCatagory != null && (sp_forCatagory.getSelectedItem() != null) && Category != null) {
            String Catagory_ID = sp_forCatagory.getSelectedItem().toString();
            if (Category.containsKey(Catagory_ID)) {
                registration.setP51_Category_Id(Category.get(Catagory_ID));
            } else {
                registration.setP51_Category_Id("0");
            }
        } else {
            registration.setP51_Category_Id("0");
        }
        // A special category left at the prompt is sent as "13", the prompt's entry in the map.
        if (sp_forSpecialCatagory != null && (sp_forSpecialCatagory.getSelectedItem() != null) && SpecialCategory != null) {
            String SpecialCatagory_ID = sp_forSpecialCatagory.getSelectedItem().toString();
            if (SpecialCategory.containsKey(SpecialCatagory_ID)) {
                registration.setP51_SpecialCategory_Id(SpecialCategory.get(SpecialCatagory_ID));
            } else {
                registration.setP51_SpecialCategory_Id("0");
            }
        } else {
            registration.setP51_SpecialCategory_Id("0");

        }
        if (sp_fordistrict != null && (sp_fordistrict.getSelectedItem() != null) && District != null) {
            String District_ID = sp_fordistrict.getSelectedItem().toString();
            if (District.containsKey(District_ID)) {
                registration.setCurrentDistrictId(District.get(District_ID));
            } else {
                registration.setCurrentDistrictId("0");
            }
        } else {
            registration.setCurrentDistrictId("0");
        }
        // Country and state are fixed ids, "1" and "31", for both the current and the permanent
        // address.
        registration.setCurrentCountryId("1");
        registration.setCurrentStateId("31");
        // The pin code is sent as plain text, while the address lines below are Base64 encoded.
        registration.setCurrentPinCode(ed_studentZipCode.getText().toString());
        if (ed_studentaddress1.getText() != null) {
            registration.setAddress_CurrentAddressLine1(convertStringIntoEncodedBase64String(ed_studentaddress1.getText().toString()));
        } else {
            registration.setAddress_CurrentAddressLine1(null);
        }
        if (ed_studentaddress2.getText() != null) {
            registration.setAddress_CurrentAddressLine2(convertStringIntoEncodedBase64String(ed_studentaddress2.getText().toString()));
        } else {
            registration.setAddress_CurrentAddressLine2(null);
        }


        registration.setPermanentCountryId("1");

        registration.setPermanentStateId("31");
        registration.setPermanentPinCode(ed_studentZipCodePermanent.getText().toString());
        if (ed_studentaddress1Permanent.getText() != null) {
            registration.setAddress_PermanentAddressLine1(convertStringIntoEncodedBase64String(ed_studentaddress1Permanent.getText().toString()));
        } else {
            registration.setAddress_PermanentAddressLine1(null);
        }
        if (ed_studentaddress2Permanent.getText() != null) {
            registration.setAddress_PermanentAddressLine2(convertStringIntoEncodedBase64String(ed_studentaddress2Permanent.getText().toString()));
        } else {
            registration.setAddress_PermanentAddressLine2(null);
        }


        ///fatherCorner /Corner------------->

        if (ed_fatherName.getText() != null) {
            registration.setFather_FirstName(convertStringIntoEncodedBase64String(ed_fatherName.getText().toString()));
        } else {
            registration.setFather_FirstName(null);
        }
        registration.setFather_LastName(null);
        // Mobile numbers, PAN and dates of birth go as plain text; only names and free-text fields
        // are encoded.
        registration.setFatherPermanentMobileNumber(ed_fatherMobileNo.getText().toString());

        registration.setFatherAlternateMobileNumber(ed_FatherAlternateMobileNo.getText().toString());
        registration.setFather_Pan_Number(ed_fatherPan.getText().toString());
        registration.setFather_DOB(tv_ToDateFather.getText().toString());
        // The father's education and occupation are looked up in the shared maps that also serve
        // mother and guardian.
        if (sp_forFatherEducation != null && (sp_forFatherEducation.getSelectedItem() != null) && FAtherEducation != null) {
            String FatherEducation = sp_forFatherEducation.getSelectedItem().toString();
            if (FAtherEducation.containsKey(FatherEducation)) {
                registration.setQualification_Id(FAtherEducation.get(FatherEducation));
            } else {
                registration.setQualification_Id("0");
            }
        } else {
            registration.setQualification_Id("0");
        }
        if (sp_forFtherOccupation != null && (sp_forFtherOccupation.getSelectedItem() != null) && FatherOccupation != null) {
            String FatherOccupation_ID = sp_forFtherOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(FatherOccupation_ID)) {
                registration.setProffession_Id(FatherOccupation.get(FatherOccupation_ID));
            } else {
                registration.setProffession_Id("0");
            }
        } else {
            registration.setProffession_Id("0");
        }


        // The permanent district is looked up in the same District map as the current one.
        if (sp_fordistrictPermanent != null && (sp_fordistrictPermanent.getSelectedItem() != null) && District != null) {
            String District_ID_Permanent = sp_fordistrictPermanent.getSelectedItem().toString();
            if (District.containsKey(District_ID_Permanent)) {
                registration.setPermanentDistrictId(District.get(District_ID_Permanent));
            } else {
                registration.setPermanentDistrictId("0");
            }
        } else {
            registration.setPermanentDistrictId("0");
        }


        if (ed_FatherWorkAt.getText() != null) {
            registration.setFather_Org_Working(convertStringIntoEncodedBase64String(ed_FatherWorkAt.getText().toString()));
        } else {
            registration.setFather_Org_Working(null);
        }
        if (ed_FatherOfficeAddress.getText() != null) {
            registration.setFather_Office(convertStringIntoEncodedBase64String(ed_FatherOfficeAddress.getText().toString()));
        } else {
            registration.setFather_Office(null);
        }


        ///MotherCorner /Corner-------------> same as father............................>

        if (ed_motherName.getText() != null) {
            registration.setMother_FirstName(convertStringIntoEncodedBase64String(ed_motherName.getText().toString()));
        } else {
            registration.setMother_FirstName(null);
        }
        registration.setMother_LastName(null);
        registration.setMotherPermanentMobileNumber(ed_MotherMobileNo.getText().toString());
        registration.setMotherAlternateMobileNumber(ed_MotherAlternateMobileNo.getText().toString());
        registration.setMother_Pan_Number(ed_motherPan.getText().toString());
        registration.setMother_DOB(tv_ToDateMother.getText().toString());


        // The mother's qualification uses the shared FAtherEducation map; the prompt maps to "0".
        if (sp_forMotherEducation != null && (sp_forMotherEducation.getSelectedItem() != null) && FAtherEducation != null) {
            String MotherEducation = sp_forMotherEducation.getSelectedItem().toString();
            if (FAtherEducation.containsKey(MotherEducation)) {
                registration.setM_Qualification_Id(FAtherEducation.get(MotherEducation));
            } else {
                registration.setM_Qualification_Id("0");
            }
        } else {
            registration.setM_Qualification_Id("0");
        }

        if (sp_forMotherOccupation != null && (sp_forMotherOccupation.getSelectedItem() != null) && FatherOccupation != null) {
            String MotherOccupation_ID = sp_forMotherOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(MotherOccupation_ID)) {
                registration.setM_Proffession_Id(FatherOccupation.get(MotherOccupation_ID));
            } else {
                registration.setM_Proffession_Id("0");
            }
        } else {
            registration.setM_Proffession_Id("0");
        }

        if (ed_MotherWorkAt.getText() != null) {
            registration.setMother_Org_Working(convertStringIntoEncodedBase64String(ed_MotherWorkAt.getText().toString()));
        } else {
            registration.setMother_Org_Working(null);
        }
        if (ed_MotherOfficeAddress.getText() != null) {
            registration.setMother_Office(convertStringIntoEncodedBase64String(ed_MotherOfficeAddress.getText().toString()));
        } else {
            registration.setMother_Office(null);
        }


        ///Guardian/Corner-------------> same as father............................>

        if (ed_GuardianName.getText() != null) {
            registration.setGuardian_FirstName(convertStringIntoEncodedBase64String(ed_GuardianName.getText().toString()));
        } else {
            registration.setGuardian_FirstName(null);
        }
        registration.setGuardian_LastName(null);
        // Person_Mobile3 gets the lookup number and GuardianPermanentMobileNumber the guardian
        // block's own field; a successful lookup copies the first into the second.
        registration.setPerson_Mobile3(ed_GuardianMobileNumber.getText().toString());
        registration.setGuardianPermanentMobileNumber(ed_GuardianMobileNo.getText().toString());
        registration.setGuardianAlternateMobileNumber(ed_GuardianAlternateMobileNo.getText().toString());
        registration.setGuardian_Pan_Number(ed_GuardianPan.getText().toString());
        registration.setGuardian_DOB(tv_ToDateGuardian.getText().toString());


        if (sp_forGuardianEducation != null && (sp_forGuardianEducation.getSelectedItem() != null) && FAtherEducation != null) {
            String Guardian_Education = sp_forGuardianEducation.getSelectedItem().toString();
            if (FAtherEducation.containsKey(Guardian_Education)) {
                registration.setG_Qualification_Id(FAtherEducation.get(Guardian_Education));
            } else {
                registration.setG_Qualification_Id("0");
            }
        } else {
            registration.setG_Qualification_Id("0");
        }

        if (sp_forGuardianOccupation != null && (sp_forGuardianOccupation.getSelectedItem() != null) && FatherOccupation != null) {
            String Guardian_Occupation_ID = sp_forGuardianOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(Guardian_Occupation_ID)) {
                registration.setG_Proffession_Id(FatherOccupation.get(Guardian_Occupation_ID));
            } else {
                registration.setG_Proffession_Id("0");
            }
        } else {
            registration.setG_Proffession_Id("0");
        }


        if (ed_GuardianWorkAt.getText() != null) {
            registration.setGuardian_Org_Working(convertStringIntoEncodedBase64String(ed_GuardianWorkAt.getText().toString()));
        } else {
            registration.setGuardian_Org_Working(null);
        }
        if (ed_GuardianOfficeAddress.getText() != null) {
            registration.setGuardian_Office(convertStringIntoEncodedBase64String(ed_GuardianOfficeAddress.getText().toString()));
        } else {
            registration.setGuardian_Office(null);
        }

        // The relation id is set only while chOtherInfo is checked; otherwise it is left unset.
        if (chOtherInfo.isChecked()) {
            registration.setRelationId((Relation.get(sp_forOtherRelation.getSelectedItem().toString())));
        }

        if (ed_PreviousSchoolName.getText() != null) {
            registration.setPreviousSchoolName(convertStringIntoEncodedBase64String(ed_PreviousSchoolName.getText().toString()));
        } else {
            registration.setPreviousSchoolName(null);
        }
        if (ed_PreviousSchoolAddress.getText() != null) {
            registration.setPreviousSchoolAddress(convertStringIntoEncodedBase64String(ed_PreviousSchoolAddress.getText().toString()));
        } else {
            registration.setPreviousSchoolAddress(null);
        }


        // Records who added the student, using the trainee id and designation id.
        registration.setP02_AddedBy(traineeDetails.getTraineeID());
        registration.setO12_AddedBy(traineeDetails.getDesignation_ID());

        // Connectivity is checked again at send time. With photos, the upload runs first and
        // saving follows only if every file uploads; without photos the registration is posted at
        // once. Offline, a dialog is shown and nothing is sent.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            if (registration.getLstRegistration() != null && registration.getLstRegistration().size() > 0) {
                SaveAndFileUploadDataProfile(registration);

            } else {

                savingDataOnServer(registration);

            }
        } else {
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            alertDialog.setCustomImage(R.drawable.sad_face);
            alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            alertDialog.setConfirmButton("ठीक है", dialog -> {
                alertDialog.dismissWithAnimation();
            });
        }


    }


    /**
     * Restores the API and file base URLs from preferences, asks the server for the image upload
     * base, and starts the background upload with that base plus a fixed upload route. Only a 200
     * reply with a non-empty body starts the upload task.
     */
    private void SaveAndFileUploadDataProfile(StudentRegistration objStudent){
        final StudentRegistration forStudentWork=objStudent;
        SharedPreferences sharedPreferenceURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        String urlForFile = sharedPreferenceURL.getString("URLFORFILE", "N/A");
        String url = sharedPreferenceURL.getString("URL", null);
        // Both shared URLs are replaced only when the main URL is stored; the file URL defaults to
        // "N/A" when missing.
        if (urlForFile != null && url != null) {
            CallWebApi.urlForFile = urlForFile;
            CallWebApi.url = url;
        }

        ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetImagePathFromServer().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object obj=response.body();
                    if(obj!=null && !obj.equals("")){
                        String urlForFile = (String) obj + "/Fileupload/savefileforVeerangana/";
                        if (forStudentWork != null && forStudentWork.getLstRegistration() != null && forStudentWork.getLstRegistration().size() > 0) {
                            threadPhotoUploadingProfile uploadTask = new threadPhotoUploadingProfile(context, forStudentWork, urlForFile);
                            uploadTask.execute();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                // A network failure shows a toast and nothing is uploaded or saved.
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        });
    }


    // Uploads the file in 1 MB chunks, starting after the given offset.
    private boolean sendFileResumable(String _urlHitForFile, String fileName, long offset, String userName, String fileFor, String filePathtemp) {
        // Each full request carries 1048576 bytes (1 MiB).
        final int size = 1048576;
        FileInputStream sourceFileStream = null;
        try {
            // Names containing ".pdf" are opened through the content resolver with the path parsed
            // as a Uri; any other file is opened as a plain file path.
            if (fileName != null && fileName.contains(".pdf")) {
                sourceFileStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(filePathtemp));
            } else {
                sourceFileStream = new FileInputStream(filePathtemp);
            }
            long fileSize = 0;
            if (sourceFileStream != null) {
                // The file size is taken from available() before skipping; after the skip,
                // available() gives the bytes still to send.
                fileSize = sourceFileStream.available();
            }
            long remainingSize = 0;
            if (sourceFileStream != null) {
                sourceFileStream.skip(offset);
                remainingSize = sourceFileStream.available();
            }
            int Available = (int) remainingSize;
            // For example, 2621440 bytes from offset 0 give two full chunks and a remainder of
            // 524288, so three POSTs are made. The Resume header is false only on a first request
            // that starts at offset 0.
            int numbersOfFile = Available / size;
            int remainingOfFile = Available - numbersOfFile * size;
            long nextCount = 0;
            long totalByte = offset;
            for (int i = 0; i < numbersOfFile; i++) {
                HttpURLConnection conn = (HttpURLConnection) new URL(_urlHitForFile).openConnection();
                // Enable POST method
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                //Adding Header
                conn.setRequestProperty("UserName", userName);
                // Each request carries the user name, file name, target folder and this chunk's
                // byte count as headers.
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(size));
                if (i > 0 || offset > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                conn.setDoOutput(true);
                conn.connect();
                OutputStream outputStream = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[size];
                // Read file
                int eachBufferCount = 0;
                // Reads until exactly one chunk has been gathered for this request; nextCount
                // counts this chunk's bytes and shrinks each read to the room left. totalByte
                // tracks the file position, starting at the offset.
                while ((eachBufferCount = sourceFileStream.read(buffer, 0, (int) (size - nextCount))) != -1) {
                    nextCount += eachBufferCount;
                    totalByte += eachBufferCount;
                    outputStream.write(buffer, 0, eachBufferCount);
                    if (nextCount == size) {
                        outputStream.flush();
                        nextCount = 0;
                        break;
                    }
                }
                outputStream.close();
                // A non-200 reply stops the upload at once and returns false; chunks sent earlier
                // are not retracted.
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return false;
                } else {
                    conn.disconnect();
                }
            }
            if (remainingOfFile > 0) {
                HttpURLConnection conn = (HttpURLConnection) new URL(_urlHitForFile).openConnection();
                // Enable POST method
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                //Adding Header
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(remainingOfFile));
                if (numbersOfFile > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                // The last chunk uses fixed-length streaming with its exact byte count.
                conn.setFixedLengthStreamingMode(remainingOfFile);
                conn.setDoOutput(true);
                conn.connect();
                OutputStream outputStream = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[remainingOfFile];
                // Read file
                int eachBufferCount = 0, count = 0;
                while ((eachBufferCount = sourceFileStream.read(buffer)) != -1) {
                    count += eachBufferCount;
                    outputStream.write(buffer, 0, eachBufferCount);
                    if (count == remainingOfFile) {
                        outputStream.flush();
                        break;
                    }
                }
                outputStream.close();
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {

                    // On failure of the last chunk, the server's Exception response header is
                    // logged.
                    Log.i("DEBUG", "Excetion while uploading file : " + conn.getHeaderField("Exception"));
                    conn.disconnect();
                    return false;
                } else {
                    conn.disconnect();
                    // A successful last chunk returns true straight away.
                    return true;
                }
            }
            // With no remainder, success means every byte was sent; for example, 2097152 bytes
            // from offset 0 end with totalByte equal to the file size and return true.
            if (totalByte == fileSize) {
                return true;
            } else {
                return false;
            }
        } catch (final MalformedURLException ex) {
            return false;
        } catch (final IOException ex) {
            return false;
        } finally {
            if (sourceFileStream != null) {
                try {
                    sourceFileStream.close();
                } catch (IOException e) {
                }
            }
        }
    }




    /**
     * Posts the registration and waits behind a progress dialog. Only a result string of
     * "Success", ignoring case, counts as saved: a toast and a dialog follow, and confirming opens
     * the dashboard and finishes this screen. Any other result string only closes the progress
     * dialog.
     */
    private void savingDataOnServer(StudentRegistration objStudentData) {
        final StudentRegistration objStudentRegistration = objStudentData;
        final SweetAlertDialog progressDialog = new SweetAlertDialog(context);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences sharedPreferenceURL = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // The API URL is always reloaded from preferences here, even when it is already set.
        CallWebApi.url = sharedPreferenceURL.getString("URL", null);

        ApiClassRatiDevi.getClient().create(RetrofitInterface.class).sms_StudentRegistration(objStudentRegistration).enqueue(new Callback<StudentRegistration>() {
            @Override
            public void onResponse(Call<StudentRegistration> call, Response<StudentRegistration> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    StudentRegistration objReg = response.body();
                    if (objReg != null) {
                        if (objReg.getResult_String() != null && objReg.getResult_String().equalsIgnoreCase("Success")) {
                            Toast.makeText(context, "\u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u091c\u094b\u095c\u093e \u0917\u092f\u093e.!!", Toast.LENGTH_SHORT).show();

                            final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            dialog.setCustomImage(R.drawable.smile1);
                            // The dialog title begins with the student's first name, read from the
                            // form at the time of the reply.
                            dialog.setTitleText(ed_studentFisrtName.getText().toString()+" का प्रोफाइल बनाने से पूर्व कृपया विद्यार्थी का डाटा अपडेट करें..!!");
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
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

                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    // A non-200 reply or an empty body shows the status code in a toast.
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<StudentRegistration> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                // A network failure shows a fixed retry message.
                Toast.makeText(context, "\u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u0941\u0928\u0903 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }








	/**
	 * Binds every widget field to its view in the inflated layout; onCreate calls this right after
	 * setContentView and before any field is used.
	 */
	private void findViewByIds() {
		llForMotherSpecial = (LinearLayout) findViewById(R.id.llForMotherSpecial);
		llForFatherSpecial = (LinearLayout) findViewById(R.id.llForFatherSpecial);
		sp_forFatherSpecial = (Spinner) findViewById(R.id.sp_forFatherSpecial);
		sp_forMotherSpecial = (Spinner) findViewById(R.id.sp_forMotherSpecial);
		ed_PreviousSchoolName = (TextInputEditText) findViewById(R.id.ed_PreviousSchoolName);
		ed_PreviousSchoolAddress = (TextInputEditText) findViewById(R.id.ed_PreviousSchoolAddress);
		chCreateLogin = (CheckBox) findViewById(R.id.chCreateLogin);
		chRequireUser = (CheckBox) findViewById(R.id.chRequireUser);
		image_in_std = (ImageView) findViewById(R.id.image_in_std);
		ed_fatherPan = (TextInputEditText) findViewById(R.id.ed_fatherPan);
		ed_FatherWorkAt = (TextInputEditText) findViewById(R.id.ed_FatherWorkAt);
		ed_FatherOfficeAddress = (TextInputEditText) findViewById(R.id.ed_FatherOfficeAddress);
		ed_MotherAlternateMobileNo = (TextInputEditText) findViewById(R.id.ed_MotherAlternateMobileNo);
		ed_motherPan = (TextInputEditText) findViewById(R.id.ed_motherPan);
		ed_MotherWorkAt = (TextInputEditText) findViewById(R.id.ed_MotherWorkAt);
		ed_MotherOfficeAddress = (TextInputEditText) findViewById(R.id.ed_MotherOfficeAddress);
		ed_GuardianMobileNo = (TextInputEditText) findViewById(R.id.ed_GuardianMobileNo);
		ed_GuardianAlternateMobileNo = (TextInputEditText) findViewById(R.id.ed_GuardianAlternateMobileNo);
		ed_GuardianPan = (TextInputEditText) findViewById(R.id.ed_GuardianPan);
		tv_ToDateGuardian = (TextView) findViewById(R.id.tv_ToDateGuardian);
		sp_forGuardianOccupation = (Spinner) findViewById(R.id.sp_forGuardianOccupation);
		sp_forGuardianEducation = (Spinner) findViewById(R.id.sp_forGuardianEducation);
		ed_GuardianWorkAt = (TextInputEditText) findViewById(R.id.ed_GuardianWorkAt);
		ed_GuardianOfficeAddress = (TextInputEditText) findViewById(R.id.ed_GuardianOfficeAddress);
		ed_GuardianName = (TextInputEditText) findViewById(R.id.ed_GuardianName);
		ed_studentZipCode = (TextInputEditText) findViewById(R.id.ed_studentZipCode);
		ed_studentaddress1 = (TextInputEditText) findViewById(R.id.ed_studentaddress1);
		ed_studentaddress2 = (TextInputEditText) findViewById(R.id.ed_studentaddress2);
		ed_studentZipCodePermanent = (TextInputEditText) findViewById(R.id.ed_studentZipCodePermanent);
		ed_studentaddress1Permanent = (TextInputEditText) findViewById(R.id.ed_studentaddress1Permanent);
		ed_studentaddress2Permanent = (TextInputEditText) findViewById(R.id.ed_studentaddress2Permanent);
		chPermanent = (CheckBox) findViewById(R.id.chPermanent);
		chOtherInfo = (CheckBox) findViewById(R.id.chOtherInfo);
		chTrue = (CheckBox) findViewById(R.id.chTrue);
		ll_forImageContainer = (LinearLayout) findViewById(R.id.ll_forImageContainer);
		tv_ChooseFile = (TextView) findViewById(R.id.tv_ChooseFile);
		rb_father = (RadioButton) findViewById(R.id.rb_father);
		rb_mother = (RadioButton) findViewById(R.id.rb_mother);
		rb_other = (RadioButton) findViewById(R.id.rb_other);
		llStream = (LinearLayout) findViewById(R.id.llStream);
		llMainForCheckboxForSubject = (LinearLayout) findViewById(R.id.llMainForCheckboxForSubject);
		sp_forSpecialCatagory = (Spinner) findViewById(R.id.sp_forSpecialCatagory);
		sp_forCatagory = (Spinner) findViewById(R.id.sp_forCatagory);
		sp_house = (Spinner) findViewById(R.id.sp_house);
		sp_Class = (Spinner) findViewById(R.id.sp_Class);
		ed_FatherAlternateMobileNo = (TextInputEditText) findViewById(R.id.ed_FatherAlternateMobileNo);
		sp_Section = (Spinner) findViewById(R.id.sp_Section);
		sp_Stream = (Spinner) findViewById(R.id.sp_Stream);
		ed_GuardianMobileNumber = (TextInputEditText) findViewById(R.id.ed_GuardianMobileNumber);
		sp_forOtherRelation = (Spinner) findViewById(R.id.sp_forOtherRelation);
		sp_forSchoolSection = (Spinner) findViewById(R.id.sp_forSchoolSection);
		tv_ToDate = (TextView) findViewById(R.id.tv_ToDate);
		tv_ToDateGuardian = (TextView) findViewById(R.id.tv_ToDateGuardian);
		tv_ToDateMother = (TextView) findViewById(R.id.tv_ToDateMother);
		tv_ToDateFather = (TextView) findViewById(R.id.tv_ToDateFather);
		ed_school = (TextInputEditText) findViewById(R.id.ed_school);
		ed_studentFisrtName = (TextInputEditText) findViewById(R.id.ed_studentFisrtName);
		ed_student_lastName = (TextInputEditText) findViewById(R.id.ed_student_lastName);
		edRegistrationNumber = (TextInputEditText) findViewById(R.id.edRegistrationNumber);
		ed_studentRollNo = (TextInputEditText) findViewById(R.id.ed_studentRollNo);
		ed_studentEmail = (TextInputEditText) findViewById(R.id.ed_studentEmail);
		rg_ling = (RadioGroup) findViewById(R.id.rg_ling);
		rg_Guardian = (RadioGroup) findViewById(R.id.rg_Guardian);
		llMain = (LinearLayout) findViewById(R.id.llMain);
		rb_balak = (RadioButton) findViewById(R.id.rb_balak);
		rb_balika = (RadioButton) findViewById(R.id.rb_balika);
		sp_forFtherOccupation = (Spinner) findViewById(R.id.sp_forFtherOccupation);
		sp_forMotherOccupation = (Spinner) findViewById(R.id.sp_forMotherOccupation);
		sp_forFatherEducation = (Spinner) findViewById(R.id.sp_forFatherEducation);
		sp_forMotherEducation = (Spinner) findViewById(R.id.sp_forMotherEducation);
		sp_fordistrictPermanent = (Spinner) findViewById(R.id.sp_fordistrictPermanent);
		ed_fatherName = (TextInputEditText) findViewById(R.id.ed_fatherName);
		ed_motherName = (TextInputEditText) findViewById(R.id.ed_motherName);
		ed_fatherMobileNo = (TextInputEditText) findViewById(R.id.ed_fatherMobileNo);
		ed_MotherMobileNo = (TextInputEditText) findViewById(R.id.ed_MotherMobileNo);
		sp_forReligion = (Spinner) findViewById(R.id.sp_forReligion);
		sp_fordistrict = (Spinner) findViewById(R.id.sp_fordistrict);
		btn_save = (AppCompatButton) findViewById(R.id.btn_save);
		sp_year = (Spinner) findViewById(R.id.sp_year);
	}


	// Pads day and month to two digits; "d/m/y ..." stays d/m/y, "y-m-d ..." stays y-m-d
	private String changeDateFormatnew(String date) {
		// Only the text before the first space is parsed. A slash means day/month/year, otherwise
		// year-month-day. For example "5/3/yyyy 10:00" becomes "05/03/yyyy" and "yyyy-3-5" becomes
		// "yyyy-03-05". If a part is missing, the exception is swallowed and the input comes back
		// unchanged.
		String monthDay;
		String month;
		String day;
		boolean hasSlash = date.contains("/");
		try {
			if (hasSlash) {
				monthDay = date.split(" ")[0];
				day = monthDay.split("/")[0];
				month = monthDay.split("/")[1];
				String year = monthDay.split("/")[2];

				// Only one-character parts get a leading zero; a part that already has two digits
				// is kept.
				if (month.length() == 1) {
					month = "0" + month;
				}
				if (day.length() == 1) {
					day = "0" + day;
				}

				date = "";
				date = date.concat(day).concat("/").concat(month).concat("/").concat(year);
			} else {
				monthDay = date.split(" ")[0];
				month = monthDay.split("-")[1];
				day = monthDay.split("-")[2];
				String year = monthDay.split("-")[0];

				if (month.length() == 1) {
					month = "0" + month;
				}
				if (day.length() == 1) {
					day = "0" + day;
				}

				date = "";
				date = date.concat(year).concat("-").concat(month).concat("-").concat(day).trim();
			}
		} catch (Exception e) {
		}
		return date;
	}


	/**
	 * Inflates the refresh menu and always shows its refresh item in the action bar.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.refreshnewstudent,menu);
		MenuItem menuItem = menu.findItem(R.id.refreshStudent);
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}


	/**
	 * Home runs the back behaviour below; refresh reloads master data when connected and otherwise
	 * shows a toast. Both then fall through to the superclass.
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
				Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT)
						.show();
			}

		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * After the default back handling, the dashboard activity is started and this screen is
	 * finished.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(context, DashboardRatideviActivity.class);
		startActivity(intent);
		finish();
	}


    /**
     * Fetches the master data for student registration, stores it in the local database
     * and fills the spinners and lookup maps with the stored values.
     */
    private void getMasterData(String user_Id) {
        // Storage happens in a fixed order: delete every table, insert each non-empty list, empty
        // the response lists and the maps, read the tables back, then rebuild the spinners as
        // getAdapter does. Classes and sections are stored, but their spinners are not rebuilt
        // here. Blocks and towns are stored without being shown on this screen.
        final SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        RetrofitInterface apiInterface;
        apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        final Call<MasterDataStudent> call = apiInterface.getMasterData(user_Id);
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    MasterDataStudent resultData = response.body();
                    // Every delete, insert and read below runs inside one open/close pair.
                    dataSource.open();
                    // Tables are cleared before inserting, so a list missing from the response
                    // leaves its table empty until the next refresh.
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
                    List<lstAcademicYear> listOflstAcademicYear = resultData.getLstAcademicYear();
                    List<lstBlocks> listOfBlocks = resultData.getLstBlocks();
                    List<lstDistrict> listOflstDistrict = resultData.getLstDistrict();
                    List<lstOccupation> listOflstOccupation = resultData.getLstOccupation();
                    List<lstReligion> listOflstReligion = resultData.getLstReligion();
                    List<lstQualification> listOflstQualification = resultData.getLstQualification();
                    List<lstTown> listOflstTown = resultData.getLstTown();
                    List<ListOfSpecialCategory> listOflstSpecialCategory = resultData.getListOfSpecialCategory();
                    List<ListOfCategory> listOflstCategory = resultData.getListOfCategory();
                    List<ListOfRelation> listOflstRelation = resultData.getListOfRelation();
                    List<ListOfHouse> listOflstHouse = resultData.getListOfHouse();
                    List<lstClass> listOflstClass = resultData.getLstClass();
                    List<lstSection> listOflstSection = resultData.getLstSection();
                    List<lstStream> listOflstStream = resultData.getLstStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSections = resultData.getListOfOrgUnitSections();

                    if (listOflstAcademicYear != null && listOflstAcademicYear.size() > 0) {
                        for (lstAcademicYear listOflstAcademicYear1 : listOflstAcademicYear) {
                            dataSource.insert_tbl_AcademicYear(listOflstAcademicYear1);
                        }
                    }
                    if (listOfBlocks != null && listOfBlocks.size() > 0) {
                        for (lstBlocks listOfBlocks1 : listOfBlocks) {
                            dataSource.insert_tbl_Block(listOfBlocks1); // insert block in block table
                        }
                    }
                    if (listOflstDistrict != null && listOflstDistrict.size() > 0) {
                        for (lstDistrict listOflstDistrict1 : listOflstDistrict) {
                            dataSource.insert_tbl_District(listOflstDistrict1);
                        }
                    }
                    if (listOflstOccupation != null && listOflstOccupation.size() > 0) {
                        for (lstOccupation listOflstOccupation1 : listOflstOccupation) {
                            dataSource.insert_tbl_Occupation(listOflstOccupation1);
                        }
                    }
                    if (listOflstReligion != null && listOflstReligion.size() > 0) {
                        for (lstReligion listOflstReligion1 : listOflstReligion) {
                            dataSource.insert_tbl_Religion(listOflstReligion1);
                        }
                    }
                    if (listOflstQualification != null && listOflstQualification.size() > 0) {
                        for (lstQualification listOflstQualification1 : listOflstQualification) {
                            dataSource.insert_tbl_Qualification(listOflstQualification1); // insert Qualification in Qualification table
                        }
                    }
                    if (listOflstTown != null && listOflstTown.size() > 0) {
                        for (lstTown listOflstTown1 : listOflstTown) {
                            dataSource.insert_tbl_Town(listOflstTown1); // insert Town in Town table
                        }
                    }
                    if (listOflstSpecialCategory != null && listOflstSpecialCategory.size() > 0) {
                        for (ListOfSpecialCategory listOflstSpecialCategory1 : listOflstSpecialCategory) {
                            dataSource.insert_tblSpecialCategory(listOflstSpecialCategory1);
                        }
                    }
                    if (listOflstCategory != null && listOflstCategory.size() > 0) {
                        for (ListOfCategory listOflstSpecialCategory1 : listOflstCategory) {
                            dataSource.insert_tblCategory(listOflstSpecialCategory1);
                        }
                    }
                    if (listOflstRelation != null && listOflstRelation.size() > 0) {
                        for (ListOfRelation listOflstRelation1 : listOflstRelation) {
                            dataSource.insert_tblRelation(listOflstRelation1); // insert ListOfRelation in ListOfRelation table
                        }
                    }
                    if (listOflstHouse != null && listOflstHouse.size() > 0) {
                        for (ListOfHouse listOflstHouse1 : listOflstHouse) {
                            dataSource.insert_tblHouse(listOflstHouse1); // insert ListOfHouse in ListOfHouse table
                        }
                    }
                    if (listOflstClass != null && listOflstClass.size() > 0) {
                        for (lstClass listOflst1 : listOflstClass) {
                            dataSource.insert_tbClassStudentRegistration(listOflst1);
                        }
                    }
                    if (listOflstSection != null && listOflstSection.size() > 0) {
                        for (lstSection listOflst2 : listOflstSection) {
                            dataSource.insert_tbl_tbSectionStudentRegistration(listOflst2);
                        }
                    }
                    if (listOflstStream != null && listOflstStream.size() > 0) {
                        for (lstStream listOflst2 : listOflstStream) {
                            dataSource.insert_tblStream(listOflst2);
                        }
                    }
                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
                        for (ListOfOrgUnitSections listOflst2 : listOfOrgUnitSections) {
                            dataSource.insert_tblOrgUnitSections(listOflst2);
                        }
                    }
                    // The response lists are emptied once stored; the spinners are rebuilt from
                    // the database reads below instead.
                    if (listOflstOccupation != null && listOflstOccupation.size() > 0) {
                        listOflstOccupation.clear();
                    }
                    if (listOflstQualification != null && listOflstQualification.size() > 0) {
                        listOflstQualification.clear();
                    }
                    if (listOflstReligion != null && listOflstReligion.size() > 0) {
                        listOflstReligion.clear();
                    }
                    if (listOflstDistrict != null && listOflstDistrict.size() > 0) {
                        listOflstDistrict.clear();
                    }
                    if (listOflstAcademicYear != null && listOflstAcademicYear.size() > 0) {
                        listOflstAcademicYear.clear();
                    }
                    if (listOflstSpecialCategory != null && listOflstSpecialCategory.size() > 0) {
                        listOflstSpecialCategory.clear();
                    }
                    if (listOflstCategory != null && listOflstCategory.size() > 0) {
                        listOflstCategory.clear();
                    }
                    if (listOflstRelation != null && listOflstRelation.size() > 0) {
                        listOflstRelation.clear();
                    }
                    if (listOflstHouse != null && listOflstHouse.size() > 0) {
                        listOflstHouse.clear();
                    }
                    if (listOflstClass != null && listOflstClass.size() > 0) {
                        listOflstClass.clear();
                    }
                    if (listOflstSection != null && listOflstSection.size() > 0) {
                        listOflstSection.clear();
                    }
                    if (listOflstStream != null && listOflstStream.size() > 0) {
                        listOflstStream.clear();
                    }
                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
                        listOfOrgUnitSections.clear();
                    }
                    // Maps are emptied before being rebuilt. Section is cleared here too, and only
                    // getGetSectionAccPerson refills it.
                    if (AcademicYear != null && AcademicYear.size() > 0) {
                        AcademicYear.clear();
                    }
                    if (FatherOccupation != null && FatherOccupation.size() > 0) {
                        FatherOccupation.clear();
                    }
                    if (FAtherEducation != null && FAtherEducation.size() > 0) {
                        FAtherEducation.clear();
                    }
                    if (Religion != null && Religion.size() > 0) {
                        Religion.clear();
                    }
                    if (District != null && District.size() > 0) {
                        District.clear();
                    }
                    if (SpecialCategory != null && SpecialCategory.size() > 0) {
                        SpecialCategory.clear();
                    }
                    if (Category != null && Category.size() > 0) {
                        Category.clear();
                    }
                    if (House != null && House.size() > 0) {
                        House.clear();
                    }
                    if (Relation != null && Relation.size() > 0) {
                        Relation.clear();
                    }
                    if (Section != null && Section.size() > 0) {
                        Section.clear();
                    }
                    if (Stream != null && Stream.size() > 0) {
                        Stream.clear();
                    }
                    if (OrgUnitSection != null && OrgUnitSection.size() > 0) {
                        OrgUnitSection.clear();
                    }
                    // Reading the tables back means the spinners show exactly what was stored.
                    List<lstOccupation> listOflstOccupation1 = dataSource.getList_tbl_Occupation();
                    List<lstQualification> listOflstQualification1 = dataSource.getList_tbl_Qualification();
                    List<lstReligion> listOflstReligion1 = dataSource.getList_ttbl_Religion();
                    List<lstDistrict> listOflstDistrict1 = dataSource.getList_tbl_District();
                    List<lstAcademicYear> listOflstAcademicYear1 = dataSource.get_tbl_AcademicYear();
                    List<ListOfSpecialCategory> listOflstSpecialCategory1 = dataSource.get_tblSpecialCategory();
                    List<ListOfCategory> listOflstCategory1 = dataSource.get_tblCategory();
                    List<ListOfRelation> listOflstRelation1 = dataSource.get_tblRelation();
                    List<ListOfHouse> listOflstHouse1 = dataSource.get_tblHouse();
                    dataSource.getList_tbClassStudentRegistration();
                    dataSource.getList_tbSectionStudentRegistration();
                    List<lstStream> listOflst6 = dataSource.getList_tblStream();
                    List<ListOfOrgUnitSections> listOflst7 = dataSource.getList_tblOrgUnitSections();
                    trainee = dataSource.getTraineeDetails();
                    dataSource.close();
                    // The school name is refreshed from the reloaded trainee row and stays
                    // read-only.
                    ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
                    ed_school.setEnabled(false);
                    if (listOflstAcademicYear1 != null && listOflstAcademicYear1.size() > 0) {
                        if (AcademicYear != null && AcademicYear.size() > 0) {
                            AcademicYear.clear();
                        } else {
                            AcademicYear = new HashMap<>();
                        }
                        arrAcademicYear = new String[listOflstAcademicYear1.size() + 1];
                        arrAcademicYear[0] = getResources().getString(R.string.select);
                        AcademicYear.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstAcademicYear1.size(); i++) {
                            arrAcademicYear[i + 1] = listOflstAcademicYear1.get(i).getAcademicYear_Text();
                            AcademicYear.put(listOflstAcademicYear1.get(i).getAcademicYear_Text()
                                    , listOflstAcademicYear1.get(i).getAcademicYear_ID());
                        }
                        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
                        sp_year.setAdapter(adp1);
                        // As in getAdapter, the first real year is preselected.
                        if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                            sp_year.setSelection(1);
                        }
                    }
                    if (listOflstOccupation1 != null && listOflstOccupation1.size() > 0) {
                        if (FatherOccupation != null && FatherOccupation.size() > 0) {
                            FatherOccupation.clear();
                        } else {
                            FatherOccupation = new HashMap<>();
                        }
                        arrFtherOccupation = new String[listOflstOccupation1.size() + 1];
                        arrFtherOccupation[0] = getResources().getString(R.string.select);
                        FatherOccupation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstOccupation1.size(); i++) {
                            arrFtherOccupation[i + 1] = listOflstOccupation1.get(i).getOccupation_In_Hindi();
                            FatherOccupation.put(listOflstOccupation1.get(i).getOccupation_In_Hindi()
                                    , listOflstOccupation1.get(i).getId());
                        }
                        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forFtherOccupation.setAdapter(adp1);

                        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);

                        sp_forMotherOccupation.setAdapter(adp2);
                        ArrayAdapter<String> adp3 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forGuardianOccupation.setAdapter(adp3);

                    }
                    if (listOflstQualification1 != null && listOflstQualification1.size() > 0) {
                        if (FAtherEducation != null && FAtherEducation.size() > 0) {
                            FAtherEducation.clear();
                        } else {
                            FAtherEducation = new HashMap<>();
                        }
                        arrFatherEducation = new String[listOflstQualification1.size() + 1];
                        arrFatherEducation[0] = getResources().getString(R.string.select);
                        FAtherEducation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstQualification1.size(); i++) {
                            arrFatherEducation[i + 1] = listOflstQualification1.get(i).getQualification_Title();
                            FAtherEducation.put(listOflstQualification1.get(i).getQualification_Title(),
                                    listOflstQualification1.get(i).getQualification_Id());
                        }
                        ArrayAdapter<String> adp11 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forFatherEducation != null) {
                            sp_forFatherEducation.setAdapter(adp11);
                        }
                        ArrayAdapter<String> adp12 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forMotherEducation != null) {
                            sp_forMotherEducation.setAdapter(adp12);
                        }
                        ArrayAdapter<String> adp13 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forGuardianEducation != null) {
                            sp_forGuardianEducation.setAdapter(adp13);
                        }
                    }
                    if (listOflstReligion1 != null && listOflstReligion1.size() > 0) {
                        if (Religion != null && Religion.size() > 0) {
                            Religion.clear();
                        } else {
                            Religion = new HashMap<>();
                        }
                        arrReligion = new String[listOflstReligion1.size() + 1];
                        arrReligion[0] = getResources().getString(R.string.select);
                        Religion.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstReligion1.size(); i++) {
                            arrReligion[i + 1] = listOflstReligion1.get(i).getReligion_Description();
                            Religion.put(listOflstReligion1.get(i).getReligion_Description(), listOflstReligion1.get(i).getReligion_Id());
                        }
                        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
                        sp_forReligion.setAdapter(adp2);
                    }
                    if (listOflstDistrict1 != null && listOflstDistrict1.size() > 0) {
                        if (District != null && District.size() > 0) {
                            District.clear();
                        } else {
                            District = new HashMap<>();
                        }
                        arrDistrict = new String[listOflstDistrict1.size() + 1];
                        arrDistrict[0] = getResources().getString(R.string.select);
                        District.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstDistrict1.size(); i++) {
                            arrDistrict[i + 1] = listOflstDistrict1.get(i).getDistrict_Name();
                            District.put(listOflstDistrict1.get(i).getDistrict_Name(), listOflstDistrict1.get(i).getDistrict_Id());
                        }
                        ArrayAdapter<String> adp3 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrict.setAdapter(adp3);
                        ArrayAdapter<String> adp4 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrictPermanent.setAdapter(adp4);
                    }
                    if (listOflstSpecialCategory1 != null && listOflstSpecialCategory1.size() > 0) {
                        if (SpecialCategory != null && SpecialCategory.size() > 0) {
                            SpecialCategory.clear();
                        } else {
                            SpecialCategory = new HashMap<>();
                        }
                        arrSpecialCategory = new String[listOflstSpecialCategory1.size() + 1];
                        arrSpecialCategory[0] = getResources().getString(R.string.select);
                        // The special category prompt again maps to "13".
                        SpecialCategory.put(getResources().getString(R.string.select), "13");
                        for (int i = 0; i < listOflstSpecialCategory1.size(); i++) {
                            arrSpecialCategory[i + 1] = listOflstSpecialCategory1.get(i).getCategory_Name();
                            SpecialCategory.put(listOflstSpecialCategory1.get(i).getCategory_Name(), listOflstSpecialCategory1.get(i).getCategory_Id());
                        }
                        ArrayAdapter<String> adp5 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
                        sp_forSpecialCatagory.setAdapter(adp5);
                    }
                    if (listOflstCategory1 != null && listOflstCategory1.size() > 0) {
                        if (Category != null && Category.size() > 0) {
                            Category.clear();
                        } else {
                            Category = new HashMap<>();
                        }
                        arrCategory = new String[listOflstCategory1.size() + 1];
                        arrCategory[0] = getResources().getString(R.string.select);
                        Category.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstCategory1.size(); i++) {
                            arrCategory[i + 1] = listOflstCategory1.get(i).getCategory_Name();
                            Category.put(listOflstCategory1.get(i).getCategory_Name(), listOflstCategory1.get(i).getCategory_Id());
                        }
                        ArrayAdapter<String> adp6 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
                        sp_forCatagory.setAdapter(adp6);
                    }
                    if (listOflstHouse1 != null && listOflstHouse1.size() > 0) {
                        if (House != null && House.size() > 0) {
                            House.clear();
                        } else {
                            House = new HashMap<>();
                        }
                        arrHouse = new String[listOflstHouse1.size() + 1];
                        arrHouse[0] = getResources().getString(R.string.select);
                        House.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstHouse1.size(); i++) {
                            arrHouse[i + 1] = listOflstHouse1.get(i).getHouse_Name();
                            House.put(listOflstHouse1.get(i).getHouse_Name(), listOflstHouse1.get(i).getHouse_Id());
                        }
                        ArrayAdapter<String> adp7 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
                        sp_house.setAdapter(adp7);
                    }
                    if (listOflstRelation1 != null && listOflstRelation1.size() > 0) {
                        if (Relation != null && Relation.size() > 0) {
                            Relation.clear();
                        } else {
                            Relation = new HashMap<>();
                        }
                        arrRelation = new String[listOflstRelation1.size() + 1];
                        arrRelation[0] = getResources().getString(R.string.select);
                        Relation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstRelation1.size(); i++) {
                            arrRelation[i + 1] = listOflstRelation1.get(i).getRelation_Name();
                            Relation.put(listOflstRelation1.get(i).getRelation_Name(), listOflstRelation1.get(i).getRelation_Id());
                        }
                        ArrayAdapter<String> adp9 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
                        sp_forOtherRelation.setAdapter(adp9);
                    }
                    if (listOflst6 != null && listOflst6.size() > 0) {
                        if (Stream != null && Stream.size() > 0) {
                            Stream.clear();
                        } else {
                            Stream = new HashMap<>();
                        }
                        arrStream = new String[listOflst6.size() + 1];
                        arrStream[0] = getResources().getString(R.string.select);
                        Stream.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflst6.size(); i++) {
                            arrStream[i + 1] = listOflst6.get(i).getStream_Name();
                            Stream.put(listOflst6.get(i).getStream_Name(), listOflst6.get(i).getStream_Id());
                        }
                        ArrayAdapter<String> adp11 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
                        sp_Stream.setAdapter(adp11);
                    }
                    if (listOflst7 != null && listOflst7.size() > 0) {
                        if (OrgUnitSection != null && OrgUnitSection.size() > 0) {
                            OrgUnitSection.clear();
                        } else {
                            OrgUnitSection = new HashMap<>();
                        }
                        arrOrgUnitSection = new String[listOflst7.size() + 1];
                        arrOrgUnitSection[0] = getResources().getString(R.string.select);
                        OrgUnitSection.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflst7.size(); i++) {
                            arrOrgUnitSection[i + 1] = listOflst7.get(i).getOrgUnitSection_Name();
                            OrgUnitSection.put(listOflst7.get(i).getOrgUnitSection_Name(), listOflst7.get(i).getOrgUnitSection_Id());
                        }
                        ArrayAdapter<String> adp12 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
                        sp_forSchoolSection.setAdapter(adp12);
                        // The first school section is reselected and the stream row shown or
                        // hidden by its text.
                        if (arrOrgUnitSection.length >= 2) {
                            sp_forSchoolSection.setSelection(1);
                            // the stream choice only applies to the higher secondary section
                            if (sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                                llStream.setVisibility(View.VISIBLE);
                            } else {
                                llStream.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The progress dialog closes only after every spinner has been rebuilt.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // Non-200 or empty reply: the dialog is dismissed and the status code shown.
                    Toast.makeText(context, "त्रुटि " + response.code(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                // A network failure only dismisses the dialog; no message is shown.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }


    /**
     * Requests the class list for the given code (onCreate passes personId) and fills sp_Class
     * with both class maps. Only a 200 reply with a non-empty class list changes anything; the
     * dialog is dismissed in every case.
     */
    private void getClassSection(String yearCode) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface request = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<MasterDataStudent> call = request.getClassandSection(yearCode);
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {

                        MasterDataStudent masterData = response.body();

                        if (masterData.getLstClass() != null && !masterData.getLstClass().isEmpty()) {

                            lstClasses = masterData.getLstClass();

                            // drop null entries and duplicate class IDs
                            Set<String> ids = new HashSet<>();
                            // Set.add returns false for an id already seen, so the first entry
                            // with each id is kept and later ones are removed; ids 5, 5, 7 leave
                            // two entries. Removing through the iterator keeps the walk valid.
                            for (Iterator<lstClass> iterator = lstClasses.iterator(); iterator.hasNext(); ) {
                                lstClass lstClass = iterator.next();
                                if (lstClass == null || lstClass.getClass_ID() == null ||
                                        !ids.add(lstClass.getClass_ID())) {
                                    iterator.remove();
                                }
                            }

                            if (Class == null) {
                                Class = new HashMap<>();
                            } else {
                                Class.clear();
                            }

                            if (ClassIDSaving == null) {
                                ClassIDSaving = new HashMap<>();
                            } else {
                                ClassIDSaving.clear();
                            }

                            arrClass = new String[lstClasses.size() + 1];

                            arrClass[0] = getResources().getString(R.string.select);
                            Class.put(getResources().getString(R.string.select), "0");

                            for (int i = 0; i < lstClasses.size(); i++) {
                                arrClass[i + 1] = lstClasses.get(i).getClass_Name();
                                // Each class name goes into both maps: LinkOrgUnitClass_Id for the
                                // subject request and Class_ID for the section request and save.
                                Class.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getLinkOrgUnitClass_Id());
                                ClassIDSaving.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getClass_ID());
                            }

                            ArrayAdapter<String> spinArrayAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClass);

                            sp_Class.setAdapter(spinArrayAdapter);

                            // Preselecting the first class lets the sp_Class listener fetch its
                            // sections without user action.
                            if (arrClass.length >= 2)
                                sp_Class.setSelection(1);

                        }

                    }
                }

                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }
        });
    }


    /**
     * Requests the sections for the code and the selected class's Class_ID, then rebuilds
     * sp_Section and its maps. Only a 200 reply with a non-empty section list changes anything;
     * the dialog closes in every case.
     */
    private void getGetSectionAccPerson(String yearCode) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface request = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // The class id comes from ClassIDSaving by the selected text, so the prompt would give
        // null; the sp_Class listener calls this only for a real class.
        Call<MasterDataStudent> call = request.getGetSectionAccPerson(yearCode, ClassIDSaving.get(sp_Class.getSelectedItem().toString()));
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {

                        MasterDataStudent masterData = response.body();

                        if (masterData.getLstSection() != null && masterData.getLstSection().size() > 0) {

                            lstSections = masterData.getLstSection();

                            if (lstSections != null && lstSections.size() > 0) {

                                if (Section != null && Section.size() > 0) {

                                    Section.clear();

                                } else {

                                    Section = new HashMap<>();

                                }

                                arrSection = new String[lstSections.size() + 1];

                                arrSection[0] = getResources().getString(R.string.select);
                                Section.put(getResources().getString(R.string.select), "0");

                                for (int i = 0; i < lstSections.size(); i++) {
                                    arrSection[i + 1] = lstSections.get(i).getSection_Name();
                                    Section.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getSection_ID());
                                    // SectionIDSaving is added to but not emptied here, so entries
                                    // from earlier classes remain, and a section name seen again
                                    // takes the newer Master_Section_Id.
                                    SectionIDSaving.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getMaster_Section_Id());
                                }

                                ArrayAdapter<String> spinArrayAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSection);

                                // A new adapter starts at the prompt, so the section listener
                                // hides the subjects until a real section is chosen.
                                sp_Section.setAdapter(spinArrayAdapter);

                            }

                        }

                    }
                }

                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }
        });
    }


    /**
     * Uploads each student photo in the background and rewrites its paths to the server location
     * on success. When every upload succeeds, the registration is then saved.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        /**
         * The upload task keeps its own context, the registration whose photo records it uploads,
         * and the upload URL.
         */
        Context context;
        StudentRegistration forStudentWork;
        String pathInString;
        /**
         * The result of the last upload attempted; it stays false when there is nothing to upload.
         */
        boolean isFileTransFerred = false;

        /**
         * Runs on the calling thread; doInBackground then reads these values off the main thread.
         */
        public threadPhotoUploadingProfile(Context context, StudentRegistration forStudentWork, String pathInString) {
            this.context = context;
            this.forStudentWork = forStudentWork;
            this.pathInString = pathInString;
        }

        /**
         * No setup is needed before the background work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread. The trainee id, read from the local database, is sent as the
         * UserName header with each file. Every file is sent from offset 0 to the same fixed
         * target folder.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            String traineeID = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (forStudentWork.getLstRegistration() != null) {
                for (int i = 0; i < forStudentWork.getLstRegistration().size(); i++) {
                    StudentPhoto studentPhoto = forStudentWork.getLstRegistration().get(i);
                    // The loop stops at the first file that fails, so the result is true only when
                    // every file was sent. A null or empty list leaves it false.
                    isFileTransFerred = sendFileResumable(
                            pathInString,
                            studentPhoto.getFileName().trim(),
                            0,
                            traineeID,
                            "Veerangana/StudentRegistration",
                            studentPhoto.getFilePath().trim()
                    );

                    if (isFileTransFerred) {
                        // The server path is built from the file name sent with the upload. For
                        // example, "a.jpg" becomes
                        // "Files/Veerangana/StudentRegistration/a.jpg".
                        String serverPath = "Files/Veerangana/StudentRegistration/" + studentPhoto.getFileName().trim();
                        studentPhoto.setFilePath(serverPath);
                        studentPhoto.setServerPath(serverPath);
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();
            return isFileTransFerred;
        }

        /**
         * Back on the main thread: if every file was sent, the registration, now carrying the
         * server paths, is posted; otherwise a toast is shown and nothing is saved.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                savingDataOnServer(forStudentWork);
            } else {
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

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

public class StudentNewRegistration extends AppCompatActivity
{

    private StudentNewRegistration context;

    private CheckBox chOtherInfo, chTrue, chPermanent, chRequireUser, chCreateLogin;

    private TextInputEditText ed_studentFisrtName, ed_student_lastName;
    private TextInputEditText ed_studentEmail, ed_fatherName, ed_fatherMobileNo, ed_fatherPan, ed_GuardianName;
    private TextInputEditText ed_GuardianMobileNo, ed_GuardianPan, ed_GuardianOfficeAddress, ed_GuardianWorkAt, ed_GuardianMobileNumber, ed_GuardianAlternateMobileNo;
    private TextInputEditText ed_FatherAlternateMobileNo, ed_FatherOfficeAddress, ed_FatherWorkAt, ed_motherName, ed_motherPan, ed_MotherMobileNo, ed_MotherAlternateMobileNo, ed_MotherOfficeAddress, ed_MotherWorkAt, ed_school, ed_PreviousSchoolName, ed_PreviousSchoolAddress, ed_studentaddress1, ed_studentaddress2, ed_studentZipCode, ed_studentaddress1Permanent, ed_studentaddress2Permanent, ed_studentZipCodePermanent;
    private TextInputEditText edRegistrationNumber, ed_studentRollNo;

    private LinearLayout ll_forImageContainer, llMain, llStream, llMainForCheckboxForSubject, llForFatherSpecial, llForMotherSpecial;

    private Spinner sp_forSpecialCatagory, sp_forCatagory, sp_forReligion, sp_forOtherRelation, sp_forFatherSpecial, sp_forMotherSpecial, sp_forSchoolSection, sp_Stream, sp_fordistrictPermanent, sp_fordistrict, sp_forFtherOccupation, sp_forFatherEducation, sp_forMotherEducation, sp_forMotherOccupation, sp_year, sp_Class, sp_Section, sp_forGuardianEducation, sp_forGuardianOccupation, sp_house;

    private RadioGroup rg_ling, rg_Guardian;
    private RadioButton rb_balak, rb_balika, rb_other, rb_father, rb_mother;

    private String ValueGender = "";

    private Trainee trainee = new Trainee();

    private AppCompatButton btn_save;

    private TextView tv_ToDate, tv_ToDateFather, tv_ToDateMother, tv_ToDateGuardian, tv_ChooseFile;

    private String fileName;

    private HashMap<String, String> FatherOccupation = new HashMap<>();

    private HashMap<String, String>
            FAtherEducation = new HashMap<>(), Religion = new HashMap<>(), District = new HashMap<>(), AcademicYear = new HashMap<>(), MotherSpecial = new HashMap<>(), FatherSpecial = new HashMap<>(), SpecialCategory = new HashMap<>(), Category = new HashMap<>(), Relation = new HashMap<>(), Class = new HashMap<>(), ClassIDSaving = new HashMap<>(), Section = new HashMap<>(), SectionIDSaving = new HashMap<>(), Stream = new HashMap<>(), OrgUnitSection = new HashMap<>(), House = new HashMap<>();

    private String SourcefilePath2 = "2";

    private static int Attachment_For_Photo = 1;
    private static int Attachment_For_Photo2 = 2;

    private List<lstQualification> lstQualifications;

    private List<lstSubject> subjectList;

    private List<lstReligion> lstReligions;

    private List<lstOccupation> lstOccupations;

    private List<lstDistrict> lstDistricts;

    private List<lstAcademicYear> lstAcademicYears;

    private List<lstClass> lstClasses;

    private List<lstSection> lstSections;

    private List<lstStream> lstStreams;

    private List<ListOfRelation> listOfRelations;

    private List<GuardianData> lstFather;

    private List<GuardianData> lstGuardian;

    private List<GuardianData> lstMother;

    private List<ListOfCategory> listOfCategories;

    private List<ListOfSpecialCategory> listOfSpecialCategories;

    private List<ListOfOrgUnitSections> listOfOrgUnitSections;

    private List<ListOfHouse> listOfHouses;

    private String SourcefilePath, personId;

    private DataSources dataSource;

    private List<StudentPhoto> studentPhotoList = new ArrayList<>();

    private String[] arrFtherOccupation, arrFatherEducation, arrReligion, arrDistrict, arrAcademicYear, arrSpecialCategory, arrCategory, arrRelation, arrClass, arrSection, arrStream, arrOrgUnitSection, arrHouse, arrMotherGuardian, arrFatherGuardian;

    private ImageView image_in_std;

    public static boolean isValidEmail(String str)
    {
        Pattern ptr = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
        return ptr.matcher(str).matches();
    }

    /**
     * Encodes the UTF-8 bytes of the given string itself, not the contents of a file with that
     * name. Base64.DEFAULT wraps long output and ends it with a newline, so "abc" becomes "YWJj"
     * followed by a newline. Returns "" if the encoding step throws.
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

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_new_registration);
        // Set before findViewByIds and DataSources, both of which run in this activity's context.
        context = StudentNewRegistration.this;

        // The action bar can be absent depending on the theme, so it is configured only when
        // present.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("विद्यार्थी जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        dataSource = new DataSources(context);
        dataSource.open();
        // personId is read from the local trainee record before any network call, because both
        // fetches take it as their argument. The database is open only for this single read.
        Trainee personData = dataSource.getTraineeDetails();
        personId = personData.getTraineeID();
        dataSource.close();

        if (AndroidUtils.checkYourMobileDataConnection(context))
        {
            PackageInfo pInfo = null;
            try
            {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            // Master data is fetched only when a data connection exists and the installed
            // versionCode is at least 42; otherwise this step is skipped with no message.
            if (pInfo.versionCode >= 42)
            {
                getMasterData(personId);
            }
        }

        // Connectivity is checked again here, separately from the step above. Class and section
        // data load whenever a connection exists, regardless of app version; without one, only a
        // toast is shown.
        if (AndroidUtils.checkYourMobileDataConnection(StudentNewRegistration.this))
            getClassSection(personId);
        else
            Toast.makeText(StudentNewRegistration.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

        // Adapters and listeners are attached after the fetches are started, so they run whether
        // or not either fetch was issued.
        getAdapter();

        getOnClickListener();

    }

}

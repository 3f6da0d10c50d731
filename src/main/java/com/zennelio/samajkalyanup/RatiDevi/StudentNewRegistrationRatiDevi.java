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

public class StudentNewRegistrationRatiDevi extends AppCompatActivity {


    /*validationssssssssssss for email------------------------------------------------------------------*/
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Encodes the UTF-8 bytes of str. With Base64.DEFAULT, the output is wrapped into lines and
     * ends with a newline, so "abc" gives "YWJj\n". If the encoding throws, the initial value is
     * returned unchanged.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewByIds() runs, or the view lookups find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_new_registration_ratidevi);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("\u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u091c\u094b\u095c\u0947\u0902");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        // The database is opened only to read the trainee id and is closed straight away. Both
        // network calls below need personId, so this read must come before them.
        dataSource = new DataSources(context);
        dataSource.open();
        personId = dataSource.getTraineeDetails().getTraineeID();
        dataSource.close();
        // The master data request is attempted only while a mobile data connection is reported.
        // When offline, this branch is skipped without any message.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            PackageInfo packageInfo = null;
            try {
                // Flag 0 asks for the basic package info only, which is enough to read
                // versionCode.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // master data is only fetched from app version code 42 on
            if (packageInfo.versionCode >= 42) {
                getMasterData(personId);
            }
        }
        // The connection is checked again for the class and section request. Only this request
        // tells the user when connectivity is missing.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            getClassSection(personId);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
        // Adapters and click listeners are attached after the views are found and the requests are
        // started, whatever the connection state was.
        getAdapter();
        getOnClickListener();
    }

    /**
     * The values 1 and 2 are different, so the two photo attachment cases can be told apart.
     */
    private static int Attachment_For_Photo = 1, Attachment_For_Photo2 = 2;

    private StudentNewRegistrationRatiDevi context;

    private ImageView image_in_std;
    private LinearLayout llMain;
    private LinearLayout llStream;
    private LinearLayout ll_forImageContainer;
    private LinearLayout llForFatherSpecial;
    private LinearLayout llForMotherSpecial;
    private LinearLayout llMainForCheckboxForSubject;
    private DataSources dataSource;
    private List<GuardianData> lstGuardian, lstFather, lstMother;
    private String SourcefilePath;

    private String SourcefilePath2 = "2";

    private String fileName;
    private String ValueGender = "";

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

    private List<lstQualification> lstQualifications;
    private List<lstOccupation> lstOccupations;
    private List<lstReligion> lstReligions;
    private List<lstDistrict> lstDistricts;
    private List<lstSubject> subjectList;
    private List<lstClass> lstClasses;
    private List<lstSection> lstSections;
    private List<lstStream> lstStreams;
    private List<ListOfCategory> listOfCategories;
    private List<ListOfSpecialCategory> listOfSpecialCategories;
    private List<ListOfRelation> listOfRelations;
    private List<ListOfOrgUnitSections> listOfOrgUnitSections;
    private List<ListOfHouse> listOfHouses;


    private List<lstAcademicYear> lstAcademicYears;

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
    private Trainee trainee = new Trainee();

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
    private HashMap<String, String> Class = new HashMap<>();
    private HashMap<String, String> ClassIDSaving = new HashMap<>();
    private HashMap<String, String> Section = new HashMap<>();
    private HashMap<String, String> SectionIDSaving = new HashMap<>();
    private HashMap<String, String> Stream = new HashMap<>();
    private HashMap<String, String> OrgUnitSection = new HashMap<>();
    private HashMap<String, String> House = new HashMap<>();


    /**
     * This list starts empty rather than null, so photos can be added without a null check.
     */
    private List<StudentPhoto> studentPhotoList=new ArrayList<>();

}

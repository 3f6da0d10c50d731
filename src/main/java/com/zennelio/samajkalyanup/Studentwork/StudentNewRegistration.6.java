package com.zennelio.samajkalyanup.Studentwork;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.StudentPhoto;
import com.zennelio.samajkalyanup.Entity.StudentRegistration;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity holding the student registration form. Dropdown choices are turned into server ids
 * through the label-to-id maps declared below, keyed by the text each spinner shows.
 */
public class StudentNewRegistration extends AppCompatActivity {
    /**
     * Holds this activity. It is passed wherever a Context is needed, such as the database,
     * toasts, dialogs and the network check.
     */
    private StudentNewRegistration context;
    private List<GuardianData> lstGuardian;
    /**
     * Starts empty rather than null, so the size check in saveEditData works before any photo is
     * added.
     */
    private List<StudentPhoto> studentPhotoList = new ArrayList<>();

    //------------------------------------------------------Other Information-------------------------

    private TextInputEditText ed_PreviousSchoolName;
    private TextInputEditText ed_PreviousSchoolAddress;
    private Spinner sp_forOtherRelation;

    private CheckBox chOtherInfo;

    /**
     * Gathers the values typed or selected on the form into a registration record, then sends it
     * to the server, or warns the user when there is no network connection.
     */
    private void saveEditData() {
        StudentRegistration forStudentWork = new StudentRegistration();
        // The trainee is read once and the database is closed right away. Later lines call getters
        // on it without a null check, so a trainee row must already exist.
        DataSources ds = new DataSources(context);
        ds.open();
        Trainee trainee = ds.getTraineeDetails();
        ds.close();
        // Photos are attached only when there is at least one. The send step below relies on this
        // to choose the upload path.
        if (studentPhotoList != null && studentPhotoList.size() > 0) {
            forStudentWork.setLstRegistration(studentPhotoList);
        }

        // "1" means no subject was chosen; otherwise a comma separated list of subject ids
        String subject = "1";
        try {
            if (subjectList != null && subjectList.size() > 0) {
                for (int i = 0; i < subjectList.size(); i++) {
                    // Checkbox i inside the first child layout is matched to subjectList.get(i) by
                    // position, so both must be built in the same order. If a child is missing or
                    // is not a CheckBox, the exception stops the loop and the ids gathered so far
                    // are still saved.
                    CheckBox ch = (CheckBox) ((LinearLayout) llMainForCheckboxForSubject.getChildAt(0))
                            .getChildAt(i);
                    if (ch.isChecked()) {
                        // The first checked subject replaces the "1" marker and later ones are
                        // appended. For example, checking ids 4 and 7 gives "4,7".
                        if (subject.equalsIgnoreCase("1")) {
                            subject = subjectList.get(i).getSubject_Id();
                        } else {
                            subject = subject + "," + subjectList.get(i).getSubject_Id();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Only the message is shown. Saving goes on with whatever subject string was built
            // before the failure.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        forStudentWork.setSubjectIdList(subject);


        // The organization unit stays unset when the trainee has no office id.
        if (trainee.getOffice_ID() != null) {
            forStudentWork.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        }
        if (sp_year != null && sp_year.getSelectedItem() != null) {
            // If the selected year label is not a key in AcademicYear, the session id becomes
            // null, not "0".
            forStudentWork.setAcademicSession_Id(AcademicYear.get(sp_year.getSelectedItem().toString()));
        }
        // This checkbox also decides whether a relation id is sent, further down.
        if (chOtherInfo.isChecked()) {
            forStudentWork.setIsExceptionalParentalStatus("1");
        } else {
            forStudentWork.setIsExceptionalParentalStatus("0");
        }
        // All three flags are reset to "0" first, so at most one ends up "1". If no radio button
        // is checked, all three stay "0". Father takes precedence, then mother, then other.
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
        forStudentWork.setStudent_User_LoginName("");
        // Without login creation both flags are "0". With login creation but chRequireUser
        // unchecked, the password-change flag is never set here.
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

        // A father person id is sent only when the special section is visible and an item other
        // than position 0 is chosen. Position 0 counts as "nothing picked".
        if (llForFatherSpecial.getVisibility() == View.VISIBLE) {
            if (sp_forFatherSpecial != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                forStudentWork.setFather_Person_Id(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()));
            } else
                forStudentWork.setFather_Person_Id(null);
        } else {
            forStudentWork.setFather_Person_Id(null);
        }
        // Same rule as the father block above.
        if(llForMotherSpecial.getVisibility() == View.VISIBLE){
            if(sp_forMotherSpecial.getSelectedItemPosition() != 0){
                forStudentWork.setMother_Person_Id(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()));
            }else{
                forStudentWork.setMother_Person_Id(null);
            }
        }else{
            forStudentWork.setMother_Person_Id(null);
        }


        // Only the first guardian in the list is used. An empty or null list sends no guardian id.
        if (lstGuardian != null && lstGuardian.size() > 0) {
            forStudentWork.setGuardian_Person_Id(lstGuardian.get(0).getGuardian_Person_Id());
        } else {
            forStudentWork.setGuardian_Person_Id(null);
        }
        forStudentWork.setPerson_FirstName(ed_studentFisrtName.getText().toString());
        forStudentWork.setPerson_MiddleName(null);
        forStudentWork.setPerson_LastName(ed_student_lastName.getText().toString());
        forStudentWork.setRegistrationNumber(edRegistrationNumber.getText().toString());
        forStudentWork.setPerson_Mobile1(null);
        forStudentWork.setPerson_Email_Personal(ed_studentEmail.getText().toString());

        // Sent as is, so it is an empty string when no gender was picked.
        forStudentWork.setP01_Gender(ValueGender);
        forStudentWork.setRollNumber(ed_studentRollNo.getText().toString());
        forStudentWork.setPerson_DOB(tv_ToDate.getText().toString());
        forStudentWork.setPerson_Age(null);

        //----------------------Additional Information-----------------------------------
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null) {
            // Unlike the blocks below, there is no containsKey check here, so an unmapped label
            // sends null, not "0".
            forStudentWork.setOrgUnitSection_Id(OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()));
        } else
            forStudentWork.setOrgUnitSection_Id("0");
        // A stream is sent only when the section label matches this exact text, ignoring case. Any
        // other section sends null, so renaming that label in the spinner changes what is saved.
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null && sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
            forStudentWork.setQ03_QualificationStreams_Id(Stream.get(sp_Stream.getSelectedItem().toString()));
        } else
            forStudentWork.setQ03_QualificationStreams_Id(null);
        // Pattern used for every lookup below: a missing spinner, no selection, a null map or a
        // label that is not a key all send "0", while a known label sends its mapped id.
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
            String pin = sp_fordistrict.getSelectedItem().toString();
            if (District.containsKey(pin)) {
                forStudentWork.setCurrentDistrictId(District.get(pin));
            } else
                forStudentWork.setCurrentDistrictId("0");
        } else
            forStudentWork.setCurrentDistrictId("0");
        // Country and state are fixed values with no spinner behind them. The permanent address
        // below uses the same pair.
        forStudentWork.setCurrentCountryId("1");
        forStudentWork.setCurrentStateId("31");
        forStudentWork.setCurrentPinCode(ed_studentZipCode.getText().toString());
        // Free-text fields go through convertStringIntoEncodedBase64String. Null is sent only when
        // getText() returns null, so empty text is still passed through the encoder. Mobile
        // numbers, PAN, pin codes and the student's own names are sent without it.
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
        // Father, mother and guardian education all look up FAtherEducation, and their occupations
        // all look up FatherOccupation. Changing either map affects all three.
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
            String id = sp_forFtherOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(id)) {
                forStudentWork.setProffession_Id(FatherOccupation.get(id));
            } else {
                forStudentWork.setProffession_Id("0");
            }
        } else
            forStudentWork.setProffession_Id("0");
        // The permanent district uses the same District map as the current district.
        if (sp_fordistrictPermanent != null && sp_fordistrictPermanent.getSelectedItem() != null && District != null) {
            String id = sp_fordistrictPermanent.getSelectedItem().toString();
            if (District.containsKey(id)) {
                forStudentWork.setPermanentDistrictId(District.get(id));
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
            String id = sp_forMotherOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(id)) {
                forStudentWork.setM_Proffession_Id(FatherOccupation.get(id));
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
        if (ed_GuardianName.getText() != null) {
            forStudentWork.setGuardian_FirstName(
                    convertStringIntoEncodedBase64String(ed_GuardianName.getText().toString()));
        } else
            forStudentWork.setGuardian_FirstName(null);
        forStudentWork.setGuardian_LastName(null);
        // Two separate guardian mobile fields are read from two different inputs.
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
            String id = sp_forGuardianOccupation.getSelectedItem().toString();
            if (FatherOccupation.containsKey(id)) {
                forStudentWork.setG_Proffession_Id(FatherOccupation.get(id));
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
        // The relation id is set only when chOtherInfo is checked. Otherwise it is left unset.
        if (chOtherInfo.isChecked()) {
            forStudentWork.setRelationId(Relation.get(sp_forOtherRelation.getSelectedItem().toString()));
        }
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

        // The added-by values come from the trainee read at the start, not from the form.
        forStudentWork.setP02_AddedBy(trainee.getTraineeID());
        forStudentWork.setO12_AddedBy(trainee.getDesignation_ID());

        // The record is sent only when a data connection is available. With photos it goes through
        // the upload path, otherwise through the plain save.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            if (forStudentWork.getLstRegistration() != null && forStudentWork.getLstRegistration().size() > 0) {
                SaveAndFileUploadDataProfile(forStudentWork);
            } else {
                savingDataOnServer(forStudentWork);
            }

        } else {
            // No network: nothing is stored locally. The dialog cannot be dismissed by back or an
            // outside tap, so the user must press the button, and the form keeps its values for
            // another try.
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setCustomImage(R.drawable.sad_face);
            pDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            // The button only closes the dialog.
            pDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
            });
        }
    }

    /**
     * Must be in the same order as the subject checkboxes, because saveEditData pairs them by
     * index.
     */
    private List<lstSubject> subjectList;
    private TextInputEditText edRegistrationNumber;
    private LinearLayout llForFatherSpecial;
    private LinearLayout llMainForCheckboxForSubject;
    private CheckBox chRequireUser;
    private CheckBox chCreateLogin;

    private Spinner sp_fordistrictPermanent;
    private TextInputEditText ed_studentaddress2;
    private TextInputEditText ed_studentaddress2Permanent;

    private LinearLayout llForMotherSpecial;
    private Spinner sp_forMotherSpecial;
    private Spinner sp_forSchoolSection;
    private String ValueGender = "";
    private Spinner sp_Stream;
    /**
     * Label-to-id maps. Keys are the exact spinner texts, so two items sharing a label map to a
     * single id, and the last one put wins.
     */
    private HashMap<String, String> OrgUnitSection = new HashMap<>();
    private Spinner sp_forSpecialCatagory;
    private Spinner sp_forReligion;
    private Spinner sp_fordistrict;
    private Spinner sp_forCatagory;
    private Spinner sp_forFatherSpecial;

    private Spinner sp_forFtherOccupation;
    private Spinner sp_forFatherEducation;
    private Spinner sp_forMotherEducation;
    private Spinner sp_forMotherOccupation;
    private Spinner sp_forGuardianEducation;
    private Spinner sp_forGuardianOccupation;
    private TextInputEditText ed_studentFisrtName;
    private TextInputEditText ed_student_lastName;
    private TextInputEditText ed_studentEmail;
    private TextInputEditText ed_studentRollNo;
    private TextView tv_ToDate;


    private TextInputEditText ed_studentZipCode;
    private TextInputEditText ed_studentaddress1;
    private TextInputEditText ed_studentZipCodePermanent;
    private TextInputEditText ed_studentaddress1Permanent;
    private TextInputEditText ed_fatherName;
    private TextInputEditText ed_fatherMobileNo;
    private TextInputEditText ed_FatherAlternateMobileNo;
    private TextInputEditText ed_fatherPan;
    private TextView tv_ToDateFather;
    private TextInputEditText ed_FatherWorkAt;
    private TextInputEditText ed_FatherOfficeAddress;
    private TextInputEditText ed_motherName;
    private TextInputEditText ed_MotherMobileNo;
    private TextInputEditText ed_MotherAlternateMobileNo;
    private TextInputEditText ed_motherPan;
    private TextView tv_ToDateMother;
    private TextInputEditText ed_MotherWorkAt;
    private TextInputEditText ed_MotherOfficeAddress;
    private TextInputEditText ed_GuardianName;
    private TextInputEditText ed_GuardianMobileNumber;
    private TextInputEditText ed_GuardianMobileNo;
    private TextInputEditText ed_GuardianAlternateMobileNo;
    private TextInputEditText ed_GuardianPan;
    private TextView tv_ToDateGuardian;
    private TextInputEditText ed_GuardianWorkAt;
    private TextInputEditText ed_GuardianOfficeAddress;
    private RadioButton rb_father;
    private RadioButton rb_mother;
    private RadioButton rb_other;

    private HashMap<String, String> FatherOccupation = new HashMap<>();
    private HashMap<String, String> FAtherEducation = new HashMap<>();
    private HashMap<String, String> Religion = new HashMap<>();
    private HashMap<String, String> District = new HashMap<>();
    private HashMap<String, String> AcademicYear = new HashMap<>();
    /**
     * Filled only for the special father and mother dropdowns, which are read only while their
     * layouts are visible.
     */
    private HashMap<String, String> MotherSpecial = new HashMap<>();
    private HashMap<String, String> FatherSpecial = new HashMap<>();
    private HashMap<String, String> SpecialCategory = new HashMap<>();
    private HashMap<String, String> Category = new HashMap<>();
    /**
     * Read only when chOtherInfo is checked.
     */
    private HashMap<String, String> Relation = new HashMap<>();
    private HashMap<String, String> ClassIDSaving = new HashMap<>();
    private HashMap<String, String> SectionIDSaving = new HashMap<>();
    private Spinner sp_Class;
    private Spinner sp_Section;
    private HashMap<String, String> Stream = new HashMap<>();
    private Spinner sp_house;
    private HashMap<String, String> House = new HashMap<>();
    private Spinner sp_year;

}

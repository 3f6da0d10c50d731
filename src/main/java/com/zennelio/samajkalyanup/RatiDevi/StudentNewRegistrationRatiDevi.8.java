package com.zennelio.samajkalyanup.RatiDevi;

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
 * Registration form screen. The lookup maps translate the text shown in each spinner into the id
 * the server expects, so every map must be keyed by exactly the labels its spinner displays.
 */
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {
    private List<GuardianData> lstGuardian;
    private Spinner sp_forFtherOccupation, sp_forFatherEducation, sp_forMotherEducation, sp_forGuardianEducation, sp_Stream, sp_forMotherOccupation, sp_forGuardianOccupation, sp_fordistrict, sp_forSchoolSection, sp_Class, sp_Section, sp_year;
    private Spinner sp_forSpecialCatagory, sp_forCatagory, sp_forOtherRelation, sp_forReligion, sp_fordistrictPermanent;

    private TextInputEditText ed_studentFisrtName, ed_student_lastName, ed_studentEmail, ed_studentRollNo, ed_studentZipCode;
    private TextInputEditText ed_studentZipCodePermanent;
    private TextInputEditText ed_studentaddress1, ed_studentaddress2, ed_studentaddress1Permanent, ed_studentaddress2Permanent, ed_fatherName;
    private TextInputEditText ed_fatherMobileNo, ed_FatherWorkAt, ed_FatherOfficeAddress, ed_motherName, ed_MotherMobileNo, ed_MotherWorkAt, ed_MotherOfficeAddress;
    private TextInputEditText ed_GuardianWorkAt, ed_GuardianOfficeAddress, ed_GuardianName, ed_fatherPan, ed_motherPan, ed_GuardianMobileNumber;
    private TextInputEditText ed_PreviousSchoolName, ed_PreviousSchoolAddress, ed_GuardianMobileNo, ed_FatherAlternateMobileNo, ed_MotherAlternateMobileNo, ed_GuardianAlternateMobileNo, ed_GuardianPan;
    private TextInputEditText edRegistrationNumber;
    private TextView tv_ToDate, tv_ToDateFather, tv_ToDateMother, tv_ToDateGuardian;
    private RadioButton rb_father, rb_mother, rb_other;

    private CheckBox chOtherInfo, chCreateLogin, chRequireUser;

    private Spinner sp_house;

    private StudentNewRegistrationRatiDevi context;
    private String ValueGender = "";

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
    private HashMap<String, String> ClassIDSaving = new HashMap<>();
    private HashMap<String, String> SectionIDSaving = new HashMap<>();
    private HashMap<String, String> Stream = new HashMap<>();
    private HashMap<String, String> OrgUnitSection = new HashMap<>();
    private HashMap<String, String> House = new HashMap<>();
    private LinearLayout llMainForCheckboxForSubject;
    private List<lstSubject> subjectList;

    private LinearLayout llForMotherSpecial, llForFatherSpecial;
    private Spinner sp_forFatherSpecial, sp_forMotherSpecial;


    private List<StudentPhoto> studentPhotoList = new ArrayList<>();


    // Gathers the registration form fields into a StudentRegistration and sends it to the server.
    private void saveEditData() {

        // The trainee record is read once and the database closed before the form is read. Its
        // office, trainee and designation ids are used further down.
        StudentRegistration registration = new StudentRegistration();
        final DataSources ds = new DataSources(context);
        ds.open();
        final Trainee traineeDetails = ds.getTraineeDetails();
        ds.close();

        // The photo list is attached only when it has entries. Whether it was attached later
        // decides between the upload path and the plain save.
        if (studentPhotoList != null && studentPhotoList.size() > 0) {
            registration.setLstRegistration(studentPhotoList);
        }


        // Comma-separated ids of the checked subjects; "1" when none is checked
        String subjectId = "1";
        // If anything in the loop throws, a toast is shown and the ids collected so far are still
        // sent. A partial subject list does not stop the save.
        try {

            if (subjectList != null && subjectList.size() > 0) {
                for (int i = 0; i < subjectList.size(); i++) {
                    // The checkboxes sit inside the first child of llMainForCheckboxForSubject.
                    // Checkbox i must belong to subjectList entry i, so the views and the list
                    // have to be built in the same order and with the same count.
                    LinearLayout linearLayout = (LinearLayout) llMainForCheckboxForSubject.getChildAt(0);
                    CheckBox cb = (CheckBox) linearLayout.getChildAt(i);
                    if (cb.isChecked()) {
                        // "1" also marks "nothing added yet". For example, checking subjects with
                        // ids 4 and 7 gives "4,7", and checking none sends "1".
                        if (subjectId.equalsIgnoreCase("1")) {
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
        registration.setSubjectIdList(subjectId);

        // A null office id leaves the organisation unit unset rather than sending a placeholder.
        if (traineeDetails.getOffice_ID() != null) {
            registration.setO05_OrganizationUnit_Id(traineeDetails.getOffice_ID());
        }


        // A selected year whose label is not in AcademicYear gives a null session id.
        if (sp_year != null && (sp_year.getSelectedItem() != null)) {
            registration.setAcademicSession_Id(AcademicYear.get(sp_year.getSelectedItem().toString()));
        }

        if (chOtherInfo.isChecked()) {

            registration.setIsExceptionalParentalStatus("1");

        } else {

            registration.setIsExceptionalParentalStatus("0");

        }

        // All three flags start at "0" so that at most one is "1". If more than one radio reads
        // checked, father wins over mother, and mother over other.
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

        registration.setStudent_User_LoginName("");

        // Create login unchecked sends both flags as "0". Checked alone sends create login as "1"
        // and leaves the password-change flag at whatever StudentRegistration holds.
        if (chCreateLogin.isChecked()) {
            registration.setIsCreateLogin("1");
        } else {
            registration.setIsCreateLogin("0");
            registration.setIsPasswordChangeRequired("0");
        }

        // Both boxes checked is the only case that sends the password-change flag as "1".
        if (chCreateLogin.isChecked() && chRequireUser.isChecked()) {
            registration.setIsCreateLogin("1");
            registration.setIsPasswordChangeRequired("1");
        }

        // Spinner position 0 counts as no choice, the same as a hidden block. Either way the
        // parent person id is sent as null.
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


        // Only the first guardian entry is used. With no entries the guardian id is null.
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

        // Unlike the class, section and house lookups below, a selected label missing from
        // OrgUnitSection gives null here, not "0". "0" is sent only when nothing is selected.
        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null) {
            registration.setOrgUnitSection_Id(OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()));
        } else {
            registration.setOrgUnitSection_Id("0");

        }



        if (sp_forSchoolSection != null && sp_forSchoolSection.getSelectedItem() != null) {
            // The stream is sent only when the school section label equals this text, ignoring
            // case. If that label changes, the stream id stops being sent.
            if (sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                registration.setQ03_QualificationStreams_Id(Stream.get(sp_Stream.getSelectedItem().toString()));
            } else {
                registration.setQ03_QualificationStreams_Id(null);
            }
        } else {
            registration.setQ03_QualificationStreams_Id(null);
        }

        // This block and the ones like it after it work the same way. The id is looked up by the
        // displayed text, and "0" is sent when nothing is selected or the text has no entry in the
        // map.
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
        // Country and state are fixed values for both the current and the permanent address. Only
        // the district and pin code come from the form.
        registration.setCurrentCountryId("1");
        registration.setCurrentStateId("31");
        registration.setCurrentPinCode(ed_studentZipCode.getText().toString());
        // Free-text fields such as addresses, parent and guardian names, workplaces and previous
        // school go through convertStringIntoEncodedBase64String. Pin codes, mobile numbers, PAN,
        // dates and the student's own names are sent as typed.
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
        registration.setFatherPermanentMobileNumber(ed_fatherMobileNo.getText().toString());

        registration.setFatherAlternateMobileNumber(ed_FatherAlternateMobileNo.getText().toString());
        registration.setFather_Pan_Number(ed_fatherPan.getText().toString());
        registration.setFather_DOB(tv_ToDateFather.getText().toString());
        // The FAtherEducation map also serves the mother and guardian education spinners, and
        // FatherOccupation serves all three occupation spinners. All of these spinners must
        // therefore show labels from the same lists.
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


        // The permanent district is resolved through the same District map as the current
        // district.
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
        // The guardian mobile number and the guardian permanent mobile number come from two
        // different input fields and go to two different properties.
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

        // The relation id is set only when the exceptional-parental-status box is checked,
        // matching the "1" flag set above. Otherwise it keeps the StudentRegistration value.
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


        // Both added-by ids come from the locally stored trainee record, not from the form.
        registration.setP02_AddedBy(traineeDetails.getTraineeID());
        registration.setO12_AddedBy(traineeDetails.getDesignation_ID());

        // Data is sent only when a connection is detected. With photos attached the combined
        // save-and-upload path runs, otherwise the plain save.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            if (registration.getLstRegistration() != null && registration.getLstRegistration().size() > 0) {
                SaveAndFileUploadDataProfile(registration);

            } else {

                savingDataOnServer(registration);

            }
        } else {
            // When offline, the built registration is dropped and nothing is stored locally. The
            // user has to submit again once connected.
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            alertDialog.setCustomImage(R.drawable.sad_face);
            alertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            // The confirm button is attached after show() and only dismisses the dialog. The
            // dialog cannot be cancelled by back or by touching outside it, so this button is the
            // only way to close it.
            alertDialog.setConfirmButton("ठीक है", dialog -> {
                alertDialog.dismissWithAnimation();
            });
        }


    }


}

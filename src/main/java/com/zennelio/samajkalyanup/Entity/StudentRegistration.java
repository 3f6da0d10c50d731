/*
 * Carries one student's registration data as String fields: the student's own details, current and
 * permanent address, father, mother and guardian details, previous school, session and login
 * flags, plus a list of StudentPhoto records. Each field is read and written through a plain
 * getter and setter. Nothing here validates, converts or links fields, so flags, dates, ages and
 * ids are free text, and related values such as date of birth and age are not kept in step.
 * StudentPhoto is Serializable too, so a whole registration, including its photo list, can be
 * serialized when the list implementation supports it, as ArrayList does.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so every field starts null. No equals, hashCode or toString is
 * declared either, so comparisons and logging fall back to Object's identity-based versions.
 */
public class StudentRegistration implements Serializable {

    /**
     * The guardian, father and mother person ids are independent Strings. Nothing checks that they
     * differ or that they agree with the IsFatherAsGuardian and IsMotherAsGuardian flags.
     */
    private String Guardian_Person_Id;

    private String Father_Person_Id;

    private String Mother_Person_Id;

    /**
     * This holds one String, not a collection, and this class never splits or parses it.
     */
    private String SubjectIdList;

    private String O05_OrganizationUnit_Id;

    /**
     * Only the setter writes this value; no method here computes it.
     */
    private String Result_String;

    /**
     * The element type is StudentPhoto, whatever the field name suggests. The list may be null or
     * empty, and nothing checks for duplicates.
     */
    private List<StudentPhoto> LstRegistration;

    private String AcademicSession_Id;

    /**
     * Each Is* flag is a String, so any text is accepted, whether "true", "1" or "Y". The four
     * guardian flags can all be set at once because nothing makes them mutually exclusive.
     */
    private String IsExceptionalParentalStatus;

    private String IsFatherAsGuardian;

    private String IsMotherAsGuardian;

    private String IsOtherAsGuardian;

    /**
     * The login name is stored whether or not IsCreateLogin is set, and no rule ties the two
     * fields together.
     */
    private String Student_User_LoginName;

    private String IsCreateLogin;

    private String IsPasswordChangeRequired;

    private String OrgUnitSection_Id;

    private String Person_FirstName;

    public String getGuardian_Person_Id() {
        return Guardian_Person_Id;
    }

    public void setGuardian_Person_Id(String guardian_Person_Id) {
        Guardian_Person_Id = guardian_Person_Id;
    }

    public String getFather_Person_Id() {
        return Father_Person_Id;
    }

    public void setFather_Person_Id(String father_Person_Id) {
        Father_Person_Id = father_Person_Id;
    }

    public String getMother_Person_Id() {
        return Mother_Person_Id;
    }

    public void setMother_Person_Id(String mother_Person_Id) {
        Mother_Person_Id = mother_Person_Id;
    }

    /**
     * The getter returns the raw String as stored. A caller that needs separate ids must do the
     * splitting itself.
     */
    public String getSubjectIdList() {
        return SubjectIdList;
    }

    public void setSubjectIdList(String subjectIdList) {
        SubjectIdList = subjectIdList;
    }

    /**
     * These fields are declared after the accessors above, which is allowed because field order
     * does not affect method access in Java.
     */
    private String Person_MiddleName;

    private String Person_LastName;

    /**
     * The registration and roll numbers are Strings with no uniqueness or format check, and either
     * may be null.
     */
    private String RegistrationNumber;

    /**
     * Keeping phone numbers as Strings preserves leading zeros and plus signs, which a numeric
     * type would drop.
     */
    private String Person_Mobile1;

    private String Person_Email_Personal;

    private String P01_Gender;

    private String RollNumber;

    /**
     * The date of birth and the age are stored separately. Setting Person_DOB leaves Person_Age
     * unchanged, so the two can disagree.
     */
    private String Person_DOB;

    private String Person_Age;

    private String Q03_QualificationStreams_Id;

    private String Class_Id;

    private String Section_Id;

    private String House_Id;

    private String P29_Religion_Id;

    private String P51_Category_Id;

    private String P51_SpecialCategory_Id;

    /**
     * The current-address ids and pin code are Strings. A pin such as "012345" keeps all six
     * characters, while parsing it to an int would give 12345.
     */
    private String CurrentCountryId;

    private String CurrentStateId;

    private String CurrentDistrictId;

    private String CurrentPinCode;

    /**
     * These field names start lowercase and match their setter parameters exactly, so the setters
     * must use this. to assign them.
     */
    private String address_CurrentAddressLine1;

    private String address_CurrentAddressLine2;

    /**
     * The permanent address is a separate set of fields. Setting the current address copies
     * nothing here, so the caller must fill both.
     */
    private String PermanentCountryId;

    private String PermanentStateId;

    private String PermanentDistrictId;

    private String PermanentPinCode;

    private String address_PermanentAddressLine1;

    private String address_PermanentAddressLine2;

    private String Father_FirstName;

    private String Father_LastName;

    private String FatherPermanentMobileNumber;

    private String FatherAlternateMobileNumber;

    /**
     * PAN numbers are plain Strings with no format or length check.
     */
    private String Father_Pan_Number;

    private String Father_DOB;

    /**
     * Unlike M_Qualification_Id and G_Qualification_Id, these two carry no prefix. Any code that
     * maps fields by name must use these exact spellings, including Proffession.
     */
    private String Qualification_Id;

    private String Proffession_Id;

    private String Father_Org_Working;

    private String Father_Office;

    private String Mother_FirstName;

    private String Mother_LastName;

    private String MotherPermanentMobileNumber;

    private String MotherAlternateMobileNumber;

    private String Mother_Pan_Number;

    private String Mother_DOB;

    private String M_Qualification_Id;

    private String M_Proffession_Id;

    private String Mother_Org_Working;

    private String Mother_Office;

    private String Guardian_FirstName;

    private String Guardian_LastName;

    /**
     * Person_Mobile3 sits among the guardian fields but carries the Person_ prefix. It is stored
     * apart from GuardianPermanentMobileNumber, and nothing copies one into the other.
     */
    private String Person_Mobile3;

    private String GuardianPermanentMobileNumber;

    private String GuardianAlternateMobileNumber;

    private String Guardian_Pan_Number;

    private String Guardian_DOB;

    private String G_Qualification_Id;

    private String G_Proffession_Id;

    private String Guardian_Org_Working;

    private String Guardian_Office;

    /**
     * RelationId is a free String, and nothing compares it with the guardian flags.
     */
    private String RelationId;

    private String PreviousSchoolName;

    private String PreviousSchoolAddress;

    /**
     * Only an added-by pair is held here, with no updated-by fields, unlike StudentPhoto.
     */
    private String P02_AddedBy;

    private String O12_AddedBy;

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }

    public String getO12_AddedBy() {
        return O12_AddedBy;
    }

    public void setO12_AddedBy(String o12_AddedBy) {
        O12_AddedBy = o12_AddedBy;
    }

    public String getO05_OrganizationUnit_Id() {
        return O05_OrganizationUnit_Id;
    }

    public void setO05_OrganizationUnit_Id(String o05_OrganizationUnit_Id) {
        O05_OrganizationUnit_Id = o05_OrganizationUnit_Id;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }

    /**
     * This returns the stored reference itself, so adding to or removing from the returned list
     * changes this registration's contents.
     */
    public List<StudentPhoto> getLstRegistration() {
        return LstRegistration;
    }

    /**
     * The caller's list is stored without copying, so later changes the caller makes to it show up
     * here. Passing null is accepted.
     */
    public void setLstRegistration(List<StudentPhoto> lstRegistration) {
        LstRegistration = lstRegistration;
    }

    public String getAcademicSession_Id() {
        return AcademicSession_Id;
    }

    public void setAcademicSession_Id(String academicSession_Id) {
        AcademicSession_Id = academicSession_Id;
    }

    public String getIsExceptionalParentalStatus() {
        return IsExceptionalParentalStatus;
    }

    public void setIsExceptionalParentalStatus(String isExceptionalParentalStatus) {
        IsExceptionalParentalStatus = isExceptionalParentalStatus;
    }

    public String getIsFatherAsGuardian() {
        return IsFatherAsGuardian;
    }

    public void setIsFatherAsGuardian(String isFatherAsGuardian) {
        IsFatherAsGuardian = isFatherAsGuardian;
    }

    public String getIsMotherAsGuardian() {
        return IsMotherAsGuardian;
    }

    public void setIsMotherAsGuardian(String isMotherAsGuardian) {
        IsMotherAsGuardian = isMotherAsGuardian;
    }

    public String getIsOtherAsGuardian() {
        return IsOtherAsGuardian;
    }

    public void setIsOtherAsGuardian(String isOtherAsGuardian) {
        IsOtherAsGuardian = isOtherAsGuardian;
    }

    public String getStudent_User_LoginName() {
        return Student_User_LoginName;
    }

    public void setStudent_User_LoginName(String student_User_LoginName) {
        Student_User_LoginName = student_User_LoginName;
    }

    public String getIsCreateLogin() {
        return IsCreateLogin;
    }

    public void setIsCreateLogin(String isCreateLogin) {
        IsCreateLogin = isCreateLogin;
    }

    public String getIsPasswordChangeRequired() {
        return IsPasswordChangeRequired;
    }

    public void setIsPasswordChangeRequired(String isPasswordChangeRequired) {
        IsPasswordChangeRequired = isPasswordChangeRequired;
    }

    public String getOrgUnitSection_Id() {
        return OrgUnitSection_Id;
    }

    public void setOrgUnitSection_Id(String orgUnitSection_Id) {
        OrgUnitSection_Id = orgUnitSection_Id;
    }

    public String getPerson_FirstName() {
        return Person_FirstName;
    }

    public void setPerson_FirstName(String person_FirstName) {
        Person_FirstName = person_FirstName;
    }

    public String getPerson_MiddleName() {
        return Person_MiddleName;
    }

    public void setPerson_MiddleName(String person_MiddleName) {
        Person_MiddleName = person_MiddleName;
    }

    public String getPerson_LastName() {
        return Person_LastName;
    }

    public void setPerson_LastName(String person_LastName) {
        Person_LastName = person_LastName;
    }

    public String getRegistrationNumber() {
        return RegistrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        RegistrationNumber = registrationNumber;
    }

    public String getPerson_Mobile1() {
        return Person_Mobile1;
    }

    public void setPerson_Mobile1(String person_Mobile1) {
        Person_Mobile1 = person_Mobile1;
    }

    public String getPerson_Email_Personal() {
        return Person_Email_Personal;
    }

    public void setPerson_Email_Personal(String person_Email_Personal) {
        Person_Email_Personal = person_Email_Personal;
    }

    public String getP01_Gender() {
        return P01_Gender;
    }

    public void setP01_Gender(String p01_Gender) {
        P01_Gender = p01_Gender;
    }

    public String getRollNumber() {
        return RollNumber;
    }

    public void setRollNumber(String rollNumber) {
        RollNumber = rollNumber;
    }

    public String getPerson_DOB() {
        return Person_DOB;
    }

    public void setPerson_DOB(String person_DOB) {
        Person_DOB = person_DOB;
    }

    public String getPerson_Age() {
        return Person_Age;
    }

    public void setPerson_Age(String person_Age) {
        Person_Age = person_Age;
    }

    public String getQ03_QualificationStreams_Id() {
        return Q03_QualificationStreams_Id;
    }

    public void setQ03_QualificationStreams_Id(String q03_QualificationStreams_Id) {
        Q03_QualificationStreams_Id = q03_QualificationStreams_Id;
    }

    public String getClass_Id() {
        return Class_Id;
    }

    public void setClass_Id(String class_Id) {
        Class_Id = class_Id;
    }

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String section_Id) {
        Section_Id = section_Id;
    }

    public String getHouse_Id() {
        return House_Id;
    }

    public void setHouse_Id(String house_Id) {
        House_Id = house_Id;
    }

    public String getP29_Religion_Id() {
        return P29_Religion_Id;
    }

    public void setP29_Religion_Id(String p29_Religion_Id) {
        P29_Religion_Id = p29_Religion_Id;
    }

    public String getP51_Category_Id() {
        return P51_Category_Id;
    }

    public void setP51_Category_Id(String p51_Category_Id) {
        P51_Category_Id = p51_Category_Id;
    }

    public String getP51_SpecialCategory_Id() {
        return P51_SpecialCategory_Id;
    }

    public void setP51_SpecialCategory_Id(String p51_SpecialCategory_Id) {
        P51_SpecialCategory_Id = p51_SpecialCategory_Id;
    }

    public String getCurrentCountryId() {
        return CurrentCountryId;
    }

    public void setCurrentCountryId(String currentCountryId) {
        CurrentCountryId = currentCountryId;
    }

    public String getCurrentStateId() {
        return CurrentStateId;
    }

    public void setCurrentStateId(String currentStateId) {
        CurrentStateId = currentStateId;
    }

    public String getCurrentDistrictId() {
        return CurrentDistrictId;
    }

    public void setCurrentDistrictId(String currentDistrictId) {
        CurrentDistrictId = currentDistrictId;
    }

    public String getCurrentPinCode() {
        return CurrentPinCode;
    }

    public void setCurrentPinCode(String currentPinCode) {
        CurrentPinCode = currentPinCode;
    }

    public String getAddress_CurrentAddressLine1() {
        return address_CurrentAddressLine1;
    }

    /**
     * The parameter shadows the field, so this. is needed. A bare assignment would leave the field
     * null.
     */
    public void setAddress_CurrentAddressLine1(String address_CurrentAddressLine1) {
        this.address_CurrentAddressLine1 = address_CurrentAddressLine1;
    }

    public String getAddress_CurrentAddressLine2() {
        return address_CurrentAddressLine2;
    }

    public void setAddress_CurrentAddressLine2(String address_CurrentAddressLine2) {
        this.address_CurrentAddressLine2 = address_CurrentAddressLine2;
    }

    public String getPermanentCountryId() {
        return PermanentCountryId;
    }

    public void setPermanentCountryId(String permanentCountryId) {
        PermanentCountryId = permanentCountryId;
    }

    public String getPermanentStateId() {
        return PermanentStateId;
    }

    public void setPermanentStateId(String permanentStateId) {
        PermanentStateId = permanentStateId;
    }

    public String getPermanentDistrictId() {
        return PermanentDistrictId;
    }

    public void setPermanentDistrictId(String permanentDistrictId) {
        PermanentDistrictId = permanentDistrictId;
    }

    public String getPermanentPinCode() {
        return PermanentPinCode;
    }

    public void setPermanentPinCode(String permanentPinCode) {
        PermanentPinCode = permanentPinCode;
    }

    public String getAddress_PermanentAddressLine1() {
        return address_PermanentAddressLine1;
    }

    /**
     * Same shadowing as the current-address setters: without this. the value would be lost.
     */
    public void setAddress_PermanentAddressLine1(String address_PermanentAddressLine1) {
        this.address_PermanentAddressLine1 = address_PermanentAddressLine1;
    }

    public String getAddress_PermanentAddressLine2() {
        return address_PermanentAddressLine2;
    }

    public void setAddress_PermanentAddressLine2(String address_PermanentAddressLine2) {
        this.address_PermanentAddressLine2 = address_PermanentAddressLine2;
    }

    public String getFather_FirstName() {
        return Father_FirstName;
    }

    public void setFather_FirstName(String father_FirstName) {
        Father_FirstName = father_FirstName;
    }

    public String getFather_LastName() {
        return Father_LastName;
    }

    public void setFather_LastName(String father_LastName) {
        Father_LastName = father_LastName;
    }

    public String getFatherPermanentMobileNumber() {
        return FatherPermanentMobileNumber;
    }

    public void setFatherPermanentMobileNumber(String fatherPermanentMobileNumber) {
        FatherPermanentMobileNumber = fatherPermanentMobileNumber;
    }

    public String getFatherAlternateMobileNumber() {
        return FatherAlternateMobileNumber;
    }

    public void setFatherAlternateMobileNumber(String fatherAlternateMobileNumber) {
        FatherAlternateMobileNumber = fatherAlternateMobileNumber;
    }

    public String getFather_Pan_Number() {
        return Father_Pan_Number;
    }

    public void setFather_Pan_Number(String father_Pan_Number) {
        Father_Pan_Number = father_Pan_Number;
    }

    public String getFather_DOB() {
        return Father_DOB;
    }

    public void setFather_DOB(String father_DOB) {
        Father_DOB = father_DOB;
    }

    public String getQualification_Id() {
        return Qualification_Id;
    }

    public void setQualification_Id(String qualification_Id) {
        Qualification_Id = qualification_Id;
    }

    public String getProffession_Id() {
        return Proffession_Id;
    }

    public void setProffession_Id(String proffession_Id) {
        Proffession_Id = proffession_Id;
    }

    public String getFather_Org_Working() {
        return Father_Org_Working;
    }

    public void setFather_Org_Working(String father_Org_Working) {
        Father_Org_Working = father_Org_Working;
    }

    public String getFather_Office() {
        return Father_Office;
    }

    public void setFather_Office(String father_Office) {
        Father_Office = father_Office;
    }

    public String getMother_FirstName() {
        return Mother_FirstName;
    }

    public void setMother_FirstName(String mother_FirstName) {
        Mother_FirstName = mother_FirstName;
    }

    public String getMother_LastName() {
        return Mother_LastName;
    }

    public void setMother_LastName(String mother_LastName) {
        Mother_LastName = mother_LastName;
    }

    public String getMotherPermanentMobileNumber() {
        return MotherPermanentMobileNumber;
    }

    public void setMotherPermanentMobileNumber(String motherPermanentMobileNumber) {
        MotherPermanentMobileNumber = motherPermanentMobileNumber;
    }

    public String getMotherAlternateMobileNumber() {
        return MotherAlternateMobileNumber;
    }

    public void setMotherAlternateMobileNumber(String motherAlternateMobileNumber) {
        MotherAlternateMobileNumber = motherAlternateMobileNumber;
    }

    public String getMother_Pan_Number() {
        return Mother_Pan_Number;
    }

    public void setMother_Pan_Number(String mother_Pan_Number) {
        Mother_Pan_Number = mother_Pan_Number;
    }

    public String getMother_DOB() {
        return Mother_DOB;
    }

    public void setMother_DOB(String mother_DOB) {
        Mother_DOB = mother_DOB;
    }

    public String getM_Qualification_Id() {
        return M_Qualification_Id;
    }

    public void setM_Qualification_Id(String m_Qualification_Id) {
        M_Qualification_Id = m_Qualification_Id;
    }

    public String getM_Proffession_Id() {
        return M_Proffession_Id;
    }

    public void setM_Proffession_Id(String m_Proffession_Id) {
        M_Proffession_Id = m_Proffession_Id;
    }

    public String getMother_Org_Working() {
        return Mother_Org_Working;
    }

    public void setMother_Org_Working(String mother_Org_Working) {
        Mother_Org_Working = mother_Org_Working;
    }

    public String getMother_Office() {
        return Mother_Office;
    }

    public void setMother_Office(String mother_Office) {
        Mother_Office = mother_Office;
    }

    public String getGuardian_FirstName() {
        return Guardian_FirstName;
    }

    public void setGuardian_FirstName(String guardian_FirstName) {
        Guardian_FirstName = guardian_FirstName;
    }

    public String getGuardian_LastName() {
        return Guardian_LastName;
    }

    public void setGuardian_LastName(String guardian_LastName) {
        Guardian_LastName = guardian_LastName;
    }

    public String getPerson_Mobile3() {
        return Person_Mobile3;
    }

    public void setPerson_Mobile3(String person_Mobile3) {
        Person_Mobile3 = person_Mobile3;
    }

    /**
     * The permanent and alternate numbers are independent, and nothing stops both from holding the
     * same value.
     */
    public String getGuardianPermanentMobileNumber() {
        return GuardianPermanentMobileNumber;
    }

    public void setGuardianPermanentMobileNumber(String guardianPermanentMobileNumber) {
        GuardianPermanentMobileNumber = guardianPermanentMobileNumber;
    }

    public String getGuardianAlternateMobileNumber() {
        return GuardianAlternateMobileNumber;
    }

    public void setGuardianAlternateMobileNumber(String guardianAlternateMobileNumber) {
        GuardianAlternateMobileNumber = guardianAlternateMobileNumber;
    }

    public String getGuardian_Pan_Number() {
        return Guardian_Pan_Number;
    }

    public void setGuardian_Pan_Number(String guardian_Pan_Number) {
        Guardian_Pan_Number = guardian_Pan_Number;
    }

    public String getGuardian_DOB() {
        return Guardian_DOB;
    }

    public void setGuardian_DOB(String guardian_DOB) {
        Guardian_DOB = guardian_DOB;
    }

    public String getG_Qualification_Id() {
        return G_Qualification_Id;
    }

    public void setG_Qualification_Id(String g_Qualification_Id) {
        G_Qualification_Id = g_Qualification_Id;
    }

    public String getG_Proffession_Id() {
        return G_Proffession_Id;
    }

    public void setG_Proffession_Id(String g_Proffession_Id) {
        G_Proffession_Id = g_Proffession_Id;
    }

    public String getGuardian_Org_Working() {
        return Guardian_Org_Working;
    }

    public void setGuardian_Org_Working(String guardian_Org_Working) {
        Guardian_Org_Working = guardian_Org_Working;
    }

    public String getGuardian_Office() {
        return Guardian_Office;
    }

    public void setGuardian_Office(String guardian_Office) {
        Guardian_Office = guardian_Office;
    }

    public String getRelationId() {
        return RelationId;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    /**
     * The previous school's name and address are free text with no length limit; either may be
     * left null.
     */
    public String getPreviousSchoolName() {
        return PreviousSchoolName;
    }

    public void setPreviousSchoolName(String previousSchoolName) {
        PreviousSchoolName = previousSchoolName;
    }

    public String getPreviousSchoolAddress() {
        return PreviousSchoolAddress;
    }

    public void setPreviousSchoolAddress(String previousSchoolAddress) {
        PreviousSchoolAddress = previousSchoolAddress;
    }
}

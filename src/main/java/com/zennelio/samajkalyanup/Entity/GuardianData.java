/*
 * Carries a student's parent and guardian details as a flat set of String properties, with one
 * group each for the father, the mother and the guardian: person id, name, date of birth, mobile
 * numbers, PAN number, qualification and profession names, organisation and office. The type also
 * nests itself through three lists, so one instance can act as a container whose LstFather,
 * LstMother and LstGuardian each hold further GuardianData entries. Every accessor reads or writes
 * one field with no check or conversion. Fields therefore start null and keep whatever a caller
 * last stored. Implementing Serializable lets instances go through Java object serialization,
 * which also writes the nested lists, so the List objects placed there must themselves be
 * serializable.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are declared before, between and after their accessors. Their placement in the source has
 * no effect on behaviour, so a field's role has to be read from its name rather than from where it
 * sits.
 */
public class GuardianData implements Serializable {

    /**
     * Date of birth is kept as text. Nothing here parses it or checks a format, so the exact
     * string a caller sets is the string read back.
     */
    private String Father_DOB;
    /**
     * Ties this record to a student by the id exactly as given. It has no default, so it is null
     * until set.
     */
    private String S02_Student_Id;
    /**
     * Three qualification and profession id pairs exist: unprefixed, M_ and G_. They are separate
     * from the Father_, Mother_ and Guardian_ ..._Name fields, so setting an id never changes a
     * name, or the reverse.
     */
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
    /**
     * These id fields have no link to one another. A caller that fills one pair leaves the other
     * two pairs null.
     */
    private String M_Qualification_Id;
    private String M_Proffession_Id;
    private String Qualification_Id;
    private String Proffession_Id;

    /**
     * Each role has its own person id field, and the father's is separate from Mother_Person_Id
     * and Guardian_Person_Id further down.
     */
    public String getFather_Person_Id() {
        return Father_Person_Id;
    }

    public void setFather_Person_Id(String father_Person_Id) {
        Father_Person_Id = father_Person_Id;
    }

    private String Father_Person_Id;

    /**
     * Returns the stored list reference, not a copy. Changes a caller makes to the returned list
     * are therefore seen through this object.
     */
    public List<GuardianData> getLstFather() {
        return LstFather;
    }

    /**
     * Stores the caller's list as it is. Null is accepted and then read back as null, so code
     * iterating any of the three lists must check for it.
     */
    public void setLstFather(List<GuardianData> lstFather) {
        LstFather = lstFather;
    }

    public List<GuardianData> getLstMother() {
        return LstMother;
    }

    public void setLstMother(List<GuardianData> lstMother) {
        LstMother = lstMother;
    }

    public List<GuardianData> getLstGuardian() {
        return LstGuardian;
    }

    public void setLstGuardian(List<GuardianData> lstGuardian) {
        LstGuardian = lstGuardian;
    }

    /**
     * Mobile numbers are Strings, so a leading zero or plus sign survives; a numeric type would
     * drop it.
     */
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

    public String getMotherAlternateMobileNumber() {
        return MotherAlternateMobileNumber;
    }

    public void setMotherAlternateMobileNumber(String motherAlternateMobileNumber) {
        MotherAlternateMobileNumber = motherAlternateMobileNumber;
    }

    public String getGuardianAlternateMobileNumber() {
        return GuardianAlternateMobileNumber;
    }

    public void setGuardianAlternateMobileNumber(String guardianAlternateMobileNumber) {
        GuardianAlternateMobileNumber = guardianAlternateMobileNumber;
    }

    /**
     * Each role has a permanent and an alternate number. The mother's permanent number is declared
     * further down with the other mother fields, and the guardian's permanent number is declared
     * just below the G_ ids.
     */
    private String FatherPermanentMobileNumber;
    private String FatherAlternateMobileNumber;
    private String MotherAlternateMobileNumber;
    private String GuardianAlternateMobileNumber;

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

    /**
     * The G_ ids are a third pair beside the unprefixed and M_ ones, with the same String type and
     * null default.
     */
    private String G_Qualification_Id;
    private String G_Proffession_Id;



    public String getGuardianPermanentMobileNumber() {
        return GuardianPermanentMobileNumber;
    }

    public void setGuardianPermanentMobileNumber(String guardianPermanentMobileNumber) {
        GuardianPermanentMobileNumber = guardianPermanentMobileNumber;
    }

    private String GuardianPermanentMobileNumber;
    /**
     * The element type of these lists is GuardianData itself, so an entry can in turn hold its own
     * lists. Code that walks the lists must stop at whatever depth the data actually has.
     */
    private List<GuardianData> LstFather;
    private List<GuardianData> LstMother;
    private List<GuardianData> LstGuardian;


    public String getS02_Student_Id() {
        return S02_Student_Id;
    }

    public void setS02_Student_Id(String s02_Student_Id) {
        S02_Student_Id = s02_Student_Id;
    }

    public String getPerson_FatherName() {
        return Person_FatherName;
    }

    public void setPerson_FatherName(String person_FatherName) {
        Person_FatherName = person_FatherName;
    }

    public String getFather_DOB() {
        return Father_DOB;
    }

    public void setFather_DOB(String father_DOB) {
        Father_DOB = father_DOB;
    }

    /**
     * The PAN number is stored as free text, with no length or pattern check here.
     */
    public String getFather_Pan_Number() {
        return Father_Pan_Number;
    }

    public void setFather_Pan_Number(String father_Pan_Number) {
        Father_Pan_Number = father_Pan_Number;
    }

    public String getFather_Qualification_Name() {
        return Father_Qualification_Name;
    }

    public void setFather_Qualification_Name(String father_Qualification_Name) {
        Father_Qualification_Name = father_Qualification_Name;
    }

    public String getFather_Profession_Name() {
        return Father_Profession_Name;
    }

    public void setFather_Profession_Name(String father_Profession_Name) {
        Father_Profession_Name = father_Profession_Name;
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

    /**
     * The mother's block mirrors the father's, field for field, apart from the alternate mobile
     * number, which is declared earlier with the other alternate numbers.
     */
    public String getMother_Person_Id() {
        return Mother_Person_Id;
    }

    public void setMother_Person_Id(String mother_Person_Id) {
        Mother_Person_Id = mother_Person_Id;
    }

    public String getPerson_MotherName() {
        return Person_MotherName;
    }

    public void setPerson_MotherName(String person_MotherName) {
        Person_MotherName = person_MotherName;
    }

    public String getMother_DOB() {
        return Mother_DOB;
    }

    public void setMother_DOB(String mother_DOB) {
        Mother_DOB = mother_DOB;
    }

    public String getMotherPermanentMobileNumber() {
        return MotherPermanentMobileNumber;
    }

    public void setMotherPermanentMobileNumber(String motherPermanentMobileNumber) {
        MotherPermanentMobileNumber = motherPermanentMobileNumber;
    }

    public String getMother_Pan_Number() {
        return Mother_Pan_Number;
    }

    public void setMother_Pan_Number(String mother_Pan_Number) {
        Mother_Pan_Number = mother_Pan_Number;
    }

    public String getMother_Qualification_Name() {
        return Mother_Qualification_Name;
    }

    public void setMother_Qualification_Name(String mother_Qualification_Name) {
        Mother_Qualification_Name = mother_Qualification_Name;
    }

    public String getMother_Profession_Name() {
        return Mother_Profession_Name;
    }

    public void setMother_Profession_Name(String mother_Profession_Name) {
        Mother_Profession_Name = mother_Profession_Name;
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

    /**
     * The guardian's block repeats the same shape again, so a change to one role's fields usually
     * needs the matching change in the other two roles.
     */
    public String getGuardian_Person_Id() {
        return Guardian_Person_Id;
    }

    public void setGuardian_Person_Id(String guardian_Person_Id) {
        Guardian_Person_Id = guardian_Person_Id;
    }

    public String getPerson_GuardianName() {
        return Person_GuardianName;
    }

    public void setPerson_GuardianName(String person_GuardianName) {
        Person_GuardianName = person_GuardianName;
    }

    public String getGuardian_DOB() {
        return Guardian_DOB;
    }

    public void setGuardian_DOB(String guardian_DOB) {
        Guardian_DOB = guardian_DOB;
    }

    public String getGuardian_Pan_Number() {
        return Guardian_Pan_Number;
    }

    public void setGuardian_Pan_Number(String guardian_Pan_Number) {
        Guardian_Pan_Number = guardian_Pan_Number;
    }

    public String getGuardian_Qualification_Name() {
        return Guardian_Qualification_Name;
    }

    public void setGuardian_Qualification_Name(String guardian_Qualification_Name) {
        Guardian_Qualification_Name = guardian_Qualification_Name;
    }

    public String getGuardian_Profession_Name() {
        return Guardian_Profession_Name;
    }

    public void setGuardian_Profession_Name(String guardian_Profession_Name) {
        Guardian_Profession_Name = guardian_Profession_Name;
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

    /**
     * The remaining backing fields for the father, mother and guardian groups are declared
     * together here. Each one is null until its setter runs.
     */
    private String Person_FatherName;
    private String Father_Pan_Number;
    private String Father_Qualification_Name;
    private String Father_Profession_Name;
    private String Father_Org_Working;
    private String Father_Office;
    private String Mother_Person_Id;
    private String Person_MotherName;
    private String Mother_DOB;
    private String MotherPermanentMobileNumber;
    private String Mother_Pan_Number;
    private String Mother_Qualification_Name;
    private String Mother_Profession_Name;
    private String Mother_Org_Working;
    private String Mother_Office;
    private String Guardian_Person_Id;
    private String Person_GuardianName;
    private String Guardian_DOB;
    private String Guardian_Pan_Number;
    private String Guardian_Qualification_Name;
    private String Guardian_Profession_Name;
    private String Guardian_Org_Working;
    private String Guardian_Office;
}

/*
 * Carries one flat record of String fields, each with a getter that returns it and a setter that
 * overwrites it, plus a public no-argument constructor. No accessor reads or changes any field but
 * its own, so members share no state and need no call order, and any subset may be filled. Every
 * field starts null and stays null until its setter runs. All values, including counts, dates,
 * codes and ids, are plain text, so no parsing, range check or format check happens here. Because
 * the class is Serializable and every field is a String, a whole instance can go through Java
 * object serialization.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

/**
 * String is itself serializable, so none of these fields stops the record from being written by
 * Java object serialization.
 */
public class ForStudentWork implements Serializable {
    /**
     * School_Code and SchoolName are independent fields, and setting one never fills or checks the
     * other; keeping a code and a name consistent is left to whoever sets them.
     */
    private String School_Code ;
    private String SchoolName ;

    /**
     * ClassId, ValidClassId and lst_PSClass are three separate values, and nothing here copies one
     * into another.
     */
    private String ClassId ;


    /**
     * Email fields are stored as given, with no format check, so both null and an empty string are
     * possible and remain distinct.
     */
    private String Stu_Email ;
    /**
     * Stu_AdharNum and StudentAadhar have their own accessors, so a value set through one pair is
     * not visible through the other.
     */
    private String Stu_AdharNum ;
    private String SectionId ;
    private String Reason ;
    private String lst_PSSchool ;
    private String lst_PSClass ;
    /**
     * Dist_id, DistrictCode and District_Code each have their own field. For example,
     * setDistrictCode("5") leaves getDistrict_Code() and getDist_id() returning what they already
     * held, which is null on a fresh object.
     */
    private String Dist_id ;
    private String Doc_Id ;
    private String Student_TC_ID ;
    private String ST05_id ;
    private String ST01_Person_Id ;

    /**
     * Person_Id and ST01_Person_Id are stored independently, and setting one leaves the other
     * unchanged.
     */
    private String Person_Id ;
    private String AnswerId ;
    private String P64_Id ;
    private String ValidClassId ;
    private String ResultWithheldType ;
    private String Area ;
    private String Student_First_Name ;
    /**
     * Gender and DateOfBirth are free text, and this class imposes no value set or date pattern on
     * them.
     */
    private String Gender ;
    private String DateOfBirth ;
    private String StudentAddress ;
    private String StudentAadhar ;
    private String GuardianPermisson ;
    private String StudentCareOfGuardianName ;
    private String GuardianRelation_Id ;
    private String Occupation_Id ;
    /**
     * The field starts in lowercase, so getIncometype maps under JavaBeans naming to the property
     * incometype, which matches the field name.
     */
    private String incometype ;
    private String CategoryId ;
    private String Handicapped_Code ;
    /**
     * Flag-like fields such as Is_CWSN_Student and IfChildOutOfSchool are Strings, so any text can
     * be stored, not only a yes or no value.
     */
    private String Is_CWSN_Student ;
    private String AreaTypeId ;
    private String Pincode ;
    private String IfChildOutOfSchool ;
    private String SRNumber ;
    /**
     * Held as whatever text the setter receives; nothing is parsed, so a malformed date is stored
     * without error.
     */
    private String txtAdmission_date ;
    private String Stu_Father ;
    private String Stu_Mother ;
    /**
     * Keeping phone and WhatsApp numbers as Strings preserves leading zeros and a plus sign, which
     * a numeric type would lose.
     */
    private String FMobile ;
    private String MMobile ;
    private String Fwhatsapp ;
    private String Mwhatsapp ;
    private String FEmail ;
    private String MEmail ;
    private String Otherparents ;
    private String OtherMobile ;
    private String OtherEmail ;
    private String OtherRelation ;
    private String Father_Edu ;
    private String Mother_Edu ;
    /**
     * Because the roll number is text, comparison is by characters, not by value: "10" sorts
     * before "9".
     */
    private String stu_rollno ;
    private String Father_Occupation_Id ;

    private String Mother_Occupation_Id ;
    private String Cast_Id ;

    private String Block_Code ;
    private String Block_Name ;
    private String Town_id ;
    private String Town_Name ;

    /**
     * blocks_id, Block_Code and Block_Name are three separate values, and none is derived from the
     * others.
     */
    private String blocks_id ;
    private String Mode ;
    private String GuardianConsent ;
    /**
     * AccademicId, SessionId, CurSession and Years are all independent Strings, and setting one
     * never updates another.
     */
    private String AccademicId ;
    private String Whats_MobileNumber ;
    private String SessionId ;
    private String Years ;
    private String OfficeId ;
    private String DistrictCode ;
    private String MobileNumber ;
    private String District_Code ;
    /**
     * This is the only lowercase field backing getDate and setDate; the setter needs this.date
     * because its parameter has the same name.
     */
    private String date ;

    private String Section_Name ;
    private String Result_String ;
    /**
     * These two fields have separate accessors and are never set together here.
     */
    private String O12_Updatedby ;
    private String P02_Updatedby ;
    /**
     * Version text compares as characters: "1.10" sorts before "1.9", so any ordering needs
     * parsing elsewhere.
     */
    private String App_Version ;


    /**
     * These accessors appear before the Reason_Remark declaration. Java resolves instance fields
     * by name regardless of declaration order, so this pair behaves like every other pair.
     */
    public String getReason_Remark() {
        return Reason_Remark;
    }

    /**
     * Reason_Remark is separate from Reason, so setting this one leaves getReason() unchanged.
     */
    public void setReason_Remark(String reason_Remark) {
        Reason_Remark = reason_Remark;
    }

    private String Reason_Remark ;

    /**
     * Does nothing beyond default initialisation, so a new instance has every field null until its
     * setter is called.
     */
    public ForStudentWork() {

    }

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public String getO12_Updatedby() {
        return O12_Updatedby;
    }

    public void setO12_Updatedby(String o12_Updatedby) {
        O12_Updatedby = o12_Updatedby;
    }

    public String getP02_Updatedby() {
        return P02_Updatedby;
    }

    public void setP02_Updatedby(String p02_Updatedby) {
        P02_Updatedby = p02_Updatedby;
    }

    /**
     * Declared in the middle of the methods, but it behaves like the fields at the top: null until
     * set.
     */
    private String Person_IsActive;

    public String getPerson_IsActive() {
        return Person_IsActive;
    }

    public void setPerson_IsActive(String person_IsActive) {
        Person_IsActive = person_IsActive;
    }

    /**
     * The attendance counts are not linked by arithmetic. Setting TotalEmployeeNumber to "10" and
     * AbsentEmployee to "3" does not make getTotalPresentEmployee() return "7"; each count must be
     * set on its own.
     */
    private String TotalPresentEmployee ;

    public String getTotalPresentEmployee() {
        return TotalPresentEmployee;
    }

    public void setTotalPresentEmployee(String totalPresentEmployee) {
        TotalPresentEmployee = totalPresentEmployee;
    }

    /**
     * AbsentTeacher and AbsentEmployee are independent, and neither is included in or subtracted
     * from the other here.
     */
    private String AbsentTeacher ;
    private String AbsentEmployee ;
    private String TotalEmployeeNumber ;

    public String getAbsentTeacher() {
        return AbsentTeacher;
    }

    public void setAbsentTeacher(String absentTeacher) {
        AbsentTeacher = absentTeacher;
    }

    public String getAbsentEmployee() {
        return AbsentEmployee;
    }

    public void setAbsentEmployee(String absentEmployee) {
        AbsentEmployee = absentEmployee;
    }

    public String getTotalEmployeeNumber() {
        return TotalEmployeeNumber;
    }

    public void setTotalEmployeeNumber(String totalEmployeeNumber) {
        TotalEmployeeNumber = totalEmployeeNumber;
    }

    /**
     * AbsentStudent is kept apart from the teacher and employee counts and is never totalled with
     * them.
     */
    private String AbsentStudent ;

    public String getAbsentStudent() {
        return AbsentStudent;
    }

    public void setAbsentStudent(String absentStudent) {
        AbsentStudent = absentStudent;
    }

    /**
     * These accessors read CurSession, which is declared just below them and is distinct from
     * SessionId.
     */
    public String getCurSession() {
        return CurSession;
    }

    public void setCurSession(String curSession) {
        CurSession = curSession;
    }

    private String CurSession ;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    /**
     * MobileNumber and Whats_MobileNumber are separate, so setting one never copies the number
     * into the other.
     */
    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getBlock_Code() {
        return Block_Code;
    }

    public void setBlock_Code(String block_Code) {
        Block_Code = block_Code;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getSchool_Code() {
        return School_Code;
    }

    public void setSchool_Code(String school_Code) {
        School_Code = school_Code;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getAccademicId() {
        return AccademicId;
    }

    public void setAccademicId(String accademicId) {
        AccademicId = accademicId;
    }

    public String getStu_Email() {
        return Stu_Email;
    }

    public void setStu_Email(String stu_Email) {
        Stu_Email = stu_Email;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    /**
     * Holds a single String, not a collection, so any list it represents must be encoded in that
     * text by the caller.
     */
    public String getLst_PSSchool() {
        return lst_PSSchool;
    }

    public void setLst_PSSchool(String lst_PSSchool) {
        this.lst_PSSchool = lst_PSSchool;
    }

    public String getLst_PSClass() {
        return lst_PSClass;
    }

    public void setLst_PSClass(String lst_PSClass) {
        this.lst_PSClass = lst_PSClass;
    }

    public String getDist_id() {
        return Dist_id;
    }

    public void setDist_id(String dist_id) {
        Dist_id = dist_id;
    }

    public String getDoc_Id() {
        return Doc_Id;
    }

    public void setDoc_Id(String doc_Id) {
        Doc_Id = doc_Id;
    }

    public String getStudent_TC_ID() {
        return Student_TC_ID;
    }

    public void setStudent_TC_ID(String student_TC_ID) {
        Student_TC_ID = student_TC_ID;
    }

    /**
     * JavaBeans introspection keeps this property name as ST05_id because its first two letters
     * are capitals.
     */
    public String getST05_id() {
        return ST05_id;
    }

    public void setST05_id(String ST05_id) {
        this.ST05_id = ST05_id;
    }

    public String getST01_Person_Id() {
        return ST01_Person_Id;
    }

    public void setST01_Person_Id(String ST01_Person_Id) {
        this.ST01_Person_Id = ST01_Person_Id;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String answerId) {
        AnswerId = answerId;
    }

    public String getP64_Id() {
        return P64_Id;
    }

    public void setP64_Id(String p64_Id) {
        P64_Id = p64_Id;
    }

    public String getValidClassId() {
        return ValidClassId;
    }

    public void setValidClassId(String validClassId) {
        ValidClassId = validClassId;
    }

    public String getResultWithheldType() {
        return ResultWithheldType;
    }

    public void setResultWithheldType(String resultWithheldType) {
        ResultWithheldType = resultWithheldType;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getStudent_First_Name() {
        return Student_First_Name;
    }

    public void setStudent_First_Name(String student_First_Name) {
        Student_First_Name = student_First_Name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getStudentAddress() {
        return StudentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        StudentAddress = studentAddress;
    }

    public String getStudentAadhar() {
        return StudentAadhar;
    }

    public void setStudentAadhar(String studentAadhar) {
        StudentAadhar = studentAadhar;
    }

    public String getGuardianPermisson() {
        return GuardianPermisson;
    }

    public void setGuardianPermisson(String guardianPermisson) {
        GuardianPermisson = guardianPermisson;
    }

    public String getStudentCareOfGuardianName() {
        return StudentCareOfGuardianName;
    }

    public void setStudentCareOfGuardianName(String studentCareOfGuardianName) {
        StudentCareOfGuardianName = studentCareOfGuardianName;
    }

    public String getGuardianRelation_Id() {
        return GuardianRelation_Id;
    }

    public void setGuardianRelation_Id(String guardianRelation_Id) {
        GuardianRelation_Id = guardianRelation_Id;
    }

    public String getOccupation_Id() {
        return Occupation_Id;
    }

    public void setOccupation_Id(String occupation_Id) {
        Occupation_Id = occupation_Id;
    }

    public String getIncometype() {
        return incometype;
    }

    public void setIncometype(String incometype) {
        this.incometype = incometype;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getHandicapped_Code() {
        return Handicapped_Code;
    }

    public void setHandicapped_Code(String handicapped_Code) {
        Handicapped_Code = handicapped_Code;
    }

    public String getIs_CWSN_Student() {
        return Is_CWSN_Student;
    }

    public void setIs_CWSN_Student(String is_CWSN_Student) {
        Is_CWSN_Student = is_CWSN_Student;
    }

    public String getAreaTypeId() {
        return AreaTypeId;
    }

    public void setAreaTypeId(String areaTypeId) {
        AreaTypeId = areaTypeId;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getIfChildOutOfSchool() {
        return IfChildOutOfSchool;
    }

    public void setIfChildOutOfSchool(String ifChildOutOfSchool) {
        IfChildOutOfSchool = ifChildOutOfSchool;
    }

    /**
     * The name begins with two capitals, so the bean property stays SRNumber, not sRNumber.
     */
    public String getSRNumber() {
        return SRNumber;
    }

    public void setSRNumber(String SRNumber) {
        this.SRNumber = SRNumber;
    }

    public String getTxtAdmission_date() {
        return txtAdmission_date;
    }

    public void setTxtAdmission_date(String txtAdmission_date) {
        this.txtAdmission_date = txtAdmission_date;
    }
    public String getWhats_MobileNumber() {
        return Whats_MobileNumber;
    }

    /**
     * The parameter shares the field's exact name and capital letter, so this. is required;
     * without it the setter would assign the parameter to itself.
     */
    public void setWhats_MobileNumber(String Whats_MobileNumber) {
        this.Whats_MobileNumber = Whats_MobileNumber;
    }


    public String getStu_Father() {
        return Stu_Father;
    }

    public void setStu_Father(String stu_Father) {
        Stu_Father = stu_Father;
    }

    public String getStu_Mother() {
        return Stu_Mother;
    }

    public void setStu_Mother(String stu_Mother) {
        Stu_Mother = stu_Mother;
    }

    /**
     * Under JavaBeans naming getFMobile gives the property FMobile, while getFwhatsapp gives
     * fwhatsapp, because only a second capital letter stops the first from being lowered.
     */
    public String getFMobile() {
        return FMobile;
    }

    public void setFMobile(String FMobile) {
        this.FMobile = FMobile;
    }

    public String getMMobile() {
        return MMobile;
    }

    public void setMMobile(String MMobile) {
        this.MMobile = MMobile;
    }

    public String getFwhatsapp() {
        return Fwhatsapp;
    }

    public void setFwhatsapp(String Fwhatsapp) {
        this.Fwhatsapp = Fwhatsapp;
    }

    public String getMwhatsapp() {
        return Mwhatsapp;
    }

    public void setMwhatsapp(String Mwhatsapp) {
        this.Mwhatsapp = Mwhatsapp;
    }

    public String getFEmail() {
        return FEmail;
    }

    public void setFEmail(String FEmail) {
        this.FEmail = FEmail;
    }

    public String getMEmail() {
        return MEmail;
    }

    public void setMEmail(String MEmail) {
        this.MEmail = MEmail;
    }

    /**
     * Otherparents, OtherMobile, OtherEmail and OtherRelation are independent, and none is
     * required when another is set.
     */
    public String getOtherparents() {
        return Otherparents;
    }

    public void setOtherparents(String Otherparents) {
        this.Otherparents = Otherparents;
    }

    public String getOtherMobile() {
        return OtherMobile;
    }

    public void setOtherMobile(String OtherMobile) {
        this.OtherMobile = OtherMobile;
    }

    public String getOtherEmail() {
        return OtherEmail;
    }

    public void setOtherEmail(String OtherEmail) {
        this.OtherEmail = OtherEmail;
    }

    public String getOtherRelation() {
        return OtherRelation;
    }

    public void setOtherRelation(String OtherRelation) {
        this.OtherRelation = OtherRelation;
    }

    public String getMother_Edu() {
        return Mother_Edu;
    }

    public void setMother_Edu(String Mother_Edu) {
        this.Mother_Edu = Mother_Edu;
    }

    public String getFather_Edu() {
        return Father_Edu;
    }

    public void setFather_Edu(String Father_Edu) {
        this.Father_Edu = Father_Edu;
    }

    public String getStu_rollno() {
        return stu_rollno;
    }

    public void setStu_rollno(String stu_rollno) {
        this.stu_rollno = stu_rollno;
    }


    /**
     * Father_Occupation_Id, Mother_Occupation_Id and Occupation_Id are three separate fields, with
     * no fallback from one to another.
     */
    public String getFather_Occupation_Id() {
        return Father_Occupation_Id;
    }

    public void setFather_Occupation_Id(String Father_Occupation_Id) {
        this.Father_Occupation_Id = Father_Occupation_Id;
    }

    public String getMother_Occupation_Id() {
        return Mother_Occupation_Id;
    }

    public void setMother_Occupation_Id(String Mother_Occupation_Id) {
        this.Mother_Occupation_Id = Mother_Occupation_Id;
    }

    public String getCast_Id() {
        return Cast_Id;
    }

    public void setCast_Id(String Cast_Id) {
        this.Cast_Id = Cast_Id;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String Block_Name) {
        this.Block_Name = Block_Name;
    }

    public String getTown_id() {
        return Town_id;
    }

    public void setTown_id(String Town_id) {
        this.Town_id = Town_id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String Town_Name) {
        this.Town_Name = Town_Name;
    }

    public String getBlocks_id() {
        return blocks_id;
    }

    public void setBlocks_id(String blocks_id) {
        this.blocks_id = blocks_id;
    }

    /**
     * Mode accepts any text, and this class enforces no fixed set of values.
     */
    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    /**
     * GuardianConsent and GuardianPermisson are distinct fields, and setting one leaves the other
     * null if it was never set.
     */
    public String getGuardianConsent() {
        return GuardianConsent;
    }

    public void setGuardianConsent(String guardianConsent) {
        GuardianConsent = guardianConsent;
    }

    public String getStu_AdharNum() {
        return Stu_AdharNum;
    }

    public void setStu_AdharNum(String Stu_AdharNum) {
        this.Stu_AdharNum = Stu_AdharNum;
    }

    public String getYears() {
        return Years;
    }

    public void setYears(String Years) {
        this.Years = Years;
    }

    public String getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(String OfficeId) {
        this.OfficeId = OfficeId;
    }

    /**
     * This getter reads DistrictCode only, not District_Code or Dist_id, even though all three
     * hold similar-looking codes.
     */
    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public String getSection_Name() {
        return Section_Name;
    }

    /**
     * Section_Name is independent of SectionId, so changing the id does not refresh the name.
     */
    public void setSection_Name(String section_Name) {
        Section_Name = section_Name;
    }

    public String getResult_String() {
        return Result_String;
    }

    /**
     * Stores the text as given, and nothing is parsed or checked on assignment.
     */
    public void setResult_String(String result_String) {
        Result_String = result_String;
    }
}

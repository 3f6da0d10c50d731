/*
 * Holds many loosely related values as plain String fields, each with a getter and setter and no
 * other logic: school and class ids, attendance counts, and student, parent and address details.
 * Nothing is validated or converted, so dates, counts and ids stay text and any field is null
 * until it is set. Several fields look alike but are separate, such as District_Code, DistrictCode
 * and Dist_id, and setting one leaves the others unchanged. Because the class is Serializable
 * without a serialVersionUID, changing any field alters the computed id, and copies serialized
 * before the change fail to load.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class EditStudent implements Serializable {
    /**
     * Declaration order has no effect on behaviour; many fields are declared further down, beside
     * their own accessors, rather than in this block.
     */
    private String P64_Id;
    private String SessionId;
    private String lst_PSSchool;
    private String lst_PSClass;
    /**
     * The date is stored exactly as given; no format is enforced, so any parsing is left to the
     * caller.
     */
    private String date;
    private String School_Code;
    private String ClassId;
    private String SectionId;
    private String AccademicId;
    private String Reason;
    /**
     * Dist_id is independent of District_Code and DistrictCode below; code reading one of them
     * does not see a value set on another.
     */
    private String Dist_id;
    /**
     * Block_Code is separate from lst_Block, blocks_id and Block_Name; each has to be set on its
     * own.
     */
    private String Block_Code;
    private String ST05_id;
    private String Doc_Id;
    private String SchoolName;
    /**
     * Person_Id and ST01_Person_Id are two distinct fields with nothing keeping them equal.
     */
    private String Person_Id;

    /**
     * Returns the count as stored text; a caller that adds counts must parse it and handle null or
     * non-numeric values.
     */
    public String getTotalPresentEmployee() {
        return TotalPresentEmployee;
    }

    public void setTotalPresentEmployee(String totalPresentEmployee) {
        TotalPresentEmployee = totalPresentEmployee;
    }

    /**
     * This total and the absent counts below are each set separately; nothing keeps them
     * consistent with TotalEmployeeNumber.
     */
    private String TotalPresentEmployee;

    public String getAbsentTeacher() {
        return AbsentTeacher;
    }

    public void setAbsentTeacher(String absentTeacher) {
        AbsentTeacher = absentTeacher;
    }

    private String AbsentTeacher;

    public String getAbsentEmployee() {
        return AbsentEmployee;
    }

    public void setAbsentEmployee(String absentEmployee) {
        AbsentEmployee = absentEmployee;
    }

    private String AbsentEmployee;

    public String getTotalEmployeeNumber() {
        return TotalEmployeeNumber;
    }

    public void setTotalEmployeeNumber(String totalEmployeeNumber) {
        TotalEmployeeNumber = totalEmployeeNumber;
    }

    private String TotalEmployeeNumber;

    public String getAbsentStudent() {
        return AbsentStudent;
    }

    public void setAbsentStudent(String absentStudent) {
        AbsentStudent = absentStudent;
    }

    private String AbsentStudent;


    /**
     * CurSession and SessionId are separate values; setting one does not update the other.
     */
    public String getCurSession() {
        return CurSession;
    }

    public void setCurSession(String curSession) {
        CurSession = curSession;
    }

    private String CurSession;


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

    private String District_Code;

    /**
     * MobileNumber is separate from Whats_MobileNumber, FMobile, MMobile and OtherMobile; no
     * number is copied between them.
     */
    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    /**
     * Being text, a phone number keeps any leading zeros or plus sign it was given.
     */
    private String MobileNumber;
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

    /**
     * Despite the lst prefix, this holds a single String and not a list, and the same is true of
     * lst_PSSchool and lst_PSClass.
     */
    public String getLst_Block() {
        return lst_Block;
    }

    public void setLst_Block(String lst_Block) {
        this.lst_Block = lst_Block;
    }

    private String lst_Block;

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

    /**
     * The spelling AccademicId is part of the field name, and Java serialization records fields by
     * that exact name.
     */
    public String getAccademicId() {
        return AccademicId;
    }

    public void setAccademicId(String accademicId) {
        AccademicId = accademicId;
    }

    /**
     * Stu_Email is separate from FEmail, MEmail and OtherEmail.
     */
    public String getStu_Email() {
        return Stu_Email;
    }

    public void setStu_Email(String stu_Email) {
        Stu_Email = stu_Email;
    }

    private String Stu_Email;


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

    private String Student_TC_ID;

    public String getStudent_TC_ID() {
        return Student_TC_ID;
    }

    public void setStudent_TC_ID(String student_TC_ID) {
        Student_TC_ID = student_TC_ID;
    }

    public String getST05_id() {
        return ST05_id;
    }

    public void setST05_id(String ST05_id) {
        this.ST05_id = ST05_id;
    }

    /**
     * Kept alongside Person_Id; code that fills one of the two has to fill the other itself if
     * both are read.
     */
    public String getST01_Person_Id() {
        return ST01_Person_Id;
    }

    public void setST01_Person_Id(String ST01_Person_Id) {
        this.ST01_Person_Id = ST01_Person_Id;
    }

    private String ST01_Person_Id;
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

    private String AnswerId;

    public String getP64_Id() {
        return P64_Id;
    }

    public void setP64_Id(String p64_Id) {
        P64_Id = p64_Id;
    }

    /**
     * ValidClassId is independent of ClassId; neither is checked against the other.
     */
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

    private String ValidClassId;
    private String ResultWithheldType;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    /**
     * Area and AreaTypeId are stored separately, so one can be set while the other stays null.
     */
    private  String Area;
    public String getStudent_First_Name() {
        return Student_First_Name;
    }

    public void setStudent_First_Name(String student_First_Name) {
        Student_First_Name = student_First_Name;
    }

    private String Student_First_Name;
    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    private String Gender;

    /**
     * The birth date is free text with no format or range check.
     */
    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    private String DateOfBirth;

    public String getStudentAddress() {
        return StudentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        StudentAddress = studentAddress;
    }

    private String StudentAddress;

    /**
     * StudentAadhar and Stu_AdharNum are two separate fields; a value set in one is not seen
     * through the other.
     */
    public String getStudentAadhar() {
        return StudentAadhar;
    }

    public void setStudentAadhar(String studentAadhar) {
        StudentAadhar = studentAadhar;
    }

    private String StudentAadhar;

    /**
     * GuardianPermisson and GuardianConsent are distinct fields, and the spelling of
     * GuardianPermisson is part of its name.
     */
    public String getGuardianPermisson() {
        return GuardianPermisson;
    }

    public void setGuardianPermisson(String guardianPermisson) {
        GuardianPermisson = guardianPermisson;
    }

    private String GuardianPermisson;

    public String getStudentCareOfGuardianName() {
        return StudentCareOfGuardianName;
    }

    public void setStudentCareOfGuardianName(String studentCareOfGuardianName) {
        StudentCareOfGuardianName = studentCareOfGuardianName;
    }

    private String StudentCareOfGuardianName;

    public String getGuardianRelation_Id() {
        return GuardianRelation_Id;
    }

    public void setGuardianRelation_Id(String guardianRelation_Id) {
        GuardianRelation_Id = guardianRelation_Id;
    }

    private String GuardianRelation_Id;

    /**
     * Occupation_Id is separate from Father_Occupation_Id and Mother_Occupation_Id further down.
     */
    public String getOccupation_Id() {
        return Occupation_Id;
    }

    public void setOccupation_Id(String occupation_Id) {
        Occupation_Id = occupation_Id;
    }

    private String Occupation_Id;

    /**
     * The lower-case name incometype is the field's exact name, unlike most fields here.
     */
    public String getIncometype() {
        return incometype;
    }

    public void setIncometype(String incometype) {
        this.incometype = incometype;
    }

    private String incometype;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    private String CategoryId;

    public String getHandicapped_Code() {
        return Handicapped_Code;
    }

    public void setHandicapped_Code(String handicapped_Code) {
        Handicapped_Code = handicapped_Code;
    }

    private String Handicapped_Code;

    /**
     * The flag is stored as text, so callers compare strings; no boolean conversion happens here.
     */
    public String getIs_CWSN_Student() {
        return Is_CWSN_Student;
    }

    public void setIs_CWSN_Student(String is_CWSN_Student) {
        Is_CWSN_Student = is_CWSN_Student;
    }

    private String Is_CWSN_Student;

    public String getAreaTypeId() {
        return AreaTypeId;
    }

    public void setAreaTypeId(String areaTypeId) {
        AreaTypeId = areaTypeId;
    }

    private String AreaTypeId;

    /**
     * Keeping the pincode as a String preserves any leading zeros.
     */
    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    private String Pincode;

    public String getIfChildOutOfSchool() {
        return IfChildOutOfSchool;
    }

    public void setIfChildOutOfSchool(String ifChildOutOfSchool) {
        IfChildOutOfSchool = ifChildOutOfSchool;
    }

    private  String IfChildOutOfSchool;

    public String getSRNumber() {
        return SRNumber;
    }

    public void setSRNumber(String SRNumber) {
        this.SRNumber = SRNumber;
    }

    private String SRNumber;

    /**
     * The admission date is text, like date and DateOfBirth, with no shared format enforced.
     */
    public String getTxtAdmission_date() {
        return txtAdmission_date;
    }

    public void setTxtAdmission_date(String txtAdmission_date) {
        this.txtAdmission_date = txtAdmission_date;
    }

    private String txtAdmission_date;

    public String getWhats_MobileNumber() {
        return Whats_MobileNumber;
    }

    public void setWhats_MobileNumber(String whats_MobileNumber) {
        Whats_MobileNumber = whats_MobileNumber;
    }

    private String Whats_MobileNumber;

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
     * The father and mother name fields sit after their accessors; their order has no effect.
     */
    private String Stu_Father;
    private String Stu_Mother;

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

    private String FMobile;

    private String MMobile;

    public String getFwhatsapp() {
        return Fwhatsapp;
    }

    public void setFwhatsapp(String fwhatsapp) {
        Fwhatsapp = fwhatsapp;
    }

    public String getMwhatsapp() {
        return Mwhatsapp;
    }

    public void setMwhatsapp(String mwhatsapp) {
        Mwhatsapp = mwhatsapp;
    }

    /**
     * The WhatsApp numbers for father and mother are separate from FMobile and MMobile and may
     * differ or stay null.
     */
    private String Fwhatsapp;

    private String Mwhatsapp;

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

    private String FEmail;

    private String MEmail;

    public String getOtherparents() {
        return Otherparents;
    }

    public void setOtherparents(String otherparents) {
        Otherparents = otherparents;
    }

    public String getOtherMobile() {
        return OtherMobile;
    }

    public void setOtherMobile(String otherMobile) {
        OtherMobile = otherMobile;
    }

    public String getOtherEmail() {
        return OtherEmail;
    }

    public void setOtherEmail(String otherEmail) {
        OtherEmail = otherEmail;
    }

    /**
     * Otherparents, OtherMobile, OtherEmail and OtherRelation together describe another contact,
     * but each is set on its own and none requires the others.
     */
    private String Otherparents;

    private String OtherMobile;

    private String OtherEmail;

    public String getOtherRelation() {
        return OtherRelation;
    }

    public void setOtherRelation(String otherRelation) {
        OtherRelation = otherRelation;
    }

    private String OtherRelation;
    public String getMother_Edu() {
        return Mother_Edu;
    }

    public void setMother_Edu(String mother_Edu) {
        Mother_Edu = mother_Edu;
    }

    public String getFather_Edu() {
        return Father_Edu;
    }

    public void setFather_Edu(String father_Edu) {
        Father_Edu = father_Edu;
    }

    private String Mother_Edu;

    private  String Father_Edu;

    public String getStu_rollno() {
        return stu_rollno;
    }

    public void setStu_rollno(String stu_rollno) {
        this.stu_rollno = stu_rollno;
    }

    /**
     * The roll number is text, so sorting it as a string puts "10" before "9".
     */
    private String stu_rollno;
    public String getFather_Occupation_Id() {
        return Father_Occupation_Id;
    }

    public void setFather_Occupation_Id(String father_Occupation_Id) {
        Father_Occupation_Id = father_Occupation_Id;
    }

    public String getMother_Occupation_Id() {
        return Mother_Occupation_Id;
    }

    public void setMother_Occupation_Id(String mother_Occupation_Id) {
        Mother_Occupation_Id = mother_Occupation_Id;
    }

    public String getCast_Id() {
        return Cast_Id;
    }

    public void setCast_Id(String cast_Id) {
        Cast_Id = cast_Id;
    }
    private String Father_Occupation_Id;

    private String Mother_Occupation_Id;

    /**
     * Cast_Id is separate from CategoryId; nothing links the two values.
     */
    private  String Cast_Id;

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String block_Name) {
        Block_Name = block_Name;
    }

    public String getTown_id() {
        return Town_id;
    }

    public void setTown_id(String town_id) {
        Town_id = town_id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String town_Name) {
        Town_Name = town_Name;
    }

    public String getBlocks_id() {
        return blocks_id;
    }

    public void setBlocks_id(String blocks_id) {
        this.blocks_id = blocks_id;
    }

    /**
     * Block_Name, Town_id, Town_Name and blocks_id are independent strings; no name is looked up
     * from an id here.
     */
    private String Block_Name;
    private String Town_id;
    private String Town_Name;
    private String blocks_id;

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    private String Mode;

    public String getGuardianConsent() {
        return GuardianConsent;
    }

    public void setGuardianConsent(String guardianConsent) {
        GuardianConsent = guardianConsent;
    }

    private String GuardianConsent;

    public String getStu_AdharNum() {
        return Stu_AdharNum;
    }

    public void setStu_AdharNum(String stu_AdharNum) {
        Stu_AdharNum = stu_AdharNum;
    }

    private String Stu_AdharNum;

    public String getYears() {
        return Years;
    }

    public void setYears(String years) {
        Years = years;
    }

    /**
     * Years is kept as text, so any arithmetic needs parsing first.
     */
    private String Years;

    public String getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(String officeId) {
        OfficeId = officeId;
    }

    private String OfficeId;

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    /**
     * DistrictCode differs from District_Code only by the underscore, yet it is a separate field
     * with its own getter and setter.
     */
    private String DistrictCode;

    public String getSection_Name() {
        return Section_Name;
    }

    public void setSection_Name(String section_Name) {
        Section_Name = section_Name;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }

    /**
     * Section_Name is stored apart from SectionId, and Result_String holds text with no structure
     * imposed here.
     */
    private String Section_Name;
    private String Result_String;
}

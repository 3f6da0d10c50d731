/*
 * Bundles a student's OMR scan result into one record. It holds identifiers for the school, class,
 * exam, sheet and student, descriptive profile values, lists of per-question Student_Marks and
 * photo records, and a list of nested records of the same type. Every scalar value is a String,
 * stored and returned as is by its getter and setter. Four static helpers convert between this
 * type, or a list of it, and JSON with Gson. Gson maps each field by its Java name, so the field
 * names double as JSON keys, and renaming a field changes the JSON format.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Java serialization of an instance also writes its lists and its ScanedBy value, and it throws
 * NotSerializableException if any of those objects is not serializable.
 */
public class StudentMarkInfo implements Serializable {

    /**
     * commonid is public and is also reachable through getCommonid and setCommonid; both paths
     * read and write the same field.
     */
    public String commonid;
    private String UdiseId;
    /**
     * The four list fields are package-private, so classes in this package can use them without
     * the accessors; Gson still includes them when converting.
     */
    List<OMR_Photo> lstOMR_Photo;
    List<Student_Marks> lstMarks;
    private String isSync;
    /**
     * Holds further records of this same type, so one object can wrap a batch; Gson converts its
     * elements recursively by the same field rules.
     */
    List<StudentMarkInfo> lstMarksInfo;
    private String section;
    /**
     * totalMarks and securedMarks are free text; nothing here computes them from the lstMarks
     * entries, so they can disagree unless the caller keeps them in step.
     */
    private String totalMarks;
    private String securedMarks;

    private String studentIdTrainingData;
    /**
     * studentId, Student_Id, StudentID and studentIdTrainingData are four separate fields and four
     * separate JSON keys. Setting one never updates the others, so a caller must set the one its
     * reader expects.
     */
    private String studentId;

    private String Student_Id;
    private String Student_MarkID;
    private String StudentID;
    private String ScannedSheetRollNo;
    private String PersonId;
    private String ResultString;
    private String schoolId;
    private String studentAvailability;
    private String examDate;
    private String subject;
    private String classId;
    private String ExamID;
    private String Sheet_No;

    private String BookletSet;
    /**
     * Flags such as isFinal, isSync and IsAganbadi are Strings, not booleans, and no code here
     * restricts their values.
     */
    private String isFinal;

    private String AreaCode;
    private String Gender;
    private String SocialGroup;
    private String MediumOfInstruction;
    private String SchoolCategory;
    private String Location;
    private String StudentCategory;

    private String MgtOfSchool;
    private String TypeOfSchool;
    private String SchoolShift;
    private String IsAganbadi;
    private String CWSN;
    private String SAT;
    private String OMRSheetType;
    private String Person_Name;
    private ScanedBy scanedBy;
    private String Serverscan;
    private String Set_Name;
    /**
     * marksInfo and lstMarks have the same element type but are distinct fields with distinct
     * keys, so data put in one is not visible through the other.
     */
    List<Student_Marks> marksInfo;

    public String getSet_Name() {
        return Set_Name;
    }

    public void setSet_Name(String set_Name) {
        Set_Name = set_Name;
    }

    public String getServerscan() {
        return Serverscan;
    }

    public void setServerscan(String serverscan) {
        Serverscan = serverscan;
    }

    public String getStudentCategory() {
        return StudentCategory;
    }

    public void setStudentCategory(String studentCategory) {
        StudentCategory = studentCategory;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public ScanedBy getScanedBy() {
        return scanedBy;
    }

    public void setScanedBy(ScanedBy scanedBy) {
        this.scanedBy = scanedBy;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getMgtOfSchool() {
        return MgtOfSchool;
    }

    public void setMgtOfSchool(String mgtOfSchool) {
        MgtOfSchool = mgtOfSchool;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getTypeOfSchool() {
        return TypeOfSchool;
    }

    public void setTypeOfSchool(String typeOfSchool) {
        TypeOfSchool = typeOfSchool;
    }

    public String getSchoolShift() {
        return SchoolShift;
    }

    public void setSchoolShift(String schoolShift) {
        SchoolShift = schoolShift;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getIsAganbadi() {
        return IsAganbadi;
    }

    public void setIsAganbadi(String isAganbadi) {
        IsAganbadi = isAganbadi;
    }

    public String getSocialGroup() {
        return SocialGroup;
    }

    public void setSocialGroup(String socialGroup) {
        SocialGroup = socialGroup;
    }

    public String getCWSN() {
        return CWSN;
    }

    public void setCWSN(String CWSN) {
        this.CWSN = CWSN;
    }

    public String getMediumOfInstruction() {
        return MediumOfInstruction;
    }

    public void setMediumOfInstruction(String mediumOfInstruction) {
        MediumOfInstruction = mediumOfInstruction;
    }

    public String getSchoolCategory() {
        return SchoolCategory;
    }

    public void setSchoolCategory(String schoolCategory) {
        SchoolCategory = schoolCategory;
    }

    public String getBookletSet() {
        return BookletSet;
    }

    public void setBookletSet(String bookletSet) {
        BookletSet = bookletSet;
    }

    public String getOMRSheetType() {
        return OMRSheetType;
    }

    public void setOMRSheetType(String OMRSheetType) {
        this.OMRSheetType = OMRSheetType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object; it is null until setMarksInfo or deserialization fills it.
     */
    public List<Student_Marks> getMarksInfo() {
        return marksInfo;
    }

    public String getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    public String getSAT() {
        return SAT;
    }

    public void setSAT(String SAT) {
        this.SAT = SAT;
    }

    public String getSheet_No() {
        return Sheet_No;
    }

    public void setSheet_No(String sheet_No) {
        Sheet_No = sheet_No;
    }

    public String getUdiseId() {
        return UdiseId;
    }

    public void setUdiseId(String udiseId) {
        UdiseId = udiseId;
    }

    public String getStudent_Id() {
        return Student_Id;
    }

    public void setStudent_Id(String student_Id) {
        Student_Id = student_Id;
    }

    public String getScannedSheetRollNo() {
        return ScannedSheetRollNo;
    }

    public void setScannedSheetRollNo(String scannedSheetRollNo) {
        ScannedSheetRollNo = scannedSheetRollNo;
    }

    public void setMarksInfo(List<Student_Marks> marksInfo) {
        this.marksInfo = marksInfo;
    }

    public List<OMR_Photo> getLstOMR_Photo() {
        return lstOMR_Photo;
    }

    public void setLstOMR_Photo(List<OMR_Photo> lstOMR_Photo) {
        this.lstOMR_Photo = lstOMR_Photo;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getPersonId() {
        return PersonId;
    }

    public void setPersonId(String personId) {
        this.PersonId = personId;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public List<StudentMarkInfo> getLstMarksInfo() {
        return lstMarksInfo;
    }

    public void setLstMarksInfo(List<StudentMarkInfo> lstMarksInfo) {
        this.lstMarksInfo = lstMarksInfo;
    }

    public String getCommonid() {
        return commonid;
    }

    public void setCommonid(String commonid) {
        this.commonid = commonid;
    }

    public List<Student_Marks> getLstMarks() {
        return lstMarks;
    }

    public void setLstMarks(List<Student_Marks> lstMarks) {
        this.lstMarks = lstMarks;
    }

    public String getStudent_MarkID() {
        return Student_MarkID;
    }

    public void setStudent_MarkID(String student_MarkID) {
        Student_MarkID = student_MarkID;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSecuredMarks() {
        return securedMarks;
    }

    public void setSecuredMarks(String securedMarks) {
        this.securedMarks = securedMarks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getStudentIdTrainingData() {
        return studentIdTrainingData;
    }

    public void setStudentIdTrainingData(String studentIdTrainingData) {
        this.studentIdTrainingData = studentIdTrainingData;
    }

    public String getStudentAvailability() {
        return studentAvailability;
    }

    public void setStudentAvailability(String studentAvailability) {
        this.studentAvailability = studentAvailability;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    /**
     * Serializes a whole list. The TypeToken supplies the full generic type List<StudentMarkInfo>,
     * which erasure removes from the runtime object, so each element is written with this class's
     * fields. A null list yields the text "null".
     */
    public static String createJsonFromObject(List<StudentMarkInfo> p) {
        Type type = new TypeToken<List<StudentMarkInfo>>() {
        }.getType();
        // A fresh Gson is built on each call, so the helpers share no state between calls.
        Gson gson = new Gson();
        return gson.toJson(p, type);
    }

    /**
     * Overload for a single record; Java picks between the two overloads by the argument's
     * compile-time type. A plain new Gson() leaves fields that are null out of the output.
     */
    public  static String createJsonFromObject(StudentMarkInfo p) {
        Type type = new TypeToken<StudentMarkInfo>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(p, type);
    }

    /**
     * Parses a JSON array into records; without the TypeToken, Gson would build generic maps
     * instead of StudentMarkInfo objects. Keys must match field names exactly, including case:
     * {"UdiseId":"9"} fills UdiseId, while {"udiseId":"9"} is ignored and leaves it null.
     * Malformed text makes Gson throw JsonSyntaxException.
     */
    public static List<StudentMarkInfo> getListFromServerJson(String jsonData) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<StudentMarkInfo>>() {
        }.getType();
        List<StudentMarkInfo> lst = gson.fromJson(jsonData, type);
        return lst;
    }

    /**
     * Works like the list parser but for a single JSON object; a null input gives null rather than
     * an object, so callers must check the result.
     */
    public static StudentMarkInfo getobjFromServerJson(String jsonData) {
        Gson gson = new Gson();
        Type type = new TypeToken<StudentMarkInfo>() {
        }.getType();
        StudentMarkInfo lst = gson.fromJson(jsonData, type);
        return lst;
    }
}

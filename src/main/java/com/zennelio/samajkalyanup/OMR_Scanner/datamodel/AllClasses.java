/*
 * Plain holders for the marks server's data: classes, schools, students, the marks read from a
 * sheet, and the bodies sent to save them. Every nested class is a non-static inner class, so each
 * object also keeps a hidden reference to the AllClasses instance that made it. Values are Strings
 * or lists that start as null, and the accessors only store and return them, with no checks or
 * conversion.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.datamodel;

import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Predicatedans;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;

import java.util.List;

/**
 * Data the marks server sends and takes; the nested classes are made through an AllClasses instance.
 */
public class AllClasses {

    /**
     * A class as an id and a display name, both kept as text.
     */
    public class classes {
        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        /**
         * Setters accept any value, null included, and overwrite the field; nothing here rejects
         * an empty id.
         */
        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    /**
     * The mark that one question earned on one student's sheet. GlobalAccess keeps several lists
     * of these for the scanned sheets.
     */
    public class marksInfo {
        private String questionId;
        /**
         * Kept as text, so any arithmetic on marks needs a parse by the caller, and a null or
         * non-numeric value is not caught here.
         */
        private String obtainedMarks;
        /**
         * A text flag rather than a boolean; its values are whatever the code that fills it
         * writes.
         */
        private String isActive;
        /**
         * Capitalised unlike its neighbours. A serializer that maps fields by name would use
         * Student_ID as the key, so renaming it changes that key.
         */
        private String Student_ID;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getObtainedMarks() {
            return obtainedMarks;
        }

        public void setObtainedMarks(String obtainedMarks) {
            this.obtainedMarks = obtainedMarks;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getStudent_ID() {
            return Student_ID;
        }

        public void setStudent_ID(String Student_ID) {
            this.Student_ID = Student_ID;
        }
    }

    /**
     * A school record that carries both _id and schoolId, and both name and SchoolName. Each pair
     * is two separate fields that are set and read independently, so filling one never fills the
     * other.
     */
    public class school {
        private String _id;
        private String name;
        private String schoolId;
        private String state;
        private String district;
        private String block;
        private String hmName;
        private String hmMobileNo;
        /**
         * A count kept as text, like the other fields here that look numeric.
         */
        private String noOfStudents;
        private String udiseCode;
        private String storeTrainingData;
        /**
         * createdAt and updatedAt are free text, and no format is enforced here.
         */
        private String createdAt;
        private String updatedAt;
        private String SchoolName;
        private String SchoolType;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getBlock() {
            return block;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        public String getHmName() {
            return hmName;
        }

        public void setHmName(String hmName) {
            this.hmName = hmName;
        }

        public String getHmMobileNo() {
            return hmMobileNo;
        }

        public void setHmMobileNo(String hmMobileNo) {
            this.hmMobileNo = hmMobileNo;
        }

        public String getNoOfStudents() {
            return noOfStudents;
        }

        public void setNoOfStudents(String noOfStudents) {
            this.noOfStudents = noOfStudents;
        }

        public String getUdiseCode() {
            return udiseCode;
        }

        public void setUdiseCode(String udiseCode) {
            this.udiseCode = udiseCode;
        }

        public String getStoreTrainingData() {
            return storeTrainingData;
        }

        public void setStoreTrainingData(String storeTrainingData) {
            this.storeTrainingData = storeTrainingData;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getSchoolType() {
            return SchoolType;
        }

        public void setSchoolType(String SchoolType) {
            this.SchoolType = SchoolType;
        }
    }

    /**
     * One student as listed for a school. studentId, ST01_ID and UniqueID are separate fields, and
     * none is checked here for presence or uniqueness.
     */
    public class students {
        private String name;
        private String studentId;
        private String schoolId;
        private String studentAvailability;
        /**
         * studentclass sits beside Class_Id and Class_Name; the three are independent, and nothing
         * keeps them consistent.
         */
        private String studentclass;
        private String ST01_ID;
        private String Class_Id;
        private String Class_Name;
        private String UniqueID;
        private String Gender;
        private String MotherName;
        private String section;
        private String FatherName;
        private String SRN;
        private String Addedon;
        /**
         * Scaned and Sync are text flags whose values come from the code that fills them.
         */
        private String Scaned;
        private String Sync;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getStudentAvailability() {
            return studentAvailability;
        }

        public void setStudentAvailability(String studentAvailability) {
            this.studentAvailability = studentAvailability;
        }

        public String getStudentclass() {
            return studentclass;
        }

        public void setStudentclass(String studentclass) {
            this.studentclass = studentclass;
        }

        public String getST01_ID() {
            return ST01_ID;
        }

        public void setST01_ID(String ST01_ID) {
            this.ST01_ID = ST01_ID;
        }

        public String getClass_Id() {
            return Class_Id;
        }

        public void setClass_Id(String Class_Id) {
            this.Class_Id = Class_Id;
        }

        public String getClass_Name() {
            return Class_Name;
        }

        public void setClass_Name(String Class_Name) {
            this.Class_Name = Class_Name;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getMotherName() {
            return MotherName;
        }

        public void setMotherName(String MotherName) {
            this.MotherName = MotherName;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getFatherName() {
            return FatherName;
        }

        public void setFatherName(String FatherName) {
            this.FatherName = FatherName;
        }

        public String getSRN() {
            return SRN;
        }

        public void setSRN(String SRN) {
            this.SRN = SRN;
        }

        public String getAddedon() {
            return Addedon;
        }

        public void setAddedon(String Addedon) {
            this.Addedon = Addedon;
        }

        public String getScaned() {
            return Scaned;
        }

        public void setScaned(String Scaned) {
            this.Scaned = Scaned;
        }

        public String getSync() {
            return Sync;
        }

        public void setSync(String Sync) {
            this.Sync = Sync;
        }
    }

    /**
     * Everything read for one student's sheet: who the student is, which class and sheet it was,
     * and the per-question marks in marksInfo together with predictionList.
     */
    public class studentsMarkInfo {
        private String studentId;
        private String OMRSheetType;
        /**
         * IsSynced is text, not a boolean, so any check against it is a string comparison.
         */
        private String IsSynced;
        private String Student_UniqueId;
        private String Student_Name;
        private String studentAvailability;
        /**
         * examDate is free text, and no format is checked.
         */
        private String examDate;
        private String classId;
        private String SheetUniqueid;
        private String Set_Name;
        private String className;
        private String Serverscan;
        /**
         * This field shares its name with the marksInfo inner class. Java reads the name as the
         * class where a type is expected and as the field in an expression.
         */
        private List<marksInfo> marksInfo;
        /**
         * predictionList is set separately from marksInfo, and nothing here keeps the two lists
         * matched in length or order.
         */
        private List<Predicatedans> predictionList;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getOMRSheetType() {
            return OMRSheetType;
        }

        public void setOMRSheetType(String OMRSheetType) {
            this.OMRSheetType = OMRSheetType;
        }

        public String getIsSynced() {
            return IsSynced;
        }

        public void setIsSynced(String IsSynced) {
            this.IsSynced = IsSynced;
        }

        public String getStudent_UniqueId() {
            return Student_UniqueId;
        }

        public void setStudent_UniqueId(String Student_UniqueId) {
            this.Student_UniqueId = Student_UniqueId;
        }

        public String getStudent_Name() {
            return Student_Name;
        }

        public void setStudent_Name(String Student_Name) {
            this.Student_Name = Student_Name;
        }

        public String getStudentAvailability() {
            return studentAvailability;
        }

        public void setStudentAvailability(String studentAvailability) {
            this.studentAvailability = studentAvailability;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSheetUniqueid() {
            return SheetUniqueid;
        }

        public void setSheetUniqueid(String SheetUniqueid) {
            this.SheetUniqueid = SheetUniqueid;
        }

        public String getSet_Name() {
            return Set_Name;
        }

        public void setSet_Name(String Set_Name) {
            this.Set_Name = Set_Name;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getServerscan() {
            return Serverscan;
        }

        public void setServerscan(String Serverscan) {
            this.Serverscan = Serverscan;
        }

        /**
         * Returns the stored list itself, not a copy, so a change made through it shows up in this
         * object.
         */
        public List<marksInfo> getMarksInfo() {
            return marksInfo;
        }

        public void setMarksInfo(List<marksInfo> marksInfo) {
            this.marksInfo = marksInfo;
        }

        public List<Predicatedans> getPredictionList() {
            return predictionList;
        }

        /**
         * Stores the caller's list as it is, so a later change to that list is seen here.
         */
        public void setPredictionList(List<Predicatedans> predictionList) {
            this.predictionList = predictionList;
        }
    }

    /**
     * Groups one school with its classes and students; each of the three is null until set.
     */
    public class CreateSchoolResponsenew {
        /**
         * These fields share names with the inner classes they hold, resolved the same way as
         * marksInfo above.
         */
        private school school;
        private List<classes> classes;
        private List<students> students;

        public school getSchool() {
            return school;
        }

        public void setSchool(school school) {
            this.school = school;
        }

        public List<classes> getClasses() {
            return classes;
        }

        public void setClasses(List<classes> classes) {
            this.classes = classes;
        }

        public List<students> getStudents() {
            return students;
        }

        /**
         * Keeps the given list as it is, so a caller that changes the list afterwards also changes
         * this response.
         */
        public void setStudents(List<students> students) {
            this.students = students;
        }
    }

    /**
     * LoginSchoolBody, SaveMarksBody, SaveMarksBodyNew and SaveMarksBodyfor_class1_3 have no
     * members, so an instance carries no data of its own.
     */
    public class LoginSchoolBody {
    }

    public class SaveMarksBody {
    }

    public class SaveMarksBodyNew {
    }

    public class SaveMarksBodyfor_class1_3 {
    }

    /**
     * A save body for a batch of mark records: class, exam date, student, sheet type, subject, who
     * scanned, and a list of studentsMarkInfo entries.
     */
    public class SaveMarksBodyfor_class4_5 {
        /**
         * classId and examDate here are separate from the fields of the same name in each
         * studentsMarkInfo entry, and setting one level does not set the other.
         */
        private String classId;
        private String examDate;
        private String studentId;
        private String OMRSheetType;
        private String subject;
        /**
         * The ScanedBy object is held by reference, and the getter returns that same object.
         */
        private ScanedBy scanBy;
        private List<studentsMarkInfo> studentsMarkInfo;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getOMRSheetType() {
            return OMRSheetType;
        }

        public void setOMRSheetType(String OMRSheetType) {
            this.OMRSheetType = OMRSheetType;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public ScanedBy getScanBy() {
            return scanBy;
        }

        public void setScanBy(ScanedBy scanBy) {
            this.scanBy = scanBy;
        }

        /**
         * Like the other list getters, this returns the stored list, not a copy.
         */
        public List<studentsMarkInfo> getStudentsMarkInfo() {
            return studentsMarkInfo;
        }

        public void setStudentsMarkInfo(List<studentsMarkInfo> studentsMarkInfo) {
            this.studentsMarkInfo = studentsMarkInfo;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }
    }
}

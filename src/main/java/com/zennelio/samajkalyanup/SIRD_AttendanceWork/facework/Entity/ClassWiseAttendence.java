/*
 * Holds one student's record in mixed String and float fields, filled one field at a time by
 * setters that store each value as given, with no checks or conversions.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

/**
 * One tbl_Student row as DataSources reads it: student details, face box and embeddings.
 */
public class ClassWiseAttendence {
    private String Area;
    private String Attendance_P02Person_ID;
    /**
     * Bottom, Left, Right and Top are the face box edges as floats; until their setters run they
     * keep Java's default 0.0f, so a box that was never set reads as all zeros.
     */
    private float Bottom;
    private String CategoryId;
    private String ClassId;
    /**
     * Distance is also a float and stays 0.0f until setDistance is called.
     */
    private float Distance;
    /**
     * Embeedings is held as one String rather than as numbers, so whatever text the caller passes
     * is stored unchanged.
     */
    private String Embeedings;
    private String Father_Name;
    private String FilePath;
    private String Gender;
    /**
     * Ids and codes such as Id, ClassId, StudentID and School_Code are Strings, so they compare as
     * text: "7" and "07" are different values.
     */
    private String Id;
    private String IsSync;
    private String IsSyncDate;
    private float Left;
    private String Mother_Name;
    private String PSandUPSId;
    private float Right;
    private String SRNumber;
    private String School_Code;
    private String StatusAction;
    private String StudentID;
    private String StudentRegistrationNumber;
    private String Student_Name;
    private String Title;
    private float Top;

    public void setArea(String Area) {
        this.Area = Area;
    }

    public void setAttendance_P02Person_ID(String Attendance_P02Person_ID) {
        this.Attendance_P02Person_ID = Attendance_P02Person_ID;
    }

    public void setBottom(float Bottom) {
        this.Bottom = Bottom;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setDistance(float Distance) {
        this.Distance = Distance;
    }

    public void setEmbeedings(String Embeedings) {
        this.Embeedings = Embeedings;
    }

    public void setFather_Name(String Father_Name) {
        this.Father_Name = Father_Name;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * IsSync and IsSyncDate are Strings too; the setter accepts any text, null included, and
     * nothing here checks a date format.
     */
    public void setIsSync(String IsSync) {
        this.IsSync = IsSync;
    }

    public void setIsSyncDate(String IsSyncDate) {
        this.IsSyncDate = IsSyncDate;
    }

    public void setLeft(float Left) {
        this.Left = Left;
    }

    public void setMother_Name(String Mother_Name) {
        this.Mother_Name = Mother_Name;
    }

    public void setPSandUPSId(String PSandUPSId) {
        this.PSandUPSId = PSandUPSId;
    }

    public void setRight(float Right) {
        this.Right = Right;
    }

    public void setSRNumber(String SRNumber) {
        this.SRNumber = SRNumber;
    }

    public void setSchool_Code(String School_Code) {
        this.School_Code = School_Code;
    }

    public void setStatusAction(String StatusAction) {
        this.StatusAction = StatusAction;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public void setStudentRegistrationNumber(String StudentRegistrationNumber) {
        this.StudentRegistrationNumber = StudentRegistrationNumber;
    }

    public void setStudent_Name(String Student_Name) {
        this.Student_Name = Student_Name;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTop(float Top) {
        this.Top = Top;
    }
}

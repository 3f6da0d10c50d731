/*
 * Flat serializable record that puts, in one object, person and student details, library card
 * data, one book-issue row, and limits and totals such as maximum books, fine per day and overdue
 * fine. Every field is a private String reached only through its own getter and setter. Dates,
 * counts and money therefore come in and go out as text, and any parsing or arithmetic happens in
 * callers. No method touches more than one field, so there is no required call order, and a field
 * that was never set reads back as null. Fields are declared after their accessors and out of
 * order, which Java allows.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization can write a whole instance with no custom
 * handling.
 */
public class LibraryMember implements Serializable {
    /**
     * Held as text, so leading zeros and mixed letters survive exactly as set; nothing here checks
     * format or uniqueness.
     */
    private String RollNumber;
    private String RegistrationNumber;

    public String getBookIssue_Id() {
        return BookIssue_Id;
    }

    public void setBookIssue_Id(String bookIssue_Id) {
        BookIssue_Id = bookIssue_Id;
    }

    public String getBook_BookTitle() {
        return Book_BookTitle;
    }

    public void setBook_BookTitle(String book_BookTitle) {
        Book_BookTitle = book_BookTitle;
    }

    public String getB23_BookSerialNo() {
        return B23_BookSerialNo;
    }

    public void setB23_BookSerialNo(String b23_BookSerialNo) {
        B23_BookSerialNo = b23_BookSerialNo;
    }

    public String getBookIssue_IssueDate() {
        return BookIssue_IssueDate;
    }

    public void setBookIssue_IssueDate(String bookIssue_IssueDate) {
        BookIssue_IssueDate = bookIssue_IssueDate;
    }

    public String getBookIssue_IssueTill() {
        return BookIssue_IssueTill;
    }

    public void setBookIssue_IssueTill(String bookIssue_IssueTill) {
        BookIssue_IssueTill = bookIssue_IssueTill;
    }

    public String getBook_ISBN() {
        return Book_ISBN;
    }

    public void setBook_ISBN(String book_ISBN) {
        Book_ISBN = book_ISBN;
    }

    public String getBookIssue_LateFee() {
        return BookIssue_LateFee;
    }

    public void setBookIssue_LateFee(String bookIssue_LateFee) {
        BookIssue_LateFee = bookIssue_LateFee;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getPerson_Mobile1() {
        return Person_Mobile1;
    }

    public void setPerson_Mobile1(String person_Mobile1) {
        Person_Mobile1 = person_Mobile1;
    }

    public String getO03_Org_Id() {
        return O03_Org_Id;
    }

    public void setO03_Org_Id(String o03_Org_Id) {
        O03_Org_Id = o03_Org_Id;
    }

    public String getO05_OrgUnit_Id() {
        return O05_OrgUnit_Id;
    }

    public void setO05_OrgUnit_Id(String o05_OrgUnit_Id) {
        O05_OrgUnit_Id = o05_OrgUnit_Id;
    }

    public String getPost_Name() {
        return Post_Name;
    }

    public void setPost_Name(String post_Name) {
        Post_Name = post_Name;
    }

    public String getPost_Id() {
        return Post_Id;
    }

    public void setPost_Id(String post_Id) {
        Post_Id = post_Id;
    }

    public String getLibraryCard_Id() {
        return LibraryCard_Id;
    }

    public void setLibraryCard_Id(String libraryCard_Id) {
        LibraryCard_Id = libraryCard_Id;
    }

    public String getLibrary_Card_Number() {
        return Library_Card_Number;
    }

    public void setLibrary_Card_Number(String library_Card_Number) {
        Library_Card_Number = library_Card_Number;
    }

    public String getClass_Id() {
        return Class_Id;
    }

    public void setClass_Id(String class_Id) {
        Class_Id = class_Id;
    }

    public String getClass_Name() {
        return Class_Name;
    }

    public void setClass_Name(String class_Name) {
        Class_Name = class_Name;
    }

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String section_Id) {
        Section_Id = section_Id;
    }

    public String getSection_Name() {
        return Section_Name;
    }

    public void setSection_Name(String section_Name) {
        Section_Name = section_Name;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getServerPath() {
        return ServerPath;
    }

    public void setServerPath(String serverPath) {
        ServerPath = serverPath;
    }

    /**
     * Issue dates are strings with no format enforced here. A String compareTo between
     * BookIssue_IssueDate and BookIssue_IssueTill orders them by characters rather than by
     * calendar, so callers must parse the dates before comparing them.
     */
    private String BookIssue_Id;
    private String Book_BookTitle;
    private String B23_BookSerialNo;
    private String BookIssue_IssueDate;
    private String BookIssue_IssueTill;
    private String Book_ISBN;
    private String BookIssue_LateFee;
    private String Person_Id;
    private String Person_Name;

    /**
     * Returns the limit as text. A caller comparing it with TotalIssue must parse both, and
     * Integer.parseInt throws NumberFormatException on a null, empty or non-numeric value.
     */
    public String getMax_Books() {
        return Max_Books;
    }

    public void setMax_Books(String max_Books) {
        Max_Books = max_Books;
    }

    public String getTotalIssue() {
        return TotalIssue;
    }

    public void setTotalIssue(String totalIssue) {
        TotalIssue = totalIssue;
    }

    public String getRemain() {
        return Remain;
    }

    public void setRemain(String remain) {
        Remain = remain;
    }

    /**
     * These two counts are stored independently: setting TotalIssue does not change Remain, so
     * callers must set each one themselves to keep them consistent.
     */
    private String TotalIssue;
    private String Remain;

    /**
     * Unlike the other fields this one starts with a lowercase letter and matches its parameter
     * name, so the setter needs this. to assign the field rather than the parameter.
     */
    public String getMaster_PostType_Id() {
        return master_PostType_Id;
    }

    public void setMaster_PostType_Id(String master_PostType_Id) {
        this.master_PostType_Id = master_PostType_Id;
    }

    private String master_PostType_Id;

    private String Person_Mobile1;
    private String O03_Org_Id;

    /**
     * Amount kept as text with no scale or sign checked, so values such as "2.50", "2" or "-1" are
     * all stored exactly as given.
     */
    public String getFinePerDayInRs() {
        return FinePerDayInRs;
    }

    public void setFinePerDayInRs(String finePerDayInRs) {
        FinePerDayInRs = finePerDayInRs;
    }

    private String O05_OrgUnit_Id;
    private String Post_Name;
    private String Post_Id;
    private String LibraryCard_Id;
    private String Library_Card_Number;
    private String Class_Id;
    private String Class_Name;
    private String Section_Id;
    private String Section_Name;
    /**
     * FileName, FilePath and ServerPath are three separate strings; no method joins them, so any
     * full path or URL must be assembled by the caller.
     */
    private String FileName;
    private String FilePath;
    private String ServerPath;

    private String Max_Books;
    private String FinePerDayInRs;


    /**
     * Separate from LateFee and BookIssue_LateFee; no method here derives any one of the three
     * from the others or from FinePerDayInRs.
     */
    private String OverdueFine;

    public String getMax_DurationTime() {
        return Max_DurationTime;
    }

    public void setMax_DurationTime(String max_DurationTime) {
        Max_DurationTime = max_DurationTime;
    }

    /**
     * Stored as text with no unit fixed here; nothing links it to DueDate, Max_Due or
     * BookIssue_IssueTill.
     */
    private String Max_DurationTime;

    public String getMax_Due() {
        return Max_Due;
    }

    public void setMax_Due(String max_Due) {
        Max_Due = max_Due;
    }

    public String getLateFee() {
        return LateFee;
    }

    public void setLateFee(String lateFee) {
        LateFee = lateFee;
    }

    private String Max_Due;

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    /**
     * DueDate is independent of BookIssue_IssueTill; setting one leaves the other unchanged.
     */
    private String DueDate;
    private String LateFee;

    public String getOverdueFine() {
        return OverdueFine;
    }

    public void setOverdueFine(String overdueFine) {
        OverdueFine = overdueFine;
    }


    public String getRollNumber() {
        return RollNumber;
    }

    public void setRollNumber(String rollNumber) {
        RollNumber = rollNumber;
    }

    public String getRegistrationNumber() {
        return RegistrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        RegistrationNumber = registrationNumber;
    }
}

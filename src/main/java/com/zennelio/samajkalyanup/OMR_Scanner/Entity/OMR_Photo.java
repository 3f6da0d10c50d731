/*
 * Records one photo file linked to an exam, a school code and a student, together with its name,
 * path, size, the date and person that added it, and a sync flag. All nine fields are Strings with
 * get/set pairs and no checks, so values such as the file size or the date arrive as text and are
 * parsed, if at all, by callers.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class OMR_Photo {

    private String OMR_ExamiD;
    private String School_Code;
    private String Student_Loc_Id;
    private String File_Name;
    private String File_Path;
    private String File_Size;
    private String Added_Date;
    private String AddedBy;
    /**
     * isPhoto_sync is text rather than a boolean, and the class sets no default, so it reads null
     * until a caller stores a value.
     */
    private String isPhoto_sync;

    public String getOMR_ExamiD() {
        return OMR_ExamiD;
    }

    public void setOMR_ExamiD(String OMR_ExamiD) {
        this.OMR_ExamiD = OMR_ExamiD;
    }

    public String getSchool_Code() {
        return School_Code;
    }

    public void setSchool_Code(String school_Code) {
        School_Code = school_Code;
    }

    public String getIsPhoto_sync() {
        return isPhoto_sync;
    }

    public void setIsPhoto_sync(String isPhoto_sync) {
        this.isPhoto_sync = isPhoto_sync;
    }

    public String getFile_Name() {
        return File_Name;
    }

    public void setFile_Name(String File_Name) {
        this.File_Name = File_Name;
    }

    public String getFile_Path() {
        return File_Path;
    }

    public void setFile_Path(String File_Path) {
        this.File_Path = File_Path;
    }

    public String getFile_Size() {
        return File_Size;
    }

    public void setFile_Size(String File_Size) {
        this.File_Size = File_Size;
    }

    public String getAdded_Date() {
        return Added_Date;
    }

    public void setAdded_Date(String Added_Date) {
        this.Added_Date = Added_Date;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String AddedBy) {
        this.AddedBy = AddedBy;
    }

    public String getStudent_Loc_Id() {
        return Student_Loc_Id;
    }

    public void setStudent_Loc_Id(String student_Loc_Id) {
        Student_Loc_Id = student_Loc_Id;
    }
}

/*
 * Carries one candidate's header details as plain strings, each reached only through its own
 * getter and setter, with no validation or conversion, so any value, including null or empty, is
 * stored exactly as given. The class never sets a field itself, so every getter returns null until
 * its matching setter has run. CellValue sits apart from the other fields but works the same way.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class CandidateDetails {
    private String CandidateName ;
    private String Roll_No ;
    private String PNO_No ;
    /**
     * ExamDate is a String, so no date format is enforced here, and parsing or comparing dates is
     * left to whoever reads it.
     */
    private String ExamDate ;
    private String SubjectCode ;
    private String Sheet_No ;
    private String Training_Course ;
    private String Institute_Name ;
    private String Center_Code ;
    /**
     * Both signature fields are also Strings, and what they contain is set entirely by callers.
     */
    private String Candidate_Signature ;
    private String Invigilator_Signature ;

    private String CellValue ;

    public String getCellValue() {
        return CellValue;
    }

    public void setCellValue(String cellValue) {
        CellValue = cellValue;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public void setCandidateName(String candidateName) {
        CandidateName = candidateName;
    }

    public String getRoll_No() {
        return Roll_No;
    }

    public void setRoll_No(String roll_No) {
        Roll_No = roll_No;
    }

    public String getPNO_No() {
        return PNO_No;
    }

    public void setPNO_No(String PNO_No) {
        // The parameter shares the field's name, so the this. prefix is what makes the assignment
        // reach the field; without it the parameter would be assigned to itself.
        this.PNO_No = PNO_No;
    }

    public String getExamDate() {
        return ExamDate;
    }

    public void setExamDate(String examDate) {
        ExamDate = examDate;
    }

    public String getSubjectCode() {
        return SubjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        SubjectCode = subjectCode;
    }

    public String getSheet_No() {
        return Sheet_No;
    }

    public void setSheet_No(String sheet_No) {
        Sheet_No = sheet_No;
    }

    public String getTraining_Course() {
        return Training_Course;
    }

    public void setTraining_Course(String training_Course) {
        Training_Course = training_Course;
    }

    public String getInstitute_Name() {
        return Institute_Name;
    }

    public void setInstitute_Name(String institute_Name) {
        Institute_Name = institute_Name;
    }

    public String getCenter_Code() {
        return Center_Code;
    }

    public void setCenter_Code(String center_Code) {
        Center_Code = center_Code;
    }

    public String getCandidate_Signature() {
        return Candidate_Signature;
    }

    public void setCandidate_Signature(String candidate_Signature) {
        Candidate_Signature = candidate_Signature;
    }

    public String getInvigilator_Signature() {
        return Invigilator_Signature;
    }

    public void setInvigilator_Signature(String invigilator_Signature) {
        Invigilator_Signature = invigilator_Signature;
    }
}

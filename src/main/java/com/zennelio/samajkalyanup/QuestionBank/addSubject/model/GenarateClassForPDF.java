package com.zennelio.samajkalyanup.QuestionBank.addSubject.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * Holds a lesson selection plus request and response fields, nested lists of the same type and raw
 * PDF bytes.
 */
public class GenarateClassForPDF implements Serializable {

    private String ClassId;
    private String SubjectId;
    private String LessionId;
    private String Count;
    private String Result;
    private String O05_OrgUnit_Id;
    private String LessionName;
    private String Year;
    private String Month;
    private String SchoolCode;
    private String P02AddedBy;

    public String getO05_OrgUnit_Id() {
        return O05_OrgUnit_Id;
    }

    public void setO05_OrgUnit_Id(String o05_OrgUnit_Id) {
        O05_OrgUnit_Id = o05_OrgUnit_Id;
    }

    public String getLessionName() {
        return LessionName;
    }

    public void setLessionName(String lessionName) {
        LessionName = lessionName;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public String getP02AddedBy() {
        return P02AddedBy;
    }

    public void setP02AddedBy(String p02AddedBy) {
        P02AddedBy = p02AddedBy;
    }

    public String getO12_Addedby() {
        return o12_Addedby;
    }

    public void setO12_Addedby(String o12_Addedby) {
        this.o12_Addedby = o12_Addedby;
    }

    private String o12_Addedby;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    public List<GenarateClassForPDF> getLstPdf() {
        return LstPdf;
    }

    public void setLstPdf(List<GenarateClassForPDF> lstPdf) {
        LstPdf = lstPdf;
    }

    /**
     * Public, so it can be changed directly as well as through setLstPdf.
     */
    public List<GenarateClassForPDF> LstPdf;

    private String ResultString;

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getLessionId() {
        return LessionId;
    }

    public void setLessionId(String lessionId) {
        LessionId = lessionId;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public List<GenarateClassForPDF> getLstCount() {
        return lstCount;
    }

    public void setLstCount(List<GenarateClassForPDF> lstCount) {
        this.lstCount = lstCount;
    }

    private List<GenarateClassForPDF> lstCount;




    /**
     * Gson writes every non-transient field, including LstPdf, lstCount and PDFData (as a JSON
     * array of numbers), and by default leaves out null fields. The TypeToken of this non-generic
     * class is the same as GenarateClassForPDF.class.
     */
    public static String convertToJson(GenarateClassForPDF genarateClass) {
        Gson gson = new Gson();
        Type listType = new TypeToken<GenarateClassForPDF>() {}.getType();
        return gson.toJson(genarateClass, listType);
    }

    private byte[] PDFData;


    /**
     * Returns the stored array itself, so changes by the caller show up in this object.
     */
    public byte[] getPDFData() {
        return PDFData;
    }

    public void setPDFData(byte[] PDFData) {
        this.PDFData = PDFData;
    }




    /**
     * Equality uses only SubjectId, LessionId and Count. Items that differ in ClassId, LessionName
     * or any other field compare equal, and a Set or contains() treats them as duplicates. Null
     * fields match other nulls.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GenarateClassForPDF that = (GenarateClassForPDF) o;
        return Objects.equals(SubjectId, that.SubjectId) &&
                Objects.equals(LessionId, that.LessionId) &&
                Objects.equals(Count, that.Count);
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares. Changing one without the other breaks
        // HashSet and HashMap lookups.
        return Objects.hash(SubjectId,LessionId, Count);
    }

    private String ExamDate;

    public String getExamDate() {
        return ExamDate;
    }

    public void setExamDate(String examDate) {
        ExamDate = examDate;
    }

}

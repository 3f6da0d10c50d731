/*
 * Holds a wider PDF record than itbp_ContentFiledurationForPDF. It adds two added-by codes, a book
 * id, a total duration, a total page count, a result string, a sync marker and Unique_ID, all
 * private behind plain getters and setters. Two static helpers convert a whole List of these
 * records to a JSON array string and back with Gson. Each helper builds a TypeToken so Gson knows
 * the list's element type despite generic erasure. Gson uses declared field names as JSON keys by
 * default, so renaming any field here changes the key it writes and reads. This class does not
 * implement Serializable.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class itbp_ContentFiledurationForPDF_Save {

    private String PDF_Filetype;
    private String O12_Addedby;
    private String P02_Addedby;
    private String PDF_FromDate;
    private String PDF_Todate;
    private String PDF_StartTime;
    private String PDF_EndTime;
    private String PDF_Addedon;


    private String PDF_FilePath;
    private String PDF_PageNO;
    private String PDF_BookId;
    private String TotalDuration;
    private String Pdf_IsSync;
    /**
     * resultString is an ordinary field, so Gson writes it out and reads it back like the PDF
     * fields.
     */
    private String resultString;
    private String TotalPage;
    /**
     * Unique_ID is only stored and returned here; nothing in this class generates it or checks
     * that it is unique.
     */
    private String Unique_ID;

    public String getUnique_ID() {
        return Unique_ID;
    }

    public void setUnique_ID(String unique_ID) {
        Unique_ID = unique_ID;
    }

    public String getPdf_IsSync() {
        return Pdf_IsSync;
    }

    public void setPdf_IsSync(String pdf_IsSync) {
        Pdf_IsSync = pdf_IsSync;
    }

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public String getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(String totalPage) {
        TotalPage = totalPage;
    }

    public String getPDF_Filetype() {
        return PDF_Filetype;
    }

    public void setPDF_Filetype(String PDF_Filetype) {
        this.PDF_Filetype = PDF_Filetype;
    }

    public String getP02_Addedby() {
        return P02_Addedby;
    }

    public void setP02_Addedby(String p02_Addedby) {
        this.P02_Addedby = p02_Addedby;
    }

    public String getPDF_FromDate() {
        return PDF_FromDate;
    }

    public void setPDF_FromDate(String PDF_FromDate) {
        this.PDF_FromDate = PDF_FromDate;
    }

    public String getPDF_Todate() {
        return PDF_Todate;
    }

    public void setPDF_Todate(String PDF_Todate) {
        this.PDF_Todate = PDF_Todate;
    }

    public String getPDF_StartTime() {
        return PDF_StartTime;
    }

    public void setPDF_StartTime(String PDF_StartTime) {
        this.PDF_StartTime = PDF_StartTime;
    }

    public String getPDF_EndTime() {
        return PDF_EndTime;
    }

    public void setPDF_EndTime(String PDF_EndTime) {
        this.PDF_EndTime = PDF_EndTime;
    }

    public String getPDF_Addedon() {
        return PDF_Addedon;
    }

    public void setPDF_Addedon(String PDF_Addedon) {
        this.PDF_Addedon = PDF_Addedon;
    }

    public String getPDF_FilePath() {
        return PDF_FilePath;
    }

    public void setPDF_FilePath(String PDF_FilePath) {
        this.PDF_FilePath = PDF_FilePath;
    }

    public String getPDF_PageNO() {
        return PDF_PageNO;
    }

    public void setPDF_PageNO(String PDF_PageNO) {
        this.PDF_PageNO = PDF_PageNO;
    }
    public String getPDF_BookId() {
        return PDF_BookId;
    }

    public void setPDF_BookId(String PDF_BookId) {
        this.PDF_BookId = PDF_BookId;
    }

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        TotalDuration = totalDuration;
    }




    public String getO12_Addedby() {
        return O12_Addedby;
    }

    public void setO12_Addedby(String o12_Addedby) {
        O12_Addedby = o12_Addedby;
    }
    /**
     * Builds a new Gson on each call and writes the list as a JSON array with one object per
     * record. Null fields are omitted, which is Gson's default, so a record with only PDF_PageNO
     * set to "3" becomes [{"PDF_PageNO":"3"}]. A null list yields the text null.
     */
    public static String createJsonFromOTPobject(List<itbp_ContentFiledurationForPDF_Save> itbp_auth_users) {
        return new Gson().toJson(itbp_auth_users, new TypeToken<List<itbp_ContentFiledurationForPDF_Save>>() {
        }.getType());
    }

    /**
     * Parses a JSON array into a List of records. Keys with no matching field are skipped, and
     * fields missing from the JSON stay null, so [{"PDF_PageNO":"3"}] gives a one-element list
     * whose other fields are null. Null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static List<itbp_ContentFiledurationForPDF_Save> createObjectFromJson(String jsonString) {
        return new Gson().fromJson(jsonString, new TypeToken<List<itbp_ContentFiledurationForPDF_Save>>() {
        }.getType());
    }



}

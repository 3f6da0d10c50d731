/*
 * Holds one PDF record as plain strings: file type, from and to dates, start and end times, an
 * added-on value, a file path, a page number and a sync marker. Every field is public and also has
 * a getter and setter, so callers can use either route, and neither one checks or converts values.
 * The class implements Serializable with no transient fields, so all nine strings are written
 * whenever an instance goes through Java serialization.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class itbp_ContentFiledurationForPDF implements Serializable {
    /**
     * Dates, times and the page number are kept as String, so any parsing, ordering or arithmetic
     * on them is left to callers; nothing here interprets them.
     */
    public String PDF_Filetype;
    public String PDF_FromDate;
    public String PDF_Todate;
    public String PDF_StartTime;
    public String PDF_EndTime;
    public String PDF_Addedon;


    public String PDF_FilePath;
    public String PDF_PageNO;

    /**
     * Is_Sync has no fixed set of values in this class; any string, including null, is stored
     * exactly as given.
     */
    public String Is_Sync;

    public String getIs_Sync() {
        return Is_Sync;
    }

    public void setIs_Sync(String is_Sync) {
        Is_Sync = is_Sync;
    }

    public String getPDF_Filetype() {
        return PDF_Filetype;
    }

    public void setPDF_Filetype(String PDF_Filetype) {
        this.PDF_Filetype = PDF_Filetype;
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

}

/*
 * Holds the details of one leave entry as plain strings, with a getter and setter for each value
 * and no validation or conversion. The from and to dates are kept as text in whatever format the
 * caller sets, and nothing checks that they are in order. The two added-by values and the result
 * string are stored next to the leave data. Any value never set reads back as null.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Leave;

public class LeaveDetails {
    private String LeaveType_Id;
    private String ReferenceNo;
    private String Remark;
    private String ToDate;
    private String FromDate;
    private String P02_AddedBy;
    private String O12_AddedBy;
    private String ResultString;

    public String getLeaveType_Id() {
        return LeaveType_Id;
    }

    public void setLeaveType_Id(String leaveType_Id) {
        LeaveType_Id = leaveType_Id;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }


    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }

    public String getO12_AddedBy() {
        return O12_AddedBy;
    }

    public void setO12_AddedBy(String o12_AddedBy) {
        O12_AddedBy = o12_AddedBy;
    }


    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}

/*
 * A plain record for one logged error, with every field a String, plus static Gson helpers that
 * turn a list of records into a JSON array and back. MyExceptionHandler fills some fields from a
 * crash and stores the record. ExceptionSync sends the stored list as JSON and reads a list of the
 * same type back from the server. Gson reads and writes the fields by their declared names, so
 * renaming a field changes its JSON key on both sides. The getters and setters reach the same
 * public fields, so either path sees the same data.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EL03_ErrorLog {
    /**
     * Key of the local row. ExceptionSync passes it back to the database to mark the record sent
     * when the server's matching entry reports success.
     */
    public String ErrorLogID;
    public String ErrorLogServerID;
    public String EL01_ApplicationId;
    /**
     * MyExceptionHandler writes this as local time in the pattern "dd/MM/yyyy HH:mm:ss" with
     * English digits, so it is text and not a parsed date.
     */
    public String ErrorOccursDateTime;
    public String UserID;
    public String UserName;
    public String OrgID ;
    public String PhysicalPath;
    /**
     * Filled with the class name of the top stack frame, where the exception was thrown.
     */
    public String ControllerName;
    public String ViewName;
    /**
     * Filled with the method name of that same top frame.
     */
    public String MethodName;
    public String ErrorDescription;
    /**
     * Holds the full printStackTrace output, not just the message.
     */
    public String StackTraceDesc;
    public String SqlQuery;
    public String BrowserVersion;
    /**
     * MyExceptionHandler stores the top frame's line number here as text, for example "42", not a
     * network address.
     */
    public String Host_IP;
    public String WebSiteURL;
    public String IsFixed;
    public String FixedDate;
    public String FixedBy ;
    public String FixedDescription;
    public String ErrorLog_IsSyncked;
    public String ErrorLog_SynckeDate;
    /**
     * Set only in the server's reply. ExceptionSync compares it with "Success" ignoring case, and
     * treats null as a failure.
     */
    public String ResultString;
    public String Device_Id;


    // generate json from data-list
    public static String getJsonFromDeviceExceptionDataList(List<EL03_ErrorLog> devicelist) {
        Gson gson = new Gson();
        String json = gson.toJson(devicelist, new TypeToken<List<EL03_ErrorLog>>() {
        }.getType());
        return json;
    }

    // get List from json
    public static List<EL03_ErrorLog> getDeviceExceptionDataListFromJson(String json) {
        Gson gson = new Gson();
        List<EL03_ErrorLog> deviceOrgdataList = gson.fromJson(json, new TypeToken<List<EL03_ErrorLog>>() {
        }.getType());
        return deviceOrgdataList;
    }

    /**
     * The accessors below only copy values in and out of the public fields, with no checks or
     * conversion.
     */
    public String getErrorLogID() {
        return ErrorLogID;
    }

    public void setErrorLogID(String errorLogID) {
        ErrorLogID = errorLogID;
    }

    public String getErrorLogServerID() {
        return ErrorLogServerID;
    }

    public void setErrorLogServerID(String errorLogServerID) {
        ErrorLogServerID = errorLogServerID;
    }

    public String getEL01_ApplicationId() {
        return EL01_ApplicationId;
    }

    public void setEL01_ApplicationId(String EL01_ApplicationId) {
        this.EL01_ApplicationId = EL01_ApplicationId;
    }

    public String getErrorOccursDateTime() {
        return ErrorOccursDateTime;
    }

    public void setErrorOccursDateTime(String errorOccursDateTime) {
        ErrorOccursDateTime = errorOccursDateTime;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getOrgID() {
        return OrgID;
    }

    public void setOrgID(String orgID) {
        OrgID = orgID;
    }

    public String getPhysicalPath() {
        return PhysicalPath;
    }

    public void setPhysicalPath(String physicalPath) {
        PhysicalPath = physicalPath;
    }

    public String getControllerName() {
        return ControllerName;
    }

    public void setControllerName(String controllerName) {
        ControllerName = controllerName;
    }

    public String getViewName() {
        return ViewName;
    }

    public void setViewName(String viewName) {
        ViewName = viewName;
    }

    public String getMethodName() {
        return MethodName;
    }

    public void setMethodName(String methodName) {
        MethodName = methodName;
    }

    public String getErrorDescription() {
        return ErrorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        ErrorDescription = errorDescription;
    }

    public String getStackTraceDesc() {
        return StackTraceDesc;
    }

    public void setStackTraceDesc(String stackTraceDesc) {
        StackTraceDesc = stackTraceDesc;
    }

    public String getSqlQuery() {
        return SqlQuery;
    }

    public void setSqlQuery(String sqlQuery) {
        SqlQuery = sqlQuery;
    }

    public String getBrowserVersion() {
        return BrowserVersion;
    }

    public void setBrowserVersion(String browserVersion) {
        BrowserVersion = browserVersion;
    }

    public String getHost_IP() {
        return Host_IP;
    }

    public void setHost_IP(String host_IP) {
        Host_IP = host_IP;
    }

    public String getWebSiteURL() {
        return WebSiteURL;
    }

    public void setWebSiteURL(String webSiteURL) {
        WebSiteURL = webSiteURL;
    }

    public String getIsFixed() {
        return IsFixed;
    }

    public void setIsFixed(String isFixed) {
        IsFixed = isFixed;
    }

    public String getFixedDate() {
        return FixedDate;
    }

    public void setFixedDate(String fixedDate) {
        FixedDate = fixedDate;
    }

    public String getFixedBy() {
        return FixedBy;
    }

    public void setFixedBy(String fixedBy) {
        FixedBy = fixedBy;
    }

    public String getFixedDescription() {
        return FixedDescription;
    }

    public void setFixedDescription(String fixedDescription) {
        FixedDescription = fixedDescription;
    }

    public String getErrorLog_IsSyncked() {
        return ErrorLog_IsSyncked;
    }

    public void setErrorLog_IsSyncked(String errorLog_IsSyncked) {
        ErrorLog_IsSyncked = errorLog_IsSyncked;
    }

    public String getErrorLog_SynckeDate() {
        return ErrorLog_SynckeDate;
    }

    public void setErrorLog_SynckeDate(String errorLog_SynckeDate) {
        ErrorLog_SynckeDate = errorLog_SynckeDate;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    public String getDevice_Id() {
        return Device_Id;
    }

    public void setDevice_Id(String device_Id) {
        Device_Id = device_Id;
    }
}

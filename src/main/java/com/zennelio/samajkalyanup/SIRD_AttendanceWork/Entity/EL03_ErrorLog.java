/*
 * Holds one error-log record for JSON exchange with Gson. The fields are public and also have
 * getters and setters, so code can set them either way. Gson reads and writes the fields directly
 * by their exact names, not through the accessors. Two static helpers convert a JSON array to a
 * list and a list back to JSON, each with a fresh Gson instance. The class does not implement
 * Serializable, so Java serialization of a record throws NotSerializableException.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EL03_ErrorLog {
    /**
     * Every field is a String, so ids, dates and flags all travel as JSON string values or are
     * left out when null.
     */
    public String ErrorLogID;
    public String ErrorLogServerID;
    public String EL01_ApplicationId;
    /**
     * Date fields such as ErrorOccursDateTime and FixedDate are free text; no format is checked,
     * so whatever is stored is serialized as it is.
     */
    public String ErrorOccursDateTime;
    public String UserID;
    public String UserName;
    public String OrgID;
    public String PhysicalPath;
    public String ControllerName;
    public String ViewName;
    public String MethodName;
    public String ErrorDescription;
    public String StackTraceDesc;
    public String SqlQuery;
    public String BrowserVersion;
    public String Host_IP;
    public String Device_Id;


    /**
     * ResultString is serialized like the other fields; this class reads or writes it only through
     * its accessors.
     */
    public String ResultString;

    public String WebSiteURL;

    /**
     * IsFixed is text rather than a boolean, so Gson writes it as a quoted string value.
     */
    public String IsFixed;

    public String FixedDate;

    public String FixedBy;

    public String FixedDescription;

    /**
     * Gson uses ErrorLog_IsSyncked and ErrorLog_SynckeDate as the exact JSON keys, so renaming
     * either field changes the keys that are read and written.
     */
    public String ErrorLog_IsSyncked;

    public String ErrorLog_SynckeDate;


    /**
     * The TypeToken keeps the element type, so Gson builds EL03_ErrorLog objects. Null or empty
     * input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<EL03_ErrorLog> getDeviceExceptionDataListFromJson(String jsonString) {
        List<EL03_ErrorLog> MobileExceptionObject;
        Gson gson = new Gson();
        MobileExceptionObject = gson.fromJson(jsonString, new TypeToken<List<EL03_ErrorLog>>() {
        }.getType());
        return MobileExceptionObject;
    }

    /**
     * The empty-string start value is replaced by Gson's output before the return. A null list
     * serializes to the text null, and null fields are left out under Gson's defaults.
     */
    public static String getJsonFromDeviceExceptionDataList(List<EL03_ErrorLog> deviceExceptionData) {
        String deviceExceptionDataList = "";
        Gson gson = new Gson();
        deviceExceptionDataList = gson.toJson(deviceExceptionData, new TypeToken<List<EL03_ErrorLog>>() {
        }.getType());
        return deviceExceptionDataList;
    }


    public String getErrorLogID() {
        return ErrorLogID;
    }

    /**
     * The parameter name differs from the field's, but the method still assigns ErrorLogID.
     */
    public void setErrorLogID(String errorLog) {
        this.ErrorLogID = errorLog;
    }

    public String getErrorLogServerID() {
        return ErrorLogServerID;
    }

    public void setErrorLogServerID(String ErrorLogServerID) {
        this.ErrorLogServerID = ErrorLogServerID;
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

    public void setErrorOccursDateTime(String ErrorOccursDateTime) {
        this.ErrorOccursDateTime = ErrorOccursDateTime;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getOrgID() {
        return OrgID;
    }

    public void setOrgID(String OrgID) {
        this.OrgID = OrgID;
    }

    public String getPhysicalPath() {
        return PhysicalPath;
    }

    public void setPhysicalPath(String PhysicalPath) {
        this.PhysicalPath = PhysicalPath;
    }

    public String getControllerName() {
        return ControllerName;
    }

    public void setControllerName(String ControllerName) {
        this.ControllerName = ControllerName;
    }

    public String getViewName() {
        return ViewName;
    }

    public void setViewName(String ViewName) {
        this.ViewName = ViewName;
    }

    public String getMethodName() {
        return MethodName;
    }

    public void setMethodName(String MethodName) {
        this.MethodName = MethodName;
    }

    public String getErrorDescription() {
        return ErrorDescription;
    }

    public void setErrorDescription(String ErrorDescription) {
        this.ErrorDescription = ErrorDescription;
    }

    public String getStackTraceDesc() {
        return StackTraceDesc;
    }

    public void setStackTraceDesc(String StackTraceDesc) {
        this.StackTraceDesc = StackTraceDesc;
    }

    public String getSqlQuery() {
        return SqlQuery;
    }

    public void setSqlQuery(String SqlQuery) {
        this.SqlQuery = SqlQuery;
    }

    public String getBrowserVersion() {
        return BrowserVersion;
    }

    public void setBrowserVersion(String BrowserVersion) {
        this.BrowserVersion = BrowserVersion;
    }

    public String getHost_IP() {
        return Host_IP;
    }

    public void setHost_IP(String Host_IP) {
        this.Host_IP = Host_IP;
    }


    public String getWebSiteURL() {
        return WebSiteURL;
    }

    public void setWebSiteURL(String WebSiteURL) {
        this.WebSiteURL = WebSiteURL;
    }

    public String getIsFixed() {
        return IsFixed;
    }

    public void setIsFixed(String IsFixed) {
        this.IsFixed = IsFixed;
    }

    public String getFixedDate() {
        return FixedDate;
    }

    public void setFixedDate(String FixedDate) {
        this.FixedDate = FixedDate;
    }

    public String getFixedBy() {
        return FixedBy;
    }

    public void setFixedBy(String FixedBy) {
        this.FixedBy = FixedBy;
    }

    public String getFixedDescription() {
        return FixedDescription;
    }

    public void setFixedDescription(String FixedDescription) {
        this.FixedDescription = FixedDescription;
    }

    public String getErrorLog_IsSyncked() {
        return ErrorLog_IsSyncked;
    }

    public void setErrorLog_IsSyncked(String ErrorLog_IsSyncked) {
        this.ErrorLog_IsSyncked = ErrorLog_IsSyncked;
    }

    public String getErrorLog_SynckeDate() {
        return ErrorLog_SynckeDate;
    }

    public void setErrorLog_SynckeDate(String ErrorLog_SynckeDate) {
        this.ErrorLog_SynckeDate = ErrorLog_SynckeDate;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String ResultString) {
        this.ResultString = ResultString;
    }

    public String getDevice_Id() {
        return Device_Id;
    }

    public void setDevice_Id(String Device_Id) {
        this.Device_Id = Device_Id;
    }


}

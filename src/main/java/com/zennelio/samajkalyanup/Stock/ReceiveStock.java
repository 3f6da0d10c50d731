/*
 * Carries the fields of a stock receipt as strings: the app version, the facility ID, the O12 and
 * P02 receiver IDs and a result string. Each field has a plain getter and setter with no checks,
 * so an unset field stays null. It is Serializable for Intent or Bundle extras.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;

public class ReceiveStock implements Serializable {
    private String App_Version;

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public String getO12_ReceivedBy() {
        return O12_ReceivedBy;
    }

    public void setO12_ReceivedBy(String o12_ReceivedBy) {
        O12_ReceivedBy = o12_ReceivedBy;
    }

    public String getP02_ReceivedBy() {
        return P02_ReceivedBy;
    }

    public void setP02_ReceivedBy(String p02_ReceivedBy) {
        P02_ReceivedBy = p02_ReceivedBy;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }

    public String getFacility_Id() {
        return Facility_Id;
    }

    public void setFacility_Id(String facility_Id) {
        Facility_Id = facility_Id;
    }

    private String O12_ReceivedBy;
    private String P02_ReceivedBy;
    private String Result_String;

    private String Facility_Id;
}

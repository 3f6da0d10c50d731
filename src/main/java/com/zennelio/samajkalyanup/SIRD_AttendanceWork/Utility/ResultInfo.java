/*
 * Holds one server result decoded by Gson. getResultInfoObjectFromServerJson fills the fields by
 * reflection, matching JSON keys to field names with exact case, so the server must send Result,
 * ResultStatus, ResultDescription, URL, fileLength and resultString spelled that way. The other
 * methods only read and write those fields.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ResultInfo {
    private String fileLength;
    private String URL;
    private String Result;
    private String ResultStatus;
    private String ResultDescription;
    private String resultString;


    /**
     * Returns null for a null or empty string and throws JsonSyntaxException on malformed JSON.
     * Any key absent from the JSON leaves its field null.
     */
    public static ResultInfo getResultInfoObjectFromServerJson(String jsonString) {
        ResultInfo list = null;
        Gson gson = new Gson();
        Type listType = new TypeToken<ResultInfo>(){}.getType();
        list = gson.fromJson(jsonString, listType);
        return list;
    }

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getResultStatus() {
        return ResultStatus;
    }

    public void setResultStatus(String resultStatus) {
        ResultStatus = resultStatus;
    }

    public String getResultDescription() {
        return ResultDescription;
    }

    public void setResultDescription(String resultDescription) {
        ResultDescription = resultDescription;
    }
}

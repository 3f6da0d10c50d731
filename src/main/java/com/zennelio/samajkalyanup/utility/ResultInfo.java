/*
 * Holds the outcome of an operation as plain string fields, each with one getter and one setter.
 * No field is validated, converted or given a default, so an unset field reads as null.
 */
package com.zennelio.samajkalyanup.utility;

public class ResultInfo {
    private String Result, ResultStatus, ResultDescription, URL;
    private String resultString;
    /**
     * The file length is kept as text, so callers must parse it before doing arithmetic.
     */
    private String fileLength;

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

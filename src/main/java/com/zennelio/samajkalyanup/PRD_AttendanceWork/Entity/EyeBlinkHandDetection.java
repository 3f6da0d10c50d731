/*
 * Carries a set of check values, all kept as Strings, and builds one object or a list of them from
 * a server JSON string through Gson. Besides the setters, parsing is the only way in; nothing here
 * writes JSON back. Each field name doubles as the JSON key Gson matches.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Every field is a String, so Java serialization of this object needs nothing further.
 */
public class EyeBlinkHandDetection implements Serializable
{
    public String getIsSurvey() {
        return IsSurvey;
    }

    public void setIsSurvey(String isSurvey) {
        IsSurvey = isSurvey;
    }

    private String IsSurvey;
    public String getPolygonDistance() {
        return PolygonDistance;
    }

    public void setPolygonDistance(String polygonDistance) {
        PolygonDistance = polygonDistance;
    }

    private String PolygonDistance;
    /**
     * Being Strings, these also accept a JSON number or boolean, which Gson stores as text:
     * "Accuracy": 12.5 becomes "12.5", so callers must parse it before any arithmetic.
     */
    private String Accuracy;
    private String MapDistance;
    private String FaceDistance;
    private String EyeBlinkerCount;
    private String EyeBlinkerDistance;
    private String EyeBlinkerId;
    /**
     * Two fields declared together; each has its own JSON key and accessor pair.
     */
    private String BackCameraValue,FrontCameraValue;

    public static EyeBlinkHandDetection getobjFromServerJson(String Result){

        // A default Gson, so unknown keys are skipped and absent keys leave fields null.
        Gson gson = new Gson();
        Type listType = new TypeToken<EyeBlinkHandDetection>(){}.getType();
        // A null or empty Result gives null rather than an empty object; malformed text throws
        // JsonSyntaxException.
        EyeBlinkHandDetection obj = gson.fromJson(Result, listType);
        return obj;
    }

    public static List<EyeBlinkHandDetection> getListobjFromServerJson(String Result){

        Gson gson = new Gson();
        // The TypeToken keeps the element type for the list; "[]" yields an empty list while null
        // input yields null.
        Type listType = new TypeToken<List<EyeBlinkHandDetection>>(){}.getType();
        List<EyeBlinkHandDetection> obj = gson.fromJson(Result, listType);
        return obj;
    }
    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public String getMapDistance() {
        return MapDistance;
    }

    public void setMapDistance(String mapDistance) {
        MapDistance = mapDistance;
    }

    public String getFaceDistance() {
        return FaceDistance;
    }

    public void setFaceDistance(String faceDistance) {
        FaceDistance = faceDistance;
    }

    public String getEyeBlinkerCount() {
        return EyeBlinkerCount;
    }

    public void setEyeBlinkerCount(String eyeBlinkerCount) {
        EyeBlinkerCount = eyeBlinkerCount;
    }

    public String getEyeBlinkerDistance() {
        return EyeBlinkerDistance;
    }

    public void setEyeBlinkerDistance(String eyeBlinkerDistance) {
        EyeBlinkerDistance = eyeBlinkerDistance;
    }

    public String getEyeBlinkerId() {
        return EyeBlinkerId;
    }

    public void setEyeBlinkerId(String eyeBlinkerId) {
        EyeBlinkerId = eyeBlinkerId;
    }

    public String getBackCameraValue() {
        return BackCameraValue;
    }

    public void setBackCameraValue(String backCameraValue) {
        BackCameraValue = backCameraValue;
    }

    public String getFrontCameraValue() {
        return FrontCameraValue;
    }

    public void setFrontCameraValue(String frontCameraValue) {
        FrontCameraValue = frontCameraValue;
    }


}

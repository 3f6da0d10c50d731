/*
 * Carries a group of string values (front and back camera values, morning and evening times,
 * accuracy, map and face distances, and the eye-blinker count, distance and id) and builds
 * instances from JSON with Gson. Both static factories create a fresh Gson per call and map JSON
 * keys onto the private fields by exact field name, so names such as FrontCameraValue are the keys
 * the JSON must use. Every value stays a String; any conversion to numbers or times is left to
 * callers.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class EyeBlinkHandDetection implements Serializable
{
    private String FrontCameraValue;

    /**
     * Parses one JSON object into an instance: a null argument gives null, and malformed JSON
     * makes Gson throw JsonSyntaxException. Keys with no matching field are ignored, and missing
     * keys leave their fields null.
     */
    public static EyeBlinkHandDetection getobjFromServerJson(String jSon)
    {
        Gson gson = new Gson();
        Type type = new TypeToken<EyeBlinkHandDetection>() {}.getType();
        EyeBlinkHandDetection objT = gson.fromJson(jSon, type);
        return objT;
    }

    /**
     * The anonymous TypeToken subclass keeps List<EyeBlinkHandDetection> past erasure, so each
     * array element becomes an EyeBlinkHandDetection rather than a generic map; the top-level JSON
     * must be an array.
     */
    public static List<EyeBlinkHandDetection> getListobjFromServerJson(String jSon)
    {
        Gson gson = new Gson();
        Type type = new TypeToken<List<EyeBlinkHandDetection>>() {}.getType();
        List<EyeBlinkHandDetection> objT = gson.fromJson(jSon, type);
        return objT;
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

    /**
     * Declared below the accessors, but Gson and the getters treat it exactly like the fields
     * above; where a field is declared does not affect parsing.
     */
    private String BackCameraValue;



    private String MorningTime;
    private String EveningTime;
    private String Accuracy;
    private String MapDistance;
    private String FaceDistance;

    public String getMorningTime() {
        return MorningTime;
    }

    public void setMorningTime(String morningTime) {
        MorningTime = morningTime;
    }

    public String getEveningTime() {
        return EveningTime;
    }

    public void setEveningTime(String eveningTime) {
        EveningTime = eveningTime;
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

    /**
     * Like every field here this is a String, and Gson's string adapter also accepts a JSON
     * number, so a count sent as 3 is stored as the text "3".
     */
    private String EyeBlinkerCount;
    private String EyeBlinkerDistance;
    private String EyeBlinkerId;
}

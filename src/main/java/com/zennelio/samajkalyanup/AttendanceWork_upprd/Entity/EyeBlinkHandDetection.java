/*
 * Turns JSON text into one bean or a list of beans holding twelve string values, using Gson with
 * its default settings. Each JSON key must match a field name exactly, including case, for example
 * "EyeBlinkerCount". Keys with no matching field are skipped, and fields with no key stay null.
 * After parsing, values are read only through the plain getters and setters, which neither check
 * nor convert them.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class EyeBlinkHandDetection implements Serializable {

    /**
     * Parses one JSON object. Null or empty text gives null rather than an instance, and malformed
     * text makes Gson throw JsonSyntaxException. A JSON number such as 3 is accepted into a String
     * field as "3".
     */
    public static EyeBlinkHandDetection getobjFromServerJson(String jsontext) {
        Gson gson = new Gson();
        Type type = new TypeToken<EyeBlinkHandDetection>() {
        }.getType();

        return gson.fromJson(jsontext, type);
    }

    /**
     * Parses a JSON array, and [] gives an empty list. The anonymous TypeToken subclass keeps the
     * element type at runtime; without it Gson would see a raw List and fill it with maps instead
     * of EyeBlinkHandDetection objects.
     */
    public static List<EyeBlinkHandDetection> getListobjFromServerJson(String jsontext) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<EyeBlinkHandDetection>>() {
        }.getType();

        return gson.fromJson(jsontext, type);
    }

    /**
     * Every value is a String, so a caller that compares these settings as numbers must parse them
     * first and must handle null when the key was absent.
     */
    private String BackCameraValue;
    private String FrontCameraValue;
    private String MorningTime;
    private String EveningTime;
    private String Accuracy;
    private String MapDistance;
    private String FaceDistance;
    private String EyeBlinkerCount;
    private String EyeBlinkerDistance;
    private String EyeBlinkerId;
    private String FrontCameraValueStudent;
    private String BackCameraValueStudent;

    public String getBackCameraValueStudent() {
        return BackCameraValueStudent;
    }

    public void setBackCameraValueStudent(String backCameraValueStudent) {
        BackCameraValueStudent = backCameraValueStudent;
    }

    public String getFrontCameraValueStudent() {
        return FrontCameraValueStudent;
    }

    public void setFrontCameraValueStudent(String frontCameraValueStudent) {
        FrontCameraValueStudent = frontCameraValueStudent;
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
}

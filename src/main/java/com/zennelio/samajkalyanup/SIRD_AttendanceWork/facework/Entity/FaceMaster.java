/*
 * Holds six String settings behind plain getters and setters with no other logic. Each value
 * starts null and is stored exactly as passed, so any parsing of these values is left to the
 * caller.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

import java.io.Serializable;

public class FaceMaster implements Serializable {

    /**
     * All six are Strings, even those whose names suggest numbers or times, so a caller must
     * convert them before comparing; nothing here checks the format.
     */
    private String MorningTime, EveningTime,FaceDistance,Accuracy,MapDistance,LocationStatus;

    public String getLocationStatus() {
        return LocationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        LocationStatus = locationStatus;
    }

    public String getMapDistance() {
        return MapDistance;
    }

    public void setMapDistance(String mapDistance) {
        MapDistance = mapDistance;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public String getFaceDistance() {
        return FaceDistance;
    }

    public void setFaceDistance(String faceDistance) {
        FaceDistance = faceDistance;
    }

    public String getMorningTime() {
        return MorningTime;
    }

    public void setMorningTime(String morningTime) { MorningTime = morningTime; }

    public String getEveningTime() {
        return EveningTime;
    }

    public void setEveningTime(String eveningTime) {
        EveningTime = eveningTime;
    }
}

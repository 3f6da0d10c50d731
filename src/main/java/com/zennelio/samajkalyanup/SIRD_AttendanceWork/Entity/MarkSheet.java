/*
 * Gathers the header values for one mark sheet as strings, such as a name, training details, an
 * assessment title and end date, and coordinates as Lat and Lng, together with a list of
 * ModuleMarks entries. Values are stored and returned unchanged and are null until set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class MarkSheet {
    private String Name, TC_Name,Training_Name,TC_training_center_Officer,rno,Assessment_Title,Assessment_EndDate,Lat,Lng;
    /**
     * The list is kept as the exact object passed to the setter, so changes to it afterwards show
     * through getModulewiseMark.
     */
    private List<ModuleMarks> modulewiseMark;

    /**
     * Lat and Lng are text; Double.parseDouble on them throws NumberFormatException for
     * non-numeric text and NullPointerException for null.
     */
    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTC_Name() {
        return TC_Name;
    }

    public void setTC_Name(String TC_Name) {
        this.TC_Name = TC_Name;
    }

    public String getTraining_Name() {
        return Training_Name;
    }

    public void setTraining_Name(String training_Name) {
        Training_Name = training_Name;
    }

    public String getTC_training_center_Officer() {
        return TC_training_center_Officer;
    }

    public void setTC_training_center_Officer(String TC_training_center_Officer) {
        this.TC_training_center_Officer = TC_training_center_Officer;
    }

    public String getRno() {
        return rno;
    }

    public void setRno(String rno) {
        this.rno = rno;
    }

    public String getAssessment_Title() {
        return Assessment_Title;
    }

    public void setAssessment_Title(String assessment_Title) {
        Assessment_Title = assessment_Title;
    }

    public String getAssessment_EndDate() {
        return Assessment_EndDate;
    }

    public void setAssessment_EndDate(String assessment_EndDate) {
        Assessment_EndDate = assessment_EndDate;
    }

    public List<ModuleMarks> getModulewiseMark() {
        return modulewiseMark;
    }

    public void setModulewiseMark(List<ModuleMarks> modulewiseMark) {
        this.modulewiseMark = modulewiseMark;
    }
}

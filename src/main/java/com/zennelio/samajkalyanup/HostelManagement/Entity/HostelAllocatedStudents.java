/*
 * Carries a flat record of twelve String values about a student and a hostel allotment: campus,
 * organization unit, allotment and academic session ids, the student's name, gender, mobile
 * number, class and section, a building id, a build component number and an app version. Every
 * field starts null, and each accessor pair only reads or replaces its own field. No rule in the
 * class links the ids to one another.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String fields, so an instance can go through Java
 * serialization as it stands.
 */
public class HostelAllocatedStudents implements Serializable {

    public HostelAllocatedStudents () { }

    // Properties
    private String O23_Campus_Id;
    private String O05_OrganizationUnit_Id;
    private String HostelRoomAllotement_Id;
    private String AcademicSession_Id;
    private String Student_Name;
    private String Gender_Name;
    /**
     * The setter does no format check, so the getter returns whatever text was passed, including
     * an empty string.
     */
    private String Person_Mobile1;
    private String Class_Name;
    private String Section_Name;
    private String O19_Building_Id;
    private String BuildComponent_Number;
    /**
     * App_Version travels with the record like any other field, and nothing in this class reads
     * it.
     */
    private String App_Version;

    // Property Section
    public String getO05_OrganizationUnit_Id () { return O05_OrganizationUnit_Id; }
    public void setO05_OrganizationUnit_Id ( String value ) { this.O05_OrganizationUnit_Id = value ; }

    // Property Section
    public String getHostelRoomAllotement_Id () { return HostelRoomAllotement_Id; }
    public void setHostelRoomAllotement_Id ( String value ) { this.HostelRoomAllotement_Id = value ; }

    // Property Section
    public String getO23_Campus_Id () { return O23_Campus_Id; }
    public void setO23_Campus_Id ( String value ) { this.O23_Campus_Id = value ; }

    // Property Section
    public String getO19_Building_Id () { return O19_Building_Id; }
    public void setO19_Building_Id ( String value ) { this.O19_Building_Id = value ; }

    // Property Section
    public String getAcademicSession_Id () { return AcademicSession_Id; }
    public void setAcademicSession_Id ( String value ) { this.AcademicSession_Id = value ; }

    // Property Section
    public String getStudent_Name () { return Student_Name; }
    public void setStudent_Name ( String value ) { this.Student_Name = value ; }

    // Property Section
    public String getGender_Name () { return Gender_Name; }
    public void setGender_Name ( String value ) { this.Gender_Name = value ; }

    // Property Section
    public String getPerson_Mobile1 () { return Person_Mobile1; }
    public void setPerson_Mobile1 ( String value ) { this.Person_Mobile1 = value ; }

    // Property Section
    public String getClass_Name () { return Class_Name; }
    public void setClass_Name ( String value ) { this.Class_Name = value ; }

    // Property Section
    public String getSection_Name () { return Section_Name; }
    public void setSection_Name ( String value ) { this.Section_Name = value ; }

    // Property Section
    public String getBuildComponent_Number () { return BuildComponent_Number; }
    public void setBuildComponent_Number ( String value ) { this.BuildComponent_Number = value ; }

    // Property Section
    public String getApp_Version () { return App_Version; }
    public void setApp_Version ( String value ) { this.App_Version = value ; }

}

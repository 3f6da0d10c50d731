/*
 * Holds one relation option for a student as an ID, a name and an active flag, along with a
 * guardian name and two stored document paths, all strings with plain getters and setters.
 */
package com.zennelio.samajkalyanup.StudentRegister.Entity;

import java.io.Serializable;

public class RelationWithStudent implements Serializable {

    private String StudentRelation_Id;
    private String StudentRelation_Name;
    /**
     * The active flag, like every field here, is a string rather than a boolean, so an unset value
     * reads as null.
     */
    private String IsActive;
    private String GuardianName;
    /**
     * Both path fields, the guardian photo and the proof ID, are plain strings, and nothing here
     * checks that they point to an existing file.
     */
    private String Doc_FilePathForGuardianPhoto;
    private String Doc_FilePathForForProofID;

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public String getDoc_FilePathForGuardianPhoto() {
        return Doc_FilePathForGuardianPhoto;
    }

    public void setDoc_FilePathForGuardianPhoto(String doc_FilePathForGuardianPhoto) {
        Doc_FilePathForGuardianPhoto = doc_FilePathForGuardianPhoto;
    }

    public String getDoc_FilePathForForProofID() {
        return Doc_FilePathForForProofID;
    }

    public void setDoc_FilePathForForProofID(String doc_FilePathForForProofID) {
        Doc_FilePathForForProofID = doc_FilePathForForProofID;
    }

    public String getStudentRelation_Id() {
        return StudentRelation_Id;
    }

    public void setStudentRelation_Id(String studentRelation_Id) {
        StudentRelation_Id = studentRelation_Id;
    }

    public String getStudentRelation_Name() {
        return StudentRelation_Name;
    }

    public void setStudentRelation_Name(String studentRelation_Name) {
        StudentRelation_Name = studentRelation_Name;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }
}

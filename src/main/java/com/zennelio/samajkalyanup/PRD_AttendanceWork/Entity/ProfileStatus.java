/*
 * Holds a profile-creation flag and a verification status as Strings behind plain accessors; each
 * is null until set and compared as text, not as a boolean or number.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class ProfileStatus implements Serializable {
    private String IsProfileCreation;
    private String ProfileVerificationStatus;

    public String getIsProfileCreation() {
        return IsProfileCreation;
    }

    public void setIsProfileCreation(String isProfileCreation) {
        IsProfileCreation = isProfileCreation;
    }

    public String getProfileVerificationStatus() {
        return ProfileVerificationStatus;
    }

    public void setProfileVerificationStatus(String profileVerificationStatus) {
        ProfileVerificationStatus = profileVerificationStatus;
    }
}

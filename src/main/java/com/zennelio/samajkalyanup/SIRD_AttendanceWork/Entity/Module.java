/*
 * Plain record for one training module: its id, training id, name, active flag and required days,
 * all Strings read and written through paired accessors.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

public class Module {
    public String getTM_ID() {
        return TM_ID;
    }

    public void setTM_ID(String TM_ID) {
        this.TM_ID = TM_ID;
    }

    public String getTM_TrainingID() {
        return TM_TrainingID;
    }

    public void setTM_TrainingID(String TM_TrainingID) {
        this.TM_TrainingID = TM_TrainingID;
    }

    public String getTM_ModuleName() {
        return TM_ModuleName;
    }

    public void setTM_ModuleName(String TM_ModuleName) {
        this.TM_ModuleName = TM_ModuleName;
    }

    public String getTM_IsActive() {
        return TM_IsActive;
    }

    public void setTM_IsActive(String TM_IsActive) {
        this.TM_IsActive = TM_IsActive;
    }

    public String getTM_DaysRequired() {
        return TM_DaysRequired;
    }

    public void setTM_DaysRequired(String TM_DaysRequired) {
        this.TM_DaysRequired = TM_DaysRequired;
    }

    /**
     * All five fields start null, and days required is text, so a caller must handle null and
     * parse the value before counting with it.
     */
    private String TM_ID,
            TM_TrainingID,
            TM_ModuleName,
            TM_IsActive,
            TM_DaysRequired;
}

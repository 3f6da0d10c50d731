/*
 * Holds two flags, IsAppUpdate and IsPersonId, as Strings behind plain accessors; neither has a
 * default, so each reads null until set.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_AppUpdateMaster implements Serializable {
    private String IsAppUpdate;
    private String IsPersonId;


    public String getIsAppUpdate() {
        return IsAppUpdate;
    }



    public void setIsAppUpdate(String isAppUpdate) {
        IsAppUpdate = isAppUpdate;
    }

    public String getIsPersonId() {
        return IsPersonId;
    }

    public void setIsPersonId(String isPersonId) {
        IsPersonId = isPersonId;
    }
}

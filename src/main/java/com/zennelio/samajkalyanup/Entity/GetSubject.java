/*
 * Wraps a serializable list of lstSubject items behind a getter and setter.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;
import java.util.List;

public class GetSubject implements Serializable {
    List<lstSubject> lstSubject ;


    public List<lstSubject> getLstSubject() {
        return lstSubject;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setLstSubject(List<lstSubject> lstSubject) {
        this.lstSubject = lstSubject;
    }
}

/*
 * Holds one leave reason as an ID, a text and an active flag, all strings, with plain getters and
 * setters.
 */
package com.zennelio.samajkalyanup.StudentRegister.Entity;

import java.io.Serializable;

public class GetReasonLeave implements Serializable {

    private String SLReason_ID;
    private String SLReason_Text;
    /**
     * The active flag is text, not a boolean, so callers compare its string value.
     */
    private String SLReason_IsActive;

    public String getSLReason_ID() {
        return SLReason_ID;
    }

    public void setSLReason_ID(String SLReason_ID) {
        this.SLReason_ID = SLReason_ID;
    }

    public String getSLReason_Text() {
        return SLReason_Text;
    }

    public void setSLReason_Text(String SLReason_Text) {
        this.SLReason_Text = SLReason_Text;
    }

    public String getSLReason_IsActive() {
        return SLReason_IsActive;
    }

    public void setSLReason_IsActive(String SLReason_IsActive) {
        this.SLReason_IsActive = SLReason_IsActive;
    }
}

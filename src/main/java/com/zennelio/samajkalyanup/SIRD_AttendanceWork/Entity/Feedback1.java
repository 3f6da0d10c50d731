/*
 * Holds one feedback item's id, text and active flag as raw strings with no parsing, so any test
 * of the flag compares text.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

public class Feedback1 {
    private String  FB_ID , FB_Text ,FB_IsActive;

    public String getFB_ID() {
        return FB_ID;
    }

    /**
     * The parameter has exactly the field's name and shadows it, so this. is required or the field
     * stays null.
     */
    public void setFB_ID(String FB_ID) {
        this.FB_ID = FB_ID;
    }

    public String getFB_Text() {
        return FB_Text;
    }

    public void setFB_Text(String FB_Text) {
        this.FB_Text = FB_Text;
    }

    public String getFB_IsActive() {
        return FB_IsActive;
    }

    public void setFB_IsActive(String FB_IsActive) {
        this.FB_IsActive = FB_IsActive;
    }
}

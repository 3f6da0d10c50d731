/*
 * Serializable pair of String fields, FB_ID and FB_Text, with plain accessors; both start as null,
 * and the setters store values unchecked.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class FB_Master implements Serializable {

    private String FB_ID;
    private String FB_Text;


    public String getFB_ID() {
        return FB_ID;
    }

    public void setFB_ID(String FB_ID) {
        this.FB_ID = FB_ID;
    }

    public String getFB_Text() {
        return FB_Text;
    }

    public void setFB_Text(String FB_Text) {
        this.FB_Text = FB_Text;
    }
}

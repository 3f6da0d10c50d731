/*
 * Describes one OMR sheet type with an id, an exam id, display text, a path, a file name and an
 * active flag, each a String with a get/set pair and no checks. The setters use this. because each
 * parameter has the same name as its field; without it the assignment would leave the field null.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class OMRType {

    private String OMR_ID;
    private String OMR_ExamiD;
    private String OMR_Text;
    private String OMR_Path;
    private String OMRFile_Name;
    private String OMR_IsActive;

    public String getOMR_ID() {
        return OMR_ID;
    }

    public void setOMR_ID(String OMR_ID) {
        this.OMR_ID = OMR_ID;
    }

    public String getOMR_ExamiD() {
        return OMR_ExamiD;
    }

    public void setOMR_ExamiD(String OMR_ExamiD) {
        this.OMR_ExamiD = OMR_ExamiD;
    }

    public String getOMR_Text() {
        return OMR_Text;
    }

    public void setOMR_Text(String OMR_Text) {
        this.OMR_Text = OMR_Text;
    }

    public String getOMR_Path() {
        return OMR_Path;
    }

    public void setOMR_Path(String OMR_Path) {
        this.OMR_Path = OMR_Path;
    }

    public String getOMRFile_Name() {
        return OMRFile_Name;
    }

    public void setOMRFile_Name(String OMRFile_Name) {
        this.OMRFile_Name = OMRFile_Name;
    }

    public String getOMR_IsActive() {
        return OMR_IsActive;
    }

    public void setOMR_IsActive(String OMR_IsActive) {
        this.OMR_IsActive = OMR_IsActive;
    }
}

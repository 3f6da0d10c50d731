/*
 * Holds one login's details (id, name, mobile, password, active flag, district, person name and a
 * token) as strings with get/set pairs, and does no checking or conversion.
 * SaveMarksBodyfor_class6_8 holds one of these as its scanBy field.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class ScanedBy {
    private String Login_ID ;
    private String Login_Name ;
    private String Login_Mobile ;

    private String Login_Password ;
    /**
     * Login_IsActive is text, not a boolean, so callers compare its contents themselves.
     */
    private String Login_IsActive ;
    private String Login_District ;
    private String Login_PersonName ;
    /**
     * token is a plain string with no expiry or format attached, and whatever a caller sets is
     * returned unchanged.
     */
    private String token ;




    public String getLogin_ID() {
        return Login_ID;
    }

    public String getLogin_Mobile() {
        return Login_Mobile;
    }

    public void setLogin_Mobile(String login_Mobile) {
        Login_Mobile = login_Mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLogin_ID(String login_ID) {
        Login_ID = login_ID;
    }

    public String getLogin_Name() {
        return Login_Name;
    }

    public void setLogin_Name(String login_Name) {
        Login_Name = login_Name;
    }

    public String getLogin_Password() {
        return Login_Password;
    }

    public void setLogin_Password(String login_Password) {
        Login_Password = login_Password;
    }

    public String getLogin_IsActive() {
        return Login_IsActive;
    }

    public void setLogin_IsActive(String login_IsActive) {
        Login_IsActive = login_IsActive;
    }

    public String getLogin_District() {
        return Login_District;
    }

    public void setLogin_District(String login_District) {
        Login_District = login_District;
    }

    public String getLogin_PersonName() {
        return Login_PersonName;
    }

    public void setLogin_PersonName(String login_PersonName) {
        Login_PersonName = login_PersonName;
    }
}

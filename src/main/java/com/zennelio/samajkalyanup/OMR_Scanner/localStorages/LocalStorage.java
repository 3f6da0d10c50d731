/*
 * Wraps one SharedPreferences file named Preferences behind a lazily created shared instance,
 * storing a URL, a token, a login flag, a district-selected flag, class, section and exam strings
 * and a class id. Each setter opens a fresh editor and commits synchronously, so the value is on
 * disk when the call returns. Getters fall back to an empty string or false when a key was never
 * written.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.localStorages;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {

    SharedPreferences sharedPreferences;
    /**
     * Reassigned by every setter, so it holds no pending changes between calls.
     */
    SharedPreferences.Editor editor;
    private static final String IS_USER_LOGIN = "IS_USER_LOGIN";
    private static final String IS_USER_SELECT_DISTRICT = "IS_USER_SELECT_DISTRICT";
    private static LocalStorage instance;
    private static final String URL = "URL";
    private static final String TOKEN = "TOKEN";
    private static final String KEY_SCHOOLDETAILS = "KEY_SCHOOLDETAILS";
    private static final String IS_CLASSES = "IS_CLASSES";
    private static final String IS_SECTIONS = "IS_SECTIONS";
    private static final String IS_EXAMS = "IS_EXAMS";
    /**
     * The stored text of each key is the same as its constant name.
     */
    private static final String Class_id = "Class_id";

    public LocalStorage(Context context) {
        try {
            sharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked creation: only the Context passed on the very first call is used, and later
     * contexts are ignored once the instance exists.
     */
    public static LocalStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStorage.class) {
                if (instance == null) {
                    instance = new LocalStorage(context);
                }
            }
        }
        return instance;
    }

    public void setSharedPreferencesForUrl(String url) {
        editor = sharedPreferences.edit();
        editor.putString(URL, url);
        editor.commit();
    }
    /**
     * Writes the same URL key as setSharedPreferencesForUrl, so whichever runs last decides what
     * getSharedPreferencesForUrl returns.
     */
    public void setSharedPreferencesForUrlAccordingToDistricts(String url) {
        editor = sharedPreferences.edit();
        editor.putString(URL, url);
        editor.commit();
    }
    public String getSharedPreferencesForUrl() {
        return sharedPreferences.getString(URL, "");
    }

    public void setSharedPreferencesFortoken(String token) {
        editor = sharedPreferences.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getSharedPreferencesForToken() {
        return sharedPreferences.getString(TOKEN, "");
    }

    /**
     * Sets the login flag to true, the same write as createSharedPreferencesForUserLoginSession;
     * no URL key is touched.
     */
    public void createSharedPreferencesForUrl() {
        editor = sharedPreferences.edit();
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.commit();

    }

    public void createSharedPreferencesForUserLoginSession() {
        editor = sharedPreferences.edit();
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.commit();

    }
    /**
     * Stores false under the same login flag, so afterwards both login getters return false.
     */
    public void createSharedPreferencesForUserLoginSessionafterlogout() {
        editor = sharedPreferences.edit();
        editor.putBoolean(IS_USER_LOGIN, false);
        editor.commit();

    }
    public boolean getSharedPreferencesForUserLoginSession() {
        return sharedPreferences.getBoolean(IS_USER_LOGIN, false);
    }

    /**
     * Reads the same flag as getSharedPreferencesForUserLoginSession, so the two getters always
     * return the same value.
     */
    public boolean getSharedPreferencesForUserLoginSessionafterlogout() {
        return sharedPreferences.getBoolean(IS_USER_LOGIN, false);
    }

    public void createSharedPreferencesForSelectDistrict() {
        editor = sharedPreferences.edit();
        editor.putBoolean(IS_USER_SELECT_DISTRICT, true);
        editor.commit();

    }

    public boolean getSharedPreferencesForSelectDistrict() {
        return sharedPreferences.getBoolean(IS_USER_SELECT_DISTRICT, false);
    }

    /**
     * Writes the three strings in one commit, so they land on disk together rather than one at a
     * time.
     */
    public void setSharedPreferencesForClasses_SectionWithSubject(String classes,String sections,String exams) {
        editor = sharedPreferences.edit();
        editor.putString(IS_CLASSES, classes);
        editor.putString(IS_SECTIONS, sections);
        editor.putString(IS_EXAMS, exams);
        editor.commit();
    }

    public String getSharedPreferencesForClasses() {
        return sharedPreferences.getString(IS_CLASSES, "");
    }
    public String getSharedPreferencesForSections() {
        return sharedPreferences.getString(IS_SECTIONS, "");
    }
    public String getSharedPreferencesForExams() {
        return sharedPreferences.getString(IS_EXAMS, "");
    }

    /**
     * Removes every key in the file, including URL, token and login flag, so afterwards each
     * getter returns its empty or false default.
     */
    public void getdeleteAllSharePreference() {
        editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }
    public void setclassid(String cLass_id) {
        editor = sharedPreferences.edit();
        editor.putString(Class_id, cLass_id);
        editor.commit();
    }
    public String getClass_id(){
        return sharedPreferences.getString(Class_id, "");
    }
}

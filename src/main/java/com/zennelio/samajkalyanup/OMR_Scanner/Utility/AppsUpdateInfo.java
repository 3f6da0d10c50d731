package com.zennelio.samajkalyanup.OMR_Scanner.Utility;

/**
 * The app's update information as the OMR screens keep it: the shared fields, plus the newest
 * version the store offers.
 */
public class AppsUpdateInfo extends com.zennelio.samajkalyanup.Entity.AppsUpdateInfo {
    private String Latestappversion;

    public String getLatestappversion() {
        return Latestappversion;
    }

    public void setLatestappversion(String latestappversion) {
        Latestappversion = latestappversion;
    }
}

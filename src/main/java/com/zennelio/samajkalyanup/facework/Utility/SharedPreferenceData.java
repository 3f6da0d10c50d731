/*
 * Saves string settings to private preference files, one setter per value. Each setter opens its
 * named file, writes one fixed key and commits synchronously, so the value is stored when the
 * method returns.
 */
package com.zennelio.samajkalyanup.facework.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceData {

    /**
     * Both times go into one commit, so they are saved together as a pair.
     */
    public void SetDateTime(Context context,String NtpServerTime,String LocalTime) {
        SharedPreferences pref = context.getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("NtpServerTime", NtpServerTime);
        editor.putString("LocalTime", LocalTime);
        // commit blocks until the write finishes, and its boolean result is ignored.
        editor.commit();
    }

    public void SetAPIURL(Context context,String APIURL) {
        SharedPreferences pref = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("URL",APIURL );
        editor.commit();
    }

    public void SetDeviceId(Context context,String DeviceID) {
        SharedPreferences pref = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("DeviceID",DeviceID );
        editor.commit();
    }

    public void SetToken(Context context,String Token) {
        // Uses the same file as SetDeviceId but a different key, so neither value overwrites the
        // other.
        SharedPreferences pref = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("AccessToken",Token );
        editor.commit();
    }

    public void setGPSDate(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("GPSDate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Passing null removes the key instead of storing a value.
        editor.putString("GPSDate", value);
        editor.commit();
    }
}

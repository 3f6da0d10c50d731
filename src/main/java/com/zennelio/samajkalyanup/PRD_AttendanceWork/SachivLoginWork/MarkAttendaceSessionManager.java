/*
 * Stores one active panchayat string in the private SharedPreferences file "APP" under the key
 * "ACTIVE_PANCHAYAT". Each call opens the preferences from the held Context, so the set, get and
 * clear methods all share that one value.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.content.Context;

public class MarkAttendaceSessionManager {

    Context context;

    public MarkAttendaceSessionManager(Context context) {
        this.context = context;
    }

    public void setActivePanchayat(String panchayat) {
        // apply writes to disk asynchronously, but a following getActivePanchayat already sees the
        // new value in memory.
        context.getSharedPreferences("APP", context.MODE_PRIVATE).edit().putString("ACTIVE_PANCHAYAT", panchayat).apply();
    }

    public String getActivePanchayat() {
        // Returns null if nothing was set or after clearActivePanchayat.
        return context.getSharedPreferences("APP", context.MODE_PRIVATE).getString("ACTIVE_PANCHAYAT", null);
    }

    public void clearActivePanchayat() {
        context.getSharedPreferences("APP", context.MODE_PRIVATE).edit().remove("ACTIVE_PANCHAYAT").apply();
    }
}

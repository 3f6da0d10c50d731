/*
 * Tracks mobile-data byte usage in a private preferences file and reacts to broadcasts.
 * performDataUsageCalculation stores a context in the static field and schedules one shared timer
 * task every 15 minutes. On each run, if mobile data is connected and the platform reports the
 * counters, the task writes the mobile receive plus transmit byte counts to the file. onReceive
 * sets an isRestarted flag in the same file whenever mobile data is connected, and the next timer
 * run adds the counters to the previous total and clears the flag. Every part uses the static
 * context, so it must be set before the task runs.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.BackgroundWatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.util.Log;

import com.zennelio.samajkalyanup.utility.AndroidUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WifiWatcher extends BroadcastReceiver {
    /**
     * Set by performDataUsageCalculation and by each onReceive. The timer task and isResetOccurs
     * read it.
     */
    private static Context context;
    /**
     * Name of the preferences file that holds the byte total under DataUsageBytes and the
     * isRestarted flag; the timer task, isResetOccurs and dataUsageResetEventFired all open it by
     * this name.
     */
    protected static final String DataUsageSharedPref = "DataUsageRecSharedPrefence";

    /**
     * One static task instance: java.util.Timer throws IllegalStateException for a task that was
     * already scheduled, so performDataUsageCalculation can start it only once per process.
     */
    static TimerTask timerTaskDatausage = new TimerTask() {
        @Override
        public void run() {
            // Read before the connection check so that the reset branch can add the current
            // counters to the previous total.
            long dataUsage = getTotalBytesFromSharedPref();
            if (checkWhetherMobileDataIsConnected(context)) {
                long mobileRx = TrafficStats.getMobileRxBytes();
                long mobileTx = TrafficStats.getMobileTxBytes();
                long totalBytes = mobileRx + mobileTx;
                // Only the receive counter is compared with TrafficStats.UNSUPPORTED, and nothing
                // is written when it matches. Example: a stored total of 5000 with rx 300 and tx
                // 200 becomes 5500 when isRestarted is true, or 500 when it is false.
                if (mobileRx != TrafficStats.UNSUPPORTED) {
                    // After a reset the device counters start again, so add to the stored total
                    if (isResetOccurs()) {
                        writeBytesToSharedPref(dataUsage + totalBytes);
                        // Clearing the flag means only the first run after a reset adds to the
                        // total; later runs overwrite it with the raw counters again.
                        context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE).edit().putBoolean("isRestarted", false).commit();
                    } else {
                        writeBytesToSharedPref(totalBytes);
                    }
                } else
                    Log.i("DEBUG", "Your device does not support the statistic.\n You are runnning older version than jellybean mr2.");
            }
        }

        private void writeBytesToSharedPref(long totalSentBytes) {
            SharedPreferences.Editor editor = context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE).edit();
            editor.putLong("DataUsageBytes", totalSentBytes);
            editor.commit();
        }

        private long getTotalBytesFromSharedPref() {
            SharedPreferences sp = context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE);
            return sp.getLong("DataUsageBytes", 0L);
        }
    };

    /**
     * Reads the flag that dataUsageResetEventFired sets; it uses the static context, so that field
     * must already be set.
     */
    private static boolean isResetOccurs() {
        SharedPreferences sp = context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE);
        return sp.getBoolean("isRestarted", false);
    }

    /**
     * The context is stored before scheduling because the first run starts at once with zero
     * delay. The period is 15 × 60 × 1000 = 900000 ms. Returns true whenever scheduling does not
     * throw.
     */
    public static boolean performDataUsageCalculation(Context context) throws Exception {
        boolean isDataUsageRecorded = false;
        WifiWatcher.context = context;
        Timer timerDataUsage = new Timer();
        int seconds = 1000;
        int minutes = 60 * seconds;
        timerDataUsage.scheduleAtFixedRate(timerTaskDatausage, 0, 15 * minutes);
        isDataUsageRecorded = true;
        return isDataUsageRecorded;
    }

    /**
     * Checks only the TYPE_MOBILE network and returns false when the platform reports no such
     * network.
     */
    private static boolean checkWhetherMobileDataIsConnected(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetwork = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mNetwork != null && mNetwork.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("DEBUG", "WIFIWatcher Onreceive Fired");
        // Assigns the static field shared with the timer task, so later timer runs use this
        // receiver's context.
        this.context = context;
        boolean isConnected = AndroidUtils.checkYourMobileDataConnection(context);
        // Marks a reset whenever the broadcast arrives while mobile data is connected.
        if (checkWhetherMobileDataIsConnected(this.context)) {
            dataUsageResetEventFired();
        }
        // Errors from the sync step are logged and not rethrown, so onReceive returns normally.
        if (isConnected) {
            try {
                syncAlldata(this.context);
            } catch (Exception ex) {
                Log.e("Error in watchersyncing", ex.getMessage());
            }
        }
    }

    /**
     * After this, the next timer run adds the counters to the stored total instead of replacing it.
     */
    private void dataUsageResetEventFired() {
        SharedPreferences sp = context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isRestarted", true);
        editor.commit();
        Log.i("DEBUG", "isRestarted is set to true by wifi Watcher");
    }

    /**
     * Calls the same helper that onReceive used for isConnected; its return value is not used
     * here.
     */
    private void syncAlldata(Context context) {
        AndroidUtils.checkYourMobileDataConnection(context);
    }
}

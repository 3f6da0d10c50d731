/*
 * Tracks mobile data usage in shared preferences and reacts to connectivity broadcasts.
 * performDataUsageCalculation starts a timer task that, on each run while mobile data is
 * connected, stores the device's mobile receive plus transmit byte count under "DataUsageBytes".
 * onReceive sets the "isRestarted" flag whenever mobile data is connected, and the next timer run
 * then adds the counters onto the stored total instead of replacing it, clearing the flag
 * afterwards.
 */
package com.zennelio.samajkalyanup.BackgroundWatcher;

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

/**
 * The timer task and isResetOccurs read the static context, which performDataUsageCalculation and
 * onReceive assign.
 */
public class WifiWatcher extends BroadcastReceiver {
    /**
     * Name of the one preferences file that holds both the "DataUsageBytes" total and the
     * "isRestarted" flag.
     */
    protected static final String DataUsageSharedPref = "DataUsageRecSharedPrefence";
    private static long TimeinMillis = 900000;
    private static Context context;

    private static boolean isResetOccurs() {
        SharedPreferences resetSharedPref = context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE);
        return resetSharedPref.getBoolean("isRestarted", false);
    }

    /**
     * timerTaskDatausage is a single static TimerTask, and a TimerTask can be scheduled only once,
     * so a second call in the same process throws IllegalStateException rather than starting
     * another timer. Returns true whenever scheduling succeeds.
     */
    public static boolean performDataUsageCalculation(Context context) throws Exception {
        WifiWatcher.context = context;
        Timer timer = new Timer();
        // Start right away, then repeat every 15 minutes
        timer.scheduleAtFixedRate(timerTaskDatausage, 0, TimeinMillis);
        return true;
    }

    static TimerTask timerTaskDatausage = new TimerTask() {
        @Override
        public void run() {
            // Read on every run, but used only on the reset path.
            long previousData = getTotalBytesFromSharedPref();
            if (checkWhetherMobileDataIsConnected(context)) {
                // TrafficStats counts since device boot; an rxBytes of -1 means the device does
                // not report it, and then the summed value is discarded.
                long rxBytes = TrafficStats.getMobileRxBytes();
                long bytes = rxBytes;
                bytes = bytes + TrafficStats.getMobileTxBytes();
                if (rxBytes != -1) {
                    // With 5000 stored and counters at 1200, a pending reset stores 6200 and
                    // clears the flag; the next run with counters at 1500 and no flag stores 1500.
                    if (isResetOccurs()) {
                        writeBytesToSharedPref(previousData + bytes);
                        context.getSharedPreferences(DataUsageSharedPref, Context.MODE_PRIVATE)
                                .edit().putBoolean("isRestarted", false).commit();
                    } else {
                        writeBytesToSharedPref(bytes);
                    }
                } else {
                    Log.i("DEBUG", "Your device does not support the statistic.\n You are runnning older version than jellybean mr2.");
                }
            }
        }

        private void writeBytesToSharedPref(long bytes) {
            SharedPreferences bytesSharedPrefence = context
                    .getSharedPreferences(
                            DataUsageSharedPref,
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor bytesEditor = bytesSharedPrefence.edit();
            bytesEditor.putLong("DataUsageBytes", bytes);
            bytesEditor.commit();
        }

        private long getTotalBytesFromSharedPref() {
            SharedPreferences preferences = context.getSharedPreferences(DataUsageSharedPref,
                    Context.MODE_PRIVATE);
            return preferences.getLong("DataUsageBytes", 0);
        }

    };

    private static boolean checkWhetherMobileDataIsConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo gives null on devices without a mobile network type, which counts as not
        // connected.
        return mNetwork != null && mNetwork.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("DEBUG", "WIFIWatcher Onreceive Fired");
        // Assigns the static field despite the this. prefix, so the timer task uses the context of
        // the latest broadcast.
        this.context = context;
        boolean isConnected = AndroidUtils.checkYourMobileDataConnection(context);
        boolean isMobileDataConnected = checkWhetherMobileDataIsConnected(WifiWatcher.context);
        if (isMobileDataConnected) {
            // Runs on every broadcast that finds mobile data connected, so repeated broadcasts
            // just rewrite true.
            dataUsageResetEventFired();
        }
        if (isConnected) {
            try {
                // Any exception thrown here is swallowed, so onReceive always returns normally.
                syncAlldata(WifiWatcher.context);
            } catch (Exception ex) {

            }
        }
    }

    private void dataUsageResetEventFired() {
        SharedPreferences resetSharedPref = context.getSharedPreferences(DataUsageSharedPref, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = resetSharedPref.edit();
        // This makes the next timer run add the current counters onto the stored total instead
        // of overwriting it.
        editor.putBoolean("isRestarted", true);
        editor.commit();
        Log.i("DEBUG", "isRestarted is set to true by wifi Watcher");

    }

    /**
     * Calls AndroidUtils.checkYourMobileDataConnection and discards its result; the parameter
     * shadows the static context.
     */
    private void syncAlldata(Context context) {
        AndroidUtils.checkYourMobileDataConnection(context);
    }
}

/*
 * Checks that the main WifiWatcher and the SIRD WifiWatcher each store the mobile byte count,
 * before any connectivity broadcast has arrived. The value is read from the preference file named
 * by the main WifiWatcher.DataUsageSharedPref, under the key "DataUsageBytes".
 */
package com.zennelio.samajkalyanup.BackgroundWatcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class WifiWatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void usageCalculationBeforeAnyBroadcastStoresTheMobileBytes() throws Throwable {
        // 3000 received plus 1000 sent gives the expected 4000.
        assertEquals(4000, storedUsage(() -> WifiWatcher.performDataUsageCalculation(app)));
    }

    @Test
    public void sirdUsageCalculationBeforeAnyBroadcastStoresTheMobileBytes() throws Throwable {
        // The SIRD watcher's result is read from the same preference file as the main watcher's.
        assertEquals(4000, storedUsage(() -> com.zennelio.samajkalyanup.SIRD_AttendanceWork.BackgroundWatcher.WifiWatcher.performDataUsageCalculation(app)));
    }

    /** The mobile bytes (3000 received, 1000 sent) that a watcher's timer task stores once started. */
    private long storedUsage(ThrowingRunnable calculation) throws Throwable {
        ShadowTrafficStats.setMobileRxBytes(3000);
        ShadowTrafficStats.setMobileTxBytes(1000);
        calculation.run();
        SharedPreferences usage = app.getSharedPreferences(WifiWatcher.DataUsageSharedPref, 0);
        // The value is written from a timer task, so this polls up to 100 times at 50 ms, about 5
        // s in all. It returns 0 if nothing was stored by then.
        for (int i = 0; i < 100 && usage.getLong("DataUsageBytes", 0) == 0; i++) {
            Thread.sleep(50);
        }
        return usage.getLong("DataUsageBytes", 0);
    }
}

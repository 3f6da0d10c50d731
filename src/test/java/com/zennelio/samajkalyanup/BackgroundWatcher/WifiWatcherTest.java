package com.zennelio.samajkalyanup.BackgroundWatcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class WifiWatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void usageCalculationBeforeAnyBroadcastStoresTheMobileBytes() throws Exception {
        ShadowTrafficStats.setMobileRxBytes(3000);
        ShadowTrafficStats.setMobileTxBytes(1000);
        WifiWatcher.performDataUsageCalculation(app);
        SharedPreferences usage = app.getSharedPreferences(WifiWatcher.DataUsageSharedPref, 0);
        for (int i = 0; i < 100 && usage.getLong("DataUsageBytes", 0) == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(4000, usage.getLong("DataUsageBytes", 0));
    }
}

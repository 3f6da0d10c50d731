/*
 * Declares a store of long values by string key, plus clear, and names the keys for cached boot
 * time, device uptime and SNTP time.
 */
package com.zennelio.samajkalyanup.truetime;

public interface CacheInterface {
    String KEY_CACHED_BOOT_TIME = "com.zennelio.samajkalyanup";
    String KEY_CACHED_DEVICE_UPTIME = "com.zennelio.samajkalyanup.cached_device_uptime";
    String KEY_CACHED_SNTP_TIME = "com.zennelio.samajkalyanup.cached_sntp_time";

    void put(String key, long value);

    long get(String key, long defValue);

    void clear();

}

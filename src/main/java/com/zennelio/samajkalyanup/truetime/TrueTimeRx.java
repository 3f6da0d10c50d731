package com.zennelio.samajkalyanup.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

import io.reactivex.Single;

/**
 * Builder for TrueTime that asks the server on an Rx Single, retrying on failure.
 */
public class TrueTimeRx extends TrueTime {

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withConnectionTimeout(int timeoutInMillis) {
        connectionTimeout = timeoutInMillis;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TrueTimeRx withLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    /** Keeps the network time in the app's preferences, so it outlives the process. */
    public TrueTimeRx withSharedPreferencesCache(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("com.zennelio.samajkalyanup.truetime", Context.MODE_PRIVATE);
        cache = new CacheInterface() {
            @Override
            public void put(String key, long value) {
                preferences.edit().putLong(key, value).apply();
            }

            @Override
            public long get(String key, long defValue) {
                return preferences.getLong(key, defValue);
            }

            @Override
            public void clear() {
                preferences.edit().clear().apply();
            }
        };
        return this;
    }

    /** Asks ntpHost for the time (up to retryCount more tries) and gives the network time now. */
    public Single<Date> initializeRx(final String ntpHost) {
        return Single.fromCallable(() -> {
            try {
                requestTime(ntpHost);
            } catch (Exception e) {
                if (loggingEnabled) Log.e("TrueTime", "request to " + ntpHost + " failed", e);
                throw e;
            }
            return now();
        }).retry(retryCount);
    }
}

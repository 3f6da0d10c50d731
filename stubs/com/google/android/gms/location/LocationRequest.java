// Stands in for the fused location service of Google Play services (play-services-location), which
// can't run here: how often and how exactly locations are wanted.
package com.google.android.gms.location;

/**
 * Stores any priority or interval unchecked, where the Play services class throws
 * IllegalArgumentException on invalid ones.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    /** Use create() or the Builder. */
    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.interval = intervalMillis;
            request.fastestInterval = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.fastestInterval = millis;
            return this;
        }

        /**
         * Each call returns the same object, where the Play services builder builds a new one.
         */
        public LocationRequest build() {
            return request;
        }
    }
}

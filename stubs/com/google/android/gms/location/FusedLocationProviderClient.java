// Stands in for the fused location service of Google Play services (play-services-location), which
// can't run here: the locations come from
// Android's own LocationManager (its GPS provider), so a test gives a fix through ShadowLocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** One Android listener per callback, shared by all clients so any client can remove it. */
    static final Map<Object, android.location.LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last GPS fix, or null (in a successful task) when there is none yet. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        request(request, callback, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        remove(callback);
        return Tasks.forResult(null);
    }

    void request(LocationRequest request, Object key, android.location.LocationListener listener, Looper looper) {
        remove(key);
        LISTENERS.put(key, listener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
    }

    void remove(Object key) {
        android.location.LocationListener listener = LISTENERS.remove(key);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}

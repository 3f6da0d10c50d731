// Stands in for the fused location service of Google Play services (play-services-location), which
// can't run here: told of new locations.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}

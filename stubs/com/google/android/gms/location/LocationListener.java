// Stands in for the fused location service of Google Play services (play-services-location), which
// can't run here: told of each new location.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}

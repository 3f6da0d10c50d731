// Stands in for Google Maps (play-services-maps), whose renderer can't run here: a line on the map.
package com.google.android.gms.maps.model;

public final class Polyline {
    public Polyline(PolylineOptions options) {
    }

    public void remove() {
    }
}

// Stands in for Google Maps (play-services-maps), whose renderer can't run here: a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public void remove() {
    }
}

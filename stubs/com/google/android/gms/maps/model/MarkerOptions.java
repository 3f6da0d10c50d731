// Stands in for Google Maps (play-services-maps), whose renderer can't run here: what a marker is made of.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions title(String title) { return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }

    public MarkerOptions draggable(boolean draggable) { return this; }
}

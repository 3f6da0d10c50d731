// Stands in for Google Maps (play-services-maps), whose renderer can't run here: what a line is made of.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    public PolylineOptions add(LatLng point) { return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) { return this; }

    public PolylineOptions color(int color) { return this; }

    public PolylineOptions width(float width) { return this; }
}

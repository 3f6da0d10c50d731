// Stands in for Google Maps (play-services-maps), whose renderer can't run here: what a polygon is made of.
package com.google.android.gms.maps.model;

public final class PolygonOptions {
    public PolygonOptions add(LatLng... points) { return this; }

    public PolygonOptions addAll(Iterable<LatLng> points) { return this; }

    public PolygonOptions strokeColor(int color) { return this; }

    public PolygonOptions fillColor(int color) { return this; }

    public PolygonOptions strokeWidth(float width) { return this; }
}

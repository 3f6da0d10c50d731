// Stands in for Google Maps (play-services-maps), whose renderer can't run here: a polygon on the map.
package com.google.android.gms.maps.model;

public final class Polygon {
    public Polygon(PolygonOptions options) {
    }

    public void remove() {
    }
}

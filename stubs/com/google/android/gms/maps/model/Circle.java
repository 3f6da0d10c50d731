// Stands in for Google Maps (play-services-maps), whose renderer can't run here: a circle on the map.
package com.google.android.gms.maps.model;

public final class Circle {
    public Circle(CircleOptions options) {
    }

    public void remove() {
    }
}

// Stands in for Google Maps (play-services-maps), whose renderer can't run here: what a circle is made of.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    public CircleOptions center(LatLng center) { return this; }

    public CircleOptions radius(double radius) { return this; }

    public CircleOptions strokeColor(int color) { return this; }

    public CircleOptions fillColor(int color) { return this; }

    public CircleOptions strokeWidth(float width) { return this; }
}

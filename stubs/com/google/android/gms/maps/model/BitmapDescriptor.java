// Stands in for Google Maps (play-services-maps), whose renderer can't run here: a marker picture.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}

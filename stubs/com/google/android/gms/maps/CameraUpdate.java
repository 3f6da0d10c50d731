// Stands in for Google Maps (play-services-maps), whose renderer can't run here: a camera move.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}

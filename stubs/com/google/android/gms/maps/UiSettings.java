// Stands in for Google Maps (play-services-maps), whose renderer can't run here: the map's control switches.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * All but allGesturesEnabled start false here, while Google Maps starts its zoom controls,
     * compass, toolbar and location button on.
     */
    private boolean zoomControlsEnabled, compassEnabled, myLocationButtonEnabled, mapToolbarEnabled, allGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }

    public void setAllGesturesEnabled(boolean enabled) { allGesturesEnabled = enabled; }
}

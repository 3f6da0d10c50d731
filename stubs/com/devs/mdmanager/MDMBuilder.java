// Stands in for com.devs.mdmanager (map-drawing library, not served): builds a MapDrawingManager for a map.
package com.devs.mdmanager;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public class MDMBuilder {
    private final Context context;
    private GoogleMap map;

    public MDMBuilder(Context context) {
        this.context = context;
    }

    public MDMBuilder withMap(GoogleMap map) {
        this.map = map;
        return this;
    }

    public MapDrawingManager build() {
        return new MapDrawingManager(context, map);
    }
}

// Stands in for com.devs.mdmanager (map-drawing library, not served): shape kinds the app selects.
package com.devs.mdmanager;

public enum ShapeType {
    POLYGON, POLYLINE, CIRCLE, POINT
}

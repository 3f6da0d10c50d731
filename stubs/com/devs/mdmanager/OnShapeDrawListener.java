// Stands in for com.devs.mdmanager (map-drawing library, not served): told when a drawn shape changes.
package com.devs.mdmanager;

public interface OnShapeDrawListener {
    void onShapeCompleted(ShapeType shapeType, String shapeId);

    void onShapeUpdated(ShapeType shapeType, String shapeId);
}

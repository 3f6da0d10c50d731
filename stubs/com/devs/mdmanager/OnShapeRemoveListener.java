// Stands in for com.devs.mdmanager (map-drawing library, not served): told about shape removal.
package com.devs.mdmanager;

public interface OnShapeRemoveListener {
    void onShapeRemoveModeEnabled(boolean removeModeEnable);

    void onShapeRemoveBefore(ShapeType shapeType, int shapeIndex, int shapeCount);

    void onShapeRemoveAfter(boolean deleted);

    void onAllShapeRemove();
}

// Stands in for com.devs.mdmanager (map-drawing library, not served): a small working replacement
// with the members the app calls. Map clicks add points to the selected shape; each shape keeps a
// title that starts with its size (area in sq. feet, length in feet), and the points of the last
// polygon are kept in objPolygonList in drawing order.
package com.devs.mdmanager;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class MapDrawingManager {
    private static final double SQ_FEET_PER_SQ_METRE = 10.7639;
    private static final double FEET_PER_METRE = 3.28084;

    /** One drawn shape: its points and a title that starts with its size. */
    public static class ShapeData {
        final List<LatLng> points = new ArrayList<>();
        String title = "0";

        public String getTitle() {
            return title;
        }
    }

    private final GoogleMap map;
    private ShapeType shapeType = ShapeType.POLYGON;
    private OnShapeDrawListener drawListener;
    private OnShapeRemoveListener removeListener;
    private String currentId;
    private final LinkedHashMap<String, ShapeData> polygonList = new LinkedHashMap<>();
    private final LinkedHashMap<String, ShapeData> polylineList = new LinkedHashMap<>();
    private final LinkedHashMap<String, ShapeData> circleList = new LinkedHashMap<>();
    private final List<LatLng> markerList = new ArrayList<>();
    private final List<tbl_PolygonLatLogAndOrderIdDetails> objPolygonList = new ArrayList<>();

    MapDrawingManager(Context context, GoogleMap map) {
        this.map = map;
        if (map != null) {
            map.setOnMapClickListener(this::addPoint);
        }
    }

    public void setDrawListener(OnShapeDrawListener listener) { drawListener = listener; }

    public void setRemoveListener(OnShapeRemoveListener listener) { removeListener = listener; }

    /** A new shape is started with the next click. */
    public void setShapeType(ShapeType type) {
        shapeType = type;
        currentId = null;
    }

    public LinkedHashMap<String, ShapeData> getPolygonList() { return polygonList; }

    public LinkedHashMap<String, ShapeData> getPolylineList() { return polylineList; }

    public LinkedHashMap<String, ShapeData> getCircleList() { return circleList; }

    public List<LatLng> getMarkerList() { return markerList; }

    public List<tbl_PolygonLatLogAndOrderIdDetails> getObjPolygonList() { return objPolygonList; }

    /** Adds a point to the shape being drawn, as a map click does. */
    public void addPoint(LatLng point) {
        if (shapeType == ShapeType.POINT) {
            markerList.add(point);
            if (map != null) map.addMarker(new MarkerOptions().position(point));
            if (drawListener != null) drawListener.onShapeCompleted(ShapeType.POINT, String.valueOf(markerList.size()));
            return;
        }
        LinkedHashMap<String, ShapeData> list = listFor(shapeType);
        if (currentId == null || !list.containsKey(currentId)) {
            currentId = String.valueOf(System.nanoTime());
            list.put(currentId, new ShapeData());
        }
        ShapeData shape = list.get(currentId);
        if (shapeType == ShapeType.CIRCLE && shape.points.size() == 2) shape.points.remove(1);
        shape.points.add(point);
        update(shapeType, currentId, shape);
    }

    /** Draws the convex hull of the points as a polygon; false when fewer than 3 points remain. */
    public boolean drawPolygonConvexHull(String id, int color, List<LatLng> points) {
        List<LatLng> hull = convexHull(points);
        if (hull.size() < 3) return false;
        ShapeData shape = new ShapeData();
        shape.points.addAll(hull);
        polygonList.put(id, shape);
        update(ShapeType.POLYGON, id, shape);
        return true;
    }

    private void update(ShapeType type, String id, ShapeData shape) {
        List<LatLng> p = shape.points;
        if (type == ShapeType.POLYGON) {
            shape.title = String.format(Locale.US, "%.2f sq. feet", p.size() < 3 ? 0 : SphericalUtil.computeArea(p) * SQ_FEET_PER_SQ_METRE);
            objPolygonList.clear();
            for (int i = 0; i < p.size(); i++) {
                objPolygonList.add(new tbl_PolygonLatLogAndOrderIdDetails(String.valueOf(i + 1),
                        String.valueOf(p.get(i).latitude), String.valueOf(p.get(i).longitude), shape.title, ""));
            }
            if (map != null && p.size() >= 3) map.addPolygon(new PolygonOptions().addAll(p).strokeColor(Color.RED));
        } else if (type == ShapeType.POLYLINE) {
            shape.title = String.format(Locale.US, "%.2f feet", SphericalUtil.computeLength(p) * FEET_PER_METRE);
            if (map != null) map.addPolyline(new PolylineOptions().addAll(p));
        } else {
            double r = p.size() < 2 ? 0 : SphericalUtil.computeDistanceBetween(p.get(0), p.get(1));
            shape.title = String.format(Locale.US, "%.2f sq. feet", Math.PI * r * r * SQ_FEET_PER_SQ_METRE);
        }
        if (drawListener != null) {
            if (p.size() >= (type == ShapeType.POLYGON ? 3 : 2)) drawListener.onShapeCompleted(type, id);
            else drawListener.onShapeUpdated(type, id);
        }
    }

    public void clearMap() {
        polygonList.clear();
        polylineList.clear();
        circleList.clear();
        markerList.clear();
        objPolygonList.clear();
        currentId = null;
        if (map != null) map.clear();
        if (removeListener != null) removeListener.onAllShapeRemove();
    }

    public void enableRemoveMode() {
        if (removeListener != null) removeListener.onShapeRemoveModeEnabled(true);
    }

    /** Shapes are removed through removeShape, so leaving remove mode changes nothing here. */
    public void cancelRemoveMode() {
    }

    public void removeShape(ShapeType type, int index) {
        boolean deleted = false;
        if (type == ShapeType.POINT) {
            if (index >= 0 && index < markerList.size()) {
                markerList.remove(index);
                deleted = true;
            }
        } else {
            LinkedHashMap<String, ShapeData> list = listFor(type);
            List<String> ids = new ArrayList<>(list.keySet());
            if (index >= 0 && index < ids.size()) {
                list.remove(ids.get(index));
                if (type == ShapeType.POLYGON) objPolygonList.clear();
                deleted = true;
            }
        }
        if (removeListener != null) removeListener.onShapeRemoveAfter(deleted);
    }

    private LinkedHashMap<String, ShapeData> listFor(ShapeType type) {
        return type == ShapeType.POLYLINE ? polylineList : type == ShapeType.CIRCLE ? circleList : polygonList;
    }

    /** Monotone chain on (longitude, latitude); the hull is returned counter-clockwise. */
    static List<LatLng> convexHull(List<LatLng> points) {
        List<LatLng> p = new ArrayList<>(points);
        p.sort((a, b) -> a.longitude != b.longitude ? Double.compare(a.longitude, b.longitude) : Double.compare(a.latitude, b.latitude));
        if (p.size() < 3) return p;
        LatLng[] h = new LatLng[2 * p.size()];
        int k = 0;
        for (int i = 0; i < p.size(); i++) {
            while (k >= 2 && cross(h[k - 2], h[k - 1], p.get(i)) <= 0) k--;
            h[k++] = p.get(i);
        }
        for (int i = p.size() - 2, t = k + 1; i >= 0; i--) {
            while (k >= t && cross(h[k - 2], h[k - 1], p.get(i)) <= 0) k--;
            h[k++] = p.get(i);
        }
        List<LatLng> hull = new ArrayList<>();
        for (int i = 0; i < k - 1; i++) hull.add(h[i]);
        return hull;
    }

    private static double cross(LatLng o, LatLng a, LatLng b) {
        return (a.longitude - o.longitude) * (b.latitude - o.latitude) - (a.latitude - o.latitude) * (b.longitude - o.longitude);
    }
}

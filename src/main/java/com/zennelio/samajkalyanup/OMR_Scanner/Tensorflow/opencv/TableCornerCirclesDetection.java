/*
 * Finds the sheet in a camera frame by its four solid corner circles and warps it to a fixed
 * upright size. processMat binarises the frame and keeps outer contours that are round and large
 * enough. It takes the extreme centroids as the four corners and checks that they span enough of
 * the frame. It then maps them onto the corners of a SHEET_WIDTH x SHEET_HEIGHT image.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.opencv;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.imgproc.Moments;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the four solid circles printed at the corners of the marks sheet and returns the sheet
 * between their centres, warped upright to SHEET_WIDTH x SHEET_HEIGHT. The ROIs of the sheet
 * layout asset are in that frame.
 */
public class TableCornerCirclesDetection {

    public static final int SHEET_WIDTH = 535;
    public static final int SHEET_HEIGHT = 782;
    private final boolean mDebug;

    public TableCornerCirclesDetection(boolean debug) {
        mDebug = debug;
    }

    /** The cropped sheet, or null when the four corner circles are not all in sight. */
    public Mat processMat(Mat frame) {
        Mat gray = new Mat();
        if (frame.channels() == 4) {
            Imgproc.cvtColor(frame, gray, Imgproc.COLOR_RGBA2GRAY);
        } else if (frame.channels() == 3) {
            Imgproc.cvtColor(frame, gray, Imgproc.COLOR_RGB2GRAY);
        } else {
            frame.copyTo(gray);
        }
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        // The inverted Otsu threshold turns the dark printed circles white, which findContours
        // treats as objects.
        Imgproc.threshold(gray, gray, 0, 255, Imgproc.THRESH_BINARY_INV | Imgproc.THRESH_OTSU);
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(gray, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_NONE);
        gray.release();

        // Solid round blobs; the corner circles are the largest of them.
        List<Point> centres = new ArrayList<>();
        List<Double> areas = new ArrayList<>();
        double maxArea = 0;
        // Drops specks. For a 1280x720 frame the floor is 921600 / 20000, about 46 square pixels.
        double minArea = frame.rows() * (double) frame.cols() / 20000.0;
        for (MatOfPoint c : contours) {
            double area = Imgproc.contourArea(c);
            double perimeter = Imgproc.arcLength(new MatOfPoint2f(c.toArray()), true);
            // The circularity 4πA/P² is 1 for a perfect circle and falls for thin or ragged
            // shapes, and blobs below 0.75 are skipped.
            if (area < minArea || perimeter == 0 || 4 * Math.PI * area / (perimeter * perimeter) < 0.75) {
                continue;
            }
            Moments m = Imgproc.moments(c);
            centres.add(new Point(m.m10 / m.m00, m.m01 / m.m00));
            areas.add(area);
            maxArea = Math.max(maxArea, area);
        }
        Point tl = null, tr = null, br = null, bl = null;
        for (int i = 0; i < centres.size(); i++) {
            // Only blobs at least half the size of the largest count, so smaller round blobs are
            // never taken as corners.
            if (areas.get(i) < maxArea / 2) {
                continue;
            }
            Point p = centres.get(i);
            // Each corner is an extreme: top-left has the least x+y, bottom-right the most,
            // top-right the most x−y and bottom-left the least.
            if (tl == null || p.x + p.y < tl.x + tl.y) tl = p;
            if (br == null || p.x + p.y > br.x + br.y) br = p;
            if (tr == null || p.x - p.y > tr.x - tr.y) tr = p;
            if (bl == null || p.x - p.y < bl.x - bl.y) bl = p;
        }
        // If the same point wins two roles, fewer than four distinct corners were found.
        if (tl == null || tl == tr || tl == br || tl == bl || tr == br || tr == bl || br == bl) {
            return null;
        }
        MatOfPoint2f quad = new MatOfPoint2f(tl, tr, br, bl);
        // The corner quadrilateral must cover at least a fifth of the frame, for example 184320
        // square pixels at 1280x720.
        if (Imgproc.contourArea(quad) < frame.rows() * (double) frame.cols() / 5) {
            return null;
        }
        if (mDebug) {
            // Debug marks are drawn on the caller's frame itself, not on a copy.
            for (Point p : quad.toArray()) {
                Imgproc.circle(frame, p, 10, new Scalar(255, 0, 0, 255), 3);
            }
        }
        MatOfPoint2f target = new MatOfPoint2f(new Point(0, 0), new Point(SHEET_WIDTH, 0),
                new Point(SHEET_WIDTH, SHEET_HEIGHT), new Point(0, SHEET_HEIGHT));
        Mat transform = Imgproc.getPerspectiveTransform(quad, target);
        Mat sheet = new Mat();
        // BORDER_REPLICATE fills any area that falls outside the frame with edge pixels. The
        // caller owns the returned Mat.
        Imgproc.warpPerspective(frame, sheet, transform, new Size(SHEET_WIDTH, SHEET_HEIGHT),
                Imgproc.INTER_LINEAR, Core.BORDER_REPLICATE);
        return sheet;
    }
}

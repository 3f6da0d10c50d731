/*
 * Measures how far a bubble is shaded on an OpenCV image. getROIMat cuts a rectangle clamped to
 * the sheet, and shadedPercentage counts pixels at or below DARK_LEVEL inside the ellipse
 * inscribed in that rectangle, as a percentage of the ellipse's pixels. isOMRFilled compares that
 * percentage with SettingUtils.COVERED_CIRCLEAREA.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.opencv;

import org.opencv.Setting.SettingUtils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Tells how much of a bubble is shaded: the share of dark pixels inside the ellipse that fits the
 * bubble's rectangle. A bubble is filled when that share reaches the covered-area setting.
 */
public class DetectShaded {

    private static final int DARK_LEVEL = 128;

    public DetectShaded(boolean debug) {
    }

    /**
     * Coordinates are clamped to the sheet so the rectangle never reaches past its edges; the
     * result is a submat, which shares pixels with sheet.
     */
    public Mat getROIMat(Mat sheet, int top, int left, int bottom, int right) {
        Rect r = new Rect(new Point(Math.max(0, left), Math.max(0, top)),
                new Point(Math.min(sheet.cols(), right), Math.min(sheet.rows(), bottom)));
        return sheet.submat(r);
    }

    public double getShadedPercentage(Mat sheet, int top, int left, int bottom, int right, boolean isMultiChoiceOMRLayout) {
        return shadedPercentage(getROIMat(sheet, top, left, bottom, right));
    }

    public boolean isOMRFilled(Mat roi) {
        return shadedPercentage(roi) >= SettingUtils.COVERED_CIRCLEAREA;
    }

    private double shadedPercentage(Mat roi) {
        if (roi.empty()) {
            return 0;
        }
        Mat gray = new Mat();
        if (roi.channels() == 4) {
            Imgproc.cvtColor(roi, gray, Imgproc.COLOR_RGBA2GRAY);
        } else if (roi.channels() == 3) {
            Imgproc.cvtColor(roi, gray, Imgproc.COLOR_RGB2GRAY);
        } else {
            roi.copyTo(gray);
        }
        Mat dark = new Mat();
        // The inverted threshold makes pixels at or below 128 white and lighter ones black, so
        // countNonZero counts dark pixels.
        Imgproc.threshold(gray, dark, DARK_LEVEL, 255, Imgproc.THRESH_BINARY_INV);
        Mat mask = Mat.zeros(gray.size(), CvType.CV_8UC1);
        // A filled ellipse whose half-axes are half the width and height. For example, a 20x20 ROI
        // gives about 314 mask pixels, and 157 dark pixels among them give 50.
        Imgproc.ellipse(mask, new Point(gray.cols() / 2.0, gray.rows() / 2.0),
                new Size(gray.cols() / 2.0, gray.rows() / 2.0), 0, 0, 360, new Scalar(255), -1);
        int inside = Core.countNonZero(mask);
        Core.bitwise_and(dark, mask, dark);
        // inside is zero only for a degenerate ROI, and returning 0 then avoids dividing by zero.
        double per = inside == 0 ? 0 : 100.0 * Core.countNonZero(dark) / inside;
        gray.release();
        dark.release();
        mask.release();
        return per;
    }
}

/*
 * Tests the corner-circle detector and the shade reader on drawn frames. photo() draws a sheet
 * inside an M-pixel margin with four corner circles, or three when asked, an empty bubble and a
 * filled one. With four corners, processMat crops to exactly 535 by 782, so bubbles are found at
 * their sheet coordinates without the margin. A missing corner or a blank frame gives null.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.opencv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetDetectionTest {
    static final int M = 60; // margin of the photo around the sheet

    @Before
    public void load() {
        // OpenCV's native library must be loaded before any Mat is made; assertTrue stops each
        // test at once if it is not.
        assertTrue(OpenCVLoader.initDebug());
    }

    /** A camera frame of a sheet: corner circles, an empty bubble at (100,100), a filled one at (200,300). */
    static Mat photo(boolean withAllCorners) {
        Mat m = new Mat(782 + 2 * M, 535 + 2 * M, CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
        Point[] corners = {new Point(M, M), new Point(M + 535, M), new Point(M + 535, M + 782), new Point(M, M + 782)};
        // Starting at 1 skips the top-left corner, leaving only three.
        for (int i = withAllCorners ? 0 : 1; i < 4; i++) {
            Imgproc.circle(m, corners[i], 15, new Scalar(0, 0, 0, 255), -1);
        }
        Imgproc.circle(m, new Point(M + 100, M + 100), 9, new Scalar(0, 0, 0, 255), 1);
        // The filled bubble is near-black (20,20,20) rather than pure black, so the reader's
        // threshold must accept dark grey.
        Imgproc.circle(m, new Point(M + 200, M + 300), 9, new Scalar(20, 20, 20, 255), -1);
        return m;
    }

    @Test
    public void cropsSheetAndReadsShadedBubbles() {
        Mat sheet = new TableCornerCirclesDetection(false).processMat(photo(true));
        assertEquals(535, sheet.cols());
        assertEquals(782, sheet.rows());
        DetectShaded shaded = new DetectShaded(false);
        // The four numbers box a 14-pixel square around a bubble in sheet coordinates: 293 to 307
        // around y 300 and 193 to 207 around x 200 for the filled one, and 93 to 107 around
        // (100,100) for the empty one.
        assertTrue(shaded.isOMRFilled(shaded.getROIMat(sheet, 293, 193, 307, 207)));
        assertFalse(shaded.isOMRFilled(shaded.getROIMat(sheet, 93, 93, 107, 107)));
        // The same box around the filled bubble must measure above 95 percent shaded.
        assertTrue(shaded.getShadedPercentage(sheet, 293, 193, 307, 207, false) > 95);
    }

    @Test
    public void noSheetWithoutFourCorners() {
        assertNull(new TableCornerCirclesDetection(false).processMat(photo(false)));
        // A white frame with no circles at all must also give null.
        Mat blank = new Mat(900, 600, CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
        assertNull(new TableCornerCirclesDetection(false).processMat(blank));
    }
}

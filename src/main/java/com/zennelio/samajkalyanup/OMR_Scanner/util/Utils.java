package com.zennelio.samajkalyanup.OMR_Scanner.util;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {

    /** A new ARGB_8888 bitmap of the mat's size holding its pixels. */
    public static Bitmap matToBitmap(Mat mat) {
        Bitmap bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(mat, bmp);
        return bmp;
    }
}

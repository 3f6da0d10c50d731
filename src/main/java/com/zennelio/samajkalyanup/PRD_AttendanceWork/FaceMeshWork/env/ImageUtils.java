package com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env;

import android.graphics.Matrix;

/**
 * Frame helpers of the face detector screens.
 */
public class ImageUtils {

    /**
     * Matrix that maps a src-sized frame onto a dst-sized one, turned by applyRotation degrees (a
     * multiple of 90) about the frame centres. Without maintainAspectRatio each axis is scaled by
     * its own factor; with it the larger factor is used for both, so the frame covers dst.
     */
    public static Matrix getTransformationMatrix(final int srcWidth, final int srcHeight,
                                                 final int dstWidth, final int dstHeight,
                                                 final int applyRotation, final boolean maintainAspectRatio) {
        final Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(applyRotation);
        }
        final boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        final int inWidth = transpose ? srcHeight : srcWidth;
        final int inHeight = transpose ? srcWidth : srcHeight;
        if (inWidth != dstWidth || inHeight != dstHeight) {
            final float scaleX = dstWidth / (float) inWidth;
            final float scaleY = dstHeight / (float) inHeight;
            if (maintainAspectRatio) {
                final float scale = Math.max(scaleX, scaleY);
                matrix.postScale(scale, scale);
            } else {
                matrix.postScale(scaleX, scaleY);
            }
        }
        if (applyRotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }

    /**
     * Converts a YUV 4:2:0 camera frame (separate planes, chroma at half resolution) into ARGB
     * pixels, row by row into out.
     */
    public static void convertYUV420ToARGB8888(byte[] yData, byte[] uData, byte[] vData, int width, int height,
                                               int yRowStride, int uvRowStride, int uvPixelStride, int[] out) {
        int index = 0;
        for (int row = 0; row < height; row++) {
            final int yStart = yRowStride * row;
            final int uvStart = uvRowStride * (row >> 1);
            for (int col = 0; col < width; col++) {
                final int uvOffset = uvStart + (col >> 1) * uvPixelStride;
                out[index++] = yuvToArgb(0xff & yData[yStart + col], 0xff & uData[uvOffset], 0xff & vData[uvOffset]);
            }
        }
    }

    /** BT.601 video-range YUV to opaque ARGB. */
    private static int yuvToArgb(int y, int u, int v) {
        final float luma = 1.164f * Math.max(y - 16, 0);
        u -= 128;
        v -= 128;
        final int r = clamp((int) (luma + 1.596f * v));
        final int g = clamp((int) (luma - 0.813f * v - 0.391f * u));
        final int b = clamp((int) (luma + 2.018f * u));
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}

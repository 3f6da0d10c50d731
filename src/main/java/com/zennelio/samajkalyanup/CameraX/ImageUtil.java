package com.zennelio.samajkalyanup.CameraX;

import android.graphics.Bitmap;

public class ImageUtil {

    /**
     * Crops the centred square of the picture and scales it to size x size pixels.
     */
    public static Bitmap cropAndScale(Bitmap source, int size) {
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }
}

/*
 * Image helpers for the face-check flow. cropFace cuts a square region around a FaceBox out of a
 * bitmap and scales it to 200x200. getCorrectlyOrientedImage decodes an image from a content Uri
 * and rotates it by the angle that getOrientation reads from the MediaStore orientation column.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.kbyai.facesdk.FaceBox;

import java.io.IOException;
import java.io.InputStream;

public class Utils {

    // Crops a square of 1.4 times the face width around the box centre and scales it to 200x200
    public static Bitmap cropFace(Bitmap bitmap, FaceBox faceBox) {

        int x1 = faceBox.x1 + faceBox.x2;
        int y1 = faceBox.y1 + faceBox.y2;
        x1 /= 2;
        y1 /= 2;
        // The half-side comes from the box width alone. For example, x1=100 and x2=200 give centre
        // 150 and (int)140/2=70, so the crop spans 80..220.
        int wh = (int)((faceBox.x2 - faceBox.x1) * 1.4f);
        wh /= 2;

        if (x1 - wh >= 0) {
            x1 = x1 - wh;
        }
        else {
            x1 = 0;
        }

        if (y1 - wh >= 0) {
            y1 = y1 - wh;
        }
        else {
            y1 = 0;
        }

        int x2 = faceBox.x1 + faceBox.x2;
        int y2 = faceBox.y1 + faceBox.y2;
        x2 /= 2;
        y2 /= 2;
        wh = (int)((faceBox.x2 - faceBox.x1) * 1.4f);
        wh /= 2;

        // Right and bottom are inclusive pixel indices, so they clamp to size minus one, and the
        // +1 below turns them back into a width.
        if (x2 + wh < bitmap.getWidth())
            x2 = x2 + wh;
        else
            x2 = bitmap.getWidth() - 1;

        if (y2 + wh < bitmap.getHeight()) {
            y2 = y2 + wh;
        }
        else {
            y2 = bitmap.getHeight() - 1;
        }

        float width = 200;
        // Each axis scales separately, so a crop clipped at an edge stops being square and is
        // stretched to 200x200; the unclipped example scales by 200/141.
        float scaleWidth = width / (x2 - x1 + 1);
        float height = 200;
        float scaleHeight = height / (y2 - y1 + 1);

        Matrix matrix = new Matrix();
        matrix.setScale(1, 1);
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, x1, y1, x2 - x1 + 1, y2 - y1 + 1, matrix, true);

        return bitmap2;
    }

    /**
     * Reads the stored orientation of an image.
     *
     * @return the orientation in degrees, or -1 if it cannot be determined
     */
    public static int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        if (cursor == null) {
            return -1;
        }

        try {
            // Zero rows and several rows both give -1, and the finally block still closes the
            // cursor.
            if (cursor.getCount() != 1) {
                return -1;
            }

            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    public static Bitmap getCorrectlyOrientedImage(Context context, Uri photoUri) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(photoUri);
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        dbo.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, dbo);
        is.close();

        int orientation = getOrientation(context, photoUri);

        Bitmap srcBitmap;
        is = context.getContentResolver().openInputStream(photoUri);
        srcBitmap = BitmapFactory.decodeStream(is);
        is.close();

        // A result of -1 (unknown) or 0 leaves the bitmap as decoded.
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // A 90 or 270 degree rotation swaps the width and height of the new bitmap.
            srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        }

        return srcBitmap;
    }
}

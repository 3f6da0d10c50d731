// Stand-in for com.google.mlkit.vision.face.FaceDetector (ML Kit face detection, not served here).
// A plain detector: a picture that is not blank holds one face in its middle half.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap b = image.getBitmapInternal();
        int w = b.getWidth(), h = b.getHeight(), min = 255, max = 0;
        for (int i = 0; i < 256; i++) {
            int p = b.getPixel(w / 4 + w / 2 * (i % 16) / 16, h / 4 + h / 2 * (i / 16) / 16);
            int g = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            min = Math.min(min, g);
            max = Math.max(max, g);
        }
        if (max - min >= 16) faces.add(new Face(new Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4)));
        return Tasks.forResult(faces);
    }

    /** Holds nothing to release here. */
    public void close() {
    }
}

// Stand-in for com.kbyai.facesdk.FaceSDK, a licensed face SDK that is not on any public registry.
// Activation refuses every key, as the vendor's licence server does without a valid licence, so
// init never runs. The other calls are a plain engine that lets the app's own matching and saving
// code run: a picture that is not blank holds one face in its middle half, a face template is the
// 16x16 grey-level pattern of that box, and similarity is the cosine of two templates.
package com.kbyai.facesdk;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class FaceSDK {
    public static final int SDK_SUCCESS = 0;
    public static final int SDK_LICENSE_KEY_ERROR = -1;
    public static final int SDK_LICENSE_APPID_ERROR = -2;
    public static final int SDK_LICENSE_EXPIRED = -3;
    public static final int SDK_NO_ACTIVATED = -4;
    public static final int SDK_INIT_ERROR = -5;

    public static int setActivation(String license) {
        return SDK_LICENSE_KEY_ERROR;
    }

    public static int init(AssetManager assets) {
        return SDK_NO_ACTIVATED;
    }

    /** NV21 frame to a bitmap. Stand-in camera frames are upright, so orientation is not applied. */
    public static Bitmap yuv2Bitmap(byte[] nv21, int width, int height, int orientation) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int l = nv21[y * width + x] & 0xff;
                int c = width * height + (y / 2) * width + (x / 2) * 2;
                int v = (nv21[c] & 0xff) - 128, u = (nv21[c + 1] & 0xff) - 128;
                argb[y * width + x] = Color.rgb(clamp(l + 1.402f * v), clamp(l - 0.344f * u - 0.714f * v), clamp(l + 1.772f * u));
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    public static List<FaceBox> faceDetection(Bitmap bitmap, FaceDetectionParam param) {
        List<FaceBox> faces = new ArrayList<>();
        if (bitmap == null) return faces;
        FaceBox box = new FaceBox();
        box.x1 = bitmap.getWidth() / 4;
        box.y1 = bitmap.getHeight() / 4;
        box.x2 = bitmap.getWidth() * 3 / 4;
        box.y2 = bitmap.getHeight() * 3 / 4;
        float[] grey = grey(bitmap, box);
        float min = 255, max = 0, sum = 0;
        for (float g : grey) {
            min = Math.min(min, g);
            max = Math.max(max, g);
            sum += g;
        }
        if (max - min < 16) return faces;
        box.liveness = param != null && param.check_liveness ? 1f : 0f;
        box.face_quality = 1f;
        box.face_luminance = sum / grey.length;
        faces.add(box);
        return faces;
    }

    public static byte[] templateExtraction(Bitmap bitmap, FaceBox box) {
        float[] grey = grey(bitmap, box);
        float mean = 0, peak = 1e-6f;
        for (float g : grey) mean += g / grey.length;
        for (float g : grey) peak = Math.max(peak, Math.abs(g - mean));
        byte[] template = new byte[grey.length];
        for (int i = 0; i < grey.length; i++) template[i] = (byte) Math.round((grey[i] - mean) * 127 / peak);
        return template;
    }

    public static float similarityCalculation(byte[] a, byte[] b) {
        if (a == null || b == null || a.length != b.length) return 0f;
        double dot = 0, na = 0, nb = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            na += a[i] * a[i];
            nb += b[i] * b[i];
        }
        return na == 0 || nb == 0 ? 0f : (float) (dot / Math.sqrt(na * nb));
    }

    private static float[] grey(Bitmap bitmap, FaceBox box) {
        float[] grey = new float[256];
        for (int i = 0; i < 256; i++) {
            int x = box.x1 + (box.x2 - box.x1) * (i % 16) / 16, y = box.y1 + (box.y2 - box.y1) * (i / 16) / 16;
            int p = bitmap.getPixel(Math.min(x, bitmap.getWidth() - 1), Math.min(y, bitmap.getHeight() - 1));
            grey[i] = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
        }
        return grey;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}

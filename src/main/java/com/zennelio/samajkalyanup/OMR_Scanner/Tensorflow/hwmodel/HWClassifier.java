/*
 * Loads a TensorFlow Lite model from the app's assets into an OpenCV dnn Net held by one lazily
 * made instance. Callers get it from getInstance and then call initializeNew; each call reports
 * success or failure to the listener, and after a failure mNet is null.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.hwmodel;

import android.content.Context;
import android.util.Log;

import org.opencv.core.MatOfByte;
import org.opencv.dnn.Dnn;
import org.opencv.dnn.Net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Handwritten digit classifier: a TensorFlow Lite model read from the app's assets by OpenCV's
 * dnn module. The listener hears whether the model could be loaded.
 */
public class HWClassifier {

    private static final String TAG = "HWClassifier";
    private static final String MODEL_ASSET = "hwmodel.tflite";
    private static HWClassifier mInstance;
    private Net mNet;

    /**
     * Creates the instance on the first call and returns that same one after.
     */
    public static HWClassifier getInstance() {
        if (mInstance == null) {
            mInstance = new HWClassifier();
        }
        return mInstance;
    }

    private HWClassifier() {
    }

    /**
     * Reads the whole asset into memory in 8 KB chunks, because the dnn reader takes a byte buffer
     * rather than a stream.
     */
    public void initializeNew(Context context, HWClassifierStatusListener listener) {
        try (InputStream is = context.getAssets().open(MODEL_ASSET)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            mNet = Dnn.readNetFromTFLite(new MatOfByte(bytes.toByteArray()));
            // A Net that parses to nothing counts as a failed load.
            if (mNet.empty()) {
                throw new IllegalStateException("empty model");
            }
            listener.OnModelLoadSuccess(TAG);
        } catch (Throwable e) {
            Log.e(TAG, "model not loaded: " + e);
            mNet = null;
            listener.OnModelLoadError(TAG);
        }
    }
}

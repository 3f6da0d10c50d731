// Stands in for OpenCV's Android loader (org.opencv.android.OpenCVLoader): loads the desktop
// OpenCV natives that org.openpnp:opencv ships.
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}

// Stand-in for com.google.mlkit.vision.face.FaceDetectorOptions (ML Kit face detection, not
// served here).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    /**
     * Each setter here ignores its mode and build gives empty options, unlike ML Kit, whose
     * builder keeps them.
     */
    public static class Builder {
        public Builder setPerformanceMode(int mode) {
            return this;
        }

        public Builder setContourMode(int mode) {
            return this;
        }

        public Builder setClassificationMode(int mode) {
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}

// Stand-in for androidx.camera.core.CameraSelector (CameraX camera-core, not served here).
package androidx.camera.core;

public class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static class Builder {
        /**
         * The lens facing is ignored in this stub; CameraX's builder uses it to choose a front or
         * back camera.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}

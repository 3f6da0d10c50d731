// Stand-in for androidx.camera.core.Preview (CameraX camera-core, not served here). The stand-in
// camera shows no live picture.
package androidx.camera.core;

import android.util.Size;

public class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
    }

    public static class Builder {
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}

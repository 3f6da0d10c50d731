// Stand-in for androidx.camera.core.ImageInfo (CameraX camera-core, not served here): what is
// known of one frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}

// Stand-in for androidx.camera.core.Camera (CameraX camera-core, not served here): a bound camera.
package androidx.camera.core;

public interface Camera {
}

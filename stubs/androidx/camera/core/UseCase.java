// Stand-in for androidx.camera.core.UseCase (CameraX camera-core, not served here): what a camera
// can be bound to.
package androidx.camera.core;

public abstract class UseCase {
}

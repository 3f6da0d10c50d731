// Stand-in for androidx.camera.core.ImageProxy (CameraX camera-core, not served here): one camera
// frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    Bitmap toBitmap();

    ImageInfo getImageInfo();

    @Override
    void close();
}

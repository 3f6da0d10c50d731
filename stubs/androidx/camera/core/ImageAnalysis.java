// Stand-in for androidx.camera.core.ImageAnalysis (CameraX camera-core, not served here). The
// camera is a device: ProcessCameraProvider hands the analyzer the picture it was given, as a
// YUV_420_888 frame (chroma pixel stride 2) on the analyzer's executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    private Executor executor;
    private Analyzer analyzer;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Used by the stand-in ProcessCameraProvider to pass on one frame. */
    public void takeFrame(Bitmap bitmap) {
        if (analyzer != null) executor.execute(() -> analyzer.analyze(new Frame(bitmap)));
    }

    public static class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        /**
         * Target resolution and rotation are ignored here, so each frame keeps the given bitmap's
         * size; CameraX uses them to choose an output size and rotation.
         */
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private static class Frame implements ImageProxy {
        private final Bitmap bitmap;

        Frame(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap;
        }

        @Override
        public void close() {
        }

        /** The stand-in camera hands pictures on upright. */
        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public Image getImage() {
            int w = bitmap.getWidth() & ~1, h = bitmap.getHeight() & ~1;
            byte[] y = new byte[w * h], u = new byte[w * h / 2], v = new byte[w * h / 2];
            for (int r = 0; r < h; r++) {
                for (int c = 0; c < w; c++) {
                    int p = bitmap.getPixel(c, r), R = Color.red(p), G = Color.green(p), B = Color.blue(p);
                    y[r * w + c] = (byte) Math.round(0.299f * R + 0.587f * G + 0.114f * B);
                    if (r % 2 == 0 && c % 2 == 0) {
                        u[r / 2 * w + c] = (byte) Math.round(-0.169f * R - 0.331f * G + 0.5f * B + 128);
                        v[r / 2 * w + c] = (byte) Math.round(0.5f * R - 0.419f * G - 0.081f * B + 128);
                    }
                }
            }
            Image.Plane[] planes = {plane(y, w, 1), plane(u, w, 2), plane(v, w, 2)};
            return new Image() {
                public int getFormat() { return ImageFormat.YUV_420_888; }
                public int getWidth() { return w; }
                public int getHeight() { return h; }
                public long getTimestamp() { return 0; }
                public int getTransform() { return 0; }
                public int getScalingMode() { return 0; }
                public Plane[] getPlanes() { return planes; }
                public void close() { }
            };
        }

        private static Image.Plane plane(byte[] bytes, int rowStride, int pixelStride) {
            return new Image.Plane() {
                public int getRowStride() { return rowStride; }
                public int getPixelStride() { return pixelStride; }
                public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            };
        }
    }
}

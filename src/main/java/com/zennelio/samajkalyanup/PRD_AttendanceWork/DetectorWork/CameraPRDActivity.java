/*
 * Base for camera screens that feed one preview-sized ARGB frame at a time to a subclass and run
 * the subclass's work on a background looper. A frame arrives in onFrame (CameraX) or
 * onImageAvailable (ImageReader). Each stores a converter that fills rgbBytes and a callback that
 * releases the frame, then calls processImage. The subclass pulls pixels with getRgbBytes and must
 * call readyForNextImage, which clears isProcessingFrame so the next frame is accepted. onResume
 * builds the background thread and onPause tears it down; runInBackground posts to it only while
 * the screen is resumed.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env.ImageUtils;

import java.nio.ByteBuffer;

/**
 * Base of the face detector screens. It shows getLayoutId(), runs work on a background thread
 * and turns each camera frame into ARGB pixels for processImage, one frame at a time.
 * <p>
 * When the screen first resumes, the preview size asked for by getDesiredPreviewFrameSize() is
 * reported as a front camera mounted at 270 degrees reports it, and the front camera's frames are
 * taken through CameraX (an ImageAnalysis bound to this screen); frames from an ImageReader are
 * taken the same way through onImageAvailable.
 */
public abstract class CameraPRDActivity extends AppCompatActivity implements ImageReader.OnImageAvailableListener {
    /**
     * Rotation handed to onPreviewSizeChosen; subclasses subtract the display rotation from it to
     * get how far frames must turn to stand upright.
     */
    private static final int FRONT_SENSOR_ORIENTATION = 270;

    /**
     * Set by the subclass in onPreviewSizeChosen; while either is 0, every incoming frame is
     * dropped.
     */
    protected int previewWidth = 0;
    protected int previewHeight = 0;

    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * True from the moment a frame goes to processImage until postInferenceCallback runs; frames
     * arriving in between are released unprocessed.
     */
    private boolean isProcessingFrame = false;
    /**
     * The size is reported and the camera bound only on the first onResume of this instance,
     * although onResume runs again after every pause.
     */
    private boolean previewSizeReported = false;
    /**
     * One reusable buffer per YUV plane, replaced only when a plane's capacity changes.
     */
    private final byte[][] yuvBytes = new byte[3][];
    /**
     * Allocated on the first accepted frame as previewWidth*previewHeight ints (640*480 = 307200)
     * and shared by every later frame.
     */
    private int[] rgbBytes = null;
    /**
     * Both runnables are replaced per frame: getRgbBytes runs imageConverter and readyForNextImage
     * runs postInferenceCallback.
     */
    private Runnable postInferenceCallback;
    private Runnable imageConverter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera is in use.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        // A fresh thread on each resume, because onPause quits and joins the previous one.
        handlerThread = new HandlerThread("inference");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        if (!previewSizeReported) {
            previewSizeReported = true;
            // Reports the size before binding the camera, so previewWidth and previewHeight can be
            // set before frames start coming in.
            onPreviewSizeChosen(getDesiredPreviewFrameSize(), FRONT_SENSOR_ORIENTATION);
            startFrontCamera();
        }
    }

    private void startFrontCamera() {
        // The listener runs on the main thread once the provider future has completed, so the
        // get() inside returns without blocking.
        ProcessCameraProvider.getInstance(this).addListener(() -> {
            try {
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setTargetResolution(getDesiredPreviewFrameSize())
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                // The analyzer runs on the main thread; the ImageProxy's close is passed as
                // release so the frame stays open until processing ends.
                analysis.setAnalyzer(ContextCompat.getMainExecutor(this), frame -> onFrame(frame.toBitmap(), frame::close));
                ProcessCameraProvider.getInstance(this).get().bindToLifecycle(this,
                        new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build(), analysis);
            } catch (Exception e) {
                // A failed bind (for example, no front camera) is logged and shown as a toast; no
                // frames will arrive.
                e.printStackTrace();
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /** A CameraX frame, scaled to the preview size; release frees it for the camera again. */
    private void onFrame(Bitmap frame, Runnable release) {
        // Not yet configured or still busy: free the frame at once so the camera can deliver a
        // newer one.
        if (previewWidth == 0 || previewHeight == 0 || isProcessingFrame) {
            release.run();
            return;
        }
        isProcessingFrame = true;
        if (rgbBytes == null) {
            rgbBytes = new int[previewWidth * previewHeight];
        }
        // Frames come at whatever resolution CameraX chose near the target, so each is scaled to
        // exactly the preview size rgbBytes expects.
        Bitmap scaled = Bitmap.createScaledBitmap(frame, previewWidth, previewHeight, true);
        // The pixel copy is deferred until the subclass calls getRgbBytes.
        imageConverter = () -> scaled.getPixels(rgbBytes, 0, previewWidth, 0, 0, previewWidth, previewHeight);
        postInferenceCallback = () -> {
            // Closing the frame and clearing the flag together let CameraX send the next frame and
            // have it accepted.
            release.run();
            isProcessingFrame = false;
        };
        processImage();
    }

    @Override
    public synchronized void onPause() {
        // quitSafely lets messages already due finish, and join waits for them, so no background
        // work runs after the pause completes.
        handlerThread.quitSafely();
        try {
            handlerThread.join();
        } catch (final InterruptedException e) {
            // Restores the interrupt flag that join cleared, so callers can still see it.
            Thread.currentThread().interrupt();
        }
        handlerThread = null;
        handler = null;
        super.onPause();
    }

    /**
     * Synchronized with onResume and onPause, so r goes to the current handler; while paused, r is
     * dropped.
     */
    protected synchronized void runInBackground(final Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    /** Copies the planes of the newest frame; the frame is closed by readyForNextImage. */
    @Override
    public void onImageAvailable(final ImageReader reader) {
        if (previewWidth == 0 || previewHeight == 0) {
            return;
        }
        if (rgbBytes == null) {
            rgbBytes = new int[previewWidth * previewHeight];
        }
        // acquireLatestImage skips older queued images, so a slow consumer always works on the
        // newest frame.
        final Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        if (isProcessingFrame) {
            // The image must be closed even when skipped, or the reader runs out of buffers.
            image.close();
            return;
        }
        isProcessingFrame = true;
        final Image.Plane[] planes = image.getPlanes();
        for (int i = 0; i < planes.length; ++i) {
            final ByteBuffer buffer = planes[i].getBuffer();
            // Buffer capacities can change between frames, so the copy target is resized to match.
            if (yuvBytes[i] == null || yuvBytes[i].length != buffer.capacity()) {
                yuvBytes[i] = new byte[buffer.capacity()];
            }
            buffer.get(yuvBytes[i]);
        }
        // Strides are read now and captured by value, since the planes are only read through the
        // copied arrays later. Plane 1's strides are used for both chroma planes.
        final int yRowStride = planes[0].getRowStride();
        final int uvRowStride = planes[1].getRowStride();
        final int uvPixelStride = planes[1].getPixelStride();
        imageConverter = () -> ImageUtils.convertYUV420ToARGB8888(yuvBytes[0], yuvBytes[1], yuvBytes[2],
                previewWidth, previewHeight, yRowStride, uvRowStride, uvPixelStride, rgbBytes);
        postInferenceCallback = () -> {
            // The image is closed only after the subclass is done, which keeps the reader from
            // handing out this buffer again meanwhile.
            image.close();
            isProcessingFrame = false;
        };
        processImage();
    }

    /**
     * Only valid after a frame has set imageConverter, that is inside processImage. Each call
     * reruns the conversion into the shared rgbBytes.
     */
    protected int[] getRgbBytes() {
        imageConverter.run();
        return rgbBytes;
    }

    protected void readyForNextImage() {
        // Null until the first frame arrives, so an early call does nothing.
        if (postInferenceCallback != null) {
            postInferenceCallback.run();
        }
    }

    /**
     * Turns the display's rotation constant into degrees for the orientation arithmetic in
     * subclasses.
     */
    protected int getScreenOrientation() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_90:
                return 90;
            default:
                return 0;
        }
    }

    /** Faces are captured with the front camera. */
    protected int getCameraFacing() {
        return CameraCharacteristics.LENS_FACING_FRONT;
    }

    public boolean isDebug() {
        return false;
    }

    /**
     * Called with a frame held. The implementation must call readyForNextImage at some point, or
     * isProcessingFrame stays true and every later frame is dropped.
     */
    protected abstract void processImage();

    /**
     * Called once, from the first onResume, with getDesiredPreviewFrameSize() and 270.
     * Implementations must set previewWidth and previewHeight here.
     */
    protected abstract void onPreviewSizeChosen(final Size size, final int rotation);

    protected abstract int getLayoutId();

    /**
     * Used both as the size reported to onPreviewSizeChosen and as CameraX's target resolution.
     */
    protected abstract Size getDesiredPreviewFrameSize();

    protected abstract void setNumThreads(int numThreads);

    protected abstract void setUseNNAPI(boolean isChecked);
}

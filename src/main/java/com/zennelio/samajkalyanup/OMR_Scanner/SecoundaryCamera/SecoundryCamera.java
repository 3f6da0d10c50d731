/*
 * Sets up a CameraX back-camera preview on a given PreviewView together with an image analysis
 * stream, and turns each analysed frame's three YUV planes into an NV21 byte layout. The
 * constructor checks the camera permission and schedules setup on the view's queue only when
 * permission is already granted. setUpCamera waits for the camera provider on the main thread,
 * then bindCameraUseCases attaches both use cases to the caller's lifecycle. Frames go to
 * FaceAnalyzer on a five-thread pool, which passes each one to analyzeImage and then closes it.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.SecoundaryCamera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.Image;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SecoundryCamera {
    private Preview preview = null;
    private ImageAnalysis imageAnalyzer = null;
    private Camera camera = null;
    private CameraSelector cameraSelector = null;
    private ExecutorService cameraExecutorService;
    private ProcessCameraProvider cameraProvider = null;
    private Context context;
    private  PreviewView viewFinder;
    /**
     * Target size for both use cases, as width 720 by height 1280.
     */
    static int PREVIEW_HEIGHT = 1280;
    static int PREVIEW_WIDTH = 720;

    /**
     * The context must be both an Activity and a LifecycleOwner, since it is cast to each. When
     * permission is denied, it is requested with code 1 and this instance sets up no camera.
     */
    public SecoundryCamera(Context rootActivity, PreviewView previewView) {
        context = rootActivity;
        viewFinder = previewView;
        cameraExecutorService = Executors.newFixedThreadPool(5);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            String[] permission = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions((Activity)context,permission,1);
        } else {
            try {
                LoadPreview();
            }
            catch (Exception e){
                Log.e("SecoundryCamera", "Failed to load camera preview", e);
            }
        }
    }

    private void LoadPreview() {
        // Posting defers setup until the view is attached, so getDisplay in bindCameraUseCases has
        // a display to read.
        viewFinder.post(() -> {
            setUpCamera();
        });
    }

    private void setUpCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // The listener runs on the main executor once the provider future completes.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
            }
            bindCameraUseCases();
        }, ContextCompat.getMainExecutor(context));
    }

    private void bindCameraUseCases() {
        // Both use cases take the display's current rotation so their output matches how the
        // preview is shown.
        int rotation = viewFinder.getDisplay().getRotation();

        cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        preview = new Preview.Builder()
                .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                .setTargetRotation(rotation)
                .build();

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy and hands it only
        // the newest one.
        imageAnalyzer =  new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                .setTargetRotation(rotation)
                .build();

        imageAnalyzer.setAnalyzer(cameraExecutorService, new FaceAnalyzer());
        // unbindAll clears any earlier binding before both use cases are bound again.
        cameraProvider.unbindAll();
        try {
            camera = cameraProvider.bindToLifecycle((LifecycleOwner) context,cameraSelector, preview, imageAnalyzer);
            preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
        } catch (Exception exc){
            Log.e("SecoundryCamera", "Failed to bind camera use cases", exc);
        }

    }

    /**
     * Reads the three planes of the YUV_420_888 frames that CameraX analysis delivers by default;
     * the chroma loop steps by 2, matching an interleaved pixel stride of 2.
     */
    private void analyzeImage(ImageProxy image) {
        Image img = image.getImage();
        Image.Plane[] planes = img.getPlanes();
        ByteBuffer yBuffer  = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        // NV21 holds width*height luma bytes followed by half as many interleaved chroma bytes:
        // 640x480 gives 307200 + 153600 = 460800.
        byte[] nv21 = new byte[img.getWidth() * img.getHeight() * 3 / 2];
        int rowStride = planes[0].getRowStride();

        byte[] yByteArray = new byte[yBuffer.remaining()];
        yBuffer.get(yByteArray, 0, yBuffer.remaining());

        byte[] vByteArray = new byte[vBuffer.remaining()];
        vBuffer.get(vByteArray, 0, vBuffer.remaining());

        byte[] uByteArray = new byte[uBuffer.remaining()];
        uBuffer.get(uByteArray, 0, uBuffer.remaining());
        // Copies each luma row without its padding: the source row starts at rowStride*i and the
        // target row at width*i.
        for (int i = 0; i < img.getHeight(); i++) {
            System.arraycopy(yByteArray, rowStride*i, nv21, i * img.getWidth(), img.getWidth());
        }

        // Interleave V and U after the Y plane (NV21 layout)
        int uvOffset = img.getWidth() * img.getHeight();
        rowStride = planes[1].getRowStride();
        int halfWidth = img.getWidth() / 2;
        int halfHeight = img.getHeight() / 2;

        // Each output pair is V then U. For a 4x4 image, uvOffset is 16, and at j=0, i=1 the pair
        // is written to 18 and 19 from source index 2.
        for (int j = 0; j < halfHeight; j++) {
            for (int i = 0; i < halfWidth; i++) {
                int nvIndex = uvOffset + j * img.getWidth() + i * 2;
                int vIndex = (rowStride * j) + (i * 2);
                nv21[nvIndex] = vByteArray[vIndex];
                nv21[nvIndex+1] = uByteArray[vIndex];
            }
        }
    }

    /**
     * Analyzer handed to ImageAnalysis in bindCameraUseCases; it runs on cameraExecutorService.
     */
    class FaceAnalyzer implements ImageAnalysis.Analyzer {

        @Override
        public void analyze(@NonNull ImageProxy image) {
            try {
                analyzeImage(image);
            } finally {
                // Closing in finally, even when conversion throws, lets CameraX deliver the next
                // frame; an unclosed ImageProxy stalls analysis.
                image.close();
            }
        }
    }
}

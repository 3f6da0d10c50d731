/*
 * Shows a back-camera preview and keeps the newest analysed frame as an upright bitmap; pressing
 * capture writes that frame as a JPEG to the cache directory and returns its path. The analyser
 * runs on a single background thread and hands frames to the main thread through the volatile
 * lastFrame field. The camera starts only once the CAMERA permission is granted, either at once or
 * after the request.
 */
package com.zennelio.samajkalyanup.CameraX;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes one photo with the back camera. The result Intent carries the saved JPEG's path under
 * "File"; callers read it in onActivityResult.
 */
public class CCameraActivity extends AppCompatActivity {
    private PreviewView viewFinder;
    private ExecutorService cameraExecutor;
    /**
     * Written on the analyser thread and read on the main thread, hence volatile; null until the
     * first frame arrives.
     */
    private volatile Bitmap lastFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccamera);
        viewFinder = findViewById(R.id.viewFinder);
        findViewById(R.id.btn_capture).setOnClickListener(v -> savePhoto());
        cameraExecutor = Executors.newSingleThreadExecutor();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which happens when the request is interrupted, counts as a denial
        // and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                // Keeping only the latest image means a slow analyser drops stale frames instead
                // of queueing them, so lastFrame tracks what the preview shows.
                ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                analysis.setAnalyzer(cameraExecutor, image -> {
                    Bitmap bitmap = image.toBitmap();
                    // Rotating by the reported degrees, for example by 90, turns a 640x480 frame
                    // into 480x640 before it is stored, so the saved photo is upright.
                    int rotation = image.getImageInfo().getRotationDegrees();
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    lastFrame = bitmap;
                    // CameraX delivers no further image to the analyser until the current one is
                    // closed.
                    image.close();
                });
                // Unbinding first clears any earlier binding so binding the back camera again does
                // not clash.
                provider.unbindAll();
                provider.bindToLifecycle(this, new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), preview, analysis);
                preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
            } catch (Exception e) {
                Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void savePhoto() {
        // Copied to a local so the null check and the compress use the same frame even if the
        // analyser replaces it meanwhile.
        Bitmap frame = lastFrame;
        if (frame == null) {
            Toast.makeText(this, "Camera not ready", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 JPEG scale.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "Photo not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("File", file.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraExecutor.shutdown();
    }
}

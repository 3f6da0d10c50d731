/*
 * Base for the face screens. onCreate activates and initialises the face SDK, then starts the
 * camera once permission is granted; setUpCamera binds a preview and a frame analyser that runs on
 * one worker thread. analyzeImage turns each frame upright, runs detection and draws the boxes in
 * FaceView. When exactly one face scores above the liveness threshold, it calls the subclass's
 * onLiveFace. Subclasses set done to stop further frames, store results with format, savePhoto,
 * appVersion and profileSaved, and decide in goBack where back, up and a finished save lead.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Size;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceDetectionParam;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera part of the capture and SIRD attendance screens: shows the front camera (the button
 * switches lens), detects faces in each frame and hands a single live face to onLiveFace on the
 * camera thread, until done is set.
 */
public abstract class FaceCameraActivity extends AppCompatActivity {
    /**
     * A face counts as live only when its score is strictly above this value; a score of exactly
     * 0.7 is rejected.
     */
    static final double DEFAULT_LIVENESS_THRESHOLD = 0.7;
    static final double DEFAULT_IDENTIFY_THRESHOLD = 0.8;
    /**
     * Status line under the preview; showMessage writes it on the UI thread.
     */
    protected TextView Presnt;
    /**
     * Volatile, so a write from any thread is seen by the analyser. Nothing here resets it, so
     * once it is set no more frames are analysed.
     */
    protected volatile boolean done = false;
    private PreviewView viewFinder;
    private FaceView faceView;
    private ExecutorService cameraExecutorService;
    /**
     * 0 selects the front lens and 1 the back; the button flips it with 1 - useFacing.
     */
    private int useFacing = 0;

    protected abstract void onLiveFace(Bitmap bmp, FaceBox faceBox);

    protected abstract void goBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_new);
        viewFinder = findViewById(R.id.preview);
        faceView = findViewById(R.id.faceView);
        Presnt = findViewById(R.id.Presnt);
        FloatingActionButton fab_cameraRotate = findViewById(R.id.fab_cameraRotate);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init is tried only after activation succeeds. A failure of either only shows a toast;
        // the camera still starts.
        int ret = FaceSDK.setActivation(getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("APPLivenessSDK_Key", "N/A"));
        if (ret == FaceSDK.SDK_SUCCESS) ret = FaceSDK.init(getAssets());
        if (ret != FaceSDK.SDK_SUCCESS)
            Toast.makeText(this, "Some Technical Issue. Face Data not Activated !!", Toast.LENGTH_SHORT).show();
        // A single worker thread, so frames are analysed one after another and onLiveFace never
        // runs twice at once.
        cameraExecutorService = Executors.newSingleThreadExecutor();
        fab_cameraRotate.setOnClickListener(v -> {
            useFacing = 1 - useFacing;
            // Rebinding is posted to the view's queue; setUpCamera unbinds the old lens before
            // binding the new one.
            viewFinder.post(this::setUpCamera);
        });
        // When permission is missing, the camera starts only from onRequestPermissionsResult,
        // after the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            viewFinder.post(this::setUpCamera);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial leaves the preview empty and shows no message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            viewFinder.post(this::setUpCamera);
    }

    private void setUpCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                // KEEP_ONLY_LATEST drops frames that arrive while one is being analysed, so
                // detection does not fall behind the preview.
                ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                imageAnalyzer.setAnalyzer(cameraExecutorService, this::analyzeImage);
                // All earlier use cases are released first, which lets the lens switch bind the
                // other camera.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, new CameraSelector.Builder().requireLensFacing(
                        useFacing == 0 ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK).build(), preview, imageAnalyzer);
                preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
            } catch (Exception e) {
                showMessage("Some Technical Issue: " + e.getMessage(), Color.RED);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void analyzeImage(ImageProxy image) {
        try {
            // Checked before any work; the finally block still closes the image.
            if (done) return;
            Bitmap frame = image.toBitmap();
            Matrix matrix = new Matrix();
            // Rotates by the reported rotation so faces are upright for detection; a 640x480 frame
            // with rotation 90 becomes 480x640.
            matrix.postRotate(image.getImageInfo().getRotationDegrees());
            Bitmap bmp = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
            FaceDetectionParam param = new FaceDetectionParam();
            param.check_liveness = true;
            param.check_eye_closeness = true;
            param.check_mouth_opened = true;
            param.check_face_occlusion = true;
            param.estimate_age_gender = true;
            // The level is read from SettingsActivity on every frame, so a saved change applies
            // without restarting.
            param.check_liveness_level = SettingsActivity.getLivenessLevel(this);
            List<FaceBox> faceBoxes = FaceSDK.faceDetection(bmp, param);
            // View updates are posted to the UI thread; the frame size lets FaceView scale the
            // boxes.
            runOnUiThread(() -> {
                faceView.setFrameSize(new Size(bmp.getWidth(), bmp.getHeight()));
                faceView.setFaceBoxes(faceBoxes);
            });
            // Zero faces, two or more faces, and low liveness are each reported and the frame is
            // dropped; the next frame is tried.
            if (faceBoxes.size() != 1) {
                showMessage(faceBoxes.isEmpty() ? "Face Not Found" : "Only one face please", Color.RED);
            } else if (faceBoxes.get(0).liveness <= DEFAULT_LIVENESS_THRESHOLD) {
                showMessage("SPOOF Face Detected", Color.RED);
            } else {
                // Called on the camera thread, so subclasses must post any UI work themselves.
                onLiveFace(bmp, faceBoxes.get(0));
            }
        } catch (Exception e) {
            showMessage("Some Technical Issue: " + e.getMessage(), Color.RED);
        } finally {
            // Each ImageProxy must be closed, or the analyser stops receiving frames.
            image.close();
        }
    }

    protected void showMessage(String message, int color) {
        runOnUiThread(() -> {
            Presnt.setTextColor(color);
            Presnt.setText(message);
        });
    }

    protected static String format(Date date, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // Fixed to Asia/Kolkata with English symbols, regardless of the device's zone and locale.
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return df.format(date);
    }

    /** Writes the cropped face as a JPEG in the app's private folder and returns the file. */
    protected File savePhoto(Bitmap bmp, FaceBox faceBox, String folder, String personId) {
        // The millisecond timestamp keeps each retake in its own file, for example
        // Profile_42_<millis>.jpg.
        File file = new File(getDir(folder, Context.MODE_PRIVATE), "Profile_" + personId + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the face crop is saved, as JPEG quality 90; a false from compress is turned
            // into an exception.
            if (!Utils.cropFace(bmp, faceBox).compress(Bitmap.CompressFormat.JPEG, 90, out))
                throw new IOException("Could not write face photo");
        } catch (Exception e) {
            // The partial file is removed and the error is rethrown unchecked, so the caller
            // stores no record.
            file.delete();
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Ends a profile capture once it is saved: tells the user and returns. */
    protected void profileSaved() {
        // Posted to the UI thread because callers run on the camera thread.
        runOnUiThread(() -> {
            Toast.makeText(this, "Face profile saved", Toast.LENGTH_SHORT).show();
            goBack();
        });
    }

    protected String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version is stored when the package lookup fails.
            return "";
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up and back both go through goBack, so each subclass's return target applies.
        goBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the analyser thread; a frame that is already running still finishes.
        cameraExecutorService.shutdown();
    }
}

/*
 * Face profile capture on top of the camera base. onPreviewSizeChosen builds the recognizer,
 * bitmaps and transforms. processImage copies each frame, shrinks and turns it upright, and hands
 * it to ML Kit. For the first face found, onFaceDetected runs on the background thread: it maps
 * the box back to the frame, updates the overlay and, after a press of the add button, cuts a
 * 112x112 face crop. saveProfile writes that crop to a private JPEG and stores it with its
 * embedding in the local database as an unsynced profile for the person read in onCreate. The
 * success dialog then opens the next screen.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.TFLiteObjectDetectionAPIModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env.ImageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.SimilarityClassifierPRD;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Face profile creation through the detector, the path taken below Android 10. Every frame's
 * first face is boxed on the preview; pressing the add button stores the next face's embedding
 * as the logged-in person's profile (unsynced, for the data sync) and opens the dashboard.
 */
public class ProfileCreationActivity extends CameraPRDActivity {
    /**
     * Side of the square face crop given to the recognizer.
     */
    private static final int INPUT_SIZE = 112;
    /**
     * Requested from the camera and used as the preview size, so rgbBytes holds 640x480 pixels.
     */
    private static final Size DESIRED_PREVIEW_SIZE = new Size(640, 480);

    private SimilarityClassifierPRD detector;
    private FaceDetector faceDetector;
    private MultiBoxTracker tracker;
    private OverlayView trackingOverlay;
    private TextView tv_for_hint;
    /**
     * rgbFrameBitmap is the frame as delivered; croppedBitmap is half size and upright for ML Kit;
     * portraitBmp is full size and upright; faceBmp is the 112x112 face crop.
     */
    private Bitmap rgbFrameBitmap, croppedBitmap, portraitBmp, faceBmp;
    /**
     * frameToCrop maps frame to croppedBitmap and cropToFrame is its inverse; frameToPortrait maps
     * frame to portraitBmp.
     */
    private Matrix frameToCropTransform, cropToFrameTransform, frameToPortraitTransform;
    /**
     * True while a frame is being detected; cleared on no face, on failure, or at the end of
     * onFaceDetected.
     */
    private boolean computingDetection = false;
    /**
     * Set by the add button on the UI thread and read on the background thread, hence volatile;
     * only the next detected face is stored.
     */
    private volatile boolean addPending = false;
    /**
     * Logged-in person's details, read once here and used for every field of the saved profile.
     */
    private User Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.profile_creation);
        tv_for_hint = findViewById(R.id.tv_for_hint);
        // This flow saves on the add button, so the separate save button is hidden.
        findViewById(R.id.savephoto).setVisibility(View.GONE);
        FloatingActionButton fab_add = findViewById(R.id.fab_add);
        fab_add.setOnClickListener(v -> addPending = true);
        DataSources dataSources = new DataSources(this);
        // The data source is opened only for this read and closed again straight after.
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        dataSources.close();
        // FAST mode returns bounding boxes only, which is all this screen uses.
        faceDetector = FaceDetection.getClient(new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).build());
    }

    @Override
    protected void onPreviewSizeChosen(final Size size, final int rotation) {
        // If the model can't be loaded, the screen closes before the preview size is set, so the
        // base class drops every frame.
        try {
            detector = TFLiteObjectDetectionAPIModel.create(getAssets(), "mobile_face_net.tflite",
                    "file:///android_asset/labelmap.txt", INPUT_SIZE, false);
        } catch (IOException e) {
            finish();
            return;
        }
        previewWidth = size.getWidth();
        previewHeight = size.getHeight();
        // Example: front camera 270 minus a portrait display's 0 gives 270, so the frame turns and
        // targets are 480x640; with the display at 90 the result is 180 and targets stay 640x480.
        int sensorOrientation = rotation - getScreenOrientation();
        boolean turned = sensorOrientation % 180 != 0;
        int targetW = turned ? previewHeight : previewWidth;
        int targetH = turned ? previewWidth : previewHeight;
        rgbFrameBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        // Detection runs on a half-size copy (240x320 in the portrait case) to make each ML Kit
        // call cheaper.
        croppedBitmap = Bitmap.createBitmap(targetW / 2, targetH / 2, Bitmap.Config.ARGB_8888);
        portraitBmp = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
        faceBmp = Bitmap.createBitmap(INPUT_SIZE, INPUT_SIZE, Bitmap.Config.ARGB_8888);
        frameToCropTransform = ImageUtils.getTransformationMatrix(previewWidth, previewHeight, targetW / 2, targetH / 2, sensorOrientation, false);
        cropToFrameTransform = new Matrix();
        // Boxes ML Kit finds in croppedBitmap are carried back to frame coordinates through this
        // inverse.
        frameToCropTransform.invert(cropToFrameTransform);
        frameToPortraitTransform = ImageUtils.getTransformationMatrix(previewWidth, previewHeight, targetW, targetH, sensorOrientation, false);
        tracker = new MultiBoxTracker(this);
        // The tracker gets the unrotated frame size because the boxes it receives are in frame
        // coordinates.
        tracker.setFrameConfiguration(previewWidth, previewHeight, sensorOrientation);
        trackingOverlay = findViewById(R.id.tracking_overlay);
        trackingOverlay.addCallback(canvas -> tracker.draw(canvas));
    }

    @Override
    protected void processImage() {
        // A detection is still running: release this frame at once rather than queue it.
        if (computingDetection) {
            readyForNextImage();
            return;
        }
        computingDetection = true;
        // Pixels are copied into rgbFrameBitmap before the frame is released, so detection can
        // keep using them while the camera moves on.
        rgbFrameBitmap.setPixels(getRgbBytes(), 0, previewWidth, 0, 0, previewWidth, previewHeight);
        readyForNextImage();
        new Canvas(croppedBitmap).drawBitmap(rgbFrameBitmap, frameToCropTransform, null);
        // Rotation 0 is passed because croppedBitmap has already been turned upright.
        faceDetector.process(InputImage.fromBitmap(croppedBitmap, 0)).addOnSuccessListener(faces -> {
            // No face: the hint text is set again and the next frame may be detected.
            if (faces.isEmpty()) {
                computingDetection = false;
                runOnUiThread(() -> tv_for_hint.setText(R.string.eye_blink_please));
                return;
            }
            // Only the first face is used, and the rest of the work leaves the main thread where
            // ML Kit delivers results.
            runInBackground(() -> onFaceDetected(faces.get(0)));
        }).addOnFailureListener(e -> computingDetection = false);
    }

    /** Cuts the face out of the upright frame and, when asked, stores it as the profile. */
    private void onFaceDetected(Face face) {
        RectF box = new RectF(face.getBoundingBox());
        // Box goes from crop coordinates back to frame coordinates, which both the tracker and
        // frameToPortraitTransform expect.
        cropToFrameTransform.mapRect(box);
        // Redraws the upright full-size frame that the face is cut from.
        new Canvas(portraitBmp).drawBitmap(rgbFrameBitmap, frameToPortraitTransform, null);
        RectF faceBB = new RectF(box);
        frameToPortraitTransform.mapRect(faceBB);
        Matrix toFace = new Matrix();
        toFace.postTranslate(-faceBB.left, -faceBB.top);
        // Each axis is scaled on its own: a 120x150 box becomes 112x112 with factors of about 0.93
        // and 0.75.
        toFace.postScale(INPUT_SIZE / faceBB.width(), INPUT_SIZE / faceBB.height());
        new Canvas(faceBmp).drawBitmap(portraitBmp, toFace, null);
        // The empty title means the tracker draws no label; only the green box is shown.
        SimilarityClassifierPRD.Recognition boxed = new SimilarityClassifierPRD.Recognition("0", "", -1f, box);
        boxed.setColor(Color.GREEN);
        tracker.trackResults(Collections.singletonList(boxed), 0);
        // postInvalidate is used because this runs off the UI thread.
        trackingOverlay.postInvalidate();
        if (addPending) {
            // Reset before recognition, so one press stores exactly one profile.
            addPending = false;
            SimilarityClassifierPRD.Recognition result = detector.recognizeImage(faceBmp, true).get(0);
            // Row 0 of the float[][] extra is the new embedding; faceBmp is reused every frame, so
            // a separate bitmap is passed on.
            saveProfile(((float[][]) result.getExtra())[0], Bitmap.createBitmap(faceBmp));
        }
        // Cleared only after the crop and any save are done, so the shared bitmaps aren't
        // overwritten mid-use.
        computingDetection = false;
    }

    private void saveProfile(float[] embedding, Bitmap faceBitmap) {
        // Capture time stored as dd/MM/yyyy HH:mm:ss with English digits.
        String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        String personId = String.valueOf(Sa05details.getPerson_Id());
        // JPEG in an app-private directory, named by the current time in milliseconds.
        File file = new File(getDir("PRD_UP", MODE_PRIVATE), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure through its return value, which is turned into the
            // IOException handled below.
            if (!faceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Image not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the partial file is removed and nothing is stored; the user has
            // to press add again.
            file.delete();
            return;
        }
        tbl_ProfilePhoto profile = new tbl_ProfilePhoto();
        profile.setProfile_PersonID(personId);
        profile.setProfile_DistrictID(Sa05details.getDistrict_Id());
        profile.setProfile_BlockID(String.valueOf(Sa05details.getBlock_Id()));
        profile.setProfile_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
        profile.setPostId(String.valueOf(Sa05details.getPost_Id()));
        profile.setProfile_FileName(file.getName());
        profile.setProfile_FilePath(file.getAbsolutePath());
        profile.setProfile_ClickedOn(now);
        profile.setProfile_IsActive("true");
        // Marked unsynced so the data sync will upload it.
        profile.setProfile_IsSync("false");
        // Local id is the person id followed by the current milliseconds, for example person 42 at
        // 5000 ms gives "425000".
        profile.setLocalApp_Id(personId + System.currentTimeMillis());
        // Each value of the embedding is added to the profile's list in order.
        for (float value : embedding) {
            profile.embeedings.add(value);
        }
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        dataSources.insert_tbl_ProfilePhotoTakingData(profile);
        dataSources.close();
        // The dialog must be built on the UI thread, since this method runs on the background
        // thread.
        runOnUiThread(() -> {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            dialog.setTitleText(getString(R.string.profile_create_succesfully_new));
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(d -> {
                d.dismissWithAnimation();
                // Post id 10 leads to GPSelectedBySachivActivity; every other post goes to the PRD
                // dashboard.
                Class<?> next = Sa05details.getPost_Id() == 10 ? GPSelectedBySachivActivity.class : DashBoardPRDActivity.class;
                // CLEAR_TOP with NEW_TASK removes screens above the target, so back doesn't return
                // to capture.
                startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            });
            dialog.show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ML Kit detector once the screen is gone.
        faceDetector.close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tfe_od_camera_connection_fragment_tracking;
    }

    @Override
    protected Size getDesiredPreviewFrameSize() {
        return DESIRED_PREVIEW_SIZE;
    }

    @Override
    protected void setNumThreads(int numThreads) {
        // Posted to the background thread, where the recognizer is also used.
        runInBackground(() -> detector.setNumThreads(numThreads));
    }

    @Override
    protected void setUseNNAPI(boolean isChecked) {
        runInBackground(() -> detector.setUseNNAPI(isChecked));
    }
}

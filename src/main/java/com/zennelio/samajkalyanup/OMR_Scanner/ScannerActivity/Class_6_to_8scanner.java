/*
 * Runs a camera screen that watches rotated preview frames for an answer sheet's corner markers.
 * Once the detector has returned a crop enough times, it hands that crop to a report screen. Each
 * frame flows from onCameraFrame, which rotates it, into processCameraFrame, which calls the
 * corner detector and counts successful detections against START_PROCESSING_COUNT. The crop
 * travels through GlobalAccess.PredectionMat rather than the Intent, so the report screen reads
 * shared static state. onCameraViewStarted resets the flags and counters, and onCameraFrameSize
 * decides whether a warning is drawn after capture.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.ScannerActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.class6_to_8scanning_report;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.opencv.TableCornerCirclesDetection;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.localStorages.LocalStorage;
import com.zennelio.samajkalyanup.R;

import java.io.ByteArrayOutputStream;

import org.opencv.Setting.SettingUtils;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class Class_6_to_8scanner extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    /**
     * Highest frame rate seen so far, cast to int on each frame; onBackPressed stores it through
     * DataSource.
     */
    public long checkFrameCount = 0;
    static {
        if (OpenCVLoader.initDebug()) {
            Log.d("LoadActivity", "Opencv loaded success");
        }else {
            Log.d("LoadActivity",  "Opencv not loaded");
        }
    }

    /**
     * Set by onCameraFrameSize: false when the preview is below 535x782 in either dimension, which
     * adds a warning to the overlay.
     */
    Boolean suitableforscan = true;
    private static final String TAG = "Class_6_to_8scanner";

    private TableCornerCirclesDetection mTableCornerDetection;
    /**
     * Last result of the corner detector, null when nothing was found; onCameraFrame compares it
     * with the rotated frame before releasing that frame.
     */
    Mat Cropmat;
    private boolean isHWClassiferAvailable = true;
    private boolean isRelevantFrameAvailable = false;
    private boolean mScanningResultShared = false;
    LocalStorage localStorage;
    /**
     * Number of successful detections to ignore before capture, taken from SettingUtils.FrameRate.
     */
    private static final int START_PROCESSING_COUNT = SettingUtils.FrameRate;
    /**
     * Static, so these counts outlive an instance; onCameraViewStarted sets them back to zero.
     */
    private static long mframeCount = 0;
    private static long mIgnoreFrameCount = 0;
    private CameraBridgeViewBase mOpenCvCameraView;
    private Mat mRgba;
    private MediaActionSound mSound;


    public Class_6_to_8scanner(){
        Log.i(TAG, "Instantiated new " + this.getClass());
    }

    /**
     * Builds a rotated copy through a Matrix with filtering on; with a 90 degree turn a 100x50
     * bitmap comes back as 50x100.
     */
    private static Bitmap rotateImage(Bitmap src, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return bmp;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class6_to8scanner);

        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }


        // Clears answers and marks that an earlier scan left in the shared global lists before a
        // new scan starts.
        GlobalAccess.globalclassAnswerlist.clear();
        GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.clear();


         localStorage = new LocalStorage(Class_6_to_8scanner.this);

        mOpenCvCameraView =  findViewById(R.id.camera_scanner_activity_surface_view);
        mOpenCvCameraView.setVisibility(SurfaceView.VISIBLE);
        mOpenCvCameraView.setCvCameraViewListener(this);
        mOpenCvCameraView.enableFpsMeter();
        // enableView starts the camera, after which frames arrive in onCameraFrame.
        mOpenCvCameraView.enableView();


    }

    /**
     * Counting happens only on frames where the detector returned a Mat. With
     * START_PROCESSING_COUNT of 3, the counter goes 1, 2, 3 and the fourth successful detection
     * triggers capture, however many empty frames come between.
     */
    private void processCameraFrame(Mat inputFrame, long frameCount) {
        Mat ret = mTableCornerDetection.processMat(inputFrame);
        Cropmat=ret;
       if (ret != null && isHWClassiferAvailable) {

            // Skip the first frames so the detection can settle
            if (mIgnoreFrameCount < START_PROCESSING_COUNT) {
                mIgnoreFrameCount++;
                return;
            }

            // Setting this first makes onCameraFrame stop calling the detector on later frames
            // while the next screen opens.
            isRelevantFrameAvailable = true;

            GlobalAccess.PredectionMat =ret;
            // Plays the shutter sound as feedback that the sheet was captured; onDestroy releases
            // this player.
            mSound = new MediaActionSound();
            mSound.play(MediaActionSound.SHUTTER_CLICK);
            processScanningCompleted();

        }
    }



    /**
     * Rotates 90 degrees clockwise into a new Mat only when the input is taller than wide.
     * Otherwise the same instance comes back, so a caller must not release both.
     */
    private Mat rotateMatToPortrait(Mat src) {

        if (src.width() < src.height()) {
            int flipCodeForClockWise = 0;
            Mat rotated = new Mat();
            Core.rotate(src, rotated, flipCodeForClockWise);
            return rotated;
        } else {
            return src;
        }
    }

    private final Mat resizeImage(Mat src) {

        // Each side is raised to at least 28, then both take the larger value: a 40x100 input
        // gives side 100. The output is resized to 28x28 whatever that side is.
        int height = src.height() > 28 ? src.height() : 28;
        int width = src.width() > 28 ? src.width() : 28;

        if (width > height) {
            height = width;
        } else {
            width = height;
        }

        Log.d(TAG, "received image :: width: " + src.width() + " height: " + src.height());
        Log.d(TAG, "resized image  :: width: " + width + " height: " + height);
        Mat square = new Mat();
        Mat ret = new Mat(new Size(height, height), CvType.CV_8UC3);
        src.copyTo(ret);
        Imgproc.resize(ret, square, new Size(28, 28));
        return square;
    }


    @Override
    public Mat onCameraFrame(Mat inputFrame, double mFPS) {
        // Core.rotate with code 0 turns the frame 90 degrees clockwise into a new Mat, so a
        // 1280x720 frame is processed as 720x1280, while the unrotated input is what gets returned
        // for display.
        Mat rotated = new Mat();
        int flipCodeForClockWise = 0;
        Core.rotate(inputFrame, rotated, flipCodeForClockWise);
        checkFrameCount = Math.max(checkFrameCount,(int) mFPS);

        if (isRelevantFrameAvailable == false) {
            processCameraFrame(rotated, mframeCount);
            mframeCount++;
        } else {
            showProcessingInformation(inputFrame);
        }

        // The rotated Mat is released each frame unless it is the very object the detector
        // returned, which may also be held in GlobalAccess.PredectionMat.
        if (rotated != Cropmat) {
            rotated.release();
        }
        return inputFrame;
    }

    @Override
    public void onCameraFrameSize(Size frameSize) {
       // A 480x800 preview fails because its width is below 535, even though its height passes.
       Size IdealFrameSize =  new Size(535,782);
       if(frameSize.width <  IdealFrameSize.width || frameSize.height <  IdealFrameSize.height){
           suitableforscan = false;
       }else {
           suitableforscan = true;
       }
    }


    /**
     * Converts through an ARGB_8888 bitmap, compresses to JPEG at quality 100, and encodes with
     * Base64.DEFAULT, which breaks the output into lines.
     */
    private String createBase64FromMat(Mat srcMat) {

        Bitmap bmp = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(srcMat, bmp);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        String base64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        return base64;
    }

    /**
     * Draws on the displayed frame after capture. Right is placed 200 pixels from the right edge,
     * and the warning sits 100 pixels above the middle when suitableforscan is false.
     */
    private void showProcessingInformation(Mat frame) {
        String textLeft = "Left";
        Point textPointLeft = new Point(10, frame.height() / 2);

        String textRight = "Right";
        Point textPointRight = new Point(frame.width() - 200, frame.height() / 2);

        String NoScan = "You Can't Scan This Sheet From This Device ";
        Point NoScanTextPoint = new Point(100, frame.height() / 2 - 100);


        Scalar colorRed = new Scalar(0, 0, 255);
        int fontFace = Imgproc.FONT_HERSHEY_SIMPLEX;
        double fontScale = 2;
        int thickness2 = 3;

        Imgproc.putText(frame, textLeft, textPointLeft, fontFace, fontScale, colorRed, thickness2);
        Imgproc.putText(frame, textRight, textPointRight, fontFace, fontScale, colorRed, thickness2);



        if(!suitableforscan){
            Imgproc.putText(frame, NoScan, NoScanTextPoint, fontFace, fontScale, colorRed, thickness2);
        }

    }


    /**
     * finish removes this screen after starting the report, so Back does not return to the
     * scanner.
     */
    private void processScanningCompleted() {

        Intent intent = new Intent(Class_6_to_8scanner.this, class6_to_8scanning_report.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public Mat MatWithoutBitmat(Bitmap inputBitmap) {

        Mat outputMat = new org.opencv.core.Mat();
        // Copies into a mutable ARGB_8888 bitmap first so bitmapToMat gets the format it accepts;
        // the result is a four-channel Mat.
        Bitmap myBitmap32 = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Utils.bitmapToMat(myBitmap32, outputMat);

        return outputMat;
    }
    @Override
    public void onCameraViewStarted(int width, int height) {
        // mRgba is allocated here and released in onCameraViewStopped.
        mRgba = new Mat(height, width, CvType.CV_8UC4);
        mTableCornerDetection = new TableCornerCirclesDetection(false);
        // Resetting these lets a restarted camera view scan again; the frame counters are static
        // and would otherwise keep the previous counts.
        mScanningResultShared = false;
        isHWClassiferAvailable = true;
        isRelevantFrameAvailable = false;
        mframeCount = 0;
        mIgnoreFrameCount = 0;
    }

    @Override
    public void onCameraViewStopped() {

        mRgba.release();
    }


    @Override
    public void onPause() {
        super.onPause();

        if (mOpenCvCameraView != null) {
            // Stopping the view here and re-enabling it in onResume frees the camera while the
            // screen is hidden.
            mOpenCvCameraView.disableView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.enableView();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mSound exists only if a capture happened.
        if (mSound != null) {
            mSound.release();
        }

        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves the highest frame rate seen as a string, opening and closing the DataSource around
        // the one write.
        DataSource dataSource = new DataSource(Class_6_to_8scanner.this);
        dataSource.open();
        dataSource.updatefps(""+checkFrameCount);
        dataSource.close();
    }

}

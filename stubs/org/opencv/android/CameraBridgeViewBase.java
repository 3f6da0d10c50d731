// Stands in for OpenCV's Android camera view (org.opencv.android.CameraBridgeViewBase). There is
// no camera device here: the view opens none, so no frames reach the listener.
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public class CameraBridgeViewBase extends SurfaceView {

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(Mat inputFrame, double fps);

        void onCameraFrameSize(Size frameSize);
    }

    protected CvCameraViewListener2 mListener;
    protected boolean mEnabled;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        mListener = listener;
    }

    public void enableFpsMeter() {
    }

    public void enableView() {
        mEnabled = true;
    }

    public void disableView() {
        mEnabled = false;
    }
}

/*
 * Draws green outlines for the faces last handed over by the camera screen. setFrameSize and
 * setFaceBoxes are called together on the UI thread for each frame, and setFaceBoxes triggers a
 * redraw. Box corners are multiplied by the ratio of the view size to the frame size.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import com.kbyai.facesdk.FaceBox;

import java.util.List;

/**
 * Draws the detected face boxes over the camera preview, scaled from the analysed frame size to
 * this view's size.
 */
public class FaceView extends View {
    private final Paint paint = new Paint();
    private Size frameSize;
    private List<FaceBox> faceBoxes;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setFrameSize(Size frameSize) {
        this.frameSize = frameSize;
    }

    public void setFaceBoxes(List<FaceBox> faceBoxes) {
        this.faceBoxes = faceBoxes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the first frame arrives; an empty list clears the earlier boxes
        // on the next redraw.
        if (frameSize == null || faceBoxes == null) return;
        // Example: a 480x640 frame in a 960x1280 view gives sx = sy = 2, so a box from (100,200)
        // to (200,300) is drawn from (200,400) to (400,600). The axes scale separately, so a view
        // of another aspect ratio stretches the boxes.
        float sx = (float) getWidth() / frameSize.getWidth(), sy = (float) getHeight() / frameSize.getHeight();
        for (FaceBox box : faceBoxes)
            canvas.drawRect(box.x1 * sx, box.y1 * sy, box.x2 * sx, box.y2 * sy, paint);
    }
}

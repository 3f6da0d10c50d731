/*
 * Zooms the shown picture with a pinch gesture. The first touch copies the view's current image
 * matrix into zoom and switches to MATRIX scale type. After that, each scale step post-scales that
 * same matrix about the fingers' focus point and reapplies it. scale holds the total zoom so far,
 * which keeps the product of all steps between 1 and 5.
 */
package com.zennelio.samajkalyanup.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture the user zooms (1x to 5x) with two fingers.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The total is clamped to [1, 5] and then divided by the current total to get this
                // step's factor. For example, at scale 4 a gesture of 1.5 gives min(5, 6) = 5, so
                // factor is 1.25 and scale becomes 5.
                float factor = Math.max(1f, Math.min(5f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copying the matrix before switching makes zooming start from how the picture is drawn
        // now. This runs once, because afterwards the scale type is already MATRIX.
        if (getScaleType() != ScaleType.MATRIX) {
            zoom.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        detector.onTouchEvent(event);
        // Returning true consumes every event, so the detector receives the whole gesture,
        // including its later pointer moves.
        return true;
    }
}

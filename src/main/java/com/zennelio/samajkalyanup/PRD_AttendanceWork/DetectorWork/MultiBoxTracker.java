/*
 * Keeps the latest frame's face boxes and draws them onto an overlay canvas. trackResults (called
 * from a background thread) replaces the list. draw maps each box from frame coordinates to the
 * canvas using the frame size and orientation given to setFrameConfiguration, which must be called
 * first. All three methods are synchronized on the tracker so a draw never sees a half-replaced
 * list.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env.BorderedText;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env.ImageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.SimilarityClassifierPRD;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the face boxes of the latest frame (in preview-frame coordinates) and draws them, in
 * their colour and with their label, over the camera preview.
 */
public class MultiBoxTracker {
    /**
     * Boxes in unrotated frame coordinates, replaced wholesale by each trackResults call.
     */
    private final List<SimilarityClassifierPRD.Recognition> trackedObjects = new ArrayList<>();
    private final Paint boxPaint = new Paint();
    private final BorderedText borderedText;
    private int frameWidth;
    private int frameHeight;
    private int sensorOrientation;

    public MultiBoxTracker(final Context context) {
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(10.0f);
        // Labels are 18dp, converted to pixels for this display.
        borderedText = new BorderedText(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics()));
    }

    /**
     * Width and height of the unrotated frame the boxes refer to; sensorOrientation is the turn
     * needed to stand it upright.
     */
    public synchronized void setFrameConfiguration(final int width, final int height, final int sensorOrientation) {
        frameWidth = width;
        frameHeight = height;
        this.sensorOrientation = sensorOrientation;
    }

    public synchronized void trackResults(final List<SimilarityClassifierPRD.Recognition> results, final long timestamp) {
        // Results without a location can't be drawn and are left out; an empty list clears the
        // overlay.
        trackedObjects.clear();
        for (SimilarityClassifierPRD.Recognition result : results) {
            if (result.getLocation() != null) {
                trackedObjects.add(result);
            }
        }
    }

    /** Boxes are scaled to fit the canvas and turned upright by the sensor orientation. */
    public synchronized void draw(final Canvas canvas) {
        // Until setFrameConfiguration has run, there is nothing to scale against, so nothing is
        // drawn.
        if (frameWidth == 0 || frameHeight == 0) {
            return;
        }
        final boolean rotated = sensorOrientation % 180 != 0;
        final int uprightWidth = rotated ? frameHeight : frameWidth;
        final int uprightHeight = rotated ? frameWidth : frameHeight;
        // Example: a 640x480 frame at 270 is 480x640 upright; on a 1080x1920 canvas the scale is
        // min(2.25, 3) = 2.25, so boxes map into a 1080x1440 area starting at the canvas origin.
        final float scale = Math.min(canvas.getWidth() / (float) uprightWidth, canvas.getHeight() / (float) uprightHeight);
        final Matrix frameToCanvas = ImageUtils.getTransformationMatrix(frameWidth, frameHeight,
                (int) (scale * uprightWidth), (int) (scale * uprightHeight), sensorOrientation, false);
        for (SimilarityClassifierPRD.Recognition recognition : trackedObjects) {
            final RectF box = new RectF(recognition.getLocation());
            frameToCanvas.mapRect(box);
            // Boxes without a colour are drawn yellow.
            boxPaint.setColor(recognition.getColor() != null ? recognition.getColor() : Color.YELLOW);
            canvas.drawRect(box, boxPaint);
            if (!TextUtils.isEmpty(recognition.getTitle())) {
                // The label's baseline sits on the box's top-left corner, so the text appears just
                // above the box.
                borderedText.drawText(canvas, box.left, box.top, recognition.getTitle());
            }
        }
    }

    /** The boxes as they are in frame coordinates, unscaled. */
    public synchronized void drawDebug(final Canvas canvas) {
        // Draws the raw boxes with the same paint, as they would appear on a canvas the size of
        // the frame.
        for (SimilarityClassifierPRD.Recognition recognition : trackedObjects) {
            canvas.drawRect(recognition.getLocation(), boxPaint);
        }
    }
}

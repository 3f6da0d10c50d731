/*
 * Draws each label twice at the same point, first as a black filled-and-stroked outline and then
 * as white fill on top, so a border of textSize/8 surrounds the glyphs.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Label text drawn white with a black border, so it stays readable over the camera picture.
 */
public class BorderedText {
    private final Paint interiorPaint = new Paint();
    private final Paint exteriorPaint = new Paint();

    public BorderedText(final float textSize) {
        interiorPaint.setTextSize(textSize);
        interiorPaint.setColor(Color.WHITE);
        interiorPaint.setAntiAlias(true);
        exteriorPaint.setTextSize(textSize);
        exteriorPaint.setColor(Color.BLACK);
        exteriorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Border width scales with the text: 48 px text gets a 6 px stroke, half of which shows
        // outside the glyphs.
        exteriorPaint.setStrokeWidth(textSize / 8);
        exteriorPaint.setAntiAlias(true);
    }

    /**
     * Both paints take the typeface, so the outline follows the same glyph shapes as the fill.
     */
    public void setTypeface(Typeface typeface) {
        interiorPaint.setTypeface(typeface);
        exteriorPaint.setTypeface(typeface);
    }

    public void drawText(final Canvas canvas, final float posX, final float posY, final String text) {
        // Outline first, so the white fill drawn second covers the stroke's inner half.
        canvas.drawText(text, posX, posY, exteriorPaint);
        canvas.drawText(text, posX, posY, interiorPaint);
    }
}

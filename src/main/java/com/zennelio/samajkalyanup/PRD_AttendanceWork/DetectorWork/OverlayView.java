/*
 * A view that paints nothing of its own: each draw hands the canvas to every DrawCallback
 * registered through addCallback, in the order they were added.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public class OverlayView extends View {
  /**
   * Nothing removes entries, and a callback added twice is run twice on each draw.
   */
  private final List<DrawCallback> callbacks = new LinkedList<DrawCallback>();

  public OverlayView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void addCallback(final DrawCallback callback) {
    callbacks.add(callback);
  }

  @Override
  public synchronized void draw(final Canvas canvas) {
    for (final DrawCallback callback : callbacks) {
      callback.drawCallback(canvas);
    }
  }

  public interface DrawCallback {
      public void drawCallback(final Canvas canvas);
  }
}

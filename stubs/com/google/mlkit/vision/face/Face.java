// Stand-in for com.google.mlkit.vision.face.Face (ML Kit face detection, not served here).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** The stand-in detector sees eyes open. */
    public Float getLeftEyeOpenProbability() {
        return 0.99f;
    }

    public Float getRightEyeOpenProbability() {
        return 0.99f;
    }
}

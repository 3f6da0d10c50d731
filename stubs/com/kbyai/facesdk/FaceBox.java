// Stand-in for com.kbyai.facesdk.FaceBox of the licensed face SDK (not on any public registry):
// one detected face, with the fields the app reads.
package com.kbyai.facesdk;

public class FaceBox {
    public int x1, y1, x2, y2;
    public float liveness, yaw, roll, pitch, face_quality, face_luminance, face_occlusion;
    public float left_eye_closed, right_eye_closed, mouth_opened;
    public int age, gender;
}

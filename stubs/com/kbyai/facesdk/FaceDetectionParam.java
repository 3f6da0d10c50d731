// Stand-in for com.kbyai.facesdk.FaceDetectionParam of the licensed face SDK (not on any public
// registry): what a detection call is asked to check.
package com.kbyai.facesdk;

public class FaceDetectionParam {
    public boolean check_liveness, check_eye_closeness, check_face_occlusion, check_mouth_opened, estimate_age_gender;
    public int check_liveness_level;
}

/*
 * Keeps the three liveness values in the "LivenessSettings" preferences. The static getters read
 * them with their defaults (level 0, both thresholds 0.5) for the camera and capture code. The
 * screen shows the current values and writes all three back when Save is pressed.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.R;

/**
 * Liveness settings: the liveness level passed to face detection when attendance is saved, and
 * the mouth-open and eye-closed thresholds that turn the detected values into the CID flags.
 */
public class SettingsActivity extends AppCompatActivity {
    private static final String PREFS = "LivenessSettings";
    private EditText et_livenessLevel, et_mouthOpenThreshold, et_eyeCloseThreshold;

    /**
     * Read fresh on each call, so FaceCameraActivity sees a new level on its next frame.
     */
    public static int getLivenessLevel(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("livenessLevel", 0);
    }

    public static float getMouthopenThreshold(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat("mouthOpenThreshold", 0.5f);
    }

    public static float getEyecloseThreshold(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat("eyeCloseThreshold", 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_settings);
        et_livenessLevel = findViewById(R.id.et_livenessLevel);
        et_mouthOpenThreshold = findViewById(R.id.et_mouthOpenThreshold);
        et_eyeCloseThreshold = findViewById(R.id.et_eyeCloseThreshold);
        et_livenessLevel.setText(String.valueOf(getLivenessLevel(this)));
        et_mouthOpenThreshold.setText(String.valueOf(getMouthopenThreshold(this)));
        et_eyeCloseThreshold.setText(String.valueOf(getEyecloseThreshold(this)));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /**
     * All three fields are parsed before apply, so one bad field throws NumberFormatException,
     * nothing is written and the screen stays open. "0.6" saves, while "0,6" or an empty box shows
     * the error.
     */
    private void save() {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            editor.putInt("livenessLevel", Integer.parseInt(et_livenessLevel.getText().toString().trim()));
            editor.putFloat("mouthOpenThreshold", Float.parseFloat(et_mouthOpenThreshold.getText().toString().trim()));
            editor.putFloat("eyeCloseThreshold", Float.parseFloat(et_eyeCloseThreshold.getText().toString().trim()));
            // apply writes to disk in the background, but the getters see the new values at once
            // from memory.
            editor.apply();
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
            finish();
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter numbers only", Toast.LENGTH_SHORT).show();
        }
    }
}

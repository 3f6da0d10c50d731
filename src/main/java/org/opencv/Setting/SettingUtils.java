/*
 * Public mutable static fields hold settings that any code can read or change without an instance.
 */
package org.opencv.Setting;

import android.hardware.Camera;

import java.util.List;

public class SettingUtils {
    public static int COVERED_CIRCLEAREA = 95;
    public static boolean ENABLE_FILLEDSHEET = false;
    public static boolean FLASHLIGHT = true;
    public static int FrameRate = 6;
    public static int Fps = 0;
    /**
     * Starts null, since no initializer is given.
     */
    public static List<Camera.Size> sizes_list;
}

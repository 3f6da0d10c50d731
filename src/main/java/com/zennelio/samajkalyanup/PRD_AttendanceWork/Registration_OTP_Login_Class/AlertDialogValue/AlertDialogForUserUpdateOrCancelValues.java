/*
 * Static holder that AllertForUserToUpdateOrCancel copies in its constructor. Set context first,
 * because a null context skips every field.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue;

import android.content.Context;

public class AlertDialogForUserUpdateOrCancelValues {
    public static Context context;
    public static String loggedOnUser;
    public static String webUrlOfApk;
    public static String apkFileName;
    public static String appNewVersion;
    public static String deviceID;
}

/*
 * Static holder whose values the AllertForUserToUpdateOrCancel constructor copies, but only when
 * context here is non-null.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import android.content.Context;

public class AlertDialogForUserUpdateOrCancelValues {
    public static Context context;
    public static String loggedOnUser;
    public static String webUrlOfApk;
    public static String apkFileName;
    public static String appNewVersion;
    public static String deviceID;
}

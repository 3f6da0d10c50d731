/*
 * Static holder that AlertUpdateNowOrLater copies in its constructor. A null applicationContext
 * makes it skip all five strings.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue;

import android.content.Context;

public class AlertUpdateNowOrLaterValues {
    public static Context applicationContext;
    public static String pathOfUpdate;
    public static String deviceID;
    public static String appOldVersionName;
    public static String appNewVersion;
    public static String loggedOnUser;
}

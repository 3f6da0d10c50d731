/*
 * Static holder for the Activity that AlertDialogForConnectivitySetting reads in its constructor.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue;

import android.app.Activity;

public class AlertDialogForConnectivitySettingValues {

    public static Activity context;

}

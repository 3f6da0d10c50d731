/*
 * Shows a dialog with an empty title and the message "Connectivity" that either opens the device
 * Settings screen or closes the activity. The no-argument constructor copies an Activity from the
 * static AlertDialogForConnectivitySettingValues holder, so that holder must be set before the
 * fragment is created. When it was null, both buttons only dismiss the dialog. When the system
 * recreates the fragment, the constructor runs again and reads whatever the holder contains at
 * that moment.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue.AlertDialogForConnectivitySettingValues;

public class AlertDialogForConnectivitySetting extends DialogFragment {

    /**
     * Remains null when the holder was unset at construction; both click handlers test it before
     * doing anything else.
     */
    Context context;

    /**
     * The same Activity as context, kept as an Activity so that Cancel can call finish() on it.
     */
    public Activity splashActivity;

    public AlertDialogForConnectivitySetting() {
        if(context==null) {
            if (AlertDialogForConnectivitySettingValues.context != null) {
                this.context = AlertDialogForConnectivitySettingValues.context;
                this.splashActivity = AlertDialogForConnectivitySettingValues.context;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("Connectivity")
                        .setPositiveButton("Setting", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // A null context means no Activity was supplied, so the dialog
                                // closes without opening Settings.
                                if(context==null){
                                    getDialog().dismiss();
                                    return;
                                }
                                Intent setting=new Intent(android.provider.Settings.ACTION_SETTINGS);
                                // Sets a new task for the Settings activity so that it starts
                                // outside this app's back stack.
                                setting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(setting);
                                getDialog().dismiss();
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(context==null){
                                    getDialog().dismiss();
                                    return;
                                }
                                getDialog().dismiss();
                                // Dismisses the dialog first, then ends the Activity taken from
                                // the holder.
                                splashActivity.finish();
                            }
                        })
                .create();
    }
}

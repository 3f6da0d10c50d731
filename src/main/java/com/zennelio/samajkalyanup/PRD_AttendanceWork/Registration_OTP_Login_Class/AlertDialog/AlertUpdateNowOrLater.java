package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue.AlertUpdateNowOrLaterValues;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;

import org.json.JSONException;

public class AlertUpdateNowOrLater extends DialogFragment {

    Context applicationContext;
    /**
     * All five values are copied only when the holder's context is non-null; otherwise every field
     * stays null.
     */
    String pathOfUpdate,deviceID,appOldVersionName,appNewVersion,loggedOnUser;

    public AlertUpdateNowOrLater()
    {
        if(applicationContext==null) {
            if (AlertUpdateNowOrLaterValues.applicationContext != null) {
                this.applicationContext = AlertUpdateNowOrLaterValues.applicationContext;
                this.pathOfUpdate=AlertUpdateNowOrLaterValues.pathOfUpdate;
                this.deviceID=AlertUpdateNowOrLaterValues.deviceID;
                this.appOldVersionName=AlertUpdateNowOrLaterValues.appOldVersionName;
                this.appNewVersion=AlertUpdateNowOrLaterValues.appNewVersion;
                this.loggedOnUser=AlertUpdateNowOrLaterValues.loggedOnUser;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setMessage("Updated WPL App is Downloaded Successfully,Do you want to install now ?")
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                {
                                    try {
                                        // installUpdate returns without doing anything when
                                        // applicationContext is null, so a click then only
                                        // dismisses the dialog.
                                        installUpdate();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after the install attempt whether it succeeded, failed
                                    // or was skipped.
                                    getDialog().dismiss();
                                }
                            }
                        }).setNegativeButton("Install Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a context no preferences can be opened, so the dialog only
                        // closes.
                        if(applicationContext==null){
                            getDialog().dismiss();
                            return;
                        }


                            SharedPreferences sp_AppUpdateInfo = applicationContext.getSharedPreferences("AppUpdateInfo", Context.MODE_PRIVATE);

                            SharedPreferences.Editor appUpdateInfoEditor = sp_AppUpdateInfo.edit();

                            // Each key equals its field name. A null field is stored as a null
                            // string value.
                            appUpdateInfoEditor.putString("pathOfUpdate", pathOfUpdate);
                            appUpdateInfoEditor.putString("deviceID", deviceID);
                            appUpdateInfoEditor.putString("appOldVersionName", appOldVersionName);
                            appUpdateInfoEditor.putString("appNewVersion", appNewVersion);
                            appUpdateInfoEditor.putString("loggedOnUser", loggedOnUser);
                            // commit() writes to disk synchronously, so the values are saved
                            // before LoginActivity starts.
                            appUpdateInfoEditor.commit();

                            getDialog().dismiss();

                            Intent setting=new Intent(applicationContext, LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK wipes the current task, leaving
                            // LoginActivity as its sole activity.
                            setting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            setting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            setting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(setting);
                    }
                })
                .create();

    }


    /**
     * Declares JSONException, but every failure inside the try block is caught and only printed.
     */
    private void installUpdate() throws JSONException {

        if(applicationContext==null){
            return;
        }

        Toast.makeText(applicationContext, "Installing...",
                Toast.LENGTH_LONG).show();

        try{

            // Allow passing a file:// URI to the package installer
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);

                Log.i("DEBUG", "installing...");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The intent is started from an application context rather than an Activity, and
                // that requires NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setDataAndType(Uri.parse("file://"+pathOfUpdate), "application/vnd.android.package-archive");


                Log.d("DEBUG", "About to install new .apk");
                applicationContext.startActivity(intent);
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }
}

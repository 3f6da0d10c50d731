/*
 * Shows an update prompt as a DialogFragment with the app name as its title, a fixed Hindi message
 * and one update button. The constructor copies its values from the static holder. Pressing the
 * button opens the store page for the context's package name, or only closes the dialog when no
 * context was copied.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zennelio.samajkalyanup.R;

public class AllertForUserToUpdateOrCancel extends DialogFragment {
    Context context;
    String loggedOnUser;
    String webUrlOfApk;
    String apkFileName;
    String appNewVersion;
    String deviceID;
    /**
     * No-argument constructor. The instance field context is still null here, so the outer check
     * always passes and only the holder's context decides whether anything is copied; otherwise
     * every field stays null.
     */
    public AllertForUserToUpdateOrCancel(){
        if(context == null)
            if(AlertDialogForUserUpdateOrCancelValues.context != null) {
                this.context = AlertDialogForUserUpdateOrCancelValues.context;
                loggedOnUser = AlertDialogForUserUpdateOrCancelValues.loggedOnUser;
                webUrlOfApk = AlertDialogForUserUpdateOrCancelValues.webUrlOfApk;
                apkFileName = AlertDialogForUserUpdateOrCancelValues.apkFileName;
                appNewVersion = AlertDialogForUserUpdateOrCancelValues.appNewVersion;
                deviceID = AlertDialogForUserUpdateOrCancelValues.deviceID;
            }
    }

    /**
     * The title and button label are read from the activity, so a dialog the system recreates
     * without the holder's context still builds.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        return new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.app_name))

                .setMessage("नया संस्करण उपलब्ध है, क्या आप अपडेट करना चाहते हैं?")

                .setPositiveButton(getActivity().getResources().getText(R.string.update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // With no context copied from the holder, there is no package name, so the
                        // button just closes the dialog.
                        if(context == null){
                            getDialog().dismiss();
                            return;
                        }
                        String appPackageName = context.getPackageName();
                        try {
                            // The market: scheme is tried first. An ActivityNotFoundException or
                            // any other exception from this call leads to the https store page for
                            // the same package id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }catch (Exception ex){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                        }
                        // Reached after the store intent or its fallback starts. An exception
                        // thrown by a fallback call leaves onClick before this line.
                        getDialog().dismiss();
                    }})
                .create();
    }
}

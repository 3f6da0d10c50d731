/*
 * Shows a dialog that cannot be cancelled, titled with the app name, asking in Hindi whether the
 * user wants to update to a new version. Its single Update button opens the app's store listing.
 * The constructor copies a context and update details from the static
 * AlertDialogForUserUpdateOrCancelValues holder. The click handler reads only that context, and
 * does nothing but dismiss if it is null.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue.AlertDialogForUserUpdateOrCancelValues;
import com.zennelio.samajkalyanup.R;

public class AllertForUserToUpdateOrCancel extends DialogFragment {
    Context context;
    String loggedOnUser;
    String webUrlOfApk;
    String apkFileName;
    String appNewVersion;
    String deviceID;

    public AllertForUserToUpdateOrCancel() {
        if(context==null) {
            if (AlertDialogForUserUpdateOrCancelValues.context != null) {
                this.context = AlertDialogForUserUpdateOrCancelValues.context;
                this.loggedOnUser =AlertDialogForUserUpdateOrCancelValues.loggedOnUser;
                this.webUrlOfApk =AlertDialogForUserUpdateOrCancelValues.webUrlOfApk;
                this.apkFileName =AlertDialogForUserUpdateOrCancelValues.apkFileName;
                this.appNewVersion =AlertDialogForUserUpdateOrCancelValues.appNewVersion;
                this.deviceID=AlertDialogForUserUpdateOrCancelValues.deviceID;

            }
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCancelable(false) stops the back key and outside touches from dismissing the dialog,
        // so the user has to tap Update to close it.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.app_name))
                .setMessage("नया संस्करण उपलब्ध है, क्या आप अपडेट करना चाहते हैं?")
                .setCancelable(false)
                .setPositiveButton(getActivity().getResources().getText(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(context==null){
                            getDialog().dismiss();
                            return;
                        }

                        String appPackageName =context.getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }catch (Exception e){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                        getDialog().dismiss();
                    }
                })
                .create();
    }


}

/*
 * Asks the server whether a newer build of the app exists, then either offers the update or, when
 * none is reported, tells the user the app is current and opens the PRD dashboard. doInBackground
 * calls checkForUpdate, which builds a one-entry AppsUpdateInfo list from the installed package
 * via getApplicationInformation, posts it as JSON with the stored access token and returns the raw
 * reply. The first entry of the parsed reply decides the Boolean result and fills the APK URL,
 * file name and version fields. onPostExecute then broadcasts ACTION with those fields when
 * isNotify is set, or copies them into AlertDialogForUserUpdateOrCancelValues and shows
 * AllertForUserToUpdateOrCancel.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialog.AllertForUserToUpdateOrCancel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.AlertDialogValue.AlertDialogForUserUpdateOrCancelValues;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class ThreadIsUpdateAvailable extends AsyncTask<String, Long, Boolean> {
    /**
     * Set only by the LoginActivity constructor; appContext() falls back to the dashboard or
     * plain Context given to the other constructors.
     */
    LoginActivity context;
    FragmentManager fragmentManager;
    /**
     * Filled only when the server reports an update; otherwise they stay empty strings.
     */
    String webUrlOfApk = "", apkFileName = "", appNewVersion = "";
    /**
     * When true, an available update is broadcast instead of shown in a dialog, and a negative
     * result produces no toast and no navigation.
     */
    boolean isNotify = false;
    String appsInfo = "";
    String where;
    boolean isServerConnectionFailed = false;
    String message;
    String pathOfUpdate;
    /**
     * Forwarded in the broadcast extras and the dialog values; none of the constructors assigns
     * it.
     */
    String loggedOnUser;
    /**
     * Receivers must register for this exact action string to get the update notification.
     */
    public static final String ACTION = "org.tech.user.antiromeosquad.threads";
    Context context1;
    DashBoardPRDActivity dashBoardPRDActivity;

    public ThreadIsUpdateAvailable(Context context1, FragmentManager fragmentManager, String where) {
        this.context1 = context1;
        this.fragmentManager = fragmentManager;
        this.where = where;

    }

    public ThreadIsUpdateAvailable(DashBoardPRDActivity dashBoardPRDActivity, FragmentManager fragmentManager, String where) {
        this.dashBoardPRDActivity = dashBoardPRDActivity;
        this.fragmentManager = fragmentManager;
        this.where = where;

    }

    public ThreadIsUpdateAvailable(LoginActivity context, FragmentManager fragmentManager, String where) {

        this.context = context;
        this.fragmentManager = fragmentManager;
        this.where = where;
    }

    /**
     * Checks the LoginActivity first, then the dashboard, then the plain Context. Each constructor
     * sets only one of them, so this returns the one passed in, or null if that was null.
     */
    private Context appContext() {
        if (context != null) {
            return context;
        }
        if (dashBoardPRDActivity != null) {
            return dashBoardPRDActivity;
        }
        return context1;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean doesUpdateExist = false;
        // Null when package info could not be read or the request threw; the result then stays
        // false.
        Object getInfoOfApps = checkForUpdate();
        if (getInfoOfApps != null) {
            try {
                // Only the first entry is read; an empty or null list throws, and the exception is
                // logged and leaves the result false.
                List<AppsUpdateInfo> list = AppsUpdateInfo.getAppsUpdateInfoListFromJson((String) getInfoOfApps);
                String server_Status = list.get(0).getIsUpdateAvailable();

                if (server_Status != null) {
                    // Only "yes" in any case counts as an update; any other status or a null
                    // status gives false.
                    if (server_Status.equalsIgnoreCase("yes")) {
                        doesUpdateExist = true;
                        webUrlOfApk = list.get(0).getApkUrl().toString();
                        apkFileName = list.get(0).getApkFileName().toString();
                        appNewVersion = list.get(0).getVersionName().toString();
                        doesUpdateExist = true;

                    } else {
                        doesUpdateExist = false;
                    }

                }

            } catch (Exception e) {
                Log.i("EXCEPTION ", e.toString());
            }
        }

        return doesUpdateExist;
    }

    /**
     * Makes no request and returns null when getApplicationInformation fails. Network and other
     * errors set isServerConnectionFailed and also return null, which doInBackground treats as no
     * update.
     */
    private Object checkForUpdate() {
        List<AppsUpdateInfo> listOfAppInfo = getApplicationInformation();
        SharedPreferences sharedPref_URL = null;
        Object objReturn = null;
        if (listOfAppInfo != null && listOfAppInfo.size() > 0) {
            try {
                String strAppsInfo = AppsUpdateInfo
                        .getJsonFromAppInformationList(listOfAppInfo);
                SharedPreferences sharedPref_Device_Id = appContext().getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                // Defaults to "0" when no token has been stored.
                String strAccessToken = sharedPref_Device_Id.getString("AccessToken", "0");
                sharedPref_URL = appContext()
                        .getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                // Reloaded from preferences before each check, replacing whatever the shared field
                // held.
                CallWebApi.url = sharedPref_URL.getString("URL", null);

                objReturn = CallWebApi.callWebApiPostMethodPRD(
                        "CheckRequestForAppsUpdate", strAppsInfo, strAccessToken);

            } catch (ClientProtocolException e) {
                isServerConnectionFailed = true;
            } catch (IOException e) {
                isServerConnectionFailed = true;
            } catch (Exception ex) {
                isServerConnectionFailed = true;
            }
        }
        return objReturn;

    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            if (isNotify) {
                Intent intent = new Intent();
                intent.setAction(ACTION);
                intent.putExtra("resultCode", -1);
                intent.putExtra("resultValue", "AutoUpdateNotification");
                intent.putExtra("loggedOnUser", loggedOnUser);
                intent.putExtra("webUrlOfApk", webUrlOfApk);
                intent.putExtra("apkFileName", apkFileName);
                intent.putExtra("appNewVersion", appNewVersion);
                context.sendBroadcast(intent);

            } else {
                try {
                    // These static values are assigned before the dialog is created and shown, and
                    // they stay set after this task ends.
                    AlertDialogForUserUpdateOrCancelValues.context = context;
                    AlertDialogForUserUpdateOrCancelValues.loggedOnUser = loggedOnUser;
                    AlertDialogForUserUpdateOrCancelValues.webUrlOfApk = webUrlOfApk;
                    AlertDialogForUserUpdateOrCancelValues.apkFileName = apkFileName;
                    AlertDialogForUserUpdateOrCancelValues.appNewVersion = appNewVersion;
                    AllertForUserToUpdateOrCancel obj = new AllertForUserToUpdateOrCancel();
                    obj.setCancelable(false);
                    // The surrounding catch covers showing the fragment after the activity has
                    // gone away; it logs instead of crashing.
                    obj.show(context.getFragmentManager(), "Alert");
                } catch (Exception e) {
                    Log.i("DEBUG", "Activity closed Alert For User To Update Or Cancel not shown");
                }

            }
        } else {
            // A failed check also reaches this branch, so a network error still shows the "latest
            // app" toast and opens the dashboard.
            if (!isNotify) {
                Toast.makeText(appContext(),
                        appContext().getResources().getString(R.string.latest_app),
                        Toast.LENGTH_SHORT).show();
                DataSources db = new DataSources(appContext());
                db.open();
                db.close();
                // NEW_TASK with CLEAR_TASK replaces the current task, so Back does not return to
                // the login or update screen.
                Intent go = new Intent(appContext(), DashBoardPRDActivity.class);
                go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext().startActivity(go);


            }
        }

    }

    /**
     * Builds a single entry from the installed package name, its versionCode written as a decimal
     * string (12 becomes "12") and its versionName, plus the stored "DeviceID", which defaults to
     * "-1". The app name is fixed and the other fields are empty. Returning null on any exception
     * makes checkForUpdate skip the request.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> listOfInfo = new ArrayList<AppsUpdateInfo>();
        try {
            PackageInfo packageInfo = appContext().getPackageManager()
                    .getPackageInfo(appContext().getPackageName(), 0);
            String packageName = packageInfo.packageName;
            String versionCode = "" + packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            SharedPreferences sharedPref_Device_Id = appContext().getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            String strDeviceID = sharedPref_Device_Id.getString("DeviceID", "-1");
            AppsUpdateInfo objData = new AppsUpdateInfo();
            objData.setAppName("SweeperUP");
            objData.setAppDescription("");
            objData.setPackageName(packageName);
            objData.setVersionCode(versionCode);
            objData.setVersionName(versionName);
            objData.setApkFileName("");
            objData.setDeviceUpdateRequestID(strDeviceID);
            objData.setAppUserID("");
            objData.setSA05_UserID("");
            listOfInfo.add(objData);

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
        return listOfInfo;

    }
}

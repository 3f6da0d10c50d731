/*
 * Sends the OTP entry to the server's Register endpoint on a background thread. When the server
 * answers with a result string of Success, it stores the returned pin and mobile number and
 * restarts the app at the login screen. onPreExecute shows a progress dialog unless the caller
 * supplied one, and doInBackground posts the OTP as JSON and records in isServerConnectionFailed
 * whether the call threw. onPostExecute reads that flag together with the reply to choose between
 * the success path and ResponseStatusCode's error display.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.SyncingThread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.OTP;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.OTPVerifcation_GenerateUsernamePassword;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.ResponseStatusCode;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;

public class SyncingToSend_OTP_Pin extends AsyncTask<Void, Long, Object> {
    OTPVerifcation_GenerateUsernamePassword context;
    SweetAlertDialog pd;
    OTP otp;
    String versionName;
    /**
     * Written only in doInBackground and read in onPostExecute, which AsyncTask runs afterwards,
     * so the flag reflects the finished call.
     */
    boolean isServerConnectionFailed = false;

    /**
     * Passing null for p makes onPreExecute create its own progress dialog; a non-null p is reused
     * and later dismissed by this task.
     */
    public SyncingToSend_OTP_Pin(OTPVerifcation_GenerateUsernamePassword context, OTP sa18, SweetAlertDialog p) {
        this.context = context;
        pd = p;
        otp = sa18;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (context != null && pd == null) {
            pd = new SweetAlertDialog(context);
            pd.setTitleText(context.getResources().getString(R.string.please_wait));
            pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pd.show();
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        // Stays as the result when the call throws ClientProtocolException, IOException or any
        // other exception, since only the network-exception branch replaces it.
        Object response = "ServerSideException";
        String jsonString = OTP.createJsonFromOTPobject(otp);
        try {
            // The base URL is re-read into the static CallWebApi.url on every run, so it is shared
            // with other CallWebApi callers; a missing key leaves it null.
            SharedPreferences preferences = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = preferences.getString("URL", null);
            response = CallWebApi.callWebApiPostMethodPRD("Register", jsonString, "");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
            // Separates a failed request on a live data connection from having no connection at
            // all, so ResponseStatusCode receives a different message for each.
            if (AndroidUtils.checkYourMobileDataConnection(context))
                response = "Request send not Properly";
            else
                response = "No Internet Connectivity";
        } catch (IOException e) {
            isServerConnectionFailed = true;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        }
        return response;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            // Success needs all four checks: a non-null reply, no exception, not an empty JSON
            // array, and no ResponseError marker; the cast below assumes a String, and a
            // ClassCastException is caught at the end.
            if (result != null && !isServerConnectionFailed && !result.toString().equalsIgnoreCase("[]") && !result.toString().contains("ResponseError")) {
                String json = (String) result;
                if (pd != null) {
                    pd.dismissWithAnimation();
                }

                OTP sa18 = OTP.createObjectFromJson(json);

                // A null parse falls through silently, with the dialog already dismissed and no
                // message shown.
                if (sa18 != null) {
                    if (sa18.getResultString() != null && sa18.getResultString().equals("Success")) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        User user = dataSources.getSA05Details();
                        // The stored user row gets the new pin only when it already has a
                        // non-empty password.
                        if (user != null && user.getUser_Password() != null && !user.getUser_Password().equalsIgnoreCase("")) {
                            dataSources.updateSa05User(sa18.getPin());
                        }
                        dataSources.close();

                        // for_login is written only when both login name and password are
                        // non-empty, whereas PersonMobile below is written on every Success.
                        if (user != null && user.getUser_LoginName() != null && !user.getUser_LoginName().equalsIgnoreCase("") && user.getUser_Password() != null && !user.getUser_Password().equalsIgnoreCase("")) {
                            SharedPreferences forLogin = context.getSharedPreferences("for_login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = forLogin.edit();
                            editor.putString("username", user.getUser_LoginName());
                            editor.putString("pin", sa18.getPin());
                            editor.commit();
                        }

                        SharedPreferences preferences = context.getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("PinGenerated", "Yes");
                        editor.putString("username", sa18.getUser_Mobile());
                        editor.putString("pin", sa18.getPin());
                        editor.commit();

                        Intent intent = new Intent(context, LoginActivity.class);
                        // The three flags start LoginActivity in a fresh task and clear the
                        // existing one, so Back cannot return to the OTP screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("from", "fromRegistered");
                        intent.putExtra("PersonMobileNo", sa18.getUser_Mobile());
                        intent.putExtra("pin", sa18.getPin());
                        context.startActivity(intent);
                        Toast.makeText(context, context.getResources().getString(R.string.successfully_registered), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Pin Not Registered", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                ResponseStatusCode.showResponseError(context, result, isServerConnectionFailed);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

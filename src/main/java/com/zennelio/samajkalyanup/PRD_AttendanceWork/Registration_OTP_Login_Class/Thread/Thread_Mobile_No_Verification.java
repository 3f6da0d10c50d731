/*
 * Sends an OTP request for a mobile number and, when the server accepts the user and mobile data
 * is available, opens OTP_Read_Screen with the reply. The constructor puts the number into a fresh
 * OTP entity. doInBackground loads the base URL from the "ApiURL" preferences, attaches the first
 * string from AppSignatureHashHelper.getAppSignatures, and posts the entity as JSON to "SendOTP".
 * onPostExecute closes the caller's dialog and maps the reply to navigation or a toast.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.utility.AppSignatureHashHelper;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.OTP_SMS_Verification.OTP_Read_Screen;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.OTP;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class Thread_Mobile_No_Verification extends AsyncTask<Void, Long, Object> {
    Context context;
    String mNumber;
    boolean isServerConnectionFailed = false;
    /**
     * This task never shows the dialog; it only dismisses it in onPostExecute when the dialog is
     * non-null.
     */
    SweetAlertDialog sweetAlertDialog=null;
    OTP otp=new OTP();
    public Thread_Mobile_No_Verification(Context applicationContext, SweetAlertDialog sweetAlertDialog, String mNumber) {
        this.context=applicationContext;
        this.sweetAlertDialog=sweetAlertDialog;
        this.mNumber=mNumber;
        otp.setUser_Mobile(mNumber);
    }

    @Override
    protected Object doInBackground(Void... arg) {
        // Stays null on any exception; onPostExecute then sees the failure flag and shows the
        // no-internet message.
        Object objReturn = null;
        try {
            SharedPreferences sharedPref_URL = context.getSharedPreferences("ApiURL",Context.MODE_PRIVATE);
            CallWebApi.url = sharedPref_URL.getString("URL", null);

            AppSignatureHashHelper appSignatureHash=new AppSignatureHashHelper(context);
            // An empty signature list makes get(0) throw, which the general catch turns into a
            // connection failure with a no-internet toast.
            otp.setHashCodeString(appSignatureHash.getAppSignatures().get(0));

            objReturn= CallWebApi.callWebApiPostMethodPRD("SendOTP", OTP.createJsonFromOTPobject(otp),"");

        } catch (UnknownHostException e) {
            isServerConnectionFailed = true;
            e.printStackTrace();
        } catch (SocketException a) {
            isServerConnectionFailed = true;
            a.printStackTrace();

        } catch (SocketTimeoutException b) {
            isServerConnectionFailed = true;
            b.printStackTrace();

        } catch (IOException e) {
            isServerConnectionFailed = true;
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
            isServerConnectionFailed = true;
        }
        return objReturn;
    }

    @Override
    protected void onPostExecute(Object objReturn) {

        super.onPostExecute(objReturn);
        if (sweetAlertDialog!=null)
        {
            sweetAlertDialog.dismissWithAnimation();
        }

        try {
            // Besides the usual checks, a reply containing "timed out" is rejected; with no
            // failure flag it falls to the not-valid-number toast.
            if (objReturn != null && !isServerConnectionFailed && !objReturn.toString().equalsIgnoreCase("[]") && !objReturn.toString().contains("ResponseError") && !objReturn.toString().contains("timed out"))
            {
                String message = (String) objReturn;
                Gson gson = new Gson();
                OTP response=OTP.createObjectFromJson(message);
                // A null parse result or a missing result string skips both named branches and
                // shows the not-valid-number message.
                if (response!=null && response.getResultString()!=null && response.getResultString().equalsIgnoreCase("Valid User"))
                {
                    // Connectivity is checked only after a valid reply; a valid user without
                    // mobile data gets the no-internet toast and no navigation.
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {
                        // The entered number is used as both the mobile number and the login name;
                        // the device id defaults to an empty string when none is stored.
                        response.setUser_Mobile(mNumber);
                        response.setUser_LoginName(mNumber);
                        SharedPreferences sharedPref_Device_Id = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
                        response.setDevice_Id(sharedPref_Device_Id.getString("DeviceID", ""));
                        // NEW_TASK with CLEAR_TASK replaces the current task, so Back does not
                        // return to the number entry screen.
                        Intent objIntent=new Intent(context, OTP_Read_Screen.class);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        objIntent.putExtra("OtpObject",response);
                        context.startActivity(objIntent);
                    } else {
                        Toast.makeText(context,""+context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (response!=null && response.getResultString()!=null && response.getResultString().equalsIgnoreCase("Notvalid")) {
                    // "Notvalid" and every other result text show the same not-valid-number
                    // message.
                    Toast.makeText(context, context.getResources().getString(R.string.MolileNoNotValid), Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context, context.getResources().getString(R.string.MolileNoNotValid), Toast.LENGTH_SHORT).show();
                }

            }
            else if (isServerConnectionFailed) {
                Toast.makeText(context, ""+context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(context, context.getResources().getString(R.string.MolileNoNotValid), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            // Exceptions from parsing or the UI calls are only printed, and no toast is shown.
            e.printStackTrace();
        }
    }
}

/*
 * Fetches supervisor data for a district from the "Supervisor" endpoint, using a mode value and a
 * district id as query parameters, while a blocking progress dialog is shown. doInBackground first
 * loads the base URL from the "ApiURL" preferences into the shared CallWebApi.url, then calls the
 * query-string API. onPostExecute dismisses the dialog and passes failed, empty or "ResponseError"
 * replies to ResponseStatusCode.showResponseError together with the failure flag.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Spinner;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.ResponseStatusCode;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;

public class ThreadForTown extends AsyncTask<Void, Long, Object> {

    Context context;
    Spinner spin_town;
    /**
     * The constructor replaces this initial map with the caller's instance, so both refer to the
     * same map.
     */
    HashMap<String, String> hashMapTown = new HashMap<>();
    ProgressDialog progressDialog;
    boolean isServerConnectionFailed = false;
    String[] arrTown;
    String District_ID,MODE;


    /**
     * MODE and District_ID are joined into the query text as given; MODE "Town" with District_ID
     * "12" gives "mode=Town&District_ID=12".
     */
    public ThreadForTown(Context context, Spinner spin_town, HashMap<String, String> hashMapTown,String District_ID,String MODE) {
        this.context = context;
        this.spin_town = spin_town;
        this.hashMapTown = hashMapTown;
        this.District_ID=District_ID;
        this.MODE=MODE;

    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The context must be non-null here; the dialog is non-cancelable and stays up until
        // onPostExecute dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Void... arg) {
        // Kept when a ClientProtocolException, an IOException or another exception is caught, so
        // the error handler receives this text with the failure flag set.
        Object objReturn = "ServerSideException";

        SharedPreferences sharedPref_URL = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Read on every run and overwrites the shared field; a missing "URL" key sets it to null.
        CallWebApi.url = sharedPref_URL.getString("URL", null);

        try {
            // Calling web service
            objReturn = CallWebApi.callWebApiWihQueryStringPRD("Supervisor","mode="+MODE+"&District_ID="+District_ID, "");

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        } catch (UnknownHostException e) {
            // For host, socket and timeout failures, the error text is the exception message when
            // mobile data is reported connected, and otherwise "No Internet Connectivity".
            e.printStackTrace();
            isServerConnectionFailed = true;
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                objReturn = e.getMessage();
            } else {
                objReturn = "No Internet Connectivity";
            }
        } catch (SocketException a) {
            a.printStackTrace();
            isServerConnectionFailed = true;
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                objReturn = a.getMessage();
            } else {
                objReturn = "No Internet Connectivity";
            }

        } catch (SocketTimeoutException b) {
            b.printStackTrace();
            isServerConnectionFailed = true;
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                objReturn = b.getMessage();
            } else {
                objReturn = "No Internet Connectivity";
            }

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

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Usable only when the reply is non-null, no exception was flagged, it is not "[]" and it
        // lacks "ResponseError"; every other case goes to the shared error display.
        if (objReturn != null && !isServerConnectionFailed
                && !objReturn.toString().equalsIgnoreCase("[]")
                && !objReturn.toString().contains("ResponseError")) {
            String message = (String) objReturn;

            if(MODE.equals("Town"))
            {
            }

        } else {
            ResponseStatusCode.showResponseError(context, objReturn,
                    isServerConnectionFailed);
        }
    }
}

/*
 * Requests the user instructions from the "Attendance" web API in the background, with mode
 * "GetInstruction" and an empty token. doInBackground first points CallWebApi's static URLs at the
 * attendance server, makes the call and turns network exceptions into message strings while
 * setting a failure flag. onPostExecute parses a usable reply into an Instruction object. A
 * failed, empty or error reply instead starts the mobile-number login screen as a new task, so
 * this task also serves as a check that the server is reachable.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.Instruction;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.UserLoginMobileNoPRD;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;

/**
 * No progress dialog is shown, so the call runs without blocking the UI.
 */
public class GetThreadForUserInstruction extends AsyncTask<Void, Long, Object> {
    Context context;
    String mode;
    boolean isServerConnectionFailed = false;

    public GetThreadForUserInstruction(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... voids) {
        // Returned unchanged when a protocol, IO or other exception leaves the call without a
        // result.
        Object response = "ServerSideException";
        SharedPreferences share = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        share.getString("AccessToken", "");
        DataSources ds = new DataSources(context);
        ds.open();
        User user = ds.getSA05Details();
        String Person_Id = "";
        if (user != null) {
            Person_Id = String.valueOf(user.getPerson_Id());
        }
        ds.close();
        try {
            CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
            // Static fields: this overwrites the base URLs used by every later CallWebApi call.
            CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

            response = CallWebApi.callWebApiWihQueryStringPRD("Attendance", "mode=GetInstruction", "");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        } catch (UnknownHostException | SocketException | SocketTimeoutException te) {
            te.printStackTrace();
            isServerConnectionFailed = true;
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
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        try {
            // Uses the same usability test as the category task: non-null, no failure, not "[]"
            // and no "ResponseError".
            if (o != null && !(isServerConnectionFailed) && !(o.toString().equalsIgnoreCase("[]")) && !o.toString().contains("ResponseError")) {
                Instruction userInstruction = Instruction.getobjFromServerJson(o.toString());
                if (userInstruction != null && userInstruction.getLstInstruction() != null) {
                    int size = userInstruction.getLstInstruction().size();
                }
            } else {
                // no usable response: send the user back to the login screen
                Intent i = new Intent(context, UserLoginMobileNoPRD.class);
                // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK with it
                // removes the current task's activities, so the login screen is left alone on the
                // back stack.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (Exception e) {
            // Any exception from parsing or from starting the activity is swallowed here, with
            // nothing logged or shown.
            e.getMessage();
        }
    }
}
